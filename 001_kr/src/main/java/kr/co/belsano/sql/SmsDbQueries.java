/*
 * Builds SQL Server statements for an SMS/MMS sending queue and creates its tables at startup.
 * prepare checks each configured table through tableExistsQuery, which searches sysobjects. When a
 * table is absent it runs the matching CREATE text from createMessageTableSql, createTableSql or
 * createContentTableSql, or createSpamTableSql through createSpamTable, and adds indexes via
 * createIndexes and createIndexSql. The query methods return parameterized strings over the
 * pending (tran) table, which is joined to the MMS content table by tran_etc4 = mms_seq, along
 * with INSERT ... SELECT statements that copy rows into the backup table and DELETEs on the
 * pending table. Table names, status values, the fetch size and the optional column groups (sub
 * id, barcode, extra columns) are read from AppConfig on each call, so these flags must have the
 * same values when a table is created and when queries against it are built.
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
 * Holds no state besides its logger, and each method reads AppConfig when it is called, so a query
 * built after a configuration change reflects the new values.
 */
public class SmsDbQueries implements SqlProvider {
	
    /**
     * Logger taken from the application's log manager; it records each CREATE statement before it
     * runs and both updates in markMmsFileError.
     */
    Logger log = AppConfig.getLogManager().getLogger();
    
    
	/**
	 * Creates missing tables only when auto-create is enabled, in this order: pending table,
	 * backup table, MMS content table, then the spam table through createSpamTable. Each check
	 * runs tableExistsQuery and treats an empty result as an absent table; a table that already
	 * exists is left untouched. The backup table is created only when backups and backup
	 * auto-creation are both on and testmode is true, and it also gets the configured indexes; the
	 * pending and MMS tables get only their primary keys.
	 */
	@Override
    public void prepare(Connection conn, boolean testmode) throws SQLException {
    
    		// ps and rs are reused for each check in turn; the finally block closes whichever pair
    		// was open last, including when a CREATE throws.
    		PreparedStatement ps = null;
    		ResultSet 				rs = null;
			
			// Six-character year-month stamp used as the monthly backup suffix; the yyyyMM pattern
			// already yields six characters, so substring(0, 6) leaves it unchanged.
			String month = (new SimpleDateFormat("yyyyMM")).format(new Date()).substring(0, 6);
			
			// Fixed slots: 0 pending, 1 backup, 2 MMS content, 3 spam; the later steps index this
			// array by these positions.
			String[] tableNames = new String[4];
			
			// Backup type ONE keeps a single backup table. Any other value names a monthly table,
			// backup name + "_" + the six-digit stamp, so in a new month a startup checks, and may
			// create, a new table name.
			if (AppConfig.getBackupTableType().equals("ONE")) {
				tableNames[0] = AppConfig.getTranTable();
				tableNames[1] = AppConfig.getBackupTable();
				tableNames[2] = AppConfig.getMmsTable();
				tableNames[3] = AppConfig.getSpamTable();
			} else {
				tableNames[0] = AppConfig.getTranTable();
				tableNames[1] = AppConfig.getBackupTable() + "_" + month;
				tableNames[2] = AppConfig.getMmsTable();
				tableNames[3] = AppConfig.getSpamTable();
			}
	
    	try
    	{
			// With auto-create off, prepare does nothing at all, including the spam table, because
			// createSpamTable is called only inside this branch.
			if (AppConfig.isAutoCreateTable() == true) {
			
    			ps = conn.prepareStatement(this.tableExistsQuery(tableNames[0]));
    			rs = ps.executeQuery();

				// No row from sysobjects means the table is absent. The select statement is closed
				// before ps is reused for the CREATE, and rs is closed after the branch.
				if (rs.next() == false) {
					if (ps != null) ps.close();
					
					// Pending-table DDL: tran_pr is an identity column and the clustered primary
					// key, so the database assigns message keys.
					String sql = this.createMessageTableSql();
						
					/* 펜딩테이블 생성 (TRAN_TABLE) */
					log.info("[MAKE TABLE ] ");
					log.info("[MAKE TABLE ] " + tableNames[0] + " \ud14c\uc774\ube14 \uc0dd\uc131");
					log.info("[MAKE TABLE ] " + sql.trim());
					
					ps = conn.prepareStatement(sql);
					// If this DDL throws, the finally closes ps and the exception leaves prepare
					// before the remaining tables are checked.
					ps.executeUpdate();
				}

				if (rs != null) rs.close();
				if (ps != null) ps.close();

				
				/************************************************************************************/
				/* 백업테이블을 생성한다.																																						*/
				/************************************************************************************/
				if ((AppConfig.isUseBackup() == true) && (AppConfig.isAutoCreateBackupTable() == true)) {
	    			// Reached only when backups and backup auto-creation are both enabled; the
	    			// check uses the backup name chosen above, either the single name or the
	    			// monthly one.
	    			ps = conn.prepareStatement(this.tableExistsQuery(tableNames[1]));
	    			rs = ps.executeQuery();
	    			
					// Both conditions must hold: the table is missing and testmode is true. With
					// testmode false a missing backup table is not created here; createLogTable
					// creates the same table shape without that condition.
					if ((rs.next() == false) && (true == testmode)) {
						if (ps != null) ps.close();
						String sql = this.createTableSql(tableNames[1]);
						
						/* 백업테이블 생성 (TRAN_TABLE_yyyymm) */
						log.info("[MAKE TABLE ] ");
						log.info("[MAKE TABLE ] " + tableNames[1] + " \ud14c\uc774\ube14 \uc0dd\uc131");
						log.info("[MAKE TABLE ] " + sql.trim());
					  		
						ps = conn.prepareStatement(sql);
						ps.executeUpdate();
						
						// Indexes are built after the CREATE, so the table they refer to already
						// exists.
						this.createIndexes(conn, tableNames[1]);
					}

					if (rs != null) rs.close();
					if (ps != null) ps.close();

				}

				/************************************************************************************/
				/* MMS테이블을 생성한다.																																						*/
				/************************************************************************************/
				ps = conn.prepareStatement(this.tableExistsQuery(tableNames[2]));
    			rs = ps.executeQuery();
    			
				if (rs.next() == false) {
					if (ps != null) ps.close();
					// The content DDL includes barcode columns only if barcode use is on at
					// creation time; selectPendingQuery and updateMmsFileQuery name those columns
					// under the same flag, so the flag must keep the value it had when the table
					// was made.
					String sql = this.createContentTableSql();
					
					/* MMS테이블 생성 (MSGQ_TABLE) */
					log.info("[MAKE TABLE ] ");
					log.info("[MAKE TABLE ] " + tableNames[2] + " \ud14c\uc774\ube14 \uc0dd\uc131");
					log.info("[MAKE TABLE ] " + sql.trim());
					
			  		
					ps = conn.prepareStatement(sql);
					ps.executeUpdate();
				}

				/************************************************************************************/
				/* 스팸테이블을 생성한다.																																						*/
				/************************************************************************************/
				this.createSpamTable(conn, tableNames[3]);
			}
    	}
    	finally
    	{
			// After the MMS check this pair is still open while createSpamTable runs with its own
			// statements; it is closed here on every exit path.
			if (rs != null) rs.close();
			if (ps != null) ps.close();
    	}
    }
    
    
	/**
	 * Creates the spam table and one three-column index when spam use is on and the table is
	 * absent; otherwise it does nothing. The existence check uses tableName, while the CREATE text
	 * uses the configured spam table name, so callers pass that configured name, as prepare does.
	 */
	@Override
    public void createSpamTable(Connection conn, String tableName) throws SQLException {
    
    		PreparedStatement ps = null;
    		ResultSet 				rs = null;
		
		try
		{
			if (AppConfig.isUseSpam() == true) {
		
    			ps = conn.prepareStatement(this.tableExistsQuery(tableName));
    			rs = ps.executeQuery();
    			
				if (rs.next() == false) {
					if (ps != null) ps.close();
						
					String sql = this.createSpamTableSql();
					
					/* 스팸테이블 생성 */
					log.info("[MAKE TABLE ] ");
					log.info("[MAKE TABLE ] " + tableName + " \ud14c\uc774\ube14 \uc0dd\uc131");
					log.info("[MAKE TABLE ] " + sql.trim());
					
			  		
					ps = conn.prepareStatement(sql);
					ps.executeUpdate();
					
					/* 인덱스 생성 */
					if (ps != null) ps.close();
					// Uses the same normalized table name that tableExistsQuery compares against,
					// with suffix _01, the suffix createIndexes gives its first index.
					String indexName = "idx_" + TableNameUtil.normalize(tableName) + "_01";
					// The column list goes into createIndexSql unchanged, giving an index on
					// spam_id, spam_call_to and spam_call_from in that order.
					sql = this.createIndexSql(tableName, indexName, "spam_id, spam_call_to, spam_call_from");
					log.info("[MAKE INDEX ] ");
					log.info("[MAKE INDEX ] " + tableName + "." + indexName + " \uc778\ub371\uc2a4 \uc0dd\uc131");
					log.info("[MAKE INDEX ] " + sql.trim());
					
			  		
					ps = conn.prepareStatement(sql);
					ps.executeUpdate();
				}
			}
		}
		finally
		{
			if (rs != null) rs.close();
			if (ps != null) ps.close();
		}
    }

	/**
	 * Creates a backup-shaped table under the given name, plus its configured indexes, when
	 * auto-create is on and the table is absent. Unlike the backup step in prepare, it needs
	 * neither testmode nor the backup flags.
	 */
	@Override
    public void createLogTable(Connection conn, String tableName) throws SQLException {
    
		PreparedStatement ps = null;
		ResultSet rs = null;
		
		try
		{
			if (AppConfig.isAutoCreateTable() == true) {
		
				ps = conn.prepareStatement(this.tableExistsQuery(tableName));
				rs = ps.executeQuery();
		
				// The existence result is stored in hasRows before ps is closed, because closing a
				// JDBC statement also closes its result set.
				boolean hasRows = false;
				
				if (rs.next()) hasRows = true;
				
				if (ps != null) ps.close();
				
				if (!hasRows) {
						
					// Uses createTableSql, so the new table has tran_pr without identity and
					// receives copied keys unchanged.
					String sql = this.createTableSql(tableName);
					
					/* 백업테이블 생성 (TRAN_TABLE_yyyymm) */
					log.info("[MAKE TABLE ] ");
					log.info("[MAKE TABLE ] " + tableName + " \ud14c\uc774\ube14 \uc0dd\uc131");
					log.info("[MAKE TABLE ] " + sql.trim());
					
			  		
					ps = conn.prepareStatement(sql);
					ps.executeUpdate();


					// Indexes follow the CREATE; a failing index throws out of this method after
					// the table already exists.
					this.createIndexes(conn, tableName);
				} 
				
			}
		}
		finally
		{
			if (rs != null) rs.close();
			if (ps != null) ps.close();
		}


    }

	@Override
    public void createAltLogTable(Connection conn, String tableName) {
	}
    
    
    /**
     * Runs one CREATE INDEX per configured index entry against tableName. Each entry is an array
     * whose element [1] holds the column list, and entry i gets suffix i+1 padded to two digits,
     * giving names such as idx_<normalized table>_01. An empty index list creates nothing; a
     * failing CREATE throws and stops the remaining indexes, and the finally still closes the
     * statement.
     */
    public void createIndexes(Connection conn, String tableName)
    throws SQLException
    {
    
    		PreparedStatement ps = null;
    		ResultSet			rs = null;
		
		try
		{
			String[] portFrom = null;
			
			for (int i = 0; i < AppConfig.getIndexColumns().size(); i++) {
				portFrom = ( String[] )AppConfig.getIndexColumns().get(i);
				
				String indexName = null;
				String suffix = null;
				
				// For i below 9, i+1 is a single digit and needs a leading zero: entries 0, 8 and
				// 9 give 01, 09 and 10.
				if (i < 9) {
					suffix = "0" + (i + 1) ;
				} else {
					suffix = String.valueOf(i + 1);
				}
				
				indexName = "idx_" + TableNameUtil.normalize(tableName) + "_" + suffix;
				
				String sql = this.createIndexSql(tableName, indexName, portFrom[1].toString());
				// Closes the previous iteration's statement before the next one is prepared.
				if (ps != null) ps.close();
				
				/* 인덱스 생성 */
				log.info("[MAKE INDEX ] ");
				log.info("[MAKE INDEX ] " + tableName + "." + indexName + " \uc778\ub371\uc2a4 \uc0dd\uc131");
				log.info("[MAKE INDEX ] " + sql.trim());
				
				
				ps = conn.prepareStatement(sql);
				ps.executeUpdate();
			}
		}
		finally
		{
			if (rs != null) rs.close();
			if (ps != null) ps.close();
		}
    }

	
	/**
	 *	Select Pending Query
	 */
	@Override
    public String selectPendingQuery() {
		// Fetches at most fetch-count pending rows together with their MMS content columns. The
		// one ? is the status to pick up. Rows must have tran_pr above 0 and a tran_date between
		// now minus the configured hour limit and now; for example, a limit of 24 skips rows
		// scheduled for later and rows more than 24 hours old.
		StringBuffer queryString = new StringBuffer();
		
		queryString.append( "SELECT TOP " ).append( AppConfig.getFetchCount() );

		queryString.append( " tran_pr," );
		queryString.append( " tran_refkey," );
		queryString.append( " tran_id," );
		
		// The column list changes with the sub id and barcode flags, so a reader of this result
		// must read the columns under the same flags or by name.
		if( AppConfig.isUseSubId() == true )
			queryString.append( " tran_subid," );

		queryString.append( " tran_phone," );
		queryString.append( " tran_callback," );
		queryString.append( " tran_status," );
		queryString.append( " tran_date," );
		queryString.append( " tran_rsltdate," );
		queryString.append( " tran_reportdate," );
		queryString.append( " tran_rslt," );
		queryString.append( " tran_net," );
		queryString.append( " tran_msg," );
		queryString.append( " tran_etc1," );
		queryString.append( " tran_etc2," );
		queryString.append( " tran_etc3," );
		queryString.append( " tran_etc4," );
		
		queryString.append( " tran_type," );
		queryString.append( " mms_seq," );
		queryString.append( " file_cnt," );
		queryString.append( " build_yn," );
		queryString.append( " mms_body," );
		queryString.append( " mms_subject," );
		queryString.append( " file_type1," );
		queryString.append( " file_type2," );
		queryString.append( " file_type3," );
		queryString.append( " file_type4," );
		queryString.append( " file_type5," );
		queryString.append( " file_name1," );
		queryString.append( " file_name2," );
		queryString.append( " file_name3," );
		queryString.append( " file_name4," );
		queryString.append( " file_name5," );
		queryString.append( " service_dep1," );
		queryString.append( " service_dep2," );
		queryString.append( " service_dep3," );
		queryString.append( " service_dep4," );
		queryString.append( " service_dep5," );

		if( AppConfig.isUseBarcode() == true ){
			queryString.append( " bar_type," );
			queryString.append( " bar_merge_file," );
			queryString.append( " bar_value," );
			queryString.append( " bar_value_view_yn," );
			queryString.append( " bar_size_width," );
			queryString.append( " bar_size_height," );
			queryString.append( " bar_position_x," );
			queryString.append( " bar_position_y," );
			queryString.append( " bar_file_name," );
		}
	  
		queryString.append( " skn_file_date," );
		// The last column has no trailing comma because FROM follows directly.
		queryString.append( " skn_file_name" );

		// WITH (NOLOCK) reads without taking shared locks, so rows from uncommitted transactions
		// can be returned.
		queryString.append( " FROM " + AppConfig.getTranTable() + " WITH (NOLOCK) " );
		// The LEFT OUTER JOIN keeps plain SMS rows that have no content row; their MMS columns
		// come back null.
		queryString.append( " LEFT OUTER JOIN " + AppConfig.getMmsTable() + " WITH (NOLOCK) ON " + AppConfig.getTranTable());
		queryString.append( ".tran_etc4 = " + AppConfig.getMmsTable() + ".mms_seq " );
		queryString.append( " WHERE " + AppConfig.getTranTable() + ".tran_pr > 0 " );
		queryString.append( " AND " + AppConfig.getTranTable() + ".tran_status = ?" );
		queryString.append( " AND " + AppConfig.getTranTable() + ".tran_date <= GETDATE()" );
		queryString.append( " AND " + AppConfig.getTranTable() + ".tran_date >= DATEADD( hh, - " ).append( AppConfig.getTranDateLimitHour() ).append( ", GETDATE() ) " );

		// Without order-by-pr, the server picks which rows TOP returns and in what order.
		if( AppConfig.isOrderByPr() ) {
			queryString.append( " ORDER BY " + AppConfig.getTranTable() + ".tran_pr" );
		}

		return queryString.toString();
    }
	
	
	@Override
    public String selectMmsSendList() {
		StringBuffer queryString = new StringBuffer();
		return queryString.toString();
    }
	
	@Override
    public String selectMmsAttachFiles(String condition) {
		StringBuffer queryString = new StringBuffer();
		return queryString.toString();
    }
    
    /**
     *	Update Status Query
     */
	@Override
    public String buildUpdateStateRangeQuery(String firstTime, String lastTime ) {
			// Parameters are bound in this order: new status, current status, then firstTime only
			// if non-empty, then lastTime only if non-empty. With both empty the statement has two
			// ? and changes every row that has the current status. Both strings must be non-null
			// because length() is called on them, and dates are passed as text for CONVERT to
			// datetime.
			StringBuffer queryString = new StringBuffer();
		
			queryString.append( "UPDATE " + AppConfig.getTranTable() + " SET tran_status = ? WHERE tran_status = ?" );
	      
			if( firstTime.length() > 0 )
				queryString.append( " AND tran_date >= CONVERT( datetime, ? )" );
	      
			if( lastTime.length() > 0 )
				queryString.append( " AND tran_date <= CONVERT( datetime, ? )" );
			
			return queryString.toString();
    }
    
    /**
     *  Update Status By PR
     */
	@Override
    public String updateStateQuery() {
		// Two parameters: new status, then tran_pr.
		StringBuffer queryString = new StringBuffer();

		queryString.append( "UPDATE " + AppConfig.getTranTable() + " SET  tran_status = ? WHERE tran_pr = ?" );

		return queryString.toString();
    }
	
	/**
	 *	Result By PR
	 */
	@Override
    public String updateResultQuery() {
		// Three parameters: status, result code, tran_pr; the report date and result date both
		// take the server clock rather than a passed value.
		StringBuffer queryString = new StringBuffer();

		queryString.append( "UPDATE " + AppConfig.getTranTable() + " SET tran_status = ?, tran_rslt = ?, tran_reportdate = GETDATE(), tran_rsltdate = GETDATE()" );
		queryString.append( " WHERE tran_pr = ?" );

		return queryString.toString();
    }
	
	@Override
    public String updateSmsSent(String str1, String str2, String str3, String str4) {
		StringBuffer queryString = new StringBuffer();
		return queryString.toString();
	}
    	
	@Override
    public String updateReport(String tableName) {
		StringBuffer queryString = new StringBuffer();
		return queryString.toString();
	}

	/**
	 *	Report By PR
	 */
	@Override
    public String updateReportQuery() {
		// Five parameters in order: status, result date as text for CONVERT, result code, network,
		// tran_pr; only the report date takes the server clock.
		StringBuffer queryString = new StringBuffer();

		queryString.append( "UPDATE " + AppConfig.getTranTable() + " SET " );
		queryString.append( " tran_status = ?" );
		queryString.append( ", tran_rsltdate = CONVERT( datetime, ? )" );
		queryString.append( ", tran_reportdate = GETDATE(), tran_rslt = ?" );
		queryString.append( ", tran_net = ?" );
		queryString.append( " WHERE tran_pr = ? " );

		return queryString.toString();
	}


	@Override
    public String updateMmsSent() {
		StringBuffer queryString = new StringBuffer();
		return queryString.toString();
	}

	/**
	 *	Copy completed rows from the given date on into the backup table
	 */
	@Override
    public String getEndedMoveQuery() {
		// Copies rows with the configured complete status whose tran_date is on or after the
		// single ? date, or is null. The insert and select column lists must stay in the same
		// order; the sub id column and the SqlUtil extra columns are added to both lists under the
		// same conditions. The complete status is quoted into the text, so the date is the only
		// parameter.
		StringBuffer queryString = new StringBuffer();
		String extraColumns = SqlUtil.getExtraColumns();

		// The target name is the configured backup table followed by the literal text _yyyymm, not
		// the computed month.
		queryString.append( "INSERT INTO " + AppConfig.getBackupTable() + "_yyyymm " );
		queryString.append( " ( " );
		queryString.append( " tran_pr, " );
		queryString.append( " tran_refkey,\t" );
		queryString.append( " tran_id," );
		if( AppConfig.isUseSubId() ) {
			queryString.append( " tran_subid," );
		}
		queryString.append( " tran_phone," );
		queryString.append( " tran_callback," );
		queryString.append( " tran_status," );
		queryString.append( " tran_date," );
		queryString.append( " tran_rsltdate," );
		queryString.append( " tran_reportdate, " );
		queryString.append( " tran_rslt," );
		queryString.append( " tran_net," );
		queryString.append( " tran_msg," );
		queryString.append( " tran_etc1," );
		queryString.append( " tran_etc2," );
		queryString.append( " tran_etc3," );
		queryString.append( " tran_etc4," );
		queryString.append( " tran_type " );
		queryString.append( extraColumns );
		queryString.append( " ) " );
		queryString.append( "SELECT " );
		queryString.append( "tran_pr, " );
		queryString.append( "tran_refkey,\t" );
		queryString.append( "tran_id," );
		if( AppConfig.isUseSubId() ) {
			queryString.append( " tran_subid," );
		}
		queryString.append( "tran_phone," );
		queryString.append( "tran_callback," );
		queryString.append( "tran_status," );
		queryString.append( "tran_date," );
		queryString.append( "tran_rsltdate," );
		queryString.append( "tran_reportdate," );
		queryString.append( "tran_rslt," );
		queryString.append( "tran_net," );
		queryString.append( "tran_msg," );
		queryString.append( "tran_etc1," );
		queryString.append( "tran_etc2," );
		queryString.append( "tran_etc3," );
		queryString.append( "tran_etc4," );
		queryString.append( "tran_type " );
		queryString.append( extraColumns );
		queryString.append( " FROM " + AppConfig.getTranTable() + " WITH (NOLOCK) WHERE tran_status = '" )
				.append( AppConfig.getCompleteStatus() ).append( "' " );
		queryString.append( "\tAND ( tran_date >= convert( datetime, ? ) OR tran_date IS NULL )" );

		return queryString.toString();
	}

	/**
	 *	Copy a single row by PR into the backup table
	 */
	@Override
    public String getRealtimeMoveQuery() {
		// Uses the same column mapping as getEndedMoveQuery but copies exactly the row whose
		// tran_pr equals the one ?, with no status check; getRealtimeDeleteQuery removes a row by
		// the same key.
		StringBuffer queryString = new StringBuffer();
		String extraColumns = SqlUtil.getExtraColumns();

		queryString.append( "INSERT INTO " + AppConfig.getBackupTable() + "_yyyymm " );
		queryString.append( " ( " );
		queryString.append( " tran_pr, " );
		queryString.append( " tran_refkey,\t" );
		queryString.append( " tran_id," );
		if( AppConfig.isUseSubId() ) {
			queryString.append( " tran_subid," );
		}
		queryString.append( " tran_phone," );
		queryString.append( " tran_callback," );
		queryString.append( " tran_status," );
		queryString.append( " tran_date," );
		queryString.append( " tran_rsltdate," );
		queryString.append( " tran_reportdate, " );
		queryString.append( " tran_rslt," );
		queryString.append( " tran_net," );
		queryString.append( " tran_msg," );
		queryString.append( " tran_etc1," );
		queryString.append( " tran_etc2," );
		queryString.append( " tran_etc3," );
		queryString.append( " tran_etc4," );
		queryString.append( " tran_type " );
		queryString.append( extraColumns );
		queryString.append( " ) " );
		queryString.append( " SELECT " );
		queryString.append( " tran_pr, " );
		queryString.append( " tran_refkey,\t" );
		queryString.append( " tran_id," );
		if( AppConfig.isUseSubId() ) {
			queryString.append( " tran_subid," );
		}
		queryString.append( " tran_phone," );
		queryString.append( " tran_callback," );
		queryString.append( " tran_status," );
		queryString.append( " tran_date," );
		queryString.append( " tran_rsltdate," );
		queryString.append( " tran_reportdate, " );
		queryString.append( " tran_rslt," );
		queryString.append( " tran_net," );
		queryString.append( " tran_msg," );
		queryString.append( " tran_etc1," );
		queryString.append( " tran_etc2," );
		queryString.append( " tran_etc3," );
		queryString.append( " tran_etc4," );
		queryString.append( " tran_type " );
		queryString.append( extraColumns );
		queryString.append( " FROM " + AppConfig.getTranTable() + " WITH (NOLOCK) " );
		queryString.append( " WHERE " + AppConfig.getTranTable() + ".tran_pr = ?" );

		return queryString.toString();
	}

	/**
	 *	Copy completed rows older than the given date into the backup table
	 */
	@Override
    public String getEndedMoveMonthQuery() {
		// Copies complete rows dated strictly before the ? date; null dates are not matched. For
		// one cut-off, this query and getEndedMoveQuery split the rows into date < cut-off versus
		// date >= cut-off or null.
		StringBuffer queryString = new StringBuffer();
		String extraColumns = SqlUtil.getExtraColumns();

		queryString.append( "INSERT INTO " + AppConfig.getBackupTable() + "_yyyymm " );
		queryString.append( " ( " );
		queryString.append( " tran_pr, " );
		queryString.append( " tran_refkey,\t" );
		queryString.append( " tran_id," );
		if( AppConfig.isUseSubId() ) {
			queryString.append( " tran_subid," );
		}
		queryString.append( " tran_phone," );
		queryString.append( " tran_callback," );
		queryString.append( " tran_status," );
		queryString.append( " tran_date," );
		queryString.append( " tran_rsltdate," );
		queryString.append( " tran_reportdate, " );
		queryString.append( " tran_rslt," );
		queryString.append( " tran_net," );
		queryString.append( " tran_msg," );
		queryString.append( " tran_etc1," );
		queryString.append( " tran_etc2," );
		queryString.append( " tran_etc3," );
		queryString.append( " tran_etc4," );
		queryString.append( " tran_type " );
		queryString.append( extraColumns );
		queryString.append( " ) " );
		queryString.append( "SELECT " );
		queryString.append( "tran_pr, " );
		queryString.append( "tran_refkey,\t" );
		queryString.append( "tran_id," );
		if( AppConfig.isUseSubId() ) {
			queryString.append( " tran_subid," );
		}
		queryString.append( "tran_phone," );
		queryString.append( "tran_callback," );
		queryString.append( "tran_status," );
		queryString.append( "tran_date," );
		queryString.append( "tran_rsltdate," );
		queryString.append( "tran_reportdate, " );
		queryString.append( "tran_rslt," );
		queryString.append( "tran_net," );
		queryString.append( "tran_msg," );
		queryString.append( "tran_etc1," );
		queryString.append( "tran_etc2," );
		queryString.append( "tran_etc3," );
		queryString.append( "tran_etc4," );
		queryString.append( "tran_type " );
		queryString.append( extraColumns );
		queryString.append( " FROM " + AppConfig.getTranTable() + " WITH (NOLOCK) WHERE tran_status = '" )
				.append( AppConfig.getCompleteStatus() ).append( "' " );
		queryString.append( " AND tran_date < convert( datetime, ? )" );

		return queryString.toString();
	}

	/**
	 *	Copy completed or sent rows up to the given date into the backup table
	 */
	@Override
    public String insertStatusRangeQuery() {
		// Widens the status test to complete or sent and matches dates on or before the ? cut-off,
		// or null; the parentheses around the status OR make the date test apply to both statuses.
		StringBuffer queryString = new StringBuffer();
		String extraColumns = SqlUtil.getExtraColumns();

		queryString.append( "INSERT INTO " + AppConfig.getBackupTable() + "_yyyymm " );
		queryString.append( " ( " );
		queryString.append( " tran_pr, " );
		queryString.append( " tran_refkey,\t" );
		queryString.append( " tran_id," );
		if( AppConfig.isUseSubId() ) {
			queryString.append( " tran_subid," );
		}
		queryString.append( " tran_phone," );
		queryString.append( " tran_callback," );
		queryString.append( " tran_status," );
		queryString.append( " tran_date," );
		queryString.append( " tran_rsltdate," );
		queryString.append( " tran_reportdate, " );
		queryString.append( " tran_rslt," );
		queryString.append( " tran_net," );
		queryString.append( " tran_msg," );
		queryString.append( " tran_etc1," );
		queryString.append( " tran_etc2," );
		queryString.append( " tran_etc3," );
		queryString.append( " tran_etc4," );
		queryString.append( " tran_type " );
		queryString.append( extraColumns );
		queryString.append( " ) " );
		queryString.append( "SELECT " );
		queryString.append( "tran_pr, " );
		queryString.append( "tran_refkey,\t" );
		queryString.append( "tran_id," );
		if( AppConfig.isUseSubId() ) {
			queryString.append( " tran_subid," );
		}
		queryString.append( "tran_phone," );
		queryString.append( "tran_callback," );
		queryString.append( "tran_status, " );
		queryString.append( "tran_date," );
		queryString.append( "tran_rsltdate," );
		queryString.append( "tran_reportdate," );
		queryString.append( "tran_rslt," );
		queryString.append( "tran_net," );
		queryString.append( "tran_msg," );
		queryString.append( "tran_etc1," );
		queryString.append( "tran_etc2," );
		queryString.append( "tran_etc3," );
		queryString.append( "tran_etc4," );
		queryString.append( "tran_type " );
		queryString.append( extraColumns );
		queryString.append( " FROM " + AppConfig.getTranTable() + " WITH (NOLOCK) " );
		queryString.append( " WHERE ( tran_status = '" ).append( AppConfig.getCompleteStatus() ).append( "' " );
		queryString.append( " OR tran_status = '" ).append( AppConfig.getSentStatus() ).append( "') " );
		queryString.append( " AND ( tran_date <= convert( datetime, ? ) OR tran_date IS NULL )" );

		return queryString.toString();
	}

	@Override
    public String getEndedDeleteQuery() {
		// No parameters and no date bound: every row with the complete status is deleted.
		StringBuffer queryString = new StringBuffer();

		queryString.append( "DELETE FROM " + AppConfig.getTranTable() + " WHERE tran_status = '" ).append( AppConfig.getCompleteStatus() )
				.append( "' " );

		return queryString.toString();
	}

	@Override
    public String getRealtimeDeleteQuery() {
		// One ?: the tran_pr of the row to remove.
		StringBuffer queryString = new StringBuffer();

		queryString.append( "DELETE FROM " + AppConfig.getTranTable() + " WHERE " + AppConfig.getTranTable() + ".tran_pr = ?" );

		return queryString.toString();
	}

	@Override
    public String deleteBeforeDateQuery() {
		// Deletes every row dated on or before the ? date, whatever its status.
		StringBuffer queryString = new StringBuffer();

		queryString.append( "DELETE FROM " + AppConfig.getTranTable() + " WHERE tran_date <= convert( datetime, ? )" );

		return queryString.toString();
	}

	
	
	/**
	 * Joins the parts as plain text; portFrom is a comma-separated column list inserted unchanged.
	 * For example, table T, name idx_T_01 and "a, b" give CREATE INDEX idx_T_01 ON T ( a, b ); the
	 * table name here is used as passed, not normalized.
	 */
	public String createIndexSql(String tableName, String indexName, String portFrom) {
		
		StringBuffer queryString = new StringBuffer();
		queryString.append( "CREATE INDEX " + indexName + " ON " + tableName + " ( " + portFrom + " )");
		
		return queryString.toString();
	}
	
	
	
	@Override
	public String createSequenceSql() {
		// Sequence named from config, counting 1, 2, 3 and so on.
		StringBuffer queryString = new StringBuffer();
		queryString.append( "CREATE SEQUENCE " + AppConfig.getSequenceName() + " INCREMENT BY 1 START WITH 1");
		
		return queryString.toString();
	}
	
	
			
	@Override
	public String createTableSql(String tableName) {
		// Backup-table DDL: it has the pending table's columns, but tran_pr is a plain NOT NULL
		// int with no identity and the table has no primary key. Copied rows therefore keep their
		// original keys, and the table itself does not reject duplicates. The sub id column
		// appears under the same flag the copy queries use.
		StringBuffer queryString = new StringBuffer();
		queryString.append("\tCREATE TABLE " + tableName + "\t\t\t\t\t\n" ); 
		queryString.append("\t(\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		queryString.append("\t\ttran_pr\t\t\t\t\tint\t\t\t\t\t\tNOT NULL,\t\n" );
		queryString.append("\t\ttran_refkey\t\t\tvarchar(40),\t\t\t\t\t\t\t\n" );
		queryString.append("\t\ttran_id\t\t\t\t\tvarchar(20),\t\t\t\t\t\t\t\n" );
		if(AppConfig.isUseSubId())
		{
		queryString.append("\t\ttran_subid\t\t\t\t\tvarchar(20),\t\t\t\t\n" );
		}
		queryString.append("\t\ttran_phone\t\t\tvarchar(15)\t\tNOT NULL,\t\n" );
		queryString.append("\t\ttran_callback\t\tvarchar(15),\t\t\t\t\t\t\t\n" );
		queryString.append("\t\ttran_status\t\t\tchar(1),\t\t\t\t\t\t\t\t\n" );
		queryString.append("\t\ttran_date\t\t\t\tdatetime\t\t\tNOT NULL,\t\n" );
		queryString.append("\t\ttran_rsltdate\t\t\tdatetime,\t\t\t\t\t\t\t\t\n" );
		queryString.append("\t\ttran_reportdate\t\tdatetime,\t\t\t\t\t\t\t\t\n" );
		queryString.append("\t\ttran_rslt\t\t\t\tchar(1),\t\t\t\t\t\t\t\t\n" );
		queryString.append("\t\ttran_net\t\t\t\tvarchar(3),\t\t\t\t\t\t\t\n" );
		queryString.append("\t\ttran_msg\t\t\t\tvarchar(255),\t\t\t\t\t\t\n" );
		queryString.append("\t\ttran_etc1\t\t\t\tvarchar(64),\t\t\t\t\t\t\t\n" );
		queryString.append("\t\ttran_etc2\t\t\t\tvarchar(16),\t\t\t\t\t\t\t\n" );
		queryString.append("\t\ttran_etc3\t\t\t\tvarchar(16),\t\t\t\t\t\t\t\n" );
		queryString.append("\t\ttran_etc4\t\t\t\tint,\t\t\t\t\t\t\t\t\t\t\n" );
		queryString.append("\t\ttran_type\t\t\t\tint\t\t\t\t\t\tNOT NULL\t\t\n" );

		// The call with an empty argument only tests whether any extra definitions exist; the
		// appended text comes from a second call with ",", and the tran_type line above ends
		// without a comma.
		if (SqlUtil.getExtraColumnDefs("").length() > 0) {
			queryString.append("\t" + SqlUtil.getExtraColumnDefs(","));
		}
		
		queryString.append("\t) ON [PRIMARY]\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );

		return queryString.toString();
	}

	
	
	@Override
    public String createMessageTableSql() {
		// Pending-table DDL named from config: tran_pr is identity(1,1) and the clustered primary
		// key pk_<table>, so inserted rows get keys 1, 2, 3 and so on.
		StringBuffer queryString = new StringBuffer();
		
		queryString.append("\tCREATE TABLE " + AppConfig.getTranTable() + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" ); 
		queryString.append("\t(\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		queryString.append("\t\ttran_pr\t\t\t\t\tint\t\t\t\t\t\tidentity(1,1)\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\n" );
		queryString.append("\t\ttran_refkey\t\t\tvarchar(40),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		queryString.append("\t\ttran_id\t\t\t\t\tvarchar(20),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		if( AppConfig.isUseSubId() ){
		queryString.append("\t\ttran_subid\t\t\t\t\tvarchar(20),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		}
		queryString.append("\t\ttran_phone\t\t\tvarchar(15)\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		queryString.append("\t\ttran_callback\t\tvarchar(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		queryString.append("\t\ttran_status\t\t\tchar(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		queryString.append("\t\ttran_date\t\t\t\tdatetime\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		queryString.append("\t\ttran_rsltdate\t\t\tdatetime,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		queryString.append("\t\ttran_reportdate\t\tdatetime,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		queryString.append("\t\ttran_rslt\t\t\t\tchar(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		queryString.append("\t\ttran_net\t\t\t\tvarchar(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		queryString.append("\t\ttran_msg\t\t\t\tvarchar(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		queryString.append("\t\ttran_etc1\t\t\t\tvarchar(64),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		queryString.append("\t\ttran_etc2\t\t\t\tvarchar(16),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		queryString.append("\t\ttran_etc3\t\t\t\tvarchar(16),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		queryString.append("\t\ttran_etc4\t\t\t\tint,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		queryString.append("\t\ttran_type\t\t\t\tint\t\t\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );

		
		// Extra definitions follow the comma that ends the tran_type line and get their own
		// trailing ", " before the constraint clause.
		if (SqlUtil.getExtraColumnDefs("").length() > 0) {
			queryString.append("\t" + SqlUtil.getExtraColumnDefs("") + ", ");
		}
		
		queryString.append("\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );		
		queryString.append("\t\tCONSTRAINT [pk_" + AppConfig.getTranTable() + "] PRIMARY KEY  CLUSTERED\t\n" );
		queryString.append("\t\t(\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		queryString.append("\t\t\t[tran_pr]\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		queryString.append("\t\t)  ON [PRIMARY]\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		queryString.append(" ) ON [PRIMARY]\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );

		return queryString.toString();
	}

	
	@Override
    public String createSpamTableSql() {
		// Spam-table DDL using the configured spam name: spam_seq is a bigint identity and the
		// clustered key, the same column selectSpamQuery orders by.
		StringBuffer queryString = new StringBuffer();
	      
		queryString.append("\tCREATE TABLE " + AppConfig.getSpamTable() + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" ); 
		queryString.append("\t(                       \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		queryString.append("\t\tspam_seq\t\t\t\tbigint\t\t\t\tidentity(1,1)\tNOT NULL,\t\t\t\t\t\t\t\t\t\n" );
		queryString.append("\t\tspam_flag\t\t\t\tchar(1)\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		queryString.append("\t\tspam_id\t\t\t\t\tvarchar(20),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		queryString.append("\t\tspam_date\t\t\t\tdatetime\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		queryString.append("\t\tspam_call_to\t\t\tvarchar(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		queryString.append("\t\tspam_call_from\t\tvarchar(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		queryString.append("\t\tspam_sms_txt\t\t\tvarchar(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		queryString.append("\t\tCONSTRAINT [pk_" + AppConfig.getSpamTable() + " ] PRIMARY KEY CLUSTERED\t\n" );
		queryString.append("\t\t(\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		queryString.append("\t\t\t[spam_seq]\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		queryString.append("\t\t)ON [PRIMARY]\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		queryString.append("\t) ON [PRIMARY]\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );

		return queryString.toString();
	}

	@Override
    public String createContentTableSql() {
		// MMS content DDL: mms_seq is an identity clustered key that pending rows point to through
		// tran_etc4; each row has five slots each for file type, file name and service_dep.
		StringBuffer queryString = new StringBuffer();
	      
		queryString.append("\tCREATE TABLE " + AppConfig.getMmsTable() + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" ); 
		queryString.append("\t(                       \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		queryString.append("\t\tmms_seq\t\t\t\t\tint\t\t\t\t\t\tidentity(1,1)\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		queryString.append("\t\tfile_cnt\t\t\t\t\t\tint\t\t\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		queryString.append("\t\tbuild_yn\t\t\t\t\tchar(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		queryString.append("\t\tmms_body\t\t\t\tvarchar(4000),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		queryString.append("\t\tmms_subject\t\t\tvarchar(40),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		queryString.append("\t\tfile_type1\t\t\t\t\tvarchar(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		queryString.append("\t\tfile_type2\t\t\t\t\tvarchar(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		queryString.append("\t\tfile_type3\t\t\t\t\tvarchar(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		queryString.append("\t\tfile_type4\t\t\t\t\tvarchar(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		queryString.append("\t\tfile_type5\t\t\t\t\tvarchar(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		queryString.append("\t\tfile_name1\t\t\t\tvarchar(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		queryString.append("\t\tfile_name2\t\t\t\tvarchar(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		queryString.append("\t\tfile_name3\t\t\t\tvarchar(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		queryString.append("\t\tfile_name4\t\t\t\tvarchar(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		queryString.append("\t\tfile_name5\t\t\t\tvarchar(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		queryString.append("\t\tservice_dep1\t\t\tvarchar(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		queryString.append("\t\tservice_dep2\t\t\tvarchar(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		queryString.append("\t\tservice_dep3\t\t\tvarchar(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		queryString.append("\t\tservice_dep4\t\t\tvarchar(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		queryString.append("\t\tservice_dep5\t\t\tvarchar(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		
		// The barcode columns are created under the same flag that selectPendingQuery and
		// updateMmsFileQuery check when they add or bind these columns.
		if( AppConfig.isUseBarcode() ){
			queryString.append("\t\tbar_type\t\t\t\t\tvarchar(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
			queryString.append("\t\tbar_merge_file\t\t\tint,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
			queryString.append("\t\tbar_value\t\t\t\t\tvarchar(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
			queryString.append("\t\tbar_value_view_yn\tchar(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
			queryString.append("\t\tbar_size_width\t\t\tint,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
			queryString.append("\t\tbar_size_height\t\tint,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
			queryString.append("\t\tbar_position_x\t\t\tint,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
			queryString.append("\t\tbar_position_y\t\t\tint,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
			queryString.append("\t\tbar_file_name\t\t\tvarchar(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		}
		
		queryString.append("\t\tskn_file_date\t\t\tdatetime,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		queryString.append("\t\tskn_file_name\t\t\tvarchar(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		queryString.append("\t\tCONSTRAINT [pk_" + AppConfig.getMmsTable() + " ] PRIMARY KEY CLUSTERED\t\n" );
		queryString.append("\t\t(\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		queryString.append("\t\t\t[mms_seq]\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		queryString.append("\t\t)ON [PRIMARY]\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );
		queryString.append("\t) ON [PRIMARY]\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" );

		return queryString.toString();
	}

	@Override
    public String createMmsLogTableSql(String tableName) {
		StringBuffer queryString = new StringBuffer();
		return queryString.toString();
	}
	
	
	
	@Override
	public String selectSpamQuery() {
		// Reads the whole spam table without a row limit, in ascending spam_seq order.
		StringBuffer queryString = new StringBuffer();

		queryString.append( "SELECT " );
		queryString.append( " spam_seq," );
		queryString.append( " spam_flag," );
		queryString.append( " spam_id," );
		queryString.append( " spam_date," );
		queryString.append( " spam_call_to," );
		queryString.append( " spam_call_from," );
		queryString.append( " spam_sms_txt " );
		queryString.append( " FROM " + AppConfig.getSpamTable() + " WITH (NOLOCK) " );
		queryString.append( " ORDER BY spam_seq" );

		return queryString.toString();
	}

	
	
	@Override
	public String getRealtimeSelectQuery() {
		// Returns at most fetch-count complete rows, lowest tran_pr first, with only tran_pr and
		// tran_date; it has no parameters because the status is embedded as text.
		StringBuffer queryString = new StringBuffer();

		queryString.append( "SELECT " );
		queryString.append( " TOP " ).append( AppConfig.getFetchCount() ).append( " " );
		queryString.append( " tran_pr, " );
		queryString.append( " tran_date " );
		queryString.append( " FROM " + AppConfig.getTranTable() + " WITH (NOLOCK) " );
		queryString.append( " WHERE " + AppConfig.getTranTable() + ".tran_status = '" ).append( AppConfig.getCompleteStatus() ).append( "' " );
		queryString.append( " ORDER BY " + AppConfig.getTranTable() + ".tran_pr" );
		

		return queryString.toString();
	}

 

	@Override
    public String tableExistsQuery(String tableName) {
		
		// Looks up a user table (xtype 'u') in sysobjects by name, and any returned row means the
		// table exists. The placeholder compareTableName is replaced with the normalized name, the
		// same normalization the index names use.
		StringBuffer queryString = new StringBuffer();
		queryString.append("SELECT name FROM sysobjects WHERE xtype = 'u' AND name='compareTableName'");
		
		return SqlUtil.replace(queryString.toString(), "compareTableName", TableNameUtil.normalize(tableName));
	}

	
	@Override
	public void markMmsError(Connection dbCon, MessageRecord errorResult ) {
	}



	@Override
    public String updateMmsFileQuery() {
		// Parameters: build flag, then bar_file_name only when barcode use is on, then the skin
		// file name, then mms_seq. The statement has three ? without barcode and four with it, so
		// the caller's bind order must follow the same flag; skn_file_date is set from the server
		// clock.
		StringBuffer queryString = new StringBuffer();
	    
		queryString.append( "UPDATE " + AppConfig.getMmsTable());
		queryString.append( " SET build_yn = ?" );
		
		if( AppConfig.isUseBarcode() ) {
			queryString.append( ", bar_file_name = ?" );
		}		
		
		queryString.append( ", skn_file_date = GETDATE()" );
		queryString.append( ", skn_file_name = ?" );
	    queryString.append( " WHERE mms_seq = ?" );
			
		return queryString.toString();
	}

	
	@Override
    public void markMmsFileError(Connection conn, MmsFailure file) throws SQLException {

		// Marks one failed MMS build in two steps: the pending row for file.getTranPr() gets the
		// complete status and result 'x', then the content row for file.getMmsSeq() gets the
		// configured build-fail flag and a fresh skn_file_date. Values are written into the SQL
		// text, so neither prepared statement takes parameters.
		PreparedStatement pstmt = null;
		String sql = null;
		
		String tranStatus = AppConfig.getCompleteStatus();
		String tranRslt = "x";
		String tranTable = AppConfig.getTranTable();	// 펜딩 테이블
		String mmsTable = AppConfig.getMmsTable();		// MMS 테이블
		String tranPr = String.valueOf(file.getTranPr());
		String mmsSeq = String.valueOf(file.getMmsSeq());
	
		StringBuffer ftranQuery = new StringBuffer();
		StringBuffer fmmsQuery = new StringBuffer();
		
		ftranQuery.append("UPDATE " + tranTable);
		ftranQuery.append(" SET tran_status = '").append(tranStatus).append("'");
		ftranQuery.append(" , tran_rslt = '").append(tranRslt).append("'");
		ftranQuery.append(" WHERE tran_pr = ").append(tranPr);

		fmmsQuery.append("UPDATE " + mmsTable);
		fmmsQuery.append(" SET build_yn = '").append(AppConfig.getBuildFailFlag()).append("'");
		fmmsQuery.append(", skn_file_date = GETDATE() ");
		fmmsQuery.append(" WHERE mms_seq = ").append(mmsSeq);

		
		try {
			
			sql = ftranQuery.toString();
			// If this first update throws, the content row is left unchanged. If the second
			// throws, nothing here undoes the first; whether the first persists then depends on
			// the connection's commit mode.
			pstmt = conn.prepareStatement(sql);
			log.info("[TRAN_RSLT = '" + tranRslt + "'] MMS File Error PR[" + file.getTranPr() + "] TABLE[" + sql + "]" );
			pstmt.executeUpdate();

			// Closed before the variable is reused; the finally closes the second statement, or
			// whichever one was open when an exception occurred.
			if (pstmt != null) pstmt.close();

			
			sql = fmmsQuery.toString();
			pstmt = conn.prepareStatement(sql);
			log.info("[BUILD_YN = '" + AppConfig.getBuildFailFlag() + "'] MMS File Error PR[" + file.getMmsSeq() + "] TABLE[" + sql + "]" );
			pstmt.executeUpdate();
			
		} finally {
			if (pstmt != null) pstmt.close();
		}
	}


	@Override
    public void updateMmsFileError(Connection conn, ResultItem group) {
	}

}
