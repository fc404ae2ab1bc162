package kr.co.belsano.core.queue.store;

/**
 * RCS 발송 큐: MessageDispatcher 가 채우고 RCS SenderWorker 가 꺼낸다
 */
public class RcsQueueCounter extends MessageQueue {

	private static final RcsQueueCounter instance = new RcsQueueCounter();

	public static RcsQueueCounter getInstance() {
		return instance;
	}
}
