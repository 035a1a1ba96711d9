/*
 * A serializable bean recording one up or down vote on a news item, as the item ID, the voter's IP
 * and the time, each with a plain getter and setter.
 */
package cn.quaretra.domain;

import java.io.Serializable;

/**
 * 顶踩记录
 */
public class DiggLog implements Serializable{

	/**
	 * A fixed serialVersionUID keeps serialized instances loadable after compatible field changes.
	 */
	private static final long serialVersionUID = 5787671503057976658L;

	/**
	 * 记录ID
	 */
	private int diggID;

	/**
	 * 新闻ID
	 */
	private int infoID;

	/**
	 * IP地址
	 */
	private String ip;

	/**
	 * 时间
	 */
	private String createTime;

	public int getDiggID() {
		return diggID;
	}

	public void setDiggID(int diggID) {
		this.diggID = diggID;
	}

	public int getInfoID() {
		return infoID;
	}

	public void setInfoID(int infoID) {
		this.infoID = infoID;
	}

	public String getIp() {
		return ip;
	}

	/**
	 * The IP is stored as a raw string, so its format is not checked.
	 */
	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

}
