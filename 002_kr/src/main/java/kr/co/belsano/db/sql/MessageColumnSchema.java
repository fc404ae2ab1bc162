/*
 * Holds, for each instance, the names of a set of message, result and duplex columns, most of them
 * paired with an Oracle column-definition fragment, all as mutable String fields that start from
 * the literals below. Each overriding getter returns one field as it stands, and each setter
 * replaces one field, so whatever a setter stores is what the matching getter returns on that
 * instance afterwards. Several getters read a field whose name differs from their own, for example
 * getAppIdColumn returns msgType and getCreateTimeColumn returns duplexAliveDate, so the setter
 * that affects a getter has to be found through the field it returns. The Copy fields repeat the
 * first block's names and definitions in separate fields, so changing one block leaves the other
 * as it was. No method checks its input, and there is no required call order beyond setting a
 * value before reading it.
 */
package kr.co.belsano.db.sql;

import kr.co.belsano.db.sql.ColumnNames;

/**
 * Column names and their Oracle column definitions, each readable through a getter
 * and replaceable through a setter.
 */
public class MessageColumnSchema implements ColumnNames {

    /**
     * dbDate holds DB_DATE and is one of the two leading column names with no definition field
     * beside it. getDbDate reads it and setDbDate replaces it. The field has package access, so
     * classes in kr.co.belsano.db.sql can also assign it without going through the setter.
     */
    String dbDate = "DB_DATE";

    /**
     * msgType holds MSG_TYPE and also has no definition field. No getter is named after it:
     * getAppIdColumn returns it, and setMsgType is the setter that changes what getAppIdColumn
     * reports.
     */
    String msgType = "MSG_TYPE";

    /**
     * msgKey and msgKeyType form the first name/definition pair. msgKeyCopy and msgKeyCopyType
     * start with the same two strings but are separate fields, so setMsgKey changes getMsgKey only
     * and leaves getMsgKeyCopy at MSG_KEY.
     */
    String msgKey = "MSG_KEY";
    /**
     * NUMBER(11,0) stores whole numbers of up to 11 digits, so the largest key this definition
     * accepts is 99999999999. NOT NULL makes Oracle reject a row that has no key. The run of
     * spaces inside the string is only padding, and Oracle ignores it when parsing a definition.
     */
    String msgKeyType = "NUMBER(11,0)   NOT NULL";

    String subId = "SUB_ID";
    /**
     * VARCHAR2(30) limits SUB_ID to 30 units, counted in bytes unless the database uses character
     * length semantics. Because nothing follows the size, the column stays nullable.
     */
    String subIdType = "VARCHAR2(30)";

    String userKey = "USER_KEY";
    /**
     * USER_KEY has the same NUMBER(11,0) width as MSG_KEY but no NOT NULL, so a row may leave it
     * empty while MSG_KEY must be filled.
     */
    String userKeyType = "NUMBER(11,0)";

    String userGroup = "USER_GROUP";
    /**
     * USER_GROUP uses the same VARCHAR2(30) definition as SUB_ID and USER_ID, so a value of 31 or
     * more units is rejected by Oracle for any of the three.
     */
    String userGroupType = "VARCHAR2(30)";

    String userId = "USER_ID";
    /**
     * USER_ID is nullable VARCHAR2(30), matching USER_GROUP.
     */
    String userIdType = "VARCHAR2(30)";

    String userJobId = "USER_JOBID";
    /**
     * USER_JOBID allows 40 units, ten more than the other user columns, and is nullable.
     */
    String userJobIdType = "VARCHAR2(40)";

    /**
     * centerKey holds CENTER_KEY but is read through getStateColumn, not a getter named after it.
     * setCenterKey changes that result, while its definition is read through getCenterKeyType.
     */
    String centerKey = "CENTER_KEY";
    /**
     * NUMBER(2,0) accepts whole numbers from -99 to 99. DEFAULT 1 makes Oracle store 1 when an
     * insert leaves the column out, and NOT NULL still rejects an explicit null, because a default
     * applies only to an omitted column.
     */
    String centerKeyType = "NUMBER(2,0)    DEFAULT 1 NOT NULL";

    String msgPriority = "MSG_PRIORITY";
    /**
     * MSG_PRIORITY has the same -99 to 99 range as CENTER_KEY, with DEFAULT 3 filling an omitted
     * value.
     */
    String msgPriorityType = "NUMBER(2,0)    DEFAULT 3 NOT NULL";

    /**
     * msgState holds MSG_STATE and is read through getFlagColumn. setMsgState is the setter that
     * changes that getter's result.
     */
    String msgState = "MSG_STATE";
    /**
     * Same NUMBER(2,0) range with DEFAULT 1. An insert that omits both CENTER_KEY and MSG_STATE
     * therefore gets 1 in each.
     */
    String msgStateType = "NUMBER(2,0)    DEFAULT 1 NOT NULL";

    String inputDate = "INPUT_DATE";
    /**
     * DEFAULT SYSDATE makes Oracle fill INPUT_DATE with the database server's current date and
     * time when an insert omits it. NOT NULL keeps an explicit null out.
     */
    String inputDateType = "DATE          DEFAULT SYSDATE NOT NULL";

    /**
     * resDate holds RES_DATE and is read through getGroupColumn. setResDate changes that result,
     * and getResDateType returns the definition below.
     */
    String resDate = "RES_DATE";
    /**
     * RES_DATE carries the same SYSDATE default and NOT NULL as INPUT_DATE, so neither date column
     * can end up empty after an insert.
     */
    String resDateType = "DATE          DEFAULT SYSDATE NOT NULL";

    String queDate = "QUE_DATE";
    /**
     * QUE_DATE is a plain nullable DATE with no default, so it stays null until a statement writes
     * it. The same holds for SENT_DATE, RSLT_DATE and REPORT_DATE below.
     */
    String queDateType = "DATE";

    String sentDate = "SENT_DATE";
    /**
     * SENT_DATE is nullable with no default, like QUE_DATE.
     */
    String sentDateType = "DATE";

    String rsltDate = "RSLT_DATE";
    /**
     * RSLT_DATE is nullable with no default.
     */
    String rsltDateType = "DATE";

    String reportDate = "REPORT_DATE";
    /**
     * REPORT_DATE is nullable with no default.
     */
    String reportDateType = "DATE";

    String rsltCode = "RSLT_CODE";
    /**
     * RSLT_CODE allows four units and is nullable here. The same column name is held again in
     * rsltCodeCopy and rsltCodeCopy2, and of the three definitions only rsltCodeCopy2Type adds NOT
     * NULL.
     */
    String rsltCodeType = "VARCHAR2(4)";

    String rsltNet = "RSLT_NET";
    /**
     * RSLT_NET is limited to three units.
     */
    String rsltNetType = "VARCHAR2(3)";

    String rsltType = "RSLT_TYPE";
    /**
     * The field is named rsltTypeType because it is the Type companion of rsltType. It holds a
     * three-unit nullable definition, the same as rsltTypeCopy2Type further down.
     */
    String rsltTypeType = "VARCHAR2(3)";

    /**
     * sentCount holds SENT_COUNT and is read through getLevelColumn. setSentCount is the setter
     * that changes what getLevelColumn returns.
     */
    String sentCount = "SENT_COUNT";
    /**
     * DEFAULT 0 starts the column at zero when an insert omits it. NUMBER(2,0) caps it at 99, and
     * Oracle raises ORA-01438 for a value such as 100 instead of storing it.
     */
    String sentCountType = "NUMBER(2,0)    DEFAULT 0 NOT NULL";

    String historyMsgType = "HISTORY_MSG_TYPE";
    /**
     * HISTORY_MSG_TYPE allows 23 units and is nullable.
     */
    String historyMsgTypeType = "VARCHAR2(23)";

    String historyRsltCode = "HISTORY_RSLT_CODE";
    /**
     * HISTORY_RSLT_CODE allows 28 units and is nullable.
     */
    String historyRsltCodeType = "VARCHAR2(28)";

    String identifier = "IDENTIFIER";
    /**
     * IDENTIFIER allows nine units and is nullable.
     */
    String identifierType = "VARCHAR2(9)";

    String phone = "PHONE";
    /**
     * PHONE and CALLBACK are the only VARCHAR2 columns in this block that are NOT NULL with no
     * default. An insert must supply both, or Oracle rejects the row.
     */
    String phoneType = "VARCHAR2(20)   NOT NULL";

    String callback = "CALLBACK";
    /**
     * CALLBACK has the same 20-unit NOT NULL definition as PHONE.
     */
    String callbackType = "VARCHAR2(20)   NOT NULL";

    String msgType1 = "MSG_TYPE_1";
    /**
     * DEFAULT 'SMS' is a three-character literal that exactly fills VARCHAR2(3). Narrowing the
     * size below 3 would make the default itself too long for the column.
     */
    String msgType1Type = "VARCHAR2(3)    DEFAULT 'SMS' NOT NULL";

    String contentsType1 = "CONTENTS_TYPE_1";
    /**
     * CONTENTS_TYPE_1 mirrors MSG_TYPE_1, with the same three-unit size, 'SMS' default and NOT
     * NULL.
     */
    String contentsType1Type = "VARCHAR2(3)    DEFAULT 'SMS' NOT NULL";

    String queDate1 = "QUE_DATE_1";
    /**
     * QUE_DATE_1 is a nullable DATE without a default, like QUE_DATE.
     */
    String queDate1Type = "DATE";

    String sentDate1 = "SENT_DATE_1";
    /**
     * SENT_DATE_1 is a nullable DATE.
     */
    String sentDate1Type = "DATE";

    String msgType2 = "MSG_TYPE_2";
    /**
     * Slot 2 has neither a default nor NOT NULL, unlike slot 1, so a row may leave MSG_TYPE_2 and
     * CONTENTS_TYPE_2 empty while slot 1 always receives a value.
     */
    String msgType2Type = "VARCHAR2(3)";

    String contentsType2 = "CONTENTS_TYPE_2";
    /**
     * CONTENTS_TYPE_2 is nullable VARCHAR2(3).
     */
    String contentsType2Type = "VARCHAR2(3)";

    String queDate2 = "QUE_DATE_2";
    /**
     * QUE_DATE_2 is a nullable DATE.
     */
    String queDate2Type = "DATE";

    String sentDate2 = "SENT_DATE_2";
    /**
     * SENT_DATE_2 is a nullable DATE.
     */
    String sentDate2Type = "DATE";

    String msgType3 = "MSG_TYPE_3";
    /**
     * Slot 3 repeats slot 2's definitions: nullable three-unit types and nullable dates.
     */
    String msgType3Type = "VARCHAR2(3)";

    String contentsType3 = "CONTENTS_TYPE_3";
    /**
     * CONTENTS_TYPE_3 is nullable VARCHAR2(3).
     */
    String contentsType3Type = "VARCHAR2(3)";

    String queDate3 = "QUE_DATE_3";
    /**
     * QUE_DATE_3 is a nullable DATE.
     */
    String queDate3Type = "DATE";

    String sentDate3 = "SENT_DATE_3";
    /**
     * SENT_DATE_3 is a nullable DATE.
     */
    String sentDate3Type = "DATE";

    /**
     * xmsRsltCode holds XMS_RSLT_CODE and is read through getMsgResultCode. setXmsRsltCode changes
     * it, and getXmsRsltCodeType returns the definition.
     */
    String xmsRsltCode = "XMS_RSLT_CODE";
    /**
     * The four-unit size matches RSLT_CODE, so a result code that fits one column fits the other.
     */
    String xmsRsltCodeType = "VARCHAR2(4)";

    /**
     * xmsRsltNet is read through getMsgResultNet and has the same three-unit size as RSLT_NET.
     */
    String xmsRsltNet = "XMS_RSLT_NET";
    String xmsRsltNetType = "VARCHAR2(3)";

    /**
     * xmsRsltDate is read through getMsgResultDate and is a nullable DATE.
     */
    String xmsRsltDate = "XMS_RSLT_DATE";
    String xmsRsltDateType = "DATE";

    /**
     * xmsReportDate is read through getMsgReportDate and is a nullable DATE.
     */
    String xmsReportDate = "XMS_REPORT_DATE";
    String xmsReportDateType = "DATE";

    /* ALT 필드 */
    String altRsltCode = "ALT_RSLT_CODE";
    /**
     * altRsltCode is read through getAltResultCode, while its definition is read through
     * getAltRsltCodeType. The getter spellings differ within the pair, but both read the
     * ALT_RSLT_CODE entries.
     */
    String altRsltCodeType = "VARCHAR2(4)";

    String altRsltNet = "ALT_RSLT_NET";
    /**
     * ALT_RSLT_NET has the same three-unit size as RSLT_NET and XMS_RSLT_NET.
     */
    String altRsltNetType = "VARCHAR2(3)";

    String altRsltDate = "ALT_RSLT_DATE";
    /**
     * ALT_RSLT_DATE is read through getAltResultDate and is nullable.
     */
    String altRsltDateType = "DATE";

    String altReportDate = "ALT_REPORT_DATE";
    /**
     * ALT_REPORT_DATE is a nullable DATE, read through getAltReportDate.
     */
    String altReportDateType = "DATE";

    /* RCS 필드 */
    String rcsRsltCode = "RCS_RSLT_CODE";
    /**
     * The RCS result group repeats the XMS and ALT layout: a four-unit code, a three-unit net, and
     * two nullable dates. getRcsResultCode reads rcsRsltCode, and getRcsRsltCodeType reads this
     * definition.
     */
    String rcsRsltCodeType = "VARCHAR2(4)";

    String rcsRsltNet = "RCS_RSLT_NET";
    /**
     * RCS_RSLT_NET allows three units.
     */
    String rcsRsltNetType = "VARCHAR2(3)";

    String rcsRsltDate = "RCS_RSLT_DATE";
    /**
     * RCS_RSLT_DATE is read through getRcsResultDate.
     */
    String rcsRsltDateType = "DATE";

    String rcsReportDate = "RCS_REPORT_DATE";
    /**
     * RCS_REPORT_DATE is a nullable DATE.
     */
    String rcsReportDateType = "DATE";

    String xmsSubject = "XMS_SUBJECT";
    /**
     * XMS_SUBJECT allows 60 units, so a longer subject must be cut before it is stored in a column
     * defined this way.
     */
    String xmsSubjectType = "VARCHAR2(60)";

    String xmsText = "XMS_TEXT";
    /**
     * 4000 is the largest size Oracle allows for a VARCHAR2 column unless extended string sizes
     * are enabled, so XMS_TEXT is already as wide as that limit permits.
     */
    String xmsTextType = "VARCHAR2(4000)";

    String xmsFileName1 = "XMS_FILE_NAME_1";
    /**
     * Each of the three file-name columns allows 255 units and is nullable, so a row may carry
     * zero to three names.
     */
    String xmsFileName1Type = "VARCHAR2(255)";

    String xmsFileName2 = "XMS_FILE_NAME_2";
    /**
     * XMS_FILE_NAME_2 uses the same 255-unit definition.
     */
    String xmsFileName2Type = "VARCHAR2(255)";

    String xmsFileName3 = "XMS_FILE_NAME_3";
    /**
     * XMS_FILE_NAME_3 uses the same 255-unit definition.
     */
    String xmsFileName3Type = "VARCHAR2(255)";

    /* ALT 필드 */
    String altCountryCode = "ALT_COUNTRY_CODE";
    /**
     * DEFAULT '82' is a quoted string, not a number, so the stored value is the two characters 8
     * and 2. It fits within the five units of VARCHAR2(5), and NOT NULL keeps an explicit null
     * out.
     */
    String altCountryCodeType = "VARCHAR2(5)    DEFAULT '82' NOT NULL";

    String altSenderKey = "ALT_SENDER_KEY";
    /**
     * ALT_SENDER_KEY allows 40 units and is nullable.
     */
    String altSenderKeyType = "VARCHAR2(40)";

    String altTemplateCode = "ALT_TEMPLATE_CODE";
    /**
     * ALT_TEMPLATE_CODE allows 30 units and is nullable.
     */
    String altTemplateCodeType = "VARCHAR2(30)";

    String altJson = "ALT_JSON";
    /**
     * ALT_JSON is a VARCHAR2(4000), so a JSON text longer than 4000 units cannot be stored in a
     * column defined this way.
     */
    String altJsonType = "VARCHAR2(4000)";

    /* RCS 필드 */
    String rcsBrandKey = "RCS_BRAND_KEY";
    /**
     * RCS_BRAND_KEY allows 18 units and is nullable.
     */
    String rcsBrandKeyType = "VARCHAR2(18)";

    String rcsMessageBaseId = "RCS_MESSAGE_BASE_ID";
    /**
     * RCS_MESSAGE_BASE_ID allows 100 units.
     */
    String rcsMessageBaseIdType = "VARCHAR2(100)";

    String rcsJson = "RCS_JSON";
    /**
     * RCS_JSON has the same 4000-unit limit as ALT_JSON and XMS_TEXT.
     */
    String rcsJsonType = "VARCHAR2(4000)";

    /**
     * The Copy block starts here and repeats every column from MSG_KEY through RCS_JSON with
     * identical strings. It has no copy of DB_DATE or MSG_TYPE. Nothing in this class links a
     * field to its Copy twin, so a change made through one setter has to be repeated through the
     * other if the two are to match.
     */
    String msgKeyCopy = "MSG_KEY";
    /**
     * Same NOT NULL NUMBER(11,0) definition as msgKeyType, held separately.
     */
    String msgKeyCopyType = "NUMBER(11,0)   NOT NULL";

    String subIdCopy = "SUB_ID";
    /**
     * SUB_ID copy, nullable VARCHAR2(30).
     */
    String subIdCopyType = "VARCHAR2(30)";

    String userKeyCopy = "USER_KEY";
    /**
     * USER_KEY copy, nullable NUMBER(11,0).
     */
    String userKeyCopyType = "NUMBER(11,0)";

    String userGroupCopy = "USER_GROUP";
    /**
     * USER_GROUP copy.
     */
    String userGroupCopyType = "VARCHAR2(30)";

    String userIdCopy = "USER_ID";
    /**
     * USER_ID copy.
     */
    String userIdCopyType = "VARCHAR2(30)";

    String userJobIdCopy = "USER_JOBID";
    /**
     * USER_JOBID copy, 40 units.
     */
    String userJobIdCopyType = "VARCHAR2(40)";

    /**
     * Unlike centerKey, which getStateColumn returns, centerKeyCopy has a getter of its own,
     * getCenterKeyCopy.
     */
    String centerKeyCopy = "CENTER_KEY";
    /**
     * Copy of the CENTER_KEY definition with DEFAULT 1 and NOT NULL.
     */
    String centerKeyCopyType = "NUMBER(2,0)    DEFAULT 1 NOT NULL";

    String msgPriorityCopy = "MSG_PRIORITY";
    /**
     * MSG_PRIORITY copy with DEFAULT 3.
     */
    String msgPriorityCopyType = "NUMBER(2,0)    DEFAULT 3 NOT NULL";

    /**
     * msgStateCopy is read through getMsgStateCopy, while the original msgState is read through
     * getFlagColumn.
     */
    String msgStateCopy = "MSG_STATE";
    /**
     * MSG_STATE copy definition with DEFAULT 1.
     */
    String msgStateCopyType = "NUMBER(2,0)    DEFAULT 1 NOT NULL";

    String inputDateCopy = "INPUT_DATE";
    /**
     * INPUT_DATE copy keeping the SYSDATE default.
     */
    String inputDateCopyType = "DATE          DEFAULT SYSDATE NOT NULL";

    /**
     * resDateCopy is read through getResDateCopy, not getGroupColumn, which returns only the
     * original resDate.
     */
    String resDateCopy = "RES_DATE";
    /**
     * RES_DATE copy with the SYSDATE default and NOT NULL.
     */
    String resDateCopyType = "DATE          DEFAULT SYSDATE NOT NULL";

    String queDateCopy = "QUE_DATE";
    /**
     * QUE_DATE copy, nullable.
     */
    String queDateCopyType = "DATE";

    String sentDateCopy = "SENT_DATE";
    /**
     * SENT_DATE copy, nullable.
     */
    String sentDateCopyType = "DATE";

    String rsltDateCopy = "RSLT_DATE";
    /**
     * RSLT_DATE copy, nullable.
     */
    String rsltDateCopyType = "DATE";

    String reportDateCopy = "REPORT_DATE";
    /**
     * REPORT_DATE copy, nullable.
     */
    String reportDateCopyType = "DATE";

    /**
     * This second RSLT_CODE entry keeps the nullable definition, unlike rsltCodeCopy2 further
     * down.
     */
    String rsltCodeCopy = "RSLT_CODE";
    /**
     * Nullable VARCHAR2(4), matching rsltCodeType.
     */
    String rsltCodeCopyType = "VARCHAR2(4)";

    String rsltNetCopy = "RSLT_NET";
    /**
     * RSLT_NET copy.
     */
    String rsltNetCopyType = "VARCHAR2(3)";

    String rsltTypeCopy = "RSLT_TYPE";
    /**
     * RSLT_TYPE copy.
     */
    String rsltTypeCopyType = "VARCHAR2(3)";

    /**
     * sentCountCopy is read through getSentCountCopy, while getLevelColumn returns only the
     * original sentCount.
     */
    String sentCountCopy = "SENT_COUNT";
    /**
     * Keeps DEFAULT 0 and the -99 to 99 range of NUMBER(2,0).
     */
    String sentCountCopyType = "NUMBER(2,0)    DEFAULT 0 NOT NULL";

    String historyMsgTypeCopy = "HISTORY_MSG_TYPE";
    /**
     * HISTORY_MSG_TYPE copy, 23 units.
     */
    String historyMsgTypeCopyType = "VARCHAR2(23)";

    String historyRsltCodeCopy = "HISTORY_RSLT_CODE";
    /**
     * HISTORY_RSLT_CODE copy, 28 units.
     */
    String historyRsltCodeCopyType = "VARCHAR2(28)";

    String identifierCopy = "IDENTIFIER";
    /**
     * IDENTIFIER copy, nine units.
     */
    String identifierCopyType = "VARCHAR2(9)";

    /**
     * The PHONE and CALLBACK copies keep NOT NULL without a default, so both still have to be
     * supplied.
     */
    String phoneCopy = "PHONE";
    /**
     * PHONE copy definition.
     */
    String phoneCopyType = "VARCHAR2(20)   NOT NULL";

    String callbackCopy = "CALLBACK";
    /**
     * CALLBACK copy definition.
     */
    String callbackCopyType = "VARCHAR2(20)   NOT NULL";

    /**
     * The slot 1 copies keep the 'SMS' default and NOT NULL.
     */
    String msgType1Copy = "MSG_TYPE_1";
    /**
     * MSG_TYPE_1 copy definition.
     */
    String msgType1CopyType = "VARCHAR2(3)    DEFAULT 'SMS' NOT NULL";

    String contentsType1Copy = "CONTENTS_TYPE_1";
    /**
     * CONTENTS_TYPE_1 copy definition.
     */
    String contentsType1CopyType = "VARCHAR2(3)    DEFAULT 'SMS' NOT NULL";

    String queDate1Copy = "QUE_DATE_1";
    /**
     * QUE_DATE_1 copy.
     */
    String queDate1CopyType = "DATE";

    String sentDate1Copy = "SENT_DATE_1";
    /**
     * SENT_DATE_1 copy.
     */
    String sentDate1CopyType = "DATE";

    /**
     * The slot 2 copies stay nullable with no default, as in the first block.
     */
    String msgType2Copy = "MSG_TYPE_2";
    /**
     * MSG_TYPE_2 copy definition.
     */
    String msgType2CopyType = "VARCHAR2(3)";

    String contentsType2Copy = "CONTENTS_TYPE_2";
    /**
     * CONTENTS_TYPE_2 copy definition.
     */
    String contentsType2CopyType = "VARCHAR2(3)";

    String queDate2Copy = "QUE_DATE_2";
    /**
     * QUE_DATE_2 copy.
     */
    String queDate2CopyType = "DATE";

    String sentDate2Copy = "SENT_DATE_2";
    /**
     * SENT_DATE_2 copy.
     */
    String sentDate2CopyType = "DATE";

    /**
     * The slot 3 copies mirror slot 2.
     */
    String msgType3Copy = "MSG_TYPE_3";
    /**
     * MSG_TYPE_3 copy definition.
     */
    String msgType3CopyType = "VARCHAR2(3)";

    String contentsType3Copy = "CONTENTS_TYPE_3";
    /**
     * CONTENTS_TYPE_3 copy definition.
     */
    String contentsType3CopyType = "VARCHAR2(3)";

    String queDate3Copy = "QUE_DATE_3";
    /**
     * QUE_DATE_3 copy.
     */
    String queDate3CopyType = "DATE";

    String sentDate3Copy = "SENT_DATE_3";
    /**
     * SENT_DATE_3 copy.
     */
    String sentDate3CopyType = "DATE";

    /**
     * xmsRsltCodeCopy is read through getXmsRsltCodeCopy, while getMsgResultCode returns only the
     * original xmsRsltCode.
     */
    String xmsRsltCodeCopy = "XMS_RSLT_CODE";
    /**
     * Four-unit copy definition.
     */
    String xmsRsltCodeCopyType = "VARCHAR2(4)";

    String xmsRsltNetCopy = "XMS_RSLT_NET";
    /**
     * XMS_RSLT_NET copy.
     */
    String xmsRsltNetCopyType = "VARCHAR2(3)";

    String xmsRsltDateCopy = "XMS_RSLT_DATE";
    /**
     * XMS_RSLT_DATE copy.
     */
    String xmsRsltDateCopyType = "DATE";

    String xmsReportDateCopy = "XMS_REPORT_DATE";
    /**
     * XMS_REPORT_DATE copy.
     */
    String xmsReportDateCopyType = "DATE";

    /**
     * altRsltCodeCopy is read through getAltRsltCodeCopy, with Rslt in the name, while the
     * original is read through getAltResultCode.
     */
    String altRsltCodeCopy = "ALT_RSLT_CODE";
    /**
     * ALT_RSLT_CODE copy definition.
     */
    String altRsltCodeCopyType = "VARCHAR2(4)";

    String altRsltNetCopy = "ALT_RSLT_NET";
    /**
     * ALT_RSLT_NET copy.
     */
    String altRsltNetCopyType = "VARCHAR2(3)";

    String altRsltDateCopy = "ALT_RSLT_DATE";
    /**
     * ALT_RSLT_DATE copy.
     */
    String altRsltDateCopyType = "DATE";

    String altReportDateCopy = "ALT_REPORT_DATE";
    /**
     * ALT_REPORT_DATE copy.
     */
    String altReportDateCopyType = "DATE";

    /**
     * rcsRsltCodeCopy is read through getRcsRsltCodeCopy, while the original is read through
     * getRcsResultCode.
     */
    String rcsRsltCodeCopy = "RCS_RSLT_CODE";
    /**
     * RCS_RSLT_CODE copy definition.
     */
    String rcsRsltCodeCopyType = "VARCHAR2(4)";

    String rcsRsltNetCopy = "RCS_RSLT_NET";
    /**
     * RCS_RSLT_NET copy.
     */
    String rcsRsltNetCopyType = "VARCHAR2(3)";

    String rcsRsltDateCopy = "RCS_RSLT_DATE";
    /**
     * RCS_RSLT_DATE copy.
     */
    String rcsRsltDateCopyType = "DATE";

    String rcsReportDateCopy = "RCS_REPORT_DATE";
    /**
     * RCS_REPORT_DATE copy.
     */
    String rcsReportDateCopyType = "DATE";

    String xmsSubjectCopy = "XMS_SUBJECT";
    /**
     * XMS_SUBJECT copy, 60 units.
     */
    String xmsSubjectCopyType = "VARCHAR2(60)";

    String xmsTextCopy = "XMS_TEXT";
    /**
     * XMS_TEXT copy at the 4000 limit.
     */
    String xmsTextCopyType = "VARCHAR2(4000)";

    String xmsFileName1Copy = "XMS_FILE_NAME_1";
    /**
     * First file-name copy, 255 units.
     */
    String xmsFileName1CopyType = "VARCHAR2(255)";

    String xmsFileName2Copy = "XMS_FILE_NAME_2";
    /**
     * Second file-name copy.
     */
    String xmsFileName2CopyType = "VARCHAR2(255)";

    String xmsFileName3Copy = "XMS_FILE_NAME_3";
    /**
     * Third file-name copy.
     */
    String xmsFileName3CopyType = "VARCHAR2(255)";

    /**
     * altCountryCodeCopy keeps the '82' string default, so both country-code definitions start out
     * identical.
     */
    String altCountryCodeCopy = "ALT_COUNTRY_CODE";
    /**
     * Copy of the five-unit NOT NULL definition with its default.
     */
    String altCountryCodeCopyType = "VARCHAR2(5)    DEFAULT '82' NOT NULL";

    String altSenderKeyCopy = "ALT_SENDER_KEY";
    /**
     * ALT_SENDER_KEY copy.
     */
    String altSenderKeyCopyType = "VARCHAR2(40)";

    String altTemplateCodeCopy = "ALT_TEMPLATE_CODE";
    /**
     * ALT_TEMPLATE_CODE copy.
     */
    String altTemplateCodeCopyType = "VARCHAR2(30)";

    String altJsonCopy = "ALT_JSON";
    /**
     * ALT_JSON copy at 4000 units.
     */
    String altJsonCopyType = "VARCHAR2(4000)";

    String rcsBrandKeyCopy = "RCS_BRAND_KEY";
    /**
     * RCS_BRAND_KEY copy, 18 units.
     */
    String rcsBrandKeyCopyType = "VARCHAR2(18)";

    String rcsMessageBaseIdCopy = "RCS_MESSAGE_BASE_ID";
    /**
     * RCS_MESSAGE_BASE_ID copy, 100 units.
     */
    String rcsMessageBaseIdCopyType = "VARCHAR2(100)";

    String rcsJsonCopy = "RCS_JSON";
    /**
     * RCS_JSON copy, and the last field of the Copy block.
     */
    String rcsJsonCopyType = "VARCHAR2(4000)";

    /**
     * rsltKey opens a group of four result columns read through getResultKey, getResultCode,
     * getResultType and getResultExplanation. Its setters use the field names instead, setRsltKey
     * for example.
     */
    String rsltKey = "RSLT_KEY";
    /**
     * Same NOT NULL NUMBER(11,0) shape as MSG_KEY, so both keys accept up to 99999999999.
     */
    String rsltKeyType = "NUMBER(11,0)   NOT NULL";

    /**
     * rsltCodeCopy2 is the third field holding RSLT_CODE, and the one getResultCode returns.
     * setRsltCode and setRsltCodeCopy do not affect it.
     */
    String rsltCodeCopy2 = "RSLT_CODE";
    /**
     * Unlike the other two RSLT_CODE definitions, this one adds NOT NULL, so a table built from it
     * requires a code in every row.
     */
    String rsltCodeCopy2Type = "VARCHAR2(4)  NOT NULL";

    /**
     * rsltTypeCopy2 is read through getResultType.
     */
    String rsltTypeCopy2 = "RSLT_TYPE";
    /**
     * Nullable three-unit definition, identical to rsltTypeType.
     */
    String rsltTypeCopy2Type = "VARCHAR2(3)";

    /**
     * RSLT_EXPLA is read through getResultExplanation and changed through setRsltExpla.
     */
    String rsltExpla = "RSLT_EXPLA";
    /**
     * Allows 200 units, nullable.
     */
    String rsltExplaType = "VARCHAR2(200)";

    /**
     * duplexKey starts the eight DUPLEX columns. getMonitorKeyColumn returns it, and setDuplexKey
     * changes it.
     */
    String duplexKey = "DUPLEX_KEY";
    /**
     * NOT NULL NUMBER(11,0), the same shape as the other key columns.
     */
    String duplexKeyType = "NUMBER(11,0)   NOT NULL";

    /**
     * duplexId holds DUPLEX_ID and is read through getRoleColumn.
     */
    String duplexId = "DUPLEX_ID";
    /**
     * DEFAULT 'SLAVE' is five characters and fits in VARCHAR2(20). NOT NULL keeps an explicit null
     * out.
     */
    String duplexIdType = "VARCHAR2(20) DEFAULT 'SLAVE'     NOT NULL";

    String duplexAddress = "DUPLEX_ADDRESS";
    /**
     * DUPLEX_ADDRESS allows 50 units and is nullable.
     */
    String duplexAddressType = "VARCHAR2(50)";

    String duplexName = "DUPLEX_NAME";
    /**
     * DUPLEX_NAME allows 50 units and is nullable.
     */
    String duplexNameType = "VARCHAR2(50)";

    String duplexAlive = "DUPLEX_ALIVE";
    /**
     * CHAR(1) stores exactly one character, padding nothing shorter than one. A two-character
     * value is rejected by Oracle, and DEFAULT 'N' fills an omitted value.
     */
    String duplexAliveType = "CHAR(1)     DEFAULT 'N'     NOT NULL";

    String duplexStartDate = "DUPLEX_START_DATE";
    /**
     * DUPLEX_START_DATE is a nullable DATE.
     */
    String duplexStartDateType = "DATE";

    /**
     * duplexAliveDate is the field getCreateTimeColumn returns, not duplexStartDate.
     * setDuplexAliveDate is the setter that changes it.
     */
    String duplexAliveDate = "DUPLEX_ALIVE_DATE";
    /**
     * Nullable DATE with no default.
     */
    String duplexAliveDateType = "DATE";

    String duplexDieDate = "DUPLEX_DIE_DATE";
    /**
     * DUPLEX_DIE_DATE is a nullable DATE and the last column defined.
     */
    String duplexDieDateType = "DATE";

    /**
     * Returns the field reference as it stands, so it reflects the latest setDbDate on this
     * instance and returns null if null was stored. This holds for every getter below.
     */
    @Override
    public String getDbDate() {
        return dbDate;
    }

    /**
     * Returns msgType, MSG_TYPE unless setMsgType has replaced it. No definition getter goes with
     * it.
     */
    @Override
    public String getAppIdColumn() {
        return msgType;
    }

    /**
     * From here each name getter has a Type getter beside it. The two read independent fields, so
     * replacing a name leaves its definition string unchanged.
     */
    @Override
    public String getMsgKey() {
        return msgKey;
    }

    /**
     * Returns the complete definition fragment, including the NOT NULL clause and padding.
     */
    @Override
    public String getMsgKeyType() {
        return msgKeyType;
    }

    /**
     * SUB_ID pair getters.
     */
    @Override
    public String getSubId() {
        return subId;
    }

    @Override
    public String getSubIdType() {
        return subIdType;
    }

    /**
     * USER_KEY pair getters.
     */
    @Override
    public String getUserKey() {
        return userKey;
    }

    @Override
    public String getUserKeyType() {
        return userKeyType;
    }

    /**
     * USER_GROUP pair getters.
     */
    @Override
    public String getUserGroup() {
        return userGroup;
    }

    @Override
    public String getUserGroupType() {
        return userGroupType;
    }

    /**
     * USER_ID pair getters.
     */
    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public String getUserIdType() {
        return userIdType;
    }

    /**
     * USER_JOBID pair getters.
     */
    @Override
    public String getUserJobId() {
        return userJobId;
    }

    @Override
    public String getUserJobIdType() {
        return userJobIdType;
    }

    /**
     * Returns centerKey, CENTER_KEY by default. setCenterKey is what changes this result.
     */
    @Override
    public String getStateColumn() {
        return centerKey;
    }

    /**
     * Returns the CENTER_KEY definition that goes with getStateColumn's name.
     */
    @Override
    public String getCenterKeyType() {
        return centerKeyType;
    }

    /**
     * MSG_PRIORITY getter.
     */
    @Override
    public String getMsgPriority() {
        return msgPriority;
    }

    @Override
    public String getMsgPriorityType() {
        return msgPriorityType;
    }

    /**
     * Returns msgState, MSG_STATE by default, and reflects setMsgState.
     */
    @Override
    public String getFlagColumn() {
        return msgState;
    }

    /**
     * Returns the MSG_STATE definition that goes with getFlagColumn.
     */
    @Override
    public String getMsgStateType() {
        return msgStateType;
    }

    /**
     * INPUT_DATE getter.
     */
    @Override
    public String getInputDate() {
        return inputDate;
    }

    @Override
    public String getInputDateType() {
        return inputDateType;
    }

    /**
     * Returns resDate, RES_DATE by default, and reflects setResDate.
     */
    @Override
    public String getGroupColumn() {
        return resDate;
    }

    /**
     * Returns the RES_DATE definition that goes with getGroupColumn.
     */
    @Override
    public String getResDateType() {
        return resDateType;
    }

    /**
     * QUE_DATE getter.
     */
    @Override
    public String getQueDate() {
        return queDate;
    }

    @Override
    public String getQueDateType() {
        return queDateType;
    }

    /**
     * SENT_DATE getter.
     */
    @Override
    public String getSentDate() {
        return sentDate;
    }

    @Override
    public String getSentDateType() {
        return sentDateType;
    }

    /**
     * RSLT_DATE getter.
     */
    @Override
    public String getRsltDate() {
        return rsltDate;
    }

    @Override
    public String getRsltDateType() {
        return rsltDateType;
    }

    /**
     * REPORT_DATE getter.
     */
    @Override
    public String getReportDate() {
        return reportDate;
    }

    @Override
    public String getReportDateType() {
        return reportDateType;
    }

    /**
     * Returns rsltCode, the first of the three RSLT_CODE fields. It is unaffected by
     * setRsltCodeCopy2.
     */
    @Override
    public String getRsltCode() {
        return rsltCode;
    }

    @Override
    public String getRsltCodeType() {
        return rsltCodeType;
    }

    /**
     * RSLT_NET getter.
     */
    @Override
    public String getRsltNet() {
        return rsltNet;
    }

    @Override
    public String getRsltNetType() {
        return rsltNetType;
    }

    /**
     * RSLT_TYPE getter.
     */
    @Override
    public String getRsltType() {
        return rsltType;
    }

    @Override
    public String getRsltTypeType() {
        return rsltTypeType;
    }

    /**
     * Returns sentCount, SENT_COUNT by default, and reflects setSentCount.
     */
    @Override
    public String getLevelColumn() {
        return sentCount;
    }

    /**
     * Returns the SENT_COUNT definition that goes with getLevelColumn.
     */
    @Override
    public String getSentCountType() {
        return sentCountType;
    }

    /**
     * HISTORY_MSG_TYPE getter.
     */
    @Override
    public String getHistoryMsgType() {
        return historyMsgType;
    }

    @Override
    public String getHistoryMsgTypeType() {
        return historyMsgTypeType;
    }

    /**
     * HISTORY_RSLT_CODE getter.
     */
    @Override
    public String getHistoryRsltCode() {
        return historyRsltCode;
    }

    @Override
    public String getHistoryRsltCodeType() {
        return historyRsltCodeType;
    }

    /**
     * IDENTIFIER getter.
     */
    @Override
    public String getIdentifier() {
        return identifier;
    }

    @Override
    public String getIdentifierType() {
        return identifierType;
    }

    /**
     * PHONE getter, paired with the NOT NULL definition.
     */
    @Override
    public String getPhone() {
        return phone;
    }

    @Override
    public String getPhoneType() {
        return phoneType;
    }

    /**
     * CALLBACK getter.
     */
    @Override
    public String getCallback() {
        return callback;
    }

    @Override
    public String getCallbackType() {
        return callbackType;
    }

    /**
     * Slot 1 getters start here, then slots 2 and 3 follow in the same order: message type,
     * contents type, queue date, sent date.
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
     * Slot 2 getters.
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

    /**
     * Slot 3 getters.
     */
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
     * Returns xmsRsltCode, XMS_RSLT_CODE by default. setXmsRsltCode changes it, and
     * getXmsRsltCodeType returns its definition.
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
     * Returns xmsRsltNet, XMS_RSLT_NET by default. setXmsRsltNet changes it.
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
     * Returns xmsRsltDate, changed through setXmsRsltDate.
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
     * Returns xmsReportDate, changed through setXmsReportDate.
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
     * Returns altRsltCode, changed through setAltRsltCode.
     */
    @Override
    public String getAltResultCode() {
        return altRsltCode;
    }

    @Override
    public String getAltRsltCodeType() {
        return altRsltCodeType;
    }

    /**
     * Returns altRsltNet, changed through setAltRsltNet.
     */
    @Override
    public String getAltResultNet() {
        return altRsltNet;
    }

    @Override
    public String getAltRsltNetType() {
        return altRsltNetType;
    }

    /**
     * Returns altRsltDate, changed through setAltRsltDate.
     */
    @Override
    public String getAltResultDate() {
        return altRsltDate;
    }

    @Override
    public String getAltRsltDateType() {
        return altRsltDateType;
    }

    /**
     * ALT_REPORT_DATE getter.
     */
    @Override
    public String getAltReportDate() {
        return altReportDate;
    }

    @Override
    public String getAltReportDateType() {
        return altReportDateType;
    }

    /**
     * Returns rcsRsltCode, changed through setRcsRsltCode.
     */
    @Override
    public String getRcsResultCode() {
        return rcsRsltCode;
    }

    @Override
    public String getRcsRsltCodeType() {
        return rcsRsltCodeType;
    }

    /**
     * Returns rcsRsltNet, changed through setRcsRsltNet.
     */
    @Override
    public String getRcsResultNet() {
        return rcsRsltNet;
    }

    @Override
    public String getRcsRsltNetType() {
        return rcsRsltNetType;
    }

    /**
     * Returns rcsRsltDate, changed through setRcsRsltDate.
     */
    @Override
    public String getRcsResultDate() {
        return rcsRsltDate;
    }

    @Override
    public String getRcsRsltDateType() {
        return rcsRsltDateType;
    }

    /**
     * RCS_REPORT_DATE getter.
     */
    @Override
    public String getRcsReportDate() {
        return rcsReportDate;
    }

    @Override
    public String getRcsReportDateType() {
        return rcsReportDateType;
    }

    /**
     * XMS_SUBJECT getter.
     */
    @Override
    public String getXmsSubject() {
        return xmsSubject;
    }

    @Override
    public String getXmsSubjectType() {
        return xmsSubjectType;
    }

    /**
     * XMS_TEXT getter, paired with the 4000-unit definition.
     */
    @Override
    public String getXmsText() {
        return xmsText;
    }

    @Override
    public String getXmsTextType() {
        return xmsTextType;
    }

    /**
     * The three file-name getters follow, each with a 255-unit definition.
     */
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
     * ALT_COUNTRY_CODE getter. Its definition carries the '82' default.
     */
    @Override
    public String getAltCountryCode() {
        return altCountryCode;
    }

    @Override
    public String getAltCountryCodeType() {
        return altCountryCodeType;
    }

    /**
     * ALT_SENDER_KEY getter.
     */
    @Override
    public String getAltSenderKey() {
        return altSenderKey;
    }

    @Override
    public String getAltSenderKeyType() {
        return altSenderKeyType;
    }

    /**
     * ALT_TEMPLATE_CODE getter.
     */
    @Override
    public String getAltTemplateCode() {
        return altTemplateCode;
    }

    @Override
    public String getAltTemplateCodeType() {
        return altTemplateCodeType;
    }

    /**
     * ALT_JSON getter.
     */
    @Override
    public String getAltJson() {
        return altJson;
    }

    @Override
    public String getAltJsonType() {
        return altJsonType;
    }

    /**
     * RCS_BRAND_KEY getter.
     */
    @Override
    public String getRcsBrandKey() {
        return rcsBrandKey;
    }

    @Override
    public String getRcsBrandKeyType() {
        return rcsBrandKeyType;
    }

    /**
     * RCS_MESSAGE_BASE_ID getter.
     */
    @Override
    public String getRcsMessageBaseId() {
        return rcsMessageBaseId;
    }

    @Override
    public String getRcsMessageBaseIdType() {
        return rcsMessageBaseIdType;
    }

    /**
     * RCS_JSON getter, the last getter of the first block.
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
     * Copy getters start here. Each returns its own Copy field, never the first-block field, so
     * they keep their strings when first-block setters are called.
     */
    @Override
    public String getMsgKeyCopy() {
        return msgKeyCopy;
    }

    @Override
    public String getMsgKeyCopyType() {
        return msgKeyCopyType;
    }

    @Override
    public String getSubIdCopy() {
        return subIdCopy;
    }

    @Override
    public String getSubIdCopyType() {
        return subIdCopyType;
    }

    @Override
    public String getUserKeyCopy() {
        return userKeyCopy;
    }

    @Override
    public String getUserKeyCopyType() {
        return userKeyCopyType;
    }

    @Override
    public String getUserGroupCopy() {
        return userGroupCopy;
    }

    @Override
    public String getUserGroupCopyType() {
        return userGroupCopyType;
    }

    @Override
    public String getUserIdCopy() {
        return userIdCopy;
    }

    @Override
    public String getUserIdCopyType() {
        return userIdCopyType;
    }

    @Override
    public String getUserJobIdCopy() {
        return userJobIdCopy;
    }

    @Override
    public String getUserJobIdCopyType() {
        return userJobIdCopyType;
    }

    /**
     * Returns centerKeyCopy, a different field from the one getStateColumn returns.
     */
    @Override
    public String getCenterKeyCopy() {
        return centerKeyCopy;
    }

    @Override
    public String getCenterKeyCopyType() {
        return centerKeyCopyType;
    }

    @Override
    public String getMsgPriorityCopy() {
        return msgPriorityCopy;
    }

    @Override
    public String getMsgPriorityCopyType() {
        return msgPriorityCopyType;
    }

    /**
     * Returns msgStateCopy, a different field from the one getFlagColumn returns.
     */
    @Override
    public String getMsgStateCopy() {
        return msgStateCopy;
    }

    @Override
    public String getMsgStateCopyType() {
        return msgStateCopyType;
    }

    @Override
    public String getInputDateCopy() {
        return inputDateCopy;
    }

    @Override
    public String getInputDateCopyType() {
        return inputDateCopyType;
    }

    /**
     * Returns resDateCopy, a different field from the one getGroupColumn returns.
     */
    @Override
    public String getResDateCopy() {
        return resDateCopy;
    }

    @Override
    public String getResDateCopyType() {
        return resDateCopyType;
    }

    @Override
    public String getQueDateCopy() {
        return queDateCopy;
    }

    @Override
    public String getQueDateCopyType() {
        return queDateCopyType;
    }

    @Override
    public String getSentDateCopy() {
        return sentDateCopy;
    }

    @Override
    public String getSentDateCopyType() {
        return sentDateCopyType;
    }

    @Override
    public String getRsltDateCopy() {
        return rsltDateCopy;
    }

    @Override
    public String getRsltDateCopyType() {
        return rsltDateCopyType;
    }

    @Override
    public String getReportDateCopy() {
        return reportDateCopy;
    }

    @Override
    public String getReportDateCopyType() {
        return reportDateCopyType;
    }

    /**
     * Returns rsltCodeCopy, whose definition stays nullable, unlike the one getResultCodeType
     * returns.
     */
    @Override
    public String getRsltCodeCopy() {
        return rsltCodeCopy;
    }

    @Override
    public String getRsltCodeCopyType() {
        return rsltCodeCopyType;
    }

    @Override
    public String getRsltNetCopy() {
        return rsltNetCopy;
    }

    @Override
    public String getRsltNetCopyType() {
        return rsltNetCopyType;
    }

    @Override
    public String getRsltTypeCopy() {
        return rsltTypeCopy;
    }

    @Override
    public String getRsltTypeCopyType() {
        return rsltTypeCopyType;
    }

    /**
     * Returns sentCountCopy, a different field from the one getLevelColumn returns.
     */
    @Override
    public String getSentCountCopy() {
        return sentCountCopy;
    }

    @Override
    public String getSentCountCopyType() {
        return sentCountCopyType;
    }

    @Override
    public String getHistoryMsgTypeCopy() {
        return historyMsgTypeCopy;
    }

    @Override
    public String getHistoryMsgTypeCopyType() {
        return historyMsgTypeCopyType;
    }

    @Override
    public String getHistoryRsltCodeCopy() {
        return historyRsltCodeCopy;
    }

    @Override
    public String getHistoryRsltCodeCopyType() {
        return historyRsltCodeCopyType;
    }

    @Override
    public String getIdentifierCopy() {
        return identifierCopy;
    }

    @Override
    public String getIdentifierCopyType() {
        return identifierCopyType;
    }

    /**
     * PHONE copy getter.
     */
    @Override
    public String getPhoneCopy() {
        return phoneCopy;
    }

    @Override
    public String getPhoneCopyType() {
        return phoneCopyType;
    }

    @Override
    public String getCallbackCopy() {
        return callbackCopy;
    }

    @Override
    public String getCallbackCopyType() {
        return callbackCopyType;
    }

    /**
     * Slot 1 copy getters.
     */
    @Override
    public String getMsgType1Copy() {
        return msgType1Copy;
    }

    @Override
    public String getMsgType1CopyType() {
        return msgType1CopyType;
    }

    @Override
    public String getContentsType1Copy() {
        return contentsType1Copy;
    }

    @Override
    public String getContentsType1CopyType() {
        return contentsType1CopyType;
    }

    @Override
    public String getQueDate1Copy() {
        return queDate1Copy;
    }

    @Override
    public String getQueDate1CopyType() {
        return queDate1CopyType;
    }

    @Override
    public String getSentDate1Copy() {
        return sentDate1Copy;
    }

    @Override
    public String getSentDate1CopyType() {
        return sentDate1CopyType;
    }

    @Override
    public String getMsgType2Copy() {
        return msgType2Copy;
    }

    @Override
    public String getMsgType2CopyType() {
        return msgType2CopyType;
    }

    @Override
    public String getContentsType2Copy() {
        return contentsType2Copy;
    }

    @Override
    public String getContentsType2CopyType() {
        return contentsType2CopyType;
    }

    @Override
    public String getQueDate2Copy() {
        return queDate2Copy;
    }

    @Override
    public String getQueDate2CopyType() {
        return queDate2CopyType;
    }

    @Override
    public String getSentDate2Copy() {
        return sentDate2Copy;
    }

    @Override
    public String getSentDate2CopyType() {
        return sentDate2CopyType;
    }

    @Override
    public String getMsgType3Copy() {
        return msgType3Copy;
    }

    @Override
    public String getMsgType3CopyType() {
        return msgType3CopyType;
    }

    @Override
    public String getContentsType3Copy() {
        return contentsType3Copy;
    }

    @Override
    public String getContentsType3CopyType() {
        return contentsType3CopyType;
    }

    @Override
    public String getQueDate3Copy() {
        return queDate3Copy;
    }

    @Override
    public String getQueDate3CopyType() {
        return queDate3CopyType;
    }

    @Override
    public String getSentDate3Copy() {
        return sentDate3Copy;
    }

    @Override
    public String getSentDate3CopyType() {
        return sentDate3CopyType;
    }

    /**
     * Returns xmsRsltCodeCopy, a different field from the one getMsgResultCode returns.
     */
    @Override
    public String getXmsRsltCodeCopy() {
        return xmsRsltCodeCopy;
    }

    @Override
    public String getXmsRsltCodeCopyType() {
        return xmsRsltCodeCopyType;
    }

    @Override
    public String getXmsRsltNetCopy() {
        return xmsRsltNetCopy;
    }

    @Override
    public String getXmsRsltNetCopyType() {
        return xmsRsltNetCopyType;
    }

    @Override
    public String getXmsRsltDateCopy() {
        return xmsRsltDateCopy;
    }

    @Override
    public String getXmsRsltDateCopyType() {
        return xmsRsltDateCopyType;
    }

    @Override
    public String getXmsReportDateCopy() {
        return xmsReportDateCopy;
    }

    @Override
    public String getXmsReportDateCopyType() {
        return xmsReportDateCopyType;
    }

    /**
     * Returns altRsltCodeCopy, a different field from the one getAltResultCode returns.
     */
    @Override
    public String getAltRsltCodeCopy() {
        return altRsltCodeCopy;
    }

    @Override
    public String getAltRsltCodeCopyType() {
        return altRsltCodeCopyType;
    }

    @Override
    public String getAltRsltNetCopy() {
        return altRsltNetCopy;
    }

    @Override
    public String getAltRsltNetCopyType() {
        return altRsltNetCopyType;
    }

    @Override
    public String getAltRsltDateCopy() {
        return altRsltDateCopy;
    }

    @Override
    public String getAltRsltDateCopyType() {
        return altRsltDateCopyType;
    }

    @Override
    public String getAltReportDateCopy() {
        return altReportDateCopy;
    }

    @Override
    public String getAltReportDateCopyType() {
        return altReportDateCopyType;
    }

    /**
     * Returns rcsRsltCodeCopy, a different field from the one getRcsResultCode returns.
     */
    @Override
    public String getRcsRsltCodeCopy() {
        return rcsRsltCodeCopy;
    }

    @Override
    public String getRcsRsltCodeCopyType() {
        return rcsRsltCodeCopyType;
    }

    @Override
    public String getRcsRsltNetCopy() {
        return rcsRsltNetCopy;
    }

    @Override
    public String getRcsRsltNetCopyType() {
        return rcsRsltNetCopyType;
    }

    @Override
    public String getRcsRsltDateCopy() {
        return rcsRsltDateCopy;
    }

    @Override
    public String getRcsRsltDateCopyType() {
        return rcsRsltDateCopyType;
    }

    @Override
    public String getRcsReportDateCopy() {
        return rcsReportDateCopy;
    }

    @Override
    public String getRcsReportDateCopyType() {
        return rcsReportDateCopyType;
    }

    @Override
    public String getXmsSubjectCopy() {
        return xmsSubjectCopy;
    }

    @Override
    public String getXmsSubjectCopyType() {
        return xmsSubjectCopyType;
    }

    @Override
    public String getXmsTextCopy() {
        return xmsTextCopy;
    }

    @Override
    public String getXmsTextCopyType() {
        return xmsTextCopyType;
    }

    @Override
    public String getXmsFileName1Copy() {
        return xmsFileName1Copy;
    }

    @Override
    public String getXmsFileName1CopyType() {
        return xmsFileName1CopyType;
    }

    @Override
    public String getXmsFileName2Copy() {
        return xmsFileName2Copy;
    }

    @Override
    public String getXmsFileName2CopyType() {
        return xmsFileName2CopyType;
    }

    @Override
    public String getXmsFileName3Copy() {
        return xmsFileName3Copy;
    }

    @Override
    public String getXmsFileName3CopyType() {
        return xmsFileName3CopyType;
    }

    /**
     * Returns altCountryCodeCopy.
     */
    @Override
    public String getAltCountryCodeCopy() {
        return altCountryCodeCopy;
    }

    @Override
    public String getAltCountryCodeCopyType() {
        return altCountryCodeCopyType;
    }

    @Override
    public String getAltSenderKeyCopy() {
        return altSenderKeyCopy;
    }

    @Override
    public String getAltSenderKeyCopyType() {
        return altSenderKeyCopyType;
    }

    @Override
    public String getAltTemplateCodeCopy() {
        return altTemplateCodeCopy;
    }

    @Override
    public String getAltTemplateCodeCopyType() {
        return altTemplateCodeCopyType;
    }

    @Override
    public String getAltJsonCopy() {
        return altJsonCopy;
    }

    @Override
    public String getAltJsonCopyType() {
        return altJsonCopyType;
    }

    @Override
    public String getRcsBrandKeyCopy() {
        return rcsBrandKeyCopy;
    }

    @Override
    public String getRcsBrandKeyCopyType() {
        return rcsBrandKeyCopyType;
    }

    @Override
    public String getRcsMessageBaseIdCopy() {
        return rcsMessageBaseIdCopy;
    }

    @Override
    public String getRcsMessageBaseIdCopyType() {
        return rcsMessageBaseIdCopyType;
    }

    /**
     * RCS_JSON copy getter, the last of the Copy getters.
     */
    @Override
    public String getRcsJsonCopy() {
        return rcsJsonCopy;
    }

    @Override
    public String getRcsJsonCopyType() {
        return rcsJsonCopyType;
    }

    /**
     * Returns rsltKey, RSLT_KEY by default. setRsltKey changes it.
     */
    @Override
    public String getResultKey() {
        return rsltKey;
    }

    /**
     * Returns the NOT NULL NUMBER(11,0) definition of RSLT_KEY.
     */
    @Override
    public String getResultKeyType() {
        return rsltKeyType;
    }

    /**
     * Returns rsltCodeCopy2. All three RSLT_CODE fields start with the same name, but only
     * setRsltCodeCopy2 changes this result.
     */
    @Override
    public String getResultCode() {
        return rsltCodeCopy2;
    }

    /**
     * Returns the NOT NULL variant of the RSLT_CODE definition.
     */
    @Override
    public String getResultCodeType() {
        return rsltCodeCopy2Type;
    }

    /**
     * Returns rsltTypeCopy2, changed through setRsltTypeCopy2.
     */
    @Override
    public String getResultType() {
        return rsltTypeCopy2;
    }

    @Override
    public String getResultTypeType() {
        return rsltTypeCopy2Type;
    }

    /**
     * Returns rsltExpla, changed through setRsltExpla.
     */
    @Override
    public String getResultExplanation() {
        return rsltExpla;
    }

    @Override
    public String getResultExplanationType() {
        return rsltExplaType;
    }

    /**
     * Returns duplexKey, DUPLEX_KEY by default. setDuplexKey changes it.
     */
    @Override
    public String getMonitorKeyColumn() {
        return duplexKey;
    }

    /**
     * DUPLEX_KEY definition getter.
     */
    @Override
    public String getDuplexKeyType() {
        return duplexKeyType;
    }

    /**
     * Returns duplexId, DUPLEX_ID by default. setDuplexId changes it.
     */
    @Override
    public String getRoleColumn() {
        return duplexId;
    }

    /**
     * Returns the definition carrying DEFAULT 'SLAVE'.
     */
    @Override
    public String getDuplexIdType() {
        return duplexIdType;
    }

    /**
     * DUPLEX_ADDRESS getter.
     */
    @Override
    public String getDuplexAddress() {
        return duplexAddress;
    }

    @Override
    public String getDuplexAddressType() {
        return duplexAddressType;
    }

    /**
     * DUPLEX_NAME getter.
     */
    @Override
    public String getDuplexName() {
        return duplexName;
    }

    @Override
    public String getDuplexNameType() {
        return duplexNameType;
    }

    /**
     * DUPLEX_ALIVE getter.
     */
    @Override
    public String getDuplexAlive() {
        return duplexAlive;
    }

    /**
     * Returns the CHAR(1) definition with DEFAULT 'N'.
     */
    @Override
    public String getDuplexAliveType() {
        return duplexAliveType;
    }

    /**
     * DUPLEX_START_DATE getter, a different field from the one getCreateTimeColumn returns.
     */
    @Override
    public String getDuplexStartDate() {
        return duplexStartDate;
    }

    @Override
    public String getDuplexStartDateType() {
        return duplexStartDateType;
    }

    /**
     * Returns duplexAliveDate, DUPLEX_ALIVE_DATE by default. setDuplexAliveDate changes it.
     */
    @Override
    public String getCreateTimeColumn() {
        return duplexAliveDate;
    }

    /**
     * Returns the definition that goes with getCreateTimeColumn.
     */
    @Override
    public String getDuplexAliveDateType() {
        return duplexAliveDateType;
    }

    /**
     * DUPLEX_DIE_DATE getter.
     */
    @Override
    public String getDuplexDieDate() {
        return duplexDieDate;
    }

    @Override
    public String getDuplexDieDateType() {
        return duplexDieDateType;
    }

    /**
     * Setters start here. Each stores its argument as given, with no check for null, empty or
     * length, so setDbDate(null) makes getDbDate return null. The change applies to this instance
     * only.
     */
    public void setDbDate(String dbDate) {
        this.dbDate = dbDate;
    }

    /**
     * Sets msgType, which changes what getAppIdColumn returns.
     */
    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    /**
     * Changes getMsgKey only; getMsgKeyCopy keeps its own value.
     */
    public void setMsgKey(String msgKey) {
        this.msgKey = msgKey;
    }

    /**
     * Replaces the whole definition, and nothing of the old string is kept. For example,
     * setMsgKeyType("NUMBER(12,0)") widens the key but also drops NOT NULL.
     */
    public void setMsgKeyType(String msgKeyType) {
        this.msgKeyType = msgKeyType;
    }

    /**
     * SUB_ID name and definition setters.
     */
    public void setSubId(String subId) {
        this.subId = subId;
    }

    public void setSubIdType(String subIdType) {
        this.subIdType = subIdType;
    }

    /**
     * USER_KEY setters.
     */
    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public void setUserKeyType(String userKeyType) {
        this.userKeyType = userKeyType;
    }

    /**
     * USER_GROUP setters.
     */
    public void setUserGroup(String userGroup) {
        this.userGroup = userGroup;
    }

    public void setUserGroupType(String userGroupType) {
        this.userGroupType = userGroupType;
    }

    /**
     * USER_ID setters.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserIdType(String userIdType) {
        this.userIdType = userIdType;
    }

    /**
     * USER_JOBID setters.
     */
    public void setUserJobId(String userJobId) {
        this.userJobId = userJobId;
    }

    public void setUserJobIdType(String userJobIdType) {
        this.userJobIdType = userJobIdType;
    }

    /**
     * Sets centerKey, which changes what getStateColumn returns.
     */
    public void setCenterKey(String centerKey) {
        this.centerKey = centerKey;
    }

    /**
     * Replaces the CENTER_KEY definition, including its DEFAULT 1 and NOT NULL if they are left
     * out of the new string.
     */
    public void setCenterKeyType(String centerKeyType) {
        this.centerKeyType = centerKeyType;
    }

    /**
     * MSG_PRIORITY setters.
     */
    public void setMsgPriority(String msgPriority) {
        this.msgPriority = msgPriority;
    }

    public void setMsgPriorityType(String msgPriorityType) {
        this.msgPriorityType = msgPriorityType;
    }

    /**
     * Sets msgState, which changes what getFlagColumn returns.
     */
    public void setMsgState(String msgState) {
        this.msgState = msgState;
    }

    public void setMsgStateType(String msgStateType) {
        this.msgStateType = msgStateType;
    }

    /**
     * INPUT_DATE setters. Omitting DEFAULT SYSDATE in a new definition removes the automatic date.
     */
    public void setInputDate(String inputDate) {
        this.inputDate = inputDate;
    }

    public void setInputDateType(String inputDateType) {
        this.inputDateType = inputDateType;
    }

    /**
     * Sets resDate, which changes what getGroupColumn returns.
     */
    public void setResDate(String resDate) {
        this.resDate = resDate;
    }

    public void setResDateType(String resDateType) {
        this.resDateType = resDateType;
    }

    /**
     * QUE_DATE setters.
     */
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
     * Sets rsltCode only. getResultCode reads rsltCodeCopy2 and is unaffected.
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
     * Sets sentCount, which changes what getLevelColumn returns.
     */
    public void setSentCount(String sentCount) {
        this.sentCount = sentCount;
    }

    /**
     * Replaces the SENT_COUNT definition. Keeping NUMBER(2,0) keeps the 99 ceiling.
     */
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
     * PHONE setters.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * A new PHONE definition without NOT NULL would make the column optional.
     */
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
     * Slot 1 message-type setters.
     */
    public void setMsgType1(String msgType1) {
        this.msgType1 = msgType1;
    }

    /**
     * A replacement slot 1 definition must still fit its default. For example, VARCHAR2(2) with
     * DEFAULT 'SMS' is too short for the three-character default.
     */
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

    /**
     * Slot 2 setters.
     */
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

    /**
     * Slot 3 setters.
     */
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
     * Sets xmsRsltCode, which changes what getMsgResultCode returns.
     */
    public void setXmsRsltCode(String xmsRsltCode) {
        this.xmsRsltCode = xmsRsltCode;
    }

    public void setXmsRsltCodeType(String xmsRsltCodeType) {
        this.xmsRsltCodeType = xmsRsltCodeType;
    }

    /**
     * Sets xmsRsltNet, which changes what getMsgResultNet returns.
     */
    public void setXmsRsltNet(String xmsRsltNet) {
        this.xmsRsltNet = xmsRsltNet;
    }

    public void setXmsRsltNetType(String xmsRsltNetType) {
        this.xmsRsltNetType = xmsRsltNetType;
    }

    /**
     * Sets xmsRsltDate, which changes what getMsgResultDate returns.
     */
    public void setXmsRsltDate(String xmsRsltDate) {
        this.xmsRsltDate = xmsRsltDate;
    }

    public void setXmsRsltDateType(String xmsRsltDateType) {
        this.xmsRsltDateType = xmsRsltDateType;
    }

    /**
     * Sets xmsReportDate, which changes what getMsgReportDate returns.
     */
    public void setXmsReportDate(String xmsReportDate) {
        this.xmsReportDate = xmsReportDate;
    }

    public void setXmsReportDateType(String xmsReportDateType) {
        this.xmsReportDateType = xmsReportDateType;
    }

    /**
     * Sets altRsltCode, which changes what getAltResultCode returns.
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
     * Sets rcsRsltCode, which changes what getRcsResultCode returns.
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

    /**
     * XMS_TEXT setters.
     */
    public void setXmsText(String xmsText) {
        this.xmsText = xmsText;
    }

    /**
     * A definition wider than VARCHAR2(4000) is accepted here, since nothing is checked, but
     * Oracle refuses it unless extended string sizes are enabled.
     */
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
     * ALT_COUNTRY_CODE setters.
     */
    public void setAltCountryCode(String altCountryCode) {
        this.altCountryCode = altCountryCode;
    }

    /**
     * Replaces the definition together with its '82' default.
     */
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

    /**
     * ALT_JSON setters.
     */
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

    /**
     * RCS_JSON setters, the last of the first-block setters.
     */
    public void setRcsJson(String rcsJson) {
        this.rcsJson = rcsJson;
    }

    public void setRcsJsonType(String rcsJsonType) {
        this.rcsJsonType = rcsJsonType;
    }

    /**
     * Copy setters start here. Each changes only its Copy field and getter, never the first-block
     * twin.
     */
    public void setMsgKeyCopy(String msgKeyCopy) {
        this.msgKeyCopy = msgKeyCopy;
    }

    public void setMsgKeyCopyType(String msgKeyCopyType) {
        this.msgKeyCopyType = msgKeyCopyType;
    }

    public void setSubIdCopy(String subIdCopy) {
        this.subIdCopy = subIdCopy;
    }

    public void setSubIdCopyType(String subIdCopyType) {
        this.subIdCopyType = subIdCopyType;
    }

    public void setUserKeyCopy(String userKeyCopy) {
        this.userKeyCopy = userKeyCopy;
    }

    public void setUserKeyCopyType(String userKeyCopyType) {
        this.userKeyCopyType = userKeyCopyType;
    }

    public void setUserGroupCopy(String userGroupCopy) {
        this.userGroupCopy = userGroupCopy;
    }

    public void setUserGroupCopyType(String userGroupCopyType) {
        this.userGroupCopyType = userGroupCopyType;
    }

    public void setUserIdCopy(String userIdCopy) {
        this.userIdCopy = userIdCopy;
    }

    public void setUserIdCopyType(String userIdCopyType) {
        this.userIdCopyType = userIdCopyType;
    }

    public void setUserJobIdCopy(String userJobIdCopy) {
        this.userJobIdCopy = userJobIdCopy;
    }

    public void setUserJobIdCopyType(String userJobIdCopyType) {
        this.userJobIdCopyType = userJobIdCopyType;
    }

    /**
     * Sets centerKeyCopy. getStateColumn is unaffected.
     */
    public void setCenterKeyCopy(String centerKeyCopy) {
        this.centerKeyCopy = centerKeyCopy;
    }

    public void setCenterKeyCopyType(String centerKeyCopyType) {
        this.centerKeyCopyType = centerKeyCopyType;
    }

    public void setMsgPriorityCopy(String msgPriorityCopy) {
        this.msgPriorityCopy = msgPriorityCopy;
    }

    public void setMsgPriorityCopyType(String msgPriorityCopyType) {
        this.msgPriorityCopyType = msgPriorityCopyType;
    }

    /**
     * Sets msgStateCopy. getFlagColumn is unaffected.
     */
    public void setMsgStateCopy(String msgStateCopy) {
        this.msgStateCopy = msgStateCopy;
    }

    public void setMsgStateCopyType(String msgStateCopyType) {
        this.msgStateCopyType = msgStateCopyType;
    }

    public void setInputDateCopy(String inputDateCopy) {
        this.inputDateCopy = inputDateCopy;
    }

    public void setInputDateCopyType(String inputDateCopyType) {
        this.inputDateCopyType = inputDateCopyType;
    }

    public void setResDateCopy(String resDateCopy) {
        this.resDateCopy = resDateCopy;
    }

    public void setResDateCopyType(String resDateCopyType) {
        this.resDateCopyType = resDateCopyType;
    }

    public void setQueDateCopy(String queDateCopy) {
        this.queDateCopy = queDateCopy;
    }

    public void setQueDateCopyType(String queDateCopyType) {
        this.queDateCopyType = queDateCopyType;
    }

    public void setSentDateCopy(String sentDateCopy) {
        this.sentDateCopy = sentDateCopy;
    }

    public void setSentDateCopyType(String sentDateCopyType) {
        this.sentDateCopyType = sentDateCopyType;
    }

    public void setRsltDateCopy(String rsltDateCopy) {
        this.rsltDateCopy = rsltDateCopy;
    }

    public void setRsltDateCopyType(String rsltDateCopyType) {
        this.rsltDateCopyType = rsltDateCopyType;
    }

    public void setReportDateCopy(String reportDateCopy) {
        this.reportDateCopy = reportDateCopy;
    }

    public void setReportDateCopyType(String reportDateCopyType) {
        this.reportDateCopyType = reportDateCopyType;
    }

    /**
     * Sets rsltCodeCopy only. Neither getRsltCode nor getResultCode changes.
     */
    public void setRsltCodeCopy(String rsltCodeCopy) {
        this.rsltCodeCopy = rsltCodeCopy;
    }

    public void setRsltCodeCopyType(String rsltCodeCopyType) {
        this.rsltCodeCopyType = rsltCodeCopyType;
    }

    public void setRsltNetCopy(String rsltNetCopy) {
        this.rsltNetCopy = rsltNetCopy;
    }

    public void setRsltNetCopyType(String rsltNetCopyType) {
        this.rsltNetCopyType = rsltNetCopyType;
    }

    public void setRsltTypeCopy(String rsltTypeCopy) {
        this.rsltTypeCopy = rsltTypeCopy;
    }

    public void setRsltTypeCopyType(String rsltTypeCopyType) {
        this.rsltTypeCopyType = rsltTypeCopyType;
    }

    /**
     * Sets sentCountCopy. getLevelColumn is unaffected.
     */
    public void setSentCountCopy(String sentCountCopy) {
        this.sentCountCopy = sentCountCopy;
    }

    public void setSentCountCopyType(String sentCountCopyType) {
        this.sentCountCopyType = sentCountCopyType;
    }

    public void setHistoryMsgTypeCopy(String historyMsgTypeCopy) {
        this.historyMsgTypeCopy = historyMsgTypeCopy;
    }

    public void setHistoryMsgTypeCopyType(String historyMsgTypeCopyType) {
        this.historyMsgTypeCopyType = historyMsgTypeCopyType;
    }

    public void setHistoryRsltCodeCopy(String historyRsltCodeCopy) {
        this.historyRsltCodeCopy = historyRsltCodeCopy;
    }

    public void setHistoryRsltCodeCopyType(String historyRsltCodeCopyType) {
        this.historyRsltCodeCopyType = historyRsltCodeCopyType;
    }

    public void setIdentifierCopy(String identifierCopy) {
        this.identifierCopy = identifierCopy;
    }

    public void setIdentifierCopyType(String identifierCopyType) {
        this.identifierCopyType = identifierCopyType;
    }

    public void setPhoneCopy(String phoneCopy) {
        this.phoneCopy = phoneCopy;
    }

    public void setPhoneCopyType(String phoneCopyType) {
        this.phoneCopyType = phoneCopyType;
    }

    public void setCallbackCopy(String callbackCopy) {
        this.callbackCopy = callbackCopy;
    }

    public void setCallbackCopyType(String callbackCopyType) {
        this.callbackCopyType = callbackCopyType;
    }

    public void setMsgType1Copy(String msgType1Copy) {
        this.msgType1Copy = msgType1Copy;
    }

    public void setMsgType1CopyType(String msgType1CopyType) {
        this.msgType1CopyType = msgType1CopyType;
    }

    public void setContentsType1Copy(String contentsType1Copy) {
        this.contentsType1Copy = contentsType1Copy;
    }

    public void setContentsType1CopyType(String contentsType1CopyType) {
        this.contentsType1CopyType = contentsType1CopyType;
    }

    public void setQueDate1Copy(String queDate1Copy) {
        this.queDate1Copy = queDate1Copy;
    }

    public void setQueDate1CopyType(String queDate1CopyType) {
        this.queDate1CopyType = queDate1CopyType;
    }

    public void setSentDate1Copy(String sentDate1Copy) {
        this.sentDate1Copy = sentDate1Copy;
    }

    public void setSentDate1CopyType(String sentDate1CopyType) {
        this.sentDate1CopyType = sentDate1CopyType;
    }

    public void setMsgType2Copy(String msgType2Copy) {
        this.msgType2Copy = msgType2Copy;
    }

    public void setMsgType2CopyType(String msgType2CopyType) {
        this.msgType2CopyType = msgType2CopyType;
    }

    public void setContentsType2Copy(String contentsType2Copy) {
        this.contentsType2Copy = contentsType2Copy;
    }

    public void setContentsType2CopyType(String contentsType2CopyType) {
        this.contentsType2CopyType = contentsType2CopyType;
    }

    public void setQueDate2Copy(String queDate2Copy) {
        this.queDate2Copy = queDate2Copy;
    }

    public void setQueDate2CopyType(String queDate2CopyType) {
        this.queDate2CopyType = queDate2CopyType;
    }

    public void setSentDate2Copy(String sentDate2Copy) {
        this.sentDate2Copy = sentDate2Copy;
    }

    public void setSentDate2CopyType(String sentDate2CopyType) {
        this.sentDate2CopyType = sentDate2CopyType;
    }

    public void setMsgType3Copy(String msgType3Copy) {
        this.msgType3Copy = msgType3Copy;
    }

    public void setMsgType3CopyType(String msgType3CopyType) {
        this.msgType3CopyType = msgType3CopyType;
    }

    public void setContentsType3Copy(String contentsType3Copy) {
        this.contentsType3Copy = contentsType3Copy;
    }

    public void setContentsType3CopyType(String contentsType3CopyType) {
        this.contentsType3CopyType = contentsType3CopyType;
    }

    public void setQueDate3Copy(String queDate3Copy) {
        this.queDate3Copy = queDate3Copy;
    }

    public void setQueDate3CopyType(String queDate3CopyType) {
        this.queDate3CopyType = queDate3CopyType;
    }

    public void setSentDate3Copy(String sentDate3Copy) {
        this.sentDate3Copy = sentDate3Copy;
    }

    public void setSentDate3CopyType(String sentDate3CopyType) {
        this.sentDate3CopyType = sentDate3CopyType;
    }

    /**
     * Sets xmsRsltCodeCopy. getMsgResultCode is unaffected.
     */
    public void setXmsRsltCodeCopy(String xmsRsltCodeCopy) {
        this.xmsRsltCodeCopy = xmsRsltCodeCopy;
    }

    public void setXmsRsltCodeCopyType(String xmsRsltCodeCopyType) {
        this.xmsRsltCodeCopyType = xmsRsltCodeCopyType;
    }

    public void setXmsRsltNetCopy(String xmsRsltNetCopy) {
        this.xmsRsltNetCopy = xmsRsltNetCopy;
    }

    public void setXmsRsltNetCopyType(String xmsRsltNetCopyType) {
        this.xmsRsltNetCopyType = xmsRsltNetCopyType;
    }

    public void setXmsRsltDateCopy(String xmsRsltDateCopy) {
        this.xmsRsltDateCopy = xmsRsltDateCopy;
    }

    public void setXmsRsltDateCopyType(String xmsRsltDateCopyType) {
        this.xmsRsltDateCopyType = xmsRsltDateCopyType;
    }

    public void setXmsReportDateCopy(String xmsReportDateCopy) {
        this.xmsReportDateCopy = xmsReportDateCopy;
    }

    public void setXmsReportDateCopyType(String xmsReportDateCopyType) {
        this.xmsReportDateCopyType = xmsReportDateCopyType;
    }

    public void setAltRsltCodeCopy(String altRsltCodeCopy) {
        this.altRsltCodeCopy = altRsltCodeCopy;
    }

    public void setAltRsltCodeCopyType(String altRsltCodeCopyType) {
        this.altRsltCodeCopyType = altRsltCodeCopyType;
    }

    public void setAltRsltNetCopy(String altRsltNetCopy) {
        this.altRsltNetCopy = altRsltNetCopy;
    }

    public void setAltRsltNetCopyType(String altRsltNetCopyType) {
        this.altRsltNetCopyType = altRsltNetCopyType;
    }

    public void setAltRsltDateCopy(String altRsltDateCopy) {
        this.altRsltDateCopy = altRsltDateCopy;
    }

    public void setAltRsltDateCopyType(String altRsltDateCopyType) {
        this.altRsltDateCopyType = altRsltDateCopyType;
    }

    public void setAltReportDateCopy(String altReportDateCopy) {
        this.altReportDateCopy = altReportDateCopy;
    }

    public void setAltReportDateCopyType(String altReportDateCopyType) {
        this.altReportDateCopyType = altReportDateCopyType;
    }

    public void setRcsRsltCodeCopy(String rcsRsltCodeCopy) {
        this.rcsRsltCodeCopy = rcsRsltCodeCopy;
    }

    public void setRcsRsltCodeCopyType(String rcsRsltCodeCopyType) {
        this.rcsRsltCodeCopyType = rcsRsltCodeCopyType;
    }

    public void setRcsRsltNetCopy(String rcsRsltNetCopy) {
        this.rcsRsltNetCopy = rcsRsltNetCopy;
    }

    public void setRcsRsltNetCopyType(String rcsRsltNetCopyType) {
        this.rcsRsltNetCopyType = rcsRsltNetCopyType;
    }

    public void setRcsRsltDateCopy(String rcsRsltDateCopy) {
        this.rcsRsltDateCopy = rcsRsltDateCopy;
    }

    public void setRcsRsltDateCopyType(String rcsRsltDateCopyType) {
        this.rcsRsltDateCopyType = rcsRsltDateCopyType;
    }

    public void setRcsReportDateCopy(String rcsReportDateCopy) {
        this.rcsReportDateCopy = rcsReportDateCopy;
    }

    public void setRcsReportDateCopyType(String rcsReportDateCopyType) {
        this.rcsReportDateCopyType = rcsReportDateCopyType;
    }

    public void setXmsSubjectCopy(String xmsSubjectCopy) {
        this.xmsSubjectCopy = xmsSubjectCopy;
    }

    public void setXmsSubjectCopyType(String xmsSubjectCopyType) {
        this.xmsSubjectCopyType = xmsSubjectCopyType;
    }

    public void setXmsTextCopy(String xmsTextCopy) {
        this.xmsTextCopy = xmsTextCopy;
    }

    public void setXmsTextCopyType(String xmsTextCopyType) {
        this.xmsTextCopyType = xmsTextCopyType;
    }

    public void setXmsFileName1Copy(String xmsFileName1Copy) {
        this.xmsFileName1Copy = xmsFileName1Copy;
    }

    public void setXmsFileName1CopyType(String xmsFileName1CopyType) {
        this.xmsFileName1CopyType = xmsFileName1CopyType;
    }

    public void setXmsFileName2Copy(String xmsFileName2Copy) {
        this.xmsFileName2Copy = xmsFileName2Copy;
    }

    public void setXmsFileName2CopyType(String xmsFileName2CopyType) {
        this.xmsFileName2CopyType = xmsFileName2CopyType;
    }

    public void setXmsFileName3Copy(String xmsFileName3Copy) {
        this.xmsFileName3Copy = xmsFileName3Copy;
    }

    public void setXmsFileName3CopyType(String xmsFileName3CopyType) {
        this.xmsFileName3CopyType = xmsFileName3CopyType;
    }

    /**
     * Sets altCountryCodeCopy.
     */
    public void setAltCountryCodeCopy(String altCountryCodeCopy) {
        this.altCountryCodeCopy = altCountryCodeCopy;
    }

    public void setAltCountryCodeCopyType(String altCountryCodeCopyType) {
        this.altCountryCodeCopyType = altCountryCodeCopyType;
    }

    public void setAltSenderKeyCopy(String altSenderKeyCopy) {
        this.altSenderKeyCopy = altSenderKeyCopy;
    }

    public void setAltSenderKeyCopyType(String altSenderKeyCopyType) {
        this.altSenderKeyCopyType = altSenderKeyCopyType;
    }

    public void setAltTemplateCodeCopy(String altTemplateCodeCopy) {
        this.altTemplateCodeCopy = altTemplateCodeCopy;
    }

    public void setAltTemplateCodeCopyType(String altTemplateCodeCopyType) {
        this.altTemplateCodeCopyType = altTemplateCodeCopyType;
    }

    public void setAltJsonCopy(String altJsonCopy) {
        this.altJsonCopy = altJsonCopy;
    }

    public void setAltJsonCopyType(String altJsonCopyType) {
        this.altJsonCopyType = altJsonCopyType;
    }

    public void setRcsBrandKeyCopy(String rcsBrandKeyCopy) {
        this.rcsBrandKeyCopy = rcsBrandKeyCopy;
    }

    public void setRcsBrandKeyCopyType(String rcsBrandKeyCopyType) {
        this.rcsBrandKeyCopyType = rcsBrandKeyCopyType;
    }

    public void setRcsMessageBaseIdCopy(String rcsMessageBaseIdCopy) {
        this.rcsMessageBaseIdCopy = rcsMessageBaseIdCopy;
    }

    public void setRcsMessageBaseIdCopyType(String rcsMessageBaseIdCopyType) {
        this.rcsMessageBaseIdCopyType = rcsMessageBaseIdCopyType;
    }

    /**
     * RCS_JSON copy setters, the last of the Copy setters.
     */
    public void setRcsJsonCopy(String rcsJsonCopy) {
        this.rcsJsonCopy = rcsJsonCopy;
    }

    public void setRcsJsonCopyType(String rcsJsonCopyType) {
        this.rcsJsonCopyType = rcsJsonCopyType;
    }

    /**
     * Sets rsltKey, which changes what getResultKey returns.
     */
    public void setRsltKey(String rsltKey) {
        this.rsltKey = rsltKey;
    }

    /**
     * Replaces the RSLT_KEY definition and its NOT NULL.
     */
    public void setRsltKeyType(String rsltKeyType) {
        this.rsltKeyType = rsltKeyType;
    }

    /**
     * Sets rsltCodeCopy2, which changes what getResultCode returns.
     */
    public void setRsltCodeCopy2(String rsltCodeCopy2) {
        this.rsltCodeCopy2 = rsltCodeCopy2;
    }

    /**
     * Replaces the NOT NULL RSLT_CODE definition that getResultCodeType returns.
     */
    public void setRsltCodeCopy2Type(String rsltCodeCopy2Type) {
        this.rsltCodeCopy2Type = rsltCodeCopy2Type;
    }

    /**
     * Sets rsltTypeCopy2, which changes what getResultType returns.
     */
    public void setRsltTypeCopy2(String rsltTypeCopy2) {
        this.rsltTypeCopy2 = rsltTypeCopy2;
    }

    public void setRsltTypeCopy2Type(String rsltTypeCopy2Type) {
        this.rsltTypeCopy2Type = rsltTypeCopy2Type;
    }

    /**
     * Sets rsltExpla, which changes what getResultExplanation returns.
     */
    public void setRsltExpla(String rsltExpla) {
        this.rsltExpla = rsltExpla;
    }

    public void setRsltExplaType(String rsltExplaType) {
        this.rsltExplaType = rsltExplaType;
    }

    /**
     * Sets duplexKey, which changes what getMonitorKeyColumn returns.
     */
    public void setDuplexKey(String duplexKey) {
        this.duplexKey = duplexKey;
    }

    public void setDuplexKeyType(String duplexKeyType) {
        this.duplexKeyType = duplexKeyType;
    }

    /**
     * Sets duplexId, which changes what getRoleColumn returns.
     */
    public void setDuplexId(String duplexId) {
        this.duplexId = duplexId;
    }

    /**
     * Replaces the DUPLEX_ID definition. Its 'SLAVE' default needs at least five units.
     */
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
     * DUPLEX_ALIVE setters.
     */
    public void setDuplexAlive(String duplexAlive) {
        this.duplexAlive = duplexAlive;
    }

    /**
     * A new definition keeping CHAR(1) must keep a one-character default such as 'N'.
     */
    public void setDuplexAliveType(String duplexAliveType) {
        this.duplexAliveType = duplexAliveType;
    }

    /**
     * DUPLEX_START_DATE setters. getCreateTimeColumn is unaffected.
     */
    public void setDuplexStartDate(String duplexStartDate) {
        this.duplexStartDate = duplexStartDate;
    }

    public void setDuplexStartDateType(String duplexStartDateType) {
        this.duplexStartDateType = duplexStartDateType;
    }

    /**
     * Sets duplexAliveDate, which changes what getCreateTimeColumn returns.
     */
    public void setDuplexAliveDate(String duplexAliveDate) {
        this.duplexAliveDate = duplexAliveDate;
    }

    public void setDuplexAliveDateType(String duplexAliveDateType) {
        this.duplexAliveDateType = duplexAliveDateType;
    }

    /**
     * DUPLEX_DIE_DATE setters, the last pair in the class.
     */
    public void setDuplexDieDate(String duplexDieDate) {
        this.duplexDieDate = duplexDieDate;
    }

    public void setDuplexDieDateType(String duplexDieDateType) {
        this.duplexDieDateType = duplexDieDateType;
    }
}
