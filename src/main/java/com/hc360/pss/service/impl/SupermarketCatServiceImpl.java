/*
 * Manages a tree of market categories whose ids grow by three characters per level, so every
 * prefix of an id names an ancestor. Callers add, rename, delete, open and close nodes, build
 * breadcrumb paths, and list extension attribute values for category-backed leaves. The
 * checkSupermarketCatIsAdd and checkSupermarketCatIsUpdate methods guard the save and update
 * methods, which continue only when the exact success constant comes back. Opening and closing
 * always act on a node together with every ancestor prefix, which getParentSupcatId produces. Path
 * lookups split ids into levels, load the rows in batches, and join the names back in level order.
 */
package com.hc360.pss.service.impl;

import com.hc360.b2b.exception.MmtException;
import com.hc360.b2b.netWorker.url.MmtConnection;
import com.hc360.b2b.netWorker.url.MmtConnectionProxy;
import com.hc360.b2b.netWorker.url.MmtURLParam;
import com.hc360.b2b.util.Convert;
import com.hc360.mmt.business.MmtBaseBusiness;
import com.hc360.mmt.business.MmtBusinessFactory;
import com.hc360.mmt.common.bean.Page;
import com.hc360.mmt.common.bean.PageBean;
import com.hc360.mmt.common.util.AsyncService;
import com.hc360.mmt.common.util.BaseUserSession;
import com.hc360.mmt.db.dao.MmtDaoFactory;
import com.hc360.mmt.db.po.corpdb.SupermarketCat;
import com.hc360.mmt.db.po.proddb.VirtualCategory;
import com.hc360.pss.bo.supermarket.SupermarketCatParam;
import com.hc360.pss.common.appconst.AppConstants_Category;
import com.hc360.pss.common.appconst.AppConstants_pss;
import com.hc360.pss.common.appconst.Constant;
import com.hc360.pss.core.domain.CategoryParamInfoDO;
import com.hc360.pss.core.domain.CategoryParamValueDO;
import com.hc360.pss.dao.BusinChanceProdDao;
import com.hc360.pss.dao.CategoryParamRelationDao;
import com.hc360.pss.dao.SupermarketCatDao;
import com.hc360.pss.dao.VirtualCategoryDao;
import com.hc360.pss.dao.impl.BusinChanceProdDaoImpl;
import com.hc360.pss.dao.impl.CategoryParamRelationDaoImpl;
import com.hc360.pss.dao.impl.SupermarketCatDaoImpl;
import com.hc360.pss.dao.impl.VirtualCategoryDaoImpl;
import com.hc360.pss.service.CategoryParamRelationService;
import com.hc360.pss.service.SupermarketCatService;
import com.hc360.pss.utils.CollectionTools;
import com.hc360.pss.utils.ComparatorLengthOfSupCatId;
import com.hc360.pss.utils.PinyinUtil;
import com.hc360.pss.vo.SupermarketCatVO;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stateless apart from the DAO and service handles obtained from the factories when the object is
 * built; every method reads and writes through them on each call.
 */
public class SupermarketCatServiceImpl extends MmtBaseBusiness implements SupermarketCatService {
	
	/**
	 * 匹配链接
	 */
	public static final String URL_SEARCH_MATCH="http://s.match.example/match";
	
	/**
	 * 注入超市分类表接口
	 */
	SupermarketCatDao supcatDao =MmtDaoFactory.getDao(SupermarketCatDaoImpl.class);
	
	/**
	 * 注入虚拟分类表接口
	 */
	VirtualCategoryDao virtualCategoryDao = MmtDaoFactory.getDao(VirtualCategoryDaoImpl.class);
	
	/**
	 * 注入商机发布表接口
	 */
	BusinChanceProdDao businChanceDao = MmtDaoFactory.getDao(BusinChanceProdDaoImpl.class);
	
	/**
	 * 扩展属性表
	 */
	CategoryParamRelationDao cpdao = MmtDaoFactory.getDao(CategoryParamRelationDaoImpl.class);

	/**
	 * Used only by parseSupermarketCatList to count extension parameters for a category, which
	 * decides whether a category node reports a further level.
	 */
	CategoryParamRelationService catService=MmtBusinessFactory.getManager(CategoryParamRelationServiceImpl.class);
	
	/**
	 * 通过超市分类ID获取所有的父分类ID
	 * 例如：001002003004 为四级分类 这个方法获得的就是 001,001002,001002003,001002003004
	 * @param supcatid
	 * @throws MmtException
	 */
	public List<String> getParentSupcatId(String supcatid) throws MmtException {
		// Cuts the id into prefixes whose lengths are multiples of three. For example, "0010020"
		// has length 7 and 7/3 is 2, so the result is "001","001002" and the trailing "0" is
		// dropped. Null or shorter input gives an empty list, never null.
		List<String> list = new ArrayList<String>();
		if(supcatid!=null && supcatid.length()>=3){
			for(int i=0;i<supcatid.length()/3;i++) {
				list.add(supcatid.substring(0, (i+1)*3));
			}
		}
		return list;
	};


	public void openSupermarketCat(long categoryId) throws MmtException {
		// Every row linked to the category is opened together with all of its ancestors. Shared
		// ancestors appear more than once in the list passed on, because nothing removes
		// duplicates on this path.
		List<SupermarketCat> list = getSupermarketCatByCategoryId(categoryId);
		List supcatList = new ArrayList<String>();
		if(list!=null && !list.isEmpty()){
			for(SupermarketCat supcat: list){
				logger.info(""+supcat.getSupcatid()+supcat.getSupcatname());
				supcatList.addAll(getParentSupcatId(supcat.getSupcatid()));
			}
			openSupermarketCatBySupcatId(supcatList);
		}
	}


	/**
	 * Does nothing for a null or empty list, so callers can pass the result of getParentSupcatId
	 * without checking it first.
	 */
	public void openSupermarketCatBySupcatId(List<String> supcatList) throws MmtException {
		if(supcatList!=null && !supcatList.isEmpty()){
			logger.info("开启超市分类通过分类ID,分类个数："+supcatList.size());
			this.supcatDao.openSupermarketCatBySupcatId(supcatList);
		}
	}


	public List<SupermarketCat> getSupermarketCatByCategoryId(long categoryId) throws MmtException {
		return this.supcatDao.getSupermarketCatByCategoryId(categoryId);
	}


	/**
	 * Mirrors openSupermarketCat, but the collected ids go through closeSupermarketCatBySupcatId,
	 * which collapses repeats before the DAO call.
	 */
	public void closeSupermarketCat(long categoryId) throws MmtException {
		List<SupermarketCat> list = getSupermarketCatByCategoryId(categoryId);
		List<String> supcatList = new ArrayList<String>();
		if(list!=null && !list.isEmpty()){
			for(SupermarketCat supcat: list){
				logger.info(""+supcat.getSupcatid()+supcat.getSupcatname());
				supcatList.addAll(getParentSupcatId(supcat.getSupcatid()));
			}
			closeSupermarketCatBySupcatId(supcatList);
		}
	}


	public void closeSupermarketCatBySupcatId(List<String> supcatList) throws MmtException {
		if(supcatList!=null && !supcatList.isEmpty()){
			logger.info("关闭超市分类通过分类ID");
			// A TreeSet treats two entries as duplicates when its comparator returns zero, so both
			// what is removed and the order handed to the DAO follow ComparatorLengthOfSupCatId
			// rather than equals.
			Set<String> supcatSet = new TreeSet<String>(new ComparatorLengthOfSupCatId()); //这段代码是要将supcatList里面相同的子分类ID去掉
			supcatSet.addAll(supcatList);
			this.supcatDao.closeSupermarketCatBySupcatId(new ArrayList<String>(supcatSet));
		}
	}


	public List<SupermarketCatVO> getSupermarketCatByParam(SupermarketCatParam scParam) throws MmtException {
		//根据参数获取超市分类
		List<SupermarketCat> supermarketCatList = this.supcatDao.getSupermarketCatByParam(scParam);
		return parseSupermarketCatList(supermarketCatList, scParam);
	}

	/*
	 * 超市分类信息解析VO
	 */
	private List<SupermarketCatVO> parseSupermarketCatList(List<SupermarketCat> supermarketCatList, SupermarketCatParam scParam) throws MmtException {
		// Returns an empty list, never null, when the DAO yields null.
		List<SupermarketCatVO> vcList = new ArrayList<SupermarketCatVO>();
		SupermarketCatVO supcatVO = null;
		if(supermarketCatList!=null){
			for(SupermarketCat sc:supermarketCatList){
				supcatVO = new SupermarketCatVO();
				supcatVO.setSid(sc.getSupcatid());
				supcatVO.setName(sc.getSupcatname());
				supcatVO.setCid(sc.getCatid()+"");
				supcatVO.setSpell(sc.getPinyin());
				// A non-zero catid marks a category-backed row. It is a leaf unless need_level is
				// "1" and the category has at least one extension parameter, in which case hasNext
				// becomes "1" so the caller can drill into attributes. Rows with catid 0 are
				// virtual and always report a next level.
				if(sc.getCatid()!=0){//虚拟分类非品类,为零
					supcatVO.setHasNext("0");
					if((scParam.getNeed_level()!=null) && ("1".equals(scParam.getNeed_level()))){
						int cou=catService.getExtendParamByCid(Convert.getString(sc.getCatid()));
						if(cou>0){
							supcatVO.setHasNext("1");
						}
					}
					
				}else{
					supcatVO.setHasNext("1");
				}
				// 分类类型 0虚拟分类 1品类分类 2扩展分类
				supcatVO.setCateType(sc.getCatid()==0?"0":"1");
				vcList.add(supcatVO);
			}
		}
		return vcList;
	}

	public String checkSupermarketCatIsAdd(SupermarketCat supermarketCatNew,VirtualCategory virtualCategory)throws MmtException{
		// The checks run in order and the first failure is returned. The row passed in is the
		// parent under which a child would be created.
		if(virtualCategory==null)return Constant.ERROR_NOTVCNAME;
		if(supermarketCatNew==null)return Constant.ERROR_NOTFPARENT;
		// Only virtual parents (catid 0) may receive children, so a category-backed row is always
		// a leaf.
		if(Long.valueOf(supermarketCatNew.getCatid())!=null && supermarketCatNew.getCatid()!=0)return Constant.ERROR_CATEGORYNOTALLOWADDPART;
		// An id longer than 12 characters is below level four. A parent of exactly 12 characters
		// is rejected only when the new node is of the FENLEI type. For example, with parent
		// "001002003004" a FENLEI child fails here, while any other type passes this check.
		if(supermarketCatNew.getSupcatid().length()>12)return Constant.ERROR_THEWAYBEYOND4LEVEL;
		if((supermarketCatNew.getSupcatid().length() == 12) && (AppConstants_Category.TYPE_CATEGORY_FENLEI.equals(virtualCategory.getType())))return Constant.ERROR_THEWAYBEYOND4LEVEL;
		if(this.supcatDao.checkTheWayBeforeIsRepeat(supermarketCatNew.getSupcatid(), virtualCategory.getName()))return Constant.ERROR_THEWAYREPEAT;
		// saveSupermarketCat compares against this constant.
		return Constant.SUCCESS_CANSAVE;
	}
	



	public String checkSupermarketCatIsUpdate(SupermarketCat supermarketCatNew,VirtualCategory virtualCategory)throws MmtException{
		if(virtualCategory==null)return Constant.ERROR_NOTFNAME;
		if(supermarketCatNew==null)return Constant.ERROR_NOTFPARENT;
		// The type check fails when exactly one side is category-backed. A category row paired
		// with a category source passes, a virtual row paired with a non-category source passes,
		// and a mixed pairing returns ERROR_TYPE_INCONFORMITY.
		boolean superCatNewType= Long.valueOf(supermarketCatNew.getCatid())!=null && supermarketCatNew.getCatid()!=0;//分类表是品类型
		boolean virtualCategoryType= (virtualCategory.getType()!=null) && (AppConstants_Category.TYPE_CATEGORY_PINLEI.equals(virtualCategory.getType()));//分类为品类型
		if(!(superCatNewType && virtualCategoryType) && (superCatNewType || virtualCategoryType)) {
			return Constant.ERROR_TYPE_INCONFORMITY;
		}
		String supCatId = supermarketCatNew.getSupcatid();
		// The repeat check is run against the parent prefix, obtained by dropping the last three
		// characters. For example, "001002" is checked under "001", and a top-level id is checked
		// under "".
		if(this.supcatDao.checkTheWayBeforeIsRepeat((supCatId.length()>3)?supCatId.substring(0, supCatId.length()-3):"", virtualCategory.getName()))return Constant.ERROR_THEWAYREPEAT_UPDATE;
		if(this.supcatDao.checkTheWayAfterByUpdate(supermarketCatNew.getSupcatid(), virtualCategory.getName()))return Constant.ERROR_THEWAYREPEAT_UPDATE;
		// updateSupermarketCat compares against this constant.
		return Constant.SUCCESS_CANUPDATE;
	}


	public String getMaxValueNextTheWay(String supcatid, long num) throws MmtException {
		return this.supcatDao.getMaxValueNextTheWay(supcatid, num);
	}

	public HashMap<String,Object> saveSupermarketCat(String supcatid, long vcId, String publishman) throws MmtException {
		String result = "";
		HashMap<String,Object> map = new HashMap<String,Object>();
		// supcatId stays "0" unless the save succeeds, so callers can read the new id without
		// checking msg first.
		map.put("supcatId", "0");
		SupermarketCat supermarketCatNew = this.supcatDao.getSupermarketCatById(supcatid);
		VirtualCategory vcCategory = this.virtualCategoryDao.getVirtualCategoryById(vcId);
		result = checkSupermarketCatIsAdd(supermarketCatNew,vcCategory);
		if(result.equals(Constant.SUCCESS_CANSAVE)){
			// Asks the DAO for the child id at the next level's length, for example length 6 under
			// parent "001". vcCategory is known to be non-null here because the check above
			// rejects null.
			String supcatidMax = getMaxValueNextTheWay(supcatid,supcatid.length()+3);
			SupermarketCat catNew = new SupermarketCat();
			catNew.setSupcatid(supcatidMax);
			catNew.setSupcatname(vcCategory.getName());
			catNew.setSortvalue(1);
			// New rows are stored with show "0". isOpenSupercat treats that value as closed, so a
			// new node stays hidden until it is opened.
			catNew.setShow("0");
			catNew.setState("0");
			catNew.setPinyin(PinyinUtil.getPinYinHeadChar(vcCategory.getName()));
			catNew.setPublishman(publishman);
			catNew.setPublishtime(new Timestamp(new Date().getTime()));
			if(AppConstants_Category.TYPE_CATEGORY_PINLEI.equals(vcCategory.getType())){
				catNew.setCatid(vcCategory.getId());
			} else {
				catNew.setCatid(0);
			}
			this.supcatDao.saveSupermarketCat(catNew);
			// Only a category source whose state is OPENING opens the path, including the new id
			// itself. Other new rows stay closed.
			if((AppConstants_Category.TYPE_CATEGORY_PINLEI.equals(vcCategory.getType())) && (AppConstants_Category.STATE_CATEGORY_OPENING.equals(vcCategory.getCategorystate()))){
				openSupermarketCatBySupcatId(getParentSupcatId(supcatidMax)); //开启所有父分类
			}
			result = Constant.SUCCESS_SAVESUCCESS;
			map.put("supcatId", supcatidMax);
			
			AsyncService.writeLog(AppConstants_pss.LOG_MODNAME_CATEGORYRELATION, AppConstants_pss.LOG_OPTYPE_ADD, "保存下级分类:"+(vcCategory!=null?vcCategory.getName():""), supcatidMax, 0);
		}
		// msg holds either the validation error or SUCCESS_SAVESUCCESS.
		map.put("msg", result);
		return map;
	}


	public String updateSupermarketCat(String supcatid, long vcId, String updateman) throws MmtException {
		String result = "";
		SupermarketCat supermarketCatNew = this.supcatDao.getSupermarketCatById(supcatid);
		VirtualCategory vcCategory = this.virtualCategoryDao.getVirtualCategoryById(vcId);
		result = checkSupermarketCatIsUpdate(supermarketCatNew,vcCategory);
		if(result.equals(Constant.SUCCESS_CANUPDATE)){
			String oldSupcatName= supermarketCatNew.getSupcatname();
			// The row keeps its id but takes the source's name, pinyin initials and category link,
			// and a virtual source resets catid to 0.
			supermarketCatNew.setCatid(AppConstants_Category.TYPE_CATEGORY_PINLEI.equals(vcCategory.getType())?vcCategory.getId():0);
			supermarketCatNew.setSupcatname(vcCategory.getName());
			supermarketCatNew.setUpdateman(updateman);
			supermarketCatNew.setPinyin(PinyinUtil.getPinYinHeadChar(vcCategory.getName()));
			supermarketCatNew.setUpdatetime(new Timestamp(new Date().getTime()));
			this.supcatDao.updateSupermarketCat(supermarketCatNew);
			if(AppConstants_Category.TYPE_CATEGORY_PINLEI.equals(vcCategory.getType())){
				// The open or close works through the category id, so every row linked to that
				// category is affected together with its ancestors, not only the row edited here.
				if(AppConstants_Category.STATE_CATEGORY_OPENING.equals(vcCategory.getCategorystate())){
					openSupermarketCat(vcCategory.getId()); //params:品类分类Id ,品类可上架时，向上开启关联该品类的超市分类
				}else{
					closeSupermarketCat(vcCategory.getId());//params:品类分类Id ，品类不可上架时，关闭关联该品类的超市分类
				}
			}
			result = Constant.SUCCESS_UPDATESUCCESS;
			
			AsyncService.writeLog(AppConstants_pss.LOG_MODNAME_CATEGORYRELATION, AppConstants_pss.LOG_OPTYPE_MODIFY, "修改下级分类:将分类"+oldSupcatName+"，修改为："+vcCategory.getName(), supermarketCatNew.getSupcatid(), 0);
		}
		return result;
	}


	public Page getSupermarketCatListByCatName(String catName, PageBean pageBean, Integer... type) throws MmtException {
		return this.supcatDao.getSupermarketCatListByCatName(catName,pageBean,type);
	}


	public List<SupermarketCat> getSupermarketCatListByInSupcatID(List<String> supcatIdList) throws MmtException {
		return this.supcatDao.getSupermarketCatListByInSupcatID(supcatIdList);
	}


	public Page getTheWayBySuperCatName(String supCatName, PageBean pageBean, Integer... type) throws MmtException {
		Page page = getSupermarketCatListByCatName(supCatName,pageBean,type);
		// Replaces the page's SupermarketCat rows with one name path per row, so the page then
		// holds lists of maps rather than entities.
		page.setLstResult(getTheWaySupcatNameByEndSupecatIDList(page.getLstResult()) );
		return page;
	}

	
	/**
	 * 描述：获取最末级的分类以及他上面的分类路径
	 * @param superCatList 超市分类集合SupermarketCat的最末级的分类
	 * @return List<List<HashMap<String, Object>>>
	 */
	@SuppressWarnings("unchecked")
	private List<List<HashMap<String, Object>>> getTheWaySupcatNameByEndSupecatIDList(List superCatList) throws MmtException {
		List<SupermarketCat> list = superCatList;
		// The set removes ids shared between paths, so each ancestor is fetched once however many
		// leaves use it.
		Set<String> supercatIdSet = new HashSet<String>();//存储路径中所有不重复的分类ID
		List<List<HashMap<String, Object>>> allList = new ArrayList<List<HashMap<String, Object>>>();
		if(list!=null && list.size()>0){
			HashMap<String,SupermarketCat> catNewAllMap = new HashMap<String,SupermarketCat>();//存储不重复的超市分类
			for (SupermarketCat catNew : list) {
				for (String supcatStr : CollectionTools.splitSupcatidByArr(catNew.getSupcatid())) {
					supercatIdSet.add(supcatStr);
				}
			}
			List<String> sourceList = new ArrayList<String>(supercatIdSet);
			List<List<String>> subList = null;
			// Ids are queried in chunks of 200 per IN lookup, and the rows are merged into one map
			// keyed by id.
			subList = CollectionTools.splitList(sourceList, 200);
			for(int i=0;i<subList.size();i++){
				for (SupermarketCat catNew : getSupermarketCatListByInSupcatID(subList.get(i))) {
					catNewAllMap.put(catNew.getSupcatid(), catNew);
				}
			}
			for (SupermarketCat catNew : list) {//根据循环超市分类集合存入的ListMap的集合SupermarketCat对象,然后循环获取
				/** 存储每个对象的分类名称、分类ID;ListMap对象用于存储*/
				List<HashMap<String, Object>> objList = new ArrayList<HashMap<String, Object>>();
				// Each leaf yields one list of {supcatid, supcatname} maps, in the order
				// splitSupcatidByArr returns the level ids.
				String[] supcatIdArr = CollectionTools.splitSupcatidByArr(catNew.getSupcatid());
				for (int i = 0; i < supcatIdArr.length; i++) {
					HashMap<String, Object> objMap = new HashMap<String, Object>();
					SupermarketCat superCatNew = catNewAllMap.get(supcatIdArr[i]);
					objMap.put("supcatid", superCatNew.getSupcatid());
					objMap.put("supcatname", superCatNew.getSupcatname());
					objList.add(objMap);
				}
				allList.add(objList);
			}
		}
		return allList;
	}

	public Page getTheWayBySuperCatNameforMy(String supCatName, PageBean pageBean) throws MmtException {
		// s gathers timing for each stage, but it is printed only when the whole call takes more
		// than 3000 ms.
		StringBuilder s = new StringBuilder();
		long time = System.currentTimeMillis();
		long stime = System.currentTimeMillis();
		s.append(" 发布商机搜索关键字  getTheWayBySuperCatNameforMy ");
		System.out.println();
		// Type 1 is passed to the like-search, and the resulting page object is reused and
		// returned with its rows replaced.
		Page page = this.supcatDao.getSupermarketCatListByCatNameLike(supCatName, pageBean, 1);	
		List<SupermarketCat> resultList=new ArrayList<SupermarketCat>();
		List<SupermarketCat> list = page.getLstResult();
		List<String> supercatIdList = new ArrayList<String>();
		List<HashMap<String, Object>> objList = new ArrayList<HashMap<String, Object>>();
		HashMap<String,SupermarketCat> catNewAllMap = new HashMap<String,SupermarketCat>();//存储不重复的超市分类
		s.append("getSupermarketCatListByCatNameLike   :" +(System.currentTimeMillis()-stime));
		stime=System.currentTimeMillis();

		// 结果少于10条时通过匹配接口补充
		if(list!=null && list.size()<10){
			MmtConnection con = MmtConnectionProxy.getConnection(URL_SEARCH_MATCH);
			MmtURLParam param = new MmtURLParam();
			try {
				String w=supCatName;
				// The keyword and the fixed collection name are GB2312-encoded as URL parameters w
				// and c, and s is sent empty.
				param.add("w",URLEncoder.encode(w, "GB2312"));                //匹配关键字
				param.add("c", URLEncoder.encode("供应信息", "GB2312"));//匹配的子集合
				param.add("s", "");
			} catch (UnsupportedEncodingException e) {
			}
			String result = con.getResult(param).getText();
			//正则表达式 解析正则
			Pattern pattern=Pattern.compile("catid\\[[\\d]\\]=[\"]?(.*?)[\"]?;[\\s]*catname\\[[\\d]\\]=[\"]?(.*?)[\"]?;[\\s]*catnum\\[[\\d]\\]=[\"]?(.*?)[\"]?;");
			Matcher matcher =pattern.matcher(result);
			while (matcher.find()) {
				// A match is added only when its name is not blank, its id is not already in the
				// list, and the list still holds fewer than 10 rows. Only the id is set on the
				// added row.
				if(matcher.group(2)!=null &&  matcher.group(2).trim().length()>0){
					SupermarketCat cat = new SupermarketCat();
					if(list.size()<10){
						cat.setSupcatid(matcher.group(1));
						boolean b=true;
						for(int i=0;i<list.size();i++){
							SupermarketCat cattemp =list.get(i);
							if(cattemp!=null && cattemp.getSupcatid().equals(cat.getSupcatid())){
								b=false;
							}
						}
						if(b){
							list.add(cat);
						}
					}
				}
			}
		}
		s.append("MmtConnection con = MmtConnectionProxy.getConnection(UrlConstants.URL_SEARCH_MATCH);   :" +(System.currentTimeMillis()-stime));
		stime=System.currentTimeMillis();

		if(list!=null && list.size()>0){
			for (SupermarketCat catNew : list) {
				for (String supcatStr : CollectionTools.splitSupcatidByArr(catNew.getSupcatid())) {
					supercatIdList.add(supcatStr);
				}
			}
			// This single IN lookup is not split into batches, unlike
			// getTheWaySupcatNameByEndSupecatIDList. Every fetched row with a non-zero catid is
			// kept, ancestors included.
			for (SupermarketCat catNew : getSupermarketCatListByInSupcatID(supercatIdList)) {
				catNewAllMap.put(catNew.getSupcatid(), catNew);
				if(catNew.getCatid()>0){//品类不等于0才存入
					resultList.add(catNew);
				}
			}
			// 存储每个对象的分类名称、分类ID;ListMap对象用于存储  
			for (SupermarketCat catNew : resultList) {//根据循环超市分类集合存入的ListMap的集合SupermarketCat对象,然后循环获取
				HashMap<String, Object> objMap = new HashMap<String, Object>();
				objMap.put("catId", catNew.getCatid());
				String[] supcatIdArr = CollectionTools.splitSupcatidByArr(catNew.getSupcatid());
				String str = "";
				for (int i = 0; i < supcatIdArr.length; i++) {
					SupermarketCat superCatNew = catNewAllMap.get(supcatIdArr[i]);
					str += superCatNew.getSupcatname()+"|";
				}
				// Names are joined with "|" and the trailing separator is removed. For example,
				// the levels A, B, C give "A|B|C".
				objMap.put("pathNames", str.substring(0, str.length()-1));
				objMap.put("supercatid", catNew.getSupcatid());
				objList.add(objMap);
			}
		}
		s.append("遍历获取到的分类对象将分类ID封装成List   :" +(System.currentTimeMillis()-stime));
		if((System.currentTimeMillis()-time)>3000){
			System.out.println(s.toString());
		}
		// Each entry holds catId, pathNames and supercatid.
		page.setLstResult(objList);
		return page;
	}
	

	public String deleteSupermarketCat(String supcatid, String deleteman) throws MmtException {
		String result = "";
		SupermarketCat catNew = this.supcatDao.getSupermarketCatById(supcatid);
		if(catNew!=null){
			// A category-backed row can be deleted only when no business records exist for its id.
			// A virtual row can be deleted only when checkMoreTheWayBySupCatId reports no related
			// paths.
			if(Long.valueOf(catNew.getCatid()) != null && catNew.getCatid() != 0){
				//如果要删除的是品类，就判断该品类是否存在商机，如果存在就不能删除
				if(this.businChanceDao.checkIsHaveBusinByCatId(catNew.getSupcatid())){
					result = Constant.ERROR_HAVEBUSINESS_THEWAY_DELETE;
				}else{
					// The row and all of its ancestors are closed before the delete runs.
					// getParentSupcatId includes the row's own id.
					closeSupermarketCatBySupcatId(getParentSupcatId(supcatid));
					this.supcatDao.deleteSupermarketCat(supcatid, deleteman);
					result = Constant.SUCCESS_DELETESUCCESS;
					
					AsyncService.writeLog(AppConstants_pss.LOG_MODNAME_CATEGORYRELATION, AppConstants_pss.LOG_OPTYPE_DELETE, "删除分类:将分类"+catNew.getSupcatname()+"状态置为删除", catNew.getSupcatid(), 0);
				}
			}else{
				//如果要删除的路径分类是虚拟分类，调用方法判断是否存在上下级关系，如果存在则不能删除
				if(!this.supcatDao.checkMoreTheWayBySupCatId(supcatid)){
					closeSupermarketCatBySupcatId(getParentSupcatId(supcatid)); //关闭所有父分类
					this.supcatDao.deleteSupermarketCat(supcatid, deleteman);
					result = Constant.SUCCESS_DELETESUCCESS;
					
					AsyncService.writeLog(AppConstants_pss.LOG_MODNAME_CATEGORYRELATION, AppConstants_pss.LOG_OPTYPE_DELETE, "删除分类:将分类"+catNew.getSupcatname()+"状态置为删除", catNew.getSupcatid(), 0);
				}else{
					result = Constant.ERROR_MOREDATE_THEWAY_DELETE;
				}
			}
		}else{
			result = Constant.ERROR_NOTNAME_DELETE;
		}
		return result;
	}

	
	public List<HashMap<String,Object>> getAllTheWayBySuperCatId(String supcatid, String isShow) throws MmtException {
		List<HashMap<String,Object>> allTheWay = new ArrayList<HashMap<String,Object>>();
		String[] catIdArrs = CollectionTools.splitSupcatidByArr(supcatid);
		// One parameter object is reused for every level. Level 0 queries without a parent id, and
		// each later level queries the children of the previous segment.
		SupermarketCatParam param = new SupermarketCatParam();
		param.setState("0");
		param.setShow(isShow);
		param.setNeed_level("1");
		for(int i=0;i<catIdArrs.length;i++){
			if(i>0){
				param.setSupcatid(catIdArrs[i-1]);
			}
			HashMap<String,Object> levelMap = new HashMap<String,Object>();
			levelMap.put("data", getSupermarketCatByParam(param));
			// checkedSid marks which child is selected at each level. For example, "001002" gives
			// two levels: the top level with "001" checked, then the children of "001" with
			// "001002" checked.
			levelMap.put("checkedSid", catIdArrs[i]);
			allTheWay.add(levelMap);
		}
		return allTheWay;
	}
	

	public List<HashMap<String, Object>> getAllTheWayBySuperCatId(SupermarketCatParam scParam) throws MmtException {
		List<HashMap<String,Object>> allTheWay = new ArrayList<HashMap<String,Object>>();
		// Changes the caller's scParam: afterwards supcatid holds the second-to-last segment, or
		// null for a single-level id.
		String[] catIdArrs = CollectionTools.splitSupcatidByArr(scParam.getSupcatid());
		for(int i=0;i<catIdArrs.length;i++){
			if(i>0){
				scParam.setSupcatid(catIdArrs[i-1]);
			}else{
				scParam.setSupcatid(null);
			}
			HashMap<String,Object> levelMap = new HashMap<String,Object>();
			levelMap.put("data", getSupermarketCatByParam(scParam));
			levelMap.put("checkedSid", catIdArrs[i]);
			allTheWay.add(levelMap);
		}
		return allTheWay;
	}

	
	public HashMap<String,Object> getTheWayBySuperCatId(String supcatid,String isShow) throws MmtException {
		HashMap<String,Object> map = new HashMap<String,Object>();
		SupermarketCatParam scParam = new SupermarketCatParam();
		scParam.setSupcatid(supcatid);
		scParam.setShow(isShow);
		// Lists only the direct children of one node, without the extension-parameter lookup.
		// getMyTheWayBySuperCatId adds need_level "1" for that.
		List<SupermarketCatVO> list = getSupermarketCatByParam(scParam);
		map.put("data", list);
		map.put("checkedSid", "");
		return map;
	}
	

	public HashMap<String, Object> getMyTheWayBySuperCatId(String supcatid,	String isShow) throws MmtException {
		HashMap<String,Object> map = new HashMap<String,Object>();
		SupermarketCatParam scParam = new SupermarketCatParam();
		scParam.setSupcatid(supcatid);
		scParam.setShow(isShow);
		scParam.setNeed_level("1");
		List<SupermarketCatVO> list = getSupermarketCatByParam(scParam);
		map.put("data", list);
		map.put("checkedSid", "");
		return map;
	}

	
	public HashMap<String, Object> getGetextendparam(SupermarketCatParam scParam) throws MmtException {
		if(scParam==null){
			return null;
		}
		CategoryParamInfoDO cpd=null;
		// oneLevelIndex is a cursor into the level-1 parameter list. For example, "0" on a list of
		// three picks element 0 and writes back "1", so the next call picks element 1. When the
		// index reaches the list size, no parameter is chosen.
		int oneLevelIndex=Convert.getInt(scParam.getOneLevelIndex(), 0);
		int vid=Convert.getInt(scParam.getVid(), 0);
		if(vid>0){
			// A value id first selects the sub-parameter hanging from that value. When there is
			// none, or it is not marked as an extension, the next level-1 parameter at the cursor
			// is used instead. If the list is too short at that point, the sub-parameter found
			// stays in cpd.
			cpd=cpdao.getSubParamValueByValueId(vid+"");
			if(cpd !=null){
				System.out.println(" getIsextend :" +cpd.getIsextend());
			}
			if(cpd==null || !(AppConstants_Category.PARAM_IS_EXTEND_TRUE.equals(cpd.getIsextend()))){
				scParam.setLevel(AppConstants_Category.SUB_PARAM_LEVEL_1);
				List<CategoryParamInfoDO> categoryParamList = this.cpdao.getGetextendparam(scParam);
				if(categoryParamList!=null && categoryParamList.size()>oneLevelIndex){
					cpd=categoryParamList.get(oneLevelIndex);
					scParam.setOneLevelIndex(Convert.getString(oneLevelIndex+1));
				}
			}
		}else{
			scParam.setLevel(AppConstants_Category.SUB_PARAM_LEVEL_1);
			List<CategoryParamInfoDO> categoryParamList = this.cpdao.getGetextendparam(scParam);
			if(categoryParamList!=null && categoryParamList.size()>oneLevelIndex){
				cpd=categoryParamList.get(oneLevelIndex);
				scParam.setOneLevelIndex(Convert.getString(oneLevelIndex+1));
			}
		}
		// Returns null when no parameter was chosen.
		return getCatgoryParamMap(cpd,scParam);
	}
	/**
	 * 返回参数解析 cpd
	 * @param categoryParamList
	 * @return
	 * @throws MmtException
	 */
	private HashMap<String,Object> getCatgoryParamMap(List<CategoryParamInfoDO> categoryParamList) throws MmtException{
		// The loop stops after its first element, so the data list holds at most one VO however
		// many parameters are passed in.
		if(categoryParamList!=null && categoryParamList.size()>0){
			HashMap<String,Object> map = new HashMap<String,Object>();
			List<SupermarketCatVO> list = new ArrayList<SupermarketCatVO>();
			for(Iterator iterator = categoryParamList.iterator();iterator.hasNext();){
				CategoryParamInfoDO categoryParamInfoDO=(CategoryParamInfoDO) iterator.next();
				SupermarketCatVO vo = getSupermarketCatVO(categoryParamInfoDO);
				list.add(vo);
				break;
			}
			map.put("data", list);
			map.put("checkedSid", "");
			return map;
		}
		return null;
	}
	
	/**
	 * 根据动态属性，获取动态属性值返回参数解析
	 * @param categoryParamInfoDO
	 * @return
	 * @throws MmtException
	 */
	private HashMap<String,Object> getCatgoryParamMap(CategoryParamInfoDO categoryParamInfoDO,SupermarketCatParam scParam) throws MmtException{
		if(categoryParamInfoDO==null){
			return null;
		}
		HashMap<String,Object> map = new HashMap<String,Object>();
		List<SupermarketCatVO> supermarketCatList= new ArrayList<SupermarketCatVO>();
		// Builds the parameter VO first to get its values, then turns each value into a selectable
		// leaf VO.
		SupermarketCatVO vo = getSupermarketCatVO(categoryParamInfoDO);
		supermarketCatList.add(vo);
		List<SupermarketCatVO> vcList = new ArrayList<SupermarketCatVO>();
		if(supermarketCatList!=null){
			for(SupermarketCatVO sc:supermarketCatList){
				List<CategoryParamValueDO> categoryParamValueDOList= sc.getCategoryParamValues();
				for(CategoryParamValueDO categoryParamValueDO:categoryParamValueDOList){
					SupermarketCatVO supcatVO = new SupermarketCatVO();
					supcatVO.setVid(Convert.getString(categoryParamValueDO.getId()+""));//属性值id
					// sid combines the parameter's piid and the value's pvid as "piid:pvid", for
					// example "12:34". cateType "2" marks an extension entry.
					supcatVO.setSid(Convert.getString(categoryParamInfoDO.getPiid()+":"+categoryParamValueDO.getPvid(),"")); //属性id:属性值id
					supcatVO.setName(categoryParamValueDO.getPvvalue());//属性值
					supcatVO.setCid(sc.getCid());//品类id
					supcatVO.setSpell(sc.getSpell());//属性拼音头
					supcatVO.setHasNext("0");//无下级
					supcatVO.setCateType("2");//判断是扩展
					vcList.add(supcatVO);
				}
			}
		}
		map.put("data", vcList);
		map.put("checkedSid", "");
		// extends_index returns the advanced cursor that getGetextendparam wrote, so the client
		// can ask for the next parameter.
		map.put("extends_index", scParam.getOneLevelIndex());
		return map;
	}

	/**
	 * 返回参数解析
	 * @param categoryParam
	 * @return
	 * @throws MmtException
	 */
	private HashMap<String,Object> getCatgoryParamMap(CategoryParamInfoDO categoryParam) throws MmtException{
		if(categoryParam==null){
			return null;
		}
		HashMap<String,Object> map = new HashMap<String,Object>();
		List<SupermarketCatVO> list = new ArrayList<SupermarketCatVO>();
		SupermarketCatVO vo = getSupermarketCatVO(categoryParam);
		list.add(vo);
		map.put("data", list);
		map.put("checkedSid", "");
		return map;
	}

	/**
	 * 动态属性值已选解析对象
	 * @param categoryParam
	 * @return
	 * @throws MmtException
	 */
	private SupermarketCatVO getSupermarketCatVO(CategoryParamInfoDO categoryParam) throws MmtException{
		// Runs one sub-parameter lookup per value to set each value's issubparam flag. The flag
		// tells whether picking that value leads to a nested parameter, and it changes the value
		// objects in place.
		List<CategoryParamValueDO>  vls=this.cpdao.getCategoryPVInfoByCPId(categoryParam.getCategoryparamid());
		//动态属性值是否存在级联
		CategoryParamInfoDO cpido;
		for(CategoryParamValueDO cpv:vls){
			cpido =this.cpdao.getSubParamValueByValueId(Convert.getString(cpv.getId()));
			cpv.setIssubparam((cpido==null)?AppConstants_Category.PV_IS_SUB_PARAM_FALSE:AppConstants_Category.PV_IS_SUB_PARAM_TRUE);
		}
		SupermarketCatVO vo = new SupermarketCatVO();
		vo.setCategoryParamValues(vls);
		vo.setCid(String.valueOf(categoryParam.getCategoryid()));//品类id
		vo.setName(categoryParam.getAttvalue());//属性值
		vo.setSid(String.valueOf(categoryParam.getCategoryparamid()));//属性id
		vo.setSpell(categoryParam.getSpell());//属性拼音头
		vo.setCateType(categoryParam.getParamtype());//属性类型
		return vo;
	};


	public HashMap<String,Object> getTheWayBySuperCatId(String supcatId)throws MmtException {
		HashMap<String,Object> map = new HashMap<String,Object>();
		// The DAO returns ready-made VOs with counts, so no conversion is needed here.
		List<SupermarketCatVO> list = this.supcatDao.getTheWayAndCountBySupcatId(supcatId);
		map.put("data", list);
		map.put("checkedSid", "");
		return map;
	}
	

	public List<HashMap<String,Object>> getAllTheWayBySuperCatId(String supcatid) throws MmtException {
		List<HashMap<String,Object>> allTheWay = new ArrayList<HashMap<String,Object>>();
		String[] catIdArrs = CollectionTools.splitSupcatidByArr(supcatid);
		// "" stands for the top level. Each later level queries the children of the previous
		// segment.
		String supid=""; //若为下级，则查询上级子类--parentId
		for(int i=0;i<catIdArrs.length;i++){
			if(i>0){
				supid=catIdArrs[i-1];
			}
			HashMap<String,Object> levelMap = new HashMap<String,Object>();
			levelMap.put("data", this.supcatDao.getTheWayAndCountBySupcatId(supid));
			levelMap.put("checkedSid", catIdArrs[i]);
			allTheWay.add(levelMap);
		}
		return allTheWay;
	}
	

	public List<String> getAllSuperCatNameBySuperCatName(String supcatid) throws MmtException {
		List<String> supcatList=null;
		if(supcatid!=null && !"".equals(supcatid)){
			// Collects one name per ancestor prefix and stops at the first missing prefix,
			// returning the names found so far. For example, if "001002" is absent, "001002003"
			// yields only the name of "001". Null or empty input returns null.
			int length = supcatid.length()/3;
			supcatList = new ArrayList<String>();
			SupermarketCat sc = null;
			for(int i=1;i<=length;i++){
				sc = this.supcatDao.getSupermarketCatById(supcatid.substring(0,i*3));
				if(sc==null){
					return supcatList;
				}
				supcatList.add(sc.getSupcatname());
			}
		}
		return supcatList;
	}


	public List getAllEndSuperCatByFirstSuperCatId(String supcatid) throws MmtException {
		return this.supcatDao.getAllEndSuperCatByFirstSuperCatId(supcatid);
	}

	
	@SuppressWarnings("unchecked")
	public List getAllTheWaySuperCatNameByFirstSupcatId(String supcatid) throws MmtException {
		List list = getAllEndSuperCatByFirstSuperCatId(supcatid);
		// Each path is flattened into one map: the top level is dropped when the path has more
		// than one level, and the remaining names are joined with ">". For example, A>B>C under
		// ids 001/001002/001002003 becomes {supcatid:001002003, supcatname:"B>C"}. A single-level
		// path keeps its own name.
		List<List<HashMap<String,Object>>> theWayList = getTheWaySupcatNameByEndSupecatIDList(list);
		List<HashMap<String,Object>> resultList = new ArrayList<HashMap<String,Object>>();
		HashMap<String,Object> hashMap = new HashMap<String,Object>();
		for (List<HashMap<String,Object>> obj: theWayList) {
			int i=0;
			if(obj.size()>1){
				 i=1; //忽略一级分类
			}
			String supcatName = "";
			for (; i<obj.size(); i++) {
				hashMap = obj.get(i);
				if(i==obj.size()-1){//最后一级分类才传值给ID
					supcatName += hashMap.get("supcatname").toString();
					hashMap.put("supcatid",hashMap.get("supcatid"));
					hashMap.put("supcatname",supcatName);
				}else{
					supcatName += hashMap.get("supcatname").toString()+">";
				}
			}
			resultList.add(hashMap);
		}
		return resultList;
	} 
	
	public SupermarketCat getSupermarketCatById(String supcatid) throws MmtException {
		SupermarketCat cat=null;
		// Null or blank ids return null without querying the DAO.
		if(supcatid!=null && !"".equals(supcatid.trim())){
			cat=this.supcatDao.getSupermarketCatById(supcatid);
		}
		return cat;
	}


	public boolean isOpenSupercat(String supercatid) throws MmtException {
		List<String> supercatIdList=getParentSupcatId(supercatid);
		List<SupermarketCat> supercatList=getSupermarketCatListByInSupcatID(supercatIdList);
		// If fewer rows come back than ids were asked for, some ancestor level is missing, so the
		// node counts as not open. Any row with show "0" also makes the result false.
		if(supercatList.size()<supercatIdList.size()){return false;}
		if(supercatList!=null && !supercatList.isEmpty()){
			for(SupermarketCat supercat:supercatList){
				if("0".equals(supercat.getShow())){
					return false;
				}
			}
		}
		return true;
	}


	public List<HashMap<String, Object>> getAllTheWayBySuperCatId(
			String supcatid, List<String[]> isextend, String isShow)
			throws MmtException {
		SupermarketCat scat = supcatDao.getSupermarketCatById(supcatid);
		// The level lists are always built. Extension levels are added only for a category-backed
		// row (catid greater than 0) that has at least one attribute pair.
		List<HashMap<String,Object>> result=getAllTheWayBySuperCatId(supcatid, isShow);
		if(isextend!=null && isextend.size()>0 && result.size()>0 && scat!=null && scat.getCatid()>0){//只有品类才有扩展属性
			String paramId=null;
			String value=null;
			SupermarketCatParam scp=null;
			int i=0;
			for(String []ss:isextend){
				if(ss.length>1){
					paramId=Convert.getString(ss[0]);
					value=Convert.getString(ss[1]);
					// Each pair is [paramId, value]. Pairs that are shorter, blank, or have
					// paramId "0" are ignored.
					if(paramId!=null && !"".equals(paramId.trim()) && !"0".equals(paramId.trim()) && value!=null && !"".equals(value.trim())){
						scp=new SupermarketCatParam();
						scp.setParamID(paramId);
						scp.setVid(value);
						// The category id is carried in the supcatid field of the lookup
						// parameter, not a market category id.
						scp.setSupcatid(scat.getCatid()+"");
						CategoryParamInfoDO cpd=cpdao.getGetextendparamByID(scp); //扩展属性关系信息
						// i counts first-level params, with a missing level treated as 1. For
						// example, two level-1 pairs get indices 1 and 2, and a deeper pair reuses
						// the previous index. A pair with no stored relation is skipped.
						if(cpd!=null && Convert.getInt(cpd.getSubparamlevel(), 1)==1){
							i++;
						}
						HashMap<String,Object> extend=getGetextendparamByValue(scp,cpd,i);
						if(extend!=null){
							result.add(extend);
						}
					}
				}
			}
		}
		return result;
	}

	
	public HashMap<String, Object> getGetextendparamByValue(SupermarketCatParam scParam,CategoryParamInfoDO cpd,int extends_index) throws MmtException {
		if(scParam==null || cpd==null){
			return null;
		}
		// Stores the level-1 ordinal computed by the caller as the extends_index reported back.
		scParam.setOneLevelIndex(Convert.getString(extends_index+"","0"));
		return getCatgoryParamMapCheck(cpd,scParam);
	}
	
	/**
	 * 动态属性值已选解析对象
	 * @param categoryParamInfoDO
	 * @return
	 * @throws MmtException
	 */
	private HashMap<String,Object> getCatgoryParamMapCheck(CategoryParamInfoDO categoryParamInfoDO,SupermarketCatParam scParam) throws MmtException{
		if(categoryParamInfoDO==null){
			return null;
		}
		HashMap<String,Object> map = new HashMap<String,Object>();
		List<SupermarketCatVO> supermarketCatList= new ArrayList<SupermarketCatVO>();
		SupermarketCatVO vo = getSupermarketCatVO(categoryParamInfoDO);
		supermarketCatList.add(vo);
		List<SupermarketCatVO> vcList = new ArrayList<SupermarketCatVO>();
		String checkedSid="";
		if(supermarketCatList!=null){
			for(SupermarketCatVO sc:supermarketCatList){
				List<CategoryParamValueDO> categoryParamValueDOList= sc.getCategoryParamValues();
				for(CategoryParamValueDO categoryParamValueDO:categoryParamValueDOList){
					SupermarketCatVO supcatVO = new SupermarketCatVO();
					supcatVO.setVid(Convert.getString(categoryParamValueDO.getId()+""));//属性值id
					supcatVO.setSid(Convert.getString(categoryParamInfoDO.getPiid()+":"+categoryParamValueDO.getPvid(),"")); //属性id:属性值id
					supcatVO.setName(categoryParamValueDO.getPvvalue());//属性值
					supcatVO.setCid(sc.getCid());//品类id
					supcatVO.setSpell(sc.getSpell());//属性拼音头
					supcatVO.setHasNext("0");//无下级
					supcatVO.setCateType("2");//判断是扩展
					vcList.add(supcatVO);
					// The selection compares the requested vid with the value's display text
					// pvvalue, not its id. For example, vid "Red" checks the value whose pvvalue
					// is "Red" and yields "piid:pvid". If several values match, the last one wins,
					// and if none match checkedSid stays "".
					if((Convert.getString(scParam.getVid())).equals(categoryParamValueDO.getPvvalue())){
						checkedSid=categoryParamInfoDO.getPiid()+":"+Convert.getString(categoryParamValueDO.getPvid());
					}
				}
			}
		}
		map.put("data", vcList);
		map.put("checkedSid",checkedSid);
		map.put("extends_index", scParam.getOneLevelIndex());
		return map;
	}


	public void deleteSupermarketCat(long catid) throws MmtException {
		supcatDao.deleteSupermarketCat(catid);
	}


	public void updateSupermarketCatNameByCatid(long catid, String name,BaseUserSession userSession) throws MmtException {
		// Every row linked to the category gets the new name and recomputed pinyin initials.
		// userSession is read only when at least one row exists.
		List<SupermarketCat> list = this.supcatDao.getSupermarketCatByCategoryId(catid);
		if(list!=null && !list.isEmpty()){
			for(SupermarketCat supermarketCatNew : list){
				supermarketCatNew.setSupcatname(name);
				supermarketCatNew.setUpdateman(userSession.getUserName());
				supermarketCatNew.setPinyin(PinyinUtil.getPinYinHeadChar(name));
				supermarketCatNew.setUpdatetime(new Timestamp(new Date().getTime()));
				this.supcatDao.updateSupermarketCat(supermarketCatNew);
			}
		}
	};
}
