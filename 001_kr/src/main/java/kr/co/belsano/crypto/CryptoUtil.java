package kr.co.belsano.crypto;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import lombok.SneakyThrows;

/**
 * 암호화 ON 모드: AUTH 응답과 설정 키로 만든 세션 키로 수신번호를 AES/ECB 로 암호화한다.
 */
public class CryptoUtil {

	/** 세션 키: SHA-256(authData + encryptKey) 의 앞 16 바이트 */
	@SneakyThrows
	public static byte[] encrypt(String authData, String encryptKey) {
		return Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest((authData + encryptKey).getBytes(StandardCharsets.UTF_8)), 16);
	}

	@SneakyThrows
	public static byte[] encrypt(byte[] key, byte[] data) {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
		return cipher.doFinal(data);
	}
}
