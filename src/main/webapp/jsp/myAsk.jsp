<h3>我的提问 <a href="/myMoreAsk">更多</a></h3><ul><s:iterator value="myAsk"><%@ include file="askLink.jspf" %></s:iterator></ul>
<h3>我回答的 <a href="/myMoreJoinAsk">更多</a></h3><ul><s:iterator value="myJoinAsk"><%@ include file="askLink.jspf" %></s:iterator></ul>
<h3>我解决的 <a href="/myMoreSolveAsk">更多</a></h3><ul><s:iterator value="mySolveAsk"><%@ include file="askLink.jspf" %></s:iterator></ul>
<%@ include file="askSide.jspf" %>
