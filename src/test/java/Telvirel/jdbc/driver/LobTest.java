/*
 * Tests Blob and Clob reads, writes, appends, streams and truncation over a cmp channel, whose
 * lobSize shows the stored size after each change. Positions are 1-based. Blob lengths count bytes
 * and Clob lengths count characters.
 */
package Telvirel.jdbc.driver;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.EOFException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.sql.SQLException;

import org.junit.jupiter.api.Test;

/**
 * Blob and Clob over the in-memory stand-in channel.
 */
class LobTest {

	private final cmp channel = new cmp();

	private Blob blob(long locator) throws SQLException {
		Blob blob = new Blob();
		// init binds the locator and channel, and open must follow before the blob is used.
		blob.init(locator, channel);
		blob.open();
		return blob;
	}

	@Test
	void blobWritesReadsMeasuresAndTruncates() throws Exception {
		Blob blob = blob(1);
		// setBytes returns the number of bytes written, 11. Position 7 is the start of "world".
		assertEquals(11, blob.setBytes(1, "hello world".getBytes()));
		assertEquals("world", new String(blob.getBytes(7, 5)));
		// Writing at length + 1 appends, so the length grows from 11 to 13.
		try (OutputStream out = blob.setBinaryStream(blob.length() + 1)) {
			out.write("!!".getBytes());
		}
		assertEquals(13, blob.length());
		try (InputStream in = blob.getBinaryStream()) {
			assertEquals('h', in.read());
			// After 'h' is read, skipping 3 bytes leaves "o world!!".
			assertEquals(3, in.skip(3));
			assertEquals("o world!!", new String(in.readAllBytes()));
		}
		assertEquals("wor", new String(blob.getBinaryStream(7, 3).readAllBytes()));
		blob.truncate(5);
		assertEquals(5, blob.length());
		// Asking for 100 bytes past the end returns only the 5 that remain.
		assertArrayEquals("hello".getBytes(), blob.getBytes(1, 100));
		assertEquals(5, channel.lobSize(1));
	}

	@Test
	void clobWritesReadsMeasuresAndTruncatesKoreanText() throws Exception {
		Clob clob = new Clob(2, channel);
		// The length counts characters: three Hangul characters, a space and "abc" make 7.
		assertEquals(7, clob.setString(1, "가나다 abc"));
		assertEquals(7, clob.length());
		assertEquals("나다 ", clob.getSubString(2, 3));
		Writer writer = clob.setCharacterStream(clob.length() + 1);
		writer.write(" 라마");
		writer.flush();
		StringBuilder read = new StringBuilder();
		try (Reader reader = clob.getCharacterStream()) {
			for (int c; (c = reader.read()) != -1;) read.append((char) c);
		}
		assertEquals("가나다 abc 라마", read.toString());
		char[] tail = new char[10];
		// After the append the text has 10 characters, so reading from position 9 gets only "라마",
		// which is 2 characters.
		assertEquals(2, clob.getCharacterStream(9, 5).read(tail));
		clob.truncate(3);
		assertEquals("가나다", clob.toString());
		// 9 matches three Hangul characters stored at three bytes each in UTF-8.
		assertEquals(9, channel.lobSize(2));
	}

	@Test
	void readPastTheEndFails() throws Exception {
		Blob blob = blob(3);
		blob.setBytes(1, "abc".getBytes());
		try (InputStream in = blob.getBinaryStream()) {
			// Skipping 4 bytes of a 3-byte blob throws instead of returning a shorter count.
			EOFException e = assertThrows(EOFException.class, () -> in.skip(4));
			assertEquals(SQLStates.mFixmsg[33], e.getMessage());
		}
		Clob clob = new Clob(4, channel);
		clob.setString(1, "가나");
		assertThrows(SQLException.class, () -> clob.getSubString(4, 1), "a channel failure is passed on");
	}

	@Test
	void streamAlreadyInUseFails() throws Exception {
		Blob blob = blob(5);
		blob.setBytes(1, "abc".getBytes());
		InputStream in = blob.getBinaryStream();
		// While an input stream is open, a new output stream and truncate are both refused.
		// Closing the stream lifts this.
		SQLException e = assertThrows(SQLException.class, () -> blob.setBinaryStream(1));
		assertEquals(103, e.getErrorCode());
		assertEquals(SQLStates.mFixmsg[31], e.getMessage());
		assertThrows(SQLException.class, () -> blob.truncate(1));
		in.close();
		blob.truncate(1);
		assertEquals(1, blob.length());
	}
}
