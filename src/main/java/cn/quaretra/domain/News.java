/*
 * A serializable bean for one news article: its category name, title, body, permanent link and
 * publisher, plus review and image flags and counters for comments, hits, up votes and down votes.
 * Each field has a plain getter and setter, and none of the counters increments itself, so callers
 * write the new totals back.
 */
package cn.quaretra.domain;

import java.io.Serializable;

/**
 * 新闻
 */
public class News implements Serializable{

	/**
	 * A fixed serialVersionUID keeps serialized instances loadable after compatible field changes.
	 */
	private static final long serialVersionUID = 1599294763775514293L;

	/**
	 * 新闻ID
	 */
	private Integer NID;

	/**
	 * 类别英文名
	 */
	private String className;

	/**
	 * 标题
	 */
	private String title;

	/**
	 * 内容
	 */
	private String content;

	/**
	 * 永久链接
	 */
	private String permanentLink;

	/**
	 * 发布者ID
	 */
	private int userID;

	/**
	 * 发布者
	 */
	private String userName;

	/**
	 * 发布时间
	 */
	private String createTime;

	/**
	 * 更新时间
	 */
	private String updateTime;

	/**
	 * IP地址
	 */
	private String ipAddress;

	/**
	 * 是否通过审核
	 */
	private int isPass;

	/**
	 * 是否有图片
	 */
	private int isAttachment;

	/**
	 * 评论数
	 */
	private int commentCount;

	/**
	 * 点击数
	 */
	private int hits;

	/**
	 * 顶
	 */
	private int digg;

	/**
	 * 踩
	 */
	private int bury;

	/**
	 * The ID is an Integer, so it can be null before it is assigned; under JavaBeans naming the
	 * property is "NID".
	 */
	public Integer getNID() {
		return NID;
	}

	public void setNID(Integer NID) {
		this.NID = NID;
	}

	public String getClassName() {
		return className;
	}

	/**
	 * The category is referred to by its English name, not by a numeric ID as Ask and DownLoad do.
	 */
	public void setClassName(String className) {
		this.className = className;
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

	public String getPermanentLink() {
		return permanentLink;
	}

	public void setPermanentLink(String permanentLink) {
		this.permanentLink = permanentLink;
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

	public String getCreateTime() {
		return createTime;
	}

	/**
	 * Both times are strings, and nothing here parses or compares them.
	 */
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public int getIsPass() {
		return isPass;
	}

	public void setIsPass(int isPass) {
		this.isPass = isPass;
	}

	public int getIsAttachment() {
		return isAttachment;
	}

	/**
	 * The image flag is an int and is not derived from any Attachment objects here.
	 */
	public void setIsAttachment(int isAttachment) {
		this.isAttachment = isAttachment;
	}

	public int getCommentCount() {
		return commentCount;
	}

	/**
	 * Overwrites the count; it does not add to it.
	 */
	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public int getHits() {
		return hits;
	}

	public void setHits(int hits) {
		this.hits = hits;
	}

	public int getDigg() {
		return digg;
	}

	/**
	 * Up and down votes are kept apart, so any score is left to the caller; for example, digg 12
	 * and bury 3 give a net of 9.
	 */
	public void setDigg(int digg) {
		this.digg = digg;
	}

	public int getBury() {
		return bury;
	}

	public void setBury(int bury) {
		this.bury = bury;
	}

}
