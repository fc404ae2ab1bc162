/*
 * Holds database column names and their SQL column-definition strings as mutable instance fields,
 * and hands each one out through a getter that overrides ColumnNames and a plain setter. The
 * fields form blocks: a message table (name field X paired with definition field XType), a repeat
 * of that block with the same column names under Second fields served by the Copy getters, a
 * result-code block, and a duplex block. Nothing is computed; every getter returns whatever its
 * field holds at call time. A setter only changes what its own getter returns on this instance
 * afterwards, so replacements must happen before any code reads the getters.
 */
package kr.co.belsano.db.sql;

import kr.co.belsano.db.sql.ColumnNames;

/**
 * Each instance starts with the same literal names and definitions from the field initializers and
 * has no constructor of its own. The fields have package access, so code in kr.co.belsano.db.sql
 * can read or overwrite them directly, skipping the setters. Several getters take names that
 * differ from their field, such as getAppIdColumn reading msgType, so a field is not always found
 * under a getter of the same name.
 */
public class SmsColumns2 implements ColumnNames {

    /**
     * DB_DATE is the only column here with no companion definition field; getDbDate returns just
     * this name, and setDbDate is its only writer.
     */
    String dbDate = "DB_DATE";
    /**
     * Not returned by any getMsgType method. The interface reaches this "MSG_TYPE" name through
     * getAppIdColumn, and setMsgType replaces it.
     */
    String msgType = "MSG_TYPE";
    String msgKey = "MSG_KEY";
    /**
     * The definition string is T-SQL text with the name left out. IDENTITY(1,1) makes the database
     * number rows itself, starting at 1 and adding 1 per insert, so the first three rows get 1, 2
     * and 3. An INSERT that gives MSG_KEY an explicit value fails unless IDENTITY_INSERT is on for
     * the table.
     */
    String msgKeyType = "INT   IDENTITY(1,1)  NOT NULL";
    String subId = "SUB_ID";
    /**
     * Every XType field holds the SQL type together with any DEFAULT and NOT NULL clauses. A
     * caller pairs it with the name field only by convention; no code here ties getSubId to
     * getSubIdType.
     */
    String subIdType = "VARCHAR(30)";

    String userKey = "USER_KEY";
    /**
     * A bare INT with no NOT NULL, so USER_KEY may be left null on insert, unlike MSG_KEY above.
     */
    String userKeyType = "INT";
    String userGroup = "USER_GROUP";
    String userGroupType = "VARCHAR(30)";
    String userId = "USER_ID";
    String userIdType = "VARCHAR(30)";
    String userJobId = "USER_JOBID";
    String userJobIdType = "VARCHAR(40)";

    /**
     * Read through getStateColumn rather than a getCenterKey method, while its definition is read
     * through getCenterKeyType. setCenterKey changes what getStateColumn returns.
     */
    String centerKey = "CENTER_KEY";
    /**
     * NUMERIC(2, 0) stores whole numbers with at most two digits, so the range is -99 to 99: 99
     * fits and 100 overflows. An insert that omits CENTER_KEY stores 1.
     */
    String centerKeyType = "NUMERIC(2, 0)    DEFAULT 1 NOT NULL";
    String msgPriority = "MSG_PRIORITY";
    /**
     * Same two-digit range as CENTER_KEY, but an omitted MSG_PRIORITY stores 3.
     */
    String msgPriorityType = "NUMERIC(2, 0)    DEFAULT 3 NOT NULL";
    /**
     * Read through getFlagColumn, while its definition comes from getMsgStateType; setMsgState is
     * the matching writer.
     */
    String msgState = "MSG_STATE";
    String msgStateType = "NUMERIC(2, 0)    DEFAULT 1 NOT NULL";
    String inputDate = "INPUT_DATE";
    /**
     * DEFAULT( GETDATE() ) has SQL Server fill in the server's current date and time when an
     * insert leaves INPUT_DATE out. NOT NULL rejects an explicit null.
     */
    String inputDateType = "DATETIME          DEFAULT( GETDATE() ) NOT NULL";

    /**
     * Read through getGroupColumn. Like INPUT_DATE, an insert that omits it gets the server time
     * at insert.
     */
    String resDate = "RES_DATE";
    String resDateType = "DATETIME          DEFAULT( GETDATE() ) NOT NULL";
    String queDate = "QUE_DATE";
    /**
     * No default and no NOT NULL, so a new row carries null in QUE_DATE until an update fills it.
     * SENT_DATE, RSLT_DATE and REPORT_DATE below follow the same pattern.
     */
    String queDateType = "DATETIME";
    String sentDate = "SENT_DATE";
    String sentDateType = "DATETIME";
    String rsltDate = "RSLT_DATE";
    String rsltDateType = "DATETIME";
    String reportDate = "REPORT_DATE";
    String reportDateType = "DATETIME";

    String rsltCode = "RSLT_CODE";
    /**
     * Four characters at most. A longer code does not fit the column, so values written here must
     * stay within that width.
     */
    String rsltCodeType = "VARCHAR(4)";
    String rsltNet = "RSLT_NET";
    /**
     * RSLT_NET and RSLT_TYPE are both three characters wide, one less than RSLT_CODE.
     */
    String rsltNetType = "VARCHAR(3)";
    String rsltType = "RSLT_TYPE";
    String rsltTypeType = "VARCHAR(3)";
    /**
     * Read through getLevelColumn rather than a getSentCount method; setSentCount is the writer
     * that getLevelColumn reflects.
     */
    String sentCount = "SENT_COUNT";
    /**
     * Two-digit range again (-99 to 99), starting at 0 when an insert omits it. A counter that
     * reaches 99 cannot be stepped to 100 in this column.
     */
    String sentCountType = "NUMERIC(2, 0)    DEFAULT 0 NOT NULL";
    String historyMsgType = "HISTORY_MSG_TYPE";
    /**
     * Width 23, wider than the single-code columns. HISTORY_RSLT_CODE below is 28 wide.
     */
    String historyMsgTypeType = "VARCHAR(23)";
    String historyRsltCode = "HISTORY_RSLT_CODE";
    String historyRsltCodeType = "VARCHAR(28)";

    String identifier = "IDENTIFIER";
    /**
     * Nine characters at most, nullable, with no default.
     */
    String identifierType = "VARCHAR(9)";
    String phone = "PHONE";
    /**
     * NOT NULL with no DEFAULT, so any insert must supply PHONE; the same holds for CALLBACK
     * below. Both allow up to 20 characters.
     */
    String phoneType = "VARCHAR(20)   NOT NULL";
    String callback = "CALLBACK";
    String callbackType = "VARCHAR(20)   NOT NULL";

    String msgType1 = "MSG_TYPE_1";
    /**
     * Slot 1 has a text default 'SMS' and NOT NULL, so an insert that leaves MSG_TYPE_1 out still
     * gets a value. CONTENTS_TYPE_1 below carries the same default.
     */
    String msgType1Type = "VARCHAR(3)    DEFAULT 'SMS' NOT NULL";
    String contentsType1 = "CONTENTS_TYPE_1";
    String contentsType1Type = "VARCHAR(3)    DEFAULT 'SMS' NOT NULL";
    String queDate1 = "QUE_DATE_1";
    /**
     * QUE_DATE_1 and SENT_DATE_1 are plain nullable DATETIME columns with no default.
     */
    String queDate1Type = "DATETIME";
    String sentDate1 = "SENT_DATE_1";
    String sentDate1Type = "DATETIME";

    String msgType2 = "MSG_TYPE_2";
    /**
     * Slots 2 and 3 use the same three-character width as slot 1 but drop both the default and NOT
     * NULL, so those columns are null unless written.
     */
    String msgType2Type = "VARCHAR(3)";
    String contentsType2 = "CONTENTS_TYPE_2";
    String contentsType2Type = "VARCHAR(3)";
    String queDate2 = "QUE_DATE_2";
    String queDate2Type = "DATETIME";
    String sentDate2 = "SENT_DATE_2";
    String sentDate2Type = "DATETIME";

    String msgType3 = "MSG_TYPE_3";
    String msgType3Type = "VARCHAR(3)";
    String contentsType3 = "CONTENTS_TYPE_3";
    String contentsType3Type = "VARCHAR(3)";
    String queDate3 = "QUE_DATE_3";
    /**
     * The slot 3 dates match slots 1 and 2: nullable DATETIME with no default.
     */
    String queDate3Type = "DATETIME";
    String sentDate3 = "SENT_DATE_3";
    String sentDate3Type = "DATETIME";

    /**
     * The interface reads this group through getMsgResultCode, getMsgResultNet, getMsgResultDate
     * and getMsgReportDate, while the definitions keep the Xms names, for example
     * getXmsRsltCodeType.
     */
    String xmsRsltCode = "XMS_RSLT_CODE";
    /**
     * The widths mirror the plain result columns: 4 for the code and 3 for the net.
     */
    String xmsRsltCodeType = "VARCHAR(4)";
    String xmsRsltNet = "XMS_RSLT_NET";
    String xmsRsltNetType = "VARCHAR(3)";
    String xmsRsltDate = "XMS_RSLT_DATE";
    String xmsRsltDateType = "DATETIME";
    String xmsReportDate = "XMS_REPORT_DATE";
    String xmsReportDateType = "DATETIME";

    /**
     * The interface reads this group through getAltResultCode, getAltResultNet, getAltResultDate
     * and getAltReportDate. The definition getters keep the Rslt spelling, for example
     * getAltRsltCodeType.
     */
    String altRsltCode = "ALT_RSLT_CODE";
    String altRsltCodeType = "VARCHAR(4)";
    String altRsltNet = "ALT_RSLT_NET";
    String altRsltNetType = "VARCHAR(3)";
    String altRsltDate = "ALT_RSLT_DATE";
    String altRsltDateType = "DATETIME";
    String altReportDate = "ALT_REPORT_DATE";
    String altReportDateType = "DATETIME";

    /**
     * The interface reads this group through getRcsResultCode, getRcsResultNet, getRcsResultDate
     * and getRcsReportDate, with definitions from getRcsRsltCodeType and its neighbours.
     */
    String rcsRsltCode = "RCS_RSLT_CODE";
    String rcsRsltCodeType = "VARCHAR(4)";
    String rcsRsltNet = "RCS_RSLT_NET";
    String rcsRsltNetType = "VARCHAR(3)";
    String rcsRsltDate = "RCS_RSLT_DATE";
    String rcsRsltDateType = "DATETIME";
    String rcsReportDate = "RCS_REPORT_DATE";
    String rcsReportDateType = "DATETIME";

    String xmsSubject = "XMS_SUBJECT";
    /**
     * Sixty characters at most for the subject.
     */
    String xmsSubjectType = "VARCHAR(60)";
    String xmsText = "XMS_TEXT";
    /**
     * The longest text columns here, XMS_TEXT, ALT_JSON and RCS_JSON, are all capped at 4000.
     */
    String xmsTextType = "VARCHAR(4000)";
    String xmsFileName1 = "XMS_FILE_NAME_1";
    /**
     * The three file-name columns share the 255 limit and are nullable.
     */
    String xmsFileName1Type = "VARCHAR(255)";
    String xmsFileName2 = "XMS_FILE_NAME_2";
    String xmsFileName2Type = "VARCHAR(255)";
    String xmsFileName3 = "XMS_FILE_NAME_3";
    String xmsFileName3Type = "VARCHAR(255)";

    String altCountryCode = "ALT_COUNTRY_CODE";
    /**
     * The default is the quoted text '82', not a number. NOT NULL means an explicit null is
     * rejected, while an omitted value gets that text.
     */
    String altCountryCodeType = "VARCHAR(5)    DEFAULT '82' NOT NULL";
    String altSenderKey = "ALT_SENDER_KEY";
    String altSenderKeyType = "VARCHAR(40)";
    String altTemplateCode = "ALT_TEMPLATE_CODE";
    String altTemplateCodeType = "VARCHAR(30)";
    String altJson = "ALT_JSON";
    String altJsonType = "VARCHAR(4000)";

    String rcsBrandKey = "RCS_BRAND_KEY";
    /**
     * Eighteen characters at most; RCS_MESSAGE_BASE_ID below allows 100.
     */
    String rcsBrandKeyType = "VARCHAR(18)";
    String rcsMessageBaseId = "RCS_MESSAGE_BASE_ID";
    String rcsMessageBaseIdType = "VARCHAR(100)";
    String rcsJson = "RCS_JSON";
    String rcsJsonType = "VARCHAR(4000)";

    /**
     * The Second block reuses the same column name strings as the first block, but in separate
     * fields. getMsgKeyCopy reads this one, and setMsgKey does not touch it; renaming a column in
     * both blocks takes both setters.
     */
    String msgKeySecond = "MSG_KEY";
    /**
     * Unlike msgKeyType, there is no IDENTITY here. A table defined from the Copy types takes
     * MSG_KEY values from the insert, so rows can keep the number generated in the IDENTITY table.
     */
    String msgKeySecondType = "INT   NOT NULL";
    String subIdSecond = "SUB_ID";
    /**
     * From here to rcsJsonSecondType, each Second definition matches its first-block twin
     * character for character. Only the MSG_KEY pair differs.
     */
    String subIdSecondType = "VARCHAR(30)";

    String userKeySecond = "USER_KEY";
    String userKeySecondType = "INT";
    String userGroupSecond = "USER_GROUP";
    String userGroupSecondType = "VARCHAR(30)";
    String userIdSecond = "USER_ID";
    String userIdSecondType = "VARCHAR(30)";
    String userJobIdSecond = "USER_JOBID";
    String userJobIdSecondType = "VARCHAR(40)";

    String centerKeySecond = "CENTER_KEY";
    /**
     * Same two-digit NUMERIC with default 1 as centerKeyType. getCenterKeyCopy reads the name
     * directly, without the getStateColumn remapping that the first block uses.
     */
    String centerKeySecondType = "NUMERIC(2, 0)    DEFAULT 1 NOT NULL";
    String msgPrioritySecond = "MSG_PRIORITY";
    String msgPrioritySecondType = "NUMERIC(2, 0)    DEFAULT 3 NOT NULL";
    /**
     * Reached through getMsgStateCopy, so the Second block has no counterpart of the getFlagColumn
     * remapping.
     */
    String msgStateSecond = "MSG_STATE";
    String msgStateSecondType = "NUMERIC(2, 0)    DEFAULT 1 NOT NULL";
    String inputDateSecond = "INPUT_DATE";
    String inputDateSecondType = "DATETIME          DEFAULT( GETDATE() ) NOT NULL";

    /**
     * Read by getResDateCopy, where the first-block RES_DATE goes out through getGroupColumn.
     */
    String resDateSecond = "RES_DATE";
    String resDateSecondType = "DATETIME          DEFAULT( GETDATE() ) NOT NULL";
    String queDateSecond = "QUE_DATE";
    String queDateSecondType = "DATETIME";
    String sentDateSecond = "SENT_DATE";
    String sentDateSecondType = "DATETIME";
    String rsltDateSecond = "RSLT_DATE";
    String rsltDateSecondType = "DATETIME";
    String reportDateSecond = "REPORT_DATE";
    String reportDateSecondType = "DATETIME";

    String rsltCodeSecond = "RSLT_CODE";
    String rsltCodeSecondType = "VARCHAR(4)";
    String rsltNetSecond = "RSLT_NET";
    String rsltNetSecondType = "VARCHAR(3)";
    String rsltTypeSecond = "RSLT_TYPE";
    String rsltTypeSecondType = "VARCHAR(3)";
    /**
     * Read by getSentCountCopy, while the first-block twin goes out through getLevelColumn.
     */
    String sentCountSecond = "SENT_COUNT";
    String sentCountSecondType = "NUMERIC(2, 0)    DEFAULT 0 NOT NULL";
    String historyMsgTypeSecond = "HISTORY_MSG_TYPE";
    String historyMsgTypeSecondType = "VARCHAR(23)";
    String historyRsltCodeSecond = "HISTORY_RSLT_CODE";
    String historyRsltCodeSecondType = "VARCHAR(28)";

    String identifierSecond = "IDENTIFIER";
    String identifierSecondType = "VARCHAR(9)";
    String phoneSecond = "PHONE";
    String phoneSecondType = "VARCHAR(20)   NOT NULL";
    String callbackSecond = "CALLBACK";
    String callbackSecondType = "VARCHAR(20)   NOT NULL";

    String msgType1Second = "MSG_TYPE_1";
    String msgType1SecondType = "VARCHAR(3)    DEFAULT 'SMS' NOT NULL";
    String contentsType1Second = "CONTENTS_TYPE_1";
    String contentsType1SecondType = "VARCHAR(3)    DEFAULT 'SMS' NOT NULL";
    String queDate1Second = "QUE_DATE_1";
    String queDate1SecondType = "DATETIME";
    String sentDate1Second = "SENT_DATE_1";
    String sentDate1SecondType = "DATETIME";

    String msgType2Second = "MSG_TYPE_2";
    String msgType2SecondType = "VARCHAR(3)";
    String contentsType2Second = "CONTENTS_TYPE_2";
    String contentsType2SecondType = "VARCHAR(3)";
    String queDate2Second = "QUE_DATE_2";
    String queDate2SecondType = "DATETIME";
    String sentDate2Second = "SENT_DATE_2";
    String sentDate2SecondType = "DATETIME";

    String msgType3Second = "MSG_TYPE_3";
    String msgType3SecondType = "VARCHAR(3)";
    String contentsType3Second = "CONTENTS_TYPE_3";
    String contentsType3SecondType = "VARCHAR(3)";
    String queDate3Second = "QUE_DATE_3";
    String queDate3SecondType = "DATETIME";
    String sentDate3Second = "SENT_DATE_3";
    String sentDate3SecondType = "DATETIME";

    /**
     * Read by getXmsRsltCodeCopy, keeping the Xms spelling that the first block hides behind
     * getMsgResultCode.
     */
    String xmsRsltCodeSecond = "XMS_RSLT_CODE";
    String xmsRsltCodeSecondType = "VARCHAR(4)";
    String xmsRsltNetSecond = "XMS_RSLT_NET";
    String xmsRsltNetSecondType = "VARCHAR(3)";
    String xmsRsltDateSecond = "XMS_RSLT_DATE";
    String xmsRsltDateSecondType = "DATETIME";
    String xmsReportDateSecond = "XMS_REPORT_DATE";
    String xmsReportDateSecondType = "DATETIME";

    String altRsltCodeSecond = "ALT_RSLT_CODE";
    String altRsltCodeSecondType = "VARCHAR(4)";
    String altRsltNetSecond = "ALT_RSLT_NET";
    String altRsltNetSecondType = "VARCHAR(3)";
    String altRsltDateSecond = "ALT_RSLT_DATE";
    String altRsltDateSecondType = "DATETIME";
    String altReportDateSecond = "ALT_REPORT_DATE";
    String altReportDateSecondType = "DATETIME";

    String rcsRsltCodeSecond = "RCS_RSLT_CODE";
    String rcsRsltCodeSecondType = "VARCHAR(4)";
    String rcsRsltNetSecond = "RCS_RSLT_NET";
    String rcsRsltNetSecondType = "VARCHAR(3)";
    String rcsRsltDateSecond = "RCS_RSLT_DATE";
    String rcsRsltDateSecondType = "DATETIME";
    String rcsReportDateSecond = "RCS_REPORT_DATE";
    String rcsReportDateSecondType = "DATETIME";

    String xmsSubjectSecond = "XMS_SUBJECT";
    String xmsSubjectSecondType = "VARCHAR(60)";
    String xmsTextSecond = "XMS_TEXT";
    String xmsTextSecondType = "VARCHAR(4000)";
    String xmsFileName1Second = "XMS_FILE_NAME_1";
    String xmsFileName1SecondType = "VARCHAR(255)";
    String xmsFileName2Second = "XMS_FILE_NAME_2";
    String xmsFileName2SecondType = "VARCHAR(255)";
    String xmsFileName3Second = "XMS_FILE_NAME_3";
    String xmsFileName3SecondType = "VARCHAR(255)";

    String altCountryCodeSecond = "ALT_COUNTRY_CODE";
    /**
     * Same '82' text default and NOT NULL as altCountryCodeType.
     */
    String altCountryCodeSecondType = "VARCHAR(5)    DEFAULT '82' NOT NULL";
    String altSenderKeySecond = "ALT_SENDER_KEY";
    String altSenderKeySecondType = "VARCHAR(40)";
    String altTemplateCodeSecond = "ALT_TEMPLATE_CODE";
    String altTemplateCodeSecondType = "VARCHAR(30)";
    String altJsonSecond = "ALT_JSON";
    String altJsonSecondType = "VARCHAR(4000)";

    String rcsBrandKeySecond = "RCS_BRAND_KEY";
    String rcsBrandKeySecondType = "VARCHAR(18)";
    String rcsMessageBaseIdSecond = "RCS_MESSAGE_BASE_ID";
    String rcsMessageBaseIdSecondType = "VARCHAR(100)";
    String rcsJsonSecond = "RCS_JSON";
    String rcsJsonSecondType = "VARCHAR(4000)";

    /**
     * The result-code block numbers its rows itself with IDENTITY(1,1), like MSG_KEY in the first
     * block.
     */
    String rsltKey = "RSLT_KEY";
    String rsltKeyType = "INT   IDENTITY(1,1)  NOT NULL";
    /**
     * The third field in this class to hold "RSLT_CODE", after rsltCode and rsltCodeSecond. Its
     * definition adds NOT NULL, so getRsltCodeType and getRsltCodeCopyType return "VARCHAR(4)"
     * while getResultCodeType returns "VARCHAR(4)  NOT NULL".
     */
    String rsltCodeDetail = "RSLT_CODE";
    String rsltCodeDetailType = "VARCHAR(4)  NOT NULL";
    /**
     * Also shares the "RSLT_TYPE" name with the message blocks. Like them, it stays nullable with
     * width 3.
     */
    String rsltTypeDetail = "RSLT_TYPE";
    String rsltTypeDetailType = "VARCHAR(3)";
    /**
     * Up to 200 characters, read through getResultExplanation.
     */
    String rsltExpla = "RSLT_EXPLA";
    String rsltExplaType = "VARCHAR(200)";

    String duplexKey = "DUPLEX_KEY";
    /**
     * Read through getMonitorKeyColumn. It gets identity numbering from 1 like the other key
     * columns.
     */
    String duplexKeyType = "INT   IDENTITY(1,1)  NOT NULL";
    String duplexId = "DUPLEX_ID";
    /**
     * Read through getRoleColumn. An insert that omits DUPLEX_ID stores the text 'SLAVE', and NOT
     * NULL forbids an explicit null.
     */
    String duplexIdType = "VARCHAR(20) DEFAULT 'SLAVE'     NOT NULL";
    String duplexAddress = "DUPLEX_ADDRESS";
    String duplexAddressType = "VARCHAR(50)";
    String duplexName = "DUPLEX_NAME";
    String duplexNameType = "VARCHAR(50)";
    String duplexAlive = "DUPLEX_ALIVE";
    /**
     * CHAR(1) holds exactly one character. An insert that omits it gets 'N'.
     */
    String duplexAliveType = "CHAR(1)     DEFAULT 'N'     NOT NULL";
    String duplexStartDate = "DUPLEX_START_DATE";
    String duplexStartDateType = "DATETIME";
    /**
     * Read through getCreateTimeColumn, not a getDuplexAliveDate method. DUPLEX_START_DATE and
     * DUPLEX_DIE_DATE alongside are plain getters; all three are nullable with no default.
     */
    String duplexAliveDate = "DUPLEX_ALIVE_DATE";
    String duplexAliveDateType = "DATETIME";
    String duplexDieDate = "DUPLEX_DIE_DATE";
    String duplexDieDateType = "DATETIME";

    @Override
    public String getDbDate() {
        // Returns the name without a definition, since no DB_DATE type field exists to pair with
        // it.
        return dbDate;
    }

    /**
     * Maps the interface's app-id column to the MSG_TYPE name. With the initial state this returns
     * "MSG_TYPE", and after setMsgType("X") it returns "X".
     */
    @Override
    public String getAppIdColumn() {
        return msgType;
    }

    @Override
    public String getMsgKey() {
        return msgKey;
    }

    @Override
    public String getMsgKeyType() {
        // Returns the whole definition, including IDENTITY(1,1) and NOT NULL, so a caller that
        // appends it after the column name gets a complete T-SQL column clause.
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
     * Maps the state column to CENTER_KEY and returns "CENTER_KEY" until setCenterKey replaces it.
     * Its definition still comes from getCenterKeyType.
     */
    @Override
    public String getStateColumn() {
        return centerKey;
    }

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
     * Maps the flag column to the MSG_STATE name; setMsgState changes the result.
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
     * Maps the group column to RES_DATE, whose definition carries the GETDATE() default.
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
     * Maps the level column to SENT_COUNT, the two-digit counter that starts at 0.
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
     * Returns the XMS_RSLT_CODE name under the message-result spelling; setXmsRsltCode changes it.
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
     * Message-result spelling for the XMS_RSLT_NET name.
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
     * Message-result spelling for XMS_RSLT_DATE.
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
     * Message-report spelling for XMS_REPORT_DATE.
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
     * Result spelling of the getter over altRsltCode; setAltRsltCode changes what it returns.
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
     * Result spelling over rcsRsltCode; setRcsRsltCode is the matching writer.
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
     * The Copy getters read the Second fields. On a fresh instance this returns "MSG_KEY", the
     * same text as getMsgKey, but the two diverge once either setter runs.
     */
    @Override
    public String getMsgKeyCopy() {
        return msgKeySecond;
    }

    @Override
    public String getMsgKeyCopyType() {
        // Returns "INT   NOT NULL", without the IDENTITY clause that getMsgKeyType carries.
        return msgKeySecondType;
    }

    @Override
    public String getSubIdCopy() {
        return subIdSecond;
    }

    @Override
    public String getSubIdCopyType() {
        return subIdSecondType;
    }

    @Override
    public String getUserKeyCopy() {
        return userKeySecond;
    }

    @Override
    public String getUserKeyCopyType() {
        return userKeySecondType;
    }

    @Override
    public String getUserGroupCopy() {
        return userGroupSecond;
    }

    @Override
    public String getUserGroupCopyType() {
        return userGroupSecondType;
    }

    @Override
    public String getUserIdCopy() {
        return userIdSecond;
    }

    @Override
    public String getUserIdCopyType() {
        return userIdSecondType;
    }

    @Override
    public String getUserJobIdCopy() {
        return userJobIdSecond;
    }

    @Override
    public String getUserJobIdCopyType() {
        return userJobIdSecondType;
    }

    @Override
    public String getCenterKeyCopy() {
        // Returns the Second CENTER_KEY name directly. In the first block the same name is reached
        // only through getStateColumn.
        return centerKeySecond;
    }

    @Override
    public String getCenterKeyCopyType() {
        return centerKeySecondType;
    }

    @Override
    public String getMsgPriorityCopy() {
        return msgPrioritySecond;
    }

    @Override
    public String getMsgPriorityCopyType() {
        return msgPrioritySecondType;
    }

    @Override
    public String getMsgStateCopy() {
        return msgStateSecond;
    }

    @Override
    public String getMsgStateCopyType() {
        return msgStateSecondType;
    }

    @Override
    public String getInputDateCopy() {
        return inputDateSecond;
    }

    @Override
    public String getInputDateCopyType() {
        return inputDateSecondType;
    }

    @Override
    public String getResDateCopy() {
        return resDateSecond;
    }

    @Override
    public String getResDateCopyType() {
        return resDateSecondType;
    }

    @Override
    public String getQueDateCopy() {
        return queDateSecond;
    }

    @Override
    public String getQueDateCopyType() {
        return queDateSecondType;
    }

    @Override
    public String getSentDateCopy() {
        return sentDateSecond;
    }

    @Override
    public String getSentDateCopyType() {
        return sentDateSecondType;
    }

    @Override
    public String getRsltDateCopy() {
        return rsltDateSecond;
    }

    @Override
    public String getRsltDateCopyType() {
        return rsltDateSecondType;
    }

    @Override
    public String getReportDateCopy() {
        return reportDateSecond;
    }

    @Override
    public String getReportDateCopyType() {
        return reportDateSecondType;
    }

    @Override
    public String getRsltCodeCopy() {
        // On a fresh instance, returns the same "RSLT_CODE" as getRsltCode and getResultCode, each
        // read from its own field.
        return rsltCodeSecond;
    }

    @Override
    public String getRsltCodeCopyType() {
        return rsltCodeSecondType;
    }

    @Override
    public String getRsltNetCopy() {
        return rsltNetSecond;
    }

    @Override
    public String getRsltNetCopyType() {
        return rsltNetSecondType;
    }

    @Override
    public String getRsltTypeCopy() {
        return rsltTypeSecond;
    }

    @Override
    public String getRsltTypeCopyType() {
        return rsltTypeSecondType;
    }

    @Override
    public String getSentCountCopy() {
        // Copy-block SENT_COUNT, read directly rather than through a level-column getter.
        return sentCountSecond;
    }

    @Override
    public String getSentCountCopyType() {
        return sentCountSecondType;
    }

    @Override
    public String getHistoryMsgTypeCopy() {
        return historyMsgTypeSecond;
    }

    @Override
    public String getHistoryMsgTypeCopyType() {
        return historyMsgTypeSecondType;
    }

    @Override
    public String getHistoryRsltCodeCopy() {
        return historyRsltCodeSecond;
    }

    @Override
    public String getHistoryRsltCodeCopyType() {
        return historyRsltCodeSecondType;
    }

    @Override
    public String getIdentifierCopy() {
        return identifierSecond;
    }

    @Override
    public String getIdentifierCopyType() {
        return identifierSecondType;
    }

    @Override
    public String getPhoneCopy() {
        return phoneSecond;
    }

    @Override
    public String getPhoneCopyType() {
        return phoneSecondType;
    }

    @Override
    public String getCallbackCopy() {
        return callbackSecond;
    }

    @Override
    public String getCallbackCopyType() {
        return callbackSecondType;
    }

    @Override
    public String getMsgType1Copy() {
        return msgType1Second;
    }

    @Override
    public String getMsgType1CopyType() {
        return msgType1SecondType;
    }

    @Override
    public String getContentsType1Copy() {
        return contentsType1Second;
    }

    @Override
    public String getContentsType1CopyType() {
        return contentsType1SecondType;
    }

    @Override
    public String getQueDate1Copy() {
        return queDate1Second;
    }

    @Override
    public String getQueDate1CopyType() {
        return queDate1SecondType;
    }

    @Override
    public String getSentDate1Copy() {
        return sentDate1Second;
    }

    @Override
    public String getSentDate1CopyType() {
        return sentDate1SecondType;
    }

    @Override
    public String getMsgType2Copy() {
        return msgType2Second;
    }

    @Override
    public String getMsgType2CopyType() {
        return msgType2SecondType;
    }

    @Override
    public String getContentsType2Copy() {
        return contentsType2Second;
    }

    @Override
    public String getContentsType2CopyType() {
        return contentsType2SecondType;
    }

    @Override
    public String getQueDate2Copy() {
        return queDate2Second;
    }

    @Override
    public String getQueDate2CopyType() {
        return queDate2SecondType;
    }

    @Override
    public String getSentDate2Copy() {
        return sentDate2Second;
    }

    @Override
    public String getSentDate2CopyType() {
        return sentDate2SecondType;
    }

    @Override
    public String getMsgType3Copy() {
        return msgType3Second;
    }

    @Override
    public String getMsgType3CopyType() {
        return msgType3SecondType;
    }

    @Override
    public String getContentsType3Copy() {
        return contentsType3Second;
    }

    @Override
    public String getContentsType3CopyType() {
        return contentsType3SecondType;
    }

    @Override
    public String getQueDate3Copy() {
        return queDate3Second;
    }

    @Override
    public String getQueDate3CopyType() {
        return queDate3SecondType;
    }

    @Override
    public String getSentDate3Copy() {
        return sentDate3Second;
    }

    @Override
    public String getSentDate3CopyType() {
        return sentDate3SecondType;
    }

    @Override
    public String getXmsRsltCodeCopy() {
        return xmsRsltCodeSecond;
    }

    @Override
    public String getXmsRsltCodeCopyType() {
        return xmsRsltCodeSecondType;
    }

    @Override
    public String getXmsRsltNetCopy() {
        return xmsRsltNetSecond;
    }

    @Override
    public String getXmsRsltNetCopyType() {
        return xmsRsltNetSecondType;
    }

    @Override
    public String getXmsRsltDateCopy() {
        return xmsRsltDateSecond;
    }

    @Override
    public String getXmsRsltDateCopyType() {
        return xmsRsltDateSecondType;
    }

    @Override
    public String getXmsReportDateCopy() {
        return xmsReportDateSecond;
    }

    @Override
    public String getXmsReportDateCopyType() {
        return xmsReportDateSecondType;
    }

    @Override
    public String getAltRsltCodeCopy() {
        return altRsltCodeSecond;
    }

    @Override
    public String getAltRsltCodeCopyType() {
        return altRsltCodeSecondType;
    }

    @Override
    public String getAltRsltNetCopy() {
        return altRsltNetSecond;
    }

    @Override
    public String getAltRsltNetCopyType() {
        return altRsltNetSecondType;
    }

    @Override
    public String getAltRsltDateCopy() {
        return altRsltDateSecond;
    }

    @Override
    public String getAltRsltDateCopyType() {
        return altRsltDateSecondType;
    }

    @Override
    public String getAltReportDateCopy() {
        return altReportDateSecond;
    }

    @Override
    public String getAltReportDateCopyType() {
        return altReportDateSecondType;
    }

    @Override
    public String getRcsRsltCodeCopy() {
        return rcsRsltCodeSecond;
    }

    @Override
    public String getRcsRsltCodeCopyType() {
        return rcsRsltCodeSecondType;
    }

    @Override
    public String getRcsRsltNetCopy() {
        return rcsRsltNetSecond;
    }

    @Override
    public String getRcsRsltNetCopyType() {
        return rcsRsltNetSecondType;
    }

    @Override
    public String getRcsRsltDateCopy() {
        return rcsRsltDateSecond;
    }

    @Override
    public String getRcsRsltDateCopyType() {
        return rcsRsltDateSecondType;
    }

    @Override
    public String getRcsReportDateCopy() {
        return rcsReportDateSecond;
    }

    @Override
    public String getRcsReportDateCopyType() {
        return rcsReportDateSecondType;
    }

    @Override
    public String getXmsSubjectCopy() {
        return xmsSubjectSecond;
    }

    @Override
    public String getXmsSubjectCopyType() {
        return xmsSubjectSecondType;
    }

    @Override
    public String getXmsTextCopy() {
        return xmsTextSecond;
    }

    @Override
    public String getXmsTextCopyType() {
        return xmsTextSecondType;
    }

    @Override
    public String getXmsFileName1Copy() {
        return xmsFileName1Second;
    }

    @Override
    public String getXmsFileName1CopyType() {
        return xmsFileName1SecondType;
    }

    @Override
    public String getXmsFileName2Copy() {
        return xmsFileName2Second;
    }

    @Override
    public String getXmsFileName2CopyType() {
        return xmsFileName2SecondType;
    }

    @Override
    public String getXmsFileName3Copy() {
        return xmsFileName3Second;
    }

    @Override
    public String getXmsFileName3CopyType() {
        return xmsFileName3SecondType;
    }

    @Override
    public String getAltCountryCodeCopy() {
        return altCountryCodeSecond;
    }

    @Override
    public String getAltCountryCodeCopyType() {
        return altCountryCodeSecondType;
    }

    @Override
    public String getAltSenderKeyCopy() {
        return altSenderKeySecond;
    }

    @Override
    public String getAltSenderKeyCopyType() {
        return altSenderKeySecondType;
    }

    @Override
    public String getAltTemplateCodeCopy() {
        return altTemplateCodeSecond;
    }

    @Override
    public String getAltTemplateCodeCopyType() {
        return altTemplateCodeSecondType;
    }

    @Override
    public String getAltJsonCopy() {
        return altJsonSecond;
    }

    @Override
    public String getAltJsonCopyType() {
        return altJsonSecondType;
    }

    @Override
    public String getRcsBrandKeyCopy() {
        return rcsBrandKeySecond;
    }

    @Override
    public String getRcsBrandKeyCopyType() {
        return rcsBrandKeySecondType;
    }

    @Override
    public String getRcsMessageBaseIdCopy() {
        return rcsMessageBaseIdSecond;
    }

    @Override
    public String getRcsMessageBaseIdCopyType() {
        return rcsMessageBaseIdSecondType;
    }

    @Override
    public String getRcsJsonCopy() {
        return rcsJsonSecond;
    }

    @Override
    public String getRcsJsonCopyType() {
        return rcsJsonSecondType;
    }

    /**
     * The result-code block uses Result spellings for getters over the Rslt-named fields, for
     * example getResultKey over rsltKey.
     */
    @Override
    public String getResultKey() {
        return rsltKey;
    }

    @Override
    public String getResultKeyType() {
        return rsltKeyType;
    }

    @Override
    public String getResultCode() {
        // Reads rsltCodeDetail, not rsltCode, so setRsltCode leaves this result unchanged; only
        // setRsltCodeDetail moves it.
        return rsltCodeDetail;
    }

    @Override
    public String getResultCodeType() {
        // Only this RSLT_CODE definition includes NOT NULL.
        return rsltCodeDetailType;
    }

    @Override
    public String getResultType() {
        return rsltTypeDetail;
    }

    @Override
    public String getResultTypeType() {
        return rsltTypeDetailType;
    }

    @Override
    public String getResultExplanation() {
        // Reads rsltExpla; setRsltExpla is its writer.
        return rsltExpla;
    }

    @Override
    public String getResultExplanationType() {
        return rsltExplaType;
    }

    @Override
    public String getMonitorKeyColumn() {
        // Maps the monitor key column to DUPLEX_KEY, with the identity definition from
        // getDuplexKeyType.
        return duplexKey;
    }

    @Override
    public String getDuplexKeyType() {
        return duplexKeyType;
    }

    @Override
    public String getRoleColumn() {
        // Maps the role column to DUPLEX_ID, whose definition defaults to 'SLAVE'.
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

    @Override
    public String getCreateTimeColumn() {
        // Maps the create-time column to DUPLEX_ALIVE_DATE. setDuplexAliveDate changes it, and its
        // definition comes from getDuplexAliveDateType.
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

    @Override
    public String getDuplexDieDateType() {
        return duplexDieDateType;
    }

    // SET --------------------------------------------------------------------
    public void setDbDate(String value) {
        // Stores the argument as given, with no check. Passing null makes getDbDate return null
        // from then on, and the same holds for every setter below.
        this.dbDate = value;
    }

    public void setMsgType(String value) {
        // Changes what getAppIdColumn returns, because that getter reads msgType. For example,
        // after setMsgType("APP_ID"), getAppIdColumn() gives "APP_ID".
        this.msgType = value;
    }

    public void setMsgKey(String value) {
        this.msgKey = value;
    }

    public void setMsgKeyType(String value) {
        // Replaces the entire definition, constraints included. Passing "INT" alone drops both
        // IDENTITY(1,1) and NOT NULL from what getMsgKeyType returns.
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

    public void setCenterKey(String value) {
        // getStateColumn is the reader that sees this change.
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

    public void setMsgState(String value) {
        // getFlagColumn is the reader that sees this change.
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

    public void setResDate(String value) {
        // getGroupColumn is the reader that sees this change.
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

    public void setSentCount(String value) {
        // getLevelColumn is the reader that sees this change.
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

    public void setXmsRsltCode(String value) {
        // getMsgResultCode is the reader that sees this change. getXmsRsltCodeCopy keeps returning
        // the Second field.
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

    public void setAltRsltCode(String value) {
        // getAltResultCode reads the field this setter writes.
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

    public void setRcsRsltCode(String value) {
        // getRcsResultCode reads the field this setter writes.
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

    public void setAltCountryCode(String value) {
        // Setting a new name does not affect the '82' default, which lives in altCountryCodeType
        // and is changed only by setAltCountryCodeType.
        this.altCountryCode = value;
    }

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

    public void setMsgKeySecond(String value) {
        // Changes only the Copy-block name returned by getMsgKeyCopy. The first-block msgKey keeps
        // its value, so both setters are needed to rename MSG_KEY everywhere.
        this.msgKeySecond = value;
    }

    public void setMsgKeySecondType(String value) {
        // Replaces the Copy-block MSG_KEY definition. Setting it to the msgKeyType text would make
        // both definitions carry IDENTITY.
        this.msgKeySecondType = value;
    }

    public void setSubIdSecond(String value) {
        this.subIdSecond = value;
    }

    public void setSubIdSecondType(String value) {
        this.subIdSecondType = value;
    }

    public void setUserKeySecond(String value) {
        this.userKeySecond = value;
    }

    public void setUserKeySecondType(String value) {
        this.userKeySecondType = value;
    }

    public void setUserGroupSecond(String value) {
        this.userGroupSecond = value;
    }

    public void setUserGroupSecondType(String value) {
        this.userGroupSecondType = value;
    }

    public void setUserIdSecond(String value) {
        this.userIdSecond = value;
    }

    public void setUserIdSecondType(String value) {
        this.userIdSecondType = value;
    }

    public void setUserJobIdSecond(String value) {
        this.userJobIdSecond = value;
    }

    public void setUserJobIdSecondType(String value) {
        this.userJobIdSecondType = value;
    }

    public void setCenterKeySecond(String value) {
        this.centerKeySecond = value;
    }

    public void setCenterKeySecondType(String value) {
        this.centerKeySecondType = value;
    }

    public void setMsgPrioritySecond(String value) {
        this.msgPrioritySecond = value;
    }

    public void setMsgPrioritySecondType(String value) {
        this.msgPrioritySecondType = value;
    }

    public void setMsgStateSecond(String value) {
        this.msgStateSecond = value;
    }

    public void setMsgStateSecondType(String value) {
        this.msgStateSecondType = value;
    }

    public void setInputDateSecond(String value) {
        this.inputDateSecond = value;
    }

    public void setInputDateSecondType(String value) {
        this.inputDateSecondType = value;
    }

    public void setResDateSecond(String value) {
        this.resDateSecond = value;
    }

    public void setResDateSecondType(String value) {
        this.resDateSecondType = value;
    }

    public void setQueDateSecond(String value) {
        this.queDateSecond = value;
    }

    public void setQueDateSecondType(String value) {
        this.queDateSecondType = value;
    }

    public void setSentDateSecond(String value) {
        this.sentDateSecond = value;
    }

    public void setSentDateSecondType(String value) {
        this.sentDateSecondType = value;
    }

    public void setRsltDateSecond(String value) {
        this.rsltDateSecond = value;
    }

    public void setRsltDateSecondType(String value) {
        this.rsltDateSecondType = value;
    }

    public void setReportDateSecond(String value) {
        this.reportDateSecond = value;
    }

    public void setReportDateSecondType(String value) {
        this.reportDateSecondType = value;
    }

    public void setRsltCodeSecond(String value) {
        // Changes only getRsltCodeCopy. rsltCode and rsltCodeDetail, which start with the same
        // "RSLT_CODE" text, stay as they are.
        this.rsltCodeSecond = value;
    }

    public void setRsltCodeSecondType(String value) {
        this.rsltCodeSecondType = value;
    }

    public void setRsltNetSecond(String value) {
        this.rsltNetSecond = value;
    }

    public void setRsltNetSecondType(String value) {
        this.rsltNetSecondType = value;
    }

    public void setRsltTypeSecond(String value) {
        this.rsltTypeSecond = value;
    }

    public void setRsltTypeSecondType(String value) {
        this.rsltTypeSecondType = value;
    }

    public void setSentCountSecond(String value) {
        this.sentCountSecond = value;
    }

    public void setSentCountSecondType(String value) {
        this.sentCountSecondType = value;
    }

    public void setHistoryMsgTypeSecond(String value) {
        this.historyMsgTypeSecond = value;
    }

    public void setHistoryMsgTypeSecondType(String value) {
        this.historyMsgTypeSecondType = value;
    }

    public void setHistoryRsltCodeSecond(String value) {
        this.historyRsltCodeSecond = value;
    }

    public void setHistoryRsltCodeSecondType(String value) {
        this.historyRsltCodeSecondType = value;
    }

    public void setIdentifierSecond(String value) {
        this.identifierSecond = value;
    }

    public void setIdentifierSecondType(String value) {
        this.identifierSecondType = value;
    }

    public void setPhoneSecond(String value) {
        this.phoneSecond = value;
    }

    public void setPhoneSecondType(String value) {
        this.phoneSecondType = value;
    }

    public void setCallbackSecond(String value) {
        this.callbackSecond = value;
    }

    public void setCallbackSecondType(String value) {
        this.callbackSecondType = value;
    }

    public void setMsgType1Second(String value) {
        this.msgType1Second = value;
    }

    public void setMsgType1SecondType(String value) {
        this.msgType1SecondType = value;
    }

    public void setContentsType1Second(String value) {
        this.contentsType1Second = value;
    }

    public void setContentsType1SecondType(String value) {
        this.contentsType1SecondType = value;
    }

    public void setQueDate1Second(String value) {
        this.queDate1Second = value;
    }

    public void setQueDate1SecondType(String value) {
        this.queDate1SecondType = value;
    }

    public void setSentDate1Second(String value) {
        this.sentDate1Second = value;
    }

    public void setSentDate1SecondType(String value) {
        this.sentDate1SecondType = value;
    }

    public void setMsgType2Second(String value) {
        this.msgType2Second = value;
    }

    public void setMsgType2SecondType(String value) {
        this.msgType2SecondType = value;
    }

    public void setContentsType2Second(String value) {
        this.contentsType2Second = value;
    }

    public void setContentsType2SecondType(String value) {
        this.contentsType2SecondType = value;
    }

    public void setQueDate2Second(String value) {
        this.queDate2Second = value;
    }

    public void setQueDate2SecondType(String value) {
        this.queDate2SecondType = value;
    }

    public void setSentDate2Second(String value) {
        this.sentDate2Second = value;
    }

    public void setSentDate2SecondType(String value) {
        this.sentDate2SecondType = value;
    }

    public void setMsgType3Second(String value) {
        this.msgType3Second = value;
    }

    public void setMsgType3SecondType(String value) {
        this.msgType3SecondType = value;
    }

    public void setContentsType3Second(String value) {
        this.contentsType3Second = value;
    }

    public void setContentsType3SecondType(String value) {
        this.contentsType3SecondType = value;
    }

    public void setQueDate3Second(String value) {
        this.queDate3Second = value;
    }

    public void setQueDate3SecondType(String value) {
        this.queDate3SecondType = value;
    }

    public void setSentDate3Second(String value) {
        this.sentDate3Second = value;
    }

    public void setSentDate3SecondType(String value) {
        this.sentDate3SecondType = value;
    }

    public void setXmsRsltCodeSecond(String value) {
        this.xmsRsltCodeSecond = value;
    }

    public void setXmsRsltCodeSecondType(String value) {
        this.xmsRsltCodeSecondType = value;
    }

    public void setXmsRsltNetSecond(String value) {
        this.xmsRsltNetSecond = value;
    }

    public void setXmsRsltNetSecondType(String value) {
        this.xmsRsltNetSecondType = value;
    }

    public void setXmsRsltDateSecond(String value) {
        this.xmsRsltDateSecond = value;
    }

    public void setXmsRsltDateSecondType(String value) {
        this.xmsRsltDateSecondType = value;
    }

    public void setXmsReportDateSecond(String value) {
        this.xmsReportDateSecond = value;
    }

    public void setXmsReportDateSecondType(String value) {
        this.xmsReportDateSecondType = value;
    }

    public void setAltRsltCodeSecond(String value) {
        this.altRsltCodeSecond = value;
    }

    public void setAltRsltCodeSecondType(String value) {
        this.altRsltCodeSecondType = value;
    }

    public void setAltRsltNetSecond(String value) {
        this.altRsltNetSecond = value;
    }

    public void setAltRsltNetSecondType(String value) {
        this.altRsltNetSecondType = value;
    }

    public void setAltRsltDateSecond(String value) {
        this.altRsltDateSecond = value;
    }

    public void setAltRsltDateSecondType(String value) {
        this.altRsltDateSecondType = value;
    }

    public void setAltReportDateSecond(String value) {
        this.altReportDateSecond = value;
    }

    public void setAltReportDateSecondType(String value) {
        this.altReportDateSecondType = value;
    }

    public void setRcsRsltCodeSecond(String value) {
        this.rcsRsltCodeSecond = value;
    }

    public void setRcsRsltCodeSecondType(String value) {
        this.rcsRsltCodeSecondType = value;
    }

    public void setRcsRsltNetSecond(String value) {
        this.rcsRsltNetSecond = value;
    }

    public void setRcsRsltNetSecondType(String value) {
        this.rcsRsltNetSecondType = value;
    }

    public void setRcsRsltDateSecond(String value) {
        this.rcsRsltDateSecond = value;
    }

    public void setRcsRsltDateSecondType(String value) {
        this.rcsRsltDateSecondType = value;
    }

    public void setRcsReportDateSecond(String value) {
        this.rcsReportDateSecond = value;
    }

    public void setRcsReportDateSecondType(String value) {
        this.rcsReportDateSecondType = value;
    }

    public void setXmsSubjectSecond(String value) {
        this.xmsSubjectSecond = value;
    }

    public void setXmsSubjectSecondType(String value) {
        this.xmsSubjectSecondType = value;
    }

    public void setXmsTextSecond(String value) {
        this.xmsTextSecond = value;
    }

    public void setXmsTextSecondType(String value) {
        this.xmsTextSecondType = value;
    }

    public void setXmsFileName1Second(String value) {
        this.xmsFileName1Second = value;
    }

    public void setXmsFileName1SecondType(String value) {
        this.xmsFileName1SecondType = value;
    }

    public void setXmsFileName2Second(String value) {
        this.xmsFileName2Second = value;
    }

    public void setXmsFileName2SecondType(String value) {
        this.xmsFileName2SecondType = value;
    }

    public void setXmsFileName3Second(String value) {
        this.xmsFileName3Second = value;
    }

    public void setXmsFileName3SecondType(String value) {
        this.xmsFileName3SecondType = value;
    }

    public void setAltCountryCodeSecond(String value) {
        this.altCountryCodeSecond = value;
    }

    public void setAltCountryCodeSecondType(String value) {
        this.altCountryCodeSecondType = value;
    }

    public void setAltSenderKeySecond(String value) {
        this.altSenderKeySecond = value;
    }

    public void setAltSenderKeySecondType(String value) {
        this.altSenderKeySecondType = value;
    }

    public void setAltTemplateCodeSecond(String value) {
        this.altTemplateCodeSecond = value;
    }

    public void setAltTemplateCodeSecondType(String value) {
        this.altTemplateCodeSecondType = value;
    }

    public void setAltJsonSecond(String value) {
        this.altJsonSecond = value;
    }

    public void setAltJsonSecondType(String value) {
        this.altJsonSecondType = value;
    }

    public void setRcsBrandKeySecond(String value) {
        this.rcsBrandKeySecond = value;
    }

    public void setRcsBrandKeySecondType(String value) {
        this.rcsBrandKeySecondType = value;
    }

    public void setRcsMessageBaseIdSecond(String value) {
        this.rcsMessageBaseIdSecond = value;
    }

    public void setRcsMessageBaseIdSecondType(String value) {
        this.rcsMessageBaseIdSecondType = value;
    }

    public void setRcsJsonSecond(String value) {
        this.rcsJsonSecond = value;
    }

    public void setRcsJsonSecondType(String value) {
        this.rcsJsonSecondType = value;
    }

    public void setRsltKey(String value) {
        // getResultKey reads the field this setter writes.
        this.rsltKey = value;
    }

    public void setRsltKeyType(String value) {
        this.rsltKeyType = value;
    }

    public void setRsltCodeDetail(String value) {
        // getResultCode reads the field this setter writes. It is independent of setRsltCode and
        // setRsltCodeSecond, even though all three start as "RSLT_CODE".
        this.rsltCodeDetail = value;
    }

    public void setRsltCodeDetailType(String value) {
        // Passing text without NOT NULL makes getResultCodeType match the other two RSLT_CODE
        // definitions.
        this.rsltCodeDetailType = value;
    }

    public void setRsltTypeDetail(String value) {
        this.rsltTypeDetail = value;
    }

    public void setRsltTypeDetailType(String value) {
        this.rsltTypeDetailType = value;
    }

    public void setRsltExpla(String value) {
        // getResultExplanation reads the field this setter writes.
        this.rsltExpla = value;
    }

    public void setRsltExplaType(String value) {
        this.rsltExplaType = value;
    }

    public void setDuplexKey(String value) {
        // getMonitorKeyColumn reads the field this setter writes.
        this.duplexKey = value;
    }

    public void setDuplexKeyType(String value) {
        this.duplexKeyType = value;
    }

    public void setDuplexId(String value) {
        // getRoleColumn reads the field this setter writes.
        this.duplexId = value;
    }

    public void setDuplexIdType(String value) {
        // Replacing the definition also replaces its 'SLAVE' default and NOT NULL unless the new
        // text repeats them.
        this.duplexIdType = value;
    }

    public void setDuplexAddress(String value) {
        this.duplexAddress = value;
    }

    public void setDuplexAddressType(String value) {
        this.duplexAddressType = value;
    }

    public void setDuplexName(String value) {
        this.duplexName = value;
    }

    public void setDuplexNameType(String value) {
        this.duplexNameType = value;
    }

    public void setDuplexAlive(String value) {
        this.duplexAlive = value;
    }

    public void setDuplexAliveType(String value) {
        // The 'N' default and the one-character width both live in this text, so a replacement has
        // to restate whichever of them it keeps.
        this.duplexAliveType = value;
    }

    public void setDuplexStartDate(String value) {
        this.duplexStartDate = value;
    }

    public void setDuplexStartDateType(String value) {
        this.duplexStartDateType = value;
    }

    public void setDuplexAliveDate(String value) {
        // getCreateTimeColumn reads the field this setter writes.
        this.duplexAliveDate = value;
    }

    public void setDuplexAliveDateType(String value) {
        this.duplexAliveDateType = value;
    }

    public void setDuplexDieDate(String value) {
        this.duplexDieDate = value;
    }

    public void setDuplexDieDateType(String value) {
        // The last setter; like all the others, it affects only this instance's field.
        this.duplexDieDateType = value;
    }

}
