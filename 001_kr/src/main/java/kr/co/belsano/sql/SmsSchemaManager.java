/*
 * Builds Oracle SQL text for a message queue table, a joined content table, a spam table, single
 * or monthly log tables and their sequences, and creates any of these objects found missing. Every
 * name and switch comes from the static AppConfig, and no instance state is kept. The query
 * methods only return strings, so callers prepare them and bind values in the order each string
 * places its ? markers. prepare is the startup path: it runs each existence query and, when that
 * query returns no row, runs the matching DDL builder. createLogTable and createIndexes create
 * further log tables under explicit names.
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

public class SmsSchemaManager implements SqlProvider
{

        /**
         * One logger shared by all instances, taken from the AppConfig singleton when the class
         * loads; every DDL string is logged before it is executed, so the last logged statement is
         * the one that failed.
         */
        private static Logger logger = AppConfig.getInstance().getLogger();

        /**
         * 해당 프로그램 수행시 필요한 테이블이 존재하지 않을 경우 테이블을 생성해준다.
         * 
         * @param conn Connection
         * @throws SQLException
         */
        @Override
        public void prepare(Connection conn, boolean isMmsOK) throws SQLException
        {
                // Checks and creates, in this order: message table with its two indexes, log
                // table, content table, message sequence, content sequence, then the spam table
                // and spam sequence through createSpamTable. A single pstmt/rs pair is reused for
                // every step, so each step closes both before reassigning them.
                PreparedStatement pstmt = null;
                ResultSet rs = null;
                
                try
                {
	                String strDate = null, strYearMonth = null;
	                // The yyyyMM pattern always yields six characters, so substring(0, 6) returns
	                // the whole value: the current month in the JVM default time zone.
	                SimpleDateFormat df = new SimpleDateFormat("yyyyMM");
	                strDate = df.format(new Date());
	                strYearMonth = strDate.substring(0, 6);
                
                // Slots are message, log, content and spam table names in that order; the steps
                // below read them by position, so the order must stay as it is.
                String[] TableTemps = new String[4];
                // "ONE" 이면 단일 로그 테이블, 아니면 월별(_yyyyMM) 로그 테이블
                if(AppConfig.getLogTableMode().equals("ONE")){
            		TableTemps[0] = AppConfig.getMessageTableName();
            		TableTemps[1] = AppConfig.getLogTableName();
            		TableTemps[2] = AppConfig.getContentTableName();
            		TableTemps[3] = AppConfig.getSpamTableName();
            	}else{
            		// Any mode other than the exact, case-sensitive text ONE lands here, and only
            		// the log slot differs between the two branches: with a log table named LOG it
            		// becomes LOG_ plus the six month digits, so a run in a new month checks a new
            		// table.
            		TableTemps[0] = AppConfig.getMessageTableName();
            		TableTemps[1] = AppConfig.getLogTableName() + "_" +strYearMonth;
            		TableTemps[2] = AppConfig.getContentTableName();
            		TableTemps[3] = AppConfig.getSpamTableName();
            	}
            	// With table creation disabled nothing below runs, spam handling included, and
            	// prepare only computes the names.
            	if(AppConfig.isCreateTableEnabled()){                

            		// An existence query returns a row only when the object is found, so rs.next()
            		// returning false is the trigger to create it; the same test repeats for every
            		// object below.
            		pstmt = conn.prepareStatement(tableExistsQuery(TableTemps[0]));
            		rs = pstmt.executeQuery();
            		if (!rs.next())
            		{
            			// The existence statement is closed before pstmt is reassigned to the DDL
            			// statement; rs stays open until the cleanup after this block.
            			if (pstmt != null) {
            				pstmt.close();
            			}
            			// The DDL takes the name from AppConfig rather than from TableTemps[0];
            			// both branches above fill that slot with the same value, so they agree.
            			String createTableSql = createMessageTableSql();
            			logger.info("[MAKE TABLE ] ");
            			logger.info("[MAKE TABLE ] " + TableTemps[0] + " 테이블 생성");
            			logger.info("[MAKE TABLE ] " + createTableSql.trim());
            			pstmt = conn.prepareStatement(createTableSql);
            			pstmt.executeUpdate();
    	
            			pstmt.close();
            			// The two indexes are built only together with a freshly created table;
            			// when the table already exists, missing indexes are not added.
            			createTableSql = createIndex01Sql(TableTemps[0]);
            			logger.info("[MAKE INDEX ] ");
            			logger.info("[MAKE INDEX ] " + TableTemps[0] + ".IDX_" + AppConfig.getMessageTableName() + "_01 인덱스 생성");
            			logger.info("[MAKE INDEX ] " + createTableSql.trim());
            			pstmt = conn.prepareStatement(createTableSql);
            			pstmt.executeUpdate();
        				
            			pstmt.close();
            			createTableSql = createIndex02Sql(TableTemps[0]);
            			logger.info("[MAKE INDEX ] ");
            			logger.info("[MAKE INDEX ] " + TableTemps[0] + ".IDX_" + AppConfig.getMessageTableName() + "_02 인덱스 생성");
            			logger.info("[MAKE INDEX ] " + createTableSql.trim());
            			pstmt = conn.prepareStatement(createTableSql);
            			pstmt.executeUpdate();
            		}
            		
            		// Releases this step's objects before the variables are reused for the log
            		// table check.
            		if (rs != null) {
            			rs.close();
                    }
        			
                    if (pstmt != null) {
                        pstmt.close();
                    }
                
                    	// Both flags are needed; with either off no log table is checked or
                    	// created here.
                    	if(AppConfig.isLogTableEnabled() && AppConfig.isLogTableCreateEnabled()){
                    
    	    	    		pstmt = conn.prepareStatement(tableExistsQuery(TableTemps[1]));
    	            		rs = pstmt.executeQuery();
    	            		// Creation also needs isMmsOK true; when it is false a missing log
    	            		// table stays missing and no error is raised. rs.next() is evaluated
    	            		// first, so the lookup always runs.
    	            		if (!rs.next() && true == isMmsOK)
    	            		{
    	            			pstmt.close();
    	            			// createTableSql receives the slot name, so in monthly mode the
    	            			// DDL carries the month suffix, and createIndexes then adds one
    	            			// index per configured entry.
    	            			String createTableSql = createTableSql(TableTemps[1]);
    	            			logger.info("[MAKE TABLE ] ");
    	            			logger.info("[MAKE TABLE ] " + TableTemps[1] + " 테이블 생성");
    	            			logger.info("[MAKE TABLE ] " + createTableSql.trim());
    	            			pstmt = conn.prepareStatement(createTableSql);
    	            			pstmt.executeUpdate();
    	
    	            			createIndexes(conn, TableTemps[1]);
    	            		}
    	            		
    	            		if (rs != null) {
    	            			rs.close();
    	                    }
    	        			
    	                    if (pstmt != null) {
    	                        pstmt.close();
    	                    }
                    	}
                    	
                    	// The content table check runs whenever creation is enabled, independent
                    	// of the log table flags.
                    	pstmt = conn.prepareStatement(tableExistsQuery(TableTemps[2]));
                		rs = pstmt.executeQuery();
                		if (!rs.next())
                		{
                			pstmt.close();
                			String createTableSql = createContentTableSql();
                			logger.info("[MAKE TABLE ] ");
                			logger.info("[MAKE TABLE ] " + TableTemps[2] + " 테이블 생성");
                			logger.info("[MAKE TABLE ] " + createTableSql.trim());
                			pstmt = conn.prepareStatement(createTableSql);
                			pstmt.executeUpdate();
                		}
                		
                		if (rs != null) {
                			rs.close();
                        }
            			
                        if (pstmt != null) {
                            pstmt.close();
                        }

                    	// 시퀀스 생성
                		pstmt = conn.prepareStatement(sequenceExistsSql(AppConfig.getMessageSequenceName()));
                		// sequenceExistsSql queries ALL_SEQUENCES the same way tableExistsQuery
                		// queries ALL_TABLES, so the same no-row test applies.
                		rs = pstmt.executeQuery();
                		
                		if (!rs.next())
                		{
                            pstmt.close();
                            String createTableSql = createSequenceSql();
                			logger.info("[MAKE TABLE ] ");
                			// TableTemps[0] appears here only as a label in the log line; the
                			// sequence name comes from AppConfig.
                			logger.info("[MAKE TABLE ] " + TableTemps[0] + " " + AppConfig.getMessageSequenceName() + " 시퀀스 생성");
                			logger.info("[MAKE TABLE ] " + createTableSql.trim());
                			pstmt = conn.prepareStatement(createTableSql);
                			pstmt.executeUpdate();
                		}
                		
                		if (rs != null) {
                			rs.close();
                        }
            			
                        if (pstmt != null) {
                            pstmt.close();
                        }
                			
                		// This step's statement and result set are not closed inline; the finally
                		// block below closes them.
                		pstmt = conn.prepareStatement(sequenceExistsSql(AppConfig.getContentSequenceName()));
                		rs = pstmt.executeQuery();
                		if (!rs.next())
                		{
                            pstmt.close();
                            String createTableSql = createContSequenceSql();
                			logger.info("[MAKE TABLE ] ");
                			logger.info("[MAKE TABLE ] " + TableTemps[2] + " " + AppConfig.getContentSequenceName() + " 시퀀스 생성");
                			logger.info("[MAKE TABLE ] " + createTableSql.trim());
                			pstmt = conn.prepareStatement(createTableSql);
                			pstmt.executeUpdate();
                		}
    
                	// 스팸 테이블
            		createSpamTable(conn, TableTemps[3]);
    
            	}
                }
                finally
                {
                    // Runs on success and on failure; an SQLException from any DDL reaches the
                    // caller after this cleanup, and objects created by earlier steps remain,
                    // since Oracle DDL commits on its own.
                    if (rs != null) {
                        rs.close();
                    }
        			
                    if (pstmt != null) {
                        pstmt.close();
                    }
                }
        }

        @Override
        public void createSpamTable(Connection conn, String tablename) throws SQLException
        {
        	// Creates the spam table with one composite index, then the spam sequence, only when
        	// spam checking is enabled and each only when missing; the sequence check runs even
        	// when the table already existed.
        	PreparedStatement pstmt = null;
            ResultSet rs = null;
            String createTableSql = "";
            String strSql = "";
        			
        	try{
        		if(AppConfig.isSpamCheckEnabled()){
        			pstmt = conn.prepareStatement(tableExistsQuery(tablename));
        			rs = pstmt.executeQuery();

        			if (!rs.next())
        			{
        				if (pstmt != null) {
            			pstmt.close();
                    }
           
        		    	// The DDL names AppConfig.getSpamTableName() while the check above and the
        		    	// index below use tablename, so the two must be equal for all three to
        		    	// refer to one table; prepare passes exactly that name.
        		    	createTableSql = createSpamTableSql();
                    	logger.info("[MAKE TABLE ] ");
                    	logger.info("[MAKE TABLE ] " + tablename + " 테이블 생성");
                    	logger.info("[MAKE TABLE ] " + createTableSql.trim());
                    	pstmt = conn.prepareStatement(createTableSql);
                    	pstmt.executeUpdate();
        	
                    	pstmt.close();
                    	// If TableNameUtil.normalize returns T for the table, the index is named
                    	// IDX_T_01, over SPAM_ID, SPAM_CALL_TO and SPAM_CALL_FROM in that column
                    	// order.
                    	String strSqlIndex = "IDX_" + TableNameUtil.normalize(tablename) + "_01";
                    	strSql = createIndexSql(tablename, strSqlIndex, "SPAM_ID, SPAM_CALL_TO, SPAM_CALL_FROM");
                    	logger.info("[MAKE INDEX ] ");
                    	logger.info("[MAKE INDEX ] " + tablename + "." + strSqlIndex + " 인덱스 생성");
                    	logger.info("[MAKE INDEX ] " + strSql.trim());
                    	pstmt = conn.prepareStatement(strSql);
                    	pstmt.executeUpdate();
        			}
		
                    if (rs != null) {
                    	rs.close();
                    }
           
                    if (pstmt != null) {
                    	pstmt.close();
                    }
        			
                    // The sequence check is outside the table block, so an existing spam table
                    // still gets its sequence created when that is missing.
                    pstmt = conn.prepareStatement(sequenceExistsSql(AppConfig.getSpamSequenceName()));
                    rs = pstmt.executeQuery();
        			
                    if (!rs.next())
                    {
                    	pstmt.close();
                    	createTableSql = createSpamSequenceSql();
                        logger.info("[MAKE TABLE ] ");
                        logger.info("[MAKE TABLE ] " + tablename + " " + AppConfig.getSpamSequenceName() + " 시퀀스 생성");
                        logger.info("[MAKE TABLE ] " + createTableSql.trim());
                        pstmt = conn.prepareStatement(createTableSql);
                        pstmt.executeUpdate();
                    }
        		}
        	} finally {
        		// The cleanup also covers the path where spam checking is off and both variables
        		// are still null.
        		if (rs != null) {
        			rs.close();
        		}
        			
        		if (pstmt != null) {
        			pstmt.close();
        		}
        	}
        }
        
        /**
         * 해당 프로그램 수행시 필요한 테이블이 존재하지 않을 경우 테이블을 생성해준다.
         * 
         * @param conn Connection
         * @throws SQLException
         */
        @Override
        public void createLogTable(Connection conn, String strTablename) throws SQLException
        {
                // Creates a log table under an explicit name when it is missing, together with its
                // configured indexes. Unlike the log step in prepare, this ignores the log table
                // flags and isMmsOK and depends only on the create-table flag.
                PreparedStatement pstmt = null;
                ResultSet rs = null;
                boolean bExists = false;
        	
                try
                {
            	if(AppConfig.isCreateTableEnabled()){
    	                        	
    	        	pstmt = conn.prepareStatement(tableExistsQuery(strTablename));
    	        	rs = pstmt.executeQuery();
    		
    	        	// The lookup result is saved in bExists so the statement can be closed before
    	        	// pstmt is reused for the DDL.
    	        	if (rs.next()) {
    	        		bExists = true;
    	             }
    		
    	        	if (pstmt != null) {
    	        		pstmt.close();
    	        	}
    		
    	        	// Nothing is created when the table exists, and existing tables get no indexes
    	        	// added.
    	        	if (!bExists)
    	        	{		
    	    			String createTableSql = createTableSql(strTablename);
    	    			logger.info("[MAKE TABLE ] ");
    	    			logger.info("[MAKE TABLE ] " + strTablename + " 테이블 생성");
    	    			logger.info("[MAKE TABLE ] " + createTableSql.trim());
    	    			pstmt = conn.prepareStatement(createTableSql);
    	    			pstmt.executeUpdate();
    	
    	    			createIndexes(conn, strTablename);
    				}
                	}
                }
                finally
                {
                    if (rs != null) {
                    	rs.close();
                    }
           
                    if (pstmt != null) {
                    	pstmt.close();
                    }
                }
        }

        /**
         * Does nothing for this schema: callers get no table and no exception.
         */
        @Override
        public void createAltLogTable(Connection conn, String tableName)
        {
        }

        /**
         * Creates one index per entry of AppConfig.getIndexList(), in list order. Each entry is
         * cast to a String array, and only its second element, the column list, is read. Names are
         * IDX_ plus the normalized table name plus a two-digit position, so the same list gives
         * the same names on every log table.
         */
        public void createIndexes(Connection conn, String strTablename) throws SQLException
        {
                PreparedStatement pstmt = null;
                ResultSet rs = null;	
        		 
        		String strCreateIndexSql = null;
        		int nIdxCntr = 0;
        		String strIndexName = null;
        		String strIndexCol = null;
        		
                try
                {
                	String strIdxCntr = null;
                	// The list is fetched again on each pass, so its size is re-read every
                	// iteration.
                	for(int i=0; i<AppConfig.getIndexList().size(); i++){
            			String[] strIndexInfo = (String[])AppConfig.getIndexList().get(i);
        
        				nIdxCntr = i;
        				// The position is 1-based and padded to two digits: i = 0 gives 01, i = 8
        				// gives 09, i = 9 gives 10; from i = 99 on it has three digits (100).
        				if (nIdxCntr + 1 < 10) {
        					strIdxCntr = "0" + (nIdxCntr + 1);
        				}
        				else {
        					strIdxCntr = "" + (nIdxCntr + 1);
        				}
        				
        				strIndexName = "IDX_" + TableNameUtil.normalize(strTablename) + "_" + strIdxCntr;
        				// Element [1] is used as raw SQL column text, for example CALL_TO,
        				// SENT_DATE. An entry with fewer than two elements throws
        				// ArrayIndexOutOfBoundsException and stops the loop, and indexes already
        				// built stay in place.
        				strIndexCol = strIndexInfo[1].toString();
        				
        				strCreateIndexSql = createIndexSql(strTablename, strIndexName, strIndexCol );
        				logger.info("[MAKE INDEX ] ");
        				logger.info("[MAKE INDEX ] " + strTablename + "." + strIndexName + " 인덱스 생성");
        				logger.info("[MAKE INDEX ] " + strCreateIndexSql.trim());
        				pstmt = conn.prepareStatement(strCreateIndexSql);
        				pstmt.executeUpdate();
        				// Each statement is closed in its iteration, so at most one is open at a
        				// time; a failing CREATE INDEX ends the loop and skips the remaining
        				// entries.
        				pstmt.close();
                	}
                }
                finally
                {
                    if (rs != null) {
                    	rs.close();
                    }
           
                    if (pstmt != null) {
                    	pstmt.close();
                    }
                }
        }

        /**
         * 
         * @return String : prepareStatement SQL String
         */
        @Override
        public String selectPendingQuery()
        {
                // Fetches waiting messages joined to their content rows, with one bind: the
                // CUR_STATE value to match. The select list grows with the sub-id and barcode
                // flags, so code reading columns by position must be built under the same flags.
                StringBuffer sqlBuff = new StringBuffer();
                sqlBuff.append("SELECT ");
                sqlBuff.append(" USERDATA,");
                sqlBuff.append(" MSG_SEQ,");
                if(AppConfig.isSubIdEnabled())
            		sqlBuff.append(" SUB_ID, ");
                sqlBuff.append(" CUR_STATE,");
                sqlBuff.append(" SENT_DATE,");
                sqlBuff.append(" RSLT_DATE,");
                sqlBuff.append(" REQ_DATE,");
                sqlBuff.append(" RSLT_CODE,");
                sqlBuff.append(" RSLT_CODE2,");
                sqlBuff.append(" RSLT_NET,");
                sqlBuff.append(" CALL_TO,");
                sqlBuff.append(" CALL_FROM,");
                sqlBuff.append(" SMS_TXT,");
                sqlBuff.append(" MSG_TYPE,");
                // CONT_SEQ exists in both joined tables and must be qualified here; unqualified,
                // Oracle rejects it as ambiguous.
                sqlBuff.append(" " + AppConfig.getContentTableName() + ".CONT_SEQ,");
                sqlBuff.append(" FILE_CNT,");
                sqlBuff.append(" BUILD_YN,");
                sqlBuff.append(" MMS_BODY,");
                sqlBuff.append(" MMS_SUBJECT,");
                sqlBuff.append(" FILE_TYPE1,");
                sqlBuff.append(" FILE_TYPE2,");
                sqlBuff.append(" FILE_TYPE3,");
                sqlBuff.append(" FILE_TYPE4,");
                sqlBuff.append(" FILE_TYPE5,");
                sqlBuff.append(" FILE_NAME1,");
                sqlBuff.append(" FILE_NAME2,");
                sqlBuff.append(" FILE_NAME3,");
                sqlBuff.append(" FILE_NAME4,");
                sqlBuff.append(" FILE_NAME5,");
                sqlBuff.append(" SERVICE_DEP1,");
                sqlBuff.append(" SERVICE_DEP2,");
                sqlBuff.append(" SERVICE_DEP3,");
                sqlBuff.append(" SERVICE_DEP4,");
                sqlBuff.append(" SERVICE_DEP5,");
                if(AppConfig.isBarcodeEnabled()){
                    sqlBuff.append(" BAR_TYPE,");
                    sqlBuff.append(" BAR_MERGE_FILE,");
                    sqlBuff.append(" BAR_VALUE,");
                    sqlBuff.append(" BAR_VALUE_VIEW_YN,");
                    sqlBuff.append(" BAR_SIZE_WIDTH,");
                    sqlBuff.append(" BAR_SIZE_HEIGHT,");
                    sqlBuff.append(" BAR_POSITION_X,");
                    sqlBuff.append(" BAR_POSITION_Y,");
                    sqlBuff.append(" BAR_FILE_NAME,");
                }
                sqlBuff.append(" SKN_FILE_DATE,");
                sqlBuff.append(" SKN_FILE_NAME");
                sqlBuff.append(" FROM " + AppConfig.getMessageTableName() + ", " + AppConfig.getContentTableName());
                // Rows with MSG_SEQ of zero or less are never fetched.
                sqlBuff.append(" WHERE " + AppConfig.getMessageTableName() + ".MSG_SEQ > 0 AND " + AppConfig.getMessageTableName() + ".CUR_STATE = ?");
                // A null REQ_DATE is sent at once; otherwise the request must be due and no older
                // than getRequestValidHours(). Oracle date arithmetic counts in days, so hours /
                // 24 is a fraction of a day: 6 hours gives sysdate - 0.25, six hours ago.
                sqlBuff.append(" AND ( " + AppConfig.getMessageTableName() + ".REQ_DATE IS NULL ");
                sqlBuff.append(" OR ( " + AppConfig.getMessageTableName() + ".REQ_DATE <= sysdate ");
                sqlBuff.append(" AND " + AppConfig.getMessageTableName() + ".REQ_DATE >= ( sysdate - ").append(AppConfig.getRequestValidHours()).append(" / 24 ) ) )");
                // (+) on the content side is Oracle's outer join: a message with no matching
                // content row is still returned, with null content columns.
                sqlBuff.append(" AND " + AppConfig.getMessageTableName() + ".CONT_SEQ = " + AppConfig.getContentTableName() + ".CONT_SEQ (+) ");
                // ROWNUM is assigned before ORDER BY is applied, so this returns at most
                // getFetchRowLimit() - 1 rows (a limit of 100 gives 99). With the optional sort
                // the limit is applied to the sorted rows in an outer query.
                if(AppConfig.isOrderBySeq()){
                    sqlBuff.append(" ORDER BY " + AppConfig.getMessageTableName() + ".MSG_SEQ");
                    return "SELECT * FROM ( " + sqlBuff.toString() + " ) WHERE ROWNUM < " + AppConfig.getFetchRowLimit();
                }
                sqlBuff.append(" AND ROWNUM < ").append(AppConfig.getFetchRowLimit());
                return sqlBuff.toString();
        }

        @Override
        public String selectMmsSendList(){
                // Returns an empty string; this schema supplies no query for it.
                return new StringBuffer().toString();
        }


        @Override
        public String selectMmsAttachFiles(String strTableNameTmp){
                // Returns an empty string whatever table name is passed.
                return new StringBuffer().toString();
        }


        /**
         * 
         * @return String : prepareStatement SQL String
         */
        public String updateStateByRange()
        {
                // Four binds, in order: new state, lowest MSG_SEQ, highest MSG_SEQ (both
                // inclusive), and the state a row must currently have to be changed.
                StringBuffer sqlBuff = new StringBuffer();
                sqlBuff.append("UPDATE " + AppConfig.getMessageTableName());
                sqlBuff.append(" SET CUR_STATE = ?");
        		sqlBuff.append(" WHERE ( MSG_SEQ >= ? AND MSG_SEQ <= ? ) AND CUR_STATE = ?");
                return sqlBuff.toString();
        }


        /**
         * 
         * @return String : prepareStatement SQL String
         */
        @Override
        public String updateStateQuery()
        {
                StringBuffer sqlBuff = new StringBuffer();
                // Two binds: the new state, then the MSG_SEQ of the single row.
                sqlBuff.append("UPDATE " + AppConfig.getMessageTableName() + " SET  CUR_STATE = ? WHERE MSG_SEQ = ?");
                return sqlBuff.toString();
        }

        @Override
        public String updateSmsSent(String strMsgStatusTable, String strMmsStatusTable, String strUsePartition, String strDate) {
                // Returns an empty string and ignores all four arguments.
                return new StringBuffer().toString();
        }

        @Override
        public String updateResultQuery()
        {
                StringBuffer sqlBuff = new StringBuffer();
                // Three binds: state, RSLT_CODE2, then MSG_SEQ at the end; SENT_DATE is always
                // stamped with the database clock.
                sqlBuff.append("UPDATE " + AppConfig.getMessageTableName() + " SET CUR_STATE = ?, RSLT_CODE2 = ?, SENT_DATE = sysdate");
                if(AppConfig.isResultDateOnSend()){
                    // RSLT_DATE is set without a placeholder, so the bind count and order stay the
                    // same with the flag on or off.
                    sqlBuff.append(", RSLT_DATE = sysdate");
                }
                sqlBuff.append(" WHERE MSG_SEQ = ?");

                return sqlBuff.toString();
        }

        @Override
        public String updateReport(String tName) {
                // Returns an empty string regardless of tName.
                return new StringBuffer().toString();
        }


        @Override
        public String updateMmsSent() {
                // Returns an empty string.
                return new StringBuffer().toString();
        }


        @Override
        public String updateReportQuery()
        {
                // Six binds in the order they appear; RSLT_DATE is passed as a 14-digit string,
                // year, month, day, 24-hour, minute, second, and TO_DATE fails if the text does
                // not match that layout.
                StringBuffer sqlBuff = new StringBuffer();
                sqlBuff.append("UPDATE " + AppConfig.getMessageTableName() + " SET ");
                sqlBuff.append(" CUR_STATE = ?");
                sqlBuff.append(", RSLT_DATE = TO_DATE( ?, 'YYYYMMDDHH24MISS' )");
                sqlBuff.append(", RSLT_CODE = ?");
                sqlBuff.append(", RSLT_CODE2 = ?");
                sqlBuff.append(", RSLT_NET = ?");
                sqlBuff.append(" WHERE MSG_SEQ = ?");

                return sqlBuff.toString();
        }

        @Override
        public String getEndedMoveQuery() {
                StringBuffer sqlBuff = new StringBuffer();
        	    // The extra column text is fetched once and appended to both the insert and select
        	    // lists, which keeps the two lists aligned column for column.
        	    String subjectCheckValue = SqlUtil.getExtraColumns();
        	      
                // The target name ends in the literal text _yyyymm; this method puts no month into
                // it.
                sqlBuff.append("INSERT INTO " + AppConfig.getLogTableName() + "_yyyymm ");
                sqlBuff.append(" ( ");
                sqlBuff.append(" USERDATA, ");
                sqlBuff.append(" MSG_SEQ, ");
                // The sub-id column is added in both lists under the same flag; adding it to only
                // one list would make the column counts differ.
                if(AppConfig.isSubIdEnabled()){
            		sqlBuff.append(" SUB_ID, ");
            	}
                sqlBuff.append(" CUR_STATE, ");
                sqlBuff.append(" SENT_DATE, ");
                sqlBuff.append(" RSLT_DATE, ");
                sqlBuff.append(" REQ_DATE, ");
                sqlBuff.append(" RSLT_CODE, ");
                sqlBuff.append(" RSLT_CODE2, ");
                sqlBuff.append(" RSLT_NET, ");
                sqlBuff.append(" CALL_TO, ");
                sqlBuff.append(" CALL_FROM, ");
                sqlBuff.append(" SMS_TXT, ");
                sqlBuff.append(" MSG_TYPE, ");
                sqlBuff.append(" CONT_SEQ ");
                sqlBuff.append(subjectCheckValue);
                sqlBuff.append(" ) ");
                sqlBuff.append(" SELECT ");
                sqlBuff.append(" USERDATA, ");
                sqlBuff.append(" MSG_SEQ, ");
                if(AppConfig.isSubIdEnabled()){
            		sqlBuff.append(" SUB_ID, ");
            	}
                sqlBuff.append(" CUR_STATE, ");
                sqlBuff.append(" SENT_DATE, ");
                sqlBuff.append(" RSLT_DATE, ");
                sqlBuff.append(" REQ_DATE, ");
                sqlBuff.append(" RSLT_CODE, ");
                sqlBuff.append(" RSLT_CODE2, ");
                sqlBuff.append(" RSLT_NET, ");
                sqlBuff.append(" CALL_TO, ");
                sqlBuff.append(" CALL_FROM, ");
                sqlBuff.append(" SMS_TXT, ");
                sqlBuff.append(" MSG_TYPE, ");
                sqlBuff.append(" CONT_SEQ ");
                sqlBuff.append(subjectCheckValue);
                sqlBuff.append(" FROM " + AppConfig.getMessageTableName());
                // The complete state is placed in the SQL as literal text, not bound; CUR_STATE is
                // numeric, so the value must be a number.
                sqlBuff.append(" WHERE CUR_STATE = ").append(AppConfig.getCompleteState());
                // One bind, the lower time bound; rows with a null SENT_DATE are copied as well.
                sqlBuff.append(" AND ( SENT_DATE >= TO_DATE( ?, 'YYYYMMDDHH24MISS' ) OR SENT_DATE IS NULL )");

                return sqlBuff.toString();
        }

        @Override
        public String getRealtimeSelectQuery()
        {
                // Lists finished messages, MSG_SEQ and SENT_DATE, with no binds.
                StringBuffer sqlBuff = new StringBuffer();
                sqlBuff.append("SELECT ");
                sqlBuff.append(" MSG_SEQ, ");
                sqlBuff.append(" SENT_DATE ");
                sqlBuff.append(" FROM " + AppConfig.getMessageTableName());
                sqlBuff.append(" WHERE " + AppConfig.getMessageTableName() + ".CUR_STATE = ").append(AppConfig.getCompleteState());
                // Rows are picked under the ROWNUM limit first, and ORDER BY then sorts only those
                // picked rows.
                sqlBuff.append(" AND ROWNUM < ").append(AppConfig.getFetchRowLimit());
                sqlBuff.append(" ORDER BY " + AppConfig.getMessageTableName() + ".MSG_SEQ");

                return sqlBuff.toString();
        }

        @Override
        public String getRealtimeMoveQuery()
        {
                StringBuffer sqlBuff = new StringBuffer();
        	    // Copies one message row into the log table by its MSG_SEQ, the single bind;
        	    // getRealtimeDeleteQuery removes that same row by the same key.
        	    String subjectCheckValue = SqlUtil.getExtraColumns();
        	      
                sqlBuff.append("INSERT INTO " + AppConfig.getLogTableName() + "_yyyymm ");
                sqlBuff.append(" ( ");
                sqlBuff.append(" USERDATA, ");
                sqlBuff.append(" MSG_SEQ, ");
                if(AppConfig.isSubIdEnabled()){
            		sqlBuff.append(" SUB_ID, ");
            	}
                sqlBuff.append(" CUR_STATE, ");
                sqlBuff.append(" SENT_DATE, ");
                sqlBuff.append(" RSLT_DATE, ");
                sqlBuff.append(" REQ_DATE, ");
                sqlBuff.append(" RSLT_CODE, ");
                sqlBuff.append(" RSLT_CODE2, ");
                sqlBuff.append(" RSLT_NET, ");
                sqlBuff.append(" CALL_TO, ");
                sqlBuff.append(" CALL_FROM, ");
                sqlBuff.append(" SMS_TXT, ");
                sqlBuff.append(" MSG_TYPE, ");
                sqlBuff.append(" CONT_SEQ ");
                sqlBuff.append(subjectCheckValue);
                sqlBuff.append(" ) ");
                sqlBuff.append(" SELECT ");
                sqlBuff.append(" USERDATA, ");
                sqlBuff.append(" MSG_SEQ, ");
                if(AppConfig.isSubIdEnabled()){
            		sqlBuff.append(" SUB_ID, ");
            	}
                sqlBuff.append(" CUR_STATE, ");
                sqlBuff.append(" SENT_DATE, ");
                sqlBuff.append(" RSLT_DATE, ");
                sqlBuff.append(" REQ_DATE, ");
                sqlBuff.append(" RSLT_CODE, ");
                sqlBuff.append(" RSLT_CODE2, ");
                sqlBuff.append(" RSLT_NET, ");
                sqlBuff.append(" CALL_TO, ");
                sqlBuff.append(" CALL_FROM, ");
                sqlBuff.append(" SMS_TXT, ");
                sqlBuff.append(" MSG_TYPE, ");
                sqlBuff.append(" CONT_SEQ ");
                sqlBuff.append(subjectCheckValue);
                sqlBuff.append(" FROM " + AppConfig.getMessageTableName());
                sqlBuff.append(" WHERE " + AppConfig.getMessageTableName() + ".MSG_SEQ = ?");

                return sqlBuff.toString();
        }

        @Override
        public String getEndedMoveMonthQuery()
        {
                // Same copy as getEndedMoveQuery, but for rows sent strictly before the bound
                // time.
                StringBuffer sqlBuff = new StringBuffer();
        	    String subjectCheckValue = SqlUtil.getExtraColumns();
        	      
                sqlBuff.append("INSERT INTO " + AppConfig.getLogTableName() + "_yyyymm ");
                sqlBuff.append(" ( ");
                sqlBuff.append(" USERDATA, ");
                sqlBuff.append(" MSG_SEQ, ");
                if(AppConfig.isSubIdEnabled()){
            		sqlBuff.append(" SUB_ID, ");
            	}
                sqlBuff.append(" CUR_STATE, ");
                sqlBuff.append(" SENT_DATE, ");
                sqlBuff.append(" RSLT_DATE, ");
                sqlBuff.append(" REQ_DATE, ");
                sqlBuff.append(" RSLT_CODE, ");
                sqlBuff.append(" RSLT_CODE2, ");
                sqlBuff.append(" RSLT_NET, ");
                sqlBuff.append(" CALL_TO, ");
                sqlBuff.append(" CALL_FROM, ");
                sqlBuff.append(" SMS_TXT, ");
                sqlBuff.append(" MSG_TYPE, ");
                sqlBuff.append(" CONT_SEQ ");
                sqlBuff.append(subjectCheckValue);
                sqlBuff.append(" ) ");
                sqlBuff.append(" SELECT ");
                sqlBuff.append(" USERDATA, ");
                sqlBuff.append(" MSG_SEQ, ");
                if(AppConfig.isSubIdEnabled()){
            		sqlBuff.append(" SUB_ID, ");
            	}
                sqlBuff.append(" CUR_STATE, ");
                sqlBuff.append(" SENT_DATE, ");
                sqlBuff.append(" RSLT_DATE, ");
                sqlBuff.append(" REQ_DATE, ");
                sqlBuff.append(" RSLT_CODE, ");
                sqlBuff.append(" RSLT_CODE2, ");
                sqlBuff.append(" RSLT_NET, ");
                sqlBuff.append(" CALL_TO, ");
                sqlBuff.append(" CALL_FROM, ");
                sqlBuff.append(" SMS_TXT, ");
                sqlBuff.append(" MSG_TYPE, ");
                sqlBuff.append(" CONT_SEQ ");
                sqlBuff.append(subjectCheckValue);
                sqlBuff.append(" FROM " + AppConfig.getMessageTableName());
                sqlBuff.append(" WHERE CUR_STATE = ").append(AppConfig.getCompleteState());
                // One bind; rows with a null SENT_DATE are not copied, since a comparison with
                // null never holds.
                sqlBuff.append(" AND SENT_DATE < TO_DATE( ?, 'YYYYMMDDHH24MISS' )");

                return sqlBuff.toString();
        }

        @Override
        public String insertStatusRangeQuery()
        {
                // Copies rows that are in the complete or the sent state, up to a bound time.
                StringBuffer sqlBuff = new StringBuffer();
        	    String subjectCheckValue = SqlUtil.getExtraColumns();
        	      
                sqlBuff.append("INSERT INTO " + AppConfig.getLogTableName() + "_yyyymm ");
                sqlBuff.append(" ( ");
                sqlBuff.append(" USERDATA, ");
                sqlBuff.append(" MSG_SEQ, ");
                if(AppConfig.isSubIdEnabled()){
            		sqlBuff.append(" SUB_ID, ");
            	}
                sqlBuff.append(" CUR_STATE, ");
                sqlBuff.append(" SENT_DATE, ");
                sqlBuff.append(" RSLT_DATE, ");
                sqlBuff.append(" REQ_DATE, ");
                sqlBuff.append(" RSLT_CODE, ");
                sqlBuff.append(" RSLT_CODE2, ");
                sqlBuff.append(" RSLT_NET, ");
                sqlBuff.append(" CALL_TO, ");
                sqlBuff.append(" CALL_FROM, ");
                sqlBuff.append(" SMS_TXT, ");
                sqlBuff.append(" MSG_TYPE, ");
                sqlBuff.append(" CONT_SEQ ");
                sqlBuff.append(subjectCheckValue);
                sqlBuff.append(" ) ");
                sqlBuff.append("SELECT ");
                sqlBuff.append(" USERDATA, ");
                sqlBuff.append(" MSG_SEQ, ");
                if(AppConfig.isSubIdEnabled()){
            		sqlBuff.append(" SUB_ID, ");
            	}
                sqlBuff.append(" CUR_STATE, ");
                sqlBuff.append(" SENT_DATE, ");
                sqlBuff.append(" RSLT_DATE, ");
                sqlBuff.append(" REQ_DATE, ");
                sqlBuff.append(" RSLT_CODE, ");
                sqlBuff.append(" RSLT_CODE2, ");
                sqlBuff.append(" RSLT_NET, ");
                sqlBuff.append(" CALL_TO, ");
                sqlBuff.append(" CALL_FROM, ");
                sqlBuff.append(" SMS_TXT, ");
                sqlBuff.append(" MSG_TYPE, ");
                sqlBuff.append(" CONT_SEQ ");
                sqlBuff.append(subjectCheckValue);
                sqlBuff.append(" FROM " + AppConfig.getMessageTableName());
                // The OR is kept in parentheses because AND binds tighter: without them the date
                // test would apply to the sent state only.
                sqlBuff.append(" WHERE ( CUR_STATE = ").append(AppConfig.getCompleteState());
                sqlBuff.append(" OR CUR_STATE = ").append(AppConfig.getSentState()).append(" ) ");
                // One bind; the bound time itself is included, and rows with a null SENT_DATE are
                // also copied.
                sqlBuff.append(" AND ( SENT_DATE <= TO_DATE( ?, 'YYYYMMDDHH24MISS' ) OR SENT_DATE IS NULL )");

                return sqlBuff.toString();
        }

        @Override
        public String getEndedDeleteQuery()
        {
                StringBuffer sqlBuff = new StringBuffer();

                // No binds and no date filter: every row in the complete state is deleted.
                sqlBuff.append("DELETE FROM " + AppConfig.getMessageTableName() + " WHERE CUR_STATE = ").append(AppConfig.getCompleteState());

                return sqlBuff.toString();
        }

        @Override
        public String getRealtimeDeleteQuery()
        {
                StringBuffer sqlBuff = new StringBuffer();

                // One bind, the MSG_SEQ of the row to remove.
                sqlBuff.append("DELETE FROM " + AppConfig.getMessageTableName() + " WHERE " + AppConfig.getMessageTableName() + ".MSG_SEQ = ?");

                return sqlBuff.toString();
        }

        @Override
        public String deleteBeforeDateQuery()
        {
                StringBuffer sqlBuff = new StringBuffer();

                // One bind; the bound time itself is included, and rows with a null SENT_DATE are
                // never deleted.
                sqlBuff.append("DELETE FROM " + AppConfig.getMessageTableName() + " WHERE SENT_DATE <=TO_DATE( ?, 'YYYYMMDDHH24MISS' )");

                return sqlBuff.toString();
        }

        @Override
        public String createMessageTableSql()
        {
                // Tabs and newlines are only whitespace to the database; prepare trims the text
                // for logging only.
                StringBuffer sqlBuff = new StringBuffer();

                sqlBuff.append("CREATE TABLE " + AppConfig.getMessageTableName() + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        	    sqlBuff.append(" (\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
            	sqlBuff.append("\t\tUSERDATA\t\tNUMBER(11),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
                sqlBuff.append("\t\tMSG_SEQ\t\tNUMBER(11)\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
                if(AppConfig.isSubIdEnabled()){
            		sqlBuff.append("\t\tSUB_ID\t\t\tVARCHAR2(20),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
            	}
                sqlBuff.append("\t\tCUR_STATE\t\tNUMBER(1)\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
                sqlBuff.append("\t\tSENT_DATE\t\tDATE,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
                sqlBuff.append("\t\tRSLT_DATE\t\tDATE,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
                // REQ_DATE is NOT NULL, so rows in a table created here always carry a request
                // date.
                sqlBuff.append("\t\tREQ_DATE\t\tDATE\t\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
                sqlBuff.append("\t\tRSLT_CODE\t\tNUMBER,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
                sqlBuff.append("\t\tRSLT_CODE2\tCHAR(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
                sqlBuff.append("\t\tRSLT_NET\t\tCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
                sqlBuff.append("\t\tCALL_TO\t\t\tVARCHAR2(12),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
                sqlBuff.append("\t\tCALL_FROM\t\tVARCHAR2(12),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
                sqlBuff.append("\t\tSMS_TXT\t\t\tVARCHAR2(160),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
                sqlBuff.append("\t\tMSG_TYPE\t\tNUMBER(1)\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
                sqlBuff.append("\t\tCONT_SEQ\t\tNUMBER(11),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
                
            	// The extra definitions are added only when getExtraColumnDefs("") is non-empty,
            	// followed by ", " so the constraint clause can come next.
            	if(!SqlUtil.getExtraColumnDefs("").equals("")){
        			sqlBuff.append("\t" + SqlUtil.getExtraColumnDefs("") + ", ");
        		}
                
        		// The constraint name is PK_ plus the configured message table name, not
        		// normalized.
        		sqlBuff.append("\t\tCONSTRAINT PK_" + AppConfig.getMessageTableName() + " PRIMARY KEY( MSG_SEQ )\t\n");

    			sqlBuff.append(" )\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
                
                return sqlBuff.toString();
        }



        public String createIndexSql(String strTable, String strIndex, String strCol )
        {
                StringBuffer sqlBuff = new StringBuffer();

                // Plain concatenation: names and the column list go into the SQL as given, with no
                // quoting.
                sqlBuff.append("CREATE INDEX " + strIndex + " ON " + strTable + " ( " + strCol + " )");

                return sqlBuff.toString();
        }



        public String createIndex01Sql(String strTableSqlTemp)
        {
                StringBuffer sqlBuff = new StringBuffer();

                // The index name uses the configured message table name while the ON clause uses
                // the argument; prepare passes the same name for both.
                sqlBuff.append("CREATE INDEX IDX_" + AppConfig.getMessageTableName() + "_01 ON " + strTableSqlTemp + " ( CUR_STATE, REQ_DATE ASC )");

                return sqlBuff.toString();
        }

        public String createIndex02Sql(String strTableSqlTemp)
        {
                StringBuffer sqlBuff = new StringBuffer();

                sqlBuff.append("CREATE INDEX IDX_" + AppConfig.getMessageTableName() + "_02 ON " + strTableSqlTemp + " ( CALL_TO ASC )");

                return sqlBuff.toString();
        }

        @Override
        public String createSequenceSql()
        {
                StringBuffer sqlBuff = new StringBuffer();

                // Starts at 1 and steps by 1.
                sqlBuff.append("CREATE SEQUENCE " + AppConfig.getMessageSequenceName() + " INCREMENT BY 1 START WITH 1");

                return sqlBuff.toString();
        }

        public String createContSequenceSql() {
                StringBuffer sqlBuff = new StringBuffer();

                // Same settings as the message sequence, for content rows.
                sqlBuff.append("CREATE SEQUENCE " + AppConfig.getContentSequenceName() + " INCREMENT BY 1 START WITH 1");

                return sqlBuff.toString();
        }
        
        public String createSpamSequenceSql() {
                StringBuffer sqlBuff = new StringBuffer();

                // Same settings again, for spam rows.
                sqlBuff.append("CREATE SEQUENCE " + AppConfig.getSpamSequenceName() + " INCREMENT BY 1 START WITH 1");

                return sqlBuff.toString();
        }
        
        @Override
        public String createTableSql(String strTablename)
        {
                // Log table layout: the message columns without a primary key, so the same MSG_SEQ
                // may appear more than once.
                StringBuffer sqlBuff = new StringBuffer();

                sqlBuff.append("\tCREATE TABLE " + strTablename + "\t\t\t\t\t\n");
        	    sqlBuff.append(" (\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
                sqlBuff.append("\t\tUSERDATA\t\tNUMBER(11),\t\t\t\t\t\t\t\n");
                sqlBuff.append("\t\tMSG_SEQ\t\tNUMBER(11)\t\t\tNOT NULL,\t\n");
                if(AppConfig.isSubIdEnabled()){
            		sqlBuff.append("\t\tSUB_ID\t\t\tVARCHAR2(20),\t\t\t\t\t\t\t\n");
            	}
                sqlBuff.append("\t\tCUR_STATE\t\tNUMBER(1)\t\t\tNOT NULL,\t\n");
                sqlBuff.append("\t\tSENT_DATE\t\tDATE,\t\t\t\t\t\t\t\t\t\t\n");
                sqlBuff.append("\t\tRSLT_DATE\t\tDATE,\t\t\t\t\t\t\t\t\t\t\n");
                sqlBuff.append("\t\tREQ_DATE\t\tDATE\t\t\t\t\tNOT NULL,\t\n");
                sqlBuff.append("\t\tRSLT_CODE\t\tNUMBER,\t\t\t\t\t\t\t\t\t\n");
                sqlBuff.append("\t\tRSLT_CODE2\tCHAR(1),\t\t\t\t\t\t\t\t\t\n");
                sqlBuff.append("\t\tRSLT_NET\t\tCHAR(3),\t\t\t\t\t\t\t\t\t\n");
                sqlBuff.append("\t\tCALL_TO\t\t\tVARCHAR2(12),\t\t\t\t\t\t\t\n");
                sqlBuff.append("\t\tCALL_FROM\t\tVARCHAR2(12),\t\t\t\t\t\t\t\n");
                sqlBuff.append("\t\tSMS_TXT\t\t\tVARCHAR2(160),\t\t\t\t\t\t\t\n");
                sqlBuff.append("\t\tMSG_TYPE\t\tNUMBER(1)\t\t\tNOT NULL,\t\n");
                // CONT_SEQ is written without a trailing comma; the extra definitions are
                // requested with a "," argument, unlike the message table, which asks with an
                // empty one and adds ", " itself.
                sqlBuff.append("\t\tCONT_SEQ\t\tNUMBER(11)\t\t\t\t\t\t\t\t\n");
            	if(!SqlUtil.getExtraColumnDefs("").equals("")){
        			sqlBuff.append("\t" + SqlUtil.getExtraColumnDefs(","));
        		}
    			sqlBuff.append(" )\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");

                return sqlBuff.toString();
        }

        @Override
        public String createContentTableSql(){
                // Content rows keyed by CONT_SEQ, with up to five file slots.
                StringBuffer sqlBuff = new StringBuffer();

                sqlBuff.append("\tCREATE TABLE " + AppConfig.getContentTableName() + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        	    sqlBuff.append(" (\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
                sqlBuff.append("\t\tCONT_SEQ\t\t\t\t\tNUMBER(11)\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
                sqlBuff.append("\t\tFILE_CNT\t\t\t\t\t\tNUMBER\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
                sqlBuff.append("\t\tBUILD_YN\t\t\t\t\t\tCHAR(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
                sqlBuff.append("\t\tMMS_BODY\t\t\t\t\tVARCHAR2(4000),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
                sqlBuff.append("\t\tMMS_SUBJECT\t\t\tVARCHAR2(40),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
                sqlBuff.append("\t\tFILE_TYPE1\t\t\t\t\tVARCHAR2(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
                sqlBuff.append("\t\tFILE_TYPE2\t\t\t\t\tVARCHAR2(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
                sqlBuff.append("\t\tFILE_TYPE3\t\t\t\t\tVARCHAR2(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
                sqlBuff.append("\t\tFILE_TYPE4\t\t\t\t\tVARCHAR2(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
                sqlBuff.append("\t\tFILE_TYPE5\t\t\t\t\tVARCHAR2(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
                sqlBuff.append("\t\tFILE_NAME1\t\t\t\t\tVARCHAR2(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
                sqlBuff.append("\t\tFILE_NAME2\t\t\t\t\tVARCHAR2(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
                sqlBuff.append("\t\tFILE_NAME3\t\t\t\t\tVARCHAR2(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
                sqlBuff.append("\t\tFILE_NAME4\t\t\t\t\tVARCHAR2(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
                sqlBuff.append("\t\tFILE_NAME5\t\t\t\t\tVARCHAR2(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
                sqlBuff.append("\t\tSERVICE_DEP1\t\t\t\tVARCHAR2(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
                sqlBuff.append("\t\tSERVICE_DEP2\t\t\t\tVARCHAR2(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
                sqlBuff.append("\t\tSERVICE_DEP3\t\t\t\tVARCHAR2(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
                sqlBuff.append("\t\tSERVICE_DEP4\t\t\t\tVARCHAR2(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
                sqlBuff.append("\t\tSERVICE_DEP5\t\t\t\tVARCHAR2(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
                // The barcode columns depend on the same flag that selectPendingQuery and
                // updateMmsFileQuery check, so the three stay consistent only while the flag is
                // unchanged after the table exists.
                if(AppConfig.isBarcodeEnabled()){
                    sqlBuff.append("\t\tBAR_TYPE\t\t\t\t\tVARCHAR2(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
                    sqlBuff.append("\t\tBAR_MERGE_FILE\t\t\tNUMBER,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
                    sqlBuff.append("\t\tBAR_VALUE\t\t\t\t\tVARCHAR2(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
                    sqlBuff.append("\t\tBAR_VALUE_VIEW_YN\tCHAR(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
                    sqlBuff.append("\t\tBAR_SIZE_WIDTH\t\t\tNUMBER,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
                    sqlBuff.append("\t\tBAR_SIZE_HEIGHT\t\tNUMBER,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
                    sqlBuff.append("\t\tBAR_POSITION_X\t\t\tNUMBER,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
                    sqlBuff.append("\t\tBAR_POSITION_Y\t\t\tNUMBER,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
                    sqlBuff.append("\t\tBAR_FILE_NAME\t\t\tVARCHAR2(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
                }
                sqlBuff.append("\t\tSKN_FILE_DATE\t\t\tDATE,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
                sqlBuff.append("\t\tSKN_FILE_NAME\t\t\tVARCHAR2(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
                sqlBuff.append("\t\tCONSTRAINT PK_" + AppConfig.getContentTableName() + " PRIMARY KEY( CONT_SEQ )\t\t\n");
                sqlBuff.append("\t)\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");

                return sqlBuff.toString();
        }

           
        @Override
        public String createMmsLogTableSql(String strContentTableTemp) {
                // Returns an empty string and ignores its argument.
                return new StringBuffer().toString();
        }

        @Override
        public String createSpamTableSql()
        {
                // The table name comes from AppConfig, and the primary key is on SPAM_SEQ.
                StringBuffer sqlBuff = new StringBuffer();

                sqlBuff.append("\tCREATE TABLE " + AppConfig.getSpamTableName() + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        	    sqlBuff.append("\t(                       \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
            	sqlBuff.append("\t\tSPAM_SEQ\t\t\t\t\tNUMBER(11)\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\n");
                sqlBuff.append("\t\tSPAM_FLAG\t\t\t\t\tCHAR(1)\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\n");
                sqlBuff.append("\t\tSPAM_ID\t\t\t\t\t\tVARCHAR2(20),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
                sqlBuff.append("\t\tSPAM_DATE\t\t\t\t\tDATE\t\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\n");
                sqlBuff.append("\t\tSPAM_CALL_TO\t\t\tVARCHAR2(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
                sqlBuff.append("\t\tSPAM_CALL_FROM\t\tVARCHAR2(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
                sqlBuff.append("\t\tSPAM_SMS_TXT\t\t\tVARCHAR2(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
                sqlBuff.append("\t\tCONSTRAINT PK_" + AppConfig.getSpamTableName() + " PRIMARY KEY( SPAM_SEQ )\t\n");
                sqlBuff.append("\t)\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");

                return sqlBuff.toString();
        }

        @Override
        public String selectSpamQuery()
        {
                // Returns every spam row, ordered by SPAM_SEQ, with no binds.
                StringBuffer sqlBuff = new StringBuffer();
                sqlBuff.append("SELECT ");
                sqlBuff.append(" SPAM_SEQ,");
                sqlBuff.append(" SPAM_FLAG,");
                sqlBuff.append(" SPAM_ID,");
                sqlBuff.append(" SPAM_DATE,");
                sqlBuff.append(" SPAM_CALL_TO,");
                sqlBuff.append(" SPAM_CALL_FROM,");
                sqlBuff.append(" SPAM_SMS_TXT ");
                sqlBuff.append(" FROM " + AppConfig.getSpamTableName());
                sqlBuff.append(" ORDER BY SPAM_SEQ");

                return sqlBuff.toString();
        }

          
        @Override
        public String tableExistsQuery(String compareTableName) {
                // The placeholder inside the quotes is replaced by the normalized name, so the
                // match is exact text against the dictionary. ALL_TABLES covers every table the
                // session can see, in any schema, so a table of that name owned by another visible
                // schema also counts as present.
                StringBuffer sqlBuff = new StringBuffer();

                sqlBuff.append("SELECT * FROM ALL_TABLES WHERE TABLE_NAME = 'compareTableName'");

                return SqlUtil.replace(sqlBuff.toString(), "compareTableName", TableNameUtil.normalize(compareTableName));
        }


        public String sequenceExistsSql(String compareSequenceName) {
                // Builds the same kind of lookup as tableExistsQuery, against ALL_SEQUENCES.
                StringBuffer sqlBuff = new StringBuffer();

                sqlBuff.append("SELECT SEQUENCE_NAME FROM ALL_SEQUENCES WHERE SEQUENCE_NAME = 'compareSequenceName'");

                return SqlUtil.replace(sqlBuff.toString(), "compareSequenceName", TableNameUtil.normalize(compareSequenceName));
        }

          
        @Override
        public String updateMmsFileQuery()
        {
                // Bind count depends on the barcode flag: off gives three binds (BUILD_YN,
                // SKN_FILE_NAME, CONT_SEQ), on gives four, with BAR_FILE_NAME second.
                StringBuffer sqlBuff = new StringBuffer();
                sqlBuff.append("UPDATE " + AppConfig.getContentTableName() );
                sqlBuff.append(" SET BUILD_YN = ?");
                if(AppConfig.isBarcodeEnabled()){
                    sqlBuff.append(", BAR_FILE_NAME = ?");
                }
                sqlBuff.append(", SKN_FILE_DATE = sysdate");
                sqlBuff.append(", SKN_FILE_NAME = ?");
                sqlBuff.append(" WHERE CONT_SEQ = ?");

                return sqlBuff.toString();
        }

          
        @Override
        public void markMmsError(Connection db, MessageRecord mminfo) throws SQLException
        {
                // Marks one message finished with result code x and marks its content row with the
                // build error flag, using two statements whose values are written into the SQL
                // rather than bound.
                PreparedStatement pstmt = null;
        	    String strCurrentState = AppConfig.getCompleteState();
        	    // Both keys become decimal text through String.valueOf and are compared to numeric
        	    // columns.
        	    String strMmsPr = String.valueOf(mminfo.getMsgSeq());
        	    String strContSeq = String.valueOf(mminfo.getContSeq());
        	    StringBuffer sqlBuff = new StringBuffer();
        	    StringBuffer sqlBuff2 = new StringBuffer();
        	    String strRsltCode	= "x";
                
        	    sqlBuff.append("UPDATE " + AppConfig.getMessageTableName());
        	    sqlBuff.append(" SET CUR_STATE = ").append(strCurrentState);
        	    sqlBuff.append(" , RSLT_CODE2 = '").append(strRsltCode).append("'");
        	    sqlBuff.append(" WHERE MSG_SEQ = ").append(strMmsPr);
        	    
        	    sqlBuff2.append("UPDATE " + AppConfig.getContentTableName());
        	    sqlBuff2.append(" SET BUILD_YN = '").append(AppConfig.getBuildErrorFlag()).append("'");
        	    sqlBuff2.append(", SKN_FILE_DATE = sysdate ");
        	    sqlBuff2.append(" WHERE CONT_SEQ = ").append(strContSeq);
                try
                {
    					// Runs the message update first; if it throws, the content row is not
    					// updated.
    					pstmt = db.prepareStatement(sqlBuff.toString());
    					
        		        logger.info("[TRAN_RSLT = '" + strRsltCode + "'] MMS File Error PR["+ mminfo.getMsgSeq() + "] TABLE[" + sqlBuff.toString() + "]");
    					pstmt.executeUpdate();

    					if (pstmt != null) {
    					  pstmt.close();
                        }

    					pstmt = db.prepareStatement(sqlBuff2.toString());
    					logger.info("[BUILD_YN = '" + AppConfig.getBuildErrorFlag() + "'] MMS File Error PR["+ mminfo.getContSeq() + "] TABLE[" + sqlBuff2.toString() + "]");
    					pstmt.executeUpdate();
                }
                finally
                {
                        // No commit is issued here; whether the two updates persist depends on the
                        // connection's commit mode.
                        if(pstmt != null) { pstmt.close(); }
                }
        }


        /**
         * Does nothing for this schema.
         */
        @Override
        public void markMmsFileError(Connection db, MmsFailure item) {
        }

          
        /**
         * Does nothing for this schema.
         */
        @Override
        public void updateMmsFileError(Connection db, ResultItem result) {
        }



        @Override
        public String buildUpdateStateRangeQuery(String strStartDate, String strEndDate) {
                // Binds are the new state and the current state, then the start time if non-empty,
                // then the end time if non-empty: with both set there are four, with only an end
                // date three, the end third. A null argument throws NullPointerException at
                // length().
                StringBuffer sqlBuff = new StringBuffer();
                sqlBuff.append("UPDATE " + AppConfig.getMessageTableName() + " SET CUR_STATE = ? WHERE CUR_STATE = ?");
                if(strStartDate.length() > 0){
            		sqlBuff.append(" AND SENT_DATE >= TO_DATE( ?, 'YYYYMMDDHH24MISS' )");
            	}
                if(strEndDate.length() > 0){
            		sqlBuff.append(" AND SENT_DATE <= TO_DATE( ?, 'YYYYMMDDHH24MISS' )");
            	}
                return sqlBuff.toString();
        }



}
