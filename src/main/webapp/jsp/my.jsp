<ul>
<li><a href="/myAsk">我的问答</a></li><li><a href="/myNews">我发布的新闻</a></li>
<li><a href="/newAsk">我要提问</a></li><li><a href="/newNews">我要投稿</a></li>
<li><a href="/userProfile">个人设置</a></li>
</ul>
