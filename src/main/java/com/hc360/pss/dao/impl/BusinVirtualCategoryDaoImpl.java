/*
 * Lists the visible, active supermarket columns one level below a parent id, where each level adds
 * three characters to the id. Each listed column also carries a flag saying whether it has
 * children of its own.
 */
package com.hc360.pss.dao.impl;

import com.hc360.b2b.exception.MmtException;
import com.hc360.mmt.db.dao.MmtProdDao;
import com.hc360.pss.dao.BusinVirtualCategoryDao;

import java.util.ArrayList;
import java.util.List;

public class BusinVirtualCategoryDaoImpl extends MmtProdDao implements
		BusinVirtualCategoryDao {

	public BusinVirtualCategoryDaoImpl() {
		super();
	}

	/**
	 * 根据上级栏目ID得到下一级供应超市栏目列表
	 * 
	 * @see com.hc360.pss.dao.BusinVirtualCategoryDao#getVirtualCategorysByPid(String)
	 */
	@Override
	public List getVirtualCategorysByPid(String pid) throws MmtException {
		StringBuilder sql = new StringBuilder();
		List params = new ArrayList();
		// cou is the id length of the listed level. It is 3 for the top level ("first", "" or
		// "0"), otherwise the parent's trimmed length plus 3, so parent 001 gives 6.
		int cou = 3;
		if("first".equals(pid)|| "".equals(pid) || "0".equals(pid)){
			cou=3;
		}else{
			cou = pid.trim().length()+3;
		}
		sql.append("select a.id,a.supcatid,a.supcatname,a.catid,a.pinyin, ");
		// Children are ids three characters longer whose first cou characters equal the row's id;
		// Oracle reads start position 0 as 1. The flag is '1' when the summed child ids exceed
		// zero and '0' otherwise, including when there are no children, because SUM is then null.
		sql.append(" (SELECT CASE WHEN ( SELECT SUM(b.supcatid) FROM supermarket_cat b WHERE LENGTH(b.supcatid)=(LENGTH(a.supcatid) +3)  AND SUBSTR(b.supcatid,0,"+cou+") = a.supcatid )  >0");
		sql.append(" THEN  '1' "); 
		sql.append(" ELSE  '0'  END  from dual) ");
		sql.append(" from supermarket_cat a");
		sql.append(" where a.show='1' and a.state='0' ");
		if ("first".equals(pid)|| "".equals(pid) || "0".equals(pid)){
			sql.append(" and length(a.supcatid)=3");
		}else{
			sql.append(" and length(a.supcatid)="+cou);
			sql.append(" and a.supcatid like ?");
			params.add(pid+"%");
		}
		return super.queryByJDBC(sql.toString(), params);
	}

}
