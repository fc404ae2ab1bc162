package kr.co.belsano.db.sql;

import java.sql.Connection;

/**
 * DB 유형별 SQL 문장 생성과 테이블 생성.
 * A = 전송 대기, B = 월별 이력, C = 결과 코드, D = 이중화 모니터 테이블.
 */
public interface SqlBuilder {

	/** 설정한 DB 유형의 빌더 (호출마다 새 인스턴스: 빌더는 StringBuilder 필드를 가진다) */
	static SqlBuilder getInstance(String dbType) {
		switch (dbType) {
			case "MSSQL":
				return new JdbcQueryBuilder();
			case "POSTGRESQL":
				return new PostgresQueryBuilder();
			case "MYSQL":
			case "MARIADB":
			case "CUBRID":
				return new SqlTableManager();
			case "DB2":
			case "AS400":
				return new TableSchemaManager();
			default:
				return new OracleSchemaBuilder();
		}
	}

	/** A, C(+ 코드 값) 와 withSubTable 이면 이번 달 B 를 만든다 */
	void createTables(Connection con, boolean withSubTable);

	/** B 구조의 테이블 */
	void createTableIfMissing(Connection con, String tableName);

	String getTableCheckQuery(String tableName);

	String getSelectQuery(String tableName);

	String getUpdateQuery(String tableName);

	String updateSentQuery(String tableName);

	String incrementSentCountSql(String tableName);

	String getSelectMessagesSql(String msgType, String tableName, int limit);

	String getUpdateStateSql(String tableName);

	String updateStatusTimeSql(String tableName);

	String getBatchUpdateStateSql(String tableName, String keys);

	String getResetStateSql(String tableName, String startDate, String endDate, int status);

	String deleteInSql(String tableName, String keys);

	String insertSelectInSql(String fromTable, String toTable, String keys);

	String selectOldestRowsSql(String tableName, int limit);

	String selectOldestRowsAltSql(String tableName, int limit);

	String insertSelectWhereSql(String fromTable, String toTable);

	String deleteByIdSql(String tableName);

	String selectExpiredSql(String tableName, int limit);

	String selectStaleSql(String tableName, int limit);

	String insertSelectByKeySql(String fromTable, String toTable);

	String deleteSingleSql(String tableName);

	String getInsertQuery(String tableName);

	/** D 테이블 */
	void initMonitor(Connection con, String tableName);

	String getSelectMonitorSql(String tableName);

	String getInsertMonitorSql(String tableName);

	String getActivateRoleSql(String tableName);

	String getDeactivateRoleSql(String tableName);
}
