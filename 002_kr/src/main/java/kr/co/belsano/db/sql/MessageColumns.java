/*
 * Holds the SQL column names and column-definition strings for a group of message columns, a
 * mirrored "Secondary" group, a result group and a duplex group, as mutable String fields that
 * start with default values. Getters that implement ColumnNames only return these fields, and the
 * setters below overwrite them one at a time, so a caller that renames a column or changes a
 * definition must do it before any code reads the getter. Several getters are named differently
 * from the field they return: getAppIdColumn, getStateColumn, getFlagColumn, getGroupColumn,
 * getLevelColumn, getMonitorKeyColumn, getRoleColumn and getCreateTimeColumn. The primary and
 * Secondary fields start with identical text but are separate, so setting one leaves its twin
 * unchanged.
 */
package kr.co.belsano.db.sql;

import kr.co.belsano.db.sql.ColumnNames;

/**
 * Instances carry their own copies of every name and definition. The fields are package-private,
 * so code in kr.co.belsano.db.sql can also read or assign them directly without going through the
 * setters. No method synchronizes, so whether a value written by one thread is visible to another
 * depends on how the caller orders access.
 */
public class MessageColumns implements ColumnNames {
	/**
	 * DB_DATE has no companion definition field, unlike most names here. Only getDbDate reads it
	 * and only setDbDate replaces it.
	 */
	String dbDate = "DB_DATE";
	/**
	 * MSG_TYPE also has no definition field, and no getter carries its name: getAppIdColumn
	 * returns it. After setMsgType("APP"), getAppIdColumn() returns "APP".
	 */
	String msgType = "MSG_TYPE";
	String msgKey = "MSG_KEY";
	/**
	 * Each "...Type" field holds the text that follows a column name in a column definition: the
	 * SQL type, optionally followed by DEFAULT and NOT NULL. The runs of spaces are part of the
	 * value and are returned unchanged. This one is "NUMBER(11)", three spaces, then "NOT NULL",
	 * so any code that compares these strings must match the spacing exactly.
	 */
	String msgKeyType = "NUMBER(11)   NOT NULL";
	String subId = "SUB_ID";
	String subIdType = "VARCHAR(30)";
	String userKey = "USER_KEY";
	String userKeyType = "NUMBER(11)";
	String userGroup = "USER_GROUP";
	String userGroupType = "VARCHAR(30)";
	String userId = "USER_ID";
	String userIdType = "VARCHAR(30)";
	String userJobId = "USER_JOBID";
	String userJobIdType = "VARCHAR(40)";
	String centerKey = "CENTER_KEY";
	/**
	 * CENTER_KEY is defined as NUMBER(2) with default 1 and NOT NULL. Its name comes out through
	 * getStateColumn, not through a getter named for the field, while the definition comes out
	 * through getCenterKeyType.
	 */
	String centerKeyType = "NUMBER(2)    DEFAULT 1 NOT NULL";
	String msgPriority = "MSG_PRIORITY";
	/**
	 * MSG_PRIORITY defaults to 3, so an insert that omits it gets priority 3 wherever this
	 * definition was applied.
	 */
	String msgPriorityType = "NUMBER(2)    DEFAULT 3 NOT NULL";
	String msgState = "MSG_STATE";
	/**
	 * MSG_STATE defaults to 1 and is NOT NULL. Its name is returned by getFlagColumn and replaced
	 * by setMsgState.
	 */
	String msgStateType = "NUMBER(2)    DEFAULT 1 NOT NULL";
	String inputDate = "INPUT_DATE";
	/**
	 * INPUT_DATE and RES_DATE both default to SYSDATE, the database's current date, and are NOT
	 * NULL. An insert that leaves them out therefore gets a timestamp rather than failing. There
	 * are ten spaces between DATE and DEFAULT in both strings.
	 */
	String inputDateType = "DATE          DEFAULT SYSDATE NOT NULL";
	/**
	 * RES_DATE is the column that getGroupColumn reports. Renaming it through setResDate changes
	 * that getter's result.
	 */
	String resDate = "RES_DATE";
	String resDateType = "DATE          DEFAULT SYSDATE NOT NULL";
	/**
	 * The queue, sent, result and report dates are plain DATE with no NOT NULL, so rows may leave
	 * them empty until each stage fills them in.
	 */
	String queDate = "QUE_DATE";
	String queDateType = "DATE";
	String sentDate = "SENT_DATE";
	String sentDateType = "DATE";
	String rsltDate = "RSLT_DATE";
	String rsltDateType = "DATE";
	String reportDate = "REPORT_DATE";
	String reportDateType = "DATE";
	/**
	 * RSLT_CODE here is VARCHAR(4) and nullable. resultCode further down carries the same column
	 * name with a definition that adds NOT NULL, and the two fields are set independently.
	 */
	String rsltCode = "RSLT_CODE";
	String rsltCodeType = "VARCHAR(4)";
	String rsltNet = "RSLT_NET";
	String rsltNetType = "VARCHAR(3)";
	String rsltType = "RSLT_TYPE";
	String rsltTypeType = "VARCHAR(3)";
	/**
	 * SENT_COUNT starts at 0 through its DEFAULT and cannot be null. getLevelColumn returns this
	 * name.
	 */
	String sentCount = "SENT_COUNT";
	String sentCountType = "NUMBER(2)    DEFAULT 0 NOT NULL";
	/**
	 * HISTORY_MSG_TYPE and HISTORY_RSLT_CODE are wider than the other code columns, at VARCHAR(23)
	 * and VARCHAR(28).
	 */
	String historyMsgType = "HISTORY_MSG_TYPE";
	String historyMsgTypeType = "VARCHAR(23)";
	String historyRsltCode = "HISTORY_RSLT_CODE";
	String historyRsltCodeType = "VARCHAR(28)";
	String identifier = "IDENTIFIER";
	String identifierType = "VARCHAR(9)";
	/**
	 * PHONE and CALLBACK are both VARCHAR(20) NOT NULL with no default. Under this definition, a
	 * row without either value is rejected by the database.
	 */
	String phone = "PHONE";
	String phoneType = "VARCHAR(20)   NOT NULL";
	String callback = "CALLBACK";
	String callbackType = "VARCHAR(20)   NOT NULL";
	/**
	 * Of the three numbered groups, only group 1 has defaults: 'SMS' for both MSG_TYPE_1 and
	 * CONTENTS_TYPE_1, with NOT NULL. Groups 2 and 3 are nullable VARCHAR(3) columns without
	 * defaults.
	 */
	String msgType1 = "MSG_TYPE_1";
	String msgType1Type = "VARCHAR(3)    DEFAULT 'SMS' NOT NULL";
	String contentsType1 = "CONTENTS_TYPE_1";
	String contentsType1Type = "VARCHAR(3)    DEFAULT 'SMS' NOT NULL";
	String queDate1 = "QUE_DATE_1";
	String queDate1Type = "DATE";
	String sentDate1 = "SENT_DATE_1";
	String sentDate1Type = "DATE";
	/**
	 * Group 2 repeats the group 1 column set (type, contents type, queue date, sent date) under
	 * the suffix _2, but every column is nullable.
	 */
	String msgType2 = "MSG_TYPE_2";
	String msgType2Type = "VARCHAR(3)";
	String contentsType2 = "CONTENTS_TYPE_2";
	String contentsType2Type = "VARCHAR(3)";
	String queDate2 = "QUE_DATE_2";
	String queDate2Type = "DATE";
	String sentDate2 = "SENT_DATE_2";
	String sentDate2Type = "DATE";
	/**
	 * Group 3 uses the suffix _3 and has the same nullable layout as group 2.
	 */
	String msgType3 = "MSG_TYPE_3";
	String msgType3Type = "VARCHAR(3)";
	String contentsType3 = "CONTENTS_TYPE_3";
	String contentsType3Type = "VARCHAR(3)";
	String queDate3 = "QUE_DATE_3";
	String queDate3Type = "DATE";
	String sentDate3 = "SENT_DATE_3";
	String sentDate3Type = "DATE";
	/**
	 * The XMS, ALT and RCS result blocks share one layout: a VARCHAR(4) code, a VARCHAR(3) net,
	 * and two nullable DATE columns for the result and the report. These widths match the plain
	 * RSLT_CODE and RSLT_NET columns.
	 */
	String xmsRsltCode = "XMS_RSLT_CODE";
	String xmsRsltCodeType = "VARCHAR(4)";
	String xmsRsltNet = "XMS_RSLT_NET";
	String xmsRsltNetType = "VARCHAR(3)";
	String xmsRsltDate = "XMS_RSLT_DATE";
	String xmsRsltDateType = "DATE";
	String xmsReportDate = "XMS_REPORT_DATE";
	String xmsReportDateType = "DATE";
	/**
	 * The ALT result names are read through getAltResultCode, getAltResultNet, getAltResultDate
	 * and getAltReportDate, while the setters keep the field spelling (setAltRsltCode and so on).
	 */
	String altRsltCode = "ALT_RSLT_CODE";
	String altRsltCodeType = "VARCHAR(4)";
	String altRsltNet = "ALT_RSLT_NET";
	String altRsltNetType = "VARCHAR(3)";
	String altRsltDate = "ALT_RSLT_DATE";
	String altRsltDateType = "DATE";
	String altReportDate = "ALT_REPORT_DATE";
	String altReportDateType = "DATE";
	/**
	 * The RCS result names follow the same pattern: getters spell "Result", setters and definition
	 * getters spell "Rslt".
	 */
	String rcsRsltCode = "RCS_RSLT_CODE";
	String rcsRsltCodeType = "VARCHAR(4)";
	String rcsRsltNet = "RCS_RSLT_NET";
	String rcsRsltNetType = "VARCHAR(3)";
	String rcsRsltDate = "RCS_RSLT_DATE";
	String rcsRsltDateType = "DATE";
	String rcsReportDate = "RCS_REPORT_DATE";
	String rcsReportDateType = "DATE";
	/**
	 * XMS_SUBJECT is limited to 60 characters. XMS_TEXT, ALT_JSON and RCS_JSON share the largest
	 * width in this class, VARCHAR(4000).
	 */
	String xmsSubject = "XMS_SUBJECT";
	String xmsSubjectType = "VARCHAR(60)";
	String xmsText = "XMS_TEXT";
	String xmsTextType = "VARCHAR(4000)";
	/**
	 * The three file-name slots are each VARCHAR(255) and nullable, so any of them can be empty.
	 */
	String xmsFileName1 = "XMS_FILE_NAME_1";
	String xmsFileName1Type = "VARCHAR(255)";
	String xmsFileName2 = "XMS_FILE_NAME_2";
	String xmsFileName2Type = "VARCHAR(255)";
	String xmsFileName3 = "XMS_FILE_NAME_3";
	String xmsFileName3Type = "VARCHAR(255)";
	/**
	 * ALT_COUNTRY_CODE defaults to the quoted string '82' in a VARCHAR(5) NOT NULL column. The
	 * quotes are part of the definition text.
	 */
	String altCountryCode = "ALT_COUNTRY_CODE";
	String altCountryCodeType = "VARCHAR(5)    DEFAULT '82' NOT NULL";
	/**
	 * ALT_SENDER_KEY allows 40 characters and ALT_TEMPLATE_CODE allows 30. Both are nullable.
	 */
	String altSenderKey = "ALT_SENDER_KEY";
	String altSenderKeyType = "VARCHAR(40)";
	String altTemplateCode = "ALT_TEMPLATE_CODE";
	String altTemplateCodeType = "VARCHAR(30)";
	String altJson = "ALT_JSON";
	String altJsonType = "VARCHAR(4000)";
	/**
	 * RCS_BRAND_KEY is VARCHAR(18) and RCS_MESSAGE_BASE_ID is VARCHAR(100). Neither has a default.
	 */
	String rcsBrandKey = "RCS_BRAND_KEY";
	String rcsBrandKeyType = "VARCHAR(18)";
	String rcsMessageBaseId = "RCS_MESSAGE_BASE_ID";
	String rcsMessageBaseIdType = "VARCHAR(100)";
	String rcsJson = "RCS_JSON";
	String rcsJsonType = "VARCHAR(4000)";
	/**
	 * The Secondary block starts here. It repeats every name and definition from MSG_KEY through
	 * RCS_JSON with the same initial text, and leaves out DB_DATE and MSG_TYPE. The fields are
	 * separate, so after setMsgKey("K"), getMsgKeyCopy() still returns "MSG_KEY".
	 */
	String msgKeySecondary = "MSG_KEY";
	String msgKeyTypeSecondary = "NUMBER(11)   NOT NULL";
	String subIdSecondary = "SUB_ID";
	String subIdTypeSecondary = "VARCHAR(30)";
	String userKeySecondary = "USER_KEY";
	String userKeyTypeSecondary = "NUMBER(11)";
	String userGroupSecondary = "USER_GROUP";
	String userGroupTypeSecondary = "VARCHAR(30)";
	String userIdSecondary = "USER_ID";
	String userIdTypeSecondary = "VARCHAR(30)";
	String userJobIdSecondary = "USER_JOBID";
	String userJobIdTypeSecondary = "VARCHAR(40)";
	/**
	 * centerKeySecondary is read by getCenterKeyCopy, a getter named for the column, whereas the
	 * primary CENTER_KEY is read through getStateColumn.
	 */
	String centerKeySecondary = "CENTER_KEY";
	String centerKeyTypeSecondary = "NUMBER(2)    DEFAULT 1 NOT NULL";
	String msgPrioritySecondary = "MSG_PRIORITY";
	String msgPriorityTypeSecondary = "NUMBER(2)    DEFAULT 3 NOT NULL";
	/**
	 * msgStateSecondary is returned by getMsgStateCopy, while its primary twin is returned by
	 * getFlagColumn. Both start as "MSG_STATE".
	 */
	String msgStateSecondary = "MSG_STATE";
	String msgStateTypeSecondary = "NUMBER(2)    DEFAULT 1 NOT NULL";
	String inputDateSecondary = "INPUT_DATE";
	String inputDateTypeSecondary = "DATE          DEFAULT SYSDATE NOT NULL";
	String resDateSecondary = "RES_DATE";
	String resDateTypeSecondary = "DATE          DEFAULT SYSDATE NOT NULL";
	String queDateSecondary = "QUE_DATE";
	String queDateTypeSecondary = "DATE";
	String sentDateSecondary = "SENT_DATE";
	String sentDateTypeSecondary = "DATE";
	String rsltDateSecondary = "RSLT_DATE";
	String rsltDateTypeSecondary = "DATE";
	String reportDateSecondary = "REPORT_DATE";
	String reportDateTypeSecondary = "DATE";
	String rsltCodeSecondary = "RSLT_CODE";
	String rsltCodeTypeSecondary = "VARCHAR(4)";
	String rsltNetSecondary = "RSLT_NET";
	String rsltNetTypeSecondary = "VARCHAR(3)";
	String rsltTypeSecondary = "RSLT_TYPE";
	String rsltTypeTypeSecondary = "VARCHAR(3)";
	/**
	 * sentCountSecondary is read through getSentCountCopy. The primary SENT_COUNT is read through
	 * getLevelColumn.
	 */
	String sentCountSecondary = "SENT_COUNT";
	String sentCountTypeSecondary = "NUMBER(2)    DEFAULT 0 NOT NULL";
	String historyMsgTypeSecondary = "HISTORY_MSG_TYPE";
	String historyMsgTypeTypeSecondary = "VARCHAR(23)";
	String historyRsltCodeSecondary = "HISTORY_RSLT_CODE";
	String historyRsltCodeTypeSecondary = "VARCHAR(28)";
	String identifierSecondary = "IDENTIFIER";
	String identifierTypeSecondary = "VARCHAR(9)";
	String phoneSecondary = "PHONE";
	String phoneTypeSecondary = "VARCHAR(20)   NOT NULL";
	String callbackSecondary = "CALLBACK";
	String callbackTypeSecondary = "VARCHAR(20)   NOT NULL";
	/**
	 * The Secondary group 1 keeps the same 'SMS' defaults and NOT NULL as the primary group 1.
	 */
	String msgType1Secondary = "MSG_TYPE_1";
	String msgType1TypeSecondary = "VARCHAR(3)    DEFAULT 'SMS' NOT NULL";
	String contentsType1Secondary = "CONTENTS_TYPE_1";
	String contentsType1TypeSecondary = "VARCHAR(3)    DEFAULT 'SMS' NOT NULL";
	String queDate1Secondary = "QUE_DATE_1";
	String queDate1TypeSecondary = "DATE";
	String sentDate1Secondary = "SENT_DATE_1";
	String sentDate1TypeSecondary = "DATE";
	String msgType2Secondary = "MSG_TYPE_2";
	String msgType2TypeSecondary = "VARCHAR(3)";
	String contentsType2Secondary = "CONTENTS_TYPE_2";
	String contentsType2TypeSecondary = "VARCHAR(3)";
	String queDate2Secondary = "QUE_DATE_2";
	String queDate2TypeSecondary = "DATE";
	String sentDate2Secondary = "SENT_DATE_2";
	String sentDate2TypeSecondary = "DATE";
	String msgType3Secondary = "MSG_TYPE_3";
	String msgType3TypeSecondary = "VARCHAR(3)";
	String contentsType3Secondary = "CONTENTS_TYPE_3";
	String contentsType3TypeSecondary = "VARCHAR(3)";
	String queDate3Secondary = "QUE_DATE_3";
	String queDate3TypeSecondary = "DATE";
	String sentDate3Secondary = "SENT_DATE_3";
	String sentDate3TypeSecondary = "DATE";
	/**
	 * xmsRsltCodeSecondary is read by getXmsRsltCodeCopy, which keeps the field spelling, whereas
	 * the primary value is read by getMsgResultCode.
	 */
	String xmsRsltCodeSecondary = "XMS_RSLT_CODE";
	String xmsRsltCodeTypeSecondary = "VARCHAR(4)";
	String xmsRsltNetSecondary = "XMS_RSLT_NET";
	String xmsRsltNetTypeSecondary = "VARCHAR(3)";
	String xmsRsltDateSecondary = "XMS_RSLT_DATE";
	String xmsRsltDateTypeSecondary = "DATE";
	String xmsReportDateSecondary = "XMS_REPORT_DATE";
	String xmsReportDateTypeSecondary = "DATE";
	String altRsltCodeSecondary = "ALT_RSLT_CODE";
	String altRsltCodeTypeSecondary = "VARCHAR(4)";
	String altRsltNetSecondary = "ALT_RSLT_NET";
	String altRsltNetTypeSecondary = "VARCHAR(3)";
	String altRsltDateSecondary = "ALT_RSLT_DATE";
	String altRsltDateTypeSecondary = "DATE";
	String altReportDateSecondary = "ALT_REPORT_DATE";
	String altReportDateTypeSecondary = "DATE";
	String rcsRsltCodeSecondary = "RCS_RSLT_CODE";
	String rcsRsltCodeTypeSecondary = "VARCHAR(4)";
	String rcsRsltNetSecondary = "RCS_RSLT_NET";
	String rcsRsltNetTypeSecondary = "VARCHAR(3)";
	String rcsRsltDateSecondary = "RCS_RSLT_DATE";
	String rcsRsltDateTypeSecondary = "DATE";
	String rcsReportDateSecondary = "RCS_REPORT_DATE";
	String rcsReportDateTypeSecondary = "DATE";
	String xmsSubjectSecondary = "XMS_SUBJECT";
	String xmsSubjectTypeSecondary = "VARCHAR(60)";
	String xmsTextSecondary = "XMS_TEXT";
	String xmsTextTypeSecondary = "VARCHAR(4000)";
	String xmsFileName1Secondary = "XMS_FILE_NAME_1";
	String xmsFileName1TypeSecondary = "VARCHAR(255)";
	String xmsFileName2Secondary = "XMS_FILE_NAME_2";
	String xmsFileName2TypeSecondary = "VARCHAR(255)";
	String xmsFileName3Secondary = "XMS_FILE_NAME_3";
	String xmsFileName3TypeSecondary = "VARCHAR(255)";
	/**
	 * The Secondary country-code definition also defaults to '82'. Changing one definition does
	 * not change the other.
	 */
	String altCountryCodeSecondary = "ALT_COUNTRY_CODE";
	String altCountryCodeTypeSecondary = "VARCHAR(5)    DEFAULT '82' NOT NULL";
	String altSenderKeySecondary = "ALT_SENDER_KEY";
	String altSenderKeyTypeSecondary = "VARCHAR(40)";
	String altTemplateCodeSecondary = "ALT_TEMPLATE_CODE";
	String altTemplateCodeTypeSecondary = "VARCHAR(30)";
	String altJsonSecondary = "ALT_JSON";
	String altJsonTypeSecondary = "VARCHAR(4000)";
	String rcsBrandKeySecondary = "RCS_BRAND_KEY";
	String rcsBrandKeyTypeSecondary = "VARCHAR(18)";
	String rcsMessageBaseIdSecondary = "RCS_MESSAGE_BASE_ID";
	String rcsMessageBaseIdTypeSecondary = "VARCHAR(100)";
	String rcsJsonSecondary = "RCS_JSON";
	String rcsJsonTypeSecondary = "VARCHAR(4000)";
	
	/**
	 * The result group: RSLT_KEY is NUMBER(11) NOT NULL and RSLT_CODE is VARCHAR(4) NOT NULL, with
	 * two spaces before NOT NULL, which is narrower spacing than the message definitions use. This
	 * group has no Secondary twin.
	 */
	String resultKey = "RSLT_KEY";
	String resultKeyType = "NUMBER(11)   NOT NULL";
	String resultCode = "RSLT_CODE";
	String resultCodeType = "VARCHAR(4)  NOT NULL";
	String resultType = "RSLT_TYPE";
	String resultTypeType = "VARCHAR(3)";
	/**
	 * The column name is the literal "RSLT_EXPLA" and is returned exactly as written. The text may
	 * run up to 200 characters.
	 */
	String resultExplanation = "RSLT_EXPLA";
	String resultExplanationType = "VARCHAR(200)";
	
	/**
	 * The duplex group starts here. DUPLEX_KEY is NUMBER(11) NOT NULL, and its name is reported by
	 * getMonitorKeyColumn, not by a getter named for the field.
	 */
	String duplexKey = "DUPLEX_KEY";
	String duplexKeyType = "NUMBER(11)   NOT NULL";
	/**
	 * DUPLEX_ID defaults to 'SLAVE' and is NOT NULL. getRoleColumn returns this column name.
	 */
	String duplexId = "DUPLEX_ID";
	String duplexIdType = "VARCHAR(20) DEFAULT 'SLAVE'     NOT NULL";
	/**
	 * DUPLEX_ADDRESS and DUPLEX_NAME are both nullable VARCHAR(50).
	 */
	String duplexAddress = "DUPLEX_ADDRESS";
	String duplexAddressType = "VARCHAR(50)";
	String duplexName = "DUPLEX_NAME";
	String duplexNameType = "VARCHAR(50)";
	/**
	 * DUPLEX_ALIVE is a single CHAR(1) that defaults to 'N' and cannot be null.
	 */
	String duplexAlive = "DUPLEX_ALIVE";
	String duplexAliveType = "CHAR(1)     DEFAULT 'N'     NOT NULL";
	/**
	 * The start, alive and die dates are nullable DATE columns. The alive date is the one
	 * getCreateTimeColumn returns.
	 */
	String duplexStartDate = "DUPLEX_START_DATE";
	String duplexStartDateType = "DATE";
	String duplexAliveDate = "DUPLEX_ALIVE_DATE";
	String duplexAliveDateType = "DATE";
	String duplexDieDate = "DUPLEX_DIE_DATE";
	String duplexDieDateType = "DATE";

	/**
	 * Every getter in this class returns its field as it stands, with no copy, fallback or
	 * default. A null stored through a setter therefore comes back as null.
	 */
	@Override
	public String getDbDate() {
		return dbDate;
	}

	/**
	 * Returns msgType, so this getter and setMsgType form a pair despite the different names.
	 */
	@Override
	public String getAppIdColumn() {
		return msgType;
	}

	/**
	 * Returns the primary MSG_KEY name. setMsgKey changes it, but setMsgKeySecondary does not.
	 */
	@Override
	public String getMsgKey() {
		return msgKey;
	}

	/**
	 * Returns the whole definition, NOT NULL included. Callers get "NUMBER(11)   NOT NULL", not
	 * just the SQL type.
	 */
	@Override
	public String getMsgKeyType() {
		return msgKeyType;
	}

	@Override
	public String getSubId() {
		return subId;
	}

	@Override
	public String getSubIdType() {
		return subIdType;
	}

	@Override
	public String getUserKey() {
		return userKey;
	}

	@Override
	public String getUserKeyType() {
		return userKeyType;
	}

	@Override
	public String getUserGroup() {
		return userGroup;
	}

	@Override
	public String getUserGroupType() {
		return userGroupType;
	}

	@Override
	public String getUserId() {
		return userId;
	}

	@Override
	public String getUserIdType() {
		return userIdType;
	}

	@Override
	public String getUserJobId() {
		return userJobId;
	}

	@Override
	public String getUserJobIdType() {
		return userJobIdType;
	}

	/**
	 * Returns centerKey. For example, after setCenterKey("CK") this returns "CK", while
	 * getCenterKeyCopy still returns "CENTER_KEY".
	 */
	@Override
	public String getStateColumn() {
		return centerKey;
	}

	/**
	 * This is the definition partner of getStateColumn, although the names differ. Its default is
	 * "NUMBER(2)    DEFAULT 1 NOT NULL".
	 */
	@Override
	public String getCenterKeyType() {
		return centerKeyType;
	}

	@Override
	public String getMsgPriority() {
		return msgPriority;
	}

	@Override
	public String getMsgPriorityType() {
		return msgPriorityType;
	}

	/**
	 * Returns msgState, which starts as "MSG_STATE" and is replaced by setMsgState.
	 */
	@Override
	public String getFlagColumn() {
		return msgState;
	}

	/**
	 * Returns the MSG_STATE definition, whose DEFAULT 1 supplies the state of a row inserted
	 * without one.
	 */
	@Override
	public String getMsgStateType() {
		return msgStateType;
	}

	@Override
	public String getInputDate() {
		return inputDate;
	}

	@Override
	public String getInputDateType() {
		return inputDateType;
	}

	/**
	 * Returns resDate, so the column this getter reports is RES_DATE unless setResDate has been
	 * called.
	 */
	@Override
	public String getGroupColumn() {
		return resDate;
	}

	@Override
	public String getResDateType() {
		return resDateType;
	}

	@Override
	public String getQueDate() {
		return queDate;
	}

	@Override
	public String getQueDateType() {
		return queDateType;
	}

	@Override
	public String getSentDate() {
		return sentDate;
	}

	@Override
	public String getSentDateType() {
		return sentDateType;
	}

	@Override
	public String getRsltDate() {
		return rsltDate;
	}

	@Override
	public String getRsltDateType() {
		return rsltDateType;
	}

	@Override
	public String getReportDate() {
		return reportDate;
	}

	@Override
	public String getReportDateType() {
		return reportDateType;
	}

	@Override
	public String getRsltCode() {
		return rsltCode;
	}

	@Override
	public String getRsltCodeType() {
		return rsltCodeType;
	}

	@Override
	public String getRsltNet() {
		return rsltNet;
	}

	@Override
	public String getRsltNetType() {
		return rsltNetType;
	}

	@Override
	public String getRsltType() {
		return rsltType;
	}

	@Override
	public String getRsltTypeType() {
		return rsltTypeType;
	}

	/**
	 * Returns sentCount, the SENT_COUNT column whose definition defaults to 0.
	 */
	@Override
	public String getLevelColumn() {
		return sentCount;
	}

	@Override
	public String getSentCountType() {
		return sentCountType;
	}

	@Override
	public String getHistoryMsgType() {
		return historyMsgType;
	}

	@Override
	public String getHistoryMsgTypeType() {
		return historyMsgTypeType;
	}

	@Override
	public String getHistoryRsltCode() {
		return historyRsltCode;
	}

	@Override
	public String getHistoryRsltCodeType() {
		return historyRsltCodeType;
	}

	@Override
	public String getIdentifier() {
		return identifier;
	}

	@Override
	public String getIdentifierType() {
		return identifierType;
	}

	@Override
	public String getPhone() {
		return phone;
	}

	@Override
	public String getPhoneType() {
		return phoneType;
	}

	@Override
	public String getCallback() {
		return callback;
	}

	@Override
	public String getCallbackType() {
		return callbackType;
	}

	/**
	 * Returns the group 1 type column. Only this group's definitions carry a default.
	 */
	@Override
	public String getMsgType1() {
		return msgType1;
	}

	@Override
	public String getMsgType1Type() {
		return msgType1Type;
	}

	@Override
	public String getContentsType1() {
		return contentsType1;
	}

	@Override
	public String getContentsType1Type() {
		return contentsType1Type;
	}

	@Override
	public String getQueDate1() {
		return queDate1;
	}

	@Override
	public String getQueDate1Type() {
		return queDate1Type;
	}

	@Override
	public String getSentDate1() {
		return sentDate1;
	}

	@Override
	public String getSentDate1Type() {
		return sentDate1Type;
	}

	@Override
	public String getMsgType2() {
		return msgType2;
	}

	@Override
	public String getMsgType2Type() {
		return msgType2Type;
	}

	@Override
	public String getContentsType2() {
		return contentsType2;
	}

	@Override
	public String getContentsType2Type() {
		return contentsType2Type;
	}

	@Override
	public String getQueDate2() {
		return queDate2;
	}

	@Override
	public String getQueDate2Type() {
		return queDate2Type;
	}

	@Override
	public String getSentDate2() {
		return sentDate2;
	}

	@Override
	public String getSentDate2Type() {
		return sentDate2Type;
	}

	@Override
	public String getMsgType3() {
		return msgType3;
	}

	@Override
	public String getMsgType3Type() {
		return msgType3Type;
	}

	@Override
	public String getContentsType3() {
		return contentsType3;
	}

	@Override
	public String getContentsType3Type() {
		return contentsType3Type;
	}

	@Override
	public String getQueDate3() {
		return queDate3;
	}

	@Override
	public String getQueDate3Type() {
		return queDate3Type;
	}

	@Override
	public String getSentDate3() {
		return sentDate3;
	}

	@Override
	public String getSentDate3Type() {
		return sentDate3Type;
	}

	/**
	 * Returns xmsRsltCode. The matching definition comes from getXmsRsltCodeType, and the matching
	 * setter is setXmsRsltCode.
	 */
	@Override
	public String getMsgResultCode() {
		return xmsRsltCode;
	}

	@Override
	public String getXmsRsltCodeType() {
		return xmsRsltCodeType;
	}

	/**
	 * Returns xmsRsltNet, paired with getXmsRsltNetType and setXmsRsltNet.
	 */
	@Override
	public String getMsgResultNet() {
		return xmsRsltNet;
	}

	@Override
	public String getXmsRsltNetType() {
		return xmsRsltNetType;
	}

	/**
	 * Returns xmsRsltDate, a nullable DATE unless its definition is replaced.
	 */
	@Override
	public String getMsgResultDate() {
		return xmsRsltDate;
	}

	@Override
	public String getXmsRsltDateType() {
		return xmsRsltDateType;
	}

	/**
	 * Returns xmsReportDate, the XMS report column.
	 */
	@Override
	public String getMsgReportDate() {
		return xmsReportDate;
	}

	@Override
	public String getXmsReportDateType() {
		return xmsReportDateType;
	}

	/**
	 * Returns altRsltCode. setAltRsltCode replaces it, and getAltRsltCodeType returns its
	 * definition.
	 */
	@Override
	public String getAltResultCode() {
		return altRsltCode;
	}

	@Override
	public String getAltRsltCodeType() {
		return altRsltCodeType;
	}

	@Override
	public String getAltResultNet() {
		return altRsltNet;
	}

	@Override
	public String getAltRsltNetType() {
		return altRsltNetType;
	}

	@Override
	public String getAltResultDate() {
		return altRsltDate;
	}

	@Override
	public String getAltRsltDateType() {
		return altRsltDateType;
	}

	@Override
	public String getAltReportDate() {
		return altReportDate;
	}

	@Override
	public String getAltReportDateType() {
		return altReportDateType;
	}

	/**
	 * Returns rcsRsltCode, paired with setRcsRsltCode and getRcsRsltCodeType.
	 */
	@Override
	public String getRcsResultCode() {
		return rcsRsltCode;
	}

	@Override
	public String getRcsRsltCodeType() {
		return rcsRsltCodeType;
	}

	@Override
	public String getRcsResultNet() {
		return rcsRsltNet;
	}

	@Override
	public String getRcsRsltNetType() {
		return rcsRsltNetType;
	}

	@Override
	public String getRcsResultDate() {
		return rcsRsltDate;
	}

	@Override
	public String getRcsRsltDateType() {
		return rcsRsltDateType;
	}

	@Override
	public String getRcsReportDate() {
		return rcsReportDate;
	}

	@Override
	public String getRcsReportDateType() {
		return rcsReportDateType;
	}

	@Override
	public String getXmsSubject() {
		return xmsSubject;
	}

	@Override
	public String getXmsSubjectType() {
		return xmsSubjectType;
	}

	@Override
	public String getXmsText() {
		return xmsText;
	}

	@Override
	public String getXmsTextType() {
		return xmsTextType;
	}

	@Override
	public String getXmsFileName1() {
		return xmsFileName1;
	}

	@Override
	public String getXmsFileName1Type() {
		return xmsFileName1Type;
	}

	@Override
	public String getXmsFileName2() {
		return xmsFileName2;
	}

	@Override
	public String getXmsFileName2Type() {
		return xmsFileName2Type;
	}

	@Override
	public String getXmsFileName3() {
		return xmsFileName3;
	}

	@Override
	public String getXmsFileName3Type() {
		return xmsFileName3Type;
	}

	/**
	 * Returns the ALT_COUNTRY_CODE name. The '82' default lives only in the separate definition
	 * string.
	 */
	@Override
	public String getAltCountryCode() {
		return altCountryCode;
	}

	@Override
	public String getAltCountryCodeType() {
		return altCountryCodeType;
	}

	@Override
	public String getAltSenderKey() {
		return altSenderKey;
	}

	@Override
	public String getAltSenderKeyType() {
		return altSenderKeyType;
	}

	@Override
	public String getAltTemplateCode() {
		return altTemplateCode;
	}

	@Override
	public String getAltTemplateCodeType() {
		return altTemplateCodeType;
	}

	@Override
	public String getAltJson() {
		return altJson;
	}

	@Override
	public String getAltJsonType() {
		return altJsonType;
	}

	@Override
	public String getRcsBrandKey() {
		return rcsBrandKey;
	}

	@Override
	public String getRcsBrandKeyType() {
		return rcsBrandKeyType;
	}

	@Override
	public String getRcsMessageBaseId() {
		return rcsMessageBaseId;
	}

	@Override
	public String getRcsMessageBaseIdType() {
		return rcsMessageBaseIdType;
	}

	@Override
	public String getRcsJson() {
		return rcsJson;
	}

	@Override
	public String getRcsJsonType() {
		return rcsJsonType;
	}

	/**
	 * Copy getters read only the Secondary fields. Their values match the primary getters only
	 * until a setter changes one side.
	 */
	@Override
	public String getMsgKeyCopy() {
		return msgKeySecondary;
	}

	@Override
	public String getMsgKeyCopyType() {
		return msgKeyTypeSecondary;
	}

	@Override
	public String getSubIdCopy() {
		return subIdSecondary;
	}

	@Override
	public String getSubIdCopyType() {
		return subIdTypeSecondary;
	}

	@Override
	public String getUserKeyCopy() {
		return userKeySecondary;
	}

	@Override
	public String getUserKeyCopyType() {
		return userKeyTypeSecondary;
	}

	@Override
	public String getUserGroupCopy() {
		return userGroupSecondary;
	}

	@Override
	public String getUserGroupCopyType() {
		return userGroupTypeSecondary;
	}

	@Override
	public String getUserIdCopy() {
		return userIdSecondary;
	}

	@Override
	public String getUserIdCopyType() {
		return userIdTypeSecondary;
	}

	@Override
	public String getUserJobIdCopy() {
		return userJobIdSecondary;
	}

	@Override
	public String getUserJobIdCopyType() {
		return userJobIdTypeSecondary;
	}

	/**
	 * Returns centerKeySecondary, which starts as "CENTER_KEY", the same text getStateColumn
	 * starts with.
	 */
	@Override
	public String getCenterKeyCopy() {
		return centerKeySecondary;
	}

	@Override
	public String getCenterKeyCopyType() {
		return centerKeyTypeSecondary;
	}

	@Override
	public String getMsgPriorityCopy() {
		return msgPrioritySecondary;
	}

	@Override
	public String getMsgPriorityCopyType() {
		return msgPriorityTypeSecondary;
	}

	/**
	 * Returns msgStateSecondary, the twin of the field that getFlagColumn returns.
	 */
	@Override
	public String getMsgStateCopy() {
		return msgStateSecondary;
	}

	@Override
	public String getMsgStateCopyType() {
		return msgStateTypeSecondary;
	}

	@Override
	public String getInputDateCopy() {
		return inputDateSecondary;
	}

	@Override
	public String getInputDateCopyType() {
		return inputDateTypeSecondary;
	}

	@Override
	public String getResDateCopy() {
		return resDateSecondary;
	}

	@Override
	public String getResDateCopyType() {
		return resDateTypeSecondary;
	}

	@Override
	public String getQueDateCopy() {
		return queDateSecondary;
	}

	@Override
	public String getQueDateCopyType() {
		return queDateTypeSecondary;
	}

	@Override
	public String getSentDateCopy() {
		return sentDateSecondary;
	}

	@Override
	public String getSentDateCopyType() {
		return sentDateTypeSecondary;
	}

	@Override
	public String getRsltDateCopy() {
		return rsltDateSecondary;
	}

	@Override
	public String getRsltDateCopyType() {
		return rsltDateTypeSecondary;
	}

	@Override
	public String getReportDateCopy() {
		return reportDateSecondary;
	}

	@Override
	public String getReportDateCopyType() {
		return reportDateTypeSecondary;
	}

	@Override
	public String getRsltCodeCopy() {
		return rsltCodeSecondary;
	}

	@Override
	public String getRsltCodeCopyType() {
		return rsltCodeTypeSecondary;
	}

	@Override
	public String getRsltNetCopy() {
		return rsltNetSecondary;
	}

	@Override
	public String getRsltNetCopyType() {
		return rsltNetTypeSecondary;
	}

	@Override
	public String getRsltTypeCopy() {
		return rsltTypeSecondary;
	}

	@Override
	public String getRsltTypeCopyType() {
		return rsltTypeTypeSecondary;
	}

	/**
	 * Returns sentCountSecondary, the twin of the field that getLevelColumn returns.
	 */
	@Override
	public String getSentCountCopy() {
		return sentCountSecondary;
	}

	@Override
	public String getSentCountCopyType() {
		return sentCountTypeSecondary;
	}

	@Override
	public String getHistoryMsgTypeCopy() {
		return historyMsgTypeSecondary;
	}

	@Override
	public String getHistoryMsgTypeCopyType() {
		return historyMsgTypeTypeSecondary;
	}

	@Override
	public String getHistoryRsltCodeCopy() {
		return historyRsltCodeSecondary;
	}

	@Override
	public String getHistoryRsltCodeCopyType() {
		return historyRsltCodeTypeSecondary;
	}

	@Override
	public String getIdentifierCopy() {
		return identifierSecondary;
	}

	@Override
	public String getIdentifierCopyType() {
		return identifierTypeSecondary;
	}

	@Override
	public String getPhoneCopy() {
		return phoneSecondary;
	}

	@Override
	public String getPhoneCopyType() {
		return phoneTypeSecondary;
	}

	@Override
	public String getCallbackCopy() {
		return callbackSecondary;
	}

	@Override
	public String getCallbackCopyType() {
		return callbackTypeSecondary;
	}

	@Override
	public String getMsgType1Copy() {
		return msgType1Secondary;
	}

	@Override
	public String getMsgType1CopyType() {
		return msgType1TypeSecondary;
	}

	@Override
	public String getContentsType1Copy() {
		return contentsType1Secondary;
	}

	@Override
	public String getContentsType1CopyType() {
		return contentsType1TypeSecondary;
	}

	@Override
	public String getQueDate1Copy() {
		return queDate1Secondary;
	}

	@Override
	public String getQueDate1CopyType() {
		return queDate1TypeSecondary;
	}

	@Override
	public String getSentDate1Copy() {
		return sentDate1Secondary;
	}

	@Override
	public String getSentDate1CopyType() {
		return sentDate1TypeSecondary;
	}

	@Override
	public String getMsgType2Copy() {
		return msgType2Secondary;
	}

	@Override
	public String getMsgType2CopyType() {
		return msgType2TypeSecondary;
	}

	@Override
	public String getContentsType2Copy() {
		return contentsType2Secondary;
	}

	@Override
	public String getContentsType2CopyType() {
		return contentsType2TypeSecondary;
	}

	@Override
	public String getQueDate2Copy() {
		return queDate2Secondary;
	}

	@Override
	public String getQueDate2CopyType() {
		return queDate2TypeSecondary;
	}

	@Override
	public String getSentDate2Copy() {
		return sentDate2Secondary;
	}

	@Override
	public String getSentDate2CopyType() {
		return sentDate2TypeSecondary;
	}

	@Override
	public String getMsgType3Copy() {
		return msgType3Secondary;
	}

	@Override
	public String getMsgType3CopyType() {
		return msgType3TypeSecondary;
	}

	@Override
	public String getContentsType3Copy() {
		return contentsType3Secondary;
	}

	@Override
	public String getContentsType3CopyType() {
		return contentsType3TypeSecondary;
	}

	@Override
	public String getQueDate3Copy() {
		return queDate3Secondary;
	}

	@Override
	public String getQueDate3CopyType() {
		return queDate3TypeSecondary;
	}

	@Override
	public String getSentDate3Copy() {
		return sentDate3Secondary;
	}

	@Override
	public String getSentDate3CopyType() {
		return sentDate3TypeSecondary;
	}

	/**
	 * Returns xmsRsltCodeSecondary. Unlike getMsgResultCode, this name follows the field spelling.
	 */
	@Override
	public String getXmsRsltCodeCopy() {
		return xmsRsltCodeSecondary;
	}

	@Override
	public String getXmsRsltCodeCopyType() {
		return xmsRsltCodeTypeSecondary;
	}

	@Override
	public String getXmsRsltNetCopy() {
		return xmsRsltNetSecondary;
	}

	@Override
	public String getXmsRsltNetCopyType() {
		return xmsRsltNetTypeSecondary;
	}

	@Override
	public String getXmsRsltDateCopy() {
		return xmsRsltDateSecondary;
	}

	@Override
	public String getXmsRsltDateCopyType() {
		return xmsRsltDateTypeSecondary;
	}

	@Override
	public String getXmsReportDateCopy() {
		return xmsReportDateSecondary;
	}

	@Override
	public String getXmsReportDateCopyType() {
		return xmsReportDateTypeSecondary;
	}

	/**
	 * Returns altRsltCodeSecondary. The primary value is read through getAltResultCode instead.
	 */
	@Override
	public String getAltRsltCodeCopy() {
		return altRsltCodeSecondary;
	}

	@Override
	public String getAltRsltCodeCopyType() {
		return altRsltCodeTypeSecondary;
	}

	@Override
	public String getAltRsltNetCopy() {
		return altRsltNetSecondary;
	}

	@Override
	public String getAltRsltNetCopyType() {
		return altRsltNetTypeSecondary;
	}

	@Override
	public String getAltRsltDateCopy() {
		return altRsltDateSecondary;
	}

	@Override
	public String getAltRsltDateCopyType() {
		return altRsltDateTypeSecondary;
	}

	@Override
	public String getAltReportDateCopy() {
		return altReportDateSecondary;
	}

	@Override
	public String getAltReportDateCopyType() {
		return altReportDateTypeSecondary;
	}

	/**
	 * Returns rcsRsltCodeSecondary. The primary value is read through getRcsResultCode.
	 */
	@Override
	public String getRcsRsltCodeCopy() {
		return rcsRsltCodeSecondary;
	}

	@Override
	public String getRcsRsltCodeCopyType() {
		return rcsRsltCodeTypeSecondary;
	}

	@Override
	public String getRcsRsltNetCopy() {
		return rcsRsltNetSecondary;
	}

	@Override
	public String getRcsRsltNetCopyType() {
		return rcsRsltNetTypeSecondary;
	}

	@Override
	public String getRcsRsltDateCopy() {
		return rcsRsltDateSecondary;
	}

	@Override
	public String getRcsRsltDateCopyType() {
		return rcsRsltDateTypeSecondary;
	}

	@Override
	public String getRcsReportDateCopy() {
		return rcsReportDateSecondary;
	}

	@Override
	public String getRcsReportDateCopyType() {
		return rcsReportDateTypeSecondary;
	}

	@Override
	public String getXmsSubjectCopy() {
		return xmsSubjectSecondary;
	}

	@Override
	public String getXmsSubjectCopyType() {
		return xmsSubjectTypeSecondary;
	}

	@Override
	public String getXmsTextCopy() {
		return xmsTextSecondary;
	}

	@Override
	public String getXmsTextCopyType() {
		return xmsTextTypeSecondary;
	}

	@Override
	public String getXmsFileName1Copy() {
		return xmsFileName1Secondary;
	}

	@Override
	public String getXmsFileName1CopyType() {
		return xmsFileName1TypeSecondary;
	}

	@Override
	public String getXmsFileName2Copy() {
		return xmsFileName2Secondary;
	}

	@Override
	public String getXmsFileName2CopyType() {
		return xmsFileName2TypeSecondary;
	}

	@Override
	public String getXmsFileName3Copy() {
		return xmsFileName3Secondary;
	}

	@Override
	public String getXmsFileName3CopyType() {
		return xmsFileName3TypeSecondary;
	}

	/**
	 * Returns the Secondary country-code definition, including its own DEFAULT '82' NOT NULL text.
	 */
	@Override
	public String getAltCountryCodeCopy() {
		return altCountryCodeSecondary;
	}

	@Override
	public String getAltCountryCodeCopyType() {
		return altCountryCodeTypeSecondary;
	}

	@Override
	public String getAltSenderKeyCopy() {
		return altSenderKeySecondary;
	}

	@Override
	public String getAltSenderKeyCopyType() {
		return altSenderKeyTypeSecondary;
	}

	@Override
	public String getAltTemplateCodeCopy() {
		return altTemplateCodeSecondary;
	}

	@Override
	public String getAltTemplateCodeCopyType() {
		return altTemplateCodeTypeSecondary;
	}

	@Override
	public String getAltJsonCopy() {
		return altJsonSecondary;
	}

	@Override
	public String getAltJsonCopyType() {
		return altJsonTypeSecondary;
	}

	@Override
	public String getRcsBrandKeyCopy() {
		return rcsBrandKeySecondary;
	}

	@Override
	public String getRcsBrandKeyCopyType() {
		return rcsBrandKeyTypeSecondary;
	}

	@Override
	public String getRcsMessageBaseIdCopy() {
		return rcsMessageBaseIdSecondary;
	}

	@Override
	public String getRcsMessageBaseIdCopyType() {
		return rcsMessageBaseIdTypeSecondary;
	}

	/**
	 * The Copy getters end here with RCS_JSON, matching the end of the Secondary field block.
	 */
	@Override
	public String getRcsJsonCopy() {
		return rcsJsonSecondary;
	}

	@Override
	public String getRcsJsonCopyType() {
		return rcsJsonTypeSecondary;
	}
	
	/**
	 * Returns the RSLT_KEY name of the result group.
	 */
	@Override
	public String getResultKey() { return resultKey; }
	
	@Override
	public String getResultKeyType() { return resultKeyType; }

	/**
	 * Returns "RSLT_CODE", the same text as getRsltCode, but read from a separate field. A
	 * setRsltCode call does not change it.
	 */
	@Override
	public String getResultCode() { return resultCode; }

	/**
	 * Returns "VARCHAR(4)  NOT NULL", whereas getRsltCodeType returns "VARCHAR(4)" alone.
	 */
	@Override
	public String getResultCodeType() { return resultCodeType; }

	@Override
	public String getResultType() { return resultType; }

	@Override
	public String getResultTypeType() { return resultTypeType; }

	/**
	 * Returns the column name "RSLT_EXPLA" as stored.
	 */
	@Override
	public String getResultExplanation() { return resultExplanation; }

	@Override
	public String getResultExplanationType() { return resultExplanationType; }

	/**
	 * Returns duplexKey. After setDuplexKey("K"), this returns "K".
	 */
	@Override
	public String getMonitorKeyColumn() { return duplexKey; }

	@Override
	public String getDuplexKeyType() { return duplexKeyType; }

	/**
	 * Returns duplexId, the column whose definition defaults to 'SLAVE'.
	 */
	@Override
	public String getRoleColumn() { return duplexId; }

	@Override
	public String getDuplexIdType() { return duplexIdType; }

	@Override
	public String getDuplexAddress() { return duplexAddress; }

	@Override
	public String getDuplexAddressType() { return duplexAddressType; }

	@Override
	public String getDuplexName() { return duplexName; }

	@Override
	public String getDuplexNameType() { return duplexNameType; }

	/**
	 * Returns the DUPLEX_ALIVE name. Its CHAR(1) definition defaults to 'N'.
	 */
	@Override
	public String getDuplexAlive() { return duplexAlive; }

	@Override
	public String getDuplexAliveType() { return duplexAliveType; }

	@Override
	public String getDuplexStartDate() { return duplexStartDate; }

	@Override
	public String getDuplexStartDateType() { return duplexStartDateType; }

	/**
	 * Returns duplexAliveDate, so renaming DUPLEX_ALIVE_DATE through setDuplexAliveDate changes
	 * this getter's result.
	 */
	@Override
	public String getCreateTimeColumn() { return duplexAliveDate; }

	@Override
	public String getDuplexAliveDateType() { return duplexAliveDateType; }

	/**
	 * Returns the DUPLEX_DIE_DATE name, the last nullable date of the duplex group.
	 */
	@Override
	public String getDuplexDieDate() { return duplexDieDate; }

	@Override
	public String getDuplexDieDateType() { return duplexDieDateType; }
	
	/**
	 * Setters assign their argument without any check. null and empty strings are stored as given
	 * and returned later by the matching getter.
	 */
	public void setDbDate(String value) {
		this.dbDate = value;
	}

	/**
	 * Renames the column that getAppIdColumn reports, because both use msgType.
	 */
	public void setMsgType(String value) {
		this.msgType = value;
	}

	public void setMsgKey(String value) {
		this.msgKey = value;
	}

	/**
	 * Replaces the whole definition, not just the type. Passing "NUMBER(11)" drops the NOT NULL
	 * the default text carries.
	 */
	public void setMsgKeyType(String value) {
		this.msgKeyType = value;
	}

	public void setSubId(String value) {
		this.subId = value;
	}

	public void setSubIdType(String value) {
		this.subIdType = value;
	}

	public void setUserKey(String value) {
		this.userKey = value;
	}

	public void setUserKeyType(String value) {
		this.userKeyType = value;
	}

	public void setUserGroup(String value) {
		this.userGroup = value;
	}

	public void setUserGroupType(String value) {
		this.userGroupType = value;
	}

	public void setUserId(String value) {
		this.userId = value;
	}

	public void setUserIdType(String value) {
		this.userIdType = value;
	}

	public void setUserJobId(String value) {
		this.userJobId = value;
	}

	public void setUserJobIdType(String value) {
		this.userJobIdType = value;
	}

	/**
	 * Changes what getStateColumn returns. centerKeySecondary keeps its own value.
	 */
	public void setCenterKey(String value) {
		this.centerKey = value;
	}

	public void setCenterKeyType(String value) {
		this.centerKeyType = value;
	}

	public void setMsgPriority(String value) {
		this.msgPriority = value;
	}

	public void setMsgPriorityType(String value) {
		this.msgPriorityType = value;
	}

	/**
	 * Changes what getFlagColumn returns.
	 */
	public void setMsgState(String value) {
		this.msgState = value;
	}

	public void setMsgStateType(String value) {
		this.msgStateType = value;
	}

	public void setInputDate(String value) {
		this.inputDate = value;
	}

	public void setInputDateType(String value) {
		this.inputDateType = value;
	}

	/**
	 * Changes what getGroupColumn returns.
	 */
	public void setResDate(String value) {
		this.resDate = value;
	}

	public void setResDateType(String value) {
		this.resDateType = value;
	}

	public void setQueDate(String value) {
		this.queDate = value;
	}

	public void setQueDateType(String value) {
		this.queDateType = value;
	}

	public void setSentDate(String value) {
		this.sentDate = value;
	}

	public void setSentDateType(String value) {
		this.sentDateType = value;
	}

	public void setRsltDate(String value) {
		this.rsltDate = value;
	}

	public void setRsltDateType(String value) {
		this.rsltDateType = value;
	}

	public void setReportDate(String value) {
		this.reportDate = value;
	}

	public void setReportDateType(String value) {
		this.reportDateType = value;
	}

	public void setRsltCode(String value) {
		this.rsltCode = value;
	}

	public void setRsltCodeType(String value) {
		this.rsltCodeType = value;
	}

	public void setRsltNet(String value) {
		this.rsltNet = value;
	}

	public void setRsltNetType(String value) {
		this.rsltNetType = value;
	}

	public void setRsltType(String value) {
		this.rsltType = value;
	}

	public void setRsltTypeType(String value) {
		this.rsltTypeType = value;
	}

	/**
	 * Changes what getLevelColumn returns.
	 */
	public void setSentCount(String value) {
		this.sentCount = value;
	}

	public void setSentCountType(String value) {
		this.sentCountType = value;
	}

	public void setHistoryMsgType(String value) {
		this.historyMsgType = value;
	}

	public void setHistoryMsgTypeType(String value) {
		this.historyMsgTypeType = value;
	}

	public void setHistoryRsltCode(String value) {
		this.historyRsltCode = value;
	}

	public void setHistoryRsltCodeType(String value) {
		this.historyRsltCodeType = value;
	}

	public void setIdentifier(String value) {
		this.identifier = value;
	}

	public void setIdentifierType(String value) {
		this.identifierType = value;
	}

	public void setPhone(String value) {
		this.phone = value;
	}

	public void setPhoneType(String value) {
		this.phoneType = value;
	}

	public void setCallback(String value) {
		this.callback = value;
	}

	public void setCallbackType(String value) {
		this.callbackType = value;
	}

	/**
	 * Renames the group 1 type column only. Groups 2 and 3 and the Secondary group 1 are
	 * untouched.
	 */
	public void setMsgType1(String value) {
		this.msgType1 = value;
	}

	public void setMsgType1Type(String value) {
		this.msgType1Type = value;
	}

	public void setContentsType1(String value) {
		this.contentsType1 = value;
	}

	public void setContentsType1Type(String value) {
		this.contentsType1Type = value;
	}

	public void setQueDate1(String value) {
		this.queDate1 = value;
	}

	public void setQueDate1Type(String value) {
		this.queDate1Type = value;
	}

	public void setSentDate1(String value) {
		this.sentDate1 = value;
	}

	public void setSentDate1Type(String value) {
		this.sentDate1Type = value;
	}

	public void setMsgType2(String value) {
		this.msgType2 = value;
	}

	public void setMsgType2Type(String value) {
		this.msgType2Type = value;
	}

	public void setContentsType2(String value) {
		this.contentsType2 = value;
	}

	public void setContentsType2Type(String value) {
		this.contentsType2Type = value;
	}

	public void setQueDate2(String value) {
		this.queDate2 = value;
	}

	public void setQueDate2Type(String value) {
		this.queDate2Type = value;
	}

	public void setSentDate2(String value) {
		this.sentDate2 = value;
	}

	public void setSentDate2Type(String value) {
		this.sentDate2Type = value;
	}

	public void setMsgType3(String value) {
		this.msgType3 = value;
	}

	public void setMsgType3Type(String value) {
		this.msgType3Type = value;
	}

	public void setContentsType3(String value) {
		this.contentsType3 = value;
	}

	public void setContentsType3Type(String value) {
		this.contentsType3Type = value;
	}

	public void setQueDate3(String value) {
		this.queDate3 = value;
	}

	public void setQueDate3Type(String value) {
		this.queDate3Type = value;
	}

	public void setSentDate3(String value) {
		this.sentDate3 = value;
	}

	public void setSentDate3Type(String value) {
		this.sentDate3Type = value;
	}

	/**
	 * Changes what getMsgResultCode returns, because that getter reads xmsRsltCode.
	 */
	public void setXmsRsltCode(String value) {
		this.xmsRsltCode = value;
	}

	public void setXmsRsltCodeType(String value) {
		this.xmsRsltCodeType = value;
	}

	public void setXmsRsltNet(String value) {
		this.xmsRsltNet = value;
	}

	public void setXmsRsltNetType(String value) {
		this.xmsRsltNetType = value;
	}

	public void setXmsRsltDate(String value) {
		this.xmsRsltDate = value;
	}

	public void setXmsRsltDateType(String value) {
		this.xmsRsltDateType = value;
	}

	public void setXmsReportDate(String value) {
		this.xmsReportDate = value;
	}

	public void setXmsReportDateType(String value) {
		this.xmsReportDateType = value;
	}

	/**
	 * Changes what getAltResultCode returns.
	 */
	public void setAltRsltCode(String value) {
		this.altRsltCode = value;
	}

	public void setAltRsltCodeType(String value) {
		this.altRsltCodeType = value;
	}

	public void setAltRsltNet(String value) {
		this.altRsltNet = value;
	}

	public void setAltRsltNetType(String value) {
		this.altRsltNetType = value;
	}

	public void setAltRsltDate(String value) {
		this.altRsltDate = value;
	}

	public void setAltRsltDateType(String value) {
		this.altRsltDateType = value;
	}

	public void setAltReportDate(String value) {
		this.altReportDate = value;
	}

	public void setAltReportDateType(String value) {
		this.altReportDateType = value;
	}

	/**
	 * Changes what getRcsResultCode returns.
	 */
	public void setRcsRsltCode(String value) {
		this.rcsRsltCode = value;
	}

	public void setRcsRsltCodeType(String value) {
		this.rcsRsltCodeType = value;
	}

	public void setRcsRsltNet(String value) {
		this.rcsRsltNet = value;
	}

	public void setRcsRsltNetType(String value) {
		this.rcsRsltNetType = value;
	}

	public void setRcsRsltDate(String value) {
		this.rcsRsltDate = value;
	}

	public void setRcsRsltDateType(String value) {
		this.rcsRsltDateType = value;
	}

	public void setRcsReportDate(String value) {
		this.rcsReportDate = value;
	}

	public void setRcsReportDateType(String value) {
		this.rcsReportDateType = value;
	}

	public void setXmsSubject(String value) {
		this.xmsSubject = value;
	}

	public void setXmsSubjectType(String value) {
		this.xmsSubjectType = value;
	}

	public void setXmsText(String value) {
		this.xmsText = value;
	}

	public void setXmsTextType(String value) {
		this.xmsTextType = value;
	}

	public void setXmsFileName1(String value) {
		this.xmsFileName1 = value;
	}

	public void setXmsFileName1Type(String value) {
		this.xmsFileName1Type = value;
	}

	public void setXmsFileName2(String value) {
		this.xmsFileName2 = value;
	}

	public void setXmsFileName2Type(String value) {
		this.xmsFileName2Type = value;
	}

	public void setXmsFileName3(String value) {
		this.xmsFileName3 = value;
	}

	public void setXmsFileName3Type(String value) {
		this.xmsFileName3Type = value;
	}

	/**
	 * Renames ALT_COUNTRY_CODE. Its definition, and therefore its default, stays as it was.
	 */
	public void setAltCountryCode(String value) {
		this.altCountryCode = value;
	}

	/**
	 * Replaces the full definition. The DEFAULT '82' NOT NULL part disappears unless the new text
	 * includes it.
	 */
	public void setAltCountryCodeType(String value) {
		this.altCountryCodeType = value;
	}

	public void setAltSenderKey(String value) {
		this.altSenderKey = value;
	}

	public void setAltSenderKeyType(String value) {
		this.altSenderKeyType = value;
	}

	public void setAltTemplateCode(String value) {
		this.altTemplateCode = value;
	}

	public void setAltTemplateCodeType(String value) {
		this.altTemplateCodeType = value;
	}

	public void setAltJson(String value) {
		this.altJson = value;
	}

	public void setAltJsonType(String value) {
		this.altJsonType = value;
	}

	public void setRcsBrandKey(String value) {
		this.rcsBrandKey = value;
	}

	public void setRcsBrandKeyType(String value) {
		this.rcsBrandKeyType = value;
	}

	public void setRcsMessageBaseId(String value) {
		this.rcsMessageBaseId = value;
	}

	public void setRcsMessageBaseIdType(String value) {
		this.rcsMessageBaseIdType = value;
	}

	public void setRcsJson(String value) {
		this.rcsJson = value;
	}

	public void setRcsJsonType(String value) {
		this.rcsJsonType = value;
	}

	/**
	 * Secondary setters keep the field spelling (setXSecondary), while the getters use getXCopy.
	 * So setMsgKeySecondary("K2") is read back by getMsgKeyCopy().
	 */
	public void setMsgKeySecondary(String value) {
		this.msgKeySecondary = value;
	}

	public void setMsgKeyTypeSecondary(String value) {
		this.msgKeyTypeSecondary = value;
	}

	public void setSubIdSecondary(String value) {
		this.subIdSecondary = value;
	}

	public void setSubIdTypeSecondary(String value) {
		this.subIdTypeSecondary = value;
	}

	public void setUserKeySecondary(String value) {
		this.userKeySecondary = value;
	}

	public void setUserKeyTypeSecondary(String value) {
		this.userKeyTypeSecondary = value;
	}

	public void setUserGroupSecondary(String value) {
		this.userGroupSecondary = value;
	}

	public void setUserGroupTypeSecondary(String value) {
		this.userGroupTypeSecondary = value;
	}

	public void setUserIdSecondary(String value) {
		this.userIdSecondary = value;
	}

	public void setUserIdTypeSecondary(String value) {
		this.userIdTypeSecondary = value;
	}

	public void setUserJobIdSecondary(String value) {
		this.userJobIdSecondary = value;
	}

	public void setUserJobIdTypeSecondary(String value) {
		this.userJobIdTypeSecondary = value;
	}

	/**
	 * Changes what getCenterKeyCopy returns, and leaves getStateColumn as it was.
	 */
	public void setCenterKeySecondary(String value) {
		this.centerKeySecondary = value;
	}

	public void setCenterKeyTypeSecondary(String value) {
		this.centerKeyTypeSecondary = value;
	}

	public void setMsgPrioritySecondary(String value) {
		this.msgPrioritySecondary = value;
	}

	public void setMsgPriorityTypeSecondary(String value) {
		this.msgPriorityTypeSecondary = value;
	}

	public void setMsgStateSecondary(String value) {
		this.msgStateSecondary = value;
	}

	public void setMsgStateTypeSecondary(String value) {
		this.msgStateTypeSecondary = value;
	}

	public void setInputDateSecondary(String value) {
		this.inputDateSecondary = value;
	}

	public void setInputDateTypeSecondary(String value) {
		this.inputDateTypeSecondary = value;
	}

	public void setResDateSecondary(String value) {
		this.resDateSecondary = value;
	}

	public void setResDateTypeSecondary(String value) {
		this.resDateTypeSecondary = value;
	}

	public void setQueDateSecondary(String value) {
		this.queDateSecondary = value;
	}

	public void setQueDateTypeSecondary(String value) {
		this.queDateTypeSecondary = value;
	}

	public void setSentDateSecondary(String value) {
		this.sentDateSecondary = value;
	}

	public void setSentDateTypeSecondary(String value) {
		this.sentDateTypeSecondary = value;
	}

	public void setRsltDateSecondary(String value) {
		this.rsltDateSecondary = value;
	}

	public void setRsltDateTypeSecondary(String value) {
		this.rsltDateTypeSecondary = value;
	}

	public void setReportDateSecondary(String value) {
		this.reportDateSecondary = value;
	}

	public void setReportDateTypeSecondary(String value) {
		this.reportDateTypeSecondary = value;
	}

	/**
	 * Affects only getRsltCodeCopy. Neither getRsltCode nor getResultCode sees the change.
	 */
	public void setRsltCodeSecondary(String value) {
		this.rsltCodeSecondary = value;
	}

	public void setRsltCodeTypeSecondary(String value) {
		this.rsltCodeTypeSecondary = value;
	}

	public void setRsltNetSecondary(String value) {
		this.rsltNetSecondary = value;
	}

	public void setRsltNetTypeSecondary(String value) {
		this.rsltNetTypeSecondary = value;
	}

	public void setRsltTypeSecondary(String value) {
		this.rsltTypeSecondary = value;
	}

	public void setRsltTypeTypeSecondary(String value) {
		this.rsltTypeTypeSecondary = value;
	}

	public void setSentCountSecondary(String value) {
		this.sentCountSecondary = value;
	}

	public void setSentCountTypeSecondary(String value) {
		this.sentCountTypeSecondary = value;
	}

	public void setHistoryMsgTypeSecondary(String value) {
		this.historyMsgTypeSecondary = value;
	}

	public void setHistoryMsgTypeTypeSecondary(String value) {
		this.historyMsgTypeTypeSecondary = value;
	}

	public void setHistoryRsltCodeSecondary(String value) {
		this.historyRsltCodeSecondary = value;
	}

	public void setHistoryRsltCodeTypeSecondary(String value) {
		this.historyRsltCodeTypeSecondary = value;
	}

	public void setIdentifierSecondary(String value) {
		this.identifierSecondary = value;
	}

	public void setIdentifierTypeSecondary(String value) {
		this.identifierTypeSecondary = value;
	}

	public void setPhoneSecondary(String value) {
		this.phoneSecondary = value;
	}

	public void setPhoneTypeSecondary(String value) {
		this.phoneTypeSecondary = value;
	}

	public void setCallbackSecondary(String value) {
		this.callbackSecondary = value;
	}

	public void setCallbackTypeSecondary(String value) {
		this.callbackTypeSecondary = value;
	}

	public void setMsgType1Secondary(String value) {
		this.msgType1Secondary = value;
	}

	public void setMsgType1TypeSecondary(String value) {
		this.msgType1TypeSecondary = value;
	}

	public void setContentsType1Secondary(String value) {
		this.contentsType1Secondary = value;
	}

	public void setContentsType1TypeSecondary(String value) {
		this.contentsType1TypeSecondary = value;
	}

	public void setQueDate1Secondary(String value) {
		this.queDate1Secondary = value;
	}

	public void setQueDate1TypeSecondary(String value) {
		this.queDate1TypeSecondary = value;
	}

	public void setSentDate1Secondary(String value) {
		this.sentDate1Secondary = value;
	}

	public void setSentDate1TypeSecondary(String value) {
		this.sentDate1TypeSecondary = value;
	}

	public void setMsgType2Secondary(String value) {
		this.msgType2Secondary = value;
	}

	public void setMsgType2TypeSecondary(String value) {
		this.msgType2TypeSecondary = value;
	}

	public void setContentsType2Secondary(String value) {
		this.contentsType2Secondary = value;
	}

	public void setContentsType2TypeSecondary(String value) {
		this.contentsType2TypeSecondary = value;
	}

	public void setQueDate2Secondary(String value) {
		this.queDate2Secondary = value;
	}

	public void setQueDate2TypeSecondary(String value) {
		this.queDate2TypeSecondary = value;
	}

	public void setSentDate2Secondary(String value) {
		this.sentDate2Secondary = value;
	}

	public void setSentDate2TypeSecondary(String value) {
		this.sentDate2TypeSecondary = value;
	}

	public void setMsgType3Secondary(String value) {
		this.msgType3Secondary = value;
	}

	public void setMsgType3TypeSecondary(String value) {
		this.msgType3TypeSecondary = value;
	}

	public void setContentsType3Secondary(String value) {
		this.contentsType3Secondary = value;
	}

	public void setContentsType3TypeSecondary(String value) {
		this.contentsType3TypeSecondary = value;
	}

	public void setQueDate3Secondary(String value) {
		this.queDate3Secondary = value;
	}

	public void setQueDate3TypeSecondary(String value) {
		this.queDate3TypeSecondary = value;
	}

	public void setSentDate3Secondary(String value) {
		this.sentDate3Secondary = value;
	}

	public void setSentDate3TypeSecondary(String value) {
		this.sentDate3TypeSecondary = value;
	}

	/**
	 * Changes what getXmsRsltCodeCopy returns. getMsgResultCode keeps reading the primary field.
	 */
	public void setXmsRsltCodeSecondary(String value) {
		this.xmsRsltCodeSecondary = value;
	}

	public void setXmsRsltCodeTypeSecondary(String value) {
		this.xmsRsltCodeTypeSecondary = value;
	}

	public void setXmsRsltNetSecondary(String value) {
		this.xmsRsltNetSecondary = value;
	}

	public void setXmsRsltNetTypeSecondary(String value) {
		this.xmsRsltNetTypeSecondary = value;
	}

	public void setXmsRsltDateSecondary(String value) {
		this.xmsRsltDateSecondary = value;
	}

	public void setXmsRsltDateTypeSecondary(String value) {
		this.xmsRsltDateTypeSecondary = value;
	}

	public void setXmsReportDateSecondary(String value) {
		this.xmsReportDateSecondary = value;
	}

	public void setXmsReportDateTypeSecondary(String value) {
		this.xmsReportDateTypeSecondary = value;
	}

	public void setAltRsltCodeSecondary(String value) {
		this.altRsltCodeSecondary = value;
	}

	public void setAltRsltCodeTypeSecondary(String value) {
		this.altRsltCodeTypeSecondary = value;
	}

	public void setAltRsltNetSecondary(String value) {
		this.altRsltNetSecondary = value;
	}

	public void setAltRsltNetTypeSecondary(String value) {
		this.altRsltNetTypeSecondary = value;
	}

	public void setAltRsltDateSecondary(String value) {
		this.altRsltDateSecondary = value;
	}

	public void setAltRsltDateTypeSecondary(String value) {
		this.altRsltDateTypeSecondary = value;
	}

	public void setAltReportDateSecondary(String value) {
		this.altReportDateSecondary = value;
	}

	public void setAltReportDateTypeSecondary(String value) {
		this.altReportDateTypeSecondary = value;
	}

	public void setRcsRsltCodeSecondary(String value) {
		this.rcsRsltCodeSecondary = value;
	}

	public void setRcsRsltCodeTypeSecondary(String value) {
		this.rcsRsltCodeTypeSecondary = value;
	}

	public void setRcsRsltNetSecondary(String value) {
		this.rcsRsltNetSecondary = value;
	}

	public void setRcsRsltNetTypeSecondary(String value) {
		this.rcsRsltNetTypeSecondary = value;
	}

	public void setRcsRsltDateSecondary(String value) {
		this.rcsRsltDateSecondary = value;
	}

	public void setRcsRsltDateTypeSecondary(String value) {
		this.rcsRsltDateTypeSecondary = value;
	}

	public void setRcsReportDateSecondary(String value) {
		this.rcsReportDateSecondary = value;
	}

	public void setRcsReportDateTypeSecondary(String value) {
		this.rcsReportDateTypeSecondary = value;
	}

	public void setXmsSubjectSecondary(String value) {
		this.xmsSubjectSecondary = value;
	}

	public void setXmsSubjectTypeSecondary(String value) {
		this.xmsSubjectTypeSecondary = value;
	}

	public void setXmsTextSecondary(String value) {
		this.xmsTextSecondary = value;
	}

	public void setXmsTextTypeSecondary(String value) {
		this.xmsTextTypeSecondary = value;
	}

	public void setXmsFileName1Secondary(String value) {
		this.xmsFileName1Secondary = value;
	}

	public void setXmsFileName1TypeSecondary(String value) {
		this.xmsFileName1TypeSecondary = value;
	}

	public void setXmsFileName2Secondary(String value) {
		this.xmsFileName2Secondary = value;
	}

	public void setXmsFileName2TypeSecondary(String value) {
		this.xmsFileName2TypeSecondary = value;
	}

	public void setXmsFileName3Secondary(String value) {
		this.xmsFileName3Secondary = value;
	}

	public void setXmsFileName3TypeSecondary(String value) {
		this.xmsFileName3TypeSecondary = value;
	}

	public void setAltCountryCodeSecondary(String value) {
		this.altCountryCodeSecondary = value;
	}

	public void setAltCountryCodeTypeSecondary(String value) {
		this.altCountryCodeTypeSecondary = value;
	}

	public void setAltSenderKeySecondary(String value) {
		this.altSenderKeySecondary = value;
	}

	public void setAltSenderKeyTypeSecondary(String value) {
		this.altSenderKeyTypeSecondary = value;
	}

	public void setAltTemplateCodeSecondary(String value) {
		this.altTemplateCodeSecondary = value;
	}

	public void setAltTemplateCodeTypeSecondary(String value) {
		this.altTemplateCodeTypeSecondary = value;
	}

	public void setAltJsonSecondary(String value) {
		this.altJsonSecondary = value;
	}

	public void setAltJsonTypeSecondary(String value) {
		this.altJsonTypeSecondary = value;
	}

	public void setRcsBrandKeySecondary(String value) {
		this.rcsBrandKeySecondary = value;
	}

	public void setRcsBrandKeyTypeSecondary(String value) {
		this.rcsBrandKeyTypeSecondary = value;
	}

	public void setRcsMessageBaseIdSecondary(String value) {
		this.rcsMessageBaseIdSecondary = value;
	}

	public void setRcsMessageBaseIdTypeSecondary(String value) {
		this.rcsMessageBaseIdTypeSecondary = value;
	}

	public void setRcsJsonSecondary(String value) {
		this.rcsJsonSecondary = value;
	}

	/**
	 * This is the last Secondary setter, pairing with getRcsJsonCopyType.
	 */
	public void setRcsJsonTypeSecondary(String value) {
		this.rcsJsonTypeSecondary = value;
	}
	
	/**
	 * The result-group setters use the same one-line form and perform no checks.
	 */
	public void setResultKey(String value) { this.resultKey = value; }
	
	public void setResultKeyType(String value) { this.resultKeyType = value; }

	/**
	 * Renames only resultCode. setRsltCode and setRsltCodeSecondary each change a different field
	 * that also starts as "RSLT_CODE".
	 */
	public void setResultCode(String value) { this.resultCode = value; }

	public void setResultCodeType(String value) { this.resultCodeType = value; }

	public void setResultType(String value) { this.resultType = value; }

	public void setResultTypeType(String value) { this.resultTypeType = value; }

	public void setResultExplanation(String value) { this.resultExplanation = value; }

	/**
	 * Replaces the RSLT_EXPLA definition, which starts as VARCHAR(200).
	 */
	public void setResultExplanationType(String value) { 
		this.resultExplanationType = value; 
		}
	/**
	 * Changes what getMonitorKeyColumn returns.
	 */
	public void setDuplexKey(String value) { this.duplexKey = value; }

	public void setDuplexKeyType(String value) { this.duplexKeyType = value; }

	/**
	 * Changes what getRoleColumn returns.
	 */
	public void setDuplexId(String value) { this.duplexId = value; }

	public void setDuplexIdType(String value) { this.duplexIdType = value; }

	public void setDuplexAddress(String value) { this.duplexAddress = value; }

	public void setDuplexAddressType(String value) { this.duplexAddressType = value; }

	public void setDuplexName(String value) { this.duplexName = value; }

	public void setDuplexNameType(String value) { this.duplexNameType = value; }

	public void setDuplexAlive(String value) { this.duplexAlive = value; }

	/**
	 * Replaces the DUPLEX_ALIVE definition. The 'N' default is kept only if the new text repeats
	 * it.
	 */
	public void setDuplexAliveType(String value) { this.duplexAliveType = value; }

	public void setDuplexStartDate(String value) { this.duplexStartDate = value; }

	public void setDuplexStartDateType(String value) { this.duplexStartDateType = value; }

	/**
	 * Changes what getCreateTimeColumn returns.
	 */
	public void setDuplexAliveDate(String value) { this.duplexAliveDate = value; }

	public void setDuplexAliveDateType(String value) { this.duplexAliveDateType = value; }

	public void setDuplexDieDate(String value) { this.duplexDieDate = value; }

	/**
	 * Replaces the DUPLEX_DIE_DATE definition, the last field this class exposes a setter for.
	 */
	public void setDuplexDieDateType(String value) { this.duplexDieDateType = value; }
	
}
