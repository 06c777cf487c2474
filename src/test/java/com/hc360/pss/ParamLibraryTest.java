/*
 * Exercises the parameter library services. Items and values are saved with a state and publish
 * time, then read by id, paged under a name filter and searched by name. Rows use "L1" names so
 * the filters hit only this class's data. State "1" rows are expected to stay out of name
 * searches, and an unknown id yields null.
 */
package com.hc360.pss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.hc360.mmt.business.MmtBusinessFactory;
import com.hc360.mmt.common.bean.PageBean;
import com.hc360.mmt.db.po.proddb.ParamItem;
import com.hc360.mmt.db.po.proddb.ParamValue;
import com.hc360.pss.bo.paramitem.ParamItemParam;
import com.hc360.pss.bo.paramvalue.ParamValueParam;
import com.hc360.pss.service.ParamItemService;
import com.hc360.pss.service.ParamValueService;
import com.hc360.pss.service.impl.ParamItemServiceImpl;
import com.hc360.pss.service.impl.ParamValueServiceImpl;

/**
 * The parameter library.
 */
public class ParamLibraryTest {

	private final ParamItemService items = MmtBusinessFactory.getManager(ParamItemServiceImpl.class);
	private final ParamValueService values = MmtBusinessFactory.getManager(ParamValueServiceImpl.class);

	private long item(String name, String state, long time) throws Exception {
		ParamItem item = new ParamItem();
		item.setName(name);
		item.setState(state);
		item.setPublishtime(new Timestamp(time));
		// saveParamItem returns the generated key, and the cast assumes it is numeric.
		return ((Number) items.saveParamItem(item)).longValue();
	}

	private long value(String name, String picpath, long time) throws Exception {
		ParamValue value = new ParamValue();
		value.setName(name);
		value.setPicpath(picpath);
		value.setState("0");
		value.setPublishtime(new Timestamp(time));
		Serializable id = values.saveParamValue(value);
		return ((Number) id).longValue();
	}

	private static List<String> names(List<?> rows) {
		List<String> names = new ArrayList<String>();
		for (Object row : rows) {
			names.add(row instanceof ParamItem ? ((ParamItem) row).getName() : ((ParamValue) row).getName());
		}
		return names;
	}

	@Test
	public void addsFindsPagesAndSearchesItemsAndValues() throws Exception {
		long color = item("颜色L1", "0", 1000);
		long colorCode = item("颜色L1编码", "0", 2000);
		// State "1" makes this a dead row that the searches below leave out.
		item("颜色L1旧", "1", 3000);
		long red = value("红L1", "/red.png", 1000);
		value("红L1色", null, 2000);

		assertEquals("颜色L1", items.getParamItemById(color).getName());
		assertEquals("/red.png", values.getParamValueById(red).getPicpath());

		ParamItemParam itemFilter = new ParamItemParam();
		itemFilter.setName("颜色L1");
		PageBean page = new PageBean();
		page.setPage(1);
		page.setPageSize(1);
		// With one row per page, page 1 holds 颜色L1编码 (time 2000) and page 2 holds 颜色L1 (time
		// 1000), so items come newest first.
		assertEquals(List.of("颜色L1编码"), names(items.getAllParamItemByPage(itemFilter, page).getLstResult()));
		page.setPage(2);
		assertEquals(List.of("颜色L1"), names(items.getAllParamItemByPage(itemFilter, page).getLstResult()));

		ParamValueParam valueFilter = new ParamValueParam();
		valueFilter.setName("红L1");
		// isHavePic "2" keeps only values without a picture, so 红L1 with /red.png drops out.
		valueFilter.setIsHavePic("2");
		page.setPage(1);
		page.setPageSize(10);
		assertEquals(List.of("红L1色"), names(values.getAllParamValueByPage(valueFilter, page).getLstResult()));

		// Mode 0 matches substrings newest first. Mode 1 keeps only the exact name, so 颜色L1编码 is
		// absent on the next line.
		assertEquals(List.of("颜色L1编码", "颜色L1"), names(items.getListBySearchName("颜色L1", 0)));
		assertEquals(List.of("颜色L1"), names(items.getListBySearchName("颜色L1", 1)));
		assertEquals(List.of("红L1色", "红L1"), names(values.getListBySearchName("红L1", 0)));
		// An exact search for the longer name returns only that row, whose id matches the saved
		// one.
		assertEquals(colorCode, items.getListBySearchName("颜色L1编码", 1).get(0).getId());
		assertNull(items.getParamItemById(-1));
	}

	@Test
	public void anEmptyNameReturnsEveryLiveRow() throws Exception {
		item("尺寸L1", "0", 1000);
		item("尺寸L1旧", "1", 1000);
		// An empty name in mode 0 is expected to match every live row. Rows from elsewhere may
		// appear, so only containment is checked.
		List<String> all = names(items.getListBySearchName("", 0));
		assertTrue(all.contains("尺寸L1"));
		assertTrue(!all.contains("尺寸L1旧"));
	}
}
