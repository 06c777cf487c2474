/*
 * Holds query settings for a supermarket category as strings, each stored exactly as set.
 */
package com.hc360.pss.bo.supermarket;

public class SupermarketCatParam {


	private String supcatid;
	/**
	 * show starts at "1" and state, need_level and level start at "0", so an object built without
	 * setting them reports these values; supcatid, vid, index, oneLevelIndex and paramID start
	 * null.
	 */
	private String show="1";
	private String state="0";
	private String need_level="0";
	private String level="0";
	private String vid;
	private String index;
	private String oneLevelIndex;
	private String paramID;
	

	
	public String getParamID() {
		return paramID;
	}
	/**
	 * No setter here checks or converts its argument, so numbers written as text are kept exactly
	 * as given.
	 */
	public void setParamID(String paramID) {
		this.paramID = paramID;
	}
	public String getOneLevelIndex() {
		return oneLevelIndex;
	}
	public void setOneLevelIndex(String oneLevelIndex) {
		this.oneLevelIndex = oneLevelIndex;
	}
	public String getIndex() {
		return index;
	}
	public void setIndex(String index) {
		this.index = index;
	}
	public String getVid() {
		return vid;
	}
	public void setVid(String vid) {
		this.vid = vid;
	}
	public String getLevel() {
		return level;
	}
	public void setLevel(String level) {
		this.level = level;
	}
	public String getSupcatid() {
		return supcatid;
	}
	public void setSupcatid(String supcatid) {
		this.supcatid = supcatid;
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
	public String getNeed_level() {
		return need_level;
	}
	public void setNeed_level(String need_level) {
		this.need_level = need_level;
	}
	
	
	
}
