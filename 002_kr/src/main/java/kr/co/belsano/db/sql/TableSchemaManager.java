package kr.co.belsano.db.sql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;
import java.util.Set;

import kr.co.belsano.config.AppConfig;
import kr.co.belsano.db.sql.ColumnNames;
import kr.co.belsano.db.sql.SqlBuilder;
import kr.co.belsano.db.sql.TableDefinitions;
import kr.co.belsano.util.Messages;
import kr.co.belsano.msgdb.CodeValueInserter;

import lombok.SneakyThrows;

import org.slf4j.Logger;

import universal.util.DBUtil;
import universal.util.StringUtil;

/**
 * SQL statement generator for DB2 database.
 * Contains all CREATE TABLE, CREATE INDEX, DDL-related, and CRUD SQL methods.
 */
public class TableSchemaManager implements SqlBuilder {

	private final Logger logger = AppConfig.getLogManager().getLogger();
	private final ColumnNames columns = ColumnNames.getInstance(AppConfig.getColumnMode());
	private final TableDefinitions tableDefs = TableDefinitions.getInstance();
	private final Set<String> tableNames = AppConfig.getTableMap().keySet();

	/** Reusable buffer for selectPendingSql(). */
	private final StringBuilder sqlBuffer = new StringBuilder();

	// ========================================
	// CREATE TABLE / TABLE EXISTS / CREATE INDEX
	// ========================================

	/**
	 * Create tables if they don't exist.
	 *
	 * @param conn DB connection
	 * @param fullInit true = also create the sub table
	 */
	@Override
	@SneakyThrows
	public void createTables(Connection conn, boolean fullInit) {

		PreparedStatement pstmt = null;
		ResultSet rs = null;

		// The sub table name comes from Messages.getTableName(0), while createIndexes picks the sub
		// indexes by the AppConfig.getSubTableName() prefix. That name must start with the
		// configured sub name to get those indexes.
		String mainTableName;
		String subTableName;
		String sendLogTableName;

		// Main table.
		mainTableName = AppConfig.getMainTableName();

		// Sub table.
		subTableName = Messages.getTableName(0);

		// Send log table.
		sendLogTableName = AppConfig.getSendLogTableName();

		// Create the table if it does not exist.
		try {

			// If table creation is enabled, check whether the table exists.
			if (AppConfig.isAutoCreateTable()) {

				// @SneakyThrows lets SQLException pass through unchecked. Tables and indexes
				// created before a failing step are not removed here.
				pstmt = conn.prepareStatement(getTableCheckQuery(mainTableName));
				rs = pstmt.executeQuery();

					// If table does not exist, create the table and indexes.
				if (! rs.next()) {

						// Table creation statement.
					String mktblQuery = createMainTableSql(mainTableName);

					logger.info("[{}] {}" + "테이블 생성", Messages.getDisplayName("MAKE TABLE"), mainTableName);
					logger.info("[{}] {}", Messages.getDisplayName("MAKE TABLE"), mktblQuery.trim());

					// Closing the statement also closes rs under JDBC. The later rs.close() and
					// the finally closes act on already-closed objects, which JDBC defines as
					// having no effect.
					pstmt.close();
					pstmt = conn.prepareStatement(mktblQuery);
					pstmt.executeUpdate();

						// Create index.
					createIndexes(conn, mainTableName);
				}
				rs.close();
				pstmt.close();
			}

				// With fullInit, also create the sub table.
			if (fullInit && AppConfig.isAutoCreateTable()) {

				pstmt = conn.prepareStatement(getTableCheckQuery(subTableName));
				rs = pstmt.executeQuery();

				if (! rs.next()) {

						// Table creation statement.
					String mktblQuery = createSubTableSql(subTableName);

					logger.info("[{}] {} 테이블 생성", Messages.getDisplayName("MAKE TABLE"), subTableName);
					logger.info("[{}] {}", Messages.getDisplayName("MAKE TABLE"), mktblQuery.trim());

					pstmt.close();
					pstmt = conn.prepareStatement(mktblQuery);
					pstmt.executeUpdate();

						// Create index.
					createIndexes(conn, subTableName);
				}

				rs.close();
				pstmt.close();
			}

			// The send log table is always handled, even without fullInit. ensureTableAndSync
			// checks the auto-create setting itself.
			ensureTableAndSync(conn, sendLogTableName);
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
	 * Create a table if it does not exist.
	 *
	 * @param conn DB connection
	 * @param tblName table name
	 */
	@Override
	@SneakyThrows
	public void createTableIfMissing(Connection conn, String tblName) {

		PreparedStatement pstmt = null;
		ResultSet rs = null;

		String mktblQuery;

		boolean hasTable = false;
		int exists = 0;

		try {

			// If table creation is enabled, check whether the table exists.
			if (AppConfig.isAutoCreateTable()) {

				// The sub table layout is used for any name passed here. The index list is still
				// chosen by name prefix in createIndexes.
				pstmt = conn.prepareStatement(getTableCheckQuery(tblName));
				rs = pstmt.executeQuery();

				if (rs.next()) {
					exists = 1;
				}
				// Closing the statement closes rs as well. rs stays non-null, so the finally block
				// closes it again, which has no effect.
				pstmt.close();
				hasTable = (exists == 0) ? false : true;

				// If table does not exist, create the table and indexes.
				if (! hasTable) {

					// Table creation statement.
					mktblQuery = createSubTableSql(tblName);

					logger.info("[{}] {} 테이블 생성", Messages.getDisplayName("MAKE TABLE"), tblName);
					logger.info("[{}] {}", Messages.getDisplayName("MAKE TABLE"), mktblQuery.trim());

					pstmt = conn.prepareStatement(mktblQuery);
					pstmt.executeUpdate();

					createIndexes(conn, tblName);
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
	 * Query to check for table existence (DB2).
	 *
	 * @param tblName table name
	 * @return table existence query
	 */
	@Override
	public String getTableCheckQuery(String tblName) {

		String stmt;
		String splitTableName;

		splitTableName = DBUtil.getSplitTableName(tblName);

		// The name is compared exactly against SYSCAT.TABLES, which holds ordinary identifiers in
		// upper case, and only in the CURRENT_USER schema. An empty result set means the table is
		// absent. The name goes inside a quoted literal as is, so it must not contain a single
		// quote.
		stmt = "SELECT TABNAME FROM SYSCAT.TABLES WHERE TABSCHEMA = CURRENT_USER AND TABNAME = '" + splitTableName + "'";

		return stmt;
	}

	/**
	 * Create table indexes.
	 *
	 * @param conn DB connection
	 * @param tblName table name
	 */
	@SneakyThrows
	public void createIndexes(Connection conn, String tblName) {

		List<String[]> idxInfoList;

		String mkidxQuery;
		String idxName;
		String colName;
		String ownerName;

		PreparedStatement pstmt = null;

		int i;

		try {

			idxInfoList = tableDefs.getMainIndexes();

			// The checks run in order main, sub, send log, and the last prefix match wins. If the
			// sub name starts with the main name, a sub table matches both checks and gets the sub
			// indexes. A name that matches none keeps the main indexes.
			if (tblName.toUpperCase().indexOf(AppConfig.getMainTableName().toUpperCase()) == 0) {
				idxInfoList = tableDefs.getMainIndexes();
			}
			if (tblName.toUpperCase().indexOf(AppConfig.getSubTableName().toUpperCase()) == 0) {
				idxInfoList = tableDefs.getHistoryIndexes();
			}
			if (tblName.toUpperCase().indexOf(AppConfig.getSendLogTableName().toUpperCase()) == 0) {
				idxInfoList = tableDefs.getAuxIndexes();
			}

			for (i = 0; i < idxInfoList.size(); i++) {

				idxName = idxInfoList.get(i)[0];
				colName = idxInfoList.get(i)[1];

				ownerName = AppConfig.getMainTableName();
				// The match is case-insensitive and requires the configured name after position 0,
				// so an index name that begins with the table name is left as is. The replacement
				// is done with the configured name as given, which gives each table its own index
				// names.
				if (idxName.toUpperCase().indexOf(AppConfig.getMainTableName().toUpperCase()) > 0) {
					idxName = StringUtil.replace(idxName, ownerName, tblName);
				}
				ownerName = AppConfig.getSubTableName();
				if (idxName.toUpperCase().indexOf(AppConfig.getSubTableName().toUpperCase()) > 0) {
					idxName = StringUtil.replace(idxName, ownerName, tblName);
				}
				ownerName = AppConfig.getSendLogTableName();
				if (idxName.toUpperCase().indexOf(AppConfig.getSendLogTableName().toUpperCase()) > 0) {
					idxName = StringUtil.replace(idxName, ownerName, tblName);
				}

				mkidxQuery = createIndexSql(tblName, idxName, colName);
				logger.info("[{}] {}.{} 인덱스 생성", Messages.getDisplayName("MAKE INDEX"), tblName, idxName);
				logger.info("[{}] {}", Messages.getDisplayName("MAKE INDEX"), mkidxQuery.trim());

				// Only one index statement is open at a time. The previous one is closed before
				// the next is prepared, and the finally block closes the last.
				if (pstmt != null) {
					pstmt.close();
				}
				pstmt = conn.prepareStatement(mkidxQuery);
				pstmt.executeUpdate();
			}
		} finally {
			if (pstmt != null) {
				pstmt.close();
			}
		}
	}

	/**
	 * Create a table if it does not exist, and insert default data.
	 *
	 * @param conn DB connection
	 * @param tblName table name
	 */
	@SneakyThrows
	public void ensureTableAndSync(Connection conn, String tblName) {

		// Default code values are inserted only when the table is created here, never into an
		// existing table.
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		String mktblQuery;

		boolean hasTable = false;
		int exists = 0;

		try {

			// If table creation is enabled, check whether the table exists.
			if (AppConfig.isAutoCreateTable()) {

				pstmt = conn.prepareStatement(getTableCheckQuery(tblName));
				rs = pstmt.executeQuery();

				if (rs.next()) {
					exists = 1;
				}
				pstmt.close();
				hasTable = (exists == 0) ? false : true;

				// If table does not exist, create the table and indexes.
				if (! hasTable) {

					// Table creation statement.
					mktblQuery = createDetailTableSql(tblName);

					logger.info("[{}] {} 테이블 생성", Messages.getDisplayName("MAKE TABLE"), tblName);
					logger.info("[{}] {}", Messages.getDisplayName("MAKE TABLE"), mktblQuery.trim());

					pstmt = conn.prepareStatement(mktblQuery);
					pstmt.executeUpdate();
					// Both are closed before createIndexes so that no statement from this method
					// stays open while the indexes and code rows are written.
					rs.close();
					pstmt.close();

					createIndexes(conn, tblName);

						// Insert default data.
					CodeValueInserter codeInserter = new CodeValueInserter(conn, "MAKE TABLE");
					codeInserter.insertCodeValues(conn);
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
	 * Query to check for sequence existence (DB2).
	 *
	 * @param seqName sequence name
	 * @return sequence existence query
	 */
	public String sequenceExistsQuery(String seqName) {

		String stmt;
		String splitTableName;

		splitTableName = DBUtil.getSplitTableName(seqName);

		// Unlike tableExistsQuery this has no schema filter, so a sequence of that name in any
		// schema counts as existing.
		stmt = "SELECT SEQNAME FROM SYSCAT.SEQUENCES WHERE SEQNAME = '" + splitTableName + "'";

		return stmt;
	}

	/**
	 * Generate sequence creation statement (DB2).
	 *
	 * @param seqName sequence name
	 * @return sequence creation statement
	 */
	public String createSequenceSql(String seqName) {

		String stmt = "";

		// With CYCLE the numbers start again after MAXVALUE, so values repeat over the sequence's
		// life. CACHE 20 preallocates values, and unused cached values become gaps when the
		// database stops.
		stmt = "CREATE SEQUENCE " + seqName + " " + "AS BIGINT START WITH 1 INCREMENT BY 1 MAXVALUE 99999999999 CYCLE CACHE 20";

		return stmt;
	}

	/**
	 * Generate index creation statement (DB2).
	 *
	 * @param tblName table name
	 * @param idxName index name
	 * @param colName bind column name
	 * @return index creation statement
	 */
	public String createIndexSql(String tblName, String idxName, String colName) {

		String stmt;

		stmt = "CREATE INDEX " + idxName + " " + "ON " + tblName + " ( " + colName + " )";

		return stmt;
	}

	/**
	 * Generate main table creation statement.
	 *
	 * @param tblName table name
	 * @return main table creation statement
	 */
	public String createMainTableSql(String tblName) {

		StringBuilder buffer;
		String colName;
		String dataType;
		String[] colInfo;
		int i;

		buffer = new StringBuilder();

		buffer.append("CREATE TABLE ").append(tblName).append(" ").append("\n");
		buffer.append("( ").append("\n");

		// Generate column information.
		for (i = 0; i < tableDefs.getMainColumns().size(); i++) {

			// Column entries hold the name at [1] and the type at [2]. Constraint entries hold the
			// whole clause text at [1].
			colInfo = tableDefs.getMainColumns().get(i);
			colName = colInfo[1];
			dataType = colInfo[2];

			// Separators lead each line: the first column gets a space and the rest get ", ". That
			// avoids a trailing comma, but at least one column is needed, or the first constraint
			// would follow "(" with a comma.
			if (i == 0) {
				buffer.append(" ").append(colName).append("\t\t").append(dataType).append(" ").append("\n");
			} else {
				buffer.append(", ").append(colName).append("\t\t").append(dataType).append(" ").append("\n");
			}
		}

		// Generate CONSTRAINT information.
		for (i = 0; i < tableDefs.getMainConstraints().size(); i++) {

			colInfo = tableDefs.getMainConstraints().get(i);
			colName = colInfo[1];

			buffer.append(", ").append(colName).append(" ").append("\n");
		}

		buffer.append(") ").append("\n");

		return buffer.toString();
	}

	/**
	 * Generate sub table creation statement.
	 *
	 * @param tblName table name
	 * @return sub table creation statement
	 */
	public String createSubTableSql(String tblName) {

		StringBuilder buffer;
		String colName;
		String dataType;
		String[] colInfo;
		int i;

		buffer = new StringBuilder();

		buffer.append("CREATE TABLE ").append(tblName).append(" ").append("\n");
		buffer.append("( ").append("\n");

		// Generate column information.
		for (i = 0; i < tableDefs.getHistoryColumns().size(); i++) {

			colInfo = tableDefs.getHistoryColumns().get(i);
			colName = colInfo[1];
			dataType = colInfo[2];

			if (i == 0) {
				buffer.append(" ").append(colName).append("\t\t").append(dataType).append(" ").append("\n");
			} else {
				buffer.append(", ").append(colName).append("\t\t").append(dataType).append(" ").append("\n");
			}
		}

		// Generate CONSTRAINT information.
		for (i = 0; i < tableDefs.getHistoryConstraints().size(); i++) {

			colInfo = tableDefs.getHistoryConstraints().get(i);
			colName = colInfo[1];

			buffer.append(", ").append(colName).append(" ").append("\n");
		}

		buffer.append(") ").append("\n");

		return buffer.toString();
	}

	/**
	 * Generate send log table creation statement.
	 *
	 * @param tblName table name
	 * @return send log table creation statement
	 */
	public String createDetailTableSql(String tblName) {

		StringBuilder buffer;
		String colName;
		String dataType;
		String[] colInfo;
		int i;

		buffer = new StringBuilder();

		buffer.append("CREATE TABLE ").append(tblName).append(" ").append("\n");
		buffer.append("( ").append("\n");

		// Generate column information.
		for (i = 0; i < tableDefs.getAuxColumns().size(); i++) {

			colInfo = tableDefs.getAuxColumns().get(i);
			colName = colInfo[1];
			dataType = colInfo[2];

			if (i == 0) {
				buffer.append(" ").append(colName).append("\t\t").append(dataType).append(" ").append("\n");
			} else {
				buffer.append(", ").append(colName).append("\t\t").append(dataType).append(" ").append("\n");
			}
		}

		// Generate CONSTRAINT information.
		for (i = 0; i < tableDefs.getAuxConstraints().size(); i++) {

			colInfo = tableDefs.getAuxConstraints().get(i);
			colName = colInfo[1];

			buffer.append(", ").append(colName).append(" ").append("\n");
		}

		buffer.append(") ").append("\n");

		return buffer.toString();
	}

	/**
	 * Generate log table creation statement.
	 *
	 * @param tblName table name
	 * @return log table creation statement
	 */
	public String createLogTableSql(String tblName) {

		StringBuilder buffer;
		String colName;
		String dataType;
		String[] colInfo;
		int i;

		buffer = new StringBuilder();

		buffer.append("CREATE TABLE ").append(tblName).append(" ").append("\n");
		buffer.append("( ").append("\n");

		// Generate column information.
		for (i = 0; i < tableDefs.getStatusColumns().size(); i++) {

			colInfo = tableDefs.getStatusColumns().get(i);
			colName = colInfo[1];
			dataType = colInfo[2];

			if (i == 0) {
				buffer.append(" ").append(colName).append("\t\t").append(dataType).append(" ").append("\n");
			} else {
				buffer.append(", ").append(colName).append("\t\t").append(dataType).append(" ").append("\n");
			}
		}

		// Generate CONSTRAINT information.
		for (i = 0; i < tableDefs.getStatusConstraints().size(); i++) {

			colInfo = tableDefs.getStatusConstraints().get(i);
			colName = colInfo[1];

			buffer.append(", ").append(colName).append(" ").append("\n");
		}

		buffer.append(") ").append("\n");

		return buffer.toString();
	}

	// ========================================
	// Message table CRUD
	// ========================================

	/**
	 * Generate select statement by key.
	 *
	 * @param tblName table name
	 * @return SQL statement
	 */
	@Override
	public String getSelectQuery(String tblName) {

		StringBuilder buffer;
		String colName;
		String[] colInfo;

		int i;

		buffer = new StringBuilder();

		// CURRENT_TIMESTAMP
		buffer.append("SELECT ");
		// The first result column is the current timestamp, so the main columns start at column 2.
		buffer.append("CURRENT_TIMESTAMP AS ").append(columns.getDbDate()).append(", ");

		// Message main table column information
		for (i = 0; i < tableDefs.getMainColumns().size(); i++) {

			colInfo = tableDefs.getMainColumns().get(i);
			colName = colInfo[1];

			buffer.append("A").append(".").append(colName);

			// The separator is added only between columns, so the list has no trailing comma.
			if (i < tableDefs.getMainColumns().size() - 1) {
				buffer.append(", ");
			}
		}

		// FROM절
		buffer.append(" FROM ").append(tblName).append(" ").append("A");

		// WHERE절
		buffer.append(" WHERE ").append("A").append(".").append(tableDefs.getMainColumn(columns.getMsgKey())[1]).append(" = ").append("?");

		return buffer.toString();
	}

	/**
	 * Generate query statement for status change SQL.
	 *
	 * @param tblName table name
	 * @return query statement
	 */
	@Override
	public String getUpdateQuery(String tblName) {

		StringBuilder buffer;

		buffer = new StringBuilder();

		buffer.append("UPDATE ").append(tblName);
		// Bind order is status, a result time string in 'YYYY-MM-DD HH24:MI:SS' form such as
		// '2000-01-02 13:04:05', the five result values, then the key.
		buffer.append(" SET ").append(tableDefs.getMainColumn(columns.getFlagColumn())[1]).append(" = ").append("?");
		buffer.append(", ").append(tableDefs.getMainColumn(columns.getRsltDate())[1]).append(" = TIMESTAMP_FORMAT( ?, 'YYYY-MM-DD HH24:MI:SS' )");
		buffer.append(", ").append(tableDefs.getMainColumn(columns.getReportDate())[1]).append(" = CURRENT_TIMESTAMP");

		buffer.append(", ").append(tableDefs.getMainColumn(columns.getRsltCode())[1]).append(" = ?");
		buffer.append(", ").append(tableDefs.getMainColumn(columns.getRsltNet())[1]).append(" = ?");
		buffer.append(", ").append(tableDefs.getMainColumn(columns.getRsltType())[1]).append(" = ?");
		buffer.append(", ").append(tableDefs.getMainColumn(columns.getHistoryMsgType())[1]).append(" = ?");
		buffer.append(", ").append(tableDefs.getMainColumn(columns.getHistoryRsltCode())[1]).append(" = ?");

		// Placeholder for message-type specific columns.
		buffer.append("/MSGTYPE_CHANGE_FIELD/");

		buffer.append(" WHERE ").append(tableDefs.getMainColumn(columns.getMsgKey())[1]).append(" = ").append("?");

		return buffer.toString();
	}

	/**
	 * Generate query statement for message send completion.
	 * Updates status, send timestamp, result columns and increments the sent count.
	 *
	 * @param tblName table name
	 * @return query statement
	 */
	@Override
	public String updateSentQuery(String tblName) {

		StringBuilder buffer;

		buffer = new StringBuilder();

		buffer.append("UPDATE ").append(tblName);
		buffer.append(" SET ").append(tableDefs.getMainColumn(columns.getFlagColumn())[1]).append(" = ").append("?");
		buffer.append(", ").append(tableDefs.getMainColumn(columns.getSentDate())[1]).append(" = CURRENT_TIMESTAMP");
		buffer.append(", ").append(tableDefs.getMainColumn(columns.getReportDate())[1]).append(" = CURRENT_TIMESTAMP");
		buffer.append(", ").append(tableDefs.getMainColumn(columns.getRsltCode())[1]).append(" = ?");
		buffer.append(", ").append(tableDefs.getMainColumn(columns.getRsltNet())[1]).append(" = ?");
		buffer.append(", ").append(tableDefs.getMainColumn(columns.getRsltType())[1]).append(" = ?");
		buffer.append(", ").append(tableDefs.getMainColumn(columns.getHistoryMsgType())[1]).append(" = ?");
		buffer.append(", ").append(tableDefs.getMainColumn(columns.getHistoryRsltCode())[1]).append(" = ?");
		// The count is incremented by the database inside the same UPDATE, not read and written
		// back, so two updates of one row both count. A NULL count stays NULL, because NULL + 1 is
		// NULL.
		buffer.append(", ").append(tableDefs.getMainColumn(columns.getLevelColumn())[1]).append(" = ").append(tableDefs.getMainColumn(columns.getLevelColumn())[1]).append(" + 1");

		// Placeholder for send-specific columns.
		buffer.append("/SENT_CHANGE_FIELD/");

		buffer.append(" WHERE ").append(tableDefs.getMainColumn(columns.getMsgKey())[1]).append(" = ").append("?");

		return buffer.toString();
	}

	/**
	 * Generate query statement for incrementing sent count.
	 * Updates status, send timestamp and sent count.
	 *
	 * @param tblName table name
	 * @return query statement
	 */
	@Override
	public String incrementSentCountSql(String tblName) {

		StringBuilder buffer;

		buffer = new StringBuilder();

		buffer.append("UPDATE ").append(tblName);
		buffer.append(" SET ").append(tableDefs.getMainColumn(columns.getFlagColumn())[1]).append(" = ").append("?");
		buffer.append(", ").append(tableDefs.getMainColumn(columns.getSentDate())[1]).append(" = CURRENT_TIMESTAMP");
		buffer.append(", ").append(tableDefs.getMainColumn(columns.getLevelColumn())[1]).append(" = ").append(tableDefs.getMainColumn(columns.getLevelColumn())[1]).append(" + 1");

		// Placeholder for send-specific columns.
		buffer.append("/SENT_CHANGE_FIELD/");

		buffer.append(" WHERE ").append(tableDefs.getMainColumn(columns.getMsgKey())[1]).append(" = ").append("?");

		return buffer.toString();
	}

	/**
	 * Generate statement to fetch pending messages.
	 *
	 * @param msgType message type
	 * @param tGroup table name
	 * @return SQL statement
	 */
	@Override
	public String getSelectMessagesSql(String msgType, String tGroup, int heartbeatSecond) {

		// Bind order is status, type, look-back hours, then three (send count, flag) pairs, nine
		// parameters in all. Result column 1 is the current timestamp, column 2 is msgType as a
		// constant, and the main columns start at column 3.
		int i;
		String accessHint;
		String[] colInfo;

			// Reuse the buffer.
		sqlBuffer.setLength(0);

			// CURRENT_TIMESTAMP
		sqlBuffer.append("SELECT ");

			// Index hint from preferences
		accessHint = AppConfig.getIndexHint();
		// getIndexHint() must not return null. An empty value adds no hint text.
		if (! accessHint.isEmpty()) {
			sqlBuffer.append("/*+ INDEX(A ").append(accessHint).append(") */ ");
		}

		sqlBuffer.append("CURRENT_TIMESTAMP AS ").append(columns.getDbDate()).append(", ");

			// Message type as a constant column.
		sqlBuffer.append("'").append(msgType).append("' AS ").append(columns.getAppIdColumn()).append(", ");

			// Message main table column information
		for (i = 0; i < tableDefs.getMainColumns().size(); i++) {

			colInfo = tableDefs.getMainColumns().get(i);
			sqlBuffer.append("A").append(".").append(colInfo[1]);

			if (i < tableDefs.getMainColumns().size() - 1) {
				sqlBuffer.append(", ");
			}
		}

			// FROM clause
		sqlBuffer.append(" FROM ").append(tGroup).append(" ").append("A");

		// WHERE clause - status, type and reserve time window
		sqlBuffer.append(" WHERE ").append("A").append(".").append(tableDefs.getMainColumn(columns.getFlagColumn())[1]).append(" = ").append("?");
		sqlBuffer.append(" AND ").append("A").append(".").append(tableDefs.getMainColumn(columns.getStateColumn())[1]).append(" = ").append("?");
		// The window runs from ? hours before now up to now. With 24 bound, a row reserved 30
		// hours ago is skipped and a row reserved for later is not picked up until its time
		// arrives.
		sqlBuffer.append(" AND ( ").append("A").append(".").append(tableDefs.getMainColumn(columns.getGroupColumn())[1]).append(" <= CURRENT_TIMESTAMP");
		sqlBuffer.append(" AND ").append("A").append(".").append(tableDefs.getMainColumn(columns.getGroupColumn())[1]).append(" >= ( CURRENT_TIMESTAMP - ? HOURS ) )");

		// Sent count paired with a flag column per count
		sqlBuffer.append(" AND ( ");
		sqlBuffer.append("( A").append(".").append(tableDefs.getMainColumn(columns.getLevelColumn())[1]).append(" = ?").append(" AND A").append(".").append(tableDefs.getMainColumn(columns.getMsgType1())[1]).append(" = ? )");
		sqlBuffer.append(" OR ( A").append(".").append(tableDefs.getMainColumn(columns.getLevelColumn())[1]).append(" = ?").append(" AND A").append(".").append(tableDefs.getMainColumn(columns.getMsgType2())[1]).append(" = ? )");
		sqlBuffer.append(" OR ( A").append(".").append(tableDefs.getMainColumn(columns.getLevelColumn())[1]).append(" = ?").append(" AND A").append(".").append(tableDefs.getMainColumn(columns.getMsgType3())[1]).append(" = ? )");
		sqlBuffer.append(" ) ");

		// ORDER BY setting from preferences
		if (AppConfig.isOrderByKey()) {
			sqlBuffer.append(" ORDER BY ").append(tableDefs.getMainColumn(columns.getMsgKey())[1]);
		}

			// FETCH FIRST
		sqlBuffer.append(" FETCH FIRST ").append(heartbeatSecond).append(" ROWS ONLY");

		return sqlBuffer.toString();
	}

	/**
	 * Generate query statement for status change SQL.
	 * Updates the status column.
	 *
	 * @param tblName table name
	 * @return query statement
	 */
	@Override
	public String getUpdateStateSql(String tblName) {

		StringBuilder buffer;

		buffer = new StringBuilder();

		buffer.append("UPDATE ").append(tblName).append(" SET ").append(tableDefs.getMainColumn(columns.getFlagColumn())[1]).append(" = ").append("?");
		buffer.append(" WHERE ").append(tableDefs.getMainColumn(columns.getMsgKey())[1]).append(" = ?");

		return buffer.toString();
	}

	/**
	 * Generate query statement for status change SQL.
	 * Updates the status column and the status change timestamp.
	 *
	 * @param tblName table name
	 * @return query statement
	 */
	@Override
	public String updateStatusTimeSql(String tblName) {

		StringBuilder buffer;

		buffer = new StringBuilder();

		buffer.append("UPDATE ").append(tblName).append(" SET ");
		buffer.append(tableDefs.getMainColumn(columns.getFlagColumn())[1]).append(" = ?, ");
		buffer.append(tableDefs.getMainColumn(columns.getQueDate())[1]).append(" = CURRENT_TIMESTAMP WHERE ");
		buffer.append(tableDefs.getMainColumn(columns.getMsgKey())[1]).append(" = ?");

		return buffer.toString();
	}

	/**
	 * Generate query statement for status change for IN clause SQL.
	 * Updates the status column and the status change timestamp.
	 *
	 * @param tblName table name
	 * @param inClause IN clause
	 * @return query statement
	 */
	@Override
	public String getBatchUpdateStateSql(String tblName, String inClause) {

		StringBuilder buffer;

		buffer = new StringBuilder();

		buffer.append("UPDATE ").append(tblName).append(" SET ");
		buffer.append(tableDefs.getMainColumn(columns.getFlagColumn())[1]).append(" = ?, ");
		buffer.append(tableDefs.getMainColumn(columns.getQueDate())[1]).append(" = CURRENT_TIMESTAMP WHERE ");
		// inClause is inserted verbatim and must hold at least one value or placeholder, since "IN
		// ( )" is not valid SQL. The status is bound first, before any parameters inside inClause.
		buffer.append(tableDefs.getMainColumn(columns.getMsgKey())[1]).append(" IN ( ").append(inClause).append(" )");

		return buffer.toString();
	}

	/**
	 * Generate and return query statement for status change for range SQL.
	 * Updates the status column for an optional status time range.
	 *
	 * @param tblName table name
	 * @param dateFrom start date/time
	 * @param dateTo end date/time
	 * @param rownum ROWNUM
	 * @return SQL statement
	 */
	@Override
	public String getResetStateSql(String tblName, String dateFrom, String dateTo, int rownum) {

		StringBuilder buffer;
		final String TIME_FORMAT = "'YYYY-MM-DD HH24:MI:SS'";

		buffer = new StringBuilder();

		buffer.append("UPDATE ").append(tblName);

		buffer.append(" SET ");
		buffer.append(tableDefs.getMainColumn(columns.getFlagColumn())[1]).append(" = ?");
		buffer.append(" WHERE ");
		buffer.append(tableDefs.getMainColumn(columns.getFlagColumn())[1]).append(" = ?");

		// dateFrom and dateTo must not be null. The bind order is new status, current status,
		// dateFrom if non-empty, then dateTo if non-empty, so dateTo is parameter 3 or 4. Both
		// bounds are inclusive. With both empty, every row in the current status is updated.
		if (!dateFrom.isEmpty()) {
			buffer.append(" AND ").append(tableDefs.getMainColumn(columns.getQueDate())[1]).append(" >= TIMESTAMP_FORMAT( ?, ").append(TIME_FORMAT).append(" )");
		}
		if (!dateTo.isEmpty()) {
			buffer.append(" AND ").append(tableDefs.getMainColumn(columns.getQueDate())[1]).append(" <= TIMESTAMP_FORMAT( ?, ").append(TIME_FORMAT).append(" )");
		}

		return buffer.toString();
	}

	/**
	 * Generate delete query for IN clause SQL.
	 *
	 * @param tblName table name
	 * @param inClause IN clause
	 * @return SQL statement
	 */
	@Override
	public String deleteInSql(String tblName, String inClause) {

		// inClause is inserted verbatim and must not be empty.
		return "DELETE FROM " + tblName + " WHERE " + tableDefs.getMainColumn(columns.getMsgKey())[1] + " IN ( " + inClause + " )";
	}

	/**
	 * Insert data by column into the corresponding table for IN clause SQL.
	 *
	 * @param tblNameFrom source table name
	 * @param tblNameTo destination table name
	 * @param inClause IN clause
	 * @return SQL statement
	 */
	@Override
	public String insertSelectInSql(String tblNameFrom, String tblNameTo, String inClause) {

		StringBuilder buffer;
		String colName;
		String[] colInfo;
		int i;

		buffer = new StringBuilder();

		// INSERT statement
		buffer.append("INSERT INTO ").append(tblNameTo);
		buffer.append("(");

		// The insert column list comes from the sub definitions and the select list from the main
		// definitions, and they are matched by position. Both lists must have the same length and
		// line up column for column, or the insert fails or puts values into the wrong columns.
		for (i = 0; i < tableDefs.getHistoryColumns().size(); i++) {

			colInfo = tableDefs.getHistoryColumns().get(i);
			colName = colInfo[1];

			if (i == 0) {
				buffer.append(" ").append(colName);
			} else {
				buffer.append(", ").append(colName);
			}
		}
		buffer.append(")");

		// SELECT statement
		buffer.append(" SELECT ");

		for (i = 0; i < tableDefs.getMainColumns().size(); i++) {

			colInfo = tableDefs.getMainColumns().get(i);
			colName = colInfo[1];

			if (i == 0) {
				buffer.append(" ").append(colName);
			} else {
				buffer.append(", ").append(colName);
			}
		}

		// FROM clause
		buffer.append(" FROM ").append(tblNameFrom);

		// WHERE clause
		buffer.append(" WHERE ");
		// inClause is inserted verbatim and must not be empty. Any parameters in it are the only
		// ones in this statement.
		buffer.append(tableDefs.getMainColumn(columns.getMsgKey())[1]).append(" IN ( ").append(inClause).append(" )");

		return buffer.toString();
	}

	/**
	 * Generate data retrieval statement ordered by key.
	 *
	 * @param tblName table name
	 * @param rowNum limit
	 * @return SQL statement
	 */
	@Override
	public String selectOldestRowsSql(String tblName, int rowNum) {

		StringBuilder buffer;

		buffer = new StringBuilder();

		// SELECT statement
		buffer.append("SELECT ");
		buffer.append(tableDefs.getMainColumn(columns.getMsgKey())[1]).append(", ");
		buffer.append(tableDefs.getMainColumn(columns.getSentDate())[1]);

		// FROM clause
		buffer.append(" FROM ").append(tblName);

		// WHERE clause
		buffer.append(" WHERE ");
		// The lowest keys come first, up to rowNum rows. Only the key and the sent time are
		// returned.
		buffer.append(tableDefs.getMainColumn(columns.getFlagColumn())[1]).append(" = ").append("?");

		// ORDER BY clause
		buffer.append(" ORDER BY ").append(tableDefs.getMainColumn(columns.getMsgKey())[1]);

		// FETCH FIRST
		buffer.append(" FETCH FIRST ").append(rowNum).append(" ROWS ONLY");

		return buffer.toString();
	}

	/**
	 * Generate data retrieval statement ordered by key.
	 *
	 * @param tblName table name
	 * @param rowNum limit
	 * @return SQL statement
	 */
	@Override
	public String selectOldestRowsAltSql(String tblName, int rowNum) {

		StringBuilder buffer;

		buffer = new StringBuilder();

		// SELECT statement
		buffer.append("SELECT ");
		buffer.append(tableDefs.getMainColumn(columns.getMsgKey())[1]).append(", ");
		buffer.append(tableDefs.getMainColumn(columns.getSentDate())[1]);

		// FROM clause
		buffer.append(" FROM ").append(tblName);

		// WHERE clause
		buffer.append(" WHERE ");
		// This produces the same statement as selectOldestSql.
		buffer.append(tableDefs.getMainColumn(columns.getFlagColumn())[1]).append(" = ").append("?");

		// ORDER BY clause
		buffer.append(" ORDER BY ").append(tableDefs.getMainColumn(columns.getMsgKey())[1]);

		// FETCH FIRST
		buffer.append(" FETCH FIRST ").append(rowNum).append(" ROWS ONLY");

		return buffer.toString();
	}

	/**
	 * Generate statement to copy a row by key into another table.
	 *
	 * @param tblNameFrom source table name
	 * @param tblNameTo destination table name
	 * @return SQL statement
	 */
	@Override
	public String insertSelectWhereSql(String tblNameFrom, String tblNameTo) {

		StringBuilder buffer;

		String colName;
		String[] colInfo;
		int i;

		buffer = new StringBuilder();

		// INSERT statement
		buffer.append("INSERT INTO ").append(tblNameTo);
		buffer.append("(");

		// Same positional pairing as copyInsertSql: the sub and main column lists must have equal
		// length and matching order.
		for (i = 0; i < tableDefs.getHistoryColumns().size(); i++) {

			colInfo = tableDefs.getHistoryColumns().get(i);
			colName = colInfo[1];

			if (i == 0) {
				buffer.append(" ").append(colName);
			} else {
				buffer.append(", ").append(colName);
			}
		}
		buffer.append(")");

		// SELECT statement
		buffer.append(" SELECT ");

		for (i = 0; i < tableDefs.getMainColumns().size(); i++) {

			colInfo = tableDefs.getMainColumns().get(i);
			colName = colInfo[1];

			if (i == 0) {
				buffer.append(" ").append(colName);
			} else {
				buffer.append(", ").append(colName);
			}
		}

		// FROM clause
		buffer.append(" FROM ").append(tblNameFrom);

		// WHERE clause
		buffer.append(" WHERE ");
		buffer.append(tableDefs.getMainColumn(columns.getMsgKey())[1]).append(" = ?");

		return buffer.toString();
	}

	/**
	 * Generate delete query by key SQL.
	 *
	 * @param tblName table name
	 * @return SQL statement
	 */
	@Override
	public String deleteByIdSql(String tblName) {

		return "DELETE FROM " + tblName + " WHERE " + tableDefs.getMainColumn(columns.getMsgKey())[1] + " = ?";
	}

	/**
	 * Generate statement to retrieve expired data.
	 *
	 * @param tblName table name
	 * @param rowNum ROWNUM
	 * @return SQL statement
	 */
	@Override
	public String selectExpiredSql(String tblName, int rowNum) {

		StringBuilder buffer;

		buffer = new StringBuilder();

		// SELECT statement
		buffer.append("SELECT ");
		buffer.append(tableDefs.getMainColumn(columns.getMsgKey())[1]).append(", ");
		buffer.append(tableDefs.getMainColumn(columns.getGroupColumn())[1]).append(", ");
		buffer.append(tableDefs.getMainColumn(columns.getSentDate())[1]);

		// FROM clause
		buffer.append(" FROM ").append(tblName);

		// WHERE clause
		buffer.append(" WHERE ");
		// status <= ? selects every status value up to and including the bound one. With 72 hours
		// bound, only rows reserved more than 72 hours ago qualify.
		buffer.append(tableDefs.getMainColumn(columns.getFlagColumn())[1]).append(" <= ").append("?");
		buffer.append(" AND ").append(tableDefs.getMainColumn(columns.getGroupColumn())[1]).append(" < ( CURRENT_TIMESTAMP - ? HOURS )");

		// ORDER BY clause
		buffer.append(" ORDER BY ").append(tableDefs.getMainColumn(columns.getMsgKey())[1]);

		// FETCH FIRST
		buffer.append(" FETCH FIRST ").append(rowNum).append(" ROWS ONLY");

		return buffer.toString();
	}

	/**
	 * Generate statement to retrieve expired data.
	 *
	 * @param tblName table name
	 * @param rowNum ROWNUM
	 * @return SQL statement
	 */
	@Override
	public String selectStaleSql(String tblName, int rowNum) {

		StringBuilder buffer;

		buffer = new StringBuilder();

		// SELECT statement
		buffer.append("SELECT ");
		buffer.append(tableDefs.getMainColumn(columns.getMsgKey())[1]).append(", ");
		buffer.append(tableDefs.getMainColumn(columns.getGroupColumn())[1]).append(", ");
		buffer.append(tableDefs.getMainColumn(columns.getSentDate())[1]);

		// FROM clause
		buffer.append(" FROM ").append(tblName);

		// WHERE clause
		buffer.append(" WHERE ");
		// This produces the same statement as selectExpiredSql.
		buffer.append(tableDefs.getMainColumn(columns.getFlagColumn())[1]).append(" <= ").append("?");
		buffer.append(" AND ").append(tableDefs.getMainColumn(columns.getGroupColumn())[1]).append(" < ( CURRENT_TIMESTAMP - ? HOURS )");

		// ORDER BY clause
		buffer.append(" ORDER BY ").append(tableDefs.getMainColumn(columns.getMsgKey())[1]);

		// FETCH FIRST
		buffer.append(" FETCH FIRST ").append(rowNum).append(" ROWS ONLY");

		return buffer.toString();
	}

	/**
	 * Generate insert statement to store data based on a specific key.
	 *
	 * @param tblNameFrom source table name
	 * @param tblNameTo destination table name
	 * @return SQL statement
	 */
	@Override
	public String insertSelectByKeySql(String tblNameFrom, String tblNameTo) {

		StringBuilder buffer;
		String colName;
		String[] colInfo;

		int i;

		buffer = new StringBuilder();

		// INSERT statement
		buffer.append("INSERT INTO ").append(tblNameTo);
		buffer.append("(");

		// Same positional pairing as copyInsertSql: the sub and main column lists must have equal
		// length and matching order.
		for (i = 0; i < tableDefs.getHistoryColumns().size(); i++) {

			colInfo = tableDefs.getHistoryColumns().get(i);
			colName = colInfo[1];

			if (i == 0) {
				buffer.append(" ").append(colName);
			} else {
				buffer.append(", ").append(colName);
			}
		}
		buffer.append(")");

		// SELECT statement
		buffer.append(" SELECT ");

		for (i = 0; i < tableDefs.getMainColumns().size(); i++) {

			colInfo = tableDefs.getMainColumns().get(i);
			colName = colInfo[1];

			if (i == 0) {
				buffer.append(" ").append(colName);
			} else {
				buffer.append(", ").append(colName);
			}
		}

		// FROM clause
		buffer.append(" FROM ").append(tblNameFrom);

		// WHERE clause
		buffer.append(" WHERE ");
		buffer.append(tableDefs.getMainColumn(columns.getMsgKey())[1]).append(" = ").append("?");

		return buffer.toString();
	}

	/**
	 * Generate query statement for SQL single row delete.
	 *
	 * @param tblName table name
	 * @return SQL statement
	 */
	@Override
	public String deleteSingleSql(String tblName) {

		return "DELETE FROM " + tblName + " WHERE " + tableDefs.getMainColumn(columns.getMsgKey())[1] + " = ?";
	}

	/**
	 * Generate three column insert statement.
	 *
	 * @param tblName table name
	 * @return SQL statement
	 */
	@Override
	public String getInsertQuery(String tblName) {

		// Bind order is code group, code, value.
		return "INSERT INTO " +
			tblName +
			" ( " +
			tableDefs.getAuxColumn(columns.getResultCode())[1] + ", " +
			tableDefs.getAuxColumn(columns.getResultType())[1] + ", " +
			tableDefs.getAuxColumn(columns.getResultExplanation())[1] +
			" ) VALUES ( ?, ?, ? )";
	}

	/**
	 * Create the log table and its indexes if the table does not exist.
	 *
	 * @param conn DB connection
	 * @param tblName table name
	 */
	@Override
	@SneakyThrows
	public void initMonitor(Connection conn, String tblName) {

		List<String[]> idxInfoList;

		String mkidxQuery;
		String idxName;
		String colName;
		String ownerName;

		PreparedStatement pstmt = null;
		ResultSet rs = null;

		int i;
		boolean hasTable = false;
		int exists = 0;

		try {

			// Unlike the other ensure methods, the existence check runs even when auto-create is
			// off. Only the creation depends on the setting.
			pstmt = conn.prepareStatement(getTableCheckQuery(tblName));
			rs = pstmt.executeQuery();

			if (rs.next()) {
				exists = 1;
			}
			pstmt.close();
			hasTable = (exists == 0) ? false : true;

			if (! hasTable) {
				if (AppConfig.isAutoCreateTable()) {

					// Table creation statement.
					mkidxQuery = createLogTableSql(tblName);

					logger.info("[{}] {} 테이블 생성", Messages.getDisplayName("MAKE TABLE"), tblName);
					logger.info("[{}] {}", Messages.getDisplayName("MAKE TABLE"), mkidxQuery.trim());

					pstmt = conn.prepareStatement(mkidxQuery);
					pstmt.executeUpdate();
					rs.close();
					pstmt.close();

					idxInfoList = tableDefs.getStatusIndexes();

					// This reassigns the same log index list, so the log indexes are used whatever
					// the table name is.
					if (tblName.toUpperCase().indexOf(AppConfig.getMonitorTable().toUpperCase()) == 0) {
						idxInfoList = tableDefs.getStatusIndexes();
					}

					for (i = 0; i < idxInfoList.size(); i++) {

						idxName = idxInfoList.get(i)[0];
						colName = idxInfoList.get(i)[1];

						// Index names are rewritten only against the configured log table name.
						ownerName = AppConfig.getMonitorTable();
						if (idxName.toUpperCase().indexOf(ownerName.toUpperCase()) > 0) {
							idxName = StringUtil.replace(idxName, ownerName, tblName);
						}

						mkidxQuery = createIndexSql(tblName, idxName, colName);
						logger.info("[{}] {}.{} 인덱스 생성", Messages.getDisplayName("MAKE INDEX"), tblName, idxName);
						logger.info("[{}] {}", Messages.getDisplayName("MAKE INDEX"), mkidxQuery.trim());

						// pstmt is already closed on the first pass. Closing it again has no
						// effect.
						pstmt.close();
						pstmt = conn.prepareStatement(mkidxQuery);
						pstmt.executeUpdate();
					}

					rs.close();
					pstmt.close();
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
	 * Generate select statement for all log table columns.
	 *
	 * @param tblName table name
	 * @return SQL statement
	 */
	@Override
	public String getSelectMonitorSql(String tblName) {

		StringBuilder buffer;
		String colName;
		String[] colInfo;

		int i;

		buffer = new StringBuilder();

		// SELECT statement
		buffer.append("SELECT ");

		for (i = 0; i < tableDefs.getStatusColumns().size(); i++) {

			colInfo = tableDefs.getStatusColumns().get(i);
			colName = colInfo[1];

			// Each column gets a leading space, and the separator is added only between columns.
			buffer.append(" ").append(colName);

			if (i < tableDefs.getStatusColumns().size() - 1) {
				buffer.append(", ");
			}
		}

		// FROM clause
		buffer.append(" FROM ").append(tblName);

		return buffer.toString();
	}

	/**
	 * Generate two column insert statement for the log table.
	 *
	 * @param tblName table name
	 * @return SQL statement
	 */
	@Override
	public String getInsertMonitorSql(String tblName) {

		// Bind order is the log key, then the sub key.
		return "INSERT INTO " +
			tblName +
			" ( " +
			tableDefs.getStatusColumn(columns.getMonitorKeyColumn())[1] + ", " +
			tableDefs.getStatusColumn(columns.getRoleColumn())[1] +
			" ) VALUES ( ?, ? )";
	}

	/**
	 * Generate update statement for a log table row.
	 *
	 * @param tblName table name
	 * @return SQL statement
	 */
	@Override
	public String getActivateRoleSql(String tblName) {

		// Bind order is value, result, status, key, sub key. CURRENT_TIMESTAMP has one value per
		// statement, so the start and end times are written equal.
		return "UPDATE " +
			tblName +
			" SET " +
			" " + tableDefs.getStatusColumn(columns.getDuplexAddress())[1] + " = ? , " +
			tableDefs.getStatusColumn(columns.getDuplexName())[1] + " = ? , " +
			tableDefs.getStatusColumn(columns.getDuplexAlive())[1] + " = ? , " +
			tableDefs.getStatusColumn(columns.getDuplexStartDate())[1] + " = CURRENT_TIMESTAMP , " +
			tableDefs.getStatusColumn(columns.getCreateTimeColumn())[1] + " = CURRENT_TIMESTAMP " +
			" WHERE " + tableDefs.getStatusColumn(columns.getMonitorKeyColumn())[1] + " = ? " +
			" AND " + tableDefs.getStatusColumn(columns.getRoleColumn())[1] + " = ?";
	}

	/**
	 * Generate query to change the log status.
	 * Updates the status column and its timestamp.
	 *
	 * @param tblName table name
	 * @return SQL Statement
	 */
	@Override
	public String getDeactivateRoleSql(String tblName) {

		// Bind order is status, key, sub key.
		return "UPDATE " +
			tblName +
			" SET " +
			" " + tableDefs.getStatusColumn(columns.getDuplexAlive())[1] + " = ?, " +
			tableDefs.getStatusColumn(columns.getDuplexDieDate())[1] + " = CURRENT_TIMESTAMP" +
			" WHERE " +
			tableDefs.getStatusColumn(columns.getMonitorKeyColumn())[1] + " = ? " +
			" AND " + tableDefs.getStatusColumn(columns.getRoleColumn())[1] + " = ?";
	}
}
