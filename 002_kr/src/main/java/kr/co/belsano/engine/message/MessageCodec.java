package kr.co.belsano.engine.message;

import kr.co.belsano.core.packet.Message;

/**
 * 리포트를 "상태|결과코드|이력코드" 로 만든다. 결과코드는 변환 코드가 있으면 그것, 없으면 CODE.
 */
public class MessageCodec {

	public static String encode(String logPrefix, String state, Message m) {
		String code = m.getConvertedCode().isEmpty() ? m.getCode() : m.getConvertedCode();
		return state + "|" + code + "|" + code;
	}
}
