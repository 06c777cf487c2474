/* Stand-in for the in-house framework's page of rows (not served); written from its callers. */
package com.hc360.mmt.common.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a query's rows.
 */
public class Page {

	@SuppressWarnings("rawtypes")
	private List lstResult = new ArrayList();

	@SuppressWarnings("rawtypes")
	public List getLstResult() {
		return lstResult;
	}

	@SuppressWarnings("rawtypes")
	public void setLstResult(List lstResult) {
		this.lstResult = lstResult;
	}
}
