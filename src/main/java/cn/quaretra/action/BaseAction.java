/*
 * Shared base for actions that page their lists. It holds the paging state: total rows and pages,
 * the raw requested page cPage, and the Page built by the injected PageService. Subclasses call
 * pageService.getPager with the total and a page size, then write the pager's current page and
 * total pages back through the setters for the view. It also carries page-size constants, a
 * not-found result name, and parallel arrays for multi-file uploads.
 */
package cn.quaretra.action;

import cn.quaretra.commons.page.Page;
import cn.quaretra.commons.page.PageService;
import cn.quaretra.intercept.Permission;

import com.opensymphony.xwork2.ActionSupport;

import java.io.File;

public class BaseAction extends ActionSupport implements Permission {

	private static final long serialVersionUID = -512188122871845970L;
	
	/**
	 * Result name that subclasses return when an id is 0 or no record matches; it needs a matching
	 * result mapping.
	 */
	protected static final String RECORD_NOT_FIND = "recordNotFind";
	
	/**
	 * Rows per page, passed both to getPager and as the pageSize query parameter.
	 */
	protected static final int TWENTY_PAGE = 20;
	
	protected static final int TEN_PAGE = 10;
	
	protected static final int ATTACHMENT_SIZE = 5;
	
	protected int totalRows;
	
	protected int totalPages;
	
	/**
	 * Page number as sent in the request; subclasses replace it with the pager's current page.
	 */
	protected String cPage;
	
	public Page page;
	
	public PageService pageService;
	
	/**
	 * For a form field named upload, the Struts upload convention fills these three arrays, with
	 * the same index describing the same file.
	 */
	private File[] uploads;
	  
	private String[] uploadFileNames;
	  
	private String[] uploadContentTypes;
	
	private String[] localids;
	

	public int getTotalRows() {
		return totalRows;
	}

	public void setTotalRows(int totalRows) {
		this.totalRows = totalRows;
	}

	public int getTotalPages() {
		return totalPages;
	}

	public void setTotalPages(int totalPages) {
		this.totalPages = totalPages;
	}

	public String getCPage() {
		return cPage;
	}

	/**
	 * Under JavaBeans naming this setter defines a property CPage, so a request parameter spelled
	 * cPage binds through setcPage instead. Subclasses call this one directly.
	 */
	public void setCPage(String page) {
		this.cPage = page;
	}

	//分页栏（PageLogic）链接的参数名为 cPage
	public void setcPage(String page) {
		this.cPage = page;
	}

	public Page getPage() {
		return page;
	}

	public void setPage(Page page) {
		this.page = page;
	}

	public PageService getPageService() {
		return pageService;
	}

	public void setPageService(PageService pageService) {
		this.pageService = pageService;
	}

	/**
	 * Every subclass that does not override this reports false.
	 */
	@Override
	public boolean hasPermission() {
		return false;
	}

	public File[] getUpload() {
		return uploads;
	}

	public void setUpload(File[] upload) {
		this.uploads = upload;
	}

	public String[] getUploadFileName() {
		return uploadFileNames;
	}

	public void setUploadFileName(String[] uploadFileName) {
		this.uploadFileNames = uploadFileName;
	}

	public String[] getUploadContentType() {
		return uploadContentTypes;
	}

	public void setUploadContentType(String[] uploadContentType) {
		this.uploadContentTypes = uploadContentType;
	}

	public String[] getLocalid() {
		return localids;
	}

	public void setLocalid(String[] localid) {
		this.localids = localid;
	}
	
	
	

	
	
}
