/*
 * Checks requests to delete or close a category and to save, delete or name-check a category
 * parameter before that work is done. Each public method returns true to let the caller proceed;
 * on failure it stores the reason on the object passed in and returns false. That reason is an
 * error code on CategoryValidatorDO, or success=false with an errorReason on the response. Checks
 * run in a fixed order and the first failure wins, so only its reason is kept.
 * validationSetCategoryParam tests presence first, then the four private limit checks in turn.
 */
package com.hc360.pss.validator;

import com.hc360.b2b.exception.MmtException;
import com.hc360.b2b.exception.Msg;
import com.hc360.pss.common.appconst.AppConstants_Category;
import com.hc360.pss.common.appconst.AppConstants_pss;
import com.hc360.pss.core.domain.CategoryParamDeleteRequest;
import com.hc360.pss.core.domain.CategoryParamDeleteResponse;
import com.hc360.pss.core.domain.CategoryParamSetRequest;
import com.hc360.pss.core.domain.CategoryParamSetResponse;
import com.hc360.pss.core.domain.CategoryParamValidatorRequest;
import com.hc360.pss.core.domain.CategoryParamValidatorResponse;
import com.hc360.pss.core.domain.CategoryValidatorDO;

import org.apache.log4j.Logger;

public class CategoryServiceValidation {

	/**
	 * Used only by validationSetCategoryParam to log its failures.
	 */
	static Logger logger = Logger.getLogger(CategoryServiceValidation.class);
	
	/**
	 * 删除子分类的条件校验
	 * 
	 * @param categoryDo
	 * @return
	 */
	public static boolean validationDeleteCategory(
			CategoryValidatorDO categoryDo) {
		// 分类state为4时，不可删除！
		if (categoryDo == null) {
			// A null object returns false with no error code, since there is nowhere to store one.
			return false;
		} else if (categoryDo.getCategory() ==null || "1".equals(categoryDo.getCategory().getState())) {
			categoryDo.setErrorCode(Msg.get("mmt_ma_new_category_00001"));
			return false;
		} else if (AppConstants_Category.STATE_CATEGORY_OPENING.equals(categoryDo.getCategory().getCategorystate())) {
			categoryDo.setErrorCode(Msg.get("mmt_ma_new_category_00007"));
			return false;
		}
		// 市场个数大于0时，不可删除！
		else if (0 != categoryDo.getCountMarket()) {
			categoryDo.setErrorCode(Msg.get("mmt_ma_new_category_00003"));
			return false;
		}
		// 标准化商品个数大于0时，不可删除
		else if (0 != categoryDo.getCountStandardProduct()) {
			categoryDo.setErrorCode(Msg.get("mmt_ma_new_category_00004"));
			return false;
		}
		// True only when the category exists, its state is not "1", categorystate is not
		// STATE_CATEGORY_OPENING, and both counts are zero.
		return true;
	}

	/**
	 * 关闭子分类的条件校验
	 * 
	 * @param categoryDo
	 * @return
	 */
	public static boolean validationCloseCategory(CategoryValidatorDO categoryDo) {
		// 分类state为1或者3时，不可关闭！
		if (categoryDo == null) {
			return false;
		} else if (categoryDo.getCategory() == null || "1".equals(categoryDo.getCategory().getState())) {
			categoryDo.setErrorCode(Msg.get("mmt_ma_new_category_00001"));
			return false;
		} else if (AppConstants_Category.STATE_CATEGORY_EDITING.equals(categoryDo.getCategory().getCategorystate()) || AppConstants_Category.STATE_CATEGORY_PAUSE.equals(categoryDo.getCategory().getCategorystate())) {
			categoryDo.setErrorCode(Msg.get("mmt_ma_new_category_00006"));
			return false;
		}
		// 市场个数大于0时，不可关闭！
		else if (0 != categoryDo.getCountMarket()) {
			categoryDo.setErrorCode(Msg.get("mmt_ma_new_category_00002"));
			return false;
		}
		return true;
	}
	
	/**
	 * 保存参数项
	 * @param request
	 * @param response
	 */
	public static boolean validationSetCategoryParam(
			CategoryParamSetRequest request, CategoryParamSetResponse response) throws MmtException {
		// A response that has already failed means setup failed earlier, so nothing else is
		// checked and its reason is left unchanged.
		if (response != null && !response.isSuccess()) {
			logger.error("设置参数项信息初始化失败！" + request);
			return false;
		} else {
			//判断参数是否为空
			if (request == null ||request.getCategoryid()==null||request.getCategoryid()==0||request.getSubparamlevel()==null||
					request.getType()==null||request.getIsextend()==null||request.getSubparamlevel().length()==0||
					request.getPi().getPiId()==0||"".equals(request.getIsextend().trim())||
					(!AppConstants_Category.SUB_PARAM_LEVEL_1.equals(request.getSubparamlevel())&&request.getLevel1Pi().getPirId()==0)||
					(!AppConstants_pss.OPERATOR_MODIFY.equals(request.getType())&&!AppConstants_pss.OPERATOR_ADD.equals(request.getType()))||
					(AppConstants_pss.OPERATOR_MODIFY.equals(request.getType())&&request.getOldPi().getPirId()==0)){
				// Required: nonzero category id and pi id, non-empty subparamlevel and isextend, a
				// level1 pir id unless at SUB_PARAM_LEVEL_1, a type of OPERATOR_ADD or
				// OPERATOR_MODIFY, and for modify an old pir id.
				response.setSuccess(false);
				response.setErrorReason("设置参数项信息传参失败！");
				logger.error("设置参数项信息传参失败！" + request);
				return false;
			}else if(AppConstants_Category.SUB_PARAM_LEVEL_1.equals(request.getSubparamlevel())){//对一级参数进行校验
				if((AppConstants_Category.PARAM_TYPE_SELECT.equals(request.getParamtype())||AppConstants_Category.PARAM_TYPE_CHECKBOX.equals(request.getParamtype()))&&(request.getAttvalueid()==null||"".equals(request.getAttvalueid()))){
					response.setSuccess(false);
					response.setErrorReason("您尚未配置参数值，不可提交保存，请修改！");
					logger.error("您尚未配置参数值，不可提交保存，请修改！");
					return false;
				}
			}else if(request.getCategoryPI()==null||"".equals(request.getCategoryPI())){
				response.setSuccess(false);
				response.setErrorReason("您尚未配置子参数的参数项信息，不可提交保存，请修改！");
				logger.error("您尚未配置子参数的参数项信息，不可提交保存，请修改！");
				return false;
			}
			//进行最大数量校验
			if(!validatorCPI(request,response)){
				logger.error("参数项最大个数为50，不可提交保存，请修改！");
				return false;
			}else if(!validatorCPV(request,response)){
				logger.error("参数值最大个数为200，不可提交保存，请修改！");
				return false;
			}else if(!validatorCPIExtend(request, response)){
				System.out.println("11");
				logger.error("扩展分类最大个数为4，不可提交保存，请修改！");
				return false;
			}else if(!validatorCPINormal(request, response)){
				logger.error("规格参数最大个数为3，不可提交保存，请修改！");
				return false;
			}
		}
		return true;
	}
	
	
	/**
	 * The counts come from the request, so the caller must fill cpiSize before calling.
	 */
	private static boolean validatorCPI(CategoryParamSetRequest request,CategoryParamSetResponse response){
		// Only "add" is limited. cpiSize counts the items before the add, so 50 already there fails.
		if(AppConstants_pss.OPERATOR_ADD.equals(request.getType())&&request.getCpiSize()>=AppConstants_Category.MAX_NUMBER_PARAM_ITEM){
			response.setSuccess(false);
			response.setErrorReason("参数项最大个数为50，不可提交保存，请修改！");
			return false;
		}
		return true;
	}
	
	private static boolean validatorCPV(CategoryParamSetRequest request,CategoryParamSetResponse response){
		int size  = 0;
		// A null or empty value list counts as size 0 and passes.
		if(request.getAttvalueid()!=null&&!"".equals(request.getAttvalueid())){
			String[] attvalueidArr = request.getAttvalueid().split(AppConstants_pss.SPLIT_IDS);
			size  = attvalueidArr!=null?attvalueidArr.length:0;
			// Strictly greater fails, so exactly MAX_NUMBER_PARAM_VALUE ids still pass; the other
			// limit checks use >=.
			if(size>AppConstants_Category.MAX_NUMBER_PARAM_VALUE){
				response.setSuccess(false);
				response.setErrorReason("参数值最大个数为200，不可提交保存，请修改！");
				return false;
			}
		}
		return true;
	}
	
	private static boolean validatorCPINormal(CategoryParamSetRequest request,CategoryParamSetResponse response){
		//规格参数不能超过3个，新增或修改为isnormsparam==1的时候，进行最大规格参数校验
		if(AppConstants_pss.OPERATOR_MODIFY.equals(request.getType())){
			// On modify, the limit only blocks a change from not-normal in the old record to
			// normal in the request; a parameter that was already normal keeps its slot, so
			// editing it never fails here.
			if(request.getNormalSize()>=AppConstants_Category.MAX_NUMBER_NORMAL&&AppConstants_Category.PARAM_IS_NORMAL_FALSE.equals(request.getOldCP().getIsnormsparam())&&AppConstants_Category.PARAM_IS_NORMAL_TRUE.equals(request.getIsnormsparam())){
				response.setSuccess(false);
				response.setErrorReason("规格参数最大个数为3，不可提交保存，请修改！");
				return false;
			}
		}else{
			// On add, any normal parameter is refused once normalSize reaches MAX_NUMBER_NORMAL,
			// e.g. with a limit of 3 and normalSize 3.
			if(request.getNormalSize()>=AppConstants_Category.MAX_NUMBER_NORMAL&&AppConstants_Category.PARAM_IS_NORMAL_TRUE.equals(request.getIsnormsparam())){
				response.setSuccess(false);
				response.setErrorReason("规格参数最大个数为3，不可提交保存，请修改！");
				return false;
			}
		}
		return true;
	}
	
	
	private static boolean validatorCPIExtend(CategoryParamSetRequest request,CategoryParamSetResponse response) throws MmtException{
		//扩展分类不能超过4个，新增或修改为isextend==1的时候，进行最大扩展分类校验
		if(AppConstants_pss.OPERATOR_MODIFY.equals(request.getType())){
			// On modify, fails only when extendSize is at the limit, the parameter is not an
			// extend of a sub level, and it turns from not-extend in oldCP to extend in newCP.
			if(request.getExtendSize()>=AppConstants_Category.MAX_NUMBER_EXTEND&&!request.isExtendOfSubLevel()&&AppConstants_Category.PARAM_IS_EXTEND_FALSE.equals(request.getOldCP().getIsextend())&&AppConstants_Category.PARAM_IS_EXTEND_TRUE.equals(request.getNewCP().getIsextend())){
				response.setSuccess(false);
				response.setErrorReason("扩展分类最大个数为4，不可提交保存，请修改！");
				return false;
			}
		}else{
			// On add, the request's own isextend is tested; a sub-level extend is never limited.
			if(request.getExtendSize()>=AppConstants_Category.MAX_NUMBER_EXTEND&&!request.isExtendOfSubLevel()&&AppConstants_Category.PARAM_IS_EXTEND_TRUE.equals(request.getIsextend())){
				response.setSuccess(false);
				response.setErrorReason("扩展分类最大个数为4，不可提交保存，请修改！");
				return false;
			}
		}
		return true;
	}
	
	
	
	
	/**
	 * 删除参数项
	 * @param request
	 * @param response
	 */
	public static boolean validationDeleteCategoryParam(
			CategoryParamDeleteRequest request,CategoryParamDeleteResponse response) {
		//判断参数是否为空
		if (request == null ||request.getCategoryId()==0||request.getSubparamlevel()==null||request.getSubparamlevel().length()==0||
				(AppConstants_Category.SUB_PARAM_LEVEL_1.equals(request.getSubparamlevel())&&request.getPi().getPiId()==0)||
				(!AppConstants_Category.SUB_PARAM_LEVEL_1.equals(request.getSubparamlevel())&&request.getPv().getPvId()==0)){
			// Level-1 deletes are keyed by pi id and other levels by pv id; categoryId and
			// subparamlevel are needed in both cases.
			response.setSuccess(false);
			response.setErrorReason("删除参数项信息传参失败！");
			return false;
		}
		return true;
	}
	
	/**
	 * 校验参数项名称
	 * @param request
	 * @param response
	 */
	public static boolean validationCPName(
			CategoryParamValidatorRequest request, CategoryParamValidatorResponse response) {
		//判断参数是否为空
		if (request == null||request.getCategoryId()==0||request.getPiId()==0||request.getSub_param_level()==null||"".equals(request.getSub_param_level().trim())||
				(!AppConstants_Category.SUB_PARAM_LEVEL_1.equals(request.getSub_param_level())&&request.getLevel1parentid()==0)){
			// Sub-level names also need level1parentid, and a subparamlevel that is blank after
			// trim fails.
			response.setSuccess(false);
			response.setErrorReason("校验参数项名称传参失败！");
			return false;
		}
		return true;
	}
}
