/*
 * iBATIS DAO for a category tree that stores left and right values per node. It reads a subtree, a
 * single node, a channel's root, or a node's range before deletion. It also inserts, renames and
 * deletes nodes, and shifts the left and right values of other rows. Each method runs one or two
 * statements in the Category namespace; the two-statement methods adjust left values before right
 * values.
 */
package cn.quaretra.persistence.dao;

import cn.quaretra.domain.Category;
import cn.quaretra.persistence.iface.CategoryDAO;

import java.util.List;

public class CategorySqlMapDAO extends BaseSqlMapDao implements CategoryDAO{
	
	/**
	 * get categorylist
	 */
	public List<Category> getTreeList(Category category) throws Exception {
		return quaretraTemplate.queryForList("Category.getCategoryTreeList",category);
	}

	/**
	 * 删除行时更新左右值
	 */
	public void updateCategoryNodeDelete(Category category) throws Exception {
		// Both statements receive the same category object, so it must carry the bounds the shifts
		// are based on.
		quaretraTemplate.update("Category.updateCategoryLftD",category);
		quaretraTemplate.update("Category.updateCategoryRgtD",category);
	}
	
	/**
	 * update row name
	 * @param category
	 * @throws Exception
	 */
	public void updateCategoryNodeName(Category category) throws Exception {
		quaretraTemplate.update("Category.updateCategoryName",category);
	}
	
	/**
	 * 更新某条记录的左右范围值
	 */
	public void updateCategoryNodeUpdate(int lft) throws Exception {
		// The single lft value is the parameter for both statements, so both shifts are measured
		// from the same position.
		quaretraTemplate.update("Category.updateCategoryLft",lft);
		quaretraTemplate.update("Category.updateCategoryRgt",lft);
	}
	/**
	 * insert row
	 */
	public void insertCategoryNode(Category category) throws Exception {
		quaretraTemplate.insert("Category.insertCategoryNode",category);
	}
	
	/**
	 * 删除记录,记录的子节点全部删除
	 */
	public void deleteNode(Category category) throws Exception {
		quaretraTemplate.delete("Category.deleteCategory",category);
	}
	/**
	 * get category info
	 */
	public Category getCategoryInfo(int id) throws Exception {
		return (Category)quaretraTemplate.queryForObject("Category.getCategory",id);
	}

	/**
	 * 获得树根路径 
	 */
	public Category getCategoryRoot(int channelID) {
		// The only method here without a throws clause; a statement failure surfaces as Spring's
		// unchecked DataAccessException.
		return (Category)quaretraTemplate.queryForObject("Category.getCategoryRoot",channelID);
	}
	
	/**
	 * 获得删除前树种左右值范围
	 * @param id
	 * @throws Exception
	 */
	public Category getCategoryDelInfo(int id) throws Exception {
		// Returns the node's left/right range, read by id, so callers can learn its extent before
		// it is removed.
		return (Category) quaretraTemplate.queryForObject("Category.getCategoryRLW",id);
	}
}
