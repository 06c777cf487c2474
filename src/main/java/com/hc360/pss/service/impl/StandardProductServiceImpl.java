/*
 * Manages standard products within categories: counting and paged listing, loading details,
 * preparing create and edit forms, saving additions and edits with their parameter rows, deleting,
 * recording publication, and lookups by category index value or product id. Most data access goes
 * through one shared static DAO. The category DAO and CategoryParamRelationService are fetched
 * from factories inside each method. editStandardProduct is the write entry point: it rejects
 * duplicate names, dispatches on the request type to addStandardProduct or modifyStandardProduct,
 * then writes an asynchronous operation log. Preparing a new product and deleting a category's
 * last product both reset that category's standard product index items.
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
import com.hc360.mmt.db.po.proddb.ProductStandardInfo;
import com.hc360.mmt.db.po.proddb.StandardProduct;
import com.hc360.mmt.db.po.proddb.StandardProductParam;
import com.hc360.mmt.db.po.proddb.VirtualCategory;
import com.hc360.pss.bo.standardproduct.StandardInfoBObject;
import com.hc360.pss.bo.standardproduct.StandardParamInfoBObject;
import com.hc360.pss.bo.standardproduct.StandardProductInfoParam;
import com.hc360.pss.common.appconst.AppConstants_pss;
import com.hc360.pss.core.domain.CategoryParamInfoDO;
import com.hc360.pss.core.domain.StandardProductInfoDO;
import com.hc360.pss.core.domain.StandardProductInitRequest;
import com.hc360.pss.dao.BusinStandardProductDao;
import com.hc360.pss.dao.StandardProductDao;
import com.hc360.pss.dao.VirtualCategoryDao;
import com.hc360.pss.dao.impl.BusinStandardProductDaoImpl;
import com.hc360.pss.dao.impl.StandardProductDaoImpl;
import com.hc360.pss.dao.impl.VirtualCategoryDaoImpl;
import com.hc360.pss.service.CategoryParamRelationService;
import com.hc360.pss.service.StandardProductService;

import java.util.List;

/**
 * 标准产品管理实现类
 *  
 */
public class StandardProductServiceImpl extends MmtBaseBusiness  implements  StandardProductService {

	/**
	 * Static, so every instance shares this one DAO. It is obtained once, when the class is
	 * initialised.
	 */
	static StandardProductDao standardProductDao = MmtDaoFactory
            .getDao(StandardProductDaoImpl.class);

	
	/**
	 * 返回某品类 标准产品个数
	 * @param categoryId
	 * @return
	 * @throws MmtException
	 */
	@Override
	public long countStandardProductByCategoryId(long categoryId) throws MmtException {
		
		// Also used by setStandardProductBoot and deleteStandardProductInfo, where a result of 0
		// means the category has no standard products left.
		return standardProductDao.countStandardProductByCategoryId(categoryId);
	}
	
	
	/**
     * 获取品类分页的信息列表
     * @param bo   : 查询条件值模型（标准产品业务对象）
     * @param pb      : 分页信息
     * @return
     * @throws MmtException
     */
	@Override
    public Page getCategoryPageList(StandardProductInfoParam bo, PageBean pb) 
			throws MmtException {
		// Fetched from the factory on each call rather than kept in a field, unlike the standard
		// product DAO.
		VirtualCategoryDao virtualCategoryDao = MmtDaoFactory
                .getDao(VirtualCategoryDaoImpl.class);
		
        return virtualCategoryDao.getStandardProductCategoryPageList(bo, pb);
    }
	/**
     * 取标准产品列表
     * 
     * @param bo   : 查询条件值模型（标准产品业务对象）
     * @param pb      : 分页信息
     * @return
     * @throws MmtException
     */
	@Override
    public Page getStandardProductPageList(StandardProductInfoParam bo, PageBean pb) 
    		throws MmtException {
        return this.standardProductDao.getStandardProductPageList(bo, pb);
    }
	
	/**
     * 获得标准产品详细信息
     * 
     * @param standardproductId : 标准产品ID
     * @return
     * @throws MmtException
     */
    @Override
    public StandardProductInfoDO getStandardProduct(long standardproductId) 
    		throws MmtException {
    	
    	logger.info("获得标准产品详细信息开始");
        // Null when no product matches. The log line below guards against both a null result and a
        // null category name.
        StandardProductInfoDO vo = standardProductDao.getStandardProductInfo(standardproductId);
        
        logger.info("获得标准产品详细信息结束，"+(((vo != null) && (vo.getCategoryName() != null)) ?
        							vo.getCategoryName():"结果为空！"));
        return vo;
    }
    
    /**
     * 获取某品类需创建的标准产品信息
     * @param categoryId 品类ID
     * @return
     * @throws MmtException
     */
    @Override
    public StandardProductInfoDO getNewStandardProductInfo(long categoryId) throws MmtException {
        
    	logger.info("获取某品类需创建的标准产品信息开始");
    	
        //加载品类
        VirtualCategoryDao virtualCategoryDao = MmtDaoFactory
                .getDao(VirtualCategoryDaoImpl.class);
        CategoryParamRelationService categoryParamRelationService = 
        	MmtBusinessFactory.getManager(
        									CategoryParamRelationServiceImpl.class);
        // When no category has this id, the method logs an error and returns null instead of
        // building a form.
        VirtualCategory vc = virtualCategoryDao.getVirtualCategoryById(categoryId);
        
        if (vc != null) {
        	logger.info("获取某品类需创建的标准产品信息，品类名称："+vc.getName());
        	// 品类VO对象
            StandardProductInfoDO vo = new StandardProductInfoDO(vc);
            //初始化品类引导标志
            this.setStandardProductBoot(categoryId);
            //加载品类参数项信息
            vo.setCategoryParamList(categoryParamRelationService.getParamValueInfoByCategoryId(categoryId));
            logger.info("获取某品类需创建的标准产品信息结束，参数项个数："+
            		((vo.getCategoryParamList() != null) ?
            		vo.getCategoryParamList().size():"0"));
            return vo;
        }
        
        logger.error("获取某品类需创建的标准产品信息失败！ null，品类ID："+categoryId);
        return null;
    }
    
    /**
     * 初始化标准产品引导项信息
     * @param categoryId
     * @throws MmtException
     */
    private int  setStandardProductBoot(long categoryId) throws MmtException{
    	// Stays 0 when neither reset condition holds. For example, a category that has a boot item
    	// and 3 products returns 0 with no changes.
    	int flag =0;
    	
    	CategoryParamRelationService categoryParamRelationService = 
    		MmtBusinessFactory.getManager(
    									CategoryParamRelationServiceImpl.class);
    	//初始化标准产品引导项信息 如果树结点第一次标准产品信息录入 或 标准产品全部删光了 那么引导项信息要初始化
    	if(categoryParamRelationService.getCPOfStandardProductBoot(categoryId) == null 
    			|| this.countStandardProductByCategoryId(categoryId) == 0) {
    		
    		// Reached when the category has no boot item yet or has 0 products. The index items
    		// are cleared first and then set again, so the new setting starts from a clean state.
    		logger.info("更新品类参数中标准产品索引项信息，品类id："+categoryId);
    		//把品类标准产品索引项信息清零
    		categoryParamRelationService.resetCategoryOfSPIndex(categoryId);
    		//重新设置品类标准产品索引项信息
    		flag = categoryParamRelationService.setCPOfStandardProdBoot(categoryId);
        	logger.info("更新品类参数中标准产品索引项信息结果，更新个数："+flag);
    	}
    	return flag;
    }

    /**
     * 根据标准产品ID获取要修改标准产品信息
     * 
     * @param standardproductId : 标准产品ID
     * @return
     * @throws MmtException
     */
    @Override
    public StandardProductInfoDO getModifyStandardProductInfo(long standardproductId) 
    		throws MmtException {
    	
    	logger.info("获取某条需修改的标准产品信息开始");
        // Reuses getStandardProduct, so a missing product yields null and the parameter lookup
        // below is skipped.
        StandardProductInfoDO vo = this.getStandardProduct(standardproductId);

        if (vo != null) {
        	// The parameter list is replaced with names and values read for this product under its
        	// own category id.
        	CategoryParamRelationService categoryParamRelationService = 
        		MmtBusinessFactory.getManager(
				CategoryParamRelationServiceImpl.class);
        	//获取参数项名、值
        	vo.setCategoryParamList(categoryParamRelationService.getPVInfoBySPId(
        						vo.getCategoryid(),standardproductId,true));

        	logger.info("通过品类ID获取参数项名、值信息，个数："+
        						((vo.getCategoryParamList() != null) ?
        								vo.getCategoryParamList().size():"0"));
        }
        // Both parts of this message check vo for null, so logging a missing product does not
        // throw.
        logger.info("获取某条需修改的标准产品信息结束，品类名称："+((vo != null) ? 
        											vo.getCategoryName():"null")+
                			 ((vo != null) ? "，标准产品名称："+vo.getStandardproductname():"，标准产品名称：null"));
        return vo;
    }

    /**
     * 添加、修改标准产品及参数
     * 
     * @param standardInfoParam : 要添加或修改的标准产品信息
     * @return
     * @throws MmtException
     */
    @Override
    public String editStandardProduct(StandardInfoBObject standardInfoParam, BaseUserSession userSession) 
    		throws MmtException {
    	
    	// The result is null when the request is null, "-1" when the type is neither add nor
    	// modify, and otherwise whatever addStandardProduct or modifyStandardProduct returns.
    	String flag = null;
    	String opDescribe = null;
    	int log_optype = -1;
    	
        if (standardInfoParam != null) {
        	// The duplicate check passes the category id, product id and name to
        	// countStandardProduct. Any count above 0 counts as a clash.
        	logger.info("添加标准产品及参数，排重");
        	
            // 判断对象是否存在
            if (isRepeatSPName(standardInfoParam.getCategoryid(),standardInfoParam.getStandardproductid(),
            	standardInfoParam.getStandardproductname())) {
            	logger.info("该条标准产品已存在，不可重复添加");
                // Returns the localised message text instead of a flag, and no operation log is
                // written for the rejected request.
                return Msg.get("mmt_ma_standardproduct_00001");
            }
            
            //判断是添加还是修改
            if (standardInfoParam.getType() != null && AppConstants_pss.OPERATOR_ADD.equals(standardInfoParam.getType())) {
            	opDescribe = "添加标准产品及参数";
            	// The type is compared as constant.equals(type). The separate null check only adds
            	// clarity.
            	flag = this.addStandardProduct(standardInfoParam,userSession);
                log_optype=AppConstants_pss.LOG_OPTYPE_ADD;
            } else if (standardInfoParam.getType() != null && AppConstants_pss.OPERATOR_MODIFY.equals(standardInfoParam.getType())) {
            	opDescribe ="修改标准产品及参数";
            	flag = this.modifyStandardProduct(standardInfoParam,userSession);
                log_optype = AppConstants_pss.LOG_OPTYPE_MODIFY;
            } else {
            	// 错误
            	flag = "-1";
            }
            
             //写操作日志
            if(!"-1".equals(flag)){
            	// Skipped only for the "-1" case. After an add, getStandardproductid returns the
            	// id that addStandardProduct wrote back into the request, so the log records the
            	// new product's id.
            	AsyncService.writeLog(AppConstants_pss.LOG_MODNAME_STANDARD, log_optype, opDescribe, 
            			String.valueOf(standardInfoParam.getStandardproductid()),
            				standardInfoParam.getCategoryid());
            }
        } else {
            logger.error("添加、修改标准产品失败！standardInfoParam is null");
        }
        
        return flag;
    }

	/**
     * 判断产品是否重名
     * @param categoryid : 品类ID
     * @param standardproductid ：标准产品ID
     * @param standardproductname : 标准产品名称
     * @return
     * @throws MmtException
     */
	private boolean isRepeatSPName(long categoryid, long standardproductid,
			String standardproductname) throws MmtException {
		
		// True whenever the DAO finds at least one matching row.
		return (standardProductDao.countStandardProduct(categoryid,
			standardproductid, standardproductname) > 0) ? true : false;
	}
    
	/**
     * 添加标准产品及参数
     * 
     * @param standardInfoParam : 要添加标准产品信息
     * @return
     * @throws MmtException
     */
    @Override
    public String addStandardProduct(StandardInfoBObject standardInfoParam, BaseUserSession userSession) 
    		throws MmtException {
    	
        // Returned unchanged. This method reports failure only through exceptions thrown by the
        // calls below.
        String flag = Msg.get("mmt_ma_standardproduct_00000");
        logger.info("添加标准产品及参数开始");
        
        if (standardInfoParam != null) {
        	logger.info("保存标准产品");
        	
            //添加标准产品
            StandardProduct standardProduct = new StandardProduct();
            // Fills a fresh entity from the request. The publisher and publish time come from the
            // session and the system clock, not from the request.
            standardInfoParam.toStandardProduct(standardProduct);
            
            //操作人员信息，发布人员和时间
            standardProduct.setPublishman(userSession.getUserName());
            standardProduct.setPublishtime(DateUtils.getSysTimestamp());
            
            standardProductDao.saveStandardProductInfo(standardProduct);
            
            // Copies the id, read from the entity after the save, back into the caller's request
            // so that editStandardProduct can log it.
            standardInfoParam.setStandardproductid(standardProduct.getId());
            
            logger.info("更新品类中标准产品时间");
            // 更新品类标准产品更新时间VirtualCategory
            VirtualCategoryDao virtualCategoryDao = MmtDaoFactory
            .getDao(VirtualCategoryDaoImpl.class);
            // Loads the product's category to stamp its standard product time. This runs after the
            // product save, so the category update happens only once the product row has been
            // written.
            VirtualCategory vc = virtualCategoryDao.getVirtualCategoryById(standardProduct.getCategoryid());
            vc.setStandardproducttime(DateUtils.getSysTimestamp());
            
            virtualCategoryDao.updateVirtualCategory(vc);

            // Parameter rows are inserted only for a non-empty array, and null elements are
            // skipped. Unlike modifyStandardProduct, blank values are still saved here.
            if (standardInfoParam.getStandardparam() != null && standardInfoParam.getStandardparam().length > 0) {
            	
            	StandardProductParam standardProductParam = null;
                logger.info("添加标准产品参数信息开始");
                
                for (StandardParamInfoBObject standardParamInfoBObject : standardInfoParam.getStandardparam()) {
                    if (standardParamInfoBObject != null) {
                    	//添加标准产品参数
                    	standardProductParam = standardParamInfoBObject.toStandardProductParam(standardProduct.getId());
                    	standardProductDao.saveStandardProductParamInfo(standardProductParam);
                    }
                }
            }
            logger.info("添加标准产品及参数结束:"+flag);
        }
        
        return flag;
    }

    /**
     * 修改标准产品及参数
     * @param standardInfoParam : 要修改标准产品信息
     * @return
     * @throws MmtException
     */
    @Override
    public String modifyStandardProduct(StandardInfoBObject standardInfoParam, BaseUserSession userSession)
    		throws MmtException {
    	
        logger.info("修改标准产品及参数开始");
        String flag = Msg.get("mmt_ma_standardproduct_00000");
        
        if (standardInfoParam != null) {
            //修改标准产品
            StandardProduct standardProduct = standardProductDao.getStandardProductById(standardInfoParam.getStandardproductid());
            standardInfoParam.toStandardProduct(standardProduct);
            
            //操作人员信息
            standardProduct.setUpdateman(userSession.getUserName());
            standardProduct.setUpdatetime(DateUtils.getSysTimestamp());
            
            standardProductDao.updateStandardProductInfo(standardProduct);

            // With a non-empty array, all existing parameter rows are deleted and only elements
            // with a non-blank value are reinserted. For example, 3 elements with one value "  "
            // leave 2 rows. A null or empty array leaves the stored parameters untouched.
            if (standardInfoParam.getStandardparam() != null && standardInfoParam.getStandardparam().length > 0) {
            	//删除标准产品参数信息
            	logger.info("删除标准产品参数信息开始");
            	standardProductDao.deleteStandardProductParamInfo(standardProduct.getId());
                StandardProductParam standardProductParam = null;
                logger.info("添加标准产品参数信息开始");
                
                for (StandardParamInfoBObject standardParamInfoBObject : standardInfoParam.getStandardparam()) {
                    if (standardParamInfoBObject != null && standardParamInfoBObject.getPvvalue() != null
                    				&& !"".equals(standardParamInfoBObject.getPvvalue().trim())) {
                    	standardProductParam = standardParamInfoBObject.toStandardProductParam(standardProduct.getId());
                    	
                        standardProductDao.saveStandardProductParamInfo(standardProductParam);
                    }
                }
            }
        }
        logger.info("修改标准产品及参数结束:"+flag);
        return flag;
    }

    /**
     * 删除标准产品属性信息
     * @param standardproductId ： 删除标准产品ID
     * @param categoryId : 所属品类ID
     * @throws MmtException
     */
    @Override
    public void deleteStandardProductInfo(long standardproductId, long categoryId) 
    		throws MmtException {
    	
    	// The product row is deleted before its parameter rows. The category's remaining count is
    	// then checked.
    	logger.info("删除标准产品信息及参数开始");
    	//删除标准产品信息
    	standardProductDao.deleteStandardProductInfo(standardproductId);
    	//删除标准产品参数信息
    	standardProductDao.deleteStandardProductParamInfo(standardproductId);
    	
    	//如果删除完标准产品信息以后，该产品树结点为空结点，那么初始化品类中标准产品引导项信息
    	long countStandardProduct = standardProductDao.countStandardProductByCategoryId(categoryId);
    	// When the category is empty, only the reset runs here. The boot items are set again by
    	// setStandardProductBoot the next time getNewStandardProductInfo is called, because the
    	// count is then 0.
    	if (countStandardProduct == 0) {
    		CategoryParamRelationService categoryParamRelationService = 
    			MmtBusinessFactory.getManager(
    										CategoryParamRelationServiceImpl.class);
    		categoryParamRelationService.resetCategoryOfSPIndex(categoryId);
    	}
    	// Written on every call that reaches this point, whether or not rows were actually
    	// deleted.
    	AsyncService.writeLog(AppConstants_pss.LOG_MODNAME_STANDARD, AppConstants_pss.LOG_OPTYPE_DELETE, "删除标准产品信息及参数", 
    			String.valueOf(standardproductId),categoryId);
    	logger.info("删除标准产品信息及参数结束");
    }
    

    /**
     * 保存标准产品发布信息
     * @param bcid
     * @param spid : 标准产品ID
     * @return
     * @throws MmtException
     */
    @Override
    public boolean saveStandardProduct(Long bcid, Long spid) throws MmtException {
        
        BusinStandardProductDao dao = MmtDaoFactory
        .getDao(BusinStandardProductDaoImpl.class);
        
        // Builds a publication record with the given bcid and spid, status "0" and the current
        // time. The DAO's boolean result is returned as is.
        ProductStandardInfo productStandardInfo = new ProductStandardInfo();
        productStandardInfo.setBcid(bcid);
        productStandardInfo.setSpid(spid);
        productStandardInfo.setStatus("0");
        productStandardInfo.setPubdate(DateUtils.getSysTimestamp());
        return dao.saveStandardProductInfo(productStandardInfo);
    }

    /**
	 * 根据品类ID，标准产品索引项获取标准产品信息
	 *  (对外接口)
	 * @param categoryid : 品类ID
	 * @param spindex ： 标准产品索引项值
	 * @return
	 * @throws MmtException
	 */
	@Override
	public StandardProductInfoDO getStandardProductInfo(long categoryid,
			String spindex) throws MmtException {
		
		// Parameters are attached only when a product matches this category and index value. They
		// are loaded by the found product's id.
		StandardProductInfoDO vo = standardProductDao.getStandardProductInfo(categoryid, spindex);
		
		if (vo != null) {
			//加载标准产品参数
			vo.setStandardProductparam(standardProductDao.getStandardProductParam(vo.getId()));
		}
		
		return vo;
	}
	
	/**
	 * Only the first row of the list is returned; any further rows are ignored. An empty or null
	 * list gives null.
	 */
	@Override
	public StandardProductParam getSPPInfoBySPId(long standardproductid, long piid)
			throws MmtException {
		List list = standardProductDao.getSPPInfoBySPIdAndPiId(standardproductid,piid);
		return ((list != null) && (! list.isEmpty())) ? (StandardProductParam)list.get(0) : null;
	}

	@Override
	public CategoryParamInfoDO initSubCategoryParamInfo(
			StandardProductInitRequest initRequest) throws MmtException {
		
		CategoryParamRelationService service = MmtBusinessFactory.getManager(
				CategoryParamRelationServiceImpl.class);

		logger.info("初始化品类参数项的参数值信息开始");
		
		List<CategoryParamInfoDO> voList = null;
		
		// The query runs only when the request, its pv and a nonzero pvrId are all present.
		// Otherwise voList stays null and the method returns null.
		if (initRequest != null && initRequest.getPv() != null && initRequest.getPv().getPvrId() != 0) {
			 voList = service.getStandardPVInfoByCPVId(initRequest.getCategoryId(),initRequest.getPv().getPvrId(),
					 initRequest.getStandardproductid(), initRequest.getParamLevel());
		}
		
		logger.info("初始化品类参数项的参数值信息结束，"+
				((voList != null) && (!voList.isEmpty()) ? voList.get(0).getPiname():"null"));
		
		// Only the first element of the result list is returned; any further elements are
		// discarded.
		return ((voList != null) && (!voList.isEmpty())) ? voList.get(0) : null;
	}

	/**
	 * 根据品类ID获取该品类下的索引项是否有单选标志
	 * @param categoryId
	 * @return ： true：有单选项，false：没有单选项
	 * @throws MmtException
	 */
	@Override
	public boolean isHaveSelect(long categoryId) throws MmtException {
		
		CategoryParamRelationService service = MmtBusinessFactory.getManager(
				CategoryParamRelationServiceImpl.class);
		
		logger.info("计算品类参数项单选个数");
		
		// Any count above 0 yields true. A count of 0 yields false.
		int size = service.getCPISelectNumber(categoryId);
		
		if (size > 0) {
			return true;
		}
		
		return false;
	}

	/**
	 * 根据标准产品ID获取标准产品信息
	 *  (对外接口)
	 * @param standardproductId ： 标准产品id
	 * @return
	 * @throws MmtException
	 */
	@Override
	public StandardProductInfoDO getStandardProductInfo(long standardproductId)
			throws MmtException {
		
		StandardProductInfoDO DO = null;
		
		// An id of 0 is treated as absent and returns null without any DAO call.
		if (standardproductId != 0) {
			DO = this.getStandardProduct(standardproductId);
			if (DO != null) {
				//加载标准产品参数
				DO.setStandardProductparam(standardProductDao.getStandardProductParam(standardproductId));
			}
		}
		
		return DO;
	}
}
