/*
 * One shared instance holding the status of the ALT report threads.
 */
package kr.co.belsano.core.state;

/**
 * ALT 리포트 스레드 상태
 */
public class AltStore extends ThreadStatusRegistry {

	private static final AltStore instance = new AltStore();

	public static AltStore getInstance() {
		return instance;
	}
}
