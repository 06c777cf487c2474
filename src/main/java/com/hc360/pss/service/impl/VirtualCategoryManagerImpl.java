/*
 * Loads the child category rows for a parent id and maps each raw record into a VirtualCategoryVO.
 * A null or empty pid returns null without querying. A null DAO result becomes an empty list.
 */
package com.hc360.pss.service.impl;

import com.hc360.b2b.exception.MmtException;
import com.hc360.mmt.common.bean.PageRecordBean;
import com.hc360.mmt.db.dao.MmtDaoFactory;
import com.hc360.pss.dao.BusinVirtualCategoryDao;
import com.hc360.pss.dao.impl.BusinVirtualCategoryDaoImpl;
import com.hc360.pss.service.VirtualCategoryManager;
import com.hc360.pss.vo.VirtualCategoryVO;

import java.util.ArrayList;
import java.util.List;

public class VirtualCategoryManagerImpl implements VirtualCategoryManager {

	@Override
	public List<VirtualCategoryVO> getVirtualCategorysByPid(String pid) throws MmtException {
		if (pid != null && !pid.isEmpty()) {
			BusinVirtualCategoryDao businVirtualCategoryDao = MmtDaoFactory
					.getDao(BusinVirtualCategoryDaoImpl.class);
			return this.parseVirtualCategoryList(businVirtualCategoryDao.getVirtualCategorysByPid(pid));
		}
		return null;
	}

	/**
	 * Each element is cast to PageRecordBean and read by column position: 1 is sid, 2 is name, 3
	 * is cid, 4 is spell and 5 is hasNext.
	 */
	public List<VirtualCategoryVO> parseVirtualCategoryList(List virtualCategoryList) throws MmtException {
		List<VirtualCategoryVO> vcList = new ArrayList<VirtualCategoryVO>();
		if (virtualCategoryList != null) {
			for (int i = 0; i < virtualCategoryList.size(); i++) {
				PageRecordBean page = (PageRecordBean) virtualCategoryList.get(i);
				VirtualCategoryVO virtualCategoryVO = new VirtualCategoryVO();
				// Column values are copied as strings without conversion, so the flags keep their
				// stored text.
				virtualCategoryVO.setSid(page.getString(1));
				virtualCategoryVO.setName(page.getString(2));
				virtualCategoryVO.setCid(page.getString(3));
				virtualCategoryVO.setSpell(page.getString(4));
				// Column 3 is the catid: 0 marks a virtual node ("0"), any other value a category ("1").
				virtualCategoryVO.setIsCate("0".equals(page.getString(3)) ? "0" : "1");
				// The hasNext value is taken straight from column 5 without any check.
				virtualCategoryVO.setHasNext(page.getString(5));
				vcList.add(virtualCategoryVO);
			}
		}
		return vcList;
	}
}
