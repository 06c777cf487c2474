/*
 * Defines the string and number codes for category records: four business-opportunity states from
 * "1" to "4", the category versus classification type, count limits, sub-parameter levels one to
 * three, extend and standard flags, leaf versus sub-parameter value markers, and the three
 * parameter input types.
 */
package com.hc360.pss.common.appconst;

/**
 * As fields of an interface, they are all implicitly public, static and final. Most codes are
 * strings, so compare them with equals rather than ==. Several flags share the same "1" and "0"
 * values, so a value alone does not show which flag it came from. MAX_NUMBER_CATEGORY is a long
 * while the other limits are int.
 */
public interface AppConstants_Category {
	/****商机状态START****/
	
	/**
	 * 商机状态------正在编辑
	 */
	public static final String STATE_CATEGORY_EDITING = "1";
	/**
	 * 商机状态------待开通
	 */
	public static final String STATE_CATEGORY_NOOPEN = "2";
	/**
	 * 商机状态------暂停
	 */
	public static final String STATE_CATEGORY_PAUSE = "3";
	/**
	 * 商机状态------已开通
	 */
	public static final String STATE_CATEGORY_OPENING = "4";
	
	/****商机状态END****/
	
	/**
	 * 品类(标准化分类)
	 */
	public static final String TYPE_CATEGORY_PINLEI = "1";
	/**
	 * 分类
	 */
	public static final String TYPE_CATEGORY_FENLEI = "0";
	
	/**
	 * 品类最大值
	 */
	public static final long MAX_NUMBER_CATEGORY = 99999;
	
	/**
	 * 扩展参数最大数量
	 */
	public static final int MAX_NUMBER_EXTEND = 4;
	/**
	 * 标准产品参数最大数量
	 */
	public static final int MAX_NUMBER_NORMAL = 3;
	/**
	 * 下拉框每个参数项最多的参数值个数
	 */
	public static final int MAX_NUMBER_PARAM_VALUE = 200;
	/**
	 * 一个品类下最多的参数项个数(标准产品参数)
	 */
	public static final int MAX_NUMBER_PARAM_ITEM = 50;
	

	/**
	 * 参数子级别为 1
	 */
	public static final String SUB_PARAM_LEVEL_1 = "1";
	
	/**
	 * 参数子级别为 2
	 */
	public static final String SUB_PARAM_LEVEL_2 = "2";
	
	/**
	 * 参数子级别为 3
	 */
	public static final String SUB_PARAM_LEVEL_3 = "3";
	

	/**
	 * 	扩展属性为  1   参数
	 */
	public static final String PARAM_IS_EXTEND_TRUE = "1";
	
	/**
	 * 	扩展属性为  0   参数
	 */
	public static final String PARAM_IS_EXTEND_FALSE = "0";
	

	/**
	 * 	标准属性为  1   参数
	 */
	public static final String PARAM_IS_NORMAL_TRUE = "1";
	
	/**
	 * 	标准属性为  0   参数
	 */
	public static final String PARAM_IS_NORMAL_FALSE = "0";
	
	/**
	 * 参数值是子参数，下一级为值，否则下一级为参数
	 */
	public static final String PV_IS_SUB_PARAM_TRUE = "1";
	
	/**
	 * 参数值是最后一级参数值
	 */
	public static final String PV_IS_SUB_PARAM_FALSE = "0";
	
	
	/**
	 * 参数项类型为下拉框
	 */
	public static final String PARAM_TYPE_SELECT = "1";
	
	/**
	 * 参数项类型为复选框
	 */
	public static final String PARAM_TYPE_CHECKBOX = "2";
	
	/**
	 * 参数项类型为输入框
	 */
	public static final String PARAM_TYPE_TXT = "3";
	
	

}
