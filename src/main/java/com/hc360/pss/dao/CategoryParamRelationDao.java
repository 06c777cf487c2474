package com.hc360.pss.dao;

import com.hc360.b2b.exception.MmtException;
import com.hc360.mmt.common.bean.PageRecordBean;
import com.hc360.mmt.db.po.proddb.CategoryParam;
import com.hc360.mmt.db.po.proddb.CategoryParamValue;
import com.hc360.pss.bo.category.CategoryParamBo;
import com.hc360.pss.bo.supermarket.SupermarketCatParam;
import com.hc360.pss.core.domain.CategoryParamInfoDO;
import com.hc360.pss.core.domain.CategoryParamValueDO;
import com.hc360.pss.vo.CategoryNumber;

import java.io.Serializable;
import java.util.List;

/**
 * Not an MmtDaoManager subtype, unlike several DAOs in this package. Every method reports database
 * failures as MmtException.
 */
public interface CategoryParamRelationDao {
	/**
	 * 根据类目ID获取对应的参数
	 * 
	 * @param cId
	 *            类目ID
	 * @return
	 */
	public List<PageRecordBean> getCategoryParamInfoByCId(long cId)
			throws MmtException;

	/**
	 * Takes the category id cId together with spId, and returns PageRecordBean rows like
	 * getCategoryParamInfoByCId.
	 */
	public List<PageRecordBean> getCategoryParamInfoBySPId(long cId, long spId)
			throws MmtException;

	/**
	 * Takes the category id first and the parameter id cpId second. Both are long, so a swapped
	 * call still compiles.
	 */
	public List<PageRecordBean> getCategoryPInfoByCPId(long catId, long cpId)
			throws MmtException;

	/**
	 * 为区别“” 和null的参数专门对value进行处理
	 * 
	 * @param catId
	 * @param cpvId
	 * @param subParamLevel
	 * @return
	 */
	public List<PageRecordBean> getCategoryPInfoByCPVId(long catId,
			long cpvId, String subParamLevel) throws MmtException;

	/**
	 * 根据参数ID来获取参数值
	 * 
	 * @param cpId
	 *            参数
	 * @return
	 */
	public List<CategoryParamValueDO> getCategoryPVInfoByCPId(long cpId)
			throws MmtException;

	/**
	 * Returns plain CategoryParamValue rows, while getCategoryPVInfoByCPId returns
	 * CategoryParamValueDO, the subclass that can also carry a picture path.
	 */
	public List<CategoryParamValue> getCategoryPVByCPId(long cpId)
			throws MmtException;

	/**
	 * 更新商品类目的默认值
	 * 
	 * @param categoryId
	 * @param bootState
	 * @return
	 */
	public int updateCategoryOfSPIndex(long categoryId, String bootState)
			throws MmtException;

	/**
	 * 根据商品ID找到左边栏对应ID
	 * 
	 * @param categoryId
	 * @return
	 */
	public int resetCategoryOfSPIndex(long categoryId) throws MmtException;

	/**
	 * 根据类目ID来读取出类目参数
	 * 
	 * @param cId
	 * @return
	 */
	public List<CategoryParamInfoDO> getParamValueInfoByCId(long cId,
			String type) throws MmtException;

	/**
	 * 获取该类产品的属性、扩展属性、参数值、扩展属性值的个数
	 * 
	 * @param categoryId
	 * @return
	 */
	public CategoryNumber getCategoryParamNumber(long categoryId)
			throws MmtException;

	/**
	 * 根据类目Id，获取附加参数子参数个数
	 * 
	 * @param categoryId
	 * @return
	 */
	public int getSubCategoryPINumber(long categoryId) throws MmtException;

	/**
	 * 根据ID查找类目参数
	 * 
	 * @param id
	 * @return
	 */
	public CategoryParam findCategoryParamById(long id) throws MmtException;

	/**
	 * Returns a Serializable rather than the saved CategoryParam, so callers must cast it to the
	 * key type they expect.
	 */
	public Serializable saveCategoryParam(CategoryParam cp)
			throws MmtException;

	/**
	 * Update counterpart of saveCategoryParam. Nothing is returned, so failure shows only as
	 * MmtException.
	 */
	public void updateCategoryParam(CategoryParam cp) throws MmtException;

	/**
	 * 根据cParamId获取参数信息
	 * 
	 * @param cpi
	 * @return
	 * @throws MmtException
	 */
	public List<PageRecordBean> getCategoryParamByParam(CategoryParamBo cpi)
			throws MmtException;

	/**
	 * 根据cParamId删除参数信息,包括其子参数
	 * 
	 * @param cpiId
	 * @throws MmtException
	 */
	public void deleteCPIAndSub(Long cpiId) throws MmtException;

	/**
	 * 根据cParamId删除非本级参数信息，其他级别的参数都删除 递归
	 * 
	 * @param cpiId
	 * @throws MmtException
	 */
	public void deleteCPIAndSubNoSelf(Long cpiId) throws MmtException;

	/**
	 * 根据cParamValueId 删除非本级的所有参数值对（递归）
	 * 
	 * @param cpvId
	 * @throws MmtException
	 */
	public void deleteCPVAndSubNoSelf(Long cpvId) throws MmtException;

	/**
	 * 根据参数值ID删除所有改参数值的信息，包括子参数值
	 * 
	 * @param cpvId
	 * @throws MmtException
	 */
	public void deleteCPVAndSub(Long cpvId) throws MmtException;

	/**
	 * 根据当前类目参数ID更新某个扩展属性包括所有子参数
	 * 
	 * @param cpiId
	 * @param isextend
	 * @throws MmtException
	 */
	public void updateCPIExtendNoSelf(long cpiId, String isextend)
			throws MmtException;

	/**
	 * 添加 CategoryParamValue
	 * 
	 * @param cpv
	 * @return
	 * @throws MmtException
	 */
	public Serializable addCategoryPVList(CategoryParamValue cpv)
			throws MmtException;

	/**
	 * Update counterpart of addCategoryPVList. That method takes a single value despite the List
	 * in its name.
	 */
	public void updateCategoryPV(CategoryParamValue cpv) throws MmtException;

	/**
	 * The sub-parameter id comes first and the value id second. Both are long, so a swapped call
	 * still compiles.
	 */
	public void addSubParamRelation(long subParamId, long paramValueId)
			throws MmtException;

	/**
	 * 根据CatgoryParamValueId获取具体信息
	 * 
	 * @param cpvId
	 * @return
	 * @throws MmtException
	 */
	public CategoryParamValue getCategoryPVByCPVId(long cpvId)
			throws MmtException;

	/**
	 * Takes a boxed Long, unlike findCategoryParamById, which takes a primitive long.
	 */
	public CategoryParam getCategoryParamByCPId(Long cpId) throws MmtException;

	/**
	 * 根据CategoryParamValueId获取子参数值信息(根据子参数父参数值Id获取)
	 * 
	 * @param cpvId
	 * @return
	 * @throws MmtException
	 */
	public CategoryParamInfoDO getSubParamValueByValueId(String cpvId)
			throws MmtException;

	/**
	 * 根据类目ID来读取出类目参数
	 * 
	 * @param categoryId
	 * @return
	 */
	public List<CategoryParamInfoDO> getParamValueInfoByCategoryId(
			long categoryId, String type) throws MmtException;

	/**
	 * Mixes a boxed categoryId with a primitive piId.
	 */
	public CategoryParam getCategoryPInfoByCPiId(Long categoryId, long piId)
			throws MmtException;

	/**
	 * subParamLevel is a String filter beside bcId, and rows come back as PageRecordBean like the other
	 * list lookups here.
	 */
	public List<PageRecordBean> getCPInfoByBcId(long bcId, String subParamLevel)
			throws MmtException;

	/**
	 * These counters return int, while the counters in StandardProductDao return long.
	 */
	public int getCPIExtendNumber(long cId, String subParamLevel, long cpId)
			throws MmtException;

	public int getCPINormalNumber(long cId) throws MmtException;

	public int getCPINumber(long cId, String subParamLevel) throws MmtException;

	/**
	 * Takes the category id as a String, unlike the long cId of the neighbouring counters.
	 */
	public int getExtendParamCountByCid(String cId) throws MmtException;

	/**
	 * 生成超市产品参数，根据ID
	 * 
	 * @param param
	 * @throws MmtException
	 * @return List<CategoryParamInfoDO>
	 */
	public List<CategoryParamInfoDO> getGetextendparam(SupermarketCatParam param)
			throws MmtException;

	/**
	 * 根据条件获取单个超市产品参数
	 * @param param
	 * @return CategoryParamInfoDO
	 */
	
	public CategoryParamInfoDO getGetextendparamByID(SupermarketCatParam param) throws MmtException;
	
	/**
	 * Counts by category id alone, with no type or extend filter.
	 */
	public int getCPISelectNumber(long cId) throws MmtException;

	/**
	 * Unlike getParamValueInfoByCategoryId, this takes no type argument.
	 */
	public List<CategoryParamInfoDO> getParamValueInfoByCategoryIdAll(
			long categoryId) throws MmtException;

	/**
	 * 通过标准产品Id获取标准产品引导属性
	 */
	public CategoryParam getStandardProductBoot(long categoryId) throws MmtException;

	/**
	 * 根据单位ID 获取单位名称
	 * @param unitID
	 * @return String
	 */
	public String getUnitNameByunitID(long unitID) throws MmtException;

	/**
	 * 根据 附属属性的ID获取级别属性
	 * @param categoryId
	 * @param piId
	 * @param level1parentid
	 * @param subparamlevel
	 * @return
	 * @throws MmtException
	 */
	public CategoryParam getSubCPInfoByCPiIdAndLevel1Id(long categoryId,long piId, long level1parentid, String subparamlevel)
			throws MmtException;

	/**
	 * 根据一级附属属性的ID 统计改附属属性下面扩展属性的个数
	 * @param cId
	 * @param level1parentid
	 * @param subparamlevel
	 * @return
	 * @throws MmtException
	 */
	public int countExtendOfSubParam(long cId, long level1parentid, String subparamlevel)throws MmtException;

	/**
	 * 根据 扩展属性ID获取扩展属性附属属性列表
	 * @param cId
	 * @param level1parentid
	 * @param subparamlevel
	 * @param isextend
	 * @return
	 * @throws MmtException
	 */
	public List getSubParamOfExtend(long cId, long level1parentid, String subparamlevel,String isextend) throws MmtException;
}
