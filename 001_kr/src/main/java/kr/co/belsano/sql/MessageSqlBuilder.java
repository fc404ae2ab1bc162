/*
 * Builds SQL Server statements for a set of message tables (a queue table of outgoing messages, a
 * log table that is either single or split by month, a content table holding MMS body and
 * attachment columns, and a spam table), and runs table and index creation itself. prepare checks
 * each table with tableExistsQuery and, when auto-creation is configured, creates what is missing
 * in the order message, log, content, spam, handing log indexes to createLogTableIndexes and the
 * spam table to createSpamTable. The String-returning methods read AppConfig at call time, so
 * their column lists and the number and order of ? placeholders change with the sub-id and barcode
 * flags. Callers must bind parameters in the order each method appends them.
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

// SQL 문을 생성하는 클래스
// MSSQL 용 SQL 문
public class MessageSqlBuilder implements SqlProvider {
	/**
	 * Shared by every method that logs generated DDL or error updates; it is an instance field, so
	 * each builder instance fetches its own logger from AppConfig when constructed.
	 */
	Logger logger = AppConfig.getLogManager().getLogger();

	/**
	 * Creates missing tables and indexes on the given connection. Nothing happens unless
	 * isAutoCreateTable is set. existLastMonthTable only gates the log table: a missing log table
	 * is created only when it is true.
	 */
	@Override
	public void prepare(Connection con, boolean existLastMonthTable) throws SQLException {

		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try {
			// The yyyyMM format already yields six characters, a four-digit year and a two-digit
			// month, so the substring keeps the whole value. It is used only for the monthly log
			// table name.
			String yyyymm = new SimpleDateFormat("yyyyMM").format(new Date()).substring(0, 6);
			// Slots hold the message, log, content and spam table names in that order. The two
			// branches below differ only in slot 1.
			String tableName[] = new String[4];

			// 대상 테이블명 설정
			if (AppConfig.getLogTableMode().equals("ONE")) {
				tableName[0] = AppConfig.getMessageTableName();
				tableName[1] = AppConfig.getLogTableName();
				tableName[2] = AppConfig.getContentTableName();
				tableName[3] = AppConfig.getSpamTableName();
			} else {
				tableName[0] = AppConfig.getMessageTableName();
				// In monthly mode the log table gets the current month appended. A configured log
				// name LOG becomes LOG_ plus the six-digit month, the same pattern the monthly
				// names in this class follow.
				tableName[1] = AppConfig.getLogTableName() + "_" + yyyymm;
				tableName[2] = AppConfig.getContentTableName();
				tableName[3] = AppConfig.getSpamTableName();
			}

			if (AppConfig.isAutoCreateTable()) {
				// 메시지 테이블 생성
				pstmt = con.prepareStatement(tableExistsQuery(tableName[0]));
				// tableExistsQuery returns a row only when a user table with that name exists, so
				// rs.next() being false means the table must be created.
				rs = pstmt.executeQuery();

				if (!rs.next()) {

					// The existence statement is closed before the variable is reused for the
					// CREATE TABLE statement. The open result set goes with it under JDBC, and is
					// closed again after this block.
					if (pstmt != null) pstmt.close();

					String sql = createMessageTableSql();
					logger.info("[MAKE TABLE ] ");
					logger.info("[MAKE TABLE ] " + tableName[0] + " 테이블 생성");
					logger.info("[MAKE TABLE ] " + sql.trim());

					pstmt = con.prepareStatement(sql);
					pstmt.executeUpdate();

					// Index 01 covers CUR_STATE and REQ_DATE, the columns selectPendingQuery
					// filters on. Index 02 covers CALL_TO. Both are created only together with a
					// new message table, never added to an existing one.
					sql = createStateIndexSql(tableName[0]);
					logger.info("[MAKE INDEX ] ");
					logger.info("[MAKE INDEX ] " + tableName[0] + ".IDX_" + AppConfig.getMessageTableName() + "_01 인덱스 생성");
					logger.info("[MAKE INDEX ] " + sql.trim());

					if (pstmt != null) pstmt.close();
					pstmt = con.prepareStatement(sql);
					pstmt.executeUpdate();

					sql = createCallToIndexSql(tableName[0]);
					logger.info("[MAKE INDEX ] ");
					logger.info("[MAKE INDEX ] " + tableName[0] + ".IDX_" + AppConfig.getMessageTableName() + "_02 인덱스 생성");
					logger.info("[MAKE INDEX ] " + sql.trim());

					if (pstmt != null) pstmt.close();
					pstmt = con.prepareStatement(sql);
					pstmt.executeUpdate();
				}
				// Both handles are closed before the log-table block reassigns them. The finally
				// block closes whatever was assigned last, and closing an already closed JDBC
				// object has no effect.
				if (rs != null) rs.close();
				if (pstmt != null) pstmt.close();

				// 로그 테이블 생성
				if (AppConfig.isLogTableEnabled() && AppConfig.isLogTableAutoCreate()) {
					pstmt = con.prepareStatement(tableExistsQuery(tableName[1]));
					rs = pstmt.executeQuery();

					// Both conditions must hold. If the table is missing but existLastMonthTable
					// is false, nothing is created and no indexes are built.
					if ((!rs.next()) && (true == existLastMonthTable)) {

						String sql = createTableSql(tableName[1]);
						logger.info("[MAKE TABLE ] ");
						logger.info("[MAKE TABLE ] " + tableName[1] + " 테이블 생성");
						logger.info("[MAKE TABLE ] " + sql.trim());

						if (pstmt != null) pstmt.close();
						pstmt = con.prepareStatement(sql);
						pstmt.executeUpdate();

						// Index names and column lists come from the configured log index list,
						// numbered by position.
						createLogTableIndexes(con, tableName[1]);
					}
					if (rs != null) rs.close();
					if (pstmt != null) pstmt.close();
				}

				// 컨텐츠 테이블 생성
				pstmt = con.prepareStatement(tableExistsQuery(tableName[2]));
				rs = pstmt.executeQuery();

				// Unlike the message table, the content table gets no extra indexes here; its
				// primary key on CONT_SEQ comes from createContentTableSql.
				if (!rs.next()) {
					String sql = createContentTableSql();
					logger.info("[MAKE TABLE ] ");
					logger.info("[MAKE TABLE ] " + tableName[2] + " 테이블 생성");
					logger.info("[MAKE TABLE ] " + sql.trim());
					if (pstmt != null) pstmt.close();
					pstmt = con.prepareStatement(sql);
					pstmt.executeUpdate();
				}
				// Always called when auto-creation is on. createSpamTable decides on its own
				// whether spam checking is enabled and whether the table exists.
				createSpamTable(con, tableName[3]);
			}
		} finally {
			if (rs != null) rs.close();
			if (pstmt != null) pstmt.close();
		}
	}

	/**
	 * Creates the spam table and its single three-column index when spam checking is enabled and
	 * the table does not yet exist. It does not check isAutoCreateTable itself, so calling it
	 * directly bypasses that flag.
	 */
	@Override
	public void createSpamTable(Connection con, String tableName) throws SQLException {

		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try {
			if (AppConfig.isSpamCheckEnabled()) {
				pstmt = con.prepareStatement(tableExistsQuery(tableName));
				rs = pstmt.executeQuery();

				if (!rs.next()) {

					if (pstmt != null) pstmt.close();

					String sql = createSpamTableSql();
					logger.info("[MAKE TABLE ] ");
					logger.info("[MAKE TABLE ] " + tableName + " 테이블 생성");
					logger.info("[MAKE TABLE ] " + sql.trim());
					pstmt = con.prepareStatement(sql);
					pstmt.executeUpdate();

					// The index name is IDX_ plus TableNameUtil.normalize(tableName) plus _01.
					// It covers three columns passed as one comma-separated string.
					String index = "IDX_" + TableNameUtil.normalize(tableName) + "_01";
					sql = createIndexSql(tableName, index, "SPAM_ID, SPAM_CALL_TO, SPAM_CALL_FROM");
					logger.info("[MAKE INDEX ] ");
					logger.info("[MAKE INDEX ] " + tableName + "." + index + " 인덱스 생성");
					logger.info("[MAKE INDEX ] " + sql.trim());
					if (pstmt != null) pstmt.close();
					pstmt = con.prepareStatement(sql);
					pstmt.executeUpdate();
				}
			}
		} finally {
			if (rs != null) rs.close();
			if (pstmt != null) pstmt.close();
		}
	}

	/**
	 * Creates one log table by name, for example a monthly table for a new month, followed by its
	 * configured indexes. Unlike prepare it has no existLastMonthTable condition: with
	 * auto-creation on, any missing table named here is created.
	 */
	@Override
	public void createLogTable(Connection con, String tableName) throws SQLException {

		PreparedStatement pstmt = null;
		ResultSet rs = null;
		boolean ret = false;

		try {
			if (AppConfig.isAutoCreateTable()) {

				pstmt = con.prepareStatement(tableExistsQuery(tableName));
				rs = pstmt.executeQuery();
				// The existence answer is captured in ret before the statement is closed, because
				// the result set cannot be read after its statement closes.
				if (rs.next()) ret = true;

				if (pstmt != null) pstmt.close();

				if (ret == false) {

					String sql = createTableSql(tableName);
					logger.info("[MAKE TABLE ] ");
					logger.info("[MAKE TABLE ] " + tableName + " 테이블 생성");
					logger.info("[MAKE TABLE ] " + sql.trim());
					pstmt = con.prepareStatement(sql);
					pstmt.executeUpdate();

					createLogTableIndexes(con, tableName);
				}
			}
		} finally {
			if (rs != null) rs.close();
			if (pstmt != null) pstmt.close();
		}
	}

	/**
	 * Intentionally left without a body in this SQL Server builder.
	 */
	@Override
	public void createAltLogTable(Connection con, String tableName) {
	}

	/**
	 * 로그 테이블에 설정된 인덱스 생성
	 * 
	 * @param con
	 *            커넥션
	 * @param tableName
	 *            테이블명
	 */
	public void createLogTableIndexes(Connection con, String tableName) throws SQLException {
		// rs is never assigned in this method, so the finally block only ever closes the last
		// index statement.
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String sql = null;
		String indexName = null;
		String indexSeq = null;

		try {
			// Each list entry is cast to String[]. Element 1 is the column list written into
			// CREATE INDEX, and element 0 is not used here. An entry with fewer than two elements
			// throws ArrayIndexOutOfBoundsException and stops the remaining indexes.
			for (int i = 0; i < AppConfig.getLogIndexList().size(); i++) {
				String index[] = (String[]) AppConfig.getLogIndexList().get(i);

				// Sequence numbers are one-based and padded to two digits: the first entry gives
				// 01, the tenth gives 10, and a hundredth would give 100.
				indexSeq = ((i + 1 < 10) ? "0" + (i + 1) : String.valueOf(i + 1));
				indexName = "IDX_" + TableNameUtil.normalize(tableName) + "_" + indexSeq;
				// An empty index list runs the loop zero times, so a new log table then gets no
				// indexes.
				sql = createIndexSql(tableName, indexName, index[1].toString());

				logger.info("[MAKE INDEX ] ");
				logger.info("[MAKE INDEX ] " + tableName + "." + indexName + " 인덱스 생성");
				logger.info("[MAKE INDEX ] " + sql.trim());

				// Each statement is closed before the next one is prepared, so only one is open at
				// a time. The last one is closed in finally.
				if (pstmt != null) pstmt.close();
				pstmt = con.prepareStatement(sql);
				pstmt.executeUpdate();
			}

			indexName = null;
			indexSeq = null;
			sql = null;
		} finally {
			if (rs != null) rs.close();
			if (pstmt != null) pstmt.close();
		}
	}

	@Override
	public String selectPendingQuery() {
		// MSSQL은 SET ROWCOUNT 로 쿼리 결과 건수를 제한할 수 있다. 이 설정값은 세션 종료까지 지속된다(디폴트 값은 0, 즉 제한 없음)

		StringBuffer query = new StringBuffer();
		// The fetch count is written into the text, not bound, so it is fixed when the string is
		// built. getRealtimeSelectQuery starts with the same prefix.
		query.append("SET ROWCOUNT ").append(AppConfig.getFetchCount()).append(" ");
		query.append("SELECT ");
		query.append(" USERDATA,");
		query.append(" MSG_SEQ,");
		// Column order here decides result-set positions. SUB_ID and the barcode columns appear
		// only under their flags, so readers of this result must use the same flags or read by
		// column name.
		if (AppConfig.isSubIdEnabled()) query.append(" SUB_ID, ");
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
		// CONT_SEQ exists in both tables, so it is qualified with the content table name to avoid
		// an ambiguous column. Other names are unique to one table and stay bare.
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
		query.append(" FROM " + AppConfig.getMessageTableName() + ", " + AppConfig.getContentTableName());
		// The only bind parameter is the CUR_STATE value. MSG_SEQ > 0 is always added and takes no
		// parameter.
		query.append(" WHERE " + AppConfig.getMessageTableName() + ".MSG_SEQ > 0 AND " + AppConfig.getMessageTableName() + ".CUR_STATE = ?");
		// MSSQL 구문의 외부 조인 (*=)
		query.append(" AND " + AppConfig.getMessageTableName() + ".CONT_SEQ *= " + AppConfig.getContentTableName() + ".CONT_SEQ");
		// A row qualifies when REQ_DATE is null or lies between now minus the valid-hours setting
		// and now. With 24 valid hours, a request made 30 hours ago and one scheduled an hour
		// ahead are both skipped; the future one becomes eligible once its time arrives.
		query.append(" AND ( " + AppConfig.getMessageTableName() + ".REQ_DATE IS NULL ");
		query.append(" OR ( " + AppConfig.getMessageTableName() + ".REQ_DATE <= getdate() ");
		// The hours value is appended after a minus sign, so 24 produces DATEADD(hh, - 24,
		// getdate()), a point 24 hours back.
		query.append(" AND " + AppConfig.getMessageTableName() + ".REQ_DATE >= DATEADD(hh, - ").append(AppConfig.getValidHours()).append(", getdate() ) ) )");
		if (AppConfig.isOrderByMsgSeq()) {
			query.append(" ORDER BY " + AppConfig.getMessageTableName() + ".MSG_SEQ");
		}

		return query.toString();
	}

	@Override
	public String selectMmsSendList() {
		StringBuffer query = new StringBuffer();

		return query.toString();
	}

	@Override
	public String selectMmsAttachFiles(String tableName) {
		StringBuffer query = new StringBuffer();

		return query.toString();
	}

	@Override
	public String updateStateQuery() {
		StringBuffer query = new StringBuffer();
		// Two parameters: the new state first, then MSG_SEQ. convert lets the state be bound as a
		// string and still compare as an integer.
		query.append("UPDATE " + AppConfig.getMessageTableName() + " SET  CUR_STATE = convert( int, ? ) WHERE MSG_SEQ = ?");

		return query.toString();
	}

	@Override
	public String updateResultQuery() {
		StringBuffer query = new StringBuffer();
		// SENT_DATE always gets the database server's clock, not a bound value. The parameters are
		// state, RSLT_CODE2, then MSG_SEQ.
		query.append("UPDATE " + AppConfig.getMessageTableName() + " SET CUR_STATE = convert( int, ? ), RSLT_CODE2 = ?, SENT_DATE = getdate()");
		// The optional RSLT_DATE clause adds no placeholder, so parameter positions are the same
		// with the flag on or off.
		if (AppConfig.isResultDateOnSend()) query.append(", RSLT_DATE = getdate()");
		query.append(" WHERE MSG_SEQ = ?");

		return query.toString();
	}

	@Override
	public String updateSmsSent(String arg1, String arg2, String arg3, String arg4) {
		StringBuffer query = new StringBuffer();

		return query.toString();
	}

	@Override
	public String updateReport(String indexName) {
		StringBuffer query = new StringBuffer();

		return query.toString();
	}

	@Override
	public String updateMmsSent() {
		StringBuffer query = new StringBuffer();

		return query.toString();
	}

	@Override
	public String updateReportQuery() {
		StringBuffer query = new StringBuffer();
		// Six parameters in this order: state, RSLT_DATE, RSLT_CODE, RSLT_CODE2, RSLT_NET,
		// MSG_SEQ.
		query.append("UPDATE " + AppConfig.getMessageTableName() + " SET ");
		query.append(" CUR_STATE = convert( int, ? )");
		query.append(", RSLT_DATE = ?");
		query.append(", RSLT_CODE = ?");
		query.append(", RSLT_CODE2 = ?");
		query.append(", RSLT_NET = ?");
		query.append(" WHERE MSG_SEQ = ?");

		return query.toString();
	}

	// 로그 테이블에 데이터 이동
	@Override
	public String getEndedMoveQuery() {
		StringBuffer query = new StringBuffer();
		// The extra columns are appended right after CONT_SEQ, which has no trailing comma. A
		// non-empty value must therefore bring its own leading separator for the SQL to parse, and
		// the same text goes into both the INSERT list and the SELECT list so the two stay
		// aligned.
		String sk = SqlUtil.getExtraColumns();
		// The target name ends with the literal text _yyyymm, not a month value. The monthly names
		// built in prepare use the log name, an underscore and six digits, so this string names a
		// matching table only after that part is substituted.
		query.append("INSERT INTO " + AppConfig.getLogTableName() + "_yyyymm ");
		query.append(" ( ");
		query.append(" USERDATA, ");
		query.append(" MSG_SEQ, ");
		// SUB_ID is added to both column lists under the same flag. Adding it to only one side
		// would make the INSERT and SELECT column counts differ.
		if (AppConfig.isSubIdEnabled()) query.append(" SUB_ID, ");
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
		query.append(sk);
		query.append(" ) ");
		query.append(" SELECT ");
		query.append(" USERDATA, ");
		query.append(" MSG_SEQ, ");
		if (AppConfig.isSubIdEnabled()) query.append(" SUB_ID, ");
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
		query.append(sk);
		query.append(" FROM " + AppConfig.getMessageTableName());
		// The result state is inlined as text. The single placeholder is the SENT_DATE lower
		// bound, and rows with no SENT_DATE are copied too.
		query.append(" WHERE CUR_STATE = ").append(AppConfig.getResultState());
		query.append(" AND ( SENT_DATE >= ? OR SENT_DATE IS NULL )");

		return query.toString();
	}

	@Override
	public String getRealtimeSelectQuery() {
		StringBuffer query = new StringBuffer();
		// Returns MSG_SEQ and SENT_DATE of finished rows, oldest sequence first, capped by the
		// fetch count. Each MSG_SEQ fits the single placeholder of getRealtimeMoveQuery and
		// getRealtimeDeleteQuery.
		query.append("SET ROWCOUNT ").append(AppConfig.getFetchCount()).append(" ");
		query.append("SELECT ");
		query.append(" MSG_SEQ, ");
		query.append(" SENT_DATE ");
		query.append(" FROM " + AppConfig.getMessageTableName());
		query.append(" WHERE " + AppConfig.getMessageTableName() + ".CUR_STATE = ").append(AppConfig.getResultState());
		query.append(" ORDER BY " + AppConfig.getMessageTableName() + ".MSG_SEQ");

		return query.toString();

	}

	@Override
	public String getRealtimeMoveQuery() {
		StringBuffer query = new StringBuffer();
		String sk = SqlUtil.getExtraColumns();
		query.append("INSERT INTO " + AppConfig.getLogTableName() + "_yyyymm ");
		query.append(" ( ");
		query.append(" USERDATA, ");
		query.append(" MSG_SEQ, ");
		if (AppConfig.isSubIdEnabled()) query.append(" SUB_ID, ");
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
		query.append(sk);
		query.append(" ) ");
		query.append(" SELECT ");
		query.append(" USERDATA, ");
		query.append(" MSG_SEQ, ");
		if (AppConfig.isSubIdEnabled()) query.append(" SUB_ID, ");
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
		query.append(sk);
		query.append(" FROM " + AppConfig.getMessageTableName());
		// Copies exactly one row, chosen by the MSG_SEQ parameter, and with no state filter.
		query.append(" WHERE " + AppConfig.getMessageTableName() + ".MSG_SEQ = ?");

		return query.toString();
	}

	@Override
	public String getEndedMoveMonthQuery() {
		StringBuffer query = new StringBuffer();
		String sk = SqlUtil.getExtraColumns();
		query.append("INSERT INTO " + AppConfig.getLogTableName() + "_yyyymm ");
		query.append(" ( ");
		query.append(" USERDATA, ");
		query.append(" MSG_SEQ, ");
		if (AppConfig.isSubIdEnabled()) query.append(" SUB_ID, ");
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
		query.append(sk);
		query.append(" ) ");
		query.append(" SELECT ");
		query.append(" USERDATA, ");
		query.append(" MSG_SEQ, ");
		if (AppConfig.isSubIdEnabled()) query.append(" SUB_ID, ");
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
		query.append(sk);
		query.append(" FROM " + AppConfig.getMessageTableName());
		query.append(" WHERE CUR_STATE = ").append(AppConfig.getResultState());
		// Takes finished rows sent strictly before the bound date. It is the counterpart of
		// getEndedMoveQuery's SENT_DATE >= ?: for the same bound date the two split non-null rows
		// with no overlap, and rows with a null SENT_DATE match only getEndedMoveQuery.
		query.append(" AND SENT_DATE < ?");

		return query.toString();
	}

	@Override
	public String insertStatusRangeQuery() {
		StringBuffer query = new StringBuffer();
		String sk = SqlUtil.getExtraColumns();
		query.append("INSERT INTO " + AppConfig.getLogTableName() + "_yyyymm ");
		query.append(" ( ");
		query.append(" USERDATA, ");
		query.append(" MSG_SEQ, ");
		if (AppConfig.isSubIdEnabled()) query.append(" SUB_ID, ");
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
		query.append(sk);
		query.append(" ) ");
		query.append("SELECT ");
		query.append(" USERDATA, ");
		query.append(" MSG_SEQ, ");
		if (AppConfig.isSubIdEnabled()) query.append(" SUB_ID, ");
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
		query.append(sk);
		query.append(" FROM " + AppConfig.getMessageTableName());
		// Matches rows in either the result state or the sent state, both inlined, with SENT_DATE
		// on or before the single bound date, or null.
		query.append(" WHERE ( CUR_STATE = ").append(AppConfig.getResultState());
		query.append(" OR CUR_STATE = ").append(AppConfig.getSentState()).append(" ) ");
		query.append(" AND ( SENT_DATE <= ? OR SENT_DATE IS NULL )");

		return query.toString();
	}

	@Override
	public String getEndedDeleteQuery() {
		StringBuffer query = new StringBuffer();
		// No parameters and no date condition: every row currently in the result state is deleted,
		// including rows that any move query above left out.
		query.append("DELETE FROM " + AppConfig.getMessageTableName() + " WHERE CUR_STATE = ").append(AppConfig.getResultState());

		return query.toString();
	}

	@Override
	public String getRealtimeDeleteQuery() {
		StringBuffer query = new StringBuffer();
		query.append("DELETE FROM " + AppConfig.getMessageTableName() + " WHERE " + AppConfig.getMessageTableName() + ".MSG_SEQ = ?");

		return query.toString();
	}

	@Override
	public String deleteBeforeDateQuery() {
		StringBuffer query = new StringBuffer();
		// Deletes by date alone, regardless of state. A row with a null SENT_DATE never satisfies
		// <= and is kept.
		query.append("DELETE FROM " + AppConfig.getMessageTableName() + " WHERE SENT_DATE <= ?");

		return query.toString();
	}

	/**
	 * 메시지 테이블 생성 쿼리
	 * 
	 * @return String 메시지 테이블 생성 쿼리
	 */
	@Override
	public String createMessageTableSql() {
		StringBuffer sb = new StringBuffer();

		// The tabs and newlines are only layout; prepare logs the trimmed text, and SQL Server
		// ignores the whitespace.
		sb.append("CREATE TABLE " + AppConfig.getMessageTableName() + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append(" (\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\tUSERDATA\t\tINTEGER\t\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		// MSG_SEQ is an IDENTITY column here, so the database assigns it on insert. In
		// createTableSql it is a plain INTEGER, which lets the move queries copy the original
		// sequence value into the log table.
		sb.append("\t\tMSG_SEQ\t\tINTEGER\t\t\tIDENTITY\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\n");
		if (AppConfig.isSubIdEnabled()) sb.append("\t\tSUB_ID\t\t\tVARCHAR(20)\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\tCUR_STATE\t\tNUMERIC(1)\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\tSENT_DATE\t\tDATETIME\t\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\tRSLT_DATE\t\tDATETIME\t\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\tREQ_DATE\t\tDATETIME\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\tRSLT_CODE\t\tNUMERIC(3)\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\tRSLT_CODE2\tCHAR(1)\t\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\tRSLT_NET\t\tCHAR(3)\t\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\tCALL_TO\t\t\tVARCHAR(12)\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\tCALL_FROM\t\tVARCHAR(12)\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\tSMS_TXT\t\t\tVARCHAR(160)\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\tMSG_TYPE\t\tNUMERIC(1)\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\tCONT_SEQ\t\tINTEGER\t\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		// CONT_SEQ above ends with a comma, so the extra definitions are followed by ", " to keep
		// the comma before the CONSTRAINT line. When there are none, the comma on CONT_SEQ does
		// that job.
		if (SqlUtil.getExtraColumnDefs("").length() > 0) {
			sb.append("\t" + SqlUtil.getExtraColumnDefs("") + ", ");
		}
		sb.append("\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\tCONSTRAINT PK_" + AppConfig.getMessageTableName() + " PRIMARY KEY( MSG_SEQ )\t\n");
		sb.append("\t)\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		return sb.toString();
	}

	/**
	 * 테이블의 특정 컬럼에 인덱스를 생성하기 위한 쿼리
	 * 
	 * @param tableName
	 *            테이블명
	 * @param indexName
	 *            인덱스명
	 * @param column
	 *            컬럼명
	 * @return Index 생성 쿼리
	 */
	public String createIndexSql(String tableName, String indexName, String column) {
		StringBuffer sb = new StringBuffer();

		// The column argument is inserted as written, so several comma-separated columns build a
		// composite index, as createSpamTable and the log index list use.
		sb.append("CREATE INDEX " + indexName + " ON " + tableName + " ( " + column + " )");

		return sb.toString();
	}

	/**
	 * 테이블에 대한 인덱스 생성
	 * 
	 * @param tableName
	 *            테이블명
	 * @return String Index 생성 쿼리
	 */
	public String createStateIndexSql(String tableName) {
		StringBuffer sb = new StringBuffer();

		// The index name comes from the configured message table name, not from the tableName
		// argument. Called on any other table, it would still carry the message table's index
		// name.
		sb.append("CREATE INDEX IDX_" + AppConfig.getMessageTableName() + "_01 ON " + tableName + " ( CUR_STATE, REQ_DATE ASC )");

		return sb.toString();
	}

	/**
	 * 테이블에 대한 인덱스 생성
	 * 
	 * @param tableName
	 *            테이블명
	 * @return String Index 생성 쿼리
	 */
	public String createCallToIndexSql(String tableName) {
		StringBuffer sb = new StringBuffer();

		sb.append("CREATE INDEX IDX_" + AppConfig.getMessageTableName() + "_02 ON " + tableName + " ( CALL_TO ASC )");

		return sb.toString();
	}

	/**
	 * Sequence 생성 쿼리
	 * 
	 * @return String Sequence 생성 쿼리
	 */
	@Override
	public String createSequenceSql() {
		StringBuffer sb = new StringBuffer();

		// Only builds the text; nothing in this class runs it.
		sb.append("CREATE SEQUENCE " + AppConfig.getSequenceName() + " INCREMENT BY 1 START WITH 1");
		return sb.toString();
	}

	/**
	 * 로그 테이블 생성 쿼리
	 * 
	 * @param tableName
	 *            테이블명
	 * @return String 로그 테이블 생성 쿼리
	 */
	@Override
	public String createTableSql(String tableName) {
		StringBuffer sb = new StringBuffer();

		// Same columns as the message table, but MSG_SEQ has no IDENTITY and there is no primary
		// key, so log rows keep the sequence numbers they had in the message table.
		sb.append("\tCREATE TABLE " + tableName + "\t\t\t\t\t\t\n");
		sb.append("\t(\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\tUSERDATA\t\tINTEGER\t\t\t\tNULL,\t\t\t\t\n");
		sb.append("\t\tMSG_SEQ\t\tINTEGER\t\t\t\tNOT NULL,\t\t\n");
		if (AppConfig.isSubIdEnabled()) sb.append("\t\tSUB_ID\t\t\tVARCHAR(20)\t\tNULL,\t\t\t\t\n");
		sb.append("\t\tCUR_STATE\t\tNUMERIC(1)\t\t\tNOT NULL,\t\t\n");
		sb.append("\t\tSENT_DATE\t\tDATETIME\t\t\t\tNULL,\t\t\t\t\n");
		sb.append("\t\tRSLT_DATE\t\tDATETIME\t\t\t\tNULL,\t\t\t\t\n");
		sb.append("\t\tREQ_DATE\t\tDATETIME\t\t\t\tNOT NULL,\t\t\n");
		sb.append("\t\tRSLT_CODE\t\tNUMERIC(3)\t\t\tNULL,\t\t\t\t\n");
		sb.append("\t\tRSLT_CODE2\tCHAR(1)\t\t\t\tNULL,\t\t\t\t\n");
		sb.append("\t\tRSLT_NET\t\tCHAR(3)\t\t\t\tNULL,\t\t\t\t\n");
		sb.append("\t\tCALL_TO\t\t\tVARCHAR(12)\t\tNULL,\t\t\t\t\n");
		sb.append("\t\tCALL_FROM\t\tVARCHAR(12)\t\tNULL,\t\t\t\t\n");
		sb.append("\t\tSMS_TXT\t\t\tVARCHAR(160)\t\tNULL,\t\t\t\t\n");
		sb.append("\t\tMSG_TYPE\t\tNUMERIC(1)\t\t\tNOT NULL,\t\t\n");
		// CONT_SEQ has no trailing comma here because no constraint follows. The extra definitions
		// are requested with "," instead of the "" used in createMessageTableSql, and the block is
		// skipped when they are empty.
		sb.append("\t\tCONT_SEQ\t\tINTEGER\t\t\t\tNULL\t\t\t\t\n");
		if (SqlUtil.getExtraColumnDefs("").length() > 0) {
			sb.append("\t" + SqlUtil.getExtraColumnDefs(","));
		}
		sb.append("\t)\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		return sb.toString();
	}

	/**
	 * 컨텐츠 테이블 생성 쿼리
	 * 
	 * @return String 컨텐츠 테이블 생성 쿼리
	 */
	@Override
	public String createContentTableSql() {
		StringBuffer sb = new StringBuffer();

		sb.append("\tCREATE TABLE " + AppConfig.getContentTableName() + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append(" (\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\tCONT_SEQ\t\t\t\t\tINTEGER\t\t\t\tIDENTITY\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\tFILE_CNT\t\t\t\t\t\tINTEGER\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\tBUILD_YN\t\t\t\t\t\tCHAR(1)\t\t\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\tMMS_BODY\t\t\t\t\tVARCHAR(4000)\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\tMMS_SUBJECT\t\t\tVARCHAR(40)\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\tFILE_TYPE1\t\t\t\t\tVARCHAR(3)\t\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\tFILE_TYPE2\t\t\t\t\tVARCHAR(3)\t\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\tFILE_TYPE3\t\t\t\t\tVARCHAR(3)\t\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\tFILE_TYPE4\t\t\t\t\tVARCHAR(3)\t\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\tFILE_TYPE5\t\t\t\t\tVARCHAR(3)\t\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\tFILE_NAME1\t\t\t\t\tVARCHAR(100)\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\tFILE_NAME2\t\t\t\t\tVARCHAR(100)\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\tFILE_NAME3\t\t\t\t\tVARCHAR(100)\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\tFILE_NAME4\t\t\t\t\tVARCHAR(100)\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\tFILE_NAME5\t\t\t\t\tVARCHAR(100)\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\tSERVICE_DEP1\t\t\t\tVARCHAR(3)\t\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\tSERVICE_DEP2\t\t\t\tVARCHAR(3)\t\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\tSERVICE_DEP3\t\t\t\tVARCHAR(3)\t\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\tSERVICE_DEP4\t\t\t\tVARCHAR(3)\t\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\tSERVICE_DEP5\t\t\t\tVARCHAR(3)\t\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");

		// 바코드 관련 컬럼
		if (AppConfig.isBarcodeEnabled()) {
			sb.append("\t\tBAR_TYPE\t\t\t\t\tVARCHAR(15)\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			sb.append("\t\tBAR_MERGE_FILE\t\t\tINTEGER\t\t\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			sb.append("\t\tBAR_VALUE\t\t\t\t\tVARCHAR(255)\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			sb.append("\t\tBAR_VALUE_VIEW_YN\tCHAR(1)\t\t\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			sb.append("\t\tBAR_SIZE_WIDTH\t\t\tINTEGER\t\t\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			sb.append("\t\tBAR_SIZE_HEIGHT\t\tINTEGER\t\t\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			sb.append("\t\tBAR_POSITION_X\t\t\tINTEGER\t\t\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			sb.append("\t\tBAR_POSITION_Y\t\t\tINTEGER\t\t\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			sb.append("\t\tBAR_FILE_NAME\t\t\tVARCHAR(255)\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		}

		sb.append("\t\tSKN_FILE_DATE\t\t\tDATETIME\t\t\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\tSKN_FILE_NAME\t\t\tVARCHAR(255)\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");

		// The comma after SKN_FILE_NAME is needed because this constraint line always follows it.
		sb.append("\t\tCONSTRAINT PK_" + AppConfig.getContentTableName() + " PRIMARY KEY( CONT_SEQ )\t\n");
		sb.append("\t)\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		return sb.toString();
	}

	@Override
	public String createMmsLogTableSql(String tableName) {
		StringBuffer sb = new StringBuffer();

		return sb.toString();
	}

	/**
	 * 스팸 테이블 생성 쿼리
	 * 
	 * @return String 스팸 테이블 생성 쿼리
	 */
	@Override
	public String createSpamTableSql() {
		StringBuffer sb = new StringBuffer();

		sb.append("\tCREATE TABLE " + AppConfig.getSpamTableName() + "\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t(                       \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		// SPAM_SEQ is generated by the database and is the column selectSpamQuery orders by.
		sb.append("\t\tSPAM_SEQ\t\t\t\t\tINTEGER\t\t\tIDENTITY\t\tNOT NULL\t,\t\t\t\t\t\t\t\n");
		sb.append("\t\tSPAM_FLAG\t\t\t\t\tCHAR(1)\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\tSPAM_ID\t\t\t\t\t\tVARCHAR(20),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\tSPAM_DATE\t\t\t\t\tDATETIME\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\tSPAM_CALL_TO\t\t\tVARCHAR(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\tSPAM_CALL_FROM\t\tVARCHAR(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\tSPAM_SMS_TXT\t\t\tVARCHAR(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\tCONSTRAINT pk_" + AppConfig.getSpamTableName() + " PRIMARY KEY( SPAM_SEQ )\t\n");
		sb.append("\t)\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");

		return sb.toString();
	}

	@Override
	public String selectSpamQuery() {
		// Reads the whole spam table in insertion-sequence order, with no filter and no row limit.
		StringBuffer query = new StringBuffer();

		query.append("SELECT ");
		query.append(" SPAM_SEQ,");
		query.append(" SPAM_FLAG,");
		query.append(" SPAM_ID,");
		query.append(" SPAM_DATE,");
		query.append(" SPAM_CALL_TO,");
		query.append(" SPAM_CALL_FROM,");
		query.append(" SPAM_SMS_TXT ");
		query.append(" FROM " + AppConfig.getSpamTableName());
		query.append(" ORDER BY SPAM_SEQ");

		return query.toString();

	}

	// 테이블 존재 여부 조회 쿼리
	@Override
	public String tableExistsQuery(String tablename) {
		StringBuffer query = new StringBuffer();

		// Matches only user tables (type 'U') in sysobjects. The name is written in as a literal
		// through SqlUtil.replace after TableNameUtil.normalize, so the query has no bind
		// parameters.
		query.append("SELECT name FROM sysobjects WHERE type = 'U' AND name = 'compareTableName'");
		return SqlUtil.replace(query.toString(), "compareTableName", TableNameUtil.normalize(tablename));
	}

	// 컨텐츠 테이블 BUILD_YN 갱신
	@Override
	public String updateMmsFileQuery() {
		StringBuffer query = new StringBuffer();

		// The parameters are BUILD_YN, then BAR_FILE_NAME only when barcodes are enabled, then
		// SKN_FILE_NAME and CONT_SEQ. Enabling barcodes shifts the last two positions by one.
		query.append("UPDATE " + AppConfig.getContentTableName());
		query.append(" SET BUILD_YN = ?");
		if (AppConfig.isBarcodeEnabled()) query.append(", BAR_FILE_NAME = ?");
		query.append(", SKN_FILE_DATE = getdate()");
		query.append(", SKN_FILE_NAME = ?");
		query.append(" WHERE CONT_SEQ = ?");
		return query.toString();
	}

	/**
	 * MMS File Exist Check 후 실패 시 Default Proc.
	 */
	@Override
	public void markMmsError(Connection con, MessageRecord record) throws SQLException {
		// Marks one message as failed and its content row as not built, using two separate updates
		// on the caller's connection. No transaction is managed here, so if the second update
		// fails, the first one has still been executed.
		PreparedStatement pstmtMsg = null;

		// The message is moved to the result state with RSLT_CODE2 'x', and the content row gets
		// the configured build-fail flag and the server time in SKN_FILE_DATE.
		String s_curState = AppConfig.getResultState();
		String s_rsltCode2 = "x";
		String s_msgSeq = String.valueOf(record.getMsgSeq());
		// All values are concatenated into the SQL text rather than bound, so the statements below
		// are prepared without parameters.
		String s_contSeq = String.valueOf(record.getContSeq());

		StringBuffer msgQuery = new StringBuffer();
		StringBuffer contQuery = new StringBuffer();

		msgQuery.append("UPDATE " + AppConfig.getMessageTableName()); // 메시지 테이블 명
		msgQuery.append(" SET CUR_STATE = ").append(s_curState);
		msgQuery.append(" , RSLT_CODE2 = '").append(s_rsltCode2).append("'");
		msgQuery.append(" WHERE MSG_SEQ = ").append(s_msgSeq);

		contQuery.append("UPDATE " + AppConfig.getContentTableName()); // MMS 테이블 명
		contQuery.append(" SET BUILD_YN = '").append(AppConfig.getBuildFailFlag()).append("'");
		contQuery.append(", SKN_FILE_DATE = getdate() ");
		contQuery.append(" WHERE CONT_SEQ = ").append(s_contSeq);

		try {
			pstmtMsg = con.prepareStatement(msgQuery.toString());

			logger.info("[TRAN_RSLT = '" + s_rsltCode2 + "'] MMS File Error PR[" + record.getMsgSeq() + "] TABLE[" + msgQuery.toString() + "]");
			pstmtMsg.executeUpdate();

			// The first statement is closed before the variable is reused for the content update.
			// finally closes the second one, or the first if preparing the second fails.
			if (pstmtMsg != null) pstmtMsg.close();

			pstmtMsg = con.prepareStatement(contQuery.toString());

			logger.info("[BUILD_YN = '" + AppConfig.getBuildFailFlag() + "'] MMS File Error PR[" + record.getContSeq() + "] TABLE["
					+ contQuery.toString() + "]");
			pstmtMsg.executeUpdate();
		} finally {
			if (pstmtMsg != null) pstmtMsg.close();
		}
	}

	@Override
	public void markMmsFileError(Connection connection, MmsFailure failureList) {
	}

	@Override
	public void updateMmsFileError(Connection connection, ResultItem resultList) {
	}

	/**
	 * The two date arguments decide only whether their clauses are added; their values are never
	 * put into the SQL. Parameters are the new state, the current state, then a start date and an
	 * end date for each non-empty argument. Empty start and end give two placeholders, both
	 * non-empty give four. A null argument throws NullPointerException.
	 */
	@Override
	public String buildUpdateStateRangeQuery(String codeStartDate, String codeEndDate) {
		StringBuffer s = new StringBuffer();
		s.append("UPDATE ").append(AppConfig.getMessageTableName());
		s.append(" SET CUR_STATE = convert( int , ? ) WHERE CUR_STATE = convert( int , ? )");
		if (codeStartDate.length() > 0) {
			s.append(" AND SENT_DATE >= ?");
		}
		if (codeEndDate.length() > 0) {
			s.append(" AND SENT_DATE <= ?");
		}
		return s.toString();
	}
}
