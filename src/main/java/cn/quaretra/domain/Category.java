/*
 * A serializable bean for one node of a category tree stored as left and right values, tagged with
 * its channel and holding both names, a picture, an indent level and a child flag. Each field has
 * a plain getter and setter, and nothing here recomputes lft, rgt, space or isChild, so callers
 * keep them consistent.
 */
package cn.quaretra.domain;

import java.io.Serializable;

/**
 * 类别（左右值树）
 */
public class Category implements Serializable{

	/**
	 * A fixed serialVersionUID keeps serialized instances loadable after compatible field changes.
	 */
	private static final long serialVersionUID = 6336139876202309655L;

	/**
	 * 类别ID
	 */
	private Integer CId;

	/**
	 * 频道 1新闻 2问答 3下载
	 */
	private int channelId;

	/**
	 * 类别英文名
	 */
	private String className;

	/**
	 * 类别中文名
	 */
	private String cnName;

	/**
	 * 类别图片
	 */
	private String classPicUrl;

	/**
	 * 左值
	 */
	private int lft;

	/**
	 * 右值
	 */
	private int rgt;

	/**
	 * 层级缩进
	 */
	private int space;

	/**
	 * 是否有子节点
	 */
	private int isChild;

	/**
	 * The ID is an Integer, so it can be null before it is assigned; under JavaBeans naming the
	 * property is "CId".
	 */
	public Integer getCId() {
		return CId;
	}

	public void setCId(Integer CId) {
		this.CId = CId;
	}

	public int getChannelId() {
		return channelId;
	}

	/**
	 * Accepts any int, although only 1, 2 and 3 have a meaning under the field comment.
	 */
	public void setChannelId(int channelId) {
		this.channelId = channelId;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getCnName() {
		return cnName;
	}

	public void setCnName(String cnName) {
		this.cnName = cnName;
	}

	public String getClassPicUrl() {
		return classPicUrl;
	}

	public void setClassPicUrl(String classPicUrl) {
		this.classPicUrl = classPicUrl;
	}

	public int getLft() {
		return lft;
	}

	/**
	 * In a left/right value tree, descendants have lft between this node's lft and rgt; for
	 * example, lft 2 and rgt 7 give (7-2-1)/2 = 2 descendants.
	 */
	public void setLft(int lft) {
		this.lft = lft;
	}

	public int getRgt() {
		return rgt;
	}

	public void setRgt(int rgt) {
		this.rgt = rgt;
	}

	public int getSpace() {
		return space;
	}

	public void setSpace(int space) {
		this.space = space;
	}

	public int getIsChild() {
		return isChild;
	}

	/**
	 * The flag is stored as an int, not a boolean.
	 */
	public void setIsChild(int isChild) {
		this.isChild = isChild;
	}

}
