/*
 * Loads the rows returned by CodeValues.getCodes() into the configured code table as one JDBC
 * batch inside a single transaction. The constructor builds a log prefix from the schema name and
 * picks the SQL builder for the configured database type. insertCodeValues prepares the insert,
 * binds every row, executes the batch and commits; on any failure it rolls back, logs and
 * rethrows. The finally block turns auto-commit back on before closing the statement, so the
 * caller's connection returns to auto-commit mode after success or failure.
 */
package kr.co.belsano.msgdb;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import kr.co.belsano.config.AppConfig;
import kr.co.belsano.db.sql.SqlBuilder;
import kr.co.belsano.engine.message.CodeValues;
import kr.co.belsano.util.ErrorLogger;
import kr.co.belsano.util.Messages;

import lombok.SneakyThrows;

import org.slf4j.Logger;

public class CodeValueInserter {
	
	private final Logger 	  logger = AppConfig.getLoggers().getInfoLogger();
    private final String      schema, logPrefix ;
    private final SqlBuilder  sqlBuilder;

	public CodeValueInserter( final Connection con, final String schema ) 
	 {
		this.schema = schema;    	
		this.logPrefix = "[" + Messages.getDisplayName( this.schema ) + "]";
		this.sqlBuilder = SqlBuilder.getInstance( AppConfig.getDbType() );
	 }
	
	@SneakyThrows
	public void insertCodeValues( final Connection con ) 
	   {
	   	// Kept outside the try so the catch can log the SQL that failed; it stays null if building
	   	// the query itself throws.
	   	String query = null;
	   	
	   	PreparedStatement pstmt = null;
	   	
          try {
            
            // Auto-commit is switched off so that the whole batch is committed together at the end
            // or rolled back together.
            con.setAutoCommit( false );
            
            query = sqlBuilder.getInsertQuery( AppConfig.getCodeTable() );

    	    logger.debug( "{} TABLE[{}]", logPrefix, query );

    	    pstmt = con.prepareStatement( query, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY );

            logger.info( "{} {} 값 입력 중", logPrefix, AppConfig.getCodeTable());
           
            for( String[] codeValue : CodeValues.getCodes() ) {
            	// Row elements are not bound in array order: for a row {a, b, c}, the parameters
            	// receive b, a, c.
            	pstmt.setString( 1, codeValue[1] );
                pstmt.setString( 2, codeValue[0] );               
                pstmt.setString( 3, codeValue[2] );
                
                pstmt.addBatch();
            }
            
            // Every row goes to the database in this one call, and none of them is visible to
            // other sessions until the commit below.
            pstmt.executeBatch();
            pstmt.clearParameters();
        	
            con.commit();

			logger.info( "{} {} 값 입력 완료", logPrefix, AppConfig.getCodeTable());
	                
          } catch( final Exception ex ) {
          	
           	if( query != null && !query.isEmpty() )
           		logger.error( "{} TABLE[{}]", logPrefix, query );
               		
      		// Undoes any batch rows that were already applied before the failure.
      		con.rollback();
              
            ErrorLogger.log( logger, logPrefix, ex, "Exception", AppConfig.getCodeTable() + " 값 입력 실패" );
              
            // The cause is wrapped in a new Exception. @SneakyThrows lets this checked exception
            // leave the method without a throws clause.
            throw new Exception( ex );
          	
          } finally {
             try {
                 // Runs before the close so that auto-commit is restored even if closing the
                 // statement fails.
                 con.setAutoCommit(true);
                                  
             } finally {
                 if( pstmt != null )
                     pstmt.close();
             }
          }
	} 
}
