package com.hc360.pss.bo.virtualcategory;

/**
 * Filter for paging virtual categories by name prefix, type and category state. Null or empty
 * fields add no condition.
 */
public class VirtualCategoryParam {

	private String name;// 分类名称（前缀匹配）
	private String type;// 分类类型
	private String categoryState;// 品类状态

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getCategoryState() {
		return categoryState;
	}

	public void setCategoryState(String categoryState) {
		this.categoryState = categoryState;
	}
}
