/*
 * Keeps one TCP connection to a message gateway. openSocket connects and, for registered sessions,
 * first runs authenticate, which derives an AES cipher from the raw password and a salt sent by
 * the gateway; it then sends a connect packet. The send methods build an SMS, MMS, ALT or RCS
 * packet through PacketBuilder into shared buffers and write it. They then read the reply line by
 * line, answering each PING with a PONG until another reply arrives. Every buffer, the request and
 * the response are reused objects cleared at the start of each operation, so calls on one instance
 * must not overlap.
 */
package kr.co.belsano.gateway;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Base64;

import kr.co.belsano.config.AppConfig;
import kr.co.belsano.crypto.AesCipher;
import kr.co.belsano.exception.GatewayException;
import kr.co.belsano.core.data.vo.MessageVO;
import kr.co.belsano.core.packet.Message;
import kr.co.belsano.core.packet.PacketBuilder;
import kr.co.belsano.core.packet.PacketParser;
import kr.co.belsano.core.packet.Request;
import kr.co.belsano.polling.SenderWorker;
import kr.co.belsano.util.ErrorLogger;

import lombok.SneakyThrows;

import org.slf4j.Logger;

import universal.util.StringUtil;

public class GatewaySocket
{
	private final String tag;
	private final Logger logger = AppConfig.getLogManager().getLogger();
	private SenderWorker session;
	
	
	private BufferedReader reader;
	private OutputStream writer;
	private Socket socket;
	/**
	 * Read timeout in milliseconds: the configured seconds times 1000, so 30 seconds gives 30000.
	 * The readers treat a read that exceeds it as the end of the message, not as an error.
	 */
	private final int timeoutMillis = 1000*AppConfig.getSocketTimeoutSeconds();
	
	/**
	 * Scratch state for the packet readers. fields starts as an empty array, so the first
	 * Arrays.fill on it does nothing.
	 */
	private String line;
	private String[] fields = new String[0];
	
	private StringBuffer logBuffer;
	private StringBuffer outBuffer;
	private StringBuffer lineBuffer;
	private StringBuffer payloadBuffer;
	private Request request;
	private Message response;

	/**
	 * Passed unchanged to the MMS, ALT and RCS builders. Unlike the other constructor arguments,
	 * it is not replaced when null.
	 */
	private ByteBuffer mediaBuffer;
	/**
	 * Stays null until authenticate succeeds. The builders and readLines use it when is_reg is
	 * true.
	 */
	private AesCipher cipher = null;
	private String aesPassword = "";
	
	public GatewaySocket(SenderWorker session, String tag, StringBuffer logBuffer, StringBuffer outBuffer, StringBuffer lineBuffer, StringBuffer payloadBuffer, Request request, Message response, ByteBuffer mediaBuffer)
	{
		this.setSession(session);
		
		this.tag = tag;
		
		this.logBuffer = logBuffer;
		this.outBuffer = outBuffer;
		this.lineBuffer = lineBuffer;
		this.payloadBuffer = payloadBuffer;
		
		this.request = request;
		this.response = response;
		
		this.mediaBuffer = mediaBuffer;
		
		// Null arguments are replaced with fresh objects, except session and mediaBuffer. Buffers
		// the caller passes in are the same objects later filled and cleared here.
		if(this.logBuffer == null)
		{
			this.logBuffer = new StringBuffer();
		}
		
		if(this.outBuffer == null)
		{
			this.outBuffer = new StringBuffer();
		}
		
        if(this.lineBuffer == null)
        {
                this.lineBuffer = new StringBuffer();
        }
        
        if(this.payloadBuffer == null)
        {
        	this.payloadBuffer = new StringBuffer();
        }
		
		if(this.request == null)
		{
			this.request = new Request();
		}
		
		if(this.response == null)
		{
			this.response = new Message();
		}
	}
	
	/**
	 * Empties every buffer, the request and the response in place, so caller-supplied objects are
	 * emptied too.
	 */
	private void resetBuffers() 
    {
	    	logBuffer.setLength(0);
	    	outBuffer.setLength(0);
	    	lineBuffer.setLength(0);
	    	payloadBuffer.setLength(0);
	    	Request.clear(request);
	    	Message.clear(response);
	}
	
	
	
	/**
	 * @param is_reg
	 * @param host
	 * @param port
	 * @param uid
	 * @param rawPassword
	 * @return the boolean
	 */
	public boolean openSocket(boolean is_reg, String host, int port, String uid, String rawPassword)
	{
		try
		{
			// The host is logged through ipAddressHidden so that part of the address is masked.
			logger.info("{} READY TO CREATE SOCKET[{}:{}]", tag, StringUtil.ipAddressHidden(false, true, true, false, host), port);
			
			// Only the references are cleared here. close() is what closes the old streams and
			// socket.
			if(socket != null)
			{
				socket = null;
			}
			
			if(reader != null)
			{
				reader = null;
			}
			
			if(writer != null)
			{
				writer = null;
			}
			
			socket = new Socket(host, port);
			// The timeout applies to every later readLine on this socket.
			socket.setSoTimeout(timeoutMillis);
			reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
			writer = socket.getOutputStream();
			
			logger.info("{} SUCCESS TO CREATE SOCKET", tag);
			
			// authenticate catches its own errors and leaves cipher null on any failure. A null
			// cipher therefore means the session did not authenticate, and the connect step is
			// skipped.
			if(is_reg)
			{
				authenticate(rawPassword);
				
				if(cipher == null)
				{
					return false;
				}
			}
			
			// The fixed "N" is sent as the request flag.
			return sendConnect(is_reg, uid, rawPassword, "N");	
		} catch (Exception e) 
		{
			logger.error("{} SOCKET CREATE FAIL", tag);
			return false;
		}
	}

	/**
	 * @param rawPassword
	 */
	public void authenticate(String rawPassword)
	{
		try
		{
			resetBuffers();
			
			// Cleared first so that a failed exchange never leaves the cipher from an earlier
			// session in place.
			cipher = null;
			aesPassword = "";
    			
			request.setProtocolVersion(AppConfig.getInterfaceId());

			outBuffer.append(PacketBuilder.buildAuth(request));
			
			logger.debug("{} {}", tag, StringUtil.replace(outBuffer.toString(), "\r\n", "/"));
			
			writer.write(outBuffer.toString().getBytes("UTF-8"), 0, outBuffer.toString().getBytes("UTF-8").length);
			writer.flush();
			
			// receive answers any gateway PING before returning, so the response checked below is
			// the actual auth reply.
			receive(response);
			
			// Only code "100" counts as success. Any other code logs an error and leaves cipher
			// null.
			if(!response.getCode().equals("100"))
			{
				logger.error("{} {} GATEWAY AUTH FAIL {} CODE[{}] DATA[{}]", tag, "M-Gov", "->", response.getCode(), response.getData());
			}
			else
			{
				// the gateway answers with the salt used to derive the session AES password
				final String salt = response.getData();
				
				aesPassword = StringUtil.getAESPWD(AppConfig.getCipherAlgorithm(), rawPassword, salt);
				
				cipher = new AesCipher(AppConfig.getCipherAlgorithm(), aesPassword);
			}

    		} catch (Exception e) {
			logger.error("{} SOCKET AUTH FAIL", tag);
		} 
		finally
		{
			// Runs on success and failure alike, so the salt and the auth packet do not stay in
			// the shared response and out buffers.
			resetBuffers();
		}
	}
	
	/**
	 * @param is_reg
	 * @param uid
	 * @param password
	 * @param debug
	 * @return the boolean
	 */
	public boolean sendConnect(boolean is_reg, String uid, String password, String debug)
	{
		try
		{
			resetBuffers();

			request.setUid(uid);
			request.setPassword(password);
			request.setFlag(debug);
			request.setProtocolVersion(AppConfig.getInterfaceId());
			
			// The cipher is handed to the builder together with is_reg. Before a successful
			// authenticate it is null.
			outBuffer.append(PacketBuilder.buildConnect(is_reg, cipher, request));
			
			logger.debug("{} {}", tag, StringUtil.replace(outBuffer.toString(), "\r\n", "/"));
			
			writer.write(outBuffer.toString().getBytes("UTF-8"), 0, outBuffer.toString().getBytes("UTF-8").length);
			writer.flush();
			
			receive(response);
			
			// Returns true only for code "100". Exceptions also end in false.
			if(!response.getCode().equals("100"))
			{
				logger.error("{} {} GATEWAY CONNECT FAIL {} CODE[{}] DATA[{}]", tag, "M-Gov", "->", response.getCode(), response.getData());
				return false;
			}
			else
			{
				return true;
			}
		} catch (Exception e) {
			logger.error("{} SOCKET CONNECT FAIL", tag);
			return false;
		} 
		finally
		{
			resetBuffers();
		}
	}
	
	/**
	 * @param is_reg
	 * @param message
	 * @throws Exception
	 */
    @SneakyThrows
    public void sendPing3(boolean is_reg, String message) 
    {
		try
		{
			// The sequence argument becomes the ping's sequence. Errors are logged and rethrown,
			// and SneakyThrows lets checked exceptions pass without a throws clause.
			resetBuffers();
			
			request.setSequence(message);
			outBuffer.append(PacketBuilder.buildPing(is_reg, cipher, request));
 			
			logger.info("{} {}", tag, StringUtil.replace(outBuffer.toString(), "\r\n", "/"));
			
			writer.write(outBuffer.toString().getBytes("UTF-8"), 0, outBuffer.toString().getBytes("UTF-8").length);
			writer.flush();
            
            receivePong();
			
		} catch (Exception e) {
			logger.error("{} sendPing() Fail", tag);
			throw e;
		}
	}
	
	/**
	 * @throws Exception
	 */
    @SneakyThrows
    public void receivePong() 
    {
		Message.clear(response);
		
		receive(response);
		
		final String MESSAGE_TIME_OUT_WHEN_RCS_SEND_CONFIRM_REQUEST = "when Send ping at send line while reading a read stream, Socket time out occurred";
		final String MESSAGE_INVALID_PAYLOAD_PONG_MESSAGE = "when Send ping at send line, Though Nuri2 must receive Pong, received not pong";
		
		// An empty response, as left by a read timeout, or a missing message key is reported as a
		// timeout.
		if(Message.isEmpty(response) || response.getMsgKey().length() <= 0)
		{
			throw new GatewayException(MESSAGE_TIME_OUT_WHEN_RCS_SEND_CONFIRM_REQUEST);
		}
		
		// Any reply other than PONG raises a GatewayException.
		if(!response.getCommand().equals("PONG"))
		{
			throw new GatewayException(MESSAGE_INVALID_PAYLOAD_PONG_MESSAGE);
		}
		
		logger.debug("{} PONG [{}]", tag, response.getMsgKey());	
	}
	
	/**
	 * @param message
	 */
    private void sendPong3(String message) 
    {
		try
		{		
			// Only the request and outBuffer are reset. The response and the other buffers keep
			// their contents while the surrounding loop runs.
			Request.clear(request);
			request.setSequence(message);

			outBuffer.setLength(0);
			outBuffer.append(PacketBuilder.buildPong(request));
			
			logger.info("{} {}", tag, StringUtil.replace(outBuffer.toString(), "\r\n", "/"));
			
			writer.write(outBuffer.toString().getBytes("UTF-8"), 0, outBuffer.toString().getBytes("UTF-8").length);
			writer.flush();
		} catch (Exception e) {
			// Failures are logged, not thrown, so the calling receive loop goes on to its next
			// read.
			ErrorLogger.log(logger, tag, e, "Exception", "sendPong() Fail");
		}
	}
	
	
	/**
	 * @param response
	 * @throws Exception
	 */
    @SneakyThrows
    private void readResponse(Message response) 
    {
		Message.clear(response);
		
		try
		{
			Arrays.fill(fields, "");
			// Reading stops at end of stream, at an empty line, or at a line starting with END.
			// Each line before that becomes one name/value field of the response.
			while( null != (line = reader.readLine()) && !line.isEmpty() && !line.startsWith("END"))
			{
				// The BEGIN line is split on a space, other lines on a colon. fields[0] is taken
				// as the field name and fields[1] as its value.
				if(line.startsWith("BEGIN"))
				{
					fields = StringUtil.splitPacket(line, " ");
				} else {
					fields = StringUtil.splitPacket(line, ":");
				}

				PacketParser.parseField(response, fields[0], fields[1]);
				logger.debug("{} {}[{}]", tag, fields[0], fields[1]);
			}
		}
		catch(InterruptedIOException e)
		{
			return;
		}
		catch(Exception e)
		{
			logger.error("{} line error while reading packet", tag);
			throw e;
		}
		finally
		{
			// Runs on every exit path, so no line content stays in the shared fields between
			// packets.
			line = "";
			Arrays.fill(fields, "");
		}
		logger.debug("{} {}", tag, Message.toLogString(response));
	}
	
	/**
	 * @param is_reg
	 * @param response
	 * @throws Exception
	 */
    public void receiveLoop(boolean is_reg, Message response) 
    {
		// Same ping handling as receive, but it reads through readLines, which decrypts values for
		// registered sessions. It ends on an empty response or on any command other than PING.
		do
		{
			Message.clear(response);
			
			readLines(is_reg, response);

			if(Message.isEmpty(response))
			{
				break;
			}

			// answer gateway pings and keep waiting for the actual reply
			if(response.getCommand().equals("PING"))
			{
				sendPong3(response.getMsgKey());
			} 
			else
			{
				break;
			}
		}
		while(true);

	}

    	@SneakyThrows
    	private void readLines(boolean is_reg, Message response)
	{
		try
		{
			Arrays.fill(fields, "");
			// The same stop rules as readResponse apply: end of stream, an empty line or an END
			// line.
			while( null != (line = reader.readLine()) && !line.isEmpty() && !line.startsWith("END"))
			{
				if(line.startsWith("BEGIN"))
				{
					fields = StringUtil.splitPacket(line, " ");
					PacketParser.parseField(response, fields[0], fields[1]);
				} else {
					fields = StringUtil.splitPacket(line, ":");

					// values are Base64-encoded and encrypted when the session is registered
					if(is_reg)
					{
						// Field values arrive Base64-encoded and encrypted, so they are decoded,
						// decrypted with cipher and turned into a String in the platform default
						// charset. The BEGIN line is never decrypted.
						PacketParser.parseField(response, fields[0], new String(cipher.decrypt(Base64.getDecoder().decode(fields[1].getBytes()))));
					} 
					else
					{
						PacketParser.parseField(response, fields[0], fields[1]);
					}
				}
				
				logger.debug("{} {}[{}]", tag, fields[0], fields[1]);
			}
			
			if(!Message.isEmpty(response))
			{
				logger.info("{} {}", tag, Message.toLogString(response));
			}
			
			Arrays.fill(fields, "");
		}
		catch(InterruptedIOException sockTimeout)
		{
			return;
		}
		catch(SocketException e)
		{
			logger.error("{} Network Error", tag);
			throw e;
		}
		catch(IOException e)
		{
			logger.error("{} IO Error", tag);
			throw e;
		}
		catch(Exception e)
		{
			logger.error("{} line error while reading packet", tag);
			throw e;
		}
		
		if(!Message.isEmpty(response))
		{
			logger.debug("{} {}", tag, Message.toLogString(response));
		}
	}
    
    /**
	 * @param response
	 * @throws Exception
	 */
    public void receive(Message response) {
    		// Plain-text counterpart of receiveLoop, used for the auth, connect and ping replies.
    		Message.clear(response);
		
    		do
		{
			readResponse(response);

			if(Message.isEmpty(response))
			{
				break;
			}

			if(response.getCommand().equals("PING"))
			{
				sendPong3(response.getMsgKey());
			} 
			else
			{
				break;
			}
		}
		while(true);
	}
	/**
	 * @param is_reg
	 * @param message
	 * @throws Exception
	 */
	@SneakyThrows
	public void sendSms(boolean is_reg, MessageVO message) 
	{
		try
		{
			resetBuffers();
			
			// The builder fills outBuffer with the bytes to send and logBuffer with the form to
			// log. Only logBuffer is written to the log.
			PacketBuilder.buildSms(tag, is_reg, cipher, message, request, outBuffer, payloadBuffer, logBuffer);
			
			logger.info("{} {}", tag, StringUtil.replace(logBuffer.toString(), "\r\n", "/"));
			
			// Encoded with the configured SMS charset, whereas control packets use UTF-8.
			writer.write(outBuffer.toString().getBytes(AppConfig.getSmsCharset()), 0, outBuffer.toString().getBytes(AppConfig.getSmsCharset()).length);
			writer.flush();
		} catch (Exception e) {
			logger.error("{} sendSMS() Fail", tag);
			throw e;
		}
		
		// Reached only when the write succeeded. The reply is left in the response object the
		// caller passed to the constructor.
		receiveLoop(is_reg, response);
	}
	
	/**
	 * @param is_reg
	 * @param message
	 * @throws Exception
	 */
	@SneakyThrows
	public void sendMms(boolean is_reg, MessageVO message) 
	{
		try
		{
			resetBuffers();
		
			// The media buffer goes to the builder here, while sendSms passes payloadBuffer
			// instead.
			PacketBuilder.buildMms(tag, is_reg, cipher, message, request, outBuffer, mediaBuffer, logBuffer);

			logger.info("{} {}", tag, StringUtil.replace(logBuffer.toString(), "\r\n", "/"));
	
			// Encoded with the configured MMS charset.
			writer.write(outBuffer.toString().getBytes(AppConfig.getMmsCharset()), 0, outBuffer.toString().getBytes(AppConfig.getMmsCharset()).length);
			writer.flush();
		} 
		catch (Exception e) 
		{
			logger.error("{} sendMMS() Fail", tag);
			throw e;
		}
		
		receiveLoop(is_reg, response);
	}
	
	/**
	 * @param is_reg
	 * @param message
	 * @throws Exception
	 */
	@SneakyThrows
	public void sendAlt(boolean is_reg, MessageVO message) 
	{
		try
		{
			resetBuffers();
	
			//Request 생성
			PacketBuilder.buildAlt(tag, is_reg, cipher, message, request, outBuffer, mediaBuffer, logBuffer);
			logger.info("{} {}", tag, StringUtil.replace(logBuffer.toString(), "\r\n", "/"));
	
			//Message 전송
			writer.write(outBuffer.toString().getBytes(AppConfig.getAltCharset()), 0, outBuffer.toString().getBytes(AppConfig.getAltCharset()).length);
			writer.flush();
		} catch (Exception e) {
			logger.error("{} sendALT() Fail", tag);
			throw e;
		}
		
		receiveLoop(is_reg, response);
	}
	
	@SneakyThrows
	public void sendRcs(boolean is_reg, MessageVO message) 
	{
		try
		{
			// Same pattern as the other senders: reset, build, log logBuffer, write with the
			// configured RCS charset, then receiveLoop.
			resetBuffers();
	
			//Request 생성 
			PacketBuilder.buildRcs(tag, is_reg, cipher, message, request, outBuffer, mediaBuffer, logBuffer);

			logger.info("{} {}", tag, StringUtil.replace(logBuffer.toString(), "\r\n", "/"));
			//Message 전송
			writer.write(outBuffer.toString().getBytes(AppConfig.getRcsCharset()), 0, outBuffer.toString().getBytes(AppConfig.getRcsCharset()).length);
			writer.flush();
		} catch (Exception e) {
			logger.error("{} sendRCS() Fail", tag);
			throw e;
		}
		
		receiveLoop(is_reg, response);
	}
	
	/**
	 * @param isClose
	 */
	@SneakyThrows
	public void close(boolean isClose)
	{
		// Closes the reader, then the writer, then the socket, nulling each reference so a later
		// openSocket starts from empty fields.
		if(reader != null)
		{
			reader.close();
		}
		reader = null;
		
		if(writer != null)
		{
			writer.close();
		}
		writer = null;
		
		if(socket != null)
		{
			socket.close();
		}
		socket = null;

		// isClose only controls whether the closing is logged.
		if(isClose)
		{
			logger.info("{} Socket has been called destroy input, output and socket Stream", tag);
		}
	}

	/**
	 * @param session the session to set
	 */
	public void setSession(SenderWorker session) {
		this.session = session;
	}

	/**
	 * @return the session
	 */
	public SenderWorker getSession() {
		return session;
	}
}
