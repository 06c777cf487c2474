package com.hc360.pss.vo;

/**
 * One child of a virtual category as sent to the page. isCate is "1" for a real category and "0"
 * for a virtual one; hasNext tells whether it has children.
 */
public class VirtualCategoryVO {

	private String sid;

	private String name;

	private String cid;

	private String spell;

	//0 为虚类  1 为实类
	private String isCate;

	//是否有下级
	private String hasNext;

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getSpell() {
		return spell;
	}

	public void setSpell(String spell) {
		this.spell = spell;
	}

	public String getIsCate() {
		return isCate;
	}

	public void setIsCate(String isCate) {
		this.isCate = isCate;
	}

	public String getHasNext() {
		return hasNext;
	}

	public void setHasNext(String hasNext) {
		this.hasNext = hasNext;
	}
}
