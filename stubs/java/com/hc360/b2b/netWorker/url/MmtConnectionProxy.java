/* Stand-in for the in-house framework's connection factory (not served); written from its callers. */
package com.hc360.b2b.netWorker.url;

/**
 * Hands out connections. The system property mmt.url.host (e.g. http://127.0.0.1:8080), when set,
 * replaces the scheme, host and port of every URL, so that a service on this machine answers.
 */
public class MmtConnectionProxy {

	public static MmtConnection getConnection(String url) {
		String host = System.getProperty("mmt.url.host");
		if (host != null && !host.isEmpty()) {
			url = url.replaceFirst("^[a-zA-Z]+://[^/]*", host);
		}
		return new MmtConnection(url);
	}
}
