/*
 * One shared instance holding the status of the XMS report threads.
 */
package kr.co.belsano.core.state;

/**
 * XMS 리포트 스레드 상태
 */
public class XmsStore extends ThreadStatusRegistry {

	private static final XmsStore instance = new XmsStore();

	public static XmsStore getInstance() {
		return instance;
	}
}
