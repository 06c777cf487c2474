/*
 * Checks how CategoryParamRelationService and CategoryItemsManager read a category's parameter
 * template. The reads cover item lists in display order, with values and units, standard-product
 * or business-chance values merged in, single items looked up by id or parent value, and counts of
 * spec, guide, extend and selectable items. Each test builds its rows directly through the DAO
 * helpers, so state flags, sorts, parents and deleted rows (states "1") are set exactly.
 */
package com.hc360.pss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import com.hc360.mmt.business.MmtBusinessFactory;
import com.hc360.mmt.common.util.BaseUserSession;
import com.hc360.mmt.db.dao.MmtDaoFactory;
import com.hc360.mmt.db.po.corpdb.SupermarketCat;
import com.hc360.mmt.db.po.corpdb.PhysicalUnit;
import com.hc360.mmt.db.po.proddb.*;
import com.hc360.pss.bo.category.CategoryItems;
import com.hc360.pss.bo.category.CategoryParamBo;
import com.hc360.pss.bo.category.CategoryValues;
import com.hc360.pss.core.domain.*;
import com.hc360.pss.dao.impl.CategoryParamRelationDaoImpl;
import com.hc360.pss.dao.impl.StandardProductDaoImpl;
import com.hc360.pss.service.CategoryItemsManager;
import com.hc360.pss.service.CategoryParamRelationService;
import com.hc360.pss.service.impl.*;
import com.hc360.pss.vo.CategoryNumber;

/**
 * Reading a category's parameter template and its counts.
 */
public class CategoryTemplateReadTest {

	private final CategoryParamRelationService service = MmtBusinessFactory.getManager(CategoryParamRelationServiceImpl.class);
	private final CategoryParamRelationDaoImpl dao = MmtDaoFactory.getDao(CategoryParamRelationDaoImpl.class);
	private final Timestamp now = new Timestamp(System.currentTimeMillis());

	private static long id(Serializable id) {
		return ((Number) id).longValue();
	}

	private long category(String name) throws Exception {
		VirtualCategory vc = new VirtualCategory();
		vc.setName(name);
		vc.setType("1");
		vc.setCategorystate("1");
		vc.setState("0");
		return id(MmtBusinessFactory.getManager(VirtualCategoryServiceImpl.class).saveVirtualCategory(vc));
	}

	private long item(String name) throws Exception {
		ParamItem pi = new ParamItem();
		pi.setName(name);
		pi.setState("0");
		pi.setPublishtime(now);
		return id(MmtBusinessFactory.getManager(ParamItemServiceImpl.class).saveParamItem(pi));
	}

	private long value(String name, String picpath) throws Exception {
		ParamValue pv = new ParamValue();
		pv.setName(name);
		pv.setPicpath(picpath);
		pv.setState("0");
		pv.setPublishtime(now);
		return id(MmtBusinessFactory.getManager(ParamValueServiceImpl.class).saveParamValue(pv));
	}

	/** flags: param type, is extend, is spec (norms), is guide (standard product boot). */
	private long cp(long cat, long pi, String level, long parent, long sort, String flags, long unit, String states) throws Exception {
		// For example, flags "3010" gives paramtype "3", isextend "0", isnormsparam "1" and
		// isstandardprodboot "0"; the string needs at least four characters.
		CategoryParam cp = new CategoryParam();
		cp.setCategoryid(cat);
		cp.setPiid(pi);
		cp.setSubparamlevel(level);
		cp.setLevel1parentid(parent);
		cp.setSort(sort);
		cp.setParamtype(flags.substring(0, 1));
		cp.setIsextend(flags.substring(1, 2));
		cp.setIsnormsparam(flags.substring(2, 3));
		cp.setIsstandardprodboot(flags.substring(3, 4));
		cp.setIsrequired("0");
		cp.setUnit(unit);
		cp.setStates(states);
		cp.setPublishtime(now);
		return id(dao.save(cp));
	}

	private long cpv(long cp, long pv, String name, long sort, String states) throws Exception {
		CategoryParamValue cpv = new CategoryParamValue();
		cpv.setCategoryparamid(cp);
		cpv.setPvid(pv);
		cpv.setPvvalue(name);
		cpv.setIssubparam("0");
		cpv.setSort(sort);
		cpv.setStates(states);
		cpv.setPublishtime(now);
		return id(dao.save(cpv));
	}

	private void sub(long cp, long cpv) throws Exception {
		// Links a sub-item's category-param row to the parent value it hangs under.
		SubParamRelation spr = new SubParamRelation();
		spr.setCategoryparamid(cp);
		spr.setCategoryparamvalueid(cpv);
		spr.setStates("0");
		dao.save(spr);
	}

	private static List<String> names(List<CategoryParamInfoDO> list) {
		List<String> names = new ArrayList<String>();
		for (CategoryParamInfoDO info : list) {
			names.add(info.getPiname());
		}
		return names;
	}

	private static List<String> values(CategoryParamInfoDO info) {
		List<String> names = new ArrayList<String>();
		for (CategoryParamValueDO v : info.getCategoryParamValueList()) {
			names.add(v.getPvvalue());
		}
		return names;
	}

	@Test
	public void readsTheTemplateAndItsCounts() throws Exception {
		long cat = category("模板C1");
		PhysicalUnit cm = new PhysicalUnit();
		cm.setUnitname("厘米");
		long unit = id(dao.save(cm));
		long colorPi = item("颜色T"), sizePi = item("尺寸T"), brandPi = item("品牌T"), tonePi = item("色调T");
		long red = value("红T", "/red.png"), blue = value("蓝T", null), light = value("浅T", null);
		long color = cp(cat, colorPi, "1", 0, 1, "1100", 0, "0");
		cp(cat, sizePi, "1", 0, 2, "3010", unit, "0");
		cp(cat, brandPi, "1", 0, 3, "1001", 0, "0");
		// Blue is saved before red but with the higher sort, so reads that list red first are
		// ordering values by sort, not by insertion.
		long blueV = cpv(color, blue, "蓝T", 2, "0");
		long redV = cpv(color, red, "红T", 1, "0");
		// Tone is a level-2 extend item under color, reached from the red value through the
		// sub-relation saved below.
		long tone = cp(cat, tonePi, "2", color, 4, "1100", 0, "0");
		cpv(tone, light, "浅T", 1, "0");
		sub(tone, redV);
		StandardProductDaoImpl spDao = MmtDaoFactory.getDao(StandardProductDaoImpl.class);
		StandardProduct sp = new StandardProduct();
		sp.setCategoryid(cat);
		sp.setStandardproductname("标品T");
		sp.setStates("0");
		long spId = id(spDao.saveStandardProductInfo(sp));
		// The standard product has values only for brand and tone, so color's merged attvalue
		// stays null.
		for (Object[] v : new Object[][] { { brandPi, "X牌" }, { tonePi, "浅T" } }) {
			StandardProductParam spp = new StandardProductParam();
			spp.setStandardproductid(spId);
			spp.setPiid((Long) v[0]);
			spp.setPvvalue((String) v[1]);
			spDao.saveStandardProductParamInfo(spp);
		}

		// guide item first, spec item last; values by their sort
		List<CategoryParamInfoDO> list = service.getParamValueInfoByCategoryId(cat);
		// Tone, a level-2 row, is left out, and brand comes first even though its sort is 3.
		assertEquals(List.of("品牌T", "颜色T", "尺寸T"), names(list));
		assertEquals(List.of("红T", "蓝T"), values(list.get(1)));
		assertEquals("/red.png", list.get(1).getCategoryParamValueList().get(0).getPicpath());
		assertEquals("厘米", list.get(2).getUnitname());
		// The second argument filters on isnormsparam: "0" drops the spec item, and "1" keeps only
		// that item, still with its unit name.
		assertEquals(List.of("品牌T", "颜色T"), names(service.getParamValueInfoByCategoryId(cat, "0")));
		list = service.getParamValueInfoByCategoryId(cat, "1");
		assertEquals(List.of("尺寸T"), names(list));
		assertEquals("厘米", list.get(0).getUnitname());
		list = service.getParamValueInfoByCategoryIdAll(cat);
		// The All variant includes level-2 items and orders them differently: size now comes
		// before color, and tone comes last.
		assertEquals(List.of("品牌T", "尺寸T", "颜色T", "色调T"), names(list));
		assertEquals(List.of("浅T"), values(list.get(3)));
		Map<String, Long> ids = service.getParamItemIdAndNameByCategoryIdAll(cat);
		assertEquals(4, ids.size());
		assertEquals(tonePi, (long) ids.get("色调T"));

		// Merging a standard product fills attvalue from the product's value for the same item and
		// leaves the value lists unloaded.
		list = service.getPVInfoBySPId(cat, spId, false);
		assertEquals("X牌", list.get(0).getAttvalue());
		assertNull(list.get(1).getAttvalue());
		assertNull(list.get(0).getCategoryParamValueList());
		list = service.getPVInfoByCPId(cat, color);
		assertEquals(List.of("颜色T"), names(list));
		assertEquals(List.of("红T", "蓝T"), values(list.get(0)));
		// Looking up by the red value at level "2" finds tone through the sub-relation; the
		// standard-product variant also fills in tone's product value.
		list = service.getPVInfoByCPVId(cat, redV, "2");
		assertEquals(List.of("色调T"), names(list));
		assertEquals(List.of("浅T"), values(list.get(0)));
		assertEquals("浅T", service.getStandardPVInfoByCPVId(cat, redV, spId, "2").get(0).getAttvalue());

		CategoryInitRequest init = new CategoryInitRequest();
		init.setCategoryId(cat);
		init.setCategoryPI(colorPi + "#" + color);
		assertEquals("颜色T", service.initCategoryParamInfo(init).getPiname());
		init = new CategoryInitRequest();
		init.setCategoryId(cat);
		// Initializing by parent value also needs the level; red's value leads to tone.
		init.setPreCategoryPV(red + "#" + redV);
		init.setParamLevel("2");
		assertEquals("色调T", service.initCategoryParamInfo(init).getPiname());
		CategoryParamInfoDO subItem = service.getSubParamValueByValueId(String.valueOf(redV));
		assertEquals("色调T", subItem.getPiname());
		assertEquals(List.of("浅T"), values(subItem));
		// Blue has no sub-item, so the lookup gives null.
		assertNull(service.getSubParamValueByValueId(String.valueOf(blueV)));
		CategoryParamBo bo = new CategoryParamBo();
		bo.setCategoryid(cat);
		bo.setIs_extend("1");
		assertEquals(List.of("颜色T"), names(service.getParamAndParamValueByParam(bo)));

		// Norm 1 is size, standard 1 is brand, param 3 counts the level-1 items, extend 2 is color
		// and tone, and all 4 adds the one sub-item.
		CategoryNumber number = service.getCategoryParamNumberInfo(cat);
		assertEquals(List.of(1, 1, 3, 1, 2, 4), List.of(number.getNormSize(), number.getStandardSize(),
				number.getParamSize(), number.getCommonSize(), number.getExtendSize(), number.getAllSize()));
		assertEquals(1, service.getCPIExtendNumber(cat, color));
		assertEquals(4, service.getCPINumber(cat));
		assertEquals(2, service.getCPISelectNumber(cat));
		assertEquals(1, service.getExtendParamByCid(String.valueOf(cat)));
		assertTrue(service.isExtendOfSubParam(cat, color, "2"));
		CategoryPIExtendsRequest extend = new CategoryPIExtendsRequest();
		extend.setCategoryId(cat);
		extend.setSubparamlevel("2");
		extend.setLevel1CategoryPI(colorPi + "#" + color);
		// Counting for a level-2 request under color gives size 2, and checked is true because
		// tone, an extend sub-item, already sits under color.
		CategoryPIExtendsResponse counted = service.doCountextendsnumber(extend, new BaseUserSession("tester"));
		assertEquals(2, counted.getSize());
		assertTrue(counted.isChecked());

		CategoryItemsManager manager = MmtBusinessFactory.getManager(CategoryItemsManagerImpl.class);
		List<String> rows = new ArrayList<String>();
		for (CategoryItems ci : manager.getCategoryItemsByCid(cat)) {
			for (CategoryValues v : ci.getPi_value()) {
				rows.add(ci.getPi_name() + ":" + v.getPv_value() + ":" + v.getPv_id() + ":" + v.getCategory_param_value_id()
						+ ":" + v.getCategory_param_id());
			}
		}
		// The manager gives one row per value; color contributes red and blue with their value,
		// category-param-value and category-param ids, out of 3 rows in total.
		assertTrue(rows.contains("颜色T:红T:" + red + ":" + redV + ":" + color));
		assertTrue(rows.contains("颜色T:蓝T:" + blue + ":" + blueV + ":" + color));
		assertEquals(3, rows.size());
		long other = category("模板C3");
		cp(other, item("材质T"), "1", 0, 1, "3000", 0, "0");
		// A category whose only item has no values still yields that item.
		List<CategoryItems> second = manager.getCategoryItemsByCid(other);
		assertEquals(1, second.size());
		assertEquals("材质T", second.get(0).getPi_name());
	}

	@Test
	public void countsSpecGuideAndExtendItemsButNotDeletedRows() throws Exception {
		long cat = category("分支C2");
		// Spec, guide and plain level-1 items sit beside a deleted one (states "1") that has every
		// flag set. Sub-items at levels 2 and 3 hang under spec and guide, and one of them is
		// deleted.
		long spec = cp(cat, item("规格B"), "1", 0, 1, "1110", 0, "0");
		long guide = cp(cat, item("引导B"), "1", 0, 2, "1101", 0, "0");
		cp(cat, item("普通B"), "1", 0, 3, "3000", 0, "0");
		cp(cat, item("删除B"), "1", 0, 4, "1111", 0, "1");
		cp(cat, item("子一B"), "2", spec, 1, "1100", 0, "0");
		cp(cat, item("子二B"), "2", spec, 2, "1100", 0, "0");
		cp(cat, item("子三B"), "2", guide, 1, "1000", 0, "0");
		cp(cat, item("子删B"), "2", guide, 2, "1100", 0, "1");
		cp(cat, item("孙B"), "3", spec, 1, "1100", 0, "0");

		CategoryNumber number = service.getCategoryParamNumberInfo(cat);
		// extend: 2 level-1 items, 1 level-2 parent, 1 level-3 parent; all: 3 + 3 sub-items under spec + 1 under guide
		assertEquals(List.of(1, 1, 3, 1, 4, 7), List.of(number.getNormSize(), number.getStandardSize(),
				number.getParamSize(), number.getCommonSize(), number.getExtendSize(), number.getAllSize()));
		assertEquals(3, service.getCPIExtendNumber(cat, spec));
		assertEquals(6, service.getCPINumber(cat));
		assertEquals(2, service.getCPISelectNumber(cat));
		assertEquals(2, service.getExtendParamByCid(String.valueOf(cat)));
		assertTrue(service.isExtendOfSubParam(cat, spec, "3"));
		// Guide has only a plain and a deleted level-2 item, so it has no live extend sub-item.
		assertFalse(service.isExtendOfSubParam(cat, guide, "2"));
		CategoryParamBo bo = new CategoryParamBo();
		bo.setCategoryid(cat);
		bo.setIs_extend("1");
		// The filters combine: extend with guide finds only 引导B, and extend with spec finds only
		// 规格B; the deleted item with every flag set is skipped.
		bo.setIs_standard_prod_boot("1");
		assertEquals(List.of("引导B"), names(service.getParamAndParamValueByParam(bo)));
		bo.setIs_standard_prod_boot("0");
		bo.setIs_norms_param("1");
		assertEquals(List.of("规格B"), names(service.getParamAndParamValueByParam(bo)));
	}

	@Test
	public void mergesABusinessChancesAttributesIntoTheLiveItems() throws Exception {
		// The chance reaches the category through supermarket row 407. Color is matched by attid
		// and gets "红"; the value for attid 99999, which matches no item, is still returned after
		// it, and the deleted item adds no entry.
		long cat = category("商机C4");
		long colorPi = item("颜色M"), oldPi = item("旧M");
		cp(cat, colorPi, "1", 0, 1, "1000", 0, "0");
		cp(cat, oldPi, "1", 0, 2, "1000", 0, "1");
		SupermarketCat s = new SupermarketCat();
		s.setSupcatid("407");
		s.setCatid(cat);
		s.setState("0");
		dao.save(s);
		OnBusinChance on = new OnBusinChance();
		on.setSupcatid("407");
		on.setStates("0");
		long bc = id(dao.save(on));
		dao.save(att(bc, colorPi, "红"));
		dao.save(att(bc, 99999, "大"));

		CategoryParamRelationServiceImpl impl = MmtBusinessFactory.getManager(CategoryParamRelationServiceImpl.class);
		List<String> got = new ArrayList<String>();
		for (CategoryParamInfoDO info : impl.getCPInfoByBcId(bc)) {
			got.add(info.getAttvalue());
		}
		assertEquals(List.of("红", "大"), got);

		// a match on the top item stays a match when its sub-items have none
		CategoryParamInfoDO top = new CategoryParamInfoDO(), below = new CategoryParamInfoDO();
		top.setPiid(colorPi);
		below.setPiid(oldPi);
		top.setSubCPList(List.of(below));
		List<CategoryParamInfoDO> list = new ArrayList<CategoryParamInfoDO>(List.of(top));
		// setBusinListInfo fills attvalue in place on the entries of the given list, which keeps
		// its single entry.
		impl.setBusinListInfo(List.of(att(bc, colorPi, "蓝")), list);
		assertEquals(1, list.size());
		assertEquals("蓝", top.getAttvalue());
	}

	/**
	 * Builds an unsaved attribute value; callers either save it or pass it straight to
	 * setBusinListInfo.
	 */
	private static BusinAttValue att(long bc, long attid, String value) {
		BusinAttValue v = new BusinAttValue();
		v.setBcid(bc);
		v.setAttid(attid);
		v.setAttvalue(value);
		return v;
	}
}
