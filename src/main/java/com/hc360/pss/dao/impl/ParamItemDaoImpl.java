/*
 * Reads, searches and saves parameter items; both searches return only rows with state 0, newest
 * first. Each search starts from a base query with an always-true condition, so every optional
 * filter can begin with "and".
 */
package com.hc360.pss.dao.impl;

import com.hc360.b2b.exception.MmtException;
import com.hc360.mmt.common.bean.Page;
import com.hc360.mmt.common.bean.PageBean;
import com.hc360.mmt.db.dao.MmtProdDao;
import com.hc360.mmt.db.po.proddb.ParamItem;
import com.hc360.pss.bo.paramitem.ParamItemParam;
import com.hc360.pss.dao.ParamItemDao;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class ParamItemDaoImpl extends MmtProdDao implements ParamItemDao {

	/**
	 * 根据id查询paramItem信息
	 * @param id
	 * @return ParamItem
	 * @throws MmtException 
	 */
	@Override
	public ParamItem getParamItemById(long id) throws MmtException {
		return (ParamItem)find(ParamItem.class,id);
	}
	
	/**
	 * 根据查询参数类和页容量分页查询
	 * 
	 * @see com.hc360.pss.dao.ParamItemDao#getAllParamItemByPage(ParamItemParam, PageBean)
	 */
	@Override
	public Page getAllParamItemByPage(ParamItemParam searchParam,PageBean pageBean) throws MmtException{
		// The map stays null when no name is given, so the paged query then runs with no bound
		// parameters.
		HashMap<String, Object> map = null;
		StringBuffer sb=new StringBuffer("from ParamItem where 1=1");
		if(searchParam!=null&&searchParam.getName()!=null&&!"".equals(searchParam.getName())){
			sb.append(" and name like :name");
			map = new HashMap<String, Object>();
			map.put("name", searchParam.getName()+"%");
		}
		sb.append(" and state = 0 order by publishtime desc,id");
		return getPageQuery(sb.toString(), map, pageBean);
	}
	
	/**
	 * 根据名称在参数库里查询
	 * 
	 * @see com.hc360.pss.dao.ParamItemDao#getListBySearchName(java.lang.String, int)
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<ParamItem> getListBySearchName(String name,int type) throws MmtException {
		HashMap<String, Object> map = null;
		StringBuffer sb=new StringBuffer("from ParamItem where 1=1");
		if(name!=null&&!"".equals(name)){
			map = new HashMap<String, Object>();
			// Type 0 is a prefix match and type 1 an exact match. With a name and any other type,
			// no name clause is added and every state 0 item is returned; for example, type 2 with
			// "color" ignores "color".
			if(type==0){
				sb.append(" and name like :name");
				map.put("name", name+"%");
			}	
			if(type==1){
				sb.append(" and name = :name");
				map.put("name", name);
			}	
		}
		// This list is ordered by publishtime only, so items sharing a time come back in no fixed
		// order, unlike the paged search, which also sorts by id.
		sb.append(" and state = 0 order by publishtime desc");
		return query(sb.toString(), map);
	}
	
	/**
	 * 保存
	 * 
	 * @see com.hc360.pss.dao.ParamItemDao#saveParamItem(ParamItem)
	 */
	@Override
	public Serializable saveParamItem(ParamItem paramItem) throws MmtException{
		return save(paramItem);
	}
	
}
