/*
 * iBATIS DAO for downloads. It handles paged listing and total count, lookup by id, insert, edit,
 * pass-state update and delete, plus the download category list. Each method runs statements in
 * the DownLoad namespace through the inherited template.
 */
package cn.quaretra.persistence.dao;

import cn.quaretra.domain.Category;
import cn.quaretra.domain.DownLoad;
import cn.quaretra.persistence.iface.DownLoadDAO;

import java.util.List;
import java.util.Map;

public class DownLoadSqlMapDAO extends BaseSqlMapDao implements DownLoadDAO {

	public void deleteDownLoad(int id) throws Exception {
		// The delete goes through the template's update call, so the mapped
		// DownLoad.deleteDownLoad statement decides what the row change is.
		quaretraTemplate.update("DownLoad.deleteDownLoad",id);
	}

	public List<DownLoad> getDownLoadList(Map<String, Integer> page) throws Exception {
			return quaretraTemplate.queryForList("DownLoad.getDownLoadList",page);
	}

	public void insertDownLoad(DownLoad downLoad) throws Exception {
		quaretraTemplate.insert("DownLoad.insertDownLoad",downLoad);
	}

	public void updateDownLoad(DownLoad downLoad) throws Exception {
		quaretraTemplate.update("DownLoad.updateDownLoad",downLoad);
	}

	public List<Category> getDownLoadCategory() throws Exception {
		// The category root is fetched first and passed as the parameter, so the list query
		// selects relative to it. If no root row exists, null is passed on.
		Category downCategory = (Category) quaretraTemplate.queryForObject("DownLoad.getDownLoadCategoryRoot");
		return quaretraTemplate.queryForList("DownLoad.getDownLoadCategoryList",downCategory);
	}

	public int getTotalDownLoad() throws Exception {
		// The count is unboxed from Integer, so a null result would throw NullPointerException.
		return (Integer) quaretraTemplate.queryForObject("DownLoad.getTotalDownLoad");
	}

	public DownLoad getDownLoadById(int id) throws Exception {
		return (DownLoad) quaretraTemplate.queryForObject("DownLoad.getDownLoadById",id);
	}

	public void updateDownLoadPass(DownLoad download) throws Exception {
		quaretraTemplate.update("DownLoad.updateDownLoadPass",download);
	}
	
}
