package kr.co.belsano.db.sql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kr.co.belsano.common.Messages;
import kr.co.belsano.config.AppConfig;
import kr.co.belsano.db.sql.ColumnNames;
import kr.co.belsano.db.sql.SqlBuilder;
import kr.co.belsano.msgdb.CodeValueInserter;
import kr.co.belsano.db.sql.schema.TableDefinitions;

import lombok.SneakyThrows;

import org.slf4j.Logger;

import universal.util.DBUtil;
import universal.util.StringUtil;

/**
 * Builds MySQL-dialect statements (SHOW TABLES, USE INDEX, DATE_SUB, LIMIT) from TableDefinitions
 * and creates missing tables. Every column entry holds the column name at index 1 and its type
 * clause at index 2. Table names and list arguments are concatenated into the text exactly as
 * passed.
 */
public class SqlTableManager implements SqlBuilder {

    private final Logger log = AppConfig.getLogContext().getLogger();
    private final ColumnNames columns = ColumnNames.getInstance( AppConfig.getColumnMode() );
    private final TableDefinitions tableDefs = TableDefinitions.getInstance();
    private final Set<String> configKeys = AppConfig.getConfigMap().keySet();
    private final StringBuilder sqlBuilder = new StringBuilder();

    @Override
    @SneakyThrows
    public void createTables(Connection con, boolean useDetail) {
        PreparedStatement ps = null;
        ResultSet rs = null;

        String tableName = AppConfig.getMainTableName();
        String detailTableName = Messages.getTableName( 0 );
        String logTableName = AppConfig.getAuxTableName();

        try {
            if (AppConfig.isAutoCreateTable()) {
                ps = con.prepareStatement( buildShowTablesSql( tableName ) );
                rs = ps.executeQuery();

                if (!rs.next()) {
                    String sql = buildCreateMainTableSql( tableName );
                    log.info( "[{}] {}테이블 생성", Messages.tag( "MAKE TABLE" ), tableName );
                    log.info( "[{}] {}", Messages.tag( "MAKE TABLE" ), sql.trim() );
                    // ps is closed before it is reassigned, because finally closes only the
                    // statement held last.
                    ps.close();
                    ps = con.prepareStatement( sql );
                    ps.executeUpdate();

                    createIndexes( con, tableName );
                }

                // Closing again in finally does nothing, since JDBC defines close on an already
                // closed statement or result set as a no-op.
                rs.close();
                ps.close();
            }

            if (useDetail && AppConfig.isAutoCreateTable()) {
                ps = con.prepareStatement( buildShowTablesSql( detailTableName ) );
                rs = ps.executeQuery();

                if (!rs.next()) {
                    String sql = buildCreateSecondaryTableSql( detailTableName );
                    log.info( "[{}] {} 테이블 생성", Messages.tag( "MAKE TABLE" ), detailTableName );
                    log.info( "[{}] {}", Messages.tag( "MAKE TABLE" ), sql.trim() );
                    ps.close();
                    ps = con.prepareStatement( sql );
                    ps.executeUpdate();

                    createIndexes( con, detailTableName );
                }

                rs.close();
                ps.close();
            }

            createTableWithDefaults( con, logTableName );

        } finally {
            if (null != rs) rs.close();
            if (null != ps) ps.close();
        }
    }

    @Override
    @SneakyThrows
    public void createTableIfMissing(Connection con, String tableName) {
        PreparedStatement ps = null;
        ResultSet rs = null;
        boolean exists = false;

        try {
            if (AppConfig.isAutoCreateTable()) {
                ps = con.prepareStatement( buildShowTablesSql( tableName ) );
                rs = ps.executeQuery();

                if (rs.next()) {
                    exists = true;
                }

                // Closing a statement also closes its current result set, so rs needs no separate
                // close here.
                ps.close();

                if (!exists) {
                    String sql = buildCreateSecondaryTableSql( tableName );
                    log.info( "[{}] {} 테이블 생성", Messages.tag( "MAKE TABLE" ), tableName );
                    log.info( "[{}] {}", Messages.tag( "MAKE TABLE" ), sql.trim() );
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

    @Override
    public String buildShowTablesSql(String tableName) {
        // A returned row means a matching table exists; callers only test whether rs.next() is
        // true.
        return "SHOW TABLES LIKE '" + DBUtil.getSplitTableName( tableName ) + "'";
    }

    @SneakyThrows
    public void createIndexes(Connection con, String tableName) {
        PreparedStatement ps = null;

        try {
            // create index
            List fieldNameList = tableDefs.getMainIndexes();

            // pick the index list by table name prefix
            if (tableName.toUpperCase().indexOf( AppConfig.getMainTableName().toUpperCase() ) == 0) {
                fieldNameList = tableDefs.getMainIndexes();
            }

            if (tableName.toUpperCase().indexOf( AppConfig.getSecondaryTableName().toUpperCase() ) == 0) {
                fieldNameList = tableDefs.getSecondaryIndexes();
            }

            if (tableName.toUpperCase().indexOf( AppConfig.getAuxTableName().toUpperCase() ) == 0) {
                fieldNameList = tableDefs.getAuxIndexes();
            }

            // Each entry is a String[] with the index name at 0 and the text placed between the
            // parentheses at 1.
            for (Iterator indexItr = fieldNameList.iterator(); indexItr.hasNext(); ) {
                String[] indexDef = (String[]) indexItr.next();
                String indexName = indexDef[0];

                // indexOf > 0 requires the configured table name to appear after the first
                // character. IDX_MSG_01 with main name MSG gives 4 and is rewritten for this
                // table, while a name that starts with MSG gives 0 and stays unchanged. The test
                // ignores case.
                if (indexName.toUpperCase().indexOf( AppConfig.getMainTableName().toUpperCase() ) > 0) {
                    indexName = StringUtil.replace( indexName, AppConfig.getMainTableName(), tableName );
                }

                if (indexName.toUpperCase().indexOf( AppConfig.getSecondaryTableName().toUpperCase() ) > 0) {
                    indexName = StringUtil.replace( indexName, AppConfig.getSecondaryTableName(), tableName );
                }

                if (indexName.toUpperCase().indexOf( AppConfig.getAuxTableName().toUpperCase() ) > 0) {
                    indexName = StringUtil.replace( indexName, AppConfig.getAuxTableName(), tableName );
                }

                String sql = buildCreateIndexSql( tableName, indexName, indexDef[1] );
                log.info( "[{}] {}.{} 인덱스 생성", Messages.tag( "MAKE INDEX" ), tableName, indexName );
                log.info( "[{}] {}", Messages.tag( "MAKE INDEX" ), sql.trim() );
                ps = con.prepareStatement( sql );
                ps.executeUpdate();
            }
        } finally {
            if (null != ps) ps.close();
        }
    }

    @SneakyThrows
    public void createTableWithDefaults(Connection con, String tableName) {
        PreparedStatement ps = null;
        ResultSet rs = null;
        boolean exists = false;

        try {
            if (AppConfig.isAutoCreateTable()) {
                ps = con.prepareStatement( buildShowTablesSql( tableName ) );
                rs = ps.executeQuery();

                if (rs.next()) {
                    exists = true;
                }

                ps.close();

                if (!exists) {
                    String sql = buildCreateAuxTableSql( tableName );
                    log.info( "[{}] {} 테이블 생성", Messages.tag( "MAKE TABLE" ), tableName );
                    log.info( "[{}] {}", Messages.tag( "MAKE TABLE" ), sql.trim() );
                    ps = con.prepareStatement( sql );
                    ps.executeUpdate();

                    rs.close();
                    ps.close();

                    createIndexes( con, tableName );

                    new CodeValueInserter( con, "MAKE TABLE" ).insertCodeValues( con );
                }
            }
        } finally {
            if (null != rs) rs.close();
            if (null != ps) ps.close();
        }
    }

    public String buildCreateIndexSql(String tableName, String indexName, String indexSql) {
        return "CREATE INDEX " + indexName + " ON " + tableName + " ( " + indexSql + " )";
    }

    public String buildCreateMainTableSql(String tableName) {
        StringBuilder sb = new StringBuilder();

        // The first column gets no leading comma, while every later column and every constraint
        // starts with ", ". getMainColumns must therefore not be empty. Constraint entries hold
        // the whole clause at index 1, and table options follow the closing parenthesis.
        sb.append( "CREATE TABLE " ).append( tableName ).append( " " ).append( "\n" );
        sb.append( "( " );
        sb.append( "\n" );

        int iCnt = 0;

        for (String[] colDetail : tableDefs.getMainColumns()) {
            if (iCnt == 0) {
                sb.append( " " ).append( colDetail[1] ).append( "\t\t" ).append( colDetail[2] ).append( " " ).append( "\n" );
            } else {
                sb.append( ", " ).append( colDetail[1] ).append( "\t\t" ).append( colDetail[2] ).append( " " ).append( "\n" );
            }
            iCnt++;
        }

        for (String[] indexDef : tableDefs.getMainConstraints()) {
            sb.append( ", " ).append( indexDef[1] ).append( " " ).append( "\n" );
        }

        sb.append( ")" ).append( Messages.getTableOptions() ).append( " " ).append( "\n" );

        return sb.toString();
    }

    /**
     * Same layout as buildCreateMainTableSql, built from the secondary column and constraint
     * lists.
     */
    public String buildCreateSecondaryTableSql(String tableName) {
        StringBuilder sb = new StringBuilder();

        sb.append( "CREATE TABLE " ).append( tableName ).append( " " ).append( "\n" );
        sb.append( "( " );
        sb.append( "\n" );

        int iCnt = 0;

        for (String[] colDetail : tableDefs.getSecondaryColumns()) {
            if (iCnt == 0) {
                sb.append( " " ).append( colDetail[1] ).append( "\t\t" ).append( colDetail[2] ).append( " " ).append( "\n" );
            } else {
                sb.append( ", " ).append( colDetail[1] ).append( "\t\t" ).append( colDetail[2] ).append( " " ).append( "\n" );
            }
            iCnt++;
        }

        for (String[] indexDef : tableDefs.getSecondaryConstraints()) {
            sb.append( ", " ).append( indexDef[1] ).append( " " ).append( "\n" );
        }

        sb.append( ")" ).append( Messages.getTableOptions() ).append( " " ).append( "\n" );

        return sb.toString();
    }

    /**
     * Same layout as buildCreateMainTableSql, built from the aux column and constraint lists.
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
     * Same layout as buildCreateMainTableSql, built from the log column and constraint lists.
     */
    public String buildCreateLogTableSql(String tableName) {
        StringBuilder sb = new StringBuilder();

        sb.append( "CREATE TABLE " ).append( tableName ).append( " " ).append( "\n" );
        sb.append( "( " );
        sb.append( "\n" );

        int iCnt = 0;

        for (String[] colDetail : tableDefs.getLogColumns()) {
            if (iCnt == 0) {
                sb.append( " " ).append( colDetail[1] ).append( "\t\t" ).append( colDetail[2] ).append( " " ).append( "\n" );
            } else {
                sb.append( ", " ).append( colDetail[1] ).append( "\t\t" ).append( colDetail[2] ).append( " " ).append( "\n" );
            }
            iCnt++;
        }

        for (String[] indexDef : tableDefs.getLogConstraints()) {
            sb.append( ", " ).append( indexDef[1] ).append( " " ).append( "\n" );
        }

        sb.append( ")" ).append( Messages.getTableOptions() ).append( " " ).append( "\n" );

        return sb.toString();
    }

    @Override
    public String buildSelectSql(String tableName) {
        StringBuilder sb = new StringBuilder();

        sb.append( "SELECT " );
        sb.append( " NOW() AS " ).append( columns.getNowAlias() ).append( ", " );
        int iCnt = 0;

        for (String[] colDetail : tableDefs.getMainColumns()) {
            sb.append( "A" ).append( "." ).append( colDetail[1] );

            if (iCnt < tableDefs.getMainColumns().size() - 1) {
                sb.append( ", " );
            }

            iCnt++;
        }

        sb.append( " FROM " ).append( tableName ).append( " " ).append( "A" );
        sb.append( " WHERE " ).append( "A" ).append( "." ).append( tableDefs.getMainColumn( columns.getSeqKey() )[1] ).append( " = ?" );

        return sb.toString();
    }

    @Override
    public String buildUpdateSql(String tableName) {
        StringBuilder sb = new StringBuilder();

        sb.append( "UPDATE " ).append( tableName );
        sb.append( " SET " ).append( tableDefs.getMainColumn( columns.getStatusKey() )[1] ).append( " = ?" );
        sb.append( ", " ).append( tableDefs.getMainColumn( columns.getMsgTypeKey() )[1] ).append( " = ?" );
        sb.append( ", " ).append( tableDefs.getMainColumn( columns.getUpdateTimeKey() )[1] ).append( " = NOW()" );
        sb.append( ", " ).append( tableDefs.getMainColumn( columns.getResultCodeKey() )[1] ).append( " = ?" );
        sb.append( ", " ).append( tableDefs.getMainColumn( columns.getResultMessageKey() )[1] ).append( " = ?" );
        sb.append( ", " ).append( tableDefs.getMainColumn( columns.getResultTimeKey() )[1] ).append( " = ?" );
        sb.append( ", " ).append( tableDefs.getMainColumn( columns.getNetworkKey() )[1] ).append( " = ?" );
        sb.append( ", " ).append( tableDefs.getMainColumn( columns.getReasonKey() )[1] ).append( " = ?" );
        // The marker stays in the returned text at the end of the SET list, right before WHERE.
        sb.append( "/MSGTYPE_CHANGE_FIELD/" );
        sb.append( " WHERE " ).append( tableDefs.getMainColumn( columns.getSeqKey() )[1] ).append( " = ?" );

        return sb.toString();
    }

    @Override
    public String buildUpdateSentSql(String tableName) {
        StringBuilder sb = new StringBuilder();

        sb.append( "UPDATE " ).append( tableName );
        sb.append( " SET " ).append( tableDefs.getMainColumn( columns.getStatusKey() )[1] ).append( " = ?" );
        sb.append( ", " ).append( tableDefs.getMainColumn( columns.getSentTimeKey() )[1] ).append( " = NOW()" );
        sb.append( ", " ).append( tableDefs.getMainColumn( columns.getUpdateTimeKey() )[1] ).append( " = NOW()" );
        sb.append( ", " ).append( tableDefs.getMainColumn( columns.getResultCodeKey() )[1] ).append( " = ?" );
        sb.append( ", " ).append( tableDefs.getMainColumn( columns.getResultMessageKey() )[1] ).append( " = ?" );
        sb.append( ", " ).append( tableDefs.getMainColumn( columns.getResultTimeKey() )[1] ).append( " = ?" );
        sb.append( ", " ).append( tableDefs.getMainColumn( columns.getNetworkKey() )[1] ).append( " = ?" );
        sb.append( ", " ).append( tableDefs.getMainColumn( columns.getReasonKey() )[1] ).append( " = ?" );
        sb.append( ", " ).append( tableDefs.getMainColumn( columns.getRetryCountKey() )[1] ).append( " = " ).append( tableDefs.getMainColumn( columns.getRetryCountKey() )[1] ).append( " + 1" );
        sb.append( "/SENT_CHANGE_FIELD/" );
        sb.append( " WHERE " ).append( tableDefs.getMainColumn( columns.getSeqKey() )[1] ).append( " = ?" );

        return sb.toString();
    }

    @Override
    public String buildMarkSentSql(String tableName) {
        StringBuilder sb = new StringBuilder();

        sb.append( "UPDATE " ).append( tableName );
        sb.append( " SET " ).append( tableDefs.getMainColumn( columns.getStatusKey() )[1] ).append( " = ?" );
        sb.append( ", " ).append( tableDefs.getMainColumn( columns.getSentTimeKey() )[1] ).append( " = NOW()" );
        sb.append( ", " ).append( tableDefs.getMainColumn( columns.getRetryCountKey() )[1] ).append( " = " ).append( tableDefs.getMainColumn( columns.getRetryCountKey() )[1] ).append( " + 1" );
        sb.append( "/SENT_CHANGE_FIELD/" );
        sb.append( " WHERE " ).append( tableDefs.getMainColumn( columns.getSeqKey() )[1] ).append( " = ?" );

        return sb.toString();
    }

    @Override
    public String buildSelectPendingSql(String msgType, String tableName, int limit) {
        int iCnt = 0;

        // The text is built in the shared sqlBuilder field, which is cleared first. The string
        // from one call must be taken before the next call on the same instance refills the
        // buffer.
        this.sqlBuilder.setLength( 0 );

        sqlBuilder.append( "SELECT " );
        sqlBuilder.append( " NOW() AS " ).append( columns.getNowAlias() ).append( ", " );
        sqlBuilder.append( "'" ).append( msgType ).append( "' AS " ).append( columns.getMsgTypeAlias() ).append( ", " );

        for (String[] colDetail : tableDefs.getMainColumns()) {
            sqlBuilder.append( "A" ).append( "." ).append( colDetail[1] );

            if (iCnt < tableDefs.getMainColumns().size() - 1) {
                sqlBuilder.append( ", " );
            }

            iCnt++;
        }

        sqlBuilder.append( " FROM " ).append( tableName ).append( " " ).append( "A" );

        // getFetchIndexHint must not be null. An empty value leaves the hint out, and any other
        // value goes inside USE INDEX( ) as given.
        if (!AppConfig.getFetchIndexHint().isEmpty()) {
            sqlBuilder.append( " USE INDEX(" ).append( AppConfig.getFetchIndexHint() ).append( ")" );
        }

        sqlBuilder.append( " WHERE " ).append( "A" ).append( "." ).append( tableDefs.getMainColumn( columns.getStatusKey() )[1] ).append( " = ?" );
        sqlBuilder.append( " AND " ).append( "A" ).append( "." ).append( tableDefs.getMainColumn( columns.getGroupKey() )[1] ).append( " = ?" );
        sqlBuilder.append( " AND ( " ).append( "A" ).append( "." ).append( tableDefs.getMainColumn( columns.getRequestTimeKey() )[1] ).append( " <= NOW()" );
        // The interval is bound as a single value with unit DAY_HOUR. MySQL reads a bare number as
        // hours and "D H" as days and hours, so 48 and "2 0" both reach back two days. The <=
        // NOW() bound leaves out rows whose request time lies in the future.
        sqlBuilder.append( " AND " ).append( "A" ).append( "." ).append( tableDefs.getMainColumn( columns.getRequestTimeKey() )[1] ).append( " >= DATE_SUB( NOW(), INTERVAL ? DAY_HOUR ) )" );

        // each retry count is paired with its own condition column
        sqlBuilder.append( " AND ( " );
        sqlBuilder.append( "( A" ).append( "." ).append( tableDefs.getMainColumn( columns.getRetryCountKey() )[1] ).append( " = ?" );
        sqlBuilder.append( " AND A" ).append( "." ).append( tableDefs.getMainColumn( columns.getFirstRetryKey() )[1] ).append( " = ? )" );
        sqlBuilder.append( " OR ( A" ).append( "." ).append( tableDefs.getMainColumn( columns.getRetryCountKey() )[1] ).append( " = ?" );
        sqlBuilder.append( " AND A" ).append( "." ).append( tableDefs.getMainColumn( columns.getSecondRetryKey() )[1] ).append( " = ? )" );
        sqlBuilder.append( " OR ( A" ).append( "." ).append( tableDefs.getMainColumn( columns.getRetryCountKey() )[1] ).append( " = ?" );
        sqlBuilder.append( " AND A" ).append( "." ).append( tableDefs.getMainColumn( columns.getThirdRetryKey() )[1] ).append( " = ? )" );
        sqlBuilder.append( " ) " );

        if (AppConfig.isOrderedFetch()) {
            sqlBuilder.append( " ORDER BY " ).append( tableDefs.getMainColumn( columns.getSeqKey() )[1] );
        }

        // The offset is always 0, so every call starts from the first matching row.
        sqlBuilder.append( " LIMIT 0, " ).append( limit );

        return sqlBuilder.toString();
    }

    @Override
    public String buildUpdateStatusSql(String tableName) {
        return "UPDATE " + tableName + " SET " + tableDefs.getMainColumn( columns.getStatusKey() )[1] + " = ? WHERE " + tableDefs.getMainColumn( columns.getSeqKey() )[1] + " = ?";
    }

    @Override
    public String buildUpdateStatusTimeSql(String tableName) {
        return "UPDATE " + tableName + " SET " + tableDefs.getMainColumn( columns.getStatusKey() )[1] + " = ?"
                + ", " + tableDefs.getMainColumn( columns.getStatusTimeKey() )[1] + " = NOW() WHERE " + tableDefs.getMainColumn( columns.getSeqKey() )[1] + " = ?";
    }

    @Override
    public String buildUpdateInSql(String tableName, String seqNos) {
        return "UPDATE " + tableName + " SET " + tableDefs.getMainColumn( columns.getStatusKey() )[1] + " = ?"
                + ", " + tableDefs.getMainColumn( columns.getStatusTimeKey() )[1] + " = NOW()"
                + " WHERE " + tableDefs.getMainColumn( columns.getSeqKey() )[1] + " IN ( " + seqNos + " )";
    }

    @Override
    public String buildUpdateRangeSql(String tableName, String startDate, String endDate, int newStatus) {
        StringBuilder sb = new StringBuilder();

        sb.append( "UPDATE " ).append( tableName );
        sb.append( " SET " ).append( tableDefs.getMainColumn( columns.getStatusKey() )[1] ).append( " = ?" );
        sb.append( " WHERE " ).append( tableDefs.getMainColumn( columns.getStatusKey() )[1] ).append( " = ?" );

        if (!startDate.isEmpty()) {
            sb.append( " AND " ).append( tableDefs.getMainColumn( columns.getStatusTimeKey() )[1] ).append( " >= ?" );
        }

        if (!endDate.isEmpty()) {
            sb.append( " AND " ).append( tableDefs.getMainColumn( columns.getStatusTimeKey() )[1] ).append( " <= ?" );
        }

        return sb.toString();
    }

    @Override
    public String buildDeleteInSql(String tableName, String seqNos) {
        return "DELETE FROM " + tableName + " WHERE " + tableDefs.getMainColumn( columns.getSeqKey() )[1] + " IN ( " + seqNos + " )";
    }

    @Override
    public String buildCopyInSql(String fromTable, String toTable, String seqNos) {
        StringBuilder sb = new StringBuilder();

        sb.append( "INSERT INTO " ).append( toTable );
        sb.append( "(" );

        int iCnt = 0;
        for (String[] colDetail : tableDefs.getSecondaryColumns()) {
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
        sb.append( tableDefs.getMainColumn( columns.getSeqKey() )[1] ).append( " IN ( " ).append( seqNos ).append( " )" );

        return sb.toString();
    }

    @Override
    public String buildSelectLimitSql(String tableName, int limit) {
        return "SELECT " + tableDefs.getMainColumn( columns.getSeqKey() )[1] + ", " + tableDefs.getMainColumn( columns.getSentTimeKey() )[1] + " FROM " + tableName
                + " WHERE " + tableDefs.getMainColumn( columns.getStatusKey() )[1] + " = ? ORDER BY " + tableDefs.getMainColumn( columns.getSeqKey() )[1] + " LIMIT 0, " + limit;
    }

    @Override
    public String buildSelectOrderedSql(String tableName, int limit) {
        return "SELECT " + tableDefs.getMainColumn( columns.getSeqKey() )[1] + ", " + tableDefs.getMainColumn( columns.getSentTimeKey() )[1] + " FROM " + tableName
                + " WHERE " + tableDefs.getMainColumn( columns.getStatusKey() )[1] + " = ? ORDER BY " + tableDefs.getMainColumn( columns.getSeqKey() )[1] + " LIMIT 0, " + limit;
    }

    @Override
    public String buildCopyAllSql(String fromTable, String toTable) {
        StringBuilder sb = new StringBuilder();

        sb.append( "INSERT INTO " ).append( toTable );
        sb.append( "(" );

        int iCnt = 0;
        for (String[] colDetail : tableDefs.getSecondaryColumns()) {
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
        sb.append( tableDefs.getMainColumn( columns.getSeqKey() )[1] ).append( " = ?" );

        return sb.toString();
    }

    @Override
    public String buildDeleteByIdSql(String tableName) {
        return "DELETE FROM " + tableName + " WHERE " + tableDefs.getMainColumn( columns.getSeqKey() )[1] + " = ?";
    }

    @Override
    public String buildSelectExpiredSql(String tableName, int limit) {
        return "SELECT " + tableDefs.getMainColumn( columns.getSeqKey() )[1] + ", " + tableDefs.getMainColumn( columns.getRequestTimeKey() )[1] + ", " + tableDefs.getMainColumn( columns.getSentTimeKey() )[1] + " FROM " + tableName
                + " WHERE " + tableDefs.getMainColumn( columns.getStatusKey() )[1] + " <= ?"
                + " AND " + tableDefs.getMainColumn( columns.getRequestTimeKey() )[1] + " < DATE_SUB( NOW(), INTERVAL ? DAY_HOUR )"
                + " ORDER BY " + tableDefs.getMainColumn( columns.getSeqKey() )[1] + " LIMIT 0, " + limit;
    }

    @Override
    public String buildSelectStaleSql(String tableName, int limit) {
        return "SELECT " + tableDefs.getMainColumn( columns.getSeqKey() )[1] + ", " + tableDefs.getMainColumn( columns.getRequestTimeKey() )[1] + ", " + tableDefs.getMainColumn( columns.getSentTimeKey() )[1] + " FROM " + tableName
                + " WHERE " + tableDefs.getMainColumn( columns.getStatusKey() )[1] + " <= ?"
                + " AND " + tableDefs.getMainColumn( columns.getRequestTimeKey() )[1] + " < DATE_SUB( NOW(), INTERVAL ? DAY_HOUR )"
                + " ORDER BY " + tableDefs.getMainColumn( columns.getSeqKey() )[1] + " LIMIT 0, " + limit;
    }

    @Override
    public String buildCopyByIdSql(String fromTable, String toTable) {
        StringBuilder sb = new StringBuilder();

        sb.append( "INSERT INTO " ).append( toTable );
        sb.append( "(" );
        int iCnt = 0;

        for (String[] colDetail : tableDefs.getSecondaryColumns()) {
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
        sb.append( tableDefs.getMainColumn( columns.getSeqKey() )[1] ).append( " = ?" );

        return sb.toString();
    }

    @Override
    public String buildDeleteSql(String tableName) {
        return "DELETE FROM " + tableName + " WHERE " + tableDefs.getMainColumn( columns.getSeqKey() )[1] + " = ?";
    }

    @Override
    public String buildInsertSql(String tableName) {
        return "INSERT INTO " + tableName + " ( " + tableDefs.getAuxColumn( columns.getAuxCodeKey() )[1] + ", " + tableDefs.getAuxColumn( columns.getAuxNameKey() )[1] + ", " + tableDefs.getAuxColumn( columns.getAuxValueKey() )[1] + " ) VALUES ( ?, ?, ? )";
    }

    @Override
    @SneakyThrows
    public void createTableAndIndexes(Connection con, String tableName) {
        PreparedStatement ps = null;
        ResultSet rs = null;
        boolean bFlag = false;

        try {
            ps = con.prepareStatement( buildShowTablesSql( tableName ) );
            rs = ps.executeQuery();

            if (rs.next()) {
                bFlag = true;
            }

            ps.close();

            if (!bFlag && AppConfig.isAutoCreateTable()) {
                String sql = buildCreateLogTableSql( tableName );
                log.info( "[{}] {} 테이블 생성", Messages.tag( "MAKE TABLE" ), tableName );
                log.info( "[{}] {}", Messages.tag( "MAKE TABLE" ), sql.trim() );
                ps = con.prepareStatement( sql );
                ps.executeUpdate();

                rs.close();
                ps.close();

                // create index
                List indexList = tableDefs.getLogIndexes();

                if (tableName.toUpperCase().indexOf( AppConfig.getLogTableName().toUpperCase() ) == 0) {
                    indexList = tableDefs.getLogIndexes();
                }

                for (Iterator indexItr = indexList.iterator(); indexItr.hasNext(); ) {
                    String[] indexDef = (String[]) indexItr.next();
                    String indexName = indexDef[0];

                    if (indexName.toUpperCase().indexOf( AppConfig.getLogTableName().toUpperCase() ) > 0) {
                        indexName = StringUtil.replace( indexName, AppConfig.getLogTableName(), tableName );
                    }

                    sql = buildCreateIndexSql( tableName, indexName, indexDef[1] );
                    log.info( "[{}] {}.{} 인덱스 생성", Messages.tag( "MAKE INDEX" ), tableName, indexName );
                    log.info( "[{}] {}", Messages.tag( "MAKE INDEX" ), sql.trim() );
                    ps = con.prepareStatement( sql );
                    ps.executeUpdate();
                }
            }
        } finally {
            if (null != rs) rs.close();
            if (null != ps) ps.close();
        }
    }

    @Override
    public String buildSelectAllColumnsSql(String tableName) {
        StringBuilder sb = new StringBuilder();

        sb.append( "SELECT " );
        int iCnt = 0;

        for (String[] colDetail : tableDefs.getLogColumns()) {
            sb.append( " " ).append( colDetail[1] );

            if (iCnt < tableDefs.getLogColumns().size() - 1) {
                sb.append( ", " );
            }

            iCnt++;
        }

        sb.append( " FROM " ).append( tableName );

        return sb.toString();
    }

    @Override
    public String buildInsertPairSql(String tableName) {
        // Two placeholders: primary key, then secondary key.
        return "INSERT INTO " + tableName + " ( " + tableDefs.getLogColumn( columns.getLogPrimaryKey() )[1] + ", " + tableDefs.getLogColumn( columns.getLogSecondaryKey() )[1] + " ) VALUES ( ?, ? )";
    }

    @Override
    public String buildUpdateRecordSql(String tableName) {
        return "UPDATE " + tableName + " SET "
                + " " + tableDefs.getLogColumn( columns.getLogValueKey() )[1] + " = ?"
                + " , " + tableDefs.getLogColumn( columns.getLogDetailKey() )[1] + " = ?"
                + " , " + tableDefs.getLogColumn( columns.getLogStateKey() )[1] + " = ?"
                + " , " + tableDefs.getLogColumn( columns.getLogUpdateTimeKey() )[1] + " = NOW()"
                + " , " + tableDefs.getLogColumn( columns.getLogCheckTimeKey() )[1] + " = NOW()"
                + "  WHERE " + tableDefs.getLogColumn( columns.getLogPrimaryKey() )[1] + " = ?"
                + "  AND " + tableDefs.getLogColumn( columns.getLogSecondaryKey() )[1] + " = ?";
    }

    @Override
    public String buildUpdateSentTimeSql(String tableName) {
        return "UPDATE " + tableName + " SET "
                + " " + tableDefs.getLogColumn( columns.getLogStateKey() )[1] + " = ?"
                + ", " + tableDefs.getLogColumn( columns.getLogStateTimeKey() )[1] + " = NOW()"
                + " WHERE " + tableDefs.getLogColumn( columns.getLogPrimaryKey() )[1] + " = ?"
                + "  AND " + tableDefs.getLogColumn( columns.getLogSecondaryKey() )[1] + " = ?";
    }

}
