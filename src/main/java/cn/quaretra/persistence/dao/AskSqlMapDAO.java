/*
 * iBATIS DAO for the question-and-answer feature. It covers questions, replies, supplements,
 * categories, user ask rankings and per-state counts. Each method runs statements in the Ask
 * namespace through the quaretraTemplate inherited from BaseSqlMapDao. List methods pass a
 * Map<String, Integer> whose keys must match the names the mapped statements read. Three methods
 * run two statements in sequence; whether those pairs are atomic depends on the transaction the
 * caller runs them in.
 */
package cn.quaretra.persistence.dao;

import cn.quaretra.domain.Ask;
import cn.quaretra.domain.AskReplenish;
import cn.quaretra.domain.AskReply;
import cn.quaretra.domain.Category;
import cn.quaretra.domain.User;
import cn.quaretra.persistence.iface.AskDAO;

import java.util.List;
import java.util.Map;

public class AskSqlMapDAO extends BaseSqlMapDao implements AskDAO {

	/**
	 * 获得问答分类
	 */
	public List<Category> getAskCategory() throws Exception {
		// The root category row is fetched first and passed as the parameter object, so the list
		// query selects relative to that root. If the root query finds no row, null is passed on.
		Category askCategory = (Category) quaretraTemplate.queryForObject("Ask.getAskCategoryRoot");
		return quaretraTemplate.queryForList("Ask.getAskCategoryList",askCategory);
	}

	/**
	 * Like every Map-taking list method here, it passes the map unchanged. Paging or filter values
	 * must already sit in it under the keys the statement expects.
	 */
	public List<Ask> getHotQuestionList(Map<String, Integer> page) throws Exception {
		return quaretraTemplate.queryForList("Ask.getForeHotQuestionList",page);
	}
	
	public List<Ask> getUnsolveQuestionList(Map<String, Integer> page) throws Exception {
		return quaretraTemplate.queryForList("Ask.getForeUnsolveQuestionList",page);
	}

	/**
	 * 获得已解决问题列表
	 * @param page
	 * @throws Exception
	 */
	public List<Ask> getSolvedQuestionList(Map<String, Integer> page) throws Exception {
		return quaretraTemplate.queryForList("Ask.getForeSolvedQuestionList",page);
	}

	/**
	 * 获得用户问题排行榜
	 * @param page
	 * @throws Exception
	 */
	public List<User> getUserAskTopList(Map<String, Integer> page) throws Exception {
		return quaretraTemplate.queryForList("Ask.getForeUserAskTopList",page);
	}
	
	/**
	 * 发布问题
	 * @param ask
	 * @throws Exception
	 */
	public void insertAsk(Ask ask) throws Exception {
		quaretraTemplate.insert("Ask.insertAsk",ask);
	}
	
	/**
	 * 问题编辑
	 * @param ask
	 * @throws Exception
	 */
	public void updateAsk(Ask ask) throws Exception {
		quaretraTemplate.update("Ask.updateAsk",ask);
	}

	public Ask getAsk(int id) throws Exception {
		return (Ask) quaretraTemplate.queryForObject("Ask.getForeAsk",id);
	}

	public List<AskReply> getAskReplyList(Map<String, Integer> page) throws Exception {
		return quaretraTemplate.queryForList("Ask.getForeAskReplyList",page);
	}

	public List<Ask> getExpireAsk(Map<String, Integer> page) throws Exception {
		return quaretraTemplate.queryForList("Ask.getForeExpireQuestionList",page);
	}

	@Override
	public void insertAskReply(AskReply askReply) throws Exception {
		// The question id is read before the insert. The reply row is written first, and
		// updateAskInc then gets that id. If the insert throws, the update never runs.
		int id=askReply.getAskID();
		quaretraTemplate.insert("Ask.insertReply",askReply);
		quaretraTemplate.update("Ask.updateAskInc",id);
			
	}

	@Override
	public void insertReplenish(AskReplenish askReplenish) throws Exception {
		quaretraTemplate.insert("Ask.insertAskReplenish",askReplenish);
	}

	/**
	 * Marks the question solved from the Ask object, then marks the reply with id rid as accepted.
	 * If the first update throws, the reply stays unchanged.
	 */
	public void updateAcceptAsk(Ask ask, int rid) throws Exception {
		quaretraTemplate.update("Ask.updateAskSolve",ask);
		quaretraTemplate.update("Ask.updateAskReplyAccept",rid);
	}

	public void updateAddReward(Ask ask) throws Exception {
		quaretraTemplate.update("Ask.updateReward",ask);		
	}

	public void updateCloseAsk(int id) throws Exception {
		quaretraTemplate.update("Ask.updateCloseAsk",id);
	}


	public List<AskReplenish> getAskReplenishList(Map<String, Integer> page) throws Exception {
		return quaretraTemplate.queryForList("Ask.getAskReplenishList",page);
	}

	public List<Ask> getCategoryAskList(Map<String, Integer> page)
			throws Exception {
		return quaretraTemplate.queryForList("Ask.getCategoryQuestionList",page);
	}

	public int getAskCategoryTotal(Map<String, Integer> page) throws Exception {
		// The Integer result is unboxed to int, so a null statement result would throw
		// NullPointerException; the same holds for every count method here.
		return (Integer) quaretraTemplate.queryForObject("Ask.getCategoryTotalQuestion",page);
	}

	public List<Ask> getMyAsk(Map<String, Integer> userAsk) throws Exception {
		return quaretraTemplate.queryForList("Ask.getMyAsk",userAsk);
	}

	public List<Ask> getMyJoinAsk(Map<String, Integer> userAsk) throws Exception {
		return quaretraTemplate.queryForList("Ask.getMyJoinAsk",userAsk);
	}

	public List<Ask> getMySolveAsk(Map<String, Integer> userAsk)
			throws Exception {
		return quaretraTemplate.queryForList("Ask.getMySolveAsk",userAsk);
	}

	/**
	 * Per-user counts pass the user id alone as the statement parameter.
	 */
	public int getMyJoinTotalAsk(int uid) throws Exception {
		return (Integer) quaretraTemplate.queryForObject("Ask.getMyJoinTotalAsk",uid);
	}

	public int getMySolveTotalAsk(int uid) throws Exception {
		return (Integer) quaretraTemplate.queryForObject("Ask.getMySolveTotalAsk",uid);
	}

	public int getMyTotalAsk(int uid) throws Exception {
		return (Integer) quaretraTemplate.queryForObject("Ask.getMyTotalAsk",uid);
	}

	/**
	 * Takes no parameter object; which questions count as closed is decided entirely by the mapped
	 * statement.
	 */
	public int getClosedAskTotal() throws Exception {
		return (Integer) quaretraTemplate.queryForObject("Ask.getClosedAskTotal");
	}

	public int getSolveAskTotal() throws Exception {
		return (Integer) quaretraTemplate.queryForObject("Ask.getSolveAskTotal");
	}

	public int getUnsolveAskTotal() throws Exception {
		return (Integer) quaretraTemplate.queryForObject("Ask.getUnsolveAskTotal");
	}
}
