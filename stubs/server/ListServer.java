// Stand-in for the other-apps list server, on this machine: java stubs/server/ListServer.java
// GET /list?package=P gives the "package TAB name" lines of apps.txt but P's own;
// GET /icon/<package>.png gives icon.png for a listed package, 404 for others;
// GET /click?app=A&from=P&kind=K counts a click on A and prints it.
import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ListServer {

	public static final Map<String, Integer> clicks = new ConcurrentHashMap<>();

	public static HttpServer start(int port) throws IOException {
		Map<String, String> apps = new LinkedHashMap<>();
		for (String line : Files.readAllLines(Path.of("stubs/server/apps.txt"))) {
			apps.put(line.split("\t")[0], line);
		}
		byte[] icon = Files.readAllBytes(Path.of("stubs/server/icon.png"));
		HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
		server.createContext("/list", x -> {
			String own = query(x).get("package");
			StringBuilder list = new StringBuilder();
			apps.forEach((pack, line) -> list.append(pack.equals(own) ? "" : line + "\n"));
			send(x, 200, list.toString().getBytes(UTF_8));
		});
		server.createContext("/icon/", x -> {
			String file = x.getRequestURI().getPath().substring("/icon/".length());
			boolean listed = file.endsWith(".png") && apps.containsKey(file.substring(0, file.length() - 4));
			send(x, listed ? 200 : 404, listed ? icon : new byte[0]);
		});
		server.createContext("/click", x -> {
			Map<String, String> q = query(x);
			int count = clicks.merge(q.get("app"), 1, Integer::sum);
			System.out.println("click " + count + " on " + q.get("app") + " from " + q.get("from") + " (" + q.get("kind") + ")");
			send(x, 200, new byte[0]);
		});
		server.start();
		return server;
	}

	static Map<String, String> query(HttpExchange x) {
		Map<String, String> q = new HashMap<>();
		String raw = x.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			String[] kv = pair.split("=", 2);
			q.put(URLDecoder.decode(kv[0], UTF_8), kv.length < 2 ? "" : URLDecoder.decode(kv[1], UTF_8));
		}
		return q;
	}

	static void send(HttpExchange x, int status, byte[] body) throws IOException {
		x.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = x.getResponseBody()) {
			out.write(body);
		}
	}

	public static void main(String[] args) throws IOException {
		start(8089);
		System.out.println("List server on http://localhost:8089/");
	}
}
