// Stand-in for the carrier gateway, a server that cannot be had here (see the class comment).
package gateway;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the carrier gateway, a server that cannot be had here. JDK only, on 127.0.0.1, for the 001 and
 * 002 agents alike. Packets are "BEGIN CMD", "NAME:value" lines and "END".
 * - AUTH / AUTHR: CODE 100 and a new salt in DATA.
 * - CONNECT: checks ID and PASSWORD against its accounts: plain after no AUTH; after AUTH either AES128
 *   (Base64 of AES/CBC/PKCS5, zero IV, key = password + salt cut to 16 bytes, NUL padded) or ON (hex SHA-256 of
 *   salt + password). CODE 100, or 200 and the line is closed. REPORTLINE:Y makes the line a report line of that ID.
 * - PING: PONG with the same KEY (never encrypted).
 * - SEND, URL, MMS (001) and SEND, MMS, ALT, RCS (002): values decrypted (AES128: all but IMAGE; ON: RECEIVERNUM,
 *   AES/ECB with the first 16 bytes of SHA-256(salt + encrypt key)); answered with KEY, CODE, DATA: 100 when well
 *   formed, else 204 no KEY, 201 RECEIVERNUM missing or not digits, 202 no content (text, Base64 IMAGE, ALT sender
 *   key and template, RCS brand key and message base id).
 * - Each accepted message gets a REPORT about a second later on a report line of the same ID: KEY, CODE 1000
 *   (receiver number starting with 01) or 404 (other numbers), DATA, DATE, NET (number prefix: 001 INFOV3 keeps it in
 *   an int column), TYPE, FALLBACK (as sent). It waits
 *   for the ACK with that KEY; without one the report goes back to the queue and the line is closed.
 * Answers are UTF-8; on AES128 lines send answers and reports are encrypted, AUTH/CONNECT answers are not.
 * Reports go to the lines of the sending ID, so each agent type logs in with its own ID (as with one account per
 * service at the carrier): default accounts agent (001), xms, alt, rcs, all with password agent.
 * Start: java -cp target/backend.jar gateway.GatewayStandIn [port] [id:password,...] [encrypt key]
 */
public class GatewayStandIn {

	private final ServerSocket server;
	private final Map<String, String> accounts = new ConcurrentHashMap<>();
	private final String encryptKey;
	private final Map<String, BlockingQueue<Report>> reports = new ConcurrentHashMap<>();
	private final Set<Socket> sockets = ConcurrentHashMap.newKeySet();
	/** every packet received, with its values decrypted */
	public final List<String> received = Collections.synchronizedList(new ArrayList<>());

	private record Report(long due, String key, String[] fields) {
	}

	public GatewayStandIn(int port, String encryptKey, String... accounts) throws IOException {
		this.server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		this.encryptKey = encryptKey;
		for (String account : accounts) {
			String[] pair = account.split(":", 2);
			this.accounts.put(pair[0], pair[1]);
		}
	}

	public static void main(String[] args) throws Exception {
		GatewayStandIn gw = new GatewayStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 9001, args.length > 2 ? args[2] : "",
				(args.length > 1 ? args[1] : "agent:agent,xms:agent,alt:agent,rcs:agent").split(","));
		System.out.println("[GW] listening on 127.0.0.1:" + gw.getPort());
		gw.start().join();
	}

	public int getPort() {
		return server.getLocalPort();
	}

	public Thread start() {
		Thread t = new Thread(() -> {
			try {
				while (true) {
					Socket s = server.accept();
					sockets.add(s);
					Thread line = new Thread(() -> new Line(s).run(), "GW-LINE");
					line.setDaemon(true);
					line.start();
				}
			} catch (IOException e) {
				// closed by stop()
			}
		}, "GW-ACCEPT");
		t.setDaemon(true);
		t.start();
		return t;
	}

	public void stop() throws IOException {
		server.close();
		for (Socket s : sockets) {
			s.close();
		}
	}

	private void log(String text) {
		received.add(text);
		System.out.println("[GW] " + text);
	}

	/** one connection */
	private class Line {
		private final Socket socket;
		private InputStream in;
		private OutputStream out;
		private final BlockingQueue<String> acks = new LinkedBlockingQueue<>();
		private String salt;
		private String mode = "";
		private byte[] key;
		private String id = "";

		Line(Socket socket) {
			this.socket = socket;
		}

		void run() {
			try (socket) {
				in = new BufferedInputStream(socket.getInputStream());
				out = socket.getOutputStream();
				List<String[]> p;
				while ((p = readPacket()) != null) {
					String cmd = p.get(0)[1];
					switch (cmd) {
						case "AUTH", "AUTHR" -> {
							salt = "S" + (100000 + new Random().nextInt(900000));
							log(cmd);
							write(false, "ACK", "CODE", "100", "DATA", salt);
						}
						case "CONNECT" -> {
							if (!connect(p)) {
								return;
							}
						}
						case "PING" -> write(false, "PONG", "KEY", raw(p, "KEY"));
						case "ACK" -> {
							log("ACK KEY:" + value(p, "KEY") + " CODE:" + value(p, "CODE"));
							acks.offer(value(p, "KEY"));
						}
						case "SEND", "URL", "MMS", "ALT", "RCS" -> send(cmd, p);
						default -> write(false, "ACK", "CODE", "205", "DATA", "Unknown command " + cmd);
					}
				}
			} catch (Exception e) {
				// the agent closed the line
			} finally {
				sockets.remove(socket);
			}
		}

		private boolean connect(List<String[]> p) throws Exception {
			id = raw(p, "ID");
			String password = accounts.get(id);
			String given = raw(p, "PASSWORD");
			boolean ok = false;
			if (password != null && salt == null) {
				ok = given.equals(password);
			} else if (password != null && given.equals(HexFormat.of().formatHex(sha256(salt + password)))) {
				mode = "ON";
				key = Arrays.copyOf(sha256(salt + encryptKey), 16);
				ok = true;
			} else if (password != null) {
				mode = "AES128";
				key = Arrays.copyOf((password + salt).getBytes(StandardCharsets.UTF_8), 16);
				try {
					ok = password.equals(decrypt(given));
				} catch (Exception e) {
					ok = false;
				}
			}
			log("CONNECT ID:" + id + " REPORTLINE:" + raw(p, "REPORTLINE") + " MODE:" + (mode.isEmpty() ? "OFF" : mode) + " -> " + (ok ? "100" : "200"));
			write(false, "ACK", "CODE", ok ? "100" : "200", "DATA", ok ? "Success" : "Invalid ID or password");
			if (ok && raw(p, "REPORTLINE").equals("Y")) {
				Thread pusher = new Thread(this::pushReports, "GW-REPORT");
				pusher.setDaemon(true);
				pusher.start();
			}
			return ok;
		}

		private void send(String cmd, List<String[]> p) throws Exception {
			StringBuilder text = new StringBuilder(cmd);
			// files: a FILE line (002) then its IMAGE lines; 001 sends IMAGE lines only
			List<String> files = new ArrayList<>();
			List<ByteArrayOutputStream> images = new ArrayList<>();
			boolean imageOk = true;
			for (String[] f : p.subList(1, p.size())) {
				if (f[0].equals("FILE") || (f[0].equals("IMAGE") && files.isEmpty())) {
					files.add(f[0].equals("FILE") ? plain(f[0], f[1]) : "image");
					images.add(new ByteArrayOutputStream());
				}
				if (f[0].equals("IMAGE")) {
					try {
						images.get(images.size() - 1).write(Base64.getDecoder().decode(f[1]));
					} catch (IllegalArgumentException e) {
						imageOk = false;
					}
				} else if (!f[0].equals("FILE")) {
					text.append(' ').append(f[0]).append(':').append(plain(f[0], f[1]));
				}
			}
			for (int i = 0; i < files.size(); i++) {
				text.append(" FILE:").append(files.get(i)).append(" (").append(images.get(i).size()).append(" bytes)");
			}
			String msgKey = value(p, "KEY");
			String phone = value(p, "RECEIVERNUM");
			String data = value(p, "DATA");
			boolean content = switch (cmd) {
				case "MMS" -> !files.isEmpty() && imageOk;
				case "ALT" -> !value(p, "SENDERKEY").isEmpty() && !value(p, "TEMPLATECODE").isEmpty() && !(data + value(p, "JSON")).isEmpty();
				case "RCS" -> !value(p, "BRANDKEY").isEmpty() && !value(p, "MESSAGEBASEID").isEmpty() && !(data + value(p, "JSON")).isEmpty();
				default -> !data.isEmpty() && imageOk;
			};
			String code = msgKey.isEmpty() ? "204" : !phone.matches("[0-9]+") ? "201" : !content ? "202" : "100";
			log(text + " -> " + code);
			write(mode.equals("AES128"), "ACK", "KEY", msgKey, "CODE", code, "DATA", code.equals("100") ? "Success" : "Refused");
			if (code.equals("100")) {
				boolean delivered = phone.startsWith("01");
				String type = cmd.equals("SEND") || cmd.equals("URL") ? "SMS" : cmd;
				String fallback = value(p, "FALLBACK").isEmpty() ? "N" : value(p, "FALLBACK");
				reports.computeIfAbsent(id, k -> new LinkedBlockingQueue<>()).add(new Report(System.currentTimeMillis() + 1000, msgKey,
						new String[] { "KEY", msgKey, "CODE", delivered ? "1000" : "404", "DATA", delivered ? "Delivered" : "No such subscriber",
								"DATE", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()), "NET", phone.substring(0, Math.min(3, phone.length())), "TYPE", type, "FALLBACK", fallback }));
			}
		}

		private void pushReports() {
			BlockingQueue<Report> queue = reports.computeIfAbsent(id, k -> new LinkedBlockingQueue<>());
			try {
				while (!socket.isClosed()) {
					Report r = queue.poll(1, TimeUnit.SECONDS);
					if (r == null) {
						continue;
					}
					Thread.sleep(Math.max(0, r.due() - System.currentTimeMillis()));
					acks.clear();
					log("REPORT KEY:" + r.key() + " CODE:" + r.fields()[3] + " TYPE:" + r.fields()[11]);
					write(mode.equals("AES128"), "REPORT", r.fields());
					if (!r.key().equals(acks.poll(60, TimeUnit.SECONDS))) {
						queue.add(r);
						socket.close();
					}
				}
			} catch (Exception e) {
				// line closed
			}
		}

		private List<String[]> readPacket() throws IOException {
			List<String[]> p = new ArrayList<>();
			String line;
			while ((line = readLine()) != null) {
				if (line.startsWith("BEGIN ")) {
					p.clear();
					p.add(new String[] { "BEGIN", line.substring(6).trim() });
				} else if (line.startsWith("END") && !p.isEmpty()) {
					return p;
				} else if (line.indexOf(':') > 0 && !p.isEmpty()) {
					p.add(line.split(":", 2));
				}
			}
			return null;
		}

		// one line of bytes: UTF-8 when valid, else EUC-KR (001 sends KSC5601)
		private String readLine() throws IOException {
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			int c;
			while ((c = in.read()) != -1 && c != '\n') {
				b.write(c);
			}
			if (c == -1 && b.size() == 0) {
				return null;
			}
			String line = decode(b.toByteArray());
			return line.endsWith("\r") ? line.substring(0, line.length() - 1) : line;
		}

		// a value as sent (AUTH, CONNECT and PING are never encrypted)
		private String raw(List<String[]> p, String name) {
			return p.stream().skip(1).filter(f -> f[0].equals(name)).map(f -> f[1]).findFirst().orElse("");
		}

		// all values of a field, decrypted, DATA lines joined with CRLF
		private String value(List<String[]> p, String name) throws Exception {
			List<String> values = new ArrayList<>();
			for (String[] f : p.subList(1, p.size())) {
				if (f[0].equals(name)) {
					values.add(plain(name, f[1]));
				}
			}
			return String.join("\r\n", values);
		}

		private String plain(String name, String v) throws Exception {
			if (mode.equals("AES128") && !name.equals("IMAGE")) {
				return decrypt(v);
			}
			if (mode.equals("ON") && name.equals("RECEIVERNUM")) {
				Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
				c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
				return decode(c.doFinal(Base64.getDecoder().decode(v)));
			}
			return v;
		}

		private String decrypt(String v) throws Exception {
			return decode(aes(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(v)));
		}

		private byte[] aes(int op, byte[] bytes) throws Exception {
			Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
			c.init(op, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
			return c.doFinal(bytes);
		}

		private void write(boolean encrypted, String cmd, String... fields) throws Exception {
			StringBuilder sb = new StringBuilder("BEGIN ").append(cmd).append("\r\n");
			for (int i = 0; i < fields.length; i += 2) {
				if (!fields[i + 1].isEmpty()) {
					String v = encrypted ? Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, fields[i + 1].getBytes(StandardCharsets.UTF_8))) : fields[i + 1];
					sb.append(fields[i]).append(':').append(v).append("\r\n");
				}
			}
			sb.append("END\r\n");
			synchronized (this) {
				out.write(sb.toString().getBytes(StandardCharsets.UTF_8));
				out.flush();
			}
		}
	}

	private static String decode(byte[] bytes) {
		try {
			return StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes)).toString();
		} catch (CharacterCodingException e) {
			return new String(bytes, Charset.forName("EUC-KR"));
		}
	}

	private static byte[] sha256(String text) throws Exception {
		return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
	}
}
