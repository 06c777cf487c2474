/*
 * Queries and persists VirtualCategory records through the inherited MmtProdDao helpers. find,
 * save and update handle single rows. The search methods build HQL strings with named parameters
 * and pass them, with a parameter map, to getPageQuery, query or uniqueQuery. Every search keeps
 * rows at state 0, and the two count methods turn a null result into 0.
 */
package com.hc360.pss.dao.impl;

import com.hc360.b2b.exception.MmtException;
import com.hc360.mmt.common.bean.Page;
import com.hc360.mmt.common.bean.PageBean;
import com.hc360.mmt.db.dao.MmtProdDao;
import com.hc360.mmt.db.po.proddb.VirtualCategory;
import com.hc360.pss.bo.standardproduct.StandardProductInfoParam;
import com.hc360.pss.bo.virtualcategory.VirtualCategoryParam;
import com.hc360.pss.common.appconst.AppConstants_Category;
import com.hc360.pss.dao.VirtualCategoryDao;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VirtualCategoryDaoImpl extends MmtProdDao implements VirtualCategoryDao{

	public VirtualCategory getVirtualCategoryById(long id)
			throws MmtException {
		return (VirtualCategory)find(VirtualCategory.class,id);
	}


	/**
	 * Each filter is optional and appends an and-clause plus its bound value, so a null param
	 * keeps only the state filter. For example, name "abc" with type "1" adds "and name like :name
	 * and type = :type", with name bound to "abc%".
	 */
	@SuppressWarnings("unchecked")
	public Page getAllVirtualCategoryByPage(VirtualCategoryParam param,
			PageBean pageBean) throws MmtException {
		HashMap<String, Object> map = new HashMap<String, Object>();
		StringBuffer sb = new StringBuffer("from VirtualCategory where 1=1");
		if(param !=null){
			if(param.getName()!=null && !"".equals(param.getName())){
				sb.append(" and name like :name");
				map.put("name", param.getName()+"%");
			}
			if(param.getType()!=null && !"".equals(param.getType())){
				sb.append(" and type = :type");
				map.put("type", param.getType());
			}
			// The state value is trimmed only for the blank check. So "  " adds no filter, while "
			// 2" is bound with its leading space.
			if(param.getCategoryState()!=null && !"".equals(param.getCategoryState().trim())){
				sb.append(" and categorystate = :categorystate ");
				map.put("categorystate", param.getCategoryState());
			}
		}
		sb.append(" and state = 0 order by ");
		// For the type equal to TYPE_CATEGORY_PINLEI, rows sort first by update time, using
		// publish time where update time is null. Only after that do they sort by publish time and
		// id.
		if(param !=null && param.getType()!=null && AppConstants_Category.TYPE_CATEGORY_PINLEI.equals(param.getType())){
			sb.append(" case ");
			sb.append(" when updatetime is null then ");
			sb.append(" publishtime ");
			sb.append(" else ");
			sb.append(" updatetime ");
			sb.append(" end desc,");
		}
		sb.append(" publishtime desc, id ");
		return getPageQuery(sb.toString(),map,pageBean);
	}
	/**
	 * type 0 matches names by prefix and type 1 matches them exactly; any other type adds no name
	 * clause. The map stays null when neither name nor vcType is given.
	 */
	@SuppressWarnings("unchecked")
	public List<VirtualCategory> getListBySearchName(String name, int type, String vcType) throws MmtException {
		HashMap<String, Object> map = null;
		StringBuffer sb = new StringBuffer("from VirtualCategory where 1=1");
		if(name!=null && !"".equals(name)){
			map = new HashMap<String, Object>();
			if(type==0){
				sb.append(" and name like :name");
				map.put("name", name+"%");
			}
			if(type==1){
				sb.append(" and name = :name");
				map.put("name", name);
			}
		}

		if(vcType!=null&& !"".equals(vcType)){
			if(map == null){
				map = new HashMap<String, Object>();
			}
			sb.append(" and type = :type");
			map.put("type", vcType);
		}
		sb.append(" and state = 0 order by publishtime desc");
		return query(sb.toString(),map);
	}

	@Override
	public Serializable saveVirtualCategory(VirtualCategory virtualCategory)
			throws MmtException {
		return save(virtualCategory);
	}


	public void updateVirtualCategory(VirtualCategory virtualCategory)
			throws MmtException {
		update(virtualCategory);
	}


	/**
	 * Counts the OnBusinChance rows joined by supcatid to a SupermarketCat of the given category,
	 * with both sides at state '0'.
	 */
	public long countMarketByCategoryId(long categoryId) throws MmtException {
		StringBuffer queryString = new StringBuffer("select count(b.id) ");
		queryString.append("  from OnBusinChance b, SupermarketCat s ");
		queryString.append(" where b.supcatid = s.supcatid ");
		queryString.append("   and s.catid = :catid ");
		queryString.append("   and b.states = '0' ");
		queryString.append("   and s.state = '0' ");

		Map<String, Object> bean = new HashMap<String, Object>();
		bean.put("catid", categoryId);
		Object obj = uniqueQuery(queryString.toString(), bean);
		// A null result becomes 0; otherwise the count is cast to Long.
		return obj != null ? (Long) obj : 0l;
	}


	/**
	 * Counts state-0 categories, limited to one type when type is non-empty.
	 */
	public long getVirtualCategoryNumber(String type) throws MmtException {
		StringBuffer queryString = new StringBuffer();
		queryString.append("select count(id) from VirtualCategory c where 1=1 ");

		Map<String, Object> bean = new HashMap<String, Object>();
		if (type != null && !"".equals(type)) {
			queryString.append(" and c.type = :type");
			bean.put("type", type);
		}
		queryString.append(" and c.state = '0'");


		Object obj = uniqueQuery(queryString.toString(), bean);
		return obj != null ? (Long) obj : 0l;
	}


	@Override
	public Page getStandardProductCategoryPageList(
			StandardProductInfoParam bo, PageBean pageBean) throws MmtException {
		Map<String, Object> bean = new HashMap<String, Object>();
		StringBuffer queryString = new StringBuffer();
		queryString.append("  from VirtualCategory v");
		queryString.append(" where 1 = 1");
		queryString.append("   and v.state = '0'");
		if (bo != null
				&& bo.getName() != null
				&& !"".equals(bo.getName().trim())) {
			// The percent sign is appended inside the query, so "ab" matches names starting with
			// "ab". The blank check uses the trimmed name, but the untrimmed name is bound.
			queryString.append("   and v.name like :name || '%'");
			bean.put("name", bo.getName());
		}
		queryString.append("   and v.categorystate in ('2', '3', '4')");
		queryString.append("   and v.type = '1'");
		// A null standardproducttime is replaced by a 1900 date, so those rows fall to the end of
		// the descending order.
		queryString.append(" order by case when v.standardproducttime is null then to_date('1900-01-01 00:00:00','YYYY-MM-DD HH24:MI:SS')  else v.standardproducttime end desc");

		return getPageQuery(queryString.toString(), bean, pageBean);
	}
}
