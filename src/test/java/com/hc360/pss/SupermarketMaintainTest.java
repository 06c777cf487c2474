/*
 * Exercises the write side of the supermarket tree service: adding, renaming, opening, closing and
 * deleting nodes, and the messages it returns when it refuses a change. Each test first writes
 * rows straight through the DAO with row() and creates virtual categories with category(), then
 * calls the service and reads the result back by code. In the codes used here each level adds
 * three digits (101 > 101001 > 101001001). Each test uses its own top code (101, 102, 103), so the
 * tests' rows do not collide.
 */
package com.hc360.pss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.List;

import org.junit.Test;

import com.hc360.mmt.business.MmtBusinessFactory;
import com.hc360.mmt.common.util.BaseUserSession;
import com.hc360.mmt.db.dao.MmtDaoFactory;
import com.hc360.mmt.db.po.corpdb.SupermarketCat;
import com.hc360.mmt.db.po.proddb.BusinChance;
import com.hc360.mmt.db.po.proddb.VirtualCategory;
import com.hc360.pss.common.appconst.Constant;
import com.hc360.pss.dao.impl.BusinChanceProdDaoImpl;
import com.hc360.pss.dao.impl.SupermarketCatDaoImpl;
import com.hc360.pss.service.SupermarketCatService;
import com.hc360.pss.service.VirtualCategoryService;
import com.hc360.pss.service.impl.SupermarketCatServiceImpl;
import com.hc360.pss.service.impl.VirtualCategoryServiceImpl;
import com.hc360.pss.utils.ComparatorLengthOfSupCatId;

/**
 * Maintain the supermarket tree.
 */
public class SupermarketMaintainTest {

	/**
	 * Both services are obtained from the business factory by their implementation class.
	 */
	private final SupermarketCatService cats = MmtBusinessFactory.getManager(SupermarketCatServiceImpl.class);
	private final VirtualCategoryService categories = MmtBusinessFactory.getManager(VirtualCategoryServiceImpl.class);

	/**
	 * Saves a virtual category and returns its id; the save result is typed as Object, so it is
	 * cast to Number before taking the long. The service checks the type: in these tests a node
	 * bound to a type "1" category takes no children.
	 */
	private long category(String name, String type, String categorystate) throws Exception {
		VirtualCategory vc = new VirtualCategory();
		vc.setName(name);
		vc.setType(type);
		vc.setCategorystate(categorystate);
		return ((Number) categories.saveVirtualCategory(vc)).longValue();
	}

	/**
	 * Writes a node through the DAO, so none of the service's checks run and a test can lay out a
	 * tree as it already exists; catid 0 is used for nodes with no category bound, and show is the
	 * "1"/"0" flag that open and close change.
	 */
	private void row(String supcatid, String name, long catid, String show) throws Exception {
		SupermarketCat cat = new SupermarketCat();
		cat.setSupcatid(supcatid);
		cat.setSupcatname(name);
		cat.setCatid(catid);
		cat.setShow(show);
		cat.setState("0");
		MmtDaoFactory.getDao(SupermarketCatDaoImpl.class).save(cat);
	}

	private String show(String supcatid) throws Exception {
		return cats.getSupermarketCatById(supcatid).getShow();
	}

	/**
	 * A refused add still returns a map: the reason goes under "msg" and "0" goes under "supcatId"
	 * in place of a new code.
	 */
	private static void refused(String text, HashMap<String, Object> result) {
		assertEquals(text, result.get("msg"));
		assertEquals("0", result.get("supcatId"));
	}

	@Test
	public void addsUpdatesOpensClosesAndDeletesNodes() throws Exception {
		// The parent 101 has no children yet, so the first child added under it gets 101 plus 001.
		row("101", "食品", 0, "0");
		HashMap<String, Object> added = cats.saveSupermarketCat("101", category("蔬菜", "0", null), "tester");
		assertEquals(Constant.SUCCESS_SAVESUCCESS, added.get("msg"));
		assertEquals("101001", added.get("supcatId"));
		SupermarketCat veg = cats.getSupermarketCatById("101001");
		assertEquals("蔬菜", veg.getSupcatname());
		// The service derives the pinyin initials from the category name; here the test expects
		// "sc".
		assertEquals("sc", veg.getPinyin());
		// A type "0" category leaves the node unbound (catid 0), while a type "1" category keeps
		// its id on the node, as the apple node below shows.
		assertEquals(0, veg.getCatid());

		long apple = category("苹果", "1", "4");
		assertEquals("101001001", cats.saveSupermarketCat("101001", apple, "tester").get("supcatId"));
		assertEquals(apple, cats.getSupermarketCatById("101001001").getCatid());
		assertTrue(cats.isOpenSupercat("101001001"));

		// 101002 is inserted directly, so the next free code must skip it: with 101001 and 101002
		// taken, getMaxValueNextTheWay("101", 6) gives 101003, and the next save uses that code.
		row("101002", "水果", 0, "0");
		assertEquals("101003", cats.getMaxValueNextTheWay("101", 6));
		assertEquals("101003", cats.saveSupermarketCat("101", category("干货", "0", null), "tester").get("supcatId"));

		VirtualCategory nuts = categories.getVirtualCategoryById(category("坚果", "0", null));
		// The add check is asked against the parent and the update check against the node to
		// change; both pass because no node there carries the name 坚果 yet.
		assertEquals(Constant.SUCCESS_CANSAVE, cats.checkSupermarketCatIsAdd(cats.getSupermarketCatById("101"), nuts));
		assertEquals(Constant.SUCCESS_CANUPDATE, cats.checkSupermarketCatIsUpdate(cats.getSupermarketCatById("101003"), nuts));
		// The update takes the new category's name for the node and records the updater, as the
		// two reads below confirm.
		assertEquals(Constant.SUCCESS_UPDATESUCCESS, cats.updateSupermarketCat("101003", nuts.getId(), "editor"));
		assertEquals("坚果", cats.getSupermarketCatById("101003").getSupcatname());
		assertEquals("editor", cats.getSupermarketCatById("101003").getUpdateman());

		// Renaming by category id also recomputes the pinyin of the bound node, so 红苹果 gives
		// "hpg".
		cats.updateSupermarketCatNameByCatid(apple, "红苹果", new BaseUserSession("tester"));
		assertEquals("hpg", cats.getSupermarketCatById("101001001").getPinyin());

		// Closing by category id leaves both the apple node and the top node 101 hidden; opening
		// shows 101 and 101001 as well, so opening reaches the ancestors on the path.
		cats.closeSupermarketCat(apple);
		assertEquals("0", show("101"));
		assertEquals("0", show("101001001"));
		cats.openSupermarketCat(apple);
		assertEquals("1", show("101"));
		assertEquals("1", show("101001"));

		// 101003 has no children and no goods, so it can be deleted; the second call deletes by
		// category id instead of by code.
		assertEquals(Constant.SUCCESS_DELETESUCCESS, cats.deleteSupermarketCat("101003", "tester"));
		assertNull(cats.getSupermarketCatById("101003"));
		cats.deleteSupermarketCat(apple);
		assertNull(cats.getSupermarketCatById("101001001"));
	}

	@Test
	public void refusesAddsUpdatesAndDeletes() throws Exception {
		// Fixture: 102001001 is bound to the type "1" shirt category, and 102002 reaches down to
		// the fourth level at the 12-digit 102002001001; coat is an unbound type "0" category
		// whose name matches that fourth-level node.
		row("102", "服装", 0, "0");
		row("102001", "男装", 0, "0");
		long shirt = category("衬衫", "1", "1");
		row("102001001", "衬衫", shirt, "0");
		row("102002", "童装", 0, "0");
		row("102002001", "上衣", 0, "0");
		row("102002001001", "外套", 0, "0");
		long coat = category("外套", "0", null);

		// -1 matches no category, so the add is refused for want of a name.
		refused(Constant.ERROR_NOTVCNAME, cats.saveSupermarketCat("102", -1, "tester"));
		refused(Constant.ERROR_NOTFPARENT, cats.saveSupermarketCat("102999", coat, "tester"));
		// The parent is bound to a type "1" category, which takes no children.
		refused(Constant.ERROR_CATEGORYNOTALLOWADDPART, cats.saveSupermarketCat("102001001", coat, "tester"));
		// The parent is already on the fourth level, so its child would be a fifth.
		refused(Constant.ERROR_THEWAYBEYOND4LEVEL, cats.saveSupermarketCat("102002001001", category("短款", "0", null), "tester"));
		// 外套 is already on the path (it is the parent's own name). This refusal wins over the
		// level limit that refused the previous call. The next call shows that a sibling's name
		// (童装 under 102) is refused the same way.
		refused(Constant.ERROR_THEWAYREPEAT, cats.saveSupermarketCat("102002001001", category("外套", "1", "1"), "tester"));
		refused(Constant.ERROR_THEWAYREPEAT, cats.saveSupermarketCat("102", category("童装", "0", null), "tester"));
		// Refused adds take up no code: the next child of 102 is still 102003.
		assertEquals("102003", cats.getMaxValueNextTheWay("102", 6));

		assertEquals(Constant.ERROR_NOTFNAME, cats.updateSupermarketCat("102002", -1, "tester"));
		// 102002 is an unbound node with children, and shirt is a type "1" category, so the types
		// do not match.
		assertEquals(Constant.ERROR_TYPE_INCONFORMITY, cats.updateSupermarketCat("102002", shirt, "tester"));
		// 男装 is a sibling's name, and the name of coat (外套) is on the node's subtree, so both
		// updates count as repeats.
		assertEquals(Constant.ERROR_THEWAYREPEAT_UPDATE, cats.updateSupermarketCat("102002", category("男装", "0", null), "tester"));
		assertEquals(Constant.ERROR_THEWAYREPEAT_UPDATE, cats.updateSupermarketCat("102002", coat, "tester"));
		assertEquals(Constant.ERROR_NOTFPARENT, cats.updateSupermarketCat("102999", coat, "tester"));

		assertEquals(Constant.ERROR_NOTNAME_DELETE, cats.deleteSupermarketCat("102999", "tester"));
		// 102002 still has children, so it is not deleted.
		assertEquals(Constant.ERROR_MOREDATE_THEWAY_DELETE, cats.deleteSupermarketCat("102002", "tester"));
		BusinChance chance = new BusinChance();
		chance.setSupcatid("102001001");
		chance.setStates("0");
		// A business chance with states "0" that points at 102001001 blocks the delete of that
		// node.
		MmtDaoFactory.getDao(BusinChanceProdDaoImpl.class).save(chance);
		assertEquals(Constant.ERROR_HAVEBUSINESS_THEWAY_DELETE, cats.deleteSupermarketCat("102001001", "tester"));
		// The refused deletes leave both nodes and their names as they were.
		assertEquals("童装", cats.getSupermarketCatById("102002").getSupcatname());
		assertEquals("衬衫", cats.getSupermarketCatById("102001001").getSupcatname());
	}

	@Test
	public void closeKeepsAParentShownWhileAnotherChildIsShown() throws Exception {
		// Both categories are type "1" with state "4" and are bound to sibling nodes under 103001.
		long tea = category("茶叶", "1", "4");
		long coffee = category("咖啡", "1", "4");
		row("103", "饮品", 0, "0");
		row("103001", "热饮", 0, "0");
		row("103001001", "茶叶", tea, "0");
		row("103001002", "咖啡", coffee, "0");
		// One node is opened by category id and the other by a list of codes; either way the top
		// node 103 ends up shown.
		cats.openSupermarketCat(tea);
		cats.openSupermarketCatBySupcatId(List.of("103001002"));
		assertEquals("1", show("103"));
		assertEquals("1", show("103001002"));

		// Closing tea hides only its own node; 103001 and 103 stay shown because their other
		// child, coffee, is still shown.
		cats.closeSupermarketCat(tea);
		assertEquals("0", show("103001001"));
		assertEquals("1", show("103001"));
		assertEquals("1", show("103"));
		assertFalse(cats.isOpenSupercat("103001001"));
		assertTrue(cats.isOpenSupercat("103001002"));

		// Closing by a list of codes hides each listed code, parents included.
		cats.closeSupermarketCatBySupcatId(List.of("103", "103001", "103001002"));
		assertEquals("0", show("103001002"));
		assertEquals("0", show("103001"));
		assertEquals("0", show("103"));
		// For codes of equal length, the comparator puts 103 before 104 and gives the opposite
		// sign when the two are swapped.
		ComparatorLengthOfSupCatId<String> order = new ComparatorLengthOfSupCatId<String>();
		assertTrue(order.compare("103", "104") < 0 && order.compare("104", "103") > 0);
	}
}
