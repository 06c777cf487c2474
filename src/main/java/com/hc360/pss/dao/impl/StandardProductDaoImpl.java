/*
 * Reads and writes standard products and their parameter rows using HQL strings built on the
 * inherited query helpers, with each method binding its values as named parameters in a map.
 * Lookups treat a product with states '0' as live, and a virtual category or parameter item with
 * state '0' as active. Removing a product sets states to '1' so those lookups stop seeing it,
 * while its parameter rows are deleted outright. Single-row lookups take the first result or
 * return null.
 */
package com.hc360.pss.dao.impl;

import com.hc360.b2b.exception.MmtException;
import com.hc360.mmt.common.bean.Page;
import com.hc360.mmt.common.bean.PageBean;
import com.hc360.mmt.db.dao.MmtProdDao;
import com.hc360.mmt.db.po.proddb.StandardProduct;
import com.hc360.mmt.db.po.proddb.StandardProductParam;
import com.hc360.pss.bo.standardproduct.StandardProductInfoParam;
import com.hc360.pss.core.domain.StandardProductInfoDO;
import com.hc360.pss.core.domain.StandardProductParamDO;
import com.hc360.pss.dao.StandardProductDao;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StandardProductDaoImpl extends MmtProdDao implements StandardProductDao{

	@Override
	public long countStandardProductByCategoryId(long categoryId)
			throws MmtException {
		StringBuffer queryString=new StringBuffer();
		queryString.append("select count(sp.id) ");
		queryString.append("  from StandardProduct sp, VirtualCategory c ");
		queryString.append(" where sp.categoryid = c.id ");
		queryString.append(" and sp.states = '0' ");
		queryString.append(" and c.state = '0' ");
		queryString.append(" and c.id = :catid ");
		Map<String, Object> bean = new HashMap<String, Object>();
		bean.put("catid", categoryId);
		Object obj = uniqueQuery(queryString.toString(), bean);
		// A null result from the count query is reported as 0 rather than being cast and unboxed.
		return obj !=null ? ((Long)obj).longValue(): 0;
	}

	@Override
	public Page getStandardProductPageList(StandardProductInfoParam bo,
			PageBean pageBean) throws MmtException {
		Map<String, Object> bean = new HashMap<String, Object>();
		StringBuffer queryString =  new StringBuffer();
		queryString.append("  from StandardProduct sp");
		// The always-true condition lets every later filter begin with 'and', whether or not the
		// optional name filter is added.
		queryString.append(" where 1 = 1");
		queryString.append("   and categoryid = :categoryId");
		bean.put("categoryId", bo.getCategoryId());
		if(bo!=null && bo.getName()!=null && !"".equals(bo.getName().trim())){
			// Prefix match: the query appends '%' to the bound name, so "pump" matches "pump 2000"
			// but not "air pump". A null, blank or whitespace-only name adds no filter; otherwise
			// the name is bound untrimmed.
			queryString.append("   and sp.standardproductname like :name || '%'");
			bean.put("name", bo.getName());
		}
		queryString.append("   and states = '0'");
		// Newest publish time comes first; the inherited getPageQuery applies the paging described
		// by pageBean.
		queryString.append(" order by sp.publishtime desc");
		return getPageQuery(queryString.toString(),bean, pageBean);
	}

	@Override
	public StandardProductInfoDO getStandardProductInfo(long standardproductId)
			throws MmtException {
		Map<String, Object> bean = new HashMap<String, Object>();
		StringBuffer queryString =  new StringBuffer();
		// The select-new expression builds each row as a StandardProductInfoDO from the category
		// name and four product columns.
		queryString.append("select new com.hc360.pss.core.domain.StandardProductInfoDO(v.name, sp.standardproductname, sp.marketprice, sp.categoryid, sp.id)");
		queryString.append("  from StandardProduct sp, VirtualCategory v");
		queryString.append(" where 1 = 1");
		queryString.append("   and sp.categoryid = v.id");
		queryString.append("   and sp.states = '0'");
		queryString.append("   and v.state = '0'");
		queryString.append("   and sp.id = :standardproductId");
		bean.put("standardproductId", standardproductId);
		List list = query(queryString.toString(),bean);
		// Only the first row is used; no match, or a match whose category is no longer active,
		// gives null.
		return list!=null && !list.isEmpty() ? (StandardProductInfoDO)list.get(0) :null; 
	}

	@Override
	public List<StandardProductParamDO> getStandardProductParam(long standardproductId)
			throws MmtException {
		Map<String, Object> bean = new HashMap<String, Object>();
		StringBuffer queryString =  new StringBuffer();
		// Each result pairs the whole parameter entity with its parameter item's name; parameters
		// whose item has a state other than '0' are left out.
		queryString.append("select new com.hc360.pss.core.domain.StandardProductParamDO(param, pi.name)");
		queryString.append("  from StandardProductParam param, ParamItem pi ");
		queryString.append(" where 1=1");
		queryString.append("   and param.piid = pi.id");
		queryString.append("   and param.standardproductid = :standardproductId");
		queryString.append("   and pi.state = '0'");
		// Ordering by param.id keeps the parameter list in a stable order between calls.
		queryString.append(" order by param.id");
		bean.put("standardproductId", standardproductId);
		return query(queryString.toString(), bean);
	}

	@Override
	public Serializable saveStandardProductInfo(
			StandardProduct standardProduct) throws MmtException {
		return save(standardProduct);
	}

	@Override
	public void updateStandardProductInfo(StandardProduct standardProduct)
			throws MmtException {
		update(standardProduct);
	}

	@Override
	public Serializable saveStandardProductParamInfo(
			StandardProductParam standardProductParam) throws MmtException {
		return save(standardProductParam);
	}

	@Override
	public void updateStandardProductParamInfo(
			StandardProductParam standardProductParam) throws MmtException {
		update(standardProductParam);
	}

	@Override
	public long countStandardProduct(long categoryid, long standardproductid,String standardproductname)
			throws MmtException {
		Map<String, Object> bean = new HashMap<String, Object>();
		StringBuffer queryString = new StringBuffer();
		queryString.append("select count(*)");
		queryString.append("  from StandardProduct sp");
		queryString.append(" where 1 = 1");
		queryString.append("   and sp.categoryid = :categoryid");
		queryString.append("   and sp.standardproductname = :standardproductname");
		queryString.append("   and sp.states = '0'");
		bean.put("categoryid", categoryid);
		bean.put("standardproductname", standardproductname);
		// A standardproductid of 0 counts every live product in the category with this exact name.
		// A nonzero id excludes that product, so re-saving product 42 under its own name counts 0
		// rather than 1.
		if(standardproductid!=0){
			queryString.append("   and sp.id <> :standardproductid");
			bean.put("standardproductid", standardproductid);
		}
		return ((Long)uniqueQuery(queryString.toString(), bean)).longValue();
	}

	@Override
	public void deleteStandardProductParamInfo(long standardproductid)
			throws MmtException {
		Map<String, Object> bean = new HashMap<String, Object>();
		StringBuffer queryString = new StringBuffer();
		// Parameter rows are removed physically, unlike the product itself, which
		// deleteStandardProductInfo only marks.
		queryString.append("delete from StandardProductParam spp where spp.standardproductid = :standardproductid");
		bean.put("standardproductid", standardproductid);
		update(queryString.toString(),bean);
	}

	@Override
	public void deleteStandardProductInfo(long standardproductId)
			throws MmtException {
		Map<String, Object> bean = new HashMap<String, Object>();
		StringBuffer queryString =  new StringBuffer();
		// Soft delete: states '1' hides the product from every query here that requires states
		// '0'.
		queryString.append("update StandardProduct spp set spp.states = '1' where spp.id = :id");
		bean.put("id", standardproductId);
		update(queryString.toString(), bean);
	}

	@Override
	public StandardProductInfoDO getStandardProductInfo(long categoryid,
			String spindex) throws MmtException {
		Map<String, Object> bean = new HashMap<String, Object>();
		StringBuffer queryString =  new StringBuffer();
		queryString.append("select new com.hc360.pss.core.domain.StandardProductInfoDO(v.name, sp.standardproductname, sp.marketprice, sp.categoryid, sp.id)");
		queryString.append("   from StandardProduct sp, VirtualCategory v");
		queryString.append("   where  sp.categoryid = v.id");
		queryString.append("   and sp.states = '0'");
		queryString.append("   and v.state = '0'");
		queryString.append("   and sp.categoryid = :categoryid");
		// spindex is compared for equality with the product name within the category.
		queryString.append("   and sp.standardproductname = :spindex");
		bean.put("categoryid", categoryid);
		bean.put("spindex", spindex);
		List list = query(queryString.toString(),bean);
		return list!=null && !list.isEmpty() ? (StandardProductInfoDO)list.get(0) :null;
	}

	@Override
	public List getSPPInfoBySPIdAndPiId(long standardproductid, long piid)
			throws MmtException {
		Map<String, Object> bean = new HashMap<String, Object>();
		StringBuffer queryString = new StringBuffer();
		// Returns every parameter row of the product for one parameter item, with no state
		// condition, as an untyped list.
		queryString.append("from StandardProductParam spp where spp.standardproductid = :standardproductid");
		queryString.append(" and piid = :piid ");
		bean.put("standardproductid", standardproductid);
		bean.put("piid", piid);
		return query(queryString.toString(), bean);
	}

	@Override
	public StandardProduct getStandardProductById(long standardproductid)
			throws MmtException {
		// Loads by primary key through the inherited find, with no states condition in this
		// method.
		return (StandardProduct)super.find(StandardProduct.class, standardproductid);
	}

}
