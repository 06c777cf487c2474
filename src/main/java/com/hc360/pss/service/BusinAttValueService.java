/*
 * Declares one lookup that returns the BusinAttValueDO list for a business chance id.
 */
package com.hc360.pss.service;

import com.hc360.b2b.exception.MmtException;
import com.hc360.pss.core.domain.BusinAttValueDO;

import java.util.List;

public interface BusinAttValueService {
	
	public List<BusinAttValueDO> getBusinAttValueByBCID(long businessChanceId) throws MmtException;

}
