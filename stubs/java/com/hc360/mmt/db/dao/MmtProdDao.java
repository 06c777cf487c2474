/* Stand-in for the in-house framework's DAO base of the product database (not served). */
package com.hc360.mmt.db.dao;

/**
 * DAO base of the product database; here both databases are one.
 */
public abstract class MmtProdDao extends MmtBaseDao {
}
