/*
 * A serializable bean for one reader comment on a news item, with its author, text, IP, write time
 * and an int review flag. Each field has a plain getter and setter.
 */
package cn.quaretra.domain;

import java.io.Serializable;

/**
 * 新闻评论
 */
public class Comment implements Serializable{

	/**
	 * A fixed serialVersionUID keeps serialized instances loadable after compatible field changes.
	 */
	private static final long serialVersionUID = 3026378230699111005L;

	/**
	 * 评论ID
	 */
	private int commentID;

	/**
	 * 新闻ID
	 */
	private int infoID;

	/**
	 * 评论者ID
	 */
	private int userID;

	/**
	 * 评论者
	 */
	private String userName;

	/**
	 * 评论内容
	 */
	private String content;

	/**
	 * IP地址
	 */
	private String ipAddress;

	/**
	 * 评论时间
	 */
	private String writeTime;

	/**
	 * 是否通过审核
	 */
	private int passed;

	public int getCommentID() {
		return commentID;
	}

	public void setCommentID(int commentID) {
		this.commentID = commentID;
	}

	public int getInfoID() {
		return infoID;
	}

	/**
	 * Ties the comment to a news item by ID; the value is not checked here.
	 */
	public void setInfoID(int infoID) {
		this.infoID = infoID;
	}

	public int getUserID() {
		return userID;
	}

	public void setUserID(int userID) {
		this.userID = userID;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public String getWriteTime() {
		return writeTime;
	}

	/**
	 * The time is kept as text in whatever format the caller supplies.
	 */
	public void setWriteTime(String writeTime) {
		this.writeTime = writeTime;
	}

	public int getPassed() {
		return passed;
	}

	/**
	 * The review flag is an int that defaults to 0 until it is set, and any value is stored as
	 * given.
	 */
	public void setPassed(int passed) {
		this.passed = passed;
	}

}
