/*
 * Declares the news persistence contract that NewsSqlMapDAO implements by delegating each method
 * to one News statement. It covers paged lists with matching totals, single-item lookups, inserts
 * and updates, and per-id updates for hits, comment counts, diggs and buries.
 */
package cn.quaretra.persistence.iface;

import cn.quaretra.domain.Category;
import cn.quaretra.domain.News;

import java.util.List;
import java.util.Map;

public interface NewsDAO {

	/**
	 * Paged lists take a map of integer values. The exception is getCategoryNewsList, which takes
	 * Object values and is totalled by a className string.
	 */
	public List<News> getNewsList(Map<String, Integer> page) throws Exception;

	public List<News> getForeNewsList(Map<String, Integer> page)
			throws Exception;

	public News getNewsDetail(int id) throws Exception;

	public void insertNews(News news) throws Exception;

	public void updateNews(News news) throws Exception;

	public void updateNewsContent(News news) throws Exception;

	public void updateNewsAttachment(int id) throws Exception;

	public List<Category> getNewsCategory() throws Exception;

	public int getTotalNews() throws Exception;

	public int getForeTotalNews() throws Exception;

	public List<News> getTodayNews() throws Exception;

	public List<News> getYesterdayNews() throws Exception;

	public News getForeDetailNews(int id) throws Exception;

	public List<News> getTopNews() throws Exception;

	public void deleteNews(int id) throws Exception;

	public void updateNewsPass(News news) throws Exception;

	public List<News> getRelatedNews(News news) throws Exception;

	/**
	 * Each of these takes only the id. The implementation's statement decides what changes.
	 */
	public void updateNewsHits(int id) throws Exception;

	public void updateNewsCommentZero(int id) throws Exception;

	public void updateIncCommentCount(int id) throws Exception;

	public void updateReduceCommentCount(int id) throws Exception;

	public void updateNewsDigg(int id) throws Exception;

	public void updateNewsBury(int id) throws Exception;

	public int getCategoryTotalNews(String className) throws Exception;

	public List<News> getCategoryNewsList(Map<String, Object> page)
			throws Exception;

	public List<News> getUserPassedNewsList(Map<String, Integer> pass)
			throws Exception;

	public int getTotalUserPassedNews(int uid) throws Exception;

	public List<News> getRollHotNewsList() throws Exception;

}
