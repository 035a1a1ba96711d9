/*
 * A serializable bean describing one uploaded image for a news item: the item's ID and title, the
 * original file name, the type, the size in KB, the stored path, the upload time and the uploader.
 * Each field has a plain getter and setter.
 */
package cn.quaretra.domain;

import java.io.Serializable;

/**
 * 新闻附件（图片）
 */
public class Attachment implements Serializable{

	/**
	 * A fixed serialVersionUID keeps serialized instances loadable after compatible field changes.
	 */
	private static final long serialVersionUID = 1768950350971257934L;

	/**
	 * 附件ID
	 */
	private int attachID;

	/**
	 * 新闻ID
	 */
	private int infoID;

	/**
	 * 新闻标题
	 */
	private String title;

	/**
	 * 原文件名
	 */
	private String fileName;

	/**
	 * 文件类型
	 */
	private String fileType;

	/**
	 * 文件大小(KB)
	 */
	private int fileSize;

	/**
	 * 附件路径
	 */
	private String attachment;

	/**
	 * 上传时间
	 */
	private String createDate;

	/**
	 * 上传者ID
	 */
	private int userID;

	public int getAttachID() {
		return attachID;
	}

	public void setAttachID(int attachID) {
		this.attachID = attachID;
	}

	public int getInfoID() {
		return infoID;
	}

	public void setInfoID(int infoID) {
		this.infoID = infoID;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * A copy of the news title held with the attachment; it is not read from the news object here.
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	public int getFileSize() {
		return fileSize;
	}

	/**
	 * The size is a whole number of KB as given by the caller; nothing here converts it from
	 * bytes.
	 */
	public void setFileSize(int fileSize) {
		this.fileSize = fileSize;
	}

	public String getAttachment() {
		return attachment;
	}

	/**
	 * Holds the stored path, which is separate from fileName, the name the file was uploaded
	 * under.
	 */
	public void setAttachment(String attachment) {
		this.attachment = attachment;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public int getUserID() {
		return userID;
	}

	/**
	 * Stays 0 until it is set.
	 */
	public void setUserID(int userID) {
		this.userID = userID;
	}

}
