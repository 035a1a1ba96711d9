/*
 * Serves one question's detail page and the actions on it: viewing with paged replies and
 * supplements, replying, adding reward, accepting a reply, closing, editing, and listing a
 * category. Ownership checks compare the question's user id with the cookie user id through
 * isMyAsk, and accepting a reply also needs isReplyOf to find rid posted by uid. Category listings
 * find a category by name, query its lft and rgt range, and build a breadcrumb with getSitePath.
 * Side panels take the first ten top users and expiring questions.
 */
package cn.quaretra.action;

import cn.quaretra.commons.CookieUtil;
import cn.quaretra.commons.Utils;
import cn.quaretra.domain.Ask;
import cn.quaretra.domain.AskReplenish;
import cn.quaretra.domain.AskReply;
import cn.quaretra.domain.Category;
import cn.quaretra.domain.User;
import cn.quaretra.service.AskService;
import cn.quaretra.service.SecurityService;
import cn.quaretra.service.UserService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.interceptor.ServletRequestAware;

public class DetailAskAction extends BaseAction implements ServletRequestAware {

	private static final long serialVersionUID = 3526550819775173802L;
	
	private AskService askService;
	
	private UserService userService;
	
	private SecurityService securityService;
	
	private Ask ask;
	
	private AskReply askReply;
	
	private AskReplenish askReplenish;
	
	private List<User> userTopList;
	
	private List<Category> askCategory;
	
	/**
	 * Breadcrumb from getSitePath, which also assigns this field.
	 */
	private List<Category> path;
	
    private List<Ask> expireAskList;
    
    private List<AskReply> askReplyList;
    
    private List<AskReplenish> askReplenishList;
    
    private List<Ask> categoryAskList;
    
	/**
	 * Ids bound from request parameters; 0 means absent, and several methods return
	 * RECORD_NOT_FIND on 0.
	 */
	private int aid;
	
	private int rid;
	
	private int uid;
	
	/**
	 * In execute this holds the viewer's credit. In acceptAskReply it is a request value, used
	 * only as a nonzero presence check.
	 */
	private int askCredit;
	
	/**
	 * Flags of 0 or 1 for the view: whether the viewer owns the question and whether the viewer is
	 * logged in.
	 */
	private int isMyself;
	
	private int isLogin;
	
	private String className;
	
	protected HttpServletRequest request;
	
	
	
	
	
	public String execute() {
		
		
		if(this.aid == 0) {
			return RECORD_NOT_FIND;
		}
		
		try {
			
			this.ask = this.askService.getAsk(aid);
			

			if(this.ask == null) {
				return RECORD_NOT_FIND;
			}
			
			CookieUtil cookieUtil = new CookieUtil(request);
			
			//是否登录只看cookie，不取请求参数
			this.isLogin = 0;
			
			// Login needs both a cookie length of 3 and SecurityService permission for the
			// cookie's email. Otherwise isLogin stays 0 and isMyself is never set.
			if(cookieUtil.getCookieLength() == 3 && this.securityService.hasPermission(cookieUtil.getEmail())) {
				this.isLogin = 1;
			}
			
			if(this.isLogin == 1) {
				
				this.askCredit = this.userService.getUserCredit(cookieUtil.getUserID()).getAskCredit();
				
				if(this.ask.getUserID() == cookieUtil.getUserID()) {
					this.isMyself = 1;
				}
			}
			
			// Side panels always show the first ten rows, whatever page of replies is requested.
			Map<String,Integer> limitPage = new HashMap<String, Integer>();
			
			limitPage.put("startRow", 0);
			
			limitPage.put("pageSize", BaseAction.TEN_PAGE);
			
			
			 this.askCategory = this.askService.getAskCategory();
			 
			 this.path = this.getSitePath(askCategory, ask);
			 
			 // The reply total comes from the question's own replyCount, not from a separate count
			 // query.
			 this.totalRows = this.ask.getReplyCount();
			 
			 this.page = this.pageService.getPager(this.cPage, totalRows ,BaseAction.TEN_PAGE);
			 
			 this.setCPage(String.valueOf(this.page.getCurrentPage()));
			 
			 this.setTotalPages(this.page.getTotalPages());
			 
			 // The map carries the question id under "id". The supplements and the replies share
			 // it, so both use the same startRow and page size of 10.
			 Map<String, Integer> replyPage = new HashMap<String, Integer>();
			 
			 replyPage.put("startRow", page.getStartRow());
			 
			 replyPage.put("pageSize", BaseAction.TEN_PAGE);
			 
			 replyPage.put("id", aid);
			 
			 
			 this.askReplenishList = this.askService.getAskReplenishList(replyPage);
			 
			 this.askReplyList = this.askService.getAskReplyList(replyPage);
			 
			 this.userTopList = this.userService.getUserAskTopList(limitPage);
			 
			 this.expireAskList = this.askService.getExpireAsk(limitPage);
			
		}catch (Exception e) {
			e.printStackTrace();
			return ERROR;
		}
		
		return SUCCESS;
	}
	
	
	
	
	@Override
	public void validate() {
		
		super.validate();
	}
	
	/**
	 * Unlike the ask form, content is not trimmed: six spaces count as blank, but "abc   " has
	 * length 6 and passes.
	 */
	public void validateInsertAskReply() throws Exception {
		
		if(!StringUtils.isNotBlank(askReply.getContent())) {
			this.addFieldError("content", this.getText("askreply.content.blank"));
		}else if(askReply.getContent().length() < 6 || askReply.getContent().length() > 10000) {
			this.addFieldError("content", this.getText("askreply.content.length"));
		}
		
	}
	
	public String insertAskReply() {
		
		// Date and address are set before the login check, so they are filled even when the method
		// returns userLogin.
		this.askReply.setCreateDate(Utils.getFormatDateTime());
		
		this.askReply.setIpAddress(request.getRemoteAddr());
		
		try {
			
			// aid is taken from the reply's question id before any early return, so it is filled
			// for every result.
			this.setAid(askReply.getAskID());
			
			CookieUtil cookieUtil = new CookieUtil(request);
			
			// Without a three-part cookie nothing is saved and the userLogin result is returned.
			if(cookieUtil.getCookieLength() != 3) {
				return "userLogin";
			}
				
			this.askReply.setUserID(cookieUtil.getUserID());
			
			this.askReply.setUserName(cookieUtil.getUserName());
			
			this.askService.insertAskReply(askReply);
			
		}catch (Exception e) {
			e.printStackTrace();
			return ERROR;
		}
		
		return SUCCESS;
	}
	
	
	/**
	 * Fails when ask is missing, the reward is negative, or the reward exceeds the user's credit;
	 * for example, credit 20 with reward 25 fails.
	 */
	public void validateAddReward() throws Exception {
		
		CookieUtil cookieUtil = new CookieUtil(request);
		
		int userCredit = this.userService.getUserCredit(cookieUtil.getUserID()).getAskCredit();
		
		if(this.ask == null || this.ask.getReward() < 0 || userCredit < this.ask.getReward()) {
			this.addFieldError("reward", getText("ask.user.credit"));
		}
	}
	
	/**
	 * Exceptions are printed and swallowed, so this always returns SUCCESS.
	 */
	public String addReward() {
		
		try {
			
			this.setAid(this.ask.getAskID());
			
			this.askService.updateAddReward(ask);
			
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		return SUCCESS;
	}
	
	/**
	 * Returns SUCCESS even when getAsk finds nothing or throws, leaving ask null for the view.
	 */
	public String editAsk() {
		
		if(this.aid == 0) {
			return RECORD_NOT_FIND;
		}
		
		
		try {
			
			this.ask = this.askService.getAsk(this.aid);
			
			
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		
		return SUCCESS;
	}
	
	
	public void validateInsertReplenish() throws Exception {
		
		if(this.askReplenish != null) {
			
			if(!StringUtils.isNotBlank(askReplenish.getContent())) {
				this.addFieldError("content", this.getText("askreply.content.blank"));
			}else if(askReplenish.getContent().length() < 6 || askReplenish.getContent().length() > 10000) {
				this.addFieldError("content", this.getText("askreply.content.length"));
			}
			
		}else {
			this.addFieldError("content", this.getText("askreply.content.blank"));
		}
	}
	
	/**
	 * askID is overwritten with aid after the ownership check, so any question id bound into
	 * askReplenish is ignored.
	 */
	public String insertReplenish() {
		
		if(this.aid == 0) {
			return RECORD_NOT_FIND;
		}
		
		try {
			if(!this.isMyAsk(this.askService.getAsk(this.aid))) {
				return ERROR;
			}
			
			this.askReplenish.setAskID(this.aid);
			
			this.askReplenish.setCreateDate(Utils.getFormatDateTime());
			
			this.askService.insertReplenish(this.askReplenish);
		}catch (Exception e) {
			e.printStackTrace();
			return ERROR;
		}
		
		return SUCCESS;
	}
	
	public String acceptAskReply() {
		
		// All four ids must be nonzero. The credit actually awarded comes from the stored
		// question's reward, not from the askCredit parameter.
		if(this.aid == 0 || this.rid == 0 || this.uid == 0 || this.askCredit == 0) {
			return RECORD_NOT_FIND;
		}
		
		try {
			
			//只有提问者能采纳本问题下的回答，悬赏积分取问题的悬赏
			this.ask = this.askService.getAsk(this.aid);
			
			// Refuses the request unless the viewer owns the question, its status is 0, and rid is
			// a reply by uid under it.
			if(!this.isMyAsk(this.ask) || this.ask.getStatus() != 0 || !this.isReplyOf(this.ask)) {
				return ERROR;
			}
			
			Map<String,Integer> askUser = new HashMap<String, Integer>();
			
			askUser.put("credit", this.ask.getReward());
			
			askUser.put("uid", this.uid);
			
			// Credit is granted before the acceptance is recorded; if updateAcceptAsk throws,
			// ERROR is returned after this call has already run.
			this.userService.addUserAskCredit(askUser);
			
			this.askService.updateAcceptAsk(this.aid, this.rid,this.uid);
			

		}catch (Exception e) {
			e.printStackTrace();
			return ERROR;
		}
		
		
		return SUCCESS;
	}
	
	
	public String closeAsk() {
		
		if(this.aid == 0) {
			return RECORD_NOT_FIND;
		}
		
		
		try {
			
			if(!this.isMyAsk(this.askService.getAsk(this.aid))) {
				return ERROR;
			}
			
			this.askService.updateCloseAsk(this.aid);
			
		}catch (Exception e) {
			e.printStackTrace();
			return ERROR;
		}
		
		return SUCCESS;
	}
	
	
	/**
	 * Errors after the name check are printed and swallowed, so a failed query still returns
	 * SUCCESS with empty lists.
	 */
	public String askCategory() {
		
		if(StringUtils.isBlank(this.className)) {
			return RECORD_NOT_FIND;
		}
		
		int lft = 0, rgt = 0;
		
		this.ask = new Ask();
		
		try {
			
			this.askCategory = this.askService.getAskCategory();
			
			// The loop does not stop at a match, so if several categories share the name, the last
			// one sets lft, rgt and the category id.
			for(int i = 0; i < this.askCategory.size(); i ++) {
				
				if(this.askCategory.get(i).getClassName().equals(this.className)) {
					 
					lft = this.askCategory.get(i).getLft();
					
					rgt = this.askCategory.get(i).getRgt();
					
					this.ask.setCID(this.askCategory.get(i).getCId());
				
				}
				
			}
		
			// An unmatched name leaves lft and rgt at 0 and yields RECORD_NOT_FIND.
			if(lft > 0 && rgt > 0) {
				
				this.path = this.getSitePath(askCategory, ask);
				
				Map<String,Integer> lr = new HashMap<String, Integer>();
				
				lr.put("lft", lft);
				
				lr.put("rgt", rgt);
				
				// The same map first counts by the lft and rgt range, then gains startRow and
				// pageSize for the list query at twenty per page.
				this.totalRows = this.askService.getAskCategoryTotal(lr);
				
				this.page = this.pageService.getPager(this.cPage, this.totalRows, BaseAction.TWENTY_PAGE);
				
				 this.setCPage(String.valueOf(this.page.getCurrentPage()));
				 
				 this.setTotalPages(this.page.getTotalPages());
				 
				 lr.put("startRow", this.page.getStartRow());
				 
				 lr.put("pageSize", BaseAction.TWENTY_PAGE);
				 
				 this.categoryAskList = this.askService.getCategoryAskList(lr);
				 
				 Map<String, Integer> limitPage = new HashMap<String, Integer>();
				
				 limitPage.put("startRow", 0);
				
				 limitPage.put("pageSize", BaseAction.TEN_PAGE);
				 
				 this.userTopList = this.userService.getUserAskTopList(limitPage);
				 
				 this.expireAskList = this.askService.getExpireAsk(limitPage);
				 
				 
			}else {
				return RECORD_NOT_FIND;
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		

		
		return SUCCESS;
	}
	
	
	//问题存在且是登录用户提的
	protected boolean isMyAsk(Ask ask) {
		
		// Returns false for a null question, so callers can pass getAsk results straight in.
		return ask != null && ask.getUserID() == new CookieUtil(request).getUserID();
	}
	
	//rid 是该问题下 uid 的回答
	protected boolean isReplyOf(Ask ask) throws Exception {
		
		Map<String, Integer> replyPage = new HashMap<String, Integer>();
		
		replyPage.put("id", ask.getAskID());
		
		replyPage.put("startRow", 0);
		
		// The page size equals replyCount, so every reply comes in one call. A replyCount of 0
		// fetches none and returns false.
		replyPage.put("pageSize", ask.getReplyCount());
		
		for(AskReply reply : this.askService.getAskReplyList(replyPage)) {
			if(reply.getReplyID() == this.rid && reply.getUserID() == this.uid) {
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Walks the categories in order. The path holds at most the latest category whose getIsChild()
	 * is 1, and the walk stops at the first category whose id equals the question's. With [A, A1,
	 * A2, B, B1], where only A1, A2 and B1 have getIsChild() 1 and the question's id matches B1,
	 * the path goes [A1], then [A2], then [B1], and the walk stops.
	 */
	protected List<Category> getSitePath(List<Category> askCategory, Ask ask){
		
		this.path = new ArrayList<Category>();
		
		for(int i = 0; i < askCategory.size(); i ++) {
			
			if(askCategory.get(i).getIsChild() == 1 && this.path.size() > 0) {
				this.path.remove(0);
			}
			
			if(askCategory.get(i).getCId().intValue() == ask.getCID() && askCategory.get(i).getIsChild() == 1) {
				this.path.add(askCategory.get(i));
				break;
			}else if(askCategory.get(i).getIsChild() == 1) {
				this.path.add(askCategory.get(i));
			}

			if(askCategory.get(i).getCId().intValue() == ask.getCID()) {
				this.path.add(askCategory.get(i));
				break;
			}
		}
		
		
		return this.path;
	}
	
	
	

	public AskService getAskService() {
		return askService;
	}

	public void setAskService(AskService askService) {
		this.askService = askService;
	}

	public UserService getUserService() {
		return userService;
	}

	public void setUserService(UserService userService) {
		this.userService = userService;
	}

	public SecurityService getSecurityService() {
		return securityService;
	}

	public void setSecurityService(SecurityService securityService) {
		this.securityService = securityService;
	}

	public Ask getAsk() {
		return ask;
	}

	public void setAsk(Ask ask) {
		this.ask = ask;
	}

	public AskReply getAskReply() {
		return askReply;
	}

	public void setAskReply(AskReply askReply) {
		this.askReply = askReply;
	}

	public AskReplenish getAskReplenish() {
		return askReplenish;
	}

	public void setAskReplenish(AskReplenish askReplenish) {
		this.askReplenish = askReplenish;
	}

	public List<User> getUserTopList() {
		return userTopList;
	}

	public void setUserTopList(List<User> userTopList) {
		this.userTopList = userTopList;
	}

	
	public List<Category> getAskCategory() {
		return askCategory;
	}

	public void setAskCategory(List<Category> askCategory) {
		this.askCategory = askCategory;
	}

	public List<Category> getPath() {
		return path;
	}

	public void setPath(List<Category> path) {
		this.path = path;
	}

	public List<Ask> getExpireAskList() {
		return expireAskList;
	}

	public void setExpireAskList(List<Ask> expireAskList) {
		this.expireAskList = expireAskList;
	}

	public List<AskReply> getAskReplyList() {
		return askReplyList;
	}

	public void setAskReplyList(List<AskReply> askReplyList) {
		this.askReplyList = askReplyList;
	}

	public List<AskReplenish> getAskReplenishList() {
		return askReplenishList;
	}

	public void setAskReplenishList(List<AskReplenish> askReplenishList) {
		this.askReplenishList = askReplenishList;
	}

	public List<Ask> getCategoryAskList() {
		return categoryAskList;
	}

	public void setCategoryAskList(List<Ask> categoryAskList) {
		this.categoryAskList = categoryAskList;
	}

	public int getAid() {
		return aid;
	}

	public void setAid(int aid) {
		this.aid = aid;
	}

	public int getRid() {
		return rid;
	}

	public void setRid(int rid) {
		this.rid = rid;
	}

	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public int getAskCredit() {
		return askCredit;
	}

	public void setAskCredit(int askCredit) {
		this.askCredit = askCredit;
	}

	public int getIsMyself() {
		return isMyself;
	}

	public void setIsMyself(int isMyself) {
		this.isMyself = isMyself;
	}

	public int getIsLogin() {
		return isLogin;
	}

	public void setIsLogin(int isLogin) {
		this.isLogin = isLogin;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	/**
	 * Injected by Struts before the action method runs; isMyAsk and every cookie read depend on
	 * it.
	 */
	@Override
	public void setServletRequest(HttpServletRequest request) {
		this.request = request;
	}
	
	
	
	
	
	
	
}
