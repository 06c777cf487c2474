/*
 * Defines shared separators, operation names, log module names, an on-shelf flag and numeric log
 * operation codes.
 */
package com.hc360.pss.common.appconst;

/**
 * SPLIT_ID "#" is the separator CategoryPIDO and CategoryPVDO pass to String.split, and it has no
 * special meaning as a regular expression. The plural and sort separators both contain it, so a
 * string joined with them must be split on them before it is split on SPLIT_ID. The log operation
 * codes are not consecutive (0, 1, 2, 6, 7, 20, 21), so they cannot serve as array indexes or be
 * looped over as a range.
 */
public interface AppConstants_pss {
	/**
	 * ID分隔符
	 */
	public static final String SPLIT_ID = "#";
	/**
	 * 复数ID分隔符
	 */
	public static final String SPLIT_IDS = "#&#";
	/**
	 * 排序分隔符
	 */
	public static final String SPLIT_SORT = "#@#";
	
	/**
	 * 标准产品名称中品牌规格的分隔符
	 */
	public static final String SPLIT_STANDARD_PRODUCT_NAME = "-";
	
	/**
	 * 操作是修改
	 */
	public static final String OPERATOR_MODIFY = "modify";
	/**
	 * 操作是添加
	 */
	public static final String OPERATOR_ADD = "add";
	
	/**
	 * 日志modname---品类信息
	 */
	public static final String LOG_MODNAME_CATEGORY = "品类信息";
	/**
	 * 日志modname---标准产品信息
	 */
	public static final String LOG_MODNAME_STANDARD = "标准产品信息";
	/**
	 * 日志modname---虚拟分类信息
	 */
	public static final String LOG_MODNAME_VIRTUALCATEGORY = "虚拟分类信息";
	/**
	 * 日志modname---分类关系信息
	 */
	public static final String LOG_MODNAME_CATEGORYRELATION = "分类关系信息";
	/**
	 * 日志modname---参数项信息
	 */
	public static final String LOG_MODNAME_PARAMITEM = "参数项信息";
	/**
	 * 日志modname---参数值信息
	 */
	public static final String LOG_MODNAME_PARAMVALUE = "参数值信息";
	/**
	 * 日志modname---品类单位信息
	 */
	public static final String LOG_MODNAME_CATEGORYUNIT = "品类单位信息";
	/**
	 * 日志modname---参数关系信息
	 */
	public static final String LOG_MODNAME_PARAMRELATION = "参数关系信息";
	
	
	/**
	 * 上架记录是
	 */
	public static final String STANDARDPROD_BOOT_TRUE = "1";
	/**
	 * 上架记录否
	 */
	public static final String STANDARDPROD_BOOT_FALSE = "0";
	
	
	/**
	 * 添加操作
	 */
	public static final int LOG_OPTYPE_ADD = 0;
	/**
	 * 修改操作
	 */
	public static final int LOG_OPTYPE_MODIFY = 1;
	/**
	 * 删除操作
	 */
	public static final int LOG_OPTYPE_DELETE = 2;
	/**
	 * 审核通过操作
	 */
	public static final int LOG_OPTYPE_CHECK = 6;
	
	/**
	 * 审核拒绝操作
	 */
	public static final int LOG_OPTYPE_REFUSE = 7;
	/**
	 * 开通虚拟分类操作
	 */
	public static final int LOG_OPTYPE_OPEN = 20;
	/**
	 * 关闭虚拟分类操作
	 */
	public static final int LOG_OPTYPE_CLOSE = 21;
	
}
