/*
 * Writes delivery results carried by Message objects into message result tables. dispatch encodes
 * the message with MessageCodec and splits the '|'-separated text into a state, a network code and
 * a date. It then calls updateResult on the configured result table. When table fallback is
 * enabled and nothing was updated, it retries on the tables Messages returns for offsets 0 and -1.
 * updateResult reads the current row by message key to extend its history columns, then runs the
 * update that buildClause completes, inside its own transaction. Per-call values are kept in
 * instance fields and a shared buffer, so concurrent calls on one instance overwrite each other's
 * values.
 */
package kr.co.belsano.msgdb;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;

import kr.co.belsano.config.AppConfig;
import kr.co.belsano.config.ErrorMessages;
import kr.co.belsano.core.queue.cache.KeyCache;
import kr.co.belsano.core.queue.cache.MsgKeyCheck;
import kr.co.belsano.db.sql.ColumnNames;
import kr.co.belsano.db.sql.SqlBuilder;
import kr.co.belsano.core.data.vo.MessageVO;
import kr.co.belsano.db.sql.TableDefinitions;
import kr.co.belsano.core.packet.Message;
import kr.co.belsano.engine.message.MessageCodec;
import kr.co.belsano.util.ErrorLogger;
import kr.co.belsano.util.Messages;

import lombok.SneakyThrows;

import org.slf4j.Logger;

import universal.util.DBUtil;
import universal.util.StringUtil;

public class MessageResultUpdater {
	
	private final Logger infoLog = AppConfig.getLoggers().getInfoLogger();
	private final Logger resultLog = AppConfig.getLoggers().getResultLogger();
    private final String dbName, logPrefix, dbType ;

	/**
	 * Used only to fill in a missing result date with the current time, as fourteen digits from
	 * year to second.
	 */
	private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");

	/**
	 * Singleton caches from which a message key is removed when updateResult handles a fallback
	 * resend.
	 */
	private MsgKeyCheck resendCache;
    private KeyCache    resultCache;

    private final ColumnNames columns;
    private final SqlBuilder sqlBuilder;
    private final TableDefinitions columnMapper;
    /**
     * Working values for dispatch. Each call overwrites them, and target ends up naming the last
     * table tried.
     */
    StringTokenizer tokenizer;
    int updatedRows;
    String target;
    int msgType;
    String network;
    String resultDate;
    /**
     * Reused by every buildClause call, which empties it first.
     */
    private final StringBuffer clause = new StringBuffer();

	/**
	 * Creates the required tables in the configured schema as soon as the object is built. If
	 * creation fails, the stack trace is printed and a new Exception carrying error message 100 is
	 * thrown; the original exception is not attached to it.
	 */
	@SneakyThrows
	public MessageResultUpdater( final Connection con, final String dbName, final String dbType ) 
	   {
	    this.dbName = dbName;
	    this.dbType = dbType;
	    this.logPrefix = "[" + Messages.getDisplayName( this.dbName ) + "]";
	   	this.columns = ColumnNames.getInstance( AppConfig.getDbType() );
        this.sqlBuilder = SqlBuilder.getInstance( AppConfig.getDbType() );
	   	this.columnMapper = TableDefinitions.getInstance();
	   	resendCache = MsgKeyCheck.getInstance();
        resultCache = KeyCache.getInstance();
         try { sqlBuilder.createTables( con, AppConfig.getSchemaName() ); }
         catch( final Exception  ex ) {
        	        ex.printStackTrace();
                    throw new Exception( ErrorMessages.getMessage( 100 ) );
         }
	    }

	public void dispatch( final Connection con, final Message message ) 
	   {
        // Every dispatch starts from the configured result table; the fallback steps below replace
        // this value.
        target = AppConfig.getResultTable();
    	
	   	try {

	   	    // The encoded text must contain at least three '|'-separated tokens. With fewer,
	   	    // nextToken throws NoSuchElementException, which the catch logs and rethrows. For
	   	    // example, the text "2|A|B" gives msgType 2, network "A" and resultDate "B".
	   	    tokenizer = new StringTokenizer( MessageCodec.encode( logPrefix, String.valueOf( 6 ), message ), "|" );

	   	    // A first token that is not an integer makes parseInt throw NumberFormatException,
	   	    // which goes through the same catch.
	   	    msgType = Integer.parseInt( tokenizer.nextToken() );

	   	    network = tokenizer.nextToken();

	   	    resultDate = tokenizer.nextToken();

	   	    // For XMS, SMS and MMS, compared without regard to case, the network and the date are
	   	    // both replaced by the message's converted code, so the decoded tokens are used only
	   	    // for other types.
	   	    if( message.getMsgType().equalsIgnoreCase("XMS") || message.getMsgType().equalsIgnoreCase("SMS") || message.getMsgType().equalsIgnoreCase("MMS")) {

	   	        network = message.getConvertedCode();

	   	        resultDate = message.getConvertedCode();
            }

	   		// resultDate becomes the date parameter of updateResult, which uses it only for the
	   		// history result code. The result-date columns take message.getResultDate() instead.
	   		updatedRows = updateResult( con, message, target, msgType, network, resultDate );

	   		// not found in the current table: retry in the tables for offset 0 and -1
	   		if( AppConfig.isTableFallback() && updatedRows <= 0 ) {

	   			// Each fallback step runs only when the previous attempt updated nothing. With
	   			// fallback enabled and the key missing from all three tables, updateResult is
	   			// called three times.
	   			target = Messages.getTableName(0);

	   		    updatedRows = updateResult( con, message, target, msgType, network, resultDate );
	   		}

            if( AppConfig.isTableFallback() && updatedRows <= 0 ) {

                target = Messages.getTableName(-1);

                updatedRows = updateResult( con, message, target, msgType, network, resultDate );
            }

	   		// An update count of zero or less is only logged; no exception is raised, so the
	   		// result is dropped.
	   		if( updatedRows <= 0 ) {

	   			infoLog.info( "{} [ABANDONED] Abandoned because I couldn't find it {} MSG_KEY[{}] TYPE[{}] RSLT[{}] DATE[{}] CODE[{}] DATA[{}] FALLBACK[{}]",
                        logPrefix, "=>", message.getMsgKey(), message.getMsgType(), message.getCode(), message.getResultDate(), message.getCode(), message.getData(), message.getFallback() );

	   		} else {
	   			infoLog.info( "{} MSG_KEY[{}] TARGET[{}] TYPE[{}] RSLT[{}] DATE[{}] CODE[{}] DATA[{}] FALLBACK[{}]", logPrefix, message.getMsgKey(), target, 
	   					        message.getMsgType(), message.getCode(), message.getResultDate(), message.getCode(), message.getData(), message.getFallback() );
	   		}
	   		
	   		// Prints the query log held by the message. If the last updateResult call returned
	   		// early at its table check, this is the value set by an earlier call or whatever the
	   		// message already carried.
	   		resultLog.info( message.getQueryLog() );

	   	} catch( final Exception ex ) {
	   		// The exception is logged with this instance's prefix and then passed on to the caller
	   		// unchanged.
	   		ErrorLogger.log( infoLog, logPrefix, ex, "Exception", "" );
	   		throw ex;
	   	}   	
	}
	
    /**
     * Updates the row whose key equals the message key in the given table and returns the JDBC
     * update count. The count is 0 when the table check finds nothing or the select finds no row.
     * As a side effect, the formatted query is stored on the message for logging.
     */
    @SneakyThrows
    public int updateResult(final Connection con, final Message message, final String table, int msgType, final String network, final String date) {

        // Serves only as a flag that the table check returned a row; it has nothing to do with the
        // message's fallback setting.
        int fallbackIndex = 0;
        int updateCount = 0;
        int resultSetRow = 0;
        
        PreparedStatement ptmt = null;
        PreparedStatement pstmt = null;

	    RecordReader reader = new RecordReader();
        MessageVO record = null;

        try {

            infoLog.info( "{} FIND KEY VALUE TABLE {} MSG_KEY[{}] TABLE[{}]", logPrefix, "=>", message.getMsgKey(), table );

            // When table checking is on, any row from the check query counts as the table
            // existing. With no row, the method returns 0 before auto-commit, the caches or the
            // message are touched. The finally block still runs.
            if( AppConfig.isCheckTable() ) {

                ptmt = con.prepareStatement( sqlBuilder.getTableCheckQuery( table ) );
                ResultSet resultSet = ptmt.executeQuery();

                if( resultSet.next() ) {
                    fallbackIndex = 1;
                }

                resultSet.close(); resultSet = null;
                ptmt.close(); ptmt = null;

                if( fallbackIndex == 0 ) return updateCount;
            }

            // A fallback message whose network code is not "1000" is saved with state 1, and its
            // key is removed from both caches. This happens before the row lookup, so the keys are
            // removed even when no row is found. Only the local msgType changes, not dispatch's
            // field.
            if( message.getFallback().equalsIgnoreCase("Y") && !network.equalsIgnoreCase("1000") ) {

                infoLog.info( "{} RESEND MSG_KEY[{}] FALLBACK[{}] MSG_STATE[{} {} {}] RSLT_DATE[{}] RSLT_CODE[{}] RSLT_NET[{}] RSLT_TYPE[{}]",
                        logPrefix, message.getMsgKey(), message.getFallback(), msgType, "=>", 1, message.getResultDate(), network, message.getResultNet(), message.getMsgType() );

                msgType = 1;
                resendCache.remove( message.getMsgKey() );
                resultCache.remove( message.getMsgKey() );
            }

            // Auto-commit is turned off here, so the select and the update share one transaction
            // that is committed below.
            con.setAutoCommit( false );

            String selectQuery = sqlBuilder.getSelectQuery( table );

            infoLog.debug( "{} TABLE[{}]", logPrefix, selectQuery );
            infoLog.debug( "{} VALUE MSG_KEY[{}]", logPrefix, message.getMsgKey() );

            ptmt = con.prepareStatement( selectQuery, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY );
            // The message key must parse as a long; otherwise NumberFormatException leads to the
            // rollback in the catch.
            ptmt.setLong( 1, Long.parseLong( message.getMsgKey() ));

            ptmt.setQueryTimeout( AppConfig.getQueryTimeout() );

            ResultSet resultSet = ptmt.executeQuery();
            // Every matching row is counted, but record keeps only the last one read. With
            // duplicate keys, the history is built from that last row.
            while( resultSet.next() ) { resultSetRow++; record = reader.read( resultSet ); }

            resultSet.close(); resultSet = null;
            ptmt.close(); ptmt = null;

            // The placeholder is filled according to the message's text type (ALT, RCS or other),
            // not the numeric state in msgType.
            String query = buildClause( AppConfig.getDbType(), sqlBuilder.getUpdateQuery( table ), message.getMsgType() );

            // When no row was found, both histories are built from an empty string. They are only
            // written if a row exists.
            String historyMsgType = Messages.appendHistory( record != null ? record.getHistoryMsgType() : "", message.getMsgType() );
            String historyResultCode = Messages.appendHistory( record != null ? record.getHistoryResultCode() : "", date );

            // The update runs only when the select found the key. Otherwise updateCount stays 0,
            // which makes dispatch try the next fallback table.
            if( resultSetRow > 0 ) {

                // Fills in the current time on the message object itself, so any later fallback
                // attempt and all log lines see this value.
                if (message.getResultDate() == null || message.getResultDate().isEmpty())
                    message.setResultDate( dateFormat.format(new Date()) );

                infoLog.debug( "{} TABLE[{}]", logPrefix, query );
                infoLog.debug( "{} MSG_TYPE[{}] VALUE MSG_STATE[{}] RSLT_DATE[{}] RSLT_CODE[{}] RSLT_NET[{}] RSLT_TYPE[{}] HISTORY_MSG_TYPE[{}] HISTORY_RSLT_CODE[{}] XXX_RSLT_CODE[{}] XXX_RSLT_NET[{}] XXX_RSLT_DATE[{}] MSG_KEY[{}]",
                        logPrefix, message.getMsgType(), msgType, message.getResultDate(), network, message.getResultNet(), message.getMsgType(), historyMsgType, historyResultCode,
                        network, message.getResultNet(), DBUtil.convertDBDate( AppConfig.getDbType(), message.getResultDate() ), message.getMsgKey() );

                pstmt = con.prepareStatement( query );

                // Parameters 8 to 10 repeat the network, result net and converted date from 3, 4
                // and 2, matching the three '?' that buildClause inserts for code, net and date.
                // The message key comes last.
                pstmt.setInt( 1, msgType );
                pstmt.setString( 2, DBUtil.convertDBDate( AppConfig.getDbType(), message.getResultDate() ));
                pstmt.setString( 3, network );
                pstmt.setString( 4, message.getResultNet() );
                pstmt.setString( 5, message.getMsgType() );
                pstmt.setString( 6, historyMsgType );
                pstmt.setString( 7, historyResultCode );
                pstmt.setString( 8, network );
                pstmt.setString( 9, message.getResultNet() );
                pstmt.setString( 10, DBUtil.convertDBDate( AppConfig.getDbType(), message.getResultDate() ));
                pstmt.setLong( 11, Long.parseLong( message.getMsgKey() ));

                pstmt.setQueryTimeout( AppConfig.getQueryTimeout() );

                updateCount = pstmt.executeUpdate();

                pstmt.close(); pstmt = null;

                // When no row matched, nothing is committed here. The open transaction, which
                // holds only the select, ends when the finally block turns auto-commit back on;
                // under JDBC, that change commits it.
                con.commit();
            }

            
            // Rebuilds the statement with literal values for the result log: text values are
            // quoted, while the state and the key are not. This runs even when no row was updated,
            // so the log shows the attempted update.
            query = DBUtil.formatQuery( query, new String[]{ String.valueOf( msgType ), "'" + DBUtil.convertDBDate( AppConfig.getDbType(), message.getResultDate() ) + "'",
            		      "'" + network + "'", "'" + message.getResultNet() + "'", "'" + message.getMsgType() + "'", "'" + historyMsgType + "'", "'" + historyResultCode + "'",
            		      "'" + network + "'", "'" + message.getResultNet() + "'", "'" + DBUtil.convertDBDate( AppConfig.getDbType(), message.getResultDate() ) + "'", message.getMsgKey() });
            
            message.setQueryLog( query );
            
        } catch( final Exception  ex ) {
        	// The rollback happens only if auto-commit was already off. A failure during the table
        	// check or the resend step happens while auto-commit is still on, so there is nothing
        	// to roll back.
        	if( !con.getAutoCommit() ) con.rollback();
        	ErrorLogger.log( infoLog, logPrefix, ex, "Exception", "" );
            throw ex;
        } finally {        	
        	// Restores auto-commit on every path, including the early return after the table
        	// check.
        	con.setAutoCommit(true);
                                
            if( pstmt != null )
            	pstmt.close();

            if( ptmt != null )
                ptmt.close();
        }

        return updateCount;
    }
	    
	// fills the /MSGTYPE_CHANGE_FIELD/ placeholder with the per-type result columns in the DB's date syntax
	private String buildClause(final String dbType, final String sql, final String msgType) {
        // The buffer is a field shared across calls, so it must be emptied first, or the previous
        // call's columns would be appended again.
        clause.setLength(0);
		// The database type selects the dialect. MYSQL/MARIADB, MSSQL, CUBRID, POSTGRESQL and
		// DB2/AS400 each have their own branch, and any other value falls through to the
		// TO_DATE/sysdate branch. In every branch, the message type then picks the ALT, RCS or
		// general column set.
		if( dbType.equalsIgnoreCase( "MYSQL" ) || dbType.equalsIgnoreCase( "MARIADB" )) {

			if( msgType.equalsIgnoreCase("ALT") ) {
		        // Column names are element [1] of the getMainColumn array. Each fragment starts
		        // with ", ", so the inserted text extends an existing SET list. For MYSQL with
		        // type ALT, it reads ", code = ?, net = ?, date = ?, report = NOW()".
		        clause.append( ", " ).append( columnMapper.getMainColumn(columns.getAltResultCode())[1] ).append( " = ?" );
		        clause.append( ", " ).append( columnMapper.getMainColumn(columns.getAltResultNet())[1] ).append( " = ?" );
			    clause.append( ", " ).append( columnMapper.getMainColumn(columns.getAltResultDate())[1] ).append( " = ?" );
			    clause.append( ", " ).append( columnMapper.getMainColumn(columns.getAltReportDate())[1] ).append( " = NOW()" );
			} else if( msgType.equalsIgnoreCase("RCS") ) {
		        clause.append( ", " ).append( columnMapper.getMainColumn(columns.getRcsResultCode())[1] ).append( " = ?" );
		        clause.append( ", " ).append( columnMapper.getMainColumn(columns.getRcsResultNet())[1] ).append( " = ?" );
			    clause.append( ", " ).append( columnMapper.getMainColumn(columns.getRcsResultDate())[1] ).append( " = ?" );
			    clause.append( ", " ).append( columnMapper.getMainColumn(columns.getRcsReportDate())[1] ).append( " = NOW()" );
			} else {
			    clause.append( ", " ).append( columnMapper.getMainColumn(columns.getMsgResultCode())[1] ).append( " = ?" );
			    clause.append( ", " ).append( columnMapper.getMainColumn(columns.getMsgResultNet())[1] ).append( " = ?" );
			    clause.append( ", " ).append( columnMapper.getMainColumn(columns.getMsgResultDate())[1] ).append( " = ?" );
			    clause.append( ", " ).append( columnMapper.getMainColumn(columns.getMsgReportDate())[1] ).append( " = NOW()" );
			}

		} else if( dbType.equalsIgnoreCase( "MSSQL" )) { 
			if( msgType.equalsIgnoreCase("ALT") ) {
		        clause.append( ", " ).append( columnMapper.getMainColumn(columns.getAltResultCode())[1] ).append( " = ?" );
		        clause.append( ", " ).append( columnMapper.getMainColumn(columns.getAltResultNet())[1] ).append( " = ?" );
			    // MSSQL converts the bound date text with CONVERT and stamps the report date with
			    // GETDATE().
			    clause.append( ", " ).append( columnMapper.getMainColumn(columns.getAltResultDate())[1] ).append( " = CONVERT( DATETIME, ? )" );
			    clause.append( ", " ).append( columnMapper.getMainColumn(columns.getAltReportDate())[1] ).append( " = GETDATE()" );
			} else if( msgType.equalsIgnoreCase("RCS") ) {
		        clause.append( ", " ).append( columnMapper.getMainColumn(columns.getRcsResultCode())[1] ).append( " = ?" );
		        clause.append( ", " ).append( columnMapper.getMainColumn(columns.getRcsResultNet())[1] ).append( " = ?" );
			    clause.append( ", " ).append( columnMapper.getMainColumn(columns.getRcsResultDate())[1] ).append( " = CONVERT( DATETIME, ? )" );
			    clause.append( ", " ).append( columnMapper.getMainColumn(columns.getRcsReportDate())[1] ).append( " = GETDATE()" );
			} else {
			    clause.append( ", " ).append( columnMapper.getMainColumn(columns.getMsgResultCode())[1] ).append( " = ?" );
			    clause.append( ", " ).append( columnMapper.getMainColumn(columns.getMsgResultNet())[1] ).append( " = ?" );
			    clause.append( ", " ).append( columnMapper.getMainColumn(columns.getMsgResultDate())[1] ).append( " = CONVERT( DATETIME, ? )" );
			    clause.append( ", " ).append( columnMapper.getMainColumn(columns.getMsgReportDate())[1] ).append( " = GETDATE()" );
			}
		
		} else if( dbType.equalsIgnoreCase( "CUBRID" )) {

			if( msgType.equalsIgnoreCase("ALT") ) {
		        clause.append( ", " ).append( columnMapper.getMainColumn(columns.getAltResultCode())[1] ).append( " = ?" );
		        clause.append( ", " ).append( columnMapper.getMainColumn(columns.getAltResultNet())[1] ).append( " = ?" );
			    // The format string requires the bound result date to be fourteen digits from year
			    // to second.
			    clause.append( ", " ).append( columnMapper.getMainColumn(columns.getAltResultDate())[1] ).append( " = STR_TO_DATE( ?, '%Y%m%d%H%i%s' )" );
			    clause.append( ", " ).append( columnMapper.getMainColumn(columns.getAltReportDate())[1] ).append( " = CURRENT_DATETIME" );
			} else if( msgType.equalsIgnoreCase("RCS") ) {
		        clause.append( ", " ).append( columnMapper.getMainColumn(columns.getRcsResultCode())[1] ).append( " = ?" );
		        clause.append( ", " ).append( columnMapper.getMainColumn(columns.getRcsResultNet())[1] ).append( " = ?" );
			    clause.append( ", " ).append( columnMapper.getMainColumn(columns.getRcsResultDate())[1] ).append( " = STR_TO_DATE( ?, '%Y%m%d%H%i%s' )" );
			    clause.append( ", " ).append( columnMapper.getMainColumn(columns.getRcsReportDate())[1] ).append( " = CURRENT_DATETIME" );
			} else {
			    clause.append( ", " ).append( columnMapper.getMainColumn(columns.getMsgResultCode())[1] ).append( " = ?" );
			    clause.append( ", " ).append( columnMapper.getMainColumn(columns.getMsgResultNet())[1] ).append( " = ?" );
			    clause.append( ", " ).append( columnMapper.getMainColumn(columns.getMsgResultDate())[1] ).append( " = STR_TO_DATE( ?, '%Y%m%d%H%i%s' )" );
			    clause.append( ", " ).append( columnMapper.getMainColumn(columns.getMsgReportDate())[1] ).append( " = CURRENT_DATETIME" );
			}

		} else if( dbType.equalsIgnoreCase( "POSTGRESQL" )) {

			if( msgType.equalsIgnoreCase("ALT") ) {
		        clause.append( ", " ).append( columnMapper.getMainColumn(columns.getAltResultCode())[1] ).append( " = ?" );
		        clause.append( ", " ).append( columnMapper.getMainColumn(columns.getAltResultNet())[1] ).append( " = ?" );
			    clause.append( ", " ).append( columnMapper.getMainColumn(columns.getAltResultDate())[1] ).append( " = TO_TIMESTAMP( ?, 'YYYYMMDDHH24MISS' )" );
			    clause.append( ", " ).append( columnMapper.getMainColumn(columns.getAltReportDate())[1] ).append( " = NOW()" );
			} else if( msgType.equalsIgnoreCase("RCS") ) {
		        clause.append( ", " ).append( columnMapper.getMainColumn(columns.getRcsResultCode())[1] ).append( " = ?" );
		        clause.append( ", " ).append( columnMapper.getMainColumn(columns.getRcsResultNet())[1] ).append( " = ?" );
			    clause.append( ", " ).append( columnMapper.getMainColumn(columns.getRcsResultDate())[1] ).append( " = TO_TIMESTAMP( ?, 'YYYYMMDDHH24MISS' )" );
			    clause.append( ", " ).append( columnMapper.getMainColumn(columns.getRcsReportDate())[1] ).append( " = NOW()" );
			} else {
			    clause.append( ", " ).append( columnMapper.getMainColumn(columns.getMsgResultCode())[1] ).append( " = ?" );
			    clause.append( ", " ).append( columnMapper.getMainColumn(columns.getMsgResultNet())[1] ).append( " = ?" );
			    clause.append( ", " ).append( columnMapper.getMainColumn(columns.getMsgResultDate())[1] ).append( " = TO_TIMESTAMP( ?, 'YYYYMMDDHH24MISS' )" );
			    clause.append( ", " ).append( columnMapper.getMainColumn(columns.getMsgReportDate())[1] ).append( " = NOW()" );
			}

		} else if( dbType.equalsIgnoreCase( "DB2" ) || dbType.equalsIgnoreCase( "AS400" )) {

			if( msgType.equalsIgnoreCase("ALT") ) {
		        clause.append( ", " ).append( columnMapper.getMainColumn(columns.getAltResultCode())[1] ).append( " = ?" );
		        clause.append( ", " ).append( columnMapper.getMainColumn(columns.getAltResultNet())[1] ).append( " = ?" );
			    // Unlike the other dialects, this format expects a dashed date with colons, so the
			    // value from DBUtil.convertDBDate must have that shape for DB2 and AS400.
			    clause.append( ", " ).append( columnMapper.getMainColumn(columns.getAltResultDate())[1] ).append( " = TIMESTAMP_FORMAT( ?, 'YYYY-MM-DD HH24:MI:SS' )" );
			    clause.append( ", " ).append( columnMapper.getMainColumn(columns.getAltReportDate())[1] ).append( " = CURRENT_TIMESTAMP" );
			} else if( msgType.equalsIgnoreCase("RCS") ) {
		        clause.append( ", " ).append( columnMapper.getMainColumn(columns.getRcsResultCode())[1] ).append( " = ?" );
		        clause.append( ", " ).append( columnMapper.getMainColumn(columns.getRcsResultNet())[1] ).append( " = ?" );
			    clause.append( ", " ).append( columnMapper.getMainColumn(columns.getRcsResultDate())[1] ).append( " = TIMESTAMP_FORMAT( ?, 'YYYY-MM-DD HH24:MI:SS' )" );
			    clause.append( ", " ).append( columnMapper.getMainColumn(columns.getRcsReportDate())[1] ).append( " = CURRENT_TIMESTAMP" );
			} else {
			    clause.append( ", " ).append( columnMapper.getMainColumn(columns.getMsgResultCode())[1] ).append( " = ?" );
			    clause.append( ", " ).append( columnMapper.getMainColumn(columns.getMsgResultNet())[1] ).append( " = ?" );
			    clause.append( ", " ).append( columnMapper.getMainColumn(columns.getMsgResultDate())[1] ).append( " = TIMESTAMP_FORMAT( ?, 'YYYY-MM-DD HH24:MI:SS' )" );
			    clause.append( ", " ).append( columnMapper.getMainColumn(columns.getMsgReportDate())[1] ).append( " = CURRENT_TIMESTAMP" );
			}
		} else {
			// Any database type not matched above uses TO_DATE on the bound date and sysdate for
			// the report date.
			if( msgType.equalsIgnoreCase("ALT") ) {
		        clause.append( ", " ).append( columnMapper.getMainColumn(columns.getAltResultCode())[1] ).append( " = ?" );
		        clause.append( ", " ).append( columnMapper.getMainColumn(columns.getAltResultNet())[1] ).append( " = ?" );
			    clause.append( ", " ).append( columnMapper.getMainColumn(columns.getAltResultDate())[1] ).append( " = TO_DATE( ?, 'YYYYMMDDHH24MISS' )" );
			    clause.append( ", " ).append( columnMapper.getMainColumn(columns.getAltReportDate())[1] ).append( " = sysdate" );
			} else if( msgType.equalsIgnoreCase("RCS") ) {
		        clause.append( ", " ).append( columnMapper.getMainColumn(columns.getRcsResultCode())[1] ).append( " = ?" );
		        clause.append( ", " ).append( columnMapper.getMainColumn(columns.getRcsResultNet())[1] ).append( " = ?" );
			    clause.append( ", " ).append( columnMapper.getMainColumn(columns.getRcsResultDate())[1] ).append( " = TO_DATE( ?, 'YYYYMMDDHH24MISS' )" );
			    clause.append( ", " ).append( columnMapper.getMainColumn(columns.getRcsReportDate())[1] ).append( " = sysdate" );
			} else {
			    clause.append( ", " ).append( columnMapper.getMainColumn(columns.getMsgResultCode())[1] ).append( " = ?" );
			    clause.append( ", " ).append( columnMapper.getMainColumn(columns.getMsgResultNet())[1] ).append( " = ?" );
			    clause.append( ", " ).append( columnMapper.getMainColumn(columns.getMsgResultDate())[1] ).append( " = TO_DATE( ?, 'YYYYMMDDHH24MISS' )" );
			    clause.append( ", " ).append( columnMapper.getMainColumn(columns.getMsgReportDate())[1] ).append( " = sysdate" );
			}
		}

		// Only the literal /MSGTYPE_CHANGE_FIELD/ marker in the update query is replaced by the
		// clause that was built.
		return StringUtil.replace( sql, "/MSGTYPE_CHANGE_FIELD/", clause.toString() );
	}
}
