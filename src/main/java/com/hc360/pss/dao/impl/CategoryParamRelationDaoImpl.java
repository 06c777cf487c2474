/*
 * Reads and maintains category parameters: the category_param rows that attach parameter items to
 * a category, their values in category_param_value, and sub_param_relation rows that hang child
 * parameters under a parent value. Queries are built as strings and run through the inherited
 * MmtProdDao helpers. queryByJDBC takes a positional parameter list for SQL, query takes a
 * named-parameter map for HQL, and find, save and update handle single entities. Rows with states
 * '0' are the active ones, and the delete methods never remove rows; they set states to '1'. Tree
 * deletes first fetch a whole subtree with an Oracle CONNECT BY query, then soft-delete each row
 * it returns.
 */
package com.hc360.pss.dao.impl;

import com.hc360.b2b.exception.MmtException;
import com.hc360.b2b.util.Convert;
import com.hc360.mmt.common.bean.PageRecordBean;
import com.hc360.mmt.db.dao.MmtProdDao;
import com.hc360.mmt.db.po.corpdb.PhysicalUnit;
import com.hc360.mmt.db.po.proddb.CategoryParam;
import com.hc360.mmt.db.po.proddb.CategoryParamValue;
import com.hc360.mmt.db.po.proddb.SubParamRelation;
import com.hc360.pss.bo.category.CategoryParamBo;
import com.hc360.pss.bo.supermarket.SupermarketCatParam;
import com.hc360.pss.common.appconst.AppConstants_Category;
import com.hc360.pss.core.domain.CategoryParamInfoDO;
import com.hc360.pss.core.domain.CategoryParamValueDO;
import com.hc360.pss.dao.CategoryParamRelationDao;
import com.hc360.pss.vo.CategoryNumber;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The only shared state is the static SQL fragments below. Every method builds its own statement
 * and parameter list, so for positional queries the order in which values are added to the list
 * must match the order of the ? marks in the finished string.
 */
public class CategoryParamRelationDaoImpl extends MmtProdDao implements CategoryParamRelationDao{
	//查询字段
	private static String baseSelectSql = "select cp.category_id         as categoryid,"
	                                    + "       cp.category_param_id   as categoryparamid," 
										+ "       cp.pi_id               as piid,"             
										+ "       cp.sub_param_level     as subparamlevel,"   
										+ "       cp.param_type          as paramtype,"        
										+ "       cp.param_form          as paramform,"         
										+ "       cp.is_required         as isrequired,"       
										+ "       cp.is_extend           as isextend,"        
										+ "       cp.is_standard_prod_boot as isstandardprodboot,"         
										+ "       cp.is_norms_param      as isnormsparam,"   
										+ "       cp.ishsow, "
										+ "       cp.intput_type         as intputtype, "			  
										+ "       cp.param_form          as paramform,"   													  
										+ "       cp.unit, "    
										+ "       cp.update_time         as updatetime,"       
										+ "       cp.update_man          as updateman,"        
										+ "       cp.publish_time        as publishtime,"    
										+ "       cp.publish_man         as publishman,"      
										+ "       cp.level1_parent_id    as level1parentid,"    
										+ "       cp.sort,"                                
										+ "       cp.states";   
						/**
						 * Adds the unit name and the parameter item name. These refer to the
						 * aliases u and pi, so this select only works together with fromSql1.
						 */
						private static String selectSql1 = baseSelectSql + ","
									+ "       u.unitname," 
									+ "       pi.name as piname"; 
						//from子句                      
	private static String baseFromSql = "  from Category_Param cp ";
	/**
	 * The left join keeps parameters whose unit matches no Physical_Unit row, giving them a null
	 * unitname. Param_Item is a plain comma join whose condition cp.pi_id = pi.id sits in
	 * whereSql1, so parameters without an item row are dropped.
	 */
	private static String fromSql1    = baseFromSql 
										+ " left join Physical_Unit u on u.unitid = cp.unit, Param_Item pi";
	/**
	 * Reaches the category through supermarket_cat and on_busin_chance; the join conditions are in
	 * whereSql2.
	 */
	private static String fromSql2    = baseFromSql + " ,  supermarket_cat sc, on_busin_chance bc";
	
	//where子句
	private static String baseWhereSql = " where 1 = 1 ";
	/**
	 * Holds two placeholders, category id first and sub_param_level second, and keeps only active
	 * parameters of active items. It starts with "and", so builders append baseWhereSql before it.
	 * Any placeholder emitted earlier in the string must come before these two in the parameter
	 * list.
	 */
	private static String whereSql1 = "   and cp.pi_id = pi.id"
									+ "   and cp.category_id = ?"
									+ "   and cp.sub_param_level = ?"
									+ "   and cp.states = '0'"   
									+ "   and pi.state = '0'";   
	/**
	 * Already contains baseWhereSql, so getCPInfoByBcId appends it directly. Its placeholders are
	 * the business-chance id, then the sub_param_level.
	 */
	private static String whereSql2    = baseWhereSql
										+ "   and bc.supcatid = sc.supcatid "
										+ "   and cp.category_id = sc.catid "
										+ "   and bc.bc_id = ?              "
										+ "   and cp.sub_param_level = ?    "
										+ "   and cp.states = '0'           ";
	
	//order by 子句
	private static String baseOrderSql = " order by ";
	/**
	 * Rows flagged is_standard_prod_boot sort first (descending), then by is_norms_param
	 * ascending, then by the sort column and publish time.
	 */
	private static String orderSql1 = baseOrderSql + " cp.is_standard_prod_boot desc, cp.is_norms_param, cp.sort, cp.publish_time";
	
    /**
	 * 获取基本sql
	 * @return
	 */
	private String getCategorySql () {
		// Plain category listing; the only placeholders are the two in whereSql1.
		StringBuffer queryString = new StringBuffer();
		queryString.append(selectSql1);
		queryString.append(fromSql1);
		queryString.append(baseWhereSql);
		queryString.append(whereSql1);
		queryString.append(orderSql1);
		return queryString.toString();
	}
	
	/**
	 * 获取基本sql
	 * @param standardproductid 
	 * @return
	 */
	private String getStandardProductSql (long standardproductid) {
		StringBuffer queryString = new StringBuffer();
		queryString.append(selectSql1);
		// The extra column and the left join below are added under the same condition, because
		// attvalue reads spp, which exists only when the join is present. With an id of 0 the
		// result equals getCategorySql.
		if (standardproductid != 0) {
			queryString.append("      , spp.pv_value as attvalue");
		}
		queryString.append(fromSql1);
		if (standardproductid != 0) {
			// This placeholder lies in the FROM part, ahead of whereSql1, so the standard product
			// id must be the first parameter; getCategoryParamInfoByIds adds it before the
			// category id and level. Being a left join, it still returns parameters that have no
			// stored value for that product, with a null attvalue.
			queryString.append("  left join standard_product_param spp");
			queryString.append("    on spp.pi_id = pi.id");
			queryString.append("   and spp.standard_product_id = ?");
		}
		queryString.append(baseWhereSql);
		queryString.append(whereSql1);
		queryString.append(orderSql1);
		return queryString.toString();
	}
	
	/**
	 * 获取基本sql
	 * @param categoryparamid
	 * @return
	 */
	private String getCategoryParamSql (long categoryparamid) {
		StringBuffer queryString = new StringBuffer();
		queryString.append(selectSql1);
		queryString.append(fromSql1);
		queryString.append(baseWhereSql);
		// Emitted before whereSql1, which makes the parameter id the first positional value. No
		// order by is appended here, so unlike the other builders the row order is whatever the
		// database returns.
		if (categoryparamid != 0) {
			queryString.append("   and cp.category_param_id = ?");
		}
		queryString.append(whereSql1);
		return queryString.toString();
	}
	
	/**
	 * 获取基本sql
	 * @param categoryparamvalueid
	 * @return
	 */
	private String getCategoryParamValueSql (long categoryparamvalueid) {
		StringBuffer queryString = new StringBuffer();
		queryString.append(selectSql1);
		queryString.append(fromSql1);
		if (categoryparamvalueid != 0) {
			// sub_param_relation is joined only when a value id is given. The conditions added
			// after the where keep the parameters that the relation table links as children of
			// that value.
			queryString.append(" , sub_param_relation spr  ");
		}
		queryString.append(baseWhereSql);
		if (categoryparamvalueid != 0) {
			// This placeholder precedes whereSql1, so the value id is bound before the category id
			// and the level.
			queryString.append("   and spr.category_param_value_id = ?");
			queryString.append("   and spr.category_param_id = cp.category_param_id");
		}
		queryString.append(whereSql1);
		queryString.append(orderSql1);
		return queryString.toString();
	}
	
	/**
	 * 根据标准产品ID和类别Id获取一级参数的信息
	 * @param categoryId
	 * @param standardproductid
	 * @return
	 * @throws MmtException
	 */
	public List<PageRecordBean> getCategoryParamInfoBySPId(long categoryId, long standardproductid)
			throws MmtException {
		// Level-1 parameters of the category, each with the value stored for the given standard
		// product when that id is non-zero.
		return getCategoryParamInfoByIds(categoryId,standardproductid,0,0,AppConstants_Category.SUB_PARAM_LEVEL_1);
	}
	
	/**
	 * 获取类别的参数信息
	 * @param categoryId
	 * @return
	 * @throws MmtException
	 * @see com.hc360.pss.dao.CategoryParamRelationDao#getCategoryParamInfoByCId(long)
	 */
    public List<PageRecordBean> getCategoryParamInfoByCId(long categoryId) throws MmtException {
    	// All three optional ids are 0, so the plain category query is used.
    	return getCategoryParamInfoByIds(categoryId,0,0,0,AppConstants_Category.SUB_PARAM_LEVEL_1);
    }
    
    /**
     * Chooses one builder from the three optional ids in a fixed priority: standard product, then
     * parameter, then parameter value. Only the first non-zero id is used and the rest are
     * ignored. Example: (5, 0, 9, 7, level) takes the parameter branch and binds [9, 5, level],
     * dropping 7. With all three at 0 the query lists every active parameter of the category at
     * that level.
     */
    public List<PageRecordBean> getCategoryParamInfoByIds(long categoryId, long standardproductid, long categoryparamid,
            long categoryparamvalueid, String subParamLevel) throws MmtException {
    	String sql = "";
    	List<Object> params = new ArrayList<Object>();
    	if (standardproductid != 0) {
    		sql = getStandardProductSql(standardproductid);
    		params.add(standardproductid);//标准产品ID
    	} else if (categoryparamid != 0) {
    		sql = getCategoryParamSql(categoryparamid);
    		params.add(categoryparamid);//参数组ID
    	} else if (categoryparamvalueid != 0) {
    		sql = getCategoryParamValueSql(categoryparamvalueid);
    		params.add(categoryparamvalueid);//参数值ID
    	} else {
    		sql = getCategorySql();
    	}
    	// Category id and level are appended last because whereSql1, which holds their
    	// placeholders, always comes after each builder's optional placeholder.
    	params.add(categoryId);
    	params.add(subParamLevel);
    	//查询当前分类下的属性列表
    	return queryByJDBC(sql, params);
    }
    /**
	 * 根据商机ID获取参数信息
	 * @param bcId
	 * @param subParamLevel
	 * @return
	 */
	public List<PageRecordBean> getCPInfoByBcId(long bcId, String subParamLevel) throws MmtException {
		// Selects baseSelectSql only, so rows from this method carry no unitname or piname
		// columns. The category is found through the business chance instead of being passed in.
		List<Object> params = new ArrayList<Object>();
		StringBuffer queryString = new StringBuffer();
		queryString.append(baseSelectSql);
		queryString.append(fromSql2);
		queryString.append(whereSql2);
		queryString.append(orderSql1);
		params.add(bcId);
		params.add(subParamLevel);
		//查询当前分类下的属性列表
    	return queryByJDBC(queryString.toString(), params);
	}
	
	/**
	 * 根据参数组id获取属性值列表
	 * @param categoryparamid 参数组id
	 * @return List<CategoryParamValueDO>
	 * @exception MmtException
	 */
	public List<CategoryParamValueDO> getCategoryPVInfoByCPId(long categoryparamid)
    	throws MmtException {
		// HQL with a constructor expression: each result is a CategoryParamValueDO built from the
		// value entity and the picture path of its ParamValue. Only active values are returned,
		// ordered by their sort field.
		StringBuffer queryString = new StringBuffer();
		Map<String, Object> bean = new HashMap<String, Object>();
		queryString.append("select new com.hc360.pss.core.domain.CategoryParamValueDO(cpv,pv.picpath ");
		queryString.append(" )from CategoryParamValue cpv,ParamValue pv where 1 = 1 ");
		queryString.append("   and cpv.pvid = pv.id ");
		queryString.append("   and cpv.categoryparamid = :categoryparamid ");
		queryString.append("   and cpv.states = '0' "); 
		queryString.append(" order by cpv.sort ");
		bean.put("categoryparamid", categoryparamid);
		List<CategoryParamValueDO> list = query(queryString.toString(), bean);
		return list;
		
	}
	/**
	 * 更新分类标准产品参数索引
	 * @param categoryId 类别ID
	 * @param bootState 标准产品索引状态
	 * @return
	 */
	public int updateCategoryOfSPIndex(long categoryId, String bootState) throws MmtException {
		// The target parameter is the level-1 parent of the category's first active level-2
		// parameter (lowest category_param_id). If there is none, the first active level-1
		// parameter with param_type '1' by sort order is used. Both lookups return 0 when they
		// find nothing.
		long cpid = getSubParentId(categoryId);
		if (cpid == 0) {
			cpid = getCategoryParamId(categoryId);
		}
		StringBuffer queryString = new StringBuffer();
		List<Object> params = new ArrayList<Object>();
		queryString.append(" Update category_param cp");
		// bootState is bound first and the parameter id second, matching the two placeholders. The
		// sort column is reset to '0' in the same update, and the affected row count is returned.
		queryString.append("    set cp.is_standard_prod_boot = ?,"); 
		queryString.append("        cp.sort = '0'");
		queryString.append("  where cp.category_param_id = ?");
		params.add(bootState);
		params.add(cpid);
		return super.executeUpdateByJDBC(queryString.toString(), params);
	}
	
	/**
	 * 重置同一分类下标准产品参数索引
	 * @param categoryId
	 * @return
	 */
	public int resetCategoryOfSPIndex(long categoryId) throws MmtException {
		// Clears the flag only on rows that currently hold '1', across every level of the
		// category, and returns how many rows changed.
		StringBuffer queryString = new StringBuffer();
		List<Object> params = new ArrayList<Object>();
		queryString.append(" Update category_param cp");
		queryString.append("    set cp.is_standard_prod_boot = '0' ");
		queryString.append("  where cp.is_standard_prod_boot = '1' ");
		queryString.append("    and cp.category_id = ? ");
		params.add(categoryId);
		return super.executeUpdateByJDBC(queryString.toString(), params);
	}
	
	/**
	 * 获取当前分类下第一级参数组ID
	 * @param categoryId
	 * @return
	 * @throws MmtException 
	 */
	public long getSubParentId(long categoryId) throws MmtException {
		// Ordering by category_param_id makes the first row, and so the returned parent id, that
		// of the lowest-numbered active level-2 parameter.
		long id = 0;
		StringBuffer queryString = new StringBuffer();
		List<Object> params = new ArrayList<Object>();
		queryString.append("select cp.level1_parent_id");
		queryString.append("  from category_param cp");
		queryString.append(" where 1 = 1");
		queryString.append("   and category_id = ?");
		queryString.append("   and cp.sub_param_level = '2'");
		queryString.append("   and cp.states = '0'");
		queryString.append(" order by cp.category_param_id");
		params.add(categoryId);
		List<PageRecordBean> list = super.queryByJDBC(queryString.toString(), params);
		// Only the first column of the first row is read. With no rows, id stays 0, which
		// updateCategoryOfSPIndex treats as not found.
		if (list != null && ! list.isEmpty()) {
			PageRecordBean bean = list.get(0);
			id = bean.getLong(0);
		}
		return id;
	}
	
	/**
	 * 获取当前分类下的系统参数组ID
	 * @param categoryId
	 * @return
	 * @throws MmtException 
	 */
	public long getCategoryParamId(long categoryId) throws MmtException {
		// Same pattern as getSubParentId, but returns the id of the first active level-1 parameter
		// with param_type '1', ordered by sort, or 0 when none.
		long id = 0;
		StringBuffer queryString = new StringBuffer();
		List<Object> params = new ArrayList<Object>();
		queryString.append("select cp.category_param_id");
		queryString.append("  from category_param cp");
		queryString.append(" where 1 = 1");
		queryString.append("   and category_id = ?");
		queryString.append("   and cp.param_type = '1'");
		queryString.append("   and cp.sub_param_level = '1'");
		queryString.append("   and cp.states = '0'");
		queryString.append(" order by sort ");
		params.add(categoryId);
		List<PageRecordBean> list = super.queryByJDBC(queryString.toString(), params);
		if (list != null && ! list.isEmpty()) {
			PageRecordBean bean = list.get(0);
			id = bean.getLong(0);
		}
		return id;
	}
	
	/**
	 * 获取类别参数数量(规格参数数量/标准产品参数数量/参数数量)
	 * @param categoryId
	 * @return
	 * @throws MmtException
	 */
	public CategoryNumber getCategoryParamNumber(long categoryId) throws MmtException {
		// An aggregate without group by returns exactly one row even when nothing matches; then
		// the count is 0 and the sums are null. Summing the flag columns counts flagged rows.
		// Example: three active level-1 parameters with is_norms_param 1, 1, 0 and
		// is_standard_prod_boot 0, 1, 0 give normSize 2, standardSize 1 and paramSize 3.
		StringBuffer queryString = new StringBuffer();
		List<Object> params = new ArrayList<Object>();
		CategoryNumber number = null;
		queryString.append("select sum(cp.is_norms_param) as normSize,");
		queryString.append("       sum(cp.is_standard_prod_boot) standardSize," );
		queryString.append("       count(cp.category_param_id) paramSize");
		queryString.append("  from category_param cp");
		queryString.append(" where cp.category_id = ?");
		queryString.append("   and cp.sub_param_level = '1'");
		queryString.append("   and cp.states = '0'");
		params.add(categoryId);
		List<PageRecordBean> beanList = queryByJDBC(queryString.toString(), params);
		if (beanList != null && ! beanList.isEmpty()) {
			number = new CategoryNumber(beanList.get(0));
		}
		return number;
	}
	
	/**
	 * 根据分类的ID和类型获取参数信息
	 * @paran categoryId 分类的ID
	 * @paran type  0 非标准参数值   1 标准参数
	 * @return
	 */
	public List<CategoryParamInfoDO> getParamValueInfoByCId(long categoryId, String type) throws MmtException {
		
		// Covers parameters of every level, unlike getParamValueInfoByCategoryId, which keeps
		// level 1 only. type is matched against isnormsparam.
		StringBuffer queryString = new StringBuffer();
		
		queryString.append("select new com.hc360.pss.core.domain.CategoryParamInfoDO(cp, pi.name ");
		queryString.append(" ) from CategoryParam cp, ParamItem pi ");
		queryString.append(" where 1 = 1");
		queryString.append("   and cp.piid = pi.id");
		queryString.append("   and cp.categoryid = :categoryId");
		queryString.append("   and cp.isnormsparam = :type");
		queryString.append("   and cp.states = '0'");
		queryString.append("   and pi.state = '0'");
		queryString.append(" order by cp.isstandardprodboot desc,cp.isnormsparam desc,cp.sort");
		Map<String, Object> bean = new HashMap<String, Object>();
		bean.put("categoryId", categoryId);
		bean.put("type", type);
		List lst = query(queryString.toString(), bean);
		return lst;
	}
	
	/**
	 * 获取当前分类下子参数数量
	 * @param categoryId
	 * @return
	 * @throws MmtException
	 */
	public int getSubCategoryPINumber(long categoryId) throws MmtException {
		// Counts distinct parameter items per level-1 parent among child parameters
		// (LEVEL1_PARENT_ID not 0), then sums the counts. Example: parent A with children on items
		// 10, 10 and 11 counts 2, and parent B with a child on item 10 counts 1, giving 3. An item
		// repeated under one parent counts once; under two parents it counts twice.
		int result = 0;
		StringBuffer queryString = new StringBuffer();
		List<Object> params = new ArrayList<Object>();
		queryString.append(" select sum(allSize) as allSize");
		queryString.append("  from (select count(distinct cp.pi_id) as allSize");
		queryString.append("          from category_param cp");
		queryString.append("         where 1=1");
		queryString.append("           and LEVEL1_PARENT_ID <> 0");
		queryString.append("           and states = '0'");
		queryString.append("           and category_id = ?");
		queryString.append("         group by LEVEL1_PARENT_ID)");
		params.add(categoryId);
		List<PageRecordBean> beanList = queryByJDBC(queryString.toString(), params);
		if (beanList != null && ! beanList.isEmpty()) {
			// The sum over an empty inner result is null, so the null check returns 0 for a
			// category without child parameters. The cast expects the driver to return the sum as
			// a BigDecimal.
			result = beanList.get(0).getValue("allSize") != null?((BigDecimal) beanList.get(0).getValue("allSize")).intValue():0;
		}
		return result;
	}
	
	/**
	 * 查询参数项
	 * @param categoryparamid
	 * @return
	 * @throws MmtException
	 */
	public List<PageRecordBean> getCategoryPInfoByCPId(long categoryId, long categoryparamid) throws MmtException {
		// Level-1 query narrowed to one parameter id; the builder adds no order by for this case.
		return getCategoryParamInfoByIds(categoryId,0,categoryparamid,0,AppConstants_Category.SUB_PARAM_LEVEL_1);
	}
	
	/**
	 * 根据参数值ID查询子参数信息
	 * @param categoryId
	 * @param categoryparamvalueid
	 * @param subParamLevel
	 * @return
	 * @throws MmtException
	 */
	public List<PageRecordBean> getCategoryPInfoByCPVId(long categoryId, long categoryparamvalueid,String subParamLevel) throws MmtException {
		// Lists the parameters linked as children of the given value, at the given level.
		return getCategoryParamInfoByIds(categoryId,0,0,categoryparamvalueid,subParamLevel);
	}
	
	/**
	 * 查询
	 * @param pirId
	 * @return
	 * @throws MmtException
	 */
	public CategoryParam findCategoryParamById(long pirId) throws MmtException {
		return (CategoryParam)super.find(CategoryParam.class, pirId);
	}
	
	/**
	 * 添加参数项关系信息
	 * @param cp
	 * @return 主键
	 * @throws MmtException
	 */
	public Serializable saveCategoryParam(CategoryParam cp) throws MmtException{
		// Returns the key produced by the inherited save.
		return super.save(cp);
	}
	
	/**
	 * 修改参数项关系信息
	 * @param cp
	 * @return
	 * @throws MmtException
	 */
	public void updateCategoryParam(CategoryParam cp) throws MmtException {
		super.update(cp);
	}
	
	/**
	 * 条件查询参数信息
	 * @param cp
	 * @return
	 * @throws MmtException
	 */
	public List<PageRecordBean> getCategoryParamByParam(CategoryParamBo cp) throws MmtException{
		// A null filter returns null, not an empty list.
		if(cp == null){
			return null;
		}
		StringBuffer queryString = new StringBuffer();
		queryString.append(selectSql1);
		queryString.append(fromSql1);
		queryString.append(baseWhereSql);
		queryString.append(whereSql1);
		List<Object> params = new ArrayList<Object>();
		// These two values fill the placeholders of whereSql1. Each optional filter below appends
		// its clause and its value together, so the positional order stays aligned. A filter that
		// is null or an empty string is left out.
		params.add(cp.getCategoryid());
		params.add(cp.getSubparamlevel());
		if(cp.getIsrequired() != null && !"".equals(cp.getIsrequired())){
			queryString.append(" and cp.is_required = ? ");
			params.add(cp.getIsrequired());
		}
		if(cp.getIs_extend() != null && !"".equals(cp.getIs_extend())){
			queryString.append(" and cp.is_extend = ?");
			params.add(cp.getIs_extend());
		}
		if(cp.getIs_norms_param() != null && !"".equals(cp.getIs_norms_param())){
			queryString.append(" and cp.is_norms_param = ?");
			params.add(cp.getIs_norms_param());
		}
		if(cp.getIs_standard_prod_boot() != null && !"".equals(cp.getIs_standard_prod_boot())){
			queryString.append(" and cp.is_standard_prod_boot = ?");
			params.add(cp.getIs_standard_prod_boot());
		}
		
		// Orders by sort only, unlike orderSql1.
		queryString.append(baseOrderSql).append("cp.sort");
		List<PageRecordBean> beanList = queryByJDBC(queryString.toString(), params);
		return beanList;
	}
	
	/*
	 * 删除系统参数所有的子级(参数项,参数组,参数值信息)
	 * @param cpid
	 * @throws MmtException
	 */
	public void deleteCPIAndSub(Long cpid) throws MmtException {
		// Soft-deletes the parameter itself, together with its values, their relations and the
		// whole subtree of child parameters.
		deleteCPI(cpid, true) ;
	}
	
	/**
	 * Same subtree delete, but the starting parameter stays active; its values and their relations
	 * are still marked deleted.
	 */
	public void deleteCPIAndSubNoSelf(Long cpid) throws MmtException {
		deleteCPI(cpid, false) ;
	}
	
	//删除系统参数的子级参数项,isDelSelf为true时同时删除系统参数项本身
	private void deleteCPI(Long cpid ,boolean isDelSelf) throws MmtException {
		//根据系统参数项关系ID获取其所有的子参数项信息
		List<PageRecordBean> beanList = getPVSubInfoById(null,cpid);
		//迭代这些信息,分别删除
		for(PageRecordBean bean : beanList) {
			// Numeric columns come back as BigDecimal. Ids may be null where the outer joins found
			// no value or relation, and the delete helpers skip null and 0.
			BigDecimal categoryparamid = (BigDecimal) bean.getValue("categoryparamid");
			BigDecimal categoryparamvalueid = (BigDecimal) bean.getValue("categoryparamvalueid");
			BigDecimal subparamrelationid = (BigDecimal) bean.getValue("subparamrelationid");
			BigDecimal level = (BigDecimal) bean.getValue("level");
			
			// Level-1 rows are the starting parameter joined with each of its values. The
			// parameter is kept unless isDelSelf, while the value and its relation are always
			// marked deleted.
			if(level != null && level.intValue() == 1) {
				if(isDelSelf) {
					deletecategoryparam(categoryparamid);
				}
				deleteCategoryparamvalue(categoryparamvalueid);
				deleteSubparamrelation(subparamrelationid);
			} else {
				// Deeper rows are child parameters reached through relations, and all three of
				// their ids are soft-deleted. A parameter with several values appears in several
				// rows and is marked once per row.
				deletecategoryparam(categoryparamid);
				deleteCategoryparamvalue(categoryparamvalueid);
				deleteSubparamrelation(subparamrelationid);
			}
		}
	}
	
	/*
	 * 将系统参数的子参数项扩展属性全部改成同一值(参数项,参数组,参数值信息)
	 * @param cpid
	 * @throws MmtException
	 */
	public void updateCPIExtendNoSelf(long cpid,String isextend) throws MmtException {
		//根据系统参数项关系ID获取其所有的子参数项信息
		List<PageRecordBean> beanList = getPVSubInfoById(null,cpid);
		//迭代这些信息,分别更改
		for(PageRecordBean bean : beanList) {
			BigDecimal categoryparamid = (BigDecimal) bean.getValue("categoryparamid");
			BigDecimal categoryparamvalueid = (BigDecimal) bean.getValue("categoryparamvalueid");
			BigDecimal subparamrelationid = (BigDecimal) bean.getValue("subparamrelationid");
			BigDecimal level = (BigDecimal) bean.getValue("level");
			
			// Rows at level 1 (the starting parameter) and rows without a category_param_id keep
			// their isextend. A parameter repeated once per value is loaded and updated once per
			// row.
			if((level == null || level.intValue() != 1) && (categoryparamid != null && categoryparamid.longValue() != 0)) {
				CategoryParam cp = findCategoryParamById(categoryparamid.longValue());
				cp.setIsextend(isextend);
				updateCategoryParam(cp);
			}
		}
	}
	
	/*
	 * 删除参数值所有的子级(参数项,参数组,参数值信息)
	 * @param cpvid
	 * @throws MmtException
	 */
	public void deleteCPVAndSub(Long cpvid) throws MmtException {
		// Soft-deletes the value, its relations and every child parameter hanging under it,
		// recursively.
		deleteCPV(cpvid, true) ;
	}
	
	/**
	 * Same as deleteCPVAndSub, but the starting value itself stays active.
	 */
	public void deleteCPVAndSubNoSelf(Long cpvid) throws MmtException {
		deleteCPV(cpvid, false) ;
	}
	
	//删除参数值的子级参数,isDelSelf为true时同时删除参数值本身
	private void deleteCPV(Long cpvid ,boolean isDelSelf) throws MmtException {
		//根据参数值关系ID获取其所有的子参数信息
		List<PageRecordBean> beanList = getPVSubInfoById(cpvid,null);
		//迭代这些信息,分别删除
		for(PageRecordBean bean : beanList) {
			BigDecimal categoryparamid = (BigDecimal) bean.getValue("categoryparamid");
			BigDecimal categoryparamvalueid = (BigDecimal) bean.getValue("categoryparamvalueid");
			BigDecimal subparamrelationid = (BigDecimal) bean.getValue("subparamrelationid");
			BigDecimal level = (BigDecimal) bean.getValue("level");
			
			// Level-1 rows hold the starting value, its owning parameter and one relation per
			// child. The owning parameter is never touched, the value is marked only when
			// isDelSelf, and each relation is marked deleted.
			if(level != null && level.intValue() == 1) {
				if(isDelSelf) {
					deleteCategoryparamvalue(categoryparamvalueid);
				}
				deleteSubparamrelation(subparamrelationid);
			} else {
				// Rows below level 1 belong to child parameters, which are deleted together with
				// their values and relations.
				deletecategoryparam(categoryparamid);
				deleteCategoryparamvalue(categoryparamvalueid);
				deleteSubparamrelation(subparamrelationid);
			}
		}
	}
	//层级查询所有子参数信息,首次失败时以nocycle方式重试
	private List<PageRecordBean> getPVSubInfoById(Long categoryparamvalueid, Long categoryparamid) throws MmtException {
		// Exactly one of the two ids must be non-null and non-zero, because it becomes the single
		// start with condition. Every caller in this class passes the other argument as null.
		StringBuffer queryString = new StringBuffer();
		List<Object> params = new ArrayList<Object>();
		try {
			queryString.append("select distinct (cp.category_param_id) as categoryparamid,");
			queryString.append("                cpv.category_param_value_id as categoryparamvalueid,");
			queryString.append("                sp.sub_param_relation_id as subparamrelationid,");
			// level is the CONNECT BY pseudo-column: 1 for the start rows, 2 for their children,
			// and so on. deleteCPI, deleteCPV and updateCPIExtendNoSelf branch on it.
			queryString.append("                level");
			queryString.append("  from category_param       cp,");
			queryString.append("       category_param_value cpv,");
			queryString.append("       sub_param_relation   sp");
			queryString.append(" where 1 = 1");
			// The (+) outer joins keep parameters without values and values without relations, so
			// such rows have null value or relation ids.
			queryString.append("   and cpv.category_param_id(+) = cp.category_param_id");
			queryString.append("   and cpv.category_param_value_id = sp.category_param_value_id(+)");
			queryString.append(" start with ");
			if(categoryparamvalueid != null && categoryparamvalueid.longValue() != 0) {
				queryString.append(" cpv.category_param_value_id = ?");
				params.add(categoryparamvalueid);
			}
			if(categoryparamid != null && categoryparamid.longValue() != 0) {
				queryString.append(" cp.category_param_id = ?");
				params.add(categoryparamid);
			}
			// Each step follows a parent row's relation to the child parameter it names, then fans
			// out over that child's values and relations.
			queryString.append(" connect by prior sp.category_param_id = cp.category_param_id");
			return queryByJDBC(queryString.toString(), params);
		} catch (Exception e) {
			// The failed SQL and both ids are logged before the retry.
			logger.error("获得参数值的所有子参数项值信息失败（第一次失败）！"+queryString.toString()+",categoryparamid:"+categoryparamid+",categoryparamvalueid:"+categoryparamvalueid,e);
			try {
				// The string is rebuilt without adding parameters again. params still holds the
				// value added in the first attempt, which fills the one placeholder of this query.
				queryString = new StringBuffer();
				queryString.append("select distinct (cp.category_param_id) as categoryparamid,");
				queryString.append("                cpv.category_param_value_id as categoryparamvalueid,");
				queryString.append("                sp.sub_param_relation_id as subparamrelationid,");
				queryString.append("                level");
				queryString.append("  from category_param       cp,");
				queryString.append("       category_param_value cpv,");
				queryString.append("       sub_param_relation   sp");
				queryString.append(" where 1 = 1");
				queryString.append("   and cpv.category_param_id(+) = cp.category_param_id");
				queryString.append("   and cpv.category_param_value_id = sp.category_param_value_id(+)");
				queryString.append(" start with ");
				if(categoryparamvalueid != null && categoryparamvalueid.longValue() != 0) {
					queryString.append(" cpv.category_param_value_id = ?");
				}
				if(categoryparamid != null && categoryparamid.longValue() != 0) {
					queryString.append(" cp.category_param_id = ?");
				}
				// NOCYCLE lets Oracle return rows even when the relations loop back to an
				// ancestor, a case in which the plain CONNECT BY above fails.
				queryString.append(" connect by nocycle prior sp.category_param_id = cp.category_param_id");
				return queryByJDBC(queryString.toString(), params);
			} catch (Exception e1) {
				logger.error("获得参数值的所有子参数项值信息失败（第二次失败）！"+queryString.toString()+",categoryparamid:"+categoryparamid+",categoryparamvalueid:"+categoryparamvalueid,e1);
				// A second failure is logged and rethrown wrapped, with its cause.
				throw new MmtException("获得参数值的所有子参数项值信息失败！", e1);
			}
		}
		
	}
	
	/*
	 * 删除子参数子系关系信息
	 * @param subparamrelationid
	 * @throws MmtException
	 */
	private void deleteSubparamrelation(BigDecimal subparamrelationid) throws MmtException {
		// Logs 0 for a null id; a null or 0 id skips the update.
		logger.info("删除子参数项关系表信息:"+(subparamrelationid != null ? subparamrelationid.longValue() : 0));
		if(subparamrelationid != null && subparamrelationid.longValue() != 0) {
			SubParamRelation spr = getSubParamRelationBySPRId(subparamrelationid.longValue());
			// Setting states to '1' is the delete: the row stays in the table, and queries that
			// require states = '0' no longer return it.
			spr.setStates("1");
			this.update(spr);
		}
	}
	
	/*
	 * 根据子参数关系信息ID,获取子参数关系信息
	 * @param subparamrelationid
	 * @throws MmtException
	 */
	private SubParamRelation getSubParamRelationBySPRId(Long subparamrelationid) throws MmtException {
		return (SubParamRelation) find(SubParamRelation.class, subparamrelationid);
	}
	
	/*
	 * 删除系统参数项关系信息
	 * @param categoryparamid
	 * @throws MmtException
	 */
	private void deletecategoryparam(BigDecimal categoryparamid) throws MmtException {
		// Same soft delete as for relations, applied to the parameter row; a null or 0 id does
		// nothing.
		logger.info("删除参数项关系表信息:"+(categoryparamid != null ? categoryparamid.longValue() : 0));
		if(categoryparamid != null && categoryparamid.longValue() != 0) {
			CategoryParam cp = getCategoryParamByCPId(categoryparamid.longValue());
			cp.setStates("1");
			this.update(cp);
		}
	}
	
	/*
	 * 根据系统参数项关系信息ID,获取系统参数项关系信息
	 * @param  categoryparamid
	 * @throws MmtException
	 */
	public CategoryParam getCategoryParamByCPId(Long categoryparamid) throws MmtException {
		// Public lookup by primary key, also used by deletecategoryparam.
		return (CategoryParam) find(CategoryParam.class, categoryparamid);
	}
	
	/*
	 * 删除参数值关系信息
	 * @param categoryparamvalueid
	 * @throws MmtException
	 */
	private void deleteCategoryparamvalue(BigDecimal categoryparamvalueid) throws MmtException {
		// Soft-deletes the value row by setting states to '1'; a null or 0 id does nothing.
		logger.info("删除参数值关系表信息:"+(categoryparamvalueid != null ? categoryparamvalueid.longValue() : 0));
		if(categoryparamvalueid != null && categoryparamvalueid.longValue() != 0) {
			CategoryParamValue cpv = getCategoryPVByCPVId(categoryparamvalueid.longValue());
			cpv.setStates("1");
			this.update(cpv);
		}
	}
	
	/**
	 * 添加参数值信息
	 * @param cpv
	 * @throws MmtException
	 */
	public Serializable addCategoryPVList(CategoryParamValue cpv) throws MmtException {
		// The exception is printed, logged with the entity's toString and rethrown unchanged, so
		// callers see the original MmtException. On success the key returned by save is passed
		// back.
		Serializable s = null;
		try {
			s = super.save(cpv);
		} catch (MmtException e) {
			e.printStackTrace();
			logger.error("添加参数值信息：" + cpv.toString() + ",异常信息：" + e);
			throw e;
		}
		return s;
	}
	
	/*
	 * 修改参数值信息
	 * @param cpv
	 * @throws MmtException
	 */
	public void updateCategoryPV(CategoryParamValue cpv) throws MmtException{
		// Any exception, including runtime ones, is logged and rethrown wrapped in a new
		// MmtException.
		try {
			super.update(cpv);
		} catch (Exception e) { 
			logger.error("修改参数值信息失败！"+cpv,e);
			throw new MmtException("修改参数值信息",e);
		}
	}
	
	/**
	 * 添加子参数之间的关系
	 * @param cpid
	 * @param pvrId
	 */
	public void addSubParamRelation(long cpid, long pvrId) throws MmtException {
		// The relation records that parameter cpid is a child of value pvrId. This is the link
		// followed by getCategoryParamValueSql and by the CONNECT BY in getPVSubInfoById.
		SubParamRelation spr = new SubParamRelation();
		spr.setCategoryparamid(cpid);
		spr.setCategoryparamvalueid(pvrId);
		super.save(spr);
	}
	
	/**
	 * 根据ID获取参数值信息
	 * @param cpvId
	 * @return
	 * @throws MmtException
	 */
	public CategoryParamValue getCategoryPVByCPVId(long cpvId) throws MmtException {
		return (CategoryParamValue)find(CategoryParamValue.class, cpvId);
	}

	/**
	 * 根据参数值ID获取子参数值信息
	 * @param valueId
	 * @return 子参数值信息
	 */
	public CategoryParamInfoDO getSubParamValueByValueId(String valueId) throws MmtException {
		// Returns the first active child parameter linked to the value, with its item name, in the
		// usual flag and sort order, or null when there is none.
		StringBuffer queryString = new StringBuffer();
		
		queryString.append("select new com.hc360.pss.core.domain.CategoryParamInfoDO(cp, pi.name ");
		queryString.append(" ) from CategoryParam cp, ParamItem pi, SubParamRelation spr");
		queryString.append(" where ");
		queryString.append("   cp.piid = pi.id");
		queryString.append("   and spr.categoryparamid = cp.id");
		queryString.append("   and spr.categoryparamvalueid =:categoryparamvalueid");
		queryString.append("   and cp.states = '0'");
		queryString.append("   and pi.state = '0'");
		queryString.append(" order by cp.isstandardprodboot desc,cp.isnormsparam desc,cp.sort");
		Map<String, Object> bean = new HashMap<String, Object>();
		// Long.parseLong throws NumberFormatException for a null or non-numeric valueId before any
		// query runs.
		bean.put("categoryparamvalueid", Long.parseLong(valueId));

		List lst = query(queryString.toString(), bean);
		if(lst != null && lst.size() > 0){
			return (CategoryParamInfoDO) lst.get(0);
		}
		return null;
	}
	
	/**
	 * 根据类别id，参数类型  获取一级参数项的信息
	 * @param categoryId 类别id
	 * @param type
	 * @return
	 */
	public List<CategoryParamInfoDO> getParamValueInfoByCategoryId(long categoryId, String type) throws MmtException  {
		// Level-1 counterpart of getParamValueInfoByCId.
		StringBuffer queryString = new StringBuffer();
		queryString.append("select new com.hc360.pss.core.domain.CategoryParamInfoDO(cp,pi.name) ");
		queryString.append(" from CategoryParam cp, ParamItem pi");
		queryString.append(" where 1 = 1");
		queryString.append("   and cp.piid = pi.id");
		queryString.append("   and cp.subparamlevel='1'");
		queryString.append("   and cp.categoryid = :categoryId");
		queryString.append("   and cp.isnormsparam = :type");
		queryString.append("   and cp.states = '0'");
		queryString.append("   and pi.state = '0'");
		queryString.append(" order by cp.isstandardprodboot desc,cp.isnormsparam desc,cp.sort");
		Map<String, Object> bean = new HashMap<String, Object>();
		bean.put("categoryId", categoryId);
		bean.put("type", type);
		return query(queryString.toString(), bean);
	}

	
	/**
	 * 根据参数ID获取系统参数
	 * @param categoryId 类别ID
	 * @param piId 参数ID
	 * @return 系统参数
	 */
	public CategoryParam getCategoryPInfoByCPiId(Long categoryId, long piId) throws MmtException {
	    // Returns the first active match, or null.
	    String sql = "from CategoryParam cp where cp.categoryid=:categoryid and cp.piid=:piid and cp.states='0'";
		Map<String,Object> bean=new HashMap<String, Object>();
		bean.put("categoryid",categoryId);
		bean.put("piid", piId);
		List list=query(sql,bean);
		CategoryParam param=(CategoryParam)(list!=null && !list.isEmpty() ? list.get(0):null);
		return param;
	}
	
	/**
	 * 根据参数组id获取参数值列表
	 * @param categoryparamid 参数组id
	 * @return
	 * @throws MmtException
	 */
	public List<CategoryParamValue> getCategoryPVByCPId(long categoryparamid) throws MmtException {
		// Returns entities, while getCategoryPVInfoByCPId returns DOs that carry the picture path.
		String sql = "from CategoryParamValue cpv where cpv.categoryparamid=:categoryparamid and cpv.states='0' order by cpv.sort";
		Map<String,Object> bean=new HashMap<String, Object>();
		bean.put("categoryparamid", categoryparamid);
		return query(sql,bean);
	}
	
	/**
	 * 查询扩展参数数量
	 * @param categoryId 分类ID
	 * @param subParamLevel 子参数级别
	 * @param categoryparamId 参数项ID
	 * @return
	 * @throws MmtException
	 */
	public int getCPIExtendNumber(long categoryId, String subParamLevel,
			long categoryparamId) throws MmtException {
		// Counts active extend parameters of the category at one level, optionally leaving out one
		// parameter id.
		StringBuffer queryString = new StringBuffer();
		List params = new ArrayList<Object>();
		int size = 0;
		queryString.append("select count(cp.category_param_id) "); 
		queryString.append("  from Category_Param cp");
		queryString.append(" where cp.category_id = ?");
		queryString.append("   and cp.is_extend = '1'");
		queryString.append("   and cp.states = '0'");
		queryString.append("   and cp.sub_param_level = ? ");
		// The exclusion placeholder follows the level placeholder, and its value is added after
		// the level below, under the same condition.
		if (categoryparamId != 0) {
			queryString.append("  and cp.category_param_id <> ? ");
		}
		// For levels other than SUB_PARAM_LEVEL_1 the count is grouped per level-1 parent, giving
		// one row per parent.
		if (! AppConstants_Category.SUB_PARAM_LEVEL_1.equals(subParamLevel))
		queryString.append("   group by cp.level1_parent_id ");
		
		params.add(categoryId);
		params.add(subParamLevel);
		if (categoryparamId != 0) {
			params.add(categoryparamId);
		}
		
		List<PageRecordBean> list = queryByJDBC(queryString.toString(), params);
		if (list != null && ! list.isEmpty()) {
			// At level 1 the single count row is the answer. At other levels the number of rows is
			// returned, i.e. how many level-1 parents have at least one matching child. Example:
			// parents A with two extend children and B with one give 2, not 3.
			if (AppConstants_Category.SUB_PARAM_LEVEL_1.equals(subParamLevel)) {
				PageRecordBean bean = list.get(0);
				BigDecimal d = bean != null ? (BigDecimal) bean.getValue(0) : null;
				size = d != null ? d.intValue() : 0;
			} else { 
				size = list.size();
			}
		}
		
		return size;
	}
	
	/**
	 * 获取规格参数数量
	 * @param categoryId
	 * @return
	 * @throws MmtException
	 */
	public int getCPINormalNumber(long categoryId) throws MmtException {
		StringBuffer queryString = new StringBuffer();
		List params = new ArrayList<Object>();
		int size = 0;
		// count(1) always yields one row, whose value is read as a BigDecimal.
		queryString.append("select count(1)");
		queryString.append("  from category_param cp");
		queryString.append(" where cp.category_id = ?");
		queryString.append("   and is_norms_param = '1'");
		queryString.append("   and cp.sub_param_level = '1' ");
		queryString.append("   and states = '0'");
		params.add(categoryId);
		List<PageRecordBean> list = queryByJDBC(queryString.toString(), params);
		if (list != null && ! list.isEmpty()) {
			PageRecordBean bean = list.get(0);
			BigDecimal d = bean != null ? (BigDecimal) bean.getValue(0) : null;
			size = d != null ? d.intValue() : 0;
		}
		return size;
	}
	
	/**
	 * 获取同级的参数数量
	 * @param categoryId
	 * @param subparamlevel
	 * @return
	 * @throws MmtException
	 */
	public int getCPINumber(long categoryId, String subparamlevel) throws MmtException {
		StringBuffer queryString = new StringBuffer();
		List params = new ArrayList<Object>();
		int size = 0;
		queryString.append("select count(1)");
		queryString.append("  from category_param cp");
		queryString.append(" where cp.category_id = ?");
		queryString.append("   and cp.sub_param_level = ? ");
		queryString.append("   and states = '0'");
		// Same grouping as in getCPIExtendNumber: below the first level, the result is the number
		// of level-1 parents that have active parameters at that level.
		if (! AppConstants_Category.SUB_PARAM_LEVEL_1.equals(subparamlevel))
		queryString.append("   group by cp.level1_parent_id ");
		params.add(categoryId);
		params.add(subparamlevel);		
		List<PageRecordBean> list = queryByJDBC(queryString.toString(), params);
		if (list != null && ! list.isEmpty()) {
			if (AppConstants_Category.SUB_PARAM_LEVEL_1.equals(subparamlevel)) {
				PageRecordBean bean = list.get(0);
				BigDecimal d = bean != null ? (BigDecimal) bean.getValue(0) : null;
				size = d != null ? d.intValue() : 0;
			} else { 
				size = list.size();
			}
		}
		return size;
	}
	
	/**
	 * 获取一级参数下扩展参数数量
	 * @param cid
	 * @return
	 * @throws MmtException
	 */
	public int getExtendParamCountByCid(String cid) throws MmtException {
		HashMap<String,Object> map = new HashMap<String,Object>();
		// Loads the matching entities and counts them in memory; cid must parse as a long.
		String sql = "from CategoryParam t where t.categoryid=:cid and t.isextend='1'and t.subparamlevel='1' and t.states='0' ";
		map.put("cid", Long.parseLong(cid));
		List list = query(sql,map);
		if(list != null)
		return list.size();
		return 0;
	}

	public List<CategoryParamInfoDO> getGetextendparam(
			SupermarketCatParam scParam) throws MmtException {
		StringBuffer queryString = new StringBuffer();
		
		queryString.append("select new com.hc360.pss.core.domain.CategoryParamInfoDO(cp, pi.name) ");
		queryString.append(" from CategoryParam cp, ParamItem pi ");
		queryString.append(" where 1 = 1");
		queryString.append("   and cp.piid = pi.id");
		queryString.append("   and cp.categoryid = :categoryId");
		queryString.append("   and cp.states = '0'");
		queryString.append("   and pi.state = '0'");
		queryString.append("   and cp.isextend = '1'");
		// The level clause and its bound value are guarded by the same test and must stay in sync,
		// since the named parameter exists only when the clause does.
		if(scParam.getLevel() != null && !"".equals(scParam.getLevel())){
			queryString.append("   and cp.subparamlevel = :subparamlevel");
		}
		queryString.append(" order by cp.isstandardprodboot desc,cp.isnormsparam desc,cp.sort");
		Map<String, Object> bean = new HashMap<String, Object>();
		bean.put("categoryId", Convert.getLong(scParam.getSupcatid()));
		if(scParam.getLevel() != null && !"".equals(scParam.getLevel())){
			bean.put("subparamlevel", scParam.getLevel());
		}
		List lst = query(queryString.toString(), bean);
		// No match returns null rather than an empty list.
		if(lst != null && lst.size() > 0){
			return lst;
		}
		return null;
	}
	
	/**
	 * 获取同级的选择参数数量
	 * @param categoryId
	 * @return
	 * @throws MmtException
	 */
	public int getCPISelectNumber(long categoryId) throws MmtException {
		StringBuffer queryString = new StringBuffer();
		List params = new ArrayList<Object>();
		int size = 0;
		// Counts active level-1 parameters with param_type '1'.
		queryString.append("select count(1)");
		queryString.append("  from category_param cp");
		queryString.append(" where cp.category_id = ?");
		queryString.append("   and cp.sub_param_level = '1' ");
		queryString.append("   and cp.param_type = '1' ");
		queryString.append("   and states = '0' ");
		params.add(categoryId);
		List<PageRecordBean> list = queryByJDBC(queryString.toString(), params);
		if (list != null && ! list.isEmpty()) {
			PageRecordBean bean = list.get(0);
			BigDecimal d = bean != null ? (BigDecimal) bean.getValue(0) : null;
			size = d != null ? d.intValue() : 0;
		}
		return size;
	}
	
	/**
	 * 获取所有参数
	 * @param categoryId
	 * @return
	 * @throws MmtException
	 */
	public List<CategoryParamInfoDO> getParamValueInfoByCategoryIdAll(
			long categoryId) throws MmtException {
		// Returns all active parameters of the category at every level, whatever their norms flag.
		StringBuffer queryString = new StringBuffer();
		queryString.append("select new com.hc360.pss.core.domain.CategoryParamInfoDO(cp, pi.name) ");
		queryString.append(" from CategoryParam cp, ParamItem pi ");
		queryString.append(" where 1 = 1");
		queryString.append("   and cp.piid = pi.id");
		queryString.append("   and cp.categoryid = :categoryId");
		queryString.append("   and cp.states = '0'");
		queryString.append("   and pi.state = '0'");
		queryString.append(" order by cp.isstandardprodboot desc,cp.isnormsparam desc,cp.sort");
		Map<String, Object> bean = new HashMap<String, Object>();
		bean.put("categoryId", categoryId);
		return query(queryString.toString(), bean);
	}
	
	/*
	 * 根据分类ID获取分类标准产品属性
	 */
	public CategoryParam getStandardProductBoot(long categoryId) throws MmtException{
	    // There is no ordering, so if several active parameters carry the flag, the database
	    // decides which one comes first.
	    String sql = "from CategoryParam cp where cp.categoryid=:categoryid and cp.states='0' and cp.isstandardprodboot = '1'";
		Map<String,Object> bean=new HashMap<String, Object>();
		bean.put("categoryid",categoryId);
		List list=query(sql,bean);
		return (CategoryParam)(list!=null && !list.isEmpty() ? list.get(0):null);
	}
	
	/**
	 * 根据unitid获取单位的名称
	 * @param unitid 单位ID
	 * @return 单位名称
	 */
	public String getUnitNameByunitID(long unitid) throws MmtException {
		// Returns an empty string when the unit id matches no row.
		StringBuffer queryString = new StringBuffer();
		queryString.append("from PhysicalUnit");
		queryString.append(" where ");
		queryString.append(" id=:id ");
		Map<String, Object> bean = new HashMap<String, Object>();
		bean.put("id", unitid);
		List list = query(queryString.toString(), bean);
		if(list != null && list.size() > 0){
			PhysicalUnit pu = (PhysicalUnit)list.get(0);
			return pu.getUnitname();
		}
		return "";
	}
	
	/**
	 * 获取同一分类下但不是当前一级参数组下的属性
	 * @param categoryId
	 * @param piId
	 * @param level1parentid
	 * @param subparamlevel
	 * @return
	 * @throws MmtException
	 */
	public CategoryParam getSubCPInfoByCPiIdAndLevel1Id(long categoryId,
			long piId, long level1parentid, String subparamlevel)
			throws MmtException {

		StringBuffer sql = new StringBuffer();
		Map<String,Object> bean=new HashMap<String, Object>();
		sql.append("from CategoryParam cp  where cp.categoryid=:categoryid  and cp.piid=:piid  and cp.states='0' ");
		// At SUB_PARAM_LEVEL_2 the match must sit under a different level-1 parent. At
		// SUB_PARAM_LEVEL_3 it may also be under the same parent on another level. Any other level
		// finds the item anywhere in the category; the first match or null is returned.
		if(AppConstants_Category.SUB_PARAM_LEVEL_2.equals(subparamlevel)) {
			sql.append(" and cp.level1parentid <>:level1parentid");
		} else if(AppConstants_Category.SUB_PARAM_LEVEL_3.equals(subparamlevel)) {
			sql.append(" and (cp.level1parentid <>:level1parentid or cp.subparamlevel <> :subparamlevel)");
			bean.put("subparamlevel", subparamlevel);
		}
		bean.put("categoryid",categoryId);
		bean.put("piid", piId);
		bean.put("level1parentid", level1parentid);
		List list=query(sql.toString(),bean);
		CategoryParam param=(CategoryParam)(list!=null && !list.isEmpty() ? list.get(0):null);
		return param;
	}
	
	/*
	 * 是否有扩展参数
	 * @param categoryId
	 * @param level1parentid
	 * @param subparamlevel
	 * @return
	 * @throws MmtException
	 */
	public int countExtendOfSubParam(long categoryId, long level1parentid,
			String subparamlevel) throws MmtException {
		// Counts active extend parameters at one level under one level-1 parent.
		long size = 0L;
		StringBuffer sb = new StringBuffer();
		sb.append(" select count(*) ");
		sb.append("from CategoryParam cp");
		sb.append(" where 1 = 1");
		sb.append("   and cp.categoryid = :categoryid");
		sb.append("   and cp.level1parentid = :level1parentid");
		sb.append("   and cp.subparamlevel = :subparamlevel");
		sb.append("   and cp.isextend = '1'");
		sb.append("   and cp.states = '0'");
		
		Map<String,Object> bean=new HashMap<String, Object>();
		bean.put("level1parentid", level1parentid);
		bean.put("subparamlevel", subparamlevel);
		bean.put("categoryid", categoryId);
		
		List list = super.query(sb.toString(), bean);
		if (list != null && ! list.isEmpty()) {
			Object obj = list.get(0);
			
			if (obj != null) {
				// The HQL count is expected as a Long. Any other type raises an MmtException
				// naming the class, and a null result counts as 0.
				if (obj instanceof Long) {
					size = (Long) obj;
				} else {
					throw new MmtException("同级子参数是否有扩展分类，返回数据库类型不正确！"+obj.getClass());
				}
			}
		}
		return (int) size;
	}
	
	/**
	 * 获取可做扩展参数信息
	 * @param categoryid
	 * @param level1parentid
	 * @param subparamlevel
	 * @param isextend
	 * @return
	 * @throws MmtException
	 */
	@SuppressWarnings("unchecked")
	public List getSubParamOfExtend(long categoryid, long level1parentid,
			String subparamlevel, String isextend) throws MmtException {
		// Returns every active parameter of the category at that level under the given level-1
		// parent.
		StringBuffer sql = new StringBuffer();
		sql.append("from CategoryParam cp");
		sql.append(" where cp.categoryid = :categoryid");
		sql.append("   and cp.level1parentid = :level1parentid");
		sql.append("   and cp.subparamlevel = :subparamlevel");
		sql.append("   and cp.states = '0'");
		
		Map<String,Object> bean=new HashMap<String, Object>();
		bean.put("level1parentid", level1parentid);
		bean.put("subparamlevel", subparamlevel);
		bean.put("categoryid", categoryid);
		
		return super.query(sql.toString(), bean);
	}

	/**
	 * 根据分类ID和参数ID获取扩展参数信息
	 * @param scParam
	 * @return
	 */
	public CategoryParamInfoDO getGetextendparamByID(
			SupermarketCatParam scParam) throws MmtException {
		// Returns the first active extend parameter of the category whose item id equals the given
		// parameter id, or null.
		StringBuffer queryString = new StringBuffer();
		queryString.append("select new com.hc360.pss.core.domain.CategoryParamInfoDO(cp, pi.name) ");
		queryString.append(" from CategoryParam cp, ParamItem pi ");
		queryString.append(" where 1 = 1");
		queryString.append("   and cp.piid = pi.id");
		queryString.append("   and cp.categoryid = :categoryId");
		queryString.append("   and cp.states = '0'");
		queryString.append("   and pi.state = '0'");
		queryString.append("   and cp.isextend = '1'");
		queryString.append("   and pi.id = :piid");
		Map<String, Object> bean = new HashMap<String, Object>();
		bean.put("categoryId", Convert.getLong(scParam.getSupcatid()));
		bean.put("piid", Convert.getLong(scParam.getParamID()));
		List lst = query(queryString.toString(), bean);
		if (lst != null && lst.size() > 0) {
			return (CategoryParamInfoDO) lst.get(0);
		}
		return null;
	}
}
