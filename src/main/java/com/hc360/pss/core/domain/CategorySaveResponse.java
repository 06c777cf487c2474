/*
 * Carries the result of a category save back to the caller. The success flag and error reason go
 * to the BaseResponse constructors. This class adds the saved category's id and state, a name
 * count, and whether the name clashed with another. setCategoryInfo fills three of those fields
 * from a VirtualCategory in one call; categoryNameCount is set on its own.
 */
package com.hc360.pss.core.domain;

import com.hc360.mmt.common.util.JsonConvert;
import com.hc360.mmt.db.po.proddb.VirtualCategory;

/**
 * 修改返回响应数据
 * 
 */
public class CategorySaveResponse extends BaseResponse {

	/**
	 * 错误主体信息
	 */
	String message;

	/**
	 * 类别状态
	 */
	String categoryState;

	/**
	 * 类别名统计
	 */
	long categoryNameCount;
	
	/**
	 * 类别id
	 */
	long categoryId;
	
	/**
	 * 是否有相同的名字
	 */
	boolean isSameCategoryName;

	/**
	 * When virtualCategory is null, nothing is assigned, including the isSameCategoryName flag
	 * passed alongside it. Id, state and the flag then keep their previous values.
	 */
	public void setCategoryInfo(VirtualCategory virtualCategory, boolean isSameCategoryName){
		if(virtualCategory!=null){
			this.isSameCategoryName = isSameCategoryName;
			this.categoryId = virtualCategory.getId();
			this.categoryState = virtualCategory.getCategorystate();
		}
	}
	
	public CategorySaveResponse(boolean isSuccess) {
		super(isSuccess);
	}

	public CategorySaveResponse(boolean isSuccess, String errorReason) {
		super(isSuccess, errorReason);
	}

	public CategorySaveResponse() {
		super();
	}

	public String getCategoryState() {
		return categoryState;
	}

	public void setCategoryState(String categoryState) {
		this.categoryState = categoryState;
	}

	public long getCategoryNameCount() {
		return categoryNameCount;
	}

	public void setCategoryNameCount(long categoryNameCount) {
		this.categoryNameCount = categoryNameCount;
	}

	public long getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(long categoryId) {
		this.categoryId = categoryId;
	}
	
	public boolean isSameCategoryName() {
		return isSameCategoryName;
	}

	public void setSameCategoryName(boolean isSameCategoryName) {
		this.isSameCategoryName = isSameCategoryName;
	}
	
	/**
	 * Prints the JSON produced by JsonConvert.bean2json for a filled-in response and for a bare
	 * number, as a manual look at serialization.
	 */
	public static void main(String[] args) {
		CategorySaveResponse r = new CategorySaveResponse();
		r.categoryId = (long) 11;
		r.categoryNameCount = (long) 11;
		r.categoryState = "1";
		r.isSameCategoryName = true;
		System.out.println(JsonConvert.bean2json(r));
		System.out.println(JsonConvert.bean2json(11));
	}

	/**
	 * Overrides the BaseResponse message accessors so they read and write this class's own message
	 * field.
	 */
	@Override
	public String getMessage() {
		return message;
	}

	@Override
	public void setMessage(String message) {
		this.message = message;
	}
}
