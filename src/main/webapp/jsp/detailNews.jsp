<h2><s:property value="news.title"/></h2>
<small><a href="/newsCategory/${news.className}"><s:property value="news.className"/></a>
<a href="/profile?id=${news.userID}"><s:property value="news.userName"/></a> <s:property value="news.createTime"/> 点击 ${news.hits}</small>
<div><s:property value="news.content" escapeHtml="false"/></div>
<s:iterator value="attachList"><img src="${attachment}"/></s:iterator>
<p><a href="/updateDigg?id=${news.NID}">顶</a> ${news.digg} <a href="/updateBury?id=${news.NID}">踩</a> ${news.bury}</p>
<h3>评论（${news.commentCount}）</h3>
<s:iterator value="foreCommentList">
<p><s:property value="userName"/> <s:property value="ipAddress"/> <s:property value="writeTime"/><br/><s:property value="content" escapeHtml="false"/></p>
</s:iterator>
<div><q:page currentPage="CPage" totalRows="totalRows" totalPages="totalPages"/></div>
<form action="/insertComment" method="post">
<input type="hidden" name="infoID" value="${news.NID}"/><textarea name="content"></textarea><br/>
<s:if test="isLogin == 0">验证码 <input name="code" size="4"/> <img src="/code"/></s:if>
<input type="submit" value="发表评论"/>
</form>
<h3>相关新闻</h3><ul><s:iterator value="relatedNewsList"><%@ include file="newsLink.jspf" %></s:iterator></ul>
<h3>热点新闻</h3><ul><s:iterator value="topNewsList"><%@ include file="newsLink.jspf" %></s:iterator></ul>
<h3>滚动新闻</h3><ul><s:iterator value="rollNews"><%@ include file="newsLink.jspf" %></s:iterator></ul>
