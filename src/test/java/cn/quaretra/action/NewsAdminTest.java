package cn.quaretra.action;

import cn.quaretra.QuaretraTestCase;

import com.opensymphony.xwork2.ActionContext;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.struts2.ServletActionContext;

public class NewsAdminTest extends QuaretraTestCase {

	//以 multipart 表单提交新闻，图片 n 的位置为 [localimg]n[/localimg]
	private String submit(int files, String extension) throws Exception {
		String boundary = "quaretra-boundary";
		StringBuilder body = new StringBuilder();
		// localid 0 goes first. Each upload is then followed by its own localid, so upload i pairs
		// with [localimg]i[/localimg].
		String[][] fields = { { "className", "java" }, { "news.title", "图片新闻" }, { "news.content", "图一[localimg]1[/localimg]图二[localimg]2[/localimg]" }, { "localid", "0" } };
		for (String[] field : fields) {
			body.append("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field[0] + "\"\r\n\r\n" + field[1] + "\r\n");
		}
		for (int i = 1; i <= files; i++) {
			body.append("--" + boundary + "\r\nContent-Disposition: form-data; name=\"upload\"; filename=\"p" + i + "." + extension + "\"\r\n"
					+ "Content-Type: image/png\r\n\r\npicture" + i + "\r\n");
			body.append("--" + boundary + "\r\nContent-Disposition: form-data; name=\"localid\"\r\n\r\n" + i + "\r\n");
		}
		body.append("--" + boundary + "--\r\n");
		request.setMethod("POST");
		request.setCharacterEncoding("UTF-8");
		request.setContentType("multipart/form-data; boundary=" + boundary);
		request.setContent(body.toString().getBytes("UTF-8"));
		// The wrapped request stores uploaded parts under this directory.
		servletContext.setAttribute("javax.servlet.context.tempdir", new File("target"));
		HttpServletRequest multipart = dispatcher.wrapRequest(request, servletContext);
		proxy = getActionProxy("/insertNews");
		ActionContext context = proxy.getInvocation().getInvocationContext();
		// The wrapped request and its parsed fields are set on the invocation context, so the
		// action sees both uploads and form fields.
		context.put(ServletActionContext.HTTP_REQUEST, multipart);
		context.setParameters(new HashMap<String, Object>(multipart.getParameterMap()));
		return proxy.execute();
	}

	private String attachment(int attachID) {
		return jdbc.queryForObject("SELECT attachment FROM attachment WHERE attachID = ?", String.class, attachID);
	}

	public void testSubmittedPicturesAreCopiedAndPlacedInTheContent() throws Exception {
		int userID = login("writer@site.example");
		// A .jsp upload is refused as input and no news is stored.
		assertEquals("input", submit(1, "jsp"));
		assertEquals(0, queryInt("SELECT COUNT(*) FROM news"));
		newRequest();
		assertEquals("success", submit(2, "png"));
		// [localimg]n[/localimg] becomes [attach]n[/attach] with the attachment row's id.
		// Attachment 2 holds the file with picture2.
		assertEquals("图一[attach]1[/attach]图二[attach]2[/attach]", jdbc.queryForObject("SELECT content FROM news", String.class));
		// A writer's news starts unpassed, owned by the logged-in user and flagged as having
		// attachments.
		assertEquals(userID, queryInt("SELECT userID FROM news WHERE isPass = 0 AND isAttachment = 1"));
		assertEquals("picture2", new String(Files.readAllBytes(new File(WEBAPP + attachment(2)).toPath())));
		newRequest();
		// Six files are refused as input, and the count stays 1.
		assertEquals("input", submit(6, "png"));
		assertEquals(1, queryInt("SELECT COUNT(*) FROM news"));
		// With the table gone the insert fails, and that must end in error.
		jdbc.execute("DROP TABLE news");
		newRequest();
		assertEquals("error", submit(1, "png"));
	}

	public void testAdminPassesEditsAndDeletesNews() throws Exception {
		session.put("admin", "siteadmin");
		jdbc.update("INSERT INTO news (nID, className, title, content, userID, isAttachment) VALUES (600, 'os', '待审核新闻', '内容[attach]1[/attach]', 3, 1)");
		jdbc.update("INSERT INTO user (userID, email, password, username) VALUES (3, 'writer@site.example', '', 'writer')");
		jdbc.update("INSERT INTO attachment (attachID, infoID, attachment) VALUES (1, 600, '/attachments/a.png')");
		assertEquals("success", execute("/admin/listNews"));
		assertEquals(1, ((NewsAction) proxy.getAction()).getNewsList().size());
		newRequest();
		request.setParameter("id", "600");
		assertEquals("success", execute("/admin/getNewsById"));
		assertEquals(1, ((NewsAction) proxy.getAction()).getAttachList().size());
		// The edit form offers 8 categories.
		assertEquals(8, ((NewsAction) proxy.getAction()).getCategoryList().size());
		newRequest();
		request.setParameter("news.NID", "600");
		request.setParameter("className", "java");
		request.setParameter("news.title", "改过的新闻");
		request.setParameter("news.content", "改过的内容[attach]1[/attach]");
		assertEquals("success", execute("/admin/saveNews"));
		assertEquals("java", jdbc.queryForObject("SELECT className FROM news", String.class));
		assertEquals(1, queryInt("SELECT isAttachment FROM news"));
		newRequest();
		request.setParameter("id", "600");
		request.setParameter("isPass", "1");
		assertEquals("success", execute("/admin/updateNewsPass"));
		assertEquals(1, queryInt("SELECT isPass FROM news"));
		// Passing the news credits its author, userID 3, with 10.
		assertEquals(10, queryInt("SELECT newsCredit FROM user WHERE userID = 3"));
		// A backslash in the title and HTML characters in the link check escaping in the generated
		// script.
		jdbc.update("INSERT INTO news (nID, title, permanentLink, isPass) VALUES (601, ?, ?, 1)", "a\\b", "x\"><i>");
		newRequest();
		assertEquals("success", execute("/admin/generateJS"));
		// news.js is written in GB2312.
		String js = new String(Files.readAllBytes(new File(WEBAPP, "sitemap/news.js").toPath()), "GB2312");
		// A null permanentLink is printed as null. Titles are JavaScript escaped.
		assertTrue(js.contains("/detailNews/600-null'") && js.contains(StringEscapeUtils.escapeJavaScript("改过的新闻")));
		// The link is HTML escaped, and the single backslash in the title is doubled.
		assertTrue(js.contains("/detailNews/601-x&quot;&gt;&lt;i&gt;'") && js.contains("'_blank'>a\\\\b</a>"));
		newRequest();
		request.setParameter("id", "600");
		assertEquals("success", execute("/admin/deleteNewsById"));
		assertEquals(1, queryInt("SELECT COUNT(*) FROM news"));
	}

	public void testDeletingTheLastPictureRemovesFileAndFlag() throws Exception {
		session.put("admin", "siteadmin");
		// Only b.png exists on disk; a.png has no file.
		File file = new File(WEBAPP, "attachments/test/b.png");
		file.getParentFile().mkdirs();
		file.createNewFile();
		jdbc.update("INSERT INTO news (nID, title, isAttachment) VALUES (600, '新闻', 1)");
		jdbc.update("INSERT INTO attachment (attachID, infoID, attachment) VALUES (1, 600, '/attachments/test/a.png'), (2, 600, '/attachments/test/b.png')");
		request.setParameter("id", "600");
		request.setParameter("attachID", "2");
		assertEquals("success", execute("/admin/deleteAttachment"));
		assertFalse(file.exists());
		// One picture is left, so the flag stays 1.
		assertEquals(1, queryInt("SELECT isAttachment FROM news"));
		newRequest();
		request.setParameter("id", "600");
		request.setParameter("attachID", "1");
		execute("/admin/deleteAttachment");
		assertEquals(0, queryInt("SELECT COUNT(*) FROM attachment"));
		// Removing the last picture clears the flag.
		assertEquals(0, queryInt("SELECT isAttachment FROM news"));
	}
}
