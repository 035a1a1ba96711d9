/*
 * Backs the question pages. execute loads the question totals and the first ten rows of several
 * lists for the index view. blankAction prepares the new-question form. validateInsertAsk and
 * insertAsk check and then save a new or edited question. Struts injects the services through the
 * setters and the request through setServletRequest. The current user is read from cookies through
 * CookieUtil, and every result reaches the view through the getters.
 */
package cn.quaretra.action;

import cn.quaretra.commons.CookieUtil;
import cn.quaretra.commons.Utils;
import cn.quaretra.domain.Ask;
import cn.quaretra.domain.Category;
import cn.quaretra.domain.User;
import cn.quaretra.service.AskService;
import cn.quaretra.service.UserService;

import com.opensymphony.xwork2.ActionSupport;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.interceptor.ServletRequestAware;

public class AskAction extends ActionSupport implements ServletRequestAware {

	private static final long serialVersionUID = 8867860213013606487L;
	
	private AskService askService;
	
	private UserService userService;
	
	private Ask ask;
	
	private List<Ask> hotAsk;
	
	private List<Ask> solvedAsk;
	
	private List<Ask> unsolvedAsk;
	
	private List<User> userTopList;
	
	private List<Category> askCategory;
	
	/**
	 * Counters from AskService totals; each stays 0 if execute fails before reaching it.
	 */
	private int closedAsk;
	
	private int solveAsk;
	
	private int unsolveAsk;
	
	/**
	 * The current user's ask credit, read through the user id in the cookie.
	 */
	private int askCredit;
	
	/**
	 * Id of the saved question; insertAsk overwrites it with the value returned by
	 * askService.insertAsk.
	 */
	private int aid;
	
	/**
	 * Category id as a string. validateInsertAsk only checks that it is not blank, and insertAsk
	 * parses it.
	 */
	private String askCid;
	
	/**
	 * Set by setServletRequest; every action method here reads cookies or the remote address from
	 * it.
	 */
	protected HttpServletRequest request;
	
	
	@Override
	public void validate() {
		
		
		super.validate();
	}



	public String execute() {
		
		try {
			
			 this.closedAsk = this.askService.getClosedAskTotal();
			 
			 this.solveAsk = this.askService.getSolveAskTotal();
			 
			 this.unsolveAsk = this.askService.getUnsolveAskTotal();
			 
			 // One map serves all four list queries, so each returns rows 0 to 9 (startRow 0,
			 // pageSize 10).
			 Map<String, Integer> page = new HashMap<String, Integer>();
			 
			 page.put("startRow", 0);
			 
			 // AskAction does not extend BaseAction, but the protected constant is still reachable
			 // because both classes share a package.
			 page.put("pageSize", BaseAction.TEN_PAGE);
			 
			 this.askCategory = this.askService.getAskCategory();
			 
			 this.hotAsk = this.askService.getHotAskList(page);
			 
			 this.solvedAsk = this.askService.getSolvedAsklist(page);
			 
			 this.unsolvedAsk = this.askService.getUnsolveAskList(page);
			 
			 this.userTopList = this.userService.getUserAskTopList(page);
			 
		}catch (Exception e) {
			e.printStackTrace();
			return ERROR;
		}
		
		
		return SUCCESS;
	}
	
	
	
	/**
	 * Loads what the new-question form needs. Failures are printed and swallowed, so the form
	 * still renders with askCredit left at 0 on a fresh action.
	 */
	public String blankAction() {
		
		try {
			
			CookieUtil cookieUtil = new CookieUtil(request);
			
			this.askCategory = this.askService.getAskCategory();
			
			this.askCredit = this.userService.getUserCredit(cookieUtil.getUserID()).getAskCredit();
			
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		return SUCCESS;
	}
	
	
	/**
	 * Struts runs this before insertAsk, and under the default workflow any field error added here
	 * returns the input result instead. Categories are loaded first so a redisplayed form still
	 * has its list.
	 */
	public void validateInsertAsk() throws Exception {
		
		this.askCategory = this.askService.getAskCategory();
		
		if(this.ask != null) {
			
			// The title is trimmed before both checks: "  abc " trims to 3 characters and fails
			// the 4 to 30 range, while 4 to 30 characters pass.
			if(!StringUtils.isNotBlank(this.ask.getTitle().trim())) {
				this.addFieldError("title",this.getText("ask.title.blank"));
			}else if(this.ask.getTitle().trim().length() < 4 || this.ask.getTitle().trim().length() > 30) {
				this.addFieldError("title",this.getText("ask.title.length"));
			}
			
			// Content must hold 6 to 10000 characters after trimming.
			if(!StringUtils.isNotBlank(this.ask.getContent().trim())) {
				this.addFieldError("content",this.getText("ask.content.blank"));
			}else if(this.ask.getContent().trim().length() < 6 || this.ask.getContent().trim().length() > 10000) {
				this.addFieldError("content",this.getText("ask.content.length"));
			}
			
			// askID 0 marks a new question. Only new questions need a category and a credit check;
			// edits skip both.
			if(this.ask.getAskID() == 0) {
				
				if(StringUtils.isBlank(askCid)) {
					this.addFieldError("category", this.getText("ask.category.blank"));
				}
				
				CookieUtil cookieUtil = new CookieUtil(request);
				
				int userCredit = userService.getUserCredit(cookieUtil.getUserID()).getAskCredit();
				
				// The reward must lie between 0 and the user's credit, and the credit must be
				// nonzero. With credit 10, reward 15 fails; with credit 0, even reward 0 fails.
				if(userCredit < this.ask.getReward() || userCredit == 0 || this.ask.getReward() < 0) {
					this.addFieldError("credit", this.getText("ask.user.credit"));
				}
			}
			
		}else {
			this.addFieldError("title",this.getText("ask.title.blank"));
		}
	}
	
	/**
	 * Creates a question when askID is 0; otherwise updates an existing one. Both paths end in the
	 * same askService.insertAsk call.
	 */
	public String insertAsk() {
		
		try {
			
			CookieUtil cookieUtil = new CookieUtil(request);
			
			if(this.ask.getAskID() == 0) {
				
				// A non-numeric askCid throws here, inside the try, and the action returns ERROR.
				this.ask.setCID(Integer.parseInt(askCid));
				
				this.ask.setIpAddress(request.getRemoteAddr());
				
				this.ask.setCreateDate(Utils.getFormatDateTime());
				
				this.ask.setUpdateDate(Utils.getFormatDateTime());
				
				this.ask.setUserID(cookieUtil.getUserID());
				
				this.ask.setUserName(cookieUtil.getUserName());
				
			}else {
				
				//只能修改自己的问题
				Ask myAsk = this.askService.getAsk(ask.getAskID());
				
				// Refuses the edit when the stored question is missing or its owner differs from
				// the cookie user id.
				if(myAsk == null || myAsk.getUserID() != cookieUtil.getUserID()) {
					return ERROR;
				}
				
				this.setAid(ask.getAskID());
				
				this.ask.setUpdateDate(Utils.getFormatDateTime());
			}
			
			
			// The id returned here becomes aid, which the result can use to reach the saved
			// question.
			this.aid = this.askService.insertAsk(ask);
			
		}catch (Exception e) {
			
			e.printStackTrace();
			return ERROR;
		}
		
		return SUCCESS;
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

	public Ask getAsk() {
		return ask;
	}

	public void setAsk(Ask ask) {
		this.ask = ask;
	}

	public List<Ask> getHotAsk() {
		return hotAsk;
	}

	public void setHotAsk(List<Ask> hotAsk) {
		this.hotAsk = hotAsk;
	}

	public List<Ask> getSolvedAsk() {
		return solvedAsk;
	}

	public void setSolvedAsk(List<Ask> solvedAsk) {
		this.solvedAsk = solvedAsk;
	}

	public List<Ask> getUnsolvedAsk() {
		return unsolvedAsk;
	}

	public void setUnsolvedAsk(List<Ask> unsolvedAsk) {
		this.unsolvedAsk = unsolvedAsk;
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

	public int getClosedAsk() {
		return closedAsk;
	}

	public void setClosedAsk(int closedAsk) {
		this.closedAsk = closedAsk;
	}

	public int getSolveAsk() {
		return solveAsk;
	}

	public void setSolveAsk(int solveAsk) {
		this.solveAsk = solveAsk;
	}

	public int getUnsolveAsk() {
		return unsolveAsk;
	}

	public void setUnsolveAsk(int unsolveAsk) {
		this.unsolveAsk = unsolveAsk;
	}

	public int getAid() {
		return aid;
	}

	public void setAid(int aid) {
		this.aid = aid;
	}

	public int getAskCredit() {
		return askCredit;
	}

	public void setAskCredit(int askCredit) {
		this.askCredit = askCredit;
	}

	public String getAskCid() {
		return askCid;
	}

	public void setAskCid(String askCid) {
		this.askCid = askCid;
	}


	/**
	 * Struts calls this through ServletRequestAware before the action method runs, so request is
	 * set by the time execute or insertAsk reads it.
	 */
	@Override
	public void setServletRequest(HttpServletRequest request) {
		this.request = request;
	}
	



	

}
