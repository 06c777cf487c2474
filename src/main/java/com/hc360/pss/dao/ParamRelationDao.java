package com.hc360.pss.dao;

import com.hc360.b2b.exception.MmtException;
import com.hc360.mmt.common.bean.Page;
import com.hc360.mmt.common.bean.PageBean;
import com.hc360.mmt.db.dao.MmtDaoManager;
import com.hc360.mmt.db.po.proddb.ParamRelation;

import java.io.Serializable;

/**
 * typeFlag has no entry in the Javadoc of getListParamByRelation. deleteParamRelation takes
 * several ids in one String and returns an int.
 */
public interface ParamRelationDao extends MmtDaoManager{
	
	/**
	 * 过类目id，获取相应的参数或参数值列表
	 * @param categoryId 类目id
	 * @param mapType  参数还是参数
	 * @param regionId 区域ID
	 * @param pageBean 分页对象
	 * @return Page
	 * @throws MmtException 数据库异常
	 */
	public Page getListParamByRelation(long categoryId, String mapType, String regionId, PageBean pageBean, int typeFlag ) throws MmtException;
	
	/**
	 * 为某类目获取某参数
	 * @param relation
	 * @return
	 */
	public Serializable saveParamRelation(ParamRelation relation) throws MmtException;
	
	/**
	 * 删除参数与参数的关系列
	 * @param paramIds
	 * @param categoryId
	 * @return
	 */
	public int deleteParamRelation(String paramIds, long categoryId) throws MmtException;
	
	
	/**
	 * 根据某参数，查找关联类目
	 * @param id
	 * @param regionId
	 * @return
	 */
	public Page getListCategoryByParamItemId(long id, String regionId, PageBean pageBean) throws MmtException;
}
