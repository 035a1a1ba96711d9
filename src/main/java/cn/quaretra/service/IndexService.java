/*
 * Declares three news list queries: by category name, by digg and bury, and the newest entries.
 */
package cn.quaretra.service;

import cn.quaretra.domain.News;

import java.util.List;

public interface IndexService {

	// 得到某一类型下的新闻列表
	public List<News> getCategoryNews(String className) throws Exception;

	// 得到顶踩新闻列表
	public List<News> getDiggBuryNews() throws Exception;

	// 得到最新的新闻
	public List<News> getNewNews() throws Exception;
}
