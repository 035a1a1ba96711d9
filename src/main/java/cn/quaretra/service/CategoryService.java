/*
 * Declares operations on a per-channel tree of category nodes: reading the whole tree or its root,
 * reading one node, and inserting, deleting or renaming a node.
 */
package cn.quaretra.service;

import cn.quaretra.domain.Category;

import java.util.List;

public interface CategoryService {
	// 得到父频道下的所有节点信息
	public List<Category> getTreeList(int channelID) throws Exception;

	// 插入节点信息
	public void insertCategoryNode(Category category) throws Exception;

	// 得到频道的根节点
	public Category getCategoryRoot(int channelID) throws Exception;

	// 根据id得到类型的信息
	public Category getCategoryInfo(int id) throws Exception;

	// 删除节点信息
	public void deleteCategoryNode(int id) throws Exception;

	// 更新节点名称
	public void updateCategoryNodeName(Category category) throws Exception;
}
