<h2>图片新闻</h2>
<s:iterator value="attachList"><a href="/detailNews/${infoID}-"><img src="${attachment}" width="120"/><s:property value="title"/></a> </s:iterator>
<h2>滚动热点</h2><ul><s:iterator value="rollNews"><%@ include file="newsLink.jspf" %></s:iterator></ul>
<h2>最新新闻</h2><ul><s:iterator value="newNews"><%@ include file="newsLink.jspf" %></s:iterator></ul>
<h2>顶踩排行</h2><ul><s:iterator value="diggBuryNews"><%@ include file="newsLink.jspf" %></s:iterator></ul>
<h2>Java</h2><ul><s:iterator value="categoryJavaNews"><%@ include file="newsLink.jspf" %></s:iterator></ul>
<h2>互联网</h2><ul><s:iterator value="categoryInternetNews"><%@ include file="newsLink.jspf" %></s:iterator></ul>
<h2>数据库</h2><ul><s:iterator value="categoryDatabaseNews"><%@ include file="newsLink.jspf" %></s:iterator></ul>
<h2>硬件</h2><ul><s:iterator value="categoryHardwareNews"><%@ include file="newsLink.jspf" %></s:iterator></ul>
<h2>软件</h2><ul><s:iterator value="categorySoftwareNews"><%@ include file="newsLink.jspf" %></s:iterator></ul>
<h2>Ajax</h2><ul><s:iterator value="categoryAjaxNews"><%@ include file="newsLink.jspf" %></s:iterator></ul>
<h2>操作系统</h2><ul><s:iterator value="categoryOsNews"><%@ include file="newsLink.jspf" %></s:iterator></ul>
<h2>移动</h2><ul><s:iterator value="categoryMobileNews"><%@ include file="newsLink.jspf" %></s:iterator></ul>
