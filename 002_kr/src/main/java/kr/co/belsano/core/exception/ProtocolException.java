package kr.co.belsano.core.exception;

/**
 * 게이트웨이 응답이 프로토콜과 다를 때 (PONG 없음 등)
 */
public class ProtocolException extends Exception {

	private static final long serialVersionUID = 1L;

	public ProtocolException(String message) {
		super(message);
	}
}
