/*
 * Reads, searches, pages and saves parameter values by passing each call to a ParamValueDao and
 * returning its result as is.
 */
package com.hc360.pss.service.impl;

import com.hc360.b2b.exception.MmtException;
import com.hc360.mmt.business.MmtBaseBusiness;
import com.hc360.mmt.common.bean.Page;
import com.hc360.mmt.common.bean.PageBean;
import com.hc360.mmt.db.dao.MmtDaoFactory;
import com.hc360.mmt.db.po.proddb.ParamValue;
import com.hc360.pss.bo.paramvalue.ParamValueParam;
import com.hc360.pss.dao.ParamValueDao;
import com.hc360.pss.dao.impl.ParamValueDaoImpl;
import com.hc360.pss.service.ParamValueService;

import java.io.Serializable;
import java.util.List;

public class ParamValueServiceImpl extends MmtBaseBusiness implements
		ParamValueService {

	/**
	 * The DAO comes from MmtDaoFactory once, at class load, and is shared by all instances.
	 */
	private static ParamValueDao valueDao = MmtDaoFactory
			.getDao(ParamValueDaoImpl.class);

	public ParamValue getParamValueById(long pvId) throws MmtException {
		return valueDao.getParamValueById(pvId);
	}

	/**
	 * The ParamValueParam fields filter the results and the PageBean pages them; both reach the
	 * DAO unchanged.
	 */
	public Page getAllParamValueByPage(ParamValueParam parm, PageBean pageBean)
			throws MmtException {
		return valueDao.getAllParamValueByPage(parm, pageBean);
	}

	/**
	 * type goes to the DAO as is; this method applies no check of its own.
	 */
	public List<ParamValue> getListBySearchName(String searchstr, int type)
			throws MmtException {
		return valueDao.getListBySearchName(searchstr, type);
	}

	/**
	 * Returns whatever identifier the DAO gives for the stored value.
	 */
	public Serializable saveParamValue(ParamValue paramValue)
			throws MmtException {
		return valueDao.saveParamValue(paramValue);
	}

}
