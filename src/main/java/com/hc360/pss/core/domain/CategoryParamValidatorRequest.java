/*
 * Criteria for checking a category parameter item: the category, piId, the level to check and the
 * level-1 parent. setLevel1CategoryPI parses its string into level1Pi and copies that holder's
 * pirId into level1parentid. Null or empty input changes nothing, and level1Pi stays null until
 * one of its setters runs.
 */
package com.hc360.pss.core.domain;

public class CategoryParamValidatorRequest{

	/**
	 * The long fields read as 0 when never set.
	 */
	long categoryId;//品类Id
	long piId;//参数值的PIID
	String sub_param_level;//需要校验的参数项级别
	long level1parentid;// 一级参数父Id 
	String level1CategoryPI;//删除二级参数项时，二级参数的父CategoryPI
	CategoryPIDO level1Pi;

	
	public String getLevel1CategoryPI() {
		return level1CategoryPI;
	}



	public void setLevel1CategoryPI(String level1CategoryPI) {
		if (level1CategoryPI!=null && !"".equals(level1CategoryPI)) {
			this.level1CategoryPI = level1CategoryPI;
			this.level1Pi = new CategoryPIDO(level1CategoryPI);
			this.setLevel1parentid(level1Pi.getPirId());
		}
	}



	public long getCategoryId() {
		return categoryId;
	}
	public void setCategoryId(long categoryId) {
		this.categoryId = categoryId;
	}
	
	public long getPiId() {
		return piId;
	}
	public void setPiId(long piId) {
		this.piId = piId;
	}
	
	public String getSub_param_level() {
		return sub_param_level;
	}
	public void setSub_param_level(String sub_param_level) {
		this.sub_param_level = sub_param_level;
	}

	public long getLevel1parentid() {
		return level1parentid;
	}

	public void setLevel1parentid(long level1parentid) {
		this.level1parentid = level1parentid;
	}

	public CategoryPIDO getLevel1Pi() {
		return level1Pi;
	}



	public void setLevel1Pi(CategoryPIDO level1Pi) {
		this.level1Pi = level1Pi;
	}

	
	
}
