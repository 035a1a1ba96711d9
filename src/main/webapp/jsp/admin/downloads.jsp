<%@ include file="menu.jspf" %>
<p><a href="/admin/download">添加下载</a></p>
<table><s:iterator value="downLoadList"><tr><td><a href="${downUrl}"><s:property value="softName"/></a></td><td><s:property value="softSize"/></td><td><s:property value="updateTime"/></td>
<td><s:if test="isPass == 1"><a href="/admin/passDownLoad?softID=${softID}&amp;isPass=0">撤回</a></s:if><s:else><a href="/admin/passDownLoad?softID=${softID}&amp;isPass=1">通过</a></s:else>
<a href="/admin/getDownLoadDetail?softID=${softID}">编辑</a> <a href="/admin/deleteDownLoad?softID=${softID}">删除</a></td></tr></s:iterator></table>
<div><q:page currentPage="CPage" totalRows="totalRows" totalPages="totalPages"/></div>
