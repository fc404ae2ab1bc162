package universal.util;

/**
 * 문자열 유틸 (002)
 */
public class StringUtil {

	/**
	 * src 뒤를 pad 로 채워 size 바이트로 만든다.
	 */
	public static byte[] paddingStringtoByte(int size, String pad, String src) {
		StringBuilder sb = new StringBuilder(src);
		while (sb.toString().getBytes().length < size) {
			sb.append(pad);
		}
		return cutString(size, sb.toString()).getBytes();
	}

	/**
	 * s 를 size 바이트 이내로 자른다 (문자 중간에서 자르지 않는다).
	 */
	public static String cutString(int size, String s) {
		if (s == null) {
			return "";
		}
		int end = s.length();
		while (s.substring(0, end).getBytes().length > size) {
			end--;
		}
		return s.substring(0, end);
	}
}
