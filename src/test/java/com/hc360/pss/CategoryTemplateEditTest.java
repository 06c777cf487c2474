/*
 * Exercises editing a category's parameter template through CategoryParamRelationService: adding
 * level-1 items with values, nesting level-2 items under a value, modifying, re-sorting and
 * deleting. It also covers the refusals for missing values, the 50-item limit, the 4-extend limit
 * and a reused item. Requests carry compound strings: a categoryPI of "piid#cpid", value lists of
 * "pvid#text" joined by "#&#", and a preCategoryPV of "pvid#cpvid". Results are read back through
 * CategoryParamRelationDao, and limit cases are set up by saving rows straight through it.
 */
package com.hc360.pss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import com.hc360.mmt.business.MmtBusinessFactory;
import com.hc360.mmt.common.util.BaseUserSession;
import com.hc360.mmt.db.dao.MmtDaoFactory;
import com.hc360.mmt.db.po.proddb.CategoryParam;
import com.hc360.mmt.db.po.proddb.CategoryParamValue;
import com.hc360.mmt.db.po.proddb.ParamItem;
import com.hc360.mmt.db.po.proddb.ParamValue;
import com.hc360.mmt.db.po.proddb.VirtualCategory;
import com.hc360.mmt.j2ee.SessionInfo;
import com.hc360.pss.core.domain.CategoryParamDeleteRequest;
import com.hc360.pss.core.domain.CategoryParamSaveRequest;
import com.hc360.pss.core.domain.CategoryParamSetRequest;
import com.hc360.pss.core.domain.CategoryParamSetResponse;
import com.hc360.pss.core.domain.CategoryParamValidatorRequest;
import com.hc360.pss.core.domain.CategoryParamValidatorResponse;
import com.hc360.pss.dao.CategoryParamRelationDao;
import com.hc360.pss.dao.impl.CategoryParamRelationDaoImpl;
import com.hc360.pss.service.CategoryParamRelationService;
import com.hc360.pss.service.VirtualCategoryService;
import com.hc360.pss.service.impl.CategoryParamRelationServiceImpl;
import com.hc360.pss.service.impl.ParamItemServiceImpl;
import com.hc360.pss.service.impl.ParamValueServiceImpl;
import com.hc360.pss.service.impl.VirtualCategoryServiceImpl;

/**
 * Edit a category's parameter template.
 */
public class CategoryTemplateEditTest {

	private final CategoryParamRelationService service = MmtBusinessFactory.getManager(CategoryParamRelationServiceImpl.class);
	private final VirtualCategoryService categories = MmtBusinessFactory.getManager(VirtualCategoryServiceImpl.class);
	private final CategoryParamRelationDao dao = MmtDaoFactory.getDao(CategoryParamRelationDaoImpl.class);
	private final BaseUserSession user = new BaseUserSession("tester");

	/**
	 * Puts the tester into SessionInfo before each test; the add test expects the category's
	 * updateman to read "tester" afterwards.
	 */
	@Before
	public void signIn() {
		SessionInfo.setUserSession(user);
	}

	private long category(String name) throws Exception {
		VirtualCategory vc = new VirtualCategory();
		vc.setName(name);
		vc.setType("1");
		vc.setCategorystate("1");
		return ((Number) categories.saveVirtualCategory(vc)).longValue();
	}

	private long item(String name) throws Exception {
		ParamItem pi = new ParamItem();
		pi.setName(name);
		pi.setState("0");
		pi.setPublishtime(new Timestamp(System.currentTimeMillis()));
		return ((Number) MmtBusinessFactory.getManager(ParamItemServiceImpl.class).saveParamItem(pi)).longValue();
	}

	private long value(String name) throws Exception {
		ParamValue pv = new ParamValue();
		pv.setName(name);
		pv.setState("0");
		pv.setPublishtime(new Timestamp(System.currentTimeMillis()));
		return ((Number) MmtBusinessFactory.getManager(ParamValueServiceImpl.class).saveParamValue(pv)).longValue();
	}

	/**
	 * Every request is a required, non-spec item with paramtype "1"; only the type, category,
	 * level, item, extend flag and values vary.
	 */
	private static CategoryParamSetRequest request(String type, long cat, String level, String pi, String isextend, String values) {
		CategoryParamSetRequest r = new CategoryParamSetRequest();
		r.setType(type);
		r.setCategoryid(cat);
		r.setSubparamlevel(level);
		r.setCategoryPI(pi);
		r.setParamtype("1");
		r.setIsextend(isextend);
		r.setIsrequired("1");
		r.setIsnormsparam("0");
		r.setAttvalueid(values);
		return r;
	}

	/** Adds a sub-item under a value; gives the response. */
	private CategoryParamSetResponse sub(long cat, String level1PI, String prePV, long pi, String isextend, String values) throws Exception {
		// A level-2 request names the level-1 item through level1CategoryPI and the parent value
		// through preCategoryPV.
		CategoryParamSetRequest r = request("add", cat, "2", pi + "", isextend, values);
		r.setLevel1CategoryPI(level1PI);
		r.setPreCategoryPV(prePV);
		return service.setCategoryParamInfo(r, user);
	}

	/**
	 * A categoryPI of "12#34" gives 34, the category-param id that follows the item id.
	 */
	private static long cpId(CategoryParamSetResponse r) {
		return Long.parseLong(r.getCategoryPI().split("#")[1]);
	}

	/**
	 * Joins the stored value text with its sort, so "红J10" at sort 1 reads "红J101". The stored
	 * text is the saved value's name, not the text after '#' in the request.
	 */
	private List<String> values(long cpid) throws Exception {
		List<String> names = new ArrayList<String>();
		for (CategoryParamValue cpv : dao.getCategoryPVByCPId(cpid)) {
			names.add(cpv.getPvvalue() + cpv.getSort());
		}
		return names;
	}

	/**
	 * Saves a live category-param row directly, skipping the service's checks, so tests can fill a
	 * category up to a limit.
	 */
	private long row(long cat, long piid, String level, String isextend, long parent) throws Exception {
		CategoryParam cp = new CategoryParam();
		cp.setCategoryid(cat);
		cp.setPiid(piid);
		cp.setSubparamlevel(level);
		cp.setIsextend(isextend);
		cp.setLevel1parentid(parent);
		cp.setStates("0");
		return ((Number) dao.saveCategoryParam(cp)).longValue();
	}

	@Test
	public void addsModifiesNestsSortsAndDeletesItems() throws Exception {
		long cat = category("模板J10");
		long color = item("颜色J10"), size = item("尺寸J10"), material = item("材质J10");
		long red = value("红J10"), blue = value("蓝J10"), green = value("绿J10"), cotton = value("棉J10");

		CategoryParamSetResponse added = service.setCategoryParamInfo(
				request("add", cat, "1", color + "", "1", red + "#红#&#" + blue + "#蓝"), user);
		long cpColor = cpId(added);
		// The add response returns the item as "piid#cpid" and each value as "pvid#cpvid#0", in
		// request order, joined by "#&#". A response whose toReturn gets a null list yields an
		// empty value string.
		assertEquals(color + "#" + cpColor, added.getCategoryPI());
		List<CategoryParamValue> rows = dao.getCategoryPVByCPId(cpColor);
		long cpvBlue = rows.get(1).getId();
		assertEquals(red + "#" + rows.get(0).getId() + "#0#&#" + blue + "#" + cpvBlue + "#0", added.getAttvalueid());
		assertEquals("", new CategoryParamSetResponse(true, "", "").toReturn(null, true).getAttvalueid());
		assertEquals(List.of("红J101", "蓝J102"), values(cpColor));
		assertEquals("tester", categories.getVirtualCategoryById(cat).getUpdateman());

		// Nesting an item under blue marks blue's row issubparam "1" and records the color row as
		// the new row's level-1 parent.
		long cpUnderBlue = cpId(sub(cat, added.getCategoryPI(), blue + "#" + cpvBlue, material, "1", cotton + "#棉"));
		assertEquals("1", dao.getCategoryPVByCPVId(cpvBlue).getIssubparam());
		assertEquals(cpColor, dao.findCategoryParamById(cpUnderBlue).getLevel1parentid());
		assertEquals(List.of("棉J101"), values(cpUnderBlue));

		// red dropped, blue moved first, green added; the item stops being an extend item, and so does its sub-item
		CategoryParamSetRequest modify = request("modify", cat, "1", added.getCategoryPI(), "0", blue + "#蓝#&#" + green + "#绿");
		modify.setOldCategoryPI(added.getCategoryPI());
		// Modify rebuilds the values from the new list, renumbering blue to sort 1 and adding
		// green at 2; turning isextend off on the item also turns it off on the sub-item under
		// blue.
		assertTrue(service.setCategoryParamInfo(modify, user).isSuccess());
		assertEquals(List.of("蓝J101", "绿J102"), values(cpColor));
		assertEquals("0", dao.findCategoryParamById(cpColor).getIsextend());
		assertEquals("0", dao.findCategoryParamById(cpUnderBlue).getIsextend());
		long cpvGreen = dao.getCategoryPVByCPId(cpColor).get(1).getId();
		long cpUnderGreen = cpId(sub(cat, added.getCategoryPI(), green + "#" + cpvGreen, material, "0", cotton + "#棉"));

		String sizePI = service.setCategoryParamInfo(request("add", cat, "1", size + "", "0", red + "#红"), user).getCategoryPI();
		CategoryParamSaveRequest save = new CategoryParamSaveRequest();
		save.setCategoryId(cat);
		// The common string pairs a sort with a categoryPI as "sort#@#piid#cpid", joined by "#&#";
		// saving applies those sorts and moves the category to categorystate "2".
		save.setCommon("1#@#" + sizePI + "#&#2#@#" + added.getCategoryPI());
		assertTrue(service.saveCategoryParamInfo(save, user).isSuccess());
		assertEquals(1, dao.findCategoryParamById(Long.parseLong(sizePI.split("#")[1])).getSort());
		assertEquals(2, dao.findCategoryParamById(cpColor).getSort());
		assertEquals("2", categories.getVirtualCategoryById(cat).getCategorystate());

		// the sub-items under green go; green stays, without sub-items
		CategoryParamDeleteRequest delete = new CategoryParamDeleteRequest();
		delete.setCategoryId(cat);
		delete.setSubparamlevel("2");
		delete.setPreCategoryPV(green + "#" + cpvGreen);
		assertTrue(service.deleteCategoryParamInfo(delete, user).isSuccess());
		// A deleted row gets state "1" and loses its values, and green's issubparam returns to "0"
		// while the sub-item under blue stays live.
		assertEquals("1", dao.findCategoryParamById(cpUnderGreen).getStates());
		assertEquals(List.of(), values(cpUnderGreen));
		assertEquals("0", dao.getCategoryPVByCPVId(cpvGreen).getIssubparam());
		assertEquals("0", dao.findCategoryParamById(cpUnderBlue).getStates());

		// the item goes with its values and the sub-item under blue
		delete = new CategoryParamDeleteRequest();
		delete.setCategoryId(cat);
		delete.setSubparamlevel("1");
		delete.setCategoryPI(added.getCategoryPI());
		assertTrue(service.deleteCategoryParamInfo(delete, user).isSuccess());
		assertEquals("1", dao.findCategoryParamById(cpColor).getStates());
		assertEquals(List.of(), values(cpColor));
		assertEquals("1", dao.findCategoryParamById(cpUnderBlue).getStates());
		assertEquals(List.of(), values(cpUnderBlue));
		// The size item, which is not tied to the deleted item, stays live.
		assertEquals("0", dao.findCategoryParamById(Long.parseLong(sizePI.split("#")[1])).getStates());
	}

	@Test
	public void refusesMissingValuesTheLimitsAndFlagsAUsedName() throws Exception {
		long cat = category("拒绝J10");
		long pi = item("型号J10"), other = item("产地J10");
		// A level-1 add with null values is refused with the missing-values reason.
		CategoryParamSetResponse r = service.setCategoryParamInfo(request("add", cat, "1", pi + "", "0", null), user);
		assertFalse(r.isSuccess());
		assertEquals("您尚未配置参数值，不可提交保存，请修改！", r.getErrorReason());

		// Fifty rows saved straight through the DAO reach the limit, so the next add through the
		// service is refused even though it carries a value.
		for (int i = 0; i < 50; i++) {
			row(cat, pi, "1", "0", 0);
		}
		r = service.setCategoryParamInfo(request("add", cat, "1", other + "", "0", "1#x"), user);
		assertEquals("参数项最大个数为50，不可提交保存，请修改！", r.getErrorReason());
		assertEquals(50, service.getCPINumber(cat));

		CategoryParamValidatorRequest name = new CategoryParamValidatorRequest();
		name.setCategoryId(cat);
		name.setPiId(pi);
		name.setSub_param_level("1");
		// Reusing an item that the category already has at level 1 is flagged with a message; a
		// different item is not flagged.
		CategoryParamValidatorResponse same = service.validationCPName(name, user);
		assertTrue(same.isCategoryParamNameIsSame());
		assertEquals("品类参数项已存在！", same.getMessage());
		name.setPiId(other);
		assertFalse(service.validationCPName(name, user).isCategoryParamNameIsSame());

		// four extend items; under parent a a plain sibling, under parent b an extend sibling
		long ext = category("扩展J10");
		long a = row(ext, pi, "1", "1", 0), b = row(ext, pi, "1", "1", 0);
		row(ext, pi, "1", "1", 0);
		row(ext, pi, "1", "1", 0);
		row(ext, other, "2", "0", a);
		row(ext, other, "2", "1", b);
		String refused = "扩展分类最大个数为4，不可提交保存，请修改！";
		// A fifth level-1 extend item is refused. A level-2 extend item under a is refused too.
		// Under b, which already has an extend sub-item, it is accepted and keeps isextend "1",
		// even without values.
		assertEquals(refused, service.setCategoryParamInfo(request("add", ext, "1", other + "", "1", "1#x"), user).getErrorReason());
		assertEquals(refused, sub(ext, pi + "#" + a, "1#-1", pi, "1", null).getErrorReason());
		CategoryParamSetResponse exempt = sub(ext, pi + "#" + b, "1#-1", pi, "1", null);
		assertTrue(exempt.isSuccess());
		assertEquals("1", dao.findCategoryParamById(cpId(exempt)).getIsextend());
	}
}
