package kr.co.belsano.exception;

/**
 * 게이트웨이가 기대한 응답(PONG 등)을 주지 않을 때
 */
public class GatewayException extends Exception {

	public GatewayException(String message) {
		super(message);
	}
}
