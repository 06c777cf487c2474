/* Stand-in for the in-house framework's DAO factory (not served); written from its callers. */
package com.hc360.mmt.db.dao;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out one instance of each DAO class, made with its no-arg constructor.
 */
public class MmtDaoFactory {

	private static final Map<Class<?>, Object> DAOS = new HashMap<Class<?>, Object>();

	public static synchronized <T> T getDao(Class<T> type) {
		Object dao = DAOS.get(type);
		if (dao == null) {
			try {
				dao = type.getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("Cannot make " + type.getName(), e);
			}
			DAOS.put(type, dao);
		}
		return type.cast(dao);
	}
}
