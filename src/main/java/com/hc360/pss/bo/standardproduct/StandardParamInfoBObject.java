/*
 * Holds one parameter value of a standard product and builds a new StandardProductParam record
 * from it.
 */
package com.hc360.pss.bo.standardproduct;

import com.hc360.mmt.db.po.proddb.StandardProductParam;

public class StandardParamInfoBObject {
	
	private long id;
	private long standardproductid;
	private long piid;
	private String pvvalue;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getStandardproductid() {
		return standardproductid;
	}

	public void setStandardproductid(long standardproductid) {
		this.standardproductid = standardproductid;
	}

	public long getPiid() {
		return piid;
	}

	public void setPiid(long piid) {
		this.piid = piid;
	}

	public String getPvvalue() {
		return pvvalue;
	}

	public void setPvvalue(String pvvalue) {
		this.pvvalue = pvvalue;
	}
	
	/**
	 * The argument wins when it is nonzero; otherwise this object's own standardproductid is used.
	 * E.g. with argument 0 and a field value of 42, the record gets 42. The id field is not
	 * copied, and piid and pvvalue are copied as they are.
	 */
	public StandardProductParam toStandardProductParam(long standardProductid) {

		StandardProductParam po = new StandardProductParam();
		if (standardProductid != 0L) {
			po.setStandardproductid(standardProductid);
		} else {
			po.setStandardproductid(this.standardproductid);
		}
		po.setPiid(this.piid);
		po.setPvvalue(this.pvvalue);

		return po;
	}
	
	
}
