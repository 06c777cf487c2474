/* Stand-in for the in-house framework's signed-in user (not served); written from its callers. */
package com.hc360.mmt.common.util;

/**
 * The signed-in user.
 */
public class BaseUserSession {

	private final String userName;

	public BaseUserSession(String userName) {
		this.userName = userName;
	}

	public String getUserName() {
		return userName;
	}
}
