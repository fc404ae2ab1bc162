package kr.co.belsano.core.batch;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import kr.co.belsano.config.AppConfig;
import kr.co.belsano.polling.BatchPollingThread;

/**
 * 끝나지 않은(MSG_STATE 5 이하) 채 요청 일시가 결과 대기 시간(report_wait_hours)보다 오래된 행을 한 건씩
 * 이번 달 이력 테이블로 옮긴다. send_mode 가 BATCH 가 아닐 때.
 */
public class RcsReportSender extends BatchStep {

	public RcsReportSender(String name) {
		super(name);
	}

	/** 다음 배치까지 쉴 시간(초)을 돌려준다 */
	public int send(BatchPollingThread owner, String threadName, int index, Connection conn) throws SQLException {
		String history = historyTable(conn);
		List<Long> keys = selectKeys(conn, sqlBuilder.selectStaleSql(table, AppConfig.getBatchSize()), null, 5, AppConfig.getReportWaitHours());
		moveEach(conn, keys, sqlBuilder.insertSelectByKeySql(table, history), sqlBuilder.deleteSingleSql(table), history);
		owner.updateStatus(threadName, index, true);
		return nextInterval(keys.size());
	}
}
