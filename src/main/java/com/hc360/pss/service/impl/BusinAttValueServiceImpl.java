/*
 * Looks up the business attribute values stored for one business chance ID by handing the ID to a
 * DAO and returning its list unchanged.
 */
package com.hc360.pss.service.impl;

import com.hc360.b2b.exception.MmtException;
import com.hc360.mmt.business.MmtBaseBusiness;
import com.hc360.mmt.db.dao.MmtDaoFactory;
import com.hc360.pss.core.domain.BusinAttValueDO;
import com.hc360.pss.dao.BusinAttValueDao;
import com.hc360.pss.dao.impl.BusinAttValueDaoImpl;
import com.hc360.pss.service.BusinAttValueService;

import java.util.List;

public class BusinAttValueServiceImpl extends MmtBaseBusiness implements
        BusinAttValueService {
	/**
	 * The DAO is fetched from MmtDaoFactory once, when the class loads, and is shared by every
	 * instance of this service.
	 */
	static BusinAttValueDao businAttValueDao = MmtDaoFactory
	.getDao(BusinAttValueDaoImpl.class);
	public List<BusinAttValueDO> getBusinAttValueByBCID(long bcid) throws MmtException {
		return businAttValueDao.getBusinAttValueByBCID(bcid);
	}

}
