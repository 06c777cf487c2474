/*
 * Carries the inputs for initialising a category parameter: a category id, a level code, and two
 * "id#relationId" strings that are parsed into CategoryPIDO and CategoryPVDO as soon as they are
 * set.
 */
package com.hc360.pss.core.domain;

public class CategoryInitRequest {

	long categoryId;//子品类ID
	/**
	 * piId+"#"+pirId
	 * 
	 * piId:参数项ID
	 * (格式为：PIID#PIRELATIONID;)
	 */
	String categoryPI;//参数项ID
	
	//上级参数值ID(格式为：PVID#PVRELATIONID;)
	String preCategoryPV;//参数值ID
	
	//参数子级别
	String paramLevel;
	
	//参数项
	CategoryPIDO pi = new CategoryPIDO();
	//参数值
	CategoryPVDO pv = new CategoryPVDO();

	public long getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(long categoryId) {
		this.categoryId = categoryId;
	}

	public String getCategoryPI() {
		return categoryPI;
	}

	/**
	 * Null or blank input is ignored, which keeps the earlier string and parsed pi. For example,
	 * "12#34" stores piId 12 and pirId 34.
	 */
	public void setCategoryPI(String categoryPI) {
		if (categoryPI!=null && !"".equals(categoryPI)) {
			this.categoryPI = categoryPI;
			pi = new CategoryPIDO(categoryPI);
		}
	}

	public String getPreCategoryPV() {
		return preCategoryPV;
	}

	public void setPreCategoryPV(String preCategoryPV) {
		if (preCategoryPV!= null && !"".equals(preCategoryPV)) {
			this.preCategoryPV = preCategoryPV;
			pv = new CategoryPVDO(preCategoryPV);
		}
	}

	public String getParamLevel() {
		return paramLevel;
	}

	public void setParamLevel(String paramLevel) {
		this.paramLevel = paramLevel;
	}

	public CategoryPIDO getPi() {
		return pi;
	}

	/**
	 * Replaces the parsed object without touching categoryPI, so the two can disagree afterwards.
	 */
	public void setPi(CategoryPIDO pi) {
		this.pi = pi;
	}

	public CategoryPVDO getPv() {
		return pv;
	}

	public void setPv(CategoryPVDO pv) {
		this.pv = pv;
	}
	
}
