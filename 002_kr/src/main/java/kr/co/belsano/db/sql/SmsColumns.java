/*
 * Keeps the column names and SQL column clauses for the message tables as mutable instance
 * strings, and hands them out through the ColumnNames getters. Most columns are a pair: a name
 * field such as PHONE, and a Definition field holding the SQL type plus any DEFAULT or NOT NULL
 * clause. getXxx returns the name and getXxxType returns the clause. A Secondary set repeats the
 * message columns under the same names and is read by the Copy getters; after it come a result
 * group keyed by RSLT_KEY and a DUPLEX group. Several getters return a column whose name differs
 * from the getter's, for example getStateColumn gives CENTER_KEY. Setters overwrite one field on
 * this instance only, so later getter calls on it return the new value while other instances keep
 * the initial strings.
 */
package kr.co.belsano.db.sql;

import kr.co.belsano.db.sql.ColumnNames;

/**
 * SMS Table Columns DB별 컬럼명을 관리한다.
 */
public class SmsColumns implements ColumnNames {
    
    /**
     * Column name only, with no clause string next to it, so getDbDate can give callers just the
     * name. The field is package-private and not final, so code in the same package can also
     * reassign it without calling setDbDate.
     */
    String dbDate               = "DB_DATE";
    
    /**
     * Holds MSG_TYPE with no clause string beside it. It is read through getAppIdColumn, not
     * through a getter named after the message type, so anyone searching for MSG_TYPE usage must
     * follow that getter.
     */
    String msgType              = "MSG_TYPE";
    
    /**
     * Primary message key column name. The Secondary group uses the same literal, MSG_KEY, so the
     * two sets can only be told apart by which getter or field is read, not by the string.
     */
    String msgKey               = "MSG_KEY";
    /**
     * The clause makes the database generate the key on insert because of AUTO_INCREMENT.
     * NUMERIC(11) allows up to 99,999,999,999, which is beyond the Java int maximum of
     * 2,147,483,647, so code that reads the key into an int can overflow once values grow past
     * that point.
     */
    String msgKeyDefinition     = "NUMERIC(11)  AUTO_INCREMENT  NOT NULL";
    
    /**
     * SUB_ID and the USER_* columns below carry no NOT NULL and no DEFAULT, so an insert may leave
     * them out and they stay null.
     */
    String subId                = "SUB_ID";
    /**
     * VARCHAR(30) caps SUB_ID at 30 characters as the database counts length; a longer value does
     * not fit the column.
     */
    String subIdDefinition      = "VARCHAR(30)";        // size
    
    String userKey              = "USER_KEY";
    /**
     * Same NUMERIC(11) width as MSG_KEY but without AUTO_INCREMENT or NOT NULL, so the caller
     * supplies the value or the column is left null.
     */
    String userKeyDefinition    = "NUMERIC(11)";        // size
    
    String userGroup            = "USER_GROUP";
    /**
     * USER_GROUP and USER_ID share the VARCHAR(30) width used by SUB_ID.
     */
    String userGroupDefinition  = "VARCHAR(30)";           // size
    
    String userId               = "USER_ID";
    String userIdDefinition     = "VARCHAR(30)";           // size
    
    String userJobId            = "USER_JOBID";
    /**
     * USER_JOBID allows 40 characters, wider than the other user columns at 30.
     */
    String userJobIdDefinition  = "VARCHAR(40)";           // size
    
    /**
     * CENTER_KEY is handed out through getStateColumn, not through a getter named after the center
     * key, while its clause comes from getCenterKeyType.
     */
    String centerKey            = "CENTER_KEY";
    /**
     * An insert that omits CENTER_KEY stores 1. NUMERIC(2) limits the stored value to at most two
     * digits, so 99 is the largest positive value.
     */
    String centerKeyDefinition  = "NUMERIC(2)    DEFAULT 1 NOT NULL";  // size
    
    String msgPriority          = "MSG_PRIORITY";
    /**
     * An insert that omits MSG_PRIORITY stores 3; NOT NULL forbids an explicit null, so a row
     * always has a priority.
     */
    String msgPriorityDefinition= "NUMERIC(2)    DEFAULT 3 NOT NULL";  // size
    /**
     * MSG_STATE is reached through getFlagColumn; its clause comes from getMsgStateType.
     */
    String msgState             = "MSG_STATE";
    /**
     * New rows start at state 1 unless the insert sets the column. Two digits cap the state value
     * at 99.
     */
    String msgStateDefinition   = "NUMERIC(2)    DEFAULT 1 NOT NULL";  // size
    String inputDate            = "INPUT_DATE";
    /**
     * The database fills INPUT_DATE with its current date and time when an insert omits it; NOT
     * NULL keeps the column from ever being null.
     */
    String inputDateDefinition  = "DATETIME    DEFAULT CURRENT_DATETIME   NOT NULL";
    /**
     * RES_DATE is handed out through getGroupColumn, and its clause through getResDateType.
     */
    String resDate              = "RES_DATE";
    /**
     * Same clause as INPUT_DATE, so both columns get the database's current date and time when an
     * insert leaves them out.
     */
    String resDateDefinition    = "DATETIME    DEFAULT CURRENT_DATETIME   NOT NULL";
    String queDate              = "QUE_DATE";
    /**
     * Plain DATETIME with no default and nullable, so QUE_DATE stays null until some statement
     * writes it. The same holds for SENT_DATE, RSLT_DATE and REPORT_DATE below.
     */
    String queDateDefinition    = "DATETIME";
    String sentDate             = "SENT_DATE";
    String sentDateDefinition   = "DATETIME";
    /**
     * Field name and column name differ: deliveryResultDate holds RSLT_DATE, and getRsltDate and
     * setDeliveryResultDate read and write it.
     */
    String deliveryResultDate              = "RSLT_DATE";
    String deliveryResultDateDefinition    = "DATETIME";
    String reportDate              = "REPORT_DATE";
    String reportDateDefinition    = "DATETIME";
    /**
     * Holds RSLT_CODE, the same literal held by resultCode in the result group. The two fields are
     * independent, so changing one through its setter leaves the other as it was.
     */
    String deliveryResultCode   = "RSLT_CODE";
    /**
     * Nullable here, while resultCodeDefinition for the same column name adds NOT NULL.
     */
    String deliveryResultCodeDefinition = "VARCHAR(4)";  // size
    /**
     * RSLT_NET, capped at 3 characters by VARCHAR(3).
     */
    String deliveryResultNet            = "RSLT_NET";
    String deliveryResultNetDefinition  = "VARCHAR(3)";  // size
    /**
     * Holds RSLT_TYPE, the same literal as resultType in the result group; the clauses match at
     * VARCHAR(3).
     */
    String deliveryResultType               = "RSLT_TYPE";
    String deliveryResultTypeDefinition    = "VARCHAR(3)";  // size
    /**
     * SENT_COUNT is handed out through getLevelColumn, and its clause through getSentCountType.
     */
    String sentCount            = "SENT_COUNT";
    /**
     * Starts at 0 when an insert omits it. NUMERIC(2) holds at most 99, so a count that reaches
     * 100 no longer fits the column.
     */
    String sentCountDefinition  = "NUMERIC(2)    DEFAULT 0 NOT NULL";  // size
    String historyMsgType                = "HISTORY_MSG_TYPE";
    /**
     * HISTORY_MSG_TYPE allows 23 characters.
     */
    String historyMsgTypeDefinition      = "VARCHAR(23)";  // size
    String historyDeliveryResultCode            = "HISTORY_RSLT_CODE";
    /**
     * HISTORY_RSLT_CODE allows 28 characters, wider than the 4-character RSLT_CODE.
     */
    String historyDeliveryResultCodeDefinition  = "VARCHAR(28)";  // size
    String identifier           = "IDENTIFIER";
    /**
     * IDENTIFIER is limited to 9 characters and is nullable.
     */
    String identifierDefinition = "VARCHAR(9)";  // size
    String phone                = "PHONE";
    /**
     * NOT NULL with no DEFAULT, so every insert into a table built from this clause must supply
     * PHONE, or the database rejects the row. At most 20 characters fit.
     */
    String phoneDefinition      = "VARCHAR(20)   NOT NULL";  // size
    String callback             = "CALLBACK";
    /**
     * CALLBACK follows the same rule as PHONE: required on insert, 20 characters at most.
     */
    String callbackDefinition   = "VARCHAR(20)   NOT NULL";  // size
    String msgType1             = "MSG_TYPE_1";
    /**
     * Slot 1 is the only numbered MSG_TYPE slot with a default and NOT NULL. An insert that omits
     * MSG_TYPE_1 stores 'SMS', while slots 2 and 3 stay null unless set.
     */
    String msgType1Definition   = "VARCHAR(3)    DEFAULT 'SMS' NOT NULL";  // size
    String contentsType1             = "CONTENTS_TYPE_1";
    /**
     * CONTENTS_TYPE_1 mirrors MSG_TYPE_1: VARCHAR(3), default 'SMS', never null.
     */
    String contentsType1Definition   = "VARCHAR(3)    DEFAULT 'SMS' NOT NULL";  // size
    String queDate1              = "QUE_DATE_1";
    /**
     * The per-slot QUE_DATE_n and SENT_DATE_n columns are nullable DATETIME with no default, like
     * QUE_DATE and SENT_DATE.
     */
    String queDate1Definition    = "DATETIME";
    String sentDate1              = "SENT_DATE_1";
    String sentDate1Definition    = "DATETIME";
    String msgType2             = "MSG_TYPE_2";
    /**
     * VARCHAR(3) without DEFAULT or NOT NULL, unlike slot 1, so MSG_TYPE_2 is null whenever an
     * insert leaves it out. Slot 3 below is the same.
     */
    String msgType2Definition   = "VARCHAR(3)";  // size
    String contentsType2             = "CONTENTS_TYPE_2";
    /**
     * CONTENTS_TYPE_2 and CONTENTS_TYPE_3 follow the nullable pattern of their MSG_TYPE slot.
     */
    String contentsType2Definition   = "VARCHAR(3)";  // size
    String queDate2              = "QUE_DATE_2";
    String queDate2Definition    = "DATETIME";
    String sentDate2              = "SENT_DATE_2";
    String sentDate2Definition    = "DATETIME";
    String msgType3             = "MSG_TYPE_3";
    String msgType3Definition   = "VARCHAR(3)";  // size
    String contentsType3             = "CONTENTS_TYPE_3";
    String contentsType3Definition   = "VARCHAR(3)";  // size
    String queDate3              = "QUE_DATE_3";
    String queDate3Definition    = "DATETIME";
    String sentDate3              = "SENT_DATE_3";
    String sentDate3Definition    = "DATETIME";
    /**
     * XMS_RSLT_CODE is returned by getMsgResultCode, while its clause comes from
     * getXmsRsltCodeType, so the two halves of this pair are reached through differently named
     * getters.
     */
    String xmsResultCode                = "XMS_RSLT_CODE";
    String xmsResultCodeDefinition      = "VARCHAR(4)";  // size
    /**
     * XMS_RSLT_NET, returned by getMsgResultNet.
     */
    String xmsResultNet                 = "XMS_RSLT_NET";
    String xmsResultNetDefinition       = "VARCHAR(3)";  // size
    /**
     * XMS_RSLT_DATE, returned by getMsgResultDate; nullable DATETIME.
     */
    String xmsResultDate           = "XMS_RSLT_DATE";
    String xmsResultDateDefinition = "DATETIME";
    /**
     * XMS_REPORT_DATE, returned by getMsgReportDate.
     */
    String xmsReportDate           = "XMS_REPORT_DATE";
    String xmsReportDateDefinition = "DATETIME";
    /**
     * The ALT_ result group repeats the XMS_ layout: a 4-character code, a 3-character net and two
     * nullable dates.
     */
    String altResultCode              = "ALT_RSLT_CODE";
    String altResultCodeDefinition    = "VARCHAR(4)";  // size
    String altResultNet               = "ALT_RSLT_NET";
    String altResultNetDefinition     = "VARCHAR(3)";  // size
    String altResultDate = "ALT_RSLT_DATE";
    String altResultDateDefinition   = "DATETIME";
    String altReportDate = "ALT_REPORT_DATE";
    String altReportDateDefinition   = "DATETIME";
    /**
     * The RCS_ result group has the same code, net and date widths as the XMS_ and ALT_ groups.
     */
    String rcsResultCode         = "RCS_RSLT_CODE";
    String rcsResultCodeDefinition    = "VARCHAR(4)";  // size
    String rcsResultNet               = "RCS_RSLT_NET";
    String rcsResultNetDefinition     = "VARCHAR(3)";  // size
    String rcsResultDate = "RCS_RSLT_DATE";
    String rcsResultDateDefinition   = "DATETIME";
    String rcsReportDate = "RCS_REPORT_DATE";
    String rcsReportDateDefinition   = "DATETIME";
    String xmsSubject           = "XMS_SUBJECT";
    /**
     * XMS_SUBJECT allows 60 characters.
     */
    String xmsSubjectDefinition = "VARCHAR(60)";  // size
    String xmsText              = "XMS_TEXT";
    /**
     * XMS_TEXT allows 4000 as the database counts VARCHAR length. Text longer than that does not
     * fit the column.
     */
    String xmsTextDefinition    = "VARCHAR(4000)";  // size
    String xmsFileName1             = "XMS_FILE_NAME_1";
    /**
     * Each of the three XMS_FILE_NAME_n columns allows 255 characters.
     */
    String xmsFileName1Definition   = "VARCHAR(255)";  // size
    String xmsFileName2             = "XMS_FILE_NAME_2";
    String xmsFileName2Definition   = "VARCHAR(255)";  // size
    String xmsFileName3             = "XMS_FILE_NAME_3";
    String xmsFileName3Definition   = "VARCHAR(255)";  // size
    String altCountryCode = "ALT_COUNTRY_CODE";
    /**
     * An insert that omits ALT_COUNTRY_CODE stores '82'. NOT NULL keeps the column filled; up to 5
     * characters fit.
     */
    String altCountryCodeDefinition   = "VARCHAR(5)    DEFAULT '82' NOT NULL";  // size
    String altSenderKey   = "ALT_SENDER_KEY";
    /**
     * ALT_SENDER_KEY allows 40 characters and is nullable.
     */
    String altSenderKeyDefinition   = "VARCHAR(40)";  // size
    String altTemplateCode= "ALT_TEMPLATE_CODE";
    /**
     * ALT_TEMPLATE_CODE allows 30 characters and is nullable.
     */
    String altTemplateCodeDefinition   = "VARCHAR(30)";  // size
    String altJson        = "ALT_JSON";
    /**
     * ALT_JSON has the same 4000 limit as XMS_TEXT, so a longer JSON payload does not fit the
     * column.
     */
    String altJsonDefinition   = "VARCHAR(4000)";  // size
    String rcsBrandKey = "RCS_BRAND_KEY";
    /**
     * RCS_BRAND_KEY allows 18 characters.
     */
    String rcsBrandKeyDefinition   = "VARCHAR(18)";  // size
    String rcsMessageBaseId  = "RCS_MESSAGE_BASE_ID";
    /**
     * RCS_MESSAGE_BASE_ID allows 100 characters.
     */
    String rcsMessageBaseIdDefinition   = "VARCHAR(100)";  // size
    String rcsJson      = "RCS_JSON";
    /**
     * RCS_JSON has the same 4000 limit as ALT_JSON.
     */
    String rcsJsonDefinition   = "VARCHAR(4000)";  // size


    /**
     * The Secondary group starts here. Its names match the primary group's names literal for
     * literal, so only the field read decides which set a caller gets.
     */
    String msgKeySecondary          = "MSG_KEY";
    /**
     * Unlike msgKeyDefinition there is no AUTO_INCREMENT here. The database will not generate
     * MSG_KEY for this clause, and NOT NULL with no default means every insert must carry the key
     * value explicitly.
     */
    String msgKeyDefinitionSecondary     = "NUMERIC(11)   NOT NULL"; // size
    String subIdSecondary                = "SUB_ID";
    String subIdDefinitionSecondary      = "VARCHAR(30)";        // size
    String userKeySecondary              = "USER_KEY";
    String userKeyDefinitionSecondary    = "NUMERIC(11)";        // size
    String userGroupSecondary            = "USER_GROUP";
    String userGroupDefinitionSecondary  = "VARCHAR(30)";           // size
    String userIdSecondary               = "USER_ID";
    String userIdDefinitionSecondary     = "VARCHAR(30)";           // size
    String userJobIdSecondary            = "USER_JOBID";
    String userJobIdDefinitionSecondary  = "VARCHAR(40)";           // size
    String centerKeySecondary            = "CENTER_KEY";
    /**
     * Same default of 1 and NOT NULL as the primary CENTER_KEY clause.
     */
    String centerKeyDefinitionSecondary  = "NUMERIC(2)    DEFAULT 1 NOT NULL";  // size
    String msgPrioritySecondary          = "MSG_PRIORITY";
    String msgPriorityDefinitionSecondary= "NUMERIC(2)    DEFAULT 3 NOT NULL";  // size
    String msgStateSecondary             = "MSG_STATE";
    String msgStateDefinitionSecondary   = "NUMERIC(2)    DEFAULT 1 NOT NULL";  // size
    String inputDateSecondary            = "INPUT_DATE";
    /**
     * Defaults to the database's current date and time, like the primary INPUT_DATE.
     */
    String inputDateDefinitionSecondary  = "DATETIME    DEFAULT CURRENT_DATETIME   NOT NULL";
    String resDateSecondary              = "RES_DATE";
    String resDateDefinitionSecondary    = "DATETIME    DEFAULT CURRENT_DATETIME   NOT NULL";
    String queDateSecondary              = "QUE_DATE";
    String queDateDefinitionSecondary    = "DATETIME";
    String sentDateSecondary             = "SENT_DATE";
    String sentDateDefinitionSecondary   = "DATETIME";
    /**
     * Field name differs from the column: deliveryResultDateSecondary holds RSLT_DATE.
     */
    String deliveryResultDateSecondary              = "RSLT_DATE";
    String deliveryResultDateDefinitionSecondary    = "DATETIME";
    String reportDateSecondary              = "REPORT_DATE";
    String reportDateDefinitionSecondary    = "DATETIME";
    /**
     * RSLT_CODE again, held separately from deliveryResultCode and resultCode; each of the three
     * fields changes only through its own setter.
     */
    String deliveryResultCodeSecondary   = "RSLT_CODE";
    String deliveryResultCodeDefinitionSecondary = "VARCHAR(4)";  // size
    String deliveryResultNetSecondary            = "RSLT_NET";
    String deliveryResultNetDefinitionSecondary  = "VARCHAR(3)";  // size
    String deliveryResultTypeSecondary               = "RSLT_TYPE";
    String deliveryResultTypeDefinitionSecondary    = "VARCHAR(3)";  // size
    String sentCountSecondary            = "SENT_COUNT";
    /**
     * Starts at 0 and is capped at 99 by NUMERIC(2), as in the primary SENT_COUNT.
     */
    String sentCountDefinitionSecondary  = "NUMERIC(2)    DEFAULT 0 NOT NULL";  // size
    String historyMsgTypeSecondary               = "HISTORY_MSG_TYPE";
    String historyMsgTypeDefinitionSecondary     = "VARCHAR(23)";  // size
    String historyDeliveryResultCodeSecondary           = "HISTORY_RSLT_CODE";
    String historyDeliveryResultCodeDefinitionSecondary = "VARCHAR(28)";  // size
    String identifierSecondary           = "IDENTIFIER";
    String identifierDefinitionSecondary = "VARCHAR(9)";  // size
    String phoneSecondary                = "PHONE";                     
    /**
     * PHONE is required here too: NOT NULL and no default.
     */
    String phoneDefinitionSecondary      = "VARCHAR(20)   NOT NULL";  // size
    String callbackSecondary             = "CALLBACK";
    String callbackDefinitionSecondary   = "VARCHAR(20)   NOT NULL";  // size
    String msgType1Secondary             = "MSG_TYPE_1";              
    /**
     * MSG_TYPE_1 keeps its 'SMS' default and NOT NULL in the Secondary set; slots 2 and 3 stay
     * nullable.
     */
    String msgType1DefinitionSecondary   = "VARCHAR(3)    DEFAULT 'SMS' NOT NULL";  // size
    String contentsType1Secondary             = "CONTENTS_TYPE_1";
    String contentsType1DefinitionSecondary   = "VARCHAR(3)    DEFAULT 'SMS' NOT NULL";  // size
    String queDate1Secondary              = "QUE_DATE_1";
    String queDate1DefinitionSecondary    = "DATETIME";
    String sentDate1Secondary              = "SENT_DATE_1";
    String sentDate1DefinitionSecondary    = "DATETIME";
    String msgType2Secondary             = "MSG_TYPE_2";
    String msgType2DefinitionSecondary   = "VARCHAR(3)";  // size
    String contentsType2Secondary             = "CONTENTS_TYPE_2";
    String contentsType2DefinitionSecondary   = "VARCHAR(3)";  // size
    String queDate2Secondary              = "QUE_DATE_2";
    String queDate2DefinitionSecondary    = "DATETIME";
    String sentDate2Secondary              = "SENT_DATE_2";
    String sentDate2DefinitionSecondary    = "DATETIME";
    String msgType3Secondary             = "MSG_TYPE_3";
    String msgType3DefinitionSecondary   = "VARCHAR(3)";  // size
    String contentsType3Secondary             = "CONTENTS_TYPE_3";
    String contentsType3DefinitionSecondary   = "VARCHAR(3)";  // size
    String queDate3Secondary              = "QUE_DATE_3";
    String queDate3DefinitionSecondary    = "DATETIME";
    String sentDate3Secondary              = "SENT_DATE_3";
    String sentDate3DefinitionSecondary    = "DATETIME";
    /**
     * In the Secondary set the XMS_RSLT_CODE pair is read through getXmsRsltCodeCopy and
     * getXmsRsltCodeCopyType, not through a getMsgResult-style name.
     */
    String xmsResultCodeSecondary                = "XMS_RSLT_CODE";
    String xmsResultCodeDefinitionSecondary      = "VARCHAR(4)";  // size
    String xmsResultNetSecondary                 = "XMS_RSLT_NET";
    String xmsResultNetDefinitionSecondary       = "VARCHAR(3)";  // size
    String xmsResultDateSecondary           = "XMS_RSLT_DATE";
    String xmsResultDateDefinitionSecondary = "DATETIME";
    String xmsReportDateSecondary           = "XMS_REPORT_DATE";
    String xmsReportDateDefinitionSecondary = "DATETIME";
    String altResultCodeSecondary              = "ALT_RSLT_CODE";
    String altResultCodeDefinitionSecondary    = "VARCHAR(4)";  // size
    String altResultNetSecondary               = "ALT_RSLT_NET";
    String altResultNetDefinitionSecondary     = "VARCHAR(3)";  // size
    String altResultDateSecondary = "ALT_RSLT_DATE";
    String altResultDateDefinitionSecondary   = "DATETIME";
    String altReportDateSecondary = "ALT_REPORT_DATE";
    String altReportDateDefinitionSecondary   = "DATETIME";
    String rcsResultCodeSecondary         = "RCS_RSLT_CODE";
    String rcsResultCodeDefinitionSecondary    = "VARCHAR(4)";  // size
    String rcsResultNetSecondary               = "RCS_RSLT_NET";
    String rcsResultNetDefinitionSecondary     = "VARCHAR(3)";  // size
    String rcsResultDateSecondary = "RCS_RSLT_DATE";
    String rcsResultDateDefinitionSecondary   = "DATETIME";
    String rcsReportDateSecondary = "RCS_REPORT_DATE";
    String rcsReportDateDefinitionSecondary   = "DATETIME";
    String xmsSubjectSecondary           = "XMS_SUBJECT";
    String xmsSubjectDefinitionSecondary = "VARCHAR(60)";  // size
    String xmsTextSecondary              = "XMS_TEXT";
    String xmsTextDefinitionSecondary    = "VARCHAR(4000)";  // size
    String xmsFileName1Secondary             = "XMS_FILE_NAME_1";
    String xmsFileName1DefinitionSecondary   = "VARCHAR(255)";  // size
    String xmsFileName2Secondary             = "XMS_FILE_NAME_2";
    String xmsFileName2DefinitionSecondary   = "VARCHAR(255)";  // size
    String xmsFileName3Secondary             = "XMS_FILE_NAME_3";
    String xmsFileName3DefinitionSecondary   = "VARCHAR(255)";  // size
    String altCountryCodeSecondary = "ALT_COUNTRY_CODE";
    /**
     * Secondary ALT_COUNTRY_CODE also defaults to '82' and is NOT NULL.
     */
    String altCountryCodeDefinitionSecondary   = "VARCHAR(5)    DEFAULT '82' NOT NULL";  // size
    String altSenderKeySecondary   = "ALT_SENDER_KEY";
    String altSenderKeyDefinitionSecondary   = "VARCHAR(40)";  // size
    String altTemplateCodeSecondary= "ALT_TEMPLATE_CODE";
    String altTemplateCodeDefinitionSecondary   = "VARCHAR(30)";  // size
    String altJsonSecondary        = "ALT_JSON";
    String altJsonDefinitionSecondary   = "VARCHAR(4000)";  // size
    String rcsBrandKeySecondary = "RCS_BRAND_KEY";
    String rcsBrandKeyDefinitionSecondary   = "VARCHAR(18)";  // size
    String rcsMessageBaseIdSecondary  = "RCS_MESSAGE_BASE_ID";
    String rcsMessageBaseIdDefinitionSecondary   = "VARCHAR(100)";  // size
    String rcsJsonSecondary      = "RCS_JSON";
    /**
     * Last Secondary field; every Secondary clause above matches its primary twin except for the
     * MSG_KEY clause.
     */
    String rcsJsonDefinitionSecondary   = "VARCHAR(4000)";  // size

    /**
     * The result group has its own generated key, RSLT_KEY, separate from MSG_KEY.
     */
    String resultKey            = "RSLT_KEY";
    /**
     * AUTO_INCREMENT lets the database assign RSLT_KEY on insert; NUMERIC(11) reaches
     * 99,999,999,999, past the Java int maximum of 2,147,483,647.
     */
    String resultKeyDefinition  = "NUMERIC(11)  AUTO_INCREMENT  NOT NULL";
    /**
     * Same literal, RSLT_CODE, as deliveryResultCode, but kept in its own field with its own
     * getter and setter.
     */
    String resultCode           = "RSLT_CODE";
    /**
     * NOT NULL here, so a row built from this clause must carry a code, whereas the message-table
     * RSLT_CODE clause allows null.
     */
    String resultCodeDefinition = "VARCHAR(4)  NOT NULL";
    /**
     * RSLT_TYPE again, with the same VARCHAR(3) width as deliveryResultTypeDefinition.
     */
    String resultType           = "RSLT_TYPE";
    String resultTypeDefinition = "VARCHAR(3)";
    /**
     * RSLT_EXPLA holds up to 200 characters.
     */
    String resultExplanation           = "RSLT_EXPLA";
    String resultExplanationDefinition = "VARCHAR(200)";

    // DUPLEX Table
    String duplexKey            = "DUPLEX_KEY";
    /**
     * DUPLEX_KEY is generated by the database through AUTO_INCREMENT and is handed out by
     * getMonitorKeyColumn.
     */
    String duplexKeyDefinition  = "NUMERIC(11)  AUTO_INCREMENT  NOT NULL";
    /**
     * DUPLEX_ID is handed out through getRoleColumn.
     */
    String duplexId             = "DUPLEX_ID";
    /**
     * An insert that omits DUPLEX_ID stores 'SLAVE'. NOT NULL keeps the column filled; up to 20
     * characters fit.
     */
    String duplexIdDefinition   = "VARCHAR(20)  DEFAULT 'SLAVE'     NOT NULL";
    String duplexAddress        = "DUPLEX_ADDRESS";
    /**
     * DUPLEX_ADDRESS allows 50 characters and is nullable.
     */
    String duplexAddressDefinition = "VARCHAR(50)";
    String duplexName           = "DUPLEX_NAME";
    /**
     * DUPLEX_NAME allows 50 characters and is nullable.
     */
    String duplexNameDefinition = "VARCHAR(50)";
    String duplexAlive        = "DUPLEX_ALIVE";
    /**
     * Single-character flag that starts as 'N' unless an insert sets it, and is never null.
     */
    String duplexAliveDefinition   = "CHAR(1)     DEFAULT 'N'     NOT NULL";
    String duplexStartDate       = "DUPLEX_START_DATE";
    /**
     * DUPLEX_START_DATE is nullable with no default, so it stays null until written.
     */
    String duplexStartDateDefinition   = "DATETIME";
    /**
     * DUPLEX_ALIVE_DATE is handed out through getCreateTimeColumn, not through a getter named
     * after it.
     */
    String duplexAliveDate             = "DUPLEX_ALIVE_DATE";
    /**
     * Nullable DATETIME with no default.
     */
    String duplexAliveDateDefinition   = "DATETIME";
    String duplexDieDate               = "DUPLEX_DIE_DATE";
    /**
     * DUPLEX_DIE_DATE is nullable with no default.
     */
    String duplexDieDateDefinition     = "DATETIME";

    @Override
    public String getDbDate() {
        // Returns the current dbDate value. The class offers no clause getter for this column.
        return this.dbDate;
    }

    @Override
    public String getAppIdColumn() {
        // Returns msgType, which starts as MSG_TYPE; setMsgType changes what this returns.
        return this.msgType;
    }

    @Override
    public String getMsgKey() {
        // Returns the primary MSG_KEY name. getMsgKeyCopy returns an equal string from a separate
        // field.
        return this.msgKey;
    }

    @Override
    public String getMsgKeyType() {
        // Returns the whole column clause, NUMERIC(11) AUTO_INCREMENT NOT NULL with its padding
        // spaces, not just the type name. The other Type getters likewise return any DEFAULT and
        // NOT NULL text.
        return this.msgKeyDefinition;
    }

    @Override
    public String getSubId() {
        return this.subId;
    }

    @Override
    public String getSubIdType() {
        return this.subIdDefinition;
    }

    @Override
    public String getUserKey() {
        return this.userKey;
    }

    @Override
    public String getUserKeyType() {
        return this.userKeyDefinition;
    }

    @Override
    public String getUserGroup() {
        return this.userGroup;
    }

    @Override
    public String getUserGroupType() {
        return this.userGroupDefinition;
    }

    @Override
    public String getUserId() {
        return this.userId;
    }

    @Override
    public String getUserIdType() {
        return this.userIdDefinition;
    }

    @Override
    public String getUserJobId() {
        return this.userJobId;
    }

    @Override
    public String getUserJobIdType() {
        return this.userJobIdDefinition;
    }

    @Override
    public String getStateColumn() {
        // Returns centerKey, initially CENTER_KEY, so a caller asking for the state column gets
        // the center key column name.
        return this.centerKey;
    }

    @Override
    public String getCenterKeyType() {
        // Clause for the column returned by getStateColumn: NUMERIC(2) DEFAULT 1 NOT NULL unless
        // replaced by setCenterKeyDefinition.
        return this.centerKeyDefinition;
    }

    @Override
    public String getMsgPriority() {
        // Returns MSG_PRIORITY; its clause gives rows a priority of 3 when none is supplied.
        return this.msgPriority;
    }

    @Override
    public String getMsgPriorityType() {
        return this.msgPriorityDefinition;
    }

    @Override
    public String getFlagColumn() {
        // Returns msgState, initially MSG_STATE.
        return this.msgState;
    }

    @Override
    public String getMsgStateType() {
        // Clause for the column returned by getFlagColumn, with its default of 1.
        return this.msgStateDefinition;
    }

    @Override
    public String getInputDate() {
        // Returns INPUT_DATE; its clause makes the database fill it at insert time.
        return this.inputDate;
    }

    @Override
    public String getInputDateType() {
        return this.inputDateDefinition;
    }

    @Override
    public String getGroupColumn() {
        // Returns resDate, initially RES_DATE.
        return this.resDate;
    }

    @Override
    public String getResDateType() {
        // Clause for the column returned by getGroupColumn, defaulting to the database's current
        // date and time.
        return this.resDateDefinition;
    }

    @Override
    public String getQueDate() {
        return this.queDate;
    }

    @Override
    public String getQueDateType() {
        return this.queDateDefinition;
    }

    @Override
    public String getSentDate() {
        return this.sentDate;
    }

    @Override
    public String getSentDateType() {
        return this.sentDateDefinition;
    }

    @Override
    public String getRsltDate() {
        // Returns deliveryResultDate, initially RSLT_DATE.
        return this.deliveryResultDate;
    }

    @Override
    public String getRsltDateType() {
        return this.deliveryResultDateDefinition;
    }

    @Override
    public String getReportDate() {
        return this.reportDate;
    }

    @Override
    public String getReportDateType() {
        return this.reportDateDefinition;
    }

    @Override
    public String getRsltCode() {
        // Returns deliveryResultCode, RSLT_CODE at start; getResultCode returns an equal string
        // from a different field.
        return this.deliveryResultCode;
    }

    @Override
    public String getRsltCodeType() {
        return this.deliveryResultCodeDefinition;
    }

    @Override
    public String getRsltNet() {
        // Returns RSLT_NET, capped at 3 characters by its clause.
        return this.deliveryResultNet;
    }

    @Override
    public String getRsltNetType() {
        return this.deliveryResultNetDefinition;
    }

    @Override
    public String getRsltType() {
        // Returns deliveryResultType, RSLT_TYPE at start, equal to the initial value returned by
        // getResultType.
        return this.deliveryResultType;
    }

    @Override
    public String getRsltTypeType() {
        return this.deliveryResultTypeDefinition;
    }

    @Override
    public String getLevelColumn() {
        // Returns sentCount, initially SENT_COUNT.
        return this.sentCount;
    }

    @Override
    public String getSentCountType() {
        // Clause for the column returned by getLevelColumn: starts at 0 and is capped at 99.
        return this.sentCountDefinition;
    }

    @Override
    public String getHistoryMsgType() {
        return this.historyMsgType;
    }

    @Override
    public String getHistoryMsgTypeType() {
        return this.historyMsgTypeDefinition;
    }

    @Override
    public String getHistoryRsltCode() {
        return this.historyDeliveryResultCode;
    }

    @Override
    public String getHistoryRsltCodeType() {
        return this.historyDeliveryResultCodeDefinition;
    }

    @Override
    public String getIdentifier() {
        return this.identifier;
    }

    @Override
    public String getIdentifierType() {
        return this.identifierDefinition;
    }

    @Override
    public String getPhone() {
        // Returns PHONE; its clause is NOT NULL without a default, so inserts must fill it.
        return this.phone;
    }

    @Override
    public String getPhoneType() {
        return this.phoneDefinition;
    }

    @Override
    public String getCallback() {
        return this.callback;
    }

    @Override
    public String getCallbackType() {
        return this.callbackDefinition;
    }

    @Override
    public String getMsgType1() {
        // Returns MSG_TYPE_1; getMsgType2 and getMsgType3 return the nullable slots.
        return this.msgType1;
    }

    @Override
    public String getMsgType1Type() {
        // The only numbered MSG_TYPE clause with a default, 'SMS'.
        return this.msgType1Definition;
    }

    @Override
    public String getContentsType1() {
        return this.contentsType1;
    }

    @Override
    public String getContentsType1Type() {
        return this.contentsType1Definition;
    }

    @Override
    public String getQueDate1() {
        return this.queDate1;
    }

    @Override
    public String getQueDate1Type() {
        return this.queDate1Definition;
    }

    @Override
    public String getSentDate1() {
        return this.sentDate1;
    }

    @Override
    public String getSentDate1Type() {
        return this.sentDate1Definition;
    }

    @Override
    public String getMsgType2() {
        return this.msgType2;
    }

    @Override
    public String getMsgType2Type() {
        // Clause for slot 2, nullable with no default.
        return this.msgType2Definition;
    }

    @Override
    public String getContentsType2() {
        return this.contentsType2;
    }

    @Override
    public String getContentsType2Type() {
        return this.contentsType2Definition;
    }

    @Override
    public String getQueDate2() {
        return this.queDate2;
    }

    @Override
    public String getQueDate2Type() {
        return this.queDate2Definition;
    }

    @Override
    public String getSentDate2() {
        return this.sentDate2;
    }

    @Override
    public String getSentDate2Type() {
        return this.sentDate2Definition;
    }

    @Override
    public String getMsgType3() {
        return this.msgType3;
    }

    @Override
    public String getMsgType3Type() {
        return this.msgType3Definition;
    }

    @Override
    public String getContentsType3() {
        return this.contentsType3;
    }

    @Override
    public String getContentsType3Type() {
        return this.contentsType3Definition;
    }

    @Override
    public String getQueDate3() {
        return this.queDate3;
    }

    @Override
    public String getQueDate3Type() {
        return this.queDate3Definition;
    }

    @Override
    public String getSentDate3() {
        return this.sentDate3;
    }

    @Override
    public String getSentDate3Type() {
        return this.sentDate3Definition;
    }

    @Override
    public String getMsgResultCode() {
        // Returns xmsResultCode, initially XMS_RSLT_CODE, through a getter named for a message
        // result.
        return this.xmsResultCode;
    }

    @Override
    public String getXmsRsltCodeType() {
        // Clause paired with getMsgResultCode, named after the XMS column instead.
        return this.xmsResultCodeDefinition;
    }

    @Override
    public String getMsgResultNet() {
        // Returns xmsResultNet, initially XMS_RSLT_NET.
        return this.xmsResultNet;
    }

    @Override
    public String getXmsRsltNetType() {
        return this.xmsResultNetDefinition;
    }

    @Override
    public String getMsgResultDate() {
        // Returns xmsResultDate, initially XMS_RSLT_DATE.
        return this.xmsResultDate;
    }

    @Override
    public String getXmsRsltDateType() {
        return this.xmsResultDateDefinition;
    }

    @Override
    public String getMsgReportDate() {
        // Returns xmsReportDate, initially XMS_REPORT_DATE.
        return this.xmsReportDate;
    }

    @Override
    public String getXmsReportDateType() {
        return this.xmsReportDateDefinition;
    }

    @Override
    public String getAltResultCode() {
        // Returns ALT_RSLT_CODE; its clause comes from getAltRsltCodeType, spelled differently
        // from this getter.
        return this.altResultCode;
    }

    @Override
    public String getAltRsltCodeType() {
        return this.altResultCodeDefinition;
    }

    @Override
    public String getAltResultNet() {
        return this.altResultNet;
    }

    @Override
    public String getAltRsltNetType() {
        return this.altResultNetDefinition;
    }

    @Override
    public String getAltResultDate() {
        return this.altResultDate;
    }

    @Override
    public String getAltRsltDateType() {
        return this.altResultDateDefinition;
    }

    @Override
    public String getAltReportDate() {
        return this.altReportDate;
    }

    @Override
    public String getAltReportDateType() {
        return this.altReportDateDefinition;
    }

    @Override
    public String getRcsResultCode() {
        // Returns RCS_RSLT_CODE; its clause comes from getRcsRsltCodeType.
        return this.rcsResultCode;
    }

    @Override
    public String getRcsRsltCodeType() {
        return this.rcsResultCodeDefinition;
    }

    @Override
    public String getRcsResultNet() {
        return this.rcsResultNet;
    }

    @Override
    public String getRcsRsltNetType() {
        return this.rcsResultNetDefinition;
    }

    @Override
    public String getRcsResultDate() {
        return this.rcsResultDate;
    }

    @Override
    public String getRcsRsltDateType() {
        return this.rcsResultDateDefinition;
    }

    @Override
    public String getRcsReportDate() {
        return this.rcsReportDate;
    }

    @Override
    public String getRcsReportDateType() {
        return this.rcsReportDateDefinition;
    }

    @Override
    public String getXmsSubject() {
        return this.xmsSubject;
    }

    @Override
    public String getXmsSubjectType() {
        return this.xmsSubjectDefinition;
    }

    @Override
    public String getXmsText() {
        // Returns XMS_TEXT, whose clause caps it at 4000.
        return this.xmsText;
    }

    @Override
    public String getXmsTextType() {
        return this.xmsTextDefinition;
    }

    @Override
    public String getXmsFileName1() {
        return this.xmsFileName1;
    }

    @Override
    public String getXmsFileName1Type() {
        return this.xmsFileName1Definition;
    }

    @Override
    public String getXmsFileName2() {
        return this.xmsFileName2;
    }

    @Override
    public String getXmsFileName2Type() {
        return this.xmsFileName2Definition;
    }

    @Override
    public String getXmsFileName3() {
        return this.xmsFileName3;
    }

    @Override
    public String getXmsFileName3Type() {
        return this.xmsFileName3Definition;
    }

    @Override
    public String getAltCountryCode() {
        // Returns ALT_COUNTRY_CODE, defaulting to '82' per its clause.
        return this.altCountryCode;
    }

    @Override
    public String getAltCountryCodeType() {
        return this.altCountryCodeDefinition;
    }

    @Override
    public String getAltSenderKey() {
        return this.altSenderKey;
    }

    @Override
    public String getAltSenderKeyType() {
        return this.altSenderKeyDefinition;
    }

    @Override
    public String getAltTemplateCode() {
        return this.altTemplateCode;
    }

    @Override
    public String getAltTemplateCodeType() {
        return this.altTemplateCodeDefinition;
    }

    @Override
    public String getAltJson() {
        // Returns ALT_JSON, whose clause caps it at 4000.
        return this.altJson;
    }

    @Override
    public String getAltJsonType() {
        return this.altJsonDefinition;
    }

    @Override
    public String getRcsBrandKey() {
        return this.rcsBrandKey;
    }

    @Override
    public String getRcsBrandKeyType() {
        return this.rcsBrandKeyDefinition;
    }

    @Override
    public String getRcsMessageBaseId() {
        return this.rcsMessageBaseId;
    }

    @Override
    public String getRcsMessageBaseIdType() {
        return this.rcsMessageBaseIdDefinition;
    }

    @Override
    public String getRcsJson() {
        return this.rcsJson;
    }

    @Override
    public String getRcsJsonType() {
        return this.rcsJsonDefinition;
    }

    @Override
    public String getMsgKeyCopy() {
        // Returns msgKeySecondary, an equal but independent copy of the MSG_KEY name; setMsgKey
        // does not change it.
        return this.msgKeySecondary;
    }

    @Override
    public String getMsgKeyCopyType() {
        // Returns the Secondary MSG_KEY clause, which has no AUTO_INCREMENT, unlike getMsgKeyType.
        return this.msgKeyDefinitionSecondary;
    }

    @Override
    public String getSubIdCopy() {
        return this.subIdSecondary;
    }

    @Override
    public String getSubIdCopyType() {
        return this.subIdDefinitionSecondary;
    }

    @Override
    public String getUserKeyCopy() {
        return this.userKeySecondary;
    }

    @Override
    public String getUserKeyCopyType() {
        return this.userKeyDefinitionSecondary;
    }

    @Override
    public String getUserGroupCopy() {
        return this.userGroupSecondary;
    }

    @Override
    public String getUserGroupCopyType() {
        return this.userGroupDefinitionSecondary;
    }

    @Override
    public String getUserIdCopy() {
        return this.userIdSecondary;
    }

    @Override
    public String getUserIdCopyType() {
        return this.userIdDefinitionSecondary;
    }

    @Override
    public String getUserJobIdCopy() {
        return this.userJobIdSecondary;
    }

    @Override
    public String getUserJobIdCopyType() {
        return this.userJobIdDefinitionSecondary;
    }

    @Override
    public String getCenterKeyCopy() {
        // Returns the Secondary CENTER_KEY name. The primary set reaches the same column name
        // through getStateColumn, not through a getCenterKey method.
        return this.centerKeySecondary;
    }

    @Override
    public String getCenterKeyCopyType() {
        return this.centerKeyDefinitionSecondary;
    }

    @Override
    public String getMsgPriorityCopy() {
        return this.msgPrioritySecondary;
    }

    @Override
    public String getMsgPriorityCopyType() {
        return this.msgPriorityDefinitionSecondary;
    }

    @Override
    public String getMsgStateCopy() {
        // Returns the Secondary MSG_STATE, whose primary twin is read through getFlagColumn.
        return this.msgStateSecondary;
    }

    @Override
    public String getMsgStateCopyType() {
        return this.msgStateDefinitionSecondary;
    }

    @Override
    public String getInputDateCopy() {
        return this.inputDateSecondary;
    }

    @Override
    public String getInputDateCopyType() {
        return this.inputDateDefinitionSecondary;
    }

    @Override
    public String getResDateCopy() {
        // Returns the Secondary RES_DATE, whose primary twin is read through getGroupColumn.
        return this.resDateSecondary;
    }

    @Override
    public String getResDateCopyType() {
        return this.resDateDefinitionSecondary;
    }

    @Override
    public String getQueDateCopy() {
        return this.queDateSecondary;
    }

    @Override
    public String getQueDateCopyType() {
        return this.queDateDefinitionSecondary;
    }

    @Override
    public String getSentDateCopy() {
        return this.sentDateSecondary;
    }

    @Override
    public String getSentDateCopyType() {
        return this.sentDateDefinitionSecondary;
    }

    @Override
    public String getRsltDateCopy() {
        // Returns deliveryResultDateSecondary, initially RSLT_DATE.
        return this.deliveryResultDateSecondary;
    }

    @Override
    public String getRsltDateCopyType() {
        return this.deliveryResultDateDefinitionSecondary;
    }

    @Override
    public String getReportDateCopy() {
        return this.reportDateSecondary;
    }

    @Override
    public String getReportDateCopyType() {
        return this.reportDateDefinitionSecondary;
    }

    @Override
    public String getRsltCodeCopy() {
        // Returns deliveryResultCodeSecondary; RSLT_CODE is also held by deliveryResultCode and
        // resultCode, and each changes separately.
        return this.deliveryResultCodeSecondary;
    }

    @Override
    public String getRsltCodeCopyType() {
        return this.deliveryResultCodeDefinitionSecondary;
    }

    @Override
    public String getRsltNetCopy() {
        return this.deliveryResultNetSecondary;
    }

    @Override
    public String getRsltNetCopyType() {
        return this.deliveryResultNetDefinitionSecondary;
    }

    @Override
    public String getRsltTypeCopy() {
        return this.deliveryResultTypeSecondary;
    }

    @Override
    public String getRsltTypeCopyType() {
        return this.deliveryResultTypeDefinitionSecondary;
    }

    @Override
    public String getSentCountCopy() {
        // Returns the Secondary SENT_COUNT, whose primary twin is read through getLevelColumn.
        return this.sentCountSecondary;
    }

    @Override
    public String getSentCountCopyType() {
        return this.sentCountDefinitionSecondary;
    }

    @Override
    public String getHistoryMsgTypeCopy() {
        return this.historyMsgTypeSecondary;
    }

    @Override
    public String getHistoryMsgTypeCopyType() {
        return this.historyMsgTypeDefinitionSecondary;
    }

    @Override
    public String getHistoryRsltCodeCopy() {
        return this.historyDeliveryResultCodeSecondary;
    }

    @Override
    public String getHistoryRsltCodeCopyType() {
        return this.historyDeliveryResultCodeDefinitionSecondary;
    }

    @Override
    public String getIdentifierCopy() {
        return this.identifierSecondary;
    }

    @Override
    public String getIdentifierCopyType() {
        return this.identifierDefinitionSecondary;
    }

    @Override
    public String getPhoneCopy() {
        // Returns the Secondary PHONE, required on insert by its clause.
        return this.phoneSecondary;
    }

    @Override
    public String getPhoneCopyType() {
        return this.phoneDefinitionSecondary;
    }

    @Override
    public String getCallbackCopy() {
        return this.callbackSecondary;
    }

    @Override
    public String getCallbackCopyType() {
        return this.callbackDefinitionSecondary;
    }

    @Override
    public String getMsgType1Copy() {
        // Returns the Secondary MSG_TYPE_1, which defaults to 'SMS'.
        return this.msgType1Secondary;
    }

    @Override
    public String getMsgType1CopyType() {
        return this.msgType1DefinitionSecondary;
    }

    @Override
    public String getContentsType1Copy() {
        return this.contentsType1Secondary;
    }

    @Override
    public String getContentsType1CopyType() {
        return this.contentsType1DefinitionSecondary;
    }

    @Override
    public String getQueDate1Copy() {
        return this.queDate1Secondary;
    }

    @Override
    public String getQueDate1CopyType() {
        return this.queDate1DefinitionSecondary;
    }

    @Override
    public String getSentDate1Copy() {
        return this.sentDate1Secondary;
    }

    @Override
    public String getSentDate1CopyType() {
        return this.sentDate1DefinitionSecondary;
    }

    @Override
    public String getMsgType2Copy() {
        return this.msgType2Secondary;
    }

    @Override
    public String getMsgType2CopyType() {
        return this.msgType2DefinitionSecondary;
    }

    @Override
    public String getContentsType2Copy() {
        return this.contentsType2Secondary;
    }

    @Override
    public String getContentsType2CopyType() {
        return this.contentsType2DefinitionSecondary;
    }

    @Override
    public String getQueDate2Copy() {
        return this.queDate2Secondary;
    }

    @Override
    public String getQueDate2CopyType() {
        return this.queDate2DefinitionSecondary;
    }

    @Override
    public String getSentDate2Copy() {
        return this.sentDate2Secondary;
    }

    @Override
    public String getSentDate2CopyType() {
        return this.sentDate2DefinitionSecondary;
    }

    @Override
    public String getMsgType3Copy() {
        return this.msgType3Secondary;
    }

    @Override
    public String getMsgType3CopyType() {
        return this.msgType3DefinitionSecondary;
    }

    @Override
    public String getContentsType3Copy() {
        return this.contentsType3Secondary;
    }

    @Override
    public String getContentsType3CopyType() {
        return this.contentsType3DefinitionSecondary;
    }

    @Override
    public String getQueDate3Copy() {
        return this.queDate3Secondary;
    }

    @Override
    public String getQueDate3CopyType() {
        return this.queDate3DefinitionSecondary;
    }

    @Override
    public String getSentDate3Copy() {
        return this.sentDate3Secondary;
    }

    @Override
    public String getSentDate3CopyType() {
        return this.sentDate3DefinitionSecondary;
    }

    @Override
    public String getXmsRsltCodeCopy() {
        // Returns xmsResultCodeSecondary. The primary XMS_RSLT_CODE comes from getMsgResultCode,
        // so the two sets use different naming here.
        return this.xmsResultCodeSecondary;
    }

    @Override
    public String getXmsRsltCodeCopyType() {
        return this.xmsResultCodeDefinitionSecondary;
    }

    @Override
    public String getXmsRsltNetCopy() {
        return this.xmsResultNetSecondary;
    }

    @Override
    public String getXmsRsltNetCopyType() {
        return this.xmsResultNetDefinitionSecondary;
    }

    @Override
    public String getXmsRsltDateCopy() {
        return this.xmsResultDateSecondary;
    }

    @Override
    public String getXmsRsltDateCopyType() {
        return this.xmsResultDateDefinitionSecondary;
    }

    @Override
    public String getXmsReportDateCopy() {
        return this.xmsReportDateSecondary;
    }

    @Override
    public String getXmsReportDateCopyType() {
        return this.xmsReportDateDefinitionSecondary;
    }

    @Override
    public String getAltRsltCodeCopy() {
        // Returns ALT_RSLT_CODE from the Secondary set.
        return this.altResultCodeSecondary;
    }

    @Override
    public String getAltRsltCodeCopyType() {
        return this.altResultCodeDefinitionSecondary;
    }

    @Override
    public String getAltRsltNetCopy() {
        return this.altResultNetSecondary;
    }

    @Override
    public String getAltRsltNetCopyType() {
        return this.altResultNetDefinitionSecondary;
    }

    @Override
    public String getAltRsltDateCopy() {
        return this.altResultDateSecondary;
    }

    @Override
    public String getAltRsltDateCopyType() {
        return this.altResultDateDefinitionSecondary;
    }

    @Override
    public String getAltReportDateCopy() {
        return this.altReportDateSecondary;
    }

    @Override
    public String getAltReportDateCopyType() {
        return this.altReportDateDefinitionSecondary;
    }

    @Override
    public String getRcsRsltCodeCopy() {
        // Returns RCS_RSLT_CODE from the Secondary set.
        return this.rcsResultCodeSecondary;
    }

    @Override
    public String getRcsRsltCodeCopyType() {
        return this.rcsResultCodeDefinitionSecondary;
    }

    @Override
    public String getRcsRsltNetCopy() {
        return this.rcsResultNetSecondary;
    }

    @Override
    public String getRcsRsltNetCopyType() {
        return this.rcsResultNetDefinitionSecondary;
    }

    @Override
    public String getRcsRsltDateCopy() {
        return this.rcsResultDateSecondary;
    }

    @Override
    public String getRcsRsltDateCopyType() {
        return this.rcsResultDateDefinitionSecondary;
    }

    @Override
    public String getRcsReportDateCopy() {
        return this.rcsReportDateSecondary;
    }

    @Override
    public String getRcsReportDateCopyType() {
        return this.rcsReportDateDefinitionSecondary;
    }

    @Override
    public String getXmsSubjectCopy() {
        return this.xmsSubjectSecondary;
    }

    @Override
    public String getXmsSubjectCopyType() {
        return this.xmsSubjectDefinitionSecondary;
    }

    @Override
    public String getXmsTextCopy() {
        return this.xmsTextSecondary;
    }

    @Override
    public String getXmsTextCopyType() {
        return this.xmsTextDefinitionSecondary;
    }

    @Override
    public String getXmsFileName1Copy() {
        return this.xmsFileName1Secondary;
    }

    @Override
    public String getXmsFileName1CopyType() {
        return this.xmsFileName1DefinitionSecondary;
    }

    @Override
    public String getXmsFileName2Copy() {
        return this.xmsFileName2Secondary;
    }

    @Override
    public String getXmsFileName2CopyType() {
        return this.xmsFileName2DefinitionSecondary;
    }

    @Override
    public String getXmsFileName3Copy() {
        return this.xmsFileName3Secondary;
    }

    @Override
    public String getXmsFileName3CopyType() {
        return this.xmsFileName3DefinitionSecondary;
    }

    @Override
    public String getAltCountryCodeCopy() {
        // Returns the Secondary ALT_COUNTRY_CODE, defaulting to '82'.
        return this.altCountryCodeSecondary;
    }

    @Override
    public String getAltCountryCodeCopyType() {
        return this.altCountryCodeDefinitionSecondary;
    }

    @Override
    public String getAltSenderKeyCopy() {
        return this.altSenderKeySecondary;
    }

    @Override
    public String getAltSenderKeyCopyType() {
        return this.altSenderKeyDefinitionSecondary;
    }

    @Override
    public String getAltTemplateCodeCopy() {
        return this.altTemplateCodeSecondary;
    }

    @Override
    public String getAltTemplateCodeCopyType() {
        return this.altTemplateCodeDefinitionSecondary;
    }

    @Override
    public String getAltJsonCopy() {
        return this.altJsonSecondary;
    }

    @Override
    public String getAltJsonCopyType() {
        return this.altJsonDefinitionSecondary;
    }

    @Override
    public String getRcsBrandKeyCopy() {
        return this.rcsBrandKeySecondary;
    }

    @Override
    public String getRcsBrandKeyCopyType() {
        return this.rcsBrandKeyDefinitionSecondary;
    }

    @Override
    public String getRcsMessageBaseIdCopy() {
        return this.rcsMessageBaseIdSecondary;
    }

    @Override
    public String getRcsMessageBaseIdCopyType() {
        return this.rcsMessageBaseIdDefinitionSecondary;
    }

    @Override
    public String getRcsJsonCopy() {
        return this.rcsJsonSecondary;
    }

    @Override
    public String getRcsJsonCopyType() {
        // Last Copy getter; every Copy getter reads a Secondary field, never a primary one.
        return this.rcsJsonDefinitionSecondary;
    }

    @Override
    public String getResultKey() {
        // Returns RSLT_KEY, the generated key of the result group.
        return this.resultKey;
    }

    @Override
    public String getResultKeyType() {
        // AUTO_INCREMENT clause, so inserts may leave RSLT_KEY out.
        return this.resultKeyDefinition;
    }

    @Override
    public String getResultCode() {
        // Returns resultCode. It starts equal to getRsltCode's value, but setResultCode and
        // setDeliveryResultCode change them separately.
        return this.resultCode;
    }

    @Override
    public String getResultCodeType() {
        // NOT NULL clause, stricter than getRsltCodeType for the same column name.
        return this.resultCodeDefinition;
    }

    @Override
    public String getResultType() {
        // Returns resultType, initially RSLT_TYPE, held apart from deliveryResultType.
        return this.resultType;
    }

    @Override
    public String getResultTypeType() {
        return this.resultTypeDefinition;
    }

    @Override
    public String getResultExplanation() {
        // Returns RSLT_EXPLA, capped at 200 characters by its clause.
        return this.resultExplanation;
    }

    @Override
    public String getResultExplanationType() {
        return this.resultExplanationDefinition;
    }

    @Override
    public String getMonitorKeyColumn() {
        // Returns duplexKey, initially DUPLEX_KEY.
        return this.duplexKey;
    }

    @Override
    public String getDuplexKeyType() {
        // Clause for the column returned by getMonitorKeyColumn, generated by AUTO_INCREMENT.
        return this.duplexKeyDefinition;
    }

    @Override
    public String getRoleColumn() {
        // Returns duplexId, initially DUPLEX_ID.
        return this.duplexId;
    }

    @Override
    public String getDuplexIdType() {
        // Clause for the column returned by getRoleColumn, defaulting to 'SLAVE'.
        return this.duplexIdDefinition;
    }

    @Override
    public String getDuplexAddress() {
        return this.duplexAddress;
    }

    @Override
    public String getDuplexAddressType() {
        return this.duplexAddressDefinition;
    }

    @Override
    public String getDuplexName() {
        return this.duplexName;
    }

    @Override
    public String getDuplexNameType() {
        return this.duplexNameDefinition;
    }

    @Override
    public String getDuplexAlive() {
        // Returns DUPLEX_ALIVE, a one-character flag that defaults to 'N'.
        return this.duplexAlive;
    }

    @Override
    public String getDuplexAliveType() {
        return this.duplexAliveDefinition;
    }

    @Override
    public String getDuplexStartDate() {
        // Returns DUPLEX_START_DATE, nullable with no default.
        return this.duplexStartDate;
    }

    @Override
    public String getDuplexStartDateType() {
        return this.duplexStartDateDefinition;
    }

    @Override
    public String getCreateTimeColumn() {
        // Returns duplexAliveDate, initially DUPLEX_ALIVE_DATE.
        return this.duplexAliveDate;
    }

    @Override
    public String getDuplexAliveDateType() {
        // Clause for the column returned by getCreateTimeColumn.
        return this.duplexAliveDateDefinition;
    }

    @Override
    public String getDuplexDieDate() {
        // Returns DUPLEX_DIE_DATE, nullable with no default.
        return this.duplexDieDate;
    }

    @Override
    public String getDuplexDieDateType() {
        return this.duplexDieDateDefinition;
    }

    /**
     * @param dbDate the dbDate to set
     */
    public void setDbDate(String dbDate) {
        // Stores the value unchecked, null included, and getDbDate then returns it as is.
        this.dbDate = dbDate;
    }

    /**
     * @param msgType the msgType to set
     */
    public void setMsgType(String msgType) {
        // Changes what getAppIdColumn returns, since that getter reads msgType.
        this.msgType = msgType;
    }

    /**
     * @param msgKey the msgKey to set
     */
    public void setMsgKey(String msgKey) {
        // Changes only the primary key name; msgKeySecondary and getMsgKeyCopy keep their own
        // value.
        this.msgKey = msgKey;
    }

    /**
     * @param msgKeyDefinition the msgKeyDefinition to set
     */
    public void setMsgKeyDefinition(String msgKeyDefinition) {
        // Replaces the whole clause. Text passed without AUTO_INCREMENT stops the database from
        // generating keys for any table built from it.
        this.msgKeyDefinition = msgKeyDefinition;
    }

    /**
     * @param subId the subId to set
     */
    public void setSubId(String subId) {
        this.subId = subId;
    }

    /**
     * @param subIdDefinition the subIdDefinition to set
     */
    public void setSubIdDefinition(String subIdDefinition) {
        this.subIdDefinition = subIdDefinition;
    }

    /**
     * @param userKey the userKey to set
     */
    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    /**
     * @param userKeyDefinition the userKeyDefinition to set
     */
    public void setUserKeyDefinition(String userKeyDefinition) {
        this.userKeyDefinition = userKeyDefinition;
    }

    /**
     * @param userGroup the userGroup to set
     */
    public void setUserGroup(String userGroup) {
        this.userGroup = userGroup;
    }

    /**
     * @param userGroupDefinition the userGroupDefinition to set
     */
    public void setUserGroupDefinition(String userGroupDefinition) {
        this.userGroupDefinition = userGroupDefinition;
    }

    /**
     * @param userId the userId to set
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * @param userIdDefinition the userIdDefinition to set
     */
    public void setUserIdDefinition(String userIdDefinition) {
        this.userIdDefinition = userIdDefinition;
    }

    /**
     * @param userJobId the userJobId to set
     */
    public void setUserJobId(String userJobId) {
        this.userJobId = userJobId;
    }

    /**
     * @param userJobIdDefinition the userJobIdDefinition to set
     */
    public void setUserJobIdDefinition(String userJobIdDefinition) {
        this.userJobIdDefinition = userJobIdDefinition;
    }

    /**
     * @param centerKey the centerKey to set
     */
    public void setCenterKey(String centerKey) {
        // Changes what getStateColumn returns, since that getter reads centerKey.
        this.centerKey = centerKey;
    }

    /**
     * @param centerKeyDefinition the centerKeyDefinition to set
     */
    public void setCenterKeyDefinition(String centerKeyDefinition) {
        // Replaces the clause returned by getCenterKeyType, including its default of 1.
        this.centerKeyDefinition = centerKeyDefinition;
    }

    /**
     * @param msgPriority the msgPriority to set
     */
    public void setMsgPriority(String msgPriority) {
        this.msgPriority = msgPriority;
    }

    /**
     * @param msgPriorityDefinition the msgPriorityDefinition to set
     */
    public void setMsgPriorityDefinition(String msgPriorityDefinition) {
        // Replaces the clause whose default gives rows priority 3.
        this.msgPriorityDefinition = msgPriorityDefinition;
    }

    /**
     * @param msgState the msgState to set
     */
    public void setMsgState(String msgState) {
        // Changes what getFlagColumn returns.
        this.msgState = msgState;
    }

    /**
     * @param msgStateDefinition the msgStateDefinition to set
     */
    public void setMsgStateDefinition(String msgStateDefinition) {
        // Replaces the clause returned by getMsgStateType.
        this.msgStateDefinition = msgStateDefinition;
    }

    /**
     * @param inputDate the inputDate to set
     */
    public void setInputDate(String inputDate) {
        this.inputDate = inputDate;
    }

    /**
     * @param inputDateDefinition the inputDateDefinition to set
     */
    public void setInputDateDefinition(String inputDateDefinition) {
        this.inputDateDefinition = inputDateDefinition;
    }

    /**
     * @param resDate the resDate to set
     */
    public void setResDate(String resDate) {
        // Changes what getGroupColumn returns.
        this.resDate = resDate;
    }

    /**
     * @param resDateDefinition the resDateDefinition to set
     */
    public void setResDateDefinition(String resDateDefinition) {
        // Replaces the clause returned by getResDateType, including its current date and time
        // default.
        this.resDateDefinition = resDateDefinition;
    }

    /**
     * @param queDate the queDate to set
     */
    public void setQueDate(String queDate) {
        this.queDate = queDate;
    }

    /**
     * @param queDateDefinition the queDateDefinition to set
     */
    public void setQueDateDefinition(String queDateDefinition) {
        this.queDateDefinition = queDateDefinition;
    }

    /**
     * @param sentDate the sentDate to set
     */
    public void setSentDate(String sentDate) {
        this.sentDate = sentDate;
    }

    /**
     * @param sentDateDefinition the sentDateDefinition to set
     */
    public void setSentDateDefinition(String sentDateDefinition) {
        this.sentDateDefinition = sentDateDefinition;
    }

    /**
     * @param deliveryResultDate the deliveryResultDate to set
     */
    public void setDeliveryResultDate(String deliveryResultDate) {
        // Sets the field holding RSLT_DATE, which getRsltDate returns.
        this.deliveryResultDate = deliveryResultDate;
    }

    /**
     * @param deliveryResultDateDefinition the deliveryResultDateDefinition to set
     */
    public void setDeliveryResultDateDefinition(String deliveryResultDateDefinition) {
        this.deliveryResultDateDefinition = deliveryResultDateDefinition;
    }

    /**
     * @param reportDate the reportDate to set
     */
    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    /**
     * @param reportDateDefinition the reportDateDefinition to set
     */
    public void setReportDateDefinition(String reportDateDefinition) {
        this.reportDateDefinition = reportDateDefinition;
    }

    /**
     * @param deliveryResultCode the deliveryResultCode to set
     */
    public void setDeliveryResultCode(String deliveryResultCode) {
        // Changes what getRsltCode returns; resultCode and getResultCode keep their value.
        this.deliveryResultCode = deliveryResultCode;
    }

    /**
     * @param deliveryResultCodeDefinition the deliveryResultCodeDefinition to set
     */
    public void setDeliveryResultCodeDefinition(String deliveryResultCodeDefinition) {
        this.deliveryResultCodeDefinition = deliveryResultCodeDefinition;
    }

    /**
     * @param deliveryResultNet the deliveryResultNet to set
     */
    public void setDeliveryResultNet(String deliveryResultNet) {
        this.deliveryResultNet = deliveryResultNet;
    }

    /**
     * @param deliveryResultNetDefinition the deliveryResultNetDefinition to set
     */
    public void setDeliveryResultNetDefinition(String deliveryResultNetDefinition) {
        this.deliveryResultNetDefinition = deliveryResultNetDefinition;
    }

    /**
     * @param deliveryResultType the deliveryResultType to set
     */
    public void setDeliveryResultType(String deliveryResultType) {
        // Changes what getRsltType returns; resultType is a separate field.
        this.deliveryResultType = deliveryResultType;
    }

    /**
     * @param deliveryResultTypeDefinition the deliveryResultTypeDefinition to set
     */
    public void setDeliveryResultTypeDefinition(String deliveryResultTypeDefinition) {
        this.deliveryResultTypeDefinition = deliveryResultTypeDefinition;
    }

    /**
     * @param sentCount the sentCount to set
     */
    public void setSentCount(String sentCount) {
        // Changes what getLevelColumn returns.
        this.sentCount = sentCount;
    }

    /**
     * @param sentCountDefinition the sentCountDefinition to set
     */
    public void setSentCountDefinition(String sentCountDefinition) {
        // Replaces the clause returned by getSentCountType, including its 0 default and two-digit
        // cap.
        this.sentCountDefinition = sentCountDefinition;
    }

    /**
     * @param historyMsgType the historyMsgType to set
     */
    public void setHistoryMsgType(String historyMsgType) {
        this.historyMsgType = historyMsgType;
    }

    /**
     * @param historyMsgTypeDefinition the historyMsgTypeDefinition to set
     */
    public void setHistoryMsgTypeDefinition(String historyMsgTypeDefinition) {
        this.historyMsgTypeDefinition = historyMsgTypeDefinition;
    }

    /**
     * @param historyDeliveryResultCode the historyDeliveryResultCode to set
     */
    public void setHistoryDeliveryResultCode(String historyDeliveryResultCode) {
        this.historyDeliveryResultCode = historyDeliveryResultCode;
    }

    /**
     * @param historyDeliveryResultCodeDefinition the historyDeliveryResultCodeDefinition to set
     */
    public void setHistoryDeliveryResultCodeDefinition(String historyDeliveryResultCodeDefinition) {
        this.historyDeliveryResultCodeDefinition = historyDeliveryResultCodeDefinition;
    }

    /**
     * @param identifier the identifier to set
     */
    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    /**
     * @param identifierDefinition the identifierDefinition to set
     */
    public void setIdentifierDefinition(String identifierDefinition) {
        this.identifierDefinition = identifierDefinition;
    }

    /**
     * @param phone the phone to set
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * @param phoneDefinition the phoneDefinition to set
     */
    public void setPhoneDefinition(String phoneDefinition) {
        // Replaces the PHONE clause; dropping NOT NULL from it would let the column hold null.
        this.phoneDefinition = phoneDefinition;
    }

    /**
     * @param callback the callback to set
     */
    public void setCallback(String callback) {
        this.callback = callback;
    }

    /**
     * @param callbackDefinition the callbackDefinition to set
     */
    public void setCallbackDefinition(String callbackDefinition) {
        this.callbackDefinition = callbackDefinition;
    }

    /**
     * @param msgType1 the msgType1 to set
     */
    public void setMsgType1(String msgType1) {
        this.msgType1 = msgType1;
    }

    /**
     * @param msgType1Definition the msgType1Definition to set
     */
    public void setMsgType1Definition(String msgType1Definition) {
        // Replaces the clause that gives slot 1 its 'SMS' default.
        this.msgType1Definition = msgType1Definition;
    }

    /**
     * @param contentsType1 the contentsType1 to set
     */
    public void setContentsType1(String contentsType1) {
        this.contentsType1 = contentsType1;
    }

    /**
     * @param contentsType1Definition the contentsType1Definition to set
     */
    public void setContentsType1Definition(String contentsType1Definition) {
        this.contentsType1Definition = contentsType1Definition;
    }

    /**
     * @param queDate1 the queDate1 to set
     */
    public void setQueDate1(String queDate1) {
        this.queDate1 = queDate1;
    }

    /**
     * @param queDate1Definition the queDate1Definition to set
     */
    public void setQueDate1Definition(String queDate1Definition) {
        this.queDate1Definition = queDate1Definition;
    }

    /**
     * @param sentDate1 the sentDate1 to set
     */
    public void setSentDate1(String sentDate1) {
        this.sentDate1 = sentDate1;
    }

    /**
     * @param sentDate1Definition the sentDate1Definition to set
     */
    public void setSentDate1Definition(String sentDate1Definition) {
        this.sentDate1Definition = sentDate1Definition;
    }

    /**
     * @param msgType2 the msgType2 to set
     */
    public void setMsgType2(String msgType2) {
        this.msgType2 = msgType2;
    }

    /**
     * @param msgType2Definition the msgType2Definition to set
     */
    public void setMsgType2Definition(String msgType2Definition) {
        this.msgType2Definition = msgType2Definition;
    }

    /**
     * @param contentsType2 the contentsType2 to set
     */
    public void setContentsType2(String contentsType2) {
        this.contentsType2 = contentsType2;
    }

    /**
     * @param contentsType2Definition the contentsType2Definition to set
     */
    public void setContentsType2Definition(String contentsType2Definition) {
        this.contentsType2Definition = contentsType2Definition;
    }

    /**
     * @param queDate2 the queDate2 to set
     */
    public void setQueDate2(String queDate2) {
        this.queDate2 = queDate2;
    }

    /**
     * @param queDate2Definition the queDate2Definition to set
     */
    public void setQueDate2Definition(String queDate2Definition) {
        this.queDate2Definition = queDate2Definition;
    }

    /**
     * @param sentDate2 the sentDate2 to set
     */
    public void setSentDate2(String sentDate2) {
        this.sentDate2 = sentDate2;
    }

    /**
     * @param sentDate2Definition the sentDate2Definition to set
     */
    public void setSentDate2Definition(String sentDate2Definition) {
        this.sentDate2Definition = sentDate2Definition;
    }

    /**
     * @param msgType3 the msgType3 to set
     */
    public void setMsgType3(String msgType3) {
        this.msgType3 = msgType3;
    }

    /**
     * @param msgType3Definition the msgType3Definition to set
     */
    public void setMsgType3Definition(String msgType3Definition) {
        this.msgType3Definition = msgType3Definition;
    }

    /**
     * @param contentsType3 the contentsType3 to set
     */
    public void setContentsType3(String contentsType3) {
        this.contentsType3 = contentsType3;
    }

    /**
     * @param contentsType3Definition the contentsType3Definition to set
     */
    public void setContentsType3Definition(String contentsType3Definition) {
        this.contentsType3Definition = contentsType3Definition;
    }

    /**
     * @param queDate3 the queDate3 to set
     */
    public void setQueDate3(String queDate3) {
        this.queDate3 = queDate3;
    }

    /**
     * @param queDate3Definition the queDate3Definition to set
     */
    public void setQueDate3Definition(String queDate3Definition) {
        this.queDate3Definition = queDate3Definition;
    }

    /**
     * @param sentDate3 the sentDate3 to set
     */
    public void setSentDate3(String sentDate3) {
        this.sentDate3 = sentDate3;
    }

    /**
     * @param sentDate3Definition the sentDate3Definition to set
     */
    public void setSentDate3Definition(String sentDate3Definition) {
        this.sentDate3Definition = sentDate3Definition;
    }

    /**
     * @param xmsResultCode the xmsResultCode to set
     */
    public void setXmsResultCode(String xmsResultCode) {
        // Changes what getMsgResultCode returns, since that getter reads xmsResultCode.
        this.xmsResultCode = xmsResultCode;
    }

    /**
     * @param xmsResultCodeDefinition the xmsResultCodeDefinition to set
     */
    public void setXmsResultCodeDefinition(String xmsResultCodeDefinition) {
        // Replaces the clause returned by getXmsRsltCodeType.
        this.xmsResultCodeDefinition = xmsResultCodeDefinition;
    }

    /**
     * @param xmsResultNet the xmsResultNet to set
     */
    public void setXmsResultNet(String xmsResultNet) {
        // Changes what getMsgResultNet returns.
        this.xmsResultNet = xmsResultNet;
    }

    /**
     * @param xmsResultNetDefinition the xmsResultNetDefinition to set
     */
    public void setXmsResultNetDefinition(String xmsResultNetDefinition) {
        this.xmsResultNetDefinition = xmsResultNetDefinition;
    }

    /**
     * @param xmsResultDate the xmsResultDate to set
     */
    public void setXmsResultDate(String xmsResultDate) {
        // Changes what getMsgResultDate returns.
        this.xmsResultDate = xmsResultDate;
    }

    /**
     * @param xmsResultDateDefinition the xmsResultDateDefinition to set
     */
    public void setXmsResultDateDefinition(String xmsResultDateDefinition) {
        this.xmsResultDateDefinition = xmsResultDateDefinition;
    }

    /**
     * @param xmsReportDate the xmsReportDate to set
     */
    public void setXmsReportDate(String xmsReportDate) {
        // Changes what getMsgReportDate returns.
        this.xmsReportDate = xmsReportDate;
    }

    /**
     * @param xmsReportDateDefinition the xmsReportDateDefinition to set
     */
    public void setXmsReportDateDefinition(String xmsReportDateDefinition) {
        this.xmsReportDateDefinition = xmsReportDateDefinition;
    }

    /**
     * @param altResultCode the altResultCode to set
     */
    public void setAltResultCode(String altResultCode) {
        // Changes what getAltResultCode returns.
        this.altResultCode = altResultCode;
    }

    /**
     * @param altResultCodeDefinition the altResultCodeDefinition to set
     */
    public void setAltResultCodeDefinition(String altResultCodeDefinition) {
        this.altResultCodeDefinition = altResultCodeDefinition;
    }

    /**
     * @param altResultNet the altResultNet to set
     */
    public void setAltResultNet(String altResultNet) {
        this.altResultNet = altResultNet;
    }

    /**
     * @param altResultNetDefinition the altResultNetDefinition to set
     */
    public void setAltResultNetDefinition(String altResultNetDefinition) {
        this.altResultNetDefinition = altResultNetDefinition;
    }

    /**
     * @param altResultDate the altResultDate to set
     */
    public void setAltResultDate(String altResultDate) {
        this.altResultDate = altResultDate;
    }

    /**
     * @param altResultDateDefinition the altResultDateDefinition to set
     */
    public void setAltResultDateDefinition(String altResultDateDefinition) {
        this.altResultDateDefinition = altResultDateDefinition;
    }

    /**
     * @param altReportDate the altReportDate to set
     */
    public void setAltReportDate(String altReportDate) {
        this.altReportDate = altReportDate;
    }

    /**
     * @param altReportDateDefinition the altReportDateDefinition to set
     */
    public void setAltReportDateDefinition(String altReportDateDefinition) {
        this.altReportDateDefinition = altReportDateDefinition;
    }

    /**
     * @param rcsResultCode the rcsResultCode to set
     */
    public void setRcsResultCode(String rcsResultCode) {
        // Changes what getRcsResultCode returns.
        this.rcsResultCode = rcsResultCode;
    }

    /**
     * @param rcsResultCodeDefinition the rcsResultCodeDefinition to set
     */
    public void setRcsResultCodeDefinition(String rcsResultCodeDefinition) {
        this.rcsResultCodeDefinition = rcsResultCodeDefinition;
    }

    /**
     * @param rcsResultNet the rcsResultNet to set
     */
    public void setRcsResultNet(String rcsResultNet) {
        this.rcsResultNet = rcsResultNet;
    }

    /**
     * @param rcsResultNetDefinition the rcsResultNetDefinition to set
     */
    public void setRcsResultNetDefinition(String rcsResultNetDefinition) {
        this.rcsResultNetDefinition = rcsResultNetDefinition;
    }

    /**
     * @param rcsResultDate the rcsResultDate to set
     */
    public void setRcsResultDate(String rcsResultDate) {
        this.rcsResultDate = rcsResultDate;
    }

    /**
     * @param rcsResultDateDefinition the rcsResultDateDefinition to set
     */
    public void setRcsResultDateDefinition(String rcsResultDateDefinition) {
        this.rcsResultDateDefinition = rcsResultDateDefinition;
    }

    /**
     * @param rcsReportDate the rcsReportDate to set
     */
    public void setRcsReportDate(String rcsReportDate) {
        this.rcsReportDate = rcsReportDate;
    }

    /**
     * @param rcsReportDateDefinition the rcsReportDateDefinition to set
     */
    public void setRcsReportDateDefinition(String rcsReportDateDefinition) {
        this.rcsReportDateDefinition = rcsReportDateDefinition;
    }

    /**
     * @param xmsSubject the xmsSubject to set
     */
    public void setXmsSubject(String xmsSubject) {
        this.xmsSubject = xmsSubject;
    }

    /**
     * @param xmsSubjectDefinition the xmsSubjectDefinition to set
     */
    public void setXmsSubjectDefinition(String xmsSubjectDefinition) {
        this.xmsSubjectDefinition = xmsSubjectDefinition;
    }

    /**
     * @param xmsText the xmsText to set
     */
    public void setXmsText(String xmsText) {
        // Changes the XMS_TEXT name; its 4000 limit lives in xmsTextDefinition and changes only
        // through setXmsTextDefinition.
        this.xmsText = xmsText;
    }

    /**
     * @param xmsTextDefinition the xmsTextDefinition to set
     */
    public void setXmsTextDefinition(String xmsTextDefinition) {
        this.xmsTextDefinition = xmsTextDefinition;
    }

    /**
     * @param xmsFileName1 the xmsFileName1 to set
     */
    public void setXmsFileName1(String xmsFileName1) {
        this.xmsFileName1 = xmsFileName1;
    }

    /**
     * @param xmsFileName1Definition the xmsFileName1Definition to set
     */
    public void setXmsFileName1Definition(String xmsFileName1Definition) {
        this.xmsFileName1Definition = xmsFileName1Definition;
    }

    /**
     * @param xmsFileName2 the xmsFileName2 to set
     */
    public void setXmsFileName2(String xmsFileName2) {
        this.xmsFileName2 = xmsFileName2;
    }

    /**
     * @param xmsFileName2Definition the xmsFileName2Definition to set
     */
    public void setXmsFileName2Definition(String xmsFileName2Definition) {
        this.xmsFileName2Definition = xmsFileName2Definition;
    }

    /**
     * @param xmsFileName3 the xmsFileName3 to set
     */
    public void setXmsFileName3(String xmsFileName3) {
        this.xmsFileName3 = xmsFileName3;
    }

    /**
     * @param xmsFileName3Definition the xmsFileName3Definition to set
     */
    public void setXmsFileName3Definition(String xmsFileName3Definition) {
        this.xmsFileName3Definition = xmsFileName3Definition;
    }

    /**
     * @param altCountryCode the altCountryCode to set
     */
    public void setAltCountryCode(String altCountryCode) {
        this.altCountryCode = altCountryCode;
    }

    /**
     * @param altCountryCodeDefinition the altCountryCodeDefinition to set
     */
    public void setAltCountryCodeDefinition(String altCountryCodeDefinition) {
        // Replaces the clause that supplies the '82' default.
        this.altCountryCodeDefinition = altCountryCodeDefinition;
    }

    /**
     * @param altSenderKey the altSenderKey to set
     */
    public void setAltSenderKey(String altSenderKey) {
        this.altSenderKey = altSenderKey;
    }

    /**
     * @param altSenderKeyDefinition the altSenderKeyDefinition to set
     */
    public void setAltSenderKeyDefinition(String altSenderKeyDefinition) {
        this.altSenderKeyDefinition = altSenderKeyDefinition;
    }

    /**
     * @param altTemplateCode the altTemplateCode to set
     */
    public void setAltTemplateCode(String altTemplateCode) {
        this.altTemplateCode = altTemplateCode;
    }

    /**
     * @param altTemplateCodeDefinition the altTemplateCodeDefinition to set
     */
    public void setAltTemplateCodeDefinition(String altTemplateCodeDefinition) {
        this.altTemplateCodeDefinition = altTemplateCodeDefinition;
    }

    /**
     * @param altJson the altJson to set
     */
    public void setAltJson(String altJson) {
        this.altJson = altJson;
    }

    /**
     * @param altJsonDefinition the altJsonDefinition to set
     */
    public void setAltJsonDefinition(String altJsonDefinition) {
        this.altJsonDefinition = altJsonDefinition;
    }

    /**
     * @param rcsBrandKey the rcsBrandKey to set
     */
    public void setRcsBrandKey(String rcsBrandKey) {
        this.rcsBrandKey = rcsBrandKey;
    }

    /**
     * @param rcsBrandKeyDefinition the rcsBrandKeyDefinition to set
     */
    public void setRcsBrandKeyDefinition(String rcsBrandKeyDefinition) {
        this.rcsBrandKeyDefinition = rcsBrandKeyDefinition;
    }

    /**
     * @param rcsMessageBaseId the rcsMessageBaseId to set
     */
    public void setRcsMessageBaseId(String rcsMessageBaseId) {
        this.rcsMessageBaseId = rcsMessageBaseId;
    }

    /**
     * @param rcsMessageBaseIdDefinition the rcsMessageBaseIdDefinition to set
     */
    public void setRcsMessageBaseIdDefinition(String rcsMessageBaseIdDefinition) {
        this.rcsMessageBaseIdDefinition = rcsMessageBaseIdDefinition;
    }

    /**
     * @param rcsJson the rcsJson to set
     */
    public void setRcsJson(String rcsJson) {
        this.rcsJson = rcsJson;
    }

    /**
     * @param rcsJsonDefinition the rcsJsonDefinition to set
     */
    public void setRcsJsonDefinition(String rcsJsonDefinition) {
        this.rcsJsonDefinition = rcsJsonDefinition;
    }

    /**
     * @param msgKeySecondary the msgKeySecondary to set
     */
    public void setMsgKeySecondary(String msgKeySecondary) {
        // Changes what getMsgKeyCopy returns; the primary msgKey is not touched.
        this.msgKeySecondary = msgKeySecondary;
    }

    /**
     * @param msgKeyDefinitionSecondary the msgKeyDefinitionSecondary to set
     */
    public void setMsgKeyDefinitionSecondary(String msgKeyDefinitionSecondary) {
        // Replaces the Secondary key clause returned by getMsgKeyCopyType.
        this.msgKeyDefinitionSecondary = msgKeyDefinitionSecondary;
    }

    /**
     * @param subIdSecondary the subIdSecondary to set
     */
    public void setSubIdSecondary(String subIdSecondary) {
        this.subIdSecondary = subIdSecondary;
    }

    /**
     * @param subIdDefinitionSecondary the subIdDefinitionSecondary to set
     */
    public void setSubIdDefinitionSecondary(String subIdDefinitionSecondary) {
        this.subIdDefinitionSecondary = subIdDefinitionSecondary;
    }

    /**
     * @param userKeySecondary the userKeySecondary to set
     */
    public void setUserKeySecondary(String userKeySecondary) {
        this.userKeySecondary = userKeySecondary;
    }

    /**
     * @param userKeyDefinitionSecondary the userKeyDefinitionSecondary to set
     */
    public void setUserKeyDefinitionSecondary(String userKeyDefinitionSecondary) {
        this.userKeyDefinitionSecondary = userKeyDefinitionSecondary;
    }

    /**
     * @param userGroupSecondary the userGroupSecondary to set
     */
    public void setUserGroupSecondary(String userGroupSecondary) {
        this.userGroupSecondary = userGroupSecondary;
    }

    /**
     * @param userGroupDefinitionSecondary the userGroupDefinitionSecondary to set
     */
    public void setUserGroupDefinitionSecondary(String userGroupDefinitionSecondary) {
        this.userGroupDefinitionSecondary = userGroupDefinitionSecondary;
    }

    /**
     * @param userIdSecondary the userIdSecondary to set
     */
    public void setUserIdSecondary(String userIdSecondary) {
        this.userIdSecondary = userIdSecondary;
    }

    /**
     * @param userIdDefinitionSecondary the userIdDefinitionSecondary to set
     */
    public void setUserIdDefinitionSecondary(String userIdDefinitionSecondary) {
        this.userIdDefinitionSecondary = userIdDefinitionSecondary;
    }

    /**
     * @param userJobIdSecondary the userJobIdSecondary to set
     */
    public void setUserJobIdSecondary(String userJobIdSecondary) {
        this.userJobIdSecondary = userJobIdSecondary;
    }

    /**
     * @param userJobIdDefinitionSecondary the userJobIdDefinitionSecondary to set
     */
    public void setUserJobIdDefinitionSecondary(String userJobIdDefinitionSecondary) {
        this.userJobIdDefinitionSecondary = userJobIdDefinitionSecondary;
    }

    /**
     * @param centerKeySecondary the centerKeySecondary to set
     */
    public void setCenterKeySecondary(String centerKeySecondary) {
        // Changes what getCenterKeyCopy returns; getStateColumn still reads the primary centerKey.
        this.centerKeySecondary = centerKeySecondary;
    }

    /**
     * @param centerKeyDefinitionSecondary the centerKeyDefinitionSecondary to set
     */
    public void setCenterKeyDefinitionSecondary(String centerKeyDefinitionSecondary) {
        this.centerKeyDefinitionSecondary = centerKeyDefinitionSecondary;
    }

    /**
     * @param msgPrioritySecondary the msgPrioritySecondary to set
     */
    public void setMsgPrioritySecondary(String msgPrioritySecondary) {
        this.msgPrioritySecondary = msgPrioritySecondary;
    }

    /**
     * @param msgPriorityDefinitionSecondary the msgPriorityDefinitionSecondary to set
     */
    public void setMsgPriorityDefinitionSecondary(String msgPriorityDefinitionSecondary) {
        this.msgPriorityDefinitionSecondary = msgPriorityDefinitionSecondary;
    }

    /**
     * @param msgStateSecondary the msgStateSecondary to set
     */
    public void setMsgStateSecondary(String msgStateSecondary) {
        // Changes what getMsgStateCopy returns; getFlagColumn still reads msgState.
        this.msgStateSecondary = msgStateSecondary;
    }

    /**
     * @param msgStateDefinitionSecondary the msgStateDefinitionSecondary to set
     */
    public void setMsgStateDefinitionSecondary(String msgStateDefinitionSecondary) {
        this.msgStateDefinitionSecondary = msgStateDefinitionSecondary;
    }

    /**
     * @param inputDateSecondary the inputDateSecondary to set
     */
    public void setInputDateSecondary(String inputDateSecondary) {
        this.inputDateSecondary = inputDateSecondary;
    }

    /**
     * @param inputDateDefinitionSecondary the inputDateDefinitionSecondary to set
     */
    public void setInputDateDefinitionSecondary(String inputDateDefinitionSecondary) {
        this.inputDateDefinitionSecondary = inputDateDefinitionSecondary;
    }

    /**
     * @param resDateSecondary the resDateSecondary to set
     */
    public void setResDateSecondary(String resDateSecondary) {
        // Changes what getResDateCopy returns; getGroupColumn still reads resDate.
        this.resDateSecondary = resDateSecondary;
    }

    /**
     * @param resDateDefinitionSecondary the resDateDefinitionSecondary to set
     */
    public void setResDateDefinitionSecondary(String resDateDefinitionSecondary) {
        this.resDateDefinitionSecondary = resDateDefinitionSecondary;
    }

    /**
     * @param queDateSecondary the queDateSecondary to set
     */
    public void setQueDateSecondary(String queDateSecondary) {
        this.queDateSecondary = queDateSecondary;
    }

    /**
     * @param queDateDefinitionSecondary the queDateDefinitionSecondary to set
     */
    public void setQueDateDefinitionSecondary(String queDateDefinitionSecondary) {
        this.queDateDefinitionSecondary = queDateDefinitionSecondary;
    }

    /**
     * @param sentDateSecondary the sentDateSecondary to set
     */
    public void setSentDateSecondary(String sentDateSecondary) {
        this.sentDateSecondary = sentDateSecondary;
    }

    /**
     * @param sentDateDefinitionSecondary the sentDateDefinitionSecondary to set
     */
    public void setSentDateDefinitionSecondary(String sentDateDefinitionSecondary) {
        this.sentDateDefinitionSecondary = sentDateDefinitionSecondary;
    }

    /**
     * @param deliveryResultDateSecondary the deliveryResultDateSecondary to set
     */
    public void setDeliveryResultDateSecondary(String deliveryResultDateSecondary) {
        // Sets the field returned by getRsltDateCopy.
        this.deliveryResultDateSecondary = deliveryResultDateSecondary;
    }

    /**
     * @param deliveryResultDateDefinitionSecondary the deliveryResultDateDefinitionSecondary to set
     */
    public void setDeliveryResultDateDefinitionSecondary(String deliveryResultDateDefinitionSecondary) {
        this.deliveryResultDateDefinitionSecondary = deliveryResultDateDefinitionSecondary;
    }

    /**
     * @param reportDateSecondary the reportDateSecondary to set
     */
    public void setReportDateSecondary(String reportDateSecondary) {
        this.reportDateSecondary = reportDateSecondary;
    }

    /**
     * @param reportDateDefinitionSecondary the reportDateDefinitionSecondary to set
     */
    public void setReportDateDefinitionSecondary(String reportDateDefinitionSecondary) {
        this.reportDateDefinitionSecondary = reportDateDefinitionSecondary;
    }

    /**
     * @param deliveryResultCodeSecondary the deliveryResultCodeSecondary to set
     */
    public void setDeliveryResultCodeSecondary(String deliveryResultCodeSecondary) {
        // Changes what getRsltCodeCopy returns, independent of deliveryResultCode and resultCode.
        this.deliveryResultCodeSecondary = deliveryResultCodeSecondary;
    }

    /**
     * @param deliveryResultCodeDefinitionSecondary the deliveryResultCodeDefinitionSecondary to set
     */
    public void setDeliveryResultCodeDefinitionSecondary(String deliveryResultCodeDefinitionSecondary) {
        this.deliveryResultCodeDefinitionSecondary = deliveryResultCodeDefinitionSecondary;
    }

    /**
     * @param deliveryResultNetSecondary the deliveryResultNetSecondary to set
     */
    public void setDeliveryResultNetSecondary(String deliveryResultNetSecondary) {
        this.deliveryResultNetSecondary = deliveryResultNetSecondary;
    }

    /**
     * @param deliveryResultNetDefinitionSecondary the deliveryResultNetDefinitionSecondary to set
     */
    public void setDeliveryResultNetDefinitionSecondary(String deliveryResultNetDefinitionSecondary) {
        this.deliveryResultNetDefinitionSecondary = deliveryResultNetDefinitionSecondary;
    }

    /**
     * @param deliveryResultTypeSecondary the deliveryResultTypeSecondary to set
     */
    public void setDeliveryResultTypeSecondary(String deliveryResultTypeSecondary) {
        this.deliveryResultTypeSecondary = deliveryResultTypeSecondary;
    }

    /**
     * @param deliveryResultTypeDefinitionSecondary the deliveryResultTypeDefinitionSecondary to set
     */
    public void setDeliveryResultTypeDefinitionSecondary(String deliveryResultTypeDefinitionSecondary) {
        this.deliveryResultTypeDefinitionSecondary = deliveryResultTypeDefinitionSecondary;
    }

    /**
     * @param sentCountSecondary the sentCountSecondary to set
     */
    public void setSentCountSecondary(String sentCountSecondary) {
        // Changes what getSentCountCopy returns; getLevelColumn still reads sentCount.
        this.sentCountSecondary = sentCountSecondary;
    }

    /**
     * @param sentCountDefinitionSecondary the sentCountDefinitionSecondary to set
     */
    public void setSentCountDefinitionSecondary(String sentCountDefinitionSecondary) {
        this.sentCountDefinitionSecondary = sentCountDefinitionSecondary;
    }

    /**
     * @param historyMsgTypeSecondary the historyMsgTypeSecondary to set
     */
    public void setHistoryMsgTypeSecondary(String historyMsgTypeSecondary) {
        this.historyMsgTypeSecondary = historyMsgTypeSecondary;
    }

    /**
     * @param historyMsgTypeDefinitionSecondary the historyMsgTypeDefinitionSecondary to set
     */
    public void setHistoryMsgTypeDefinitionSecondary(String historyMsgTypeDefinitionSecondary) {
        this.historyMsgTypeDefinitionSecondary = historyMsgTypeDefinitionSecondary;
    }

    /**
     * @param historyDeliveryResultCodeSecondary the historyDeliveryResultCodeSecondary to set
     */
    public void setHistoryDeliveryResultCodeSecondary(String historyDeliveryResultCodeSecondary) {
        this.historyDeliveryResultCodeSecondary = historyDeliveryResultCodeSecondary;
    }

    /**
     * @param historyDeliveryResultCodeDefinitionSecondary the historyDeliveryResultCodeDefinitionSecondary to set
     */
    public void setHistoryDeliveryResultCodeDefinitionSecondary(String historyDeliveryResultCodeDefinitionSecondary) {
        this.historyDeliveryResultCodeDefinitionSecondary = historyDeliveryResultCodeDefinitionSecondary;
    }

    /**
     * @param identifierSecondary the identifierSecondary to set
     */
    public void setIdentifierSecondary(String identifierSecondary) {
        this.identifierSecondary = identifierSecondary;
    }

    /**
     * @param identifierDefinitionSecondary the identifierDefinitionSecondary to set
     */
    public void setIdentifierDefinitionSecondary(String identifierDefinitionSecondary) {
        this.identifierDefinitionSecondary = identifierDefinitionSecondary;
    }

    /**
     * @param phoneSecondary the phoneSecondary to set
     */
    public void setPhoneSecondary(String phoneSecondary) {
        this.phoneSecondary = phoneSecondary;
    }

    /**
     * @param phoneDefinitionSecondary the phoneDefinitionSecondary to set
     */
    public void setPhoneDefinitionSecondary(String phoneDefinitionSecondary) {
        this.phoneDefinitionSecondary = phoneDefinitionSecondary;
    }

    /**
     * @param callbackSecondary the callbackSecondary to set
     */
    public void setCallbackSecondary(String callbackSecondary) {
        this.callbackSecondary = callbackSecondary;
    }

    /**
     * @param callbackDefinitionSecondary the callbackDefinitionSecondary to set
     */
    public void setCallbackDefinitionSecondary(String callbackDefinitionSecondary) {
        this.callbackDefinitionSecondary = callbackDefinitionSecondary;
    }

    /**
     * @param msgType1Secondary the msgType1Secondary to set
     */
    public void setMsgType1Secondary(String msgType1Secondary) {
        this.msgType1Secondary = msgType1Secondary;
    }

    /**
     * @param msgType1DefinitionSecondary the msgType1DefinitionSecondary to set
     */
    public void setMsgType1DefinitionSecondary(String msgType1DefinitionSecondary) {
        this.msgType1DefinitionSecondary = msgType1DefinitionSecondary;
    }

    /**
     * @param contentsType1Secondary the contentsType1Secondary to set
     */
    public void setContentsType1Secondary(String contentsType1Secondary) {
        this.contentsType1Secondary = contentsType1Secondary;
    }

    /**
     * @param contentsType1DefinitionSecondary the contentsType1DefinitionSecondary to set
     */
    public void setContentsType1DefinitionSecondary(String contentsType1DefinitionSecondary) {
        this.contentsType1DefinitionSecondary = contentsType1DefinitionSecondary;
    }

    /**
     * @param queDate1Secondary the queDate1Secondary to set
     */
    public void setQueDate1Secondary(String queDate1Secondary) {
        this.queDate1Secondary = queDate1Secondary;
    }

    /**
     * @param queDate1DefinitionSecondary the queDate1DefinitionSecondary to set
     */
    public void setQueDate1DefinitionSecondary(String queDate1DefinitionSecondary) {
        this.queDate1DefinitionSecondary = queDate1DefinitionSecondary;
    }

    /**
     * @param sentDate1Secondary the sentDate1Secondary to set
     */
    public void setSentDate1Secondary(String sentDate1Secondary) {
        this.sentDate1Secondary = sentDate1Secondary;
    }

    /**
     * @param sentDate1DefinitionSecondary the sentDate1DefinitionSecondary to set
     */
    public void setSentDate1DefinitionSecondary(String sentDate1DefinitionSecondary) {
        this.sentDate1DefinitionSecondary = sentDate1DefinitionSecondary;
    }

    /**
     * @param msgType2Secondary the msgType2Secondary to set
     */
    public void setMsgType2Secondary(String msgType2Secondary) {
        this.msgType2Secondary = msgType2Secondary;
    }

    /**
     * @param msgType2DefinitionSecondary the msgType2DefinitionSecondary to set
     */
    public void setMsgType2DefinitionSecondary(String msgType2DefinitionSecondary) {
        this.msgType2DefinitionSecondary = msgType2DefinitionSecondary;
    }

    /**
     * @param contentsType2Secondary the contentsType2Secondary to set
     */
    public void setContentsType2Secondary(String contentsType2Secondary) {
        this.contentsType2Secondary = contentsType2Secondary;
    }

    /**
     * @param contentsType2DefinitionSecondary the contentsType2DefinitionSecondary to set
     */
    public void setContentsType2DefinitionSecondary(String contentsType2DefinitionSecondary) {
        this.contentsType2DefinitionSecondary = contentsType2DefinitionSecondary;
    }

    /**
     * @param queDate2Secondary the queDate2Secondary to set
     */
    public void setQueDate2Secondary(String queDate2Secondary) {
        this.queDate2Secondary = queDate2Secondary;
    }

    /**
     * @param queDate2DefinitionSecondary the queDate2DefinitionSecondary to set
     */
    public void setQueDate2DefinitionSecondary(String queDate2DefinitionSecondary) {
        this.queDate2DefinitionSecondary = queDate2DefinitionSecondary;
    }

    /**
     * @param sentDate2Secondary the sentDate2Secondary to set
     */
    public void setSentDate2Secondary(String sentDate2Secondary) {
        this.sentDate2Secondary = sentDate2Secondary;
    }

    /**
     * @param sentDate2DefinitionSecondary the sentDate2DefinitionSecondary to set
     */
    public void setSentDate2DefinitionSecondary(String sentDate2DefinitionSecondary) {
        this.sentDate2DefinitionSecondary = sentDate2DefinitionSecondary;
    }

    /**
     * @param msgType3Secondary the msgType3Secondary to set
     */
    public void setMsgType3Secondary(String msgType3Secondary) {
        this.msgType3Secondary = msgType3Secondary;
    }

    /**
     * @param msgType3DefinitionSecondary the msgType3DefinitionSecondary to set
     */
    public void setMsgType3DefinitionSecondary(String msgType3DefinitionSecondary) {
        this.msgType3DefinitionSecondary = msgType3DefinitionSecondary;
    }

    /**
     * @param contentsType3Secondary the contentsType3Secondary to set
     */
    public void setContentsType3Secondary(String contentsType3Secondary) {
        this.contentsType3Secondary = contentsType3Secondary;
    }

    /**
     * @param contentsType3DefinitionSecondary the contentsType3DefinitionSecondary to set
     */
    public void setContentsType3DefinitionSecondary(String contentsType3DefinitionSecondary) {
        this.contentsType3DefinitionSecondary = contentsType3DefinitionSecondary;
    }

    /**
     * @param queDate3Secondary the queDate3Secondary to set
     */
    public void setQueDate3Secondary(String queDate3Secondary) {
        this.queDate3Secondary = queDate3Secondary;
    }

    /**
     * @param queDate3DefinitionSecondary the queDate3DefinitionSecondary to set
     */
    public void setQueDate3DefinitionSecondary(String queDate3DefinitionSecondary) {
        this.queDate3DefinitionSecondary = queDate3DefinitionSecondary;
    }

    /**
     * @param sentDate3Secondary the sentDate3Secondary to set
     */
    public void setSentDate3Secondary(String sentDate3Secondary) {
        this.sentDate3Secondary = sentDate3Secondary;
    }

    /**
     * @param sentDate3DefinitionSecondary the sentDate3DefinitionSecondary to set
     */
    public void setSentDate3DefinitionSecondary(String sentDate3DefinitionSecondary) {
        this.sentDate3DefinitionSecondary = sentDate3DefinitionSecondary;
    }

    /**
     * @param xmsResultCodeSecondary the xmsResultCodeSecondary to set
     */
    public void setXmsResultCodeSecondary(String xmsResultCodeSecondary) {
        // Changes what getXmsRsltCodeCopy returns; getMsgResultCode still reads the primary field.
        this.xmsResultCodeSecondary = xmsResultCodeSecondary;
    }

    /**
     * @param xmsResultCodeDefinitionSecondary the xmsResultCodeDefinitionSecondary to set
     */
    public void setXmsResultCodeDefinitionSecondary(String xmsResultCodeDefinitionSecondary) {
        this.xmsResultCodeDefinitionSecondary = xmsResultCodeDefinitionSecondary;
    }

    /**
     * @param xmsResultNetSecondary the xmsResultNetSecondary to set
     */
    public void setXmsResultNetSecondary(String xmsResultNetSecondary) {
        this.xmsResultNetSecondary = xmsResultNetSecondary;
    }

    /**
     * @param xmsResultNetDefinitionSecondary the xmsResultNetDefinitionSecondary to set
     */
    public void setXmsResultNetDefinitionSecondary(String xmsResultNetDefinitionSecondary) {
        this.xmsResultNetDefinitionSecondary = xmsResultNetDefinitionSecondary;
    }

    /**
     * @param xmsResultDateSecondary the xmsResultDateSecondary to set
     */
    public void setXmsResultDateSecondary(String xmsResultDateSecondary) {
        this.xmsResultDateSecondary = xmsResultDateSecondary;
    }

    /**
     * @param xmsResultDateDefinitionSecondary the xmsResultDateDefinitionSecondary to set
     */
    public void setXmsResultDateDefinitionSecondary(String xmsResultDateDefinitionSecondary) {
        this.xmsResultDateDefinitionSecondary = xmsResultDateDefinitionSecondary;
    }

    /**
     * @param xmsReportDateSecondary the xmsReportDateSecondary to set
     */
    public void setXmsReportDateSecondary(String xmsReportDateSecondary) {
        this.xmsReportDateSecondary = xmsReportDateSecondary;
    }

    /**
     * @param xmsReportDateDefinitionSecondary the xmsReportDateDefinitionSecondary to set
     */
    public void setXmsReportDateDefinitionSecondary(String xmsReportDateDefinitionSecondary) {
        this.xmsReportDateDefinitionSecondary = xmsReportDateDefinitionSecondary;
    }

    /**
     * @param altResultCodeSecondary the altResultCodeSecondary to set
     */
    public void setAltResultCodeSecondary(String altResultCodeSecondary) {
        // Changes what getAltRsltCodeCopy returns.
        this.altResultCodeSecondary = altResultCodeSecondary;
    }

    /**
     * @param altResultCodeDefinitionSecondary the altResultCodeDefinitionSecondary to set
     */
    public void setAltResultCodeDefinitionSecondary(String altResultCodeDefinitionSecondary) {
        this.altResultCodeDefinitionSecondary = altResultCodeDefinitionSecondary;
    }

    /**
     * @param altResultNetSecondary the altResultNetSecondary to set
     */
    public void setAltResultNetSecondary(String altResultNetSecondary) {
        this.altResultNetSecondary = altResultNetSecondary;
    }

    /**
     * @param altResultNetDefinitionSecondary the altResultNetDefinitionSecondary to set
     */
    public void setAltResultNetDefinitionSecondary(String altResultNetDefinitionSecondary) {
        this.altResultNetDefinitionSecondary = altResultNetDefinitionSecondary;
    }

    /**
     * @param altResultDateSecondary the altResultDateSecondary to set
     */
    public void setAltResultDateSecondary(String altResultDateSecondary) {
        this.altResultDateSecondary = altResultDateSecondary;
    }

    /**
     * @param altResultDateDefinitionSecondary the altResultDateDefinitionSecondary to set
     */
    public void setAltResultDateDefinitionSecondary(String altResultDateDefinitionSecondary) {
        this.altResultDateDefinitionSecondary = altResultDateDefinitionSecondary;
    }

    /**
     * @param altReportDateSecondary the altReportDateSecondary to set
     */
    public void setAltReportDateSecondary(String altReportDateSecondary) {
        this.altReportDateSecondary = altReportDateSecondary;
    }

    /**
     * @param altReportDateDefinitionSecondary the altReportDateDefinitionSecondary to set
     */
    public void setAltReportDateDefinitionSecondary(String altReportDateDefinitionSecondary) {
        this.altReportDateDefinitionSecondary = altReportDateDefinitionSecondary;
    }

    /**
     * @param rcsResultCodeSecondary the rcsResultCodeSecondary to set
     */
    public void setRcsResultCodeSecondary(String rcsResultCodeSecondary) {
        // Changes what getRcsRsltCodeCopy returns.
        this.rcsResultCodeSecondary = rcsResultCodeSecondary;
    }

    /**
     * @param rcsResultCodeDefinitionSecondary the rcsResultCodeDefinitionSecondary to set
     */
    public void setRcsResultCodeDefinitionSecondary(String rcsResultCodeDefinitionSecondary) {
        this.rcsResultCodeDefinitionSecondary = rcsResultCodeDefinitionSecondary;
    }

    /**
     * @param rcsResultNetSecondary the rcsResultNetSecondary to set
     */
    public void setRcsResultNetSecondary(String rcsResultNetSecondary) {
        this.rcsResultNetSecondary = rcsResultNetSecondary;
    }

    /**
     * @param rcsResultNetDefinitionSecondary the rcsResultNetDefinitionSecondary to set
     */
    public void setRcsResultNetDefinitionSecondary(String rcsResultNetDefinitionSecondary) {
        this.rcsResultNetDefinitionSecondary = rcsResultNetDefinitionSecondary;
    }

    /**
     * @param rcsResultDateSecondary the rcsResultDateSecondary to set
     */
    public void setRcsResultDateSecondary(String rcsResultDateSecondary) {
        this.rcsResultDateSecondary = rcsResultDateSecondary;
    }

    /**
     * @param rcsResultDateDefinitionSecondary the rcsResultDateDefinitionSecondary to set
     */
    public void setRcsResultDateDefinitionSecondary(String rcsResultDateDefinitionSecondary) {
        this.rcsResultDateDefinitionSecondary = rcsResultDateDefinitionSecondary;
    }

    /**
     * @param rcsReportDateSecondary the rcsReportDateSecondary to set
     */
    public void setRcsReportDateSecondary(String rcsReportDateSecondary) {
        this.rcsReportDateSecondary = rcsReportDateSecondary;
    }

    /**
     * @param rcsReportDateDefinitionSecondary the rcsReportDateDefinitionSecondary to set
     */
    public void setRcsReportDateDefinitionSecondary(String rcsReportDateDefinitionSecondary) {
        this.rcsReportDateDefinitionSecondary = rcsReportDateDefinitionSecondary;
    }

    /**
     * @param xmsSubjectSecondary the xmsSubjectSecondary to set
     */
    public void setXmsSubjectSecondary(String xmsSubjectSecondary) {
        this.xmsSubjectSecondary = xmsSubjectSecondary;
    }

    /**
     * @param xmsSubjectDefinitionSecondary the xmsSubjectDefinitionSecondary to set
     */
    public void setXmsSubjectDefinitionSecondary(String xmsSubjectDefinitionSecondary) {
        this.xmsSubjectDefinitionSecondary = xmsSubjectDefinitionSecondary;
    }

    /**
     * @param xmsTextSecondary the xmsTextSecondary to set
     */
    public void setXmsTextSecondary(String xmsTextSecondary) {
        this.xmsTextSecondary = xmsTextSecondary;
    }

    /**
     * @param xmsTextDefinitionSecondary the xmsTextDefinitionSecondary to set
     */
    public void setXmsTextDefinitionSecondary(String xmsTextDefinitionSecondary) {
        this.xmsTextDefinitionSecondary = xmsTextDefinitionSecondary;
    }

    /**
     * @param xmsFileName1Secondary the xmsFileName1Secondary to set
     */
    public void setXmsFileName1Secondary(String xmsFileName1Secondary) {
        this.xmsFileName1Secondary = xmsFileName1Secondary;
    }

    /**
     * @param xmsFileName1DefinitionSecondary the xmsFileName1DefinitionSecondary to set
     */
    public void setXmsFileName1DefinitionSecondary(String xmsFileName1DefinitionSecondary) {
        this.xmsFileName1DefinitionSecondary = xmsFileName1DefinitionSecondary;
    }

    /**
     * @param xmsFileName2Secondary the xmsFileName2Secondary to set
     */
    public void setXmsFileName2Secondary(String xmsFileName2Secondary) {
        this.xmsFileName2Secondary = xmsFileName2Secondary;
    }

    /**
     * @param xmsFileName2DefinitionSecondary the xmsFileName2DefinitionSecondary to set
     */
    public void setXmsFileName2DefinitionSecondary(String xmsFileName2DefinitionSecondary) {
        this.xmsFileName2DefinitionSecondary = xmsFileName2DefinitionSecondary;
    }

    /**
     * @param xmsFileName3Secondary the xmsFileName3Secondary to set
     */
    public void setXmsFileName3Secondary(String xmsFileName3Secondary) {
        this.xmsFileName3Secondary = xmsFileName3Secondary;
    }

    /**
     * @param xmsFileName3DefinitionSecondary the xmsFileName3DefinitionSecondary to set
     */
    public void setXmsFileName3DefinitionSecondary(String xmsFileName3DefinitionSecondary) {
        this.xmsFileName3DefinitionSecondary = xmsFileName3DefinitionSecondary;
    }

    /**
     * @param altCountryCodeSecondary the altCountryCodeSecondary to set
     */
    public void setAltCountryCodeSecondary(String altCountryCodeSecondary) {
        this.altCountryCodeSecondary = altCountryCodeSecondary;
    }

    /**
     * @param altCountryCodeDefinitionSecondary the altCountryCodeDefinitionSecondary to set
     */
    public void setAltCountryCodeDefinitionSecondary(String altCountryCodeDefinitionSecondary) {
        this.altCountryCodeDefinitionSecondary = altCountryCodeDefinitionSecondary;
    }

    /**
     * @param altSenderKeySecondary the altSenderKeySecondary to set
     */
    public void setAltSenderKeySecondary(String altSenderKeySecondary) {
        this.altSenderKeySecondary = altSenderKeySecondary;
    }

    /**
     * @param altSenderKeyDefinitionSecondary the altSenderKeyDefinitionSecondary to set
     */
    public void setAltSenderKeyDefinitionSecondary(String altSenderKeyDefinitionSecondary) {
        this.altSenderKeyDefinitionSecondary = altSenderKeyDefinitionSecondary;
    }

    /**
     * @param altTemplateCodeSecondary the altTemplateCodeSecondary to set
     */
    public void setAltTemplateCodeSecondary(String altTemplateCodeSecondary) {
        this.altTemplateCodeSecondary = altTemplateCodeSecondary;
    }

    /**
     * @param altTemplateCodeDefinitionSecondary the altTemplateCodeDefinitionSecondary to set
     */
    public void setAltTemplateCodeDefinitionSecondary(String altTemplateCodeDefinitionSecondary) {
        this.altTemplateCodeDefinitionSecondary = altTemplateCodeDefinitionSecondary;
    }

    /**
     * @param altJsonSecondary the altJsonSecondary to set
     */
    public void setAltJsonSecondary(String altJsonSecondary) {
        this.altJsonSecondary = altJsonSecondary;
    }

    /**
     * @param altJsonDefinitionSecondary the altJsonDefinitionSecondary to set
     */
    public void setAltJsonDefinitionSecondary(String altJsonDefinitionSecondary) {
        this.altJsonDefinitionSecondary = altJsonDefinitionSecondary;
    }

    /**
     * @param rcsBrandKeySecondary the rcsBrandKeySecondary to set
     */
    public void setRcsBrandKeySecondary(String rcsBrandKeySecondary) {
        this.rcsBrandKeySecondary = rcsBrandKeySecondary;
    }

    /**
     * @param rcsBrandKeyDefinitionSecondary the rcsBrandKeyDefinitionSecondary to set
     */
    public void setRcsBrandKeyDefinitionSecondary(String rcsBrandKeyDefinitionSecondary) {
        this.rcsBrandKeyDefinitionSecondary = rcsBrandKeyDefinitionSecondary;
    }

    /**
     * @param rcsMessageBaseIdSecondary the rcsMessageBaseIdSecondary to set
     */
    public void setRcsMessageBaseIdSecondary(String rcsMessageBaseIdSecondary) {
        this.rcsMessageBaseIdSecondary = rcsMessageBaseIdSecondary;
    }

    /**
     * @param rcsMessageBaseIdDefinitionSecondary the rcsMessageBaseIdDefinitionSecondary to set
     */
    public void setRcsMessageBaseIdDefinitionSecondary(String rcsMessageBaseIdDefinitionSecondary) {
        this.rcsMessageBaseIdDefinitionSecondary = rcsMessageBaseIdDefinitionSecondary;
    }

    /**
     * @param rcsJsonSecondary the rcsJsonSecondary to set
     */
    public void setRcsJsonSecondary(String rcsJsonSecondary) {
        this.rcsJsonSecondary = rcsJsonSecondary;
    }

    /**
     * @param rcsJsonDefinitionSecondary the rcsJsonDefinitionSecondary to set
     */
    public void setRcsJsonDefinitionSecondary(String rcsJsonDefinitionSecondary) {
        // Last Secondary setter; none of these setters touches a primary field.
        this.rcsJsonDefinitionSecondary = rcsJsonDefinitionSecondary;
    }

    /**
     * @param resultKey the resultKey to set
     */
    public void setResultKey(String resultKey) {
        // Changes what getResultKey returns.
        this.resultKey = resultKey;
    }

    /**
     * @param resultKeyDefinition the resultKeyDefinition to set
     */
    public void setResultKeyDefinition(String resultKeyDefinition) {
        // Replaces the RSLT_KEY clause, including its AUTO_INCREMENT.
        this.resultKeyDefinition = resultKeyDefinition;
    }

    /**
     * @param resultCode the resultCode to set
     */
    public void setResultCode(String resultCode) {
        // Changes what getResultCode returns, independent of deliveryResultCode even though both
        // start as RSLT_CODE.
        this.resultCode = resultCode;
    }

    /**
     * @param resultCodeDefinition the resultCodeDefinition to set
     */
    public void setResultCodeDefinition(String resultCodeDefinition) {
        // Replaces the NOT NULL clause returned by getResultCodeType.
        this.resultCodeDefinition = resultCodeDefinition;
    }

    /**
     * @param resultType the resultType to set
     */
    public void setResultType(String resultType) {
        // Changes what getResultType returns, independent of deliveryResultType.
        this.resultType = resultType;
    }

    /**
     * @param resultTypeDefinition the resultTypeDefinition to set
     */
    public void setResultTypeDefinition(String resultTypeDefinition) {
        this.resultTypeDefinition = resultTypeDefinition;
    }

    /**
     * @param resultExplanation the resultExplanation to set
     */
    public void setResultExplanation(String resultExplanation) {
        // Changes what getResultExplanation returns.
        this.resultExplanation = resultExplanation;
    }

    /**
     * @param resultExplanationDefinition the resultExplanationDefinition to set
     */
    public void setResultExplanationDefinition(String resultExplanationDefinition) {
        this.resultExplanationDefinition = resultExplanationDefinition;
    }

    /**
     * @param duplexKey the duplexKey to set
     */
    public void setDuplexKey(String duplexKey) {
        // Changes what getMonitorKeyColumn returns, since that getter reads duplexKey.
        this.duplexKey = duplexKey;
    }

    /**
     * @param duplexKeyDefinition the duplexKeyDefinition to set
     */
    public void setDuplexKeyDefinition(String duplexKeyDefinition) {
        // Replaces the AUTO_INCREMENT clause returned by getDuplexKeyType.
        this.duplexKeyDefinition = duplexKeyDefinition;
    }

    /**
     * @param duplexId the duplexId to set
     */
    public void setDuplexId(String duplexId) {
        // Changes what getRoleColumn returns, since that getter reads duplexId.
        this.duplexId = duplexId;
    }

    /**
     * @param duplexIdDefinition the duplexIdDefinition to set
     */
    public void setDuplexIdDefinition(String duplexIdDefinition) {
        // Replaces the clause returned by getDuplexIdType, including its 'SLAVE' default.
        this.duplexIdDefinition = duplexIdDefinition;
    }

    /**
     * @param duplexAddress the duplexAddress to set
     */
    public void setDuplexAddress(String duplexAddress) {
        this.duplexAddress = duplexAddress;
    }

    /**
     * @param duplexAddressDefinition the duplexAddressDefinition to set
     */
    public void setDuplexAddressDefinition(String duplexAddressDefinition) {
        this.duplexAddressDefinition = duplexAddressDefinition;
    }

    /**
     * @param duplexName the duplexName to set
     */
    public void setDuplexName(String duplexName) {
        this.duplexName = duplexName;
    }

    /**
     * @param duplexNameDefinition the duplexNameDefinition to set
     */
    public void setDuplexNameDefinition(String duplexNameDefinition) {
        this.duplexNameDefinition = duplexNameDefinition;
    }

    /**
     * @param duplexAlive the duplexAlive to set
     */
    public void setDuplexAlive(String duplexAlive) {
        // Changes what getDuplexAlive returns.
        this.duplexAlive = duplexAlive;
    }

    /**
     * @param duplexAliveDefinition the duplexAliveDefinition to set
     */
    public void setDuplexAliveDefinition(String duplexAliveDefinition) {
        // Replaces the CHAR(1) clause and its 'N' default.
        this.duplexAliveDefinition = duplexAliveDefinition;
    }

    /**
     * @param duplexStartDate the duplexStartDate to set
     */
    public void setDuplexStartDate(String duplexStartDate) {
        this.duplexStartDate = duplexStartDate;
    }

    /**
     * @param duplexStartDateDefinition the duplexStartDateDefinition to set
     */
    public void setDuplexStartDateDefinition(String duplexStartDateDefinition) {
        this.duplexStartDateDefinition = duplexStartDateDefinition;
    }

    /**
     * @param duplexAliveDate the duplexAliveDate to set
     */
    public void setDuplexAliveDate(String duplexAliveDate) {
        // Changes what getCreateTimeColumn returns, since that getter reads duplexAliveDate.
        this.duplexAliveDate = duplexAliveDate;
    }

    /**
     * @param duplexAliveDateDefinition the duplexAliveDateDefinition to set
     */
    public void setDuplexAliveDateDefinition(String duplexAliveDateDefinition) {
        this.duplexAliveDateDefinition = duplexAliveDateDefinition;
    }

    /**
     * @param duplexDieDate the duplexDieDate to set
     */
    public void setDuplexDieDate(String duplexDieDate) {
        // Changes what getDuplexDieDate returns.
        this.duplexDieDate = duplexDieDate;
    }

    /**
     * @param duplexDieDateDefinition the duplexDieDateDefinition to set
     */
    public void setDuplexDieDateDefinition(String duplexDieDateDefinition) {
        // Stores the value unchecked, like every setter here, so a null makes getDuplexDieDateType
        // return null.
        this.duplexDieDateDefinition = duplexDieDateDefinition;
    }
}
