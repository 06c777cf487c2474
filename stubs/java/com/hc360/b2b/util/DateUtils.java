/* Stand-in for the in-house framework's date helper (not served); written from its callers. */
package com.hc360.b2b.util;

import java.sql.Timestamp;

/**
 * Date helpers.
 */
public class DateUtils {

	/**
	 * Now, as a timestamp.
	 */
	public static Timestamp getSysTimestamp() {
		return new Timestamp(System.currentTimeMillis());
	}
}
