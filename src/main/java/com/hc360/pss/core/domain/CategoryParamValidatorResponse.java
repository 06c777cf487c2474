/*
 * Validation result that adds one flag, categoryParamNameIsSame, to the BaseResponse success state
 * and error reason; the flag stays false until a caller sets it.
 */
package com.hc360.pss.core.domain;

public class CategoryParamValidatorResponse extends BaseResponse {

	boolean categoryParamNameIsSame;//标识数据库中数据有没有相同参数名称
	
	
	public CategoryParamValidatorResponse(boolean isSuccess) {
		super(isSuccess);
	}

	public CategoryParamValidatorResponse(boolean isSuccess, String errorReason) {
		super(isSuccess, errorReason);
	}


	public boolean isCategoryParamNameIsSame() {
		return categoryParamNameIsSame;
	}


	public void setCategoryParamNameIsSame(boolean categoryParamNameIsSame) {
		this.categoryParamNameIsSame = categoryParamNameIsSame;
	}
	
	

}
