package kr.co.belsano.core.protocol;

import kr.co.belsano.core.packet.Message;

/**
 * XMS 코드 변환: 게이트웨이(발송 응답, 리포트)와 발송 전 검사의 3자리 코드를 RSLT_CODE 의 4자리로
 * 넓힌다 (분류 숫자 뒤에 0, 예: 201 -> 2001). 4자리 코드(1000 = 전달)는 그대로 둔다.
 * 변환 값은 ConvertedCode 에만 넣고 CODE 는 바꾸지 않는다.
 */
public class ResponseHandler {

	public static void convertReportCode(String type, String code, String data, Message m) {
		m.setConvertedCode(widen(code));
	}

	public static void convertSendCode(String msgType, String code, String data, Message m) {
		m.setConvertedCode(widen(code));
	}

	public static void convertErrorCode(String msgType, String code, Message m) {
		m.setConvertedCode(widen(code));
	}

	private static String widen(String code) {
		return code.length() == 3 ? code.charAt(0) + "0" + code.substring(1) : code;
	}
}
