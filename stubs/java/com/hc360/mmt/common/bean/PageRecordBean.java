/* Stand-in for the in-house framework's row of a plain SQL query (not served); written from its callers. */
package com.hc360.mmt.common.bean;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.List;

/**
 * One row of a plain SQL query. Numbers are BigDecimal, as Oracle's driver gives them; labels are
 * matched without regard to case, the first of equal labels winning.
 */
public class PageRecordBean {

	private final List<String> labels;
	private final List<Object> values;

	public PageRecordBean(List<String> labels, List<Object> values) {
		this.labels = labels;
		this.values = values;
		for (int i = 0; i < values.size(); i++) {
			Object value = values.get(i);
			if (value instanceof Number && !(value instanceof BigDecimal)) {
				values.set(i, new BigDecimal(value.toString()));
			}
		}
	}

	/**
	 * The value of a label; null when the row has no such label.
	 */
	public Object getValue(String label) {
		for (int i = 0; i < labels.size(); i++) {
			if (labels.get(i).equalsIgnoreCase(label)) {
				return values.get(i);
			}
		}
		return null;
	}

	/**
	 * The value of column i, counting from 0.
	 */
	public Object getValue(int i) {
		return values.get(i);
	}

	public long getLong(int i) {
		Object value = values.get(i);
		return value == null ? 0 : ((Number) value).longValue();
	}

	/**
	 * Column i as text: numbers in plain notation, SQL NULL as null.
	 */
	public String getString(int i) {
		Object value = values.get(i);
		if (value instanceof BigDecimal) {
			return ((BigDecimal) value).toPlainString();
		}
		return value == null ? null : value.toString();
	}

	public Timestamp getTimestamp(String label) {
		return (Timestamp) getValue(label);
	}
}
