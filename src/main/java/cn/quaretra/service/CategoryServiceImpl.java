/*
 * Keeps each channel's categories as a tree stored by lft and rgt bounds, with every read and
 * write going through CategoryDAO, which must be set first. getTreeList derives a depth and a
 * child flag for each node. Insert and delete each pair a node write with a bound update.
 */
package cn.quaretra.service;

import cn.quaretra.domain.Category;
import cn.quaretra.persistence.iface.CategoryDAO;

import java.util.List;
import java.util.Stack;

public class CategoryServiceImpl implements CategoryService {
	private CategoryDAO categoryDAO;

	public void deleteCategoryNode(int id) throws Exception {
		Category ca = categoryDAO.getCategoryDelInfo(id);
		categoryDAO.deleteNode(ca);
		// Both calls receive the same record, read before the delete, so the bound update still
		// sees the removed node's lft and rgt.
		categoryDAO.updateCategoryNodeDelete(ca);
	}

	public Category getCategoryInfo(int id) throws Exception {
		return categoryDAO.getCategoryInfo(id);
	}

	public Category getCategoryRoot(int channelID) throws Exception {
		return categoryDAO.getCategoryRoot(channelID);
	}

	public List<Category> getTreeList(int channelID) throws Exception {
		Category ca = categoryDAO.getCategoryRoot(channelID);
		List<Category> lc = categoryDAO.getTreeList(ca);
		// Holds the rgt values of the open ancestors, and this relies on parents coming before
		// their descendants. Popping every value below the current rgt leaves only the enclosing
		// nodes, so stack size minus one is the depth. Example: root 1–8, A 2–5, B 3–4 and C 6–7
		// give root -1, A 0, B 1 (which marks A), and C 0 once 4 and 5 are popped.
		Stack<Integer> right = new Stack<Integer>();

		for (int i = 0; i < lc.size(); i++) {
			if (right.size() > 0) {
				while (right.get(right.size() - 1) < lc.get(i).getRgt())
					right.pop();
			}
			lc.get(i).setSpace(right.size() - 1);
			// 当前节点层级比上一节点深时，上一节点标记为有子节点
			if (lc.get(i).getSpace() > 0
					&& lc.get(i).getSpace() > lc.get(i - 1).getSpace())
				lc.get(i - 1).setIsChild(1);
			right.add(lc.get(i).getRgt());
		}

		lc.remove(0);// 移除最上层的根节点
		return lc;
	}

	public void insertCategoryNode(Category category) throws Exception {
		Category ca = categoryDAO.getCategoryInfo(category.getCId());
		ca.setChannelId(category.getChannelId());
		ca.setClassName(category.getClassName());
		ca.setCnName(category.getCnName());
		ca.setClassPicUrl(category.getClassPicUrl());
		// Called with the fetched node's lft before that lft changes. The fetched node is reused
		// as the new record, taking lft + 1 and then rgt = new lft + 1, so a node at lft 4 gives 5
		// and 6. Any field not overwritten keeps the fetched node's value.
		categoryDAO.updateCategoryNodeUpdate(ca.getLft());
		ca.setLft(ca.getLft() + 1);
		ca.setRgt(ca.getLft() + 1);
		categoryDAO.insertCategoryNode(ca);
	}

	public void updateCategoryNodeName(Category category) throws Exception {
		categoryDAO.updateCategoryNodeName(category);
	}

	public CategoryDAO getCategoryDAO() {
		return categoryDAO;
	}

	public void setCategoryDAO(CategoryDAO categoryDAO) {
		this.categoryDAO = categoryDAO;
	}
}
