/*
 * Tests keyword search for supermarket category paths while a MatchServer on a local port answers
 * from a temp file. The first test expects two rows back: the local name match 701001 and the
 * match data's 701002. Each row carries catId, the root-to-node names joined by "|", and the code.
 * The first test also expects no row for 709001, which has no local row, and none for 701003. The
 * second test expects an empty page when no source matches the keyword.
 */
package com.hc360.pss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.hc360.b2b.netWorker.match.MatchServer;
import com.hc360.mmt.business.MmtBusinessFactory;
import com.hc360.mmt.common.bean.PageBean;
import com.hc360.mmt.db.dao.MmtDaoFactory;
import com.hc360.mmt.db.po.corpdb.SupermarketCat;
import com.hc360.pss.dao.impl.SupermarketCatDaoImpl;
import com.hc360.pss.service.SupermarketCatService;
import com.hc360.pss.service.impl.SupermarketCatServiceImpl;
import com.sun.net.httpserver.HttpServer;

/**
 * Keyword path search, with the match service stand-in on a local port.
 */
public class KeywordPathSearchTest {

	private static HttpServer server;

	private final SupermarketCatService service = MmtBusinessFactory.getManager(SupermarketCatServiceImpl.class);

	@BeforeClass
	public static void startMatchService() throws Exception {
		Path data = Files.createTempFile("match", ".txt");
		Files.write(data, List.of("701002|K8茶饮品|4", "709001|K8茶具|2", "701003|K8咖啡|1"), StandardCharsets.UTF_8);
		// Port 0 lets the OS pick a free port, which is read back from the server address below.
		server = MatchServer.start(0, data);
		// Points the service at the local server. It must be set before any search, and it is
		// cleared after the class.
		System.setProperty("mmt.url.host", "http://127.0.0.1:" + server.getAddress().getPort());
	}

	@AfterClass
	public static void stopMatchService() {
		System.clearProperty("mmt.url.host");
		server.stop(0);
	}

	private static void cat(String code, String name, long catid) throws Exception {
		SupermarketCat cat = new SupermarketCat();
		cat.setSupcatid(code);
		cat.setSupcatname(name);
		cat.setCatid(catid);
		cat.setShow("1");
		cat.setState("0");
		cat.setPublishtime(new Timestamp(System.currentTimeMillis()));
		MmtDaoFactory.getDao(SupermarketCatDaoImpl.class).save(cat);
	}

	private static PageBean firstPage() {
		PageBean page = new PageBean();
		page.setPage(1);
		page.setPageSize(10);
		return page;
	}

	@SuppressWarnings("unchecked")
	@Test
	public void fewLocalRowsAreCompletedByTheMatchService() throws Exception {
		cat("701", "K8食品", 0);
		cat("701001", "K8茶叶", 71);
		cat("701002", "K8饮品", 72);
		cat("701003", "K8咖啡", 73);

		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>(
				service.getTheWayBySuperCatNameforMy("K8茶", firstPage()).getLstResult());
		// Sorted by code so the check does not depend on the order the service returns.
		rows.sort(Comparator.comparing(row -> (String) row.get("supercatid")));
		assertEquals(2, rows.size());
		// catId comes back as a Long, so Map.equals needs 71L rather than 71.
		assertEquals(Map.of("catId", 71L, "pathNames", "K8食品|K8茶叶", "supercatid", "701001"), rows.get(0));
		assertEquals(Map.of("catId", 72L, "pathNames", "K8食品|K8饮品", "supercatid", "701002"), rows.get(1));
	}

	@Test
	public void aKeywordMatchedNowhereGivesAnEmptyPage() throws Exception {
		cat("702", "K8文具", 0);
		cat("702001", "K8铅笔", 81);
		// No local name and no match line contains this keyword.
		assertTrue(service.getTheWayBySuperCatNameforMy("K8无此词", firstPage()).getLstResult().isEmpty());
	}
}
