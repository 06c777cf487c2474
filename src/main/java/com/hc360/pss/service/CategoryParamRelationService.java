/*
 * Declares category parameter operations. Lookups return CategoryParamInfoDO lists for a category,
 * narrowed by standard product, parameter, parameter value or sub-parameter level. Int counters
 * sit beside request/response methods that initialise, set, save, delete and validate parameter
 * data. Most request/response methods also take a BaseUserSession, but initCategoryParamInfo takes
 * its request alone. Every method declares MmtException.
 */
package com.hc360.pss.service;

import com.hc360.b2b.exception.MmtException;
import com.hc360.mmt.common.util.BaseUserSession;
import com.hc360.mmt.db.po.proddb.CategoryParam;
import com.hc360.pss.bo.category.CategoryParamBo;
import com.hc360.pss.core.domain.CategoryInitRequest;
import com.hc360.pss.core.domain.CategoryPIExtendsRequest;
import com.hc360.pss.core.domain.CategoryPIExtendsResponse;
import com.hc360.pss.core.domain.CategoryParamDeleteRequest;
import com.hc360.pss.core.domain.CategoryParamDeleteResponse;
import com.hc360.pss.core.domain.CategoryParamInfoDO;
import com.hc360.pss.core.domain.CategoryParamSaveRequest;
import com.hc360.pss.core.domain.CategoryParamSaveResponse;
import com.hc360.pss.core.domain.CategoryParamSetRequest;
import com.hc360.pss.core.domain.CategoryParamSetResponse;
import com.hc360.pss.core.domain.CategoryParamValidatorRequest;
import com.hc360.pss.core.domain.CategoryParamValidatorResponse;
import com.hc360.pss.vo.CategoryNumber;

import java.util.List;
import java.util.Map;

public interface CategoryParamRelationService {
	public List<CategoryParamInfoDO> getParamValueInfoByCategoryId(long categoryId) throws MmtException;
	/**
	 * Among the lookups, only this one has the boolean included switch.
	 */
	public List<CategoryParamInfoDO> getPVInfoBySPId(long categoryId, long standardProductId, boolean included) throws MmtException;
	public List<CategoryParamInfoDO> getPVInfoByCPId(long categoryId, long categoryParamId) throws MmtException;
	/**
	 * Both value-id lookups take subParamLevel as a String; the standard form below adds a
	 * standardProductId.
	 */
	public List<CategoryParamInfoDO> getPVInfoByCPVId(long categoryId, long categoryParamValueId, String subParamLevel) throws MmtException;
	public List<CategoryParamInfoDO> getStandardPVInfoByCPVId(long categoryId, long categoryParamValueId, long standardProductId, String subParamLevel) throws MmtException;
	/**
	 * This method and resetCategoryOfSPIndex take only a category id and report an int.
	 */
	public int setCPOfStandardProdBoot(long categoryId) throws MmtException;
	public int resetCategoryOfSPIndex(long categoryId) throws MmtException;
	public CategoryNumber getCategoryParamNumberInfo(long categoryId) throws MmtException;
	public CategoryParamInfoDO initCategoryParamInfo(CategoryInitRequest request) throws MmtException;
	public CategoryParamSetResponse setCategoryParamInfo(CategoryParamSetRequest request, BaseUserSession userSession) throws MmtException;
	public List<CategoryParamInfoDO> getParamAndParamValueByParam(CategoryParamBo bo) throws MmtException;
	public CategoryParamDeleteResponse deleteCategoryParamInfo(CategoryParamDeleteRequest request, BaseUserSession userSession) throws MmtException;
	public CategoryParamSaveResponse saveCategoryParamInfo(CategoryParamSaveRequest request, BaseUserSession userSession) throws MmtException;
	/**
	 * Takes the value id as a String, unlike the long ids above, and returns a single
	 * CategoryParamInfoDO.
	 */
	public CategoryParamInfoDO getSubParamValueByValueId(String paramValueId) throws MmtException;
	/**
	 * This overload adds a type string filter; the one-argument form has no such filter.
	 */
	public List<CategoryParamInfoDO> getParamValueInfoByCategoryId(long categoryId, String type) throws MmtException;
	public CategoryParamValidatorResponse validationCPName(CategoryParamValidatorRequest request, BaseUserSession userSession) throws MmtException;
	public CategoryPIExtendsResponse doCountextendsnumber(CategoryPIExtendsRequest request, BaseUserSession userSession) throws MmtException;
	/**
	 * These counters return int; this one is narrowed to one category parameter as well as the
	 * category.
	 */
	public int getCPIExtendNumber(long categoryId, long categoryParamId) throws MmtException;
	public int getCPINumber(long categoryId) throws MmtException;
	public int getCPISelectNumber(long categoryId) throws MmtException;
	/**
	 * Unlike the other counters, this one takes the category id as a String.
	 */
	public int getExtendParamByCid(String categoryId) throws MmtException;
	public List<CategoryParamInfoDO> getParamValueInfoByCategoryIdAll(long categoryId) throws MmtException;
	/**
	 * Returns a String-to-Long map for the category instead of CategoryParamInfoDO objects.
	 */
	public Map<String, Long> getParamItemIdAndNameByCategoryIdAll(long categoryId) throws MmtException;
	/**
	 * Returns the CategoryParam object, while setCPOfStandardProdBoot, given the same argument,
	 * returns an int.
	 */
	public CategoryParam getCPOfStandardProductBoot(long categoryId) throws MmtException;
	/**
	 * Takes a level-1 parent id where getPVInfoByCPVId takes a value id, and only answers yes or no.
	 */
	public boolean isExtendOfSubParam(long categoryId, long level1ParentId, String subParamLevel) throws MmtException;
}
