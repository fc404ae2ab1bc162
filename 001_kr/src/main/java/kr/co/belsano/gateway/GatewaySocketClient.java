/*
 * Runs the client side of a line-based gateway protocol over one TCP socket. connect opens the
 * socket, authenticates if the mode needs it, then logs in with CONNECT; after that, sendMessage,
 * sendMms and sendPing3 each write one packet and block for the reply. Each packet is a BEGIN
 * line, key:value lines and an END line. readPacket and readDecryptedPacket turn a reply into a
 * Hashtable, and readResponse and readSecureResponse answer any gateway PING with a PONG while
 * they wait. The AppConfig encrypt mode picks the scheme: in AES128 the cipher built by
 * authenticate encrypts outgoing fields and decrypts reply values, while in ON only the password
 * and receiver number are protected, using auth data and a session key kept on the SenderThread.
 * authenticate must therefore finish before sendConnect or any send in those modes.
 */
package kr.co.belsano.gateway;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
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

import kr.co.belsano.SenderThread;
import kr.co.belsano.crypto.AesCipher;
import kr.co.belsano.crypto.AesCodec;
import kr.co.belsano.config.AppConfig;
import kr.co.belsano.crypto.CryptoUtil;
import kr.co.belsano.exception.GatewayException;
import kr.co.belsano.crypto.LegacyCipher;
import kr.co.belsano.util.MessageLengthChecker;
import kr.co.belsano.util.StringUtil;

import org.slf4j.Logger;

public class GatewaySocketClient {

    /**
     * Owning sender thread: it supplies the name put in front of every log line and, in ON mode,
     * stores the auth data and session key that authenticate sets and the send methods read back.
     */
    private SenderThread client;

    /**
     * Set by connect and stays null until a Socket is actually created.
     */
    private Socket socket;

    /**
     * Read timeout in milliseconds, applied in connect. A read that waits longer raises
     * SocketTimeoutException, an InterruptedIOException that the packet readers catch before
     * returning what they collected.
     */
    private int timeout = 20000;
    /**
     * Decodes the socket input with the platform default charset, since no charset is passed to
     * the InputStreamReader.
     */
    private BufferedReader reader;
    private OutputStream writer;

    private Logger logger = AppConfig.getLogManager().getLogger();

    /**
     * Stays null until authenticate succeeds in AES128 mode; every AES128 branch dereferences it,
     * so those sends require a successful authenticate first.
     */
    private AesCipher cipher = null;
    private String sessionKey = "";
    /**
     * Reset to false at the start of each authenticate and set true only after a reply with CODE
     * 100, so a failed retry does not keep an earlier success.
     */
    private boolean authenticated = false;

    public GatewaySocketClient(SenderThread client) {
        setClient(client);
    }

    /**
     * Returns true only when the socket opens, authentication succeeds where the mode needs it,
     * and the CONNECT reply carries CODE 100. Any exception thrown here is logged and reported as
     * false.
     */
    public boolean connect(String ip, int port, String id, String password) {
        try {
            logger.info("[" + client.getName() + "]");
            logger.info("[" + client.getName() + "] READY TO CREATE SOCKET [" + StringUtil.format(false, true, true, false, ip) + ":" + port + "]");
            // Clearing the field first means a failed Socket constructor leaves socket null, which
            // close() checks before closing.
            this.socket = null;
            socket = new Socket(ip, port);
            socket.setSoTimeout(timeout);
            reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
            writer = socket.getOutputStream();
            logger.info("[" + client.getName() + "] SUCCESS TO CREATE SOCKET");

            // Mode names are matched case-insensitively. Any mode other than ON or AES128 skips
            // authentication, and sendConnect then sends the password as given.
            if (AppConfig.getEncryptMode().toUpperCase().equals("ON") || AppConfig.getEncryptMode().toUpperCase().equals("AES128")) {
                authenticate(password);
                if (!authenticated) {
                    return false;
                }
            }

            // The report line flag is always N on this path.
            return sendConnect(id, password, "N");
        }
        catch (Exception e) {
            logger.error("[" + client.getName() + "] SOCKET CREATE FAIL");
        }

        return false;
    }

    /**
     * Sends AUTHR in ON mode or AUTH otherwise, waits for the reply and, on CODE 100, derives the
     * session secret from its DATA value. Failures are only logged and leave authenticated false;
     * this includes a timed-out reply with no CODE, which ends in the catch block.
     */
    public void authenticate(String password) {
        authenticated = false;
        try {
            StringBuffer buffer = new StringBuffer();
            if (AppConfig.getEncryptMode().toUpperCase().equals("ON")) {
                // The packet reads e.g. BEGIN AUTHR, then VERSION:value, then END, each followed
                // by the configured line separator.
                buffer.append("BEGIN AUTHR" + MessageLengthChecker.getLineSeparator());
            }
            else {
                buffer.append("BEGIN AUTH" + MessageLengthChecker.getLineSeparator());
            }
            buffer.append("VERSION:").append(AppConfig.getVersion()).append(MessageLengthChecker.getLineSeparator());
            buffer.append("END" + MessageLengthChecker.getLineSeparator());

            logger.info("[" + client.getName() + "]");
            if (AppConfig.getEncryptMode().toUpperCase().equals("ON")) {
                logger.info("[" + client.getName() + "] " + "BEGIN AUTHR");
            }
            else {
                logger.info("[" + client.getName() + "] " + "BEGIN AUTH");
            }
            logger.info("[" + client.getName() + "] " + "VERSION:" + AppConfig.getVersion());
            logger.info("[" + client.getName() + "] " + "END");

            // Control packets are encoded with the platform default charset, whereas sendMessage
            // and sendMms encode with KSC5601.
            this.writer.write(buffer.toString().getBytes(), 0, buffer.toString().getBytes().length);
            this.writer.flush();

            Hashtable response = readResponse();
            if (!((String) response.get("CODE")).equals("100")) {
                logger.error("[" + client.getName() + "] M-Gov Gateway Auth Fail");
            }
            else {
                if (AppConfig.getEncryptMode().toUpperCase().equals("ON")) {
                    // ON mode keeps the DATA value on the client as auth data, which sendConnect
                    // puts in front of the password. Its CryptoUtil encryption under the
                    // configured key becomes the client's session key for receiver numbers.
                    client.setAuthData((String) response.get("DATA"));
                    byte[] keyBytes = CryptoUtil.encrypt(client.getAuthData(), AppConfig.getEncryptKey());
                    client.setSessionKey(keyBytes);
                }
                else {
                    // AES128 mode derives a 16-length key from the password and the DATA value;
                    // the cipher uses it with the configured IV for every later field and reply.
                    this.sessionKey = StringUtil.makeKey(16, password, (String) response.get("DATA"));
                    this.cipher = new AesCipher(AppConfig.getAesIv(), this.sessionKey);
                }
                authenticated = true;
            }
        }
        catch (Exception e) {
            logger.error("[" + client.getName() + "] Socket Connect Fail");
        }
    }

    /**
     * Logs in with ID, password, report line and version. Returns true only on CODE 100, and false
     * on any other code or on an exception, which is logged.
     */
    public boolean sendConnect(String id, String password, String reportLine) {
        try {
            StringBuffer buffer = new StringBuffer();
            if (AppConfig.getEncryptMode().toUpperCase().equals("ON")) {
                // ON mode encrypts the auth data from authenticate joined to the password, so
                // authenticate must have run first.
                password = LegacyCipher.encrypt(client.getAuthData() + password);
            }
            else if (AppConfig.getEncryptMode().toUpperCase().equals("AES128")) {
                password = AesCodec.encodeToString(this.cipher.encrypt(password));
            }
            buffer.append("BEGIN CONNECT" + MessageLengthChecker.getLineSeparator());
            buffer.append("ID:").append(id).append(MessageLengthChecker.getLineSeparator());
            buffer.append("PASSWORD:").append(password).append(MessageLengthChecker.getLineSeparator());
            buffer.append("REPORTLINE:").append(reportLine).append(MessageLengthChecker.getLineSeparator());
            buffer.append("VERSION:").append(AppConfig.getVersion()).append(MessageLengthChecker.getLineSeparator());
            buffer.append("END" + MessageLengthChecker.getLineSeparator());

            logger.debug("[" + client.getName() + "]");
            logger.debug("[" + client.getName() + "] " + "BEGIN CONNECT");
            // The password line is left out of the log and the ID is masked.
            logger.debug("[" + client.getName() + "] " + "ID:" + StringUtil.mask(id));
            logger.debug("[" + client.getName() + "] " + "REPORTLINE:" + reportLine);
            logger.debug("[" + client.getName() + "] " + "VERSION:" + AppConfig.getVersion());
            logger.debug("[" + client.getName() + "] " + "END");

            this.writer.write(buffer.toString().getBytes(), 0, buffer.toString().getBytes().length);
            this.writer.flush();
            Hashtable response = readResponse();
            if (((String) response.get("CODE")).equals("100")) {
                return true;
            }
            else {
                logger.error("[" + client.getName() + "] M-Gov Gateway Connect Fail");
                return false;
            }
        }
        catch (Exception e) {
            logger.error("[" + client.getName() + "] Socket Connect Fail");
        }

        return false;
    }

    /**
     * Writes PING with the caller's key and blocks until receivePong sees PONG. Any failure is
     * logged and rethrown to the caller.
     */
    public void sendPing3(String key) throws IOException, GatewayException {
        try {
            StringBuffer buffer = new StringBuffer();
            buffer.append("BEGIN PING" + MessageLengthChecker.getLineSeparator());
            buffer.append("KEY:").append(key).append(MessageLengthChecker.getLineSeparator());
            buffer.append("END" + MessageLengthChecker.getLineSeparator());
            logger.debug("[" + client.getName() + "]");
            logger.debug("[" + client.getName() + "] PING " + key);
            this.writer.write(buffer.toString().getBytes(), 0, buffer.toString().getBytes().length);
            this.writer.flush();

            receivePong();
        }
        catch (Exception e) {
            logger.error("[" + client.getName() + "] sendPing() fail!");
            throw e;
        }
    }

    public void receivePong() throws IOException, GatewayException {
        // readResponse already answers gateway PINGs, so the packet seen here is either the reply
        // or empty after a timeout.
        Hashtable sockHash = readResponse();
        String errorMessage1 = "when Send ping at send line while reading a read stream , Socket time out occurred";
        String errorMessage2 = "when Send ping at send line , Though NURI must receive Pong , received not pong";

        // An empty or null result means the read timed out; a packet whose BEGIN value is anything
        // other than PONG is reported as a wrong reply.
        if (null != sockHash && !sockHash.isEmpty()) {
            if (((String) sockHash.get("BEGIN")).equals("PONG")) {
                logger.debug("[" + client.getName() + "] PONG " + (String) sockHash.get("KEY"));
            }
            else {
                throw new GatewayException(errorMessage2);
            }
        }
        else {
            throw new GatewayException(errorMessage1);
        }
    }

    /**
     * Answers a gateway PING by echoing its KEY. Write errors are only logged, so the caller keeps
     * waiting for its own reply.
     */
    private void sendPong3(String key) {
        try {
            StringBuffer buffer = new StringBuffer();
            buffer.append("BEGIN PONG" + MessageLengthChecker.getLineSeparator());
            buffer.append("KEY:").append(key).append(MessageLengthChecker.getLineSeparator());
            buffer.append("END" + MessageLengthChecker.getLineSeparator());
            logger.info("[" + client.getName() + "]");
            logger.info("[" + client.getName() + "] PONG " + key);
            this.writer.write(buffer.toString().getBytes(), 0, buffer.toString().getBytes().length);
            this.writer.flush();
        }
        catch (Exception e) {
            logger.error("[" + client.getName() + "] sendPong() fail! ");
            logger.debug("[" + client.getName() + "] " + e.getMessage());
        }
    }

    /**
     * Sends one text message, as SEND when msgType is 4 and as URL otherwise, then blocks for the
     * reply through readSecureResponse so AES128 reply values come back decrypted. Write and
     * encryption errors are logged and rethrown.
     */
    public Hashtable sendMessage(String receiverNum, String msg, String callback, String key, String msgType, String urlCode)
            throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        try {
            StringBuffer buffer = new StringBuffer();
            if (msgType.equals("4")) {
                buffer.append("BEGIN SEND" + MessageLengthChecker.getLineSeparator());
            }
            else {
                buffer.append("BEGIN URL" + MessageLengthChecker.getLineSeparator());
            }

            // Stripping CR and LF keeps the receiver number on one protocol line; the callback is
            // cleaned the same way.
            receiverNum = StringUtil.replace(StringUtil.replace(receiverNum, "\r", ""), "\n", "");
            String[] saveReceiverNum = null;
            if (AppConfig.getEncryptMode().toUpperCase().equals("AES128")) {
                receiverNum = AesCodec.encodeToString(this.cipher.encrypt(receiverNum));
                buffer.append("RECEIVERNUM:").append(receiverNum).append(MessageLengthChecker.getLineSeparator());
                saveReceiverNum = StringUtil.tokenize(msg, "");
                // In AES128 the whole message is encrypted from its KSC5601 bytes and sent as a
                // single DATA line.
                msg = AesCodec.encodeToString(this.cipher.encrypt(msg.getBytes("KSC5601")));
                buffer.append("DATA:").append(msg).append(MessageLengthChecker.getLineSeparator());
                // CALLBACK is optional and is omitted when the callback is null or empty.
                if ((null != callback) && (0 < callback.length())) {
                    callback = StringUtil.replace(StringUtil.replace(callback, "\r", ""), "\n", "");
                    callback = AesCodec.encodeToString(this.cipher.encrypt(callback));
                    buffer.append("CALLBACK:").append(callback).append(MessageLengthChecker.getLineSeparator());
                }
                // The key is encrypted too in this mode, and the log built below shows the
                // encrypted forms, not the plain values.
                key = AesCodec.encodeToString(this.cipher.encrypt(key));
                buffer.append("KEY:").append(key).append(MessageLengthChecker.getLineSeparator());
                // SUBID is added only when the feature is enabled in AppConfig and urlCode is
                // non-empty.
                if ((AppConfig.isSubIdEnabled()) && ((!StringUtil.isEmpty(urlCode)) && (urlCode.length() > 0))) {
                    urlCode = AesCodec.encodeToString(this.cipher.encrypt(urlCode));
                    buffer.append("SUBID:").append(urlCode).append(MessageLengthChecker.getLineSeparator());
                }
                buffer.append("END" + MessageLengthChecker.getLineSeparator());

                StringBuffer log = new StringBuffer();
                if (msgType.equals("4")) {
                    log.append("BEGIN SEND/");
                }
                else {
                    log.append("BEGIN URL/");
                }
                log.append("RECEIVERNUM:").append(receiverNum).append("/");
                for (int i = 0; i < saveReceiverNum.length; i++) {
                    log.append("DATA:").append(msg).append("/");
                }
                if ((null != callback) && (0 < callback.length())) {
                    log.append("CALLBACK:").append(callback).append("/");
                }
                log.append("KEY:").append(key).append("/");
                if ((AppConfig.isSubIdEnabled()) && ((!StringUtil.isEmpty(urlCode)) && (urlCode.length() > 0))) {
                    log.append("SUBID:").append(urlCode).append("/");
                }
                log.append("END");
                logger.info("[" + client.getName() + "] " + log.toString());
            }
            else {
                // ON mode protects only the receiver number, with the client's session key, and
                // sends every other field as plain text. Other non-AES modes send every field as
                // given.
                if (AppConfig.getEncryptMode().toUpperCase().equals("ON")) {
                    byte[] encryptedMsg = AesCodec.encode(CryptoUtil.encrypt(client.getSessionKey(), receiverNum.getBytes()));
                    receiverNum = new String(encryptedMsg);
                }
                buffer.append("RECEIVERNUM:").append(receiverNum).append(MessageLengthChecker.getLineSeparator());
                // Each line of the message becomes its own DATA line, because a raw newline would
                // end the field. For example, "Hi\r\nBye" gives DATA:Hi and DATA:Bye.
                String[] sendMsg = msg.split("\r?\n");
                for (int i = 0; i < sendMsg.length; i++) {
                    buffer.append("DATA:").append(sendMsg[i]).append(MessageLengthChecker.getLineSeparator());
                }
                if ((null != callback) && (0 < callback.length())) {
                    callback = StringUtil.replace(StringUtil.replace(callback, "\r", ""), "\n", "");
                    buffer.append("CALLBACK:").append(callback).append(MessageLengthChecker.getLineSeparator());
                }
                buffer.append("KEY:").append(key).append(MessageLengthChecker.getLineSeparator());
                if ((AppConfig.isSubIdEnabled()) && ((!StringUtil.isEmpty(urlCode)) && (urlCode.length() > 0))) {
                    buffer.append("SUBID:").append(urlCode).append(MessageLengthChecker.getLineSeparator());
                }
                buffer.append("END" + MessageLengthChecker.getLineSeparator());

                StringBuffer log = new StringBuffer();
                if (msgType.equals("4")) {
                    log.append("BEGIN SEND/");
                }
                else {
                    log.append("BEGIN URL/");
                }
                log.append("RECEIVERNUM:").append(receiverNum).append("/");
                for (int i = 0; i < sendMsg.length; i++) {
                    log.append("DATA:").append(sendMsg[i]).append("/");
                }
                if ((null != callback) && (0 < callback.length())) {
                    log.append("CALLBACK:").append(callback).append("/");
                }
                log.append("KEY:").append(key).append("/");
                if ((AppConfig.isSubIdEnabled()) && ((!StringUtil.isEmpty(urlCode)) && (urlCode.length() > 0))) {
                    log.append("SUBID:").append(urlCode).append("/");
                }
                log.append("END");
                logger.info("[" + client.getName() + "] " + log.toString());
            }
            // The whole packet goes out as KSC5601 bytes in a single write followed by a flush.
            this.writer.write(buffer.toString().getBytes("KSC5601"), 0, buffer.toString().getBytes("KSC5601").length);
            this.writer.flush();
        }
        catch (Exception e) {
            logger.error("[" + client.getName() + "] sendMsg fail! ");
            throw e;
        }

        return readSecureResponse();
    }

    /**
     * Sends an MMS packet built in memory in a fixed order: header lines, then the image split
     * into IMAGE lines, then CALLBACK, KEY, SUBID and END. Returns the reply from
     * readSecureResponse, and logs and rethrows any error.
     */
    public Hashtable sendMms(String receiverNum, String subject, String callback, String contentType, String key, String urlCode, byte[] image, long imageSize)
            throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            StringBuffer header = new StringBuffer();
            StringBuffer canary = new StringBuffer();

            subject = StringUtil.replace(StringUtil.replace(subject, "\r", ""), "\n", "");
            receiverNum = StringUtil.replace(StringUtil.replace(receiverNum, "\r", ""), "\n", "");
            // Keeps the plain receiver number, since the AES128 branch overwrites receiverNum; the
            // other branch sends or encrypts this copy.
            String receiverNumOffset = receiverNum;
            if (AppConfig.getEncryptMode().toUpperCase().equals("AES128")) {
                // Subject and content type are encrypted from their KSC5601 bytes, the receiver
                // number from the string itself.
                subject = AesCodec.encodeToString(this.cipher.encrypt(subject.getBytes("KSC5601")));
                receiverNum = AesCodec.encodeToString(this.cipher.encrypt(receiverNum));
                contentType = AesCodec.encodeToString(this.cipher.encrypt(contentType.getBytes("KSC5601")));

                header.append("BEGIN MMS" + MessageLengthChecker.getLineSeparator());
                header.append("SUBJECT:").append(subject).append(MessageLengthChecker.getLineSeparator());
                header.append("RECEIVERNUM:").append(receiverNum).append(MessageLengthChecker.getLineSeparator());
                header.append("CONTENTTYPE:").append(contentType).append(MessageLengthChecker.getLineSeparator());
                baos.write(header.toString().getBytes("KSC5601"));

                // In both branches the image passes only through AesCodec, not through the session
                // cipher.
                writeImage(baos, image, imageSize);

                if ((null != callback) && (0 < callback.length())) {
                    callback = StringUtil.replace(StringUtil.replace(callback, "\r", ""), "\n", "");
                    callback = AesCodec.encodeToString(this.cipher.encrypt(callback));
                    canary.append("CALLBACK:").append(callback).append(MessageLengthChecker.getLineSeparator());
                }
                key = AesCodec.encodeToString(this.cipher.encrypt(key));
                canary.append("KEY:").append(key).append(MessageLengthChecker.getLineSeparator());
                if ((AppConfig.isSubIdEnabled()) && ((!StringUtil.isEmpty(urlCode)) && (urlCode.length() > 0))) {
                    urlCode = AesCodec.encodeToString(this.cipher.encrypt(urlCode));
                    canary.append("SUBID:").append(urlCode).append(MessageLengthChecker.getLineSeparator());
                }
                canary.append("END" + MessageLengthChecker.getLineSeparator());
                baos.write(canary.toString().getBytes("KSC5601"));

                StringBuffer log = new StringBuffer();
                log.append("BEGIN MMS");
                log.append("/KEY:" + key);
                if ((AppConfig.isSubIdEnabled()) && ((!StringUtil.isEmpty(urlCode)) && (urlCode.length() > 0))) {
                    log.append("/SUBID:" + urlCode);
                }
                log.append("/RECEIVERNUM:" + receiverNum);
                if ((null != callback) && (0 < callback.length())) {
                    log.append("/CALLBACK:" + callback);
                }
                log.append("/SUBJECT:" + subject);
                log.append("/CONTENTTYPE:" + contentType);
                // The log records the image byte count, not its content.
                log.append("/SKNFILE SIZE:" + image.length);
                log.append("/END");
                logger.info("[" + client.getName() + "] " + log.toString());
            }
            else {
                // ON mode encrypts the receiver number with the client's session key; subject,
                // content type, callback and key stay plain.
                if (AppConfig.getEncryptMode().toUpperCase().equals("ON")) {
                    byte[] encryptedMsg = AesCodec.encode(CryptoUtil.encrypt(client.getSessionKey(), receiverNumOffset.getBytes()));
                    receiverNumOffset = new String(encryptedMsg);
                }
                header.append("BEGIN MMS" + MessageLengthChecker.getLineSeparator());
                header.append("SUBJECT:").append(subject).append(MessageLengthChecker.getLineSeparator());
                header.append("RECEIVERNUM:").append(receiverNumOffset).append(MessageLengthChecker.getLineSeparator());
                header.append("CONTENTTYPE:").append(contentType).append(MessageLengthChecker.getLineSeparator());
                baos.write(header.toString().getBytes("KSC5601"));

                writeImage(baos, image, imageSize);

                if ((null != callback) && (0 < callback.length())) {
                    callback = StringUtil.replace(StringUtil.replace(callback, "\r", ""), "\n", "");
                    canary.append("CALLBACK:").append(callback).append(MessageLengthChecker.getLineSeparator());
                }
                canary.append("KEY:").append(key).append(MessageLengthChecker.getLineSeparator());
                if ((AppConfig.isSubIdEnabled()) && ((!StringUtil.isEmpty(urlCode)) && (urlCode.length() > 0))) {
                    canary.append("SUBID:").append(urlCode).append(MessageLengthChecker.getLineSeparator());
                }
                canary.append("END" + MessageLengthChecker.getLineSeparator());
                baos.write(canary.toString().getBytes("KSC5601"));

                StringBuffer log = new StringBuffer();
                log.append("BEGIN MMS");
                log.append("/KEY:" + key);
                if ((AppConfig.isSubIdEnabled()) && ((!StringUtil.isEmpty(urlCode)) && (urlCode.length() > 0))) {
                    log.append("/SUBID:" + urlCode);
                }
                log.append("/RECEIVERNUM:" + receiverNum);
                if ((null != callback) && (0 < callback.length())) {
                    log.append("/CALLBACK:" + callback);
                }
                log.append("/SUBJECT:" + subject);
                log.append("/CONTENTTYPE:" + contentType);
                log.append("/SKNFILE SIZE:" + image.length);
                log.append("/END");
                logger.info("[" + client.getName() + "] " + log.toString());
            }
            // The assembled bytes go out in one write, so header, image lines and trailer reach
            // the gateway in that order.
            this.writer.write(baos.toByteArray(), 0, baos.toByteArray().length);
            this.writer.flush();
        }
        catch (Exception e) {
            logger.error("[" + client.getName() + "] sendMsg fail! " + e.toString());
            throw e;
        }
        finally {
            if (baos != null) {
                baos.close();
            }
        }
        return readSecureResponse();
    }

    /**
     * Encodes the whole image with AesCodec, then writes the result in 256-byte chunks, each as an
     * IMAGE: line ending in the line separator. For example, 600 encoded bytes give lines carrying
     * 256, 256 and 88 bytes.
     */
    public void writeImage(ByteArrayOutputStream out, byte[] image, long imageSize) throws IOException {
        byte[] buffer = new byte[256];
        ByteArrayInputStream bais = new ByteArrayInputStream(AesCodec.encode(image));
        try {
            int length;
            // read returns -1 once the encoded bytes are used up, so only the last chunk can be
            // shorter than 256.
            while ((length = bais.read(buffer)) != -1) {
                out.write("IMAGE:".getBytes("KSC5601"));
                out.write(buffer, 0, length);
                out.write(MessageLengthChecker.getLineSeparator().getBytes("KSC5601"));
            }
        }
        finally {
            if (bais != null) {
                bais.close();
            }
        }
    }

    /**
     * Produces the same output as the long overload; sendMms passes a long, so that overload is
     * the one it reaches.
     */
    public void writeImage(ByteArrayOutputStream out, byte[] image, int imageSize) throws IOException {
        byte[] buffer = new byte[256];
        ByteArrayInputStream bais = new ByteArrayInputStream(AesCodec.encode(image));
        try {
            int length;
            while ((length = bais.read(buffer)) != -1) {
                out.write("IMAGE:".getBytes("KSC5601"));
                out.write(buffer, 0, length);
                out.write(MessageLengthChecker.getLineSeparator().getBytes("KSC5601"));
            }
        }
        finally {
            if (bais != null) {
                bais.close();
            }
        }
    }

    /**
     * Reads packets without decryption and replies PONG to each gateway PING. Returns the first
     * other packet, or passes back unchanged the empty or null result of a timeout.
     */
    public Hashtable readResponse()
            throws IOException {
        Hashtable sendLineHash = null;
        while (true) {
            sendLineHash = readPacket();
            if ((null == sendLineHash) || (sendLineHash.isEmpty())) {
                return sendLineHash;
            }
            if (!((String) sendLineHash.get("BEGIN")).equals("PING")) {
                break;
            }
            // answer pings from the gateway and keep waiting for the actual response
            sendPong3((String) sendLineHash.get("KEY"));
        }
        return sendLineHash;
    }

    /**
     * Same ping handling as readResponse, but through readDecryptedPacket, so AES128 field values
     * arrive as plain text; sendMessage and sendMms use it for their replies.
     */
    public Hashtable readSecureResponse()
            throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        Hashtable sendLineHash = null;
        while (true) {
            sendLineHash = readDecryptedPacket();
            if ((null == sendLineHash) || (sendLineHash.isEmpty())) {
                return sendLineHash;
            }
            if (!((String) sendLineHash.get("BEGIN")).equals("PING")) {
                break;
            }
            // answer pings from the gateway and keep waiting for the actual response
            sendPong3((String) sendLineHash.get("KEY"));
        }
        return sendLineHash;
    }

    /**
     * Collects one packet into a Hashtable until an END line or the end of the stream, and does
     * not store the END line itself. The BEGIN line is split at a space, so BEGIN PONG gives
     * BEGIN=PONG; every later line is split at a colon into key and value.
     */
    private Hashtable readPacket()
            throws IOException {
        Hashtable sockHash = new Hashtable();
        try {
            String endPacket = "END";
            String line = null;
            String[] packet = new String[2];
            // Passes whether a BEGIN line has already been stored, that is, whether this packet
            // has started.
            while ((null != (line = ReceiverSession.readPacketLine(this.reader, sockHash.containsKey("BEGIN")))) && (!line.startsWith(endPacket))) {
                if (line.startsWith("BEGIN")) {
                    packet = StringUtil.splitPair(line, " ");
                    // A repeated key overwrites the earlier value, so only the last line with that
                    // key survives.
                    sockHash.put(packet[0], packet[1]);
                    logger.debug("[" + client.getName() + "] " + packet[0] + ":" + packet[1]);
                }
                else {
                    packet = StringUtil.splitPair(line, ":");
                    sockHash.put(packet[0], packet[1]);
                    logger.debug("[" + client.getName() + "] " + packet[0] + ":" + packet[1]);
                }
            }
        }
        catch (InterruptedIOException e) {
            // read timed out before the packet started: return the empty result
        }
        catch (Exception e) {
            logger.error("[" + client.getName() + "]");
            logger.error("[" + client.getName() + "] NURI Send line error while reading packet");
            e.printStackTrace();
            // Other errors are logged with a stack trace and rethrown to the caller.
            throw e;
        }

        return sockHash;
    }

    /**
     * Parses a packet exactly as readPacket does, except that in AES128 mode each non-BEGIN value
     * is decoded with AesCodec and decrypted with the session cipher before it is stored.
     */
    private Hashtable readDecryptedPacket()
            throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        Hashtable sockHash = new Hashtable();
        try {
            String endPacket = "END";
            String line = null;
            String[] packet = new String[2];
            while ((null != (line = ReceiverSession.readPacketLine(this.reader, sockHash.containsKey("BEGIN")))) && (!line.startsWith(endPacket))) {
                if (line.startsWith("BEGIN")) {
                    packet = StringUtil.splitPair(line, " ");
                    sockHash.put(packet[0], packet[1]);
                    logger.debug("[" + client.getName() + "] " + packet[0] + ":" + packet[1]);
                }
                else {
                    packet = StringUtil.splitPair(line, ":");
                    if (AppConfig.getEncryptMode().toUpperCase().equals("AES128")) {
                        // The decrypted bytes become a String in the platform default charset,
                        // while the debug line below still logs the encrypted value.
                        sockHash.put(packet[0], new String(this.cipher.decrypt(AesCodec.decode(packet[1].getBytes()))));
                    }
                    else {
                        sockHash.put(packet[0], packet[1]);
                    }
                    logger.debug("[" + client.getName() + "] " + packet[0] + ":" + packet[1]);
                }
            }
        }
        catch (InterruptedIOException e) {
            // read timed out before the packet started: return the empty result
        }
        catch (Exception e) {
            logger.error("[" + client.getName() + "]");
            logger.error("[" + client.getName() + "] NURI Send line error while reading packet");
            e.printStackTrace();
            throw e;
        }

        return sockHash;
    }

    /**
     * Closes reader, writer and socket in that order and skips any that are still null, e.g. the
     * socket when connect failed before creating it.
     */
    public void close() throws IOException {
        if (reader != null) {
            reader.close();
        }
        if (writer != null) {
            writer.close();
        }
        if (socket != null) {
            socket.close();
        }
        logger.info("[" + client.getName() + "] Sender Socket has been called destoy input, output and socket Stream");
    }

    public SenderThread getClient() {
        return client;
    }

    public void setClient(SenderThread client) {
        this.client = client;
    }
}
