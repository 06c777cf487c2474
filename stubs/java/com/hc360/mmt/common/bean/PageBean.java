/* Stand-in for the in-house framework's paging request (not served); written from its callers. */
package com.hc360.mmt.common.bean;

/**
 * Which page to read: page counts from 1.
 */
public class PageBean {

	private int page = 1;
	private int pageSize = 10;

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
