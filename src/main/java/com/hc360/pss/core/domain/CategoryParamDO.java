/*
 * Holds one category-parameter record as a plain data object, built in one of four ways: from
 * twenty positional arguments, by copying a CategoryParam persistence object, by reading named
 * columns out of a PageRecordBean query row, or empty for the setters. The getters and setters
 * only store and return values, and nothing here checks flags, ranges or ids. toString prints
 * every field, so the object can be logged after any of the constructors.
 */
package com.hc360.pss.core.domain;

import com.hc360.b2b.exception.MmtException;
import com.hc360.mmt.common.bean.PageRecordBean;
import com.hc360.mmt.db.po.proddb.CategoryParam;

import java.math.BigDecimal;
import java.sql.Timestamp;

public class CategoryParamDO{
	            /**
	             * Four fields (this one, categoryid, piid and sort) are boxed Long and start as
	             * null, while unit and level1parentid are primitive long and start as 0. Code that
	             * reads an empty object must therefore handle both null and zero.
	             */
	            private Long categoryparamid;                                        // 数据库字段【categoryparamid】
	            private Long categoryid;                                        // 数据库字段【categoryid】
	            private Long piid;                                        // 数据库字段【piid】
	            /**
	             * The flag and type fields from here on are raw strings. Nothing in this class
	             * limits them to particular codes, so any value, including null, is stored as
	             * given.
	             */
	            private String paramtype;                                        // 数据库字段【paramtype】
	            private String isrequired;                                        // 数据库字段【isrequired】
	            private String isextend;                                        // 数据库字段【isextend】
	            private String isnormsparam;                                        // 数据库字段【isnormsparam】
	            private String isstandardprodboot;                                        // 数据库字段【isstandardprodboot】
	            private String intputtype;                                        // 数据库字段【intputtype】
	            private String paramform;                                        // 数据库字段【paramform】
	            private long unit;                                        // 数据库字段【unit】
	            private String subparamlevel;                                        // 数据库字段【subparamlevel】
	            private Long sort;                                        // 数据库字段【sort】
	            private String ishsow;                                        // 数据库字段【ishsow】
	            private String publishman;                                        // 数据库字段【publishman】
	            private java.sql.Timestamp publishtime;                                        // 数据库字段【publishtime】
	            private String updateman;                                        // 数据库字段【updateman】
	            private java.sql.Timestamp updatetime;                                        // 数据库字段【updatetime】
	            private String states;                                        // 数据库字段【states】

	            private long level1parentid;                                        // 数据库字段【level1parentid】

		/**
		 * Assigns each argument to the field of the same name, in the listed order. Many of the
		 * parameters are Strings that sit next to each other, so swapping two of them still
		 * compiles and silently stores values in the wrong fields. Check the order against the
		 * field list when calling it.
		 */
		public CategoryParamDO(Long categoryparamid, Long categoryid, Long piid,
				String paramtype, String isrequired, String isextend,
				String isnormsparam, String isstandardprodboot,
				String intputtype, String paramform, long unit,
				String subparamlevel, Long sort, String ishsow,
				String publishman, Timestamp publishtime, String updateman,
				Timestamp updatetime, String states, long level1parentid) {
			super();
			this.categoryparamid = categoryparamid;
			this.categoryid = categoryid;
			this.piid = piid;
			this.paramtype = paramtype;
			this.isrequired = isrequired;
			this.isextend = isextend;
			this.isnormsparam = isnormsparam;
			this.isstandardprodboot = isstandardprodboot;
			this.intputtype = intputtype;
			this.paramform = paramform;
			this.unit = unit;
			this.subparamlevel = subparamlevel;
			this.sort = sort;
			this.ishsow = ishsow;
			this.publishman = publishman;
			this.publishtime = publishtime;
			this.updateman = updateman;
			this.updatetime = updatetime;
			this.states = states;
			this.level1parentid = level1parentid;
		}
		
		/**
		 * Copies the twenty values out of a CategoryParam, taking categoryparamid from its
		 * getId(). When cp is null nothing is copied, and the object matches one built by the
		 * no-argument constructor: boxed fields null, unit and level1parentid 0.
		 */
		public CategoryParamDO(CategoryParam cp) {
			super();
			if (cp!= null) {
				this.categoryparamid = cp.getId();
				this.categoryid = cp.getCategoryid();
				this.piid = cp.getPiid();
				this.paramtype = cp.getParamtype();
				this.isrequired = cp.getIsrequired();
				this.isextend = cp.getIsextend();
				this.isnormsparam = cp.getIsnormsparam();
				this.isstandardprodboot = cp.getIsstandardprodboot();
				this.intputtype = cp.getIntputtype();
				this.paramform = cp.getParamform();
				this.unit = cp.getUnit();
				this.subparamlevel = cp.getSubparamlevel();
				this.sort = cp.getSort();
				this.ishsow = cp.getIshsow();
				this.publishman = cp.getPublishman();
				this.publishtime = cp.getPublishtime();
				this.updateman = cp.getUpdateman();
				this.updatetime = cp.getUpdatetime();
				this.states = cp.getStates();
				this.level1parentid = cp.getLevel1parentid();
			}
		}
		
		/**
		 * Reads each column by its lowercase name from the row. Numeric columns are expected as
		 * BigDecimal and narrowed with longValue(), which drops any fraction, so a stored 12.7
		 * becomes 12. Strings are cast directly. A missing or null numeric column throws
		 * NullPointerException at longValue(), and a value of another type throws
		 * ClassCastException, so the row must supply all of these columns with these types.
		 */
		public CategoryParamDO(PageRecordBean bean) throws MmtException {
			super();
			// The MmtException in the throws clause can come only from the row's accessors, since
			// nothing else in this constructor throws it.
			this.categoryparamid = ((BigDecimal)bean.getValue("categoryparamid")).longValue();
			this.categoryid = ((BigDecimal)bean.getValue("categoryid")).longValue();
			this.piid = ((BigDecimal)bean.getValue("piid")).longValue();
			this.paramtype = (String)bean.getValue("paramtype");
			this.isrequired = (String)bean.getValue("isrequired");
			this.isextend = (String)bean.getValue("isextend");
			this.isnormsparam = (String)bean.getValue("isnormsparam");
			this.isstandardprodboot = (String)bean.getValue("isstandardprodboot");
			this.intputtype = (String)bean.getValue("intputtype");
			this.paramform = (String)bean.getValue("paramform");
			this.unit = ((BigDecimal)bean.getValue("unit")).longValue();
			this.subparamlevel = (String)bean.getValue("subparamlevel");
			// The long from longValue() is autoboxed into the Long field, so sort is never null on
			// this path, unlike after the no-argument constructor.
			this.sort = ((BigDecimal)bean.getValue("sort")).longValue();
			this.ishsow = (String)bean.getValue("ishsow");
			this.publishman = (String)bean.getValue("publishman");
			this.publishtime = bean.getTimestamp("publishtime");
			this.updateman = (String)bean.getValue("updateman");
			this.updatetime = bean.getTimestamp("updatetime");
			this.states = (String)bean.getValue("states");
			// level1parentid goes through the same BigDecimal cast as the ids above, so it must be
			// present in the row even though it defaults to 0 elsewhere.
			this.level1parentid = ((BigDecimal)bean.getValue("level1parentid")).longValue();
		}

		/**
		 * Leaves every field at its default for filling through the setters: null for the boxed
		 * and String fields, 0 for unit and level1parentid.
		 */
		public CategoryParamDO() {
			super();
		}

		/**
		 * Returns null until an id has been set, whether by a constructor or by
		 * setCategoryparamid, so callers that unbox it to a long must check it first.
		 */
		public Long getCategoryparamid() {
			return categoryparamid;
		}

		public void setCategoryparamid(Long categoryparamid) {
			this.categoryparamid = categoryparamid;
		}

		public Long getCategoryid() {
			return categoryid;
		}

		public void setCategoryid(Long categoryid) {
			this.categoryid = categoryid;
		}

		public Long getPiid() {
			return piid;
		}

		public void setPiid(Long piid) {
			this.piid = piid;
		}

		public String getParamtype() {
			return paramtype;
		}

		public void setParamtype(String paramtype) {
			this.paramtype = paramtype;
		}

		public String getIsrequired() {
			return isrequired;
		}

		public void setIsrequired(String isrequired) {
			this.isrequired = isrequired;
		}

		public String getIsextend() {
			return isextend;
		}

		public void setIsextend(String isextend) {
			this.isextend = isextend;
		}

		public String getIsnormsparam() {
			return isnormsparam;
		}

		public void setIsnormsparam(String isnormsparam) {
			this.isnormsparam = isnormsparam;
		}

		public String getIsstandardprodboot() {
			return isstandardprodboot;
		}

		public void setIsstandardprodboot(String isstandardprodboot) {
			this.isstandardprodboot = isstandardprodboot;
		}

		public String getIntputtype() {
			return intputtype;
		}

		public void setIntputtype(String intputtype) {
			this.intputtype = intputtype;
		}

		public String getParamform() {
			return paramform;
		}

		public void setParamform(String paramform) {
			this.paramform = paramform;
		}

		/**
		 * Returns 0 rather than null when no unit was set, so a real 0 cannot be told apart from
		 * an unset value here.
		 */
		public long getUnit() {
			return unit;
		}

		public void setUnit(long unit) {
			this.unit = unit;
		}

		public String getSubparamlevel() {
			return subparamlevel;
		}

		public void setSubparamlevel(String subparamlevel) {
			this.subparamlevel = subparamlevel;
		}

		public Long getSort() {
			return sort;
		}

		public void setSort(Long sort) {
			this.sort = sort;
		}

		public String getIshsow() {
			return ishsow;
		}

		public void setIshsow(String ishsow) {
			this.ishsow = ishsow;
		}

		public String getPublishman() {
			return publishman;
		}

		public void setPublishman(String publishman) {
			this.publishman = publishman;
		}

		public java.sql.Timestamp getPublishtime() {
			return publishtime;
		}

		public void setPublishtime(java.sql.Timestamp publishtime) {
			this.publishtime = publishtime;
		}

		public String getUpdateman() {
			return updateman;
		}

		public void setUpdateman(String updateman) {
			this.updateman = updateman;
		}

		public java.sql.Timestamp getUpdatetime() {
			return updatetime;
		}

		public void setUpdatetime(java.sql.Timestamp updatetime) {
			this.updatetime = updatetime;
		}

		public String getStates() {
			return states;
		}

		public void setStates(String states) {
			this.states = states;
		}

		/**
		 * Reads 0 whenever no value was supplied, including after the no-argument constructor or a
		 * null CategoryParam.
		 */
		public long getLevel1parentid() {
			return level1parentid;
		}

		public void setLevel1parentid(long level1parentid) {
			this.level1parentid = level1parentid;
		}

		/* (non-Javadoc)
		 * @see java.lang.Object#toString()
		 */
		@Override
		public String toString() {
			// Lists all twenty fields in declaration order. Null fields print as the text null and
			// the timestamps use Timestamp's own toString format, so the output suits logs, not
			// parsing back.
			return "CategoryParamDO [categoryparamid=" + categoryparamid
					+ ", categoryid=" + categoryid + ", piid=" + piid
					+ ", paramtype=" + paramtype + ", isrequired=" + isrequired
					+ ", isextend=" + isextend + ", isnormsparam="
					+ isnormsparam + ", isstandardprodboot="
					+ isstandardprodboot + ", intputtype=" + intputtype
					+ ", paramform=" + paramform + ", unit=" + unit
					+ ", subparamlevel=" + subparamlevel + ", sort=" + sort
					+ ", ishsow=" + ishsow + ", publishman=" + publishman
					+ ", publishtime=" + publishtime + ", updateman="
					+ updateman + ", updatetime=" + updatetime + ", states="
					+ states + ", level1parentid=" + level1parentid + "]";
		}

}
