/*
 * Checks MASTER and SLAVE takeover with two ReplicaMonitor instances that share one connection and
 * the F8_DUPLEX table on MariaDB. server_role in AppConfig is switched before each checkRole call.
 * The sequence of true/false results is asserted, along with the final DUPLEX_ALIVE flags of both
 * rows.
 */
package kr.co.belsano.msgdb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

import kr.co.belsano.TestConfig;
import kr.co.belsano.config.AppConfig;
import kr.co.belsano.db.pool.ConnectionPoolManager;
import kr.co.belsano.util.Messages;

class ReplicaMonitorTest {

	// MASTER and SLAVE on one monitor table: the MASTER takes the role, the SLAVE waits while the MASTER
	// keeps its row alive and takes over once the MASTER stops checking
	@Test
	void slaveTakesOverWhenMasterStops() throws Exception {
		TestConfig.load("MARIADB", "auto_create_table=Y", "monitor_table_name=F8_DUPLEX");
		ConnectionPoolManager.resetPool();
		try (Connection conn = Messages.getConnection("TEST"); Statement st = conn.createStatement()) {
			st.executeUpdate("DROP TABLE IF EXISTS F8_DUPLEX");
			try {
				ReplicaMonitor master = new ReplicaMonitor(conn, "MASTER");
				ReplicaMonitor slave = new ReplicaMonitor(conn, "SLAVE");
				// rows inserted, snapshot, compare: the SLAVE row never changed
				assertFalse(check(master, "MASTER", conn));
				assertFalse(check(master, "MASTER", conn));
				// The third MASTER check is the first to return true.
				assertTrue(check(master, "MASTER", conn));

				// Three rounds in which the SLAVE check stays false while the MASTER, checked
				// again 1.1 s later, keeps the role.
				for (int i = 0; i < 3; i++) {
					assertFalse(check(slave, "SLAVE", conn));
					Thread.sleep(1100);
					assertTrue(check(master, "MASTER", conn));
				}
				// Once the MASTER is no longer checked, two SLAVE checks still return false and
				// the third takes the role.
				assertFalse(check(slave, "SLAVE", conn));
				assertFalse(check(slave, "SLAVE", conn));
				assertTrue(check(slave, "SLAVE", conn));

				try (ResultSet rs = st.executeQuery("SELECT DUPLEX_ID, DUPLEX_ALIVE FROM F8_DUPLEX ORDER BY DUPLEX_KEY")) {
					StringBuilder rows = new StringBuilder();
					while (rs.next()) {
						rows.append(rs.getString(1)).append('=').append(rs.getString(2)).append(' ');
					}
					// The rows end as MASTER=N and SLAVE=Y, in DUPLEX_KEY order.
					assertEquals("MASTER=N SLAVE=Y ", rows.toString());
				}
			} finally {
				st.executeUpdate("DROP TABLE IF EXISTS F8_DUPLEX");
			}
		}
	}

	private static boolean check(ReplicaMonitor monitor, String role, Connection conn) {
		// server_role is global config, so it is set to match the monitor before every call.
		AppConfig.set("server_role", role);
		return monitor.checkRole("[" + role + "]", conn, "127.0.0.1", "host");
	}
}
