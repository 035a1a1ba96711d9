/*
 * iBATIS DAO for comments. It reads paged comments and their count for one item, reads paged
 * comments and a total across all items, inserts comments, updates their pass state, and runs two
 * id-keyed delete statements. Each method is a single statement in the Comment namespace.
 */
package cn.quaretra.persistence.dao;

import cn.quaretra.domain.Comment;
import cn.quaretra.persistence.iface.CommentDAO;

import java.util.List;
import java.util.Map;

public class CommentSqlMapDAO extends BaseSqlMapDao implements CommentDAO {

	/**
	 * 获得新闻评论列表
	 */
	public List<Comment> getForeCommentList(Map<String, Integer> pageInfoID)
			throws Exception {
		// The map is passed unchanged, so it must hold both the item id and the paging values
		// under the keys the statement reads.
		return quaretraTemplate.queryForList("Comment.getForeCommentList",pageInfoID);
	}

	/**
	 * 获得新闻评论总条数
	 */
	public int getForeTotalComment(int id) throws Exception {
		// The count is unboxed from Integer, so a null result would throw NullPointerException.
		return (Integer) quaretraTemplate.queryForObject("Comment.getForeTotalComment",id);
	}

	/**
	 * 添加评论
	 * @param comment
	 * @throws Exception
	 */
	public void insertComment(Comment comment) throws Exception {
		quaretraTemplate.insert("Comment.insertComment",comment);
	}

	public List<Comment> getNewsComments(Map<String, Integer> page)
			throws Exception {
		return quaretraTemplate.queryForList("Comment.getNewsComments",page);
	}

	/**
	 * Takes no parameter, unlike getForeTotalComment, which counts comments for a single id.
	 */
	public int getTotalComment() throws Exception {
		return (Integer) quaretraTemplate.queryForObject("Comment.getTotalComment");
	}

	public void deleteInfoComment(int id) throws Exception {
		quaretraTemplate.delete("Comment.deleteInfoComment",id);
	}

	public void deleteSingleComment(int id) throws Exception {
		quaretraTemplate.delete("Comment.deleteSingleComment",id);
	}

	public void updateCommentPass(Comment comment) throws Exception {
		quaretraTemplate.update("Comment.updateCommentPass",comment);
	}

}
