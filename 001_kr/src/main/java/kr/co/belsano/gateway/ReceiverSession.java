/*
 * Client side of a line-based text protocol over a TCP socket. It opens the socket, optionally
 * authenticates, logs in with CONNECT, then exchanges PING/PONG keepalives, reads packets and
 * sends ACKs. Every packet is a "BEGIN <type>" line, then NAME:VALUE lines, then an END line, and
 * reads turn it into a Hashtable with BEGIN holding the type. The encrypt mode from AppConfig
 * picks the path: "ON" uses owner auth data and LegacyCipher, "AES128" uses the session cipher
 * built in authenticate, and any other value sends values as plain text. Because reader, writer
 * and cipher are set by connect and authenticate, those must run before any other send or read.
 */
package kr.co.belsano.gateway;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.Socket;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.util.Hashtable;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import kr.co.belsano.SessionHost;
import kr.co.belsano.crypto.LegacyCipher;
import kr.co.belsano.config.AppConfig;
import kr.co.belsano.crypto.AesCipher;
import kr.co.belsano.crypto.AesCodec;
import kr.co.belsano.exception.GatewayException;
import kr.co.belsano.util.MessageLengthChecker;
import kr.co.belsano.util.StringUtil;

import org.slf4j.Logger;

/**
 * Holds one connection's socket streams and per-session crypto state; the owner supplies the name
 * used as the log prefix and stores auth data between calls.
 */
public class ReceiverSession {
    private SessionHost owner;
    private BufferedReader reader;
    private OutputStream writer;
    /**
     * Read timeout in milliseconds, applied to the socket in connect; a readLine blocking longer
     * than this raises a SocketTimeoutException, which the packet readers handle.
     */
    private int timeout = 20000;
    private Socket socket;
    private Logger logger = AppConfig.getLogManager().getLogger();
    /**
     * Stays null until authenticate succeeds in a mode other than "ON"; AES128 sends and reads
     * dereference it.
     */
    private AesCipher cipher = null;
    private String sessionKey = "";
    /**
     * Cleared at the start of every authenticate call and set only when the AUTH reply carries
     * CODE 100.
     */
    private boolean authenticated = false;

    /**
     * Only records the owner; no socket exists until connect is called.
     */
    public ReceiverSession(SessionHost owner) {
        this.setOwner(owner);
    }

    /**
     * Returns true only when the CONNECT reply has CODE 100. Any exception, including a failed
     * socket creation, is logged and gives false, so callers see one boolean for every failure.
     */
    public boolean connect(String host, int port, String id, String password) {
        try {
            this.logger.info("[" + this.owner.getName() + "]");
            this.logger.info("[" + this.owner.getName() + "] READY TO CREATE SOCKET [" + StringUtil.format(false, true, true, false, host) + ":" + port + "]");
            this.socket = null;
            this.socket = new Socket(host, port);
            this.socket.setSoTimeout(this.timeout);
            this.reader = new BufferedReader(new InputStreamReader(this.socket.getInputStream()));
            this.writer = this.socket.getOutputStream();
            this.logger.info("[" + this.owner.getName() + "] SUCCESS TO CREATE SOCKET");
            // Only the two encrypting modes need the AUTH exchange; in any other mode CONNECT goes
            // out with the password unchanged.
            if (AppConfig.getEncryptMode().toUpperCase().equals("ON") || AppConfig.getEncryptMode().toUpperCase().equals("AES128")) {
                this.authenticate(password);
                if (!this.authenticated) {
                    return false;
                }
            }

            // REPORTLINE is always "Y" on this path.
            boolean result = this.sendConnect(id, password, "Y");
            return result;
        } catch (Exception ex) {
            this.logger.error("[" + this.owner.getName() + "] SOCKET CREATE FAIL");
            return false;
        }
    }

    /**
     * Sends an AUTH packet carrying the version and reads the reply through readResponse, so PINGs
     * arriving first are answered. All exceptions are swallowed, so callers must check the
     * authenticated flag rather than expect a throw.
     */
    public void authenticate(String passkey) {
        this.authenticated = false;
        try {
            StringBuffer buffer = new StringBuffer();
            buffer.append("BEGIN AUTH" + MessageLengthChecker.getLineSeparator());
            buffer.append("VERSION:").append(AppConfig.getVersion()).append(MessageLengthChecker.getLineSeparator());
            buffer.append("END" + MessageLengthChecker.getLineSeparator());
            this.logger.info("[" + this.owner.getName() + "]");
            this.logger.info("[" + this.owner.getName() + "] BEGIN AUTH");
            this.logger.info("[" + this.owner.getName() + "] VERSION:" + AppConfig.getVersion());
            this.logger.info("[" + this.owner.getName() + "] END");

            this.writer.write(buffer.toString().getBytes(), 0, buffer.toString().getBytes().length);
            this.writer.flush();
            Hashtable result = this.readResponse();
            // On a read timeout the reply is empty, get returns null and the cast and equals
            // throw; the catch below then leaves authenticated false.
            if (!((String) result.get("CODE")).equals("100")) {
                this.logger.error("[" + this.owner.getName() + "] M-Gov Gateway Auth Fail");
            } else {
                // In "ON" mode the server's DATA is kept on the owner, where sendConnect prepends
                // it to the password before legacy encryption.
                if (AppConfig.getEncryptMode().toUpperCase().equals("ON")) {
                    this.owner.setAuthData((String) result.get("DATA"));
                } else {
                    // In AES128 mode the key is derived from the caller's password and the
                    // server's DATA, so each authentication yields a key tied to that reply.
                    this.sessionKey = StringUtil.makeKey(16, passkey, (String) result.get("DATA"));
                    // The cipher is rebuilt from the new sessionKey on every successful
                    // authenticate.
                    this.cipher = new AesCipher(AppConfig.getCipherSpec(), this.sessionKey);
                }
                this.authenticated = true;
            }
        } catch (Exception ex) {
            this.logger.error("[" + this.owner.getName() + "] Socket Connect Fail");
        }

    }

    /**
     * Turns the password according to the mode, sends the CONNECT packet and returns true only for
     * CODE 100. The log masks the ID and never prints the password line.
     */
    public boolean sendConnect(String id, String password, String reportLine) {
        try {
            StringBuffer buffer = new StringBuffer();
            if (AppConfig.getEncryptMode().toUpperCase().equals("ON")) {
                // Depends on authenticate having stored auth data on the owner first.
                password = LegacyCipher.encrypt(this.owner.getAuthData() + password);
            } else if (AppConfig.getEncryptMode().toUpperCase().equals("AES128")) {
                // If authenticate never set the cipher, this throws; the catch turns that into
                // false.
                password = AesCodec.encodeToString(this.cipher.encrypt(password));
            }

            buffer.append("BEGIN CONNECT" + MessageLengthChecker.getLineSeparator());
            buffer.append("ID:").append(id).append(MessageLengthChecker.getLineSeparator());
            buffer.append("PASSWORD:").append(password).append(MessageLengthChecker.getLineSeparator());
            buffer.append("REPORTLINE:").append(reportLine).append(MessageLengthChecker.getLineSeparator());
            buffer.append("VERSION:").append(AppConfig.getVersion()).append(MessageLengthChecker.getLineSeparator());
            buffer.append("END" + MessageLengthChecker.getLineSeparator());
            this.logger.debug("[" + this.owner.getName() + "]");
            this.logger.debug("[" + this.owner.getName() + "] BEGIN CONNECT");
            this.logger.debug("[" + this.owner.getName() + "] ID:" + StringUtil.mask(id));
            this.logger.debug("[" + this.owner.getName() + "] REPORTLINE:" + reportLine);
            this.logger.debug("[" + this.owner.getName() + "] VERSION:" + AppConfig.getVersion());
            this.logger.debug("[" + this.owner.getName() + "] END");

            this.writer.write(buffer.toString().getBytes(), 0, buffer.toString().getBytes().length);
            this.writer.flush();
            // readResponse answers any PINGs that arrive before the CONNECT reply and returns the
            // first other packet.
            Hashtable result = this.readResponse();

            if (((String) result.get("CODE")).equals("100")) {
                return true;
            } else {
                this.logger.error("[" + this.owner.getName() + "] Socket Connect Fail");
                return false;
            }
        } catch (Exception ex) {
            this.logger.error("[" + this.owner.getName() + "] Socket connect fail");
            return false;
        }
    }

    /**
     * Sends a PING with the given key and blocks until expectPong gets the reply; a failure is
     * logged and rethrown to the caller.
     */
    public void sendPing2(String key) throws IOException,
            InterruptedException,
            GatewayException {
        try {
            StringBuffer buffer = new StringBuffer();
            buffer.append("BEGIN PING" + MessageLengthChecker.getLineSeparator());
            buffer.append("KEY:").append(key).append(MessageLengthChecker.getLineSeparator());
            buffer.append("END" + MessageLengthChecker.getLineSeparator());
            this.logger.debug("[" + this.owner.getName() + "]");
            this.logger.debug("[" + this.owner.getName() + "] PING " + key);
            this.writer.write(buffer.toString().getBytes(), 0, buffer.toString().getBytes().length);
            this.writer.flush();
            this.expectPong();
        } catch (Exception ex) {
            this.logger.error("[" + this.owner.getName() + "] sendPing() fail!");
            throw ex;
        }
    }

    /**
     * Reads the next non-PING packet. An empty result means the read timed out, and any packet
     * type other than PONG is a protocol error; both throw GatewayException.
     */
    public void expectPong() throws IOException,
            InterruptedException,
            GatewayException {
        Hashtable result = this.readResponse();
        String timeoutMessage = "when Receiver ping at receive line while reading a read stream , Socket time out occurred";
        String notPongMessage = "when Receiver ping at receive line , Though Nuri must receive Pong , received not pong";
        if (null != result && !result.isEmpty()) {
            if (!((String) result.get("BEGIN")).equals("PONG")) {
                throw new GatewayException(notPongMessage);
            } else {
                this.logger.debug("[" + this.owner.getName() + "] PONG " + (String) result.get("KEY"));
            }
        } else {
            throw new GatewayException(timeoutMessage);
        }
    }

    /**
     * Failures are only logged, so an unanswered PING does not stop the read loops that call this.
     */
    private void sendPong2(String key) {
        try {
            StringBuffer buffer = new StringBuffer();
            buffer.append("BEGIN PONG" + MessageLengthChecker.getLineSeparator());
            buffer.append("KEY:").append(key).append(MessageLengthChecker.getLineSeparator());
            buffer.append("END" + MessageLengthChecker.getLineSeparator());
            this.logger.info("[" + this.owner.getName() + "]");
            this.logger.info("[" + this.owner.getName() + "] PONG " + key);
            this.writer.write(buffer.toString().getBytes(), 0, buffer.toString().getBytes().length);
            this.writer.flush();
        } catch (Exception ex) {
            this.logger.error("[" + this.owner.getName() + "] sendPong() fail!");
            this.logger.error("[" + this.owner.getName() + "] " + ex.getMessage());
        }

    }

    // Answers PING packets from the gateway until another packet (or nothing) arrives.
    public Hashtable readResponse() throws IOException,
            InterruptedException {
        Hashtable result;

        // Each PING is answered with a PONG echoing its KEY, and then the next packet is read. For
        // example, PING with KEY 7 followed by ACK sends "PONG KEY:7" and returns the ACK packet.
        // An empty result from a timeout is returned at once.
        while (true) {
            result = this.readPlainPacket();
            if (null == result || result.isEmpty()) {
                return result;
            }

            if (!((String) result.get("BEGIN")).equals("PING")) {
                break;
            }

            this.sendPong2((String) result.get("KEY"));
        }

        if (((String) result.get("BEGIN")).equals("PONG")) {
        }

        return result;
    }

    /**
     * Same PING-answering loop as readResponse, but packets go through readEncryptedPacket, so in
     * AES128 mode the returned values are already decrypted.
     */
    public Hashtable readSecureResponse() throws IOException,
            InterruptedException,
            InvalidAlgorithmParameterException,
            InvalidKeyException,
            BadPaddingException,
            IllegalBlockSizeException {
        Hashtable result;

        while (true) {
            result = this.readEncryptedPacket();
            if (null == result || result.isEmpty()) {
                return result;
            }

            if (!((String) result.get("BEGIN")).equals("PING")) {
                break;
            }

            // The echoed KEY is the decrypted value and is sent back without encryption.
            this.sendPong2((String) result.get("KEY"));
        }

        if (((String) result.get("BEGIN")).equals("PONG")) {
        }

        return result;
    }

    // Reads one packet up to its END line; a read timeout before the packet starts returns an
    // empty result.
    private synchronized Hashtable readPlainPacket() throws IOException, InterruptedException {
        Hashtable result = new Hashtable();

        try {
            Object e = null;
            String[] line = new String[2];

            // The flag becomes true once a BEGIN key is stored, so timeouts inside a packet are
            // retried rather than ending the read. End of stream returns null and ends the loop,
            // and the fields parsed so far are returned.
            while ((e = readPacketLine(this.reader, result.containsKey("BEGIN"))) != null) {
                // While the application is paused, this polls every second and holds this object's
                // monitor, so the other synchronized reader waits too.
                while (AppConfig.isPaused()) {
                    Thread.sleep(1000L);
                }

                if (((String) e).startsWith("END")) {
                    break;
                }

                // The header splits at a space, so "BEGIN PING" stores BEGIN=PING. Other lines
                // split at a colon, so "KEY:7" stores KEY=7, and a repeated name overwrites the
                // earlier value.
                if (((String) e).startsWith("BEGIN")) {
                    line = StringUtil.splitPair((String) e, " ");
                    result.put(line[0], line[1]);
                    this.logger.debug("[" + this.owner.getName() + "] " + line[0] + ":" + line[1]);
                } else {
                    line = StringUtil.splitPair((String) e, ":");
                    result.put(line[0], line[1]);
                    this.logger.debug("[" + this.owner.getName() + "] " + line[0] + ":" + line[1]);
                }
            }
        } catch (InterruptedIOException timeoutEx) {
            // A socket read timeout (SocketTimeoutException is an InterruptedIOException) before
            // the packet starts returns the empty result, and callers treat it as a timeout.
            return result;
        } catch (Exception ex) {
            this.logger.error("[" + this.owner.getName() + "]");
            this.logger.error("[" + this.owner.getName() + "] NURI Receiver line error while reading packet");
            // Non-timeout errors are logged and rethrown unchanged.
            throw ex;
        }

        this.logger.debug("");
        this.logger.debug("result read :" + result.toString());
        return result;
    }

    // Inside a packet (after its BEGIN line), read timeouts are waited through so the rest of the
    // packet is kept; a stray blank line before BEGIN does not count as a packet start.
    static String readPacketLine(BufferedReader reader, boolean inPacket) throws IOException {
        // Returns readLine's result, which is null at end of stream. Outside a packet the timeout
        // propagates, and the caller returns its still-empty result.
        while (true) {
            try {
                return reader.readLine();
            } catch (InterruptedIOException timeoutEx) {
                if (!inPacket) {
                    throw timeoutEx;
                }
            }
        }
    }

    /**
     * Parses like readPlainPacket. In AES128 mode every field value except the BEGIN header is
     * AesCodec-decoded and then decrypted with the session cipher, while field names stay plain. A
     * decryption failure is logged and rethrown.
     */
    private synchronized Hashtable readEncryptedPacket() throws IOException,
            InterruptedException,
            InvalidAlgorithmParameterException,
            InvalidKeyException,
            BadPaddingException,
            IllegalBlockSizeException {
        Hashtable result = new Hashtable();

        try {
            Object e = null;
            String[] data = new String[2];

            while ((e = readPacketLine(this.reader, result.containsKey("BEGIN"))) != null) {
                while (AppConfig.isPaused()) {
                    Thread.sleep(1000L);
                }

                if (((String) e).startsWith("END")) {
                    break;
                }

                if (((String) e).startsWith("BEGIN")) {
                    data = StringUtil.splitPair((String) e, " ");
                    result.put(data[0], data[1]);
                    this.logger.debug("[" + this.owner.getName() + "] " + data[0] + ":" + data[1]);
                } else {
                    data = StringUtil.splitPair((String) e, ":");
                    if (AppConfig.getEncryptMode().toUpperCase().equals("AES128")) {
                        // Needs the cipher from a successful authenticate; with no cipher this
                        // throws and the packet is lost.
                        result.put(data[0], new String(this.cipher.decrypt(AesCodec.decode(data[1].getBytes()))));
                    } else {
                        result.put(data[0], data[1]);
                    }

                    // Logs the value as received on the wire, not the decrypted text.
                    this.logger.debug("[" + this.owner.getName() + "] " + data[0] + ":" + data[1]);
                }
            }
        } catch (InterruptedIOException timeoutEx) {
            // A timeout before BEGIN returns the empty result, as in readPlainPacket.
            return result;
        } catch (Exception ex) {
            this.logger.error("[" + this.owner.getName() + "]");
            this.logger.error("[" + this.owner.getName() + "] NURI Receiver line error while reading packet");
            throw ex;
        }

        this.logger.debug("[" + this.owner.getName() + "]");
        this.logger.debug("[" + this.owner.getName() + "] result read :" + result.toString());
        return result;
    }

    /**
     * Writes an ACK packet with KEY, CODE and an optional DATA field, which is left out when data
     * is null or empty. No reply is read.
     */
    public void sendReportAck2(String key, String sCode, String data)
            throws IOException,
            InvalidAlgorithmParameterException,
            InvalidKeyException,
            BadPaddingException,
            IllegalBlockSizeException {
        try {
            StringBuffer buffer = new StringBuffer();
            buffer.append("BEGIN ACK" + MessageLengthChecker.getLineSeparator());
            // In AES128 mode each value is encrypted and encoded separately, while field names and
            // the BEGIN/END lines stay plain text.
            if (AppConfig.getEncryptMode().toUpperCase().equals("AES128")) {
                buffer.append("KEY:").append(AesCodec.encodeToString(this.cipher.encrypt(key))).append(MessageLengthChecker.getLineSeparator());
                buffer.append("CODE:").append(AesCodec.encodeToString(this.cipher.encrypt(sCode))).append(MessageLengthChecker.getLineSeparator());
                if (null != data && 0 < data.length()) {
                    buffer.append("DATA:").append(AesCodec.encodeToString(this.cipher.encrypt(data))).append(MessageLengthChecker.getLineSeparator());
                }
            } else {
                buffer.append("KEY:").append(key).append(MessageLengthChecker.getLineSeparator());
                buffer.append("CODE:").append(sCode).append(MessageLengthChecker.getLineSeparator());
                if (null != data && 0 < data.length()) {
                    buffer.append("DATA:").append(data).append(MessageLengthChecker.getLineSeparator());
                }
            }

            buffer.append("END" + MessageLengthChecker.getLineSeparator());
            // The debug log shows the unencrypted values.
            this.logger.debug("[" + this.owner.getName() + "]");
            this.logger.debug("[" + this.owner.getName() + "] BEGIN ACK");
            this.logger.debug("[" + this.owner.getName() + "] KEY:" + key);
            this.logger.debug("[" + this.owner.getName() + "] CODE:" + sCode);
            if (null != data && 0 < data.length()) {
                this.logger.debug("[" + this.owner.getName() + "] DATA:" + data);
            }

            this.logger.debug("[" + this.owner.getName() + "] END");
            this.writer.write(buffer.toString().getBytes(), 0, buffer.toString().getBytes().length);
            this.writer.flush();
        } catch (Exception ex) {
            // Failures are logged at debug level and rethrown to the caller.
            this.logger.debug("[" + this.owner.getName() + "] sendReportAck() fail!");
            throw ex;
        }
    }

    /**
     * Closes reader, writer and socket in that order, skipping any that connect never created.
     */
    public void close() throws IOException {
        if (this.reader != null) {
            this.reader.close();
        }

        if (this.writer != null) {
            this.writer.close();
        }

        if (this.socket != null) {
            this.socket.close();
        }

        this.logger.info("[" + this.owner.getName() + "] Receiver Socket has been called destoy input, outputand socket Stream");
    }

    public SessionHost getOwner() {
        return this.owner;
    }

    public void setOwner(SessionHost owner) {
        this.owner = owner;
    }
}
