<h2><s:property value="user.username"/></h2>
<p>问答积分 ${user.askCredit}（<s:property value="userAskGroupTitle"/>） 新闻积分 ${user.newsCredit}（<s:property value="userNewsGroupTitle"/>）</p>
<p>所在地 <s:property value="user.location"/> 性别 <s:if test="user.gender == 1">男</s:if><s:elseif test="user.gender == 2">女</s:elseif></p>
<p>签名 <s:property value="user.signature" escapeHtml="false"/></p>
<p>注册时间 <s:property value="user.regDate"/> 最后访问 <s:property value="user.lastVisitDate"/></p>
