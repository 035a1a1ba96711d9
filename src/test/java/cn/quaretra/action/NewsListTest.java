/*
 * Checks the news list and category pages against twelve passed rows, the first three in os and
 * the rest in java. One waiting os row is also inserted and must show in neither page.
 */
package cn.quaretra.action;

import cn.quaretra.QuaretraTestCase;

public class NewsListTest extends QuaretraTestCase {

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		for (int i = 0; i < 12; i++) {
			jdbc.update("INSERT INTO news (className, title, isPass, createTime) VALUES (?, ?, 1, NOW())", i < 3 ? "os" : "java", "新闻" + i);
		}
		jdbc.update("INSERT INTO news (className, title, isPass, createTime) VALUES ('os', '待审核', 0, NOW())");
	}

	public void testPassedNewsArePagedByTen() throws Exception {
		assertEquals("success", execute("/news"));
		NewsAction action = (NewsAction) proxy.getAction();
		assertEquals(10, action.getNewsList().size());
		// Twelve passed rows at ten per page give 2 pages, and page 2 holds the remaining 2.
		assertEquals(2, action.getTotalPages());
		assertEquals(8, action.getCategoryList().size());
		assertEquals(10, action.getTodayNewsList().size());
		newRequest();
		request.setParameter("cPage", "2");
		execute("/news");
		action = (NewsAction) proxy.getAction();
		assertEquals(2, action.getNewsList().size());
		// 新闻1 heads page 2, so the list runs newest first: 新闻11 down to 新闻2 fill page 1, then 新闻1
		// and 新闻0.
		assertEquals("新闻1", action.getNewsList().get(0).getTitle());
	}

	public void testCategoryListHoldsOnlyItsPassedNews() throws Exception {
		assertEquals("success", execute("/newsCategory/os"));
		NewsAction action = (NewsAction) proxy.getAction();
		assertEquals(3, action.getNewsList().size());
		// The os list is 新闻2, 新闻1, 新闻0 in the same newest-first order. A category path with no
		// name answers recordNotFind.
		assertEquals("新闻2", action.getNewsList().get(0).getTitle());
		newRequest();
		assertEquals("recordNotFind", execute("/newsCategory/"));
	}
}
