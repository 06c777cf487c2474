/*
 * Manages links between categories and physical units: paged or full lists of a category's units,
 * a soft delete of all its links, adding one link, and a paged search over all units. A link
 * counts as live only while its state is 0. Deletion therefore flips the state instead of removing
 * rows, and both category listings filter on state 0.
 */
package com.hc360.pss.dao.impl;

import com.hc360.b2b.exception.MmtException;
import com.hc360.mmt.common.bean.Page;
import com.hc360.mmt.common.bean.PageBean;
import com.hc360.mmt.db.dao.MmtProdDao;
import com.hc360.mmt.db.po.proddb.CategoryUnit;
import com.hc360.pss.dao.CategoryUnitDao;
import com.hc360.pss.vo.ParamRelationVO;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryUnitDaoImpl extends MmtProdDao implements CategoryUnitDao {

	@Override
	public Page getPhysicalUnitByCategoryId(long id, String name, PageBean pageBean) throws MmtException {
		HashMap<String, Object> map = new HashMap<String, Object>();
		StringBuffer sb=new StringBuffer("select new com.hc360.pss.vo.ParamRelationVO (pu.id,pu.unitname)"+
				" from PhysicalUnit pu,CategoryUnit cu where 1=1 "+
				" and pu.id = cu.unitid and cu.state = 0 and cu.categoryid = :categoryid ");
		// A null or empty name adds no filter; otherwise the name is a prefix match, so "k"
		// matches "kg".
		if(name!=null && !"".equals(name)){
			sb.append(" and pu.unitname like :unitname");
			map.put("unitname", name+"%");
		}
		map.put("categoryid", id);
		sb.append(" order by cu.publishtime desc,cu.id");
		return getPageQuery(sb.toString(), map, pageBean);
	}

	@Override
	public void deleteCategoryUnitRelation(long id, String username) throws MmtException {
		// Marks every live link of the category as deleted at once, stamping the user and the
		// database time. Links already at state 1 are left untouched.
		String sql = "update CategoryUnit set state = 1,deleteman=:username,deletetime=sysdate where categoryid = :categoryid and state=0";
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("categoryid", id);
		map.put("username", username);
		update(sql, map);
	}

	@Override
	public Serializable addCategoryUnitRelation(CategoryUnit categoryUnit) throws MmtException {
		return save(categoryUnit);
	}

	@Override
	public Page getPhysicalUnitByUnitname(String unitname,PageBean pageBean) throws MmtException {
		Map<String, Object> params = new HashMap<String, Object>();
		String sql = "from PhysicalUnit";
		if(unitname!=null&&!unitname.equals("")){
			sql = sql+" where unitname like :unitname";
			// Unlike the category queries, this matches the text anywhere in the unit name. A null
			// or empty name pages over every unit, with no state filter.
			params.put("unitname", "%"+unitname+"%");
		}
		sql = sql + " order by unitname";
		return super.getPageQuery(sql, params, pageBean);
	}
	
	/**
	 * 根据分类id查询关联的计量单位
	 * @param id 分类id
	 * @return ParamRelationVO列表
	 * @throws MmtException
	 */
	@Override
	public List<ParamRelationVO> getPhysicalUnitByCategoryId(long id) throws MmtException {		
		HashMap<String, Object> map = new HashMap<String, Object>();
		StringBuffer sb=new StringBuffer("select new com.hc360.pss.vo.ParamRelationVO (pu.id,pu.unitname)"+
				" from PhysicalUnit pu,CategoryUnit cu where 1=1 "+
				" and pu.id = cu.unitid and cu.state = 0 and cu.categoryid = :categoryid ");
		// Returns all linked units without paging, sorted by unit name instead of by link time as
		// in the paged variant.
		sb.append(" order by pu.unitname ");
		map.put("categoryid", id);
		return super.query(sb.toString(), map);
	}
}
