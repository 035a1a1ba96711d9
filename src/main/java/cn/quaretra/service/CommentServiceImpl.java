/*
 * Handles comments through CommentDAO and keeps the per-news comment count in step through
 * NewsDAO. The count changes when a logged-in user posts, when a passed comment is deleted, when a
 * pass state is flipped, and when all of an item's comments are removed, which resets it to zero.
 * Both DAOs must be set before use.
 */
package cn.quaretra.service;

import cn.quaretra.commons.Utils;
import cn.quaretra.domain.Comment;
import cn.quaretra.persistence.iface.CommentDAO;
import cn.quaretra.persistence.iface.NewsDAO;

import java.util.List;
import java.util.Map;

public class CommentServiceImpl implements CommentService {
	private CommentDAO commentDAO;
	private NewsDAO newsDAO;

	public NewsDAO getNewsDAO() {
		return newsDAO;
	}

	public void setNewsDAO(NewsDAO newsDAO) {
		this.newsDAO = newsDAO;
	}

	public CommentDAO getCommentDAO() {
		return commentDAO;
	}

	public void setCommentDAO(CommentDAO commentDAO) {
		this.commentDAO = commentDAO;
	}

	public List<Comment> getForeCommentList(Map<String, Integer> pageInfoID)
			throws Exception {
		List<Comment> commentList = commentDAO.getForeCommentList(pageInfoID);
		// The masked address is written back into the returned objects themselves, so the list
		// handed to callers holds only the masked form. An empty list is returned as is.
		for (int i = 0; i < commentList.size(); i++) {
			commentList.get(i).setIpAddress(
					Utils.hiddenIpEnd(commentList.get(i).getIpAddress()));// 遮住后缀IP
		}
		return commentList;
	}

	public int getForeTotalComment(int id) throws Exception {
		return commentDAO.getForeTotalComment(id);
	}

	public void insertComment(int isLogin, Comment comment) throws Exception {
		commentDAO.insertComment(comment);
		// Any other isLogin value, such as 0, stores the comment and leaves the count unchanged.
		if (isLogin == 1)
			newsDAO.updateIncCommentCount(comment.getInfoID());// 用户登陆的话提高评论通过数
	}

	public List<Comment> getNewsComments(Map<String, Integer> page)
			throws Exception {
		return commentDAO.getNewsComments(page);
	}

	public int getTotalComments() throws Exception {
		return commentDAO.getTotalComment();
	}

	public void deleteInfoComments(int id) throws Exception {
		commentDAO.deleteInfoComment(id);
		// The count is set to zero after the item's comments are removed, rather than lowered once
		// per comment.
		newsDAO.updateNewsCommentZero(id);
	}

	public void deleteSingleComment(int cid, int nid, int pass)
			throws Exception {
		commentDAO.deleteSingleComment(cid);
		// pass is the comment's state before deletion. Only 1 means it was counted, so deleting an
		// unpassed comment leaves the count as is.
		if (pass == 1)
			newsDAO.updateReduceCommentCount(nid);// 评论通过数减一
	}

	public void updateCommentPass(int cid, int nid, int pass) throws Exception {
		Comment cm = new Comment();
		cm.setCommentID(cid);
		// Flips the given state. 1 becomes 0 with a decrement, and 0 becomes 1 with an increment.
		// Any other value changes no count and leaves passed unset, yet updateCommentPass below
		// still runs with a Comment holding only its id.
		if (pass == 1) {
			cm.setPassed(0);// 将通过审核的用户评论设置为未通过，同时将该信息的评论数减一
			newsDAO.updateReduceCommentCount(nid);
		} else if (pass == 0) {
			cm.setPassed(1);// 将未通过的用户评论设置为通过,同时将该信息的评论数加一
			newsDAO.updateIncCommentCount(nid);
		}
		commentDAO.updateCommentPass(cm);
	}
}
