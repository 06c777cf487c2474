/*
 * Declares the standard product operations. Counts and paged lists are driven by
 * StandardProductInfoParam, and the lookups return StandardProductInfoDO. The add, modify and edit
 * methods take a StandardInfoBObject plus a BaseUserSession and return a String. Every method
 * declares MmtException.
 */
package com.hc360.pss.service;

import com.hc360.b2b.exception.MmtException;
import com.hc360.mmt.common.bean.Page;
import com.hc360.mmt.common.bean.PageBean;
import com.hc360.mmt.common.util.BaseUserSession;
import com.hc360.mmt.db.po.proddb.StandardProductParam;
import com.hc360.pss.bo.standardproduct.StandardInfoBObject;
import com.hc360.pss.bo.standardproduct.StandardProductInfoParam;
import com.hc360.pss.core.domain.CategoryParamInfoDO;
import com.hc360.pss.core.domain.StandardProductInfoDO;
import com.hc360.pss.core.domain.StandardProductInitRequest;

public interface StandardProductService {
	
	public long countStandardProductByCategoryId(long categoryId) throws MmtException;
	
	public Page getCategoryPageList(StandardProductInfoParam standardProductSearchBO, PageBean pageBean) throws MmtException;

	public Page getStandardProductPageList(StandardProductInfoParam standardProductSearchBO, PageBean pageBean) throws MmtException;
	
	public StandardProductInfoDO getStandardProduct(long standardProductId) throws MmtException;
	
	public StandardProductInfoDO getNewStandardProductInfo(long categoryId) throws MmtException;
	
	public StandardProductInfoDO getModifyStandardProductInfo(long standardProductId) throws MmtException;

	public String addStandardProduct(StandardInfoBObject standardProductBO, BaseUserSession bu) throws MmtException;

	public String modifyStandardProduct(StandardInfoBObject standardProductBO, BaseUserSession bu) throws MmtException;
	
	/**
	 * Deletion takes the category id alongside the product id and returns nothing.
	 */
	public void deleteStandardProductInfo(long standardProductId, long categoryId) throws MmtException;
	
	/**
	 * Unlike the other methods, this one takes boxed Long ids and returns a boolean.
	 */
	public boolean saveStandardProduct(Long businChanceId, Long standardProductId) throws MmtException;
	
	public StandardProductInfoDO getStandardProductInfo(long categoryId, String standardProductName) throws MmtException;
	
	public StandardProductParam getSPPInfoBySPId(long standardProductId, long paramItemId) throws MmtException;
	
	public CategoryParamInfoDO initSubCategoryParamInfo(StandardProductInitRequest initRequest) throws MmtException;
	
	public boolean isHaveSelect(long categoryId) throws MmtException;
	
	/**
	 * This overload takes a standard product id; the one above takes a category id and a product
	 * name.
	 */
	public StandardProductInfoDO getStandardProductInfo(long standardProductId) throws MmtException;
	
	public String editStandardProduct(StandardInfoBObject standardProductBO, BaseUserSession bu) throws MmtException;
}
