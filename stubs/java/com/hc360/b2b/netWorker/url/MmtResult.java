/* Stand-in for the in-house framework's HTTP result (not served); written from its callers. */
package com.hc360.b2b.netWorker.url;

/**
 * The body of a response, as text.
 */
public class MmtResult {

	private final String text;

	MmtResult(String text) {
		this.text = text;
	}

	/**
	 * The response body; never null.
	 */
	public String getText() {
		return text;
	}
}
