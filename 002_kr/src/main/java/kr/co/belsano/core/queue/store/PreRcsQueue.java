/*
 * One shared RCS pre-queue, counted in the total from QueueCounter.
 */
package kr.co.belsano.core.queue.store;

/**
 * RCS 사전 큐
 */
public class PreRcsQueue extends MessageQueue {

	private static final PreRcsQueue instance = new PreRcsQueue();

	public static PreRcsQueue getInstance() {
		return instance;
	}
}
