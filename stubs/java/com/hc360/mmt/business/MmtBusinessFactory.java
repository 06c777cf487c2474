/* Stand-in for the in-house framework's service factory (not served); written from its callers. */
package com.hc360.mmt.business;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out one instance of each service class, made with its no-arg constructor.
 */
public class MmtBusinessFactory {

	private static final Map<Class<?>, Object> MANAGERS = new HashMap<Class<?>, Object>();

	public static synchronized <T> T getManager(Class<T> type) {
		Object manager = MANAGERS.get(type);
		if (manager == null) {
			try {
				manager = type.getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("Cannot make " + type.getName(), e);
			}
			MANAGERS.put(type, manager);
		}
		return type.cast(manager);
	}
}
