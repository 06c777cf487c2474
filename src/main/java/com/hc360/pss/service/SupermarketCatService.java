package com.hc360.pss.service;

import com.hc360.b2b.exception.MmtException;
import com.hc360.mmt.common.bean.Page;
import com.hc360.mmt.common.bean.PageBean;
import com.hc360.mmt.common.util.BaseUserSession;
import com.hc360.mmt.db.po.corpdb.SupermarketCat;
import com.hc360.mmt.db.po.proddb.VirtualCategory;
import com.hc360.pss.bo.supermarket.SupermarketCatParam;
import com.hc360.pss.core.domain.CategoryParamInfoDO;
import com.hc360.pss.vo.SupermarketCatVO;

import java.util.HashMap;
import java.util.List;

/**
 * Service for supermarket subcategories, their full paths and open or closed state. Supermarket
 * ids are Strings; category ids are long.
 */
public interface SupermarketCatService {
	
	/**
	 * Returns a raw List, so callers must cast the elements.
	 */
	public List getParentSupcatId(String supcatID) throws MmtException;

	/**
	 * 功能描述 ： 打开超市小类
	 * 
	 * @param cat
	 *            类目ID
	 * @throws MmtException
	 */
	public void openSupermarketCat(long cat) throws MmtException;

	/**
	 * 功能描述 ： 打开超市小类
	 * 
	 * @param supcatIds
	 * @throws MmtException
	 */
	public void openSupermarketCatBySupcatId(List<String> supcatIds) throws MmtException;
	

	/**
	 * 功能描述 ： 通过类目ID获得超市小类
	 * 
	 * @param cat
	 *            类目ID
	 * @return 状态为0的超市小类
	 * @throws MmtException
	 */
	public List<SupermarketCat> getSupermarketCatByCategoryId(long cat) throws MmtException;

	
	/**
	 * 功能描述 ： 关闭超市小类
	 * 
	 * @param cat
	 *            类目ID
	 * @throws MmtException
	 */
	public void closeSupermarketCat(long cat) throws MmtException;

	/**
	 * 功能描述 ： 获得所有状态为0的超市小类对象根据查询条件
	 * 
	 * @param spe
	 *            查询条件
	 * @return
	 * @throws MmtException
	 */
	public List<SupermarketCatVO> getSupermarketCatByParam(SupermarketCatParam spe) throws MmtException;

	/**
	 * 功能描述 ： 关闭超市小类
	 * 
	 * @param supcatIds
	 * @throws MmtException
	 */
	public void closeSupermarketCatBySupcatId(List<String> supcatIds) throws MmtException;
	

	/**
	 * 功能描述 ： 判断超市行业是否在类目树中
	 * 
	 * @param supermarketCat
	 * @param vc
	 * @return
	 * @throws MmtException
	 */
	public String checkSupermarketCatIsAdd(SupermarketCat supermarketCat, VirtualCategory vc) throws MmtException;

	/**
	 * 功能描述 ： 判断超市行业修改之后是否在类目树中（处理父类）
	 * 
	 * @param supermarketCat
	 * @param vc
	 * @return
	 * @throws MmtException
	 */
	public String checkSupermarketCatIsUpdate(SupermarketCat supermarketCat, VirtualCategory vc) throws MmtException;

	/**
	 * 功能描述 ：通过父ID和子ID长度获得最大子ID + 1
	 * 
	 * @param fatherCatId
	 * @param num
	 * @return
	 * @throws MmtException
	 */
	public String getMaxValueNextTheWay(String fatherCatId, long num) throws MmtException;

	/**
	 * 功能描述 ： 保存超市类目
	 * 
	 * @param supcatid
	 * @param categoryId
	 * @param publishman
	 * @return
	 * @throws MmtException
	 */
	public HashMap<String, Object> saveSupermarketCat(String supcatid, long categoryId, String publishman) throws MmtException;

	/**
	 * 功能描述 ： 修改超市类目
	 * 
	 * @param supCatId
	 * @param catId
	 * @param updateman
	 * @return
	 * @throws MmtException
	 */
	public String updateSupermarketCat(String supCatId, long catId, String updateman) throws MmtException;

	/**
	 * 功能描述 ： 根据类目名称得到状态为0的类目
	 * 
	 * @param catName
	 * @param pb
	 * @param states
	 * @return
	 * @throws MmtException
	 */
	public Page getSupermarketCatListByCatName(String catName, PageBean pb, Integer... states) throws MmtException;

	/**
	 * Takes supcat ids as Strings.
	 */
	public List<SupermarketCat> getSupermarketCatListByInSupcatID(List<String> list) throws MmtException;

	/**
	 * 功能描述 ： 得到超市的全路径
	 * 
	 * @param superCatName
	 * @param pb
	 * @param states
	 * @return
	 * @throws MmtException
	 */
	public Page getTheWayBySuperCatName(String superCatName, PageBean pb, Integer... states) throws MmtException;

	/**
	 * getAllTheWayBySuperCatId has four overloads: an id plus isShow, a param object, a
	 * single id, or an id with extend pairs and isShow.
	 */
	public List<HashMap<String, Object>> getAllTheWayBySuperCatId(String supcatid, String isShow) throws MmtException;

	public List<HashMap<String, Object>> getAllTheWayBySuperCatId(SupermarketCatParam param) throws MmtException;

	/**
	 * This String-id form also takes deleteman and returns a String. The long overload below returns
	 * nothing.
	 */
	public String deleteSupermarketCat(String supcatId, String deleteman) throws MmtException;

	/**
	 * The overload below leaves out isShow.
	 */
	public HashMap<String, Object> getTheWayBySuperCatId(String catId, String isShow) throws MmtException;

	public HashMap<String, Object> getTheWayBySuperCatId(String catId) throws MmtException;

	public List<HashMap<String, Object>> getAllTheWayBySuperCatId(String catId) throws MmtException;

	public Page getTheWayBySuperCatNameforMy(String superCatName, PageBean pb) throws MmtException;

	public List<String> getAllSuperCatNameBySuperCatName(String supcatid) throws MmtException;

	public HashMap<String, Object> getGetextendparam(SupermarketCatParam param) throws MmtException;

	/**
	 * Has the same signature as getTheWayBySuperCatId(String, String) but is a separate method.
	 */
	public HashMap<String, Object> getMyTheWayBySuperCatId(String catId, String isShow) throws MmtException;

	/**
	 * Returns a raw List, so callers must cast the elements.
	 */
	public List getAllEndSuperCatByFirstSuperCatId(String supcatId) throws MmtException;

	/**
	 * Returns a raw List, so callers must cast the elements.
	 */
	public List getAllTheWaySuperCatNameByFirstSupcatId(String supcatId) throws MmtException;

	public SupermarketCat getSupermarketCatById(String supcatId) throws MmtException;
	
	/**
	 * Takes the supcat id as a String; isOpenCat in the category service takes a long.
	 */
	public boolean isOpenSupercat(String supcatId) throws MmtException;

	/**
	 * 根据supercatid和扩展属性信息查询路径列表
	 * 
	 * @param superCatId
	 * @param isextend
	 * @param isShow
	 * @return
	 * @throws MmtException
	 */
	public List<HashMap<String, Object>> getAllTheWayBySuperCatId(String superCatId, List<String[]> isextend, String isShow)
			throws MmtException;

	public HashMap<String, Object> getGetextendparamByValue(SupermarketCatParam spc, CategoryParamInfoDO categoryParamInfo,int extendsIndex) throws MmtException;
	
	/**
	 * 删除超市小类
	 * 
	 * @param catId
	 * @throws MmtException
	 */
	public void deleteSupermarketCat(long catId) throws MmtException;
	
	/**
	 * 编辑超市小类名称
	 * @param catid
	 * @param scName
	 * @param bu
	 * @throws MmtException
	 */
	public void updateSupermarketCatNameByCatid(long catid, String scName, BaseUserSession bu) throws MmtException;
}
