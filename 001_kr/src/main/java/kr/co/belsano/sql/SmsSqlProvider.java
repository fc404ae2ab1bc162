/*
 * Builds the SQL text the message sender runs against SQL Server tables, and creates those tables
 * and their indexes when they are missing. The four table names come from AppConfig: a record
 * table for pending messages, a content table for MMS bodies and files, a history (log) table and
 * a spam table. prepare drives creation: for each table it runs tableExistsQuery, then issues the
 * CREATE TABLE text and index statements on the given connection, so it should run before any
 * query string from this class is executed. Every query builder reads AppConfig flags such as
 * sub-id, barcode and extra-column settings at call time, so the column lists of SELECTs,
 * INSERT…SELECTs and DDL stay consistent only while those flags don't change between table
 * creation and later use.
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
 * SqlProvider implementation for SQL Server: queries use TOP, WITH (NOLOCK), GETDATE(), DATEADD
 * and CONVERT(datetime, ?), and DDL uses IDENTITY columns and ON [PRIMARY] filegroups.
 */
public class SmsSqlProvider implements SqlProvider{

    /**
     * Logger from AppConfig's log manager; every DDL statement is logged before it is executed, so
     * a failed CREATE can be matched to the text that was sent.
     */
    Logger                      log              = AppConfig.getLogManager().getLogger();
	
	/**
	 * Table Create 
	 */
	@Override
	public void prepare(Connection connection, boolean monitorTable) throws SQLException {


	    // stmt and rs are reused for each existence check and CREATE in turn; each is closed
	    // before it is reassigned, and the finally block closes whichever was assigned last.
	    PreparedStatement stmt  = null;
	    ResultSet 		  rs    = null;
	    
		String create 			= "";
		try {

			// The "yyyyMM" pattern always yields six characters, so substring(0, 6) returns the
			// whole string; it supplies the month suffix of the history table name.
			String mm 				= new SimpleDateFormat("yyyyMM").format(new Date());
			String strPrYm 			= mm.substring(0, 6);
			
			String strSmsRecord 	= "";
			String strSmsContent 	= "";
			String strSmsMonitor 	= "";
			String strSmsSPAM 		= "";
			
			// Slots are fixed by position: 0 record table, 1 history table, 2 content table, 3
			// spam table. The later steps read the slots by index, not by name.
			String tableNames [] 	= new String [4];
			// "ONE" mode keeps a single history table under the configured name; any other value
			// gives the history table a month suffix, the configured log name plus "_" plus six
			// digits of year and month, so a new table is looked for each month.
			if(AppConfig.getLogTableMode().equals("ONE")) {
				
				strSmsRecord 		= AppConfig.getRecordTableName();
				strSmsContent 		= AppConfig.getLogTableName();
				strSmsMonitor 		= AppConfig.getContentTableName();
				strSmsSPAM 			= AppConfig.getSpamTableName();

				tableNames[0] 		= strSmsRecord;
				tableNames[1] 		= strSmsContent;
				tableNames[2] 		= strSmsMonitor;
				tableNames[3] 		= strSmsSPAM;
				
			} else {

				strSmsRecord 		= AppConfig.getRecordTableName();
				strSmsContent 		= AppConfig.getLogTableName() + "_" + strPrYm;
				strSmsMonitor 		= AppConfig.getContentTableName();
				strSmsSPAM 			= AppConfig.getSpamTableName();

				tableNames[0] 		= strSmsRecord;
				tableNames[1] 		= strSmsContent;
				tableNames[2] 		= strSmsMonitor;
				tableNames[3] 		= strSmsSPAM;
			}
			
			// Nothing is created unless auto-create is enabled, and that includes the spam table,
			// because createSpamTable is called only inside this block.
			if(AppConfig.isAutoCreateTable()) {
				
			    stmt     = connection.prepareStatement(this.tableExistsQuery(tableNames[0]));
			    rs       = stmt.executeQuery();
			    
			    // An empty result from tableExistsQuery means no user table has that name. The
			    // record table is then created with createMessageTableSql, which ignores the slot
			    // and reads the record name from AppConfig, followed by its two fixed indexes.
			    if(!rs.next()) {
	
			        // The existence-check statement is closed before stmt is pointed at the CREATE
			        // statement; under JDBC, closing a statement also closes the result set it
			        // produced.
			        if (stmt != null)   stmt.close();
					
					create 				= this.createMessageTableSql();   
					log.info("[MAKE TABLE ] ");
					log.info("[MAKE TABLE ] "+ tableNames[0] + " 테이블 생성");
					log.info("[MAKE TABLE ] "+ create.trim());
					stmt     			= connection.prepareStatement(create);
					stmt.executeUpdate();
					
					
					stmt.close();
					create 				= this.getCreateStateIndexQuery(tableNames[0]);
					log.info("[MAKE INDEX ] ");
					log.info("[MAKE INDEX ] "+ tableNames[0] + ".IDX_"+AppConfig.getRecordTableName()+"_01 인덱스 생성");
					log.info("[MAKE INDEX ] "+ create.trim());
					stmt   				= connection.prepareStatement(create);
					stmt.executeUpdate();
					
					
					stmt.close();
					create 				= this.getCreateCallToIndexQuery(tableNames[0]);
					log.info("[MAKE INDEX ] ");
					log.info("[MAKE INDEX ] "+ tableNames[0] + ".IDX_"+AppConfig.getRecordTableName()+"_02 인덱스 생성");
					log.info("[MAKE INDEX ] "+ create.trim());
					stmt   				= connection.prepareStatement(create);
					stmt.executeUpdate();
			    }
			    
                // Closing here, before the history-table check, keeps at most one statement open
                // at a time. If the finally block later closes these objects again, it has no
                // effect, because JDBC close on a closed object does nothing.
                if (rs 			 != null) rs.close();				    
			    if (stmt 		 != null) stmt.close();
				
				
				// The history table is checked only when it is both in use and allowed to be
				// created. It is created only when the caller also passes monitorTable as true;
				// otherwise a missing history table is left missing.
				if(AppConfig.isUseLogTable() && AppConfig.isCreateLogTable()) {
				    
		    		stmt     	= connection.prepareStatement(this.tableExistsQuery(tableNames[1]));
				    rs          = stmt.executeQuery();	
				    
					if(!rs.next()) {
					    
					    if (true == monitorTable) {

						    if (stmt != null) stmt.close();
						    create = this.createTableSql(tableNames[1]);
		
							log.info("[MAKE TABLE ] ");
							log.info("[MAKE TABLE ] "+ tableNames[1] + " 테이블 생성");
							log.info("[MAKE TABLE ] "+ create.trim());
							
							stmt     			= connection.prepareStatement(create);
							stmt.executeUpdate();
							// History indexes come from the configured index list, not from fixed
							// DDL like the record table's.
							createLogIndexes(connection, tableNames[1]);
					    }
					    
					}
					
	                if (rs 			 != null) rs.close();				    
				    if (stmt 		 != null) stmt.close();
				}
				
		    	// The content table is checked on every auto-create run, regardless of the
		    	// history-table flags.
		    	stmt     	= connection.prepareStatement(this.tableExistsQuery(tableNames[2]));		    	
			    rs          = stmt.executeQuery();	
			    
			    if(!rs.next()) {
					create 	= this.createContentTableSql();   
					log.info("[MAKE TABLE ] ");
					log.info("[MAKE TABLE ] "+ tableNames[2] + " 테이블 생성");
					if (stmt != null) stmt.close();
					log.info("[MAKE TABLE ] "+ create.trim());
					stmt   	= connection.prepareStatement(create);
					stmt.executeUpdate();
			    } 
			    
				// Runs last, and only inside the auto-create block; createSpamTable checks
				// isUseSpam itself.
				createSpamTable(connection, tableNames[3]);
		    }
		} finally {
            if (rs           != null) rs.close();				    
            if (stmt         != null) stmt.close();            
		}
		
	}

	/**
	 * Table Create 
	 */	
	@Override
	public void createSpamTable(Connection connection, String spamTableName) throws SQLException {

        PreparedStatement stmt  = null;
        ResultSet         rs    = null;		
		try {

			// Without the spam feature flag this method does nothing, even if the spam table is
			// missing.
			if(AppConfig.isUseSpam()) {
			    
	    		stmt     = connection.prepareStatement(this.tableExistsQuery(spamTableName));		    		
			    rs       = stmt.executeQuery();		
			    
			    if(!rs.next()) {

			        if (stmt != null) stmt.close();	

			        String create 		= this.createSpamTableSql();
			        
					log.info("[MAKE TABLE ] ");
					log.info("[MAKE TABLE ] "+ spamTableName + " 테이블 생성");
					log.info("[MAKE TABLE ] "+ create.trim());
					stmt     			= connection.prepareStatement(create);
					stmt.executeUpdate();
					
					stmt.close();
					// The index name is built from the normalized table name, e.g. a table
					// normalized to SMS_SPAM yields IDX_SMS_SPAM_01. It covers the SPAM_ID,
					// SPAM_CALL_TO and SPAM_CALL_FROM lookup columns.
					String spamTableIndex	= "IDX_" + TableNameUtil.normalize(spamTableName)+ "_01";
					create				= this.getCreateIndexQuery(spamTableName, spamTableIndex, "SPAM_ID, SPAM_CALL_TO, SPAM_CALL_FROM");
					log.info("[MAKE INDEX ] ");
					log.info("[MAKE INDEX ] "+ spamTableName + "." + spamTableIndex + " 인덱스 생성");
					log.info("[MAKE INDEX ] "+ create.trim());
					stmt     = connection.prepareStatement(create);
					stmt.executeUpdate();
			    }
			    
			    
		    }
		} finally {
            if (rs   != null) rs.close();
            if (stmt != null) stmt.close();            
		}
		
	}	

	/**
	 * Table Create 
	 */
	@Override
	public void createLogTable(Connection connection, String tableName) throws SQLException {

        PreparedStatement stmt  = null;
        ResultSet         rs    = null;
        
		// Existence is stored in a flag so that the check statement can be closed before the
		// CREATE statement reuses the stmt variable.
		boolean   			isTableExist 	= false;
		
		try {
			// Like prepare, this does nothing unless auto-create is enabled. Unlike prepare, it
			// ignores the use-log and create-log flags, so callers that build per-month history
			// tables use this path.
			if(AppConfig.isAutoCreateTable()) {
			    
	    		stmt = connection.prepareStatement(this.tableExistsQuery(tableName));		    		
			    rs   = stmt.executeQuery();		
			    
				if (rs.next()) {
					isTableExist = true;
				}
				
				if (stmt != null) stmt.close();
				
				if  (isTableExist == false) {
		
					String create 	= this.createTableSql(tableName);
					
					log.info("[MAKE TABLE ] ");
					log.info("[MAKE TABLE ] "+ tableName + " 테이블 생성");
					log.info("[MAKE TABLE ] "+ create.trim());
					stmt     		= connection.prepareStatement(create);
					stmt.executeUpdate();
					
					// The table and its configured indexes are created together; if the table
					// already exists, its indexes are not checked or re-created.
					createLogIndexes(connection, tableName);
				}

				
		    }
		} finally {
		    
            if (rs 			 != null) rs.close();			    
		    if (stmt 		 != null) stmt.close();
		}
		
	}

	
	@Override
	public void createAltLogTable(Connection connection, String tableName) {

	}
	
	/**
	 * Index Create 
	 */
	public void createLogIndexes(Connection connection, String monitorTableName) throws SQLException {
	    
        PreparedStatement stmt          = null;
        ResultSet         rs            = null;		
	    
		try {
			String idx = null;
			String create = null;
			String columns = null;
			
			
			// One CREATE INDEX is issued per entry of the configured log index list. An empty list
			// creates no index, and a failing statement throws out of the loop, leaving later
			// indexes uncreated.
			for(int m=0; m< AppConfig.getLogIndexList().size(); m++) {
								
				// Each list entry must be a String[] whose element 1 holds the comma-separated
				// column list. Element 0 is not read here.
				columns 			= ((String[])AppConfig.getLogIndexList().get(m))[1].toString();
				
				// Pads the 1-based position to two digits: m=0 gives "01", m=8 gives "09", m=9
				// gives "10". Past 99 entries the suffix simply grows to three digits.
				if(m < 9) {					
					idx 			= "0" + (m + 1);					
				} else {
					idx 			= String.valueOf(m + 1);
				}
				
				// Index names are built from the normalized table name, so the same list applied
				// to each monthly table gives distinct names, e.g. IDX_<table>_01, IDX_<table>_02.
				String monitorTableIndex	= "IDX_" + TableNameUtil.normalize(monitorTableName)+ "_" + idx;
				create 			= this.getCreateIndexQuery(monitorTableName, monitorTableIndex, columns);
				log.info("[MAKE INDEX ] ");
				log.info("[MAKE INDEX ] "+ monitorTableName + "." + monitorTableIndex + " 인덱스 생성");
				if (stmt != null) stmt.close();
				log.info("[MAKE INDEX ] "+ create.trim());
				
				stmt     = connection.prepareStatement(create);
				stmt.executeUpdate();				
			}
		} finally {
            if (rs 			 != null) rs.close();    	    
		    if (stmt         != null) stmt.close();
		}
	}

	
	/**
	 * <pre>
	 * SMS_RECORD 테이블에서 데이터 조회시 사용되는 쿼리
	 * </pre>
	 * @see kr.co.belsano.sql.SqlProvider#selectPendingQuery()
	 * @return String
	 */
	@Override
	public String selectPendingQuery() {
		
		// The SELECT reads the record table joined to the content table. The one bind parameter is
		// the CUR_STATE to fetch; everything else is inlined from AppConfig when the string is
		// built.
		StringBuffer buffer 	= new StringBuffer();
		
		buffer.append("SELECT ");

		// TOP limits each poll to the configured fetch count, e.g. a count of 100 returns at most
		// 100 pending rows per execution.
		buffer.append(" TOP ").append(AppConfig.getFetchCount()).append(" ");        
		
		buffer.append(" USERDATA,");
		buffer.append(" MSG_SEQ,");

		// SUB_ID is selected only with the sub-id option; the record-table DDL adds the column
		// under the same flag, so enabling it after the table exists would select a column the
		// table lacks.
		if(AppConfig.isUseSubId())
		buffer.append(" SUB_ID, ");
		
		buffer.append(" CUR_STATE,");
		buffer.append(" SENT_DATE,");
		buffer.append(" RSLT_DATE,");
		buffer.append(" REQ_DATE,");
		buffer.append(" RSLT_CODE,");
		buffer.append(" RSLT_CODE2,");
		buffer.append(" RSLT_NET,");
		buffer.append(" CALL_TO,");
		buffer.append(" CALL_FROM,");		
		buffer.append(" SMS_TXT,");
		buffer.append(" MSG_TYPE,");
		// CONT_SEQ exists in both joined tables, so it is qualified with the content table name to
		// avoid an ambiguous-column error.
		buffer.append(" "+AppConfig.getContentTableName()+".CONT_SEQ,");
		buffer.append(" FILE_CNT,");
		buffer.append(" BUILD_YN,");
		buffer.append(" MMS_BODY,");
		buffer.append(" MMS_SUBJECT,");
		buffer.append(" FILE_TYPE1,");
		buffer.append(" FILE_TYPE2,");
		buffer.append(" FILE_TYPE3,");
		buffer.append(" FILE_TYPE4,");
		buffer.append(" FILE_TYPE5,");
		buffer.append(" FILE_NAME1,");
		buffer.append(" FILE_NAME2,");
		buffer.append(" FILE_NAME3,");
		buffer.append(" FILE_NAME4,");
		buffer.append(" FILE_NAME5,");
		buffer.append(" SERVICE_DEP1,");
		buffer.append(" SERVICE_DEP2,");
		buffer.append(" SERVICE_DEP3,");
		buffer.append(" SERVICE_DEP4,");
		buffer.append(" SERVICE_DEP5,");
		
		// Barcode columns live in the content table and are created only when the barcode flag is
		// on; each ends with a comma because SKN_FILE_DATE always follows.
		if(AppConfig.isUseBarcode()) {
		    
	        buffer.append(" BAR_TYPE,");
	        buffer.append(" BAR_MERGE_FILE,");
	        buffer.append(" BAR_VALUE,");
	        buffer.append(" BAR_VALUE_VIEW_YN,");
	        buffer.append(" BAR_SIZE_WIDTH,");
	        buffer.append(" BAR_SIZE_HEIGHT,");
	        buffer.append(" BAR_POSITION_X,");
	        buffer.append(" BAR_POSITION_Y,");
	        buffer.append(" BAR_FILE_NAME,");

		}
		
		buffer.append(" SKN_FILE_DATE,");
		buffer.append(" SKN_FILE_NAME");
		buffer.append(" FROM "+ AppConfig.getRecordTableName() +" WITH (NOLOCK) ");
		// A LEFT OUTER JOIN keeps SMS rows that have no content row; their content columns come
		// back NULL.
		buffer.append(" LEFT OUTER JOIN "+ AppConfig.getContentTableName() +" WITH (NOLOCK) ON "+ AppConfig.getRecordTableName() +".CONT_SEQ = "+ AppConfig.getContentTableName() +".CONT_SEQ ");
		// MSG_SEQ > 0 skips non-positive sequences. The single ? is the CUR_STATE value to poll
		// for.
		buffer.append(" WHERE "+ AppConfig.getRecordTableName() +".MSG_SEQ > 0 AND "+AppConfig.getRecordTableName()+".CUR_STATE = ?");
		// A row qualifies when it has no request time, or when its request time is not in the
		// future and not older than the configured limit. With a limit of 24, a message scheduled
		// 25 hours ago is skipped and one scheduled 2 hours ago is fetched.
		buffer.append(" AND ( "+AppConfig.getRecordTableName()+".REQ_DATE IS NULL ");
		buffer.append(" OR ( "+AppConfig.getRecordTableName()+".REQ_DATE <= GETDATE() ");
		buffer.append(" AND "+AppConfig.getRecordTableName()+".REQ_DATE >= DATEADD( hh, - "+ AppConfig.getReqDateLimitHours() +", GETDATE() ) ) )");
		
		// Without this option, the order of the TOP rows is left to the database.
		if (AppConfig.isOrderBySeq()) {
	        buffer.append(" ORDER BY "+AppConfig.getRecordTableName()+".MSG_SEQ");			
		}
		
		return buffer.toString();
	}

	@Override
	public String selectMmsSendList() {

		StringBuffer buffer = new StringBuffer();
		
		return buffer.toString();
	}

	@Override
	public String selectMmsAttachFiles(String tableName) {

		StringBuffer buffer = new StringBuffer();
		
		return buffer.toString();
	}
	
	/**
	 * <pre>
	 * 업무 프로세스를 위해 SMS_RECORD 테이블을 업데이트 하기위한 쿼리
	 * </pre>
	 * @see kr.co.belsano.sql.SqlProvider#updateStateQuery()
	 * @return String
	 */
	@Override
	public String updateStateQuery() {
		
		// Two bind parameters, in order: the new CUR_STATE, then the MSG_SEQ of the row.
		StringBuffer buffer = new StringBuffer();
		buffer.append("UPDATE " +AppConfig.getRecordTableName()+ " SET " + " CUR_STATE = ?"
				      +" WHERE MSG_SEQ = ?");
		
		return buffer.toString();
	}	

	/**
	 * <pre>
	 * SMS_RECORD 테이블에서 전송가능 상태의 데이터로 업데이트 시 사용되는 쿼리
	 * </pre>
	 * @see kr.co.belsano.sql.SqlProvider#updateResultQuery()
	 * @return String
	 */
	@Override
	public String updateResultQuery() {
		
		StringBuffer buffer = new StringBuffer();
		
		// Bind order: CUR_STATE, RSLT_CODE2, then MSG_SEQ; SENT_DATE is always stamped with the
		// database server's clock, not the client's.
		buffer.append("UPDATE "+ AppConfig.getRecordTableName()+" SET CUR_STATE = ?, RSLT_CODE2 = ?, SENT_DATE = GETDATE()");
		
		// When enabled, RSLT_DATE gets the same server timestamp at send time; otherwise it is
		// left for the report update to fill.
		if(AppConfig.isSetResultDateOnSend()) {
		    buffer.append(", RSLT_DATE = GETDATE()");
		}
		
		buffer.append(" WHERE MSG_SEQ = ?");

		return buffer.toString();
	}

	
	@Override
	public String updateSmsSent(String message, String smsReport, String smsRecord,	String tran_rslt) {

		StringBuffer buffer = new StringBuffer();
		
		return buffer.toString();
	}

	@Override
	public String updateReport(String tableName) {

		StringBuffer buffer = new StringBuffer();

		return buffer.toString();
	}	
	
	@Override
	public String updateMmsSent() {
		
		StringBuffer buffer = new StringBuffer();		

		return buffer.toString();
	}
	

	/**
	 * <pre>
	 * 업무 프로세스를 위해 SMS_RECORD 테이블을 업데이트 하기위한 쿼리
	 * </pre>
	 * @see kr.co.belsano.sql.SqlProvider#updateReportQuery()
	 * @return String
	 */
	@Override
	public String updateReportQuery() {
		
		// Six bind parameters, in order: CUR_STATE, RSLT_DATE as a string CONVERT can parse to
		// datetime, RSLT_CODE, RSLT_CODE2, RSLT_NET, and MSG_SEQ.
		StringBuffer buffer = new StringBuffer();
		buffer.append("UPDATE "+ AppConfig.getRecordTableName() + " SET ");
		buffer.append(" CUR_STATE = ?");
		buffer.append(", RSLT_DATE = CONVERT( datetime, ? )");
		buffer.append(", RSLT_CODE = ?");
		buffer.append(", RSLT_CODE2 = ?");
		buffer.append(", RSLT_NET = ?");
		buffer.append(" WHERE MSG_SEQ = ?");
		
		return buffer.toString();
	}

	/**
	 * 완료 상태 데이터를 이력 테이블로 복사하는 쿼리
	 */
	@Override
	public String getEndedMoveQuery() {
		
		StringBuffer buffer = new StringBuffer();
		// The extra-column text is appended right after CONT_SEQ in both the target list and the
		// SELECT list, so the two lists stay aligned column for column.
		String mm = SqlUtil.getExtraColumns();
		
		// The target name ends in the literal text "_yyyymm"; this method inserts no month into
		// it, unlike prepare, which builds the suffixed name from the current date.
		buffer.append("INSERT INTO "+AppConfig.getLogTableName()+"_yyyymm ");
		buffer.append(" ( ");
		buffer.append(" USERDATA, ");
		buffer.append(" MSG_SEQ, ");
		// The SUB_ID condition must match in both halves of the INSERT…SELECT, or the column
		// counts differ and the statement fails.
		if(AppConfig.isUseSubId())
		buffer.append(" SUB_ID, ");		
		buffer.append(" CUR_STATE, ");
		buffer.append(" SENT_DATE, ");
		buffer.append(" RSLT_DATE, ");
		buffer.append(" REQ_DATE, ");
		buffer.append(" RSLT_CODE, ");
		buffer.append(" RSLT_CODE2, ");
		buffer.append(" RSLT_NET, ");
		buffer.append(" CALL_TO, ");
		buffer.append(" CALL_FROM, ");
		buffer.append(" SMS_TXT, ");
		buffer.append(" MSG_TYPE, ");
		buffer.append(" CONT_SEQ ");
		buffer.append(mm);
		buffer.append(" ) ");
		buffer.append(" SELECT ");
		buffer.append(" USERDATA, ");
		buffer.append(" MSG_SEQ, ");
		if(AppConfig.isUseSubId())
		buffer.append(" SUB_ID, ");
		buffer.append(" CUR_STATE, ");
		buffer.append(" SENT_DATE, ");
		buffer.append(" RSLT_DATE, ");
		buffer.append(" REQ_DATE, ");
		buffer.append(" RSLT_CODE, ");
		buffer.append(" RSLT_CODE2, ");
		buffer.append(" RSLT_NET, ");
		buffer.append(" CALL_TO, ");
		buffer.append(" CALL_FROM, ");
		buffer.append(" SMS_TXT, ");
		buffer.append(" MSG_TYPE, ");
		buffer.append(" CONT_SEQ ");
		buffer.append(mm);
		buffer.append(" FROM "+ AppConfig.getRecordTableName() +" WITH (NOLOCK) ");
		// Copies only rows in the done state whose SENT_DATE is at or after the single bound
		// parameter, plus rows never sent (NULL SENT_DATE). The row in the record table is not
		// removed here.
		buffer.append(" WHERE CUR_STATE = "+ AppConfig.getDoneState());
		buffer.append(" AND ( SENT_DATE >= CONVERT( datetime, ? ) OR SENT_DATE IS NULL )");		

		return buffer.toString();
	}	
	
	/**
	 * <pre>
	 * 업무 프로세스를 위해 SMS_RECORD 테이블에서 데이터를 조회 하기 위한 쿼리
	 * </pre>
	 * @see kr.co.belsano.sql.SqlProvider#getRealtimeSelectQuery()
	 * @return String
	 */
	@Override
	public String getRealtimeSelectQuery() {
		
		// Returns up to fetch-count done rows in MSG_SEQ order, with only the MSG_SEQ and
		// SENT_DATE columns. Each MSG_SEQ can then drive getRealtimeMoveQuery and
		// getRealtimeDeleteQuery.
		StringBuffer buffer = new StringBuffer();

		buffer.append("SELECT ");	
		
		buffer.append(" TOP ").append(AppConfig.getFetchCount()).append(" ");				
		buffer.append(" MSG_SEQ, ");
		buffer.append(" SENT_DATE ");
		
		buffer.append(" FROM "+ AppConfig.getRecordTableName() +" WITH (NOLOCK) ");		
		buffer.append(" WHERE "+ AppConfig.getRecordTableName() +".CUR_STATE = "+ AppConfig.getDoneState());
		buffer.append(" ORDER BY "+ AppConfig.getRecordTableName() +".MSG_SEQ");
		
		return buffer.toString();
	}	

	/**
	 * 이력으로 이동
	 */
	@Override
	public String getRealtimeMoveQuery() {
		
        StringBuffer buffer = new StringBuffer();
        // Same column layout as getEndedMoveQuery, so the history table must have matching
        // columns, including the optional SUB_ID and the extra columns.
        String mm = SqlUtil.getExtraColumns();
        
        buffer.append("INSERT INTO "+AppConfig.getLogTableName()+"_yyyymm ");
        buffer.append(" ( ");
        buffer.append(" USERDATA, ");
        buffer.append(" MSG_SEQ, ");
        if(AppConfig.isUseSubId())
        buffer.append(" SUB_ID, ");        
        buffer.append(" CUR_STATE, ");
        buffer.append(" SENT_DATE, ");
        buffer.append(" RSLT_DATE, ");
        buffer.append(" REQ_DATE, ");
        buffer.append(" RSLT_CODE, ");
        buffer.append(" RSLT_CODE2, ");
        buffer.append(" RSLT_NET, ");
        buffer.append(" CALL_TO, ");
        buffer.append(" CALL_FROM, ");
        buffer.append(" SMS_TXT, ");
        buffer.append(" MSG_TYPE, ");
        buffer.append(" CONT_SEQ ");
        buffer.append(mm);
        buffer.append(" ) ");
        buffer.append(" SELECT ");
        buffer.append(" USERDATA, ");
        buffer.append(" MSG_SEQ, ");
        if(AppConfig.isUseSubId())
        buffer.append(" SUB_ID, ");        
        buffer.append(" CUR_STATE, ");
        buffer.append(" SENT_DATE, ");
        buffer.append(" RSLT_DATE, ");
        buffer.append(" REQ_DATE, ");
        buffer.append(" RSLT_CODE, ");
        buffer.append(" RSLT_CODE2, ");
        buffer.append(" RSLT_NET, ");
        buffer.append(" CALL_TO, ");
        buffer.append(" CALL_FROM, ");
        buffer.append(" SMS_TXT, ");
        buffer.append(" MSG_TYPE, ");
        buffer.append(" CONT_SEQ ");
        buffer.append(mm);
        buffer.append(" FROM "+ AppConfig.getRecordTableName() +" WITH (NOLOCK) ");
        // Copies one row chosen by MSG_SEQ, whatever its state. It must run before
        // getRealtimeDeleteQuery removes that MSG_SEQ, or the SELECT finds nothing to copy.
        buffer.append(" WHERE "+ AppConfig.getRecordTableName() +".MSG_SEQ = ?");

		return buffer.toString();
	}	
		
	/**
	 * 이력으로 이동
	 */
	@Override
	public String getEndedMoveMonthQuery() {
		
        StringBuffer buffer = new StringBuffer();
        String mm = SqlUtil.getExtraColumns();
        
        buffer.append("INSERT INTO "+AppConfig.getLogTableName()+"_yyyymm ");
		buffer.append(" ( ");
        buffer.append(" USERDATA, ");
        buffer.append(" MSG_SEQ, ");
        if(AppConfig.isUseSubId())
        buffer.append(" SUB_ID, ");        
        buffer.append(" CUR_STATE, ");
        buffer.append(" SENT_DATE, ");
        buffer.append(" RSLT_DATE, ");
        buffer.append(" REQ_DATE, ");
        buffer.append(" RSLT_CODE, ");
        buffer.append(" RSLT_CODE2, ");
        buffer.append(" RSLT_NET, ");
        buffer.append(" CALL_TO, ");
        buffer.append(" CALL_FROM, ");
        buffer.append(" SMS_TXT, ");
        buffer.append(" MSG_TYPE, ");
        buffer.append(" CONT_SEQ ");
        buffer.append(mm);
        buffer.append(" ) ");
        buffer.append(" SELECT ");
        buffer.append(" USERDATA, ");
        buffer.append(" MSG_SEQ, ");
        if(AppConfig.isUseSubId())
        buffer.append(" SUB_ID, ");        
        buffer.append(" CUR_STATE, ");
        buffer.append(" SENT_DATE, ");
        buffer.append(" RSLT_DATE, ");
        buffer.append(" REQ_DATE, ");
        buffer.append(" RSLT_CODE, ");
        buffer.append(" RSLT_CODE2, ");
        buffer.append(" RSLT_NET, ");
        buffer.append(" CALL_TO, ");
        buffer.append(" CALL_FROM, ");
        buffer.append(" SMS_TXT, ");
        buffer.append(" MSG_TYPE, ");
        buffer.append(" CONT_SEQ ");
        buffer.append(mm);
        buffer.append(" FROM "+ AppConfig.getRecordTableName() +" WITH (NOLOCK) ");
        buffer.append(" WHERE CUR_STATE = "+ AppConfig.getDoneState());
        // Strictly earlier than the bound, and rows with NULL SENT_DATE never match a comparison
        // in SQL. Unsent done rows are therefore not copied here, unlike in getEndedMoveQuery.
        buffer.append(" AND SENT_DATE < CONVERT( datetime, ? )");

		return buffer.toString();
	}	

	/**
	 * 이력으로 이동
	 */	
	@Override
	public String insertStatusRangeQuery() {
		
        StringBuffer buffer = new StringBuffer();
        String mm = SqlUtil.getExtraColumns();
        
        buffer.append("INSERT INTO "+AppConfig.getLogTableName()+"_yyyymm ");
        buffer.append(" ( ");
        buffer.append(" USERDATA, ");
        buffer.append(" MSG_SEQ, ");
        if(AppConfig.isUseSubId())
        buffer.append(" SUB_ID, ");        
        buffer.append(" CUR_STATE, ");
        buffer.append(" SENT_DATE, ");
        buffer.append(" RSLT_DATE, ");
        buffer.append(" REQ_DATE, ");
        buffer.append(" RSLT_CODE, ");
        buffer.append(" RSLT_CODE2, ");
        buffer.append(" RSLT_NET, ");
        buffer.append(" CALL_TO, ");
        buffer.append(" CALL_FROM, ");
        buffer.append(" SMS_TXT, ");
        buffer.append(" MSG_TYPE, ");
        buffer.append(" CONT_SEQ ");
        buffer.append(mm);
        buffer.append(" ) ");
        buffer.append("SELECT ");
        buffer.append(" USERDATA, ");
        buffer.append(" MSG_SEQ, ");
        if(AppConfig.isUseSubId())
        buffer.append(" SUB_ID, ");        
        buffer.append(" CUR_STATE, ");
        buffer.append(" SENT_DATE, ");
        buffer.append(" RSLT_DATE, ");
        buffer.append(" REQ_DATE, ");
        buffer.append(" RSLT_CODE, ");
        buffer.append(" RSLT_CODE2, ");
        buffer.append(" RSLT_NET, ");
        buffer.append(" CALL_TO, ");
        buffer.append(" CALL_FROM, ");
        buffer.append(" SMS_TXT, ");
        buffer.append(" MSG_TYPE, ");
        buffer.append(" CONT_SEQ ");
        buffer.append(mm);
        buffer.append(" FROM "+ AppConfig.getRecordTableName() +" WITH (NOLOCK) ");
        // Parentheses group the two state tests so that the date condition applies to both done
        // and failed rows.
        buffer.append(" WHERE ( CUR_STATE = "+ AppConfig.getDoneState() );
        buffer.append(" OR CUR_STATE = "+ AppConfig.getFailState() +" ) ");
        // Inclusive upper bound on SENT_DATE, and NULL SENT_DATE rows are copied too. A bound at
        // some midnight therefore includes rows sent exactly at that instant.
        buffer.append(" AND ( SENT_DATE <= CONVERT( datetime, ? ) OR SENT_DATE IS NULL )");
        
		return buffer.toString();
	}	

	
	/**
	 * <pre>
	 * 프로세스 수행후 SMS_RECORD 테이블의 데이터 삭제시 사용되는 쿼리
	 * </pre>
	 * @see kr.co.belsano.sql.SqlProvider#getEndedDeleteQuery()
	 * @return String
	 */
	@Override
	public String getEndedDeleteQuery() {
		
		StringBuffer buffer = new StringBuffer();
		// No bind parameters and no date limit: every done-state row is deleted, including done
		// rows not yet copied by one of the move queries.
		buffer.append("DELETE FROM " + AppConfig.getRecordTableName() + " WHERE CUR_STATE = " + AppConfig.getDoneState());

		return buffer.toString();
	}

	/**
	 * <pre>
	 * 업무 프로세스를 위해 SMS_RECORD 테이블에서 데이터를 삭제 하기 위한 쿼리
	 * </pre>
	 * @see kr.co.belsano.sql.SqlProvider#getRealtimeDeleteQuery()
	 * @return String
	 */
	@Override
	public String getRealtimeDeleteQuery() {

		StringBuffer buffer = new StringBuffer();
		// One bind parameter, the MSG_SEQ of the single row to delete.
		buffer.append("DELETE FROM "+AppConfig.getRecordTableName()+" WHERE "+AppConfig.getRecordTableName()+".MSG_SEQ = ?");

		return buffer.toString();
	}	
	
	/**
	 * <pre>
	 * SENT_DATE 기준으로 SMS_RECORD 테이블의 데이터 삭제시 사용되는 쿼리
	 * </pre>
	 * @see kr.co.belsano.sql.SqlProvider#deleteBeforeDateQuery()
	 * @return String
	 */
	@Override
	public String deleteBeforeDateQuery() {
		
		StringBuffer buffer = new StringBuffer();
		// One bind parameter, a datetime string. Rows whose SENT_DATE is NULL never satisfy <= and
		// are kept.
		buffer.append("DELETE FROM " + AppConfig.getRecordTableName() + " WHERE SENT_DATE <= CONVERT( datetime, ? )");
		
		return buffer.toString();
	}
	
	/**
	 * <pre>
	 * SMS_RECORD 테이블 생성시 사용되는 DDL
	 * </pre>
	 * @see kr.co.belsano.sql.SqlProvider#createMessageTableSql()
	 * @return String
	 */
	@Override
	public String createMessageTableSql() {
	
		StringBuffer buffer = new StringBuffer();

		// The tab and newline padding is only whitespace inside the SQL text; it makes the logged
		// DDL readable and has no effect on the statement.
		buffer.append("CREATE TABLE " + AppConfig.getRecordTableName()+ "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append(" (\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tUSERDATA\t\tINT,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		// MSG_SEQ is an IDENTITY starting at 1 and stepping by 1, and is the clustered primary key
		// below. Inserted rows therefore get positive, increasing sequences, which the MSG_SEQ > 0
		// filter and ORDER BY MSG_SEQ rely on.
		buffer.append("\t\tMSG_SEQ\t\tINT\t\t\t\t\tIDENTITY(1,1)\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\n");		

		if(AppConfig.isUseSubId()){
		    buffer.append("\t\tSUB_ID\t\t\tVARCHAR(20),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		}
		
		buffer.append("\t\tCUR_STATE\t\tINT\t\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tSENT_DATE\t\tDATETIME,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tRSLT_DATE\t\tDATETIME,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tREQ_DATE\t\tDATETIME\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tRSLT_CODE\t\tINT,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tRSLT_CODE2\tCHAR(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tRSLT_NET\t\tCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tCALL_TO\t\t\tVARCHAR(12),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tCALL_FROM\t\tVARCHAR(12),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tSMS_TXT\t\t\tVARCHAR(160),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tMSG_TYPE\t\tINT\t\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tCONT_SEQ\t\tINT,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		
		// Extra column definitions are added only when SqlUtil returns non-empty text. A ", "
		// follows them because the CONSTRAINT clause comes next.
		if (SqlUtil.getExtraColumnDefs("").length() > 0) {
			buffer.append("\t" + SqlUtil.getExtraColumnDefs("") + ", ");
		}
		
		buffer.append("\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		// The constraint name is PK_ plus the configured record table name, so two record tables
		// sharing one name in a database would collide.
		buffer.append("\t\tCONSTRAINT [PK_"+ AppConfig.getRecordTableName() + "] PRIMARY KEY CLUSTERED\t\t\n");
		buffer.append("\t\t(\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\t\t[MSG_SEQ]\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\t)  ON [PRIMARY]\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t) ON [PRIMARY]\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");			
		return buffer.toString();
	}

	/**
	 * <pre>
	 *  테이블 인덱스 생성시 사용되는 DDL
	 * </pre>
	 * @param tableName
	 * @param indexName
	 * @param columns
	 * @return
	 */
	public String getCreateIndexQuery(String tableName, String indexName, String columns) {

		StringBuffer buffer = new StringBuffer();
		buffer.append("CREATE INDEX " + indexName + " ON " + tableName + " ( " + columns + " )");
		return buffer.toString();
	};

	/**
	 * <pre>
	 * SMS_RECORD 테이블 인덱스 생성시 사용되는 DDL
	 * </pre>
	 * @param tableName
	 * @return String
	 */
	public String getCreateStateIndexQuery(String tableName) {

		StringBuffer buffer = new StringBuffer();
		// The index name uses the configured record table name even though the ON clause uses the
		// argument; prepare passes that same name. The columns cover the CUR_STATE and REQ_DATE
		// filter in selectPendingQuery.
		buffer.append("CREATE INDEX IDX_" + AppConfig.getRecordTableName() + "_01 ON " + tableName + " ( CUR_STATE, REQ_DATE )");
		return buffer.toString();
	}

	/**
	 * <pre>
	 * SMS_RECORD 테이블 인덱스 생성시 사용되는 DDL
	 * </pre>
	 * @param tableName
	 * @return String
	 */
	public String getCreateCallToIndexQuery(String tableName) {

		StringBuffer buffer = new StringBuffer();
		// A second index on CALL_TO, named with the _02 suffix so it does not clash with the state
		// index.
		buffer.append("CREATE INDEX IDX_" + AppConfig.getRecordTableName() + "_02 ON " + tableName + " ( CALL_TO )");
		return buffer.toString();
	}

	@Override
	public String createSequenceSql() {

		StringBuffer buffer = new StringBuffer();
		// Emits a sequence starting at 1 and stepping by 1 under the configured name; nothing in
		// this class executes it.
		buffer.append("CREATE SEQUENCE "+AppConfig.getSequenceName()+" INCREMENT BY 1 START WITH 1");
		return buffer.toString();
	}

	/**
	 * <pre>
	 * 이력 테이블 생성시 사용되는 DDL
	 * </pre>
	 * @see kr.co.belsano.sql.SqlProvider#createTableSql(java.lang.String)
	 * @param tableName
	 * @return String
	 */
	@Override
	public String createTableSql(String tableName) {

		StringBuffer buffer = new StringBuffer();
		
		buffer.append("\tCREATE TABLE "+tableName+"\t\t\t\t\t\n");
		buffer.append("\t(\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tUSERDATA\t\tINT,\t\t\t\t\t\t\t\t\t\t\t\n");
		// MSG_SEQ here is a plain NOT NULL INT, not an IDENTITY, so rows copied in by the move
		// queries keep their original sequence numbers. No primary key is declared.
		buffer.append("\t\tMSG_SEQ\t\tINT\t\t\t\t\t\tNOT NULL,\t\n");	
		
		if(AppConfig.isUseSubId())
		buffer.append("\t\tSUB_ID\t\t\tVARCHAR(20),\t\t\t\t\t\t\t\n");

		buffer.append("\t\tCUR_STATE\t\tINT\t\t\t\t\t\tNOT NULL,\t\n");
		buffer.append("\t\tSENT_DATE\t\tDATETIME,\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tRSLT_DATE\t\tDATETIME,\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tREQ_DATE\t\tDATETIME\t\t\t\tNOT NULL,\t\n");	
		buffer.append("\t\tRSLT_CODE\t\tINT,\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tRSLT_CODE2\tCHAR(1),\t\t\t\t\t\t\t\t\t\n");			
		buffer.append("\t\tRSLT_NET\t\tCHAR(3),\t\t\t\t\t\t\t\t\t\n");				
		buffer.append("\t\tCALL_TO\t\t\tVARCHAR(12),\t\t\t\t\t\t\t\n");		
		buffer.append("\t\tCALL_FROM\t\tVARCHAR(12),\t\t\t\t\t\t\t\n");			
		buffer.append("\t\tSMS_TXT\t\t\tVARCHAR(160),\t\t\t\t\t\t\t\n");
		buffer.append("\t\tMSG_TYPE\t\tINT\t\t\t\t\t\tNOT NULL,\t\n");	
		// CONT_SEQ is the last fixed column and carries no trailing comma. The extra definitions
		// are therefore fetched with "," as the argument, while "" is passed only for the
		// emptiness test.
		buffer.append("\t\tCONT_SEQ\t\tINT\t\t\t\t\t\t\t\t\t\t\t\n");
	
		
		if (SqlUtil.getExtraColumnDefs("").length() > 0) {
			buffer.append("\t"+ SqlUtil.getExtraColumnDefs(","));
		}
		
		buffer.append("\t) ON [PRIMARY]\t\t\t\t\t\t\t\t\t\t\t\t\t\n");		
		
		return buffer.toString();
	}

	/**
	 * SMS_CONTENT 테이블 생성 DDL
	 * @see kr.co.belsano.sql.SqlProvider#createContentTableSql()
	 * @return
	 */
	@Override
	public String createContentTableSql() {
		
		StringBuffer buffer = new StringBuffer();
		
		buffer.append("\tCREATE TABLE "+AppConfig.getContentTableName() +"\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append(" (\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		
		// CONT_SEQ is an IDENTITY clustered primary key; the record table's CONT_SEQ holds these
		// values, which the LEFT JOIN in selectPendingQuery matches on.
		buffer.append("\t\tCONT_SEQ\t\t\t\t\tINT\t\t\t\t\t\tIDENTITY(1,1)\tNOT NULL,\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tFILE_CNT\t\t\t\t\t\tINT\t\t\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tBUILD_YN\t\t\t\t\t\tCHAR(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tMMS_BODY\t\t\t\t\tVARCHAR(4000),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tMMS_SUBJECT\t\t\tVARCHAR(40),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tFILE_TYPE1\t\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tFILE_TYPE2\t\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tFILE_TYPE3\t\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tFILE_TYPE4\t\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tFILE_TYPE5\t\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tFILE_NAME1\t\t\t\t\tVARCHAR(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tFILE_NAME2\t\t\t\t\tVARCHAR(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tFILE_NAME3\t\t\t\t\tVARCHAR(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tFILE_NAME4\t\t\t\t\tVARCHAR(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tFILE_NAME5\t\t\t\t\tVARCHAR(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tSERVICE_DEP1\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tSERVICE_DEP2\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tSERVICE_DEP3\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tSERVICE_DEP4\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tSERVICE_DEP5\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		
		// The same barcode flag gates these columns, the barcode columns in selectPendingQuery and
		// the BAR_FILE_NAME parameter in updateMmsFileQuery, so all three agree only if the flag
		// is the same when the table is created and when it is queried.
		if(AppConfig.isUseBarcode()) {
		    
			buffer.append("\t\tBAR_TYPE\t\t\t\t\tVARCHAR(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			buffer.append("\t\tBAR_MERGE_FILE\t\t\tINT,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			buffer.append("\t\tBAR_VALUE\t\t\t\t\tVARCHAR(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			buffer.append("\t\tBAR_VALUE_VIEW_YN\tCHAR(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			buffer.append("\t\tBAR_SIZE_WIDTH\t\t\tINT,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			buffer.append("\t\tBAR_SIZE_HEIGHT\t\tINT,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			buffer.append("\t\tBAR_POSITION_X\t\t\tINT,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			buffer.append("\t\tBAR_POSITION_Y\t\t\tINT,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			buffer.append("\t\tBAR_FILE_NAME\t\t\tVARCHAR(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");		    
		}
		
		buffer.append("\t\tSKN_FILE_DATE\t\t\tDATETIME,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tSKN_FILE_NAME\t\t\tVARCHAR(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tCONSTRAINT [PK_" + AppConfig.getContentTableName() + "] PRIMARY KEY CLUSTERED\t\n");
		buffer.append("\t\t(\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\t\t[CONT_SEQ]\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\t)ON [PRIMARY]\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t) ON [PRIMARY]\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");			
		
		
		return buffer.toString();
	}

	@Override
	public String createMmsLogTableSql(String tableName) {
		
		StringBuffer buffer = new StringBuffer();
	
		return buffer.toString();
	}

	/**
	 * <pre>
	 * SMS_SPAM 테이블 생성시 사용되는 DDL
	 * </pre>
	 * @see kr.co.belsano.sql.SqlProvider#createSpamTableSql()
	 * @return String
	 */
	@Override
	public String createSpamTableSql() {
		
		StringBuffer buffer = new StringBuffer();
		
		buffer.append("\tCREATE TABLE "+ AppConfig.getSpamTableName() + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t(                       \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		// SPAM_SEQ is a BIGINT IDENTITY and the clustered key, and selectSpamQuery orders by it.
		buffer.append("\t\tSPAM_SEQ\t\t\t\t\tBIGINT\t\t\t\tIDENTITY(1,1)\tNOT NULL,\t\t\t\t\t\t\t\n");
		buffer.append("\t\tSPAM_FLAG\t\t\t\t\tCHAR(1)\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tSPAM_ID\t\t\t\t\t\tVARCHAR(20),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tSPAM_DATE\t\t\t\t\tDATETIME\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tSPAM_CALL_TO\t\t\tVARCHAR(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tSPAM_CALL_FROM\t\tVARCHAR(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tSPAM_SMS_TXT\t\t\tVARCHAR(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tCONSTRAINT [pk_"+ AppConfig.getSpamTableName() + " ] PRIMARY KEY CLUSTERED\t\n"); 
		buffer.append("\t\t(\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\t\t[SPAM_SEQ]\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");    
		buffer.append("\t\t)ON [PRIMARY]\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t) ON [PRIMARY]\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
	
		return buffer.toString();
	}

	/**
	 * SMS_SPAM 테이블 조회시 사용되는 쿼리
	 * @see kr.co.belsano.sql.SqlProvider#selectSpamQuery()
	 * @return String
	 */
	@Override
	public String selectSpamQuery() {
		// Reads every spam row with no filter, in SPAM_SEQ (insertion) order, so the cost grows
		// with the size of the spam table.
		StringBuffer buffer = new StringBuffer();
		
		buffer.append("SELECT ");
		buffer.append(" SPAM_SEQ,");
		buffer.append(" SPAM_FLAG,");
		buffer.append(" SPAM_ID,");
		buffer.append(" SPAM_DATE,");
		buffer.append(" SPAM_CALL_TO,");
		buffer.append(" SPAM_CALL_FROM,");
		buffer.append(" SPAM_SMS_TXT ");
		buffer.append(" FROM "+ AppConfig.getSpamTableName() +" WITH (NOLOCK) ");
		buffer.append(" ORDER BY SPAM_SEQ");
		
		return buffer.toString();
	}


	/**
	 * <pre>
	 * 전체 테이블에 테이블의 존재 유무를 확인할때 사용되는 쿼리 
	 * </pre>
	 * @see kr.co.belsano.sql.SqlProvider#tableExistsQuery(java.lang.String)
	 * @param tableName
	 * @return
	 */
	@Override
	public String tableExistsQuery(String tableName) {
		StringBuffer buffer = new StringBuffer();
		
		// sysobjects with xtype 'u' lists user tables. The query returns one row when the name
		// exists and none otherwise, which is what the rs.next() checks in prepare,
		// createSpamTable and createLogTable test.
		buffer.append("SELECT name FROM sysobjects WHERE xtype = 'u' AND name='compareTableName'");
		// The placeholder word is textually replaced by the normalized table name, so the name is
		// matched as it is stored in the catalog.
		return SqlUtil.replace(buffer.toString(), "compareTableName", TableNameUtil.normalize(tableName));
	}

	/**
	 * SMS_CONTENT 테이블 업데이트 쿼리
	 * @see kr.co.belsano.sql.SqlProvider#updateMmsFileQuery()
	 * @return String
	 */
	@Override
	public String updateMmsFileQuery() {
		
		StringBuffer buffer = new StringBuffer();
		
		// Bind order: BUILD_YN, then BAR_FILE_NAME only when barcodes are on, then SKN_FILE_NAME,
		// then CONT_SEQ. That gives 3 parameters without barcodes and 4 with them, so callers must
		// shift their indexes to match.
		buffer.append("UPDATE "+AppConfig.getContentTableName());
		buffer.append(" SET BUILD_YN = ?");
		
		if(AppConfig.isUseBarcode()) {
			buffer.append(", BAR_FILE_NAME = ?");
		}
		
		// SKN_FILE_DATE is always set from the server clock, so it takes no parameter.
		buffer.append(", SKN_FILE_DATE = GETDATE()");
		buffer.append(", SKN_FILE_NAME = ?");
		buffer.append(" WHERE CONT_SEQ = ?");
		
		return buffer.toString();
	}

	
	@Override
	public void markMmsError(Connection connection, MessageRecord smsRecordTran) throws SQLException {
	    
		PreparedStatement pstmt 	= null;
		
		String sql01 			    = "";
		String sql02 			    = "";
		// The record row is moved to the configured done state, with RSLT_CODE2 set to "x", so
		// that pending polls stop picking it up.
		String tran_rslt 			= AppConfig.getDoneState();
		String progId 	            = "x";		
		
		String smsSeq   			= String.valueOf(smsRecordTran.getMsgSeq());																								
		String contSeq 				= String.valueOf(smsRecordTran.getContSeq());
			
		// Both statements are built with their values inlined, so they carry no bind parameters;
		// the sequence numbers are converted with String.valueOf.
		StringBuffer query1 		= new StringBuffer();
		StringBuffer query2 		= new StringBuffer();		
		
		query1.append("UPDATE " +AppConfig.getRecordTableName());
		query1.append(" SET CUR_STATE = " + tran_rslt);
		query1.append(" , RSLT_CODE2 = '" + progId +"'");
		query1.append(" WHERE MSG_SEQ = " + smsSeq);
		
		query2.append("UPDATE " +AppConfig.getContentTableName());
		query2.append(" SET BUILD_YN = '" + AppConfig.getBuildFailFlag() + "'");
		query2.append(", SKN_FILE_DATE = GETDATE() ");
		query2.append(" WHERE CONT_SEQ = " + contSeq);	
		
		sql01 = query1.toString();
		sql02 = query2.toString();	
		
		try {			
			// The record update runs before the content update on the same connection, with no
			// commit here. Whether the two changes commit together depends on the connection's
			// auto-commit setting. If the first update throws, the second never runs.
			pstmt 			= connection.prepareStatement(sql01);
			log.info("[TRAN_RSLT = '" + progId +"'] MMS File Error PR["+smsRecordTran.getMsgSeq()+"] TABLE["+sql01+"]");
			pstmt.executeUpdate();	
			
			if (pstmt != null) pstmt.close();
			pstmt 			= connection.prepareStatement(sql02);
			log.info("[BUILD_YN = '" + AppConfig.getBuildFailFlag() + "'] MMS File Error PR["+smsRecordTran.getContSeq()+"] TABLE["+sql02+"]");
			pstmt.executeUpdate();
		} finally {
			if (pstmt != null) pstmt.close();
		}
	}

	@Override
	public void markMmsFileError(Connection connection, MmsFailure smsFailure) {

	}

	@Override
	public void updateMmsFileError(Connection connection, ResultItem resultItem) {

	}

	/**
	 * <pre>
	 * CUR_STATE 를 변경하는 쿼리.
	 * start, end 값이 있으면 SENT_DATE 범위 조건을 추가한다.
	 * </pre>
	 * @see kr.co.belsano.sql.SqlProvider#buildUpdateStateRangeQuery(java.lang.String, java.lang.String)
	 * @param start
	 * @param end
	 * @return String
	 */
	@Override
	public String buildUpdateStateRangeQuery(String start, String end) {
		
		StringBuffer updateMOOrigin = new StringBuffer();

		// Bind order: the new CUR_STATE, the current CUR_STATE to match, then the start bound if
		// present and the end bound if present.
		updateMOOrigin.append("UPDATE "+AppConfig.getRecordTableName()+" SET CUR_STATE = ? WHERE CUR_STATE = ?");
		
		// start and end must not be null, because length() is called on them; an empty string
		// leaves out that bound. For example, start "" with a non-empty end gives three
		// parameters, the third being the end date.
		if (start.length() > 0)
			updateMOOrigin.append(" AND SENT_DATE >= CONVERT( datetime, ? )");
		
		if (end.length() > 0)
			updateMOOrigin.append(" AND SENT_DATE <= CONVERT( datetime, ? )");		

		return updateMOOrigin.toString();
	}	

}
