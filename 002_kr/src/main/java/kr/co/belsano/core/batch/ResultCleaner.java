package kr.co.belsano.core.batch;

import java.sql.SQLException;

import kr.co.belsano.config.AppConfig;

/**
 * 보내지 못한 채(MSG_STATE 3 이하) 요청 일시가 조회 범위(valid_hours)를 지난 행은 다시 조회되지 않으므로,
 * 그 상태 그대로 한 건씩 이번 달 이력 테이블로 옮긴다.
 */
public class ResultCleaner extends BatchStep {

	public ResultCleaner(String name) {
		super(name);
	}

	public void clean() throws SQLException {
		withConnection(conn -> {
			String history = historyTable(conn);
			moveEach(conn, selectKeys(conn, sqlBuilder.selectExpiredSql(table, AppConfig.getBatchSize()), null, 3, AppConfig.getValidHours()),
					sqlBuilder.insertSelectWhereSql(table, history), sqlBuilder.deleteByIdSql(table), history);
		});
	}
}
