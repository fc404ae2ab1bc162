package kr.co.belsano.util;

import kr.co.belsano.config.AppConfig;

/**
 * SQL 문 조립 도우미
 */
public class SqlUtil {

	/** 추가 컬럼 이름 목록 ", COL1, COL2" (INSERT ... SELECT 의 컬럼 목록 뒤에 붙인다). 없으면 "" */
	public static String getExtraColumns() {
		StringBuilder sb = new StringBuilder();
		for (String def : AppConfig.getExtraColumnList()) {
			sb.append(", ").append(def.split("\\s+")[0]);
		}
		return sb.toString();
	}

	/** 추가 컬럼 정의 "COL1 TYPE, COL2 TYPE" 앞에 separator 를 붙인다. 없으면 "" */
	public static String getExtraColumnDefs(String separator) {
		return AppConfig.getExtraColumnList().isEmpty() ? "" : separator + String.join(", ", AppConfig.getExtraColumnList());
	}

	/** text 안의 from 을 모두 to 로 바꾼다 */
	public static String replace(String text, String from, String to) {
		return text.replace(from, to);
	}

	public static boolean isEmpty(String s) {
		return s == null || s.isEmpty();
	}

	public static boolean isNotNull(String s) {
		return s != null;
	}

	public static String nullToEmpty(String s) {
		return s == null ? "" : s;
	}

	/** 001 게이트웨이 index(0..3)의 설정 이름 앞부분: sms, sub, thd, fot */
	public static String getGatewayKey(int index) {
		return new String[] { "sms", "sub", "thd", "fot" }[index];
	}
}
