/*
 * Implements NewsDAO by sending each call to one named statement in the News namespace through the
 * quaretraTemplate inherited from BaseSqlMapDao. Arguments pass straight through as the statement
 * parameter, and results come back as lists or as cast single values. The class keeps no state of
 * its own, so calls may come in any order; only getNewsCategory chains two queries.
 */
package cn.quaretra.persistence.dao;

import cn.quaretra.domain.Category;
import cn.quaretra.domain.News;
import cn.quaretra.persistence.iface.NewsDAO;

import java.util.List;
import java.util.Map;

public class NewsSqlMapDAO  extends BaseSqlMapDao implements NewsDAO {

	/**
	 * If the statement yields null, the cast passes null through to the caller.
	 */
	public News getNewsDetail(int id) throws Exception {
		return (News) quaretraTemplate.queryForObject("News.getNewsById", id);
	}

	/**
	 * The page map is the statement's parameter object, so its keys must match the names
	 * News.getNewsList reads.
	 */
	public List<News> getNewsList(Map<String, Integer> page) throws Exception {
		return quaretraTemplate.queryForList("News.getNewsList",page);

	}

	public void insertNews(News news) throws Exception {
		quaretraTemplate.insert("News.insertNews",news);
	}

	public void updateNews(News news) throws Exception {
		quaretraTemplate.update("News.updateNews", news);
	}

	public List<Category> getNewsCategory() throws Exception {

		// The root must be fetched first because the list statement takes it as its parameter; if
		// the root query yields null, the list statement receives null.
		Category category = (Category) quaretraTemplate
				.queryForObject("News.getNewsCategoryRoot");
		return quaretraTemplate.queryForList(
				"News.getNewsCategoryList", category);
	}

	/**
	 * The Integer result is unboxed to int on return, so a null count raises NullPointerException
	 * instead of returning zero; every int-returning method here does the same.
	 */
	public int getTotalNews() throws Exception {
		return (Integer) quaretraTemplate.queryForObject("News.getTotalNews");
	}

	public void deleteNews(int id) throws Exception {
		quaretraTemplate.update("News.deleteNews",id);
	}

	public List<News> getForeNewsList(Map<String, Integer> page)
			throws Exception {
		return quaretraTemplate.queryForList("News.getForeNewsList",page);
	}

	public int getForeTotalNews() throws Exception {
		return (Integer) quaretraTemplate.queryForObject("News.getForeTotalNews");
	}

	public List<News> getTodayNews() throws Exception {
		return quaretraTemplate.queryForList("News.getTodayNews");
	}

	public List<News> getYesterdayNews() throws Exception {
		return quaretraTemplate.queryForList("News.getYesterdayNews");

	}

	public List<News> getTopNews() throws Exception {
		return  quaretraTemplate.queryForList("News.getTopNews"); 
	}

	public List<News> getRelatedNews(News news) throws Exception {
		return  quaretraTemplate.queryForList("News.getRelatedNews", news); 
	}

	/**
	 * This and the comment-count, digg and bury updates below pass only the id, so any increment
	 * or reset is done by the named statement, not in Java.
	 */
	public void updateNewsHits(int id) throws Exception {
		 quaretraTemplate.update("News.updateNewsHits", id); 
	}

	public void updateIncCommentCount(int id) throws Exception {
		quaretraTemplate.update("News.updateNewsIncCommentCount", id);

	}

	public void updateNewsCommentZero(int id) throws Exception {
		quaretraTemplate.update("News.updateNewsCommentCountZero", id);
	}

	public void updateReduceCommentCount(int id) throws Exception {
		quaretraTemplate.update("News.updateNewsReduceCommentCount", id);
	}

	public void updateNewsBury(int id) throws Exception {
		quaretraTemplate.update("News.updateNewsBury", id);
	}

	public void updateNewsDigg(int id) throws Exception {

		quaretraTemplate.update("News.updateNewsDigg", id);	
	}

	public News getForeDetailNews(int id) throws Exception {
		return (News) quaretraTemplate.queryForObject("News.getForeNewsById",id);
	}

	/**
	 * Unlike the other paged lists, this map has Object values, so it can carry a String entry
	 * next to numbers.
	 */
	public List<News> getCategoryNewsList(Map<String, Object> page)
			throws Exception {
		return  quaretraTemplate.queryForList("News.getCategoryNewsList", page); 
	}

	public int getCategoryTotalNews(String className) throws Exception {
		return (Integer) quaretraTemplate.queryForObject("News.getCategoryTotalNews", className);
	}

	public void updateNewsPass(News news) throws Exception {
		 quaretraTemplate.update("News.updateNewsPass", news);
	}

	public List<News> getUserPassedNewsList(Map<String, Integer> pass)
			throws Exception {
		return quaretraTemplate.queryForList("News.getUserPassedNewsList",pass);
	}

	public int getTotalUserPassedNews(int uid) throws Exception {
		return (Integer) quaretraTemplate.queryForObject("News.getTotalUserPassedNews",uid);
	}

	public void updateNewsAttachment(int id) throws Exception {
		 quaretraTemplate.update("News.updateNewsAttachment", id);
	}

	public void updateNewsContent(News news) throws Exception {
		quaretraTemplate.update("News.updateNewsContent", news);
	}

	public List<News> getRollHotNewsList() throws Exception {
		return quaretraTemplate.queryForList("News.getRollHotNews");
	}

}
