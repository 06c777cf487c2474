package com.hc360.pss.dao;

import com.hc360.b2b.exception.MmtException;
import com.hc360.mmt.common.bean.Page;
import com.hc360.mmt.common.bean.PageBean;
import com.hc360.mmt.db.po.corpdb.SupermarketCat;
import com.hc360.pss.bo.supermarket.SupermarketCatParam;
import com.hc360.pss.vo.SupermarketCatVO;

import java.io.Serializable;
import java.util.List;

/**
 * 供应超市栏目
 */
public interface SupermarketCatDao {
	/**
	 * 获取分类（虚拟）下面的供应超市栏目
	 * @param categoryId
	 * @return
	 * @throws MmtException 
	 */
	public List<SupermarketCat> getSupermarketCatByCategoryId(long categoryId) throws MmtException;
	
	/**
	 * 根据id批量开放供应超市栏目 
	 * @param supcatIds
	 * @throws MmtException 
	 */
	public void openSupermarketCatBySupcatId(List<String> supcatIds) throws MmtException;
	
	/**
	 * 根据id批量关闭供应超市栏目
	 * @param supcatIds
	 * @throws MmtException 
	 */
	public void closeSupermarketCatBySupcatId(List<String> supcatIds) throws MmtException;
	/**
	 * 根据条件获取供应超市栏目 BeanParam
	 * @param supermarketCatParam
	 * @return
	 * @throws MmtException 
	 */
	public List<SupermarketCat> getSupermarketCatByParam(SupermarketCatParam supermarketCatParam) throws MmtException;
	
	/**
	 * 检查供应超市栏目中排序标示是否重复，在新增供应超市栏目和更新供应超市栏目之前 BeanParam
	 * @param parentId
	 * @param name
	 * @return
	 * @throws MmtException 
	 */
	public boolean checkTheWayBeforeIsRepeat(String parentId, String name) throws MmtException;
	
	/**
	 * 单个新增供应超市栏目 BeanParam
	 * @param supermarketCat
	 * @return
	 * @throws MmtException 
	 */
	public Serializable saveSupermarketCat(SupermarketCat supermarketCat) throws MmtException;
	
	/**
	 * 查询同级中排序标示的最大值，如果没有记录，则返回参数theWay BeanParam
	 * @param supcatId
	 * @param num
	 * @return
	 * @throws MmtException 
	 */
	public String getMaxValueNextTheWay(String supcatId, long num) throws MmtException;
	
	/**
	 * 根据供应超市栏目id获取实体对象
	 * @param id
	 * @return
	 * @throws MmtException 
	 */
	public SupermarketCat getSupermarketCatById(String id) throws MmtException;
	
	/**
	 * 根据供应超市栏目标题获取分页列表
	 * @param status 几个状态之一
	 * @param name
	 * @return
	 * @throws MmtException 
	 */
	public Page getSupermarketCatListByCatName(String name, PageBean pageBean, Integer... status) throws MmtException;
	
	/**
	 * 根据供应超市栏目标题获模糊查询分页列表
	 * @param status 几个状态之一
	 * @param name
	 * @return
	 * @throws MmtException 
	 */
	public Page getSupermarketCatListByCatNameLike(String name, PageBean pageBean, Integer... status) throws MmtException;
	
	/**
	 * 根据供应超市栏目批量id批量获取列表
	 * @param ids
	 * @return
	 * @throws MmtException 
	 */
	public List<SupermarketCat> getSupermarketCatListByInSupcatID(List<String> ids) throws MmtException;
	
	/**
	 * 更新供应超市栏目
	 * @param supermarketCat
	 * @throws MmtException 
	 */
	public void updateSupermarketCat(SupermarketCat supermarketCat) throws MmtException;
	
	/**
	 * 检查供应超市栏目中排序标示是否重复，在更新供应超市栏目之后 BeanParam
	 * @param supcatid
	 * @param catName
	 * @return
	 * @throws MmtException 
	 */
	public boolean checkTheWayAfterByUpdate(String supcatid, String catName) throws MmtException;
	
	/**
	 * 删除供应超市栏目信息
	 * @param supcatId
	 * @param opuser
	 * @return
	 * @throws MmtException 
	 */
	public int deleteSupermarketCat(String supcatId, String opuser) throws MmtException;
	
	/**
	 * 删除供应超市栏目信息
	 * @param supcatId
	 * @return
	 * @throws MmtException 
	 */
	public int deleteSupermarketCat(String supcatId) throws MmtException;

	/**
	 * 查询最大层级的供应超市栏目中是否有多个记录存在，有返回true，否返回false
	 * @param supcatId
	 * @return
	 */
	public boolean checkMoreTheWayBySupCatId(String supcatId) throws MmtException;

	/**
	 * 根据供应超市栏目前三位查询同级的，不完全匹配的...
	 * @param supcatId
	 * @return
	 * @throws MmtException 
	 */
	public List<SupermarketCatVO> getTheWayAndCountBySupcatId(String supcatId) throws MmtException;

	/**
	 * 根据首级栏目获取一定热点供应超市栏目
	 * @return
	 */
	public List getAllEndSuperCatByFirstSuperCatId(String supcatId)throws MmtException; 
	
	/**
	 * 删除分类（虚拟）下面的供应超市栏目
	 * @param categoryId
	 * @throws MmtException 
	 */
	public void deleteSupermarketCat(long categoryId) throws MmtException;
}
