package com.hc360.pss.dao;

import com.hc360.b2b.exception.MmtException;
import com.hc360.mmt.common.bean.Page;
import com.hc360.mmt.common.bean.PageBean;
import com.hc360.mmt.db.dao.MmtDaoManager;
import com.hc360.mmt.db.po.proddb.ParamItem;
import com.hc360.pss.bo.paramitem.ParamItemParam;

import java.io.Serializable;
import java.util.List;

/**
 * Declares read, paged search, keyword search and insert for ParamItem; there is no update or
 * delete here.
 */
public interface ParamItemDao extends MmtDaoManager{
	
	/**
	 * Single lookup by id, with no Javadoc; the result for an unknown id is left to the
	 * implementation.
	 */
	ParamItem getParamItemById(long id)throws MmtException;
	/**
	 * 获取所有参数
	 * @param piparam  参数条件查询
	 * @param pageBean 分页参数
	 * @return List ParamItem
	 * @throws MmtException 数据库异常
	 */
	Page getAllParamItemByPage(ParamItemParam piparam, PageBean pageBean)throws MmtException;  	
	/**
	 * 关联参数的时候，根据关键字查询返回json数据
	 * @param value 关键字
	 * @param type 匹配方式：0前缀匹配，1精确匹配
	 * @return
	 */
	List<ParamItem> getListBySearchName(String value, int type)throws MmtException;
	
	/**
	 * 添加参数
	 * @param pi
	 * @return
	 * @throws MmtException
	 */
	public Serializable saveParamItem(ParamItem pi) throws MmtException;
}
