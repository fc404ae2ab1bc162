/*
 * Builds the SQL text for an SMS/MMS message store and, through prepare and its helpers, creates
 * missing tables and indexes on a JDBC connection. Table names, state codes, flags and limits all
 * come from static AppConfig getters read at call time, so each built string follows the current
 * configuration. prepare checks the message, history, content and spam tables in that order. It
 * builds each CREATE statement with the matching create...Sql method and adds indexes through
 * createIndexes or the fixed index builders. The other methods return query strings with ?
 * placeholders, which callers must bind in the order noted at each method.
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
 * SMS SQL 쿼리 생성기
 */
public class SmsQueryBuilder implements SqlProvider {

    /**
     * Logger taken from the application's log manager when the instance is built; every MAKE
     * TABLE, MAKE INDEX and MMS error line goes through it.
     */
    Logger log = AppConfig.getLogManager().getLogger();

    /**
     * Creates whichever of the message, history, content and spam tables are missing, and does
     * nothing unless automatic table creation is configured. is_create_table gates only the
     * history table; the other three are created whenever they are absent. Each step runs its own
     * existence query, so a table that already exists is left unchanged even if the configured
     * column set (sub id, barcode, extra columns) differs from what it was built with.
     */
    @Override
    public void prepare(Connection sql_conn, boolean is_create_table) throws SQLException
    {
        PreparedStatement   sql_pstm    = null;
        ResultSet           sql_rset    = null;
        String              find_query  = "";
        String              create_sql  = "";

        String              tmp_yyyymm  = "";
        String[]            tmp_table   = new String[4];

        try{
            // yyyyMM gives six characters for four-digit years, so the substring keeps the whole
            // value; it becomes a table suffix only when the table mode is not ONE.
            SimpleDateFormat    formatter   = new SimpleDateFormat("yyyyMM");
            Date                currentTime = new Date();
            tmp_yyyymm = formatter.format(currentTime).substring(0, 6);

            /* DB 테이블 이름 설정 */
            if(AppConfig.getTableMode().equals("ONE")) {
                // In ONE mode all four names come straight from configuration, so a single history
                // table serves every month.
                tmp_table[0] = AppConfig.getMessageTableName();
                tmp_table[1] = AppConfig.getHistoryTableName();
                tmp_table[2] = AppConfig.getContentTableName();
                tmp_table[3] = AppConfig.getSpamTableName();
            } else {
                // In any other mode only the history name differs. With history name H the table
                // is H_ followed by the six-digit year and month of the current clock, so a call
                // in a new month looks for that month's table.
                tmp_table[0] = AppConfig.getMessageTableName();
                tmp_table[1] = AppConfig.getHistoryTableName() + "_"  + tmp_yyyymm;   // 월별 이력 테이블
                tmp_table[2] = AppConfig.getContentTableName();
                tmp_table[3] = AppConfig.getSpamTableName();
            }

            // Each table is checked with its own catalog query and no step depends on another, but
            // nothing here catches SQLException, so a failure stops all later steps and
            // propagates.
            if(AppConfig.isAutoCreateTable()) {
                /* send 테이블 생성 */
                find_query = tableExistsQuery(tmp_table[0]);

                // Any returned row counts as the table existing; an empty result leads to creating
                // the table followed by its two fixed indexes.
                sql_pstm = sql_conn.prepareStatement(find_query);
                sql_rset = sql_pstm.executeQuery();
                if(!sql_rset.next()) {
                    // The existence statement is closed before it is replaced. Under JDBC, closing
                    // a statement also closes its result set, so the later close of sql_rset does
                    // nothing further.
                    if (sql_pstm != null) { sql_pstm.close(); sql_pstm = null; }
                    /* 테이블 생성 */
                    create_sql = createMessageTableSql();
                    log.info("[MAKE TABLE ] ");
                    log.info("[MAKE TABLE ] " + tmp_table[0] + " 테이블 생성");
                    log.info("[MAKE TABLE ] " +create_sql.trim());
                    sql_pstm = sql_conn.prepareStatement(create_sql);
                    sql_pstm.executeUpdate();
                    if (sql_pstm != null) { sql_pstm.close(); sql_pstm = null; }

                    /* 인덱스 생성 */
                    create_sql = getCreateStateIndexSql(tmp_table[0]);
                    log.info("[MAKE TABLE ] ");
                    // Both fixed indexes are named from the configured message table name as
                    // given, not from the normalized name used by createIndexes and
                    // createSpamTable. They cover CUR_STATE with REQ_DATE, and CALL_TO.
                    log.info("[MAKE INDEX ] " + tmp_table[0] + ".IDX_" + AppConfig.getMessageTableName() + "_01 인덱스 생성");
                    log.info("[MAKE TABLE ] " +create_sql.trim());
                    sql_pstm = sql_conn.prepareStatement(create_sql);
                    sql_pstm.executeUpdate();
                    if (sql_pstm != null) { sql_pstm.close(); sql_pstm = null; }

                    create_sql = getCreateCallToIndexSql(tmp_table[0]);
                    log.info("[MAKE INDEX ] ");
                    log.info("[MAKE INDEX ] " + tmp_table[0] + ".IDX_" + AppConfig.getMessageTableName() + "_02 인덱스 생성");
                    log.info("[MAKE INDEX ] " +create_sql.trim());
                    sql_pstm = sql_conn.prepareStatement(create_sql);
                    sql_pstm.executeUpdate();
                }
                // Both handles are closed and nulled before the next table's check, so the finally
                // block closes only what the last step left open.
                if (sql_rset != null) { sql_rset.close(); sql_rset = null; }
                if (sql_pstm != null) { sql_pstm.close(); sql_pstm = null; }

                /* hist 테이블 생성 */
                if(AppConfig.isHistoryEnabled() && AppConfig.isHistoryTableCreate()) {
                    find_query = tableExistsQuery(tmp_table[1]);

                    sql_pstm = sql_conn.prepareStatement(find_query);
                    sql_rset = sql_pstm.executeQuery();
                    // The history table is created only when history is enabled, history creation
                    // is configured, the caller passed true and the catalog has no match.
                    // createIndexes then adds one index per configured index entry.
                    if(!sql_rset.next() && true == is_create_table) {
                        if (sql_pstm != null) { sql_pstm.close(); sql_pstm = null; }
                        /* 테이블 생성 */
                        create_sql = createTableSql(tmp_table[1]);
                        log.info("[MAKE TABLE ] ");
                        log.info("[MAKE TABLE ] " + tmp_table[1] + " 테이블 생성");
                        log.info("[MAKE TABLE ] " +create_sql.trim());
                        sql_pstm = sql_conn.prepareStatement(create_sql);
                        sql_pstm.executeUpdate();

                        /* 인덱스 생성 */
                        createIndexes(sql_conn, tmp_table[1]);
                    }
                    if (sql_rset != null) { sql_rset.close(); sql_rset = null; }
                    if (sql_pstm != null) { sql_pstm.close(); sql_pstm = null; }
                }

                /* cont 테이블 생성 */
                find_query = tableExistsQuery(tmp_table[2]);

                // The content table gets no index beyond its CONT_SEQ primary key, and its barcode
                // columns are included only if barcodes are enabled when it is created.
                sql_pstm = sql_conn.prepareStatement(find_query);
                sql_rset = sql_pstm.executeQuery();
                if(!sql_rset.next()) {
                    if (sql_pstm != null) { sql_pstm.close(); sql_pstm = null; }
                    /* 테이블 생성 */
                    create_sql = createContentTableSql();
                    log.info("[MAKE TABLE ] ");
                    log.info("[MAKE TABLE ] " + tmp_table[2] + " 테이블 생성");
                    log.info("[MAKE TABLE ] " +create_sql.trim());
                    sql_pstm = sql_conn.prepareStatement(create_sql);
                    sql_pstm.executeUpdate();
                }
                // The spam step is delegated to createSpamTable, which returns at once when spam
                // handling is disabled.
                if (sql_rset != null) { sql_rset.close(); sql_rset = null; }
                if (sql_pstm != null) { sql_pstm.close(); sql_pstm = null; }

                /* spam 테이블 생성 */
                createSpamTable(sql_conn, tmp_table[3]);
            }
        } finally {
            // Whatever statement or result set the last step left open is closed here, even when
            // an SQLException escapes; the exception still reaches the caller.
            if (sql_rset != null)    { sql_rset.close(); sql_rset = null; }
            if (sql_pstm != null)    { sql_pstm.close(); sql_pstm = null; }
        }
    }

    /**
     * Creates a log-style table with the createTableSql column layout plus the configured indexes,
     * when automatic creation is on and the name is absent. Unlike prepare, it ignores the history
     * flags and always creates the table when it is missing.
     */
    @Override
    public void createLogTable(Connection conn, String tableName) throws SQLException {
        PreparedStatement   stmt        = null;
        ResultSet           rs          = null;
        boolean             exists      = false;
        String              query       = "";

        try {
            // Returning here happens before any statement is prepared, so the finally block finds
            // nothing to close.
            if (!AppConfig.isAutoCreateTable()) {
                return;
            }

            query = tableExistsQuery(tableName);
            stmt = conn.prepareStatement(query);
            rs = stmt.executeQuery();
            if (rs.next()) {
                exists = true;
            }

            // The existence result is captured in exists before the statement is closed, because
            // under JDBC closing the statement also closes rs.
            if (stmt != null) { stmt.close(); stmt = null; }

            if(!exists) {
                query = createTableSql(tableName);
                log.info("[MAKE TABLE ] ");
                log.info("[MAKE TABLE ] " + tableName + " 테이블 생성");
                log.info("[MAKE TABLE ] " +query.trim());
                stmt = conn.prepareStatement(query);
                stmt.executeUpdate();

                /* 인덱스 생성 */
                createIndexes(conn, tableName);
            }
        } finally {
            if (rs != null)    { rs.close(); rs = null; }
            if (stmt != null)  { stmt.close(); stmt = null; }
        }
    }

    /**
     * Creates the spam table when spam handling is enabled and the name is absent. The CREATE text
     * always uses the configured spam table name from createSpamTableSql, while the existence
     * check and the index use the tableName argument, so the two agree only when callers pass that
     * configured name.
     */
    @Override
    public void createSpamTable(Connection conn, String tableName) throws SQLException {
        PreparedStatement   stmt        = null;
        ResultSet           rs          = null;
        String              query       = "";
        String              indexName   = "";

        try {
            if (!AppConfig.isSpamEnabled()) {
                return;
            }

            query = tableExistsQuery(tableName);
            stmt = conn.prepareStatement(query);
            rs = stmt.executeQuery();

            if(!rs.next()) {
                if (stmt != null) { stmt.close(); stmt = null; }

                /* 테이블 생성 */
                query = createSpamTableSql();
                log.info("[MAKE TABLE ] ");
                log.info("[MAKE TABLE ] " + tableName + " 테이블 생성");
                log.info("[MAKE TABLE ] " +query.trim());
                stmt = conn.prepareStatement(query);
                stmt.executeUpdate();
                if (stmt != null) { stmt.close(); stmt = null; }

                /* 인덱스 생성 */
                indexName = "IDX_" + TableNameUtil.normalize(tableName) + "_01";
                query = getCreateIndexSql(tableName, indexName, "SPAM_ID, SPAM_CALL_TO, SPAM_CALL_FROM");
                log.info("[MAKE INDEX ] ");
                log.info("[MAKE INDEX ] " + tableName + "." + indexName + " 인덱스 생성");
                log.info("[MAKE INDEX ] " + query.trim());
                stmt = conn.prepareStatement(query);
                stmt.executeUpdate();
            }
        } finally {
            if (rs != null)    { rs.close(); rs = null; }
            if (stmt != null)  { stmt.close(); stmt = null; }
        }
    }

    @Override
    public void createAltLogTable(Connection con, String msgTableName) {
    }

    /**
     * Adds one index to tableName for each entry of AppConfig.getIndexList(), using the second
     * element of each String[] entry as the column list. Indexes are numbered from 01 in list
     * order. An empty list creates nothing, and a failing CREATE INDEX ends the loop with the
     * exception, leaving the earlier indexes in place.
     */
    public void createIndexes(Connection conn, String tableName) throws SQLException {
        PreparedStatement   stmt        = null;
        ResultSet           rs          = null;

        int     idx         = 0;
        int     idx_no      = 0;
        String  seq         = "";
        String  pre         = "";

        String  query       = "";
        String  indexName   = "";
        String  columnName  = "";
        String[]    column      = null;

        try {
            for (idx = 0; idx < AppConfig.getIndexList().size(); idx++) {
                column	    = (String[]) AppConfig.getIndexList().get(idx);
                idx_no = idx;
                // Gives two-digit numbers: position 0 gives 01 and position 8 gives 09. From
                // position 9 on no zero is prefixed, giving 10, 11 and so on, and position 99
                // would give 100.
                if(idx_no < 9) { pre = "0"; } else { pre = ""; }
                seq = pre + String.valueOf(++idx_no);

                indexName  = "IDX_" + TableNameUtil.normalize(tableName) + "_" + seq;

                query = getCreateIndexSql(tableName, indexName, column[1].toString());
                log.info("[MAKE INDEX ] ");
                log.info("[MAKE INDEX ] " + tableName + "." + indexName + " 인덱스 생성");
                log.info("[MAKE INDEX ] " +query.trim());
                // The previous iteration's statement is closed before a new one is prepared, so at
                // most one is open at a time; the last one is closed in finally.
                if (stmt != null) { stmt.close(); stmt = null; }
                stmt = conn.prepareStatement(query);
                stmt.executeUpdate();
            }

            column	    = null;
            columnName  = null;
        } finally {
            if (rs != null)    { rs.close(); rs = null; }
            if (stmt != null)  { stmt.close(); stmt = null; }
        }
    }

    /**
     * Builds the pending-message fetch: message rows left-joined to their content rows, filtered
     * by one bound parameter for CUR_STATE. SUB_ID and the barcode columns are present only when
     * their flags are set, so column positions shift with configuration and any reader must use
     * the same flags.
     */
    @Override
    public String selectPendingQuery() {
        StringBuffer sql = new StringBuffer();

        sql.append("SELECT ");
        sql.append(" USERDATA,");
        sql.append(" MSG_SEQ,");
        if(AppConfig.isSubIdEnabled()) { sql.append(" SUB_ID, "); }
        sql.append(" CUR_STATE,");
        sql.append(" SENT_DATE,");
        sql.append(" RSLT_DATE,");
        sql.append(" REQ_DATE,");
        sql.append(" RSLT_CODE,");
        sql.append(" RSLT_CODE2,");
        sql.append(" RSLT_NET,");
        sql.append(" CALL_TO,");
        sql.append(" CALL_FROM,");
        sql.append(" SMS_TXT,");
        sql.append(" MSG_TYPE,");
        // CONT_SEQ exists in both tables, so it is qualified with the content table name; because
        // of the outer join it is null for messages that have no content row.
        sql.append(" " + AppConfig.getContentTableName() + ".CONT_SEQ,");
        sql.append(" FILE_CNT,");
        sql.append(" BUILD_YN,");
        sql.append(" MMS_BODY,");
        sql.append(" MMS_SUBJECT,");
        sql.append(" FILE_TYPE1,");
        sql.append(" FILE_TYPE2,");
        sql.append(" FILE_TYPE3,");
        sql.append(" FILE_TYPE4,");
        sql.append(" FILE_TYPE5,");
        sql.append(" FILE_NAME1,");
        sql.append(" FILE_NAME2,");
        sql.append(" FILE_NAME3,");
        sql.append(" FILE_NAME4,");
        sql.append(" FILE_NAME5,");
        sql.append(" SERVICE_DEP1,");
        sql.append(" SERVICE_DEP2,");
        sql.append(" SERVICE_DEP3,");
        sql.append(" SERVICE_DEP4,");
        sql.append(" SERVICE_DEP5,");

        if(AppConfig.isBarcodeEnabled()) {
            sql.append(" BAR_TYPE,");
            sql.append(" BAR_MERGE_FILE,");
            sql.append(" BAR_VALUE,");
            sql.append(" BAR_VALUE_VIEW_YN,");
            sql.append(" BAR_SIZE_WIDTH,");
            sql.append(" BAR_SIZE_HEIGHT,");
            sql.append(" BAR_POSITION_X,");
            sql.append(" BAR_POSITION_Y,");
            sql.append(" BAR_FILE_NAME,");
        }

        sql.append(" SKN_FILE_DATE,");
        sql.append(" SKN_FILE_NAME");

        sql.append(" FROM " + AppConfig.getMessageTableName() + " LEFT OUTER JOIN " + AppConfig.getContentTableName() + " ON " + AppConfig.getMessageTableName() + ".CONT_SEQ = " + AppConfig.getContentTableName() + ".CONT_SEQ");
        // Only positive MSG_SEQ values are fetched. A row qualifies when REQ_DATE is null or lies
        // between now minus getExpireHours() hours and now. With 24 configured, a request
        // scheduled 30 hours ago is skipped, and so is one scheduled 5 minutes in the future.
        sql.append(" WHERE " + AppConfig.getMessageTableName() + ".MSG_SEQ > 0 AND " + AppConfig.getMessageTableName() + ".CUR_STATE = ?");
        sql.append(" AND ( " + AppConfig.getMessageTableName() + ".REQ_DATE IS NULL ");
        sql.append(" OR ( " + AppConfig.getMessageTableName() + ".REQ_DATE <= current timestamp ");
        sql.append(" AND " + AppConfig.getMessageTableName() + ".REQ_DATE >= current timestamp - ").append(AppConfig.getExpireHours()).append(" HOURS ) )");
        // Without the order flag the database may return any qualifying rows. FETCH FIRST then
        // caps the batch at getFetchCount() rows; for example, 100 configured means at most 100
        // rows per call.
        if(AppConfig.isOrderBySeq()) {
            sql.append(" ORDER BY " + AppConfig.getMessageTableName() + ".MSG_SEQ");
        }
        sql.append(" FETCH FIRST ").append(AppConfig.getFetchCount()).append(" ROWS ONLY");

        return sql.toString();
    }

    @Override
    public String selectMmsSendList() {
        StringBuffer sql = new StringBuffer();
        return sql.toString();
    }

    @Override
    public String selectMmsAttachFiles(String tableName) {
        StringBuffer sql = new StringBuffer();
        return sql.toString();
    }

    /**
     * Binds the new CUR_STATE first and MSG_SEQ second.
     */
    @Override
    public String updateStateQuery() {
        StringBuffer sql = new StringBuffer();

        sql.append("UPDATE " + AppConfig.getMessageTableName() + " SET  CUR_STATE = ? WHERE MSG_SEQ = ?");

        return sql.toString();
    }

    /**
     * Binds CUR_STATE, RSLT_CODE2 and MSG_SEQ in that order. SENT_DATE, and RSLT_DATE when the
     * result-date-on-send flag is set, take the database clock, so the placeholder count stays at
     * three either way.
     */
    @Override
    public String updateResultQuery() {
        StringBuffer sql = new StringBuffer();

        sql.append("UPDATE " + AppConfig.getMessageTableName() + " SET CUR_STATE = ?, RSLT_CODE2 = ?, SENT_DATE = current timestamp");
        if(AppConfig.isResultDateOnSend()) { sql.append(", RSLT_DATE = current timestamp"); }
        sql.append(" WHERE MSG_SEQ = ?");

        return sql.toString();
    }

    @Override
    public String updateSmsSent(String tmpDBTabName, String currentTime, String beforeMin, String intervalTime) {
        StringBuffer sql = new StringBuffer();
        return sql.toString();
    }

    @Override
    public String updateReport(String beforeSuccYN) {
        StringBuffer sql = new StringBuffer();
        return sql.toString();
    }

    @Override
    public String updateMmsSent() {
        StringBuffer sql = new StringBuffer();
        return sql.toString();
    }

    /**
     * Seven placeholders, in this order: CUR_STATE; a date value and a time value that
     * TIMESTAMP(DATE(?), TIME(?)) combines into RSLT_DATE; RSLT_CODE; RSLT_CODE2; RSLT_NET;
     * MSG_SEQ.
     */
    @Override
    public String updateReportQuery() {
        StringBuffer sql = new StringBuffer();

        sql.append("UPDATE " + AppConfig.getMessageTableName() + " SET ");
        sql.append(" CUR_STATE = ?");
        sql.append(", RSLT_DATE = TIMESTAMP( DATE( ? ), TIME( ? ) )");
        sql.append(", RSLT_CODE = ?");
        sql.append(", RSLT_CODE2 = ?");
        sql.append(", RSLT_NET = ?");
        sql.append(" WHERE MSG_SEQ = ?");

        return sql.toString();
    }

    /**
     * Copies completed message rows into the history table when SENT_DATE is at or after the
     * timestamp built from the two bound date and time values, or is null. The history table
     * appears with the literal suffix _yyyymm, which this class does not replace.
     */
    @Override
    public String getEndedMoveQuery() {
        StringBuffer sql = new StringBuffer();
        // The extra-column text is appended right after CONT_SEQ in both the insert list and the
        // select list, and SUB_ID is added to both under the same flag, which keeps the two lists
        // the same length and order.
        String SQL_COLUMN = SqlUtil.getExtraColumns();

        sql.append("INSERT INTO " + AppConfig.getHistoryTableName() + "_yyyymm ");
        sql.append(" ( ");
        sql.append(" USERDATA, ");
        sql.append(" MSG_SEQ, ");
        if(AppConfig.isSubIdEnabled()) { sql.append(" SUB_ID, "); }
        sql.append(" CUR_STATE, ");
        sql.append(" SENT_DATE, ");
        sql.append(" RSLT_DATE, ");
        sql.append(" REQ_DATE, ");
        sql.append(" RSLT_CODE, ");
        sql.append(" RSLT_CODE2, ");
        sql.append(" RSLT_NET, ");
        sql.append(" CALL_TO, ");
        sql.append(" CALL_FROM, ");
        sql.append(" SMS_TXT, ");
        sql.append(" MSG_TYPE, ");
        sql.append(" CONT_SEQ ");
        sql.append(SQL_COLUMN);
        sql.append(" ) ");
        sql.append(" SELECT ");
        sql.append(" USERDATA, ");
        sql.append(" MSG_SEQ, ");
        if(AppConfig.isSubIdEnabled()) { sql.append(" SUB_ID, "); }
        sql.append(" CUR_STATE, ");
        sql.append(" SENT_DATE, ");
        sql.append(" RSLT_DATE, ");
        sql.append(" REQ_DATE, ");
        sql.append(" RSLT_CODE, ");
        sql.append(" RSLT_CODE2, ");
        sql.append(" RSLT_NET, ");
        sql.append(" CALL_TO, ");
        sql.append(" CALL_FROM, ");
        sql.append(" SMS_TXT, ");
        sql.append(" MSG_TYPE, ");
        sql.append(" CONT_SEQ ");
        sql.append(SQL_COLUMN);
        sql.append(" FROM " + AppConfig.getMessageTableName());
        // The complete state is spliced in as literal text, so only the two date and time
        // placeholders remain to bind.
        sql.append(" WHERE CUR_STATE = ").append(AppConfig.getCompleteState());
        sql.append(" AND ( SENT_DATE >= TIMESTAMP( DATE( ? ), TIME( ? ) ) OR SENT_DATE IS NULL )");

        return sql.toString();
    }

    /**
     * Returns MSG_SEQ and SENT_DATE of completed rows in MSG_SEQ order, capped by the fetch count.
     * Each MSG_SEQ fits the single placeholder of getRealtimeMoveQuery and getRealtimeDeleteQuery.
     */
    @Override
    public String getRealtimeSelectQuery() {
        StringBuffer sql = new StringBuffer();

        sql.append("SELECT ");
        sql.append(" MSG_SEQ, ");
        sql.append(" SENT_DATE ");
        sql.append(" FROM " + AppConfig.getMessageTableName());
        sql.append(" WHERE " + AppConfig.getMessageTableName() + ".CUR_STATE = ").append(AppConfig.getCompleteState());
        sql.append(" ORDER BY " + AppConfig.getMessageTableName() + ".MSG_SEQ");
        sql.append(" FETCH FIRST ").append(AppConfig.getFetchCount()).append(" ROWS ONLY");

        return sql.toString();
    }

    /**
     * Same column mapping as getEndedMoveQuery, but it copies exactly one message, chosen by the
     * bound MSG_SEQ whatever its state.
     */
    @Override
    public String getRealtimeMoveQuery() {
        StringBuffer sql = new StringBuffer();
        String SQL_COLUMN = SqlUtil.getExtraColumns();

        sql.append("INSERT INTO " + AppConfig.getHistoryTableName() + "_yyyymm ");
        sql.append(" ( ");
        sql.append(" USERDATA, ");
        sql.append(" MSG_SEQ, ");
        if(AppConfig.isSubIdEnabled()) { sql.append(" SUB_ID, "); }
        sql.append(" CUR_STATE, ");
        sql.append(" SENT_DATE, ");
        sql.append(" RSLT_DATE, ");
        sql.append(" REQ_DATE, ");
        sql.append(" RSLT_CODE, ");
        sql.append(" RSLT_CODE2, ");
        sql.append(" RSLT_NET, ");
        sql.append(" CALL_TO, ");
        sql.append(" CALL_FROM, ");
        sql.append(" SMS_TXT, ");
        sql.append(" MSG_TYPE, ");
        sql.append(" CONT_SEQ ");
        sql.append(SQL_COLUMN);
        sql.append(" ) ");
        sql.append(" SELECT ");
        sql.append(" USERDATA, ");
        sql.append(" MSG_SEQ, ");
        if(AppConfig.isSubIdEnabled()) { sql.append(" SUB_ID, "); }
        sql.append(" CUR_STATE, ");
        sql.append(" SENT_DATE, ");
        sql.append(" RSLT_DATE, ");
        sql.append(" REQ_DATE, ");

        sql.append(" RSLT_CODE, ");
        sql.append(" RSLT_CODE2, ");
        sql.append(" RSLT_NET, ");
        sql.append(" CALL_TO, ");
        sql.append(" CALL_FROM, ");
        sql.append(" SMS_TXT, ");
        sql.append(" MSG_TYPE, ");
        sql.append(" CONT_SEQ ");
        sql.append(SQL_COLUMN);
        sql.append(" FROM " + AppConfig.getMessageTableName());
        sql.append(" WHERE " + AppConfig.getMessageTableName() + ".MSG_SEQ = ?");

        return sql.toString();
    }

    /**
     * Complements getEndedMoveQuery by taking completed rows whose SENT_DATE is strictly before
     * the bound date and time. Rows with a null SENT_DATE never match here, because a comparison
     * with null is not true.
     */
    @Override
    public String getEndedMoveMonthQuery() {
        StringBuffer sql = new StringBuffer();
        String SQL_COLUMN = SqlUtil.getExtraColumns();

        sql.append("INSERT INTO " + AppConfig.getHistoryTableName() + "_yyyymm ");
        sql.append(" ( ");
        sql.append(" USERDATA, ");
        sql.append(" MSG_SEQ, ");
        if(AppConfig.isSubIdEnabled()) { sql.append(" SUB_ID, "); }
        sql.append(" CUR_STATE, ");
        sql.append(" SENT_DATE, ");
        sql.append(" RSLT_DATE, ");
        sql.append(" REQ_DATE, ");
        sql.append(" RSLT_CODE, ");
        sql.append(" RSLT_CODE2, ");
        sql.append(" RSLT_NET, ");
        sql.append(" CALL_TO, ");
        sql.append(" CALL_FROM, ");
        sql.append(" SMS_TXT, ");
        sql.append(" MSG_TYPE, ");
        sql.append(" CONT_SEQ ");
        sql.append(SQL_COLUMN);
        sql.append(" ) ");
        sql.append(" SELECT ");
        sql.append(" USERDATA, ");
        sql.append(" MSG_SEQ, ");
        if(AppConfig.isSubIdEnabled()) { sql.append(" SUB_ID, "); }
        sql.append(" CUR_STATE, ");
        sql.append(" SENT_DATE, ");
        sql.append(" RSLT_DATE, ");
        sql.append(" REQ_DATE, ");
        sql.append(" RSLT_CODE, ");
        sql.append(" RSLT_CODE2, ");
        sql.append(" RSLT_NET, ");
        sql.append(" CALL_TO, ");
        sql.append(" CALL_FROM, ");
        sql.append(" SMS_TXT, ");
        sql.append(" MSG_TYPE, ");
        sql.append(" CONT_SEQ ");
        sql.append(SQL_COLUMN);
        sql.append(" FROM " + AppConfig.getMessageTableName());
        sql.append(" WHERE CUR_STATE = ").append(AppConfig.getCompleteState());
        sql.append(" AND SENT_DATE < TIMESTAMP( DATE( ? ), TIME( ? ) )");

        return sql.toString();
    }

    /**
     * Copies rows in either the complete or the sent state when SENT_DATE is at or before the
     * bound date and time, or is null; the bound pair is an inclusive upper limit.
     */
    @Override
    public String insertStatusRangeQuery() {
        StringBuffer sql = new StringBuffer();
        String SQL_COLUMN = SqlUtil.getExtraColumns();

        sql.append("INSERT INTO " + AppConfig.getHistoryTableName() + "_yyyymm ");
        sql.append(" ( ");
        sql.append(" USERDATA, ");
        sql.append(" MSG_SEQ, ");
        if(AppConfig.isSubIdEnabled()) { sql.append(" SUB_ID, "); }
        sql.append(" CUR_STATE, ");
        sql.append(" SENT_DATE, ");
        sql.append(" RSLT_DATE, ");
        sql.append(" REQ_DATE, ");
        sql.append(" RSLT_CODE, ");
        sql.append(" RSLT_CODE2, ");
        sql.append(" RSLT_NET, ");
        sql.append(" CALL_TO, ");
        sql.append(" CALL_FROM, ");
        sql.append(" SMS_TXT, ");
        sql.append(" MSG_TYPE, ");
        sql.append(" CONT_SEQ ");
        sql.append(SQL_COLUMN);
        sql.append(" ) ");
        sql.append("SELECT ");
        sql.append(" USERDATA, ");
        sql.append(" MSG_SEQ, ");
        if(AppConfig.isSubIdEnabled()) { sql.append(" SUB_ID, "); }
        sql.append(" CUR_STATE, ");
        sql.append(" SENT_DATE, ");
        sql.append(" RSLT_DATE, ");
        sql.append(" REQ_DATE, ");
        sql.append(" RSLT_CODE, ");
        sql.append(" RSLT_CODE2, ");
        sql.append(" RSLT_NET, ");
        sql.append(" CALL_TO, ");
        sql.append(" CALL_FROM, ");
        sql.append(" SMS_TXT, ");
        sql.append(" MSG_TYPE, ");
        sql.append(" CONT_SEQ ");
        sql.append(SQL_COLUMN);
        sql.append(" FROM " + AppConfig.getMessageTableName());
        sql.append(" WHERE ( CUR_STATE = ").append(AppConfig.getCompleteState());
        sql.append(" OR CUR_STATE = ").append(AppConfig.getSentState()).append(" ) ");
        sql.append(" AND ( SENT_DATE <= TIMESTAMP( DATE( ? ), TIME( ? ) ) OR SENT_DATE IS NULL )");

        return sql.toString();
    }

    /**
     * Removes every completed row, with no date condition and no parameters, so it reaches further
     * than the date-bounded move queries.
     */
    @Override
    public String getEndedDeleteQuery() {
        StringBuffer sql = new StringBuffer();

        sql.append("DELETE FROM " + AppConfig.getMessageTableName() + " WHERE CUR_STATE = ").append(AppConfig.getCompleteState());

        return sql.toString();
    }

    /**
     * Deletes the single row whose MSG_SEQ is bound, whatever its state.
     */
    @Override
    public String getRealtimeDeleteQuery() {
        StringBuffer sql = new StringBuffer();

        sql.append("DELETE FROM " + AppConfig.getMessageTableName() + " WHERE " + AppConfig.getMessageTableName() + ".MSG_SEQ = ?");

        return sql.toString();
    }

    /**
     * Deletes rows of any state whose SENT_DATE is at or before the bound date and time. Rows with
     * a null SENT_DATE are kept, because the comparison is not true for null.
     */
    @Override
    public String deleteBeforeDateQuery() {
        StringBuffer sql = new StringBuffer();

        sql.append("DELETE FROM " + AppConfig.getMessageTableName());
        sql.append(" WHERE SENT_DATE <= TIMESTAMP( DATE( ? ), TIME( ? ) )");

        return sql.toString();
    }

    /**
     * The tab and newline padding is only whitespace to SQL, and the log lines in this class trim
     * it. MSG_SEQ is the primary key, and SUB_ID and the extra columns appear under the same
     * configuration the queries use.
     */
    @Override
    public String createMessageTableSql() {
        StringBuffer sql = new StringBuffer();

        sql.append("CREATE TABLE " + AppConfig.getMessageTableName() + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sql.append(" (\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sql.append("\t\tUSERDATA\t\tINTEGER,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sql.append("\t\tMSG_SEQ\t\tBIGINT\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        if(AppConfig.isSubIdEnabled()) { sql.append("\t\tSUB_ID\t\t\tVARCHAR(20),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n"); }
        sql.append("\t\tCUR_STATE\t\tINTEGER\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sql.append("\t\tSENT_DATE\t\tTIMESTAMP,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sql.append("\t\tRSLT_DATE\t\tTIMESTAMP,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sql.append("\t\tREQ_DATE\t\tTIMESTAMP\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sql.append("\t\tRSLT_CODE\t\tINTEGER,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sql.append("\t\tRSLT_CODE2\tCHAR(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sql.append("\t\tRSLT_NET\t\tCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sql.append("\t\tCALL_TO\t\t\tVARCHAR(12),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sql.append("\t\tCALL_FROM\t\tVARCHAR(12),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sql.append("\t\tSMS_TXT\t\t\tVARCHAR(160),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sql.append("\t\tMSG_TYPE\t\tINTEGER\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sql.append("\t\tCONT_SEQ\t\tBIGINT,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        // Extra column definitions sit between CONT_SEQ and the constraint, so they get a trailing
        // comma here; when the helper returns empty text nothing is added.
        if(SqlUtil.getExtraColumnDefs("").length() > 0) { sql.append("\t" + SqlUtil.getExtraColumnDefs("") + ", "); }
        sql.append("\t\tCONSTRAINT PK_" + AppConfig.getMessageTableName() + " PRIMARY KEY( MSG_SEQ )\t\n");
        sql.append(" )\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        return sql.toString();
    }

    /**
     * Builds the history and log layout: the same message columns, but with no primary key, so
     * repeated MSG_SEQ values are accepted. CONT_SEQ has no trailing comma, and extra columns are
     * requested with "," as the argument instead.
     */
    @Override
    public String createTableSql(String tableName) {
        StringBuffer sql = new StringBuffer();
        sql.append("\tCREATE TABLE " + tableName + "\t\t\t\t\n");
        sql.append(" (\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sql.append("\t\tUSERDATA\t\tINTEGER,\t\t\t\t\t\t\t\t\n");
        sql.append("\t\tMSG_SEQ\t\tBIGINT\t\t\t\tNOT NULL,\t\n");
        if(AppConfig.isSubIdEnabled()) { sql.append("\t\tSUB_ID\t\t\tVARCHAR(20),\t\t\t\t\t\t\n"); }
        sql.append("\t\tCUR_STATE\t\tINTEGER\t\t\tNOT NULL,\t\n");
        sql.append("\t\tSENT_DATE\t\tTIMESTAMP,\t\t\t\t\t\t\t\n");
        sql.append("\t\tRSLT_DATE\t\tTIMESTAMP,\t\t\t\t\t\t\t\n");
        sql.append("\t\tREQ_DATE\t\tTIMESTAMP\t\tNOT NULL,\t\n");
        sql.append("\t\tRSLT_CODE\t\tINTEGER,\t\t\t\t\t\t\t\t\n");
        sql.append("\t\tRSLT_CODE2\tCHAR(1),\t\t\t\t\t\t\t\t\n");
        sql.append("\t\tRSLT_NET\t\tCHAR(3),\t\t\t\t\t\t\t\t\n");
        sql.append("\t\tCALL_TO\t\t\tVARCHAR(12),\t\t\t\t\t\t\n");
        sql.append("\t\tCALL_FROM\t\tVARCHAR(12),\t\t\t\t\t\t\n");
        sql.append("\t\tSMS_TXT\t\t\tVARCHAR(160),\t\t\t\t\t\t\n");
        sql.append("\t\tMSG_TYPE\t\tINTEGER\t\t\tNOT NULL,\t\n");
        sql.append("\t\tCONT_SEQ\t\tBIGINT\t\t\t\t\t\t\t\t\t\n");
        if(SqlUtil.getExtraColumnDefs("").length() > 0) { sql.append("\t" + SqlUtil.getExtraColumnDefs(",")); }
        sql.append(" )\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        return sql.toString();
    }

    /**
     * The content table is keyed by CONT_SEQ. Its column set must match what selectPendingQuery
     * and updateMmsFileQuery reference under the same barcode flag.
     */
    @Override
    public String createContentTableSql() {
        StringBuffer sql = new StringBuffer();

        sql.append("\tCREATE TABLE " + AppConfig.getContentTableName() + "\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sql.append(" (\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sql.append("\t\tCONT_SEQ\t\t\t\t\tBIGINT\t\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sql.append("\t\tFILE_CNT\t\t\t\t\t\tINTEGER\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sql.append("\t\tBUILD_YN\t\t\t\t\t\tCHAR(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sql.append("\t\tMMS_BODY\t\t\t\t\tVARCHAR(4000),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sql.append("\t\tMMS_SUBJECT\t\t\tVARCHAR(40),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sql.append("\t\tFILE_TYPE1\t\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sql.append("\t\tFILE_TYPE2\t\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sql.append("\t\tFILE_TYPE3\t\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sql.append("\t\tFILE_TYPE4\t\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sql.append("\t\tFILE_TYPE5\t\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sql.append("\t\tFILE_NAME1\t\t\t\t\tVARCHAR(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sql.append("\t\tFILE_NAME2\t\t\t\t\tVARCHAR(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sql.append("\t\tFILE_NAME3\t\t\t\t\tVARCHAR(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sql.append("\t\tFILE_NAME4\t\t\t\t\tVARCHAR(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sql.append("\t\tFILE_NAME5\t\t\t\t\tVARCHAR(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sql.append("\t\tSERVICE_DEP1\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sql.append("\t\tSERVICE_DEP2\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sql.append("\t\tSERVICE_DEP3\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sql.append("\t\tSERVICE_DEP4\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sql.append("\t\tSERVICE_DEP5\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        if(AppConfig.isBarcodeEnabled()) {
            sql.append("\t\tBAR_TYPE\t\t\t\t\tVARCHAR(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
            sql.append("\t\tBAR_MERGE_FILE\t\t\tINTEGER,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
            sql.append("\t\tBAR_VALUE\t\t\t\t\tVARCHAR(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
            sql.append("\t\tBAR_VALUE_VIEW_YN\tCHAR(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
            sql.append("\t\tBAR_SIZE_WIDTH\t\t\tINTEGER,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
            sql.append("\t\tBAR_SIZE_HEIGHT\t\tINTEGER,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
            sql.append("\t\tBAR_POSITION_X\t\t\tINTEGER,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
            sql.append("\t\tBAR_POSITION_Y\t\t\tINTEGER,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
            sql.append("\t\tBAR_FILE_NAME\t\t\tVARCHAR(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        }
        sql.append("\t\tSKN_FILE_DATE\t\t\tTIMESTAMP,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sql.append("\t\tSKN_FILE_NAME\t\t\tVARCHAR(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sql.append("\t\tCONSTRAINT PK_" + AppConfig.getContentTableName() + " PRIMARY KEY( CONT_SEQ )\t\n");
        sql.append("\t)\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        return sql.toString();
    }

    @Override
    public String createMmsLogTableSql(String tableName) {
        StringBuffer sql = new StringBuffer();
        return sql.toString();
    }

    @Override
    public String createSpamTableSql() {
        StringBuffer sql = new StringBuffer();

        sql.append("\tCREATE TABLE " + AppConfig.getSpamTableName() + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sql.append("\t(                       \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sql.append("\t\tSPAM_SEQ\t\t\t\t\tBIGINT\t\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sql.append("\t\tSPAM_FLAG\t\t\t\t\tCHAR(1)\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sql.append("\t\tSPAM_ID\t\t\t\t\t\tVARCHAR(20),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sql.append("\t\tSPAM_DATE\t\t\t\t\tTIMESTAMP\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sql.append("\t\tSPAM_CALL_TO\t\t\tVARCHAR(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sql.append("\t\tSPAM_CALL_FROM\t\tVARCHAR(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sql.append("\t\tSPAM_SMS_TXT\t\t\tVARCHAR(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        sql.append("\t\tCONSTRAINT PK_" + AppConfig.getSpamTableName() + " PRIMARY KEY( SPAM_SEQ )\t\n");
        sql.append("\t)\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        return sql.toString();
    }

    /**
     * Placeholders are BUILD_YN, then BAR_FILE_NAME only when barcodes are enabled, then
     * SKN_FILE_NAME and CONT_SEQ, so callers bind three or four values depending on that flag.
     * SKN_FILE_DATE takes the database clock.
     */
    @Override
    public String updateMmsFileQuery() {
        StringBuffer sql = new StringBuffer();

        sql.append("UPDATE " + AppConfig.getContentTableName());
        sql.append(" SET BUILD_YN = ?");
        if (AppConfig.isBarcodeEnabled()) {
            sql.append(", BAR_FILE_NAME = ?");
        }

        sql.append(", SKN_FILE_DATE = current timestamp");
        sql.append(", SKN_FILE_NAME = ?");
        sql.append(" WHERE CONT_SEQ = ?");

        return sql.toString();
    }

    /**
     * Takes no parameters and returns every spam row in SPAM_SEQ order, with no row limit.
     */
    @Override
    public String selectSpamQuery() {
        StringBuffer sql = new StringBuffer();

        sql.append("SELECT ");
        sql.append(" SPAM_SEQ,");
        sql.append(" SPAM_FLAG,");
        sql.append(" SPAM_ID,");
        sql.append(" SPAM_DATE,");
        sql.append(" SPAM_CALL_TO,");
        sql.append(" SPAM_CALL_FROM,");
        sql.append(" SPAM_SMS_TXT ");
        sql.append(" FROM " + AppConfig.getSpamTableName());
        sql.append(" ORDER BY SPAM_SEQ");

        return sql.toString();
    }

    /**
     * The given name goes through TableNameUtil.normalize and replaces the compareTableName token
     * via SqlUtil.replace, so the catalog is searched for the normalized form rather than the raw
     * argument.
     */
    @Override
    public String tableExistsQuery(String tableName) {
        StringBuffer query = new StringBuffer();
        query.append("SELECT * FROM QSYS2.TABLES WHERE TABLE_NAME = 'compareTableName'");

        // QSYS2.TABLES is read with an exact name match, so only a table with exactly the given
        // name counts as existing. No schema filter is applied.
        return SqlUtil.replace(query.toString(), "compareTableName", TableNameUtil.normalize(tableName));
    }

    /**
     * 상태 변경 쿼리를 생성한다. 인자가 비어있지 않으면 SENT_DATE 범위 조건을 붙인다.
     */
    @Override
    public String buildUpdateStateRangeQuery(String curState, String beforeState)
    {
        // Only the lengths of curState and beforeState matter; their values never enter the SQL.
        // The placeholders are the new and old CUR_STATE, then a date and time pair for the lower
        // SENT_DATE bound if curState is non-empty, then a pair for the upper bound if beforeState
        // is non-empty. Both non-empty gives six placeholders; only beforeState non-empty gives
        // four. A null argument throws NullPointerException at length().
        StringBuffer sql = new StringBuffer();

        sql.append("UPDATE " + AppConfig.getMessageTableName());
        sql.append(" SET CUR_STATE = ?");
        sql.append(" WHERE CUR_STATE = ?");
        if(curState.length() > 0) { sql.append(" AND SENT_DATE >= TIMESTAMP( DATE( ? ), TIME( ? ) )"); }
        if(beforeState.length() > 0) { sql.append(" AND SENT_DATE <= TIMESTAMP( DATE( ? ), TIME( ? ) )"); }

        return sql.toString();
    }

    @Override
    public void markMmsFileError(Connection conn, MmsFailure mf) {
    }

    @Override
    public void updateMmsFileError(Connection conn, ResultItem ri) {
    }

    /**
     * Marks one message as finished with RSLT_CODE2 'x', and marks its content row with the
     * build-fail flag and the current time. Values are written into the SQL text rather than
     * bound, and the full statements are logged. The two updates run one after the other with no
     * commit or rollback here, so whether they apply together depends on the connection's
     * auto-commit setting; if the first throws, the second never runs.
     */
    @Override
    public void markMmsError(Connection con, MessageRecord bi) throws SQLException {
        PreparedStatement   stmt        = null;
        String              upd_state   = AppConfig.getCompleteState();
        String              err_state   = "x";
        String              msgSeq      = String.valueOf(bi.getMsgSeq());
        String              contSeq     = String.valueOf(bi.getContSeq());

        StringBuffer        sql     = new StringBuffer();
        StringBuffer        sql2    = new StringBuffer();

        sql.append("UPDATE " + AppConfig.getMessageTableName());
        sql.append(" SET CUR_STATE = ").append(upd_state);
        sql.append(" , RSLT_CODE2 = '").append(err_state).append("'");
        sql.append(" WHERE MSG_SEQ = ").append(msgSeq);

        sql2.append("UPDATE " + AppConfig.getContentTableName());
        sql2.append(" SET BUILD_YN = '").append(AppConfig.getBuildFailFlag()).append("'");
        sql2.append(", SKN_FILE_DATE = current timestamp ");
        sql2.append(" WHERE CONT_SEQ = ").append(contSeq);

        try
        {
            stmt = con.prepareStatement(sql.toString());

            log.info("[TRAN_RSLT = '" + err_state + "'] MMS File Error PR[" + bi.getMsgSeq() +"] TABLE[" + sql.toString() + "]");
            stmt.executeUpdate();

            // The first statement is closed before the content update is prepared, so only one is
            // open at a time; the finally block closes the second.
            if (stmt != null)  { stmt.close(); stmt = null; }

            // CONT 테이블 업데이트
            stmt = con.prepareStatement(sql2.toString());
            log.info("[BUILD_YN = '" + AppConfig.getBuildFailFlag() + "'] MMS File Error PR[" + bi.getContSeq() + "] TABLE[" + sql2.toString() + "]");
            stmt.executeUpdate();
        }  finally {
            if (stmt != null)    { stmt.close(); stmt = null; }
        }
    }

    /**
     * Sequence DDL for DECIMAL(27,0) values that start at 1 and rise by 1 with no maximum. CACHE
     * 20 preallocates twenty values, and ORDER has values issued in request order. Only the text
     * is built; nothing here runs it.
     */
    @Override
    public String createSequenceSql() {
        return "CREATE SEQUENCE " + AppConfig.getMsgSequenceName() + " AS DECIMAL( 27, 0 ) " +
                "INCREMENT BY 1 START WITH 1 NO MAXVALUE CACHE 20 ORDER";
    }

    /**
     * Same definition as createSequenceSql, differing only in the configured sequence name.
     */
    public String getCreateSecondSequenceSql() {
        return "CREATE SEQUENCE " + AppConfig.getSecondSequenceName() + " AS DECIMAL( 27, 0 ) " +
                "INCREMENT BY 1 START WITH 1 NO MAXVALUE CACHE 20 ORDER";
    }

    public String getCreateThirdSequenceSql() {
        return "CREATE SEQUENCE " + AppConfig.getThirdSequenceName() + " AS DECIMAL( 27, 0 ) " +
                "INCREMENT BY 1 START WITH 1 NO MAXVALUE CACHE 20 ORDER";
    }

    /**
     * Builds a plain non-unique index. columnName is inserted as given, so it may list several
     * comma-separated columns, as createSpamTable and the configured index entries supply.
     */
    public String getCreateIndexSql(String tableName, String indexName, String columnName) {
        StringBuffer sql = new StringBuffer();

        sql.append("CREATE INDEX " + indexName + " ON " + tableName + " ( " + columnName + " )");

        return sql.toString();
    }

    /**
     * Indexes CUR_STATE and REQ_DATE, the two columns selectPendingQuery filters on. The index
     * name comes from the configured message table name, while the target is the tableName
     * argument.
     */
    public String getCreateStateIndexSql(String tableName) {
        StringBuffer sql = new StringBuffer();

        sql.append("CREATE INDEX IDX_" + AppConfig.getMessageTableName() + "_01 ON " + tableName + " ( CUR_STATE, REQ_DATE ASC )");

        return sql.toString();
    }

    /**
     * Indexes CALL_TO, numbered _02 to follow the state index on the same table.
     */
    public String getCreateCallToIndexSql(String tableName) {
        StringBuffer sql = new StringBuffer();

        sql.append("CREATE INDEX IDX_" + AppConfig.getMessageTableName() + "_02 ON " + tableName + " ( CALL_TO ASC )");

        return sql.toString();
    }
}
