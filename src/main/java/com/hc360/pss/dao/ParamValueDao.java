package com.hc360.pss.dao;

import com.hc360.b2b.exception.MmtException;
import com.hc360.mmt.common.bean.Page;
import com.hc360.mmt.common.bean.PageBean;
import com.hc360.mmt.db.dao.MmtDaoManager;
import com.hc360.mmt.db.po.proddb.ParamValue;
import com.hc360.pss.bo.paramvalue.ParamValueParam;

import java.io.Serializable;
import java.util.List;

/**
 * Same shape as ParamItemDao, for ParamValue: lookup, paged search, keyword search and insert.
 */
public interface ParamValueDao extends MmtDaoManager{
	
	/**
	 * Single lookup by id, with no Javadoc; the result for an unknown id is left to the
	 * implementation.
	 */
	ParamValue getParamValueById(long id)throws MmtException;
	/**
	 * 获取所有参数值
	 * @param pvparam  参数值条件查询
	 * @param pageBean 分页参数
	 * @return List ParamValue
	 * @throws MmtException 数据库异常
	 */
	Page getAllParamValueByPage(ParamValueParam pvparam, PageBean pageBean)throws MmtException;  	
	/**
	 * 关联参数的时候，根据关键字查询返回json数据
	 * @param value 关键字
	 * @param type 匹配方式：0前缀匹配，1精确匹配
	 * @return
	 */
	List<ParamValue> getListBySearchName(String value, int type)throws MmtException;
	
	/**
	 * 添加参数值
	 * @param pv
	 * @return
	 * @throws MmtException
	 */
	public Serializable saveParamValue(ParamValue pv) throws MmtException;
	
}
