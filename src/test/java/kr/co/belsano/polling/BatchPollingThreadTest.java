/*
 * Runs BatchPollingThread on MariaDB for about 2.5 s and checks which of five rows moved from
 * F8_MSG to the history table. The tables are created through SqlBuilder.createTables. The thread
 * is stopped with AppConfig.setBatchPollingStopped(true), an interrupt and a join capped at 5 s.
 * The tables are dropped afterwards even on failure.
 */
package kr.co.belsano.polling;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

import kr.co.belsano.TestConfig;
import kr.co.belsano.config.AppConfig;
import kr.co.belsano.db.pool.ConnectionPoolManager;
import kr.co.belsano.db.sql.SqlBuilder;
import kr.co.belsano.util.Messages;

class BatchPollingThreadTest {

	// one pass: finished rows and rows past the fetch window move to the history table, and with
	// batch_send (one by one) so does a row sent long ago without a report; the others stay
	@Test
	void onePassMovesFinishedStaleAndUnansweredRows() throws Exception {
		TestConfig.load("MARIADB", "auto_create_table=Y", "main_table_name=F8_MSG", "sub_table_name=F8_LOG", "code_table_name=F8_CODE",
				"batch_interval=1", "batch_send=Y", "send_mode=REALTIME", "valid_hours=24", "report_wait_hours=72");
		ConnectionPoolManager.resetPool();
		String[] tables = { "F8_MSG", Messages.getTableName(0), "F8_CODE" };
		try (Connection conn = Messages.getConnection("TEST"); Statement st = conn.createStatement()) {
			drop(st, tables);
			try {
				SqlBuilder.getInstance(AppConfig.getDbType()).createTables(conn, true);
				// "finished" is state 6, and "stale" has waited 2 days, 48 h, past valid_hours=24.
				// "unanswered" was sent 4 days ago, 96 h, past report_wait_hours=72. "waiting" and
				// "sent" are recent.
				st.executeUpdate("INSERT INTO F8_MSG (PHONE, CALLBACK, MSG_STATE, RES_DATE, SENT_DATE) VALUES "
						+ "('finished', '02', 6, NOW(), NOW()), ('stale', '02', 1, NOW() - INTERVAL 2 DAY, NULL), "
						+ "('unanswered', '02', 5, NOW() - INTERVAL 4 DAY, NOW() - INTERVAL 4 DAY), "
						+ "('waiting', '02', 1, NOW(), NULL), ('sent', '02', 5, NOW(), NOW())");

				BatchPollingThread batch = new BatchPollingThread(new ThreadGroup("TEST"), "BATCH", 0);
				batch.start();
				// The 2.5 s sleep with batch_interval=1 leaves room for at least one pass before
				// the stop.
				Thread.sleep(2500);
				AppConfig.setBatchPollingStopped(true);
				batch.interrupt();
				batch.join(5000);

				// phones orders by PHONE, so the expected strings are alphabetical rather than in
				// insertion order.
				assertEquals("sent waiting ", phones(st, "F8_MSG"));
				assertEquals("finished stale unanswered ", phones(st, tables[1]));
			} finally {
				drop(st, tables);
			}
		}
	}

	private static void drop(Statement st, String[] tables) throws Exception {
		for (String table : tables) {
			st.executeUpdate("DROP TABLE IF EXISTS " + table);
		}
	}

	private static String phones(Statement st, String table) throws Exception {
		StringBuilder phones = new StringBuilder();
		try (ResultSet rs = st.executeQuery("SELECT PHONE FROM " + table + " ORDER BY PHONE")) {
			while (rs.next()) {
				phones.append(rs.getString(1)).append(' ');
			}
		}
		return phones.toString();
	}
}
