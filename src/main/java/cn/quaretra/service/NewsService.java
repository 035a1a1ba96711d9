/*
 * Declares news operations for the admin side and the front end. These cover detail reads, paged
 * lists with matching totals, saving with an int id result, pass updates and deletion. They also
 * cover today's, yesterday's, top, related and rolling lists, the hit, digg and bury counters,
 * per-category and per-user listings, and attachment and content updates.
 */
package cn.quaretra.service;

import cn.quaretra.domain.Category;
import cn.quaretra.domain.News;

import java.util.List;
import java.util.Map;

/**
 * Most paged lists take a Map of String to Integer, but getCategoryNewsList takes a Map of String
 * to Object. The per-category total is counted by a String name. updateNewsAttachment and
 * updateNewsContent report their outcome as a boolean.
 */
public interface NewsService {
	// 获取新闻详情
	public News getNews(int id) throws Exception;

	// 后台管理实现
	// 获得新闻类型列表
	public List<Category> getNewsCategory() throws Exception;

	// 得到新闻列表
	public List<News> getNewsList(Map<String, Integer> page) throws Exception;

	// 得到新闻总记录数
	public int getTotalNews() throws Exception;

	// 得到前台新闻总记录数
	public int getForeTotalNews() throws Exception;

	// 更新新闻记录状态
	public void updateNewsPass(News news) throws Exception;

	// 新增或更新新闻记录
	public int saveNews(News news) throws Exception;

	// 删除新闻记录
	public void deleteNews(int id) throws Exception;

	// 前台获取新闻详情
	public News getForeNews(int nid) throws Exception;

	// 前台获取新闻列表
	public List<News> getForeNewsList(Map<String, Integer> page)
			throws Exception;

	// 获取今日新闻
	public List<News> getTodayNewsList() throws Exception;

	// 昨日新闻排行榜
	public List<News> getYesterdayNewsList() throws Exception;

	// 热点新闻
	public List<News> getTopNewsList() throws Exception;

	// 获取与某新闻有关的新闻列表
	public List<News> getRelatedNewsList(News news) throws Exception;

	// 更新点击数
	public void updateNewsHits(int id) throws Exception;

	// 新闻顶
	public void updateNewsDigg(int id) throws Exception;

	// 新闻踩
	public void updateNewsBury(int id) throws Exception;

	// 得到某一新闻类型的新闻总数
	public int getCategoryTotalNews(String cName) throws Exception;

	// 根据类型获取新闻列表
	public List<News> getCategoryNewsList(Map<String, Object> page)
			throws Exception;

	// 获取已经通过的新闻
	public List<News> getUserPassedNewsList(Map<String, Integer> pass)
			throws Exception;

	// 获取用户已经通过的新闻总数
	public int getTotalUserPassedNews(int uid) throws Exception;

	// 更新新闻附件
	public boolean updateNewsAttachment(int nid) throws Exception;

	// 更新新闻内容
	public boolean updateNewsContent(News news) throws Exception;

	// 得到新闻滚动列表和热门新闻列表
	public List<News> getRollHotNewsList() throws Exception;
}
