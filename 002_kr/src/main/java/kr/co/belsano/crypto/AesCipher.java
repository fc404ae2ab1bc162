package kr.co.belsano.crypto;

import java.security.Key;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import lombok.SneakyThrows;
import universal.util.StringUtil;

/**
 * AES Cipher 객체
 */
public class AesCipher {
	
	private final String algorithm = "AES";
	private final String transformation = algorithm + "/CBC/PKCS5Padding";
	
	private final byte ivBytes[] = new byte[] { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };
	private final String paddingString = "\u0000";
	private int keySize = 16;
	
	private Cipher cipher;
	private Key key;
	private IvParameterSpec ivSpec;
	
	/**
	 * 생성자
	 */
	@SneakyThrows
	public AesCipher(int keySize, String keyString) {
		
		// 1. keySize 설정
		if(keySize > 0) {
			this.keySize = keySize;
		}
		
		// 2. keyString이 keySize보다 짧으면 패딩 문자로 채움
		if(keyString.getBytes().length < this.keySize) {
			keyString = new String(StringUtil.paddingStringtoByte(this.keySize, paddingString, StringUtil.cutString(this.keySize, keyString)));
		}
			
		this.key = createKey(algorithm, keyString.getBytes().length > this.keySize ? Arrays.copyOf(keyString.getBytes(), this.keySize) : keyString.getBytes());
		this.ivSpec = new IvParameterSpec(ivBytes);
		this.cipher = Cipher.getInstance(transformation);
	}
	
	/**
	 * byte 단위 encrypt
	 */
	@SneakyThrows
	public byte[] encrypt(byte[] data) {
		cipher.init(Cipher.ENCRYPT_MODE, key, ivSpec);
		return cipher.doFinal(data);
	}
	
	/**
	 * string 단위 encrypt
	 */
	@SneakyThrows
	public byte[] encrypt(String plainText) {
		cipher.init(Cipher.ENCRYPT_MODE, key, ivSpec);
		return cipher.doFinal(plainText.getBytes());
	}
	
	/**
	 * byte 단위 decrypt
	 */
	@SneakyThrows
	public byte[] decrypt(byte[] data) {
		cipher.init(Cipher.DECRYPT_MODE, key, ivSpec);
		return cipher.doFinal(data);
	}
	
	/**
	 * string 단위 decrypt (게이트웨이 패킷 값처럼 Base64 로 쓴 암호문)
	 */
	@SneakyThrows
	public byte[] decrypt(String secretString) {
		cipher.init(Cipher.DECRYPT_MODE, key, ivSpec);
		return cipher.doFinal(Base64.getDecoder().decode(secretString));
	}
	
	/**
	 * Key 생성
	 */
	@SneakyThrows
	public Key createKey(String algorithm, byte[] keyBytes) {
		String str = algorithm.toUpperCase();
		
		if ("DES".equals(str)) {
			DESKeySpec keySpec = new DESKeySpec(keyBytes);
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(algorithm);
			return keyFactory.generateSecret(keySpec);
		} else if ("DESEDE".equals(str) || "TRIPLEDES".equals(str)) {
			DESedeKeySpec keySpec = new DESedeKeySpec(keyBytes);
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(algorithm);
			return keyFactory.generateSecret(keySpec);
		} else {
			return new SecretKeySpec(keyBytes, algorithm);
		}
	}
}
