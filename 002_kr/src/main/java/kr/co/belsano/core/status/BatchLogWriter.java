/*
 * Eagerly created registry that holds the BatchPollingThread status entries; getInstance always
 * returns this same object.
 */
package kr.co.belsano.core.status;

import kr.co.belsano.core.state.ThreadStatusRegistry;

/**
 * BatchPollingThread 상태
 */
public class BatchLogWriter extends ThreadStatusRegistry {

	private static final BatchLogWriter instance = new BatchLogWriter();

	public static BatchLogWriter getInstance() {
		return instance;
	}
}
