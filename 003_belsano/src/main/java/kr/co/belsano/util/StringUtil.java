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

	/** IPv4 주소에서 플래그가 true 인 자리를 * 로 가린다 (로그용) */
	public static String format(boolean first, boolean second, boolean third, boolean fourth, String ip) {
		return universal.util.StringUtil.ipAddressHidden(first, second, third, fourth, ip);
	}

	/** 아이디를 앞 두 글자만 남기고 * 로 가린다 (로그용) */
	public static String mask(String id) {
		if (id == null || id.length() <= 2) {
			return id;
		}
		return id.substring(0, 2) + "*".repeat(id.length() - 2);
	}

	/** 패킷 줄을 첫 구분자에서 둘로 나눈다. 구분자가 없으면 {줄, ""} */
	public static String[] splitPair(String line, String delim) {
		int index = line.indexOf(delim);
		return index < 0 ? new String[] { line, "" } : new String[] { line.substring(0, index), line.substring(index + delim.length()) };
	}

	/** 게이트웨이 세션 AES 키: password + salt 를 len 바이트로 자른다 (002 getAESPWD 와 같다) */
	public static String makeKey(int len, String password, String salt) {
		return universal.util.StringUtil.getAESPWD(len, password, salt);
	}

	public static boolean isEmpty(String s) {
		return s == null || s.isEmpty();
	}

	/** src 안의 from 을 모두 to 로 바꾼다 (정규식 아님) */
	public static String replace(String src, String from, String to) {
		return universal.util.StringUtil.replace(src, from, to);
	}

	public static String[] tokenize(String s, String delim) {
		java.util.StringTokenizer st = new java.util.StringTokenizer(s, delim);
		String[] tokens = new String[st.countTokens()];
		for (int i = 0; i < tokens.length; i++) {
			tokens[i] = st.nextToken();
		}
		return tokens;
	}
}
