/*
 * Reads a category's parameter setup in two steps: first the category's parameter rows with their
 * item names, then the allowed values for one parameter row id. Both steps run as named-parameter
 * queries through the inherited query helper.
 */
package com.hc360.pss.dao.impl;

import com.hc360.b2b.exception.MmtException;
import com.hc360.mmt.db.dao.MmtProdDao;
import com.hc360.mmt.db.po.proddb.CategoryParam;
import com.hc360.mmt.db.po.proddb.CategoryParamValue;
import com.hc360.pss.dao.BusinCategoryItemsDao;

import java.util.HashMap;
import java.util.List;

/**
 * @function:分类(虚拟)属性关系表Dao实现类
 * 
 */
public class BusinCategoryItemsDaoImpl extends MmtProdDao implements
		BusinCategoryItemsDao {

	/**
	 * 根据分类找到所属的属性
	 * 
	 * @see com.hc360.pss.dao.BusinCategoryItemsDao#getCategoryItemsByCid(long)
	 */
	@Override
	public List<Object[]> getCategoryItemsByCid(long cid) throws MmtException {
		StringBuffer sb = new StringBuffer();
		//联表查询,带出参数项名称
		sb.append("select a.id,a.categoryid,a.piid,a.paramtype,a.isrequired,a.isextend,a.isnormsparam,a.isstandardprodboot,a.intputtype,a.paramform,a.unit,a.sort ,b.name from CategoryParam a ,ParamItem b where  a.piid = b.id and a.categoryid=:cid");
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("cid", cid);
		return this.query(sb.toString(), param);
	}

	/**
	 * 根据分类(虚拟)参数选项ID 找到值的信息
	 * 
	 * @see com.hc360.pss.dao.BusinCategoryItemsDao#getItemsValueByItemId(long)
	 */
	@Override
	public List<CategoryParamValue> getItemsValueByItemId(long itemId) throws MmtException {
		StringBuffer sb = new StringBuffer();
		// Filters on the parameter row id, not on the category id.
		sb.append("from CategoryParamValue a where a.categoryparamid=:itemId");
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("itemId", itemId);
		return super.query(sb.toString(), param);
	}

}
