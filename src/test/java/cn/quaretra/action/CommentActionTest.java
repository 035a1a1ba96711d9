/*
 * Tests admin comment moderation. News 600 has two passed comments and one unpassed, and news 601
 * has one passed comment. Each news item's seeded commentCount equals its number of passed
 * comments, and the tests check that it stays so.
 */
package cn.quaretra.action;

import cn.quaretra.QuaretraTestCase;

public class CommentActionTest extends QuaretraTestCase {

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		// Acts as admin through the shared session map.
		session.put("admin", "siteadmin");
		jdbc.update("INSERT INTO news (nID, title, commentCount) VALUES (600, '新闻', 2), (601, '新闻', 1)");
		jdbc.update("INSERT INTO comment (commentID, infoID, content, passed) VALUES (1, 600, '一', 1), (2, 600, '二', 1), (3, 600, '三', 0), (4, 601, '四', 1)");
	}

	private int count(int nID) {
		return queryInt("SELECT commentCount FROM news WHERE nID = ?", nID);
	}

	private String run(String uri, String cid, String nid, String pass) throws Exception {
		newRequest();
		request.setParameter("cid", cid);
		request.setParameter("nid", nid);
		// pass is the comment's current state, not the target, so pass 1 withdraws a comment and
		// pass 0 approves it.
		request.setParameter("pass", pass);
		return execute(uri);
	}

	public void testAllCommentsAreListed() throws Exception {
		assertEquals("success", execute("/admin/listComment"));
		assertEquals(4, ((CommentAction) proxy.getAction()).getCommentList().size());
	}

	public void testPassAndWithdrawMoveTheNewsCount() throws Exception {
		assertEquals("success", run("/admin/updatePassComment", "1", "600", "1"));
		assertEquals(0, queryInt("SELECT passed FROM comment WHERE commentID = 1"));
		// Withdrawing comment 1 lowers news 600 from 2 to 1; approving comment 3 then raises it
		// back to 2.
		assertEquals(1, count(600));
		run("/admin/updatePassComment", "3", "600", "0");
		assertEquals(1, queryInt("SELECT passed FROM comment WHERE commentID = 3"));
		assertEquals(2, count(600));
	}

	public void testDeletingCommentsLowersTheCount() throws Exception {
		// Deleting unpassed comment 3 leaves the count at 2, and deleting passed comment 2 lowers
		// it to 1. Deleting all of news 600's comments then sets 0 and leaves news 601's comment
		// and count alone.
		assertEquals("success", run("/admin/deleteSingleComment", "3", "600", "0"));
		assertEquals(2, count(600));
		run("/admin/deleteSingleComment", "2", "600", "1");
		assertEquals(1, count(600));
		run("/admin/deleteInfoComment", "0", "600", "0");
		assertEquals(0, count(600));
		assertEquals(1, queryInt("SELECT COUNT(*) FROM comment"));
		assertEquals(1, count(601));
	}
}
