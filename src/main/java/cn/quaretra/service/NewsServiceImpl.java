/*
 * Implements news operations over NewsDAO, with UtilsDAO used only to read the id generated by an
 * insert. Most methods pass straight through. Four listing methods replace each item's content
 * with the result of Utils.htmlToStr before returning. saveNews chooses between update and insert,
 * and the attachment and content updates catch failures and return false. Both DAOs must be
 * injected before use.
 */
package cn.quaretra.service;

import cn.quaretra.commons.Utils;
import cn.quaretra.domain.Category;
import cn.quaretra.domain.News;
import cn.quaretra.persistence.iface.NewsDAO;
import cn.quaretra.persistence.iface.UtilsDAO;

import java.util.List;
import java.util.Map;

public class NewsServiceImpl implements NewsService {
    private NewsDAO newsDAO;
    /**
     * Read only by saveNews, after an insert.
     */
    private UtilsDAO utilsDAO;

    public NewsDAO getNewsDAO() {
        return newsDAO;
    }

    public void setNewsDAO(NewsDAO newsDAO) {
        this.newsDAO = newsDAO;
    }

    public UtilsDAO getUtilsDAO() {
        return utilsDAO;
    }

    public void setUtilsDAO(UtilsDAO utilsDAO) {
        this.utilsDAO = utilsDAO;
    }

    public void deleteNews(int id) throws Exception {
        newsDAO.deleteNews(id);
    }

    public News getNews(int id) throws Exception {
        return newsDAO.getNewsDetail(id);
    }

    public int saveNews(News news) throws Exception {
        // A null NID marks a new record. Any non-null NID, including 0, takes the update path,
        // unlike downloads, where 0 means new.
        if (news.getNID() != null) {    // 更新
            newsDAO.updateNews(news);
            // The caller's own id is returned, so both branches give back the record's id.
            return news.getNID();
        } else {    // 插入
            newsDAO.insertNews(news);
            // The new id does not come from insertNews but from a second call, so the result
            // relies on getLastInsertId reflecting this insert.
            return utilsDAO.getLastInsertId();
        }
    }

    public List<Category> getNewsCategory() throws Exception {
        List<Category> newsCategoryList = newsDAO.getNewsCategory();
        // A one-item list is returned whole. From a longer list the first entry is dropped, which
        // changes the DAO's list in place.
        if (newsCategoryList.size() > 1)
            newsCategoryList.remove(0);// 列表不止一条时去掉第一条
        return newsCategoryList;
    }

    public List<News> getNewsList(Map<String, Integer> page) throws Exception {
        List<News> newsList = newsDAO.getNewsList(page);
        // Overwrites each item's content on the returned objects, so callers get the converted
        // text rather than the stored body. An empty list comes back as is.
        for (int i = 0; i < newsList.size(); i++) {
            newsList.get(i).setContent(Utils.htmlToStr(newsList.get(i).getContent()));
        }
        return newsList;
    }

    public List<News> getForeNewsList(Map<String, Integer> page) throws Exception {
        List<News> newsList = newsDAO.getForeNewsList(page);
        // Same per-item content conversion as getNewsList, applied to the front-end list.
        for (int i = 0; i < newsList.size(); i++) {
            newsList.get(i).setContent(Utils.htmlToStr(newsList.get(i).getContent()));
        }
        return newsList;
    }

    public int getTotalNews() throws Exception {
        return newsDAO.getTotalNews();
    }

    public int getForeTotalNews() throws Exception {
        return newsDAO.getForeTotalNews();
    }

    public List<News> getTodayNewsList() throws Exception {
        return newsDAO.getTodayNews();
    }

    public List<News> getTopNewsList() throws Exception {
        return newsDAO.getTopNews();
    }

    public List<News> getYesterdayNewsList() throws Exception {
        return newsDAO.getYesterdayNews();
    }

    public List<News> getRelatedNewsList(News news) throws Exception {
        return newsDAO.getRelatedNews(news);
    }

    public void updateNewsHits(int id) throws Exception {
        newsDAO.updateNewsHits(id);
    }

    public void updateNewsBury(int id) throws Exception {
        newsDAO.updateNewsBury(id);
    }

    /**
     * The front-end read uses getForeDetailNews, a different DAO query from the getNewsDetail used
     * by getNews.
     */
    public News getForeNews(int id) throws Exception {
        return newsDAO.getForeDetailNews(id);
    }

    public void updateNewsDigg(int id) throws Exception {
        newsDAO.updateNewsDigg(id);
    }

    public List<News> getCategoryNewsList(Map<String, Object> page) throws Exception {
        List<News> newsList = newsDAO.getCategoryNewsList(page);
        // Same per-item content conversion, for a list selected by a Map of String to Object.
        for (int i = 0; i < newsList.size(); i++) {
            newsList.get(i).setContent(Utils.htmlToStr(newsList.get(i).getContent()));
        }
        return newsList;
    }

    public int getCategoryTotalNews(String className) throws Exception {
        return newsDAO.getCategoryTotalNews(className);
    }

    public void updateNewsPass(News news) throws Exception {
        newsDAO.updateNewsPass(news);

    }

    public List<News> getUserPassedNewsList(Map<String, Integer> pass) throws Exception {
        List<News> myNewsList = newsDAO.getUserPassedNewsList(pass);
        // Same conversion, for one user's passed news.
        for (int i = 0; i < myNewsList.size(); i++) {
            myNewsList.get(i).setContent(Utils.htmlToStr(myNewsList.get(i).getContent()));
        }
        return myNewsList;
    }

    public int getTotalUserPassedNews(int uid) throws Exception {
        return newsDAO.getTotalUserPassedNews(uid);
    }

    /**
     * Declares no checked exception, unlike the interface method. Any Exception from the DAO is
     * printed and turned into false, so callers learn of failure only from the return value.
     */
    public boolean updateNewsAttachment(int id) {
        try {
            newsDAO.updateNewsAttachment(id);
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    public boolean updateNewsContent(News news) throws Exception {
        // Declares throws Exception, yet the catch below takes every Exception and its subclasses,
        // so a DAO failure returns false instead of propagating.
        try {
            newsDAO.updateNewsContent(news);
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    public List<News> getRollHotNewsList() throws Exception {
        // Returned unchanged from the DAO, without the content conversion used by the paged lists.
        return newsDAO.getRollHotNewsList();
    }
}
