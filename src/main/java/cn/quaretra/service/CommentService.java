/*
 * Declares comment operations for news items. These cover front-end paged lists and counts,
 * posting with a login flag, admin listing and totals, deleting one or all of an item's comments,
 * and toggling the pass state. Alongside the comment id, the delete and pass methods take the news
 * id and the current pass value.
 */
package cn.quaretra.service;

import cn.quaretra.domain.Comment;

import java.util.List;
import java.util.Map;

public interface CommentService {
	// 得到前台的评论列表
	public List<Comment> getForeCommentList(Map<String, Integer> pageInfoID)
			throws Exception;

	// 得到前台的评论总数
	public int getForeTotalComment(int nid) throws Exception;

	// 前台用户自己的评论
	public void insertComment(int isLogin, Comment comment) throws Exception;

	// 得到所有信息的评论列表
	public List<Comment> getNewsComments(Map<String, Integer> page)
			throws Exception;

	// 得到所有信息评论的总数
	public int getTotalComments() throws Exception;

	// 删除某条信息的所有评论
	public void deleteInfoComments(int id) throws Exception;

	// 删除单条评论
	public void deleteSingleComment(int id, int nid, int passed)
			throws Exception;

	// 更改评论状态（是否通过审核）
	public void updateCommentPass(int cid, int nid, int passed) throws Exception;
}
