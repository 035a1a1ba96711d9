<p>已关闭 ${closedAsk} 已解决 ${solveAsk} 待解决 ${unsolveAsk} <a href="/newAsk">我要提问</a></p>
<h3>问题分类</h3><s:iterator value="askCategory"><div style="margin-left:${space}em"><a href="/askCategory/${className}"><s:property value="cnName"/></a></div></s:iterator>
<h3>热门问题</h3><ul><s:iterator value="hotAsk"><%@ include file="askLink.jspf" %></s:iterator></ul>
<h3>待解决</h3><ul><s:iterator value="unsolvedAsk"><%@ include file="askLink.jspf" %></s:iterator></ul>
<h3>已解决</h3><ul><s:iterator value="solvedAsk"><%@ include file="askLink.jspf" %></s:iterator></ul>
<h3>积分排行</h3><ol><s:iterator value="userTopList"><li><a href="/profile?id=${userID}"><s:property value="username"/></a> ${askCredit}</li></s:iterator></ol>
