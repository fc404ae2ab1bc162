/*
 * Each CSV case names a database, a table_type layout, the column put in log_index_list and the
 * t001 tables expected. A config naming every t001 table is loaded and Agent.start is run. The
 * test compares the t001 tables found through JDBC metadata with the expected list, with log
 * tables carrying the current yyyyMM. A snapshot of tables and index names taken after the first
 * start must equal the one taken after the second.
 */
package kr.co.belsano.sql;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import kr.co.belsano.Agent;
import kr.co.belsano.TestConfig;
import kr.co.belsano.config.AppConfig;
import kr.co.belsano.util.Messages;
import kr.co.belsano.util.TableNameUtil;

/** Agent.start creates the 001 tables and indexes of each layout once; a second start creates nothing. */
class ProviderTableCreationTest {

	/**
	 * NEW indexes CALL_TO, while INFO and INFOV3 index tran_phone; only INFOV3 expects the mms
	 * message, file and log tables.
	 */
	@ParameterizedTest
	@CsvSource({
		"MARIADB,    NEW,    CALL_TO, t001_msg t001_content t001_spam t001_log_",
		"MARIADB,    INFO,   tran_phone, t001_msg t001_content t001_spam t001_log_",
		"MARIADB,    INFOV3, tran_phone, t001_msg t001_mms_msg t001_mms_file t001_log_ t001_mms_log_",
		"POSTGRESQL, NEW,    CALL_TO, t001_msg t001_content t001_spam t001_log_",
		"POSTGRESQL, INFO,   tran_phone, t001_msg t001_content t001_spam t001_log_" })
	void startCreatesTablesOnce(String db, String layout, String indexColumn, String tables) throws Exception {
		String config = TestConfig.write(db, "auto_create_table=Y", "table_type=" + layout, "send_table=t001_msg",
				"content_table=t001_content", "log_table=t001_log", "spam_table=t001_spam", "alt_send_table=t001_mms_msg",
				"alt_log_table=t001_mms_log", "mms_file_table=t001_mms_file", "log_index_list=A:" + indexColumn);
		AppConfig.load(config);
		Messages.resetPool();
		String month = new SimpleDateFormat("yyyyMM").format(new Date());
		Connection conn = TableNameUtil.getConnection("TEST");
		try {
			Agent.start(config);
			Map<String, Set<String>> created = snapshot(conn);
			// Each log_ prefix becomes log_ plus the month, so t001_log_ is expected as
			// t001_log_yyyyMM; a TreeSet makes the comparison ignore order.
			assertEquals(new TreeSet<>(Arrays.asList(tables.replace("log_", "log_" + month).split(" "))), created.keySet());
			assertTrue(created.get("t001_log_" + month).size() > 0, "log table indexes");

			Agent.start(config);
			// Equal snapshots mean the second start added no table and no index.
			assertEquals(created, snapshot(conn));
		} finally {
			try (Statement st = conn.createStatement()) {
				// The drop list comes from the snapshot, so any t001 table is removed, including
				// ones beyond the expected list.
				for (String table : snapshot(conn).keySet()) {
					st.executeUpdate("DROP TABLE " + table);
				}
			}
			TableNameUtil.closeConnection(conn);
		}
	}

	/** t001 tables and their index names */
	private static Map<String, Set<String>> snapshot(Connection conn) throws Exception {
		Map<String, Set<String>> tables = new TreeMap<>();
		DatabaseMetaData md = conn.getMetaData();
		try (ResultSet rs = md.getTables(conn.getCatalog(), null, "t001%", new String[] { "TABLE" })) {
			while (rs.next()) {
				// Names are lower-cased so MariaDB and PostgreSQL results compare alike.
				tables.put(rs.getString("TABLE_NAME").toLowerCase(), new TreeSet<>());
			}
		}
		for (Map.Entry<String, Set<String>> table : tables.entrySet()) {
			try (ResultSet rs = md.getIndexInfo(conn.getCatalog(), null, table.getKey(), false, false)) {
				while (rs.next()) {
					// String.valueOf turns a null INDEX_NAME, which getIndexInfo can report for
					// statistics rows, into "null" instead of throwing on toLowerCase.
					table.getValue().add(String.valueOf(rs.getString("INDEX_NAME")).toLowerCase());
				}
			}
		}
		return tables;
	}
}
