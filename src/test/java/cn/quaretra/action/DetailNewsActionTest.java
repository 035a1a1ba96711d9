/*
 * Tests the public news page, comment posting and digg voting on news 700. Its content mixes an
 * attachment tag, bold text, a javascript: url and a site-relative url. It has two attachments,
 * and only the first is referenced in the content.
 */
package cn.quaretra.action;

import cn.quaretra.QuaretraTestCase;
import cn.quaretra.commons.ThreeDES;

import javax.servlet.http.Cookie;

public class DetailNewsActionTest extends QuaretraTestCase {

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		jdbc.update("INSERT INTO news (nID, className, title, content, isPass, isAttachment, hits, createTime) "
				+ "VALUES (700, 'java', '详细', '图[attach]1[/attach]和[b]字[/b][url=javascript:go()]坏[/url][url=/news]好[/url]', 1, 1, 4, NOW())");
		jdbc.update("INSERT INTO attachment (attachID, infoID, attachment) VALUES (1, 700, '/attachments/a.png'), (2, 700, '/attachments/b.png')");
	}

	public void testDetailShowsPicturesAndRaisesHits() throws Exception {
		// The id is read from the number before the dash in the path, so "/detailNews/-" has none.
		assertEquals("success", execute("/detailNews/700-some-link"));
		DetailNewsAction action = (DetailNewsAction) proxy.getAction();
		// Attachment 1 is inlined as an img, so only attachment 2 remains in the list; the
		// javascript: url stays as text.
		assertEquals("图<img src=\"/attachments/a.png\" />和<b>字</b>[url=javascript:go()]坏[/url]<a href=\"/news\">好</a>", action.getNews().getContent());
		assertEquals(1, action.getAttachList().size());
		assertEquals("/attachments/b.png", action.getAttachList().get(0).getAttachment());
		// Each view raises hits by one, from 4 to 5.
		assertEquals(5, queryInt("SELECT hits FROM news WHERE nID = 700"));
		newRequest();
		assertEquals("recordNotFind", execute("/detailNews/-"));
	}

	private String comment(String content, String code) throws Exception {
		request.setParameter("content", content);
		request.setParameter("infoID", "700");
		if (code != null) {
			request.setParameter("code", code);
		}
		String result = execute("/insertComment");
		// The action writes its reply to the response body, so the result name and the body are
		// returned together.
		return result + ":" + new String(response.getContentAsByteArray(), "UTF-8");
	}

	public void testLoggedInCommentIsPassedAndCountedAnonymousNeedsTheCode() throws Exception {
		int userID = login("reader@site.example");
		// A logged-in comment is passed at once and counted, raising the count from 0 to 1.
		assertTrue(comment("登录用户的评论", null).startsWith("success:<div class='comment'>"));
		assertEquals(userID, queryInt("SELECT userID FROM comment WHERE passed = 1"));
		assertEquals(1, queryInt("SELECT commentCount FROM news WHERE nID = 700"));

		loginCookie = null;
		newRequest();
		execute("/code");
		Cookie code = response.getCookie("code");
		ThreeDES des = new ThreeDES();
		// Decrypting the cookie recovers the code; sending it lowercased shows the check ignores
		// case.
		String typed = new String(des.createDecryptor(des.stringToByte(code.getValue()))).toLowerCase();
		newRequest();
		// isLogin sent as a parameter does not count as logged in, so without a code cookie the
		// reply is the code error.
		request.setParameter("isLogin", "1");
		assertEquals("input: 验证码错误", comment("匿名的评论", null));
		newRequest();
		request.setCookies(code);
		assertTrue(comment("匿名的评论一", "XXXXX").contains("验证码错误"));
		newRequest();
		request.setCookies(code);
		// The correct code is accepted, but the anonymous comment stays unpassed, so commentCount
		// stays at 1.
		assertTrue(comment("匿名的评论二", typed).startsWith("success:"));
		assertEquals(1, queryInt("SELECT COUNT(*) FROM comment WHERE passed = 0"));
		assertEquals(1, queryInt("SELECT commentCount FROM news WHERE nID = 700"));
		newRequest();
		// A post with no content gives input; a logged-in post with a non-numeric infoID gives
		// error.
		assertEquals("input", execute("/insertComment"));
		login("reader2@site.example");
		request.setParameter("content", "登录用户的评论");
		request.setParameter("infoID", "abc");
		assertEquals("error", execute("/insertComment"));
	}

	public void testDiggOncePerIp() throws Exception {
		request.setParameter("id", "700");
		assertEquals("success", execute("/updateDigg"));
		assertEquals(1, queryInt("SELECT digg FROM news WHERE nID = 700"));
		assertEquals(0, queryInt("SELECT bury FROM news WHERE nID = 700"));
		// After one digg, both digg and bury from the same address report hasDigged, and the count
		// stays at 1.
		assertEquals("hasDigged", execute("/updateBury"));
		assertEquals("hasDigged", execute("/updateDigg"));
		assertEquals(1, queryInt("SELECT digg FROM news WHERE nID = 700"));
		newRequest();
		// A fresh request with no id gives recordNotFind.
		assertEquals("recordNotFind", execute("/updateDigg"));
	}
}
