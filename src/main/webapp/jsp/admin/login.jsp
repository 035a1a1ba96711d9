<h2>后台登录</h2>
<s:actionerror/>
<form action="/admin/doLogin" method="post">
用户名 <input name="admin.username"/> 密码 <input type="password" name="admin.password"/> <input type="submit" value="登录"/>
</form>
