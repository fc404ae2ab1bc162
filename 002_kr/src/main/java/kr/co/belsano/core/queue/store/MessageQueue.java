package kr.co.belsano.core.queue.store;

import java.util.concurrent.LinkedBlockingQueue;

import kr.co.belsano.core.data.vo.MessageVO;

/**
 * 여러 스레드가 함께 쓰는 메시지 FIFO. poll 은 비어 있으면 null.
 */
public class MessageQueue {

	private final LinkedBlockingQueue<MessageVO> queue = new LinkedBlockingQueue<>();

	public void add(MessageVO msg) {
		queue.add(msg);
	}

	public MessageVO poll() {
		return queue.poll();
	}

	public int size() {
		return queue.size();
	}
}
