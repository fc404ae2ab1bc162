package kr.co.belsano.db.pool;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.Duration;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import kr.co.belsano.config.AppConfig;
import kr.co.belsano.util.Messages;

import org.apache.commons.dbcp2.DriverManagerConnectionFactory;
import org.apache.commons.dbcp2.PoolableConnection;
import org.apache.commons.dbcp2.PoolableConnectionFactory;
import org.apache.commons.dbcp2.PoolingDriver;
import org.apache.commons.pool2.impl.GenericObjectPool;
import org.apache.commons.pool2.impl.GenericObjectPoolConfig;
import org.slf4j.Logger;

/**
 * DB 연결 풀 관리를 위한 클래스
 * Apache Commons DBCP2를 사용하여 데이터베이스 연결 풀링을 구현
 * 모니터링 기능을 통합하여 자동 풀 리셋 지원
 */
public class ConnectionPoolManager {

    private static String logPrefix = "[" + Messages.getDisplayName("DB POOL") + "]";

    private static final Logger logger = AppConfig.getLogManager().getLogger();

    // 풀링된 데이터 소스는 싱글톤 패턴 사용
    private static volatile ConnectionPoolManager instance;
    private static final Object instanceLock = new Object();

    // 싱글톤 초기화 상태 추적
    private static final AtomicBoolean initialized = new AtomicBoolean(false);

    // 사용할 데이터베이스 정보 (외부 설정 상수)
    private final String driverClassName = AppConfig.getDbDriver();
    /**
     * These values are read from AppConfig on every construction, so a reset picks up the current
     * settings.
     */
    private final String url = AppConfig.getDbUrl();
    private final String user = AppConfig.getDbUser();
    private final String password = AppConfig.getDbPassword();

    // 풀 이름 (애플리케이션 내 고유함)
    private static final String POOL_NAME = "cp";

    // 풀 URL 접두사 등록용
    private static final String URL_PREFIX = "jdbc:apache:commons:dbcp:";

    // 풀링 드라이버 클래스 이름
    private static final String DRIVER_CLASS_NAME = "org.apache.commons.dbcp2.PoolingDriver";

    // 동시 연결 관련 설정 (애플리케이션 로직에 맞게 조정)
    private final int maxTotal = AppConfig.getPoolMaxTotal();  // 풀에서 동시 활성 연결 최대 개수
    /**
     * Idle capacity equals the total, so returned connections are never destroyed just for
     * exceeding the idle limit.
     */
    private final int maxIdle = maxTotal;         // 풀에 유지할 최대 유휴 연결 개수
    private final int minIdle = AppConfig.getPoolMinIdle();   // 풀에 유지할 최소 유휴 연결 개수
    private final int maxWaitSeconds = AppConfig.getPoolMaxWaitSeconds();  // 연결 대기 최대 시간(초)
    private final int evictionIntervalSeconds = AppConfig.getPoolEvictionIntervalSeconds(); // 유휴 연결 검사 주기(초)

    // 커넥션 기본 설정
    private final boolean defaultReadOnlyFlag = false; // 새로운 연결의 기본 읽기 전용 모드
    private final boolean defaultAutoCommitFlag = true; // 새로운 연결의 기본 자동 커밋 모드

    // 연결 유효성 검사 쿼리 - DB 유형에 따라 설정
    private String validationQuery = "";

    // 풀링 데이터소스
    private GenericObjectPool<PoolableConnection> pool;

    // 풀 드라이버
    private PoolingDriver poolingDriver;

    // 모니터링 관련 스케줄러
    private static final ScheduledExecutorService monitorScheduler = Executors.newScheduledThreadPool(1, r -> {
        // A daemon thread does not keep the JVM running. A single thread means checks run one
        // after another.
        Thread t = new Thread(r, "ConnectionPool-Monitor");
        t.setDaemon(true);
        return t;
    });

    // 풀 리셋 상태 추적
    private static final AtomicBoolean resetRunning = new AtomicBoolean(false);

    /**
     * 싱글톤 인스턴스 및 DBCP2 연결 풀 관리자를 초기화하고 반환
     * @return 초기화된 ConnectionPoolManager 인스턴스 (초기화 실패 시 null)
     */
    public static ConnectionPoolManager getInstance() {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    try {
                        instance = new ConnectionPoolManager();
                        // Set only after the constructor returns normally, so a failed
                        // construction leaves the flag false.
                        initialized.set(true);
                    } catch (Exception e) {
                        // The failure is not rethrown. The caller receives null, and the next call
                        // tries construction again.
                        logger.error("{} Failed to initialize DBCP2ConnectionMgr: {}", logPrefix, String.valueOf(e));
                    }
                }
            }
        }

        return instance;
    }

    /**
     * 연결 풀을 설정하고 초기 연결을 확인하는 생성자
     */
    public ConnectionPoolManager() throws Exception{

        try {
            // DB 유형에 따른 유효성 검사 쿼리 설정
            validationQuery = validationQueryFor(AppConfig.getDbType());
            logger.info("{} Setting up connection pool with validation query: {}", logPrefix, validationQuery);

            // 연결 풀 설정
            setupPool(driverClassName, url, user, password);

            // 초기 테스트 연결 확인
            testInitialConnection();

        } catch (Exception e) {
            logger.error("{} Error during connection pool initialization: {}", logPrefix, String.valueOf(e));
            // Rethrown so that getInstance and resetPool see the failure.
            throw e;
        }
    }

    /**
     * 커넥션 풀 설정
     */
    private void setupPool(String driverClass, String url, String user, String password) throws Exception {
        try {
            // JDBC 드라이버 로드
            Class.forName(driverClass);

            // 데이터베이스 연결을 위한 ConnectionFactory 생성
            DriverManagerConnectionFactory connectionFactory =
                    new DriverManagerConnectionFactory(url, user, password);

            // PoolableConnectionFactory 생성 - 커넥션을 풀링 대상으로 만드는 팩토리
            PoolableConnectionFactory poolableConnectionFactory =
                    new PoolableConnectionFactory(connectionFactory, null);

            // 연결 유효성 검사 쿼리 설정 (풀 내 연결 검증용)
            poolableConnectionFactory.setValidationQuery(validationQuery);

            // 연결 기본 설정
            poolableConnectionFactory.setDefaultAutoCommit(defaultAutoCommitFlag);
            poolableConnectionFactory.setDefaultReadOnly(defaultReadOnlyFlag);

            // 커넥션 풀 설정 객체 생성
            GenericObjectPoolConfig<PoolableConnection> config = new GenericObjectPoolConfig<>();

            // 유휴 연결 정리 작업을 주기적으로 실행
            config.setTimeBetweenEvictionRuns(Duration.ofSeconds(evictionIntervalSeconds));
            // The evictor validates idle connections with validationQuery. In commons-pool2, a
            // non-positive eviction interval means no evictor runs.
            config.setTestWhileIdle(true);                          // 유휴 연결에 대한 검증 활성화

            // 풀 크기 설정
            config.setMinIdle(minIdle);                            // 풀에 유지할 최소 유휴 연결 개수
            config.setMaxIdle(maxIdle);                            // 풀에 유지할 최대 유휴 연결 개수
            config.setMaxTotal(maxTotal);                          // 풀에서 동시 활성 연결의 최대 개수

            // 타임아웃 설정 - 무한 대기 방지
            config.setMaxWait(Duration.ofSeconds(maxWaitSeconds)); // 연결 대기 최대 시간

            // 사용성 설정
            config.setLifo(false);                                  // FIFO 모드 사용 (false) - 가장 오래 유휴 상태인 연결 우선 할당
            config.setTestOnBorrow(true);                          // 풀에서 연결 대여 시 유효성 검증
            config.setTestOnReturn(true);                          // 풀로 연결 반환 시 유효성 검증
            config.setTestOnCreate(true);                          // 새 연결 생성 시 유효성 검증

            // 풀 생성
            pool = new GenericObjectPool<>(poolableConnectionFactory, config);
            // The factory needs this back-reference so that closed connections return to this
            // pool. It must be set before the first borrow, including testInitialConnection.
            poolableConnectionFactory.setPool(pool);

            // 풀링 드라이버 등록
            Class.forName(DRIVER_CLASS_NAME);
            // Loading the pooling driver class registers it with DriverManager, so the driver that
            // accepts URL_PREFIX can be cast to PoolingDriver here.
            poolingDriver = (PoolingDriver) DriverManager.getDriver(URL_PREFIX);

            // 풀 등록
            // The driver's registry outlives this object, so a second construction (as in
            // resetPool) replaces the earlier pool named "cp" in one step; resetPool then closes
            // the earlier pool, so borrowers always find a registered pool.
            poolingDriver.registerPool(POOL_NAME, pool);

            logger.info("{} Connection pool initialized successfully. MAX TOTAL[{}] MAX IDLE[{}]", logPrefix, maxTotal, maxIdle);

        } catch (Exception e) {
            logger.error("{} Failed to setup connection pool: {}", logPrefix, String.valueOf(e));
            throw e;
        }
    }

    /**
     * 초기 연결 테스트
     */
    private void testInitialConnection() {
        Connection testConn = null;
        try {
            // 초기 연결 테스트
            logger.info("{} Testing initial connection", logPrefix);
            // The pool's URL is the prefix plus the pool name, and closing the connection returns
            // it to the pool. A failure here is only logged, so construction still succeeds.
            testConn = DriverManager.getConnection(URL_PREFIX + POOL_NAME);
            logger.info("{} Initial connection test successful", logPrefix);
        } catch (SQLException e) {
            logger.error("{} Initial connection test failed: {}", logPrefix, String.valueOf(e));
        } finally {
            if (testConn != null) {
                try {
                    testConn.close();
                } catch (SQLException e) {
                    logger.error("{} Failed to close test connection: {}", logPrefix, String.valueOf(e));
                }
            }
        }
    }

    /**
     * 데이터베이스 연결을 반환합니다. 연결 풀이 닫힌 경우 풀을 리셋합니다.
     * @return Connection 객체
     * @throws Exception 연결을 가져오는 과정에서 오류 발생 시
     */
    public static Connection getConnection() throws Exception {
        Connection conn = null;
        try {
            // 싱글톤이 초기화되지 않은 경우 초기화
            if (instance == null || !initialized.get()) {
                logger.info("{} Connection pool not initialized, initializing", logPrefix);
                // If construction fails, instance stays null and the pool check below throws
                // NullPointerException. The catch logs it and rethrows it.
                getInstance();
            }

            // 풀이 닫힌 경우
            if (instance.pool != null && instance.pool.isClosed()) {

                logger.warn("{} Connection pool needs reset: active[{}] total[{}] closed[{}]",
                        logPrefix,
                        instance.pool.getNumActive(),
                        instance.pool.getMaxTotal(),
                        instance.pool.isClosed());

                // 풀을 즉시 리셋
                resetPool();
            }

            // 풀로부터 연결 획득
            conn = DriverManager.getConnection(URL_PREFIX + POOL_NAME);

            // 연결이 null이면 예외 발생
            if (conn == null) {
                logger.error("{} Failed to get connection from pool", logPrefix);
                throw new SQLException("Unable to get connection from pool");
            }
        } catch (Exception e) {
            logger.error("{} Error getting connection: {}", logPrefix, String.valueOf(e));
            throw e;
        }

        return conn;
    }

    /**
     * 풀을 완전히 리셋합니다.
     * 모든 연결을 닫고 새로운 풀을 생성합니다.
     */
    public static synchronized void resetPool() throws Exception {
        logger.info("{} Resetting connection pool", logPrefix);

        try {
            synchronized (instanceLock) {
                if (instance != null) {
                    ConnectionPoolManager old = instance;

                    // 싱글톤 상태 초기화 (새 인스턴스 생성을 위해)
                    initialized.set(false);

                    // 새 인스턴스 생성: 새 풀이 같은 이름의 기존 풀을 대신해 등록된 뒤에 기존 풀을 닫으므로
                    // 생성 중에도 빌리는 쪽은 열린 풀을 찾는다
                    instance = new ConnectionPoolManager();
                    // If the constructor throws, instance still holds the old manager, whose pool
                    // stays registered and open, and initialized stays false.
                    initialized.set(true);

                    // 기존 풀 및 연결 정리
                    if (old.pool != null && !old.pool.isClosed()) {
                        // Destroy idle connections first, then close the pool so no new borrows
                        // succeed.
                        old.pool.clear();
                        old.pool.close();
                    }

                    logger.info("{} Connection pool reset successfully", logPrefix);
                }
            }
        } catch (Exception e) {
            logger.error("{} Failed to reset connection pool: {}", logPrefix, String.valueOf(e));
            throw e;
        }
    }

    /**
     * 현재 커넥션 풀 상태를 문자열로 반환합니다.
     * @return 풀 상태 문자열 (최대, 최소, 활성, 유휴, 대기 연결 수)
     */
    public static String getPoolStatus() {
        // Asking for the status can create the pool as a side effect.
        ConnectionPoolManager mgr = getInstance();
        if (mgr != null && mgr.pool != null && !mgr.pool.isClosed()) {
            return String.format("MAX TOTAL[%d] MAX IDLE[%d] MIN IDLE[%d] ACTIVE[%d] IDLE[%d] WAITERS[%d]",
                    mgr.pool.getMaxTotal(),
                    mgr.pool.getMaxIdle(),
                    mgr.pool.getMinIdle(),
                    mgr.pool.getNumActive(),
                    mgr.pool.getNumIdle(),
                    mgr.pool.getNumWaiters());
        } else {
            return "Connection pool is not initialized or closed";
        }
    }

    /**
     * 커넥션 풀 모니터링 및 필요 시 자동 리셋 기능을 시작합니다.
     * @param logger 로깅에 사용할 로거 인스턴스
     * @param logPrefix 로그 메시지에 사용할 접두사
     * @param monitorIntervalMinutes 모니터링 주기 (분)
     */
    public static void startMonitor(Logger logger, String logPrefix, long monitorIntervalMinutes) {
        // The initial delay of 0 runs the first check immediately, and getInstance may create the
        // pool here. monitorIntervalMinutes must be positive or scheduling throws
        // IllegalArgumentException. The logger and logPrefix parameters hide the static fields of
        // the same names.
        monitorScheduler.scheduleAtFixedRate(() -> {
            try {
                ConnectionPoolManager mgr = getInstance();

                // 풀이 초기화되지 않았으면 스킵
                if (mgr == null || mgr.pool == null) {
                    logger.warn("{} Connection pool not initialized", logPrefix);
                    return;
                }

                int maxTotal = mgr.pool.getMaxTotal();
                int numActive = mgr.pool.getNumActive();
                int numIdle = mgr.pool.getNumIdle();
                int numWaiters = mgr.pool.getNumWaiters();

                logger.info("{} DB POOL STATUS {}", logPrefix, String.format("MAX TOTAL[%d] ACTIVE[%d] IDLE[%d] WAITERS[%d]", maxTotal, numActive, numIdle, numWaiters));

                // 부하 경고 및 리셋이 필요한 조건 확인
                boolean needsReset = false;
                String reason = null;

                // 조건 1: 활성 연결이 최대값의 90% 이상
                if (numActive >= maxTotal * 0.9) {
                    reason = "고사용률 (활성 연결[" + numActive + "] 최대[" + maxTotal + "])";
                    logger.warn("{} Connection pool under heavy load: {}", logPrefix, reason);
                }
                // 조건 2: 대기 중인 스레드가 존재하고 가용 연결이 없음
                else if (numWaiters > 0 && numIdle == 0) {
                    reason = "대기 스레드 발생 (대기[" + numWaiters + "] 유휴[" + numIdle + "])";
                    logger.warn("{} Connection pool under heavy load: {}", logPrefix, reason);
                }
                // 조건 3: 풀 자체가 닫힘 상태
                if (mgr.pool.isClosed()) {
                    needsReset = true;
                    reason = "풀이 닫힘";
                }

                // 리셋이 필요한 경우
                if (needsReset && resetRunning.compareAndSet(false, true)) {
                    logger.warn("{} Connection pool reset required: {}", logPrefix, reason);

                    // 비동기로 모니터링 쓰레드와 별도로 실행
                    CompletableFuture.runAsync(() -> {
                        try {
                            // 풀 리셋 실행
                            resetPool();
                            logger.info("{} Connection pool reset completed successfully", logPrefix);
                        } catch (Exception e) {
                            logger.error("{} Failed to reset connection pool: {}", logPrefix, e.getMessage());
                        } finally {
                            resetRunning.set(false);
                        }
                    });
                }
            } catch (Exception e) {
                logger.error("{} Error monitoring connection pool: {}", logPrefix, e.getMessage());
            }
        }, 0, monitorIntervalMinutes, TimeUnit.MINUTES);
    }

    /**
     * 모니터링 스케줄러를 종료합니다.
     */
    public static void shutdownMonitor() {
        try {
            monitorScheduler.shutdown();
            // Queued checks get up to 5 seconds to finish before running work is interrupted.
            if (!monitorScheduler.awaitTermination(5, TimeUnit.SECONDS)) {
                monitorScheduler.shutdownNow();
            }
            logger.info("{} Connection pool scheduler terminated", logPrefix);
        } catch (InterruptedException e) {
            monitorScheduler.shutdownNow();
            // Restore the interrupt status so callers can still see it.
            Thread.currentThread().interrupt();
            logger.error("{} Connection pool scheduler interrupted: {}", logPrefix, String.valueOf(e));
        }
    }

    /**
     * 데이터베이스 유형에 따른 검증 쿼리 생성
     * @param databaseType 데이터베이스 유형
     * @return 해당 DB 유형에 맞는 검증 쿼리
     */
    private String validationQueryFor(String databaseType) {
        // A null type and any unlisted type both get "SELECT 1". The match ignores letter case.
        if (databaseType == null) return "SELECT 1";

        switch (databaseType.toUpperCase()) {
            case "POSTGRESQL":
            case "MARIADB":
            case "MYSQL":
            case "CUBRID":
                return "SELECT 1";
            case "MSSQL":
                return "SELECT 1";
            case "ORACLE":
            case "TIBERO":
            case "TELVIREL":
                return "SELECT 1 FROM DUAL";
            case "INFORMIX":
                return "SELECT 1 FROM systables WHERE tabid=1";
            case "DB2":
            case "AS400":
                return "VALUES 1";
            case "SYBASE":
                return "SELECT 1";
            default:
                // 알 수 없는 DB 타입의 경우 기본 쿼리 사용
                return "SELECT 1";
        }
    }

    // Connection 객체를 닫는 메서드
    public void closeConnection(Connection conn) throws Exception {
        try {
            if (conn != null ) {
                conn.close();
            }
        } catch (Exception e) {
            // The original exception is kept as the cause.
            throw new Exception(e);
        }
    }

    //Statement 객체를 닫는 메서드
    public void closeStatement(Statement stmt) throws Exception {
        try {
            if (stmt != null ) {
                stmt.close();
            }
        } catch (Exception e) {
            throw new Exception(e);
        }
    }

    //PreparedStatement 객체를 닫는 메서드
    public void closePreparedStatement(PreparedStatement pstmt) throws Exception {
        try {
            if (pstmt != null) {
                pstmt.close();
            }
        } catch (Exception e) {
            throw new Exception(e);
        }
    }

    // ResultSet 객체를 닫는 메서드
    public void closeResultSet(ResultSet rs) throws Exception {
        try {
            if (rs != null ) {
                rs.close();
            }
        } catch (Exception e) {
            throw new Exception(e);
        }
    }

    public void closeAll(Connection conn, PreparedStatement pstmt, ResultSet rs) throws Exception {
        try {
            // Closing order is result set, statement, then connection. If an earlier close fails,
            // the later ones still run and an error arrives wrapped twice.
            try {
                closeResultSet(rs);
            } finally {
                try {
                    closePreparedStatement(pstmt);
                } finally {
                    closeConnection(conn);
                }
            }
        } catch (Exception e) {
            throw new Exception(e);
        }
    }

    public void closeAllWithStatement(Connection conn, Statement stmt, ResultSet rs) throws Exception{
        try {
            closeResultSet(rs);
            closeStatement(stmt);
            closeConnection(conn);
        } catch (Exception e) {
            throw new Exception(e);
        }
    }

    public void closeConnectionAndPreparedStatement(Connection conn, PreparedStatement pstmt) throws Exception {
        try {
            closePreparedStatement(pstmt);
            closeConnection(conn);
        } catch (Exception e) {
            throw new Exception(e);
        }
    }

    public void closeConnectionAndStatement(Connection conn, Statement stmt) throws Exception{
        try {
            closeStatement(stmt);
            closeConnection(conn);
        } catch (Exception e) {
            throw new Exception(e);
        }
    }

}
