/*
 * Keeps, as mutable strings, the column names and SQL column definitions for several tables of a
 * message-sending store: a send queue table, a result table that repeats the queue's column names,
 * a result-code table and a duplex table. Most name fields are paired with a Type field holding
 * type-and-constraint text such as "INT AUTO_INCREMENT NOT NULL". The @Override getters supply
 * these strings through ColumnNames, and the setters replace them on one instance. Several getters
 * are named by role rather than by field, so getStateColumn returns CENTER_KEY and
 * getCreateTimeColumn returns DUPLEX_ALIVE_DATE. Queue and result columns with the same text are
 * still separate fields, so changing one never changes the other.
 */
package kr.co.belsano.db.sql;

import kr.co.belsano.db.sql.ColumnNames;

/**
 * The fields have no access modifier and are not final. Code in kr.co.belsano.db.sql can therefore
 * read or reassign them directly, bypassing both the getters and the setters. Each instance starts
 * with the literal values below and keeps its own copies. A setter call on one instance leaves
 * every other instance, including a fresh one, with the initial text.
 */
public class MessageDbColumns implements ColumnNames {
    /**
     * DB_DATE and MSG_TYPE are the two names here with no Type partner. No definition string for
     * them can be fetched through this class. DB_DATE is reached only through getDbDate and
     * setDbDate, and no other field in the class holds the same text.
     */
    String dbDate 					= "DB_DATE";

    //전송 대기 테이블
    String msgType 					= "MSG_TYPE";         // 메시지 종류(구분)
    /**
     * msgType, declared just above, has no getter of its own name: its MSG_TYPE text is returned
     * by getAppIdColumn and replaced by setMsgType. MSG_KEY here is the queue table's key column.
     * Its definition below makes it an auto-incremented integer, so an insert that leaves MSG_KEY
     * out gets a generated value.
     */
    String msgKey 					= "MSG_KEY";          // 메시지 키
    /**
     * Compare msgKeyCopyType, which is "INT   NOT NULL" with no AUTO_INCREMENT. The result table's
     * MSG_KEY is never generated by the database and must be supplied on every insert, while the
     * queue table numbers its own rows.
     */
    String msgKeyType 				= "INT  AUTO_INCREMENT  NOT NULL";
    String subId 					= "SUB_ID";           // 부가서비스 ID
    /**
     * VARCHAR(30) caps SUB_ID at 30 characters. USER_GROUP and USER_ID use the same cap, and
     * USER_JOBID allows 40. None of these four carries NOT NULL, so a row may leave them empty.
     */
    String subIdType 				= "VARCHAR(30)";
    String userKey 					= "USER_KEY";         // 고객의 고유코드
    /**
     * USER_KEY is a plain INT with neither a default nor NOT NULL. An insert that omits it stores
     * NULL rather than zero.
     */
    String userKeyType 				= "INT";
    String userGroup 				= "USER_GROUP";       // 고객의 그룹코드
    String userGroupType 			= "VARCHAR(30)";
    String userId 					= "USER_ID";          // 고객 ID
    String userIdType 				= "VARCHAR(30)";
    String userJobId 				= "USER_JOBID";
    String userJobIdType 			= "VARCHAR(40)";
    String centerKey 				= "CENTER_KEY";
    /**
     * With DEFAULT 1 NOT NULL, a row inserted without CENTER_KEY gets 1, and an explicit NULL is
     * refused. The name is handed out by getStateColumn but replaced by setCenterKey, so a search
     * for one method name will not find the other.
     */
    String centerKeyType 			= "INT(2)    DEFAULT 1 NOT NULL";
    String msgPriority 				= "MSG_PRIORITY";     // 메시지 전송 우선순위
    /**
     * A row inserted without MSG_PRIORITY gets 3, as the DEFAULT clause sets. For example, an
     * insert naming only PHONE and CALLBACK stores priority 3, CENTER_KEY 1, MSG_STATE 1 and
     * SENT_COUNT 0.
     */
    String msgPriorityType 			= "INT(2)    DEFAULT 3 NOT NULL";
    String msgState 				= "MSG_STATE";        // 메시지 상태(진행 중, 완료, ...)
    /**
     * MSG_STATE defaults to 1 and cannot be NULL. Its name is returned by getFlagColumn, and the
     * setter is setMsgState.
     */
    String msgStateType 			= "INT(2)    DEFAULT 1 NOT NULL";
    String inputDate 				= "INPUT_DATE";       // 메시지 입력시간
    /**
     * DEFAULT CURRENT_TIMESTAMP fills INPUT_DATE with the database's clock at insert time whenever
     * the insert does not name the column. NOT NULL refuses an explicit NULL.
     */
    String inputDateType 			= "DATETIME    DEFAULT CURRENT_TIMESTAMP   NOT NULL";
    String resDate 					= "RES_DATE";         // 예약시간
    /**
     * RES_DATE has the same default as INPUT_DATE, so an insert without it is stamped with the
     * current time rather than a future one. Its name is returned by getGroupColumn and replaced
     * by setResDate.
     */
    String resDateType 				= "DATETIME    DEFAULT CURRENT_TIMESTAMP   NOT NULL";
    String queDate 					= "QUE_DATE";         // 전송이래 Queue값 넣은시간
    /**
     * QUE_DATE, SENT_DATE, RSLT_DATE and REPORT_DATE are bare DATETIME columns. They have no
     * default and no NOT NULL, so they hold NULL until some later write sets them.
     */
    String queDateType 				= "DATETIME";
    String sentDate 				= "SENT_DATE";        // 전송시간
    String sentDateType 			= "DATETIME";
    String rsltDate 				= "RSLT_DATE";        // 전송결과 수신시간
    String rsltDateType 			= "DATETIME";
    String reportDate				= "REPORT_DATE";      // 최종 결과 보고시간
    String reportDateType			= "DATETIME";
    String rsltCode 				= "RSLT_CODE";        // 전송결과 값
    /**
     * RSLT_CODE takes at most 4 characters, while RSLT_NET and RSLT_TYPE take at most 3. The same
     * RSLT_CODE text is also held by rsltCodeCopy and resultCode. resultCode's definition adds NOT
     * NULL, so the three definitions of that column are not interchangeable.
     */
    String rsltCodeType 			= "VARCHAR(4)";
    String rsltNet 					= "RSLT_NET";         // 전송결과 이통사
    String rsltNetType 				= "VARCHAR(3)";
    String rsltType 				= "RSLT_TYPE";        // 전송결과 분류값
    String rsltTypeType 			= "VARCHAR(3)";
    String sentCount				= "SENT_COUNT";       // 재전송시 전송 횟수
    /**
     * SENT_COUNT starts at 0 for any row inserted without it and cannot be NULL. The name is
     * returned by getLevelColumn and replaced by setSentCount.
     */
    String sentCountType 			= "INT(2)    DEFAULT 0 NOT NULL";
    String historyMsgType 			= "HISTORY_MSG_TYPE";
    /**
     * HISTORY_MSG_TYPE allows 23 characters and HISTORY_RSLT_CODE allows 28. The result table's
     * copies below repeat both lengths.
     */
    String historyMsgTypeType 		= "VARCHAR(23)";
    String historyRsltCode 			= "HISTORY_RSLT_CODE";
    String historyRsltCodeType 		= "VARCHAR(28)";

    //각 Text Data
    String identifier   			= "IDENTIFIER";       //메시지 고유번호
    /**
     * IDENTIFIER, declared just above, allows up to 9 characters and may be NULL.
     */
    String identifierType  			= "VARCHAR(9)";
    String phone    				= "PHONE";            //수신번호
    /**
     * PHONE and CALLBACK are both VARCHAR(20) NOT NULL with no default. An insert into a table
     * built from these definitions must supply both, or the database rejects it.
     */
    String phoneType     			= "VARCHAR(20)   NOT NULL";
    String callback    				= "CALLBACK";         //회신번호
    String callbackType     		= "VARCHAR(20)   NOT NULL";

    //각종 식별 코드
    String msgType1     			= "MSG_TYPE_1";       //메시지 식별코드
    /**
     * Only the first MSG_TYPE/CONTENTS_TYPE slot has DEFAULT 'SMS' NOT NULL. A row inserted
     * without them reads 'SMS' in slot 1, while slots 2 and 3 have no default and stay NULL.
     */
    String msgType1Type     		= "VARCHAR(3)    DEFAULT 'SMS' NOT NULL";
    String contentsType1  			= "CONTENTS_TYPE_1";  //컨텐츠 식별코드
    String contentsType1Type  		= "VARCHAR(3)    DEFAULT 'SMS' NOT NULL";
    String queDate1				    = "QUE_DATE_1";       //전송 대기열에 넣은 시간
    /**
     * QUE_DATE_1 and SENT_DATE_1 are nullable DATETIME columns like their slot 2 and slot 3
     * counterparts. No slot supplies a default time.
     */
    String queDate1Type				= "DATETIME";
    String sentDate1     			= "SENT_DATE_1";        // 전송 및 상태 반영시간
    String sentDate1Type     		= "DATETIME";
    String msgType2     			= "MSG_TYPE_2";       //메시지 식별코드
    /**
     * MSG_TYPE_2 and CONTENTS_TYPE_2 keep the 3-character limit of slot 1 but drop its default and
     * NOT NULL. The same holds for slot 3 further down.
     */
    String msgType2Type     		= "VARCHAR(3)";
    String contentsType2  			= "CONTENTS_TYPE_2";  //컨텐츠 식별코드
    String contentsType2Type  		= "VARCHAR(3)";
    String queDate2				    = "QUE_DATE_2";
    String queDate2Type				= "DATETIME";
    String sentDate2				= "SENT_DATE_2";
    String sentDate2Type			= "DATETIME";
    String msgType3     			= "MSG_TYPE_3";       //메시지 식별코드
    String msgType3Type     		= "VARCHAR(3)";
    String contentsType3  			= "CONTENTS_TYPE_3";  //컨텐츠 식별코드
    String contentsType3Type  		= "VARCHAR(3)";
    String queDate3				    = "QUE_DATE_3";
    String queDate3Type				= "DATETIME";
    String sentDate3				= "SENT_DATE_3";
    String sentDate3Type			= "DATETIME";

    // 제3자 XMS 메시지 결과 //
    String xmsRsltCode 				= "XMS_RSLT_CODE";    // 전송결과 값
    /**
     * XMS_RSLT_CODE, declared just above, is returned by getMsgResultCode, while its definition
     * comes from getXmsRsltCodeType and it is replaced by setXmsRsltCode. The four XMS result
     * columns repeat the 4, 3 and DATETIME shapes of the main RSLT_* columns.
     */
    String xmsRsltCodeType 			= "VARCHAR(4)";
    String xmsRsltNet 				= "XMS_RSLT_NET";     // 전송결과 이통사
    String xmsRsltNetType 			= "VARCHAR(3)";
    String xmsRsltDate 				= "XMS_RSLT_DATE";    // 전송결과 수신시간
    String xmsRsltDateType 			= "DATETIME";
    String xmsReportDate 			= "XMS_REPORT_DATE";    // 전송결과 보고시간
    String xmsReportDateType 		= "DATETIME";
    // 제3자 ALT 메시지 결과 //
    String altRsltCode 				= "ALT_RSLT_CODE";    // 전송결과 값
    /**
     * The ALT result names are returned by getAltResultCode, getAltResultNet, getAltResultDate and
     * getAltReportDate. The matching Type getters and the setters use the Rslt spelling, as in
     * getAltRsltCodeType and setAltRsltCode.
     */
    String altRsltCodeType 			= "VARCHAR(4)";
    String altRsltNet 				= "ALT_RSLT_NET";     // 전송결과 이통사
    String altRsltNetType 			= "VARCHAR(3)";
    String altRsltDate 				= "ALT_RSLT_DATE";    // 전송결과 수신시간
    String altRsltDateType 			= "DATETIME";
    String altReportDate 			= "ALT_REPORT_DATE";    // 전송결과 보고시간
    String altReportDateType 		= "DATETIME";
    // 제3자 RCS 메시지 결과 //
    String rcsRsltCode 				= "RCS_RSLT_CODE";    // 전송결과 값
    /**
     * The RCS result group follows the same split as ALT. getRcsResultCode, getRcsResultNet and
     * getRcsResultDate return the names, while getRcsRsltCodeType and setRcsRsltCode handle the
     * definition and the replacement.
     */
    String rcsRsltCodeType 			= "VARCHAR(4)";
    String rcsRsltNet 				= "RCS_RSLT_NET";     // 전송결과 이통사
    String rcsRsltNetType 			= "VARCHAR(3)";
    String rcsRsltDate 				= "RCS_RSLT_DATE";    // 전송결과 수신시간
    String rcsRsltDateType 			= "DATETIME";
    String rcsReportDate 			= "RCS_REPORT_DATE";    // 전송결과 보고시간
    String rcsReportDateType 		= "DATETIME";

    // LMS,MMS 전송 확장 데이터 //
    String xmsSubject 				= "XMS_SUBJECT";
    /**
     * XMS_SUBJECT, declared just above, is capped at 60 characters. XMS_TEXT just below allows
     * 4000, the same as ALT_JSON and RCS_JSON.
     */
    String xmsSubjectType 			= "VARCHAR(60)";
    String xmsText 					= "XMS_TEXT";
    String xmsTextType 				= "VARCHAR(4000)";
    String xmsFileName1 			= "XMS_FILE_NAME_1";
    /**
     * Each of the three XMS_FILE_NAME columns takes up to 255 characters and may be NULL, so a row
     * can name anywhere from zero to three files.
     */
    String xmsFileName1Type 		= "VARCHAR(255)";
    String xmsFileName2 			= "XMS_FILE_NAME_2";
    String xmsFileName2Type 		= "VARCHAR(255)";
    String xmsFileName3 			= "XMS_FILE_NAME_3";
    String xmsFileName3Type 		= "VARCHAR(255)";

    // ALT 전송 확장 데이터 //
    String altCountryCode			= "ALT_COUNTRY_CODE";
    /**
     * ALT_COUNTRY_CODE, declared just above, allows up to 5 characters and is filled with the text
     * '82' when an insert omits it. Its definition quotes the default, so the stored value is a
     * string, not a number.
     */
    String altCountryCodeType		= "VARCHAR(5)    DEFAULT '82' NOT NULL";
    String altSenderKey				= "ALT_SENDER_KEY";
    /**
     * ALT_SENDER_KEY takes up to 40 characters and ALT_TEMPLATE_CODE up to 30. Both may be NULL.
     */
    String altSenderKeyType			= "VARCHAR(40)";
    String altTemplateCode			= "ALT_TEMPLATE_CODE";
    String altTemplateCodeType		= "VARCHAR(30)";
    String altJson 					= "ALT_JSON";
    /**
     * ALT_JSON is stored as VARCHAR(4000), so any JSON text longer than 4000 characters does not
     * fit this column as defined.
     */
    String altJsonType 				= "VARCHAR(4000)";

    // RCS 전송 확장 데이터 //
    String rcsBrandKey			    = "RCS_BRAND_KEY";
    /**
     * RCS_BRAND_KEY, declared just above, allows 18 characters and RCS_MESSAGE_BASE_ID allows 100.
     * RCS_JSON uses the same 4000-character limit as ALT_JSON.
     */
    String rcsBrandKeyType			= "VARCHAR(18)";
    String rcsMessageBaseId			= "RCS_MESSAGE_BASE_ID";
    String rcsMessageBaseIdType     = "VARCHAR(100)";
    String rcsJson 					= "RCS_JSON";
    String rcsJsonType 				= "VARCHAR(4000)";

    //전송결과 테이블
    String msgKeyCopy 				= "MSG_KEY";          // 메시지 키
    /**
     * MSG_KEY in the result table, declared just above, is NOT NULL without AUTO_INCREMENT, so
     * every row written there must already carry a key value. The Copy fields from here down
     * repeat the queue table's names, but each is its own field. Renaming a column in both tables
     * therefore needs both setters, for example setMsgKey and setMsgKeyCopy.
     */
    String msgKeyCopyType 			= "INT   NOT NULL";
    String subIdCopy 				= "SUB_ID";           // 부가서비스 ID
    /**
     * SUB_ID, USER_KEY, USER_GROUP, USER_ID and USER_JOBID in the result table use the same text
     * and lengths as their queue-table fields. Changing a queue-side definition leaves these as
     * they are.
     */
    String subIdCopyType 			= "VARCHAR(30)";
    String userKeyCopy 				= "USER_KEY";         // 고객의 고유코드
    String userKeyCopyType 			= "INT";
    String userGroupCopy 			= "USER_GROUP";       // 고객의 그룹코드
    String userGroupCopyType 		= "VARCHAR(30)";
    String userIdCopy 				= "USER_ID";          // 고객ID
    String userIdCopyType 			= "VARCHAR(30)";
    String userJobIdCopy 			= "USER_JOBID";
    String userJobIdCopyType 		= "VARCHAR(40)";
    String centerKeyCopy 			= "CENTER_KEY";
    /**
     * CENTER_KEY, MSG_PRIORITY and MSG_STATE in the result table keep the defaults 1, 3 and 1 with
     * NOT NULL. A copied row that omits them gets the same values a new queue row would.
     */
    String centerKeyCopyType 		= "INT(2)    DEFAULT 1 NOT NULL";
    String msgPriorityCopy 			= "MSG_PRIORITY";     // 메시지 전송 우선순위
    String msgPriorityCopyType 		= "INT(2)    DEFAULT 3 NOT NULL";
    String msgStateCopy 			= "MSG_STATE";        // 메시지 상태(진행 중, 완료, ...)
    String msgStateCopyType 		= "INT(2)    DEFAULT 1 NOT NULL";
    String inputDateCopy 			= "INPUT_DATE";       // 메시지 입력시간
    /**
     * INPUT_DATE and RES_DATE in the result table also default to the insert time. A row copied
     * without them is stamped when it reaches this table, not with its queue-side times.
     */
    String inputDateCopyType 		= "DATETIME    DEFAULT CURRENT_TIMESTAMP   NOT NULL";
    String resDateCopy 				= "RES_DATE";         // 예약시간
    String resDateCopyType 			= "DATETIME    DEFAULT CURRENT_TIMESTAMP   NOT NULL";
    String queDateCopy 				= "QUE_DATE";         // 전송이래 Queue값 넣은시간
    String queDateCopyType 			= "DATETIME";
    String sentDateCopy 			= "SENT_DATE";        // 전송시간
    String sentDateCopyType 		= "DATETIME";
    String rsltDateCopy 			= "RSLT_DATE";        // 전송결과 수신시간
    String rsltDateCopyType 		= "DATETIME";
    String reportDateCopy			= "REPORT_DATE";      // 최종 결과 보고시간
    String reportDateCopyType		= "DATETIME";
    String rsltCodeCopy 			= "RSLT_CODE";        // 전송결과 값
    String rsltCodeCopyType 		= "VARCHAR(4)";
    String rsltNetCopy 				= "RSLT_NET";         // 전송결과 이통사
    String rsltNetCopyType 			= "VARCHAR(3)";
    String rsltTypeCopy 			= "RSLT_TYPE";        // 전송결과 종류
    String rsltTypeCopyType 		= "VARCHAR(3)";
    String sentCountCopy 			= "SENT_COUNT";       // 재전송시 전송 회수
    /**
     * SENT_COUNT in the result table defaults to 0 like the queue column. Unlike the queue field,
     * its name is returned by getSentCountCopy rather than by a role-named getter.
     */
    String sentCountCopyType 		= "INT(2)    DEFAULT 0 NOT NULL";
    String historyMsgTypeCopy 		= "HISTORY_MSG_TYPE";
    String historyMsgTypeCopyType	= "VARCHAR(23)";
    String historyRsltCodeCopy 		= "HISTORY_RSLT_CODE";
    String historyRsltCodeCopyType 	= "VARCHAR(28)";

    /**
     * No section comment marks this block, but IDENTIFIER, PHONE and CALLBACK here are the result
     * table's copies. PHONE and CALLBACK keep NOT NULL, so a result row must still carry both
     * numbers.
     */
    String identifierCopy 			= "IDENTIFIER";
    String identifierCopyType 		= "VARCHAR(9)";
    String phoneCopy 				= "PHONE";
    String phoneCopyType 			= "VARCHAR(20)   NOT NULL";
    String callbackCopy 			= "CALLBACK";
    String callbackCopyType 		= "VARCHAR(20)   NOT NULL";

    // 각종 식별 코드 //
    String msgType1Copy 			= "MSG_TYPE_1";
    /**
     * MSG_TYPE_1 and CONTENTS_TYPE_1 in the result table, declared just above, again default to
     * 'SMS'. Slots 2 and 3 below stay nullable with no default, the same as in the queue table.
     */
    String msgType1CopyType 		= "VARCHAR(3)    DEFAULT 'SMS' NOT NULL";
    String contentsType1Copy 		= "CONTENTS_TYPE_1";
    String contentsType1CopyType 	= "VARCHAR(3)    DEFAULT 'SMS' NOT NULL";
    String queDate1Copy				= "QUE_DATE_1";
    String queDate1CopyType			= "DATETIME";
    String sentDate1Copy			= "SENT_DATE_1";
    String sentDate1CopyType		= "DATETIME";
    String msgType2Copy 			= "MSG_TYPE_2";
    String msgType2CopyType 		= "VARCHAR(3)";
    String contentsType2Copy 		= "CONTENTS_TYPE_2";
    String contentsType2CopyType 	= "VARCHAR(3)";
    String queDate2Copy				= "QUE_DATE_2";
    String queDate2CopyType			= "DATETIME";
    String sentDate2Copy			= "SENT_DATE_2";
    String sentDate2CopyType		= "DATETIME";
    String msgType3Copy 			= "MSG_TYPE_3";
    String msgType3CopyType 		= "VARCHAR(3)";
    String contentsType3Copy 		= "CONTENTS_TYPE_3";
    String contentsType3CopyType 	= "VARCHAR(3)";
    String queDate3Copy				= "QUE_DATE_3";
    String queDate3CopyType			= "DATETIME";
    String sentDate3Copy			= "SENT_DATE_3";
    String sentDate3CopyType		= "DATETIME";

    // 3자 업체 결과 코드 정보//
    String xmsRsltCodeCopy 			= "XMS_RSLT_CODE";
    /**
     * The result table's XMS, ALT and RCS result columns, the first declared just above, mirror
     * the queue's third-party groups. Here every getter and setter is named after its field, for
     * example getXmsRsltCodeCopy and setXmsRsltCodeCopy.
     */
    String xmsRsltCodeCopyType 		= "VARCHAR(4)";
    String xmsRsltNetCopy 			= "XMS_RSLT_NET";
    String xmsRsltNetCopyType 		= "VARCHAR(3)";
    String xmsRsltDateCopy 			= "XMS_RSLT_DATE";
    String xmsRsltDateCopyType 		= "DATETIME";
    String xmsReportDateCopy 		= "XMS_REPORT_DATE";
    String xmsReportDateCopyType 	= "DATETIME";
    String altRsltCodeCopy 			= "ALT_RSLT_CODE";
    String altRsltCodeCopyType 		= "VARCHAR(4)";
    String altRsltNetCopy 			= "ALT_RSLT_NET";
    String altRsltNetCopyType 		= "VARCHAR(3)";
    String altRsltDateCopy 			= "ALT_RSLT_DATE";
    String altRsltDateCopyType 		= "DATETIME";
    String altReportDateCopy		= "ALT_REPORT_DATE";
    String altReportDateCopyType	= "DATETIME";
    String rcsRsltCodeCopy 			= "RCS_RSLT_CODE";
    String rcsRsltCodeCopyType 		= "VARCHAR(4)";
    String rcsRsltNetCopy 			= "RCS_RSLT_NET";
    String rcsRsltNetCopyType 		= "VARCHAR(3)";
    String rcsRsltDateCopy 			= "RCS_RSLT_DATE";
    String rcsRsltDateCopyType 		= "DATETIME";
    String rcsReportDateCopy 		= "RCS_REPORT_DATE";
    String rcsReportDateCopyType 	= "DATETIME";

    // LMS,MMS 전송 확장 데이터 //
    String xmsSubjectCopy 			= "XMS_SUBJECT";
    /**
     * XMS_SUBJECT in the result table, declared just above, keeps the 60-character limit. XMS_TEXT
     * and the three file names below keep 4000 and 255.
     */
    String xmsSubjectCopyType 		= "VARCHAR(60)";
    String xmsTextCopy 				= "XMS_TEXT";
    String xmsTextCopyType 			= "VARCHAR(4000)";
    String xmsFileName1Copy 		= "XMS_FILE_NAME_1";
    String xmsFileName1CopyType 	= "VARCHAR(255)";
    String xmsFileName2Copy 		= "XMS_FILE_NAME_2";
    String xmsFileName2CopyType 	= "VARCHAR(255)";
    String xmsFileName3Copy 		= "XMS_FILE_NAME_3";
    String xmsFileName3CopyType 	= "VARCHAR(255)";

    // ALT 전송 확장 데이터 //
    String altCountryCodeCopy		= "ALT_COUNTRY_CODE";
    /**
     * ALT_COUNTRY_CODE in the result table, declared just above, again defaults to '82' and may
     * not be NULL. Sender key, template code and JSON keep the queue-side limits.
     */
    String altCountryCodeCopyType	= "VARCHAR(5)    DEFAULT '82' NOT NULL";
    String altSenderKeyCopy			= "ALT_SENDER_KEY";
    String altSenderKeyCopyType		= "VARCHAR(40)";
    String altTemplateCodeCopy		= "ALT_TEMPLATE_CODE";
    String altTemplateCodeCopyType	= "VARCHAR(30)";
    String altJsonCopy 				= "ALT_JSON";
    String altJsonCopyType 			= "VARCHAR(4000)";

    // RCS 전송 확장 데이터 //
    String rcsBrandKeyCopy			= "RCS_BRAND_KEY";
    /**
     * RCS_BRAND_KEY in the result table, declared just above, keeps the 18-character limit.
     * RCS_MESSAGE_BASE_ID keeps 100 and RCS_JSON keeps 4000.
     */
    String rcsBrandKeyCopyType		= "VARCHAR(18)";
    String rcsMessageBaseIdCopy		= "RCS_MESSAGE_BASE_ID";
    String rcsMessageBaseIdCopyType = "VARCHAR(100)";
    String rcsJsonCopy 				= "RCS_JSON";
    String rcsJsonCopyType 			= "VARCHAR(4000)";

    //결과 코드 정보
    String resultKey 				= "RSLT_KEY";
    /**
     * RSLT_KEY, declared just above, is the result-code table's own auto-incremented key. An
     * insert that leaves it out gets a generated number, separate from any MSG_KEY.
     */
    String resultKeyType 			= "INT  AUTO_INCREMENT  NOT NULL";
    String resultCode 				= "RSLT_CODE";
    /**
     * RSLT_CODE here is NOT NULL, while the queue and result tables define a column of the same
     * name without it. Each row of this table must therefore name a code of up to 4 characters.
     */
    String resultCodeType 			= "VARCHAR(4)  NOT NULL";
    String resultType 				= "RSLT_TYPE";
    String resultTypeType 			= "VARCHAR(3)";
    String resultExplanation 		= "RSLT_EXPLA";
    /**
     * RSLT_TYPE just above allows 3 characters, matching the RSLT_TYPE columns elsewhere.
     * RSLT_EXPLA allows up to 200 characters and may be NULL.
     */
    String resultExplanationType 	= "VARCHAR(200)";

    //이중화 정보
    String duplexKey 				= "DUPLEX_KEY";
    /**
     * DUPLEX_KEY, declared just above, is an auto-incremented integer key. Its name is returned by
     * getMonitorKeyColumn and replaced by setDuplexKey.
     */
    String duplexKeyType 			= "INT  AUTO_INCREMENT  NOT NULL";
    String duplexId 				= "DUPLEX_ID";
    /**
     * A duplex row inserted without DUPLEX_ID gets the text 'SLAVE', and NULL is refused. The name
     * is returned by getRoleColumn and replaced by setDuplexId.
     */
    String duplexIdType 			= "VARCHAR(20)  DEFAULT 'SLAVE'     NOT NULL";
    String duplexAddress 			= "DUPLEX_ADDRESS";
    String duplexAddressType 		= "VARCHAR(50)";
    String duplexName 				= "DUPLEX_NAME";
    /**
     * DUPLEX_ADDRESS and DUPLEX_NAME each take up to 50 characters and may be NULL.
     */
    String duplexNameType 			= "VARCHAR(50)";
    String duplexAlive 				= "DUPLEX_ALIVE";
    /**
     * DUPLEX_ALIVE holds one character and starts as 'N' when an insert omits it. NOT NULL means
     * it always has some one-character value.
     */
    String duplexAliveType 			= "CHAR(1)     DEFAULT 'N'     NOT NULL";
    String duplexStartDate 			= "DUPLEX_START_DATE";
    String duplexStartDateType 		= "DATETIME";
    String duplexAliveDate 			= "DUPLEX_ALIVE_DATE";
    /**
     * DUPLEX_START_DATE, DUPLEX_ALIVE_DATE and DUPLEX_DIE_DATE are nullable DATETIME columns with
     * no default. DUPLEX_ALIVE_DATE's name is returned by getCreateTimeColumn, not by a getter
     * named after it.
     */
    String duplexAliveDateType 		= "DATETIME";
    String duplexDieDate 			= "DUPLEX_DIE_DATE";
    String duplexDieDateType 		= "DATETIME";



    /**
     * Each getter below returns the current field value with no copying or checking. After a
     * setter call on this instance, the getter returns the new text, including null if null was
     * passed.
     */
    @Override
    public String getDbDate() {
        return dbDate;
    }

    /**
     * Returns the MSG_TYPE name held in msgType. The matching setter is setMsgType, and no
     * getMsgType exists here.
     */
    @Override
    public String getAppIdColumn() {
        return msgType;
    }

    /**
     * Returns the queue table's key name. getMsgKeyCopy returns the result table's separate field,
     * even though both start as "MSG_KEY".
     */
    @Override
    public String getMsgKey() {
        return msgKey;
    }

    /**
     * Returns the auto-increment definition for MSG_KEY. getMsgKeyCopyType returns the
     * result-table definition without AUTO_INCREMENT.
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
     * Returns centerKey, initially "CENTER_KEY", though the method is named getStateColumn. The
     * MSG_STATE name comes from getFlagColumn instead.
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
     * Returns msgState, initially "MSG_STATE". setMsgState is the setter that changes what this
     * method returns.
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
     * Returns resDate, initially "RES_DATE". getResDateType supplies its definition and setResDate
     * replaces the name.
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
     * Returns sentCount, initially "SENT_COUNT". Its definition, with default 0, comes from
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
     * Returns xmsRsltCode, initially "XMS_RSLT_CODE". getMsgResultNet, getMsgResultDate and
     * getMsgReportDate likewise return the XMS fields.
     */
    @Override
    public String getMsgResultCode() {
        return xmsRsltCode;
    }

    @Override
    public String getXmsRsltCodeType() {
        return xmsRsltCodeType;
    }

    @Override
    public String getMsgResultNet() {
        return xmsRsltNet;
    }

    @Override
    public String getXmsRsltNetType() {
        return xmsRsltNetType;
    }

    @Override
    public String getMsgResultDate() {
        return xmsRsltDate;
    }

    @Override
    public String getXmsRsltDateType() {
        return xmsRsltDateType;
    }

    /**
     * Returns xmsReportDate. setXmsReportDate is the method that replaces it.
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
     * Returns altRsltCode, initially "ALT_RSLT_CODE". Its definition getter is getAltRsltCodeType
     * and its setter is setAltRsltCode.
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
     * Returns rcsRsltCode, initially "RCS_RSLT_CODE", through the Result-spelled getter name. The
     * setter keeps the field's Rslt spelling.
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
     * Returns the result table's MSG_KEY field. It starts equal to getMsgKey's value but does not
     * follow later changes made through setMsgKey.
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
     * Returns rsltCodeCopy. Three getters start with the text "RSLT_CODE": getRsltCode, this one
     * and getResultCode. Each reads a different field.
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

    @Override
    public String getRcsJsonCopy() {
        return rcsJsonCopy;
    }

    @Override
    public String getRcsJsonCopyType() {
        return rcsJsonCopyType;
    }

    /**
     * Returns the RSLT_KEY name of the result-code table. getResultKeyType supplies its
     * auto-increment definition.
     */
    @Override
    public String getResultKey() {
        return resultKey;
    }

    @Override
    public String getResultKeyType() {
        return resultKeyType;
    }

    /**
     * Returns resultCode, whose definition from getResultCodeType is NOT NULL, unlike the
     * definitions from getRsltCodeType and getRsltCodeCopyType.
     */
    @Override
    public String getResultCode() {
        return resultCode;
    }

    @Override
    public String getResultCodeType() {
        return resultCodeType;
    }

    @Override
    public String getResultType() {
        return resultType;
    }

    @Override
    public String getResultTypeType() {
        return resultTypeType;
    }

    @Override
    public String getResultExplanation() {
        return resultExplanation;
    }

    @Override
    public String getResultExplanationType() {
        return resultExplanationType;
    }

    /**
     * Returns duplexKey, initially "DUPLEX_KEY". setDuplexKey replaces it.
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
     * Returns duplexId, initially "DUPLEX_ID". Its definition from getDuplexIdType carries the
     * 'SLAVE' default.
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
     * Returns duplexAliveDate, initially "DUPLEX_ALIVE_DATE". setDuplexAliveDate replaces it, and
     * getDuplexAliveDateType returns its nullable DATETIME definition.
     */
    @Override
    public String getCreateTimeColumn() {
        return duplexAliveDate;
    }

    @Override
    public String getDuplexAliveDateType() {
        return duplexAliveDateType;
    }

    /**
     * Returns duplexDieDate. Like the start and alive dates, its definition has no default.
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
     * Each setter below stores its argument as given, with no trimming, null check or validation.
     * setDbDate(null) makes getDbDate return null, and a bad definition string is kept until
     * someone uses it.
     */
    public void setDbDate(String dbDate) {
        this.dbDate = dbDate;
    }

    /**
     * The only way, apart from direct field access, to change what getAppIdColumn returns.
     */
    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    /**
     * Changes only the queue-table key name. setMsgKeyCopy must be called as well if the result
     * table's MSG_KEY column is renamed too.
     */
    public void setMsgKey(String msgKey) {
        this.msgKey = msgKey;
    }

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
     * Changes the value that getStateColumn returns, since that getter reads centerKey.
     */
    public void setCenterKey(String centerKey) {
        this.centerKey = centerKey;
    }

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
     * Changes the value that getFlagColumn returns.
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
     * Changes the value that getGroupColumn returns.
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
     * Changes the value that getLevelColumn returns.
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
     * Changes the value that getMsgResultCode returns. The other XMS setters pair with
     * getMsgResultNet, getMsgResultDate and getMsgReportDate in the same way.
     */
    public void setXmsRsltCode(String xmsRsltCode) {
        this.xmsRsltCode = xmsRsltCode;
    }

    public void setXmsRsltCodeType(String xmsRsltCodeType) {
        this.xmsRsltCodeType = xmsRsltCodeType;
    }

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
     * Changes the value that getAltResultCode returns. setAltRsltNet and setAltRsltDate feed
     * getAltResultNet and getAltResultDate.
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
     * Changes the value that getRcsResultCode returns. The RCS net and date setters feed
     * getRcsResultNet and getRcsResultDate.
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
     * Affects only the result table's key name. It leaves msgKey and getMsgKey as they were.
     */
    public void setMsgKeyCopy(String msgKeyCopy) {
        this.msgKeyCopy = msgKeyCopy;
    }

    /**
     * Passing "INT AUTO_INCREMENT NOT NULL" here would make the result-table definition match the
     * queue table's. By default the two differ on purpose of storage: the result key must be
     * supplied by the inserting code.
     */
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
     * Affects only rsltCodeCopy. rsltCode and resultCode keep their own "RSLT_CODE" text.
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

    public void setRcsJsonCopy(String rcsJsonCopy) {
        this.rcsJsonCopy = rcsJsonCopy;
    }

    public void setRcsJsonCopyType(String rcsJsonCopyType) {
        this.rcsJsonCopyType = rcsJsonCopyType;
    }

    public void setResultKey(String resultKey) {
        this.resultKey = resultKey;
    }

    public void setResultKeyType(String resultKeyType) {
        this.resultKeyType = resultKeyType;
    }

    /**
     * Affects only the result-code table's RSLT_CODE name, which is returned by getResultCode.
     */
    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultCodeType(String resultCodeType) {
        this.resultCodeType = resultCodeType;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    public void setResultTypeType(String resultTypeType) {
        this.resultTypeType = resultTypeType;
    }

    public void setResultExplanation(String resultExplanation) {
        this.resultExplanation = resultExplanation;
    }

    public void setResultExplanationType(String resultExplanationType) {
        this.resultExplanationType = resultExplanationType;
    }

    /**
     * Changes the value that getMonitorKeyColumn returns.
     */
    public void setDuplexKey(String duplexKey) {
        this.duplexKey = duplexKey;
    }

    public void setDuplexKeyType(String duplexKeyType) {
        this.duplexKeyType = duplexKeyType;
    }

    /**
     * Changes the value that getRoleColumn returns.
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
     * Changes the value that getCreateTimeColumn returns.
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
     * The last setter. It replaces the DUPLEX_DIE_DATE definition, returned by
     * getDuplexDieDateType, and no other field of the instance changes with it.
     */
    public void setDuplexDieDateType(String duplexDieDateType) {
        this.duplexDieDateType = duplexDieDateType;
    }
}
