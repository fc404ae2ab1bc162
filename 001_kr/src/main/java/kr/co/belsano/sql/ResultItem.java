package kr.co.belsano.sql;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * INFOV3 구조의 발송 건 (mt_pr). SMS 발송 테이블 또는 MMS 발송 테이블의 행
 */
public class ResultItem extends SendRecord {

	private long mtPr;
	private final String table;
	private final List<String> attachFiles = new ArrayList<>();

	public ResultItem(Map<String, String> row, String table) {
		super(row);
		this.mtPr = Long.parseLong(get("mt_pr"));
		this.table = table;
	}

	public long getMtPr() {
		return mtPr;
	}

	/** 이 건을 읽은 발송 테이블 */
	public String getTable() {
		return table;
	}

	/** MMS 첨부 파일 (BarcodeService.checkReport 가 채운다, 첫 파일이 보내는 이미지) */
	public List<String> getAttachFiles() {
		return attachFiles;
	}

	public String getCallTo() { return get("recipient_num"); }
	public String getCallFrom() { return get("callback"); }
	public String getMessage() { return get("content"); }
	public String getMsgType() { return get("msg_type"); }
	public String getMmsMessage() { return get("content"); }
	public String getSubject() { return get("subject"); }
}
