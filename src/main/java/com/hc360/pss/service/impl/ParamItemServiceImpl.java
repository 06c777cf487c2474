/*
 * Reads, searches, pages and saves parameter items by delegating each call to a ParamItemDao. No
 * method adds checks or changes results.
 */
package com.hc360.pss.service.impl;

import com.hc360.b2b.exception.MmtException;
import com.hc360.mmt.business.MmtBaseBusiness;
import com.hc360.mmt.common.bean.Page;
import com.hc360.mmt.common.bean.PageBean;
import com.hc360.mmt.db.dao.MmtDaoFactory;
import com.hc360.mmt.db.po.proddb.ParamItem;
import com.hc360.pss.bo.paramitem.ParamItemParam;
import com.hc360.pss.dao.ParamItemDao;
import com.hc360.pss.dao.impl.ParamItemDaoImpl;
import com.hc360.pss.service.ParamItemService;

import java.io.Serializable;
import java.util.List;

public class ParamItemServiceImpl extends MmtBaseBusiness implements
		ParamItemService {

	/**
	 * The DAO is resolved once, when the class loads, and is shared by all instances of the
	 * service.
	 */
	private static ParamItemDao itemDao = MmtDaoFactory
			.getDao(ParamItemDaoImpl.class);

	public ParamItem getParamItemById(long id) throws MmtException {
		return itemDao.getParamItemById(id);
	}

	/**
	 * Filtering comes from the ParamItemParam fields, and paging from the PageBean; both are
	 * passed to the DAO unchanged.
	 */
	public Page getAllParamItemByPage(ParamItemParam parm, PageBean pageBean)
			throws MmtException {
		return itemDao.getAllParamItemByPage(parm, pageBean);
	}

	/**
	 * type goes to the DAO as is; this method applies no check of its own.
	 */
	public List<ParamItem> getListBySearchName(String searchstr, int type)
			throws MmtException {
		return itemDao.getListBySearchName(searchstr, type);
	}

	/**
	 * Returns the identifier the DAO reports for the saved item.
	 */
	public Serializable saveParamItem(ParamItem paramItem) throws MmtException {
		return itemDao.saveParamItem(paramItem);
	}

}
