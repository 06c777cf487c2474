/*
 * Carries a category id, a sub-parameter level code and a first-level parameter item whose
 * "id#relationId" string is parsed into level1Pi when it is set.
 */
package com.hc360.pss.core.domain;

/**
 * 品类参数分级使用
 */
public class CategoryPIExtendsRequest {
	long categoryId;//子品类ID

	/**
	 * 参数子级别
	 */
	String subparamlevel;
	/**
	 * 一级参数项ID(格式为：PIID#PIRELATIONID)
	 */
	String level1CategoryPI;
	
	/**
	 * Starts as an empty CategoryPIDO with both ids at 0, so getLevel1Pi returns a non-null object
	 * until setLevel1Pi(null) is called.
	 */
	CategoryPIDO level1Pi = new CategoryPIDO();

	public long getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(long categoryId) {
		this.categoryId = categoryId;
	}

	
	public String getSubparamlevel() {
		return subparamlevel;
	}

	public void setSubparamlevel(String subparamlevel) {
		this.subparamlevel = subparamlevel;
	}

	public String getLevel1CategoryPI() {
		return level1CategoryPI;
	}

	/**
	 * Null or empty input is ignored, and the previous string and parsed item stay in place.
	 */
	public void setLevel1CategoryPI(String level1CategoryPI) {
		if (level1CategoryPI!=null && !"".equals(level1CategoryPI)) {
			this.level1CategoryPI = level1CategoryPI;
			level1Pi = new CategoryPIDO(level1CategoryPI);
		}
	}

	public CategoryPIDO getLevel1Pi() {
		return level1Pi;
	}

	public void setLevel1Pi(CategoryPIDO level1Pi) {
		this.level1Pi = level1Pi;
	}
	
}
