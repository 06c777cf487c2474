/* Stand-in for the in-house framework's service base (not served); written from its callers. */
package com.hc360.mmt.business;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base of the services: a logger named after the service class.
 */
public abstract class MmtBaseBusiness {

	protected final Logger logger = LoggerFactory.getLogger(getClass());
}
