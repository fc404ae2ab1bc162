package kr.co.belsano.core.packet;

/**
 * 패킷 한 줄(BEGIN 또는 NAME:value)을 Message 에 옮긴다.
 */
public class PacketParser {

	public static void parseField(Message m, String name, String value) {
		switch (name) {
			case "BEGIN": m.command = value; break;
			case "KEY": m.msgKey = value; break;
			case "CODE": m.code = value; break;
			// 여러 줄 텍스트는 DATA 줄이 반복된다
			case "DATA": m.data = m.data.isEmpty() ? value : m.data + "\r\n" + value; break;
			case "TYPE": m.msgType = value; break;
			case "NET": m.resultNet = value; break;
			case "DATE": m.resultDate = value; break;
			case "FALLBACK": m.fallback = value; break;
			default: break;
		}
	}
}
