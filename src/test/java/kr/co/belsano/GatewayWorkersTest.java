package kr.co.belsano;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import gateway.GatewayStandIn;
import kr.co.belsano.config.AppConfig;
import kr.co.belsano.core.queue.store.AltQueueCounter;
import kr.co.belsano.core.queue.store.MessageQueue;
import kr.co.belsano.core.queue.store.RcsQueueCounter;
import kr.co.belsano.core.queue.store.SmsSender;
import kr.co.belsano.db.pool.ConnectionPoolManager;
import kr.co.belsano.db.sql.SqlBuilder;
import kr.co.belsano.polling.PollingWorker;
import kr.co.belsano.polling.QueueMonitorThread;
import kr.co.belsano.polling.SenderWorker;
import kr.co.belsano.util.Messages;

/**
 * The 002 part's fetch thread, SenderWorkers and PollingWorkers against the stand-in gateway.
 */
class GatewayWorkersTest {

	private static final String COLUMNS = "(MSG_KEY, PHONE, CALLBACK, MSG_TYPE_1, XMS_TEXT, XMS_FILE_NAME_1, ALT_SENDER_KEY, ALT_TEMPLATE_CODE, RCS_BRAND_KEY, RCS_MESSAGE_BASE_ID)";

	// MariaDB, AES128 lines: SMS (two lines), MMS (a file), ALT and RCS rows reach state 5 as the stand-in read them;
	// the send it refuses (receiver number not digits) gets the converted code (201 -> 2001) and state 6
	@Test
	void sendsEachTypeAndWritesTheRefusedCode() throws Exception {
		Path file = Files.write(Files.createTempFile("mms", ".jpg"), new byte[3000]);
		GatewayStandIn gw = run("MARIADB", "S6", "(6001, '01012345678', '02', 'SMS', '안녕하세요\n둘째 줄', NULL, NULL, NULL, NULL, NULL), "
				+ "(6002, '01012345679', '02', 'MMS', '그림', '" + file + "', NULL, NULL, NULL, NULL), "
				+ "(6003, '01012345670', '02', 'ALT', '알림톡', NULL, 'SK1', 'TPL1', NULL, NULL), "
				+ "(6004, '01012345671', '02', 'RCS', 'RCS', NULL, NULL, NULL, 'BR1', 'MB1'), (6005, '01O-BAD', '02', 'SMS', 'x', NULL, NULL, NULL, NULL, NULL)",
				"MSG_STATE, RSLT_CODE", "5/null 5/null 5/null 5/null 6/2001 ", "XMS_SEND ALT_SEND RCS_SEND", "encrypt_type=AES128");
		Files.delete(file);
		assertTrue(gw.received.contains("CONNECT ID:alt REPORTLINE:N MODE:AES128 -> 100"));
		assertTrue(gw.received.stream().anyMatch(p -> p.startsWith("SEND KEY:6001 RECEIVERNUM:01012345678") && p.contains("DATA:안녕하세요\n둘째 줄")));
		assertTrue(gw.received.stream().anyMatch(p -> p.startsWith("MMS KEY:6002") && p.endsWith("FILE:" + file.getFileName() + " (3000 bytes) -> 100")));
		assertTrue(gw.received.stream().anyMatch(p -> p.startsWith("ALT KEY:6003") && p.contains("SENDERKEY:SK1 TEMPLATECODE:TPL1")));
		assertTrue(gw.received.stream().anyMatch(p -> p.startsWith("RCS KEY:6004") && p.contains("BRANDKEY:BR1 MESSAGEBASEID:MB1")));
	}

	// PostgreSQL, plain lines: the report for a landline number (404) comes on the XMS report line, is converted
	// (404 -> 4004), written with state 6, net, history and the XMS result date with the report's time, and acknowledged
	@Test
	void writesTheConvertedReportAndAcknowledgesIt() throws Exception {
		GatewayStandIn gw = run("POSTGRESQL", "S7", "(7001, '0212345678', '02', 'SMS', 'x', NULL, NULL, NULL, NULL, NULL)",
				"MSG_STATE, RSLT_CODE, RSLT_NET, XMS_RSLT_CODE, HISTORY_RSLT_CODE, XMS_RSLT_DATE = RSLT_DATE", "6/4004/021/4004/4004/t ", "XMS_SEND XMS_REPORT", "alt_sender=N", "rcs_sender=N");
		assertTrue(gw.received.contains("ACK KEY:7001 CODE:100"));
	}

	// MariaDB: the gateway goes away after the XMS line logged in; the send on the dead line gets no answer, the worker
	// ends at its next ping and puts the row back to waiting; the worker started again once the gateway is back sends it
	// (state 5) instead of refusing it as a duplicate key (6/3002)
	@Test
	void sendsARowPutBackAfterALostLink() throws Exception {
		GatewayStandIn gw = run("MARIADB", "S8", (first, st, threads) -> {
			threads.forEach(Thread::start);
			for (int i = 0; i < 40 && first.received.stream().noneMatch(p -> p.startsWith("CONNECT ID:xms")); i++) {
				Thread.sleep(250);
			}
			first.stop();
			st.executeUpdate("INSERT INTO S8_MSG " + COLUMNS + " VALUES (8001, '01012345678', '02', 'SMS', 'x', NULL, NULL, NULL, NULL, NULL)");
			threads.get(1).join(20000);
			GatewayStandIn back = new GatewayStandIn(first.getPort(), "", "xms:agent");
			back.start();
			threads.add(new SenderWorker("TEST", null, "XMS_SEND_0", 0, "XMS"));
			threads.get(2).start();
			return back;
		}, "MSG_STATE, RSLT_CODE", "5/null ", "XMS_SEND", "ping_interval=5", "alt_sender=N", "rcs_sender=N");
		assertEquals(1, gw.received.stream().filter(p -> p.startsWith("SEND KEY:8001")).count());
	}

	private interface Step {
		/** starts the threads with the rows in place; returns the gateway that runs at the end */
		GatewayStandIn run(GatewayStandIn gw, Statement st, List<Thread> threads) throws Exception;
	}

	private static GatewayStandIn run(String dbType, String prefix, String rows, String columns, String expected, String workers, String... extra) throws Exception {
		return run(dbType, prefix, (gw, st, threads) -> {
			st.executeUpdate("INSERT INTO " + prefix + "_MSG " + COLUMNS + " VALUES " + rows);
			threads.forEach(Thread::start);
			return gw;
		}, columns, expected, workers, extra);
	}

	/** runs the fetch thread and the workers (TYPE_SEND / TYPE_REPORT) on tables prefix_* with the step until the columns read expected */
	private static GatewayStandIn run(String dbType, String prefix, Step step, String columns, String expected, String workers, String... extra) throws Exception {
		GatewayStandIn gw = new GatewayStandIn(0, "", "xms:agent", "alt:agent", "rcs:agent");
		gw.start();
		String[] lines = { "main_table_name=" + prefix + "_MSG", "sub_table_name=" + prefix + "_LOG", "code_table_name=" + prefix + "_CODE", "socket_timeout_seconds=2",
				"xms_gateway_0=127.0.0.1|" + gw.getPort() + "|xms|agent|ON", "alt_gateway_0=127.0.0.1|" + gw.getPort() + "|alt|agent|ON",
				"rcs_gateway_0=127.0.0.1|" + gw.getPort() + "|rcs|agent|ON" };
		TestConfig.load(dbType, Stream.concat(Stream.of(lines), Stream.of(extra)).toArray(String[]::new));
		ConnectionPoolManager.resetPool();
		for (MessageQueue queue : new MessageQueue[] { SmsSender.getInstance(), AltQueueCounter.getInstance(), RcsQueueCounter.getInstance() }) {
			while (queue.poll() != null) {
			}
		}
		ThreadGroup group = new ThreadGroup("TEST");
		List<Thread> threads = new ArrayList<>(List.of(new QueueMonitorThread(group, "QUEUE_MONITOR", 0)));
		for (String worker : workers.split(" ")) {
			String type = worker.substring(0, 3);
			threads.add(worker.endsWith("SEND") ? new SenderWorker("TEST", group, worker + "_0", 0, type) : new PollingWorker("TEST", group, worker + "_0", 0, type));
		}
		String[] tables = { prefix + "_MSG", Messages.getTableName(0), prefix + "_CODE" };
		try (Connection conn = Messages.getConnection("TEST"); Statement st = conn.createStatement()) {
			try {
				SqlBuilder.getInstance(AppConfig.getDbType()).createTables(conn, true);
				gw = step.run(gw, st, threads);
				String values = "";
				for (int i = 0; i < 40 && !values.equals(expected); i++) {
					Thread.sleep(500);
					values = "";
					try (ResultSet rs = st.executeQuery("SELECT " + columns + " FROM " + prefix + "_MSG ORDER BY MSG_KEY")) {
						int count = rs.getMetaData().getColumnCount();
						while (rs.next()) {
							for (int c = 1; c <= count; c++) {
								values += rs.getString(c) + (c < count ? "/" : " ");
							}
						}
					}
				}
				assertEquals(expected, values);
			} finally {
				for (Thread thread : threads) {
					thread.interrupt();
					thread.join(5000);
				}
				gw.stop();
				for (String table : tables) {
					st.executeUpdate("DROP TABLE IF EXISTS " + table);
				}
			}
		}
		return gw;
	}
}
