package com.hc360.pss.vo;

/**
 * Id and name (and, for parameter values, the picture path) built by HQL "select new" queries
 * over parameter items, parameter values, categories and units. picpath stays null when the
 * two-argument constructor is used.
 */
public class ParamRelationVO {

	private long id;

	private String name;

	//图片路径
	private String picpath;

	public ParamRelationVO(long id, String name) {
		this.id = id;
		this.name = name;
	}

	public ParamRelationVO(long id, String name, String picpath) {
		this.id = id;
		this.name = name;
		this.picpath = picpath;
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

	public String getPicpath() {
		return picpath;
	}

	public void setPicpath(String picpath) {
		this.picpath = picpath;
	}
}
