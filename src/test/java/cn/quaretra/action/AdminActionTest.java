/*
 * Tests the admin login guard and account management through the admin URIs, relying on a seeded
 * admin account whose username and password are both admin.
 */
package cn.quaretra.action;

import cn.quaretra.QuaretraTestCase;

public class AdminActionTest extends QuaretraTestCase {

	private String adminLogin(String password) throws Exception {
		newRequest();
		request.setParameter("admin.username", "admin");
		request.setParameter("admin.password", password);
		return execute("/admin/doLogin");
	}

	public void testAdminAreaNeedsTheAdminLogin() throws Exception {
		// Without the session mark the guard answers login before any admin action runs; a wrong
		// password then gives input and sets nothing.
		assertEquals("login", execute("/admin/listNews"));
		assertEquals("input", adminLogin("wrong"));
		assertNull(session.get("admin"));
		assertEquals("success", adminLogin("admin"));
		assertEquals("siteadmin", session.get("admin"));
		assertEquals("127.0.0.1", jdbc.queryForObject("SELECT lastIP FROM admin", String.class));
		newRequest();
		assertEquals("success", execute("/admin/logout"));
		assertEquals("login", execute("/admin/listComment"));
	}

	public void testAdminAccountsAreAddedAndDeleted() throws Exception {
		session.put("admin", "siteadmin");
		request.setParameter("admin.username", "editor");
		request.setParameter("admin.password", "pw");
		assertEquals("success", execute("/admin/insertAdmin"));
		newRequest();
		execute("/admin/listAdmin");
		// The seeded admin is first and the new editor second, which is why the delete uses id 2.
		assertEquals(2, ((AdminAction) proxy.getAction()).getAdminList().size());
		assertEquals("editor", ((AdminAction) proxy.getAction()).getAdminList().get(1).getUsername());
		newRequest();
		request.setParameter("id", "2");
		assertEquals("success", execute("/admin/deleteAdmin"));
		assertEquals(0, queryInt("SELECT COUNT(*) FROM admin WHERE username = 'editor'"));
	}
}
