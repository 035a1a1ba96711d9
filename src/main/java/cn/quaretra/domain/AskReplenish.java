/*
 * A serializable bean for an extra note added to a question after it was posted, linked to it by
 * askID, with a plain getter and setter for each field.
 */
package cn.quaretra.domain;

import java.io.Serializable;

/**
 * 问题补充
 */
public class AskReplenish implements Serializable{

	/**
	 * A fixed serialVersionUID keeps serialized instances loadable after compatible field changes.
	 */
	private static final long serialVersionUID = 7891278339771843227L;

	/**
	 * 补充ID
	 */
	private int replenishID;

	/**
	 * 问题ID
	 */
	private int askID;

	/**
	 * 补充内容
	 */
	private String content;

	/**
	 * 补充时间
	 */
	private String createDate;

	public int getReplenishID() {
		return replenishID;
	}

	public void setReplenishID(int replenishID) {
		this.replenishID = replenishID;
	}

	public int getAskID() {
		return askID;
	}

	/**
	 * Nothing here checks that the ID matches an existing question.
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

	public String getCreateDate() {
		return createDate;
	}

	/**
	 * The time is text in whatever format the caller supplies.
	 */
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

}
