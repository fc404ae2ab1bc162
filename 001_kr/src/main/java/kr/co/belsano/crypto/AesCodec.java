package kr.co.belsano.crypto;

import java.util.Base64;

/**
 * 게이트웨이 패킷 값의 Base64 (표준 알파벳, 줄바꿈 없음)
 */
public class AesCodec {

	public static byte[] encode(byte[] data) {
		return Base64.getEncoder().encode(data);
	}

	public static String encodeToString(byte[] data) {
		return Base64.getEncoder().encodeToString(data);
	}

	public static byte[] decode(byte[] data) {
		return Base64.getDecoder().decode(data);
	}
}
