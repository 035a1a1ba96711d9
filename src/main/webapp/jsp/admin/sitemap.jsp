<%@ include file="menu.jspf" %>
<form action="/admin/generateSitemap" method="post"><input type="submit" value="生成 sitemap.xml"/></form>
<s:iterator value="fileList"><p>已生成 <a href="/sitemap/${top}"><s:property/></a></p></s:iterator>
