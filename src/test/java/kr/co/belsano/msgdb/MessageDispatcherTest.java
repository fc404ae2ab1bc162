/*
 * Runs one MessageDispatcher pass for PostgreSQL and MariaDB. Five rows are inserted, and the
 * state-3 rows are reset twice with different bounds. Pending rows are then fetched and the queues
 * flushed. The test checks what reached the SMS, ALT and RCS queues and the final MSG_STATE of
 * each row. The three queues are drained and KeyCache keys 1 to 5 removed first, because both
 * outlive a single run.
 */
package kr.co.belsano.msgdb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import kr.co.belsano.TestConfig;
import kr.co.belsano.core.queue.cache.KeyCache;
import kr.co.belsano.core.queue.store.AltQueueCounter;
import kr.co.belsano.core.queue.store.MessageQueue;
import kr.co.belsano.core.queue.store.RcsQueueCounter;
import kr.co.belsano.core.queue.store.SmsSender;
import kr.co.belsano.db.pool.ConnectionPoolManager;
import kr.co.belsano.util.Messages;

class MessageDispatcherTest {

	// one pass as QueueMonitorThread runs it: reset 3 -> 1 at start, fetch, mark 3, move into the send queues
	@ParameterizedTest
	@ValueSource(strings = { "POSTGRESQL", "MARIADB" })
	void onePassQueuesConfiguredRowsByType(String dbType) throws Exception {
		TestConfig.load(dbType, "auto_create_table=Y", "main_table_name=F5_MSG", "sub_table_name=F5_LOG", "code_table_name=F5_CODE", "app_ids=SMS,ALT,RCS",
				"group_code=2", "pool_max_total=2");
		ConnectionPoolManager.resetPool();
		for (MessageQueue queue : new MessageQueue[] { SmsSender.getInstance(), AltQueueCounter.getInstance(), RcsQueueCounter.getInstance() }) {
			// Each queue is drained so the sizes counted later belong to this pass only.
			while (queue.poll() != null) {
			}
		}
		// keys of an earlier run (the tables start again at key 1)
		for (int key = 1; key <= 5; key++) {
			KeyCache.getInstance().remove(String.valueOf(key));
		}
		String[] tables = { "F5_MSG", Messages.getTableName(0), "F5_CODE" };
		// processPending takes two connections, conn and second, so two are opened.
		try (Connection conn = Messages.getConnection("TEST"); Connection second = Messages.getConnection("TEST"); Statement st = conn.createStatement()) {
			// a full pool is not reset under the two connections in use
			assertTrue(ConnectionPoolManager.getPoolStatus().contains("ACTIVE[2]"), ConnectionPoolManager.getPoolStatus());
			for (String table : tables) {
				st.executeUpdate("DROP TABLE IF EXISTS " + table);
			}
			try {
				MessageDispatcher dispatcher = new MessageDispatcher(conn, "TEST");
				// Row 1 is a waiting SMS, row 2 an SMS in state 3, and rows 3 to 5 are waiting
				// ALT, RCS and KKO rows; KKO is not among app_ids=SMS,ALT,RCS.
				st.executeUpdate("INSERT INTO F5_MSG (PHONE, CALLBACK, CENTER_KEY, MSG_TYPE_1, MSG_STATE) VALUES ('0101', '02', 2, 'SMS', 1), "
						+ "('0102', '02', 2, 'SMS', 3), ('0103', '02', 2, 'ALT', 1), ('0104', '02', 2, 'RCS', 1), ('0105', '02', 2, 'KKO', 1)");

				// an upper bound alone: no row is a day old
				dispatcher.resetStateInRange(conn, 3, 1, "", "1440");
				// With both bounds empty, row 2 goes from 3 back to 1 and is fetched with the
				// others.
				dispatcher.resetStateInRange(conn, 3, 1, "", "");
				dispatcher.processPending(conn, second);
				dispatcher.flushQueues();

				// Two SMS entries: row 1 and the reset row 2.
				assertEquals(2, SmsSender.getInstance().size());
				assertEquals("ALT", AltQueueCounter.getInstance().poll().getMsgType());
				assertEquals("0104", RcsQueueCounter.getInstance().poll().getPhone());
				StringBuilder states = new StringBuilder();
				try (ResultSet rs = st.executeQuery("SELECT MSG_STATE FROM F5_MSG ORDER BY MSG_KEY")) {
					while (rs.next()) {
						states.append(rs.getInt(1));
					}
				}
				// In key order, the four fetched rows end in state 3, while the KKO row stays 1.
				assertEquals("33331", states.toString());
			} finally {
				for (String table : tables) {
					st.executeUpdate("DROP TABLE IF EXISTS " + table);
				}
			}
		}
	}
}
