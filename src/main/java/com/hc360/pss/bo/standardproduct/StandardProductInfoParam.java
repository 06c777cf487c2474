/*
 * Search input made of a product name and a category id.
 */
package com.hc360.pss.bo.standardproduct;

public class StandardProductInfoParam {
	
	String name;
	long categoryId;

	public String getName() {
		return name;
	}
	/**
	 * Trims the name and stores an empty string if it equals either fixed input-prompt text; null
	 * stays null.
	 */
	public void setName(String name) {
		if(name!=null){
			if(("请输入产品名称").equals(name.trim()) ||
					("请输入品类名称").equals(name.trim())){
				name = "";
			}
		}
		this.name = name!=null?name.trim():null;
	}
	public long getCategoryId() {
		return categoryId;
	}
	public void setCategoryId(long categoryId) {
		this.categoryId = categoryId;
	}

}
