/*
 * Checks how the supermarket-cat service walks the extension attributes of a category. template()
 * stores two param items and their values. It attaches item A at level 1 and item B at level 2
 * under A, ties B to A's value 红 through a SubParamRelation, and hangs category 1201 under
 * supermarket node 812001. Service results are HashMaps with a "data" list of SupermarketCatVO
 * plus "checkedSid" and "extends_index" keys. The first test drills in from the category and
 * rebuilds the path from a node code. The second follows a value with a sub-item down to that
 * sub-item's values and checks one of them by name.
 */
package com.hc360.pss;

import static org.junit.Assert.assertEquals;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

import com.hc360.mmt.business.MmtBusinessFactory;
import com.hc360.mmt.db.dao.MmtDaoFactory;
import com.hc360.mmt.db.po.corpdb.SupermarketCat;
import com.hc360.mmt.db.po.proddb.CategoryParam;
import com.hc360.mmt.db.po.proddb.CategoryParamValue;
import com.hc360.mmt.db.po.proddb.ParamItem;
import com.hc360.mmt.db.po.proddb.ParamValue;
import com.hc360.mmt.db.po.proddb.SubParamRelation;
import com.hc360.pss.bo.supermarket.SupermarketCatParam;
import com.hc360.pss.dao.impl.CategoryParamRelationDaoImpl;
import com.hc360.pss.dao.impl.SupermarketCatDaoImpl;
import com.hc360.pss.service.SupermarketCatService;
import com.hc360.pss.service.impl.ParamItemServiceImpl;
import com.hc360.pss.service.impl.ParamValueServiceImpl;
import com.hc360.pss.service.impl.SupermarketCatServiceImpl;
import com.hc360.pss.vo.SupermarketCatVO;

/**
 * The extension-attribute drill-down of the supermarket tree.
 */
public class ExtendDrillDownTest {

	/**
	 * Serves as the category id of every stored row and, as a string, as the supcatid sent to
	 * getGetextendparam.
	 */
	private static final long CATEGORY = 1201;

	private final SupermarketCatService service = MmtBusinessFactory.getManager(SupermarketCatServiceImpl.class);
	private final CategoryParamRelationDaoImpl cpDao = MmtDaoFactory.getDao(CategoryParamRelationDaoImpl.class);

	/**
	 * Filled by template(), which each test runs first. The expected sids and vids are built from
	 * these ids.
	 */
	private long itemA, itemB, pvRed, pvBlue, pvBig, cpvRed, cpvBig;

	/**
	 * Both the services and the DAO return the generated key as a Serializable, read here as a
	 * number.
	 */
	private long id(Object saved) {
		return ((Number) saved).longValue();
	}

	private long item(String name) throws Exception {
		ParamItem item = new ParamItem();
		item.setName(name);
		item.setState("0");
		return id(MmtBusinessFactory.getManager(ParamItemServiceImpl.class).saveParamItem(item));
	}

	private long value(String name) throws Exception {
		ParamValue value = new ParamValue();
		value.setName(name);
		value.setState("0");
		return id(MmtBusinessFactory.getManager(ParamValueServiceImpl.class).saveParamValue(value));
	}

	/**
	 * Stores an extend ("1") param of the category. Level "1" rows take parent 0, and level "2"
	 * rows take the id of their level-1 parent.
	 */
	private long param(long piid, String level, long parent, long sort) throws Exception {
		CategoryParam cp = new CategoryParam();
		cp.setCategoryid(CATEGORY);
		cp.setPiid(piid);
		cp.setParamtype("1");
		cp.setIsextend("1");
		cp.setIsnormsparam("0");
		cp.setIsstandardprodboot("0");
		cp.setSubparamlevel(level);
		cp.setLevel1parentid(parent);
		cp.setSort(sort);
		cp.setStates("0");
		return id(cpDao.save(cp));
	}

	/**
	 * Stores one value of a category param: pvid points at the library value, pvvalue holds its
	 * text, and sort sets its place among siblings (红 1, 蓝 2).
	 */
	private long paramValue(long cpid, long pvid, String text, long sort) throws Exception {
		CategoryParamValue cpv = new CategoryParamValue();
		cpv.setCategoryparamid(cpid);
		cpv.setPvid(pvid);
		cpv.setPvvalue(text);
		cpv.setSort(sort);
		cpv.setStates("0");
		return id(cpDao.save(cpv));
	}

	/**
	 * Category 1201, under supermarket node 812001: extend item A (颜色: 红, 蓝), and under 红 the
	 * extend sub-item B (尺码: 大).
	 */
	private void template() throws Exception {
		itemA = item("颜色");
		itemB = item("尺码");
		pvRed = value("红");
		pvBlue = value("蓝");
		pvBig = value("大");
		long cpA = param(itemA, "1", 0, 1);
		cpvRed = paramValue(cpA, pvRed, "红", 1);
		paramValue(cpA, pvBlue, "蓝", 2);
		long cpB = param(itemB, "2", cpA, 1);
		cpvBig = paramValue(cpB, pvBig, "大", 1);
		// Ties sub-item B to the category-param-value 红, so only drilling into 红 is expected to
		// reach B.
		SubParamRelation link = new SubParamRelation();
		link.setCategoryparamid(cpB);
		link.setCategoryparamvalueid(cpvRed);
		link.setStates("0");
		cpDao.save(link);
		SupermarketCatDaoImpl supcatDao = MmtDaoFactory.getDao(SupermarketCatDaoImpl.class);
		// Root node 812 has catid 0. Node 812001 maps to category 1201, and it is the code
		// getAllTheWayBySuperCatId starts from.
		supcatDao.save(node("812", "服装", 0));
		supcatDao.save(node("812001", "T恤", CATEGORY));
	}

	private static SupermarketCat node(String code, String name, long catid) {
		SupermarketCat cat = new SupermarketCat();
		cat.setSupcatid(code);
		cat.setSupcatname(name);
		cat.setCatid(catid);
		cat.setShow("1");
		cat.setState("0");
		cat.setPublishtime(new Timestamp(System.currentTimeMillis()));
		return cat;
	}

	@SuppressWarnings("unchecked")
	private static List<String> sids(HashMap<String, Object> map) {
		List<String> sids = new ArrayList<String>();
		for (SupermarketCatVO vo : (List<SupermarketCatVO>) map.get("data")) {
			sids.add(vo.getSid() + "=" + vo.getName() + "/" + vo.getHasNext());
		}
		return sids;
	}

	@Test
	public void drillsIntoTheExtendItemsOfACategory() throws Exception {
		template();
		SupermarketCatParam scParam = new SupermarketCatParam();
		scParam.setSupcatid(String.valueOf(CATEGORY));
		scParam.setOneLevelIndex("0");
		HashMap<String, Object> first = service.getGetextendparam(scParam);
		// Values come in sort order. Each sid is "piid:pvid" built from the library rows, not the
		// category rows.
		assertEquals(List.of(itemA + ":" + pvRed + "=红/0", itemA + ":" + pvBlue + "=蓝/0"), sids(first));
		// The vid is the category-param-value id, which a later drill-down passes back through
		// setVid.
		assertEquals(String.valueOf(cpvRed), ((List<SupermarketCatVO>) first.get("data")).get(0).getVid());
		assertEquals("", first.get("checkedSid"));
		// Nothing is checked yet (empty checkedSid), and extends_index is "1" at this first
		// extension level.
		assertEquals("1", first.get("extends_index"));

		List<String[]> pairs = new ArrayList<String[]>();
		pairs.add(new String[] { String.valueOf(itemA), "蓝" });
		// Each pair holds a param item id and a value name, and the walk starts at node 812001.
		List<HashMap<String, Object>> way = service.getAllTheWayBySuperCatId("812001", pairs, "1");
		// The result has three levels: index 1 marks node 812001 as checked, and index 2 marks
		// item A's 蓝 by its "piid:pvid".
		assertEquals(3, way.size());
		assertEquals("812001", way.get(1).get("checkedSid"));
		assertEquals(itemA + ":" + pvBlue, way.get(2).get("checkedSid"));
		assertEquals("1", way.get(2).get("extends_index"));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void aValueWithASubItemLeadsToTheSubItemsValues() throws Exception {
		template();
		SupermarketCatParam scParam = new SupermarketCatParam();
		scParam.setSupcatid(String.valueOf(CATEGORY));
		// Passing 红's category-param-value id asks for what lies below that value, here only B's
		// 大.
		scParam.setVid(String.valueOf(cpvRed));
		scParam.setOneLevelIndex("0");
		HashMap<String, Object> next = service.getGetextendparam(scParam);
		assertEquals(List.of(itemB + ":" + pvBig + "=大/0"), sids(next));
		assertEquals("0", next.get("extends_index"));

		SupermarketCatParam byValue = new SupermarketCatParam();
		byValue.setVid("大");
		// Here the vid holds a value name, matched against the sub-param values linked to 红 at
		// level 2. The result checks itemB:pvBig.
		HashMap<String, Object> checked = service.getGetextendparamByValue(byValue,
				cpDao.getSubParamValueByValueId(String.valueOf(cpvRed)), 2);
		assertEquals(itemB + ":" + pvBig, checked.get("checkedSid"));
		assertEquals(String.valueOf(cpvBig), ((List<SupermarketCatVO>) checked.get("data")).get(0).getVid());
		assertEquals("2", checked.get("extends_index"));
	}
}
