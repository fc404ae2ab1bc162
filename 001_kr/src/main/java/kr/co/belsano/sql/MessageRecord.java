/*
 * Wraps one NEW-structure row, reading its columns by lower-case label and parsing the two keys
 * once when it is built.
 */
package kr.co.belsano.sql;

import java.util.Map;

/**
 * NEW 구조의 발송 건 (MSG_SEQ, CONT_SEQ)
 */
public class MessageRecord extends SendRecord {

	private long msgSeq;
	private long contSeq;

	public MessageRecord(Map<String, String> row) {
		super(row);
		// msg_seq is required: a missing or non-numeric value throws NumberFormatException, which
		// ends the polling fetch.
		this.msgSeq = Long.parseLong(get("msg_seq"));
		// An empty cont_seq becomes 0, so getMmsId returns 0 for such rows.
		this.contSeq = get("cont_seq").isEmpty() ? 0L : Long.parseLong(get("cont_seq"));
	}

	public long getMsgSeq() {
		return msgSeq;
	}

	public long getContSeq() {
		return contSeq;
	}

	public String getCallTo() { return get("call_to"); }
	public String getCallFrom() { return get("call_from"); }
	public String getMessage() { return get("sms_txt"); }
	public String getMsgType() { return get("msg_type"); }
	public String getMmsMessage() { return get("mms_body"); }
	public String getSubject() { return get("mms_subject"); }
	/** 그룹 아이디 (스팸 그룹 규칙, 게이트웨이 KEY 의 앞). NEW 구조에는 없다 */
	public String getPrefix() { return ""; }
	public String getExtra() { return get("sub_id"); }
	public long getMmsId() { return contSeq; }
}
