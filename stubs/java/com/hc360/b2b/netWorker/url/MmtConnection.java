/* Stand-in for the in-house framework's HTTP connection (not served); a plain GET with the JDK. */
package com.hc360.b2b.netWorker.url;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A GET of one URL; the body is read as GB2312, as the services called speak it.
 */
public class MmtConnection {

	private static final Logger logger = LoggerFactory.getLogger(MmtConnection.class);

	private final String url;

	MmtConnection(String url) {
		this.url = url;
	}

	/**
	 * The body of a GET of the URL with the parameters; a failed call gives an empty text.
	 */
	public MmtResult getResult(MmtURLParam param) {
		String query = param == null ? "" : param.getQuery();
		String target = query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + query;
		try {
			HttpURLConnection con = (HttpURLConnection) new URL(target).openConnection();
			con.setConnectTimeout(5000);
			con.setReadTimeout(10000);
			try (InputStream in = con.getInputStream()) {
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				in.transferTo(body);
				return new MmtResult(body.toString("GB2312"));
			} finally {
				con.disconnect();
			}
		} catch (Exception e) {
			logger.error("GET " + target + " failed: " + e);
			return new MmtResult("");
		}
	}
}
