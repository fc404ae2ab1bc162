/*
 * Builds PostgreSQL SQL text for a message-processing workflow and creates the tables it uses when
 * auto-creation is switched on. Table layouts, physical column names and index lists come from
 * TableDefinitions, looked up by logical keys from ColumnNames. AppConfig supplies the configured
 * table names and flags. The DDL methods query pg_tables, issue CREATE TABLE from one of four
 * layouts (main, history, aux, status), and then create indexes on the same connection. Any
 * throwable they hit is rethrown unwrapped through sneakyThrow. The query methods return strings
 * with ? placeholders that callers must bind in the order each string is built; some also splice
 * caller text such as id lists and LIMIT values directly into the SQL.
 */
package kr.co.belsano.db.sql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;
import java.util.Set;

import kr.co.belsano.util.Messages;
import kr.co.belsano.config.AppConfig;
import kr.co.belsano.db.sql.ColumnNames;
import kr.co.belsano.db.sql.SqlBuilder;
import kr.co.belsano.db.sql.TableDefinitions;
import kr.co.belsano.msgdb.CodeValueInserter;

import org.slf4j.Logger;

import universal.util.DBUtil;
import universal.util.StringUtil;

/**
 * Each instance resolves its column profile and table definitions once, at construction, so a
 * later change to AppConfig's column profile does not reach an existing builder. Table names and
 * flags are read from AppConfig on every call.
 */
public class PostgresQueryBuilder implements SqlBuilder {

    // =======================================================================
    // Fields
    // =======================================================================
    private final Logger logger = AppConfig.getLogContext().getLogger();
    /**
     * Logical keys from this object are passed to the tableDefs lookups; element 1 of each
     * returned array is the physical column name written into the SQL.
     */
    private final ColumnNames columns = ColumnNames.getInstance(AppConfig.getColumnProfile());
    private final TableDefinitions tableDefs = TableDefinitions.getInstance();
    /**
     * A view of the key set of AppConfig.getKeyMap(), taken when the builder is constructed.
     */
    private final Set<String> keyNames = AppConfig.getKeyMap().keySet();
    /**
     * Only getSelectMessagesSql uses this buffer. setLength(0) there clears what the previous call
     * left, and toString returns an independent String, so a query returned earlier is not changed
     * by later calls.
     */
    private final StringBuilder builder = new StringBuilder();

    // =======================================================================
    // Database structure
    // =======================================================================
    @Override
    public void createTables(Connection connection, boolean addTableListTable) {
        // Declared outside the inner try so the finally block can close whichever statement and
        // result set were opened last.
        PreparedStatement statement = null;
        ResultSet resultSet = null;
        try {
            String mainTable = AppConfig.getMainTable();
            // The status table name comes from Messages rather than AppConfig. Layouts used: the
            // main table gets the main layout, this table gets the history layout, and the list
            // table gets the aux layout through createTableAndIndexes.
            String statusTable = Messages.getTableName(0);
            String listTable = AppConfig.getCodeTable();
            try {
                // With auto-creation off, the main table is neither checked nor created.
                if (AppConfig.isAutoCreateTable()) {
                    String query = getTableCheckQuery(mainTable);
                    statement = connection.prepareStatement(query);
                    resultSet = statement.executeQuery();
                    // An empty result means no table with that lower-case name exists. The table
                    // is then created and indexed. An existing table is left untouched, including
                    // its indexes.
                    if (!resultSet.next()) {
                        String createSql = createMainTableQuery(mainTable);
                        logger.info("[{}] {}테이블 생성", Messages.getDisplayName("MAKE TABLE"), mainTable);
                        logger.info("[{}] {}", Messages.getDisplayName("MAKE TABLE"), createSql.trim());
                        // The check statement is closed before the variable is reassigned;
                        // otherwise its handle would be lost and never closed.
                        statement.close();
                        statement = connection.prepareStatement(createSql);
                        statement.executeUpdate();
                        // Indexes are created only right after CREATE TABLE. The generated CREATE
                        // INDEX has no IF NOT EXISTS, so running it against an already indexed
                        // table would fail.
                        createIndexes(connection, mainTable);
                    }
                    // Closed here so the next check starts with fresh objects. The finally block
                    // closes them again, which JDBC treats as having no effect on already closed
                    // objects.
                    resultSet.close();
                    statement.close();
                }
                // The status table is handled only when the caller asks for it and auto-creation
                // is on.
                if (addTableListTable && AppConfig.isAutoCreateTable()) {
                    String query = getTableCheckQuery(statusTable);
                    statement = connection.prepareStatement(query);
                    resultSet = statement.executeQuery();
                    if (!resultSet.next()) {
                        // Uses the history layout, the same one createTableIfMissing uses for
                        // status tables.
                        String createSql = createCacheTableQuery(statusTable);
                        logger.info("[{}] {} 테이블 생성", Messages.getDisplayName("MAKE TABLE"), statusTable);
                        logger.info("[{}] {}", Messages.getDisplayName("MAKE TABLE"), createSql.trim());
                        statement.close();
                        statement = connection.prepareStatement(createSql);
                        statement.executeUpdate();
                        createIndexes(connection, statusTable);
                    }
                    resultSet.close();
                    statement.close();
                }
                // Runs regardless of the flags above. createTableAndIndexes checks
                // isAutoCreateTable itself, so with auto-creation off it does nothing.
                createTableAndIndexes(connection, listTable);
            } finally {
                if (resultSet != null) {
                    resultSet.close();
                }
                if (statement != null) {
                    statement.close();
                }
            }
        } catch (Throwable t) {
            // Every throwable, including a checked SQLException from a failed CREATE TABLE,
            // reaches the caller as the same object, although the method declares no exceptions.
            throw sneakyThrow(t);
        }
    }

    /**
     * Creates a status table with the history layout, plus indexes, only if it is absent and
     * auto-creation is on. With auto-creation off the method does nothing.
     */
    @Override
    public void createTableIfMissing(Connection connection, String statusTable) {
        PreparedStatement statement = null;
        ResultSet resultSet = null;
        try {
            boolean tableExist = false;
            try {
                if (AppConfig.isAutoCreateTable()) {
                    String tableExistQuery = getTableCheckQuery(statusTable);
                    statement = connection.prepareStatement(tableExistQuery);
                    resultSet = statement.executeQuery();
                    if (resultSet.next()) {
                        tableExist = true;
                    }
                    // Under JDBC, closing the statement also closes its result set; the later
                    // close in finally then has no effect.
                    statement.close();
                    if (!tableExist) {
                        // Indexes come from createIndexes, which picks its list by table-name
                        // prefix, not by layout. A history-layout table whose name starts with
                        // neither the cache nor the code table name receives the main index list.
                        String createCacheTableQuery = createCacheTableQuery(statusTable);
                        logger.info("[{}] {} 테이블 생성", Messages.getDisplayName("MAKE TABLE"), statusTable);
                        logger.info("[{}] {}", Messages.getDisplayName("MAKE TABLE"), createCacheTableQuery.trim());
                        statement = connection.prepareStatement(createCacheTableQuery);
                        statement.executeUpdate();
                        createIndexes(connection, statusTable);
                    }
                }
            } finally {
                if (resultSet != null) {
                    resultSet.close();
                }
                if (statement != null) {
                    statement.close();
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * There is no schemaname filter, so a table with this name in any schema counts as existing.
     */
    @Override
    public String getTableCheckQuery(String tableName) {
        // The table exists when this returns at least one row. An empty result makes the callers
        // issue CREATE TABLE. PostgreSQL stores unquoted names in lower case, so the name is
        // compared in lower case.
        return "SELECT tablename FROM pg_tables WHERE tablename = '"
                + DBUtil.getSplitTableName(tableName).toLowerCase() + "'";
    }

    /**
     * Creates every index of one list on the table named by status. Each index runs as its own
     * statement, and callers invoke this only right after creating the table.
     */
    public void createIndexes(Connection connection, String status) {
        try {
            PreparedStatement statement = null;
            try {
                // The main list is the default, and stays in use when status starts with none of
                // the configured table names.
                List<String[]> indices = tableDefs.getMainIndexes();
                // Each test is a case-insensitive prefix match (indexOf == 0), and a later match
                // overrides an earlier one. Example: main MSG_TRAN, cache MSG_TRAN_LOG, status
                // msg_tran_log_01 matches both, and the cache test wins, giving the history
                // indexes.
                if (status.toUpperCase().indexOf(AppConfig.getMainTable().toUpperCase()) == 0) {
                    indices = tableDefs.getMainIndexes();
                }
                if (status.toUpperCase().indexOf(AppConfig.getCacheTable().toUpperCase()) == 0) {
                    indices = tableDefs.getHistoryIndexes();
                }
                if (status.toUpperCase().indexOf(AppConfig.getCodeTable().toUpperCase()) == 0) {
                    indices = tableDefs.getAuxIndexes();
                }
                // Element 0 of each entry is the index name and element 1 is the column list
                // placed inside the parentheses.
                for (String[] index : indices) {
                    String indexName = index[0];
                    String indexFields = index[1];
                    // indexOf > 0 requires the configured name to appear after the first
                    // character. Example: index IDX_MSG_TRAN_01 with main MSG_TRAN gives 4, so the
                    // name goes to StringUtil.replace with the actual table name. A name that
                    // starts with the table name, or lacks it, is used unchanged. The three checks
                    // run in sequence on the progressively rewritten name.
                    if (indexName.toUpperCase().indexOf(AppConfig.getMainTable().toUpperCase()) > 0) {
                        indexName = StringUtil.replace(indexName, AppConfig.getMainTable(), status);
                    }
                    if (indexName.toUpperCase().indexOf(AppConfig.getCacheTable().toUpperCase()) > 0) {
                        indexName = StringUtil.replace(indexName, AppConfig.getCacheTable(), status);
                    }
                    if (indexName.toUpperCase().indexOf(AppConfig.getCodeTable().toUpperCase()) > 0) {
                        indexName = StringUtil.replace(indexName, AppConfig.getCodeTable(), status);
                    }
                    String createIndexQuery = createIndexQuery(status, indexName, indexFields);
                    logger.info("[{}] {}.{} 인덱스 생성", Messages.getDisplayName("MAKE INDEX"), status, indexName);
                    logger.info("[{}] {}", Messages.getDisplayName("MAKE INDEX"), createIndexQuery.trim());
                    // A failing index ends the loop and propagates through sneakyThrow. Indexes
                    // already created before the failure remain unless the caller's transaction
                    // rolls them back.
                    statement = connection.prepareStatement(createIndexQuery);
                    statement.executeUpdate();
                    statement.close();
                }
            } finally {
                if (statement != null) {
                    statement.close();
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Creates the code table with the aux layout and its indexes when it is absent and
     * auto-creation is on, then seeds it through CodeValueInserter.
     */
    public void createTableAndIndexes(Connection connection, String status) {
        PreparedStatement statement = null;
        ResultSet resultSet = null;
        try {
            boolean tableExist = false;
            try {
                if (AppConfig.isAutoCreateTable()) {
                    String tableExistQuery = getTableCheckQuery(status);
                    statement = connection.prepareStatement(tableExistQuery);
                    resultSet = statement.executeQuery();
                    if (resultSet.next()) {
                        tableExist = true;
                    }
                    statement.close();
                    if (!tableExist) {
                        String createSql = createLogTableQuery(status);
                        logger.info("[{}] {} 테이블 생성", Messages.getDisplayName("MAKE TABLE"), status);
                        logger.info("[{}] {}", Messages.getDisplayName("MAKE TABLE"), createSql.trim());
                        statement = connection.prepareStatement(createSql);
                        statement.executeUpdate();
                        // The result set and statement are released before createIndexes opens its
                        // own statements on the same connection.
                        resultSet.close();
                        statement.close();
                        createIndexes(connection, status);
                        // Seeding happens only on the creation path, so an existing table is never
                        // seeded again.
                        CodeValueInserter codeValueInserter = new CodeValueInserter(connection, "MAKE TABLE");
                        codeValueInserter.insertCodeValues(connection);
                    }
                }
            } finally {
                if (resultSet != null) {
                    resultSet.close();
                }
                if (statement != null) {
                    statement.close();
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Same lower-case, schema-independent comparison as getTableCheckQuery, run against
     * pg_sequences: a non-empty result means the sequence exists.
     */
    public String sequenceExistsQuery(String sequenceName) {
        return "SELECT sequencename FROM pg_sequences WHERE sequencename = '"
                + DBUtil.getSplitTableName(sequenceName).toLowerCase() + "'";
    }

    /**
     * Values start at 1 and rise by 1 up to 99999999999. CYCLE makes the next value after the
     * maximum 1 again instead of an error. CACHE 20 lets each session preallocate 20 values, so
     * values that session does not use are skipped.
     */
    public String createSequenceQuery(String sequenceName) {
        return "CREATE SEQUENCE " + sequenceName
                + " START WITH 1 INCREMENT BY 1 MAXVALUE 99999999999 CYCLE CACHE 20";
    }

    public String createIndexQuery(String table, String indexName, String fields) {
        return "CREATE INDEX " + indexName + " ON " + table + " ( " + fields + " )";
    }

    /**
     * Element 1 of each column entry becomes the column name and element 2 its type. Example:
     * columns (x, ID, INT) and (x, NAME, TEXT) with constraint (x, PRIMARY KEY (ID)) yield the
     * lines " ID\t\tINT", ", NAME\t\tTEXT", ", PRIMARY KEY (ID)" and then ")".
     */
    public String createMainTableQuery(String tableName) {
        final StringBuilder sql = new StringBuilder();
        sql.append("CREATE TABLE ").append(tableName).append(" ").append("\n");
        sql.append("( \n");
        int count = 0;
        for (String[] column : tableDefs.getMainColumns()) {
            // The counter only decides the separator, so the first column gets no leading comma.
            // Constraints always follow the columns, each with a leading comma.
            if (count == 0) {
                sql.append(" ").append(column[1]).append("\t\t").append(column[2]).append(" ").append("\n");
            } else {
                sql.append(", ").append(column[1]).append("\t\t").append(column[2]).append(" ").append("\n");
            }
            count++;
        }
        for (String[] constraint : tableDefs.getMainConstraints()) {
            sql.append(", ").append(constraint[1]).append(" ").append("\n");
        }
        sql.append(") \n");
        return sql.toString();
    }

    /**
     * Same construction with the history column and constraint lists, used for the status and
     * cache tables.
     */
    public String createCacheTableQuery(String tableName) {
        final StringBuilder sql = new StringBuilder();
        sql.append("CREATE TABLE ").append(tableName).append(" ").append("\n");
        sql.append("( \n");
        int count = 0;
        for (String[] column : tableDefs.getHistoryColumns()) {
            if (count == 0) {
                sql.append(" ").append(column[1]).append("\t\t").append(column[2]).append(" ").append("\n");
            } else {
                sql.append(", ").append(column[1]).append("\t\t").append(column[2]).append(" ").append("\n");
            }
            count++;
        }
        for (String[] constraint : tableDefs.getHistoryConstraints()) {
            sql.append(", ").append(constraint[1]).append(" ").append("\n");
        }
        sql.append(") \n");
        return sql.toString();
    }

    /**
     * Same construction with the aux lists, used for the code table that createTableAndIndexes
     * creates.
     */
    public String createLogTableQuery(String tableName) {
        final StringBuilder sql = new StringBuilder();
        sql.append("CREATE TABLE ").append(tableName).append(" ").append("\n");
        sql.append("( \n");
        int count = 0;
        for (String[] column : tableDefs.getAuxColumns()) {
            if (count == 0) {
                sql.append(" ").append(column[1]).append("\t\t").append(column[2]).append(" ").append("\n");
            } else {
                sql.append(", ").append(column[1]).append("\t\t").append(column[2]).append(" ").append("\n");
            }
            count++;
        }
        for (String[] constraint : tableDefs.getAuxConstraints()) {
            sql.append(", ").append(constraint[1]).append(" ").append("\n");
        }
        sql.append(") \n");
        return sql.toString();
    }

    /**
     * Same construction with the status lists, used by initMonitor.
     */
    public String createStatusTableQuery(String tableName) {
        final StringBuilder sql = new StringBuilder();
        sql.append("CREATE TABLE ").append(tableName).append(" ").append("\n");
        sql.append("( \n");
        int count = 0;
        for (String[] column : tableDefs.getStatusColumns()) {
            if (count == 0) {
                sql.append(" ").append(column[1]).append("\t\t").append(column[2]).append(" ").append("\n");
            } else {
                sql.append(", ").append(column[1]).append("\t\t").append(column[2]).append(" ").append("\n");
            }
            count++;
        }
        for (String[] constraint : tableDefs.getStatusConstraints()) {
            sql.append(", ").append(constraint[1]).append(" ").append("\n");
        }
        sql.append(") \n");
        return sql.toString();
    }

    /**
     * Reads one main-table row by message key, the single bind parameter.
     */
    @Override
    public String getSelectQuery(String tableName) {
        StringBuilder sql = new StringBuilder();
        sql.append("SELECT ");
        // NOW() is evaluated by the database and returned first under the dbDate alias, so the
        // caller gets the database clock alongside the row.
        sql.append("NOW() AS ").append(columns.getDbDate()).append(", ");
        int count = 0;
        // A comma follows every column but the last: three columns give A.c1, A.c2, A.c3.
        for (String[] column : tableDefs.getMainColumns()) {
            sql.append("A").append(".").append(column[1]);
            if (count < tableDefs.getMainColumns().size() - 1) {
                sql.append(", ");
            }
            count++;
        }
        sql.append(" FROM ").append(tableName).append(" ").append("A");
        sql.append(" WHERE ").append("A").append(".").append(tableDefs.getMainColumn(columns.getMsgKey())[1])
                .append(" = ?");
        return sql.toString();
    }

    /**
     * Bind order: flag, result date text, result code, result net, result type, history message
     * type, history result code, then message key; eight parameters in all. The report date is set
     * to the database's NOW().
     */
    @Override
    public String getUpdateQuery(String tableName) {
        StringBuilder sql = new StringBuilder();
        sql.append("UPDATE ").append(tableName);
        sql.append(" SET ").append(tableDefs.getMainColumn(columns.getFlagColumn())[1]).append(" = ?");
        // The pattern YYYYMMDDHH24MISS expects 14 digits: year, month, day, 24-hour hour, minute
        // and second.
        sql.append(", ").append(tableDefs.getMainColumn(columns.getRsltDate())[1])
                .append(" = TO_TIMESTAMP( ?, 'YYYYMMDDHH24MISS' )");
        sql.append(", ").append(tableDefs.getMainColumn(columns.getReportDate())[1]).append(" = NOW()");
        sql.append(", ").append(tableDefs.getMainColumn(columns.getRsltCode())[1]).append(" = ?");
        sql.append(", ").append(tableDefs.getMainColumn(columns.getRsltNet())[1]).append(" = ?");
        sql.append(", ").append(tableDefs.getMainColumn(columns.getRsltType())[1]).append(" = ?");
        sql.append(", ").append(tableDefs.getMainColumn(columns.getHistoryMsgType())[1]).append(" = ?");
        sql.append(", ").append(tableDefs.getMainColumn(columns.getHistoryRsltCode())[1]).append(" = ?");
        // As built, this marker sits between the SET list and WHERE and would be parsed as
        // division. It has to be replaced or removed before the statement is prepared.
        sql.append("/MSGTYPE_CHANGE_FIELD/");
        sql.append(" WHERE ").append(tableDefs.getMainColumn(columns.getMsgKey())[1]).append(" = ?");
        return sql.toString();
    }

    /**
     * Bind order: flag, result code, result net, result type, history message type, history result
     * code, then message key; seven parameters. Both the sent date and the report date become
     * NOW().
     */
    @Override
    public String updateSentQuery(String tableName) {
        StringBuilder sql = new StringBuilder();
        sql.append("UPDATE ").append(tableName);
        sql.append(" SET ").append(tableDefs.getMainColumn(columns.getFlagColumn())[1]).append(" = ?");
        sql.append(", ").append(tableDefs.getMainColumn(columns.getSentDate())[1]).append(" = NOW()");
        sql.append(", ").append(tableDefs.getMainColumn(columns.getReportDate())[1]).append(" = NOW()");
        sql.append(", ").append(tableDefs.getMainColumn(columns.getRsltCode())[1]).append(" = ?");
        sql.append(", ").append(tableDefs.getMainColumn(columns.getRsltNet())[1]).append(" = ?");
        sql.append(", ").append(tableDefs.getMainColumn(columns.getRsltType())[1]).append(" = ?");
        sql.append(", ").append(tableDefs.getMainColumn(columns.getHistoryMsgType())[1]).append(" = ?");
        sql.append(", ").append(tableDefs.getMainColumn(columns.getHistoryRsltCode())[1]).append(" = ?");
        // The database adds one to the stored level, so no prior read is needed and each execution
        // raises it by exactly one.
        sql.append(", ").append(tableDefs.getMainColumn(columns.getLevelColumn())[1]).append(" = ")
                .append(tableDefs.getMainColumn(columns.getLevelColumn())[1]).append(" + 1");
        sql.append("/SENT_CHANGE_FIELD/");
        sql.append(" WHERE ").append(tableDefs.getMainColumn(columns.getMsgKey())[1]).append(" = ?");
        return sql.toString();
    }

    /**
     * Two parameters, flag then message key. The sent date becomes NOW() and the level rises by
     * one, as in updateSentQuery.
     */
    @Override
    public String incrementSentCountSql(String tableName) {
        StringBuilder sql = new StringBuilder();
        sql.append("UPDATE ").append(tableName);
        sql.append(" SET ").append(tableDefs.getMainColumn(columns.getFlagColumn())[1]).append(" = ?");
        sql.append(", ").append(tableDefs.getMainColumn(columns.getSentDate())[1]).append(" = NOW()");
        sql.append(", ").append(tableDefs.getMainColumn(columns.getLevelColumn())[1]).append(" = ")
                .append(tableDefs.getMainColumn(columns.getLevelColumn())[1]).append(" + 1");
        sql.append("/SENT_CHANGE_FIELD/");
        sql.append(" WHERE ").append(tableDefs.getMainColumn(columns.getMsgKey())[1]).append(" = ?");
        return sql.toString();
    }

    /**
     * Bind order: flag, state, the window in hours, then three (level, message type) pairs; nine
     * parameters. The previous contents of the shared buffer are discarded first.
     */
    @Override
    public String getSelectMessagesSql(String statusTableName, String mainTableName, int limit) {
        builder.setLength(0);
        int count = 0;
        builder.append("SELECT ");
        builder.append("NOW() AS ").append(columns.getDbDate()).append(", ");
        // The status table name is embedded as a quoted literal, so every returned row carries it
        // under the app-id alias.
        builder.append("'").append(statusTableName).append("' AS ").append(columns.getAppIdColumn()).append(", ");
        for (String[] column : tableDefs.getMainColumns()) {
            builder.append("A").append(".").append(column[1]);
            if (count < tableDefs.getMainColumns().size() - 1) {
                builder.append(", ");
            }
            count++;
        }
        builder.append(" FROM ").append(mainTableName).append(" ").append("A");
        builder.append(" WHERE ").append("A").append(".").append(tableDefs.getMainColumn(columns.getFlagColumn())[1])
                .append(" = ?");
        builder.append(" AND ").append("A").append(".").append(tableDefs.getMainColumn(columns.getStateColumn())[1])
                .append(" = ?");
        // With 24 bound for the hours parameter, only rows whose group timestamp falls between
        // NOW() minus 24 hours and NOW() qualify. Rows dated in the future wait until their time
        // arrives.
        builder.append(" AND ( ").append("A").append(".")
                .append(tableDefs.getMainColumn(columns.getGroupColumn())[1]).append(" <= NOW()");
        builder.append(" AND ").append("A").append(".")
                .append(tableDefs.getMainColumn(columns.getGroupColumn())[1])
                .append(" >= ( NOW() - ( ? * INTERVAL '1 HOURS' ) ) )");
        // A row qualifies when any one of the three pairs matches, with its level tested against
        // the pair's level and the pair's own message-type column against the type.
        builder.append(" AND ( ");
        builder.append("( A").append(".").append(tableDefs.getMainColumn(columns.getLevelColumn())[1])
                .append(" = ?");
        builder.append(" AND A").append(".").append(tableDefs.getMainColumn(columns.getMsgType1())[1])
                .append(" = ? )");
        builder.append(" OR ( A").append(".").append(tableDefs.getMainColumn(columns.getLevelColumn())[1])
                .append(" = ?");
        builder.append(" AND A").append(".").append(tableDefs.getMainColumn(columns.getMsgType2())[1])
                .append(" = ? )");
        builder.append(" OR ( A").append(".").append(tableDefs.getMainColumn(columns.getLevelColumn())[1])
                .append(" = ?");
        builder.append(" AND A").append(".").append(tableDefs.getMainColumn(columns.getMsgType3())[1])
                .append(" = ? )");
        builder.append(" ) ");

        // Without ORDER BY, PostgreSQL does not guarantee which rows the LIMIT keeps.
        if (AppConfig.isOrderById()) {
            builder.append(" ORDER BY ").append(tableDefs.getMainColumn(columns.getMsgKey())[1]);
        }
        // limit is written as text. A limit of 0 returns no rows, and PostgreSQL rejects a
        // negative LIMIT.
        builder.append(" LIMIT ").append(limit);
        return builder.toString();
    }

    /**
     * Two parameters: new flag, then message key.
     */
    @Override
    public String getUpdateStateSql(String tableName) {
        return "UPDATE " + tableName + " SET " + tableDefs.getMainColumn(columns.getFlagColumn())[1]
                + " = ? WHERE " + tableDefs.getMainColumn(columns.getMsgKey())[1] + " = ?";
    }

    /**
     * Two parameters, flag then message key, and the queue date is stamped with NOW().
     */
    @Override
    public String updateStatusTimeSql(String tableName) {
        return "UPDATE " + tableName + " SET " + tableDefs.getMainColumn(columns.getFlagColumn())[1]
                + " = ?, " + tableDefs.getMainColumn(columns.getQueDate())[1] + " = NOW()"
                + " WHERE " + tableDefs.getMainColumn(columns.getMsgKey())[1] + " = ?";
    }

    /**
     * Only the flag is bound. ids is spliced into IN as text, for example "1, 2, 3", so text keys
     * must already be quoted, and an empty ids string gives IN (  ), which PostgreSQL rejects.
     */
    @Override
    public String getBatchUpdateStateSql(String tableName, String ids) {
        return "UPDATE " + tableName + " SET " + tableDefs.getMainColumn(columns.getFlagColumn())[1]
                + " = ?, " + tableDefs.getMainColumn(columns.getQueDate())[1] + " = NOW()"
                + " WHERE " + tableDefs.getMainColumn(columns.getMsgKey())[1] + " IN ( "
                + ids + " )";
    }

    /**
     * Bind order: new flag, current flag, then the start bound and the end bound, each present
     * only when its string is non-empty. Example: empty start and a given end give three
     * parameters. A null date string throws at isEmpty.
     */
    @Override
    public String getResetStateSql(String tableName, String startDate, String endDate, int limit) {
        StringBuilder sql = new StringBuilder();
        sql.append("UPDATE ").append(tableName);
        sql.append(" SET ").append(tableDefs.getMainColumn(columns.getFlagColumn())[1]).append(" = ?");
        sql.append(" WHERE ").append(tableDefs.getMainColumn(columns.getFlagColumn())[1]).append(" = ?");
        if (!startDate.isEmpty()) {
            sql.append(" AND ").append(tableDefs.getMainColumn(columns.getQueDate())[1])
                    .append(" >= TO_TIMESTAMP( ?, 'YYYYMMDDHH24MISS' )");
        }
        if (!endDate.isEmpty()) {
            sql.append(" AND ").append(tableDefs.getMainColumn(columns.getQueDate())[1])
                    .append(" <= TO_TIMESTAMP( ?, 'YYYYMMDDHH24MISS' )");
        }
        return sql.toString();
    }

    /**
     * ids follows the same splicing rule as getBatchUpdateStateSql and must be non-empty.
     */
    @Override
    public String deleteInSql(String tableName, String ids) {
        return "DELETE FROM " + tableName
                + " WHERE " + tableDefs.getMainColumn(columns.getMsgKey())[1] + " IN ( "
                + ids + " )";
    }

    /**
     * The insert's column list comes from the history columns and the SELECT list from the main
     * columns, paired by position. Both lists must match in count and order.
     */
    @Override
    public String insertSelectInSql(String source, String target, String ids) {
        StringBuilder sql = new StringBuilder();
        sql.append("INSERT INTO ").append(target);
        sql.append("(");
        int count = 0;
        for (String[] column : tableDefs.getHistoryColumns()) {
            if (count == 0) {
                sql.append(" ").append(column[1]);
            } else {
                sql.append(", ").append(column[1]);
            }
            count++;
        }
        sql.append(")");
        sql.append(" SELECT ");
        count = 0;
        for (String[] column : tableDefs.getMainColumns()) {
            if (count == 0) {
                sql.append(" ").append(column[1]);
            } else {
                sql.append(", ").append(column[1]);
            }
            count++;
        }
        sql.append(" FROM ").append(source);
        sql.append(" WHERE ").append(tableDefs.getMainColumn(columns.getMsgKey())[1]).append(" IN ( ")
                .append(ids).append(" )");
        return sql.toString();
    }

    /**
     * Binds one flag and returns key and sent date for rows in that state, lowest keys first.
     * "Oldest" here means ordered by key, not by date.
     */
    @Override
    public String selectOldestRowsSql(String tableName, int limit) {
        return "SELECT " + tableDefs.getMainColumn(columns.getMsgKey())[1] + ", "
                + tableDefs.getMainColumn(columns.getSentDate())[1] + " FROM " + tableName
                + " WHERE " + tableDefs.getMainColumn(columns.getFlagColumn())[1] + " = ?"
                + " ORDER BY " + tableDefs.getMainColumn(columns.getMsgKey())[1]
                + " LIMIT " + limit;
    }

    /**
     * Produces the same SQL as selectOldestRowsSql.
     */
    @Override
    public String selectOldestRowsAltSql(String tableName, int limit) {
        return "SELECT " + tableDefs.getMainColumn(columns.getMsgKey())[1] + ", "
                + tableDefs.getMainColumn(columns.getSentDate())[1] + " FROM " + tableName
                + " WHERE " + tableDefs.getMainColumn(columns.getFlagColumn())[1] + " = ?"
                + " ORDER BY " + tableDefs.getMainColumn(columns.getMsgKey())[1]
                + " LIMIT " + limit;
    }

    /**
     * Same positional history/main pairing as insertSelectInSql, for one row chosen by a bound
     * message key. When a row is moved, this copy must run before the delete, since the delete
     * removes the row the SELECT reads.
     */
    @Override
    public String insertSelectWhereSql(String sourceTable, String targetTable) {
        StringBuilder sql = new StringBuilder();
        sql.append("INSERT INTO ").append(targetTable);
        sql.append("(");
        int count = 0;
        for (String[] column : tableDefs.getHistoryColumns()) {
            if (count == 0) {
                sql.append(" ").append(column[1]);
            } else {
                sql.append(", ").append(column[1]);
            }
            count++;
        }
        sql.append(")");
        sql.append(" SELECT ");
        count = 0;
        for (String[] column : tableDefs.getMainColumns()) {
            if (count == 0) {
                sql.append(" ").append(column[1]);
            } else {
                sql.append(", ").append(column[1]);
            }
            count++;
        }
        sql.append(" FROM ").append(sourceTable);
        sql.append(" WHERE ").append(tableDefs.getMainColumn(columns.getMsgKey())[1]).append(" = ?");
        return sql.toString();
    }

    /**
     * One parameter, the message key.
     */
    @Override
    public String deleteByIdSql(String tableName) {
        return "DELETE FROM " + tableName
                + " WHERE " + tableDefs.getMainColumn(columns.getMsgKey())[1] + " = ?";
    }

    /**
     * Two parameters: a flag upper bound (flag <= ?) and an hour count. With 48, rows whose group
     * timestamp is earlier than NOW() minus 48 hours qualify, which is the range below the lower
     * bound of the window in getSelectMessagesSql.
     */
    @Override
    public String selectExpiredSql(String table, int limit) {
        return "SELECT " + tableDefs.getMainColumn(columns.getMsgKey())[1] + ", "
                + tableDefs.getMainColumn(columns.getGroupColumn())[1] + ", "
                + tableDefs.getMainColumn(columns.getSentDate())[1]
                + " FROM " + table
                + " WHERE " + tableDefs.getMainColumn(columns.getFlagColumn())[1] + " <= ?"
                + " AND " + tableDefs.getMainColumn(columns.getGroupColumn())[1]
                + " < ( NOW() - ( ? * INTERVAL '1 HOURS' ) )"
                + " ORDER BY " + tableDefs.getMainColumn(columns.getMsgKey())[1]
                + " LIMIT " + limit;
    }

    /**
     * Produces the same SQL as selectExpiredSql.
     */
    @Override
    public String selectStaleSql(String staleTable, int limit) {
        return "SELECT " + tableDefs.getMainColumn(columns.getMsgKey())[1] + ", "
                + tableDefs.getMainColumn(columns.getGroupColumn())[1] + ", "
                + tableDefs.getMainColumn(columns.getSentDate())[1]
                + " FROM " + staleTable
                + " WHERE " + tableDefs.getMainColumn(columns.getFlagColumn())[1] + " <= ?"
                + " AND " + tableDefs.getMainColumn(columns.getGroupColumn())[1]
                + " < ( NOW() - ( ? * INTERVAL '1 HOURS' ) )"
                + " ORDER BY " + tableDefs.getMainColumn(columns.getMsgKey())[1]
                + " LIMIT " + limit;
    }

    /**
     * Produces the same SQL as insertSelectWhereSql.
     */
    @Override
    public String insertSelectByKeySql(String sourceTable, String targetTable) {
        StringBuilder sql = new StringBuilder();
        sql.append("INSERT INTO ").append(targetTable);
        sql.append("(");
        int count = 0;
        for (String[] column : tableDefs.getHistoryColumns()) {
            if (count == 0) {
                sql.append(" ").append(column[1]);
            } else {
                sql.append(", ").append(column[1]);
            }
            count++;
        }
        sql.append(")");
        sql.append(" SELECT ");
        count = 0;
        for (String[] column : tableDefs.getMainColumns()) {
            if (count == 0) {
                sql.append(" ").append(column[1]);
            } else {
                sql.append(", ").append(column[1]);
            }
            count++;
        }
        sql.append(" FROM ").append(sourceTable);
        sql.append(" WHERE ")
                .append(tableDefs.getMainColumn(columns.getMsgKey())[1])
                .append(" = ?");
        return sql.toString();
    }

    /**
     * Produces the same SQL as deleteByIdSql.
     */
    @Override
    public String deleteSingleSql(String table) {
        return "DELETE FROM " + table + " WHERE "
                + tableDefs.getMainColumn(columns.getMsgKey())[1] + " = ?";
    }

    /**
     * Three parameters, bound in order to the aux table's result code, result type and explanation
     * columns.
     */
    @Override
    public String getInsertQuery(String table) {
        return "INSERT INTO " + table + " ( "
                + tableDefs.getAuxColumn(columns.getResultCode())[1] + ", "
                + tableDefs.getAuxColumn(columns.getResultType())[1] + ", "
                + tableDefs.getAuxColumn(columns.getResultExplanation())[1]
                + " ) VALUES ( ?, ?, ? )";
    }

    /**
     * Unlike the other creators, this one runs the existence check even when auto-creation is off.
     * It creates the status-layout table and its indexes only when the table is absent and
     * auto-creation is on.
     */
    @Override
    public void initMonitor(Connection connection, String status) {
        PreparedStatement statement = null;
        ResultSet resultSet = null;
        try {
            boolean tableExist = false;
            try {
                String tableExistQuery = getTableCheckQuery(status);
                statement = connection.prepareStatement(tableExistQuery);
                resultSet = statement.executeQuery();
                if (resultSet.next()) {
                    tableExist = true;
                }
                statement.close();
                if (!tableExist && AppConfig.isAutoCreateTable()) {
                    String createCacheTableQuery = createStatusTableQuery(status);
                    logger.info("[{}] {} 테이블 생성", Messages.getDisplayName("MAKE TABLE"), status);
                    logger.info("[{}] {}", Messages.getDisplayName("MAKE TABLE"), createCacheTableQuery.trim());
                    statement = connection.prepareStatement(createCacheTableQuery);
                    statement.executeUpdate();
                    resultSet.close();
                    statement.close();
                    // The conditional assigns the same list, so the status index list is always
                    // used here.
                    List<String[]> indices = tableDefs.getStatusIndexes();
                    if (status.toUpperCase().indexOf(AppConfig.getStatusTable().toUpperCase()) == 0) {
                        indices = tableDefs.getStatusIndexes();
                    }
                    for (String[] index : indices) {
                        String indexName = index[0];
                        String indexFields = index[1];
                        // Same > 0 rule as createIndexes: only an index name containing the
                        // configured status table name after its first character is passed to
                        // StringUtil.replace.
                        if (indexName.toUpperCase().indexOf(AppConfig.getStatusTable().toUpperCase()) > 0) {
                            indexName = StringUtil.replace(indexName, AppConfig.getStatusTable(), status);
                        }
                        String createIndexQuery = createIndexQuery(status, indexName, indexFields);
                        logger.info("[{}] {}.{} 인덱스 생성", Messages.getDisplayName("MAKE INDEX"), status, indexName);
                        logger.info("[{}] {}", Messages.getDisplayName("MAKE INDEX"), createIndexQuery.trim());
                        statement = connection.prepareStatement(createIndexQuery);
                        statement.executeUpdate();
                        statement.close();
                    }
                    // Repeated closes here and in finally have no effect on already closed JDBC
                    // objects.
                    resultSet.close();
                    statement.close();
                }
            } finally {
                if (resultSet != null) {
                    resultSet.close();
                }
                if (statement != null) {
                    statement.close();
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Selects every status column from every row, with no filter and no bind parameters.
     */
    @Override
    public String getSelectMonitorSql(String tableName) {
        StringBuilder sql = new StringBuilder();
        sql.append("SELECT ");
        int count = 0;
        for (String[] column : tableDefs.getStatusColumns()) {
            sql.append(" ").append(column[1]);
            if (count < tableDefs.getStatusColumns().size() - 1) {
                sql.append(", ");
            }
            count++;
        }
        sql.append(" FROM ").append(tableName);
        return sql.toString();
    }

    // =======================================================================
    // Status table queries
    // =======================================================================
    @Override
    public String getInsertMonitorSql(String table) {
        // Two parameters: monitor key, then role.
        return "INSERT INTO " + table + " ( "
                + tableDefs.getStatusColumn(columns.getMonitorKeyColumn())[1] + ", "
                + tableDefs.getStatusColumn(columns.getRoleColumn())[1]
                + " ) VALUES ( ?, ? )";
    }

    /**
     * Bind order: duplex address, duplex name, alive value, monitor key, role; five parameters.
     * The start date and create time become NOW().
     */
    @Override
    public String getActivateRoleSql(String table) {
        return "UPDATE " + table + " SET "
                + " " + tableDefs.getStatusColumn(columns.getDuplexAddress())[1] + " = ? ,"
                + " " + tableDefs.getStatusColumn(columns.getDuplexName())[1] + " = ? ,"
                + " " + tableDefs.getStatusColumn(columns.getDuplexAlive())[1] + " = ? ,"
                + " " + tableDefs.getStatusColumn(columns.getDuplexStartDate())[1] + " = NOW() ,"
                + " " + tableDefs.getStatusColumn(columns.getCreateTimeColumn())[1] + " = NOW()"
                + "  WHERE " + tableDefs.getStatusColumn(columns.getMonitorKeyColumn())[1] + " = ?"
                + "  AND " + tableDefs.getStatusColumn(columns.getRoleColumn())[1] + " = ?";
    }

    /**
     * Three parameters: alive value, monitor key, role. The die date becomes NOW().
     */
    @Override
    public String getDeactivateRoleSql(String table) {
        return "UPDATE " + table + " SET "
                + " " + tableDefs.getStatusColumn(columns.getDuplexAlive())[1] + " = ?,"
                + " " + tableDefs.getStatusColumn(columns.getDuplexDieDate())[1] + " = NOW()"
                + " WHERE " + tableDefs.getStatusColumn(columns.getMonitorKeyColumn())[1] + " = ?"
                + "  AND " + tableDefs.getStatusColumn(columns.getRoleColumn())[1] + " = ?";
    }

    // Rethrows any throwable without wrapping it or declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException and the cast is erased, so the original
        // throwable, checked or not, propagates as is. The RuntimeException return type only lets
        // callers write throw sneakyThrow(t); the method never returns normally.
        throw (T) thrown;
    }
}
