package kr.co.belsano.polling;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import kr.co.belsano.config.AppConfig;
import kr.co.belsano.msgdb.MessageResultUpdater;
import kr.co.belsano.gateway.GatewaySession;
import kr.co.belsano.core.packet.Message;
import kr.co.belsano.core.packet.Request;
import kr.co.belsano.core.protocol.ResponseHandler;
import kr.co.belsano.core.queue.cache.KeyCache;
import kr.co.belsano.core.queue.cache.SendStatusChecker;
import kr.co.belsano.core.queue.cache.StatusCache;
import kr.co.belsano.core.state.AltStore;
import kr.co.belsano.core.state.RcsStore;
import kr.co.belsano.core.state.XmsStore;
import kr.co.belsano.util.ErrorLogger;
import kr.co.belsano.util.Messages;
import lombok.SneakyThrows;

import org.slf4j.Logger;

import universal.util.StringUtil;

/**
 * Receives report packets from the gateway and stores them in the DB.
 */
public class PollingWorker extends Thread {

    /** The index. */
    private final int serverIndex;
    /** The thread name. */
    private final String threadName;
    /** The log prefix. */
    private final String logPrefix;
    /** The sender type (XMS, ALT, RCS). */
    private final String senderType;

    /** The log. */
    private final Logger logger = AppConfig.getContext().getLogger();

    /** The date format. */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");

    private PollingWorker sibling;
    /** The conn. */
    private Connection connection;
    /** The XMS store. */
    private XmsStore xmsStore;
    /** The ALT store. */
    private AltStore altStore;
    /** The RCS store. */
    private RcsStore rcsStore;

    /** The link. */
    private GatewaySession linkHandler;

    /** The db sender. */
    private MessageResultUpdater dbSender;

    /** The throttle. */
    private SendStatusChecker throttle;

    /** The msg state updater. */
    private KeyCache msgStateUpdater;

    /** The cache helper. */
    private StatusCache statusCache;

    /** The recv buffer. */
    private StringBuffer recvBuffer = new StringBuffer();

    /** The send buffer. */
    private StringBuffer sendBuffer = new StringBuffer();

    /** The query buffer. */
    private StringBuffer queryBuffer = new StringBuffer();

    /** The session state. */
    private Request sessionState = new Request();

    /** The response data. */
    private Message responseData = new Message();

    /** The current time. */
    private String currentTime = "";

    /** The last ping time. */
    private String lastPingTime = "";
    /** The service key. */
    private String serviceKey = "";

    /** Whether packets are encrypted. */
    private boolean encrypted = false;

    /** The session okay. */
    private boolean connected = false;

    /**
     * Instantiates a new polling worker.
     *
     * @param serviceKey  the service key
     * @param group the group
     * @param threadName  the thread name
     * @param sockIndex  the server index
     * @param senderType the sender type
     */
    public PollingWorker(String serviceKey, ThreadGroup group, String threadName, int sockIndex, String senderType) {

        super(group, threadName);

        this.serviceKey = serviceKey;
        this.serverIndex = sockIndex;
        this.threadName = threadName;
        this.senderType = senderType;
        this.logPrefix = "[" + Messages.getDisplayName(this.threadName) + "]";

    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Thread#run()
     */
    @Override
    public void run() {

        try {

            logger.info("{} Run", logPrefix);

            // The connection only serves to build the updater, so it is returned at once; each
            // packet later takes its own connection.
            connection = Messages.getConnection(getName());
            try {
                dbSender = new MessageResultUpdater(connection, getName(), senderType);
            } finally {
                Messages.close(connection);
            }

            // Gateway 접속
            connected = this.connect(senderType);

            // connect blocks, retrying every RetryWait seconds, until a session opens or a stop is
            // requested; it returns false only when stopped first.
            throttle = SendStatusChecker.getInstance();

            xmsStore = XmsStore.getInstance();
            altStore = AltStore.getInstance();
            rcsStore = RcsStore.getInstance();

            // 쓰레드 실행 체크
            saveRecord(threadName, serverIndex, true);

        } catch (Exception e) {
            // A setup failure is only logged; the loop still starts, and its first exception then
            // ends the thread.
            ErrorLogger.log(logger, logPrefix, e, "Exception", "");
        }

        // Every catch falls through to the break below, so any exception ends the thread after
        // logging; only the continue statements keep the loop running.
        while (!Thread.currentThread().isInterrupted()) {

            try {

                // Exits when the application stops or the report stop flag for this sender type is
                // set.
                if (AppConfig.isRunning() && !isStopRequested()) {

                    // Heartbeat: refreshes this thread's entry and timestamp on every pass.
                    saveRecord(threadName, serverIndex, true);

                    // Checked before reading, so nothing is taken from the gateway while blocked;
                    // the wait is PollingWait tenths of a second, e.g. 5 gives 500 ms.
                    if (throttle.isBlocked()) {

                        saveRecord(threadName, serverIndex, true);

                        Thread.sleep(100L * AppConfig.getPollingWait());
                        continue;
                    }

                    // 메시지 형태로 파싱하여 패킷 처리
                    linkHandler.receiveResponse(encrypted, responseData);

                    // 패킷 데이터가 있는 경우
                    if (!Message.isEmpty(responseData)) {

                        // Checked again after reading: while blocked, a packet already read gets
                        // neither a DB write nor an acknowledgement on this pass.
                        if (throttle.isBlocked()) {

                            saveRecord(threadName, serverIndex, true);

                            Thread.sleep(100L * AppConfig.getPollingWait());
                            continue;
                        }

                        // Any received packet counts as traffic, so the ping timer restarts on the
                        // next idle pass.
                        this.setLastPingTime("");

                        // A blank sender type is stored as XMS.
                        if (responseData.getMsgType().isEmpty()) {
                            responseData.setMsgType("XMS");
                        }

                        // Only packets carrying a message key are written to the DB, but every
                        // packet is acknowledged, and only after the write returns; a failed write
                        // throws past the acknowledgement and the close, leaving the connection to
                        // the shutdown block.
                        connection = Messages.getConnection(getName());

                        // 발송 결과 전송 필요 경우
                        if (!responseData.getMsgKey().isEmpty()) {

                            // Only the XMS worker converts report codes before storing; other
                            // types are stored as received.
                            if (senderType.equalsIgnoreCase("XMS")) {

                                // 응답 코드 확인
                                ResponseHandler.convertReportCode("XMS", responseData.getCode(), responseData.getData(), responseData);

                                logger.info("{} MSG_KEY[{}] RSLT_CODE[{} {} {}] CODE[{}] DATA[{}]", logPrefix, responseData.getMsgKey(), responseData.getCode(), "=>", responseData.getConvertedCode(), responseData.getCode(), responseData.getData());
                            }

                            // 수신한 Data를 쌓는다
                            dbSender.dispatch(connection, responseData);

                        }

                        // 전송받은 보고를 Data서버에 받았다고 응답
                        linkHandler.sendReportAck2(encrypted, responseData);

                        Messages.close(connection);

                    // 패킷 데이터가 없는 경우
                    } else {

                        // 핑체크
                        pingCheck();

                        if (getLastPingTime().isEmpty()) {
                            setLastPingTime(dateFormat.format(new Date()));
                        }
                    }

                    // A 1 ms pause keeps the loop from spinning while still reading packets back
                    // to back.
                    Thread.sleep(1);
                    continue;

                } else {
                    break;
                }

            } catch (SQLException e) {
                // The pool is reset and restart and recovery are flagged for this sender type,
                // then the thread waits RetryWait seconds and ends; failures during this recovery
                // are logged.
                ErrorLogger.log(logger, logPrefix, e, "SQLException", "SQLException Happened " + threadName + " RESTART");
                try {
                    Messages.resetPool();
                    this.markRestart();
                    this.markRecovery();
                    Thread.sleep(1000L * AppConfig.getRetryWait());
                } catch (Exception ie) {
                    ErrorLogger.log(logger, logPrefix, ie, "Exception", "Exception Happened during SQLException recovery " + threadName);
                }
            } catch (InterruptedException e) {
                ErrorLogger.log(logger, logPrefix, e, "InterruptedException", "InterruptedException Happened " + threadName + " RESTART");
            } catch (Exception e) {
                ErrorLogger.log(logger, logPrefix, e, "Exception", "Exception Happened " + threadName + " RESTART");
            }

            break;
        }

        // Runs however the loop ended; if linkHandler is null the exception is only logged.
        try {

            linkHandler.closeStreams(true);
            linkHandler = null;

            Messages.close(connection);

            logger.info("{} {} Closed DB Connection", logPrefix, threadName);

            saveRecord(threadName, serverIndex, false);

        } catch (Exception e) {
            ErrorLogger.log(logger, logPrefix, e, "Exception", "Exception Catched in PollingDB");
        }

        // Repeated outside the try so the stopped state is recorded even when cleanup throws
        // early.
        saveRecord(threadName, serverIndex, false);

        logger.info("{} {} END", logPrefix, threadName);
    }

    /**
     * Ping check.
     */
    @SneakyThrows
    public void pingCheck() {

        // Timestamps have one-second resolution, e.g. a last ping at 12:00:00 and now 12:00:30
        // give diff 30, so a ping goes out when PingInterval is 30 or less.
        currentTime = dateFormat.format(new Date());

        // "0" or empty means the timer is unset; seeding it with now makes diff 0, so the first
        // ping waits a full interval.
        if (this.getLastPingTime().equals("0") || this.getLastPingTime().isEmpty()) {
            this.setLastPingTime(currentTime);
        }

        long diff  = (dateFormat.parse(currentTime).getTime() - dateFormat.parse(this.getLastPingTime()).getTime()) / 1000;

        if (diff >= AppConfig.getPingInterval()) {

            logger.debug("{} Ping Check Time : {}", logPrefix, currentTime);

            //GW 살아있는지 Health Check
            linkHandler.sendPing2(encrypted, String.valueOf(new Random().nextInt(99999)));

            this.setLastPingTime(dateFormat.format(new Date()));
        }
    }

    /**
     * Connect.
     *
     * @param gname the gname
     * @return true, if successful
     */
    @SneakyThrows
    public boolean connect(String gname) {

        // A previous session is closed before it is replaced.
        if (linkHandler != null) {
            linkHandler.closeStreams(true);
        }

        // The session gets this worker's buffers and responseData objects, so packets it reads are
        // what run inspects.
        linkHandler = new GatewaySession(this, logPrefix, recvBuffer, sendBuffer, queryBuffer, sessionState, responseData);

        String[] gwPar = null;

        if (gname.equalsIgnoreCase("ALT")) {

            // 어느 Gateway에 접속해야할지 결정해준다
            gwPar   = AppConfig.getAltGateway(StringUtil.getHostIndex(serverIndex, AppConfig.getAltReportThreadCount(), AppConfig.getAltGatewayCount()));
            // Encryption is on only when the global type is AES128 and it is enabled for this
            // sender type.
            encrypted = AppConfig.getEncryptType().equalsIgnoreCase("AES128") && AppConfig.isAltEncrypt();
        } else if (gname.equalsIgnoreCase("RCS")) {

            // 어느 Gateway에 접속해야할지 결정해준다
            gwPar   = AppConfig.getRcsGateway(StringUtil.getHostIndex(serverIndex, AppConfig.getRcsReportThreadCount(), AppConfig.getRcsGatewayCount()));
            encrypted = AppConfig.getEncryptType().equalsIgnoreCase("AES128") && AppConfig.isRcsEncrypt();
        } else {

            // 어느 Gateway에 접속해야할지 결정해준다
            gwPar   = AppConfig.getXmsGateway(StringUtil.getHostIndex(serverIndex, AppConfig.getXmsReportThreadCount(), AppConfig.getXmsGatewayCount()));
            encrypted = AppConfig.getEncryptType().equalsIgnoreCase("AES128") && AppConfig.isXmsEncrypt();
        }

        boolean stay = false;

        while (!this.isStopRequested()) {

            // gwPar[1] must parse as an int; otherwise the parse exception leaves connect.
            stay = linkHandler.connect(encrypted, gwPar[0], Integer.parseInt(gwPar[1]), gwPar[2], gwPar[3]);

            if (stay) {
                break;
            }

            Thread.sleep(1000L * AppConfig.getRetryWait());
        }

        return stay;
    }

    /**
     * Checks whether this worker has been told to stop.
     *
     * @return true, if a stop was requested
     */
    public boolean isStopRequested() {

        // Unknown sender types fall back to the XMS report flags, here and in the methods below.
        if (senderType.equalsIgnoreCase("XMS")) {
            return AppConfig.isXmsReportStop();
        }

        if (senderType.equalsIgnoreCase("ALT")) {
            return AppConfig.isAltReportStop();
        }

        if (senderType.equalsIgnoreCase("RCS")) {
            return AppConfig.isRcsReportStop();
        }

        return AppConfig.isXmsReportStop();
    }

    /**
     * Mark restart.
     */
    public void markRestart() {

        if (senderType.equalsIgnoreCase("XMS")) {
            AppConfig.setXmsRestart(true);
        } else if (senderType.equalsIgnoreCase("ALT")) {
            AppConfig.setAltRestart(true);
        } else if (senderType.equalsIgnoreCase("RCS")) {
            AppConfig.setRcsRestart(true);
        } else {
            AppConfig.setXmsRestart(true);
        }
    }

    public void markRecovery() {

        if (senderType.equalsIgnoreCase("XMS")) {
            AppConfig.setXmsRecovery(true);
        } else if (senderType.equalsIgnoreCase("ALT")) {
            AppConfig.setAltRecovery(true);
        } else if (senderType.equalsIgnoreCase("RCS")) {
            AppConfig.setRcsRecovery(true);
        } else {
            AppConfig.setXmsRecovery(true);
        }
    }

    /**
     * Save record.
     *
     * @param num    the thread name
     * @param sender the server index
     * @param thr    the running flag
     */
    public void saveRecord(String num, int sender, boolean thr) {

        // Stores are fetched lazily so a record can be saved even when setup in run failed before
        // fetching them.
        if (xmsStore == null) {
            xmsStore = XmsStore.getInstance();
        }

        if (altStore == null) {
            altStore = AltStore.getInstance();
        }

        if (rcsStore == null) {
            rcsStore = RcsStore.getInstance();
        }

        if (senderType.equalsIgnoreCase("XMS")) {
            // Entry keyed by thread name: server index, running flag, time as yyyyMMddHHmmss. The
            // alive flag is shared per sender type, so the last thread to write sets it.
            xmsStore.put(num, new String[] { String.valueOf(sender), String.valueOf(thr), dateFormat.format(new Date()) });
            AppConfig.setXmsReportAlive(thr);
        } else if (senderType.equalsIgnoreCase("ALT")) {
            altStore.put(num, new String[] { String.valueOf(sender), String.valueOf(thr), dateFormat.format(new Date()) });
            AppConfig.setAltReportAlive(thr);
        } else if (senderType.equalsIgnoreCase("RCS")) {
            rcsStore.put(num, new String[] { String.valueOf(sender), String.valueOf(thr), dateFormat.format(new Date()) });
            AppConfig.setRcsReportAlive(thr);
        } else {
            xmsStore.put(num, new String[] { String.valueOf(sender), String.valueOf(thr), dateFormat.format(new Date()) });
            AppConfig.setXmsReportAlive(thr);
        }
    }

    /**
     * @return the log prefix
     */
    public String getLogPrefix() {
        return logPrefix;
    }

    /**
     * Sets the last ping time.
     *
     * @param ptm the new last ping time
     */
    public void setLastPingTime(String ptm) {
        this.lastPingTime = ptm;
    }

    /**
     * Gets the last ping time.
     *
     * @return the last ping time
     */
    public String getLastPingTime() {
        return lastPingTime;
    }

}
