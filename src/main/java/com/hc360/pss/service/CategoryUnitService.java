/*
 * Declares category unit operations. These cover paged and unpaged unit lookups for a category, a
 * paged search by unit name, and adding or deleting a category's unit relations. With a name and a
 * PageBean, getPhysicalUnitByCategoryId returns a Page; with the id alone, it returns a
 * ParamRelationVO list.
 */
package com.hc360.pss.service;

import com.hc360.b2b.exception.MmtException;
import com.hc360.mmt.common.bean.Page;
import com.hc360.mmt.common.bean.PageBean;
import com.hc360.mmt.db.po.proddb.CategoryUnit;
import com.hc360.pss.vo.ParamRelationVO;

import java.util.List;

public interface CategoryUnitService {
	public Page getPhysicalUnitByCategoryId(long categoryId, String name, PageBean pageBean) throws MmtException;
	/**
	 * username is recorded as the deleting user of every live unit relation of the category.
	 */
	public void deleteCategoryUnitRelation(long cid, String username) throws MmtException;
	public void addCategoryUnitRelation(long categoryId, List<CategoryUnit> list) throws MmtException;
	public Page findunitList(String unitName, PageBean pageBean) throws MmtException;
	public List<ParamRelationVO> getPhysicalUnitByCategoryId(long categoryId) throws MmtException;
}
