/*
 * Serves a single news page and the comment and vote requests made from it. execute loads the
 * article, replaces embedded attachment tags in its body, counts a hit, and fills the side lists
 * and one page of comments, which the view reads through the getters. validateInsertComment runs
 * before insertComment on the same request. It checks the content, the target ID and, for visitors
 * who are not logged in, a captcha held in an encrypted cookie. Its error text and the comment
 * reply both go out through inputStream. updateDigg and updateBury check a log keyed by news ID
 * and client IP before they change the vote counters.
 */
package cn.quaretra.action;

import cn.quaretra.commons.CookieUtil;
import cn.quaretra.commons.ThreeDES;
import cn.quaretra.commons.Utils;
import cn.quaretra.commons.message.SendSMS;
import cn.quaretra.commons.uploadfile.FileUtils;
import cn.quaretra.domain.Attachment;
import cn.quaretra.domain.Category;
import cn.quaretra.domain.Comment;
import cn.quaretra.domain.DiggLog;
import cn.quaretra.domain.News;
import cn.quaretra.service.AttachmentService;
import cn.quaretra.service.CommentService;
import cn.quaretra.service.DiggLogService;
import cn.quaretra.service.NewsService;
import cn.quaretra.service.SecurityService;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.apache.struts2.interceptor.ServletRequestAware;

/**
 * 详细新闻
 */
public class DetailNewsAction extends BaseAction implements ServletRequestAware {
	private static final long serialVersionUID = 4047212364315156404L;
	//Logger
	static Logger logger = Logger.getLogger(DetailNewsAction.class.getName());
	//新闻ID
	private Integer id;
	/**
	 * Loaded by execute, which rewrites its content in place (attachment tags, bbcode) before the
	 * view reads it.
	 */
	private News news;
	//评论
	private Comment comment;
	//顶的记录
	private DiggLog diggLog;
	//输入流
	private InputStream inputStream;
	private List<Category> categoryList;
	//相关新闻
	private List<News> relatedNewsList;
	//最新新闻
	private List<News> topNewsList;
	//滚动新闻
	private List<News> rollNews;
	//评论
	private List<Comment> foreCommentList;
	/**
	 * After execute, this holds only the attachments whose tag was not found in the article body,
	 * because embedded ones are removed from the list; it stays null when the article is not
	 * flagged as having attachments.
	 */
	private List<Attachment> attachList;

	private NewsService newsService;
	private CommentService commentService;
	private DiggLogService diggLogService;
	private SecurityService securityService;
	private AttachmentService attachmentService;
	//注入请求HttpServletRequest
	protected HttpServletRequest request;

	//评论登陆
	private int isLogin;

	/**
	 * Returns RECORD_NOT_FIND when no id is given or no article is found for it, ERROR on any
	 * exception during loading, and SUCCESS otherwise.
	 */
	public String execute() {
		if (id != null && !id.equals("")) {
			try {
				news = newsService.getForeNews(id);
				if (news == null) {
					return RECORD_NOT_FIND;
				}
				//滚动最新热点新闻
				rollNews = newsService.getRollHotNewsList();
				//新闻附件
				if (news.getIsAttachment() == 1) {
					attachList = attachmentService.getAttachmentList(id);
					if (attachList != null) {
						// The index moves on only when the current attachment is not embedded,
						// because remove shifts the later items down; e.g. with [A, B, C] and A
						// embedded, A is removed and i stays 0, so B is tested next.
						for (int i = 0; i < attachList.size();) {
							if (news.getContent().contains(
									"[attach]" + attachList.get(i).getAttachID()
											+ "[/attach]")) {
								news.setContent(FileUtils.replaceBbcodeImgTag(attachList.get(i)
										.getAttachID(), attachList.get(i)
										.getAttachment(), news.getContent()));
								attachList.remove(i);
							} else {
								i ++;
							}
						}//end for
					}
				}
				// Bbcode is turned into HTML only for articles whose NID is above 551; articles at
				// or below that keep their content as stored.
				if (news.getNID() > 551) {
					news.setContent(Utils.bbcodeToHtml(news.getContent()));
				}
				categoryList = newsService.getNewsCategory();
				//更新点击率
				newsService.updateNewsHits(id);
				//最新热点新闻
				topNewsList = newsService.getTopNewsList();
				//相关新闻
				relatedNewsList = newsService.getRelatedNewsList(news);
				//评论分页
				totalRows = news.getCommentCount();//评论条数
				// Comment paging takes the article's stored comment count as the total and
				// TEN_PAGE as the page size, then writes the pager's current page back so the view
				// shows the page that was actually used.
				page = pageService.getPager(cPage, totalRows, TEN_PAGE);
				setCPage(String.valueOf(page.getCurrentPage()));
				setTotalPages(page.getTotalPages());
				// The startRow, pageSize and infoID keys are what the comment query receives to
				// select this article's page of comments.
				Map<String, Integer> pageInfoID = new HashMap<String, Integer>();
				pageInfoID.put("startRow", page.getStartRow());
				pageInfoID.put("pageSize", TEN_PAGE);
				pageInfoID.put("infoID", id);//新闻ID
				foreCommentList = commentService.getForeCommentList(pageInfoID);
				// A visitor counts as logged in only when the cookie helper reports exactly three
				// values and the email among them has permission; isLogin is then 1, which the
				// page can read to hide the captcha.
				CookieUtil util = new CookieUtil(request);
				//当已经你登录的时候，不显示验证码
				if (util.getCookieLength() == 3 && securityService.hasPermission(util.getEmail())) {
					isLogin = 1;
				}
				return SUCCESS;
			} catch (Exception e) {
				e.printStackTrace();
				return ERROR;
			}
		} else {
			return RECORD_NOT_FIND;
		}
	}//end public

	/**
	 * This method only ever sets isLogin to 1, so it relies on validateInsertComment having reset
	 * it to 0 first. Logged-in comments are marked passed and carry the user ID, while others
	 * carry only the fields set here. A non-numeric infoID makes parseInt throw, and the method
	 * returns ERROR.
	 */
	public String insertComment() {
		try {
			request.setCharacterEncoding("UTF-8");
			String content = request.getParameter("content");
			String infoID = request.getParameter("infoID");
			Comment comment = new Comment();

			comment.setInfoID(Integer.parseInt(infoID));
			comment.setIpAddress(request.getRemoteAddr());
			comment.setWriteTime(Utils.getFormatDateTime());
			// HTML is reduced to text first and bbcode is handled second, both starting from the
			// raw parameter value.
			comment.setContent(Utils.htmlToText(content));
			comment.setContent(Utils.bbcodeToStr(comment.getContent()));
			CookieUtil util = new CookieUtil(request);
			//已登录用户的评论直接通过审核
			if (util.getCookieLength() == 3 && securityService.hasPermission(util.getEmail())) {
				isLogin = 1;
				comment.setPassed(1);
				comment.setUserID(util.getUserID());
			}
			commentService.insertComment(isLogin, comment);
			// The reply built from the client IP and the cleaned content is sent to the client as
			// UTF-8 bytes through inputStream.
			inputStream = new ByteArrayInputStream(Utils.getCommentResponse(
					request.getRemoteAddr(), comment.getContent()).getBytes("utf8"));
			// The notice starts only after the insert and the reply text have both succeeded, and
			// its text comes from the sms.news.comment resource key.
			new SendSMS(getText("sms.news.comment")).start();
		} catch (Exception e) {
			e.printStackTrace();
			logger.error("写评论失败");
			return ERROR;
		}
		return SUCCESS;
	}

	/**
	 * Content is rejected when it is blank or shorter than five characters, e.g. "abc" with length
	 * 3; infoID is rejected only when blank. Each message is both appended to errorMsg and added
	 * as a field error, and errorMsg is finally written to inputStream so the response carries all
	 * messages joined.
	 */
	public void validateInsertComment() throws Exception{
		StringBuffer errorMsg = new StringBuffer();
		boolean isCode = false;
		Cookie[] cookie = request.getCookies();
		String content = request.getParameter("content");
		String code = request.getParameter("code");
		String infoID = request.getParameter("infoID");
		if(!StringUtils.isNotBlank(content)){
			errorMsg.append(getText("comment.content"));
			addFieldError("comment.content", getText("comment.content"));
		} else if (content.length() < 5 ) {
			errorMsg.append(getText("comment.content"));
			addFieldError("comment.content", getText("comment.content"));
		}

		if (StringUtils.isBlank(infoID)) {
			errorMsg.append(getText("comment.infoID"));
			addFieldError("comment.infoID", getText("comment.infoID"));
		}
		//检测是否登陆，只看cookie，不取请求参数
		isLogin = 0;
		// Resetting to 0 discards any value that was already on the field, so only the cookie
		// check below can set it to 1.
		CookieUtil cu = new CookieUtil(request);
		if (cu.getCookieLength() == 3 && securityService.hasPermission(cu.getEmail())) {
			isLogin = 1;
		}

		//判断验证码是否正确
		if (isLogin == 0) {
			// A visitor who is not logged in passes only if a cookie named code (in any letter
			// case) decrypts with ThreeDES to exactly the upper-cased code parameter; a null
			// cookie array, a missing cookie or a null parameter leaves isCode false.
			if (cookie != null) {
				for (int i = 0; i < cookie.length; i++) {
					if (cookie[i].getName().equalsIgnoreCase("code")) {
						ThreeDES des = new ThreeDES();
						String inputCode = cookie[i].getValue();
						byte[] stringToByte = des.stringToByte(inputCode);
						byte[] decryptorByte = des.createDecryptor(stringToByte);
						if (code != null && new String(decryptorByte).equals(code.toUpperCase())) {
							isCode = true;
						}
					}
				}
			}
		} else {
			isCode = true;
		}
		// The leading space keeps the captcha message apart from any content or infoID message
		// already in errorMsg.
		if (!isCode) {
			errorMsg.append(" ");
			errorMsg.append(getText("comment.code.error"));
			addFieldError("code", getText("comment.code.error"));
		}

		try {
			inputStream = new ByteArrayInputStream(
					errorMsg.toString().getBytes("utf8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}//end method

	@Override
	public void validate() {
		// Only the base class checks run here; the comment checks live in validateInsertComment.
		super.validate();
	}

	//更新顶
	public String updateDigg() {
		try {
			// An id of null or 0 is treated as no record, before any log entry is built.
			if (id == null || id == 0) {
				return RECORD_NOT_FIND;
			}
			diggLog = new DiggLog();
			diggLog.setInfoID(id);
			diggLog.setIp(request.getRemoteAddr());
			diggLog.setCreateTime(Utils.getFormatDateTime());
			// When hasDigged reports an earlier vote for this news ID and IP, "hasDigged" is
			// returned and neither the log nor the counter changes.
			if (diggLogService.hasDigged(diggLog)) {
				return "hasDigged";
			}
			diggLogService.insertDiggLog(diggLog);
			newsService.updateNewsDigg(id);
			return SUCCESS;
		} catch (Exception e) {
			e.printStackTrace();
			return ERROR;
		}

	}

	//更新踩
	public String updateBury() {
		try {
			if (id == null || id == 0) {
				return RECORD_NOT_FIND;
			}
			// This builds the same log record as updateDigg, so the log does not record whether a
			// vote was a digg or a bury, and the same hasDigged check applies to both.
			diggLog = new DiggLog();
			diggLog.setInfoID(id);
			diggLog.setIp(request.getRemoteAddr());
			diggLog.setCreateTime(Utils.getFormatDateTime());
			if (diggLogService.hasDigged(diggLog)) {
				return "hasDigged";
			}
			diggLogService.insertDiggLog(diggLog);
			newsService.updateNewsBury(id);
			return SUCCESS;
		} catch (Exception e) {
			e.printStackTrace();
			return ERROR;
		}
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public News getNews() {
		return news;
	}

	public void setNews(News news) {
		this.news = news;
	}

	public Comment getComment() {
		return comment;
	}

	public DiggLog getDiggLog() {
		return diggLog;
	}

	public void setDiggLog(DiggLog diggLog) {
		this.diggLog = diggLog;
	}

	public void setComment(Comment comment) {
		this.comment = comment;
	}

	public InputStream getInputStream() {
		return inputStream;
	}

	public List<Category> getCategoryList() {
		return categoryList;
	}

	public void setCategoryList(List<Category> categoryList) {
		this.categoryList = categoryList;
	}

	public List<News> getRelatedNewsList() {
		return relatedNewsList;
	}

	public void setRelatedNewsList(List<News> relatedNewsList) {
		this.relatedNewsList = relatedNewsList;
	}

	public List<News> getTopNewsList() {
		return topNewsList;
	}

	public void setTopNewsList(List<News> topNewsList) {
		this.topNewsList = topNewsList;
	}

	public List<Comment> getForeCommentList() {
		return foreCommentList;
	}

	public void setForeCommentList(List<Comment> foreCommentList) {
		this.foreCommentList = foreCommentList;
	}

	public NewsService getNewsService() {
		return newsService;
	}

	public void setNewsService(NewsService newsService) {
		this.newsService = newsService;
	}

	public CommentService getCommentService() {
		return commentService;
	}

	public void setCommentService(CommentService commentService) {
		this.commentService = commentService;
	}

	public DiggLogService getDiggLogService() {
		return diggLogService;
	}

	public void setDiggLogService(DiggLogService diggLogService) {
		this.diggLogService = diggLogService;
	}

	@Override
	public void setServletRequest(HttpServletRequest request) {
		this.request = request;
	}

	public SecurityService getSecurityService() {
		return securityService;
	}

	public void setSecurityService(SecurityService securityService) {
		this.securityService = securityService;
	}

	public int getIsLogin() {
		return isLogin;
	}

	public void setIsLogin(int isLogin) {
		this.isLogin = isLogin;
	}

	public List<Attachment> getAttachList() {
		return attachList;
	}

	public void setAttachList(List<Attachment> attachList) {
		this.attachList = attachList;
	}

	public AttachmentService getAttachmentService() {
		return attachmentService;
	}

	public void setAttachmentService(AttachmentService attachmentService) {
		this.attachmentService = attachmentService;
	}

	public List<News> getRollNews() {
		return rollNews;
	}

	public void setRollNews(List<News> rollNews) {
		this.rollNews = rollNews;
	}
}
