/*
 * Reads, searches and saves parameter values, following the parameter-item queries but adding a
 * picture filter to the paged search. Both searches return only state 0 rows, newest first.
 */
package com.hc360.pss.dao.impl;

import com.hc360.b2b.exception.MmtException;
import com.hc360.mmt.common.bean.Page;
import com.hc360.mmt.common.bean.PageBean;
import com.hc360.mmt.db.dao.MmtProdDao;
import com.hc360.mmt.db.po.proddb.ParamValue;
import com.hc360.pss.bo.paramvalue.ParamValueParam;
import com.hc360.pss.dao.ParamValueDao;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class ParamValueDaoImpl extends MmtProdDao implements ParamValueDao {

	/**
	 * 根据id查询paramValue信息
	 * @param id
	 * @return ParamValue
	 * @throws MmtException 
	 */
	@Override
	public ParamValue getParamValueById(long id) throws MmtException {		
		return (ParamValue)find(ParamValue.class,id);
	}
	
	/**
	 * 根据查询参数类和页容量分页查询
	 * 
	 * @see com.hc360.pss.dao.ParamValueDao#getAllParamValueByPage(ParamValueParam, PageBean)
	 */
	@Override
	public Page getAllParamValueByPage(ParamValueParam searchParam,PageBean pageBean) throws MmtException{
		// The map is created only for a name filter, so a search by picture alone, or an empty
		// search, passes null parameters to the paged query.
		HashMap<String, Object> map = null;
		StringBuffer sb=new StringBuffer("from ParamValue where 1=1");
		if(searchParam!=null){
			if(searchParam.getName()!=null&&!"".equals(searchParam.getName())){
				sb.append(" and name like :name");
				map = new HashMap<String, Object>();
				map.put("name", searchParam.getName()+"%");
			}
			if(searchParam.getIsHavePic()!=null&&!"".equals(searchParam.getIsHavePic())){
				// isHavePic "1" requires a picture path and "2" requires none; any other value
				// leaves pictures unfiltered.
				if("1".equals(searchParam.getIsHavePic()))sb.append(" and picpath is not null");
				if("2".equals(searchParam.getIsHavePic()))sb.append(" and picpath is null");
			}
		}
		sb.append(" and state = 0 order by publishtime desc,id");
		return getPageQuery(sb.toString(), map, pageBean);
	}
	
	/**
	 * 根据名称在参数值里查询
	 * 
	 * @see com.hc360.pss.dao.ParamValueDao#getListBySearchName(java.lang.String, int)
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<ParamValue> getListBySearchName(String name,int type) throws MmtException {
		HashMap<String, Object> map = null;
		StringBuffer sb=new StringBuffer("from ParamValue where 1=1");
		if(name!=null&&!"".equals(name)){
			map = new HashMap<String, Object>();
			// Type 0 matches a name prefix and type 1 the whole name. With a name, any other type
			// adds no clause and returns all state 0 values.
			if(type==0){
				sb.append(" and name like :name");
				map.put("name", name+"%");
			}	
			if(type==1){
				sb.append(" and name = :name");
				map.put("name", name);
			}	
		}
		// This list is not paged and is ordered by publish time only, with no id tie-breaker.
		sb.append(" and state = 0 order by publishtime desc");
		return query(sb.toString(), map);
	}
	
	/**
	 * 保存
	 * 
	 * @see com.hc360.pss.dao.ParamValueDao#saveParamValue(ParamValue)
	 */
	@Override
	public Serializable saveParamValue(ParamValue paramValue) throws MmtException{
		return save(paramValue);
	}
}
