/*
 * Holds one gateway packet's fields as strings that start empty, along with a converted code and a
 * query log that are attached after reading. clear resets every field so one instance can be
 * reused between reads, isEmpty tells whether anything was read or filled in, and toLogString
 * renders the read fields as one log line.
 */
package kr.co.belsano.core.packet;

/**
 * 게이트웨이에서 읽은 패킷 (응답, 리포트, 발송 결과). 모든 값은 "" 로 시작한다.
 */
public class Message {

	/**
	 * These fields are package-private so code in this package can assign them directly; command,
	 * resultNet and fallback have no setters.
	 */
	String command = "";
	String msgKey = "";
	String code = "";
	String data = "";
	String msgType = "";
	String resultNet = "";
	String resultDate = "";
	String fallback = "";
	private String convertedCode = "";
	private String queryLog = "";

	public static void clear(Message m) {
		m.command = m.msgKey = m.code = m.data = m.msgType = "";
		m.resultNet = m.resultDate = m.fallback = m.convertedCode = m.queryLog = "";
	}

	/** 읽은 값도, 채운 결과도 없으면 true (읽기 시간 초과) */
	public static boolean isEmpty(Message m) {
		// queryLog is left out, so a message that holds only a query log still counts as empty.
		return (m.command + m.msgKey + m.code + m.data + m.msgType + m.resultNet + m.resultDate + m.fallback + m.convertedCode).isEmpty();
	}

	/**
	 * convertedCode and queryLog are not written into this log line.
	 */
	public static String toLogString(Message m) {
		return "BEGIN " + m.command + "/KEY:" + m.msgKey + "/CODE:" + m.code + "/DATA:" + m.data + "/TYPE:" + m.msgType
				+ "/NET:" + m.resultNet + "/DATE:" + m.resultDate + "/FALLBACK:" + m.fallback;
	}

	public String getCommand() {
		return command;
	}

	public String getMsgKey() {
		return msgKey;
	}

	public void setMsgKey(String msgKey) {
		this.msgKey = msgKey;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getMsgType() {
		return msgType;
	}

	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}

	public String getConvertedCode() {
		return convertedCode;
	}

	public void setConvertedCode(String convertedCode) {
		this.convertedCode = convertedCode;
	}

	public String getResultNet() {
		return resultNet;
	}

	public String getResultDate() {
		return resultDate;
	}

	public void setResultDate(String resultDate) {
		this.resultDate = resultDate;
	}

	public String getFallback() {
		return fallback;
	}

	public String getQueryLog() {
		return queryLog;
	}

	public void setQueryLog(String queryLog) {
		this.queryLog = queryLog;
	}
}
