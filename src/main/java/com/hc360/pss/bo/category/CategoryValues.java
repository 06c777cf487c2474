/*
 * Holds one candidate value of a category parameter: its own id, the id of the parameter it
 * belongs to, a value id, the value text and two string flags.
 */
package com.hc360.pss.bo.category;

public class CategoryValues {
		
		/**
		 * The three ids are primitive longs, so an unset id reads as 0 rather than null; the
		 * string fields stay null until set.
		 */
		private long category_param_value_id;
		private long category_param_id;
		private long pv_id;
		private String pv_value;
		private String is_sub_param;
		private String ischecked;
		public long getCategory_param_value_id() {
			return category_param_value_id;
		}
		public void setCategory_param_value_id(long categoryParamValueId) {
			category_param_value_id = categoryParamValueId;
		}
		public long getCategory_param_id() {
			return category_param_id;
		}
		public void setCategory_param_id(long categoryParamId) {
			category_param_id = categoryParamId;
		}
		public long getPv_id() {
			return pv_id;
		}
		public void setPv_id(long pvId) {
			pv_id = pvId;
		}
		public String getPv_value() {
			return pv_value;
		}
		public void setPv_value(String pvValue) {
			pv_value = pvValue;
		}
		public String getIs_sub_param() {
			return is_sub_param;
		}
		public void setIs_sub_param(String isSubParam) {
			is_sub_param = isSubParam;
		}
		public String getIschecked() {
			return ischecked;
		}
		public void setIschecked(String ischecked) {
			this.ischecked = ischecked;
		}
		
		

	}
