/*
 * Builds Oracle SQL text for a message-table workflow and creates the schema objects that workflow
 * needs. The create methods (createTables, createTableIfMissing, createSchemaObjects and
 * initMonitor) each run a probe against USER_TABLES or USER_SEQUENCES. Only when the probe returns
 * no row do they run DDL assembled from TableDefinitions rows, then create indexes through
 * createIndexes or an inline loop. Most query builders get a physical column name by passing a
 * logical name from ColumnNames to a TableDefinitions lookup and taking element 1 of the returned
 * row. They return strings with ? placeholders whose bind order the caller must follow.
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
import kr.co.belsano.db.sql.TableDefinitions;
import kr.co.belsano.msgdb.CodeValueInserter;
import kr.co.belsano.util.Messages;

import lombok.SneakyThrows;

import org.slf4j.Logger;

import universal.util.DBUtil;
import universal.util.StringUtil;

/**
 * Implements SqlBuilder for Oracle only: the text relies on USER_TABLES, USER_SEQUENCES, sysdate,
 * ROWNUM, NEXTVAL and TO_DATE.
 */
public class OracleSchemaBuilder implements SqlBuilder
{
    /**
     * Logger from the application log manager, used to record each DDL statement before it runs.
     */
    private final Logger         logger  = AppConfig.getLogManager().getLogger();
    /**
     * Maps logical column roles such as message key, flag, dates and results to the names that
     * TableDefinitions lookups accept, built once from the configured column mapping.
     */
    private final ColumnNames    columns = ColumnNames.getInstance( AppConfig.getColumnMapping() );
    /**
     * Source of column, constraint and index rows for the main, history, aux and status layouts.
     * Column rows carry the name at index 1 and the SQL type at index 2. Index rows carry the
     * index name at 0 and the column list at 1.
     */
    private final TableDefinitions tableDefs = TableDefinitions.getInstance();
    /**
     * Key set of the configured key map, read once when the builder is constructed.
     */
    private final Set<String>    keyNames = AppConfig.getKeyMap().keySet();
    // Shared by selectPendingRowsSql; not thread-safe
    private final StringBuilder  buffer  = new StringBuilder();

    @Override
    @SneakyThrows
    public void createTables( final Connection connection, final boolean withCopy )
    {
        // These variables are reused across steps. Each step closes its own objects before
        // reassigning them, and the finally block closes whatever the last step left. Under JDBC,
        // close on an already closed Statement or ResultSet has no effect.
        PreparedStatement statement = null;
        ResultSet         resultSet = null;
        final String table     = AppConfig.getMainTableName();
        // The copy table name comes from Messages.getTableName with index 0, and the table is
        // built with the history column layout.
        final String copyTable = Messages.getTableName( 0 );
        final String histTable = AppConfig.getSentTableName();

        try
        {
            // Sequence creation depends only on isCreateSequence, whether or not the main table
            // already exists.
            if( AppConfig.isCreateSequence() )
            {
                statement = connection.prepareStatement( sequenceExistsSql( AppConfig.getMainSequenceName() ) );
                resultSet = statement.executeQuery();
                // No row means the current schema has no sequence by that name.
                if( !resultSet.next() )
                {
                    final String createSeqSql = createSequenceSql( AppConfig.getMainSequenceName() );
                    logger.info( "[{}] {}.{} 시퀀스 생성", Messages.getDisplayName( "MAKE TABLE" ), table, AppConfig.getMainSequenceName() );
                    // Closing the probe statement also closes its result set, which makes the
                    // later resultSet.close() a no-op.
                    statement.close();
                    logger.info( "[{}] {}", Messages.getDisplayName( "MAKE TABLE" ), createSeqSql.trim() );
                    statement = connection.prepareStatement( createSeqSql );
                    statement.executeUpdate();
                }
                resultSet.close();
                statement.close();
            }

            if( AppConfig.isCreateTable() )
            {
                statement = connection.prepareStatement( getTableCheckQuery( table ) );
                resultSet = statement.executeQuery();
                if( !resultSet.next() )
                {
                    // The DDL is logged trimmed, then executed as one statement.
                    final String ddl = buildMainTableSql( table );
                    logger.info( "[{}] {}테이블 생성", Messages.getDisplayName( "MAKE TABLE" ), table );
                    logger.info( "[{}] {}", Messages.getDisplayName( "MAKE TABLE" ), ddl.trim() );
                    statement.close();
                    statement = connection.prepareStatement( ddl );
                    statement.executeUpdate();
                    // Indexes are built only right after the table is created, so an existing
                    // table that lacks indexes is left as it is.
                    createIndexes( connection, table );
                }
                resultSet.close();
                statement.close();
            }

            // The copy table also requires isCreateTable; withCopy alone does not create it.
            if( withCopy && AppConfig.isCreateTable() )
            {
                statement = connection.prepareStatement( getTableCheckQuery( copyTable ) );
                resultSet = statement.executeQuery();
                if( !resultSet.next() )
                {
                    final String ddl = buildHistoryTableSql( copyTable );
                    logger.info( "[{}] {} 테이블 생성", Messages.getDisplayName( "MAKE TABLE" ), copyTable );
                    statement.close();
                    logger.info( "[{}] {}", Messages.getDisplayName( "MAKE TABLE" ), ddl.trim() );
                    statement = connection.prepareStatement( ddl );
                    statement.executeUpdate();
                    createIndexes( connection, copyTable );
                }
                resultSet.close();
                statement.close();
            }

            // This step runs even when both create flags are false, because createSchemaObjects
            // checks the same flags itself.
            createSchemaObjects( connection, histTable );
        }
        finally
        {
            if( resultSet != null )
            {
                resultSet.close();
            }
            if( statement != null )
            {
                statement.close();
            }
        }
    }

    /**
     * Creates tableName with the history layout and its indexes when isCreateTable is set and
     * USER_TABLES has no such name; otherwise it does nothing. createIndexes chooses the index
     * list from the name prefix, so the name decides which indexes are built even though the
     * columns always follow the history layout.
     */
    @Override
    @SneakyThrows
    public void createTableIfMissing( final Connection connection, final String tableName )
    {
        PreparedStatement statement = null;
        ResultSet         resultSet = null;
        try
        {
            boolean exists = false;
            if( AppConfig.isCreateTable() )
            {
                statement = connection.prepareStatement( getTableCheckQuery( tableName ) );
                resultSet = statement.executeQuery();
                if( resultSet.next() )
                {
                    exists = true;
                }
                // The statement is closed so the variable can hold the DDL statement; its result
                // set closes with it.
                statement.close();

                if( !exists )
                {
                    final String ddl = buildHistoryTableSql( tableName );
                    logger.info( "[{}] {} 테이블 생성", Messages.getDisplayName( "MAKE TABLE" ), tableName );
                    logger.info( "[{}] {}", Messages.getDisplayName( "MAKE TABLE" ), ddl.trim() );
                    statement = connection.prepareStatement( ddl );
                    statement.executeUpdate();
                    createIndexes( connection, tableName );
                }
            }
        }
        finally
        {
            if( resultSet != null )
            {
                resultSet.close();
            }
            if( statement != null )
            {
                statement.close();
            }
        }
    }

    /**
     * Builds a probe that returns one row when the table exists in the current schema. The name
     * passes through DBUtil.getSplitTableName and is concatenated into a quoted literal. The match
     * is a case-sensitive string comparison, so the value must equal the name as stored in the
     * dictionary.
     */
    @Override
    public String getTableCheckQuery( final String tableName )
    {
        return "SELECT TABLE_NAME FROM USER_TABLES WHERE TABLE_NAME = '" + DBUtil.getSplitTableName( tableName ) + "'";
    }

    /**
     * Runs one CREATE INDEX per row of the table's index list, closing each statement before the
     * next. The list is chosen by name prefix: main indexes by default, history indexes if the
     * name starts with the sub table name, then aux indexes if it starts with the sent table name,
     * with later matches overriding earlier ones. For example, with main name MSG and sub name
     * MSG_H, table MSG_H_01 matches both prefixes and ends with the history list. A name matching
     * no prefix gets the main list.
     */
    @SneakyThrows
    public void createIndexes( final Connection connection, final String table )
    {
        PreparedStatement statement = null;

        try
        {
            List<String[]> indexes = tableDefs.getMainIndexes();
            String idxName;
            String idxColumns;

            // indexOf equal to 0 works as a case-insensitive starts-with test.
            if( table.toUpperCase().indexOf( AppConfig.getMainTableName().toUpperCase() ) == 0 )
            {
                indexes = tableDefs.getMainIndexes();
            }
            if( table.toUpperCase().indexOf( AppConfig.getSubTableName().toUpperCase() ) == 0 )
            {
                indexes = tableDefs.getHistoryIndexes();
            }
            if( table.toUpperCase().indexOf( AppConfig.getSentTableName().toUpperCase() ) == 0 )
            {
                indexes = tableDefs.getAuxIndexes();
            }

            for( String[] row : indexes )
            {
                // row[1] goes verbatim inside the index parentheses, so it may name several
                // comma-separated columns.
                idxName    = row[0];
                idxColumns = row[1];

                // Index names that contain a base table name are renamed after the given table
                if( idxName.toUpperCase().indexOf( AppConfig.getMainTableName().toUpperCase() ) > 0 )
                {
                    // The test needs the base name after the first character, so an index name
                    // that starts with the base name is never renamed. With main name MSG and
                    // table MSG_COPY, the index IDX_MSG_01 contains MSG at position 4 and is
                    // passed to StringUtil.replace to substitute the table name.
                    idxName = StringUtil.replace( idxName, AppConfig.getMainTableName(), table );
                }
                // Each check sees the value left by the previous one, because idxName is
                // reassigned in place.
                if( idxName.toUpperCase().indexOf( AppConfig.getSubTableName().toUpperCase() ) > 0 )
                {
                    idxName = StringUtil.replace( idxName, AppConfig.getSubTableName(), table );
                }
                if( idxName.toUpperCase().indexOf( AppConfig.getSentTableName().toUpperCase() ) > 0 )
                {
                    idxName = StringUtil.replace( idxName, AppConfig.getSentTableName(), table );
                }

                final String createIndexSql = createIndexSql( table, idxName, idxColumns );
                logger.info( "[{}] {}.{} 인덱스 생성", Messages.getDisplayName( "MAKE INDEX" ), table, idxName );
                logger.info( "[{}] {}", Messages.getDisplayName( "MAKE INDEX" ), createIndexSql.trim() );

                // If an index with the same name already exists, Oracle rejects the statement,
                // executeUpdate throws, and the loop stops at that row.
                statement = connection.prepareStatement( createIndexSql );
                statement.executeUpdate();
                statement.close();
            }
        }
        finally
        {
            if( statement != null )
            {
                statement.close();
            }
        }
    }

    /**
     * Creates the sent sequence, then the table targetTable from the aux layout with its indexes,
     * then seeds it through CodeValueInserter. Seeding happens only in the branch that has just
     * created the table, so later runs against an existing table do not insert the code values
     * again.
     */
    @SneakyThrows
    public void createSchemaObjects( final Connection connection, final String targetTable )
    {
        PreparedStatement statement = null;
        ResultSet resultSet = null;
        try
        {
            boolean exists = false;
            if( AppConfig.isCreateSequence() )
            {
                // This is the sequence whose NEXTVAL getInsertQuery uses for new keys.
                statement = connection.prepareStatement( sequenceExistsSql( AppConfig.getSentSequenceName() ) );
                resultSet = statement.executeQuery();
                if( !resultSet.next() )
                {
                    final String createSeqSql = createSequenceSql( AppConfig.getSentSequenceName() );
                    logger.info( "[{}] {}.{} 시퀀스 생성", Messages.getDisplayName( "MAKE TABLE" ), targetTable, AppConfig.getSentSequenceName() );
                    statement.close();
                    logger.info( "[{}] {}", Messages.getDisplayName( "MAKE TABLE" ), createSeqSql.trim() );
                    statement = connection.prepareStatement( createSeqSql );
                    statement.executeUpdate();
                }
                resultSet.close();
                statement.close();
            }

            if( AppConfig.isCreateTable() )
            {
                statement = connection.prepareStatement( getTableCheckQuery( targetTable ) );
                resultSet = statement.executeQuery();
                // Any returned row counts as existence; the value itself is not read.
                if( resultSet.next() )
                {
                    exists = true;
                }
                statement.close();

                if( !exists )
                {
                    final String ddl = buildSentTableSql( targetTable );
                    logger.info( "[{}] {} 테이블 생성", Messages.getDisplayName( "MAKE TABLE" ), targetTable );
                    logger.info( "[{}] {}", Messages.getDisplayName( "MAKE TABLE" ), ddl.trim() );
                    statement = connection.prepareStatement( ddl );
                    statement.executeUpdate();
                    resultSet.close();
                    statement.close();

                    // createIndexes gets targetTable and picks the aux list when that name starts
                    // with the sent table name.
                    createIndexes( connection, targetTable );

                    // The inserter works on this same connection, so its inserts follow this
                    // connection's transaction settings.
                    final CodeValueInserter loader = new CodeValueInserter( connection, "MAKE TABLE" );
                    loader.insertCodeValues( connection );
                }
            }
        }
        finally
        {
            if( resultSet != null )
            {
                resultSet.close();
            }
            if( statement != null )
            {
                statement.close();
            }
        }
    }

    /**
     * Probe that returns one row when USER_SEQUENCES lists the name; the name is handled as in
     * getTableCheckQuery.
     */
    public String sequenceExistsSql( final String seqName )
    {
        return "SELECT SEQUENCE_NAME FROM USER_SEQUENCES WHERE SEQUENCE_NAME = '" + DBUtil.getSplitTableName( seqName )
                + "'";
    }

    /**
     * Ascending sequence starting at 1. CYCLE makes it restart at 1 after MAXVALUE instead of
     * raising an error. CACHE 20 preallocates values in memory, so values cached at an instance
     * restart are lost and leave gaps.
     */
    public String createSequenceSql( final String seqName )
    {
        return "CREATE SEQUENCE " + seqName
                + " START WITH 1 INCREMENT BY 1 MAXVALUE 99999999999 CYCLE CACHE 20";
    }

    /**
     * Plain non-unique index DDL; every argument is concatenated into the text unquoted.
     */
    public String createIndexSql( final String tableName, final String idxName, final String idxColumns )
    {
        return "CREATE INDEX " + idxName + " ON " + tableName + " ( " + idxColumns + " )";
    }

    /**
     * Assembles CREATE TABLE from the main column rows (name at 1, type at 2) followed by the main
     * constraint clauses (text at 1). colCount gives the first column a leading space and every
     * later column a leading ", ". Constraints always get ", " because columns precede them. For
     * column rows {X, ID, NUMBER} and {X, MSG, VARCHAR2(80)} and constraint {X, PRIMARY KEY(ID)},
     * the body lines are " ID<tabs>NUMBER", ", MSG<tabs>VARCHAR2(80)" and ", PRIMARY KEY(ID)".
     */
    public String buildMainTableSql( final String table )
    {
        final StringBuilder buffer = new StringBuilder();
        buffer.append( "CREATE TABLE " ).append( table ).append( " " ).append( "\n" );
        buffer.append( "( \n" );
        int colCount = 0;
        for( String[] row : tableDefs.getMainColumns() )
        {
            if( colCount == 0 )
            {
                buffer.append( " " ).append( row[1] ).append( "\t\t" ).append( row[2] ).append( " " ).append( "\n" );
            }
            else
            {
                buffer.append( ", " ).append( row[1] ).append( "\t\t" ).append( row[2] ).append( " " ).append( "\n" );
            }
            colCount++;
        }
        for( String[] row : tableDefs.getMainConstraints() )
        {
            buffer.append( ", " ).append( row[1] ).append( " " ).append( "\n" );
        }
        buffer.append( ") \n" );
        return buffer.toString();
    }

    /**
     * Same assembly over the history rows. It shapes the copy table and the tables created by
     * createTableIfMissing, and its column order is the INSERT target order in the insert-select
     * builders.
     */
    public String buildHistoryTableSql( final String table )
    {
        final StringBuilder buffer = new StringBuilder();
        buffer.append( "CREATE TABLE " ).append( table ).append( " " ).append( "\n" );
        buffer.append( "( \n" );
        int colCount = 0;
        for( String[] row : tableDefs.getHistoryColumns() )
        {
            if( colCount == 0 )
            {
                buffer.append( " " ).append( row[1] ).append( "\t\t" ).append( row[2] ).append( " " ).append( "\n" );
            }
            else
            {
                buffer.append( ", " ).append( row[1] ).append( "\t\t" ).append( row[2] ).append( " " ).append( "\n" );
            }
            colCount++;
        }
        for( String[] row : tableDefs.getHistoryConstraints() )
        {
            buffer.append( ", " ).append( row[1] ).append( " " ).append( "\n" );
        }
        buffer.append( ") \n" );
        return buffer.toString();
    }

    /**
     * Same assembly over the aux rows; the sent table it defines holds the columns that
     * getInsertQuery fills.
     */
    public String buildSentTableSql( final String table )
    {
        final StringBuilder buffer = new StringBuilder();
        buffer.append( "CREATE TABLE " ).append( table ).append( " " ).append( "\n" );
        buffer.append( "( \n" );
        int colCount = 0;
        for( String[] row : tableDefs.getAuxColumns() )
        {
            if( colCount == 0 )
            {
                buffer.append( " " ).append( row[1] ).append( "\t\t" ).append( row[2] ).append( " " ).append( "\n" );
            }
            else
            {
                buffer.append( ", " ).append( row[1] ).append( "\t\t" ).append( row[2] ).append( " " ).append( "\n" );
            }
            colCount++;
        }
        for( String[] row : tableDefs.getAuxConstraints() )
        {
            buffer.append( ", " ).append( row[1] ).append( " " ).append( "\n" );
        }
        buffer.append( ") \n" );
        return buffer.toString();
    }

    /**
     * Same assembly over the status rows, used by initMonitor for the monitor table.
     */
    public String buildMsgTableSql( final String table )
    {
        final StringBuilder buffer = new StringBuilder();
        buffer.append( "CREATE TABLE " ).append( table ).append( " " ).append( "\n" );
        buffer.append( "( \n" );
        int colCount = 0;
        for( String[] row : tableDefs.getStatusColumns() )
        {
            if( colCount == 0 )
            {
                buffer.append( " " ).append( row[1] ).append( "\t\t" ).append( row[2] ).append( " " ).append( "\n" );
            }
            else
            {
                buffer.append( ", " ).append( row[1] ).append( "\t\t" ).append( row[2] ).append( " " ).append( "\n" );
            }
            colCount++;
        }
        for( String[] row : tableDefs.getStatusConstraints() )
        {
            buffer.append( ", " ).append( row[1] ).append( " " ).append( "\n" );
        }
        buffer.append( ") \n" );
        return buffer.toString();
    }

    /**
     * Selects database time under the configured date alias, then every main column qualified with
     * alias A, for the one row whose message key is bound to the single placeholder. Comparing
     * colCount with size minus one keeps the comma off the last column.
     */
    @Override
    public String getSelectQuery( final String tableName )
    {
        final StringBuilder sql = new StringBuilder();
        sql.append( "SELECT " );
        sql.append( "sysdate" ).append( " AS " ).append( columns.getDbDate() ).append( ", " );
        int colCount = 0;
        for( String[] row : tableDefs.getMainColumns() )
        {
            sql.append( "A" ).append( "." ).append( row[1] );
            if( colCount < tableDefs.getMainColumns().size() - 1 )
            {
                sql.append( ", " );
            }
            colCount++;
        }
        sql.append( " FROM " ).append( tableName ).append( " " ).append( "A" );
        sql.append( " WHERE " ).append( "A" ).append( "." ).append( tableDefs.getMainColumn( columns.getMsgKey() )[1] )
            .append( " = ?" );
        return sql.toString();
    }

    /**
     * Records a result on one row. Bind order: flag; result date as a YYYYMMDDHH24MISS string
     * converted by TO_DATE; result code; net; type; history message type; history result code;
     * then the message key. The report date comes from sysdate and needs no bind.
     */
    @Override
    public String getUpdateQuery( final String tableName )
    {
        final StringBuilder sql = new StringBuilder();
        sql.append( "UPDATE " ).append( tableName );
        sql.append( " SET " ).append( tableDefs.getMainColumn( columns.getFlagColumn() )[1] ).append( " = ?" );
        sql.append( ", " ).append( tableDefs.getMainColumn( columns.getRsltDate() )[1] )
            .append( " = TO_DATE( ?, 'YYYYMMDDHH24MISS' )" );
        sql.append( ", " ).append( tableDefs.getMainColumn( columns.getReportDate() )[1] ).append( " = sysdate" );
        sql.append( ", " ).append( tableDefs.getMainColumn( columns.getRsltCode() )[1] ).append( " = ?" );
        sql.append( ", " ).append( tableDefs.getMainColumn( columns.getRsltNet() )[1] ).append( " = ?" );
        sql.append( ", " ).append( tableDefs.getMainColumn( columns.getRsltType() )[1] ).append( " = ?" );
        sql.append( ", " ).append( tableDefs.getMainColumn( columns.getHistoryMsgType() )[1] ).append( " = ?" );
        sql.append( ", " ).append( tableDefs.getMainColumn( columns.getHistoryRsltCode() )[1] ).append( " = ?" );
        // The /MSGTYPE_CHANGE_FIELD/ marker is appended as literal text between the last
        // assignment and WHERE. It is not substituted here, so the returned string still contains
        // it.
        sql.append( "/MSGTYPE_CHANGE_FIELD/" );
        sql.append( " WHERE " ).append( tableDefs.getMainColumn( columns.getMsgKey() )[1] ).append( " = ?" );
        return sql.toString();
    }

    /**
     * Records a send. The sent and report dates come from sysdate, and the level column is raised
     * by one inside the database, so no prior read is needed. Binds: flag, result code, net, type,
     * history message type, history result code, then message key. A NULL level stays NULL, since
     * NULL plus one is NULL in SQL.
     */
    @Override
    public String updateSentQuery( final String tableName )
    {
        final StringBuilder sql = new StringBuilder();
        sql.append( "UPDATE " ).append( tableName );
        sql.append( " SET " ).append( tableDefs.getMainColumn( columns.getFlagColumn() )[1] ).append( " = ?" );
        sql.append( ", " ).append( tableDefs.getMainColumn( columns.getSentDate() )[1] ).append( " = sysdate" );
        sql.append( ", " ).append( tableDefs.getMainColumn( columns.getReportDate() )[1] ).append( " = sysdate" );
        sql.append( ", " ).append( tableDefs.getMainColumn( columns.getRsltCode() )[1] ).append( " = ?" );
        sql.append( ", " ).append( tableDefs.getMainColumn( columns.getRsltNet() )[1] ).append( " = ?" );
        sql.append( ", " ).append( tableDefs.getMainColumn( columns.getRsltType() )[1] ).append( " = ?" );
        sql.append( ", " ).append( tableDefs.getMainColumn( columns.getHistoryMsgType() )[1] ).append( " = ?" );
        sql.append( ", " ).append( tableDefs.getMainColumn( columns.getHistoryRsltCode() )[1] ).append( " = ?" );
        sql.append( ", " ).append( tableDefs.getMainColumn( columns.getLevelColumn() )[1] ).append( " = " )
            .append( tableDefs.getMainColumn( columns.getLevelColumn() )[1] ).append( " + 1" );
        // Literal marker left in the text, as in getUpdateQuery.
        sql.append( "/SENT_CHANGE_FIELD/" );
        sql.append( " WHERE " ).append( tableDefs.getMainColumn( columns.getMsgKey() )[1] ).append( " = ?" );
        return sql.toString();
    }

    /**
     * Shorter send update that binds only the flag and the message key while stamping the sent
     * date and raising the level by one.
     */
    @Override
    public String incrementSentCountSql( final String tableName )
    {
        final StringBuilder sql = new StringBuilder();
        sql.append( "UPDATE " ).append( tableName );
        sql.append( " SET " ).append( tableDefs.getMainColumn( columns.getFlagColumn() )[1] ).append( " = ?" );
        sql.append( ", " ).append( tableDefs.getMainColumn( columns.getSentDate() )[1] ).append( " = sysdate" );
        sql.append( ", " ).append( tableDefs.getMainColumn( columns.getLevelColumn() )[1] ).append( " = " )
            .append( tableDefs.getMainColumn( columns.getLevelColumn() )[1] ).append( " + 1" );
        sql.append( "/SENT_CHANGE_FIELD/" );
        sql.append( " WHERE " ).append( tableDefs.getMainColumn( columns.getMsgKey() )[1] ).append( " = ?" );
        return sql.toString();
    }

    /**
     * Builds the polling query for rows in sourceTable. tableName is written as a quoted literal
     * under the app-id alias, so every row carries it. Bind order: flag, state, window in hours,
     * then three (level, message type) pairs for types 1, 2 and 3. The group column must lie
     * between sysdate minus ?/24 and sysdate. Oracle date arithmetic counts days, so binding 6
     * subtracts 0.25 day, which is six hours.
     */
    @Override
    public String getSelectMessagesSql( final String tableName, final String sourceTable, final int timeOut )
    {
        // Clears the shared buffer so that text from the previous call is not carried into this
        // one.
        buffer.setLength( 0 );
        int colCount = 0;

        buffer.append( "SELECT " );
        // An empty hint setting leaves the optimizer hint out; otherwise the configured index is
        // named for alias A.
        if( !AppConfig.getIndexHint().isEmpty() )
        {
            buffer.append( "/*+ INDEX(A " ).append( AppConfig.getIndexHint() ).append( ") */ " );
        }
        buffer.append( "sysdate" ).append( " AS " ).append( columns.getDbDate() ).append( ", " );
        buffer.append( "'" ).append( tableName ).append( "'" ).append( " AS " ).append( columns.getAppIdColumn() ).append( ", " );
        for( String[] row : tableDefs.getMainColumns() )
        {
            buffer.append( "A" ).append( "." ).append( row[1] );
            if( colCount < tableDefs.getMainColumns().size() - 1 )
            {
                buffer.append( ", " );
            }
            colCount++;
        }
        buffer.append( " FROM " ).append( sourceTable ).append( " " ).append( "A" );
        buffer.append( " WHERE " ).append( "A" ).append( "." ).append( tableDefs.getMainColumn( columns.getFlagColumn() )[1] )
            .append( " = ?" );
        buffer.append( " AND " ).append( "A" ).append( "." ).append( tableDefs.getMainColumn( columns.getStateColumn() )[1] )
            .append( " = ?" );
        buffer.append( " AND ( " ).append( "A" ).append( "." ).append( tableDefs.getMainColumn( columns.getGroupColumn() )[1] )
            .append( " <= sysdate" );
        buffer.append( " AND " ).append( "A" ).append( "." ).append( tableDefs.getMainColumn( columns.getGroupColumn() )[1] )
            .append( " >= ( sysdate - ? / 24 ) )" );
        // The three pairs are ORed inside one parenthesis, so every AND condition before them
        // applies to each pair.
        buffer.append( " AND ( " );
        buffer.append( "( A" ).append( "." ).append( tableDefs.getMainColumn( columns.getLevelColumn() )[1] ).append( " = ?" );
        buffer.append( " AND A" ).append( "." ).append( tableDefs.getMainColumn( columns.getMsgType1() )[1] ).append( " = ? )" );
        buffer.append( " OR ( A" ).append( "." ).append( tableDefs.getMainColumn( columns.getLevelColumn() )[1] ).append( " = ?" );
        buffer.append( " AND A" ).append( "." ).append( tableDefs.getMainColumn( columns.getMsgType2() )[1] ).append( " = ? )" );
        buffer.append( " OR ( A" ).append( "." ).append( tableDefs.getMainColumn( columns.getLevelColumn() )[1] ).append( " = ?" );
        buffer.append( " AND A" ).append( "." ).append( tableDefs.getMainColumn( columns.getMsgType3() )[1] ).append( " = ? )" );
        buffer.append( " ) " );
        // The timeOut argument caps how many rows ROWNUM lets through.
        buffer.append( " AND ROWNUM <= " ).append( timeOut );

        // Oracle assigns ROWNUM before ORDER BY, so this sort orders only the already capped rows
        // and does not pick the lowest keys in the table.
        if( AppConfig.isOrderById() )
        {
            buffer.append( " ORDER BY " ).append( tableDefs.getMainColumn( columns.getMsgKey() )[1] );
        }

        return buffer.toString();
    }

    /**
     * Sets only the flag; binds are flag then message key.
     */
    @Override
    public String getUpdateStateSql( final String tableName )
    {
        return "UPDATE " + tableName + " SET " + tableDefs.getMainColumn( columns.getFlagColumn() )[1] +
               " = ? WHERE " + tableDefs.getMainColumn( columns.getMsgKey() )[1] + " = ?";
    }

    /**
     * Sets the flag and stamps the queue date from sysdate; binds are flag then message key.
     */
    @Override
    public String updateStatusTimeSql( final String tableName )
    {
        return "UPDATE " + tableName + " SET " + tableDefs.getMainColumn( columns.getFlagColumn() )[1] +
               " = ?, " + tableDefs.getMainColumn( columns.getQueDate() )[1] +
               " = sysdate WHERE " + tableDefs.getMainColumn( columns.getMsgKey() )[1] + " = ?";
    }

    /**
     * Batch form of updateStatusTimeSql. Only the flag is bound, and ids is pasted into the IN
     * list as given, so the caller supplies a comma-separated key list such as 1, 2, 3. Oracle
     * accepts at most 1000 expressions in such a list, and an empty ids yields IN ( ), which does
     * not parse.
     */
    @Override
    public String getBatchUpdateStateSql( final String tableName, final String ids )
    {
        return "UPDATE " + tableName + " SET " + tableDefs.getMainColumn( columns.getFlagColumn() )[1] +
               " = ?, " + tableDefs.getMainColumn( columns.getQueDate() )[1] +
               " = sysdate WHERE " + tableDefs.getMainColumn( columns.getMsgKey() )[1] +
               " IN ( " + ids + " )";
    }

    /**
     * Moves rows from one flag value to another, optionally limited by queue date. Placeholders
     * are the new flag and the current flag, then start and end dates in YYYYMMDDHH24MISS form
     * only for arguments that are non-empty. The count is therefore 2, 3 or 4, and the caller must
     * bind to match. A null date argument throws NullPointerException at isEmpty.
     */
    @Override
    public String getResetStateSql( final String tableName, final String startDate, final String endDate, final int toState )
    {
        final StringBuilder sql = new StringBuilder();
        sql.append( "UPDATE " ).append( tableName );
        sql.append( " SET " ).append( tableDefs.getMainColumn( columns.getFlagColumn() )[1] ).append( " = ?" );
        sql.append( " WHERE " ).append( tableDefs.getMainColumn( columns.getFlagColumn() )[1] ).append( " = ?" );
        if( !startDate.isEmpty() )
        {
            sql.append( " AND " ).append( tableDefs.getMainColumn( columns.getQueDate() )[1] )
                .append( " >= TO_DATE( ?, 'YYYYMMDDHH24MISS' )" );
        }
        if( !endDate.isEmpty() )
        {
            sql.append( " AND " ).append( tableDefs.getMainColumn( columns.getQueDate() )[1] )
                .append( " <= TO_DATE( ?, 'YYYYMMDDHH24MISS' )" );
        }
        return sql.toString();
    }

    /**
     * Deletes every row whose message key appears in ids, spliced in as in getBatchUpdateStateSql.
     */
    @Override
    public String deleteInSql( final String tableName, final String ids )
    {
        return "DELETE FROM " + tableName + " WHERE " + tableDefs.getMainColumn( columns.getMsgKey() )[1] +
               " IN ( " + ids + " )";
    }

    /**
     * Copies rows by key list. The target column list comes from the history definitions and the
     * SELECT list from the main definitions, paired by position. Both lists must have the same
     * length and matching order; otherwise the INSERT fails or values land in the wrong columns.
     */
    @Override
    public String insertSelectInSql( final String fromTable, final String toTable, final String ids )
    {
        final StringBuilder sql = new StringBuilder();
        sql.append( "INSERT INTO " ).append( toTable );
        sql.append( "(" );
        int idx = 0;
        for( String[] row : tableDefs.getHistoryColumns() )
        {
            // The first column gets a leading space and later ones a leading comma, so the list
            // has no stray separator.
            if( idx == 0 )
            {
                sql.append( " " ).append( row[1] );
            }
            else
            {
                sql.append( ", " ).append( row[1] );
            }
            idx++;
        }
        sql.append( ")" );

        sql.append( " SELECT " );
        // idx is reset so the SELECT list repeats the same first-column rule.
        idx = 0;
        for( String[] row : tableDefs.getMainColumns() )
        {
            if( idx == 0 )
            {
                sql.append( " " ).append( row[1] );
            }
            else
            {
                sql.append( ", " ).append( row[1] );
            }
            idx++;
        }
        sql.append( " FROM " ).append( fromTable );
        sql.append( " WHERE " ).append( tableDefs.getMainColumn( columns.getMsgKey() )[1] ).append( " IN ( " )
            .append( ids ).append( " )" );
        return sql.toString();
    }

    /**
     * Returns key and sent date for rows at the bound flag value, at most limit rows. As in
     * getSelectMessagesSql, ROWNUM is applied before the ORDER BY.
     */
    @Override
    public String selectOldestRowsSql( final String tableName, final int limit )
    {
        return "SELECT " + tableDefs.getMainColumn( columns.getMsgKey() )[1] + ", " +
               tableDefs.getMainColumn( columns.getSentDate() )[1] +
               " FROM " + tableName + " WHERE " +
               tableDefs.getMainColumn( columns.getFlagColumn() )[1] +
               " = ? AND ROWNUM <= " + limit +
               " ORDER BY " + tableDefs.getMainColumn( columns.getMsgKey() )[1];
    }

    /**
     * Produces the same text as selectOldestRowsSql for the same arguments, with one bind for the
     * flag.
     */
    @Override
    public String selectOldestRowsAltSql( final String tableName, final int limit )
    {
        return "SELECT " + tableDefs.getMainColumn( columns.getMsgKey() )[1] + ", " +
               tableDefs.getMainColumn( columns.getSentDate() )[1] +
               " FROM " + tableName + " WHERE " +
               tableDefs.getMainColumn( columns.getFlagColumn() )[1] +
               " = ? AND ROWNUM <= " + limit +
               " ORDER BY " + tableDefs.getMainColumn( columns.getMsgKey() )[1];
    }

    /**
     * Single-row copy from the main layout into the history layout for one bound message key, with
     * columns paired by position as in insertSelectInSql.
     */
    @Override
    public String insertSelectWhereSql( final String fromTable, final String toTable )
    {
        final StringBuilder sql = new StringBuilder();
        sql.append( "INSERT INTO " ).append( toTable );
        sql.append( "(" );
        int idx = 0;
        for( String[] row : tableDefs.getHistoryColumns() )
        {
            if( idx == 0 )
            {
                sql.append( " " ).append( row[1] );
            }
            else
            {
                sql.append( ", " ).append( row[1] );
            }
            idx++;
        }
        sql.append( ")" );

        sql.append( " SELECT " );
        idx = 0;
        for( String[] row : tableDefs.getMainColumns() )
        {
            if( idx == 0 )
            {
                sql.append( " " ).append( row[1] );
            }
            else
            {
                sql.append( ", " ).append( row[1] );
            }
            idx++;
        }
        sql.append( " FROM " ).append( fromTable );
        sql.append( " WHERE " ).append( tableDefs.getMainColumn( columns.getMsgKey() )[1] ).append( " = ?" );
        return sql.toString();
    }

    /**
     * Deletes one row; the single bind is the message key.
     */
    @Override
    public String deleteByIdSql( final String tableName )
    {
        return "DELETE FROM " + tableName + " WHERE " + tableDefs.getMainColumn( columns.getMsgKey() )[1] + " = ?";
    }

    /**
     * Finds rows whose flag is at most the first bind and whose group date is older than the
     * second bind in hours. Because of sysdate minus ?/24, binding 48 means older than two days.
     * Returns key, group date and sent date, capped at limit rows before the sort.
     */
    @Override
    public String selectExpiredSql( final String tableName, final int limit )
    {
        return "SELECT " + tableDefs.getMainColumn( columns.getMsgKey() )[1] + ", " +
               tableDefs.getMainColumn( columns.getGroupColumn() )[1] + ", " +
               tableDefs.getMainColumn( columns.getSentDate() )[1] +
               " FROM " + tableName + " WHERE " +
               tableDefs.getMainColumn( columns.getFlagColumn() )[1] +
               " <= ? AND " + tableDefs.getMainColumn( columns.getGroupColumn() )[1] +
               " < ( sysdate - ? / 24 ) AND ROWNUM <= " + limit +
               " ORDER BY " + tableDefs.getMainColumn( columns.getMsgKey() )[1];
    }

    /**
     * Same text as selectExpiredSql; binds are the flag ceiling, then the age in hours.
     */
    @Override
    public String selectStaleSql( final String tableName, final int limit )
    {
        return "SELECT " + tableDefs.getMainColumn( columns.getMsgKey() )[1] + ", " +
               tableDefs.getMainColumn( columns.getGroupColumn() )[1] + ", " +
               tableDefs.getMainColumn( columns.getSentDate() )[1] +
               " FROM " + tableName + " WHERE " +
               tableDefs.getMainColumn( columns.getFlagColumn() )[1] +
               " <= ? AND " + tableDefs.getMainColumn( columns.getGroupColumn() )[1] +
               " < ( sysdate - ? / 24 ) AND ROWNUM <= " + limit +
               " ORDER BY " + tableDefs.getMainColumn( columns.getMsgKey() )[1];
    }

    /**
     * Same statement as insertSelectWhereSql: history columns filled from main columns for one
     * bound message key.
     */
    @Override
    public String insertSelectByKeySql( final String fromTable, final String toTable )
    {
        final StringBuilder sql = new StringBuilder();
        sql.append( "INSERT INTO " ).append( toTable );
        sql.append( "(" );
        int idx = 0;
        for( String[] row : tableDefs.getHistoryColumns() )
        {
            if( idx == 0 )
            {
                sql.append( " " ).append( row[1] );
            }
            else
            {
                sql.append( ", " ).append( row[1] );
            }
            idx++;
        }
        sql.append( ")" );

        sql.append( " SELECT " );
        idx = 0;
        for( String[] row : tableDefs.getMainColumns() )
        {
            if( idx == 0 )
            {
                sql.append( " " ).append( row[1] );
            }
            else
            {
                sql.append( ", " ).append( row[1] );
            }
            idx++;
        }
        sql.append( " FROM " ).append( fromTable );
        sql.append( " WHERE " ).append( tableDefs.getMainColumn( columns.getMsgKey() )[1] ).append( " = ?" );
        return sql.toString();
    }

    /**
     * Same statement as deleteByIdSql: removes the row matching the bound message key.
     */
    @Override
    public String deleteSingleSql( final String tableName )
    {
        return "DELETE FROM " + tableName + " WHERE " + tableDefs.getMainColumn( columns.getMsgKey() )[1] + " = ?";
    }

    /**
     * Inserts into an aux-layout table. The key comes from NEXTVAL of the sent sequence, so that
     * sequence must exist, as createSchemaObjects ensures when creation is enabled. Binds are
     * result code, result type and explanation, in that order.
     */
    @Override
    public String getInsertQuery( final String tableName )
    {
        return "INSERT INTO " + tableName + " ( " +
               tableDefs.getAuxColumn( columns.getResultKey() )[1] + ", " +
               tableDefs.getAuxColumn( columns.getResultCode() )[1] + ", " +
               tableDefs.getAuxColumn( columns.getResultType() )[1] + ", " +
               tableDefs.getAuxColumn( columns.getResultExplanation() )[1] +
               " ) VALUES ( " + AppConfig.getSentSequenceName() + ".NEXTVAL, ?, ?, ? )";
    }

    /**
     * Creates the monitor table, its sequence and its indexes only when USER_TABLES has no table
     * of that name. Unlike createTables, the sequence check sits inside the missing-table branch,
     * so an existing monitor table skips the sequence step even when the sequence is absent. Index
     * names that contain the monitor table name after the first character have it replaced by
     * tableName, as in createIndexes.
     */
    @Override
    @SneakyThrows
    public void initMonitor( final Connection connection, final String tableName )
    {
        PreparedStatement statement = null;
        ResultSet         resultSet = null;
        try
        {
            boolean exists = false;
            statement = connection.prepareStatement( getTableCheckQuery( tableName ) );
            resultSet = statement.executeQuery();
            if( resultSet.next() )
            {
                exists = true;
            }
            statement.close();

            if( !exists )
            {
                if( AppConfig.isCreateSequence() )
                {
                    statement = connection.prepareStatement( sequenceExistsSql( AppConfig.getMonitorSequenceName() ) );
                    resultSet = statement.executeQuery();
                    if( !resultSet.next() )
                    {
                        final String createSeqSql = createSequenceSql( AppConfig.getMonitorSequenceName() );
                        logger.info( "[{}] {}.{} 시퀀스 생성", Messages.getDisplayName( "MAKE TABLE" ), tableName, AppConfig.getMonitorSequenceName() );
                        statement.close();
                        logger.info( "[{}] {}", Messages.getDisplayName( "MAKE TABLE" ), createSeqSql.trim() );
                        statement = connection.prepareStatement( createSeqSql );
                        statement.executeUpdate();
                    }
                    resultSet.close();
                    statement.close();
                }

                if( AppConfig.isCreateTable() )
                {
                    // The monitor table uses the status layout.
                    final String ddl = buildMsgTableSql( tableName );
                    logger.info( "[{}] {} 테이블 생성", Messages.getDisplayName( "MAKE TABLE" ), tableName );
                    logger.info( "[{}] {}", Messages.getDisplayName( "MAKE TABLE" ), ddl.trim() );
                    statement = connection.prepareStatement( ddl );
                    statement.executeUpdate();
                    resultSet.close();
                    statement.close();

                    String idxName;
                    String idxColumns;
                    List<String[]> indexes = tableDefs.getStatusIndexes();
                    if( tableName.toUpperCase().indexOf( AppConfig.getMonitorTable().toUpperCase() ) == 0 )
                    {
                        indexes = tableDefs.getStatusIndexes();
                    }

                    // One CREATE INDEX per status index row, each statement closed before the
                    // next; an existing name makes the loop throw.
                    for( String[] row : indexes )
                    {
                        idxName    = row[0];
                        idxColumns = row[1];

                        if( idxName.toUpperCase().indexOf( AppConfig.getMonitorTable().toUpperCase() ) > 0 )
                        {
                            idxName = StringUtil.replace( idxName, AppConfig.getMonitorTable(), tableName );
                        }

                        final String createIndexSql = createIndexSql( tableName, idxName, idxColumns );
                        logger.info( "[{}] {}.{} 인덱스 생성", Messages.getDisplayName( "MAKE INDEX" ), tableName, idxName );
                        logger.info( "[{}] {}", Messages.getDisplayName( "MAKE INDEX" ), createIndexSql.trim() );

                        statement = connection.prepareStatement( createIndexSql );
                        statement.executeUpdate();
                        statement.close();
                    }
                    resultSet.close();
                    statement.close();
                }
            }
        }
        finally
        {
            if( resultSet != null )
            {
                resultSet.close();
            }
            if( statement != null )
            {
                statement.close();
            }
        }
    }

    /**
     * Reads every status column from all rows of the table, with no alias and no filter.
     */
    @Override
    public String getSelectMonitorSql( final String tableName )
    {
        final StringBuilder sql = new StringBuilder();
        sql.append( "SELECT " );
        int colCount = 0;
        for( String[] row : tableDefs.getStatusColumns() )
        {
            sql.append( " " ).append( row[1] );
            if( colCount < tableDefs.getStatusColumns().size() - 1 )
            {
                sql.append( ", " );
            }
            colCount++;
        }
        sql.append( " FROM " ).append( tableName );
        return sql.toString();
    }

    /**
     * Registers a monitor row; binds are the monitor key, then the role.
     */
    @Override
    public String getInsertMonitorSql( final String tableName )
    {
        return "INSERT INTO " + tableName + " ( " +
               tableDefs.getStatusColumn( columns.getMonitorKeyColumn() )[1] + ", " +
               tableDefs.getStatusColumn( columns.getRoleColumn() )[1] +
               " ) VALUES ( ?, ? )";
    }

    /**
     * Marks one duplex role active for a monitor key. Binds are address, name, alive value,
     * monitor key and role; the duplex start date and create time are both set from sysdate.
     */
    @Override
    public String getActivateRoleSql( final String tableName )
    {
        return "UPDATE " + tableName +
               " SET  " + tableDefs.getStatusColumn( columns.getDuplexAddress() )[1] + " = ?" +
               " , " + tableDefs.getStatusColumn( columns.getDuplexName() )[1] + " = ?" +
               " , " + tableDefs.getStatusColumn( columns.getDuplexAlive() )[1] + " = ?" +
               " , " + tableDefs.getStatusColumn( columns.getDuplexStartDate() )[1] + " = sysdate" +
               " , " + tableDefs.getStatusColumn( columns.getCreateTimeColumn() )[1] + " = sysdate " +
               " WHERE " + tableDefs.getStatusColumn( columns.getMonitorKeyColumn() )[1] + " = ? " +
               " AND " + tableDefs.getStatusColumn( columns.getRoleColumn() )[1] + " = ?";
    }

    /**
     * Counterpart that sets the alive value and stamps the die date from sysdate; binds are alive
     * value, monitor key and role.
     */
    @Override
    public String getDeactivateRoleSql( final String tableName )
    {
        return "UPDATE " + tableName +
               " SET  " + tableDefs.getStatusColumn( columns.getDuplexAlive() )[1] + " = ?" +
               ", " + tableDefs.getStatusColumn( columns.getDuplexDieDate() )[1] +
               " = sysdate WHERE " + tableDefs.getStatusColumn( columns.getMonitorKeyColumn() )[1] +
               " = ? " + " AND " + tableDefs.getStatusColumn( columns.getRoleColumn() )[1] + " = ?";
    }
}
