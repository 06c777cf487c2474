/*
 * Holds the inputs for deleting a category's parameter relation and builds a log description from
 * them. Setting categoryPI or preCategoryPV to a non-empty string also replaces the matching pi or
 * pv object, built from that string. getOpDescribe reads pi's relation id at level 1 and pv's at
 * any other level.
 */
package com.hc360.pss.core.domain;

import com.hc360.pss.common.appconst.AppConstants_Category;

public class CategoryParamDeleteRequest {

	String subparamlevel;//1 一级参数项值关系 2二级参数项值关系 3三级参数项值关系
	String categoryPI;
	String preCategoryPV;
	long categoryId;
	/**
	 * pi and pv start as default objects, so getOpDescribe does not hit null unless setPi or setPv
	 * assign null.
	 */
	CategoryPIDO pi = new CategoryPIDO();
	CategoryPVDO pv = new CategoryPVDO();
	String opDescribe;

	public String getSubparamlevel() {
		return subparamlevel;
	}

	public void setSubparamlevel(String subparamlevel) {
		this.subparamlevel = subparamlevel;
	}

	public String getCategoryPI() {
		return categoryPI;
	}

	public void setCategoryPI(String categoryPI) {
		// Null or empty input is ignored, so any earlier string and its pi object stay in place.
		if(categoryPI==null||"".equals(categoryPI)){
			return;
		}
		
		this.categoryPI = categoryPI;
		this.pi = new CategoryPIDO(categoryPI);
	}

	public long getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(long categoryId) {
		this.categoryId = categoryId;
	}

	public CategoryPIDO getPi() {
		return pi;
	}

	public void setPi(CategoryPIDO pi) {
		this.pi = pi;
	}

	public String getPreCategoryPV() {
		return preCategoryPV;
	}

	public void setPreCategoryPV(String preCategoryPV) {
		if(preCategoryPV!=null&&!"".equals(preCategoryPV)){
		    this.preCategoryPV=preCategoryPV;
		    this.pv = new CategoryPVDO(preCategoryPV);
		}
	}

	public CategoryPVDO getPv() {
		return pv;
	}

	public void setPv(CategoryPVDO pv) {
		this.pv = pv;
	}

	public String getOpDescribe() {
		String back="";
		if(AppConstants_Category.SUB_PARAM_LEVEL_1.equals(subparamlevel)){
			back="参数项关系ID："+this.getPi().getPirId();
		}else{
			back="父参数值关系ID："+this.getPv().getPvrId();
		}
		// Rebuilt on every call, overwriting whatever setOpDescribe stored; for example,
		// categoryId 5 at level 2 yields text containing "删除2级参数项".
		opDescribe ="删除品类的参数信息，品类ID："+categoryId+"，删除"+subparamlevel+"级参数项，"+back;
		return opDescribe;
	}

	public void setOpDescribe(String opDescribe) {
		this.opDescribe = opDescribe;
	}
	
	
}
