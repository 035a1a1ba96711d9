/*
 * Declares download persistence: a category list, insert, update, delete by id, an argumentless
 * total, a paged list taking an integer map, a lookup by id, and updateDownLoadPass, which takes
 * the whole DownLoad.
 */
package cn.quaretra.persistence.iface;

import cn.quaretra.domain.Category;
import cn.quaretra.domain.DownLoad;

import java.util.List;
import java.util.Map;

public interface DownLoadDAO {
	public List<Category> getDownLoadCategory() throws Exception;

	public void insertDownLoad(DownLoad downLoad) throws Exception;

	public void updateDownLoad(DownLoad downLoad) throws Exception;

	public void deleteDownLoad(int id) throws Exception;

	public int getTotalDownLoad() throws Exception;

	public List<DownLoad> getDownLoadList(Map<String, Integer> page)
			throws Exception;

	public DownLoad getDownLoadById(int id) throws Exception;

	public void updateDownLoadPass(DownLoad downLoad) throws Exception;
}
