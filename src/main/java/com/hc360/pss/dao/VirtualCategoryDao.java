package com.hc360.pss.dao;

import com.hc360.b2b.exception.MmtException;
import com.hc360.mmt.common.bean.Page;
import com.hc360.mmt.common.bean.PageBean;
import com.hc360.mmt.db.dao.MmtDaoManager;
import com.hc360.mmt.db.po.proddb.VirtualCategory;
import com.hc360.pss.bo.standardproduct.StandardProductInfoParam;
import com.hc360.pss.bo.virtualcategory.VirtualCategoryParam;

import java.io.Serializable;
import java.util.List;

/**
 * @function:虚拟分类Dao
 * 
 */
public interface VirtualCategoryDao extends MmtDaoManager {

	/**
	 * 根据id获取虚拟分类实体对象
	 * 
	 * @param id
	 * @return
	 */
	
	 public VirtualCategory getVirtualCategoryById(long id) throws MmtException ;
	 
	 /**
	 * 根据查询条件分页查询虚拟分类实体对象
	 * 
	 * @param searchParam
	 * @param pageBean
	 * @return
	 */
	 public Page getAllVirtualCategoryByPage(VirtualCategoryParam searchParam,PageBean pageBean) throws MmtException ;
	 
	 /**
	  * Returns the whole matching list rather than a page, so a broad name can load many rows. How
	  * name is matched against type and vcType is decided by the implementation.
	  */
	 public List<VirtualCategory> getListBySearchName(String name,int type,String vcType) throws MmtException;
	 
	 /**
		 * 保存
		 * 
		 * @param vc
		 * @return
	 * @throws MmtException 
		 */
     public Serializable saveVirtualCategory(VirtualCategory vc) throws MmtException;
     
	 /**
		 * 更新
		 * 
		 * @param vc
	 * @throws MmtException 
	 */
	public void updateVirtualCategory(VirtualCategory vc) throws MmtException;

	/**
	 * 统计分类下供应信息总数
	 * 
	 * @param categoryId
	 * @return
	 * @throws MmtException 
	 */
	public long countMarketByCategoryId(long categoryId) throws MmtException;
	
	/**
	 * 统计 在虚拟分类在供应超市栏目标准产品数
	 * 
	 * @param type
	 * @return
	 * @throws MmtException 
	 */
	public long getVirtualCategoryNumber(String type) throws MmtException;

	/**
	 * 
	 * @param searchParam
	 * @param pageBean
	 * @return
	 * @throws MmtException 
	 */
	public Page getStandardProductCategoryPageList(
			StandardProductInfoParam searchParam, PageBean pageBean) throws MmtException;
	
	
}
