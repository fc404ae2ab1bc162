package kr.co.belsano.core.batch;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import kr.co.belsano.config.AppConfig;
import kr.co.belsano.polling.BatchPollingThread;

/**
 * XmsSender 와 같은 행(보낸 뒤 결과 대기 시간이 지난 행)을 묶음으로 옮긴다. send_mode=BATCH 일 때.
 */
public class AltSender extends BatchStep {

	public AltSender(String name) {
		super(name);
	}

	/** 다음 배치까지 쉴 시간(초)을 돌려준다 */
	public int send(BatchPollingThread owner, String threadName, int index, Connection conn) throws SQLException {
		String history = historyTable(conn);
		List<Long> keys = selectKeys(conn, sqlBuilder.selectOldestRowsAltSql(table, AppConfig.getBatchSize()), reportDeadline(), 5);
		moveAll(conn, keys, history);
		owner.updateStatus(threadName, index, true);
		return nextInterval(keys.size());
	}
}
