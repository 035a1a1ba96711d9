/*
 * A serializable bean for one answer to a question: its text, author, IP and time, the question it
 * belongs to through askID, and an int flag for whether the asker accepted it. Each field has a
 * plain getter and setter.
 */
package cn.quaretra.domain;

import java.io.Serializable;

/**
 * 问题回答
 */
public class AskReply implements Serializable{

	/**
	 * A fixed serialVersionUID keeps serialized instances loadable after compatible field changes.
	 */
	private static final long serialVersionUID = 1770732947782348371L;

	/**
	 * 回答ID
	 */
	private int replyID;

	/**
	 * 问题ID
	 */
	private int askID;

	/**
	 * 回答内容
	 */
	private String content;

	/**
	 * 回答者ID
	 */
	private int userID;

	/**
	 * 回答者
	 */
	private String userName;

	/**
	 * IP地址
	 */
	private String ipAddress;

	/**
	 * 回答时间
	 */
	private String createDate;

	/**
	 * 是否被采纳
	 */
	private int isAccept;

	public int getReplyID() {
		return replyID;
	}

	public void setReplyID(int replyID) {
		this.replyID = replyID;
	}

	public int getAskID() {
		return askID;
	}

	/**
	 * Links the answer to its question; the value is not validated here.
	 */
	public void setAskID(int askID) {
		this.askID = askID;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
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

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public String getCreateDate() {
		return createDate;
	}

	/**
	 * The time is a string, not a parsed date.
	 */
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public int getIsAccept() {
		return isAccept;
	}

	/**
	 * The flag is an int, so any value is stored as given, and 0 is the default before it is set.
	 */
	public void setIsAccept(int isAccept) {
		this.isAccept = isAccept;
	}

}
