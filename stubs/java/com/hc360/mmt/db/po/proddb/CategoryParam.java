/* Stand-in for the framework's entity of table category_param (the real one is not served); written from its callers.
 * Serializable: ObjectTools clones it by serialization. */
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
@Table(name = "category_param")
public class CategoryParam implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE)
	@Column(name = "category_param_id")
	private long id;

	@Column(name = "category_id")
	private Long categoryid;

	@Column(name = "pi_id")
	private long piid;

	@Column(name = "param_type")
	private String paramtype;

	@Column(name = "is_required")
	private String isrequired;

	@Column(name = "is_extend")
	private String isextend;

	@Column(name = "is_norms_param")
	private String isnormsparam;

	@Column(name = "is_standard_prod_boot")
	private String isstandardprodboot;

	@Column(name = "intput_type")
	private String intputtype;

	@Column(name = "param_form")
	private String paramform;

	@Column(name = "unit")
	private long unit;

	@Column(name = "sub_param_level")
	private String subparamlevel;

	@Column(name = "sort")
	private long sort;

	@Column(name = "ishsow")
	private String ishsow;

	@Column(name = "publish_man")
	private String publishman;

	@Column(name = "publish_time")
	private Timestamp publishtime;

	@Column(name = "update_man")
	private String updateman;

	@Column(name = "update_time")
	private Timestamp updatetime;

	@Column(name = "states")
	private String states;

	@Column(name = "level1_parent_id")
	private long level1parentid;

	public CategoryParam() {
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public Long getCategoryid() {
		return categoryid;
	}

	public void setCategoryid(Long categoryid) {
		this.categoryid = categoryid;
	}

	public long getPiid() {
		return piid;
	}

	public void setPiid(long piid) {
		this.piid = piid;
	}

	public String getParamtype() {
		return paramtype;
	}

	public void setParamtype(String paramtype) {
		this.paramtype = paramtype;
	}

	public String getIsrequired() {
		return isrequired;
	}

	public void setIsrequired(String isrequired) {
		this.isrequired = isrequired;
	}

	public String getIsextend() {
		return isextend;
	}

	public void setIsextend(String isextend) {
		this.isextend = isextend;
	}

	public String getIsnormsparam() {
		return isnormsparam;
	}

	public void setIsnormsparam(String isnormsparam) {
		this.isnormsparam = isnormsparam;
	}

	public String getIsstandardprodboot() {
		return isstandardprodboot;
	}

	public void setIsstandardprodboot(String isstandardprodboot) {
		this.isstandardprodboot = isstandardprodboot;
	}

	public String getIntputtype() {
		return intputtype;
	}

	public void setIntputtype(String intputtype) {
		this.intputtype = intputtype;
	}

	public String getParamform() {
		return paramform;
	}

	public void setParamform(String paramform) {
		this.paramform = paramform;
	}

	public long getUnit() {
		return unit;
	}

	public void setUnit(long unit) {
		this.unit = unit;
	}

	public String getSubparamlevel() {
		return subparamlevel;
	}

	public void setSubparamlevel(String subparamlevel) {
		this.subparamlevel = subparamlevel;
	}

	public long getSort() {
		return sort;
	}

	public void setSort(long sort) {
		this.sort = sort;
	}

	public String getIshsow() {
		return ishsow;
	}

	public void setIshsow(String ishsow) {
		this.ishsow = ishsow;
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

	public long getLevel1parentid() {
		return level1parentid;
	}

	public void setLevel1parentid(long level1parentid) {
		this.level1parentid = level1parentid;
	}
}
