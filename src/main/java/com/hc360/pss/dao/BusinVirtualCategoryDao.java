/*
 * DAO contract, built on MmtDaoManager, that lists the VirtualCategory rows for a parent id passed
 * as a String.
 */
package com.hc360.pss.dao;

import com.hc360.b2b.exception.MmtException;
import com.hc360.mmt.db.dao.MmtDaoManager;
import com.hc360.mmt.db.po.proddb.VirtualCategory;

import java.util.List;

public interface BusinVirtualCategoryDao extends MmtDaoManager {

	public List<VirtualCategory> getVirtualCategorysByPid(String pid)
			throws MmtException;

}
