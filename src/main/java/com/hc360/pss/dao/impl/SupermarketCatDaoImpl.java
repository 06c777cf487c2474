/*
 * Maintains supermarket categories kept as a tree encoded in supcatid: each level adds three
 * characters to its parent's id. A parent's id is therefore a prefix of all its descendants' ids,
 * and a direct child's id is exactly three characters longer. Queries use that rule through 'id%'
 * patterns and length checks to list children, count grandchildren, find duplicate names along a
 * path and compute the next child id. Rows with state '0' are live, deletes either set state to
 * '1' or remove the row, and show toggles visibility. Open and close take lists of ids and run one
 * update per group or slice.
 */
package com.hc360.pss.dao.impl;

import com.hc360.b2b.exception.MmtException;
import com.hc360.mmt.common.bean.Page;
import com.hc360.mmt.common.bean.PageBean;
import com.hc360.mmt.db.dao.MmtCorpDao;
import com.hc360.mmt.db.po.corpdb.SupermarketCat;
import com.hc360.pss.bo.supermarket.SupermarketCatParam;
import com.hc360.pss.dao.SupermarketCatDao;
import com.hc360.pss.utils.CollectionTools;
import com.hc360.pss.vo.SupermarketCatVO;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SupermarketCatDaoImpl extends MmtCorpDao implements SupermarketCatDao {

	@Override
	public List<SupermarketCat> getSupermarketCatByCategoryId(long categoryId) throws MmtException {
		// Returns the live rows linked to one product category through catid.
		String sql = "from SupermarketCat s where s.catid = :catid and state = '0'";
		Map <String,Object> bean = new HashMap<String, Object>();
		bean.put("catid",categoryId);
		return query(sql,bean);
	}

	@Override
	public void openSupermarketCatBySupcatId(List<String> supcatList) throws MmtException {
		// Ids are passed to CollectionTools.splitList with this size, and one update runs for each
		// returned group.
		int pageSize = 1000;
		int flag = 0;
		if(supcatList!=null && !supcatList.isEmpty()){
			List<List<String>> list = CollectionTools.splitList(supcatList,pageSize);
			for(int i=0;i<list.size();i++){
				List<String> supcatIdList = list.get(i);
				logger.info("开启超市分类通过分类ID:"+supcatIdList.size());
				StringBuffer backSql = new StringBuffer();
				Map<String, Object> map = new HashMap<String, Object>();
				backSql.append("update SupermarketCat s ");
				backSql.append("  set s.show = '1' ");
				// Only live rows that are currently hidden are switched to shown, so rows already
				// shown add nothing to the count.
				backSql.append(" where s.show = '0' ");
				backSql.append(" and s.state='0' ");
				backSql.append(" and s.supcatid in (:supcatIdList)");
				// The group is bound as an array to fill the in-list parameter.
				map.put("supcatIdList", supcatIdList.toArray());
				logger.info("开启超市分类通过分类ID,SQL语句为："+backSql.toString());
				flag = update(backSql.toString(), map);
			}
		}
		// flag is reassigned for each group, so the logged count is the last group's count, or 0
		// when the list is null or empty.
		logger.info("开启超市分类通过分类ID,更新条数："+flag);
	}

	@Override
	public void closeSupermarketCatBySupcatId(List<String> supcatList) throws MmtException {
		if(supcatList!=null && !supcatList.isEmpty()){
			// countNumber supplies slice lengths, and the loop walks supcatList in consecutive
			// slices of those sizes, skipping zeros. For example, [2, 0, 3] closes items 0-1 and
			// then items 2-4.
			int[] intNumber = CollectionTools.countNumber(supcatList);
			
			int fromIndex = 0;
			for(int number : intNumber){
				if(number != 0){
					int flag = _closeSupermarketCatBySupcatId(supcatList.subList(fromIndex, fromIndex+number));
					// Once a slice updates no row, the remaining slices are not processed.
					if(flag == 0){
						break;
					}
					fromIndex = fromIndex+number;
				}				
			}
		}
	}
	
	/**
	 * Hides the given live categories and returns the number of rows updated, or 0 for a null or
	 * empty list.
	 */
	public int _closeSupermarketCatBySupcatId(List<String> supcatIdList) throws MmtException {
		int flag = 0;
		if(supcatIdList!=null && !supcatIdList.isEmpty()){
			logger.info("关闭超市分类通过分类ID:"+supcatIdList.size());
			StringBuffer backSql = new StringBuffer();
			Map<String, Object> map = new HashMap<String, Object>();
			backSql.append(" update SupermarketCat s ");
			backSql.append("   set s.show = '0' ");
			backSql.append(" where 1 = 1 ");
			backSql.append("   and s.supcatid in (:supcatIdList)");
			map.put("supcatIdList", supcatIdList.toArray());
			backSql.append("   and s.state = '0' ");
			// The subquery counts shown, live rows whose id starts with this row's id, the row
			// itself included. A category is hidden only when at most one row in its subtree is
			// shown. If 001 and its child 001002 are both shown, the count is 2 and 001 stays
			// shown.
			backSql.append("   and 1 >= (select count(*) ");
			backSql.append("               FROM SupermarketCat r ");
			backSql.append("              where r.show = '1' ");
			backSql.append("                and r.state='0' ");
			backSql.append("                and r.supcatid like s.supcatid || '%') ");

			logger.info("关闭超市分类通过分类ID,SQL语句为："+backSql.toString());
			flag = update(backSql.toString(), map);
		}
		logger.info("关闭超市分类通过分类ID,更新条数："+flag);
		return flag;
	}

	@Override
	public List<SupermarketCat> getSupermarketCatByParam(SupermarketCatParam scParam) throws MmtException {
		StringBuilder sql = new StringBuilder();
		Map<String, Object> map = new HashMap<String, Object>();
		long length = 0;
		if(scParam.getSupcatid()!=null&&!"".equals(scParam.getSupcatid())){
			// With supcatid "001" the length is 6 and the pattern is "001%", so only direct
			// children match. A null or empty supcatid gives length 3, the top level, with no
			// prefix filter.
			length = scParam.getSupcatid().length()+3;
		}else{
			length = 3;
		}
		sql.append("FROM SupermarketCat sc WHERE 1 = 1 ");
		if(length!=3){
			sql.append(" AND sc.supcatid LIKE :pid");
			map.put("pid",scParam.getSupcatid()+"%");
		}
		sql.append(" AND LENGTH(sc.supcatid) = :length ");
		map.put("length",length);
		// show and state filter the result only when set; null leaves them out.
		if(scParam.getShow() != null){
			sql.append(" AND sc.show = :show");
			map.put("show",scParam.getShow());
		}
		if(scParam.getState() != null){
			sql.append("  AND sc.state = :state");
			map.put("state",scParam.getState());
		}
		sql.append(" order by sc.publishtime,sc.id");
		return query(sql.toString(), map);
	}

	@Override
	public boolean checkTheWayBeforeIsRepeat(String parentId, String name) throws MmtException {
		StringBuffer sb = new StringBuffer("from SupermarketCat where (");
		// A live row with the same name counts as a duplicate if its id is one of those from
		// splitSupcatidByArr(parentId), or if it is a direct child of parentId (same prefix,
		// length plus 3).
		String[] arrs = CollectionTools.splitSupcatidByArr(parentId);
		HashMap<String, Object> map = new HashMap<String,Object>();
		for(int i = 0;i<arrs.length;i++){
			sb.append(" supcatid = :supcatid" + i + " or");
			map.put("supcatid" + i, arrs[i]);
		}
		sb.append(" ( supcatid like :parentId and length(supcatid) = :num)");
		sb.append(" ) and supcatname = :name and state = '0'");
		map.put("parentId",parentId+"%");
		map.put("name", name);
		map.put("num", parentId.length()+3L);
		List list = query(sb.toString(),map);
		return list!=null && list.size()!=0;
	}

	@Override
	public Serializable saveSupermarketCat(SupermarketCat supermarketCatNew)
			throws MmtException {
		return save(supermarketCatNew);
	}

	@Override
	public String getMaxValueNextTheWay(String supcatid, long num)
			throws MmtException {
		HashMap<String, Object> map = new HashMap<String,Object>();
		String sql = "select max(supcatid) from SupermarketCat where supcatid like :supcatid and length(supcatid) = :num ";
		map.put("num", num);
		map.put("supcatid",supcatid+"%");
		StringBuffer formatPattern = new StringBuffer("");
		String formatMaxValue = "";
		for(int i = 0 ; i< num; i++){
			formatPattern.append("0");
		}
		List<Object> list = query(sql,map);
		if(list!=null && list.size()>0 && list.get(0)!=null){
			// The largest id of length num under the prefix is parsed as a number, incremented,
			// and zero-padded by a pattern of num zeros. For example, with num 6 and max "001004",
			// 1004 + 1 is formatted as "001005". The max query has no state condition, so deleted
			// rows still count.
			DecimalFormat df = new DecimalFormat(formatPattern.toString());
			formatMaxValue = df.format(Long.parseLong(list.get(0).toString()) + 1);
		}else{
			// When no row of that length exists under the prefix, the first child id is the prefix
			// followed by "001".
			formatMaxValue = supcatid+"001";
		}
		return formatMaxValue;
	}

	@Override
	public SupermarketCat getSupermarketCatById(String supcatId)
			throws MmtException {
		HashMap<String, Object> map = new HashMap<String, Object>();
		String sql = "from SupermarketCat where supcatid = :supcatId and state = '0'";
		map.put("supcatId", supcatId);
		List list = query(sql, map);
		// Returns the first live row with this id, or null.
		return list!=null && list.size()>0 ? (SupermarketCat)list.get(0) : null; 
	}

	@Override
	public Page getSupermarketCatListByCatName(String catName,
			PageBean pageBean, Integer... type) throws MmtException {
		HashMap<String, Object> map = new HashMap<String, Object>();
		StringBuffer sql = new StringBuffer("from SupermarketCat where supcatname = :catName and state = 0 ");
		// Passing any type argument limits the page to shown categories linked to a nonzero catid.
		// The loop body runs once, so the number of arguments has no further effect.
		if(type!=null&&type.length>0){
			for(int i =0;i<1;i++){
				sql.append(" and (catid <> 0 and catid is not null) and show = '1'");
			}
		}
		sql.append(" order by publishtime desc,id");
		map.put("catName",catName);
		return getPageQuery(sql.toString(), map, pageBean);
	}

	@Override
	public List<SupermarketCat> getSupermarketCatListByInSupcatID(
			List<String> supcateIdList) throws MmtException {
		HashMap<String, Object> map = new HashMap<String,Object>();
		String sql = "from SupermarketCat where supcatid in(:supcateIdList) and state = '0'";
		// supcateIdList must not be null, since it is converted to an array for the in-list.
		map.put("supcateIdList", supcateIdList.toArray());
		return query(sql, map);
	}

	@Override
	public void updateSupermarketCat(SupermarketCat supermarketCatNew)
			throws MmtException {
		update(supermarketCatNew);
	}

	@Override
	public boolean checkTheWayAfterByUpdate(String supcatid, String catName)
			throws MmtException {
		// Searches the whole subtree, supcatid itself included and at any depth, for a live row
		// with the same name.
		String sql = "from SupermarketCat where supcatid like :supcatid  and  supcatname = :catName and state = 0";
		HashMap<String,Object> map = new HashMap<String, Object>();
		map.put("catName", catName);
		map.put("supcatid",supcatid+"%");
		List list = query(sql, map);
		return list!=null && list.size()!=0;
	}

	@Override
	public int deleteSupermarketCat(String supcatid, String deleteman)
			throws MmtException {
		// Soft delete that records the deleting user and the database sysdate. It returns the rows
		// updated, which is 0 if the row is absent or already deleted.
		String sql = "update SupermarketCat set state = 1,deleteman = :deleteman,deletetime = sysdate where supcatid = :supcatid and state = 0";
		HashMap<String, Object> map = new HashMap<String,Object>();
		map.put("supcatid", supcatid);
		map.put("deleteman", deleteman);
		return update(sql, map);
	}

	@Override
	public int deleteSupermarketCat(String supcatid)
			throws MmtException {
		// Removes the row physically through executeUpdate, but only while it is still live.
		String sql = "delete SupermarketCat where supcatid = :supcatid and state = 0";
		HashMap<String, Object> map = new HashMap<String,Object>();
		map.put("supcatid", supcatid);
		return executeUpdate(sql, map);
	}

	@Override
	public boolean checkMoreTheWayBySupCatId(String supcatid)
			throws MmtException {
		String sql = "from SupermarketCat where supcatid like :supcatid and state = 0 and length(supcatid) > :num";
		HashMap<String, Object> map = new HashMap<String,Object>();
		map.put("supcatid", supcatid+"%");
		// True when any live descendant exists, meaning an id with the same prefix that is longer
		// than supcatid, at any depth.
		map.put("num",Long.parseLong(supcatid.length()+""));
		List list = query(sql, map);
		return list !=null && list.size()!=0;
	}

	@Override
	public List<SupermarketCatVO> getTheWayAndCountBySupcatId(String supcatId)
			throws MmtException {
		HashMap<String, Object> map = new HashMap<String,Object>();
		// For each live direct child of supcatId (length plus 3), the correlated subquery counts
		// that child's live children (length plus 6). With "001" the query lists six-character ids
		// and counts the nine-character ids under each.
		String sql = "select new com.hc360.pss.vo.SupermarketCatVO( sp," +
					"(select count(sp2.supcatid) from SupermarketCat sp2 " + 
				 "where sp2.supcatid like sp.supcatid || '%' and length(sp2.supcatid) = :nextNum and sp2.state='0') " + 
					")" + 
					"from SupermarketCat sp " + 
					"where length(sp.supcatid) = :num " + 
						"and sp.supcatid like :supcatId " + 
						"and sp.state = '0' " +
						"order by sp.publishtime,sp.id";
		map.put("supcatId",supcatId+"%");
		map.put("nextNum", supcatId.length()+6L);
		map.put("num",supcatId.length()+3L);
		List list = query(sql, map);
		return list;
	}

	@Override
	public List getAllEndSuperCatByFirstSuperCatId(String supcatid)
			throws MmtException {
		HashMap<String, Object> map = new HashMap<String,Object>();
		// Lists every live row in the subtree that has a nonzero catid, at any depth, oldest
		// publish time first.
		String sql = "from SupermarketCat where supcatid like :supcatid and state = 0 and catid <> 0 and catid is not null order by publishtime,id";
		map.put("supcatid", supcatid+"%");
		return query(sql, map);
	}

	@Override
	public Page getSupermarketCatListByCatNameLike(String catName,
			PageBean pageBean, Integer... type) throws MmtException {
		HashMap<String, Object> map = new HashMap<String, Object>();
		StringBuffer sql = new StringBuffer("from SupermarketCat where supcatname like :catName and state = 0 ");
		if(type!=null&&type.length>0){
			for(int i =0;i<1;i++){
				sql.append(" and (catid <> 0 and catid is not null) and show = '1'");
			}
		}
		sql.append(" order by publishtime desc,id");
		// The name is wrapped in '%' on both sides, so it matches anywhere in supcatname.
		map.put("catName","%"+catName+"%");
		return getPageQuery(sql.toString(), map, pageBean);
	}

	@Override
	public void deleteSupermarketCat(long catid) throws MmtException {
		HashMap<String, Object> map = new HashMap<String,Object>();
		// Marks every row with this catid as deleted, whatever its supcatid, and discards the
		// update count.
		StringBuffer sql = new StringBuffer(" update SupermarketCat set state ='1' where catid = :catid ");
		map.put("catid", catid);
		executeUpdate(sql.toString(), map);
	}
	
	
}
