/*
 * Runs the download admin actions as a logged-in admin and checks both the action getters and the
 * download table after each step. One test adds two downloads, edits the first, lists them, opens
 * the detail, passes one and deletes one. It ends with an empty insert that must fail.
 */
package cn.quaretra.action;

import cn.quaretra.QuaretraTestCase;

public class DownLoadActionTest extends QuaretraTestCase {

	/**
	 * Posts the insert form with category 16 and a URL built from the name. A null softID leaves
	 * the id parameter out, which makes a new row; an id makes the same action update that row.
	 */
	private void save(String softID, String name) throws Exception {
		newRequest();
		if (softID != null) {
			request.setParameter("downLoad.softID", softID);
		}
		request.setParameter("downLoad.CID", "16");
		request.setParameter("downLoad.softName", name);
		request.setParameter("downLoad.downUrl", "http://dl.site.example/" + name);
		assertEquals("success", execute("/admin/insertDownLoad"));
	}

	private DownLoadAction action() {
		return (DownLoadAction) proxy.getAction();
	}

	public void testDownloadsAreAddedEditedPassedAndDeleted() throws Exception {
		session.put("admin", "siteadmin");
		assertEquals("success", execute("/admin/download"));
		assertEquals(2, action().getCategoryList().size());
		save(null, "工具一");
		save(null, "工具二");
		// Saving with id 1 after two inserts must update rather than add, so the list below still
		// holds 2 rows and the detail shows the new name.
		save("1", "工具一改");
		newRequest();
		execute("/admin/listDownLoad");
		assertEquals(2, action().getDownLoadList().size());
		newRequest();
		request.setParameter("softID", "1");
		execute("/admin/getDownLoadDetail");
		assertEquals("工具一改", action().getDownLoad().getSoftName());
		newRequest();
		request.setParameter("softID", "1");
		request.setParameter("isPass", "1");
		assertEquals("success", execute("/admin/passDownLoad"));
		assertEquals(1, queryInt("SELECT isPass FROM download WHERE softID = 1"));
		newRequest();
		request.setParameter("softID", "2");
		assertEquals("success", execute("/admin/deleteDownLoad"));
		assertEquals(1, queryInt("SELECT COUNT(*) FROM download"));
		newRequest();
		// After deleting row 2 only row 1 remains, and an insert with no parameters answers error
		// and leaves that count at 1.
		assertEquals("error", execute("/admin/insertDownLoad"));
		assertEquals(1, queryInt("SELECT COUNT(*) FROM download"));
	}
}
