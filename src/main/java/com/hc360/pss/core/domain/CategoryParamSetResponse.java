/*
 * Response for the parameter-set operation. toReturn copies the item identifier from a
 * CategoryParamSetRequest and joins, in allList order, the display entries that request recorded
 * in pvInfoMap into attvalueid.
 */
package com.hc360.pss.core.domain;

import com.hc360.mmt.db.po.proddb.CategoryParamValue;
import com.hc360.pss.common.appconst.AppConstants_pss;

public class CategoryParamSetResponse extends BaseResponse {

	String categoryPI;//CategoryPI(包含PIid、参数ID即categoryparamid)
	String attvalueid;//(#&#分隔符，pvInfoMap中的参数值信息)
	
	public CategoryParamSetResponse(boolean isSuccess, String errorReason,
			String message) {
		super(isSuccess, errorReason, message);
	}

	public String getCategoryPI() {
		return categoryPI;
	}

	public void setCategoryPI(String categoryPI) {
		this.categoryPI = categoryPI;
	}

	public String getAttvalueid() {
		return attvalueid;
	}

	public void setAttvalueid(String attvalueid) {
		this.attvalueid = attvalueid;
	}

	/**
	 * categoryPI is replaced only when the request's pi has a non-zero piId and otherwise keeps
	 * its earlier value; attvalueid is always replaced, with an empty string for a null request.
	 */
	public CategoryParamSetResponse toReturn(CategoryParamSetRequest request, boolean success) {//返回操作后的categorypi(包括id #categoryparamid),attvalueid
		if (request!=null) {
			if (request.getPi()!=null && request.getPi().getPiId()!=0) {
				categoryPI = request.getPi().getPiId()+AppConstants_pss.SPLIT_ID+request.getCategoryparamid();
			}
		}
		attvalueid= getPVIdStr(request,AppConstants_pss.SPLIT_IDS);
		return this;
		
	}
	
	/**
	 * 将allList中各参数值在pvInfoMap中的信息以split分隔拼接
	 * @param request
	 * @param split
	 * @return
	 */
	private String getPVIdStr(CategoryParamSetRequest request, String split) {
		// Entries with pvid 0 are skipped. With pvInfoMap values "12#101" and "34#102" and split
		// "#&#" the result is "12#101#&#34#102".
		StringBuffer buffer = new StringBuffer();
		// A null request or an empty allList yields an empty string.
		if (request==null || request.allList==null || request.allList.isEmpty()) {
			return buffer.toString();
		}else{
			for (CategoryParamValue cpv : request.getAllList()) {
				if (cpv.getPvid()==0) {
					continue;
				}
				buffer.append(request.getPvInfoMap().get(cpv.getPvid())).append(split);
			}
			// Drops the trailing separator; the length check keeps a list whose pvids are all 0
			// from cutting an empty buffer.
			if (buffer.length()>0) {
				return buffer.substring(0,buffer.length()-split.length());
			}
		}
		return buffer.toString();
		
	}


	/**
	 * Prints a sample buffer with its trailing "#&#" cut, then the buffer itself, which substring
	 * leaves unchanged.
	 */
	public static void main(String[] args) {
		StringBuffer buffer = new StringBuffer("sfadf#&#");
		if(buffer.length()>0){
			System.out.println(buffer.substring(0, buffer.length()-"#&#".length()));
		}
		System.out.println(buffer.toString());
	}
	
	
}
