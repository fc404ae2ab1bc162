// Stand-in for the vendor JDBC driver's database channel: the real one talks to a database server
// that cannot be had here. This one keeps LOBs in memory by locator and has only what Blob and Clob
// call.
package Telvirel.jdbc.driver;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * In-memory LOB store. A locator not seen before is a new empty LOB, as if the server had just
 * created it; a freed locator fails from then on. Offsets and lengths are in bytes, except where
 * a method says chars. CLOB text is stored as UTF-8.
 */
class cmp {
	private static final Charset CHARSET = StandardCharsets.UTF_8;
	private static final byte[] FREED = new byte[0];

	private final Map<Long, byte[]> mLobs = new HashMap<>();
	private final ABEncoder mEncoder = new ABEncoder(CHARSET);

	ABEncoder getEncoder() {
		return mEncoder;
	}

	synchronized long lobSize(long aLocator) throws SQLException {
		return lob(aLocator).length;
	}

	synchronized int lobGet(long aLocator, long aOffset, byte[] aDst, int aDstOff, int aLength) throws SQLException {
		byte[] sLob = lob(aLocator);
		int sLen = Math.min(aLength, sLob.length - offset(sLob, aOffset));
		System.arraycopy(sLob, (int) aOffset, aDst, aDstOff, sLen);
		return sLen;
	}

	/**
	 * Replaces the bytes from aOffset to the old end (aOldLen, the caller's idea of the length) with
	 * the data, so the LOB then ends where the data ends. Returns the bytes written.
	 */
	synchronized int lobPut(long aLocator, long aOffset, long aOldLen, ByteBuffer aData) throws SQLException {
		byte[] sLob = lob(aLocator);
		int sLen = aData.remaining();
		sLob = Arrays.copyOf(sLob, offset(sLob, aOffset) + sLen);
		aData.get(sLob, (int) aOffset, sLen);
		mLobs.put(aLocator, sLob);
		return sLen;
	}

	synchronized void lobTruncate(long aLocator, long aOldLen, long aNewLen) throws SQLException {
		byte[] sLob = lob(aLocator);
		mLobs.put(aLocator, Arrays.copyOf(sLob, offset(sLob, aNewLen)));
	}

	synchronized void lobFree(long aLocator) {
		mLobs.put(aLocator, FREED);
	}

	synchronized long lobCharLength(long aLocator) throws SQLException {
		return new String(lob(aLocator), CHARSET).length();
	}

	/** Byte offset of a 0-based char position; the end of the text is the last valid one. */
	synchronized long lobBytePos(long aLocator, long aCharPos) throws SQLException {
		String sText = new String(lob(aLocator), CHARSET);
		if (aCharPos < 0 || aCharPos > sText.length()) throw new SQLException("char position " + aCharPos + " is outside the LOB");
		return sText.substring(0, (int) aCharPos).getBytes(CHARSET).length;
	}

	/**
	 * Copies up to aChars chars starting at a byte offset, as bytes. Returns the byte count and puts
	 * the char count in aOutChars[0], -1 at the end of the text.
	 */
	synchronized int lobGet2(long aLocator, long aBytePos, byte[] aDst, int aDstOff, int aChars, int[] aOutChars) throws SQLException {
		byte[] sLob = lob(aLocator);
		int sFrom = offset(sLob, aBytePos);
		String sText = new String(sLob, sFrom, sLob.length - sFrom, CHARSET);
		sText = sText.substring(0, Math.min(aChars, sText.length()));
		byte[] sBytes = sText.getBytes(CHARSET);
		System.arraycopy(sBytes, 0, aDst, aDstOff, sBytes.length);
		aOutChars[0] = (sText.isEmpty() && aChars > 0) ? -1 : sText.length();
		return sBytes.length;
	}

	/** As lobGet2 from a 0-based char position, but 0 chars at the end of the text. */
	synchronized int lobGet3(long aLocator, long aCharPos, byte[] aDst, int aDstOff, int aChars, int[] aOutChars) throws SQLException {
		int sBytes = lobGet2(aLocator, lobBytePos(aLocator, aCharPos), aDst, aDstOff, aChars, aOutChars);
		aOutChars[0] = Math.max(aOutChars[0], 0);
		return sBytes;
	}

	private byte[] lob(long aLocator) throws SQLException {
		if (aLocator == 0) throw new SQLException("no LOB locator");
		byte[] sLob = mLobs.computeIfAbsent(aLocator, k -> new byte[0]);
		if (sLob == FREED) throw new SQLException("LOB locator " + aLocator + " has been freed");
		return sLob;
	}

	private static int offset(byte[] aLob, long aOffset) throws SQLException {
		if (aOffset < 0 || aOffset > aLob.length) throw new SQLException("offset " + aOffset + " is outside the LOB");
		return (int) aOffset;
	}
}
