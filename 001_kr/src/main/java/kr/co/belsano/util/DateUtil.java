package kr.co.belsano.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 날짜 유틸
 */
public class DateUtil {

	/**
	 * 지난달의 로그 테이블 접미사 (yyyyMM). 이번 달 1일 이전에 끝난 행은 이 테이블로 옮긴다.
	 */
	public static String getMonthSuffix() {
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.MONTH, -1);
		return new SimpleDateFormat("yyyyMM").format(cal.getTime());
	}
}
