/*
 * Defines the JSP tag for the user navigation bar: getBean creates a TopUserNavLogic for the
 * current stack and request, and populateParams passes the role attribute to it after the base
 * parameters are set.
 */
package cn.quaretra.tag;

import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;
import org.apache.struts2.views.jsp.ComponentTagSupport;

/**
 * 用户设置导航标签
 * 
 */
public class TopUserNavTag extends ComponentTagSupport {
	private static final long serialVersionUID = 6372600897293989948L;
	// 对应角色
	private String role;

	public void setRole(String role) {
		this.role = role;
	}

	public Component getBean(ValueStack stack, HttpServletRequest request,
			HttpServletResponse response) {
		return new TopUserNavLogic(stack,request);
	}

	@Override
	protected void populateParams() {
		super.populateParams();
		TopUserNavLogic userTop = (TopUserNavLogic) component;
		userTop.setRole(role);
	}
}
