/*
 * Struts2 interceptor that runs the action only when the session attribute admin equals the
 * literal siteadmin. A missing or different value returns the login result.
 */
package cn.quaretra.intercept;

import com.opensymphony.xwork2.ActionInvocation;
import com.opensymphony.xwork2.interceptor.AbstractInterceptor;

import java.util.Map;

public class LoginIntercept extends AbstractInterceptor{
	
	private static final long serialVersionUID = 9055174409208888108L;

	public String intercept(ActionInvocation ai) throws Exception {
		Map session = ai.getInvocationContext().getSession();
		// The cast throws ClassCastException if the attribute is not a String.
		String user = (String) session.get("admin");
		if (user == null || !user.equals("siteadmin")) {
			return "login";
		}else {
			return ai.invoke();
		}
	}
}
