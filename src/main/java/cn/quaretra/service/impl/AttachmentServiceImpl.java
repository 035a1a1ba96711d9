/*
 * Manages image attachments that belong to news items: it stores records, lists them, picks a few
 * for the home page, and deletes a record together with its file on disk. Deletion gets the HTTP
 * request from the Struts ActionContext so it can resolve the stored path against the servlet
 * context. When an item's last image is gone, newsDAO clears that item's image flag. The four
 * service methods catch their own exceptions, print the stack trace and return false, 0 or the
 * list built so far.
 */
package cn.quaretra.service.impl;

import cn.quaretra.domain.Attachment;
import cn.quaretra.persistence.iface.AttachmentDAO;
import cn.quaretra.persistence.iface.NewsDAO;
import cn.quaretra.persistence.iface.UtilsDAO;
import cn.quaretra.service.AttachmentService;

import com.opensymphony.xwork2.ActionContext;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * 
 * 图片业务实现接口
 *
 */
public class AttachmentServiceImpl implements AttachmentService {
    //图片基本操作数据接口
    private AttachmentDAO attachmentDAO;
    //其他通用操作数据接口
    private UtilsDAO utilsDAO;
    //新闻数据操作接口
    private NewsDAO newsDAO;
    
    /**
     * 根据图片编号删除图片记录及文件
     */
    public boolean deleteAttachmentAdmin(int id) {
        try {
            ActionContext ctx = ActionContext.getContext();
            HttpServletRequest request = (HttpServletRequest)
            ctx.get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
            // The record is read before it is deleted, because its path and infoID are still
            // needed for the file and flag steps.
            Attachment attachment = attachmentDAO.getAttachmentDetail(id);
            attachmentDAO.deleteAttachmentAdmin(id);
            File attach = new File(request.getSession().getServletContext().
                    getRealPath(attachment.getAttachment()));
            attach.delete();
            // The count is taken after the delete, so the flag is cleared only when the removed
            // image was the item's last one.
            if(attachmentDAO.getAttachmentTotal(attachment.getInfoID()) == 0){
                //更新新闻资讯主表，将是否拥有图片标记置为0
                newsDAO.updateNewsAttachment(attachment.getInfoID());
            }
            return true;
        }catch(Exception ex){
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * 插入图片信息
     */
    public int insertAttachment(Attachment attachment) {
        int aid = 0;
        try {
            attachmentDAO.insertAttachment(attachment);
            // aid stays 0 when the insert or the id lookup throws, and that 0 is what the caller
            // receives.
            aid = utilsDAO.getLastInsertId();
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return aid;
    }

    /**
     * 获取新闻资讯附属图片列表
     */
    public List<Attachment> getAttachmentList(int id) {
        List<Attachment> attachList = new ArrayList<Attachment>();
        try {
            attachList = attachmentDAO.getAttachmentList(id);
            return attachList;
        }catch(Exception e){
            e.printStackTrace();
        }
        return attachList;
    }
	/**
	 * 获取首页附属图片
	 */
	public List<Attachment> getIndexAttachment() throws Exception {		
		List<Attachment> attachList = new ArrayList<Attachment>();
		List<Attachment> reList = new ArrayList<Attachment>();
	    try {
            attachList = attachmentDAO.getIndexAttachment();
            int infoID = 0;
            int count = 0;
            // Keeps the first row of each run of equal infoID and stops once five are kept; for
            // example, infoIDs 3,3,7,9,9,4,8,2 yield 3,7,9,4,8. Only adjacent repeats are merged,
            // and because infoID starts at 0, a leading row with infoID 0 is skipped.
            for(int i = 0; i < attachList.size(); i++){
                if(infoID != attachList.get(i).getInfoID()){
                	reList.add(attachList.get(i));
                	count++;
                }
                if(count > 4){
                	return reList;
                }
                infoID = attachList.get(i).getInfoID();
            }
            return reList;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return reList;
	}
    public AttachmentDAO getAttachmentDAO() {
        return attachmentDAO;
    }

    public void setAttachmentDAO(AttachmentDAO attachmentDAO) {
        this.attachmentDAO = attachmentDAO;
    }

    public UtilsDAO getUtilsDAO() {
        return utilsDAO;
    }

    public void setUtilsDAO(UtilsDAO utilsDAO) {
        this.utilsDAO = utilsDAO;
    }

    public NewsDAO getNewsDAO() {
        return newsDAO;
    }

    public void setNewsDAO(NewsDAO newsDAO) {
        this.newsDAO = newsDAO;
    }
}
