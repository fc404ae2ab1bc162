/*
 * Builds the SQL text for a message-sending table set and creates any missing tables at startup.
 * The set is a transaction table of pending messages, a content table joined to it for multimedia
 * rows, a log table that finished rows are copied into, and a spam table. prepare runs only when
 * auto-create is enabled: it checks each table with tableExistsQuery, then creates the transaction
 * table, the log table (when log moving and its auto-create are enabled, and only when
 * isMonthChanged is true), the content table and the spam table. Every table name and feature flag
 * is read from AppConfig on each call, so builders whose column lists must line up read the same
 * flags.
 */
package kr.co.belsano.sql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;

import kr.co.belsano.config.AppConfig;
import kr.co.belsano.util.SqlUtil;
import kr.co.belsano.util.TableNameUtil;

import org.slf4j.Logger;

/**
 * Keeps no state of its own beyond the logger, so each query string is rebuilt from the current
 * AppConfig values on every call.
 */
public class TransactionTableManager implements SqlProvider {

  /**
   * Taken once from the AppConfig singleton when the instance is created, and shared by all of
   * this object's methods.
   */
  Logger logger = AppConfig.getInstance().getLogger();

  /**
   * Checks for and creates missing tables in a fixed order: transaction, log, content, spam. A
   * failing statement throws SQLException out of the method and skips every later table. The
   * finally block closes only the last result set and statement still held.
   */
  @Override
  public void prepare(Connection dbConn, boolean isMonthChanged) throws SQLException {
    ResultSet rs = null;
    PreparedStatement pstmt = null;

    try {
      // The pattern yields exactly six characters, four for the year and two for the month, so the
      // substring on the next line returns the whole string unchanged.
      String currentDate = new SimpleDateFormat("yyyyMM").format(new Date());
      String yearMonth = currentDate.substring(0, 6);

      // Slots are by position: 0 transaction, 1 log, 2 content, 3 spam. prepare reads them by
      // these indexes below.
      String[] tableNames = new String[4];
      // In mode ONE the log table keeps its configured name. In any other mode it gets an
      // underscore and the six-digit year-month, so LOG becomes LOG_ followed by those six digits.
      // The other three names are the same in both branches.
      if (AppConfig.getTableMode().equals("ONE")) {
        tableNames[0] = AppConfig.getTranTable();
        tableNames[1] = AppConfig.getLogTable();
        tableNames[2] = AppConfig.getMmsTable();
        tableNames[3] = AppConfig.getSpamTable();
      } else {
        tableNames[0] = AppConfig.getTranTable();
        tableNames[1] = AppConfig.getLogTable() + "_" + yearMonth;
        tableNames[2] = AppConfig.getMmsTable();
        tableNames[3] = AppConfig.getSpamTable();
      }

      // With auto-create off, nothing below runs and prepare only closes its still-null handles.
      if (AppConfig.isAutoCreateTable()) {
        // An empty result from the catalog query means the table is absent; a returned row means
        // it exists and is left as is.
        pstmt = dbConn.prepareStatement(tableExistsQuery(tableNames[0]));
        rs = pstmt.executeQuery();
        if (rs.next() != true) {
          // The existence statement is closed before the same variable is reused for the CREATE,
          // so no statement handle is lost. Closing a JDBC statement also closes its open result
          // set.
          if (pstmt != null) {
            pstmt.close();
          }
          String querystring = createMessageTableSql();
          logger.info("[MAKE TABLE ] ");
          logger.info("[MAKE TABLE ] " + tableNames[0] + " 테이블 생성");
          logger.info("[MAKE TABLE ] " + querystring.trim());

          pstmt = dbConn.prepareStatement(querystring);
          pstmt.executeUpdate();
        }
        // Both handles are closed before the log-table check reassigns them. The finally block
        // would otherwise close only the last pair.
        if (rs != null) {
          rs.close();
        }
        if (pstmt != null) {
          pstmt.close();
        }

        // The monthly log table is managed here only when log moving and log-table auto-create are
        // both enabled.
        if (AppConfig.isLogMoveEnabled() && AppConfig.isLogTableAutoCreate()) {
          pstmt = dbConn.prepareStatement(tableExistsQuery(tableNames[1]));
          rs = pstmt.executeQuery();
          if (rs.next() != true) {
            // A missing log table is created only when the caller reports a month change. On other
            // calls a missing log table is left absent.
            if (true == isMonthChanged) {
              if (pstmt != null) {
                pstmt.close();
              }
              String querystring = createTableSql(tableNames[1]);
              logger.info("[MAKE TABLE ] ");
              logger.info("[MAKE TABLE ] " + tableNames[1] + " 테이블 생성");
              logger.info("[MAKE TABLE ] " + querystring.trim());

              pstmt = dbConn.prepareStatement(querystring);
              pstmt.executeUpdate();

              // A newly created log table gets the full configured index list; see createIndexes
              // for how the index names are numbered.
              createIndexes(dbConn, tableNames[1]);
            }

          }
          if (rs != null) {
            rs.close();
          }
          if (pstmt != null) {
            pstmt.close();
          }
        }

        // The content table check runs after the log-table step. Its handles stay open until the
        // finally block or until createSpamTable's own handles are used.
        pstmt = dbConn.prepareStatement(tableExistsQuery(tableNames[2]));
        rs = pstmt.executeQuery();
        if (rs.next() != true) {
          if (pstmt != null) {
            pstmt.close();
          }
          String querystring = createContentTableSql();
          logger.info("[MAKE TABLE ] ");
          logger.info("[MAKE TABLE ] " + tableNames[2] + " 테이블 생성");
          logger.info("[MAKE TABLE ] " + querystring.trim());

          pstmt = dbConn.prepareStatement(querystring);
          pstmt.executeUpdate();
        }
        // Spam table creation has its own spam-enabled check inside createSpamTable, so this call
        // may do nothing.
        createSpamTable(dbConn, tableNames[3]);
      }
    } finally {
      if (rs != null) {
        rs.close();
      }
      if (pstmt != null) {
        pstmt.close();
      }
    }
  }

  /**
   * Does nothing unless spam is enabled. Otherwise it creates the spam table and then one
   * composite index on it, but only when the table was absent; an existing table gets no index
   * check.
   */
  @Override
  public void createSpamTable(Connection dbConn, String spamTableName) throws SQLException {
    ResultSet rs = null;
    PreparedStatement pstmt = null;

    try {
      if (AppConfig.isSpamEnabled()) {
        pstmt = dbConn.prepareStatement(tableExistsQuery(spamTableName));
        rs = pstmt.executeQuery();
        if (rs.next() != true) {
          if (pstmt != null) {
            pstmt.close();
          }
          String querystring = createSpamTableSql();
          logger.info("[MAKE TABLE ] ");
          logger.info("[MAKE TABLE ] " + spamTableName + " 테이블 생성");
          logger.info("[MAKE TABLE ] " + querystring.trim());

          pstmt = dbConn.prepareStatement(querystring);
          pstmt.executeUpdate();

          // Only one index is made here, so its suffix is fixed at 01 instead of coming from the
          // configured index list used by createIndexes.
          String spamIdx = "idx_" + TableNameUtil.normalize(spamTableName) + "_01";
          String querystring2 = createIndexSql(spamTableName, spamIdx, "spam_id, spam_call_to, spam_call_from");
          logger.info("[MAKE INDEX ] ");
          logger.info("[MAKE INDEX ] " + spamTableName + "." + spamIdx + " 인덱스 생성");
          logger.info("[MAKE INDEX ] " + querystring2.trim());

          // The CREATE TABLE statement is closed before the index statement replaces it. The
          // finally block then closes the index statement.
          if (pstmt != null) {
            pstmt.close();
          }
          pstmt = dbConn.prepareStatement(querystring2);
          pstmt.executeUpdate();
        }
      }
    } finally {
      if (rs != null) {
        rs.close();
      }
      if (pstmt != null) {
        pstmt.close();
      }
    }
  }

  /**
   * Creates the named table with the log-table layout and its configured indexes, but only when
   * auto-create is enabled and the catalog query finds no row. Unlike prepare, it does not look at
   * isMonthChanged or the log-move flags.
   */
  @Override
  public void createLogTable(Connection dbConn, String tableName) throws SQLException {
    ResultSet rs = null;
    PreparedStatement pstmt = null;

    boolean isExist = false;

    try {
      if (AppConfig.isAutoCreateTable()) {
        pstmt = dbConn.prepareStatement(tableExistsQuery(tableName));
        rs = pstmt.executeQuery();
        // Existence is recorded in a flag so the statement can be closed, together with its result
        // set, before any CREATE runs.
        if (rs.next()) {
          isExist = true;
        }
        // Closing here lets the same variable hold the CREATE statement. The finally block still
        // calls close on rs, which JDBC allows on a result set that is already closed.
        if (pstmt != null) {
          pstmt.close();
        }
        if (isExist == false) {
          String sql = createTableSql(tableName);
          logger.info("[MAKE TABLE ] ");
          logger.info("[MAKE TABLE ] " + tableName + " 테이블 생성");
          logger.info("[MAKE TABLE ] " + sql.trim());

          pstmt = dbConn.prepareStatement(sql);
          pstmt.executeUpdate();

          // Indexes are built only right after a fresh CREATE, never on a table that already
          // existed.
          createIndexes(dbConn, tableName);
        }
      }
    } finally {
      if (rs != null) {
        rs.close();
      }
      if (pstmt != null) {
        pstmt.close();
      }
    }
  }

  @Override
  public void createAltLogTable(Connection dbConn, String tableName) {
  }

  /**
   * Runs one CREATE INDEX per entry of the configured index list, in list order, on the given
   * table. An empty list creates nothing, and the first failing statement stops the loop and
   * throws.
   */
  public void createIndexes(Connection dbConn, String tableName) throws SQLException {
    ResultSet rs = null;
    PreparedStatement pstmt = null;
    try {
      int i = 0;
      String apend = "";
      // The list size is read again from AppConfig on each pass, so the loop runs once per entry
      // present at that moment.
      for (i = 0; i < AppConfig.getIndexList().size(); i++) {
        // Each entry must be a String array; a different element type throws ClassCastException
        // here.
        String[] target = (String[]) AppConfig.getIndexList().get(i);

        apend = "";

        // Index suffix is the 1-based position, zero-padded for the first entries
        if (i < 9) {
          // Worked numbers for the suffix: i = 0 gives "01", i = 8 gives "09", i = 9 gives "10",
          // i = 10 gives "11".
          apend = "0" + (i + 1);
        } else {
          apend = String.valueOf(i + 1);
        }

        // With three configured entries and a table that normalizes to logtbl, the loop creates
        // idx_logtbl_01, idx_logtbl_02 and idx_logtbl_03.
        String idx = "idx_" + TableNameUtil.normalize(tableName) + "_" + apend;
        // Element 1 of each entry is used as the column list inside the parentheses; element 0 is
        // not read here.
        String querystring = createIndexSql(tableName, idx, target[1].toString());

        logger.info("[MAKE INDEX ] ");
        logger.info("[MAKE INDEX ] " + tableName + "." + idx + " 인덱스 생성");
        logger.info("[MAKE INDEX ] " + querystring.trim());

        // The previous iteration's statement is closed before a new one is prepared, so at most
        // one index statement is open at a time.
        if (pstmt != null) {
          pstmt.close();
        }
        pstmt = dbConn.prepareStatement(querystring);
        pstmt.executeUpdate();

      }
    } finally {
      if (rs != null) {
        rs.close();
      }
      if (pstmt != null) {
        pstmt.close();
      }
    }
  }

  /**
   * Builds the fetch query for pending rows: at most the configured fetch count, with priority
   * above zero, matching the status bound to the single parameter, and dated inside the send
   * window ending now.
   */
  @Override
  public String selectPendingQuery() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("SELECT  ");
    // With a fetch count of 100, the query starts SELECT first 100, which caps the rows the
    // database returns.
    buffer.append(" first ").append(AppConfig.getFetchCount()).append(" ");
    buffer.append(" tran_pr,");
    buffer.append(" tran_refkey,");
    buffer.append(" tran_id,");
    // The subid and barcode columns are optional, so the position of each later column in the
    // result changes with these flags. Read the result by column name, or check the same flags.
    if (AppConfig.isSubIdEnabled()) {
      buffer.append(" tran_subid,");
    }
    buffer.append(" tran_phone,");
    buffer.append(" tran_callback,");
    buffer.append(" tran_status,");
    buffer.append(" tran_date,");
    buffer.append(" tran_rsltdate,");
    buffer.append(" tran_reportdate,");
    buffer.append(" tran_rslt,");
    buffer.append(" tran_net,");
    buffer.append(" tran_msg,");
    buffer.append(" tran_etc1,");
    buffer.append(" tran_etc2,");
    buffer.append(" tran_etc3,");
    buffer.append(" tran_etc4,");
    buffer.append(" tran_type,");
    buffer.append(" mms_seq,");
    buffer.append(" file_cnt,");
    buffer.append(" build_yn,");
    buffer.append(" mms_body,");
    buffer.append(" mms_subject,");
    buffer.append(" file_type1,");
    buffer.append(" file_type2,");
    buffer.append(" file_type3,");
    buffer.append(" file_type4,");
    buffer.append(" file_type5,");

    buffer.append(" file_name1,");
    buffer.append(" file_name2,");
    buffer.append(" file_name3,");
    buffer.append(" file_name4,");
    buffer.append(" file_name5,");

    buffer.append(" service_dep1,");
    buffer.append(" service_dep2,");
    buffer.append(" service_dep3,");
    buffer.append(" service_dep4,");
    buffer.append(" service_dep5,");

    // These barcode columns exist only if the content table was created with the barcode flag on,
    // so that flag must match the one used when the table was created.
    if (AppConfig.isBarcodeEnabled()) {
      buffer.append(" bar_type,");
      buffer.append(" bar_merge_file,");
      buffer.append(" bar_value,");
      buffer.append(" bar_value_view_yn,");
      buffer.append(" bar_size_width,");
      buffer.append(" bar_size_height,");
      buffer.append(" bar_position_x,");
      buffer.append(" bar_position_y,");
      buffer.append(" bar_file_name,");
    }
    buffer.append(" skn_file_date,");
    buffer.append(" skn_file_name");
    buffer.append(" FROM " + AppConfig.getTranTable());
    // The outer join keeps transaction rows that have no content row; for those rows every content
    // column comes back as null. The rows are matched by tran_etc4 against mms_seq.
    buffer.append(" LEFT OUTER JOIN " + AppConfig.getMmsTable() + " ON " + AppConfig.getTranTable() +
                  ".tran_etc4 = " + AppConfig.getMmsTable() + ".mms_seq ");
    buffer.append(" WHERE " + AppConfig.getTranTable() + ".tran_pr > 0 ");
    // This placeholder is the only bind parameter; the fetch count and send hours are written into
    // the text directly.
    buffer.append(" AND " + AppConfig.getTranTable() + ".tran_status = ?");
    buffer.append(" AND " + AppConfig.getTranTable() + ".tran_date <= current");
    // With send hours set to 24, this becomes tran_date >= current - 24 units hour, so rows older
    // than one day are skipped.
    buffer.append(" AND " + AppConfig.getTranTable() + ".tran_date >= current - ").append(AppConfig.getSendHours()).append(" units hour ");
    // Without this flag the query has no ORDER BY, and the order of the returned rows is left to
    // the database.
    if (AppConfig.isOrderByPr()) {
      buffer.append(" ORDER BY " + AppConfig.getTranTable() + ".tran_pr");
    }

    return buffer.toString();
  }

  @Override
  public String selectMmsSendList() {
    StringBuffer buffer = new StringBuffer();

    return buffer.toString();
  }

  @Override
  public String selectMmsAttachFiles(String value) {
    StringBuffer buffer = new StringBuffer();

    return buffer.toString();
  }

  /**
   * Two parameters, in this order: the new status, then the tran_pr of the row to change.
   */
  @Override
  public String updateStateQuery() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("UPDATE " + AppConfig.getTranTable() + " SET  tran_status = ? WHERE tran_pr = ?");

    return buffer.toString();
  }

  /**
   * Three parameters: status, result code, then tran_pr. Both date columns are set to the
   * database's current time, not to values from the caller.
   */
  @Override
  public String updateResultQuery() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("UPDATE " + AppConfig.getTranTable() + " SET tran_status = ?, tran_rslt = ?, tran_reportdate = current, tran_rsltdate = current");
    buffer.append(" WHERE tran_pr = ?");
    return buffer.toString();
  }

  @Override
  public String updateSmsSent(String first, String second, String third, String fourth) {
    StringBuffer buffer = new StringBuffer();

    return buffer.toString();
  }

  @Override
  public String updateReport(String value) {
    StringBuffer buffer = new StringBuffer();

    return buffer.toString();
  }

  /**
   * Five parameters, in this order: status, result date as text, result code, net code and
   * tran_pr. The date text must fit the '%Y-%m-%d %T' pattern, for example a year-month-day
   * followed by hours:minutes:seconds.
   */
  @Override
  public String updateReportQuery() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("UPDATE " + AppConfig.getTranTable() + " SET ");
    buffer.append(" tran_status = ?");
    buffer.append(", tran_rsltdate = to_date( ?, '%Y-%m-%d %T' )");
    buffer.append(", tran_reportdate = current, tran_rslt = ?");
    buffer.append(", tran_net = ?");
    buffer.append(" WHERE tran_pr = ? ");

    return buffer.toString();
  }

  @Override
  public String updateMmsSent() {
    StringBuffer buffer = new StringBuffer();

    return buffer.toString();
  }

  /**
   * Copies every complete-status row dated at or after the bound timestamp, or with no date, from
   * the transaction table into the log table. Rows are copied, not removed; removal is done by a
   * separate delete query.
   */
  @Override
  public String getEndedMoveQuery() {
    StringBuffer buffer = new StringBuffer();
    // The same extra-column text goes into both the insert list and the select list, so the two
    // lists keep the same columns in the same order.
    String apdFields = SqlUtil.getExtraColumns();

    // The target name is the configured log table plus the literal text _yyyymm, exactly as
    // written.
    buffer.append("INSERT INTO " + AppConfig.getLogTable() + "_yyyymm ");
    buffer.append(" ( ");
    buffer.append(" tran_pr, ");
    buffer.append(" tran_refkey,\t");
    buffer.append(" tran_id,");
    if (AppConfig.isSubIdEnabled()) {
      buffer.append(" tran_subid,");
    }
    buffer.append(" tran_phone,");
    buffer.append(" tran_callback,");
    buffer.append(" tran_status,");
    buffer.append(" tran_date,");
    buffer.append(" tran_rsltdate,");
    buffer.append(" tran_reportdate, ");
    buffer.append(" tran_rslt,");
    buffer.append(" tran_net,");
    buffer.append(" tran_msg,");
    buffer.append(" tran_etc1,");
    buffer.append(" tran_etc2,");
    buffer.append(" tran_etc3,");
    buffer.append(" tran_etc4,");
    buffer.append(" tran_type ");
    // The extra columns follow tran_type directly, and tran_type carries no trailing comma in
    // either list.
    buffer.append(apdFields);
    buffer.append(" ) ");
    buffer.append("SELECT ");
    buffer.append("tran_pr, ");
    buffer.append("tran_refkey,\t");
    buffer.append("tran_id,");
    if (AppConfig.isSubIdEnabled()) {
      buffer.append(" tran_subid,");
    }
    buffer.append("tran_phone,");
    buffer.append("tran_callback,");
    buffer.append("tran_status,");
    buffer.append("tran_date,");
    buffer.append("tran_rsltdate,");
    buffer.append("tran_reportdate,");
    buffer.append("tran_rslt,");
    buffer.append("tran_net,");
    buffer.append("tran_msg,");
    buffer.append("tran_etc1,");
    buffer.append("tran_etc2,");
    buffer.append("tran_etc3,");
    buffer.append("tran_etc4,");
    buffer.append("tran_type ");
    buffer.append(apdFields);
    // The complete-status value is written into the SQL as a quoted literal, so the only bind
    // parameter is the date below.
    buffer.append(" FROM " + AppConfig.getTranTable() + " WHERE tran_status = '").append(AppConfig.getCompleteStatus()).append("' ");
    // A null tran_date also matches, so undated complete rows are copied whatever date is bound.
    buffer.append(" AND ( tran_date >= to_date( ?, '%Y-%m-%d %T' ) OR tran_date IS NULL )");

    return buffer.toString();
  }

  /**
   * Returns up to the fetch count of complete-status rows, lowest tran_pr first. Each returned
   * tran_pr is meant for the single-row move and delete queries that follow.
   */
  @Override
  public String getRealtimeSelectQuery() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("SELECT ");
    buffer.append(" first ").append(AppConfig.getFetchCount()).append(" ");
    buffer.append(" tran_pr, ");
    buffer.append(" tran_date ");
    buffer.append(" FROM " + AppConfig.getTranTable());
    buffer.append(" WHERE " + AppConfig.getTranTable() + ".tran_status = '").append(AppConfig.getCompleteStatus()).append("' ");
    buffer.append(" ORDER BY " + AppConfig.getTranTable() + ".tran_pr");

    return buffer.toString();
  }

  /**
   * Copies exactly the row whose tran_pr is bound to the single parameter into the log table, with
   * the same column lists as the other move queries.
   */
  @Override
  public String getRealtimeMoveQuery() {
    StringBuffer buffer = new StringBuffer();
    String apdFields = SqlUtil.getExtraColumns();

    buffer.append("INSERT INTO " + AppConfig.getLogTable() + "_yyyymm ");
    buffer.append(" ( ");
    buffer.append(" tran_pr, ");
    buffer.append(" tran_refkey,\t");
    buffer.append(" tran_id,");
    if (AppConfig.isSubIdEnabled()) {
      buffer.append(" tran_subid,");
    }
    buffer.append(" tran_phone,");
    buffer.append(" tran_callback,");
    buffer.append(" tran_status,");
    buffer.append(" tran_date,");
    buffer.append(" tran_rsltdate,");
    buffer.append(" tran_reportdate, ");
    buffer.append(" tran_rslt,");
    buffer.append(" tran_net,");
    buffer.append(" tran_msg,");
    buffer.append(" tran_etc1,");
    buffer.append(" tran_etc2,");
    buffer.append(" tran_etc3,");
    buffer.append(" tran_etc4,");
    buffer.append(" tran_type ");
    buffer.append(apdFields);
    buffer.append(" ) ");
    buffer.append("SELECT ");
    buffer.append(" tran_pr, ");
    buffer.append(" tran_refkey,\t");
    buffer.append(" tran_id,");
    if (AppConfig.isSubIdEnabled()) {
      buffer.append(" tran_subid,");
    }
    buffer.append(" tran_phone,");
    buffer.append(" tran_callback,");
    buffer.append(" tran_status,");
    buffer.append(" tran_date,");
    buffer.append(" tran_rsltdate,");
    buffer.append(" tran_reportdate, ");
    buffer.append(" tran_rslt,");
    buffer.append(" tran_net,");
    buffer.append(" tran_msg,");
    buffer.append(" tran_etc1,");
    buffer.append(" tran_etc2,");
    buffer.append(" tran_etc3,");
    buffer.append(" tran_etc4,");
    buffer.append(" tran_type ");
    buffer.append(apdFields);
    buffer.append(" FROM " + AppConfig.getTranTable());
    // With getRealtimeDeleteQuery, which uses the same key, this lets one row be copied and then
    // removed by tran_pr.
    buffer.append(" WHERE " + AppConfig.getTranTable() + ".tran_pr = ?");

    return buffer.toString();
  }

  /**
   * Same copy as getEndedMoveQuery, but for complete rows dated strictly before the bound
   * timestamp. Rows with a null tran_date are not included here.
   */
  @Override
  public String getEndedMoveMonthQuery() {
    StringBuffer buffer = new StringBuffer();
    String apdFields = SqlUtil.getExtraColumns();

    buffer.append("INSERT INTO " + AppConfig.getLogTable() + "_yyyymm ");
    buffer.append(" ( ");
    buffer.append(" tran_pr, ");
    buffer.append(" tran_refkey,\t");
    buffer.append(" tran_id,");
    if (AppConfig.isSubIdEnabled()) {
      buffer.append(" tran_subid,");
    }
    buffer.append(" tran_phone,");
    buffer.append(" tran_callback,");
    buffer.append(" tran_status,");
    buffer.append(" tran_date,");
    buffer.append(" tran_rsltdate,");
    buffer.append(" tran_reportdate, ");
    buffer.append(" tran_rslt,");
    buffer.append(" tran_net,");
    buffer.append(" tran_msg,");
    buffer.append(" tran_etc1,");
    buffer.append(" tran_etc2,");
    buffer.append(" tran_etc3,");
    buffer.append(" tran_etc4,");
    buffer.append(" tran_type ");
    buffer.append(apdFields);
    buffer.append(" ) ");
    buffer.append("SELECT ");
    buffer.append("tran_pr, ");
    buffer.append("tran_refkey,\t");
    buffer.append("tran_id,");
    if (AppConfig.isSubIdEnabled()) {
      buffer.append(" tran_subid,");
    }
    buffer.append("tran_phone,");
    buffer.append("tran_callback,");
    buffer.append("tran_status,");
    buffer.append("tran_date,");
    buffer.append("tran_rsltdate,");
    buffer.append("tran_reportdate, ");
    buffer.append("tran_rslt,");
    buffer.append("tran_net,");
    buffer.append("tran_msg,");
    buffer.append("tran_etc1,");
    buffer.append("tran_etc2,");
    buffer.append("tran_etc3,");
    buffer.append("tran_etc4,");
    buffer.append("tran_type ");
    buffer.append(apdFields);
    buffer.append(" FROM " + AppConfig.getTranTable() + " WHERE tran_status = '").append(AppConfig.getCompleteStatus()).append("' ");
    // The strict less-than pairs with the greater-or-equal in getEndedMoveQuery, so for one bound
    // timestamp every dated complete row falls in exactly one of the two queries.
    buffer.append(" AND tran_date < to_date( ?, '%Y-%m-%d %T' )");

    return buffer.toString();
  }

  /**
   * Copies rows whose status is either complete or sent and that are dated at or before the bound
   * timestamp, or undated, into the log table.
   */
  @Override
  public String insertStatusRangeQuery() {
    StringBuffer buffer = new StringBuffer();
    String apdFields = SqlUtil.getExtraColumns();

    buffer.append("INSERT INTO " + AppConfig.getLogTable() + "_yyyymm ");
    buffer.append(" ( ");
    buffer.append(" tran_pr, ");
    buffer.append(" tran_refkey,\t");
    buffer.append(" tran_id,");
    if (AppConfig.isSubIdEnabled()) {
      buffer.append(" tran_subid,");
    }
    buffer.append(" tran_phone,");
    buffer.append(" tran_callback,");
    buffer.append(" tran_status,");
    buffer.append(" tran_date,");
    buffer.append(" tran_rsltdate,");
    buffer.append(" tran_reportdate, ");
    buffer.append(" tran_rslt,");
    buffer.append(" tran_net,");
    buffer.append(" tran_msg,");
    buffer.append(" tran_etc1,");
    buffer.append(" tran_etc2,");
    buffer.append(" tran_etc3,");
    buffer.append(" tran_etc4,");
    buffer.append(" tran_type ");
    buffer.append(apdFields);
    buffer.append(" ) ");
    buffer.append("SELECT ");
    buffer.append("tran_pr, ");
    buffer.append("tran_refkey,\t");
    buffer.append("tran_id,");
    if (AppConfig.isSubIdEnabled()) {
      buffer.append(" tran_subid,");
    }
    buffer.append("tran_phone,");
    buffer.append("tran_callback,");
    buffer.append("tran_status, ");
    buffer.append("tran_date,");
    buffer.append("tran_rsltdate,");
    buffer.append("tran_reportdate,");
    buffer.append("tran_rslt,");
    buffer.append("tran_net,");
    buffer.append("tran_msg,");
    buffer.append("tran_etc1,");
    buffer.append("tran_etc2,");
    buffer.append("tran_etc3,");
    buffer.append("tran_etc4,");
    buffer.append("tran_type ");
    buffer.append(apdFields);
    buffer.append(" FROM " + AppConfig.getTranTable());
    // The parentheses around the two status tests keep the OR from swallowing the date condition
    // that follows.
    buffer.append(" WHERE ( tran_status = '").append(AppConfig.getCompleteStatus()).append("' ");
    buffer.append(" OR tran_status = '").append(AppConfig.getSentStatus()).append("') ");
    buffer.append(" AND ( tran_date <= to_date( ?, '%Y-%m-%d %T' ) OR tran_date IS NULL )");

    return buffer.toString();
  }

  /**
   * Deletes every complete-status row in the transaction table, with no date limit and no bind
   * parameters.
   */
  @Override
  public String getEndedDeleteQuery() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("DELETE FROM " + AppConfig.getTranTable() + " WHERE tran_status = '").append(AppConfig.getCompleteStatus()).append("' ");

    return buffer.toString();
  }

  /**
   * Deletes the one row whose tran_pr is bound to the parameter.
   */
  @Override
  public String getRealtimeDeleteQuery() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("DELETE FROM " + AppConfig.getTranTable() + " WHERE " + AppConfig.getTranTable() + ".tran_pr = ?");

    return buffer.toString();
  }

  /**
   * Deletes by date alone, so rows of any status dated at or before the bound timestamp are
   * removed.
   */
  @Override
  public String deleteBeforeDateQuery() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("DELETE FROM " + AppConfig.getTranTable() + " WHERE tran_date <=  to_date( ?, '%Y-%m-%d %T' )");

    return buffer.toString();
  }

  /**
   * Builds the CREATE TABLE for the transaction table. Its key column is a serial primary key, and
   * its optional subid and extra columns follow the same flags as the queries above.
   */
  @Override
  public String createMessageTableSql() {

    StringBuffer sql = new StringBuffer();
    sql.append("\tCREATE TABLE " + AppConfig.getTranTable() + "          \t\t\t\t\t\t\t\t\t\t\n");
    sql.append("\t(                                    \t\t\t\t\t   \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
    // serial lets the database assign tran_pr on insert, whereas the log layout in createTableSql
    // uses a plain integer so copied values are kept.
    sql.append("\t\ttran_pr\t\t\t\t\tserial\t\t\t\t\t\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\n");
    sql.append("\t\ttran_refkey\t\t\tvarchar(40),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
    sql.append("\t\ttran_id\t\t\t\t\tvarchar(20),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
    if (AppConfig.isSubIdEnabled()) {
      sql.append("\t\ttran_subid\t\t\t\t\tvarchar(20),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
    }
    sql.append("\t\ttran_phone\t\t\tvarchar(15)\t\t\t\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\n");
    sql.append("\t\ttran_callback\t\tvarchar(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
    sql.append("\t\ttran_status\t\t\tchar(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
    sql.append("\t\ttran_date\t\t\t\tdatetime year to second\t\tNOT NULL,\t\t\t\t\t\t\t\t\n");
    sql.append("\t\ttran_rsltdate\t\t\tdatetime year to second,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
    sql.append("\t\ttran_reportdate\t\tdatetime year to second,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
    sql.append("\t\ttran_rslt\t\t\t\tchar(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
    sql.append("\t\ttran_net\t\t\t\tchar(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
    sql.append("\t\ttran_msg\t\t\t\tvarchar(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
    sql.append("\t\ttran_etc1\t\t\t\tvarchar(64),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
    sql.append("\t\ttran_etc2\t\t\t\tvarchar(16),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
    sql.append("\t\ttran_etc3\t\t\t\tvarchar(16),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
    sql.append("\t\ttran_etc4\t\t\t\tinteger,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
    sql.append("\t\ttran_type\t\t\t\tinteger\t\t\t\t\t\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\n");
    // The extra definitions are requested twice with an empty argument. When they are not empty,
    // they are followed by a comma so the PRIMARY KEY clause stays valid.
    if (SqlUtil.getExtraColumnDefs("").length() > 0) {
      sql.append("\t" + SqlUtil.getExtraColumnDefs("") + ", ");
    }
    // The constraint name is pk_ plus the raw configured table name, not the normalized name used
    // for the existence check.
    sql.append("\t\tPRIMARY KEY( tran_pr ) CONSTRAINT pk_" + AppConfig.getTranTable() + "\t\t\n");
    sql.append("\t);\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");

    return sql.toString();
  }

  /**
   * Plain text assembly: with index idx_t_01 on table T and fields a, b it returns CREATE INDEX
   * idx_t_01 ON T ( a, b ).
   */
  public String createIndexSql(String tableName, String indexName, String indexFields) {
    StringBuffer sql = new StringBuffer();
    sql.append("CREATE INDEX " + indexName + " ON " + tableName + " ( " + indexFields + " )");

    return sql.toString();
  }

  /**
   * The sequence starts at 1 and counts up by 1, and the name comes from AppConfig.
   */
  @Override
  public String createSequenceSql() {
    StringBuffer sql = new StringBuffer();
    sql.append("CREATE SEQUENCE " + AppConfig.getSequenceName() + " INCREMENT BY 1 START WITH 1");

    return sql.toString();
  }

  /**
   * Builds the log-table layout under any given name. It has the same columns as the transaction
   * table, but with no serial type and no primary key.
   */
  @Override
  public String createTableSql(String tableName) {
    StringBuffer sql = new StringBuffer();
    sql.append("\tCREATE TABLE  " + tableName + "\t\t\t\t\t\t\t\t\t\t\t\n");
    sql.append("\t(\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
    // Plain integer here, so the tran_pr values copied by the move queries are stored as they are
    // instead of being generated again.
    sql.append("\t\ttran_pr\t\t\t\t\tinteger\t\t\t\t\t\t\t\t\tNOT NULL,\t\n");
    sql.append("\t\ttran_refkey\t\t\tvarchar(40),\t\t\t\t\t\t\t\t\t\t\t\t\n");
    sql.append("\t\ttran_id\t\t\t\t\tvarchar(20),\t\t\t\t\t\t\t\t\t\t\t\t\n");
    if (AppConfig.isSubIdEnabled()) {
      sql.append("\t\ttran_subid\t\t\t\t\tvarchar(20),\t\t\t\t\t\t\t\t\t\n");
    }
    sql.append("\t\ttran_phone\t\t\tvarchar(15)\t\t\t\t\t\t\tNOT NULL,\t\n");
    sql.append("\t\ttran_callback\t\tvarchar(15),\t\t\t\t\t\t\t\t\t\t\t\t\n");
    sql.append("\t\ttran_status\t\t\tchar(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
    sql.append("\t\ttran_date\t\t\t\tdatetime year to second\t\tNOT NULL,\t\n");
    sql.append("\t\ttran_rsltdate\t\t\tdatetime year to second,\t\t\t\t\t\t\t\n");
    sql.append("\t\ttran_reportdate\t\tdatetime year to second,\t\t\t\t\t\t\t\n");
    sql.append("\t\ttran_rslt\t\t\t\tchar(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
    sql.append("\t\ttran_net\t\t\t\tchar(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
    sql.append("\t\ttran_msg\t\t\t\tvarchar(255),\t\t\t\t\t\t\t\t\t\t\t\n");
    sql.append("\t\ttran_etc1\t\t\t\tvarchar(64),\t\t\t\t\t\t\t\t\t\t\t\t\n");
    sql.append("\t\ttran_etc2\t\t\t\tvarchar(16),\t\t\t\t\t\t\t\t\t\t\t\t\n");
    sql.append("\t\ttran_etc3\t\t\t\tvarchar(16),\t\t\t\t\t\t\t\t\t\t\t\t\n");
    sql.append("\t\ttran_etc4\t\t\t\tinteger,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
    sql.append("\t\ttran_type\t\t\t\tinteger\t\t\t\t\t\t\t\t\tNOT NULL\t\t\n");
    // tran_type ends without a comma in this layout, so the extra definitions are fetched with a
    // comma argument rather than the empty one the transaction table uses.
    if (SqlUtil.getExtraColumnDefs("").length() > 0) {
      sql.append("\t" + SqlUtil.getExtraColumnDefs(","));
    }
    sql.append("\t);\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");

    return sql.toString();
  }

  /**
   * Builds the content table. Its key mms_seq is what selectPendingQuery joins tran_etc4 against.
   */
  @Override
  public String createContentTableSql() {
    StringBuffer sql = new StringBuffer();
    sql.append("\tCREATE TABLE " + AppConfig.getMmsTable() + "\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
    sql.append(" (\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
    // Serial with a primary key: the database assigns mms_seq, and transaction rows refer to it
    // through tran_etc4.
    sql.append("\t\tmms_seq\t\t\t\t\tserial\t\t\t\tNOT NULL ,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
    sql.append("\t\tfile_cnt           \t\t\tinteger\t\t\t\tNOT NULL ,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
    sql.append("\t\tbuild_yn\t\t\t\t\tchar(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
    sql.append("\t\tmms_body\t\t\t\tvarchar(4000),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
    sql.append("\t\tmms_subject\t\t\tvarchar(40),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
    sql.append("\t\tfile_type1\t\t\t\t\tvarchar(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
    sql.append("\t\tfile_type2\t\t\t\t\tvarchar(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
    sql.append("\t\tfile_type3\t\t\t\t\tvarchar(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
    sql.append("\t\tfile_type4\t\t\t\t\tvarchar(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
    sql.append("\t\tfile_type5\t\t\t\t\tvarchar(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
    sql.append("\t\tfile_name1\t\t\t\tvarchar(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
    sql.append("\t\tfile_name2\t\t\t\tvarchar(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
    sql.append("\t\tfile_name3\t\t\t\tvarchar(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
    sql.append("\t\tfile_name4\t\t\t\tvarchar(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
    sql.append("\t\tfile_name5\t\t\t\tvarchar(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
    sql.append("\t\tservice_dep1\t\t\tvarchar(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
    sql.append("\t\tservice_dep2\t\t\tvarchar(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
    sql.append("\t\tservice_dep3\t\t\tvarchar(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
    sql.append("\t\tservice_dep4\t\t\tvarchar(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
    sql.append("\t\tservice_dep5\t\t\tvarchar(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
    // The barcode columns are added only under the same flag that adds them to selectPendingQuery
    // and updateMmsFileQuery.
    if (AppConfig.isBarcodeEnabled()) {
      sql.append("\t\tbar_type\t\t\t\t\tvarchar(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
      sql.append("\t\tbar_merge_file\t\t\tinteger,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
      sql.append("\t\tbar_value\t\t\t\t\tvarchar(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
      sql.append("\t\tbar_value_view_yn\tchar(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
      sql.append("\t\tbar_size_width\t\t\tinteger,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
      sql.append("\t\tbar_size_height\t\tinteger,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
      sql.append("\t\tbar_position_x\t\t\tinteger,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
      sql.append("\t\tbar_position_y\t\t\tinteger,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
      sql.append("\t\tbar_file_name\t\t\tvarchar(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
    }
    sql.append("\t\tskn_file_date\t\t\tdatetime year to second,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
    sql.append("\t\tskn_file_name\t\t\tvarchar(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
    // The constraint name is pk_ plus the configured content table name.
    sql.append("\t\tPRIMARY KEY( mms_seq ) CONSTRAINT pk_" + AppConfig.getMmsTable() + "\t\n");
    sql.append("\t);\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");

    return sql.toString();
  }

  @Override
  public String createMmsLogTableSql(String tableName) {
    StringBuffer buffer = new StringBuffer();

    return buffer.toString();
  }

  /**
   * Builds the spam table with a serial primary key. createSpamTable adds an index on the id, to
   * and from columns.
   */
  @Override
  public String createSpamTableSql() {
    StringBuffer sql = new StringBuffer();
    sql.append("\tCREATE TABLE " + AppConfig.getSpamTable() + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
    sql.append("\t(                       \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
    sql.append("\t\tspam_seq\t\t\t\tserial\t\t\t\t\t\t\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\n");
    sql.append("\t\tspam_flag\t\t\t\tchar(1)\t\t\t\t\t\t\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\n");
    sql.append("\t\tspam_id\t\t\t\t\tvarchar(20),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
    sql.append("\t\tspam_date\t\t\t\tdatetime year to second\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\n");
    sql.append("\t\tspam_call_to\t\t\tvarchar(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
    sql.append("\t\tspam_call_from\t\tvarchar(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
    sql.append("\t\tspam_sms_txt\t\t\tvarchar(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
    sql.append("\t\tPRIMARY KEY( spam_seq ) CONSTRAINT pk_" + AppConfig.getSpamTable() + "\t\t\n");
    sql.append("\t);\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");

    return sql.toString();
  }

  /**
   * Reads the whole spam table with no filter, in ascending spam_seq order.
   */
  @Override
  public String selectSpamQuery() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("SELECT ");
    buffer.append(" spam_seq,");
    buffer.append(" spam_flag,");
    buffer.append(" spam_id,");
    buffer.append(" spam_date,");
    buffer.append(" spam_call_to,");
    buffer.append(" spam_call_from,");
    buffer.append(" spam_sms_txt ");
    buffer.append(" FROM " + AppConfig.getSpamTable());
    buffer.append(" ORDER BY spam_seq");

    return buffer.toString();
  }

  /**
   * Builds a catalog lookup that returns one row when the table exists and none when it does not.
   * Every create path above relies on that row count.
   */
  @Override
  public String tableExistsQuery(String tableName) {
    String tableNameParam = "compareTableName";
    StringBuffer buffer = new StringBuffer();
    // The fixed word compareTableName is first written inside the quotes as a marker.
    buffer.append("SELECT tabname FROM systables WHERE tabname =" + "'" + tableNameParam + "'");

    // The placeholder is replaced with the normalized table name
    return SqlUtil.replace(buffer.toString(), tableNameParam, TableNameUtil.normalize(tableName));
  }

  /**
   * Takes three parameters (build flag, file name, mms_seq), or four with barcodes on, where the
   * barcode file name comes second. skn_file_date is set to the database's current time.
   */
  @Override
  public String updateMmsFileQuery() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("UPDATE " + AppConfig.getMmsTable());
    buffer.append(" SET build_yn = ?");
    // The barcode flag changes how many parameters there are and where they go, so callers must
    // bind them to match.
    if (AppConfig.isBarcodeEnabled()) {
      buffer.append(", bar_file_name = ?");
    }
    buffer.append(", skn_file_date = current");
    buffer.append(", skn_file_name = ?");
    buffer.append(" WHERE mms_seq = ?");

    return buffer.toString();
  }

  @Override
  public void markMmsError(Connection dbConn, MessageRecord rslt) {
  }

  /**
   * Marks a failed content-file build with two updates. The transaction row gets the complete
   * status and result x, then the content row gets the build error flag and the current time.
   */
  @Override
  public void markMmsFileError(Connection dbConn, MmsFailure rslt) throws SQLException {
    PreparedStatement pstmt = null;
    // The status value and the ids are written into the SQL text, so both statements are prepared
    // with no bind parameters. For tran_pr 15 the first becomes UPDATE tran SET tran_status =
    // 'complete value' , tran_rslt = 'x' WHERE tran_pr = 15.
    String tranRslt = AppConfig.getCompleteStatus();
    String rsltMsg = "x";
    String tranPr = String.valueOf(rslt.getTranPr());
    String mmsSeq = String.valueOf(rslt.getMmsSeq());

    // Both statements are built before either runs. If the first update throws, the content table
    // is not touched.
    StringBuffer updateTranBuff = new StringBuffer();
    StringBuffer updateMmsBuff = new StringBuffer();

    updateTranBuff.append("UPDATE " + AppConfig.getTranTable());
    updateTranBuff.append(" SET tran_status = '").append(tranRslt).append("'");
    updateTranBuff.append(" , tran_rslt = '").append(rsltMsg).append("'");
    updateTranBuff.append(" WHERE tran_pr = ").append(tranPr);

    updateMmsBuff.append("UPDATE " + AppConfig.getMmsTable());
    updateMmsBuff.append(" SET build_yn = '").append(AppConfig.getBuildErrorFlag()).append("'");
    updateMmsBuff.append(", skn_file_date = current ");
    updateMmsBuff.append(" WHERE mms_seq = ").append(mmsSeq);

    // This method does not commit or roll back. If the second update fails after the first
    // succeeded, what happens to the first depends on how the caller handles the connection's
    // transaction.
    try {
      pstmt = dbConn.prepareStatement(updateTranBuff.toString());
      logger.info("[TRAN_RSLT = '" + rsltMsg + "'] MMS File Error PR[" + rslt.getTranPr() + "] TABLE[" + updateTranBuff.toString() + "]");
      pstmt.executeUpdate();
      // The first statement is closed before the variable is reused, so only the second is left
      // for the finally block.
      if (pstmt != null) {
        pstmt.close();
      }
      pstmt = dbConn.prepareStatement(updateMmsBuff.toString());
      logger.info("[BUILD_YN = '" + AppConfig.getBuildErrorFlag() + "'] MMS File Error PR[" + rslt.getMmsSeq() + "] TABLE[" + updateMmsBuff.toString() + "]");
      pstmt.executeUpdate();
    } finally {
      if (pstmt != null) {
        pstmt.close();
      }
    }
  }

  @Override
  public void updateMmsFileError(Connection dbConn, ResultItem rslt) {
  }

  /**
   * The two status parameters come first: the new status, then the current one. One date parameter
   * follows for each non-empty bound, so there are 2, 3 or 4 parameters. A null argument throws
   * NullPointerException at its length check.
   */
  @Override
  public String buildUpdateStateRangeQuery(String dateFrom, String dateTo) {
    StringBuffer buffer = new StringBuffer();
    buffer.append("UPDATE " + AppConfig.getTranTable() + " SET tran_status = ? WHERE tran_status = ?");
    // An empty dateFrom adds no lower bound. With dateFrom empty and dateTo set, the third
    // parameter is the upper date.
    if (dateFrom.length() > 0) {
      buffer.append(" AND tran_date >= to_date( ?, '%Y-%m-%d %T' )");
    }
    if (dateTo.length() > 0) {
      buffer.append(" AND tran_date <= to_date( ?, '%Y-%m-%d %T' )");
    }

    return buffer.toString();
  }

}
