/*
 * Declares persistence for questions: paged question lists by state, by category or by user, with
 * matching totals, plus inserts and updates for questions, replies and replenishments. Paged
 * methods take a map of integer values, while each total takes a user id, a map, or nothing.
 */
package cn.quaretra.persistence.iface;

import cn.quaretra.domain.Ask;
import cn.quaretra.domain.AskReplenish;
import cn.quaretra.domain.AskReply;
import cn.quaretra.domain.Category;
import cn.quaretra.domain.User;

import java.util.List;
import java.util.Map;

public interface AskDAO {

	/**
	 * The hot, solved and unsolved lists take only a page map. Their totals further down take no
	 * argument at all.
	 */
	public List<Ask> getHotQuestionList(Map<String, Integer> page)
			throws Exception;

	public List<Ask> getSolvedQuestionList(Map<String, Integer> page)
			throws Exception;

	public List<Ask> getUnsolveQuestionList(Map<String, Integer> page)
			throws Exception;

	public List<User> getUserAskTopList(Map<String, Integer> page)
			throws Exception;

	public List<Category> getAskCategory() throws Exception;

	public void insertAsk(Ask ask) throws Exception;

	public void updateAsk(Ask ask) throws Exception;

	public Ask getAsk(int id) throws Exception;

	public List<AskReply> getAskReplyList(Map<String, Integer> page)
			throws Exception;

	public List<Ask> getExpireAsk(Map<String, Integer> page) throws Exception;

	public void insertAskReply(AskReply ask) throws Exception;

	public void updateAddReward(Ask ask) throws Exception;

	public void insertReplenish(AskReplenish askReplenish) throws Exception;

	/**
	 * The only method here that takes both an Ask and a separate int id.
	 */
	public void updateAcceptAsk(Ask ask, int id) throws Exception;

	public void updateCloseAsk(int id) throws Exception;

	public List<AskReplenish> getAskReplenishList(Map<String, Integer> page)
			throws Exception;

	public List<Ask> getCategoryAskList(Map<String, Integer> page)
			throws Exception;

	/**
	 * The category total takes the same kind of integer map as the category list. The per-user
	 * totals below take only the uid.
	 */
	public int getAskCategoryTotal(Map<String, Integer> page) throws Exception;

	/**
	 * Each per-user list below has a matching total that takes just a uid.
	 */
	public List<Ask> getMyAsk(Map<String, Integer> page) throws Exception;

	public int getMyTotalAsk(int uid) throws Exception;

	public List<Ask> getMyJoinAsk(Map<String, Integer> page) throws Exception;

	public int getMyJoinTotalAsk(int uid) throws Exception;

	public List<Ask> getMySolveAsk(Map<String, Integer> page) throws Exception;

	public int getMySolveTotalAsk(int uid) throws Exception;

	public int getClosedAskTotal() throws Exception;

	public int getSolveAskTotal() throws Exception;

	public int getUnsolveAskTotal() throws Exception;
}
