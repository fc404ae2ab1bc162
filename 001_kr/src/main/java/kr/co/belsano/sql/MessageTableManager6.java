/*
 * Builds the SQL text for a message-sending store and creates its tables when they do not exist
 * yet. prepare() checks and creates four tables in order: the send table, the log table (monthly
 * or single), the MMS content table and the spam table. Each check runs tableExistsQuery, and a
 * missing table is built from the matching create...Sql string; monthly log tables then get
 * indexes from createIndexes. The other query methods read table names, status codes and option
 * flags from AppConfig on every call, so a change in configuration shows up in the next string
 * they return. Values marked with '?' are bound by the caller in the order they appear.
 */
package kr.co.belsano.sql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;

import kr.co.belsano.config.AppConfig;
import kr.co.belsano.util.SqlUtil;
import kr.co.belsano.util.TableNameUtil;

import org.slf4j.Logger;

/**
 * Keeps no state of its own beyond the logger, so one instance can serve every connection it is
 * handed.
 */
public class MessageTableManager6 implements SqlProvider {

	/**
	 * Taken from the AppConfig singleton when the object is built; every CREATE TABLE and CREATE
	 * INDEX statement is logged through it before it runs.
	 */
	Logger logger = AppConfig.getInstance().getLogger();

	/**
	 * 테이블 생성
	 * @param con
	 * @param isMonth 월별 테이블 생성 여부
	 * @throws SQLException
	 */
	@Override
	public void prepare(Connection con, boolean isMonth) throws SQLException {

		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try{

			// The pattern gives six digits, year then month, so the substring(0,6) keeps the whole
			// formatted value as the monthly suffix.
			SimpleDateFormat format = new SimpleDateFormat("yyyyMM");
			Date date = new Date();
			String cDate = format.format(date).substring(0,6);

			// Slot 0 is the send table, 1 the log table, 2 the MMS content table and 3 the spam
			// table; later steps read them by these positions.
			String[] tblName = new String [4];

			// Only the log name depends on the mode: in "ONE" mode it is used as configured, and
			// in any other mode it gets "_" plus the current month.
			if(AppConfig.getTableMode().equals("ONE")) {
				tblName[0] = AppConfig.getTranTableName();
				tblName[1] = AppConfig.getLogTableName();
				tblName[2] = AppConfig.getMmsTableName();
				tblName[3] = AppConfig.getSpamTableName();
			}else {
				tblName[0] = AppConfig.getTranTableName();
				tblName[1] = AppConfig.getLogTableName()+"_"+cDate;
				tblName[2] = AppConfig.getMmsTableName();
				tblName[3] = AppConfig.getSpamTableName();
			}

			// When table creation is turned off, prepare() only works out the names and returns
			// without touching the database.
			if(AppConfig.isCreateTable()){

				//테이블 존재여부확인
				pstmt = con.prepareStatement(tableExistsQuery(tblName[0]));
				// The existence query returns one row per matching table, so "no first row" means
				// the table is missing.
				rs = pstmt.executeQuery();
				if(!rs.next()){
					// The existence statement is closed before pstmt is pointed at the CREATE
					// statement; otherwise the reference to it would be lost while it is still
					// open.
					pstmt.close();
					String sql = this.createMessageTableSql();
					logger.info("[MAKE TABLE ] ");
					logger.info("[MAKE TABLE ] "+tblName[0]+" 테이블 생성");
					logger.info("[MAKE TABLE ] "+sql.trim());
					pstmt = con.prepareStatement(sql);
					pstmt.executeUpdate();
				}
				// Closes the check's result set and the last statement before pstmt and rs are
				// reused for the log table.
				rs.close();
				pstmt.close();

				//월별테이블 조회/생성
				if(AppConfig.isLogTableUsed()){
					// The log table is only touched when the log table is in use and its creation
					// is enabled.
					if(AppConfig.isLogTableCreate()){
						//테이블 존재여부확인
						pstmt = con.prepareStatement(tableExistsQuery(tblName[1]));
						rs = pstmt.executeQuery();
						if(!rs.next()){
							// The existence check runs whatever isMonth is, but a missing log
							// table is created only when isMonth is true.
							if(isMonth){
								//동적쿼리 생성
								String sql = createTableSql(tblName[1]);
								logger.info("[MAKE TABLE ] ");
								logger.info("[MAKE TABLE ] "+tblName[1]+" 테이블 생성");
								logger.info("[MAKE TABLE ] "+sql.trim());
								pstmt.close();
								pstmt = con.prepareStatement(sql);
								pstmt.executeUpdate();
								// Indexes are added only right after the table is created, so an
								// existing log table never gets CREATE INDEX run against it again.
								createIndexes(con, tblName[1]);
							}
						}
						rs.close();
						pstmt.close();
					}
				}

				//mms_info table
				pstmt = con.prepareStatement(tableExistsQuery(tblName[2]));
				// createContentTableSql takes its name from AppConfig.getMmsTableName(), the same
				// value as tblName[2], so the checked name and the created name agree.
				rs = pstmt.executeQuery();
				if(!rs.next()){
					String sql = createContentTableSql();
					logger.info("[MAKE TABLE ] ");
					logger.info("[MAKE TABLE ] "+tblName[2]+" 테이블 생성");
					logger.info("[MAKE TABLE ] "+sql.trim());
					pstmt.close();
					pstmt = con.prepareStatement(sql);
					pstmt.executeUpdate();
				}

				//spam_info table
				createSpamTable(con , tblName[3]);

			}

		}finally{
			// Closes whichever result set and statement pstmt and rs point to last, including on
			// the path where an SQLException leaves the try block early.
			if ( rs != null ) {
                rs.close();
            }
			if ( pstmt != null ) {
                pstmt.close();
            }
		}
	}

	/**
	 * 스팸 테이블 및 인덱스 생성
	 * @param connection
	 * @param tableName
	 * @throws SQLException
	 */
	@Override
	public void createSpamTable(Connection connection , String tableName) throws SQLException{

	    // Runs only when spam is enabled; the table is created from createSpamTableSql, which uses
	    // AppConfig.getSpamTableName(), while the existence check and index use the tableName
	    // argument, so callers must pass the configured spam name, as prepare() does.
	    PreparedStatement statement = null;
        ResultSet result = null;

        try{
            //spam_info table 생성
            if(AppConfig.isSpamUsed()) {
                statement = connection.prepareStatement( tableExistsQuery( tableName ) );
                result = statement.executeQuery();

                // The index is created only together with a new table, so running this twice
                // against an existing table does nothing.
                if( !result.next() ) {
                    statement.close();
                    String tableSql = createSpamTableSql();
                    logger.info( "[MAKE TABLE ] " );
                    logger.info( "[MAKE TABLE ] " + tableName + " 테이블 생성" );
                    logger.info( "[MAKE TABLE ] " + tableSql.trim() );
                    statement = connection.prepareStatement( tableSql );
                    statement.executeUpdate();

                    // The name is "idx_" plus the normalized table name plus "_01", the same
                    // pattern createIndexes uses for its first index.
                    String indexName = "idx_" + TableNameUtil.normalize(tableName) + "_" + "01";
                    // A single composite index over spam_id, spam_call_to and spam_call_from, in
                    // that column order.
                    String indexSql = MessageTableManager6.this.createIndexSql(tableName, indexName, "spam_id, spam_call_to, spam_call_from");

                    logger.info( "[MAKE INDEX ] " );
                    logger.info( "[MAKE INDEX ] " + tableName + "." + indexName + " 인덱스 생성" );
                    logger.info( "[MAKE INDEX ] " + indexSql.trim() );

                    statement.close();
                    statement = connection.prepareStatement( indexSql );
                    statement.executeUpdate();
                }
            }

        }finally{
            if ( result != null ) {
                result.close();
            }
            if ( statement != null ) {
                statement.close();
            }
        }
    }

    /**
	 * 월단위 테이블작업
	 * @param connection
	 * @param tableName
	 * @throws SQLException
	 */
	@Override
	public void createLogTable(Connection connection, String tableName) throws SQLException {

		PreparedStatement statement = null;
		ResultSet result = null;
		// Set to 1 when the existence query returns a row; the table is created only while it
		// stays 0.
		int resultCount = 0;

		try{
			//테이블 존재여부확인
			if(AppConfig.isCreateTable()) {
				// Gated by isCreateTable alone, unlike the log branch in prepare(), which also
				// needs isLogTableUsed, isLogTableCreate and isMonth.
				statement = connection.prepareStatement(tableExistsQuery(tableName));
				result = statement.executeQuery();

				if(result.next()) {
					resultCount = 1;
				}
				// The check statement is closed before the variable is reused for the CREATE
				// statement, so only the last statement is left for the finally block.
				statement.close();

				if(resultCount == 0) {
					//동적쿼리 생성
					String tableSql = createTableSql(tableName);
					logger.info("[MAKE TABLE ] ");
					logger.info("[MAKE TABLE ] "+tableName+" 테이블 생성");
					logger.info("[MAKE TABLE ] "+tableSql.trim());
					statement = connection.prepareStatement(tableSql);
					statement.executeUpdate();
					// Indexes follow the table in the same call, so a newly created monthly table
					// always gets the full configured index set.
					createIndexes(connection, tableName);

				}
			}
		}finally{
			if ( result != null ) {
				result.close();
			}
			if ( statement != null ) {
				statement.close();
			}
		}
	}

	/**
	 * 인덱스 생성
	 */
	public void createIndexes(Connection connection, String tableName) throws SQLException {

		PreparedStatement statement = null;
		ResultSet result = null;

		try{
			// cnt never changes, so element [1] of every configured entry supplies the column list
			// for its index.
			int cnt = 1;

			String[] sColumns = null;

			// The list size is read on each pass; with an empty list no index is created and the
			// method returns at once.
			for(int i = 0 ; i < AppConfig.getIndexColumns().size() ; i++){

				sColumns = (String[])((String[])AppConfig.getIndexColumns().get(i));

				String num;

				// The index number is padded to two digits: i=0 gives "01", i=8 gives "09", i=9
				// gives "10" and i=99 gives "100".
				if(i<9) {
					num = "0"+(i+1);
				}else {
					num = String.valueOf(i+1);
				}

				// Every name carries the normalized table name, so two monthly tables built from
				// the same column list get different index names.
				String indexName = "idx_"+TableNameUtil.normalize(tableName)+"_"+num;

				String indexSql = createIndexSql(tableName, indexName, sColumns[cnt].toString());

				logger.info("[MAKE INDEX ] ");
				logger.info("[MAKE INDEX ] "+tableName+"."+indexName+" 인덱스 생성");
				logger.info("[MAKE INDEX ] "+indexSql.trim());
				statement = connection.prepareStatement(indexSql);
				statement.executeUpdate();
				// Each statement is closed inside the loop because the variable is overwritten on
				// the next pass; the finally block closes the last one again.
				statement.close();
			}

		} finally {
			if ( result != null ) {
				result.close();
			}
			if ( statement != null ) {
				statement.close();
			}
		}
		
	}

	/**
	 * 대기중 메시지 조회
	 */
	@Override
	public String selectPendingQuery() {

		// The column order here must match how the caller reads the result; tran_subid and the
		// nine bar_ columns appear only when their flags are set, which moves every later column.
		StringBuilder sb = new StringBuilder();

		sb.append("SELECT ");
		sb.append(" tran_pr,");
		sb.append(" tran_refkey,");
		sb.append(" tran_id,");
		if(AppConfig.isSubIdUsed()){
			sb.append(" tran_subid,");
		}
		sb.append(" tran_phone,");
		sb.append(" tran_callback,");
		sb.append(" tran_status,");
		sb.append(" tran_date,");
		sb.append(" tran_rsltdate,");
		sb.append(" tran_reportdate,");
		sb.append(" tran_rslt,");
		sb.append(" tran_net,");
		sb.append(" tran_msg,");
		sb.append(" tran_etc1,");
		sb.append(" tran_etc2,");
		sb.append(" tran_etc3,");
		sb.append(" tran_etc4,");
		sb.append(" tran_type,");
		sb.append(" mms_seq,");
		sb.append(" file_cnt,");
		sb.append(" build_yn,");
		sb.append(" mms_body,");
		sb.append(" mms_subject,");
		sb.append(" file_type1,");
		sb.append(" file_type2,");
		sb.append(" file_type3,");
		sb.append(" file_type4,");
		sb.append(" file_type5,");
		sb.append(" file_name1,");
		sb.append(" file_name2,");
		sb.append(" file_name3,");
		sb.append(" file_name4,");
		sb.append(" file_name5,");
		sb.append(" service_dep1,");
		sb.append(" service_dep2,");
		sb.append(" service_dep3,");
		sb.append(" service_dep4,");
		sb.append(" service_dep5,");
		if(AppConfig.isBarcodeUsed()){
			sb.append(" bar_type,");
			sb.append(" bar_merge_file,");
			sb.append(" bar_value,");
			sb.append(" bar_value_view_yn,");
			sb.append(" bar_size_width,");
			sb.append(" bar_size_height,");
			sb.append(" bar_position_x,");
			sb.append(" bar_position_y,");
			sb.append(" bar_file_name,");
		}
		sb.append(" skn_file_date,");
		sb.append(" skn_file_name");
		sb.append(" FROM ").append(AppConfig.getTranTableName());
		// The LEFT OUTER JOIN links tran_etc4 to mms_seq, so a send row with no MMS content still
		// comes back with nulls in every MMS column.
		sb.append(" LEFT OUTER JOIN ").append(AppConfig.getMmsTableName()).append(" ON ").append(AppConfig.getTranTableName()).append(".tran_etc4 = ").append(AppConfig.getMmsTableName()).append(".mms_seq");
		// The only '?' is tran_status; tran_pr >= 0 and both time bounds are written into the
		// text.
		sb.append(" WHERE ").append(AppConfig.getTranTableName()).append(".tran_pr >= 0");
		sb.append(" AND ").append(AppConfig.getTranTableName()).append(".tran_status = ?");
		sb.append(" AND ").append(AppConfig.getTranTableName()).append(".tran_date <= NOW() ");
		// The window is the last getPendingHours() hours: with 24 it keeps rows whose tran_date
		// lies between NOW() minus 24 hours and NOW(), so future-dated and older rows are skipped.
		sb.append(" AND ").append(AppConfig.getTranTableName()).append(".tran_date >= ( NOW() - ( ").append(AppConfig.getPendingHours()).append(" * INTERVAL '1 HOURS' ) )");

		//order by
		if(AppConfig.isOrderBy()){
			// LIMIT is added only together with ORDER BY; with isOrderBy off the query has no row
			// limit.
			sb.append(" ORDER BY ").append(AppConfig.getTranTableName()).append(".tran_pr LIMIT ").append(AppConfig.getFetchCount());
		}
		return sb.toString();
	}

	@Override
	public String selectMmsSendList() {
		return "";
	}

	@Override
	public String selectMmsAttachFiles(String name) {
		return "";
	}

	/**
	 * 리포트결과 업데이트를 위한 쿼리
	 */
	@Override
	public String updateResultQuery() {
		// Three parameters in order: new status, result code, tran_pr; both report and result
		// dates are set to the database's NOW().
		return "UPDATE " + AppConfig.getTranTableName() + " SET tran_status = ?, tran_rslt = ?, tran_reportdate = NOW(), tran_rsltdate = NOW() WHERE tran_pr = ?";
	}

	@Override
	public String updateSmsSent(String name, String one, String two, String three) {
		return "";
	}

	@Override
	public String updateReport(String name) {
		return "";
	}

	@Override
	public String updateReportQuery() {
		// Five parameters: status, result time as a 14-digit YYYYMMDDHH24MISS string, result code,
		// network code and tran_pr; only the report date comes from NOW().
		return "UPDATE "+AppConfig.getTranTableName()+" SET "
				+" tran_status = ?, "
				+"tran_rsltdate = TO_TIMESTAMP( ?, 'YYYYMMDDHH24MISS' ), "
				+"tran_reportdate = NOW(), "
				+"tran_rslt = ?, "
				+"tran_net = ? "
				+ "WHERE tran_pr = ? ";
	}

	@Override
	public String updateMmsSent() {
		return "";
	}

	/**
	 * 로그저장
	 */
	@Override
	public String getEndedMoveQuery() {
		// Copies completed rows into the log table whose name ends in the literal text "_yyyymm",
		// and takes one '?' lower bound for tran_date.
		StringBuilder sb = new StringBuilder();

		// The extra columns are appended unchanged to both the insert list and the select list, so
		// the two lists stay paired column for column.
		String etc = SqlUtil.getExtraColumns();

		sb.append("INSERT INTO ").append(AppConfig.getLogTableName()).append("_yyyymm ");
		sb.append(" ( ");
		sb.append(" tran_pr, ");
		sb.append(" tran_refkey,\t");
		sb.append(" tran_id,");
		if(AppConfig.isSubIdUsed()){
			sb.append(" tran_subid,");
		}
		sb.append(" tran_phone,");
		sb.append(" tran_callback,");
		sb.append(" tran_status,");
		sb.append(" tran_date,");
		sb.append(" tran_rsltdate,");
		sb.append(" tran_reportdate, ");
		sb.append(" tran_rslt,");
		sb.append(" tran_net,");
		sb.append(" tran_msg,");
		sb.append(" tran_etc1,");
		sb.append(" tran_etc2,");
		sb.append(" tran_etc3,");
		sb.append(" tran_etc4,");
		sb.append(" tran_type ");
		sb.append(etc);

		sb.append(" ) ");
		sb.append("SELECT ");
		sb.append("tran_pr, ");
		sb.append("tran_refkey, ");
		sb.append("tran_id, ");
		if(AppConfig.isSubIdUsed()){
			sb.append(" tran_subid,");
		}
		sb.append("tran_phone, ");
		sb.append("tran_callback, ");
		sb.append("tran_status, ");
		sb.append("tran_date, ");
		sb.append("tran_rsltdate, ");
		sb.append("tran_reportdate, ");
		sb.append("tran_rslt, ");
		sb.append("tran_net, ");
		sb.append("tran_msg, ");
		sb.append("tran_etc1, ");
		sb.append("tran_etc2, ");
		sb.append("tran_etc3, ");
		sb.append("tran_etc4, ");
		sb.append("tran_type ");
		sb.append(etc);
		// The complete status is written into the text as a quoted literal, and only the date is a
		// bound parameter.
		sb.append(" FROM ").append(AppConfig.getTranTableName()).append(" WHERE tran_status = '").append(AppConfig.getCompleteStatus()).append("' ");
		// Rows with tran_date at or after the bound, or with no tran_date at all, are copied;
		// getEndedMoveMonthQuery covers the rows strictly before it.
		sb.append(" AND ( tran_date >= TO_TIMESTAMP( ?, 'YYYYMMDDHH24MISS' ) OR tran_date IS NULL )");
		return sb.toString();
	}

	@Override
	public String getRealtimeSelectQuery() {
		// Returns up to getFetchCount() completed rows in tran_pr order; the tran_pr values it
		// yields are the keys that getRealtimeMoveQuery and getRealtimeDeleteQuery each take as
		// their single '?'.
		String sql = "SELECT "
				+ " tran_pr, "
				+ " tran_date "
				+ " FROM "+AppConfig.getTranTableName()+" "
				+ "WHERE "
				+ AppConfig.getTranTableName()+".tran_status = '"+AppConfig.getCompleteStatus()+"' "
				+ " ORDER BY "+AppConfig.getTranTableName()+".tran_pr LIMIT "+AppConfig.getFetchCount()+" ";
		return sql;
	}

	@Override
	public String getRealtimeMoveQuery() {
		StringBuilder sb = new StringBuilder();

		String etc = SqlUtil.getExtraColumns();

		// Uses the same literal "_yyyymm" target and the same paired column lists as the
		// ended-move queries, but copies exactly one row.
		sb.append("INSERT INTO ").append(AppConfig.getLogTableName()).append("_yyyymm ");
		sb.append(" ( ");
		sb.append(" tran_pr, ");
		sb.append(" tran_refkey,\t");
		sb.append(" tran_id,");
		if(AppConfig.isSubIdUsed()){
			sb.append(" tran_subid,");
		}
		sb.append(" tran_phone,");
		sb.append(" tran_callback,");
		sb.append(" tran_status,");
		sb.append(" tran_date,");
		sb.append(" tran_rsltdate,");
		sb.append(" tran_reportdate, ");
		sb.append(" tran_rslt,");
		sb.append(" tran_net,");
		sb.append(" tran_msg,");
		sb.append(" tran_etc1,");
		sb.append(" tran_etc2,");
		sb.append(" tran_etc3,");
		sb.append(" tran_etc4,");
		sb.append(" tran_type ");
		sb.append(etc);

		sb.append(" ) ");
		sb.append(" SELECT ");
		sb.append(" tran_pr, ");
		sb.append(" tran_refkey,\t");
		sb.append(" tran_id,");
		if(AppConfig.isSubIdUsed()){
			sb.append(" tran_subid,");
		}
		sb.append(" tran_phone,");
		sb.append(" tran_callback,");
		sb.append(" tran_status,");
		sb.append(" tran_date,");
		sb.append(" tran_rsltdate,");
		sb.append(" tran_reportdate, ");
		sb.append(" tran_rslt,");
		sb.append(" tran_net,");
		sb.append(" tran_msg,");
		sb.append(" tran_etc1,");
		sb.append(" tran_etc2,");
		sb.append(" tran_etc3,");
		sb.append(" tran_etc4,");
		sb.append(" tran_type ");
		sb.append(etc);

		sb.append(" FROM ").append(AppConfig.getTranTableName());
		// Moves one row chosen by tran_pr, so running it for every key from getRealtimeSelectQuery
		// copies that batch row by row.
		sb.append(" WHERE ").append(AppConfig.getTranTableName()).append(".tran_pr = ?");
		return sb.toString();
	}

	@Override
	public String getEndedMoveMonthQuery() {
		// The monthly counterpart of getEndedMoveQuery, with the same insert and select column
		// lists.
		StringBuilder sb = new StringBuilder();

		String etc = SqlUtil.getExtraColumns();

		sb.append("INSERT INTO ").append(AppConfig.getLogTableName()).append("_yyyymm ");
		sb.append(" ( ");
		sb.append(" tran_pr, ");
		sb.append(" tran_refkey,\t");
		sb.append(" tran_id,");
		if(AppConfig.isSubIdUsed()){
			sb.append(" tran_subid,");
		}
		sb.append(" tran_phone,");
		sb.append(" tran_callback,");
		sb.append(" tran_status,");
		sb.append(" tran_date,");
		sb.append(" tran_rsltdate,");
		sb.append(" tran_reportdate, ");
		sb.append(" tran_rslt,");
		sb.append(" tran_net,");
		sb.append(" tran_msg,");
		sb.append(" tran_etc1,");
		sb.append(" tran_etc2,");
		sb.append(" tran_etc3,");
		sb.append(" tran_etc4,");
		sb.append(" tran_type ");
		sb.append(etc);

		sb.append(" ) ");
		sb.append("SELECT ");
		sb.append("tran_pr,");
		sb.append("tran_refkey,");
		sb.append("tran_id,");
		if(AppConfig.isSubIdUsed()){
			sb.append(" tran_subid,");
		}
		sb.append("tran_phone,");
		sb.append("tran_callback,");
		sb.append("tran_status,");
		sb.append("tran_date,");
		sb.append("tran_rsltdate,");
		sb.append("tran_reportdate,");
		sb.append("tran_rslt,");
		sb.append("tran_net,");
		sb.append("tran_msg,");
		sb.append("tran_etc1,");
		sb.append("tran_etc2,");
		sb.append("tran_etc3,");
		sb.append("tran_etc4,");
		sb.append("tran_type ");
		sb.append(etc);
		sb.append(" FROM ").append(AppConfig.getTranTableName()).append(" WHERE tran_status = '").append(AppConfig.getCompleteStatus()).append("' ");
		// A strictly earlier tran_date and no NULL branch: rows with a null tran_date are never
		// picked up by this query.
		sb.append(" AND tran_date < TO_TIMESTAMP( ?, 'YYYYMMDDHH24MISS' )");
		return sb.toString();
	}

	@Override
	public String insertStatusRangeQuery() {
		// Unlike the other move queries, this one copies both completed and failed rows.
		StringBuilder sb = new StringBuilder();

		String etc = SqlUtil.getExtraColumns();

		sb.append("INSERT INTO "+AppConfig.getLogTableName()+"_yyyymm ");
		sb.append(" ( ");
		sb.append(" tran_pr,");
		sb.append(" tran_refkey,");
		sb.append(" tran_id,");
		if(AppConfig.isSubIdUsed()){
			sb.append(" tran_subid,");
		}
		sb.append(" tran_phone,");
		sb.append(" tran_callback,");
		sb.append(" tran_status,");
		sb.append(" tran_date,");
		sb.append(" tran_rsltdate,");
		sb.append(" tran_reportdate,");
		sb.append(" tran_rslt,");
		sb.append(" tran_net,");
		sb.append(" tran_msg,");
		sb.append(" tran_etc1,");
		sb.append(" tran_etc2,");
		sb.append(" tran_etc3,");
		sb.append(" tran_etc4,");
		sb.append(" tran_type ");
		sb.append(etc);

		sb.append(" ) ");
		sb.append("SELECT ");
		sb.append("tran_pr,");
		sb.append("tran_refkey,");
		sb.append("tran_id,");
		if(AppConfig.isSubIdUsed()){
			sb.append(" tran_subid,");
		}
		sb.append("tran_phone,");
		sb.append("tran_callback,");
		sb.append("tran_status,");
		sb.append("tran_date,");
		sb.append("tran_rsltdate,");
		sb.append("tran_reportdate,");
		sb.append("tran_rslt,");
		sb.append("tran_net,");
		sb.append("tran_msg,");
		sb.append("tran_etc1,");
		sb.append("tran_etc2,");
		sb.append("tran_etc3,");
		sb.append("tran_etc4,");
		sb.append("tran_type ");
		sb.append(etc);
		sb.append(" FROM ").append(AppConfig.getTranTableName());
		sb.append(" WHERE ");
		sb.append("( tran_status = '").append(AppConfig.getCompleteStatus()).append("' ");
		sb.append(" OR tran_status = '").append(AppConfig.getFailStatus()).append("') ");
		// The bound is inclusive (<=), and rows with a null tran_date are copied as well.
		sb.append(" AND ( tran_date <= TO_TIMESTAMP( ?, 'YYYYMMDDHH24MISS' ) OR tran_date IS NULL )");

		return sb.toString();
	}

	@Override
	public String updateStateQuery(){
		// Two parameters: the new status, then the tran_pr of the row to change.
		return "UPDATE "+AppConfig.getTranTableName()+" SET "
				+" tran_status = ? "
				+"WHERE tran_pr = ?";
	}

	/**
	 * 발송 테이블에서 데이타 삭제
	 */
	@Override
	public String getEndedDeleteQuery() {
		// Removes every completed row, whatever its date, and takes no parameters.
		return "DELETE FROM "+AppConfig.getTranTableName()+" WHERE tran_status = '"+AppConfig.getCompleteStatus()+"' ";
	}

	@Override
	public String getRealtimeDeleteQuery() {
		// Deletes one row by tran_pr; it takes the same key as getRealtimeMoveQuery, so a row can
		// be removed after it has been copied.
		return "DELETE FROM "+AppConfig.getTranTableName()+" WHERE "+AppConfig.getTranTableName()+".tran_pr = ?";
	}

	@Override
	public String deleteBeforeDateQuery() {
		// Deletes by date alone, at or before the bound, whatever the row's status.
		return "DELETE FROM "+AppConfig.getTranTableName()+" WHERE tran_date <= TO_TIMESTAMP( ?, 'YYYYMMDDHH24MISS' )";
	}

	/**
	 * 발송 테이블 생성
	 */
	@Override
	public String createMessageTableSql() {

		// The tabs and newlines only pad the text for the log and have no effect on the SQL;
		// tran_pr is BIGSERIAL, so the database assigns it on insert.
		StringBuilder sb = new StringBuilder();
		sb.append("CREATE TABLE ").append(AppConfig.getTranTableName()).append("\t\t\t\t\t\t\t\t\t\n");
		sb.append(" (\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\ttran_pr\t\t\t\t\tBIGSERIAL\t\t\t\t\t\tNOT NULL,\t\n");
        sb.append("\t\ttran_refkey\t\t\t\tVARCHAR(40),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sb.append("\t\ttran_id\t\t\t\t\tVARCHAR(20),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        if(AppConfig.isSubIdUsed()){
			sb.append("\t\ttran_subid\t\t\t\tVARCHAR(20),\t\t\t\t\t\t\t\n");
		}
		sb.append("\t\ttran_phone\t\t\t\tVARCHAR(15)\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\ttran_callback\t\t\tVARCHAR(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\ttran_status\t\t\t\tCHAR(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\ttran_date\t\t\t\tTIMESTAMP\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\ttran_rsltdate\t\t\tTIMESTAMP,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\ttran_reportdate\t\t\tTIMESTAMP,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\ttran_rslt\t\t\t\tCHAR(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\ttran_net\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\ttran_msg\t\t\t\tVARCHAR(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\ttran_etc1\t\t\t\tVARCHAR(64),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\ttran_etc2\t\t\t\tVARCHAR(16),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\ttran_etc3\t\t\t\tVARCHAR(16),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sb.append("\t\ttran_etc4\t\t\t\tINT,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\ttran_type\t\t\t\tINT\t\t\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\n");
		// The extra column definitions are followed by ", " because the PRIMARY KEY clause comes
		// next, and every line before them already ends in a comma.
		if(SqlUtil.getExtraColumnDefs("").length() > 0)
			sb.append("\t").append(SqlUtil.getExtraColumnDefs(""))
					.append(", ");
        // tran_pr is the primary key of the send table, which is why the update, move and delete
        // queries can select a single row by it.
        sb.append("\t\tPRIMARY KEY( tran_pr )\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t);\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		return sb.toString();
	}

	/**
	 * 인덱스 문 생성
	 */
	public String createIndexSql(String setTableName, String setIndexName, String setColumnName){
		// Plain CREATE INDEX with no existence guard, so building the same name twice fails; the
		// callers here only run it right after creating the table.
		return "CREATE INDEX "+setIndexName+" ON "+setTableName+" ( "+setColumnName+" ) ";
	}

	/**
	 * sequence 생성 
	 */
	@Override
	public String createSequenceSql() {
		// Starts at 1 and steps by 1.
		return "CREATE SEQUENCE " + AppConfig.getSequenceName() + " INCREMENT BY 1 START WITH 1 ";
	}
	
	/**
	 * 월별 테이블 생성
	 * @param newTableName : 생성할 T/B
	 */
	@Override
	public String createTableSql (String newTableName) {

		// The same columns as the send table, but without a PRIMARY KEY clause; the monthly tables
		// get their indexes from createIndexes instead.
		StringBuilder sb = new StringBuilder();
		
		sb.append("CREATE TABLE  ").append(newTableName).append("\t\t\t\t\t\n");
		sb.append(" (\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\ttran_pr\t\t\t\t\tBIGSERIAL\t\t\t\t\t\tNOT NULL,\t\n");
        sb.append("\t\ttran_refkey\t\t\t\tVARCHAR(40),\t\t\t\t\t\t\t\n");
        sb.append("\t\ttran_id\t\t\t\t\tVARCHAR(20),\t\t\t\t\t\t\t\n");
        if(AppConfig.isSubIdUsed()){
			sb.append("\t\ttran_subid\t\t\t\tVARCHAR(20),\t\t\t\t\t\t\t\n");
		}
		sb.append("\t\ttran_phone\t\t\t\tVARCHAR(15)\t\tNOT NULL,\t\n");
		sb.append("\t\ttran_callback\t\t\tVARCHAR(15),\t\t\t\t\t\t\t\n");
		sb.append("\t\ttran_status\t\t\t\tCHAR(1),\t\t\t\t\t\t\t\t\n");
		sb.append("\t\ttran_date\t\t\t\tTIMESTAMP\t\t\tNOT NULL,\t\n");
		sb.append("\t\ttran_rsltdate\t\t\tTIMESTAMP,\t\t\t\t\t\t\t\t\n");
		sb.append("\t\ttran_reportdate\t\t\tTIMESTAMP,\t\t\t\t\t\t\t\t\n");
		sb.append("\t\ttran_rslt\t\t\t\tCHAR(1),\t\t\t\t\t\t\t\t\n");
		sb.append("\t\ttran_net\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\n");
		sb.append("\t\ttran_msg\t\t\t\tVARCHAR(255),\t\t\t\t\t\t\n");
		sb.append("\t\ttran_etc1\t\t\t\tVARCHAR(64),\t\t\t\t\t\t\t\n");
		sb.append("\t\ttran_etc2\t\t\t\tVARCHAR(16),\t\t\t\t\t\t\t\n");
		sb.append("\t\ttran_etc3\t\t\t\tVARCHAR(16),\t\t\t\t\t\t\t\n");
		sb.append("\t\ttran_etc4\t\t\t\tINT,		\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\ttran_type\t\t\t\tINT\t\t\t\t\t\tNOT NULL\t\t\n");
		// Here tran_type ends without a comma, and the extra definitions are requested with "," as
		// the argument instead of "".
		if(SqlUtil.getExtraColumnDefs("").length() > 0)
			sb.append("\t").append(SqlUtil.getExtraColumnDefs(",")); 
        // The closing parenthesis follows directly, so whatever the extra definitions add must
        // leave the column list complete.
        sb.append(" );\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		
		return sb.toString();
	}
	
	/**
	 * 첨부 파일용 테이블
	 */
	@Override
	public String createContentTableSql() {

		// mms_seq is BIGSERIAL and the primary key, and it is the value that send rows carry in
		// tran_etc4 for the join in selectPendingQuery.
		StringBuilder sb = new StringBuilder();

		sb.append("CREATE TABLE ").append(AppConfig.getMmsTableName()).append("\t\t\t\t\t\n");
		sb.append(" (\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\tmms_seq\t\t\t\t\tBIGSERIAL\t\t\t\t\tNOT NULL,\t\n");
		sb.append("\t\tfile_cnt\t\t\t\t\tINT\t\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\tbuild_yn\t\t\t\tCHAR(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\tmms_body\t\t\t\tVARCHAR(4000),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\tmms_subject\t\t\t\tVARCHAR(40),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\tfile_type1\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\tfile_type2\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\tfile_type3\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\tfile_type4\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\tfile_type5\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\tfile_name1\t\t\t\tVARCHAR(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\tfile_name2\t\t\t\tVARCHAR(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\tfile_name3\t\t\t\tVARCHAR(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\tfile_name4\t\t\t\tVARCHAR(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\tfile_name5\t\t\t\tVARCHAR(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\tservice_dep1\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\tservice_dep2\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\tservice_dep3\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\tservice_dep4\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\tservice_dep5\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		// The barcode columns depend on the same isBarcodeUsed flag as selectPendingQuery and
		// updateMmsFileQuery, so those queries only name these columns when the table holds them.
		if(AppConfig.isBarcodeUsed()){
			sb.append("\t\tbar_type\t\t\tVARCHAR(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			sb.append("\t\tbar_merge_file\t\tINT,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			sb.append("\t\tbar_value\t\t\tVARCHAR(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			sb.append("\t\tbar_value_view_yn\tCHAR(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			sb.append("\t\tbar_size_width\t\tINT,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			sb.append("\t\tbar_size_height\t\tINT,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			sb.append("\t\tbar_position_x\t\tINT,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			sb.append("\t\tbar_position_y\t\tINT,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			sb.append("\t\tbar_file_name\t\tVARCHAR(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		}
		sb.append("\t\tskn_file_date\t\t\tTIMESTAMP,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\tskn_file_name\t\t\tVARCHAR(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append("\t\tPRIMARY KEY( mms_seq )\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sb.append(" );\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
	
		return sb.toString();

	}

	@Override
	public String createMmsLogTableSql(String name) {
		return "";
	}

	/**
	 * 스팸 테이블 생성
	 */
	@Override
	public String createSpamTableSql() {

		// Builds the table from AppConfig.getSpamTableName(), with spam_seq as the BIGSERIAL
		// primary key.
		return "\tCREATE TABLE "+AppConfig.getSpamTableName()+"\t\t\t\t\t\t\t\t\t\n"
			+ "\t(                       \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n"
			+ "\t\tspam_seq\t\t\t\tBIGSERIAL\t\t\t\t\t\tNOT NULL,\t\n"
			+ "\t\tspam_flag\t\t\t\tCHAR(1)\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\n"
			+ "\t\tspam_id\t\t\t\t\tVARCHAR(20),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n"
			+ "\t\tspam_date\t\t\t\tTIMESTAMP\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\n"
			+ "\t\tspam_call_to\t\t\tVARCHAR(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n"
			+ "\t\tspam_call_from\t\t\tVARCHAR(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n"
			+ "\t\tspam_sms_txt\t\t\tVARCHAR(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n"
			+ "\t\tPRIMARY KEY( spam_seq )\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n"
			+ " );\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n";
	}

	@Override
	public String selectSpamQuery() {
		// Takes no parameters and returns every spam row in spam_seq order.
		return "SELECT  "
				+ "spam_seq, "
				+ "spam_flag, "
				+ "spam_id, "
				+ "spam_date, "
				+ "spam_call_to, "
				+ "spam_call_from, "
				+ "spam_sms_txt "
				+ " FROM "+AppConfig.getSpamTableName()+" "
				+ "ORDER BY spam_seq";
	}

	@Override
	public void createAltLogTable(Connection connection, String geturl) {
	}

	@Override
	public String tableExistsQuery(String setTableName){
		// The name is lowercased, normalized and put in place of the placeholder token as a quoted
		// literal; callers only test whether a first row exists, so one match or several give the
		// same answer.
		return SqlUtil.replace("SELECT table_name FROM information_schema.tables WHERE table_name = 'compareTableName'", "compareTableName", TableNameUtil.normalize(setTableName.toLowerCase()));
	}

	/**
	 * MMS 파일 정보 업데이트
	 */
	@Override
	public String updateMmsFileQuery() {
		// Parameters are build_yn, then bar_file_name only when barcodes are used, then
		// skn_file_name and mms_seq: 3 values with barcodes off and 4 with them on.
		StringBuilder sb = new StringBuilder();

		sb.append("UPDATE ").append(AppConfig.getMmsTableName());
		sb.append(" SET build_yn = ?");
		if(AppConfig.isBarcodeUsed()){
			sb.append(", bar_file_name = ?");
		}
		sb.append(", skn_file_date = NOW()");
		sb.append(", skn_file_name = ?");
		sb.append(" WHERE mms_seq = ?");

		return sb.toString();
	}

	@Override
	public void markMmsError(Connection connection, MessageRecord message) {

	}
	
	@Override
    public void markMmsFileError(Connection con, MmsFailure failure) throws SQLException {

        PreparedStatement pstmt = null;

        // A failed MMS file build still marks the send row with the complete status, so it counts
        // as finished for the move and delete queries that filter on that status.
        String status = AppConfig.getCompleteStatus();
        // The result code written to tran_rslt for this case.
        String result = "x";
        String prNum = String.valueOf(failure.getTranPr());
        String mssNum = String.valueOf(failure.getMmsSeq());


        // Both updates put their values straight into the text, so the statements run without
        // bound parameters.
        StringBuilder mmstranUpdate = new StringBuilder();

        StringBuilder mmsinfoUpdate = new StringBuilder();

        // Updates the send row identified by the failure's tran_pr.
        mmstranUpdate.append("UPDATE ").append(AppConfig.getTranTableName());
        mmstranUpdate.append(" SET tran_status = '").append(status).append("'");
        mmstranUpdate.append(" , tran_rslt = '").append(result).append("'");
        mmstranUpdate.append(" WHERE tran_pr = ").append(prNum);

        // Marks the content row with the configured build-fail flag and stamps skn_file_date with
        // NOW().
        mmsinfoUpdate.append("UPDATE ").append(AppConfig.getMmsTableName());
        mmsinfoUpdate.append(" SET build_yn = '").append(AppConfig.getBuildFailFlag()).append("'");
        mmsinfoUpdate.append(", skn_file_date = NOW() ");
        mmsinfoUpdate.append(" WHERE mms_seq = ").append(mssNum);

        try {

                // The send table is updated first; if it throws, the MMS update is skipped and the
                // finally block closes the open statement.
                pstmt = con.prepareStatement(mmstranUpdate.toString());
                logger.info( "[TRAN_RSLT = '" + result + "'] MMS File Error PR["+ failure.getTranPr() +"] TABLE["+ mmstranUpdate.toString() +"]");
                pstmt.executeUpdate();
                pstmt.close();

                // The first statement was closed just above, so only this one is left for the
                // finally block.
                pstmt = con.prepareStatement(mmsinfoUpdate.toString());
                logger.info( "[BUILD_YN = '"+ AppConfig.getBuildFailFlag() +"'] MMS File Error PR["+ failure.getMmsSeq() +"] TABLE["+ mmsinfoUpdate.toString() +"]" );
                pstmt.executeUpdate();

        } finally {
                // Runs on success and on failure alike, closing the last statement prepared.
                if (pstmt != null) pstmt.close();
        }

}	

	@Override
	public void updateMmsFileError(Connection connection, ResultItem result) {

	}
	
	/**
     * 상태값별 기간내 업데이트 쿼리
     * @param from 시작일시 (비어있으면 조건 없음)
     * @param to 종료일시 (비어있으면 조건 없음)
     */
	@Override
    public String buildUpdateStateRangeQuery(String from, String to) {
        // Parameters in order: new status, current status, then from and to when each is
        // non-empty; from="" with a non-empty to gives 3 parameters.
        StringBuilder sb = new StringBuilder();
        
        sb.append("UPDATE "+AppConfig.getTranTableName()+" SET"
                +" tran_status = ? "
                +"WHERE tran_status = ?");
        // length() is called on both arguments, so both must be non-null; an empty string leaves
        // out that bound and its '?'.
        if (from.length() > 0) {
        	sb.append(" AND tran_date >= TO_TIMESTAMP( ?, 'YYYYMMDDHH24MISS' )");
        }
        // The upper bound is inclusive and read as YYYYMMDDHH24MISS, like the lower one.
        if (to.length() > 0) {
        	sb.append(" AND tran_date <= TO_TIMESTAMP( ?, 'YYYYMMDDHH24MISS' )");
        }
        
        // With both bounds empty, every row with the given current status gets the new status.
        return sb.toString();
    }

}
