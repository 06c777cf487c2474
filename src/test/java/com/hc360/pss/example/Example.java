/*
 * Runs the library end to end as an application would. It sets the user session, creates a
 * category and places it under a top node of the supermarket tree. It then defines a parameter
 * item with two values and attaches them to the category, and prints what the tree and parameter
 * services read back. The category id returned by the first save feeds both the tree save and the
 * parameter request.
 */
package com.hc360.pss.example;

import java.net.URLEncoder;
import java.sql.Timestamp;

import com.hc360.mmt.business.MmtBusinessFactory;
import com.hc360.mmt.common.util.BaseUserSession;
import com.hc360.mmt.common.util.JsonConvert;
import com.hc360.mmt.db.dao.MmtDaoFactory;
import com.hc360.mmt.db.po.corpdb.SupermarketCat;
import com.hc360.mmt.db.po.proddb.ParamItem;
import com.hc360.mmt.db.po.proddb.ParamValue;
import com.hc360.mmt.j2ee.SessionInfo;
import com.hc360.pss.core.domain.CategoryParamInfoDO;
import com.hc360.pss.core.domain.CategoryParamSetRequest;
import com.hc360.pss.core.domain.CategoryParamValueDO;
import com.hc360.pss.core.domain.CategorySaveRequest;
import com.hc360.pss.dao.impl.SupermarketCatDaoImpl;
import com.hc360.pss.service.CategoryParamRelationService;
import com.hc360.pss.service.ParamItemService;
import com.hc360.pss.service.ParamValueService;
import com.hc360.pss.service.SupermarketCatService;
import com.hc360.pss.service.VirtualCategoryService;
import com.hc360.pss.service.impl.CategoryParamRelationServiceImpl;
import com.hc360.pss.service.impl.ParamItemServiceImpl;
import com.hc360.pss.service.impl.ParamValueServiceImpl;
import com.hc360.pss.service.impl.SupermarketCatServiceImpl;
import com.hc360.pss.service.impl.VirtualCategoryServiceImpl;

/**
 * The library as an application uses it, on the in-memory database: a category, its place in the
 * supermarket tree and a parameter item with values, then what the services read back.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		BaseUserSession user = new BaseUserSession("editor");
		// The session is set before any service call, and the same user is also passed to the
		// services that take one.
		SessionInfo.setUserSession(user);
		VirtualCategoryService categories = MmtBusinessFactory.getManager(VirtualCategoryServiceImpl.class);
		SupermarketCatService tree = MmtBusinessFactory.getManager(SupermarketCatServiceImpl.class);
		CategoryParamRelationService templates = MmtBusinessFactory.getManager(CategoryParamRelationServiceImpl.class);
		ParamItemService items = MmtBusinessFactory.getManager(ParamItemServiceImpl.class);
		ParamValueService values = MmtBusinessFactory.getManager(ParamValueServiceImpl.class);

		CategorySaveRequest category = new CategorySaveRequest();
		// The request carries the name URL-encoded as UTF-8.
		category.setCategoryName(URLEncoder.encode("液晶电视", "UTF-8"));
		long categoryId = categories.saveOrModifyCategory(category, user).getCategoryId();

		// The tree's top node comes with the catalogue; the new node goes under it.
		SupermarketCat top = new SupermarketCat();
		top.setSupcatid("001");
		top.setSupcatname("家用电器");
		top.setShow("1");
		top.setState("0");
		top.setPublishtime(new Timestamp(System.currentTimeMillis()));
		// The top node is written through the DAO because the service refuses to add a node under
		// a missing parent.
		MmtDaoFactory.getDao(SupermarketCatDaoImpl.class).saveSupermarketCat(top);
		// The result map holds the message under "msg" and, on success, the new child's code under
		// "supcatId".
		System.out.println("saveSupermarketCat: " + tree.saveSupermarketCat("001", categoryId, user.getUserName()));

		ParamItem size = new ParamItem();
		size.setName("屏幕尺寸");
		size.setState("0");
		// The save result is typed as Object, so it is cast to Number before taking the long.
		long sizeId = ((Number) items.saveParamItem(size)).longValue();
		StringBuilder valueIds = new StringBuilder();
		for (String name : new String[] { "32英寸", "55英寸" }) {
			ParamValue value = new ParamValue();
			value.setName(name);
			value.setState("0");
			// Builds "id#name" pairs joined by "#&#"; with value ids 7 and 8 the text would be
			// "7#32英寸#&#8#55英寸".
			valueIds.append(valueIds.length() == 0 ? "" : "#&#").append(values.saveParamValue(value)).append('#').append(name);
		}
		CategoryParamSetRequest item = new CategoryParamSetRequest();
		item.setType("add");
		item.setCategoryid(categoryId);
		item.setSubparamlevel("1");
		// The parameter item is named by its id, given as text.
		item.setCategoryPI(String.valueOf(sizeId));
		item.setParamtype("1");
		item.setIsrequired("1");
		item.setIsextend("0");
		item.setIsnormsparam("0");
		item.setAttvalueid(valueIds.toString());
		System.out.println("setCategoryParamInfo: " + templates.setCategoryParamInfo(item, user).isSuccess());

		// Prints as JSON the leaves under 001, each with the names of its path below the top.
		System.out.println("getAllTheWaySuperCatNameByFirstSupcatId: "
				+ JsonConvert.bean2json(tree.getAllTheWaySuperCatNameByFirstSupcatId("001")));
		// For each parameter of the category, prints its name followed by each of its values on
		// one line.
		for (CategoryParamInfoDO info : templates.getParamValueInfoByCategoryId(categoryId)) {
			StringBuilder line = new StringBuilder(info.getPiname()).append(':');
			for (CategoryParamValueDO value : info.getCategoryParamValueList()) {
				line.append(' ').append(value.getPvvalue());
			}
			System.out.println("getParamValueInfoByCategoryId: " + line);
		}
	}
}
