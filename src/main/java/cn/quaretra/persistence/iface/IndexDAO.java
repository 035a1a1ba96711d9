/*
 * Declares three News list lookups. Only getCategoryNews takes an argument, a class-name string.
 */
package cn.quaretra.persistence.iface;

import cn.quaretra.domain.News;

import java.util.List;

public interface IndexDAO {

	public List<News> getCategoryNews(String className) throws Exception;

	public List<News> getDiggBuryNews() throws Exception;

	public List<News> getNewNews() throws Exception;

}
