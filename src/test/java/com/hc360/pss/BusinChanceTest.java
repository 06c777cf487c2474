/*
 * Checks two reads over business-chance data against rows saved straight through one DAO. The
 * first counts a category's chances across the back table (BusinChance) and the on table
 * (OnBusinChance). The second reads one chance's attribute values with item names filled in.
 */
package com.hc360.pss;

import static org.junit.Assert.assertEquals;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;

import com.hc360.mmt.business.MmtBusinessFactory;
import com.hc360.mmt.db.dao.MmtDaoFactory;
import com.hc360.mmt.db.po.corpdb.SupermarketCat;
import com.hc360.mmt.db.po.proddb.BusinAttValue;
import com.hc360.mmt.db.po.proddb.BusinChance;
import com.hc360.mmt.db.po.proddb.OnBusinChance;
import com.hc360.mmt.db.po.proddb.ParamItem;
import com.hc360.pss.core.domain.BusinAttValueDO;
import com.hc360.pss.dao.impl.BusinChanceProdDaoImpl;
import com.hc360.pss.service.BusinAttValueService;
import com.hc360.pss.service.BusinChanceService;
import com.hc360.pss.service.ParamItemService;
import com.hc360.pss.service.impl.BusinAttValueServiceImpl;
import com.hc360.pss.service.impl.BusinChanceServiceImpl;
import com.hc360.pss.service.impl.ParamItemServiceImpl;

/**
 * Business-chance facts.
 */
public class BusinChanceTest {

	private final BusinChanceService chances = MmtBusinessFactory.getManager(BusinChanceServiceImpl.class);
	private final BusinAttValueService attValues = MmtBusinessFactory.getManager(BusinAttValueServiceImpl.class);
	private final BusinChanceProdDaoImpl dao = MmtDaoFactory.getDao(BusinChanceProdDaoImpl.class);

	private void supcat(String code, long catid, String state) throws Exception {
		SupermarketCat s = new SupermarketCat();
		s.setSupcatid(code);
		s.setCatid(catid);
		s.setState(state);
		dao.save(s);
	}

	private void back(String supcatid, String states) throws Exception {
		BusinChance b = new BusinChance();
		b.setSupcatid(supcatid);
		b.setStates(states);
		dao.save(b);
	}

	/**
	 * An on-table chance carries its own supermarket code and an l3supcatid; the count test varies
	 * the latter (405 versus 999) while keeping the same supcatid.
	 */
	private void on(String supcatid, String l3, String states) throws Exception {
		OnBusinChance b = new OnBusinChance();
		b.setSupcatid(supcatid);
		b.setL3supcatid(l3);
		b.setStates(states);
		dao.save(b);
	}

	private void att(long bcid, long attid, String attname, String attvalue) throws Exception {
		BusinAttValue v = new BusinAttValue();
		v.setBcid(bcid);
		v.setAttid(attid);
		v.setAttname(attname);
		v.setAttvalue(attvalue);
		dao.save(v);
	}

	/**
	 * Category 50 owns 405 and 405001 with state "0", and 405002 with state "1". Around them sit
	 * chances with state "1", a chance under 406, which belongs to category 51, and an on-table
	 * chance whose l3supcatid is 999. For this mix the count must come to 3, and to 0 for category
	 * 52, which has no supermarket rows.
	 */
	@Test
	public void countsChancesOfBothTablesUnderTheCategorysLiveRows() throws Exception {
		supcat("405", 50, "0");
		supcat("405001", 50, "0");
		supcat("405002", 50, "1");
		supcat("406", 51, "0");
		back("405", "0");
		back("405001", "0");
		back("405001", "1");
		back("405002", "0");
		back("406", "0");
		on("405001", "405", "0");
		on("405001", "999", "0");
		on("405", "405", "1");
		assertEquals(3, chances.countMarketByCategoryId(50));
		assertEquals(0, chances.countMarketByCategoryId(52));
	}

	@Test
	public void readsAttributeValuesWithTheirItemNames() throws Exception {
		ParamItem item = new ParamItem();
		item.setName("颜色B5");
		item.setState("0");
		item.setPublishtime(new Timestamp(1000));
		// The item is saved through its service so that the attid passed to att matches a real
		// item id.
		long color = ((Number) MmtBusinessFactory.getManager(ParamItemServiceImpl.class).saveParamItem(item)).longValue();
		// Chance 9001 gets a value with no attname, one with its own attname, and one whose attid
		// -1 matches no item; 9002 gets a value of another chance. Only the first two come back:
		// the first takes the item name, and the second keeps "色调".
		att(9001, color, null, "红");
		att(9001, color, "色调", "绿");
		att(9001, -1, null, "无");
		att(9002, color, null, "黑");

		List<BusinAttValueDO> rows = attValues.getBusinAttValueByBCID(9001);
		// Sorted by id so the check does not rest on the order in which the service returns rows.
		rows.sort(Comparator.comparingLong(BusinAttValueDO::getId));
		List<String> got = new ArrayList<String>();
		for (BusinAttValueDO row : rows) {
			got.add(row.getAttvalue() + ":" + row.getAttname());
		}
		assertEquals(List.of("红:颜色B5", "绿:色调"), got);
	}
}
