/*
 * Checks that Agent.start brings up the connection pool, and that connection borrowers never fail
 * while the pool is being reset repeatedly.
 */
package kr.co.belsano;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

import kr.co.belsano.db.pool.ConnectionPoolManager;

class AgentTest {

	@Test
	void startLoadsConfigAndBuildsThePool() throws Exception {
		Agent.start(TestConfig.write("MARIADB"));
		// MAX TOTAL[20] comes from the settings that TestConfig writes for MARIADB.
		assertTrue(ConnectionPoolManager.getPoolStatus().startsWith("MAX TOTAL[20]"));
		try (Connection conn = ConnectionPoolManager.getConnection()) {
			assertTrue(conn.isValid(5));
		}
	}

	// workers reset the pool on a DB error while the others go on borrowing
	@Test
	void borrowersGetConnectionsWhileThePoolResets() throws Exception {
		TestConfig.load("MARIADB");
		// The pool is reset before borrowing starts, so no pool left by an earlier test is used.
		ConnectionPoolManager.resetPool();
		AtomicInteger failed = new AtomicInteger();
		Thread[] borrowers = new Thread[3];
		AtomicBoolean resetting = new AtomicBoolean(true);
		for (int i = 0; i < borrowers.length; i++) {
			borrowers[i] = new Thread(() -> {
				// Each borrower takes and closes connections until the flag clears, counting every
				// exception.
				while (resetting.get()) {
					try (Connection conn = ConnectionPoolManager.getConnection()) {
					} catch (Exception e) {
						failed.incrementAndGet();
					}
				}
			});
			borrowers[i].start();
		}
		// There are ten resets 50 ms apart while all three borrowers are running. The assertion
		// below requires that no borrow failed across any reset.
		for (int i = 0; i < 10; i++) {
			Thread.sleep(50);
			ConnectionPoolManager.resetPool();
		}
		resetting.set(false);
		for (Thread borrower : borrowers) {
			borrower.join();
		}
		assertEquals(0, failed.get());
	}
}
