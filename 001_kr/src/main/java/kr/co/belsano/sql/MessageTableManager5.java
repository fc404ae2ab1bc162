/*
 * Builds MySQL-style SQL text for a message-sending pipeline and creates that pipeline's tables
 * when they are missing. prepare checks whether the message, sent-history, content and spam tables
 * exist with SHOW TABLES LIKE. It creates each missing one, with its indexes, through
 * createSpamTable, createIndexes and the create*Sql builders, subject to AppConfig flags. The
 * remaining methods return query strings covering the rest of a message's life: picking rows by
 * state, updating state and results, copying rows into the history table and deleting them. Table
 * names, optional columns (SUB_ID, BAR_*, extra columns) and state values are read from AppConfig
 * each time a string is built. Callers bind placeholders in the order they appear in the returned
 * text.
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
 * Holds no state besides the logger, so each returned string reflects the AppConfig values at the
 * moment of the call.
 */
public class MessageTableManager5 implements SqlProvider {

	Logger logger = AppConfig.getLogManager().getLogger();

	/**
	 * Creates missing tables only when auto-create is on. The first flag gates only the
	 * sent-history table; the message, content and spam tables are checked on every call. ps and
	 * rs are reused one statement at a time, and the finally block closes whatever is open last,
	 * even if a DDL statement throws.
	 */
	@Override
	public void prepare(Connection conn, boolean first) throws SQLException {

		PreparedStatement ps = null;
		ResultSet rs = null;
		
		try {

			// yyyyMM yields six digits for four-digit years, so the following substring(0, 6)
			// leaves the value unchanged.
			SimpleDateFormat formatter = new SimpleDateFormat ( "yyyyMM" );
			Date currentDate = new Date();
			String currentDateString = formatter.format (currentDate);
			currentDateString = currentDateString.substring(0,6);
			// Slots: 0 message, 1 sent history, 2 content, 3 spam. Only slot 1 differs between the
			// two history modes.
			String[] tableAry = new String[4];
			
			// With history type ONE a single history table is used. Any other value appends an
			// underscore and the current month, so a base name H becomes H_ followed by six
			// digits, giving one table per month.
			if(AppConfig.getHistoryTableType().equals("ONE")) {
				tableAry[0] = AppConfig.getMsgTableName();
				tableAry[1] = AppConfig.getSentHistTableName();
				tableAry[2] = AppConfig.getContentTableName();
				tableAry[3] = AppConfig.getSpamTableName();
			} else {
				tableAry[0] = AppConfig.getMsgTableName();
				tableAry[1] = AppConfig.getSentHistTableName()+"_"+currentDateString;
				tableAry[2] = AppConfig.getContentTableName();
				tableAry[3] = AppConfig.getSpamTableName();
			}
			
			// When auto-create is off, nothing below runs, including the spam table.
			if (AppConfig.isAutoCreateTable() == true) {
				// message table
				ps = conn.prepareStatement(tableExistsQuery(tableAry[0]));
				rs = ps.executeQuery();
				// SHOW TABLES returns no row when the table is absent, so an empty result triggers
				// creation.
				if (rs.next() == false) {

					// The existence-check statement is closed before ps is reused for the DDL; rs
					// stays open until after this block.
					if (ps != null) { ps.close(); ps = null; }
					String sql = createMessageTableSql();
					
					logger.info("[MAKE TABLE ] ");
					logger.info("[MAKE TABLE ] "+tableAry[0]+" 테이블 생성");
					logger.info("[MAKE TABLE ] "+sql.trim());

					ps = conn.prepareStatement(sql);
					ps.executeUpdate();

					
					// Index 01 on (CUR_STATE, REQ_DATE) covers the filter used by
					// selectPendingQuery; index 02 covers CALL_TO.
					sql = buildIndex01Sql(tableAry[0]);
					logger.info("[MAKE INDEX ] ");
					logger.info("[MAKE INDEX ] "+tableAry[0]+".IDX_"+AppConfig.getMsgTableName()+"_01 인덱스 생성");
					if (ps != null) { ps.close(); ps = null; }
					logger.info("[MAKE INDEX ] "+sql.trim());
					
					ps = conn.prepareStatement(sql);
					ps.executeUpdate();

					sql = buildIndex02Sql(tableAry[0]);
					logger.info("[MAKE INDEX ] ");
					logger.info("[MAKE INDEX ] "+tableAry[0]+".IDX_"+AppConfig.getMsgTableName()+"_02 인덱스 생성");
					if (ps != null) { ps.close(); ps = null; }
					logger.info("[MAKE INDEX ] "+sql.trim());
			
					ps = conn.prepareStatement(sql);
					ps.executeUpdate();
					
				}
				// Both are released here because the history check below reassigns ps and rs.
				if (rs != null) { rs.close(); rs = null; }
				if (ps != null) { ps.close(); ps = null; }

				
				// sent history table
				if(AppConfig.isUseSentHist() == true) {
					// The history table is checked only when both the use flag and its own
					// auto-create flag are on.
					if(AppConfig.isAutoCreateSentHist() == true) {

						ps = conn.prepareStatement(tableExistsQuery(tableAry[1]));
						rs = ps.executeQuery();
						if (rs.next() == false) {
							// Only a call with first set to true creates the history table; a call
							// with first false that finds it missing leaves it absent.
							if(true == first) {
								// The history layout matches the message table, except that
								// MSG_SEQ has no AUTO_INCREMENT and there is no primary key.
								// Copied rows therefore keep the MSG_SEQ they had in the message
								// table.
								String sql = createTableSql(tableAry[1]);
								logger.info("[MAKE TABLE ] ");
								logger.info("[MAKE TABLE ] "+tableAry[1]+" 테이블 생성");
								if (ps != null) { ps.close(); ps = null; }
								logger.info("[MAKE TABLE ] "+sql.trim());
								ps = conn.prepareStatement(sql);
								ps.executeUpdate();
								
								// 인덱스 생성
								createIndexes(conn, tableAry[1]);
							}
						}
						if (rs != null) { rs.close(); rs = null; }
						if (ps != null) { ps.close(); ps = null; }
						
					}
				}
				
				// content table
				ps = conn.prepareStatement(tableExistsQuery(tableAry[2]));
				rs = ps.executeQuery();
				// The content table gets only its primary key; no extra indexes are added here.
				if (rs.next() == false) {
					String sql = createContentTableSql();
					logger.info("[MAKE TABLE ] ");
					logger.info("[MAKE TABLE ] "+tableAry[2]+" 테이블 생성");
					if (ps != null) { ps.close(); ps = null; }
					logger.info("[MAKE TABLE ] "+sql.trim());
					ps = conn.prepareStatement(sql);
					ps.executeUpdate();
				}
				// spam table
				createSpamTable(conn, tableAry[3]);				
			}
			

		} finally {
			
			// Runs on success and on any SQLException, so the last open statement and result set
			// are released either way.
			if (rs != null) { rs.close(); rs = null; }
			if (ps != null) { ps.close(); ps = null; }
		
		}
	}

	/**
	 * Does nothing unless the spam feature is on and the table is missing. The existence check and
	 * the index use tableName, while createSpamTableSql names AppConfig's spam table; prepare
	 * passes that same configured name, so the two agree there.
	 */
	@Override
	public void createSpamTable(Connection conn, String tableName) throws SQLException {
		
		PreparedStatement ps = null;
		ResultSet rs = null;
		
		try {

			if(AppConfig.isUseSpamTable() == true) {

				ps = conn.prepareStatement(tableExistsQuery(tableName));
				rs = ps.executeQuery();
				if (rs.next() == false) {

					if (ps != null) { ps.close(); ps = null; }
					String sql = createSpamTableSql();
				
					logger.info("[MAKE TABLE ] ");
					logger.info("[MAKE TABLE ] "+tableName+" 테이블 생성");
					logger.info("[MAKE TABLE ] "+sql.trim());
					
					ps = conn.prepareStatement(sql);
					ps.executeUpdate();

					// The index name is IDX_, then the normalized table name, then _01; its three
					// columns match the SPAM_ID, SPAM_CALL_TO and SPAM_CALL_FROM columns of
					// createSpamTableSql.
					String indexName = "IDX_" + TableNameUtil.normalize(tableName) + "_" +"01";
				
					sql = buildAddIndexSql(tableName, indexName, "SPAM_ID, SPAM_CALL_TO, SPAM_CALL_FROM");
					if (ps != null) { ps.close(); ps = null; }
				
					logger.info("[MAKE INDEX ] ");
					logger.info("[MAKE INDEX ] "+tableName+"."+indexName+" 인덱스 생성");
					logger.info("[MAKE INDEX ] "+sql.trim());
					
					ps = conn.prepareStatement(sql);
					ps.executeUpdate();
				}
			}

		} finally {
		
			if (rs != null) { rs.close(); rs = null; }
			if (ps != null) { ps.close(); ps = null; }
		
		}

	}

	/**
	 * Creates a history-layout table named tableName, plus the configured indexes, when
	 * auto-create is on and the table is missing. Unlike prepare, it has no first flag and acts on
	 * every qualifying call.
	 */
	@Override
	public void createLogTable(Connection conn, String tableName) throws SQLException {
		
		PreparedStatement ps = null;
		ResultSet rs = null;
		boolean isTable = false;
		
		try {

			if (AppConfig.isAutoCreateTable() == true) {

				// TABLE 생성
				ps = conn.prepareStatement(tableExistsQuery(tableName));
				rs = ps.executeQuery();
				// The existence result is captured in isTable before ps is closed and reused for
				// the CREATE statement.
				if(rs.next() == true) {
					isTable = true;
				}
				if (ps != null) { ps.close(); ps = null; }
				if(isTable == false) {
					
					String sql = createTableSql(tableName);
					logger.info("[MAKE TABLE ] ");
					logger.info("[MAKE TABLE ] "+tableName+" 테이블 생성");
					logger.info("[MAKE TABLE ] "+sql.trim());

					ps = conn.prepareStatement(sql);
					ps.executeUpdate();

					// 인덱스 생성
					createIndexes(conn, tableName);
				}
			}

		} finally {
		
			if (rs != null) { rs.close(); rs = null; }
			if (ps != null) { ps.close(); ps = null; }
		
		}

	}

	@Override
	public void createAltLogTable(Connection conn, String tableName) {
	}

	/**
	 * Adds one index per entry of AppConfig's index list, running each ALTER immediately. If one
	 * fails, indexes already added stay in place and the exception reaches the caller. An empty
	 * list adds nothing.
	 */
	public void createIndexes(Connection conn, String tableName) throws SQLException {
		
		PreparedStatement ps = null;
		ResultSet rs = null;
		
		try {

			String strNum = null;
			
			for(int i=0;i<AppConfig.getIndexList().size();i++) {
				
				String[] indexArr = (String[]) AppConfig.getIndexList().get(i);
				
				// Numbers are i + 1, zero-padded below 10: i = 0 gives 01, i = 8 gives 09, i = 9
				// gives 10.
				if(i < 9) {
					strNum = "0"+(i+1);
				} else {
					strNum = String.valueOf(i+1);
				}
				
				String indexName = "IDX_" + TableNameUtil.normalize(tableName) + "_" +strNum;
				// Element 1 of each String[] entry is used as the raw column list inside the
				// parentheses of ADD INDEX.
				String sql = buildAddIndexSql(tableName, indexName, indexArr[1].toString());
				if (ps != null) { ps.close(); ps = null; }

				logger.info("[MAKE INDEX ] ");
				logger.info("[MAKE INDEX ] "+tableName+"."+indexName+" 인덱스 생성");
				logger.info("[MAKE INDEX ] "+sql.trim());

				ps = conn.prepareStatement(sql);
				ps.executeUpdate();

			}

		} finally {
		
			if (rs != null) { rs.close(); rs = null; }
			if (ps != null) { ps.close(); ps = null; }
		
		}

	}

	/**
	 * Selects pending messages from the message table, left-joined to the content table on
	 * CONT_SEQ, so rows without content still return with null content columns. The only
	 * placeholder is the CUR_STATE value to pick.
	 */
	@Override
	public String selectPendingQuery() {
		StringBuffer result = new StringBuffer();
		
		result.append( "SELECT ");
		
		result.append(" USERDATA,");
		result.append(" MSG_SEQ,");
		
		if ( AppConfig.isUseSubId() ) {  // SUB_ID 필드 사용 여부에 따른 쿼리 변경
			result.append(" SUB_ID,");
		}
		
		result.append(" CUR_STATE,");
		result.append(" SENT_DATE,");
		result.append(" RSLT_DATE,");
		result.append(" REQ_DATE,");
		result.append(" RSLT_CODE,");
		result.append(" RSLT_CODE2,");
		result.append(" RSLT_NET,");
		result.append(" CALL_TO,");
		result.append(" CALL_FROM,");
		result.append(" SMS_TXT,");
		result.append(" MSG_TYPE,");
		// CONT_SEQ exists in both joined tables, so it is qualified to avoid an ambiguous column.
		result.append(" " + AppConfig.getContentTableName() + ".CONT_SEQ,");
		result.append(" FILE_CNT,");
		result.append(" BUILD_YN,");
		result.append(" MMS_BODY,");
		result.append(" MMS_SUBJECT,");
		result.append(" FILE_TYPE1,");
		result.append(" FILE_TYPE2,");
		result.append(" FILE_TYPE3,");
		result.append(" FILE_TYPE4,");
		result.append(" FILE_TYPE5,");
		result.append(" FILE_NAME1,");
		result.append(" FILE_NAME2,");
		result.append(" FILE_NAME3,");
		result.append(" FILE_NAME4,");
		result.append(" FILE_NAME5,");
		result.append(" SERVICE_DEP1,");
		result.append(" SERVICE_DEP2,");
		result.append(" SERVICE_DEP3,");
		result.append(" SERVICE_DEP4,");
		result.append(" SERVICE_DEP5,");
		
		// These columns exist only if the content table was created with the same BAR flag in
		// createContentTableSql.
		if ( AppConfig.isUseBarSkin() ) {  // BAR_* 컬럼 사용 여부에 따른 쿼리 변경
			result.append(" BAR_TYPE,");
			result.append(" BAR_MERGE_FILE,");
			result.append(" BAR_VALUE,");
			result.append(" BAR_VALUE_VIEW_YN,");
			result.append(" BAR_SIZE_WIDTH,");
			result.append(" BAR_SIZE_HEIGHT,");
			result.append(" BAR_POSITION_X,");
			result.append(" BAR_POSITION_Y,");
			result.append(" BAR_FILE_NAME,");
		}
		
		result.append(" SKN_FILE_DATE,");
		result.append(" SKN_FILE_NAME");
		result.append(" FROM " + AppConfig.getMsgTableName());
		
		result.append(
			" LEFT OUTER JOIN " + AppConfig.getContentTableName() + " ON " + 
			AppConfig.getMsgTableName() + ".CONT_SEQ = " + AppConfig.getContentTableName() + ".CONT_SEQ"
		);
		// MSG_SEQ > 0 excludes zero or negative sequence values; CUR_STATE is the single bound
		// parameter.
		result.append(" WHERE " + AppConfig.getMsgTableName() + ".MSG_SEQ > 0 AND " + AppConfig.getMsgTableName() +  ".CUR_STATE = ?");
		// A row qualifies if REQ_DATE is null, or if it lies between now minus the send-valid time
		// and now. Future-scheduled rows and rows older than the window are skipped. MySQL reads
		// the quoted DAY_HOUR value as days and hours, e.g. '1 12' is 36 hours.
		result.append(" "
			+ " AND ( " + AppConfig.getMsgTableName() + ".REQ_DATE IS NULL "
			+ "  OR ( " + AppConfig.getMsgTableName() + ".REQ_DATE <= now() "
			+ " AND " + AppConfig.getMsgTableName() + ".REQ_DATE >= DATE_SUB( now(), INTERVAL '")
			.append(AppConfig.getSendValidTime()).append("' DAY_HOUR ) ) )");
		// LIMIT 0, n returns at most n rows, lowest MSG_SEQ first; without the flag there is
		// neither ORDER BY nor a row cap.
		if ( AppConfig.isUseSendLimit() ) {  // LIMIT 적용 여부에 따른 쿼리 변경
			result.append(" ORDER BY " + AppConfig.getMsgTableName() + ".MSG_SEQ LIMIT 0, ")
				.append(AppConfig.getSendLimitCount());
		}
		return result.toString();
	}

	@Override
	public String selectMmsSendList() {
		StringBuffer result = new StringBuffer();
		return result.toString();
	}

	@Override
	public String selectMmsAttachFiles(String string) {
		StringBuffer result = new StringBuffer();
		return result.toString();
	}

	/**
	 * Parameters: 1 is the new CUR_STATE, 2 is MSG_SEQ.
	 */
	@Override
	public String updateStateQuery() {
		StringBuffer result = new StringBuffer();
		result.append(
			"UPDATE " + AppConfig.getMsgTableName() + " " + 
			"SET " + 
			" CUR_STATE = ? " + 
			"WHERE MSG_SEQ = ?"
		);
		return result.toString();
	}

	/**
	 * Parameters: CUR_STATE, RSLT_CODE2, then MSG_SEQ. SENT_DATE and the optional RSLT_DATE take
	 * the database clock and add no placeholder, so the indices stay the same whichever way the
	 * flag is set.
	 */
	@Override
	public String updateResultQuery() {
		StringBuffer result = new StringBuffer();
		result.append(
			"UPDATE " + AppConfig.getMsgTableName() + " " + 
			"SET" + 
			" CUR_STATE = ?," +
			" RSLT_CODE2 = ?," +
			" SENT_DATE = now()"
		);
		if ( AppConfig.isUpdateRsltDateOnSent() ) {  // RSLT_DATE = 현재시간
			result.append(", RSLT_DATE = now()");
		}
		result.append(" WHERE MSG_SEQ = ?");
		return result.toString();
	}

	@Override
	public String updateSmsSent(String string, String string2, String string3, String string4) {
		StringBuffer result = new StringBuffer();
		return result.toString();
	}

	@Override
	public String updateReport(String string) {
		StringBuffer result = new StringBuffer();
		return result.toString();
	}

	@Override
	public String updateMmsSent() {
		StringBuffer result = new StringBuffer();
		return result.toString();
	}

	/**
	 * Six parameters in this order: CUR_STATE, RSLT_DATE, RSLT_CODE, RSLT_CODE2, RSLT_NET,
	 * MSG_SEQ.
	 */
	@Override
	public String updateReportQuery() {
		StringBuffer result = new StringBuffer();
		result.append(
			"UPDATE " + AppConfig.getMsgTableName() + " " + 
			"SET " + 
			" CUR_STATE = ?" + 
			", RSLT_DATE = ?" + 
			", RSLT_CODE = ?" + 
			", RSLT_CODE2 = ?" +
			", RSLT_NET = ?" + 
			" WHERE MSG_SEQ = ?"
		);
		return result.toString();
	}

	/**
	 * Copies done rows into the history table. The column list is written twice, once for INSERT
	 * and once for SELECT, and SUB_ID and the extra columns are added to both under the same
	 * conditions so the positions line up. Any column change must be made in both lists.
	 */
	@Override
	public String getEndedMoveQuery() {
		StringBuffer result = new StringBuffer();
		// The extra-column text is appended directly after CONT_SEQ in both lists, with no
		// separator added here.
		String addedQuery = SqlUtil.getExtraColumns();
		result.append(
			"INSERT INTO " + AppConfig.getSentHistTableName() + "_yyyymm " + 
			" ( " + 
			" USERDATA, " + 
			" MSG_SEQ, " 
		);
		if ( AppConfig.isUseSubId() ) {  // SUB_ID 필드 사용 여부에 따른 쿼리 변경
			result.append(" SUB_ID, ");
		}
		result.append(
			" CUR_STATE, " + 
			" SENT_DATE, " + 
			" RSLT_DATE, " + 
			" REQ_DATE, " + 
			" RSLT_CODE, " + 
			" RSLT_CODE2, " + 
			" RSLT_NET, " + 
			" CALL_TO, " + 
			" CALL_FROM, " + 
			" SMS_TXT, " + 
			" MSG_TYPE, " + 
			" CONT_SEQ " + 
			addedQuery + 
			" ) " +
			" SELECT " +
			" USERDATA, " + 
			" MSG_SEQ, ");
		if ( AppConfig.isUseSubId() ) {  // SUB_ID 필드 사용 여부에 따른 쿼리 변경
			result.append(" SUB_ID, ");
		}
		result.append(
			" CUR_STATE, " + 
			" SENT_DATE, " + 
			" RSLT_DATE, " + 
			" REQ_DATE, " + 
			" RSLT_CODE, " + 
			" RSLT_CODE2, " + 
			" RSLT_NET, " + 
			" CALL_TO, " + 
			" CALL_FROM, " + 
			" SMS_TXT, " + 
			" MSG_TYPE, " + 
			" CONT_SEQ " + 
			addedQuery +
			" FROM " + AppConfig.getMsgTableName());
		// The done state is written into the text as a literal. The single placeholder is a lower
		// bound on SENT_DATE, and rows with null SENT_DATE are included too.
		result.append(
			" WHERE CUR_STATE = ").append(AppConfig.getDoneState()).append(
			" AND ( SENT_DATE >= ? OR SENT_DATE IS NULL )"
			);
		return result.toString();
	}

	/**
	 * Lists done rows by MSG_SEQ, capped at the send-limit count whether or not isUseSendLimit is
	 * set. The returned MSG_SEQ values fit the single MSG_SEQ placeholder of getRealtimeMoveQuery
	 * and getRealtimeDeleteQuery.
	 */
	@Override
	public String getRealtimeSelectQuery() {
		StringBuffer result = new StringBuffer();
		result.append( 
			"SELECT " + 
			" MSG_SEQ, " + 
			" SENT_DATE " + 
			" FROM " + AppConfig.getMsgTableName() + 
			" WHERE " + AppConfig.getMsgTableName() + ".CUR_STATE = "
		).append(AppConfig.getDoneState());
		result.append(" ORDER BY " + AppConfig.getMsgTableName() + ".MSG_SEQ LIMIT 0, ")
			.append(AppConfig.getSendLimitCount()).append(" ");
		return result.toString();
	}

	/**
	 * Same column lists as getEndedMoveQuery, but copies exactly the row whose MSG_SEQ is bound,
	 * with no state check.
	 */
	@Override
	public String getRealtimeMoveQuery() {
		StringBuffer result = new StringBuffer();
		String addedQuery = SqlUtil.getExtraColumns();
		result.append(
			"INSERT INTO " + AppConfig.getSentHistTableName() + "_yyyymm " + 
			" ( " + 
			" USERDATA, " + 
			" MSG_SEQ, " 
		);
		if ( AppConfig.isUseSubId() ) {  // SUB_ID 필드 사용 여부에 따른 쿼리 변경
			result.append(" SUB_ID, ");
		}
		result.append(
			" CUR_STATE, " + 
			" SENT_DATE, " + 
			" RSLT_DATE, " + 
			" REQ_DATE, " + 
			" RSLT_CODE, " + 
			" RSLT_CODE2, " + 
			" RSLT_NET, " + 
			" CALL_TO, " + 
			" CALL_FROM, " + 
			" SMS_TXT, " + 
			" MSG_TYPE, " + 
			" CONT_SEQ " + 
			addedQuery + 
			" ) " +
			" SELECT " +
			" USERDATA, " + 
			" MSG_SEQ, ");
		if ( AppConfig.isUseSubId() ) {  // SUB_ID 필드 사용 여부에 따른 쿼리 변경
			result.append(" SUB_ID, ");
		}
		result.append(
			" CUR_STATE, " + 
			" SENT_DATE, " + 
			" RSLT_DATE, " + 
			" REQ_DATE, " + 
			" RSLT_CODE, " + 
			" RSLT_CODE2, " + 
			" RSLT_NET, " + 
			" CALL_TO, " + 
			" CALL_FROM, " + 
			" SMS_TXT, " + 
			" MSG_TYPE, " + 
			" CONT_SEQ " + 
			addedQuery +
			" FROM " + AppConfig.getMsgTableName());
		result.append(
			" WHERE " + AppConfig.getMsgTableName() + ".MSG_SEQ = ?");
		return result.toString();
	}
	
	/**
	 * The upper-bound counterpart of getEndedMoveQuery. Bound with the same date D, a done row
	 * with SENT_DATE below D goes here and one at or after D goes there, so each dated done row
	 * matches exactly one. Null SENT_DATE rows match only the other query.
	 */
	@Override
	public String getEndedMoveMonthQuery() {
		StringBuffer result = new StringBuffer();
		String addedQuery = SqlUtil.getExtraColumns();
		result.append(
			"INSERT INTO " + AppConfig.getSentHistTableName() + "_yyyymm " + 
			" ( " + 
			" USERDATA, " + 
			" MSG_SEQ, " 
		);
		if ( AppConfig.isUseSubId() ) {  // SUB_ID 필드 사용 여부에 따른 쿼리 변경
			result.append(" SUB_ID, ");
		}
		result.append(
			" CUR_STATE, " + 
			" SENT_DATE, " + 
			" RSLT_DATE, " + 
			" REQ_DATE, " + 
			" RSLT_CODE, " + 
			" RSLT_CODE2, " + 
			" RSLT_NET, " + 
			" CALL_TO, " + 
			" CALL_FROM, " + 
			" SMS_TXT, " + 
			" MSG_TYPE, " + 
			" CONT_SEQ " + 
			addedQuery + 
			" ) " +
			" SELECT " +
			" USERDATA, " + 
			" MSG_SEQ, ");
		if ( AppConfig.isUseSubId() ) {  // SUB_ID 필드 사용 여부에 따른 쿼리 변경
			result.append(" SUB_ID, ");
		}
		result.append(
			" CUR_STATE, " + 
			" SENT_DATE, " + 
			" RSLT_DATE, " + 
			" REQ_DATE, " + 
			" RSLT_CODE, " + 
			" RSLT_CODE2, " + 
			" RSLT_NET, " + 
			" CALL_TO, " + 
			" CALL_FROM, " + 
			" SMS_TXT, " + 
			" MSG_TYPE, " + 
			" CONT_SEQ " + 
			addedQuery +
			" FROM " + AppConfig.getMsgTableName());
		result.append(
			" WHERE CUR_STATE = ").append(AppConfig.getDoneState()).append(
			" AND SENT_DATE < ?"
			);
		return result.toString();
	}
	
	/**
	 * Copies rows in either the done or the sent state whose SENT_DATE is at or before the bound
	 * date, or null. The single placeholder is that date.
	 */
	@Override
	public String insertStatusRangeQuery() {
		StringBuffer result = new StringBuffer();
		String addedQuery = SqlUtil.getExtraColumns();
		result.append(
			"INSERT INTO " + AppConfig.getSentHistTableName() + "_yyyymm " + 
			" ( " + 
			" USERDATA, " + 
			" MSG_SEQ, " 
		);
		if ( AppConfig.isUseSubId() ) {  // SUB_ID 필드 사용 여부에 따른 쿼리 변경
			result.append(" SUB_ID, ");
		}
		result.append(
			" CUR_STATE, " + 
			" SENT_DATE, " + 
			" RSLT_DATE, " + 
			" REQ_DATE, " + 
			" RSLT_CODE, " + 
			" RSLT_CODE2, " + 
			" RSLT_NET, " + 
			" CALL_TO, " + 
			" CALL_FROM, " + 
			" SMS_TXT, " + 
			" MSG_TYPE, " + 
			" CONT_SEQ " + 
			addedQuery + 
			" ) " +
			"SELECT " +
			" USERDATA, " + 
			" MSG_SEQ, ");
		if ( AppConfig.isUseSubId() ) {  // SUB_ID 필드 사용 여부에 따른 쿼리 변경
			result.append(" SUB_ID, ");
		}
		result.append(
			" CUR_STATE, " + 
			" SENT_DATE, " + 
			" RSLT_DATE, " + 
			" REQ_DATE, " + 
			" RSLT_CODE, " + 
			" RSLT_CODE2, " + 
			" RSLT_NET, " + 
			" CALL_TO, " + 
			" CALL_FROM, " + 
			" SMS_TXT, " + 
			" MSG_TYPE, " + 
			" CONT_SEQ " + 
			addedQuery + 
			" FROM " + AppConfig.getMsgTableName());
		result.append(
			" WHERE ( CUR_STATE = ").append(AppConfig.getDoneState()).append(
			" OR CUR_STATE = ").append(AppConfig.getSentState()).append(" ) " +
			" AND ( SENT_DATE <= ? OR SENT_DATE IS NULL )"
			);
		return result.toString();
	}

	/**
	 * Deletes every done row, with no date bound and no placeholders, so it also removes done rows
	 * that no move query has copied.
	 */
	@Override
	public String getEndedDeleteQuery() {
		StringBuffer result = new StringBuffer();
		result.append(
			"DELETE FROM " + AppConfig.getMsgTableName() + " " + 
			"WHERE CUR_STATE = "
		).append(AppConfig.getDoneState());
		return result.toString();
	}

	/**
	 * Deletes exactly one row by bound MSG_SEQ, with no state check.
	 */
	@Override
	public String getRealtimeDeleteQuery() {
		StringBuffer result = new StringBuffer();
		result.append(
			"DELETE FROM " + AppConfig.getMsgTableName() + " " + 
			"WHERE " + AppConfig.getMsgTableName() + ".MSG_SEQ = ?"
		);
		return result.toString();
	}

	/**
	 * Deletes rows in any state with SENT_DATE at or before the bound date. Rows with null
	 * SENT_DATE never match, because a comparison with NULL is not true.
	 */
	@Override
	public String deleteBeforeDateQuery() {
		StringBuffer result = new StringBuffer();
		result.append(
			"DELETE FROM " + AppConfig.getMsgTableName() + " WHERE SENT_DATE <= ?"
		);
		return result.toString();
	}
	
	/**
	 * The tabs and newlines only pad the text for the logs that print it. MSG_SEQ is
	 * AUTO_INCREMENT and the primary key, so inserted rows get increasing sequence numbers.
	 */
	@Override
	public String createMessageTableSql() {
		StringBuffer result = new StringBuffer();
		result.append("CREATE TABLE " + AppConfig.getMsgTableName() + "\t\t\t\t\t\t\t\n");
		result.append(" (\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		result.append("\t\tUSERDATA\t\tint,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		result.append("\t\tMSG_SEQ\t\tint\t\t\t\t\tNOT NULL\t\tAUTO_INCREMENT,\t\n");
		if(AppConfig.isUseSubId()) {
			result.append("\t\tSUB_ID\t\t\tvarchar(20),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		}
		result.append("\t\tCUR_STATE\t\tint\t\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\n");
		result.append("\t\tSENT_DATE\t\tdatetime,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		result.append("\t\tRSLT_DATE\t\tdatetime,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		result.append("\t\tREQ_DATE\t\tdatetime\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\n");
		result.append("\t\tRSLT_CODE\t\tint,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		result.append("\t\tRSLT_CODE2\tchar(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		result.append("\t\tRSLT_NET\t\tchar(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		result.append("\t\tCALL_TO\t\t\tvarchar(12),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		result.append("\t\tCALL_FROM\t\tvarchar(12),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		result.append("\t\tSMS_TXT\t\t\tvarchar(160),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		result.append("\t\tMSG_TYPE\t\tint\t\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\n");
		result.append("\t\tCONT_SEQ\t\tint,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		// Extra column definitions are added only when non-empty, followed by ", " because the
		// PRIMARY KEY line comes after them.
		if(SqlUtil.getExtraColumnDefs("").length() > 0)
			result.append("\t" + SqlUtil.getExtraColumnDefs("") + ", ");

		result.append("\t\tPRIMARY KEY (MSG_SEQ)\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		result.append(" );\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		return result.toString();
	}

	/**
	 * Emits MySQL ALTER TABLE ... ADD INDEX, with indexCol inserted as raw text, e.g. table T,
	 * index I, columns "A, B" gives ALTER TABLE T ADD INDEX I ( A, B ).
	 */
	public String buildAddIndexSql(String tableName, String indexName, String indexCol) {
		StringBuffer result = new StringBuffer();
		result.append("ALTER TABLE " + tableName);
		result.append(" ADD INDEX " + indexName + " ( " + indexCol + " ) ");
		return result.toString();
	}
	
	/**
	 * The index name is derived from the configured message table name rather than the tableName
	 * argument; prepare passes that same name, so both agree.
	 */
	public String buildIndex01Sql(String tableName) {
		StringBuffer result = new StringBuffer();
		result.append("ALTER TABLE " + tableName);
		result.append(" ADD INDEX IDX_" + TableNameUtil.normalize(AppConfig.getMsgTableName()) + "_01 ( CUR_STATE , REQ_DATE )");
		return result.toString();
	}	
	
	public String buildIndex02Sql(String tableName) {
		StringBuffer result = new StringBuffer();
		result.append("ALTER TABLE " + tableName);
		result.append(" ADD INDEX IDX_" + TableNameUtil.normalize(AppConfig.getMsgTableName()) + "_02 ( CALL_TO )");
		return result.toString();
	}
	
	/**
	 * Emits a CREATE SEQUENCE statement named by AppConfig, starting at 1 and stepping by 1.
	 */
	@Override
	public String createSequenceSql() {
		StringBuffer result = new StringBuffer();
		result.append("CREATE SEQUENCE " + AppConfig.getSequenceName() + " INCREMENT BY 1 START WITH 1 ");
		return result.toString();
	}

	/**
	 * The history layout: CONT_SEQ is the last fixed column and ends without a comma. When extra
	 * definitions exist, they are requested here with the "," argument, while the emptiness check
	 * uses "".
	 */
	@Override
	public String createTableSql(String tableName) {
		StringBuffer result = new StringBuffer();
		result.append("\tCREATE TABLE " + tableName + "\t\t\t\t\n");
		result.append(" (\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		result.append("\t\tUSERDATA\t\tint,\t\t\t\t\t\t\t\t\t\t\n");
		result.append("\t\tMSG_SEQ\t\tint\t\t\t\t\tNOT NULL,\t\t\n");
		if(AppConfig.isUseSubId()) {
			result.append("\t\tSUB_ID\t\t\tvarchar(20),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		}
		result.append("\t\tCUR_STATE\t\tint\t\t\t\t\tNOT NULL,\t\t\n");
		result.append("\t\tSENT_DATE\t\tdatetime,\t\t\t\t\t\t\t\t\n");
		result.append("\t\tRSLT_DATE\t\tdatetime,\t\t\t\t\t\t\t\t\n");
		result.append("\t\tREQ_DATE\t\tdatetime\t\tNOT NULL,\t\t\n");
		result.append("\t\tRSLT_CODE\t\tint,\t\t\t\t\t\t\t\t\t\t\n");
		result.append("\t\tRSLT_CODE2\tchar(1),\t\t\t\t\t\t\t\t\n");
		result.append("\t\tRSLT_NET\t\tchar(3),\t\t\t\t\t\t\t\t\n");
		result.append("\t\tCALL_TO\t\t\tvarchar(12),\t\t\t\t\t\t\t\n");
		result.append("\t\tCALL_FROM\t\tvarchar(12),\t\t\t\t\t\t\t\n");
		result.append("\t\tSMS_TXT\t\t\tvarchar(160),\t\t\t\t\t\t\t\n");
		result.append("\t\tMSG_TYPE\t\tint\t\t\t\t\tNOT NULL,\t\t\n");
		result.append("\t\tCONT_SEQ\t\tint\t\t\t\t\t\t\t\t\t\t\t\n");
		if(SqlUtil.getExtraColumnDefs("").length() > 0)
			result.append("\t" + SqlUtil.getExtraColumnDefs(","));
		result.append(" );\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		return result.toString();
	}

	/**
	 * CONT_SEQ is AUTO_INCREMENT and the primary key. The BAR columns are governed by the same
	 * flag as selectPendingQuery and updateMmsFileQuery, so a table created with the flag off
	 * cannot serve those queries once the flag is turned on.
	 */
	@Override
	public String createContentTableSql() {
		StringBuffer result = new StringBuffer();
		result.append("\tCREATE TABLE " + AppConfig.getContentTableName() + "\t\t\t\t\t\t\n");
		result.append(" (\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		result.append("\t\tCONT_SEQ\t\t\t\t\tint\t\t\t\t\tNOT NULL\t\tAUTO_INCREMENT,\t\n");
		result.append("\t\tFILE_CNT\t\t\t\t\t\tint\t\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\n");
		result.append("\t\tBUILD_YN\t\t\t\t\t\tchar(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		result.append("\t\tMMS_BODY\t\t\t\t\ttext,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		result.append("\t\tMMS_SUBJECT\t\t\tvarchar(40),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		result.append("\t\tFILE_TYPE1\t\t\t\t\tvarchar(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		result.append("\t\tFILE_TYPE2\t\t\t\t\tvarchar(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		result.append("\t\tFILE_TYPE3\t\t\t\t\tvarchar(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		result.append("\t\tFILE_TYPE4\t\t\t\t\tvarchar(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		result.append("\t\tFILE_TYPE5\t\t\t\t\tvarchar(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		result.append("\t\tFILE_NAME1\t\t\t\t\tvarchar(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		result.append("\t\tFILE_NAME2\t\t\t\t\tvarchar(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		result.append("\t\tFILE_NAME3\t\t\t\t\tvarchar(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		result.append("\t\tFILE_NAME4\t\t\t\t\tvarchar(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		result.append("\t\tFILE_NAME5\t\t\t\t\tvarchar(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		result.append("\t\tSERVICE_DEP1\t\t\t\tvarchar(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		result.append("\t\tSERVICE_DEP2\t\t\t\tvarchar(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		result.append("\t\tSERVICE_DEP3\t\t\t\tvarchar(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		result.append("\t\tSERVICE_DEP4\t\t\t\tvarchar(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		result.append("\t\tSERVICE_DEP5\t\t\t\tvarchar(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		if ( AppConfig.isUseBarSkin() ) {    // BAR_* 컬럼 사용 여부에 따른 쿼리 변경
			result.append("\t\tBAR_TYPE\t\t\t\t\tvarchar(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			result.append("\t\tBAR_MERGE_FILE\t\t\tint,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			result.append("\t\tBAR_VALUE\t\t\t\t\tvarchar(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			result.append("\t\tBAR_VALUE_VIEW_YN\tchar(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			result.append("\t\tBAR_SIZE_WIDTH\t\t\tint,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			result.append("\t\tBAR_SIZE_HEIGHT\t\tint,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			result.append("\t\tBAR_POSITION_X\t\t\tint,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			result.append("\t\tBAR_POSITION_Y\t\t\tint,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			result.append("\t\tBAR_FILE_NAME\t\t\tvarchar(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		}
		result.append("\t\tSKN_FILE_DATE\t\t\tdatetime,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		result.append("\t\tSKN_FILE_NAME\t\t\tvarchar(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		result.append("\t\tPRIMARY KEY (CONT_SEQ)\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		result.append(" );\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		return result.toString();
	}
	
	@Override
	public String createMmsLogTableSql(String string) {
		StringBuffer result = new StringBuffer();
		return result.toString();
	}
	
	/**
	 * Fixed layout with SPAM_SEQ as the AUTO_INCREMENT primary key; SPAM_FLAG and SPAM_DATE are
	 * the other NOT NULL columns.
	 */
	@Override
	public String createSpamTableSql() {
		StringBuffer result = new StringBuffer();
		result.append("\tCREATE TABLE " + AppConfig.getSpamTableName() + "\t\t\t\t\t\t\t\t\t\t\n");
		result.append("\t(                       \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		result.append("\t\tSPAM_SEQ\t\t\t\t\tint\t\t\t\t\t\tNOT NULL\t\tAUTO_INCREMENT,\t\n");
		result.append("\t\tSPAM_FLAG\t\t\t\t\tchar(1)\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\n");
		result.append("\t\tSPAM_ID\t\t\t\t\t\tvarchar(20),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		result.append("\t\tSPAM_DATE\t\t\t\t\tdatetime\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\n");
		result.append("\t\tSPAM_CALL_TO\t\t\tvarchar(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		result.append("\t\tSPAM_CALL_FROM\t\tvarchar(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		result.append("\t\tSPAM_SMS_TXT\t\t\tvarchar(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		result.append("\t\tPRIMARY KEY (SPAM_SEQ)\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		result.append(" );\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		return result.toString();
	}

	/**
	 * Returns every spam row in SPAM_SEQ order, with no filter or placeholder.
	 */
	@Override
	public String selectSpamQuery() {
		StringBuffer result = new StringBuffer();
		result.append( "SELECT ");
		result.append(" SPAM_SEQ,");
		result.append(" SPAM_FLAG,");
		result.append(" SPAM_ID,");
		result.append(" SPAM_DATE,");
		result.append(" SPAM_CALL_TO,");
		result.append(" SPAM_CALL_FROM,");
		result.append(" SPAM_SMS_TXT ");
		result.append(" FROM " + AppConfig.getSpamTableName());
		result.append(" ORDER BY SPAM_SEQ");
		return result.toString();
	}
	
	/**
	 * The token compareTableName is replaced with the normalized table name. In a MySQL LIKE
	 * pattern, _ matches any single character, so a name such as A_B also matches AxB.
	 */
	@Override
	public String tableExistsQuery(String tableName) {
		StringBuffer result = new StringBuffer();
		result.append("SHOW TABLES LIKE 'compareTableName'");
		return SqlUtil.replace(result.toString(), "compareTableName", TableNameUtil.normalize(tableName));
	}

	/**
	 * Placeholder order: BUILD_YN, then BAR_FILE_NAME only when the BAR flag is on, then
	 * SKN_FILE_NAME, then CONT_SEQ. That is three parameters with the flag off and four with it
	 * on.
	 */
	@Override
	public String updateMmsFileQuery() {
		StringBuffer result = new StringBuffer();
		result.append("UPDATE " + AppConfig.getContentTableName());
		result.append(" SET BUILD_YN = ?");
		if ( AppConfig.isUseBarSkin() ) {    // BAR_* 컬럼 사용 여부에 따른 쿼리 변경
			result.append(", BAR_FILE_NAME = ?");
		}
		result.append(", SKN_FILE_DATE = now()");
		result.append(", SKN_FILE_NAME = ?");
		result.append(" WHERE CONT_SEQ = ?");
		return result.toString();
	}

	/**
	 * Marks the message as done with RSLT_CODE2 'x', then sets the content row's BUILD_YN to the
	 * configured build-error flag. Values are written into the SQL text rather than bound. The two
	 * updates run one after the other on the caller's connection, so whether they commit together
	 * depends on that connection's transaction settings.
	 */
	@Override
	public void markMmsError(Connection conn, MessageRecord record) throws SQLException {
		
		PreparedStatement ps = null;
		
		String curState = AppConfig.getDoneState();
		String rsltCode2 = "x";
		// Both sequence numbers are turned into text because they go directly into the WHERE
		// clauses.
		String msgSeq = String.valueOf(record.getMsgSeq());
		String contSeq = String.valueOf(record.getContSeq());
		
		StringBuffer mtQuery = new StringBuffer();
		StringBuffer cQuery = new StringBuffer();

		mtQuery.append("UPDATE " + AppConfig.getMsgTableName());
		mtQuery.append(" SET CUR_STATE = ").append(curState);
		mtQuery.append(" , RSLT_CODE2 = '").append(rsltCode2).append("'");
		mtQuery.append(" WHERE MSG_SEQ = ").append(msgSeq);

		cQuery.append("UPDATE " + AppConfig.getContentTableName());
		cQuery.append(" SET BUILD_YN = '").append(AppConfig.getBuildErrorFlag()).append("'");
		cQuery.append(", SKN_FILE_DATE = now() ");
		cQuery.append(" WHERE CONT_SEQ = ").append(contSeq);
		
		try {
			
			ps = conn.prepareStatement(mtQuery.toString());
			logger.info("[TRAN_RSLT = '" + rsltCode2 + "'] MMS File Error PR[" + record.getMsgSeq() + "] TABLE[" + mtQuery.toString() + "]");
			ps.executeUpdate();
			// The first statement is closed before ps is reassigned, so only the content update
			// remains for the finally block to close.
			if (ps != null) { ps.close(); ps = null; }
			
			ps = conn.prepareStatement(cQuery.toString());
			logger.info("[BUILD_YN = '" + AppConfig.getBuildErrorFlag() + "'] MMS File Error PR[" + record.getContSeq() + "] TABLE[" + cQuery.toString() + "]");
			ps.executeUpdate();
			
		} finally {
			
			if (ps != null) { ps.close(); ps = null; }
			
		}

	}

	@Override
	public void markMmsFileError(Connection conn, MmsFailure failure) {
	}

	@Override
	public void updateMmsFileError(Connection conn, ResultItem item) {
	}

	/**
	 * Placeholders: new CUR_STATE, then current CUR_STATE, then the from date if fr is non-empty,
	 * then the to date if to is non-empty. For example, fr empty and to non-empty gives three
	 * placeholders. fr and to must not be null, since length() is called on both.
	 */
	@Override
	public String buildUpdateStateRangeQuery(String fr, String to) {
		StringBuffer result = new StringBuffer();
		result.append("UPDATE " + AppConfig.getMsgTableName() + " SET CUR_STATE = ? WHERE CUR_STATE = ?");
		if(fr.length() > 0)
			result.append(" AND SENT_DATE >= ?");
		if(to.length() > 0)
			result.append(" AND SENT_DATE <= ?");
		return result.toString();
	}


}
