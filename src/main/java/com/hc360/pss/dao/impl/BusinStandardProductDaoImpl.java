/*
 * Saves a standard product record and turns the identifier returned by save into a success flag.
 */
package com.hc360.pss.dao.impl;

import com.hc360.b2b.exception.MmtException;
import com.hc360.mmt.db.dao.MmtProdDao;
import com.hc360.mmt.db.po.proddb.ProductStandardInfo;
import com.hc360.pss.dao.BusinStandardProductDao;

import java.io.Serializable;

public class BusinStandardProductDaoImpl extends MmtProdDao implements
		BusinStandardProductDao {

	/**
	 * @see com.hc360.pss.dao.BusinStandardProductDao#saveStandardProductInfo(ProductStandardInfo)
	 */
	@Override
	public boolean saveStandardProductInfo(ProductStandardInfo productStandardInfo) throws MmtException {
		Serializable serializable = super.save(productStandardInfo);
		// Only an identifier equal to an empty String gives false; any other value, null included,
		// gives true.
		return !"".equals(serializable);
	}

	

}
