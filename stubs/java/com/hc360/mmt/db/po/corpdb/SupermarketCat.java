/* Stand-in for the framework's entity of table supermarket_cat (the real one is not served); written from its callers.
 * catid is 0 for a virtual node, never null. */
package com.hc360.mmt.db.po.corpdb;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "supermarket_cat")
public class SupermarketCat implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE)
	@Column(name = "id")
	private long id;

	@Column(name = "supcatid")
	private String supcatid;

	@Column(name = "supcatname")
	private String supcatname;

	@Column(name = "catid")
	private long catid;

	@Column(name = "pinyin")
	private String pinyin;

	@Column(name = "sortvalue")
	private int sortvalue;

	@Column(name = "show")
	private String show;

	@Column(name = "state")
	private String state;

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

	public SupermarketCat() {
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getSupcatid() {
		return supcatid;
	}

	public void setSupcatid(String supcatid) {
		this.supcatid = supcatid;
	}

	public String getSupcatname() {
		return supcatname;
	}

	public void setSupcatname(String supcatname) {
		this.supcatname = supcatname;
	}

	public long getCatid() {
		return catid;
	}

	public void setCatid(long catid) {
		this.catid = catid;
	}

	public String getPinyin() {
		return pinyin;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	public int getSortvalue() {
		return sortvalue;
	}

	public void setSortvalue(int sortvalue) {
		this.sortvalue = sortvalue;
	}

	public String getShow() {
		return show;
	}

	public void setShow(String show) {
		this.show = show;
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
}
