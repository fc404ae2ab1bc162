package kr.co.belsano.manager;

import java.util.concurrent.ConcurrentLinkedQueue;

import kr.co.belsano.sql.MessageRecord;
import kr.co.belsano.sql.MmsFailure;
import kr.co.belsano.sql.ResultItem;

/**
 * 발송 대기 건 큐 (모든 SenderThread 가 함께 쓴다). TranPollingThread 가 채운다.
 * 테이블 구조는 한 번에 하나만 쓰므로 구조별 poll 은 같은 큐에서 꺼낸다.
 */
public class TranQueue {

	private static final TranQueue instance = new TranQueue();
	private final ConcurrentLinkedQueue<Object> queue = new ConcurrentLinkedQueue<>();

	public static TranQueue getInstance() {
		return instance;
	}

	public void add(Object record) {
		queue.add(record);
	}

	public int size() {
		return queue.size();
	}

	public MessageRecord pollMessage() {
		return (MessageRecord) queue.poll();
	}

	public MmsFailure pollItem() {
		return (MmsFailure) queue.poll();
	}

	public ResultItem pollReport() {
		return (ResultItem) queue.poll();
	}
}
