package kr.co.belsano.core.batch;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import kr.co.belsano.config.AppConfig;
import kr.co.belsano.polling.BatchPollingThread;

/**
 * RcsReportSender 와 같은 행(요청 일시가 결과 대기 시간보다 오래된 미완료 행)을 묶음으로 옮긴다. send_mode=BATCH 일 때.
 */
public class RcsSender extends BatchStep {

	public RcsSender(String name) {
		super(name);
	}

	/** 다음 배치까지 쉴 시간(초)을 돌려준다 */
	public int send(BatchPollingThread owner, String threadName, int index, Connection conn) throws SQLException {
		String history = historyTable(conn);
		List<Long> keys = selectKeys(conn, sqlBuilder.selectStaleSql(table, AppConfig.getBatchSize()), null, 5, AppConfig.getReportWaitHours());
		moveAll(conn, keys, history);
		owner.updateStatus(threadName, index, true);
		return nextInterval(keys.size());
	}
}
