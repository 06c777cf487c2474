/*
 * Declares one lookup that returns VirtualCategoryVO entries for a parent id given as a String.
 */
package com.hc360.pss.service;

import com.hc360.b2b.exception.MmtException;
import com.hc360.pss.vo.VirtualCategoryVO;

import java.util.List;

public interface VirtualCategoryManager {
	public List<VirtualCategoryVO> getVirtualCategorysByPid(String parentId) throws MmtException ;
}
