/*
 * Serializable bean for one rank level: its sequence number, title type, title, reaching
 * condition, star count and display color. It has only plain getters and setters with no checks.
 * Unset int fields stay 0 and unset strings stay null.
 */
package cn.quaretra.domain;

import java.io.Serializable;

public class Ranks implements Serializable{
	
	/**
	 * A fixed serialVersionUID keeps earlier serialized instances readable after a recompile, as
	 * long as field changes stay compatible.
	 */
	private static final long serialVersionUID = 5955960920763732696L;
	
	/**
	 * 级别序号
	 */
	private int rankID;
	/**
	 * 头衔类型
	 */
	private int rankType;
	
	/**
	 * 级别头衔
	 */
	private String rankTitle;
	
	/**
	 * 达到条件
	 */
	private String postshigher;
	
	/**
	 * 级别x星
	 */
	private int stars;
	
	/**
	 * 级别颜色
	 */
	private String color;

	public int getRankID() {
		return rankID;
	}

	public void setRankID(int rankID) {
		this.rankID = rankID;
	}

	public int getRankType() {
		return rankType;
	}

	public void setRankType(int rankType) {
		this.rankType = rankType;
	}

	public String getRankTitle() {
		return rankTitle;
	}

	public void setRankTitle(String rankTitle) {
		this.rankTitle = rankTitle;
	}

	public String getPostshigher() {
		return postshigher;
	}

	public void setPostshigher(String postshigher) {
		this.postshigher = postshigher;
	}

	public int getStars() {
		return stars;
	}

	public void setStars(int stars) {
		this.stars = stars;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}
	
	
}
