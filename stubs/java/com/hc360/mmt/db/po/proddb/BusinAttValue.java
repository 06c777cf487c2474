/* Stand-in for the framework's entity of table busin_att_value (the real one is not served); written from its callers. */
package com.hc360.mmt.db.po.proddb;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "busin_att_value")
public class BusinAttValue implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE)
	@Column(name = "id")
	private long id;

	@Column(name = "bcid")
	private long bcid;

	@Column(name = "attid")
	private long attid;

	@Column(name = "attvalue")
	private String attvalue;

	@Column(name = "ydirect")
	private String ydirect;

	@Column(name = "l3supcatid")
	private String l3supcatid;

	@Column(name = "yfill")
	private String yfill;

	@Column(name = "attname")
	private String attname;

	@Column(name = "unit")
	private String unit;

	@Column(name = "publishtime")
	private Timestamp publishtime;

	@Column(name = "modifytime")
	private Timestamp modifytime;

	@Column(name = "status")
	private String status;

	@Column(name = "isnormsparam")
	private String isnormsparam;

	@Column(name = "picfile")
	private String picfile;

	public BusinAttValue() {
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

	public Timestamp getPublishtime() {
		return publishtime;
	}

	public void setPublishtime(Timestamp publishtime) {
		this.publishtime = publishtime;
	}

	public Timestamp getModifytime() {
		return modifytime;
	}

	public void setModifytime(Timestamp modifytime) {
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
