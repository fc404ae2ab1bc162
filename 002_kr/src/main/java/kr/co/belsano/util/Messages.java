package kr.co.belsano.util;

import java.sql.Connection;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;

import kr.co.belsano.config.AppConfig;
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

	/** 월별 이력 테이블(B) 이름: 앞 이름 + _yyyyMM (monthOffset 0 = 이번 달, -1 = 지난달) */
	public static String getTableName(int monthOffset) {
		return AppConfig.getSubTableName() + "_" + YearMonth.now().plusMonths(monthOffset).format(DateTimeFormatter.ofPattern("yyyyMM"));
	}

	/** CREATE TABLE ( ... ) 뒤에 붙는 테이블 옵션 (MySQL/MariaDB) */
	public static String getTableOptions() {
		String options = AppConfig.getTableOptions();
		return options.isEmpty() ? "" : " " + options;
	}

	/**
	 * 이력 값 뒤에 ","+value 를 붙인다. 컬럼(HISTORY_MSG_TYPE 23자, HISTORY_RSLT_CODE 28자)에 맞게
	 * 가장 오래된 값부터 뺀다 (3자 값은 23자, 더 긴 값은 28자).
	 */
	public static String appendHistory(String history, String value) {
		int max = value.length() > 3 ? 28 : 23;
		String result = (history == null || history.isEmpty()) ? value : history + "," + value;
		while (result.length() > max && result.indexOf(',') >= 0) {
			result = result.substring(result.indexOf(',') + 1);
		}
		return result;
	}

	/** 발송 스레드의 대기 주기 (초) */
	public static int getPollInterval(int sockIndex) {
		return AppConfig.getPollingWait();
	}
}
