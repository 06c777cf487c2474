/*
 * Pairs one standard product parameter row (its id, standard product id, piid and value) with a
 * display name held in piname. The full constructor fills all five fields; the no-argument one
 * leaves them at their defaults for the setters.
 */
package com.hc360.pss.core.domain;

import com.hc360.mmt.db.po.proddb.StandardProductParam;

/**
 * 标准产品表扩展 产品Id
 *
 */
public class StandardProductParamDO {
	/**
	 * 型号表id
	 */
	private long id;

	/**
	 * 标准产品id
	 */
	private long standardproductid;

	/**
	 * 附加参数集合项id
	 */
	private long piid;

	/**
	 * 参数值
	 */
	private String pvvalue;
	
	/**
	 * Package-private, unlike the other fields. It is filled from the constructor argument, not
	 * from the StandardProductParam.
	 */
	String piname;
	
	/**
	 * Copies four fields from param and takes piname from the caller. A null param throws
	 * NullPointerException.
	 */
	public StandardProductParamDO(StandardProductParam param,String piname){
		this.id=param.getId();
		this.standardproductid=param.getStandardproductid();
		this.piid=param.getPiid();
		this.pvvalue=param.getPvvalue();
		this.piname=piname;
	}

	public StandardProductParamDO() {
		super();
	}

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

	public String getPiname() {
		return piname;
	}

	public void setPiname(String piname) {
		this.piname = piname;
	}
}
