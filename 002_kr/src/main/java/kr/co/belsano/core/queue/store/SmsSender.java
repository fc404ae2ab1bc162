package kr.co.belsano.core.queue.store;

/**
 * XMS(SMS, MMS) 발송 큐: MessageDispatcher 가 채우고 XMS SenderWorker 가 꺼낸다
 */
public class SmsSender extends MessageQueue {

	private static final SmsSender instance = new SmsSender();

	public static SmsSender getInstance() {
		return instance;
	}
}
