// Example for the vendored LOBs: runs Blob and Clob over the in-memory stand-in channel (cmp),
// since the vendor's database server cannot be had here.
package Telvirel.jdbc.driver;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.sql.SQLException;

/**
 * Writes, reads, measures and truncates a Blob and a Clob through their java.sql methods.
 */
public class LobExample {

	public static void main(String[] aArgs) throws Exception {
		cmp sChannel = new cmp();

		// A Blob the way the driver hands one out: bound to a locator, then opened.
		Blob sBlob = new Blob();
		sBlob.init(1, sChannel);
		sBlob.open();
		sBlob.setBytes(1, "hello world".getBytes(StandardCharsets.US_ASCII));
		System.out.println("blob length " + sBlob.length() + ", bytes 7..11 '" + ascii(sBlob.getBytes(7, 5)) + "'");
		try (OutputStream sOut = sBlob.setBinaryStream(sBlob.length() + 1)) {
			sOut.write("!!".getBytes(StandardCharsets.US_ASCII));
		}
		try (InputStream sIn = sBlob.getBinaryStream()) {
			System.out.println("blob after append '" + ascii(sIn.readAllBytes()) + "', length " + sBlob.length()
					+ " (channel " + sChannel.lobSize(1) + ")");
		}
		sBlob.truncate(5);
		System.out.println("blob truncated to 5 '" + ascii(sBlob.getBytes(1, 100)) + "'");
		sBlob.free();

		java.sql.Clob sClob = new Clob(2, sChannel);
		sClob.setString(1, "가나다 abc");
		System.out.println("clob '" + sClob + "' length " + sClob.length() + " chars (" + sChannel.lobSize(2)
				+ " bytes), chars 2..4 '" + sClob.getSubString(2, 3) + "'");
		Writer sWriter = sClob.setCharacterStream(sClob.length() + 1);
		sWriter.write(" 라마바");
		sWriter.flush(); // the Clob writer does not flush on close
		sWriter.close();
		StringBuilder sRead = new StringBuilder();
		try (Reader sReader = sClob.getCharacterStream()) {
			for (int c; (c = sReader.read()) != -1;) sRead.append((char) c);
		}
		System.out.println("clob read back '" + sRead + "' length " + sClob.length());
		sClob.truncate(3);
		System.out.println("clob truncated to 3 '" + sClob.getSubString(1, 10) + "'");
		sClob.free();
		try {
			sClob.length();
		} catch (SQLException e) {
			System.out.println("after free: " + e.getMessage());
		}
	}

	private static String ascii(byte[] aBytes) {
		return new String(aBytes, StandardCharsets.US_ASCII);
	}
}
