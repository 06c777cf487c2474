/* Stand-in for the in-house framework's DAO base of the corporation database (not served). */
package com.hc360.mmt.db.dao;

import java.util.Map;

import com.hc360.b2b.exception.MmtException;

/**
 * DAO base of the corporation database; here both databases are one.
 */
public abstract class MmtCorpDao extends MmtBaseDao {

	/**
	 * A bulk HQL update or delete; the number of rows it touched.
	 */
	public int executeUpdate(String hql, Map<String, Object> params) throws MmtException {
		return update(hql, params);
	}
}
