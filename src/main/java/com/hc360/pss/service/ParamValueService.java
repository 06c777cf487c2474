package com.hc360.pss.service;

import com.hc360.b2b.exception.MmtException;
import com.hc360.mmt.common.bean.Page;
import com.hc360.mmt.common.bean.PageBean;
import com.hc360.mmt.db.po.proddb.ParamValue;
import com.hc360.pss.bo.paramvalue.ParamValueParam;

import java.io.Serializable;
import java.util.List;

/**
 * Service for parameter values: lookup by id, paged search, name search and save. saveParamValue
 * returns its key as a Serializable, so callers must cast it to the id type they use.
 */
public interface ParamValueService {

	/**
	 * 功能描述 ： 根据id 获得參數值
	 * 
	 * @param id
	 * @return ParamValue
	 * @throws MmtException
	 */
	public ParamValue getParamValueById(long id) throws MmtException;

	/**
	 * 功能描述 ： 根据查询条件查出所有参数值（包括分页）
	 * 
	 * @param paramValue
	 *            查询条件
	 * @param pageBean
	 *            页码信息
	 * @return 返回页码信息
	 * @throws MmtException
	 */
	public Page getAllParamValueByPage(ParamValueParam paramValue, PageBean pageBean) throws MmtException;

	/**
	 * 功能描述 ： 通过参数值名 获得参数值
	 * 
	 * @param name
	 *            参数值名
	 * @param type
	 *            查询条件
	 * @return
	 * @throws MmtException
	 */
	public List<ParamValue> getListBySearchName(String name, int type) throws MmtException;

	/**
	 * 功能描述 ： 保存参数值
	 * 
	 * @param paramValue
	 * @return
	 * @throws MmtException
	 */
	public Serializable saveParamValue(ParamValue paramValue) throws MmtException;
}
