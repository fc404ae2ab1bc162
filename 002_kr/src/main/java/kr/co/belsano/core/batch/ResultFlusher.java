/*
 * Moves finished rows (MSG_STATE 6) into this month's history table in batches on one connection,
 * repeating while each batch comes back full so the backlog drains in a single call.
 */
package kr.co.belsano.core.batch;

import java.sql.SQLException;
import java.util.List;

import kr.co.belsano.config.AppConfig;

/**
 * 끝난 행(MSG_STATE 6)을 묶음 단위로 이번 달 이력 테이블로 옮긴다.
 */
public class ResultFlusher extends BatchStep {

	public ResultFlusher(String name) {
		super(name);
	}

	public void flush() throws SQLException {
		withConnection(conn -> {
			String history = historyTable(conn);
			List<Long> keys;
			do {
				keys = selectKeys(conn, sqlBuilder.selectOldestRowsSql(table, AppConfig.getBatchSize()), null, 6);
				moveAll(conn, keys, history);
			} while (keys.size() >= AppConfig.getBatchSize());
		});
	}
}
