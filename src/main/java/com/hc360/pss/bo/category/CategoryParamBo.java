/*
 * Carries a category id and the flags used to select or describe category parameters. The flag
 * fields start with constants from the category and pss constant classes, so a newly built object
 * already has a sub-parameter level and non-extend, non-norms and non-boot values. Only isrequired
 * starts null, and categoryid starts at 0.
 */
package com.hc360.pss.bo.category;

import com.hc360.pss.common.appconst.AppConstants_Category;
import com.hc360.pss.common.appconst.AppConstants_pss;

/**
 * Setters replace the defaults outright; passing null to a flag setter stores null rather than
 * restoring its constant.
 */
public class CategoryParamBo {
	/**
	 * 品类信息
	 */
	private long categoryid;
	/**
	 * 必填项
	 */
	private String isrequired;
	/**
	 * 有子参数
	 */
	private String subparamlevel = AppConstants_Category.SUB_PARAM_LEVEL_1;
	/**
	 * 扩展项
	 */
	private String is_extend = AppConstants_Category.PARAM_IS_EXTEND_FALSE;
	/**
	 * 区分规格参数与详细参数
	 */
	private String is_norms_param = AppConstants_Category.PARAM_IS_NORMAL_FALSE;
	/**
	 * 标准品引导项
	 */
	private String is_standard_prod_boot = AppConstants_pss.STANDARDPROD_BOOT_FALSE;
	public long getCategoryid() {
		return categoryid;
	}
	public void setCategoryid(long categoryid) {
		this.categoryid = categoryid;
	}
	public String getIsrequired() {
		return isrequired;
	}
	public void setIsrequired(String isrequired) {
		this.isrequired = isrequired;
	}
	public String getSubparamlevel() {
		return subparamlevel;
	}
	public void setSubparamlevel(String subparamlevel) {
		this.subparamlevel = subparamlevel;
	}
	public String getIs_extend() {
		return is_extend;
	}
	public void setIs_extend(String is_extend) {
		this.is_extend = is_extend;
	}
	public String getIs_norms_param() {
		return is_norms_param;
	}
	public void setIs_norms_param(String is_norms_param) {
		this.is_norms_param = is_norms_param;
	}
	public String getIs_standard_prod_boot() {
		return is_standard_prod_boot;
	}
	public void setIs_standard_prod_boot(String is_standard_prod_boot) {
		this.is_standard_prod_boot = is_standard_prod_boot;
	}
	
	


}
