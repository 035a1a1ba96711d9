<%@ include file="menu.jspf" %>
<form action="/admin/insertDownLoad" method="post">
<s:if test="downLoad != null"><s:hidden name="downLoad.softID"/></s:if>
类别 <s:select name="downLoad.CID" list="categoryList" listKey="CId" listValue="cnName"/><br/>
名称 <s:textfield name="downLoad.softName"/><br/>大小 <s:textfield name="downLoad.softSize"/><br/>
下载地址 <s:textfield name="downLoad.downUrl" size="60"/><br/>介绍 <s:textarea name="downLoad.content"/><br/>
<input type="submit" value="保存"/>
</form>
