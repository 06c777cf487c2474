/*
 * Counts markets for a category ID by delegating to a product DAO and returning its count
 * unchanged.
 */
package com.hc360.pss.service.impl;

import com.hc360.b2b.exception.MmtException;
import com.hc360.mmt.business.MmtBaseBusiness;
import com.hc360.mmt.db.dao.MmtDaoFactory;
import com.hc360.pss.dao.BusinChanceProdDao;
import com.hc360.pss.dao.impl.BusinChanceProdDaoImpl;
import com.hc360.pss.service.BusinChanceService;

public class BusinChanceServiceImpl extends MmtBaseBusiness implements
        BusinChanceService {
	/**
	 * The DAO is resolved once, when the class loads, and is shared by all instances.
	 */
	static BusinChanceProdDao businChanceDao = MmtDaoFactory
	.getDao(BusinChanceProdDaoImpl.class);
	/**
	 * Applies no check or conversion of its own; the category ID goes straight to the DAO.
	 */
	public long countMarketByCategoryId(long categoryid)
			throws MmtException {
		return businChanceDao.countMarketByCategoryId(categoryid);
	}

}
