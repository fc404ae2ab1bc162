/*
 * Builds the Oracle SQL text used by a message-sending service and, for setup and error marking,
 * runs statements directly on a JDBC Connection that the caller supplies. Table names, sequence
 * names, state codes, limits and feature switches are read from AppConfig on every call, so each
 * returned string reflects the configuration at that moment. Callers bind the ? placeholders in
 * the order each method appends them. prepare checks for the message, log and content tables and
 * for the sequences, creates whichever are missing, and then calls createSpamTable. Nothing here
 * commits, rolls back or closes the connection; the caller handles that.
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
 * 오라클 SQL 구현
 */

public class OracleMmsSql implements SqlProvider {

    /**
     * Each instance gets its logger from AppConfig's log manager when it is constructed. It is
     * used only for info lines that echo each DDL statement and each MMS error update before it
     * runs.
     */
    Logger log = AppConfig.getLogManager().getLogger();


    /**
     * 실행하기 전에 테이블을 생성하는 함수
     *
     * @param _conn DB Connection
     */
    @Override
    public void prepare(Connection _conn, boolean bMultitable) throws SQLException {
        // The one statement variable and the one result-set variable are reused for every step
        // below. Each step closes them before the next step prepares a new statement, so at most
        // one statement and one result set are open at a time.
        PreparedStatement _pstmt = null;
        ResultSet _rs = null;

        try {
            // Gives a six-character year-and-month string in the yyyyMM pattern. The pattern is
            // already six characters long, so substring(0, 6) does not change it. The value is
            // used only for the monthly log table name.
            String sYearMonth = new SimpleDateFormat("yyyyMM").format(new Date()).substring(0, 6);

            // Slot order used through the rest of the method: 0 is the message table, 1 the log
            // table, 2 the content table, 3 the spam table.
            String sTableNames[] = new String[4];

            // Only the log name depends on the mode. With "ONE" it is the configured name as it
            // stands. With any other value it becomes that name plus "_" and the year-month, for
            // example LOG_ followed by six digits. getTableMode must not return null, because
            // equals is called on it.
            if (AppConfig.getTableMode().equals("ONE")) {
                sTableNames[0] = AppConfig.getMsgTable();
                sTableNames[1] = AppConfig.getLogTable();
                sTableNames[2] = AppConfig.getContentTable();
                sTableNames[3] = AppConfig.getSpamTable();
            } else {
                sTableNames[0] = AppConfig.getMsgTable();
                sTableNames[1] = AppConfig.getLogTable() + "_" + sYearMonth;
                sTableNames[2] = AppConfig.getContentTable();
                sTableNames[3] = AppConfig.getSpamTable();
            }


            //  전송 관련 테이블을 적용할 경우
            if (AppConfig.isUseSendTables()) {
                //  전송 메시지 테이블이 없을 경우 테이블을 생성한다.
                _pstmt = _conn.prepareStatement(tableExistsQuery(sTableNames[0]));
                // The check query returns a row for each catalog entry with that name. Any row at
                // all counts as "exists", and nothing is created for it.
                _rs = _pstmt.executeQuery();

                //  테이블이 없을 경우 테이블과 인덱스를 생성한다.
                if (!_rs.next()) {
                    // The check statement is closed before the variable is reassigned, but its
                    // result set stays open until the cleanup after this block.
                    if (_pstmt != null) _pstmt.close();
                    String sSQL = this.createMessageTableSql();
                    log.info("[MAKE TABLE ] ");
                    log.info("[MAKE TABLE ] " + sTableNames[0] + " 테이블 생성");
                    log.info("[MAKE TABLE ] " + sSQL.trim());
                    _pstmt = _conn.prepareStatement(sSQL);
                    _pstmt.executeUpdate();

                    _pstmt.close();
                    // The index names come from AppConfig.getMsgTable(), while the ON clause uses
                    // sTableNames[0]. In prepare both hold the same configured value. The first
                    // index covers CUR_STATE and REQ_DATE, and the second covers CALL_TO.
                    sSQL = this.createIndex01Sql(sTableNames[0]);
                    log.info("[MAKE INDEX ] ");
                    log.info("[MAKE INDEX ] " + sTableNames[0] + ".IDX_" + AppConfig.getMsgTable() + "_01 인덱스 생성");
                    log.info("[MAKE INDEX ] " + sSQL.trim());
                    _pstmt = _conn.prepareStatement(sSQL);
                    _pstmt.executeUpdate();

                    _pstmt.close();
                    sSQL = this.createIndex02Sql(sTableNames[0]);
                    log.info("[MAKE INDEX ] ");
                    log.info("[MAKE INDEX ] " + sTableNames[0] + ".IDX_" + AppConfig.getMsgTable() + "_02 인덱스 생성");
                    log.info("[MAKE INDEX ] " + sSQL.trim());
                    _pstmt = _conn.prepareStatement(sSQL);
                    _pstmt.executeUpdate();

                }
                // These closes run whether or not the table was created, so the next step can
                // reuse both variables without leaving this step's objects open.
                if (_rs != null) _rs.close();
                if (_pstmt != null) _pstmt.close();


                //  전송 완료 메시지 테이블이 없을 경우 테이블을 생성한다.
                if (AppConfig.isUseLogTable() && AppConfig.isCreateLogTable()) {
                    _pstmt = _conn.prepareStatement(tableExistsQuery(sTableNames[1]));
                    _rs = _pstmt.executeQuery();

                    //  테이블이 없고 bMultitable 이 true 인 경우에만 생성한다.
                    if (!_rs.next() && true == bMultitable) {

                        _pstmt.close();
                        String sTableSql = this.createTableSql(sTableNames[1]);
                        log.info("[MAKE TABLE ] ");
                        log.info("[MAKE TABLE ] " + sTableNames[1] + " 테이블 생성");
                        log.info("[MAKE TABLE ] " + sTableSql.trim());
                        _pstmt = _conn.prepareStatement(sTableSql);
                        _pstmt.executeUpdate();
                        // Index creation opens and closes its own statements, one for each
                        // configured index column list. If that list is empty, the log table is
                        // left without secondary indexes.
                        this.createIndexes(_conn, sTableNames[1]);
                    }
                    if (_rs != null) _rs.close();
                    if (_pstmt != null) _pstmt.close();
                }


                //  콘텐츠 테이블이 없을 경우 테이블을 생성한다.
                _pstmt = _conn.prepareStatement(tableExistsQuery(sTableNames[2]));
                _rs = _pstmt.executeQuery();

                if (!_rs.next()) {
                    _pstmt.close();
                    String sContentSql = this.createContentTableSql();
                    log.info("[MAKE TABLE ] ");
                    log.info("[MAKE TABLE ] " + sTableNames[2] + " 테이블 생성");
                    log.info("[MAKE TABLE ] " + sContentSql.trim());
                    _pstmt = _conn.prepareStatement(sContentSql);
                    _pstmt.executeUpdate();
                }
                if (_rs != null) _rs.close();
                if (_pstmt != null) _pstmt.close();

                // Sequences are checked by name against ALL_SEQUENCES. Both the message sequence
                // and the content sequence are handled only when sequences are enabled in the
                // configuration.
                if (AppConfig.isUseSequence()) {
                    // 시퀀스가 존재하지 않을 경우 생성한다(전송 메시지 테이블)
                    _pstmt = _conn.prepareStatement(selectSequenceExistsSql(AppConfig.getMsgSequence()));
                    _rs = _pstmt.executeQuery();
                    // No row means no sequence with that name is visible to the current user, so
                    // the CREATE SEQUENCE statement is run.
                    if (!_rs.next()) {
                        _pstmt.close();
                        String sSQL = this.createSequenceSql();
                        log.info("[MAKE TABLE ] ");
                        log.info("[MAKE TABLE ] " + sTableNames[0] + " " + AppConfig.getMsgSequence() + " 시퀀스 생성");
                        log.info("[MAKE TABLE ] " + sSQL.trim());
                        _pstmt = _conn.prepareStatement(sSQL);
                        _pstmt.executeUpdate();
                    }
                    if (_rs != null) _rs.close();
                    if (_pstmt != null) _pstmt.close();

                    // 시퀀스가 존재하지 않을 경우 생성한다(콘텐츠)
                    _pstmt = _conn.prepareStatement(selectSequenceExistsSql(AppConfig.getContentSequence()));
                    _rs = _pstmt.executeQuery();
                    if (!_rs.next()) {
                        _pstmt.close();
                        String sSQL = this.createContSequenceSql();
                        log.info("[MAKE TABLE ] ");
                        log.info("[MAKE TABLE ] " + sTableNames[2] + " " + AppConfig.getContentSequence() + " 시퀀스 생성");
                        log.info("[MAKE TABLE ] " + sSQL.trim());
                        _pstmt = _conn.prepareStatement(sSQL);
                        _pstmt.executeUpdate();
                    }
                }

                // When sequences are enabled, this closes the content-sequence objects. When they
                // are disabled, these objects were already closed after the content-table step,
                // and under JDBC closing a closed Statement or ResultSet has no effect.
                if (_rs != null) _rs.close();
                if (_pstmt != null) _pstmt.close();

                //  스팸 테이블을 생성한다.
                this.createSpamTable(_conn, sTableNames[3]);
            }

        } finally {
            // Only the last statement and result set assigned can still be open at this point; each
            // earlier one was closed right after its step.
            if (_rs != null) _rs.close();
            if (_pstmt != null) _pstmt.close();
        }
    }

    /**
     * 스팸 테이블을 생성한다.
     *
     * @param _conn DB Connection
     * @param sSpamTableName 스팸 테이블명
     */
    @Override
    public void createSpamTable(Connection _conn, String sSpamTableName) throws SQLException {
        PreparedStatement _pstmt = null;
        ResultSet _rs = null;

        // Both the table step and the sequence step are skipped entirely unless spam handling is
        // enabled in AppConfig.
        try {
            //  스팸 관련 테이블을 적용할 경우
            if (AppConfig.isUseSpam()) {
                //  스팸 메시지 테이블이 없을 경우 테이블을 생성한다.
                _pstmt = _conn.prepareStatement(tableExistsQuery(sSpamTableName));
                _rs = _pstmt.executeQuery();

                //  테이블이 없을 경우 테이블과 인덱스를 생성한다.
                if (!_rs.next()) {
                    if (_pstmt != null) _pstmt.close();
                    // The CREATE statement names AppConfig.getSpamTable(), while the existence
                    // check, the log lines and the index use sSpamTableName. prepare passes the
                    // configured spam name, so in that call both refer to the same table.
                    String sSQL = this.createSpamTableSql();
                    log.info("[MAKE TABLE ] ");
                    log.info("[MAKE TABLE ] " + sSpamTableName + " 테이블 생성");
                    log.info("[MAKE TABLE ] " + sSQL.trim());
                    _pstmt = _conn.prepareStatement(sSQL);
                    _pstmt.executeUpdate();

                    _pstmt.close();
                    // The index name is built from the normalized table name, "IDX_" prefix and
                    // "_01" suffix. It covers the spam ID and both phone-number columns in that
                    // order.
                    String sIndexName = "IDX_" + TableNameUtil.normalize(sSpamTableName) + "_01";
                    sSQL = this.createIndexSql(sSpamTableName, sIndexName, "SPAM_ID, SPAM_CALL_TO, SPAM_CALL_FROM");
                    log.info("[MAKE INDEX ] ");
                    log.info("[MAKE INDEX ] " + sSpamTableName + "." + sIndexName + " 인덱스 생성");
                    log.info("[MAKE INDEX ] " + sSQL.trim());
                    _pstmt = _conn.prepareStatement(sSQL);
                    _pstmt.executeUpdate();
                }
                // These closes release the table-step objects before the sequence check reuses the
                // variables. The finally block then closes whatever the sequence step opened.
                if (_rs != null) _rs.close();
                if (_pstmt != null) _pstmt.close();

                // 시퀀스가 존재하지 않을 경우 생성한다(스팸 테이블)
                if (AppConfig.isUseSequence()) {
                    // The spam sequence is checked and created the same way as the message and
                    // content sequences in prepare, and only when sequences are enabled.
                    _pstmt = _conn.prepareStatement(selectSequenceExistsSql(AppConfig.getSpamSequence()));
                    _rs = _pstmt.executeQuery();
                    if (!_rs.next()) {
                        _pstmt.close();
                        String sSQL = this.createSpamSequenceSql();
                        log.info("[MAKE TABLE ] ");
                        log.info("[MAKE TABLE ] " + sSpamTableName + " " + AppConfig.getSpamSequence() + " 시퀀스 생성");
                        log.info("[MAKE TABLE ] " + sSQL.trim());
                        _pstmt = _conn.prepareStatement(sSQL);
                        _pstmt.executeUpdate();
                    }
                }
            }

        } finally {
            if (_rs != null) _rs.close();
            if (_pstmt != null) _pstmt.close();
        }
    }

    /**
     * 전송 완료 메시지 테이블을 생성한다.
     *
     * @param _conn DB Connection
     * @param sTableName 테이블명
     */
    @Override
    public void createLogTable(Connection _conn, String sTableName) throws SQLException {
        PreparedStatement _pstmt = null;
        ResultSet _rs = null;
        // Holds 0 while the table is considered absent and is set to 1 when the existence query
        // returns a row. Only a value of 0 leads to creation.
        int iRetCode = 0;

        try {
            //  전송 관련 테이블을 적용할 경우
            if (AppConfig.isUseSendTables()) {
                //  테이블 존재여부를 확인한다.
                _pstmt = _conn.prepareStatement(tableExistsQuery(sTableName));
                _rs = _pstmt.executeQuery();

                //  테이블이 있을 경우
                if (_rs.next()) {
                    iRetCode = 1;
                }
                // Only the statement is closed here. The result set from the check is closed in
                // the finally block. Unlike prepare, this path does not depend on the
                // create-log-table flag or on a multitable argument.
                if (_pstmt != null) _pstmt.close();

                //  테이블이 없을 경우 테이블과 인덱스를 생성한다.
                if (iRetCode == 0) {
                    String sTableSql = this.createTableSql(sTableName);
                    log.info("[MAKE TABLE ] ");
                    log.info("[MAKE TABLE ] " + sTableName + " 테이블 생성");
                    log.info("[MAKE TABLE ] " + sTableSql.trim());
                    _pstmt = _conn.prepareStatement(sTableSql);
                    _pstmt.executeUpdate();
                    // Indexes follow the same configured column lists that prepare uses for its
                    // log table, so both creation paths produce the same IDX_ names.
                    this.createIndexes(_conn, sTableName);
                }

            }
        } finally {
            if (_rs != null) _rs.close();
            if (_pstmt != null) _pstmt.close();
        }
    }

    /**
     * 테이블 삭제는 수행하지 않는다.
     *
     * @param _conn DB Connection
     * @param sSourceTable 테이블명
     */
    @Override
    public void createAltLogTable(Connection _conn, String sSourceTable) {
    }

    /**
     * 인덱스 생성
     *
     * @param _conn DB Connection
     * @param sTableName 테이블명
     */
    public void createIndexes(Connection _conn, String sTableName) throws SQLException {
        PreparedStatement _pstmt = null;
        ResultSet _rs = null;

        // Builds one CREATE INDEX statement for each entry in AppConfig.getIndexColumns() and runs
        // each immediately on the given connection.
        try {
            //  설정된 인덱스 칼럼 목록마다 인덱스를 생성한다.
            String[] sIndexCol = null;
            String sNumber = null;
            String sIndexName = null;

            sNumber = null;
            sIndexName = null;

            // The list is fetched from AppConfig again on each pass, for both the size check and
            // the element lookup.
            for (int i = 0; i < AppConfig.getIndexColumns().size(); i++) {
                // Each entry must be a String[]. Element 1 holds the column list that goes between
                // the parentheses of the index, and element 0 is not read here.
                sIndexCol = (String[]) AppConfig.getIndexColumns().get(i);

                // Pads the one-based index number to two digits. i = 0 gives "01", i = 8 gives
                // "09", and i = 9 gives "10". A tenth or later entry therefore needs no padding,
                // and a hundredth entry would give "100".
                if (i < 9) {
                    sNumber = "0" + String.valueOf(i + 1);
                } else {
                    sNumber = String.valueOf(i + 1);
                }
                // For example, the third entry on a table whose normalized name is N produces the
                // index name IDX_N_03.
                sIndexName = "IDX_" + TableNameUtil.normalize(sTableName) + "_" + sNumber;
                String sIndexSql = this.createIndexSql(sTableName, sIndexName, sIndexCol[1].toString());
                log.info("[MAKE INDEX ] ");
                log.info("[MAKE INDEX ] " + sTableName + "." + sIndexName + " 인덱스 생성");
                log.info("[MAKE INDEX ] " + sIndexSql.trim());
                // The previous index statement is closed before the next one is prepared. The
                // finally block closes only the last statement.
                if (_pstmt != null) _pstmt.close();
                _pstmt = _conn.prepareStatement(sIndexSql);
                _pstmt.executeUpdate();
            }
            sNumber = null;
            sIndexName = null;

        } finally {
            if (_rs != null) _rs.close();
            if (_pstmt != null) _pstmt.close();
        }
    }


    // ====================================================================================================
    // SELECT 구문 정의 영역
    // ====================================================================================================
    /**
     * 메시지를 조회할 SQL문 생성
     */
    @Override
    public String selectPendingQuery() {
        // Reads pending messages joined to their content rows. The single placeholder is the
        // CUR_STATE value to fetch.
        StringBuffer strSQL = new StringBuffer();
        strSQL.append("SELECT ");
        strSQL.append(" USERDATA,");
        strSQL.append(" MSG_SEQ,");
        // SUB_ID is selected only when the same switch adds it in createMessageTableSql, so the
        // query and the table keep matching columns.
        if (AppConfig.isUseSubId()) strSQL.append(" SUB_ID, ");
        strSQL.append(" CUR_STATE,");
        strSQL.append(" SENT_DATE,");
        strSQL.append(" RSLT_DATE,");
        strSQL.append(" REQ_DATE,");
        strSQL.append(" RSLT_CODE,");
        strSQL.append(" RSLT_CODE2,");
        strSQL.append(" RSLT_NET,");
        strSQL.append(" CALL_TO,");
        strSQL.append(" CALL_FROM,");
        strSQL.append(" SMS_TXT,");
        strSQL.append(" MSG_TYPE,");
        // CONT_SEQ exists in both the message table and the content table, so it is qualified with
        // the content table name to avoid an ambiguous column error.
        strSQL.append(" " + AppConfig.getContentTable() + ".CONT_SEQ,");
        strSQL.append(" FILE_CNT,");
        strSQL.append(" BUILD_YN,");
        strSQL.append(" MMS_BODY,");
        strSQL.append(" MMS_SUBJECT,");
        strSQL.append(" FILE_TYPE1,");
        strSQL.append(" FILE_TYPE2,");
        strSQL.append(" FILE_TYPE3,");
        strSQL.append(" FILE_TYPE4,");
        strSQL.append(" FILE_TYPE5,");
        strSQL.append(" FILE_NAME1,");
        strSQL.append(" FILE_NAME2,");
        strSQL.append(" FILE_NAME3,");
        strSQL.append(" FILE_NAME4,");
        strSQL.append(" FILE_NAME5,");
        strSQL.append(" SERVICE_DEP1,");
        strSQL.append(" SERVICE_DEP2,");
        strSQL.append(" SERVICE_DEP3,");
        strSQL.append(" SERVICE_DEP4,");
        strSQL.append(" SERVICE_DEP5,");

        // The barcode columns appear only when the barcode switch is on, the same switch that adds
        // them in createContentTableSql. Each line ends with a comma because the SKN columns
        // always follow.
        if (AppConfig.isUseBarcode()) {
            strSQL.append(" BAR_TYPE,");
            strSQL.append(" BAR_MERGE_FILE,");
            strSQL.append(" BAR_VALUE,");
            strSQL.append(" BAR_VALUE_VIEW_YN,");

            strSQL.append(" BAR_SIZE_WIDTH,");
            strSQL.append(" BAR_SIZE_HEIGHT,");
            strSQL.append(" BAR_POSITION_X,");
            strSQL.append(" BAR_POSITION_Y,");
            strSQL.append(" BAR_FILE_NAME,");

        }

        strSQL.append(" SKN_FILE_DATE,");
        // This is the last column in the list, so it has no comma. Every optional block above has
        // to end with its own comma.
        strSQL.append(" SKN_FILE_NAME");

        // The tables are joined with an old-style comma join. The join condition appears further
        // down as an Oracle (+) outer join.
        strSQL.append(" FROM " + AppConfig.getMsgTable() + ", " + AppConfig.getContentTable());
        strSQL.append(" WHERE " + AppConfig.getMsgTable() + ".MSG_SEQ > 0 AND " + AppConfig.getMsgTable() + ".CUR_STATE = ?");
        // A message qualifies if REQ_DATE is null or falls in the window from sysdate minus
        // getReqDateHours()/24 days up to sysdate. With 24 hours the window is the last day, and
        // with 6 it is the last quarter day. Future-dated requests are left for a later poll.
        strSQL.append(" AND ( " + AppConfig.getMsgTable() + ".REQ_DATE IS NULL ");
        strSQL.append(" OR ( " + AppConfig.getMsgTable() + ".REQ_DATE <= sysdate ");
        strSQL.append(" AND " + AppConfig.getMsgTable() + ".REQ_DATE >= ( sysdate - ").append(AppConfig.getReqDateHours()).append(" / 24 ) ) )");

        // The (+) is on the content side, so a message whose CONT_SEQ has no matching content row
        // is still returned, with null content columns.
        strSQL.append(" AND " + AppConfig.getMsgTable() + ".CONT_SEQ = " + AppConfig.getContentTable() + ".CONT_SEQ (+) ");
        // ROWNUM < n returns at most n - 1 rows; a fetch limit of 100 yields 99 messages per
        // query. Oracle assigns ROWNUM before ORDER BY runs, so with ordering the limit is
        // applied to the sorted rows in an outer query.
        if (AppConfig.isOrderByMsgSeq()) {
            strSQL.append(" ORDER BY " + AppConfig.getMsgTable() + ".MSG_SEQ");
            // The outer SELECT * keeps the inner column list and its order, so result-set readers
            // see the same columns in both branches.
            return "SELECT * FROM ( " + strSQL.toString() + " ) WHERE ROWNUM < " + AppConfig.getFetchLimit();
        }
        // Without ordering, the limit is simply another WHERE condition, and the rows returned
        // follow whatever order Oracle retrieves them in.
        strSQL.append(" AND ROWNUM < ").append(AppConfig.getFetchLimit());
        return strSQL.toString();
    }

    /**
     * 공백 쿼리문을 생성
     */
    @Override
    public String selectMmsSendList() {
        // This variant returns an empty string, so any caller gets "" as the statement text for
        // this provider.
        StringBuffer strSQL = new StringBuffer();
        return strSQL.toString();
    }

    /**
     * 공백 쿼리문을 생성
     */
    @Override
    public String selectMmsAttachFiles(String sMsgTable) {
        StringBuffer strSQL = new StringBuffer();
        return strSQL.toString();
    }

    // ====================================================================================================
    // 상태 업데이트 구문 정의 영역
    // ====================================================================================================
    /**
     * 메시지를 업데이트 할 SQL문 생성
     */
    @Override
    public String updateStateQuery() {
        // The bind order is the new CUR_STATE first, then the MSG_SEQ of the row to change.
        StringBuffer strSQL = new StringBuffer();

        strSQL.append("UPDATE " + AppConfig.getMsgTable());
        strSQL.append(" SET ");
        strSQL.append(" CUR_STATE = ?");
        strSQL.append(" WHERE MSG_SEQ = ?");

        return strSQL.toString();
    }

    /**
     * 공백 쿼리문을 생성
     */
    @Override
    public String updateSmsSent(String sSentTable, String sStatus, String sDeptName, String teamName) {
        StringBuffer strSQL = new StringBuffer();
        return strSQL.toString();
    }

    /**
     * 메시지의 전송 결과를 업데이트 할 SQL문 생성
     */
    @Override
    public String updateResultQuery() {
        // The bind order is CUR_STATE, RSLT_CODE2, then MSG_SEQ. SENT_DATE is always set to the
        // database clock.
        StringBuffer strSQL = new StringBuffer();

        strSQL.append("UPDATE " + AppConfig.getMsgTable());
        strSQL.append(" SET CUR_STATE = ?, RSLT_CODE2 = ?, SENT_DATE = sysdate");
        // When enabled, RSLT_DATE takes the same sysdate as SENT_DATE. This uses no placeholder,
        // so there are three binds either way.
        if (AppConfig.isSetRsltDateOnSend()) {
            strSQL.append(", RSLT_DATE = sysdate");
        }
        strSQL.append(" WHERE MSG_SEQ = ?");

        return strSQL.toString();
    }

    /**
     * 공백 쿼리문을 생성
     */
    @Override
    public String updateReport(String sSentTable) {
        StringBuffer strSQL = new StringBuffer();
        return strSQL.toString();
    }

    /**
     * 공백 쿼리문을 생성
     */
    @Override
    public String updateMmsSent() {
        StringBuffer strSQL = new StringBuffer();
        return strSQL.toString();
    }

    /**
     * 메시지 결과를 업데이트 할 SQL문 생성
     */
    @Override
    public String updateReportQuery() {
        // There are six placeholders, bound in this order: CUR_STATE, RSLT_DATE, RSLT_CODE,
        // RSLT_CODE2, RSLT_NET and MSG_SEQ. RSLT_DATE must be a 14-digit string of year, month,
        // day, 24-hour hour, minute and second to match the TO_DATE mask.
        StringBuffer strSQL = new StringBuffer();

        strSQL.append("UPDATE " + AppConfig.getMsgTable() + " SET ");
        strSQL.append(" CUR_STATE = ?");
        strSQL.append(", RSLT_DATE = TO_DATE( ?, 'YYYYMMDDHH24MISS' )");
        strSQL.append(", RSLT_CODE = ?");
        strSQL.append(", RSLT_CODE2 = ?");
        strSQL.append(", RSLT_NET = ?");
        strSQL.append(" WHERE MSG_SEQ = ?");

        return strSQL.toString();
    }

    /**
     * 완료 상태이고 기준 시각 이후에 전송된(또는 전송일자가 없는) 메시지를 로그 테이블로 복사하는 SQL문 생성
     */
    @Override
    public String getEndedMoveQuery() {
        StringBuffer strSQL = new StringBuffer();
        // The text from SqlUtil.getExtraColumns() is appended after CONT_SEQ in both the insert
        // list and the select list, so the configured extra columns keep the same positions on
        // both sides.
        String sTableName = SqlUtil.getExtraColumns();

        // The target is the log table name followed by the literal text "_yyyymm". This method
        // does not replace that suffix.
        strSQL.append("INSERT INTO " + AppConfig.getLogTable() + "_yyyymm ");
        strSQL.append(" ( ");
        strSQL.append(" USERDATA, ");
        strSQL.append(" MSG_SEQ, ");
        // SUB_ID is added to both lists under the same flag, keeping the insert and select lists
        // the same length.
        if (AppConfig.isUseSubId()) strSQL.append(" SUB_ID, ");
        strSQL.append(" CUR_STATE, ");
        strSQL.append(" SENT_DATE, ");
        strSQL.append(" RSLT_DATE, ");
        strSQL.append(" REQ_DATE, ");
        strSQL.append(" RSLT_CODE, ");
        strSQL.append(" RSLT_CODE2, ");
        strSQL.append(" RSLT_NET, ");
        strSQL.append(" CALL_TO, ");
        strSQL.append(" CALL_FROM, ");
        strSQL.append(" SMS_TXT, ");
        strSQL.append(" MSG_TYPE, ");
        strSQL.append(" CONT_SEQ ");
        strSQL.append(sTableName);
        strSQL.append(" ) ");
        strSQL.append(" SELECT ");
        strSQL.append(" USERDATA, ");
        strSQL.append(" MSG_SEQ, ");
        if (AppConfig.isUseSubId()) strSQL.append(" SUB_ID, ");
        strSQL.append(" CUR_STATE, ");
        strSQL.append(" SENT_DATE, ");
        strSQL.append(" RSLT_DATE, ");
        strSQL.append(" REQ_DATE, ");
        strSQL.append(" RSLT_CODE, ");
        strSQL.append(" RSLT_CODE2, ");
        strSQL.append(" RSLT_NET, ");
        strSQL.append(" CALL_TO, ");
        strSQL.append(" CALL_FROM, ");
        strSQL.append(" SMS_TXT, ");
        strSQL.append(" MSG_TYPE, ");
        strSQL.append(" CONT_SEQ ");
        strSQL.append(sTableName);
        strSQL.append(" FROM " + AppConfig.getMsgTable());
        // The done state is written into the SQL text, not bound. The only placeholder is the
        // lower SENT_DATE bound in the next condition.
        strSQL.append(" WHERE CUR_STATE = ").append(AppConfig.getDoneState());
        // Done rows sent at or after the bound are copied, and so are done rows with no SENT_DATE.
        // Rows are only copied here; removing them from the message table is a separate statement.
        strSQL.append(" AND ( SENT_DATE >= TO_DATE( ?, 'YYYYMMDDHH24MISS' ) OR SENT_DATE IS NULL )");

        return strSQL.toString();
    }

    /**
     * 완료 상태 메시지의 MSG_SEQ, SENT_DATE 를 조회하는 SQL문 생성
     */
    @Override
    public String getRealtimeSelectQuery() {
        // Returns the MSG_SEQ and SENT_DATE of done messages for one-by-one moving, with no
        // placeholders.
        StringBuffer strSQL = new StringBuffer();

        strSQL.append("SELECT ");
        strSQL.append(" MSG_SEQ, ");
        strSQL.append(" SENT_DATE ");
        strSQL.append(" FROM " + AppConfig.getMsgTable());
        strSQL.append(" WHERE " + AppConfig.getMsgTable() + ".CUR_STATE = ").append(AppConfig.getDoneState());
        // ROWNUM is applied here in the same WHERE clause that the ORDER BY follows, so Oracle
        // first takes up to fetchLimit - 1 done rows in retrieval order and only then sorts those
        // rows by MSG_SEQ.
        strSQL.append(" AND ROWNUM < ").append(AppConfig.getFetchLimit());
        strSQL.append(" ORDER BY " + AppConfig.getMsgTable() + ".MSG_SEQ");


        return strSQL.toString();
    }

    /**
     * MSG_SEQ 로 지정한 메시지를 로그 테이블로 복사하는 SQL문 생성
     */
    @Override
    public String getRealtimeMoveQuery() {
        // Copies a single message into the log table. The only bind is MSG_SEQ, the same key that
        // getRealtimeDeleteQuery uses for the matching delete.
        StringBuffer strSQL = new StringBuffer();
        String sTableName = SqlUtil.getExtraColumns();

        strSQL.append("INSERT INTO " + AppConfig.getLogTable() + "_yyyymm ");
        strSQL.append(" ( ");
        strSQL.append(" USERDATA, ");
        strSQL.append(" MSG_SEQ, ");
        if (AppConfig.isUseSubId()) strSQL.append(" SUB_ID, ");
        strSQL.append(" CUR_STATE, ");
        strSQL.append(" SENT_DATE, ");
        strSQL.append(" RSLT_DATE, ");
        strSQL.append(" REQ_DATE, ");
        strSQL.append(" RSLT_CODE, ");
        strSQL.append(" RSLT_CODE2, ");
        strSQL.append(" RSLT_NET, ");
        strSQL.append(" CALL_TO, ");
        strSQL.append(" CALL_FROM, ");
        strSQL.append(" SMS_TXT, ");
        strSQL.append(" MSG_TYPE, ");
        strSQL.append(" CONT_SEQ ");
        strSQL.append(sTableName);
        strSQL.append(" ) ");
        strSQL.append(" SELECT ");
        strSQL.append(" USERDATA, ");
        strSQL.append(" MSG_SEQ, ");
        if (AppConfig.isUseSubId()) strSQL.append(" SUB_ID, ");
        strSQL.append(" CUR_STATE, ");
        strSQL.append(" SENT_DATE, ");
        strSQL.append(" RSLT_DATE, ");
        strSQL.append(" REQ_DATE, ");
        strSQL.append(" RSLT_CODE, ");
        strSQL.append(" RSLT_CODE2, ");
        strSQL.append(" RSLT_NET, ");
        strSQL.append(" CALL_TO, ");
        strSQL.append(" CALL_FROM, ");
        strSQL.append(" SMS_TXT, ");
        strSQL.append(" MSG_TYPE, ");
        strSQL.append(" CONT_SEQ ");
        strSQL.append(sTableName);
        strSQL.append(" FROM " + AppConfig.getMsgTable());
        // If MSG_SEQ matches no row, the insert copies nothing and reports zero rows.
        strSQL.append(" WHERE " + AppConfig.getMsgTable() + ".MSG_SEQ = ?");

        return strSQL.toString();
    }

    /**
     * 완료 상태이고 기준 시각 이전에 전송된 메시지를 로그 테이블로 복사하는 SQL문 생성
     */
    @Override
    public String getEndedMoveMonthQuery() {
        // The select side uses the same column lists and extra-column text as getEndedMoveQuery,
        // so the two statements insert identically shaped rows.
        StringBuffer strSQL = new StringBuffer();
        String sTableName = SqlUtil.getExtraColumns();

        strSQL.append("INSERT INTO " + AppConfig.getLogTable() + "_yyyymm ");
        strSQL.append(" ( ");
        strSQL.append(" USERDATA, ");
        strSQL.append(" MSG_SEQ, ");
        if (AppConfig.isUseSubId()) strSQL.append(" SUB_ID, ");
        strSQL.append(" CUR_STATE, ");
        strSQL.append(" SENT_DATE, ");
        strSQL.append(" RSLT_DATE, ");
        strSQL.append(" REQ_DATE, ");
        strSQL.append(" RSLT_CODE, ");
        strSQL.append(" RSLT_CODE2, ");
        strSQL.append(" RSLT_NET, ");
        strSQL.append(" CALL_TO, ");
        strSQL.append(" CALL_FROM, ");
        strSQL.append(" SMS_TXT, ");
        strSQL.append(" MSG_TYPE, ");
        strSQL.append(" CONT_SEQ ");
        strSQL.append(sTableName);
        strSQL.append(" ) ");
        strSQL.append(" SELECT ");
        strSQL.append(" USERDATA, ");
        strSQL.append(" MSG_SEQ, ");
        if (AppConfig.isUseSubId()) strSQL.append(" SUB_ID, ");
        strSQL.append(" CUR_STATE, ");
        strSQL.append(" SENT_DATE, ");
        strSQL.append(" RSLT_DATE, ");
        strSQL.append(" REQ_DATE, ");
        strSQL.append(" RSLT_CODE, ");
        strSQL.append(" RSLT_CODE2, ");
        strSQL.append(" RSLT_NET, ");
        strSQL.append(" CALL_TO, ");
        strSQL.append(" CALL_FROM, ");
        strSQL.append(" SMS_TXT, ");
        strSQL.append(" MSG_TYPE, ");
        strSQL.append(" CONT_SEQ ");
        strSQL.append(sTableName);
        strSQL.append(" FROM " + AppConfig.getMsgTable());
        strSQL.append(" WHERE CUR_STATE = ").append(AppConfig.getDoneState());
        // The comparison is strict and rows with a null SENT_DATE are excluded. For the same bound
        // value, this query together with getEndedMoveQuery (>= bound or null) covers every done
        // row exactly once.
        strSQL.append(" AND SENT_DATE < TO_DATE( ?, 'YYYYMMDDHH24MISS' )");

        return strSQL.toString();
    }

    /**
     * 두 상태 중 하나이고 기준 시각 이전에 전송된(또는 전송일자가 없는) 메시지를 로그 테이블로 복사하는 SQL문 생성
     */
    @Override
    public String insertStatusRangeQuery() {
        // Copies rows in either the done state or the sending state. The one placeholder is the
        // upper SENT_DATE bound.
        StringBuffer strSQL = new StringBuffer();
        String sTableName = SqlUtil.getExtraColumns();

        strSQL.append("INSERT INTO " + AppConfig.getLogTable() + "_yyyymm ");
        strSQL.append(" ( ");
        strSQL.append(" USERDATA, ");
        strSQL.append(" MSG_SEQ, ");
        if (AppConfig.isUseSubId()) strSQL.append(" SUB_ID, ");
        strSQL.append(" CUR_STATE, ");
        strSQL.append(" SENT_DATE, ");
        strSQL.append(" RSLT_DATE, ");
        strSQL.append(" REQ_DATE, ");
        strSQL.append(" RSLT_CODE, ");
        strSQL.append(" RSLT_CODE2, ");
        strSQL.append(" RSLT_NET, ");
        strSQL.append(" CALL_TO, ");
        strSQL.append(" CALL_FROM, ");
        strSQL.append(" SMS_TXT, ");
        strSQL.append(" MSG_TYPE, ");
        strSQL.append(" CONT_SEQ ");
        strSQL.append(sTableName);
        strSQL.append(" ) ");
        strSQL.append("SELECT ");
        strSQL.append(" USERDATA, ");
        strSQL.append(" MSG_SEQ, ");
        if (AppConfig.isUseSubId()) strSQL.append(" SUB_ID, ");
        strSQL.append(" CUR_STATE, ");
        strSQL.append(" SENT_DATE, ");
        strSQL.append(" RSLT_DATE, ");
        strSQL.append(" REQ_DATE, ");
        strSQL.append(" RSLT_CODE, ");
        strSQL.append(" RSLT_CODE2, ");
        strSQL.append(" RSLT_NET, ");
        strSQL.append(" CALL_TO, ");
        strSQL.append(" CALL_FROM, ");
        strSQL.append(" SMS_TXT, ");
        strSQL.append(" MSG_TYPE, ");
        strSQL.append(" CONT_SEQ ");
        strSQL.append(sTableName);
        strSQL.append(" FROM " + AppConfig.getMsgTable());
        strSQL.append(" WHERE ( CUR_STATE = ").append(AppConfig.getDoneState());
        strSQL.append(" OR CUR_STATE = ").append(AppConfig.getSendingState()).append(" ) ");
        // Rows sent at or before the bound are included, and rows never sent (null SENT_DATE) are
        // included as well.
        strSQL.append(" AND ( SENT_DATE <= TO_DATE( ?, 'YYYYMMDDHH24MISS' ) OR SENT_DATE IS NULL )");

        return strSQL.toString();
    }

    /**
     * 완료 상태 메시지 삭제 구문
     */
    @Override
    public String getEndedDeleteQuery() {
        // Removes every row in the done state, with no date condition and no placeholders.
        StringBuffer strSQL = new StringBuffer();
        strSQL.append("DELETE FROM " + AppConfig.getMsgTable() + " WHERE CUR_STATE = ").append(AppConfig.getDoneState());
        return strSQL.toString();
    }

    /**
     * MSG_SEQ 로 지정한 메시지를 삭제
     */
    @Override
    public String getRealtimeDeleteQuery() {
        StringBuffer strSQL = new StringBuffer();

        // The single bind is the MSG_SEQ of the row to delete. An unmatched value deletes nothing.
        strSQL.append("DELETE FROM " + AppConfig.getMsgTable() + " WHERE " + AppConfig.getMsgTable() + ".MSG_SEQ = ?");

        return strSQL.toString();
    }

    /**
     * 기준 일시 이전에 전송된 메시지 삭제
     */
    @Override
    public String deleteBeforeDateQuery() {
        StringBuffer strSQL = new StringBuffer();
        // Deletes rows in any state whose SENT_DATE is at or before the bound. A null SENT_DATE
        // does not satisfy <=, so unsent rows are kept.
        strSQL.append("DELETE FROM " + AppConfig.getMsgTable() + " WHERE SENT_DATE <=TO_DATE( ?, 'YYYYMMDDHH24MISS' )");

        return strSQL.toString();
    }

    // ====================================================================================================
    // CREATE 구문 정의 영역
    // ====================================================================================================
    /**
     * 메시지 테이블 생성(SQL문 생성)
     */
    @Override
    public String createMessageTableSql() {
        // The tabs and newlines only lay out the logged DDL; Oracle ignores this whitespace. The
        // column set must match what selectPendingQuery and the move queries read and write.
        StringBuffer strSQL = new StringBuffer();

        strSQL.append("CREATE TABLE " + AppConfig.getMsgTable() + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        strSQL.append(" (\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        strSQL.append("\t\tUSERDATA\t\tNUMBER(11),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        strSQL.append("\t\tMSG_SEQ\t\tNUMBER(11)\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        // Uses the same SUB_ID switch as the queries, so a table created with the flag off cannot
        // serve queries built with it on.
        if (AppConfig.isUseSubId()) strSQL.append("\t\tSUB_ID\t\t\tVARCHAR2(20),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        strSQL.append("\t\tCUR_STATE\t\tNUMBER(1)\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        strSQL.append("\t\tSENT_DATE\t\tDATE,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        strSQL.append("\t\tRSLT_DATE\t\tDATE,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        strSQL.append("\t\tREQ_DATE\t\tDATE\t\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        strSQL.append("\t\tRSLT_CODE\t\tNUMBER,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        strSQL.append("\t\tRSLT_CODE2\tCHAR(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        strSQL.append("\t\tRSLT_NET\t\tCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        strSQL.append("\t\tCALL_TO\t\t\tVARCHAR2(12),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        strSQL.append("\t\tCALL_FROM\t\tVARCHAR2(12),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        strSQL.append("\t\tSMS_TXT\t\t\tVARCHAR2(160),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        strSQL.append("\t\tMSG_TYPE\t\tNUMBER(1)\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        strSQL.append("\t\tCONT_SEQ\t\tNUMBER(11),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");

        // When extra column definitions exist, they go before the primary-key constraint, followed
        // by ", ". The constraint line always needs a preceding comma, and CONT_SEQ already ends
        // with one.
        if (SqlUtil.getExtraColumnDefs("").length() > 0) {
            strSQL.append("\t" + SqlUtil.getExtraColumnDefs("") + ", ");
        }
        // The constraint name is PK_ followed by the configured message table name as given,
        // without the normalization applied to index names.
        strSQL.append("\t\tCONSTRAINT PK_" + AppConfig.getMsgTable() + " PRIMARY KEY( MSG_SEQ )\t\n");
        strSQL.append(" )\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");

        return strSQL.toString();
    }

    /**
     * 인덱스 생성(SQL문 생성)
     */
    public String createIndexSql(String sTableName, String sIndexName, String sIndexCol) {
        // Concatenates the parts as given. sIndexCol is a comma-separated column list, for example
        // "SPAM_ID, SPAM_CALL_TO, SPAM_CALL_FROM", which produces CREATE INDEX name ON table (
        // SPAM_ID, SPAM_CALL_TO, SPAM_CALL_FROM ).
        StringBuffer strSQL = new StringBuffer();

        strSQL.append("CREATE INDEX " + sIndexName + " ON " + sTableName + " ( " + sIndexCol + " )");

        return strSQL.toString();
    }

    /**
     * 인덱스 생성(SQL문 생성)
     */
    public String createIndex01Sql(String sMessageTable) {
        StringBuffer strSQL = new StringBuffer();

        // The index name comes from the configured message table, while the table it is built on
        // comes from the argument. prepare passes the same configured name, so both match there.
        strSQL.append("CREATE INDEX IDX_" + AppConfig.getMsgTable() + "_01 ON " + sMessageTable + " ( CUR_STATE, REQ_DATE ASC )");

        return strSQL.toString();
    }

    /**
     * 인덱스 생성(SQL문 생성)
     */
    public String createIndex02Sql(String sMessageTable) {
        StringBuffer strSQL = new StringBuffer();

        strSQL.append("CREATE INDEX IDX_" + AppConfig.getMsgTable() + "_02 ON " + sMessageTable + " ( CALL_TO ASC )");

        return strSQL.toString();
    }

    /**
     * 시퀀스 생성(전송 메시지 테이블)
     */
    @Override
    public String createSequenceSql() {
        StringBuffer strSQL = new StringBuffer();
        // Numbering starts at 1 and steps by 1. All other sequence options are left to Oracle's
        // defaults. The content and spam sequences below are built the same way.
        strSQL.append("CREATE SEQUENCE " + AppConfig.getMsgSequence() + " INCREMENT BY 1 START WITH 1");
        return strSQL.toString();
    }

    /**
     * 시퀀스 생성(콘텐츠 테이블)
     */
    public String createContSequenceSql() {
        StringBuffer strSQL = new StringBuffer();
        strSQL.append("CREATE SEQUENCE " + AppConfig.getContentSequence() + " INCREMENT BY 1 START WITH 1");
        return strSQL.toString();
    }

    /**
     * 시퀀스 생성(스팸 테이블)
     */
    public String createSpamSequenceSql() {
        StringBuffer strSQL = new StringBuffer();
        strSQL.append("CREATE SEQUENCE " + AppConfig.getSpamSequence() + " INCREMENT BY 1 START WITH 1");
        return strSQL.toString();
    }

    /**
     * 테이블 생성(SQL문 생성) 전송완료 메시지 테이블 쿼리문 생성
     */
    @Override
    public String createTableSql(String sSentTable) {
        // This table has the same core columns as the message table but no primary-key constraint,
        // so repeated MSG_SEQ values are not rejected here.
        StringBuffer strSQL = new StringBuffer();

        strSQL.append("\tCREATE TABLE " + sSentTable + "\t\t\t\t\t\n");
        strSQL.append(" (\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        strSQL.append("\t\tUSERDATA\t\tNUMBER(11),\t\t\t\t\t\t\t\n");
        strSQL.append("\t\tMSG_SEQ\t\tNUMBER(11)\t\t\tNOT NULL,\t\n");
        if (AppConfig.isUseSubId()) strSQL.append("\t\tSUB_ID\t\t\tVARCHAR2(20),\t\t\t\t\t\t\t\n");
        strSQL.append("\t\tCUR_STATE\t\tNUMBER(1)\t\t\tNOT NULL,\t\n");
        strSQL.append("\t\tSENT_DATE\t\tDATE,\t\t\t\t\t\t\t\t\t\t\n");
        strSQL.append("\t\tRSLT_DATE\t\tDATE,\t\t\t\t\t\t\t\t\t\t\n");
        strSQL.append("\t\tREQ_DATE\t\tDATE\t\t\t\t\tNOT NULL,\t\n");
        strSQL.append("\t\tRSLT_CODE\t\tNUMBER,\t\t\t\t\t\t\t\t\t\n");
        strSQL.append("\t\tRSLT_CODE2\tCHAR(1),\t\t\t\t\t\t\t\t\t\n");
        strSQL.append("\t\tRSLT_NET\t\tCHAR(3),\t\t\t\t\t\t\t\t\t\n");
        strSQL.append("\t\tCALL_TO\t\t\tVARCHAR2(12),\t\t\t\t\t\t\t\n");
        strSQL.append("\t\tCALL_FROM\t\tVARCHAR2(12),\t\t\t\t\t\t\t\n");
        strSQL.append("\t\tSMS_TXT\t\t\tVARCHAR2(160),\t\t\t\t\t\t\t\n");
        strSQL.append("\t\tMSG_TYPE\t\tNUMBER(1)\t\t\tNOT NULL,\t\n");
        // CONT_SEQ is the last fixed column and has no trailing comma. When extra columns are
        // configured, the text from getExtraColumnDefs(",") follows it directly before the closing
        // parenthesis.
        strSQL.append("\t\tCONT_SEQ\t\tNUMBER(11)\t\t\t\t\t\t\t\t\n");
        if (SqlUtil.getExtraColumnDefs("").length() > 0) {
            strSQL.append("\t" + SqlUtil.getExtraColumnDefs(","));
        }
        strSQL.append(" )\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");

        return strSQL.toString();
    }

    /**
     * 테이블 생성(SQL문 생성) 콘텐츠 테이블 쿼리문 생성
     */
    @Override
    public String createContentTableSql() {
        // Defines every content column that selectPendingQuery reads, plus the primary key on
        // CONT_SEQ that the message query's outer join matches against.
        StringBuffer strSQL = new StringBuffer();

        strSQL.append("\tCREATE TABLE " + AppConfig.getContentTable() + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        strSQL.append(" (\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        strSQL.append("\t\tCONT_SEQ\t\t\t\t\tNUMBER(11)\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        strSQL.append("\t\tFILE_CNT\t\t\t\t\t\tNUMBER\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        strSQL.append("\t\tBUILD_YN\t\t\t\t\t\tCHAR(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        strSQL.append("\t\tMMS_BODY\t\t\t\t\tVARCHAR2(4000),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        strSQL.append("\t\tMMS_SUBJECT\t\t\tVARCHAR2(40),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        strSQL.append("\t\tFILE_TYPE1\t\t\t\t\tVARCHAR2(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        strSQL.append("\t\tFILE_TYPE2\t\t\t\t\tVARCHAR2(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        strSQL.append("\t\tFILE_TYPE3\t\t\t\t\tVARCHAR2(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        strSQL.append("\t\tFILE_TYPE4\t\t\t\t\tVARCHAR2(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        strSQL.append("\t\tFILE_TYPE5\t\t\t\t\tVARCHAR2(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        strSQL.append("\t\tFILE_NAME1\t\t\t\t\tVARCHAR2(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        strSQL.append("\t\tFILE_NAME2\t\t\t\t\tVARCHAR2(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        strSQL.append("\t\tFILE_NAME3\t\t\t\t\tVARCHAR2(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        strSQL.append("\t\tFILE_NAME4\t\t\t\t\tVARCHAR2(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        strSQL.append("\t\tFILE_NAME5\t\t\t\t\tVARCHAR2(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        strSQL.append("\t\tSERVICE_DEP1\t\t\t\tVARCHAR2(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        strSQL.append("\t\tSERVICE_DEP2\t\t\t\tVARCHAR2(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        strSQL.append("\t\tSERVICE_DEP3\t\t\t\tVARCHAR2(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        strSQL.append("\t\tSERVICE_DEP4\t\t\t\tVARCHAR2(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        strSQL.append("\t\tSERVICE_DEP5\t\t\t\tVARCHAR2(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");

        // The same barcode switch governs this DDL, selectPendingQuery and updateMmsFileQuery, so
        // all three agree on whether the barcode columns exist.
        if (AppConfig.isUseBarcode()) {
            strSQL.append("\t\tBAR_TYPE\t\t\t\t\tVARCHAR2(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
            strSQL.append("\t\tBAR_MERGE_FILE\t\t\tNUMBER,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
            strSQL.append("\t\tBAR_VALUE\t\t\t\t\tVARCHAR2(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
            strSQL.append("\t\tBAR_VALUE_VIEW_YN\tCHAR(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");

            strSQL.append("\t\tBAR_SIZE_WIDTH\t\t\tNUMBER,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
            strSQL.append("\t\tBAR_SIZE_HEIGHT\t\tNUMBER,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
            strSQL.append("\t\tBAR_POSITION_X\t\t\tNUMBER,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
            strSQL.append("\t\tBAR_POSITION_Y\t\t\tNUMBER,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
            strSQL.append("\t\tBAR_FILE_NAME\t\t\tVARCHAR2(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        }
        strSQL.append("\t\tSKN_FILE_DATE\t\t\tDATE,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        strSQL.append("\t\tSKN_FILE_NAME\t\t\tVARCHAR2(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");

        strSQL.append("\t\tCONSTRAINT PK_" + AppConfig.getContentTable() + " PRIMARY KEY( CONT_SEQ )\t\t\n");
        strSQL.append("\t)\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");

        return strSQL.toString();
    }

    /**
     * This provider returns an empty string for the MMS log table DDL.
     */
    @Override
    public String createMmsLogTableSql(String sTableName) {
        StringBuffer strSQL = new StringBuffer();
        return strSQL.toString();
    }

    /**
     * 테이블 생성(SQL문 생성) 스팸 테이블 쿼리문 생성
     */
    @Override
    public String createSpamTableSql() {
        // SPAM_SEQ is the primary key, and SPAM_FLAG and SPAM_DATE must be present on every row.
        // The index created in createSpamTable covers the ID and phone-number columns.
        StringBuffer strSQL = new StringBuffer();

        strSQL.append("\tCREATE TABLE " + AppConfig.getSpamTable() + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        strSQL.append("\t(                       \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        strSQL.append("\t\tSPAM_SEQ\t\t\t\t\tNUMBER(11)\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\n");
        strSQL.append("\t\tSPAM_FLAG\t\t\t\t\tCHAR(1)\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\n");
        strSQL.append("\t\tSPAM_ID\t\t\t\t\t\tVARCHAR2(20),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        strSQL.append("\t\tSPAM_DATE\t\t\t\t\tDATE\t\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\n");
        strSQL.append("\t\tSPAM_CALL_TO\t\t\tVARCHAR2(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        strSQL.append("\t\tSPAM_CALL_FROM\t\tVARCHAR2(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        strSQL.append("\t\tSPAM_SMS_TXT\t\t\tVARCHAR2(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
        strSQL.append("\t\tCONSTRAINT PK_" + AppConfig.getSpamTable() + " PRIMARY KEY( SPAM_SEQ )\t\n");
        strSQL.append("\t)\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");

        return strSQL.toString();
    }

    /**
     * 스팸 테이블 조회 쿼리문 작성
     */
    @Override
    public String selectSpamQuery() {
        // Reads the whole spam table in SPAM_SEQ order, with no placeholders and no row limit.
        StringBuffer strSQL = new StringBuffer();

        strSQL.append("SELECT ");
        strSQL.append(" SPAM_SEQ,");
        strSQL.append(" SPAM_FLAG,");
        strSQL.append(" SPAM_ID,");
        strSQL.append(" SPAM_DATE,");
        strSQL.append(" SPAM_CALL_TO,");
        strSQL.append(" SPAM_CALL_FROM,");
        strSQL.append(" SPAM_SMS_TXT ");
        strSQL.append(" FROM " + AppConfig.getSpamTable());
        strSQL.append(" ORDER BY SPAM_SEQ");

        return strSQL.toString();
    }

    /**
     * 테이블 존재여부 확인
     */
    @Override
    public String tableExistsQuery(String sTableName) {
        String strSQL = null;
        StringBuffer sbTmp = new StringBuffer();
        String sCompareTable = "compareTableName";

        // CAT is Oracle's catalog view of objects owned by the current user, so only that schema
        // is searched. A view, synonym or sequence with the same name also returns a row and is
        // treated as existing.
        sbTmp.append("SELECT * FROM CAT WHERE TABLE_NAME = 'compareTableName'");

        // The token is replaced with the normalized table name inside the quotes, so the name
        // becomes part of the SQL text rather than a bind value.
        strSQL = SqlUtil.replace(sbTmp.toString(), sCompareTable, TableNameUtil.normalize(sTableName));

        return strSQL;
    }

    /**
     * 시퀀스 존재여부 확인
     */
    public String selectSequenceExistsSql(String sSequenceName) {
        String strSQL = null;
        StringBuffer sbTmp = new StringBuffer();
        String sCompareSequence = "compareSequenceName";

        // ALL_SEQUENCES lists every sequence the user can access, so a sequence of the same name
        // in another accessible schema also counts as existing.
        sbTmp.append("SELECT SEQUENCE_NAME FROM ALL_SEQUENCES WHERE SEQUENCE_NAME = 'compareSequenceName'");
        strSQL = SqlUtil.replace(sbTmp.toString(), sCompareSequence, TableNameUtil.normalize(sSequenceName));

        return strSQL;
    }

    // ====================================================================================================
    // UPDATE 구문 정의 영역
    // ====================================================================================================
    /**
     * MMS 콘텐츠 테이블을 업데이트 한다.
     */
    @Override
    public String updateMmsFileQuery() {
        // There are three placeholders, or four with barcodes: BUILD_YN, then BAR_FILE_NAME if
        // enabled, then SKN_FILE_NAME, then CONT_SEQ. SKN_FILE_DATE always takes the database
        // clock.
        StringBuffer strSQL = new StringBuffer();
        strSQL.append("UPDATE " + AppConfig.getContentTable());
        strSQL.append(" SET BUILD_YN = ?");
        if (AppConfig.isUseBarcode()) {
            strSQL.append(", BAR_FILE_NAME = ?");
        }
        strSQL.append(", SKN_FILE_DATE = sysdate");
        strSQL.append(", SKN_FILE_NAME = ?");
        strSQL.append(" WHERE CONT_SEQ = ?");

        return strSQL.toString();
    }

    /**
     * MMS 파일에 오류가 있는 경우 메시지와 콘텐츠를 에러 처리한다.
     *
     * @param _conn DB Connection
     * @param messageRecord MESSAGE_TABLE Data
     */
    @Override
    public void markMmsError(Connection _conn, MessageRecord messageRecord) throws SQLException {
        PreparedStatement _pstmt = null;
        // The message is closed out in the done state with RSLT_CODE2 set to 'x'. The content row
        // gets the configured build-error flag.
        String sStatus = AppConfig.getDoneState();
        String sTranResult = "x";
        // Both keys are turned into text and written directly into the SQL, so neither update has
        // placeholders.
        String sMsgSeq = String.valueOf(messageRecord.getMsgSeq());
        String sContSeq = String.valueOf(messageRecord.getContSeq());
        StringBuffer strMsgSQL = new StringBuffer();
        StringBuffer strContSQL = new StringBuffer();


        strMsgSQL.append("UPDATE " + AppConfig.getMsgTable());
        strMsgSQL.append(" SET CUR_STATE = ").append(sStatus);
        strMsgSQL.append(" , RSLT_CODE2 = '").append(sTranResult).append("'");
        strMsgSQL.append(" WHERE MSG_SEQ = ").append(sMsgSeq);

        strContSQL.append("UPDATE " + AppConfig.getContentTable());
        strContSQL.append(" SET BUILD_YN = '").append(AppConfig.getBuildErrorFlag()).append("'");
        strContSQL.append(", SKN_FILE_DATE = sysdate ");
        strContSQL.append(" WHERE CONT_SEQ = ").append(sContSeq);

        // The message update runs before the content update on the caller's connection, with no
        // commit here. If the second update throws, the first has already executed, and whether it
        // persists depends on the connection's auto-commit setting.
        try {
            _pstmt = _conn.prepareStatement(strMsgSQL.toString());
            log.info("[TRAN_RSLT = '" + sTranResult + "'] MMS File Error PR[" + messageRecord.getMsgSeq() + "] TABLE[" + strMsgSQL.toString() + "]");
            _pstmt.executeUpdate();
            // The first statement is closed before the variable is reused. The finally block
            // closes the second statement, or the first if preparing the second failed.
            if (_pstmt != null) _pstmt.close();
            _pstmt = _conn.prepareStatement(strContSQL.toString());
            log.info("[BUILD_YN = '" + AppConfig.getBuildErrorFlag() + "'] MMS File Error PR[" + messageRecord.getContSeq() + "] TABLE[" + strContSQL.toString() + "]");
            _pstmt.executeUpdate();
        } finally {
            if (_pstmt != null) _pstmt.close();
        }
    }

    /**
     * 수행하지 않는다.
     *
     * @param _conn DB Connection
     * @param mmsFailure message PR 값
     */
    @Override
    public void markMmsFileError(Connection _conn, MmsFailure mmsFailure) {
    }

    /**
     * 수행하지 않는다.
     *
     * @param _conn DB Connection
     * @param resultItem 결과 항목
     */
    @Override
    public void updateMmsFileError(Connection _conn, ResultItem resultItem) {
    }

    /**
     * 상태 값을 변경하는 SQL문을 생성한다. 일자가 주어진 경우 전송일자 조건을 추가한다.
     *
     * @param _isSndDate 시작일자
     * @param _ieSndDate 종료일자
     */
    @Override
    public String buildUpdateStateRangeQuery(String _isSndDate, String _ieSndDate) {
        StringBuffer strSQL = new StringBuffer();
        // The first two binds are the new CUR_STATE and the current CUR_STATE to match.
        strSQL.append("UPDATE " + AppConfig.getMsgTable()).append(" SET CUR_STATE = ? WHERE CUR_STATE = ?");

        // Empty strings mean "no bound", while null is not accepted because length() is called on
        // it. With both dates given there are four binds: new state, old state, start and end.
        // With only the end date, it becomes the third bind.
        if (_isSndDate.length() > 0) {
            strSQL.append(" AND SENT_DATE >= TO_DATE( ?, 'YYYYMMDDHH24MISS' )");
        }
        if (_ieSndDate.length() > 0) {
            strSQL.append(" AND SENT_DATE <= TO_DATE( ?, 'YYYYMMDDHH24MISS' )");
        }

        return strSQL.toString();
    }
}
