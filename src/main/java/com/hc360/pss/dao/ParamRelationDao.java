package com.hc360.pss.dao;

import com.hc360.b2b.exception.MmtException;
import com.hc360.mmt.common.bean.Page;
import com.hc360.mmt.common.bean.PageBean;
import com.hc360.mmt.db.dao.MmtDaoManager;
import com.hc360.mmt.db.po.proddb.ParamRelation;

import java.io.Serializable;

/**
 * table has no entry in the Javadoc of getListParamByRelation. deleteParamRelation takes
 * the deleting user's name and one item id, and returns an int.
 */
public interface ParamRelationDao extends MmtDaoManager{
	
	/**
	 * 过参数或参数值id，获取相应的参数或参数值列表
	 * @param id 参数或参数值id
	 * @param name 名称
	 * @param valueType 图片过滤：1有图片，2无图片
	 * @param pageBean 分页对象
	 * @return Page
	 * @throws MmtException 数据库异常
	 */
	public Page getListParamByRelation(long id, String name, String valueType, PageBean pageBean, int table ) throws MmtException;
	
	/**
	 * 为某类目获取某参数
	 * @param relation
	 * @return
	 */
	public Serializable saveParamRelation(ParamRelation relation) throws MmtException;
	
	/**
	 * 删除参数与参数的关系列
	 * @param username
	 * @param paramItemId
	 * @return
	 */
	public int deleteParamRelation(String username, long paramItemId) throws MmtException;
	
	
	/**
	 * 根据某参数，查找关联类目
	 * @param id
	 * @param name
	 * @return
	 */
	public Page getListCategoryByParamItemId(long id, String name, PageBean pageBean) throws MmtException;
}
