/*
 * Manages the relations between parameters and categories through a shared DAO. It offers paged
 * lookups, deletion by user and parameter, and bulk saving that writes each relation one at a
 * time.
 */
package com.hc360.pss.service.impl;

import com.hc360.b2b.exception.MmtException;
import com.hc360.mmt.business.MmtBaseBusiness;
import com.hc360.mmt.common.bean.Page;
import com.hc360.mmt.common.bean.PageBean;
import com.hc360.mmt.db.dao.MmtDaoFactory;
import com.hc360.mmt.db.po.proddb.ParamRelation;
import com.hc360.pss.dao.ParamRelationDao;
import com.hc360.pss.dao.impl.ParamRelationDaoImpl;
import com.hc360.pss.service.ParamRelationService;

import java.util.List;

public class ParamRelationServiceImpl extends MmtBaseBusiness implements
		ParamRelationService {
	
	/**
	 * The DAO is resolved once, at class load, and is shared by all instances.
	 */
	private static ParamRelationDao relationDao = MmtDaoFactory
					.getDao(ParamRelationDaoImpl.class);

	/**
	 * The table argument goes to the DAO untouched; this layer does not choose the table.
	 */
	public Page getListParamByRelation(long id, String searchstr,
			String valueType, PageBean pageBean, int table)
			throws MmtException {
		
		return relationDao.getListParamByRelation(id, searchstr, valueType, pageBean, table);
	}


	/**
	 * Saves the relations one by one in list order; a null or empty list does nothing. An
	 * exception partway through stops the loop, leaving earlier saves to whatever transaction
	 * handling the DAO provides.
	 */
	public void saveParamRelation(List<ParamRelation> paramRelationList)
			throws MmtException {
		if(paramRelationList != null && paramRelationList.size() > 0){
			for (int i = 0; i < paramRelationList.size(); i++) {
				relationDao.save(paramRelationList.get(i));
			}
		}
	}


	/**
	 * Returns the DAO's int result unchanged.
	 */
	public int deleteParamRelation(String username, long paramId)
			throws MmtException {
		
		return relationDao.deleteParamRelation(username, paramId);
	}

	/**
	 * Lists the categories tied to one parameter item, filtered by name and paged.
	 */
	public Page getListCategoryByParamItemId(long paramId, String name,
			PageBean pageBean) throws MmtException {
		
		return relationDao.getListCategoryByParamItemId(paramId, name, pageBean);
	}
	
	


}
