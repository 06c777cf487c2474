/*
 * Manages virtual categories (品类) through one shared DAO. Lookups, paged lists and counts go
 * straight to the DAO. Open, close, delete and save each load the record, change its state, name
 * or stamp fields, write it back, and then make the matching change through the supermarket
 * category path service. Close and delete first fill a CategoryValidatorDO through
 * initCloseOrDeleteCategory and let CategoryServiceValidation decide whether to go on. Callers get
 * back either a Msg text or error code, or a CategorySaveResponse.
 */
package com.hc360.pss.service.impl;

import com.hc360.b2b.exception.MmtException;
import com.hc360.b2b.exception.Msg;
import com.hc360.b2b.util.DateUtils;
import com.hc360.mmt.business.MmtBaseBusiness;
import com.hc360.mmt.business.MmtBusinessFactory;
import com.hc360.mmt.common.bean.Page;
import com.hc360.mmt.common.bean.PageBean;
import com.hc360.mmt.common.util.AsyncService;
import com.hc360.mmt.common.util.BaseUserSession;
import com.hc360.mmt.db.dao.MmtDaoFactory;
import com.hc360.mmt.db.po.proddb.VirtualCategory;
import com.hc360.pss.bo.virtualcategory.VirtualCategoryParam;
import com.hc360.pss.common.appconst.AppConstants_Category;
import com.hc360.pss.common.appconst.AppConstants_pss;
import com.hc360.pss.core.domain.CategorySaveRequest;
import com.hc360.pss.core.domain.CategorySaveResponse;
import com.hc360.pss.core.domain.CategoryValidatorDO;
import com.hc360.pss.dao.VirtualCategoryDao;
import com.hc360.pss.dao.impl.VirtualCategoryDaoImpl;
import com.hc360.pss.service.BusinChanceService;
import com.hc360.pss.service.StandardProductService;
import com.hc360.pss.service.SupermarketCatService;
import com.hc360.pss.service.VirtualCategoryService;
import com.hc360.pss.utils.PinyinUtil;
import com.hc360.pss.validator.CategoryServiceValidation;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.List;

public class VirtualCategoryServiceImpl extends MmtBaseBusiness implements VirtualCategoryService {

	/**
	 * Fetched once when the class loads and shared by every instance and method here.
	 */
	private static VirtualCategoryDao categoryDao = MmtDaoFactory.getDao(VirtualCategoryDaoImpl.class);
	
	/**
	 * 根据分类Id来获取一个 分类的实体
	 * 
	 */
	public VirtualCategory getVirtualCategoryById(long id) throws MmtException {
		return categoryDao.getVirtualCategoryById(id);
	}
	
	/**
	 * 根据分类参数获取所有的分类分页列表
	 * 
	 * @param parm
	 *            分类参数实体
	 * @param pageBean
	 *            分页实体
	 * @return 分类的分页结果
	 */
	public Page getAllVirtualCategoryByPage(VirtualCategoryParam parm, PageBean pageBean) throws MmtException{
		return categoryDao.getAllVirtualCategoryByPage(parm, pageBean);
	}
	
	/**
	 * 查询列表
	 */
	public List<VirtualCategory> getListBySearchName(String name, int type, String vcType) throws MmtException {
		return categoryDao.getListBySearchName(name, type, vcType);
	}
	
	/**
	 * 保存品类信息
	 */
	public Serializable saveVirtualCategory(VirtualCategory virtualCategory) throws MmtException {
		return categoryDao.saveVirtualCategory(virtualCategory);
	}
	
	public void updateVirtualCategory(VirtualCategory virtualCategory) throws MmtException {
		categoryDao.updateVirtualCategory(virtualCategory);
	}
	
	/**
	 * 开启品类
	 */
	public String openCategory(long categoryId,BaseUserSession userSession) throws MmtException {
		logger.info("开启品类及上级分类路径中的分类");
		
        SupermarketCatService supercatService = 
		MmtBusinessFactory.getManager(SupermarketCatServiceImpl.class);
		// The category lookup happens after the path service is fetched, but that service is only
		// used on the branch that updates the record.
		VirtualCategory category = getVirtualCategoryById(categoryId);
		logger.info("获取品类:" + (category!=null? category.getName():"品类为空！categoryId:"+ categoryId));
		
		// Message 00000 is the result unless a check below replaces it, so it is returned only
		// when the category was really opened.
		String flag = Msg.get("mmt_ma_new_category_00000");
		
		// A missing or deleted category, or one without a state, returns message 00001, and nothing
		// is written.
		if(category == null || category.getCategorystate() == null || "1".equals(category.getState())) {
			flag = Msg.get("mmt_ma_new_category_00001");
		}else {
			// A category whose categorystate is "1" (its parameters still being set) is left unchanged,
			// and message 00005 is returned.
			if(AppConstants_Category.STATE_CATEGORY_EDITING.equals(category.getCategorystate())) {
				flag = Msg.get("mmt_ma_new_category_00005");
			}else {
				logger.info("更新品类状态");
				// The category row is written before openSupermarketCat runs, so the category
				// update has already been issued if the path update throws.
				category.setCategorystate(AppConstants_Category.STATE_CATEGORY_OPENING);
				category.setUpdateman(userSession.getUserName());
				category.setUpdatetime(DateUtils.getSysTimestamp());
				updateVirtualCategory(category);
				
				logger.info("开启上级分类路径状态");
				supercatService.openSupermarketCat(categoryId);
				
				// The asynchronous log entry is written only on the branch that opened the
				// category.
				AsyncService.writeLog(AppConstants_pss.LOG_MODNAME_CATEGORY, AppConstants_pss.LOG_OPTYPE_OPEN, "开启品类:"+categoryId, String.valueOf(categoryId), categoryId);
			}
		}
		logger.info("开启品类及上级分类路径中的分类结果:" + flag);
		return flag;
	}
	
	/**
	 * 关闭品类
	 */
	public String closeCategory(long categoryId,BaseUserSession userSession) throws MmtException {
		logger.info("关闭品类及上级分类路径中的分类");
		SupermarketCatService supercatService = 
		MmtBusinessFactory.getManager(SupermarketCatServiceImpl.class);
		
		String flag = Msg.get("mmt_ma_new_category_00000");
		
		CategoryValidatorDO dobject = new CategoryValidatorDO(categoryId);
		// The DO must be filled before validation, because the validator reads the loaded category
		// and the two usage counts from it.
		initCloseOrDeleteCategory(dobject);
		// On failure, the validator's error code is returned in place of a Msg text, and neither
		// the category nor the path is changed.
		if(!CategoryServiceValidation.validationCloseCategory(dobject)) {
			flag = dobject.getErrorCode();
		}else {
			logger.info("更新品类状态");
			dobject.getCategory().setCategorystate(AppConstants_Category.STATE_CATEGORY_PAUSE);
			dobject.getCategory().setUpdateman(userSession.getUserName());
			dobject.getCategory().setUpdatetime(DateUtils.getSysTimestamp());
			updateVirtualCategory(dobject.getCategory());
			
			logger.info("关闭上级分类路径状态");
			supercatService.closeSupermarketCat(categoryId);
			
			AsyncService.writeLog(AppConstants_pss.LOG_MODNAME_CATEGORY, AppConstants_pss.LOG_OPTYPE_CLOSE, "关闭品类:"+categoryId, String.valueOf(categoryId), categoryId);
		}
		
		logger.info("关闭品类及上级分类路径中的分类结果:" + flag);
		return flag;
	}
	
	private void initCloseOrDeleteCategory(CategoryValidatorDO dobject) throws MmtException {
		// A null DO or a category id of 0 skips all lookups, leaving the category and counts unset
		// for the validator to judge.
		if(dobject != null && dobject.getCategoryId() != 0) {
			dobject.setCategory(getVirtualCategoryById(dobject.getCategoryId()));
			if(dobject.getCategory() != null) {
				StandardProductService standardProductService = 
					MmtBusinessFactory.getManager(StandardProductServiceImpl.class);
				BusinChanceService businChanceService = MmtBusinessFactory.getManager(BusinChanceServiceImpl.class);
				// The counts use the id of the loaded record, so they are filled only when that
				// record exists.
				dobject.setCountMarket(businChanceService.countMarketByCategoryId(dobject.getCategory().getId()));
				dobject.setCountStandardProduct(standardProductService.countStandardProductByCategoryId(dobject.getCategory().getId()));
			}
		}
	}	
	
	/**
	 * 删除品类信息
	 */
	public String deleteCategory(long categoryId,BaseUserSession userSession) throws MmtException {
		logger.info("删除品类服务开始");
		String flag = Msg.get("mmt_ma_new_category_00000");
		CategoryValidatorDO dobject = new CategoryValidatorDO(categoryId);
		
		SupermarketCatService supercatService = 
		MmtBusinessFactory.getManager(SupermarketCatServiceImpl.class);
		
		initCloseOrDeleteCategory(dobject);
		if(!CategoryServiceValidation.validationDeleteCategory(dobject)) {
			flag = dobject.getErrorCode();
		}else {
			// This extra null check means a passing validation with no loaded record still writes
			// nothing and returns 00000.
			if(dobject.getCategory() != null) {
				logger.info("设置品类删除状态");
				// A soft delete: the row stays but state becomes "1", which openCategory then
				// refuses with message 00001. No async log entry is written on delete.
				dobject.getCategory().setState("1");
				dobject.getCategory().setDeleteman(userSession.getUserName());
				dobject.getCategory().setDeletetime(DateUtils.getSysTimestamp());
				updateVirtualCategory(dobject.getCategory());
				
                 //删除品类同时删除品类路径
				supercatService.deleteSupermarketCat(categoryId);
			}
		}
        
        logger.info("删除品类服务结果:" + flag);
		return flag;
	}


	/**
	 * 获得分类个数
	 * 
	 */
	public long getVirtualCategoryNumber(String type) throws MmtException {
		// The DAO result replaces the initial 0 directly; the type string is passed through
		// unchecked.
		long flag = 0;
		logger.info("获得分类个数开始，分类类型为:" + type);
		flag = categoryDao.getVirtualCategoryNumber(type);
		logger.info("获得分类个数结果:" + flag);
		return flag;
	}
	
	/**
	 * 校验品类名称信息
	 */
	public CategorySaveResponse validateCategoryInfo(CategorySaveRequest request) throws MmtException {
		logger.info("校验品类名称信息开始");
		// The response starts as success, with no match recorded.
		CategorySaveResponse info = new CategorySaveResponse(true);
		// A null or 0 id is treated as a new category. Both branches run the same name query (type
		// 1, no vcType), and only the first hit is recorded, flagged as a same-name match.
		if(request.getCategoryId() == null || request.getCategoryId() == 0) {
			//新增
			List<VirtualCategory> list = categoryDao.getListBySearchName(request.getCategoryName(), 1, null);
			if(list != null && !list.isEmpty()) {
				info.setCategoryInfo(list.get(0),true);
			}
		}else {
			//修改
			List<VirtualCategory> list = categoryDao.getListBySearchName(request.getCategoryName(), 1, null);
			if(list != null && !list.isEmpty()) {
				info.setCategoryInfo(list.get(0),true);
			}
		}
		
		logger.info("校验品类名称信息结束，传参（品类ID："+request.getCategoryId()+",品类名称："+request.getCategoryName()+
				"），品类ID："+info.getCategoryId()+"，是否存在："+info.isSameCategoryName());
		return info;
	}

	/**
	 * Validates the name first, then renames an existing category or creates a new one. The
	 * response from validateCategoryInfo drives which writes happen.
	 */
	public CategorySaveResponse saveOrModifyCategory(CategorySaveRequest request, BaseUserSession userSession) throws MmtException {
		logger.info("保存品类信息开始");
		CategorySaveResponse response = validateCategoryInfo(request);
		
		SupermarketCatService supercatService = 
			MmtBusinessFactory.getManager(SupermarketCatServiceImpl.class);
		
		VirtualCategory vc = null;
		int log_optype = -1;
		Timestamp sysdate = DateUtils.getSysTimestamp();
		if(request.getCategoryId() != null && request.getCategoryId() != 0) {
			//修改
			
			if(!response.isSameCategoryName()) {
				vc =  getVirtualCategoryById(request.getCategoryId());
				if(vc != null) {
					//修改品类信息
					vc.setName(request.getCategoryName());
					vc.setUpdateman(userSession.getUserName());
					vc.setUpdatetime(sysdate);
					updateVirtualCategory(vc);
					
					//修改超市路径中品类的名称
					supercatService.updateSupermarketCatNameByCatid(request.getCategoryId(), request.getCategoryName(), userSession);
					// The response is replaced with the updated record, flagged as not a same-name
					// match.
					response.setCategoryInfo(vc,false);
				}else {
					// An unknown id turns the response into a failure with a reason, so no async
					// log is written.
					response.setSuccess(false);
					response.setErrorReason("没有查询到对应品类信息，品类ID："+request.getCategoryId());
				}
			}
			log_optype = AppConstants_pss.LOG_OPTYPE_MODIFY;
		}else {
			//新增
			if(response == null || response.getCategoryId() == 0) {
				response = new CategorySaveResponse();
				
				//判断分类个数不能大于99999
				long number = getVirtualCategoryNumber(AppConstants_Category.TYPE_CATEGORY_PINLEI);
				// The test is strictly greater than: a count equal to MAX_NUMBER_CATEGORY still
				// allows one more category. Only a larger count is refused.
				if(number > AppConstants_Category.MAX_NUMBER_CATEGORY) {
					response.setCategoryNameCount(number);
					response.setMessage("品类个数大于"+number);
					response.setSuccess(false);
				}else {
					//添加品类信息
					vc = new VirtualCategory();
				    vc.setName(request.getCategoryName());
				    vc.setPublishman(userSession.getUserName());
				    vc.setPublishtime(sysdate);
				    vc.setUpdateman(userSession.getUserName());
				    vc.setUpdatetime(sysdate);
				    // New categories start in the editing state, so openCategory answers them with
				    // 00005 until their state is changed.
				    vc.setCategorystate(AppConstants_Category.STATE_CATEGORY_EDITING);
				    // The pinyin field holds the head characters of the name, as computed by
				    // PinyinUtil.
				    vc.setPinyin(PinyinUtil.getPinYinHeadChar(request.getCategoryName()));
				    vc.setState("0");
				    vc.setType(AppConstants_Category.TYPE_CATEGORY_PINLEI);
				    // The returned Serializable is ignored; the response and log below read the id
				    // from vc itself.
				    saveVirtualCategory(vc);
				    
				    response.setCategoryInfo(vc,false);
				}
			}
			log_optype = AppConstants_pss.LOG_OPTYPE_ADD;
		}
		
		// Failures from either path skip the async log and go to the error log instead.
		if(response.isSuccess()) {
			//保存日志信息
			AsyncService.writeLog(AppConstants_pss.LOG_MODNAME_CATEGORY, log_optype, "保存品类名称信息:"+(vc!=null? vc.getId():0L), String.valueOf(vc!=null? vc.getId():0L), vc!=null? vc.getId():0L);
		}else {
			logger.error("保存品类名称信息结束，品类ID："+response.getCategoryId()+"，错误信息："+response.getMessage());
		}
		
		return response;
	}

	/**
	 * 品类是否开启
	 */
	public boolean isOpenCat(long catid) throws MmtException {
		VirtualCategory category = getVirtualCategoryById(catid);
		// Only the opening state counts as open; a missing record or any other state, including a
		// null one, gives false.
		if(category != null && AppConstants_Category.STATE_CATEGORY_OPENING.equals(category.getCategorystate())){
			return true;
		}else{
			return false;
		}
	}
	
}
