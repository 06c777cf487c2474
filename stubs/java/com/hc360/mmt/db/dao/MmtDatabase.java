/* Stand-in for Oracle: the one H2 database (Oracle mode) behind both DAO bases, reached through Hibernate. */
package com.hc360.mmt.db.dao;

import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;
import org.hibernate.dialect.H2Dialect;
import org.hibernate.dialect.function.StandardSQLFunction;
import org.hibernate.dialect.pagination.LimitHandler;
import org.hibernate.dialect.pagination.SQL2008StandardLimitHandler;
import org.hibernate.type.StandardBasicTypes;

import com.hc360.mmt.db.po.corpdb.PhysicalUnit;
import com.hc360.mmt.db.po.corpdb.SupermarketCat;
import com.hc360.mmt.db.po.proddb.*;

/**
 * The session factory. The system property mmt.db.url sets the database; the schema is made from
 * the entity mappings.
 */
public class MmtDatabase {

	public static final String DEFAULT_URL = "jdbc:h2:mem:mmt;MODE=Oracle;DEFAULT_NULL_ORDERING=HIGH;DB_CLOSE_DELAY=-1";

	private static final Class<?>[] ENTITIES = { CategoryParam.class, CategoryParamValue.class,
			SubParamRelation.class, ParamItem.class, ParamValue.class, ParamRelation.class, CategoryUnit.class,
			VirtualCategory.class, StandardProduct.class, StandardProductParam.class, ProductStandardInfo.class,
			BusinAttValue.class, BusinChance.class, OnBusinChance.class, PhysicalUnit.class, SupermarketCat.class };

	private static SessionFactory sessionFactory;

	/**
	 * H2's dialect with length() typed as Oracle's, a long, and paging in standard SQL, since
	 * H2's Oracle mode takes no LIMIT.
	 */
	public static class OracleH2Dialect extends H2Dialect {
		public OracleH2Dialect() {
			registerFunction("length", new StandardSQLFunction("length", StandardBasicTypes.LONG));
		}

		@Override
		public LimitHandler getLimitHandler() {
			return SQL2008StandardLimitHandler.INSTANCE;
		}
	}

	static synchronized SessionFactory getSessionFactory() {
		if (sessionFactory == null) {
			Configuration cfg = new Configuration()
					.setProperty("hibernate.connection.driver_class", "org.h2.Driver")
					.setProperty("hibernate.connection.url", System.getProperty("mmt.db.url", DEFAULT_URL))
					.setProperty("hibernate.connection.username", "sa")
					.setProperty("hibernate.connection.password", "")
					.setProperty("hibernate.dialect", OracleH2Dialect.class.getName())
					.setProperty("hibernate.hbm2ddl.auto", "update");
			for (Class<?> entity : ENTITIES) {
				cfg.addAnnotatedClass(entity);
			}
			sessionFactory = cfg.buildSessionFactory();
		}
		return sessionFactory;
	}
}
