/*
 * Builds an XML sitemap in the sitemaps.org urlset format and writes it to sitemap/sitemap.xml
 * under the directory named by the webapp.root system property. generateSitemap first adds three
 * fixed entries at priority 1.00, then one entry per category and one per news item returned by
 * the injected NewsService, all at priority 0.80. A failure in the service calls or in the file
 * write returns ERROR; otherwise the written file name is recorded in fileList for the result
 * view.
 */
package cn.quaretra.action;

import cn.quaretra.domain.Category;
import cn.quaretra.domain.News;
import cn.quaretra.service.NewsService;

import com.opensymphony.xwork2.ActionSupport;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.Namespace;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

public class SitemapAction extends ActionSupport {

	private static final long serialVersionUID = 1L;

	public static final String nameSpace = "http://www.sitemaps.org/schemas/sitemap/0.9";
	
	public static final String nameSpace_xsi = "http://www.w3.org/2001/XMLSchema-instance";
	
	/**
	 * The namespace URI and its XSD location are separated by a space, the pair form that
	 * xsi:schemaLocation expects.
	 */
	public static final String nameSpace_schemaLocation = "http://www.sitemaps.org/schemas/sitemap/0.9 http://www.sitemaps.org/schemas/sitemap/0.9/sitemap.xsd";

	private NewsService newsService;

	/**
	 * Null until generateSitemap runs; it is reset on each call and gets "sitemap.xml" only after
	 * the file has been fully written.
	 */
	private List<String> fileList;

	/**
	 * Does no work; the sitemap is produced only through generateSitemap.
	 */
	public String execute() {
		return SUCCESS;
	}

	public String generateSitemap() {
		fileList = new ArrayList<String>();
		Element root = new Element("urlset");
		Namespace ns = Namespace.getNamespace(nameSpace);
		Namespace ns_xsi = Namespace.getNamespace("xsi", nameSpace_xsi);

		root.setNamespace(ns);
		root.addNamespaceDeclaration(ns_xsi);
		// The xsi prefix used here is bound by the declaration added on the line above.
		root.setAttribute("schemaLocation", nameSpace_schemaLocation, ns_xsi);

		Format format = Format.getPrettyFormat();
		format.setEncoding("UTF-8");
		format.setIndent("    ");

		Document doc = new Document();
		doc.setRootElement(root);

		Element url = new Element("url");
		Element index_url=new Element("url");
		Element news_category_url=new Element("url");

		// Every element gets the urlset namespace explicitly, because JDOM would otherwise
		// serialise a namespace-less child of a default-namespace parent with xmlns="".
		url.setNamespace(ns);
		index_url.setNamespace(ns);
		news_category_url.setNamespace(ns);
		
		root.addContent(url);
		root.addContent(index_url);
		root.addContent(news_category_url);


		Element url_loc = new Element("loc");
		url_loc.setText("http://news.site.example");
		url_loc.setNamespace(ns);

		Element url_priority = new Element("priority");
		url_priority.setText("1.00");
		url_priority.setNamespace(ns);

		Element url_changefreq = new Element("changefreq");
		url_changefreq.setText("daily");
		url_changefreq.setNamespace(ns);
		
		
		Element index_url_loc = new Element("loc");
		index_url_loc.setText("http://news.site.example/index");
		index_url_loc.setNamespace(ns);

		Element index_url_priority = new Element("priority");
		index_url_priority.setText("1.00");
		index_url_priority.setNamespace(ns);

		Element index_url_changefreq = new Element("changefreq");
		index_url_changefreq.setText("daily");
		index_url_changefreq.setNamespace(ns);


		Element news_category_url_loc = new Element("loc");
		news_category_url_loc.setText("http://news.site.example/news");
		news_category_url_loc.setNamespace(ns);

		Element news_category_url_priority = new Element("priority");
		news_category_url_priority.setText("1.00");
		news_category_url_priority.setNamespace(ns);

		Element news_category_url_changefreq = new Element("changefreq");
		news_category_url_changefreq.setText("daily");
		news_category_url_changefreq.setNamespace(ns);

		
		// Children go in loc, priority, changefreq order; the same order is used for every
		// generated entry below.
		url.addContent(url_loc);
		url.addContent(url_priority);
		url.addContent(url_changefreq);

		index_url.addContent(index_url_loc);
		index_url.addContent(index_url_priority);
		index_url.addContent(index_url_changefreq);
		
		news_category_url.addContent(news_category_url_loc);
		news_category_url.addContent(news_category_url_priority);
		news_category_url.addContent(news_category_url_changefreq);

		try {
			// A category whose class name is "sports" yields a loc ending in /newsCategory/sports.
			List<Category> news_Category = newsService.getNewsCategory();
			
			for (int i = 0; i < news_Category.size(); i++) {

				Element news_category = new Element("url");
				news_category.setNamespace(ns);
				root.addContent(news_category);
				
				Element loc = new Element("loc");
				loc.setText("http://news.site.example/newsCategory/" + news_Category.get(i).getClassName());
				loc.setNamespace(ns);

				Element priority = new Element("priority");
				priority.setText("0.80");
				priority.setNamespace(ns);

				Element changefreq = new Element("changefreq");
				changefreq.setText("daily");
				changefreq.setNamespace(ns);

				news_category.addContent(loc);
				news_category.addContent(priority);
				news_category.addContent(changefreq);
			}

			// These values ask the service for rows from 0 with a page size of 1000; the loop
			// lists exactly what comes back.
			Map<String, Integer> maps = new HashMap<String, Integer>();
			maps.put("startRow", 0);
			maps.put("pageSize", 1000);
			
			List<News> all_news = newsService.getForeNewsList(maps);

			for (int i = 0; i < all_news.size(); i++) {

				Element news_url = new Element("url");
				news_url.setNamespace(ns);
				root.addContent(news_url);
				
				Element loc = new Element("loc");
				// The NID and permanent link are joined by "-", so NID 42 with link "abc" gives
				// /detailNews/42-abc.
				loc.setText("http://news.site.example/detailNews/" + all_news.get(i).getNID() + "-" + all_news.get(i).getPermanentLink());
				loc.setNamespace(ns);

				Element priority = new Element("priority");
				priority.setText("0.80");
				priority.setNamespace(ns);

				Element changefreq = new Element("changefreq");
				changefreq.setText("daily");
				changefreq.setNamespace(ns);

				news_url.addContent(loc);
				news_url.addContent(priority);
				news_url.addContent(changefreq);
			}

		} catch (Exception e1) {
			// Any exception from either service call ends the method before the file is opened, so
			// an existing sitemap.xml stays untouched.
			e1.printStackTrace();
			return ERROR;
		}

		XMLOutputter out = new XMLOutputter(format);
		// If webapp.root is unset, string concatenation turns the path into
		// "null/sitemap/sitemap.xml". FileOutputStream does not create the sitemap directory, and
		// a missing directory surfaces as FileNotFoundException. Try-with-resources closes the
		// stream on every path.
		try (FileOutputStream file = new FileOutputStream(System.getProperty("webapp.root") + "/sitemap/sitemap.xml")) {
			out.output(doc, file);
			fileList.add("sitemap.xml");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return ERROR;
		} catch (IOException e) {
			e.printStackTrace();
			return ERROR;
		}

		return SUCCESS;
	}

	public NewsService getNewsService() {
		return newsService;
	}

	/**
	 * Must be set before generateSitemap runs, because the service is dereferenced there.
	 */
	public void setNewsService(NewsService newsService) {
		this.newsService = newsService;
	}

	public List<String> getFileList() {
		return fileList;
	}

	public void setFileList(List<String> fileList) {
		this.fileList = fileList;
	}

}
