/* Stand-in for the in-house framework's conversion helper (not served); written from its callers. */
package com.hc360.b2b.util;

/**
 * Lenient conversions between text and numbers.
 */
public class Convert {

	/**
	 * The text of a value; null gives "".
	 */
	public static String getString(Object value) {
		return getString(value, "");
	}

	/**
	 * The text of a value; null gives def.
	 */
	public static String getString(Object value, String def) {
		return value == null ? def : String.valueOf(value);
	}

	/**
	 * The number in a text; def when it is missing or not a number.
	 */
	public static int getInt(String value, int def) {
		try {
			return Integer.parseInt(value.trim());
		} catch (Exception e) {
			return def;
		}
	}

	/**
	 * The number in a text; 0 when it is missing or not a number.
	 */
	public static long getLong(String value) {
		try {
			return Long.parseLong(value.trim());
		} catch (Exception e) {
			return 0;
		}
	}
}
