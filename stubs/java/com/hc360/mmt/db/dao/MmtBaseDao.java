/* Stand-in for the in-house framework's DAO base (not served): HQL and plain SQL through Hibernate on the database of MmtDatabase. */
package com.hc360.mmt.db.dao;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.query.Query;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.hc360.b2b.exception.MmtException;
import com.hc360.mmt.common.bean.Page;
import com.hc360.mmt.common.bean.PageBean;
import com.hc360.mmt.common.bean.PageRecordBean;

/**
 * Stateless DAO base: each call runs in a session and transaction of its own.
 */
public abstract class MmtBaseDao implements MmtDaoManager {

	protected final Logger logger = LoggerFactory.getLogger(getClass());

	private <R> R inSession(String what, Function<Session, R> work) throws MmtException {
		Session session = MmtDatabase.getSessionFactory().openSession();
		Transaction tx = session.beginTransaction();
		try {
			R result = work.apply(session);
			tx.commit();
			return result;
		} catch (RuntimeException e) {
			if (tx.isActive()) {
				tx.rollback();
			}
			throw new MmtException("Database call failed: " + what, e);
		} finally {
			session.close();
		}
	}

	@SuppressWarnings("rawtypes")
	private static Query hql(Session session, String hql, Map<String, Object> params) {
		Query query = session.createQuery(hql);
		if (params != null) {
			for (String name : query.getParameterMetadata().getNamedParameterNames()) {
				Object value = params.get(name);
				if (value instanceof Object[]) {
					query.setParameterList(name, (Object[]) value);
				} else if (value instanceof Collection) {
					query.setParameterList(name, (Collection) value);
				} else {
					query.setParameter(name, value);
				}
			}
		}
		return query;
	}

	/**
	 * Inserts the entity; its generated id is written back onto it and returned.
	 */
	public Serializable save(Object entity) throws MmtException {
		return inSession("save " + entity, session -> session.save(entity));
	}

	/**
	 * Writes every column of the entity, found by its id.
	 */
	public void update(Object entity) throws MmtException {
		inSession("update " + entity, session -> {
			session.update(entity);
			return null;
		});
	}

	/**
	 * A bulk HQL update or delete; the number of rows it touched.
	 */
	public int update(String hql, Map<String, Object> params) throws MmtException {
		return inSession(hql, session -> hql(session, hql, params).executeUpdate());
	}

	/**
	 * The entity of that id, or null.
	 */
	@SuppressWarnings("rawtypes")
	public Object find(Class type, Serializable id) throws MmtException {
		Serializable key = id instanceof Number ? Long.valueOf(((Number) id).longValue()) : id;
		return inSession("find " + type.getSimpleName() + " " + id, session -> session.get(type, key));
	}

	@SuppressWarnings("rawtypes")
	public List query(String hql, Map<String, Object> params) throws MmtException {
		return inSession(hql, session -> hql(session, hql, params).list());
	}

	/**
	 * The first result, or null.
	 */
	@SuppressWarnings("rawtypes")
	public Object uniqueQuery(String hql, Map<String, Object> params) throws MmtException {
		List list = query(hql, params);
		return list.isEmpty() ? null : list.get(0);
	}

	/**
	 * Runs a select count(*) query.
	 */
	public int getResultCnt(String hql, Map<String, Object> params) throws MmtException {
		Object count = uniqueQuery(hql, params);
		return count == null ? 0 : ((Number) count).intValue();
	}

	/**
	 * One page of the query's rows; a null page bean gives all of them.
	 */
	public Page getPageQuery(String hql, Map<String, Object> params, PageBean pageBean) throws MmtException {
		Page page = new Page();
		page.setLstResult(inSession(hql, session -> {
			Query<?> query = hql(session, hql, params);
			if (pageBean != null) {
				query.setFirstResult((Math.max(pageBean.getPage(), 1) - 1) * pageBean.getPageSize());
				query.setMaxResults(pageBean.getPageSize());
			}
			return query.list();
		}));
		return page;
	}

	/**
	 * Plain Oracle SQL, ? bound in list order.
	 */
	@SuppressWarnings("rawtypes")
	public List<PageRecordBean> queryByJDBC(String sql, List params) throws MmtException {
		return inSession(sql, session -> session.doReturningWork(con -> {
			List<PageRecordBean> rows = new ArrayList<PageRecordBean>();
			try (PreparedStatement ps = prepare(con, sql, params); ResultSet rs = ps.executeQuery()) {
				ResultSetMetaData meta = rs.getMetaData();
				List<String> labels = new ArrayList<String>();
				for (int i = 1; i <= meta.getColumnCount(); i++) {
					labels.add(meta.getColumnLabel(i));
				}
				while (rs.next()) {
					List<Object> values = new ArrayList<Object>();
					for (int i = 1; i <= labels.size(); i++) {
						values.add(rs.getObject(i));
					}
					rows.add(new PageRecordBean(labels, values));
				}
			}
			return rows;
		}));
	}

	/**
	 * Plain Oracle SQL that changes rows, ? bound in list order; the number of rows touched.
	 */
	@SuppressWarnings("rawtypes")
	public int executeUpdateByJDBC(String sql, List params) throws MmtException {
		return inSession(sql, session -> session.doReturningWork(con -> {
			try (PreparedStatement ps = prepare(con, sql, params)) {
				return ps.executeUpdate();
			}
		}));
	}

	@SuppressWarnings("rawtypes")
	private static PreparedStatement prepare(Connection con, String sql, List params) throws java.sql.SQLException {
		PreparedStatement ps = con.prepareStatement(OracleSql.translate(sql));
		if (params != null) {
			for (int i = 0; i < params.size(); i++) {
				ps.setObject(i + 1, params.get(i));
			}
		}
		return ps;
	}
}
