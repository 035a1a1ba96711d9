/*
 * Declares category-tree operations: fetching a root, listing the tree under a given root,
 * inserting and deleting nodes, and updating nodes by an lft value or by a Category.
 */
package cn.quaretra.persistence.iface;

import cn.quaretra.domain.Category;

import java.util.List;

public interface CategoryDAO {

	/**
	 * This is the only method here without throws Exception, so an implementation cannot throw a
	 * checked exception from it.
	 */
	public Category getCategoryRoot(int id);

	public List<Category> getTreeList(Category root) throws Exception;

	public void insertCategoryNode(Category node) throws Exception;

	public void deleteNode(Category category) throws Exception;

	public Category getCategoryInfo(int pid) throws Exception;

	public Category getCategoryDelInfo(int id) throws Exception;

	public void updateCategoryNodeUpdate(int lft) throws Exception;

	public void updateCategoryNodeDelete(Category category) throws Exception;

	public void updateCategoryNodeName(Category category) throws Exception;
}
