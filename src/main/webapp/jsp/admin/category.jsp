<%@ include file="menu.jspf" %>
<p><a href="/admin/category?channelId=1">新闻</a> | <a href="/admin/category?channelId=2">问答</a> | <a href="/admin/category?channelId=3">下载</a></p>
<table><s:iterator value="categoryList"><tr><td style="padding-left:${space}em"><s:property value="cnName"/></td>
<td><form action="/admin/updateCategory" method="post"><input type="hidden" name="channelId" value="${channelId}"/><input type="hidden" name="category.CId" value="${CId}"/>
<input name="category.className" value="<s:property value="className"/>"/> <input name="category.cnName" value="<s:property value="cnName"/>"/> <input type="submit" value="改名"/></form></td>
<td><a href="/admin/deleteCategory?channelId=${channelId}&amp;id=${CId}">删除</a></td></tr></s:iterator></table>
<form action="/admin/insertCategory" method="post"><input type="hidden" name="channelId" value="${channelId}"/>
上级 <s:select name="category.CId" list="categoryList" listKey="CId" listValue="cnName" headerKey="%{root.CId}" headerValue="%{root.cnName}"/> 英文名 <input name="category.className"/> 中文名 <input name="category.cnName"/> <input type="submit" value="添加"/>
</form>
