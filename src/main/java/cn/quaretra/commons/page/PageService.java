package cn.quaretra.commons.page;

public class PageService {
	
	/**
	 * 生成分页信息
	 * @param currPage 当前页
	 * @param totalRows 总记录数
	 * @param pageSize 每页条数
	 */
	public Page getPager(String currPage, int totalRows, int pageSize) {
		Page pager = new Page(totalRows, pageSize);
		int cPage;
		// Null or empty input gives the first page. Input that fails to parse, such as "abc" or "
		// 2", gives page 1. Zero or negative numbers are passed on unchanged.
		if (currPage == null || currPage.equals("")) {
			pager.first();
		} else {
			try {
				cPage = Integer.parseInt(currPage);
			} catch (Exception e) {
				cPage = 1;
			}
			pager.refresh(cPage);
		}
		return pager;
	}
}
