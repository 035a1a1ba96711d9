/*
 * Struts action behind a signed-in user's personal pages. Each action method except execute builds
 * a CookieUtil from the request to get the user ID, queries the news, ask and user services, and
 * leaves the results in fields that the view reads through the getters. The request must be
 * injected through setServletRequest before those methods run. The paged methods share one
 * pattern: count the user's rows, get a pager from pageService for cPage, write the pager's page
 * back, then query with its start row and TEN_PAGE. A service failure is printed and the method
 * still returns SUCCESS, so any list not yet assigned stays unset.
 */
package cn.quaretra.action;

import cn.quaretra.commons.CookieUtil;
import cn.quaretra.domain.Ask;
import cn.quaretra.domain.Category;
import cn.quaretra.domain.News;
import cn.quaretra.domain.User;
import cn.quaretra.service.AskService;
import cn.quaretra.service.NewsService;
import cn.quaretra.service.UserService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts2.interceptor.ServletRequestAware;

public class MyAction extends BaseAction 
	implements ServletRequestAware{
	private static final long serialVersionUID = -2783595928546952591L;
	private UserService userService;
	private AskService askService; 
	private NewsService newsService;
	//我的疑问
	private List<Ask> myAsk;
	//我参与的问答
	private List<Ask> myJoinAsk;
	//我解决的问答
	private List<Ask> mySolveAsk;
	//通过的资讯
	private List<News> myPassedNews;
	//获得积分榜
	private List<User> userTopList;
	/**
	 * Asks from getExpireAsk, queried with the first-page limit and no user ID.
	 */
	private List<Ask> expireAskList;
	//问答类别集合
	private List<Category> askCategory;
	//我的积分
	private int askCredit;
	//客户端请求对象
	protected HttpServletRequest request;
	
	/**
	 * Loads nothing and returns SUCCESS; the other action methods are the ones that fill the
	 * fields.
	 */
	public String execute(){
		return SUCCESS;
	}
	
	/**
	 * Pages through the current user's passed news: the user's total sizes the pager, and the
	 * pager's start row and TEN_PAGE bound the list query.
	 */
	public String myNews(){
		CookieUtil cookie=new CookieUtil(request);
		Map<String,Integer> pass=new HashMap<String,Integer>();
		try{
			totalRows=newsService.getTotalUserPassedNews(cookie.getUserID());
			page=pageService.getPager(cPage,totalRows,TEN_PAGE);
			// Writes back the page number the pager computed rather than the raw request value, so
			// the view shows the page that was actually fetched.
			setCPage(String.valueOf(page.getCurrentPage()));
			setTotalPages(page.getTotalPages());
			// The service receives uid, startRow and pageSize by key name, so these keys must
			// match what its query looks up.
			pass.put("uid",cookie.getUserID());
			pass.put("startRow",page.getStartRow());
			pass.put("pageSize",TEN_PAGE);
			myPassedNews=newsService.getUserPassedNewsList(pass);
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return SUCCESS;
	}
	
	/**
	 * Builds the summary page without a pager: the first TEN_PAGE rows (startRow 0) of the user's
	 * own, joined and solved asks, plus the categories, the top list and expiring asks.
	 */
	public String myAsk(){
		CookieUtil cookie=new CookieUtil(request);
		Map<String,Integer> myAskInfo=new HashMap<String,Integer>();
		myAskInfo.put("uid",cookie.getUserID());
		myAskInfo.put("startRow",0);
		myAskInfo.put("pageSize",TEN_PAGE);
		// Second map without uid, used for the lists that are not tied to this user; the same map
		// instance is passed to both calls.
		Map<String,Integer> limitPage=new HashMap<String,Integer>();
		limitPage.put("startRow",0);
		limitPage.put("pageSize",TEN_PAGE);
		try{
			askCategory=askService.getAskCategory();
			myJoinAsk=askService.getMyJoinAsk(myAskInfo);
			mySolveAsk=askService.getMySolveAsk(myAskInfo);
			myAsk=askService.getMyAsk(myAskInfo);
			userTopList=userService.getUserAskTopList(limitPage);
			expireAskList=askService.getExpireAsk(limitPage);
		}catch(Exception e){
			e.printStackTrace();
		}
		return SUCCESS;
	}
	
	/**
	 * Paged list of the user's own asks, while the top and expiring lists stay on their first
	 * page; for example, a pager start row of 20 fetches TEN_PAGE asks from row 20.
	 */
	public String myMoreAsk(){
		CookieUtil cookie=new CookieUtil(request);
		
		Map<String,Integer> myAskInfo=new HashMap<String,Integer>();
		Map<String,Integer> limitPage=new HashMap<String,Integer>();
		limitPage.put("startRow",0);
		limitPage.put("pageSize",TEN_PAGE);
		try{
			totalRows=askService.getMyTotalAsk(cookie.getUserID());
			page=pageService.getPager(cPage,totalRows,TEN_PAGE);
			setCPage(String.valueOf(page.getCurrentPage()));
			setTotalPages(page.getTotalPages());
			myAskInfo.put("uid",cookie.getUserID());
			myAskInfo.put("startRow",page.getStartRow());
			myAskInfo.put("pageSize",TEN_PAGE);
			askCategory=askService.getAskCategory();
			myAsk=askService.getMyAsk(myAskInfo);
			userTopList=userService.getUserAskTopList(limitPage);
			expireAskList=askService.getExpireAsk(limitPage);
		}catch(Exception e){
			e.printStackTrace();
		}
		return SUCCESS;
	}
	
	/**
	 * Same flow as myMoreAsk, but it counts and lists the asks the user joined, and the page goes
	 * into myAsk rather than myJoinAsk.
	 */
	public String myMoreJoinAsk(){
		CookieUtil cookie=new CookieUtil(request);
		
		Map<String,Integer> myAskInfo=new HashMap<String,Integer>();
		Map<String,Integer> limitPage=new HashMap<String,Integer>();
		limitPage.put("startRow",0);
		limitPage.put("pageSize",TEN_PAGE);
		try{
			totalRows=askService.getMyJoinTotalAsk(cookie.getUserID());
			page=pageService.getPager(cPage,totalRows,TEN_PAGE);
			setCPage(String.valueOf(page.getCurrentPage()));
			setTotalPages(page.getTotalPages());
			myAskInfo.put("uid",cookie.getUserID());
			myAskInfo.put("startRow",page.getStartRow());
			myAskInfo.put("pageSize",TEN_PAGE);
			askCategory=askService.getAskCategory();
			myAsk=askService.getMyJoinAsk(myAskInfo);
			userTopList=userService.getUserAskTopList(limitPage);
			expireAskList=askService.getExpireAsk(limitPage);
		}catch(Exception e){
			e.printStackTrace();
		}
		return SUCCESS;
	}
	
	/**
	 * Same flow for the asks the user solved, also stored in myAsk rather than mySolveAsk.
	 */
	public String myMoreSolveAsk(){
		CookieUtil cookie=new CookieUtil(request);
		
		Map<String,Integer> myAskInfo=new HashMap<String,Integer>();
		Map<String,Integer> limitPage=new HashMap<String,Integer>();
		limitPage.put("startRow",0);
		limitPage.put("pageSize",TEN_PAGE);
		try{
			totalRows=askService.getMySolveTotalAsk(cookie.getUserID());
			page=pageService.getPager(cPage,totalRows,TEN_PAGE);
			setCPage(String.valueOf(page.getCurrentPage()));
			setTotalPages(page.getTotalPages());
			myAskInfo.put("uid",cookie.getUserID());
			myAskInfo.put("startRow",page.getStartRow());
			myAskInfo.put("pageSize",TEN_PAGE);
			askCategory=askService.getAskCategory();
			myAsk=askService.getMySolveAsk(myAskInfo);
			userTopList=userService.getUserAskTopList(limitPage);
			expireAskList=askService.getExpireAsk(limitPage);
		}catch(Exception e){
			e.printStackTrace();
		}
		return SUCCESS;
	}

	public UserService getUserService() {
		return userService;
	}

	public void setUserService(UserService userService) {
		this.userService = userService;
	}

	public AskService getAskService() {
		return askService;
	}

	public void setAskService(AskService askService) {
		this.askService = askService;
	}

	public NewsService getNewsService() {
		return newsService;
	}

	public void setNewsService(NewsService newsService) {
		this.newsService = newsService;
	}

	public List<Ask> getMyAsk() {
		return myAsk;
	}

	public void setMyAsk(List<Ask> myAsk) {
		this.myAsk = myAsk;
	}

	public List<Ask> getMyJoinAsk() {
		return myJoinAsk;
	}

	public void setMyJoinAsk(List<Ask> myJoinAsk) {
		this.myJoinAsk = myJoinAsk;
	}

	public List<Ask> getMySolveAsk() {
		return mySolveAsk;
	}

	public void setMySolveAsk(List<Ask> mySolveAsk) {
		this.mySolveAsk = mySolveAsk;
	}

	public List<News> getMyPassedNews() {
		return myPassedNews;
	}

	public void setMyPassedNews(List<News> myPassedNews) {
		this.myPassedNews = myPassedNews;
	}

	public List<User> getUserTopList() {
		return userTopList;
	}

	public void setUserTopList(List<User> userTopList) {
		this.userTopList = userTopList;
	}

	public List<Ask> getExpireAskList() {
		return expireAskList;
	}

	public void setExpireAskList(List<Ask> expireAskList) {
		this.expireAskList = expireAskList;
	}

	public List<Category> getAskCategory() {
		return askCategory;
	}

	public void setAskCategory(List<Category> askCategory) {
		this.askCategory = askCategory;
	}

	public int getAskCredit() {
		return askCredit;
	}

	public void setAskCredit(int askCredit) {
		this.askCredit = askCredit;
	}

	/**
	 * Struts calls this through ServletRequestAware to inject the current request, which the
	 * action methods need for the cookie.
	 */
	public void setServletRequest(HttpServletRequest request) {
		this.request = request;
		
	}
	
	

}
