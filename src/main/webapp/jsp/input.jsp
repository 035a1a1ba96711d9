<s:fielderror/><s:actionerror/>
<p><a href="javascript:history.back()">返回修改</a></p>
