/*
 * 短信网关 sms.api.bz 的替身（stand-in），只用于本地运行：这里连不到真正的网关。
 * 网站经 JVM 的 http.proxyHost/http.proxyPort（见 pom.xml 中 jetty 的 systemProperties）把
 * SendSMS 的请求发到这里；每条短信的 sendto 和 message 打印出来并保留，回答 "OK"。
 * GET /messages 列出收到的全部短信。启动：java stubs/SmsGateway.java（端口 8099）
 */
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SmsGateway {

	private static final List<String> messages = new ArrayList<String>();

	public static void main(String[] args) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8099), 0);
		server.createContext("/", exchange -> {
			String answer;
			if (exchange.getRequestURI().getPath().equals("/messages")) {
				synchronized (messages) {
					answer = String.join("\n", messages) + "\n";
				}
			} else {
				Map<String, String> query = new HashMap<String, String>();
				String raw = exchange.getRequestURI().getRawQuery();
				for (String pair : raw == null ? new String[0] : raw.split("&")) {
					String[] kv = pair.split("=", 2);
					query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
				}
				String sms = "sendto=" + query.get("sendto") + " message=" + query.get("message");
				synchronized (messages) {
					messages.add(sms);
				}
				System.out.println("SMS " + sms);
				answer = "OK";
			}
			byte[] body = answer.getBytes("UTF-8");
			exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		System.out.println("SMS gateway stand-in on port 8099");
	}
}
