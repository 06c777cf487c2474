/*
 * Bundles a standard product's basic data (id, name, market price, category id) with the category
 * name and two lists filled in later. The lists hold the product's parameter values and the
 * category's parameter definitions. One constructor takes all the scalar fields. The other starts
 * from a VirtualCategory, fills only the category id and name, and leaves the product fields to
 * the setters. Both list fields start null.
 */
package com.hc360.pss.core.domain;

import com.hc360.mmt.db.po.proddb.VirtualCategory;

import java.math.BigDecimal;
import java.util.List;

/**
 * 标准产品表中一些自腾话或补充的信息
 *
 */
public class StandardProductInfoDO {
	/**
	 * 类目名称
	 */
	String categoryName;

	/**
	 * 标准产品id
	 */
	private long id;

	/**
	 * 标准产品名称
	 */
	private String standardproductname;

	/**
	 * 类目id
	 */
	private long categoryid;

	/**
	 * 市场价
	 */
	private BigDecimal marketprice = new BigDecimal("0.00");

	/**
	 * 参数
	 */
	List<StandardProductParamDO> standardProductparam;
	
	/**
	 * 参数信息
	 */
	List<CategoryParamInfoDO> categoryParamList;
	
	/**
	 * 标准产品类
	 * @param name
	 * @param standardproductname
	 * @param marketprice
	 * @param categoryid
	 * @param standardproductid
	 */
	public StandardProductInfoDO(String name,String standardproductname,BigDecimal marketprice,long categoryid,long standardproductid) {
		// Watch the argument order: category name, product name, price, category id, then product
		// id, which goes into id. A null marketprice replaces the 0.00 default with null.
		this.categoryName=name;
		this.standardproductname=standardproductname;
		this.marketprice=marketprice;
		this.categoryid=categoryid;
		this.id=standardproductid;
	}
	
	/**
	 * Product id stays 0, the product name stays null, and marketprice keeps its 0.00 default. A
	 * null vc throws NullPointerException.
	 */
	public StandardProductInfoDO(VirtualCategory vc){
		this.categoryid=vc.getId();
		this.categoryName=vc.getName();
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getStandardproductname() {
		return standardproductname;
	}

	public void setStandardproductname(String standardproductname) {
		this.standardproductname = standardproductname;
	}

	public long getCategoryid() {
		return categoryid;
	}

	public void setCategoryid(long categoryid) {
		this.categoryid = categoryid;
	}

	public BigDecimal getMarketprice() {
		return marketprice;
	}

	public void setMarketprice(BigDecimal marketprice) {
		this.marketprice = marketprice;
	}

	/**
	 * Returns null until setStandardProductparam is called; the stored list itself is returned,
	 * not a copy.
	 */
	public List<StandardProductParamDO> getStandardProductparam() {
		return standardProductparam;
	}

	public void setStandardProductparam(
			List<StandardProductParamDO> standardProductparam) {
		this.standardProductparam = standardProductparam;
	}

	public List<CategoryParamInfoDO> getCategoryParamList() {
		return categoryParamList;
	}

	public void setCategoryParamList(List<CategoryParamInfoDO> categoryParamList) {
		this.categoryParamList = categoryParamList;
	}
}
