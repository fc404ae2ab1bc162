package kr.co.belsano.util;

import org.slf4j.Logger;

/**
 * 예외 로그: 종류와 메시지를 error 로, 스택은 debug 로 남긴다. 예외를 던지지 않는다.
 */
public class ErrorLogger {

	public static void log(Logger logger, String prefix, Throwable e, String kind, String text) {
		log(logger, prefix, e, kind, text, "");
	}

	public static void log(Logger logger, String prefix, Throwable e, String kind, String text, String msgKey) {
		logger.error("{} {} : {}", prefix, kind, String.valueOf(e));
		if (text != null && !text.isEmpty()) {
			logger.error("{} {}", prefix, text);
		}
		if (msgKey != null && !msgKey.isEmpty()) {
			logger.error("{} MSG_KEY[{}]", prefix, msgKey);
		}
		logger.debug(prefix, e);
	}
}
