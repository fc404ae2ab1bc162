/*
 * Builds the column, constraint and index lists of the four tables for the configured database
 * type. Column names and types come from ColumnNames, and index names come from the table names in
 * AppConfig. Every list is filled once in the private constructor and is afterwards only handed
 * out by the getters. The per-column lookups search a list by column name and throw when the name
 * is absent. The main and history lists hold 60 columns each, in matching order. The result-code
 * list holds 4 columns and the monitor list holds 8.
 */
package kr.co.belsano.db.sql;

import java.util.ArrayList;
import java.util.List;

import kr.co.belsano.config.AppConfig;

/**
 * 네 테이블의 컬럼, 제약, 인덱스 (A 전송 대기, B 월별 이력, C 결과 코드, D 이중화 모니터).
 * 컬럼 = { 찾는 키, 컬럼 이름, 정의 }, 제약 = { 이름, 절 }, 인덱스 = { 인덱스 이름, "컬럼, 컬럼" }.
 * 인덱스 이름은 테이블 이름을 품는다: 빌더가 그 부분을 실제 테이블 이름(월별 B)으로 바꾼다.
 */
public class TableDefinitions {

	/**
	 * The main table definition. Each getter returns this same live list, not a copy, so a caller
	 * that edits it changes what every later reader of this instance sees.
	 */
	private final List<String[]> mainColumns = new ArrayList<>();
	private final List<String[]> mainConstraints = new ArrayList<>();
	private final List<String[]> mainIndexes = new ArrayList<>();
	/**
	 * The history table definition. It is filled in step with the main list, entry for entry.
	 */
	private final List<String[]> historyColumns = new ArrayList<>();
	private final List<String[]> historyConstraints = new ArrayList<>();
	private final List<String[]> historyIndexes = new ArrayList<>();
	/**
	 * The result-code table definition.
	 */
	private final List<String[]> auxColumns = new ArrayList<>();
	private final List<String[]> auxConstraints = new ArrayList<>();
	private final List<String[]> auxIndexes = new ArrayList<>();
	/**
	 * The duplex monitor table definition.
	 */
	private final List<String[]> statusColumns = new ArrayList<>();
	private final List<String[]> statusConstraints = new ArrayList<>();
	private final List<String[]> statusIndexes = new ArrayList<>();

	/** 설정한 DB 유형의 정의로 만든다 (테이블 이름도 설정에서) */
	public static TableDefinitions getInstance() {
		// A new instance on every call re-reads the database type and all table names from
		// AppConfig. Two instances taken before and after a configuration change can therefore
		// disagree.
		return new TableDefinitions();
	}

	private TableDefinitions() {
		// Every name and type below is whatever this object returns for the configured database
		// type.
		ColumnNames c = ColumnNames.getInstance(AppConfig.getDbType());

		// A: 전송 대기
		add(mainColumns, c.getMsgKey(), c.getMsgKeyType());
		// Any insert, removal or move in this main block must be mirrored at the same position in
		// the history block.
		add(mainColumns, c.getSubId(), c.getSubIdType());
		add(mainColumns, c.getUserKey(), c.getUserKeyType());
		add(mainColumns, c.getUserGroup(), c.getUserGroupType());
		add(mainColumns, c.getUserId(), c.getUserIdType());
		add(mainColumns, c.getUserJobId(), c.getUserJobIdType());
		add(mainColumns, c.getStateColumn(), c.getCenterKeyType());
		add(mainColumns, c.getMsgPriority(), c.getMsgPriorityType());
		add(mainColumns, c.getFlagColumn(), c.getMsgStateType());
		add(mainColumns, c.getInputDate(), c.getInputDateType());
		add(mainColumns, c.getGroupColumn(), c.getResDateType());
		add(mainColumns, c.getQueDate(), c.getQueDateType());
		add(mainColumns, c.getSentDate(), c.getSentDateType());
		add(mainColumns, c.getRsltDate(), c.getRsltDateType());
		add(mainColumns, c.getReportDate(), c.getReportDateType());
		add(mainColumns, c.getRsltCode(), c.getRsltCodeType());
		add(mainColumns, c.getRsltNet(), c.getRsltNetType());
		add(mainColumns, c.getRsltType(), c.getRsltTypeType());
		add(mainColumns, c.getLevelColumn(), c.getSentCountType());
		add(mainColumns, c.getHistoryMsgType(), c.getHistoryMsgTypeType());
		add(mainColumns, c.getHistoryRsltCode(), c.getHistoryRsltCodeType());
		add(mainColumns, c.getIdentifier(), c.getIdentifierType());
		add(mainColumns, c.getPhone(), c.getPhoneType());
		add(mainColumns, c.getCallback(), c.getCallbackType());
		add(mainColumns, c.getMsgType1(), c.getMsgType1Type());
		add(mainColumns, c.getContentsType1(), c.getContentsType1Type());
		add(mainColumns, c.getQueDate1(), c.getQueDate1Type());
		add(mainColumns, c.getSentDate1(), c.getSentDate1Type());
		add(mainColumns, c.getMsgType2(), c.getMsgType2Type());
		add(mainColumns, c.getContentsType2(), c.getContentsType2Type());
		add(mainColumns, c.getQueDate2(), c.getQueDate2Type());
		add(mainColumns, c.getSentDate2(), c.getSentDate2Type());
		add(mainColumns, c.getMsgType3(), c.getMsgType3Type());
		add(mainColumns, c.getContentsType3(), c.getContentsType3Type());
		add(mainColumns, c.getQueDate3(), c.getQueDate3Type());
		add(mainColumns, c.getSentDate3(), c.getSentDate3Type());
		add(mainColumns, c.getMsgResultCode(), c.getXmsRsltCodeType());
		add(mainColumns, c.getMsgResultNet(), c.getXmsRsltNetType());
		add(mainColumns, c.getMsgResultDate(), c.getXmsRsltDateType());
		add(mainColumns, c.getMsgReportDate(), c.getXmsReportDateType());
		add(mainColumns, c.getAltResultCode(), c.getAltRsltCodeType());
		add(mainColumns, c.getAltResultNet(), c.getAltRsltNetType());
		add(mainColumns, c.getAltResultDate(), c.getAltRsltDateType());
		add(mainColumns, c.getAltReportDate(), c.getAltReportDateType());
		add(mainColumns, c.getRcsResultCode(), c.getRcsRsltCodeType());
		add(mainColumns, c.getRcsResultNet(), c.getRcsRsltNetType());
		add(mainColumns, c.getRcsResultDate(), c.getRcsRsltDateType());
		add(mainColumns, c.getRcsReportDate(), c.getRcsReportDateType());
		add(mainColumns, c.getXmsSubject(), c.getXmsSubjectType());
		add(mainColumns, c.getXmsText(), c.getXmsTextType());
		add(mainColumns, c.getXmsFileName1(), c.getXmsFileName1Type());
		add(mainColumns, c.getXmsFileName2(), c.getXmsFileName2Type());
		add(mainColumns, c.getXmsFileName3(), c.getXmsFileName3Type());
		add(mainColumns, c.getAltCountryCode(), c.getAltCountryCodeType());
		add(mainColumns, c.getAltSenderKey(), c.getAltSenderKeyType());
		add(mainColumns, c.getAltTemplateCode(), c.getAltTemplateCodeType());
		add(mainColumns, c.getAltJson(), c.getAltJsonType());
		add(mainColumns, c.getRcsBrandKey(), c.getRcsBrandKeyType());
		add(mainColumns, c.getRcsMessageBaseId(), c.getRcsMessageBaseIdType());
		add(mainColumns, c.getRcsJson(), c.getRcsJsonType());
		// The constraint is named just PK in all four tables; only its clause names the key
		// column.
		mainConstraints.add(new String[] { "PK", "PRIMARY KEY ( " + c.getMsgKey() + " )" });
		// For example, with a main table name of T this entry is { "IDX_T_01", "<flag>, <state>,
		// <group>" }: the columns keep this order and are joined by a comma and a space.
		mainIndexes.add(new String[] { "IDX_" + AppConfig.getMainTableName() + "_01", c.getFlagColumn() + ", " + c.getStateColumn() + ", " + c.getGroupColumn() });
		// The second main index leads with the same flag column, followed by the queue date.
		mainIndexes.add(new String[] { "IDX_" + AppConfig.getMainTableName() + "_02", c.getFlagColumn() + ", " + c.getQueDate() });

		// B: 월별 이력 (A 와 같은 순서: INSERT ... SELECT 가 위치로 짝짓는다)
		add(historyColumns, c.getMsgKeyCopy(), c.getMsgKeyCopyType());
		// Copy columns have their own name and type getters, so a history type can differ from its
		// main counterpart while the position still matches.
		add(historyColumns, c.getSubIdCopy(), c.getSubIdCopyType());
		add(historyColumns, c.getUserKeyCopy(), c.getUserKeyCopyType());
		add(historyColumns, c.getUserGroupCopy(), c.getUserGroupCopyType());
		add(historyColumns, c.getUserIdCopy(), c.getUserIdCopyType());
		add(historyColumns, c.getUserJobIdCopy(), c.getUserJobIdCopyType());
		add(historyColumns, c.getCenterKeyCopy(), c.getCenterKeyCopyType());
		add(historyColumns, c.getMsgPriorityCopy(), c.getMsgPriorityCopyType());
		add(historyColumns, c.getMsgStateCopy(), c.getMsgStateCopyType());
		add(historyColumns, c.getInputDateCopy(), c.getInputDateCopyType());
		add(historyColumns, c.getResDateCopy(), c.getResDateCopyType());
		add(historyColumns, c.getQueDateCopy(), c.getQueDateCopyType());
		add(historyColumns, c.getSentDateCopy(), c.getSentDateCopyType());
		add(historyColumns, c.getRsltDateCopy(), c.getRsltDateCopyType());
		add(historyColumns, c.getReportDateCopy(), c.getReportDateCopyType());
		add(historyColumns, c.getRsltCodeCopy(), c.getRsltCodeCopyType());
		add(historyColumns, c.getRsltNetCopy(), c.getRsltNetCopyType());
		add(historyColumns, c.getRsltTypeCopy(), c.getRsltTypeCopyType());
		add(historyColumns, c.getSentCountCopy(), c.getSentCountCopyType());
		add(historyColumns, c.getHistoryMsgTypeCopy(), c.getHistoryMsgTypeCopyType());
		add(historyColumns, c.getHistoryRsltCodeCopy(), c.getHistoryRsltCodeCopyType());
		add(historyColumns, c.getIdentifierCopy(), c.getIdentifierCopyType());
		add(historyColumns, c.getPhoneCopy(), c.getPhoneCopyType());
		add(historyColumns, c.getCallbackCopy(), c.getCallbackCopyType());
		add(historyColumns, c.getMsgType1Copy(), c.getMsgType1CopyType());
		add(historyColumns, c.getContentsType1Copy(), c.getContentsType1CopyType());
		add(historyColumns, c.getQueDate1Copy(), c.getQueDate1CopyType());
		add(historyColumns, c.getSentDate1Copy(), c.getSentDate1CopyType());
		add(historyColumns, c.getMsgType2Copy(), c.getMsgType2CopyType());
		add(historyColumns, c.getContentsType2Copy(), c.getContentsType2CopyType());
		add(historyColumns, c.getQueDate2Copy(), c.getQueDate2CopyType());
		add(historyColumns, c.getSentDate2Copy(), c.getSentDate2CopyType());
		add(historyColumns, c.getMsgType3Copy(), c.getMsgType3CopyType());
		add(historyColumns, c.getContentsType3Copy(), c.getContentsType3CopyType());
		add(historyColumns, c.getQueDate3Copy(), c.getQueDate3CopyType());
		add(historyColumns, c.getSentDate3Copy(), c.getSentDate3CopyType());
		add(historyColumns, c.getXmsRsltCodeCopy(), c.getXmsRsltCodeCopyType());
		add(historyColumns, c.getXmsRsltNetCopy(), c.getXmsRsltNetCopyType());
		add(historyColumns, c.getXmsRsltDateCopy(), c.getXmsRsltDateCopyType());
		add(historyColumns, c.getXmsReportDateCopy(), c.getXmsReportDateCopyType());
		add(historyColumns, c.getAltRsltCodeCopy(), c.getAltRsltCodeCopyType());
		add(historyColumns, c.getAltRsltNetCopy(), c.getAltRsltNetCopyType());
		add(historyColumns, c.getAltRsltDateCopy(), c.getAltRsltDateCopyType());
		add(historyColumns, c.getAltReportDateCopy(), c.getAltReportDateCopyType());
		add(historyColumns, c.getRcsRsltCodeCopy(), c.getRcsRsltCodeCopyType());
		add(historyColumns, c.getRcsRsltNetCopy(), c.getRcsRsltNetCopyType());
		add(historyColumns, c.getRcsRsltDateCopy(), c.getRcsRsltDateCopyType());
		add(historyColumns, c.getRcsReportDateCopy(), c.getRcsReportDateCopyType());
		add(historyColumns, c.getXmsSubjectCopy(), c.getXmsSubjectCopyType());
		add(historyColumns, c.getXmsTextCopy(), c.getXmsTextCopyType());
		add(historyColumns, c.getXmsFileName1Copy(), c.getXmsFileName1CopyType());
		add(historyColumns, c.getXmsFileName2Copy(), c.getXmsFileName2CopyType());
		add(historyColumns, c.getXmsFileName3Copy(), c.getXmsFileName3CopyType());
		add(historyColumns, c.getAltCountryCodeCopy(), c.getAltCountryCodeCopyType());
		add(historyColumns, c.getAltSenderKeyCopy(), c.getAltSenderKeyCopyType());
		add(historyColumns, c.getAltTemplateCodeCopy(), c.getAltTemplateCodeCopyType());
		add(historyColumns, c.getAltJsonCopy(), c.getAltJsonCopyType());
		add(historyColumns, c.getRcsBrandKeyCopy(), c.getRcsBrandKeyCopyType());
		add(historyColumns, c.getRcsMessageBaseIdCopy(), c.getRcsMessageBaseIdCopyType());
		add(historyColumns, c.getRcsJsonCopy(), c.getRcsJsonCopyType());
		// The history primary key is the copied message key, so one message key can appear at most
		// once per history table.
		historyConstraints.add(new String[] { "PK", "PRIMARY KEY ( " + c.getMsgKeyCopy() + " )" });
		// The history table's only index covers the copied input date. For example, a sub table
		// name of S gives IDX_S_01.
		historyIndexes.add(new String[] { "IDX_" + AppConfig.getSubTableName() + "_01", c.getInputDateCopy() });

		// C: 결과 코드
		add(auxColumns, c.getResultKey(), c.getResultKeyType());
		// The result-code table has four columns: key, code, type and explanation.
		add(auxColumns, c.getResultCode(), c.getResultCodeType());
		add(auxColumns, c.getResultType(), c.getResultTypeType());
		add(auxColumns, c.getResultExplanation(), c.getResultExplanationType());
		// The primary key is the result key column, not the code.
		auxConstraints.add(new String[] { "PK", "PRIMARY KEY ( " + c.getResultKey() + " )" });
		// This is a composite index with the result code first and the result type second.
		auxIndexes.add(new String[] { "IDX_" + AppConfig.getCodeTable() + "_01", c.getResultCode() + ", " + c.getResultType() });

		// D: 이중화 모니터
		add(statusColumns, c.getMonitorKeyColumn(), c.getDuplexKeyType());
		// The monitor table has eight columns. The primary key below is the monitor key, and the
		// only index is on the role column.
		add(statusColumns, c.getRoleColumn(), c.getDuplexIdType());
		add(statusColumns, c.getDuplexAddress(), c.getDuplexAddressType());
		add(statusColumns, c.getDuplexName(), c.getDuplexNameType());
		add(statusColumns, c.getDuplexAlive(), c.getDuplexAliveType());
		add(statusColumns, c.getDuplexStartDate(), c.getDuplexStartDateType());
		add(statusColumns, c.getCreateTimeColumn(), c.getDuplexAliveDateType());
		add(statusColumns, c.getDuplexDieDate(), c.getDuplexDieDateType());
		statusConstraints.add(new String[] { "PK", "PRIMARY KEY ( " + c.getMonitorKeyColumn() + " )" });
		// The index name is built from the configured monitor table name.
		statusIndexes.add(new String[] { "IDX_" + AppConfig.getMonitorTable() + "_01", c.getRoleColumn() });
	}

	/**
	 * Each entry is stored as { name, name, type }, so the lookup key is the column name itself. A
	 * name added twice gives two entries, and find returns the first of them.
	 */
	private static void add(List<String[]> columns, String name, String type) {
		columns.add(new String[] { name, name, type });
	}

	/**
	 * Scans in insertion order and returns the first entry whose key equals the argument under the
	 * case-sensitive String.equals. The returned array is the stored one, not a copy.
	 */
	private static String[] find(List<String[]> columns, String key) {
		for (String[] column : columns) {
			if (column[0].equals(key)) {
				return column;
			}
		}
		// An unknown or null key throws instead of returning null. A misspelt column name
		// therefore fails at the lookup rather than later as a missing entry.
		throw new IllegalArgumentException("unknown column " + key);
	}

	public List<String[]> getMainColumns() {
		return mainColumns;
	}

	public List<String[]> getMainConstraints() {
		return mainConstraints;
	}

	public List<String[]> getMainIndexes() {
		return mainIndexes;
	}

	/**
	 * Looks up a main column by a name as returned by ColumnNames. Writing into the returned {
	 * key, name, type } array changes this instance's definition.
	 */
	public String[] getMainColumn(String key) {
		return find(mainColumns, key);
	}

	public List<String[]> getHistoryColumns() {
		return historyColumns;
	}

	public List<String[]> getHistoryConstraints() {
		return historyConstraints;
	}

	public List<String[]> getHistoryIndexes() {
		return historyIndexes;
	}

	public List<String[]> getAuxColumns() {
		return auxColumns;
	}

	public List<String[]> getAuxConstraints() {
		return auxConstraints;
	}

	public List<String[]> getAuxIndexes() {
		return auxIndexes;
	}

	/**
	 * Looks up a result-code column in the same way; a name that exists only in the main table
	 * throws here.
	 */
	public String[] getAuxColumn(String key) {
		return find(auxColumns, key);
	}

	public List<String[]> getStatusColumns() {
		return statusColumns;
	}

	public List<String[]> getStatusConstraints() {
		return statusConstraints;
	}

	public List<String[]> getStatusIndexes() {
		return statusIndexes;
	}

	/**
	 * Looks up a monitor column in the same way; lookups never cross between tables.
	 */
	public String[] getStatusColumn(String key) {
		return find(statusColumns, key);
	}
}
