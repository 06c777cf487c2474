/*
 * Result of a category parameter delete, carrying only the success flag and error reason kept by
 * BaseResponse; main prints sample JSON conversions.
 */
package com.hc360.pss.core.domain;

import com.hc360.mmt.common.util.JsonConvert;
import com.hc360.mmt.db.po.corpdb.PhysicalUnit;

import java.util.ArrayList;
import java.util.List;

public class CategoryParamDeleteResponse extends BaseResponse {
	public CategoryParamDeleteResponse(boolean isSuccess, String errorReason) {
		super(isSuccess, errorReason);
	}
	
	
	/**
	 * Prints the response as JSON, then through the four-argument bean2json form, then a list
	 * holding the same PhysicalUnit twice.
	 */
	public static void main(String[] args) {
		CategoryParamDeleteResponse r =new CategoryParamDeleteResponse(true,"");	
		System.out.println(JsonConvert.bean2json(r));
		System.out.println(JsonConvert.bean2json(null, r.getErrorReason(), r.isSuccess(), true));
		List<PhysicalUnit> list =new ArrayList<PhysicalUnit>();
		PhysicalUnit pu=new PhysicalUnit();
		pu.setId(new Long("33"));
		pu.setUnitname("11");
		list.add(pu);
		list.add(pu);
		
		System.out.println(JsonConvert.bean2json(list));
	}
	
}
