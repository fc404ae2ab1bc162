package kr.co.belsano.core.queue.cache;

/**
 * SenderWorker 가 얻기만 하고 쓰지 않는다.
 */
public class StatusCache {

	private static final StatusCache instance = new StatusCache();

	public static StatusCache getInstance() {
		return instance;
	}
}
