/*
 * Eagerly created registry that holds the QueueMonitorThread status entries; getInstance always
 * returns this same object.
 */
package kr.co.belsano.core.status;

import kr.co.belsano.core.state.ThreadStatusRegistry;

/**
 * QueueMonitorThread 상태
 */
public class StatusRecorder extends ThreadStatusRegistry {

	private static final StatusRecorder instance = new StatusRecorder();

	public static StatusRecorder getInstance() {
		return instance;
	}
}
