package kr.co.belsano.crypto;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HexFormat;

import lombok.SneakyThrows;

/**
 * 암호화 ON 모드의 CONNECT 비밀번호: SHA-256 의 hex
 */
public class LegacyCipher {

	@SneakyThrows
	public static String encrypt(String text) {
		return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
	}
}
