/*
 * Struts2 interceptor that runs an action only when the request has a user_login cookie whose
 * three "--"-separated parts each decrypt with ThreeDES, and SecurityService grants permission for
 * the third part. Otherwise it returns the userLogin result. Before checking, it stores the action
 * path the request targeted in the session under GO_TO_URL. securityService is set through its
 * setter and must be present before intercept runs.
 */
package cn.quaretra.intercept;

import cn.quaretra.commons.ThreeDES;
import cn.quaretra.service.SecurityService;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionInvocation;
import com.opensymphony.xwork2.interceptor.AbstractInterceptor;

import java.util.Map;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.ServletActionContext;

public class AuthorityIntercept extends AbstractInterceptor{
	private static final long serialVersionUID = 2168509575524115647L;
	public static final String GO_TO_URL = "GO_TO_URL";
	public static final String USERLOGIN = "userLogin";
	public static final String COOKIENAME = "user_login";
	private SecurityService securityService;
	
	
	public SecurityService getSecurityService() {
		return securityService;
	}

	public void setSecurityService(SecurityService securityService) {
		this.securityService = securityService;
	}

	public String intercept(ActionInvocation invocation) throws Exception {
		ActionContext actionContext = invocation.getInvocationContext();
		Map session = actionContext.getSession();
		
		//从cookie中取到用户的登陆信息
		String userInfo[] = getCookieInfo();
		setGoingToURL(session, invocation);
		
		// With no cookies, or no cookie of that name, the array still has length 3 with null
		// entries, so hasPermission receives null. A cookie with another part count, or one that
		// fails to decrypt, fails the length test.
		if (userInfo.length==3 && securityService.hasPermission(userInfo[2])) {
			return invocation.invoke();
		}
		return USERLOGIN;	
	}

	/**
	 * Returns the decrypted cookie parts, documented as uid, username, email. If several cookies
	 * share the name, the last one processed wins. A decryption failure yields an empty array.
	 */
	public String[] getCookieInfo() throws Exception{
		//从cookie中取到用户的登陆信息
		//(uid,username,email)
		String[] returnUserInfo = new String[3];
		HttpServletRequest request = ServletActionContext.getRequest();
		Cookie []cookies = request.getCookies();
		if (cookies!=null){
			for (int i=0;i<cookies.length;i++){
				if (cookies[i].getName().equals(COOKIENAME)){
					String userInfo = cookies[i].getValue();
					// split takes a regex, but "--" has no special characters, so it splits
					// literally. For example, "a--b--c" gives three parts.
					String[] user = userInfo.split("--");
					returnUserInfo = new String[user.length];
					
					//解密字符串,添加到returnUserInfo中；解不开的cookie（如换了密钥）当作未登录
					ThreeDES des = new ThreeDES();
					try {
						for (int j=0; j<user.length;j++){
							byte[] stringToByte = des.stringToByte(user[j]);
							byte[] decryptorByte = des.createDecryptor(stringToByte);
							// new String(byte[]) decodes with the platform default charset.
							returnUserInfo[j] = new String(decryptorByte);
						}
					} catch (Exception e) {
						returnUserInfo = new String[0];
					}
				}
			}
			return returnUserInfo;
		}else{
			return returnUserInfo;
		}
	}
	
	/**
	 * For example, namespace /user with action profile gives /user/profile. The root namespace "/"
	 * is skipped, so action login alone gives /login. A blank action leaves just the namespace.
	 */
	private void setGoingToURL(Map session, ActionInvocation invocation) {
		String url = "";
		String namespace = invocation.getProxy().getNamespace();
		if (StringUtils.isNotBlank(namespace) && !namespace.equals("/")) {
			url += namespace;
		}
		String actionName = invocation.getProxy().getActionName();
		if (StringUtils.isNotBlank(actionName)) {
			url = url + "/" + actionName;
		}
		session.put(GO_TO_URL, url);
	}
}
