/*
 * Gathers everything the home page shows: a news list for each fixed category key, the digg/bury
 * list, the newest list, picture attachments and the rolling hot list. execute fills each field in
 * turn from IndexService, AttachmentService and NewsService, and the view reads them through the
 * getters. The three services are set through their setters, and execute calls them directly.
 */
package cn.quaretra.action;

import cn.quaretra.domain.Attachment;
import cn.quaretra.domain.News;
import cn.quaretra.service.AttachmentService;
import cn.quaretra.service.IndexService;
import cn.quaretra.service.NewsService;

import com.opensymphony.xwork2.ActionSupport;

import java.util.List;

/**
 * 首页
 */
public class IndexAction extends ActionSupport {

	private static final long serialVersionUID = 8052791545020630380L;
	/**
	 * Each category list is filled from the category key of the same name (java, internet,
	 * database and so on), and it stays null until execute reaches its call.
	 */
	private List<News> categoryJavaNews;
	private List<News> categoryInternetNews;
	private List<News> categoryDatabaseNews;
	private List<News> categoryDotnetNews;
	private List<News> categoryHardwareNews;
	private List<News> categorySoftwareNews;
	private List<News> categoryAjaxNews;
	private List<News> categoryOsNews;
	private List<News> categoryMobileNews;
	/**
	 * Filled from getDiggBuryNews, while newNews comes from getNewNews.
	 */
	private List<News> diggBuryNews;
	private List<News> newNews;
	private List<News> rollNews;
	//图片新闻
	private List<Attachment> attachList;

	//Service
	private IndexService indexService;
	private AttachmentService attachmentService;
	private NewsService newsService;

	/**
	 * All loads share one try block, so an exception stops at the failing call. Fields loaded
	 * before it keep their lists, the rest stay null, and SUCCESS is still returned. The throws
	 * clause is never reached by the body shown, because every exception is caught here.
	 */
	public String execute() throws Exception {
		try {
			//获取各个类别新闻
			categoryJavaNews = indexService
					.getCategoryNews("java");
			categoryInternetNews = indexService
					.getCategoryNews("internet");
			categoryDatabaseNews = indexService
					.getCategoryNews("database");
			categoryHardwareNews = indexService
					.getCategoryNews("hardware");
			categorySoftwareNews = indexService
					.getCategoryNews("software");
			categoryAjaxNews = indexService
					.getCategoryNews("ajax");
			categoryOsNews = indexService
					.getCategoryNews("os");
			categoryMobileNews = indexService
					.getCategoryNews("mobile");
			categoryDotnetNews = indexService
					.getCategoryNews("dotnet");
			diggBuryNews = indexService
					.getDiggBuryNews();
			newNews = indexService
					.getNewNews();
			// Picture news comes from AttachmentService rather than IndexService, and the rolling
			// list comes from the same NewsService call that the detail page uses.
			attachList = attachmentService.getIndexAttachment();
			rollNews = newsService.getRollHotNewsList();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return SUCCESS;
	}//end execute

	public List<News> getCategoryJavaNews() {
		return categoryJavaNews;
	}

	public void setCategoryJavaNews(List<News> categoryJavaNews) {
		this.categoryJavaNews = categoryJavaNews;
	}

	public List<News> getCategoryInternetNews() {
		return categoryInternetNews;
	}

	public void setCategoryInternetNews(List<News> categoryInternetNews) {
		this.categoryInternetNews = categoryInternetNews;
	}

	public List<News> getCategoryDatabaseNews() {
		return categoryDatabaseNews;
	}

	public void setCategoryDatabaseNews(List<News> categoryDatabaseNews) {
		this.categoryDatabaseNews = categoryDatabaseNews;
	}

	public List<News> getCategoryDotnetNews() {
		return categoryDotnetNews;
	}

	public void setCategoryDotnetNews(List<News> categoryDotnetNews) {
		this.categoryDotnetNews = categoryDotnetNews;
	}

	public List<News> getCategoryHardwareNews() {
		return categoryHardwareNews;
	}

	public void setCategoryHardwareNews(List<News> categoryHardwareNews) {
		this.categoryHardwareNews = categoryHardwareNews;
	}

	public List<News> getCategorySoftwareNews() {
		return categorySoftwareNews;
	}

	public void setCategorySoftwareNews(List<News> categorySoftwareNews) {
		this.categorySoftwareNews = categorySoftwareNews;
	}

	public List<News> getCategoryAjaxNews() {
		return categoryAjaxNews;
	}

	public void setCategoryAjaxNews(List<News> categoryAjaxNews) {
		this.categoryAjaxNews = categoryAjaxNews;
	}

	public List<News> getCategoryOsNews() {
		return categoryOsNews;
	}

	public void setCategoryOsNews(List<News> categoryOsNews) {
		this.categoryOsNews = categoryOsNews;
	}

	public List<News> getCategoryMobileNews() {
		return categoryMobileNews;
	}

	public void setCategoryMobileNews(List<News> categoryMobileNews) {
		this.categoryMobileNews = categoryMobileNews;
	}

	public List<News> getDiggBuryNews() {
		return diggBuryNews;
	}

	public void setDiggBuryNews(List<News> diggBuryNews) {
		this.diggBuryNews = diggBuryNews;
	}

	public List<News> getNewNews() {
		return newNews;
	}

	public void setNewNews(List<News> newNews) {
		this.newNews = newNews;
	}

	public List<News> getRollNews() {
		return rollNews;
	}

	public void setRollNews(List<News> rollNews) {
		this.rollNews = rollNews;
	}

	public IndexService getIndexService() {
		return indexService;
	}

	public void setIndexService(IndexService indexService) {
		this.indexService = indexService;
	}

	public AttachmentService getAttachmentService() {
		return attachmentService;
	}

	public void setAttachmentService(AttachmentService attachmentService) {
		this.attachmentService = attachmentService;
	}

	public List<Attachment> getAttachList() {
		return attachList;
	}

	public void setAttachList(List<Attachment> attachList) {
		this.attachList = attachList;
	}

	public NewsService getNewsService() {
		return newsService;
	}

	public void setNewsService(NewsService newsService) {
		this.newsService = newsService;
	}
}
