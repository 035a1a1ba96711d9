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
		List<News> newsList = indexDAO.getCategoryNews(className);
		return newsList;
	}

	public List<News> getDiggBuryNews() throws Exception {
		List<News> newsList = indexDAO.getDiggBuryNews();
		return newsList;
	}

	public List<News> getNewNews() throws Exception {
		List<News> newsList = indexDAO.getNewNews();
		return newsList;
	}

}
