/*
 * Generates the sitemap as an admin after seeding one passed and one waiting news row. It then
 * reads the written file from the webapp folder.
 */
package cn.quaretra.action;

import cn.quaretra.QuaretraTestCase;

import java.io.File;
import java.nio.file.Files;

public class SitemapActionTest extends QuaretraTestCase {

	public void testSitemapHoldsEachCategoryAndPassedNews() throws Exception {
		session.put("admin", "siteadmin");
		jdbc.update("INSERT INTO news (nID, title, permanentLink, isPass) VALUES (600, '通过', 'passed', 1), (601, '待审核', 'waiting', 0)");
		File file = new File(WEBAPP, "sitemap/sitemap.xml");
		// The old file is removed first, so the checks below read only what this run writes.
		file.delete();
		assertEquals("success", execute("/admin/generateSitemap"));
		assertEquals("[sitemap.xml]", ((SitemapAction) proxy.getAction()).getFileList().toString());
		String xml = new String(Files.readAllBytes(file.toPath()), "UTF-8");
		assertTrue(xml.contains("<loc>http://news.site.example/detailNews/600-passed</loc>"));
		assertFalse(xml.contains("601"));
		assertTrue(xml.contains("<loc>http://news.site.example/newsCategory/mobile</loc>"));
	}
}
