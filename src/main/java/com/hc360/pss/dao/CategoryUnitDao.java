package com.hc360.pss.dao;

import com.hc360.b2b.exception.MmtException;
import com.hc360.mmt.common.bean.Page;
import com.hc360.mmt.common.bean.PageBean;
import com.hc360.mmt.db.dao.MmtDaoManager;
import com.hc360.mmt.db.po.proddb.CategoryUnit;
import com.hc360.pss.vo.ParamRelationVO;

import java.io.Serializable;
import java.util.List;

/**
 * <strong>功能：: </strong><br>
 * 1.获取类目下的物理单位<br>
 * 2.添加某类目下的物理单位<br>
 * 3.删除类目下物理单位。<br>
 * 4.获取所有物理单位<br>
 * <p/>
 *
 */
public interface CategoryUnitDao extends MmtDaoManager {
	/**
	 * 根据类目ID来获取单位列表(分页)
	 *
	 * @param categoryId 类目ID
	 * @param unitName   单位名称
	 * @param pageBean   分页信息
	 * @return
	 * @throws com.hc360.b2b.exception.MmtException
	 *          数据库操作异常
	 */
	public Page getPhysicalUnitByCategoryId(long categoryId, String unitName, PageBean pageBean) throws MmtException;

	/**
	 * 根据类目id删除单位及其关系<br>
	 *
	 * @param categoryId  类目ID
	 * @param username    删除人
	 * @throws com.hc360.b2b.exception.MmtException
	 *          数据库异常
	 */

	public void deleteCategoryUnitRelation(long categoryId, String username) throws MmtException;

	/**
	 * 保存某个类目下的物理单位
	 *
	 * @param cu 类目单位信息
	 * @throws com.hc360.b2b.exception.MmtException
	 *          数据库异常
	 */
	public Serializable addCategoryUnitRelation(CategoryUnit cu) throws MmtException;

	/**
	 * 获取所有的物理单位（根据单位名称匹配）
	 *
	 * @param unitName 单位名称
	 * @param pageBean 分页信息
	 * @return
	 * @throws com.hc360.b2b.exception.MmtException
	 *          数据库异常
	 */
	public Page getPhysicalUnitByUnitname(String unitName, PageBean pageBean) throws MmtException;

	/**
	 * 根据类目id获取类目的物理单位<br>
	 * 前台javascript用做AutoCompleteWithCss控件数据<br>
	 *
	 * @param categoryId 类目ID
	 * @return list ParamRelationVO
	 * @throws com.hc360.b2b.exception.MmtException
	 *          数据库异常
	 */
	public List<ParamRelationVO> getPhysicalUnitByCategoryId(long categoryId) throws MmtException;
}
