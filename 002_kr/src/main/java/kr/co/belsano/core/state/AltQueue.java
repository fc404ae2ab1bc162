/*
 * One shared ALT sender status registry, read by ThreadLivenessChecker.
 */
package kr.co.belsano.core.state;

/**
 * ALT 발송 스레드 상태
 */
public class AltQueue extends ThreadStatusRegistry {

	private static final AltQueue instance = new AltQueue();

	public static AltQueue getInstance() {
		return instance;
	}
}
