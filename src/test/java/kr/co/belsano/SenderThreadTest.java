/*
 * Drives SenderThread and TranPollingThread against MariaDB and the local gateway. Two waiting
 * rows are inserted, and the polling thread must bring both to state 2 before the sender starts.
 * The sender must then send the short row and reject the 46-character one. Afterwards the test
 * sets the current status to 0, interrupts both threads and checks the row states and the single
 * SEND that reached the gateway.
 */
package kr.co.belsano;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

import gateway.GatewayStandIn;
import kr.co.belsano.config.AppConfig;
import kr.co.belsano.util.TableNameUtil;

/**
 * NEW 구조, MariaDB, 대행 게이트웨이: 대기 건 하나는 보내져 보냄 상태(4)와 결과 "0" 이 되고,
 * 길이를 넘는 건은 보내지 않고 끝난 상태(3)와 결과 "3"(320) 이 된다.
 */
class SenderThreadTest {

	@Test
	void sendsOneAndRejectsTheOverLongOne() throws Exception {
		GatewayStandIn gw = new GatewayStandIn(0, "", "agent:agent");
		gw.start();
		TestConfig.load("MARIADB", "table_type=NEW", "send_table=T10_MSG", "content_table=T10_CONTENT", "spam_table=T10_SPAM", "log_table_use=N",
				"spam_check=N", "sms_ip=127.0.0.1", "sms_port=" + gw.getPort(), "sms_ping=OFF", "tran_term=30", "retry_seconds=1", "encrypt_mode=AES128");
		ThreadGroup group = new ThreadGroup("TEST");
		// the sender's result recorder creates the tables
		SenderThread sender = new SenderThread(group, "SENDER_0", 0);
		Connection conn = TableNameUtil.getConnection("TEST");
		try (Statement st = conn.createStatement()) {
			st.executeUpdate("INSERT INTO T10_MSG (CUR_STATE, REQ_DATE, CALL_TO, CALL_FROM, SMS_TXT, MSG_TYPE) VALUES (1, now(), '01012345678', '0212345678', '안녕하세요', 4)");
			// Forty-six copies of one Hangul syllable push this row over the length limit, so it
			// should end as 3/3 without being sent.
			st.executeUpdate("INSERT INTO T10_MSG (CUR_STATE, REQ_DATE, CALL_TO, CALL_FROM, SMS_TXT, MSG_TYPE) VALUES (1, now(), '01012345679', '0212345678', '" + "가".repeat(46) + "', 4)");
			Thread polling = new TranPollingThread(group, "TRAN_POLLING");
			polling.start();
			// both rows queued before the sender's first pass, which must send the whole queue
			for (int i = 0; i < 30 && !states(st).equals("2/null 2/null "); i++) {
				Thread.sleep(500);
			}
			sender.start();
			String states = "";
			// Waits up to 15 s for 4/0 on the first row and 3/3 on the over-long one.
			for (int i = 0; i < 30 && !states.equals("4/0 3/3 "); i++) {
				Thread.sleep(500);
				states = states(st);
			}
			AppConfig.setCurrentStatus(0);
			sender.interrupt();
			// The join is capped at 20 s so a sender that keeps running cannot hang the test.
			sender.join(20000);
			polling.interrupt();
			assertEquals("4/0 3/3 ", states);
			// Exactly one SEND packet shows the over-long row never reached the gateway.
			assertEquals(1, gw.received.stream().filter(p -> p.startsWith("SEND ")).count());
			assertTrue(gw.received.stream().anyMatch(p -> p.startsWith("SEND ") && p.contains("RECEIVERNUM:01012345678") && p.contains("DATA:안녕하세요")));
		} finally {
			try (Statement st = conn.createStatement()) {
				// The tables are dropped even after a failed assertion, so the next run starts
				// without them.
				st.executeUpdate("DROP TABLE IF EXISTS T10_MSG, T10_CONTENT, T10_SPAM");
			}
			TableNameUtil.closeConnection(conn);
			gw.stop();
		}
	}

	private static String states(Statement st) throws Exception {
		String states = "";
		// Rows come in MSG_SEQ order, the order they were inserted, so the first pair is always
		// the short message.
		try (ResultSet rs = st.executeQuery("SELECT CUR_STATE, RSLT_CODE2 FROM T10_MSG ORDER BY MSG_SEQ")) {
			while (rs.next()) {
				states += rs.getString(1) + "/" + rs.getString(2) + " ";
			}
		}
		return states;
	}
}
