/*
 * Collects paged request input about a vc entry and a supcat entry, with page 1 and 10 rows by
 * default. initPageBean pushes the paging values onto a PageBean. The setters for vcName and
 * supcatName URL-decode their input as UTF-8, and all other setters store values as given.
 */
package com.hc360.pss.bo.supermarket;

import com.hc360.mmt.common.bean.PageBean;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class AssortmentRelationParam {

	private int page=1;
	private int pageSize=10;
	private String vcName;
	private String vcType;
	private String parentSupcatId;
	/**
	 * vcId is a primitive long, so an absent value reads as 0, while string ids such as supcatId
	 * and parentSupcatId stay null.
	 */
	private long vcId;
	private String oprType;
	private String supcatId;
	private String supcatName;
	private String path;
	private String sid;
	private String jsoncallback;

	public void initPageBean(PageBean page) {
		page.setPage(this.getPage());
		page.setPageSize(this.getPageSize());
	}
	public String getVcName() {
		return vcName;
	}

	public void setVcName(String vcName) {
		// A null argument is skipped, so the previous name survives; decoding maps '+' to a space
		// and %XX escapes to bytes read as UTF-8.
		try {
			if (vcName != null) {
				this.vcName = URLDecoder.decode(vcName, "UTF-8");
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	public String getVcType() {
		return vcType;
	}

	public void setVcType(String vcType) {
		this.vcType = vcType;
	}

	public String getParentSupcatId() {
		return parentSupcatId;
	}

	public void setParentSupcatId(String parentSupcatId) {
		this.parentSupcatId = parentSupcatId;
	}

	public long getVcId() {
		return vcId;
	}

	public void setVcId(long vcId) {
		this.vcId = vcId;
	}

	public String getOprType() {
		return oprType;
	}

	public void setOprType(String oprType) {
		this.oprType = oprType;
	}

	public String getSupcatId() {
		return supcatId;
	}

	public void setSupcatId(String supcatId) {
		this.supcatId = supcatId;
	}

	public String getSupcatName() {
		return supcatName;
	}

	public void setSupcatName(String supcatName) {
		try {
			if (supcatName != null) {
				this.supcatName = URLDecoder.decode(supcatName, "UTF-8");
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}
	public String getJsoncallback() {
		return jsoncallback;
	}


	public void setJsoncallback(String jsoncallback) {
		this.jsoncallback = jsoncallback;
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
	
}
