package kr.co.belsano.core.packet;

/**
 * 게이트웨이로 보낼 AUTH, CONNECT, PING, PONG 패킷의 값
 */
public class Request {

	String uid = "";
	String password = "";
	String flag = "";
	String protocolVersion = "";
	String sequence = "";

	public static void clear(Request r) {
		r.uid = r.password = r.flag = r.protocolVersion = r.sequence = "";
	}

	/** ID */
	public void setUid(String uid) {
		this.uid = uid;
	}

	/** PASSWORD */
	public void setPassword(String password) {
		this.password = password;
	}

	/** REPORTLINE: N 발송 라인, Y 리포트 라인 */
	public void setFlag(String flag) {
		this.flag = flag;
	}

	/** VERSION */
	public void setProtocolVersion(String protocolVersion) {
		this.protocolVersion = protocolVersion;
	}

	/** PING, PONG 의 KEY */
	public void setSequence(String sequence) {
		this.sequence = sequence;
	}
}
