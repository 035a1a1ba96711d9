/*
 * Logs a user in, then reads the login cookie back through CookieUtil and through
 * AuthorityIntercept. AuthorityIntercept takes the request from ServletActionContext, so that is
 * set first.
 */
package cn.quaretra.commons;

import cn.quaretra.QuaretraTestCase;
import cn.quaretra.intercept.AuthorityIntercept;

import org.apache.struts2.ServletActionContext;

public class LoginCookieTest extends QuaretraTestCase {

	public void testCookieWrittenAtLoginIsReadBack() throws Exception {
		int id = login("张三@site.example");
		assertEquals(".site.example", loginCookie.getDomain());
		CookieUtil cookie = new CookieUtil(request);
		// The cookie carries three values: id, user name and email. AuthorityIntercept returns
		// them as an array with the id at 0 and the email at 2.
		assertEquals(3, cookie.getCookieLength());
		assertEquals(id, cookie.getUserID());
		assertEquals("张三", cookie.getUserName());
		assertEquals("张三@site.example", cookie.getEmail());
		ServletActionContext.setRequest(request);
		String[] info = new AuthorityIntercept().getCookieInfo();
		assertEquals(String.valueOf(id), info[0]);
		assertEquals("张三@site.example", info[2]);
	}

	public void testRequestWithoutCookieIsNotLoggedIn() {
		CookieUtil cookie = new CookieUtil(request);
		assertEquals(0, cookie.getCookieLength());
		assertEquals(0, cookie.getUserID());
	}
}
