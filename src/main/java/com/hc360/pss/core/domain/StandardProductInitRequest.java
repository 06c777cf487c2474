package com.hc360.pss.core.domain;

/**
 * pv starts as an empty CategoryPVDO and is rebuilt whenever preCategoryPV is set.
 */
public class StandardProductInitRequest {
	/**
	 * 标准产品id
	 */
	long standardproductid;
	/**
	 * 类别id
	 */
	long categoryId;
	
	/**
	 * 父类别Path
	 */
	String preCategoryPV;
	/**
	 * 参数层级
	 */
	String paramLevel;
	
	/**
	 * 参数和参数值关系表（pv 关系）
	 */
	CategoryPVDO pv=new CategoryPVDO();
	
	public long getCategoryId() {
		return categoryId;
	}
	public void setCategoryId(long categoryId) {
		this.categoryId = categoryId;
	}
	/**
	 * @return preCategoryPV
	 */
	public String getPreCategoryPV() {
		return preCategoryPV;
	}
	/**
	 * @param preCategoryPV 要设置的 preCategoryPV
	 */
	public void setPreCategoryPV(String preCategoryPV) {
		this.preCategoryPV = preCategoryPV;
		// Rebuilding pv from the new path discards any pv set earlier through setPv, so the later
		// of the two setter calls decides pv.
		this.pv=new CategoryPVDO(preCategoryPV);
	}
	/**
	 * @return paramLevel
	 */
	public String getParamLevel() {
		return paramLevel;
	}
	/**
	 * @param paramLevel 要设置的 paramLevel
	 */
	public void setParamLevel(String paramLevel) {
		this.paramLevel = paramLevel;
	}
	/**
	 * @return pv
	 */
	public CategoryPVDO getPv() {
		return pv;
	}
	/**
	 * @param pv 要设置的 pv
	 */
	public void setPv(CategoryPVDO pv) {
		// Replaces pv without changing preCategoryPV, so the two can disagree afterwards.
		this.pv = pv;
	}
	
	public long getStandardproductid() {
		return standardproductid;
	}
	public void setStandardproductid(long standardproductid) {
		this.standardproductid = standardproductid;
	}
	
	
}
