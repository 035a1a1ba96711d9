/*
 * Implements the question and reward service over three injected DAOs: askDAO for questions,
 * replies and supplements, userDAO for credit balances and names, and utilsDAO for the last
 * generated id. Most methods forward an id or paging map to askDAO unchanged. getAskCategory turns
 * a nested-set category list into rows with a depth. insertAsk, updateAcceptAsk and
 * updateAddReward each combine a question write with a user credit change or a name lookup.
 */
package cn.quaretra.service.impl;

import cn.quaretra.domain.Ask;
import cn.quaretra.domain.AskReplenish;
import cn.quaretra.domain.AskReply;
import cn.quaretra.domain.Category;
import cn.quaretra.domain.User;
import cn.quaretra.intercept.AuthorityIntercept;
import cn.quaretra.persistence.iface.AskDAO;
import cn.quaretra.persistence.iface.UserDAO;
import cn.quaretra.persistence.iface.UtilsDAO;
import cn.quaretra.service.AskService;

import java.util.List;
import java.util.Map;
import java.util.Stack;

/**
 * 问题（悬赏）业务实现
 *
 */
public class AskServiceImpl implements AskService {
    //数据操作接口
    private AskDAO askDAO;
    //用户数据操作接口
    private UserDAO userDAO;
    //一些公用方法
    private UtilsDAO utilsDAO;

    /**
     * 获取问题分类列表
     */
    public List<Category> getAskCategory() throws Exception {
        // Rows are expected in left-bound order with the enclosing root first. The stack holds the
        // right bounds of the current row's open ancestors.
        List<Category> askCategoryList = askDAO.getAskCategory();
        Stack<Integer> right = new Stack<Integer>();
        for(int i = 0; i < askCategoryList.size(); i++){
            if(right.size() > 0) {
                // Ancestors whose right bound is below the current rgt are closed, so they are
                // popped; the root's bound encloses every row and keeps the stack from emptying.
                // Example: root 10, A 5, A1 4, B 9 gives stacks [10], [10,5], [10,5,4], then B
                // pops 4 and 5 and leaves [10].
                while(right.get(right.size() - 1) < askCategoryList.get(i).getRgt())
                    right.pop();
            }
            // Depth is the count of open ancestors minus one, so the root gets -1; in the example
            // A and B get 0 and A1 gets 1.
            askCategoryList.get(i).setSpace(right.size() - 1);
            // A row deeper than the one before marks that previous row as its parent with isChild
            // 1, as A is marked when A1 follows. The test is false for the first row, so index -1
            // is never read, and rows at depth 0 never mark the root.
            if(askCategoryList.get(i).getSpace() > 0 &&
                    askCategoryList.get(i).getSpace() > askCategoryList.get(i - 1).getSpace())
                askCategoryList.get(i - 1).setIsChild(1);
            right.add(askCategoryList.get(i).getRgt());
        }
        // Drops the root row so only real categories are returned; an empty list throws here.
        askCategoryList.remove(0);
        return askCategoryList;
    }

    /**
     * 获取热门问题列表
     */
    public List<Ask> getHotAskList(Map<String, Integer> page) throws Exception {
        return askDAO.getHotQuestionList(page);
    }

    /**
     * 获取已解决问题列表
     */
    public List<Ask> getSolvedAsklist(Map<String, Integer> page) throws Exception {
        return askDAO.getSolvedQuestionList(page);
    }

    /**
     * 获取未解决的问题列表
     */
    public List<Ask> getUnsolveAskList(Map<String, Integer> page) throws Exception {
        return askDAO.getUnsolveQuestionList(page);
    }

    /**
     * 获取用户提问排名列表
     */
    public List<User> getUserAskTopList(Map<String, Integer> page)
    	throws Exception {
        return askDAO.getUserAskTopList(page); 
    }

    /**
     * 添加新问题，已有编号时更新问题
     * @param ask (用户ID，标题，内容，点数)
     */
    public int insertAsk(Ask ask) throws Exception {
        // A nonzero id means the question already exists: it is updated and its id is returned,
        // with no credit deducted.
        if(ask.getAskID() != 0){
            askDAO.updateAsk(ask);
            return ask.getAskID();
        }
        // The user object carries only the asker's id and the reward, so a reward of 20 reduces
        // that user's ask credit by 20 after the question row is inserted.
        User user = new User();
        user.setUserID(ask.getUserID());
        user.setAskCredit(ask.getReward());
        askDAO.insertAsk(ask);
        userDAO.updateReduceAskCredit(user);
        return utilsDAO.getLastInsertId();
    }

    /**
     * 获取问题的基本情况
     */
    public Ask getAsk(int id) throws Exception {
        return askDAO.getAsk(id);
    }

    /**
     * 获取某个问题的答案
     */
    public List<AskReply> getAskReplyList(Map<String, Integer> page) throws Exception {
        return askDAO.getAskReplyList(page);
    }

    /**
     * 获取已过期未采纳的问题列表
     */
    public List<Ask> getExpireAsk(Map<String, Integer> page) throws Exception {
        return askDAO.getExpireAsk(page);
    }

    /**
     * 发表问题答案
     */
    public void insertAskReply(AskReply askReply) throws Exception {
        askDAO.insertAskReply(askReply);
    }

    /**
     * 发表问题补充回复
     */
    public void insertReplenish(AskReplenish askReplenish) throws Exception {
        askDAO.insertReplenish(askReplenish);
    }

    /**
     * 问题发表者采纳某个回复者的回答
     */
    public void updateAcceptAsk(int aid, int rid, int uid) throws Exception {
        Ask ask = new Ask();
        ask.setAskID(aid);
        ask.setSolveUserID(uid);
        // The solver's name is copied from the user's credit record, so the solver's id and name
        // are stored together with the accepted reply id rid.
        ask.setSolveUserName(userDAO.getUserCredit(uid).getUsername());
        askDAO.updateAcceptAsk(ask, rid);
    }

    /**
     * 对当前悬赏追加点数
     */
    public void updateAddReward(Ask ask) throws Exception {
    	AuthorityIntercept ai = new AuthorityIntercept();
        // The paying user comes from the cookie info, not from the ask. Element 0 is parsed as the
        // user id, and a non-numeric value throws before any credit changes.
        String[] curUserInfo = ai.getCookieInfo();
        User user = new User();
        user.setUserID(Integer.parseInt(curUserInfo[0]));
        user.setAskCredit(ask.getReward());
        // The same amount is first taken from the user's credit and then added to the question's
        // reward.
        userDAO.updateReduceAskCredit(user);
        askDAO.updateAddReward(ask);
    }

    /**
     * 关闭当前悬赏
     */
    public void updateCloseAsk(int aid) throws Exception {
        askDAO.updateCloseAsk(aid);
    }

    /**
     * 获取问题补充信息列表
     */
    public List<AskReplenish> getAskReplenishList(Map<String, Integer> page) throws Exception {
        return askDAO.getAskReplenishList(page);
    }

    /**
     * 获取分类情况悬赏总记录数
     */
    public int getAskCategoryTotal(Map<String, Integer> page) throws Exception {
        return askDAO.getAskCategoryTotal(page);
    }

    /**
     * 获取分类情况悬赏列表
     */
    public List<Ask> getCategoryAskList(Map<String, Integer> page) throws Exception {
        return askDAO.getCategoryAskList(page);
    }


    public List<Ask> getMyAsk(Map<String, Integer> userAsk) throws Exception {
        return askDAO.getMyAsk(userAsk);
    }

    public List<Ask> getMyJoinAsk(Map<String, Integer> userAsk)
    	throws Exception {
        return askDAO.getMyJoinAsk(userAsk);
    }

    public List<Ask> getMySolveAsk(Map<String, Integer> userAsk)
    	throws Exception {
        return askDAO.getMySolveAsk(userAsk);
    }

    public int getMyJoinTotalAsk(int uid) throws Exception {
        return askDAO.getMyJoinTotalAsk(uid);
    }

    public int getMySolveTotalAsk(int uid) throws Exception {
        return askDAO.getMySolveTotalAsk(uid);
    }

    public int getMyTotalAsk(int uid) throws Exception {
        return askDAO.getMyTotalAsk(uid);
    }

    public int getClosedAskTotal() throws Exception {
        return askDAO.getClosedAskTotal();
    }

    public int getSolveAskTotal() throws Exception {
        return askDAO.getSolveAskTotal();
    }

    public int getUnsolveAskTotal() throws Exception {
        return askDAO.getUnsolveAskTotal();
    }

    public AskDAO getAskDAO() {
        return askDAO;
    }

    public void setAskDAO(AskDAO askDAO) {
        this.askDAO = askDAO;
    }

    public UserDAO getUserDAO() {
        return userDAO;
    }

    public void setUserDAO(UserDAO userDAO) {
        this.userDAO = userDAO;
    }

    public UtilsDAO getUtilsDAO() {
        return utilsDAO;
    }

    public void setUtilsDAO(UtilsDAO utilsDAO) {
        this.utilsDAO = utilsDAO;
    }
}
