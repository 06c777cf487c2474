/*
 * Holds a standard product's category, name, id, market price and parameter array as submitted.
 * toStandardProduct copies the product fields onto a StandardProduct record. It does not copy the
 * category name, the parameter array or the type, which are only carried on this object.
 */
package com.hc360.pss.bo.standardproduct;

import com.hc360.mmt.db.po.proddb.StandardProduct;

import java.math.BigDecimal;

public class StandardInfoBObject {
	String categoryname;
	long categoryid;
	long standardproductid;
	String standardproductname;
	double marketprice;
	StandardParamInfoBObject[] standardparam;
	String type;

	/**
	 * Fills and returns the same record passed in; a null argument is returned unchanged.
	 */
	public StandardProduct toStandardProduct(StandardProduct po) {
		if (po != null) {
			po.setCategoryid(this.categoryid);
			po.setStandardproductname(this.standardproductname);
			
			// An id of 0 is treated as unset, so the record keeps whatever id it already had.
			if (this.standardproductid != 0L) {
				po.setId(this.standardproductid);
			}
			// BigDecimal.valueOf keeps the price as written, e.g. 0.1 stays 0.1.
			po.setMarketprice(BigDecimal.valueOf(this.marketprice));
			// States is set to "0" on each conversion, replacing any state the record held.
			po.setStates("0");
		}
		return po;
	}

	public String getCategoryname() {
		return categoryname;
	}

	public void setCategoryname(String categoryname) {
		this.categoryname = categoryname;
	}

	public long getCategoryid() {
		return categoryid;
	}

	public void setCategoryid(long categoryid) {
		this.categoryid = categoryid;
	}
	
	public long getStandardproductid() {
		return standardproductid;
	}

	public void setStandardproductid(long standardproductid) {
		this.standardproductid = standardproductid;
	}

	public String getStandardproductname() {
		return standardproductname;
	}

	public void setStandardproductname(String standardproductname) {
		this.standardproductname = standardproductname;
	}

	public StandardParamInfoBObject[] getStandardparam() {
		return standardparam;
	}

	public void setStandardparam(StandardParamInfoBObject[] standardparam) {
		this.standardparam = standardparam;
	}

	public double getMarketprice() {
		return marketprice;
	}

	public void setMarketprice(double marketprice) {
		this.marketprice = marketprice;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}


	
}
