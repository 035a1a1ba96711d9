/*
 * Declares attachment operations: inserting a record with an int result, deleting by id with a
 * boolean result, and listing by id or for the index.
 */
package cn.quaretra.service;

import cn.quaretra.domain.Attachment;

import java.util.List;

public interface AttachmentService {
    // 插入附件记录
    public int insertAttachment(Attachment att);

    // 删除附件
    public boolean deleteAttachmentAdmin(int fId);

    // 得到相应ID的附件列表
    public List<Attachment> getAttachmentList(int nId);

    // 获得附件的列表
    public List<Attachment> getIndexAttachment() throws Exception;
}
