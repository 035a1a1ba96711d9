/*
 * Static text helpers for dates, escaping and UBB markup. htmlToText escapes markup so it shows
 * literally, htmlToStr and bbcodeToStr strip markup, and bbcodeToHtml turns a small tag set into
 * HTML. getCommentResponse builds the fragment returned after a comment and masks the IP with
 * hiddenIpEnd. The helpers that take a string return null for null input, except
 * getCommentResponse.
 */
package cn.quaretra.commons;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 公用方法
 */
public class Utils {

	//当前时间 yyyy-MM-dd HH:mm:ss
	public static String getFormatDateTime() {
		// A new formatter on each call, because SimpleDateFormat instances are not thread-safe and
		// must not be shared.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	//转义HTML特殊字符，按纯文本保存
	public static String htmlToText(String str) {
		if (str == null) {
			return null;
		}
		// & is replaced first, otherwise the & inside each &lt; made later would turn into
		// &amp;lt; — for example "<a & b>" gives "&lt;a &amp; b&gt;".
		return str.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&#39;");
	}

	//去掉HTML标签，用于列表摘要
	public static String htmlToStr(String str) {
		if (str == null) {
			return null;
		}
		// Bracket tag names must be lowercase letters, so "[url=/x]hi[/url]" gives "hi" while
		// "[B]" is left in place.
		return str.replaceAll("<[^>]*>", "").replaceAll("\\[/?[a-z]+(=[^\\]]*)?\\]", "");
	}

	//遮住IP最后一段
	public static String hiddenIpEnd(String ip) {
		if (ip == null || ip.lastIndexOf('.') < 0) {
			return ip;
		}
		return ip.substring(0, ip.lastIndexOf('.')) + ".*";
	}

	//UBB代码转为HTML，链接只认 http(s):// 和站内 / 开头的地址
	public static String bbcodeToHtml(String str) {
		if (str == null) {
			return null;
		}
		return str.replaceAll("\\[(/?)(b|i|u)\\]", "<$1$2>")
				.replaceAll("\\[url=((?:https?://|/)[^\\]\"'<>]+)\\](.*?)\\[/url\\]", "<a href=\"$1\">$2</a>")
				.replaceAll("\\[url\\]((?:https?://|/)[^\\[\"'<>]+)\\[/url\\]", "<a href=\"$1\">$1</a>")
				.replaceAll("\\[img\\]([^\\[\"'<>]+)\\[/img\\]", "<img src=\"$1\" />")
				.replaceAll("\\[quote\\](.*?)\\[/quote\\]", "<blockquote>$1</blockquote>")
				.replaceAll("\r?\n", "<br />");
	}

	//去掉UBB代码，评论中只保留文字
	public static String bbcodeToStr(String str) {
		if (str == null) {
			return null;
		}
		return str.replaceAll("\\[/?[a-z]+(=[^\\]]*)?\\]", "");
	}

	//评论提交后返回给页面的内容
	public static String getCommentResponse(String ip, String content) {
		return "<div class='comment'><span>" + hiddenIpEnd(ip) + " " + getFormatDateTime()
				+ "</span><p>" + content + "</p></div>";
	}
}
