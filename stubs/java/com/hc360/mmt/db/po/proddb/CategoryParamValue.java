/* Stand-in for the framework's entity of table category_param_value (the real one is not served); written from its callers.
 * Non-final: CategoryParamValueDO extends it. picpath is not a column (it is filled from ParamValue). */
package com.hc360.mmt.db.po.proddb;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "category_param_value")
public class CategoryParamValue implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE)
	@Column(name = "category_param_value_id")
	private long id;

	@Column(name = "category_param_id")
	private Long categoryparamid;

	@Column(name = "pvid")
	private long pvid;

	@Column(name = "pvvalue")
	private String pvvalue;

	@Column(name = "issubparam")
	private String issubparam;

	@Column(name = "sort")
	private long sort;

	@Column(name = "publishman")
	private String publishman;

	@Column(name = "publishtime")
	private Timestamp publishtime;

	@Column(name = "updateman")
	private String updateman;

	@Column(name = "updatetime")
	private Timestamp updatetime;

	@Column(name = "states")
	private String states;

	@Transient
	private String picpath;

	public CategoryParamValue() {
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public Long getCategoryparamid() {
		return categoryparamid;
	}

	public void setCategoryparamid(Long categoryparamid) {
		this.categoryparamid = categoryparamid;
	}

	public long getPvid() {
		return pvid;
	}

	public void setPvid(long pvid) {
		this.pvid = pvid;
	}

	public String getPvvalue() {
		return pvvalue;
	}

	public void setPvvalue(String pvvalue) {
		this.pvvalue = pvvalue;
	}

	public String getIssubparam() {
		return issubparam;
	}

	public void setIssubparam(String issubparam) {
		this.issubparam = issubparam;
	}

	public long getSort() {
		return sort;
	}

	public void setSort(long sort) {
		this.sort = sort;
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

	public String getUpdateman() {
		return updateman;
	}

	public void setUpdateman(String updateman) {
		this.updateman = updateman;
	}

	public Timestamp getUpdatetime() {
		return updatetime;
	}

	public void setUpdatetime(Timestamp updatetime) {
		this.updatetime = updatetime;
	}

	public String getStates() {
		return states;
	}

	public void setStates(String states) {
		this.states = states;
	}

	public String getPicpath() {
		return picpath;
	}

	public void setPicpath(String picpath) {
		this.picpath = picpath;
	}
}
