/*
 * Tests links between param items and values, and between items and categories. Every row is saved
 * straight through the relation DAO except the item-value links, which go through
 * saveParamRelation. The service then lists the values of an item, the items of a value and the
 * categories of an item, and soft-deletes the links. The last argument of getListParamByRelation
 * picks the direction: 0 takes an item id and lists its values, and 1 takes a value id and lists
 * its items.
 */
package com.hc360.pss;

import static org.junit.Assert.assertEquals;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.hc360.mmt.business.MmtBusinessFactory;
import com.hc360.mmt.common.bean.PageBean;
import com.hc360.mmt.db.dao.MmtDaoFactory;
import com.hc360.mmt.db.po.proddb.CategoryParam;
import com.hc360.mmt.db.po.proddb.ParamItem;
import com.hc360.mmt.db.po.proddb.ParamRelation;
import com.hc360.mmt.db.po.proddb.ParamValue;
import com.hc360.mmt.db.po.proddb.VirtualCategory;
import com.hc360.pss.dao.impl.ParamRelationDaoImpl;
import com.hc360.pss.service.ParamRelationService;
import com.hc360.pss.service.impl.ParamRelationServiceImpl;
import com.hc360.pss.vo.ParamRelationVO;

/**
 * Parameter-to-category links.
 */
public class ParamRelationTest {

	private final ParamRelationService service = MmtBusinessFactory.getManager(ParamRelationServiceImpl.class);
	private final ParamRelationDaoImpl dao = MmtDaoFactory.getDao(ParamRelationDaoImpl.class);
	private final PageBean page = new PageBean();

	private long id(Object saved) throws Exception {
		// One DAO save serves every entity type here, and the generated key is read as a number.
		return ((Number) dao.save(saved)).longValue();
	}

	private long value(String name, String picpath, long time) throws Exception {
		ParamValue value = new ParamValue();
		value.setName(name);
		value.setPicpath(picpath);
		value.setState("0");
		value.setPublishtime(new Timestamp(time));
		return id(value);
	}

	/**
	 * Saves a VirtualCategory of the given type plus a live CategoryParam tying it to the item,
	 * and returns the category id.
	 */
	private long category(String name, String type, long item) throws Exception {
		VirtualCategory category = new VirtualCategory();
		category.setName(name);
		category.setType(type);
		category.setState("0");
		category.setPublishtime(new Timestamp(1000));
		long id = id(category);
		CategoryParam param = new CategoryParam();
		param.setCategoryid(id);
		param.setPiid(item);
		param.setStates("0");
		id(param);
		return id;
	}

	private static ParamRelation link(long item, long value) {
		ParamRelation relation = new ParamRelation();
		relation.setPiid(item);
		relation.setPvid(value);
		relation.setState("0");
		return relation;
	}

	private static List<String> names(List<?> rows) {
		List<String> names = new ArrayList<String>();
		for (Object row : rows) {
			names.add(((ParamRelationVO) row).getName());
		}
		return names;
	}

	private List<String> values(long item, String name, String type) throws Exception {
		return names(service.getListParamByRelation(item, name, type, page, 0).getLstResult());
	}

	@Test
	public void linksListsAndSoftDeletesParams() throws Exception {
		ParamItem material = new ParamItem();
		material.setName("材质R2");
		material.setState("0");
		long item = id(material);
		long cotton = value("棉R2", "/cotton.png", 1000);
		long linen = value("麻R2", null, 2000);
		ParamRelation first = link(item, cotton);
		service.saveParamRelation(List.of(first, link(item, linen)));

		List<?> rows = service.getListParamByRelation(item, null, null, page, 0).getLstResult();
		// Values come newest first, 麻R2 (2000) before 棉R2 (1000), and the VO id is the value id.
		assertEquals(List.of("麻R2", "棉R2"), names(rows));
		assertEquals(cotton, ((ParamRelationVO) rows.get(1)).getId());
		assertEquals("/cotton.png", ((ParamRelationVO) rows.get(1)).getPicpath());
		// Type "1" keeps values with a picture and type "2" those without. An empty type, as two
		// lines down, applies no such filter.
		assertEquals(List.of("棉R2"), values(item, null, "1"));
		assertEquals(List.of("麻R2"), values(item, null, "2"));
		assertEquals(List.of("棉R2"), values(item, "棉", ""));
		rows = service.getListParamByRelation(linen, null, null, page, 1).getLstResult();
		assertEquals(List.of("材质R2"), names(rows));
		assertEquals(item, ((ParamRelationVO) rows.get(0)).getId());

		long clothes = category("服装R2", "1", item);
		category("服饰R2", "0", item);
		// Only the type "1" category 服装R2 is listed. 服饰R2 has type "0" and is left out, though it
		// also uses the item.
		rows = service.getListCategoryByParamItemId(item, null, page).getLstResult();
		assertEquals(List.of("服装R2"), names(rows));
		assertEquals(clothes, ((ParamRelationVO) rows.get(0)).getId());
		assertEquals(List.of(), names(service.getListCategoryByParamItemId(item, "鞋", page).getLstResult()));

		// The delete returns how many links it marked deleted. A second call finds none live and
		// returns 0.
		assertEquals(2, service.deleteParamRelation("tester", item));
		assertEquals(List.of(), values(item, null, null));
		// first.getId() is set because saveParamRelation filled in the generated id on the object
		// it was passed.
		ParamRelation deleted = (ParamRelation) dao.find(ParamRelation.class, first.getId());
		assertEquals("1", deleted.getState());
		assertEquals("tester", deleted.getDeleteman());
		assertEquals(0, service.deleteParamRelation("tester", item));
	}
}
