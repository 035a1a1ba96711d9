/*
 * Serves download entries by delegating to DownLoadDAO, which must be set first. It makes two
 * decisions of its own: saveDownLoad picks insert or update, and getDownLoadCategory trims the
 * category list.
 */
package cn.quaretra.service;

import cn.quaretra.domain.Category;
import cn.quaretra.domain.DownLoad;
import cn.quaretra.persistence.iface.DownLoadDAO;

import java.util.List;
import java.util.Map;

public class DownLoadServiceImpl implements DownLoadService {
	private DownLoadDAO downLoadDAO;

	public DownLoadDAO getDownLoadDAO() {
		return downLoadDAO;
	}

	public void setDownLoadDAO(DownLoadDAO downLoadDAO) {
		this.downLoadDAO = downLoadDAO;
	}

	public void deleteDownLoad(int id) throws Exception {
		downLoadDAO.deleteDownLoad(id);
	}

	public List<DownLoad> getDownLoadList(Map<String, Integer> page)
			throws Exception {
		return downLoadDAO.getDownLoadList(page);
	}

	public void saveDownLoad(DownLoad downLoad) throws Exception {
		// A softID of 0 marks a new entry to insert. Any other value, for example 12, updates the
		// existing entry with that id.
		if (downLoad.getSoftID() != 0)
			downLoadDAO.updateDownLoad(downLoad);
		else
			downLoadDAO.insertDownLoad(downLoad);
	}

	public List<Category> getDownLoadCategory() throws Exception {
		List<Category> downCategory = downLoadDAO.getDownLoadCategory();
		// A list with one category keeps it. From three categories, the first is dropped and two
		// are returned. The DAO's list is changed in place.
		if (downCategory.size() > 1)
			downCategory.remove(0);// 列表不止一条时去掉第一条
		return downCategory;
	}

	public int getTotalDownLoad() throws Exception {
		return downLoadDAO.getTotalDownLoad();
	}

	public DownLoad getDownLoadDetail(int id) throws Exception {
		return downLoadDAO.getDownLoadById(id);
	}

	public void updateDownLoadPass(DownLoad downLoad) throws Exception {
		downLoadDAO.updateDownLoadPass(downLoad);
	}
}
