/*
 * Struts action for news articles: admin listing, approval and deletion, front listings by page
 * and by category, submission with uploaded attachments, and writing a static JavaScript file of
 * headlines. Request parameters fill id, isPass, attachID, className and news through the setters,
 * the services do the storage, and results land in list fields for the view. insertNews relies on
 * validateInsertNews for its input checks, and on the request injected through setServletRequest
 * for the author cookie and IP. Most methods print exceptions and still return SUCCESS, while
 * generateJS, updateNewsPass and insertNews return ERROR.
 */
package cn.quaretra.action;

import cn.quaretra.commons.CookieUtil;
import cn.quaretra.commons.Utils;
import cn.quaretra.commons.uploadfile.FileUtils;
import cn.quaretra.domain.Attachment;
import cn.quaretra.domain.Category;
import cn.quaretra.domain.News;
import cn.quaretra.domain.User;
import cn.quaretra.service.AttachmentService;
import cn.quaretra.service.NewsService;
import cn.quaretra.service.UserService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.interceptor.ServletRequestAware;

public class NewsAction extends BaseAction
	implements ServletRequestAware {

	/**
	 * Used only by insertNews to log a failure.
	 */
	static Logger logger = Logger.getLogger(NewsAction.class.getName());
	private static final long serialVersionUID = -5295446356504562562L;
		private Integer id;
		/**
		 * Attachment that deleteAttachment removes.
		 */
		private int attachID;
		/**
		 * Approval value that updateNewsPass copies into the news record.
		 */
		private int isPass;
		private News news;
		/**
		 * Category name: it filters categoryNewsList and is stored on the article by insertNews.
		 */
		private String className;
		private List<Category> categoryList;
		private List<News> newsList;
		private List<Attachment> attachList;
		private List<News> todayNewsList;
		private List<News> yesterdayNewsList;
		private List<News> topNewsList;
		private NewsService newsService;
		private UserService userService;
		private AttachmentService attachmentService;
		
		protected HttpServletRequest request;
		
		public String execute(){
			try{
				categoryList=newsService.getNewsCategory();
			}catch(Exception e){
				e.printStackTrace();
			}
			return SUCCESS;
		}
		
		/**
		 * Writes the first 19 front-listed articles to a script file and returns SUCCESS only if
		 * the file was written.
		 */
		public String generateJS(){
			Map<String,Integer> maps=new HashMap<String,Integer>();
			maps.put("startRow",0);
			//newsList数据量
			maps.put("pageSize",19);
			try{
				// Every piece of markup goes in its own document.write call, so the file renders
				// the table wherever the script is included.
				StringBuffer sb=new StringBuffer("document.write(\"<table id=table18 cellSpacing=1 width='100%'  border=0>\");");
				sb.append("document.write(\"<tr><td>\");");
				newsList=newsService.getForeNewsList(maps);
				// Each headline takes three writes: an icon, an opening anchor whose URL joins the
				// numeric ID and the permanent link with a hyphen, and the title with the closing
				// tag.
				for(int i=0;i<newsList.size();i++){
					sb.append("document.write(\"<img src='/Article/images/article_common2.gif' />\");");
					//标题和链接转义后写入脚本字符串
					sb.append("document.write(\"<a href='http://news.portal.example/detailNews/"
									+newsList.get(i).getNID()
									+"-"+StringEscapeUtils.escapeJavaScript(Utils.htmlToText(newsList.get(i).getPermanentLink()))
									+"'\");");
					sb.append("document.write(\" target='_blank'>"
							+StringEscapeUtils.escapeJavaScript(newsList.get(i).getTitle())
							+"</a><br />\");");
				}
				sb.append("document.write(\"</td></tr></table>\");");
				// The target path is built from the webapp.root system property; FileOutputStream
				// without append replaces the file on each run.
				File file=new File(System.getProperty("webapp.root")+"/sitemap/news.js");
				// try-with-resources closes the writer even when the write throws, and the text is
				// encoded as gb2312.
				try(OutputStreamWriter outputStream=new OutputStreamWriter (new FileOutputStream(file),"gb2312")){
					outputStream.write(sb.toString());
				}
				return SUCCESS;
			}catch(Exception ex){
				ex.printStackTrace();
			}
			return ERROR;
		}
		
		/**
		 * Admin listing, using getTotalNews and getNewsList rather than the getFore pair that
		 * newsList uses.
		 */
		public String listNews(){
			try{
				totalRows=newsService.getTotalNews();
				page=pageService.getPager(cPage,totalRows,TEN_PAGE);
				setCPage(String.valueOf(page.getCurrentPage()));
				setTotalPages(page.getTotalPages());
				Map<String,Integer> maps=new HashMap<String,Integer>();
				maps.put("startRow",page.getStartRow());
				maps.put("pageSize",TEN_PAGE);
				newsList=newsService.getNewsList(maps);
			}catch(Exception e){
				e.printStackTrace();
			}
			return SUCCESS;
		}
		
		public String getNewsById(){
			// A missing id parameter leaves id null and returns RECORD_NOT_FIND before any query.
			if(id==null||id.equals("")){
				return RECORD_NOT_FIND;
			}
			try{
				news=newsService.getNews(id);
				// An unknown ID also returns RECORD_NOT_FIND; categories and attachments load only
				// for an existing article.
				if(news==null){
					return RECORD_NOT_FIND;
				}
				categoryList=newsService.getNewsCategory();
				attachList=attachmentService.getAttachmentList(id);
			}catch(Exception e){
				e.printStackTrace();
			}
			return SUCCESS;	
		}
		
		public String updateNewsPass(){
			// This local News carries only the ID and the pass flag, so updateNewsPass receives a
			// partial record.
			News news=new News();
			User user=new User();
			news.setNID(id);
			news.setIsPass(isPass);
			try{
				//积分加给新闻的作者
				user.setUserID(newsService.getNews(id).getUserID());
				
				// The 10-point increment is sent whatever isPass holds. The author lookup runs
				// first, so if it throws, neither the flag nor the credit is updated.
				user.setNewsCredit(10);
				newsService.updateNewsPass(news);
				userService.updateIncNewsCredit(user);
			}catch(Exception e){
				e.printStackTrace();
				return ERROR;
			}
			
			return SUCCESS;
		}
		
		//删除新闻的一张图片
		public String deleteAttachment(){
			// There is no try block here: a service failure propagates to Struts instead of
			// returning ERROR.
			attachmentService.deleteAttachmentAdmin(attachID);
			return SUCCESS;
		}
		
		/**
		 * Returns SUCCESS even when the deletion throws.
		 */
		public String deleteNewsById(){
			try{
				newsService.deleteNews(id);
			}catch(Exception e){
				e.printStackTrace();
			}
			
			return SUCCESS;
		}
		/**
		 * Adds no checks of its own; the checks for insertNews are in validateInsertNews.
		 */
		@Override
		public void validate() {
			super.validate();
		}
		
		/**
		 * Under the Struts validate<Method> convention this runs before insertNews, and any field
		 * error sends the request to the input result instead.
		 */
		public void validateInsertNews(){
			if(news!=null){
				if(getUpload()!=null){
					if(news.getNID()!=null){
						// For an existing article the limit covers stored plus new attachments:
						// with a limit of 5, 3 stored files and 3 uploads make 6 and fail.
						if((attachmentService.getAttachmentList(news.getNID()).size()+getUpload().length)>ATTACHMENT_SIZE){
							addFieldError("file",getText("news.file.size"));
						}
					}else{
						if(getUpload().length>ATTACHMENT_SIZE){
							addFieldError("file",getText("news.file.size"));
						}
					}
				}
				// Blankness is tested on the trimmed title but the 4–70 range on the untrimmed
				// one, so surrounding spaces count toward the length.
				if(!StringUtils.isNotBlank(news.getTitle().trim())){
					addFieldError("title",getText("ask.title.blank"));
				}else{
					if(news.getTitle().length()<4||news.getTitle().length()>70){
						addFieldError("title",getText("ask.title.length"));
					}
				}
				// Content follows the same pattern, with a range of 6–10000 characters.
				if(!StringUtils.isNotBlank(news.getContent().trim())){
					addFieldError("content",getText("ask.content.blank"));
				}else{
					if(news.getContent().length()<6||news.getContent().length()>10000){
						addFieldError("content",getText("ask.content.length"));
					}
				}
			}else{
				// A missing news object is reported as a blank title.
				addFieldError("title",getText("ask.title.blank"));
			}
		}
		
		public String insertNews(){
			if(getUpload()!=null){
				news.setIsAttachment(1);
			}
			try{
				
				CookieUtil cookie=new CookieUtil(request);
				// A null NID marks a new article. Author, creation time and IP are set only in
				// that case; an edit keeps them and refreshes only updateTime.
				if(news.getNID()==null){
					news.setUserID(cookie.getUserID());
					news.setUserName(cookie.getUserName());
					news.setCreateTime(Utils.getFormatDateTime());
					news.setUpdateTime(Utils.getFormatDateTime());
					news.setIpAddress(request.getRemoteAddr());
				}else{
					// An edit whose article already has stored attachments keeps the attachment
					// flag on, even when nothing new is uploaded.
					if(attachmentService.getAttachmentList(news.getNID()).size()>0){
						news.setIsAttachment(1);
					}
					news.setUpdateTime(Utils.getFormatDateTime());
				}
				// Only the title is reduced to plain text before saving; the content keeps its
				// markup.
				news.setTitle(Utils.htmlToText(news.getTitle()));
				news.setClassName(getClassName());
				// saveNews returns the article ID, which the attachment records and the later
				// content update both need.
				id=newsService.saveNews(news);
				if(getUpload()!=null){
					for(int i=0;i<getUpload().length;i++){
						Attachment attach=new Attachment();
						  attach.setInfoID(id);
						  attach.setFileName(getUploadFileName()[i]);
						  attach.setFileType(getUploadContentType()[i]);
						  // Size in KB, truncated: the byte count is cast first and integer
						  // division follows, so 5000 bytes gives 4.
						  attach.setFileSize((int)getUpload()[i].length()/1024);
						  // getTime()+i is a numeric sum taken before the extension is appended,
						  // so timestamp 1000 with i equal to 2 gives 1002 followed by the
						  // extension.
						  String imageFileName=new Date().getTime()+i+FileUtils.getExtension(getUploadFileName()[i]);
						   
						  // The folder name from createFolder is used both in the disk path and in
						  // the stored /attachments/ path.
						  String imageFolder=FileUtils.createFolder(ServletActionContext.getServletContext().getRealPath("/attachments/"));
						  File imageFile=new File(ServletActionContext.getServletContext().getRealPath("/attachments/")+"/"+imageFolder+"/"+imageFileName);
						  FileUtils.copyFile(getUpload()[i],imageFile);
						  attach.setAttachment("/attachments/"+imageFolder+"/"+imageFileName);
						  
						  attach.setCreateDate(Utils.getFormatDateTime());
						  attach.setUserID(cookie.getUserID());
						  int attachID=attachmentService.insertAttachment(attach);
						  
						  // Localid entry i+1 pairs with upload i, so the localid array needs one
						  // more entry than there are uploads; the content is passed through
						  // replaceImgTag with that local ID and the new attachment ID.
						  news.setContent(FileUtils.replaceImgTag(Integer.parseInt(getLocalid()[i+1]),
								  attachID,news.getContent()));
					}
				}
				// Content is saved in a separate update because the attachment IDs exist only
				// after saveNews and the inserts; a fresh News carries just the ID and the
				// content.
				News newsContent=new News();
				newsContent.setNID(id);
				newsContent.setContent(news.getContent());
				newsService.updateNewsContent(newsContent);
				
			}catch(Exception e){
				logger.error("insert news error");
					e.printStackTrace();
				return ERROR;
			}
			return SUCCESS;
		}
		
		/**
		 * Front listing: paged rows from the getFore queries, plus today's, yesterday's and top
		 * lists, and the categories.
		 */
		public String newsList(){
			try{
				categoryList=newsService.getNewsCategory();
				totalRows=newsService.getForeTotalNews();
				page=pageService.getPager(cPage, totalRows, TEN_PAGE);
				setCPage(String.valueOf(page.getCurrentPage()));
				setTotalPages(page.getTotalPages());
				Map<String,Integer> maps=new HashMap<String,Integer>();
				maps.put("startRow",page.getStartRow());
				maps.put("pageSize",TEN_PAGE);
				newsList=newsService.getForeNewsList(maps);
				todayNewsList=newsService.getTodayNewsList();
				yesterdayNewsList=newsService.getYesterdayNewsList();
				topNewsList=newsService.getTopNewsList();
			}catch(Exception e){
				e.printStackTrace();
			}
			return SUCCESS;
		}
		
		public String categoryNewsList(){
			try{
				// A blank className returns RECORD_NOT_FIND before any query runs.
				if(StringUtils.isBlank(className)){
					return RECORD_NOT_FIND;
				}
				categoryList=newsService.getNewsCategory();
				totalRows=newsService.getCategoryTotalNews(className);
				page=pageService.getPager(cPage,totalRows,TEN_PAGE);
				setCPage(String.valueOf(page.getCurrentPage()));
				setTotalPages(page.getTotalPages());
				// Object values because the String className shares the map with the integer
				// paging keys.
				Map<String,Object> maps=new HashMap<String,Object>();
				maps.put("startRow",page.getStartRow());
				maps.put("pageSize",TEN_PAGE);
				maps.put("className",className);
				newsList=newsService.getCategoryNewsList(maps);
				todayNewsList=newsService.getTodayNewsList();
				yesterdayNewsList=newsService.getYesterdayNewsList();
				topNewsList=newsService.getTopNewsList();
			}catch(Exception e){
				e.printStackTrace();
			}
			return SUCCESS;
		}

		public Integer getId() {
			return id;
		}

		public void setId(Integer id) {
			this.id = id;
		}

		public int getAttachID() {
			return attachID;
		}

		public void setAttachID(int attachID) {
			this.attachID = attachID;
		}

		public int getIsPass() {
			return isPass;
		}

		public void setIsPass(int isPass) {
			this.isPass = isPass;
		}

		public News getNews() {
			return news;
		}

		public void setNews(News news) {
			this.news = news;
		}

		public String getClassName() {
			return className;
		}

		public void setClassName(String className) {
			this.className = className;
		}

		public List<Category> getCategoryList() {
			return categoryList;
		}

		public void setCategoryList(List<Category> categoryList) {
			this.categoryList = categoryList;
		}

		public List<News> getNewsList() {
			return newsList;
		}

		public void setNewsList(List<News> newsList) {
			this.newsList = newsList;
		}

		

		public List<News> getTodayNewsList() {
			return todayNewsList;
		}


		public void setTodayNewsList(List<News> todayNewsList) {
			this.todayNewsList = todayNewsList;
		}


		public List<News> getYesterdayNewsList() {
			return yesterdayNewsList;
		}


		public void setYesterdayNewsList(List<News> yesterdayNewsList) {
			this.yesterdayNewsList = yesterdayNewsList;
		}


		public List<News> getTopNewsList() {
			return topNewsList;
		}


		public void setTopNewsList(List<News> topNewsList) {
			this.topNewsList = topNewsList;
		}


		public NewsService getNewsService() {
			return newsService;
		}

		public void setNewsService(NewsService newsService) {
			this.newsService = newsService;
		}

		public UserService getUserService() {
			return userService;
		}

		public void setUserService(UserService userService) {
			this.userService = userService;
		}

		public AttachmentService getAttachmentService() {
			return attachmentService;
		}

		public void setAttachmentService(AttachmentService attachmentService) {
			this.attachmentService = attachmentService;
		}
		public HttpServletRequest getRequest(){
			return request;
		}
		public void setRequest(HttpServletRequest request){
			this.request=request;
		}

		/**
		 * Struts injects the request here through ServletRequestAware; setRequest writes the same
		 * field.
		 */
		public void setServletRequest(HttpServletRequest request) {
			this.request=request;
			
		}

		public List<Attachment> getAttachList() {
			return attachList;
		}

		public void setAttachList(List<Attachment> attachList) {
			this.attachList = attachList;
		}

}
