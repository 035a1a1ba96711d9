<s:fielderror/>
<form action="/insertUser" method="post">
邮箱 <s:textfield name="email" onblur="fetch('/checkUserExist?email=' + encodeURIComponent(this.value)).then(function(r) { return r.text(); }).then(function(t) { document.getElementById('exist').textContent = t == 'OK' ? '可以使用' : '不能使用'; })"/> <span id="exist"></span><br/>
密码 <s:password name="password"/><br/>
用户名 <s:textfield name="name"/><br/>
<label><input type="checkbox" name="agreement" value="on"/>我同意注册协议</label><br/>
<input type="submit" value="注册"/>
</form>
