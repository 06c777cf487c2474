/*
 * Drives a virtual category through creation, renaming, search, opening, closing and deletion via
 * VirtualCategoryService. SupermarketCatService and direct DAO saves supply the supermarket rows,
 * business chances and standard products that block or follow each step. Refusals are compared
 * with messages fetched by key, so each assertion shows which rule fired rather than its wording.
 */
package com.hc360.pss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.hc360.b2b.exception.Msg;
import com.hc360.mmt.business.MmtBusinessFactory;
import com.hc360.mmt.common.bean.PageBean;
import com.hc360.mmt.common.util.BaseUserSession;
import com.hc360.mmt.db.dao.MmtDaoFactory;
import com.hc360.mmt.db.po.corpdb.SupermarketCat;
import com.hc360.mmt.db.po.proddb.BusinChance;
import com.hc360.mmt.db.po.proddb.OnBusinChance;
import com.hc360.mmt.db.po.proddb.StandardProduct;
import com.hc360.mmt.db.po.proddb.VirtualCategory;
import com.hc360.pss.bo.virtualcategory.VirtualCategoryParam;
import com.hc360.pss.core.domain.CategorySaveRequest;
import com.hc360.pss.core.domain.CategorySaveResponse;
import com.hc360.pss.dao.impl.BusinChanceProdDaoImpl;
import com.hc360.pss.dao.impl.SupermarketCatDaoImpl;
import com.hc360.pss.service.SupermarketCatService;
import com.hc360.pss.service.VirtualCategoryService;
import com.hc360.pss.service.impl.SupermarketCatServiceImpl;
import com.hc360.pss.service.impl.VirtualCategoryServiceImpl;
import com.hc360.pss.validator.CategoryServiceValidation;

/**
 * The category lifecycle.
 */
public class CategoryLifecycleTest {

	private final VirtualCategoryService cats = MmtBusinessFactory.getManager(VirtualCategoryServiceImpl.class);
	private final SupermarketCatService supcats = MmtBusinessFactory.getManager(SupermarketCatServiceImpl.class);
	private final BusinChanceProdDaoImpl dao = MmtDaoFactory.getDao(BusinChanceProdDaoImpl.class);
	private final BaseUserSession user = new BaseUserSession("tester");

	/**
	 * For n = 5 this fetches key mmt_ma_new_category_00005; msg(0) is what a successful open,
	 * close or delete returns.
	 */
	private static String msg(int n) {
		return Msg.get("mmt_ma_new_category_0000" + n);
	}

	/**
	 * A null id creates a category and an existing id renames it; the name reaches the service
	 * URL-encoded as UTF-8.
	 */
	private CategorySaveResponse save(Long id, String name) throws Exception {
		CategorySaveRequest request = new CategorySaveRequest();
		request.setCategoryId(id);
		request.setCategoryName(URLEncoder.encode(name, "UTF-8"));
		return cats.saveOrModifyCategory(request, user);
	}

	/**
	 * Supermarket rows start hidden (show "0") and live; the open test expects opening to turn
	 * show to "1".
	 */
	private void supcat(String code, long catid) throws Exception {
		SupermarketCat s = new SupermarketCat();
		s.setSupcatid(code);
		s.setSupcatname("超市L4" + code);
		s.setCatid(catid);
		s.setShow("0");
		s.setState("0");
		MmtDaoFactory.getDao(SupermarketCatDaoImpl.class).save(s);
	}

	private static List<String> names(List<?> rows) {
		List<String> names = new ArrayList<String>();
		for (Object row : rows) {
			names.add(((VirtualCategory) row).getName());
		}
		return names;
	}

	@Test
	public void savesFindsAndRenamesACategory() throws Exception {
		// The count of type-"1" categories is taken first, so the test can check that a duplicate
		// save adds no row.
		long before = cats.getVirtualCategoryNumber("1");
		CategorySaveResponse saved = save(null, "水泵L4");
		long id = saved.getCategoryId();
		assertTrue(saved.isSuccess());
		assertFalse(saved.isSameCategoryName());
		// A new category starts with categorystate "1", type "1" and state "0". Its pinyin is made
		// of head letters: 水泵L4 gives "sbL4", with the non-Chinese L4 kept as is.
		VirtualCategory vc = cats.getVirtualCategoryById(id);
		assertEquals(List.of("水泵L4", "1", "1", "sbL4", "0"),
				List.of(vc.getName(), vc.getCategorystate(), vc.getType(), vc.getPinyin(), vc.getState()));

		// Saving the same name again creates nothing; the response flags the clash and carries the
		// existing id.
		CategorySaveResponse again = save(null, "水泵L4");
		assertTrue(again.isSameCategoryName());
		assertEquals(id, again.getCategoryId());
		assertEquals(before + 1, cats.getVirtualCategoryNumber("1"));

		supcat("401", id);
		// Renaming also rewrites the linked supermarket row's name and pinyin.
		assertFalse(save(id, "水阀L4").isSameCategoryName());
		assertEquals("水阀L4", cats.getVirtualCategoryById(id).getName());
		SupermarketCat row = supcats.getSupermarketCatByCategoryId(id).get(0);
		assertEquals(List.of("水阀L4", "sfL4"), List.of(row.getSupcatname(), row.getPinyin()));

		// The pause places the second creation later in time than the first; the name search below
		// lists the later one first.
		Thread.sleep(5);
		long other = save(null, "水阀L4泵").getCategoryId();
		// Renaming another category to a taken name is refused with the holder's id, and the
		// renamed category keeps its old name.
		CategorySaveResponse taken = save(other, "水阀L4");
		assertTrue(taken.isSameCategoryName());
		assertEquals(id, taken.getCategoryId());
		assertEquals("水阀L4泵", cats.getVirtualCategoryById(other).getName());

		VirtualCategoryParam param = new VirtualCategoryParam();
		param.setName("水阀L4");
		param.setType("1");
		// Both names match the prefix and each page holds one row, so page 2 holding "水阀L4" means
		// pages count from 1 and the listing puts "水阀L4泵" first.
		PageBean page = new PageBean();
		page.setPage(2);
		page.setPageSize(1);
		assertEquals(List.of("水阀L4"), names(cats.getAllVirtualCategoryByPage(param, page).getLstResult()));
		// A second argument of 0 with type "1" returns every prefix match; 1 with a null type
		// returns only the exact name.
		assertEquals(List.of("水阀L4泵", "水阀L4"), names(cats.getListBySearchName("水阀L4", 0, "1")));
		assertEquals(List.of("水阀L4"), names(cats.getListBySearchName("水阀L4", 1, null)));
	}

	@Test
	public void opensClosesAndDeletesWithTheirRefusals() throws Exception {
		// Id -1 matches no category, so each action reports msg(1); both validators also reject a
		// null category.
		assertEquals(msg(1), cats.openCategory(-1, user));
		assertEquals(msg(1), cats.closeCategory(-1, user));
		assertEquals(msg(1), cats.deleteCategory(-1, user));
		assertFalse(CategoryServiceValidation.validationCloseCategory(null));
		assertFalse(CategoryServiceValidation.validationDeleteCategory(null));

		long cat = save(null, "电机L4").getCategoryId();
		// 402 is a supermarket row of category 0 and 402001 one of the new category; the chances
		// below sit on 402001 and name 402 as their l3supcatid.
		supcat("402", 0);
		supcat("402001", cat);
		// A freshly saved category, with categorystate "1", cannot be opened (msg 5); setting
		// categorystate "2" makes it openable.
		assertEquals(msg(5), cats.openCategory(cat, user));
		VirtualCategory vc = cats.getVirtualCategoryById(cat);
		vc.setCategorystate("2");
		cats.updateVirtualCategory(vc);

		// Opening sets isOpenCat and shows the supermarket rows, and an open category cannot be
		// deleted (msg 7).
		assertEquals(msg(0), cats.openCategory(cat, user));
		assertTrue(cats.isOpenCat(cat));
		assertEquals("1", supcats.getSupermarketCatByCategoryId(cat).get(0).getShow());
		assertEquals(msg(7), cats.deleteCategory(cat, user));

		OnBusinChance on = new OnBusinChance();
		on.setSupcatid("402001");
		on.setL3supcatid("402");
		on.setStates("0");
		dao.save(on);
		// A live on-table chance under the category blocks closing (msg 2). Once its state is "1",
		// closing succeeds and sets categorystate "3", and a second close is refused (msg 6).
		assertEquals(msg(2), cats.closeCategory(cat, user));
		on.setStates("1");
		dao.update(on);
		assertEquals(msg(0), cats.closeCategory(cat, user));
		assertEquals("3", cats.getVirtualCategoryById(cat).getCategorystate());
		assertFalse(cats.isOpenCat(cat));
		assertEquals(msg(6), cats.closeCategory(cat, user));

		BusinChance back = new BusinChance();
		back.setSupcatid("402001");
		back.setStates("0");
		dao.save(back);
		// A live back-table chance blocks deletion (msg 3), and so does a live standard product of
		// the category (msg 4).
		assertEquals(msg(3), cats.deleteCategory(cat, user));
		back.setStates("1");
		dao.update(back);

		StandardProduct sp = new StandardProduct();
		sp.setCategoryid(cat);
		sp.setStandardproductname("标准L4");
		sp.setStates("0");
		dao.save(sp);
		assertEquals(msg(4), cats.deleteCategory(cat, user));
		sp.setStates("1");
		dao.update(sp);

		// A delete that passes every check marks the category state "1" and removes its
		// supermarket rows.
		assertEquals(msg(0), cats.deleteCategory(cat, user));
		assertEquals("1", cats.getVirtualCategoryById(cat).getState());
		assertTrue(supcats.getSupermarketCatByCategoryId(cat).isEmpty());
		// a deleted category is gone for open, close and delete alike
		assertEquals(msg(1), cats.openCategory(cat, user));
		assertEquals(msg(1), cats.closeCategory(cat, user));
		assertEquals(msg(1), cats.deleteCategory(cat, user));
	}
}
