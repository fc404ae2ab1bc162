/*
 * One shared instance holding the status of the RCS report threads.
 */
package kr.co.belsano.core.state;

/**
 * RCS 리포트 스레드 상태
 */
public class RcsStore extends ThreadStatusRegistry {

	private static final RcsStore instance = new RcsStore();

	public static RcsStore getInstance() {
		return instance;
	}
}
