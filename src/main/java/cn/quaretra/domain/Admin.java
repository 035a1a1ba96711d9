/*
 * A serializable bean for an administrator account, with a plain getter and setter for each of its
 * five fields; the timestamp is held as text.
 */
package cn.quaretra.domain;

import java.io.Serializable;

/**
 * 管理员
 */
public class Admin implements Serializable{

	/**
	 * A fixed serialVersionUID keeps serialized instances loadable after compatible field changes;
	 * changing it makes old serialized forms fail to load.
	 */
	private static final long serialVersionUID = 3138676762354747256L;

	/**
	 * 管理员ID
	 */
	private int adminID;

	/**
	 * 用户名
	 */
	private String username;

	/**
	 * 密码(MD5)
	 */
	private String password;

	/**
	 * 最后登录IP
	 */
	private String lastIP;

	/**
	 * 最后登录时间
	 */
	private String lastLoginTime;

	public int getAdminID() {
		return adminID;
	}

	public void setAdminID(int adminID) {
		this.adminID = adminID;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	/**
	 * Stores whatever string it is given; no hashing happens here, so callers must pass the MD5
	 * value the field expects.
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	public String getLastIP() {
		return lastIP;
	}

	public void setLastIP(String lastIP) {
		this.lastIP = lastIP;
	}

	public String getLastLoginTime() {
		return lastLoginTime;
	}

	/**
	 * Any string is accepted, since nothing here parses or validates the time format.
	 */
	public void setLastLoginTime(String lastLoginTime) {
		this.lastLoginTime = lastLoginTime;
	}

}
