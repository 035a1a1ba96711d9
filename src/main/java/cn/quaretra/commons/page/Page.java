/*
 * Computes paging numbers: the constructor rounds the page count up, refresh or first sets the
 * current page, and getStartRow turns that page into a zero-based row offset.
 */
package cn.quaretra.commons.page;

/**
 * 分页信息
 */
public class Page {

	//总记录数
	private int totalRows;
	//每页条数
	private int pageSize;
	//总页数
	private int totalPages;
	//当前页
	private int currentPage;

	public Page(int totalRows, int pageSize) {
		this.totalRows = totalRows;
		this.pageSize = pageSize;
		// Ceiling division, with a non-zero pageSize: 25 rows at 10 per page gives (25+9)/10 = 3.
		this.totalPages = (totalRows + pageSize - 1) / pageSize;
	}

	//第一页
	public void first() {
		currentPage = 1;
	}

	//跳到指定页，超出范围时取第一页或最后一页
	public void refresh(int page) {
		// With 3 pages, 5 becomes 3 and -1 becomes 1; with 0 pages, max applies last, so the
		// result is 1.
		currentPage = Math.max(1, Math.min(page, totalPages));
	}

	//当前页第一条记录的位置
	public int getStartRow() {
		// currentPage is 0 until first or refresh runs, so one of them must be called before this.
		return (currentPage - 1) * pageSize;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public int getTotalPages() {
		return totalPages;
	}
}
