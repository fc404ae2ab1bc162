// Stand-in for a helper of the vendor JDBC driver: the real driver talks to a database server that
// cannot be had here. Only what Blob uses.
package Telvirel.jdbc.driver;

import java.sql.SQLException;

/**
 * Throws the driver's SQLExceptions; the short code becomes the vendor error code.
 */
final class ex {
	private ex() {
	}

	static void exception(short aCode) throws SQLException {
		switch (aCode) {
		case 21: throw new SQLException("no LOB locator", "HY000", aCode);
		case 30: throw new SQLException("feature not supported", "0A000", aCode);
		case 32: throw new SQLException("invalid LOB locator or position", "HY000", aCode);
		case 47: throw new SQLException("LOB length is unknown", "HY000", aCode);
		case 85: throw new SQLException("invalid position", "22003", aCode);
		case 103: throw new SQLException("LOB is in use", "HY000", aCode);
		default: throw new SQLException("driver error " + aCode, "HY000", aCode);
		}
	}

	static void test(boolean aFail, short aCode) throws SQLException {
		if (aFail) exception(aCode);
	}

	static void test(boolean aFail, short aCode, String aMsg) throws SQLException {
		if (aFail) throw new SQLException(aMsg, "HY000", aCode);
	}
}
