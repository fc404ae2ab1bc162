/*
 * Eagerly created registry that holds the ServerStatusThread status entries; getInstance always
 * returns this same object.
 */
package kr.co.belsano.core.status;

import kr.co.belsano.core.state.ThreadStatusRegistry;

/**
 * ServerStatusThread 상태
 */
public class MessageLogWriter extends ThreadStatusRegistry {

	private static final MessageLogWriter instance = new MessageLogWriter();

	public static MessageLogWriter getInstance() {
		return instance;
	}
}
