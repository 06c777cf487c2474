/*
 * Flattens a stored supermarket category into string fields for display. It classifies the
 * category by whether it maps to a nonzero category id and whether it has children. The caller
 * supplies the child count, and the product list and vid are filled separately through setters.
 */
package com.hc360.pss.vo;

import com.hc360.mmt.db.po.corpdb.SupermarketCat;
import com.hc360.pss.core.domain.CategoryParamValueDO;

import java.util.List;

public class SupermarketCatVO {

	private String sid;
	
	private String name;
	
	private String spell;
	
	private String cid;
	
	//0  为虚类   1 为实类
	private String cateType;
	
	//是否有二级 0为没有二级  1为有
	private String hasNext;
	
	/**
	 * Defaults to "0", so it is not null even after the no-arg constructor.
	 */
	private String vid = "0";
	
	//实类对应的产品
	private List<CategoryParamValueDO> categoryParamValues;

	public String getVid() {
		return vid;
	}

	public void setVid(String vid) {
		this.vid = vid;
	}

	public List<CategoryParamValueDO> getCategoryParamValues() {
		return categoryParamValues;
	}

	public void setCategoryParamValues(
			List<CategoryParamValueDO> categoryParamValues) {
		this.categoryParamValues = categoryParamValues;
	}

	public SupermarketCatVO() {
	}

	public SupermarketCatVO(SupermarketCat supermarketCat ,long cnt) {
		this.sid = supermarketCat.getSupcatid();
		this.name = supermarketCat.getSupcatname();
		this.spell = supermarketCat.getPinyin();
		this.cid = supermarketCat.getCatid() + "";
		// Only whether catid is nonzero decides this: catid 0 gives "0" and catid 57 gives "1",
		// matching the 0/1 codes noted on the field.
		this.cateType = 	(Long.valueOf(supermarketCat.getCatid()) != null && supermarketCat.getCatid()!=0 )?"1":"0";
		// cnt is the subcategory count supplied by the caller; any positive count, even 1, gives
		// "1", while 0 or a negative count gives "0".
		this.hasNext = (cnt>0)?"1":"0";
	}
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

	public String getSpell() {
		return spell;
	}

	public void setSpell(String spell) {
		this.spell = spell;
	}

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getCateType() {
		return cateType;
	}

	public void setCateType(String cateType) {
		this.cateType = cateType;
	}

	public String getHasNext() {
		return hasNext;
	}

	public void setHasNext(String hasNext) {
		this.hasNext = hasNext;
	}
	
	
}
