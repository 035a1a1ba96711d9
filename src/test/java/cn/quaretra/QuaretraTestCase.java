/*
 * Base for action tests that run real Struts actions wired by Spring against a database rebuilt
 * from schema.sql before each test. A test sets request parameters, calls execute with a URI, then
 * reads proxy.getAction() or the mock response. newRequest starts the next request, and the
 * session map and login cookie carry over to it. login creates a user, signs in through
 * /checkUserLogin and keeps the cookie, so later requests act as that user.
 */
package cn.quaretra;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionProxy;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.Cookie;
import javax.sql.DataSource;

import org.apache.struts2.StrutsSpringTestCase;
import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.init.DatabasePopulatorUtils;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockServletContext;

/**
 * 按 struts.xml 和 Spring 配置执行 action，数据库 quaretra_test 在每个测试前重建
 */
public abstract class QuaretraTestCase extends StrutsSpringTestCase {

	protected static final String WEBAPP = "target/webapp";
	protected Map<String, Object> session = new HashMap<String, Object>();
	protected ActionProxy proxy;
	protected JdbcTemplate jdbc;
	protected Cookie loginCookie;

	@Override
	protected void setUp() throws Exception {
		// super.setUp sets applicationContext and the mock servlet objects, so it must run before
		// the datasource bean is looked up.
		super.setUp();
		DataSource dataSource = (DataSource) applicationContext.getBean("dataSource");
		ResourceDatabasePopulator populator = new ResourceDatabasePopulator();
		populator.addScript(new ClassPathResource("schema.sql"));
		// Runs schema.sql against the test datasource, so each test starts from the same tables
		// and rows.
		DatabasePopulatorUtils.execute(populator, dataSource);
		jdbc = new JdbcTemplate(dataSource);
		System.setProperty("webapp.root", WEBAPP);
		new File(WEBAPP, "sitemap").mkdirs();
	}

	//网站目录（getRealPath、webapp.root）为 target/webapp
	@Override
	protected void initServletMockObjects() {
		super.initServletMockObjects();
		// Replaced after super creates the request and response; the FileSystemResourceLoader
		// resolves resources on disk under target/webapp instead of on the classpath.
		servletContext = new MockServletContext(WEBAPP, new FileSystemResourceLoader());
	}

	//同一测试中的请求共用一个会话
	@Override
	protected void initSession(ActionContext actionContext) {
		// The same map object goes into every ActionContext, so a value a test puts in session,
		// such as the admin mark, reaches the action.
		actionContext.setSession(session);
		request.setSession(new MockHttpSession(servletContext));
	}

	//执行 action（不执行结果），返回结果名
	protected String execute(String uri) throws Exception {
		proxy = getActionProxy(uri);
		// proxy is kept so a test can read the action instance and its fields after the run.
		return proxy.execute();
	}

	//新的请求，带上登录cookie
	protected void newRequest() {
		// Creates a fresh request and response, so the previous parameters and cookies are gone
		// and only loginCookie is added back.
		initServletMockObjects();
		if (loginCookie != null) {
			request.setCookies(loginCookie);
		}
	}

	protected int queryInt(String sql, Object... args) {
		// Spring's queryForObject throws when the query returns no row or more than one.
		return jdbc.queryForObject(sql, Integer.class, args);
	}

	//建立用户并通过 checkUserLogin 登录，之后的请求带上它写的cookie，返回用户ID
	protected int login(String email) throws Exception {
		// The username is the part of the email before @, and the database computes the password
		// hash.
		jdbc.update("INSERT INTO user (email, password, username) VALUES (?, MD5('secret'), ?)", email, email.split("@")[0]);
		newRequest();
		request.setParameter("user.email", email);
		request.setParameter("user.password", "secret");
		assertEquals("success", execute("/checkUserLogin"));
		// Read before newRequest replaces the response that holds it.
		loginCookie = response.getCookie("user_login");
		newRequest();
		return queryInt("SELECT userID FROM user WHERE email = ?", email);
	}
}
