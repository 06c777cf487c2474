package com.hc360.pss.service;

import com.hc360.b2b.exception.MmtException;
import com.hc360.mmt.common.bean.Page;
import com.hc360.mmt.common.bean.PageBean;
import com.hc360.mmt.common.util.BaseUserSession;
import com.hc360.mmt.db.po.proddb.VirtualCategory;
import com.hc360.pss.bo.virtualcategory.VirtualCategoryParam;
import com.hc360.pss.core.domain.CategorySaveRequest;
import com.hc360.pss.core.domain.CategorySaveResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Service for categories. Open, close and delete each take the caller's session and return a
 * String.
 */
public interface VirtualCategoryService {
	/**
	 * 功能描述 ： 类目查询
	 * 
	 * @param id
	 * @return VirtualCategory
	 * @throws MmtException
	 */
	public VirtualCategory getVirtualCategoryById(long id) throws MmtException;
	
	
	/**
	 * 功能描述 ： 类目查询 
	 * @param vc 查询条件
	 * @param pageBean 页码信息
	 * @return
	 * @throws MmtException
	 */
	public Page getAllVirtualCategoryByPage(VirtualCategoryParam vc, PageBean pageBean)throws MmtException;

	/**
	 * 功能描述 ： 根据名称获得类目
	 * @param name 类目名称
	 * @param type 获取类型:0模糊查询; 1 精确查询
	 * @param vcType 类别
	 * @return
	 * @throws MmtException
	 */
	public List<VirtualCategory> getListBySearchName(String name, int type, String vcType)throws MmtException ;

	/**
	 * 功能描述 ：保存類目
	 * @param virtualCategory
	 * @return
	 * @throws MmtException
	 */
	public Serializable saveVirtualCategory(VirtualCategory virtualCategory) throws MmtException;
	
	/**
	 * 功能描述 ：更新類目
	 * @param vc
	 * @throws MmtException
	 */
	public void updateVirtualCategory(VirtualCategory vc) throws MmtException;

	/**
	 * 功能描述：打开类目
	 * 
	 * @param categoryId 类目ID
	 * @throws MmtException
	 */
	public String openCategory(long categoryId, BaseUserSession bu) throws MmtException;
	
	/**
	 * 功能描述：关闭类目
	 * @param categoryId 类目ID
	 * @throws MmtException
	 */
	public String closeCategory(long categoryId, BaseUserSession bu) throws MmtException;
	
	/**
	 * 功能描述：删除类目
	 * @param categoryId 类目ID
	 * @throws MmtException
	 */
	public String deleteCategory(long categoryId, BaseUserSession bu) throws MmtException;

	/**
	 * The DAO method of the same name treats a null or empty type as no type filter.
	 */
	public long getVirtualCategoryNumber( String type) throws MmtException;
	
	/**
	 * 类目修改 
	 * @param cat
	 * @param bu
	 * @return
	 * @throws MmtException
	 */
	public CategorySaveResponse saveOrModifyCategory(CategorySaveRequest cat, BaseUserSession bu) throws MmtException;
	
	/**
	 * 判断类目是否开通
	 * 
	 * @param categoryId
	 * @return
	 * @throws MmtException
	 */
	public boolean isOpenCat(long categoryId) throws MmtException;
}
