/*
 * Handles user registration, login, logout, profile viewing and editing, and password change as
 * Struts 2 action methods. By Struts convention, each validateXxx method runs before the action
 * method xxx, and any field error it adds sends the request to the INPUT result instead. The
 * session map carries a one-shot "OP_SUCCESS" message: insertUser, updateUserInfo and
 * updateUserPassword write it, and execute and userInfo move it into action messages and remove
 * it. A successful login writes a cookie holding the 3DES-encrypted id, name and email; later
 * methods get the current user id from the request through CookieUtil.
 */
package cn.quaretra.action;

import cn.quaretra.commons.CookieUtil;
import cn.quaretra.commons.MD5;
import cn.quaretra.commons.ThreeDES;
import cn.quaretra.commons.Utils;
import cn.quaretra.domain.User;
import cn.quaretra.service.UserService;

import com.opensymphony.xwork2.ActionSupport;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.apache.struts2.interceptor.SessionAware;

public class UserAction extends ActionSupport implements SessionAware, ServletRequestAware, ServletResponseAware {

	private static final long serialVersionUID = -6701795961616391201L;
	private int id;
	private String email;
	private String password;
	private String newPassword;
	private String newPasswordConfirm;
	private String name;
	private String agreement;
	private String remember;
	private String gender;
	private User user;
	private UserService userService;
	/**
	 * Response body for checkUserExist. Validation presets it to "NO", so a failed validation
	 * still has a body; it becomes "OK" only when the email is free.
	 */
	private InputStream inputStream;

	// HttpSession
	protected Map<String, Object> attSession;
	protected HttpServletRequest request;
	protected HttpServletResponse response;
	/**
	 * Redirect target after a successful login: the session's GO_TO_URL if one is set, otherwise
	 * "/".
	 */
	private String goToURL;
	/**
	 * Selects the view section. userInfo loads the user only for "profile", and failed validations
	 * set "profile" or "password" so the matching form is shown again.
	 */
	private String act;
	private String userAskGroupTitle;
	private String userNewsGroupTitle;

	/**
	 * Shows the pending success message once, then removes it so a reload does not show it again.
	 */
	public String execute() {
		if (attSession.containsKey("OP_SUCCESS")) {
			this.addActionMessage(attSession.get("OP_SUCCESS").toString());
			attSession.remove("OP_SUCCESS");
		}
		return SUCCESS;
	}

	public void validate() {

		super.validate();

	}

	public void validateCheckUserExist() {

		String regex = "[-A-Za-z0-9_.]+@[-A-Za-z0-9_.]+\\.[-A-Za-z]{2,}";
		Pattern p = Pattern.compile(regex);
		// defaultString keeps a null email from reaching the matcher.
		Matcher m = p.matcher(StringUtils.defaultString(email));
		if (!StringUtils.isNotBlank(email)) {
			addFieldError("email", this.getText("login.email.blank"));
		} else {
			if (!m.matches()) {
				addFieldError("email", this.getText("login.email.format"));
			}
		}

		inputStream = new ByteArrayInputStream("NO".getBytes());

	}

	/**
	 * Reuses the email checks. The password length is checked on the raw input, from 4 to 30
	 * inclusive. For agreement only null is rejected, so any submitted value, even an empty one,
	 * counts as accepted.
	 */
	public void validateInsertUser() {

		this.validateCheckUserExist();

		if (!StringUtils.isNotBlank(password)) {
			addFieldError("password", this.getText("login.password.blank"));
		} else {
			if (password.length() < 4 || password.length() > 30) {
				addFieldError("password", this.getText("login.password.format"));
			}
		}

		if (!StringUtils.isNotBlank(name)) {
			addFieldError("name", this.getText("login.name.blank"));
		}

		if (agreement == null) {
			addFieldError("agreement", this.getText("login.agreement.blank"));
		}

	}

	/**
	 * A false result from getUserExist means the email is unused, giving "OK" with SUCCESS. A
	 * service exception falls through to INPUT, with the body left as the "NO" preset by
	 * validation.
	 */
	public String checkUserExist() {
		try {
			if (!userService.getUserExist(email)) {
				inputStream = new ByteArrayInputStream("OK".getBytes());
				return SUCCESS;
			} else {
				inputStream = new ByteArrayInputStream("NO".getBytes());
				return INPUT;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return INPUT;
	}

	public String insertUser() {

		try {
			user = new User();
			user.setEmail(email);
			// The password is stored as MD5.crypt output; checkUserLogin hashes the submitted
			// password the same way so the two compare equal.
			user.setPassword(MD5.crypt(password));
			user.setUsername(name);
			user.setRegDate(Utils.getFormatDateTime());
			user.setRegIP(request.getRemoteAddr());
			userService.insertUser(user);
			// This message is read by the next execute or userInfo call.
			attSession.put("OP_SUCCESS", this.getText("op.user.regist"));
		} catch (Exception e) {
			e.printStackTrace();
			return ERROR;
		}

		return SUCCESS;
	}

	/**
	 * Relies on user being filled from user.* form fields. If none were sent, user is null and the
	 * resulting exception is caught, so the method returns INPUT. The password is hashed in place,
	 * so user no longer holds the plain input afterwards.
	 */
	public String checkUserLogin() {

		try {

			user.setPassword(MD5.crypt(user.getPassword()));
			User backUser = userService.getUserLogin(user);
			if (backUser != null) {

				ThreeDES des = new ThreeDES();

				String user_id = des.createEncryptor(String.valueOf(backUser.getUserID()));
				String user_name = des.createEncryptor(backUser.getUsername());
				String user_email = des.createEncryptor(backUser.getEmail());
				// The cookie value holds the encrypted id, name and email in that order, separated
				// by "--".
				Cookie cookie = new Cookie(CookieUtil.COOKIENAME, user_id + "--" + user_name + "--" + user_email);
				cookie.setDomain(".site.example");
				
				cookie.setPath("/");

				// "on" is what a checked HTML checkbox sends by default. 15552000 seconds is 180
				// days; without it the cookie keeps the default lifetime and ends with the browser
				// session.
				if ("on".equals(remember)) {
					cookie.setMaxAge(15552000);
				}

				response.addCookie(cookie);

				// GO_TO_URL is removed once used, so it redirects only one login.
				String goingToURL = (String) attSession.get("GO_TO_URL");
				if (StringUtils.isNotBlank(goingToURL)) {
					this.setGoToURL(goingToURL);
					attSession.remove("GO_TO_URL");
				} else {
					this.setGoToURL("/");
				}

				// The last-login update is sent with the form's user object, which holds the email
				// and hashed password, not with backUser.
				user.setLastIP(request.getRemoteAddr());
				user.setLastVisitDate(Utils.getFormatDateTime());
				userService.updateUserLogin(user);

				return SUCCESS;
			} else {
				addFieldError("user.password", this.getText("login.password"));
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return INPUT;
	}

	/**
	 * The deleting cookie must use the same name, path and domain as the one set in
	 * checkUserLogin, or the browser keeps the original.
	 */
	public String logout() {
		if (!attSession.isEmpty()) {
			attSession.clear();
		}

		Cookie cookie = new Cookie(CookieUtil.COOKIENAME, null);
		cookie.setPath("/");
		cookie.setMaxAge(0);
		cookie.setDomain(".site.example");
		response.addCookie(cookie);
			
		return SUCCESS;
	}

	/**
	 * The user is loaded only when act is "profile". A service or cookie failure is only printed,
	 * and the method still returns SUCCESS with user unloaded.
	 */
	public String userInfo() {

		if (attSession.containsKey("OP_SUCCESS")) {
			this.addActionMessage(attSession.get("OP_SUCCESS").toString());
			attSession.remove("OP_SUCCESS");
		}

		try {

			CookieUtil cookieUtil = new CookieUtil(request);

			if ("profile".equals(act)) {
				user = userService.getUserInfo(cookieUtil.getUserID());
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return SUCCESS;

	}

	public String userProfile() {

		// An id of 0 is the int default, so a request without an id parameter is treated as not
		// found.
		if (id == 0) {
			return BaseAction.RECORD_NOT_FIND;
		}

		try {
			user = userService.getUserInfo(id);

			if (user == null) {
				return BaseAction.RECORD_NOT_FIND;
			}
			
			// Rank titles are looked up only after the user has been found. A failure here still
			// returns SUCCESS with the titles left null.
			userAskGroupTitle=userService.getAskRanks(id);
			userNewsGroupTitle=userService.getNewsRanks(id);
			

		} catch (Exception e) {
			e.printStackTrace();
		}

		return SUCCESS;
	}

	/**
	 * On errors, the submitted user is replaced by the stored record for the cookie's user id and
	 * act is set to "profile", so the INPUT page shows the profile form again with stored data.
	 */
	public void validateUpdateUserInfo() {

		if (user != null) {
			if (!StringUtils.isNotBlank(user.getLocation())) {
				addFieldError("location", this.getText("user.location"));
			}

			if (!StringUtils.isNotBlank(gender)) {
				addFieldError("gender", this.getText("user.sex"));
			}
		} else {
			addFieldError("location", this.getText("user.location"));
		}

		if (this.getFieldErrors().size() > 0) {
			CookieUtil cookieUtil = new CookieUtil(request);
			this.setAct("profile");
			try {
				user = userService.getUserInfo(cookieUtil.getUserID());
			} catch (NumberFormatException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	public String updateUserInfo() {

		try {
			CookieUtil cookieUtil = new CookieUtil(request);

			// The id comes from the cookie, not the form, so the update always targets the
			// logged-in user. A non-numeric gender makes parseInt throw, which leads to ERROR.
			user.setUserID(cookieUtil.getUserID());
			user.setGender(Integer.parseInt(gender));
			user.setSignature(Utils.htmlToText(user.getSignature()));
			userService.updateUserProfile(user);
			attSession.put("OP_SUCCESS", this.getText("op.user.profile"));
		} catch (Exception ex) {
			ex.printStackTrace();
			return ERROR;
		}

		return SUCCESS;
	}

	/**
	 * The old password is checked by hashing it with the cookie's user id, and getCheckPassword
	 * must return exactly 1. Both new fields must be non-blank and equal. All errors go on the
	 * "password" field, and act becomes "password" so that form is shown again.
	 */
	public void validateUpdateUserPassword() throws Exception {

		CookieUtil cookieUtil = new CookieUtil(request);
		user = new User();
		user.setUserID(cookieUtil.getUserID());
		user.setPassword(MD5.crypt(password));

		if (password != null && !password.equals("")) {
			if (userService.getCheckPassword(user) != 1) {
				this.addFieldError("password", this.getText("user.oldpassword"));
			}
		} else {
			this.addFieldError("password", this.getText("user.oldpassword"));
		}

		if (StringUtils.isNotBlank(newPassword) && StringUtils.isNotBlank(newPasswordConfirm)) {
			if (!newPassword.equals(newPasswordConfirm)) {
				addFieldError("password", this.getText("user.oldpassword.equals"));
			}
		} else {
			addFieldError("password", this.getText("user.password.blank"));
		}

		if (this.getFieldErrors().size() > 0) {
			this.setAct("password");
		}

	}

	public String updateUserPassword() {

		try {
			CookieUtil cookieUtil = new CookieUtil(request);

			user = new User();
			user.setUserID(cookieUtil.getUserID());
			// Only the new password's hash is stored; validation has already checked the old
			// password and the confirmation.
			user.setPassword(MD5.crypt(newPassword));
			userService.updateUserPassword(user);
			attSession.put("OP_SUCCESS", this.getText("op.user.password"));
		} catch (Exception ex) {
			ex.printStackTrace();
			return ERROR;
		}

		return SUCCESS;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getNewPassword() {
		return newPassword;
	}

	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}

	public String getNewPasswordConfirm() {
		return newPasswordConfirm;
	}

	public void setNewPasswordConfirm(String newPasswordConfirm) {
		this.newPasswordConfirm = newPasswordConfirm;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAgreement() {
		return agreement;
	}

	public void setAgreement(String agreement) {
		this.agreement = agreement;
	}

	public String getRemember() {
		return remember;
	}

	public void setRemember(String remember) {
		this.remember = remember;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public InputStream getInputStream() {
		return inputStream;
	}

	public UserService getUserService() {
		return userService;
	}

	public void setUserService(UserService userService) {
		this.userService = userService;
	}

	/**
	 * Struts injects the session, request and response through the Aware interfaces before the
	 * action and validate methods run; every method above relies on them.
	 */
	public void setSession(Map<String, Object> att) {
		this.attSession = att;

	}

	public void setServletRequest(HttpServletRequest request) {
		this.request = request;
	}

	public void setServletResponse(HttpServletResponse response) {
		this.response = response;
	}

	public String getGoToURL() {
		return goToURL;
	}

	public void setGoToURL(String goToURL) {
		this.goToURL = goToURL;
	}

	public String getAct() {
		return act;
	}

	public void setAct(String act) {
		this.act = act;
	}

	public String getUserAskGroupTitle() {
		return userAskGroupTitle;
	}

	public void setUserAskGroupTitle(String userAskGroupTitle) {
		this.userAskGroupTitle = userAskGroupTitle;
	}

	public String getUserNewsGroupTitle() {
		return userNewsGroupTitle;
	}

	public void setUserNewsGroupTitle(String userNewsGroupTitle) {
		this.userNewsGroupTitle = userNewsGroupTitle;
	}

}
