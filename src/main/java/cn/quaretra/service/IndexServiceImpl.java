/*
 * Passes each of the three news list queries straight to IndexDAO and returns its result
 * unchanged. Nothing here checks the DAO for null, so setIndexDAO must run before any call.
 */
package cn.quaretra.service;

import cn.quaretra.domain.News;
import cn.quaretra.persistence.iface.IndexDAO;

import java.util.List;

public class IndexServiceImpl implements IndexService {
	private IndexDAO indexDAO;

	public IndexDAO getIndexDAO() {
		return indexDAO;
	}

	public void setIndexDAO(IndexDAO indexDAO) {
		this.indexDAO = indexDAO;
	}

	public List<News> getCategoryNews(String className) throws Exception {
		return indexDAO.getCategoryNews(className);
	}

	public List<News> getDiggBuryNews() throws Exception {
		return indexDAO.getDiggBuryNews();
	}

	public List<News> getNewNews() throws Exception {
		return indexDAO.getNewNews();
	}

}
