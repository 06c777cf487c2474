/*
 * Reads and writes category parameter items (a first level plus nested second and third levels)
 * and their values through one shared CategoryParamRelationDao. Read methods fetch rows, turn each
 * into a CategoryParamInfoDO in getParamValueInfo and attach its value list; some then overlay
 * stored business-chance attribute values or a standard product value. The write path
 * setCategoryParamInfo builds old and new CategoryParam snapshots on the request, validates, saves
 * the item, reconciles its values into add, modify and delete steps, stamps the virtual category
 * with the current user and time, and queues an operation log. Count helpers sum DAO counts over
 * the levels "1" to "3".
 */
package com.hc360.pss.service.impl;

import com.hc360.b2b.exception.MmtException;
import com.hc360.hrmq.util.DateUtils;
import com.hc360.mmt.business.MmtBaseBusiness;
import com.hc360.mmt.business.MmtBusinessFactory;
import com.hc360.mmt.common.bean.PageRecordBean;
import com.hc360.mmt.common.util.AsyncService;
import com.hc360.mmt.common.util.BaseUserSession;
import com.hc360.mmt.db.dao.MmtDaoFactory;
import com.hc360.mmt.db.po.proddb.BusinAttValue;
import com.hc360.mmt.db.po.proddb.CategoryParam;
import com.hc360.mmt.db.po.proddb.CategoryParamValue;
import com.hc360.mmt.db.po.proddb.ParamValue;
import com.hc360.mmt.db.po.proddb.StandardProductParam;
import com.hc360.mmt.db.po.proddb.VirtualCategory;
import com.hc360.mmt.j2ee.SessionInfo;
import com.hc360.pss.bo.category.CategoryParamBo;
import com.hc360.pss.common.appconst.AppConstants_Category;
import com.hc360.pss.common.appconst.AppConstants_pss;
import com.hc360.pss.core.domain.CategoryInitRequest;
import com.hc360.pss.core.domain.CategoryPIDO;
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
import com.hc360.pss.dao.BusinChanceProdDao;
import com.hc360.pss.dao.CategoryParamRelationDao;
import com.hc360.pss.dao.ParamValueDao;
import com.hc360.pss.dao.VirtualCategoryDao;
import com.hc360.pss.dao.impl.BusinChanceProdDaoImpl;
import com.hc360.pss.dao.impl.CategoryParamRelationDaoImpl;
import com.hc360.pss.dao.impl.ParamValueDaoImpl;
import com.hc360.pss.dao.impl.VirtualCategoryDaoImpl;
import com.hc360.pss.service.CategoryParamRelationService;
import com.hc360.pss.service.StandardProductService;
import com.hc360.pss.service.VirtualCategoryService;
import com.hc360.pss.utils.ObjectTools;
import com.hc360.pss.validator.CategoryServiceValidation;
import com.hc360.pss.vo.CategoryNumber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CategoryParamRelationServiceImpl extends MmtBaseBusiness implements CategoryParamRelationService{
    Logger logger = LoggerFactory.getLogger(CategoryParamRelationServiceImpl.class);
    
    /**
     * One DAO instance, obtained from MmtDaoFactory when the service is created, is used by every
     * method here; the other DAOs and services are fetched inside the methods that need them.
     */
    CategoryParamRelationDao categoryParamRelationDao = MmtDaoFactory.getDao(CategoryParamRelationDaoImpl.class);

    /**
     * Loads all item rows of the category and always attaches each item's values. If any row has
     * no parameter id, getParamValueInfo throws and nothing is returned.
     */
    public List<CategoryParamInfoDO> getParamValueInfoByCategoryId(long categoryId) throws MmtException {
        logger.info("通过品类ID获取参数项名、值信息开始");
        List<CategoryParamInfoDO> list = null;
        List<PageRecordBean> _list = categoryParamRelationDao.getCategoryParamInfoByCId(categoryId);
        list = this.getParamValueInfo(_list, true);
        logger.info("通过品类ID获取参数项名、值信息结束，查询参数项名个数：{}", list != null ? list.size() : "null");
        return list;
    }
    
    /**
     * Only first-level rows of the business chance are read. The chance's stored attribute values
     * are then merged in: matching items take the stored value, name, picture and unit, and values
     * with no matching item are appended as extra entries.
     */
    public List<CategoryParamInfoDO> getCPInfoByBcId(long bcId) throws MmtException {
        logger.info("通过商机ID获取参数项名、值信息开始");
        List<CategoryParamInfoDO> list = null;
        List<PageRecordBean> _list = categoryParamRelationDao.getCPInfoByBcId(bcId, AppConstants_Category.SUB_PARAM_LEVEL_1);
        
        BusinChanceProdDao businDao = MmtDaoFactory.getDao(BusinChanceProdDaoImpl.class);
        List<BusinAttValue> businList = businDao.getBusinAttValueByBcId(bcId);
        list = this.getParamValueInfoOfMarket(_list, businList, true);
        logger.info("通过商机ID获取参数项名、值信息结束，查询参数项个数：{}", list != null ? list.size() : "null");
        return list;
    }

    /**
     * With isHaveCPV false the per-item value query is skipped, which saves one DAO call per
     * returned row.
     */
    public List<CategoryParamInfoDO> getPVInfoBySPId(long categoryId, long standardproductid, boolean isHaveCPV) throws MmtException {
        logger.info("通过品类ID获取参数项名、值信息开始");
        List<CategoryParamInfoDO> list = null;
        List<PageRecordBean> _list = categoryParamRelationDao.getCategoryParamInfoBySPId(categoryId, standardproductid);
        list = this.getParamValueInfo(_list, isHaveCPV);
        logger.info("通过品类ID获取参数项名、值信息结束，查询参数项名个数：{}", list != null ? list.size() : "null");
        return list;
    }
    
    /**
     * Narrows the rows to one category parameter id, so the result normally holds that single item
     * with its values.
     */
    public List<CategoryParamInfoDO> getPVInfoByCPId(long categoryId, long categoryparamid) throws MmtException {
        logger.info("通过品类ID获取参数项名、值信息开始");
        List<CategoryParamInfoDO> list = null;
        List<PageRecordBean> _list = categoryParamRelationDao.getCategoryPInfoByCPId(categoryId, categoryparamid);
        list = this.getParamValueInfo(_list, true);
        logger.info("通过品类ID获取参数项名、值信息结束，查询参数项名个数：{}", list != null ? list.size() : "null");
        return list;
    }
    
    /**
     * Returns the sub-items hanging under one parameter value at the given sub level, each with
     * its own values.
     */
    public List<CategoryParamInfoDO> getPVInfoByCPVId(long categoryId, long categoryparamvalueid, String subParamLevel) throws MmtException {
        logger.info("通过品类ID,参数值ID获取参数项名、值信息开始");
        List<CategoryParamInfoDO> list = null;
        List<PageRecordBean> _list = categoryParamRelationDao.getCategoryPInfoByCPVId(categoryId, categoryparamvalueid, subParamLevel);
        list = this.getParamValueInfo(_list, true);
        logger.info("通过品类ID获取参数项名、值信息结束，查询参数项名个数：{}", list != null ? list.size() : "null");
        return list;
    }
    
    /**
     * Same rows as getPVInfoByCPVId, but the first item may also receive the stored value of the
     * given standard product.
     */
    public List<CategoryParamInfoDO> getStandardPVInfoByCPVId(long categoryId, long categoryparamvalueid, long standardproductid, String subParamLevel) throws MmtException {
        logger.info("通过品类ID,参数值ID获取参数项名、值信息开始");
        List<CategoryParamInfoDO> list = null;
        List<PageRecordBean> _list = categoryParamRelationDao.getCategoryPInfoByCPVId(categoryId, categoryparamvalueid, subParamLevel);
        list = this.getParamValueInfoOfStandard(standardproductid, _list, true);
        logger.info("通过品类ID获取参数项名、值信息结束，查询参数项名个数：{}", list != null ? list.size() : "null");
        return list;
    }
    
    /**
     * Converts rows in their given order and never returns null: null or empty input yields a new
     * empty list. With isHaveCPV each item costs one more DAO query for its values. A row whose
     * categoryparamid is null stops the whole call with MmtException, and the items built before
     * it are discarded.
     */
    private List<CategoryParamInfoDO> getParamValueInfo(List<PageRecordBean> _list, boolean isHaveCPV) throws MmtException {
        logger.info("通过参数项id获取参数值信息开始");
        List<CategoryParamInfoDO> list = new ArrayList<CategoryParamInfoDO>();
        if (_list == null || _list.isEmpty()) {
            return list;
        }
        CategoryParamInfoDO cpinfo = null;
        for (PageRecordBean bean : _list) {
            cpinfo = new CategoryParamInfoDO(bean);
            if (cpinfo.getCategoryparamid() != null) {
                if (isHaveCPV) {
                    cpinfo.setCategoryParamValueList(categoryParamRelationDao.getCategoryPVInfoByCPId(cpinfo.getCategoryparamid()));
                }
                list.add(cpinfo);
            } else {
                logger.error("通过品类ID获取参数项名失败！categoryId：" + cpinfo.getCategoryid());
                throw new MmtException("通过品类ID获取参数项名失败！categoryId：" + cpinfo.getCategoryid());
            }
        }
        return list;
    }
    
    private List<CategoryParamInfoDO> getParamValueInfoOfMarket(List<PageRecordBean> _list, List<BusinAttValue> businList, boolean isHaveCPV) throws MmtException {
        logger.info("通过参数项id获取参数值信息开始");
        // The list is built first so that the business values have items to match;
        // setBusinListInfo then changes those items in place and may append new ones.
        List<CategoryParamInfoDO> list = getParamValueInfo(_list, isHaveCPV);
        if (businList != null && !businList.isEmpty()) {
            setBusinListInfo(businList, list);
        }
        logger.info("通过参数项id获取参数值信息结束，个数：{}", list != null ? list.size() : "null");
        return list;
    }
    
    private List<CategoryParamInfoDO> getParamValueInfoOfStandard(long standardproductid, List<PageRecordBean> _list, boolean isHaveCPV) throws MmtException {
        logger.info("通过参数项id获取参数值信息开始");
        List<CategoryParamInfoDO> list = getParamValueInfo(_list, isHaveCPV);
        // Only the first item is filled. A standardproductid of 0 means no product, so the lookup
        // is skipped and the list comes back as getParamValueInfo built it.
        CategoryParamInfoDO DO = list != null && !list.isEmpty() ? list.get(0) : null;
        if (DO != null && standardproductid != 0) {
            getStandardParamInfoBySPId(standardproductid, DO);
        }
        logger.info("通过参数项id获取参数值信息结束，个数：{}", list != null ? list.size() : "null");
        return list;
    }
    
    /**
     * Looks up the product's stored parameter by the item's piid and overwrites attvalue only on a
     * match; without a match the item keeps what it had.
     */
    private void getStandardParamInfoBySPId(long standardproductid, CategoryParamInfoDO DO) throws MmtException {
        if (DO != null) {
            StandardProductService service = MmtBusinessFactory.getManager(StandardProductServiceImpl.class);
            StandardProductParam param = service.getSPPInfoBySPId(standardproductid, DO.getPiid());  
            
            if (param != null) {
                DO.setAttvalue(param.getPvvalue());                
            }
        }
    }

    /**
     * For each business value, setBusinAttInfo copies it into every matching item at any depth.
     * Values that match nothing become new top-level entries. Example: items with piid 5 and 7 and
     * business values with attid 5 and 9 leave item 5 filled and add one entry for 9, so the list
     * grows from 2 to 3. When cpList is null or empty nothing is matched or appended. The method
     * returns true in every case.
     */
    public boolean setBusinListInfo(List<BusinAttValue> businList, List<CategoryParamInfoDO> cpList) {
        logger.info("设置商机参数信息开始");
        boolean flag = false;
        if (businList != null && !businList.isEmpty()) {
            List<CategoryParamInfoDO> tempList = new ArrayList<CategoryParamInfoDO>();
            CategoryParamInfoDO tempCP = null;
            boolean isHave = false;
            for (BusinAttValue bav : businList) {
                isHave = false;
                if (cpList == null || cpList.isEmpty()) {
                    isHave = false;
                } else {
                    isHave = setBusinAttInfo(bav, cpList);
                    if (!isHave) {
                        tempCP = new CategoryParamInfoDO(bav);
                        tempList.add(tempCP);
                    }
                }
            }
            // Unmatched entries are collected and added only after the loop, because
            // setBusinAttInfo walks cpList on each pass and must not see the list change
            // underneath it.
            if (!tempList.isEmpty()) {
                cpList.addAll(tempList);
            }
        }
        flag = true;
        logger.info("设置商机参数信息结束，结果：{}", flag);
        return flag;
    }

    /**
     * Walks the item tree depth first through getSubCPList. An attid of 0 never matches. The loop
     * does not stop at the first match, so every item with the same piid gets the value, and the
     * result is true if any level matched.
     */
    private boolean setBusinAttInfo(BusinAttValue bav, List<CategoryParamInfoDO> cpList) {
        boolean flag = false;
        if (cpList == null || cpList.isEmpty()) {
            return flag;
        }
        for (CategoryParamInfoDO cpinfo : cpList) {
            if (bav.getAttid() == cpinfo.getPiid() && bav.getAttid() != 0) {
                cpinfo.setAttvalue(bav.getAttvalue());
                cpinfo.setPiname(bav.getAttname());
                cpinfo.setPicfile(bav.getPicfile());
                cpinfo.setUnitname(bav.getUnit());
                flag = true;
            }
            if (cpinfo.getSubCPList() != null && !cpinfo.getSubCPList().isEmpty()) {
                // The recursive call comes before "|| flag" so it still runs after an earlier
                // match; reversing the operands would skip sub-items once flag is true.
                flag = setBusinAttInfo(bav, cpinfo.getSubCPList()) || flag;
            }
        }
        return flag;
    }

	/**
	 * Sets the category's standard-product boot mark to the TRUE constant through the DAO and
	 * returns the DAO's int result.
	 */
	@Override
	public int setCPOfStandardProdBoot(long categoryId) throws MmtException {
		return categoryParamRelationDao.updateCategoryOfSPIndex(categoryId, AppConstants_pss.STANDARDPROD_BOOT_TRUE);
	}

    public int resetCategoryOfSPIndex(long categoryId) throws MmtException {
        return categoryParamRelationDao.resetCategoryOfSPIndex(categoryId);
    }

    /**
     * The extend count passes 0 as the item id and is summed over levels 1 to 3. allSize adds the
     * category's sub-item count to paramSize, for example 4 items plus 6 sub-items gives 10.
     */
    public CategoryNumber getCategoryParamNumberInfo(long categoryId) throws MmtException {
        CategoryNumber number = null;
        number = categoryParamRelationDao.getCategoryParamNumber(categoryId);
        number.setExtendSize(this.getCPIExtendNumber(categoryId,0));
        number.setAllSize(number.getParamSize() + categoryParamRelationDao.getSubCategoryPINumber(categoryId));
        return number;
    }
    
    /**
     * An item id takes precedence over a value id; when neither is set, or the request is null,
     * the result is null. Only the first returned item is used.
     */
    public CategoryParamInfoDO initCategoryParamInfo(CategoryInitRequest request) throws MmtException {
        logger.info("初始化品类参数项的参数值信息开始");
        List<CategoryParamInfoDO> voList = null;
        if (request != null && request.getPi() != null && request.getPi().getPirId() != 0) {
            voList = this.getPVInfoByCPId(request.getCategoryId(), request.getPi().getPirId());
        } else if (request != null && request.getPv() != null && request.getPv().getPvrId() != 0) {
            voList = this.getPVInfoByCPVId(request.getCategoryId(), request.getPv().getPvrId(), request.getParamLevel());
        }
        logger.info("初始化品类参数项的参数值信息结束，" + ((voList != null && !voList.isEmpty()) ? voList.get(0).getPiname() : "null"));
        return (voList != null && !voList.isEmpty()) ? voList.get(0) : null;
    }

    /**
     * Initialisation runs before validation, so the request already holds the old and new
     * CategoryParam snapshots and the counts when CategoryServiceValidation checks it. A failed
     * check returns before any write, category stamp or log. The helpers' return values are not
     * used; the response created here is returned.
     */
    public CategoryParamSetResponse setCategoryParamInfo(CategoryParamSetRequest request, BaseUserSession userSession) throws MmtException {
        CategoryParamSetResponse response = new CategoryParamSetResponse(true, "", "");
        logger.info("初始化品类参数项信息");
        initCategoryParamInfo(request, response, userSession);
        logger.info("设置品类参数项信息（添加、修改），包括一、二、三级参数信息开始");
        
        if (!CategoryServiceValidation.validationSetCategoryParam(request, response)) {
            logger.error("设置品类参数项信息（添加、修改），包括一、二、三级参数信息校验:" + response.isSuccess() + "，失败原因：" + response.getErrorReason());
            return response;
        }
        
        if (AppConstants_Category.SUB_PARAM_LEVEL_1.equals(request.getSubparamlevel())) {   //一级
            this.setOneCategoryParamInfo(request, userSession, response);
        } else {    //二级和三级
            this.setSubCategoryParamInfo(request, userSession, response);
        }
        // The category stamp reads the user from SessionInfo rather than from the userSession
        // argument.
        this.modifyVirtualCategoryUpdateInfo(request.getCategoryid());
        // 记录操作日志
        AsyncService.writeLog(AppConstants_pss.LOG_MODNAME_CATEGORY, request.getLog_optype(), request.getOpDescribe(), String.valueOf((request.getCategoryparamid()!=null?request.getCategoryparamid():"")), request.getCategoryid());
        logger.info("设置品类参数项信息（添加、修改），包括一、二、三级参数信息结束");
        return response;
    }
    
    /**
     * Only updateman and updatetime change; the rest of the virtual category is written back as
     * read.
     */
    private void modifyVirtualCategoryUpdateInfo(Long categoryid) throws MmtException {
        VirtualCategoryService virtualCategoryService = MmtBusinessFactory.getManager(VirtualCategoryServiceImpl.class);
        VirtualCategory category = virtualCategoryService.getVirtualCategoryById(categoryid);
        category.setUpdateman(((BaseUserSession)SessionInfo.getUserSession()).getUserName());
        category.setUpdatetime(DateUtils.getSysTimestamp());
        virtualCategoryService.updateVirtualCategory(category);
    }

    /**
     * Skipped entirely when the category id is null or 0 or the level is blank, so the request
     * then reaches validation without snapshots or counts. The extend count is taken for the
     * request's item id, while the normal and total counts cover the whole category; setCpiSort
     * runs after the three counts are set.
     */
    private void initCategoryParamInfo(CategoryParamSetRequest request, CategoryParamSetResponse response, 
            BaseUserSession userSession) throws MmtException {
        logger.info("初始化品类参数项信息开始");
        if (request != null && request.getCategoryid() != null && request.getCategoryid() != 0
                && request.getSubparamlevel() != null && !"".equals(request.getSubparamlevel().trim())) {
            if (AppConstants_Category.SUB_PARAM_LEVEL_1.equals(request.getSubparamlevel())) {   //一级
                initCPIInfo(request, response, userSession);
            } else {    //二级和三级
                initSubCPIInfo(request, response, userSession);
            }
            request.setExtendSize(this.getCPIExtendNumber(request.getCategoryid(), request.getPi().getPirId()));
            request.setNormalSize(this.getCPINormalNumber(request.getCategoryid()));
            request.setCpiSize(this.getCPINumber(request.getCategoryid()));
            request.setCpiSort();
        }
        logger.info("初始化品类参数项信息结束");
    }

    /**
     * For a modify (old pirId not 0) the stored row is loaded and the request is flagged as a
     * modify; otherwise a fresh CategoryParam is used. The clone is taken before toCategoryParam
     * applies the edits, so oldCP keeps the stored state that compareCPInfo later compares
     * against.
     */
    private void initCPIInfo(CategoryParamSetRequest request,
            CategoryParamSetResponse response, BaseUserSession userSession) throws MmtException {
        CategoryParam cp = new CategoryParam();
        if (request != null && request.getOldPi() != null && request.getOldPi().getPirId() != 0) {
            cp = this.findCategoryParamById(request.getOldPi().getPirId());
            request.setModify(true);
        }
        request.setOldCP((CategoryParam)ObjectTools.cloneObject(cp));
        request.toCategoryParam(cp, userSession);
        request.setNewCP(cp);
    }
    
    
    /**
     * The stored row is loaded only for a modify whose old id differs from the new item id. A
     * stored level different from the requested one marks the response as failed, but the
     * snapshots are still built so that validation can run and report it.
     */
    private void initSubCPIInfo(CategoryParamSetRequest request,
            CategoryParamSetResponse response, BaseUserSession userSession) throws MmtException {
        CategoryParam cp = new CategoryParam();
        if (request != null && AppConstants_pss.OPERATOR_MODIFY.equals(request.getType()) && request.getOldPi() != null 
                        && request.getOldPi().getPirId() != 0 && request.getOldPi().getPirId() != request.getPi().getPirId()) {
            cp = this.findCategoryParamById(request.getOldPi().getPirId());
            if (cp != null) {
                request.setModify(true);
            }
            if (AppConstants_Category.SUB_PARAM_LEVEL_3.equals(request.getSubparamlevel())) {
                logger.error("保存、修改参数项申请信息：" + request);
            }
            if (cp != null && cp.getSubparamlevel() != null && request.getSubparamlevel() != null
                    && !cp.getSubparamlevel().equals(request.getSubparamlevel())) {     //子参数项级别不一致
                logger.error("保存、修改参数项时，设置子参数项信息不正确，已有子参数项级别为：" 
                        + cp.getSubparamlevel() + "，修改后的子参数项级别为：" + request.getSubparamlevel());
                logger.error("已有参数项信息：" + cp);
                response.setSuccess(false);
                response.setErrorReason("保存、修改参数项时，设置子参数项信息不正确，请开发人员查找问题原因！");
            }
        }
        request.setOldCP((CategoryParam)ObjectTools.cloneObject(cp));
        request.toSubCategoryParam(cp, userSession);
        request.setNewCP(cp);
        request.setExtendOfSubLevel(this.isExtendOfSubLevel(request.getCategoryid(), 
                request.getLevel1parentid(), request.getSubparamlevel()));
    }
    
    /**
     * True when the DAO counts at least one extend item at this level under the given first-level
     * parent.
     */
    private boolean isExtendOfSubLevel(long categoryid, long level1parentid, String subparamlevel) throws MmtException {
        return categoryParamRelationDao.countExtendOfSubParam(categoryid, level1parentid, subparamlevel) > 0;
    }
    
	/**
	 * Validation failure returns before any delete. Level 1 removes the item with all its values
	 * and sub-items. Levels 2 and 3 remove what hangs below the value pvrId, keep the value, and
	 * clear its sub-parameter mark. Other level strings delete nothing, yet the category is still
	 * stamped and the delete is logged under the category id.
	 */
	public CategoryParamDeleteResponse deleteCategoryParamInfo(CategoryParamDeleteRequest request, BaseUserSession userSession)
			throws MmtException {
		CategoryParamDeleteResponse response = new CategoryParamDeleteResponse(true, "");

        if (!CategoryServiceValidation.validationDeleteCategoryParam(request, response)) {
            logger.error("删除参数项信息，包括一、二、三级参数信息校验:" + response.isSuccess() + "，失败原因：" + response.getErrorReason());
            return response;
        }
        if (request != null) {
            if (AppConstants_Category.SUB_PARAM_LEVEL_1.equals(request.getSubparamlevel())) {   //一级
                this.deleteCPVByPId(request.getPi().getPirId());
            } else if (AppConstants_Category.SUB_PARAM_LEVEL_2.equals(request.getSubparamlevel())) {    //二级
                this.deleteCPVAndSubNoSelf(request.getPv().getPvrId());
            } else if (AppConstants_Category.SUB_PARAM_LEVEL_3.equals(request.getSubparamlevel())) {    // 三级
                this.deleteCPVAndSubNoSelf(request.getPv().getPvrId());
            }
        }
        this.modifyVirtualCategoryUpdateInfo(request.getCategoryId());
        // 记录操作日志
        AsyncService.writeLog(AppConstants_pss.LOG_MODNAME_CATEGORY, AppConstants_pss.LOG_OPTYPE_DELETE, request.getOpDescribe(), String.valueOf(request.getCategoryId()), request.getCategoryId());
        
		return response;
	}
	
	/**
	 * After the subtree below the value is removed, its issubparam mark is set to FALSE so the
	 * value no longer reports sub-items.
	 */
	private void deleteCPVAndSubNoSelf(long pvrId) throws MmtException {
	    categoryParamRelationDao.deleteCPVAndSubNoSelf(pvrId);
	    this.modifyPreSubPVInfo(pvrId, AppConstants_Category.PV_IS_SUB_PARAM_FALSE);
    }

    private void deleteCPVByPId(long pirId) throws MmtException {
        categoryParamRelationDao.deleteCPIAndSub(pirId);
    }
    
    private void deleteCPVByPIdNoSelf(long pirId) throws MmtException {
        categoryParamRelationDao.deleteCPIAndSubNoSelf(pirId);
    }

    /**
     * The item is saved first because handleCategoryPI sets request.categoryparamid, which
     * handleCategoryPV then uses to load the item's existing values.
     */
    private CategoryParamSetResponse setOneCategoryParamInfo(
            CategoryParamSetRequest request, BaseUserSession userSession, CategoryParamSetResponse response) 
            throws MmtException {
        this.handleCategoryPI(request, response, userSession);
        this.handleCategoryPV(request, userSession);
        return response.toReturn(request, true);
    }

    /**
     * handleCategorySubPI returns true whenever it finishes; errors reach the caller as
     * exceptions, so the value step runs after every completed item save.
     */
    private CategoryParamSetResponse setSubCategoryParamInfo(
            CategoryParamSetRequest request, BaseUserSession userSession,
            CategoryParamSetResponse response) throws MmtException {
        if (!this.handleCategorySubPI(request, response, userSession)) {
            return response;
        }
        this.handleCategoryPV(request, userSession);
        return response.toReturn(request, true);
    }

    /**
     * On a modify, compareCPInfo removes or adjusts dependent data before the update; otherwise
     * the item is inserted. The item id is then read from newCP so the value step works on the row
     * just written.
     */
    private void handleCategoryPI(CategoryParamSetRequest request, CategoryParamSetResponse response, BaseUserSession userSession) throws MmtException {
        if (AppConstants_pss.OPERATOR_MODIFY.equals(request.getType())) {
            this.compareCPInfo(request);
            this.updateCategoryParam(request);
        } else {
            this.addCategoryParam(request);
        }
        request.setCategoryparamid(request.getNewCP().getId());
    }
    
    /**
     * compareCPInfo is called here for both add and modify, but it acts only on a modify. After
     * the save, the parent value prePv is marked TRUE for issubparam so it reports having
     * sub-items.
     */
    private boolean handleCategorySubPI(CategoryParamSetRequest request, CategoryParamSetResponse response, BaseUserSession userSession) throws MmtException {
        this.compareCPInfo(request);
        if (AppConstants_pss.OPERATOR_MODIFY.equals(request.getType())) {
            this.updateCategoryParam(request);
        } else {
            this.addSubCategoryParam(request);
        }
        request.setCategoryparamid(request.getNewCP().getId());
        this.modifyPreSubPVInfo(request.getPrePv().getPvrId(), AppConstants_Category.PV_IS_SUB_PARAM_TRUE);
        return true;
    }

    /**
     * Needs oldCP and newCP from initialisation. If the dictionary piid changed, or a first-level
     * item of select type changed to another type, every value and sub-item below the old id is
     * deleted while the item itself is kept. Otherwise, if the extend mark moves away from TRUE,
     * all descendants are set to not extend. Example: a first-level select item edited to another
     * type loses all its values.
     */
    private void compareCPInfo(CategoryParamSetRequest request) throws MmtException {
        CategoryParam cpNew = request.getNewCP();
        CategoryParam cpOld = request.getOldCP();
        if (AppConstants_pss.OPERATOR_MODIFY.equals(request.getType())) {
            if (cpOld.getPiid() != cpNew.getPiid() || 
            (AppConstants_Category.SUB_PARAM_LEVEL_1.equals(request.getSubparamlevel()) && cpOld.getParamtype() != null 
             && !cpOld.getParamtype().equals(cpNew.getParamtype()) && AppConstants_Category.PARAM_TYPE_SELECT.equals(cpOld.getParamtype()))) {
                logger.info("参数项字典表ID被修改，旧参数项字典表ID:" + cpOld.getPiid() + ",新参数项字典表ID:" + cpNew.getPiid() + ",则删除参数值信息及子参数项信息");
                this.deleteCPVByPIdNoSelf(cpOld.getId());
            } else {
                if (cpNew.getIsextend() != null && !cpNew.getIsextend().equals(cpOld.getIsextend())
                        && cpOld.getIsextend().equals(AppConstants_Category.PARAM_IS_EXTEND_TRUE)) {
                    logger.info("参数项字典表ID未被修改，旧参数项是扩展分类，新参数项非扩展分类，则修改所有子参数项为非扩展分类"); 
                    categoryParamRelationDao.updateCPIExtendNoSelf(cpOld.getId(), AppConstants_Category.PARAM_IS_EXTEND_FALSE);
                }
            }
            
            // Separately, a sub-level item whose extend mark changed pushes the new mark to the
            // sibling items at the same level under the same first-level parent.
            if (!AppConstants_Category.SUB_PARAM_LEVEL_1.equals(request.getSubparamlevel()) && cpNew.getIsextend() != null
                  && !cpNew.getIsextend().equals(cpOld.getIsextend())) {
                logger.info("参数项为子参数项，并且旧参数项与新参数项的扩展分类不同，则修改所有同级子参数项新参数项的扩展分类"); 
                this.updateSubParamExtend(cpNew.getCategoryid(), cpNew.getLevel1parentid(), 
                        cpNew.getSubparamlevel(), cpNew.getIsextend());
            }
        }
    }
    
    /**
     * Each item the DAO returns for this category, first-level parent, level and mark is set to
     * the given mark and saved. When the mark is FALSE, that item's descendants are also set to
     * not extend.
     */
    private void updateSubParamExtend(long categoryid, long level1parentid, String subparamlevel, String isextend) throws MmtException {
        logger.info("当前参数项为子参数项，并且旧参数项与新参数项的扩展分类不同，则修改所有同级子参数项新参数项的扩展分类");
        List<CategoryParam> list = categoryParamRelationDao.getSubParamOfExtend(categoryid, level1parentid, subparamlevel, isextend);
        for (CategoryParam cp : list) {
            cp.setIsextend(isextend);
            categoryParamRelationDao.updateCategoryParam(cp);
            if (AppConstants_Category.PARAM_IS_EXTEND_FALSE.equals(isextend)) {
                logger.info("参数项字典表ID未被修改，旧参数项是扩展分类，新参数项非扩展分类，则修改所有子参数项为非扩展分类"); 
                categoryParamRelationDao.updateCPIExtendNoSelf(cp.getId(), AppConstants_Category.PARAM_IS_EXTEND_FALSE);
            }
        }
    }

    /**
     * A value id with no stored row is ignored and nothing is written.
     */
    private void modifyPreSubPVInfo(long cpvid, String issubparam) throws MmtException {
        CategoryParamValue cpv = categoryParamRelationDao.getCategoryPVByCPVId(cpvid);
        if (cpv != null) {
            cpv.setIssubparam(issubparam);
            categoryParamRelationDao.updateCategoryPV(cpv);
        }
    }

    private void updateCategoryParam(CategoryParamSetRequest request) throws MmtException {
        categoryParamRelationDao.updateCategoryParam(request.getNewCP());
    }

    private void addCategoryParam(CategoryParamSetRequest request) throws MmtException {
        categoryParamRelationDao.saveCategoryParam(request.getNewCP());
    }

    /**
     * The item is saved before the link is made so its id exists; the link then ties the new item
     * to the parent value prePv.
     */
    private void addSubCategoryParam(CategoryParamSetRequest request) throws MmtException {
        categoryParamRelationDao.saveCategoryParam(request.getNewCP());
        categoryParamRelationDao.addSubParamRelation(request.getNewCP().getId(), request.getPrePv().getPvrId());
    }

    private CategoryParam findCategoryParamById(long pirId) throws MmtException {
        return categoryParamRelationDao.findCategoryParamById(pirId);

    }

    /**
     * The stored values are loaded first so analysePVInfo can compare them with the submitted ones
     * and fill the add, modify and delete lists.
     */
    private void handleCategoryPV(CategoryParamSetRequest request, BaseUserSession userSession) throws MmtException {
        logger.info("设置参数值信息开始");
        request.setOldList(categoryParamRelationDao.getCategoryPVByCPId(request.getCategoryparamid()));

        request.analysePVInfo(userSession);
        this.handlePVInfo(request);
    }
    
    /**
     * Adds run first, then updates, then deletes of each listed value together with its subtree.
     */
    private void handlePVInfo(CategoryParamSetRequest request) throws MmtException {
        this.addCategoryPVList(request);
        this.updateCategoryPVList(request);
        this.deleteCategoryPVAndSubList(request.getDeleteList());
    }

    private void deleteCategoryPVAndSubList(List<Long> deleteList) throws MmtException {
        if (deleteList != null && !deleteList.isEmpty()) {
            for (Long id : deleteList) {
                this.deleteCategoryPVAndSub(id);
            }
        }
    }

    /**
     * Removes the value and everything below it, then sets the FALSE issubparam mark for that same
     * value id.
     */
    private void deleteCategoryPVAndSub(Long cpvid) throws MmtException {
        categoryParamRelationDao.deleteCPVAndSub(cpvid);
        this.modifyPreSubPVInfo(cpvid, AppConstants_Category.PV_IS_SUB_PARAM_FALSE);
    }

    private void updateCategoryPVList(CategoryParamSetRequest request) throws MmtException {
        if (request.getModifyList() != null && !request.getModifyList().isEmpty()) {
            for (CategoryParamValue cpv : request.getModifyList()) {
                categoryParamRelationDao.updateCategoryPV(cpv);
                // Each updated value is also recorded on the request through putPvInfoMap with the
                // SPLIT_ID separator.
                request.putPvInfoMap(cpv, AppConstants_pss.SPLIT_ID);
            }
        }
    }

    /**
     * Before each insert, the value's display text is copied from the ParamValue dictionary row,
     * so every added value costs one dictionary lookup plus one insert.
     */
    private void addCategoryPVList(CategoryParamSetRequest request) throws MmtException {
        ParamValueDao pvDao = MmtDaoFactory.getDao(ParamValueDaoImpl.class);
        if (request.getAddList() != null && !request.getAddList().isEmpty()) {
            for (CategoryParamValue cpv : request.getAddList()) {
                ParamValue pv = pvDao.getParamValueById(cpv.getPvid());
                cpv.setPvvalue(pv.getName());
                categoryParamRelationDao.addCategoryPVList(cpv);
                request.putPvInfoMap(cpv, AppConstants_pss.SPLIT_ID);
            }
        }
    }

	/**
	 * Rows are selected by the fields of the given bo, and each resulting item gets its values
	 * attached.
	 */
	public List<CategoryParamInfoDO> getParamAndParamValueByParam(CategoryParamBo cp)
			throws MmtException {
		List<CategoryParamInfoDO> list = new ArrayList<CategoryParamInfoDO>();
		List<PageRecordBean>  categoryParamList = categoryParamRelationDao.getCategoryParamByParam(cp);  
		 list = this.getParamValueInfo(categoryParamList, true);
		 return list;
	}

	/**
	 * Saves the first-level order of the common and normal item maps, then marks the category
	 * complete. The response is always successful; failures surface as exceptions.
	 */
	public CategoryParamSaveResponse saveCategoryParamInfo(
			CategoryParamSaveRequest request, BaseUserSession userSession) throws MmtException {
        logger.info("点击大确定，生成品类开始");
		CategoryParamSaveResponse response = new CategoryParamSaveResponse(true,"");
		// 一级参数排序
        this.updateCPSortByIds(request.getCommonPid(), userSession);		
		this.updateCPSortByIds(request.getNormalPid(), userSession);		
		this.updateCPComplete(request.getCategoryId(), userSession);
        logger.info("点击大确定，生成品类结束，" + response.isSuccess());
		return response;
	}
	
	/**
	 * completetime is refreshed on every call. The state moves from EDITING to NOOPEN only when it
	 * is EDITING; other states are left as they are. Unlike the stamp after a parameter change,
	 * this uses the userSession argument.
	 */
	private void updateCPComplete(long categoryId, BaseUserSession userSession) throws MmtException {
	    VirtualCategoryDao dao = MmtDaoFactory.getDao(VirtualCategoryDaoImpl.class);	 
		VirtualCategory vc = dao.getVirtualCategoryById(categoryId);
		vc.setCompletetime(DateUtils.getSysTimestamp());
		if (AppConstants_Category.STATE_CATEGORY_EDITING.equals(vc.getCategorystate())) {
			vc.setCategorystate(AppConstants_Category.STATE_CATEGORY_NOOPEN);
		}
		vc.setUpdateman(userSession.getUserName());
		vc.setUpdatetime(DateUtils.getSysTimestamp());
		dao.updateVirtualCategory(vc);
	}
	

	/**
	 * Each map key is the position and is parsed as the item's sort, so key "3" gives sort 3; a
	 * non-numeric key makes Long.parseLong throw NumberFormatException. Null entries and ids with
	 * no stored row are skipped, and each saved row gets the current user and time.
	 */
	private void updateCPSortByIds(Map<String, CategoryPIDO> common, BaseUserSession userSession) throws MmtException {
		if (common != null && !common.isEmpty()) {
			Iterator<String> keys = common.keySet().iterator();
			CategoryPIDO pi;
			CategoryParam cp;
			while (keys.hasNext()) {
				String key = keys.next();
				if (common.get(key) != null) {
					pi = common.get(key);					
					cp = categoryParamRelationDao.getCategoryParamByCPId(pi.getPirId());
					if (cp != null) {
						cp.setSort(Long.parseLong(key));
						cp.setUpdateman(userSession.getUserName());
						cp.setUpdatetime(DateUtils.getSysTimestamp());
						categoryParamRelationDao.updateCategoryParam(cp);
					}
				}
			}
		}
	}

	/**
	 * Returns null when the value has no sub-item; otherwise the sub-item comes back with its
	 * values attached.
	 */
	public CategoryParamInfoDO getSubParamValueByValueId(String valueId) throws MmtException {
        //获取该参数值的子参数
        CategoryParamInfoDO categoryParamInfoDO = categoryParamRelationDao.getSubParamValueByValueId(valueId);
        if (categoryParamInfoDO != null) {
            //获取子参数的参数值
            categoryParamInfoDO.setCategoryParamValueList(categoryParamRelationDao.getCategoryPVInfoByCPId(categoryParamInfoDO.getCategoryparamid()));
        }
		return categoryParamInfoDO;
	}

	/**
	 * Each item with a non-zero unit gets its unit name, then every item gets its value list, so
	 * each item costs up to two extra queries.
	 */
	public List<CategoryParamInfoDO> getParamValueInfoByCategoryId(long categoryId, String type)
			throws MmtException {
        List<CategoryParamInfoDO> list = categoryParamRelationDao.getParamValueInfoByCategoryId(categoryId,type);
        for (CategoryParamInfoDO categoryParamInfoDO : list) {
            long unit = categoryParamInfoDO.getUnit();
            if (unit != 0) {
                categoryParamInfoDO.setUnitname(categoryParamRelationDao.getUnitNameByunitID(unit));
            }
            
        }
        if (list!=null && !list.isEmpty()) {
            for(CategoryParamInfoDO cpv : list) {
                cpv.setCategoryParamValueList(categoryParamRelationDao.getCategoryPVInfoByCPId(cpv.getCategoryparamid()));
            }   
        }
        return list;
	}

    /**
     * A duplicate found is reported through categoryParamNameIsSame and a message while success
     * stays true; only a failed input check sets success to false.
     */
    public CategoryParamValidatorResponse validationCPName(
            CategoryParamValidatorRequest request, BaseUserSession userSession) throws MmtException {
        CategoryParamValidatorResponse response = new CategoryParamValidatorResponse(true);
        if (!CategoryServiceValidation.validationCPName(request, response)) {
            logger.error("检查品类参数项信息校验:" + response.isSuccess() + "，失败原因：" + response.getErrorReason());
            return response;
        }
        CategoryParam categoryParam = this.validationCPName(request);
        if (categoryParam != null) {
            response.setCategoryParamNameIsSame(true);
            response.setMessage("品类参数项已存在！");
        }
        return response;
    }
    
    /**
     * At level 1 a name counts as taken anywhere in the category. At lower levels the check also
     * includes the first-level parent and the level, so the same dictionary item may appear under
     * different parents.
     */
    private CategoryParam validationCPName(
            CategoryParamValidatorRequest request) throws MmtException {
        CategoryParam categoryParam = null; 
            if (AppConstants_Category.SUB_PARAM_LEVEL_1.equals(request.getSub_param_level())) {
                categoryParam = categoryParamRelationDao.getCategoryPInfoByCPiId(request.getCategoryId(), request.getPiId());
            } else {
                categoryParam = categoryParamRelationDao.getSubCPInfoByCPiIdAndLevel1Id(request.getCategoryId(), 
                        request.getPiId(), request.getLevel1parentid(), request.getSub_param_level());
            }
        return categoryParam;
    }
    
    /**
     * The size is the extend count over the whole category, passing 0 as the item id. checked is
     * set only for sub-levels and tells whether any sibling at that level is already an extend
     * item.
     */
    public CategoryPIExtendsResponse doCountextendsnumber(CategoryPIExtendsRequest request, BaseUserSession userSession) 
                throws MmtException {
        CategoryPIExtendsResponse response = new CategoryPIExtendsResponse(true, "");
        //扩展项数量
        response.setSize(this.getCPIExtendNumber(
                request.getCategoryId(), 0));
        //子级分类
        if (request.getSubparamlevel() != null && !AppConstants_Category.SUB_PARAM_LEVEL_1.equals(request.getSubparamlevel())) {
            response.setChecked(this.isExtendOfSubParam(request.getCategoryId(),
                    request.getLevel1Pi().getPirId(), request.getSubparamlevel()));
        }
        return response;
    }
    
    public boolean isExtendOfSubParam(long categoryId, long level1parentid, String subparamlevel) throws MmtException {
        return categoryParamRelationDao.countExtendOfSubParam(categoryId, level1parentid, subparamlevel) > 0 ? true : false;
    }

    /**
     * Makes one DAO call per level "1", "2" and "3" and adds them, for example 2 + 1 + 0 gives 3.
     * setCategoryParamInfo passes the item id being edited; the other callers here pass 0.
     */
    public int getCPIExtendNumber(long categoryId, long categoryparamId) throws MmtException {
        int size = 0;
        for (int i = 1; i <= 3; i++) {
            size += categoryParamRelationDao.getCPIExtendNumber(categoryId, i + "" , categoryparamId);
        }
        return size;
    }

    /**
     * Adds the per-level counts for levels "1" to "3" in the same three-call way.
     */
    public int getCPINumber(long categoryId) throws MmtException {
        int size = 0;
        for (int i = 1; i <= 3; i++) {
            size += categoryParamRelationDao.getCPINumber(categoryId, i + "");
        }
        return size;
    }

    public int getCPISelectNumber(long categoryId) throws MmtException {
        return categoryParamRelationDao.getCPISelectNumber(categoryId);    
    }
    
    public int getCPINormalNumber(long categoryId) throws MmtException {
        return categoryParamRelationDao.getCPINormalNumber(categoryId);
    }

    public int getExtendParamByCid(String cid) throws MmtException {
        return categoryParamRelationDao.getExtendParamCountByCid(cid);
    }
    
    /**
     * Same enrichment as the typed variant: a unit name for items with a non-zero unit, then each
     * item's value list.
     */
    public List<CategoryParamInfoDO> getParamValueInfoByCategoryIdAll(long categoryId) throws MmtException {
        List<CategoryParamInfoDO> list = categoryParamRelationDao.getParamValueInfoByCategoryIdAll(categoryId);
        for (CategoryParamInfoDO categoryParamInfoDO : list) {
            long unit = categoryParamInfoDO.getUnit();
            if (unit != 0) {
                categoryParamInfoDO.setUnitname(categoryParamRelationDao.getUnitNameByunitID(unit));
            }
        }
        if (list!=null && !list.isEmpty()) {
            for(CategoryParamInfoDO cpv : list) {
                cpv.setCategoryParamValueList(categoryParamRelationDao.getCategoryPVInfoByCPId(cpv.getCategoryparamid()));
            }   
        }
        return list;
    }
    
    
    /**
     * Maps each item name to its dictionary id. If two items share a name, the HashMap keeps the
     * one read later. An empty or null DAO result gives an empty map.
     */
    public Map<String, Long> getParamItemIdAndNameByCategoryIdAll(long categoryId) throws MmtException{
    	List<CategoryParamInfoDO> list = categoryParamRelationDao.getParamValueInfoByCategoryIdAll(categoryId);
    	Map<String,Long> map = new HashMap<String,Long>();
    	if(list!=null&&list.size()>0) {
    		for(CategoryParamInfoDO categoryParamInfoDO:list) {
    			map.put(categoryParamInfoDO.getPiname(), categoryParamInfoDO.getPiid());
    		}
    	}
        return map;
    }
    
    /**
     * Returns whatever the DAO stores as the category's standard-product boot item.
     */
    public CategoryParam getCPOfStandardProductBoot(long categoryId)
			throws MmtException {
		return categoryParamRelationDao.getStandardProductBoot(categoryId);
	}


}
