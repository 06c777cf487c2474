/*
 * Holds fixed user-facing Chinese messages for saving, updating and deleting classifications.
 */
package com.hc360.pss.common.appconst;

public class Constant {

	/**
	 * The first five are success messages: can add, can modify, added, modified and deleted. The
	 * rest report errors, such as a missing classification, child classifications or business
	 * records that block deletion, a path deeper than four levels, or a duplicate.
	 */
	public static final String SUCCESS_CANSAVE = "可以添加";
	public static final String SUCCESS_CANUPDATE = "可以修改";
	public static final String SUCCESS_SAVESUCCESS = "添加成功!";
	public static final String SUCCESS_UPDATESUCCESS = "修改成功!";
	public static final String SUCCESS_DELETESUCCESS = "删除成功!";
	public static final String ERROR = "服务器异常!";
	public static final String ERROR_NOTFNAME = "要修改的分类不存在!";
	public static final String ERROR_NOTVCNAME = "输入的分类名称不存在!";
	public static final String ERROR_NOTNAME_DELETE = "要删除的分类不存在!";
	public static final String ERROR_MOREDATE_THEWAY_DELETE = "要删除的分类存在下级分类，不能删除!";
	public static final String ERROR_HAVEBUSINESS_THEWAY_DELETE = "要删除的分类存在商机，不能删除!";
	public static final String ERROR_NOTFPARENT = "选择的分类不在字典表中!";
	public static final String ERROR_TYPE_INCONFORMITY = "选择的分类与之前的分类路径类型不一致!";
	public static final String ERROR_THEWAYBEYOND4LEVEL = "虚拟分类不可超过四级!";
	public static final String ERROR_CATEGORYNOTALLOWADDPART = "不可为品类添加下级分类!";
	public static final String ERROR_THEWAYREPEAT = "该分类已存在，不可重复添加!";
	public static final String ERROR_THEWAYREPEAT_UPDATE = "路径中分类与将要修改的分类冲突，无法修改!";

}
