/*
 * Adds an extend-item count and a sibling flag to BaseResponse; the one constructor sets only
 * success and reason, so size starts at 0 and message stays null.
 */
package com.hc360.pss.core.domain;

/**
 * 品类参数分级使用的响应：扩展项数量，以及同级子参数是否已有扩展分类。checked stays false unless
 * it is set.
 */
public class CategoryPIExtendsResponse extends BaseResponse {

	int size;//扩展项数量

	boolean checked;//同级子参数是否已有扩展分类

	public CategoryPIExtendsResponse(boolean isSuccess, String errorReason) {
		super(isSuccess, errorReason);
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
