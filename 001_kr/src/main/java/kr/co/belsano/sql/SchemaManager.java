/*
 * Generates SQL text for a message-sending store on a DB2-style database and creates its tables
 * when they are missing. The store has four tables: a transaction table, a log table whose name
 * may carry a year-month suffix, a content table linked to transactions by tran_etc4 = mms_seq,
 * and a spam table. prepare, createSpamTable and createLogTable run the same sequence for each
 * table: an existence query from tableExistsQuery, then DDL from a create*Sql builder, then
 * indexes for new log and spam tables. The query builders read table names, status codes and
 * feature flags from AppConfig on each call, so the same flags must hold when a query is built and
 * when its columns are read or its parameters bound.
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

public class SchemaManager implements SqlProvider {
  /**
   * Taken from AppConfig's log holder once per instance and used for every table and index
   * creation message below.
   */
  Logger logger = AppConfig.getLogHolder().getLogger();
  
  public SchemaManager() {}
  
  /**
   * @description 테이블 생성.
   * @param p_conn Connection
   * @param p_sFlag boolean 월별 테이블 생성 여부
   */
  @Override
  public void prepare(Connection p_conn, boolean p_sFlag) throws SQLException {
    // Checks for each configured table and creates any that are missing, all inside the
    // auto-create flag. The statement and result set variables are reused table after table, and
    // each is closed before it is reassigned.
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    
    try {
      SimpleDateFormat formatter = new SimpleDateFormat ( "yyyyMM" );
      Date currentTime = new Date();
      // The pattern yields a four-digit year and a two-digit month (month three gives "03"), six
      // characters in all, so substring(0, 6) returns the whole formatted string.
      String yyyymm = formatter.format( currentTime ).substring( 0, 6 );
      
      // Slots hold, in order, the transaction, log, content and spam table names.
      String []arrTableName = new String[4];
      
      // The two branches differ only in slot 1: outside "ONE" mode the log table name gets "_"
      // plus the current yyyyMM text.
      if(AppConfig.getTableMode().equals("ONE")){
      	arrTableName[0] = AppConfig.getTranTableName();
          arrTableName[1] = AppConfig.getLogTableName();
          arrTableName[2] = AppConfig.getMmsTableName();
          arrTableName[3] = AppConfig.getSpamTableName();
      }else{
      	arrTableName[0] = AppConfig.getTranTableName();
          arrTableName[1] = AppConfig.getLogTableName()+"_"+yyyymm;
          arrTableName[2] = AppConfig.getMmsTableName();
          arrTableName[3] = AppConfig.getSpamTableName();
      }
      
      // With auto-create off, prepare formats the month and fills the array but runs no SQL.
      if(AppConfig.isAutoCreateTable()){
          pstmt = p_conn.prepareStatement( tableExistsQuery(arrTableName[0]) );
          rs = pstmt.executeQuery();
          // An empty result means the catalog has no table of that name.
          if( !rs.next() ){
              // The existence statement is closed here so that pstmt can be reused for the DDL
              // statement.
              if (pstmt != null) pstmt.close();
              
              // createMessageTableSql reads the table name from AppConfig itself, which is the
              // same value stored in slot 0.
              String sql = createMessageTableSql();
              logger.info("[MAKE TABLE ] " );				
              logger.info("[MAKE TABLE ] " + arrTableName[0] + " 테이블 생성");
              logger.info("[MAKE TABLE ] " + sql.trim());		
              pstmt = p_conn.prepareStatement( sql );
				
              pstmt.executeUpdate();  
          }
          // Both objects are closed before the next table's check reuses the variables; the
          // finally block closes them again if an exception cuts this path short.
          if (rs != null) rs.close();
          if (pstmt != null) pstmt.close();
          
          
          // The log table is checked only when both the log flag and the monthly flag are on.
          if (AppConfig.isLogTableEnabled() && AppConfig.isMonthlyTableEnabled()) {
              pstmt = p_conn.prepareStatement( tableExistsQuery(arrTableName[1]) );
              rs = pstmt.executeQuery();
              // A missing table is created only when p_sFlag is true. If p_sFlag is false the
              // existence query still runs, but nothing is created.
              if( (!rs.next()) && (true == p_sFlag) ){
                  
                  if (pstmt != null) pstmt.close();
                  String sql = createTableSql(arrTableName[1]);
                  logger.info("[MAKE TABLE ] " );				
                  logger.info("[MAKE TABLE ] " + arrTableName[1] + " 테이블 생성");
				
                  logger.info("[MAKE TABLE ] "  + sql.trim()); 
                  pstmt = p_conn.prepareStatement( sql );
                  
                  pstmt.executeUpdate();  	
				
                  // Indexes are built only right after the table is created, so an existing log
                  // table is never given indexes here.
                  createIndexes(p_conn, arrTableName[1]);
              }
              if (rs != null) rs.close();
              if (pstmt != null) pstmt.close();
          }
          
          
          // The content table is checked whenever auto-create is on, with no feature flag of its
          // own.
          pstmt = p_conn.prepareStatement( tableExistsQuery(arrTableName[2]) );
          rs = pstmt.executeQuery();
          if( !rs.next() ){
              
              if (pstmt != null) pstmt.close();
              String sql = createContentTableSql();
              logger.info("[MAKE TABLE ] " );
              logger.info("[MAKE TABLE ] " + arrTableName[2] + " 테이블 생성");
              logger.info("[MAKE TABLE ] " + sql.trim());		
              
              pstmt = p_conn.prepareStatement( sql );
              
              pstmt.executeUpdate();  		
          }
          if (rs != null) rs.close();
          if (pstmt != null) pstmt.close();
          
          // The spam table goes through createSpamTable, which applies its own spam-enabled check.
          createSpamTable( p_conn, arrTableName[3] );
      }    
    }
    finally {
      // Releases whatever is still open when a query or DDL statement throws partway through.
      if (rs != null) rs.close();
      if (pstmt != null) pstmt.close();
    }    
  }
  
  @Override
  public void createSpamTable(Connection p_conn, String pTableName) throws SQLException{    
    // Creates the spam table and its single index when spam is enabled and the catalog has no
    // table by that name. An existing table is left unchanged, index included.
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    
    try {
      if (AppConfig.isSpamEnabled()) {
        pstmt = p_conn.prepareStatement( tableExistsQuery(pTableName) );
        rs = pstmt.executeQuery();
        if( !rs.next() ) {
          if (pstmt != null) pstmt.close();
          
          String sql = createSpamTableSql();
          logger.info("[MAKE TABLE ] " );				
          logger.info("[MAKE TABLE ] " + pTableName + " 테이블 생성");
          logger.info("[MAKE TABLE ] " + sql.trim());		
          pstmt = p_conn.prepareStatement( sql );
          
          pstmt.executeUpdate();  
          
          // spam index
          String sIndexName = "idx_" + TableNameUtil.normalize(pTableName) + "_01";
          // The index name is "idx_", the normalized table name and "_01", and the index covers
          // three columns. It uses the same naming form as createIndexes.
          String sFieldName = "spam_id, spam_call_to, spam_call_from";
          String sql2 = createIndexSql(pTableName, sIndexName, sFieldName);
          
          logger.info("[MAKE INDEX ] " );
          logger.info("[MAKE INDEX ] " + pTableName + "." + sIndexName + " 인덱스 생성");
          logger.info("[MAKE INDEX ] " + sql2.trim());		
          // The CREATE TABLE statement is closed before pstmt is reassigned to the index
          // statement.
          if (pstmt != null) pstmt.close();
          pstmt = p_conn.prepareStatement( sql2 );
          
          pstmt.executeUpdate();  
        }
        
        if (rs != null) rs.close();
        if (pstmt != null) pstmt.close();        
      }
    }
    finally {
      if (rs != null) rs.close();
      if (pstmt != null) pstmt.close();
    }
  }
  
  /**
   * @description Send Transaction Table 생성 Method
   * @param p_conn Connection
   * @param _sTableName String 트랜젝션 월별 테이블
   * @throws SQLException
   */
  @Override
  public void createLogTable(Connection p_conn, String _sTableName) throws SQLException {    
    // Creates the named log table and its configured indexes when auto-create is on and the
    // catalog has no table by that name. This lets a caller create a log table for a name it
    // supplies, apart from the one prepare works out.
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    boolean isExists = false;
    
    try {
      if(AppConfig.isAutoCreateTable()){
        
        pstmt = p_conn.prepareStatement( tableExistsQuery(_sTableName) );
        rs = pstmt.executeQuery();
        // One returned row is enough to mark the table as existing.
        if( rs.next() ){
          isExists = true;
        }
        // Only the statement is closed here. The result set reference stays set and is closed
        // again in finally.
        if (pstmt != null) pstmt.close();
        
        if(isExists == false){
          
          String sql = createTableSql(_sTableName);			
          logger.info("[MAKE TABLE ] " );				
          logger.info("[MAKE TABLE ] " + _sTableName + " 테이블 생성");
          logger.info("[MAKE TABLE ] "  + sql.trim());
          
          pstmt = p_conn.prepareStatement( sql );
          
          pstmt.executeUpdate();  
          
          // Indexes are created only together with a new table.
          createIndexes(p_conn, _sTableName);
        }					  
      }
    }
    finally {
      if (rs != null) rs.close();
      if (pstmt != null) pstmt.close();
    }
  }
  
  
  @Override
  public void createAltLogTable(Connection p_conn, String _sTableName) {    


  }
  
  /**
   * Creates one index per entry of AppConfig's index list on the given table. Each entry must be a
   * String[] whose element 1 holds the column list; element 0 is not read. An empty list creates
   * no index.
   */
  public void createIndexes(Connection p_conn, String _sTableName) throws SQLException {
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    String sql = null;
    String sIndexPostfix = "";
    int iSequence = 0;
    
    try {
      // The list is fetched from AppConfig again on every pass, both for its size and for the
      // entry.
      for(int i=0; i < AppConfig.getIndexList().size(); i++){
        // An entry that is not a String[] throws ClassCastException. An entry with fewer than two
        // elements throws ArrayIndexOutOfBoundsException at the field lookup below.
        String[] objTemp = ((String[])AppConfig.getIndexList().get(i));
        iSequence = i;
        // Entry i gets number i+1, and a zero is prefixed while i+1 is below ten. For example the
        // first entry yields _01 and the eleventh yields _11.
        if(iSequence < 9){
          iSequence++;
          sIndexPostfix = "0"+iSequence;
        }else{
          iSequence++;
          sIndexPostfix = String.valueOf(iSequence);
        }
        
        // For example, a table whose name normalizes to T gives "idx_T_01" for the first entry.
        String sIndexName = "idx_" + TableNameUtil.normalize(_sTableName) + "_" + sIndexPostfix;
        String sFieldName = objTemp[1].toString();
        
        // Closes the statement left over from the previous pass before a new one is prepared.
        if (pstmt != null) pstmt.close();
        sql = createIndexSql(_sTableName, sIndexName, sFieldName);
        logger.info("[MAKE INDEX ] " );
        logger.info("[MAKE INDEX ] " + _sTableName + "." + sIndexName + " 인덱스 생성");
        logger.info("[MAKE INDEX ] " + sql.trim());		
        pstmt = p_conn.prepareStatement( sql );
        
        // A failing CREATE INDEX throws out of the loop, so indexes made on earlier passes stay
        // and later ones are not attempted.
        pstmt.executeUpdate(); 
      }
      
      sIndexPostfix = null;
      
    } finally {
      if (rs != null) rs.close();
      if (pstmt != null) pstmt.close();
      sql = null;
    }
  }	
  
  /**
   * @description Poll Query 생성.
   * @return sb.toString()
   */
  @Override
  public String selectPendingQuery() {
    // Builds the polling query. Its only placeholder is tran_status. The column list grows with
    // tran_subid when sub-id is enabled and with nine bar_* columns when barcode is enabled, so
    // whoever reads the rows must use the same flags.
    StringBuffer sb = new StringBuffer();
    sb.append("SELECT ");
    sb.append(" tran_pr,");
    sb.append(" tran_refkey,");
    sb.append(" tran_id,");
    
    if (AppConfig.isSubIdEnabled()) 
      sb.append(" tran_subid,");
    
    sb.append(" tran_phone,");
    sb.append(" tran_callback,");
    sb.append(" tran_status,");
    sb.append(" tran_date,");
    sb.append(" tran_rsltdate,");
    sb.append(" tran_reportdate,"); 
    sb.append(" tran_rslt,");
    sb.append(" tran_net,");
    sb.append(" tran_msg,");
    sb.append(" tran_etc1,");
    sb.append(" tran_etc2,");
    sb.append(" tran_etc3,");
    sb.append(" tran_etc4,");
    sb.append(" tran_type,");
    
    sb.append(" mms_seq,");
    sb.append(" file_cnt,");
    sb.append(" build_yn,");
    sb.append(" mms_body,");
    sb.append(" mms_subject,");
    
    sb.append(" file_type1,");
    sb.append(" file_type2,");
    sb.append(" file_type3,");
    sb.append(" file_type4,");
    sb.append(" file_type5,");
    
    sb.append(" file_name1,");
    sb.append(" file_name2,");
    sb.append(" file_name3,");
    sb.append(" file_name4,");
    sb.append(" file_name5,");
    
    sb.append(" service_dep1,");
    sb.append(" service_dep2,");
    sb.append(" service_dep3,");
    sb.append(" service_dep4,");
    sb.append(" service_dep5,");
    
    if (AppConfig.isBarcodeEnabled()) { 
      sb.append(" bar_type,");
      sb.append(" bar_merge_file,");
      sb.append(" bar_value,");
      sb.append(" bar_value_view_yn,");
      sb.append(" bar_size_width,");
      sb.append(" bar_size_height,");
      sb.append(" bar_position_x,");
      sb.append(" bar_position_y,");
      sb.append(" bar_file_name,"); 
    }
    sb.append(" skn_file_date,"); 
    // The last column has no trailing comma, so the list ends cleanly before FROM whichever
    // optional columns were added.
    sb.append(" skn_file_name");
    
    // The left outer join keeps transaction rows that have no matching content row. Their content
    // columns come back null.
    sb.append(" FROM " + AppConfig.getTranTableName() + " LEFT OUTER JOIN " + AppConfig.getMmsTableName() + " ON " + AppConfig.getTranTableName() + ".tran_etc4 = " + AppConfig.getMmsTableName() + ".mms_seq");
    // Rows need a positive tran_pr and a status equal to the bound value.
    sb.append(" WHERE " + AppConfig.getTranTableName() + ".tran_pr > 0 AND " + AppConfig.getTranTableName() + ".tran_status = ?");
    sb.append(" AND " + AppConfig.getTranTableName() + ".tran_date <= current timestamp ");
    // The window uses DB2 labeled durations. With a poll-hours value of 24, only rows dated within
    // the last 24 hours and not in the future qualify.
    sb.append(" AND " + AppConfig.getTranTableName() + ".tran_date >= current timestamp - ").append(AppConfig.getPollHours()).append(" HOURS ");
    // Without this ORDER BY, which rows FETCH FIRST returns is left to the database.
    if (AppConfig.isOrderByPr()) {
      sb.append(" ORDER BY " + AppConfig.getTranTableName() + ".tran_pr");
    }
    // Caps each poll at the configured fetch count, for example 100 rows per call when it is 100.
    sb.append(" FETCH FIRST ").append(AppConfig.getFetchCount()).append(" ROWS ONLY");
    
    return sb.toString();
  }
  
  @Override
  public String selectMmsSendList() {
    StringBuffer sb = new StringBuffer();
    
    
    return sb.toString();
  }
  
  @Override
  public String selectMmsAttachFiles(String _sTableName) {
    StringBuffer sb = new StringBuffer();
    
    
    return sb.toString();
  }
  
  /**
   * @description Status Update Query 생성.
   * @return sb.toString()
   */
  @Override
  public String updateStateQuery() {
    // Parameters are bound in this order: 1 is the new tran_status and 2 is the tran_pr of the
    // row.
    StringBuffer sb = new StringBuffer();
    
    sb.append("UPDATE " + AppConfig.getTranTableName() + " SET  tran_status = ? WHERE tran_pr = ?");
    
    return sb.toString();
  }	
  
  
  /**
   * @description Result Update Query 생성.
   * @return sb.toString()
   */
  @Override
  public String updateResultQuery() {
    // Parameters are bound in this order: 1 is the status, 2 is the result and 3 is the tran_pr.
    // Both date columns take the database's current time, not a bound value.
    StringBuffer sb = new StringBuffer();
    
    sb.append("UPDATE ").append(AppConfig.getTranTableName());
    sb.append(" SET tran_status = ?, tran_rslt = ?, tran_reportdate = current timestamp, tran_rsltdate = current timestamp");
    sb.append(" WHERE tran_pr = ?");
    
    return sb.toString();
  }
  
  @Override
  public String updateSmsSent(String pStatus, String pSDate, String pEDate, String p_sFlag) {
	    StringBuffer sb = new StringBuffer();
	    
	    
	    return sb.toString();
  }
  
  @Override
  public String updateReport(String p_sFlag) {
    StringBuffer sb = new StringBuffer();
    
    return sb.toString();
  }
  
  @Override
  public String updateReportQuery() {
    // Six parameters are bound in order: status, a date part and a time part that
    // TIMESTAMP(DATE(?), TIME(?)) joins into tran_rsltdate, result, network, and tran_pr.
    // tran_reportdate takes the database's current time.
    StringBuffer sb = new StringBuffer();
    sb.append("UPDATE ").append(AppConfig.getTranTableName()).append(" SET ");
    sb.append(" tran_status = ?");
    sb.append(", tran_rsltdate = TIMESTAMP( DATE( ? ), TIME( ? ) )");
    sb.append(", tran_reportdate = current timestamp, tran_rslt = ?");
    sb.append(", tran_net = ?");
    sb.append(" WHERE tran_pr = ? ");
    
    return sb.toString();
  }  
  
  @Override
  public String updateMmsSent() {
    StringBuffer sb = new StringBuffer();
    
    
    return sb.toString();
  }
  
  @Override
  public String getEndedMoveQuery() {
    // Copies done-status rows dated on or after a bound instant, or with no date, into the log
    // table. The target name is the log table name followed by the literal text "_yyyymm", not an
    // actual month.
    StringBuffer sb = new StringBuffer();
    
    // The same extra-column text goes into both the insert list and the select list, which keeps
    // the two lists aligned. It is appended directly after tran_type, so a non-empty value must
    // carry its own leading comma.
    String sMmsColumns = SqlUtil.getExtraColumns();
    
    sb.append("INSERT INTO ").append(AppConfig.getLogTableName()).append("_yyyymm ");
    sb.append(" ( ");
    sb.append(" tran_pr, ");
    sb.append(" tran_refkey,\t");
    sb.append(" tran_id,");
    // tran_subid is added to both lists under the same flag; adding it to only one would misalign
    // the columns.
    if (AppConfig.isSubIdEnabled()) {
      sb.append(" tran_subid,");
    }
    sb.append(" tran_phone,");
    sb.append(" tran_callback,");
    sb.append(" tran_status,");
    sb.append(" tran_date,");
    sb.append(" tran_rsltdate,");
    sb.append(" tran_reportdate, ");
    sb.append(" tran_rslt,");
    sb.append(" tran_net,");
    sb.append(" tran_msg,");
    sb.append(" tran_etc1,");
    sb.append(" tran_etc2,");
    sb.append(" tran_etc3,");
    sb.append(" tran_etc4,");
    sb.append(" tran_type "); 
    
    sb.append(sMmsColumns);
    
    sb.append(" ) ");
    sb.append("\tSELECT ");
    sb.append("\t\ttran_pr, ");
    sb.append("\t\ttran_refkey, ");
    sb.append("\t\ttran_id, ");
    if (AppConfig.isSubIdEnabled()) {
      sb.append(" tran_subid,");
    }
    sb.append("\t\ttran_phone, ");
    sb.append("\t\ttran_callback, ");
    sb.append("\t\ttran_status, ");
    sb.append("\t\ttran_date, ");
    sb.append("\t\ttran_rsltdate, ");
    sb.append("\t\ttran_reportdate, ");
    sb.append("\t\ttran_rslt, ");
    sb.append("\t\ttran_net, ");
    sb.append("\t\ttran_msg, ");
    sb.append("\t\ttran_etc1, ");
    sb.append("\t\ttran_etc2, ");
    sb.append("\t\ttran_etc3, ");
    sb.append("\t\ttran_etc4, ");
    sb.append("\t\ttran_type ");	
    
    
    sb.append(sMmsColumns);
    
    sb.append(" FROM ").append(AppConfig.getTranTableName());
    // The done status is written into the SQL as a quoted literal from AppConfig, not bound as a
    // parameter.
    sb.append(" WHERE tran_status = '").append(AppConfig.getDoneStatus()).append("' ");
    // Two placeholders, date then time, form the lower bound, and rows with a null tran_date are
    // copied as well.
    sb.append(" AND ( tran_date >= TIMESTAMP( DATE( ? ), TIME( ? ) ) OR tran_date IS NULL )");
    
    
    return sb.toString();
  }
  
  @Override
  public String getRealtimeSelectQuery() {
    // Returns up to fetch-count done-status rows in tran_pr order and has no placeholders.
    // getRealtimeMoveQuery and getRealtimeDeleteQuery each take a single tran_pr, so rows picked
    // here can be moved and removed one at a time.
    StringBuffer sb = new StringBuffer();
    
    sb.append("SELECT ");
    sb.append(" tran_pr, ");
    sb.append(" tran_date ");
    sb.append(" FROM ").append(AppConfig.getTranTableName());
    sb.append(" WHERE ").append(AppConfig.getTranTableName()).append(".tran_status = '").append(AppConfig.getDoneStatus()).append("' ");
    sb.append(" ORDER BY ").append(AppConfig.getTranTableName()).append(".tran_pr");
    sb.append(" FETCH FIRST ").append(AppConfig.getFetchCount()).append(" ROWS ONLY");
    return sb.toString();
  }
  
  @Override
  public String getRealtimeMoveQuery() {
    // Copies exactly one transaction row, selected by the single tran_pr placeholder, into the
    // "_yyyymm" log table. It uses the same column lists as the other move queries.
    StringBuffer sb = new StringBuffer();
    
    String sMmsColumns = SqlUtil.getExtraColumns();
    
    sb.append("INSERT INTO ").append(AppConfig.getLogTableName()).append("_yyyymm ");
    sb.append(" ( ");
    sb.append(" tran_pr, ");
    sb.append(" tran_refkey,\t");
    sb.append(" tran_id,");
    if (AppConfig.isSubIdEnabled()) {
      sb.append(" tran_subid,");
    }
    sb.append(" tran_phone,");
    sb.append(" tran_callback,");
    sb.append(" tran_status,");
    sb.append(" tran_date,");
    sb.append(" tran_rsltdate,");
    sb.append(" tran_reportdate, ");
    sb.append(" tran_rslt,");
    sb.append(" tran_net,");
    sb.append(" tran_msg,");
    sb.append(" tran_etc1,");
    sb.append(" tran_etc2,");
    sb.append(" tran_etc3,");
    sb.append(" tran_etc4,");
    sb.append(" tran_type "); 
    
    sb.append(sMmsColumns);	
    
    sb.append(" ) ");
    sb.append(" SELECT ");
    sb.append(" tran_pr, ");
    sb.append(" tran_refkey,\t");
    sb.append(" tran_id,");
    if (AppConfig.isSubIdEnabled()) {
      sb.append(" tran_subid,");
    }
    sb.append(" tran_phone,");
    sb.append(" tran_callback,");
    sb.append(" tran_status,");
    sb.append(" tran_date,");
    sb.append(" tran_rsltdate,");
    sb.append(" tran_reportdate, ");
    sb.append(" tran_rslt,");
    sb.append(" tran_net,");
    sb.append(" tran_msg,");
    sb.append(" tran_etc1,");
    sb.append(" tran_etc2,");
    sb.append(" tran_etc3,");
    sb.append(" tran_etc4,");
    sb.append(" tran_type "); 
    
    sb.append(sMmsColumns);
    
    sb.append(" FROM ").append(AppConfig.getTranTableName());
    sb.append(" WHERE ").append(AppConfig.getTranTableName()).append(".tran_pr = ?");
    
    
    return sb.toString();
  }
  
  @Override
  public String getEndedMoveMonthQuery() {
    // Same copy as getEndedMoveQuery, but it takes done rows strictly before the bound date and
    // time. It has no null-date branch, so rows without a tran_date are not copied.
    StringBuffer sb = new StringBuffer();
    
    
    String sMmsColumns = SqlUtil.getExtraColumns();
    
    sb.append("INSERT INTO ").append(AppConfig.getLogTableName()).append("_yyyymm ");
    sb.append(" ( ");
    sb.append(" tran_pr, ");
    sb.append(" tran_refkey,\t");
    sb.append(" tran_id,");
    if (AppConfig.isSubIdEnabled()) {
      sb.append(" tran_subid,");
    }
    sb.append(" tran_phone,");
    sb.append(" tran_callback,");
    sb.append(" tran_status,");
    sb.append(" tran_date,");
    sb.append(" tran_rsltdate,");
    sb.append(" tran_reportdate, ");
    sb.append(" tran_rslt,");
    sb.append(" tran_net,");
    sb.append(" tran_msg,");
    sb.append(" tran_etc1,");
    sb.append(" tran_etc2,");
    sb.append(" tran_etc3,");
    sb.append(" tran_etc4,");
    sb.append(" tran_type "); 
    
    sb.append(sMmsColumns);
    
    sb.append(" ) ");
    sb.append("\tSELECT ");
    sb.append("\t\ttran_pr, ");
    sb.append("\t\ttran_refkey, ");
    sb.append("\t\ttran_id, ");
    if (AppConfig.isSubIdEnabled()) {
      sb.append(" tran_subid,");
    }
    sb.append("\t\ttran_phone, ");
    sb.append("\t\ttran_callback, ");
    sb.append("\t\ttran_status, ");
    sb.append("\t\ttran_date, ");
    sb.append("\t\ttran_rsltdate, ");
    sb.append("\t\ttran_reportdate, ");
    sb.append("\t\ttran_rslt, ");
    sb.append("\t\ttran_net, ");
    sb.append("\t\ttran_msg, ");
    sb.append("\t\ttran_etc1, ");
    sb.append("\t\ttran_etc2, ");
    sb.append("\t\ttran_etc3, ");
    sb.append("\t\ttran_etc4, ");
    sb.append("\t\ttran_type "); 
    
    sb.append(sMmsColumns);
    
    sb.append(" FROM ").append(AppConfig.getTranTableName());
    sb.append(" WHERE tran_status = '").append(AppConfig.getDoneStatus()).append("' ");
    sb.append(" AND tran_date < TIMESTAMP( DATE( ? ), TIME( ? ) )");
    
    
    return sb.toString();
  }
  
  @Override
  public String insertStatusRangeQuery() {
    // Copies rows in either the done or the archive status that are dated at or before the bound
    // instant, or that have no date. deleteBeforeDateQuery uses this same WHERE clause, so running
    // this insert first and then that delete with the same date and time moves those rows; in the
    // reverse order the rows would be gone before they were copied.
    StringBuffer sb = new StringBuffer();
    
    
    String sMmsColumns = SqlUtil.getExtraColumns();
    
    sb.append("INSERT INTO ").append(AppConfig.getLogTableName()).append("_yyyymm ");
    sb.append(" ( ");
    sb.append(" tran_pr, ");
    sb.append(" tran_refkey,\t");
    sb.append(" tran_id,");
    if (AppConfig.isSubIdEnabled()) {
      sb.append(" tran_subid,");
    }
    sb.append(" tran_phone,");
    sb.append(" tran_callback,");
    sb.append(" tran_status,");
    sb.append(" tran_date,");
    sb.append(" tran_rsltdate,");
    sb.append(" tran_reportdate, ");
    sb.append(" tran_rslt,");
    sb.append(" tran_net,");
    sb.append(" tran_msg,");
    sb.append(" tran_etc1,");
    sb.append(" tran_etc2,");
    sb.append(" tran_etc3,");
    sb.append(" tran_etc4,");
    sb.append(" tran_type "); 
    
    sb.append(sMmsColumns);
    
    sb.append(" ) ");
    sb.append("\tSELECT ");
    sb.append("\t\ttran_pr, ");
    sb.append("\t\ttran_refkey, ");
    sb.append("\t\ttran_id, ");
    if (AppConfig.isSubIdEnabled()) {
      sb.append(" tran_subid,");
    }
    sb.append("\t\ttran_phone, ");
    sb.append("\t\ttran_callback, ");
    sb.append("\t\ttran_status, ");
    sb.append("\t\ttran_date, ");
    sb.append("\t\ttran_rsltdate, ");
    sb.append("\t\ttran_reportdate, ");
    sb.append("\t\ttran_rslt, ");
    sb.append("\t\ttran_net, ");
    sb.append("\t\ttran_msg, ");
    sb.append("\t\ttran_etc1, ");
    sb.append("\t\ttran_etc2, ");
    sb.append("\t\ttran_etc3, ");
    sb.append("\t\ttran_etc4, ");
    sb.append("\t\ttran_type "); 
    
    sb.append(sMmsColumns);
    
    sb.append(" FROM ").append(AppConfig.getTranTableName());
    
    sb.append(" WHERE ( tran_status = '").append(AppConfig.getDoneStatus()).append("' ");
    sb.append(" OR tran_status = '").append(AppConfig.getArchiveStatus()).append("') ");
    sb.append(" AND ( tran_date <= TIMESTAMP( DATE( ? ), TIME( ? ) ) OR tran_date IS NULL )");
    
    
    return sb.toString();
  }
  
  /**
   * @description tran_status 기준으로 레코드를 삭제하는 쿼리 생성.
   * @return sb.toString()
   */
  @Override
  public String getEndedDeleteQuery() {
    // Has no date condition and no placeholders, so it matches every row in the done status.
    StringBuffer sb = new StringBuffer();
    
    sb.append("DELETE FROM ").append(AppConfig.getTranTableName()).append(" WHERE tran_status = '").append(AppConfig.getDoneStatus()).append("' ");
    
    
    return sb.toString();
  }
  
  @Override
  public String getRealtimeDeleteQuery() {
    // Removes the single row whose tran_pr is bound to the only placeholder.
    StringBuffer sb = new StringBuffer();
    
    sb.append("DELETE FROM ").append(AppConfig.getTranTableName()).append(" WHERE ").append(AppConfig.getTranTableName()).append(".tran_pr = ?");  
    
    return sb.toString();
  }
  
  @Override
  public String deleteBeforeDateQuery() {
    // Parameters are a date and then a time. Rows in the done or archive status at or before that
    // instant, or with a null tran_date, are deleted.
    StringBuffer sb = new StringBuffer();
    
    sb.append("DELETE FROM ").append(AppConfig.getTranTableName());
    sb.append(" WHERE ( tran_status = '").append(AppConfig.getDoneStatus()).append("' ");
    sb.append(" OR tran_status = '").append(AppConfig.getArchiveStatus()).append("') ");
    sb.append(" AND ( tran_date <= TIMESTAMP( DATE( ? ), TIME( ? ) ) OR tran_date IS NULL )");
    
    
    return sb.toString();
  }
  
  @Override
  public String createMessageTableSql() {
    // Builds the transaction table DDL with tran_pr as the primary key. The tabs and newlines are
    // whitespace only and mainly shape the text that prepare logs after trimming it.
    StringBuffer sb = new StringBuffer();
    sb.append("\tCREATE TABLE ").append(AppConfig.getTranTableName()).append("\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
    sb.append("\t(\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
    sb.append("\t\ttran_pr\t\t\t\t\tBIGINT\t\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
    sb.append("\t\ttran_refkey\t\t\tVARCHAR(40),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
    sb.append("\t\ttran_id\t\t\t\t\tVARCHAR(20),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
    if (AppConfig.isSubIdEnabled()) {
      sb.append("\t\ttran_subid\t\t\t\t\tVARCHAR(20),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
    }
    sb.append("\t\ttran_phone\t\t\tVARCHAR(15)\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
    sb.append("\t\ttran_callback\t\tVARCHAR(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
    sb.append("\t\ttran_status\t\t\tCHAR(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
    sb.append("\t\ttran_date\t\t\t\tTIMESTAMP\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
    sb.append("\t\ttran_rsltdate\t\t\tTIMESTAMP,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
    sb.append("\t\ttran_reportdate\t\tTIMESTAMP,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
    sb.append("\t\ttran_rslt\t\t\t\tCHAR(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
    sb.append("\t\ttran_net\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
    sb.append("\t\ttran_msg\t\t\t\tVARCHAR(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
    sb.append("\t\ttran_etc1\t\t\t\tVARCHAR(64),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
    sb.append("\t\ttran_etc2\t\t\t\tVARCHAR(16),\t\t\t   \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
    sb.append("\t\ttran_etc3\t\t\t\tVARCHAR(16),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
    sb.append("\t\ttran_etc4\t\t\t\tBIGINT,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
    // tran_type ends with a comma because either the extra definitions or the constraint line
    // always follows.
    sb.append("\t\ttran_type\t\t\t\tINTEGER\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");		
    // SqlUtil is called with an empty argument here and the method appends ", " itself, because
    // the constraint line still follows the extra definitions.
    if((SqlUtil.getExtraColumnDefs("")).length() > 0){
      sb.append("\t"+SqlUtil.getExtraColumnDefs("")+", ");
    }
    // The key is named "pk_" plus the raw configured table name, which is not normalized as the
    // index names are.
    sb.append("\t\tCONSTRAINT pk_").append(AppConfig.getTranTableName()).append(" PRIMARY KEY( tran_pr )\t\t\t\t").append("\n");	
    sb.append("\t)\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
    
    
    return sb.toString();
  }
  
  public String createIndexSql(String p_sTableName, String p_sIndexName, String p_sFieldName) {
    // Inserts the index name, the table and the column list as given, so p_sFieldName must already
    // be a valid comma-separated column list, for example "spam_id, spam_call_to, spam_call_from".
    StringBuffer sb = new StringBuffer();
    sb.append("CREATE INDEX ").append(p_sIndexName);
    sb.append(" ON ").append(p_sTableName).append(" ( ").append(p_sFieldName).append(" )");
    
    
    return sb.toString();
  }
  
  @Override
  public String createSequenceSql() {
    // The sequence is DECIMAL(27,0), starts at 1, steps by 1, has no upper limit and preallocates
    // 20 values per cache. ORDER makes the database hand values out in request order. The next two
    // builders are identical except for the sequence name they read.
    StringBuffer sb = new StringBuffer();
    sb.append("CREATE SEQUENCE ").append(AppConfig.getPrimarySequenceName()).append(" AS DECIMAL( 27, 0 )");
    sb.append(" INCREMENT BY 1");
    sb.append(" START WITH 1");
    sb.append(" NO MAXVALUE");
    sb.append(" CACHE 20");
    sb.append(" ORDER");
    
    
    return sb.toString();
  }
  
  public String createSecondarySequenceSql() {
    StringBuffer sb = new StringBuffer();
    sb.append("CREATE SEQUENCE ").append(AppConfig.getSecondarySequenceName()).append(" AS DECIMAL( 27, 0 )");
    sb.append(" INCREMENT BY 1");
    sb.append(" START WITH 1");
    sb.append(" NO MAXVALUE");
    sb.append(" CACHE 20");
    sb.append(" ORDER");
    
    
    return sb.toString();
  }
  
  public String createTertiarySequenceSql() {
    StringBuffer sb = new StringBuffer();
    sb.append("CREATE SEQUENCE ").append(AppConfig.getTertiarySequenceName()).append(" AS DECIMAL( 27, 0 )");
    sb.append(" INCREMENT BY 1");
    sb.append(" START WITH 1");
    sb.append(" NO MAXVALUE");
    sb.append(" CACHE 20");
    sb.append(" ORDER");
    
    
    return sb.toString();
  }
  
  @Override
  public String createTableSql(String _sTableName) {
    // Log table DDL with the same columns as the transaction table but no primary key constraint.
    // tran_type therefore ends without a comma and closes the list when no extra columns exist.
    StringBuffer sb = new StringBuffer();
    sb.append("\tCREATE TABLE ").append(_sTableName).append("\t\t\t\t\t\t").append("\n");
    sb.append("\t(\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
    sb.append("\t\ttran_pr\t\t\t\t\tBIGINT\t\t\t\t\tNOT NULL,\t").append("\n");
    sb.append("\t\ttran_refkey\t\t\tVARCHAR(40),\t\t\t\t\t\t\t").append("\n");
    sb.append("\t\ttran_id\t\t\t\t\tVARCHAR(20),\t\t\t\t\t\t\t").append("\n");
    if (AppConfig.isSubIdEnabled()) {
      sb.append("\t\ttran_subid\t\t\t\t\tVARCHAR(20),\t\t\t\t").append("\n");
    }
    sb.append("\t\ttran_phone\t\t\tVARCHAR(15)\t\tNOT NULL,\t").append("\n");
    sb.append("\t\ttran_callback\t\tVARCHAR(15),\t\t\t\t\t\t\t").append("\n");
    sb.append("\t\ttran_status\t\t\tCHAR(1),\t\t\t\t\t\t\t\t\t").append("\n");
    sb.append("\t\ttran_date\t\t\t\tTIMESTAMP\t\t\tNOT NULL,\t").append("\n");
    sb.append("\t\ttran_rsltdate\t\t\tTIMESTAMP,\t\t\t\t\t\t\t\t").append("\n");
    sb.append("\t\ttran_reportdate\t\tTIMESTAMP,\t\t\t\t\t\t\t\t").append("\n");
    sb.append("\t\ttran_rslt\t\t\t\tCHAR(1),\t\t\t\t\t\t\t\t\t").append("\n");
    sb.append("\t\ttran_net\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t").append("\n");
    sb.append("\t\ttran_msg\t\t\t\tVARCHAR(255),\t\t\t\t\t\t\t").append("\n");
    sb.append("\t\ttran_etc1\t\t\t\tVARCHAR(64),\t\t\t\t\t\t\t").append("\n");
    sb.append("\t\ttran_etc2\t\t\t\tVARCHAR(16),\t\t\t\t   \t\t\t").append("\n");
    sb.append("\t\ttran_etc3\t\t\t\tVARCHAR(16),\t\t\t\t\t\t\t").append("\n");
    sb.append("\t\ttran_etc4\t\t\t\tBIGINT,\t\t\t\t\t\t\t\t\t\t").append("\n");
    sb.append("\t\ttran_type\t\t\t\tINTEGER\t\t\t\tNOT NULL\t\t").append("\n");
    
    // When extra definitions exist, SqlUtil is called again with "," as its argument, unlike
    // createMessageTableSql, which passes an empty argument and adds the separator itself.
    if((SqlUtil.getExtraColumnDefs("")).length() > 0){
      sb.append("\t"+SqlUtil.getExtraColumnDefs(","));
    }
    
    sb.append("\t)\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
    
    
    return sb.toString();
  }
  
  
  @Override
  public String createContentTableSql() {
    // Content table DDL with mms_seq as primary key; it is BIGINT like tran_etc4, which joins to
    // it in selectPendingQuery. The bar_* columns depend on the same barcode flag that
    // selectPendingQuery and updateMmsFileQuery test, so tables and queries agree only if that
    // flag does not change.
    StringBuffer sb = new StringBuffer();
    
    sb.append("\tCREATE TABLE ").append(AppConfig.getMmsTableName()).append("\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
    sb.append("\t(                       \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
    sb.append("\t\tmms_seq\t\t\t\t\tBIGINT\t\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
    sb.append("\t\tfile_cnt\t\t\t\t\t\tINTEGER\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
    sb.append("\t\tbuild_yn\t\t\t\t\tCHAR(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
    sb.append("\t\tmms_body\t\t\t\tVARCHAR(4000),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
    sb.append("\t\tmms_subject\t\t\tVARCHAR(40),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
    
    
    sb.append("\t\tfile_type1\t\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
    sb.append("\t\tfile_type2\t\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
    sb.append("\t\tfile_type3\t\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
    sb.append("\t\tfile_type4\t\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
    sb.append("\t\tfile_type5\t\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
    
    sb.append("\t\tfile_name1\t\t\t\tVARCHAR(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
    sb.append("\t\tfile_name2\t\t\t\tVARCHAR(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
    sb.append("\t\tfile_name3\t\t\t\tVARCHAR(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
    sb.append("\t\tfile_name4\t\t\t\tVARCHAR(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
    sb.append("\t\tfile_name5\t\t\t\tVARCHAR(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
    
    sb.append("\t\tservice_dep1\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
    sb.append("\t\tservice_dep2\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
    sb.append("\t\tservice_dep3\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
    sb.append("\t\tservice_dep4\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
    sb.append("\t\tservice_dep5\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
    
    if (AppConfig.isBarcodeEnabled()) {
      sb.append("\t\tbar_type\t\t\t\t\tVARCHAR(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
      sb.append("\t\tbar_merge_file\t\t\tINTEGER,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
      sb.append("\t\tbar_value\t\t\t\t\tVARCHAR(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
      sb.append("\t\tbar_value_view_yn\tCHAR(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
      sb.append("\t\tbar_size_width\t\t\tINTEGER,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
      sb.append("\t\tbar_size_height\t\tINTEGER,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
      sb.append("\t\tbar_position_x\t\t\tINTEGER,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
      sb.append("\t\tbar_position_y\t\t\tINTEGER,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
      sb.append("\t\tbar_file_name\t\t\tVARCHAR(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
      
    }
    sb.append("\t\tskn_file_date\t\t\tTIMESTAMP,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
    sb.append("\t\tskn_file_name\t\t\tVARCHAR(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
    sb.append("\t\tCONSTRAINT pk_").append(AppConfig.getMmsTableName()).append(" PRIMARY KEY( mms_seq )\t").append("\n");
    sb.append("\t)\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
    
    
    return sb.toString();
  }
  
  @Override
  public String createMmsLogTableSql(String _sTableName) {
    StringBuffer sb = new StringBuffer();
    
    return sb.toString();
  }
  
  @Override
  public String createSpamTableSql() {
    // Spam table DDL keyed by spam_seq. createSpamTable adds an index on spam_id, spam_call_to and
    // spam_call_from right after running this.
    StringBuffer sb = new StringBuffer();
    
    sb.append("\tCREATE TABLE ").append(AppConfig.getSpamTableName()).append("\t\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
    sb.append("\t(                       \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
    sb.append("\t\tspam_seq\t\t\t\tBIGINT\t\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
    sb.append("\t\tspam_flag\t\t\t\tCHAR(1)\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
    sb.append("\t\tspam_id\t\t\t\t\tVARCHAR(20),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
    sb.append("\t\tspam_date\t\t\t\tTIMESTAMP\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
    sb.append("\t\tspam_call_to\t\t\tVARCHAR(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
    sb.append("\t\tspam_call_from\t\tVARCHAR(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
    sb.append("\t\tspam_sms_txt\t\t\tVARCHAR(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
    sb.append("\t\tCONSTRAINT pk_").append(AppConfig.getSpamTableName()).append(" PRIMARY KEY( spam_seq )\t\t").append("\n");
    sb.append("\t)\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t").append("\n");
    
    
    return sb.toString();
  }
  
  @Override
  public String selectSpamQuery() {
    // Reads the whole spam table in spam_seq order, with no filter and no placeholders.
    StringBuffer sb = new StringBuffer();
    
    sb.append("SELECT ");
    sb.append(" spam_seq,");
    sb.append(" spam_flag,");
    sb.append(" spam_id,");
    sb.append(" spam_date,");
    sb.append(" spam_call_to,");
    sb.append(" spam_call_from,");
    sb.append(" spam_sms_txt ");
    sb.append(" FROM ").append(AppConfig.getSpamTableName());
    sb.append(" ORDER BY spam_seq");
    
    
    return sb.toString();
  }
  
  @Override
  public String tableExistsQuery(String p_sCompareTableName) {
    StringBuffer sb = new StringBuffer();
    // Reads the IBM i catalog view QSYS2.TABLES. A row is returned only for a table whose name
    // equals the given name, and callers test only whether a row exists.
    sb.append("SELECT * FROM QSYS2.TABLES WHERE TABLE_NAME = 'compareTableName'");
    // The token is replaced by the normalized table name, so the catalog is searched for the
    // normalized form, the same form used in index names, rather than the name as configured.
    return SqlUtil.replace(sb.toString(), "compareTableName", TableNameUtil.normalize(p_sCompareTableName));
  }
  
  @Override
  public String updateMmsFileQuery() {
    // There are three or four parameters depending on the barcode flag: build_yn, then
    // bar_file_name only when barcode is enabled, then skn_file_name and mms_seq. The bind
    // positions after the first therefore shift with that flag.
    StringBuffer sb = new StringBuffer();
    
    sb.append("UPDATE ").append(AppConfig.getMmsTableName());
    sb.append(" SET build_yn = ?");
    if (AppConfig.isBarcodeEnabled()) { sb.append(", bar_file_name = ?"); }
    sb.append(", skn_file_date = current timestamp");
    sb.append(", skn_file_name = ?");
    sb.append(" WHERE mms_seq = ?");
    
    
    return sb.toString();
  }
  
  @Override
  public void markMmsError(Connection p_conn, MessageRecord p_packet) {}
  
  @Override
  public void markMmsFileError(Connection p_conn, MmsFailure _mFodi) throws SQLException {
    PreparedStatement pstmt = null;
    
    // The failed transaction is moved to the done status, and tran_rslt is set to "x" to record
    // the file error.
    String sFailStatus = AppConfig.getDoneStatus();
    String sForceDuplicate = "x";
    // Both identifiers are turned into text and written into the SQL, so the two updates below
    // take no parameters.
    String sPr = String.valueOf(_mFodi.getTranPr());
    String sMmsSeq = String.valueOf(_mFodi.getMmsSeq());
    
    StringBuffer s = new StringBuffer();
    StringBuffer s2 = new StringBuffer();
    
    s.append("UPDATE ").append(AppConfig.getTranTableName());
    s.append(" SET tran_status = '").append(sFailStatus).append("'");
    s.append(" , tran_rslt = '").append(sForceDuplicate).append("'");
    s.append(" WHERE tran_pr = ").append(sPr);
    
    s2.append("UPDATE ").append(AppConfig.getMmsTableName());
    s2.append(" SET build_yn = '").append(AppConfig.getBuildFailFlag()).append("'");			
    
    s2.append(", skn_file_date = current timestamp ");			
    s2.append(" WHERE mms_seq = ").append(sMmsSeq);
    
    // The two updates run one after the other on the caller's connection. If the second one
    // throws, the first has already run, and whether it stays depends on the connection's commit
    // mode.
    try {
      pstmt = p_conn.prepareStatement(s.toString());
      logger.info("[TRAN_RSLT = '" + sForceDuplicate + "'] MMS File Error PR[" + _mFodi.getTranPr() + "] TABLE[" + s.toString() + "]" );
      pstmt.executeUpdate();
      
      // Closed before pstmt is reassigned to the content-table update; the finally block closes
      // only the second statement.
      if (pstmt != null) pstmt.close();							
      
      pstmt = p_conn.prepareStatement(s2.toString());
      logger.info("[BUILD_YN = '" + AppConfig.getBuildFailFlag() + "'] MMS File Error PR[" + _mFodi.getMmsSeq() + "] TABLE[" + s2.toString() + "]" );
      pstmt.executeUpdate();							
    } finally {
      if (pstmt != null) pstmt.close();
    }
    
  }
  
  @Override
  public void updateMmsFileError(Connection p_conn, ResultItem p_group) {}
  
  @Override
  public String buildUpdateStateRangeQuery(String p_sSMsgKey, String p_sEMsgKey) {
    // Builds a status change for rows in a given status, optionally limited by date. Parameters
    // are the new status, then the current status, then a date/time pair for each bound whose key
    // is non-empty. With both keys non-empty there are six placeholders; with only the end key,
    // the end pair sits at positions 3 and 4.
    StringBuffer sb = new StringBuffer();
    
    sb.append("UPDATE ").append(AppConfig.getTranTableName()).append(" SET tran_status = ?").append(" WHERE tran_status = ?");
    // Only the key's length is checked; its text never reaches the SQL. A null key throws
    // NullPointerException here.
    if(p_sSMsgKey.length() > 0){
      sb.append(" AND tran_date >= TIMESTAMP( DATE( ? ), TIME( ? ) )");
    }
    
    if(p_sEMsgKey.length() > 0){
      sb.append(" AND tran_date <= TIMESTAMP( DATE( ? ), TIME( ? ) )");
    }
    
    
    return sb.toString();
  }

}
