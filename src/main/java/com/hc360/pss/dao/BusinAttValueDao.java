/*
 * DAO contract, built on MmtDaoManager, that loads the extra attributes and their values for one
 * business-opportunity category id. Failures are reported as MmtException.
 */
package com.hc360.pss.dao;

import com.hc360.b2b.exception.MmtException;
import com.hc360.mmt.db.dao.MmtDaoManager;
import com.hc360.pss.core.domain.BusinAttValueDO;

import java.util.List;

public interface BusinAttValueDao extends MmtDaoManager {

	/**
	 * 根据商机的类目ID来获取商机的附加属性及属性值
	 * 
	 * @param bcId
	 * @return 返回List BusinAttValueBO
	 * @throws MmtException
	 */
	public List<BusinAttValueDO> getBusinAttValueByBCID(long bcId) throws MmtException;

}
