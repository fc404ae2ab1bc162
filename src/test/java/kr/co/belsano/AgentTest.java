package kr.co.belsano;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;

import org.junit.jupiter.api.Test;

import kr.co.belsano.db.pool.ConnectionPoolManager;

class AgentTest {

	@Test
	void startLoadsConfigAndBuildsThePool() throws Exception {
		Agent.start(TestConfig.write("MARIADB"));
		assertTrue(ConnectionPoolManager.getPoolStatus().startsWith("MAX TOTAL[20]"));
		try (Connection conn = ConnectionPoolManager.getConnection()) {
			assertTrue(conn.isValid(5));
		}
	}
}
