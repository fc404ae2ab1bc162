/*
 * Declares the SQL contract for each database and table layout. Methods that take a Connection run
 * DDL or error updates themselves. Methods that return a String only supply statement text, which
 * callers prepare and execute; AppConfig.loadSpamMaps is one such caller.
 */
package kr.co.belsano.sql;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * DB 종류와 테이블 구조(NEW, INFO, INFOV3)별 SQL. 구현은 DbSessionFactory 가 고른다.
 */
public interface SqlProvider {

	// 테이블 생성
	void prepare(Connection conn, boolean createLogTable) throws SQLException;
	void createSpamTable(Connection conn, String spamTable) throws SQLException;
	void createLogTable(Connection conn, String tableName) throws SQLException;
	void createAltLogTable(Connection conn, String tableName) throws SQLException;

	// 발송, 결과
	String selectPendingQuery();
	String selectMmsSendList();
	String selectMmsAttachFiles(String groupKey);
	String updateStateQuery();
	String updateResultQuery();
	String updateSmsSent(String table, String status, String reportCode, String key);
	String updateReport(String table);
	String updateReportQuery();
	String updateMmsSent();

	// 로그 테이블 이동
	String getEndedMoveQuery();
	String getRealtimeSelectQuery();
	String getRealtimeMoveQuery();
	String getEndedMoveMonthQuery();
	String insertStatusRangeQuery();
	String getEndedDeleteQuery();
	String getRealtimeDeleteQuery();
	String deleteBeforeDateQuery();

	// DDL, 조회
	String createMessageTableSql();
	String createSequenceSql();
	String createTableSql(String tableName);
	String createContentTableSql();
	String createMmsLogTableSql(String tableName);
	String createSpamTableSql();
	/**
	 * Its result must have the columns spam_seq, spam_id, spam_call_to, spam_call_from,
	 * spam_sms_txt and spam_flag, which AppConfig.loadSpamMaps reads by name. That caller runs the
	 * text without binding any parameters.
	 */
	String selectSpamQuery();
	String tableExistsQuery(String tableName);
	String updateMmsFileQuery();

	// MMS 파일 오류 처리 (NEW, INFO, INFOV3)
	void markMmsError(Connection conn, MessageRecord record) throws SQLException;
	void markMmsFileError(Connection conn, MmsFailure record) throws SQLException;
	void updateMmsFileError(Connection conn, ResultItem record) throws SQLException;

	/**
	 * Unlike the parameterless query getters, the returned text is built from the fromDate and
	 * toDate arguments.
	 */
	String buildUpdateStateRangeQuery(String fromDate, String toDate);
}
