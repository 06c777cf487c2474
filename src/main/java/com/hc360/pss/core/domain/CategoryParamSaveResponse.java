/*
 * Result of a category parameter save, holding only BaseResponse status and reason.
 */
package com.hc360.pss.core.domain;

public class CategoryParamSaveResponse extends BaseResponse {
	
	public CategoryParamSaveResponse(boolean isSuccess, String errorReason) {
		super(isSuccess, errorReason);
	}
}
