/*
 * Declares download entry operations. These are one save method covering insert and update, delete
 * by id, a paged list with a total count, the download categories, one entry's details, and a pass
 * state update.
 */
package cn.quaretra.service;

import cn.quaretra.domain.Category;
import cn.quaretra.domain.DownLoad;

import java.util.List;
import java.util.Map;

public interface DownLoadService {
	// 插入或更新下载信息
	public void saveDownLoad(DownLoad downLoad) throws Exception;

	// 删除下载信息
	public void deleteDownLoad(int id) throws Exception;

	// 得到下载总数
	public int getTotalDownLoad() throws Exception;

	// 得到下载列表
	public List<DownLoad> getDownLoadList(Map<String, Integer> page)
			throws Exception;

	// 得到下载类型
	public List<Category> getDownLoadCategory() throws Exception;

	// 得到某个下载信息的细节
	public DownLoad getDownLoadDetail(int id) throws Exception;

	// 更新下载信息通过状态
	public void updateDownLoadPass(DownLoad downLoad) throws Exception;
}
