/*
 * Builds the SQL text for a message transfer table, its MMS content table, a monthly log table and
 * a spam table, and runs the DDL that creates any of these, with their indexes and sequences, when
 * the database lacks them. Every table, sequence and status name comes from AppConfig when a
 * statement is built, so each string follows the configuration at that moment. prepare runs the
 * creation steps in a fixed order and hands the spam table to createSpamTable, while
 * createLogTable offers the same create-if-absent path for one log table chosen by name. The query
 * builders return strings with ? placeholders that the caller must bind in the order given, and
 * several of them change shape with the sub-ID, barcode and sequence flags.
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
 * 메시지 테이블 생성 및 조회/이관 QUERY 작성
 */
public class MessageDbSchema implements SqlProvider {
	
	/**
	 * Shared by every method here for the table, index and sequence creation messages and for the
	 * MMS error updates.
	 */
	Logger logger = AppConfig.getInstance().getLogger();
	
	/**
	 * Creates missing objects in this order: transfer table, current log table, MMS table,
	 * transfer and MMS sequences, then the spam table through createSpamTable. Nothing runs unless
	 * auto-create is on. Each step first queries the catalog for the name and issues DDL only when
	 * that query returns no row, so an existing object is left untouched. isMonthFirst matters
	 * only for the log table: when it is false, a missing log table is not created here.
	 */
	@Override
	public void prepare(Connection pool, boolean isMonthFirst)
			throws SQLException {

		// Declared outside the try so the finally block can close whichever statement and result
		// set were opened last.
		PreparedStatement tableDbmsPstmt = null;
		ResultSet tableDbmsResultSet = null;
		try {
			// Formats the current date as a six-character year-month, so substring(0, 6) keeps all
			// of it; the value is used only to name the log table outside ONE mode.
			String strThisMonth = new SimpleDateFormat("yyyyMM")
					.format(new Date()).substring(0, 6);

			// Slots are 0 transfer, 1 log, 2 MMS, 3 spam. Only slot 1 depends on the mode: in ONE
			// mode it is the plain log name, otherwise the log name, an underscore and the yyyyMM
			// string from above.
			String[] tableName = new String[4];
			if (AppConfig.getTableMode().equals("ONE")) {
				tableName[0] = AppConfig.getTranTableName();
				tableName[1] = AppConfig.getLogTableName();
				tableName[2] = AppConfig.getMmsTableName();
				tableName[3] = AppConfig.getSpamTableName();
			} else {
				tableName[0] = AppConfig.getTranTableName();
				tableName[1] = AppConfig.getLogTableName() + "_" + strThisMonth;
				tableName[2] = AppConfig.getMmsTableName();
				tableName[3] = AppConfig.getSpamTableName();
			}

			/*=============================================================================================
			 *	전송 테이블생성
			 *============================================================================================*/
			if ( AppConfig.isAutoCreateTable() ) {
				// A while (!next()) loop whose every path ends in break runs its body at most
				// once, so it acts as "if the catalog returned no row". The check statement is
				// closed before the variable is reused for the CREATE.
				tableDbmsPstmt = pool.prepareStatement( tableExistsQuery(tableName[0]) );
				tableDbmsResultSet = tableDbmsPstmt.executeQuery();
				
				while (!tableDbmsResultSet.next()) {
					
					// close statements/resultsets
					if (tableDbmsPstmt != null) tableDbmsPstmt.close();
					
					String strCreateTable = createMessageTableSql();
					
					logger.info("[MAKE TABLE ] ");
					logger.info("[MAKE TABLE ] " +  tableName[0] + " 테이블 생성");
					logger.info("[MAKE TABLE ] " +strCreateTable.trim());
					
					tableDbmsPstmt = pool.prepareStatement( strCreateTable );
					tableDbmsPstmt.executeUpdate();
					
					break;
				}
				
				// Both handles are closed and reassigned at each step; the finally block only
				// closes whichever pair was opened last.
				if ( tableDbmsResultSet != null ) tableDbmsResultSet.close();
				if ( tableDbmsPstmt != null ) tableDbmsPstmt.close();

				/*=============================================================================================
				 *	로그 테이블생성
				 *============================================================================================*/
				if (AppConfig.isLogTableEnabled() == true && AppConfig.isMonthlyLogTable() == true) {

					// Runs only when logging is on and logs are monthly; the name checked is the
					// one held in slot 1.
					tableDbmsPstmt = pool.prepareStatement(tableExistsQuery(tableName[1]));
					tableDbmsResultSet = tableDbmsPstmt.executeQuery();
					while (!tableDbmsResultSet.next()) {
						// Creation is allowed only on a month-first call; otherwise the loop
						// breaks and the table stays missing until such a call is made.
						if ( isMonthFirst ) {
							String strCreateMonthTable = createTableSql( tableName[1] );
							if ( tableDbmsPstmt != null ) tableDbmsPstmt.close();
							
							logger.info("[MAKE TABLE ] ");
							logger.info("[MAKE TABLE ] " + tableName[1] + " 테이블 생성");
							logger.info("[MAKE TABLE ] "+strCreateMonthTable.trim());
							
							tableDbmsPstmt = pool.prepareStatement( strCreateMonthTable );
							tableDbmsPstmt.executeUpdate();
							
							// A newly created log table receives every configured index, numbered
							// from 01, through createIndexes.
							createIndexes( pool, tableName[1] );
							break;
						} else {
							break;
						}
					}
					
					if ( tableDbmsResultSet != null ) tableDbmsResultSet.close();
					if ( tableDbmsPstmt != null ) tableDbmsPstmt.close();
				}

				
				/*=============================================================================================
				 *	MMS 테이블생성
				 *============================================================================================*/
				tableDbmsPstmt = pool.prepareStatement( tableExistsQuery(tableName[2]) );
				tableDbmsResultSet = tableDbmsPstmt.executeQuery();
				
				while (!tableDbmsResultSet.next()) {
					
					// The MMS content table is created without secondary indexes; its only key is
					// the primary key on mms_seq declared in createContentTableSql.
					String strCreateMmsTable = createContentTableSql();
					if ( tableDbmsPstmt != null ) tableDbmsPstmt.close();
					
					logger.info("[MAKE TABLE ] ");
					logger.info("[MAKE TABLE ] " +  tableName[2] + " 테이블 생성");
					logger.info("[MAKE TABLE ] " + strCreateMmsTable.trim());
					
					tableDbmsPstmt = pool.prepareStatement( strCreateMmsTable );
					tableDbmsPstmt.executeUpdate();
					
					break;
				}
				
				if ( tableDbmsResultSet != null ) tableDbmsResultSet.close();
				if ( tableDbmsPstmt != null ) tableDbmsPstmt.close();
				
				
				// Sequences are looked up in the same catalog with table_type 'S' and created
				// starting at 1; only the transfer and MMS sequences are handled here, and the
				// spam sequence is handled in createSpamTable.
				if ( AppConfig.isUseSequence() )
				{
					/*=============================================================================================
					 *	전송 시퀀스 생성
					 *============================================================================================*/ 
					tableDbmsPstmt = pool.prepareStatement( buildSequenceExistsQuery(AppConfig.getTranSequenceName()));
					tableDbmsResultSet = tableDbmsPstmt.executeQuery();

					while (!tableDbmsResultSet.next()) {
						
						String strCreateSQ = createSequenceSql();
						if ( tableDbmsPstmt != null ) tableDbmsPstmt.close();
						
						logger.info("[MAKE TABLE ] ");
						logger.info("[MAKE TABLE ] " +  tableName[0] + " " + AppConfig.getTranSequenceName() +" 시퀀스 생성");
						logger.info("[MAKE TABLE ] " + strCreateSQ.trim());
						
						tableDbmsPstmt = pool.prepareStatement( strCreateSQ );
						tableDbmsPstmt.executeUpdate();
						
						break;
					}
					
					if ( tableDbmsResultSet != null ) tableDbmsResultSet.close();
					if ( tableDbmsPstmt != null ) tableDbmsPstmt.close();
				
					/*=============================================================================================
					 *	MMS 시퀀스 생성
					 *============================================================================================*/ 
					tableDbmsPstmt = pool.prepareStatement( buildSequenceExistsQuery(AppConfig.getMmsSequenceName()));
					tableDbmsResultSet = tableDbmsPstmt.executeQuery();
					while (!tableDbmsResultSet.next()) {
						
						String strCreateMS = buildCreateMmsSequenceSql();
						if ( tableDbmsPstmt != null ) tableDbmsPstmt.close();
						
						logger.info("[MAKE TABLE ] ");
						logger.info("[MAKE TABLE ] " +  tableName[2] + " " + AppConfig.getMmsSequenceName() +" 시퀀스 생성");
						logger.info("[MAKE TABLE ] " + strCreateMS.trim());
						
						tableDbmsPstmt = pool.prepareStatement( strCreateMS );
						tableDbmsPstmt.executeUpdate();
						
						break;
					}
				}
				
				// Sits outside the sequence block but inside the auto-create block, so the spam
				// table is only considered when auto-create is on; createSpamTable then applies
				// its own spam-enabled check.
				createSpamTable(pool, tableName[3]);
			}
		} finally {
			// in all cases, close all database resources
			if (tableDbmsResultSet != null) tableDbmsResultSet.close();
			if (tableDbmsPstmt != null)	tableDbmsPstmt.close();
		}
	}

	/**
	 * Creates the spam table and its single index idx_<normalized name>_01 on spam_id,
	 * spam_call_to and spam_call_from when the catalog has no such table, then its sequence when
	 * sequences are on. The check, log lines and index use the passed name, while the CREATE text
	 * always uses the configured spam table name, so the two agree only when the caller passes
	 * that configured name, as prepare does. This method does not itself consult the auto-create
	 * flag.
	 */
	@Override
	public void createSpamTable(Connection pool, String wtsTableName) throws SQLException
	{
		PreparedStatement tableDbmsPstmt = null;
		ResultSet tableDbmsResultSet = null;
		try { 

			/*=============================================================================================
			 *	스팸 테이블생성
			 *============================================================================================*/
			if ( AppConfig.isSpamTableEnabled() ) {
			
				tableDbmsPstmt = pool.prepareStatement( tableExistsQuery(wtsTableName) );
				tableDbmsResultSet = tableDbmsPstmt.executeQuery();
				
				while (!tableDbmsResultSet.next()) {
					
					// close statements/resultsets
					if (tableDbmsPstmt != null) tableDbmsPstmt.close();
					
					String strCreateTable = createSpamTableSql();
					
					logger.info("[MAKE TABLE ] ");
					logger.info("[MAKE TABLE ] " +  wtsTableName + " 테이블 생성");
					logger.info("[MAKE TABLE ] " + strCreateTable.trim());
					
					tableDbmsPstmt = pool.prepareStatement( strCreateTable );
					tableDbmsPstmt.executeUpdate();
					
					// The index is only built in the same pass that creates the table, so an
					// existing spam table is not given it here.
					String strIdxName = "idx_" + TableNameUtil.normalize( wtsTableName ) + "_01"; 
					String strIndexSql = buildCreateIndexSql( wtsTableName, strIdxName, "spam_id, spam_call_to, spam_call_from" );  
					
					logger.info("[MAKE INDEX ] ");
					logger.info("[MAKE INDEX ] " +  wtsTableName+"."+strIdxName + " 인덱스 생성");
					logger.info("[MAKE INDEX ] " + strIndexSql.trim());
					
					if ( tableDbmsPstmt != null ) tableDbmsPstmt.close();
					tableDbmsPstmt = pool.prepareStatement( strIndexSql );
					tableDbmsPstmt.executeUpdate();
					
					break;
				}
				
				if ( tableDbmsResultSet != null ) tableDbmsResultSet.close();
				if ( tableDbmsPstmt != null ) tableDbmsPstmt.close();
				
				
				// The spam sequence check runs under the same sequence flag as prepare, whether or
				// not the table was just created.
				if ( AppConfig.isUseSequence() )
				{
					/*=============================================================================================
					 *	스팸 시퀀스 생성
					 *============================================================================================*/ 
					tableDbmsPstmt = pool.prepareStatement( buildSequenceExistsQuery(AppConfig.getSpamSequenceName()));
					tableDbmsResultSet = tableDbmsPstmt.executeQuery();

					while (!tableDbmsResultSet.next()) {
						
						String strCreateSQ = buildCreateSpamSequenceSql();
						if ( tableDbmsPstmt != null ) tableDbmsPstmt.close();
						
						logger.info("[MAKE TABLE ] ");
						logger.info("[MAKE TABLE ] " +  wtsTableName + " " + AppConfig.getSpamSequenceName() +" 시퀀스 생성");
						logger.info("[MAKE TABLE ] " + strCreateSQ.trim());
						
						tableDbmsPstmt = pool.prepareStatement( strCreateSQ );
						tableDbmsPstmt.executeUpdate();
						
						break;
					}
					
				}
			}
		} finally {

			// in all cases, close all database resources
			if (tableDbmsResultSet != null)
				tableDbmsResultSet.close();
			if (tableDbmsPstmt != null)
				tableDbmsPstmt.close();
		}
	}
	

	/**
	 * Create-if-absent for one log table named by the caller. It requires auto-create but, unlike
	 * the log step in prepare, ignores isMonthFirst and the log flags; a new table receives the
	 * configured indexes through createIndexes.
	 */
	@Override
	public void createLogTable(Connection pool, String tableName)	throws SQLException 
	{
		PreparedStatement tableDbmsPstmt = null;
		ResultSet tableDbmsResultSet = null;
		boolean boolCheckTableExist = false;

		try {
				
			if ( AppConfig.isAutoCreateTable() ) {
				tableDbmsPstmt = pool.prepareStatement( tableExistsQuery(tableName) );
				tableDbmsResultSet = tableDbmsPstmt.executeQuery();

				if ( tableDbmsResultSet.next() )
				{
					boolCheckTableExist = true;
				}
				else
				{
					boolCheckTableExist = false;
				}

				// Closing the check statement also closes its result set, which lets the statement
				// variable be reused for the CREATE.
				if ( tableDbmsPstmt != null ) tableDbmsPstmt.close();

				if ( boolCheckTableExist == false )
				{
					String strCreateMonthTable = createTableSql( tableName );
					
					logger.info("[MAKE TABLE ] ");
					logger.info("[MAKE TABLE ] " +  tableName + " 테이블 생성");
					logger.info("[MAKE TABLE ] " + strCreateMonthTable.trim());
					
					tableDbmsPstmt = pool.prepareStatement( strCreateMonthTable );
					tableDbmsPstmt.executeUpdate();
					createIndexes( pool, tableName );
				}
			}
		} finally {
			if (tableDbmsResultSet != null) tableDbmsResultSet.close();
			if (tableDbmsPstmt != null) tableDbmsPstmt.close();
		}
	}

	@Override
	public void createAltLogTable(Connection pool, String tableName) {
	}

	
	/**
	 * 설정된 인덱스 목록의 각 항목(컬럼 정보는 두 번째 값)으로 인덱스를 생성함
	 */
	public void createIndexes(Connection pool, String tableName) throws SQLException
	{
		PreparedStatement indexStmt = null;
		ResultSet indexResultSet = null;
		
		try {
			
			String linuxStrIdxName = null;
			boolean boolIndexExist = false;
			
    		String tmpStrIndexSql = null;
    		
    		// Index names are idx_, the normalized table name, an underscore and the 1-based
    		// position padded to two digits: entry 0 gives _01, entry 8 gives _09 and entry 9
    		// gives _10. Each entry is cast to String[] and element 1 is used as the column list,
    		// so every entry needs at least two elements.
    		for( int i = 0; i < AppConfig.getIndexList().size(); i++ )
    		{
    			String [] strTmpIdxInfo = (String[])AppConfig.getIndexList().get(i);
	    		
    			String strIndexNo;
    			if( i < 9 )
	    			strIndexNo = "0" + (i+1);
	    		else
	    			strIndexNo = String.valueOf((i+1));
    			
	    		linuxStrIdxName = "idx_" + TableNameUtil.normalize( tableName ) + "_"+strIndexNo;
	    		tmpStrIndexSql = buildCreateIndexSql( tableName, linuxStrIdxName, strTmpIdxInfo[1].toString() );
				
    			logger.info("[MAKE INDEX ] ");
				logger.info("[MAKE INDEX ] " +  tableName+"."+linuxStrIdxName + " 인덱스 생성");
				logger.info("[MAKE INDEX ] " + tmpStrIndexSql.trim());
				
				// The previous index statement is closed before the next is prepared, and the last
				// one is closed in finally. A failing CREATE INDEX ends the loop and leaves the
				// indexes already created in place.
				if (indexStmt != null) indexStmt.close();
				indexStmt = pool.prepareStatement( tmpStrIndexSql );
				indexStmt.executeUpdate();
	    	}
    		
    		linuxStrIdxName	= null;
    		tmpStrIndexSql = null;
    		
		} finally {
			if (indexResultSet != null) indexResultSet.close();
			if (indexStmt != null) indexStmt.close();
		}
	}

	/**
	 * 전송 TABLE에서 전송할 데이터들을 SELECT
	 */
	@Override
	public String selectPendingQuery() {
		// Binds one parameter, the tran_status to pick up. Rows come from the transfer table
		// left-joined to the MMS table on tran_etc4 = mms_seq, so transfer rows with no matching
		// MMS row still appear, with null MMS columns. Result positions after tran_id shift by one
		// when sub-IDs are on, and positions after service_dep5 shift by nine when barcodes are
		// on.
		StringBuffer sbSQL = new StringBuffer();
		sbSQL.append("SELECT ");
		sbSQL.append(" tran_pr,");
		sbSQL.append(" tran_refkey,");
		sbSQL.append(" tran_id,");
		if (AppConfig.isUseSubId())
			sbSQL.append(" tran_subid,");
		sbSQL.append(" tran_phone,");
		sbSQL.append(" tran_callback,");
		sbSQL.append(" tran_status,");
		sbSQL.append(" tran_date,");
		sbSQL.append(" tran_rsltdate,");
		sbSQL.append(" tran_reportdate,");
		sbSQL.append(" tran_rslt,");
		sbSQL.append(" tran_net,");
		sbSQL.append(" tran_msg,");
		sbSQL.append(" tran_etc1,");
		sbSQL.append(" tran_etc2,");
		sbSQL.append(" tran_etc3,");
		sbSQL.append(" tran_etc4,");
		sbSQL.append(" tran_type,");
		sbSQL.append(" mms_seq,");
		sbSQL.append(" file_cnt,");
		sbSQL.append(" build_yn,");
		sbSQL.append(" mms_body,");
		sbSQL.append(" mms_subject,");
		sbSQL.append(" file_type1,");
		sbSQL.append(" file_type2,");
		sbSQL.append(" file_type3,");
		sbSQL.append(" file_type4,");
		sbSQL.append(" file_type5,");
		sbSQL.append(" file_name1,");
		sbSQL.append(" file_name2,");
		sbSQL.append(" file_name3,");
		sbSQL.append(" file_name4,");
		sbSQL.append(" file_name5,");
		sbSQL.append(" service_dep1,");
		sbSQL.append(" service_dep2,");
		sbSQL.append(" service_dep3,");
		sbSQL.append(" service_dep4,");
		sbSQL.append(" service_dep5,");
		
		if( AppConfig.isUseBarcode() ) {
			sbSQL.append(" bar_type,");
			sbSQL.append(" bar_merge_file,");
			sbSQL.append(" bar_value,");
			sbSQL.append(" bar_value_view_yn,");
			sbSQL.append(" bar_size_width,");
			sbSQL.append(" bar_size_height,");
			sbSQL.append(" bar_position_x,");
			sbSQL.append(" bar_position_y,");
			sbSQL.append(" bar_file_name,");
		}
		sbSQL.append(" skn_file_date,");
		sbSQL.append(" skn_file_name");
		sbSQL.append(" FROM " + AppConfig.getTranTableName());
		sbSQL.append(" LEFT OUTER JOIN " + AppConfig.getMmsTableName());
		sbSQL.append(" ON " + AppConfig.getTranTableName() + ".tran_etc4 = " + AppConfig.getMmsTableName() + ".mms_seq");
		// tran_pr must be positive and tran_date must fall in a window that ends at the database
		// time: with a pickup-hours value of 6 the lower bound is sysdate - 6 / 24, a quarter of a
		// day, which is six hours back.
		sbSQL.append(" WHERE " + AppConfig.getTranTableName() + ".tran_pr > 0 AND "
				+ AppConfig.getTranTableName() + ".tran_status = ?");
		sbSQL.append(" AND " + AppConfig.getTranTableName() + ".tran_date <= sysdate ");
		sbSQL.append(" AND " + AppConfig.getTranTableName() + ".tran_date >= ( sysdate - ").append(
				AppConfig.getPickupHours()).append(" / 24 ) ");

		// rownum < pickupCount returns at most pickupCount minus one rows, so a pickup count of
		// 100 yields up to 99. With ordering, the limit is applied to the sorted rows.
		if (AppConfig.isOrderByPr()) {
			sbSQL.append(" ORDER BY " + AppConfig.getTranTableName() + ".tran_pr");
			return "SELECT * FROM ( " + sbSQL.toString() + " ) WHERE rownum < " + AppConfig.getPickupCount();
		}

		// Without ordering, the limit is part of the same WHERE clause, so the database decides
		// which matching rows are returned.
		sbSQL.append(" AND rownum < ").append(AppConfig.getPickupCount());

		return sbSQL.toString();
	}

	@Override
	public String selectMmsSendList() {
		StringBuffer sbSQL = new StringBuffer();
		return sbSQL.toString();
	}
	
	@Override
	public String selectMmsAttachFiles(String tableNameRow) {
		StringBuffer sbSQL = new StringBuffer();
		return sbSQL.toString();
	}

	/**
	 * 전송 TABLE에서 추출된 메시지를 전송하려고 할때 Status Field를 변경함
	 */
	@Override
	public String updateStateQuery() {
		StringBuffer sbSQL = new StringBuffer();
		
		
		// Binds the new tran_status first, then the tran_pr of the row to change.
		sbSQL.append("UPDATE " + AppConfig.getTranTableName()
		+ " SET  tran_status = ? WHERE tran_pr = ?");
		
		return sbSQL.toString();
	}

	/**
	 * 전송 TABLE에서 변한 STATUS에 대한 메시지를 변경함
	 */
	@Override
	public String updateResultQuery() {
		StringBuffer sbSQL = new StringBuffer();

		// Binds status, result and tran_pr in that order; both the result date and the report date
		// take the database time.
		sbSQL.append("UPDATE " + AppConfig.getTranTableName()
				+ " SET tran_status = ?, tran_rslt = ?, tran_reportdate = sysdate, tran_rsltdate = sysdate");
		sbSQL.append(" WHERE tran_pr = ?");

		return sbSQL.toString();
	}

	@Override
	public String updateSmsSent(String startPrNumber, String endPrNumber, String fromTime, String toTime) {
		StringBuffer sbSQL = new StringBuffer();
		return sbSQL.toString();
	}

	@Override
	public String updateReport(String tableNameRow) {
		StringBuffer sbSQL = new StringBuffer();
		return sbSQL.toString();
	}

	@Override
	public String updateReportQuery() {
		StringBuffer sbSQL = new StringBuffer();

		// Binds five values in order: status, result date as a 14-digit YYYYMMDDHH24MISS string,
		// tran_rslt, tran_net and tran_pr. Only the report date comes from sysdate.
		sbSQL.append("UPDATE " + AppConfig.getTranTableName() + " SET ");
		sbSQL.append(" tran_status = ?");
		sbSQL.append(", tran_rsltdate = TO_DATE( ?, 'YYYYMMDDHH24MISS') ");
		sbSQL.append(", tran_reportdate = sysdate, tran_rslt = ?");
		sbSQL.append(", tran_net = ?");
		sbSQL.append(" WHERE tran_pr = ? ");

		return sbSQL.toString();
	}

	@Override
	public String updateMmsSent() {
		StringBuffer sbSQL = new StringBuffer();
		return sbSQL.toString();
	}

	/*
	 * 메시지 이관 처리 쿼리
	 */
	@Override
	public String getEndedMoveQuery() {
		StringBuffer sbSQL = new StringBuffer();

		// Copies rows in the completed status into a log table whose name is the configured log
		// name followed by the literal text _yyyymm. The extra-column string is appended right
		// after tran_type in both the column list and the select list with no comma of its own, so
		// a non-empty value must start with its own separator; the two lists stay aligned because
		// the same string and the same sub-ID flag feed both.
		String strDynTable = SqlUtil.getExtraColumns();

		sbSQL.append("INSERT INTO " + AppConfig.getLogTableName() + "_yyyymm ");
		sbSQL.append(" ( ");
		sbSQL.append(" tran_pr, ");
		sbSQL.append(" tran_refkey,\t");
		sbSQL.append(" tran_id,");
		if (AppConfig.isUseSubId())
			sbSQL.append(" tran_subid,");
		sbSQL.append(" tran_phone,");
		sbSQL.append(" tran_callback,");
		sbSQL.append(" tran_status,");
		sbSQL.append(" tran_date,");
		sbSQL.append(" tran_rsltdate,");
		sbSQL.append(" tran_reportdate, ");
		sbSQL.append(" tran_rslt,");
		sbSQL.append(" tran_net,");
		sbSQL.append(" tran_msg,");
		sbSQL.append(" tran_etc1,");
		sbSQL.append(" tran_etc2,");
		sbSQL.append(" tran_etc3,");
		sbSQL.append(" tran_etc4,");
		sbSQL.append(" tran_type ");
		sbSQL.append(strDynTable);
		sbSQL.append(" ) ");
		sbSQL.append("SELECT ");
		sbSQL.append("tran_pr, ");
		sbSQL.append("tran_refkey, ");
		sbSQL.append("tran_id,");
		if (AppConfig.isUseSubId())
			sbSQL.append(" tran_subid, ");
		sbSQL.append("tran_phone,");
		sbSQL.append("tran_callback,");
		sbSQL.append("tran_status, ");
		sbSQL.append("tran_date, ");
		sbSQL.append("tran_rsltdate, ");
		sbSQL.append("tran_reportdate, ");
		sbSQL.append("tran_rslt,");
		sbSQL.append("tran_net,");
		sbSQL.append("tran_msg,");
		sbSQL.append("tran_etc1,");
		sbSQL.append("tran_etc2,");
		sbSQL.append("tran_etc3,");
		sbSQL.append("tran_etc4,");
		sbSQL.append("tran_type ");
		sbSQL.append(strDynTable);
		// The completed status is written into the SQL as a quoted literal. The single bind is the
		// lower date bound in YYYYMMDDHH24MISS form, and rows whose tran_date is null are copied
		// as well.
		sbSQL.append(" FROM " + AppConfig.getTranTableName() + " WHERE tran_status = '").append(
				AppConfig.getCompleteStatus()).append("' ");
		sbSQL
				.append(" AND ( tran_date >= TO_DATE( ?, 'YYYYMMDDHH24MISS' ) OR tran_date IS NULL )");

		return sbSQL.toString();
	}

	@Override
	public String getRealtimeSelectQuery() {
		// Returns tran_pr and tran_date of completed rows and binds nothing. ROWNUM is filtered
		// before ORDER BY in the same query, so the sort applies only to the rows already picked,
		// at most the pickup count minus one of them.
		StringBuffer sbSQL = new StringBuffer();
		sbSQL.append("SELECT ");
		sbSQL.append(" tran_pr, ");
		sbSQL.append(" tran_date ");

		sbSQL.append(" FROM " + AppConfig.getTranTableName());
		sbSQL.append(" WHERE " + AppConfig.getTranTableName() + ".tran_status = '").append(
				AppConfig.getCompleteStatus()).append("' ");
		sbSQL.append("  AND ROWNUM < ").append(AppConfig.getPickupCount());
		sbSQL.append(" ORDER BY " + AppConfig.getTranTableName() + ".tran_pr");

		return sbSQL.toString();
	}

	@Override
	public String getRealtimeMoveQuery() {
		StringBuffer sbSQL = new StringBuffer();
		// Copies the one row chosen by the bound tran_pr into the same _yyyymm log name; it pairs
		// with getRealtimeDeleteQuery on the same tran_pr, and the copy has to run before the
		// delete for the row to be kept.
		String strDynTable = SqlUtil.getExtraColumns();

		sbSQL.append("INSERT INTO " + AppConfig.getLogTableName() + "_yyyymm ");
		sbSQL.append(" ( ");
		sbSQL.append(" tran_pr, ");
		sbSQL.append(" tran_refkey,\t");
		sbSQL.append(" tran_id,");
		if (AppConfig.isUseSubId())
			sbSQL.append(" tran_subid,");
		sbSQL.append(" tran_phone,");
		sbSQL.append(" tran_callback,");
		sbSQL.append(" tran_status,");
		sbSQL.append(" tran_date,");
		sbSQL.append(" tran_rsltdate,");
		sbSQL.append(" tran_reportdate, ");
		sbSQL.append(" tran_rslt,");
		sbSQL.append(" tran_net,");
		sbSQL.append(" tran_msg,");
		sbSQL.append(" tran_etc1,");
		sbSQL.append(" tran_etc2,");
		sbSQL.append(" tran_etc3,");
		sbSQL.append(" tran_etc4,");
		sbSQL.append(" tran_type ");
		sbSQL.append(strDynTable);
		sbSQL.append(" ) ");
		sbSQL.append(" SELECT ");
		sbSQL.append(" tran_pr, ");
		sbSQL.append(" tran_refkey,\t");
		sbSQL.append(" tran_id,");
		if (AppConfig.isUseSubId())
			sbSQL.append(" tran_subid,");
		sbSQL.append(" tran_phone,");
		sbSQL.append(" tran_callback,");
		sbSQL.append(" tran_status,");
		sbSQL.append(" tran_date,");
		sbSQL.append(" tran_rsltdate,");
		sbSQL.append(" tran_reportdate, ");
		sbSQL.append(" tran_rslt,");
		sbSQL.append(" tran_net,");
		sbSQL.append(" tran_msg,");
		sbSQL.append(" tran_etc1,");
		sbSQL.append(" tran_etc2,");
		sbSQL.append(" tran_etc3,");
		sbSQL.append(" tran_etc4,");
		sbSQL.append(" tran_type ");
		sbSQL.append(strDynTable);
		sbSQL.append(" FROM " + AppConfig.getTranTableName());
		sbSQL.append(" WHERE " + AppConfig.getTranTableName() + ".tran_pr = ?");
		return sbSQL.toString();
	}

	/*	 메시지 이관 처리 쿼리 */
	@Override
	public String getEndedMoveMonthQuery() {
		// Uses the same column lists as getEndedMoveQuery but the other side of the date bound:
		// completed rows strictly before the bound date, and rows with a null tran_date are not
		// included.
		StringBuffer sbSQL = new StringBuffer();

		String strDynTable = SqlUtil.getExtraColumns();

		sbSQL.append("INSERT INTO " + AppConfig.getLogTableName() + "_yyyymm ");

		sbSQL.append(" ( ");
		sbSQL.append(" tran_pr, ");
		sbSQL.append(" tran_refkey,\t");
		sbSQL.append(" tran_id,");
		if (AppConfig.isUseSubId())
			sbSQL.append(" tran_subid,");
		sbSQL.append(" tran_phone,");
		sbSQL.append(" tran_callback,");
		sbSQL.append(" tran_status,");
		sbSQL.append(" tran_date,");
		sbSQL.append(" tran_rsltdate,");
		sbSQL.append(" tran_reportdate, ");
		sbSQL.append(" tran_rslt,");
		sbSQL.append(" tran_net,");
		sbSQL.append(" tran_msg,");
		sbSQL.append(" tran_etc1,");
		sbSQL.append(" tran_etc2,");
		sbSQL.append(" tran_etc3,");
		sbSQL.append(" tran_etc4,");
		sbSQL.append(" tran_type ");
		sbSQL.append(strDynTable);
		sbSQL.append(" ) ");

		sbSQL.append("SELECT ");
		sbSQL.append("tran_pr, ");
		sbSQL.append("tran_refkey,\t");
		sbSQL.append("tran_id,");
		if (AppConfig.isUseSubId())
			sbSQL.append(" tran_subid,");
		sbSQL.append("tran_phone,");
		sbSQL.append("tran_callback,");
		sbSQL.append("tran_status,    ");
		sbSQL.append("tran_date,");
		sbSQL.append("tran_rsltdate,   ");
		sbSQL.append("tran_reportdate, ");
		sbSQL.append("tran_rslt,");
		sbSQL.append("tran_net,");
		sbSQL.append("tran_msg,");
		sbSQL.append("tran_etc1,");
		sbSQL.append("tran_etc2,");
		sbSQL.append("tran_etc3,");
		sbSQL.append("tran_etc4," + "tran_type ");
		sbSQL.append(strDynTable);
		sbSQL.append(" FROM " + AppConfig.getTranTableName() + " WHERE tran_status = '").append(
				AppConfig.getCompleteStatus()).append("' ");
		sbSQL.append(" AND tran_date < TO_DATE( ?, 'YYYYMMDDHH24MISS' )");

		return sbSQL.toString();
	}

	/*
	 * 메시지 상태값 이관 처리 쿼리
	 */
	@Override
	public String insertStatusRangeQuery() {
		// Copies rows in either the completed or the archive status whose tran_date is at or
		// before the bound, or null. The two status tests are parenthesised together so the date
		// condition applies to both.
		StringBuffer sbSQL = new StringBuffer();

		String strDynTable = SqlUtil.getExtraColumns();

		sbSQL.append("INSERT INTO " + AppConfig.getLogTableName() + "_yyyymm ");

		sbSQL.append(" ( ");
		sbSQL.append(" tran_pr, ");
		sbSQL.append(" tran_refkey,\t");
		sbSQL.append(" tran_id,");
		if (AppConfig.isUseSubId())
			sbSQL.append(" tran_subid,");
		sbSQL.append(" tran_phone,");
		sbSQL.append(" tran_callback,");
		sbSQL.append(" tran_status,");
		sbSQL.append(" tran_date,");
		sbSQL.append(" tran_rsltdate,");
		sbSQL.append(" tran_reportdate, ");
		sbSQL.append(" tran_rslt,");
		sbSQL.append(" tran_net,");
		sbSQL.append(" tran_msg,");
		sbSQL.append(" tran_etc1,");
		sbSQL.append(" tran_etc2,");
		sbSQL.append(" tran_etc3,");
		sbSQL.append(" tran_etc4,");
		sbSQL.append(" tran_type ");
		sbSQL.append(strDynTable);
		sbSQL.append(" ) ");

		sbSQL.append("SELECT ");
		sbSQL.append("tran_pr, ");
		sbSQL.append("tran_refkey,\t");
		sbSQL.append("tran_id,");
		if (AppConfig.isUseSubId())
			sbSQL.append(" tran_subid,");
		sbSQL.append("tran_phone,");
		sbSQL.append("tran_callback,");
		sbSQL.append("tran_status, ");
		sbSQL.append("tran_date,");
		sbSQL.append("tran_rsltdate,");
		sbSQL.append("tran_reportdate," + "tran_rslt,");
		sbSQL.append("tran_net,");
		sbSQL.append("tran_msg,");
		sbSQL.append("tran_etc1,");
		sbSQL.append("tran_etc2,");
		sbSQL.append("tran_etc3,");
		sbSQL.append("tran_etc4,");
		sbSQL.append("tran_type ");
		sbSQL.append(strDynTable);
		sbSQL.append(" FROM " + AppConfig.getTranTableName());
		sbSQL.append(" WHERE ( tran_status = '").append(AppConfig.getCompleteStatus()).append("' ");
		sbSQL.append(" OR tran_status = '").append(AppConfig.getArchiveStatus()).append("') ");
		sbSQL
				.append(" AND ( tran_date <= TO_DATE( ?, 'YYYYMMDDHH24MISS' ) OR tran_date IS NULL )");

		return sbSQL.toString();
	}

	/**
	 * 전송 TABLE에서 결과처리완료 된 메시지를 삭제함
	 */
	@Override
	public String getEndedDeleteQuery() {
		// Binds nothing and has no date condition; the completed status is written into the SQL as
		// a quoted literal.
		StringBuffer sbSQL = new StringBuffer();
		sbSQL.append("DELETE FROM " + AppConfig.getTranTableName() + " WHERE tran_status = '").append(
				AppConfig.getCompleteStatus()).append("' ");

		return sbSQL.toString();
	}

	/**
	 * 전송 TABLE에서 지정한 tran_pr의 메시지를 삭제함
	 */
	@Override
	public String getRealtimeDeleteQuery() {
		StringBuffer sbSQL = new StringBuffer();
		sbSQL.append("DELETE FROM " + AppConfig.getTranTableName() + " WHERE " + AppConfig.getTranTableName()
				+ ".tran_pr = ?");
		return sbSQL.toString();
	}

	/**
	 * 전송 TABLE에서 지정한 일시 이전의 메시지를 삭제함
	 */
	@Override
	public String deleteBeforeDateQuery() {
		StringBuffer sbSQL = new StringBuffer();
		// Deletes rows of any status whose tran_date is at or before the bound YYYYMMDDHH24MISS
		// string.
		sbSQL.append("DELETE FROM " + AppConfig.getTranTableName()
				+ " WHERE tran_date <=TO_DATE( ?, 'YYYYMMDDHH24MISS' )");
		return sbSQL.toString();
	}

	@Override
	public String createMessageTableSql() {

		// The tabs and newlines are only whitespace inside the DDL. tran_pr is NUMBER(11) and the
		// primary key, and every column line ends with a comma because the constraint line
		// follows. When extra column definitions exist, tested with the empty-argument form, they
		// are inserted before the constraint followed by a comma.
		StringBuffer sbSQL = new StringBuffer();
		sbSQL.append("CREATE TABLE " + AppConfig.getTranTableName() + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n"); 
		sbSQL.append(" (\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n"); 
		sbSQL.append("\t\t\ttran_pr\t\t\t\t\tNUMBER(11)\t \t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");  
		sbSQL.append("\t\t\ttran_refkey\t\t\tVARCHAR(40),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbSQL.append("\t\t\ttran_id\t\t\t\t\tVARCHAR(20),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		if (AppConfig.isUseSubId())
			sbSQL.append("\t\ttran_subid\t\t\t\tVARCHAR(20),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbSQL.append("\t\t\ttran_phone\t\t\tVARCHAR(15)\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbSQL.append("\t\t    tran_callback\t\tVARCHAR(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbSQL.append("\t\t\ttran_status\t\t\tCHAR(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbSQL.append("\t\t\ttran_date\t\t\t\tDATE\t\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbSQL.append("\t\t\ttran_rsltdate\t\t\tDATE,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbSQL.append("\t\t\ttran_reportdate\t\tDATE,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbSQL.append("\t\t\ttran_rslt\t\t\t\tCHAR(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbSQL.append("\t\t\ttran_net\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbSQL.append("\t\t\ttran_msg\t\t\t\tVARCHAR(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbSQL.append("\t\t\ttran_etc1\t\t\t\tVARCHAR(64),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbSQL.append("\t\t\ttran_etc2\t\t\t\tVARCHAR(16),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbSQL.append("\t\t\ttran_etc3\t\t\t\tVARCHAR(16),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbSQL.append("\t\t\ttran_etc4\t\t\t\tNUMBER(10),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbSQL.append("\t\t\ttran_type\t\t\t\tNUMBER(5)\t\t\tNOT NULL,\t     \t\t\t\t\t\t\t\t\t\t\t\t\n");

		if (SqlUtil.getExtraColumnDefs("").length() > 0)
			sbSQL.append("\t" + SqlUtil.getExtraColumnDefs("") + ", ");

		// The constraint name is pk_ followed by the configured table name as given, without
		// normalizing.
		sbSQL.append("\t\tCONSTRAINT pk_" + AppConfig.getTranTableName() + " PRIMARY KEY( tran_pr )\t\t\t\t\t\n");
		sbSQL.append(" )                        \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");

		return sbSQL.toString();
	}

	public String buildCreateIndexSql(String strTableName, String strIdxName, String strIdxColum)
	{
		StringBuffer sbSQL = new StringBuffer();
		// Plain concatenation: a column list of spam_id, spam_call_to yields CREATE INDEX name ON
		// table ( spam_id, spam_call_to ).
		sbSQL.append("CREATE INDEX "+ strIdxName + " ON " + strTableName 
				+" ( "+ strIdxColum + " )");
	
		return sbSQL.toString();
	}

	@Override
	public String createSequenceSql() {
		// Each of the three sequence builders starts its sequence at 1 and steps by 1; this one
		// names the configured transfer sequence.
		StringBuffer sbSQL = new StringBuffer();
		sbSQL.append("CREATE SEQUENCE "+AppConfig.getTranSequenceName()+" START WITH 1 INCREMENT BY 1");
		return sbSQL.toString();
	}

	public String buildCreateMmsSequenceSql() {
		StringBuffer sbSQL = new StringBuffer();
		sbSQL.append("CREATE SEQUENCE "+AppConfig.getMmsSequenceName()+" START WITH 1 INCREMENT BY 1");
		return sbSQL.toString();
	}

	public String buildCreateSpamSequenceSql() {
		StringBuffer sbSQL = new StringBuffer();
		sbSQL.append("CREATE SEQUENCE "+AppConfig.getSpamSequenceName()+" START WITH 1 INCREMENT BY 1");
		return sbSQL.toString();
	}

	@Override
	public String createTableSql(String tableNameRow) {

		// Log table DDL for the given name, with the same columns and types as the transfer table
		// but no primary key. tran_type is the last fixed column and has no trailing comma; extra
		// definitions are then added through the "," form of getExtraColumnDefs, after a length
		// test made with the empty form.
		StringBuffer sbSQL = new StringBuffer();
		sbSQL.append("CREATE TABLE " + tableNameRow + "\t\t\t\t\t\t\n"); 
		sbSQL.append(" (\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbSQL.append("tran_pr\t\t\t\tNUMBER(11)\t \t\tNOT NULL,   \n");
		sbSQL.append("tran_refkey\t\t\tVARCHAR(40),\t\t\t\t\t\t\t\n");  
		sbSQL.append("tran_id\t\t\t\t\tVARCHAR(20),\t\t\t\t\t\t\t\n");
		if (AppConfig.isUseSubId())
			sbSQL.append("\t\ttran_subid\t\t\t\tVARCHAR(20),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbSQL.append("tran_phone\t\t\tVARCHAR(15)\t\tNOT NULL,\t\n");
		sbSQL.append("tran_callback\t\tVARCHAR(15),\t\t\t\t\t\t\t\n");
		sbSQL.append("tran_status\t\t\tCHAR(1),\t\t\t\t\t\t\t\t\t\n");
		sbSQL.append("tran_date\t\t\t\tDATE\t\t\t\t\tNOT NULL,\t\n");
		sbSQL.append("tran_rsltdate\t\tDATE,\t\t\t\t\t\t\t\t\t\t\n");
		sbSQL.append("tran_reportdate\tDATE,\t\t\t\t\t\t\t\t\t\t\n");
		sbSQL.append("tran_rslt\t\t\t\tCHAR(1),\t\t\t\t\t\t\t\t\t\n");
		sbSQL.append("tran_net\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\n");
		sbSQL.append("tran_msg\t\t\t\tVARCHAR(255),\t\t\t\t\t\t\n");
		sbSQL.append("tran_etc1\t\t\t\tVARCHAR(64),\t\t\t\t\t\t\t\n");
		sbSQL.append("tran_etc2\t\t\t\tVARCHAR(16),\t\t\t\t\t\t\t\n");
		sbSQL.append("tran_etc3\t\t\t\tVARCHAR(16),\t\t\t\t\t\t\t\n");
		sbSQL.append("tran_etc4\t\t\t\tNUMBER(10),\t\t\t\t\t\t\t\n");
		sbSQL.append("tran_type\t\t\t\tNUMBER(5)\t\t\tNOT NULL\t\t\n");
		
		if (SqlUtil.getExtraColumnDefs("").length() > 0) 
			sbSQL.append("\t" + SqlUtil.getExtraColumnDefs(",")); 
		
		sbSQL.append("  )\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");

		return sbSQL.toString();
	}

	@Override
	public String createContentTableSql() {
		// MMS table keyed by mms_seq, the value that selectPendingQuery matches against tran_etc4.
		// The numbered file_type, file_name and service_dep columns run from 1 to 5; the barcode
		// columns exist only when barcodes are on, the same flag under which selectPendingQuery
		// and updateMmsFileQuery use them.
		StringBuffer sbSQL = new StringBuffer();
		sbSQL.append("\tCREATE TABLE " + AppConfig.getMmsTableName() + "\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbSQL.append(" (\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbSQL.append("\t\tmms_seq\t\t\t\t\tNUMBER(10)\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbSQL.append("\t\tfile_cnt\t\t\t\t\t\tNUMBER\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbSQL.append("\t\tbuild_yn\t\t\t\t\tCHAR(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbSQL.append("\t\tmms_body\t\t\t\tVARCHAR(4000),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbSQL.append("\t\tmms_subject\t\t\tVARCHAR(40),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbSQL.append("\t\tfile_type1\t\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbSQL.append("\t\tfile_type2\t\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbSQL.append("\t\tfile_type3\t\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbSQL.append("\t\tfile_type4\t\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbSQL.append("\t\tfile_type5\t\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbSQL.append("\t\tfile_name1\t\t\t\tVARCHAR(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbSQL.append("\t\tfile_name2\t\t\t\tVARCHAR(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbSQL.append("\t\tfile_name3\t\t\t\tVARCHAR(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbSQL.append("\t\tfile_name4\t\t\t\tVARCHAR(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbSQL.append("\t\tfile_name5\t\t\t\tVARCHAR(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbSQL.append("\t\tservice_dep1\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbSQL.append("\t\tservice_dep2\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbSQL.append("\t\tservice_dep3\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbSQL.append("\t\tservice_dep4\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbSQL.append("\t\tservice_dep5\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		if(AppConfig.isUseBarcode()) {
			sbSQL.append("\t\tbar_type\t\t\t\t\tVARCHAR(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			sbSQL.append("\t\tbar_merge_file\t\t\tNUMBER,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			sbSQL.append("\t\tbar_value\t\t\t\t\tVARCHAR(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			sbSQL.append("\t\tbar_value_view_yn\tCHAR(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			sbSQL.append("\t\tbar_size_width\t\t\tNUMBER,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			sbSQL.append("\t\tbar_size_height\t\tNUMBER,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			sbSQL.append("\t\tbar_position_x\t\t\tNUMBER,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			sbSQL.append("\t\tbar_position_y\t\t\tNUMBER,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			sbSQL.append("\t\tbar_file_name\t\t\tVARCHAR(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		}
		sbSQL.append("\t\tskn_file_date\t\t\tDATE,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbSQL.append("\t\tskn_file_name\t\t\tVARCHAR(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbSQL.append("\tCONSTRAINT pk_" + AppConfig.getMmsTableName() + " PRIMARY KEY( mms_seq )\t\n");
		sbSQL.append("\t)\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");

		return sbSQL.toString();
	}

	@Override
	public String createMmsLogTableSql(String tableNameRow) {

		StringBuffer sbSQL = new StringBuffer();

		return sbSQL.toString();
	}
	
	
	@Override
	public String createSpamTableSql()
	{
		// Keyed by spam_seq; selectSpamQuery reads these columns in this order.
		StringBuffer sbSQL = new StringBuffer();
		sbSQL.append("\tCREATE TABLE " + AppConfig.getSpamTableName() + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbSQL.append("\t(                       \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbSQL.append("\t\tspam_seq\t\t\t\tNUMBER(10)\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbSQL.append("\t\tspam_flag\t\t\t\tCHAR(1)\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbSQL.append("\t\tspam_id\t\t\t\t\tVARCHAR(20),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbSQL.append("\t\tspam_date\t\t\t\tDATE\t\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbSQL.append("\t\tspam_call_to\t\t\tVARCHAR(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbSQL.append("\t\tspam_call_from\t\tVARCHAR(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbSQL.append("\t\tspam_sms_txt\t\t\tVARCHAR(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbSQL.append("\t\tCONSTRAINT pk_" + AppConfig.getSpamTableName() + " PRIMARY KEY( spam_seq )\t\t\n");
		sbSQL.append("\t)\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");

		return sbSQL.toString();
	}
	
	/**
	 * 스팸 TABLE의 데이터들을 SELECT
	 */
	@Override
	public String selectSpamQuery()
	{
		// Binds nothing and returns the rows in spam_seq order.
		StringBuffer sbSQL = new StringBuffer();
		sbSQL.append("SELECT ");
		sbSQL.append(" spam_seq,");
		sbSQL.append(" spam_flag,");
		sbSQL.append(" spam_id,");
		sbSQL.append(" spam_date,");
		sbSQL.append(" spam_call_to,");
		sbSQL.append(" spam_call_from,");
		sbSQL.append(" spam_sms_txt ");
		sbSQL.append(" FROM " + AppConfig.getSpamTableName());
		sbSQL.append(" ORDER BY spam_seq");

		return sbSQL.toString();
	}
	
	@Override
	public String tableExistsQuery(String tableName) {
		// Replaces the placeholder inside the quoted literal with the normalized table name and
		// matches catalog rows of type 'T'. The query returns no row when the table is absent,
		// which is the case prepare, createSpamTable and createLogTable test with next().
		StringBuffer sbSql = new StringBuffer();
		sbSql.append( "SELECT table_name FROM system_.sys_tables_ WHERE table_type = 'T' AND table_name = 'compareTableName'" );
		
		return SqlUtil.replace( sbSql.toString(), "compareTableName", TableNameUtil.normalize( tableName ) );
	}
	
	public String buildSequenceExistsQuery(String tableName) {
		// Same catalog lookup as tableExistsQuery but for type 'S', used for sequences.
		StringBuffer sbSql = new StringBuffer();
		sbSql.append( "SELECT table_name FROM system_.sys_tables_ WHERE table_type = 'S' AND table_name = 'compareSequenceName'" );
		
		return SqlUtil.replace( sbSql.toString(), "compareSequenceName", TableNameUtil.normalize( tableName ) );
	}
	
	@Override
	public String updateMmsFileQuery()
	{
		// Binds build_yn, then bar_file_name only when barcodes are on, then skn_file_name and
		// mms_seq: with barcodes off mms_seq is the third parameter, with them on it is the
		// fourth. skn_file_date is set from sysdate.
		StringBuffer sbSQL = new StringBuffer();
		sbSQL.append("UPDATE " + AppConfig.getMmsTableName());
		sbSQL.append(" SET build_yn = ?");
		if( AppConfig.isUseBarcode() )
			sbSQL.append(", bar_file_name = ?");
		sbSQL.append(", skn_file_date = sysdate");
		sbSQL.append(", skn_file_name = ?");
		sbSQL.append(" WHERE mms_seq = ?");
		
		return sbSQL.toString();
	}

	@Override
	public void markMmsError(Connection DBCon, MessageRecord tranBeanList) {
	}
	
	/**
	 * MMS 파일 오류 시 전송 TABLE의 결과와 MMS TABLE의 build_yn을 갱신함
	 */
	@Override
	public void markMmsFileError(Connection dbCon, MmsFailure mmsRet) throws SQLException
	{
		PreparedStatement pStmt = null;
		
		// Marks the transfer row as completed with result x, then sets the MMS row's build_yn to
		// the configured fail flag and stamps skn_file_date. Both values are written into the SQL
		// text, so nothing is bound, and if the first update throws the second is not run.
		String strCallStatus = AppConfig.getCompleteStatus();
		String strTranResult = "x";
		// tran_pr and mms_seq are turned into text with String.valueOf and appended unquoted, as
		// numbers.
		String strMmsTranPr	 = String.valueOf( mmsRet.getTranPr() );
		String strMmsSeq	= 	String.valueOf( mmsRet.getMmsSeq() );
		
		StringBuffer sbSql = new StringBuffer();
		StringBuffer sbMmsSql = new StringBuffer();
		sbSql.append("UPDATE " + AppConfig.getTranTableName());
		sbSql.append(" SET tran_status = '").append(strCallStatus).append("'");
		sbSql.append(" , tran_rslt = '").append(strTranResult).append("'");
		sbSql.append(" WHERE tran_pr = ").append(strMmsTranPr);
		
		sbMmsSql.append("UPDATE " + AppConfig.getMmsTableName());
		sbMmsSql.append(" SET build_yn = '").append(AppConfig.getBuildFailFlag()).append("'");
		sbMmsSql.append(", skn_file_date = sysdate ");
		sbMmsSql.append(" WHERE mms_seq = ").append(strMmsSeq);
		
		try {
			pStmt = dbCon.prepareStatement(sbSql.toString());
			
			logger.info("[TRAN_RSLT = '"+strTranResult+"'] MMS File Error PR[" + mmsRet.getTranPr() +"] TABLE["+sbSql.toString()+"]");
			
			pStmt.executeUpdate();
			
			// The first statement is closed before the variable is reused; finally closes whatever
			// statement the variable holds last.
			if ( pStmt != null ) pStmt.close();
			
			pStmt = dbCon.prepareStatement(sbMmsSql.toString());
			
			logger.info("[BUILD_YN = '"+AppConfig.getBuildFailFlag()+"'] MMS File Error PR[" + mmsRet.getMmsSeq() +"] TABLE["+sbMmsSql.toString()+"]");
			
			pStmt.executeUpdate();
		} finally {
			if ( pStmt != null ) pStmt.close();
		}
	}
	
	@Override
	public void updateMmsFileError(Connection dbCon, ResultItem jardataInfo) {
		
	}
	
	@Override
	public String buildUpdateStateRangeQuery( String strFromTime, String strToTime )
	{
		// Binds the new status, the current status, then the from time and the to time, each only
		// when its string is non-empty. With from empty and to set there are three parameters and
		// the to time is third; with both set there are four. A null argument throws
		// NullPointerException at length().
		StringBuffer sbSQL = new StringBuffer();
		sbSQL.append("UPDATE " + AppConfig.getTranTableName() + " SET tran_status = ? WHERE tran_status = ?");
		if( strFromTime.length() > 0 )
			sbSQL.append(" AND tran_date >= TO_DATE( ?, 'YYYYMMDDHH24MISS' )");
		if( strToTime.length() > 0 )
			sbSQL.append(" AND tran_date <= TO_DATE( ?, 'YYYYMMDDHH24MISS' )");
		
		return sbSQL.toString();
	}
}
