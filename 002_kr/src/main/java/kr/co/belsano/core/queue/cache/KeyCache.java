package kr.co.belsano.core.queue.cache;

/**
 * 큐에 넣은(처리 중인) 메시지 키: 같은 행을 두 번 큐에 넣지 않는다.
 */
public class KeyCache extends KeySet {

	private static final KeyCache instance = new KeyCache();

	public static KeyCache getInstance() {
		return instance;
	}

	public boolean isNew(String key) {
		return !contains(key);
	}
}
