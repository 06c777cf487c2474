/*
 * Counts and checks supply records in a back-end table and a front-end table, and loads a record's
 * attribute values. The category count adds both tables' counts, while the column check stops at
 * the first table that has a matching row. The two private counters run native SQL with positional
 * parameters and read a single count cell; the column check and the attribute lookup use entity
 * queries with named parameters.
 */
package com.hc360.pss.dao.impl;

import com.hc360.b2b.exception.MmtException;
import com.hc360.mmt.common.bean.PageRecordBean;
import com.hc360.mmt.db.dao.MmtProdDao;
import com.hc360.mmt.db.po.proddb.BusinAttValue;
import com.hc360.pss.dao.BusinChanceProdDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinChanceProdDaoImpl extends MmtProdDao implements
		BusinChanceProdDao {
	

	@Override
	public long countMarketByCategoryId(long categoryId) throws MmtException {
		// Both counts keep only columns of this category with state '0' and records with states
		// '0'. For example, 5 back-end rows and 3 front-end rows give 8.
		return countMarketFromBack(categoryId) + countMarketFromOn(categoryId);
	}
	
	private  long countMarketFromOn(long categoryId) throws MmtException {
		// Besides the shared filters, a front-end row counts only when its l3supcatid equals the
		// first three characters of its supcatid. For example, supcatid 001002 needs l3supcatid
		// 001.
		String sql = "select count(*) "
			+" from on_busin_chance b"
			+" where 1=1 "
			+" and b.l3supcatid = substr(b.supcatid, 1, 3) "
			+" and b.supcatid in"
			+" (select n.supcatid from supermarket_cat n where n.catid=? and n.state='0') "
			+" and states ='0'";
		List params = new ArrayList();
		params.add(categoryId);
		List<PageRecordBean> result = queryByJDBC(sql, params);
		// A null or empty result, or a null first row, leaves the count at 0 instead of failing.
		long count = 0;
		if (result != null && !result.isEmpty()) {
			PageRecordBean bean = result.get(0);
			count = bean != null ? bean.getLong(0) : 0; 
		}
		return count;
	}
	
	private long countMarketFromBack(long categoryId) throws MmtException {
		String sql = "select count(*)"
			+" from busin_chance b"
			+" where b.supcatid in"
			+" (select n.supcatid from supermarket_cat n where n.catid=? and n.state='0')"
			+" and states ='0'";
		List params = new ArrayList();
		params.add(categoryId);
		List<PageRecordBean> result = queryByJDBC(sql, params);
		long count = 0;
		if (result != null && !result.isEmpty()) {
			PageRecordBean bean = result.get(0);
			count = bean != null ? bean.getLong(0) : 0; 
		}
		return count;
	}
	
	@Override
	public boolean checkIsHaveBusinByCatId(String supcatid) throws MmtException {
		
		//查询后台表
		String sql="select count(*) from BusinChance where supcatid = :supcatid and states ='0'";
		HashMap<String,Object> map=new HashMap<String, Object>();
		map.put("supcatid", supcatid);
		// One map serves both queries because each binds only supcatid. A non-zero back-end count
		// returns before the front-end table is queried.
		int countNum = getResultCnt(sql, map);
		
		//有记录
		if(countNum!=0){
			return true;
		}
		
		//查询前台表
		sql="select count(*) from OnBusinChance where supcatid = :supcatid and states ='0'";
		countNum = getResultCnt(sql, map);
		//有记录
		if(countNum!=0){
			return true;
		}
		
		//都没有记录
		return false;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public List<BusinAttValue> getBusinAttValueByBcId(long bcId) throws MmtException {
		String sql="from BusinAttValue bav where bav.bcid = :bcId";
		Map<String,Object> bean=new HashMap<String, Object>();
		bean.put("bcId", bcId);
		return this.query(sql, bean);
	}
}
