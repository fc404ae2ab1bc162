/*
 * Runs one archive cycle against MariaDB and a gateway on a local port. Rows are seeded in T11_MSG
 * and a first archive pass runs. A send through the gateway then yields a report for key 1, which
 * the receiver thread writes into row 1 and acknowledges. A second pass moves that row into this
 * month's log table. Every T11_ table is dropped afterwards, whether or not the assertions pass.
 */
package kr.co.belsano;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.Socket;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

import gateway.GatewayStandIn;
import kr.co.belsano.archive.RecordArchiver;
import kr.co.belsano.config.AppConfig;
import kr.co.belsano.sql.DbSessionFactory;
import kr.co.belsano.util.DateUtil;
import kr.co.belsano.util.Messages;
import kr.co.belsano.util.TableNameUtil;

/**
 * NEW 구조, MariaDB, 대행 게이트웨이: 보관 주기가 지난달에 끝난 건을 지난달 로그 테이블로 옮긴다. 받은 건의 REPORT 를
 * 수신 스레드가 AES128 리포트 라인에서 읽어 끝난 상태(3)와 결과로 쓰고 ACK 하고, 다음 주기가 그 건을 이번 달 로그
 * 테이블로 옮긴다. 대기 건은 남는다.
 */
class ReportArchiveTest {

	@Test
	void reportIsWrittenAndAckedAndFinishedRowsMove() throws Exception {
		// The gateway's port, read back with getPort, feeds both sms_port and the socket opened in
		// send.
		GatewayStandIn gw = new GatewayStandIn(0, "", "agent:agent");
		gw.start();
		TestConfig.load("MARIADB", "table_type=NEW", "send_table=T11_MSG", "content_table=T11_CONTENT", "spam_table=T11_SPAM", "log_table=T11_LOG",
				"log_table_mode=MONTH", "spam_check=N", "sms_ip=127.0.0.1", "sms_port=" + gw.getPort(), "sms_ping=OFF", "encrypt_mode=AES128");
		Messages.resetPool();
		Connection conn = TableNameUtil.getConnection("TEST");
		SessionHost receiver = new SessionHost(new ThreadGroup("TEST"), "RECEIVER_0", 0);
		try (Statement st = conn.createStatement()) {
			// prepare runs before the INSERT, which needs T11_MSG to exist, since each run ends by
			// dropping every T11_ table.
			DbSessionFactory.getSqlProvider("TEST", AppConfig.getDbType()).prepare(conn, true);
			// Row 1 is state 4 sent now, row 2 is state 3 sent a month ago, and row 3 is state 1
			// waiting; only row 2 qualifies for the first pass.
			st.executeUpdate("INSERT INTO T11_MSG (MSG_SEQ, CUR_STATE, REQ_DATE, SENT_DATE, CALL_TO, CALL_FROM, SMS_TXT, MSG_TYPE) VALUES"
					+ " (1, 4, now(), now(), '01012345678', '0212345678', 'sent', 4), (2, 3, now(), now() - INTERVAL 1 MONTH, '01012345678', '0212345678', 'old', 4),"
					+ " (3, 1, now(), NULL, '01012345678', '0212345678', 'waiting', 4)");
			RecordArchiver archiver = new RecordArchiver("TEST");
			archiver.moveEndedRecords();

			// The send goes first, so the receiver thread finds a report for key 1 once it starts.
			send(gw.getPort(), "1");
			receiver.start();
			String row = "";
			// Polls up to 40 times at 250 ms, about 10 s, until row 1 reads
			// state/RSLT_CODE/RSLT_CODE2/RSLT_NET = 3/1000/0/010 and the gateway has the ACK for
			// key 1.
			for (int i = 0; i < 40 && !(row.equals("3/1000/0/010") && gw.received.contains("ACK KEY:1 CODE:100")); i++) {
				Thread.sleep(250);
				row = query(st, "SELECT CONCAT_WS('/', CUR_STATE, RSLT_CODE, RSLT_CODE2, RSLT_NET) FROM T11_MSG WHERE MSG_SEQ = 1");
			}
			assertEquals("3/1000/0/010", row);
			assertEquals(true, gw.received.contains("ACK KEY:1 CODE:100"));

			// Row 1 ended only after the report, so this pass moves it into the table suffixed
			// with the current yyyyMM.
			archiver.moveEndedRealtimeRecords();
			assertEquals("1", query(st, "SELECT GROUP_CONCAT(MSG_SEQ) FROM T11_LOG_" + new SimpleDateFormat("yyyyMM").format(new Date())));
			// Row 2, sent a month earlier, is expected in the table named with
			// DateUtil.getMonthSuffix.
			assertEquals("2", query(st, "SELECT GROUP_CONCAT(MSG_SEQ) FROM T11_LOG_" + DateUtil.getMonthSuffix()));
			// Only the waiting row 3 stays in the send table.
			assertEquals("3", query(st, "SELECT GROUP_CONCAT(MSG_SEQ) FROM T11_MSG"));
		} finally {
			gw.stop();
			// The gateway is stopped before the join, and the join is capped at 5 s, so a receiver
			// that does not end cannot hang the test.
			receiver.join(5000);
			try (Statement st = conn.createStatement()) {
				List<String> tables = new ArrayList<>();
				// The backslash makes the underscore literal; LIKE would otherwise match it as any
				// one character.
				try (ResultSet rs = st.executeQuery("SHOW TABLES LIKE 'T11\\_%'")) {
					while (rs.next()) {
						tables.add(rs.getString(1));
					}
				}
				st.executeUpdate("DROP TABLE IF EXISTS " + String.join(", ", tables));
			}
			TableNameUtil.closeConnection(conn);
		}
	}

	/** 발송 라인(암호 없이)으로 한 건을 보내고 답을 기다린다 */
	private static void send(int port, String key) throws Exception {
		try (Socket socket = new Socket("127.0.0.1", port)) {
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
			socket.getOutputStream().write(("BEGIN CONNECT\r\nID:agent\r\nPASSWORD:agent\r\nREPORTLINE:N\r\nVERSION:1.0\r\nEND\r\n"
					+ "BEGIN SEND\r\nRECEIVERNUM:01012345678\r\nDATA:hello\r\nKEY:" + key + "\r\nEND\r\n").getBytes());
			// Counts END lines until two are seen, one closing each reply block: the connect
			// answer, then the send answer.
			for (int ends = 0; ends < 2;) {
				ends += in.readLine().equals("END") ? 1 : 0;
			}
		}
	}

	private static String query(Statement st, String sql) throws Exception {
		try (ResultSet rs = st.executeQuery(sql)) {
			// Returns the first column of the first row, or null when there is no row;
			// GROUP_CONCAT over no rows also gives null.
			return rs.next() ? rs.getString(1) : null;
		}
	}
}
