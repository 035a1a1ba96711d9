<s:actionmessage/><s:fielderror/>
<form action="/checkUserLogin" method="post">
邮箱 <s:textfield name="user.email"/> 密码 <s:password name="user.password"/>
<label><input type="checkbox" name="remember" value="on"/>记住我</label> <input type="submit" value="登录"/>
</form>
<p><a href="/jsp/signup.jsp">注册新用户</a></p>
