package kr.co.belsano.config;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import kr.co.belsano.NuriEncryption;
import kr.co.belsano.crypto.AesCipher;
import kr.co.belsano.crypto.LegacyAesCipher;
import kr.co.belsano.util.StringUtil;

/**
 * 설정 파일(key=value)을 읽어 모든 파트에 설정 값을 제공한다.
 * 같은 설정을 여러 이름으로 읽는 호출부가 있어, 하나의 멤버가 값을 읽고 나머지는 그 멤버를 부르는 별칭이다.
 */
public class AppConfig {

	/** 로거 보관 객체 */
	public static class LogManager {
		private final Logger logger = LoggerFactory.getLogger("AGENT");
		private final Logger resultLogger = LoggerFactory.getLogger("RESULT");

		public Logger getLogger() {
			return logger;
		}

		public Logger getInfoLogger() {
			return logger;
		}

		public Logger getResultLogger() {
			return resultLogger;
		}
	}

	private static final Map<String, String> values = new ConcurrentHashMap<>();
	private static LogManager logManager;

	// NuriEncryption 과 같은 키 규칙
	private static final int KEY_BYTE = 32;
	private static final String SEC_NAME = "db_sec";
	private static final String SEC_KEY = "Nuri";

	/**
	 * 설정 파일을 읽는다. NuriEncryption 이 암호화한 값(db_sec 줄이 있을 때)은 복호화한다.
	 */
	public static synchronized void load(String path) throws IOException {
		values.clear();
		try (BufferedReader rd = new BufferedReader(new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8))) {
			String line;
			while ((line = rd.readLine()) != null) {
				line = line.trim();
				int index = line.indexOf(NuriEncryption.getConfigSeparator());
				if (line.isEmpty() || line.startsWith("#") || index < 1) {
					continue;
				}
				values.put(line.substring(0, index).trim().toLowerCase(), line.substring(index + 1).trim());
			}
		}
		decryptValues();
		setupLogging();
	}

	private static void decryptValues() {
		String sec = values.get(SEC_NAME);
		if (sec == null || sec.isEmpty()) {
			return;
		}
		LegacyAesCipher aesSec = new LegacyAesCipher(KEY_BYTE, new String(StringUtil.getCryptKey(KEY_BYTE, SEC_KEY.getBytes(), new byte[KEY_BYTE])));
		String cryptKey = new String(aesSec.decrypt(HexFormat.of().parseHex(sec)));
		for (String key : NuriEncryption.getConfigKeys()) {
			String value = values.get(key);
			if (value == null || value.isEmpty() || value.length() % KEY_BYTE != 0) {
				continue;
			}
			AesCipher aes = new AesCipher(KEY_BYTE, new String(StringUtil.getCryptKey(KEY_BYTE, (cryptKey + key).getBytes(), new byte[KEY_BYTE])));
			values.put(key, new String(aes.decrypt(HexFormat.of().parseHex(value))));
		}
	}

	private static void setupLogging() {
		String logFile = get("log_file", "");
		if (!logFile.isEmpty()) {
			System.setProperty("org.slf4j.simpleLogger.logFile", logFile);
		}
		System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", get("log_level", "info"));
		System.setProperty("org.slf4j.simpleLogger.showDateTime", "true");
		System.setProperty("org.slf4j.simpleLogger.dateTimeFormat", "yyyy-MM-dd HH:mm:ss.SSS");
	}

	/** 설정 값 (없으면 기본값) */
	public static String get(String key, String defaultValue) {
		String value = values.get(key);
		return (value == null || value.isEmpty()) ? defaultValue : value;
	}

	public static int getInt(String key, int defaultValue) {
		try {
			return Integer.parseInt(get(key, String.valueOf(defaultValue)));
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	/** Y, YES, TRUE, ON, 1 이면 true */
	public static boolean getBoolean(String key, boolean defaultValue) {
		return universal.util.StringUtil.toBooleanConvert(get(key, defaultValue ? "Y" : "N"));
	}

	/** 런타임에 바꾸는 값 (스레드 상태, 플래그) */
	public static void set(String key, String value) {
		values.put(key, value);
	}

	// ---------------------------------------------------------------- logger holder
	public static synchronized LogManager getLogManager() {
		if (logManager == null) {
			logManager = new LogManager();
		}
		return logManager;
	}

	public static LogManager getInstance() { return getLogManager(); }
	public static LogManager getLogHolder() { return getLogManager(); }
	public static LogManager getLogContext() { return getLogManager(); }
	public static LogManager getLogProvider() { return getLogManager(); }
	public static LogManager getContext() { return getLogManager(); }
	public static LogManager getLoggers() { return getLogManager(); }

	// ---------------------------------------------------------------- database
	/** ORACLE, TIBERO, MYSQL, MARIADB, MSSQL, POSTGRESQL, ... */
	public static String getDbType() {
		return get("db_type", "MARIADB").toUpperCase();
	}

	public static String getDbDriver() {
		return get("db_driver", getDbType().equals("POSTGRESQL") ? "org.postgresql.Driver" : "org.mariadb.jdbc.Driver");
	}

	public static String getDbUrl() {
		return get("db_url", "");
	}

	public static String getDbUser() {
		return get("db_userid", "");
	}

	public static String getDbPassword() {
		return get("db_password", "");
	}

	public static int getPoolMaxTotal() {
		return getInt("pool_max_total", 20);
	}

	public static int getPoolMinIdle() {
		return getInt("pool_min_idle", 2);
	}

	public static int getPoolMaxWaitSeconds() {
		return getInt("pool_max_wait_seconds", 10);
	}

	public static int getPoolEvictionIntervalSeconds() {
		return getInt("pool_eviction_seconds", 60);
	}

	/** ConnectionPoolManager.startMonitor 주기(분) */
	public static int getPoolMonitorMinutes() {
		return getInt("pool_monitor_minutes", 5);
	}

	// ---------------------------------------------------------------- 001 part: sql
	/** 001 파트: 001 게이트웨이(sms_ip)가 설정되어 있으면 켜진다 */
	public static boolean isAgent001Enabled() {
		return !get("sms_ip", "").isEmpty();
	}

	/** 001 테이블 구조: NEW, OLD, INFO, INFOV3 */
	public static String getTableType() {
		return get("table_type", "NEW").toUpperCase();
	}

	/** 001 발송 테이블 */
	public static String getSendTable() {
		return get("send_table", "SMS_MSG");
	}

	public static String getTranTable() { return getSendTable(); }
	public static String getTranTableName() { return getSendTable(); }
	public static String getMessageTableName() { return getSendTable(); }
	public static String getMsgTable() { return getSendTable(); }
	public static String getMessageTable() { return getSendTable(); }
	public static String getRecordTableName() { return getSendTable(); }
	public static String getMsgTableName() { return getSendTable(); }
	public static String getSmsTranTable() { return getSendTable(); }

	/** 001 MMS 내용 테이블 (NEW: CONT_SEQ, INFO/INFOV3: MMS 테이블) */
	public static String getContentTable() {
		return get("content_table", "SMS_CONTENT");
	}

	public static String getContentTableName() { return getContentTable(); }
	public static String getMmsTable() { return getContentTable(); }
	public static String getMmsTableName() { return getContentTable(); }

	/** 001 로그 테이블 (월별이면 뒤에 _yyyyMM) */
	public static String getLogTable() {
		return get("log_table", "SMS_LOG");
	}

	public static String getLogTableName() { return getLogTable(); }
	public static String getHistoryTableName() { return getLogTable(); }
	public static String getSmsLogTable() { return getLogTable(); }
	public static String getBackupTable() { return getLogTable(); }
	public static String getSentHistTableName() { return getLogTable(); }
	public static String getSmsTable() { return getLogTable(); }

	/** 001 스팸 테이블 */
	public static String getSpamTable() {
		return get("spam_table", "SMS_SPAM");
	}

	public static String getSpamTableName() { return getSpamTable(); }

	/** INFOV3: 두 번째(MMS) 발송 테이블 */
	public static String getAltSendTable() {
		return get("alt_send_table", "MMS_MSG");
	}

	public static String getMmsTranTable() { return getAltSendTable(); }

	/** INFOV3: 두 번째(MMS) 로그 테이블 */
	public static String getAltLogTable() {
		return get("alt_log_table", "MMS_LOG");
	}

	public static String getMmsLogTable() { return getAltLogTable(); }

	/** INFOV3: MMS 첨부 파일 테이블 */
	public static String getMmsFileTable() {
		return get("mms_file_table", "MMS_FILE");
	}

	/** 시퀀스를 쓰는 DB: 발송 테이블 키 */
	public static String getSequenceName() {
		return get("send_sequence", getSendTable() + "_SEQ");
	}

	public static String getTranSequence() { return getSequenceName(); }
	public static String getTranSequenceName() { return getSequenceName(); }
	public static String getMessageSequence() { return getSequenceName(); }
	public static String getMsgSequence() { return getSequenceName(); }
	public static String getMessageSequenceName() { return getSequenceName(); }
	public static String getPrimarySequenceName() { return getSequenceName(); }
	public static String getMsgSequenceName() { return getSequenceName(); }

	public static String getContentSequenceName() {
		return get("content_sequence", getContentTable() + "_SEQ");
	}

	public static String getContentSequence() { return getContentSequenceName(); }
	public static String getMmsSequence() { return getContentSequenceName(); }
	public static String getMmsSequenceName() { return getContentSequenceName(); }
	public static String getSecondarySequenceName() { return getContentSequenceName(); }
	public static String getSecondSequenceName() { return getContentSequenceName(); }

	public static String getSpamSequenceName() {
		return get("spam_sequence", getSpamTable() + "_SEQ");
	}

	public static String getSpamSequence() { return getSpamSequenceName(); }
	public static String getTertiarySequenceName() { return getSpamSequenceName(); }
	public static String getThirdSequenceName() { return getSpamSequenceName(); }

	/** ONE: 로그 테이블 하나, 그 밖: 월별 테이블 */
	public static String getLogTableMode() {
		return get("log_table_mode", "MONTH").toUpperCase();
	}

	public static String getTableMode() { return getLogTableMode(); }
	public static String getLogTableType() { return getLogTableMode(); }
	public static String getHistoryTableType() { return getLogTableMode(); }
	public static String getBackupTableType() { return getLogTableMode(); }

	public static boolean isAutoCreate() { return isAutoCreateTable(); }
	public static boolean isCreateTableEnabled() { return isAutoCreateTable(); }
	public static boolean isTranTableUsed() { return isAutoCreateTable(); }
	public static boolean isUseSendTables() { return isAutoCreateTable(); }
	public static boolean isUseMmsTable() { return isAutoCreateTable(); }

	/** 로그 테이블 사용 (발송 끝난 건을 옮긴다) */
	public static boolean isLogTableEnabled() {
		return getBoolean("log_table_use", true);
	}

	public static boolean isUseLogTable() { return isLogTableEnabled(); }
	public static boolean isLogTableUse() { return isLogTableEnabled(); }
	public static boolean isLogTableUsed() { return isLogTableEnabled(); }
	public static boolean isHistoryEnabled() { return isLogTableEnabled(); }
	public static boolean isHistoryUsed() { return isLogTableEnabled(); }
	public static boolean isUseBackup() { return isLogTableEnabled(); }
	public static boolean isUseSentHist() { return isLogTableEnabled(); }
	public static boolean isMonthlyEnabled() { return isLogTableEnabled(); }
	public static boolean isLogMoveEnabled() { return isLogTableEnabled(); }

	/** 없는 로그 테이블을 만든다 */
	public static boolean isLogTableAutoCreate() {
		return getBoolean("log_table_auto_create", true);
	}

	public static boolean isCreateLogTable() { return isLogTableAutoCreate(); }
	public static boolean isLogTableCreate() { return isLogTableAutoCreate(); }
	public static boolean isMonthlyLogTable() { return isLogTableAutoCreate(); }
	public static boolean isLogTableCreateEnabled() { return isLogTableAutoCreate(); }
	public static boolean isHistoryTableCreate() { return isLogTableAutoCreate(); }
	public static boolean isHistoryTableUsed() { return isLogTableAutoCreate(); }
	public static boolean isAutoCreateBackupTable() { return isLogTableAutoCreate(); }
	public static boolean isAutoCreateSentHist() { return isLogTableAutoCreate(); }
	public static boolean isAutoCreateLogTable() { return isLogTableAutoCreate(); }
	public static boolean isMonthlyTableEnabled() { return isLogTableAutoCreate(); }
	public static boolean isMonthlyPartitioned() { return isLogTableAutoCreate(); }

	/** 스팸 검사와 스팸 테이블 사용 */
	public static boolean isSpamCheckEnabled() {
		return getBoolean("spam_check", false);
	}

	public static boolean isSpamEnabled() { return isSpamCheckEnabled(); }
	public static boolean isUseSpamTable() { return isSpamCheckEnabled(); }
	public static boolean isUseSpam() { return isSpamCheckEnabled(); }
	public static boolean isSpamTableUsed() { return isSpamCheckEnabled(); }
	public static boolean isSpamFilterEnabled() { return isSpamCheckEnabled(); }
	public static boolean isSpamTableEnabled() { return isSpamCheckEnabled(); }
	public static boolean isSpamUse() { return isSpamCheckEnabled(); }
	public static boolean isSpamUsed() { return isSpamCheckEnabled(); }

	/** SUB_ID 컬럼 사용 */
	public static boolean isSubIdEnabled() {
		return getBoolean("subid_use", false);
	}

	public static boolean isUseSubId() { return isSubIdEnabled(); }
	public static boolean isSubIdUsed() { return isSubIdEnabled(); }
	public static boolean isSubIdUse() { return isSubIdEnabled(); }

	/** 바코드(BAR_*) 컬럼 사용 */
	public static boolean isUseBarcode() {
		return getBoolean("barcode_use", false);
	}

	public static boolean isBarcodeEnabled() { return isUseBarcode(); }
	public static boolean isBarcodeUsed() { return isUseBarcode(); }
	public static boolean isBarcodeUse() { return isUseBarcode(); }
	public static boolean isBarEnabled() { return isUseBarcode(); }
	public static boolean isUseBarSkin() { return isUseBarcode(); }

	/** 대기 건 조회를 키 순서로 */
	public static boolean isOrderByPr() {
		return getBoolean("order_by_key", true);
	}

	public static boolean isOrderBySeq() { return isOrderByPr(); }
	public static boolean isOrderByMsgSeq() { return isOrderByPr(); }
	public static boolean isOrderBy() { return isOrderByPr(); }

	/** 발송 결과를 쓸 때 결과 일시도 쓴다 */
	public static boolean isResultDateOnSend() {
		return getBoolean("result_date_on_send", false);
	}

	public static boolean isSetResultDateOnSend() { return isResultDateOnSend(); }
	public static boolean isSetRsltDateOnSend() { return isResultDateOnSend(); }
	public static boolean isUpdateResultDate() { return isResultDateOnSend(); }
	public static boolean isUpdateRsltDateOnSent() { return isResultDateOnSend(); }

	/** MySQL 대기 건 조회에 LIMIT 를 붙인다 */
	public static boolean isUseLimit() {
		return getBoolean("select_limit_use", true);
	}

	public static boolean isSelectLimitEnabled() { return isUseLimit(); }
	public static boolean isSelectLimitUsed() { return isUseLimit(); }
	public static boolean isUseSendLimit() { return isUseLimit(); }

	/** 시퀀스를 쓰는 DB: 테이블과 함께 시퀀스를 만든다 */
	public static boolean isUseSequence() {
		return getBoolean("sequence_use", true);
	}

	public static boolean isSequenceEnabled() { return isUseSequence(); }

	/** 한 번에 읽는 대기 건 수 */
	public static int getFetchCount() {
		return getInt("fetch_count", 100);
	}

	public static int getSelectLimit() { return getFetchCount(); }
	public static int getFetchLimit() { return getFetchCount(); }
	public static int getFetchSize() { return getFetchCount(); }
	public static int getFetchRowLimit() { return getFetchCount(); }
	public static int getFetchRows() { return getFetchCount(); }
	public static int getPickupCount() { return getFetchCount(); }
	public static int getSendLimitCount() { return getFetchCount(); }

	/** 요청 일시가 이 시간(시) 안인 대기 건만 보낸다 */
	public static int getValidHours() {
		return getInt("valid_hours", 24);
	}

	public static int getReqDateLimitHours() { return getValidHours(); }
	public static int getRequestValidHours() { return getValidHours(); }
	public static int getExpireHours() { return getValidHours(); }
	public static int getSendInterval() { return getValidHours(); }
	public static int getReqDateHours() { return getValidHours(); }
	public static int getReqDateValidHours() { return getValidHours(); }
	public static int getRequestExpireHours() { return getValidHours(); }
	public static int getReserveHours() { return getValidHours(); }
	public static int getPickupHours() { return getValidHours(); }
	public static int getPollHours() { return getValidHours(); }
	public static int getPendingHours() { return getValidHours(); }
	public static int getSearchHours() { return getValidHours(); }
	public static int getSendHours() { return getValidHours(); }
	public static int getSendLimitHours() { return getValidHours(); }
	public static int getTranDateLimitHour() { return getValidHours(); }
	public static int getSelectInterval() { return getValidHours(); }
	public static int getSendValidTime() { return getValidHours(); }

	/** 처리 끝난 건의 상태 값 (로그 테이블로 옮기고 지운다) */
	public static String getCompleteStatus() {
		return get("complete_status", "3");
	}

	public static String getDoneStatus() { return getCompleteStatus(); }
	public static String getResultState() { return getCompleteStatus(); }
	public static String getDoneState() { return getCompleteStatus(); }
	public static String getCompleteState() { return getCompleteStatus(); }
	public static String getStatusDone() { return getCompleteStatus(); }
	public static String getFinishedState() { return getCompleteStatus(); }

	/** 상태 범위 이동에서 끝난 건과 함께 옮기는 두 번째 상태 값 */
	public static String getSentState() {
		return get("sent_state", "4");
	}

	public static String getSentStatus() { return getSentState(); }
	public static String getArchiveStatus() { return getSentState(); }
	public static String getFailStatus() { return getSentState(); }
	public static String getStatusError() { return getSentState(); }
	public static String getSendingState() { return getSentState(); }
	public static String getFailState() { return getSentState(); }
	public static String getFinalStatus() { return getSentState(); }
	public static String getCancelStatus() { return getSentState(); }

	/** MMS 파일 오류일 때 BUILD_YN 값 */
	public static String getBuildErrorFlag() {
		return get("build_error_flag", "E");
	}

	public static String getBuildFailFlag() { return getBuildErrorFlag(); }
	public static String getBuildErrorValue() { return getBuildErrorFlag(); }
	public static String getBuildYn() { return getBuildErrorFlag(); }

	/** 로그 테이블 인덱스: "이름:컬럼,컬럼;이름:컬럼" -> {이름, 컬럼 목록} */
	public static java.util.List<String[]> getIndexList() {
		java.util.List<String[]> list = new java.util.ArrayList<>();
		for (String entry : get("log_index_list", "").split(";")) {
			if (!entry.isBlank()) {
				list.add(entry.trim().split(":", 2));
			}
		}
		return list;
	}

	public static java.util.List<String[]> getIndexColumns() { return getIndexList(); }
	public static java.util.List<String[]> getLogIndexList() { return getIndexList(); }
	public static java.util.List<String[]> getIndexDefinitions() { return getIndexList(); }

	/** 001 테이블에 더하는 컬럼: "이름 타입;이름 타입" */
	public static java.util.List<String> getExtraColumnList() {
		java.util.List<String> list = new java.util.ArrayList<>();
		for (String def : get("extra_columns", "").split(";")) {
			if (!def.isBlank()) {
				list.add(def.trim());
			}
		}
		return list;
	}

	// ---------------------------------------------------------------- 001 part: runtime
	/** 리포트 수신 잠시 멈춤 (멈춘 동안 읽은 줄을 붙잡고 1초마다 다시 본다) */
	public static boolean isPaused() {
		return getBoolean("receive_pause", false);
	}

	/** 리포트 라인의 AES128 키 길이 */
	public static int getCipherSpec() { return getAesKeySize(); }

	/** 끝난 건을 로그 테이블로 옮긴다 (isLogMoveEnabled 와 둘 다 켜져야 옮긴다) */
	public static boolean isEndedMoveEnabled() {
		return getBoolean("ended_move", true);
	}

	/** 끝난 건 옮기기 주기(초): 건별 이동은 매번, 날짜 기준 일괄 이동은 하루 한 번 */
	public static int getArchiveTerm() {
		return getInt("archive_term", 60);
	}

	/** 001 게이트웨이 {ip, port, id, pwd, ping(ON/OFF)}. key 는 SqlUtil.getGatewayKey(index): sms, sub, thd, fot */
	public static String[] getGatewayConfig(String key) {
		return new String[] { get(key + "_ip", ""), get(key + "_port", "0"), get(key + "_id", ""), get(key + "_pwd", ""), get(key + "_ping", "ON") };
	}

	/** 게이트웨이 로그 (접속 시도마다) */
	public static void logSettings(Logger logger) {
		logger.info("[CONFIG] DB[" + getDbType() + "] TABLE TYPE[" + getTableType() + "] ENCRYPT[" + getEncryptMode() + "] TRAN TERM[" + getTranTerm() + "] PING TERM[" + getPingTerm() + "]");
	}

	/** 발송 스레드가 대기 건을 보내는 주기(초) */
	public static String getTranTerm() {
		return get("tran_term", "5");
	}

	/** 쉬는 동안 PING 을 보내는 주기(초) */
	public static String getPingTerm() {
		return get("ping_term", "60");
	}

	/** 게이트웨이 재접속, ping OFF 일 때 쉬는 시간(초) */
	public static int getRetrySeconds() {
		return getInt("retry_seconds", 10);
	}

	/** 실행 상태: 1 RUN, 0 STOP (Agent 가 끝낼 때 STOP) */
	public static int getRunStatus() {
		return 1;
	}

	public static int getCurrentStatus() {
		return getInt("current_status", getRunStatus());
	}

	public static void setCurrentStatus(int status) {
		set("current_status", String.valueOf(status));
	}

	public static void setSenderRunning(boolean running) {
		set("sender_running", String.valueOf(running));
	}

	/** 발송 켜기/잠시 멈춤, 멈춘 동안 다시 볼 때까지 기다리는 시간(초) */
	public static boolean isSendEnabled() {
		return getBoolean("send_enable", true);
	}

	public static boolean isSendPaused() {
		return getBoolean("send_pause", false);
	}

	public static int getSendWaitSeconds() {
		return getInt("send_wait_seconds", 5);
	}

	public static String getMessageMode() { return getTableType(); }

	/** 발송 대기, 발송 중(채워 넣은 건) 상태 값. 보낸 건은 getSentState, 끝난 건은 getCompleteStatus */
	public static String getReadyStatus() {
		return get("ready_status", "1");
	}

	public static String getInProgressStatus() {
		return get("in_progress_status", "2");
	}

	/** MMS 로 보내는 메시지 유형 (101..199 도 MMS), 나머지는 문자. 유형 4 는 SEND, 그 밖은 URL */
	public static String getMmsType() {
		return get("mms_type", "6");
	}

	public static String getAltMmsType() {
		return get("alt_mms_type", "7");
	}

	/** 메시지 길이 한도(바이트, EUC-KR): SMS(유형 4), 그 밖(LMS, MMS) */
	public static int getSmsLengthLimit() {
		return getInt("sms_length_limit", 90);
	}

	public static int getMmsLengthLimit() {
		return getInt("mms_length_limit", 2000);
	}

	/** 같은 수신번호로 phone_count_seconds 초 동안 보낼 수 있는 건수 (0 이면 제한 없음) */
	public static int getPhoneCountLimit() {
		return getInt("phone_count_limit", 0);
	}

	public static int getPhoneCountSeconds() {
		return getInt("phone_count_seconds", 60);
	}

	/** MMS 파일(FILE_NAME1..5, 첨부 파일)과 만든 바코드 이미지가 있는 디렉터리 */
	public static String getMmsFilePath() {
		return get("mms_file_path", "./mms");
	}

	/** OFF, ON, AES128 */
	public static String getEncryptMode() {
		return get("encrypt_mode", "OFF");
	}

	/** ON 모드의 세션 키를 만드는 키 */
	public static String getEncryptKey() {
		return get("encrypt_key", "");
	}

	/** AES128 모드 키 길이, VERSION: 002 와 같은 설정 (getAesKeySize, getProtocolVersion) */
	public static int getAesIv() { return getAesKeySize(); }
	public static String getVersion() { return getProtocolVersion(); }

	private static volatile Map<kr.co.belsano.spam.SpamKey, String> spamPhoneMap = new java.util.HashMap<>();
	private static volatile Map<String, String> spamPhoneTextMap = new java.util.HashMap<>();
	private static volatile Map<String, String> spamTextMap = new java.util.HashMap<>();
	private static volatile Map<kr.co.belsano.spam.SpamKey, String> groupSpamPhoneMap = new java.util.HashMap<>();
	private static volatile Map<String, String> groupSpamPhoneTextMap = new java.util.HashMap<>();
	private static volatile Map<String, java.util.HashMap<String, String>> groupSpamTextMap = new java.util.HashMap<>();
	private static volatile java.util.List<String[]> wordFilterList = new java.util.ArrayList<>();

	/**
	 * 스팸 테이블을 읽어 규칙을 바꾼다. SPAM_ID 가 비면 전체, 있으면 그 그룹(발송 건의 prefix) 규칙.
	 * SPAM_FLAG W: 단어 목록 (메시지에 이 단어 중 하나가 있어야 보낸다). 그 밖: 번호가 있으면 번호 규칙
	 * (SPAM_SEQ 가 이름, 문구가 있으면 그 문구 "a&b" 가 모두 들어 있을 때만), 번호 없이 문구만 있으면 문구 규칙.
	 */
	public static void loadSpamMaps(java.sql.Connection conn, kr.co.belsano.sql.SqlProvider provider) throws java.sql.SQLException {
		Map<kr.co.belsano.spam.SpamKey, String> phone = new java.util.HashMap<>(), groupPhone = new java.util.HashMap<>();
		Map<String, String> phoneText = new java.util.HashMap<>(), groupPhoneText = new java.util.HashMap<>(), text = new java.util.HashMap<>();
		Map<String, java.util.HashMap<String, String>> groupText = new java.util.HashMap<>();
		java.util.List<String[]> words = new java.util.ArrayList<>();
		try (java.sql.PreparedStatement ps = conn.prepareStatement(provider.selectSpamQuery()); java.sql.ResultSet rs = ps.executeQuery()) {
			while (rs.next()) {
				String seq = rs.getString("spam_seq");
				String id = rs.getString("spam_id") == null ? "" : rs.getString("spam_id").trim();
				String to = rs.getString("spam_call_to") == null ? "" : rs.getString("spam_call_to").trim();
				String from = rs.getString("spam_call_from") == null ? "" : rs.getString("spam_call_from").trim();
				String txt = rs.getString("spam_sms_txt") == null ? "" : rs.getString("spam_sms_txt");
				if ("W".equalsIgnoreCase(rs.getString("spam_flag"))) {
					words.add(new String[] { seq, txt });
				} else if (!to.isEmpty() || !from.isEmpty()) {
					(id.isEmpty() ? phone : groupPhone).put(new kr.co.belsano.spam.SpamKey(id, to, from), seq);
					if (!txt.isEmpty()) {
						(id.isEmpty() ? phoneText : groupPhoneText).put(seq, txt);
					}
				} else if (!txt.isEmpty()) {
					if (id.isEmpty()) {
						text.put(txt, seq);
					} else {
						groupText.computeIfAbsent(id, k -> new java.util.HashMap<>()).put(txt, seq);
					}
				}
			}
		}
		spamPhoneMap = phone;
		spamPhoneTextMap = phoneText;
		spamTextMap = text;
		groupSpamPhoneMap = groupPhone;
		groupSpamPhoneTextMap = groupPhoneText;
		groupSpamTextMap = groupText;
		wordFilterList = words;
	}

	public static Map<kr.co.belsano.spam.SpamKey, String> getSpamPhoneMap() {
		return spamPhoneMap;
	}

	public static Map<String, String> getSpamPhoneTextMap() {
		return spamPhoneTextMap;
	}

	public static Map<String, String> getSpamTextMap() {
		return spamTextMap;
	}

	public static Map<kr.co.belsano.spam.SpamKey, String> getGroupSpamPhoneMap() {
		return groupSpamPhoneMap;
	}

	public static Map<String, String> getGroupSpamPhoneTextMap() {
		return groupSpamPhoneTextMap;
	}

	public static Map<String, java.util.HashMap<String, String>> getGroupSpamTextMap() {
		return groupSpamTextMap;
	}

	public static java.util.List<String[]> getWordFilterList() {
		return wordFilterList;
	}

	// ---------------------------------------------------------------- 002 part: sql
	/** 002 파트: 게이트웨이(XMS, ALT, RCS) 중 하나라도 설정되어 있으면 켜진다 */
	public static boolean isAgent002Enabled() {
		return getXmsGatewayCount() > 0 || getAltGatewayCount() > 0 || getRcsGatewayCount() > 0;
	}

	/** 시작할 때 없는 테이블을 만든다 */
	public static boolean isAutoCreateTable() {
		return getBoolean("auto_create_table", false);
	}

	public static boolean isCreateTable() { return isAutoCreateTable(); }

	/** Oracle/Tibero: 테이블과 함께 시퀀스도 만든다 (001 과 같은 설정) */
	public static boolean isCreateSequence() { return isUseSequence(); }

	/** 002 테이블 A: 전송 대기 */
	public static String getMainTableName() {
		return get("main_table_name", "XMS_MSG");
	}

	public static String getSendTableName() { return getMainTableName(); }
	public static String getMainTable() { return getMainTableName(); }

	/** 002 테이블 B: 월별 이력 테이블의 앞 이름 (뒤에 _yyyyMM) */
	public static String getSubTableName() {
		return get("sub_table_name", "XMS_LOG");
	}

	public static String getSecondaryTableName() { return getSubTableName(); }
	public static String getCacheTable() { return getSubTableName(); }

	/** 002 테이블 C: 결과 코드 */
	public static String getCodeTable() {
		return get("code_table_name", "XMS_RSLT_CODE");
	}

	public static String getInboxTableName() { return getCodeTable(); }
	public static String getSentTableName() { return getCodeTable(); }
	public static String getAuxTableName() { return getCodeTable(); }
	public static String getSendLogTableName() { return getCodeTable(); }

	/** 002 테이블 D: 이중화(MASTER/SLAVE) 모니터 */
	public static String getMonitorTable() {
		return get("monitor_table_name", "XMS_DUPLEX");
	}

	public static String getOptTableName() { return getMonitorTable(); }
	public static String getStatusTable() { return getMonitorTable(); }

	/** Oracle/Tibero 시퀀스: A, C, D 의 키 */
	public static String getMainSequenceName() {
		return get("main_sequence_name", getMainTableName() + "_SEQ");
	}

	public static String getSentSequenceName() {
		return get("code_sequence_name", getCodeTable() + "_SEQ");
	}

	public static String getMonitorSequenceName() {
		return get("monitor_sequence_name", getMonitorTable() + "_SEQ");
	}

	/** 대기 메시지 조회를 키 순서로 (001 과 같은 설정) */
	public static boolean isOrderById() { return isOrderByPr(); }

	public static boolean isOrderedFetch() { return isOrderById(); }
	public static boolean isOrderByKey() { return isOrderById(); }

	/** 대기 메시지 조회의 인덱스 힌트 (인덱스 이름, 빈 값이면 없음) */
	public static String getIndexHint() {
		return get("index_hint", "");
	}

	public static String getFetchIndexHint() { return getIndexHint(); }

	/** MySQL/MariaDB CREATE TABLE 뒤에 붙는 테이블 옵션 */
	public static String getTableOptions() {
		return get("table_options", "");
	}

	/** 컬럼 정의는 DB 유형을 따른다 */
	public static String getColumnMapping() { return getDbType(); }
	public static String getColumnProfile() { return getDbType(); }
	public static String getColumnMode() { return getDbType(); }

	public static Map<String, String> getTableMap() { return getAppIdMap(); }
	public static Map<String, String> getKeyMap() { return getAppIdMap(); }
	public static Map<String, String> getConfigMap() { return getAppIdMap(); }

	// ---------------------------------------------------------------- 002 part: runtime
	/** 게이트웨이 T(xms, alt, rcs) 의 i 번째: T_gateway_i = 주소|포트|ID|비밀번호|ON(연결 유지)/OFF */
	private static String[] getGateway(String type, int index) {
		return Arrays.copyOf((get(type + "_gateway_" + index, "") + "|||||").split("\\|", -1), 5);
	}

	public static String[] getXmsGateway(int index) {
		return getGateway("xms", index);
	}

	public static String[] getAltGateway(int index) {
		return getGateway("alt", index);
	}

	public static String[] getRcsGateway(int index) {
		return getGateway("rcs", index);
	}

	public static int getXmsGatewayCount() {
		return getInt("xms_gateway_count", 0);
	}

	public static int getAltGatewayCount() {
		return getInt("alt_gateway_count", 0);
	}

	public static int getRcsGatewayCount() {
		return getInt("rcs_gateway_count", 0);
	}

	/** 유형별 발송(SenderWorker), 결과 수신(PollingWorker) 스레드 수 */
	public static int getXmsSendThreadCount() {
		return getInt("xms_send_threads", 1);
	}

	public static int getAltSendThreadCount() {
		return getInt("alt_send_threads", 1);
	}

	public static int getRcsSendThreadCount() {
		return getInt("rcs_send_threads", 1);
	}

	public static int getXmsReportThreadCount() {
		return getInt("xms_report_threads", 1);
	}

	public static int getAltReportThreadCount() {
		return getInt("alt_report_threads", 1);
	}

	public static int getRcsReportThreadCount() {
		return getInt("rcs_report_threads", 1);
	}

	/** AES128 이면 유형별 암호화(T_encrypt)가 켜진 게이트웨이와 암호화해 주고받는다 */
	public static String getEncryptType() {
		return get("encrypt_type", "OFF");
	}

	public static boolean isXmsEncrypt() {
		return getBoolean("xms_encrypt", true);
	}

	public static boolean isAltEncrypt() {
		return getBoolean("alt_encrypt", true);
	}

	public static boolean isRcsEncrypt() {
		return getBoolean("rcs_encrypt", true);
	}

	/** 세션 AES 키 길이(바이트) */
	public static int getAesKeySize() {
		return getInt("aes_key_size", 16);
	}

	public static int getCipherAlgorithm() { return getAesKeySize(); }

	/** AUTH, CONNECT 의 VERSION */
	public static String getProtocolVersion() {
		return get("protocol_version", "1.0");
	}

	public static String getInterfaceId() { return getProtocolVersion(); }

	/** 발송 패킷 문자셋: xms_charset (SMS, MMS), alt_charset, rcs_charset */
	public static String getSmsCharset() {
		return get("xms_charset", "UTF-8");
	}

	public static String getMmsCharset() { return getSmsCharset(); }

	public static String getAltCharset() {
		return get("alt_charset", "UTF-8");
	}

	public static String getRcsCharset() {
		return get("rcs_charset", "UTF-8");
	}

	/** 게이트웨이 응답을 기다리는 시간(초) */
	public static int getSocketTimeoutSeconds() {
		return getInt("socket_timeout_seconds", 20);
	}

	/** 보낼 것이 없을 때 PING 간격(초), IDLE 로그 간격(초) */
	public static int getPingInterval() {
		return getInt("ping_interval", 30);
	}

	public static int getIdleInterval() {
		return getInt("idle_interval", 60);
	}

	/** 게이트웨이 연결이 없어도 큐의 메시지를 꺼내 실패 결과(301)로 처리한다 */
	public static boolean isSendWithoutLink() {
		return getBoolean("send_without_link", false);
	}

	/** 리포트를 쓸 테이블: 먼저 A, 없으면(table_fallback) 이번 달과 지난달 이력 테이블 */
	public static String getResultTable() { return getMainTableName(); }

	public static boolean isTableFallback() {
		return getBoolean("table_fallback", true);
	}

	/** 리포트를 쓰기 전에 테이블이 있는지 확인한다 */
	public static boolean isCheckTable() {
		return getBoolean("check_table", false);
	}

	/** 발송, 결과 수신 스레드 중지 (T_send_stop, T_report_stop) */
	public static boolean isXmsSendStop() {
		return getBoolean("xms_send_stop", false);
	}

	public static boolean isAltSendStop() {
		return getBoolean("alt_send_stop", false);
	}

	public static boolean isRcsSendStop() {
		return getBoolean("rcs_send_stop", false);
	}

	public static boolean isXmsReportStop() {
		return getBoolean("xms_report_stop", false);
	}

	public static boolean isAltReportStop() {
		return getBoolean("alt_report_stop", false);
	}

	public static boolean isRcsReportStop() {
		return getBoolean("rcs_report_stop", false);
	}

	/** 발송, 결과 수신 스레드 생존 표시 */
	public static void setXmsSendAlive(boolean alive) {
		set("xms_send_alive", String.valueOf(alive));
	}

	public static void setAltSendAlive(boolean alive) {
		set("alt_send_alive", String.valueOf(alive));
	}

	public static void setRcsSendAlive(boolean alive) {
		set("rcs_send_alive", String.valueOf(alive));
	}

	public static void setXmsReportAlive(boolean alive) {
		set("xms_report_alive", String.valueOf(alive));
	}

	public static void setAltReportAlive(boolean alive) {
		set("alt_report_alive", String.valueOf(alive));
	}

	public static void setRcsReportAlive(boolean alive) {
		set("rcs_report_alive", String.valueOf(alive));
	}

	/** 발송, 결과 수신 스레드가 오류로 끝나며 남기는 재시작/복구 요청 */
	public static void setXmsRestart(boolean flag) {
		set("xms_restart", String.valueOf(flag));
	}

	public static void setAltRestart(boolean flag) {
		set("alt_restart", String.valueOf(flag));
	}

	public static void setRcsRestart(boolean flag) {
		set("rcs_restart", String.valueOf(flag));
	}

	public static void setXmsRecovery(boolean flag) {
		set("xms_recovery", String.valueOf(flag));
	}

	public static void setAltRecovery(boolean flag) {
		set("alt_recovery", String.valueOf(flag));
	}

	public static void setRcsRecovery(boolean flag) {
		set("rcs_recovery", String.valueOf(flag));
	}

	/** 이 서버가 동작 중인가: 이중화 점검이 꺼져 있으면 처음부터, 켜져 있으면 ServerStatusThread 가 정한다 */
	public static boolean isServerRunning() {
		return getBoolean("server_running", !isRoleCheckEnabled());
	}

	public static boolean isRunning() { return isServerRunning(); }

	public static void setServerRunning(boolean running) {
		set("server_running", String.valueOf(running));
	}

	/** 이중화(MASTER/SLAVE) 점검 */
	public static boolean isRoleCheckEnabled() {
		return getBoolean("role_check", false);
	}

	public static String getServerName() {
		return get("server_name", "AGENT");
	}

	/** MASTER 또는 SLAVE */
	public static String getServerRole() {
		return get("server_role", "MASTER").toUpperCase();
	}

	/** 조회/발송 대기 간격(초) */
	public static int getPollingWait() {
		return getInt("polling_wait", 1);
	}

	public static int getPollingInterval() { return getPollingWait(); }

	/** 오류로 끝나기 전 기다리는 시간(초) */
	public static int getRetryWait() {
		return getInt("retry_wait", 10);
	}

	public static int getRestartDelay() { return getRetryWait(); }

	/** SQL 문장 제한 시간(초) */
	public static int getQueryTimeout() {
		return getInt("query_timeout", 30);
	}

	/** 시작할 때 이번 달 이력 테이블(B)도 만든다 */
	public static boolean getDbSchema() {
		return getBoolean("create_sub_table", true);
	}

	public static boolean getSchemaName() { return getDbSchema(); }

	/** 조회할 앱 ID (MSG_TYPE_1..3 값): SMS,MMS,ALT,RCS */
	public static Map<String, String> getAppIdMap() {
		Map<String, String> map = new LinkedHashMap<>();
		for (String id : get("app_ids", "SMS,MMS,ALT,RCS").split(",")) {
			if (!id.isBlank()) {
				map.put(id.trim(), id.trim());
			}
		}
		return map;
	}

	/** 대기 행 조회 조건 CENTER_KEY 값 */
	public static int getGroupCode() {
		return getInt("group_code", 1);
	}

	/** 발송 큐 상한 = fetch_count x queue_factor */
	public static int getQueueFactor() {
		return getInt("queue_factor", 3);
	}

	/** 상태 일괄 갱신, 배치 이동 한 번의 건수 */
	public static int getBatchSize() {
		return getInt("batch_size", 100);
	}

	/** 평균 대기 시간 통계 (설정 값, 기본 0) */
	public static int getWaitCount() {
		return getInt("wait_count", 0);
	}

	public static int getTotalWaitTime() {
		return getInt("total_wait_time", 0);
	}

	/** 큐 감시 주기(초) */
	public static int getQueueMonitorInterval() {
		return getInt("queue_monitor_interval", 1);
	}

	/** GC 주기(분) */
	public static int getGcInterval() {
		return getInt("gc_interval", 10);
	}

	/** 유형별 발송(sender), 결과 수신(receiver) 사용 Y/N */
	public static String getXmsSenderFlag() {
		return get("xms_sender", "Y");
	}

	public static String getXmsReceiverFlag() {
		return get("xms_receiver", "Y");
	}

	public static String getAltSenderFlag() {
		return get("alt_sender", "Y");
	}

	public static String getAltReceiverFlag() {
		return get("alt_receiver", "Y");
	}

	public static String getRcsSenderFlag() {
		return get("rcs_sender", "Y");
	}

	public static String getRcsReceiverFlag() {
		return get("rcs_receiver", "Y");
	}

	/** 발송 일시 정지 */
	public static boolean isSendBlocked() {
		return getBoolean("send_blocked", false);
	}

	/** 배치 주기(초) */
	public static int getBatchInterval() {
		return getInt("batch_interval", 30);
	}

	/** 배치 이동 단계 사용 */
	public static boolean isBatchSendEnabled() {
		return getBoolean("batch_send", false);
	}

	/** BATCH: 묶음 이동, 그 밖: 한 건씩 이동 */
	public static String getSendMode() {
		return get("send_mode", "REALTIME");
	}

	/** 보낸 뒤 이 시간(시)까지 결과가 없는 행은 이력 테이블로 옮긴다 */
	public static int getReportWaitHours() {
		return getInt("report_wait_hours", 72);
	}

	/** 스레드 중지 플래그 (종료할 때 켠다) */
	public static boolean isQueueMonitorStopped() {
		return getBoolean("queue_monitor_stop", false);
	}

	public static void setQueueMonitorStopped(boolean stop) {
		set("queue_monitor_stop", String.valueOf(stop));
	}

	public static boolean isBatchPollingStopped() {
		return getBoolean("batch_polling_stop", false);
	}

	public static void setBatchPollingStopped(boolean stop) {
		set("batch_polling_stop", String.valueOf(stop));
	}

	public static boolean isServerStatusStopped() {
		return getBoolean("server_status_stop", false);
	}

	public static void setServerStatusStopped(boolean stop) {
		set("server_status_stop", String.valueOf(stop));
	}

	/** 스레드 생존 표시 */
	public static void setQueueMonitorAlive(boolean alive) {
		set("queue_monitor_alive", String.valueOf(alive));
	}

	public static void setBatchPollingAlive(boolean alive) {
		set("batch_polling_alive", String.valueOf(alive));
	}

	public static void setServerStatusAlive(boolean alive) {
		set("server_status_alive", String.valueOf(alive));
	}

	/** 재시작 요청 (QueueMonitorThread, BatchPollingThread 가 풀을 다시 만든 뒤 켠다) */
	public static void setXmsQueueFlag(boolean flag) {
		set("xms_queue_flag", String.valueOf(flag));
	}

	public static void setAltQueueFlag(boolean flag) {
		set("alt_queue_flag", String.valueOf(flag));
	}

	public static void setRcsQueueFlag(boolean flag) {
		set("rcs_queue_flag", String.valueOf(flag));
	}

	public static void setXmsSendFlag(boolean flag) {
		set("xms_send_flag", String.valueOf(flag));
	}

	public static void setAltSendFlag(boolean flag) {
		set("alt_send_flag", String.valueOf(flag));
	}

	public static void setRcsSendFlag(boolean flag) {
		set("rcs_send_flag", String.valueOf(flag));
	}

	public static void setReceiveFlag(boolean flag) {
		set("receive_flag", String.valueOf(flag));
	}

	// ---------------------------------------------------------------- start
}
