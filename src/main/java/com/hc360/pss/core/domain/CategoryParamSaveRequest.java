/*
 * Collects the parameter items to save for one category, split into a common group and a normal
 * group. Setting common or normal keeps the raw string and parses each entry into the matching
 * map, keyed by the entry key, with a CategoryPIDO built from the id. The maps start empty, and
 * parsing adds entries without clearing, so a second setter call merges with earlier results and a
 * repeated key keeps its last id.
 */
package com.hc360.pss.core.domain;

import com.alibaba.fastjson.JSON;
import com.hc360.mmt.common.util.JsonConvert;
import com.hc360.pss.common.appconst.AppConstants_pss;

import java.util.HashMap;
import java.util.Map;

public class CategoryParamSaveRequest {
	
	long categoryId;
	String common;
	String normal;
	/**
	 * Initialised so the getters return an empty map before any setter runs.
	 */
	Map<String, CategoryPIDO> commonPid = new HashMap<String, CategoryPIDO>();
	Map<String, CategoryPIDO> normalPid = new HashMap<String, CategoryPIDO>();
	
	/**
	 * Parses a sample JSON in which common and normal are objects rather than strings, then prints
	 * the class of the result.
	 */
	public static void main(String[] args) {
		CategoryParamSaveRequest r =new CategoryParamSaveRequest();	
		System.out.println(JsonConvert.bean2json(r));
		String json="{\"categoryId\":113,\"common\":{\"2\":\"333|323\",\"1\":\"333|33\"},\"normal\":{\"2\":\"33|34\",\"1\":\"33|34\"}}";
	    CategoryParamSaveRequest request=JSON.parseObject(json, CategoryParamSaveRequest.class);
	    System.out.println(request.getClass());
	}

	public long getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(long categoryId) {
		this.categoryId = categoryId;
	}

	public Map<String, CategoryPIDO> getCommonPid() {
		return commonPid;
	}

	public void setCommonPid(Map<String, CategoryPIDO> commonPid) {
		this.commonPid = commonPid;
	}

	public Map<String, CategoryPIDO> getNormalPid() {
		return normalPid;
	}

	public void setNormalPid(Map<String, CategoryPIDO> normalPid) {
		this.normalPid = normalPid;
	}

	public String getCommon() {
		return common;
	}

	public void setCommon(String common) {
		// Null or blank input returns early, leaving the previous string and map unchanged.
		if (common == null || "".equals(common.trim())) {
			return;
		}
		this.common = common;
		// Entries are separated by "#&#", and each entry is "key#@#id". For example,
		// "1#@#a#&#2#@#b" gives keys "1" and "2". An entry without an id after "#@#" is skipped.
		String[] ids = common.split(AppConstants_pss.SPLIT_IDS);
		if (ids != null) {
			for (int i = 0; i < ids.length; i++) {
				String[] back = ids[i].split(AppConstants_pss.SPLIT_SORT);
				if (back != null && back.length > 1) {
					commonPid.put(back[0], new CategoryPIDO(back[1]));
				}
			}
		}

	}

	public String getNormal() {
		return normal;
	}

	public void setNormal(String normal) {
		if (normal == null || "".equals(normal.trim())) {
			return;
		}
		this.normal = normal;
		// Same format and rules as setCommon, but the entries go into normalPid.
		String[] ids = normal.split(AppConstants_pss.SPLIT_IDS);
		if (ids != null) {
			for (int i = 0; i < ids.length; i++) {
				String[] back = ids[i].split(AppConstants_pss.SPLIT_SORT);
				if (back != null && back.length > 1) {
					normalPid.put(back[0], new CategoryPIDO(back[1]));
				}
			}
		}
	}

}
