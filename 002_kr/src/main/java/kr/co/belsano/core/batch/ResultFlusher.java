package kr.co.belsano.core.batch;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import kr.co.belsano.config.AppConfig;
import kr.co.belsano.util.Messages;

/**
 * 끝난 행(MSG_STATE 6)을 묶음 단위로 이번 달 이력 테이블로 옮긴다.
 */
public class ResultFlusher extends BatchStep {

	private final String name;

	public ResultFlusher(String name) {
		super(name);
		this.name = name;
	}

	public void flush() throws SQLException {
		Connection conn = null;
		try {
			conn = Messages.getConnection(name);
			String history = historyTable(conn);
			List<Long> keys;
			do {
				keys = selectKeys(conn, sqlBuilder.selectOldestRowsSql(table, AppConfig.getBatchSize()), null, 6);
				moveAll(conn, keys, history);
			} while (keys.size() >= AppConfig.getBatchSize());
		} catch (SQLException e) {
			throw e;
		} catch (Exception e) {
			throw new SQLException(e);
		} finally {
			Messages.close(conn);
		}
	}
}
