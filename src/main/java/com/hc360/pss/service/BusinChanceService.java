package com.hc360.pss.service;

import com.hc360.b2b.exception.MmtException;

/**
 * Counts business chances for one category, as described below.
 */
public interface BusinChanceService {
	/**
	 * 统计该类目下超市小类的信息的数目
	 * 
	 * @param categoryId
	 * @return
	 * @throws MmtException
	 */
	public long countMarketByCategoryId(long categoryId) throws MmtException;
}
