/*
 * Runs the queue monitor thread: at start it builds a `MessageDispatcher` and makes one
 * `resetStateInRange` call, and then it loops while the server runs and monitoring is not stopped.
 * On each pass it writes a heartbeat. If `SendStatusChecker` reports blocked, it waits briefly and
 * tries again. Otherwise, when `ThreadLivenessChecker` passes, it opens two connections, runs the
 * dispatcher's pending work and queue flush, and closes both connections. After that it logs flag
 * states and queue sizes once a minute, and it calls `System.gc()` when the configured number of
 * minutes has passed and the retry counter is empty. Any exception ends the thread, and an SQL
 * failure first resets the pool and sets the queue and send flags to true.
 */
package kr.co.belsano.polling;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import kr.co.belsano.config.AppConfig;
import kr.co.belsano.msgdb.MessageDispatcher;
import kr.co.belsano.core.polling.check.ThreadLivenessChecker;
import kr.co.belsano.core.queue.cache.SendStatusChecker;
import kr.co.belsano.core.queue.store.AltQueue;
import kr.co.belsano.core.queue.store.AltQueueCounter;
import kr.co.belsano.core.queue.store.BatchSender;
import kr.co.belsano.core.queue.store.PreRcsQueue;
import kr.co.belsano.core.queue.store.PreXmsQueue;
import kr.co.belsano.core.queue.store.QueueCounter;
import kr.co.belsano.core.queue.store.RcsQueueCounter;
import kr.co.belsano.core.queue.store.SmsSender;
import kr.co.belsano.core.status.StatusRecorder;
import kr.co.belsano.util.ErrorLogger;
import kr.co.belsano.util.Messages;

import org.slf4j.Logger;

import universal.util.NumberUtil;
import universal.util.StringUtil;

public class QueueMonitorThread extends Thread{
	private final int index;
	private final String threadName;
	private String logPrefix;
	
	private final Logger logger = AppConfig.getLogManager().getLogger();
	private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
	/**
	 * Holds the time of the last queue-size log as yyyyMMddHHmmss; "0" means not yet seeded, and
	 * the first `logQueueSizes` call sets it.
	 */
	private String lastStatsTime = "0";				//통계 확인 시간
	/**
	 * Holds the time of the last garbage collection, in the same format and with the same "0" rule
	 * as `lastStatsTime`.
	 */
	private String lastGcTime = "0";
	private Connection connection;
	/**
	 * Passed with `connection` to `processPending`, so each pending pass works with two separate
	 * connections.
	 */
	private Connection secondConnection;			//2차 Connection
	private SendStatusChecker sendStatusChecker;
	private StatusRecorder statusRecorder;
	private MessageDispatcher dbMessageSender;

	private int averageLatency = 0;
	private QueueCounter retryQueue;
	private BatchSender xmsQueue;
	private SmsSender xmsQueueCounter;			// SMS 큐 건수 조회.
	private AltQueueCounter altQueueCounter;	// ALT 저장을 위한 큐 객체
	private RcsQueueCounter rcsQueueCounter;	// RCS 저장을 위한 큐 객체
	private PreXmsQueue preXmsQueue;   				// SMS 저장을 위한 큐 객체
	private AltQueue preAltQueue;   				// ALT 저장을 위한 큐 객체
	private PreRcsQueue preRcsQueue;				// RCS 저장을 위한 큐 객체

	/**
	 * Static, so all instances share one buffer; `logQueueSizes` clears it before building each of
	 * its three lines and again after logging them.
	 */
	private static StringBuffer logBuffer = new StringBuffer();
	
	public QueueMonitorThread(ThreadGroup groupName, String threadName, int index){
		super(groupName, threadName);
		this.index = index;
		this.threadName = threadName;
		this.logPrefix = "["+Messages.getDisplayName(this.threadName)+"]";
	}
	
	@Override
	public void run() {
		try {
			this.logger.info("{} Run", logPrefix);
			this.sendStatusChecker = SendStatusChecker.getInstance();
			this.retryQueue = new QueueCounter();
			this.xmsQueue = new BatchSender();
			this.xmsQueueCounter = SmsSender.getInstance();
			this.altQueueCounter = AltQueueCounter.getInstance();
			this.rcsQueueCounter = RcsQueueCounter.getInstance();
			this.preXmsQueue = PreXmsQueue.getInstance();
			this.preAltQueue = AltQueue.getInstance();
			this.preRcsQueue = PreRcsQueue.getInstance();

			this.connection = Messages.getConnection(getName());					// DB 연결 초기화
			this.secondConnection = Messages.getConnection(getName());			// 2차 DB 연결 초기화

			// 객체 초기화...
			this.dbMessageSender = new MessageDispatcher(this.connection, getName());

			// The guard avoids dividing by zero, and the division is integer division, e.g. a
			// total of 1000 over 3 waits gives 333.
			if (AppConfig.getWaitCount() > 0) {
				this.averageLatency = AppConfig.getTotalWaitTime() / AppConfig.getWaitCount();
			}

			// Runs once per thread start, on the first connection, before both startup connections
			// are closed.
			this.dbMessageSender.resetStateInRange(this.connection, 3, 1,"","");

			Messages.close(this.connection);								// 연결 종료
			Messages.close(this.secondConnection);

			this.statusRecorder  = StatusRecorder.getInstance();
			// 처리중 상태 갱신
			updateStatus(this.threadName, this.index, true);
			
		}catch(Exception e){
			ErrorLogger.log(this.logger, this.logPrefix, e, "Exception", "");
		}
		
		while(!Thread.currentThread().isInterrupted()) {
			try{
				// 서버 동작이 켜져 있으면 동작
				if(AppConfig.isServerRunning() && !AppConfig.isQueueMonitorStopped()) {
					// 처리중 상태 갱신
					updateStatus(this.threadName, this.index, true);
					// 전송 중인 메시지가 있을 경우 Sleep
					if(this.sendStatusChecker.isBlocked()){
						// 처리중 상태 갱신
						updateStatus(this.threadName, this.index, true);
						// This wait is in tenths of the polling interval, e.g. an interval of 5
						// gives 500 ms. `continue` then skips the queue work, the logging and GC
						// for this pass.
						Thread.sleep((100L * AppConfig.getPollingInterval()));
						continue;
					}
					
					// 스레드 상태를 확인 후 Queue를 비움.
					if(ThreadLivenessChecker.check(logPrefix)) {
						
						this.connection = Messages.getConnection(getName());					// DB 연결 초기화
						this.secondConnection = Messages.getConnection(getName());			// 2차 DB 연결 초기화
						// If startup failed before the dispatcher was built, it is built here.
						// Otherwise the startup instance is reused, and each pass hands it the
						// fresh connections as arguments.
						if (this.dbMessageSender == null) {
							this.dbMessageSender = new MessageDispatcher(this.connection, getName());
						}

						this.dbMessageSender.processPending(this.connection, this.secondConnection);
						Thread.sleep(100);
						this.dbMessageSender.flushQueues();

						Messages.close(this.connection);								// 연결 종료
						Messages.close(this.secondConnection);
					}
					
					// 큐 사이즈 정보 Write
					logQueueSizes();
						
					// Garbage Collection
					collectGarbageIfDue();
					
					// Sleeps for the monitor interval in seconds, e.g. 10 gives 10000 ms.
					Thread.sleep((1000L * AppConfig.getQueueMonitorInterval()));
				}else {
					break;
				}
				
			} catch (SQLException se) {
				
				// If `resetPool` or either flag call throws, the later steps are skipped and the
				// exception is only logged; the thread ends in both cases.
				ErrorLogger.log(this.logger, this.logPrefix, se, "SQLException", "SQLException Happened " +threadName+ " RESTART");
				try {
					Messages.resetPool();					
					enableQueueFlags();
					enableNotifyFlags();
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
				break;
			}
			
		}
		
		try{
			Messages.close(this.connection);								// 연결 종료
			Messages.close(this.secondConnection);
			this.logger.info("{} {} Closed DB Connection", logPrefix, threadName);
			updateStatus(this.threadName, this.index, false);
		} catch (Exception e) {
			ErrorLogger.log(this.logger, this.logPrefix, e, "Exception", "Exception Catched in PollingDB");
		}

		// 상태 자료 정리
		updateStatus(this.threadName, this.index, false);
		this.logger.info("{} {} END", logPrefix, threadName);
	}
	
	/**
	 * 큐 사이즈 Log => 1분마다
	 */
	private void logQueueSizes() {

		// The timestamp is formatted and then parsed back, so both times are compared at
		// whole-second precision. On the first call the seed makes the difference 0, so the first
		// log comes about a minute later.
		if(logBuffer == null) {
			logBuffer = new StringBuffer();
		}
		if (getLastStatsTime().equals("0")) {
			setLastStatsTime(this.dateFormat.format(new Date()));
		}

		try {
			long nowTime = this.dateFormat.parse(this.dateFormat.format(new Date())).getTime();
			long beforeTime = this.dateFormat.parse(getLastStatsTime()).getTime();
			long timeDiff = ((nowTime - beforeTime) / 1000);

			// For example, last 10:00:00 and now 10:01:05 give 65 s, so three lines are logged
			// (send/receive flags, pre-queue sizes, queue sizes) and the timer restarts.
			if (timeDiff >= 60) {
				logBuffer.setLength(0);
				logBuffer.append(" XMS SENDER[").append(StringUtil.toBooleanConvert(AppConfig.getXmsSenderFlag())).append("] ");
				logBuffer.append("XMS RECEIVER[").append(StringUtil.toBooleanConvert(AppConfig.getXmsReceiverFlag())).append("]");
				logBuffer.append(" ALT SENDER[").append(StringUtil.toBooleanConvert(AppConfig.getAltSenderFlag())).append("] ");
				logBuffer.append("ALT RECEIVER[").append(StringUtil.toBooleanConvert(AppConfig.getAltReceiverFlag())).append("]");
				logBuffer.append(" RCS SENDER[").append(StringUtil.toBooleanConvert(AppConfig.getRcsSenderFlag())).append("] ");
				logBuffer.append("RCS RECEIVER[").append(StringUtil.toBooleanConvert(AppConfig.getRcsReceiverFlag())).append("]");
				this.logger.info("{}{}",logPrefix,logBuffer);

				logBuffer.setLength(0);
				logBuffer.append(" PreQueXMS Size[").append(NumberUtil.getCommaNumber(this.preXmsQueue.size())).append("건]");
				logBuffer.append(" PreQueALT Size[").append(NumberUtil.getCommaNumber(this.preAltQueue.size())).append("건]");
				logBuffer.append(" PreQueRCS Size[").append(NumberUtil.getCommaNumber(this.preRcsQueue.size())).append("건]");
				this.logger.info("{}{}",logPrefix,logBuffer);

				logBuffer.setLength(0);
				logBuffer.append(" QueXMS Size[").append(NumberUtil.getCommaNumber(this.xmsQueueCounter.size())).append("건]");
				logBuffer.append(" QueALT Size[").append(NumberUtil.getCommaNumber(this.altQueueCounter.size())).append("건]");
				logBuffer.append(" QueRCS Size[").append(NumberUtil.getCommaNumber(this.rcsQueueCounter.size())).append("건]");
				this.logger.info("{}{}",logPrefix,logBuffer);

				logBuffer.setLength(0);
				setLastStatsTime(this.dateFormat.format(new Date()));
			}

		} catch (ParseException e) {
			ErrorLogger.log(this.logger, this.logPrefix, e, "Exception", "");
		}
	}

	/**
	 * The threshold is in minutes: a GC interval of 10 needs 600 s since the last call.
	 */
	private void collectGarbageIfDue() {
		if (getLastGcTime().equals("0")) {
			setLastGcTime(this.dateFormat.format(new Date()));
		}

		try {
			long nowTime = this.dateFormat.parse(this.dateFormat.format(new Date())).getTime();
			long beforeTime = this.dateFormat.parse(getLastGcTime()).getTime();
			long timeDiff = ((nowTime - beforeTime) / 1000);

			if (timeDiff >= 60L * AppConfig.getGcInterval()) {
				// While the retry counter is above zero, GC is skipped and the timestamp is not
				// reset, so every later pass tests again until the counter reaches zero.
				if (this.retryQueue.getCount() <= 0) {
					System.gc();
					this.logger.info("{} {}", logPrefix, "CALL GARBAGE COLLECTION");
					setLastGcTime(this.dateFormat.format(new Date()));
				}
			}

		} catch (ParseException e) {
			ErrorLogger.log(this.logger, this.logPrefix, e, "Exception", "");
		}
	}
	
	/**
	 * Together with `enableNotifyFlags`, this is called only from SQL failure recovery.
	 */
	public void enableQueueFlags() {
		AppConfig.setXmsQueueFlag(true);
		AppConfig.setAltQueueFlag(true);
		AppConfig.setRcsQueueFlag(true);
	}

	public void enableNotifyFlags() {
		AppConfig.setXmsSendFlag(true);
		AppConfig.setAltSendFlag(true);
		AppConfig.setRcsSendFlag(true);
	}
	
	/**
	 * Stores {index, flag, timestamp} under the thread key and copies the flag to the global
	 * queue-monitor-alive state.
	 */
	public void updateStatus(String serverKey, int workerIndex, boolean flag){
		if(this.statusRecorder == null){
			this.statusRecorder = StatusRecorder.getInstance();
		}
		
		this.statusRecorder.put(serverKey, new String[]{String.valueOf(workerIndex), String.valueOf(flag), this.dateFormat.format(new Date())});
		AppConfig.setQueueMonitorAlive(flag);
	}

	public String getLastStatsTime() {
		return lastStatsTime;
	}

	public void setLastStatsTime(String lastStatsTime) {
		this.lastStatsTime = lastStatsTime;
	}
	
	public String getLastGcTime() {
		return lastGcTime;
	}
	
	public void setLastGcTime(String lastGcTime) {
		this.lastGcTime = lastGcTime;
	}
}
