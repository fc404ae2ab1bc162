/*
 * Builds gateway packet text line by line. Each send builder writes a shared head (key, receiver,
 * callback, subject, this round's content type), then its own type fields, text and files, and
 * ends with a shared tail holding SUBID and FALLBACK. field is the one place that skips null or
 * empty values; when enc is set it writes Base64 of the AES ciphertext, while the log buffer gets
 * the plain value. The round is chosen by sentCount: 0 picks the first slot, 1 the second and 2
 * the third.
 */
package kr.co.belsano.core.packet;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.file.Path;
import java.util.Base64;

import kr.co.belsano.config.AppConfig;
import kr.co.belsano.core.data.vo.MessageVO;
import kr.co.belsano.crypto.AesCipher;

/**
 * 게이트웨이 패킷 텍스트: "BEGIN CMD", "NAME:value" 줄들, "END" (줄 끝 CRLF).
 * 암호화 세션(enc)이면 BEGIN 다음의 값은 Base64(AES(value)) 이다. 단 CONNECT 는 PASSWORD 만,
 * PING/PONG 은 암호화하지 않고, IMAGE 줄은 Base64 만 한다 (001 파트와 같은 규칙).
 */
public class PacketBuilder {

	private static final String CRLF = "\r\n";
	/**
	 * Base64 image text is cut into IMAGE lines of at most 256 characters, so 600 characters give
	 * lines of 256, 256 and 88.
	 */
	private static final int IMAGE_LINE = 256;

	public static String buildAuth(Request r) {
		return "BEGIN AUTH" + CRLF + "VERSION:" + r.protocolVersion + CRLF + "END" + CRLF;
	}

	/**
	 * Only PASSWORD is encrypted here; ID, REPORTLINE and VERSION always go out as plain text.
	 */
	public static String buildConnect(boolean enc, AesCipher cipher, Request r) throws Exception {
		return "BEGIN CONNECT" + CRLF + "ID:" + r.uid + CRLF
				+ "PASSWORD:" + (enc ? encrypt(cipher, r.password, "UTF-8") : r.password) + CRLF
				+ "REPORTLINE:" + r.flag + CRLF + "VERSION:" + r.protocolVersion + CRLF + "END" + CRLF;
	}

	public static String buildPing(boolean enc, AesCipher cipher, Request r) {
		return "BEGIN PING" + CRLF + "KEY:" + r.sequence + CRLF + "END" + CRLF;
	}

	public static String buildPong(Request r) {
		return "BEGIN PONG" + CRLF + "KEY:" + r.sequence + CRLF + "END" + CRLF;
	}

	public static void buildReportAck(boolean enc, AesCipher cipher, StringBuffer out, Message res) throws Exception {
		out.append("BEGIN ACK").append(CRLF);
		// A null log buffer means the ACK fields are not logged, but they are still encrypted when
		// enc is set.
		field(enc, cipher, "UTF-8", out, null, "KEY", res.getMsgKey());
		field(enc, cipher, "UTF-8", out, null, "CODE", res.getCode());
		field(enc, cipher, "UTF-8", out, null, "DATA", res.getData());
		out.append("END").append(CRLF);
	}

	/** SMS/LMS: BEGIN SEND. payload 는 DATA 줄을 모으는 데 쓴다 */
	public static void buildSms(String tag, boolean enc, AesCipher cipher, MessageVO m, Request r, StringBuffer out, StringBuffer payload, StringBuffer log) throws Exception {
		String cs = AppConfig.getSmsCharset();
		head("SEND", enc, cipher, cs, m, out, log);
		// DATA lines are written to payload first and then appended to out after the head, so the
		// caller's payload buffer also holds them.
		text(enc, cipher, cs, payload, log, m.getXmsText());
		out.append(payload);
		tail(enc, cipher, cs, m, out, log);
	}

	public static void buildMms(String tag, boolean enc, AesCipher cipher, MessageVO m, Request r, StringBuffer out, ByteBuffer media, StringBuffer log) throws Exception {
		String cs = AppConfig.getMmsCharset();
		head("MMS", enc, cipher, cs, m, out, log);
		text(enc, cipher, cs, out, log, m.getXmsText());
		files(enc, cipher, cs, m, out, media, log);
		tail(enc, cipher, cs, m, out, log);
	}

	public static void buildAlt(String tag, boolean enc, AesCipher cipher, MessageVO m, Request r, StringBuffer out, ByteBuffer media, StringBuffer log) throws Exception {
		String cs = AppConfig.getAltCharset();
		head("ALT", enc, cipher, cs, m, out, log);
		field(enc, cipher, cs, out, log, "COUNTRYCODE", m.getAltCountryCode());
		field(enc, cipher, cs, out, log, "SENDERKEY", m.getAltSenderKey());
		field(enc, cipher, cs, out, log, "TEMPLATECODE", m.getAltTemplateCode());
		field(enc, cipher, cs, out, log, "JSON", m.getAltJson());
		text(enc, cipher, cs, out, log, m.getXmsText());
		files(enc, cipher, cs, m, out, media, log);
		tail(enc, cipher, cs, m, out, log);
	}

	public static void buildRcs(String tag, boolean enc, AesCipher cipher, MessageVO m, Request r, StringBuffer out, ByteBuffer media, StringBuffer log) throws Exception {
		String cs = AppConfig.getRcsCharset();
		head("RCS", enc, cipher, cs, m, out, log);
		field(enc, cipher, cs, out, log, "BRANDKEY", m.getRcsBrandKey());
		field(enc, cipher, cs, out, log, "MESSAGEBASEID", m.getRcsMessageBaseId());
		field(enc, cipher, cs, out, log, "JSON", m.getRcsJson());
		text(enc, cipher, cs, out, log, m.getXmsText());
		files(enc, cipher, cs, m, out, media, log);
		tail(enc, cipher, cs, m, out, log);
	}

	// 공통 앞부분: 이번 회차(SENT_COUNT + 1)의 CONTENTS_TYPE 을 보낸다
	private static void head(String cmd, boolean enc, AesCipher cipher, String cs, MessageVO m, StringBuffer out, StringBuffer log) throws Exception {
		out.append("BEGIN ").append(cmd).append(CRLF);
		log.append("BEGIN ").append(cmd).append(CRLF);
		field(enc, cipher, cs, out, log, "KEY", String.valueOf(m.getMsgKey()));
		field(enc, cipher, cs, out, log, "RECEIVERNUM", m.getPhone());
		field(enc, cipher, cs, out, log, "CALLBACK", m.getCallback());
		field(enc, cipher, cs, out, log, "SUBJECT", m.getXmsSubject());
		// Content type for the current round: with sentCount 1, contentsType2 is sent.
		field(enc, cipher, cs, out, log, "CONTENTTYPE", slot(m.getSentCount(), m.getContentsType1(), m.getContentsType2(), m.getContentsType3()));
	}

	// 공통 뒷부분: 다음 회차 MSG_TYPE 이 있으면 FALLBACK:Y
	private static void tail(boolean enc, AesCipher cipher, String cs, MessageVO m, StringBuffer out, StringBuffer log) throws Exception {
		field(enc, cipher, cs, out, log, "SUBID", m.getSubId());
		// Looks one round ahead. With sentCount 0 it checks msgType2, and with sentCount 2 slot
		// gets 3 and returns "", so FALLBACK is N.
		String next = slot(m.getSentCount() + 1, m.getMsgType1(), m.getMsgType2(), m.getMsgType3());
		field(enc, cipher, cs, out, log, "FALLBACK", next.isEmpty() ? "N" : "Y");
		out.append("END").append(CRLF);
		log.append("END").append(CRLF);
	}

	private static String slot(int sentCount, String first, String second, String third) {
		// A sentCount outside 0 to 2 yields "", and a null slot value is also turned into "".
		String value = sentCount == 0 ? first : sentCount == 1 ? second : sentCount == 2 ? third : "";
		return value == null ? "" : value;
	}

	// 평문은 텍스트 한 줄에 DATA 한 줄, 암호문은 DATA 한 줄
	private static void text(boolean enc, AesCipher cipher, String cs, StringBuffer out, StringBuffer log, String text) throws Exception {
		if (text == null || text.isEmpty()) {
			return;
		}
		// When encrypting, the whole text, newlines included, becomes one encrypted DATA value.
		if (enc) {
			field(enc, cipher, cs, out, log, "DATA", text);
			return;
		}
		// The -1 limit keeps trailing empty pieces, so "a\n" gives DATA:a and then an empty DATA:
		// line. These lines skip field's empty-value check.
		for (String line : text.split("\r?\n", -1)) {
			out.append("DATA:").append(line).append(CRLF);
			log.append("DATA:").append(line).append(CRLF);
		}
	}

	// XMS_FILE_NAME_1..3: 파일마다 FILE 줄과 Base64 IMAGE 줄들 (IMAGE 는 암호화하지 않는다)
	private static void files(boolean enc, AesCipher cipher, String cs, MessageVO m, StringBuffer out, ByteBuffer media, StringBuffer log) throws Exception {
		for (String name : new String[] { m.getXmsFileName1(), m.getXmsFileName2(), m.getXmsFileName3() }) {
			if (name == null || name.isEmpty()) {
				continue;
			}
			// The shared buffer is reset before each file so a shorter file does not carry over
			// bytes from the previous one.
			media.clear();
			try (FileChannel ch = FileChannel.open(Path.of(name))) {
				// A file bigger than the buffer throws, which aborts building the whole packet.
				if (ch.size() > media.capacity()) {
					throw new IOException("file too large: " + name);
				}
				// Reads until the buffer is full or read returns 0 or -1 at end of file.
				while (media.hasRemaining() && ch.read(media) > 0) {
				}
			}
			media.flip();
			byte[] bytes = new byte[media.remaining()];
			media.get(bytes);
			// FILE carries only the last path element, not the directory.
			field(enc, cipher, cs, out, log, "FILE", Path.of(name).getFileName().toString());
			String image = Base64.getEncoder().encodeToString(bytes);
			for (int i = 0; i < image.length(); i += IMAGE_LINE) {
				out.append("IMAGE:").append(image, i, Math.min(image.length(), i + IMAGE_LINE)).append(CRLF);
			}
			// The log records only the byte count, never the image data.
			log.append("IMAGE:(").append(bytes.length).append(" bytes)").append(CRLF);
		}
	}

	private static void field(boolean enc, AesCipher cipher, String cs, StringBuffer out, StringBuffer log, String name, String value) throws Exception {
		if (value == null || value.isEmpty()) {
			return;
		}
		// The value is encrypted in charset cs, which differs by message type, while the log line
		// keeps the plain value.
		out.append(name).append(':').append(enc ? encrypt(cipher, value, cs) : value).append(CRLF);
		if (log != null) {
			log.append(name).append(':').append(value).append(CRLF);
		}
	}

	private static String encrypt(AesCipher cipher, String value, String cs) throws Exception {
		// The string is encoded in cs before encryption, and the ciphertext bytes are then
		// Base64-encoded into text that fits on one line.
		return Base64.getEncoder().encodeToString(cipher.encrypt(value.getBytes(cs)));
	}
}
