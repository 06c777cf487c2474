/*
 * Tests the standard product service end to end over real rows. Categories, library items and
 * values, and category params with a sub-param are built first. Products are then added, read,
 * modified, listed, checked for repeated names and deleted. editStandardProduct handles both "add"
 * and "modify" and answers with a message: key 00000 on success, 00001 on a name repeated within
 * one category. The last test follows the guide item flag (isstandardprodboot), which
 * getNewStandardProductInfo sets when a category has none and resetCategoryOfSPIndex clears.
 */
package com.hc360.pss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.hc360.b2b.exception.Msg;
import com.hc360.mmt.business.MmtBusinessFactory;
import com.hc360.mmt.common.bean.PageBean;
import com.hc360.mmt.common.util.BaseUserSession;
import com.hc360.mmt.db.dao.MmtDaoFactory;
import com.hc360.mmt.db.po.proddb.CategoryParam;
import com.hc360.mmt.db.po.proddb.CategoryParamValue;
import com.hc360.mmt.db.po.proddb.ParamItem;
import com.hc360.mmt.db.po.proddb.ParamValue;
import com.hc360.mmt.db.po.proddb.VirtualCategory;
import com.hc360.pss.bo.standardproduct.StandardInfoBObject;
import com.hc360.pss.bo.standardproduct.StandardParamInfoBObject;
import com.hc360.pss.bo.standardproduct.StandardProductInfoParam;
import com.hc360.pss.core.domain.CategoryPVDO;
import com.hc360.pss.core.domain.CategoryParamInfoDO;
import com.hc360.pss.core.domain.StandardProductInfoDO;
import com.hc360.pss.core.domain.StandardProductInitRequest;
import com.hc360.pss.core.domain.StandardProductParamDO;
import com.hc360.pss.dao.impl.CategoryParamRelationDaoImpl;
import com.hc360.pss.dao.impl.VirtualCategoryDaoImpl;
import com.hc360.pss.service.CategoryParamRelationService;
import com.hc360.pss.service.StandardProductService;
import com.hc360.pss.service.impl.CategoryParamRelationServiceImpl;
import com.hc360.pss.service.impl.ParamItemServiceImpl;
import com.hc360.pss.service.impl.ParamValueServiceImpl;
import com.hc360.pss.service.impl.StandardProductServiceImpl;

/**
 * Standard products.
 */
public class StandardProductTest {

	private final StandardProductService sps = MmtBusinessFactory.getManager(StandardProductServiceImpl.class);
	private final CategoryParamRelationService cps = MmtBusinessFactory.getManager(CategoryParamRelationServiceImpl.class);
	private final CategoryParamRelationDaoImpl cpDao = MmtDaoFactory.getDao(CategoryParamRelationDaoImpl.class);
	private final VirtualCategoryDaoImpl vcDao = MmtDaoFactory.getDao(VirtualCategoryDaoImpl.class);
	/**
	 * The session passed to every edit call as the acting user.
	 */
	private final BaseUserSession user = new BaseUserSession("tester");

	private long category(String name) throws Exception {
		VirtualCategory vc = new VirtualCategory();
		vc.setName(name);
		vc.setType("1");
		vc.setCategorystate("4");
		vc.setState("0");
		vcDao.saveVirtualCategory(vc);
		// saveVirtualCategory is expected to set the generated id on vc, since the id is read back
		// here.
		return vc.getId();
	}

	private long piid(String name) throws Exception {
		ParamItem item = new ParamItem();
		item.setName(name);
		item.setState("0");
		item.setPublishtime(new Timestamp(1000));
		return ((Number) MmtBusinessFactory.getManager(ParamItemServiceImpl.class).saveParamItem(item)).longValue();
	}

	/** A category_param row; paramtype "1" is a single select. */
	private CategoryParam item(long catId, long piid, String type, String level, long parent, long sort) throws Exception {
		CategoryParam cp = new CategoryParam();
		cp.setCategoryid(catId);
		cp.setPiid(piid);
		cp.setParamtype(type);
		cp.setSubparamlevel(level);
		cp.setLevel1parentid(parent);
		cp.setSort(sort);
		cp.setIsstandardprodboot("0");
		cp.setIsnormsparam("0");
		cp.setStates("0");
		// Publish time follows sort, e.g. sort 3 gives 3000 ms, so ordering by sort and by time
		// agree.
		cp.setPublishtime(new Timestamp(sort * 1000));
		cpDao.saveCategoryParam(cp);
		return cp;
	}

	private CategoryParamValue value(CategoryParam cp, String name, long sort) throws Exception {
		ParamValue pv = new ParamValue();
		pv.setName(name);
		pv.setState("0");
		pv.setPublishtime(new Timestamp(1000));
		MmtBusinessFactory.getManager(ParamValueServiceImpl.class).saveParamValue(pv);
		CategoryParamValue cpv = new CategoryParamValue();
		cpv.setCategoryparamid(cp.getId());
		// pv.getId() is read after saveParamValue, so that save must fill in the id on pv.
		cpv.setPvid(pv.getId());
		cpv.setPvvalue(name);
		cpv.setSort(sort);
		cpv.setStates("0");
		cpDao.addCategoryPVList(cpv);
		return cpv;
	}

	private StandardInfoBObject product(String type, long catId, long spId, String name, Object... piidValues) {
		StandardInfoBObject bo = new StandardInfoBObject();
		bo.setType(type);
		bo.setCategoryid(catId);
		bo.setStandardproductid(spId);
		bo.setStandardproductname(name);
		bo.setMarketprice(12.5);
		// piidValues alternates piid and value text, so (colorPi, "红J11", sizePi, "XL") gives two
		// params. The halving drops an odd trailing element, and each piid must arrive as a Long,
		// as the callers' long variables autobox.
		StandardParamInfoBObject[] params = new StandardParamInfoBObject[piidValues.length / 2];
		for (int i = 0; i < params.length; i++) {
			params[i] = new StandardParamInfoBObject();
			params[i].setPiid((Long) piidValues[2 * i]);
			params[i].setPvvalue((String) piidValues[2 * i + 1]);
		}
		bo.setStandardparam(params);
		return bo;
	}

	private static List<String> pinames(List<CategoryParamInfoDO> list) {
		List<String> names = new ArrayList<String>();
		for (CategoryParamInfoDO cp : list) {
			// attvalue stays null until a product gives the item a value, hence entries like
			// "颜色J11=null".
			names.add(cp.getPiname() + "=" + cp.getAttvalue());
		}
		return names;
	}

	@Test
	public void addsReadsModifiesPublishesAndDeletesAProduct() throws Exception {
		long cat = category("手机J11");
		long colorPi = piid("颜色J11"), sizePi = piid("尺寸J11"), weightPi = piid("重量J11");
		CategoryParam color = item(cat, colorPi, "1", "1", 0, 1);
		item(cat, weightPi, "0", "1", 0, 2);
		CategoryParamValue red = value(color, "红J11", 1);
		value(color, "蓝J11", 2);
		// Size is a level-2 item under color. The sub-param relation on the next line makes it
		// belong to the value 红J11.
		CategoryParam size = item(cat, sizePi, "1", "2", color.getId(), 3);
		cpDao.addSubParamRelation(size.getId(), red.getId());
		// True here because color has paramtype "1".
		assertTrue(sps.isHaveSelect(cat));

		StandardProductInfoDO fresh = sps.getNewStandardProductInfo(cat);
		assertEquals("手机J11", fresh.getCategoryName());
		// A new product lists only the level-1 items, in sort order. The level-2 size item is
		// absent, and color carries both of its values.
		assertEquals(List.of("颜色J11=null", "重量J11=null"), pinames(fresh.getCategoryParamList()));
		assertEquals(2, fresh.getCategoryParamList().get(0).getCategoryParamValueList().size());

		StandardInfoBObject add = product("add", cat, 0, "P1J11", colorPi, "红J11", sizePi, "XL", weightPi, "5kg");
		// On "add" the service writes the new id back into the business object, which the next
		// line reads.
		assertEquals(Msg.get("mmt_ma_standardproduct_00000"), sps.editStandardProduct(add, user));
		long sp = add.getStandardproductid();
		// Adding a product is expected to stamp the category's standardproducttime.
		assertNotNull(vcDao.getVirtualCategoryById(cat).getStandardproducttime());
		assertEquals(1, sps.countStandardProductByCategoryId(cat));
		StandardProductInfoDO got = sps.getStandardProduct(sp);
		assertEquals("P1J11", got.getStandardproductname());
		// compareTo ignores scale, so 12.5 matches however many decimals the stored price has.
		assertEquals(0, new BigDecimal("12.5").compareTo(got.getMarketprice()));
		assertEquals("5kg", sps.getSPPInfoBySPId(sp, weightPi).getPvvalue());

		StandardProductInitRequest init = new StandardProductInitRequest();
		init.setCategoryId(cat);
		init.setStandardproductid(sp);
		init.setParamLevel("2");
		init.setPv(new CategoryPVDO(red.getPvid(), red.getId()));
		// Asks for the level-2 item under the product's 红 value. It comes back as size, carrying
		// the stored XL.
		CategoryParamInfoDO sub = sps.initSubCategoryParamInfo(init);
		assertEquals("尺寸J11", sub.getPiname());
		assertEquals("XL", sub.getAttvalue());

		assertEquals(Msg.get("mmt_ma_standardproduct_00000"),
				sps.editStandardProduct(product("modify", cat, sp, "P2J11", weightPi, "6kg", colorPi, " "), user));
		List<String> params = new ArrayList<String>();
		for (StandardProductParamDO p : sps.getStandardProductInfo(cat, "P2J11").getStandardProductparam()) {
			params.add(p.getPiname() + "=" + p.getPvvalue());
		}
		// Only weight remains, because the blank color and the missing size left no stored params.
		assertEquals(List.of("重量J11=6kg"), params);
		// The edit view still lists every level-1 item, with color showing no value.
		assertEquals(List.of("颜色J11=null", "重量J11=6kg"), pinames(sps.getModifyStandardProductInfo(sp).getCategoryParamList()));

		StandardProductInfoParam filter = new StandardProductInfoParam();
		filter.setCategoryId(cat);
		filter.setName("P2");
		PageBean page = new PageBean();
		page.setPage(1);
		page.setPageSize(10);
		// The name filter matches "P2" inside P2J11.
		assertEquals(1, sps.getStandardProductPageList(filter, page).getLstResult().size());
		filter.setName("手机J11");
		// The category page list filters by category name and returns VirtualCategory rows.
		assertEquals(cat, ((VirtualCategory) sps.getCategoryPageList(filter, page).getLstResult().get(0)).getId());
		assertTrue(sps.saveStandardProduct(7L, sp));

		sps.deleteStandardProductInfo(sp, cat);
		// After deletion the product is gone, the count is 0, and the category has no guide item.
		assertNull(sps.getStandardProduct(sp));
		assertEquals(0, sps.countStandardProductByCategoryId(cat));
		assertNull(cps.getCPOfStandardProductBoot(cat));
	}

	@Test
	public void aSameNameInTheCategoryIsRefused() throws Exception {
		long cat = category("电脑J11");
		String refused = Msg.get("mmt_ma_standardproduct_00001");
		// These products are built with no params, so only their names matter.
		StandardInfoBObject first = product("add", cat, 0, "DupJ11");
		sps.editStandardProduct(first, user);
		StandardInfoBObject other = product("add", cat, 0, "OtherJ11");
		sps.editStandardProduct(other, user);

		assertEquals(refused, sps.editStandardProduct(product("add", cat, 0, "DupJ11"), user));
		assertEquals(refused, sps.editStandardProduct(product("modify", cat, other.getStandardproductid(), "DupJ11"), user));
		// The two refusals stored nothing and renamed nothing.
		assertEquals(2, sps.countStandardProductByCategoryId(cat));
		assertEquals("OtherJ11", sps.getStandardProduct(other.getStandardproductid()).getStandardproductname());
		// Keeping its own name is no repeat, and another category may use it.
		assertFalse(refused.equals(sps.editStandardProduct(product("modify", cat, first.getStandardproductid(), "DupJ11"), user)));
		assertFalse(refused.equals(sps.editStandardProduct(product("add", category("平板J11"), 0, "DupJ11"), user)));
	}

	@Test
	public void theGuideItemIsSetOnlyWhenThereIsNone() throws Exception {
		long cat = category("相机J11");
		CategoryParam a = item(cat, piid("品牌J11"), "1", "1", 0, 1);
		CategoryParam b = item(cat, piid("型号J11"), "1", "1", 0, 2);
		item(cat, piid("镜头J11"), "1", "2", b.getId(), 3);

		// The parent of the first sub-item wins over the first select item.
		assertEquals(List.of("型号J11=null", "品牌J11=null"), pinames(sps.getNewStandardProductInfo(cat).getCategoryParamList()));
		// Building the new-product view also stored b as the category's guide item.
		assertEquals(b.getId(), cps.getCPOfStandardProductBoot(cat).getId());
		sps.editStandardProduct(product("add", cat, 0, "CamJ11"), user);

		// With products and a guide item in place, the guide item stays where it is.
		assertEquals(1, cps.resetCategoryOfSPIndex(cat));
		a.setIsstandardprodboot("1");
		cpDao.updateCategoryParam(a);
		sps.getNewStandardProductInfo(cat);
		assertEquals(a.getId(), cps.getCPOfStandardProductBoot(cat).getId());

		// With no guide item it is set again.
		assertEquals(1, cps.resetCategoryOfSPIndex(cat));
		// After the second reset the category has no guide item at all.
		assertNull(cps.getCPOfStandardProductBoot(cat));
		sps.getNewStandardProductInfo(cat);
		assertEquals(b.getId(), cps.getCPOfStandardProductBoot(cat).getId());
		// Expected to return 1 while b is already the guide item.
		assertEquals(1, cps.setCPOfStandardProdBoot(cat));
	}
}
