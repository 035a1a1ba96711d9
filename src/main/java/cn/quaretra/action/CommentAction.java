/*
 * Lists comments page by page and deletes or updates them by id, passing each request to
 * CommentService. The list follows the BaseAction paging pattern: count the rows, build the pager
 * at ten per page, write back the current page and total pages, then fetch rows from the pager's
 * start row. Each of the four action methods returns ERROR when the service throws.
 */
package cn.quaretra.action;

import cn.quaretra.domain.Comment;
import cn.quaretra.service.CommentService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentAction extends BaseAction {

	private static final long serialVersionUID = -187055602798068195L;

	/**
	 * Bound from request parameters and passed to the service unchanged; each is 0 when its
	 * parameter is absent.
	 */
	private int nid;
	
	private int cid;
	
	private int pass;
	
	private Comment comment;
	
	private List<Comment> commentList;
	
	private CommentService commentService;
	
	
	public String execute() {
		
		try {
			
			 // The total is counted first because getPager needs it to work out the pages.
			 this.totalRows = this.commentService.getTotalComments();
			 
			 this.page = this.pageService.getPager(this.cPage, this.totalRows, BaseAction.TEN_PAGE);
			 
			 // Replaces the raw request value with the page the pager settled on, so the view
			 // shows the page actually served.
			 this.setCPage(String.valueOf(this.page.getCurrentPage()));
			 
			 this.setTotalPages(page.getTotalPages());
			 
			 Map<String, Integer> pager = new HashMap<String, Integer>();
			 
			 // The start row comes from the pager, and the page size matches the 10 passed to
			 // getPager, so the two agree.
			 pager.put("startRow", this.page.getStartRow());
			 
			 pager.put("pageSize", BaseAction.TEN_PAGE);
			 
			 this.commentList = this.commentService.getNewsComments(pager);
			
		}catch (Exception e) {
			e.printStackTrace();
			return ERROR;
		}
		
		
		return SUCCESS;
	}
	
	
	public String deleteInfoComment() {
		
		try {
			
			 // Only nid is sent for this bulk delete; cid and pass are not used.
			 this.commentService.deleteInfoComments(nid);
			 
		}catch (Exception e) {

			e.printStackTrace();
			
			return ERROR;
		}
		
		return SUCCESS;
	}
	
	
	public String deleteSingleComment() {
		
		try {
			
			 // The order is cid, nid, pass, the same as updateCommentPass.
			 this.commentService.deleteSingleComment(cid, nid, pass);
			 
		}catch (Exception e) {

			e.printStackTrace();
			
			return ERROR;
		}
		
		return SUCCESS;
	}
	
	
	public String updatePassComment() {
		
		try {
			
			 this.commentService.updateCommentPass(cid, nid, pass);
			 
		}catch (Exception e) {

			e.printStackTrace();
			
			return ERROR;
		}
		
		return SUCCESS;
	}


	public int getNid() {
		return nid;
	}


	public void setNid(int nid) {
		this.nid = nid;
	}


	public int getCid() {
		return cid;
	}


	public void setCid(int cid) {
		this.cid = cid;
	}


	public int getPass() {
		return pass;
	}


	public Comment getComment() {
		return comment;
	}


	public void setComment(Comment comment) {
		this.comment = comment;
	}


	public void setPass(int pass) {
		this.pass = pass;
	}


	public List<Comment> getCommentList() {
		return commentList;
	}


	public void setCommentList(List<Comment> commentList) {
		this.commentList = commentList;
	}


	public CommentService getCommentService() {
		return commentService;
	}


	public void setCommentService(CommentService commentService) {
		this.commentService = commentService;
	}
	
	
	
	
	
}
