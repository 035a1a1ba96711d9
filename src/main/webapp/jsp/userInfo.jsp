<s:actionmessage/><s:fielderror/>
<p><a href="/userProfile">个人资料</a> | <a href="/userPassword">修改密码</a> | <a href="/profile?id=${user.userID}">我的公开资料</a></p>
<s:if test="act == 'password'">
<form action="/updateUserPassword" method="post">
原密码 <input type="password" name="password"/><br/>新密码 <input type="password" name="newPassword"/><br/>
确认新密码 <input type="password" name="newPasswordConfirm"/><br/><input type="submit" value="修改密码"/>
</form>
</s:if><s:else>
<form action="/updateUserInfo" method="post">
<s:property value="user.username"/>（<s:property value="user.email"/>）<br/>
所在地 <s:textfield name="user.location"/><br/>
性别 <label><input type="radio" name="gender" value="1" ${user.gender == 1 ? 'checked' : ''}/>男</label> <label><input type="radio" name="gender" value="2" ${user.gender == 2 ? 'checked' : ''}/>女</label><br/>
签名 <s:textarea name="user.signature"/><br/><input type="submit" value="保存"/>
</form>
</s:else>
