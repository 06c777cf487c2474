package com.hc360.pss.dao;

import com.hc360.b2b.exception.MmtException;
import com.hc360.mmt.db.po.proddb.BusinAttValue;

import java.util.List;

public interface BusinChanceProdDao {

	/**
	 * Takes the supermarket category code as a String, while the other methods here take long ids.
	 */
	public boolean checkIsHaveBusinByCatId(String supcatid) throws MmtException;

	public List<BusinAttValue> getBusinAttValueByBcId(long bcId)
			throws MmtException;

	/**
	 * 根据商机ID获取网站市场信息
	 * 
	 * @param categoryId
	 * @return
	 */
	public long countMarketByCategoryId(long categoryId) throws MmtException;
	

}
