<%@ include file="askPath.jspf" %>
<h2><s:property value="ask.title"/></h2>
<p>悬赏 ${ask.reward} 分 <a href="/profile?id=${ask.userID}"><s:property value="ask.userName"/></a> <s:property value="ask.createDate"/> 回答 ${ask.replyCount}
<s:if test="ask.status == 1">已解决，采纳 <s:property value="ask.solveUserName"/> 的回答</s:if><s:elseif test="ask.status == 2">已关闭</s:elseif><s:else>待解决</s:else></p>
<div><s:property value="ask.content"/></div>
<s:iterator value="askReplenishList"><p>问题补充：<s:property value="content"/> <s:property value="createDate"/></p></s:iterator>
<s:if test="isMyself == 1 && ask.status == 0">
<p><a href="/editAsk?aid=${aid}">编辑问题</a> <a href="/closeAsk?aid=${aid}">关闭问题</a></p>
<form action="/addReward" method="post"><input type="hidden" name="ask.askID" value="${aid}"/>追加悬赏 <input name="ask.reward" size="4"/>（您有 ${askCredit} 分）<input type="submit" value="追加"/></form>
<form action="/insertReplenish" method="post"><input type="hidden" name="aid" value="${aid}"/>问题补充 <textarea name="askReplenish.content"></textarea><input type="submit" value="补充"/></form>
</s:if>
<h3>回答</h3>
<s:iterator value="askReplyList"><p><a href="/profile?id=${userID}"><s:property value="userName"/></a> <s:property value="createDate"/> <s:if test="isAccept == 1">（被采纳）</s:if>
<s:if test="isMyself == 1 && ask.status == 0"><a href="/acceptAskReply?aid=${aid}&amp;rid=${replyID}&amp;uid=${userID}&amp;askCredit=${ask.reward}">采纳</a></s:if>
<br/><s:property value="content"/></p></s:iterator>
<div><q:page currentPage="CPage" totalRows="totalRows" totalPages="totalPages"/></div>
<s:if test="isLogin == 1 && ask.status == 0">
<form action="/insertAskRelpy" method="post"><input type="hidden" name="askReply.askID" value="${aid}"/><textarea name="askReply.content"></textarea><input type="submit" value="回答"/></form>
</s:if>
<%@ include file="askSide.jspf" %>
