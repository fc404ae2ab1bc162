package kr.co.belsano.core.queue.store;

/**
 * ALT 발송 큐: MessageDispatcher 가 채우고 ALT SenderWorker 가 꺼낸다
 */
public class AltQueueCounter extends MessageQueue {

	private static final AltQueueCounter instance = new AltQueueCounter();

	public static AltQueueCounter getInstance() {
		return instance;
	}
}
