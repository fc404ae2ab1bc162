/*
 * Singleton that writes a thread's status triple to the debug log; the status array needs at least
 * three elements.
 */
package kr.co.belsano.manager;

import org.slf4j.Logger;

import kr.co.belsano.config.AppConfig;

/**
 * 스레드 상태 기록 {번호, 실행 중(true/false), yyyyMMddHHmmss}
 */
public class LogWriter {

	private static final LogWriter instance = new LogWriter();
	private final Logger logger = AppConfig.getLogManager().getLogger();

	public static LogWriter getInstance() {
		return instance;
	}

	public void write(String name, String[] status) {
		logger.debug("[" + name + "] STATUS INDEX[" + status[0] + "] RUNNING[" + status[1] + "] TIME[" + status[2] + "]");
	}
}
