/*
 * A serializable bean for a reward question: its category, text, asker, reward, reply count,
 * status and the user whose answer was accepted. Each field has a plain getter and setter with no
 * checks or derived values, so callers keep the fields consistent with one another.
 */
package cn.quaretra.domain;

import java.io.Serializable;

/**
 * 问题（悬赏）
 */
public class Ask implements Serializable{

	/**
	 * A fixed serialVersionUID keeps serialized instances loadable after compatible field changes.
	 */
	private static final long serialVersionUID = 1544921187581863893L;

	/**
	 * 问题ID
	 */
	private int askID;

	/**
	 * 类别ID
	 */
	private int CID;

	/**
	 * 标题
	 */
	private String title;

	/**
	 * 内容
	 */
	private String content;

	/**
	 * 悬赏积分
	 */
	private int reward;

	/**
	 * 提问者ID
	 */
	private int userID;

	/**
	 * 提问者
	 */
	private String userName;

	/**
	 * IP地址
	 */
	private String ipAddress;

	/**
	 * 提问时间
	 */
	private String createDate;

	/**
	 * 更新时间
	 */
	private String updateDate;

	/**
	 * 回答数
	 */
	private int replyCount;

	/**
	 * 状态 0未解决 1已解决 2已关闭
	 */
	private int status;

	/**
	 * 被采纳者ID
	 */
	private int solveUserID;

	/**
	 * 被采纳者
	 */
	private String solveUserName;

	public int getAskID() {
		return askID;
	}

	public void setAskID(int askID) {
		this.askID = askID;
	}

	/**
	 * Under JavaBeans naming, a name whose first two letters are capitals is left as is, so the
	 * property is "CID", not "cID".
	 */
	public int getCID() {
		return CID;
	}

	public void setCID(int CID) {
		this.CID = CID;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getReward() {
		return reward;
	}

	/**
	 * Accepts any int, including zero or negative values; nothing here checks it against the
	 * asker's credit.
	 */
	public void setReward(int reward) {
		this.reward = reward;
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
	 * Both dates are kept as strings in whatever format the caller supplies.
	 */
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}

	public int getReplyCount() {
		return replyCount;
	}

	/**
	 * A plain assignment: the count is not derived from AskReply objects and changes only when it
	 * is set.
	 */
	public void setReplyCount(int replyCount) {
		this.replyCount = replyCount;
	}

	public int getStatus() {
		return status;
	}

	/**
	 * Accepts any int, although only 0, 1 and 2 carry a meaning under the field comment.
	 */
	public void setStatus(int status) {
		this.status = status;
	}

	public int getSolveUserID() {
		return solveUserID;
	}

	/**
	 * Stays 0, the int default, until it is set.
	 */
	public void setSolveUserID(int solveUserID) {
		this.solveUserID = solveUserID;
	}

	public String getSolveUserName() {
		return solveUserName;
	}

	public void setSolveUserName(String solveUserName) {
		this.solveUserName = solveUserName;
	}

}
