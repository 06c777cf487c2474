/* Stand-in for the in-house framework's operation log (not served): it only logs the line. */
package com.hc360.mmt.common.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The operation log. opType: 0 add, 1 modify, 2 delete, 20 open, 21 close.
 */
public class AsyncService {

	private static final Logger logger = LoggerFactory.getLogger(AsyncService.class);

	public static void writeLog(String module, long opType, String describe, String objectId, long relatedId) {
		logger.info(module + "|" + opType + "|" + describe + "|" + objectId + "|" + relatedId);
	}
}
