/*
 * Counts sends per recipient number in fixed windows that start at the first send and reset once
 * phone_count_seconds have passed.
 */
package kr.co.belsano.manager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kr.co.belsano.config.AppConfig;

/**
 * 같은 수신번호로 phone_count_seconds 초 동안 phone_count_limit 건까지만 보낸다 (0 이면 제한 없음).
 */
public class PhoneCountChecker {

	private static final PhoneCountChecker instance = new PhoneCountChecker();
	// 수신번호 -> {구간 시작 시각(ms), 건수}
	private final Map<String, long[]> counts = new ConcurrentHashMap<>();

	public static PhoneCountChecker getInstance() {
		return instance;
	}

	public boolean isAllowed(String phone) {
		int limit = AppConfig.getPhoneCountLimit();
		if (limit <= 0) {
			return true;
		}
		long now = System.currentTimeMillis();
		// The update is atomic per number, and refused calls still count. Example: with limit 2
		// and 60 s, calls at 0, 10 and 20 s give counts 1, 2 and 3, so the third is refused, and a
		// call at 61 s starts over at 1.
		long[] count = counts.compute(phone, (k, c) -> {
			if (c == null || now - c[0] >= AppConfig.getPhoneCountSeconds() * 1000L) {
				return new long[] { now, 1 };
			}
			c[1]++;
			return c;
		});
		return count[1] <= limit;
	}

	public void clear() {
		counts.clear();
	}
}
