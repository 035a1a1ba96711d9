<ul><s:iterator value="myAsk"><%@ include file="askLink.jspf" %></s:iterator></ul>
<div><q:page currentPage="CPage" totalRows="totalRows" totalPages="totalPages"/></div>
<%@ include file="askSide.jspf" %>
