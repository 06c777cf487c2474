package com.hc360.pss.bo.paramitem;

/**
 * Filter for paging parameter items. A null or empty name adds no name condition.
 */
public class ParamItemParam {

	private String name;// 参数项名称（前缀匹配）

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
