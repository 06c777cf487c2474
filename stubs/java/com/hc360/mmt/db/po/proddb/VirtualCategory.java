/* Stand-in for the framework's entity of table virtual_category (the real one is not served); written from its callers. */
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
@Table(name = "virtual_category")
public class VirtualCategory implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE)
	@Column(name = "id")
	private long id;

	@Column(name = "name")
	private String name;

	@Column(name = "type")
	private String type;

	@Column(name = "categorystate")
	private String categorystate;

	@Column(name = "state")
	private String state;

	@Column(name = "pinyin")
	private String pinyin;

	@Column(name = "publishman")
	private String publishman;

	@Column(name = "publishtime")
	private Timestamp publishtime;

	@Column(name = "updateman")
	private String updateman;

	@Column(name = "updatetime")
	private Timestamp updatetime;

	@Column(name = "deleteman")
	private String deleteman;

	@Column(name = "deletetime")
	private Timestamp deletetime;

	@Column(name = "completetime")
	private Timestamp completetime;

	@Column(name = "standardproducttime")
	private Timestamp standardproducttime;

	public VirtualCategory() {
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getCategorystate() {
		return categorystate;
	}

	public void setCategorystate(String categorystate) {
		this.categorystate = categorystate;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getPinyin() {
		return pinyin;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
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

	public Timestamp getCompletetime() {
		return completetime;
	}

	public void setCompletetime(Timestamp completetime) {
		this.completetime = completetime;
	}

	public Timestamp getStandardproducttime() {
		return standardproducttime;
	}

	public void setStandardproducttime(Timestamp standardproducttime) {
		this.standardproducttime = standardproducttime;
	}
}
