<h3>我发布的新闻</h3><ul><s:iterator value="myPassedNews"><%@ include file="newsLink.jspf" %></s:iterator></ul>
<div><q:page currentPage="CPage" totalRows="totalRows" totalPages="totalPages"/></div>
