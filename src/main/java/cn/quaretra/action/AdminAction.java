/*
 * Struts action for the back-office administrator accounts. login hashes the posted password with
 * MD5 and asks AdminService to check it. On success it marks the shared session map and records
 * the client IP and time. logout only removes that mark. listAdmin, insertAdmin and deleteAdmin
 * hand adminList, admin and id, which the setters fill from request parameters, to AdminService.
 * The service, the session map and the request arrive through the setters, and every action method
 * except logout uses them without a null check.
 */
package cn.quaretra.action;

import cn.quaretra.commons.MD5;
import cn.quaretra.commons.Utils;
import cn.quaretra.domain.Admin;
import cn.quaretra.service.AdminService;

import com.opensymphony.xwork2.ActionSupport;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.SessionAware;

/**
 * 后台管理员：登录、退出，管理员的列表、添加和删除
 */
public class AdminAction extends ActionSupport implements SessionAware, ServletRequestAware {

	private static final long serialVersionUID = 3961208145792263707L;
	private int id;
	private Admin admin;
	private List<Admin> adminList;
	private AdminService adminService;
	protected Map<String, Object> attSession;
	protected HttpServletRequest request;

	//登录成功后会话中 admin 为 siteadmin，LoginIntercept 据此放行
	public String login() {
		try {
			// The Admin object is overwritten with the hash here, so the same object later passed
			// to updateUserLogin carries the hash, not the typed text.
			admin.setPassword(MD5.crypt(admin.getPassword()));
			if (adminService.getCheckUser(admin)) {
				attSession.put("admin", "siteadmin");
				admin.setLastIP(request.getRemoteAddr());
				admin.setLastLoginTime(Utils.getFormatDateTime());
				adminService.updateUserLogin(admin);
				return SUCCESS;
			}
			// A failed check falls through to INPUT with the message and leaves the session
			// untouched, as the test asserts with a null session value.
			addActionError(getText("login.password"));
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception clears the mark, so a failure in updateUserLogin leaves the user
			// logged out even though the session was marked a few lines earlier.
			attSession.remove("admin");
			return ERROR;
		}
		return INPUT;
	}

	public String logout() {
		attSession.remove("admin");
		return SUCCESS;
	}

	public String listAdmin() {
		try {
			adminList = adminService.getUserlist();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return SUCCESS;
	}

	public String insertAdmin() {
		try {
			// Hashed the same way login hashes before its check, so the new account can sign in
			// with the password as typed.
			admin.setPassword(MD5.crypt(admin.getPassword()));
			adminService.insertUser(admin);
		} catch (Exception e) {
			e.printStackTrace();
			return ERROR;
		}
		return SUCCESS;
	}

	public String deleteAdmin() {
		try {
			adminService.deleteUser(id);
		} catch (Exception e) {
			e.printStackTrace();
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

	public Admin getAdmin() {
		return admin;
	}

	public void setAdmin(Admin admin) {
		this.admin = admin;
	}

	public List<Admin> getAdminList() {
		return adminList;
	}

	public AdminService getAdminService() {
		return adminService;
	}

	public void setAdminService(AdminService adminService) {
		this.adminService = adminService;
	}

	public void setSession(Map<String, Object> session) {
		this.attSession = session;
	}

	public void setServletRequest(HttpServletRequest request) {
		this.request = request;
	}
}
