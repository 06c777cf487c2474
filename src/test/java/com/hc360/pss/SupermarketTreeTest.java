/*
 * Checks the read side of the supermarket tree service and of the virtual category tree manager
 * against one fixed tree, inserted once before all tests and only read afterwards. A code's
 * ancestors are its 3-, 6- and 9-digit prefixes. Each VO reports its sid, name, cateType (1 when a
 * category is bound) and hasNext (1 when it has children). Some queries filter on the shown flag:
 * a param left at its default, or a show argument of "1", yields only shown nodes. A null show, or
 * the form without a flag, also yields the hidden 001002.
 */
package com.hc360.pss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.hc360.mmt.business.MmtBusinessFactory;
import com.hc360.mmt.common.bean.PageBean;
import com.hc360.mmt.db.dao.MmtDaoFactory;
import com.hc360.mmt.db.po.corpdb.SupermarketCat;
import com.hc360.mmt.db.po.proddb.VirtualCategory;
import com.hc360.pss.bo.supermarket.SupermarketCatParam;
import com.hc360.pss.dao.impl.SupermarketCatDaoImpl;
import com.hc360.pss.service.SupermarketCatService;
import com.hc360.pss.service.VirtualCategoryManager;
import com.hc360.pss.service.VirtualCategoryService;
import com.hc360.pss.service.impl.SupermarketCatServiceImpl;
import com.hc360.pss.service.impl.VirtualCategoryManagerImpl;
import com.hc360.pss.service.impl.VirtualCategoryServiceImpl;
import com.hc360.pss.vo.SupermarketCatVO;
import com.hc360.pss.vo.VirtualCategoryVO;

/**
 * Browse the supermarket tree and the virtual category tree. One read-only tree:
 * 001 家电 (virtual) > 001001 电视 (virtual) > 001001001 液晶电视 (category), and 001 > 001002 冰箱
 * (category, not shown).
 */
public class SupermarketTreeTest {

	private final SupermarketCatService cats = MmtBusinessFactory.getManager(SupermarketCatServiceImpl.class);
	/**
	 * The tree manager is built directly rather than obtained from the business factory.
	 */
	private final VirtualCategoryManager tree = new VirtualCategoryManagerImpl();

	private static long lcd, fridge;

	/**
	 * Publish times rise in insertion order, from 1000 for 001 to 4000 for 001001001.
	 */
	@BeforeClass
	public static void insertTree() throws Exception {
		lcd = category("液晶电视");
		fridge = category("冰箱");
		row("001", "家电", 0, "1", 1000);
		row("001001", "电视", 0, "1", 2000);
		row("001002", "冰箱", fridge, "0", 3000);
		row("001001001", "液晶电视", lcd, "1", 4000);
	}

	/**
	 * Each fixture category is a type "1" category with state "4" and state "0", which the node
	 * lookups below report with cateType 1.
	 */
	private static long category(String name) throws Exception {
		VirtualCategory vc = new VirtualCategory();
		vc.setName(name);
		vc.setType("1");
		vc.setCategorystate("4");
		vc.setState("0");
		VirtualCategoryService service = MmtBusinessFactory.getManager(VirtualCategoryServiceImpl.class);
		return ((Number) service.saveVirtualCategory(vc)).longValue();
	}

	/**
	 * Written straight through the DAO, so no pinyin is derived; a fixed value is set instead.
	 */
	private static void row(String supcatid, String name, long catid, String show, long time) throws Exception {
		SupermarketCat cat = new SupermarketCat();
		cat.setSupcatid(supcatid);
		cat.setSupcatname(name);
		cat.setCatid(catid);
		cat.setShow(show);
		cat.setState("0");
		cat.setPinyin("py");
		cat.setPublishtime(new Timestamp(time));
		MmtDaoFactory.getDao(SupermarketCatDaoImpl.class).save(cat);
	}

	/** sid:name:cateType:hasNext of each VO. */
	private static List<String> vos(Object list) {
		List<String> out = new ArrayList<String>();
		for (Object o : (List<?>) list) {
			SupermarketCatVO vo = (SupermarketCatVO) o;
			// Joining the four fields lets one assertEquals check a whole list, e.g.
			// "001002:冰箱:1:0" for the hidden leaf with a category bound.
			out.add(vo.getSid() + ":" + vo.getName() + ":" + vo.getCateType() + ":" + vo.getHasNext());
		}
		return out;
	}

	/** The data of each level, then its checkedSid. */
	private static List<String> levels(List<HashMap<String, Object>> way) {
		List<String> out = new ArrayList<String>();
		for (HashMap<String, Object> level : way) {
			// Each level map holds its nodes under "data" and the code chosen on that level under
			// "checkedSid".
			out.add(vos(level.get("data")) + "@" + level.get("checkedSid"));
		}
		return out;
	}

	private static List<String> codes(List<?> rows) {
		List<String> out = new ArrayList<String>();
		for (Object row : rows) {
			out.add(((SupermarketCat) row).getSupcatid());
		}
		return out;
	}

	private static List<String> nodes(List<VirtualCategoryVO> list) {
		List<String> out = new ArrayList<String>();
		for (VirtualCategoryVO vo : list) {
			// Gives sid:name:cid:isCate:hasNext, e.g. "001001:电视:0:0:1" for the unbound node with
			// a child.
			out.add(vo.getSid() + ":" + vo.getName() + ":" + vo.getCid() + ":" + vo.getIsCate() + ":" + vo.getHasNext());
		}
		return out;
	}

	@Test
	public void browsesTheSupermarketTree() throws Exception {
		// The path runs from the top code down and includes the code asked for.
		assertEquals(List.of("001", "001001", "001001001"), cats.getParentSupcatId("001001001"));

		SupermarketCatParam param = new SupermarketCatParam();
		param.setSupcatid("001");
		// A fresh param returns only shown children, so the hidden 冰箱 is missing until show is set
		// to null.
		assertEquals(List.of("001001:电视:0:1"), vos(cats.getSupermarketCatByParam(param)));
		param.setShow(null);
		List<SupermarketCatVO> children = cats.getSupermarketCatByParam(param);
		assertEquals(List.of("001001:电视:0:1", "001002:冰箱:1:0"), vos(children));
		// cid carries the bound category id as text.
		assertEquals(String.valueOf(fridge), children.get(1).getCid());

		// One level per prefix of the code: each level lists the children of the level above, with
		// checkedSid set to the path's code; the first level holds only 001. With "1" the hidden
		// 冰箱 is dropped.
		assertEquals(List.of("[001:家电:0:1]@001", "[001001:电视:0:1, 001002:冰箱:1:0]@001001",
				"[001001001:液晶电视:1:0]@001001001"), levels(cats.getAllTheWayBySuperCatId("001001001")));
		assertEquals(List.of("[001:家电:0:1]@001", "[001001:电视:0:1]@001001", "[001001001:液晶电视:1:0]@001001001"),
				levels(cats.getAllTheWayBySuperCatId("001001001", "1")));
		SupermarketCatParam all = new SupermarketCatParam();
		all.setSupcatid("001002");
		all.setShow(null);
		// The param form ends at the given code, so the path to 001002 has two levels, and the
		// null show keeps hidden nodes.
		assertEquals(List.of("[001:家电:0:1]@001", "[001001:电视:0:1, 001002:冰箱:1:0]@001002"),
				levels(cats.getAllTheWayBySuperCatId(all)));

		// The one-node form returns only the node's children, with an empty checkedSid since no
		// code below it is chosen.
		HashMap<String, Object> way = cats.getTheWayBySuperCatId("001");
		assertEquals(List.of("001001:电视:0:1", "001002:冰箱:1:0"), vos(way.get("data")));
		assertEquals("", way.get("checkedSid"));
		assertEquals(List.of("001001:电视:0:1"), vos(cats.getTheWayBySuperCatId("001", "1").get("data")));

		PageBean page = new PageBean();
		page.setPage(1);
		page.setPageSize(10);
		List<String> path = new ArrayList<String>();
		// Each result of the name search is the whole path from the top to the match, one map per
		// level.
		for (Object level : (List<?>) cats.getTheWayBySuperCatName("液晶电视", page).getLstResult().get(0)) {
			path.add(((Map<?, ?>) level).get("supcatid") + "=" + ((Map<?, ?>) level).get("supcatname"));
		}
		assertEquals(List.of("001=家电", "001001=电视", "001001001=液晶电视"), path);
		assertEquals(List.of("家电", "电视", "液晶电视"), cats.getAllSuperCatNameBySuperCatName("001001001"));
		// Only the prefixes that exist give names, so an unknown 001009001 yields just 家电.
		assertEquals(List.of("家电"), cats.getAllSuperCatNameBySuperCatName("001009001"));

		// Leaves under the top code, hidden ones included. Each leaf is named by its path below
		// the top joined with ">", so 001001001 becomes 电视>液晶电视.
		assertEquals(List.of("001002", "001001001"), codes(cats.getAllEndSuperCatByFirstSuperCatId("001")));
		List<String> names = new ArrayList<String>();
		for (Object o : cats.getAllTheWaySuperCatNameByFirstSupcatId("001")) {
			Map<?, ?> m = (Map<?, ?>) o;
			names.add(m.get("supcatid") + "=" + m.get("supcatname"));
		}
		assertEquals(List.of("001002=冰箱", "001001001=电视>液晶电视"), names);

		// Open means shown: the hidden 001002 and the missing 001009 both give false.
		assertTrue(cats.isOpenSupercat("001001001"));
		assertFalse(cats.isOpenSupercat("001002"));
		assertFalse(cats.isOpenSupercat("001009"));

		assertEquals("电视", cats.getSupermarketCatById("001001").getSupcatname());
		// A blank code gives null rather than an error.
		assertNull(cats.getSupermarketCatById(" "));
		assertEquals(List.of("001002"), codes(cats.getSupermarketCatListByCatName("冰箱", page).getLstResult()));
		// With the extra argument 1, the hidden 冰箱 row is not returned while the shown 液晶电视 row
		// is.
		assertEquals(List.of(), codes(cats.getSupermarketCatListByCatName("冰箱", page, 1).getLstResult()));
		assertEquals(List.of("001001001"), codes(cats.getSupermarketCatListByCatName("液晶电视", page, 1).getLstResult()));
		assertEquals(2, cats.getSupermarketCatListByInSupcatID(List.of("001", "001002")).size());
		assertEquals(List.of("001001001"), codes(cats.getSupermarketCatByCategoryId(lcd)));

		// The manager reports the unbound 001001 with cid 0, isCate 0 and hasNext 1.
		assertEquals(List.of("001001:电视:0:0:1"), nodes(tree.getVirtualCategorysByPid("001")));
	}

	@Test
	public void firstAndZeroBothGiveTheTopLevel() throws Exception {
		// "first" and "0" both select the top level, while an empty id gives null.
		assertEquals(List.of("001:家电:0:0:1"), nodes(tree.getVirtualCategorysByPid("first")));
		assertEquals(List.of("001:家电:0:0:1"), nodes(tree.getVirtualCategorysByPid("0")));
		assertNull(tree.getVirtualCategorysByPid(""));
	}

	@Test
	public void aCategoryNodeWithoutChildren() throws Exception {
		// A bound leaf reports its category id as cid, isCate 1 and hasNext 0.
		assertEquals(List.of("001001001:液晶电视:" + lcd + ":1:0"), nodes(tree.getVirtualCategorysByPid("001001")));
	}
}
