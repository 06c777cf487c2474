/*
 * Collects request input for paging and for one parameter item and its values. Paging defaults to
 * page 1 with 10 rows, and initPageBean copies both values onto a PageBean. The two name setters
 * URL-decode their input as UTF-8 before storing it.
 */
package com.hc360.pss.bo.paramrelation;

import com.hc360.mmt.common.bean.PageBean;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class ParamRelationParam {

	private int page=1;
	private int pageSize=10;
	private long paramItemId;// 参数项ID
	private String paramValueIds;// 参数选取值
	private String paramItemName;
	private String paramValueName;
	private String paramValueType;
	private String oprType;
	private String jsoncallback;


	/**
	 * Overwrites the given PageBean's page and page size with this object's values; the bean must
	 * not be null.
	 */
	public void initPageBean(PageBean page) {
		page.setPage(this.getPage());
		page.setPageSize(this.getPageSize());
	}
	
	
	public int getPage() {
		return page;
	}
	public void setPage(int page) {
		this.page = page;
	}
	public int getPageSize() {
		return pageSize;
	}
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
	public long getParamItemId() {
		return paramItemId;
	}

	public void setParamItemId(long paramItemId) {
		this.paramItemId = paramItemId;
	}

	public String getParamValueIds() {
		return paramValueIds;
	}

	public void setParamValueIds(String paramValueIds) {
		this.paramValueIds = paramValueIds;
	}

	public String getParamItemName() {
		return paramItemName;
	}

	public void setParamItemName(String paramItemName) {
		try {
			// A null argument is ignored, leaving any earlier value in place instead of clearing
			// it.
			if(paramItemName != null){
				// Decoding turns %XX escapes and '+' into characters, e.g. "a+b%2Cc" becomes "a
				// b,c"; a malformed escape makes URLDecoder throw IllegalArgumentException, which
				// is not caught here.
				this.paramItemName = URLDecoder.decode(paramItemName, "UTF-8");
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	public String getParamValueName() {
		return paramValueName;
	}

	public void setParamValueName(String paramValueName) {
		try {
			if(paramValueName != null){
				this.paramValueName = URLDecoder.decode(paramValueName, "UTF-8");
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	public String getParamValueType() {
		return paramValueType;
	}

	public void setParamValueType(String paramValueType) {
		this.paramValueType = paramValueType;
	}

	public String getOprType() {
		return oprType;
	}

	public void setOprType(String oprType) {
		this.oprType = oprType;
	}


	public String getJsoncallback() {
		return jsoncallback;
	}


	public void setJsoncallback(String jsoncallback) {
		this.jsoncallback = jsoncallback;
	}
	

	
}
