package kr.co.belsano.core.state;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 스레드 상태 보관: 스레드 이름 -> { index, 실행 여부("true"/"false"), yyyyMMddHHmmss }
 */
public class ThreadStatusRegistry {

	protected final Map<String, String[]> status = new ConcurrentHashMap<>();

	public void put(String threadName, String[] value) {
		status.put(threadName, value);
	}

	/** 등록된 스레드들의 상태 (ThreadLivenessChecker) */
	public Collection<String[]> values() {
		return status.values();
	}
}
