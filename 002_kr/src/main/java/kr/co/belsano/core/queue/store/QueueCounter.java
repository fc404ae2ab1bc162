package kr.co.belsano.core.queue.store;

/**
 * 큐 건수 조회
 */
public class QueueCounter {

	/** 발송 유형(ALT, RCS, 그 밖은 XMS)의 발송 큐 건수 */
	public int getCount(String senderType) {
		if ("ALT".equalsIgnoreCase(senderType)) {
			return AltQueueCounter.getInstance().size();
		}
		if ("RCS".equalsIgnoreCase(senderType)) {
			return RcsQueueCounter.getInstance().size();
		}
		return SmsSender.getInstance().size();
	}

	/** 사전 큐와 발송 큐 전체 건수 */
	public int getCount() {
		return getCount("XMS") + getCount("ALT") + getCount("RCS")
				+ PreXmsQueue.getInstance().size() + AltQueue.getInstance().size() + PreRcsQueue.getInstance().size();
	}
}
