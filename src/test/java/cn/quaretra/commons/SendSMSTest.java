/*
 * Runs SendSMS against a local HttpServer on a free port and inspects the raw query string the
 * server receives.
 */
package cn.quaretra.commons;

import cn.quaretra.commons.message.SendSMS;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URI;

import junit.framework.TestCase;

public class SendSMSTest extends TestCase {

	//短信网关的请求经代理发到本机的 HttpServer，检查它收到的查询串
	public void testNumberAndMessageAreUrlEncoded() throws Exception {
		// A one-element array lets the handler lambda store the URI, since a captured local must
		// be effectively final.
		final URI[] received = new URI[1];
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange -> {
			received[0] = exchange.getRequestURI();
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		// The previous proxy port is saved so that finally can put it back after the server stops.
		String port = System.getProperty("http.proxyPort");
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		try {
			assertTrue(SendSMS.sendSMS("138 0000", "新闻 & 评论"));
			// Spaces become + and & becomes %26, and the Chinese text arrives as percent-encoded
			// UTF-8 bytes.
			assertTrue(received[0].getRawQuery().endsWith("&sendto=138+0000&message=%E6%96%B0%E9%97%BB+%26+%E8%AF%84%E8%AE%BA"));
		} finally {
			server.stop(0);
			System.setProperty("http.proxyPort", String.valueOf(port));
		}
	}
}
