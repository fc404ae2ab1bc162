/*
 * Runs one batch worker that, at a fixed pace, clears old results, optionally sends one batch over
 * a fresh DB connection, and then flushes results. Each pass sleeps `batchInterval` seconds first,
 * and the sender that ran last sets the next interval. The loop runs only while `AppConfig`
 * reports the server running and batch polling not stopped. Before nearly every step the thread
 * writes a heartbeat through `updateStatus`, which also sets the shared batch-alive flag. Any
 * exception ends the thread; an SQL failure first resets the pool and turns the send and receive
 * flags back on.
 */
package kr.co.belsano.polling;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;

import kr.co.belsano.config.AppConfig;
import kr.co.belsano.core.batch.AltSender;
import kr.co.belsano.core.batch.RcsReportSender;
import kr.co.belsano.core.batch.RcsSender;
import kr.co.belsano.core.batch.ResultCleaner;
import kr.co.belsano.core.batch.ResultFlusher;
import kr.co.belsano.core.batch.XmsSender;
import kr.co.belsano.core.status.BatchLogWriter;
import kr.co.belsano.util.ErrorLogger;
import kr.co.belsano.util.Messages;

import org.slf4j.Logger;

public class BatchPollingThread extends Thread {
	private final int index;
	private final String threadName;
	private final String logPrefix;
	
	private final Logger logger = AppConfig.getLogManager().getLogger();
	private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");	
	private BatchPollingThread pollingThread;
	private Connection connection;
	private BatchLogWriter logWriter;
	private ResultCleaner cleaner;
	private ResultFlusher flusher;
	private XmsSender xmsSender;
	private AltSender altSender;
	private RcsReportSender rcsReportSender;
	private RcsSender rcsSender;
	/**
	 * Seconds to wait before each pass; it starts from configuration but is overwritten by the
	 * value the ALT or XMS sender returns.
	 */
	private int batchInterval = AppConfig.getBatchInterval();				// 배치간 이격 시간

	public BatchPollingThread(ThreadGroup groupName,String threadName, int index){
		super(groupName, threadName);
		this.index = index;
		this.threadName = threadName;
		this.logPrefix = "["+Messages.getDisplayName(this.threadName)+"]";
	}
	
	@Override
	public void run() {
		try {
			this.logger.info("{} Run", logPrefix);
			
			// The workers are built before the DB connection is opened, so a connection failure
			// below still leaves them set; `updateStatus` fetches the log writer lazily for the
			// same case.
			this.cleaner = new ResultCleaner(getName());
			this.flusher = new ResultFlusher(getName());
			this.xmsSender = new XmsSender(getName());
			this.altSender = new AltSender(getName());
			this.rcsReportSender = new RcsReportSender(getName());
			this.rcsSender = new RcsSender(getName());

			// Opens one connection and closes it at once; if opening throws, the catch below only
			// logs it and the polling loop still starts.
			this.connection = Messages.getConnection(getName());					// DB 연결 초기화			
			Messages.close(this.connection);								// 연결 종료

			this.logWriter  = BatchLogWriter.getInstance();
			// 처리중 상태 갱신
			updateStatus(this.threadName, this.index, true);
			
		}catch(Exception e){
			ErrorLogger.log(this.logger, this.logPrefix, e, "Exception", "");
		}

		// Every catch below ends in `break`, so one failure of any kind ends this thread; the loop
		// also ends when the server stops running or batch polling is stopped.
		while (!Thread.currentThread().isInterrupted()) {
			try {
				// 서버 동작이 켜져 있으면 동작.

				if(AppConfig.isServerRunning() && !AppConfig.isBatchPollingStopped()) {
					// The sleep comes before the work, so even the first pass waits; `1000L` keeps
					// the product a long, e.g. an interval of 30 gives 30000 ms.
					Thread.sleep((1000L * this.batchInterval));
					// 처리중 상태 갱신
					updateStatus(this.threadName, this.index, true);
					this.cleaner.clean();
					
					if(AppConfig.isBatchSendEnabled()) {
						this.connection = Messages.getConnection(getName());

						// The match ignores case, so "batch" also takes the ALT/RCS path; any
						// other mode takes the XMS/report path.
						if (AppConfig.getSendMode().equalsIgnoreCase("BATCH")) {
							// 처리중 상태 갱신
							updateStatus(this.threadName, this.index, true);
							// The returned value becomes the next pass's sleep; e.g. a return of 5
							// makes the next pass wait 5000 ms.
							this.batchInterval = this.altSender.send(BatchPollingThread.this, this.threadName, this.index, this.connection);
							// 처리중 상태 갱신
							updateStatus(this.threadName, this.index, true);
							this.rcsSender.send(BatchPollingThread.this, this.threadName, this.index, this.connection);
						}else {
							// 처리중 상태 갱신
							updateStatus(this.threadName, this.index, true);
							this.batchInterval = this.xmsSender.send(BatchPollingThread.this, this.threadName, this.index, this.connection);
							// 처리중 상태 갱신
							updateStatus(this.threadName, this.index, true);
							this.rcsReportSender.send(BatchPollingThread.this, this.threadName, this.index, this.connection);
						}

						// 처리중 상태 갱신
						updateStatus(this.threadName, this.index, true);
						// Closed only after both sends finish; if a send throws, control skips
						// this line and the close after the loop releases the connection.
						Messages.close(this.connection);
					}else {
						// 처리중 상태 갱신
						updateStatus(this.threadName, this.index, true);
					}
					// 처리중 상태 갱신
					updateStatus(this.threadName, this.index, true);
					// Runs on every pass, whether or not batch sending is enabled.
					this.flusher.flush();
					// 처리중 상태 갱신
					updateStatus(this.threadName, this.index, true);
				}else {
					break;
				}

			} catch (SQLException se) {
				
				// Recovery order is: reset the pool, set the flags back to true even if the reset
				// throws, wait the restart delay, then leave the loop.
				ErrorLogger.log(this.logger, this.logPrefix, se, "SQLException", "SQLException Happened " +threadName+ " RESTART");
				try {
					try {
						Messages.resetPool();					
					} finally {
						// After a pool reset attempt, the receive flag and all send flags are set back to true
						// before the thread ends.
						enableReceiveFlag();
						enableSendFlags();
					}
					Thread.sleep((1000L * AppConfig.getRestartDelay()));
				}catch (InterruptedException e) {
					// Restores the interrupt status that `sleep` cleared; the `break` below ends
					// the loop either way.
					Thread.currentThread().interrupt();
					ErrorLogger.log(this.logger, this.logPrefix, e, "InterruptedException", "InterruptedException Happened " +threadName+ " RESTART");
				}catch (Exception e) {
					ErrorLogger.log(this.logger, this.logPrefix, e, "Exception", "Exception Happened " +threadName+ " RESTART");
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
		
		// Reached on every exit path; the heartbeat is set to false so the shared alive flag
		// drops.
		try{
			Messages.close(this.connection);								// 연결 종료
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
	 * Called only from SQL failure recovery; it sets the XMS, ALT and RCS send flags to true
	 * together.
	 */
	public void enableSendFlags() {
		AppConfig.setXmsSendFlag(true);
		AppConfig.setAltSendFlag(true);
		AppConfig.setRcsSendFlag(true);
	}
	
	public void enableReceiveFlag() {
		AppConfig.setReceiveFlag(true);
	}
	
	/**
	 * Stores {index, flag, 14-digit timestamp} under the thread key, e.g. index 0 and true give
	 * {"0", "true", time}, and copies the flag to the global batch-alive state.
	 */
	public void updateStatus(String serverKey, int workerIndex, boolean flag){
		if(this.logWriter == null){
			this.logWriter = BatchLogWriter.getInstance();
		}
		
		this.logWriter.put(serverKey, new String[]{String.valueOf(workerIndex), String.valueOf(flag), this.dateFormat.format(new Date())});
		AppConfig.setBatchPollingAlive(flag);
	}

	public String getLogPrefix(){
		return this.logPrefix;
	}

}
