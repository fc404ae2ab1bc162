// Stand-in for a helper of the vendor JDBC driver: the real driver talks to a database server that
// cannot be had here. Only what Clob uses, over the channel's charset.
package Telvirel.jdbc.driver;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CoderResult;
import java.sql.SQLException;

/**
 * Converts between chars and the bytes the server stores CLOB text in.
 */
final class ABEncoder {
	private final Charset mCharset;

	ABEncoder(Charset aCharset) {
		mCharset = aCharset;
	}

	int maxBytesPerChar() {
		return (int) Math.ceil(mCharset.newEncoder().maxBytesPerChar());
	}

	void encode(CharBuffer aIn, ByteBuffer aOut) throws SQLException {
		check(mCharset.newEncoder().encode(aIn, aOut, true));
	}

	void decode(ByteBuffer aIn, CharBuffer aOut, boolean aEnd) throws SQLException {
		check(mCharset.newDecoder().decode(aIn, aOut, aEnd));
	}

	private static void check(CoderResult aResult) throws SQLException {
		if (aResult.isError() || aResult.isOverflow()) throw new SQLException("cannot convert LOB text: " + aResult);
	}
}
