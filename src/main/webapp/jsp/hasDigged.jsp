<p>您已经顶或踩过这条新闻了。</p>
<p><a href="javascript:history.back()">返回</a></p>
