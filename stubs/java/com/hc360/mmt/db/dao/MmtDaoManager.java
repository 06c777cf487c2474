/* Stand-in for the in-house framework's DAO interface (not served); written from its callers. */
package com.hc360.mmt.db.dao;

import java.io.Serializable;

import com.hc360.b2b.exception.MmtException;

/**
 * What every DAO offers.
 */
public interface MmtDaoManager {

	Serializable save(Object entity) throws MmtException;
}
