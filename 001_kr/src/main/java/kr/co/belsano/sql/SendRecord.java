package kr.co.belsano.sql;

import java.util.Map;

/**
 * 발송 대기 건 하나: 대기 건 조회(selectPendingQuery)가 돌려준 행 (컬럼 이름은 소문자). 테이블 구조별 하위 클래스가
 * 발송에 쓰는 값을 그 구조의 컬럼에서 읽는다. MMS 파일, 바코드 컬럼은 get(컬럼) 으로 읽는다.
 */
public abstract class SendRecord {

	private final Map<String, String> row;
	private String msgTypeCode = "";
	private String barFileName = "";

	protected SendRecord(Map<String, String> row) {
		this.row = row;
	}

	/** 컬럼 값, 없거나 NULL 이면 "" */
	public String get(String column) {
		String value = row.get(column);
		return value == null ? "" : value;
	}

	public abstract String getCallTo();
	public abstract String getCallFrom();
	public abstract String getMessage();
	public abstract String getMsgType();
	/** MMS 본문 */
	public abstract String getMmsMessage();
	public abstract String getSubject();

	/** 101..199 유형을 보낼 때의 Unn 코드 */
	public void setMsgTypeCode(String msgTypeCode) {
		this.msgTypeCode = msgTypeCode;
	}

	/** BarcodeService 가 만든 바코드 합성 이미지 파일 이름 (MMS 파일 디렉터리 안) */
	public String getBarFileName() {
		return barFileName;
	}

	public void setBarFileName(String barFileName) {
		this.barFileName = barFileName;
	}
}
