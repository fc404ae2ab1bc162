package kr.co.belsano.util;

import java.sql.Connection;
import java.sql.SQLException;

import universal.util.DBUtil;

/**
 * 테이블 이름, 커넥션 도우미
 */
public class TableNameUtil {

	/** 소유자(스키마) 접두사를 뺀 이름: "OWNER.TABLE" -> "TABLE". 인덱스 이름과 카탈로그 조회에 쓴다 */
	public static String normalize(String name) {
		return DBUtil.getSplitTableName(name);
	}

	/** 풀(002 와 같은 풀)에서 커넥션을 얻는다. name 은 요청한 스레드 이름 */
	public static Connection getConnection(String name) throws SQLException {
		try {
			return Messages.getConnection(name);
		} catch (SQLException e) {
			throw e;
		} catch (Exception e) {
			throw new SQLException(e);
		}
	}

	public static void closeConnection(Connection conn) {
		Messages.close(conn);
	}

	/** 일시 14자리(yyyyMMddHHmmss)를 바인드 형식으로: 'YYYYMMDDHH24MISS' 로 읽는 DB 는 그대로, 그 밖은 yyyy-MM-dd HH:mm:ss */
	public static String formatDate(String dbType, String date) {
		switch (dbType.toUpperCase()) {
		case "ORACLE":
		case "TIBERO":
		case "TELVIREL":
		case "POSTGRESQL":
		case "CUBRID":
			return date;
		default:
			return DBUtil.mssqlDate(date);
		}
	}

	/** AS400 TIMESTAMP(DATE(?), TIME(?)) 의 날짜 yyyy-MM-dd */
	public static String toAs400Date(String date) {
		return DBUtil.mssqlDate(date).substring(0, 10);
	}

	/** AS400 TIMESTAMP(DATE(?), TIME(?)) 의 시각 HH:mm:ss */
	public static String toAs400Time(String date) {
		return date.substring(8, 10) + ":" + date.substring(10, 12) + ":" + date.substring(12, 14);
	}
}
