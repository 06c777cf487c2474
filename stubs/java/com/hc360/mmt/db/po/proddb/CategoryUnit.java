/* Stand-in for the framework's entity of table category_unit (the real one is not served); written from its callers. */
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
@Table(name = "category_unit")
public class CategoryUnit implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE)
	@Column(name = "id")
	private long id;

	@Column(name = "categoryid")
	private long categoryid;

	@Column(name = "unitid")
	private long unitid;

	@Column(name = "state")
	private String state;

	@Column(name = "publishman")
	private String publishman;

	@Column(name = "publishtime")
	private Timestamp publishtime;

	@Column(name = "deleteman")
	private String deleteman;

	@Column(name = "deletetime")
	private Timestamp deletetime;

	public CategoryUnit() {
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getCategoryid() {
		return categoryid;
	}

	public void setCategoryid(long categoryid) {
		this.categoryid = categoryid;
	}

	public long getUnitid() {
		return unitid;
	}

	public void setUnitid(long unitid) {
		this.unitid = unitid;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getPublishman() {
		return publishman;
	}

	public void setPublishman(String publishman) {
		this.publishman = publishman;
	}

	public Timestamp getPublishtime() {
		return publishtime;
	}

	public void setPublishtime(Timestamp publishtime) {
		this.publishtime = publishtime;
	}

	public String getDeleteman() {
		return deleteman;
	}

	public void setDeleteman(String deleteman) {
		this.deleteman = deleteman;
	}

	public Timestamp getDeletetime() {
		return deletetime;
	}

	public void setDeletetime(Timestamp deletetime) {
		this.deletetime = deletetime;
	}
}
