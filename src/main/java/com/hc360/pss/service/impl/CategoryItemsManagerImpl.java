/*
 * Builds the parameter items of a category, each with its list of candidate values.
 * getCategoryItemsByCid fetches raw rows from a DAO and turns each one into a CategoryItems with
 * copyParam. It then passes the item to setItemsValues, which runs a second DAO query for that
 * item's values and appends the item to the shared items field. Because results collect in
 * instance state rather than a local list, getItems shows what the last lookup produced, and
 * concurrent calls on one instance write to the same list.
 */
package com.hc360.pss.service.impl;

import com.hc360.b2b.exception.MmtException;
import com.hc360.b2b.util.Convert;
import com.hc360.mmt.db.dao.MmtDaoFactory;
import com.hc360.mmt.db.po.proddb.CategoryParamValue;
import com.hc360.pss.bo.category.CategoryItems;
import com.hc360.pss.bo.category.CategoryValues;
import com.hc360.pss.dao.BusinCategoryItemsDao;
import com.hc360.pss.dao.impl.BusinCategoryItemsDaoImpl;
import com.hc360.pss.service.CategoryItemsManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CategoryItemsManagerImpl implements CategoryItemsManager {
	Log log = LogFactory.getLog(CategoryItemsManagerImpl.class);

	/**
	 * The items of the last getCategoryItemsByCid call: each call starts a fresh list.
	 */
	private List<CategoryItems> items = new ArrayList<CategoryItems>();

	/**
	 * Issues one query for the items, then one more query per item for its values, so N rows cost
	 * N+1 DAO calls.
	 */
	@SuppressWarnings("unchecked")
	public List<CategoryItems> getCategoryItemsByCid(long cid) throws MmtException{
		BusinCategoryItemsDao dao = MmtDaoFactory.getDao(BusinCategoryItemsDaoImpl.class);
		List<Object[]> param = dao.getCategoryItemsByCid(cid);
		// Replaces the list before filling it, so items from an earlier call never carry over; a
		// null or empty result returns an empty list, not null.
		items = new ArrayList<CategoryItems>();
		if(param != null && param.size() > 0){
			for(Object[] o : param){
				setItemsValues(copyParam(o));
			}
		}
		return items;
	}

	/**
	 * Reads the row by position, so columns 0 to 12 must come from the DAO in exactly this order.
	 */
	private CategoryItems copyParam(Object[] o) {
		CategoryItems categoryItems = new CategoryItems();
		categoryItems.setCategory_param_id(Convert.getString(o[0]));
		categoryItems.setCategory_id(Convert.getString(o[1]));
		categoryItems.setPi_id(Convert.getString(o[2]));
		// String.valueOf turns a null column into the text "null" rather than null.
		categoryItems.setParam_type(String.valueOf(o[3]));
		categoryItems.setIs_required(String.valueOf(o[4]));
		categoryItems.setIs_extend(String.valueOf(o[5]));
		categoryItems.setIs_norms_param(String.valueOf(o[6]));
		categoryItems.setIs_standard_prod_boot(String.valueOf(o[7]));
		categoryItems.setIntput_type(String.valueOf(o[8]));
		categoryItems.setParam_form(String.valueOf(o[9]));
		categoryItems.setUnit(Convert.getString(o[10]));
		categoryItems.setSort(Convert.getString(o[11]));
		categoryItems.setPi_name(String.valueOf(o[12]));
		return categoryItems;
	}

	/**
	 * Must run after items has been reset for the current call, because it appends to that field.
	 */
	private void setItemsValues(CategoryItems item) throws MmtException {
		if(item != null){
			BusinCategoryItemsDao dao = MmtDaoFactory.getDao(BusinCategoryItemsDaoImpl.class);
			// The item's category_param_id must parse as a long, since it keys the value lookup.
			List<CategoryParamValue> paramValues = dao.getItemsValueByItemId(Long.parseLong(item.getCategory_param_id()));
			List<CategoryValues> vals = new ArrayList<CategoryValues>();
			CategoryValues val = null;
			for(int i = 0; i < paramValues.size(); i++){
				CategoryParamValue categoryParamValue = paramValues.get(i);
				val = new CategoryValues();
				val.setPv_id(categoryParamValue.getPvid());
				val.setPv_value(categoryParamValue.getPvvalue());
				val.setIschecked("0");  //先都设置为非选中状态
				// Each value keeps both its own row ID and the ID of its parameter, linking it
				// back to the item.
				val.setCategory_param_id(categoryParamValue.getCategoryparamid());
				val.setCategory_param_value_id(categoryParamValue.getId());
				vals.add(val);
			}
			item.setPi_value(vals);
		}
		// Adds the item even when it is null, so the list holds one entry per DAO row, in row
		// order.
		items.add(item);
	}

	public List<CategoryItems> getItems() {
		return items;
	}

	/**
	 * Replaces the list that later getCategoryItemsByCid calls will discard and rebuild.
	 */
	public void setItems(List<CategoryItems> items) {
		this.items = items;
	}


}
