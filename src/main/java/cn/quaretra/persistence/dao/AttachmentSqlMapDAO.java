/*
 * iBATIS DAO for attachments tied to an asset id. It lists and counts them per asset, fetches one
 * by id, inserts, deletes, and lists those shown on the index page. Each method delegates to one
 * statement in the Attachment namespace.
 */
package cn.quaretra.persistence.dao;

import cn.quaretra.domain.Attachment;
import cn.quaretra.persistence.iface.AttachmentDAO;

import java.util.List;

public class AttachmentSqlMapDAO extends BaseSqlMapDao implements AttachmentDAO{

	/**
	 * The asset id is boxed and passed as the sole statement parameter.
	 */
	public List<Attachment> getAttachmentList(int assetID) throws Exception{
		return quaretraTemplate.queryForList("Attachment.getAttachmentList",assetID);
	}

	public void insertAttachment(Attachment attachment) throws Exception {
		quaretraTemplate.insert("Attachment.insertAttachment",attachment);
	}

	public Attachment getAttachmentDetail(int id) throws Exception {
		return (Attachment) quaretraTemplate.queryForObject("Attachment.getAttachmentDetail",id);
	}

	/**
	 * 根据项目 ID，得到附件个数
	 * @param assetID 项目ID
	 * @return int
	 * @throws Exception
	 */
	public int getAttachmentTotal(int assetID) throws Exception {
		// The count is unboxed from Integer, so a null result would throw NullPointerException.
		return (Integer) quaretraTemplate.queryForObject("Attachment.getAttachmentTotal",assetID);
	}
	/**
	 * Takes no parameter; selection and limits come from the mapped statement alone.
	 */
	public List<Attachment> getIndexAttachment() throws Exception {
		return quaretraTemplate.queryForList("Attachment.getIndexAttachmentList");
	}
	/**
	 * 删除附件信息
	 * @param id 附件ID
	 * @throws Exception
	 */
	public void deleteAttachmentAdmin(int id) throws Exception {
		quaretraTemplate.delete("Attachment.deleteAttachmentAdmin",id);
	}
}
