/*
 * Holds one business attribute value as a plain data object, built either empty or by copying a
 * BusinAttValue row together with a fallback attribute name. The copying constructor moves every
 * field across one to one except attname, which takes the caller's name when the row has none.
 * After that, the getters and setters only store and return values.
 */
package com.hc360.pss.core.domain;

import com.hc360.mmt.db.po.proddb.BusinAttValue;

import java.sql.Timestamp;

public class BusinAttValueDO {
	private static final long serialVersionUID = -696426651854073698L;
	/**
	 * The three ids are primitive long, so an object built empty or from a null row reports them
	 * as 0, not null.
	 */
	private long id;
	private long bcid;
	private long attid;
	private String attvalue;
	private String ydirect;
	private String l3supcatid;
	private String yfill;
	private String attname;
	private String unit;
	private java.sql.Timestamp publishtime;
	private java.sql.Timestamp modifytime;
	private String status;
	private String isnormsparam;
	private String picfile;

	/**
	 * When bav is null no field is set, so the result equals one from the no-argument constructor
	 * and attName is ignored as well.
	 */
	public BusinAttValueDO(BusinAttValue bav, String attName) {
		if (bav != null) {
			this.id = bav.getId();
			this.bcid = bav.getBcid();
			this.attid = bav.getAttid();
			this.attvalue = bav.getAttvalue();
			this.ydirect = bav.getYdirect();
			this.l3supcatid = bav.getL3supcatid();
			this.yfill = bav.getYfill();
			// Falls back to the passed attName when the row's name is null or the empty string;
			// the stored name is otherwise kept.
			if (bav.getAttname() == null
					|| "".equals(bav.getAttname())) {
				// The setter and the direct assignment in the other branch have the same effect,
				// since setAttname only stores its argument. A null attName combined with an empty
				// stored name therefore leaves attname null.
				this.setAttname(attName);
			} else {
				this.attname = bav.getAttname();
			}

			this.unit = bav.getUnit();
			this.publishtime = bav.getPublishtime();
			this.modifytime = bav.getModifytime();
			this.status = bav.getStatus();
			this.isnormsparam = bav.getIsnormsparam();
			this.picfile = bav.getPicfile();
		}
	}

	/**
	 * Leaves the ids at 0 and every other field null, to be filled through the setters.
	 */
	public BusinAttValueDO() {
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getBcid() {
		return bcid;
	}

	public void setBcid(long bcid) {
		this.bcid = bcid;
	}

	public long getAttid() {
		return attid;
	}

	public void setAttid(long attid) {
		this.attid = attid;
	}

	public String getAttvalue() {
		return attvalue;
	}

	public void setAttvalue(String attvalue) {
		this.attvalue = attvalue;
	}

	public String getYdirect() {
		return ydirect;
	}

	public void setYdirect(String ydirect) {
		this.ydirect = ydirect;
	}

	public String getL3supcatid() {
		return l3supcatid;
	}

	public void setL3supcatid(String l3supcatid) {
		this.l3supcatid = l3supcatid;
	}

	public String getYfill() {
		return yfill;
	}

	public void setYfill(String yfill) {
		this.yfill = yfill;
	}

	public String getAttname() {
		return attname;
	}

	public void setAttname(String attname) {
		this.attname = attname;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public java.sql.Timestamp getPublishtime() {
		return publishtime;
	}

	public void setPublishtime(java.sql.Timestamp publishtime) {
		this.publishtime = publishtime;
	}

	public java.sql.Timestamp getModifytime() {
		return modifytime;
	}

	public void setModifytime(java.sql.Timestamp modifytime) {
		this.modifytime = modifytime;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getIsnormsparam() {
		return isnormsparam;
	}

	public void setIsnormsparam(String isnormsparam) {
		this.isnormsparam = isnormsparam;
	}

	public String getPicfile() {
		return picfile;
	}

	public void setPicfile(String picfile) {
		this.picfile = picfile;
	}

}
