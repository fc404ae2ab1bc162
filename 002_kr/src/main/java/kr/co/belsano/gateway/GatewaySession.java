/*
 * Drives one socket session with a message gateway: connect opens the socket with a read timeout,
 * optionally calls authenticate to build a session AesCipher from the gateway's reply, then sends
 * a connect packet and reports success only on code "100". Outgoing packets are built into
 * outBuffer by PacketBuilder and written as UTF-8 bytes. Incoming packets are read line by line up
 * to an END line and parsed into a Message, and a PING met while waiting is answered with a PONG
 * before reading on. The buffers, request, response, line and parts fields are reused by every
 * call without locking, so calls on one session must not overlap.
 */
package kr.co.belsano.gateway;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketException;
import java.util.Arrays;
import java.util.Base64;

import kr.co.belsano.core.packet.Message;
import kr.co.belsano.core.packet.PacketBuilder;
import kr.co.belsano.core.packet.PacketParser;
import kr.co.belsano.core.packet.Request;
import kr.co.belsano.exception.GatewayException;
import kr.co.belsano.crypto.AesCipher;
import kr.co.belsano.util.ErrorLogger;
import kr.co.belsano.polling.PollingWorker;

import lombok.SneakyThrows;

import org.slf4j.Logger;

import universal.util.StringUtil;

public class GatewaySession {
	
	// 1. system
	private final Logger logger = kr.co.belsano.config.AppConfig.getLogManager().getLogger();
	private final String logTag;
	
	// 2. configuration
	private PollingWorker config;
	
	// 3. socket & stream
	private Socket socket;
	private BufferedReader reader;
	private OutputStream outputStream;
	
	// 4. read buffer
	private final int soTimeout = 1000 * kr.co.belsano.config.AppConfig.getSocketTimeoutSeconds();
	/**
	 * Both readers overwrite line and parts on every line and clear them afterwards.
	 */
	private String line;
	/**
	 * Starts as an empty array, so the first Arrays.fill call has nothing to clear.
	 */
	private String[] parts = new String[] {};
	
	// 5. packet builder
	private StringBuffer outBuffer;
	private StringBuffer tempBuffer;
	private StringBuffer extraBuffer;
	
	private Request request;
	private Message response;
	
	// 6. cipher
	private AesCipher cipher = null;
	/**
	 * cipher stays null until authenticate gets code "100". Packet builders and readPackets use it
	 * when isEncryption is true.
	 */
	private String sessionPassword = "";
	
	// CONSTRUCTOR
	public GatewaySession(final PollingWorker worker,
			final String logTag, 
			final StringBuffer sb1,
			final StringBuffer sb2,
			final StringBuffer sb3,
			final Request req, 
			final Message res) {
		
		setConfig(worker);
		
		this.logTag = logTag;
		
		this.outBuffer = sb1;
		this.tempBuffer = sb2;
		this.extraBuffer = sb3;
		this.request = req;
		this.response = res;
		
		// Null arguments are replaced with fresh objects, so later methods can call setLength and
		// clear without null checks. Objects passed in are shared with the caller and are
		// overwritten by every send and receive.
		if (this.outBuffer == null) {
			this.outBuffer = new StringBuffer();
		}
		if (this.tempBuffer == null) {
			this.tempBuffer = new StringBuffer();
		}
		if (this.extraBuffer == null) {
			this.extraBuffer = new StringBuffer();
		}
		if (this.request == null) {
			this.request = new Request();
		}
		if (this.response == null) {
			this.response = new Message();
		}
	}
	
	// Helper Method
	private void resetBuffers() {
		// Clears all three buffers plus request and response, so fields from an earlier packet
		// cannot leak into the next one.
		outBuffer.setLength(0);
		tempBuffer.setLength(0);
		extraBuffer.setLength(0);
		
		Request.clear(request);
		Message.clear(response);
	}

	// 0. CREATE SOCKET & CONNECT
	public boolean connect(boolean isEncryption, String gateway, int port, String siteId, String serverId) {
		
		try {
			logger.info("{} READY TO CREATE SOCKET[{}:{}]", logTag, StringUtil.ipAddressHidden(false, true, true, false, gateway), port);
			
			// Only the references are dropped here; closeStreams is the method that closes a
			// socket and its streams.
			if (this.socket != null) {
				this.socket = null;
			}
			
			if (this.reader != null) {
				this.reader = null;
			}
			
			if (this.outputStream != null) {
				this.outputStream = null;
			}
			
			this.socket = new Socket(gateway, port);
			// soTimeout is seconds times 1000, so a setting of 30 gives 30000 ms. A read that
			// waits longer throws an InterruptedIOException, which both readers treat as the end
			// of input.
			this.socket.setSoTimeout(soTimeout);
			this.reader = new BufferedReader(new InputStreamReader(this.socket.getInputStream(), "UTF-8"));
			this.outputStream = socket.getOutputStream();

			logger.info("{} SUCCESS TO CREATE SOCKET", logTag);
			
			if (isEncryption) {
				
				// authenticate catches its own errors, so sendConnect still runs after a failed
				// auth, with cipher left null.
				authenticate(serverId);
				
			}
			
			return sendConnect(isEncryption, siteId, serverId, "Y");
			
		} catch (Exception e) {
			logger.error("{} SOCKET CREATE FAIL", logTag);
		}
		
		return false;
	}
	
	// 1. SESSION AUTH
	public void authenticate(String serverId) {
		try {
			
			resetBuffers();
			
			request.setProtocolVersion(kr.co.belsano.config.AppConfig.getProtocolVersion());
			outBuffer.append(PacketBuilder.buildAuth(request));

			logger.debug("{} {}", logTag, StringUtil.replace(outBuffer.toString(), "\r\n", "/"));

			this.outputStream.write(outBuffer.toString().getBytes("UTF-8"),
					0,
					outBuffer.toString().getBytes("UTF-8").length);
			this.outputStream.flush();
			
			awaitResponse(response);
			
			// "100" is the only reply code treated as success in this class.
			if (response.getCode().equals("100")) {
				
				String resData = response.getData();
				// The password comes from the configured key size, serverId and the data the
				// gateway returned. AesCipher then pads or truncates it to keySize bytes.
				sessionPassword = StringUtil.getAESPWD(kr.co.belsano.config.AppConfig.getAesKeySize(), serverId, resData);
				cipher = new AesCipher(kr.co.belsano.config.AppConfig.getAesKeySize(), sessionPassword);
				
			} else {
				
				logger.error("{} {} GATEWAY AUTH FAIL {} CODE[{}] DATA[{}]", logTag, "M-Gov", "->", response.getCode(), response.getData());
				
			}
		} catch (Exception e) {
			logger.error("{} SOCKET AUTH FAIL", logTag);
		} finally {
			// Because of this finally block, the reply code and data are cleared before
			// authenticate returns, so callers see only the cipher and the logs.
			resetBuffers();
		}
	}
	
	// 2. SEND CONNECT
	public boolean sendConnect(boolean isEncryption, String siteId, String serverId, String flag) {
		
		try {
			
			resetBuffers();

			request.setUid(siteId);
			request.setPassword(serverId);
			request.setFlag(flag);
			request.setProtocolVersion(kr.co.belsano.config.AppConfig.getProtocolVersion());
			// The cipher is passed even when isEncryption is false, and it is null if no auth has
			// succeeded.
			outBuffer.append(PacketBuilder.buildConnect(isEncryption, cipher, request));

			logger.debug("{} {}", logTag, StringUtil.replace(outBuffer.toString(), "\r\n", "/"));

			this.outputStream.write(outBuffer.toString().getBytes("UTF-8"),
					0,
					outBuffer.toString().getBytes("UTF-8").length);
			this.outputStream.flush();

			awaitResponse(response);

			// Any other code, or any exception, leads to the false return at the end.
			if (response.getCode().equals("100")) {

				return true;

			} else {

				logger.error("{} {} GATEWAY CONNECT FAIL {} CODE[{}] DATA[{}]", logTag, "M-Gov", "->", response.getCode(), response.getData());

			}

		} catch (Exception e) {

			logger.error("{} SOCKET CONNECT FAIL", logTag);

		} finally {

			resetBuffers();
		}

		return false;
	}
	
	// 3. SEND REPORT ACK
	@SneakyThrows
	public void sendReportAck2(boolean isEncryption, Message res) {
		try {
			// Only outBuffer is cleared. The caller's res keeps its other fields, but its code and
			// data are overwritten with "100" and "Success" before the ack is built.
			outBuffer.setLength(0);
			
			res.setCode("100");
			res.setData("Success");
			
			PacketBuilder.buildReportAck(isEncryption, cipher, outBuffer, res);
			
			logger.info("{} {}", logTag, StringUtil.replace(outBuffer.toString(), "\r\n", "/"));
			
			this.outputStream.write(outBuffer.toString().getBytes("UTF-8"));
			this.outputStream.flush();
			
		} catch (Exception e) {
			logger.debug("{} sendReportAck() Fail", logTag);
			// @SneakyThrows lets the checked exception propagate without a throws clause.
			throw e;
		}
	}
	
	// 4. READ PACKETS & ANSWER PING
	public void receiveResponse(boolean isEncryption, Message res) {
		
		// A PING is answered and reading continues. A PONG or any other command ends the loop with
		// that packet left in res. An empty res means a timeout or a blank line, or that the
		// stream ended.
		while (true) {
			
			Message.clear(res);
			readPackets(isEncryption, res);
			
			if (Message.isEmpty(res)) {
				break;
			}
			
			if (res.getCommand().equals("PING")) {
				
				sendPong2(res.getMsgKey());
				
			} else if(res.getCommand().equals("PONG")) {
				
				break;
				
			} else {
				
				break;
				
			}
		}
	}
	
	// PACKET READER
	@SneakyThrows
	private void readPackets(boolean isEncryption, Message res) {

		Arrays.fill(parts, "");

		try {

			// Reading stops at end of stream, at a blank line or at an END line; the END line
			// itself is consumed and not parsed.
			while (null != (line = reader.readLine()) && !line.isEmpty() && !line.startsWith("END")) {
				
				if (line.startsWith("BEGIN")) {
					
					// The BEGIN header is split on a space, and its first two tokens go to
					// parseField unencrypted, even in encrypted mode.
					parts = StringUtil.splitPacket(line, " ");
					PacketParser.parseField(res, parts[0], parts[1]);
					
				} else {
					
					parts = StringUtil.splitPacket(line, ":");
					
					if (isEncryption) {
						
						// In encrypted mode, the value after the colon is Base64 text. It is
						// decoded and decrypted with the session cipher before parsing.
						PacketParser.parseField(res, parts[0], new String(cipher.decrypt(Base64.getDecoder().decode(parts[1].getBytes()))));
						
					} else {
						
						PacketParser.parseField(res, parts[0], parts[1]);
						
					}
				}
				
				logger.debug("{} readLine[{}]", logTag, line);
				logger.debug("{} {}[{}]", logTag, parts[0], parts[1]);
			}

			if (!Message.isEmpty(res)) {

				logger.info("{} {}", logTag, Message.toLogString(res));

			}

		} catch (StringIndexOutOfBoundsException e) {
			// The read ends quietly and res keeps whatever fields were parsed before the error.
			return;
		} catch (InterruptedIOException e) {
			return;
		} catch (SocketException e) {
			// Socket and I/O errors are logged and rethrown so the caller can drop the session.
			// Timeouts are not rethrown, because they were caught above.
			logger.error("{} Network Error", logTag);
			throw e;
		} catch (IOException e) {
			logger.error("{} IO Error", logTag);
			throw e;
		} catch (Exception e) {
			logger.error("{} line error while reading packet", logTag);
			throw e;
		}

		if (!Message.isEmpty(res)) {
			logger.debug("{} {}", logTag, Message.toLogString(res));
		}

		Arrays.fill(parts, "");
	}

	// SEND PING
	@SneakyThrows
	public void sendPing2(boolean isEncryption, String seq) {

		try {

			resetBuffers();

			request.setSequence(seq);
			outBuffer.append(PacketBuilder.buildPing(isEncryption, cipher, request));

			logger.info("{} {}", logTag, StringUtil.replace(outBuffer.toString(), "\r\n", "/"));

			outputStream.write(outBuffer.toString().getBytes("UTF-8"),
					0,
					outBuffer.toString().getBytes("UTF-8").length);
			outputStream.flush();

			// The ping is not complete until a matching PONG arrives; receivePong throws if none
			// does.
			receivePong();

		} catch (Exception e) {
			logger.error("{} sendPing() Fail", logTag);
			throw e;
		}
	}

	// READ PONG
	@SneakyThrows
	public void receivePong() {

		Message.clear(response);
		
		awaitResponse(response);

		String strLogMsg;

		// An empty reply or a missing message key is taken as a read timeout and ends the ping
		// with a GatewayException.
		if ((Message.isEmpty(response)) || (response.getMsgKey().isEmpty())) {
			strLogMsg = "when Receiver ping at receiver line while reading a read stream, Socket time out occurred";
			throw new GatewayException(strLogMsg);
		}

		// awaitResponse has already answered any PINGs, so anything here other than PONG is an
		// unexpected packet.
		if (!response.getCommand().equals("PONG")) {
			strLogMsg = "when Receiver ping at receiver line, Though Nuri2 must receive Pong, received not pong";

			throw new GatewayException(strLogMsg);
		}
		
		logger.debug("{} PONG [{}]", logTag, response.getMsgKey());
	}

	// SEND PONG
	private void sendPong2(String seq) {

		try {

			// resetBuffers is not used here, because the caller is still holding the received
			// message in response or res. Send failures are only logged, so the reading loop goes
			// on.
			Request.clear(request);

			request.setSequence(seq);
			outBuffer.setLength(0);
			// buildPong gets no cipher, so the PONG is built the same way whether or not the
			// session is encrypted.
			outBuffer.append(PacketBuilder.buildPong(request));

			logger.info("{} {}", logTag, StringUtil.replace(outBuffer.toString(), "\r\n", "/"));

			outputStream.write(outBuffer.toString().getBytes("UTF-8"),
					0,
					outBuffer.toString().getBytes("UTF-8").length);
			outputStream.flush();

		} catch (Exception e) {

			ErrorLogger.log(logger, logTag, e, "Exception", "sendPong() Fail");

		}
	}
	
	// RESPONSE LINE READER
	@SneakyThrows
	private void readResponseLines(Message res) {
		
		// Unlike readPackets, this reader does not stop at a blank line and never decrypts. It
		// passes every line to parseField, including the BEGIN header.
		Message.clear(res);
		
		try {
			
			Arrays.fill(parts, "");
			
			while (null != (line = reader.readLine()) && !line.startsWith("END")) {
				
				if (line.startsWith("BEGIN")) {
					
					parts = StringUtil.splitPacket(line, " ");
					
				} else {
					
					parts = StringUtil.splitPacket(line,  ":");
					
				}
				
				PacketParser.parseField(res, parts[0], parts[1]);
				logger.debug("{} {}[{}]", logTag, parts[0], parts[1]);
			}
		} catch (InterruptedIOException e) {
			
			return;
			
		} catch (Exception e) {
			
			logger.error("{} line error while reading packet", logTag);
			throw e;
			
		} finally {
			
			// Runs on success and on error alike, so line and parts never carry data into the next
			// read.
			line = "";
			Arrays.fill(parts, "");
			
		}
		
		logger.debug("{} {}", logTag, Message.toLogString(res));
	}
	
	// AWAIT A RESPONSE
	public void awaitResponse(Message res) {
		Message.clear(res);
		
		while (true) {
			
			readResponseLines(res);
			
			// An empty message means the read timed out or reached END with no fields, and the
			// method returns with res empty.
			if (Message.isEmpty(res)) {
				break;
			}
			
			if (res.getCommand().equals("PING")) {
				
				sendPong2(res.getMsgKey());
				
			} else {
				
				break;
				
			}
		}
	}

	// CLOSE SOCKET
	@SneakyThrows
	public void closeStreams(boolean needLogging) {
		
		// Closes the reader, the output stream and then the socket, nulling each field, so a
		// second call does nothing. connect must be called again before any further send.
		if (reader != null) {
			reader.close();
		}
		this.reader = null;
		
		if (outputStream != null) {
			outputStream.close();
		}
		this.outputStream = null;
		
		if (socket != null) {
			socket.close();
		}
		this.socket = null;
		
		if (needLogging) {
			logger.info("{} Socket has been called destroy input, output and socket Stream", logTag);
		}
	}
	
	// SETTER
	public void setConfig(PollingWorker config) {
		this.config = config;
	}
	
	// GETTER
	public PollingWorker getConfig() {
		return config;
	}
}
