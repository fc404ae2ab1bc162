/*
 * Wraps one INFO-structure row, mapping the tran_ columns to the shared getters and parsing
 * tran_pr and mms_seq once.
 */
package kr.co.belsano.sql;

import java.util.Map;

/**
 * INFO 구조의 발송 건 (tran_pr, mms_seq)
 */
public class MmsFailure extends SendRecord {

	private long tranPr;
	private long mmsSeq;

	public MmsFailure(Map<String, String> row) {
		super(row);
		// tran_pr must be numeric, otherwise NumberFormatException ends the polling fetch.
		this.tranPr = Long.parseLong(get("tran_pr"));
		// An empty mms_seq becomes 0, which getMmsId then returns.
		this.mmsSeq = get("mms_seq").isEmpty() ? 0L : Long.parseLong(get("mms_seq"));
	}

	public long getTranPr() {
		return tranPr;
	}

	public long getMmsSeq() {
		return mmsSeq;
	}

	public String getCallTo() { return get("tran_phone"); }
	public String getCallFrom() { return get("tran_callback"); }
	public String getMessage() { return get("tran_msg"); }
	public String getMsgType() { return get("tran_type"); }
	public String getMmsMessage() { return get("mms_body"); }
	public String getSubject() { return get("mms_subject"); }
	/** 그룹 아이디 tran_id (스팸 그룹 규칙, 게이트웨이 KEY 의 앞) */
	public String getPrefix() { return get("tran_id"); }
	public String getExtra() { return get("tran_subid"); }
	public long getMmsId() { return mmsSeq; }
}
