package kr.co.belsano.core.batch;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kr.co.belsano.config.AppConfig;
import kr.co.belsano.db.sql.SqlBuilder;
import kr.co.belsano.util.Messages;

import org.slf4j.Logger;

/**
 * 배치 단계 공통: 메시지 테이블(A)에서 고른 행을 이번 달 이력 테이블(B)로 옮긴다 (복사 후 삭제).
 */
public class BatchStep {

	protected final Logger logger = AppConfig.getLogManager().getLogger();
	protected final String logPrefix;
	protected final SqlBuilder sqlBuilder = SqlBuilder.getInstance(AppConfig.getDbType());
	protected final String table = AppConfig.getMainTableName();

	protected final String name;

	public BatchStep(String name) {
		this.name = name;
		this.logPrefix = "[" + Messages.getDisplayName(name) + "]";
	}

	/** 커넥션 하나로 하는 단계의 일 */
	protected interface Work {
		void run(Connection conn) throws Exception;
	}

	/** 풀에서 커넥션을 얻어 work 를 하고 닫는다 */
	protected void withConnection(Work work) throws SQLException {
		Connection conn = null;
		try {
			conn = Messages.getConnection(name);
			work.run(conn);
		} catch (SQLException e) {
			throw e;
		} catch (Exception e) {
			throw new SQLException(e);
		} finally {
			Messages.close(conn);
		}
	}

	/** 첫 컬럼(MSG_KEY) 목록. sentBefore 가 있으면 둘째 컬럼(SENT_DATE)이 그보다 앞선 행만 */
	protected List<Long> selectKeys(Connection conn, String sql, Timestamp sentBefore, int... binds) throws SQLException {
		List<Long> keys = new ArrayList<>();
		try (PreparedStatement pstmt = conn.prepareStatement(sql)) {
			for (int i = 0; i < binds.length; i++) {
				pstmt.setInt(i + 1, binds[i]);
			}
			pstmt.setQueryTimeout(AppConfig.getQueryTimeout());
			try (ResultSet rs = pstmt.executeQuery()) {
				while (rs.next()) {
					Timestamp sent = rs.getTimestamp(2);
					if (sentBefore == null || (sent != null && sent.before(sentBefore))) {
						keys.add(rs.getLong(1));
					}
				}
			}
		}
		return keys;
	}

	/** 이번 달 이력 테이블 (없으면 만든다) */
	protected String historyTable(Connection conn) {
		String history = Messages.getTableName(0);
		sqlBuilder.createTableIfMissing(conn, history);
		return history;
	}

	/** 한 건씩: 키마다 복사와 삭제를 한 트랜잭션으로 */
	protected void moveEach(Connection conn, List<Long> keys, String insertSql, String deleteSql, String history) throws SQLException {
		for (long key : keys) {
			run(conn, Collections.singletonList(key), insertSql, deleteSql, history);
		}
	}

	/** 묶음으로: 키 목록 전체를 IN ( ?, ... ) 한 번의 복사와 삭제로 */
	protected void moveAll(Connection conn, List<Long> keys, String history) throws SQLException {
		if (!keys.isEmpty()) {
			String marks = String.join(", ", Collections.nCopies(keys.size(), "?"));
			run(conn, keys, sqlBuilder.insertSelectInSql(table, history, marks), sqlBuilder.deleteInSql(table, marks), history);
		}
	}

	private void run(Connection conn, List<Long> keys, String insertSql, String deleteSql, String history) throws SQLException {
		conn.setAutoCommit(false);
		try (PreparedStatement insert = conn.prepareStatement(insertSql); PreparedStatement delete = conn.prepareStatement(deleteSql)) {
			for (int i = 0; i < keys.size(); i++) {
				insert.setLong(i + 1, keys.get(i));
				delete.setLong(i + 1, keys.get(i));
			}
			insert.setQueryTimeout(AppConfig.getQueryTimeout());
			delete.setQueryTimeout(AppConfig.getQueryTimeout());
			insert.executeUpdate();
			delete.executeUpdate();
			conn.commit();
			logger.info("{} MOVE {} => {} MSG_KEY{}", logPrefix, table, history, keys);
		} catch (SQLException e) {
			conn.rollback();
			throw e;
		} finally {
			conn.setAutoCommit(true);
		}
	}

	/** 한 묶음을 다 채웠으면 남은 행이 있으니 1초 뒤, 아니면 배치 주기 뒤 */
	protected int nextInterval(int count) {
		return count >= AppConfig.getBatchSize() ? 1 : AppConfig.getBatchInterval();
	}

	/** 보낸 지 결과 대기 시간이 지난 시각 */
	protected Timestamp reportDeadline() {
		return new Timestamp(System.currentTimeMillis() - AppConfig.getReportWaitHours() * 3600000L);
	}
}
