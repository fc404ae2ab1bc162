package kr.co.belsano;

import java.io.File;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import org.slf4j.Logger;

import kr.co.belsano.archive.RecordArchiver;
import kr.co.belsano.config.AppConfig;
import kr.co.belsano.db.pool.ConnectionPoolManager;
import kr.co.belsano.db.sql.SqlBuilder;
import kr.co.belsano.polling.BatchPollingThread;
import kr.co.belsano.polling.PollingWorker;
import kr.co.belsano.polling.QueueMonitorThread;
import kr.co.belsano.polling.SenderWorker;
import kr.co.belsano.polling.ServerStatusThread;
import kr.co.belsano.sql.DbSessionFactory;
import kr.co.belsano.util.SqlUtil;
import kr.co.belsano.util.TableNameUtil;
import universal.util.StringUtil;

/**
 * 에이전트 시작 클래스: 설정을 읽고, 풀을 만들고, 설정이 켠 파트의 스레드를 띄운 뒤 끝난 스레드를 다시 띄운다.
 * 사용법: java -jar backend.jar agent.conf
 */
public class Agent {

	private static volatile boolean running = true;
	private static final ThreadGroup group = new ThreadGroup("AGENT");
	/** 스레드 이름 -> 마지막으로 띄운 스레드 */
	private static final Map<String, Thread> threads = new ConcurrentHashMap<>();

	public static void main(String[] args) throws Exception {
		if (args.length < 1 || !new File(args[0]).isFile()) {
			System.err.println("Config file not found: " + (args.length < 1 ? "(none given)" : args[0]));
			System.err.println("Usage : java -jar backend.jar agent.conf");
			System.exit(1);
		}
		start(args[0]);
		Runtime.getRuntime().addShutdownHook(new Thread(Agent::stop));
		while (running) {
			supervise();
			Thread.sleep(1000);
		}
	}

	/** 설정, 로깅, 풀, 테이블 생성까지 */
	public static void start(String configFile) throws Exception {
		AppConfig.load(configFile);
		Logger logger = AppConfig.getLogManager().getLogger();
		logger.info("[AGENT] config loaded: " + configFile);
		if (ConnectionPoolManager.getInstance() == null) {
			throw new IllegalStateException("DB connection pool could not be created: " + AppConfig.getDbUrl());
		}
		logger.info("[AGENT] DB POOL " + ConnectionPoolManager.getPoolStatus());
		ConnectionPoolManager.startMonitor(logger, "[DB POOL]", AppConfig.getPoolMonitorMinutes());
		if (AppConfig.isAgent001Enabled() && AppConfig.isAutoCreateTable()) {
			prepare001Tables();
		}
		if (AppConfig.isAgent002Enabled() && AppConfig.isAutoCreateTable()) {
			prepare002Tables();
		}
	}

	/** 002 파트: A(발송 대기), 이번 달 B(월별 이력), C(결과 코드, 값 입력), D(이중화 모니터) 중 없는 것을 만든다 */
	static void prepare002Tables() throws Exception {
		try (Connection conn = ConnectionPoolManager.getConnection()) {
			SqlBuilder builder = SqlBuilder.getInstance(AppConfig.getDbType());
			builder.createTables(conn, AppConfig.getDbSchema());
			builder.initMonitor(conn, AppConfig.getMonitorTable());
		}
	}

	/** 001 파트: 발송, 내용, 로그(이번 달), 스팸 테이블 중 없는 것을 만든다 */
	static void prepare001Tables() throws Exception {
		Connection conn = TableNameUtil.getConnection("MAIN");
		try {
			DbSessionFactory.getSqlProvider("MAIN", AppConfig.getDbType()).prepare(conn, true);
		} finally {
			TableNameUtil.closeConnection(conn);
		}
	}

	/** 설정이 켠 스레드 중 끝난 것을 (다시) 띄운다 */
	static void supervise() {
		if (AppConfig.isAgent001Enabled()) {
			for (int i = 0; i < 4; i++) {
				int index = i;
				if (!AppConfig.getGatewayConfig(SqlUtil.getGatewayKey(i))[0].isEmpty()) {
					ensure("SENDER_" + i, () -> startSender(index));
					ensure("RECEIVER_" + i, () -> new SessionHost(group, "RECEIVER_" + index, index));
				}
			}
			ensure("TRAN_POLLING", () -> new TranPollingThread(group, "TRAN_POLLING"));
			ensure("ARCHIVER", Agent::startArchiver);
		}
		if (AppConfig.isAgent002Enabled()) {
			// 이중화 점검은 늘 돌고, 나머지는 이 서버가 동작 중일 때만 (동작이 꺼지면 스스로 끝난다)
			ensure("SERVER_STATUS", () -> new ServerStatusThread(group, "SERVER_STATUS", 0));
			if (AppConfig.isServerRunning()) {
				ensure("QUEUE_MONITOR", () -> new QueueMonitorThread(group, "QUEUE_MONITOR", 0));
				ensure("BATCH", () -> new BatchPollingThread(group, "BATCH", 0));
				ensureWorkers("XMS", AppConfig.getXmsGatewayCount(), AppConfig.getXmsSenderFlag(), AppConfig.getXmsSendThreadCount(), AppConfig.getXmsReceiverFlag(), AppConfig.getXmsReportThreadCount());
				ensureWorkers("ALT", AppConfig.getAltGatewayCount(), AppConfig.getAltSenderFlag(), AppConfig.getAltSendThreadCount(), AppConfig.getAltReceiverFlag(), AppConfig.getAltReportThreadCount());
				ensureWorkers("RCS", AppConfig.getRcsGatewayCount(), AppConfig.getRcsSenderFlag(), AppConfig.getRcsSendThreadCount(), AppConfig.getRcsReceiverFlag(), AppConfig.getRcsReportThreadCount());
			}
		}
	}

	/** 게이트웨이가 있는 유형의 발송(T_SEND_i)과 결과 수신(T_REPORT_i) 스레드: 설정(Y)이 켠 것만 */
	static void ensureWorkers(String type, int gateways, String sender, int sendThreads, String receiver, int reportThreads) {
		for (int i = 0; gateways > 0 && StringUtil.toBooleanConvert(sender) && i < sendThreads; i++) {
			int index = i;
			ensure(type + "_SEND_" + i, () -> new SenderWorker(AppConfig.getServerName(), group, type + "_SEND_" + index, index, type));
		}
		for (int i = 0; gateways > 0 && StringUtil.toBooleanConvert(receiver) && i < reportThreads; i++) {
			int index = i;
			ensure(type + "_REPORT_" + i, () -> new PollingWorker(AppConfig.getServerName(), group, type + "_REPORT_" + index, index, type));
		}
	}

	/** 001 발송 스레드: 생성자가 게이트웨이가 받을 때까지 막히므로 따로 도는 스레드에서 만들어 띄우고 끝날 때까지 기다린다 */
	static Thread startSender(int index) {
		return new Thread(group, () -> {
			SenderThread sender = null;
			try {
				sender = new SenderThread(group, "SENDER_" + index, index);
				sender.start();
				sender.join();
			} catch (Exception e) {
				if (sender != null) {
					sender.interrupt();
				}
				AppConfig.getLogManager().getLogger().info("[AGENT] SENDER_{} : {}", index, e.toString());
			}
		}, "SENDER_" + index + "_HOST");
	}

	/** 001 끝난 건 옮기기: 날짜 기준 일괄 이동은 하루 한 번(첫 주기 포함), 건별 이동은 archive_term 초마다 */
	static Thread startArchiver() {
		return new Thread(group, () -> {
			RecordArchiver archiver = new RecordArchiver("ARCHIVER");
			String endedDay = "";
			try {
				while (AppConfig.getCurrentStatus() == AppConfig.getRunStatus()) {
					String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
					if (!today.equals(endedDay)) {
						archiver.moveEndedRecords();
						endedDay = today;
					}
					archiver.moveEndedRealtimeRecords();
					Thread.sleep(1000L * AppConfig.getArchiveTerm());
				}
			} catch (Exception e) {
				AppConfig.getLogManager().getLogger().info("[AGENT] ARCHIVER : {}", e.toString());
			}
		}, "ARCHIVER");
	}

	/** name 의 살아 있는 스레드가 없으면 새로 띄운다. 끝난 스레드를 다시 띄울 때는 RESTART 를 남긴다 */
	static void ensure(String name, Supplier<Thread> supplier) {
		Thread old = threads.get(name);
		if (!running || (old != null && old.isAlive())) {
			return;
		}
		if (old != null) {
			AppConfig.getLogManager().getLogger().info("[AGENT] {} RESTART", name);
		}
		Thread thread = supplier.get();
		threads.put(name, thread);
		thread.start();
	}

	static void stop() {
		running = false;
		AppConfig.setCurrentStatus(0);
		AppConfig.setQueueMonitorStopped(true);
		AppConfig.setBatchPollingStopped(true);
		AppConfig.setServerStatusStopped(true);
		for (Thread thread : threads.values()) {
			thread.interrupt();
		}
		for (Thread thread : threads.values()) {
			try {
				thread.join(5000);
			} catch (InterruptedException e) {
				break;
			}
		}
		ConnectionPoolManager.shutdownMonitor();
	}
}
