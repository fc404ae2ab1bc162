package kr.co.belsano.core.batch;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import kr.co.belsano.config.AppConfig;
import kr.co.belsano.polling.BatchPollingThread;

/**
 * 보낸 뒤(MSG_STATE 5) 결과 대기 시간(report_wait_hours)이 지나도록 결과가 없는 행을 한 건씩 이번 달 이력 테이블로
 * 옮긴다 (늦은 결과는 MessageResultUpdater 가 이력 테이블에서 갱신한다). send_mode 가 BATCH 가 아닐 때.
 */
public class XmsSender extends BatchStep {

	public XmsSender(String name) {
		super(name);
	}

	/** 다음 배치까지 쉴 시간(초)을 돌려준다 */
	public int send(BatchPollingThread owner, String threadName, int index, Connection conn) throws SQLException {
		String history = historyTable(conn);
		List<Long> keys = selectKeys(conn, sqlBuilder.selectOldestRowsAltSql(table, AppConfig.getBatchSize()), reportDeadline(), 5);
		moveEach(conn, keys, sqlBuilder.insertSelectByKeySql(table, history), sqlBuilder.deleteSingleSql(table), history);
		owner.updateStatus(threadName, index, true);
		return nextInterval(keys.size());
	}
}
