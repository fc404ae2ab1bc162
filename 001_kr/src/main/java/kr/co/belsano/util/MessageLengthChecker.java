package kr.co.belsano.util;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.slf4j.Logger;

import kr.co.belsano.config.AppConfig;
import kr.co.belsano.sql.MessageRecord;
import kr.co.belsano.sql.MmsFailure;
import kr.co.belsano.sql.SendRecord;

/**
 * 메시지 길이 검사와 게이트웨이 패킷의 줄 끝
 */
public class MessageLengthChecker {

	public static String getLineSeparator() {
		return "\r\n";
	}

	/**
	 * mode 의 발송 건(NEW: tran, INFO: info)의 글을 게이트웨이 문자셋(EUC-KR) 바이트로 잰다. 유형 4(SMS)는 smsLimit,
	 * 그 밖(LMS, MMS 본문)은 mmsLimit. 돌려주는 첫 줄: {넘으면 "1" 아니면 "0", 바이트 수}
	 */
	public static ArrayList<String[]> check(Logger logger, String threadName, int smsLimit, int mmsLimit, String mode, MessageRecord tran, MmsFailure info)
			throws UnsupportedEncodingException {
		SendRecord rec = mode.equals("INFO") ? info : tran;
		String type = rec.getMsgType();
		String text = isMms(type) ? rec.getMmsMessage() : rec.getMessage();
		int limit = type.equals("4") ? smsLimit : mmsLimit;
		int bytes = text.getBytes("KSC5601").length;
		logger.debug("[" + threadName + "] MESSAGE LENGTH " + bytes + "/" + limit);
		ArrayList<String[]> result = new ArrayList<>();
		result.add(new String[] { bytes > limit ? "1" : "0", String.valueOf(bytes) });
		return result;
	}

	/** SenderThread 와 같은 MMS 구분: MMS 유형 두 가지와 101..199 */
	public static boolean isMms(String type) {
		if (type.equals(AppConfig.getMmsType()) || type.equals(AppConfig.getAltMmsType())) {
			return true;
		}
		long n = Long.parseLong(type);
		return n > 100L && n < 200L;
	}
}
