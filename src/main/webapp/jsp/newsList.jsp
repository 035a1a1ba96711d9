<div>类别：<s:iterator value="categoryList"><a href="/newsCategory/${className}"><s:property value="cnName"/></a> </s:iterator></div>
<s:iterator value="newsList">
<h3><a href="/detailNews/${NID}-${permanentLink}"><s:property value="title"/></a></h3>
<p><s:property value="content"/></p>
<small><s:property value="userName"/> <s:property value="createTime"/> 点击 ${hits} 评论 ${commentCount}</small>
</s:iterator>
<div><q:page currentPage="CPage" totalRows="totalRows" totalPages="totalPages"/></div>
<h3>今日新闻</h3><ul><s:iterator value="todayNewsList"><%@ include file="newsLink.jspf" %></s:iterator></ul>
<h3>昨日新闻</h3><ul><s:iterator value="yesterdayNewsList"><%@ include file="newsLink.jspf" %></s:iterator></ul>
<h3>热点新闻</h3><ul><s:iterator value="topNewsList"><%@ include file="newsLink.jspf" %></s:iterator></ul>
