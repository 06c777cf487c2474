/*
 * DAO contract, built on MmtDaoManager, with two reads. One returns a category's parameters as
 * untyped Object[] rows; the other returns the CategoryParamValue rows for one parameter id. Both
 * report failure with MmtException.
 */
package com.hc360.pss.dao;

import com.hc360.b2b.exception.MmtException;
import com.hc360.mmt.db.dao.MmtDaoManager;
import com.hc360.mmt.db.po.proddb.CategoryParam;
import com.hc360.mmt.db.po.proddb.CategoryParamValue;

import java.util.List;

public interface BusinCategoryItemsDao extends MmtDaoManager {

	/**
	 * 根据类目ID来读取出类目参数
	 * 
	 * @param cId
	 * @return
	 */
	public List<Object[]> getCategoryItemsByCid(long cId)
			throws MmtException;

	/**
	 * 根据类目参数ID来读取类目的参数值
	 * 
	 * @param itemId
	 * @return
	 */
	public List<CategoryParamValue> getItemsValueByItemId(long itemId)
			throws MmtException;

}
