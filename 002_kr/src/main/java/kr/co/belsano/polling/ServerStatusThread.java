/*
 * Decides whether this server is active and publishes the answer through
 * `AppConfig.setServerRunning`. The batch and queue monitor threads read that flag before they do
 * any work. Host address and name are looked up once, and at most every 10 seconds (gated by
 * `isCheckDue`) they are passed to `ReplicaMonitor.checkRole` over a fresh connection. The loop
 * sleeps the polling interval in seconds between passes and writes a heartbeat on each one. It
 * ends only when its own stop flag is set, on interruption, or on an exception; SQL and other
 * exceptions reset the pool first.
 */
package kr.co.belsano.polling;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import kr.co.belsano.config.AppConfig;
import kr.co.belsano.msgdb.ReplicaMonitor;
import kr.co.belsano.core.status.MessageLogWriter;
import kr.co.belsano.util.ErrorLogger;
import kr.co.belsano.util.Messages;

import org.slf4j.Logger;

public class ServerStatusThread extends Thread{
	private final int index;
	private final String threadName;
	private final String logPrefix;
	
	private final Logger logger = AppConfig.getLogManager().getLogger();
	private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
	private ServerStatusThread pollingThread;
	private Connection connection;
	private MessageLogWriter logWriter;
	private ReplicaMonitor statusChecker;
	private String lastCheckTime = "0";				//확인 시간

	private boolean serverRunning = false;
    private InetAddress localAddress = null;
    private String hostAddress = "";
    private String hostName = "";

	public ServerStatusThread(ThreadGroup groupName,String threadName, int index){
		super(groupName, threadName);
		this.index = index;
		this.threadName = threadName;
		this.logPrefix = "["+Messages.getDisplayName(this.threadName)+"]";
	}
	
	@Override
	public void run() {
		try {
			this.logger.info("{} Run", this.logPrefix);
			this.connection = Messages.getConnection(getName());					// DB 연결 초기화
			
			this.statusChecker  = new ReplicaMonitor(this.connection, getName());
			Messages.close(this.connection);								// 연결 종료

			this.logWriter  = MessageLogWriter.getInstance();
			// 처리중 상태 갱신
			updateStatus(this.threadName, this.index, true);
			
			
		}catch(Exception e){
			ErrorLogger.log(this.logger, this.logPrefix, e, "Exception", "");
		}

        // If the lookup fails, the catch below only logs it, and `checkRole` then receives empty
        // host address and name strings.
        try {
        	// 호스트 정보 구하기
            this.localAddress = InetAddress.getLocalHost();
            this.hostAddress = this.localAddress.getHostAddress();
            this.hostName = this.localAddress.getHostName();
        } catch (UnknownHostException e) {
        	ErrorLogger.log(this.logger, this.logPrefix, e, "UnknownHostException", "");
		}
        if (null != this.localAddress) {
        	this.localAddress = null;
		}
		
		while(!Thread.currentThread().isInterrupted()) {
			try{
				
				// 중지 플래그가 켜져 있으면 종료
				if(AppConfig.isServerStatusStopped()) {
					break;
				}

				// 처리중 상태 갱신
				updateStatus(this.threadName, this.index, true);

				// With role checking off, each pass only writes a heartbeat and sleeps, and the
				// running flag is left as it is.
				if(AppConfig.isRoleCheckEnabled()){
						if(isCheckDue()) {
							
							this.connection = Messages.getConnection(getName());
							if (this.statusChecker == null) {
								this.statusChecker = new ReplicaMonitor(this.connection, getName());
							}
							this.serverRunning = this.statusChecker.checkRole(this.logPrefix, this.connection, this.hostAddress, this.hostName);

							// A changed result is written to the shared flag. The block below sets
							// the flag to false again and logs OFF on every due check whose result
							// is false.
							if (this.serverRunning != AppConfig.isServerRunning()) {
								AppConfig.setServerRunning(this.serverRunning);
								this.logger.info("{} {} is Run {}", logPrefix, AppConfig.getServerName(), "ON");
							}

							if (!this.serverRunning) {
								AppConfig.setServerRunning(this.serverRunning);
								this.logger.info("{} {} is Run {}", logPrefix, AppConfig.getServerName(), "OFF");
							}
							Messages.close(this.connection);
						}
					}
				// Checks are gated at 10 s but passes come every polling interval, e.g. an
				// interval of 3 s runs the check on about every fourth pass, roughly every 12 s.
				Thread.sleep((AppConfig.getPollingInterval() * 1000L));
				
			} catch (SQLException se) {
				
				ErrorLogger.log(this.logger, this.logPrefix, se, "SQLException", "SQLException Happened " +threadName+ " RESTART");
				try {
					Messages.resetPool();
					Thread.sleep((1000L * AppConfig.getRestartDelay()));
				}catch (Exception e) {
					ErrorLogger.log(this.logger, this.logPrefix, e, "Exception", "Exception Happened during SQLException recovery " +threadName);
				}
				break;

			} catch (InterruptedException ie) {
				
				ErrorLogger.log(this.logger, this.logPrefix, ie, "InterruptedException", "InterruptedException Happened " +threadName+ " RESTART");
				break;
			
			} catch (Exception e) {
				
				ErrorLogger.log(this.logger, this.logPrefix, e, "Exception", "Exception Happened " +threadName+ " RESTART");
				try {
					Messages.resetPool();
					Thread.sleep((1000L * AppConfig.getRestartDelay()));
				}catch (Exception ex) {
					ErrorLogger.log(this.logger, this.logPrefix, ex, "Exception", "Exception Happened during Exception recovery " +threadName);
				}
				break;
			}finally {
				// 리소스 정리...
				try{
					Messages.close(this.connection);								// 연결 종료
					updateStatus(this.threadName, this.index, true);
				} catch (Exception e) {
					ErrorLogger.log(this.logger, this.logPrefix, e, "Exception", "");
				}
			}
			
		}
		
		try{
			Messages.close(this.connection);								// 연결 종료
			this.logger.info("{} {} Closed DB Connection", logPrefix, threadName);
			updateStatus(this.threadName, this.index, false);
		} catch (Exception e) {
			ErrorLogger.log(this.logger, this.logPrefix, e, "Exception", "");
		}

		// 상태 자료 정리
		updateStatus(this.threadName, this.index, false);
		this.logger.info("{} {} END", logPrefix, threadName);
	}

	/**
	 * The first call seeds the timestamp with now and so returns false. Later calls return true
	 * once 10 or more whole seconds have passed, and each true result restarts the timer. A
	 * `ParseException` leaves `run` through its generic catch, which resets the pool and ends the
	 * thread.
	 */
	public boolean isCheckDue() {
		String nowServerTime = this.dateFormat.format(new Date());

		if (getLastCheckTime().equals("0") || getLastCheckTime().isEmpty()) {
			setLastCheckTime(nowServerTime);
		}

		long nowTime = 0;
		long beforeTime = 0;
		long timeDiff = 0;

		try {
			nowTime = this.dateFormat.parse(nowServerTime).getTime();
			beforeTime = this.dateFormat.parse(getLastCheckTime()).getTime();
			timeDiff = ((nowTime - beforeTime) / 1000);

			if (timeDiff >= (10L)) {
				this.logger.debug("{} Check Time : {}", this.logPrefix, nowServerTime);
				setLastCheckTime(this.dateFormat.format(new Date()));
				return true;
			}

			return false;
		} catch (ParseException e) {
			// 파싱 오류는 선언 없이 호출자에게 그대로 전달
			throw sneakyThrow(e);
		}
	}

	/**
	 * Stores {index, flag, timestamp} under the thread key and copies the flag to the global
	 * server-status-alive state.
	 */
	public void updateStatus(String serverKey, int workerIndex, boolean flag){
		if(this.logWriter == null){
			this.logWriter = MessageLogWriter.getInstance();
		}
		
		this.logWriter.put(serverKey, new String[]{String.valueOf(workerIndex), String.valueOf(flag), this.dateFormat.format(new Date())});
		AppConfig.setServerStatusAlive(flag);
	}

	public void setLastCheckTime(String lastCheckTime) {
		this.lastCheckTime = lastCheckTime;
	}

	public String getLastCheckTime() {
		return lastCheckTime;
	}

	/**
	 * The cast to `T` is erased at runtime, so the original checked exception is thrown unchanged.
	 * The `RuntimeException` return type only lets callers write `throw sneakyThrow(e)`, and the
	 * method never returns normally.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
