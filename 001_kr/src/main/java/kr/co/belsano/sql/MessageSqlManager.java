/*
 * Builds the SQL text this program runs against a pending-message table, a content table, a log
 * table and a spam table, and creates any of those tables and their indexes that are missing at
 * startup when configuration asks for it. Table names, fetch limits, state codes and optional
 * column groups (sub id, barcode, extra columns) are read from AppConfig and SqlUtil each time a
 * method runs, so the text follows the current configuration. prepare drives schema setup: it
 * checks each table with tableExistsQuery and, for a missing one, runs the matching CREATE and
 * then its indexes, handing the spam table to createSpamTable and log indexes to createIndexes.
 * Query builders return strings with ? placeholders, and the caller binds and executes them. Date
 * parameters are bound as text that to_date parses with the format '%Y-%m-%d %T'.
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
 * The only instance state is the logger, and each method takes its Connection as an argument.
 */
public class MessageSqlManager implements SqlProvider {

	/**
	 * Logger taken once per instance from the application's log manager; each CREATE this class
	 * executes is logged through it before it runs.
	 */
	Logger logger = AppConfig.getLogManager().getLogger();
	
	/**
	 * Creates missing tables only when AppConfig.isCreateTable() is true; otherwise it just
	 * computes names and returns. Order is message table with its two indexes, then the log table
	 * (only when log use and log create are both on and cmd is true), then the content table, then
	 * the spam table via createSpamTable. A table that already exists is left as it is, including
	 * its indexes. The cmd flag affects nothing but log table creation.
	 */
	@Override
	public void prepare(Connection con, boolean cmd) throws SQLException {

		// Declared outside the try so the finally block can close whichever statement and result
		// set are still open when a step throws.
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try {

			// The pattern gives a four-digit year followed by a two-digit month, so substring(0,6)
			// keeps the whole six-character stamp.
			SimpleDateFormat formatter = new SimpleDateFormat ( "yyyyMM");
			String searchDate = formatter.format(new Date());
			String date = searchDate.substring(0,6);

			// ONE 모드가 아니면 로그 테이블은 월(yyyyMM)별로 분리
			String[] sTableNames = new String[4];
			// Index 0 is the message table, 1 the log table, 2 content, 3 spam. The branches
			// differ only in index 1, which gets "_" plus the stamp unless the mode equals "ONE"
			// exactly (case-sensitive; a null mode throws NullPointerException here). For example,
			// a log table named MSG_LOG becomes MSG_LOG_ followed by the six digits.
			if (AppConfig.getTableMode().equals("ONE")){
				sTableNames[0] = AppConfig.getMessageTable();
				sTableNames[1] = AppConfig.getLogTable();
				sTableNames[2] = AppConfig.getContentTable();
				sTableNames[3] = AppConfig.getSpamTable();
			} else{
				sTableNames[0] = AppConfig.getMessageTable();
				sTableNames[1] = AppConfig.getLogTable() + "_" + date;
				sTableNames[2] = AppConfig.getContentTable();
				sTableNames[3] = AppConfig.getSpamTable();
			}

			// Everything below, including the spam step, is skipped when table creation is off.
			if(AppConfig.isCreateTable()) {

				// The existence query returns one row when the catalog holds the table and none
				// otherwise, so a false rs.next() means the table must be created.
				String strQuery = tableExistsQuery(sTableNames[0]);
				pstmt = con.prepareStatement(strQuery);
				rs = pstmt.executeQuery();

				if ( !rs.next() ) {

					// The check statement is closed before pstmt is reused for the CREATE; rs
					// stays open until after this block.
					if(pstmt != null) pstmt.close();

					//대기 메시지 테이블 생성
					strQuery = createMessageTableSql();
					logger.info("[MAKE TABLE ] ");
					logger.info("[MAKE TABLE ] " + sTableNames[0] + " 테이블 생성");
					logger.info("[MAKE TABLE ] " + strQuery.trim());
					pstmt = con.prepareStatement(strQuery);
					pstmt.executeUpdate();
					if(pstmt != null) pstmt.close();

					//대기 메시지 테이블 인덱스 생성
					strQuery = createStateIndexSql(sTableNames[0]);
					// createStateIndexSql and createCallToIndexSql build their index names from
					// getMessageTable(), the same value as sTableNames[0]. The _01 index covers
					// CUR_STATE and REQ_DATE, the two columns selectPendingQuery filters on, and
					// _02 covers CALL_TO.
					logger.info("[MAKE INDEX ] ");
					logger.info("[MAKE INDEX ] " + sTableNames[0] + ".IDX_" + AppConfig.getMessageTable() + "_01 인덱스 생성");
					logger.info("[MAKE INDEX ] " + strQuery.trim());
					pstmt = con.prepareStatement(strQuery);
					pstmt.executeUpdate();
					if(pstmt != null) pstmt.close();


					// This last statement is not closed inside the block; the close after the
					// block releases it.
					strQuery = createCallToIndexSql(sTableNames[0]);
					logger.info("[MAKE INDEX ] ");
					logger.info("[MAKE INDEX ] " + sTableNames[0] + ".IDX_" + AppConfig.getMessageTable() + "_02 인덱스 생성");
					logger.info("[MAKE INDEX ] " + strQuery.trim());
					pstmt = con.prepareStatement(strQuery);
					pstmt.executeUpdate();
					
				}

				// Closing here on both the created and the already-present paths frees the first
				// check before pstmt and rs are reused for the log table.
				if(rs != null) rs.close();
				if(pstmt != null) pstmt.close();

				// With cmd false a missing log table is detected but not created here.
				// createLogTable performs the same CREATE-plus-indexes step for a given name.
				if (AppConfig.isLogTableUse() && AppConfig.isLogTableCreate()) {
					strQuery = tableExistsQuery(sTableNames[1]);
					pstmt = con.prepareStatement(strQuery);
					rs = pstmt.executeQuery();

					if ( !rs.next() ) {

						if (cmd == true) {
							if(pstmt != null) pstmt.close();
							// createTableSql receives the computed name, so outside ONE mode the
							// monthly table is created with its stamp suffix, and createIndexes
							// then adds one index per configured log index entry.
							strQuery = createTableSql(sTableNames[1]);
							logger.info("[MAKE TABLE ] ");
							logger.info("[MAKE TABLE ] " + sTableNames[1] + " 테이블 생성");
							logger.info("[MAKE TABLE ] " + strQuery.trim());
							pstmt = con.prepareStatement(strQuery);
							pstmt.executeUpdate();

							createIndexes(con, sTableNames[1]);
						}
					}

					if(rs != null) rs.close();
					if(pstmt != null) pstmt.close();
				}

				// The content table is checked whenever table creation is on; apart from its
				// primary key it gets no index here.
				strQuery = tableExistsQuery(sTableNames[2]);
				pstmt = con.prepareStatement(strQuery);
				rs = pstmt.executeQuery();

				if ( !rs.next() ) {

					if(pstmt != null) pstmt.close();
					strQuery = createContentTableSql();
					logger.info("[MAKE TABLE ] ");
					logger.info("[MAKE TABLE ] " + sTableNames[2] + " 테이블 생성");
					logger.info("[MAKE TABLE ] " + strQuery.trim());
					pstmt = con.prepareStatement(strQuery);
					pstmt.executeUpdate();
				}

				// createSpamTable checks isSpamUse itself, so the spam table is only created when
				// both table creation and spam use are on.
				createSpamTable(con, sTableNames[3]);
			}
		} finally
	    {
	    	// Runs on success and on failure. Statements already closed above are closed again
	    	// here, which JDBC treats as having no effect.
	    	if(rs != null) rs.close();
	    	if(pstmt != null) pstmt.close();
	    }
	}
	
	/**
	 * Does nothing unless spam use is on. Otherwise, when the catalog lacks spamTable, it creates
	 * the table and one composite index on SPAM_ID, SPAM_CALL_TO and SPAM_CALL_FROM. The DDL
	 * always names AppConfig.getSpamTable() while the check and the index use the argument, so the
	 * two refer to the same table only when the argument equals that configured name, as it does
	 * in prepare.
	 */
	@Override
	public void createSpamTable(Connection con, String spamTable)  throws SQLException {
		
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		try {
		
			if (AppConfig.isSpamUse()) {
				
				String strQuery = tableExistsQuery(spamTable);
				pstmt = con.prepareStatement(strQuery);
				rs = pstmt.executeQuery();
				
				if ( !rs.next() ) {
					
					if(pstmt != null) pstmt.close();
					
					strQuery = createSpamTableSql();
					logger.info("[MAKE TABLE ] ");
					logger.info("[MAKE TABLE ] " + spamTable + " 테이블 생성");
					logger.info("[MAKE TABLE ] " + strQuery.trim());
					pstmt = con.prepareStatement(strQuery);
					pstmt.executeUpdate();
					if(pstmt != null) pstmt.close();

					// The name is IDX_, the normalized table name, then _01, the same pattern
					// createIndexes uses for its first log index.
					String indexName = "IDX_" + TableNameUtil.normalize(spamTable) + "_01";
					strQuery = createIndexSql(spamTable , indexName, "SPAM_ID, SPAM_CALL_TO, SPAM_CALL_FROM");
					logger.info("[MAKE INDEX ] ");
					logger.info("[MAKE INDEX ] " + spamTable + "." + indexName + " 인덱스 생성");
					logger.info("[MAKE INDEX ] " + strQuery.trim());
					pstmt = con.prepareStatement(strQuery);
					pstmt.executeUpdate();
				}
			}
			
		}finally {
			
	    	if(rs != null) rs.close();
	    	if(pstmt != null) pstmt.close();
	    }
	}
	
	/**
	 * Creates tableName with the log-table DDL and its configured indexes when table creation is
	 * on and the catalog has no such table. Unlike prepare, it does not look at isLogTableUse or
	 * isLogTableCreate.
	 */
	@Override
	public void createLogTable(Connection con, String tableName) throws SQLException {

		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try {

			if(AppConfig.isCreateTable()) {

				String strQuery = tableExistsQuery(tableName);
				pstmt = con.prepareStatement(strQuery);
				rs = pstmt.executeQuery();

				// The check result is saved in bExist so the check statement can be closed before
				// pstmt is reused for the CREATE.
				boolean bExist = false;
				if ( rs.next() ) {
					bExist = true;
				}
				if(pstmt != null) pstmt.close();

				if( !bExist ) {
					strQuery = createTableSql(tableName);
					logger.info("[MAKE TABLE ] ");
					logger.info("[MAKE TABLE ] " + tableName + " 테이블 생성");
					logger.info("[MAKE TABLE ] " + strQuery.trim());
					pstmt = con.prepareStatement(strQuery);
					pstmt.executeUpdate();

					createIndexes(con, tableName);
				}

			}
		} finally
	    {
	    	if(rs != null) rs.close();
	    	if(pstmt != null) pstmt.close();
	    }
	}
	
	@Override
	public void createAltLogTable(Connection con, String tableName) {
	}
	
	/**
	 * Creates one index per entry of AppConfig.getLogIndexList(), in list order, on tableName. An
	 * empty list creates nothing. Index numbers come from list position, so reordering the list
	 * changes which columns each numbered index covers on tables created afterwards.
	 */
	public void createIndexes(Connection con, String tableName) throws SQLException {
		
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try {
			String strQuery  = null;
			
			for (int idx=0 ; idx < AppConfig.getLogIndexList().size(); idx++ ) {
				
				// Each entry must be a String[] with at least two elements; another type throws
				// ClassCastException and a shorter array throws ArrayIndexOutOfBoundsException.
				String [] strIdxArr =(String[])AppConfig.getLogIndexList().get(idx);
				
				String indexName = "";
				
				// The suffix number is idx+1, with a leading 0 while idx+1 is below 10. For example,
				// idx 0 gives _01 and idx 10 gives _11.
				if (idx < 9) {
					indexName = "IDX_" + TableNameUtil.normalize (tableName) + "_0" + ((idx) + 1);
				} else {
					indexName = "IDX_" + TableNameUtil.normalize (tableName) + "_" + ((idx) + 1);
				}
				
				// Element 1 is the column text placed inside the parentheses and may name several
				// comma-separated columns; element 0 is not read here.
				strQuery = createIndexSql(tableName, indexName, strIdxArr[1].toString());
				
				logger.info("[MAKE INDEX ] ");
				logger.info("[MAKE INDEX ] " + tableName + "." + indexName + " 인덱스 생성");
				logger.info("[MAKE INDEX ] " + strQuery.trim());
				
				pstmt = con.prepareStatement(strQuery);
				pstmt.executeUpdate();
				// Closing inside the loop keeps at most one statement open, and the finally only
				// has work left if a statement threw before this line.
				pstmt.close();
			}
		} finally
	    {
	    	if(rs != null) rs.close();
	    	if(pstmt != null) pstmt.close();
	    }
	}
	
	/**
	 * Builds the pending-message poll: at most getFetchCount() rows (FIRST n) from the message
	 * table, left-joined to the content table on CONT_SEQ, with the wanted CUR_STATE bound as the
	 * only ? parameter. The left join keeps SMS rows that have no content row, and their content
	 * columns come back NULL. SUB_ID and the nine BAR_ columns are added only under their flags,
	 * so code reading the result by position must use the same flags.
	 */
	@Override
	public String selectPendingQuery() {
		
		StringBuffer sql = new StringBuffer();
		
		sql.append("SELECT ");
		sql.append(" first ").append(AppConfig.getFetchCount()).append(" ");
		sql.append(" USERDATA,");
		sql.append(" MSG_SEQ,");
		if(AppConfig.isSubIdUse()) sql.append(" SUB_ID, ");
		sql.append(" CUR_STATE,");
		sql.append(" SENT_DATE,");
		sql.append(" RSLT_DATE,");
		sql.append(" REQ_DATE,");
		sql.append(" RSLT_CODE,");
		sql.append(" RSLT_CODE2,");
		sql.append(" RSLT_NET,");
		sql.append(" CALL_TO,");
		sql.append(" CALL_FROM,");
		sql.append(" SMS_TXT,");
		sql.append(" MSG_TYPE,");
		// CONT_SEQ exists in both joined tables, so it is qualified to avoid an ambiguous column;
		// the other names are unqualified and each appears in only one table.
		sql.append(" " + AppConfig.getContentTable() + ".CONT_SEQ,");
		sql.append(" FILE_CNT,");
		sql.append(" BUILD_YN,");
		sql.append(" MMS_BODY,");
		sql.append(" MMS_SUBJECT,");
		sql.append(" FILE_TYPE1,");
		sql.append(" FILE_TYPE2,");
		sql.append(" FILE_TYPE3,");
		sql.append(" FILE_TYPE4,");
		sql.append(" FILE_TYPE5,");
		sql.append(" FILE_NAME1,");
		sql.append(" FILE_NAME2,");
		sql.append(" FILE_NAME3,");
		sql.append(" FILE_NAME4,");
		sql.append(" FILE_NAME5,");
		sql.append(" SERVICE_DEP1,");
		sql.append(" SERVICE_DEP2,");
		sql.append(" SERVICE_DEP3,");
		sql.append(" SERVICE_DEP4,");
		sql.append(" SERVICE_DEP5,");
		if( AppConfig.isBarcodeUse() ) {
			sql.append(" BAR_TYPE,");
			sql.append(" BAR_MERGE_FILE,");
			sql.append(" BAR_VALUE,");
			sql.append(" BAR_VALUE_VIEW_YN,");
			sql.append(" BAR_SIZE_WIDTH,");
			sql.append(" BAR_SIZE_HEIGHT,");
			sql.append(" BAR_POSITION_X,");
			sql.append(" BAR_POSITION_Y,");
			sql.append(" BAR_FILE_NAME,");
		}
		// SKN_FILE_NAME is the last select item and has no trailing comma, so a column added after
		// it needs a comma placed before it.
		sql.append(" SKN_FILE_DATE,");
		sql.append(" SKN_FILE_NAME");
		sql.append(" FROM " + AppConfig.getMessageTable());
		sql.append(" LEFT OUTER JOIN " + AppConfig.getContentTable() + " ON " + AppConfig.getMessageTable() + ".CONT_SEQ = " + AppConfig.getContentTable() + ".CONT_SEQ ");
		// MSG_SEQ > 0 and the state test apply to every row, and the date conditions below are
		// ANDed on as one parenthesized group.
		sql.append(" WHERE " + AppConfig.getMessageTable() + ".MSG_SEQ > 0 AND " + AppConfig.getMessageTable() + ".CUR_STATE = ?");
				
		// A row qualifies when REQ_DATE is NULL or lies between current minus the reserve hours
		// and current. For example, with 24 reserve hours a message whose REQ_DATE is 30 hours
		// old, or is still in the future, is not fetched.
		sql.append(" AND ( " + AppConfig.getMessageTable() + ".REQ_DATE IS NULL ");
		sql.append(" OR ( " + AppConfig.getMessageTable() + ".REQ_DATE <= current ");
		// 예약 메시지 조회 범위(시간) 설정
		sql.append(" AND " + AppConfig.getMessageTable() + ".REQ_DATE >= current - ").append(AppConfig.getReserveHours()).append(" units hour ) )");
		
		// Without this ORDER BY, which rows FIRST n returns is left to the database.
		if(AppConfig.isOrderBySeq()) {
			sql.append(" ORDER BY " + AppConfig.getMessageTable() + ".MSG_SEQ");
		}

		return sql.toString();
	}
	
	@Override
	public String selectMmsSendList() {
		
		StringBuffer sql = new StringBuffer();
		
		return sql.toString();
	}

	@Override
	public String selectMmsAttachFiles(String filter) {
		
		StringBuffer sql = new StringBuffer();

		return sql.toString();
	}
	
	/**
	 * Parameters are 1 = new CUR_STATE and 2 = MSG_SEQ.
	 */
	@Override
	public String updateStateQuery() {
		
		StringBuffer sql = new StringBuffer();
		
		sql.append("UPDATE " + AppConfig.getMessageTable() + " SET  CUR_STATE = ? WHERE MSG_SEQ = ?");
		
		return sql.toString();
	}
	
	/**
	 * Parameters in order are CUR_STATE, RSLT_CODE2 and MSG_SEQ. SENT_DATE is set to the server's
	 * current time, and RSLT_DATE as well when isResultDateOnSend is on; that option adds no
	 * placeholder, so the binding order is the same either way.
	 */
	@Override
	public String updateResultQuery() {
		
		StringBuffer sql = new StringBuffer();
		
		sql.append("UPDATE " + AppConfig.getMessageTable() + " SET CUR_STATE = ?, RSLT_CODE2 = ?, SENT_DATE = current");
		
		if(AppConfig.isResultDateOnSend()) {
			sql.append(", RSLT_DATE = current");
		}
		
		sql.append(" WHERE MSG_SEQ = ?");
		
		return sql.toString();
	}

	@Override
	public String updateSmsSent(String one, String other, String third, String fourth) {
		
		StringBuffer sql = new StringBuffer();

		return sql.toString();
	}

	@Override
	public String updateReport(String tableName) {
		
		StringBuffer sql = new StringBuffer();

		return sql.toString();
	}

	@Override
	public String updateMmsSent() {
		
		StringBuffer sql = new StringBuffer();

		return sql.toString();
	}
	
	/**
	 * Six parameters: CUR_STATE, RSLT_DATE as text parsed by to_date, RSLT_CODE, RSLT_CODE2,
	 * RSLT_NET, then MSG_SEQ.
	 */
	@Override
	public String updateReportQuery() {
		
		StringBuffer sql = new StringBuffer();
		
		sql.append("UPDATE " + AppConfig.getMessageTable() + " SET ");
		sql.append(" CUR_STATE = ?");
		sql.append(", RSLT_DATE = to_date(" +  " ?" + ", '%Y-%m-%d %T' )");
		sql.append(", RSLT_CODE = ?");
		sql.append(", RSLT_CODE2 = ?");
		sql.append(", RSLT_NET = ?");
		sql.append(" WHERE MSG_SEQ = ?");
		
		return sql.toString();
	}
	
	/**
	 * Copies finished messages (CUR_STATE equal to the result state) whose SENT_DATE is at or
	 * after the bound date, or is NULL, into a table named by the log table followed by the
	 * literal text _yyyymm. Rows stay in the message table; removing them is a separate statement.
	 */
	@Override
	public String getEndedMoveQuery() {
		
		StringBuffer sql = new StringBuffer();
		// Appended after CONT_SEQ in both the insert list and the select list, which have no comma
		// of their own at that point, so a non-empty value needs a leading comma and must name
		// columns that exist in both tables.
		String dmlPostFrags = SqlUtil.getExtraColumns();
		
		sql.append("INSERT INTO " + AppConfig.getLogTable() + "_yyyymm ");
		sql.append(" ( ");
		sql.append(" USERDATA, ");
		sql.append(" MSG_SEQ, ");
		// SUB_ID is added to both lists under the same flag, which keeps insert and select
		// positions aligned.
		if(AppConfig.isSubIdUse()) sql.append(" SUB_ID, ");
		sql.append(" CUR_STATE, ");
		sql.append(" SENT_DATE, ");
		sql.append(" RSLT_DATE, ");
		sql.append(" REQ_DATE, ");
		sql.append(" RSLT_CODE, ");
		sql.append(" RSLT_CODE2, ");
		sql.append(" RSLT_NET, ");
		sql.append(" CALL_TO, ");
		sql.append(" CALL_FROM, ");
		sql.append(" SMS_TXT, ");
		sql.append(" MSG_TYPE, ");
		sql.append(" CONT_SEQ ");
		sql.append(dmlPostFrags);
		sql.append(" ) ");
		
		sql.append("SELECT ");
		sql.append(" USERDATA, ");
		sql.append(" MSG_SEQ, ");
		if(AppConfig.isSubIdUse()) sql.append(" SUB_ID, ");
		sql.append(" CUR_STATE, ");
		sql.append(" SENT_DATE, ");
		sql.append(" RSLT_DATE, ");
		sql.append(" REQ_DATE, ");
		sql.append(" RSLT_CODE, ");
		sql.append(" RSLT_CODE2, ");
		sql.append(" RSLT_NET, ");
		sql.append(" CALL_TO, ");
		sql.append(" CALL_FROM, ");
		sql.append(" SMS_TXT, ");
		sql.append(" MSG_TYPE, ");
		sql.append(" CONT_SEQ ");
		sql.append(dmlPostFrags);
		sql.append(" FROM " + AppConfig.getMessageTable());
		
		// The result state is concatenated as SQL text, not bound, so the date below is the only
		// parameter.
		sql.append(" WHERE CUR_STATE = ").append(AppConfig.getResultState());
		// Paired with getEndedMoveMonthQuery, which takes SENT_DATE strictly before its bound, the
		// two split finished rows at one date with no overlap; rows with NULL SENT_DATE are
		// matched only here.
		sql.append(" AND ( SENT_DATE >= TO_DATE( ?, '%Y-%m-%d %T' ) OR SENT_DATE IS NULL )");
		
		return sql.toString();
	}
	
	/**
	 * Returns up to getFetchCount() finished messages (MSG_SEQ and SENT_DATE), lowest sequence
	 * first. getRealtimeMoveQuery and getRealtimeDeleteQuery each take a single MSG_SEQ.
	 */
	@Override
	public String getRealtimeSelectQuery() {
		
		StringBuffer sql = new StringBuffer();
		
		sql.append("SELECT ");
		sql.append(" first ").append(AppConfig.getFetchCount()).append(" ");
		sql.append(" MSG_SEQ, ");
		sql.append(" SENT_DATE ");
		sql.append(" FROM " + AppConfig.getMessageTable());
		sql.append(" WHERE " + AppConfig.getMessageTable() + ".CUR_STATE = ").append(AppConfig.getResultState());
		sql.append(" ORDER BY " + AppConfig.getMessageTable() + ".MSG_SEQ");
		
		return sql.toString();
	}
	
	/**
	 * Uses the same column mapping as getEndedMoveQuery but copies the single row whose MSG_SEQ is
	 * bound, without checking its state.
	 */
	@Override
	public String getRealtimeMoveQuery() {
		
		StringBuffer sql = new StringBuffer();
		String dmlPostFrags = SqlUtil.getExtraColumns();
		
		sql.append("INSERT INTO " + AppConfig.getLogTable() + "_yyyymm ");
		sql.append(" ( ");
		sql.append(" USERDATA, ");
		sql.append(" MSG_SEQ, ");
		if(AppConfig.isSubIdUse()) sql.append(" SUB_ID, ");
		sql.append(" CUR_STATE, ");
		sql.append(" SENT_DATE, ");
		sql.append(" RSLT_DATE, ");
		sql.append(" REQ_DATE, ");
		sql.append(" RSLT_CODE, ");
		sql.append(" RSLT_CODE2, ");
		sql.append(" RSLT_NET, ");
		sql.append(" CALL_TO, ");
		sql.append(" CALL_FROM, ");
		sql.append(" SMS_TXT, ");
		sql.append(" MSG_TYPE, ");
		sql.append(" CONT_SEQ ");
		sql.append(dmlPostFrags);
		sql.append(" ) ");
		
		sql.append("SELECT ");
		sql.append(" USERDATA, ");
		sql.append(" MSG_SEQ, ");
		if(AppConfig.isSubIdUse()) sql.append(" SUB_ID, ");
		sql.append(" CUR_STATE, ");
		sql.append(" SENT_DATE, ");
		sql.append(" RSLT_DATE, ");
		sql.append(" REQ_DATE, ");
		sql.append(" RSLT_CODE, ");
		sql.append(" RSLT_CODE2, ");
		sql.append(" RSLT_NET, ");
		sql.append(" CALL_TO, ");
		sql.append(" CALL_FROM, ");
		sql.append(" SMS_TXT, ");
		sql.append(" MSG_TYPE, ");
		sql.append(" CONT_SEQ ");
		sql.append(dmlPostFrags);
		sql.append(" FROM " + AppConfig.getMessageTable());
		sql.append(" WHERE " + AppConfig.getMessageTable() + ".MSG_SEQ = ?");
		
		return sql.toString();
	}
	
	/**
	 * Copies finished rows sent strictly before the bound date; a NULL SENT_DATE never satisfies
	 * the < test.
	 */
	@Override
	public String getEndedMoveMonthQuery() {
		
		StringBuffer sql = new StringBuffer();
		String dmlPostFrags = SqlUtil.getExtraColumns();
		
		sql.append("INSERT INTO " + AppConfig.getLogTable() + "_yyyymm ");
		sql.append(" ( ");
		sql.append(" USERDATA, ");
		sql.append(" MSG_SEQ, ");
		if(AppConfig.isSubIdUse()) sql.append(" SUB_ID, ");
		sql.append(" CUR_STATE, ");
		sql.append(" SENT_DATE, ");
		sql.append(" RSLT_DATE, ");
		sql.append(" REQ_DATE, ");
		sql.append(" RSLT_CODE, ");
		sql.append(" RSLT_CODE2, ");
		sql.append(" RSLT_NET, ");
		sql.append(" CALL_TO, ");
		sql.append(" CALL_FROM, ");
		sql.append(" SMS_TXT, ");
		sql.append(" MSG_TYPE, ");
		sql.append(" CONT_SEQ ");
		sql.append(dmlPostFrags);
		sql.append(" ) ");
		
		sql.append("SELECT ");
		sql.append(" USERDATA, ");
		sql.append(" MSG_SEQ, ");
		if(AppConfig.isSubIdUse()) sql.append(" SUB_ID, ");
		sql.append(" CUR_STATE, ");
		sql.append(" SENT_DATE, ");
		sql.append(" RSLT_DATE, ");
		sql.append(" REQ_DATE, ");
		sql.append(" RSLT_CODE, ");
		sql.append(" RSLT_CODE2, ");
		sql.append(" RSLT_NET, ");
		sql.append(" CALL_TO, ");
		sql.append(" CALL_FROM, ");
		sql.append(" SMS_TXT, ");
		sql.append(" MSG_TYPE, ");
		sql.append(" CONT_SEQ ");
		sql.append(dmlPostFrags);
		sql.append(" FROM " + AppConfig.getMessageTable());		
		
		sql.append(" WHERE CUR_STATE = ").append(AppConfig.getResultState());
		sql.append(" AND SENT_DATE < TO_DATE( ?, '%Y-%m-%d %T' )");
		
		return sql.toString();
	}
	
	/**
	 * Copies rows in either the result state or the sent state whose SENT_DATE is at or before the
	 * bound date, or is NULL. The two states are parenthesized so the date test applies to both;
	 * without the parentheses AND would bind to the sent-state test only.
	 */
	@Override
	public String insertStatusRangeQuery() {
		
		StringBuffer sql = new StringBuffer();
		String dmlPostFrags = SqlUtil.getExtraColumns();
		
		sql.append("INSERT INTO " + AppConfig.getLogTable() + "_yyyymm ");
		sql.append(" ( ");
		sql.append(" USERDATA, ");
		sql.append(" MSG_SEQ, ");
		if(AppConfig.isSubIdUse()) sql.append(" SUB_ID, ");
		sql.append(" CUR_STATE, ");
		sql.append(" SENT_DATE, ");
		sql.append(" RSLT_DATE, ");
		sql.append(" REQ_DATE, ");
		sql.append(" RSLT_CODE, ");
		sql.append(" RSLT_CODE2, ");
		sql.append(" RSLT_NET, ");
		sql.append(" CALL_TO, ");
		sql.append(" CALL_FROM, ");
		sql.append(" SMS_TXT, ");
		sql.append(" MSG_TYPE, ");
		sql.append(" CONT_SEQ ");
		sql.append(dmlPostFrags);
		sql.append(" ) ");
		
		sql.append("SELECT ");
		sql.append(" USERDATA, ");
		sql.append(" MSG_SEQ, ");
		if(AppConfig.isSubIdUse()) sql.append(" SUB_ID, ");
		sql.append(" CUR_STATE, ");
		sql.append(" SENT_DATE, ");
		sql.append(" RSLT_DATE, ");
		sql.append(" REQ_DATE, ");
		sql.append(" RSLT_CODE, ");
		sql.append(" RSLT_CODE2, ");
		sql.append(" RSLT_NET, ");
		sql.append(" CALL_TO, ");
		sql.append(" CALL_FROM, ");
		sql.append(" SMS_TXT, ");
		sql.append(" MSG_TYPE, ");
		sql.append(" CONT_SEQ ");
		sql.append(dmlPostFrags);
		sql.append(" FROM " + AppConfig.getMessageTable());
		
		sql.append(" WHERE ( CUR_STATE = ").append(AppConfig.getResultState());
		sql.append(" OR CUR_STATE = ").append(AppConfig.getSentState()).append(" ) ");
		sql.append(" AND ( SENT_DATE <= TO_DATE( ?, '%Y-%m-%d %T' ) OR SENT_DATE IS NULL )");
				
		return sql.toString();
	}
	
	/**
	 * Has no date filter, so it removes every row in the result state, whatever date range a
	 * preceding move covered.
	 */
	@Override
	public String getEndedDeleteQuery() {
		
		StringBuffer sql = new StringBuffer();

		
		sql.append("DELETE FROM " + AppConfig.getMessageTable() + " WHERE CUR_STATE = ").append(AppConfig.getResultState());
		return sql.toString();
	}
	
	/**
	 * The single parameter is MSG_SEQ.
	 */
	@Override
	public String getRealtimeDeleteQuery() {
		
		StringBuffer sql = new StringBuffer();
		
		sql.append("DELETE FROM " + AppConfig.getMessageTable() + " WHERE " + AppConfig.getMessageTable() + ".MSG_SEQ = ?");
		return sql.toString();
	}
	
	/**
	 * Deletes rows in any state whose SENT_DATE is at or before the bound date; rows with NULL
	 * SENT_DATE stay, since the comparison is not true for them.
	 */
	@Override
	public String deleteBeforeDateQuery() {
		
		StringBuffer sql = new StringBuffer();
		
		
		sql.append("DELETE FROM " + AppConfig.getMessageTable());
		sql.append(" WHERE SENT_DATE <= TO_DATE( ?, '%Y-%m-%d %T' )");
		return sql.toString();
	}
	
	/**
	 * DDL for the message table. MSG_SEQ is serial, so the database assigns it on insert, and it
	 * is the primary key. Tabs and newlines only shape the logged text. When
	 * getExtraColumnDefs("") is non-empty its text goes after CONT_SEQ, followed by ", ", so the
	 * PRIMARY KEY clause still comes after a comma.
	 */
	@Override
	public String createMessageTableSql() {
		
		StringBuffer sql = new StringBuffer();

		 sql.append("CREATE TABLE " + AppConfig.getMessageTable() + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		 sql.append(" (\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		 sql.append("\t\tUSERDATA\t\tinteger,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		 sql.append("\t\tMSG_SEQ\t\tserial\t\t\t\t\t\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\n");
		 if(AppConfig.isSubIdUse()) sql.append("\t\tSUB_ID\t\t\tvarchar(20),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		 sql.append("\t\tCUR_STATE\t\tinteger\t\t\t\t\t\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\n");
		 sql.append("\t\tSENT_DATE\t\tdatetime year to second,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		 sql.append("\t\tRSLT_DATE\t\tdatetime year to second,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		 sql.append("\t\tREQ_DATE\t\tdatetime year to second\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\n");
		 sql.append("\t\tRSLT_CODE\t\tinteger,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		 sql.append("\t\tRSLT_CODE2\tchar(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		 sql.append("\t\tRSLT_NET\t\tchar(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		 sql.append("\t\tCALL_TO\t\t\tvarchar(12),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		 sql.append("\t\tCALL_FROM\t\tvarchar(12),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		 sql.append("\t\tSMS_TXT\t\t\tvarchar(160),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		 sql.append("\t\tMSG_TYPE\t\tinteger\t\t\t\t\t\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\n");
		 sql.append("\t\tCONT_SEQ\t\tinteger,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		 if(SqlUtil.getExtraColumnDefs("").length() > 0) {
			 sql.append("\t" + SqlUtil.getExtraColumnDefs("") + ", ");
		 }					
		 sql.append("\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		 sql.append("\t\tPRIMARY KEY( MSG_SEQ ) CONSTRAINT PK_" + AppConfig.getMessageTable() + "\t\n");
		 sql.append("\t)\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		 
		return sql.toString();
	}
	
	/**
	 * The column text is inserted exactly as given, so it may list several columns, as
	 * createSpamTable passes.
	 */
	public String createIndexSql(String tableName, String indexName, String indexColumnName) {
		StringBuffer sql = new StringBuffer();
		
		sql.append("CREATE INDEX " + indexName + " ON " + tableName + " ( " + indexColumnName + " )" );
		
		return sql.toString();
	}
	
	/**
	 * The index name always comes from the configured message table name while the ON target is
	 * the argument; prepare passes the same name for both.
	 */
	public String createStateIndexSql(String tableName) {
		
		StringBuffer sql = new StringBuffer();
		
		sql.append("CREATE INDEX IDX_" + AppConfig.getMessageTable() + "_01 ON " + tableName + " ( CUR_STATE, REQ_DATE ASC )");
		
		return sql.toString();
	}
	
	public String createCallToIndexSql(String tableName) {
		
		StringBuffer sql = new StringBuffer();
		
		sql.append("CREATE INDEX IDX_" + AppConfig.getMessageTable() + "_02 ON " + tableName + " ( CALL_TO ASC )");
		
		return sql.toString();
	}
	
	/**
	 * Sequence named by AppConfig.getSequenceName(), starting at 1 and stepping by 1.
	 */
	@Override
	public String createSequenceSql() {
		
		StringBuffer sql = new StringBuffer();
		
		sql.append("CREATE SEQUENCE " + AppConfig.getSequenceName() + " INCREMENT BY 1 START WITH 1");
		
		return sql.toString();
	}
	
	/**
	 * Log-table DDL with the message table's columns, except that MSG_SEQ is a plain integer, so
	 * copied sequence numbers are kept as they are, and there is no primary key. CONT_SEQ ends
	 * without a comma, and extra definitions are requested with "," as the argument rather than
	 * followed by ", " as in createMessageTableSql.
	 */
	@Override
	public String createTableSql(String tableName) {
		
		StringBuffer sql = new StringBuffer();

		sql.append("\tCREATE TABLE " + tableName + "\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t(\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\tUSERDATA\t\tinteger,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\tMSG_SEQ\t\tinteger\t\t\t\t\t\t\t\t\tNOT NULL,\t\n");
		if(AppConfig.isSubIdUse()) sql.append("\t\tSUB_ID\t\t\tvarchar(20),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\tCUR_STATE\t\tinteger\t\t\t\t\t\t\t\t\tNOT NULL,\t\n");
		sql.append("\t\tSENT_DATE\t\tdatetime year to second,\t\t\t\t\t\t\t\n");
		sql.append("\t\tRSLT_DATE\t\tdatetime year to second,\t\t\t\t\t\t\t\n");
		sql.append("\t\tREQ_DATE\t\tdatetime year to second\t\tNOT NULL,\t\n");
		sql.append("\t\tRSLT_CODE\t\tinteger,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\tRSLT_CODE2\tchar(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\tRSLT_NET\t\tchar(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\tCALL_TO\t\t\tvarchar(12),\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\tCALL_FROM\t\tvarchar(12),\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\tSMS_TXT\t\t\tvarchar(160),\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\tMSG_TYPE\t\tinteger\t\t\t\t\t\t\t\t\tNOT NULL,\t\n");
		sql.append("\t\tCONT_SEQ\t\tinteger\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		if(SqlUtil.getExtraColumnDefs("").length() > 0) {
			sql.append("\t" + SqlUtil.getExtraColumnDefs(","));
		}		
		sql.append("\t)\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		
		return sql.toString();
	}
	
	/**
	 * Content table keyed by serial CONT_SEQ. The nine BAR_ columns exist only when barcode use is
	 * on, matching what selectPendingQuery and updateMmsFileQuery use under the same flag.
	 */
	@Override
	public String createContentTableSql() {
		
		StringBuffer sql = new StringBuffer();

		sql.append("\tCREATE TABLE " + AppConfig.getContentTable() + "\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append(" (\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\tCONT_SEQ\t\t\t\t\tserial\t\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\tFILE_CNT\t\t\t\t\t\tinteger\t\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\tBUILD_YN\t\t\t\t\t\tchar(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\tMMS_BODY\t\t\t\t\tvarchar(4000),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\tMMS_SUBJECT\t\t\tvarchar(40),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\tFILE_TYPE1\t\t\t\t\tvarchar(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\tFILE_TYPE2\t\t\t\t\tvarchar(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\tFILE_TYPE3\t\t\t\t\tvarchar(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\tFILE_TYPE4\t\t\t\t\tvarchar(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\tFILE_TYPE5\t\t\t\t\tvarchar(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\tFILE_NAME1\t\t\t\t\tvarchar(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\tFILE_NAME2\t\t\t\t\tvarchar(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\tFILE_NAME3\t\t\t\t\tvarchar(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\tFILE_NAME4\t\t\t\t\tvarchar(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\tFILE_NAME5\t\t\t\t\tvarchar(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\tSERVICE_DEP1\t\t\t\tvarchar(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\tSERVICE_DEP2\t\t\t\tvarchar(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\tSERVICE_DEP3\t\t\t\tvarchar(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\tSERVICE_DEP4\t\t\t\tvarchar(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\tSERVICE_DEP5\t\t\t\tvarchar(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		if( AppConfig.isBarcodeUse() ) {
			sql.append("\t\tBAR_TYPE\t\t\t\t\tvarchar(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			sql.append("\t\tBAR_MERGE_FILE\t\t\tinteger,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			sql.append("\t\tBAR_VALUE\t\t\t\t\tvarchar(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			sql.append("\t\tBAR_VALUE_VIEW_YN\tchar(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			sql.append("\t\tBAR_SIZE_WIDTH\t\t\tinteger,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			sql.append("\t\tBAR_SIZE_HEIGHT\t\tinteger,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			sql.append("\t\tBAR_POSITION_X\t\t\tinteger,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			sql.append("\t\tBAR_POSITION_Y\t\t\tinteger,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			sql.append("\t\tBAR_FILE_NAME\t\t\tvarchar(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		}
		sql.append("\t\tSKN_FILE_DATE\t\t\tdatetime year to second,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\tSKN_FILE_NAME\t\t\tvarchar(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\tPRIMARY KEY( CONT_SEQ ) CONSTRAINT PK_" + AppConfig.getContentTable() + "\t\n");
		sql.append("\t)\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");		
		return sql.toString();
	}

	@Override
	public String createMmsLogTableSql(String tableName) {

		StringBuffer sql = new StringBuffer();
		
		return sql.toString();
	}
	
	/**
	 * Spam table keyed by serial SPAM_SEQ; its name always comes from AppConfig.getSpamTable().
	 */
	@Override
	public String createSpamTableSql() {
		
		StringBuffer sql = new StringBuffer();
		
		sql.append("\tCREATE TABLE " + AppConfig.getSpamTable() + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t(                       \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n"); 
		sql.append("\t\tSPAM_SEQ\t\t\t\t\tserial\t\t\t\t\t\t\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\n");
		sql.append("\t\tSPAM_FLAG\t\t\t\t\tchar(1)\t\t\t\t\t\t\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\n");
		sql.append("\t\tSPAM_ID\t\t\t\t\t\tvarchar(20),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\tSPAM_DATE\t\t\t\t\tdatetime year to second\t\t\tNOT NULL,\t\t\t\t\t\t\t\n");
		sql.append("\t\tSPAM_CALL_TO\t\t\tvarchar(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\tSPAM_CALL_FROM\t\tvarchar(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\tSPAM_SMS_TXT\t\t\tvarchar(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\tPRIMARY KEY( SPAM_SEQ ) CONSTRAINT PK_" + AppConfig.getSpamTable() + "\t\n");
		sql.append("\t)\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		
		return sql.toString();
	}
	
	/**
	 * Reads all spam rows, with no filter, in SPAM_SEQ order.
	 */
	@Override
	public String selectSpamQuery() {
		
		StringBuffer sql = new StringBuffer();
		
		sql.append("SELECT ");
		sql.append(" SPAM_SEQ,");
		sql.append(" SPAM_FLAG,");
		sql.append(" SPAM_ID,");
		sql.append(" SPAM_DATE,");
		sql.append(" SPAM_CALL_TO,");
		sql.append(" SPAM_CALL_FROM,");
		sql.append(" SPAM_SMS_TXT ");
		sql.append(" FROM " + AppConfig.getSpamTable());
		sql.append(" ORDER BY SPAM_SEQ");
		
		return sql.toString();
	}
	
	/**
	 * Looks the name up in the systables catalog. The marker compareTableName is replaced with the
	 * normalized name inside single quotes, so the query returns one row when a stored name equals
	 * it exactly and none otherwise.
	 */
	@Override
	public String tableExistsQuery(String tableName) {
		
		StringBuffer sql = new StringBuffer();
		
		sql.append("SELECT tabname FROM systables WHERE tabname ='compareTableName'");		
				
		return SqlUtil.replace(sql.toString(), "compareTableName", TableNameUtil.normalize(tableName));
	}
	
	/**
	 * Parameters are BUILD_YN, then BAR_FILE_NAME only when barcode use is on, then SKN_FILE_NAME,
	 * then CONT_SEQ. The flag shifts the last two positions, so binding code has to follow the
	 * same flag.
	 */
	@Override
	public String updateMmsFileQuery() {
		
		StringBuffer sql = new StringBuffer();
		sql.append("UPDATE " + AppConfig.getContentTable());
		sql.append(" SET BUILD_YN = ?");
		if( AppConfig.isBarcodeUse() ) {
			sql.append(", BAR_FILE_NAME = ?");
		}
		sql.append(", SKN_FILE_DATE = current");
		sql.append(", SKN_FILE_NAME = ?");
		sql.append(" WHERE CONT_SEQ = ?");
		
		return sql.toString();
	}
	
	/**
	 * Marks a message whose MMS file failed. It first sets the message's CUR_STATE to the result
	 * state with RSLT_CODE2 'x', then sets the content row's BUILD_YN to the configured
	 * build-error flag and stamps SKN_FILE_DATE. The values are written into the SQL text, so no
	 * parameters are bound. The two updates run as separate statements with no transaction
	 * handling here, so whether they commit together depends on the connection's auto-commit
	 * setting.
	 */
	@Override
	public void markMmsError(Connection con, MessageRecord rec) throws SQLException  {
		PreparedStatement pstmt = null;
		
		String strState = AppConfig.getResultState();
		String strErrorCode = "x";
		String sqlmsgSeq = String.valueOf(rec.getMsgSeq());
		String sqlcontSeq = String.valueOf(rec.getContSeq());
		
		StringBuffer msgsql = new StringBuffer();
		StringBuffer contsql = new StringBuffer();
		
		//------ 1. 메시지 테이블 상태 변경
		msgsql.append("UPDATE " + AppConfig.getMessageTable());
		msgsql.append(" SET CUR_STATE = " + strState);
		msgsql.append(" , RSLT_CODE2 = '" + strErrorCode + "'");
		msgsql.append(" WHERE MSG_SEQ = " + sqlmsgSeq);

		//------ 2. 컨텐츠 테이블 상태 변경
		contsql.append("UPDATE " + AppConfig.getContentTable());
		contsql.append(" SET BUILD_YN = '" + AppConfig.getBuildErrorFlag() + "'");
		contsql.append(", SKN_FILE_DATE = current ");
		contsql.append(" WHERE CONT_SEQ = " + sqlcontSeq);

		try {
			//------ 1. 메시지 테이블 상태 변경
			pstmt = con.prepareStatement(msgsql.toString());
			logger.info("[TRAN_RSLT = '" + strErrorCode + "'] MMS File Error PR[" + rec.getMsgSeq() + "] TABLE[" + msgsql.toString() + "]");
			pstmt.executeUpdate();
			// The first statement is closed before pstmt is reassigned. The finally closes the
			// second, or the first if its update threw.
			if(pstmt != null) pstmt.close();
			
			//------ 2. 컨텐츠 테이블 상태 변경
			pstmt = con.prepareStatement(contsql.toString());
			logger.info("[BUILD_YN = '" + AppConfig.getBuildErrorFlag() + "'] MMS File Error PR[" + rec.getContSeq() + "] TABLE[" + contsql.toString() + "]");
			pstmt.executeUpdate();
		} 
		finally {
			if(pstmt != null) pstmt.close();
		}
	}	
	
	@Override
	public void markMmsFileError(Connection con, MmsFailure rec) {
	}	

	@Override
	public void updateMmsFileError(Connection con, ResultItem rec) {
	}
	
	/**
	 * Parameters are new state, current state, then the from date only when sentDateFrom is
	 * non-empty, then the to date only when sentDateTo is non-empty. For example, an empty from
	 * and a set to give three placeholders, the third being the upper bound. The arguments only
	 * decide which clauses appear and must still be bound; a null argument throws
	 * NullPointerException at length().
	 */
	@Override
	public String buildUpdateStateRangeQuery(String sentDateFrom, String sentDateTo) {
		
		StringBuffer sql = new StringBuffer();
		
		
		sql.append("UPDATE " + AppConfig.getMessageTable() + " SET CUR_STATE = ? WHERE CUR_STATE = ?");
		
		if (sentDateFrom.length() > 0) {
			sql.append(" AND SENT_DATE >= to_date( ?, '%Y-%m-%d %T' )");
		}
		
		if (sentDateTo.length() > 0) {
			sql.append(" AND SENT_DATE <= to_date( ?, '%Y-%m-%d %T' )");
		}
		
		return sql.toString();
	}
}
