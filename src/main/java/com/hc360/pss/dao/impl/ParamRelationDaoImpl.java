/*
 * Navigates the relation table that links parameter items and parameter values in both directions,
 * and lists the virtual categories that use an item. It also adds or soft-deletes relations. Both
 * listings keep only live rows on both joined sides and page newest first by publish time, then by
 * id.
 */
package com.hc360.pss.dao.impl;

import com.hc360.b2b.exception.MmtException;
import com.hc360.mmt.common.bean.Page;
import com.hc360.mmt.common.bean.PageBean;
import com.hc360.mmt.db.dao.MmtProdDao;
import com.hc360.mmt.db.po.proddb.ParamRelation;
import com.hc360.pss.dao.ParamRelationDao;

import java.io.Serializable;
import java.util.HashMap;

public class ParamRelationDaoImpl extends MmtProdDao implements
		ParamRelationDao {

	@Override
	@SuppressWarnings("unchecked")
	public Page getListParamByRelation(long id,String name, String valueType, PageBean pageBean,int type) throws MmtException {
		// type must be 0 or 1. It indexes this array and picks the join direction: 0 lists the
		// values related to item id, and 1 lists the items related to value id.
		String [] tableArr = new String[]{"ParamValue","ParamItem"};
		HashMap<String, Object> map = new HashMap<String, Object>();
		StringBuffer sb=null;
		if(type==0){
			sb= new StringBuffer("select new com.hc360.pss.vo.ParamRelationVO (v.id,v.name,v.picpath) "+
					"from "+tableArr[type]+" v,ParamRelation r where 1=1");
			sb.append(" and v.id = r.pvid");
			sb.append(" and r.piid= :piid");
			if(valueType!=null&&!"".equals(valueType)){
				// valueType "1" keeps values that have a picture and "2" keeps those without one;
				// any other value applies no picture filter.
				if("1".equals(valueType))sb.append(" and picpath is not null");
				if("2".equals(valueType))sb.append(" and picpath is null");
			}
			map.put("piid", id);
		}
		if(type==1){
			sb= new StringBuffer("select new com.hc360.pss.vo.ParamRelationVO (v.id,v.name) "+
					"from "+tableArr[type]+" v,ParamRelation r where 1=1");
			sb.append(" and v.id = r.piid");
			sb.append(" and r.pvid= :pvid");
			map.put("pvid", id);
		}
		
		// The name prefix filter applies to whichever side type chose; for example, "re" with type
		// 0 matches value names starting with "re".
		if(name!=null&&!"".equals(name)){
			sb.append(" and v.name like :name");
			map.put("name", name+"%");
		}
		sb.append(" and r.state = 0 and v.state = 0 order by v.publishtime desc,v.id");
		return getPageQuery(sb.toString(), map, pageBean);
	}

	/**
	 * 保存
	 * 
	 * @see com.hc360.pss.dao.ParamRelationDao#saveParamRelation(ParamRelation)
	 */
	@Override
	public Serializable saveParamRelation(ParamRelation relation) throws MmtException {
		return save(relation);
	}

	@Override
	public int deleteParamRelation(String username, long id) throws MmtException {
		// Soft-deletes all live relations of one item and returns the number of rows changed,
		// which is 0 if none were live.
		String sql = "update ParamRelation set state = 1,deleteman = :username,deletetime=sysdate where piid = :piid and state=0";
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("piid", id);
		map.put("username", username);
		return update(sql, map);
	}

	@Override
	@SuppressWarnings("unchecked")
	public Page getListCategoryByParamItemId(long id, String name,PageBean pageBean) throws MmtException {
		HashMap<String, Object> map = new HashMap<String, Object>();
		StringBuffer sb=new StringBuffer("select new com.hc360.pss.vo.ParamRelationVO (vc.id,vc.name) "+
				"from VirtualCategory vc,CategoryParam cp where vc.id = cp.categoryid and cp.piid = :piid ");
		map.put("piid", id);
		if(name!=null&&!"".equals(name)){
			sb.append(" and vc.name like :name");
			map.put("name", name+"%");
		}
		// Only categories of type 1 whose link row has states '0' are listed. Here states is
		// compared as a string, while the state fields are compared as numbers.
		sb.append(" and vc.state = 0 and cp.states='0' and vc.type = 1 order by vc.publishtime desc,vc.id");
		return getPageQuery(sb.toString(), map, pageBean);
		
	}

	
}
