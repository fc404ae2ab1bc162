package kr.co.belsano.core.queue.store;

/**
 * XMS 사전 큐: 조회한 행을 모았다가 flushQueues 가 발송 큐로 옮긴다
 */
public class PreXmsQueue extends MessageQueue {

	private static final PreXmsQueue instance = new PreXmsQueue();

	public static PreXmsQueue getInstance() {
		return instance;
	}
}
