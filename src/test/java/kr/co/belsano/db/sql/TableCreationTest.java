/*
 * Checks, for PostgreSQL and MariaDB, that Agent.start with auto_create_table=Y creates the main,
 * log, code and monitor tables with their indexes. It also checks that the code table is filled
 * with every entry of CodeValues.getCodes(). A second start must neither fail nor seed again.
 * Tables are dropped before and after through a pooled connection, and indexes are counted through
 * JDBC metadata.
 */
package kr.co.belsano.db.sql;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import kr.co.belsano.Agent;
import kr.co.belsano.TestConfig;
import kr.co.belsano.config.AppConfig;
import kr.co.belsano.db.pool.ConnectionPoolManager;
import kr.co.belsano.engine.message.CodeValues;
import kr.co.belsano.util.Messages;

class TableCreationTest {

	// PostgreSQL first: the pool is left on MariaDB, the sample config's database
	@ParameterizedTest
	@ValueSource(strings = { "POSTGRESQL", "MARIADB" })
	void startCreatesTheTablesOnceAndSeedsTheCodes(String dbType) throws Exception {
		// the 002 part only (sms_ip empty: no 001 tables)
		String config = TestConfig.write(dbType, "sms_ip=", "xms_gateway_count=1", "auto_create_table=Y", "main_table_name=T4_MSG",
				"sub_table_name=T4_LOG", "code_table_name=T4_RSLT_CODE", "monitor_table_name=T4_DUPLEX");
		AppConfig.load(config);
		// The pool is reset after each load so its connections follow this case's database.
		ConnectionPoolManager.resetPool();
		String[] tables = { "T4_MSG", Messages.getTableName(0), "T4_RSLT_CODE", "T4_DUPLEX" };
		try (Connection conn = ConnectionPoolManager.getConnection(); Statement st = conn.createStatement()) {
			for (String table : tables) {
				st.executeUpdate("DROP TABLE IF EXISTS " + table);
			}
			try {
				Agent.start(config);
				// primary key + the indexes of TableDefinitions
				int[] indexes = { 3, 2, 2, 2 };
				for (int i = 0; i < tables.length; i++) {
					assertEquals(indexes[i], indexNames(conn, dbType, tables[i]).size(), tables[i]);
				}
				assertEquals(CodeValues.getCodes().size(), count(st, "T4_RSLT_CODE"));

				// the second start finds the tables: no CREATE (it would fail) and no second seeding
				Agent.start(config);
				// The count is unchanged, so the second start added no code rows.
				assertEquals(CodeValues.getCodes().size(), count(st, "T4_RSLT_CODE"));
			} finally {
				for (String table : tables) {
					st.executeUpdate("DROP TABLE IF EXISTS " + table);
				}
			}
		}
	}

	private static Set<String> indexNames(Connection conn, String dbType, String table) throws Exception {
		Set<String> names = new HashSet<>();
		// PostgreSQL stores unquoted names in lower case, so the metadata lookup needs the
		// lower-case form; MariaDB keeps the name as written.
		String name = dbType.equals("POSTGRESQL") ? table.toLowerCase() : table;
		// Names go into a set, so an index spanning several columns, reported once per column,
		// counts once.
		try (ResultSet rs = conn.getMetaData().getIndexInfo(conn.getCatalog(), null, name, false, false)) {
			while (rs.next()) {
				names.add(rs.getString("INDEX_NAME"));
			}
		}
		return names;
	}

	private static int count(Statement st, String table) throws Exception {
		try (ResultSet rs = st.executeQuery("SELECT COUNT(*) FROM " + table)) {
			rs.next();
			return rs.getInt(1);
		}
	}
}
