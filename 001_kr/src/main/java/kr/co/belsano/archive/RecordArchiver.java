/*
 * Moves finished message rows out of the send tables into log tables, either in bulk by a month
 * cutoff or one row at a time. The two public entry points check the AppConfig move flags and pick
 * the "INFOV3" variant or the legacy one from the configured table type. The constructor runs
 * loadSettings, which gets the SqlProvider and builds the table-name prefixes that replace a
 * "_yyyymm" placeholder in the provider's query text. Every move method opens its own connection
 * and closes it in a finally block. The connection, query text and per-row values live in fields,
 * so each call overwrites what the previous call left there.
 */
package kr.co.belsano.archive;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;

import kr.co.belsano.config.AppConfig;
import kr.co.belsano.config.ErrorMessages;
import kr.co.belsano.sql.DbSessionFactory;
import kr.co.belsano.sql.SqlProvider;
import kr.co.belsano.util.DateUtil;
import kr.co.belsano.util.SqlUtil;
import kr.co.belsano.util.TableNameUtil;

import org.slf4j.Logger;

public class RecordArchiver {

	private Logger logger = AppConfig.getInstance().getLogger();

	private String dbName;
	private String logPrefix;
	private String sourceColumn = "";
	/**
	 * Placeholder the provider queries carry, the configured log table name plus "_yyyymm". Both
	 * the main and the second log table are substituted for this same token.
	 */
	private String tableToken = "";
	/**
	 * Replaces tableToken: the bare log table name in "ONE" mode, otherwise the name plus "_" so
	 * that a six-character year-month can be appended.
	 */
	private String logTablePrefix = "";
	private String destColumn = "";
	private String archiveTableToken = "";
	/**
	 * Counterpart of logTablePrefix for the second log table, built the same way from the
	 * alternate log table name.
	 */
	private String archiveTablePrefix = "";

	private Connection connection;

	private SqlProvider queries;

	/**
	 * Produces 14 digits, so the first six characters are always the year and month.
	 */
	private SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyyMMddHHmmss");

	private String now = "";
	/**
	 * Filled from DateUtil by the bulk move methods and appended to the prefix to name the month
	 * table that the second ended-move statement writes into.
	 */
	private String monthSuffix = "";
	private String yearMonth = "";
	/**
	 * yearMonth plus "01000000", i.e. midnight at the start of the first day of the current month,
	 * as 14 digits; this is the date bound to every bulk move statement.
	 */
	private String cutoffDate = "";

	private String query = "";
	private String deleteQuery = "";

	/**
	 * Key of the row being moved in the per-row methods; it is also put into the success and
	 * failure log lines.
	 */
	private String msgSeq = "";
	private String sentDate = "";

	/**
	 * The database name only labels log lines and picks the connection and provider; loadSettings
	 * must run before any move so that queries and prefixes are set.
	 */
	public RecordArchiver(String db_name) {
		this.dbName = db_name;
		logPrefix = "[" + dbName + "]";
		loadSettings();
	}

	/**
	 * Does nothing unless both the log-move and ended-move flags are on; an exception from the
	 * chosen variant propagates to the caller.
	 */
	public void moveEndedRecords() throws Exception {

		if (!AppConfig.isLogMoveEnabled()) {

		} else if (!AppConfig.isEndedMoveEnabled()) {

		} else {

			logger.info(logPrefix);
			logger.info(logPrefix + " While Ended Recored Are Moving Start");

			if (AppConfig.getTableType().equals("INFOV3")) {

				moveEndedRecordsV3();

			} else {

				moveEndedRecordsLegacy();

			}

			logger.info(logPrefix + " While Ended Recored Are Moving End");

		}

	}

	/**
	 * Same flag gate as moveEndedRecords, dispatching to the per-row variants.
	 */
	public void moveEndedRealtimeRecords() throws InterruptedException, SQLException {

		if (!AppConfig.isLogMoveEnabled()) {

		} else if (!AppConfig.isEndedMoveEnabled()) {

		} else {

			logger.info(logPrefix);
			logger.info(logPrefix + " Ended Real Time Recored Are Moving Start");

			if (AppConfig.getTableType().equals("INFOV3")) {

				moveEndedRealtimeV3();

			} else {

				moveEndedRealtimeLegacy();

			}

			logger.info(logPrefix + " Ended Real Time Recored Are Moving End");

		}

	}

	/**
	 * Can be called again to pick up changed configuration, since every field it sets is read
	 * fresh by the move methods.
	 */
	public void loadSettings() {

		queries = DbSessionFactory.getSqlProvider(dbName, AppConfig.getDbType());

		sourceColumn = AppConfig.getSendTable();
		tableToken = AppConfig.getLogTable() + "_yyyymm";
		destColumn = AppConfig.getAltSendTable();
		archiveTableToken = AppConfig.getAltLogTable() + "_yyyymm";

		// "ONE" keeps a single log table, otherwise one table per month
		if (AppConfig.getLogTableMode().equals("ONE")) {

			logTablePrefix = AppConfig.getLogTable();
			archiveTablePrefix = AppConfig.getAltLogTable();

		} else {

			logTablePrefix = AppConfig.getLogTable() + "_";
			archiveTablePrefix = AppConfig.getAltLogTable() + "_";

		}

	}

	/**
	 * Runs three statements in one transaction: ended rows go into the current month's table, rows
	 * for the DateUtil month go into a table created for it, then the delete runs. A failure in
	 * any of them rolls back all three and is only logged, so the caller sees success; only a
	 * failed prepare is rethrown.
	 */
	public void moveEndedRecordsLegacy() throws Exception {

		PreparedStatement ps = null;

		now = timestampFormat.format(new Date());
		monthSuffix = DateUtil.getMonthSuffix();
		yearMonth = now.substring(0, 6);
		cutoffDate = yearMonth + "01000000";

		// The prepare failure is handled apart because the try/finally below has not started yet,
		// so the connection has to be closed here before throwing.
		connection = TableNameUtil.getConnection(dbName);
		try {
			queries.prepare(connection, AppConfig.isLogMoveEnabled());
		} catch (Exception e) {
			e.printStackTrace();
			TableNameUtil.closeConnection(connection);
			throw new Exception(ErrorMessages.getMessage(100));
		}

		try {

			// Turns autocommit off so that both moves and the delete commit or roll back together.
			connection.setAutoCommit(false);

			query = queries.getEndedMoveQuery();

			if (AppConfig.getLogTableMode().equals("ONE")) {
				query = SqlUtil.replace(query, this.tableToken, this.logTablePrefix);
			} else {
				// Outside "ONE" mode the token becomes, for example, the log table name, "_" and
				// the six-digit yearMonth.
				query = SqlUtil.replace(query, this.tableToken, this.logTablePrefix + yearMonth);
			}

			logger.debug(logPrefix + " Ended Record Move Query SENT_DATE[" + cutoffDate + "] TABLE[" + query + "]");

			ps = connection.prepareStatement(query);
			// AS400 takes the cutoff as two parameters, a date and a time, so the query text for
			// that database must have two placeholders, while the others bind one formatted value.
			if (!AppConfig.getDbType().toUpperCase().equals("AS400")) {
				ps.setString(1, TableNameUtil.formatDate(AppConfig.getDbType(), cutoffDate));
			} else {
				ps.setString(1, TableNameUtil.toAs400Date(cutoffDate));
				ps.setString(2, TableNameUtil.toAs400Time(cutoffDate));
			}
			ps.executeUpdate();

			if (ps != null) {
				ps.close();
			}

			query = queries.getEndedMoveMonthQuery();

			if (AppConfig.getLogTableMode().equals("ONE")) {

				// The target table is created before the insert runs against it.
				queries.createLogTable(connection, this.logTablePrefix);
				query = SqlUtil.replace(query, this.tableToken, this.logTablePrefix);

			} else {

				queries.createLogTable(connection, this.logTablePrefix + monthSuffix);
				query = SqlUtil.replace(query, this.tableToken, this.logTablePrefix + monthSuffix);

			}

			logger.debug(logPrefix + " Ended Record Move Query SENT_DATE[" + cutoffDate + "] TABLE[" + query + "]");

			ps = connection.prepareStatement(query);
			if (!AppConfig.getDbType().toUpperCase().equals("AS400")) {
				ps.setString(1, TableNameUtil.formatDate(AppConfig.getDbType(), cutoffDate));
			} else {
				ps.setString(1, TableNameUtil.toAs400Date(cutoffDate));
				ps.setString(2, TableNameUtil.toAs400Time(cutoffDate));
			}
			ps.executeUpdate();

			if (ps != null) {
				ps.close();
			}

			// The delete is prepared without binding any parameter.
			deleteQuery = queries.getEndedDeleteQuery();

			logger.debug(logPrefix + " Ended Record Delete Query TABLE[" + deleteQuery + "]");

			ps = connection.prepareStatement(deleteQuery);
			ps.executeUpdate();

			connection.commit();

		} catch (Exception e2) {

			logger.error(logPrefix + " Ended Record Move Failed", e2);
			connection.rollback();

		} finally {

			// The nested finally closes the connection even when restoring autocommit or closing
			// the statement throws.
			try {
				connection.setAutoCommit(true);
				if (ps != null) {
					ps.close();
				}
			} finally {
				TableNameUtil.closeConnection(connection);
			}

		}

	}

	/**
	 * Selects candidate rows, then moves each row in its own transaction: it derives a
	 * six-character month from the row's date, creates that month's log table, inserts the row by
	 * key and deletes it from the send table. A failed row is rolled back and logged and the loop
	 * goes on with the next one.
	 */
	public void moveEndedRealtimeLegacy() throws InterruptedException, SQLException {

		PreparedStatement ps = null;
		PreparedStatement selectPs = null;
		ResultSet rs = null;

		now = timestampFormat.format(new Date());
		yearMonth = now.substring(0, 6);

		query = "";
		msgSeq = "";
		sentDate = "";

		try {

			connection = TableNameUtil.getConnection(dbName);

			query = queries.getRealtimeSelectQuery();

			logger.debug(logPrefix);
			logger.debug(logPrefix + " TABLE[" + query + "]");

			selectPs = connection.prepareStatement(query);
			rs = selectPs.executeQuery();

			while (rs.next()) {

				try {

					connection.setAutoCommit(false);

					// The column names depend on the table type. The "OLD" branch reads nothing,
					// so msgSeq keeps the previous row's value, or "" on the first row, where
					// parseLong throws and the row is rolled back.
					if (AppConfig.getTableType().equals("NEW")) {

						msgSeq = rs.getString("MSG_SEQ");
						sentDate = SqlUtil.nullToEmpty(rs.getString("SENT_DATE"));

					} else if (AppConfig.getTableType().equals("OLD")) {

					} else if (AppConfig.getTableType().equals("INFO")) {

						msgSeq = rs.getString("tran_pr");
						sentDate = SqlUtil.nullToEmpty(rs.getString("tran_date"));

					} else if (AppConfig.getTableType().equals("INFOV3")) {

						msgSeq = rs.getString("mt_pr");
						sentDate = SqlUtil.nullToEmpty(rs.getString("date_client_req"));

					} else {

						msgSeq = rs.getString("MSG_SEQ");
						sentDate = SqlUtil.nullToEmpty(rs.getString("SENT_DATE"));

					}

					// An empty date gives yearMonth whichever branch runs: the else branch also
					// falls back because a trimmed empty string is shorter than six characters.
					if (SqlUtil.isNotNull(sentDate) && sentDate.length() <= 0) {

						sentDate = yearMonth;

					} else {

						// A value shaped "yyyy-MM-dd HH:mm:ss" loses its colons and dashes, and
						// its first six characters become yyyyMM; the space stays but lies beyond
						// position six.
						sentDate = sentDate.trim();
						sentDate = SqlUtil.replace(sentDate, ":", "");
						sentDate = SqlUtil.replace(sentDate, "-", "");

						if (sentDate.length() >= 6) {
							sentDate = sentDate.substring(0, 6);
						} else {
							sentDate = yearMonth;
						}

					}

					query = queries.getRealtimeMoveQuery();

					if (AppConfig.getLogTableMode().equals("ONE")) {

						queries.createLogTable(connection, this.logTablePrefix);
						query = SqlUtil.replace(query, this.tableToken, this.logTablePrefix);

					} else {

						// Each row can land in a different month's table, so the create is called
						// for every row before the insert.
						queries.createLogTable(connection, this.logTablePrefix + sentDate);
						query = SqlUtil.replace(query, this.tableToken, this.logTablePrefix + sentDate);

					}

					ps = connection.prepareStatement(query);
					// A null or non-numeric key throws NumberFormatException here; the catch rolls
					// that row back.
					ps.setLong(1, Long.parseLong(msgSeq));
					ps.executeUpdate();

					if (ps != null) {
						ps.close();
					}

					query = queries.getRealtimeDeleteQuery();
					ps = connection.prepareStatement(query);
					ps.setLong(1, Long.parseLong(msgSeq));
					ps.executeUpdate();

					if (ps != null) {
						ps.close();
					}

					// The commit comes after both the insert and the delete, so a row is never
					// left in both tables or in neither.
					connection.commit();

					if (AppConfig.getLogTableMode().equals("ONE")) {
						logger.info(logPrefix + " [MOVE] PR[" + msgSeq + "] LOG[" + this.logTablePrefix + "] DONE Moving");
					} else {
						logger.info(logPrefix + " [MOVE] PR[" + msgSeq + "] LOG[" + this.logTablePrefix + sentDate + "] DONE Moving");
					}

				} catch (Exception e) {

					logger.error(logPrefix + " [MOVE] PR[" + msgSeq + "] Failed", e);
					connection.rollback();

				} finally {

					// Restores autocommit after every row, whether it succeeded or not.
					connection.setAutoCommit(true);

				}

			}

			if (rs != null) {
				rs.close();
			}

			if (ps != null) {
				ps.close();
			}

		} finally {

			if (rs != null) {
				rs.close();
			}

			if (ps != null) {
				ps.close();
			}

			if (selectPs != null) {
				selectPs.close();
			}

			// The connection is closed even when the select itself fails.
			TableNameUtil.closeConnection(connection);

		}

	}

	/**
	 * Does the same three steps as the legacy bulk move, then repeats them for the alternate send
	 * table into the second log table. All six statements share one transaction, so a failure in
	 * the second half also undoes the first half.
	 */
	public void moveEndedRecordsV3() throws Exception {

		PreparedStatement ps = null;

		now = timestampFormat.format(new Date());
		monthSuffix = DateUtil.getMonthSuffix();
		yearMonth = now.substring(0, 6);
		cutoffDate = yearMonth + "01000000";

		connection = TableNameUtil.getConnection(dbName);
		try {
			queries.prepare(connection, AppConfig.isLogMoveEnabled());
		} catch (Exception e) {
			e.printStackTrace();
			TableNameUtil.closeConnection(connection);
			throw new Exception(ErrorMessages.getMessage(100));
		}

		try {

			connection.setAutoCommit(false);

			query = queries.getEndedMoveQuery();

			if (AppConfig.getLogTableMode().equals("ONE")) {
				query = SqlUtil.replace(query, this.tableToken, this.logTablePrefix);
			} else {
				query = SqlUtil.replace(query, this.tableToken, this.logTablePrefix + yearMonth);
			}

			logger.debug(logPrefix + " Ended Record Move Query DATE_CLIENT_REQ[" + cutoffDate + "] TABLE[" + query + "]");

			ps = connection.prepareStatement(query);
			if (!AppConfig.getDbType().toUpperCase().equals("AS400")) {
				ps.setString(1, TableNameUtil.formatDate(AppConfig.getDbType(), cutoffDate));
			} else {
				ps.setString(1, TableNameUtil.toAs400Date(cutoffDate));
				ps.setString(2, TableNameUtil.toAs400Time(cutoffDate));
			}
			ps.executeUpdate();

			if (ps != null) {
				ps.close();
			}

			query = queries.getEndedMoveMonthQuery();

			if (AppConfig.getLogTableMode().equals("ONE")) {

				queries.createLogTable(connection, this.logTablePrefix);
				query = SqlUtil.replace(query, this.tableToken, this.logTablePrefix);

			} else {

				queries.createLogTable(connection, this.logTablePrefix + monthSuffix);
				query = SqlUtil.replace(query, this.tableToken, this.logTablePrefix + monthSuffix);

			}

			logger.debug(logPrefix + " Ended Record Move Query DATE_CLIENT_REQ[" + cutoffDate + "] TABLE[" + query + "]");

			ps = connection.prepareStatement(query);
			if (!AppConfig.getDbType().toUpperCase().equals("AS400")) {
				ps.setString(1, TableNameUtil.formatDate(AppConfig.getDbType(), cutoffDate));
			} else {
				ps.setString(1, TableNameUtil.toAs400Date(cutoffDate));
				ps.setString(2, TableNameUtil.toAs400Time(cutoffDate));
			}
			ps.executeUpdate();

			if (ps != null) {
				ps.close();
			}

			deleteQuery = queries.getEndedDeleteQuery();

			logger.debug(logPrefix + " Ended Record Delete Query TABLE[" + deleteQuery + "]");

			ps = connection.prepareStatement(deleteQuery);
			ps.executeUpdate();

			if (ps != null) {
				ps.close();
			}

			// same moves again for the second send table into the second log table

			query = queries.getEndedMoveQuery();

			if (AppConfig.getLogTableMode().equals("ONE")) {
				query = SqlUtil.replace(query, this.tableToken, this.archiveTablePrefix);
			} else {
				query = SqlUtil.replace(query, this.tableToken, this.archiveTablePrefix + yearMonth);
			}

			// Retargets the provider's query at the alternate send table and widens the column
			// list. This only takes effect if the query text holds ",content" exactly, with no
			// space after the comma.
			query = SqlUtil.replace(query, AppConfig.getSendTable(), AppConfig.getAltSendTable());
			query = SqlUtil.replace(query, ",content", ",msg_class, subject, content, attach_file_group_key");

			logger.debug(logPrefix + " Ended Record Move Query DATE_CLIENT_REQ[" + cutoffDate + "] TABLE[" + query + "]");

			ps = connection.prepareStatement(query);
			if (!AppConfig.getDbType().toUpperCase().equals("AS400")) {
				ps.setString(1, TableNameUtil.formatDate(AppConfig.getDbType(), cutoffDate));
			} else {
				ps.setString(1, TableNameUtil.toAs400Date(cutoffDate));
				ps.setString(2, TableNameUtil.toAs400Time(cutoffDate));
			}
			ps.executeUpdate();

			if (ps != null) {
				ps.close();
			}

			query = queries.getEndedMoveMonthQuery();

			if (AppConfig.getLogTableMode().equals("ONE")) {

				// The second log table is created with createAltLogTable, named from
				// archiveTablePrefix.
				queries.createAltLogTable(connection, this.archiveTablePrefix);
				query = SqlUtil.replace(query, this.tableToken, this.archiveTablePrefix);

			} else {

				queries.createAltLogTable(connection, this.archiveTablePrefix + monthSuffix);
				query = SqlUtil.replace(query, this.tableToken, this.archiveTablePrefix + monthSuffix);

			}

			query = SqlUtil.replace(query, AppConfig.getSendTable(), AppConfig.getAltSendTable());
			query = SqlUtil.replace(query, ",content", ",msg_class, subject, content, attach_file_group_key");

			logger.debug(logPrefix + " Ended Record Move Query DATE_CLIENT_REQ[" + cutoffDate + "] TABLE[" + query + "]");

			ps = connection.prepareStatement(query);
			if (!AppConfig.getDbType().toUpperCase().equals("AS400")) {
				ps.setString(1, TableNameUtil.formatDate(AppConfig.getDbType(), cutoffDate));
			} else {
				ps.setString(1, TableNameUtil.toAs400Date(cutoffDate));
				ps.setString(2, TableNameUtil.toAs400Time(cutoffDate));
			}
			ps.executeUpdate();

			if (ps != null) {
				ps.close();
			}

			deleteQuery = queries.getEndedDeleteQuery();
			// The delete query gets the same table-name and column rewrite as the two moves before
			// it.
			deleteQuery = SqlUtil.replace(deleteQuery, AppConfig.getSendTable(), AppConfig.getAltSendTable());
			deleteQuery = SqlUtil.replace(deleteQuery, ",content", ",msg_class, subject, content, attach_file_group_key");

			logger.debug(logPrefix + " Ended Record Delete Query TABLE[" + deleteQuery + "]");

			ps = connection.prepareStatement(deleteQuery);
			ps.executeUpdate();

			// One commit for both halves; the catch below rolls back all six statements.
			connection.commit();

		} catch (Exception e2) {

			logger.error(logPrefix + " Ended Record Move Failed", e2);
			connection.rollback();

		} finally {

			try {
				connection.setAutoCommit(true);
				if (ps != null) {
					ps.close();
				}
			} finally {
				TableNameUtil.closeConnection(connection);
			}

		}

	}

	/**
	 * Does the per-row move in two passes, first the main send table into the main log table, then
	 * the alternate send table into the second log table. Unlike the legacy variant, a failed row
	 * is rolled back without being logged.
	 */
	public void moveEndedRealtimeV3() throws InterruptedException, SQLException {

		PreparedStatement ps = null;
		PreparedStatement selectPs = null;
		ResultSet rs = null;

		now = timestampFormat.format(new Date());
		yearMonth = now.substring(0, 6);

		query = "";
		msgSeq = "";
		sentDate = "";

		try {

			connection = TableNameUtil.getConnection(dbName);

			query = queries.getRealtimeSelectQuery();

			logger.debug(logPrefix);
			logger.debug(logPrefix + " TABLE[" + query + "]");

			selectPs = connection.prepareStatement(query);
			rs = selectPs.executeQuery();

			while (rs.next()) {

				try {

					connection.setAutoCommit(false);

					if (AppConfig.getTableType().equals("NEW")) {

						msgSeq = rs.getString("MSG_SEQ");
						// The date is read without nullToEmpty, so the null case is handled by the
						// check below.
						sentDate = rs.getString("SENT_DATE");

					} else if (AppConfig.getTableType().equals("OLD")) {

					} else if (AppConfig.getTableType().equals("INFO")) {

						msgSeq = rs.getString("tran_pr");
						sentDate = rs.getString("tran_date");

					} else if (AppConfig.getTableType().equals("INFOV3")) {

						msgSeq = rs.getString("mt_pr");
						sentDate = rs.getString("date_client_req");

					} else {

						msgSeq = rs.getString("MSG_SEQ");
						sentDate = rs.getString("SENT_DATE");

					}

					// A null date falls back to the current month; dates shorter than six
					// characters after cleanup do too.
					if (sentDate != null) {

						sentDate = sentDate.trim();
						sentDate = SqlUtil.replace(sentDate, ":", "");
						sentDate = SqlUtil.replace(sentDate, "-", "");

						if (sentDate.length() >= 6) {
							sentDate = sentDate.substring(0, 6);
						} else {
							sentDate = yearMonth;
						}

					} else {

						sentDate = yearMonth;

					}

					query = queries.getRealtimeMoveQuery();

					if (AppConfig.getLogTableMode().equals("ONE")) {

						queries.createLogTable(connection, this.logTablePrefix);
						query = SqlUtil.replace(query, this.tableToken, this.logTablePrefix);

					} else {

						queries.createLogTable(connection, this.logTablePrefix + sentDate);
						query = SqlUtil.replace(query, this.tableToken, this.logTablePrefix + sentDate);

					}

					ps = connection.prepareStatement(query);
					ps.setLong(1, Long.parseLong(msgSeq));
					ps.executeUpdate();

					if (ps != null) {
						ps.close();
					}

					query = queries.getRealtimeDeleteQuery();
					ps = connection.prepareStatement(query);
					ps.setLong(1, Long.parseLong(msgSeq));
					ps.executeUpdate();

					if (ps != null) {
						ps.close();
					}

					// The success line is written before the commit, so it can appear for a row
					// whose commit then fails.
					if (AppConfig.getLogTableMode().equals("ONE")) {
						logger.debug(logPrefix + " [MOVE] PR[" + msgSeq + "] LOG[" + this.logTablePrefix + "] DONE Moving");
					} else {
						logger.debug(logPrefix + " [MOVE] PR[" + msgSeq + "] LOG[" + this.logTablePrefix + sentDate + "] DONE Moving");
					}

					connection.commit();

				} catch (Exception e) {

					connection.rollback();

				} finally {

					connection.setAutoCommit(true);

				}

			}

			// The first pass's statements are closed before the same variables are reused for the
			// second pass.
			if (rs != null) {
				rs.close();
			}

			if (ps != null) {
				ps.close();
			}

			if (selectPs != null) {
				selectPs.close();
			}

			// move the rest of the contents from the second send table to the second log table
			query = queries.getRealtimeSelectQuery();
			// The second pass selects from the alternate send table by swapping the table name in
			// the same provider query.
			query = SqlUtil.replace(query, AppConfig.getSendTable(), AppConfig.getAltSendTable());

			logger.debug(logPrefix);
			logger.debug(logPrefix + " TABLE[" + query + "]");

			selectPs = connection.prepareStatement(query);
			rs = selectPs.executeQuery();
			while (rs.next()) {
				try {

					connection.setAutoCommit(false);

					if (AppConfig.getTableType().equals("NEW")) {

						msgSeq = rs.getString("MSG_SEQ");
						sentDate = rs.getString("SENT_DATE");

					} else if (AppConfig.getTableType().equals("OLD")) {

					} else if (AppConfig.getTableType().equals("INFO")) {

						msgSeq = rs.getString("tran_pr");
						sentDate = rs.getString("tran_date");

					} else if (AppConfig.getTableType().equals("INFOV3")) {

						msgSeq = rs.getString("mt_pr");
						sentDate = rs.getString("date_client_req");

					} else {

						msgSeq = rs.getString("MSG_SEQ");
						sentDate = rs.getString("SENT_DATE");

					}

					if (sentDate != null) {

						sentDate = sentDate.trim();
						sentDate = SqlUtil.replace(sentDate, ":", "");
						sentDate = SqlUtil.replace(sentDate, "-", "");

						if (sentDate.length() >= 6) {
							sentDate = sentDate.substring(0, 6);
						} else {
							sentDate = yearMonth;
						}

					} else {

						sentDate = yearMonth;

					}

					query = queries.getRealtimeMoveQuery();

					if (AppConfig.getLogTableMode().equals("ONE")) {
						// The row's table name is built from archiveTablePrefix, but the
						// placeholder being replaced is still tableToken.
						queries.createAltLogTable(connection, this.archiveTablePrefix);
						query = SqlUtil.replace(query, this.tableToken, this.archiveTablePrefix);
					} else {
						queries.createAltLogTable(connection, this.archiveTablePrefix + sentDate);
						query = SqlUtil.replace(query, this.tableToken, this.archiveTablePrefix + sentDate);
					}

					// The move query is rewritten after the token substitution, the same way as in
					// the bulk V3 move.
					query = SqlUtil.replace(query, AppConfig.getSendTable(), AppConfig.getAltSendTable());
					query = SqlUtil.replace(query, ",content", ",msg_class, subject, content, attach_file_group_key");

					ps = connection.prepareStatement(query);
					ps.setLong(1, Long.parseLong(msgSeq));
					ps.executeUpdate();

					if (ps != null) {
						ps.close();
					}

					query = queries.getRealtimeDeleteQuery();

					query = SqlUtil.replace(query, AppConfig.getSendTable(), AppConfig.getAltSendTable());
					query = SqlUtil.replace(query, ",content", ",msg_class, subject, content, attach_file_group_key");

					ps = connection.prepareStatement(query);
					ps.setLong(1, Long.parseLong(msgSeq));
					ps.executeUpdate();

					if (ps != null) {
						ps.close();
					}

					if (AppConfig.getLogTableMode().equals("ONE")) {
						logger.debug(logPrefix + " [MOVE] PR[" + msgSeq + "] LOG[" + this.archiveTablePrefix + "] DONE Moving");
					} else {
						logger.debug(logPrefix + " [MOVE] PR[" + msgSeq + "] LOG[" + this.archiveTablePrefix + sentDate + "] DONE Moving");
					}

					connection.commit();

				} catch (Exception e) {

					// Rolls back only this row; the loop goes on with the next row.
					connection.rollback();

				} finally {

					connection.setAutoCommit(true);

				}
			}

			if (rs != null) {
				rs.close();
			}

			if (ps != null) {
				ps.close();
			}

		} finally {

			if (rs != null) {
				rs.close();
			}

			if (ps != null) {
				ps.close();
			}

			if (selectPs != null) {
				selectPs.close();
			}

			// Closes the one connection shared by both passes.
			TableNameUtil.closeConnection(connection);

		}

	}

}
