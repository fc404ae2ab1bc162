/*
 * Builds the MySQL-style SQL for a message table, its history, MMS and spam tables, and runs the
 * existence checks and DDL that create any of them that are missing. Table names and feature flags
 * are read from AppConfig at each call, so the SQL text follows the configuration in force at that
 * moment. prepare is the setup entry point: it resolves the four table names, then creates the
 * message table, the history table with its indexes, the MMS table, and finally the spam table
 * through createSpamTable. Most other methods only return SQL strings for callers to prepare and
 * bind. markMmsFileError and the table-creation methods execute statements themselves on the
 * connection they are given.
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
 * Holds no state besides the logger. Every query is rebuilt from AppConfig on each call, so a flag
 * change such as isSubIdUsed or isBarcodeUsed changes both the DDL and the column lists of later
 * queries.
 */
public class SmsTableManager implements SqlProvider{
	/**
	 * Taken from the AppConfig singleton when the instance is created. It is used only for the
	 * MAKE TABLE, MAKE INDEX and MMS file error log lines.
	 */
	Logger logger = AppConfig.getInstance().getLogger();
	
	public SmsTableManager(){
	}

	/**
	 * Creates missing tables in a fixed order: message, history, MMS, then spam. Nothing is
	 * created unless isTranTableUsed is true. bTableMake gates only the history table; the
	 * message, MMS and spam tables are created whenever they are absent. Statements and result
	 * sets are closed in finally, so an SQLException from any step leaves no open statement
	 * behind. The exception still propagates and stops the remaining steps.
	 */
	@Override
	public void prepare(Connection con, boolean bTableMake) throws SQLException {
		PreparedStatement pstmt = null;
		ResultSet        rset = null;

		try{
			String strCurTransTable = "";
			String strCurHistoryTable = "";
			String strMmsHistoryTable = "";
			String strSpamHistoryTable = "";
			
			// The pattern is applied after construction rather than passed to the constructor. The
			// effect is the same: the current month formatted as yyyyMM.
			SimpleDateFormat sdf = new SimpleDateFormat();	//연월을 붙여넣는 용도
			sdf.applyPattern("yyyyMM");
			// A four-digit year plus a two-digit month is exactly six characters, so substring(0,
			// 6) leaves the value unchanged in that case.
			String curDate = sdf.format(new Date()).substring(0, 6);
			
			// TABLE명을 정해준다. ONE 모드가 아니면 이력 테이블명에 _연월(yyyyMM)을 붙인다.
			String[] strSql = new String[4];
			// Only the history name depends on the mode. In ONE mode it is used as configured. In
			// any other mode it becomes the configured name plus "_" plus the six-character month,
			// e.g. history name H gives H_ followed by curDate. The message, MMS and spam names
			// are the same in both branches.
			if( AppConfig.getTableMode().equals("ONE") ){
				strSql[0] = AppConfig.getTranTableName();
				strSql[1] = AppConfig.getHistoryTableName();
				strSql[2] = AppConfig.getMmsTableName();
				strSql[3] = AppConfig.getSpamTableName();
			}else{
				strSql[0] = AppConfig.getTranTableName();
				strSql[1] = AppConfig.getHistoryTableName() + "_" + curDate;
				strSql[2] = AppConfig.getMmsTableName();
				strSql[3] = AppConfig.getSpamTableName();
			}
			
			// seq walks the array in order, so slot 0 is the message table, 1 history, 2 MMS and 3
			// spam. Reordering the assignments above would swap which name each check uses.
			int seq = 0;
			strCurTransTable = strSql[seq++];				//원 데이타
			strCurHistoryTable = strSql[seq++];				//이력 테이블
			strMmsHistoryTable = strSql[seq++];				//MMS 이력 테이블
			strSpamHistoryTable = strSql[seq++];			//Spam 이력 테이블
			
			// INSERT TRAN 테이블....
			if( AppConfig.isTranTableUsed() ){
				// 테이블이 있으면 PASS, 없으면 INFO 로그 출력 후 Create
				strSql = null;
				strSql = new String[1];
				int nIdx = 0;
				// SHOW TABLES LIKE returns one row when the table exists and none when it does
				// not, so rset.next() below is the existence test.
				strSql[nIdx] = tableExistsQuery(strCurTransTable);
				// shows the current table
				pstmt = con.prepareStatement(strSql[nIdx]);
		        rset = pstmt.executeQuery();
				// The DDL comes from createMessageTableSql, which uses
				// AppConfig.getTranTableName(). That is the same value placed in slot 0 above, so
				// the checked name and the created name agree.
				if( !rset.next()){
					// close statement
					if( pstmt != null ) 	{	pstmt.close(); 		pstmt = null;	}
					
					//Table이 없으면 생성...
					strSql[nIdx] = createMessageTableSql();
					
					logger.info("[MAKE TABLE ] ");
					logger.info("[MAKE TABLE ] " + strCurTransTable + " \ud14c\uc774\ube14 \uc0dd\uc131");
					logger.info("[MAKE TABLE ] " + strSql[nIdx].trim());
					// The check statement is closed before pstmt is reused for the CREATE, so its
					// handle is not lost while still open.
					pstmt = con.prepareStatement(strSql[nIdx]);
					pstmt.executeUpdate();
				}
				
				// close statement
				if( rset != null ) 	{	rset.close(); 		rset = null;	}
				if( pstmt != null ) 	{	pstmt.close(); 		pstmt = null;	}
				
				// History Table 생성....(History 테이블이 필요한 경우에만 생성)
				if( AppConfig.isHistoryUsed() && AppConfig.isHistoryTableUsed() ){
					strSql = null;
					strSql = new String[1];
					nIdx = 0;
					strSql[nIdx] = tableExistsQuery(strCurHistoryTable);
					// shows the current table
					pstmt = con.prepareStatement(strSql[nIdx]);
			        rset = pstmt.executeQuery();

					// rset.next() runs first, so the cursor moves even when bTableMake is false.
					// When bTableMake is false, an absent history table is simply skipped.
					if( !rset.next() && bTableMake==true){
						String strSqlCreate = createTableSql(strCurHistoryTable);
						
						logger.info("[MAKE TABLE ] ");
						logger.info("[MAKE TABLE ] " + strCurHistoryTable + " \ud14c\uc774\ube14 \uc0dd\uc131");
						logger.info("[MAKE TABLE ] " + strSqlCreate.trim());
						// The check's result set and statement are released before pstmt is
						// reassigned to the CREATE statement.
						if( rset != null ) 		{	rset.close(); 		rset = null;	}
						if( pstmt != null ) 	{	pstmt.close(); 		pstmt = null;	}
						pstmt = con.prepareStatement(strSqlCreate);
						pstmt.executeUpdate();

						//index 생성
						createIndexes(con, strCurHistoryTable);
					}
					
					// Closes whatever is still open after either branch: the check statement when
					// the table existed, or the CREATE statement after creation.
					if( rset != null ) 		{	rset.close(); 		rset = null;	}
					if( pstmt != null ) 	{	pstmt.close(); 		pstmt = null;	}
				}
				
				// MMS 상태 정보 History Table 생성
				strSql = null;
				strSql = new String[1];
				nIdx = 0;
				// The MMS table check is not gated by bTableMake or by the history flags; it runs
				// whenever the message table is in use.
				strSql[nIdx] = tableExistsQuery(strMmsHistoryTable);
				
				// shows the current table
				pstmt = con.prepareStatement(strSql[nIdx]);
		        rset = pstmt.executeQuery();
		        
		        // When the MMS table exists, the check's statement and result set stay open until
		        // the finally block at the end of this method.
		        if( !rset.next() ){
					//MMS History Table 생성.
					if( rset != null ) 		{	rset.close(); 		rset = null;	}
					if( pstmt != null ) 	{	pstmt.close(); 		pstmt = null;	}
					strSql[nIdx] = createContentTableSql();

					logger.info("[MAKE TABLE ] ");
					logger.info("[MAKE TABLE ] " + strMmsHistoryTable + " \ud14c\uc774\ube14 \uc0dd\uc131");
					logger.info("[MAKE TABLE ] " + strSql[nIdx].trim());
					pstmt = con.prepareStatement(strSql[nIdx]);
					pstmt.executeUpdate();
				}
				
				// SPAM HISTORY Table 생성
				createSpamTable(con, strSpamHistoryTable);
			}
		}finally{
			// close statement
			if( rset != null ) 		{	rset.close(); 		rset = null;	}
			if( pstmt != null ) 	{	pstmt.close(); 		pstmt = null;	}
		}
	}

	/********************************************
	 * SPAM 테이블이 없으면 TABLE, INDEX 순서로 생성한다.
	 ********************************************
	 */
	@Override
	public void createSpamTable(Connection con, String strSql)
			throws SQLException {
		
		//1. spam table이 있는 지 검사를 한다. 없을 때만, 쿼리를 실행한다.
		// 테이블 정보 수집...
		PreparedStatement pstmt = null;
		ResultSet        rset = null;
		
		// The parameter named strSql carries a table name, not SQL; it is copied to a clearer
		// local.
		String strCurSpamHistoryTable = strSql;
		try{
			// SPAM HISTORY Table 생성
			if( AppConfig.isSpamTableUsed() ){
				// Like prepare, this tests existence with SHOW TABLES LIKE; no row means the table
				// must be created.
				String strSqlX = tableExistsQuery(strCurSpamHistoryTable);
				
				// shows the current table
				pstmt = con.prepareStatement(strSqlX);
		        rset = pstmt.executeQuery();
		        
		        if( !rset.next() ){
					//SPAM History Table 생성.
		        	if(pstmt != null)	pstmt.close();
		        	strSqlX = null;
		        	
		        	//TABLE CREATE 
					strSqlX = createSpamTableSql();
					logger.info("[MAKE TABLE ] ");
					logger.info("[MAKE TABLE ] " + strCurSpamHistoryTable + " \ud14c\uc774\ube14 \uc0dd\uc131");
					logger.info("[MAKE TABLE ] " + strSqlX.trim());
					pstmt = con.prepareStatement(strSqlX);
					pstmt.executeUpdate();
					
					//TABLE CREATE 후에 index create
					if(pstmt != null)	pstmt.close();
					// The index name is "idx_" plus the normalized table name plus "_01". This
					// differs from createIndexes, whose numeric suffixes run from 01 upward per
					// configured index.
					String strSpamIndexName = "idx_" + TableNameUtil.normalize(strCurSpamHistoryTable) + "_01";
					// One composite index over the three spam columns, added only in the same pass
					// that created the table, so it is never added twice.
					strSqlX = getCreateIndexQuery(strCurSpamHistoryTable, strSpamIndexName, "spam_id, spam_call_to, spam_call_from");
					
					logger.info("[MAKE INDEX ] ");
					logger.info("[MAKE INDEX ] " + strCurSpamHistoryTable + "." + strSpamIndexName + " \uc778\ub371\uc2a4 \uc0dd\uc131");
					logger.info("[MAKE INDEX ] " + strSqlX.trim());
					pstmt = con.prepareStatement(strSqlX);
					pstmt.executeUpdate();
				}
			}
			
		}finally{
			// close statement
			if( rset != null ) 		{	rset.close(); 		rset = null;	}
			if( pstmt != null ) 	{	pstmt.close(); 		pstmt = null;	}
		}
	}
	
	/**
	 * 이력 테이블이 없으면 생성하고 index를 만든다.
	 */
	@Override
	public void createLogTable(Connection con, String strCurHistoryTable) throws SQLException {
		// Creates the history table named by the caller, plus its indexes, when it is missing. The
		// table name is supplied by the caller rather than derived here.
		PreparedStatement pstmt = null;
		ResultSet        rset = null;
		
		boolean bTable = false;
		try{
			// Gated on isTranTableUsed only. Unlike prepare, it ignores the history flags and
			// bTableMake, so a call here always creates a missing history table.
			if( AppConfig.isTranTableUsed() ){
				String strSql = tableExistsQuery(strCurHistoryTable);
				// shows the current table
				pstmt = con.prepareStatement(strSql);
		        rset = pstmt.executeQuery();
		        // Records existence before the statement is closed; the later branch depends only
		        // on this flag.
		        if( rset.next() ){   	bTable = true;      }

				// close statement
				if( pstmt != null ) 	{	pstmt.close(); 		pstmt = null;	}
				
				if( bTable == false ){
					String strSqlCreate = createTableSql(strCurHistoryTable);
					
					logger.info("[MAKE TABLE ] ");
					logger.info("[MAKE TABLE ] " + strCurHistoryTable + " \ud14c\uc774\ube14 \uc0dd\uc131");
					logger.info("[MAKE TABLE ] " + strSqlCreate.trim());
					pstmt = con.prepareStatement(strSqlCreate);
					pstmt.executeUpdate();
					
					//index 생성
					createIndexes(con, strCurHistoryTable);
				}
			}
		}finally{
			// close statement
			if( rset != null ) 		{	rset.close(); 		rset = null;	}
			if( pstmt != null ) 	{	pstmt.close(); 		pstmt = null;	}
		}
	}
	
	/**
	 * Intentionally empty; no alternate history table is created by this provider.
	 */
	@Override
	public void createAltLogTable(Connection con, String strCurHistoryTable) {
	}

	/**
	 * <pre>
	 * Action : create necessary indexes on table
	 * Extra  : 
	 * </pre>
	 */
	public void createIndexes(Connection con, String strCurHistoryTable ) throws SQLException {
		// Adds one index per entry of AppConfig.getIndexList(), in list order. Each entry must be
		// a String[] whose element [1] holds the column list. An empty list adds nothing, and a
		// failing ALTER stops the loop, so later indexes are not added.
		PreparedStatement pstmt = null;
		ResultSet        rset = null;

		String[] strSql = null,
				strSql2 = null;
        
		try {

			int nIdx = 0;
			int nIdxCnt = 0;

			String strMonth = "";
			// The array holds each generated statement by position. It is only used to prepare,
			// log and execute the statement for the current entry.
			strSql = new String[AppConfig.getIndexList().size()];    
		    
			for(int i = 0; i < AppConfig.getIndexList().size(); i++) {
				
				String[] index = (String[]) AppConfig.getIndexList().get(i);
				
				// Gives a two-digit suffix from the position: i=0 gives "01", i=8 gives "09", i=9
				// gives "10", i=11 gives "12". Beyond 99 entries the suffix grows to three digits.
				if(i < 9) {
					strMonth  = "0" + (i + 1);
				}
				else {
					strMonth  = i + 1 + "";
				}
                
				// INDEX 생성
				String strIndexName = "idx_" + TableNameUtil.normalize(strCurHistoryTable) + "_" + strMonth ;
				// index[1] is placed verbatim inside the parentheses of ADD INDEX, e.g.
				// "tran_phone, tran_date" gives ( tran_phone, tran_date ).
				strSql[nIdx] = getCreateIndexQuery(strCurHistoryTable, strIndexName, index[1].toString());

				logger.info("[MAKE INDEX ] ");
				logger.info("[MAKE INDEX ] " + strCurHistoryTable + "." + strIndexName + " \uc778\ub371\uc2a4 \uc0dd\uc131");
				logger.info("[MAKE INDEX ] " + strSql[nIdx].trim());
				// Closes the previous iteration's statement before preparing the next, so at most
				// one statement is open at a time.
				if( pstmt != null ) 	{	pstmt.close(); 		pstmt = null;	}
				pstmt = con.prepareStatement(strSql[nIdx]);
				pstmt.executeUpdate();
				
				nIdx++;
			}
			strSql = null; strSql2 = null;
			nIdxCnt = nIdx;
		}finally {
            if(rset != null) 	{   rset.close();   rset = null;    }
            if(pstmt != null) 	{   pstmt.close();   pstmt = null;    }
		}
    }
	
	/**
	 * 
	 * getSelectQuery
	 */
	@Override
	public String selectPendingQuery() {
		// Reads pending messages with their optional MMS content. The single bind parameter is the
		// status to match. Column positions shift with isSubIdUsed (one column) and isBarcodeUsed
		// (nine columns), so code that reads by index must use the same flag values.
		StringBuffer sql = new StringBuffer();
		
		sql.append("SELECT ");
		sql.append(" tran_pr,");
		sql.append(" tran_refkey,");
		sql.append(" tran_id,");
		
		if(AppConfig.isSubIdUsed()) { //SubId 사용시
			sql.append(" tran_subid,");
		}

		sql.append(" tran_phone,");
		sql.append(" tran_callback,");
		sql.append(" tran_status,");
		sql.append(" tran_date,");
		sql.append(" tran_rsltdate,");
		sql.append(" tran_reportdate,");
		sql.append(" tran_rslt,");
		sql.append(" tran_net,");
		sql.append(" tran_msg,");
		sql.append(" tran_etc1,");
		sql.append(" tran_etc2,");
		sql.append(" tran_etc3,");
		sql.append(" tran_etc4,");
		sql.append(" tran_type,");
		sql.append(" mms_seq,");					//	MMS_TABLE_SEQ
		sql.append(" file_cnt,");					//	첨부파일 갯수	
		sql.append(" build_yn,");					//	파일생성여부
		sql.append(" mms_body,");					//	MMS 본문 내용
		sql.append(" mms_subject,");				//	제목
		sql.append(" file_type1,");					//	파일TYPE1
		sql.append(" file_type2,");
		sql.append(" file_type3,");
		sql.append(" file_type4,");
		sql.append(" file_type5,");
		sql.append(" file_name1,");					//	파일NAME1
		sql.append(" file_name2,");
		sql.append(" file_name3,");
		sql.append(" file_name4,");
		sql.append(" file_name5,");	
		sql.append(" service_dep1,");				//	SERVICE_DEP1
		sql.append(" service_dep2,");				//	SERVICE_DEP2
		sql.append(" service_dep3,");				//	SERVICE_DEP3
		sql.append(" service_dep4,");				//	SERVICE_DEP4
		sql.append(" service_dep5,");				//	SERVICE_DEP5
		
		
		if(AppConfig.isBarcodeUsed()) {	// BAR 정보 사용시
			sql.append(" bar_type,");				//	BAR BOX Type
			sql.append(" bar_merge_file,");			//	BAR Merge function
			sql.append(" bar_value,");				//	BAR 추가 정보 
			sql.append(" bar_value_view_yn,");		//	BAR_VALUE 노출 여부
			sql.append(" bar_size_width,");			//	BAR SIZE 가로
			sql.append(" bar_size_height,");		//	BAR SIZE 세로
			sql.append(" bar_position_x,");			//	BAR POSITION x
			sql.append(" bar_position_y,");			//	BAR POSITION y
			sql.append(" bar_file_name,");			//	BAR SIGN FILE NAME
		}
		
		sql.append(" skn_file_date,");				//	MAKE FILE DATE
		sql.append(" skn_file_name");				//	MAKE FILE NAME
		
		sql.append(" FROM " + AppConfig.getTranTableName());
		// A LEFT OUTER JOIN keeps rows whose tran_etc4 matches no mms_seq; for those rows the MMS
		// columns come back NULL.
		sql.append(" LEFT OUTER JOIN " + AppConfig.getMmsTableName() + " ON " + AppConfig.getTranTableName() +".tran_etc4 = " + AppConfig.getMmsTableName() +".mms_seq");
		// tran_pr >= 0 admits every row with a non-negative key. Rows with a negative tran_pr are
		// never picked up.
		sql.append(" WHERE " + AppConfig.getTranTableName() +".tran_pr >= 0");
		sql.append(" AND "+ AppConfig.getTranTableName() +".tran_status = ?");
		
		//발송 시각이 지났고, 지정된 기간 안에 있는 건만 조회
		sql.append(" AND "+ AppConfig.getTranTableName() +".tran_date <= now() ");
		// DAY_HOUR is a MySQL interval unit whose string is "days hours". For example, a
		// configured interval of '1 12' looks back 36 hours from now().
		sql.append(" AND "+ AppConfig.getTranTableName() +".tran_date >= DATE_SUB( now(), INTERVAL '" + AppConfig.getSelectInterval() + "' DAY_HOUR ) ");
		
		// ORDER BY and LIMIT are added together. Without isSelectLimitUsed the result is neither
		// ordered nor capped. With it, LIMIT 0, n returns the lowest n tran_pr values.
		if(AppConfig.isSelectLimitUsed()) {
			sql.append(" ORDER BY "+ AppConfig.getTranTableName() +".tran_pr LIMIT 0, " + AppConfig.getSelectLimit() );
		}

		return sql.toString();
	}

	/**
	 * <pre>
	 * Action : return an empty query
	 * </pre>
	 * @return
	 */
	@Override
	public String selectMmsSendList() {
		StringBuffer sql = new StringBuffer();
		return sql.toString();
	}

	/**
	 * <pre>
	 * Action : return an emtpy query
	 * Extra  : 
	 * </pre>
	 * @return
	 */
	@Override
	public String selectMmsAttachFiles(String data) {
		StringBuffer sql = new StringBuffer();
		return sql.toString();
	}

	/**
	 * <pre>
	 * Action : return query for updating status
	 * Extra  : 
	 * </pre>
	 * @return
	 */
	@Override
	public String updateStateQuery() {
		// Two bind parameters, in order: new status, then tran_pr.
		StringBuffer sql = new StringBuffer();
		sql.append("UPDATE " + AppConfig.getTranTableName() + " ");
		sql.append("SET  tran_status = ? ");
		sql.append("WHERE tran_pr = ?");
		return sql.toString();
	}

	/**
	 * <pre>
	 * Action : return query for updating result
	 * Extra  : 
	 * </pre>
	 * @return
	 */
	@Override
	public String updateResultQuery() {
		// Binds status, result code and tran_pr in that order. Both the report and result
		// timestamps take the database server's now(), not a client-supplied time.
		StringBuffer sql = new StringBuffer();
		sql.append("UPDATE " + AppConfig.getTranTableName() + " ");
		sql.append("SET tran_status = ?, ");
		sql.append("tran_rslt = ?, ");
		sql.append("tran_reportdate = now(), ");
		sql.append("tran_rsltdate = now()");
		sql.append(" WHERE tran_pr = ?");
		return sql.toString();
	}

	/**
	 * <pre>
	 * Action : return an empty query
	 * Extra  : 
	 * </pre>
	 * @return
	 */
	@Override
	public String updateSmsSent(String tableName, String strIndexName, String strIndexesToBeInclude, String strIndexMode) {
		StringBuffer sql = new StringBuffer();
		return sql.toString();
	}

	/**
	 * <pre>
	 * Action : return an empty query
	 * Extra  : 
	 * </pre>
	 * @return
	 */
	@Override
	public String updateReport(String string) {
		StringBuffer sql = new StringBuffer();
		return sql.toString();
	}

	/**
	 * <pre>
	 * Action : return a query for updating result and results detail
	 * Extra  : 
	 * </pre>
	 * @return
	 */
	@Override
	public String updateReportQuery() {
		// Five bind parameters, in order: status, result date, result code, network, tran_pr. Only
		// tran_reportdate uses the server's now().
		StringBuffer sql = new StringBuffer();
		sql.append("UPDATE " + AppConfig.getTranTableName() + " SET ");
		sql.append(" tran_status = ?");
		sql.append(", tran_rsltdate = ?");
		sql.append(", tran_reportdate = now(), tran_rslt = ?");
		sql.append(", tran_net = ?");
		sql.append(" WHERE tran_pr = ? ");
		return sql.toString();
	}

	/**
	 * <pre>
	 * Action : return an empty query
	 * Extra  : 
	 * </pre>
	 * @return
	 */
	@Override
	public String updateMmsSent() {
		StringBuffer sql = new StringBuffer();
		return sql.toString();
	}

	/**
	 * <pre>
	 * Action : return a query for copying completed data into history table
	 * Extra  : 
	 * </pre>
	 * @return
	 */
	@Override
	public String getEndedMoveQuery() {
		// Copies completed rows into history. The target name is the configured history name
		// followed by the literal text _yyyymm, not the current month, so the SQL as returned
		// names that table verbatim. The single bind parameter is the lower bound on tran_date;
		// rows with a NULL tran_date are also copied.
		StringBuffer sql = new StringBuffer();

		// The same extra-column fragment is appended to both the INSERT list and the SELECT list,
		// so the two lists stay the same length.
		String strUid = SqlUtil.getExtraColumns();
		
		sql.append("INSERT INTO " + AppConfig.getHistoryTableName() + "_yyyymm ");
		sql.append(" ( ");
		sql.append(" tran_pr, ");
		sql.append(" tran_refkey,\t");
		sql.append(" tran_id,");

		if(AppConfig.isSubIdUsed()) { //SubId 사용시
			sql.append(" tran_subid,");
		}
		
		sql.append(" tran_phone,");
		sql.append(" tran_callback,");
		sql.append(" tran_status,");
		sql.append(" tran_date,");
		sql.append(" tran_rsltdate,");
		sql.append(" tran_reportdate, ");
		sql.append(" tran_rslt,");
		sql.append(" tran_net,");
		sql.append(" tran_msg,");
		sql.append(" tran_etc1,");
		sql.append(" tran_etc2,");
		sql.append(" tran_etc3,");
		sql.append(" tran_etc4,");
		sql.append(" tran_type ");
		sql.append( strUid );
		sql.append(" ) ");
		sql.append("SELECT ");
		sql.append("tran_pr, ");
		sql.append("tran_refkey, ");
		sql.append("tran_id, ");

		// tran_subid is added to the SELECT list under the same flag as the INSERT list above;
		// changing one without the other would misalign the copied columns.
		if(AppConfig.isSubIdUsed()) { //SubId 사용시
			sql.append(" tran_subid,");
		}

		sql.append("tran_phone, ");
		sql.append("tran_callback, ");
		sql.append("tran_status, ");
		sql.append("tran_date, ");
		sql.append("tran_rsltdate, ");
		sql.append("tran_reportdate, ");
		sql.append("tran_rslt, ");
		sql.append("tran_net, ");
		sql.append("tran_msg, ");
		sql.append("tran_etc1, ");
		sql.append("tran_etc2, ");
		sql.append("tran_etc3, ");
		sql.append("tran_etc4, ");
		sql.append("tran_type ");
		sql.append( strUid );
		// The complete status is written into the SQL as a quoted literal rather than bound, so
		// only tran_date is left as a parameter.
		sql.append(" FROM " + AppConfig.getTranTableName() + " WHERE tran_status = '");
		sql.append( AppConfig.getCompleteStatus() );
		sql.append("' ");
		sql.append(" AND ( tran_date >= ? OR tran_date IS NULL )");
		
		return sql.toString();
	}
	
	/**
	 * <pre>
	 * Action : return query for selecting PR ID, Sent date
	 * Extra  : 
	 * </pre>
	 * @return
	 */
	@Override
	public String getRealtimeSelectQuery() {
		// Returns the keys and send dates of completed rows, lowest tran_pr first. LIMIT is always
		// applied here, whether or not isSelectLimitUsed is set, and the completed status is
		// inlined as a literal.
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT ");
		sql.append(" tran_pr, ");
		sql.append(" tran_date ");
		sql.append(" FROM " + AppConfig.getTranTableName());
		sql.append(" WHERE " + AppConfig.getTranTableName() + ".tran_status = '");
		sql.append( AppConfig.getCompleteStatus() );
		sql.append("' ");		
		sql.append(" ORDER BY "+ AppConfig.getTranTableName()+".tran_pr LIMIT 0, " + AppConfig.getSelectLimit() + " ");
		
		return sql.toString();
	}

	/**
	 * <pre>
	 * Action : return query for copying data by PR ID into history table
	 * Extra  : 
	 * </pre>
	 * @return
	 */
	@Override
	public String getRealtimeMoveQuery() {
		// Copies exactly one row, chosen by the tran_pr bind parameter, into the _yyyymm history
		// target. The key matches the one getRealtimeDeleteQuery deletes by.
		StringBuffer sql = new StringBuffer();

		String strUid = SqlUtil.getExtraColumns();
		
		sql.append("INSERT INTO " + AppConfig.getHistoryTableName() + "_yyyymm ");
		sql.append(" ( ");
		sql.append(" tran_pr, ");
		sql.append(" tran_refkey,\t");
		sql.append(" tran_id,");
		
		if(AppConfig.isSubIdUsed()) { //SubId 사용시
			sql.append(" tran_subid,");
		}
		
		sql.append(" tran_phone,");
		sql.append(" tran_callback,");
		sql.append(" tran_status,");
		sql.append(" tran_date,");
		sql.append(" tran_rsltdate,");
		sql.append(" tran_reportdate, ");
		sql.append(" tran_rslt,");
		sql.append(" tran_net,");
		sql.append(" tran_msg,");
		sql.append(" tran_etc1,");
		sql.append(" tran_etc2,");
		sql.append(" tran_etc3,");
		sql.append(" tran_etc4,");
		sql.append(" tran_type ");
		sql.append( strUid );
		sql.append(" ) ");
		sql.append(" SELECT ");
		sql.append(" tran_pr, ");
		sql.append(" tran_refkey,\t");
		sql.append(" tran_id,");
	
		if(AppConfig.isSubIdUsed()) { //SubId 사용시
			sql.append(" tran_subid,");
		}
		
		sql.append(" tran_phone,");
		sql.append(" tran_callback,");
		sql.append(" tran_status,");
		sql.append(" tran_date,");
		sql.append(" tran_rsltdate,");
		sql.append(" tran_reportdate, ");
		sql.append(" tran_rslt,");
		sql.append(" tran_net,");
		sql.append(" tran_msg,");
		sql.append(" tran_etc1,");
		sql.append(" tran_etc2,");
		sql.append(" tran_etc3,");
		sql.append(" tran_etc4,");
		sql.append(" tran_type ");
		sql.append( strUid );
		sql.append(" FROM " + AppConfig.getTranTableName());
		sql.append(" WHERE " + AppConfig.getTranTableName() + ".tran_pr = ?");
		return sql.toString();
	}

	/**
	 * <pre>
	 * Action : return query to copy data before a specified time into history table
	 * Extra  : 
	 * </pre>
	 * @return
	 */
	@Override
	public String getEndedMoveMonthQuery() {
		// Copies completed rows whose tran_date is strictly before the single bind parameter. NULL
		// dates are excluded, unlike getEndedMoveQuery and insertStatusRangeQuery.
		StringBuffer sql = new StringBuffer();

		String strUid = SqlUtil.getExtraColumns();
		
		sql.append("INSERT INTO " + AppConfig.getHistoryTableName() + "_yyyymm ");
		sql.append(" ( ");
		sql.append(" tran_pr, ");
		sql.append(" tran_refkey,\t");
		sql.append(" tran_id,");
		
		if(AppConfig.isSubIdUsed()) { //SubId 사용시
			sql.append(" tran_subid,");
		}
		
		sql.append(" tran_phone,");
		sql.append(" tran_callback,");
		sql.append(" tran_status,");
		sql.append(" tran_date,");
		sql.append(" tran_rsltdate,");
		sql.append(" tran_reportdate, ");
		sql.append(" tran_rslt,");
		sql.append(" tran_net,");
		sql.append(" tran_msg,");
		sql.append(" tran_etc1,");
		sql.append(" tran_etc2,");
		sql.append(" tran_etc3,");
		sql.append(" tran_etc4,");
		sql.append(" tran_type ");
		sql.append( strUid );
		sql.append(" ) ");
		sql.append("SELECT ");
		sql.append("tran_pr,");
		sql.append("tran_refkey,");
		sql.append("tran_id,");

		if(AppConfig.isSubIdUsed()) { //SubId 사용시
			sql.append(" tran_subid,");
		}

		sql.append("tran_phone,");
		sql.append("tran_callback,");
		sql.append("tran_status,");
		sql.append("tran_date,");
		sql.append("tran_rsltdate,");
		sql.append("tran_reportdate,");
		sql.append("tran_rslt,");
		sql.append("tran_net,");
		sql.append("tran_msg,");
		sql.append("tran_etc1,");
		sql.append("tran_etc2,");
		sql.append("tran_etc3,");
		sql.append("tran_etc4,");
		sql.append("tran_type ");
		sql.append( strUid );
		sql.append(" FROM " + AppConfig.getTranTableName() + " WHERE tran_status = '");
		sql.append( AppConfig.getCompleteStatus() );
		sql.append("' ");
		sql.append(" AND tran_date < ?");

		return sql.toString();
	}

	/**
	 * <pre>
	 * Action : return query to copy data by status into history table
	 * Extra  : 
	 * </pre>
	 * @return
	 */
	@Override
	public String insertStatusRangeQuery() {
		// Copies rows in either the complete or the fail status whose tran_date is at or before
		// the bind parameter. Rows with a NULL tran_date are copied as well.
		StringBuffer sql = new StringBuffer();
		
		String strUid = SqlUtil.getExtraColumns();
		
		sql.append("INSERT INTO " + AppConfig.getHistoryTableName() + "_yyyymm ");
		sql.append(" ( ");
		sql.append(" tran_pr,");
		sql.append(" tran_refkey,");
		sql.append(" tran_id,");
		
		if(AppConfig.isSubIdUsed()) { //SubId 사용시
			sql.append(" tran_subid,");
		}

		sql.append(" tran_phone,");
		sql.append(" tran_callback,");
		sql.append(" tran_status,");
		sql.append(" tran_date,");
		sql.append(" tran_rsltdate,");
		sql.append(" tran_reportdate,");
		sql.append(" tran_rslt,");
		sql.append(" tran_net,");
		sql.append(" tran_msg,");
		sql.append(" tran_etc1,");
		sql.append(" tran_etc2,");
		sql.append(" tran_etc3,");
		sql.append(" tran_etc4,");
		sql.append(" tran_type ");
		sql.append( strUid );
		sql.append(" ) ");
		sql.append("SELECT ");
		sql.append("tran_pr,");
		sql.append("tran_refkey,");
		sql.append("tran_id,");
		
		if(AppConfig.isSubIdUsed()) { //SubId 사용시
			sql.append(" tran_subid,");
		}
		
		sql.append("tran_phone,");
		sql.append("tran_callback,");
		sql.append("tran_status,");
		sql.append("tran_date,");
		sql.append("tran_rsltdate,");
		sql.append("tran_reportdate,");
		sql.append("tran_rslt,");
		sql.append("tran_net,");
		sql.append("tran_msg,");
		sql.append("tran_etc1,");
		sql.append("tran_etc2,");
		sql.append("tran_etc3,");
		sql.append("tran_etc4,");
		sql.append("tran_type ");
		sql.append( strUid );
		sql.append(" FROM " + AppConfig.getTranTableName());
		// The parentheses group the two status tests so that the date condition applies to both;
		// without them, AND would bind only to the fail status.
		sql.append(" WHERE ( tran_status = '");
		sql.append( AppConfig.getCompleteStatus() );
		sql.append("' ");
		sql.append(" OR tran_status = '");
		sql.append( AppConfig.getFailStatus() );
		sql.append("') ");
		//tran_date 가 null 인 건도 포함한다.
		sql.append(" AND ( tran_date <= ? OR tran_date IS NULL )");

		return sql.toString();
	}

	/**
	 * <pre>
	 * Action : return a query for deleting by status code
	 * Extra  : 
	 * </pre>
	 * @return
	 */
	@Override
	public String getEndedDeleteQuery() {
		// No date filter: every row in the complete status is deleted. getEndedMoveQuery, by
		// contrast, copies only rows with tran_date >= ? or NULL.
		StringBuffer sql = new StringBuffer();
		sql.append("DELETE FROM " + AppConfig.getTranTableName() + " WHERE tran_status = '");
		sql.append( AppConfig.getCompleteStatus() );
		sql.append("' ");
		return sql.toString();
	}

	/**
	 * <pre>
	 * Action : return a query for deleting by PR ID
	 * Extra  : 
	 * </pre>
	 * @return
	 */
	@Override
	public String getRealtimeDeleteQuery() {
		// Deletes the single row whose tran_pr equals the bind parameter.
		StringBuffer sql = new StringBuffer();
		sql.append("DELETE FROM " + AppConfig.getTranTableName() +  " WHERE " + AppConfig.getTranTableName() + ".tran_pr = ?");
		return sql.toString();
	}

	/**
	 * <pre>
	 * Action : return a query for deleting data
	 * Extra  : 
	 * </pre>
	 * @return
	 */
	@Override
	public String deleteBeforeDateQuery() {
		// Deletes rows of any status with tran_date at or before the bind parameter, inclusive.
		StringBuffer sql = new StringBuffer();
		sql.append("DELETE FROM " + AppConfig.getTranTableName() + " WHERE tran_date <= ?");
		return sql.toString();
	}

	/**
	 * <pre>
	 * Action : return a query for creating table
	 * Extra  : 
	 * </pre>
	 * @return
	 */
	@Override
	public String createMessageTableSql() {
		// The message table gets an AUTO_INCREMENT tran_pr primary key. The tabs and newlines only
		// lay out the text; log lines show it trimmed.
		StringBuffer sql = new StringBuffer();
		sql.append("CREATE TABLE " + AppConfig.getTranTableName() + "\t\t\t\t\t\t\t\t\t\n");
		sql.append(" (\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\ttran_pr\t\t\t\t\tint\t\t\t\t\t\tNOT NULL\t\tAUTO_INCREMENT,\t\n");
		sql.append("\t\ttran_refkey\t\t\tvarchar(40),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\ttran_id\t\t\t\t\tvarchar(20),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");

		if(AppConfig.isSubIdUsed()) { //SubId 사용시
			sql.append("\t\ttran_subid\t\t\t\t\tvarchar(20),\t\t\t\t\t\t\t\n");
		}

		sql.append("\t\ttran_phone\t\t\tvarchar(15)\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\ttran_callback\t\tvarchar(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\ttran_status\t\t\tchar(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		// tran_date is NOT NULL in this table, while the history queries also match NULL dates.
		sql.append("\t\ttran_date\t\t\t\tdatetime\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\ttran_rsltdate\t\t\tdatetime,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\ttran_reportdate\t\tdatetime,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\ttran_rslt\t\t\t\tchar(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\ttran_net\t\t\t\tvarchar(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\ttran_msg\t\t\t\tvarchar(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\ttran_etc1\t\t\t\tvarchar(64),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\ttran_etc2\t\t\t\tvarchar(16),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\ttran_etc3\t\t\t\tvarchar(16),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\ttran_etc4\t\t\t\tint,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\ttran_type\t\t\t\tint\t\t\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\n");

		// Extra column definitions are requested with an empty argument, and a comma is appended
		// here so the PRIMARY KEY clause still follows a separator.
		if(SqlUtil.getExtraColumnDefs("").length() > 0) {
			sql.append("\t" + SqlUtil.getExtraColumnDefs("") + ", ");
		}

		sql.append("\t\tPRIMARY KEY( tran_pr )\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");				
		sql.append("\t);\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		return sql.toString();
	}

	/**
	 * <pre>
	 * Action : return a query for adding an index to a table
	 * Extra  : 
	 * </pre>
	 * @return
	 */
	public String getCreateIndexQuery(String strTableName, String strIndexName, String strIndexesToBeInclude) {
		StringBuffer sql = new StringBuffer();

		// The column list is inserted verbatim. For example, ("t", "idx_t_01", "a, b") yields
		// ALTER TABLE t ADD INDEX idx_t_01 ( a, b ).
		sql.append("ALTER TABLE " + strTableName);
		sql.append(" ADD INDEX " + strIndexName + " ( " + strIndexesToBeInclude + " ) ");
		return sql.toString();
	}

	/**
	 * <pre>
	 * Action : return a query for creating sequence
	 * Extra  : 
	 * </pre>
	 * @return
	 */
	@Override
	public String createSequenceSql() {
		StringBuffer sql = new StringBuffer();
		
		// Builds a sequence that starts at 1 and steps by 1, under the configured name. Nothing in
		// this file runs it; the message table relies on AUTO_INCREMENT instead.
		sql.append("CREATE SEQUENCE " + AppConfig.getSequenceName() + " INCREMENT BY 1 START WITH 1 ");	

		return sql.toString();
	}
	
	/**
	 * <pre>
	 * Action : return a query for creating table for history table
	 * Extra  : 
	 * </pre>
	 * @param tableName - table name to be used on creating a new table
	 * @return
	 */
	@Override
	public String createTableSql(String tableName) {
		// Same columns as the message table, but tran_pr has no AUTO_INCREMENT and there is no
		// primary key. Rows copied from the message table therefore keep their original tran_pr
		// values, and the same key may appear more than once.
		StringBuffer sql = new StringBuffer();

		sql.append("CREATE TABLE  " + tableName + "\t\t\t\t\t\n");
		sql.append(" (\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\ttran_pr\t\t\t\t\tint\t\t\t\t\t\tNOT NULL,\t\n");
		sql.append("\t\ttran_refkey\t\t\tvarchar(40),\t\t\t\t\t\t\t\n");
		sql.append("\t\ttran_id\t\t\t\t\tvarchar(20),\t\t\t\t\t\t\t\n");

		if(AppConfig.isSubIdUsed()) { //SubId 사용시
			sql.append("\t\ttran_subid\t\t\t\t\tvarchar(20),\t\t\t\t\t\t\t\n");
		}

		sql.append("\t\ttran_phone\t\t\tvarchar(15)\t\tNOT NULL,\t\n");
		sql.append("\t\ttran_callback\t\tvarchar(15),\t\t\t\t\t\t\t\n");
		sql.append("\t\ttran_status\t\t\tchar(1),\t\t\t\t\t\t\t\t\n");
		sql.append("\t\ttran_date\t\t\t\tdatetime\t\t\tNOT NULL,\t\n");
		sql.append("\t\ttran_rsltdate\t\t\tdatetime,\t\t\t\t\t\t\t\t\n");
		sql.append("\t\ttran_reportdate\t\tdatetime,\t\t\t\t\t\t\t\t\n");
		sql.append("\t\ttran_rslt\t\t\t\tchar(1),\t\t\t\t\t\t\t\t\n");
		sql.append("\t\ttran_net\t\t\t\tvarchar(3),\t\t\t\t\t\t\t\n");
		sql.append("\t\ttran_msg\t\t\t\tvarchar(255),\t\t\t\t\t\t\n");
		sql.append("\t\ttran_etc1\t\t\t\tvarchar(64),\t\t\t\t\t\t\t\n");
		sql.append("\t\ttran_etc2\t\t\t\tvarchar(16),\t\t\t\t\t\t\t\n");
		sql.append("\t\ttran_etc3\t\t\t\tvarchar(16),\t\t\t\t\t\t\t\n");
		sql.append("\t\ttran_etc4\t\t\t\tint,\t\t\t\t\t\t\t\t\t\t\n");
		// The last fixed column has no trailing comma. Extra definitions are fetched with a ","
		// argument here, whereas createMessageTableSql passes "" and adds its own comma.
		sql.append("\t\ttran_type\t\t\t\tint\t\t\t\t\t\tNOT NULL\t\t\n");
		
		if(SqlUtil.getExtraColumnDefs("").length() > 0)	sql.append("\t" + SqlUtil.getExtraColumnDefs(",") );
		
		sql.append(" );\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		return sql.toString();
	}
	

	/**
	 * <pre>
	 * Action : return a query for creating table for MMS table
	 * Extra  : 
	 * </pre>
	 * @return
	 */
	@Override
	public String createContentTableSql() {
		// mms_seq is the AUTO_INCREMENT key that selectPendingQuery joins against tran_etc4.
		StringBuffer sql = new StringBuffer();
		
		sql.append("CREATE TABLE " + AppConfig.getMmsTableName() + "\t\t\t\t\t\n");
		sql.append(" (\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\tmms_seq\t\t\t\t\tint\t\t\t\t\tNOT NULL\t\tAUTO_INCREMENT,\t\n");		//	MMS_TABLE_SEQ
		sql.append("\t\tfile_cnt\t\t\t\t\t\tint\t\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\n");		//	첨부파일 갯수	
		sql.append("\t\tbuild_yn\t\t\t\t\tchar(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");		//	파일생성여부
		sql.append("\t\tmms_body\t\t\t\ttext,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");		//	MMS 본문 내용
		sql.append("\t\tmms_subject\t\t\tvarchar(40),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");		//	제목
		sql.append("\t\tfile_type1\t\t\t\t\tvarchar(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");		//	파일TYPE1
		sql.append("\t\tfile_type2\t\t\t\t\tvarchar(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\tfile_type3\t\t\t\t\tvarchar(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\tfile_type4\t\t\t\t\tvarchar(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\tfile_type5\t\t\t\t\tvarchar(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\tfile_name1\t\t\t\tvarchar(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\n");		//	파일NAME1
		sql.append("\t\tfile_name2\t\t\t\tvarchar(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\tfile_name3\t\t\t\tvarchar(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\tfile_name4\t\t\t\tvarchar(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\tfile_name5\t\t\t\tvarchar(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\tservice_dep1\t\t\tvarchar(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");		//	SERVICE_DEP1
		sql.append("\t\tservice_dep2\t\t\tvarchar(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");		//	SERVICE_DEP2
		sql.append("\t\tservice_dep3\t\t\tvarchar(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");		//	SERVICE_DEP3
		sql.append("\t\tservice_dep4\t\t\tvarchar(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");		//	SERVICE_DEP4
		sql.append("\t\tservice_dep5\t\t\tvarchar(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");		//	SERVICE_DEP5			
	
		// The barcode columns exist only when isBarcodeUsed is true when the table is created.
		// selectPendingQuery and updateMmsFileQuery check the same flag, so a table created with
		// it off cannot serve queries built with it on.
		if(AppConfig.isBarcodeUsed()) {	// BAR 정보 사용시
			sql.append("\t\tbar_type\t\t\t\t\tvarchar(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");		//	BOX TYPE
			sql.append("\t\tbar_merge_file\t\t\tint,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");		//	BAR 합성여부
			sql.append("\t\tbar_value\t\t\t\t\tvarchar(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\n");		//	BAR value
			sql.append("\t\tbar_value_view_yn\tchar(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");		//	BAR_VALUE 노출 여부
			sql.append("\t\tbar_size_width\t\t\tint,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");		//	BAR SIZE 가로
			sql.append("\t\tbar_size_height\t\tint,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");		//	BAR SIZE 세로
			sql.append("\t\tbar_position_x\t\t\tint,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");		//	BAR POSITION x
			sql.append("\t\tbar_position_y\t\t\tint,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");		//	BAR POSITION y
			sql.append("\t\tbar_file_name\t\t\tvarchar(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\n");		//	BOX & BAR 합성파일명
		}
		
		sql.append("\t\tskn_file_date\t\t\tdatetime,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");		//	MAKE FILE DATE
		sql.append("\t\tskn_file_name\t\t\tvarchar(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\n");		//	MAKE FILE NAME
		sql.append("\t\tPRIMARY KEY( mms_seq )\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		
		sql.append(" );\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");

		return sql.toString();
	}

	/**
	 * <pre>
	 * Action : return an empty query
	 * Extra  : 
	 * </pre>
	 * @return
	 */
	@Override
	public String createMmsLogTableSql(String string) {
		StringBuffer sql = new StringBuffer();
		return sql.toString();
	}

	/**
	 * <pre>
	 * Action : return a query for creating table for Spam table
	 * Extra  : 
	 * </pre>
	 * @return
	 */
	@Override
	public String createSpamTableSql() {
		// spam_seq is the AUTO_INCREMENT key. createSpamTable adds the only secondary index, on
		// spam_id, spam_call_to and spam_call_from.
		StringBuffer sql = new StringBuffer();
		sql.append("\tCREATE TABLE " + AppConfig.getSpamTableName() + "\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t(                       \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\tspam_seq\t\t\t\tint\t\t\t\t\t\tNOT NULL\t\tAUTO_INCREMENT,\t\n");
		sql.append("\t\tspam_flag\t\t\t\tchar(1)\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\tspam_id\t\t\t\t\tvarchar(20),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\tspam_date\t\t\t\tdatetime\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\tspam_call_to\t\t\tvarchar(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\tspam_call_from\t\tvarchar(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\tspam_sms_txt\t\t\tvarchar(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		sql.append("\t\tPRIMARY KEY( spam_seq )\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");				
		sql.append(" );\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");

		return sql.toString();
	}

	/**
	 * <pre>
	 * Action : return a query for getting spam data
	 * Extra  : 
	 * </pre>
	 * @return
	 */
	@Override
	public String selectSpamQuery() {
		// Reads every spam row without a filter, in key order.
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT ");
		sql.append(" spam_seq,");
		sql.append(" spam_flag,");
		sql.append(" spam_id,");
		sql.append(" spam_date,");			        	
		sql.append(" spam_call_to,");			        	
		sql.append(" spam_call_from,");			        	
		sql.append(" spam_sms_txt ");			        	
		sql.append(" FROM " + AppConfig.getSpamTableName() + "");
		sql.append(" ORDER BY spam_seq");
		return sql.toString();
	}
	
	/**
	 * <pre>
	 * Action : return query for getting tables in a database
	 * Extra  : 
	 * </pre>
	 * @return
	 */
	@Override
	public String tableExistsQuery(String strTableName) {
		// The template's placeholder is replaced with the normalized table name, so the existence
		// check and the index names in this file use the same normalized form.
		StringBuffer sql = new StringBuffer();
		sql.append("SHOW TABLES LIKE 'compareTableName'");
		return SqlUtil.replace(sql.toString(), "compareTableName", TableNameUtil.normalize(strTableName));
	}
	
	/**
	 * <pre>
	 * Action : return query for updating MMS file build result
	 * Extra  : 
	 * </pre>
	 * @return
	 */
	@Override
	public String updateMmsFileQuery() {
		// Three bind parameters, or four with barcodes: build flag, optional barcode file name,
		// file name, then mms_seq. skn_file_date takes the server's now().
		StringBuffer sql = new StringBuffer();
		sql.append("UPDATE " + AppConfig.getMmsTableName());
		sql.append(" SET build_yn = ?");
		
		if(AppConfig.isBarcodeUsed()) {
			sql.append(", bar_file_name = ?");
		}
		
		sql.append(", skn_file_date = now()");
		sql.append(", skn_file_name = ?");
		sql.append(" WHERE mms_seq = ?");
		return sql.toString();
	}

	/**
	 * Intentionally empty for this provider.
	 */
	@Override
	public void markMmsError(Connection con, MessageRecord item) {
	}

	/**
	 * updateErrorStatus
	 * <pre>
	 * Action : MMS 파일 생성 실패시 전송이력에 업데이트 한다. 
	 * Extra  : 
	 * </pre>
	 * @throws SQLException 
	 */
	@Override
	public void markMmsFileError(Connection con, MmsFailure mmsItem) throws SQLException {

		// Marks a failed MMS file build with two updates on the same connection. First the message
		// row gets the complete status and result code "x"; then the MMS row gets the configured
		// build-fail flag and the current server time. If the first update throws, the second
		// never runs. No commit or rollback is issued here, so whether the pair lands together
		// depends on the connection's auto-commit setting.
		PreparedStatement pstmt = null;
		
		String resultCode = AppConfig.getCompleteStatus();
		String resultCode2 = "x";
		// The numeric keys are turned into text and concatenated into the statements rather than
		// bound as parameters.
		String tran_pr = String.valueOf(mmsItem.getTranPr());
		String mms_seq = String.valueOf(mmsItem.getMmsSeq());
		
		StringBuffer tranQuery = new StringBuffer();
		StringBuffer mmsQuery = new StringBuffer();
		
		tranQuery.append("UPDATE " + AppConfig.getTranTableName());
		tranQuery.append(" SET tran_status = '" + resultCode + "'" );
		tranQuery.append(" , tran_rslt = '" + resultCode2 + "'" );
		tranQuery.append(" WHERE tran_pr = " + tran_pr);
		
		mmsQuery.append("UPDATE " + AppConfig.getMmsTableName());
		mmsQuery.append(" SET build_yn = '" + AppConfig.getBuildFailFlag() + "'" );
		mmsQuery.append(", skn_file_date = now() ");
		mmsQuery.append(" WHERE mms_seq = " + mms_seq);
		
		try{
			pstmt = con.prepareStatement(tranQuery.toString());
			logger.info("[TRAN_RSLT = '" + resultCode2 + "'] MMS File Error PR[" + mmsItem.getTranPr() + "] TABLE[" + tranQuery.toString() + "]");
	        pstmt.executeUpdate();
	        
	        // The first statement is closed and nulled before reuse, so the finally block closes
	        // only the second one.
	        if( pstmt != null ) 	{			pstmt.close(); 	pstmt = null;}
	        
	        pstmt = con.prepareStatement(mmsQuery.toString());
	        logger.info("[BUILD_YN = '" + AppConfig.getBuildFailFlag() + "'] MMS File Error PR[" + mmsItem.getMmsSeq() + "] TABLE[" + mmsQuery.toString() + "]");
	        pstmt.executeUpdate();
		}finally{
			if( pstmt != null ) 	{			pstmt.close(); 	pstmt = null;}
		}
	}

	/**
	 * Intentionally empty for this provider.
	 */
	@Override
	public void updateMmsFileError(Connection con, ResultItem item) {
	}

	/**
	 * <pre>
	 * Action : return query for updating status with SENT date
	 * Extra  : 
	 * </pre>
	 * @return
	 */
	@Override
	public String buildUpdateStateRangeQuery(String startDate, String endDate) {
		// Bind order: new status, current status, then the start date if present, then the end
		// date if present. An empty string drops its condition, e.g. ("x", "") adds only tran_date
		// >= ?, giving three parameters. A null argument throws NullPointerException at length().
		StringBuffer sql = new StringBuffer();
		sql.append("UPDATE " + AppConfig.getTranTableName() + " SET tran_status = ? WHERE tran_status = ?");
		if(startDate.length() > 0) {
			sql.append(" AND tran_date >= ?");	
		}
		if(endDate.length() > 0) {
			sql.append(" AND tran_date <= ?");	
		}
		
		return sql.toString();
	}
}
