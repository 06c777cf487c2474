/*
 * Display form of a category parameter: it adds names, values, unit name, picture, pinyin and
 * nested lists to the fields inherited from CategoryParamDO. Each constructor fills a different
 * subset. Constructors taking a CategoryParam pass base fields to super and copy names from the
 * given item, value or unit. The PageRecordBean one reads three columns by name, and the
 * BusinAttValue one copies attribute fields plus the norms-parameter flag. categoryParamValueList,
 * subCPList, attvalueid and oldUnit are set only through setters.
 */
package com.hc360.pss.core.domain;

import com.hc360.b2b.exception.MmtException;
import com.hc360.mmt.common.bean.PageRecordBean;
import com.hc360.mmt.common.util.JsonConvert;
import com.hc360.mmt.db.po.corpdb.PhysicalUnit;
import com.hc360.mmt.db.po.proddb.BusinAttValue;
import com.hc360.mmt.db.po.proddb.CategoryParam;
import com.hc360.mmt.db.po.proddb.CategoryParamValue;
import com.hc360.mmt.db.po.proddb.ParamItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 该对象是用于前台显示的业务实体，在它的基础对象上，增加了页面需要的数据属性
 */
public class CategoryParamInfoDO extends CategoryParamDO {

	private String piname;
	private String attvalue;
	private String attvalueid;
	private String unitname;
	private String picfile;
	
	private List<CategoryParamValueDO> categoryParamValueList; 	
	/**
	 * Holds entries of this same type, so parameters can nest inside one another.
	 */
	List<CategoryParamInfoDO>subCPList;
	private String spell;

	public String getOldUnit() {
		return oldUnit;
	}

	public void setOldUnit(String oldUnit) {
		this.oldUnit = oldUnit;
	}

	/**
	 * No constructor sets this field; only setOldUnit does.
	 */
	private String oldUnit;
	
	
	
	public CategoryParamInfoDO(CategoryParam cp, String piname) {
		super(cp);
		this.piname = piname;
	}

	/**
	 * pu must be non-null because the unit name is read from it.
	 */
	public CategoryParamInfoDO(CategoryParam cp, PhysicalUnit pu, String piname) {
		super(cp);
		this.piname = piname;
		this.unitname = pu.getUnitname();
	}
	
	public CategoryParamInfoDO(CategoryParam cp, String piname,String spell) {
		super(cp);
		this.piname = piname;
		this.spell=spell;
	}
	
	/**
	 * pi and cpv must be non-null: name and pinyin come from the item, and the value text comes
	 * from cpv.
	 */
	public CategoryParamInfoDO(CategoryParam cp, ParamItem pi, CategoryParamValue cpv) {
		super(cp);
		this.piname = pi.getName();
		this.attvalue = cpv.getPvvalue();
		this.spell=pi.getPinyin();
	}

	public CategoryParamInfoDO() {
		
	}
	/**
	 * The casts assume the unitname, piname and attvalue columns hold strings; an MmtException
	 * from building the base part propagates to the caller.
	 */
	public CategoryParamInfoDO(PageRecordBean bean) throws MmtException{
		super(bean);
		unitname = (String)bean.getValue("unitname");
		piname = (String)bean.getValue("piname");
		attvalue = (String)bean.getValue("attvalue");
	}
	
	/**
	 * A null bav yields an object with every field left unset; only the no-argument
	 * CategoryParamDO constructor runs here.
	 */
	public CategoryParamInfoDO(BusinAttValue bav){
		if (bav!=null) {
			attvalue = bav.getAttvalue();
			piname = bav.getAttname();
			picfile = bav.getPicfile();
			unitname = bav.getUnit();
			setIsnormsparam(bav.getIsnormsparam());
		}
	}
	
	public String getPiname() {
		// Surrounding spaces are trimmed only on read, so the stored value keeps them; null is
		// returned as is.
		if(piname!=null)
			return piname.trim();
		else
			return piname;
	}
	public void setPiname(String piname) {
		this.piname = piname;
	}
	public String getAttvalue() {
		return attvalue;
	}
	public void setAttvalue(String attvalue) {
		this.attvalue = attvalue;
	}

	public List<CategoryParamValueDO> getCategoryParamValueList() {
		return categoryParamValueList;
	}

	public void setCategoryParamValueList(
			List<CategoryParamValueDO> categoryParamValueList) {
		this.categoryParamValueList = categoryParamValueList;
	}

	public String getAttvalueid() {
		return attvalueid;
	}

	public void setAttvalueid(String attvalueid) {
		this.attvalueid = attvalueid;
	}
	
	

	/**
	 * Fills every coded field with its descriptive text and prints the object as JSON, which shows
	 * the serialized shape.
	 */
	public static void main(String[] args) {
		CategoryParamInfoDO r =new CategoryParamInfoDO();	
		List<CategoryParamValueDO> categoryParamValueList =new ArrayList<CategoryParamValueDO>();
		CategoryParamValueDO DO=new CategoryParamValueDO();
		DO.setIssubparam("是否有子参数：0 否 1 是");
		DO.setId(new Long("33"));
		DO.setPvid(new Long("33"));
		DO.setPvvalue("参数值");
		categoryParamValueList.add(DO);
		r.setCategoryParamValueList(categoryParamValueList);
		r.setAttvalue("已填选参数值");
		r.setPiname("参数项名称");
		r.setAttvalue("已填选参数值");
		r.setAttvalueid("已填选参数值ID");
		r.setCategoryparamid(new Long(11));
		r.setCategoryid(new Long(2));
		r.setPiid(new Long(2));
		r.setParamtype("参数项类型：\t1：单选\t2：多选\t3：手工输入");
		r.setIsrequired("是否必填：\t0：否\t1：是");
		r.setIsextend("是否扩展分类\t0：否\t1：是");
		r.setIsnormsparam("是否规格参数：\t0：否\t1：是");
		r.setIsstandardprodboot("是否标准产品引导项：\t0：否\t1：是");
		r.setIntputtype("输入类型：\t1：文字\t2：数字");
		r.setParamform("参数格式：\t1：文字\t2：文字和图片");
		r.setUnit(new Long(323));
		r.setSubparamlevel("1一级2二级3三级默认“1”");
		r.setSort(1L);
		
		
		System.out.println(JsonConvert.bean2json(r));
	}
	
	public String getUnitname() {
		return unitname;
	}

	public void setUnitname(String unitname) {
		this.unitname = unitname;
	}

	public List<CategoryParamInfoDO> getSubCPList() {
		return subCPList;
	}

	public void setSubCPList(List<CategoryParamInfoDO> subCPList) {
		this.subCPList = subCPList;
	}

	public String getPicfile() {
		return picfile;
	}

	public void setPicfile(String picfile) {
		this.picfile = picfile;
	}

	public String getSpell() {
		return spell;
	}

	public void setSpell(String spell) {
		this.spell = spell;
	}

}
