/* Stand-in for Oracle: turns the plain Oracle SQL the DAOs send into SQL that H2 (Oracle mode) runs alike. */
package com.hc360.mmt.db.dao;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * What H2 lacks of Oracle: :name binds taken by position, SUM over text, and START WITH ... CONNECT
 * BY queries with (+) outer joins and LEVEL.
 */
class OracleSql {

	private static final Pattern SUM = Pattern.compile("(?i)\\bsum\\s*\\(");

	private static final Pattern HIERARCHY = Pattern.compile("(?is)^\\s*select\\s+(.*?)\\s+from\\s+(.*?)\\s+where\\s+(.*?)"
			+ "\\s+start\\s+with\\s+(.*?)\\s+connect\\s+by\\s+(?:nocycle\\s+)?prior\\s+(\\S+)\\s*=\\s*(\\S+)\\s*$");

	private static final Pattern AND = Pattern.compile("(?i)\\s+and\\s+");

	static String translate(String sql) {
		sql = sumAsNumber(namedBinds(sql));
		Matcher m = HIERARCHY.matcher(sql);
		return m.matches() ? hierarchy(m) : sql;
	}

	/**
	 * :name markers outside quotes become ?, which the driver binds by position.
	 */
	private static String namedBinds(String sql) {
		StringBuilder out = new StringBuilder();
		boolean quoted = false;
		for (int i = 0; i < sql.length(); i++) {
			char c = sql.charAt(i);
			if (c == '\'') {
				quoted = !quoted;
			} else if (c == ':' && !quoted && i + 1 < sql.length() && Character.isJavaIdentifierStart(sql.charAt(i + 1))) {
				while (i + 1 < sql.length() && Character.isJavaIdentifierPart(sql.charAt(i + 1))) {
					i++;
				}
				c = '?';
			}
			out.append(c);
		}
		return out.toString();
	}

	/**
	 * SUM(x) becomes SUM(CAST(x AS NUMBER)), as Oracle converts text it sums.
	 */
	private static String sumAsNumber(String sql) {
		Matcher m = SUM.matcher(sql);
		StringBuilder out = new StringBuilder();
		int from = 0;
		while (m.find(from)) {
			int depth = 1;
			int close = m.end();
			for (; depth > 0; close++) {
				char c = sql.charAt(close);
				depth += c == '(' ? 1 : c == ')' ? -1 : 0;
			}
			close--;
			out.append(sql, from, m.end()).append("cast(").append(sumAsNumber(sql.substring(m.end(), close)))
					.append(" as number)");
			from = close;
		}
		return out.append(sql.substring(from)).toString();
	}

	/**
	 * A hierarchical query becomes a recursive WITH over the outer-joined tables: every column
	 * the query names travels as alias_column, and LEVEL counts from 1 at the START WITH rows.
	 * The (+) conditions join; the other WHERE conditions filter after the walk, as in Oracle.
	 */
	private static String hierarchy(Matcher m) {
		Map<String, String> tables = new LinkedHashMap<String, String>();
		for (String table : m.group(2).trim().split("\\s*,\\s*")) {
			String[] parts = table.split("\\s+");
			tables.put(parts[1].toLowerCase(), parts[0]);
		}
		Map<String, String> joins = new LinkedHashMap<String, String>();
		List<String> filters = new ArrayList<String>();
		for (String cond : AND.split(m.group(3).trim())) {
			Matcher outer = Pattern.compile("(\\w+)\\.\\w+\\s*\\(\\+\\)").matcher(cond);
			if (outer.find()) {
				joins.put(outer.group(1).toLowerCase(), cond.replace("(+)", ""));
			} else {
				filters.add(cond);
			}
		}
		StringBuilder from = new StringBuilder();
		for (Map.Entry<String, String> t : tables.entrySet()) {
			if (!joins.containsKey(t.getKey())) {
				from.append(from.length() == 0 ? "" : " cross join ").append(t.getValue()).append(' ').append(t.getKey());
			}
		}
		for (Map.Entry<String, String> j : joins.entrySet()) {
			from.append(" left join ").append(tables.get(j.getKey())).append(' ').append(j.getKey()).append(" on ")
					.append(j.getValue());
		}
		Set<String> columns = new LinkedHashSet<String>();
		Matcher col = Pattern.compile("\\b(\\w+)\\.(\\w+)\\b").matcher(m.group(0));
		while (col.find()) {
			if (tables.containsKey(col.group(1).toLowerCase())) {
				columns.add(col.group(1).toLowerCase() + "." + col.group(2).toLowerCase());
			}
		}
		String list = String.join(", ", columns);
		String names = list.replace('.', '_');
		return "with recursive mmt_walk(" + names + ", mmt_level) as (select " + list + ", 1 from " + from
				+ " where " + m.group(4) + " union all select " + list + ", mmt_walk.mmt_level + 1 from " + from
				+ " join mmt_walk on mmt_walk." + m.group(5).replace('.', '_') + " = " + m.group(6) + ") select "
				+ walked(m.group(1)).replaceAll("(?i)\\blevel\\b", "mmt_level as level") + " from mmt_walk where "
				+ walked(String.join(" and ", filters));
	}

	/**
	 * alias.column as the walk names it.
	 */
	private static String walked(String sql) {
		return sql.replaceAll("\\b(\\w+)\\.(\\w+)\\b", "$1_$2");
	}
}
