/*
 * Defines the JSP tag behind the pagination bar. The container sets the three attributes, getBean
 * creates a PageLogic for the current value stack and request, and populateParams copies the
 * attribute strings into that component before it renders.
 */
package cn.quaretra.tag;

import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;
import org.apache.struts2.views.jsp.ComponentTagSupport;

/**
 * 自定义分页
 * 
 */
public class PageTag extends ComponentTagSupport {
    private static final long serialVersionUID = 2152263439238127074L;
    //当前页
    private String currentPage;
    //总记录数
    private String totalRows;
    //总页数
    private String totalPages;

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public void setTotalRows(String totalRows) {
        this.totalRows = totalRows;
    }

    public void setTotalPages(String totalPages) {
        this.totalPages = totalPages;
    }

    public Component getBean(ValueStack stack,
            final HttpServletRequest request,
            HttpServletResponse response){
    	
        return new PageLogic(stack,request);
    }

    @Override
    protected void populateParams() {
        super.populateParams();
        // The cast holds because getBean always returns a PageLogic; the strings are passed as
        // given and are evaluated only inside the component.
        PageLogic pages = (PageLogic) component;
        pages.setCurrentPage(currentPage);
        pages.setTotalRows(totalRows);
        pages.setTotalPages(totalPages);
    }

}
