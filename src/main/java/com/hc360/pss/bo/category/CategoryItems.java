/*
 * Holds one parameter item of a category as plain string-valued properties, plus a list of its
 * candidate values as CategoryValues objects. Setters store their argument as given and getters
 * return the stored reference, so the class applies no defaults, checks or conversions. Every
 * field starts null until it is set.
 */
package com.hc360.pss.bo.category;

import java.util.List;

public class CategoryItems {
		private String category_param_id;
		private String category_id;
		private String pi_id;
		private String pi_name;
		private String param_type;
		/**
		 * Candidate values of this parameter item; getPi_value hands out this same list, so
		 * changes made through it are seen by the item.
		 */
		private List<CategoryValues> pi_value;
		/**
		 * The is_* flags are kept as raw strings with no default, so an unset flag reads as null
		 * rather than as false.
		 */
		private String is_sub_param;
		private String is_required;
		private String is_extend;
		
		private String is_norms_param;
		private String is_standard_prod_boot;
		private String intput_type;//输入框类型
		private String param_form;//参数形态
		private String unit;//单位
		/**
		 * Kept as a string exactly as received; nothing here parses it into a number.
		 */
		private String sort;

		
		public String getSort() {
			return sort;
		}
		public void setSort(String sort) {
			this.sort = sort;
		}
		public String getCategory_param_id() {
			return category_param_id;
		}
		/**
		 * Setter parameters use camel-case names while the fields use underscores, so the
		 * assignment needs no this qualifier.
		 */
		public void setCategory_param_id(String categoryParamId) {
			category_param_id = categoryParamId;
		}
		public String getCategory_id() {
			return category_id;
		}
		public void setCategory_id(String categoryId) {
			category_id = categoryId;
		}
		public String getPi_id() {
			return pi_id;
		}
		public void setPi_id(String piId) {
			pi_id = piId;
		}
		public String getPi_name() {
			return pi_name;
		}
		public void setPi_name(String piName) {
			pi_name = piName;
		}
		public String getParam_type() {
			return param_type;
		}
		public void setParam_type(String paramType) {
			param_type = paramType;
		}
		public List<CategoryValues> getPi_value() {
			return pi_value;
		}
		public void setPi_value(List<CategoryValues> piValue) {
			pi_value = piValue;
		}
		public String getIs_sub_param() {
			return is_sub_param;
		}
		public void setIs_sub_param(String isSubParam) {
			is_sub_param = isSubParam;
		}
		public String getIs_required() {
			return is_required;
		}
		public void setIs_required(String isRequired) {
			is_required = isRequired;
		}
		public String getIs_extend() {
			return is_extend;
		}
		public void setIs_extend(String isExtend) {
			is_extend = isExtend;
		}
		public String getIs_norms_param() {
			return is_norms_param;
		}
		public void setIs_norms_param(String isNormsParam) {
			is_norms_param = isNormsParam;
		}
		public String getIs_standard_prod_boot() {
			return is_standard_prod_boot;
		}
		public void setIs_standard_prod_boot(String isStandardProdBoot) {
			is_standard_prod_boot = isStandardProdBoot;
		}
		public String getIntput_type() {
			return intput_type;
		}
		public void setIntput_type(String intputType) {
			intput_type = intputType;
		}
		public String getParam_form() {
			return param_form;
		}
		public void setParam_form(String paramForm) {
			param_form = paramForm;
		}
		public String getUnit() {
			return unit;
		}
		public void setUnit(String unit) {
			this.unit = unit;
		}
		
		
		
		
	}
