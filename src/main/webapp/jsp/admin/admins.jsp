<%@ include file="menu.jspf" %>
<table><s:iterator value="adminList"><tr><td><s:property value="username"/></td><td><s:property value="lastIP"/> <s:property value="lastLoginTime"/></td>
<td><a href="/admin/deleteAdmin?id=${adminID}">删除</a></td></tr></s:iterator></table>
<form action="/admin/insertAdmin" method="post">用户名 <input name="admin.username"/> 密码 <input type="password" name="admin.password"/> <input type="submit" value="添加管理员"/></form>
