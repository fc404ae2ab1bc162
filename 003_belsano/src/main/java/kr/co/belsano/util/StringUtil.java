package kr.co.belsano.util;

import java.util.HexFormat;

/**
 * 문자열 유틸 (001, 003 공용)
 */
public class StringUtil {

	/**
	 * src 를 size 바이트의 키로 만든다. 짧으면 dest 의 나머지 바이트(보통 0)로 채우고, 길면 자른다.
	 */
	public static byte[] getCryptKey(int size, byte[] src, byte[] dest) {
		System.arraycopy(src, 0, dest, 0, Math.min(size, Math.min(src.length, dest.length)));
		return dest;
	}

	/**
	 * "key=value" 줄에서 key 의 값을 돌려준다. key 로 시작하지 않거나 구분자가 없으면 빈 문자열.
	 */
	public static String getKeyValue(String key, String line, String separator) {
		int index = line.indexOf(separator);
		if (!line.toLowerCase().startsWith(key.toLowerCase()) || index < 0) {
			return "";
		}
		return line.substring(index + separator.length()).trim();
	}

	public static String byteArrayToHex(byte[] bytes) {
		return HexFormat.of().formatHex(bytes);
	}
}
