/*
 * One shared RCS sender status registry, read by ThreadLivenessChecker.
 */
package kr.co.belsano.core.state;

/**
 * RCS 발송 스레드 상태
 */
public class RcsQueue extends ThreadStatusRegistry {

	private static final RcsQueue instance = new RcsQueue();

	public static RcsQueue getInstance() {
		return instance;
	}
}
