package kr.co.belsano.engine.message;

import java.util.List;

/**
 * 결과 코드 테이블(C)에 넣는 값: { 분류(RSLT_TYPE), 코드(RSLT_CODE), 설명(RSLT_EXPLA) }.
 * 게이트웨이 응답 CODE 100 = 접수, 결과 보고 CODE 1000 = 전달 성공.
 */
public class CodeValues {

	private static final List<String[]> CODES = List.of(
			new String[] { "XMS", "100", "접수 성공 (결과 대기)" },
			new String[] { "XMS", "1000", "전달 성공" },
			new String[] { "ALT", "100", "접수 성공 (결과 대기)" },
			new String[] { "ALT", "1000", "전달 성공" },
			new String[] { "RCS", "100", "접수 성공 (결과 대기)" },
			new String[] { "RCS", "1000", "전달 성공" });

	public static List<String[]> getCodes() {
		return CODES;
	}
}
