package com.hc360.pss.service;

import com.hc360.b2b.exception.MmtException;
import com.hc360.mmt.common.bean.Page;
import com.hc360.mmt.common.bean.PageBean;
import com.hc360.mmt.db.po.proddb.ParamRelation;

import java.util.List;

/**
 * Links parameter items to categories. table is an int code that picks the relation table.
 * getListCategoryByParamItemId lists the categories that use one item.
 */
public interface ParamRelationService {
	/**
	 * 功能描述 ： 根据关系获得参数集合
	 * 
	 * @param id
	 *            参数或参数值ID
	 * @param paramName
	 *            查询条件
	 * @param type
	 *            参数过滤条件
	 * @param pageBean
	 *            页码信息
	 * @param table
	 *            关系表代号（类目或者超市）：固定名称或者类目，超市中所选的参数不出现在该table里
	 * @return 返回页码信息
	 * @throws MmtException
	 */
	public Page getListParamByRelation(long id, String paramName, String type, PageBean pageBean, int table) throws MmtException;

	/**
	 * 功能描述 ： 保存参数关系
	 * 
	 * @param pr
	 * @throws MmtException
	 */
	public void saveParamRelation(List<ParamRelation> pr) throws MmtException;

	/**
	 * 功能描述 ： 删除参数关系
	 * 
	 * @param username
	 *            删除人
	 * @param paramItemId
	 *            参数ID
	 * @return
	 * @throws MmtException
	 */
	public int deleteParamRelation(String username, long paramItemId) throws MmtException;

	/**
	 * 功能描述：根据参数id查找该参数被那些类目所使用
	 * 
	 * @param paramItemId
	 *            参数ID
	 * @param name
	 * @param pageBean
	 *            页码信息
	 * @return
	 * @throws MmtException
	 */
	public Page getListCategoryByParamItemId(long paramItemId, String name, PageBean pageBean) throws MmtException;
}
