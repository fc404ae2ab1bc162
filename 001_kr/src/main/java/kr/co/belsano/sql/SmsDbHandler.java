/*
 * Creates the Db2 schema objects that a message sender needs, and builds the SQL text it runs
 * against them. The objects are the send table, a log table, the MMS content table, a spam table,
 * their indexes and their sequences. prepare runs first on a connection and checks the SYSCAT
 * catalog for each object, creating only those that are absent; createSpamTable, createLogTable
 * and createIndexes do the same for single objects. The query builders read table names, state
 * codes and feature flags from AppConfig on every call, so each returned string reflects the
 * configuration at the moment it is built. Bind-parameter order therefore changes with flags such
 * as SUB_ID and barcode use, and callers must set parameters to match.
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
 * Holds no state apart from the logger; every table name, flag and limit comes from AppConfig when
 * a method runs.
 */
public class SmsDbHandler implements SqlProvider {

	/**
	 * Taken from AppConfig's log manager at construction; each DDL statement is logged with a
	 * "[MAKE TABLE ]" or "[MAKE INDEX ]" prefix before it is run.
	 */
	Logger logger = AppConfig.getLogManager().getLogger();
	
	@Override
	public void prepare(Connection conn, boolean isMoMessage) throws SQLException {
		PreparedStatement pstmt = null;		
		ResultSet rs = null ;
		
		try {
			
			// The "yyyyMM" pattern with a four-digit year yields six characters, so the substring
			// below keeps the whole value; it is used only to build the monthly log table name.
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMM");
			String monthStr = simpleDateFormat.format(new Date());
			
			monthStr = monthStr.substring(0, 6);
			
			// MMS, 로그, 컨텐츠, 스팸 테이블 이름 ("ONE" 이면 로그 테이블은 월별로 나누지 않음)
			String[] tableNames = {
					AppConfig.getSendTable(),
					(
							AppConfig.getLogTableType().equals("ONE") ?
							AppConfig.getLogTableName() : AppConfig.getLogTableName() +"_"+ monthStr 
					),
					AppConfig.getContentTableName(),
					AppConfig.getSpamTableName()
			                };			

			// 1. MMS 테이블 관련
			if( AppConfig.isUseMmsTable() )
			{
				// 1-1. DB 테이블 존재여부 조회 
				String checkTable01 = tableExistsQuery(tableNames[0]) ;
				
				// An empty result from the SYSCAT.TABLES query means the send table is missing;
				// the table and both of its indexes are then created in that order, because the
				// indexes need the table.
				pstmt = conn.prepareStatement( checkTable01 );
				rs = pstmt.executeQuery();

				if( !rs.next() )
				{
					// The existence-check statement is closed before the variable is reused for
					// the CREATE TABLE statement.
					if( pstmt != null ) pstmt.close();				

					// create table
					String createSqlTable = createMessageTableSql();
					logger.info("[MAKE TABLE ] ");
					logger.info("[MAKE TABLE ] " + tableNames[0] + " 테이블 생성");					
					logger.info("[MAKE TABLE ] " + createSqlTable.trim() ) ;
					
					pstmt = conn.prepareStatement( createSqlTable ) ;
					pstmt.executeUpdate();										
					
					// create index
					String createSqlTable01 = getCreateIndex01Sql(tableNames[0]) ;
					
					logger.info("[MAKE TABLE ] ");
					// The logged index name is built from the configured send table name, exactly
					// as getCreateIndex01Sql names it, so the log line matches the DDL.
					logger.info( "[MAKE INDEX ] " + tableNames[0] + ".IDX_" + AppConfig.getSendTable() + "_01" + " 인덱스 생성");
					logger.info("[MAKE TABLE ] " + createSqlTable01.trim() ) ;					
					
					// Each DDL gets its own PreparedStatement, and the previous one is closed
					// before the variable is overwritten.
					pstmt.close();
					pstmt = conn.prepareStatement( createSqlTable01 ) ;
					pstmt.executeUpdate();
					
					String createSqlTable02 = getCreateIndex02Sql(tableNames[0]) ;
					logger.info("[MAKE INDEX ] ");
					logger.info("[MAKE INDEX ] " + tableNames[0] + ".IDX_" + AppConfig.getSendTable() + "_02" + " 인덱스 생성");
					logger.info("[MAKE INDEX ] " + createSqlTable02.trim() );

					pstmt.close();
					pstmt = conn.prepareStatement( createSqlTable02 ) ;
					pstmt.executeUpdate();
				}

				// Resetting both variables to null here stops the finally block from closing them
				// a second time.
				if( rs != null ) { rs.close(); rs = null; }
				if( pstmt != null ) { pstmt.close(); pstmt = null; }
				
				// 로그 테이블 존재 확인 및 생성 
				if( AppConfig.isUseLogTable() )
				if( AppConfig.isCreateLogTable() ) {

					// The existence check uses tableNames[1], which is the plain log table name
					// when the log table type is "ONE" and otherwise the name plus "_" and the
					// current year-month.
					String sql = tableExistsQuery(tableNames[1]);
					pstmt = conn.prepareStatement(sql);
					rs = pstmt.executeQuery();

					// The log table is created only when it is absent and the caller passed
					// isMoMessage as true; with false, a missing log table is left missing.
					// rs.next() is evaluated first, so the cursor is always advanced regardless of
					// the flag.
					if(!rs.next() && true == isMoMessage) {
						String smsTableSql = createTableSql(tableNames[1]);
						
						logger.info("[MAKE TABLE ] ");
						logger.info("[MAKE TABLE ] " + tableNames[1] + " 테이블 생성");					
						logger.info("[MAKE TABLE ] " + smsTableSql.trim() ) ;
						

						rs.close(); rs = null;
						pstmt.close();
						pstmt = conn.prepareStatement(smsTableSql);
						pstmt.executeUpdate();

						// Indexes for the new log table come from the configured index list (see
						// createIndexes), not from fixed definitions like the send table's.
						createIndexes(conn, tableNames[1]);
					}

					if( rs != null ) { rs.close(); rs = null; }
					if( pstmt != null ) { pstmt.close(); pstmt = null; }
				}
	
	
	
				// 2. Content 관련
				//2-1. content 관련 SQL
				String checkContent = tableExistsQuery(tableNames[2]);
				// The content table is checked whether or not the log table flags are on, but
				// still only when the MMS table is in use.
				pstmt = conn.prepareStatement( checkContent );
				rs = pstmt.executeQuery();
	
				// 2-2. content table이 없을때
				if( !rs.next() ) { 
					
					String createCont = createContentTableSql() ;
					logger.info("[MAKE TABLE ] ");
					logger.info("[MAKE TABLE ] " + tableNames[2] + " 테이블 생성");					
					logger.info("[MAKE TABLE ] " + createCont.trim() ) ;					
										
					rs.close(); rs = null;
					pstmt.close();
					pstmt = conn.prepareStatement( createCont );
					pstmt.executeUpdate();
				}
	
				if( rs != null ) { rs.close(); rs = null; }
				if( pstmt != null ) { pstmt.close(); pstmt = null; }
	
	
	
				// Sequences are handled only when isUseSequence is on; with it off, no sequence is
				// checked or created here, and the spam sequence is skipped in createSpamTable as
				// well.
				if( AppConfig.isUseSequence() )
				{
					// 1. MMS 테이블 SEQ 
					String checkSeq = getSequenceExistsSql( AppConfig.getSequenceName() );

					// The send-table sequence is looked up in SYSCAT.SEQUENCES by the configured
					// sequence name, and is created by createSequenceSql when it is absent.
					pstmt = conn.prepareStatement( checkSeq );
					rs = pstmt.executeQuery();
					
					// 2. seq 없을경우 생성 
					if( !rs.next() ) { 
						
						String createSeq = createSequenceSql() ;
						logger.info("[MAKE TABLE ] ");
						logger.info("[MAKE TABLE ] " + tableNames[0] + " " + AppConfig.getSequenceName() + " 시퀀스 생성");					
						logger.info("[MAKE TABLE ] " + createSeq.trim() ) ;					
											
						rs.close(); rs = null;
						pstmt.close();
						pstmt = conn.prepareStatement( createSeq );
						pstmt.executeUpdate();						
					}
	
					if( rs != null ) { rs.close(); rs = null; }
					if( pstmt != null ) { pstmt.close(); pstmt = null; }
	
					
					
					// 3. 컨텐츠 테이블 SEQ 
					String checkContSeq = getSequenceExistsSql( AppConfig.getContentSequenceName() );
					
					// The content sequence uses the separately configured content sequence name
					// and getCreateSequenceAltSql, which has the same options as the send
					// sequence.
					pstmt = conn.prepareStatement( checkContSeq );
					rs = pstmt.executeQuery();
	
					// 3-1. 컨텐츠 테이블 SEQ 없을경우 생성 
					if( !rs.next() ) { 
						
						String createSeqAlt = getCreateSequenceAltSql() ;
						logger.info("[MAKE TABLE ] ");
						logger.info("[MAKE TABLE ] " + tableNames[2] + " " + AppConfig.getContentSequenceName() + " 시퀀스 생성");					
						logger.info("[MAKE TABLE ] " + createSeqAlt.trim() ) ;					
											
						rs.close(); rs = null;
						pstmt.close();
						pstmt = conn.prepareStatement( createSeqAlt );
						pstmt.executeUpdate();						
					}
	
				}
				

				//SPAM 관련 테이블 
				String SPAM_TABLE_NAME = tableNames[3];
				// Spam setup is delegated. It checks isUseSpamTable itself, so this call does
				// nothing when spam handling is off.
				createSpamTable(conn, SPAM_TABLE_NAME);
				
			}
		
		}finally{
			// On an SQLException from any step, this closes whichever statement and result set are
			// still open and lets the exception propagate. Objects already created remain.
			if( rs != null ) rs.close();
	        if( pstmt != null ) pstmt.close();	
		}
	}

	@Override
	public void createSpamTable(Connection conn, String SPAM_TABLE_NAME) throws SQLException {

		PreparedStatement pstmt = null;
		ResultSet rs = null ;
		
		try {
			
			if( AppConfig.isUseSpamTable() )
			{
				String sql = tableExistsQuery(SPAM_TABLE_NAME);
				pstmt = conn.prepareStatement(sql);
				rs = pstmt.executeQuery();
		
				if(!rs.next()) {
					pstmt.close();
		
					String spamSql = createSpamTableSql() ;
					logger.info("[MAKE TABLE ] ");
					logger.info("[MAKE TABLE ] " + SPAM_TABLE_NAME + " 테이블 생성");					
					logger.info("[MAKE TABLE ] " + spamSql.trim() ) ;					
		
					pstmt = conn.prepareStatement(spamSql);
					pstmt.executeUpdate();
		
					// Produces the index name "IDX_" + normalized table name + "_01", the same
					// scheme createIndexes uses for its first entry. A single composite index
					// covers SPAM_ID, SPAM_CALL_TO and SPAM_CALL_FROM.
					String INDEX_SPAM_NAME = "IDX_" + TableNameUtil.normalize(SPAM_TABLE_NAME) ;
					INDEX_SPAM_NAME += "_01";
					
					String createIdx = getCreateIndexSql(SPAM_TABLE_NAME, INDEX_SPAM_NAME, "SPAM_ID, SPAM_CALL_TO, SPAM_CALL_FROM");
					logger.info("[MAKE INDEX ] ");
					logger.info("[MAKE INDEX ] " + SPAM_TABLE_NAME + "." + INDEX_SPAM_NAME + " 인덱스 생성");
					logger.info("[MAKE INDEX ] " + createIdx.trim() ) ;					

						
					pstmt.close();
					pstmt = conn.prepareStatement(createIdx);
					pstmt.executeUpdate();
				}
		
				if( rs != null ) { rs.close(); rs = null; }
				if( pstmt != null ) { pstmt.close(); pstmt = null; }
				
				// The spam sequence is checked even when the spam table already existed, so a
				// missing sequence is still created on a later run.
				if( AppConfig.isUseSequence() )
				{
					String checkSpam = getSequenceExistsSql( AppConfig.getSpamSequenceName() );

					pstmt = conn.prepareStatement( checkSpam );
					rs = pstmt.executeQuery();
					
					if( !rs.next() ) {
						
						String createSeqSpam = getCreateSequenceSpamSql() ;
						logger.info("[MAKE TABLE ] ");
						logger.info("[MAKE TABLE ] " + SPAM_TABLE_NAME + " " + AppConfig.getSpamTableName() + " 시퀀스 생성");					
						logger.info("[MAKE TABLE ] " + createSeqSpam.trim() ) ;					
											
						rs.close(); rs = null;
						pstmt.close();
						pstmt = conn.prepareStatement( createSeqSpam );
						pstmt.executeUpdate();						
					}
				}
			}
			
		}finally{
			if( rs != null ) rs.close();
	        if( pstmt != null ) pstmt.close();	
		}
	}

	@Override
	public void createLogTable(Connection conn, String table) throws SQLException {
		
		PreparedStatement pstmt = null;		
		ResultSet rs = null ;
		
		try {
			
			boolean hasTable = false;
			
			if( AppConfig.isUseMmsTable() )
			{
				pstmt = conn.prepareStatement(tableExistsQuery( table ) );
				rs = pstmt.executeQuery();


				// hasTable records the check result so that the statement can be closed before a
				// CREATE is prepared.
				if(rs.next()) {
					hasTable = true;
				}

				if( pstmt != null ) pstmt.close();

				// 테이블 존재하지 않을시
				if(!hasTable) {

					String createSql = "";
					
					createSql = createTableSql(table) ; 

					logger.info("[MAKE TABLE ] ");
					logger.info("[MAKE TABLE ] " + table + " 테이블 생성");
					logger.info("[MAKE TABLE ] " + createSql.trim() ) ;					
										
					pstmt = conn.prepareStatement( createSql ) ;
					pstmt.executeUpdate();
					
					createIndexes(conn, table);
				}			
			}			
			
		}finally{
			if( rs != null ) rs.close();
	        if( pstmt != null ) pstmt.close();	
		}
	}

	@Override
	public void createAltLogTable(Connection conn, String table) {
		
	}

	/**
	 * Creates one index per entry in AppConfig.getIndexList(), in list order. Each entry is a
	 * String array whose element 1 holds the column list placed inside the parentheses of CREATE
	 * INDEX. An empty list creates nothing. The first failing CREATE throws and stops the loop,
	 * leaving earlier indexes in place.
	 */
	public void createIndexes(Connection conn, String table) throws SQLException {

		PreparedStatement pstmt = null;		
		ResultSet rs = null ;
		
		try {
			
			String index;		

			
			// The list size is read again on each iteration, so the loop follows the current
			// contents of the configured list.
			for(int i = 0; i < AppConfig.getIndexList().size() ; i++) {
				String[] indexInfo = ( (String[]) AppConfig.getIndexList().get(i) );
	
				// 인덱스 번호는 1부터, 두 자리로 채움
				if(i < 9) {

					// Indexes are numbered from 1 and padded to two digits: i = 0 gives "01", i =
					// 8 gives "09", and from i = 9 the plain number is used ("10", "11", ...).
					index = "0" + (i + 1);

				} else {
					index = (i + 1) + "";
				}
				
				// For table T and the third entry, the name is "IDX_" + normalize(T) + "_03".
				String INDEX_NAME = "IDX_" + TableNameUtil.normalize(table);
				INDEX_NAME += "_"+index;

				String createIndex = getCreateIndexSql(table, INDEX_NAME, indexInfo[1].toString() );			
				logger.info("[MAKE INDEX ] ");
				logger.info("[MAKE INDEX ] " + table + "." + INDEX_NAME + " 인덱스 생성");
				logger.info("[MAKE INDEX ] " + createIndex.trim() ) ;
				
					
				if( pstmt != null ) { pstmt.close(); pstmt = null; }
				pstmt = conn.prepareStatement(createIndex) ;
				pstmt.executeUpdate();
				
			} //end for
		}finally{
			if( rs != null ) rs.close();
	        if( pstmt != null ) pstmt.close();			
		}
	
	}

	@Override
	public String selectPendingQuery() {
		
		StringBuffer sb = new StringBuffer();
		
		sb.append( "SELECT " );
		sb.append(      " USERDATA," );
        sb.append(      " MSG_SEQ," );
        if( AppConfig.isUseSubId() ) sb.append(       " SUB_ID, ");
        sb.append(      " CUR_STATE," );
        sb.append(      " SENT_DATE," );
        sb.append(      " RSLT_DATE," );
        sb.append(      " REQ_DATE," );
        sb.append(      " RSLT_CODE," );
        sb.append(      " RSLT_CODE2," );
        sb.append(      " RSLT_NET," );
        sb.append(      " CALL_TO," );
        sb.append(      " CALL_FROM," );
        sb.append(      " SMS_TXT," );
        sb.append(      " MSG_TYPE," );
				// MMS_CONT
        sb.append(      " " + AppConfig.getContentTableName() + ".CONT_SEQ," );
        sb.append(      " FILE_CNT," );
        sb.append(      " BUILD_YN," );
        sb.append(      " MMS_BODY," );
        sb.append(      " MMS_SUBJECT," );
        sb.append(      " FILE_TYPE1," );
        sb.append(      " FILE_TYPE2," );
        sb.append(      " FILE_TYPE3," );
        sb.append(      " FILE_TYPE4," );
        sb.append(      " FILE_TYPE5," );
        sb.append(      " FILE_NAME1," );
        sb.append(      " FILE_NAME2," );
        sb.append(      " FILE_NAME3," );
        sb.append(      " FILE_NAME4," );
        sb.append(      " FILE_NAME5," );
        sb.append(      " SERVICE_DEP1," );
        sb.append(      " SERVICE_DEP2," );
        sb.append(      " SERVICE_DEP3," );
        sb.append(      " SERVICE_DEP4," );
        sb.append(      " SERVICE_DEP5," );				
				// MMS Bar 
		if( AppConfig.isUseBarcode() ) {
		    sb.append(      " BAR_TYPE," );
		    sb.append(      " BAR_MERGE_FILE," );
		    sb.append(      " BAR_VALUE," );
		    sb.append(      " BAR_VALUE_VIEW_YN," );
		    sb.append(      " BAR_SIZE_WIDTH," );
		    sb.append(      " BAR_SIZE_HEIGHT," );
		    sb.append(      " BAR_POSITION_X," );
		    sb.append(      " BAR_POSITION_Y," );
		    sb.append(      " BAR_FILE_NAME," );
		}
        sb.append(      " SKN_FILE_DATE," );
        sb.append(      " SKN_FILE_NAME" );
        // FROM
        sb.append(      " FROM " + AppConfig.getSendTable() + " LEFT OUTER JOIN " + AppConfig.getContentTableName() + " ON " + AppConfig.getSendTable() + ".CONT_SEQ = " + AppConfig.getContentTableName() + ".CONT_SEQ" );
        // WHERE
        sb.append(      " WHERE " + AppConfig.getSendTable() + ".MSG_SEQ > 0 AND " + AppConfig.getSendTable() + ".CUR_STATE = ?" );
		// A row is due when REQ_DATE is NULL, or when it is no later than now and no older than
		// the configured number of hours. With 24 hours, a row requested 30 hours ago or one
		// requested for later today is skipped.
		sb.append(      " AND ( " + AppConfig.getSendTable() + ".REQ_DATE IS NULL " );
        sb.append(      " OR ( " + AppConfig.getSendTable() + ".REQ_DATE <= current timestamp " );
        sb.append(      " AND " + AppConfig.getSendTable() + ".REQ_DATE >= current timestamp - " ).append( AppConfig.getReqDateValidHours() ).append(" HOURS ) )" );
        
        // Without the ORDER BY, the database chooses which rows fill the FETCH FIRST limit.
        if( AppConfig.isOrderByMsgSeq() )
        {
        	// ORDER BY
        	sb.append(      " ORDER BY " + AppConfig.getSendTable() + ".MSG_SEQ" );
        }

        // FETCH
        sb.append(      " FETCH FIRST ").append( AppConfig.getFetchSize() ).append(" ROWS ONLY" );				
		
		return sb.toString();
	}

	@Override
	public String selectMmsSendList() {

		StringBuffer sb = new StringBuffer();
		
		return sb.toString();
	}

	@Override
	public String selectMmsAttachFiles(String arg) {
		StringBuffer sb = new StringBuffer();
		
		return sb.toString();
	}

	@Override
	public String updateStateQuery() {
		StringBuffer sb = new StringBuffer() ;

		sb.append( "UPDATE " + AppConfig.getSendTable() + " SET ");
		sb.append( " CUR_STATE = ?" );
		sb.append( " WHERE MSG_SEQ = ?" );
		
		return sb.toString() ;
	}

	@Override
	public String updateResultQuery() {
		StringBuffer sb = new StringBuffer();

		sb.append( "UPDATE " + AppConfig.getSendTable() + " SET");
		sb.append( " CUR_STATE = ?" );
		sb.append( ", RSLT_CODE2 = ?" );
		sb.append( ", SENT_DATE = current timestamp" );

		if( AppConfig.isUpdateResultDate() ) sb.append( ", RSLT_DATE = current timestamp" );

		sb.append( " WHERE MSG_SEQ = ?" );
		
		return sb.toString() ;
	}

	@Override
	public String updateSmsSent(String arg1, String arg2, String arg3, String arg4) {

		StringBuffer sb = new StringBuffer();
		
		return sb.toString();
	}

	@Override
	public String updateReport(String arg) {

		StringBuffer sb = new StringBuffer();
		
		return sb.toString();		
	}

	@Override
	public String updateMmsSent() {

		StringBuffer sb = new StringBuffer();
		
		return sb.toString();		
	}

	@Override
	public String updateReportQuery() {

		StringBuffer sb = new StringBuffer();

		sb.append( "UPDATE " + AppConfig.getSendTable() + " SET " );	
		sb.append( " CUR_STATE = ?" );
        sb.append( ", RSLT_DATE = TIMESTAMP_FORMAT( ?, 'YYYY-MM-DD HH24:MI:SS' )" );
        sb.append( ", RSLT_CODE = ?" );
        sb.append( ", RSLT_CODE2 = ?" );
        sb.append( ", RSLT_NET = ?" );
        sb.append( " WHERE MSG_SEQ = ?" );		

		return sb.toString();
	}

	@Override
	public String getEndedMoveQuery() {
		
		
		StringBuffer sb = new StringBuffer();
        // The extra columns are appended directly after CONT_SEQ in both the insert list and the
        // select list, so any non-empty value must carry its own leading separator. Because the
        // same string and the same SUB_ID flag feed both lists, the two lists always line up.
        String ctrCols = SqlUtil.getExtraColumns();
        
            
		sb.append( "INSERT INTO " + AppConfig.getLogTableName() + "_yyyymm " );     
            
		sb.append( " ( " );    
		sb.append(      " USERDATA, " );                    
		sb.append(      " MSG_SEQ, " );                    
		if( AppConfig.isUseSubId() ) sb.append(       " SUB_ID, " );       
		sb.append(      " CUR_STATE, " );                    
		sb.append(      " SENT_DATE, " );                    
		sb.append(      " RSLT_DATE, " );                    
		sb.append(      " REQ_DATE, " );                    
		sb.append(      " RSLT_CODE, " );                    
		sb.append(      " RSLT_CODE2, " );                    
		sb.append(      " RSLT_NET, " );                    
		sb.append(      " CALL_TO, " );                    
		sb.append(      " CALL_FROM, " );                    
		sb.append(      " SMS_TXT, " );                    
		sb.append(      " MSG_TYPE, " );                                        
		sb.append(      " CONT_SEQ " );
		sb.append(      ctrCols );
		sb.append( " ) ");
        
        sb.append( "SELECT " );     
		sb.append(      " USERDATA, " );                    
		sb.append(      " MSG_SEQ, " );                    
		if( AppConfig.isUseSubId() ) sb.append(       " SUB_ID, " );       
		sb.append(      " CUR_STATE, " );                    
		sb.append(      " SENT_DATE, " );                    
		sb.append(      " RSLT_DATE, " );                    
		sb.append(      " REQ_DATE, " );                    
		sb.append(      " RSLT_CODE, " );                    
		sb.append(      " RSLT_CODE2, " );                    
		sb.append(      " RSLT_NET, " );                    
		sb.append(      " CALL_TO, " );                    
		sb.append(      " CALL_FROM, " );                    
		sb.append(      " SMS_TXT, " );                    
		sb.append(      " MSG_TYPE, " );                                        
		sb.append(      " CONT_SEQ " );
		sb.append(      ctrCols );
		sb.append( " FROM " + AppConfig.getSendTable() );
		// The result state is written into the SQL as literal text, not bound. Rows with a NULL
		// SENT_DATE are included along with those sent at or after the cutoff.
		sb.append( " WHERE CUR_STATE = "  ).append( AppConfig.getResultState() );
		sb.append( " AND ( SENT_DATE >= TIMESTAMP_FORMAT( ?, 'YYYY-MM-DD HH24:MI:SS' ) OR SENT_DATE IS NULL )" );		
		
		return sb.toString();
	}

	@Override
	public String getRealtimeSelectQuery() {
		
		StringBuffer sb = new StringBuffer();
		
		sb.append( "SELECT ");
		sb.append(      " MSG_SEQ, "  );
		sb.append(      " SENT_DATE " );
		sb.append( " FROM " + AppConfig.getSendTable() );
		sb.append( " WHERE " + AppConfig.getSendTable() + ".CUR_STATE = "  ).append( AppConfig.getResultState() );
        sb.append( " ORDER BY " + AppConfig.getSendTable() + ".MSG_SEQ" );
		sb.append( " FETCH FIRST ").append( AppConfig.getFetchSize() ).append(" ROWS ONLY" );		

		return sb.toString();		
	}

	@Override
	public String getRealtimeMoveQuery() {
		
		StringBuffer sb = new StringBuffer();
        String ctrCols = SqlUtil.getExtraColumns();
        
            
		sb.append( "INSERT INTO " + AppConfig.getLogTableName() + "_yyyymm " );     
            
		sb.append( " ( " );    
		sb.append(      " USERDATA, " );                    
		sb.append(      " MSG_SEQ, " );                    
		if( AppConfig.isUseSubId() ) sb.append(       " SUB_ID, " );       
		sb.append(      " CUR_STATE, " );                    
		sb.append(      " SENT_DATE, " );                    
		sb.append(      " RSLT_DATE, " );                    
		sb.append(      " REQ_DATE, " );                    
		sb.append(      " RSLT_CODE, " );                    
		sb.append(      " RSLT_CODE2, " );                    
		sb.append(      " RSLT_NET, " );                    
		sb.append(      " CALL_TO, " );                    
		sb.append(      " CALL_FROM, " );                    
		sb.append(      " SMS_TXT, " );                    
		sb.append(      " MSG_TYPE, " );                                        
		sb.append(      " CONT_SEQ " );
		sb.append(      ctrCols );
		sb.append( " ) ");
        
        sb.append( "SELECT " );     
		sb.append(      " USERDATA, " );                    
		sb.append(      " MSG_SEQ, " );                    
		if( AppConfig.isUseSubId() ) sb.append(       " SUB_ID, " );       
		sb.append(      " CUR_STATE, " );                    
		sb.append(      " SENT_DATE, " );                    
		sb.append(      " RSLT_DATE, " );                    
		sb.append(      " REQ_DATE, " );                    
		sb.append(      " RSLT_CODE, " );                    
		sb.append(      " RSLT_CODE2, " );                    
		sb.append(      " RSLT_NET, " );                    
		sb.append(      " CALL_TO, " );                    
		sb.append(      " CALL_FROM, " );                    
		sb.append(      " SMS_TXT, " );                    
		sb.append(      " MSG_TYPE, " );                                        
		sb.append(      " CONT_SEQ " );
		sb.append(      ctrCols );
		sb.append( " FROM " + AppConfig.getSendTable() );
		sb.append( " WHERE " + AppConfig.getSendTable() + ".MSG_SEQ = ?"  );
	
		return sb.toString();		
	}

	@Override
	public String getEndedMoveMonthQuery() {
		
		StringBuffer sb = new StringBuffer();
        String ctrCols = SqlUtil.getExtraColumns();
        
            
		sb.append( "INSERT INTO " + AppConfig.getLogTableName() + "_yyyymm " );     
            
		sb.append( " ( " );    
		sb.append(      " USERDATA, " );                    
		sb.append(      " MSG_SEQ, " );                    
		if( AppConfig.isUseSubId() ) sb.append(       " SUB_ID, " );       
		sb.append(      " CUR_STATE, " );                    
		sb.append(      " SENT_DATE, " );                    
		sb.append(      " RSLT_DATE, " );                    
		sb.append(      " REQ_DATE, " );                    
		sb.append(      " RSLT_CODE, " );                    
		sb.append(      " RSLT_CODE2, " );                    
		sb.append(      " RSLT_NET, " );                    
		sb.append(      " CALL_TO, " );                    
		sb.append(      " CALL_FROM, " );                    
		sb.append(      " SMS_TXT, " );                    
		sb.append(      " MSG_TYPE, " );                                        
		sb.append(      " CONT_SEQ " );
		sb.append(      ctrCols );
		sb.append( " ) ");
        
        sb.append( "SELECT " );     
		sb.append(      " USERDATA, " );                    
		sb.append(      " MSG_SEQ, " );                    
		if( AppConfig.isUseSubId() ) sb.append(       " SUB_ID, " );       
		sb.append(      " CUR_STATE, " );                    
		sb.append(      " SENT_DATE, " );                    
		sb.append(      " RSLT_DATE, " );                    
		sb.append(      " REQ_DATE, " );                    
		sb.append(      " RSLT_CODE, " );                    
		sb.append(      " RSLT_CODE2, " );                    
		sb.append(      " RSLT_NET, " );                    
		sb.append(      " CALL_TO, " );                    
		sb.append(      " CALL_FROM, " );                    
		sb.append(      " SMS_TXT, " );                    
		sb.append(      " MSG_TYPE, " );                                        
		sb.append(      " CONT_SEQ " );
		sb.append(      ctrCols );
		sb.append( " FROM " + AppConfig.getSendTable() );
		sb.append( " WHERE CUR_STATE = "  ).append( AppConfig.getResultState() );
		sb.append( " AND SENT_DATE < TIMESTAMP_FORMAT( ?, 'YYYY-MM-DD HH24:MI:SS' )" );	
	
		return sb.toString();	
	}

	@Override
	public String insertStatusRangeQuery() {
		
		StringBuffer sb = new StringBuffer();
        String ctrCols = SqlUtil.getExtraColumns();
        
            
		sb.append( "INSERT INTO " + AppConfig.getLogTableName() + "_yyyymm " );     
            
		sb.append( " ( " );    
		sb.append(      " USERDATA, " );                    
		sb.append(      " MSG_SEQ, " );                    
		if( AppConfig.isUseSubId() ) sb.append(       " SUB_ID, " );       
		sb.append(      " CUR_STATE, " );                    
		sb.append(      " SENT_DATE, " );                    
		sb.append(      " RSLT_DATE, " );                    
		sb.append(      " REQ_DATE, " );                    
		sb.append(      " RSLT_CODE, " );                    
		sb.append(      " RSLT_CODE2, " );                    
		sb.append(      " RSLT_NET, " );                    
		sb.append(      " CALL_TO, " );                    
		sb.append(      " CALL_FROM, " );                    
		sb.append(      " SMS_TXT, " );                    
		sb.append(      " MSG_TYPE, " );                                        
		sb.append(      " CONT_SEQ " );
		sb.append(      ctrCols );
		sb.append( " ) ");
        
        sb.append( "SELECT " );     
		sb.append(      " USERDATA, " );                    
		sb.append(      " MSG_SEQ, " );                    
		if( AppConfig.isUseSubId() ) sb.append(       " SUB_ID, " );       
		sb.append(      " CUR_STATE, " );                    
		sb.append(      " SENT_DATE, " );                    
		sb.append(      " RSLT_DATE, " );                    
		sb.append(      " REQ_DATE, " );                    
		sb.append(      " RSLT_CODE, " );                    
		sb.append(      " RSLT_CODE2, " );                    
		sb.append(      " RSLT_NET, " );                    
		sb.append(      " CALL_TO, " );                    
		sb.append(      " CALL_FROM, " );                    
		sb.append(      " SMS_TXT, " );                    
		sb.append(      " MSG_TYPE, " );                                        
		sb.append(      " CONT_SEQ " );
		sb.append(      ctrCols );
		sb.append( " FROM " + AppConfig.getSendTable() );
		sb.append( " WHERE ( CUR_STATE = "  ).append( AppConfig.getResultState() );
		sb.append( " OR CUR_STATE = "  ).append( AppConfig.getSentState() ).append( " ) " );
		sb.append( " AND ( SENT_DATE <= TIMESTAMP_FORMAT( ?, 'YYYY-MM-DD HH24:MI:SS') OR SENT_DATE IS NULL )" );	
		
		return sb.toString();	
	}

	@Override
	public String getEndedDeleteQuery() {
		
		StringBuffer sb = new StringBuffer();
		
		sb.append( "DELETE FROM " + AppConfig.getSendTable() );
		sb.append( " WHERE CUR_STATE = "  ).append( AppConfig.getResultState() );
		
		return sb.toString();
	}

	@Override
	public String getRealtimeDeleteQuery() {
		
		StringBuffer sb = new StringBuffer();
		
		sb.append( "DELETE FROM " + AppConfig.getSendTable() );
		sb.append( " WHERE " + AppConfig.getSendTable() + ".MSG_SEQ = ?"  );
		
		return sb.toString();
	}

	@Override
	public String deleteBeforeDateQuery() {

		StringBuffer sb = new StringBuffer();
		
		sb.append( "DELETE FROM " + AppConfig.getSendTable() );
		sb.append( " WHERE SENT_DATE <= TIMESTAMP_FORMAT( ?, 'YYYY-MM-DD HH24:MI:SS' )" );
		
		return sb.toString();	
	}

	@Override
	public String createMessageTableSql() {

		StringBuffer sb = new StringBuffer();
		
		sb.append( 	  "CREATE TABLE " + (AppConfig.getSendTable()) +"					\n" );
	    sb.append( 	  " (										\n" );
	    sb.append( 	  "		USERDATA		INTEGER,					\n" );
	    sb.append(     "		MSG_SEQ		BIGINT			NOT NULL,	\n" );
	    if( AppConfig.isUseSubId() )	sb.append( "		SUB_ID			VARCHAR(20),  \n" );
	    sb.append( 	  "		CUR_STATE		INTEGER			NOT NULL,	\n" );
	    sb.append(     "		SENT_DATE		TIMESTAMP,				\n" );
	    sb.append(     "		RSLT_DATE		TIMESTAMP,				\n" );
	    sb.append(     "		REQ_DATE		TIMESTAMP		NOT NULL,	\n" );
	    sb.append( 	  "		RSLT_CODE		INTEGER,					\n" );
	    sb.append( 	  "		RSLT_CODE2	CHAR(1),					\n" );
	    sb.append( 	  "		RSLT_NET		CHAR(3),					\n" );
	    sb.append( 	  "		CALL_TO			VARCHAR(12),				\n" );
	    sb.append( 	  "		CALL_FROM		VARCHAR(12),				\n" );
	    sb.append( 	  "		SMS_TXT		VARCHAR(160),				\n" );
	    sb.append( 	  "		MSG_TYPE		INTEGER			NOT NULL,	\n" );
	    sb.append( 	  "		CONT_SEQ		BIGINT,					\n" );
	    
		// The extra definitions go before the CONSTRAINT line, so a ", " is appended after them.
		// The length check with an empty argument decides whether there are any to append.
		if( 0 < (SqlUtil.getExtraColumnDefs((""))).length() ) sb.append( "	" + SqlUtil.getExtraColumnDefs((""))).append( ", " );
		
	    sb.append(	  "		CONSTRAINT PK_" + AppConfig.getSendTable() + " PRIMARY KEY( MSG_SEQ )	\n" );
	    sb.append(	  " )										\n");
		
		return sb.toString();
	}

	public String getCreateIndexSql(String tbName, String idxName, String idxColumns) {

		StringBuffer sb = new StringBuffer();
		
		// The column list is inserted verbatim, so it may include ASC or DESC and several
		// comma-separated columns.
		sb.append( "CREATE INDEX " + idxName + " ON " + tbName + " ( " + idxColumns + " )" );
		
		return sb.toString();
	}

	public String getCreateIndex01Sql(String tbName) {

		StringBuffer sb = new StringBuffer();
		
		// Names the index from the configured send table name even though the target table is
		// tbName. This composite on CUR_STATE and REQ_DATE matches the pending query's filter
		// columns.
		sb.append( "CREATE INDEX IDX_" + AppConfig.getSendTable() + "_01 ON " + tbName + " ( CUR_STATE, REQ_DATE ASC )" );
		
		return sb.toString();
	}

	public String getCreateIndex02Sql(String tbName) {
		StringBuffer sb = new StringBuffer();
		
		// A single-column index on CALL_TO under the second name in the same scheme.
		sb.append( "CREATE INDEX IDX_" + AppConfig.getSendTable() + "_02 ON " + tbName + " ( CALL_TO ASC )" );
		
		return sb.toString();
	
	}

	@Override
	public String createSequenceSql() {
		StringBuffer sb = new StringBuffer();
		
		sb.append( "CREATE SEQUENCE " + AppConfig.getSequenceName() + " AS DECIMAL( 27, 0 )" );
		sb.append( " INCREMENT BY 1" );
		sb.append( " START WITH 1" );
		sb.append( " NO MAXVALUE" );
		sb.append( " CACHE 20" );
		sb.append( " ORDER" );
		
		return sb.toString();
	}
	
	/**
	 * The same sequence options as createSequenceSql, under the content sequence name.
	 */
	public String getCreateSequenceAltSql() {
		StringBuffer sb = new StringBuffer();
		
		sb.append( "CREATE SEQUENCE " + AppConfig.getContentSequenceName() + " AS DECIMAL( 27, 0 )" );
		sb.append( " INCREMENT BY 1" );
		sb.append( " START WITH 1" );
		sb.append( " NO MAXVALUE" );
		sb.append( " CACHE 20" );
		sb.append( " ORDER" );
		
		return sb.toString();
	}
	

	/**
	 * The same sequence options again, under the spam sequence name.
	 */
	public String getCreateSequenceSpamSql() {
		StringBuffer sb = new StringBuffer();
		
		sb.append( "CREATE SEQUENCE " + AppConfig.getSpamSequenceName() + " AS DECIMAL( 27, 0 )" );
		sb.append( " INCREMENT BY 1" );
		sb.append( " START WITH 1" );
		sb.append( " NO MAXVALUE" );
		sb.append( " CACHE 20" );
		sb.append( " ORDER" );
		
		return sb.toString();
	}	
	

	@Override
	public String createTableSql(String tbName) {
		StringBuffer sb = new StringBuffer();
		
		sb.append( 	  "	CREATE TABLE " + tbName + "									\n" );
	    sb.append( 	  " (															\n" );
	    sb.append( 	  "		USERDATA		INTEGER,								\n" );
	    sb.append(     "		MSG_SEQ		BIGINT			NOT NULL,				\n" );
	    if( AppConfig.isUseSubId() ) sb.append( "		SUB_ID			VARCHAR(20),								\n" );
	    sb.append( 	  "		CUR_STATE		INTEGER			NOT NULL,				\n" );
	    sb.append(     "		SENT_DATE		TIMESTAMP,								\n" );
	    sb.append(     "		RSLT_DATE		TIMESTAMP,								\n" );
	    sb.append(     "		REQ_DATE		TIMESTAMP		NOT NULL,				\n" );
	    sb.append( 	  "		RSLT_CODE		INTEGER,								\n" );
	    sb.append( 	  "		RSLT_CODE2	CHAR(1),								\n" );
	    sb.append( 	  "		RSLT_NET		CHAR(3),								\n" );
	    sb.append( 	  "		CALL_TO			VARCHAR(12),		\n" );
	    sb.append( 	  "		CALL_FROM		VARCHAR(12),		\n" );
	    sb.append( 	  "		SMS_TXT		VARCHAR(160),		\n" );
	    sb.append( 	  "		MSG_TYPE		INTEGER			NOT NULL,				\n" );
	    // CONT_SEQ ends without a comma here, unlike in createMessageTableSql, and the extra
	    // definitions are requested with "," as their argument.
	    sb.append( 	  "		CONT_SEQ		BIGINT									\n" );
	    if( 0 < (SqlUtil.getExtraColumnDefs("")).length() ) sb.append( "	" + SqlUtil.getExtraColumnDefs(",") );		    
	    sb.append(	  " )															\n");
		
		return sb.toString();
	}

	@Override
	public String createContentTableSql() {
		StringBuffer sb = new StringBuffer();
		
		sb.append( 	  "	CREATE TABLE " + AppConfig.getContentTableName() + "											\n" );
		sb.append( 	  " (																			\n" );
		sb.append( 	  "		CONT_SEQ					BIGINT				NOT NULL,				\n" );
		sb.append( 	  "		FILE_CNT				INTEGER			NOT NULL,						\n" );
		sb.append( 	  "		BUILD_YN					CHAR(1),											\n" );
		sb.append( 	  "		MMS_BODY					VARCHAR(4000),										\n" );
		sb.append( 	  "		MMS_SUBJECT			VARCHAR(40),										\n" );
		sb.append( 	  "		FILE_TYPE1				VARCHAR(3),										\n" );
		sb.append( 	  "		FILE_TYPE2				VARCHAR(3),										\n" );
		sb.append( 	  "		FILE_TYPE3				VARCHAR(3),										\n" );
		sb.append( 	  "		FILE_TYPE4				VARCHAR(3),										\n" );
		sb.append( 	  "		FILE_TYPE5				VARCHAR(3),										\n" );
		sb.append( 	  "		FILE_NAME1				VARCHAR(100),										\n" );
		sb.append( 	  "		FILE_NAME2				VARCHAR(100),										\n" );
		sb.append( 	  "		FILE_NAME3				VARCHAR(100),										\n" );
		sb.append( 	  "		FILE_NAME4				VARCHAR(100),										\n" );
		sb.append( 	  "		FILE_NAME5				VARCHAR(100),										\n" );
		sb.append( 	  "		SERVICE_DEP1				VARCHAR(3),										\n" );
		sb.append( 	  "		SERVICE_DEP2				VARCHAR(3),										\n" );
		sb.append( 	  "		SERVICE_DEP3				VARCHAR(3),										\n" );
		sb.append( 	  "		SERVICE_DEP4				VARCHAR(3),										\n" );
		sb.append( 	  "		SERVICE_DEP5				VARCHAR(3),										\n" );
		if( AppConfig.isUseBarcode() ) {
			sb.append( "		BAR_TYPE					VARCHAR(15),										\n" );
			sb.append( "		BAR_MERGE_FILE			INTEGER,										\n" );
			sb.append( "		BAR_VALUE				VARCHAR(255),										\n" );
			sb.append( "		BAR_VALUE_VIEW_YN	CHAR(1),										\n" );
			sb.append( "		BAR_SIZE_WIDTH			INTEGER,										\n" );
			sb.append( "		BAR_SIZE_HEIGHT			INTEGER,										\n" );
			sb.append( "		BAR_POSITION_X			INTEGER,										\n" );
			sb.append( "		BAR_POSITION_Y			INTEGER,										\n" );
			sb.append( "		BAR_FILE_NAME			VARCHAR(255),										\n" );
		}
		sb.append( 	  "		SKN_FILE_DATE			TIMESTAMP,										\n" );
		sb.append( 	  "		SKN_FILE_NAME			VARCHAR(255),										\n" );
		sb.append( "\t\tCONSTRAINT PK_" + AppConfig.getContentTableName() + " PRIMARY KEY( CONT_SEQ )	\n" );
		sb.append( "\t)									\n") ;
		
		return sb.toString();
		
	}

	@Override
	public String createMmsLogTableSql(String table) {
		
		StringBuffer sb = new StringBuffer();		
		
		return sb.toString();
	}

	@Override
	public String createSpamTableSql() {

		StringBuffer sb = new StringBuffer();		

		sb.append( "	CREATE TABLE " + AppConfig.getSpamTableName() + "									\n" );
		sb.append( "	(                       									\n" );
		sb.append( "		SPAM_SEQ				BIGINT					NOT NULL,		\n" );
		sb.append( "		SPAM_FLAG				CHAR(1)				NOT NULL,		\n" );
		sb.append( "		SPAM_ID				VARCHAR(20),								\n" );
		sb.append( "		SPAM_DATE				TIMESTAMP			NOT NULL,		\n" );
		sb.append( "		SPAM_CALL_TO			VARCHAR(15),								\n" );
		sb.append( "		SPAM_CALL_FROM			VARCHAR(15),								\n" );
		sb.append( "		SPAM_SMS_TXT			VARCHAR(255),								\n" );
		sb.append( "		CONSTRAINT PK_" + AppConfig.getSpamTableName() + " PRIMARY KEY( SPAM_SEQ )	\n" );
		sb.append( "	)															\n" );
		
		return sb.toString();
	}

	@Override
	public String selectSpamQuery() {
		StringBuffer sb = new StringBuffer();
		
		sb.append( "SELECT ");
		sb.append(      " SPAM_SEQ,");
		sb.append(      " SPAM_FLAG," );
		sb.append(      " SPAM_ID," );
		sb.append(      " SPAM_DATE," );
		sb.append(      " SPAM_CALL_TO," );
		sb.append(      " SPAM_CALL_FROM," );
		sb.append(      " SPAM_SMS_TXT " );
		sb.append( " FROM " + AppConfig.getSpamTableName() );
		sb.append( " ORDER BY SPAM_SEQ" );
		
		
		return sb.toString();
	}

	@Override
	public String tableExistsQuery(String table) {

		StringBuffer sb = new StringBuffer();
		
		// Existence is an exact name match: only a catalog table whose TABNAME equals the name
		// counts as present.
		sb.append( "SELECT * FROM SYSCAT.TABLES WHERE TABNAME = 'compareTableName'" );
            
        // The normalized name is spliced into the quoted literal as text. Callers treat any
        // returned row as "exists" and no row as "missing".
        String returnQuery = SqlUtil.replace(sb.toString(), "compareTableName", TableNameUtil.normalize( table ) );		  
		
		return returnQuery;
	}

	public String getSequenceExistsSql(String table) {

		StringBuffer sb = new StringBuffer();
		
		// Same exact-name rule as the table check. The parameter is named table, but callers pass a
		// sequence name.
		sb.append( "SELECT SEQNAME FROM SYSCAT.SEQUENCES WHERE SEQNAME = 'compareSequenceName'" );
            
        String returnQuery = SqlUtil.replace(sb.toString(), "compareSequenceName", TableNameUtil.normalize( table ) );		  
		
		return returnQuery;
	}


	@Override
	public String updateMmsFileQuery() {

		StringBuffer sb = new StringBuffer();
		
		sb.append( "UPDATE " + AppConfig.getContentTableName() ).append( " SET");
		sb.append( " BUILD_YN = ?") ;
		if( AppConfig.isUseBarcode() ) sb.append( ", BAR_FILE_NAME = ?" ) ;
		sb.append( ", SKN_FILE_DATE = current timestamp" ) ;
		sb.append( ", SKN_FILE_NAME = ?" ) ;
		sb.append( " WHERE CONT_SEQ = ?" ) ;
		
		
		return sb.toString();
	}

	@Override
	public void markMmsError(Connection conn, MessageRecord pr)
			throws SQLException {

		PreparedStatement pstmt = null;
		String tranRslt = AppConfig.getResultState();
		String errCode = "x";
		// Both keys go through String.valueOf, so they are inserted as unquoted text in the WHERE
		// clauses.
		String msgSeq = String.valueOf( pr.getMsgSeq() );
		String contSeq = String.valueOf( pr.getContSeq() );

		StringBuffer pushSql = new StringBuffer();
		StringBuffer changeSql = new StringBuffer();

		changeSql.append("UPDATE " + AppConfig.getSendTable());
		changeSql.append(" SET CUR_STATE = ").append(tranRslt);
		changeSql.append(" , RSLT_CODE2 = '").append(errCode).append("'");
		changeSql.append(" WHERE MSG_SEQ = ").append(msgSeq);

		pushSql.append("UPDATE " + AppConfig.getContentTableName());
		pushSql.append(" SET BUILD_YN = '").append(AppConfig.getBuildErrorFlag()).append("'");
		pushSql.append(", SKN_FILE_DATE = current timestamp ");
		pushSql.append(" WHERE CONT_SEQ = ").append(contSeq);

		try {

			pstmt = conn.prepareStatement(changeSql.toString());

			logger.info("[TRAN_RSLT = '" + errCode + "'] MMS File Error PR[" + pr.getMsgSeq() + "] TABLE["
					+ changeSql.toString() + "]");

			pstmt.executeUpdate();
			// The first statement is closed before the variable is reused. The finally block then
			// closes only the second one, or the first if the first update threw.
			if (pstmt != null) pstmt.close();

			pstmt = conn.prepareStatement(pushSql.toString());

			logger.info("[BUILD_YN = '" + AppConfig.getBuildErrorFlag() + "'] MMS File Error PR[" + pr.getContSeq() + "] TABLE["
					+ pushSql.toString() + "]");

			pstmt.executeUpdate();

		} finally {
			if (pstmt != null)	pstmt.close();	
		}
	}

	@Override
	public void markMmsFileError(Connection conn, MmsFailure mmsFailure) {
		
	}

	@Override
	public void updateMmsFileError(Connection conn, ResultItem rslt) {
		
	}

	@Override
	public String buildUpdateStateRangeQuery(String fromDate, String toDate) {

		StringBuffer sb = new StringBuffer();
		
		sb.append( "UPDATE " + AppConfig.getSendTable() );
		sb.append( " SET CUR_STATE = ? WHERE CUR_STATE = ?" );
		
		if (fromDate.length() > 0) {
			sb.append( " AND SENT_DATE >= TIMESTAMP_FORMAT( ?, 'YYYY-MM-DD HH24:MI:SS' )" );
		}
		
		if (toDate.length() > 0) {
			sb.append( " AND SENT_DATE <= TIMESTAMP_FORMAT( ?, 'YYYY-MM-DD HH24:MI:SS' )" );
		}
		
		return sb.toString();
	}

}
