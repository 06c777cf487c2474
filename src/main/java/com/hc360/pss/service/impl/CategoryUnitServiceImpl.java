/*
 * Manages the links between categories and physical units through one shared DAO. Most methods
 * pass their arguments straight through. addCategoryUnitRelation first clears the old links and
 * then inserts the new ones.
 */
package com.hc360.pss.service.impl;

import com.hc360.b2b.exception.MmtException;
import com.hc360.mmt.business.MmtBaseBusiness;
import com.hc360.mmt.common.bean.Page;
import com.hc360.mmt.common.bean.PageBean;
import com.hc360.mmt.db.dao.MmtDaoFactory;
import com.hc360.mmt.db.po.proddb.CategoryUnit;
import com.hc360.pss.dao.CategoryUnitDao;
import com.hc360.pss.dao.impl.CategoryUnitDaoImpl;
import com.hc360.pss.service.CategoryUnitService;
import com.hc360.pss.vo.ParamRelationVO;

import java.util.List;

public class CategoryUnitServiceImpl extends MmtBaseBusiness implements
		CategoryUnitService {
	
	/**
	 * The DAO is resolved once, at class load, and is shared by all instances.
	 */
	private static CategoryUnitDao unitDao = MmtDaoFactory
					.getDao(CategoryUnitDaoImpl.class);
	
	public Page getPhysicalUnitByCategoryId(long categoryid, String unitName,
			PageBean pageBean) throws MmtException {
		return unitDao.getPhysicalUnitByCategoryId(categoryid, unitName, pageBean);
	}

	public void deleteCategoryUnitRelation(long categoryid, String publishman)
			throws MmtException {
		unitDao.deleteCategoryUnitRelation(categoryid, publishman);
	}


	/**
	 * Replaces the category's links: the existing ones are deleted for the publishman of the first
	 * list element, then every element is saved in list order. A null or empty list deletes
	 * nothing and adds nothing.
	 */
	public void addCategoryUnitRelation(long categoryid,
			List<CategoryUnit> categoryUnitList) throws MmtException {
		
		if(categoryUnitList != null && categoryUnitList.size() > 0){
			unitDao.deleteCategoryUnitRelation(categoryid,categoryUnitList.get(0).getPublishman());
			for (int i = 0; i < categoryUnitList.size(); i++) {
				unitDao.addCategoryUnitRelation(categoryUnitList.get(i));
			}
		}
	}

	/**
	 * Searches units by name alone, with no category filter, returning a page.
	 */
	public Page findunitList(String unitname,PageBean pagebean) throws MmtException {
		
		return unitDao.getPhysicalUnitByUnitname(unitname, pagebean);
	}

	/**
	 * The unpaged overload returns every unit linked to the category as ParamRelationVO objects.
	 */
	public List<ParamRelationVO> getPhysicalUnitByCategoryId(long categoryId)
			throws MmtException {
		
		return unitDao.getPhysicalUnitByCategoryId(categoryId);
	}
	
	

}
