/*
 * Generates the SQL this message-sending service runs against four tables: a service table, a
 * single or monthly log table, an MMS content table and a spam table, with table names and feature
 * flags read from AppConfig. The prepare method runs first on a connection. It probes for each
 * table through tableExistsQuery and, when one is missing, runs the matching create*Sql text
 * followed by createIndexes or the spam index. The other methods only return SQL strings with ?
 * placeholders that callers bind and execute, so the parameter order in each string is part of the
 * contract with those callers. The sub id, barcode and extra-column flags shape the DDL, the
 * select and the move queries alike, so they must hold the same values when tables are created and
 * when rows are read or copied.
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
 * Holds no state besides the logger. Each query string is rebuilt from AppConfig when it is
 * requested, so a configuration change shows up in the next string returned.
 */
public class TranTableManager implements SqlProvider {
	
	/**
	 * Logger from the application's log manager. It writes the [MAKE TABLE ] and [MAKE INDEX ]
	 * lines before each DDL statement runs, and the lines for MMS file error updates.
	 */
	Logger log = AppConfig.getLogManager().getLogger();
	
	// 서비스 테이블과 각종 데이터 테이블 (현황 테이블, MMS 테이블)을 생성한다.
	@Override
	public void prepare(Connection conn, boolean isNewTable) throws SQLException {
		
		// Tables are handled in a fixed order: service, log, MMS content, then spam through
		// createSpamTable. Every probe and CREATE reuses stmt and rs, and each is closed before
		// being reassigned, so the finally block only has to close the latest pair. With
		// auto-create off, the method only computes names and returns without touching the
		// connection.
		PreparedStatement stmt		= null;
		ResultSet rs				= null;
		
		try {
			
			// Six-character year-month of the current local time. In any mode other than ONE it is
			// appended after an underscore, so a log name L becomes L_ followed by six digits,
			// giving one log table per month.
			String currentYM	= new SimpleDateFormat("yyyyMM").format(new Date()).substring(0, 6);
			// Slots are fixed: 0 service, 1 log, 2 MMS content, 3 spam. Only slot 1 differs
			// between the two modes.
			String tableName[]	= new String[ 4 ];
			
			// The mode is compared exactly and case-sensitively with ONE, so any other value,
			// including a different case, selects monthly log tables. getLogTableMode must not
			// return null, or equals throws.
			if( AppConfig.getLogTableMode().equals("ONE") ) {
				tableName[ 0 ] = AppConfig.getTranTableName();
				tableName[ 1 ] = AppConfig.getLogTableName();
				tableName[ 2 ] = AppConfig.getMmsTableName();
				tableName[ 3 ] = AppConfig.getSpamTableName();
			} else {
				tableName[ 0 ] = AppConfig.getTranTableName();
				tableName[ 1 ] = AppConfig.getLogTableName() + "_" + currentYM;
				tableName[ 2 ] = AppConfig.getMmsTableName();
				tableName[ 3 ] = AppConfig.getSpamTableName();
			}
			
			if( AppConfig.isAutoCreateTable() ) {
				
				// 서비스 테이블과 MMS 내용 테이블을 조회한다.
				
				stmt = conn.prepareStatement( tableExistsQuery( tableName[ 0 ] ) );
				rs   = stmt.executeQuery();
				
				// No row from the catalog probe means the table is absent. Closing stmt right
				// below also closes rs under JDBC, so the later rs.close() has no effect.
				if( !rs.next() ) {
					
					// 서비스 테이블이 없을 경우 생성한다.
					if( stmt != null ) stmt.close();
					
					// createMessageTableSql reads the service table name from AppConfig itself, so
					// tableName[0] is used only for the probe and the log lines.
					String query = createMessageTableSql();
					
					log.info( "[MAKE TABLE ] " );
					log.info( "[MAKE TABLE ] " + tableName[ 0 ] + " 테이블 생성" );
					log.info( "[MAKE TABLE ] " + query.trim() );
					
					stmt = conn.prepareStatement( query );
					stmt.executeUpdate();
					
				}
				
				if( rs != null ) rs.close();
				if( stmt != null ) stmt.close();
				
				// 설정에서 이력 테이블을 사용할 경우 현황 테이블을 조회한다.
				if( AppConfig.isUseLogTable() && AppConfig.isAutoCreateLogTable() ) {
					
					// Probed only when both the log-table feature and its auto-create flag are on.
					// Otherwise no log table is checked here.
					stmt = conn.prepareStatement( tableExistsQuery( tableName[ 1 ] ) );
					rs   = stmt.executeQuery();
					
					// 해당월의 현황 테이블이 없을 경우 생성한다.
					if( !rs.next() && true == isNewTable ) {
						
						if( stmt != null ) stmt.close();
						
						// createTableSql builds the log layout without the auto-increment column
						// or primary key. Indexes from the configured list are added by
						// createIndexes only after this CREATE succeeds, so the table exists when
						// they run.
						String query = createTableSql( tableName[ 1 ] );
						
						log.info( "[MAKE TABLE ] " );
						log.info( "[MAKE TABLE ] " + tableName[ 1 ] + " 테이블 생성" );
						log.info( "[MAKE TABLE ] " + query.trim() );
						
						stmt = conn.prepareStatement( query );
						stmt.executeUpdate();
						
						// 인덱스를 생성한다.
						createIndexes( conn, tableName[ 1 ] );
						
					}
					
					if( rs != null ) rs.close();
					if( stmt != null ) stmt.close();
					
				}
				
				// MMS Content 테이블을 조회한다.
				stmt = conn.prepareStatement( tableExistsQuery( tableName[ 2 ] ) );
				rs   = stmt.executeQuery();
				
				// MMS Content 테이블이 없을 경우 생성한다.
				if( !rs.next() ) {
					
					if( stmt != null ) stmt.close();
					
					// No index follows this CREATE, so the mms_seq primary key is the only key on
					// the content table.
					String query = createContentTableSql();
					
					log.info( "[MAKE TABLE ] " );
					log.info( "[MAKE TABLE ] " + tableName[ 2 ] + " 테이블 생성" );
					log.info( "[MAKE TABLE ] " + query.trim() );
					
					stmt = conn.prepareStatement( query );
					stmt.executeUpdate();
										
				}
				
				// Spam 테이블
				createSpamTable(conn, tableName[ 3 ]);
			}
			
		} finally {
			
			// Closes whichever statement and result set were opened last. JDBC close calls on
			// objects already closed above have no effect, so repeating them here does not fail.
			if( rs != null ) rs.close();
			if( stmt != null ) stmt.close();
			
		}
		
	}
	
	// Spam 테이블 및 인덱스 생성
	@Override
	public void createSpamTable(Connection conn, String tableName) throws SQLException {
		
		// Checks only isUseSpamTable, not isAutoCreateTable, so a direct call creates the spam
		// table whenever the spam feature is on. prepare calls it only inside its auto-create
		// block.
		PreparedStatement stmt	= null;
		ResultSet rs			= null;
		
		try {
			if( AppConfig.isUseSpamTable() ) {
				
				// Spam Content 테이블을 조회한다.
				stmt = conn.prepareStatement( tableExistsQuery( tableName ) );
				rs   = stmt.executeQuery();
				
				// Spam Content 테이블이 없을 경우 생성한다.
				if( !rs.next() ) {
					
					if( stmt != null ) {
						stmt.close();
					}

					// The CREATE text takes its table name from AppConfig.getSpamTableName, while
					// the probe, index and log lines use the tableName argument. prepare passes
					// that same configured name as the argument.
					String query = createSpamTableSql();

					log.info( "[MAKE TABLE ] " );
					log.info( "[MAKE TABLE ] " + tableName + " 테이블 생성" );
					log.info( "[MAKE TABLE ] " + query.trim() );

					stmt = conn.prepareStatement( query );
					stmt.executeUpdate();
					
					// One composite index: if TableNameUtil.normalize returns s, the name is
					// idx_s_01 on spam_id, spam_call_to, spam_call_from. It is built only right
					// after the table is created, so an existing spam table is not given the
					// index.
					String idxName = "idx_" + TableNameUtil.normalize( tableName ) + "_01";

					String indexQuery = getCreateIndexSql( tableName, idxName, "spam_id, spam_call_to, spam_call_from" );

					log.info( "[MAKE INDEX ] " );
					log.info( "[MAKE INDEX ] " + tableName + "." + idxName + " 인덱스 생성" );
					log.info( "[MAKE INDEX ] " + indexQuery.trim() );

					// The CREATE statement is closed before the variable is reused for the index,
					// which leaves only the index statement for finally.
					stmt.close();
					stmt = conn.prepareStatement( indexQuery );
					stmt.executeUpdate();
					
				}
				
			}
		} 
		finally {
			if( rs != null ) {			rs.close(); }
			if( stmt != null ) {		stmt.close(); }
		}
	}
	
	// 데이터 테이블을 생성한다.
	@Override
	public void createLogTable( Connection conn, String strTableName ) throws SQLException {
		
		// Unlike prepare, this checks only isAutoCreateTable, not the log-table flags or
		// isNewTable. With auto-create on, a missing table of the given name is created here and
		// given the configured indexes.
		PreparedStatement stmt	= null;
		ResultSet rs			= null;
		boolean exists			= false;
		
		try {
			
			if( AppConfig.isAutoCreateTable() ) {
				
				stmt = conn.prepareStatement( tableExistsQuery( strTableName ) );
				rs   = stmt.executeQuery();
				
				// exists is copied out before stmt is closed, because closing the statement also
				// closes rs.
				if( rs.next() ) exists = true;
				
				if( stmt != null ) stmt.close();
				
				if( !exists ) {
					
					String query = createTableSql( strTableName );
					
					log.info( "[MAKE TABLE ] " );
					log.info( "[MAKE TABLE ] " + strTableName + " 테이블 생성" );
					log.info( "[MAKE TABLE ] " + query.trim() );
					
					stmt = conn.prepareStatement( query );
					stmt.executeUpdate();
					
					// 인덱스를 생성한다.
					createIndexes( conn, strTableName );
					
				}
				
			}
			
		} finally {
			
			if( rs != null ) {			rs.close(); }
			if( stmt != null ) {		stmt.close(); }
			
		}
		
	}
	
	/* (non-Javadoc)
	 * @see kr.co.belsano.sql.SqlProvider#createAltLogTable(java.sql.Connection, java.lang.String)
	 */
	@Override
	public void createAltLogTable(Connection conn, String strTableName) {
		
	}
	
	// 설정에 있는 인덱스를 생성한다.
	public void createIndexes( Connection conn, String tableName ) throws SQLException {
		
		// Runs one CREATE INDEX per entry of AppConfig.getIndexList, in list order, each in its
		// own statement; an empty list creates nothing. A failure stops the loop and leaves the
		// earlier indexes in place, and the exception reaches the caller after finally closes the
		// open statement.
		PreparedStatement stmt	= null;
		ResultSet rs			= null;
		
		try {
			
			StringBuffer sbIndexQ	= null;
			String str[]			= null;
			String indexName		= "";
			String indexColumns		= null;
			String query			= null;
			
			for( int i = 0 ; i < AppConfig.getIndexList().size() ; i++ ) {
				
				// Each entry is a String array, and only element 1, the column list text, is used.
				// An entry with fewer than two elements throws ArrayIndexOutOfBoundsException.
				str 		= (String[]) AppConfig.getIndexList().get( i );
				indexName 	= "";
				// The suffix is the 1-based position padded to two digits: i = 0 gives _01, i = 8
				// gives _09, i = 9 gives _10. Names therefore follow list order and change if the
				// list is reordered.
				indexName 	= "idx_" + TableNameUtil.normalize( tableName ) + "_" + ( i < 9 ? "0" + ( i + 1 ) : ( String.valueOf( i + 1 ) ) );
				
				indexColumns = str[ 1 ].toString();
				
				query = getCreateIndexSql( tableName, indexName, indexColumns );
				
				log.info( "[MAKE INDEX ] " );
				log.info( "[MAKE INDEX ] " + tableName + "." + indexName + " 인덱스 생성" );
				log.info( "[MAKE INDEX ] " + query.trim() );
				
				// The previous iteration's statement is closed before the variable is reassigned;
				// the last one is closed in finally.
				if( stmt != null ) stmt.close();
				stmt = conn.prepareStatement( query );
				stmt.executeUpdate();
				
			}
			
			sbIndexQ	= null;
			str 		= null;
			indexName	= null;
			indexColumns= null;
			query		= null;
			
		} finally {
			
			if( rs != null ) {				rs.close(); }
			if( stmt != null ) {			stmt.close(); }
			
		}
		
	}
	
	/**
	 * 서비스 테이블 전송 조회 쿼리문을 반환한다.
	 * parameter :전송상태
	 */
	@Override
	public String selectPendingQuery() {
		
		// Binds exactly one parameter, the tran_status to pick up. Columns come out in the order
		// appended, and tran_subid and the nine barcode columns appear only when their flags are
		// on, so a reader that fetches by column index must apply the same flags.
		StringBuffer sbQuery = new StringBuffer();
		
		sbQuery.append( "SELECT " );
		sbQuery.append( " tran_pr," );
		sbQuery.append( " tran_refkey," );
		sbQuery.append( " tran_id," );
		if (AppConfig.isUseSubId()) {
			sbQuery.append( " tran_subid," );
		}
		sbQuery.append( " tran_phone," );
		sbQuery.append( " tran_callback," );
		sbQuery.append( " tran_status," );
		sbQuery.append( " tran_date," );
		sbQuery.append( " tran_rsltdate," );
		sbQuery.append( " tran_reportdate," );
		sbQuery.append( " tran_rslt," );
		sbQuery.append( " tran_net," );
		sbQuery.append( " tran_msg," );
		sbQuery.append( " tran_etc1," );
		sbQuery.append( " tran_etc2," );
		sbQuery.append( " tran_etc3," );
		sbQuery.append( " tran_etc4," );
		sbQuery.append( " tran_type," );
		
		//MMS 추가 부분
		sbQuery.append( " mms_seq," );
		sbQuery.append( " file_cnt," );
		sbQuery.append( " build_yn," );
		sbQuery.append( " mms_body," );
		sbQuery.append( " mms_subject," );
		sbQuery.append( " file_type1," );
		sbQuery.append( " file_type2," );
		sbQuery.append( " file_type3," );
		sbQuery.append( " file_type4," );
		sbQuery.append( " file_type5," );
		sbQuery.append( " file_name1," );
		sbQuery.append( " file_name2," );
		sbQuery.append( " file_name3," );
		sbQuery.append( " file_name4," );
		sbQuery.append( " file_name5," );
		sbQuery.append( " service_dep1," );
		sbQuery.append( " service_dep2," );
		sbQuery.append( " service_dep3," );
		sbQuery.append( " service_dep4," );
		sbQuery.append( " service_dep5," );
		
		// Bar Code 추가 부분
		if(AppConfig.isUseBarcode()) {
			sbQuery.append( " bar_type," );
			sbQuery.append( " bar_merge_file," );
			sbQuery.append( " bar_value," );
			sbQuery.append( " bar_value_view_yn," );
			sbQuery.append( " bar_size_width," );
			sbQuery.append( " bar_size_height," );
			sbQuery.append( " bar_position_x," );
			sbQuery.append( " bar_position_y," );
			sbQuery.append( " bar_file_name," );
		}
		
		sbQuery.append( " skn_file_date," );
		sbQuery.append( " skn_file_name" );
		
		
		// The (+) marker on the MMS side makes this an outer join. Service rows whose tran_etc4
		// matches no mms_seq are still returned, with the MMS columns null.
		sbQuery.append( " FROM " + AppConfig.getTranTableName() + ", " + AppConfig.getMmsTableName() );
		// tran_pr > 0 excludes rows whose key is zero or negative. The status value is the only ?
		// in this query.
		sbQuery.append( " WHERE " + AppConfig.getTranTableName() + ".tran_pr > 0 AND " + AppConfig.getTranTableName() +".tran_status = ?" );
		sbQuery.append( " AND " + AppConfig.getTranTableName() + ".tran_date <= CURRENT_TIMESTAMP " );
		// Lower time bound: the configured hours are multiplied by 60 * 60 before being subtracted
		// from the current timestamp, so 24 becomes 86400. With the upper bound above, only rows
		// dated inside that window and not in the future are picked.
		sbQuery.append( " AND " + AppConfig.getTranTableName() + ".tran_date >= TO_TIMESTAMP( TO_CHAR( CURRENT_TIMESTAMP - ( "+AppConfig.getSendLimitHours()+" *60 * 60 ) ) ) " );
		sbQuery.append( " AND " + AppConfig.getTranTableName() + ".tran_etc4 = " + AppConfig.getMmsTableName() + ".mms_seq (+)" );
		
		// rownum < fetch size returns at most fetch size minus one rows, so a fetch size of 100
		// gives 99 rows per call.
		sbQuery.append( " AND rownum < " ).append( AppConfig.getFetchSize() );
		
		// Ordering by tran_pr is optional and controlled by the isOrderByPr flag.
		if( AppConfig.isOrderByPr() ) {
			sbQuery.append( " ORDER BY "+ AppConfig.getTranTableName() +".tran_pr" );
		}
		
		return sbQuery.toString();
		
	}
	
	/**
	 * Returns an empty string, as selectMmsAttachFiles below does. In this provider the MMS
	 * columns for pending rows come from the join in selectPendingQuery.
	 */
	@Override
	public String selectMmsSendList() {
		
		StringBuffer sbQuery = new StringBuffer();
		
		return sbQuery.toString();
		
	}
	
	@Override
	public String selectMmsAttachFiles(String tableName) {
		
		StringBuffer sbQuery = new StringBuffer();
		
		return sbQuery.toString();
		
	}
	
	/**
	 * Parameters in order: the new tran_status, then the tran_pr of the row.
	 */
	@Override
	public String updateStateQuery() {
		
		StringBuffer sbQuery = new StringBuffer();
		
		sbQuery.append("UPDATE " + AppConfig.getTranTableName() +" SET  tran_status = ? WHERE tran_pr = ?");
		
		return sbQuery.toString();
		
	}
	
	/**
	 * 전송 결과 테이블 업데이트 쿼리문을 반환한다.
	 * parameter :전송상태, 전송결과코드, 레코드 pr
	 */
	@Override
	public String updateResultQuery() {
		
		// Parameters in order: tran_status, tran_rslt, tran_pr. Both the result time and the
		// report time are set to the database's current timestamp, not to a passed value.
		StringBuffer sbQuery = new StringBuffer();
		
		sbQuery.append( "UPDATE " + AppConfig.getTranTableName() +
				" SET tran_status = ?, tran_rslt = ?, tran_reportdate = CURRENT_TIMESTAMP, tran_rsltdate = CURRENT_TIMESTAMP" );
		sbQuery.append( " WHERE tran_pr = ?" );
		
		return sbQuery.toString();
		
	}
	
	/* (non-Javadoc)
	 * @see kr.co.belsano.sql.SqlProvider#updateSmsSent(java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public String updateSmsSent(String arg1, String arg2, String arg3, String arg4) {
		
		// Returns an empty string whatever its four arguments are.
		StringBuffer sbQuery = new StringBuffer();
		
		return sbQuery.toString();
		
	}
	
	/* (non-Javadoc)
	 * @see kr.co.belsano.sql.SqlProvider#updateReport(java.lang.String)
	 */
	@Override
	public String updateReport(String arg1) {
		
		StringBuffer sbQuery = new StringBuffer();
		
		return sbQuery.toString();
		
	}
	
	/**
	 * 전송 결과 테이블 이통사 코드. 업데이트
	 */
	@Override
	public String updateReportQuery() {
		
		// Five parameters in order: status, result time as a 14-character YYYYMMDDHH24MISS string,
		// result code, network code, tran_pr. Only tran_rsltdate takes the caller's time;
		// tran_reportdate gets the current timestamp.
		StringBuffer sbQuery = new StringBuffer();
		
		sbQuery.append( "UPDATE " + AppConfig.getTranTableName() + " SET " );
		sbQuery.append( " tran_status = ?" );
		sbQuery.append( ", tran_rsltdate = TO_TIMESTAMP( ?, 'YYYYMMDDHH24MISS' )" );
		sbQuery.append( ", tran_reportdate = CURRENT_TIMESTAMP, tran_rslt = ?" );
		sbQuery.append( ", tran_net = ?" );
		sbQuery.append( " WHERE tran_pr = ? " );
		
		return sbQuery.toString();
		
	}
	
	@Override
	public String updateMmsSent() {
		
		StringBuffer sbQuery = new StringBuffer();
		
		return sbQuery.toString();
		
	}
	
	/* (non-Javadoc)
	 * @see kr.co.belsano.sql.SqlProvider#getEndedMoveQuery()
	 */
	@Override
	public String getEndedMoveQuery() {
		
		// Copies rows with the configured done status into the log table whose name ends in the
		// literal text _yyyymm, not the month computed in prepare. The one ? is a YYYYMMDDHH24MISS
		// time, and rows dated at or after it, or with no date, are copied. The done status is
		// written into the SQL as a quoted literal, not bound.
		StringBuffer sbQuery 	= new StringBuffer();
		String strEtc6			= SqlUtil.getExtraColumns();
		
		sbQuery.append( "INSERT INTO " + AppConfig.getLogTableName() + "_yyyymm " );
		sbQuery.append( " ( " );
		sbQuery.append( " tran_pr, " );
		sbQuery.append( " tran_refkey,\t" );
		sbQuery.append( " tran_id," );
		if (AppConfig.isUseSubId()) {
			sbQuery.append( " tran_subid," );
		}
		sbQuery.append( " tran_phone," );
		sbQuery.append( " tran_callback," );
		sbQuery.append( " tran_status," );
		sbQuery.append( " tran_date," );
		sbQuery.append( " tran_rsltdate," );
		sbQuery.append( " tran_reportdate, " );
		sbQuery.append( " tran_rslt," );
		sbQuery.append( " tran_net," );
		sbQuery.append( " tran_msg," );
		sbQuery.append( " tran_etc1," );
		sbQuery.append( " tran_etc2," );
		sbQuery.append( " tran_etc3," );
		sbQuery.append( " tran_etc4," );
		sbQuery.append( " tran_type " );
		// SqlUtil.getExtraColumns() is appended straight after tran_type with no separator, in
		// both the INSERT list and the SELECT list. Both lists use the same flags, so they stay
		// the same length, and a change to one must be mirrored in the other.
		sbQuery.append( strEtc6 );
		sbQuery.append( " ) " );
		sbQuery.append( "SELECT       " );
		sbQuery.append( "tran_pr, " );
		sbQuery.append( "tran_refkey,\t" );
		sbQuery.append( "tran_id," );
		if (AppConfig.isUseSubId()) {
			sbQuery.append( " tran_subid," );
		}
		sbQuery.append( "tran_phone," );
		sbQuery.append( "tran_callback," );
		sbQuery.append( "tran_status, " );
		sbQuery.append( "tran_date,   " );
		sbQuery.append( "tran_rsltdate,   " );
		sbQuery.append( "tran_reportdate, " );
		sbQuery.append( "tran_rslt," );
		sbQuery.append( "tran_net," );
		sbQuery.append( "tran_msg," );
		sbQuery.append( "tran_etc1," );
		sbQuery.append( "tran_etc2," );
		sbQuery.append( "tran_etc3," );
		sbQuery.append( "tran_etc4," );
		sbQuery.append( "tran_type " );
		sbQuery.append( strEtc6 );
		sbQuery.append( "FROM " + AppConfig.getTranTableName() + " WHERE tran_status = '" ).append( AppConfig.getDoneStatus() ).append( "' " );
		sbQuery.append( "\t AND ( tran_date >= TO_TIMESTAMP( ?, 'YYYYMMDDHH24MISS' ) OR tran_date IS NULL )" ) ;
		
		return sbQuery.toString();
		
	}
	
	/* (non-Javadoc)
	 * @see kr.co.belsano.sql.SqlProvider#getRealtimeSelectQuery()
	 */
	@Override
	public String getRealtimeSelectQuery() {
		
		// No parameters. Returns tran_pr and tran_date of done rows, at most fetch size minus one,
		// ordered by tran_pr.
		StringBuffer sbQuery = new StringBuffer();
		
		sbQuery.append( "SELECT " );
		sbQuery.append( " tran_pr, " );
		sbQuery.append( " tran_date " );
		sbQuery.append( " FROM " + AppConfig.getTranTableName() );
		sbQuery.append( " WHERE " + AppConfig.getTranTableName() + ".tran_status = '" ).append( AppConfig.getDoneStatus() ).append( "' " );
		sbQuery.append( "  AND ROWNUM < " ).append( AppConfig.getFetchSize() );
		sbQuery.append( " ORDER BY " + AppConfig.getTranTableName() + ".tran_pr" );
		
		return sbQuery.toString();
		
	}
	
	/**
	 * 입력한 pr 백업
	 * parameter : pr
	 */
	@Override
	public String getRealtimeMoveQuery() {
		
		// One parameter, tran_pr. It copies that single row into the _yyyymm log name whatever its
		// status, and getRealtimeDeleteQuery takes the same single parameter.
		StringBuffer sbQuery 	= new StringBuffer();
		String strEtc6			= SqlUtil.getExtraColumns();
		
		sbQuery.append( "INSERT INTO " + AppConfig.getLogTableName() + "_yyyymm " );
		sbQuery.append( " ( " );
		sbQuery.append( " tran_pr, " );
		sbQuery.append( " tran_refkey,\t" );
		sbQuery.append( " tran_id," );
		if (AppConfig.isUseSubId()) {
			sbQuery.append( " tran_subid," );
		}
		sbQuery.append( " tran_phone," );
		sbQuery.append( " tran_callback," );
		sbQuery.append( " tran_status," );
		sbQuery.append( " tran_date," );
		sbQuery.append( " tran_rsltdate," );
		sbQuery.append( " tran_reportdate, " );
		sbQuery.append( " tran_rslt," );
		sbQuery.append( " tran_net," );
		sbQuery.append( " tran_msg," );
		sbQuery.append( " tran_etc1," );
		sbQuery.append( " tran_etc2," );
		sbQuery.append( " tran_etc3," );
		sbQuery.append( " tran_etc4," );
		sbQuery.append( " tran_type " );
		sbQuery.append( strEtc6 );
		sbQuery.append( " ) " );
		sbQuery.append( " SELECT " );
		sbQuery.append( " tran_pr, " );
		sbQuery.append( " tran_refkey,\t" );
		sbQuery.append( " tran_id," );
		if (AppConfig.isUseSubId()) {
			sbQuery.append( " tran_subid," );
		}
		sbQuery.append( " tran_phone," );
		sbQuery.append( " tran_callback," );
		sbQuery.append( " tran_status," );
		sbQuery.append( " tran_date," );
		sbQuery.append( " tran_rsltdate," );
		sbQuery.append( " tran_reportdate, " );
		sbQuery.append( " tran_rslt," );
		sbQuery.append( " tran_net," );
		sbQuery.append( " tran_msg," );
		sbQuery.append( " tran_etc1," );
		sbQuery.append( " tran_etc2," );
		sbQuery.append( " tran_etc3," );
		sbQuery.append( " tran_etc4," );
		sbQuery.append( " tran_type " );
		sbQuery.append( strEtc6 );
		sbQuery.append( " FROM " + AppConfig.getTranTableName() );
		sbQuery.append( " WHERE " + AppConfig.getTranTableName() + ".tran_pr = ?" );
		
		return sbQuery.toString();
		
	}
	
	/**
	 * 지정시간(one depth) 이전 전송결과 백업
	 * paramter : 시간
	 */
	@Override
	public String getEndedMoveMonthQuery() {
		
		// One ? cut-off as YYYYMMDDHH24MISS: done rows dated strictly before it are copied. Unlike
		// getEndedMoveQuery, rows with a null tran_date are not matched, because a comparison with
		// null is never true.
		StringBuffer sbQuery 	= new StringBuffer();
		String strEtc6			= SqlUtil.getExtraColumns();
		
		sbQuery.append( "INSERT INTO " + AppConfig.getLogTableName() + "_yyyymm " );
		sbQuery.append( " ( " );
		sbQuery.append( " tran_pr, " );
		sbQuery.append( " tran_refkey,\t" );
		sbQuery.append( " tran_id," );
		if (AppConfig.isUseSubId()) {
			sbQuery.append( " tran_subid," );
		}
		sbQuery.append( " tran_phone," );
		sbQuery.append( " tran_callback," );
		sbQuery.append( " tran_status," );
		sbQuery.append( " tran_date," );
		sbQuery.append( " tran_rsltdate," );
		sbQuery.append( " tran_reportdate, " );
		sbQuery.append( " tran_rslt," );
		sbQuery.append( " tran_net," );
		sbQuery.append( " tran_msg," );
		sbQuery.append( " tran_etc1," );
		sbQuery.append( " tran_etc2," );
		sbQuery.append( " tran_etc3," );
		sbQuery.append( " tran_etc4," );
		sbQuery.append( " tran_type " );
		sbQuery.append( strEtc6 );
		sbQuery.append( " ) " );
		sbQuery.append( "SELECT       " );
		sbQuery.append( "tran_pr, " );
		sbQuery.append( "tran_refkey,\t" );
		sbQuery.append( "tran_id," );
		if (AppConfig.isUseSubId()) {
			sbQuery.append( " tran_subid," );
		}
		sbQuery.append( "tran_phone," );
		sbQuery.append( "tran_callback," );
		sbQuery.append( "tran_status,    " );
		sbQuery.append( "tran_date," );
		sbQuery.append( "tran_rsltdate,   " );
		sbQuery.append( "tran_reportdate, " );
		sbQuery.append( "tran_rslt," );
		sbQuery.append( "tran_net," );
		sbQuery.append( "tran_msg," );
		sbQuery.append( "tran_etc1," );
		sbQuery.append( "tran_etc2," );
		sbQuery.append( "tran_etc3," );
		sbQuery.append( "tran_etc4," );
		sbQuery.append( "tran_type " );
		sbQuery.append( strEtc6 );
		sbQuery.append( "FROM " + AppConfig.getTranTableName() + " WHERE tran_status = '" ).append( AppConfig.getDoneStatus() ).append( "' " );
		sbQuery.append( " AND tran_date < TO_TIMESTAMP( ?, 'YYYYMMDDHH24MISS' )" );
		
		return sbQuery.toString();
		
	}
	
	/**
	 * 지정한 일시 이전 전송결과 백업
	 * parameter : 일시
	 */
	@Override
	public String insertStatusRangeQuery() {
		
		// Matches rows in either the done or the sent status that are dated at or before the one
		// YYYYMMDDHH24MISS parameter, or that have no date. The parentheses around the two status
		// tests keep the OR from absorbing the date condition.
		StringBuffer sbQuery 	= new StringBuffer();
		String strEtc6			= SqlUtil.getExtraColumns();
		
		sbQuery.append( "INSERT INTO " + AppConfig.getLogTableName() + "_yyyymm " );
		sbQuery.append( " ( " );
		sbQuery.append( " tran_pr, " );
		sbQuery.append( " tran_refkey,\t" );
		sbQuery.append( " tran_id," );
		if (AppConfig.isUseSubId()) {
			sbQuery.append( " tran_subid," );
		}
		sbQuery.append( " tran_phone," );
		sbQuery.append( " tran_callback," );
		sbQuery.append( " tran_status," );
		sbQuery.append( " tran_date," );
		sbQuery.append( " tran_rsltdate," );
		sbQuery.append( " tran_reportdate, " );
		sbQuery.append( " tran_rslt," );
		sbQuery.append( " tran_net," );
		sbQuery.append( " tran_msg," );
		sbQuery.append( " tran_etc1," );
		sbQuery.append( " tran_etc2," );
		sbQuery.append( " tran_etc3," );
		sbQuery.append( " tran_etc4," );
		sbQuery.append( " tran_type " );
		sbQuery.append( strEtc6 );
		sbQuery.append( " ) " );
		sbQuery.append( "SELECT       " );
		sbQuery.append( "tran_pr, " );
		sbQuery.append( "tran_refkey,\t" );
		sbQuery.append( "tran_id," );
		if (AppConfig.isUseSubId()) {
			sbQuery.append( " tran_subid," );
		}
		sbQuery.append( "tran_phone," );
		sbQuery.append( "tran_callback," );
		sbQuery.append( "tran_status, " );
		sbQuery.append( "tran_date," );
		sbQuery.append( "tran_rsltdate," );
		sbQuery.append( "tran_reportdate," );
		sbQuery.append( "tran_rslt," );
		sbQuery.append( "tran_net," );
		sbQuery.append( "tran_msg," );
		sbQuery.append( "tran_etc1," );
		sbQuery.append( "tran_etc2," );
		sbQuery.append( "tran_etc3," );
		sbQuery.append( "tran_etc4," );
		sbQuery.append( "tran_type " );
		sbQuery.append( strEtc6 );
		sbQuery.append( " FROM " + AppConfig.getTranTableName() );
		sbQuery.append( " WHERE ( tran_status = '" ).append( AppConfig.getDoneStatus() ).append( "' " );
		sbQuery.append( " OR tran_status = '" ).append( AppConfig.getSentStatus() ).append( "') " );
		sbQuery.append( " AND ( tran_date <= TO_TIMESTAMP( ?, 'YYYYMMDDHH24MISS' ) OR tran_date IS NULL )" );
		
		return sbQuery.toString();
		
	}
	
	/**
	 * 설정된 상태값의 레코드 삭제
	 */
	@Override
	public String getEndedDeleteQuery() {
		
		// No parameters and no date filter. The delete covers every row whose tran_status equals
		// the done status, including done rows outside the range of a date-limited move.
		StringBuffer sbQuery = new StringBuffer();
		
		sbQuery.append( "DELETE FROM " + AppConfig.getTranTableName() + " WHERE tran_status = '" ).append( AppConfig.getDoneStatus() ).append( "' " );
		
		return sbQuery.toString();
		
	}
	
	/**
	 * 입력한 pr값 레코드 삭제
	 * parameter : pr
	 */
	@Override
	public String getRealtimeDeleteQuery() {
		
		// One parameter, the tran_pr of the row to remove.
		StringBuffer sbQuery = new StringBuffer();
		
		sbQuery.append( "DELETE FROM " + AppConfig.getTranTableName() + " WHERE " + AppConfig.getTranTableName() + ".tran_pr = ?" );
		
		return sbQuery.toString();
		
	}
	
	/**
	 * One YYYYMMDDHH24MISS parameter. It removes rows dated at or before that time, whatever their
	 * status.
	 */
	@Override
	public String deleteBeforeDateQuery() {
		
		StringBuffer sbQuery = new StringBuffer();
		
		sbQuery.append( " DELETE FROM " + AppConfig.getTranTableName() + " WHERE tran_date <=TO_TIMESTAMP( ?, 'YYYYMMDDHH24MISS' )" );
		
		return sbQuery.toString();
		
	}
	
	//서비스 테이블 sms 생성
	@Override
	public String createMessageTableSql() {
		
		// tran_pr is generated by AUTO_INCREMENT from 1 and is the primary key named pk_ plus the
		// service table name. Every column line ends in a comma because the CONSTRAINT clause
		// follows, and tran_subid sits right after tran_id, the same position the select and move
		// queries use.
		StringBuffer sbQuery = new StringBuffer();
		
		sbQuery.append( "CREATE TABLE " + AppConfig.getTranTableName() + "          \t\t\t\t\t \t\t\t\t\t\t\t\n" );
		sbQuery.append( " (\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sbQuery.append( "\t\t\ttran_pr\t\t\t\tNUMERIC(11)\tAUTO_INCREMENT(1,1)\tNOT NULL,\t\t\t\t\t\n" );
		sbQuery.append( "\t\t\ttran_refkey\t\tVARCHAR(40),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sbQuery.append( "\t\t\ttran_id\t\t\t\tVARCHAR(20),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		if (AppConfig.isUseSubId()) {
			// tran_id 다음에 tran_subid 추가
			sbQuery.append( "\t\ttran_subid\t\t\t\t\tVARCHAR(20),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		}
		sbQuery.append( "\t\t\ttran_phone\t\tVARCHAR(15)\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sbQuery.append( "\t\t    tran_callback\tVARCHAR(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sbQuery.append( "\t\t\ttran_status\t\tCHAR(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sbQuery.append( "\t\t\ttran_date\t\t\tTIMESTAMP\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sbQuery.append( "\t\t\ttran_rsltdate\t\tTIMESTAMP,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sbQuery.append( "\t\t\ttran_reportdate\tTIMESTAMP,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sbQuery.append( "\t\t\ttran_rslt\t\t\tCHAR(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sbQuery.append( "\t\t\ttran_net\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sbQuery.append( "\t\t\ttran_msg\t\t\tVARCHAR(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sbQuery.append( "\t\t\ttran_etc1\t\t\tVARCHAR(64),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sbQuery.append( "\t\t\ttran_etc2\t\t\tVARCHAR(16),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sbQuery.append( "\t\t\ttran_etc3\t\t\tVARCHAR(16),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sbQuery.append( "\t\t\ttran_etc4\t\t\tNUMERIC(10),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sbQuery.append( "\t\t\ttran_type\t\t\tNUMERIC(5)\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		
		// When the extra definitions are non-empty they are followed by ', ', because the
		// constraint line comes after them. createTableSql passes ',' instead, since its last
		// fixed column has no trailing comma.
		if( (SqlUtil.getExtraColumnDefs("")).length() > 0 ) sbQuery.append( "\t" + SqlUtil.getExtraColumnDefs("") + ", " );
		
		sbQuery.append( " \tCONSTRAINT pk_" + AppConfig.getTranTableName() + " PRIMARY KEY( tran_pr )\t\t\t\t\n" );
		sbQuery.append( " )\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		
		return sbQuery.toString();
		
	}
	
	/**
	 * Plain, non-unique CREATE INDEX. The column text is placed between the parentheses exactly as
	 * given.
	 */
	public String getCreateIndexSql( String tableName, String indexName, String indexColumns ) {
		
		StringBuffer sbQuery = new StringBuffer();
		
		sbQuery.append( "CREATE INDEX " + indexName + " ON " + tableName + " ( " + indexColumns + " )" );
		
		return sbQuery.toString();
		
	}
	
	/* (non-Javadoc)
	 * @see kr.co.belsano.sql.SqlProvider#createSequenceSql()
	 */
	@Override
	public String createSequenceSql() {
		
		// Sequence named by getTranSequenceName that starts at 1 and steps by 1. prepare never
		// requests it.
		StringBuffer sbQuery = new StringBuffer();
		
		sbQuery.append( "CREATE SEQUENCE " + AppConfig.getTranSequenceName() + " INCREMENT BY 1 START WITH 1" );
		
		return sbQuery.toString();
		
	}
	
	/**
	 * Same shape as createSequenceSql, but named by getMmsSequenceName.
	 */
	public String getCreateMmsSequenceSql() {
		
		StringBuffer sbQuery = new StringBuffer();
		
		sbQuery.append( "CREATE SEQUENCE " + AppConfig.getMmsSequenceName() + " INCREMENT BY 1 START WITH 1" );
		
		return sbQuery.toString();
		
	}
	
	/**
	 * Log layout with the same columns as the service table, but tran_pr is a plain NOT NULL
	 * number with no AUTO_INCREMENT or primary key, because the move queries copy tran_pr from the
	 * service table. tran_type is the last fixed column and has no trailing comma.
	 */
	@Override
	public String createTableSql( String tableName ) {
		
		StringBuffer sbQuery = new StringBuffer();
		
		sbQuery.append( "CREATE TABLE " + tableName + "\t\t\t\t\t\n" );
		sbQuery.append( " (\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sbQuery.append( "tran_pr\t\t\t\tNUMERIC(11)\tNOT NULL,\t\n" );
		sbQuery.append( "tran_refkey\t\t\tVARCHAR(40),\t\t\t\t\t\t\n" );
		sbQuery.append( "tran_id\t\t\t\t\tVARCHAR(20),\t\t\t\t\t\t\n" );
		if (AppConfig.isUseSubId()) {
			// tran_id 다음에 tran_subid 추가
			sbQuery.append( "\t\ttran_subid\t\t\t\t\tVARCHAR(20),\t\t\t\t\t\t\t\n" );
		}
		sbQuery.append( "tran_phone\t\t\tVARCHAR(15)\tNOT NULL,\t\n" );
		sbQuery.append( "tran_callback\t\tVARCHAR(15),\t\t\t\t\t\t\n" );
		sbQuery.append( "tran_status\t\t\tCHAR(1),\t\t\t\t\t\t\t\t\n" );
		sbQuery.append( "tran_date\t\t\t\tTIMESTAMP\t\tNOT NULL,\t\n" );
		sbQuery.append( "tran_rsltdate\t\tTIMESTAMP,\t\t\t\t\t\t\t\n" );
		sbQuery.append( "tran_reportdate\tTIMESTAMP,\t\t\t\t\t\t\t\n" );
		sbQuery.append( "tran_rslt\t\t\t\tCHAR(1),\t\t\t\t\t\t\t\t\n" );
		sbQuery.append( "tran_net\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\n" );
		sbQuery.append( "tran_msg\t\t\t\tVARCHAR(255),\t\t\t\t\t\t\n" );
		sbQuery.append( "tran_etc1\t\t\t\tVARCHAR(64),\t\t\t\t\t\t\n" );
		sbQuery.append( "tran_etc2\t\t\t\tVARCHAR(16),\t\t\t\t\t\t\n" );
		sbQuery.append( "tran_etc3\t\t\t\tVARCHAR(16),\t\t\t\t\t\t\n" );
		sbQuery.append( "tran_etc4\t\t\t\tNUMERIC(10),\t\t\t\t\t\t\n" );
		sbQuery.append( "tran_type\t\t\t\tNUMERIC(5)\t\tNOT NULL\t\t\n" );
		
		if( (SqlUtil.getExtraColumnDefs("")).length() > 0 ) sbQuery.append( "\t" + SqlUtil.getExtraColumnDefs(",") );
		
		sbQuery.append( " )\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		
		return sbQuery.toString();
		
	}
	
	/**
	 * mms_seq is generated by AUTO_INCREMENT and is the value that the service table's tran_etc4
	 * joins to in selectPendingQuery. The barcode block depends on isUseBarcode, which
	 * selectPendingQuery and updateMmsFileQuery also check, so that flag has to match the existing
	 * table's columns.
	 */
	@Override
	public String createContentTableSql() {
		
		StringBuffer sbQuery = new StringBuffer();
		
		sbQuery.append( "\tCREATE TABLE " + AppConfig.getMmsTableName() + "\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sbQuery.append( " (\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sbQuery.append( "\t\tmms_seq\t\t\t\t\tNUMERIC(10)\tAUTO_INCREMENT(1,1)\tNOT NULL,\t\t\t\t\t\n" );
		sbQuery.append( "\t\tfile_cnt\t\t\t\t\t\tNUMERIC\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sbQuery.append( "\t\tbuild_yn\t\t\t\t\tCHAR(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sbQuery.append( "\t\tmms_body\t\t\t\tVARCHAR(4000),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sbQuery.append( "\t\tmms_subject\t\t\tVARCHAR(40),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sbQuery.append( "\t\tfile_type1\t\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sbQuery.append( "\t\tfile_type2\t\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sbQuery.append( "\t\tfile_type3\t\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sbQuery.append( "\t\tfile_type4\t\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sbQuery.append( "\t\tfile_type5\t\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sbQuery.append( "\t\tfile_name1\t\t\t\tVARCHAR(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sbQuery.append( "\t\tfile_name2\t\t\t\tVARCHAR(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sbQuery.append( "\t\tfile_name3\t\t\t\tVARCHAR(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sbQuery.append( "\t\tfile_name4\t\t\t\tVARCHAR(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sbQuery.append( "\t\tfile_name5\t\t\t\tVARCHAR(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sbQuery.append( "\t\tservice_dep1\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sbQuery.append( "\t\tservice_dep2\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sbQuery.append( "\t\tservice_dep3\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sbQuery.append( "\t\tservice_dep4\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sbQuery.append( "\t\tservice_dep5\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		// 바코드 컬럼
		if(AppConfig.isUseBarcode()) {
			sbQuery.append( "\t\tbar_type\t\t\t\t\tVARCHAR(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
			sbQuery.append( "\t\tbar_merge_file\t\t\tNUMERIC,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
			sbQuery.append( "\t\tbar_value\t\t\t\t\tVARCHAR(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
			sbQuery.append( "\t\tbar_value_view_yn\tCHAR(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
			sbQuery.append( "\t\tbar_size_width\t\t\tNUMERIC,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
			sbQuery.append( "\t\tbar_size_height\t\tNUMERIC,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
			sbQuery.append( "\t\tbar_position_x\t\t\tNUMERIC,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
			sbQuery.append( "\t\tbar_position_y\t\t\tNUMERIC,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
			sbQuery.append( "\t\tbar_file_name\t\t\tVARCHAR(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		}
		sbQuery.append( "\t\tskn_file_date\t\t\tTIMESTAMP,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sbQuery.append( "\t\tskn_file_name\t\t\tVARCHAR(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sbQuery.append( "\tCONSTRAINT pk_" + AppConfig.getMmsTableName() + " PRIMARY KEY( mms_seq )\t\n" );
		sbQuery.append( "\t)\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		
		return sbQuery.toString();
		
	}
	
	/**
	 * Returns an empty string; prepare never requests it.
	 */
	@Override
	public String createMmsLogTableSql(String strTable) {
		
		StringBuffer sbQuery = new StringBuffer();
		
		return sbQuery.toString();
		
	}
	
	// Spam 테이블 Sql 생성
	@Override
	public String createSpamTableSql() {
		
		// spam_seq auto-increments and is the primary key. spam_flag and spam_date are required,
		// while the ids, numbers and text may be null. createSpamTable adds the composite index
		// separately after this CREATE.
		StringBuffer sbQuery = new StringBuffer();
		
		sbQuery.append( "\tCREATE TABLE " + AppConfig.getSpamTableName() + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sbQuery.append( "\t(                       \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sbQuery.append( "\t\tspam_seq\t\t\t\tNUMERIC(10)\tAUTO_INCREMENT(1,1)\tNOT NULL,\t\t\t\t\n" );
		sbQuery.append( "\t\tspam_flag\t\t\t\tCHAR(1)\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sbQuery.append( "\t\tspam_id\t\t\t\t\tVARCHAR(20),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sbQuery.append( "\t\tspam_date\t\t\t\tTIMESTAMP\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sbQuery.append( "\t\tspam_call_to\t\t\tVARCHAR(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sbQuery.append( "\t\tspam_call_from\t\tVARCHAR(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sbQuery.append( "\t\tspam_sms_txt\t\t\tVARCHAR(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		sbQuery.append( " \tCONSTRAINT pk_" + AppConfig.getSpamTableName() + " PRIMARY KEY( spam_seq )\t\t\n" );
		sbQuery.append( "\t)\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		
		return sbQuery.toString();
		
	}
	
	// Spam 테이블 조회
	@Override
	public String selectSpamQuery() {
		
		// No parameters. Returns every spam row in spam_seq order.
		StringBuffer sbQuery = new StringBuffer();
		
		sbQuery.append("SELECT ");
		sbQuery.append(" spam_seq,");
		sbQuery.append(" spam_flag,");
		sbQuery.append(" spam_id,");
		sbQuery.append(" spam_date,");
		sbQuery.append(" spam_call_to,");
		sbQuery.append(" spam_call_from,");
		sbQuery.append(" spam_sms_txt ");
		sbQuery.append(" FROM " + AppConfig.getSpamTableName());
		sbQuery.append(" ORDER BY spam_seq");
		
		return sbQuery.toString();
	}
	
	/**
	 * Existence probe against the db_class catalog. The template's compareTableName token and the
	 * normalized table name are passed to SqlUtil.replace, and callers such as prepare take any
	 * returned row to mean the table exists. The name goes into the SQL inside quotes rather than
	 * as a bound parameter.
	 */
	@Override
	public String tableExistsQuery( String tableName ) {
		
		StringBuffer sbQuery = new StringBuffer();
		
		sbQuery.append( "SELECT * FROM db_class WHERE class_name='compareTableName' " );
		
		return SqlUtil.replace( sbQuery.toString(), "compareTableName", TableNameUtil.normalize( tableName ) );
		
	}
	
	/**
	 * Returns an empty string whatever table name is passed.
	 */
	public String getNoopQuery4(String strTable) {
		
		StringBuffer sbQuery = new StringBuffer();
		
		return sbQuery.toString();
		
	}
	
	/**
	 * Parameters in order: build_yn, then bar_file_name only when barcodes are on, then
	 * skn_file_name, then mms_seq. That makes three or four binds depending on the flag, and
	 * skn_file_date gets the current timestamp.
	 */
	@Override
	public String updateMmsFileQuery() {
		
		StringBuffer sbQuery = new StringBuffer();

		sbQuery.append( "UPDATE " + AppConfig.getMmsTableName() );
		sbQuery.append( " SET build_yn = ?" );
		// BarCode image file명
		if(AppConfig.isUseBarcode()) {
			sbQuery.append( ", bar_file_name = ?" );
		}
		sbQuery.append( ", skn_file_date = CURRENT_TIMESTAMP" );
		sbQuery.append( ", skn_file_name = ?" );
		sbQuery.append( " WHERE mms_seq = ?" );
		
		return sbQuery.toString();
		
	}

	/**
	 * Does nothing here, and neither does updateMmsFileError below. markMmsFileError holds this
	 * provider's MMS failure handling.
	 */
	@Override
	public void markMmsError(Connection con, MessageRecord failure) {
		// 이 구현에서는 처리하지 않는다.
	}
	
	@Override
	public void updateMmsFileError(Connection con, ResultItem item) {
		// 이 구현에서는 처리하지 않는다.
	}

	// MMS 파일 오류 시 서비스 테이블과 MMS 테이블의 상태를 갱신한다.
	@Override
	public void markMmsFileError(Connection con, MmsFailure record) throws SQLException {
		// Runs two UPDATEs on the given connection: the service row first, then the MMS content
		// row. If the first throws, the second does not run. No commit or rollback is issued here,
		// so whether both persist together depends on the connection's own transaction mode.
		PreparedStatement stmt	= null;
		
		// The service row moves to the configured done status with result x, so the done-status
		// move and delete queries will later pick it up.
		String tranStatus = AppConfig.getDoneStatus(); // 파일 처리 오류 시 설정할 전송 상태
		String tranRslt = "x";           // 전송 결과
		// Both keys are written into the SQL as numbers via String.valueOf, so neither statement
		// has ? parameters to bind.
		String tranPr = String.valueOf(record.getTranPr());
		String mmsSeq = String.valueOf(record.getMmsSeq());
		
		StringBuffer sbQuery		= new StringBuffer();
		StringBuffer sbMmsQuery		= new StringBuffer();
		
		sbQuery.append( "UPDATE " + AppConfig.getTranTableName() );
		sbQuery.append( " SET tran_status = '" ).append(tranStatus).append("'");
		sbQuery.append( " , tran_rslt = '" ).append(tranRslt).append("'");
		sbQuery.append( " WHERE tran_pr = " ).append(tranPr);
		
		sbMmsQuery.append( "UPDATE " + AppConfig.getMmsTableName() );
		// build_yn takes the configured build-fail flag as a quoted literal, and skn_file_date
		// records when the failure was marked.
		sbMmsQuery.append( " SET build_yn = '" ).append( AppConfig.getBuildFailFlag()).append("'");
		sbMmsQuery.append( ", skn_file_date = CURRENT_TIMESTAMP ");
		sbMmsQuery.append( " WHERE mms_seq = " ).append(mmsSeq);
		
		try {
			
			stmt = con.prepareStatement( sbQuery.toString() );	
			log.info("[TRAN_RSLT = '"+tranRslt+"'] MMS File Error PR["+record.getTranPr()+"] TABLE["+sbQuery.toString()+"]");
			stmt.executeUpdate();
			
			// The first statement is closed before the variable is reused, and finally closes the
			// second.
			if( stmt != null ) stmt.close();
			
			stmt = con.prepareStatement( sbMmsQuery.toString() );
			log.info("[BUILD_YN = '"+AppConfig.getBuildFailFlag()+"'] MMS File Error PR["+record.getMmsSeq()+"] TABLE["+sbMmsQuery.toString()+"]");
			stmt.executeUpdate();
			
		} finally {
			
			if( stmt != null ) stmt.close();
			
		}
		
	}

	/**
	 * 지정한 시간 사이 전송결과 레코드 상태값 업데이트
	 * parameter : 변경할 상태값, status, 시작값(빈 값이면 생략), 종료값(빈 값이면 생략)
	 */
	@Override
	public String buildUpdateStateRangeQuery(String bGibunRun, String bGibunstartStatus) {
		// Binds two to four parameters: new status, then current status, then the start time only
		// if bGibunRun is non-empty and the end time only if bGibunstartStatus is non-empty, both
		// as YYYYMMDDHH24MISS. For example, an empty first argument with a non-empty second gives
		// three binds, the third being the end time. A null argument throws NullPointerException
		// on length().
		StringBuffer sbQuery = new StringBuffer();
		
		sbQuery.append( "UPDATE " + AppConfig.getTranTableName() + " SET tran_status = ? WHERE tran_status = ?" );
		if( bGibunRun.length() > 0 ) {
			sbQuery.append( " AND tran_date >= TO_TIMESTAMP( ?, 'YYYYMMDDHH24MISS' )" );
		}
		
		if( bGibunstartStatus.length() > 0 ) {
			sbQuery.append( " AND tran_date <= TO_TIMESTAMP( ?, 'YYYYMMDDHH24MISS' )" );
		}
		
		return  sbQuery.toString();
	}
	
}
