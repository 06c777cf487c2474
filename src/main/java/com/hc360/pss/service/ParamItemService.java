package com.hc360.pss.service;

import com.hc360.b2b.exception.MmtException;
import com.hc360.mmt.common.bean.Page;
import com.hc360.mmt.common.bean.PageBean;
import com.hc360.mmt.db.po.proddb.ParamItem;
import com.hc360.pss.bo.paramitem.ParamItemParam;

import java.io.Serializable;
import java.util.List;

/**
 * Service for parameter items: lookup by id, paged search, name search and save. saveParamItem
 * returns its key as a Serializable, so callers must cast it to the id type they use.
 */
public interface ParamItemService {
	/**
	 * 功能描述 ： 根据id 获得參數
	 * 
	 * @param id
	 * @return ParamItem
	 * @throws MmtException
	 */
	public ParamItem getParamItemById(long id) throws MmtException;

	/**
	 * 功能描述 ： 根据查询条件查出所有参数（包括分页）
	 * 
	 * @param paramItem
	 *            查询条件
	 * @param pageBean
	 *            页码信息
	 * @return 返回页码信息
	 * @throws MmtException
	 */
	public Page getAllParamItemByPage(ParamItemParam paramItem, PageBean pageBean) throws MmtException;

	/**
	 * 功能描述 ： 通过参数名 获得参数
	 * 
	 * @param name
	 *            参数名
	 * @param type
	 *            查询条件
	 * @return
	 * @throws MmtException
	 */
	public List<ParamItem> getListBySearchName(String name, int type) throws MmtException;

	/**
	 * 功能描述 ： 保存参数
	 * 
	 * @param paramItem
	 * @return
	 * @throws MmtException
	 */
	public Serializable saveParamItem(ParamItem paramItem) throws MmtException;
}
