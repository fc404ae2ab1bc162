/*
 * Builds the MySQL SQL text that a message relay uses on its SMS and MMS tables, and runs the
 * table-existence checks and CREATE TABLE statements for those tables. Table names come from
 * AppConfig. `prepare` probes each table with `SHOW TABLES LIKE` and creates the ones it does not
 * find, and `createLogTable` and `createAltLogTable` do the same for one named log table. Most
 * other methods only return SQL strings: callers prepare them and bind each `?` in the order it
 * appears in the text, and some of them return an empty string. The move queries copy rows from a
 * transmit table into a log table with `mt_seq` fixed at 0 and with the extra columns from
 * `SqlUtil`. The delete queries remove rows from the transmit table.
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
 * Implements SqlProvider and keeps no state except the logger. Methods that take a Connection use
 * only the connection they are given, and the code here never commits or closes it.
 */
public class MessageTableManager4 implements SqlProvider{
    
    /**
     * The logger is taken once, when the instance is built, from the AppConfig singleton. It
     * writes the [MAKE TABLE] and [MAKE INDEX] lines.
     */
    Logger logger = AppConfig.getInstance().getLogger();
    
    /**
     * 전송 테이블 생성
     * @param conn
     */    
    @Override
    public void prepare(Connection conn, boolean createYN) throws SQLException {
        // One statement variable and one result-set variable are reused for every check and every
        // DDL step. The finally block closes whichever objects were assigned last; the earlier
        // ones are closed inline between steps.
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        
        try {
            String detailed_info = "";
            String buffer = "";
            
            // The pattern gives a four-digit year followed by a two-digit month, which is exactly
            // six characters. `substring(0, 6)` therefore returns the whole formatted value, the
            // current month in the JVM's default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
            buffer = sdf.format(new Date());
            detailed_info = buffer.substring(0, 6);
            
            // The slots are fixed by position: 0 is SMS transmit, 1 is SMS log, 2 is MMS transmit,
            // 3 is MMS log and 4 is the MMS file table. The steps below read them by index, so the
            // order must not change.
            String table_names[] = new String[5];
            
          //yyyymm table 사용여부에 따른 테이블명 배열 생성.
            if(AppConfig.getLogTableType().equals("ONE")){
                // In "ONE" mode both log tables use their configured names unchanged, so a single
                // log table serves every month.
                table_names[0] = AppConfig.getSmsTranTable();
                table_names[1] = AppConfig.getSmsLogTable();
                table_names[2] = AppConfig.getMmsTranTable();
                table_names[3] = AppConfig.getMmsLogTable();
                table_names[4] = AppConfig.getMmsFileTable();
            } else {
                // In any other mode only the two log names get "_" plus the six-digit month, which
                // gives a new log table each month. The transmit and file tables never get a
                // suffix.
                table_names[0] = AppConfig.getSmsTranTable();
                table_names[1] = AppConfig.getSmsLogTable() + "_" + detailed_info;
                table_names[2] = AppConfig.getMmsTranTable();
                table_names[3] = AppConfig.getMmsLogTable() + "_" + detailed_info;
                table_names[4] = AppConfig.getMmsFileTable();
             
            }
            
            // Nothing is checked or created unless auto-create is on. When it is on, the checks
            // run in this order: SMS transmit, SMS log, MMS transmit, MMS file, MMS log.
            if (AppConfig.isAutoCreateTable()) {
                //SMS 전송 테이블 없으면 생성

                pstmt = conn.prepareStatement(tableExistsQuery(table_names[0]));

                // `SHOW TABLES LIKE` returns one row for each matching table. The loop stops at
                // the first row because any row means the table is there.
                rs = pstmt.executeQuery();
                boolean checkYN = false;
                while (rs.next()) {
                    checkYN = true;
                    break;
                }               
                
                // The check statement is closed here because `pstmt` is about to be given the
                // CREATE statement.
                if (pstmt != null) pstmt.close();
                // The SMS transmit table is created whenever it is absent. `createYN` only
                // controls the two log tables.
                if (false == checkYN){
                    // The DDL reads `AppConfig.getSmsTranTable()` itself, which is the same value
                    // stored in `table_names[0]`.
                    String sqls = createMessageTableSql();
                    logger.info("[MAKE TABLE ] ");
                    logger.info("[MAKE TABLE ] " + table_names[0] + " 테이블 생성");
                    logger.info("[MAKE TABLE ] " + sqls.trim());
                    
                    pstmt = conn.prepareStatement(sqls);
                    pstmt.executeUpdate();
                }
                
                // Both objects are closed before the next check. `pstmt` now holds either the
                // check statement or the CREATE statement.
                if (rs != null) rs.close();
                if (pstmt != null) pstmt.close();
                
                // The SMS log table is checked only when log tables are in use and log-table
                // creation is enabled.
                if (AppConfig.isLogTableUse() && AppConfig.isLogTableCreate()) {
                    //SMS 전송 로그 테이블 없으면 생성
                    pstmt = conn.prepareStatement(tableExistsQuery(table_names[1]));

                    rs = pstmt.executeQuery();
                    checkYN = false;
                    while (rs.next()) {
                        checkYN = true;
                        break;
                    }                       
      
                    // The log table is built only when it is missing and the caller passed
                    // `createYN` true. When `createYN` is false the check still runs but nothing
                    // is created.
                    if (false == checkYN && true == createYN){
                        // The name passed in may carry the month suffix, and in that case the
                        // current month's log table is created.
                        String sqls = createTableSql(table_names[1]);
                        logger.info("[MAKE TABLE ] ");
                        logger.info("[MAKE TABLE ] " + table_names[1] + " 테이블 생성");
                        logger.info("[MAKE TABLE ] " + sqls.trim());
                        
                        pstmt = conn.prepareStatement(sqls);
                        pstmt.executeUpdate();
                    }
                    
                }
                
                if (rs != null) rs.close();
                // The MMS transmit and MMS file steps that follow do not depend on the log-table
                // flags. They run whenever auto-create is on.
                if (pstmt != null) pstmt.close();

                    //MMS 전송 테이블 없으면 생성
                    pstmt = conn.prepareStatement(tableExistsQuery(table_names[2]));

                    rs = pstmt.executeQuery();
                    checkYN = false;
                    while (rs.next()) {
                        checkYN = true;
                        break;
                    }                       
                    
                    if (false == checkYN){
                        // The MMS transmit DDL takes its name from `AppConfig.getMmsTranTable()`,
                        // the same value as `table_names[2]`.
                        String sqls = createContentTableSql();
                        logger.info("[MAKE TABLE ] ");
                        logger.info("[MAKE TABLE ] " + table_names[2] + " 테이블 생성");
                        logger.info("[MAKE TABLE ] " + sqls.trim());
                        
                        pstmt = conn.prepareStatement(sqls);
                        pstmt.executeUpdate();
                    }
                    
                    if (rs != null) rs.close();
                    if (pstmt != null) pstmt.close();

                    //MMS 파일 테이블 없으면 생성
                    pstmt = conn.prepareStatement(tableExistsQuery(table_names[4]));

                    rs = pstmt.executeQuery();
                    checkYN = false;
                    while (rs.next()) {
                        checkYN = true;
                        break;
                    }                       
                    
                    if (false == checkYN){
                        // Unlike the transmit DDL builders, this one takes the table name as a
                        // parameter, here `table_names[4]`.
                        String sqls = createMmsFileTableSql(table_names[4]);
                        logger.info("[MAKE TABLE ] ");
                        logger.info("[MAKE TABLE ] " + table_names[4] + " 테이블 생성");
                        logger.info("[MAKE TABLE ] " + sqls.trim());
                        
                        pstmt = conn.prepareStatement(sqls);
                        pstmt.executeUpdate();
                    }
                    
                    if (rs != null) rs.close();
                    if (pstmt != null) pstmt.close();

                    // The MMS log step uses the same two flags as the SMS log step and also needs
                    // `createYN` before it creates anything.
                    if (AppConfig.isLogTableUse() && AppConfig.isLogTableCreate()) {
                    //MMS 전송 로그 테이블 없으면 생성
                    pstmt = conn.prepareStatement(tableExistsQuery(table_names[3]));

                    rs = pstmt.executeQuery();
                    checkYN = false;
                    while (rs.next()) {
                        checkYN = true;
                        break;
                    }                       

                    // This is the same rule as for the SMS log table. A missing table is created
                    // only when `createYN` is true.
                    if (false == checkYN && true == createYN){
                        String sqls = createMmsLogTableSql(table_names[3]);
                        logger.info("[MAKE TABLE ] ");
                        logger.info("[MAKE TABLE ] " + table_names[3] + " 테이블 생성");
                        logger.info("[MAKE TABLE ] " + sqls.trim());
                        
                        pstmt = conn.prepareStatement(sqls);
                        pstmt.executeUpdate();
                    }       
                }
            }
                
        } finally {
            // If any step throws, the SQLException propagates after this cleanup. Tables created
            // by earlier steps stay in place.
            if (rs != null) rs.close();
            if (pstmt != null) pstmt.close();
        }
    }

    /**
     * 전송 테이블 체크 (구현 없음)
     * @param conn
     */
    @Override
    public void createSpamTable(Connection conn, String sub_file) {

    }
    
    
    /**
     * SMS 전송 로그 테이블 체크
     * @param conn
     * @throws SQLException 
     */
    @Override
    public void createLogTable(Connection conn, String messageLogsName) throws SQLException {
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        
        try {
            

            // This check is gated only by auto-create. The log-table flags are not consulted, so
            // callers decide whether a log table is wanted. The name is used as given, so any
            // month suffix must already be part of `messageLogsName`.
            if (AppConfig.isAutoCreateTable()) {
                pstmt = conn.prepareStatement(tableExistsQuery(messageLogsName));

                rs = pstmt.executeQuery();
                boolean checkYN = false;
                
                while (rs.next()) {
                    checkYN = true;
                    break;
                }                       
  
                // The check statement is closed so that `pstmt` can hold the CREATE statement.
                // `rs` is closed in finally.
                if (pstmt != null) pstmt.close();

                if (false == checkYN){
                    // The SMS log layout from `createTableSql` is applied to the given name.
                    String sqls = createTableSql(messageLogsName);
                    logger.info("[MAKE TABLE ] ");
                    logger.info("[MAKE TABLE ] " + messageLogsName + " 테이블 생성");
                    logger.info("[MAKE TABLE ] " + sqls.trim());
                    
                    pstmt = conn.prepareStatement(sqls);
                    pstmt.executeUpdate();
                }
            }    
        } finally {
            if (rs != null) rs.close();
            if (pstmt != null) pstmt.close();
        }       
        
    }

    /**
     * MMS 전송 로그 테이블 체크
     * @param conn
     * @throws SQLException 
     */
    @Override
    public void createAltLogTable(Connection conn, String sbsLogsName) throws SQLException {
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        
        try {
            // Unlike `createLogTable`, this method does not look at `isAutoCreateTable`. It
            // checks, and creates if needed, every time it is called.
            pstmt = conn.prepareStatement(tableExistsQuery(sbsLogsName));

            rs = pstmt.executeQuery();
            boolean checkYN = false;
            while (rs.next()) {
                checkYN = true;
                break;
            }                       
       
            if (pstmt != null) pstmt.close();

            if (false == checkYN){
                // The MMS log layout is used here, so the name passed in gets the MMS log columns,
                // including `subject` and `attach_file_group_key`.
                String sqls = createMmsLogTableSql(sbsLogsName);
                logger.info("[MAKE TABLE ] ");
                logger.info("[MAKE TABLE ] " + sbsLogsName + " 테이블 생성");
                logger.info("[MAKE TABLE ] " + sqls.trim());
                
                pstmt = conn.prepareStatement(sqls);
                pstmt.executeUpdate();
            }     
        } finally {
            if (rs != null) rs.close();
            if (pstmt != null) pstmt.close();
        }       
        
    }
    
    /**
     * 인덱스 생성
     * @param conn
     * @param messageType
     * @throws SQLException 
     */
    public void createIndexes(Connection conn, String messageType) throws SQLException {
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        
        try {
            String sqls = "";
            String indexName = null;
            String indexNumber = null;
            int loopIndex = 0;
            
            // One `ALTER TABLE ... ADD INDEX` statement runs for each entry in the configured
            // index list, in list order. An empty list does nothing.
            for (loopIndex = 0 ; loopIndex < AppConfig.getIndexList().size() ; loopIndex++) {
             
                // Each entry is a String array. Only element [1] is read here, as the column list
                // placed inside the index parentheses.
                String indexValues[] = (String[])AppConfig.getIndexList().get(loopIndex);
                // Index numbers are zero-padded to two digits. The first entry (loopIndex 0)
                // becomes "01", the ninth (loopIndex 8) becomes "09", and the tenth (loopIndex 9)
                // becomes "10".
                if (loopIndex < 9) {
                    indexNumber = "0" + String.valueOf((loopIndex + 1));
                } else {
                    indexNumber = String.valueOf((loopIndex + 1));
                }
                
                // The name combines "idx_", the normalized table name and the number. For example,
                // the second entry becomes `idx_<normalized name>_02`.
                indexName = "idx_" + TableNameUtil.normalize(messageType) + "_" + indexNumber;
                sqls = addIndexSql(messageType,indexName,indexValues[1].toString());
             
                logger.info("[MAKE INDEX ] ");
                logger.info("[MAKE INDEX ] " + messageType + "." + indexName + " 인덱스 생성");
                logger.info("[MAKE INDEX ] " + sqls.trim());
                
                // Each index is created right away. A failure on one entry ends the loop with the
                // exception, and the indexes already added stay.
                pstmt = conn.prepareStatement(sqls);
                pstmt.executeUpdate();
             
             }
          
            indexNumber = null;
            indexName = null;
       
            
        } finally {
            if (rs != null) rs.close();
            if (pstmt != null) pstmt.close();
        }
        
    }

    /**
     * 전송대상 SMS 데이터 조회
     * @return
     */    
    @Override
    public String selectPendingQuery() {
        // The trailing `//NN` markers give each column's 1-based position in the result, from 1 to
        // 23.
        StringBuffer sql = new StringBuffer();
        
        //01.전송테이블 선택
        sql.append("SELECT ");
        sql.append(" mt_pr,");              //01
        sql.append(" mt_refkey,");          //02
        sql.append(" priority,");           //03
        sql.append(" date_client_req,");    //04
        sql.append(" content,");            //05
        sql.append(" callback,");           //06
        sql.append(" service_type,");       //07
        sql.append(" broadcast_yn,");       //08
        sql.append(" msg_status,");         //09
        sql.append(" recipient_num,");      //10
        sql.append(" date_mt_sent,");       //11
        sql.append(" date_rslt,");          //12
        sql.append(" date_mt_report,");     //13
        sql.append(" mt_report_code_ib,");  //14
        sql.append(" mt_report_code_ibtype,");  //15
        sql.append(" carrier,");            //16
        sql.append(" rs_id,");              //17
        sql.append(" recipient_net,");      //18
        sql.append(" recipient_npsend,");   //19
        sql.append(" country_code,");       //20
        sql.append(" charset,");            //21
        sql.append(" msg_type,");           //22
        sql.append(" crypto_yn");           //23

        //02.전송테이블 선택
        sql.append(" FROM " + AppConfig.getSmsTranTable());
        

        //03.전송테이블 조건 추출
        sql.append(" WHERE ");
        // `mt_pr >= 0` is always part of the filter. The single `?` that follows is the status
        // value the caller binds.
        sql.append( AppConfig.getSmsTranTable() + ".mt_pr >= 0");
        sql.append(" AND " + AppConfig.getSmsTranTable() + ".msg_status = ?");
        sql.append(" AND " + AppConfig.getSmsTranTable() + ".broadcast_yn = 'N' ");
        // Only requests whose scheduled time has already arrived are picked up. Rows with a future
        // `date_client_req` wait.
        sql.append(" AND " + AppConfig.getSmsTranTable() + ".date_client_req <= now() ");
        // Only requests inside the configured look-back window are picked up. With MySQL's
        // DAY_HOUR unit the quoted value reads as "days hours", so "1 12" reaches 36 hours back. A
        // lone number is read as hours.
        sql.append(" AND " + AppConfig.getSmsTranTable() + ".date_client_req >= DATE_SUB( now(), INTERVAL '")
             .append(AppConfig.getSendInterval()).append("' DAY_HOUR ) ");
        
        //04.Order By & Limit 구문.
        if (AppConfig.isUseLimit()) {
            sql.append(" ORDER BY " + AppConfig.getSmsTranTable() + ".mt_pr");
            // `LIMIT 0, n` returns the first n rows in `mt_pr` order, so the lowest ids are picked
            // up first.
            sql.append(" LIMIT 0, ").append(AppConfig.getSelectLimit());
          }
        
        return sql.toString();
    }
    
    /**
     * 전송대상 MMS 데이터 조회
     * @return
     */    
    @Override
    public String selectMmsSendList() {
        // This follows the same filter and limit rules as `selectPendingQuery`. The column list
        // has 26 positions because `msg_class`, `subject` and `attach_file_group_key` are added.
        StringBuffer sql = new StringBuffer();
        
        //01.전송테이블 선택
        sql.append("SELECT ");
        sql.append(" mt_pr,");              //01
        sql.append(" mt_refkey,");          //02
        sql.append(" priority,");           //03
        sql.append(" msg_class,");          //04
        sql.append(" date_client_req,");    //05
        sql.append(" subject,");            //06
        sql.append(" content,");            //07
        sql.append(" attach_file_group_key,");//08
        sql.append(" callback,");           //09
        sql.append(" service_type,");       //10
        sql.append(" broadcast_yn,");       //11
        sql.append(" msg_status,");         //12
        sql.append(" recipient_num,");      //13
        sql.append(" date_mt_sent,");       //14
        sql.append(" date_rslt,");          //15
        sql.append(" date_mt_report,");     //16
        sql.append(" mt_report_code_ib,");  //17
        sql.append(" mt_report_code_ibtype,");  //18
        sql.append(" carrier,");            //19
        sql.append(" rs_id,");              //20
        sql.append(" recipient_net,");      //21
        sql.append(" recipient_npsend,");   //22
        sql.append(" country_code,");       //23
        sql.append(" charset,");            //24
        sql.append(" msg_type,");           //25
        sql.append(" crypto_yn");           //26

        //02.전송테이블 선택
        sql.append(" FROM " + AppConfig.getMmsTranTable());
        

        //03.전송테이블 조건 추출
        sql.append(" WHERE ");
        sql.append( AppConfig.getMmsTranTable() + ".mt_pr >= 0");
        sql.append(" AND " + AppConfig.getMmsTranTable() + ".msg_status = ?");
        sql.append(" AND " + AppConfig.getMmsTranTable() + ".broadcast_yn = 'N' ");
        sql.append(" AND " + AppConfig.getMmsTranTable() + ".date_client_req <= now() ");
        // The look-back window uses the same send-interval setting as the SMS query, so both
        // message types share one window.
        sql.append(" AND " + AppConfig.getMmsTranTable() + ".date_client_req >= DATE_SUB( now(), INTERVAL '")
             .append(AppConfig.getSendInterval()).append("' DAY_HOUR ) ");
        
        //04.Order By & Limit 구문.
        if (AppConfig.isUseLimit()) {
            sql.append(" ORDER BY " + AppConfig.getMmsTranTable() + ".mt_pr");
            sql.append(" LIMIT 0, ").append(AppConfig.getSelectLimit());
        }
        
        return sql.toString();
    }

    /**
     * MMS 첨부파일 조회
     * @return
     */      
    @Override
    public String selectMmsAttachFiles(String attach_file_group_key) {
        StringBuffer sql = new StringBuffer();
        sql.append(" SELECT ");
        sql.append(" attach_file_group_key,");
        sql.append(" attach_file_group_seq,");
        sql.append(" attach_file_seq,");
        sql.append(" attach_file_subpath,");
        sql.append(" attach_file_name,");
        sql.append(" attach_file_carrier,");
        sql.append(" reg_date");
        sql.append(" FROM " + AppConfig.getMmsFileTable());
        // The key is written into the SQL unquoted, with no placeholder, so the caller must pass
        // numeric text. The query is ready to run without binding anything.
        sql.append(" WHERE attach_file_group_key = ").append(attach_file_group_key).append(" ");
        
        // Files in one group come back in `attach_file_group_seq` order, which is the second
        // column of the file table's primary key.
        sql.append(" ORDER BY attach_file_group_seq ");
        
        return sql.toString();
    }

    /**
     * SMS 전송 테이블 상태 업데이트
     * @return
     */      
    @Override
    public String updateStateQuery() {
        StringBuffer sql = new StringBuffer();
        // The query has two placeholders: first the new `msg_status`, then the `mt_pr` of the row.
        sql.append("UPDATE " + AppConfig.getSmsTranTable() + " SET msg_status = ? WHERE mt_pr = ?");
        
        return sql.toString();
    }
    
    /**
     * 미구현: 빈 쿼리를 반환한다.
     * @return
     */      
    @Override
    public String updateResultQuery() {
        StringBuffer sql = new StringBuffer();
           
        return sql.toString();
    }    
    
    /**
     * SMS 전송완료 상태 업데이트(REPORT와 동시)
     * @return
     */      
    @Override
    public String updateSmsSent(String messageType, String messageStatus, String mt_report_code, String mt_pr) {
        StringBuffer sql = new StringBuffer();
        // All values are written into the text and nothing is bound. Status and report code go
        // inside quotes, and `mt_pr` is written as a bare number. The table to update is the one
        // named by `messageType`.
        sql.append(" UPDATE " + messageType + " SET msg_status = '").append(messageStatus).append("' ");
        sql.append(" ,mt_report_code_ib = '").append(mt_report_code).append("' ");
        // The sent time is the database server's `now()`, not a time taken in Java.
        sql.append(" ,date_mt_sent = now() ");
        sql.append(" WHERE mt_pr = ").append(mt_pr).append(" ");

        return sql.toString();
    }        

    /**
     * SMS 리포트 상태 업데이트
     * @return
     */      
    @Override
    public String updateReport(String tableName) {
        StringBuffer sql = new StringBuffer();
        // The query has five placeholders, in this order: status, result date, report code,
        // carrier, `mt_pr`. `date_mt_report` is set from the server clock.
        sql.append("UPDATE " + tableName + " SET ");
        sql.append(" msg_status = ?");
        sql.append(", date_rslt = ?");
        sql.append(", date_mt_report = now(), mt_report_code_ib = ?");
        sql.append(", carrier = ?");
        sql.append(" WHERE mt_pr = ?");
        
        return sql.toString();
    }    
    

    /**
     * 미구현: 빈 쿼리를 반환한다.
     * @return
     */     
    @Override
    public String updateReportQuery() {
        StringBuffer sql = new StringBuffer();
        
        return sql.toString();
    }

    /**
     * 미구현: 빈 쿼리를 반환한다.
     * @return
     */     
    @Override
    public String updateMmsSent() {
        StringBuffer sql = new StringBuffer();
        
      return sql.toString();
    }

    /**
     * 전송후 로그 테이블로 Insert
     * @return
     */     
    @Override
    public String getEndedMoveQuery() {
        StringBuffer sql = new StringBuffer();
      
        // The same extra-column text is added to both the INSERT column list and the SELECT list,
        // so the two lists keep the same length and order.
        String detailedInfo = SqlUtil.getExtraColumns();
     
      // The target name ends in the literal text "_yyyymm". This method does not put the month
      // into it.
      sql.append("INSERT INTO " + AppConfig.getSmsLogTable() + "_yyyymm ");
      sql.append(" ( ");
      sql.append(" mt_pr ");
      sql.append(" ,mt_seq ");
      sql.append(" ,mt_refkey ");
      sql.append(" ,priority ");
      sql.append(" ,date_client_req ");
      sql.append(" ,content ");
         sql.append(" ,callback ");
      sql.append(" ,service_type ");
      sql.append(" ,broadcast_yn ");
      sql.append(" ,msg_status ");
      sql.append(" ,recipient_num ");
      sql.append(" ,date_mt_sent ");
         sql.append(" ,date_rslt ");
      sql.append(" ,date_mt_report ");
      sql.append(" ,mt_report_code_ib ");
      sql.append(" ,mt_report_code_ibtype ");
      sql.append(" ,carrier ");
      sql.append(" ,rs_id ");
         sql.append(" ,recipient_net ");
         sql.append(" ,recipient_npsend ");
         sql.append(" ,country_code ");
         sql.append(" ,charset ");
         sql.append(" ,msg_type ");
         sql.append(" ,crypto_yn ");
                  sql.append(detailedInfo);
      sql.append(" ) ");
         sql.append("SELECT ");
        sql.append(" mt_pr ");
      // `mt_seq` is always 0. The log key (`mt_pr`, `mt_seq`) is therefore unique only by `mt_pr`,
      // and moving the same row twice fails with a duplicate key.
      sql.append(" ,0 ");      
      sql.append(" ,mt_refkey ");
      sql.append(" ,priority ");
      sql.append(" ,date_client_req ");
      sql.append(" ,content ");
         sql.append(" ,callback ");
      sql.append(" ,service_type ");
      sql.append(" ,broadcast_yn ");
      sql.append(" ,msg_status ");
      sql.append(" ,recipient_num ");
      sql.append(" ,date_mt_sent ");
         sql.append(" ,date_rslt ");
      sql.append(" ,date_mt_report ");
      sql.append(" ,mt_report_code_ib ");
      sql.append(" ,mt_report_code_ibtype ");
      sql.append(" ,carrier ");
      sql.append(" ,rs_id ");
         sql.append(" ,recipient_net ");
         sql.append(" ,recipient_npsend ");
         sql.append(" ,country_code ");
         sql.append(" ,charset ");
         sql.append(" ,msg_type ");
         sql.append(" ,crypto_yn ");
                  sql.append(detailedInfo);
      // Only rows with the configured complete status are copied. The one `?` is the lower bound
      // on `date_client_req`, and rows with a NULL request time are copied too.
      sql.append(" FROM " + AppConfig.getSmsTranTable() + " WHERE msg_status = '").append(AppConfig.getCompleteStatus()).append("' ");
      sql.append(" AND ( date_client_req >= ? OR date_client_req IS NULL )");  
      
      return sql.toString();
    }    
    
    /**
     * CD List 로딩
     * @return
     */
    @Override
    public String getRealtimeSelectQuery() {
        // The query returns `mt_pr` and request time for completed rows, lowest `mt_pr` first. The
        // cap is always applied here, whatever the limit flag says. Each `mt_pr` fits the single
        // placeholder of `getRealtimeMoveQuery` and `getRealtimeDeleteQuery`.
        StringBuffer sql = new StringBuffer();;

        sql.append("SELECT ");
        sql.append(" mt_pr, ");
        sql.append(" date_client_req ");
        sql.append(" FROM " + AppConfig.getSmsTranTable());
        sql.append(" WHERE " + AppConfig.getSmsTranTable() + ".msg_status = '").append(AppConfig.getCompleteStatus()).append("' ");
        sql.append(" ORDER BY " + AppConfig.getSmsTranTable() + ".mt_pr");
        sql.append(" LIMIT 0, ").append(AppConfig.getSelectLimit()).append(" ");
          
         return sql.toString();
    }

    /**
     * 로그테이블 Insert (mt_pr 지정)
     * @return
     */
    @Override
    public String getRealtimeMoveQuery() {
        StringBuffer sql = new StringBuffer();
        
        String detailedInfo = SqlUtil.getExtraColumns();
      
      // The target is the same "_yyyymm" name as in the other move queries, and the column mapping
      // and the `mt_seq` of 0 are the same.
      sql.append("INSERT INTO " + AppConfig.getSmsLogTable() + "_yyyymm ");
      sql.append(" ( ");
      sql.append(" mt_pr ");
      sql.append(" ,mt_seq ");
      sql.append(" ,mt_refkey ");
      sql.append(" ,priority ");
      sql.append(" ,date_client_req ");
      sql.append(" ,content ");
         sql.append(" ,callback ");
      sql.append(" ,service_type ");
      sql.append(" ,broadcast_yn ");
      sql.append(" ,msg_status ");
      sql.append(" ,recipient_num ");
      sql.append(" ,date_mt_sent ");
         sql.append(" ,date_rslt ");
      sql.append(" ,date_mt_report ");
      sql.append(" ,mt_report_code_ib ");
      sql.append(" ,mt_report_code_ibtype ");
      sql.append(" ,carrier ");
      sql.append(" ,rs_id ");
         sql.append(" ,recipient_net ");
         sql.append(" ,recipient_npsend ");
         sql.append(" ,country_code ");
         sql.append(" ,charset ");
         sql.append(" ,msg_type ");
         sql.append(" ,crypto_yn ");
                  sql.append(detailedInfo);
      sql.append(" ) ");      
      sql.append(" SELECT ");
      sql.append(" mt_pr ");
      sql.append(" ,0 ");      
      sql.append(" ,mt_refkey ");
      sql.append(" ,priority ");
      sql.append(" ,date_client_req ");
      sql.append(" ,content ");
         sql.append(" ,callback ");
      sql.append(" ,service_type ");
      sql.append(" ,broadcast_yn ");
      sql.append(" ,msg_status ");
      sql.append(" ,recipient_num ");
      sql.append(" ,date_mt_sent ");
         sql.append(" ,date_rslt ");
      sql.append(" ,date_mt_report ");
      sql.append(" ,mt_report_code_ib ");
      sql.append(" ,mt_report_code_ibtype ");
      sql.append(" ,carrier ");
      sql.append(" ,rs_id ");
         sql.append(" ,recipient_net ");
         sql.append(" ,recipient_npsend ");
         sql.append(" ,country_code ");
         sql.append(" ,charset ");
         sql.append(" ,msg_type ");
         sql.append(" ,crypto_yn ");
                  sql.append(detailedInfo);
      sql.append(" FROM " + AppConfig.getSmsTranTable());
      // The only condition is the bound `mt_pr`. The row is copied whatever its status.
      sql.append(" WHERE " + AppConfig.getSmsTranTable() + ".mt_pr = ?");  
      
      return sql.toString();
    }    
    /**
    * 로그테이블 Insert (요청일시 이전 전송완료 건)
    * @return
    */
    @Override
    public String getEndedMoveMonthQuery() {
     StringBuffer sql = new StringBuffer();
     
     String detailedInfo = SqlUtil.getExtraColumns();
   
   // This is the same column mapping as `getEndedMoveQuery`. Only the date condition differs.
   sql.append("INSERT INTO " + AppConfig.getSmsLogTable() + "_yyyymm ");
   sql.append(" ( ");
   sql.append(" mt_pr ");
   sql.append(" ,mt_seq ");
   sql.append(" ,mt_refkey ");
   sql.append(" ,priority ");
   sql.append(" ,date_client_req ");
   sql.append(" ,content ");
      sql.append(" ,callback ");
   sql.append(" ,service_type ");
   sql.append(" ,broadcast_yn ");
   sql.append(" ,msg_status ");
   sql.append(" ,recipient_num ");
   sql.append(" ,date_mt_sent ");
      sql.append(" ,date_rslt ");
   sql.append(" ,date_mt_report ");
   sql.append(" ,mt_report_code_ib ");
   sql.append(" ,mt_report_code_ibtype ");
   sql.append(" ,carrier ");
   sql.append(" ,rs_id ");
      sql.append(" ,recipient_net ");
      sql.append(" ,recipient_npsend ");
      sql.append(" ,country_code ");
      sql.append(" ,charset ");
      sql.append(" ,msg_type ");
      sql.append(" ,crypto_yn ");
               sql.append(detailedInfo);
   sql.append(" ) ");      
      sql.append("SELECT ");
     sql.append(" mt_pr ");
   sql.append(" ,0 ");      
   sql.append(" ,mt_refkey ");
   sql.append(" ,priority ");
   sql.append(" ,date_client_req ");
   sql.append(" ,content ");
      sql.append(" ,callback ");
   sql.append(" ,service_type ");
   sql.append(" ,broadcast_yn ");
   sql.append(" ,msg_status ");
   sql.append(" ,recipient_num ");
   sql.append(" ,date_mt_sent ");
      sql.append(" ,date_rslt ");
   sql.append(" ,date_mt_report ");
   sql.append(" ,mt_report_code_ib ");
   sql.append(" ,mt_report_code_ibtype ");
   sql.append(" ,carrier ");
   sql.append(" ,rs_id ");
      sql.append(" ,recipient_net ");
      sql.append(" ,recipient_npsend ");
      sql.append(" ,country_code ");
      sql.append(" ,charset ");
      sql.append(" ,msg_type ");
      sql.append(" ,crypto_yn ");
               sql.append(detailedInfo);
   sql.append(" FROM " + AppConfig.getSmsTranTable() + " WHERE msg_status = '").append(AppConfig.getCompleteStatus()).append("' ");
   // The cutoff is strict and rows with a NULL date are left out. Bound with the same value, this
   // query and `getEndedMoveQuery` split completed rows: before the cutoff here, at or after it
   // there.
   sql.append(" AND date_client_req < ?");  
   
   return sql.toString();
    }   
    /**
     * 전송완료목록을 로그테이블로 Insert.
     * (SMS전용)
     * @return
     */
    @Override
    public String insertStatusRangeQuery() {
        StringBuffer sql = new StringBuffer();
        
        String detailedInfo = SqlUtil.getExtraColumns();
      
      // The column mapping is the same as in the other move queries. Only the WHERE clause
      // differs.
      sql.append("INSERT INTO " + AppConfig.getSmsLogTable() + "_yyyymm ");
      sql.append(" ( ");
      sql.append(" mt_pr ");
      sql.append(" ,mt_seq ");
      sql.append(" ,mt_refkey ");
      sql.append(" ,priority ");
      sql.append(" ,date_client_req ");
      sql.append(" ,content ");
         sql.append(" ,callback ");
      sql.append(" ,service_type ");
      sql.append(" ,broadcast_yn ");
      sql.append(" ,msg_status ");
      sql.append(" ,recipient_num ");
      sql.append(" ,date_mt_sent ");
         sql.append(" ,date_rslt ");
      sql.append(" ,date_mt_report ");
      sql.append(" ,mt_report_code_ib ");
      sql.append(" ,mt_report_code_ibtype ");
      sql.append(" ,carrier ");
      sql.append(" ,rs_id ");
         sql.append(" ,recipient_net ");
         sql.append(" ,recipient_npsend ");
         sql.append(" ,country_code ");
         sql.append(" ,charset ");
         sql.append(" ,msg_type ");
         sql.append(" ,crypto_yn ");
                  sql.append(detailedInfo);
      sql.append(" ) ");      
         sql.append("SELECT ");
        sql.append(" mt_pr ");
      sql.append(" ,0 ");      
      sql.append(" ,mt_refkey ");
      sql.append(" ,priority ");
      sql.append(" ,date_client_req ");
      sql.append(" ,content ");
         sql.append(" ,callback ");
      sql.append(" ,service_type ");
      sql.append(" ,broadcast_yn ");
      sql.append(" ,msg_status ");
      sql.append(" ,recipient_num ");
      sql.append(" ,date_mt_sent ");
         sql.append(" ,date_rslt ");
      sql.append(" ,date_mt_report ");
      sql.append(" ,mt_report_code_ib ");
      sql.append(" ,mt_report_code_ibtype ");
      sql.append(" ,carrier ");
      sql.append(" ,rs_id ");
         sql.append(" ,recipient_net ");
         sql.append(" ,recipient_npsend ");
         sql.append(" ,country_code ");
         sql.append(" ,charset ");
         sql.append(" ,msg_type ");
         sql.append(" ,crypto_yn ");
                  sql.append(detailedInfo);
      sql.append(" FROM " + AppConfig.getSmsTranTable());
      // The OR between the complete and cancel statuses is in parentheses so that the date
      // condition applies to both statuses.
      sql.append(" WHERE ( msg_status = '").append(AppConfig.getCompleteStatus()).append("' ");
      sql.append(" OR msg_status = '").append(AppConfig.getCancelStatus()).append("') ");
      // The one `?` is an inclusive upper bound on the request time. Rows with a NULL time are
      // copied as well.
      sql.append(" AND ( date_client_req <= ? OR date_client_req IS NULL )");  
      
      return sql.toString();
    }   
    
    /**
     * 전송테이블의 전송완료 항목 삭제
     * @return
     */
    @Override
    public String getEndedDeleteQuery() {
        StringBuffer sql = new StringBuffer();
        // There is no date condition, so every completed row is removed. That includes rows that a
        // move query with a date bound did not copy.
        sql.append("DELETE FROM " + AppConfig.getSmsTranTable() + " WHERE msg_status = '").append(AppConfig.getCompleteStatus()).append("' ");
          
        return sql.toString();
    }    

    /**
     * 전송테이블 항목 삭제 (mt_pr 지정)
     * @return
     */    
    @Override
    public String getRealtimeDeleteQuery() {
        StringBuffer sql = new StringBuffer();
        // The query has one placeholder, the `mt_pr` of the row to delete. Status is not checked.
        sql.append("DELETE FROM " + AppConfig.getSmsTranTable() + " WHERE " + AppConfig.getSmsTranTable() + ".mt_pr = ?");
          
        return sql.toString();
    }
    
    /**
     * 전송테이블 오래된 로그 삭제
     * @return
     */
    @Override
    public String deleteBeforeDateQuery() {
        StringBuffer sql = new StringBuffer();
        
        // The query deletes rows of any status whose request time is at or before the bound value.
        sql.append("DELETE FROM " + AppConfig.getSmsTranTable() + " WHERE date_client_req <= ?");
          
        return sql.toString();
    }    
    
    /**
     * SMS 단문 전송 테이블 생성
     * @return
     */
    @Override
    public String createMessageTableSql() {
        StringBuffer sql = new StringBuffer();
        // The tabs and newlines only lay out the text. `prepare` logs it after `trim()`.
        sql.append("CREATE TABLE " + AppConfig.getSmsTranTable() + "								\n");
        sql.append(" (								\n");
        // `mt_pr` is generated by the database. The log tables take it over as a plain column.
        sql.append("		mt_pr				int(11)		NOT	NULL		auto_increment,								\n");
        sql.append("		mt_refkey			varchar(20)	default	NULL,								\n");
        sql.append("		priority			char(2)		NOT	NULL		default	'S',								\n");
        sql.append("		date_client_req		datetime	NOT NULL			default	'1970-01-01 00:00:00',			\n");
        sql.append("		content				varchar(255)	NOT NULL,							\n");
        sql.append("		callback			varchar(25)	NOT	NULL,								\n");
        sql.append("		service_type		char(2)		NOT NULL,								\n");
        sql.append("		broadcast_yn		char(1)		NOT	NULL		default	'N',								\n");
        sql.append("		msg_status			char(1)		NOT	NULL		default	'1',								\n");
        sql.append("		recipient_num		varchar(25) NOT	NULL,								\n");        
        sql.append("		date_mt_sent		datetime		default	NULL,								\n");        
        sql.append("		date_rslt			datetime		default	NULL,								\n");
        sql.append("		date_mt_report		datetime		default	NULL,								\n");
        sql.append("		mt_report_code_ib	char(4)		default	NULL,								\n");
        sql.append("		mt_report_code_ibtype	char(1)		default	NULL,							\n");
        sql.append("		carrier				int(5)			default	NULL,						\n");
        sql.append("		rs_id				varchar(20)	default	NULL,						\n");
        sql.append("		recipient_net		int(5)			default	NULL,						\n");
        sql.append("		recipient_npsend	char(1)		default	NULL,							\n");
        sql.append("		country_code		varchar(8)	NOT	NULL		default	'82',							\n");
        sql.append("		charset				varchar(20)	default	NULL,							\n");
        sql.append("		msg_type			int(11)		default	NULL,							\n");
        sql.append("		crypto_yn			char(1)		default 'Y',							\n");
        
        // 추가 컬럼 정의가 있으면 덧붙인다
        if (SqlUtil.getExtraColumnDefs("").length() > 0) {
            sql.append("\t" + SqlUtil.getExtraColumnDefs("") + ", ");
        }
   
        sql.append(" 	PRIMARY KEY  (mt_pr),								\n");
        // The first key is on (`msg_status`, `date_client_req`), the two columns that
        // `selectPendingQuery` filters on.
        sql.append(" 	KEY ix_em_smt_tran_01 (msg_status,date_client_req),									\n");
        sql.append(" 	KEY ix_em_smt_tran_02 (recipient_num)											\n");
        sql.append(" );											\n");
        
        return sql.toString();
    }
    
    
    /**
     * 인덱스 처리쿼리
     * @return
     */   
   public String addIndexSql(String tableName, String indexName, String indexCase){
       StringBuffer sql = new StringBuffer();
       // `indexCase` is placed inside the index parentheses as is, so it may name one column or
       // several columns separated by commas.
       sql.append("ALTER TABLE " + tableName);
       sql.append(" ADD INDEX " + indexName + " ( " + indexCase + " ) ");
       
       return sql.toString();
   }
    
    /**
     * 미구현: 빈 쿼리를 반환한다.
     * @return
     */   
    @Override
    public String createSequenceSql() {
        StringBuffer sql = new StringBuffer(); 
        
        return sql.toString();
    }
    
    /**
     * SMS 단문 로그 테이블 생성
     * @return
     */   
    @Override
    public String createTableSql(String logTableName) {
        StringBuffer sql = new StringBuffer();
        // `mt_pr` is not auto-increment here because the move queries copy it from the transmit
        // table.
        sql.append("CREATE TABLE  " + logTableName + "											\n");
        sql.append(" (											\n");
        sql.append("		mt_pr			 				int(11)			NOT NULL,										\n");
        sql.append("		mt_seq			 				int(11)			NOT NULL,										\n");
        sql.append("		mt_refkey			 			varchar(20)		default NULL,										\n");
        sql.append("		priority						char(2)			NOT NULL			default 'S',									\n");
        sql.append("		date_client_req		 			datetime		NOT NULL			default '1970-01-01 00:00:00',	\n");
        sql.append("		content							varchar(255)	NOT NULL,										\n");
        sql.append("		callback						varchar(25)		NOT NULL,										\n");        
        sql.append("		service_type					char(2)			NOT NULL,										\n");
        sql.append("		broadcast_yn					char(1)			NOT NULL			default 'N',									\n");
        sql.append("		msg_status						char(1)			NOT NULL			default '1',									\n");
        sql.append("		recipient_num					varchar(25)		NOT NULL,										\n");
        // The five `change_word` columns exist only in the log tables. The move queries do not
        // list them, so copied rows leave them NULL.
        sql.append("		change_word1					varchar(20)		default NULL,										\n");
        sql.append("		change_word2					varchar(20)		default NULL,										\n");
        sql.append("		change_word3					varchar(20)		default NULL,										\n");
        sql.append("		change_word4					varchar(20)		default NULL,										\n");
        sql.append("		change_word5					varchar(20)		default NULL,										\n");
        sql.append("		date_mt_sent		 			datetime		default NULL,										\n");
        sql.append("		date_rslt			 			datetime		default NULL,										\n");
        sql.append("		date_mt_report		 			datetime		default NULL,										\n");
        sql.append("		mt_report_code_ib				char(4)			default NULL,										\n");
        sql.append("		mt_report_code_ibtype			char(1)			default NULL,										\n");        
        sql.append("		carrier			 				int(5)			default NULL,										\n");
        sql.append("		rs_id				 			varchar(20)		default NULL,										\n");
        sql.append("		recipient_net		 			int(5)			default NULL,										\n");
        sql.append("		recipient_npsend				char(1)			default NULL,										\n");
        sql.append("		country_code					varchar(8)		NOT NULL			default '82',									\n");
        sql.append("		charset				varchar(20)		default NULL,							\n");
        sql.append("		msg_type			int(11)		default	NULL,							\n");        
        sql.append("		crypto_yn			char(1)		default 'Y',							\n");
        
        // 추가 컬럼 정의가 있으면 덧붙인다
        if (SqlUtil.getExtraColumnDefs("").length() > 0) {
            sql.append("\t" + SqlUtil.getExtraColumnDefs("") + ", ");
        }
        
        // The primary key is (`mt_pr`, `mt_seq`). With `mt_seq` always 0 from the move queries,
        // each transmit row can appear once.
        sql.append("		PRIMARY KEY (mt_pr,mt_seq),										\n");
        sql.append("		KEY ix_em_smt_log_01 (date_client_req,recipient_num),										\n");
        sql.append("		KEY ix_em_smt_log_02 (date_mt_report,mt_report_code_ib),										\n");
        sql.append("		KEY ix_em_smt_log_03 (msg_status)										\n");
        sql.append(" );										\n");
        
        return sql.toString();
    }
    
    /**
     * MMS 전송 테이블 생성
     * @return
     */   
    @Override
    public String createContentTableSql() {
        StringBuffer sql = new StringBuffer();
        // The MMS transmit layout has no extra-column hook, so SqlUtil's extra columns are never
        // added to it.
        sql.append("CREATE TABLE " + AppConfig.getMmsTranTable() + "							\n");
        sql.append(" (							\n");
        sql.append("		mt_pr					int(11)			NOT NULL	auto_increment,					\n");
        sql.append("		mt_refkey				varchar(20)		default NULL,						\n");
        sql.append("		priority				char(2)			NOT NULL			default 'S',		\n");
        sql.append("		msg_class				char(1)			default '1',		\n");
        sql.append("		date_client_req		datetime		NOT NULL			default '1970-01-01 00:00:00',				\n");
        sql.append("		subject					varchar(40)		NOT NULL,						\n");
        sql.append("		content					varchar(4000)	NOT NULL,						\n");
        // `attach_file_group_key` defaults to 0 and links a message to its group of rows in the
        // MMS file table.
        sql.append("		attach_file_group_key	int(11)			default '0',						\n");
        sql.append("		callback				varchar(25)		NOT NULL,						\n");        
        sql.append("		service_type			char(2)			NOT NULL,						\n");
        sql.append("		broadcast_yn			char(1)			NOT NULL			default 'N',							\n");
        sql.append("		msg_status				char(1)			NOT NULL			default '1',							\n");
        sql.append("		recipient_num			varchar(25)		NOT NULL,						\n");
        sql.append("		date_mt_sent		 		datetime		default NULL,						\n");
        sql.append("		date_rslt			 		datetime		default NULL,						\n");
        sql.append("		date_mt_report		 	datetime		default NULL,						\n");
        sql.append("		mt_report_code_ib		char(4)			default NULL,						\n");
        sql.append("		mt_report_code_ibtype	char(1)			default NULL,						\n");        
        sql.append("		carrier					int(5)				default NULL,						\n");
        sql.append("		rs_id				 		varchar(20)		default NULL,						\n");
        sql.append("		recipient_net			int(5)				default NULL,						\n");
        sql.append("		recipient_npsend		char(1)			default NULL,						\n");
        sql.append("		country_code			varchar(8)		NOT NULL			default '82',							\n");
        sql.append("		charset				varchar(20)		default NULL,							\n");
        sql.append("		msg_type			int(11)		default	NULL,							\n"); 
        sql.append("		crypto_yn			char(1)		default 'Y',							\n");
        sql.append("		PRIMARY KEY (mt_pr),										\n");
        sql.append("		KEY ix_em_mmt_tran_01 (msg_status,date_client_req),										\n");
        sql.append("		KEY ix_em_mmt_tran_02 (recipient_num),										\n");
        sql.append("		KEY ix_em_mmt_tran_03 (attach_file_group_key)										\n");
        sql.append(" );										\n");
        
        return sql.toString();
    }
    
    /**
     * MMS 로그 테이블 생성
     * @return
     */   
    @Override
    public String createMmsLogTableSql(String mmsTableName) {
        StringBuffer sql = new StringBuffer();
        // This is the MMS counterpart of `createTableSql`: the key is (`mt_pr`, `mt_seq`), `mt_pr`
        // is not generated, and there are five `change_word` columns. It also has the MMS columns
        // `msg_class`, `subject` and `attach_file_group_key`.
        sql.append("CREATE TABLE " + mmsTableName + "										\n");
        sql.append(" (										\n");
        sql.append("		mt_pr			 				int(11)			NOT NULL,										\n");
        sql.append("		mt_seq			 				int(11)			NOT NULL,										\n");
        sql.append("		mt_refkey			 			varchar(20)		default NULL,										\n");
        sql.append("		priority						char(2)			NOT NULL			default 'S',									\n");
        sql.append("		msg_class						char(1)			default '1',									\n");
        sql.append("		date_client_req		 			datetime		NOT NULL			default '0000-00-00 00:00:00',	\n");
        sql.append("		subject							varchar(40)		NOT NULL,										\n");
        sql.append("		content							varchar(4000)		NOT NULL,										\n");
        sql.append("		attach_file_group_key			int(11)			default '0',										\n");
        sql.append("		callback						varchar(25)		NOT NULL,										\n");        
        sql.append("		service_type					char(2)			NOT NULL,										\n");
        sql.append("		broadcast_yn					char(1)			NOT NULL			default 'N',									\n");
        sql.append("		msg_status						char(1)			NOT NULL			default '1',									\n");
        sql.append("		recipient_num					varchar(25)		NOT NULL,										\n");
        sql.append("		change_word1						char(20)		default NULL,										\n");
        sql.append("		change_word2						char(20)		default NULL,										\n");
        sql.append("		change_word3						char(20)		default NULL,										\n");
        sql.append("		change_word4						char(20)		default NULL,										\n");
        sql.append("		change_word5						char(20)		default NULL,										\n");        
        sql.append("		date_mt_sent		 			datetime		default NULL,										\n");
        sql.append("		date_rslt			 			datetime		default NULL,										\n");
        sql.append("		date_mt_report		 			datetime		default NULL,										\n");
        sql.append("		mt_report_code_ib				char(4)			default NULL,										\n");
        sql.append("		mt_report_code_ibtype			char(1)			default NULL,										\n");        
        sql.append("		carrier			 				int(5)			default NULL,										\n");
        sql.append("		rs_id				 			varchar(20)		default NULL,										\n");
        sql.append("		recipient_net		 			int(5)			default NULL,										\n");
        sql.append("		recipient_npsend				char(1)			default NULL,										\n");
        sql.append("		country_code					varchar(8)		NOT NULL			default '82',									\n");
        sql.append("		charset				varchar(20)		default NULL,							\n");
        sql.append("		msg_type			int(11)		default	NULL,							\n"); 
        sql.append("		crypto_yn			char(1)		default 'Y',							\n");
        sql.append("		PRIMARY KEY (mt_pr,mt_seq),										\n");
        sql.append("		KEY ix_em_mmt_log_01 (date_client_req,recipient_num),										\n");
        sql.append("		KEY ix_em_mmt_log_02 (date_mt_report,mt_report_code_ib),										\n");
        sql.append("		KEY ix_em_mmt_log_03 (msg_status)										\n");
        sql.append(" );										\n");
        
        return sql.toString();
    }
    
    /**
     * MMS 첨부 파일 테이블 생성
     * @return
     */   
    public String createMmsFileTableSql(String mmsFileTableName) {
        StringBuffer sql = new StringBuffer();
        sql.append("CREATE TABLE " + mmsFileTableName + "										\n");
        sql.append(" (										\n");
        // The group key is generated. `attach_file_group_seq` numbers the files within a group, so
        // one group can hold several files under the composite primary key.
        sql.append("		attach_file_group_key			int(11)			NOT NULL			auto_increment,							\n");
        sql.append("		attach_file_group_seq			int(11)			NOT NULL			default '1',										\n");
        sql.append("		attach_file_seq					int(11)			NOT NULL			default '1',										\n");
        sql.append("		attach_file_subpath				varchar(64)		default NULL,										\n");
        sql.append("		attach_file_name				varchar(64)		NOT NULL,										\n");
        sql.append("		attach_file_carrier				int(11)			default NULL,										\n");        
        sql.append("		reg_date						datetime		NOT NULL			default '1970-01-01 00:00:00',					\n");
        sql.append("		PRIMARY KEY (attach_file_group_key,attach_file_group_seq),										\n");
        sql.append("		KEY ix_em_mmt_file_01 (attach_file_seq),										\n");
        sql.append("		KEY ix_em_mmt_file_02 (attach_file_name)										\n");
        sql.append(" );										\n");
        
        return sql.toString();
    }
    
    /**
     * SMS 구간별 발송제한 테이블 생성
     * @return
     */
    @Override
    public String createSpamTableSql() {
        StringBuffer sql = new StringBuffer();
        
        sql.append("	CREATE TABLE " + AppConfig.getMmsFileTable() + "						\n");
        sql.append("	(                       										\n");
        // `spam_seq` is generated and is the order that `selectSpamQuery` reads the rows in.
        sql.append("		spam_seq				int						NOT NULL		AUTO_INCREMENT,	\n");
        sql.append("		spam_flag				char(1)				NOT NULL,									\n");
        sql.append("		spam_id					varchar(20),											\n");
        sql.append("		spam_date				datetime			NOT NULL,									\n");
        sql.append("		spam_call_to			varchar(15),											\n");
        sql.append("		spam_call_from		varchar(15),											\n");        
        sql.append("		spam_sms_txt			varchar(255),											\n");
        sql.append("		PRIMARY KEY( spam_seq )												\n");
        sql.append(" );										\n");
        
        return sql.toString();
    }
    
    /**
     * SMS 구간별 발송제한 목록 로딩
     * @return
     */   
    @Override
    public String selectSpamQuery() {
        StringBuffer sql = new StringBuffer();
        
        // The query reads from the table name that `createSpamTableSql` uses, ordered by
        // `spam_seq`, and has no filter.
        sql.append("SELECT ");
        sql.append(" spam_seq,");
        sql.append(" spam_flag,");
        sql.append(" spam_id,");
        sql.append(" spam_date,");
        sql.append(" spam_call_to,");
        sql.append(" spam_call_from,");
        sql.append(" spam_sms_txt ");
        sql.append(" FROM " + AppConfig.getMmsFileTable());
        sql.append(" ORDER BY spam_seq");
           
        return sql.toString();
    }
    
    /**
     * 테이블 존재 여부 확인 쿼리
     * @return
     */      
    @Override
    public String tableExistsQuery(String tableName) {
        StringBuffer sql = new StringBuffer();
        // The token "compareTableName" is replaced with the normalized table name. The result has
        // no placeholders, so callers execute it without binding anything.
        sql.append(" SHOW TABLES LIKE 'compareTableName' ");
        
        return SqlUtil.replace(sql.toString(), "compareTableName", TableNameUtil.normalize(tableName));
    }

    /**
     * 미구현: 빈 쿼리를 반환한다.
     * @return
     */    
    @Override
    public String updateMmsFileQuery() {
        StringBuffer sql = new StringBuffer();
        
        return sql.toString();
    }
    
    /**
     * MMS 전송 실패 업데이트 (구현 없음)
     */
    @Override
    public void markMmsError(Connection conn, MessageRecord mmsErrResult) {
    }

    /**
     * MMS 전송 결과 업데이트 (구현 없음)
     */
    @Override
    public void markMmsFileError(Connection conn, MmsFailure fs) {
    }
    
    /**
     * MMS 첨부파일 오류 시 전송 테이블 상태 업데이트
     */
    @Override
    public void updateMmsFileError(Connection conn, ResultItem g) throws SQLException  {
        PreparedStatement pstmt = null;
        // The MMS row is set to the configured complete status with report code "x".
        String msgStatus = AppConfig.getCompleteStatus();
        String reportCode = "x";
        // `mt_pr` is turned into text and written unquoted into the WHERE clause.
        String mtPr = String.valueOf(g.getMtPr());
        StringBuffer sql = new StringBuffer();
        sql.append("UPDATE " + AppConfig.getMmsTranTable());
        sql.append(" SET msg_status = '").append(msgStatus).append("'");
        sql.append(" , mt_report_code_ib = '").append(reportCode).append("'");
        sql.append(" WHERE mt_pr = ").append(mtPr);
        
        try {
            // The statement has no placeholders and is executed as built. The full SQL is logged
            // with the build flag before it runs.
            pstmt = conn.prepareStatement(sql.toString());
            logger.info("[BUILD_YN = '" + AppConfig.getBuildYn() + "'] MMS File Error PR[" + mtPr + "] TABLE["
                    + sql.toString() + "]");
            pstmt.executeUpdate();
        } finally {
            if (pstmt != null) pstmt.close();
        }
    }
    
    /**
     * 요청일시 구간 조건으로 전송 테이블 상태 일괄 변경
     * @return
     */   
   @Override
   public String buildUpdateStateRangeQuery(String beforeTime, String afterTime){
       StringBuffer sql = new StringBuffer();
       
       // The first two placeholders are always the new status and then the current status to
       // match.
       sql.append("UPDATE " + AppConfig.getSmsTranTable() + " SET msg_status = ? WHERE msg_status = ?");
       
       // A non-empty `beforeTime` adds an inclusive lower bound on the request time. An empty
       // string leaves it out, and null would throw on `length()`.
       if (beforeTime.length() > 0) {
           sql.append(" AND date_client_req >= ?");
       }

       // A non-empty `afterTime` adds an inclusive upper bound. For example, with `beforeTime` ""
       // and a non-empty `afterTime` there are three placeholders, and the upper bound is bound
       // third.
       if (afterTime.length() > 0) {
           sql.append(" AND date_client_req <= ?");
       }
             
       
       return sql.toString();
   }    
}
