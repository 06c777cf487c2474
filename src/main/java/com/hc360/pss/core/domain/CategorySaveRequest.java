package com.hc360.pss.core.domain;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 类别修改数据
 *
 */
public class CategorySaveRequest {
	
	/**
	 * 类别名称
	 */
	String categoryName;
	/**
	 * 类别id
	 */
	Long categoryId;
	
	/**
	 * @return categoryName
	 */
	public String getCategoryName() {
		return categoryName;
	}
	/**
	 * @param categoryName 要设置的 categoryName
	 * @throws UnsupportedEncodingException 
	 */
	public void setCategoryName(String categoryName) throws UnsupportedEncodingException {
		// The name is URL-decoded as UTF-8 on every set, so '+' becomes a space and passing an
		// already decoded name decodes it a second time. A null argument or a malformed percent
		// sequence throws.
		this.categoryName = URLDecoder.decode(categoryName,"UTF-8");
	}
	/**
	 * @return categoryId
	 */
	public Long getCategoryId() {
		return categoryId;
	}
	/**
	 * @param categoryId 要设置的 categoryId
	 */
	public void setCategoryId(Long categoryId) {
		this.categoryId = categoryId;
	}
}
