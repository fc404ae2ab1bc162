package kr.co.belsano.config;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.Map;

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

	private static final Map<String, String> values = new LinkedHashMap<>();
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
		String value = get(key, defaultValue ? "Y" : "N").toUpperCase();
		return value.equals("Y") || value.equals("YES") || value.equals("TRUE") || value.equals("ON") || value.equals("1");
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

	// ---------------------------------------------------------------- 001 part: runtime

	// ---------------------------------------------------------------- 002 part: sql

	// ---------------------------------------------------------------- 002 part: runtime

	// ---------------------------------------------------------------- start
}
