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

	/**
	 * src 안의 from 을 모두 to 로 바꾼다 (정규식 아님).
	 */
	public static String replace(String src, String from, String to) {
		return src.replace(from, to);
	}

	/**
	 * 게이트웨이 세션 AES 키: password + salt 를 keySize 바이트로 자른다.
	 */
	public static String getAESPWD(int keySize, String password, String salt) {
		return cutString(keySize, password + salt);
	}

	/**
	 * 패킷 줄을 첫 구분자에서 둘로 나눈다. 구분자가 없으면 StringIndexOutOfBoundsException.
	 */
	public static String[] splitPacket(String line, String delim) {
		int index = line.indexOf(delim);
		return new String[] { line.substring(0, index), line.substring(index + delim.length()) };
	}

	/**
	 * 스레드 번호로 접속할 게이트웨이 번호를 고른다 (스레드를 게이트웨이에 돌아가며 배정).
	 */
	public static int getHostIndex(int serverIndex, int threadCount, int gatewayCount) {
		return gatewayCount <= 0 ? 0 : serverIndex % gatewayCount;
	}

	/**
	 * IPv4 주소에서 플래그가 true 인 자리를 * 로 가린다. IPv4 가 아니면 그대로.
	 */
	public static String ipAddressHidden(boolean first, boolean second, boolean third, boolean fourth, String ip) {
		String[] parts = ip.split("\\.");
		if (parts.length != 4) {
			return ip;
		}
		boolean[] hide = { first, second, third, fourth };
		for (int i = 0; i < 4; i++) {
			if (hide[i]) {
				parts[i] = "*";
			}
		}
		return String.join(".", parts);
	}

	public static boolean isNull(String s) {
		return s == null;
	}

	public static String null2void(String s) {
		return s == null ? "" : s;
	}

	/** Y, YES, TRUE, ON, 1 이면 true */
	public static boolean toBooleanConvert(String s) {
		return s != null && (s.equalsIgnoreCase("Y") || s.equalsIgnoreCase("YES") || s.equalsIgnoreCase("TRUE") || s.equalsIgnoreCase("ON") || s.equals("1"));
	}
}
