/*
 * Pairs a parameter-item id with a relation id, given either directly or parsed from text.
 */
package com.hc360.pss.core.domain;

import com.hc360.pss.common.appconst.AppConstants_pss;

public class CategoryPIDO {
	long piId;
	long pirId;
	public CategoryPIDO(){
	}
	public CategoryPIDO(long piId,long pirId){
		this.piId = piId;
		this.pirId = pirId;
	}
	
	/**
	 * Splits on "#". "12" gives pirId 0, "#34" gives piId 0, and blank input leaves both at 0.
	 * Non-numeric or space-padded parts throw NumberFormatException.
	 */
	public CategoryPIDO(String spl){
		if (spl!=null && !"".equals(spl.trim())) {
			String arr[] = spl.split(AppConstants_pss.SPLIT_ID);
			setPiId(arr[0]==null || "".equals(arr[0])?0:Long.parseLong(arr[0]));
			if (arr.length>1) {
				setPirId(arr[1]==null || "".equals(arr[1])?0:Long.parseLong(arr[1]));
			}
		}
	}
	public long getPiId() {
		return piId;
	}
	public void setPiId(long piId) {
		this.piId = piId;
	}
	public long getPirId() {
		return pirId;
	}
	public void setPirId(long pirId) {
		this.pirId = pirId;
	}
}
