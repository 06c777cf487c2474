/* Stand-in for the in-house framework's checked exception (not served); written from its callers. */
package com.hc360.b2b.exception;

/**
 * Checked exception of the data and service layers.
 */
public class MmtException extends Exception {

	private static final long serialVersionUID = 1L;

	public MmtException(String message) {
		super(message);
	}

	public MmtException(String message, Throwable cause) {
		super(message, cause);
	}
}
