package kr.co.belsano.core.queue.cache;

/**
 * 게이트웨이로 보낸 메시지 키: 같은 키를 두 번 보내지 않는다.
 */
public class MsgKeyCheck extends KeySet {

	private static final MsgKeyCheck instance = new MsgKeyCheck();

	public static MsgKeyCheck getInstance() {
		return instance;
	}

	public void checkDataPut(String key) {
		add(key);
	}
}
