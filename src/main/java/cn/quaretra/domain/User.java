/*
 * A serializable bean for a site member: account fields (email, MD5 password, name), registration
 * and last-visit details, separate question and news credit totals, and profile fields. Each field
 * has a plain getter and setter with no checks or derived values.
 */
package cn.quaretra.domain;

import java.io.Serializable;

/**
 * 前台用户
 */
public class User implements Serializable{

	/**
	 * A fixed serialVersionUID keeps serialized instances loadable after compatible field changes.
	 */
	private static final long serialVersionUID = 4536087766330317694L;

	/**
	 * 用户ID
	 */
	private int userID;

	/**
	 * 邮箱
	 */
	private String email;

	/**
	 * 密码(MD5)
	 */
	private String password;

	/**
	 * 用户名
	 */
	private String username;

	/**
	 * 注册时间
	 */
	private String regDate;

	/**
	 * 注册IP
	 */
	private String regIP;

	/**
	 * 最后登录IP
	 */
	private String lastIP;

	/**
	 * 最后访问时间
	 */
	private String lastVisitDate;

	/**
	 * 问答积分
	 */
	private int askCredit;

	/**
	 * 新闻积分
	 */
	private int newsCredit;

	/**
	 * 所在地
	 */
	private String location;

	/**
	 * 性别
	 */
	private int gender;

	/**
	 * 签名
	 */
	private String signature;

	public int getUserID() {
		return userID;
	}

	public void setUserID(int userID) {
		this.userID = userID;
	}

	public String getEmail() {
		return email;
	}

	/**
	 * SecurityServiceImpl looks users up by email, so this field is the key that a login cookie's
	 * email maps to.
	 */
	public void setEmail(String email) {
		this.email = email;
	}

	public String getPassword() {
		return password;
	}

	/**
	 * No hashing happens here; the value must already be the MD5 form the field expects.
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getRegDate() {
		return regDate;
	}

	/**
	 * The registration and visit dates are strings in the caller's format.
	 */
	public void setRegDate(String regDate) {
		this.regDate = regDate;
	}

	public String getRegIP() {
		return regIP;
	}

	public void setRegIP(String regIP) {
		this.regIP = regIP;
	}

	public String getLastIP() {
		return lastIP;
	}

	public void setLastIP(String lastIP) {
		this.lastIP = lastIP;
	}

	public String getLastVisitDate() {
		return lastVisitDate;
	}

	public void setLastVisitDate(String lastVisitDate) {
		this.lastVisitDate = lastVisitDate;
	}

	public int getAskCredit() {
		return askCredit;
	}

	/**
	 * The two credit totals are separate and each setter overwrites its total, so callers add to
	 * the old value themselves.
	 */
	public void setAskCredit(int askCredit) {
		this.askCredit = askCredit;
	}

	public int getNewsCredit() {
		return newsCredit;
	}

	public void setNewsCredit(int newsCredit) {
		this.newsCredit = newsCredit;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public int getGender() {
		return gender;
	}

	/**
	 * Gender is an int code, and any value is stored as given.
	 */
	public void setGender(int gender) {
		this.gender = gender;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

}
