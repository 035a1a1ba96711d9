/*
 * Exercises the user actions through the request helpers: sign-up with its MD5-hashed password,
 * the email check, login with redirect and remember cookie, logout, profile and password updates,
 * the public rank page, and the header tag. Tests build users with direct SQL or login. They then
 * check both result names and the user table, so a changed result name or stored column shows up
 * here.
 */
package cn.quaretra.action;

import cn.quaretra.QuaretraTestCase;
import cn.quaretra.commons.MD5;
import cn.quaretra.tag.TopUserNavLogic;

import com.opensymphony.xwork2.util.ValueStackFactory;

import java.io.StringWriter;

public class UserActionTest extends QuaretraTestCase {

	private UserAction action() {
		return (UserAction) proxy.getAction();
	}

	/**
	 * Reads the stored hash of one user, for comparison with MD5.crypt of the expected plain
	 * password.
	 */
	private String password(int userID) {
		return jdbc.queryForObject("SELECT password FROM user WHERE userID = ?", String.class, userID);
	}

	//以注册表单提交，返回结果名
	private String signUp(String email, String password, String name) throws Exception {
		newRequest();
		request.setParameter("email", email);
		request.setParameter("password", password);
		request.setParameter("name", name);
		request.setParameter("agreement", "on");
		return execute("/insertUser");
	}

	public void testSignUpStoresTheMd5PasswordAndABadEmailIsRefused() throws Exception {
		assertEquals("success", signUp("new@site.example", "pass1", "新人"));
		assertEquals(MD5.crypt("pass1"), password(1));
		newRequest();
		execute("/userLogin");
		assertTrue(action().getActionMessages().contains("注册成功，请登录"));
		// A malformed email answers input and adds no row. Reusing the first email answers error,
		// and user 1 keeps the pass1 hash.
		assertEquals("input", signUp("not-an-email", "pass1", "坏人"));
		assertEquals(1, queryInt("SELECT COUNT(*) FROM user"));
		assertEquals("error", signUp("new@site.example", "pass2", "又一个新人"));
		assertEquals(MD5.crypt("pass1"), password(1));
	}

	public void testEmailCheckAnswersOkOrNo() throws Exception {
		jdbc.update("INSERT INTO user (email, password, username) VALUES ('taken@site.example', '', 'taken')");
		request.setParameter("email", "taken@site.example");
		execute("/checkUserExist");
		// The answer is the raw response body: NO when the email is already in the table, OK
		// otherwise.
		assertEquals("NO", response.getContentAsString());
		newRequest();
		request.setParameter("email", "free@site.example");
		execute("/checkUserExist");
		assertEquals("OK", response.getContentAsString());
	}

	public void testLoginReturnsToTheRequestedPageAndAWrongPasswordToTheForm() throws Exception {
		jdbc.update("INSERT INTO user (email, password, username) VALUES ('me@site.example', MD5('right'), 'me')");
		// Without a login cookie the profile page answers userLogin. The successful login below
		// then redirects back to /userProfile, the page asked for here.
		assertEquals("userLogin", execute("/userProfile"));
		newRequest();
		request.setParameter("user.email", "me@site.example");
		request.setParameter("user.password", "wrong");
		assertEquals("input", execute("/checkUserLogin"));
		assertNull(response.getCookie("user_login"));
		newRequest();
		request.setParameter("user.email", "me@site.example");
		request.setParameter("user.password", "right");
		request.setParameter("remember", "on");
		assertEquals("success", execute("/checkUserLogin"));
		assertEquals("/userProfile", response.getRedirectedUrl());
		assertEquals(15552000, response.getCookie("user_login").getMaxAge());
		assertEquals("127.0.0.1", jdbc.queryForObject("SELECT lastIP FROM user", String.class));
	}

	public void testLogoutRemovesTheCookie() throws Exception {
		login("me@site.example");
		assertEquals("success", execute("/userLogout"));
		// Logout sends the cookie back with max age 0, which tells the browser to delete it.
		assertEquals(0, response.getCookie("user_login").getMaxAge());
	}

	/**
	 * Renders the header tag for the current request into a string, using a new value stack from
	 * the container.
	 */
	private String header() {
		StringWriter writer = new StringWriter();
		new TopUserNavLogic(container.getInstance(ValueStackFactory.class).createValueStack(), request).start(writer);
		return writer.toString();
	}

	public void testHeaderWelcomesTheUserOrOffersLogin() throws Exception {
		assertTrue(header().contains("href='/userLogin'"));
		login("头像@site.example");
		// The name shown, 头像, is the part before the @ of the address passed to login.
		assertTrue(header().contains("欢迎您：<span class='name'>头像</span>"));
	}

	public void testSettingsAndPasswordAreSaved() throws Exception {
		int id = login("me@site.example");
		assertEquals("success", execute("/userProfile"));
		assertEquals("me@site.example", action().getUser().getEmail());
		newRequest();
		request.setParameter("user.location", "北京");
		request.setParameter("gender", "1");
		request.setParameter("user.signature", "签名");
		assertEquals("success", execute("/updateUserInfo"));
		assertEquals("北京", jdbc.queryForObject("SELECT location FROM user", String.class));
		newRequest();
		execute("/userProfile");
		assertTrue(action().getActionMessages().contains("个人资料保存成功"));
		newRequest();
		request.setParameter("password", "wrong");
		request.setParameter("newPassword", "fresh");
		request.setParameter("newPasswordConfirm", "fresh");
		// A wrong current password answers input and keeps the hash of secret, the password this
		// user was given at login.
		assertEquals("input", execute("/updateUserPassword"));
		assertEquals(MD5.crypt("secret"), password(id));
		newRequest();
		request.setParameter("password", "secret");
		request.setParameter("newPassword", "fresh");
		request.setParameter("newPasswordConfirm", "fresh");
		assertEquals("success", execute("/updateUserPassword"));
		assertEquals(MD5.crypt("fresh"), password(id));
	}

	public void testPublicProfileShowsRankTitles() throws Exception {
		jdbc.update("INSERT INTO user (email, password, username, askCredit, newsCredit) VALUES ('me@site.example', '', 'me', 60, 220)");
		request.setParameter("id", "1");
		assertEquals("success", execute("/profile"));
		// askCredit 60 maps to 问答学徒 and newsCredit 220 to 资深记者. A missing id, or one with no row
		// such as 99, answers recordNotFind.
		assertEquals("问答学徒", action().getUserAskGroupTitle());
		assertEquals("资深记者", action().getUserNewsGroupTitle());
		newRequest();
		assertEquals("recordNotFind", execute("/profile"));
		newRequest();
		request.setParameter("id", "99");
		assertEquals("recordNotFind", execute("/profile"));
	}
}
