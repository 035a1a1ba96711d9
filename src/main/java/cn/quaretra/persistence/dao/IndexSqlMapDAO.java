/*
 * Read-only iBATIS DAO for the home page news blocks: news by category name, news for the
 * digg/bury block, and the newest news, each from one Index statement.
 */
package cn.quaretra.persistence.dao;

import cn.quaretra.domain.News;
import cn.quaretra.persistence.iface.IndexDAO;

import java.util.List;

public class IndexSqlMapDAO extends BaseSqlMapDao implements IndexDAO{

	/**
	 * The category name string is the sole statement parameter.
	 */
	public List<News> getCategoryNews(String className) throws Exception {
		return quaretraTemplate.queryForList("Index.getClassNameNews",className);
	}

	public List<News> getDiggBuryNews() throws Exception {
		return quaretraTemplate.queryForList("Index.getDiggBuryNews");
	}

	public List<News> getNewNews() throws Exception {
		return quaretraTemplate.queryForList("Index.getNewNews");
	}

}
