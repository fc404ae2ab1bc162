package universal.util;

/**
 * DB 유틸 (002)
 */
public class DBUtil {

	/**
	 * "SCHEMA.TABLE" 에서 테이블 이름만 돌려준다 (카탈로그 조회용).
	 */
	public static String getSplitTableName(String tableName) {
		return tableName.substring(tableName.lastIndexOf('.') + 1);
	}

	/**
	 * 로그용: sql 의 i 번째 ? 를 values[i] 로 바꾼다.
	 */
	public static String formatQuery(String sql, String[] values) {
		StringBuilder sb = new StringBuilder();
		int index = 0;
		for (char c : sql.toCharArray()) {
			if (c == '?' && index < values.length) {
				sb.append(values[index++]);
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * yyyyMMddHHmmss 를 DB 유형이 받는 날짜 문자열로: MSSQL, DB2, AS400 은 yyyy-MM-dd HH:mm:ss, 그 밖은 그대로.
	 */
	public static String convertDBDate(String dbType, String date) {
		if (dbType.equals("MSSQL") || dbType.equals("DB2") || dbType.equals("AS400")) {
			return mssqlDate(date);
		}
		return date;
	}

	/** yyyy-MM-dd HH:mm:ss 의 날짜 부분 (AS400) */
	public static String as400Date(String date) {
		return date.substring(0, 10);
	}

	/** yyyy-MM-dd HH:mm:ss 의 시간 부분 HH.mm.ss (AS400) */
	public static String as400Time(String date) {
		return date.substring(11, 19).replace(':', '.');
	}

	/**
	 * yyyyMMddHHmmss[S..] 를 yyyy-MM-dd HH:mm:ss[.S..] 로. 14자리보다 짧으면 그대로.
	 */
	public static String mssqlDate(String digits) {
		if (digits == null || digits.length() < 14) {
			return digits;
		}
		String date = digits.substring(0, 4) + "-" + digits.substring(4, 6) + "-" + digits.substring(6, 8) + " "
				+ digits.substring(8, 10) + ":" + digits.substring(10, 12) + ":" + digits.substring(12, 14);
		return digits.length() > 14 ? date + "." + digits.substring(14) : date;
	}
}
