// Stand-in for the ad-log collect server http://collect.example/adlog.php/, reached via http.proxyHost/Port.
package collect;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class CollectServer {
	private final HttpServer server;

	private CollectServer(HttpServer server) {
		this.server = server;
	}

	public static CollectServer start() throws IOException {
		HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		s.createContext("/adlog.php", CollectServer::handle);
		s.start();
		return new CollectServer(s);
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private static void handle(HttpExchange ex) throws IOException {
		String query = ex.getRequestURI().getRawQuery();
		Map<String, String> p = new HashMap<>();
		if (query != null) {
			for (String kv : query.split("&")) {
				int i = kv.indexOf('=');
				String k = i < 0 ? kv : kv.substring(0, i);
				String v = i < 0 ? "" : kv.substring(i + 1);
				p.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
			}
		}
		String user = p.get("userid"), channel = p.get("channel");
		int errorNo = user != null && !user.equals("0") && channel != null && !channel.isEmpty() ? 0 : 1;
		System.out.println("collect: " + query + " -> " + errorNo);
		byte[] body = ("{\"error_no\":" + errorNo + "}").getBytes("UTF-8");
		ex.getResponseHeaders().set("Content-Type", "application/json");
		ex.sendResponseHeaders(200, body.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(body);
		}
	}
}
