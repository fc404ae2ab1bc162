package universal.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 날짜 유틸 (002)
 */
public class DateUtil {

	/**
	 * inFormat 의 date 에서 minutes 분 전 시각을 outFormat 으로 돌려준다.
	 */
	public static String beforeTimeMinute(String date, long minutes, String inFormat, String outFormat) throws ParseException {
		long time = new SimpleDateFormat(inFormat).parse(date).getTime() - minutes * 60000L;
		return new SimpleDateFormat(outFormat).format(time);
	}
}
