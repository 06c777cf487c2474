/*
 * Request object for setting one category parameter item. It carries the item's own fields
 * (inherited from CategoryParamDO), the submitted value string attvalueid and the item's existing
 * values oldList, and sorts the values into add, modify and delete work lists. analysePVInfo
 * drives this: analyseNewPVInfo parses attvalueid into allList and either addList or the shared
 * sortMap and allMap, then analyseOldPVInfo matches oldList against those maps. toCategoryParam
 * and toSubCategoryParam copy the request onto a CategoryParam entity. setCpiSort moves a level-1
 * item to the end of its group, using counts and old and new entities that a caller sets
 * beforehand.
 */
package com.hc360.pss.core.domain;

import com.hc360.b2b.exception.MmtException;
import com.hc360.hrmq.util.DateUtils;
import com.hc360.mmt.common.util.BaseUserSession;
import com.hc360.mmt.db.po.proddb.CategoryParam;
import com.hc360.mmt.db.po.proddb.CategoryParamValue;
import com.hc360.pss.common.appconst.AppConstants_Category;
import com.hc360.pss.common.appconst.AppConstants_pss;
import com.hc360.pss.utils.CollectionTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CategoryParamSetRequest extends CategoryParamDO {
	static Logger logger = LoggerFactory.getLogger(CategoryParamSetRequest.class);
	/**
	 * Operation code compared with OPERATOR_ADD and OPERATOR_MODIFY; setType also derives
	 * log_optype from it.
	 */
	private String type;
	/**
	 * Submitted values in the order the user arranged them; null or empty means no submitted
	 * values, and only analyseNewPVInfo parses it.
	 */
	private String attvalueid;
	String preCategoryPV;
	String categoryPI;// 当前操作的参数ID(包含类型,参数ID(即categoryparamid))
	String oldCategoryPI;//设置修改或复制后的CategoryPI
	String level1CategoryPI;//设置删除一级参数项的二级参数，删除操作所属的一级参数的CategoryPI
	List<CategoryParamValue> oldList;//参数项的参数值列表，修改参数项时从查询设置工厂中获取
	/**
	 * These holders start as empty objects, so getPi(), getOldPi(), getLevel1Pi() and getPrePv()
	 * return non-null unless a setter passes null; the string setters replace them only for
	 * non-empty input.
	 */
	CategoryPIDO pi = new CategoryPIDO();
	CategoryPVDO prePv = new CategoryPVDO();
	CategoryPIDO oldPi = new CategoryPIDO();
	CategoryPIDO level1Pi = new CategoryPIDO();
	List<CategoryParamValue> addList = new ArrayList<CategoryParamValue>();//存放当前所有要增加的参数值
	List<CategoryParamValue> modifyList = new ArrayList<CategoryParamValue>();//存放当前所有要修改的参数值
	List<Long> deleteList = new ArrayList<Long>();//存放当前所有要删除的参数值ID ：CategoryParamValue.id
	List<CategoryParamValue> allList = new ArrayList<CategoryParamValue>();//存放当前所有要操作(增加+修改)的参数值
	/**
	 * Filled only when oldList has entries, mapping pvid to its 1-based position. A pvid repeated
	 * in attvalueid keeps its last position here and in allMap, while allList keeps both copies.
	 */
	Map<Long,Long> sortMap = new HashMap<Long, Long>();//前台要添加和修改的参数值,在allList中的排序顺序
	Map<Long,CategoryParamValue> allMap = new HashMap<Long, CategoryParamValue>();//前台要添加和修改的参数值(不含删除的),通过sortMap和oldValue确定其正确的操作方式
	Map<Long,String> pvInfoMap = new HashMap<Long, String>();//要展示给前台的参数值pvid#cpv.id#cpv.isSubParam
	
	/**
	 * Counts are set by callers; in this class setCpiSort reads normalSize and cpiSize, and the
	 * others are only stored and printed.
	 */
	int extendSize;
	int normalSize;//规格参数项数量
	int cpiSize;
	int cpvSize;
	/**
	 * setCpiSort needs newCP for a level-1 add, and both oldCP and newCP for a level-1 modify.
	 */
	CategoryParam oldCP;
	CategoryParam newCP;
	boolean isModify;
	
	/**
	 * Stays 0 unless setType receives add or modify, or setLog_optype is called.
	 */
	private int log_optype;
	private String opDescribe;
	private boolean isExtendOfSubLevel;//为二级参数，且为扩展参数
	
	/**
	 * For a level-1 item of PARAM_TYPE_TXT the submitted string is not parsed, so sortMap keeps
	 * what it already holds (empty by default) and every old value without a sortMap entry lands
	 * in deleteList. Otherwise the new pass must run first, because the old pass reads sortMap and
	 * trims allMap, and what is left in allMap becomes the additions. Calling this twice on one
	 * request appends to the lists again.
	 */
	public void analysePVInfo(BaseUserSession userSession) throws MmtException{
		// 一级参数且参数类型为3时，只分析已有参数值
		if (AppConstants_Category.SUB_PARAM_LEVEL_1.equals(super.getSubparamlevel()) && AppConstants_Category.PARAM_TYPE_TXT.equals(super.getParamtype())) {
			analyseOldPVInfo(userSession);
		} else {
			analyseNewPVInfo(userSession);
			analyseOldPVInfo(userSession);
			
		}
	}


	/**
	 * Classifies each old value by looking up its pvid in sortMap. A missing entry means delete by
	 * the value's id; otherwise the value is stamped with the current user and time, given its
	 * submitted position and kept for modify, with pvInfoMap recording pvid and id. Each old pvid
	 * is removed from allMap, so what remains are submitted pvids with no old value. Example: old
	 * pvids 12 and 56, submitted 12 then 34: 12 is modified with sort 1, 56 goes to deleteList,
	 * and 34 is left for addList.
	 */
	private void analyseOldPVInfo(BaseUserSession userSession) throws MmtException {
		try {
			// With no old values there is nothing to match; in the branch where analyseNewPVInfo
			// runs, it has already put every submitted value into addList.
			if (oldList==null ||oldList.isEmpty()) {
				return;
			}else {
				for (CategoryParamValue cpv : oldList) {
					Long v =sortMap.get(cpv.getPvid());
					// Positions from analyseNewPVInfo start at 1, so a 0 can only come from a map
					// supplied through setSortMap, and it is handled as absent.
					if (v==null ||v==0L) {//前台不存在，表示删除
						logger.info("参数项已有参数值，传参中没有，则为删除参数值操作，将参数值信息存入deleteList中");
						deleteList.add(cpv.getId());
					}else{//前台存在表示修改
						logger.info("参数项已有参数值，传参中有，则为修改参数值操作，将参数值信息存入modifyList中");
						cpv.setUpdateman(userSession.getUserName());
						cpv.setUpdatetime(DateUtils.getSysTimestamp());
						cpv.setSort(v);
						modifyList.add(cpv);
						//要展示给前台的参数值cpv.pvid#cpv.id
						pvInfoMap.put(cpv.getPvid(), cpv.getPvid()+AppConstants_pss.SPLIT_ID+cpv.getId());
					}
					allMap.remove(cpv.getPvid());
				}
				//allMap中剩余的不在oldList中的参数值，即新增的参数值
				if (!allMap.isEmpty()) {
					logger.info("传参中参数值，参数项没有，则为添加参数值操作，将参数值信息存入addList中");
					CollectionTools.convertMapToList(allMap, addList);
				} 
			}
		} catch (Exception e) {
			// Any failure in the loop, such as a null session, is rethrown as MmtException
			// carrying only the message; the lists may already be partly filled by then.
			e.printStackTrace();
			throw new MmtException(e.getMessage());
		}
	}

	/**
	 * attvalueid holds entries split by "#&#". The text before the first "#" of each entry is the
	 * pvid, and an empty pvid becomes 0. The sort is the 1-based position: "12#x#&#34#y" gives
	 * pvid 12 sort 1 and pvid 34 sort 2. A non-numeric pvid throws NumberFormatException
	 * unwrapped.
	 */
	private void analyseNewPVInfo(BaseUserSession userSession) throws MmtException {
        CategoryParamValue cpv = null;
        if (attvalueid!=null && !"".equals(attvalueid)) {
            String [] attvalueidArr=attvalueid.split(AppConstants_pss.SPLIT_IDS);
            for (int i=0; i<attvalueidArr.length; i++){
            	cpv = new CategoryParamValue();
            	String [] pvidArr = attvalueidArr[i].split(AppConstants_pss.SPLIT_ID);
            	cpv.setPvid(!"".equals(pvidArr[0])?Long.parseLong(pvidArr[0]):0);
            	// Every parsed value is bound to this item's categoryparamid, starts with states
            	// "0" and PV_IS_SUB_PARAM_FALSE, and gets publish fields from the current user and
            	// time.
            	cpv.setCategoryparamid(this.getCategoryparamid());
            	cpv.setStates("0");
            	cpv.setPublishman(userSession.getUserName());
            	cpv.setPublishtime(DateUtils.getSysTimestamp());
            	cpv.setIssubparam(AppConstants_Category.PV_IS_SUB_PARAM_FALSE);
            	cpv.setSort(i+1);
            	// With no old values every submitted value is an addition; otherwise
            	// analyseOldPVInfo decides its role later from sortMap and allMap.
            	if (oldList==null ||oldList.isEmpty()) {
            		logger.info("参数项已有参数值为空，则为添加参数值操作，将参数值信息存入addList中");
            		addList.add(cpv);
            	}else{
            		logger.info("参数项已有参数值不为空，则为未知操作（添加、修改、删除），将参数值顺序进行保存");
            		sortMap.put(cpv.getPvid(),Long.parseLong(String.valueOf(i+1)));
            		allMap.put(cpv.getPvid(), cpv);
            	}
            	// allList keeps every parsed value in submitted order, including pvid 0 entries;
            	// CategoryParamSetResponse walks it to build its reply.
            	allList.add(cpv);
            }
        }
	}
	
	
	/**
	 * Copies the level-1 item fields onto cp in place. Type OPERATOR_ADD stamps the publish
	 * fields, and any other type or null stamps the update fields. piid comes from pi, which stays
	 * the empty default unless setCategoryPI or setPi replaced it.
	 */
	public void toCategoryParam(CategoryParam cp, BaseUserSession userSession) {
		if (type!=null && AppConstants_pss.OPERATOR_ADD.equals(type)) {// 新增参数属性
			cp.setPublishman(userSession.getUserName());
			cp.setPublishtime(DateUtils.getSysTimestamp());
		}else{
			cp.setUpdateman(userSession.getUserName());
			cp.setUpdatetime(DateUtils.getSysTimestamp());
		}
		cp.setCategoryid(this.getCategoryid());
		cp.setPiid(this.getPi().getPiId());
		cp.setParamtype(this.getParamtype());
		cp.setIsrequired(this.getIsrequired());
		cp.setIsextend(this.getIsextend());
		cp.setIsnormsparam(this.getIsnormsparam());
		cp.setIsstandardprodboot(this.getIsstandardprodboot());
		cp.setIntputtype(this.getIntputtype());
		cp.setParamform(this.getParamform());
		// unit is kept only for PARAM_TYPE_TXT items; every other type stores 0.
		if (!AppConstants_Category.PARAM_TYPE_TXT.equals(this.getParamtype())) {
			cp.setUnit(0L);
		} else {
			cp.setUnit(this.getUnit());
		}
		cp.setSubparamlevel(this.getSubparamlevel());
		
		// A null request sort leaves cp's current sort, so an entity loaded for modify keeps its
		// position.
		cp.setSort(this.getSort()!=null?this.getSort():cp.getSort());
		cp.setStates("0");
	}
	
	/**
	 * Variant for a second-level item. It also sets the id, which is 0 when categoryparamid is
	 * null, and sets level1parentid from level1Pi. It copies fewer fields than toCategoryParam,
	 * leaving isnormsparam, isstandardprodboot, input type, form and unit on cp untouched.
	 */
	public void toSubCategoryParam(CategoryParam cp, BaseUserSession userSession) {
		if (type!=null && AppConstants_pss.OPERATOR_ADD.equals(type)) {// 新增参数属性
			cp.setPublishman(userSession.getUserName());
			cp.setPublishtime(DateUtils.getSysTimestamp());
		}else{
			cp.setUpdateman(userSession.getUserName());
			cp.setUpdatetime(DateUtils.getSysTimestamp());
		}
		cp.setId(this.getCategoryparamid()!=null?this.getCategoryparamid():0);
		cp.setCategoryid(this.getCategoryid());
		cp.setPiid(this.getPi().getPiId());
		cp.setParamtype(this.getParamtype());
		cp.setIsrequired(this.getIsrequired());
		cp.setIsextend(this.getIsextend());
		cp.setSubparamlevel(this.getSubparamlevel());
		cp.setSort(this.getSort()!=null?this.getSort():cp.getSort());
		// level1Pi is the empty default unless setLevel1CategoryPI or setLevel1Pi ran first; its
		// getPirId supplies the parent id.
		cp.setLevel1parentid(this.getLevel1Pi().getPirId());
		cp.setStates("0");
	}

	public String getAttvalueid() {
		return attvalueid;
	}

	public void setAttvalueid(String attvalueid) {
		this.attvalueid = attvalueid;
	}
	
	public String getPreCategoryPV() {
		return preCategoryPV;
	}

	/**
	 * Null or empty input is ignored, leaving both the string and prePv as they were.
	 */
	public void setPreCategoryPV(String preCategoryPV) {
		if (preCategoryPV!=null && !"".equals(preCategoryPV)) {
			this.preCategoryPV = preCategoryPV;
			this.prePv = new CategoryPVDO(preCategoryPV);
		}
	}

	public String getCategoryPI() {
		return categoryPI;
	}

	public void setCategoryPI(String categoryPI) {
		if (categoryPI!=null && !"".equals(categoryPI)) {
			this.categoryPI = categoryPI;
			this.pi = new CategoryPIDO(categoryPI);
		}
	}

	public String getOldCategoryPI() {
		return oldCategoryPI;
	}

	/**
	 * Besides parsing oldPi, this overwrites the inherited categoryparamid with oldPi's pirId.
	 * toSubCategoryParam uses that value as the entity id, and CategoryParamSetResponse returns
	 * it.
	 */
	public void setOldCategoryPI(String oldCategoryPI) {
		if (oldCategoryPI!=null && !"".equals(oldCategoryPI)) {
			this.oldCategoryPI = oldCategoryPI;
			this.oldPi = new CategoryPIDO(oldCategoryPI);
			super.setCategoryparamid(oldPi.getPirId());
		}
	}

	public CategoryPIDO getPi() {
		return pi;
	}

	public void setPi(CategoryPIDO pi) {
		this.pi = pi;
	}

	public CategoryPIDO getOldPi() {
		return oldPi;
	}

	public void setOldPi(CategoryPIDO oldPi) {
		this.oldPi = oldPi;
	}

	public CategoryPVDO getPrePv() {
		return prePv;
	}

	public void setPrePv(CategoryPVDO prePv) {
		this.prePv = prePv;
	}

	public List<CategoryParamValue> getAddList() {
		return addList;
	}

	public void setAddList(List<CategoryParamValue> addList) {
		this.addList = addList;
	}

	public List<CategoryParamValue> getModifyList() {
		return modifyList;
	}

	public void setModifyList(List<CategoryParamValue> modifyList) {
		this.modifyList = modifyList;
	}

	public List<Long> getDeleteList() {
		return deleteList;
	}

	public void setDeleteList(List<Long> deleteList) {
		this.deleteList = deleteList;
	}
	
	public List<CategoryParamValue> getAllList() {
		return allList;
	}
	
	public void setAllList(List<CategoryParamValue> allList) {
		this.allList = allList;
	}

	public Map<Long, Long> getSortMap() {
		return sortMap;
	}

	public void setSortMap(Map<Long, Long> sortMap) {
		this.sortMap = sortMap;
	}

	public Map<Long, CategoryParamValue> getAllMap() {
		return allMap;
	}

	public void setAllMap(Map<Long, CategoryParamValue> allMap) {
		this.allMap = allMap;
	}

	public Map<Long, String> getPvInfoMap() {
		return pvInfoMap;
	}

	public void setPvInfoMap(Map<Long, String> pvInfoMap) {
		this.pvInfoMap = pvInfoMap;
	}

	public String getType() {
		return type;
	}
	
	/**
	 * Types other than add and modify leave log_optype at its previous value.
	 */
	public void setType(String type) {
		this.type = type;
		if (AppConstants_pss.OPERATOR_ADD.equals(type)) {
			log_optype = AppConstants_pss.LOG_OPTYPE_ADD;
		}else if (AppConstants_pss.OPERATOR_MODIFY.equals(type)) {
			log_optype = AppConstants_pss.LOG_OPTYPE_MODIFY;
		}
	}

	public List<CategoryParamValue> getOldList() {
		return oldList;
	}

	public void setOldList(List<CategoryParamValue> oldList) {
		this.oldList = oldList;
	}

	public int getExtendSize() {
		return extendSize;
	}

	public void setExtendSize(int extendSize) {
		this.extendSize = extendSize;
	}

	public CategoryParam getOldCP() {
		return oldCP;
	}

	public void setOldCP(CategoryParam oldCP) {
		this.oldCP = oldCP;
	}

	public boolean isModify() {
		return isModify;
	}

	public void setModify(boolean isModify) {
		this.isModify = isModify;
	}
	
	public int getNormalSize() {
		return normalSize;
	}

	public void setNormalSize(int normalSize) {
		this.normalSize = normalSize;
	}

	public int getCpiSize() {
		return cpiSize;
	}

	public void setCpiSize(int cpiSize) {
		this.cpiSize = cpiSize;
	}

	public int getCpvSize() {
		return cpvSize;
	}

	public void setCpvSize(int cpvSize) {
		this.cpvSize = cpvSize;
	}
	
	public CategoryPIDO getLevel1Pi() {
		return level1Pi;
	}

	public void setLevel1Pi(CategoryPIDO level1Pi) {
		this.level1Pi = level1Pi;
	}
	
	public String getLevel1CategoryPI() {
		return level1CategoryPI;
	}

	/**
	 * Also copies level1Pi's pirId into the inherited level1parentid; null or empty input changes
	 * nothing.
	 */
	public void setLevel1CategoryPI(String level1CategoryPI) {
		if (level1CategoryPI!=null && !"".equals(level1CategoryPI)) {
			this.level1CategoryPI = level1CategoryPI;
			this.level1Pi = new CategoryPIDO(level1CategoryPI);
			this.setLevel1parentid(level1Pi.getPirId());
		}
	}

	/**
	 * Prints every list and map in full, plus the superclass string, so output grows with the
	 * number of values.
	 */
	@Override
	public String toString() {
		return "CategoryParamSetRequest [type=" + type + ", attvalueid="
				+ attvalueid + ", preCategoryPV=" + preCategoryPV
				+ ", categoryPI=" + categoryPI + ", oldCategoryPI="
				+ oldCategoryPI + ", level1CategoryPI="+level1CategoryPI+", oldList=" + oldList
				+ ", pi=" + pi + ", prePv=" + prePv + ", oldPi=" + oldPi + ", level1Pi="
				+ level1Pi + ", addList=" + addList + ", modifyList="
				+ modifyList + ", deleteList=" + deleteList + ", allList="
				+ allList + ", sortMap=" + sortMap + ", allMap=" + allMap
				+ ", pvInfoMap=" + pvInfoMap + ", extendSize=" + extendSize
				+ ", normalSize=" + normalSize + ", cpiSize=" + cpiSize
				+ ", cpvSize=" + cpvSize + ", oldCP=" + oldCP + ", isModify="
				+ isModify + ", getCategoryparamid()=" + getCategoryparamid()
				+ ", getCategoryid()=" + getCategoryid() + ", getPiid()="
				+ getPiid() + ", getParamtype()=" + getParamtype()
				+ ", getIsrequired()=" + getIsrequired() + ", getIsextend()="
				+ getIsextend() + ", getIsnormsparam()=" + getIsnormsparam()
				+ ", getIsstandardprodboot()=" + getIsstandardprodboot()
				+ ", getIntputtype()=" + getIntputtype() + ", getParamform()="
				+ getParamform() + ", getUnit()=" + getUnit()
				+ ", getSubparamlevel()=" + getSubparamlevel() + ", getSort()="
				+ getSort() + ", getIshsow()=" + getIshsow()
				+ ", getPublishman()=" + getPublishman() + ", getPublishtime()="
				+ getPublishtime() + ", getUpdateman()=" + getUpdateman()
				+ ", getUpdatetime()=" + getUpdatetime() + ", getStates()="
				+ getStates() + ", getLevel1parentid()=" + getLevel1parentid()
				+ ", toString()=" + super.toString() + ", getClass()="
				+ getClass() + ", hashCode()=" + hashCode() + "]";
	}

	/**
	 * Keyed by pvid, so a later call for the same pvid replaces the earlier entry; the value joins
	 * pvid, id and issubparam with split_id, one field more than analyseOldPVInfo stores.
	 */
	public void putPvInfoMap(CategoryParamValue cpv, String split_id) {
		String value = cpv.getPvid()+split_id+cpv.getId()+split_id+cpv.getIssubparam();
		pvInfoMap.put(cpv.getPvid(), value);
	}


	public int getLog_optype() {
		return log_optype;
	}

	public void setLog_optype(int log_optype) {
		this.log_optype = log_optype;
	}

	/**
	 * Rebuilt on every call from categoryid, subparamlevel and categoryparamid, printing "null"
	 * for any missing one, so text given to setOpDescribe is replaced on the next get.
	 */
	public String getOpDescribe() {
		opDescribe = "设置品类参数项信息，修改品类："+
				(this.getCategoryid()!=null?this.getCategoryid():"null")+"，"+
				(this.getSubparamlevel()!=null?this.getSubparamlevel():"null")+
				"级参数项："+(this.getCategoryparamid()!=null?this.getCategoryparamid():"null");
		return opDescribe;
	}

	public void setOpDescribe(String opDescribe) {
		this.opDescribe = opDescribe;
	}

	public CategoryParam getNewCP() {
		return newCP;
	}

	public void setNewCP(CategoryParam newCP) {
		this.newCP = newCP;
	}
	
	public boolean isExtendOfSubLevel() {
		return isExtendOfSubLevel;
	}

	public void setExtendOfSubLevel(boolean isExtendOfSubLevel) {
		this.isExtendOfSubLevel = isExtendOfSubLevel;
	}
	/**
	 * <p>设置修改后的参数项的排序</p>
	 * <p>当参数项修改为规格参数时，参数项排序修改为规格参数项的最后</p>
	 * 当参数项修改为常规参数时，参数项排序修改为常规参数项的最后
	 */
	public void setCpiSort() {
		// 如果不是一级参数，暂时保持不变
		if (AppConstants_Category.SUB_PARAM_LEVEL_1.equals(this.getSubparamlevel())) {
			// Only modify and add change the sort; any other type, like any item that is not level
			// 1, leaves newCP as it is.
			if (AppConstants_pss.OPERATOR_MODIFY.equals(this.getType())) {
				// A modify re-sorts only when the new isnormsparam is non-null and differs from
				// oldCP's. For example, normalSize 3 gives sort 4 for a switch to
				// PARAM_IS_NORMAL_TRUE, and cpiSize 10 gives sort 11 otherwise.
				if (getNewCP().getIsnormsparam()!=null && !getNewCP().getIsnormsparam().equals(getOldCP().getIsnormsparam())) {
				// 修改参数项且修改参数项中有是否规格参数项，则排序为相应类型的最后
					if (AppConstants_Category.PARAM_IS_NORMAL_TRUE.equals(getNewCP().getIsnormsparam())) {// 修改参数项修改为规格参数
						logger.info("参数项为一级参数项且修改参数项为规格参数，则参数项顺序为："+(this.getNormalSize()+1));
						getNewCP().setSort(this.getNormalSize()+1);
					}else{// 修改参数项修改为常规参数
						logger.info("参数项为一级参数项且修改参数项为常规参数，则参数项顺序为："+ (this.getCpiSize()+1));
						getNewCP().setSort(this.getCpiSize()+1);
					}
				}
			}else if(AppConstants_pss.OPERATOR_ADD.equals(this.getType())){// 添加参数项
				// An add always goes to the end of its group, judged by newCP's isnormsparam; a
				// null flag takes the cpiSize branch.
				if (AppConstants_Category.PARAM_IS_NORMAL_TRUE.equals(getNewCP().getIsnormsparam())) {// 添加参数项为规格参数
					logger.info("参数项为一级参数项且是规格参数，则参数项顺序为："+ (this.getNormalSize()+1));
					getNewCP().setSort(this.getNormalSize()+1);
				}else{
					logger.info("参数项为一级参数项且是常规参数，则参数项顺序为："+(this.getCpiSize()+1));
					getNewCP().setSort(this.getCpiSize()+1);
				}
			}
		}
		
		
	}
	
	
	
}
