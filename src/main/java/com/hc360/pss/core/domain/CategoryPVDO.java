/*
 * Pairs a parameter-value id with its relation id, given either directly or parsed from text.
 */
package com.hc360.pss.core.domain;

import com.hc360.pss.common.appconst.AppConstants_pss;

public class CategoryPVDO {
	long pvId;
	long pvrId;
	public CategoryPVDO(){
	}
	public CategoryPVDO(long pvId,long pvrId){
		this.pvId = pvId;
		this.pvrId = pvrId;
	}
	
	/**
	 * "56#78" gives pvId 56 and pvrId 78. A missing second part, as in "56" or "56#", leaves pvrId
	 * at 0, and a non-numeric part throws NumberFormatException.
	 */
	public CategoryPVDO(String spl){
		if (spl!=null && !"".equals(spl.trim())) {
			String arr[] = spl.split(AppConstants_pss.SPLIT_ID);
			setPvId(arr[0]==null || "".equals(arr[0])?0:Long.parseLong(arr[0]));
			if (arr.length>1) {
				setPvrId(arr[1]==null || "".equals(arr[1])?0:Long.parseLong(arr[1]));
			}
		}
	}
	public long getPvId() {
		return pvId;
	}
	public void setPvId(long pvId) {
		this.pvId = pvId;
	}
	public long getPvrId() {
		return pvrId;
	}
	public void setPvrId(long pvrId) {
		this.pvrId = pvrId;
	}
}
