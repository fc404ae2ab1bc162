/*
 * Builds the PostgreSQL text for a message table, its joined content table, per-month log tables
 * and a spam table, and runs the DDL that creates any of these tables and their indexes that are
 * missing. prepare works out the four table names, checks each one with tableExistsQuery, and only
 * when auto-create is on runs the matching create*Sql text followed by the index builders. The
 * query methods only return strings with ? placeholders for the caller to bind. Table names and
 * feature flags are read from AppConfig's static getters on every call, so each result follows the
 * configuration at that moment. Some members return an empty string or do nothing.
 */
package kr.co.belsano.sql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.slf4j.Logger;

import kr.co.belsano.config.AppConfig;
import kr.co.belsano.util.SqlUtil;
import kr.co.belsano.util.TableNameUtil;

/**
 * 메시지/로그/컨텐츠/SPAM 테이블 생성과 조회·갱신 SQL을 제공한다.
 */
public class MessageTableSchema implements SqlProvider {
	/**
	 * Used only for the [MAKE TABLE ] and [MAKE INDEX ] lines, each of which echoes the DDL before
	 * it runs.
	 */
	Logger logger = AppConfig.getLogManager().getLogger();

	/**
	 * 기본 테이블/파일/SPAM 테이블을 생성한다.
	 */
	@Override
	public void prepare(Connection connection, boolean monitorOnly) throws SQLException {
		// Both variables are declared outside the try and reassigned at each step, so the finally
		// block closes whichever statement and result set were opened last, including when a step
		// throws.
		PreparedStatement statement = null;
		ResultSet resultSet = null;
		try {
			SimpleDateFormat formatter = new SimpleDateFormat("yyyyMM");
			// The pattern already gives six characters, four for the year and two for the month,
			// so substring(0, 6) returns the string unchanged.
			String yearMonth = formatter.format(new Date()).substring(0, 6);

			// Slot 0 holds the message table, 1 the log table, 2 the content table and 3 the spam
			// table; the blocks below read them by these positions.
			String[] queue = new String[4];

			// The match is case-sensitive. Any mode other than exactly "ONE" gives the log table a
			// suffix of "_" plus the six-digit year-month. For example, a log name "LOG_TBL"
			// becomes "LOG_TBL_" followed by those six digits.
			if (AppConfig.getTableMode().equals("ONE")) {
				queue[0] = AppConfig.getMessageTableName();
				queue[1] = AppConfig.getLogTableName();
				queue[2] = AppConfig.getContentTableName();
				queue[3] = AppConfig.getSpamTableName();
			} else {
				queue[0] = AppConfig.getMessageTableName();
				queue[1] = AppConfig.getLogTableName() + "_" + yearMonth;
				queue[2] = AppConfig.getContentTableName();
				queue[3] = AppConfig.getSpamTableName();
			}

			// With auto-create off, the method creates nothing at all, including the spam table,
			// because createSpamTable is called only inside this block.
			if (AppConfig.isAutoCreateTable()) {
				statement = connection.prepareStatement(tableExistsQuery(queue[0]));
				resultSet = statement.executeQuery();

				// An empty result from information_schema means the table is missing. The
				// existence statement is closed before the variable is reused for the CREATE
				// statements.
				if (!resultSet.next()) {
					statement.close();

					String createTableSql = createMessageTableSql();
					logger.info("[MAKE TABLE ] ");
					logger.info("[MAKE TABLE ] " + queue[0] + " 테이블 생성");
					logger.info("[MAKE TABLE ] " + createTableSql.trim());
					statement = connection.prepareStatement(createTableSql);
					statement.executeUpdate();
					statement.close();

					// Index _01 covers (CUR_STATE, REQ_DATE), the columns selectPendingQuery
					// filters on. Index _02 covers CALL_TO. Both names come from the configured
					// message table name.
					String createStateIndexSql = buildCreateStateIndexQuery(queue[0]);
					logger.info("[MAKE INDEX ] ");
					logger.info("[MAKE INDEX ] " + queue[0] + ".IDX_" + AppConfig.getMessageTableName() + "_01 인덱스 생성");
					logger.info("[MAKE INDEX ] " + createStateIndexSql.trim());
					statement = connection.prepareStatement(createStateIndexSql);
					statement.executeUpdate();
					statement.close();

					String createCallToIndexSql = buildCreateCallToIndexQuery(queue[0]);
					logger.info("[MAKE INDEX ] ");
					logger.info("[MAKE INDEX ] " + queue[0] + ".IDX_" + AppConfig.getMessageTableName() + "_02 인덱스 생성");
					logger.info("[MAKE INDEX ] " + createCallToIndexSql.trim());
					statement = connection.prepareStatement(createCallToIndexSql);
					statement.executeUpdate();
				}

				// When the table was created, the statement closed here is the last index
				// statement, not the existence query. Closing it first keeps a statement from
				// leaking when the variable is reassigned below.
				resultSet.close();
				statement.close();

				// The log table is checked only when both log flags are set.
				if (AppConfig.isLogTableEnabled() && AppConfig.isLogTableAutoCreate()) {
					statement = connection.prepareStatement(tableExistsQuery(queue[1]));
					resultSet = statement.executeQuery();

					// The table is created only when it is missing and monitorOnly is true. With
					// monitorOnly false, a missing log table is not created here. createLogTable
					// does not check monitorOnly.
					if (!resultSet.next() && monitorOnly) {
						String createSql = createTableSql(queue[1]);
						logger.info("[MAKE TABLE ] ");
						logger.info("[MAKE TABLE ] " + queue[1] + " 테이블 생성");
						logger.info("[MAKE TABLE ] " + createSql.trim());
						statement.close();
						statement = connection.prepareStatement(createSql);
						statement.executeUpdate();

						// After the table exists, one index is added for each configured index
						// definition.
						createIndexes(connection, queue[1]);
					}

					resultSet.close();
					statement.close();
				}

				// The content table check runs whenever auto-create is on, whatever the log flags
				// are. No index is added to this table.
				statement = connection.prepareStatement(tableExistsQuery(queue[2]));
				resultSet = statement.executeQuery();

				if (!resultSet.next()) {
					statement.close();
					String createSql = createContentTableSql();
					logger.info("[MAKE TABLE ] ");
					logger.info("[MAKE TABLE ] " + queue[2] + " 테이블 생성");
					logger.info("[MAKE TABLE ] " + createSql.trim());
					statement = connection.prepareStatement(createSql);
					statement.executeUpdate();
				}

				// The spam flag is checked inside createSpamTable, so this call does nothing when
				// spam handling is off.
				createSpamTable(connection, queue[3]);
			}
		} finally {
			// This closes the last objects assigned. Under JDBC, closing a Statement or ResultSet
			// that is already closed has no effect, so objects closed earlier in the try can
			// safely be closed again.
			if (resultSet != null) {
				resultSet.close();
			}
			if (statement != null) {
				statement.close();
			}
		}
	}

	/**
	 * SPAM 테이블을 생성한다.
	 */
	@Override
	public void createSpamTable(Connection connection, String tableName) throws SQLException {
		// Both variables stay null when spam handling is off, and the finally block then skips
		// them.
		PreparedStatement statement = null;
		ResultSet resultSet = null;
		try {
			if (AppConfig.isSpamEnabled()) {
				statement = connection.prepareStatement(tableExistsQuery(tableName));
				resultSet = statement.executeQuery();

				if (!resultSet.next()) {
					statement.close();

					// The CREATE text takes its name from AppConfig's spam table, while the
					// existence check and the index use tableName. prepare passes the configured
					// name, so there the two are the same.
					String createSql = createSpamTableSql();
					logger.info("[MAKE TABLE ] ");
					logger.info("[MAKE TABLE ] " + tableName + " 테이블 생성");
					logger.info("[MAKE TABLE ] " + createSql.trim());
					statement = connection.prepareStatement(createSql);
					statement.executeUpdate();

					statement.close();

					// There is a single index, named IDX_ plus the normalized table name plus _01,
					// on the three lookup columns SPAM_ID, SPAM_CALL_TO and SPAM_CALL_FROM.
					String indexName = "IDX_" + TableNameUtil.normalize(tableName) + "_01";
					String createIndexSql = buildCreateIndexQuery(tableName, indexName, "SPAM_ID, SPAM_CALL_TO, SPAM_CALL_FROM");
					logger.info("[MAKE INDEX ] ");
					logger.info("[MAKE INDEX ] " + tableName + "." + indexName + " 인덱스 생성");
					logger.info("[MAKE INDEX ] " + createIndexSql.trim());
					statement = connection.prepareStatement(createIndexSql);
					statement.executeUpdate();
				}
			}
		} finally {
			if (resultSet != null) {
				resultSet.close();
			}
			if (statement != null) {
				statement.close();
			}
		}
	}

	/**
	 * 개별 메시지 테이블이 없으면 생성한다.
	 */
	@Override
	public void createLogTable(Connection connection, String tableName) throws SQLException {
		PreparedStatement statement = null;
		ResultSet resultSet = null;

		// Any row returned by the existence query means the table already exists. The flag lets
		// the query statement be closed before the create step.
		boolean hasData = false;

		try {
			if (AppConfig.isAutoCreateTable()) {
				statement = connection.prepareStatement(tableExistsQuery(tableName));
				resultSet = statement.executeQuery();

				if (resultSet.next()) {
					hasData = true;
				}

				statement.close();

				// The table and its configured indexes are created only when the table is missing.
				// An existing table is left unchanged, and its indexes are not checked.
				if (!hasData) {
					String createSql = createTableSql(tableName);
					logger.info("[MAKE TABLE ] ");
					logger.info("[MAKE TABLE ] " + tableName + " 테이블 생성");
					logger.info("[MAKE TABLE ] " + createSql.trim());
					statement = connection.prepareStatement(createSql);
					statement.executeUpdate();

					createIndexes(connection, tableName);
				}
			}
		} finally {
			if (resultSet != null) {
				resultSet.close();
			}

			if (statement != null) {
				statement.close();
			}
		}
	}

	/**
	 * 이 구현에서는 아무 처리도 하지 않는다.
	 */
	@Override
	public void createAltLogTable(Connection connection, String tableName) {
	}

	/**
	 * 개별 메시지 테이블 인덱스를 생성한다.
	 */
	public void createIndexes(Connection connection, String tableName) throws SQLException {
		PreparedStatement statement = null;
		ResultSet resultSet = null;
		try {

			String createSql = null;
			int i = 0;

			// Each entry is cast to String[] and must have at least two elements, since element 1
			// supplies the column list. If an entry breaks this, a ClassCastException or
			// ArrayIndexOutOfBoundsException ends the loop, and the indexes made before it stay in
			// place.
			for (i = 0; i < AppConfig.getIndexDefinitions().size(); i++) {
				String indexName = null;
				String position = null;
				String number = "";
				String[] indexValue = (String[]) AppConfig.getIndexDefinitions().get(i);

				// 인덱스 번호: 앞의 10개는 "0"을 붙인다
				if (i < 9) {
					// Numbers up to nine get a leading zero. For example, i = 0 gives "01", i = 8
					// gives "09" and i = 9 gives "10", so the first nine names have two-digit
					// numbers.
					number = "0" + (i + 1);
				} else {
					number = String.valueOf(i + 1);
				}

				// The column list is placed verbatim between the parentheses of CREATE INDEX. For
				// example, "CUR_STATE, REQ_DATE" becomes "( CUR_STATE, REQ_DATE )".
				position = indexValue[1].toString();

				indexName = "IDX_" + TableNameUtil.normalize(tableName) + "_" + number;

				createSql = buildCreateIndexQuery(tableName, indexName, position);

				logger.info("[MAKE INDEX ] ");
				logger.info("[MAKE INDEX ] " + tableName + "." + indexName + " 인덱스 생성");
				logger.info("[MAKE INDEX ] " + createSql.trim());

				statement = connection.prepareStatement(createSql);
				statement.executeUpdate();
				// Each statement is closed inside the loop. If an executeUpdate throws, the
				// finally block closes the statement left open.
				statement.close();
			}

		} finally {
			if (resultSet != null) {
				resultSet.close();
			}
			if (statement != null) {
				statement.close();
			}
		}
	}

	/**
	 * 상태별 메시지와 컨텐츠 조회 쿼리를 생성한다.
	 */
	@Override
	public String selectPendingQuery() {
		// The SubId and barcode flags change the column list, so the columns after those points
		// move position when the flags change. createContentTableSql reads the same barcode flag,
		// so the selected columns match the created table.
		StringBuilder query = new StringBuilder();
		query.append("SELECT ");
		query.append(" USERDATA,");
		query.append(" MSG_SEQ,");
		if (AppConfig.isSubIdEnabled()) {
			query.append(" SUB_ID,");
		}
		query.append(" CUR_STATE,");
		query.append(" SENT_DATE,");
		query.append(" RSLT_DATE,");
		query.append(" REQ_DATE,");
		query.append(" RSLT_CODE,");
		query.append(" RSLT_CODE2,");
		query.append(" RSLT_NET,");
		query.append(" CALL_TO,");
		query.append(" CALL_FROM,");
		query.append(" SMS_TXT,");
		query.append(" MSG_TYPE,");
		// CONT_SEQ exists in both joined tables, so it must be qualified here. The other column
		// names appear in only one of the two tables.
		query.append(" " + AppConfig.getContentTableName() + ".CONT_SEQ,");
		query.append(" FILE_CNT,");
		query.append(" BUILD_YN,");
		query.append(" MMS_BODY,");
		query.append(" MMS_SUBJECT,");
		query.append(" FILE_TYPE1,");
		query.append(" FILE_TYPE2,");
		query.append(" FILE_TYPE3,");
		query.append(" FILE_TYPE4,");
		query.append(" FILE_TYPE5,");
		query.append(" FILE_NAME1,");
		query.append(" FILE_NAME2,");
		query.append(" FILE_NAME3,");
		query.append(" FILE_NAME4,");
		query.append(" FILE_NAME5,");
		query.append(" SERVICE_DEP1,");
		query.append(" SERVICE_DEP2,");
		query.append(" SERVICE_DEP3,");
		query.append(" SERVICE_DEP4,");
		query.append(" SERVICE_DEP5,");
		if (AppConfig.isBarcodeEnabled()) {
			query.append(" BAR_TYPE,");
			query.append(" BAR_MERGE_FILE,");
			query.append(" BAR_VALUE,");
			query.append(" BAR_VALUE_VIEW_YN,");
			query.append(" BAR_SIZE_WIDTH,");
			query.append(" BAR_SIZE_HEIGHT,");
			query.append(" BAR_POSITION_X,");
			query.append(" BAR_POSITION_Y,");
			query.append(" BAR_FILE_NAME,");
		}
		query.append(" SKN_FILE_DATE,");
		query.append(" SKN_FILE_NAME");
		query.append(" FROM " + AppConfig.getMessageTableName());
		// The LEFT OUTER JOIN keeps messages that have no content row. For those, every content
		// column comes back null.
		query.append(" LEFT OUTER JOIN " + AppConfig.getContentTableName() + " ON " + AppConfig.getMessageTableName() + ".CONT_SEQ = " + AppConfig.getContentTableName() + ".CONT_SEQ");
		// There is one bind parameter, the state to fetch. A row qualifies when its REQ_DATE is
		// null, or when it lies between the valid-hours window start and now. For example, with 24
		// valid hours, a row scheduled 30 hours ago or one scheduled in the future is skipped.
		query.append(" WHERE " + AppConfig.getMessageTableName() + ".MSG_SEQ > 0 AND " + AppConfig.getMessageTableName() + ".CUR_STATE = ?");
		query.append(" AND ( " + AppConfig.getMessageTableName() + ".REQ_DATE IS NULL ");
		query.append(" OR ( " + AppConfig.getMessageTableName() + ".REQ_DATE <= NOW() ");
		query.append(" AND " + AppConfig.getMessageTableName() + ".REQ_DATE >= ( NOW() - ( " + AppConfig.getRequestValidHours() + " * INTERVAL '1 HOURS' ) ) ) )");

		if (AppConfig.isSelectLimitEnabled()) {
			// Without the limit flag, the query has no ORDER BY and no LIMIT and returns every
			// matching row.
			query.append(" ORDER BY " + AppConfig.getMessageTableName() + ".MSG_SEQ LIMIT " + AppConfig.getSelectLimit());
		}

		return query.toString();
	}

	/**
	 * 이 구현에서는 빈 문자열을 반환한다.
	 */
	@Override
	public String selectMmsSendList() {
		return "";
	}

	/**
	 * 이 구현에서는 빈 문자열을 반환한다.
	 */
	@Override
	public String selectMmsAttachFiles(String s) {
		return "";
	}

	/**
	 * 상태 업데이트 쿼리를 생성한다.
	 */
	@Override
	public String updateStateQuery() {
		// Binds the new state first, then MSG_SEQ.
		return "UPDATE " + AppConfig.getMessageTableName() + " SET  CUR_STATE = ? WHERE MSG_SEQ = ?";
	}

	/**
	 * 발송 완료 상태 전환 쿼리를 생성한다.
	 */
	@Override
	public String updateResultQuery() {
		StringBuilder query = new StringBuilder();
		// There are always three binds: CUR_STATE, RSLT_CODE2 and MSG_SEQ. SENT_DATE, and
		// RSLT_DATE when that option is on, take the database's NOW() rather than a bound value.
		query.append("UPDATE " + AppConfig.getMessageTableName() + " SET CUR_STATE = ?, RSLT_CODE2 = ?, SENT_DATE = NOW()");

		if (AppConfig.isResultDateOnSend()) {
			query.append(", RSLT_DATE = NOW()");
		}

		query.append(" WHERE MSG_SEQ = ?");

		return query.toString();
	}

	/**
	 * 이 구현에서는 빈 문자열을 반환한다.
	 */
	@Override
	public String updateSmsSent(String s, String s1, String s2, String s3) {
		return "";
	}

	/**
	 * 이 구현에서는 빈 문자열을 반환한다.
	 */
	@Override
	public String updateReport(String s) {
		return "";
	}

	/**
	 * 이 구현에서는 빈 문자열을 반환한다.
	 */
	@Override
	public String updateMmsSent() {
		return "";
	}

	/**
	 * 결과 수신 상태 업데이트 쿼리를 생성한다.
	 */
	@Override
	public String updateReportQuery() {
		// Binds six values in this order: state, a 14-digit YYYYMMDDHH24MISS result time,
		// RSLT_CODE, RSLT_CODE2, RSLT_NET and MSG_SEQ.
		return "UPDATE " + AppConfig.getMessageTableName() + " SET  CUR_STATE = ?, RSLT_DATE = TO_TIMESTAMP( ?, 'YYYYMMDDHH24MISS' ), RSLT_CODE = ?, RSLT_CODE2 = ?, RSLT_NET = ? WHERE MSG_SEQ = ?";
	}

	/**
	 * 결과 완료 메시지 아카이빙용 INSERT-SELECT 쿼리를 생성한다.
	 */
	@Override
	public String getEndedMoveQuery() {
		StringBuilder query = new StringBuilder();
		// The extra-column text is appended verbatim right after CONT_SEQ in both the insert list
		// and the select list, which keeps the two lists aligned.
		String skipper = SqlUtil.getExtraColumns();

		// The target name ends in the literal text "_yyyymm". This method substitutes no date into
		// it.
		query.append("INSERT INTO " + AppConfig.getLogTableName() + "_yyyymm ");
		query.append(" ( ");
		query.append(" USERDATA, ");
		query.append(" MSG_SEQ, ");

		if (AppConfig.isSubIdEnabled()) {
			query.append(" SUB_ID, ");
		}

		query.append(" CUR_STATE, ");
		query.append(" SENT_DATE, ");
		query.append(" RSLT_DATE, ");
		query.append(" REQ_DATE, ");
		query.append(" RSLT_CODE, ");
		query.append(" RSLT_CODE2, ");
		query.append(" RSLT_NET, ");
		query.append(" CALL_TO, ");
		query.append(" CALL_FROM, ");
		query.append(" SMS_TXT, ");
		query.append(" MSG_TYPE, ");
		query.append(" CONT_SEQ ");
		query.append(skipper);
		query.append(" ) ");

		query.append(" SELECT ");

		query.append(" USERDATA, ");
		query.append(" MSG_SEQ, ");

		if (AppConfig.isSubIdEnabled()) {
			query.append(" SUB_ID, ");
		}

		query.append(" CUR_STATE, ");
		query.append(" SENT_DATE, ");
		query.append(" RSLT_DATE, ");
		query.append(" REQ_DATE, ");
		query.append(" RSLT_CODE, ");
		query.append(" RSLT_CODE2, ");
		query.append(" RSLT_NET, ");
		query.append(" CALL_TO, ");
		query.append(" CALL_FROM, ");
		query.append(" SMS_TXT, ");
		query.append(" MSG_TYPE, ");
		query.append(" CONT_SEQ ");

		query.append(skipper);

		query.append(" FROM " + AppConfig.getMessageTableName());
		// The finished state is written into the SQL text. The single bind is a lower bound on
		// SENT_DATE, and rows with a null SENT_DATE are copied as well. With a bound B, finished
		// rows sent at or after B come here, and those sent earlier match getEndedMoveMonthQuery.
		query.append(" WHERE CUR_STATE = " + AppConfig.getFinishedState());
		query.append(" AND ( SENT_DATE >= TO_TIMESTAMP( ?, 'YYYYMMDDHH24MISS' ) OR SENT_DATE IS NULL )");

		return query.toString();
	}

	/**
	 * 지정 상태 메시지 조회 쿼리를 생성한다.
	 */
	@Override
	public String getRealtimeSelectQuery() {
		// Unlike selectPendingQuery, this query always applies ORDER BY MSG_SEQ and the select
		// limit, whatever the limit flag says.
		return "SELECT  MSG_SEQ,  SENT_DATE  FROM " + AppConfig.getMessageTableName() + " WHERE " + AppConfig.getMessageTableName() + ".CUR_STATE = " + AppConfig.getFinishedState() + " ORDER BY " + AppConfig.getMessageTableName() + ".MSG_SEQ LIMIT " + AppConfig.getSelectLimit() + " ";
	}

	/**
	 * 단일 메시지 아카이빙 INSERT-SELECT 쿼리를 생성한다.
	 */
	@Override
	public String getRealtimeMoveQuery() {
		StringBuilder query = new StringBuilder();
		String skipper = SqlUtil.getExtraColumns();

		query.append("INSERT INTO " + AppConfig.getLogTableName() + "_yyyymm ");
		query.append(" ( ");
		query.append(" USERDATA, ");
		query.append(" MSG_SEQ, ");
		if (AppConfig.isSubIdEnabled()) {
			query.append(" SUB_ID, ");
		}
		query.append(" CUR_STATE, ");
		query.append(" SENT_DATE, ");
		query.append(" RSLT_DATE, ");
		query.append(" REQ_DATE, ");
		query.append(" RSLT_CODE, ");
		query.append(" RSLT_CODE2, ");
		query.append(" RSLT_NET, ");
		query.append(" CALL_TO, ");
		query.append(" CALL_FROM, ");
		query.append(" SMS_TXT, ");
		query.append(" MSG_TYPE, ");
		query.append(" CONT_SEQ ");
		query.append(skipper);
		query.append(" ) ");

		query.append(" SELECT ");
		query.append(" USERDATA, ");
		query.append(" MSG_SEQ, ");
		if (AppConfig.isSubIdEnabled()) {
			query.append(" SUB_ID, ");
		}
		query.append(" CUR_STATE, ");
		query.append(" SENT_DATE, ");
		query.append(" RSLT_DATE, ");
		query.append(" REQ_DATE, ");
		query.append(" RSLT_CODE, ");
		query.append(" RSLT_CODE2, ");
		query.append(" RSLT_NET, ");
		query.append(" CALL_TO, ");
		query.append(" CALL_FROM, ");
		query.append(" SMS_TXT, ");
		query.append(" MSG_TYPE, ");
		query.append(" CONT_SEQ ");
		query.append(skipper);
		query.append(" FROM " + AppConfig.getMessageTableName());
		// The only bind is MSG_SEQ. The row is copied whatever its state, because there is no
		// CUR_STATE condition.
		query.append(" WHERE " + AppConfig.getMessageTableName() + ".MSG_SEQ = ?");

		return query.toString();
	}

	/**
	 * 이전 메시지 아카이빙 INSERT-SELECT 쿼리를 생성한다.
	 */
	@Override
	public String getEndedMoveMonthQuery() {
		StringBuilder query = new StringBuilder();
		String skipper = SqlUtil.getExtraColumns();

		query.append("INSERT INTO " + AppConfig.getLogTableName() + "_yyyymm ");
		query.append(" ( ");
		query.append(" USERDATA, ");
		query.append(" MSG_SEQ, ");
		if (AppConfig.isSubIdEnabled()) {
			query.append(" SUB_ID, ");
		}
		query.append(" CUR_STATE, ");
		query.append(" SENT_DATE, ");
		query.append(" RSLT_DATE, ");
		query.append(" REQ_DATE, ");
		query.append(" RSLT_CODE, ");
		query.append(" RSLT_CODE2, ");
		query.append(" RSLT_NET, ");
		query.append(" CALL_TO, ");
		query.append(" CALL_FROM, ");
		query.append(" SMS_TXT, ");
		query.append(" MSG_TYPE, ");
		query.append(" CONT_SEQ ");
		query.append(skipper);
		query.append(" ) ");
		query.append(" SELECT ");
		query.append(" USERDATA, ");
		query.append(" MSG_SEQ, ");
		if (AppConfig.isSubIdEnabled()) {
			query.append(" SUB_ID, ");
		}
		query.append(" CUR_STATE, ");
		query.append(" SENT_DATE, ");
		query.append(" RSLT_DATE, ");
		query.append(" REQ_DATE, ");
		query.append(" RSLT_CODE, ");
		query.append(" RSLT_CODE2, ");
		query.append(" RSLT_NET, ");
		query.append(" CALL_TO, ");
		query.append(" CALL_FROM, ");
		query.append(" SMS_TXT, ");
		query.append(" MSG_TYPE, ");
		query.append(" CONT_SEQ ");
		query.append(skipper);
		query.append(" FROM " + AppConfig.getMessageTableName());
		query.append(" WHERE CUR_STATE = " + AppConfig.getFinishedState());
		// The strict < comparison leaves out rows sent exactly at the bound. A null SENT_DATE
		// never satisfies the comparison, so unsent finished rows are not copied by this query.
		query.append(" AND SENT_DATE < TO_TIMESTAMP( ?, 'YYYYMMDDHH24MISS' )");

		return query.toString();
	}

	/**
	 * 완료 메시지 아카이빙 INSERT-SELECT 쿼리를 생성한다.
	 */
	@Override
	public String insertStatusRangeQuery() {
		StringBuilder query = new StringBuilder();
		String skipper = SqlUtil.getExtraColumns();

		query.append("INSERT INTO " + AppConfig.getLogTableName() + "_yyyymm ");
		query.append(" ( ");
		query.append(" USERDATA, ");
		query.append(" MSG_SEQ, ");
		if (AppConfig.isSubIdEnabled()) {
			query.append(" SUB_ID, ");
		}

		query.append(" CUR_STATE, ");
		query.append(" SENT_DATE, ");
		query.append(" RSLT_DATE, ");
		query.append(" REQ_DATE, ");
		query.append(" RSLT_CODE, ");
		query.append(" RSLT_CODE2, ");
		query.append(" RSLT_NET, ");
		query.append(" CALL_TO, ");
		query.append(" CALL_FROM, ");
		query.append(" SMS_TXT, ");
		query.append(" MSG_TYPE, ");
		query.append(" CONT_SEQ ");
		query.append(skipper);
		query.append(" ) ");

		query.append("SELECT ");

		query.append(" USERDATA, ");
		query.append(" MSG_SEQ, ");

		if (AppConfig.isSubIdEnabled()) {
			query.append(" SUB_ID, ");
		}

		query.append(" CUR_STATE, ");
		query.append(" SENT_DATE, ");
		query.append(" RSLT_DATE, ");
		query.append(" REQ_DATE, ");
		query.append(" RSLT_CODE, ");
		query.append(" RSLT_CODE2, ");
		query.append(" RSLT_NET, ");
		query.append(" CALL_TO, ");
		query.append(" CALL_FROM, ");
		query.append(" SMS_TXT, ");
		query.append(" MSG_TYPE, ");
		query.append(" CONT_SEQ ");
		query.append(skipper);
		query.append(" FROM " + AppConfig.getMessageTableName());
		// Copies rows in either the finished or the sent state, sent at or before the single
		// bound, plus rows in those states that have no SENT_DATE.
		query.append(" WHERE ( CUR_STATE = " + AppConfig.getFinishedState());
		query.append(" OR CUR_STATE = " + AppConfig.getSentState() + " ) ");
		query.append(" AND ( SENT_DATE <= TO_TIMESTAMP( ?, 'YYYYMMDDHH24MISS' ) OR SENT_DATE IS NULL )");

		return query.toString();
	}

	/**
	 * 상태별 메시지 삭제 쿼리를 생성한다.
	 */
	@Override
	public String getEndedDeleteQuery() {
		// There is no date condition, so every finished row is deleted, including rows that a
		// date-limited move query did not copy.
		return "DELETE FROM " + AppConfig.getMessageTableName() + " WHERE CUR_STATE = " + AppConfig.getFinishedState();
	}

	/**
	 * 단일 메시지 삭제 쿼리를 생성한다.
	 */
	@Override
	public String getRealtimeDeleteQuery() {
		// Removes one row by its bound MSG_SEQ. It pairs with getRealtimeMoveQuery, which copies
		// the same row.
		return "DELETE FROM " + AppConfig.getMessageTableName() + " WHERE " + AppConfig.getMessageTableName() + ".MSG_SEQ = ?";
	}

	/**
	 * 날짜 기준 메시지 삭제 쿼리를 생성한다.
	 */
	@Override
	public String deleteBeforeDateQuery() {
		// Rows in any state are deleted when sent at or before the bound. Rows with a null
		// SENT_DATE are never matched.
		return "DELETE FROM " + AppConfig.getMessageTableName() + " WHERE SENT_DATE <= TO_TIMESTAMP( ?, 'YYYYMMDDHH24MISS' )";
	}

	/**
	 * CREATE MESSAGE TABLE을 생성한다.
	 */
	@Override
	public String createMessageTableSql() {
		StringBuilder query = new StringBuilder();

		// The tab padding is only whitespace and does not change the SQL. MSG_SEQ and CONT_SEQ are
		// both BIGSERIAL, so PostgreSQL fills them from their own sequences when an INSERT leaves
		// them out.
		query.append("CREATE TABLE " + AppConfig.getMessageTableName() + "\t\t\t\t\t\t\t\n");
		query.append(" (\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		query.append("\t\tUSERDATA\t\tINT,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		query.append("\t\tMSG_SEQ\t\t\tBIGSERIAL\t\t\t\t\tNOT NULL,\t\n");
		if (AppConfig.isSubIdEnabled()) {
			query.append("\t\tSUB_ID\t\t\tVARCHAR(20),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		}
		query.append("\t\tCUR_STATE\t\tINT\t\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\n");
		query.append("\t\tSENT_DATE\t\tTIMESTAMP,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		query.append("\t\tRSLT_DATE\t\tTIMESTAMP,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		query.append("\t\tREQ_DATE\t\tTIMESTAMP\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\n");
		query.append("\t\tRSLT_CODE\t\tINT,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		query.append("\t\tRSLT_CODE2\t\tCHAR(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		query.append("\t\tRSLT_NET\t\tCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		query.append("\t\tCALL_TO\t\t\tVARCHAR(12),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		query.append("\t\tCALL_FROM\t\tVARCHAR(12),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		query.append("\t\tSMS_TXT\t\t\tVARCHAR(160),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		query.append("\t\tMSG_TYPE\t\tINT\t\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\n");
		query.append("\t\tCONT_SEQ\t\tBIGSERIAL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		// Extra column definitions go between CONT_SEQ and the PRIMARY KEY clause, followed by ",
		// ". createTableSql passes "," instead, because its CONT_SEQ line has no trailing comma
		// and it has no primary key.
		if (SqlUtil.getExtraColumnDefs("").length() > 0) {
			query.append("\t" + SqlUtil.getExtraColumnDefs("") + ", ");
		}
		query.append("\t\tPRIMARY KEY (MSG_SEQ)\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		query.append(" );\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");

		return query.toString();
	}

	/**
	 * CREATE MESSAGE TABLE INDEX을 생성한다.
	 */
	public String buildCreateIndexQuery(String tableName, String indexName, String position) {
		// No quoting is applied. The index name, the table name and the column list are placed in
		// the SQL as given.
		String createSql = "CREATE INDEX " + indexName + " ON " + tableName + " ( " + position + " ) ";

		return createSql;
	}

	/**
	 * CREATE MESSAGE TABLE INDEX - STATE을 생성한다.
	 */
	public String buildCreateStateIndexQuery(String tableName) {
		// The index name always comes from the configured message table name, not from tableName.
		// Calling this for two different tables would therefore produce the same index name twice.
		String createSql = "CREATE INDEX IDX_" + TableNameUtil.normalize(AppConfig.getMessageTableName()) + "_01 ON " + tableName + "( CUR_STATE , REQ_DATE )";

		return createSql;
	}

	/**
	 * CREATE MESSAGE TABLE INDEX - CALL TO을 생성한다.
	 */
	public String buildCreateCallToIndexQuery(String tableName) {
		String createSql = "CREATE INDEX IDX_" + TableNameUtil.normalize(AppConfig.getMessageTableName()) + "_02 ON " + tableName + "( CALL_TO )";

		return createSql;
	}

	/**
	 * CREATE SEQUENCE QUERY을 생성한다.
	 */
	@Override
	public String createSequenceSql() {
		// The sequence starts at 1 and counts up by 1. Nothing in this class runs this text.
		String createSql = "CREATE SEQUENCE " + AppConfig.getSequenceName() + " INCREMENT BY 1 START WITH 1 ";
		return createSql;
	}

	/**
	 * 지정한 이름의 메시지 테이블 CREATE 쿼리를 생성한다.
	 */
	@Override
	public String createTableSql(String tableName) {
		StringBuilder query = new StringBuilder();

		// Log tables get the same core columns as the message table, but no PRIMARY KEY, so the
		// same MSG_SEQ can appear more than once.
		query.append("\tCREATE TABLE " + tableName + "\t\t\t\t\n");
		query.append(" (\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		query.append("\t\tUSERDATA\t\tINT,\t\t\t\t\t\t\t\t\t\t\n");
		query.append("\t\tMSG_SEQ\t\t\tBIGSERIAL\t\t\t\t\tNOT NULL,\t\t\n");
		if (AppConfig.isSubIdEnabled()) {
			query.append("\t\tSUB_ID\t\t\tVARCHAR(20),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		}
		query.append("\t\tCUR_STATE\t\tINT\t\t\t\t\tNOT NULL,\t\t\n");
		query.append("\t\tSENT_DATE\t\tTIMESTAMP,\t\t\t\t\t\t\t\t\n");
		query.append("\t\tRSLT_DATE\t\tTIMESTAMP,\t\t\t\t\t\t\t\t\n");
		query.append("\t\tREQ_DATE\t\tTIMESTAMP\t\tNOT NULL,\t\t\n");
		query.append("\t\tRSLT_CODE\t\tINT,\t\t\t\t\t\t\t\t\t\t\n");
		query.append("\t\tRSLT_CODE2\t\tCHAR(1),\t\t\t\t\t\t\t\t\n");
		query.append("\t\tRSLT_NET\t\tCHAR(3),\t\t\t\t\t\t\t\t\n");
		query.append("\t\tCALL_TO\t\t\tVARCHAR(12),\t\t\t\t\t\t\t\n");
		query.append("\t\tCALL_FROM\t\tVARCHAR(12),\t\t\t\t\t\t\t\n");
		query.append("\t\tSMS_TXT\t\t\tVARCHAR(160),\t\t\t\t\t\t\t\n");
		query.append("\t\tMSG_TYPE\t\tINT\t\t\t\t\tNOT NULL,\t\t\n");
		query.append("\t\tCONT_SEQ\t\tBIGSERIAL\t\t\t\t\t\t\t\t\t\n");

		if (SqlUtil.getExtraColumnDefs("").length() > 0) {
			query.append("\t" + SqlUtil.getExtraColumnDefs(","));
		}

		query.append(" );\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");

		return query.toString();
	}

	/**
	 * CREATE FILE TABLE을 생성한다.
	 */
	@Override
	public String createContentTableSql() {
		StringBuilder query = new StringBuilder();

		query.append("\tCREATE TABLE " + AppConfig.getContentTableName() + "\t\t\t\t\t\t\n");
		query.append(" (\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		// CONT_SEQ is the key that selectPendingQuery joins on and that updateMmsFileQuery and
		// markMmsError update by.
		query.append("\t\tCONT_SEQ\t\t\t\t\tBIGSERIAL\t\t\t\t\tNOT NULL,\t\n");
		query.append("\t\tFILE_CNT\t\t\t\t\tINT\t\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\n");
		query.append("\t\tBUILD_YN\t\t\t\t\tCHAR(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		query.append("\t\tMMS_BODY\t\t\t\t\tVARCHAR(4000),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		query.append("\t\tMMS_SUBJECT\t\t\t\t\tVARCHAR(40),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		query.append("\t\tFILE_TYPE1\t\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		query.append("\t\tFILE_TYPE2\t\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		query.append("\t\tFILE_TYPE3\t\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		query.append("\t\tFILE_TYPE4\t\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		query.append("\t\tFILE_TYPE5\t\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		query.append("\t\tFILE_NAME1\t\t\t\t\tVARCHAR(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		query.append("\t\tFILE_NAME2\t\t\t\t\tVARCHAR(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		query.append("\t\tFILE_NAME3\t\t\t\t\tVARCHAR(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		query.append("\t\tFILE_NAME4\t\t\t\t\tVARCHAR(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		query.append("\t\tFILE_NAME5\t\t\t\t\tVARCHAR(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		query.append("\t\tSERVICE_DEP1\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		query.append("\t\tSERVICE_DEP2\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		query.append("\t\tSERVICE_DEP3\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		query.append("\t\tSERVICE_DEP4\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		query.append("\t\tSERVICE_DEP5\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");

		// The barcode columns appear only under the same flag that adds them to selectPendingQuery
		// and updateMmsFileQuery.
		if (AppConfig.isBarcodeEnabled()) {
			query.append("\t\tBAR_TYPE\t\t\t\tVARCHAR(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			query.append("\t\tBAR_MERGE_FILE\t\t\tINT,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			query.append("\t\tBAR_VALUE\t\t\t\tVARCHAR(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			query.append("\t\tBAR_VALUE_VIEW_YN\t\tCHAR(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			query.append("\t\tBAR_SIZE_WIDTH\t\t\tINT,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			query.append("\t\tBAR_SIZE_HEIGHT\t\t\tINT,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			query.append("\t\tBAR_POSITION_X\t\t\tINT,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			query.append("\t\tBAR_POSITION_Y\t\t\tINT,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			query.append("\t\tBAR_FILE_NAME\t\t\tVARCHAR(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		}

		query.append("\t\tSKN_FILE_DATE\t\t\tTIMESTAMP,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		query.append("\t\tSKN_FILE_NAME\t\t\tVARCHAR(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		query.append("\t\tPRIMARY KEY (CONT_SEQ)\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");

		query.append(" );\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");

		return query.toString();
	}

	/**
	 * 이 구현에서는 빈 문자열을 반환한다.
	 */
	@Override
	public String createMmsLogTableSql(String indexName) {
		String dropSql = "";
		return dropSql;
	}

	/**
	 * CREATE SPAM
	 */
	@Override
	public String createSpamTableSql() {
		StringBuilder query = new StringBuilder();

		// The spam table always takes its name from AppConfig, even when createSpamTable is given
		// another name.
		query.append("\tCREATE TABLE " + AppConfig.getSpamTableName() + "\t\t\t\t\t\t\t\t\t\t\n");
		query.append("\t(                       \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		query.append("\t\tSPAM_SEQ\t\t\t\t\tBIGSERIAL\t\t\tNOT NULL,\t\n");
		query.append("\t\tSPAM_FLAG\t\t\t\t\tCHAR(1)\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\n");
		query.append("\t\tSPAM_ID\t\t\t\t\t\tVARCHAR(20),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		query.append("\t\tSPAM_DATE\t\t\t\t\tTIMESTAMP\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\n");
		query.append("\t\tSPAM_CALL_TO\t\t\t\tVARCHAR(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		query.append("\t\tSPAM_CALL_FROM\t\t\t\tVARCHAR(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		query.append("\t\tSPAM_SMS_TXT\t\t\t\tVARCHAR(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		query.append("\t\tPRIMARY KEY (SPAM_SEQ)\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");

		query.append(" );\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");

		return query.toString();
	}

	/**
	 * SPAM 테이블 조회 쿼리를 생성한다.
	 */
	@Override
	public String selectSpamQuery() {
		// Returns every spam row ordered by SPAM_SEQ, with no filter and no limit.
		String selectSql = "SELECT  SPAM_SEQ, SPAM_FLAG, SPAM_ID, SPAM_DATE, SPAM_CALL_TO, SPAM_CALL_FROM, SPAM_SMS_TXT  FROM " + AppConfig.getSpamTableName() + " ORDER BY SPAM_SEQ";

		return selectSql;
	}

	/**
	 * 테이블 존재 여부 조회 쿼리를 생성한다.
	 */
	@Override
	public String tableExistsQuery(String s) {
		// The name is lowercased because PostgreSQL records unquoted identifiers in lowercase in
		// information_schema. For example, "MSG_TBL" is looked up as 'msg_tbl'. There is no schema
		// condition, so a table of that name in any schema visible through information_schema
		// counts as present.
		return SqlUtil.replace("SELECT table_name FROM information_schema.tables WHERE table_name = 'compareTableName'", "compareTableName", TableNameUtil.normalize(s.toLowerCase()));
	}

	/**
	 * 파일 업데이트 쿼리를 생성한다.
	 */
	@Override
	public String updateMmsFileQuery() {
		StringBuilder query = new StringBuilder();
		// There are three binds, or four with barcodes: BUILD_YN, then BAR_FILE_NAME if barcodes
		// are on, then SKN_FILE_NAME, then CONT_SEQ. SKN_FILE_DATE takes NOW().
		query.append("UPDATE " + AppConfig.getContentTableName() + " SET BUILD_YN = ?");
		if (AppConfig.isBarcodeEnabled()) {
			query.append(", BAR_FILE_NAME = ?");
		}
		query.append(", SKN_FILE_DATE = NOW()");
		query.append(", SKN_FILE_NAME = ?");
		query.append(" WHERE CONT_SEQ = ?");

		return query.toString();
	}

	/**
	 * MMS_FILE_ERROR 처리: 메시지 테이블 + 컨텐츠 테이블 상태 업데이트
	 */
	@Override
	public void markMmsError(Connection db, MessageRecord msgInfo) throws SQLException {
		PreparedStatement ps = null;
		// Both updates have their values written into the SQL text rather than bound. The message
		// row gets the finished state and result code "x", and the content row gets the
		// build-error flag.
		String STATUS = AppConfig.getFinishedState();
		String RSLT_CODE2 = "x";
		String CONT_SEQ = String.valueOf(msgInfo.getContSeq());
		String MSG_SEQ = String.valueOf(msgInfo.getMsgSeq());
		StringBuilder q_note = new StringBuilder();
		StringBuilder q_mms = new StringBuilder();

		q_note.append("UPDATE ").append(AppConfig.getMessageTableName());
		q_note.append(" SET CUR_STATE = ").append(STATUS);
		q_note.append(" , RSLT_CODE2 = '").append(RSLT_CODE2).append("'");
		q_note.append(" WHERE MSG_SEQ = ").append(MSG_SEQ);

		q_mms.append("UPDATE ").append(AppConfig.getContentTableName());
		q_mms.append(" SET BUILD_YN = '").append(AppConfig.getBuildErrorFlag()).append("'");
		q_mms.append(", SKN_FILE_DATE = NOW() ");
		q_mms.append(" WHERE CONT_SEQ = ").append(CONT_SEQ);

		try {
			// The message update runs before the content update. Nothing here commits or rolls
			// back, so if the second update fails, whether the first one stays depends on the
			// connection's auto-commit setting.
			ps = db.prepareStatement(q_note.toString());
			logger.info("[TRAN_RSLT = '" + RSLT_CODE2 + "'] MMS File Error PR[" + msgInfo.getMsgSeq() + "] TABLE[" + q_note.toString() + "]");
			ps.executeUpdate();
			// The first statement is closed before the variable is reassigned. The finally block
			// then needs to close only the second.
			ps.close();

			ps = db.prepareStatement(q_mms.toString());
			logger.info("[BUILD_YN = '" + AppConfig.getBuildErrorFlag() + "'] MMS File Error PR[" + msgInfo.getContSeq() + "] TABLE[" + q_mms.toString() + "]");
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
	}

	/**
	 * MMS 결과 개별 이벤트 처리 (이 구현에서는 처리하지 않음).
	 */
	@Override
	public void markMmsFileError(Connection db, MmsFailure mmsFail) {
	}

	/**
	 * MMS 결과 그룹 처리 (이 구현에서는 처리하지 않음).
	 */
	@Override
	public void updateMmsFileError(Connection db, ResultItem s_rcv) {
	}

	/**
	 * 날짜 범위 조건부 업데이트 쿼리를 생성한다.
	 */
	@Override
	public String buildUpdateStateRangeQuery(String s_fromDate, String s_toDate) {
		StringBuilder query = new StringBuilder();
		// The new state is bound first, then the current state. Each date bound is added only when
		// its string is non-empty. For example, an empty from-date and a filled to-date give three
		// binds: new state, old state and the to-date. A null date argument throws
		// NullPointerException.
		query.append("UPDATE ").append(AppConfig.getMessageTableName()).append(" SET CUR_STATE = ? WHERE CUR_STATE = ?");
		if (s_fromDate.length() > 0) {
			query.append(" AND SENT_DATE >= TO_TIMESTAMP( ?, 'YYYYMMDDHH24MISS' )");
		}
		if (s_toDate.length() > 0) {
			query.append(" AND SENT_DATE <= TO_TIMESTAMP( ?, 'YYYYMMDDHH24MISS' )");
		}
		return query.toString();
	}
}
