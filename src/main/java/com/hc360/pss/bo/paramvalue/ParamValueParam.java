package com.hc360.pss.bo.paramvalue;

/**
 * Filter for paging parameter values. isHavePic "1" asks for values with a picture and "2" for
 * values without; null or empty fields add no condition.
 */
public class ParamValueParam {

	private String name;// 参数值名称（前缀匹配）
	private String isHavePic;// 是否有图片：1有 2无

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIsHavePic() {
		return isHavePic;
	}

	public void setIsHavePic(String isHavePic) {
		this.isHavePic = isHavePic;
	}
}
