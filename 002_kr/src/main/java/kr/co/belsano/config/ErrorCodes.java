package kr.co.belsano.config;

/**
 * 002 파트의 오류 번호 -> 문구. 문구는 001 파트와 같은 ErrorMessages 에 있다.
 */
public class ErrorCodes {

	public static String getMessage(int code) {
		return ErrorMessages.getMessage(code);
	}
}
