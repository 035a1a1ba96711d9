/*
 * Renders a pagination bar. When the tag starts, the currentPage and totalPages strings are
 * evaluated as expressions against the Struts value stack. A missing current page defaults to 1
 * and a missing total to 0, and nothing is written unless there are at least two pages. The bar
 * links back to the forwarded request URI with a cPage parameter. It shows previous and next
 * links, a window of up to five page numbers around the current page, and the first and last pages
 * with gaps when they fall outside that window. Only IOException from writing is caught; parse or
 * cast failures propagate.
 */
package cn.quaretra.tag;

import com.opensymphony.xwork2.util.ValueStack;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts2.components.Component;
import org.apache.struts2.dispatcher.StrutsRequestWrapper;

/**
 * 自定义页的组件处理类
 * 
 */
public class PageLogic extends Component {

    /**
     * Labels for the previous and next links; at either end they are rendered as disabled spans
     * instead.
     */
    public final String PREVIOUS_PAGE = "上一页";
    public final String NEXT_PAGE = "下一页";
    protected HttpServletRequest request;
    //当前页
    private String currentPage;
    //总记录数
    private String totalRows;
    //总页数
    private String totalPages;

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public String getTotalRows() {
        return totalRows;
    }

    public void setTotalRows(String totalRows) {
        this.totalRows = totalRows;
    }

    public String getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(String totalPages) {
        this.totalPages = totalPages;
    }

    public PageLogic(ValueStack stack,HttpServletRequest request) {
        super(stack);
        this.request = request;
    }

    @Override
    public boolean start(Writer writer) {
        boolean result = super.start(writer);
        try {
            StringBuilder html = new StringBuilder();
            Map context = getStack().getContext();
            StrutsRequestWrapper req = (StrutsRequestWrapper) context.get(
                    "com.opensymphony.xwork2.dispatcher.HttpServletRequest");
            // The forward attribute holds the URI the client requested before the forward. It is
            // escaped below because it goes into single-quoted href attributes.
            String url = (String) req.getAttribute("javax.servlet.forward.request_uri");
            //转义地址中的HTML特殊字符，防止注入到链接属性中
            if(url != null)
                url = url.replace("&", "&amp;").replace("'", "&#39;").replace("\"", "&quot;")
                        .replace("<", "&lt;").replace(">", "&gt;");
            //当前页
            Object obj = getStack().findValue(currentPage);
            Integer cpageInt = null;
            if(obj != null)
            	cpageInt = Integer.parseInt(obj.toString());
            else
            	cpageInt = 1;
            //总页数
            obj = getStack().findValue(totalPages); 
            Integer totalPage = null;
            if(obj != null)
            	totalPage = Integer.parseInt(obj.toString());
            else
            	totalPage = 0;
            //控制分页栏
            if(totalPage > 1){
                if(cpageInt > 1){
                    html.append("<a href='" + url + "?cPage=" + (cpageInt - 1));
                    html.append("'>" + PREVIOUS_PAGE + "</a>");
                }
                if(cpageInt <= 1)
                    html.append("<span class='disablepage'>"+ PREVIOUS_PAGE +
                    "</span>");
                //按分页长度5计算显示的页码范围
                int startPage = 1;
                int endPage = totalPage;
                int pageLen = 5;
                int pageoffset = (pageLen - 1) / 2;
                //总页数必须大于等于5
                if(totalPage >= pageLen){
                    // With an offset of 2, the window is five pages centred on the current page.
                    // For 10 pages, page 2 shows 1 to 5, page 5 shows 3 to 7, and page 9 or 10
                    // shows 6 to 10. With fewer than five pages, all of them are shown.
                    if(cpageInt <= pageoffset){
                        startPage = 1;
                        endPage = pageLen;
                    }else if(cpageInt + pageoffset >= totalPage + 1) {
                        // Near the end only the start moves; endPage keeps its initial value of
                        // totalPage.
                        startPage = totalPage - pageLen + 1;
                    }else{
                        startPage = cpageInt - pageoffset;
                        endPage = cpageInt + pageoffset;
                    }
                }
                //第一页不在页码范围内时
                if(startPage > 1){
                    // When the window starts later, page 1 is linked separately before a gap, e.g.
                    // 1 … 3 4 5 6 7.
                    html.append("<a href='" + url + "?cPage=1");
                    html.append("'>1</a><span class='gap'>…</span>" );
                }
                //显示分页表
                for(int i = startPage; i <= endPage; i++){
                    if (cpageInt == i) {
                        html.append("<span class='currentpage'>" + i +
                                "</span>");
                    }else {
                        html.append("<a href='" + url + "?cPage=" + i +
                                "'>" + i + "</a>");
                    }
                }
                //最后一页
                if(endPage < totalPage){
                    html.append("<span class='gap'>…</span><a href='" +
                            url + "?cPage=" + totalPage);
                    html.append("'>" + totalPage + "</a>");
                }
                //下一页键
                if(cpageInt >= totalPage)
                    html.append("<span class='disablepage'>" + NEXT_PAGE + "</span>");
                else{
                    // Links to cpageInt + 1; a current page at or past the last page gets the
                    // disabled label instead.
                    html.append("<a href='" + url + "?cPage=" +
                            (cpageInt + 1));
                    html.append("'>" + NEXT_PAGE + "</a>");
                }
            }
            writer.write(html.toString());
        }catch (IOException ex) {
            Logger.getLogger(PageLogic.class.getName()).log(Level.SEVERE, null, ex);
        }
        return result;
    }

}
