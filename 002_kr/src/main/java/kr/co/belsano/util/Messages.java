package kr.co.belsano.util;

import java.sql.Connection;

import kr.co.belsano.db.pool.ConnectionPoolManager;

/**
 * 로그 라벨, 커넥션, 테이블 이름 도우미
 */
public class Messages {

	/** 로그 접두사에 쓰는 라벨 */
	public static String getDisplayName(String name) {
		return name;
	}

	/** 풀에서 커넥션을 얻는다. name 은 요청한 스레드 이름 */
	public static Connection getConnection(String name) throws Exception {
		return ConnectionPoolManager.getConnection();
	}

	public static void close(Connection conn) {
		try {
			if (conn != null) {
				conn.close();
			}
		} catch (Exception ignored) {
		}
	}

	public static void resetPool() throws Exception {
		ConnectionPoolManager.resetPool();
	}
}
