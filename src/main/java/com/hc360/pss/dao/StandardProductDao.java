package com.hc360.pss.dao;

import com.hc360.b2b.exception.MmtException;
import com.hc360.mmt.common.bean.Page;
import com.hc360.mmt.common.bean.PageBean;
import com.hc360.mmt.db.po.proddb.StandardProduct;
import com.hc360.mmt.db.po.proddb.StandardProductParam;
import com.hc360.pss.bo.standardproduct.StandardProductInfoParam;
import com.hc360.pss.core.domain.StandardProductInfoDO;
import com.hc360.pss.core.domain.StandardProductParamDO;

import java.io.Serializable;
import java.util.List;

/**
 * 标准产品数据库操作
 *
 */
public interface StandardProductDao {

	/**
	 * 获取某个类目下的标准产品的数量
	 * 
	 * @param categoryId
	 *            类目ID
	 * @return
	 * @throws MmtException
	 *             数据库异常
	 */
	public long countStandardProductByCategoryId(long categoryId)
			throws MmtException;

	/**
	 * 分页获取标准列表
	 * 
	 * @param std
	 *            标准产品基本信息，含分页、搜索类目名称关键词
	 * @param pb
	 *            分页对象
	 * @return 页对象
	 * @throws MmtException
	 */
	public Page getStandardProductPageList(StandardProductInfoParam std,
			PageBean pb) throws MmtException;

	/**
	 * 通过ID获取标准产品信息
	 * 
	 * @param id
	 *            标准产品ID
	 * @return
	 * @throws MmtException
	 */
	public StandardProductInfoDO getStandardProductInfo(long id)
			throws MmtException;

	/**
	 * 通过 标准产品ID获取标准产品参数列表
	 * 
	 * @param pId
	 *            标准产品ID
	 * @return
	 * @throws MmtException
	 */
	public List<StandardProductParamDO> getStandardProductParam(long pId)
			throws MmtException;

	/**
	 * 保存 标准产品信息
	 * 
	 * @param standardProduct
	 * @return
	 * @throws MmtException
	 */
	public Serializable saveStandardProductInfo(StandardProduct standardProduct)
			throws MmtException;

	/**
	 * Update counterpart of saveStandardProductInfo. Nothing is returned, so failure shows only as
	 * MmtException.
	 */
	public void updateStandardProductInfo(StandardProduct standardProduct)
			throws MmtException;

	/**
	 * 保存 标准产品参数信息
	 * 
	 * @param standardProductParam
	 * @return
	 * @throws MmtException
	 */
	public Serializable saveStandardProductParamInfo(
			StandardProductParam standardProductParam) throws MmtException;

	/**
	 * Update counterpart of saveStandardProductParamInfo, with the same void contract.
	 */
	public void updateStandardProductParamInfo(
			StandardProductParam standardProductParam) throws MmtException;

	/**
	 * Takes categoryId, standardproductId and name together and returns a long, like
	 * countStandardProductByCategoryId.
	 */
	public long countStandardProduct(long categoryId, long standardproductId, String name)
			throws MmtException;

	/**
	 * 删除标准产品参数
	 * 
	 * @param standardproductId
	 *            标准产品ID
	 * @throws MmtException
	 */
	public void deleteStandardProductParamInfo(long standardproductId)
			throws MmtException;

	/**
	 * 删除标准产品 ps:关键是级联删除标准产品参数
	 * 
	 * @throws MmtException
	 */
	public void deleteStandardProductInfo(long standardproductId)
			throws MmtException;

	/**
	 * 根据品类id，产品名 判断这个标准产品是否存在
	 * 
	 * @param categoryId
	 *            品类id
	 * @param standardProductName
	 *            标准产品名
	 * @return
	 * @throws MmtException
	 */
	public StandardProductInfoDO getStandardProductInfo(long categoryId,
			String standardProductName) throws MmtException;

	/**
	 * Raw List with no element type, so callers must cast each element themselves.
	 */
	public List getSPPInfoBySPIdAndPiId(long spId, long piId)
			throws MmtException;

	/**
	 * Returns the StandardProduct row itself. getStandardProductInfo(long) instead returns
	 * StandardProductInfoDO, which also carries the category name and parameter lists.
	 */
	public StandardProduct getStandardProductById(long spId)
			throws MmtException;
}
