/* Stand-in for the in-house framework's URL parameters (not served); written from its callers. */
package com.hc360.b2b.netWorker.url;

/**
 * The query string of a request; values come already URL-encoded.
 */
public class MmtURLParam {

	private final StringBuilder query = new StringBuilder();

	public void add(String name, String value) {
		if (query.length() > 0) {
			query.append('&');
		}
		query.append(name).append('=').append(value == null ? "" : value);
	}

	String getQuery() {
		return query.toString();
	}
}
