package kr.co.belsano.core.queue.cache;

import kr.co.belsano.config.AppConfig;

/**
 * 발송 일시 정지 스위치: 켜져 있으면 조회, 발송, 결과 수신을 쉰다.
 */
public class SendStatusChecker {

	private static final SendStatusChecker instance = new SendStatusChecker();

	public static SendStatusChecker getInstance() {
		return instance;
	}

	public boolean isBlocked() {
		return AppConfig.isSendBlocked();
	}
}
