/*
 * Copies the current row of a message-table query into a MessageVO without moving the cursor, so
 * the caller must position it with next() first. Each field is read by the column label from
 * ColumnNames for the configured DB type. The one optional column is detected through result-set
 * metadata.
 */
package kr.co.belsano.msgdb;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

import kr.co.belsano.config.AppConfig;
import kr.co.belsano.core.data.vo.MessageVO;
import kr.co.belsano.db.sql.ColumnNames;

/**
 * 메시지 테이블(A) 조회 결과의 현재 행을 MessageVO 로 옮긴다.
 * 대기 행 조회(MSG_TYPE 별칭 있음)와 키 조회(별칭 없음) 두 모양을 모두 읽는다.
 */
public class RecordReader {

	private final ColumnNames col = ColumnNames.getInstance(AppConfig.getDbType());

	public MessageVO read(ResultSet rs) throws SQLException {
		MessageVO vo = new MessageVO();
		// getInt and getLong give 0 for SQL NULL, and getString gives null. A NULL send count
		// therefore reads as 0, and DbWriter then picks SENT_DATE_1.
		vo.setMsgKey(rs.getLong(col.getMsgKey()));
		vo.setSubId(rs.getString(col.getSubId()));
		// The type column is present only in the waiting-row query, which aliases it. A lookup by
		// key has no such label, so the type is set to "" rather than left null.
		vo.setMsgType(hasColumn(rs, col.getAppIdColumn()) ? rs.getString(col.getAppIdColumn()) : "");
		vo.setState(rs.getInt(col.getFlagColumn()));
		vo.setDbDate(rs.getString(col.getDbDate()));
		vo.setInputDate(rs.getString(col.getInputDate()));
		vo.setResDate(rs.getString(col.getGroupColumn()));
		vo.setSentCount(rs.getInt(col.getLevelColumn()));
		vo.setHistoryMsgType(rs.getString(col.getHistoryMsgType()));
		vo.setHistoryResultCode(rs.getString(col.getHistoryRsltCode()));
		vo.setPhone(rs.getString(col.getPhone()));
		vo.setCallback(rs.getString(col.getCallback()));
		vo.setMsgType1(rs.getString(col.getMsgType1()));
		vo.setMsgType2(rs.getString(col.getMsgType2()));
		vo.setMsgType3(rs.getString(col.getMsgType3()));
		vo.setContentsType1(rs.getString(col.getContentsType1()));
		vo.setContentsType2(rs.getString(col.getContentsType2()));
		vo.setContentsType3(rs.getString(col.getContentsType3()));
		vo.setXmsSubject(rs.getString(col.getXmsSubject()));
		vo.setXmsText(rs.getString(col.getXmsText()));
		vo.setXmsFileName1(rs.getString(col.getXmsFileName1()));
		vo.setXmsFileName2(rs.getString(col.getXmsFileName2()));
		vo.setXmsFileName3(rs.getString(col.getXmsFileName3()));
		vo.setAltCountryCode(rs.getString(col.getAltCountryCode()));
		vo.setAltSenderKey(rs.getString(col.getAltSenderKey()));
		vo.setAltTemplateCode(rs.getString(col.getAltTemplateCode()));
		vo.setAltJson(rs.getString(col.getAltJson()));
		vo.setRcsBrandKey(rs.getString(col.getRcsBrandKey()));
		vo.setRcsMessageBaseId(rs.getString(col.getRcsMessageBaseId()));
		vo.setRcsJson(rs.getString(col.getRcsJson()));
		return vo;
	}

	private static boolean hasColumn(ResultSet rs, String label) throws SQLException {
		ResultSetMetaData meta = rs.getMetaData();
		// Metadata columns are numbered from 1. getColumnLabel returns the alias where one is
		// given, and the comparison ignores case, so "msg_type" matches "MSG_TYPE".
		for (int i = 1; i <= meta.getColumnCount(); i++) {
			if (meta.getColumnLabel(i).equalsIgnoreCase(label)) {
				return true;
			}
		}
		return false;
	}
}
