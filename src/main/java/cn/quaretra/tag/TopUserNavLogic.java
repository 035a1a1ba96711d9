/*
 * Renders the top navigation greeting. On start it gets the security service from Spring, reads
 * the request's cookies and picks one of three outputs. A permitted email gets a welcome with the
 * escaped user name plus profile and logout links. A full cookie set without permission gets a
 * login and signup prompt, and anything else gets a not-logged-in notice. Any exception is printed
 * and the bar is not written.
 */
package cn.quaretra.tag;

import cn.quaretra.commons.CookieUtil;
import cn.quaretra.commons.SpringUtil;
import cn.quaretra.service.SecurityService;

import com.opensymphony.xwork2.util.ValueStack;

import java.io.Writer;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts2.components.Component;

/**
 * 用户设置导航栏组件处理
 * 
 */
public class TopUserNavLogic extends Component {
	// 请求
	protected HttpServletRequest request;
	// 对应角色
	private String role;
	// 安全服务类
	private SecurityService securityService;

	public TopUserNavLogic(ValueStack stack, HttpServletRequest request) {
		super(stack);
		this.request = request;
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public SecurityService getSecurityService() {
		return securityService;
	}

	public void setSecurityService(SecurityService securityService) {
		this.securityService = securityService;
	}

	@Override
	public boolean start(Writer writer) {
		boolean result = super.start(writer);
		StringBuilder html = new StringBuilder();
		try {
			// The bean is looked up on every render, which replaces anything set through
			// setSecurityService.
			securityService = (SecurityService) SpringUtil.getBean("securityService");
			CookieUtil cookieUtil = new CookieUtil(request);
			// Exactly three cookie values are required; any other count, such as two, goes
			// straight to the not-logged-in notice.
			if (cookieUtil.getCookieLength() == 3) {
				if (securityService.hasPermission(cookieUtil.getEmail())) {
					html.append("欢迎您：");
					html.append("<span class='name'>");				
                    html.append(escapeHtml(cookieUtil.getUserName()));
					html.append("</span> ");
					html.append("<a href='/userProfile'>");
					html.append("个人设置</a>");
					html.append(" <a href='/userLogout'>");
					html.append("退出</a>");
				} else {
					html.append("您好，请您先");
					html.append(" <a href='/userLogin'>");
					html.append("登陆</a> 或者 <a href='/jsp/signup.jsp'>");
					html.append("注册</a>");
                }
			} else {
                                html.append("<span class='welcome'>您还未登录</span>");
								html.append(" <a href='/userLogin'>");
								html.append("登录</a>");
								html.append(" <a href='/jsp/signup.jsp'>");
								html.append("注册</a>");
			}
			writer.write(html.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	// 转义HTML特殊字符，按纯文本输出
	private static String escapeHtml(String text) {
		if (text == null)
			return null;
		// Ampersands are replaced first, so entities added by later replacements are not escaped
		// again; a<b becomes a&lt;b. A null name returns null, which StringBuilder appends as the
		// text null.
		return text.replace("&", "&amp;").replace("'", "&#39;").replace("\"", "&quot;")
				.replace("<", "&lt;").replace(">", "&gt;");
	}
}
