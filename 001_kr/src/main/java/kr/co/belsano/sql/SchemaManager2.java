/*
 * Creates the Oracle schema for a message-sending store and builds the SQL text that other code
 * runs against it. prepare is the entry point for table setup. It checks the catalog for each
 * table and sequence (tran, the log table for the current month, MMS content and spam), issues
 * CREATE statements only for those that are missing, and then hands the spam table to
 * createSpamTable. The query builders read table names, status codes and the subid and barcode
 * flags from AppConfig on every call. A statement created with one flag setting therefore only
 * lines up with queries built under the same setting. Row-moving queries copy rows from the tran
 * table into a log table, and separate DELETE builders remove them from the tran table afterwards.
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
 * Oracle SQL provider: creates the tran, log, MMS and spam tables, their
 * indexes and sequences, and builds the queries run against them.
 */
public class SchemaManager2 implements SqlProvider {

    /**
     * Logger taken from AppConfig's log context when the instance is built; every CREATE statement
     * is logged in full before it runs.
     */
    Logger logger = AppConfig.getLogContext().getLogger();

    /**
     * Runs only when auto-create is on. It works through the stores in a fixed order: tran table,
     * log table, MMS table, tran and MMS sequences, then the spam table. Each existence check
     * returns at least one row when the object exists, so rs.next() being false is what triggers a
     * CREATE. Indexes are built only for a newly created log table, not for the tran or MMS
     * tables. monthTable must be true for a missing log table to be created here.
     */
    @Override
    public void prepare(
            Connection con,
            boolean monthTable
    ) throws SQLException {
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            // The yyyyMM pattern always yields six characters, so the substring keeps the whole
            // value; it becomes the log table suffix, giving a name of the form LOG_ followed by
            // year and month digits.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
            String month = sdf.format(new Date());
            month = month.substring(0, 6);

            // [0] tran, [1] log (monthly unless mode is "ONE"), [2] mms, [3] spam
            String[] tableNames = new String[4];
            // Only the log name differs between modes: with mode ONE it is used as configured,
            // otherwise the current month is appended. The other three names are the same in both
            // branches.
            if (AppConfig.getTableMode()
                         .equals("ONE")) {
                tableNames[0] = AppConfig.getTranTable();
                tableNames[1] = AppConfig.getLogTable();
                tableNames[2] = AppConfig.getMmsTable();
                tableNames[3] = AppConfig.getSpamTable();
            } else {
                tableNames[0] = AppConfig.getTranTable();
                tableNames[1] =
                    AppConfig.getLogTable() + "_" + month;
                tableNames[2] = AppConfig.getMmsTable();
                tableNames[3] = AppConfig.getSpamTable();
            }

            if (AppConfig.isAutoCreateTable() == true) {
                // The check statement is closed before the CREATE is prepared into the same
                // variable, so the finally block only ever holds the most recent statement.
                ps = con.prepareStatement(tableExistsQuery(tableNames[0]));
                rs = ps.executeQuery();
                if (rs.next() == false) {
                    if (ps != null) {
                        ps.close();
                    }
                    String query = createMessageTableSql();
                    logger.info("[MAKE TABLE ] ");
                    logger.info("[MAKE TABLE ] " + tableNames[0] + " 테이블 생성");
                    logger.info("[MAKE TABLE ] " + query.trim());
                    ps =
                        con.prepareStatement(query);
                    ps.executeUpdate();
                }
                // Closing a JDBC statement or result set that is already closed has no effect, so
                // these closes and the ones in finally can follow the earlier close without error.
                if (rs != null) {
                    rs.close();
                }
                if (ps != null) {
                    ps.close();
                }

                // The log table is considered only when the log table is enabled and its own
                // auto-create flag is set, in addition to the general auto-create flag checked
                // above.
                if (AppConfig.isLogTableEnabled() == true) {
                    if (AppConfig.isLogTableAutoCreate() == true) {
                        ps =
                            con.prepareStatement(tableExistsQuery(tableNames[1]));
                        rs = ps.executeQuery();
                        if (rs.next() == false) {
                            // When monthTable is false a missing log table is left alone here;
                            // createLogTable can create it later without this flag.
                            if (true == monthTable) {
                                ps.close();
                                String query =
                                    createTableSql(tableNames[1]);
                                logger.info("[MAKE TABLE ] ");
                                logger.info("[MAKE TABLE ] " + tableNames[1] + " 테이블 생성");
                                logger.info("[MAKE TABLE ] " + query.trim());
                                ps =
                                    con.prepareStatement(query);
                                ps.executeUpdate();

                                // Indexes follow the table because CREATE INDEX needs the table to
                                // exist; their names come from the month-suffixed table name.
                                createIndexes(
                                    con,
                                    tableNames[1]
                                );
                            }
                        }
                        if (rs != null) {
                            rs.close();
                        }
                        if (ps != null) {
                            ps.close();
                        }
                    }
                }

                // The MMS content table is checked unconditionally inside the auto-create block,
                // with no separate enable flag.
                ps = con.prepareStatement(tableExistsQuery(tableNames[2]));
                rs = ps.executeQuery();
                if (rs.next() == false) {
                    ps.close();
                    String query = createContentTableSql();
                    logger.info("[MAKE TABLE ] ");
                    logger.info("[MAKE TABLE ] " + tableNames[2] + " 테이블 생성");
                    logger.info("[MAKE TABLE ] " + query.trim());
                    ps =
                        con.prepareStatement(query);
                    ps.executeUpdate();
                }
                if (rs != null) {
                    rs.close();
                }
                if (ps != null) {
                    ps.close();
                }


                // Sequence names come from configuration rather than from the table names, so each
                // is checked in ALL_SEQUENCES by its configured name.
                if (AppConfig.isSequenceEnabled() == true) {
                    ps =
                        con.prepareStatement(
                            selectSequenceExistsSql(AppConfig.getTranSequence())
                        );
                    rs = ps.executeQuery();
                    if (rs.next() == false) {
                        ps.close();
                        String query = createSequenceSql();
                        logger.info("[MAKE TABLE ] ");
                        logger.info("[MAKE TABLE ] " + tableNames[0]
                                    + " " + AppConfig.getTranSequence() + " 시퀀스 생성");
                        logger.info("[MAKE TABLE ] " + query.trim());
                        ps =
                            con.prepareStatement(query);
                        ps.executeUpdate();
                    }
                    if (rs != null) {
                        rs.close();
                    }
                    if (ps != null) {
                        ps.close();
                    }
                    // The MMS sequence check does the same as the tran one; its statement is left
                    // open here and closed by createSpamTable's predecessor state in the finally
                    // block below.
                    ps =
                        con.prepareStatement(
                            selectSequenceExistsSql(AppConfig.getMmsSequence())
                        );
                    rs = ps.executeQuery();
                    if (rs.next() == false) {
                        ps.close();
                        String query = createMmsSequenceSql();
                        logger.info("[MAKE TABLE ] ");
                        logger.info("[MAKE TABLE ] " + tableNames[2]
                                    + " " + AppConfig.getMmsSequence() + " 시퀀스 생성");
                        logger.info("[MAKE TABLE ] " + query.trim());
                        ps =
                            con.prepareStatement(query);
                        ps.executeUpdate();
                    }
                }

                // Spam setup is delegated so it can also be called on its own; it checks the
                // spam-enabled flag itself, so reaching this line does not mean a spam table is
                // made.
                createSpamTable(con, tableNames[3]);
            }
        } finally {
            // Closes whichever result set and statement were assigned last, including on an
            // SQLException from any step above; earlier steps that already ran are not undone.
            if (rs != null) {
                rs.close();
            }
            if (ps != null) {
                ps.close();
            }
        }
    }

    /**
     * Creates the spam table and its one index when spam is enabled and the table is missing, and
     * the spam sequence when sequences are enabled and it is missing. The index is only made
     * together with a new table, so an existing table without the index is left as is. Unlike
     * prepare, this method does not check the auto-create flag.
     */
    @Override
    public void createSpamTable(
            Connection con,
            String spamTable
    ) throws SQLException {
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            if (AppConfig.isSpamEnabled() == true) {
                ps = con.prepareStatement(tableExistsQuery(spamTable));
                rs = ps.executeQuery();
                if (rs.next() == false) {
                    if (ps != null) {
                        ps.close();
                    }
                    String query = createSpamTableSql();
                    logger.info("[MAKE TABLE ] ");
                    logger.info("[MAKE TABLE ] " + spamTable + " 테이블 생성");
                    logger.info("[MAKE TABLE ] " + query.trim());
                    ps =
                        con.prepareStatement(query);
                    ps.executeUpdate();

                    // The index covers spam_id, spam_call_to and spam_call_from and always ends in
                    // _01, as the spam table gets no other index here.
                    String indexName =
                        "idx_" + TableNameUtil.normalize(spamTable) + "_01";
                    String indexSql =
                        createIndexSql(
                            spamTable,
                            indexName,
                            "spam_id, spam_call_to, spam_call_from"
                        );
                    logger.info("[MAKE INDEX ] ");
                    logger.info("[MAKE INDEX ] " + spamTable + "." + indexName + " 인덱스 생성");
                    logger.info("[MAKE INDEX ] " + indexSql.trim());
                    // The CREATE TABLE statement is closed before its variable is reused for the
                    // index statement.
                    ps.close();
                    ps =
                        con.prepareStatement(indexSql);
                    ps.executeUpdate();
                }
                if (rs != null) {
                    rs.close();
                }
                if (ps != null) {
                    ps.close();
                }

                // The sequence is checked even when the table already existed, so a missing spam
                // sequence is created on any call with both flags on.
                if (AppConfig.isSequenceEnabled() == true) {
                    ps =
                        con.prepareStatement(
                            selectSequenceExistsSql(AppConfig.getSpamSequence())
                        );
                    rs = ps.executeQuery();
                    if (rs.next() == false) {
                        ps.close();
                        String query = createSpamSequenceSql();
                        logger.info("[MAKE TABLE ] ");
                        logger.info("[MAKE TABLE ] " + spamTable
                                    + " " + AppConfig.getSpamSequence() + " 시퀀스 생성");
                        logger.info("[MAKE TABLE ] " + query.trim());
                        ps =
                            con.prepareStatement(query);
                        ps.executeUpdate();
                    }
                }
            }
        } finally {
            if (rs != null) {
                rs.close();
            }
            if (ps != null) {
                ps.close();
            }
        }
    }

    /**
     * Creates the given log table and its configured indexes when auto-create is on and the
     * catalog has no entry for it. Unlike the log branch in prepare, it ignores the
     * log-table-enabled and monthTable flags, so callers decide when a table is due.
     */
    @Override
    public void createLogTable(
            Connection con,
            String msgTable
    ) throws SQLException {
        PreparedStatement ps = null;
        ResultSet rs = null;
        boolean exists;
        try {
            if (AppConfig.isAutoCreateTable() == true) {
                ps = con.prepareStatement(tableExistsQuery(msgTable));
                rs = ps.executeQuery();
                // The existence flag is read into a local before the statement is closed, so the
                // decision below does not touch the result set again.
                exists = rs.next();
                if (ps != null) {
                    ps.close();
                }
                if (exists == false) {
                    String query = createTableSql(msgTable);
                    logger.info("[MAKE TABLE ] ");
                    logger.info("[MAKE TABLE ] " + msgTable + " 테이블 생성");
                    logger.info("[MAKE TABLE ] " + query.trim());
                    ps =
                        con.prepareStatement(query);
                    ps.executeUpdate();

                    // Index creation needs the new table, and each index name is derived from
                    // msgTable, so a different month's table gets its own index names.
                    createIndexes(con, msgTable);
                }
            }
        } finally {
            if (rs != null) {
                rs.close();
            }
            if (ps != null) {
                ps.close();
            }
        }
    }

    @Override
    public void createAltLogTable(
            final Connection con,
            final String msgTable
    ) {
    }

    // Creates one index per configured column list: idx_<table>_01, idx_<table>_02, ...
    public void createIndexes(Connection con, String dataTable) throws SQLException {
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            String sql = null;
            // Each entry of the index definition list is read as a String array whose element 1
            // holds the column list text; the list index sets the name suffix.
            for (int i = 0; i < AppConfig.getIndexDefinitions().size(); i++) {
                String[] fields = (String[]) AppConfig.getIndexDefinitions().get(i);
                int nn = i;
                String seq = null;
                // Suffixes are two digits up to the ninth entry: i = 0 gives _01, i = 8 gives _09,
                // and i = 9 gives _10 with no padding needed.
                if (nn < 9) {
                    seq = "0" + (nn + 1);
                } else {
                    seq = String.valueOf(nn + 1);
                }
                String indexName = "idx_" + TableNameUtil.normalize(dataTable) + "_" + seq;
                String indexSql = createIndexSql(dataTable, indexName, fields[1].toString());
                logger.info("[MAKE INDEX ] ");
                logger.info("[MAKE INDEX ] " + dataTable + "." + indexName + " 인덱스 생성");
                logger.info("[MAKE INDEX ] " + indexSql.trim());
                ps = con.prepareStatement(indexSql);
                ps.executeUpdate();
                // Each statement is closed inside the loop before the next is prepared; the
                // finally close then acts on the last one, which has no effect once closed.
                ps.close();
            }
        } finally {
            if (rs != null) {
                rs.close();
            }
            if (ps != null) {
                ps.close();
            }
        }
    }

    /**
     * Selects pending messages with their MMS content. The only placeholder is tran_status. Column
     * order shifts when tran_subid or the barcode columns are enabled, so code reading results by
     * position must use the same flags.
     */
    @Override
    public String selectPendingQuery() {
        StringBuffer buf = new StringBuffer();
        buf.append("SELECT ");
        buf.append(" tran_pr,");
        buf.append(" tran_refkey,");
        buf.append(" tran_id,");
        if (AppConfig.isSubIdEnabled()) {
            buf.append(" tran_subid,");
        }
        buf.append(" tran_phone,");
        buf.append(" tran_callback,");
        buf.append(" tran_status,");
        buf.append(" tran_date,");
        buf.append(" tran_rsltdate,");
        buf.append(" tran_reportdate,");
        buf.append(" tran_rslt,");
        buf.append(" tran_net,");
        buf.append(" tran_msg,");
        buf.append(" tran_etc1,");
        buf.append(" tran_etc2,");
        buf.append(" tran_etc3,");
        buf.append(" tran_etc4,");
        buf.append(" tran_type,");
        buf.append(" mms_seq,");
        buf.append(" file_cnt,");
        buf.append(" build_yn,");
        buf.append(" mms_body,");
        buf.append(" mms_subject,");
        buf.append(" file_type1,");
        buf.append(" file_type2,");
        buf.append(" file_type3,");
        buf.append(" file_type4,");
        buf.append(" file_type5,");
        buf.append(" file_name1,");
        buf.append(" file_name2,");
        buf.append(" file_name3,");
        buf.append(" file_name4,");
        buf.append(" file_name5,");
        buf.append(" service_dep1,");
        buf.append(" service_dep2,");
        buf.append(" service_dep3,");
        buf.append(" service_dep4,");
        buf.append(" service_dep5,");
        if (AppConfig.isBarcodeEnabled()) {
            buf.append(" bar_type,");
            buf.append(" bar_merge_file,");
            buf.append(" bar_value,");
            buf.append(" bar_value_view_yn,");
            buf.append(" bar_size_width,");
            buf.append(" bar_size_height,");
            buf.append(" bar_position_x,");
            buf.append(" bar_position_y,");
            buf.append(" bar_file_name,");
        }
        buf.append(" skn_file_date,");
        buf.append(" skn_file_name");
        // Both tables are listed in FROM and joined in the WHERE clause below rather than with a
        // JOIN keyword.
        buf.append(" FROM " + AppConfig.getTranTable() + ", " + AppConfig.getMmsTable());
        buf.append(" WHERE " + AppConfig.getTranTable() + ".tran_pr > 0 AND " +
                   AppConfig.getTranTable() + ".tran_status = ?");
        buf.append(" AND " + AppConfig.getTranTable() + ".tran_date <= sysdate ");
        // The window is measured in days, so validHours / 24 converts it: with 48 valid hours the
        // row's tran_date must fall within the last two days and not in the future.
        buf.append(" AND " + AppConfig.getTranTable() + ".tran_date >= ( sysdate - ").append(AppConfig.getValidHours()).append(" / 24 ) ");
        // The Oracle (+) marker makes this an outer join on the MMS side, so a tran row with no
        // matching mms_seq is still returned with its MMS columns null.
        buf.append(" AND " + AppConfig.getTranTable() + ".tran_etc4 = " + AppConfig.getMmsTable() + ".mms_seq (+)");
        // Oracle assigns ROWNUM before ORDER BY runs, so with the optional sort the limit is
        // applied to the sorted rows in an outer query. A limit of 100 yields up to 99 rows.
        if (AppConfig.isOrderByPr() == true) {
            buf.append(" ORDER BY " + AppConfig.getTranTable() + ".tran_pr");
            return "SELECT * FROM ( " + buf.toString() + " ) WHERE rownum < " + AppConfig.getFetchLimit();
        }
        // Without ordering the limit is added straight to the WHERE clause, so which rows fall
        // inside it is not defined.
        buf.append(" AND rownum < ").append(AppConfig.getFetchLimit());
        return buf.toString();
    }

    @Override
    public String selectMmsSendList() {
        StringBuffer buf = new StringBuffer();
        return buf.toString();
    }

    @Override
    public String selectMmsAttachFiles(String table) {
        StringBuffer buf = new StringBuffer();
        return buf.toString();
    }

    /**
     * Placeholders in order: new tran_status, then tran_pr of the row to change.
     */
    @Override
    public String updateStateQuery() {
        StringBuffer buf = new StringBuffer();
        buf.append("UPDATE " + AppConfig.getTranTable() + " SET ");
        buf.append(" tran_status = ? WHERE tran_pr = ?");

        return buf.toString();
    }

    /**
     * Placeholders in order: tran_status, tran_rslt, tran_pr; both date columns take the
     * database's current time rather than a bound value.
     */
    @Override
    public String updateResultQuery() {
        StringBuffer buf = new StringBuffer();
        buf.append("UPDATE " + AppConfig.getTranTable() +
            " SET tran_status = ?, tran_rslt = ?, tran_reportdate = sysdate, tran_rsltdate = sysdate");
        buf.append(" WHERE tran_pr = ?");

        return buf.toString();
    }

    @Override
    public String updateSmsSent(String t, String fd, String cond, String val) {
        StringBuffer buf = new StringBuffer();
        return buf.toString();
    }

    @Override
    public String updateReport(String aTable) {
        StringBuffer buf = new StringBuffer();
        return buf.toString();
    }

    /**
     * Placeholders in order: tran_status, result time, tran_rslt, tran_net, tran_pr.
     */
    @Override
    public String updateReportQuery() {
        StringBuffer buf = new StringBuffer();
        buf.append("UPDATE " + AppConfig.getTranTable() + " SET ");
        buf.append(" tran_status = ?");
        // The result time is bound as a 14-digit text value in year, month, day, 24-hour, minute,
        // second order and converted by TO_DATE.
        buf.append(", tran_rsltdate = TO_DATE( ?, 'YYYYMMDDHH24MISS' )");
        buf.append(", tran_reportdate = sysdate, tran_rslt = ?");
        buf.append(", tran_net = ?");
        buf.append(" WHERE tran_pr = ? ");
        return buf.toString();
    }

    @Override
    public String updateMmsSent() {
        StringBuffer buf = new StringBuffer();
        return buf.toString();
    }

    /**
     * Copies done rows into the log table. It pairs with getEndedMoveMonthQuery: one takes rows
     * dated at or after the bound or with no date, the other rows dated before it, so together
     * they cover each done row once.
     */
    @Override
    public String getEndedMoveQuery() {
        StringBuffer buf = new StringBuffer();

        // The same extra-column text is placed after tran_type in both the target list and the
        // SELECT list, keeping the two lists the same length and order.
        String etcFields = SqlUtil.getExtraColumns();


        // The target name is built with the literal text _yyyymm after the configured log table
        // name, not a computed month.
        buf.append("INSERT INTO " + AppConfig.getLogTable() + "_yyyymm ");
        buf.append(" ( ");
        buf.append(" tran_pr, ");
        buf.append(" tran_refkey,\t");
        buf.append(" tran_id,");
        // tran_subid is added to both column lists under the same flag; adding it to only one
        // would make the INSERT's column count differ from the SELECT's.
        if (AppConfig.isSubIdEnabled()) {
            buf.append(" tran_subid,");
        }
        buf.append(" tran_phone,");
        buf.append(" tran_callback,");
        buf.append(" tran_status,");
        buf.append(" tran_date,");
        buf.append(" tran_rsltdate,");
        buf.append(" tran_reportdate, ");
        buf.append(" tran_rslt,");
        buf.append(" tran_net,");
        buf.append(" tran_msg,");
        buf.append(" tran_etc1,");
        buf.append(" tran_etc2,");
        buf.append(" tran_etc3,");
        buf.append(" tran_etc4,");

        buf.append(" tran_type ");
        buf.append(etcFields);
        buf.append(" ) ");
        buf.append("SELECT       ");
        buf.append("tran_pr, ");
        buf.append("tran_refkey,\t");
        buf.append("tran_id,");
        if (AppConfig.isSubIdEnabled()) {
            buf.append(" tran_subid,");
        }
        buf.append("tran_phone,");
        buf.append("tran_callback,");
        buf.append("tran_status, ");
        buf.append("tran_date,   ");
        buf.append("tran_rsltdate,   ");
        buf.append("tran_reportdate, ");
        buf.append("tran_rslt,");
        buf.append("tran_net,");
        buf.append("tran_msg,");
        buf.append("tran_etc1,");
        buf.append("tran_etc2,");
        buf.append("tran_etc3,");
        buf.append("tran_etc4,");

        buf.append("tran_type ");
        buf.append(etcFields);
        // The done status code is concatenated into the SQL as a quoted literal rather than bound;
        // the only placeholder is the date bound below.
        buf.append(" FROM " + AppConfig.getTranTable() + " WHERE tran_status = '")
           .append(AppConfig.getDoneStatus()).append("' ");
        // Rows with a null tran_date are included explicitly, because a comparison with NULL is
        // never true in SQL.
        buf.append(" AND ( tran_date >= TO_DATE( ?, 'YYYYMMDDHH24MISS' ) OR tran_date IS NULL )");
        return buf.toString();
    }

    /**
     * Lists tran_pr and tran_date of done rows for row-by-row moving. Oracle applies ROWNUM before
     * ORDER BY here, so the rows are an undefined subset of at most fetch-limit minus one rows,
     * sorted only among themselves.
     */
    @Override
    public String getRealtimeSelectQuery() {
        StringBuffer buf = new StringBuffer();
        buf.append("SELECT ");
        buf.append(" tran_pr, ");
        buf.append(" tran_date ");
        buf.append(" FROM " + AppConfig.getTranTable());
        buf.append(" WHERE " + AppConfig.getTranTable() + ".tran_status = '")
           .append(AppConfig.getDoneStatus()).append("' ");
        buf.append("  AND ROWNUM < ").append(AppConfig.getFetchLimit());
        buf.append(" ORDER BY " + AppConfig.getTranTable() + ".tran_pr");
        return buf.toString();
    }

    /**
     * Copies a single row, chosen by the tran_pr placeholder, into the log table;
     * getRealtimeDeleteQuery takes the same tran_pr to remove it from the tran table.
     */
    @Override
    public String getRealtimeMoveQuery() {
        StringBuffer buf = new StringBuffer();

        String etcFields = SqlUtil.getExtraColumns();


        buf.append("INSERT INTO " + AppConfig.getLogTable() + "_yyyymm ");
        buf.append(" ( ");
        buf.append(" tran_pr, ");
        buf.append(" tran_refkey,\t");
        buf.append(" tran_id,");
        if (AppConfig.isSubIdEnabled()) {
            buf.append(" tran_subid,");
        }
        buf.append(" tran_phone,");
        buf.append(" tran_callback,");
        buf.append(" tran_status,");
        buf.append(" tran_date,");
        buf.append(" tran_rsltdate,");
        buf.append(" tran_reportdate, ");
        buf.append(" tran_rslt,");
        buf.append(" tran_net,");
        buf.append(" tran_msg,");
        buf.append(" tran_etc1,");
        buf.append(" tran_etc2,");
        buf.append(" tran_etc3,");
        buf.append(" tran_etc4,");

        buf.append(" tran_type ");
        buf.append(etcFields);
        buf.append(" ) ");
        buf.append(" SELECT ");
        buf.append(" tran_pr, ");
        buf.append(" tran_refkey,\t");
        buf.append(" tran_id,");
        if (AppConfig.isSubIdEnabled()) {
            buf.append(" tran_subid,");
        }
        buf.append(" tran_phone,");
        buf.append(" tran_callback,");
        buf.append(" tran_status,");
        buf.append(" tran_date,");
        buf.append(" tran_rsltdate,");
        buf.append(" tran_reportdate, ");
        buf.append(" tran_rslt,");
        buf.append(" tran_net,");
        buf.append(" tran_msg,");
        buf.append(" tran_etc1,");
        buf.append(" tran_etc2,");
        buf.append(" tran_etc3,");
        buf.append(" tran_etc4,");

        buf.append(" tran_type ");
        buf.append(etcFields);
        buf.append(" FROM " + AppConfig.getTranTable());
        buf.append(" WHERE " + AppConfig.getTranTable() + ".tran_pr = ?");
        return buf.toString();
    }

    /**
     * Same copy as getEndedMoveQuery, but for done rows dated strictly before the bound; rows with
     * null tran_date are not matched by this comparison.
     */
    @Override
    public String getEndedMoveMonthQuery() {
        StringBuffer buf = new StringBuffer();

        String etcFields = SqlUtil.getExtraColumns();


        buf.append("INSERT INTO " + AppConfig.getLogTable() + "_yyyymm ");
        buf.append(" ( ");
        buf.append(" tran_pr, ");
        buf.append(" tran_refkey,\t");
        buf.append(" tran_id,");
        if (AppConfig.isSubIdEnabled()) {
            buf.append(" tran_subid,");
        }
        buf.append(" tran_phone,");
        buf.append(" tran_callback,");
        buf.append(" tran_status,");
        buf.append(" tran_date,");
        buf.append(" tran_rsltdate,");
        buf.append(" tran_reportdate, ");
        buf.append(" tran_rslt,");
        buf.append(" tran_net,");
        buf.append(" tran_msg,");
        buf.append(" tran_etc1,");
        buf.append(" tran_etc2,");
        buf.append(" tran_etc3,");
        buf.append(" tran_etc4,");

        buf.append(" tran_type ");
        buf.append(etcFields);
        buf.append(" ) ");
        buf.append("SELECT ");
        buf.append("tran_pr, ");
        buf.append("tran_refkey,\t");
        buf.append("tran_id,");
        if (AppConfig.isSubIdEnabled()) {
            buf.append(" tran_subid,");
        }
        buf.append("tran_phone,");
        buf.append("tran_callback,");
        buf.append("tran_status,    ");
        buf.append("tran_date,");
        buf.append("tran_rsltdate,   ");
        buf.append("tran_reportdate, ");
        buf.append("tran_rslt,");
        buf.append("tran_net,");
        buf.append("tran_msg,");
        buf.append("tran_etc1,");
        buf.append("tran_etc2,");
        buf.append("tran_etc3,");
        buf.append("tran_etc4,");

        buf.append("tran_type ");
        buf.append(etcFields);
        buf.append(" FROM " + AppConfig.getTranTable() + " WHERE tran_status = '")
           .append(AppConfig.getDoneStatus()).append("' ");
        buf.append(" AND tran_date < TO_DATE( ?, 'YYYYMMDDHH24MISS' )");
        return buf.toString();
    }

    /**
     * Copies rows whose status is either done or sent and whose tran_date is at or before the
     * bound, or null. The single placeholder is that bound.
     */
    @Override
    public String insertStatusRangeQuery() {
        StringBuffer buf = new StringBuffer();

        String etcFields = SqlUtil.getExtraColumns();

        buf.append("INSERT INTO " + AppConfig.getLogTable() + "_yyyymm ");
        buf.append(" ( ");
        buf.append(" tran_pr, ");
        buf.append(" tran_refkey,\t");
        buf.append(" tran_id,");
        if (AppConfig.isSubIdEnabled()) {
            buf.append(" tran_subid,");
        }
        buf.append(" tran_phone,");
        buf.append(" tran_callback,");
        buf.append(" tran_status,");
        buf.append(" tran_date,");
        buf.append(" tran_rsltdate,");
        buf.append(" tran_reportdate, ");
        buf.append(" tran_rslt,");
        buf.append(" tran_net,");
        buf.append(" tran_msg,");
        buf.append(" tran_etc1,");
        buf.append(" tran_etc2,");
        buf.append(" tran_etc3,");
        buf.append(" tran_etc4,");
        buf.append(" tran_type ");
        buf.append(etcFields);
        buf.append(" ) ");
        buf.append("SELECT       ");
        buf.append("tran_pr, ");
        buf.append("tran_refkey,\t");
        buf.append("tran_id,");
        if (AppConfig.isSubIdEnabled()) {
            buf.append(" tran_subid,");
        }
        buf.append("tran_phone,");
        buf.append("tran_callback,");
        buf.append("tran_status, ");
        buf.append("tran_date,");
        buf.append("tran_rsltdate,");
        buf.append("tran_reportdate,");
        buf.append("tran_rslt,");
        buf.append("tran_net,");
        buf.append("tran_msg,");
        buf.append("tran_etc1,");
        buf.append("tran_etc2,");
        buf.append("tran_etc3,");
        buf.append("tran_etc4,");
        buf.append("tran_type ");
        buf.append(etcFields);
        buf.append(" FROM " + AppConfig.getTranTable());
        // The parentheses keep the OR between the two statuses from binding with the date
        // condition that follows.
        buf.append(" WHERE ( tran_status = '")
           .append(AppConfig.getDoneStatus()).append("' ");
        buf.append(" OR tran_status = '").append(AppConfig.getSentStatus())
           .append("') ");
        buf.append(" AND ( tran_date <= TO_DATE( ?, 'YYYYMMDDHH24MISS' ) OR tran_date IS NULL )");
        return buf.toString();
    }

    /**
     * Deletes every done row in the tran table; unlike the move queries it has no date condition
     * and no placeholder.
     */
    @Override
    public String getEndedDeleteQuery() {
        StringBuffer buf = new StringBuffer();
        buf.append("DELETE FROM " + AppConfig.getTranTable() + " WHERE tran_status = '")
           .append(AppConfig.getDoneStatus()).append("' ");
        return buf.toString();
    }

    /**
     * Removes one row by tran_pr, the same key used by getRealtimeMoveQuery.
     */
    @Override
    public String getRealtimeDeleteQuery() {
        StringBuffer buf = new StringBuffer();
        buf.append("DELETE FROM " + AppConfig.getTranTable() + " WHERE " + AppConfig.getTranTable() + ".tran_pr = ?");
        return buf.toString();
    }

    /**
     * Deletes rows dated at or before the bound whatever their status; the bound uses the same
     * 14-digit format as the other date placeholders.
     */
    @Override
    public String deleteBeforeDateQuery() {
        StringBuffer buf = new StringBuffer();
        buf.append("DELETE FROM " + AppConfig.getTranTable() + " WHERE tran_date <=TO_DATE( ?, 'YYYYMMDDHH24MISS' )");
        return buf.toString();
    }

    /**
     * Builds the tran table DDL with tran_pr as primary key. The tabs and newlines only shape the
     * logged text and do not change the SQL. The constraint is named pk_ followed by the
     * configured table name.
     */
    @Override
    public String createMessageTableSql() {
        StringBuffer buf = new StringBuffer();

        buf.append("CREATE TABLE " + AppConfig.getTranTable() + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        buf.append(" (\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        buf.append("\t\t\ttran_pr\t\t\t\t\tNUMBER(11)\t \t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        buf.append("\t\t\ttran_refkey\t\t\tVARCHAR2(40),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        buf.append("\t\t\ttran_id\t\t\t\t\tVARCHAR2(20),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        if (AppConfig.isSubIdEnabled()) {
            buf.append("\t\ttran_subid\t\t\t\tVARCHAR2(20),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        }
        buf.append("\t\t\ttran_phone\t\t\tVARCHAR2(15)\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        buf.append("\t\t    tran_callback\t\tVARCHAR2(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        buf.append("\t\t\ttran_status\t\t\tCHAR(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        buf.append("\t\t\ttran_date\t\t\t\tDATE\t\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        buf.append("\t\t\ttran_rsltdate\t\t\tDATE,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        buf.append("\t\t\ttran_reportdate\t\tDATE,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        buf.append("\t\t\ttran_rslt\t\t\t\tCHAR(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        buf.append("\t\t\ttran_net\t\t\t\tVARCHAR2(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        buf.append("\t\t\ttran_msg\t\t\t\tVARCHAR2(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        buf.append("\t\t\ttran_etc1\t\t\t\tVARCHAR2(64),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        buf.append("\t\t\ttran_etc2\t\t\t\tVARCHAR2(16),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        buf.append("\t\t\ttran_etc3\t\t\t\tVARCHAR2(16),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        buf.append("\t\t\ttran_etc4\t\t\t\tNUMBER(10),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        buf.append("\t\t\ttran_type\t\t\t\tNUMBER(5)\t\t\tNOT NULL,\t     \t\t\t\t\t\t\t\t\t\t\t\t\n");

        // Optional extra column definitions
        if (SqlUtil.getExtraColumnDefs("").length() > 0) {
            // This call passes an empty argument and appends its own comma and space, because the
            // primary key constraint follows the extra columns.
            buf.append("\t" + SqlUtil.getExtraColumnDefs("") + ", ");
        }

        buf.append("\t\tCONSTRAINT pk_" + AppConfig.getTranTable() +
            " PRIMARY KEY( tran_pr )\t\t\t\t\t\n");
        buf.append(" )                        \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");

        return buf.toString();
    }

    /**
     * Joins the pieces into CREATE INDEX name ON table ( columns ); the column text is used as
     * given, so a list like a, b gives a two-column index.
     */
    public String createIndexSql(String aTable, String anIndexName, String schemaTxt) {
        StringBuffer buf = new StringBuffer();
        buf.append("CREATE INDEX " + anIndexName + " ON " + aTable + " ( " + schemaTxt + " )");
        return buf.toString();
    }

    /**
     * Sequences here start at 1 and step by 1; the three builders differ only in which configured
     * sequence name they use.
     */
    @Override
    public String createSequenceSql() {
        StringBuffer buf = new StringBuffer();
        buf.append("CREATE SEQUENCE " + AppConfig.getTranSequence() + " INCREMENT BY 1 START WITH 1");
        return buf.toString();
    }

    public String createMmsSequenceSql() {
        StringBuffer buf = new StringBuffer();
        buf.append("CREATE SEQUENCE " + AppConfig.getMmsSequence() + " INCREMENT BY 1 START WITH 1");
        return buf.toString();
    }

    public String createSpamSequenceSql() {
        StringBuffer buf = new StringBuffer();
        buf.append("CREATE SEQUENCE " + AppConfig.getSpamSequence() + " INCREMENT BY 1 START WITH 1");
        return buf.toString();
    }

    /**
     * Builds the log table DDL from the given name, so each monthly table gets the same layout. It
     * has the tran columns but no primary key constraint.
     */
    @Override
    public String createTableSql(String t) {
        StringBuffer buf = new StringBuffer();

        buf.append("CREATE TABLE " + t + "\t\t\t\t\t\t\n");
        buf.append(" (\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        buf.append("tran_pr\t\t\t\tNUMBER(11)\t \t\tNOT NULL,   \n");
        buf.append("tran_refkey\t\t\tVARCHAR2(40),\t\t\t\t\t\t\t\n");
        buf.append("tran_id\t\t\t\t\tVARCHAR2(20),\t\t\t\t\t\t\t\n");
        // This subid line uses the same flag as the move queries, so a log table created with the
        // flag off cannot take their tran_subid column.
        if (AppConfig.isSubIdEnabled()) {
            buf.append(
                "\t\ttran_subid\t\t\t\tVARCHAR2(20),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        }
        buf.append("tran_phone\t\t\tVARCHAR2(15)\t\tNOT NULL,\t\n");
        buf.append("tran_callback\t\tVARCHAR2(15),\t\t\t\t\t\t\t\n");
        buf.append("tran_status\t\t\tCHAR(1),\t\t\t\t\t\t\t\t\t\n");
        buf.append("tran_date\t\t\t\tDATE\t\t\t\t\tNOT NULL,\t\n");
        buf.append("tran_rsltdate\t\tDATE,\t\t\t\t\t\t\t\t\t\t\n");
        buf.append("tran_reportdate\tDATE,\t\t\t\t\t\t\t\t\t\t\n");
        buf.append("tran_rslt\t\t\t\tCHAR(1),\t\t\t\t\t\t\t\t\t\n");
        buf.append("tran_net\t\t\t\tVARCHAR2(3),\t\t\t\t\t\t\t\n");
        buf.append("tran_msg\t\t\t\tVARCHAR2(255),\t\t\t\t\t\t\n");
        buf.append("tran_etc1\t\t\t\tVARCHAR2(64),\t\t\t\t\t\t\t\n");
        buf.append("tran_etc2\t\t\t\tVARCHAR2(16),\t\t\t\t\t\t\t\n");
        buf.append("tran_etc3\t\t\t\tVARCHAR2(16),\t\t\t\t\t\t\t\n");
        buf.append("tran_etc4\t\t\t\tNUMBER(10),\t\t\t\t\t\t\t\n");
        buf.append("tran_type\t\t\t\tNUMBER(5)\t\t\tNOT NULL\t\t\n");

        // Optional extra column definitions
        if (SqlUtil.getExtraColumnDefs("").length() > 0) {
            // Here the extra definitions come after tran_type with no constraint following; this
            // call passes a comma argument and adds no trailing separator.
            buf.append("\t" + SqlUtil.getExtraColumnDefs(","));
        }

        buf.append("  )\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");

        return buf.toString();
    }

    /**
     * Builds the MMS content table DDL with mms_seq as primary key; selectPendingQuery joins on
     * this key through tran_etc4.
     */
    @Override
    public String createContentTableSql() {
        StringBuffer buf = new StringBuffer();

        buf.append("\tCREATE TABLE " + AppConfig.getMmsTable() +
            "\t\t\t\t\t\t\t\t\t\t\t\t\n");
        buf.append(" (\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        buf.append(
            "\t\tmms_seq\t\t\t\t\tNUMBER(10)\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");

        buf.append(
            "\t\tfile_cnt\t\t\t\t\t\tNUMBER\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        buf.append(
            "\t\tbuild_yn\t\t\t\t\tCHAR(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        buf.append(
            "\t\tmms_body\t\t\t\tVARCHAR2(4000),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        buf.append(
            "\t\tmms_subject\t\t\tVARCHAR2(40),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        buf.append(
            "\t\tfile_type1\t\t\t\t\tVARCHAR2(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        buf.append(
            "\t\tfile_type2\t\t\t\t\tVARCHAR2(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        buf.append(
            "\t\tfile_type3\t\t\t\t\tVARCHAR2(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        buf.append(
            "\t\tfile_type4\t\t\t\t\tVARCHAR2(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        buf.append(
            "\t\tfile_type5\t\t\t\t\tVARCHAR2(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        buf.append(
            "\t\tfile_name1\t\t\t\tVARCHAR2(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        buf.append(
            "\t\tfile_name2\t\t\t\tVARCHAR2(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        buf.append(
            "\t\tfile_name3\t\t\t\tVARCHAR2(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        buf.append(
            "\t\tfile_name4\t\t\t\tVARCHAR2(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        buf.append(
            "\t\tfile_name5\t\t\t\tVARCHAR2(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        buf.append(
            "\t\tservice_dep1\t\t\tVARCHAR2(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        buf.append(
            "\t\tservice_dep2\t\t\tVARCHAR2(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        buf.append(
            "\t\tservice_dep3\t\t\tVARCHAR2(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        buf.append(
            "\t\tservice_dep4\t\t\tVARCHAR2(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        buf.append(
            "\t\tservice_dep5\t\t\tVARCHAR2(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        // The barcode columns follow the same flag as selectPendingQuery and updateMmsFileQuery,
        // so the table must have been created with the flag in the state those queries use.
        if (AppConfig.isBarcodeEnabled()) {
            buf.append(
                "\t\tbar_type\t\t\t\t\tVARCHAR2(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
            buf.append(
                "\t\tbar_merge_file\t\t\tNUMBER,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
            buf.append(
                "\t\tbar_value\t\t\t\t\tVARCHAR2(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
            buf.append(
                "\t\tbar_value_view_yn\tCHAR(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
            buf.append(
                "\t\tbar_size_width\t\t\tNUMBER,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
            buf.append(
                "\t\tbar_size_height\t\tNUMBER,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
            buf.append(
                "\t\tbar_position_x\t\t\tNUMBER,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
            buf.append(
                "\t\tbar_position_y\t\t\tNUMBER,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
            buf.append(
                "\t\tbar_file_name\t\t\tVARCHAR2(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        }
        buf.append(
            "\t\tskn_file_date\t\t\tDATE,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        buf.append(
            "\t\tskn_file_name\t\t\tVARCHAR2(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        buf.append("\tCONSTRAINT pk_" + AppConfig.getMmsTable() +
            " PRIMARY KEY( mms_seq )\t\n");

        buf.append("\t)\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");

        return buf.toString();
    }

    @Override
    public String createMmsLogTableSql(String aTable) {
        StringBuffer buf = new StringBuffer();
        return buf.toString();
    }

    /**
     * Builds the spam table DDL with spam_seq as primary key; the name comes from configuration,
     * not from the name passed to createSpamTable.
     */
    @Override
    public String createSpamTableSql() {
        StringBuffer buf = new StringBuffer();

        buf.append("\tCREATE TABLE " + AppConfig.getSpamTable() +
            "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        buf.append("\t(                       \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        buf.append("\t\tspam_seq\t\t\t\tNUMBER(10)\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        buf.append("\t\tspam_flag\t\t\t\tCHAR(1)\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        buf.append("\t\tspam_id\t\t\t\t\tVARCHAR2(20),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        buf.append("\t\tspam_date\t\t\t\tDATE\t\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        buf.append("\t\tspam_call_to\t\t\tVARCHAR2(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        buf.append("\t\tspam_call_from\t\tVARCHAR2(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        buf.append("\t\tspam_sms_txt\t\t\tVARCHAR2(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        buf.append(
            "\t\tCONSTRAINT pk_" + AppConfig.getSpamTable() +
            " PRIMARY KEY( spam_seq )\t\t\n");
        buf.append("\t)\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        return buf.toString();
    }

    /**
     * Reads every spam row in spam_seq order, with no filter and no placeholders.
     */
    @Override
    public String selectSpamQuery() {
        StringBuffer buf = new StringBuffer();
        buf.append("SELECT ");
        buf.append(" spam_seq,");
        buf.append(" spam_flag,");
        buf.append(" spam_id,");
        buf.append(" spam_date,");
        buf.append(" spam_call_to,");
        buf.append(" spam_call_from,");
        buf.append(" spam_sms_txt ");
        buf.append(" FROM " + AppConfig.getSpamTable());
        buf.append(" ORDER BY spam_seq");
        return buf.toString();
    }

    /**
     * Looks the name up in Oracle's CAT view, which lists objects owned by the connected user.
     * Callers only test whether a row comes back.
     */
    @Override
    public String tableExistsQuery(String tname) {
        StringBuffer buf = new StringBuffer();
        buf.append("SELECT * FROM CAT WHERE TABLE_NAME = 'compareTableName' ");
        // The name goes through TableNameUtil.normalize before it replaces the marker, and the
        // result is placed inside a quoted literal rather than bound.
        buf = new StringBuffer(SqlUtil.replace(buf.toString(), "compareTableName", TableNameUtil.normalize(tname)));
        return buf.toString();
    }

    /**
     * Checks ALL_SEQUENCES, which covers sequences the user can access in any schema, so a
     * same-named sequence in another schema also counts as present.
     */
    public String selectSequenceExistsSql(String seqName) {
        StringBuffer buf = new StringBuffer();
        buf.append("SELECT SEQUENCE_NAME FROM ALL_SEQUENCES WHERE SEQUENCE_NAME = 'compareSequenceName'");
        buf = new StringBuffer(SqlUtil.replace(buf.toString(), "compareSequenceName", TableNameUtil.normalize(seqName)));
        return buf.toString();
    }

    /**
     * Placeholders in order: build_yn, bar_file_name when barcodes are enabled, skn_file_name,
     * then mms_seq. The position of each later value shifts by one with the barcode flag.
     */
    @Override
    public String updateMmsFileQuery() {
        StringBuffer buf = new StringBuffer();
        buf.append("UPDATE " + AppConfig.getMmsTable());
        buf.append(" SET build_yn = ?");
        if (AppConfig.isBarcodeEnabled()) {
            buf.append(", bar_file_name = ?");
        }
        buf.append(", skn_file_date = sysdate");
        buf.append(", skn_file_name = ?");
        buf.append(" WHERE mms_seq = ?");
        return buf.toString();
    }

    @Override
    public void markMmsError(Connection con, MessageRecord record) {
    }

    /**
     * Marks an MMS message whose file step failed. The tran row is set to the done status with
     * result x, and its MMS row is set to the build error flag with the current time. The two
     * UPDATEs run one after another on the given connection; if the first throws, the second is
     * not run.
     */
    @Override
    public void markMmsFileError(
            Connection con,
            MmsFailure fileStatus
    ) throws SQLException {
        PreparedStatement ps = null;

        String tranStatus = AppConfig.getDoneStatus();
        String tranRslt = "x";
        // The keys are turned into text and concatenated straight into the WHERE clauses, so the
        // statements have no placeholders to bind.
        String tranPr = String.valueOf(fileStatus.getTranPr());
        String mmsSeq = String.valueOf(fileStatus.getMmsSeq());

        StringBuffer tranSql = new StringBuffer();
        StringBuffer mmsSql = new StringBuffer();

        tranSql.append("UPDATE " + AppConfig.getTranTable());
        tranSql.append(" SET tran_status = '").append(tranStatus).append("'");
        tranSql.append(" , tran_rslt = '").append(tranRslt).append("'");
        tranSql.append(" WHERE tran_pr = ").append(tranPr);

        mmsSql.append("UPDATE " + AppConfig.getMmsTable());
        mmsSql.append(" SET build_yn = '").append(AppConfig.getBuildErrorFlag()).append("'");
        mmsSql.append(", skn_file_date = sysdate ");
        mmsSql.append(" WHERE mms_seq = ").append(mmsSeq);

        try {
            ps = con.prepareStatement(tranSql.toString());
            logger.info("[TRAN_RSLT = '" + tranRslt + "'] MMS File Error PR[" +
                        fileStatus.getTranPr() + "] TABLE[" + tranSql.toString() + "]");
            ps.executeUpdate();
            if (ps != null) {
                ps.close();
            }
            // The first statement is closed before the second is prepared into the same variable,
            // so finally only has to close the MMS update.
            ps = con.prepareStatement(mmsSql.toString());
            logger.info("[BUILD_YN = '" + AppConfig.getBuildErrorFlag() +
                        "'] MMS File Error PR[" + fileStatus.getMmsSeq() + "] TABLE[" +
                        mmsSql.toString() + "]");
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
    }

    @Override
    public void updateMmsFileError(Connection con, ResultItem rsltItem) {
    }

    /**
     * Placeholders in order: new status, current status, then the from bound and the until bound,
     * each present only when its text is non-empty. With an empty fromDate and a non-empty
     * untilDate there are three placeholders. A null argument throws NullPointerException at its
     * length check.
     */
    @Override
    public String buildUpdateStateRangeQuery(
            String fromDate,
            String untilDate
    ) {
        StringBuffer buf = new StringBuffer();
        buf.append("UPDATE " + AppConfig.getTranTable() +
                   " SET tran_status = ? WHERE tran_status = ?");
        if (fromDate.length() > 0) {
            buf.append(
                " AND tran_date >= TO_DATE( ?, 'YYYYMMDDHH24MISS' )");
        }
        if (untilDate.length() > 0) {
            buf.append(
                " AND tran_date <= TO_DATE( ?, 'YYYYMMDDHH24MISS' )");
        }
        return buf.toString();
    }

}
