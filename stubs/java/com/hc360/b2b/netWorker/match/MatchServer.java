/* Stand-in for the remote category match service (URL_SEARCH_MATCH of SupermarketCatServiceImpl), which is not
 * served here: a small HTTP server on 127.0.0.1 answering from a data file of "code|name|count" lines. */
package com.hc360.b2b.netWorker.match;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import com.sun.net.httpserver.HttpServer;

/**
 * Decodes the keyword w (URL-encoded GB2312) and answers, in GB2312,
 * catid[n]="…";catname[n]="…";catnum[n]="…"; for each data row whose name contains it.
 * Data file: UTF-8, one "code|name|count" a line; blank lines and lines starting with # are skipped.
 */
public class MatchServer {

	private static final Charset GB2312 = Charset.forName("GB2312");

	/** Starts the server on 127.0.0.1 (port 0: a free port); stop it with stop(0). */
	public static HttpServer start(int port, Path data) throws IOException {
		List<String[]> rows = new ArrayList<String[]>();
		for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
			if (!line.isBlank() && !line.startsWith("#")) {
				rows.add(line.trim().split("\\|", -1));
			}
		}
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			String w = "";
			String query = exchange.getRequestURI().getRawQuery();
			for (String pair : query == null ? new String[0] : query.split("&")) {
				if (pair.startsWith("w=")) {
					w = URLDecoder.decode(pair.substring(2), GB2312);
				}
			}
			StringBuilder answer = new StringBuilder();
			int n = 0;
			for (String[] row : rows) {
				if (!w.isEmpty() && row.length >= 3 && row[1].contains(w)) {
					answer.append("catid[").append(n).append("]=\"").append(row[0]).append("\";catname[").append(n)
							.append("]=\"").append(row[1]).append("\";catnum[").append(n++).append("]=\"").append(row[2]).append("\";\n");
				}
			}
			byte[] body = answer.toString().getBytes(GB2312);
			exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=GB2312");
			exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	/** java com.hc360.b2b.netWorker.match.MatchServer PORT DATA_FILE */
	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]), Paths.get(args[1]));
		System.out.println("match service on http://127.0.0.1:" + server.getAddress().getPort());
	}
}
