/*
 * Loads the attribute values of one supply record together with each attribute's parameter-item
 * name, and builds one domain object per row inside the query itself.
 */
package com.hc360.pss.dao.impl;

import com.hc360.b2b.exception.MmtException;
import com.hc360.mmt.db.dao.MmtProdDao;
import com.hc360.pss.core.domain.BusinAttValueDO;
import com.hc360.pss.dao.BusinAttValueDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinAttValueDaoImpl extends MmtProdDao implements
		BusinAttValueDao {

	/**
	 * 根据供应id获取供应属性值,并封装了到BusinAttValueDO中
	 * 
	 * @param bcid
	 * @return
	 * @throws MmtException 
	 * @see com.hc360.pss.dao.BusinAttValueDao#getBusinAttValueByBCID(long)
	 */
	@Override
	public List<BusinAttValueDO> getBusinAttValueByBCID(long bcid) throws MmtException {
		Map<String, Object> map = new HashMap<String, Object>();
		StringBuilder buffer = new StringBuilder();
		// The constructor expression wraps each value with its item name. Because the join is
		// written in the where clause, any value whose attid matches no ParamItem is dropped from
		// the result.
		buffer.append("select new com.hc360.pss.core.domain.BusinAttValueDO(bav, pi.name ");
		buffer.append(" ) from  BusinAttValue bav,ParamItem pi ");
		buffer.append(" where bav.attid = pi.id and bav.bcid=:bcid ");
		map.put("bcid", bcid);
		return query(buffer.toString(), map);
	}

}
