/*
 * Writes the send results of SenderWorker into the message table. updateSentState and saveResult
 * fill the /SENT_CHANGE_FIELD/ slot of a builder query with SET items they build themselves: the
 * next SENT_DATE_n and, for a refusal, the result date. updateState runs the builder's plain state
 * update. All three bind through execute: state first, then the string values, then MSG_KEY.
 */
package kr.co.belsano.msgdb;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.slf4j.Logger;

import kr.co.belsano.config.AppConfig;
import kr.co.belsano.core.data.vo.MessageVO;
import kr.co.belsano.core.packet.Message;
import kr.co.belsano.db.sql.ColumnNames;
import kr.co.belsano.db.sql.SqlBuilder;
import kr.co.belsano.db.sql.TableDefinitions;
import kr.co.belsano.util.Messages;

/**
 * SenderWorker 의 DB 쓰기: 접수된 발송은 상태 5, 거절된 발송은 결과와 상태 6, 들고 있다 못 보낸 메시지는 상태만.
 */
public class DbWriter {

	private final Logger logger = AppConfig.getLogManager().getLogger();
	private final String logPrefix;
	private final SqlBuilder sqlBuilder = SqlBuilder.getInstance(AppConfig.getDbType());
	private final ColumnNames columns = ColumnNames.getInstance(AppConfig.getDbType());
	private final TableDefinitions tableDefs = TableDefinitions.getInstance();

	public DbWriter(Connection con, String name, String senderType) {
		this.logPrefix = "[" + Messages.getDisplayName(name) + "]";
	}

	/** 접수: 상태, SENT_DATE, SENT_COUNT + 1, 이번 회차의 SENT_DATE_n */
	public void updateSentState(Connection con, int state, MessageVO m) throws SQLException {
		// sentDate returns either "" or text that begins with ", ". This lets it be spliced into
		// the SET list of the query.
		String sql = sqlBuilder.incrementSentCountSql(AppConfig.getMainTableName()).replace("/SENT_CHANGE_FIELD/", sentDate(m));
		execute(con, sql, m, state);
		logger.info("{} MSG_KEY[{}] MSG_STATE[{} => {}]", logPrefix, m.getMsgKey(), 3, state);
	}

	/** 거절: 결과 코드(변환 코드가 있으면 그것), 유형, 이력과 상태 6, 결과 시간 */
	public void saveResult(Connection con, Message res, MessageVO m) throws SQLException {
		String code = res.getConvertedCode().isEmpty() ? res.getCode() : res.getConvertedCode();
		// The result date goes after the sent date, so a refusal stamps both times in one
		// statement.
		String sql = sqlBuilder.updateSentQuery(AppConfig.getMainTableName()).replace("/SENT_CHANGE_FIELD/",
				sentDate(m) + ", " + column(columns.getRsltDate()) + " = " + now());
		// The five strings take parameters 2 to 6 and MSG_KEY takes 7. Each history column gets
		// the new value appended, trimmed by appendHistory to fit the column.
		execute(con, sql, m, 6, code, res.getResultNet(), m.getMsgType(), Messages.appendHistory(m.getHistoryMsgType(), m.getMsgType()),
				Messages.appendHistory(m.getHistoryResultCode(), code));
		logger.info("{} MSG_KEY[{}] MSG_STATE[{} => {}] RSLT_CODE[{}] DATA[{}]", logPrefix, m.getMsgKey(), 3, 6, code, res.getData());
	}

	public void updateState(Connection con, int state, MessageVO m) throws SQLException {
		execute(con, sqlBuilder.getUpdateStateSql(AppConfig.getMainTableName()), m, state);
	}

	// 값은 순서대로, 상태는 정수로, 마지막 ? 는 MSG_KEY
	private void execute(Connection con, String sql, MessageVO m, int state, String... values) throws SQLException {
		// Placeholders are bound by position: 1 is the state, 2 to n+1 are the values in order,
		// and n+2 is MSG_KEY. With no values, MSG_KEY is bound at 2. The query must have exactly
		// this many ? in this order.
		try (PreparedStatement ps = con.prepareStatement(sql)) {
			ps.setInt(1, state);
			for (int i = 0; i < values.length; i++) {
				ps.setString(i + 2, values[i]);
			}
			ps.setLong(values.length + 2, m.getMsgKey());
			ps.setQueryTimeout(AppConfig.getQueryTimeout());
			ps.executeUpdate();
		}
	}

	// 이번 회차(SENT_COUNT + 1)의 SENT_DATE_n
	private String sentDate(MessageVO m) {
		// Only three per-attempt date columns exist. A sentCount of 0 picks SENT_DATE_1 and 2
		// picks SENT_DATE_3; at 3 or more no date column is written.
		String[] sentDates = { columns.getSentDate1(), columns.getSentDate2(), columns.getSentDate3() };
		return m.getSentCount() < sentDates.length ? ", " + column(sentDates[m.getSentCount()]) + " = " + now() : "";
	}

	private String column(String key) {
		// This takes element 1 of the main table's definition entry for key.
		return tableDefs.getMainColumn(key)[1];
	}

	private static String now() {
		// The DB type is matched case-sensitively. Any type not listed here, including an unknown
		// one, falls back to sysdate.
		String dbType = AppConfig.getDbType();
		if (dbType.equals("MYSQL") || dbType.equals("MARIADB") || dbType.equals("POSTGRESQL")) {
			return "NOW()";
		} else if (dbType.equals("MSSQL")) {
			return "GETDATE()";
		} else if (dbType.equals("CUBRID")) {
			return "CURRENT_DATETIME";
		} else if (dbType.equals("DB2") || dbType.equals("AS400")) {
			return "CURRENT_TIMESTAMP";
		}
		return "sysdate";
	}
}
