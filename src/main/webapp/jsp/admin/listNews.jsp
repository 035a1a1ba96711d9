<%@ include file="menu.jspf" %>
<p><a href="/admin/generateJS">生成 news.js</a>（<a href="/sitemap/news.js">查看</a>）</p>
<table><s:iterator value="newsList"><tr><td>${NID}</td><td><a href="/detailNews/${NID}-${permanentLink}"><s:property value="title"/></a></td>
<td><s:property value="userName"/></td><td>评论 ${commentCount}</td>
<td><s:if test="isPass == 1"><a href="/admin/updateNewsPass?id=${NID}&amp;isPass=0">撤回</a></s:if><s:else><a href="/admin/updateNewsPass?id=${NID}&amp;isPass=1">通过</a></s:else>
<a href="/admin/getNewsById?id=${NID}">编辑</a> <a href="/admin/deleteNewsById?id=${NID}">删除</a></td></tr></s:iterator></table>
<div><q:page currentPage="CPage" totalRows="totalRows" totalPages="totalPages"/></div>
