package kr.co.belsano.core.queue.cache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 메시지 키 집합. 정상 처리된 키는 아무도 지우지 않으므로 가장 오래된 키부터 버려 크기를 묶는다.
 */
public class KeySet {

	private static final int MAX_KEYS = 100000;

	private final Map<String, Boolean> keys = new LinkedHashMap<String, Boolean>() {
		@Override
		protected boolean removeEldestEntry(Map.Entry<String, Boolean> eldest) {
			return size() > MAX_KEYS;
		}
	};

	public synchronized void add(String key) {
		keys.put(key, Boolean.TRUE);
	}

	public synchronized boolean contains(String key) {
		return keys.containsKey(key);
	}

	public synchronized void remove(String key) {
		keys.remove(key);
	}
}
