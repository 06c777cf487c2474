/* Stand-in for the in-house framework's request context (not served); written from its callers. */
package com.hc360.mmt.j2ee;

/**
 * The user session of the current thread, set by the calling application.
 */
public class SessionInfo {

	private static final ThreadLocal<Object> USER_SESSION = new ThreadLocal<Object>();

	public static Object getUserSession() {
		return USER_SESSION.get();
	}

	public static void setUserSession(Object userSession) {
		USER_SESSION.set(userSession);
	}
}
