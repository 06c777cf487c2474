/* Stand-in for the framework's entity of table standard_product_param (the real one is not served); written from its callers. */
package com.hc360.mmt.db.po.proddb;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "standard_product_param")
public class StandardProductParam implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE)
	@Column(name = "id")
	private long id;

	@Column(name = "standard_product_id")
	private long standardproductid;

	@Column(name = "pi_id")
	private long piid;

	@Column(name = "pv_value")
	private String pvvalue;

	public StandardProductParam() {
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
}
