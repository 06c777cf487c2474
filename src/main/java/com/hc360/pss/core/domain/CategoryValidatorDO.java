/*
 * Holds the inputs and findings of a category check. The input is either a category id or a
 * VirtualCategory given at construction. An error code and the market and standard product counts
 * are set afterwards through setters. Nothing here computes or tests those values; it only stores
 * them.
 */
package com.hc360.pss.core.domain;

import com.hc360.b2b.exception.MmtException;
import com.hc360.mmt.db.po.proddb.VirtualCategory;

/**
 * 验证category请求参数的JavaBean
 *
 */

public class CategoryValidatorDO {
	
	/**
	 * 类别id
	 */
	long categoryId;
	
	/**
	 * 类别
	 */
	VirtualCategory category;

	/**
	 * 错误的代码
	 */
	String errorCode;
	
	/**
	 * 市场数量
	 */
	long countMarket;
	
	/**
	 * 标准产品数量
	 */
	long countStandardProduct;

	/**
	 * Sets only the id, so category stays null until setCategory is called. The body throws no
	 * MmtException despite declaring it.
	 */
	public CategoryValidatorDO(long categoryId) throws MmtException {
		this.categoryId = categoryId;
	}
	
	/**
	 * Stores only the category. categoryId stays 0 and is not read from the category.
	 */
	public CategoryValidatorDO(VirtualCategory category)throws MmtException {
		this.category=category;
	}

	
	public CategoryValidatorDO() {
		super();
	}

	/**
	 * @return category
	 */
	public VirtualCategory getCategory() {
		return category;
	}

	/**
	 * @param category 要设置的 category
	 */
	public void setCategory(VirtualCategory category) {
		this.category = category;
	}

	/**
	 * @return errorCode
	 */
	public String getErrorCode() {
		return errorCode;
	}

	/**
	 * @param errorCode 要设置的 errorCode
	 */
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	/**
	 * @return countMarket
	 */
	public long getCountMarket() {
		return countMarket;
	}

	/**
	 * @param countMarket 要设置的 countMarket
	 */
	public void setCountMarket(long countMarket) {
		this.countMarket = countMarket;
	}

	/**
	 * @return countStandardProduct
	 */
	public long getCountStandardProduct() {
		return countStandardProduct;
	}

	/**
	 * @param countStandardProduct 要设置的 countStandardProduct
	 */
	public void setCountStandardProduct(long countStandardProduct) {
		this.countStandardProduct = countStandardProduct;
	}

	public long getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(long categoryId) {
		this.categoryId = categoryId;
	}
	

}
