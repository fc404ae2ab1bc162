/*
 * Generates T-SQL statement text for a message-processing schema. For table set-up it also runs
 * DDL over a supplied JDBC connection. Column names, constraints and index definitions come from
 * TableDefinitions lookups keyed by ColumnNames, and element 1 of each definition array is used as
 * the SQL column name, so every statement follows whatever layout those supply. Set-up runs in
 * this order: an existence check built by getTableCheckQuery, then a CREATE TABLE built from the
 * matching column list, then the indexes. createTables, createTableIfMissing, createInboxTable and
 * initMonitor all follow that order. The query methods only return strings with ? placeholders,
 * and the caller must bind values in the order each statement lists them.
 */
package kr.co.belsano.db.sql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;
import java.util.Set;

import kr.co.belsano.config.AppConfig;
import kr.co.belsano.db.sql.ColumnNames;
import kr.co.belsano.db.sql.SqlBuilder;
import kr.co.belsano.msgdb.CodeValueInserter;
import kr.co.belsano.db.sql.TableDefinitions;
import kr.co.belsano.util.Messages;

import lombok.SneakyThrows;

import org.slf4j.Logger;

import universal.util.DBUtil;
import universal.util.StringUtil;

/**
 * Implements SqlBuilder. The column name set and the definitions are fixed when the instance is
 * built, while table names, the index hint, the ordering switch and the auto-create switch are
 * read from AppConfig again on each call.
 */
public class JdbcQueryBuilder implements SqlBuilder {

    /**
     * Logger from the application's log manager; the DDL methods log each CREATE statement before
     * running it.
     */
    private final Logger logger = AppConfig.getLogManager().getLogger();

    // 테이블의 칼럼명
    private final ColumnNames columns = ColumnNames.getInstance( AppConfig.getDbType() );
    /**
     * Supplies the column, constraint and index lists for the main, history, aux and status
     * layouts; the order of each list sets the column order of the SQL built from it.
     */
    private final TableDefinitions tableDefs = TableDefinitions.getInstance();
    private final Set<String>      tableNames  = AppConfig.getTableMap().keySet();
    /**
     * Buffer reused only by getSelectMessagesSql. It is cleared at the start of each call, and
     * toString copies its contents out, so a returned string does not change when the buffer is
     * reused.
     */
    private final StringBuilder    sqlBuffer   = new StringBuilder();

    @Override
    @SneakyThrows
    public void createTables( Connection connection, boolean createHistory ) {
        // Declared outside the try so the finally block can close whatever was last assigned,
        // whichever step throws.
        PreparedStatement statement = null;
        ResultSet         rset      = null;

        String _sendTable    = AppConfig.getSendTableName();
        // The history table name comes from Messages.getTableName(0) rather than from AppConfig
        // like the other two names.
        String _historyTable = Messages.getTableName( 0 );
        String _inboxTable   = AppConfig.getInboxTableName();

        try {
            if ( AppConfig.isAutoCreateTable() ) {
                statement = connection.prepareStatement( getTableCheckQuery( _sendTable ) );
                rset      = statement.executeQuery();

                // An empty result from the INFORMATION_SCHEMA check means the table does not
                // exist. Only then is it created and indexed, so an existing table is left
                // untouched even if its layout differs from the definitions.
                if ( !rset.next() ) {
                    String sql = createSendTableQuery( _sendTable );
                    
                    logger.info( "[{}] {}테이블 생성", Messages.getDisplayName( "MAKE TABLE" ), _sendTable );
                    logger.info( "[{}] {}", Messages.getDisplayName( "MAKE TABLE" ), sql.trim() );
                    
                    // The check statement is closed before the variable is reused for the CREATE;
                    // otherwise it would never be closed. Its result set stays open until the
                    // block's end.
                    statement.close();
                    statement  = connection.prepareStatement( sql );
                    statement.executeUpdate();

                    // Indexes are only created together with a new table; an existing table gets
                    // no index check.
                    createIndexes( connection, _sendTable );
                }

                // Closing here frees both variables for the history block. The finally block
                // closes them again, which JDBC treats as having no effect on objects that are
                // already closed.
                rset.close();
                statement.close();
            }

            // Creating the history table needs both createHistory and auto-create, and it uses the
            // history column list through createLogTableQuery.
            if ( createHistory && AppConfig.isAutoCreateTable() ) {
                statement = connection.prepareStatement( getTableCheckQuery( _historyTable ) );
                rset      = statement.executeQuery();

                if ( !rset.next() ) {
                    String sql = createLogTableQuery( _historyTable );

                    logger.info( "[{}] {} 테이블 생성", Messages.getDisplayName( "MAKE TABLE" ), _historyTable );
                    logger.info( "[{}] {}", Messages.getDisplayName( "MAKE TABLE" ), sql.trim() );
                    
                    statement.close();
                    statement  = connection.prepareStatement( sql );
                    statement.executeUpdate();

                    createIndexes( connection, _historyTable );
                }

                rset.close();
                statement.close();
            }

            // Called even when auto-create is off; createInboxTable tests the switch itself and
            // then returns without touching the database.
            createInboxTable( connection, _inboxTable );
        } 
        finally {
            // The null checks matter because an exception from prepareStatement or executeQuery
            // can leave either object unassigned.
            if ( rset != null )      rset.close();
            if ( statement != null ) statement.close();
        }
    }

    /**
     * Creates one table under the given name from the history column and constraint lists, and
     * then its indexes. This happens only when auto-create is on and the existence check returns
     * no row. Which index list createIndexes uses depends on the name's prefix, not on the column
     * layout chosen here.
     */
    @Override
    @SneakyThrows
    public void createTableIfMissing( Connection connection, String _sendTable ) {
        PreparedStatement statement = null;
        ResultSet         rset      = null;

        // ret becomes true when the check returns a row, meaning the table already exists.
        boolean ret = false;
        String  sql = "";

        try {
            if ( AppConfig.isAutoCreateTable() ) {
                statement = connection.prepareStatement( getTableCheckQuery( _sendTable ) );
                rset      = statement.executeQuery();

                if ( rset.next() ) ret = true;

                // The check statement is closed before the variable is reused for the CREATE; the
                // result set stays open until the finally block.
                statement.close();

                if ( !ret ) {
                    sql = createLogTableQuery( _sendTable );
                    logger.info( "[{}] {} 테이블 생성", Messages.getDisplayName( "MAKE TABLE" ), _sendTable );
                    logger.info( "[{}] {}", Messages.getDisplayName( "MAKE TABLE" ), sql.trim() );
                    statement     = connection.prepareStatement( sql );
                    statement.executeUpdate();

                    createIndexes( connection, _sendTable );
                }
            }
        } 
        finally {
            if ( rset != null )      rset.close();
            if ( statement != null ) statement.close();
        }
    }

    /**
     * The returned query yields one row when a table with that name exists in the dbo schema and
     * no rows otherwise, and callers only test rset.next(). The name compared against TABLE_NAME
     * is the result of DBUtil.getSplitTableName, not the raw argument.
     */
    @Override
    public String getTableCheckQuery( String _tableName ) {
        return "SELECT TABLE_NAME FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA = 'dbo' AND TABLE_NAME = '" + DBUtil.getSplitTableName( _tableName ) + "'";
    }

    // 테이블명 접두어에 맞는 인덱스 목록으로 인덱스를 생성
    @SneakyThrows
    public void createIndexes( Connection connection, String _tableName ) {
        // Picks one index list by the table name's prefix, then issues one CREATE INDEX per entry.
        // Each entry holds the index name in element 0 and the key column text in element 1.
        PreparedStatement statement = null;
        String            indexName = null;
        String            indexKeys = null;
        String            indexSql  = null;
        List<String[]>    lists     = null;

        try{
            // The main index list is the default when the name starts with none of the three
            // configured names.
            lists = tableDefs.getMainIndexes();
            
            // The three prefix checks ignore case and run in order, so a later match overrides an
            // earlier one. Example: with send name SEND and sub name SEND_LOG, the table
            // SEND_LOG_X starts with both and gets the history list, while a table named OTHER
            // keeps the main list.
            if ( _tableName.toUpperCase().indexOf( AppConfig.getSendTableName().toUpperCase() ) == 0 ) lists = tableDefs.getMainIndexes();
            if ( _tableName.toUpperCase().indexOf( AppConfig.getSubTableName().toUpperCase() ) == 0 ) lists = tableDefs.getHistoryIndexes();
            if ( _tableName.toUpperCase().indexOf( AppConfig.getInboxTableName().toUpperCase() ) == 0 ) lists = tableDefs.getAuxIndexes();
            
            for ( String[] indexDef : lists ) {
                indexName = indexDef[0];
                indexKeys = indexDef[1];
    
                // The rename runs only when the configured name appears after the first character.
                // indexOf returns 0 for a name that starts with it and -1 when it is absent, and
                // both leave the name as is. Example: IX_SEND_01 has SEND at position 3 and goes
                // through StringUtil.replace with the target table name, but SEND_IX does not.
                if ( indexName.toUpperCase().indexOf( AppConfig.getSendTableName().toUpperCase() ) > 0 ) {
                    indexName = StringUtil.replace( indexName, AppConfig.getSendTableName(), _tableName );
                }
    
                if ( indexName.toUpperCase().indexOf( AppConfig.getSubTableName().toUpperCase() ) > 0 ) {
                    indexName = StringUtil.replace( indexName, AppConfig.getSubTableName(), _tableName );
                }
    
                if ( indexName.toUpperCase().indexOf( AppConfig.getInboxTableName().toUpperCase() ) > 0 ) {
                    indexName = StringUtil.replace( indexName, AppConfig.getInboxTableName(), _tableName );
                }
    
                indexSql = createIndexQuery( _tableName, indexName, indexKeys );
    
                logger.info( "[{}] {}.{} 인덱스 생성", Messages.getDisplayName( "MAKE INDEX" ), _tableName, indexName );
                logger.info( "[{}] {}", Messages.getDisplayName( "MAKE INDEX" ), indexSql.trim() );
                
                // Each index gets its own statement, closed right after it runs. If one CREATE
                // INDEX throws, the later ones are not attempted and the finally block closes the
                // failed statement.
                statement = connection.prepareStatement( indexSql );
                statement.executeUpdate();
                statement.close();
            }
        }
        finally {
            if ( statement != null ) statement.close();
        }
    }

    /**
     * Creates the inbox table from the aux column list when auto-create is on and the existence
     * check is empty. It then creates the table's indexes and runs CodeValueInserter on the same
     * connection. The inserter runs only right after a fresh creation, so an existing table never
     * gets those rows from here.
     */
    @SneakyThrows
    public void createInboxTable( Connection connection, String _inboxTable ) {
        PreparedStatement statement = null;
        ResultSet         rset      = null;

        boolean ret = false;
        String  sql = "";

        try {
            if ( AppConfig.isAutoCreateTable() ) {
                statement = connection.prepareStatement( getTableCheckQuery( _inboxTable ) );
                rset      = statement.executeQuery();

                // ret becomes true when the table already exists, and then nothing further happens
                // in this method.
                if ( rset.next() ) ret = true;

                statement.close();

                if ( !ret ) {
                    sql = createInboxTableQuery( _inboxTable );

                    logger.info( "[{}] {} 테이블 생성", Messages.getDisplayName( "MAKE TABLE" ), _inboxTable );
                    logger.info( "[{}] {}", Messages.getDisplayName( "MAKE TABLE" ), sql.trim() );
                    statement = connection.prepareStatement( sql );
                    statement.executeUpdate();

                    // The result set and statement are closed before createIndexes and the
                    // inserter use the connection, so this method holds no open handles while they
                    // run.
                    rset.close();
                    statement.close();

                    createIndexes( connection, _inboxTable );

                    new CodeValueInserter( connection, "MAKE TABLE" ).insertCodeValues( connection );
                }
            }
        } 
        finally {
            if ( rset != null )      rset.close();
            if ( statement != null ) statement.close();
        }
    }

    /**
     * Joins the parts verbatim, so indexKeys must already be the column list text. Example: T,
     * IX_T_1 and "ID, FLAG" give CREATE INDEX IX_T_1 ON T ( ID, FLAG ).
     */
    public String createIndexQuery( String _tableName, String _indexName, String _indexKeys ) {
        return "CREATE INDEX " + _indexName + " ON " + _tableName + " ( " + _indexKeys + " )"; 
    }

    // 칼럼 정의와 제약조건으로 CREATE TABLE 쿼리를 만듦
    public String createSendTableQuery( String _tableName ) {
        // Each column adds its name (element 1) and type text (element 2) on its own line. The
        // first line starts with a space and every later one with a comma, so no trailing comma
        // appears. Each constraint's element 1 follows with a leading comma, so valid SQL needs at
        // least one column. Example: ID INT, NAME VARCHAR(10) and PRIMARY KEY (ID) give CREATE
        // TABLE T ( ID INT, NAME VARCHAR(10), PRIMARY KEY (ID) ), ignoring tabs and newlines.
        StringBuilder sql = new StringBuilder();

        sql.append( "CREATE TABLE " ).append( _tableName ).append( " " ).append( "\n" );
        sql.append( "( " ).append( "\n" );

        int count = 0;

        for ( String[] arr : tableDefs.getMainColumns() ) {
            if ( count == 0 ) {
                sql.append( " " ).append( arr[1] ).append( "\t\t" ).append( arr[2] ).append( " " ).append( "\n" );
            }
            else {
                sql.append( ", " ).append( arr[1] ).append( "\t\t" ).append( arr[2] ).append( " " ).append( "\n" );
            }
            count++;
        }

        for ( String[] arr : tableDefs.getMainConstraints() ) {
            sql.append( ", " ).append( arr[1] ).append( " " ).append( "\n" );
        }

        sql.append( ") " ).append( "\n" );

        return sql.toString();
    }

    /**
     * Follows the same layout rules as createSendTableQuery, using the history column and
     * constraint lists; createTables and createTableIfMissing use it.
     */
    public String createLogTableQuery( String _tableName ) {
        StringBuilder sql = new StringBuilder();

        sql.append( "CREATE TABLE " ).append( _tableName ).append( " " ).append( "\n" );
        sql.append( "( " ).append( "\n" );

        int count = 0;

        for ( String[] arr : tableDefs.getHistoryColumns() ) {
            if ( count == 0 ) {
                sql.append( " " ).append( arr[1] ).append( "\t\t" ).append( arr[2] ).append( " " ).append( "\n" );
            }
            else {
                sql.append( ", " ).append( arr[1] ).append( "\t\t" ).append( arr[2] ).append( " " ).append( "\n" );
            }
            count++;
        }

        for ( String[] arr : tableDefs.getHistoryConstraints() ) {
            sql.append( ", " ).append( arr[1] ).append( " " ).append( "\n" );
        }

        sql.append( ") " ).append( "\n" );

        return sql.toString();
    }

    /**
     * Follows the same layout rules, using the aux lists; createInboxTable uses it.
     */
    public String createInboxTableQuery( String _tableName ) {
        StringBuilder sql = new StringBuilder();

        sql.append( "CREATE TABLE " ).append( _tableName ).append( " " ).append( "\n" );
        sql.append( "( " ).append( "\n" );

        int count = 0;

        for ( String[] arr : tableDefs.getAuxColumns() ) {
            if ( count == 0 ) {
                sql.append( " " ).append( arr[1] ).append( "\t\t" ).append( arr[2] ).append( " " ).append( "\n" );
            }
            else {
                sql.append( ", " ).append( arr[1] ).append( "\t\t" ).append( arr[2] ).append( " " ).append( "\n" );
            }
            count++;
        }

        for ( String[] arr : tableDefs.getAuxConstraints() ) {
            sql.append( ", " ).append( arr[1] ).append( " " ).append( "\n" );
        }

        sql.append( ") " ).append( "\n" );

        return sql.toString();
    }

    /**
     * Follows the same layout rules, using the status lists; initMonitor uses it for the monitor
     * table.
     */
    public String createOptTableQuery( String _tableName ) {
        StringBuilder sql = new StringBuilder();

        sql.append( "CREATE TABLE " ).append( _tableName ).append( " " ).append( "\n" );
        sql.append( "( " ).append( "\n" );

        int count = 0;

        for ( String[] arr : tableDefs.getStatusColumns() ) {
            if ( count == 0 ) {
                sql.append( " " ).append( arr[1] ).append( "\t\t" ).append( arr[2] ).append( " " ).append( "\n" );
            }
            else {
                sql.append( ", " ).append( arr[1] ).append( "\t\t" ).append( arr[2] ).append( " " ).append( "\n" );
            }
            count++;
        }

        for ( String[] arr : tableDefs.getStatusConstraints() ) {
            sql.append( ", " ).append( arr[1] ).append( " " ).append( "\n" );
        }

        sql.append( ") " ).append( "\n" );

        return sql.toString();
    }

    // ID로 1건을 조회하는 쿼리
    @Override
    public String getSelectQuery( String tableName ) {
        // Puts the server time first under the ColumnNames date alias, then every main column
        // qualified with alias A. The comma is left out after the last column by comparing the
        // position with the list size. Example with columns ID and MSG: SELECT GETDATE() AS date
        // alias, A.ID, A.MSG FROM T A WHERE A.key = ?, with the key as the only parameter.
        StringBuilder sql    = new StringBuilder();
        int           column = 0;

        sql.append( "SELECT " );
        sql.append( "GETDATE() AS " ).append( columns.getDbDate() ).append( ", " );
        for ( String[] arr : tableDefs.getMainColumns() ) {
            sql.append( "A" ).append( "." ).append( arr[1] );
            if ( column < tableDefs.getMainColumns().size() - 1 ) {
                sql.append( ", " );
            }
            column++;
        }
        sql.append( " FROM " ).append( tableName ).append( " " ).append( "A" );
        sql.append( " WHERE " ).append( "A" ).append( "." ).append( tableDefs.getMainColumn( columns.getMsgKey() )[ 1 ] + " = ?" );

        return sql.toString();
    }

    /**
     * Binds eight parameters in this order: flag, result date text (turned into DATETIME by
     * CONVERT), result code, result net, result type, history message type, history result code,
     * then the key. The report date is set to the server time. The /MSGTYPE_CHANGE_FIELD/ text is
     * appended verbatim between the SET list and WHERE and is not substituted here.
     */
    @Override
    public String getUpdateQuery( String tableName ) {
        StringBuilder sql = new StringBuilder();

        sql.append( "UPDATE " ).append( tableName );
        sql.append( " SET " ).append( tableDefs.getMainColumn( columns.getFlagColumn() )[ 1 ] + " = ?" );
        sql.append( ", " ).append( tableDefs.getMainColumn( columns.getRsltDate() )[ 1 ] + " = CONVERT( DATETIME, ? )" );
        sql.append( ", " ).append( tableDefs.getMainColumn( columns.getReportDate() )[ 1 ] + " = GETDATE()" );
        sql.append( ", " ).append( tableDefs.getMainColumn( columns.getRsltCode() )[ 1 ] + " = ?" );
        sql.append( ", " ).append( tableDefs.getMainColumn( columns.getRsltNet() )[ 1 ] + " = ?" );
        sql.append( ", " ).append( tableDefs.getMainColumn( columns.getRsltType() )[ 1 ] + " = ?" );
        sql.append( ", " ).append( tableDefs.getMainColumn( columns.getHistoryMsgType() )[ 1 ] + " = ?" );
        sql.append( ", " ).append( tableDefs.getMainColumn( columns.getHistoryRsltCode() )[ 1 ] + " = ?" ); 
        sql.append( "/MSGTYPE_CHANGE_FIELD/" );
        sql.append( " WHERE " ).append( tableDefs.getMainColumn( columns.getMsgKey() )[1] + " = ?" );

        return sql.toString();
    }

    /**
     * Binds seven parameters: flag, result code, result net, result type, history message type,
     * history result code, key. The sent and report dates take the server time, and the level
     * column goes up by one inside the statement, so running it twice on a row adds two. The
     * /SENT_CHANGE_FIELD/ text is appended verbatim before WHERE.
     */
    @Override
    public String updateSentQuery( String tableName ) {
        StringBuilder sql = new StringBuilder();

        sql.append( "UPDATE " ).append( tableName );
        sql.append( " SET " ).append( tableDefs.getMainColumn( columns.getFlagColumn() )[1] + " = ?" );
        sql.append( ", " ).append( tableDefs.getMainColumn( columns.getSentDate() )[1] + " = GETDATE()" );
        sql.append( ", " ).append( tableDefs.getMainColumn( columns.getReportDate() )[1] + " = GETDATE()" );
        sql.append( ", " ).append( tableDefs.getMainColumn( columns.getRsltCode() )[1] + " = ?" );
        sql.append( ", " ).append( tableDefs.getMainColumn( columns.getRsltNet() )[1] + " = ?" );
        sql.append( ", " ).append( tableDefs.getMainColumn( columns.getRsltType() )[1] + " = ?" );
        sql.append( ", " ).append( tableDefs.getMainColumn( columns.getHistoryMsgType() )[1] + " = ?" );
        sql.append( ", " ).append( tableDefs.getMainColumn( columns.getHistoryRsltCode() )[1] + " = ?" );
        sql.append( ", " ).append( tableDefs.getMainColumn( columns.getLevelColumn() )[1] + " = " ).append( tableDefs.getMainColumn( columns.getLevelColumn() )[1] + " + 1" );
        sql.append( "/SENT_CHANGE_FIELD/" );
        sql.append( " WHERE " ).append( tableDefs.getMainColumn( columns.getMsgKey() )[1] + " = ?" );

        return sql.toString();
    }

    // 상태를 바꾸고 전송 횟수를 1 증가시키는 쿼리
    @Override
    public String incrementSentCountSql( String tableName ) {
        // Binds two parameters, the flag and then the key; the sent date becomes the server time.
        // The same /SENT_CHANGE_FIELD/ text as in updateSentQuery sits before WHERE.
        StringBuilder sql = new StringBuilder();

        sql.append( "UPDATE " ).append( tableName );
        sql.append( " SET " ).append( tableDefs.getMainColumn( columns.getFlagColumn() )[1] + " = ?" );
        sql.append( ", " ).append( tableDefs.getMainColumn( columns.getSentDate() )[1] + " = GETDATE()" );
        sql.append( ", " ).append( tableDefs.getMainColumn( columns.getLevelColumn() )[1] + " = " ).append( tableDefs.getMainColumn( columns.getLevelColumn() )[1] + " + 1" );
        sql.append( "/SENT_CHANGE_FIELD/" );
        sql.append( " WHERE " ).append( tableDefs.getMainColumn( columns.getMsgKey() )[1] + " = ?" );

        return sql.toString();
    }

    /**
     * Builds the fetch query in the shared sqlBuffer. TOP (sumCount) caps the batch, and msgType
     * is written as a quoted literal under the app-id alias, so every returned row carries it.
     * Example: sumCount 100 and msgType X start the query with SELECT TOP (100) GETDATE() AS date
     * alias, 'X' AS app-id alias.
     */
    @Override
    public String getSelectMessagesSql( String msgType, String tableName, int sumCount ) {
        sqlBuffer.setLength( 0 );

        int column = 0;

        sqlBuffer.append( "SELECT " );
        sqlBuffer.append( "TOP (" ).append( sumCount ).append( ") " );
        sqlBuffer.append( "GETDATE() AS " ).append( columns.getDbDate() ).append( ", " );
        sqlBuffer.append( "'" ).append( msgType ).append( "' AS " ).append( columns.getAppIdColumn() ).append( ", " );

        // The main columns are listed with alias A and no comma after the last one, as in
        // getSelectQuery.
        for ( String[] arr : tableDefs.getMainColumns() ) {
            sqlBuffer.append( "A" ).append( "." ).append( arr[1] );
            if ( column < tableDefs.getMainColumns().size() - 1 ) {
                sqlBuffer.append( ", " );
            }
            column++;
        }

        sqlBuffer.append( " FROM " ).append( tableName ).append( " " ).append( "A" );

        // An empty hint adds nothing. Otherwise the configured value goes inside WITH (INDEX(...))
        // as a table hint on alias A.
        if ( !AppConfig.getIndexHint().isEmpty() ) {
            sqlBuffer.append( " WITH (INDEX(" ).append( AppConfig.getIndexHint() ).append( "))" );
        }
        
        // Binds nine parameters in order: flag, state, hours back, then a level and a message type
        // for each of the three type columns.
        sqlBuffer.append( " WHERE " ).append( "A" ).append( "." ).append( tableDefs.getMainColumn( columns.getFlagColumn() )[ 1 ] + " = ?" );
        sqlBuffer.append( " AND " ).append( "A" ).append( "." ).append( tableDefs.getMainColumn( columns.getStateColumn() )[ 1 ] + " = ?" );
        // Keeps rows whose group column lies between now minus the bound hours and now. With 24
        // bound, a row dated 30 hours ago is skipped, and so is one dated in the future.
        sqlBuffer.append( " AND ( " ).append( "A" ).append( "." ).append( tableDefs.getMainColumn( columns.getGroupColumn() )[ 1 ] + " <= GETDATE()" );
        sqlBuffer.append( " AND " ).append( "A" ).append( "." ).append( tableDefs.getMainColumn( columns.getGroupColumn() )[ 1 ] + " >= DATEADD( hh, - ?, GETDATE() ) )" );

        // A row matches when any one of the three level and type pairs matches. Each pair binds
        // its own level value, so the three levels can differ.
        sqlBuffer.append(" AND ( ");
        sqlBuffer.append( "( A" ).append( "." ).append( tableDefs.getMainColumn( columns.getLevelColumn() )[ 1 ] + " = ?" ).append( " AND A" ).append( "." ).append( tableDefs.getMainColumn( columns.getMsgType1() )[ 1 ] + " = ? )" );
        sqlBuffer.append( " OR ( A" ).append( "." ).append( tableDefs.getMainColumn( columns.getLevelColumn() )[ 1 ] + " = ?" ).append( " AND A" ).append( "." ).append( tableDefs.getMainColumn( columns.getMsgType2() )[ 1 ] + " = ? )" );
        sqlBuffer.append( " OR ( A" ).append( "." ).append( tableDefs.getMainColumn( columns.getLevelColumn() )[ 1 ] + " = ?" ).append( " AND A" ).append( "." ).append( tableDefs.getMainColumn( columns.getMsgType3() )[ 1 ] + " = ? )" );
        sqlBuffer.append( " ) " );

        // Without this ORDER BY, TOP picks an unspecified subset in no guaranteed order.
        if ( AppConfig.isOrderById() ) {
            sqlBuffer.append(" ORDER BY ").append( tableDefs.getMainColumn( columns.getMsgKey() )[1] );
        }

        return sqlBuffer.toString();
    }

    /**
     * Binds two parameters: the new flag, then the key.
     */
    @Override
    public String getUpdateStateSql( String tableName ) {
        StringBuilder sql = new StringBuilder();

        sql.append( "UPDATE" ).append( " " ).append( tableName ).append( " " );
        sql.append( "SET" ).append( " " ).append( tableDefs.getMainColumn( columns.getFlagColumn() )[ 1 ] + " = ?" ).append( " " );
        sql.append( "WHERE" ).append( " " ).append( tableDefs.getMainColumn( columns.getMsgKey() )[1] + " = ?" );

        return sql.toString();
    }

    /**
     * Binds two parameters, the flag and the key. It also stamps the queue date with the server
     * time, and getResetStateSql later filters on that date.
     */
    @Override
    public String updateStatusTimeSql( String tableName ) {
        StringBuilder sql = new StringBuilder();

        sql.append( "UPDATE" ).append( " " ).append( tableName ).append( " " );
        sql.append( "SET" ).append( " " ).append( tableDefs.getMainColumn( columns.getFlagColumn() )[1] + " = ?" ).append( ", " );
        sql.append( tableDefs.getMainColumn( columns.getQueDate() )[1] + " = GETDATE()" ).append( " " );
        sql.append( "WHERE" ).append( " " ).append( tableDefs.getMainColumn( columns.getMsgKey() )[1] + " = ?" );

        return sql.toString();
    }

    /**
     * ids is placed verbatim inside IN ( ), so it must already be a comma-separated list of SQL
     * literals such as 1, 2, 3. An empty string gives IN (  ), which is not valid SQL. Only the
     * flag is bound.
     */
    @Override
    public String getBatchUpdateStateSql( String tableName, String ids ) {
        StringBuilder sql = new StringBuilder();

        sql.append( "UPDATE" ).append( " " ).append( tableName ).append( " " );
        sql.append( "SET" ).append( " " ).append( tableDefs.getMainColumn( columns.getFlagColumn() )[1] + " = ?" ).append( ", " );
        sql.append( tableDefs.getMainColumn( columns.getQueDate() )[1] + " = GETDATE()" ).append( " " );
        sql.append( "WHERE" ).append( " " ).append( tableDefs.getMainColumn( columns.getMsgKey() )[1] + " IN ( " + ids + " )" );

        return sql.toString();
    }

    // 시작일, 종료일이 비어 있지 않으면 기간 조건을 추가
    @Override
    public String getResetStateSql( String tableName, String startDate, String endDate, int rowCount ) {
        // Binds the new flag first and the current flag second, then the start and end dates in
        // that order when each is non-empty. Example: an empty start and a filled end give three
        // parameters: new flag, old flag, end date. A null date throws NullPointerException from
        // isEmpty.
        StringBuilder sql = new StringBuilder();

        sql.append( "UPDATE" ).append( " " ).append( tableName ).append( " " );
        sql.append( "SET" ).append( " " ).append( tableDefs.getMainColumn( columns.getFlagColumn() )[1] + " = ?" );
        sql.append( " " ).append( "WHERE" ).append( " " ).append( tableDefs.getMainColumn( columns.getFlagColumn() )[1] + " = ?" );

        if ( !startDate.isEmpty() ) {
            sql.append( " " ).append( "AND" ).append( " " ).append( tableDefs.getMainColumn( columns.getQueDate() )[1] + " >= CONVERT( DATETIME, ? )" );
        }

        if ( !endDate.isEmpty() ) {
            sql.append( " " ).append( "AND" ).append( " " ).append( tableDefs.getMainColumn( columns.getQueDate() )[1] + " <= CONVERT( DATETIME, ? )" );
        }

        return sql.toString();
    }

    /**
     * ids follows the same verbatim rule as in getBatchUpdateStateSql, and the statement has no
     * parameters.
     */
    @Override
    public String deleteInSql( String tableName, String ids ) {
        StringBuilder sql = new StringBuilder();

        sql.append( "DELETE" ).append( " " );
        sql.append( "FROM" ).append( " " ).append( tableName ).append( " " );
        sql.append( "WHERE" ).append( " " ).append( tableDefs.getMainColumn( columns.getMsgKey() )[1] + " IN ( " + ids + " )" );

        return sql.toString();
    }

    /**
     * The target columns come from the history list and the selected columns from the main list,
     * paired by position, so the i-th main column fills the i-th history column. Both lists must
     * match in length and order. ids goes verbatim into IN ( ), with no parameters.
     */
    @Override
    public String insertSelectInSql( String sourcTable, String targetTable, String ids ) {
        StringBuilder sql = new StringBuilder();

        sql.append( "INSERT" ).append( " INTO " ).append( targetTable );
        sql.append( "(" );

        int count = 0;

        for ( String[] arr : tableDefs.getHistoryColumns() ) {
            if ( count == 0 ) {
                sql.append( " " ).append( arr[1] );
            }
            else {
                sql.append( ", " ).append( arr[1] );
            }
            count++;
        }

        sql.append( ")" );
        sql.append( " " ).append( "SELECT" ).append( " " );

        count = 0;

        for ( String[] arr : tableDefs.getMainColumns() ) {
            if ( count == 0 ) {
                sql.append( " " ).append( arr[1] );
            }
            else {
                sql.append( ", " ).append( arr[1] );
            }
            count++;
        }

        sql.append( " " ).append( "FROM" ).append( " " ).append( sourcTable ).append( " " );
        sql.append( "WHERE" ).append( " " ).append( tableDefs.getMainColumn( columns.getMsgKey() )[1] + " IN ( " + ids + " )" );

        return sql.toString(); 
    }

    /**
     * Returns up to sumCount key and sent-date pairs for rows with the bound flag, in ascending
     * key order; the flag is the only parameter.
     */
    @Override
    public String selectOldestRowsSql( String tableName, int sumCount ) {
        StringBuilder sql = new StringBuilder();

        sql.append( "SELECT " );
        sql.append( " TOP (" + sumCount + ") " );
        sql.append( tableDefs.getMainColumn( columns.getMsgKey() )[ 1 ] + ", " );
        sql.append( tableDefs.getMainColumn( columns.getSentDate() )[ 1 ] );
        sql.append( " FROM " + tableName + " " );
        sql.append( "WHERE " + tableDefs.getMainColumn( columns.getFlagColumn() )[1] + " = ?" );
        sql.append( " ORDER BY " + tableDefs.getMainColumn( columns.getMsgKey() )[1] );

        return sql.toString();
    }

    /**
     * Produces the same text as selectOldestRowsSql.
     */
    @Override
    public String selectOldestRowsAltSql( String tableName, int sumCount ) {
        StringBuilder sql = new StringBuilder();

        sql.append( "SELECT " );
        sql.append( " TOP (" + sumCount + ") " );
        sql.append( tableDefs.getMainColumn( columns.getMsgKey() )[ 1 ] + ", " );
        sql.append( tableDefs.getMainColumn( columns.getSentDate() )[ 1 ] );
        sql.append( " FROM " + tableName + " " );
        sql.append( "WHERE " + tableDefs.getMainColumn( columns.getFlagColumn() )[1] + " = ?" );
        sql.append( " ORDER BY " + tableDefs.getMainColumn( columns.getMsgKey() )[1] );
        
        return sql.toString();
    }

    // 단일건을 대상 테이블로 복사하는 쿼리
    @Override
    public String insertSelectWhereSql( String sourcTable, String targetTable ) {
        // Uses the same positional pairing of history and main columns as insertSelectInSql, but
        // copies only rows whose key equals the one bound parameter.
        StringBuilder sql = new StringBuilder();

        sql.append( "INSERT" ).append( " INTO " ).append( targetTable );
        sql.append( "(" );

        int count = 0;

        for ( String[] arr : tableDefs.getHistoryColumns() ) {
            if ( count == 0 ) {
                sql.append( " " ).append( arr[1] );
            }
            else {
                sql.append( ", " ).append( arr[1] );
            }
            count++;
        }
        
        sql.append( ")" );
        sql.append( " " ).append( "SELECT" ).append( " " );

        count = 0;
        for ( String[] arr : tableDefs.getMainColumns() ) {
            if ( count == 0 ) {
                sql.append( " " ).append( arr[1] );
            }
            else {
                sql.append( ", " ).append( arr[1] );
            }
            count++;
        }

        sql.append( " " ).append( "FROM" ).append( " " ).append( sourcTable ).append( " " );
        sql.append( "WHERE" ).append( " " ).append( tableDefs.getMainColumn( columns.getMsgKey() )[1] + " = ?" );

        return sql.toString();
    }

    /**
     * The key is the only parameter; every row whose key equals it is deleted.
     */
    @Override
    public String deleteByIdSql( String tableName ) {
        StringBuilder sql = new StringBuilder();

        sql.append( "DELETE" ).append( " " );
        sql.append( "FROM" ).append( " " ).append( tableName ).append( " " );
        sql.append( "WHERE" ).append( " " ).append( tableDefs.getMainColumn( columns.getMsgKey() )[1] + " = ?" );

        return sql.toString();
    }

    /**
     * Binds two parameters: the highest flag to include, since the test is <=, then an age in
     * hours. A row qualifies when its group column is older than now minus that many hours;
     * binding 72 keeps rows dated more than three days back. Returns the key, group column and
     * sent date for at most sumCount rows in key order.
     */
    @Override
    public String selectExpiredSql( String tableName, int sumCount ) {
        StringBuilder sql = new StringBuilder();

        sql.append( "SELECT " );
        sql.append( " TOP (" + sumCount + ") " );
        sql.append( tableDefs.getMainColumn( columns.getMsgKey() )[ 1 ] + ", " );
        sql.append( tableDefs.getMainColumn( columns.getGroupColumn() )[ 1 ] + ", " );
        sql.append( tableDefs.getMainColumn( columns.getSentDate() )[ 1 ] );
        sql.append( " FROM " + tableName + " " );
        sql.append( "WHERE " + tableDefs.getMainColumn( columns.getFlagColumn() )[ 1 ] + " <= ?" );
        sql.append( " AND " + tableDefs.getMainColumn( columns.getGroupColumn() )[ 1 ] + " < DATEADD( hh, - ?, GETDATE() )" );
        sql.append( " ORDER BY " + tableDefs.getMainColumn( columns.getMsgKey() )[1] );

        return sql.toString();
    }

    /**
     * Produces the same text as selectExpiredSql.
     */
    @Override
    public String selectStaleSql( String tableName, int sumCount ) {
        StringBuilder sql = new StringBuilder();

        sql.append( "SELECT " );
        sql.append( " TOP (" + sumCount + ") " );
        sql.append( tableDefs.getMainColumn( columns.getMsgKey() )[ 1 ] + ", " );
        sql.append( tableDefs.getMainColumn( columns.getGroupColumn() )[ 1 ] + ", " );
        sql.append( tableDefs.getMainColumn( columns.getSentDate() )[ 1 ] );
        sql.append( " FROM " + tableName + " " );
        sql.append( "WHERE " + tableDefs.getMainColumn( columns.getFlagColumn() )[ 1 ] + " <= ?" );
        sql.append( " AND " + tableDefs.getMainColumn( columns.getGroupColumn() )[ 1 ] + " < DATEADD( hh, - ?, GETDATE() )" );
        sql.append( " ORDER BY " + tableDefs.getMainColumn( columns.getMsgKey() )[1] );

        return sql.toString();
    }

    /**
     * Produces the same text as insertSelectWhereSql.
     */
    @Override
    public String insertSelectByKeySql( String sourcTable, String targetTable ) {
        StringBuilder sql = new StringBuilder();

        sql.append( "INSERT" ).append( " INTO " ).append( targetTable );
        sql.append( "(" );

        int count = 0;

        for ( String[] arr : tableDefs.getHistoryColumns() ) {
            if ( count == 0 ) {
                sql.append( " " ).append( arr[1] );
            }
            else {
                sql.append( ", " ).append( arr[1] );
            }
            count++;
        }
        
        sql.append( ")" );
        sql.append( " " ).append( "SELECT" ).append( " " );

        count = 0;
        for ( String[] arr : tableDefs.getMainColumns() ) {
            if ( count == 0 ) {
                sql.append( " " ).append( arr[1] );
            }
            else {
                sql.append( ", " ).append( arr[1] );
            }
            count++;
        }

        sql.append( " " ).append( "FROM" ).append( " " ).append( sourcTable ).append( " " );
        sql.append( "WHERE" ).append( " " ).append( tableDefs.getMainColumn( columns.getMsgKey() )[1] + " = ?" );

        return sql.toString();
    }

    /**
     * Produces the same text as deleteByIdSql.
     */
    @Override
    public String deleteSingleSql( String tableName ) {
        StringBuilder sql = new StringBuilder();

        sql.append( "DELETE" ).append( " " );
        sql.append( "FROM" ).append( " " ).append( tableName ).append( " " );
        sql.append( "WHERE" ).append( " " ).append( tableDefs.getMainColumn( columns.getMsgKey() )[1] + " = ?" );

        return sql.toString();
    }

    /**
     * Inserts using aux-layout column names and binds three parameters in order: result code,
     * result type, result explanation.
     */
    @Override
    public String getInsertQuery( String tableName ) {
        StringBuilder sql = new StringBuilder();

        sql.append( "INSERT" ).append( " INTO " + tableName + " " );
        sql.append( "(" );
        sql.append( " " ).append( tableDefs.getAuxColumn( columns.getResultCode() )[ 1 ] + "," );
        sql.append( " " ).append( tableDefs.getAuxColumn( columns.getResultType() )[ 1 ] + "," );
        sql.append( " " ).append( tableDefs.getAuxColumn( columns.getResultExplanation() )[ 1 ] );
        sql.append( " ) " );
        sql.append( "VALUES " );
        sql.append( "(" );
        sql.append( " " ).append( "?," );
        sql.append( " " ).append( "?," );
        sql.append( " " ).append( "?" );
        sql.append( " )" );

        return sql.toString();
    }

    /**
     * Unlike the other set-up methods, this runs the existence check even when auto-create is off;
     * only creation depends on the switch. A missing table is created from the status column list
     * and then indexed from the status index list. Index names are rewritten against the
     * configured opt table name as in createIndexes, and no CodeValueInserter runs.
     */
    @Override
    @SneakyThrows
    public void initMonitor( Connection connection, String _inboxTable ) {
        PreparedStatement statement = null;
        ResultSet         rset      = null;

        boolean ret = false;
        String  sql = "";

        try {
            statement = connection.prepareStatement( getTableCheckQuery( _inboxTable ) );
            rset      = statement.executeQuery();

            // ret becomes true when the monitor table already exists, which skips both creation
            // and indexing.
            if ( rset.next() ) ret = true;

            statement.close();

            if ( !ret && AppConfig.isAutoCreateTable() ) {
                sql = createOptTableQuery( _inboxTable );
                logger.info( "[{}] {} 테이블 생성", Messages.getDisplayName( "MAKE TABLE" ), _inboxTable );
                logger.info( "[{}] {}", Messages.getDisplayName( "MAKE TABLE" ), sql.trim() );
                statement = connection.prepareStatement( sql );
                statement.executeUpdate();

                rset.close();
                statement.close();

                List<String[]> lists     = tableDefs.getStatusIndexes();
                String         indexName = null;
                String         indexKeys = null;
                String         indexSql  = null;
                
                if ( _inboxTable.toUpperCase().indexOf( AppConfig.getOptTableName().toUpperCase() ) == 0 ) lists = tableDefs.getStatusIndexes();

                for ( String[] indexDef : lists ) {
                    indexName = indexDef[0];
                    indexKeys = indexDef[1];

                    // As in createIndexes, StringUtil.replace is called only when the opt name
                    // appears after position 0 of the index name.
                    if ( indexName.toUpperCase().indexOf( AppConfig.getOptTableName().toUpperCase() ) > 0 ) {
                        indexName = StringUtil.replace( indexName, AppConfig.getOptTableName(), _inboxTable );
                    }

                    indexSql = createIndexQuery( _inboxTable, indexName, indexKeys );

                    logger.info( "[{}] {}.{} 인덱스 생성", Messages.getDisplayName( "MAKE INDEX" ), _inboxTable, indexName );
                    logger.info( "[{}] {}", Messages.getDisplayName( "MAKE INDEX" ), indexSql.trim() );
                    // Each index gets its own statement, closed right after it runs; a failure
                    // stops the loop and leaves cleanup to the finally block.
                    statement = connection.prepareStatement( indexSql );
                    statement.executeUpdate();
                    statement.close();
                }

                rset.close();
                statement.close();
            }
        } 
        finally {
            if ( rset != null )      rset.close();
            if ( statement != null ) statement.close();
        }
    }

    /**
     * Selects every status column, unqualified and with no WHERE, so every row of the table is
     * returned.
     */
    @Override
    public String getSelectMonitorSql( String tableName ) {
        StringBuilder sql = new StringBuilder();
        int column = 0;

        sql.append( "SELECT " );

        for ( String[] arr : tableDefs.getStatusColumns() ) {
            sql.append( " " + arr[1] );
            if ( column < tableDefs.getStatusColumns().size() - 1 ) {
                sql.append( ", " );
            }
            column++;
        }

        sql.append( " " ).append( "FROM" ).append( " " ).append( tableName );

        return sql.toString();
    }

    /**
     * Binds two parameters: the monitor key, then the role.
     */
    @Override
    public String getInsertMonitorSql( String tableName ) {
        StringBuilder sql = new StringBuilder();

        sql.append( "INSERT" ).append( " INTO " + tableName + " " );
        sql.append( "(" );
        sql.append( " " ).append( tableDefs.getStatusColumn( columns.getMonitorKeyColumn() )[ 1 ] + "," );
        sql.append( " " ).append( tableDefs.getStatusColumn( columns.getRoleColumn() )[ 1 ] );
        sql.append( " ) " );
        sql.append( "VALUES " );
        sql.append( "(" );
        sql.append( " " ).append( "?," );
        sql.append( " " ).append( "?" );
        sql.append( " )" );

        return sql.toString();
    }
    
    /**
     * Binds five parameters: duplex address, name and alive value, then the monitor key and role
     * that pick the row. The start and create times take the server time. A row with that key and
     * role must already exist, for example one inserted with getInsertMonitorSql, or nothing is
     * updated.
     */
    @Override
    public String getActivateRoleSql( String _inboxTable ) {
        StringBuilder sql = new StringBuilder();

        sql.append( "UPDATE " ).append( _inboxTable ).append( " " );
        sql.append( "SET " ).append( " " ).append( tableDefs.getStatusColumn( columns.getDuplexAddress() )[ 1 ] + " = ?" ).append( " ," );
        sql.append( " " ).append( tableDefs.getStatusColumn( columns.getDuplexName() )[ 1 ] + " = ?" ).append( " ," );
        sql.append( " " ).append( tableDefs.getStatusColumn( columns.getDuplexAlive() )[ 1 ] + " = ?" ).append( " ," );
        sql.append( " " ).append( tableDefs.getStatusColumn( columns.getDuplexStartDate() )[ 1 ] + " = GETDATE()" ).append( " ," );
        sql.append( " " ).append( tableDefs.getStatusColumn( columns.getCreateTimeColumn() )[1] + " = GETDATE()" ).append( "  " );
        sql.append( "WHERE " ).append( tableDefs.getStatusColumn( columns.getMonitorKeyColumn() )[1] + " = ? " ).append( " " );
        sql.append( "AND " ).append( tableDefs.getStatusColumn( columns.getRoleColumn() )[1] + " = ?" );

        return sql.toString();
    }
    
    /**
     * Binds three parameters: the alive value, the monitor key and the role; the die date is set
     * to the server time.
     */
    @Override
    public String getDeactivateRoleSql( String _inboxTable ) {
        StringBuilder sql = new StringBuilder();

        sql.append( "UPDATE " ).append( _inboxTable ).append( " " );
        sql.append( "SET " ).append( " " ).append( tableDefs.getStatusColumn( columns.getDuplexAlive() )[1] + " = ?" ).append( ", " );
        sql.append( tableDefs.getStatusColumn( columns.getDuplexDieDate() )[1] + " = GETDATE()" ).append( " " );
        sql.append( "WHERE " ).append( tableDefs.getStatusColumn( columns.getMonitorKeyColumn() )[1] + " = ? " ).append( " " );
        sql.append( "AND " ).append( tableDefs.getStatusColumn( columns.getRoleColumn() )[1] + " = ?" );

        return sql.toString();
    }

}
