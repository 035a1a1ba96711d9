/*
 * Declares attachment storage: an insert, an admin delete, list, detail and total lookups that
 * each take an int id, and an argumentless index list.
 */
package cn.quaretra.persistence.iface;

import cn.quaretra.domain.Attachment;

import java.util.List;

public interface AttachmentDAO {

	public void insertAttachment(Attachment attachment) throws Exception;
	public void deleteAttachmentAdmin(int id) throws Exception;
	public List<Attachment> getAttachmentList(int id) throws Exception;
	public Attachment getAttachmentDetail(int id) throws Exception;
	public int getAttachmentTotal(int id) throws Exception;
	public List<Attachment> getIndexAttachment() throws Exception;
}
