package kr.co.belsano.core.batch;

import java.sql.Connection;
import java.sql.SQLException;

import kr.co.belsano.config.AppConfig;
import kr.co.belsano.util.Messages;

/**
 * 보내지 못한 채(MSG_STATE 3 이하) 요청 일시가 조회 범위(valid_hours)를 지난 행은 다시 조회되지 않으므로,
 * 그 상태 그대로 한 건씩 이번 달 이력 테이블로 옮긴다.
 */
public class ResultCleaner extends BatchStep {

	private final String name;

	public ResultCleaner(String name) {
		super(name);
		this.name = name;
	}

	public void clean() throws SQLException {
		Connection conn = null;
		try {
			conn = Messages.getConnection(name);
			String history = historyTable(conn);
			moveEach(conn, selectKeys(conn, sqlBuilder.selectExpiredSql(table, AppConfig.getBatchSize()), null, 3, AppConfig.getValidHours()),
					sqlBuilder.insertSelectWhereSql(table, history), sqlBuilder.deleteByIdSql(table), history);
		} catch (SQLException e) {
			throw e;
		} catch (Exception e) {
			throw new SQLException(e);
		} finally {
			Messages.close(conn);
		}
	}
}
