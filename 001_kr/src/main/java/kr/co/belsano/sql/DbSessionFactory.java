/*
 * Picks a new SqlProvider class for each call from the normalized DB type and the table type.
 */
package kr.co.belsano.sql;

import kr.co.belsano.config.AppConfig;

/**
 * DB 종류와 AppConfig.getTableType()(NEW, INFO, INFOV3)에 맞는 SqlProvider 를 만든다.
 * NEW 가 아닌 다른 값(OLD 등)은 NEW 구조를 쓴다. name 은 요청한 스레드 이름.
 */
public class DbSessionFactory {

	public static SqlProvider getSqlProvider(String name, String dbType) {
		// The type is trimmed and upper-cased, so " oracle " selects ORACLE; null becomes empty
		// and falls to the unknown-type error.
		String db = dbType == null ? "" : dbType.trim().toUpperCase();
		String mode = AppConfig.getTableType();
		// INFOV3 accepts only MYSQL and MARIADB, and every other DB type throws.
		if (mode.equals("INFOV3")) {
			if (db.equals("MYSQL") || db.equals("MARIADB")) {
				return new MessageTableManager4();
			}
			throw new IllegalArgumentException("INFOV3 table type is not supported for " + dbType);
		}
		// Each DB case below returns the INFO provider when the table type is INFO, and the NEW
		// provider otherwise.
		boolean info = mode.equals("INFO");
		switch (db) {
			case "ORACLE":     return info ? new SchemaManager2()          : new OracleMmsSql();
			case "TIBERO":     return info ? new SchemaManager2()          : new SmsSchemaManager();
			case "TELVIREL":   return info ? new MessageDbSchema()         : new MessageTableManager3();
			case "MYSQL":
			case "MARIADB":    return info ? new SmsTableManager()         : new MessageTableManager5();
			case "MSSQL":      return info ? new SmsDbQueries()            : new SmsSqlProvider();
			case "SYBASE":     return info ? new MessageTableManager()     : new MessageSqlBuilder();
			case "INFORMIX":   return info ? new TransactionTableManager() : new MessageSqlManager();
			case "DB2":        return info ? new TranTableManager2()       : new SmsDbHandler();
			case "AS400":      return info ? new SchemaManager()           : new SmsQueryBuilder();
			case "CUBRID":     return info ? new TranTableManager()        : new SmsSqlBuilder();
			case "POSTGRESQL": return info ? new MessageTableManager6()    : new MessageTableSchema();
			default: throw new IllegalArgumentException("Unknown DB type: " + dbType);
		}
	}
}
