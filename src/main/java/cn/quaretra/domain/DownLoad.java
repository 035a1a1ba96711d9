/*
 * A serializable bean for a software download entry: its category, name, size, download address,
 * description, review flag, times and IP. Each field has a plain getter and setter, and nothing
 * here validates values or links them to other objects.
 */
package cn.quaretra.domain;

import java.io.Serializable;

/**
 * 软件下载
 */
public class DownLoad implements Serializable{

	/**
	 * A fixed serialVersionUID keeps serialized instances loadable after compatible field changes.
	 */
	private static final long serialVersionUID = 4691507701497868722L;

	/**
	 * 软件ID
	 */
	private int softID;

	/**
	 * 类别ID
	 */
	private int CID;

	/**
	 * 软件名称
	 */
	private String softName;

	/**
	 * 软件大小
	 */
	private String softSize;

	/**
	 * 下载地址
	 */
	private String downUrl;

	/**
	 * 软件介绍
	 */
	private String content;

	/**
	 * 是否通过审核
	 */
	private int isPass;

	/**
	 * 添加时间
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

	public int getSoftID() {
		return softID;
	}

	public void setSoftID(int softID) {
		this.softID = softID;
	}

	/**
	 * Under JavaBeans naming the property is "CID", because a name with two leading capitals is
	 * not lower-cased.
	 */
	public int getCID() {
		return CID;
	}

	public void setCID(int CID) {
		this.CID = CID;
	}

	public String getSoftName() {
		return softName;
	}

	public void setSoftName(String softName) {
		this.softName = softName;
	}

	public String getSoftSize() {
		return softSize;
	}

	/**
	 * The size is free text, not a number, so any unit or wording the caller supplies is kept as
	 * is.
	 */
	public void setSoftSize(String softSize) {
		this.softSize = softSize;
	}

	public String getDownUrl() {
		return downUrl;
	}

	/**
	 * The address is stored as given and is not checked.
	 */
	public void setDownUrl(String downUrl) {
		this.downUrl = downUrl;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getIsPass() {
		return isPass;
	}

	/**
	 * The review flag is an int that defaults to 0 until it is set.
	 */
	public void setIsPass(int isPass) {
		this.isPass = isPass;
	}

	public String getCreateTime() {
		return createTime;
	}

	/**
	 * Both times are strings in whatever format the caller supplies.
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

}
