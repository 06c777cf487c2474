/*
 * Carries parameter counts for one category and derives the common count as the total minus the
 * standard and norm counts. Values come either from explicit ints or from a record bean whose
 * numeric columns arrive as BigDecimal. Setters afterwards change single fields without
 * recomputing the derived count.
 */
package com.hc360.pss.vo;

import com.hc360.mmt.common.bean.PageRecordBean;

import java.math.BigDecimal;

public class CategoryNumber {
	
	//扩展参数
	int extendSize;
	//标准参数
	int normSize;
	//常规参数
	int commonSize;
	//参数总个数
	int paramSize;
	//所有参数
	int allSize;
	
	int standardSize;
	
	/**
	 * commonSize is derived, not passed: with paramSize 10, standardSize 3 and normSize 2 it
	 * becomes 5, while allSize stays 0.
	 */
	public CategoryNumber(int extendSize, int normSize, int standardSize,
			int paramSize) {
		super();
		this.extendSize = extendSize;
		this.normSize = normSize;
		this.standardSize = standardSize;
		this.paramSize = paramSize;
		this.commonSize = paramSize - standardSize - normSize;
	}

	public CategoryNumber() {
	}
	
	/**
	 * A missing key reads as 0, and a present value that is not a BigDecimal fails the cast;
	 * extendSize and allSize are left at 0.
	 */
	public CategoryNumber(PageRecordBean pageRecordBean){
		this.normSize = null!=pageRecordBean.getValue("normSize")?((BigDecimal)pageRecordBean.getValue("normSize")).intValue():0;
		this.standardSize = null!=pageRecordBean.getValue("standardSize")?((BigDecimal)pageRecordBean.getValue("standardSize")).intValue():0;
		this.paramSize =  null!=pageRecordBean.getValue("paramSize")?((BigDecimal)pageRecordBean.getValue("paramSize")).intValue():0;
		this.commonSize = paramSize - standardSize - normSize;
	}	
	
	public int getExtendSize() {
		return extendSize;
	}
	public void setExtendSize(int extendSize) {
		this.extendSize = extendSize;
	}
	public int getNormSize() {
		return normSize;
	}
	public void setNormSize(int normSize) {
		this.normSize = normSize;
	}
	public int getCommonSize() {
		return commonSize;
	}
	public void setCommonSize(int commonSize) {
		this.commonSize = commonSize;
	}
	public int getAllSize() {
		return allSize;
	}
	public void setAllSize(int allSize) {
		this.allSize = allSize;
	}

	public int getStandardSize() {
		return standardSize;
	}

	public void setStandardSize(int standardSize) {
		this.standardSize = standardSize;
	}
	public int getParamSize() {
		return paramSize;
	}
	/**
	 * Does not recompute commonSize, which keeps the value derived at construction.
	 */
	public void setParamSize(int paramSize) {
		this.paramSize = paramSize;
	}
	
}
