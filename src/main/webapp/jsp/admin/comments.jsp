<%@ include file="menu.jspf" %>
<table><s:iterator value="commentList"><tr><td><a href="/detailNews/${infoID}-">新闻 ${infoID}</a></td><td><s:property value="content" escapeHtml="false"/></td>
<td><s:property value="userName"/> <s:property value="ipAddress"/> <s:property value="writeTime"/></td>
<td><a href="/admin/updatePassComment?cid=${commentID}&amp;nid=${infoID}&amp;pass=${passed}"><s:if test="passed == 1">撤回</s:if><s:else>通过</s:else></a>
<a href="/admin/deleteSingleComment?cid=${commentID}&amp;nid=${infoID}&amp;pass=${passed}">删除</a>
<a href="/admin/deleteInfoComment?nid=${infoID}">删除该新闻的全部评论</a></td></tr></s:iterator></table>
<div><q:page currentPage="CPage" totalRows="totalRows" totalPages="totalPages"/></div>
