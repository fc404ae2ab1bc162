package kr.co.belsano.manager;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 보내는 중인 (키, 수신번호): 같은 건을 두 스레드가 함께 보내지 않게 한다.
 */
public class DuplicateKeyChecker {

	private static final DuplicateKeyChecker instance = new DuplicateKeyChecker();
	private final Set<String> held = ConcurrentHashMap.newKeySet();

	public static DuplicateKeyChecker getInstance() {
		return instance;
	}

	/** 이미 잡혀 있으면 false, 아니면 잡고 true */
	public boolean acquire(String key, String phone) {
		return held.add(key + "/" + phone);
	}

	public void release(String key, String phone) {
		held.remove(key + "/" + phone);
	}

	public void clear() {
		held.clear();
	}
}
