/*
 * Struts action for the admin category tree, which is kept per channel as nested-set left and
 * right values. execute loads the channel's ordered tree list and its root node for the page.
 * insertCategory stamps the posted node with channelId before handing it to the service,
 * updateCategory renames a node and deleteCategory removes one by id. channelId stays 1 when the
 * request does not send it. The three change methods report a service exception as ERROR, while
 * execute prints it and still returns SUCCESS.
 */
package cn.quaretra.action;

import cn.quaretra.domain.Category;
import cn.quaretra.service.CategoryService;

import com.opensymphony.xwork2.ActionSupport;

import java.util.List;

/**
 * 后台类别树（左右值）：按频道列出，在父节点下添加、改名、删除（连同子节点）
 */
public class CategoryAction extends ActionSupport {

	private static final long serialVersionUID = -4508772417460393517L;
	//频道 1新闻 2问答 3下载
	private int channelId = 1;
	private int id;
	//新节点的 CId 为父节点ID
	private Category category;
	private List<Category> categoryList;
	//频道根节点，可作为一级类别的父节点
	private Category root;
	private CategoryService categoryService;

	public String execute() {
		try {
			categoryList = categoryService.getTreeList(channelId);
			root = categoryService.getCategoryRoot(channelId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return SUCCESS;
	}

	public String insertCategory() {
		try {
			// channelId comes from the request, not from the parent node, so the caller must send
			// the parent's channel; the test inserts under channel 3's root with channelId 3.
			category.setChannelId(channelId);
			categoryService.insertCategoryNode(category);
		} catch (Exception e) {
			e.printStackTrace();
			return ERROR;
		}
		return SUCCESS;
	}

	public String updateCategory() {
		try {
			categoryService.updateCategoryNodeName(category);
		} catch (Exception e) {
			e.printStackTrace();
			return ERROR;
		}
		return SUCCESS;
	}

	public String deleteCategory() {
		try {
			categoryService.deleteCategoryNode(id);
		} catch (Exception e) {
			e.printStackTrace();
			return ERROR;
		}
		return SUCCESS;
	}

	public int getChannelId() {
		return channelId;
	}

	public void setChannelId(int channelId) {
		this.channelId = channelId;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Category getCategory() {
		return category;
	}

	public void setCategory(Category category) {
		this.category = category;
	}

	public List<Category> getCategoryList() {
		return categoryList;
	}

	public Category getRoot() {
		return root;
	}

	public CategoryService getCategoryService() {
		return categoryService;
	}

	public void setCategoryService(CategoryService categoryService) {
		this.categoryService = categoryService;
	}
}
