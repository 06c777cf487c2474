/*
 * Wraps a CategoryParamValue row in a subclass that can also carry a picture path. The
 * constructors copy the listed fields from a given row one setter at a time, and
 * toCategoryParamValue copies them back into a new base-class instance.
 */
package com.hc360.pss.core.domain;

import com.hc360.mmt.db.po.proddb.CategoryParamValue;

public class CategoryParamValueDO extends CategoryParamValue {

	/**
	 * Copies eleven fields from cpv, then takes picpath from the argument instead of from cpv. A
	 * null cpv throws NullPointerException.
	 */
	public CategoryParamValueDO(CategoryParamValue cpv, String picpath) {
		super.setId(cpv.getId());
		super.setCategoryparamid(cpv.getCategoryparamid());
		super.setPvid(cpv.getPvid());
		super.setPvvalue(cpv.getPvvalue());
		super.setIssubparam(cpv.getIssubparam());
		super.setSort(cpv.getSort());
		super.setPublishman(cpv.getPublishman());
		super.setPublishtime(cpv.getPublishtime());
		super.setUpdateman(cpv.getUpdateman());
		super.setUpdatetime(cpv.getUpdatetime());
		super.setStates(cpv.getStates());
		super.setPicpath(picpath);
	}
	/**
	 * Same copy as the constructor above, but picpath is not set here.
	 */
	public CategoryParamValueDO(CategoryParamValue cpv) {
		super.setId(cpv.getId());
		super.setCategoryparamid(cpv.getCategoryparamid());
		super.setPvid(cpv.getPvid());
		super.setPvvalue(cpv.getPvvalue());
		super.setIssubparam(cpv.getIssubparam());
		super.setSort(cpv.getSort());
		super.setPublishman(cpv.getPublishman());
		super.setPublishtime(cpv.getPublishtime());
		super.setUpdateman(cpv.getUpdateman());
		super.setUpdatetime(cpv.getUpdatetime());
		super.setStates(cpv.getStates());
	}
	public CategoryParamValueDO() {
		
	}
	/**转成CategoryParamValue
	 * @return
	 */
	public CategoryParamValue toCategoryParamValue(){
		// Builds a plain CategoryParamValue with the same values, picpath included, so callers
		// that need the base type get an object that is not this subclass.
		CategoryParamValue cpv = new CategoryParamValue();
		 cpv.setId(this.getId());
		 cpv.setCategoryparamid(this.getCategoryparamid());
		 cpv.setPvid(this.getPvid());
		 cpv.setPvvalue(this.getPvvalue());
		 cpv.setIssubparam(this.getIssubparam());
		 cpv.setSort(this.getSort());
		 cpv.setPublishman(this.getPublishman());
		 cpv.setPublishtime(this.getPublishtime());
		 cpv.setUpdateman(this.getUpdateman());
		 cpv.setUpdatetime(this.getUpdatetime());
		 cpv.setStates(this.getStates());
		 cpv.setPicpath(this.getPicpath());
		return cpv;
	}
	
}
