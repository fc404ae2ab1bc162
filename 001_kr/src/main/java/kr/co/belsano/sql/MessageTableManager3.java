/*
 * Supplies the SQL that a message-relay process runs against its message, content, log and spam
 * tables. It also creates whichever of those tables, indexes and sequences a catalog lookup
 * reports missing. prepare is the setup entry point: it resolves the four table names from
 * AppConfig, then checks and creates them in a fixed order, handing the spam table to
 * createSpamTable and log-table indexes to createIndexes. Every existence check runs
 * tableExistsQuery or buildSequenceExistsQuery and treats an empty result as absent. The query
 * methods build statement text from AppConfig values on each call, and the caller binds the ?
 * placeholders in the order each method appends them.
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

public class MessageTableManager3 implements SqlProvider
{
	/**
	 * Taken from the AppConfig singleton when the instance is created; every DDL statement is
	 * logged here before it runs.
	 */
	Logger logger = AppConfig.getInstance().getLogger();
	
    
	/**
	 * Does nothing unless auto-create is on. With it on, the order is: the message table with its
	 * two indexes; the log table, only when use-log and create-log are both on and creatFallay is
	 * true; the content table; the message and content sequences when sequences are enabled; and
	 * last the spam table, which createSpamTable gates on its own use-spam flag. A SQLException
	 * from any step stops the rest, and the finally block closes whatever statement and result set
	 * are still held.
	 */
	@Override
	public void prepare(Connection dbConn, boolean creatFallay) throws SQLException 
    {
        // Reused for every check and create; each step closes the previous statement before
        // reassigning, so only the last one is left for the finally block.
        PreparedStatement pstmt = null;
        ResultSet           rs = null;
        
        try
        {
        	
        	// The month suffix is six characters of year and month, and it is used only in the
        	// non-ONE table mode below.
        	SimpleDateFormat formatter = new SimpleDateFormat ( "yyyyMM" );
        	String sDate = formatter.format(new Date()).substring(0,6);        	
        	
        	String[] optTable = new String[4];
        	
        	// In ONE mode the log table name is used as configured. In any other mode the month
        	// suffix is appended, so a log table named MSG_LOG becomes MSG_LOG_ followed by the
        	// six digits, and a call in a later month checks a different log table. The other
        	// three names are the same in both modes.
        	if( AppConfig.getTableMode().equals("ONE")) 
        	{
        		optTable[0] = AppConfig.getMessageTable(); // message table
        		optTable[1] = AppConfig.getLogTable(); // log table
        		optTable[2] = AppConfig.getContentTable(); // content table
        		optTable[3] = AppConfig.getSpamTable(); // spam table
        	}
        	else 
        	{
        		optTable[0] = AppConfig.getMessageTable(); // message table
                optTable[1] = AppConfig.getLogTable() + "_" + sDate; // monthly log table
                optTable[2] = AppConfig.getContentTable(); // content table
                optTable[3] = AppConfig.getSpamTable(); // spam table
        	}    	
        	
            if( AppConfig.isAutoCreateTable() == true ) 
            {
                // Message Table Check(PR-ID) 
            	pstmt = dbConn.prepareStatement( tableExistsQuery   (optTable[0]));             
                // The catalog lookup returns a row only when the table exists, so an empty result
                // means it must be created.
                rs  = pstmt.executeQuery();
    	    	if ( rs.next() == false )  // Is Need to Create Table?? 
    	    	{ 
                    // Closing the statement also closes rs under JDBC rules, and the later
                    // rs.close() is then harmless because closing an already closed result set
                    // does nothing.
                    if ( pstmt   != null ){pstmt .close();}
                      
                    // make table sql
                    String tableSql = createMessageTableSql();
                    
        			logger.info("[MAKE TABLE ] ");
                    logger.info("[MAKE TABLE ] " + optTable[0] + " 테이블 생성");
                    logger.info("[MAKE TABLE ] " + tableSql.trim());
                    
                    pstmt = dbConn.prepareStatement(tableSql);
                    pstmt.executeUpdate();

                    // make index sql
                    pstmt.close();
                    // Both message-table indexes take their names from AppConfig.getMessageTable()
                    // but are built ON optTable[0]; prepare sets these to the same name, so the
                    // logged index names match the created ones.
                    String indexSql = buildCreateIndex01( optTable[0] );
        			
                    logger.info("[MAKE INDEX ] ");
                    logger.info("[MAKE INDEX ] " + optTable[0] + "." + "IDX_" + AppConfig.getMessageTable() + "_01 인덱스 생성");
                    logger.info("[MAKE INDEX ] " + indexSql.trim());
                    
                    pstmt = dbConn.prepareStatement(indexSql);
                    pstmt.executeUpdate();

                    pstmt.close();
                    // The second index covers CALL_TO alone, separate from the state and
                    // request-date index.
                    indexSql = buildCreateIndex02( optTable[0] );
                    logger.info("[MAKE INDEX ] ");
                    logger.info("[MAKE INDEX ] " + optTable[0] + "." + "IDX_" + AppConfig.getMessageTable() + "_02 인덱스 생성");
                    logger.info("[MAKE INDEX ] " + indexSql.trim());
                    
                    pstmt = dbConn.prepareStatement(indexSql);
                    pstmt.executeUpdate();
    	    	}

    	    	if ( rs   != null ){rs.close();}
                if ( pstmt   != null ){pstmt .close();}
    	    	
                // 로그 테이블 체크
                if( AppConfig.isUseLogTable() == true && AppConfig.isCreateLogTable() == true )
                {   	    	
	            	// Checks the log table name chosen above, which in monthly mode carries the
	            	// current month suffix.
	            	pstmt = dbConn.prepareStatement( tableExistsQuery( optTable[1] ) );
		        	rs  = pstmt.executeQuery();
	                
		        	// When creatFallay is false, a missing log table is only detected and not
		        	// created; the statement and result set are closed below either way.
		        	if ( rs.next() == false )  // Is Need to Create Table?? 
		        	{ 
		        		// make table sql
		        		if ( true == creatFallay )
		        		{
		        			pstmt.close();
		        			String tableSql = createTableSql( optTable[1] );

		        			logger.info("[MAKE TABLE ] ");
		        			logger.info("[MAKE TABLE ] " + optTable[1] + " 테이블 생성");
		        			logger.info("[MAKE TABLE ] " + tableSql.trim());

		        			pstmt = dbConn.prepareStatement(tableSql);
		        			pstmt.executeUpdate();

		        			// Log-table indexes come from the configured index list rather than
		        			// from fixed columns; see createIndexes.
		        			createIndexes( dbConn, optTable[1]);
		        		}
		        	}
                
	            	if ( rs   != null ){rs.close();}
	            	if ( pstmt   != null ){pstmt .close();}
                }
            	
	        	// The content table is checked whenever auto-create is on, whatever the log-table
	        	// settings are.
	        	pstmt = dbConn.prepareStatement( tableExistsQuery( optTable[2] ) );
	        	rs  = pstmt.executeQuery();
	        	
	            // The content table gets no index here beyond its primary key.
	            if ( rs.next() == false ) 
	        	{ 
	                // make table sql
	                pstmt.close();
	                String tableSql = createContentTableSql();
	            
	    			logger.info("[MAKE TABLE ] ");
	                logger.info("[MAKE TABLE ] " + optTable[2] + " 테이블 생성");
	                logger.info("[MAKE TABLE ] " + tableSql.trim());
	                
	                pstmt = dbConn.prepareStatement(tableSql);
	                pstmt.executeUpdate();
	        	}
	        	
	        	if ( rs   != null ){rs.close();}
	        	if ( pstmt   != null ){pstmt .close();}
	        					    
	        	// Sequence 생성
				if ( AppConfig.isUseSequence() )
				{
					// 메시지 테이블에 해당하는 Sequence가 있는지 검사.
		        	pstmt = dbConn.prepareStatement( buildSequenceExistsQuery( AppConfig.getMessageSequence() ) );
		        	// Sequence checks use the same catalog lookup, with type 'S' instead of 'T'.
		        	rs  = pstmt.executeQuery();
		        	
		            if ( rs.next() == false ) 
		        	{ 
		                // make sequence sql
		                pstmt.close();
		                String tableSql  = createSequenceSql();
		        		
		    			logger.info("[MAKE TABLE ] ");
		                logger.info("[MAKE TABLE ] " + optTable[0] + " " + AppConfig.getMessageSequence() +" 시퀀스 생성");
		                logger.info("[MAKE TABLE ] " + tableSql.trim());
		                
		                pstmt = dbConn.prepareStatement(tableSql);
		                pstmt.executeUpdate();
		        	}

		        	if ( rs   != null ){rs.close();}
		        	if ( pstmt   != null ){pstmt .close();}

		        	// 컨텐츠 테이블에 해당하는 Sequence가 있는지 검사.
		        	pstmt = dbConn.prepareStatement( buildSequenceExistsQuery( AppConfig.getContentSequence() ) );
		        	rs  = pstmt.executeQuery();
		        	
		            if ( rs.next() == false ) 
		        	{ 
		                // make sequence sql
		                pstmt.close();
		                // The content sequence has its own builder, driven by
		                // AppConfig.getContentSequence().
		                String tableSql = buildCreateSequenceTwo();
		        		
		    			logger.info("[MAKE TABLE ] ");
		                logger.info("[MAKE TABLE ] " + optTable[2] + " " + AppConfig.getContentSequence() + " 시퀀스 생성");
		                logger.info("[MAKE TABLE ] " + tableSql.trim());
		                
		                pstmt = dbConn.prepareStatement(tableSql);
		                pstmt.executeUpdate();
		        	}
				}
				
                // 스팸 테이블 체크
                this.createSpamTable( dbConn, optTable[3] );
	        }
	    	
        } 
        finally 
        {
            // Closing a statement or result set a second time is a no-op in JDBC, so these repeat
            // closes are allowed after the inline ones.
            if ( rs   != null ){rs  .close();} 
            if ( pstmt   != null ){pstmt   .close();}
        }
    }
	/**
	 * Creates the spam table and its single index when spam tables are enabled and the lookup
	 * finds none, then the spam sequence if sequences are enabled. The sequence is checked even
	 * when the table already existed. The existence check and the index use the spamTable
	 * argument, but the CREATE text names AppConfig.getSpamTable(), so callers pass that
	 * configured name, as prepare does.
	 */
	@Override
    public void createSpamTable( Connection dbConn, String spamTable ) throws SQLException 
    {
        PreparedStatement pstmt = null;
        ResultSet           rs = null;
        
        try
        {
	    	if ( AppConfig.isUseSpamTable() == true )
	    	{
		    	// 스팸 테이블 체크
		    	pstmt = dbConn.prepareStatement(    tableExistsQuery  (spamTable));            
		        rs  = pstmt.executeQuery();
		        
		    	if ( rs.next() == false ) 
		    	{ 
		            if ( pstmt   != null ){pstmt .close();}
	                  
	                // make table sql
	                String tableSql = createSpamTableSql();
		        	
	    	        logger.info("[MAKE TABLE ] ");
	    	        logger.info("[MAKE TABLE ] " + spamTable + " 테이블 생성");
	    	        logger.info("[MAKE TABLE ] " + tableSql.trim());
	    			
	    	        pstmt = dbConn.prepareStatement(tableSql);
	    	        pstmt.executeUpdate();
	    	        
	                // make index sql
	    	        pstmt.close();
	    	        // The index name uses the normalized table name, giving IDX_, then that name,
	    	        // then _01; the message-table indexes use the name without normalizing it.
	    	        String indexName =  "IDX_" + TableNameUtil.normalize(spamTable) + "_01";
	    	        
	    	        // One composite index on id, recipient and sender, in that column order.
	    	        String indexSql = buildCreateIndex(spamTable, indexName, "SPAM_ID, SPAM_CALL_TO, SPAM_CALL_FROM");
	    			
	    	        logger.info("[MAKE INDEX ] ");
	    	        logger.info("[MAKE INDEX ] " + spamTable + "." + indexName + " 인덱스 생성");
	    	        logger.info("[MAKE INDEX ] " + indexSql.trim());
	    	        
	    	        pstmt = dbConn.prepareStatement(indexSql);
	    	        pstmt.executeUpdate();
		    	}
	    	       	
		    	if ( rs   != null ){rs.close();}
		    	if ( pstmt   != null ){pstmt .close();}
		
				if ( AppConfig.isUseSequence() )
				{
					// Create table sequence.
					pstmt = dbConn.prepareStatement( buildSequenceExistsQuery( AppConfig.getSpamSequence() ) );
					rs  = pstmt.executeQuery();
		        	
			        if ( rs.next() == false ) 
		        	{ 
		                // make sequence sql
		                pstmt.close();
		                String tableSql  = buildCreateSequenceThree();
		        		
		    			logger.info("[MAKE TABLE ] ");
		                logger.info("[MAKE TABLE ] " + spamTable + " " + AppConfig.getSpamSequence() + " 시퀀스 생성");
		                logger.info("[MAKE TABLE ] " + tableSql.trim());
		                
		                pstmt = dbConn.prepareStatement(tableSql);
		                pstmt.executeUpdate();
		        	}
				}
			}
        } 
        finally 
        {
            if ( rs   != null ){rs  .close();} 
            if ( pstmt   != null ){pstmt   .close();}
        }
    }
    
 	
    
	/**
	 * Creates the named log table and its configured indexes when auto-create is on and the
	 * catalog has no such table. Unlike prepare, it has no creatFallay gate and does not check the
	 * use-log-table or create-log-table flags. It does nothing when auto-create is off.
	 */
	@Override
    public void createLogTable(Connection dbConn, String tableName) throws SQLException 
    {
        PreparedStatement pstmt = null;
        ResultSet           rs = null;
        // Holds the lookup result, so the lookup statement can be closed before pstmt is reused
        // for the create.
        boolean 			table_exist = false;
        
        try
        {
	    	if ( AppConfig.isAutoCreateTable() == true )
	    	{
		    	// Table Check
		    	pstmt = dbConn.prepareStatement(    tableExistsQuery   (tableName));
		         
		        rs  = pstmt.executeQuery();
		        
		    	if ( rs.next() == true )  
		    	{ 
		    		table_exist = true;
		    	}
		    	
		    	// pstmt는 계속 사용이 뒤어 닫혀야 함. 
		    	if ( pstmt   != null ){pstmt .close();}
		
		    	if ( table_exist == false  ) 
		    	{ 
		
		            // make table sql
		            String tableSql = createTableSql( tableName );
					    			
					logger.info("[MAKE TABLE ] ");
					logger.info("[MAKE TABLE ] " + tableName + " 테이블 생성");
					logger.info("[MAKE TABLE ] " + tableSql.trim());
					
					pstmt = dbConn.prepareStatement(tableSql);
					
					pstmt.executeUpdate();
				
					// Indexes are added only when the table was created just here, never to a
					// table that already existed.
					createIndexes( dbConn, tableName );
				
		    	}
			}	 					    
	    } 
	    finally 
	    {
	        if ( rs   != null ){rs.close();}  
	        if ( pstmt   != null ){pstmt .close();}
	    }
	}
    
	@Override
    public void createAltLogTable(Connection dbConn, String tableName) 
    { 
    
	}
    
    /**
     * Issues one CREATE INDEX per entry of AppConfig.getIndexList(). Each index name is IDX_, then
     * the normalized table name, then the entry's one-based position. An empty list creates
     * nothing. A failing index stops the loop and leaves the indexes made before it in place.
     */
    public void createIndexes( Connection dbConn, String tableName) throws SQLException 
    {
    	PreparedStatement pstmt = null;
        ResultSet           rs = null;

        try
        {
	    	// Index Table 생성
		    // Index String Array 로 부터 Index를 설정한다.
			int cnt = 0;		
			String[] array = null;
			for(int i=0; i < AppConfig.getIndexList().size() ;i++) 
			{
				// Each entry is cast to String[] and needs at least two elements: element 1 is the
				// column list, inserted verbatim between the parentheses, and element 0 is not
				// read here.
				array = (String[])AppConfig.getIndexList().get(i);
				// Positions are one-based and zero-padded below ten: i = 0 gives 01, i = 8 gives
				// 09 (cnt 8 is below 9 and becomes 9), i = 9 gives 10 (cnt 9 takes the else branch
				// and becomes 10), and i = 10 gives 11.
				cnt = (int)i;
				
				String indexNum = "";
				if( cnt < 9 ) 
				{		
					cnt++;
					indexNum = "0" + cnt;
				} 
				else {
					cnt++;
					indexNum = String.valueOf(cnt);
				}		        	    
			    
				String indexName = "IDX_" + TableNameUtil.normalize(tableName) + "_" + indexNum;
			    
				// make index sql
				String indexSql = buildCreateIndex( tableName, indexName, array[1].toString() );
					
				logger.info("[MAKE INDEX ] ");
				logger.info("[MAKE INDEX ] " + tableName + "." + indexName + " 인덱스 생성");
				logger.info("[MAKE INDEX ] " + indexSql.trim());
				
				// Each CREATE INDEX gets a new statement, and the previous one is closed first.
				// The finally block closes the last one.
				if ( pstmt   != null ){pstmt .close();}
				pstmt = dbConn.prepareStatement(indexSql);
				
				pstmt.executeUpdate();           	    
			} 
			
			array = null;
	    	
        } 
        finally 
        {
            if ( rs   != null ){rs.close();} 
            if ( pstmt   != null ){pstmt .close();}

        }
    }
    
    /**
     * Builds the fetch of pending messages: message columns joined to their content row, filtered
     * by the bound CUR_STATE and a request-date window, and capped by the configured fetch size.
     * The optional SUB_ID and barcode columns follow the same flags that shape the tables created
     * here, so the flags must match the table layout when the query runs.
     */
    @Override
    public String selectPendingQuery()
    {
    	final StringBuffer sbuf = new StringBuffer();
        
        sbuf.append("SELECT ");
        sbuf.append(" USERDATA,");
        sbuf.append(" MSG_SEQ,"); 
        
        // SUB_ID is selected only with isUseSubId, the same flag that adds the column in
        // createMessageTableSql.
        if (AppConfig.isUseSubId()) 
        {
        	sbuf.append(" SUB_ID, ");
        }
        
        sbuf.append(" CUR_STATE,");
        sbuf.append(" SENT_DATE,");
        sbuf.append(" RSLT_DATE,");
        sbuf.append(" REQ_DATE,");
        sbuf.append(" RSLT_CODE,");
        sbuf.append(" RSLT_CODE2,");
        sbuf.append(" RSLT_NET,");
        sbuf.append(" CALL_TO,");
        sbuf.append(" CALL_FROM,");
        sbuf.append(" SMS_TXT,");
        sbuf.append(" MSG_TYPE,");
        // CONT_SEQ exists in both joined tables, so it is qualified with the content table name.
        // The left outer join keeps messages that have no content row, and their content columns
        // come back null.
        sbuf.append(" " + AppConfig.getContentTable() + ".CONT_SEQ,");
        sbuf.append(" FILE_CNT,");
        sbuf.append(" BUILD_YN,");
        sbuf.append(" MMS_BODY,");
        sbuf.append(" MMS_SUBJECT,");
        sbuf.append(" FILE_TYPE1,");
        sbuf.append(" FILE_TYPE2,");
        sbuf.append(" FILE_TYPE3,");
        sbuf.append(" FILE_TYPE4,");
        sbuf.append(" FILE_TYPE5,");
        sbuf.append(" FILE_NAME1,");
        sbuf.append(" FILE_NAME2,");
        sbuf.append(" FILE_NAME3,");
        sbuf.append(" FILE_NAME4,");
        sbuf.append(" FILE_NAME5,");
        sbuf.append(" SERVICE_DEP1,");
        sbuf.append(" SERVICE_DEP2,");
        sbuf.append(" SERVICE_DEP3,");
        sbuf.append(" SERVICE_DEP4,");
        sbuf.append(" SERVICE_DEP5,");
        // Barcode columns are read only with isUseBarcode, the same flag that adds them in
        // createContentTableSql.
        if(AppConfig.isUseBarcode() == true) {
            sbuf.append(" BAR_TYPE,");
            sbuf.append(" BAR_MERGE_FILE,");
            sbuf.append(" BAR_VALUE,");
            sbuf.append(" BAR_VALUE_VIEW_YN,");
            sbuf.append(" BAR_SIZE_WIDTH,");
            sbuf.append(" BAR_SIZE_HEIGHT,");
            sbuf.append(" BAR_POSITION_X,");
            sbuf.append(" BAR_POSITION_Y,");
            sbuf.append(" BAR_FILE_NAME,");
        }
        // SKN_FILE_NAME is the last select item, so it carries no trailing comma before FROM.
        sbuf.append(" SKN_FILE_DATE,");
        sbuf.append(" SKN_FILE_NAME");
        sbuf.append(" FROM "+AppConfig.getMessageTable());
        sbuf.append(" LEFT OUTER JOIN "+AppConfig.getContentTable()+" ON "+AppConfig.getMessageTable()+".CONT_SEQ = "+AppConfig.getContentTable()+".CONT_SEQ");
        // MSG_SEQ > 0 is written as a literal, so CUR_STATE = ? is the only placeholder.
        sbuf.append(" WHERE " + AppConfig.getMessageTable() + ".MSG_SEQ > "+0+" AND "+AppConfig.getMessageTable()+".CUR_STATE = ?");
		// 예약 예정시간이 지나지 않은 값이나, 현재시간에서 REQ_DATE 를 설정된 시간 이전까지의 데이타만 조회
		sbuf.append(" AND ( "+AppConfig.getMessageTable()+".REQ_DATE IS NULL ");
		// A row qualifies when REQ_DATE is null or lies between now minus the expiry window and
		// now. With an expiry of 24 hours, sysdate - 24 / 24 is one day back, so a request older
		// than a day, or one scheduled for later than now, is skipped.
		sbuf.append(" OR ( "+AppConfig.getMessageTable()+".REQ_DATE <= sysdate ");
		sbuf.append(" AND "+AppConfig.getMessageTable()+".REQ_DATE >= ( sysdate - ").append(AppConfig.getRequestExpireHours()).append(" / 24 ) ) )");
		
		// The test is strict, so a fetch size of 100 returns at most 99 rows. With ordering, the
		// limit is applied to the sorted rows.
		if(AppConfig.isOrderBySeq() == true) 
		{
			 sbuf.append(" ORDER BY "+AppConfig.getMessageTable()+".MSG_SEQ");
			 return "SELECT * FROM ( " + sbuf.toString() + " ) WHERE ROWNUM < " + AppConfig.getFetchSize();
		}
		sbuf.append(" AND ROWNUM < ").append(AppConfig.getFetchSize());
		
        return sbuf.toString();
    }

    @Override
    public  String selectMmsSendList()
    {
		final StringBuffer sbuf = new StringBuffer();
		return sbuf.toString();
    }

	@Override
	public String selectMmsAttachFiles(String tableName)
	{
		final StringBuffer sbuf = new StringBuffer();
		return sbuf.toString();
	}

    @Override
    public String updateStateQuery()
    {
		final StringBuffer sbuf = new StringBuffer();
	    // Binds the new CUR_STATE first and the MSG_SEQ second.
	    sbuf.append("UPDATE "+AppConfig.getMessageTable()+" SET  CUR_STATE = ? WHERE MSG_SEQ = ?");		
		return sbuf.toString();
    }

	@Override
	public String updateSmsSent(String param1, String param2, String param3, String param4)
	{
		final StringBuffer sbuf = new StringBuffer();
		return sbuf.toString();
	}
    /**
     * Placeholders in order: CUR_STATE, RSLT_CODE2, MSG_SEQ. SENT_DATE is always stamped from the
     * database clock, and RSLT_DATE is stamped too when isSetResultDateOnSend is on, which adds no
     * placeholder.
     */
    @Override
    public String updateResultQuery(){
		final StringBuffer sbuf = new StringBuffer();
		sbuf.append("UPDATE "+AppConfig.getMessageTable()+" SET CUR_STATE = ?, RSLT_CODE2 = ?, SENT_DATE = sysdate");
		if (AppConfig.isSetResultDateOnSend()) 
		{
			sbuf.append(", RSLT_DATE = sysdate");
		}
		sbuf.append(" WHERE MSG_SEQ = ?");
		return sbuf.toString();
    }

	@Override
	public String updateReport(String tableName)
	{
    	final StringBuffer sbuf = new StringBuffer();
    	return sbuf.toString();
	}
	@Override
	public String updateMmsSent()
	{
		return new StringBuffer().toString();
	}

    /**
     * Six placeholders in order: CUR_STATE, the result time as a 14-digit string in
     * YYYYMMDDHH24MISS form, RSLT_CODE, RSLT_CODE2, RSLT_NET, MSG_SEQ.
     */
    @Override
    public String updateReportQuery(){
    	final StringBuffer sbuf = new StringBuffer();
        sbuf.append("UPDATE "+AppConfig.getMessageTable()+" SET ");
        sbuf.append(" CUR_STATE = ?");
        sbuf.append(", RSLT_DATE = TO_DATE( ?, 'YYYYMMDDHH24MISS') ");
        sbuf.append(", RSLT_CODE = ?");
        sbuf.append(", RSLT_CODE2 = ?");
        sbuf.append(", RSLT_NET = ?");
        sbuf.append(" WHERE MSG_SEQ = ?");
 
		return sbuf.toString();
    }

    /**
     * Copies finished rows, those whose CUR_STATE equals the configured result state, into the log
     * table when SENT_DATE is at or after the bound time or is null. getEndedMoveMonthQuery takes
     * the finished rows strictly before that time, so for the same bound the two split the
     * finished rows with no overlap. The INSERT target is the log name followed by the literal
     * text _yyyymm, which this method leaves as it is.
     */
    @Override
    public String getEndedMoveQuery() 
	{
		final StringBuffer sbuf = new StringBuffer();
		// The same extra-column text is appended after CONT_SEQ in both the insert list and the
		// select list, which keeps the two lists aligned; SUB_ID is likewise added to both lists
		// or to neither.
		String fields = SqlUtil.getExtraColumns();
		sbuf.append("INSERT INTO " + AppConfig.getLogTable() + "_yyyymm ");
		sbuf.append(" ( ");
		sbuf.append(" USERDATA, ");
		sbuf.append(" MSG_SEQ, ");
		if (AppConfig.isUseSubId()) 
		{
			sbuf.append(" SUB_ID, ");
		}
		sbuf.append(" CUR_STATE, ");
		sbuf.append(" SENT_DATE, ");
		sbuf.append(" RSLT_DATE, ");
		sbuf.append(" REQ_DATE, ");
		sbuf.append(" RSLT_CODE, ");
		sbuf.append(" RSLT_CODE2, ");
		sbuf.append(" RSLT_NET, ");
		sbuf.append(" CALL_TO, ");
		sbuf.append(" CALL_FROM, ");
		sbuf.append(" SMS_TXT, ");
		sbuf.append(" MSG_TYPE, ");
		sbuf.append(" CONT_SEQ ");
		sbuf.append(fields);
		sbuf.append(" )");
		sbuf.append(" SELECT ");
		sbuf.append(" USERDATA, ");
		sbuf.append(" MSG_SEQ, ");
		if (AppConfig.isUseSubId()) 
		{
			sbuf.append(" SUB_ID, ");
		}
		sbuf.append(" CUR_STATE, ");
		sbuf.append(" SENT_DATE, ");
		sbuf.append(" RSLT_DATE, ");
		sbuf.append(" REQ_DATE, ");
		sbuf.append(" RSLT_CODE, ");
		sbuf.append(" RSLT_CODE2, ");
		sbuf.append(" RSLT_NET, ");
		sbuf.append(" CALL_TO, ");
		sbuf.append(" CALL_FROM, ");
		sbuf.append(" SMS_TXT, ");
		sbuf.append(" MSG_TYPE, ");
		sbuf.append(" CONT_SEQ ");
		sbuf.append(fields);
		sbuf.append(" FROM " + AppConfig.getMessageTable());
		// The result state is concatenated as literal SQL rather than bound, so the only
		// placeholder is the boundary time in YYYYMMDDHH24MISS form.
		sbuf.append(" WHERE CUR_STATE = ").append(AppConfig.getResultState());
	    sbuf.append(" AND ( SENT_DATE >= TO_DATE( ?, 'YYYYMMDDHH24MISS' ) OR SENT_DATE IS NULL )");

		return sbuf.toString();
	}

	/**
	 * Lists MSG_SEQ and SENT_DATE of finished rows, returning fewer rows than the fetch size;
	 * nothing is bound.
	 */
	@Override
	public   String getRealtimeSelectQuery(){
    	final StringBuffer sbuf = new StringBuffer();
        sbuf.append("SELECT ");
        sbuf.append(" MSG_SEQ, ");
        sbuf.append(" SENT_DATE ");
        sbuf.append(" FROM "+AppConfig.getMessageTable());
        sbuf.append(" WHERE "+AppConfig.getMessageTable()+".CUR_STATE = ").append(AppConfig.getResultState());
        sbuf.append(" AND ROWNUM < ").append(AppConfig.getFetchSize());
        sbuf.append(" ORDER BY "+AppConfig.getMessageTable()+".MSG_SEQ");
		return sbuf.toString();
    }
    
    /**
     * Copies one message row, chosen by the bound MSG_SEQ, into the log table with the same column
     * layout as the bulk moves; getRealtimeDeleteQuery removes a row by the same key.
     */
    @Override
    public   String getRealtimeMoveQuery(){
    	final StringBuffer sbuf = new StringBuffer();
    	String fields = SqlUtil.getExtraColumns();    	
        sbuf.append("INSERT INTO " + AppConfig.getLogTable() + "_yyyymm ");
        sbuf.append(" ( ");
        sbuf.append(" USERDATA, ");
        sbuf.append(" MSG_SEQ, ");
        if (AppConfig.isUseSubId()) 
        {
        	sbuf.append(" SUB_ID, ");
        }
        sbuf.append(" CUR_STATE, ");
        sbuf.append(" SENT_DATE, ");
        sbuf.append(" RSLT_DATE, ");
        sbuf.append(" REQ_DATE, ");
        sbuf.append(" RSLT_CODE, ");
        sbuf.append(" RSLT_CODE2, ");
        sbuf.append(" RSLT_NET, ");
        sbuf.append(" CALL_TO, ");
        sbuf.append(" CALL_FROM, ");
        sbuf.append(" SMS_TXT, ");
        sbuf.append(" MSG_TYPE, ");
        sbuf.append(" CONT_SEQ ");
        sbuf.append( fields );
        sbuf.append(" ) ");
        sbuf.append(" SELECT ");
        sbuf.append(" USERDATA, ");
        sbuf.append(" MSG_SEQ, ");
        if (AppConfig.isUseSubId()) 
        {
        	sbuf.append(" SUB_ID, ");
        }
        sbuf.append(" CUR_STATE, ");
        sbuf.append(" SENT_DATE, ");
        sbuf.append(" RSLT_DATE, ");
        sbuf.append(" REQ_DATE, ");
        sbuf.append(" RSLT_CODE, ");
        sbuf.append(" RSLT_CODE2, ");
        sbuf.append(" RSLT_NET, ");
        sbuf.append(" CALL_TO, ");
        sbuf.append(" CALL_FROM, ");
        sbuf.append(" SMS_TXT, ");
        sbuf.append(" MSG_TYPE, ");
        sbuf.append(" CONT_SEQ ");
        sbuf.append( fields );
        sbuf.append(" FROM " + AppConfig.getMessageTable());
        sbuf.append(" WHERE " + AppConfig.getMessageTable() + ".MSG_SEQ = ?");
        
		return sbuf.toString();
    }
    
    /**
     * Same column copy as getEndedMoveQuery, but it takes finished rows whose SENT_DATE is
     * strictly before the bound time; a null SENT_DATE never matches here.
     */
    @Override
    public   String getEndedMoveMonthQuery(){
    	final StringBuffer sbuf = new StringBuffer();
    	String fields = SqlUtil.getExtraColumns();  
		sbuf.append("INSERT INTO " + AppConfig.getLogTable() + "_yyyymm ");
        sbuf.append(" ( ");
        sbuf.append(" USERDATA, ");
        sbuf.append(" MSG_SEQ, ");
        if (AppConfig.isUseSubId()) 
        {
        	sbuf.append(" SUB_ID, ");
        }
        sbuf.append(" CUR_STATE, ");
        sbuf.append(" SENT_DATE, ");
        sbuf.append(" RSLT_DATE, ");
        sbuf.append(" REQ_DATE, ");
        sbuf.append(" RSLT_CODE, ");
        sbuf.append(" RSLT_CODE2, ");
        sbuf.append(" RSLT_NET, ");
        sbuf.append(" CALL_TO, ");
        sbuf.append(" CALL_FROM, ");
        sbuf.append(" SMS_TXT, ");
        sbuf.append(" MSG_TYPE, ");
        sbuf.append(" CONT_SEQ ");
        sbuf.append(fields);
        sbuf.append(" ) ");
        sbuf.append(" SELECT ");
        sbuf.append(" USERDATA, ");
        sbuf.append(" MSG_SEQ, ");
        if (AppConfig.isUseSubId()) 
        {
        	sbuf.append(" SUB_ID, ");
        }
        sbuf.append(" CUR_STATE, ");
        sbuf.append(" SENT_DATE, ");
        sbuf.append(" RSLT_DATE, ");
        sbuf.append(" REQ_DATE, ");
        sbuf.append(" RSLT_CODE, ");
        sbuf.append(" RSLT_CODE2, ");
        sbuf.append(" RSLT_NET, ");
        sbuf.append(" CALL_TO, ");
        sbuf.append(" CALL_FROM, ");
        sbuf.append(" SMS_TXT, ");
        sbuf.append(" MSG_TYPE, ");
        sbuf.append(" CONT_SEQ ");
        sbuf.append(fields);
        sbuf.append(" FROM " + AppConfig.getMessageTable());
        sbuf.append(" WHERE CUR_STATE = ").append( AppConfig.getResultState() );
        sbuf.append(" AND SENT_DATE < TO_DATE( ?, 'YYYYMMDDHH24MISS' )");  
        return sbuf.toString();
    }

	/**
	 * Copies rows in either the result state or the sent state when SENT_DATE is at or before the
	 * bound time or is null.
	 */
	@Override
	public   String insertStatusRangeQuery(){
    	final StringBuffer sbuf = new StringBuffer();
    	String fields = SqlUtil.getExtraColumns();  
    	sbuf.append("INSERT INTO " + AppConfig.getLogTable() + "_yyyymm ");
        sbuf.append(" ( ");
        sbuf.append(" USERDATA, ");
        sbuf.append(" MSG_SEQ, ");
        if (AppConfig.isUseSubId()) 
        {
        	sbuf.append(" SUB_ID, ");
        }
        sbuf.append(" CUR_STATE, ");
        sbuf.append(" SENT_DATE, ");
        sbuf.append(" RSLT_DATE, ");
        sbuf.append(" REQ_DATE, ");
        sbuf.append(" RSLT_CODE, ");
        sbuf.append(" RSLT_CODE2, ");
        sbuf.append(" RSLT_NET, ");
        sbuf.append(" CALL_TO, ");
        sbuf.append(" CALL_FROM, ");
        sbuf.append(" SMS_TXT, ");
        sbuf.append(" MSG_TYPE, ");
        sbuf.append(" CONT_SEQ ");
        sbuf.append(fields);
        sbuf.append(" )");
        sbuf.append("SELECT ");
        sbuf.append(" USERDATA, ");
        sbuf.append(" MSG_SEQ, ");
        if (AppConfig.isUseSubId()) 
        {
        	sbuf.append(" SUB_ID, ");
        }
        sbuf.append(" CUR_STATE, ");
        sbuf.append(" SENT_DATE, ");
        sbuf.append(" RSLT_DATE, ");
        sbuf.append(" REQ_DATE, ");
        sbuf.append(" RSLT_CODE, ");
        sbuf.append(" RSLT_CODE2, ");
        sbuf.append(" RSLT_NET, ");
        sbuf.append(" CALL_TO, ");
        sbuf.append(" CALL_FROM, ");
        sbuf.append(" SMS_TXT, ");
        sbuf.append(" MSG_TYPE, ");
        sbuf.append(" CONT_SEQ ");
        sbuf.append(fields);
        sbuf.append(" FROM " + AppConfig.getMessageTable());
        // The parentheses around the two state tests keep the OR inside, so the date test below
        // applies to both states.
        sbuf.append(" WHERE ( CUR_STATE = ").append( AppConfig.getResultState() );
        sbuf.append(" OR CUR_STATE = ").append( AppConfig.getSentState() ).append(" ) ");
        sbuf.append(" AND ( SENT_DATE <= TO_DATE( ?, 'YYYYMMDDHH24MISS' ) OR SENT_DATE IS NULL )");  
        return sbuf.toString();
    }
    
    /**
     * Removes every row in the result state, with no date bound and no placeholder.
     */
    @Override
    public   String getEndedDeleteQuery(){
    	final StringBuffer sbuf = new StringBuffer();
		sbuf.append("DELETE FROM "+AppConfig.getMessageTable()+" WHERE CUR_STATE = ").append( AppConfig.getResultState() );
		return sbuf.toString();
    }

    @Override
    public   String getRealtimeDeleteQuery(){
    	final StringBuffer sbuf = new StringBuffer();
        sbuf.append("DELETE FROM "+AppConfig.getMessageTable()+" WHERE "+AppConfig.getMessageTable()+".MSG_SEQ = ?");
		return sbuf.toString();
    }
    
    /**
     * Removes rows whose SENT_DATE is at or before the bound time, whatever their state; rows with
     * a null SENT_DATE are never removed, because the comparison is not true for null.
     */
    @Override
    public   String deleteBeforeDateQuery(){
		final StringBuffer sbuf = new StringBuffer();
		sbuf.append("DELETE FROM "+AppConfig.getMessageTable()+" WHERE SENT_DATE <=TO_DATE( ?, 'YYYYMMDDHH24MISS' )");
		return sbuf.toString();
    }
    
	/**
	 * Builds the message table DDL, in which the tabs and newlines are layout only. MSG_SEQ is the
	 * primary key, and SUB_ID is included only when isUseSubId is on.
	 */
	@Override
	public  String createMessageTableSql() {
		
    	final StringBuffer sbuf = new StringBuffer();

        sbuf.append(  "CREATE TABLE "+AppConfig.getMessageTable()+"\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sbuf.append(" (\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sbuf.append("\t\tUSERDATA\t\tNUMBER(11),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sbuf.append("\t\tMSG_SEQ\t\tNUMBER(11)\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        if (AppConfig.isUseSubId()) 
        {
        	sbuf.append("\t\tSUB_ID\t\t\tVARCHAR(20),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        }
        sbuf.append("\t\tCUR_STATE\t\tNUMBER(1)\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sbuf.append("\t\tSENT_DATE\t\tDATE,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sbuf.append("\t\tRSLT_DATE\t\tDATE,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sbuf.append("\t\tREQ_DATE\t\tDATE\t\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sbuf.append("\t\tRSLT_CODE\t\tNUMBER,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sbuf.append("\t\tRSLT_CODE2\tCHAR(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sbuf.append("\t\tRSLT_NET\t\tCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sbuf.append("\t\tCALL_TO\t\t\tVARCHAR(12),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sbuf.append("\t\tCALL_FROM\t\tVARCHAR(12),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sbuf.append("\t\tSMS_TXT\t\t\tVARCHAR(160),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sbuf.append("\t\tMSG_TYPE\t\tNUMBER(1)\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sbuf.append("\t\tCONT_SEQ\t\tNUMBER(11),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        // Extra column definitions go between CONT_SEQ and the CONSTRAINT clause. They are added
        // only when there is text, because CONT_SEQ already ends in a comma, and the comma
        // appended after them separates them from the constraint.
        String props = SqlUtil.getExtraColumnDefs("");
        if( props.length() > 0 ) 
        {
        		sbuf.append("\t"+SqlUtil.getExtraColumnDefs("")+", ");
        }
        sbuf.append("\t\tCONSTRAINT PK_"+AppConfig.getMessageTable()+" PRIMARY KEY( MSG_SEQ )\t\n");
        sbuf.append(" )\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		
		return sbuf.toString();
	}
    
    /**
     * Generic index text: the column argument is inserted as given, so it may hold several
     * comma-separated columns or ASC/DESC.
     */
    public String buildCreateIndex(String tableName, String indexName, String array)
    {
    	final StringBuffer sbuf = new StringBuffer();
    	sbuf.append("CREATE INDEX " + indexName + " ON " + tableName  + " ( " + array + " )");
    	return sbuf.toString();
    }
    
    /**
     * The index name is built from AppConfig.getMessageTable() without normalization, while the ON
     * clause uses the argument.
     */
    public String buildCreateIndex01(String tableName)
    {
    	final StringBuffer sbuf = new StringBuffer();
    	sbuf.append("CREATE INDEX IDX_"+AppConfig.getMessageTable()+"_01 ON "+ tableName +" ( CUR_STATE, REQ_DATE ASC )");
    	return sbuf.toString();
    }
    public String buildCreateIndex02(String tableName)
    {
    	final StringBuffer sbuf = new StringBuffer();
    	sbuf.append("CREATE INDEX IDX_"+AppConfig.getMessageTable()+"_02 ON "+ tableName +" ( CALL_TO ASC )");
    	return sbuf.toString();
    }
    /**
     * All three sequence builders produce the same shape, starting at 1 with step 1, and differ
     * only in the configured sequence name.
     */
    @Override
    public String createSequenceSql() 
    {		
    	final StringBuffer sbuf = new StringBuffer();
    	sbuf.append("CREATE SEQUENCE "+AppConfig.getMessageSequence()+" START WITH 1 INCREMENT BY 1");
    	return sbuf.toString();
    }
    public String buildCreateSequenceTwo() 
    {		
    	final StringBuffer sbuf = new StringBuffer();
    	sbuf.append("CREATE SEQUENCE "+AppConfig.getContentSequence()+" START WITH 1 INCREMENT BY 1");
    	return sbuf.toString();
    }
    public String buildCreateSequenceThree() 
    {		
    	final StringBuffer sbuf = new StringBuffer();
    	sbuf.append("CREATE SEQUENCE "+AppConfig.getSpamSequence()+" START WITH 1 INCREMENT BY 1");
    	return sbuf.toString();
    }
    
    // 로그 테이블 구조
	// 테이블명은 인자값으로 전달됨
	// 추가적으로 필요한 항목은 넣는다.
	@Override
	public String createTableSql( String tablename )
	{
		// The log table repeats the message columns with no primary key or constraint clause;
		// CONT_SEQ has no trailing comma because it ends the column list unless extra definitions
		// follow.
		final StringBuffer sbuf = new StringBuffer();
        sbuf.append("\tCREATE TABLE " + tablename + "\t\t\t\t\t\n");		
		sbuf.append(" (\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sbuf.append("\t\tUSERDATA\t\tNUMBER(11),\t\t\t\t\t\t\t\n");
        sbuf.append("\t\tMSG_SEQ\t\tNUMBER(11)\t\t\tNOT NULL,\t\n");
        if (AppConfig.isUseSubId()) 
        {
        	sbuf.append("\t\tSUB_ID\t\t\tVARCHAR(20),\t\t\t\t\t\t\t\n");
        }
        sbuf.append("\t\tCUR_STATE\t\tNUMBER(1)\t\t\tNOT NULL,\t\n");
        sbuf.append("\t\tSENT_DATE\t\tDATE,\t\t\t\t\t\t\t\t\t\t\n");
        sbuf.append("\t\tRSLT_DATE\t\tDATE,\t\t\t\t\t\t\t\t\t\t\n");
        sbuf.append("\t\tREQ_DATE\t\tDATE\t\t\t\t\tNOT NULL,\t\n");
        sbuf.append("\t\tRSLT_CODE\t\tNUMBER,\t\t\t\t\t\t\t\t\t\n");
        sbuf.append("\t\tRSLT_CODE2\tCHAR(1),\t\t\t\t\t\t\t\t\t\n");
        sbuf.append("\t\tRSLT_NET\t\tCHAR(3),\t\t\t\t\t\t\t\t\t\n");
        sbuf.append("\t\tCALL_TO\t\t\tVARCHAR(12),\t\t\t\t\t\t\t\n");
        sbuf.append("\t\tCALL_FROM\t\tVARCHAR(12),\t\t\t\t\t\t\t\n");
        sbuf.append("\t\tSMS_TXT\t\t\tVARCHAR(160),\t\t\t\t\t\t\t\n");
        sbuf.append("\t\tMSG_TYPE\t\tNUMBER(1)\t\t\tNOT NULL,\t\n");
        sbuf.append("\t\tCONT_SEQ\t\tNUMBER(11)\t\t\t\t\t\t\t\t\n");
        String props = SqlUtil.getExtraColumnDefs("");
        if( props.length() > 0 ) 
        {
        	// Here the extra definitions are requested with a "," argument, whereas the message
        	// table passes an empty string and appends its own comma after them.
        	sbuf.append("\t"+SqlUtil.getExtraColumnDefs(","));
        }
        sbuf.append(" )\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		return sbuf.toString();
	}
    
    /**
     * Content table keyed by CONT_SEQ, the join key used by selectPendingQuery; the barcode
     * columns exist only with isUseBarcode, so that flag must have the same value when the table
     * is created and when it is read or updated.
     */
    @Override
    public String createContentTableSql() 
	{
    	final StringBuffer sbuf = new StringBuffer();
		sbuf.append("\tCREATE TABLE "+AppConfig.getContentTable()+"\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbuf.append(" (\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbuf.append("\t\tCONT_SEQ\t\t\t\t\tNUMBER(11)\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbuf.append("\t\tFILE_CNT\t\t\t\t\t\tNUMBER\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbuf.append("\t\tBUILD_YN\t\t\t\t\t\tCHAR(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbuf.append("\t\tMMS_BODY\t\t\t\t\tVARCHAR(4000),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbuf.append("\t\tMMS_SUBJECT\t\t\tVARCHAR(40),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbuf.append("\t\tFILE_TYPE1\t\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbuf.append("\t\tFILE_TYPE2\t\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbuf.append("\t\tFILE_TYPE3\t\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbuf.append("\t\tFILE_TYPE4\t\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbuf.append("\t\tFILE_TYPE5\t\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbuf.append("\t\tFILE_NAME1\t\t\t\t\tVARCHAR(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbuf.append("\t\tFILE_NAME2\t\t\t\t\tVARCHAR(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbuf.append("\t\tFILE_NAME3\t\t\t\t\tVARCHAR(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbuf.append("\t\tFILE_NAME4\t\t\t\t\tVARCHAR(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbuf.append("\t\tFILE_NAME5\t\t\t\t\tVARCHAR(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbuf.append("\t\tSERVICE_DEP1\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbuf.append("\t\tSERVICE_DEP2\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbuf.append("\t\tSERVICE_DEP3\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbuf.append("\t\tSERVICE_DEP4\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbuf.append("\t\tSERVICE_DEP5\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		if(AppConfig.isUseBarcode() == true) {
			sbuf.append("\t\tBAR_TYPE\t\t\t\t\tVARCHAR(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			sbuf.append("\t\tBAR_MERGE_FILE\t\t\tNUMBER,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			sbuf.append("\t\tBAR_VALUE\t\t\t\t\tVARCHAR(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			sbuf.append("\t\tBAR_VALUE_VIEW_YN\tCHAR(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			sbuf.append("\t\tBAR_SIZE_WIDTH\t\t\tNUMBER,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			sbuf.append("\t\tBAR_SIZE_HEIGHT\t\tNUMBER,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			sbuf.append("\t\tBAR_POSITION_X\t\t\tNUMBER,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			sbuf.append("\t\tBAR_POSITION_Y\t\t\tNUMBER,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			sbuf.append("\t\tBAR_FILE_NAME\t\t\tVARCHAR(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		}				
		sbuf.append("\t\tSKN_FILE_DATE\t\t\tDATE,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbuf.append("\t\tSKN_FILE_NAME\t\t\tVARCHAR(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");	
		sbuf.append("\t\tCONSTRAINT PK_"+AppConfig.getContentTable()+" PRIMARY KEY( CONT_SEQ )\t\t\n");
		sbuf.append("\t)\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		return sbuf.toString();
	}
	
	@Override
	public String createMmsLogTableSql(String tableName)
	{
		final StringBuffer sbuf = new StringBuffer();
		return sbuf.toString();
	}
    /*
     * buildCreateSpamTable : SPAM TABLE CREATE
     */
	@Override
	public String createSpamTableSql() 
	{
		// Spam table keyed by SPAM_SEQ; its name comes from AppConfig, not from the spamTable
		// argument of createSpamTable.
		final StringBuffer sbuf = new StringBuffer();
		sbuf.append("\tCREATE TABLE "+AppConfig.getSpamTable()+"\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbuf.append("\t(                       \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbuf.append("\t\tSPAM_SEQ\t\t\t\t\tNUMBER(11)\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbuf.append("\t\tSPAM_FLAG\t\t\t\t\tCHAR(1)\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbuf.append("\t\tSPAM_ID\t\t\t\t\t\tVARCHAR(20),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbuf.append("\t\tSPAM_DATE\t\t\t\t\tDATE\t\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbuf.append("\t\tSPAM_CALL_TO\t\t\tVARCHAR(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbuf.append("\t\tSPAM_CALL_FROM\t\tVARCHAR(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sbuf.append("\t\tSPAM_SMS_TXT\t\t\tVARCHAR(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");									
		sbuf.append("\t\tCONSTRAINT PK_"+AppConfig.getSpamTable()+" PRIMARY KEY( SPAM_SEQ )\t\n");
		sbuf.append("\t)\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		return sbuf.toString();
	}
    
    /*
     * buildSelectSpamQuery :  스팸테이블 SELECT
     */	
    @Override
    public String selectSpamQuery()
    {
    	// Reads the whole spam table in SPAM_SEQ order, with no filter or row limit.
    	final StringBuffer sbuf = new StringBuffer();
        
        sbuf.append("SELECT ");
        sbuf.append(" SPAM_SEQ,");
        sbuf.append(" SPAM_FLAG,");
        sbuf.append(" SPAM_ID,");
        sbuf.append(" SPAM_DATE,");
        sbuf.append(" SPAM_CALL_TO,");
        sbuf.append(" SPAM_CALL_FROM,");
        sbuf.append(" SPAM_SMS_TXT ");
        sbuf.append(" FROM "+AppConfig.getSpamTable());
        sbuf.append(" ORDER BY SPAM_SEQ");
        return sbuf.toString();
    }
    
    /*
     * buildTableExistsQuery : 해당 테이블의 존재유무를 조사 
     */	
    @Override
    public String tableExistsQuery( String tableName ) {
    	
    	// Looks the name up in a system catalog with table_type 'T'; a returned row means the
    	// table exists.
    	final StringBuffer sbuf = new StringBuffer();
    	sbuf.append("SELECT table_name FROM system_.sys_tables_ WHERE table_type = 'T' AND table_name = 'compareTableName'");
    	
    	// The normalized name replaces the placeholder inside the quoted literal, so the
    	// comparison uses the normalized spelling rather than the configured one.
    	return SqlUtil.replace( sbuf.toString() , "compareTableName", TableNameUtil.normalize(tableName) );
    }
    
    /**
     * Same catalog lookup for sequences, told apart by table_type 'S'.
     */
    public String buildSequenceExistsQuery( String seqName ) {
    	
    	final StringBuffer sbuf = new StringBuffer();
    	sbuf.append("SELECT table_name FROM system_.sys_tables_ WHERE table_type = 'S' AND table_name = 'compareSequenceName'");    	

    	return SqlUtil.replace( sbuf.toString() , "compareSequenceName", TableNameUtil.normalize(seqName) );
    }
    
    /**
     * Placeholders in order: BUILD_YN, BAR_FILE_NAME when barcodes are on, SKN_FILE_NAME,
     * CONT_SEQ. That is three binds without barcodes and four with them, and SKN_FILE_DATE takes
     * the database clock.
     */
    @Override
    public String updateMmsFileQuery() 
	{
    	final StringBuffer sbuf = new StringBuffer();
		
    	sbuf.append("UPDATE " + AppConfig.getContentTable() );
		sbuf.append(" SET BUILD_YN = ?");
		if(AppConfig.isUseBarcode() == true) {
			sbuf.append(", BAR_FILE_NAME = ?");
		}
		sbuf.append(", SKN_FILE_DATE = sysdate");
		sbuf.append(", SKN_FILE_NAME = ?");
		sbuf.append(" WHERE CONT_SEQ = ?");
		
		return sbuf.toString();
	}
    
    /**
     * Marks one message as finished with an error code, and marks its content row with the
     * configured build-error value, using two statements whose values are concatenated into the
     * text rather than bound. The message update runs first; if it throws, the content update is
     * not attempted. Neither update checks how many rows it changed.
     */
    @Override
    public void markMmsError( Connection dbConn, MessageRecord mmsErrorResult ) throws SQLException 
	{
    	PreparedStatement pstmt = null;
	    
		// CUR_STATE is set to the configured result state, the same state the move and delete
		// queries select on.
		String curState 	= AppConfig.getResultState();
	    // A fixed code written to RSLT_CODE2, quoted as a one-character string to fit the CHAR(1)
	    // column.
	    String rsltCode2 	= "x";
	    // MSG_SEQ and CONT_SEQ become literal numbers through String.valueOf, so a message with
	    // sequence 42 yields WHERE MSG_SEQ = 42.
	    String pr   	 	= String.valueOf(mmsErrorResult.getMsgSeq());
	    String buildYn 	= AppConfig.getBuildErrorValue();
	    String mmsSeq   	= String.valueOf( mmsErrorResult.getContSeq() );
	            
	    StringBuffer sql = new StringBuffer();
	    StringBuffer mmsSql = new StringBuffer();
	    
	    sql.append("UPDATE " + AppConfig.getMessageTable());
	    sql.append(" SET CUR_STATE = ").append(curState);
	    sql.append(" , RSLT_CODE2 = '").append(rsltCode2).append("'");
	    sql.append(" WHERE MSG_SEQ = ").append(pr);
    
	    mmsSql.append("UPDATE " + AppConfig.getContentTable());
	    mmsSql.append(" SET BUILD_YN = '").append(buildYn).append("'");
	    mmsSql.append(", SKN_FILE_DATE = sysdate ");
	    mmsSql.append(" WHERE CONT_SEQ = ").append(mmsSeq);
	    
	    try 
	    {
    	    pstmt = dbConn.prepareStatement( sql.toString() );
            logger.info("[TRAN_RSLT = '" + rsltCode2 + "'] MMS File Error PR[" + mmsErrorResult.getMsgSeq() + "] TABLE[" + sql.toString() +"]" );
			pstmt.executeUpdate( );
			
			// The first statement is closed before pstmt is reassigned; the finally block then
			// closes only the second one.
			if ( pstmt   != null ){pstmt .close();}
			
		    pstmt = dbConn.prepareStatement( mmsSql.toString() );
            logger.info("[BUILD_YN = '" + buildYn + "'] MMS File Error PR[" + mmsErrorResult.getContSeq() + "] TABLE[" + mmsSql.toString() +"]" );
			pstmt.executeUpdate( );
	    } 
	    finally 
	    {
			if ( pstmt   != null ){pstmt   .close();}
	    }
	}
	@Override
	public void markMmsFileError(Connection dbConn, MmsFailure ss) 
    {}
	@Override
	public void updateMmsFileError(Connection dbConn, ResultItem mdbSuc) 
	{}

	/**
	 * Builds a state change limited by optional SENT_DATE bounds. Placeholders in order: new
	 * state, current state, then the begin time if begDate is non-empty, then the end time if
	 * endDate is non-empty. With both bounds there are four binds, and with only endDate there are
	 * three. An empty string skips its bound, and a null argument throws NullPointerException at
	 * length().
	 */
	@Override
	public String buildUpdateStateRangeQuery(String begDate, String endDate)
	{
		final StringBuffer sbuf = new StringBuffer();
	    sbuf.append("UPDATE " + AppConfig.getMessageTable() + " SET CUR_STATE = ? WHERE CUR_STATE = ?");
		if(begDate.length() > 0) 
		{
		    sbuf.append(" AND SENT_DATE >= TO_DATE( ?, 'YYYYMMDDHH24MISS' )");
		}
		if(endDate.length() > 0) 
		{
		    sbuf.append(" AND SENT_DATE <= TO_DATE( ?, 'YYYYMMDDHH24MISS' )");
		}

		return sbuf.toString();
	}
}
