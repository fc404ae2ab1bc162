/*
 * Creates the program's tables and indexes on a MySQL connection, and builds the SQL text that
 * callers later prepare and bind. Each create method first runs a SHOW TABLES LIKE check and
 * issues CREATE TABLE, and then CREATE INDEX, only when no row comes back. The DDL methods run
 * only when AppConfig allows automatic creation. All statements get their physical column names
 * from TableDefinitions rows, keyed by logical roles from ColumnNames. The query builders return
 * plain strings with ? placeholders whose order the caller must follow when binding. One
 * StringBuilder field is shared state, reused by the message-fetch query.
 */
package kr.co.belsano.db.sql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kr.co.belsano.util.Messages;
import kr.co.belsano.config.AppConfig;
import kr.co.belsano.db.sql.ColumnNames;
import kr.co.belsano.db.sql.SqlBuilder;
import kr.co.belsano.msgdb.CodeValueInserter;
import kr.co.belsano.db.sql.TableDefinitions;

import lombok.SneakyThrows;

import org.slf4j.Logger;

import universal.util.DBUtil;
import universal.util.StringUtil;

public class SqlTableManager implements SqlBuilder {

    /**
     * Logger taken from AppConfig's log context when the instance is built; used for the table and
     * index creation messages.
     */
    private final Logger log = AppConfig.getLogContext().getLogger();
    /**
     * Maps logical column roles to the keys used with TableDefinitions. Looked up once, with the
     * column mode in force when this object is built.
     */
    private final ColumnNames columns = ColumnNames.getInstance( AppConfig.getColumnMode() );
    /**
     * Row arrays from this source are read by position: column rows use [1] as the physical name
     * and [2] as the type clause, index rows use [0] as the index name and [1] as the column list,
     * and constraint rows use [1] as the whole clause.
     */
    private final TableDefinitions tableDefs = TableDefinitions.getInstance();
    private final Set<String> configKeys = AppConfig.getConfigMap().keySet();
    /**
     * Buffer kept across calls and reused only by getSelectMessagesSql, which clears it at the
     * start of each call before appending.
     */
    private final StringBuilder sqlBuilder = new StringBuilder();

    /**
     * Sets up the main table, then the detail table if asked, then the auxiliary table.
     * SQLExceptions escape unchecked through Lombok's SneakyThrows even though the signature
     * declares none.
     */
    @Override
    @SneakyThrows
    public void createTables(Connection con, boolean useDetail) {
        PreparedStatement ps = null;
        ResultSet rs = null;

        String tableName = AppConfig.getMainTableName();
        // The detail table name comes from Messages with index 0, not from AppConfig like the
        // other two names.
        String detailTableName = Messages.getTableName( 0 );
        String logTableName = AppConfig.getAuxTableName();

        try {
            if (AppConfig.isAutoCreateTable()) {
                ps = con.prepareStatement( getTableCheckQuery( tableName ) );
                rs = ps.executeQuery();

                // SHOW TABLES returns one row per matching table, so an empty result means the
                // table is absent and must be created.
                if (!rs.next()) {
                    String sql = buildCreateMainTableSql( tableName );
                    log.info( "[{}] {}테이블 생성", Messages.getDisplayName( "MAKE TABLE" ), tableName );
                    log.info( "[{}] {}", Messages.getDisplayName( "MAKE TABLE" ), sql.trim() );
                    // Closing the check statement first also closes its ResultSet under JDBC
                    // rules, so ps can be reused for the CREATE statement.
                    ps.close();
                    ps = con.prepareStatement( sql );
                    ps.executeUpdate();

                    // Indexes are built only right after a new table is created; an existing table
                    // is left as it is, even if some of its indexes are missing.
                    createIndexes( con, tableName );
                }

                // Closing a ResultSet or statement that is already closed is a no-op in JDBC, so
                // these closes are harmless on both paths.
                rs.close();
                ps.close();
            }

            // The detail table needs both the caller's flag and the auto-create setting.
            if (useDetail && AppConfig.isAutoCreateTable()) {
                ps = con.prepareStatement( getTableCheckQuery( detailTableName ) );
                rs = ps.executeQuery();

                if (!rs.next()) {
                    String sql = buildCreateSecondaryTableSql( detailTableName );
                    log.info( "[{}] {} 테이블 생성", Messages.getDisplayName( "MAKE TABLE" ), detailTableName );
                    log.info( "[{}] {}", Messages.getDisplayName( "MAKE TABLE" ), sql.trim() );
                    ps.close();
                    ps = con.prepareStatement( sql );
                    ps.executeUpdate();

                    createIndexes( con, detailTableName );
                }

                rs.close();
                ps.close();
            }

            // Always called, because createTableWithDefaults checks the auto-create setting itself
            // and also seeds code values when it creates the table.
            createTableWithDefaults( con, logTableName );

        } finally {
            // Covers the exception path. On the normal path both objects are already closed, so
            // these calls do nothing.
            if (null != rs) rs.close();
            if (null != ps) ps.close();
        }
    }

    /**
     * Creates the named table from the history (secondary) column and constraint definitions when
     * it is missing, then adds its indexes. The method does nothing when automatic creation is
     * off.
     */
    @Override
    @SneakyThrows
    public void createTableIfMissing(Connection con, String tableName) {
        PreparedStatement ps = null;
        ResultSet rs = null;
        boolean exists = false;

        try {
            if (AppConfig.isAutoCreateTable()) {
                ps = con.prepareStatement( getTableCheckQuery( tableName ) );
                rs = ps.executeQuery();

                if (rs.next()) {
                    exists = true;
                }

                // The check statement is closed before ps is reassigned. rs stays referenced so
                // the finally block can close it.
                ps.close();

                if (!exists) {
                    String sql = buildCreateSecondaryTableSql( tableName );
                    log.info( "[{}] {} 테이블 생성", Messages.getDisplayName( "MAKE TABLE" ), tableName );
                    log.info( "[{}] {}", Messages.getDisplayName( "MAKE TABLE" ), sql.trim() );
                    ps = con.prepareStatement( sql );
                    ps.executeUpdate();

                    createIndexes( con, tableName );
                }
            }
        } finally {
            if (null != rs) rs.close();
            if (null != ps) ps.close();
        }
    }

    /**
     * Builds a MySQL SHOW TABLES LIKE check. The name passed through DBUtil.getSplitTableName is
     * placed inside single quotes, not bound as a parameter.
     */
    @Override
    public String getTableCheckQuery(String tableName) {
        return "SHOW TABLES LIKE '" + DBUtil.getSplitTableName( tableName ) + "'";
    }

    /**
     * Runs one CREATE INDEX for each index definition in the list that matches the table's name
     * prefix. Callers use it only after creating a table, so the indexes should not already exist.
     */
    @SneakyThrows
    public void createIndexes(Connection con, String tableName) {
        PreparedStatement ps = null;

        try {
            // create index
            List fieldNameList = tableDefs.getMainIndexes();

            // pick the index list by table name prefix
            if (tableName.toUpperCase().indexOf( AppConfig.getMainTableName().toUpperCase() ) == 0) {
                // The three prefix tests run in order, and a later match overrides an earlier one.
                // For example, if the main name were MSG and the secondary MSG_H, a table MSG_H1
                // starts with both, so it ends up with the history indexes.
                fieldNameList = tableDefs.getMainIndexes();
            }

            if (tableName.toUpperCase().indexOf( AppConfig.getSecondaryTableName().toUpperCase() ) == 0) {
                fieldNameList = tableDefs.getHistoryIndexes();
            }

            if (tableName.toUpperCase().indexOf( AppConfig.getAuxTableName().toUpperCase() ) == 0) {
                fieldNameList = tableDefs.getAuxIndexes();
            }

            // The list is raw, so each element is cast to String[]; a definition that is not an
            // array would fail with a ClassCastException.
            for (Iterator indexItr = fieldNameList.iterator(); indexItr.hasNext(); ) {
                String[] indexDef = (String[]) indexItr.next();
                String indexName = indexDef[0];

                // indexOf greater than zero means the base table name appears inside the index
                // name but not at its start. For example, IDX_MSG_01 with main name MSG gives
                // position 4, so MSG is swapped for the real table name through
                // StringUtil.replace. A name starting with the base name is left unchanged.
                if (indexName.toUpperCase().indexOf( AppConfig.getMainTableName().toUpperCase() ) > 0) {
                    indexName = StringUtil.replace( indexName, AppConfig.getMainTableName(), tableName );
                }

                if (indexName.toUpperCase().indexOf( AppConfig.getSecondaryTableName().toUpperCase() ) > 0) {
                    indexName = StringUtil.replace( indexName, AppConfig.getSecondaryTableName(), tableName );
                }

                if (indexName.toUpperCase().indexOf( AppConfig.getAuxTableName().toUpperCase() ) > 0) {
                    indexName = StringUtil.replace( indexName, AppConfig.getAuxTableName(), tableName );
                }

                // The index name may still contain the base table name if none of the three tests
                // matched. Two tables built from the same definitions would then get the same
                // index name.
                String sql = buildCreateIndexSql( tableName, indexName, indexDef[1] );
                log.info( "[{}] {}.{} 인덱스 생성", Messages.getDisplayName( "MAKE INDEX" ), tableName, indexName );
                log.info( "[{}] {}", Messages.getDisplayName( "MAKE INDEX" ), sql.trim() );
                // Each index uses its own statement, closed at once, so only the last one can
                // still be open when the finally block runs.
                ps = con.prepareStatement( sql );
                ps.executeUpdate();
                ps.close();
            }
        } finally {
            if (null != ps) ps.close();
        }
    }

    /**
     * Creates the auxiliary table from the aux definitions when auto-create is on and the check
     * finds no row, then adds its indexes.
     */
    @SneakyThrows
    public void createTableWithDefaults(Connection con, String tableName) {
        PreparedStatement ps = null;
        ResultSet rs = null;
        boolean exists = false;

        try {
            if (AppConfig.isAutoCreateTable()) {
                ps = con.prepareStatement( getTableCheckQuery( tableName ) );
                rs = ps.executeQuery();

                if (rs.next()) {
                    exists = true;
                }

                ps.close();

                if (!exists) {
                    String sql = buildCreateAuxTableSql( tableName );
                    log.info( "[{}] {} 테이블 생성", Messages.getDisplayName( "MAKE TABLE" ), tableName );
                    log.info( "[{}] {}", Messages.getDisplayName( "MAKE TABLE" ), sql.trim() );
                    ps = con.prepareStatement( sql );
                    ps.executeUpdate();

                    // rs was already closed with the check statement, so this close is a no-op. It
                    // keeps the order the same as the other create paths.
                    rs.close();
                    ps.close();

                    createIndexes( con, tableName );

                    // CodeValueInserter runs only on the branch that created the table, so an
                    // existing auxiliary table does not get it again on each start.
                    new CodeValueInserter( con, "MAKE TABLE" ).insertCodeValues( con );
                }
            }
        } finally {
            if (null != rs) rs.close();
            if (null != ps) ps.close();
        }
    }

    /**
     * The index SQL is plain text joined with spaces. For example, ("T", "IDX_T_1", "COL_A,
     * COL_B") gives CREATE INDEX IDX_T_1 ON T ( COL_A, COL_B ).
     */
    public String buildCreateIndexSql(String tableName, String indexName, String indexSql) {
        return "CREATE INDEX " + indexName + " ON " + tableName + " ( " + indexSql + " )";
    }

    /**
     * Writes CREATE TABLE with one line per main column, then the main constraint clauses, then
     * the table options from Messages. The result ends with a newline that the callers' logging
     * trims away.
     */
    public String buildCreateMainTableSql(String tableName) {
        StringBuilder sb = new StringBuilder();

        sb.append( "CREATE TABLE " ).append( tableName ).append( " " ).append( "\n" );
        sb.append( "( " );
        sb.append( "\n" );

        int iCnt = 0;

        // Only the first column has no leading comma. Columns (ID, INT) and (NAME, VARCHAR(10))
        // give " ID\t\tINT" and ", NAME\t\tVARCHAR(10)" on separate lines.
        for (String[] colDetail : tableDefs.getMainColumns()) {
            if (iCnt == 0) {
                sb.append( " " ).append( colDetail[1] ).append( "\t\t" ).append( colDetail[2] ).append( " " ).append( "\n" );
            } else {
                sb.append( ", " ).append( colDetail[1] ).append( "\t\t" ).append( colDetail[2] ).append( " " ).append( "\n" );
            }
            iCnt++;
        }

        // Constraints always get a leading comma because they follow the column list inside the
        // same parentheses.
        for (String[] indexDef : tableDefs.getMainConstraints()) {
            sb.append( ", " ).append( indexDef[1] ).append( " " ).append( "\n" );
        }

        // The options string is appended right after the closing parenthesis, so it must supply
        // any space it needs.
        sb.append( ")" ).append( Messages.getTableOptions() ).append( " " ).append( "\n" );

        return sb.toString();
    }

    /**
     * Same layout as the main builder but uses the history columns and constraints. createTables
     * and createTableIfMissing use it for detail tables.
     */
    public String buildCreateSecondaryTableSql(String tableName) {
        StringBuilder sb = new StringBuilder();

        sb.append( "CREATE TABLE " ).append( tableName ).append( " " ).append( "\n" );
        sb.append( "( " );
        sb.append( "\n" );

        int iCnt = 0;

        for (String[] colDetail : tableDefs.getHistoryColumns()) {
            if (iCnt == 0) {
                sb.append( " " ).append( colDetail[1] ).append( "\t\t" ).append( colDetail[2] ).append( " " ).append( "\n" );
            } else {
                sb.append( ", " ).append( colDetail[1] ).append( "\t\t" ).append( colDetail[2] ).append( " " ).append( "\n" );
            }
            iCnt++;
        }

        for (String[] indexDef : tableDefs.getHistoryConstraints()) {
            sb.append( ", " ).append( indexDef[1] ).append( " " ).append( "\n" );
        }

        sb.append( ")" ).append( Messages.getTableOptions() ).append( " " ).append( "\n" );

        return sb.toString();
    }

    /**
     * Same layout using the auxiliary definitions; createTableWithDefaults uses it.
     */
    public String buildCreateAuxTableSql(String tableName) {
        StringBuilder sb = new StringBuilder();

        sb.append( "CREATE TABLE " ).append( tableName ).append( " " ).append( "\n" );
        sb.append( "( " );
        sb.append( "\n" );

        int iCnt = 0;

        for (String[] colDetail : tableDefs.getAuxColumns()) {
            if (iCnt == 0) {
                sb.append( " " ).append( colDetail[1] ).append( "\t\t" ).append( colDetail[2] ).append( " " ).append( "\n" );
            } else {
                sb.append( ", " ).append( colDetail[1] ).append( "\t\t" ).append( colDetail[2] ).append( " " ).append( "\n" );
            }
            iCnt++;
        }

        for (String[] indexDef : tableDefs.getAuxConstraints()) {
            sb.append( ", " ).append( indexDef[1] ).append( " " ).append( "\n" );
        }

        sb.append( ")" ).append( Messages.getTableOptions() ).append( " " ).append( "\n" );

        return sb.toString();
    }

    /**
     * Same layout using the status definitions; initMonitor uses it for the monitor table.
     */
    public String buildCreateLogTableSql(String tableName) {
        StringBuilder sb = new StringBuilder();

        sb.append( "CREATE TABLE " ).append( tableName ).append( " " ).append( "\n" );
        sb.append( "( " );
        sb.append( "\n" );

        int iCnt = 0;

        for (String[] colDetail : tableDefs.getStatusColumns()) {
            if (iCnt == 0) {
                sb.append( " " ).append( colDetail[1] ).append( "\t\t" ).append( colDetail[2] ).append( " " ).append( "\n" );
            } else {
                sb.append( ", " ).append( colDetail[1] ).append( "\t\t" ).append( colDetail[2] ).append( " " ).append( "\n" );
            }
            iCnt++;
        }

        for (String[] indexDef : tableDefs.getStatusConstraints()) {
            sb.append( ", " ).append( indexDef[1] ).append( " " ).append( "\n" );
        }

        sb.append( ")" ).append( Messages.getTableOptions() ).append( " " ).append( "\n" );

        return sb.toString();
    }

    /**
     * Selects the database time as the DB-date alias plus every main column through alias A, for
     * one row found by the message key bound as the only parameter.
     */
    @Override
    public String getSelectQuery(String tableName) {
        StringBuilder sb = new StringBuilder();

        sb.append( "SELECT " );
        sb.append( " NOW() AS " ).append( columns.getDbDate() ).append( ", " );
        int iCnt = 0;

        for (String[] colDetail : tableDefs.getMainColumns()) {
            sb.append( "A" ).append( "." ).append( colDetail[1] );

            // A comma follows every column except the last. With three columns, commas come after
            // positions 0 and 1 only. size() is called on each pass.
            if (iCnt < tableDefs.getMainColumns().size() - 1) {
                sb.append( ", " );
            }

            iCnt++;
        }

        sb.append( " FROM " ).append( tableName ).append( " " ).append( "A" );
        sb.append( " WHERE " ).append( "A" ).append( "." ).append( tableDefs.getMainColumn( columns.getMsgKey() )[1] ).append( " = ?" );

        return sb.toString();
    }

    /**
     * Binding order is flag, result date, result code, result net, result type, history message
     * type, history result code, then the message key in WHERE: eight parameters. The report date
     * is set by the server clock.
     */
    @Override
    public String getUpdateQuery(String tableName) {
        StringBuilder sb = new StringBuilder();

        sb.append( "UPDATE " ).append( tableName );
        sb.append( " SET " ).append( tableDefs.getMainColumn( columns.getFlagColumn() )[1] ).append( " = ?" );
        sb.append( ", " ).append( tableDefs.getMainColumn( columns.getRsltDate() )[1] ).append( " = ?" );
        sb.append( ", " ).append( tableDefs.getMainColumn( columns.getReportDate() )[1] ).append( " = NOW()" );
        sb.append( ", " ).append( tableDefs.getMainColumn( columns.getRsltCode() )[1] ).append( " = ?" );
        sb.append( ", " ).append( tableDefs.getMainColumn( columns.getRsltNet() )[1] ).append( " = ?" );
        sb.append( ", " ).append( tableDefs.getMainColumn( columns.getRsltType() )[1] ).append( " = ?" );
        sb.append( ", " ).append( tableDefs.getMainColumn( columns.getHistoryMsgType() )[1] ).append( " = ?" );
        sb.append( ", " ).append( tableDefs.getMainColumn( columns.getHistoryRsltCode() )[1] ).append( " = ?" );
        // The marker text sits between the last SET item and WHERE, and this method returns it
        // unchanged.
        sb.append( "/MSGTYPE_CHANGE_FIELD/" );
        sb.append( " WHERE " ).append( tableDefs.getMainColumn( columns.getMsgKey() )[1] ).append( " = ?" );

        return sb.toString();
    }

    /**
     * Binding order is flag, result code, result net, result type, history message type, history
     * result code, then the key: seven parameters. The sent and report dates both take NOW().
     */
    @Override
    public String updateSentQuery(String tableName) {
        StringBuilder sb = new StringBuilder();

        sb.append( "UPDATE " ).append( tableName );
        sb.append( " SET " ).append( tableDefs.getMainColumn( columns.getFlagColumn() )[1] ).append( " = ?" );
        sb.append( ", " ).append( tableDefs.getMainColumn( columns.getSentDate() )[1] ).append( " = NOW()" );
        sb.append( ", " ).append( tableDefs.getMainColumn( columns.getReportDate() )[1] ).append( " = NOW()" );
        sb.append( ", " ).append( tableDefs.getMainColumn( columns.getRsltCode() )[1] ).append( " = ?" );
        sb.append( ", " ).append( tableDefs.getMainColumn( columns.getRsltNet() )[1] ).append( " = ?" );
        sb.append( ", " ).append( tableDefs.getMainColumn( columns.getRsltType() )[1] ).append( " = ?" );
        sb.append( ", " ).append( tableDefs.getMainColumn( columns.getHistoryMsgType() )[1] ).append( " = ?" );
        sb.append( ", " ).append( tableDefs.getMainColumn( columns.getHistoryRsltCode() )[1] ).append( " = ?" );
        // The level column is raised by one inside the UPDATE itself, so the row does not have to
        // be read first.
        sb.append( ", " ).append( tableDefs.getMainColumn( columns.getLevelColumn() )[1] ).append( " = " ).append( tableDefs.getMainColumn( columns.getLevelColumn() )[1] ).append( " + 1" );
        sb.append( "/SENT_CHANGE_FIELD/" );
        sb.append( " WHERE " ).append( tableDefs.getMainColumn( columns.getMsgKey() )[1] ).append( " = ?" );

        return sb.toString();
    }

    /**
     * Binds only the flag and the key. It stamps the sent date and raises the level by one,
     * without touching the result columns.
     */
    @Override
    public String incrementSentCountSql(String tableName) {
        StringBuilder sb = new StringBuilder();

        sb.append( "UPDATE " ).append( tableName );
        sb.append( " SET " ).append( tableDefs.getMainColumn( columns.getFlagColumn() )[1] ).append( " = ?" );
        sb.append( ", " ).append( tableDefs.getMainColumn( columns.getSentDate() )[1] ).append( " = NOW()" );
        sb.append( ", " ).append( tableDefs.getMainColumn( columns.getLevelColumn() )[1] ).append( " = " ).append( tableDefs.getMainColumn( columns.getLevelColumn() )[1] ).append( " + 1" );
        sb.append( "/SENT_CHANGE_FIELD/" );
        sb.append( " WHERE " ).append( tableDefs.getMainColumn( columns.getMsgKey() )[1] ).append( " = ?" );

        return sb.toString();
    }

    /**
     * Builds the batch fetch for pending messages in the shared sqlBuilder, so the string returned
     * is a snapshot taken before the next call clears it. The message type is written in as a
     * literal column value.
     */
    @Override
    public String getSelectMessagesSql(String msgType, String tableName, int limit) {
        int iCnt = 0;

        this.sqlBuilder.setLength( 0 );

        sqlBuilder.append( "SELECT " );
        sqlBuilder.append( " NOW() AS " ).append( columns.getDbDate() ).append( ", " );
        // The message type becomes a quoted constant selected as the application-id column, so
        // every fetched row carries it.
        sqlBuilder.append( "'" ).append( msgType ).append( "' AS " ).append( columns.getAppIdColumn() ).append( ", " );

        for (String[] colDetail : tableDefs.getMainColumns()) {
            sqlBuilder.append( "A" ).append( "." ).append( colDetail[1] );

            if (iCnt < tableDefs.getMainColumns().size() - 1) {
                sqlBuilder.append( ", " );
            }

            iCnt++;
        }

        sqlBuilder.append( " FROM " ).append( tableName ).append( " " ).append( "A" );

        // A non-empty configured hint adds a MySQL USE INDEX clause after the table alias. An
        // empty setting leaves the query without one.
        if (!AppConfig.getFetchIndexHint().isEmpty()) {
            sqlBuilder.append( " USE INDEX(" ).append( AppConfig.getFetchIndexHint() ).append( ")" );
        }

        sqlBuilder.append( " WHERE " ).append( "A" ).append( "." ).append( tableDefs.getMainColumn( columns.getFlagColumn() )[1] ).append( " = ?" );
        sqlBuilder.append( " AND " ).append( "A" ).append( "." ).append( tableDefs.getMainColumn( columns.getStateColumn() )[1] ).append( " = ?" );
        // The group column must fall between NOW() minus the bound interval and NOW(). With
        // DAY_HOUR, MySQL reads a single bound number as hours, so binding 3 means the last three
        // hours.
        sqlBuilder.append( " AND ( " ).append( "A" ).append( "." ).append( tableDefs.getMainColumn( columns.getGroupColumn() )[1] ).append( " <= NOW()" );
        sqlBuilder.append( " AND " ).append( "A" ).append( "." ).append( tableDefs.getMainColumn( columns.getGroupColumn() )[1] ).append( " >= DATE_SUB( NOW(), INTERVAL ? DAY_HOUR ) )" );

        // each retry count is paired with its own condition column
        sqlBuilder.append( " AND ( " );
        // This is the fourth to ninth placeholder, bound as level and message type pairs for slots
        // 1, 2 and 3. Together with flag, state and interval, the query takes nine parameters.
        sqlBuilder.append( "( A" ).append( "." ).append( tableDefs.getMainColumn( columns.getLevelColumn() )[1] ).append( " = ?" );
        sqlBuilder.append( " AND A" ).append( "." ).append( tableDefs.getMainColumn( columns.getMsgType1() )[1] ).append( " = ? )" );
        sqlBuilder.append( " OR ( A" ).append( "." ).append( tableDefs.getMainColumn( columns.getLevelColumn() )[1] ).append( " = ?" );
        sqlBuilder.append( " AND A" ).append( "." ).append( tableDefs.getMainColumn( columns.getMsgType2() )[1] ).append( " = ? )" );
        sqlBuilder.append( " OR ( A" ).append( "." ).append( tableDefs.getMainColumn( columns.getLevelColumn() )[1] ).append( " = ?" );
        sqlBuilder.append( " AND A" ).append( "." ).append( tableDefs.getMainColumn( columns.getMsgType3() )[1] ).append( " = ? )" );
        sqlBuilder.append( " ) " );

        // Without the ordering setting, no ORDER BY is added, so the rows LIMIT returns are not in
        // a set order.
        if (AppConfig.isOrderedFetch()) {
            sqlBuilder.append( " ORDER BY " ).append( tableDefs.getMainColumn( columns.getMsgKey() )[1] );
        }

        // LIMIT 0, n means offset zero and at most n rows. The limit is written into the text, not
        // bound.
        sqlBuilder.append( " LIMIT 0, " ).append( limit );

        return sqlBuilder.toString();
    }

    /**
     * Binds the new flag and then the key of the one row to change.
     */
    @Override
    public String getUpdateStateSql(String tableName) {
        return "UPDATE " + tableName + " SET " + tableDefs.getMainColumn( columns.getFlagColumn() )[1] + " = ? WHERE " + tableDefs.getMainColumn( columns.getMsgKey() )[1] + " = ?";
    }

    /**
     * Binds flag and key like getUpdateStateSql, and also stamps the queue date with NOW().
     */
    @Override
    public String updateStatusTimeSql(String tableName) {
        return "UPDATE " + tableName + " SET " + tableDefs.getMainColumn( columns.getFlagColumn() )[1] + " = ?"
                + ", " + tableDefs.getMainColumn( columns.getQueDate() )[1] + " = NOW() WHERE " + tableDefs.getMainColumn( columns.getMsgKey() )[1] + " = ?";
    }

    /**
     * Only the flag is bound. seqNos is placed inside IN ( ) as given, so it must already be
     * comma-separated text, for example "1,2,3" giving IN ( 1,2,3 ).
     */
    @Override
    public String getBatchUpdateStateSql(String tableName, String seqNos) {
        return "UPDATE " + tableName + " SET " + tableDefs.getMainColumn( columns.getFlagColumn() )[1] + " = ?"
                + ", " + tableDefs.getMainColumn( columns.getQueDate() )[1] + " = NOW()"
                + " WHERE " + tableDefs.getMainColumn( columns.getMsgKey() )[1] + " IN ( " + seqNos + " )";
    }

    /**
     * Moves rows from one flag value to another: the first placeholder is the new flag, the second
     * the current one. Both date strings must be non-null, because isEmpty is called on them.
     */
    @Override
    public String getResetStateSql(String tableName, String startDate, String endDate, int newStatus) {
        StringBuilder sb = new StringBuilder();

        sb.append( "UPDATE " ).append( tableName );
        sb.append( " SET " ).append( tableDefs.getMainColumn( columns.getFlagColumn() )[1] ).append( " = ?" );
        sb.append( " WHERE " ).append( tableDefs.getMainColumn( columns.getFlagColumn() )[1] ).append( " = ?" );

        // An empty date drops its bound. With only an end date, the parameters are new flag, old
        // flag, end date.
        if (!startDate.isEmpty()) {
            sb.append( " AND " ).append( tableDefs.getMainColumn( columns.getQueDate() )[1] ).append( " >= ?" );
        }

        if (!endDate.isEmpty()) {
            sb.append( " AND " ).append( tableDefs.getMainColumn( columns.getQueDate() )[1] ).append( " <= ?" );
        }

        return sb.toString();
    }

    /**
     * Deletes every row whose key is in the caller's comma-separated list, placed into the SQL as
     * given.
     */
    @Override
    public String deleteInSql(String tableName, String seqNos) {
        return "DELETE FROM " + tableName + " WHERE " + tableDefs.getMainColumn( columns.getMsgKey() )[1] + " IN ( " + seqNos + " )";
    }

    /**
     * Copies rows by key list: the INSERT lists the history columns, the SELECT lists the main
     * columns, and they pair by position. The two definitions must have the same count, or MySQL
     * rejects the statement for the column count mismatch.
     */
    @Override
    public String insertSelectInSql(String fromTable, String toTable, String seqNos) {
        StringBuilder sb = new StringBuilder();

        sb.append( "INSERT INTO " ).append( toTable );
        sb.append( "(" );

        int iCnt = 0;
        for (String[] colDetail : tableDefs.getHistoryColumns()) {
            if (iCnt == 0) {
                sb.append( " " ).append( colDetail[1] );
            } else {
                sb.append( ", " ).append( colDetail[1] );
            }
            iCnt++;
        }

        sb.append( ")" );
        sb.append( " SELECT " );

        iCnt = 0;
        for (String[] colDetail : tableDefs.getMainColumns()) {
            if (iCnt == 0) {
                sb.append( " " ).append( colDetail[1] );
            } else {
                sb.append( ", " ).append( colDetail[1] );
            }
            iCnt++;
        }

        sb.append( " FROM " ).append( fromTable );
        sb.append( " WHERE " );
        sb.append( tableDefs.getMainColumn( columns.getMsgKey() )[1] ).append( " IN ( " ).append( seqNos ).append( " )" );

        return sb.toString();
    }

    /**
     * Returns key and sent date for rows whose flag equals the single bound value, oldest key
     * first, with at most limit rows.
     */
    @Override
    public String selectOldestRowsSql(String tableName, int limit) {
        return "SELECT " + tableDefs.getMainColumn( columns.getMsgKey() )[1] + ", " + tableDefs.getMainColumn( columns.getSentDate() )[1] + " FROM " + tableName
                + " WHERE " + tableDefs.getMainColumn( columns.getFlagColumn() )[1] + " = ? ORDER BY " + tableDefs.getMainColumn( columns.getMsgKey() )[1] + " LIMIT 0, " + limit;
    }

    /**
     * Builds the same text as selectOldestRowsSql: one bound flag and the limit written into the
     * text.
     */
    @Override
    public String selectOldestRowsAltSql(String tableName, int limit) {
        return "SELECT " + tableDefs.getMainColumn( columns.getMsgKey() )[1] + ", " + tableDefs.getMainColumn( columns.getSentDate() )[1] + " FROM " + tableName
                + " WHERE " + tableDefs.getMainColumn( columns.getFlagColumn() )[1] + " = ? ORDER BY " + tableDefs.getMainColumn( columns.getMsgKey() )[1] + " LIMIT 0, " + limit;
    }

    /**
     * Single-row form of the history copy: the history and main column lists pair by position, and
     * the one placeholder is the message key.
     */
    @Override
    public String insertSelectWhereSql(String fromTable, String toTable) {
        StringBuilder sb = new StringBuilder();

        sb.append( "INSERT INTO " ).append( toTable );
        sb.append( "(" );

        int iCnt = 0;
        for (String[] colDetail : tableDefs.getHistoryColumns()) {
            if (iCnt == 0) {
                sb.append( " " ).append( colDetail[1] );
            } else {
                sb.append( ", " ).append( colDetail[1] );
            }
            iCnt++;
        }

        sb.append( ")" );
        sb.append( " SELECT " );

        iCnt = 0;
        for (String[] colDetail : tableDefs.getMainColumns()) {
            if (iCnt == 0) {
                sb.append( " " ).append( colDetail[1] );
            } else {
                sb.append( ", " ).append( colDetail[1] );
            }
            iCnt++;
        }

        sb.append( " FROM " ).append( fromTable );
        sb.append( " WHERE " );
        sb.append( tableDefs.getMainColumn( columns.getMsgKey() )[1] ).append( " = ?" );

        return sb.toString();
    }

    /**
     * Deletes one row by its message key, the only parameter.
     */
    @Override
    public String deleteByIdSql(String tableName) {
        return "DELETE FROM " + tableName + " WHERE " + tableDefs.getMainColumn( columns.getMsgKey() )[1] + " = ?";
    }

    /**
     * Parameters are a flag ceiling (flag <= ?) and an hour count. Rows whose group column is
     * older than NOW() minus that many hours come back oldest key first, with at most limit rows.
     */
    @Override
    public String selectExpiredSql(String tableName, int limit) {
        return "SELECT " + tableDefs.getMainColumn( columns.getMsgKey() )[1] + ", " + tableDefs.getMainColumn( columns.getGroupColumn() )[1] + ", " + tableDefs.getMainColumn( columns.getSentDate() )[1] + " FROM " + tableName
                + " WHERE " + tableDefs.getMainColumn( columns.getFlagColumn() )[1] + " <= ?"
                + " AND " + tableDefs.getMainColumn( columns.getGroupColumn() )[1] + " < DATE_SUB( NOW(), INTERVAL ? DAY_HOUR )"
                + " ORDER BY " + tableDefs.getMainColumn( columns.getMsgKey() )[1] + " LIMIT 0, " + limit;
    }

    /**
     * Same text as selectExpiredSql; it binds the flag ceiling and the hour count in that order.
     */
    @Override
    public String selectStaleSql(String tableName, int limit) {
        return "SELECT " + tableDefs.getMainColumn( columns.getMsgKey() )[1] + ", " + tableDefs.getMainColumn( columns.getGroupColumn() )[1] + ", " + tableDefs.getMainColumn( columns.getSentDate() )[1] + " FROM " + tableName
                + " WHERE " + tableDefs.getMainColumn( columns.getFlagColumn() )[1] + " <= ?"
                + " AND " + tableDefs.getMainColumn( columns.getGroupColumn() )[1] + " < DATE_SUB( NOW(), INTERVAL ? DAY_HOUR )"
                + " ORDER BY " + tableDefs.getMainColumn( columns.getMsgKey() )[1] + " LIMIT 0, " + limit;
    }

    /**
     * Same history copy by a single key as insertSelectWhereSql; the only placeholder is the
     * message key.
     */
    @Override
    public String insertSelectByKeySql(String fromTable, String toTable) {
        StringBuilder sb = new StringBuilder();

        sb.append( "INSERT INTO " ).append( toTable );
        sb.append( "(" );
        int iCnt = 0;

        for (String[] colDetail : tableDefs.getHistoryColumns()) {
            if (iCnt == 0) {
                sb.append( " " ).append( colDetail[1] );
            } else {
                sb.append( ", " ).append( colDetail[1] );
            }

            iCnt++;
        }

        sb.append( ")" );
        sb.append( " SELECT " );
        iCnt = 0;

        for (String[] colDetail : tableDefs.getMainColumns()) {
            if (iCnt == 0) {
                sb.append( " " ).append( colDetail[1] );
            } else {
                sb.append( ", " ).append( colDetail[1] );
            }

            iCnt++;
        }

        sb.append( " FROM " ).append( fromTable );
        sb.append( " WHERE " );
        sb.append( tableDefs.getMainColumn( columns.getMsgKey() )[1] ).append( " = ?" );

        return sb.toString();
    }

    /**
     * Deletes one row by its message key, the only bound parameter.
     */
    @Override
    public String deleteSingleSql(String tableName) {
        return "DELETE FROM " + tableName + " WHERE " + tableDefs.getMainColumn( columns.getMsgKey() )[1] + " = ?";
    }

    /**
     * Inserts into the auxiliary table with three parameters in this order: result code, result
     * type, result explanation.
     */
    @Override
    public String getInsertQuery(String tableName) {
        return "INSERT INTO " + tableName + " ( " + tableDefs.getAuxColumn( columns.getResultCode() )[1] + ", " + tableDefs.getAuxColumn( columns.getResultType() )[1] + ", " + tableDefs.getAuxColumn( columns.getResultExplanation() )[1] + " ) VALUES ( ?, ?, ? )";
    }

    /**
     * Sets up the monitor (status) table and its indexes. Unlike the other create methods, it runs
     * the existence check even when automatic creation is off, and uses that setting only to
     * decide whether to create.
     */
    @Override
    @SneakyThrows
    public void initMonitor(Connection con, String tableName) {
        PreparedStatement ps = null;
        ResultSet rs = null;
        boolean bFlag = false;

        try {
            ps = con.prepareStatement( getTableCheckQuery( tableName ) );
            rs = ps.executeQuery();

            if (rs.next()) {
                bFlag = true;
            }

            ps.close();

            // Both conditions are needed: a missing table with auto-create off is left missing and
            // no error is raised here.
            if (!bFlag && AppConfig.isAutoCreateTable()) {
                String sql = buildCreateLogTableSql( tableName );
                log.info( "[{}] {} 테이블 생성", Messages.getDisplayName( "MAKE TABLE" ), tableName );
                log.info( "[{}] {}", Messages.getDisplayName( "MAKE TABLE" ), sql.trim() );
                ps = con.prepareStatement( sql );
                ps.executeUpdate();

                // rs was closed along with the check statement, so this close changes nothing; the
                // new CREATE statement is what this closes.
                rs.close();
                ps.close();

                // create index
                List indexList = tableDefs.getStatusIndexes();

                // Both branches give the status index list, so the monitor table always gets the
                // status indexes whatever its name.
                if (tableName.toUpperCase().indexOf( AppConfig.getMonitorTable().toUpperCase() ) == 0) {
                    indexList = tableDefs.getStatusIndexes();
                }

                for (Iterator indexItr = indexList.iterator(); indexItr.hasNext(); ) {
                    String[] indexDef = (String[]) indexItr.next();
                    String indexName = indexDef[0];

                    // As in createIndexes, the monitor base name is swapped for the real table
                    // name only when it appears after the first character of the index name.
                    if (indexName.toUpperCase().indexOf( AppConfig.getMonitorTable().toUpperCase() ) > 0) {
                        indexName = StringUtil.replace( indexName, AppConfig.getMonitorTable(), tableName );
                    }

                    sql = buildCreateIndexSql( tableName, indexName, indexDef[1] );
                    log.info( "[{}] {}.{} 인덱스 생성", Messages.getDisplayName( "MAKE INDEX" ), tableName, indexName );
                    log.info( "[{}] {}", Messages.getDisplayName( "MAKE INDEX" ), sql.trim() );
                    ps = con.prepareStatement( sql );
                    ps.executeUpdate();
                    ps.close();
                }
            }
        } finally {
            if (null != rs) rs.close();
            if (null != ps) ps.close();
        }
    }

    /**
     * Selects every status column with no WHERE clause, so all monitor rows come back.
     */
    @Override
    public String getSelectMonitorSql(String tableName) {
        StringBuilder sb = new StringBuilder();

        sb.append( "SELECT " );
        int iCnt = 0;

        for (String[] colDetail : tableDefs.getStatusColumns()) {
            sb.append( " " ).append( colDetail[1] );

            if (iCnt < tableDefs.getStatusColumns().size() - 1) {
                sb.append( ", " );
            }

            iCnt++;
        }

        sb.append( " FROM " ).append( tableName );

        return sb.toString();
    }

    /**
     * Adds a monitor row with two parameters: the monitor key, then the role.
     */
    @Override
    public String getInsertMonitorSql(String tableName) {
        return "INSERT INTO " + tableName + " ( " + tableDefs.getStatusColumn( columns.getMonitorKeyColumn() )[1] + ", " + tableDefs.getStatusColumn( columns.getRoleColumn() )[1] + " ) VALUES ( ?, ? )";
    }

    /**
     * Marks a role as active: address, name and alive flag are bound, start and create times take
     * NOW(), and key then role pick the row. Five parameters in total.
     */
    @Override
    public String getActivateRoleSql(String tableName) {
        return "UPDATE " + tableName + " SET "
                + " " + tableDefs.getStatusColumn( columns.getDuplexAddress() )[1] + " = ?"
                + " , " + tableDefs.getStatusColumn( columns.getDuplexName() )[1] + " = ?"
                + " , " + tableDefs.getStatusColumn( columns.getDuplexAlive() )[1] + " = ?"
                + " , " + tableDefs.getStatusColumn( columns.getDuplexStartDate() )[1] + " = NOW()"
                + " , " + tableDefs.getStatusColumn( columns.getCreateTimeColumn() )[1] + " = NOW()"
                + "  WHERE " + tableDefs.getStatusColumn( columns.getMonitorKeyColumn() )[1] + " = ?"
                + "  AND " + tableDefs.getStatusColumn( columns.getRoleColumn() )[1] + " = ?";
    }

    /**
     * Marks a role as down: the alive flag is bound first and the die date takes NOW(), then key
     * and role pick the row. Three parameters.
     */
    @Override
    public String getDeactivateRoleSql(String tableName) {
        return "UPDATE " + tableName + " SET "
                + " " + tableDefs.getStatusColumn( columns.getDuplexAlive() )[1] + " = ?"
                + ", " + tableDefs.getStatusColumn( columns.getDuplexDieDate() )[1] + " = NOW()"
                + " WHERE " + tableDefs.getStatusColumn( columns.getMonitorKeyColumn() )[1] + " = ?"
                + "  AND " + tableDefs.getStatusColumn( columns.getRoleColumn() )[1] + " = ?";
    }

}
