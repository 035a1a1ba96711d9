/*
 * Declares the question-and-answer operations. These cover the category lookup and the hot,
 * unsolved, solved and expired question lists. They also cover posting questions, replies and
 * supplements, raising a reward, accepting an answer and closing a question. Several lists have a
 * matching count method, such as getMyAsk with getMyTotalAsk and getCategoryAskList with
 * getAskCategoryTotal, so a caller can page a list and show its total. Of the write methods, only
 * insertAsk returns a value, an int.
 */
package cn.quaretra.service;

import cn.quaretra.domain.Ask;
import cn.quaretra.domain.AskReplenish;
import cn.quaretra.domain.AskReply;
import cn.quaretra.domain.Category;

import java.util.List;
import java.util.Map;

/**
 * Every list method except getAskCategory takes its paging and id values packed in a Map of String
 * to Integer, so the key names are set by the implementing class. updateAcceptAsk instead takes
 * three separate ints named aid, rid and uid.
 */
public interface AskService {
	// 得到问题类型信息列表
	public List<Category> getAskCategory() throws Exception;

	// 得到热门问题列表
	public List<Ask> getHotAskList(Map<String, Integer> pageInfoID) throws Exception;

	// 得到待解决问题列表
	public List<Ask> getUnsolveAskList(Map<String, Integer> pageInfoID) throws Exception;

	// 得到最新解决的问题列表
	public List<Ask> getSolvedAsklist(Map<String, Integer> pageInfoID) throws Exception;

	// 获得所在问题的详细信息
	public Ask getAsk(int id) throws Exception;

	// 发送问题
	public int insertAsk(Ask ask) throws Exception;

	// 得到某问题下回复问答列表
	public List<AskReply> getAskReplyList(Map<String, Integer> pageInfoID) throws Exception;

	// 得到过期的问题列表
	public List<Ask> getExpireAsk(Map<String, Integer> pageTime) throws Exception;

	// 回复某问题的答案
	public void insertAskReply(AskReply aReply) throws Exception;

	// 追加悬赏积分
	public void updateAddReward(Ask ask) throws Exception;

	// 插入问题补充
	public void insertReplenish(AskReplenish askReplenish) throws Exception;

	// 采纳答案
	public void updateAcceptAsk(int aid, int rid, int uid) throws Exception;

	// 得到问题补充列表
	public List<AskReplenish> getAskReplenishList(Map<String, Integer> pageInfoID) throws Exception;

	// 关闭问题
	public void updateCloseAsk(int qID) throws Exception;

	// 根据某个问题类型获取问题列表
	public List<Ask> getCategoryAskList(Map<String, Integer> pageInfo) throws Exception;

	// 得到指定问题类型的问题总数
	public int getAskCategoryTotal(Map<String, Integer> typeID) throws Exception;

	// 总共我提出的问题
	public int getMyTotalAsk(int uid) throws Exception;

	// 我提出的问题列表
	public List<Ask> getMyAsk(Map<String, Integer> pageInfoID) throws Exception;

	// 总共我参与回答的问题
	public int getMyJoinTotalAsk(int uid) throws Exception;

	// 我参与解决的问题列表
	public List<Ask> getMyJoinAsk(Map<String, Integer> userInfoID) throws Exception;

	// 总共我解决的问题
	public int getMySolveTotalAsk(int uid) throws Exception;

	// 我解决的问题列表
	public List<Ask> getMySolveAsk(Map<String, Integer> userInfoID) throws Exception;

	// 已关闭问题总数
	public int getClosedAskTotal() throws Exception;

	// 已解决问题总数
	public int getSolveAskTotal() throws Exception;

	// 未解决问题总数
	public int getUnsolveAskTotal() throws Exception;
}
