<s:fielderror/>
<form action="/insertAsk" method="post">
<s:if test="ask != null && ask.askID > 0"><s:hidden name="ask.askID"/></s:if><s:else>
类别 <s:select name="askCid" list="askCategory" listKey="CId" listValue="cnName"/><br/>
悬赏 <s:textfield name="ask.reward" value="%{ask == null ? 0 : ask.reward}"/>（您有 ${askCredit} 分）<br/>
</s:else>
标题 <s:textfield name="ask.title"/><br/>
内容 <s:textarea name="ask.content"/><br/><input type="submit" value="提交"/>
</form>
