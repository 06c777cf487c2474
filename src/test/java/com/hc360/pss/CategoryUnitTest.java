/*
 * Drives the category-unit service against real DAO rows. Units are saved, linked to category 31
 * or 32 with publish times, and then listed, filtered, paged and unlinked. The first test expects
 * a non-empty link list to replace the category's current links and soft-delete the replaced ones.
 * The second expects an empty or null list to leave the links alone. Names carry a per-test suffix
 * so substring searches meet only these rows.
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
import com.hc360.mmt.db.po.corpdb.PhysicalUnit;
import com.hc360.mmt.db.po.proddb.CategoryUnit;
import com.hc360.pss.dao.impl.CategoryUnitDaoImpl;
import com.hc360.pss.service.CategoryUnitService;
import com.hc360.pss.service.impl.CategoryUnitServiceImpl;
import com.hc360.pss.vo.ParamRelationVO;

/**
 * Category units.
 */
public class CategoryUnitTest {

	private final CategoryUnitService service = MmtBusinessFactory.getManager(CategoryUnitServiceImpl.class);
	private final CategoryUnitDaoImpl dao = MmtDaoFactory.getDao(CategoryUnitDaoImpl.class);
	/**
	 * JUnit builds a new instance for each test, so this page starts fresh every time. The first
	 * test later sets it to size 2 and then page 2.
	 */
	private final PageBean page = new PageBean();

	private long unit(String name) throws Exception {
		PhysicalUnit unit = new PhysicalUnit();
		unit.setUnitname(name);
		// save returns the generated key as a Serializable, and the cast assumes the id is
		// numeric.
		return ((Number) dao.save(unit)).longValue();
	}

	/**
	 * Builds an unsaved link in live state "0". The time becomes the publish time, which orders
	 * the paged queries.
	 */
	private static CategoryUnit link(long category, long unit, long time) {
		CategoryUnit link = new CategoryUnit();
		link.setCategoryid(category);
		link.setUnitid(unit);
		link.setState("0");
		link.setPublishman("tester");
		link.setPublishtime(new Timestamp(time));
		return link;
	}

	private static List<String> names(List<?> rows) {
		List<String> names = new ArrayList<String>();
		for (Object row : rows) {
			names.add(row instanceof PhysicalUnit ? ((PhysicalUnit) row).getUnitname() : ((ParamRelationVO) row).getName());
		}
		return names;
	}

	@Test
	public void replacesListsAndDeletesUnitLinks() throws Exception {
		long kg = unit("kgU3");
		long g = unit("gU3");
		long m = unit("mU3");
		long mm = unit("mmU3");
		CategoryUnit old = link(31, kg, 1000);
		service.addCategoryUnitRelation(31, List.of(old, link(31, g, 2000)));
		assertEquals(List.of("gU3", "kgU3"), names(service.getPhysicalUnitByCategoryId(31)));

		service.addCategoryUnitRelation(31, List.of(link(31, m, 1000), link(31, mm, 2000), link(31, g, 3000)));
		List<ParamRelationVO> units = service.getPhysicalUnitByCategoryId(31);
		// The plain list comes back as gU3, mU3, mmU3 although their times are 3000, 1000 and
		// 2000, so it is not ordered by time. kgU3 is gone because its link was replaced.
		assertEquals(List.of("gU3", "mU3", "mmU3"), names(units));
		// The VO id is the unit id, not the link id.
		assertEquals(g, units.get(0).getId());
		// old.getId() is usable because addCategoryUnitRelation set the generated id on the object
		// it was passed.
		CategoryUnit replaced = (CategoryUnit) dao.find(CategoryUnit.class, old.getId());
		assertEquals("1", replaced.getState());
		assertEquals("tester", replaced.getDeleteman());

		// The paged form lists newest first: g at 3000, mm at 2000, m at 1000.
		assertEquals(List.of("gU3", "mmU3", "mU3"), names(service.getPhysicalUnitByCategoryId(31, null, page).getLstResult()));
		// The name filter "m" drops gU3 and keeps the same newest-first order.
		List<?> rows = service.getPhysicalUnitByCategoryId(31, "m", page).getLstResult();
		assertEquals(List.of("mmU3", "mU3"), names(rows));
		assertEquals(mm, ((ParamRelationVO) rows.get(0)).getId());

		page.setPageSize(2);
		// A unit search matches substrings, so "gU3" also finds kgU3. With page size 2, both fit
		// on page 1.
		assertEquals(List.of("gU3", "kgU3"), names(service.findunitList("gU3", page).getLstResult()));
		page.setPage(2);
		// Page 2 of the "U3" search skips gU3 and kgU3.
		assertEquals(List.of("mU3", "mmU3"), names(service.findunitList("U3", page).getLstResult()));

		service.deleteCategoryUnitRelation(31, "tester");
		assertEquals(List.of(), service.getPhysicalUnitByCategoryId(31));
	}

	@Test
	public void anEmptyListKeepsTheLinksAndAnUnknownNameFindsNothing() throws Exception {
		long t = unit("tU3b");
		service.addCategoryUnitRelation(32, List.of(link(32, t, 1000)));
		// Neither an empty list nor a null one counts as a replacement, so tU3b stays linked.
		service.addCategoryUnitRelation(32, List.of());
		service.addCategoryUnitRelation(32, null);
		assertEquals(List.of("tU3b"), names(service.getPhysicalUnitByCategoryId(32)));
		assertEquals(List.of(), service.getPhysicalUnitByCategoryId(32, "x", page).getLstResult());
		assertEquals(List.of(), service.findunitList("noSuchUnitU3b", page).getLstResult());
	}
}
