/*
 * Polls the send tables into the shared TranQueue. Each run gets a SqlProvider for the configured
 * DB and table type. The first run after startup resets rows once, guarded by the static resetDone
 * flag that every instance shares. After that it loops on the run status, and fetch selects ready
 * rows in one statement, then marks each one in progress and enqueues it. For INFOV3 the same SQL
 * is reused on the second (MMS) table by replacing the table name in the SQL text.
 */
package kr.co.belsano;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

import kr.co.belsano.config.AppConfig;
import kr.co.belsano.manager.TranQueue;
import kr.co.belsano.sql.DbSessionFactory;
import kr.co.belsano.sql.MessageRecord;
import kr.co.belsano.sql.MmsFailure;
import kr.co.belsano.sql.ResultItem;
import kr.co.belsano.sql.ResultRecorder;
import kr.co.belsano.sql.SqlProvider;
import kr.co.belsano.util.SqlUtil;
import kr.co.belsano.util.TableNameUtil;

/**
 * TranQueue 를 채운다: 큐가 비었으면 대기 건(selectPendingQuery, INFOV3 는 MMS 발송 테이블도)을 읽어 발송 중 상태로
 * 바꾸고(updateStateQuery) 큐에 넣은 뒤 tranTerm 초 쉰다. 스팸 검사를 쓰면 그때 스팸 규칙도 다시 읽는다.
 * 프로그램이 시작한 뒤 처음 돌 때, 앞선 실행이 발송 중으로 남긴 건을 대기로 되돌린다. 오류가 나면 끝나고, 시작 클래스가 다시 띄운다.
 */
public class TranPollingThread extends Thread {

	/**
	 * Static, so a restarted polling thread skips the reset; it is set only after both reset
	 * updates succeed, so a failed reset is tried again by the next run.
	 */
	private static boolean resetDone = false;
	private final Logger logger = AppConfig.getLogManager().getLogger();
	private final TranQueue queue = TranQueue.getInstance();

	public TranPollingThread(ThreadGroup group, String name) {
		super(group, name);
	}

	@Override
	public void run() {
		Connection conn = null;
		try {
			SqlProvider provider = DbSessionFactory.getSqlProvider(getName(), AppConfig.getDbType());
			boolean v3 = AppConfig.getTableType().equals("INFOV3");
			if (!resetDone) {
				conn = TableNameUtil.getConnection(getName());
				// The range query is built with empty bounds; reset binds parameter 1 to the ready
				// status and parameter 2 to the in-progress status.
				String reset = provider.buildUpdateStateRangeQuery("", "");
				// For INFOV3 the same reset runs on the alternate table, and n is the total of
				// rows changed in both tables.
				int n = reset(conn, reset) + (v3 ? reset(conn, SqlUtil.replace(reset, AppConfig.getSendTable(), AppConfig.getAltSendTable())) : 0);
				logger.info("[" + getName() + "] " + n + " ROWS LEFT IN PROGRESS ARE READY AGAIN");
				TableNameUtil.closeConnection(conn);
				conn = null;
				resetDone = true;
			}
			while (AppConfig.getCurrentStatus() == AppConfig.getRunStatus()) {
				// OLD 구조는 보내지 않는다
				if (queue.size() == 0 && !AppConfig.getTableType().equals("OLD")) {
					conn = TableNameUtil.getConnection(getName());
					// Spam rules are reloaded on each fetch, but only for table types other than
					// INFOV3.
					if (AppConfig.isSpamCheckEnabled() && !v3) {
						AppConfig.loadSpamMaps(conn, provider);
					}
					int n = fetch(conn, provider.selectPendingQuery(), provider.updateStateQuery(), AppConfig.getSendTable());
					if (v3) {
						// INFOV3 also takes MMS rows, using the MMS select and the state update
						// rewritten for the alternate table, so the records carry that table's
						// name.
						n += fetch(conn, provider.selectMmsSendList(), SqlUtil.replace(provider.updateStateQuery(), AppConfig.getSendTable(), AppConfig.getAltSendTable()),
								AppConfig.getAltSendTable());
					}
					if (n > 0) {
						logger.info("[" + getName() + "] " + n + " MESSAGES QUEUED");
					}
					TableNameUtil.closeConnection(conn);
					conn = null;
				}
				// Sleeps on every pass, even when the queue was not empty, e.g. tranTerm "3" waits
				// 3000 ms.
				sleep(1000L * Integer.parseInt(AppConfig.getTranTerm()));
			}
		} catch (Exception e) {
			logger.error("[" + getName() + "] Exception Happened Polling Restart : " + e);
		} finally {
			// Closes a connection left open when an exception came mid-fetch.
			TableNameUtil.closeConnection(conn);
		}
		logger.info("[" + getName() + "] POLLING Thread End");
	}

	/**
	 * Moves rows from in progress back to ready and returns the executeUpdate count.
	 */
	private int reset(Connection conn, String sql) throws SQLException {
		try (PreparedStatement ps = conn.prepareStatement(sql)) {
			ResultRecorder.setStatus(ps, 1, AppConfig.getReadyStatus());
			ResultRecorder.setStatus(ps, 2, AppConfig.getInProgressStatus());
			return ps.executeUpdate();
		}
	}

	/**
	 * Reads every matching row and closes the result set before any update. Column labels are
	 * lower-cased so that records can look up keys such as msg_seq. The record class follows the
	 * table type: INFO gives MmsFailure, INFOV3 gives ResultItem tagged with the table, and any
	 * other type gives MessageRecord.
	 */
	private int fetch(Connection conn, String select, String mark, String table) throws SQLException {
		List<Object> records = new ArrayList<>();
		try (PreparedStatement ps = conn.prepareStatement(select)) {
			ResultRecorder.setStatus(ps, 1, AppConfig.getReadyStatus());
			try (ResultSet rs = ps.executeQuery()) {
				ResultSetMetaData meta = rs.getMetaData();
				while (rs.next()) {
					Map<String, String> row = new HashMap<>();
					for (int i = 1; i <= meta.getColumnCount(); i++) {
						row.put(meta.getColumnLabel(i).toLowerCase(), rs.getString(i));
					}
					String mode = AppConfig.getTableType();
					records.add(mode.equals("INFO") ? new MmsFailure(row) : mode.equals("INFOV3") ? new ResultItem(row, table) : new MessageRecord(row));
				}
			}
		}
		// Each record is enqueued right after its own row is marked, so senders may take early
		// records while later rows are still being marked.
		try (PreparedStatement ps = conn.prepareStatement(mark)) {
			for (Object rec : records) {
				ResultRecorder.setStatus(ps, 1, AppConfig.getInProgressStatus());
				// The bound key matches the record class: tran_pr, mt_pr or msg_seq.
				ps.setLong(2, rec instanceof MmsFailure ? ((MmsFailure) rec).getTranPr() : rec instanceof ResultItem ? ((ResultItem) rec).getMtPr() : ((MessageRecord) rec).getMsgSeq());
				ps.executeUpdate();
				queue.add(rec);
			}
		}
		// Returns the number of rows read; the update counts are not checked.
		return records.size();
	}
}
