/*
 * Checks how getPager turns a requested page string, a row count and a page size into the current
 * page, the page total and the first row offset.
 */
package cn.quaretra.commons;

import cn.quaretra.commons.page.Page;
import cn.quaretra.commons.page.PageService;

import junit.framework.TestCase;

public class PageServiceTest extends TestCase {

	private PageService pageService = new PageService();

	private void assertPage(Page page, int currentPage, int totalPages, int startRow) {
		assertEquals(currentPage, page.getCurrentPage());
		assertEquals(totalPages, page.getTotalPages());
		assertEquals(startRow, page.getStartRow());
	}

	public void testPagesAreKeptInsideTheirBounds() {
		// 25 rows at 10 per page give 3 pages. A missing, zero or non-numeric page becomes 1, and
		// page 9 becomes 3, whose first row is (3-1)*10 = 20.
		assertPage(pageService.getPager(null, 25, 10), 1, 3, 0);
		assertPage(pageService.getPager("3", 25, 10), 3, 3, 20);
		assertPage(pageService.getPager("9", 25, 10), 3, 3, 20);
		assertPage(pageService.getPager("0", 25, 10), 1, 3, 0);
		assertPage(pageService.getPager("abc", 25, 10), 1, 3, 0);
		assertPage(pageService.getPager("2", 20, 10), 2, 2, 10);
	}

	public void testNoRowsGiveTheFirstPage() {
		// With 0 rows the total is 0 pages, yet the current page is still 1 and the offset 0.
		assertPage(pageService.getPager("2", 0, 10), 1, 0, 0);
	}
}
