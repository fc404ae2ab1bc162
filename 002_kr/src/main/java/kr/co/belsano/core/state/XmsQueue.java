/*
 * One shared XMS sender status registry, read by ThreadLivenessChecker.
 */
package kr.co.belsano.core.state;

/**
 * XMS 발송 스레드 상태
 */
public class XmsQueue extends ThreadStatusRegistry {

	private static final XmsQueue instance = new XmsQueue();

	public static XmsQueue getInstance() {
		return instance;
	}
}
