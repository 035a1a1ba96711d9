<%@ include file="askPath.jspf" %>
<ul><s:iterator value="categoryAskList"><%@ include file="askLink.jspf" %></s:iterator></ul>
<div><q:page currentPage="CPage" totalRows="totalRows" totalPages="totalPages"/></div>
<%@ include file="askSide.jspf" %>
