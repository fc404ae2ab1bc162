package kr.co.belsano.core.queue.store;

/**
 * ALT 사전 큐 (core.state.AltQueue 는 ALT 발송 스레드 상태로 다른 클래스)
 */
public class AltQueue extends MessageQueue {

	private static final AltQueue instance = new AltQueue();

	public static AltQueue getInstance() {
		return instance;
	}
}
