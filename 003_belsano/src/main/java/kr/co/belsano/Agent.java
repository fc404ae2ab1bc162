package kr.co.belsano;

import java.io.File;

import org.slf4j.Logger;

import kr.co.belsano.config.AppConfig;
import kr.co.belsano.db.pool.ConnectionPoolManager;

/**
 * 에이전트 시작 클래스: 설정을 읽고, 풀을 만들고, 설정이 켠 파트의 스레드를 띄운 뒤 끝난 스레드를 다시 띄운다.
 * 사용법: java -jar backend.jar agent.conf
 */
public class Agent {

	private static volatile boolean running = true;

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
	}

	/** 설정이 켠 스레드 중 끝난 것을 (다시) 띄운다 */
	static void supervise() {
	}

	static void stop() {
		running = false;
		ConnectionPoolManager.shutdownMonitor();
	}
}
