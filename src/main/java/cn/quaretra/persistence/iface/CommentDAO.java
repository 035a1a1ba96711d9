/*
 * Declares comment storage: paged lists and totals, an insert, deletion of one comment or of all
 * comments for an nid, and an updateCommentPass that takes the whole Comment.
 */
package cn.quaretra.persistence.iface;

import cn.quaretra.domain.Comment;

import java.util.List;
import java.util.Map;

public interface CommentDAO {

	public List<Comment> getForeCommentList(Map<String, Integer> page)
			throws Exception;

	public int getForeTotalComment(int nid) throws Exception;

	public void insertComment(Comment comment) throws Exception;

	public List<Comment> getNewsComments(Map<String, Integer> page)
			throws Exception;

	/**
	 * Takes no argument, unlike getForeTotalComment, which counts for a single nid.
	 */
	public int getTotalComment() throws Exception;

	public void deleteInfoComment(int nid) throws Exception;

	public void deleteSingleComment(int id) throws Exception;

	public void updateCommentPass(Comment comment) throws Exception;
}
