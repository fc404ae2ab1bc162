/*
 * Builds Transact-SQL text (getdate, DATEADD, IDENTITY, SET ROWCOUNT, sysobjects) for a message
 * transmission table, its MMS content table, a spam table and log tables. It also creates those
 * tables and their indexes on a given connection when they are missing. prepare drives creation:
 * it resolves table names from AppConfig, runs tableExistsQuery for each table, and executes the
 * matching create*Sql DDL, with createLogIndexes and createSpamTable adding indexes. The other
 * methods only return SQL strings whose ? placeholders the caller binds, so the parameter order in
 * each string is the contract. Table names that are not passed in, status values and optional
 * column sets are read from AppConfig on each call, so the strings follow the configuration in
 * force at that moment.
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

public class MessageTableManager implements SqlProvider {
    
    /**
     * Logger taken from the AppConfig singleton when the instance is built; every MAKE TABLE and
     * MAKE INDEX line and the MMS error updates are logged through it.
     */
    Logger logger = AppConfig.getInstance().getLogger();

    /**
     * 테이블 및 인덱스 생성
     * @param con
     * @param bNextMonth
     * @throws SQLException
     */
    @Override
    public void prepare(Connection con, boolean bNextMonth) throws SQLException {

        PreparedStatement stmt = null;
        ResultSet rs = null;

        try {
        	
            // Current month as six characters in yyyyMM form; the substring keeps those same six
            // characters. Only the non-ONE branch uses it, to name the monthly log table.
            String strYearMonth = new SimpleDateFormat("yyyyMM").format(new Date()).substring(0,6);
            String[] strTables = new String[4];
            // In ONE mode every name is used as configured; otherwise only the log table gets the
            // _yyyyMM suffix, e.g. a configured log table LOG becomes LOG_ followed by the current
            // yyyyMM. Slots 0 to 3 hold the tran, log, MMS and spam tables in that order, and the
            // steps below index them by position.
            if (AppConfig.getTableMode().equals("ONE")) {
            	strTables[0] = AppConfig.getTranTable();
            	strTables[1] = AppConfig.getLogTable();
            	strTables[2] = AppConfig.getMmsTable();
            	strTables[3] = AppConfig.getSpamTable();
            } else {
            	strTables[0] = AppConfig.getTranTable();
            	strTables[1] = AppConfig.getLogTable()+"_"+strYearMonth;
            	strTables[2] = AppConfig.getMmsTable();
            	strTables[3] = AppConfig.getSpamTable();
            }
            
            // Set true when the existence query returns a row, meaning the table already exists;
            // each DDL step below runs only while it is false.
            boolean bCreateTable = false;
            // Holds the last DDL so it can be logged before execution. When isAutoCreateTable is
            // false none of the checks below run and the method returns after computing names.
            String strCreateDdl = "";
            
            // tran_id(전송TABLE) 
            if (AppConfig.isAutoCreateTable()) {

                // 테이블
            	stmt = con.prepareStatement(this.tableExistsQuery(strTables[0]));
                rs = stmt.executeQuery();
                
                bCreateTable = false;
                
                // Only the presence of a first row matters, so the loop stops after one row.
                while( rs.next() ) {
                	bCreateTable = true;
                	break;
                }

                // The existence result is closed before the stmt variable is reused for DDL; the
                // repeated closes after the DDL and in finally are harmless because JDBC treats
                // close on an already closed object as a no-op.
                if( rs != null ) { rs.close(); }
                if( stmt != null ) { stmt.close(); }

                if( bCreateTable == false )
                {
                	// Transmission table DDL, whose IDENTITY tran_pr gives each queued message its
                	// key.
                	strCreateDdl = this.createMessageTableSql();
             			logger.info("[MAKE TABLE ] ");
             			logger.info("[MAKE TABLE ] "+strTables[0]+" 테이블 생성");
             			logger.info("[MAKE TABLE ] "+strCreateDdl.trim());
                	stmt = con.prepareStatement(strCreateDdl);
                	stmt.executeUpdate();
                }

                if( rs != null ) { rs.close(); }
                if( stmt != null ) { stmt.close(); }
                
               // 월별테이블
                if (AppConfig.isLogTableUsed() && AppConfig.isMonthlyLogTable()) {
                	// Reached only when the log table is used and configured as monthly; in ONE
                	// mode strTables[1] is the plain log name, so the check then targets that
                	// table.
                	stmt = con.prepareStatement(this.tableExistsQuery(strTables[1]));
                    rs = stmt.executeQuery();
                    
                    bCreateTable = false;

                    while( rs.next() ) {
                    	bCreateTable = true;
                    	break;
                    }
                    
                    if( rs != null ) { rs.close(); }
                    if( stmt != null ) { stmt.close(); }
                    
                    if( bCreateTable == false )
                    {
                    	// A missing monthly table is created only when bNextMonth is true; with
                    	// false it stays absent and the method carries on, so the caller decides
                    	// when a month's log table may be created.
                    	if( bNextMonth == true )
                    	{
	                    	strCreateDdl = this.createTableSql(strTables[1]);
	             			logger.info("[MAKE TABLE ] ");
	             			logger.info("[MAKE TABLE ] "+strTables[1]+" 테이블 생성");
	             			logger.info("[MAKE TABLE ] "+strCreateDdl.trim());
	                    	stmt = con.prepareStatement(strCreateDdl);
	                    	stmt.executeUpdate();
	                    	// Configured indexes are added right after the new log table, on the
	                    	// same connection; an existing log table never gets indexes from here.
	                    	this.createLogIndexes(con, strTables[1]);
                    	}
                    }

                    if( rs != null ) { rs.close(); }
                    if( stmt != null ) { stmt.close(); }
                }
                                
	            // mms_seq(MMS TABLE) 
            	stmt = con.prepareStatement(this.tableExistsQuery(strTables[2]));
                rs = stmt.executeQuery();
                
                bCreateTable = false;
                
                while( rs.next() ) {
                	bCreateTable = true;
                	break;
                }

                if( rs != null ) { rs.close(); }
                if( stmt != null ) { stmt.close(); }

                if( bCreateTable == false )
                {
                	// Content table DDL; its column set depends on isBarcodeUsed, the same flag
                	// that decides which columns selectPendingQuery reads.
                	strCreateDdl = this.createContentTableSql();
                	logger.info("[MAKE TABLE ] ");
             		logger.info("[MAKE TABLE ] "+strTables[2]+" 테이블 생성");
             		logger.info("[MAKE TABLE ] "+strCreateDdl.trim());
                	stmt = con.prepareStatement(strCreateDdl);
                	stmt.executeUpdate();
                }

                // 스팸 테이블
                this.createSpamTable(con, strTables[3]);
            }
        } finally {
            // Closes whatever the last step left open, also when a SQLException leaves early;
            // nothing is caught, so the exception reaches the caller after cleanup.
            if( rs != null ) { rs.close(); }
            if( stmt != null ) { stmt.close(); }
        }
    }

    /**
     * 스팸 테이블 및 인덱스 생성
     * 
     * @param con
     * @param tblNm
     * @throws SQLException
     */
    @Override
    public void createSpamTable(Connection con, String tblNm) throws SQLException {

        PreparedStatement stmt = null;
        ResultSet rs = null;

        String ddl = "";
        String indexName = "";
        String indexDdl = "";

        try {
        	
            // 스팸 테이블
            if (AppConfig.isSpamTableUsed()) {
                // Runs only when the spam table is enabled; otherwise the method does nothing.
                stmt = con.prepareStatement(this.tableExistsQuery(tblNm));
                rs = stmt.executeQuery();
                // No row means the table does not exist. The result set stays open until finally
                // while the DDL runs on new statements.
                if( !rs.next() )
                {
                    // The existence statement is closed before the variable is reused for the
                    // CREATE TABLE.
                    if( stmt != null ) { stmt.close(); }

                	ddl = this.createSpamTableSql();
         			logger.info("[MAKE TABLE ] ");
         			logger.info("[MAKE TABLE ] "+tblNm+" 테이블 생성");
         			logger.info("[MAKE TABLE ] "+ddl.trim());
                    stmt = con.prepareStatement(ddl);
                    stmt.executeUpdate();
                    // Closed before reuse for the index; the finally close of the index statement
                    // then covers the last one.
                    stmt.close();

                    // 인덱스 생성
                    indexName = "idx_" + TableNameUtil.normalize(tblNm) + "_01";
                    // The index on spam_id, spam_call_to and spam_call_from is built only together
                    // with a freshly created table, so a spam table that already exists never
                    // gains it here.
                    indexDdl = this.getCreateIndexQuery(tblNm, indexName, "spam_id, spam_call_to, spam_call_from");
        			logger.info("[MAKE INDEX ] ");
        			logger.info("[MAKE INDEX ] "+tblNm + "." + indexName+" 인덱스 생성");
        			logger.info("[MAKE INDEX ] "+indexDdl.trim());
                    stmt = con.prepareStatement(indexDdl);
                    stmt.executeUpdate();
                }
            }
        } finally {
            if( rs != null ) { rs.close(); }
            if( stmt != null ) { stmt.close(); }
        }
    }

    /**
     * Creates the named log table and its configured indexes when auto-create is on and the table
     * is missing. Unlike prepare it takes no bNextMonth flag, so it creates the table whatever
     * month its name carries; an existing table, its indexes included, is left untouched.
     */
    @Override
    public void createLogTable(Connection con, String tblNm) throws SQLException {

        PreparedStatement stmt = null;
        ResultSet rs = null;

        String ddl = "";
        try {

            if (AppConfig.isAutoCreateTable()) {
                // 월별테이블
            	stmt = con.prepareStatement(this.tableExistsQuery(tblNm));
                rs = stmt.executeQuery();
                boolean bCreateTable = false;

                // True here means the table already exists; only the first row is needed.
                while( rs.next() ) {
                	bCreateTable = true;
                	break;
                }
                
                // The statement is closed before reuse while rs stays open until finally.
                if( stmt != null ) { stmt.close(); }

                if( bCreateTable == false )
                {
                    ddl = this.createTableSql(tblNm);
         			logger.info("[MAKE TABLE ] ");
         			logger.info("[MAKE TABLE ] "+tblNm+" 테이블 생성");
         			logger.info("[MAKE TABLE ] "+ddl.trim());
                	stmt = con.prepareStatement(ddl);
                	stmt.executeUpdate();
                	
                   // 인덱스 추가 생성
                   this.createLogIndexes(con, tblNm);
                }
            }
        } finally {
            if( rs != null ) { rs.close(); }
            if( stmt != null ) { stmt.close(); }
        }
    }

    @Override
    public void createAltLogTable(Connection con, String tblNm) {
    }

    /**
     * Adds one index per entry of AppConfig.getIndexList() to tblNm, numbered from 01. Each entry
     * must be a String[] whose element 1 holds the column list; any other type fails with
     * ClassCastException. Each CREATE INDEX runs at once, so the first failing one throws
     * SQLException and later entries are not attempted.
     */
    public void createLogIndexes(Connection con, String tblNm) throws SQLException {

        PreparedStatement stmt = null;
        ResultSet rs = null;

        String indexName = "";
        String indexDdl = "";
        Object[] obj = null;
        try {

            int i = 0;
            for( i = 0; i < AppConfig.getIndexList().size(); i++ )
            {
                obj = (Object[])AppConfig.getIndexList().get(i);

                // Two-digit suffix: i=0 gives _01, i=8 gives _09, i=9 gives _10, so names keep the
                // same width for up to 99 entries.
                if( i < 9 ) { indexName = "idx_" + TableNameUtil.normalize(tblNm) + "_0" + (i + 1); }
                else { indexName = "idx_" + TableNameUtil.normalize(tblNm) + "_" + (i + 1); }

                // The column list text is placed inside the parentheses unchanged, e.g.
                // "tran_phone, tran_date" yields CREATE INDEX idx_..._01 ON tblNm ( tran_phone,
                // tran_date ).
                indexDdl = this.getCreateIndexQuery(tblNm, indexName, ((String[])obj)[1].toString());
    			logger.info("[MAKE INDEX ] ");
    			logger.info("[MAKE INDEX ] "+tblNm + "." + indexName+" 인덱스 생성");
    			logger.info("[MAKE INDEX ] "+indexDdl.trim());
    			
                stmt = con.prepareStatement(indexDdl);
                stmt.executeUpdate();
                // Each statement is closed inside the loop so only one is open at a time; the
                // finally close of an already closed statement is a no-op.
                stmt.close();
            }
            
            indexName = "";
			indexDdl = "";
			obj = null;
			
		} finally {
            if( rs != null ) { rs.close(); }
            if( stmt != null ) { stmt.close(); }
        }
    }

    @Override
    public String selectPendingQuery() {
        
	StringBuffer buf = new StringBuffer();
	
	// SET ROWCOUNT caps the following SELECT at the fetch count, e.g. a count of 500 yields "SET
	// ROWCOUNT 500 SELECT ..."; both statements travel in one string.
	buf.append( "SET ROWCOUNT " ).append( AppConfig.getFetchCount()).append( " ");
	
	buf.append( "SELECT " );
	
	buf.append( " tran_pr," ); 
	buf.append( " tran_refkey,");
	buf.append( " tran_id," );
	// tran_subid is selected only when sub ids are used, so every column after tran_id shifts by
	// one position between configurations; a reader using positions must follow the same flag.
	if (AppConfig.isSubIdUsed()) {
		buf.append( " tran_subid," );
	}
	buf.append( " tran_phone," );
	buf.append( " tran_callback," );
	buf.append( " tran_status," );
	buf.append( " tran_date," );
	buf.append( " tran_rsltdate," );
	buf.append( " tran_reportdate," );
	buf.append( " tran_rslt," );
	buf.append( " tran_net," );
	buf.append( " tran_msg," );
	buf.append( " tran_etc1," );
	buf.append( " tran_etc2," );
	buf.append( " tran_etc3," );
	buf.append( " tran_etc4,");
	buf.append( " tran_type," );

	// MMS columns come from the content table joined below and are NULL for messages without MMS
	// content.
	buf.append( " mms_seq," );
	buf.append( " file_cnt," );
	buf.append( " build_yn," );
	buf.append( " mms_body," );
	buf.append( " mms_subject," );
	buf.append( " file_type1," );
	buf.append( " file_type2," );
	buf.append( " file_type3," );
	buf.append( " file_type4," );
	buf.append( " file_type5," );
	buf.append( " file_name1," );
	buf.append( " file_name2," );
	buf.append( " file_name3," );
	buf.append( " file_name4," );
	buf.append( " file_name5," );
	buf.append( " service_dep1," );
	buf.append( " service_dep2," );
	buf.append( " service_dep3," );
	buf.append( " service_dep4," );
	buf.append( " service_dep5," );
	
	// Barcode columns are read only when isBarcodeUsed, the same flag under which
	// createContentTableSql creates them.
	if (AppConfig.isBarcodeUsed()) {
		buf.append( " bar_type," );
		buf.append( " bar_merge_file," );
		buf.append( " bar_value," );
		buf.append( " bar_value_view_yn," );
		buf.append( " bar_size_width," );
		buf.append( " bar_size_height," );
		buf.append( " bar_position_x," );
		buf.append( " bar_position_y," );
		buf.append( " bar_file_name," );
	}
	buf.append( " skn_file_date," );
	buf.append( " skn_file_name" );
	
	// Two-table FROM, with the join expressed in the WHERE clause.
	buf.append( " FROM " + AppConfig.getTranTable() + ", " + AppConfig.getMmsTable() );
	
	// The only bind parameter is the status to fetch; tran_pr > 0 excludes zero or negative keys.
	buf.append( " WHERE " + AppConfig.getTranTable() + ".tran_pr > 0 AND " + AppConfig.getTranTable() + ".tran_status = ?" );
	buf.append( " AND " + AppConfig.getTranTable() + ".tran_date <= getdate() " );
	// Window of the last getSearchHours hours up to now, e.g. 24 gives tran_date between getdate()
	// minus 24 hours and getdate(); future-dated rows wait until their time arrives.
	buf.append( " AND " + AppConfig.getTranTable() + ".tran_date >= DATEADD(hh, - ").append( AppConfig.getSearchHours() ).append(", getdate() ) " );
	// *= is the legacy T-SQL left outer join: every tran row passing the filters is returned, and
	// tran_etc4 links it to mms_seq when content exists.
	buf.append( " AND " + AppConfig.getTranTable() + ".tran_etc4 *= " + AppConfig.getMmsTable() + ".mms_seq" );
	
	// Without priority ordering the row order is unspecified, so SET ROWCOUNT keeps whichever rows
	// the server returns first.
	if ( AppConfig.isOrderByPr() )
	    buf.append( " ORDER BY " + AppConfig.getTranTable() + ".tran_pr" );
	
	return buf.toString();
    }

    @Override
    public String selectMmsSendList() {
        return new StringBuffer().toString();
    }

    @Override
    public String selectMmsAttachFiles(String s) {
        return new StringBuffer().toString();
    }

    @Override
    public String updateStateQuery() {
        
        // Bind order: new status, then tran_pr.
        StringBuffer buf = new StringBuffer();

        buf.append( "UPDATE " + AppConfig.getTranTable() + " SET " );
        buf.append( " tran_status = ? WHERE tran_pr = ?" );

        return buf.toString();
    }

    /**
     * 전송완료 처리
     * @return
     */
    @Override
    public String updateResultQuery() {
        
        // Bind order: status, result code, tran_pr; both the result and report dates take the
        // server's getdate() rather than a bound value.
        StringBuffer buf = new StringBuffer();
        
        buf.append( "UPDATE " + AppConfig.getTranTable() + " SET" );
        
        buf.append( " tran_status = ?," );
        buf.append( " tran_rslt = ?," );
        // SQL Server 처리
        buf.append( " tran_reportdate = getdate()," );
        buf.append( " tran_rsltdate = getdate()" );
        buf.append( " WHERE tran_pr = ?" );
        
        return buf.toString();
    }

    @Override
    public String updateSmsSent(String table, String strDate, String strCount, String strMod) {
        return new StringBuffer().toString();
    }

    @Override
    public String updateReport(String table) {
        return new StringBuffer().toString();
    }

    @Override
    public String updateReportQuery() {

        // Five binds in order: status, result date, result code, network, tran_pr; only
        // tran_reportdate comes from the server clock.
        StringBuffer buf = new StringBuffer();

        buf.append( "UPDATE " + AppConfig.getTranTable() + " SET " );
        buf.append( " tran_status = ?" );
        buf.append( ", tran_rsltdate = ?" );
        buf.append( ", tran_reportdate = getdate(), tran_rslt = ?" );
        buf.append( ", tran_net = ?" );
        buf.append( " WHERE tran_pr = ? " );

        return buf.toString();
    }

    @Override
    public String updateMmsSent() {
        return new StringBuffer().toString();
    }

    @Override
    public String getEndedMoveQuery() {

        // Copies done rows into a log table named by the configured log name plus the literal
        // suffix _yyyymm exactly as written in this string.
        StringBuffer buf = new StringBuffer();

        // The extra configured columns are appended to both column lists so INSERT and SELECT stay
        // aligned column for column.
        String lpcode = SqlUtil.getExtraColumns();

        // Log Insert QUERY
        buf.append( "INSERT INTO " + AppConfig.getLogTable() + "_yyyymm " );
        buf.append( " ( " );

        buf.append( " tran_pr, " );
        buf.append( " tran_refkey,\t" );
        buf.append( " tran_id," );
        // tran_subid is added to both lists under the same flag, keeping the insert and select
        // columns paired one to one.
        if ( AppConfig.isSubIdUsed() )
            buf.append( " tran_subid," );
        buf.append( " tran_phone," );
        buf.append( " tran_callback," );
        buf.append( " tran_status," );
        buf.append( " tran_date," );
        buf.append( " tran_rsltdate," );
        buf.append( " tran_reportdate, " );
        buf.append( " tran_rslt," );
        buf.append( " tran_net," );
        buf.append( " tran_msg," );
        buf.append( " tran_etc1," );
        buf.append( " tran_etc2," );
        buf.append( " tran_etc3," );
        buf.append( " tran_etc4," );
        buf.append( " tran_type " );

        buf.append( lpcode );
        buf.append( " ) " );

        buf.append( "SELECT " );

        buf.append( "tran_pr, " );
        buf.append( "tran_refkey,\t" );
        buf.append( "tran_id," );
        if ( AppConfig.isSubIdUsed() )
            buf.append( " tran_subid," );
        buf.append( "tran_phone," );
        buf.append( "tran_callback," );
        buf.append( "tran_status, " );
        buf.append( "tran_date,   " );
        buf.append( "tran_rsltdate,   " );
        buf.append( "tran_reportdate, " );
        buf.append( "tran_rslt," );		
        buf.append( "tran_net," );
        buf.append( "tran_msg," );
        buf.append( "tran_etc1," );
        buf.append( "tran_etc2," );
        buf.append( "tran_etc3," );
        buf.append( "tran_etc4," );
        buf.append( "tran_type " );

        buf.append( lpcode );

        // The done status is written into the SQL as a quoted literal, not bound, so the one bind
        // parameter is the lower date bound.
        buf.append( " FROM " + AppConfig.getTranTable() + " WHERE tran_status = '" ).append( AppConfig.getDoneStatus() ).append( "' " );
        // Rows with NULL tran_date are copied too, whatever the bound.
        buf.append( " AND ( tran_date >= ? OR tran_date IS NULL )" );

        return buf.toString();
    }

    /**
     * 온라인 삭제
     */
    @Override
    public String getRealtimeSelectQuery() {	
	
		// Returns at most fetch-count done rows as tran_pr and tran_date, lowest tran_pr first;
		// those keys fit the single tran_pr parameter of getRealtimeMoveQuery and
		// getRealtimeDeleteQuery.
		StringBuffer buf = new StringBuffer();
		
		buf.append( "SET ROWCOUNT "  ).append( AppConfig.getFetchCount() ).append( " "); 
		
		buf.append( "SELECT " );
		
		buf.append( " tran_pr, " );
		buf.append( " tran_date " );
		
		// Base Table
		buf.append( " FROM " + AppConfig.getTranTable() );
		
		buf.append( " WHERE " + AppConfig.getTranTable() + ".tran_status = '" ).append( AppConfig.getDoneStatus() ).append( "' " );
		
		// Order
		buf.append( " ORDER BY " + AppConfig.getTranTable() + ".tran_pr" );
		
		return buf.toString();	
    }

    /**
     * 온라인 삭제후 로깅
     */
    @Override
    public String getRealtimeMoveQuery() {

        // Copies exactly the row chosen by the bound tran_pr into the _yyyymm log table; no status
        // filter applies here, so the row is copied whatever its status.
        StringBuffer buf = new StringBuffer();

        String lpcode = SqlUtil.getExtraColumns();

        // Log Insert QUERY
        buf.append( "INSERT INTO " + AppConfig.getLogTable() + "_yyyymm " );
        buf.append( " ( " );

        buf.append( " tran_pr, " );
        buf.append( " tran_refkey,\t" );
        buf.append( " tran_id," );
        if ( AppConfig.isSubIdUsed() )
            buf.append( " tran_subid," );
        buf.append( " tran_phone," );
        buf.append( " tran_callback," );
        buf.append( " tran_status," );
        buf.append( " tran_date," );
        buf.append( " tran_rsltdate," );
        buf.append( " tran_reportdate, " );
        buf.append( " tran_rslt," );
        buf.append( " tran_net," );
        buf.append( " tran_msg," );
        buf.append( " tran_etc1," );
        buf.append( " tran_etc2," );
        buf.append( " tran_etc3," );
        buf.append( " tran_etc4," );
        buf.append( " tran_type " );

        buf.append( lpcode );
        buf.append( " ) " );

        buf.append( " SELECT " );

        buf.append( " tran_pr, " );
        buf.append( " tran_refkey,\t" );
        buf.append( " tran_id," );
        if ( AppConfig.isSubIdUsed() )
            buf.append( " tran_subid," );
        buf.append( " tran_phone," );
        buf.append( " tran_callback," );
        buf.append( " tran_status," );
        buf.append( " tran_date," );
        buf.append( " tran_rsltdate," );
        buf.append( " tran_reportdate, " );
        buf.append( " tran_rslt," );
        buf.append( " tran_net," );
        buf.append( " tran_msg," );
        buf.append( " tran_etc1," );
        buf.append( " tran_etc2," );
        buf.append( " tran_etc3," );
        buf.append( " tran_etc4," );
        buf.append( " tran_type " );

        buf.append( lpcode );

        buf.append( " FROM " + AppConfig.getTranTable() );

        buf.append( " WHERE " + AppConfig.getTranTable() + ".tran_pr = ?" );

        return buf.toString();
    }

    @Override
    public String getEndedMoveMonthQuery() {

        // The same copy as getEndedMoveQuery, but for done rows strictly before the bound date;
        // NULL tran_date rows do not match here, while getEndedMoveQuery always includes them.
        StringBuffer buf = new StringBuffer();

        String lpcode = SqlUtil.getExtraColumns();

        // Log Insert QUERY
        buf.append( "INSERT INTO " + AppConfig.getLogTable() + "_yyyymm " );
        buf.append( " ( " );

        buf.append( " tran_pr, " );
        buf.append( " tran_refkey,\t" );
        buf.append( " tran_id," );
        if ( AppConfig.isSubIdUsed() )
            buf.append( " tran_subid," );
        buf.append( " tran_phone," );
        buf.append( " tran_callback," );
        buf.append( " tran_status," );
        buf.append( " tran_date," );
        buf.append( " tran_rsltdate," );
        buf.append( " tran_reportdate, " );
        buf.append( " tran_rslt," );
        buf.append( " tran_net," );
        buf.append( " tran_msg," );
        buf.append( " tran_etc1," );
        buf.append( " tran_etc2," );
        buf.append( " tran_etc3," );
        buf.append( " tran_etc4," );
        buf.append( " tran_type " );

        buf.append( lpcode );
        buf.append( " ) " );

        buf.append( "SELECT " );

        buf.append( "tran_pr," );
        buf.append( "tran_refkey," );
        buf.append( "tran_id," );
        if (AppConfig.isSubIdUsed() )
	    buf.append( " tran_subid," );
        buf.append( "tran_phone," );
        buf.append( "tran_callback," );
        buf.append( "tran_status," );
        buf.append( "tran_date," );
        buf.append( "tran_rsltdate," );
        buf.append( "tran_reportdate," );
        buf.append( "tran_rslt," );
        buf.append( "tran_net," );
        buf.append( "tran_msg," );
        buf.append( "tran_etc1," );
        buf.append( "tran_etc2," );
        buf.append( "tran_etc3," );
        buf.append( "tran_etc4," );
        buf.append( "tran_type " );

        buf.append( lpcode );

        buf.append( " FROM " + AppConfig.getTranTable() + " WHERE tran_status = '" ).append( AppConfig.getDoneStatus() ).append( "' " );
        // The strict < leaves the boundary instant out, so for the same bound value a row at
        // exactly that time matches getEndedMoveQuery's >= instead.
        buf.append( " AND tran_date < ?" );

        return buf.toString();
    }

    /**
     * Daily (Log Backup) tran_id(전송) TABLE -> tran_id_yyyymm(로그) TABLE
     */
    @Override
    public String insertStatusRangeQuery() {

        // Copies rows in either the done or the final status up to and including the bound date,
        // plus rows with NULL tran_date.
        StringBuffer buf = new StringBuffer();

        String lpcode = SqlUtil.getExtraColumns();

        // Log Insert QUERY
        buf.append( "INSERT INTO " + AppConfig.getLogTable() + "_yyyymm " );
        buf.append( " ( " );

        buf.append( " tran_pr, " );
        buf.append( " tran_refkey,\t" );
        buf.append( " tran_id," );
        if ( AppConfig.isSubIdUsed() )
            buf.append( " tran_subid," );
        buf.append( " tran_phone," );
        buf.append( " tran_callback," );
        buf.append( " tran_status," );
        buf.append( " tran_date," );
        buf.append( " tran_rsltdate," );
        buf.append( " tran_reportdate, " );
        buf.append( " tran_rslt," );
        buf.append( " tran_net," );
        buf.append( " tran_msg," );
        buf.append( " tran_etc1," );
        buf.append( " tran_etc2," );
        buf.append( " tran_etc3," );
        buf.append( " tran_etc4," );
        buf.append( " tran_type " );

        buf.append( lpcode );
        buf.append( " ) " );

        buf.append( "SELECT " );

        buf.append( "tran_pr, " );
        buf.append( "tran_refkey, " );
        buf.append( "tran_id," );
        if (AppConfig.isSubIdUsed() )
	    buf.append( " tran_subid," );
        buf.append( "tran_phone," );
        buf.append( "tran_callback," );
        buf.append( "tran_status, " );
        buf.append( "tran_date," );
        buf.append( "tran_rsltdate," );
        buf.append( "tran_reportdate," );
        buf.append( "tran_rslt," );
        buf.append( "tran_net," );
        buf.append( "tran_msg," );
        buf.append( "tran_etc1," );
        buf.append( "tran_etc2," );
        buf.append( "tran_etc3," );
        buf.append( "tran_etc4," );
        buf.append( "tran_type " );

        buf.append( lpcode );

        buf.append( " FROM " + AppConfig.getTranTable() );

        // The two status tests are parenthesised so the date condition applies to both of them.
        buf.append( " WHERE ( tran_status = '" ).append( AppConfig.getDoneStatus() ).append( "' " );
        buf.append( " OR tran_status = '" ).append( AppConfig.getFinalStatus() ).append( "') " );
        buf.append( " AND ( tran_date <= ? OR tran_date IS NULL )" );

        return buf.toString();
    }

    @Override
    public String getEndedDeleteQuery() {

        // Deletes every done row with no date or key filter and no bind parameters, including done
        // rows outside the date ranges of the move queries.
        StringBuffer buf = new StringBuffer();

        buf.append( "DELETE FROM " + AppConfig.getTranTable() + " WHERE tran_status = '" ).append( AppConfig.getDoneStatus() ).append( "' " );

        return buf.toString();
    }

    @Override
    public String getRealtimeDeleteQuery() {

        // Deletes one row by the bound tran_pr, whatever its status.
        StringBuffer buf = new StringBuffer();

        buf.append( "DELETE FROM " + AppConfig.getTranTable() + " WHERE " + AppConfig.getTranTable() + ".tran_pr = ?" );

        return buf.toString();
    }

    @Override
    public String deleteBeforeDateQuery() {

        // Deletes rows at or before the bound date in any status, including unsent ones; NULL
        // tran_date rows are kept because the comparison is not true for them.
        StringBuffer buf = new StringBuffer();

        buf.append( "DELETE FROM " + AppConfig.getTranTable() + " WHERE tran_date <= ?" );

        return buf.toString();
    }
    
    @Override
    public String createMessageTableSql() {

        // Tabs and newlines only pad the text for the log output; SQL Server ignores them.
        StringBuffer buf = new StringBuffer();

        buf.append("CREATE TABLE " + AppConfig.getTranTable() + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");
        buf.append(" (\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");
        // The database assigns tran_pr as an IDENTITY; it is also the primary key added at the end
        // and the column every update and delete query here filters on.
        buf.append("\t\t\ttran_pr\t\t\t\t\tINTEGER\t\t\t\tIDENTITY,\t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");
        buf.append("\t\t\ttran_refkey\t\t\tVARCHAR(40)\t\tNULL,     \t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");
        buf.append("\t\t\ttran_id\t\t\t\t\tVARCHAR(20)\t\tNULL,      \t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");

        // The sub id column is created under the same flag that adds it to the select and insert
        // queries.
        if ( AppConfig.isSubIdUsed() )
            buf.append("\t\ttran_subid\t\t\tVARCHAR(20)\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");

        buf.append("\t\t\ttran_phone\t\t\tVARCHAR(15)\t\tNOT NULL,  \t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");
        buf.append("\t\t    tran_callback\t\tVARCHAR(15)\t\tNULL,      \t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");
        buf.append("\t\t\ttran_status\t\t\tCHAR(1)\t\t\t\tNULL,\t   \t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");

        buf.append("\t\t\ttran_date\t\t\t\tDATETIME\t\t\t\tNOT NULL,  \t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");
        buf.append("\t\t\ttran_rsltdate\t\t\tDATETIME\t\t\t\tNULL,      \t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");
        buf.append("\t\t\ttran_reportdate\t\tDATETIME\t\t\t\tNULL,      \t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");

        buf.append("\t\t\ttran_rslt\t\t\t\tCHAR(1)\t\t\t\tNULL,      \t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");
        buf.append("\t\t\ttran_net\t\t\t\tVARCHAR(3)\t\t\tNULL,      \t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");
        buf.append("\t\t\ttran_msg\t\t\t\tVARCHAR(255)\t\tNULL,     \t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");

        buf.append("\t\t\ttran_etc1\t\t\t\tVARCHAR(64)\t\tNULL,      \t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");
        buf.append("\t\t\ttran_etc2\t\t\t\tVARCHAR(16)\t\tNULL,      \t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");
        buf.append("\t\t\ttran_etc3\t\t\t\tVARCHAR(16)\t\tNULL,      \t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");
        buf.append("\t\t\ttran_etc4\t\t\t\tNUMERIC(10)\t\tNULL,      \t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");
        buf.append("\t\t\ttran_type\t\t\t\tNUMERIC(5)\t\t\tNOT NULL, \t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");

        // Extra column definitions follow tran_type's trailing comma and are followed by ", " so
        // the CONSTRAINT clause stays separated; when SqlUtil returns empty text nothing is added.
        if (SqlUtil.getExtraColumnDefs("").length() > 0)
            buf.append("\t" + SqlUtil.getExtraColumnDefs("") + ", ");

        // The constraint name is pk_ plus the configured table name as is, e.g. table TBL gives
        // pk_TBL.
        buf.append("\t\tCONSTRAINT pk_" + AppConfig.getTranTable() + " PRIMARY KEY( tran_pr )\t\t\t\t" + "\n");
        buf.append(" )                         \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");

        return buf.toString();
    }

    public String getCreateIndexQuery(String tablenm, String indexnm, String fields) {

        StringBuffer buf = new StringBuffer();

        // All three inputs are inserted as given, e.g. ("T", "idx_T_01", "a, b") gives CREATE
        // INDEX idx_T_01 ON T ( a, b ); nothing checks whether the index already exists.
        buf.append("CREATE INDEX ").append(indexnm).append(" ON ").append(tablenm).append(" ( ").append(fields).append(" )");

        return buf.toString();
    }

    @Override
    public String createSequenceSql() {

        StringBuffer buf = new StringBuffer();

        // The sequence starts at 1 and steps by 1; prepare never calls this method.
        buf.append("CREATE SEQUENCE " + AppConfig.getSequenceName() + " INCREMENT BY 1 START WITH 1");
        
        return buf.toString();
    }

    @Override
    public String createTableSql(String tablenm) {

        // The log table mirrors the transmission table column for column, but tran_pr is a plain
        // NOT NULL INTEGER with no IDENTITY and there is no primary key, so INSERT ... SELECT can
        // copy tran_pr values unchanged.
        StringBuffer buf = new StringBuffer();

        buf.append("CREATE TABLE " + tablenm + "\t\t\t\t\t\t\t" + "\n");
        buf.append(" (\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");
        buf.append("\t\ttran_pr\t\t\t\t\tINTEGER\t\t\t\tNOT NULL,\t" + "\n");
        buf.append("\t\ttran_refkey\t\t\tVARCHAR(40)\t\tNULL,\t\t\t" + "\n");
        buf.append("\t\ttran_id\t\t\t\t\tVARCHAR(20)\t\tNULL,\t\t\t" + "\n");

        if ( AppConfig.isSubIdUsed() )
            buf.append("\t\ttran_subid\t\t\tVARCHAR(20)\tNULL,\t\t\t" + "\n");

        buf.append("\t\ttran_phone\t\t\tVARCHAR(15)\t\tNOT NULL,\t" + "\n");
        buf.append("\t\ttran_callback\t\tVARCHAR(15)\t\tNULL,\t\t\t" + "\n");
        buf.append("\t\ttran_status\t\t\tCHAR(1)\t\t\t\tNULL,\t\t\t" + "\n");
        buf.append("\t\ttran_date\t\t\t\tDATETIME\t\t\t\tNOT NULL,\t" + "\n");

        buf.append("\t\ttran_rsltdate\t\t\tDATETIME\t\t\t\tNULL,\t\t\t" + "\n");
        buf.append("\t\ttran_reportdate\t\tDATETIME\t\t\t\tNULL,\t\t\t" + "\n");
        buf.append("\t\ttran_rslt\t\t\t\tCHAR(1)\t\t\t\tNULL,\t\t\t" + "\n");
        buf.append("\t\ttran_net\t\t\t\tVARCHAR(3)\t\t\tNULL,\t\t\t" + "\n");
        buf.append("\t\ttran_msg\t\t\t\tVARCHAR(255)\t\tNULL,\t\t\t" + "\n");
        buf.append("\t\ttran_etc1\t\t\t\tVARCHAR(64)\t\tNULL,\t\t\t" + "\n");
        buf.append("\t\ttran_etc2\t\t\t\tVARCHAR(16)\t\tNULL,\t\t\t" + "\n");
        buf.append("\t\ttran_etc3\t\t\t\tVARCHAR(16)\t\tNULL,\t\t\t" + "\n");
        buf.append("\t\ttran_etc4\t\t\t\tNUMERIC(10)\t\tNULL,\t\t\t" + "\n");
        // tran_type ends without a comma here; extra column definitions are requested with "," in
        // this method and with "" in createMessageTableSql, whose tran_type line already ends in a
        // comma.
        buf.append("\t\ttran_type\t\t\t\tNUMERIC(5)\t\t\tNOT NULL\t\t" + "\n");

        if (SqlUtil.getExtraColumnDefs("").length() > 0)
            buf.append("\t" + SqlUtil.getExtraColumnDefs(","));

        buf.append("  )" + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");
        return buf.toString();
    }

    @Override
    public String createContentTableSql() {

        StringBuffer buf = new StringBuffer();

        buf.append("\tCREATE TABLE " + AppConfig.getMmsTable() + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");
        buf.append("\t(\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");
        // mms_seq is an IDENTITY primary key; selectPendingQuery joins it to tran_etc4, so a
        // message refers to its content by storing this number there.
        buf.append("\t\tmms_seq\t\t\t\t\tINTEGER\t\t\t\t\tIDENTITY\t\tNOT NULL,\t\t\t\t\t\t\t\t\t" + "\n");
        buf.append("\t\tfile_cnt\t\t\t\t\t\tINTEGER \t\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");
        buf.append("\t\tbuild_yn\t\t\t\t\tCHAR(1)\t\t\t\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");
        buf.append("\t\tmms_body\t\t\t\tVARCHAR(4000)\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");
        buf.append("\t\tmms_subject\t\t\tVARCHAR(40)\t\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");

        buf.append("\t\tfile_type1\t\t\t\t\tVARCHAR(3)\t\t\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");
        buf.append("\t\tfile_type2\t\t\t\t\tVARCHAR(3)\t\t\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");
        buf.append("\t\tfile_type3\t\t\t\t\tVARCHAR(3)\t\t\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");
        buf.append("\t\tfile_type4\t\t\t\t\tVARCHAR(3)\t\t\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");
        buf.append("\t\tfile_type5\t\t\t\t\tVARCHAR(3)\t\t\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");
        buf.append("\t\tfile_name1\t\t\t\tVARCHAR(100)\t\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");
        buf.append("\t\tfile_name2\t\t\t\tVARCHAR(100)\t\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");
        buf.append("\t\tfile_name3\t\t\t\tVARCHAR(100)\t\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");
        buf.append("\t\tfile_name4\t\t\t\tVARCHAR(100)\t\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");
        buf.append("\t\tfile_name5\t\t\t\tVARCHAR(100)\t\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");

        buf.append("\t\tservice_dep1\t\t\tVARCHAR(3)\t\t\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");
        buf.append("\t\tservice_dep2\t\t\tVARCHAR(3)\t\t\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");
        buf.append("\t\tservice_dep3\t\t\tVARCHAR(3)\t\t\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");
        buf.append("\t\tservice_dep4\t\t\tVARCHAR(3)\t\t\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");
        buf.append("\t\tservice_dep5\t\t\tVARCHAR(3)\t\t\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");

        // The barcode columns exist only under isBarcodeUsed; selectPendingQuery and
        // updateMmsFileQuery read the same flag to decide whether to touch them.
        if ( AppConfig.isBarcodeUsed() ) {
        	
        	buf.append("\t\tbar_type\t\t\t\t\tVARCHAR(15)\t\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");
        	buf.append("\t\tbar_merge_file\t\t\tINTEGER\t\t\t\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");
        	buf.append("\t\tbar_value\t\t\t\t\tVARCHAR(255)\t\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");
        	buf.append("\t\tbar_value_view_yn\tCHAR(1)\t\t\t\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");
        	buf.append("\t\tbar_size_width\t\t\tINTEGER\t\t\t\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");
        	buf.append("\t\tbar_size_height\t\tINTEGER\t\t\t\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");
        	buf.append("\t\tbar_position_x\t\t\tINTEGER\t\t\t\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");
        	buf.append("\t\tbar_position_y\t\t\tINTEGER\t\t\t\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");
        	buf.append("\t\tbar_file_name\t\t\tVARCHAR(255)\t\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");
        }
        buf.append("\t\tskn_file_date\t\t\tDATETIME\t\t\t\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");
        buf.append("\t\tskn_file_name\t\t\tVARCHAR(255)\t\t\tNULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");
        buf.append("\t\tCONSTRAINT pk_" + AppConfig.getMmsTable() + " PRIMARY KEY( mms_seq )\t" + "\n");
        buf.append("\t)\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");
        
        return buf.toString();
    }

    @Override
    public String createMmsLogTableSql(String seqnm) {
        return new StringBuffer().toString();
    }

    @Override
    public String createSpamTableSql() {

        StringBuffer buf = new StringBuffer();

        // spam_seq is an IDENTITY primary key; spam_id, spam_call_to and spam_call_from, which
        // createSpamTable indexes, have no NULL clause and so take the server's default
        // nullability.
        buf.append("\tCREATE TABLE " + AppConfig.getSpamTable() + "\t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");
        buf.append("\t(                       \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");
        buf.append("\t\tspam_seq\t\t\t\tINTEGER\t\t\tIDENTITY\t\tNOT NULL\t,\t\t\t\t\t\t\t\t" + "\n");
        buf.append("\t\tspam_flag\t\t\t\tCHAR(1)\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");
        buf.append("\t\tspam_id\t\t\t\t\tVARCHAR(20),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");
        buf.append("\t\tspam_date\t\t\t\tDATETIME\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");
        buf.append("\t\tspam_call_to\t\t\tVARCHAR(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");
        buf.append("\t\tspam_call_from\t\tVARCHAR(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");
        buf.append("\t\tspam_sms_txt\t\t\tVARCHAR(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");
        buf.append("\t\tCONSTRAINT pk_" + AppConfig.getSpamTable() + " PRIMARY KEY( spam_seq )\t" + "\n");
        buf.append("\t)\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "\n");
        return buf.toString();
    }

    @Override
    public String selectSpamQuery() {

        StringBuffer buf = new StringBuffer();
        
        // Reads the whole spam table without a row limit, ordered by the IDENTITY spam_seq.
        buf.append("SELECT ");

        buf.append(" spam_seq,");
        buf.append(" spam_flag,");
        buf.append(" spam_id,");
        buf.append(" spam_date,");
        buf.append(" spam_call_to,");
        buf.append(" spam_call_from,");
        buf.append(" spam_sms_txt ");

        buf.append(" FROM " + AppConfig.getSpamTable());

        buf.append(" ORDER BY spam_seq");

        return buf.toString();
    }

    /**
     * 테이블명 체크
     */
    @Override
    public String tableExistsQuery(String tblName) {

        StringBuffer buf = new StringBuffer();
        
        // Looks up user tables (type 'U') in sysobjects by name; the compareTableName placeholder
        // is replaced with the normalized name, so a normalized name T yields name = 'T'. A
        // returned row means the table exists, which callers test with rs.next().
        buf.append(" SELECT name FROM sysobjects WHERE type = 'U' AND name = 'compareTableName'");
        
        return SqlUtil.replace( buf.toString(), "compareTableName", TableNameUtil.normalize(tblName) );
    }    

    @Override
    public String updateMmsFileQuery() {

        // Bind order: build_yn, then bar_file_name only when barcodes are used, then
        // skn_file_name, then mms_seq, so the statement takes three or four parameters;
        // skn_file_date is set from the server clock.
        StringBuffer buf = new StringBuffer();

        buf.append("UPDATE " + AppConfig.getMmsTable() );
        buf.append(" SET build_yn = ?");
        if(AppConfig.isBarcodeUsed())
        	buf.append(", bar_file_name = ?");
        buf.append(", skn_file_date = getdate()");
        buf.append(", skn_file_name = ?");
        buf.append(" WHERE mms_seq = ?");

        return buf.toString();
    }

    @Override
    public void markMmsError(Connection connection, MessageRecord mmsfile) {

    }

    @Override
    public void markMmsFileError(Connection connection, MmsFailure failure) throws SQLException {

        PreparedStatement pstmt = null;
       
        // Marks a failed MMS build in two steps: the tran row gets the done status with result
        // "x", then the content row gets the build error flag and the current skn_file_date.
        String status = AppConfig.getDoneStatus();
        String rslt = "x";
        // The keys are turned into text and concatenated into the SQL, so both statements run
        // without bind parameters.
        String tran_pr = String.valueOf(failure.getTranPr()); 
        String mms_seq = String.valueOf(failure.getMmsSeq());
        
        StringBuffer tranQuery = new StringBuffer();
        StringBuffer mmsQuery = new StringBuffer();

        tranQuery.append("UPDATE " + AppConfig.getTranTable());
        tranQuery.append(" SET tran_status = '" + status + "'");
        tranQuery.append(" , tran_rslt = '" + rslt + "'");
        tranQuery.append(" WHERE tran_pr = " + tran_pr);

        mmsQuery.append("UPDATE " + AppConfig.getMmsTable() );
        mmsQuery.append(" SET build_yn = '" + AppConfig.getBuildErrorFlag() + "'");
        mmsQuery.append(", skn_file_date = getdate() ");
        mmsQuery.append(" WHERE mms_seq = " + mms_seq);

        try {
	        // The tran update runs first; if it throws, the content row is left unchanged.
	        pstmt = connection.prepareStatement( tranQuery.toString() );
	        logger.info("[TRAN_RSLT = '"+rslt+"'] MMS File Error PR[" + failure.getTranPr() + "] TABLE[" + tranQuery.toString()+"]");
	        pstmt.executeUpdate();
	        
	        // Closed before the variable is reused for the content update; finally then closes the
	        // second statement.
	        if ( pstmt != null ) pstmt.close();
	        
	        pstmt = connection.prepareStatement( mmsQuery.toString() );
	        logger.info("[BUILD_YN = '"+AppConfig.getBuildErrorFlag()+"'] MMS File Error PR[" + failure.getMmsSeq() + "] TABLE[" + mmsQuery.toString()+"]");
	        pstmt.executeUpdate();
        } 
        finally {
            if ( pstmt != null ) pstmt.close();
        }
    }

    @Override
    public void updateMmsFileError(Connection connection, ResultItem item) {
    }

	@Override
	public String buildUpdateStateRangeQuery(String strFromDate, String strToDate) {

		// Bind order: new status, old status, then the from date if strFromDate is non-empty, then
		// the to date if strToDate is non-empty. Both empty gives two parameters; a to date alone
		// gives three, the third being the upper bound. The strings only decide which clauses
		// appear, the caller binds the values, and a null argument throws NullPointerException at
		// length().
		StringBuffer buf = new StringBuffer();

		buf.append( "UPDATE " + AppConfig.getTranTable() + " SET tran_status = ? WHERE tran_status = ?" );
		if ( strFromDate.length() > 0 )
			buf.append( " AND tran_date >= ?" );
		if ( strToDate.length() > 0 )
			buf.append( " AND tran_date <= ?" );

		return buf.toString();
	}
}
