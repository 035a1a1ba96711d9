/*
 * Handles submission, admin listing, review and deletion of software download entries through
 * DownLoadService. Each method works on fields that Struts fills from the request (softID, isPass,
 * downLoad) and leaves its results in fields for the view. Apart from insertDownLoad, failures are
 * only printed and the method still returns SUCCESS.
 */
package cn.quaretra.action;

import cn.quaretra.commons.Utils;
import cn.quaretra.domain.Category;
import cn.quaretra.domain.DownLoad;
import cn.quaretra.service.DownLoadService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts2.interceptor.ServletRequestAware;

/**
 * 软件下载
 */
public class DownLoadAction extends BaseAction implements ServletRequestAware {

	private static final long serialVersionUID = 6459051405535144299L;
	private int softID;
	private int isPass;
	private DownLoad downLoad;
	private List<Category> categoryList;
	private List<DownLoad> downLoadList;
	//Service
	private DownLoadService downLoadService;
	//注入请求HttpServletRequest
	protected HttpServletRequest request;

	/**
	 * Loads the categories for the submission form; if loading fails, categoryList stays null and
	 * the method still returns SUCCESS.
	 */
	public String execute() {
		try {
			categoryList = downLoadService.getDownLoadCategory();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return SUCCESS;
	}

	public String insertDownLoad() {
		try {
			// downLoad must already have been filled from the request; if it is null, the
			// resulting exception makes the method return ERROR.
			downLoad.setCreateTime(Utils.getFormatDateTime());
			downLoad.setUpdateTime(Utils.getFormatDateTime());
			downLoad.setIpAddress(request.getRemoteAddr());
			downLoadService.saveDownLoad(downLoad);
		} catch (Exception e) {
			e.printStackTrace();
			return ERROR;
		}
		return SUCCESS;
	}

	//分页列表
	public String listDownLoad() {
		try {
			totalRows = downLoadService.getTotalDownLoad();
			// This follows the same steps as comment paging: total count, pager, the current page
			// written back, then startRow and pageSize passed to the list query as a map.
			page = pageService.getPager(cPage, totalRows, TEN_PAGE);
			setCPage(String.valueOf(page.getCurrentPage()));
			setTotalPages(page.getTotalPages());
			Map<String, Integer> maps = new HashMap<String, Integer>();
			maps.put("startRow", page.getStartRow());
			maps.put("pageSize", TEN_PAGE);
			downLoadList = downLoadService.getDownLoadList(maps);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return SUCCESS;
	}

	//删除
	public String deleteDownLoad() {
		try {
			// softID stays 0 when no parameter is sent, and that 0 is still passed to the service.
			downLoadService.deleteDownLoad(softID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return SUCCESS;
	}

	//获取详细信息
	public String getDownLoadDetail() {
		try {
			downLoad = downLoadService.getDownLoadDetail(softID);
			categoryList = downLoadService.getDownLoadCategory();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return SUCCESS;
	}

	public String passDownLoad() {
		try {
			// Only softID and isPass are set, so the update receives a record with every other
			// field unset.
			DownLoad dl = new DownLoad();
			dl.setSoftID(softID);
			dl.setIsPass(isPass);
			downLoadService.updateDownLoadPass(dl);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return SUCCESS;
	}

	public int getSoftID() {
		return softID;
	}

	public void setSoftID(int softID) {
		this.softID = softID;
	}

	public int getIsPass() {
		return isPass;
	}

	public void setIsPass(int isPass) {
		this.isPass = isPass;
	}

	public DownLoad getDownLoad() {
		return downLoad;
	}

	public void setDownLoad(DownLoad downLoad) {
		this.downLoad = downLoad;
	}

	public List<Category> getCategoryList() {
		return categoryList;
	}

	public void setCategoryList(List<Category> categoryList) {
		this.categoryList = categoryList;
	}

	public List<DownLoad> getDownLoadList() {
		return downLoadList;
	}

	public void setDownLoadList(List<DownLoad> downLoadList) {
		this.downLoadList = downLoadList;
	}

	public DownLoadService getDownLoadService() {
		return downLoadService;
	}

	public void setDownLoadService(DownLoadService downLoadService) {
		this.downLoadService = downLoadService;
	}

	@Override
	public void setServletRequest(HttpServletRequest request) {
		this.request = request;
	}
}
