package kr.co.belsano.core.data.vo;

import lombok.Getter;
import lombok.Setter;

/**
 * 메시지 테이블(A) 한 행. msgType 은 조회 쿼리의 MSG_TYPE 별칭(조회한 앱 ID) 값이다.
 */
@Getter
@Setter
public class MessageVO {
	private long msgKey;
	private String subId;
	private String msgType;
	private int state;
	private String dbDate;
	private String inputDate;
	private String resDate;
	private int sentCount;
	private String historyMsgType;
	private String historyResultCode;
	private String phone;
	private String callback;
	private String msgType1;
	private String msgType2;
	private String msgType3;
	private String contentsType1;
	private String contentsType2;
	private String contentsType3;
	private String xmsSubject;
	private String xmsText;
	private String xmsFileName1;
	private String xmsFileName2;
	private String xmsFileName3;
	private String altCountryCode;
	private String altSenderKey;
	private String altTemplateCode;
	private String altJson;
	private String rcsBrandKey;
	private String rcsMessageBaseId;
	private String rcsJson;

	/** 한 번 이상 보낸 행(다음 회차 대체 발송)은 재발송 */
	public String getResendYn() {
		return sentCount > 0 ? "Y" : "N";
	}
}
