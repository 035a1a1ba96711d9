<s:fielderror/>
<form action="<s:if test="news == null">/insertNews</s:if><s:else>/admin/saveNews</s:else>" method="post" enctype="multipart/form-data"
 onsubmit="var f = this.upload; for (var i = 0; i &lt; f.length; i++) f[i].nextSibling.disabled = !f[i].value;">
<s:if test="news != null"><s:hidden name="news.NID"/></s:if>
类别 <s:select name="className" list="categoryList" listKey="className" listValue="cnName" value="news.className"/><br/>
标题 <s:textfield name="news.title" size="60"/><br/>
永久链接 <s:textfield name="news.permanentLink" size="60"/><br/>
内容（图片 n 的位置写 [localimg]n[/localimg]）<br/><s:textarea name="news.content" cols="60" rows="10"/><br/>
<input type="hidden" name="localid" value="0"/>
<s:iterator begin="1" end="5" status="st">图片${st.count} <input type="file" name="upload"/><input type="hidden" name="localid" value="${st.count}"/><br/></s:iterator>
<input type="submit" value="提交"/>
</form>
<s:iterator value="attachList"><p><img src="${attachment}" width="100"/> [attach]${attachID}[/attach]
<a href="/admin/deleteAttachment?id=${news.NID}&amp;attachID=${attachID}">删除图片</a></p></s:iterator>
