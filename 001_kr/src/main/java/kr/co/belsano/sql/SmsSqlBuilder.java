/*
 * Builds the SQL text for a message table, a content table, a log table, a spam table and their
 * indexes, and runs the DDL that creates whichever of these are missing. prepare is the entry
 * point for schema setup: it works out the four table names, checks each one through
 * tableExistsQuery against db_class, and calls the create methods, which share the same
 * check-then-create pattern. The other methods return query strings with ? placeholders that
 * callers bind in order: move queries copy message rows into a log table, and delete queries
 * remove rows from the message table. Column sets depend on AppConfig flags (sub id, barcode,
 * extra columns) that are read on every call, so DDL and DML built under the same settings stay in
 * step.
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

public class SmsSqlBuilder implements SqlProvider {

	/**
	 * Logger comes from the AppConfig singleton when the builder is constructed. It is used only
	 * for the [MAKE TABLE ] and [MAKE INDEX ] trace lines and the MMS file error lines.
	 */
	Logger		logger	= AppConfig.getInstance().getLogger();

	@Override
	public void createAltLogTable(Connection conn, String tableName) {
	}

	/**
	 * Returns the CREATE TABLE text for the message table named by AppConfig.getMsgTable().
	 * MSG_SEQ is generated by the database, starting at 1 in steps of 1, and is the primary key.
	 * The tab padding is only whitespace; callers log the text after trim().
	 */
	@Override
	public String createMessageTableSql() {
		StringBuffer buffer = new StringBuffer();

		buffer.append("CREATE TABLE " + AppConfig.getMsgTable() + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append(" (\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tUSERDATA\t\tNUMERIC(11),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tMSG_SEQ\t\tNUMERIC(11)\tAUTO_INCREMENT(1,1)\tNOT NULL,\t\t\t\t\t\n");

		// SUB_ID appears only when the sub id flag is on. The move and pending queries add it
		// under the same flag, so the flag must not change between creating the table and querying
		// it.
		if (AppConfig.isUseSubId()) {
			buffer.append("\t\tSUB_ID\t\t\tVARCHAR(20),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		}
		buffer.append("\t\tCUR_STATE\t\tNUMERIC(1)\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tSENT_DATE\t\tTIMESTAMP,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tRSLT_DATE\t\tTIMESTAMP,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tREQ_DATE\t\tTIMESTAMP\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tRSLT_CODE\t\tNUMERIC,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tRSLT_CODE2\tCHAR(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tRSLT_NET\t\tCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tCALL_TO\t\t\tVARCHAR(12),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tCALL_FROM\t\tVARCHAR(12),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tSMS_TXT\t\t\tVARCHAR(160),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tMSG_TYPE\t\tNUMERIC(1)\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tCONT_SEQ\t\tNUMERIC(11),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");

		// Extra column definitions from SqlUtil go after CONT_SEQ, whose line already ends in a
		// comma. They get a trailing ", " so the CONSTRAINT line still follows a separator; when
		// the result is empty, nothing is added.
		if (SqlUtil.getExtraColumnDefs("").length() > 0) {
			buffer.append("\t" +
							SqlUtil.getExtraColumnDefs("") +
							", ");
		}

		// The constraint name is PK_ plus the configured table name as is, with no normalization.
		buffer.append("\t\tCONSTRAINT PK_" + AppConfig.getMsgTable() + " PRIMARY KEY( MSG_SEQ )\t\n");
		buffer.append(" )\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");

		return buffer.toString();
	}

	/**
	 * Returns the CREATE TABLE text for a log table with the given name. Unlike the message table,
	 * MSG_SEQ has no auto increment and no primary key is declared. Its column order matches the
	 * INSERT column lists of the move queries below.
	 */
	@Override
	public String createTableSql(String tableName) {
		StringBuffer buffer = new StringBuffer();

		buffer.append("\tCREATE TABLE " + tableName + "\t\t\t\t\t\n");
		buffer.append(" (\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tUSERDATA\t\tNUMERIC(11),\t\t\t\t\t\t\t\n");

		buffer.append("\t\tMSG_SEQ\t\tNUMERIC(11)\t\tNOT NULL,\t\n");

		if (AppConfig.isUseSubId()) {
			buffer.append("\t\tSUB_ID\t\t\tVARCHAR(20),\t\t\t\t\t\t\t\n");
		}

		buffer.append("\t\tCUR_STATE\t\tNUMERIC(1)\t\t\tNOT NULL,\t\n");
		buffer.append("\t\tSENT_DATE\t\tTIMESTAMP,\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tRSLT_DATE\t\tTIMESTAMP,\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tREQ_DATE\t\tTIMESTAMP\t\t\tNOT NULL,\t\n");
		buffer.append("\t\tRSLT_CODE\t\tNUMERIC,\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tRSLT_CODE2\tCHAR(1),\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tRSLT_NET\t\tCHAR(3),\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tCALL_TO\t\t\tVARCHAR(12),\t\t\t\t\t\t\t\n");
		buffer.append("\t\tCALL_FROM\t\tVARCHAR(12),\t\t\t\t\t\t\t\n");
		buffer.append("\t\tSMS_TXT\t\t\tVARCHAR(160),\t\t\t\t\t\t\t\n");
		buffer.append("\t\tMSG_TYPE\t\tNUMERIC(1)\t\t\tNOT NULL,\t\n");
		// CONT_SEQ ends without a comma here, and the extra definitions are requested with "," as
		// the argument. The message table instead passes "" and appends ", " itself, so keep the
		// two in step when changing the extra-column format.
		buffer.append("\t\tCONT_SEQ\t\tNUMERIC(11)\t\t\t\t\t\t\t\n");

		if (SqlUtil.getExtraColumnDefs("").length() > 0) {
			buffer.append("\t" +
							SqlUtil.getExtraColumnDefs(","));
		}

		buffer.append(" )\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");

		return buffer.toString();
	}

	/**
	 * Generic CREATE INDEX builder. values is pasted between the parentheses unchanged, so it must
	 * already be a comma-separated column list such as "SPAM_ID, SPAM_CALL_TO, SPAM_CALL_FROM".
	 */
	public String createIndexSql(String tableName, String indexName, String values) {
		StringBuffer buffer = new StringBuffer();

		buffer.append("CREATE INDEX " +
						indexName +
						" ON " +
						tableName +
						" ( " +
						values +
						" )");

		return buffer.toString();
	}

	/**
	 * The index name always derives from AppConfig.getMsgTable(), not from tableName, so with a
	 * message table MSG it is IDX_MSG_01 whichever table it is built on. The columns match the
	 * CUR_STATE and REQ_DATE filters of selectPendingQuery.
	 */
	public String createIndex01Sql(String tableName) {
		StringBuffer buffer = new StringBuffer();
		buffer.append("CREATE INDEX IDX_" + AppConfig.getMsgTable() +
						"_01 ON " +
						tableName +
						" ( CUR_STATE, REQ_DATE ASC )");
		return buffer.toString();
	}

	/**
	 * Follows the same naming rule as createIndex01Sql with the suffix _02, and indexes CALL_TO.
	 */
	public String createIndex02Sql(String tableName) {
		StringBuffer buffer = new StringBuffer();
		buffer.append("CREATE INDEX IDX_" + AppConfig.getMsgTable() +
						"_02 ON " +
						tableName +
						" ( CALL_TO ASC )");
		return buffer.toString();
	}

	@Override
	public String selectMmsAttachFiles(String tableName) {
		StringBuffer buffer = new StringBuffer();

		return buffer.toString();
	}

	/**
	 * Builds a lookup against the db_class catalog, replacing the placeholder word
	 * compareTableName with the table name after TableNameUtil.normalize. Callers treat any
	 * returned row as "table exists" and no row as "missing".
	 */
	@Override
	public String tableExistsQuery(String tableName) {
		StringBuffer buffer = new StringBuffer();
		buffer.append("SELECT * FROM db_class WHERE class_name='compareTableName' ");
		return SqlUtil.replace(buffer.toString(), "compareTableName", TableNameUtil.normalize(tableName));
	}

	/**
	 * Creates one index per entry of AppConfig.getLogIndexList() on the given table. Each entry is
	 * cast to String[] and element 1 is the column list, so an entry with fewer than two elements
	 * throws ArrayIndexOutOfBoundsException. A failing CREATE INDEX stops the loop, and the
	 * SQLException propagates after finally closes the statement.
	 */
	public void createIndexes(Connection conn, String tableName) throws SQLException {
		PreparedStatement ps = null;
		ResultSet rs = null;
		String[] creatTableIdx = null;
		String idxSql = "";
		String idxNum = "";

		try {
			// 설정된 인덱스 목록마다 두 자리 번호를 붙여 인덱스 생성
			for (int i = 0; i < AppConfig.getLogIndexList().size(); i++) {
				creatTableIdx = (String[]) AppConfig.getLogIndexList().get(i);
				// i = 0..8 become "01".."09". From i = 9 on, the number is used as is, so the
				// tenth index is "10" and the hundredth "100".
				if (i < 9) {
					idxNum = "0" + (i + 1);
				} else {
					idxNum = String.valueOf(i + 1);
				}
				String indexName = "IDX_" + TableNameUtil.normalize(tableName) +
								"_" + idxNum;
				idxSql = createIndexSql(tableName, indexName, creatTableIdx[1].toString());
				logger.info("[MAKE INDEX ] ");
				logger.info("[MAKE INDEX ] " + tableName + "." + indexName + " 인덱스 생성");
				logger.info("[MAKE INDEX ] " + idxSql.trim());
				// Closes the statement from the previous iteration before the variable is reused;
				// the last one is closed in finally.
				if (ps != null) ps.close();
				ps = conn.prepareStatement(idxSql);
				ps.executeUpdate();
			}
			rs = null;
			idxSql = "";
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
	 * Creates a log table and its configured indexes when auto-create is on and the existence
	 * check returns no row; otherwise it does nothing.
	 */
	@Override
	public void createLogTable(Connection conn, String tableName) throws SQLException {
		PreparedStatement ps = null;
		ResultSet rs = null;
		String createSql = "";
		boolean tableExists = false;

		try {
			if (AppConfig.isAutoCreateTable()) {
				ps = conn.prepareStatement(tableExistsQuery(tableName));
				rs = ps.executeQuery();
				if (rs.next()) {
					tableExists = true;
				}

				if (ps != null) ps.close();

				if (!tableExists) {
					createSql = createTableSql(tableName);
					logger.info("[MAKE TABLE ] ");
					logger.info("[MAKE TABLE ] " + tableName + " 테이블 생성");
					logger.info("[MAKE TABLE ] " + createSql.trim());
					ps = conn.prepareStatement(createSql);
					ps.executeUpdate();
					// Indexes are built only right after the table is created, so an existing
					// table without them is left as is.
					createIndexes(conn, tableName);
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

	public String buildVoidQueryFor(String tableName) {
		StringBuffer buffer = new StringBuffer();

		return buffer.toString();
	}

	/**
	 * When auto-create is on, checks and creates the whole schema in a fixed order: the message
	 * table with its two indexes, then the log table, then the content table, then the spam table
	 * through createSpamTable. isWatchMgr only matters for the log table: when false, a missing
	 * log table is detected but not created. Any SQLException aborts the remaining steps.
	 */
	@Override
	public void prepare(Connection conn, boolean isWatchMgr) throws SQLException {
		PreparedStatement ps = null;
		ResultSet rs = null;
		String tableName = "";
		String createTable = "";
		String createIdx = "";
		String[] cur_table = new String[4];
		// Six-digit year-and-month stamp of the current local date, used as the monthly log table
		// suffix. SimpleDateFormat with yyyyMM already yields six characters, so substring(0, 6)
		// leaves it unchanged.
		String curDate = new SimpleDateFormat("yyyyMM").format(new Date()).substring(0, 6);

		try {
			// "ONE" 이 아니면 로그 테이블은 월별(_yyyyMM) 테이블을 사용
			if (AppConfig.getLogTableMode().equals("ONE")) {
				cur_table[0] = AppConfig.getMsgTable();
				cur_table[1] = AppConfig.getLogTable();
				cur_table[2] = AppConfig.getContentTable();
				cur_table[3] = AppConfig.getSpamTable();
			} else {
				cur_table[0] = AppConfig.getMsgTable();
				cur_table[1] = AppConfig.getLogTable() + "_" + curDate;
				cur_table[2] = AppConfig.getContentTable();
				cur_table[3] = AppConfig.getSpamTable();
			}

			if (AppConfig.isAutoCreateTable()) {
				// 메시지 테이블 생성
				tableName = cur_table[0];
				ps = conn.prepareStatement(tableExistsQuery(tableName));
				rs = ps.executeQuery();
				// No row from db_class means the message table is missing. The table and both
				// indexes are created together, so an existing message table is never altered or
				// re-indexed.
				if (!rs.next()) {
					if (ps != null) {
						ps.close();
					}

					createTable = createMessageTableSql();
					logger.info("[MAKE TABLE ] ");
					logger.info("[MAKE TABLE ] " + tableName + " 테이블 생성");
					logger.info("[MAKE TABLE ] " + createTable.trim());
					ps = conn.prepareStatement(createTable);
					ps.executeUpdate();
					ps.close();

					createIdx = createIndex01Sql(tableName);
					logger.info("[MAKE INDEX ] ");
					logger.info("[MAKE INDEX ] " + tableName + "." + "IDX_" + AppConfig.getMsgTable() + "_01" + " 인덱스 생성");
					logger.info("[MAKE INDEX ] " + createIdx.trim());
					ps = conn.prepareStatement(createIdx);
					ps.executeUpdate();
					ps.close();

					createIdx = createIndex02Sql(tableName);
					logger.info("[MAKE INDEX ] ");
					logger.info("[MAKE INDEX ] " + tableName + "." + "IDX_" + AppConfig.getMsgTable() + "_02" + " 인덱스 생성");
					logger.info("[MAKE INDEX ] " + createIdx.trim());
					ps = conn.prepareStatement(createIdx);
					ps.executeUpdate();
				}
				if (rs != null) rs.close();
				if (ps != null) ps.close();

				// The log table is looked at only when logging and log auto-create are both
				// enabled, on top of the general auto-create flag checked above.
				if (AppConfig.isLogTableEnabled() && AppConfig.isLogTableAutoCreate() == true) {
					// 로그 테이블 생성
					tableName = cur_table[1];
					ps = conn.prepareStatement(tableExistsQuery(tableName));
					rs = ps.executeQuery();
					if (!rs.next()) {

						// Only a caller passing isWatchMgr true creates the log table and its
						// configured indexes; other callers leave a missing log table alone.
						if (true == isWatchMgr) {
							if (ps != null) ps.close();
							createTable = createTableSql(tableName);
							logger.info("[MAKE TABLE ] ");
							logger.info("[MAKE TABLE ] " + tableName + " 테이블 생성");
							logger.info("[MAKE TABLE ] " + createTable.trim());
							ps = conn.prepareStatement(createTable);
							ps.executeUpdate();
							// 인덱스 생성
							createIndexes(conn, tableName);
						}
					}
					if (rs != null) rs.close();
					if (ps != null) ps.close();
				}

				// 컨텐츠 테이블 생성
				tableName = cur_table[2];
				ps = conn.prepareStatement(tableExistsQuery(tableName));
				rs = ps.executeQuery();
				// A missing content table is created without any index.
				if (!rs.next()) {
					if (ps != null) ps.close();
					createTable = createContentTableSql();
					logger.info("[MAKE TABLE ] ");
					logger.info("[MAKE TABLE ] " + tableName + " 테이블 생성");
					logger.info("[MAKE TABLE ] " + createTable.trim());
					ps = conn.prepareStatement(createTable);
					ps.executeUpdate();
				}

				// createSpamTable runs its own existence check and does nothing unless the spam
				// filter is enabled.
				createSpamTable(conn, cur_table[3]);

			}
		} finally {
			if (rs != null) rs.close();
			if (ps != null) ps.close();
		}
	}

	@Override
	public String selectMmsSendList() {
		StringBuffer buffer = new StringBuffer();

		return buffer.toString();
	}

	@Override
	public String updateReport(String tableName) {
		StringBuffer buffer = new StringBuffer();

		return buffer.toString();
	}

	/**
	 * Returns the CREATE TABLE text for the content table; CONT_SEQ is generated by the database
	 * and is the primary key. The FILE_TYPE, FILE_NAME and SERVICE_DEP columns are fixed sets
	 * numbered 1 to 5.
	 */
	@Override
	public String createContentTableSql() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("\tCREATE TABLE " + AppConfig.getContentTable() + "\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append(" (\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tCONT_SEQ\t\t\t\t\tNUMERIC(11)\t\tAUTO_INCREMENT(1,1)\tNOT NULL,\t\t\t\t\n");
		buffer.append("\t\tFILE_CNT\t\t\t\t\t\tNUMERIC\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tBUILD_YN\t\t\t\t\t\tCHAR(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tMMS_BODY\t\t\t\t\tVARCHAR(4000),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tMMS_SUBJECT\t\t\tVARCHAR(40),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tFILE_TYPE1\t\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tFILE_TYPE2\t\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tFILE_TYPE3\t\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tFILE_TYPE4\t\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tFILE_TYPE5\t\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tFILE_NAME1\t\t\t\t\tVARCHAR(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tFILE_NAME2\t\t\t\t\tVARCHAR(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tFILE_NAME3\t\t\t\t\tVARCHAR(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tFILE_NAME4\t\t\t\t\tVARCHAR(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tFILE_NAME5\t\t\t\t\tVARCHAR(100),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tSERVICE_DEP1\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tSERVICE_DEP2\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tSERVICE_DEP3\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tSERVICE_DEP4\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tSERVICE_DEP5\t\t\t\tVARCHAR(3),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");

		// The barcode columns exist only under the barcode flag. selectPendingQuery and
		// updateMmsFileQuery add BAR_ columns under the same flag, so the flag has to match the
		// table that was actually created.
		if (AppConfig.isUseBarcode()) {
			buffer.append("\t\tBAR_TYPE\t\t\t\t\tVARCHAR(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			buffer.append("\t\tBAR_MERGE_FILE\t\t\tNUMERIC,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			buffer.append("\t\tBAR_VALUE\t\t\t\t\tVARCHAR(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			buffer.append("\t\tBAR_VALUE_VIEW_YN\tCHAR(1),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			buffer.append("\t\tBAR_SIZE_WIDTH\t\t\tNUMERIC,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			buffer.append("\t\tBAR_SIZE_HEIGHT\t\tNUMERIC,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			buffer.append("\t\tBAR_POSITION_X\t\t\tNUMERIC,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			buffer.append("\t\tBAR_POSITION_Y\t\t\tNUMERIC,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
			buffer.append("\t\tBAR_FILE_NAME\t\t\tVARCHAR(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		}
		buffer.append("\t\tSKN_FILE_DATE\t\t\tTIMESTAMP,\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tSKN_FILE_NAME\t\t\tVARCHAR(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tCONSTRAINT PK_" + AppConfig.getContentTable() + " PRIMARY KEY( CONT_SEQ )\t\n");
		buffer.append("\t)\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");

		return buffer.toString();
	}

	/**
	 * Returns the CREATE TABLE text for the spam table, keyed by a database-generated SPAM_SEQ.
	 * Besides the key, SPAM_FLAG and SPAM_DATE are the only NOT NULL columns.
	 */
	@Override
	public String createSpamTableSql() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("\tCREATE TABLE " + AppConfig.getSpamTable() + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t(                       \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tSPAM_SEQ\t\t\t\t\tNUMERIC(11)\t\tAUTO_INCREMENT(1,1)\tNOT NULL,\t\t\n");
		buffer.append("\t\tSPAM_FLAG\t\t\t\t\tCHAR(1)\t\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tSPAM_ID\t\t\t\t\t\tVARCHAR(20),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tSPAM_DATE\t\t\t\t\tTIMESTAMP\t\t\tNOT NULL,\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tSPAM_CALL_TO\t\t\tVARCHAR(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tSPAM_CALL_FROM\t\tVARCHAR(15),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append("\t\tSPAM_SMS_TXT\t\t\tVARCHAR(255),\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		buffer.append(" \tCONSTRAINT pk_" + AppConfig.getSpamTable() + " PRIMARY KEY( SPAM_SEQ )\t\t\n");
		buffer.append("\t)\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n");
		return buffer.toString();
	}

	/**
	 * When the spam filter is on and the table is missing, creates the spam table and one index
	 * over SPAM_ID, SPAM_CALL_TO and SPAM_CALL_FROM. The index is named from the normalized table
	 * name with the suffix _01, unlike the message table indexes, which use the configured name as
	 * is.
	 */
	@Override
	public void createSpamTable(Connection conn, String tableName) throws SQLException {
		PreparedStatement ps = null;
		ResultSet rs = null;
		String createSql = "";

		try {
			if (AppConfig.isSpamFilterEnabled()) {
				ps = conn.prepareStatement(tableExistsQuery(tableName));
				rs = ps.executeQuery();
				if (!rs.next()) {

					if (ps != null) ps.close();

					createSql = createSpamTableSql();
					logger.info("[MAKE TABLE ] ");
					logger.info("[MAKE TABLE ] " + tableName + " 테이블 생성");
					logger.info("[MAKE TABLE ] " + createSql.trim());
					ps = conn.prepareStatement(createSql);
					ps.executeUpdate();
					ps.close();

					String indexName = "IDX_" + TableNameUtil.normalize(tableName) +
									"_" + "01";
					String sql = createIndexSql(tableName, indexName, "SPAM_ID, SPAM_CALL_TO, SPAM_CALL_FROM");
					logger.info("[MAKE INDEX ] ");
					logger.info("[MAKE INDEX ] " + tableName + "." + indexName + " 인덱스 생성");
					logger.info("[MAKE INDEX ] " + sql.trim());
					ps = conn.prepareStatement(sql);
					ps.executeUpdate();
				}
			}
		} finally {
			if (rs != null) rs.close();
			if (ps != null) ps.close();
		}
	}

	/**
	 * Reads every spam row in SPAM_SEQ order and takes no parameters.
	 */
	@Override
	public String selectSpamQuery() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("SELECT ");
		buffer.append(" SPAM_SEQ,");
		buffer.append(" SPAM_FLAG,");
		buffer.append(" SPAM_ID,");
		buffer.append(" SPAM_DATE,");
		buffer.append(" SPAM_CALL_TO,");
		buffer.append(" SPAM_CALL_FROM,");
		buffer.append(" SPAM_SMS_TXT ");
		buffer.append(" FROM " + AppConfig.getSpamTable());
		buffer.append(" ORDER BY SPAM_SEQ");

		return buffer.toString();
	}

	@Override
	public void markMmsFileError(Connection conn, MmsFailure fail) {
	}

	@Override
	public void updateMmsFileError(Connection conn, ResultItem result) {
	}

	@Override
	public String updateMmsSent() {
		StringBuffer buffer = new StringBuffer();
		return buffer.toString();
	}

	/**
	 * Builds an INSERT ... SELECT that copies completed message rows into a table named by the
	 * configured log table name followed by the literal text _yyyymm. The INSERT column list and
	 * the SELECT list are written in the same order, with SUB_ID and the SqlUtil extra columns
	 * under the same conditions, so a column added to one must be added to the other at the same
	 * position. The single ? is a 14-character time string in YYYYMMDDHH24MISS form.
	 */
	@Override
	public String getEndedMoveQuery() {
		StringBuffer buffer = new StringBuffer();
		String suffix = SqlUtil.getExtraColumns();
		buffer.append("INSERT INTO " + AppConfig.getLogTable() +
						"_yyyymm ");
		buffer.append(" ( ");

		buffer.append(" USERDATA, ");
		buffer.append(" MSG_SEQ, ");

		if (AppConfig.isUseSubId()) {
			buffer.append(" SUB_ID, ");
		}

		buffer.append(" CUR_STATE, ");
		buffer.append(" SENT_DATE, ");
		buffer.append(" RSLT_DATE, ");
		buffer.append(" REQ_DATE, ");
		buffer.append(" RSLT_CODE, ");
		buffer.append(" RSLT_CODE2, ");
		buffer.append(" RSLT_NET, ");
		buffer.append(" CALL_TO, ");
		buffer.append(" CALL_FROM, ");
		buffer.append(" SMS_TXT, ");
		buffer.append(" MSG_TYPE, ");
		buffer.append(" CONT_SEQ ");
		buffer.append(suffix + " ) ");

		buffer.append(" SELECT ");
		buffer.append(" USERDATA, ");
		buffer.append(" MSG_SEQ, ");

		if (AppConfig.isUseSubId()) {
			buffer.append(" SUB_ID, ");
		}

		buffer.append(" CUR_STATE, ");
		buffer.append(" SENT_DATE, ");
		buffer.append(" RSLT_DATE, ");
		buffer.append(" REQ_DATE, ");
		buffer.append(" RSLT_CODE, ");
		buffer.append(" RSLT_CODE2, ");
		buffer.append(" RSLT_NET, ");
		buffer.append(" CALL_TO, ");
		buffer.append(" CALL_FROM, ");
		buffer.append(" SMS_TXT, ");
		buffer.append(" MSG_TYPE, ");
		buffer.append(" CONT_SEQ ");
		buffer.append(suffix + " FROM " + AppConfig.getMsgTable());

		buffer.append(" WHERE CUR_STATE = " + AppConfig.getCompleteState());
		// Copies completed rows sent at or after the bound time, plus completed rows with no
		// SENT_DATE. getEndedMoveMonthQuery takes the SENT_DATE < ? side instead, which leaves out
		// rows with a null SENT_DATE.
		buffer.append(" AND ( SENT_DATE >= TO_TIMESTAMP( ?, 'YYYYMMDDHH24MISS' ) OR SENT_DATE IS NULL )");

		return buffer.toString();
	}

	/**
	 * Same column copy as getEndedMoveQuery, but for exactly one message row, chosen by the
	 * MSG_SEQ bound to the single ?. CUR_STATE is not checked here.
	 */
	@Override
	public String getRealtimeMoveQuery() {
		StringBuffer buffer = new StringBuffer();
		String suffix = SqlUtil.getExtraColumns();
		buffer.append("INSERT INTO " + AppConfig.getLogTable() +
						"_yyyymm ");
		buffer.append(" ( ");

		buffer.append(" USERDATA, ");
		buffer.append(" MSG_SEQ, ");

		if (AppConfig.isUseSubId()) {
			buffer.append(" SUB_ID, ");
		}

		buffer.append(" CUR_STATE, ");
		buffer.append(" SENT_DATE, ");
		buffer.append(" RSLT_DATE, ");
		buffer.append(" REQ_DATE, ");
		buffer.append(" RSLT_CODE, ");
		buffer.append(" RSLT_CODE2, ");
		buffer.append(" RSLT_NET, ");
		buffer.append(" CALL_TO, ");
		buffer.append(" CALL_FROM, ");
		buffer.append(" SMS_TXT, ");
		buffer.append(" MSG_TYPE, ");
		buffer.append(" CONT_SEQ ");
		buffer.append(suffix + " ) ");

		buffer.append(" SELECT ");
		buffer.append(" USERDATA, ");
		buffer.append(" MSG_SEQ, ");

		if (AppConfig.isUseSubId()) {
			buffer.append(" SUB_ID, ");
		}

		buffer.append(" CUR_STATE, ");
		buffer.append(" SENT_DATE, ");
		buffer.append(" RSLT_DATE, ");
		buffer.append(" REQ_DATE, ");
		buffer.append(" RSLT_CODE, ");
		buffer.append(" RSLT_CODE2, ");
		buffer.append(" RSLT_NET, ");
		buffer.append(" CALL_TO, ");
		buffer.append(" CALL_FROM, ");
		buffer.append(" SMS_TXT, ");
		buffer.append(" MSG_TYPE, ");
		buffer.append(" CONT_SEQ ");
		buffer.append(suffix + " FROM " + AppConfig.getMsgTable());
		buffer.append(" WHERE " + AppConfig.getMsgTable() +
						".MSG_SEQ = ?");

		return buffer.toString();
	}

	/**
	 * Same column copy as getEndedMoveQuery, restricted to completed rows whose SENT_DATE is
	 * strictly before the bound time. Rows with a null SENT_DATE never match this comparison.
	 */
	@Override
	public String getEndedMoveMonthQuery() {
		StringBuffer buffer = new StringBuffer();
		String suffix = SqlUtil.getExtraColumns();
		buffer.append("INSERT INTO " + AppConfig.getLogTable() +
						"_yyyymm ");
		buffer.append(" ( ");

		buffer.append(" USERDATA, ");
		buffer.append(" MSG_SEQ, ");

		if (AppConfig.isUseSubId()) {
			buffer.append(" SUB_ID, ");
		}

		buffer.append(" CUR_STATE, ");
		buffer.append(" SENT_DATE, ");
		buffer.append(" RSLT_DATE, ");
		buffer.append(" REQ_DATE, ");
		buffer.append(" RSLT_CODE, ");
		buffer.append(" RSLT_CODE2, ");
		buffer.append(" RSLT_NET, ");
		buffer.append(" CALL_TO, ");
		buffer.append(" CALL_FROM, ");
		buffer.append(" SMS_TXT, ");
		buffer.append(" MSG_TYPE, ");
		buffer.append(" CONT_SEQ ");
		buffer.append(suffix + " ) ");

		buffer.append(" SELECT ");
		buffer.append(" USERDATA, ");
		buffer.append(" MSG_SEQ, ");

		if (AppConfig.isUseSubId()) {
			buffer.append(" SUB_ID, ");
		}

		buffer.append(" CUR_STATE, ");
		buffer.append(" SENT_DATE, ");
		buffer.append(" RSLT_DATE, ");
		buffer.append(" REQ_DATE, ");
		buffer.append(" RSLT_CODE, ");
		buffer.append(" RSLT_CODE2, ");
		buffer.append(" RSLT_NET, ");
		buffer.append(" CALL_TO, ");
		buffer.append(" CALL_FROM, ");
		buffer.append(" SMS_TXT, ");
		buffer.append(" MSG_TYPE, ");
		buffer.append(" CONT_SEQ ");
		buffer.append(suffix + " FROM " + AppConfig.getMsgTable());

		buffer.append(" WHERE CUR_STATE = " + AppConfig.getCompleteState());
		buffer.append(" AND SENT_DATE < TO_TIMESTAMP( ?,'YYYYMMDDHH24MISS' )");

		return buffer.toString();
	}

	@Override
	public String updateSmsSent(String startDate, String endDate, String isPleased, String targetCol) {
		StringBuffer buffer = new StringBuffer();
		return buffer.toString();
	}

	/**
	 * Same column copy again, but takes rows in either the complete or the sent state whose
	 * SENT_DATE is at or before the bound time, or is null.
	 */
	@Override
	public String insertStatusRangeQuery() {
		StringBuffer buffer = new StringBuffer();
		String suffix = SqlUtil.getExtraColumns();
		buffer.append("INSERT INTO " + AppConfig.getLogTable() +
						"_yyyymm ");
		buffer.append(" ( ");

		buffer.append(" USERDATA, ");
		buffer.append(" MSG_SEQ, ");

		if (AppConfig.isUseSubId()) {
			buffer.append(" SUB_ID, ");
		}

		buffer.append(" CUR_STATE, ");
		buffer.append(" SENT_DATE, ");
		buffer.append(" RSLT_DATE, ");
		buffer.append(" REQ_DATE, ");
		buffer.append(" RSLT_CODE, ");
		buffer.append(" RSLT_CODE2, ");
		buffer.append(" RSLT_NET, ");
		buffer.append(" CALL_TO, ");
		buffer.append(" CALL_FROM, ");
		buffer.append(" SMS_TXT, ");
		buffer.append(" MSG_TYPE, ");
		buffer.append(" CONT_SEQ ");
		buffer.append(suffix + " ) ");

		buffer.append("SELECT ");
		buffer.append(" USERDATA, ");
		buffer.append(" MSG_SEQ, ");

		if (AppConfig.isUseSubId()) {
			buffer.append(" SUB_ID, ");
		}

		buffer.append(" CUR_STATE, ");
		buffer.append(" SENT_DATE, ");
		buffer.append(" RSLT_DATE, ");
		buffer.append(" REQ_DATE, ");
		buffer.append(" RSLT_CODE, ");
		buffer.append(" RSLT_CODE2, ");
		buffer.append(" RSLT_NET, ");
		buffer.append(" CALL_TO, ");
		buffer.append(" CALL_FROM, ");
		buffer.append(" SMS_TXT, ");
		buffer.append(" MSG_TYPE, ");
		buffer.append(" CONT_SEQ ");
		buffer.append(suffix + " FROM " + AppConfig.getMsgTable());

		// The parentheses keep the OR on CUR_STATE from swallowing the date condition. Without
		// them, c OR (s AND date) would copy every completed row regardless of SENT_DATE.
		buffer.append(" WHERE ( CUR_STATE = " + AppConfig.getCompleteState());
		buffer.append(" OR CUR_STATE = " + AppConfig.getSentState() + " ) ");
		buffer.append(" AND ( SENT_DATE <= TO_TIMESTAMP( ?, 'YYYYMMDDHH24MISS' ) OR SENT_DATE IS NULL )");

		return buffer.toString();
	}

	@Override
	public String createMmsLogTableSql(String tableName) {
		StringBuffer buffer = new StringBuffer();
		return buffer.toString();
	}

	/**
	 * Lists MSG_SEQ and SENT_DATE of completed message rows, ordered by MSG_SEQ. ROWNUM <
	 * fetchLimit keeps at most fetchLimit - 1 rows; for example, a limit of 100 returns up to 99.
	 */
	@Override
	public String getRealtimeSelectQuery() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("SELECT ");
		buffer.append(" MSG_SEQ, ");
		buffer.append(" SENT_DATE ");
		buffer.append(" FROM " + AppConfig.getMsgTable());
		buffer.append(" WHERE " + AppConfig.getMsgTable() +
						".CUR_STATE = " + AppConfig.getCompleteState());
		buffer.append(" AND ROWNUM < " + AppConfig.getFetchLimit());
		buffer.append(" ORDER BY " + AppConfig.getMsgTable() +
						".MSG_SEQ");

		return buffer.toString();
	}

	@Override
	public String createSequenceSql() {
		StringBuffer buffer = new StringBuffer();

		return buffer.toString();
	}

	/**
	 * Deletes every completed row of the message table with no date bound and takes no parameters.
	 * getRealtimeDeleteQuery removes one row by MSG_SEQ instead.
	 */
	@Override
	public String getEndedDeleteQuery() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("DELETE FROM " + AppConfig.getMsgTable() +
						" WHERE CUR_STATE = " +
						AppConfig.getCompleteState());
		return buffer.toString();
	}

	@Override
	public String getRealtimeDeleteQuery() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("DELETE FROM " + AppConfig.getMsgTable() +
						" WHERE " + AppConfig.getMsgTable() +
						".MSG_SEQ = ?");

		return buffer.toString();
	}

	/**
	 * Deletes message rows of any state whose SENT_DATE is at or before the bound 14-character
	 * time. Rows with a null SENT_DATE are not matched.
	 */
	@Override
	public String deleteBeforeDateQuery() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("DELETE FROM " + AppConfig.getMsgTable() +
						" WHERE SENT_DATE <=TO_TIMESTAMP( ?, 'YYYYMMDDHH24MISS' )");

		return buffer.toString();
	}

	public String buildEmptyPlaceholder() {
		StringBuffer buffer = new StringBuffer();

		return buffer.toString();
	}

	/**
	 * Moves rows from one state to another, optionally bounded by send time. Placeholders in order
	 * are the new CUR_STATE, the old CUR_STATE, then the start time if startDate is non-empty and
	 * the end time if endDate is non-empty, so the caller binds two, three or four values. Both
	 * arguments must be non-null, and only their lengths are used, not their text. For example,
	 * startDate "" with a non-empty endDate gives three placeholders, the third being the end
	 * time.
	 */
	@Override
	public String buildUpdateStateRangeQuery(String startDate, String endDate) {
		StringBuffer buffer = new StringBuffer();
		buffer.append("UPDATE " + AppConfig.getMsgTable() +
						" SET CUR_STATE = ? WHERE CUR_STATE = ?");

		if (startDate.length() > 0) buffer.append(" AND SENT_DATE >= TO_TIMESTAMP( ?, 'YYYYMMDDHH24MISS' )");
		if (endDate.length() > 0) buffer.append(" AND SENT_DATE <= TO_TIMESTAMP( ?, 'YYYYMMDDHH24MISS' )");

		return buffer.toString();
	}

	/**
	 * Marks an MMS message as failed in two steps. First the message row is set to the complete
	 * state with RSLT_CODE2 'x'; then its content row gets BUILD_YN set to the configured build
	 * error flag and SKN_FILE_DATE set to the current time. If the first update throws, the
	 * content row is left untouched, and no commit or rollback is issued here.
	 */
	@Override
	public void markMmsError(Connection conn, MessageRecord mt) throws SQLException {
		PreparedStatement ps = null;
		StringBuffer buffer01 = new StringBuffer();
		StringBuffer buffer02 = new StringBuffer();
		String state = AppConfig.getCompleteState();
		String trRslt = "x";
		String msgSeq = String.valueOf(mt.getMsgSeq());
		String contSeq = String.valueOf(mt.getContSeq());

		buffer01.append("UPDATE " + AppConfig.getMsgTable());
		buffer01.append(" SET CUR_STATE = " +
						state);
		buffer01.append(" , RSLT_CODE2 = '" +
						trRslt +
						"'");
		buffer01.append(" WHERE MSG_SEQ = " +
						msgSeq);

		buffer02.append("UPDATE " + AppConfig.getContentTable());
		buffer02.append(" SET BUILD_YN = '" +
						AppConfig.getBuildErrorFlag() +
						"'");
		buffer02.append(", SKN_FILE_DATE = CURRENT_TIMESTAMP ");
		buffer02.append(" WHERE CONT_SEQ = " +
						contSeq);

		try {
			ps = conn.prepareStatement(buffer01.toString());
			logger.info("[TRAN_RSLT = '" +
							trRslt +
							"'] MMS File Error PR[" +
							mt.getMsgSeq() +
							"] TABLE[" +
							buffer01.toString() +
							"]");
			ps.executeUpdate();

			// Closes the first statement before ps is reused; the second is closed in finally.
			if (ps != null) {
				ps.close();
			}

			ps = conn.prepareStatement(buffer02.toString());
			logger.info("[BUILD_YN = '" +
							AppConfig.getBuildErrorFlag() +
							"'] MMS File Error PR[" +
							mt.getContSeq() +
							"] TABLE[" +
							buffer02.toString() +
							"]");
			ps.executeUpdate();
		} finally {
			if (ps != null) ps.close();
		}
	}

	/**
	 * Records a send result with the placeholders CUR_STATE, RSLT_CODE2 and MSG_SEQ in that order.
	 * SENT_DATE, and RSLT_DATE when the result-date-on-send flag is on, are set to the database's
	 * current time, so the flag never changes the parameter count.
	 */
	@Override
	public String updateResultQuery() {
		StringBuffer buffer = new StringBuffer();

		buffer.append("UPDATE " + AppConfig.getMsgTable() +
						" SET " +
						"CUR_STATE = ?,");
		buffer.append(" RSLT_CODE2 = ?");
		buffer.append(", SENT_DATE = CURRENT_TIMESTAMP");

		if (AppConfig.isSetResultDateOnSend()) buffer.append(", RSLT_DATE = CURRENT_TIMESTAMP");

		buffer.append(" WHERE MSG_SEQ = ?");

		return buffer.toString();
	}

	/**
	 * Records a delivery report with six placeholders in this order: CUR_STATE, RSLT_DATE as a
	 * 14-character YYYYMMDDHH24MISS string, RSLT_CODE, RSLT_CODE2, RSLT_NET, MSG_SEQ.
	 */
	@Override
	public String updateReportQuery() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("UPDATE " + AppConfig.getMsgTable() +
						" SET ");
		buffer.append(" CUR_STATE = ?");
		buffer.append(", RSLT_DATE = TO_TIMESTAMP( ?, 'YYYYMMDDHH24MISS' )");
		buffer.append(", RSLT_CODE = ?");
		buffer.append(", RSLT_CODE2 = ?");
		buffer.append(", RSLT_NET = ?");
		buffer.append(" WHERE MSG_SEQ = ?");

		return buffer.toString();
	}

	/**
	 * Takes two placeholders: the new CUR_STATE, then MSG_SEQ.
	 */
	@Override
	public String updateStateQuery() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("UPDATE " + AppConfig.getMsgTable() +
						" SET  CUR_STATE = ?" +
						" WHERE MSG_SEQ = ?");

		return buffer.toString();
	}

	/**
	 * Fetches message rows waiting in the state bound to the single ?, joined to their content
	 * rows. CONT_SEQ is qualified with the content table because both tables have that column. The
	 * SELECT list changes with the sub id and barcode flags, so callers reading columns by
	 * position have to apply the same flags.
	 */
	@Override
	public String selectPendingQuery() {
		StringBuffer buffer = new StringBuffer();

		buffer.append("SELECT ");
		buffer.append(" USERDATA,");
		buffer.append(" MSG_SEQ,");

		if (AppConfig.isUseSubId()) {
			buffer.append(" SUB_ID, ");
		}

		buffer.append(" CUR_STATE,");
		buffer.append(" SENT_DATE,");
		buffer.append(" RSLT_DATE,");
		buffer.append(" REQ_DATE,");
		buffer.append(" RSLT_CODE,");
		buffer.append(" RSLT_CODE2,");
		buffer.append(" RSLT_NET,");
		buffer.append(" CALL_TO,");
		buffer.append(" CALL_FROM,");
		buffer.append(" SMS_TXT,");
		buffer.append(" MSG_TYPE,");
		buffer.append(" " +
						AppConfig.getContentTable() +
						".CONT_SEQ,");
		buffer.append(" FILE_CNT,");
		buffer.append(" BUILD_YN,");
		buffer.append(" MMS_BODY,");
		buffer.append(" MMS_SUBJECT,");
		buffer.append(" FILE_TYPE1,");
		buffer.append(" FILE_TYPE2,");
		buffer.append(" FILE_TYPE3,");
		buffer.append(" FILE_TYPE4,");
		buffer.append(" FILE_TYPE5,");
		buffer.append(" FILE_NAME1,");
		buffer.append(" FILE_NAME2,");
		buffer.append(" FILE_NAME3,");
		buffer.append(" FILE_NAME4,");
		buffer.append(" FILE_NAME5,");
		buffer.append(" SERVICE_DEP1,");
		buffer.append(" SERVICE_DEP2,");
		buffer.append(" SERVICE_DEP3,");
		buffer.append(" SERVICE_DEP4,");
		buffer.append(" SERVICE_DEP5,");
		// 바코드 컬럼
		if (AppConfig.isUseBarcode()) {
			buffer.append(" BAR_TYPE,");
			buffer.append(" BAR_MERGE_FILE,");
			buffer.append(" BAR_VALUE,");
			buffer.append(" BAR_VALUE_VIEW_YN,");
			buffer.append(" BAR_SIZE_WIDTH,");
			buffer.append(" BAR_SIZE_HEIGHT,");
			buffer.append(" BAR_POSITION_X,");
			buffer.append(" BAR_POSITION_Y,");
			buffer.append(" BAR_FILE_NAME,");
		}
		buffer.append(" SKN_FILE_DATE,");
		buffer.append(" SKN_FILE_NAME");

		buffer.append(" FROM " +
						AppConfig.getMsgTable() +
						", " +
						AppConfig.getContentTable());
		buffer.append(" WHERE " +
						AppConfig.getMsgTable() +
						".MSG_SEQ > 0 AND " +
						AppConfig.getMsgTable() +
						".CUR_STATE = ?");
		// A request is due when REQ_DATE is null, or lies between now minus the configured window
		// and now. The window is the hour limit times 3600, so 24 gives 86400 subtracted from
		// CURRENT_TIMESTAMP. Future-dated requests wait until their REQ_DATE passes.
		buffer.append("  AND ( " +
						AppConfig.getMsgTable() +
						".REQ_DATE IS NULL ");
		buffer.append("  OR ( " +
						AppConfig.getMsgTable() +
						".REQ_DATE <= CURRENT_TIMESTAMP ");
		buffer.append(" AND " +
						AppConfig.getMsgTable() +
						".REQ_DATE >= TO_TIMESTAMP( TO_CHAR( CURRENT_TIMESTAMP - ( ");
		buffer.append(AppConfig.getReqDateLimitHours() +
						" *60 * 60 ) ) ) ) )");
		// The (+) marks the content table as the optional side of the join. An SMS row whose
		// CONT_SEQ has no content row still returns, with null content columns.
		buffer.append("  AND " +
						AppConfig.getMsgTable() +
						".CONT_SEQ = " +
						AppConfig.getContentTable() +
						".CONT_SEQ (+) ");
		// ROWNUM < fetchLimit caps the batch at fetchLimit - 1 rows. The ORDER BY below is added
		// only when the order-by-MSG_SEQ flag is set.
		buffer.append("  AND ROWNUM < " +
						AppConfig.getFetchLimit());

		if (true == AppConfig.isOrderByMsgSeq()) {
			buffer.append(" ORDER BY " +
							AppConfig.getMsgTable() +
							".MSG_SEQ");
		}

		return buffer.toString();
	}

	/**
	 * Saves the built MMS file. The placeholders are BUILD_YN, then BAR_FILE_NAME only under the
	 * barcode flag, then SKN_FILE_NAME, then CONT_SEQ, so CONT_SEQ is parameter 3 without barcode
	 * and 4 with it. SKN_FILE_DATE is set to the current time.
	 */
	@Override
	public String updateMmsFileQuery() {
		StringBuffer buffer = new StringBuffer();

		buffer.append("UPDATE " + AppConfig.getContentTable());
		buffer.append(" SET BUILD_YN = ?");
		if (AppConfig.isUseBarcode()) buffer.append(", BAR_FILE_NAME = ?");
		buffer.append(", SKN_FILE_DATE = CURRENT_TIMESTAMP");
		buffer.append(", SKN_FILE_NAME = ?");
		buffer.append(" WHERE CONT_SEQ = ?");

		return buffer.toString();
	}

}
