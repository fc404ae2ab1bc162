/*
 * Holds one instance's set of upper-case SQL column names, each followed (apart from DB_DATE and
 * MSG_TYPE) by a column-definition fragment giving type, default and NOT NULL text, and hands them
 * out through the ColumnNames getters. The fields fall into four blocks separated by blank lines:
 * message columns, a Second block repeating those columns, a block starting at RSLT_KEY and a
 * block starting at DUPLEX_KEY. Every value starts from its field initializer and can be replaced
 * only through its own setter or by direct field access. No method reads any field but its own, so
 * nothing keeps a name and its type, or a field and its Second twin, in step. Several getters
 * carry interface names unlike their field, such as getAppIdColumn returning msgType, so the
 * getter-to-field mapping is the one to trust.
 */
package kr.co.belsano.db.sql;

import kr.co.belsano.db.sql.ColumnNames;

/**
 * Fields have no access modifier and no final, so code in kr.co.belsano.db.sql can read or
 * overwrite them directly without the setters. Each new instance starts from the same
 * initializers, and changes made on one instance are not seen by another.
 */
public class MessageColumns2 implements ColumnNames{

	/**
	 * DB_DATE and the MSG_TYPE name below are the only columns in this class with no paired type
	 * string. getDbDate returns this field and setDbDate replaces it.
	 */
	String dbDate           = "DB_DATE";
	/**
	 * Read through getAppIdColumn rather than a getter named after the field, and written through
	 * setMsgType; no getMsgType exists in this class.
	 */
	String msgType          = "MSG_TYPE";
    /**
     * From MSG_KEY on, each column name is directly followed by a field ending in Type that holds
     * its SQL definition fragment. Getters and setters come in the same name/type pairs, and
     * because nothing links a pair, replacing one member leaves the other as it was.
     */
    String msgKey           = "MSG_KEY";
    /**
     * The run of spaces inside this and later type strings is part of the value; the getter
     * returns it verbatim, with no trimming or normalising.
     */
    String msgKeyType       = "SERIAL   NOT NULL";
    /**
     * SUB_ID, USER_GROUP and USER_ID share VARCHAR(30), and USER_JOBID is wider at 40. None of the
     * four carries a default or NOT NULL, so each may be NULL.
     */
    String subId            = "SUB_ID";
    String subIdType        = "VARCHAR(30)";
    /**
     * USER_KEY is the only plain INT column in the message block; the other integer columns are
     * SMALLINT with defaults.
     */
    String userKey          = "USER_KEY";
    String userKeyType      = "INT";
    String userGroup        = "USER_GROUP";
    String userGroupType    = "VARCHAR(30)";
    String userId           = "USER_ID";
    String userIdType       = "VARCHAR(30)";
    String userJobId        = "USER_JOBID";
    String userJobIdType    = "VARCHAR(40)";
    /**
     * CENTER_KEY is returned by getStateColumn, not by a getter named after centerKey. Its type,
     * read through getCenterKeyType, defaults to 1 and forbids NULL.
     */
    String centerKey        = "CENTER_KEY";
    String centerKeyType    = "SMALLINT    DEFAULT 1 NOT NULL";
    /**
     * Under standard SQL DEFAULT rules, a row that omits CENTER_KEY, MSG_PRIORITY and MSG_STATE
     * gets 1, 3 and 1 from these three definitions.
     */
    String msgPriority      = "MSG_PRIORITY";
    String msgPriorityType  = "SMALLINT    DEFAULT 3 NOT NULL";
    /**
     * MSG_STATE is exposed through getFlagColumn, so setMsgState changes the value that getter
     * returns.
     */
    String msgState         = "MSG_STATE";
    String msgStateType     = "SMALLINT    DEFAULT 1 NOT NULL";
    /**
     * INPUT_DATE and RES_DATE are the only timestamps in this block declared DEFAULT
     * CURRENT_TIMESTAMP NOT NULL. Every other TIMESTAMP here is bare and therefore nullable.
     */
    String inputDate        = "INPUT_DATE";
    String inputDateType    = "TIMESTAMP          DEFAULT CURRENT_TIMESTAMP NOT NULL";
    /**
     * RES_DATE is returned by getGroupColumn, while its type keeps the field-based getter
     * getResDateType.
     */
    String resDate          = "RES_DATE";
    String resDateType      = "TIMESTAMP          DEFAULT CURRENT_TIMESTAMP NOT NULL";
    /**
     * QUE_DATE, SENT_DATE, RSLT_DATE and REPORT_DATE have no default and no NOT NULL, so each
     * stays NULL until some statement writes it.
     */
    String queDate          = "QUE_DATE";
    String queDateType      = "TIMESTAMP";
    String sentDate         = "SENT_DATE";
    String sentDateType     = "TIMESTAMP";
    String rsltDate         = "RSLT_DATE";
    String rsltDateType     = "TIMESTAMP";
    String reportDate       = "REPORT_DATE";
    String reportDateType   = "TIMESTAMP";
    /**
     * RSLT_CODE here is VARCHAR(4) and nullable. The RSLT_KEY block reuses the same column name
     * with NOT NULL added, but holds it in separate fields.
     */
    String rsltCode         = "RSLT_CODE";
    String rsltCodeType     = "VARCHAR(4)";
    /**
     * RSLT_NET and RSLT_TYPE are declared VARCHAR(3), so a four-character value exceeds the
     * declared width.
     */
    String rsltNet          = "RSLT_NET";
    String rsltNetType      = "VARCHAR(3)";
    String rsltType         = "RSLT_TYPE";
    String rsltTypeType     = "VARCHAR(3)";
    /**
     * SENT_COUNT is returned by getLevelColumn. Its type defaults to 0 and forbids NULL.
     */
    String sentCount        = "SENT_COUNT";
    String sentCountType    = "SMALLINT    DEFAULT 0 NOT NULL";
    /**
     * The history columns are VARCHAR(23) and VARCHAR(28), much wider than the 3- and 4-character
     * type and code columns around them.
     */
    String historyMsgType       = "HISTORY_MSG_TYPE";
    String historyMsgTypeType   = "VARCHAR(23)";
    String historyRsltCode      = "HISTORY_RSLT_CODE";
    String historyRsltCodeType  = "VARCHAR(28)";
    /**
     * IDENTIFIER is VARCHAR(9) with no constraint, so it may be NULL.
     */
    String identifier       = "IDENTIFIER";
    String identifierType   = "VARCHAR(9)";
    /**
     * PHONE and CALLBACK are the only columns in this block declared NOT NULL without a default,
     * so an insert has to supply both. Each allows at most 20 characters, so a 21-character number
     * exceeds the width.
     */
    String phone            = "PHONE";
    String phoneType        = "VARCHAR(20)   NOT NULL";
    String callback         = "CALLBACK";
    String callbackType     = "VARCHAR(20)   NOT NULL";
    /**
     * Each of the three numbered slots has MSG_TYPE_n, CONTENTS_TYPE_n, QUE_DATE_n and
     * SENT_DATE_n. Only slot 1's two type columns default to 'SMS' and forbid NULL.
     */
    String msgType1         = "MSG_TYPE_1";
    String msgType1Type     = "VARCHAR(3)    DEFAULT 'SMS' NOT NULL";
    String contentsType1    = "CONTENTS_TYPE_1";
    String contentsType1Type= "VARCHAR(3)    DEFAULT 'SMS' NOT NULL";
    String queDate1         = "QUE_DATE_1";
    String queDate1Type     = "TIMESTAMP";
    String sentDate1        = "SENT_DATE_1";
    String sentDate1Type    = "TIMESTAMP";
    /**
     * Slot 2 keeps slot 1's names and VARCHAR(3) width but has no 'SMS' default and no NOT NULL,
     * so these columns may be NULL.
     */
    String msgType2         = "MSG_TYPE_2";
    String msgType2Type     = "VARCHAR(3)";
    String contentsType2    = "CONTENTS_TYPE_2";
    String contentsType2Type= "VARCHAR(3)";
    String queDate2         = "QUE_DATE_2";
    String queDate2Type     = "TIMESTAMP";
    String sentDate2        = "SENT_DATE_2";
    String sentDate2Type    = "TIMESTAMP";
    /**
     * Slot 3 uses the same nullable definitions as slot 2.
     */
    String msgType3         = "MSG_TYPE_3";
    String msgType3Type     = "VARCHAR(3)";
    String contentsType3    = "CONTENTS_TYPE_3";
    String contentsType3Type= "VARCHAR(3)";
    String queDate3         = "QUE_DATE_3";
    String queDate3Type     = "TIMESTAMP";
    String sentDate3        = "SENT_DATE_3";
    String sentDate3Type    = "TIMESTAMP";
    /**
     * The XMS result columns are read through getMsgResultCode, getMsgResultNet, getMsgResultDate
     * and getMsgReportDate, whose names lack the Xms prefix. Their type getters and all their
     * setters do carry the Xms prefix.
     */
    String xmsRsltCode      = "XMS_RSLT_CODE";
    String xmsRsltCodeType  = "VARCHAR(4)";
    String xmsRsltNet       = "XMS_RSLT_NET";
    String xmsRsltNetType   = "VARCHAR(3)";
    String xmsRsltDate      = "XMS_RSLT_DATE";
    String xmsRsltDateType  = "TIMESTAMP";
    String xmsReportDate    = "XMS_REPORT_DATE";
    String xmsReportDateType= "TIMESTAMP";
    /**
     * ALT result columns are read through getAltResultCode, getAltResultNet and getAltResultDate,
     * spelled Result, while the fields, type getters and setters use Rslt. getAltReportDate
     * matches its field.
     */
    String altRsltCode      = "ALT_RSLT_CODE";
    String altRsltCodeType  = "VARCHAR(4)";
    String altRsltNet       = "ALT_RSLT_NET";
    String altRsltNetType   = "VARCHAR(3)";
    String altRsltDate      = "ALT_RSLT_DATE";
    String altRsltDateType  = "TIMESTAMP";
    String altReportDate    = "ALT_REPORT_DATE";
    String altReportDateType= "TIMESTAMP";
    /**
     * RCS results follow the ALT pattern: name getters spelled Result, fields and setters spelled
     * Rslt. Code, net and dates use the same VARCHAR(4), VARCHAR(3) and TIMESTAMP definitions as
     * the XMS and ALT groups.
     */
    String rcsRsltCode      = "RCS_RSLT_CODE";
    String rcsRsltCodeType  = "VARCHAR(4)";
    String rcsRsltNet       = "RCS_RSLT_NET";
    String rcsRsltNetType   = "VARCHAR(3)";
    String rcsRsltDate      = "RCS_RSLT_DATE";
    String rcsRsltDateType  = "TIMESTAMP";
    String rcsReportDate    = "RCS_REPORT_DATE";
    String rcsReportDateType= "TIMESTAMP";
    /**
     * XMS_SUBJECT allows 60 characters and XMS_TEXT 4000. Neither has a constraint.
     */
    String xmsSubject       = "XMS_SUBJECT";
    String xmsSubjectType   = "VARCHAR(60)";
    String xmsText          = "XMS_TEXT";
    String xmsTextType      = "VARCHAR(4000)";
    /**
     * The three file-name columns share VARCHAR(255) and are nullable. Each has its own getter and
     * setter pair, so a change to one width leaves the other two as they were.
     */
    String xmsFileName1     = "XMS_FILE_NAME_1";
    String xmsFileName1Type = "VARCHAR(255)";
    String xmsFileName2     = "XMS_FILE_NAME_2";
    String xmsFileName2Type = "VARCHAR(255)";
    String xmsFileName3     = "XMS_FILE_NAME_3";
    String xmsFileName3Type = "VARCHAR(255)";
    /**
     * ALT_COUNTRY_CODE defaults to the literal '82' and forbids NULL; it is the only ALT column
     * with a default.
     */
    String altCountryCode       = "ALT_COUNTRY_CODE";
    String altCountryCodeType   = "VARCHAR(5)    DEFAULT '82' NOT NULL";
    /**
     * ALT_SENDER_KEY allows 40 characters and ALT_TEMPLATE_CODE 30, and both are nullable.
     */
    String altSenderKey         = "ALT_SENDER_KEY";
    String altSenderKeyType     = "VARCHAR(40)";
    String altTemplateCode      = "ALT_TEMPLATE_CODE";
    String altTemplateCodeType  = "VARCHAR(30)";
    /**
     * ALT_JSON, RCS_JSON and XMS_TEXT are the widest columns here, each VARCHAR(4000).
     */
    String altJson              = "ALT_JSON";
    String altJsonType          = "VARCHAR(4000)";
    /**
     * RCS_BRAND_KEY allows 18 characters and RCS_MESSAGE_BASE_ID 100, and both are nullable.
     */
    String rcsBrandKey          = "RCS_BRAND_KEY";
    String rcsBrandKeyType      = "VARCHAR(18)";
    String rcsMessageBaseId     = "RCS_MESSAGE_BASE_ID";
    String rcsMessageBaseIdType = "VARCHAR(100)";
    String rcsJson              = "RCS_JSON";
    String rcsJsonType          = "VARCHAR(4000)";
	
	/**
	 * The Second block repeats every name/type pair from MSG_KEY through RCS_JSON with identical
	 * starting values but in separate fields. The Copy getters read these fields and the ...Second
	 * setters write them, so setMsgKey never changes msgKeySecond, and the reverse holds as well.
	 */
	String msgKeySecond           = "MSG_KEY";
	String msgKeyTypeSecond       = "SERIAL   NOT NULL";
	String subIdSecond            = "SUB_ID";
	String subIdTypeSecond        = "VARCHAR(30)";
	String userKeySecond          = "USER_KEY";
	String userKeyTypeSecond      = "INT";
	String userGroupSecond        = "USER_GROUP";
	String userGroupTypeSecond    = "VARCHAR(30)";
	String userIdSecond           = "USER_ID";
	String userIdTypeSecond       = "VARCHAR(30)";
	String userJobIdSecond        = "USER_JOBID";
	String userJobIdTypeSecond    = "VARCHAR(40)";
	/**
	 * As in the first block, CENTER_KEY, MSG_PRIORITY and MSG_STATE default to 1, 3 and 1. Here
	 * they are read through plainly named Copy getters rather than getStateColumn or
	 * getFlagColumn.
	 */
	String centerKeySecond        = "CENTER_KEY";
	String centerKeyTypeSecond    = "SMALLINT    DEFAULT 1 NOT NULL";
	String msgPrioritySecond      = "MSG_PRIORITY";
	String msgPriorityTypeSecond  = "SMALLINT    DEFAULT 3 NOT NULL";
	String msgStateSecond         = "MSG_STATE";
	String msgStateTypeSecond     = "SMALLINT    DEFAULT 1 NOT NULL";
	/**
	 * Only INPUT_DATE and RES_DATE in this block default to CURRENT_TIMESTAMP and forbid NULL; the
	 * other timestamps are bare.
	 */
	String inputDateSecond        = "INPUT_DATE";
	String inputDateTypeSecond    = "TIMESTAMP          DEFAULT CURRENT_TIMESTAMP NOT NULL";
	String resDateSecond          = "RES_DATE";
	String resDateTypeSecond      = "TIMESTAMP          DEFAULT CURRENT_TIMESTAMP NOT NULL";
	String queDateSecond          = "QUE_DATE";
	String queDateTypeSecond      = "TIMESTAMP";
	String sentDateSecond         = "SENT_DATE";
	String sentDateTypeSecond     = "TIMESTAMP";
	String rsltDateSecond         = "RSLT_DATE";
	String rsltDateTypeSecond     = "TIMESTAMP";
	String reportDateSecond       = "REPORT_DATE";
	String reportDateTypeSecond   = "TIMESTAMP";
	String rsltCodeSecond         = "RSLT_CODE";
	String rsltCodeTypeSecond     = "VARCHAR(4)";
	String rsltNetSecond          = "RSLT_NET";
	String rsltNetTypeSecond      = "VARCHAR(3)";
	String rsltTypeSecond         = "RSLT_TYPE";
	String rsltTypeTypeSecond     = "VARCHAR(3)";
	/**
	 * SENT_COUNT here defaults to 0 and forbids NULL, matching the first block, and is read
	 * through getSentCountCopy.
	 */
	String sentCountSecond        = "SENT_COUNT";
	String sentCountTypeSecond    = "SMALLINT    DEFAULT 0 NOT NULL";
	String historyMsgTypeSecond		= "HISTORY_MSG_TYPE";
	String historyMsgTypeTypeSecond	= "VARCHAR(23)";
	String historyRsltCodeSecond		= "HISTORY_RSLT_CODE";
	String historyRsltCodeTypeSecond	= "VARCHAR(28)";
	String identifierSecond       = "IDENTIFIER";
	String identifierTypeSecond   = "VARCHAR(9)";
	/**
	 * PHONE and CALLBACK are again VARCHAR(20) NOT NULL with no default.
	 */
	String phoneSecond            = "PHONE";
	String phoneTypeSecond        = "VARCHAR(20)   NOT NULL";
	String callbackSecond         = "CALLBACK";
	String callbackTypeSecond     = "VARCHAR(20)   NOT NULL";
	/**
	 * Slot 1 again defaults both type columns to 'SMS' with NOT NULL, while slots 2 and 3 below
	 * stay nullable.
	 */
	String msgType1Second         = "MSG_TYPE_1";
	String msgType1TypeSecond     = "VARCHAR(3)    DEFAULT 'SMS' NOT NULL";
	String contentsType1Second    = "CONTENTS_TYPE_1";
	String contentsType1TypeSecond= "VARCHAR(3)    DEFAULT 'SMS' NOT NULL";
	String queDate1Second         = "QUE_DATE_1";
	String queDate1TypeSecond     = "TIMESTAMP";
	String sentDate1Second        = "SENT_DATE_1";
	String sentDate1TypeSecond    = "TIMESTAMP";
	String msgType2Second         = "MSG_TYPE_2";
	String msgType2TypeSecond     = "VARCHAR(3)";
	String contentsType2Second    = "CONTENTS_TYPE_2";
	String contentsType2TypeSecond= "VARCHAR(3)";
	String queDate2Second         = "QUE_DATE_2";
	String queDate2TypeSecond     = "TIMESTAMP";
	String sentDate2Second        = "SENT_DATE_2";
	String sentDate2TypeSecond    = "TIMESTAMP";
	String msgType3Second         = "MSG_TYPE_3";
	String msgType3TypeSecond     = "VARCHAR(3)";
	String contentsType3Second    = "CONTENTS_TYPE_3";
	String contentsType3TypeSecond= "VARCHAR(3)";
	String queDate3Second         = "QUE_DATE_3";
	String queDate3TypeSecond     = "TIMESTAMP";
	String sentDate3Second        = "SENT_DATE_3";
	String sentDate3TypeSecond    = "TIMESTAMP";
	/**
	 * The XMS, ALT and RCS result pairs here are read through Copy getters that all keep the
	 * field's Rslt spelling, unlike the first block's Msg- and Result-named getters.
	 */
	String xmsRsltCodeSecond      = "XMS_RSLT_CODE";
	String xmsRsltCodeTypeSecond  = "VARCHAR(4)";
	String xmsRsltNetSecond       = "XMS_RSLT_NET";
	String xmsRsltNetTypeSecond   = "VARCHAR(3)";
	String xmsRsltDateSecond      = "XMS_RSLT_DATE";
	String xmsRsltDateTypeSecond  = "TIMESTAMP";
	String xmsReportDateSecond    = "XMS_REPORT_DATE";
	String xmsReportDateTypeSecond= "TIMESTAMP";
	String altRsltCodeSecond      = "ALT_RSLT_CODE";
	String altRsltCodeTypeSecond  = "VARCHAR(4)";
	String altRsltNetSecond       = "ALT_RSLT_NET";
	String altRsltNetTypeSecond   = "VARCHAR(3)";
	String altRsltDateSecond      = "ALT_RSLT_DATE";
	String altRsltDateTypeSecond  = "TIMESTAMP";
	String altReportDateSecond    = "ALT_REPORT_DATE";
	String altReportDateTypeSecond= "TIMESTAMP";
	String rcsRsltCodeSecond      = "RCS_RSLT_CODE";
	String rcsRsltCodeTypeSecond  = "VARCHAR(4)";
	String rcsRsltNetSecond       = "RCS_RSLT_NET";
	String rcsRsltNetTypeSecond   = "VARCHAR(3)";
	String rcsRsltDateSecond      = "RCS_RSLT_DATE";
	String rcsRsltDateTypeSecond  = "TIMESTAMP";
	String rcsReportDateSecond    = "RCS_REPORT_DATE";
	String rcsReportDateTypeSecond= "TIMESTAMP";
	String xmsSubjectSecond       = "XMS_SUBJECT";
	String xmsSubjectTypeSecond   = "VARCHAR(60)";
	String xmsTextSecond          = "XMS_TEXT";
	String xmsTextTypeSecond      = "VARCHAR(4000)";
	String xmsFileName1Second     = "XMS_FILE_NAME_1";
	String xmsFileName1TypeSecond = "VARCHAR(255)";
	String xmsFileName2Second     = "XMS_FILE_NAME_2";
	String xmsFileName2TypeSecond = "VARCHAR(255)";
	String xmsFileName3Second     = "XMS_FILE_NAME_3";
	String xmsFileName3TypeSecond = "VARCHAR(255)";
	/**
	 * The copy of ALT_COUNTRY_CODE carries the same '82' default and NOT NULL as the first block's
	 * field.
	 */
	String altCountryCodeSecond		= "ALT_COUNTRY_CODE";
	String altCountryCodeTypeSecond	= "VARCHAR(5)    DEFAULT '82' NOT NULL";
	String altSenderKeySecond			= "ALT_SENDER_KEY";
	String altSenderKeyTypeSecond	= "VARCHAR(40)";
	String altTemplateCodeSecond		= "ALT_TEMPLATE_CODE";
	String altTemplateCodeTypeSecond	= "VARCHAR(30)";
	String altJsonSecond					= "ALT_JSON";
	String altJsonTypeSecond			= "VARCHAR(4000)";
	String rcsBrandKeySecond			= "RCS_BRAND_KEY";
	String rcsBrandKeyTypeSecond		= "VARCHAR(18)";
	String rcsMessageBaseIdSecond		= "RCS_MESSAGE_BASE_ID";
	String rcsMessageBaseIdTypeSecond	= "VARCHAR(100)";
	/**
	 * RCS_JSON closes the Second block, which holds 60 name/type pairs, the same count as the
	 * first block from MSG_KEY onward.
	 */
	String rcsJsonSecond				= "RCS_JSON";
	String rcsJsonTypeSecond			= "VARCHAR(4000)";

	/**
	 * The RSLT_KEY block has its own SERIAL NOT NULL key, defined the same way as MSG_KEY and
	 * DUPLEX_KEY.
	 */
	String rsltKey                   = "RSLT_KEY";
	String rsltKeyType               = "SERIAL   NOT NULL";
	/**
	 * This field holds RSLT_CODE, the same column name as rsltCode, but its type adds NOT NULL.
	 * getResultCode reads this field and getRsltCode reads the other, and each changes only
	 * through its own setter.
	 */
	String rsltTableCode             = "RSLT_CODE";
	String rsltTableCodeType         = "VARCHAR(4)  NOT NULL";
	/**
	 * RSLT_TYPE is reused here as well. Its VARCHAR(3) type matches the message block's, but it is
	 * a separate field read by getResultType.
	 */
	String rsltTableType             = "RSLT_TYPE";
	String rsltTableTypeType         = "VARCHAR(3)";
	/**
	 * The column name is RSLT_EXPLA, shorter than the field name, and holds up to 200 characters.
	 */
	String rsltExplanation           = "RSLT_EXPLA";
	String rsltExplanationType       = "VARCHAR(200)";

	/**
	 * The DUPLEX_KEY block starts with a SERIAL NOT NULL key, which is read through
	 * getMonitorKeyColumn.
	 */
	String duplexKey                 = "DUPLEX_KEY";
	String duplexKeyType             = "SERIAL   NOT NULL";
	/**
	 * DUPLEX_ID defaults to 'SLAVE' and forbids NULL. Its name is read through getRoleColumn.
	 */
	String duplexId                  = "DUPLEX_ID";
	String duplexIdType              = "VARCHAR(20) DEFAULT 'SLAVE'     NOT NULL";
	/**
	 * DUPLEX_ADDRESS and DUPLEX_NAME are both VARCHAR(50) and nullable.
	 */
	String duplexAddress             = "DUPLEX_ADDRESS";
	String duplexAddressType         = "VARCHAR(50)";
	String duplexName                = "DUPLEX_NAME";
	String duplexNameType            = "VARCHAR(50)";
	/**
	 * DUPLEX_ALIVE is a one-character column defaulting to 'N' and forbidding NULL.
	 */
	String duplexAlive               = "DUPLEX_ALIVE";
	String duplexAliveType           = "CHAR(1)     DEFAULT 'N'     NOT NULL" ;
	/**
	 * DUPLEX_START_DATE is read through getDuplexStartDate, while DUPLEX_ALIVE_DATE below is read
	 * through getCreateTimeColumn.
	 */
	String duplexStartDate           = "DUPLEX_START_DATE";
	String duplexStartDateType       = "TIMESTAMP";
	String duplexAliveDate           = "DUPLEX_ALIVE_DATE";
	String duplexAliveDateType       = "TIMESTAMP";
	/**
	 * DUPLEX_DIE_DATE and the two other duplex timestamps are bare TIMESTAMP with no default.
	 */
	String duplexDieDate             = "DUPLEX_DIE_DATE";
	String duplexDieDateType         = "TIMESTAMP";
	
	/**
	 * Returns DB_DATE unless setDbDate has replaced it. No type getter exists for this column.
	 */
	@Override
	public String getDbDate() {
		return dbDate;
	}
	/**
	 * Returns msgType, the MSG_TYPE name. The getter name comes from the interface and the setter
	 * is setMsgType.
	 */
	@Override
	public String getAppIdColumn() {
		return msgType;
	}
	/**
	 * Returns the first block's MSG_KEY. getMsgKeyCopy returns msgKeySecond, which starts equal to
	 * it but is held separately.
	 */
	@Override
	public String getMsgKey() {
		return msgKey;
	}
	/**
	 * Returns "SERIAL   NOT NULL" with its inner spaces until setMsgKeyType replaces it.
	 */
	@Override
	public String getMsgKeyType() {
		return msgKeyType;
	}
	/**
	 * Like every getter here, it returns the field as it stands, so a null passed to setSubId
	 * comes back as null.
	 */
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
	 * Returns centerKey (CENTER_KEY), so setCenterKey is the setter that affects this getter.
	 */
	@Override
	public String getStateColumn() {
		return centerKey;
	}
	/**
	 * Uses the centerKey field name while the name getter does not, so the name and type of this
	 * column are reached through differently named methods.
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
	 * Returns msgState (MSG_STATE). Its definition comes from getMsgStateType, and both are
	 * changed through setMsgState and setMsgStateType.
	 */
	@Override
	public String getFlagColumn() {
		return msgState;
	}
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
	 * Returns resDate (RES_DATE), which setResDate replaces.
	 */
	@Override
	public String getGroupColumn() {
		return resDate;
	}
	@Override
	public String getResDateType() {
		return resDateType;
	}
	/**
	 * Returns QUE_DATE, the unnumbered queue timestamp, as distinct from getQueDate1 to
	 * getQueDate3.
	 */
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
	/**
	 * Returns rsltCode from the message block, not rsltTableCode; getResultCode reads the latter.
	 */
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
	 * Returns sentCount (SENT_COUNT). The matching type getter keeps the field-based name
	 * getSentCountType.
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
	/**
	 * For example, after setPhone("TEL") this returns "TEL" while getPhoneCopy still returns
	 * "PHONE", because the Second field is untouched.
	 */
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
	 * Returns the slot 1 name; its type getter returns the definition with the 'SMS' default and
	 * NOT NULL.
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
	/**
	 * Returns the slot 2 name, whose type getter returns a bare "VARCHAR(3)" with no default.
	 */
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
	 * Returns xmsRsltCode (XMS_RSLT_CODE). The setter for this value is setXmsRsltCode, not a
	 * Msg-named one.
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
	 * Returns xmsRsltNet (XMS_RSLT_NET), changed by setXmsRsltNet.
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
	 * Returns xmsRsltDate (XMS_RSLT_DATE), changed by setXmsRsltDate.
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
	 * Returns xmsReportDate (XMS_REPORT_DATE), changed by setXmsReportDate.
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
	 * Returns altRsltCode (ALT_RSLT_CODE), which setAltRsltCode replaces.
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
	 * Returns rcsRsltCode (RCS_RSLT_CODE), which setRcsRsltCode replaces.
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
	/**
	 * Returns XMS_SUBJECT. Its type getter gives a 60-character limit, against 4000 for XMS_TEXT.
	 */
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
	@Override
	public String getAltCountryCode() {
		return altCountryCode;
	}
	/**
	 * Returns the whole definition text, including DEFAULT '82' and NOT NULL, not a country value.
	 */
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
	/**
	 * Returns RCS_JSON, the last first-block name getter; the Copy getters for the Second block
	 * follow.
	 */
	@Override
	public String getRcsJson() {
		return rcsJson;
	}
	@Override
	public String getRcsJsonType() {
		return rcsJsonType;
	}
	/**
	 * The Copy getters read only the ...Second fields, so they follow the ...Second setters and
	 * ignore every first-block setter.
	 */
	@Override
	public String getMsgKeyCopy() {
		return msgKeySecond;
	}
	@Override
	public String getMsgKeyCopyType() {
		return msgKeyTypeSecond;
	}
	@Override
	public String getSubIdCopy() {
		return subIdSecond;
	}
	@Override
	public String getSubIdCopyType() {
		return subIdTypeSecond;
	}
	@Override
	public String getUserKeyCopy() {
		return userKeySecond;
	}
	@Override
	public String getUserKeyCopyType() {
		return userKeyTypeSecond;
	}
	@Override
	public String getUserGroupCopy() {
		return userGroupSecond;
	}
	@Override
	public String getUserGroupCopyType() {
		return userGroupTypeSecond;
	}
	@Override
	public String getUserIdCopy() {
		return userIdSecond;
	}
	@Override
	public String getUserIdCopyType() {
		return userIdTypeSecond;
	}
	@Override
	public String getUserJobIdCopy() {
		return userJobIdSecond;
	}
	@Override
	public String getUserJobIdCopyType() {
		return userJobIdTypeSecond;
	}
	/**
	 * Returns centerKeySecond under a plainly named getter, whereas the first block's CENTER_KEY
	 * is reached through getStateColumn.
	 */
	@Override
	public String getCenterKeyCopy() {
		return centerKeySecond;
	}
	@Override
	public String getCenterKeyCopyType() {
		return centerKeyTypeSecond;
	}
	@Override
	public String getMsgPriorityCopy() {
		return msgPrioritySecond;
	}
	@Override
	public String getMsgPriorityCopyType() {
		return msgPriorityTypeSecond;
	}
	/**
	 * Returns msgStateSecond. The first block's counterpart is read through getFlagColumn instead.
	 */
	@Override
	public String getMsgStateCopy() {
		return msgStateSecond;
	}
	@Override
	public String getMsgStateCopyType() {
		return msgStateTypeSecond;
	}
	@Override
	public String getInputDateCopy() {
		return inputDateSecond;
	}
	@Override
	public String getInputDateCopyType() {
		return inputDateTypeSecond;
	}
	@Override
	public String getResDateCopy() {
		return resDateSecond;
	}
	@Override
	public String getResDateCopyType() {
		return resDateTypeSecond;
	}
	@Override
	public String getQueDateCopy() {
		return queDateSecond;
	}
	@Override
	public String getQueDateCopyType() {
		return queDateTypeSecond;
	}
	@Override
	public String getSentDateCopy() {
		return sentDateSecond;
	}
	@Override
	public String getSentDateCopyType() {
		return sentDateTypeSecond;
	}
	@Override
	public String getRsltDateCopy() {
		return rsltDateSecond;
	}
	@Override
	public String getRsltDateCopyType() {
		return rsltDateTypeSecond;
	}
	@Override
	public String getReportDateCopy() {
		return reportDateSecond;
	}
	@Override
	public String getReportDateCopyType() {
		return reportDateTypeSecond;
	}
	/**
	 * Returns rsltCodeSecond, a third separately held RSLT_CODE, distinct from both rsltCode and
	 * rsltTableCode.
	 */
	@Override
	public String getRsltCodeCopy() {
		return rsltCodeSecond;
	}
	@Override
	public String getRsltCodeCopyType() {
		return rsltCodeTypeSecond;
	}
	@Override
	public String getRsltNetCopy() {
		return rsltNetSecond;
	}
	@Override
	public String getRsltNetCopyType() {
		return rsltNetTypeSecond;
	}
	@Override
	public String getRsltTypeCopy() {
		return rsltTypeSecond;
	}
	@Override
	public String getRsltTypeCopyType() {
		return rsltTypeTypeSecond;
	}
	/**
	 * Returns sentCountSecond, the copy of SENT_COUNT, which the first block exposes as
	 * getLevelColumn.
	 */
	@Override
	public String getSentCountCopy() {
		return sentCountSecond;
	}
	@Override
	public String getSentCountCopyType() {
		return sentCountTypeSecond;
	}
	@Override
	public String getHistoryMsgTypeCopy() {
		return historyMsgTypeSecond;
	}
	@Override
	public String getHistoryMsgTypeCopyType() {
		return historyMsgTypeTypeSecond;
	}
	@Override
	public String getHistoryRsltCodeCopy() {
		return historyRsltCodeSecond;
	}
	@Override
	public String getHistoryRsltCodeCopyType() {
		return historyRsltCodeTypeSecond;
	}
	@Override
	public String getIdentifierCopy() {
		return identifierSecond;
	}
	@Override
	public String getIdentifierCopyType() {
		return identifierTypeSecond;
	}
	@Override
	public String getPhoneCopy() {
		return phoneSecond;
	}
	/**
	 * Returns "VARCHAR(20)   NOT NULL" unless setPhoneTypeSecond has changed it; setPhoneType does
	 * not affect this value.
	 */
	@Override
	public String getPhoneCopyType() {
		return phoneTypeSecond;
	}
	@Override
	public String getCallbackCopy() {
		return callbackSecond;
	}
	@Override
	public String getCallbackCopyType() {
		return callbackTypeSecond;
	}
	@Override
	public String getMsgType1Copy() {
		return msgType1Second;
	}
	@Override
	public String getMsgType1CopyType() {
		return msgType1TypeSecond;
	}
	@Override
	public String getContentsType1Copy() {
		return contentsType1Second;
	}
	@Override
	public String getContentsType1CopyType() {
		return contentsType1TypeSecond;
	}
	@Override
	public String getQueDate1Copy() {
		return queDate1Second;
	}
	@Override
	public String getQueDate1CopyType() {
		return queDate1TypeSecond;
	}
	@Override
	public String getSentDate1Copy() {
		return sentDate1Second;
	}
	@Override
	public String getSentDate1CopyType() {
		return sentDate1TypeSecond;
	}
	@Override
	public String getMsgType2Copy() {
		return msgType2Second;
	}
	@Override
	public String getMsgType2CopyType() {
		return msgType2TypeSecond;
	}
	@Override
	public String getContentsType2Copy() {
		return contentsType2Second;
	}
	@Override
	public String getContentsType2CopyType() {
		return contentsType2TypeSecond;
	}
	@Override
	public String getQueDate2Copy() {
		return queDate2Second;
	}
	@Override
	public String getQueDate2CopyType() {
		return queDate2TypeSecond;
	}
	@Override
	public String getSentDate2Copy() {
		return sentDate2Second;
	}
	@Override
	public String getSentDate2CopyType() {
		return sentDate2TypeSecond;
	}
	@Override
	public String getMsgType3Copy() {
		return msgType3Second;
	}
	@Override
	public String getMsgType3CopyType() {
		return msgType3TypeSecond;
	}
	@Override
	public String getContentsType3Copy() {
		return contentsType3Second;
	}
	@Override
	public String getContentsType3CopyType() {
		return contentsType3TypeSecond;
	}
	@Override
	public String getQueDate3Copy() {
		return queDate3Second;
	}
	@Override
	public String getQueDate3CopyType() {
		return queDate3TypeSecond;
	}
	@Override
	public String getSentDate3Copy() {
		return sentDate3Second;
	}
	@Override
	public String getSentDate3CopyType() {
		return sentDate3TypeSecond;
	}
	/**
	 * Unlike getMsgResultCode, this Copy getter keeps the Xms and Rslt spelling and reads
	 * xmsRsltCodeSecond.
	 */
	@Override
	public String getXmsRsltCodeCopy() {
		return xmsRsltCodeSecond;
	}
	@Override
	public String getXmsRsltCodeCopyType() {
		return xmsRsltCodeTypeSecond;
	}
	@Override
	public String getXmsRsltNetCopy() {
		return xmsRsltNetSecond;
	}
	@Override
	public String getXmsRsltNetCopyType() {
		return xmsRsltNetTypeSecond;
	}
	@Override
	public String getXmsRsltDateCopy() {
		return xmsRsltDateSecond;
	}
	@Override
	public String getXmsRsltDateCopyType() {
		return xmsRsltDateTypeSecond;
	}
	@Override
	public String getXmsReportDateCopy() {
		return xmsReportDateSecond;
	}
	@Override
	public String getXmsReportDateCopyType() {
		return xmsReportDateTypeSecond;
	}
	/**
	 * Reads altRsltCodeSecond, which is spelled Rslt here, whereas the first block's getter is
	 * spelled Result.
	 */
	@Override
	public String getAltRsltCodeCopy() {
		return altRsltCodeSecond;
	}
	@Override
	public String getAltRsltCodeCopyType() {
		return altRsltCodeTypeSecond;
	}
	@Override
	public String getAltRsltNetCopy() {
		return altRsltNetSecond;
	}
	@Override
	public String getAltRsltNetCopyType() {
		return altRsltNetTypeSecond;
	}
	@Override
	public String getAltRsltDateCopy() {
		return altRsltDateSecond;
	}
	@Override
	public String getAltRsltDateCopyType() {
		return altRsltDateTypeSecond;
	}
	@Override
	public String getAltReportDateCopy() {
		return altReportDateSecond;
	}
	@Override
	public String getAltReportDateCopyType() {
		return altReportDateTypeSecond;
	}
	@Override
	public String getRcsRsltCodeCopy() {
		return rcsRsltCodeSecond;
	}
	@Override
	public String getRcsRsltCodeCopyType() {
		return rcsRsltCodeTypeSecond;
	}
	@Override
	public String getRcsRsltNetCopy() {
		return rcsRsltNetSecond;
	}
	@Override
	public String getRcsRsltNetCopyType() {
		return rcsRsltNetTypeSecond;
	}
	@Override
	public String getRcsRsltDateCopy() {
		return rcsRsltDateSecond;
	}
	@Override
	public String getRcsRsltDateCopyType() {
		return rcsRsltDateTypeSecond;
	}
	@Override
	public String getRcsReportDateCopy() {
		return rcsReportDateSecond;
	}
	@Override
	public String getRcsReportDateCopyType() {
		return rcsReportDateTypeSecond;
	}
	@Override
	public String getXmsSubjectCopy() {
		return xmsSubjectSecond;
	}
	@Override
	public String getXmsSubjectCopyType() {
		return xmsSubjectTypeSecond;
	}
	@Override
	public String getXmsTextCopy() {
		return xmsTextSecond;
	}
	@Override
	public String getXmsTextCopyType() {
		return xmsTextTypeSecond;
	}
	@Override
	public String getXmsFileName1Copy() {
		return xmsFileName1Second;
	}
	@Override
	public String getXmsFileName1CopyType() {
		return xmsFileName1TypeSecond;
	}
	@Override
	public String getXmsFileName2Copy() {
		return xmsFileName2Second;
	}
	@Override
	public String getXmsFileName2CopyType() {
		return xmsFileName2TypeSecond;
	}
	@Override
	public String getXmsFileName3Copy() {
		return xmsFileName3Second;
	}
	@Override
	public String getXmsFileName3CopyType() {
		return xmsFileName3TypeSecond;
	}
	/**
	 * Returns the copy of ALT_COUNTRY_CODE; its type getter returns the same '82' default clause
	 * as the first block.
	 */
	@Override
	public String getAltCountryCodeCopy() {
		return altCountryCodeSecond;
	}
	@Override
	public String getAltCountryCodeCopyType() {
		return altCountryCodeTypeSecond;
	}
	@Override
	public String getAltSenderKeyCopy() {
		return altSenderKeySecond;
	}
	@Override
	public String getAltSenderKeyCopyType() {
		return altSenderKeyTypeSecond;
	}
	@Override
	public String getAltTemplateCodeCopy() {
		return altTemplateCodeSecond;
	}
	@Override
	public String getAltTemplateCodeCopyType() {
		return altTemplateCodeTypeSecond;
	}
	@Override
	public String getAltJsonCopy() {
		return altJsonSecond;
	}
	@Override
	public String getAltJsonCopyType() {
		return altJsonTypeSecond;
	}
	@Override
	public String getRcsBrandKeyCopy() {
		return rcsBrandKeySecond;
	}
	@Override
	public String getRcsBrandKeyCopyType() {
		return rcsBrandKeyTypeSecond;
	}
	@Override
	public String getRcsMessageBaseIdCopy() {
		return rcsMessageBaseIdSecond;
	}
	@Override
	public String getRcsMessageBaseIdCopyType() {
		return rcsMessageBaseIdTypeSecond;
	}
	@Override
	public String getRcsJsonCopy() {
		return rcsJsonSecond;
	}
	@Override
	public String getRcsJsonCopyType() {
		return rcsJsonTypeSecond;
	}
	/**
	 * Returns RSLT_KEY from the RSLT_KEY block, whose getters all use Result in their names while
	 * the fields use rslt.
	 */
	@Override
	public String getResultKey() {
		return rsltKey;
	}
	@Override
	public String getResultKeyType() {
		return rsltKeyType;
	}
	/**
	 * Returns rsltTableCode, not rsltCode. Both hold RSLT_CODE at construction, but the
	 * definitions differ, and only setRsltTableCode changes this value.
	 */
	@Override
	public String getResultCode() {
		return rsltTableCode;
	}
	/**
	 * Returns "VARCHAR(4)  NOT NULL". The message block's RSLT_CODE type lacks the NOT NULL.
	 */
	@Override
	public String getResultCodeType() {
		return rsltTableCodeType;
	}
	/**
	 * Returns rsltTableType (RSLT_TYPE), held apart from the message block's rsltType.
	 */
	@Override
	public String getResultType() {
		return rsltTableType;
	}
	@Override
	public String getResultTypeType() {
		return rsltTableTypeType;
	}
	/**
	 * Returns "RSLT_EXPLA" as written, not a spelled-out column name.
	 */
	@Override
	public String getResultExplanation() {
		return rsltExplanation;
	}
	@Override
	public String getResultExplanationType() {
		return rsltExplanationType;
	}
	/**
	 * Returns duplexKey (DUPLEX_KEY), changed by setDuplexKey.
	 */
	@Override
	public String getMonitorKeyColumn() {
		return duplexKey;
	}
	@Override
	public String getDuplexKeyType() {
		return duplexKeyType;
	}
	/**
	 * Returns duplexId (DUPLEX_ID), changed by setDuplexId. Its type getter supplies the 'SLAVE'
	 * default.
	 */
	@Override
	public String getRoleColumn() {
		return duplexId;
	}
	@Override
	public String getDuplexIdType() {
		return duplexIdType;
	}
	@Override
	public String getDuplexAddress() {
		return duplexAddress;
	}
	@Override
	public String getDuplexAddressType() {
		return duplexAddressType;
	}
	@Override
	public String getDuplexName() {
		return duplexName;
	}
	@Override
	public String getDuplexNameType() {
		return duplexNameType;
	}
	@Override
	public String getDuplexAlive() {
		return duplexAlive;
	}
	/**
	 * Returns the CHAR(1) definition with default 'N' and NOT NULL.
	 */
	@Override
	public String getDuplexAliveType() {
		return duplexAliveType;
	}
	@Override
	public String getDuplexStartDate() {
		return duplexStartDate;
	}
	@Override
	public String getDuplexStartDateType() {
		return duplexStartDateType;
	}
	/**
	 * Returns duplexAliveDate (DUPLEX_ALIVE_DATE), not duplexStartDate, which has its own getter
	 * getDuplexStartDate.
	 */
	@Override
	public String getCreateTimeColumn() {
		return duplexAliveDate;
	}
	@Override
	public String getDuplexAliveDateType() {
		return duplexAliveDateType;
	}
	@Override
	public String getDuplexDieDate() {
		return duplexDieDate;
	}
	/**
	 * Returns the bare TIMESTAMP definition for DUPLEX_DIE_DATE, the last getter before the
	 * setters.
	 */
	@Override
	public String getDuplexDieDateType() {
		return duplexDieDateType;
	}
	
	/**
	 * Each setter from here assigns its argument unchanged, with no check for null, empty or
	 * malformed text. The paired getter then returns exactly what was passed.
	 */
	public void setDbDate(String dbDate) {
		this.dbDate = dbDate;
	}
	/**
	 * Changes the value returned by getAppIdColumn, since that getter reads msgType.
	 */
	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}
	/**
	 * Changes only the first block's MSG_KEY; getMsgKeyCopy keeps returning msgKeySecond.
	 */
	public void setMsgKey(String msgKey) {
		this.msgKey = msgKey;
	}
	/**
	 * Replaces the whole definition, so setMsgKeyType("BIGINT NOT NULL") makes getMsgKeyType
	 * return exactly that string, with no SERIAL text kept.
	 */
	public void setMsgKeyType(String msgKeyType) {
		this.msgKeyType = msgKeyType;
	}
	public void setSubId(String subId) {
		this.subId = subId;
	}
	public void setSubIdType(String subIdType) {
		this.subIdType = subIdType;
	}
	public void setUserKey(String userKey) {
		this.userKey = userKey;
	}
	public void setUserKeyType(String userKeyType) {
		this.userKeyType = userKeyType;
	}
	public void setUserGroup(String userGroup) {
		this.userGroup = userGroup;
	}
	public void setUserGroupType(String userGroupType) {
		this.userGroupType = userGroupType;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setUserIdType(String userIdType) {
		this.userIdType = userIdType;
	}
	public void setUserJobId(String userJobId) {
		this.userJobId = userJobId;
	}
	public void setUserJobIdType(String userJobIdType) {
		this.userJobIdType = userJobIdType;
	}
	/**
	 * Affects getStateColumn, because that getter returns centerKey.
	 */
	public void setCenterKey(String centerKey) {
		this.centerKey = centerKey;
	}
	/**
	 * Changes only the definition. The DEFAULT 1 NOT NULL text survives only if the new string
	 * repeats it.
	 */
	public void setCenterKeyType(String centerKeyType) {
		this.centerKeyType = centerKeyType;
	}
	public void setMsgPriority(String msgPriority) {
		this.msgPriority = msgPriority;
	}
	public void setMsgPriorityType(String msgPriorityType) {
		this.msgPriorityType = msgPriorityType;
	}
	/**
	 * Affects getFlagColumn, because that getter returns msgState.
	 */
	public void setMsgState(String msgState) {
		this.msgState = msgState;
	}
	public void setMsgStateType(String msgStateType) {
		this.msgStateType = msgStateType;
	}
	public void setInputDate(String inputDate) {
		this.inputDate = inputDate;
	}
	public void setInputDateType(String inputDateType) {
		this.inputDateType = inputDateType;
	}
	/**
	 * Affects getGroupColumn, because that getter returns resDate.
	 */
	public void setResDate(String resDate) {
		this.resDate = resDate;
	}
	public void setResDateType(String resDateType) {
		this.resDateType = resDateType;
	}
	public void setQueDate(String queDate) {
		this.queDate = queDate;
	}
	public void setQueDateType(String queDateType) {
		this.queDateType = queDateType;
	}
	public void setSentDate(String sentDate) {
		this.sentDate = sentDate;
	}
	public void setSentDateType(String sentDateType) {
		this.sentDateType = sentDateType;
	}
	public void setRsltDate(String rsltDate) {
		this.rsltDate = rsltDate;
	}
	public void setRsltDateType(String rsltDateType) {
		this.rsltDateType = rsltDateType;
	}
	public void setReportDate(String reportDate) {
		this.reportDate = reportDate;
	}
	public void setReportDateType(String reportDateType) {
		this.reportDateType = reportDateType;
	}
	/**
	 * Changes only the message block's rsltCode. getResultCode and getRsltCodeCopy read other
	 * fields and keep their values.
	 */
	public void setRsltCode(String rsltCode) {
		this.rsltCode = rsltCode;
	}
	public void setRsltCodeType(String rsltCodeType) {
		this.rsltCodeType = rsltCodeType;
	}
	public void setRsltNet(String rsltNet) {
		this.rsltNet = rsltNet;
	}
	public void setRsltNetType(String rsltNetType) {
		this.rsltNetType = rsltNetType;
	}
	public void setRsltType(String rsltType) {
		this.rsltType = rsltType;
	}
	public void setRsltTypeType(String rsltTypeType) {
		this.rsltTypeType = rsltTypeType;
	}
	/**
	 * Affects getLevelColumn, because that getter returns sentCount.
	 */
	public void setSentCount(String sentCount) {
		this.sentCount = sentCount;
	}
	public void setSentCountType(String sentCountType) {
		this.sentCountType = sentCountType;
	}
	public void setHistoryMsgType(String historyMsgType) {
		this.historyMsgType = historyMsgType;
	}
	public void setHistoryMsgTypeType(String historyMsgTypeType) {
		this.historyMsgTypeType = historyMsgTypeType;
	}
	public void setHistoryRsltCode(String historyRsltCode) {
		this.historyRsltCode = historyRsltCode;
	}
	public void setHistoryRsltCodeType(String historyRsltCodeType) {
		this.historyRsltCodeType = historyRsltCodeType;
	}
	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}
	public void setIdentifierType(String identifierType) {
		this.identifierType = identifierType;
	}
	/**
	 * Changes only the first PHONE name. phoneSecond keeps "PHONE" until setPhoneSecond is called.
	 */
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setPhoneType(String phoneType) {
		this.phoneType = phoneType;
	}
	public void setCallback(String callback) {
		this.callback = callback;
	}
	public void setCallbackType(String callbackType) {
		this.callbackType = callbackType;
	}
	/**
	 * Slot setters change one slot's field at a time; renaming MSG_TYPE_1 leaves MSG_TYPE_2,
	 * MSG_TYPE_3 and all Second copies alone.
	 */
	public void setMsgType1(String msgType1) {
		this.msgType1 = msgType1;
	}
	public void setMsgType1Type(String msgType1Type) {
		this.msgType1Type = msgType1Type;
	}
	public void setContentsType1(String contentsType1) {
		this.contentsType1 = contentsType1;
	}
	public void setContentsType1Type(String contentsType1Type) {
		this.contentsType1Type = contentsType1Type;
	}
	public void setQueDate1(String queDate1) {
		this.queDate1 = queDate1;
	}
	public void setQueDate1Type(String queDate1Type) {
		this.queDate1Type = queDate1Type;
	}
	public void setSentDate1(String sentDate1) {
		this.sentDate1 = sentDate1;
	}
	public void setSentDate1Type(String sentDate1Type) {
		this.sentDate1Type = sentDate1Type;
	}
	public void setMsgType2(String msgType2) {
		this.msgType2 = msgType2;
	}
	public void setMsgType2Type(String msgType2Type) {
		this.msgType2Type = msgType2Type;
	}
	public void setContentsType2(String contentsType2) {
		this.contentsType2 = contentsType2;
	}
	public void setContentsType2Type(String contentsType2Type) {
		this.contentsType2Type = contentsType2Type;
	}
	public void setQueDate2(String queDate2) {
		this.queDate2 = queDate2;
	}
	public void setQueDate2Type(String queDate2Type) {
		this.queDate2Type = queDate2Type;
	}
	public void setSentDate2(String sentDate2) {
		this.sentDate2 = sentDate2;
	}
	public void setSentDate2Type(String sentDate2Type) {
		this.sentDate2Type = sentDate2Type;
	}
	public void setMsgType3(String msgType3) {
		this.msgType3 = msgType3;
	}
	public void setMsgType3Type(String msgType3Type) {
		this.msgType3Type = msgType3Type;
	}
	public void setContentsType3(String contentsType3) {
		this.contentsType3 = contentsType3;
	}
	public void setContentsType3Type(String contentsType3Type) {
		this.contentsType3Type = contentsType3Type;
	}
	public void setQueDate3(String queDate3) {
		this.queDate3 = queDate3;
	}
	public void setQueDate3Type(String queDate3Type) {
		this.queDate3Type = queDate3Type;
	}
	public void setSentDate3(String sentDate3) {
		this.sentDate3 = sentDate3;
	}
	public void setSentDate3Type(String sentDate3Type) {
		this.sentDate3Type = sentDate3Type;
	}
	/**
	 * Affects getMsgResultCode, since that getter reads xmsRsltCode.
	 */
	public void setXmsRsltCode(String xmsRsltCode) {
		this.xmsRsltCode = xmsRsltCode;
	}
	public void setXmsRsltCodeType(String xmsRsltCodeType) {
		this.xmsRsltCodeType = xmsRsltCodeType;
	}
	/**
	 * Affects getMsgResultNet, since that getter reads xmsRsltNet.
	 */
	public void setXmsRsltNet(String xmsRsltNet) {
		this.xmsRsltNet = xmsRsltNet;
	}
	public void setXmsRsltNetType(String xmsRsltNetType) {
		this.xmsRsltNetType = xmsRsltNetType;
	}
	public void setXmsRsltDate(String xmsRsltDate) {
		this.xmsRsltDate = xmsRsltDate;
	}
	public void setXmsRsltDateType(String xmsRsltDateType) {
		this.xmsRsltDateType = xmsRsltDateType;
	}
	public void setXmsReportDate(String xmsReportDate) {
		this.xmsReportDate = xmsReportDate;
	}
	public void setXmsReportDateType(String xmsReportDateType) {
		this.xmsReportDateType = xmsReportDateType;
	}
	/**
	 * Affects getAltResultCode, since that getter reads altRsltCode.
	 */
	public void setAltRsltCode(String altRsltCode) {
		this.altRsltCode = altRsltCode;
	}
	public void setAltRsltCodeType(String altRsltCodeType) {
		this.altRsltCodeType = altRsltCodeType;
	}
	public void setAltRsltNet(String altRsltNet) {
		this.altRsltNet = altRsltNet;
	}
	public void setAltRsltNetType(String altRsltNetType) {
		this.altRsltNetType = altRsltNetType;
	}
	public void setAltRsltDate(String altRsltDate) {
		this.altRsltDate = altRsltDate;
	}
	public void setAltRsltDateType(String altRsltDateType) {
		this.altRsltDateType = altRsltDateType;
	}
	public void setAltReportDate(String altReportDate) {
		this.altReportDate = altReportDate;
	}
	public void setAltReportDateType(String altReportDateType) {
		this.altReportDateType = altReportDateType;
	}
	/**
	 * Affects getRcsResultCode, since that getter reads rcsRsltCode.
	 */
	public void setRcsRsltCode(String rcsRsltCode) {
		this.rcsRsltCode = rcsRsltCode;
	}
	public void setRcsRsltCodeType(String rcsRsltCodeType) {
		this.rcsRsltCodeType = rcsRsltCodeType;
	}
	public void setRcsRsltNet(String rcsRsltNet) {
		this.rcsRsltNet = rcsRsltNet;
	}
	public void setRcsRsltNetType(String rcsRsltNetType) {
		this.rcsRsltNetType = rcsRsltNetType;
	}
	public void setRcsRsltDate(String rcsRsltDate) {
		this.rcsRsltDate = rcsRsltDate;
	}
	public void setRcsRsltDateType(String rcsRsltDateType) {
		this.rcsRsltDateType = rcsRsltDateType;
	}
	public void setRcsReportDate(String rcsReportDate) {
		this.rcsReportDate = rcsReportDate;
	}
	public void setRcsReportDateType(String rcsReportDateType) {
		this.rcsReportDateType = rcsReportDateType;
	}
	public void setXmsSubject(String xmsSubject) {
		this.xmsSubject = xmsSubject;
	}
	public void setXmsSubjectType(String xmsSubjectType) {
		this.xmsSubjectType = xmsSubjectType;
	}
	public void setXmsText(String xmsText) {
		this.xmsText = xmsText;
	}
	public void setXmsTextType(String xmsTextType) {
		this.xmsTextType = xmsTextType;
	}
	public void setXmsFileName1(String xmsFileName1) {
		this.xmsFileName1 = xmsFileName1;
	}
	public void setXmsFileName1Type(String xmsFileName1Type) {
		this.xmsFileName1Type = xmsFileName1Type;
	}
	public void setXmsFileName2(String xmsFileName2) {
		this.xmsFileName2 = xmsFileName2;
	}
	public void setXmsFileName2Type(String xmsFileName2Type) {
		this.xmsFileName2Type = xmsFileName2Type;
	}
	public void setXmsFileName3(String xmsFileName3) {
		this.xmsFileName3 = xmsFileName3;
	}
	public void setXmsFileName3Type(String xmsFileName3Type) {
		this.xmsFileName3Type = xmsFileName3Type;
	}
	/**
	 * Changes the first block's ALT_COUNTRY_CODE name; its '82' default lives in the separate type
	 * field.
	 */
	public void setAltCountryCode(String altCountryCode) {
		this.altCountryCode = altCountryCode;
	}
	public void setAltCountryCodeType(String altCountryCodeType) {
		this.altCountryCodeType = altCountryCodeType;
	}
	public void setAltSenderKey(String altSenderKey) {
		this.altSenderKey = altSenderKey;
	}
	public void setAltSenderKeyType(String altSenderKeyType) {
		this.altSenderKeyType = altSenderKeyType;
	}
	public void setAltTemplateCode(String altTemplateCode) {
		this.altTemplateCode = altTemplateCode;
	}
	public void setAltTemplateCodeType(String altTemplateCodeType) {
		this.altTemplateCodeType = altTemplateCodeType;
	}
	public void setAltJson(String altJson) {
		this.altJson = altJson;
	}
	public void setAltJsonType(String altJsonType) {
		this.altJsonType = altJsonType;
	}
	public void setRcsBrandKey(String rcsBrandKey) {
		this.rcsBrandKey = rcsBrandKey;
	}
	public void setRcsBrandKeyType(String rcsBrandKeyType) {
		this.rcsBrandKeyType = rcsBrandKeyType;
	}
	public void setRcsMessageBaseId(String rcsMessageBaseId) {
		this.rcsMessageBaseId = rcsMessageBaseId;
	}
	public void setRcsMessageBaseIdType(String rcsMessageBaseIdType) {
		this.rcsMessageBaseIdType = rcsMessageBaseIdType;
	}
	public void setRcsJson(String rcsJson) {
		this.rcsJson = rcsJson;
	}
	public void setRcsJsonType(String rcsJsonType) {
		this.rcsJsonType = rcsJsonType;
	}
	/**
	 * The ...Second setters feed only the Copy getters. Keeping the two blocks equal after a
	 * change means calling both the plain and the Second setter.
	 */
	public void setMsgKeySecond(String msgKeySecond) {
		this.msgKeySecond = msgKeySecond;
	}
	public void setMsgKeyTypeSecond(String msgKeyTypeSecond) {
		this.msgKeyTypeSecond = msgKeyTypeSecond;
	}
	public void setSubIdSecond(String subIdSecond) {
		this.subIdSecond = subIdSecond;
	}
	public void setSubIdTypeSecond(String subIdTypeSecond) {
		this.subIdTypeSecond = subIdTypeSecond;
	}
	public void setUserKeySecond(String userKeySecond) {
		this.userKeySecond = userKeySecond;
	}
	public void setUserKeyTypeSecond(String userKeyTypeSecond) {
		this.userKeyTypeSecond = userKeyTypeSecond;
	}
	public void setUserGroupSecond(String userGroupSecond) {
		this.userGroupSecond = userGroupSecond;
	}
	public void setUserGroupTypeSecond(String userGroupTypeSecond) {
		this.userGroupTypeSecond = userGroupTypeSecond;
	}
	public void setUserIdSecond(String userIdSecond) {
		this.userIdSecond = userIdSecond;
	}
	public void setUserIdTypeSecond(String userIdTypeSecond) {
		this.userIdTypeSecond = userIdTypeSecond;
	}
	public void setUserJobIdSecond(String userJobIdSecond) {
		this.userJobIdSecond = userJobIdSecond;
	}
	public void setUserJobIdTypeSecond(String userJobIdTypeSecond) {
		this.userJobIdTypeSecond = userJobIdTypeSecond;
	}
	/**
	 * Changes centerKeySecond, read by getCenterKeyCopy. getStateColumn still reads the first
	 * block's centerKey.
	 */
	public void setCenterKeySecond(String centerKeySecond) {
		this.centerKeySecond = centerKeySecond;
	}
	public void setCenterKeyTypeSecond(String centerKeyTypeSecond) {
		this.centerKeyTypeSecond = centerKeyTypeSecond;
	}
	public void setMsgPrioritySecond(String msgPrioritySecond) {
		this.msgPrioritySecond = msgPrioritySecond;
	}
	public void setMsgPriorityTypeSecond(String msgPriorityTypeSecond) {
		this.msgPriorityTypeSecond = msgPriorityTypeSecond;
	}
	public void setMsgStateSecond(String msgStateSecond) {
		this.msgStateSecond = msgStateSecond;
	}
	public void setMsgStateTypeSecond(String msgStateTypeSecond) {
		this.msgStateTypeSecond = msgStateTypeSecond;
	}
	public void setInputDateSecond(String inputDateSecond) {
		this.inputDateSecond = inputDateSecond;
	}
	public void setInputDateTypeSecond(String inputDateTypeSecond) {
		this.inputDateTypeSecond = inputDateTypeSecond;
	}
	public void setResDateSecond(String resDateSecond) {
		this.resDateSecond = resDateSecond;
	}
	public void setResDateTypeSecond(String resDateTypeSecond) {
		this.resDateTypeSecond = resDateTypeSecond;
	}
	public void setQueDateSecond(String queDateSecond) {
		this.queDateSecond = queDateSecond;
	}
	public void setQueDateTypeSecond(String queDateTypeSecond) {
		this.queDateTypeSecond = queDateTypeSecond;
	}
	public void setSentDateSecond(String sentDateSecond) {
		this.sentDateSecond = sentDateSecond;
	}
	public void setSentDateTypeSecond(String sentDateTypeSecond) {
		this.sentDateTypeSecond = sentDateTypeSecond;
	}
	public void setRsltDateSecond(String rsltDateSecond) {
		this.rsltDateSecond = rsltDateSecond;
	}
	public void setRsltDateTypeSecond(String rsltDateTypeSecond) {
		this.rsltDateTypeSecond = rsltDateTypeSecond;
	}
	public void setReportDateSecond(String reportDateSecond) {
		this.reportDateSecond = reportDateSecond;
	}
	public void setReportDateTypeSecond(String reportDateTypeSecond) {
		this.reportDateTypeSecond = reportDateTypeSecond;
	}
	/**
	 * Changes rsltCodeSecond, read by getRsltCodeCopy, and leaves rsltCode and rsltTableCode as
	 * they were.
	 */
	public void setRsltCodeSecond(String rsltCodeSecond) {
		this.rsltCodeSecond = rsltCodeSecond;
	}
	public void setRsltCodeTypeSecond(String rsltCodeTypeSecond) {
		this.rsltCodeTypeSecond = rsltCodeTypeSecond;
	}
	public void setRsltNetSecond(String rsltNetSecond) {
		this.rsltNetSecond = rsltNetSecond;
	}
	public void setRsltNetTypeSecond(String rsltNetTypeSecond) {
		this.rsltNetTypeSecond = rsltNetTypeSecond;
	}
	public void setRsltTypeSecond(String rsltTypeSecond) {
		this.rsltTypeSecond = rsltTypeSecond;
	}
	public void setRsltTypeTypeSecond(String rsltTypeTypeSecond) {
		this.rsltTypeTypeSecond = rsltTypeTypeSecond;
	}
	public void setSentCountSecond(String sentCountSecond) {
		this.sentCountSecond = sentCountSecond;
	}
	public void setSentCountTypeSecond(String sentCountTypeSecond) {
		this.sentCountTypeSecond = sentCountTypeSecond;
	}
	public void setHistoryMsgTypeSecond(String historyMsgTypeSecond) {
		this.historyMsgTypeSecond = historyMsgTypeSecond;
	}
	public void setHistoryMsgTypeTypeSecond(String historyMsgTypeTypeSecond) {
		this.historyMsgTypeTypeSecond = historyMsgTypeTypeSecond;
	}
	public void setHistoryRsltCodeSecond(String historyRsltCodeSecond) {
		this.historyRsltCodeSecond = historyRsltCodeSecond;
	}
	public void setHistoryRsltCodeTypeSecond(String historyRsltCodeTypeSecond) {
		this.historyRsltCodeTypeSecond = historyRsltCodeTypeSecond;
	}
	public void setIdentifierSecond(String identifierSecond) {
		this.identifierSecond = identifierSecond;
	}
	public void setIdentifierTypeSecond(String identifierTypeSecond) {
		this.identifierTypeSecond = identifierTypeSecond;
	}
	/**
	 * Changes phoneSecond, read by getPhoneCopy. getPhone still returns the first block's value.
	 */
	public void setPhoneSecond(String phoneSecond) {
		this.phoneSecond = phoneSecond;
	}
	public void setPhoneTypeSecond(String phoneTypeSecond) {
		this.phoneTypeSecond = phoneTypeSecond;
	}
	public void setCallbackSecond(String callbackSecond) {
		this.callbackSecond = callbackSecond;
	}
	public void setCallbackTypeSecond(String callbackTypeSecond) {
		this.callbackTypeSecond = callbackTypeSecond;
	}
	public void setMsgType1Second(String msgType1Second) {
		this.msgType1Second = msgType1Second;
	}
	public void setMsgType1TypeSecond(String msgType1TypeSecond) {
		this.msgType1TypeSecond = msgType1TypeSecond;
	}
	public void setContentsType1Second(String contentsType1Second) {
		this.contentsType1Second = contentsType1Second;
	}
	public void setContentsType1TypeSecond(String contentsType1TypeSecond) {
		this.contentsType1TypeSecond = contentsType1TypeSecond;
	}
	public void setQueDate1Second(String queDate1Second) {
		this.queDate1Second = queDate1Second;
	}
	public void setQueDate1TypeSecond(String queDate1TypeSecond) {
		this.queDate1TypeSecond = queDate1TypeSecond;
	}
	public void setSentDate1Second(String sentDate1Second) {
		this.sentDate1Second = sentDate1Second;
	}
	public void setSentDate1TypeSecond(String sentDate1TypeSecond) {
		this.sentDate1TypeSecond = sentDate1TypeSecond;
	}
	public void setMsgType2Second(String msgType2Second) {
		this.msgType2Second = msgType2Second;
	}
	public void setMsgType2TypeSecond(String msgType2TypeSecond) {
		this.msgType2TypeSecond = msgType2TypeSecond;
	}
	public void setContentsType2Second(String contentsType2Second) {
		this.contentsType2Second = contentsType2Second;
	}
	public void setContentsType2TypeSecond(String contentsType2TypeSecond) {
		this.contentsType2TypeSecond = contentsType2TypeSecond;
	}
	public void setQueDate2Second(String queDate2Second) {
		this.queDate2Second = queDate2Second;
	}
	public void setQueDate2TypeSecond(String queDate2TypeSecond) {
		this.queDate2TypeSecond = queDate2TypeSecond;
	}
	public void setSentDate2Second(String sentDate2Second) {
		this.sentDate2Second = sentDate2Second;
	}
	public void setSentDate2TypeSecond(String sentDate2TypeSecond) {
		this.sentDate2TypeSecond = sentDate2TypeSecond;
	}
	public void setMsgType3Second(String msgType3Second) {
		this.msgType3Second = msgType3Second;
	}
	public void setMsgType3TypeSecond(String msgType3TypeSecond) {
		this.msgType3TypeSecond = msgType3TypeSecond;
	}
	public void setContentsType3Second(String contentsType3Second) {
		this.contentsType3Second = contentsType3Second;
	}
	public void setContentsType3TypeSecond(String contentsType3TypeSecond) {
		this.contentsType3TypeSecond = contentsType3TypeSecond;
	}
	public void setQueDate3Second(String queDate3Second) {
		this.queDate3Second = queDate3Second;
	}
	public void setQueDate3TypeSecond(String queDate3TypeSecond) {
		this.queDate3TypeSecond = queDate3TypeSecond;
	}
	public void setSentDate3Second(String sentDate3Second) {
		this.sentDate3Second = sentDate3Second;
	}
	public void setSentDate3TypeSecond(String sentDate3TypeSecond) {
		this.sentDate3TypeSecond = sentDate3TypeSecond;
	}
	/**
	 * Affects getXmsRsltCodeCopy only; getMsgResultCode keeps reading the first block's
	 * xmsRsltCode.
	 */
	public void setXmsRsltCodeSecond(String xmsRsltCodeSecond) {
		this.xmsRsltCodeSecond = xmsRsltCodeSecond;
	}
	public void setXmsRsltCodeTypeSecond(String xmsRsltCodeTypeSecond) {
		this.xmsRsltCodeTypeSecond = xmsRsltCodeTypeSecond;
	}
	public void setXmsRsltNetSecond(String xmsRsltNetSecond) {
		this.xmsRsltNetSecond = xmsRsltNetSecond;
	}
	public void setXmsRsltNetTypeSecond(String xmsRsltNetTypeSecond) {
		this.xmsRsltNetTypeSecond = xmsRsltNetTypeSecond;
	}
	public void setXmsRsltDateSecond(String xmsRsltDateSecond) {
		this.xmsRsltDateSecond = xmsRsltDateSecond;
	}
	public void setXmsRsltDateTypeSecond(String xmsRsltDateTypeSecond) {
		this.xmsRsltDateTypeSecond = xmsRsltDateTypeSecond;
	}
	public void setXmsReportDateSecond(String xmsReportDateSecond) {
		this.xmsReportDateSecond = xmsReportDateSecond;
	}
	public void setXmsReportDateTypeSecond(String xmsReportDateTypeSecond) {
		this.xmsReportDateTypeSecond = xmsReportDateTypeSecond;
	}
	public void setAltRsltCodeSecond(String altRsltCodeSecond) {
		this.altRsltCodeSecond = altRsltCodeSecond;
	}
	public void setAltRsltCodeTypeSecond(String altRsltCodeTypeSecond) {
		this.altRsltCodeTypeSecond = altRsltCodeTypeSecond;
	}
	public void setAltRsltNetSecond(String altRsltNetSecond) {
		this.altRsltNetSecond = altRsltNetSecond;
	}
	public void setAltRsltNetTypeSecond(String altRsltNetTypeSecond) {
		this.altRsltNetTypeSecond = altRsltNetTypeSecond;
	}
	public void setAltRsltDateSecond(String altRsltDateSecond) {
		this.altRsltDateSecond = altRsltDateSecond;
	}
	public void setAltRsltDateTypeSecond(String altRsltDateTypeSecond) {
		this.altRsltDateTypeSecond = altRsltDateTypeSecond;
	}
	public void setAltReportDateSecond(String altReportDateSecond) {
		this.altReportDateSecond = altReportDateSecond;
	}
	public void setAltReportDateTypeSecond(String altReportDateTypeSecond) {
		this.altReportDateTypeSecond = altReportDateTypeSecond;
	}
	public void setRcsRsltCodeSecond(String rcsRsltCodeSecond) {
		this.rcsRsltCodeSecond = rcsRsltCodeSecond;
	}
	public void setRcsRsltCodeTypeSecond(String rcsRsltCodeTypeSecond) {
		this.rcsRsltCodeTypeSecond = rcsRsltCodeTypeSecond;
	}
	public void setRcsRsltNetSecond(String rcsRsltNetSecond) {
		this.rcsRsltNetSecond = rcsRsltNetSecond;
	}
	public void setRcsRsltNetTypeSecond(String rcsRsltNetTypeSecond) {
		this.rcsRsltNetTypeSecond = rcsRsltNetTypeSecond;
	}
	public void setRcsRsltDateSecond(String rcsRsltDateSecond) {
		this.rcsRsltDateSecond = rcsRsltDateSecond;
	}
	public void setRcsRsltDateTypeSecond(String rcsRsltDateTypeSecond) {
		this.rcsRsltDateTypeSecond = rcsRsltDateTypeSecond;
	}
	public void setRcsReportDateSecond(String rcsReportDateSecond) {
		this.rcsReportDateSecond = rcsReportDateSecond;
	}
	public void setRcsReportDateTypeSecond(String rcsReportDateTypeSecond) {
		this.rcsReportDateTypeSecond = rcsReportDateTypeSecond;
	}
	public void setXmsSubjectSecond(String xmsSubjectSecond) {
		this.xmsSubjectSecond = xmsSubjectSecond;
	}
	public void setXmsSubjectTypeSecond(String xmsSubjectTypeSecond) {
		this.xmsSubjectTypeSecond = xmsSubjectTypeSecond;
	}
	public void setXmsTextSecond(String xmsTextSecond) {
		this.xmsTextSecond = xmsTextSecond;
	}
	public void setXmsTextTypeSecond(String xmsTextTypeSecond) {
		this.xmsTextTypeSecond = xmsTextTypeSecond;
	}
	public void setXmsFileName1Second(String xmsFileName1Second) {
		this.xmsFileName1Second = xmsFileName1Second;
	}
	public void setXmsFileName1TypeSecond(String xmsFileName1TypeSecond) {
		this.xmsFileName1TypeSecond = xmsFileName1TypeSecond;
	}
	public void setXmsFileName2Second(String xmsFileName2Second) {
		this.xmsFileName2Second = xmsFileName2Second;
	}
	public void setXmsFileName2TypeSecond(String xmsFileName2TypeSecond) {
		this.xmsFileName2TypeSecond = xmsFileName2TypeSecond;
	}
	public void setXmsFileName3Second(String xmsFileName3Second) {
		this.xmsFileName3Second = xmsFileName3Second;
	}
	public void setXmsFileName3TypeSecond(String xmsFileName3TypeSecond) {
		this.xmsFileName3TypeSecond = xmsFileName3TypeSecond;
	}
	/**
	 * Changes the copy of ALT_COUNTRY_CODE. The '82' default stays in altCountryCodeTypeSecond.
	 */
	public void setAltCountryCodeSecond(String altCountryCodeSecond) {
		this.altCountryCodeSecond = altCountryCodeSecond;
	}
	public void setAltCountryCodeTypeSecond(String altCountryCodeTypeSecond) {
		this.altCountryCodeTypeSecond = altCountryCodeTypeSecond;
	}
	public void setAltSenderKeySecond(String altSenderKeySecond) {
		this.altSenderKeySecond = altSenderKeySecond;
	}
	public void setAltSenderKeyTypeSecond(String altSenderKeyTypeSecond) {
		this.altSenderKeyTypeSecond = altSenderKeyTypeSecond;
	}
	public void setAltTemplateCodeSecond(String altTemplateCodeSecond) {
		this.altTemplateCodeSecond = altTemplateCodeSecond;
	}
	public void setAltTemplateCodeTypeSecond(String altTemplateCodeTypeSecond) {
		this.altTemplateCodeTypeSecond = altTemplateCodeTypeSecond;
	}
	public void setAltJsonSecond(String altJsonSecond) {
		this.altJsonSecond = altJsonSecond;
	}
	public void setAltJsonTypeSecond(String altJsonTypeSecond) {
		this.altJsonTypeSecond = altJsonTypeSecond;
	}
	public void setRcsBrandKeySecond(String rcsBrandKeySecond) {
		this.rcsBrandKeySecond = rcsBrandKeySecond;
	}
	public void setRcsBrandKeyTypeSecond(String rcsBrandKeyTypeSecond) {
		this.rcsBrandKeyTypeSecond = rcsBrandKeyTypeSecond;
	}
	public void setRcsMessageBaseIdSecond(String rcsMessageBaseIdSecond) {
		this.rcsMessageBaseIdSecond = rcsMessageBaseIdSecond;
	}
	public void setRcsMessageBaseIdTypeSecond(String rcsMessageBaseIdTypeSecond) {
		this.rcsMessageBaseIdTypeSecond = rcsMessageBaseIdTypeSecond;
	}
	public void setRcsJsonSecond(String rcsJsonSecond) {
		this.rcsJsonSecond = rcsJsonSecond;
	}
	public void setRcsJsonTypeSecond(String rcsJsonTypeSecond) {
		this.rcsJsonTypeSecond = rcsJsonTypeSecond;
	}
	/**
	 * Setters for the RSLT_KEY block are named after the rslt fields, while its getters use
	 * Result.
	 */
	public void setRsltKey(String rsltKey) {
		this.rsltKey = rsltKey;
	}
	public void setRsltKeyType(String rsltKeyType) {
		this.rsltKeyType = rsltKeyType;
	}
	/**
	 * Affects getResultCode, because that getter reads rsltTableCode.
	 */
	public void setRsltTableCode(String rsltTableCode) {
		this.rsltTableCode = rsltTableCode;
	}
	/**
	 * Replacing this definition without NOT NULL drops that constraint from what getResultCodeType
	 * returns.
	 */
	public void setRsltTableCodeType(String rsltTableCodeType) {
		this.rsltTableCodeType = rsltTableCodeType;
	}
	public void setRsltTableType(String rsltTableType) {
		this.rsltTableType = rsltTableType;
	}
	public void setRsltTableTypeType(String rsltTableTypeType) {
		this.rsltTableTypeType = rsltTableTypeType;
	}
	/**
	 * Affects getResultExplanation, which otherwise returns "RSLT_EXPLA".
	 */
	public void setRsltExplanation(String rsltExplanation) {
		this.rsltExplanation = rsltExplanation;
	}
	public void setRsltExplanationType(String rsltExplanationType) {
		this.rsltExplanationType = rsltExplanationType;
	}
	/**
	 * Affects getMonitorKeyColumn, because that getter reads duplexKey.
	 */
	public void setDuplexKey(String duplexKey) {
		this.duplexKey = duplexKey;
	}
	public void setDuplexKeyType(String duplexKeyType) {
		this.duplexKeyType = duplexKeyType;
	}
	/**
	 * Affects getRoleColumn, because that getter reads duplexId.
	 */
	public void setDuplexId(String duplexId) {
		this.duplexId = duplexId;
	}
	public void setDuplexIdType(String duplexIdType) {
		this.duplexIdType = duplexIdType;
	}
	public void setDuplexAddress(String duplexAddress) {
		this.duplexAddress = duplexAddress;
	}
	public void setDuplexAddressType(String duplexAddressType) {
		this.duplexAddressType = duplexAddressType;
	}
	public void setDuplexName(String duplexName) {
		this.duplexName = duplexName;
	}
	public void setDuplexNameType(String duplexNameType) {
		this.duplexNameType = duplexNameType;
	}
	/**
	 * Changes the DUPLEX_ALIVE name; its 'N' default is held in duplexAliveType.
	 */
	public void setDuplexAlive(String duplexAlive) {
		this.duplexAlive = duplexAlive;
	}
	public void setDuplexAliveType(String duplexAliveType) {
		this.duplexAliveType = duplexAliveType;
	}
	public void setDuplexStartDate(String duplexStartDate) {
		this.duplexStartDate = duplexStartDate;
	}
	public void setDuplexStartDateType(String duplexStartDateType) {
		this.duplexStartDateType = duplexStartDateType;
	}
	/**
	 * Affects getCreateTimeColumn, because that getter reads duplexAliveDate.
	 */
	public void setDuplexAliveDate(String duplexAliveDate) {
		this.duplexAliveDate = duplexAliveDate;
	}
	public void setDuplexAliveDateType(String duplexAliveDateType) {
		this.duplexAliveDateType = duplexAliveDateType;
	}
	public void setDuplexDieDate(String duplexDieDate) {
		this.duplexDieDate = duplexDieDate;
	}
	/**
	 * Last setter, replacing the DUPLEX_DIE_DATE definition read by getDuplexDieDateType.
	 */
	public void setDuplexDieDateType(String duplexDieDateType) {
		this.duplexDieDateType = duplexDieDateType;
	}
}
