/*
 * Seeds two passed news rows and one waiting java row, plus three attachments, then runs the home
 * page action. It compares the titles in each of the action's lists.
 */
package cn.quaretra.action;

import cn.quaretra.QuaretraTestCase;
import cn.quaretra.domain.News;

import java.util.ArrayList;
import java.util.List;

public class IndexActionTest extends QuaretraTestCase {

	/**
	 * Maps news to their titles so a whole list can be compared as one string, such as [Java新闻,
	 * 系统新闻].
	 */
	private List<String> titles(List<News> newsList) {
		List<String> titles = new ArrayList<String>();
		for (News news : newsList) {
			titles.add(news.getTitle());
		}
		return titles;
	}

	public void testHomePageShowsPassedNewsInEveryList() throws Exception {
		jdbc.update("INSERT INTO news (nID, className, title, isPass, createTime, digg, bury) VALUES "
				+ "(600, 'java', 'Java新闻', 1, NOW(), 5, 1), (601, 'os', '系统新闻', 1, NOW(), 0, 0), (602, 'java', '待审核', 0, NOW(), 9, 9)");
		jdbc.update("INSERT INTO attachment (infoID, attachment) VALUES (600, '/attachments/a.png'), (600, '/attachments/b.png'), (602, '/attachments/c.png')");
		assertEquals("success", execute("/"));
		IndexAction index = (IndexAction) proxy.getAction();
		assertEquals("[Java新闻]", titles(index.getCategoryJavaNews()).toString());
		assertEquals("[系统新闻]", titles(index.getCategoryOsNews()).toString());
		assertTrue(index.getCategoryMobileNews().isEmpty());
		// Row 600 (digg 5, bury 1) is expected ahead of 601 (0, 0). Row 602 has the highest counts
		// but is not passed, so it is absent.
		assertEquals("[Java新闻, 系统新闻]", titles(index.getDiggBuryNews()).toString());
		assertEquals("[系统新闻, Java新闻]", titles(index.getNewNews()).toString());
		assertEquals(2, index.getRollNews().size());
		// The single entry is a.png of row 600. Neither b.png of the same row nor c.png of the
		// waiting row 602 appears.
		assertEquals(1, index.getAttachList().size());
		assertEquals("/attachments/a.png", index.getAttachList().get(0).getAttachment());
		assertEquals("Java新闻", index.getAttachList().get(0).getTitle());
	}
}
