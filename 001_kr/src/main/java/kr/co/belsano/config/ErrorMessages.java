package kr.co.belsano.config;

/**
 * 오류 코드별 메시지
 */
public class ErrorMessages {

	public static String getMessage(int code) {
		switch (code) {
		case 100:
			// SqlProvider.prepare, SqlBuilder 초기화 (테이블 확인/생성) 실패
			return "[" + code + "] Failed to prepare the SQL provider or builder (check or create tables)";
		default:
			return "[" + code + "] Unknown error";
		}
	}
}
