package kr.co.belsano.crypto;

import java.security.Key;
import java.util.Arrays;
import java.util.HexFormat;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import lombok.SneakyThrows;
import universal.util.StringUtil;

public class LegacyAesCipher {
	
	private final String algorithm = "AES";
	private final String transformation = algorithm + "/CBC/PKCS5Padding";
	
	private final byte ivBytes[] = new byte[] { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };
	private final String paddingString = "\u0000";
	private int keySize = 16;
	
	private Cipher cipher;
	private Key key;
	private IvParameterSpec ivSpec;
	
	@SneakyThrows
	public LegacyAesCipher(int keySize, String keyString) {
		
		// 1. keySize 설정
		if(keySize > 0) {
			this.keySize = keySize;
		}
		
		// 2. keyString이 keySize보다 짧으면 패딩 문자로 채움
		if(keyString.getBytes().length < this.keySize) {
			keyString = new String(StringUtil.paddingStringtoByte(this.keySize, paddingString, StringUtil.cutString(this.keySize, keyString)));
		}
			
		byte[] keyBytes = keyString.getBytes();
		if(keyBytes.length > this.keySize) {
			keyBytes = Arrays.copyOf(keyBytes, this.keySize);
		}
		this.key = createKey(algorithm, keyBytes);
		this.ivSpec = new IvParameterSpec(ivBytes);
		this.cipher = Cipher.getInstance(transformation);
	}
	
	@SneakyThrows
	public byte[] encrypt(byte[] data) {
		cipher.init(Cipher.ENCRYPT_MODE, key, ivSpec);
		return cipher.doFinal(data);
	}
	
	@SneakyThrows
	public byte[] encrypt(String plainText) {
		cipher.init(Cipher.ENCRYPT_MODE, key, ivSpec);
		return cipher.doFinal(plainText.getBytes());
	}
	
	@SneakyThrows
	public byte[] decrypt(byte[] data) {
		cipher.init(Cipher.DECRYPT_MODE, key, ivSpec);
		return cipher.doFinal(data);
	}
	
	// 설정 파일의 db_sec 값처럼 hex 로 쓴 암호문
	@SneakyThrows
	public byte[] decrypt(String secretString) {
		cipher.init(Cipher.DECRYPT_MODE, key, ivSpec);
		return cipher.doFinal(HexFormat.of().parseHex(secretString));
	}
	
	// Key 생성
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
