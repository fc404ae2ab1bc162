/*
 * Runs one sending worker for one sender type (XMS, ALT or RCS). It takes queued messages, checks
 * each with a packet processor, sends it through a gateway socket when no result came back from
 * that check, and writes the outcome to the database. run() sets up the database writer, the
 * gateway link and several shared singletons, then repeats passes until the process stops, a stop
 * is requested for this type, or an exception is caught. The socket and this worker share
 * responseData, so each send or check reports its result by filling that object. On shutdown, a
 * message that was taken but has no result is released and its state reset.
 */
package kr.co.belsano.polling;

import java.nio.ByteBuffer;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import kr.co.belsano.config.AppConfig;
import kr.co.belsano.msgdb.DbWriter;
import kr.co.belsano.core.data.vo.MessageVO;
import kr.co.belsano.gateway.GatewaySocket;
import kr.co.belsano.core.polling.packet.PacketProcessor;
import kr.co.belsano.core.packet.Message;
import kr.co.belsano.core.packet.Request;
import kr.co.belsano.core.protocol.ResponseHandler;
import kr.co.belsano.core.queue.cache.KeyCache;
import kr.co.belsano.core.queue.cache.MsgKeyCheck;
import kr.co.belsano.core.queue.cache.SendStatusChecker;
import kr.co.belsano.core.queue.cache.StatusCache;
import kr.co.belsano.core.queue.store.AltQueueCounter;
import kr.co.belsano.core.queue.store.QueueCounter;
import kr.co.belsano.core.queue.store.RcsQueueCounter;
import kr.co.belsano.core.queue.store.SmsSender;
import kr.co.belsano.core.state.AltQueue;
import kr.co.belsano.core.state.RcsQueue;
import kr.co.belsano.core.state.XmsQueue;
import kr.co.belsano.util.ErrorLogger;
import kr.co.belsano.util.Messages;
import lombok.SneakyThrows;

import org.slf4j.Logger;

import universal.util.StringUtil;

/**
 * The Class SenderWorker.
 */
public class SenderWorker extends Thread {

    /** The index. */
    private final int serverIndex;

    /** The thread name. */
    private final String threadName;
    /** The log prefix. */
    private final String logPrefix;
    /** The sender type (XMS, ALT, RCS). */
    private final String senderType;

    /** The poll interval. */
    private int pollInterval;

    /** The log. */
    private final Logger logger = AppConfig.getContext().getLogger();

    /** The date format. */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");

    private SenderWorker peer;
    /** The conn. */
    private Connection connection;
    /** The XMS queue. */
    private XmsQueue xmsQueue;
    /** The ALT queue. */
    private AltQueue altQueue;
    /** The RCS queue. */
    private RcsQueue rcsQueue;

    /** The link. */
    private GatewaySocket link;

    /** The DB writer. */
    private DbWriter dbWriter;

    /** The throttle. */
    private SendStatusChecker throttle;

    /** The packet processor. */
    private PacketProcessor packetProcessor;

    /** The queue counter. */
    private QueueCounter queueCounter;

    /** The XMS reader. */
    private SmsSender xmsReader;

    /** The ALT reader. */
    private AltQueueCounter altReader;

    /** The RCS reader. */
    private RcsQueueCounter rcsReader;

    /** The msg key check. */
    private MsgKeyCheck msgKeyCheck;

    /** The msg state updater. */
    private KeyCache msgStateUpdater;

    /** The cache helper. */
    private StatusCache statusCache;

    /** The curr msg. */
    private MessageVO currentMsg;

    /** The recv buffer. */
    private StringBuffer recvBuffer = new StringBuffer();

    /** The send buffer. */
    private StringBuffer altBuffer = new StringBuffer();

    /** The send buffer. */
    private StringBuffer rcsBuffer = new StringBuffer();

    /** The query buffer. */
    private StringBuffer queryBuffer = new StringBuffer();

    /** The session state. */
    private Request sessionState = new Request();

    /** The response data. */
    private Message responseData = new Message();

    /** The last ping time. */
    private String lastPingTime = "";
    /** The service key. */
    private String serviceKey = "";

    /** The link on. */
    private boolean linkOn = false;

    /** Whether packets are encrypted. */
    private boolean encrypted = false;

    /** The session okay. */
    private boolean connected = false;
    /** The last idle check time. */
    private String lastIdleTime = "";

    /**
     * One direct buffer is allocated per worker and handed to every GatewaySocket that connect()
     * builds, so a reconnect reuses the same buffer instead of allocating another.
     */
    private final ByteBuffer directBuffer = ByteBuffer.allocateDirect(12583997);

    /**
     * Instantiates a new sender worker.
     *
     * @param serviceKey  the service key
     * @param group the group
     * @param threadName  the thread name
     * @param sockIndex  the server index
     * @param senderType the sender type
     */
    public SenderWorker(String serviceKey, ThreadGroup group, String threadName, int sockIndex, String senderType) {

        super(group, threadName);

        this.serviceKey = serviceKey;
        this.serverIndex = sockIndex;
        this.threadName = threadName;
        this.senderType = senderType;
        this.logPrefix = "[" + Messages.getDisplayName(this.threadName) + "]";
        this.pollInterval = Messages.getPollInterval(sockIndex);
        // The processor is built once, with this worker's log prefix, and reused for every message
        // this thread handles.
        this.packetProcessor = new PacketProcessor(logPrefix);
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Thread#run()
     */
    @Override
    public void run() {

        // A setup failure is only logged and the loop below still starts; if a field such as
        // throttle or queueCounter stayed null, the first pass throws, and the catch blocks end
        // the thread.
        try {

            logger.info("{} Run", this.logPrefix);

            currentMsg = new MessageVO();

            // This connection is used only to build the writer and is closed right after; later
            // writer calls are given the connection opened for each pass.
            connection = Messages.getConnection(getName());
            dbWriter = new DbWriter(connection, getName(), senderType);

            Messages.close(connection);

            // Gateway 접속
            connected = this.connect(senderType);

            throttle = SendStatusChecker.getInstance();

            msgKeyCheck = MsgKeyCheck.getInstance();

            msgStateUpdater = KeyCache.getInstance();

            statusCache = StatusCache.getInstance();

            queueCounter = new QueueCounter();
            xmsReader = SmsSender.getInstance();
            altReader = AltQueueCounter.getInstance();
            rcsReader = RcsQueueCounter.getInstance();

            xmsQueue = XmsQueue.getInstance();
            altQueue = AltQueue.getInstance();
            rcsQueue = RcsQueue.getInstance();

            // The running record is written only after the singletons are fetched; saveRecord also
            // fetches the queues itself in case setup failed before this point.
            saveRecord(threadName, serverIndex, true);

        } catch (Exception e) {
            ErrorLogger.log(logger, this.logPrefix, e, "Exception", "");
        }

        // Each pass ends with continue on the normal path; any caught exception falls through to
        // the break below, so one failure stops this worker.
        while (!Thread.currentThread().isInterrupted()) {

            try {

                if (AppConfig.isRunning() && !isStopRequested()) {

                    saveRecord(threadName, serverIndex, true);

                    // A fresh connection is opened for every pass and closed at the end of the
                    // pass; if a pass throws, the shutdown block closes it instead.
                    connection = Messages.getConnection(getName());

                    if (queueCounter.getCount(senderType) > 0) {

                        // Clearing the ping time while there is work makes the next idle pass
                        // restart the ping timer, so a full PingInterval passes after the work
                        // ends before a ping goes out.
                        setLastPingTime("");

                        // The count is read again on every iteration, so the number of messages
                        // taken follows the counter as it changes; an iteration that takes nothing
                        // still uses up one turn.
                        for (int i = 0; i < queueCounter.getCount(senderType); i++) {

                            saveRecord(threadName, serverIndex, true);

                            // A missing or failed link is reconnected before each message, so one
                            // drop does not stall the rest of the batch.
                            if (link == null || !connected) {
                                connected = this.connect(senderType);
                            }

                            // Sending goes ahead when the link is up or the config allows sending
                            // without a link, and only while the throttle is open; otherwise this
                            // iteration waits 100 ms times PollingWait, so a PollingWait of 3
                            // waits 300 ms.
                            if ((AppConfig.isSendWithoutLink() || connected) && !throttle.isBlocked()) {

                                // responseData is shared with the socket and carries the last
                                // message's result, so it is cleared first to keep that result off
                                // this message.
                                if (!Message.isEmpty(this.responseData)) {
                                    Message.clear(this.responseData);
                                }

                                // nextMessage can return null when nothing can be taken; the
                                // iteration then does nothing more.
                                currentMsg = this.nextMessage(senderType);

                                if (currentMsg != null) {

                                    Message.isEmpty(this.responseData);

                                    // If the processor fills responseData, that result is saved at
                                    // once and the message is not sent to the gateway.
                                    packetProcessor.process(connected, senderType, currentMsg, this.responseData);

                                    if (senderType.equalsIgnoreCase("XMS") && !Message.isEmpty(this.responseData)) {
                                        ResponseHandler.convertErrorCode(currentMsg.getMsgType(), responseData.getCode(), this.responseData);
                                    }

                                    logger.info("{} MSG_KEY[{}] DB_DATE[{}] INPUT_DATE[{}] RES_DATE[{}]", logPrefix, currentMsg.getMsgKey(), currentMsg.getDbDate(), currentMsg.getInputDate(), currentMsg.getResDate());

                                    if (Message.isEmpty(this.responseData)) {

                                        logger.debug("{} CHECK sendPacket( isENC, senderType, msgData )", logPrefix);

                                        // The socket writes the gateway's reply into the shared
                                        // responseData, which is then read below as the send
                                        // result.
                                        this.sendPacket2(encrypted, senderType, currentMsg);

                                        if (senderType.equalsIgnoreCase("XMS")) {
                                            ResponseHandler.convertSendCode(currentMsg.getMsgType(), responseData.getCode(), responseData.getData(), this.responseData);
                                        }

                                        if (!Message.isEmpty(this.responseData)) {

                                            // Code 100 records the message as sent with state 5;
                                            // any other code is stored as a result. If the send
                                            // left responseData empty, nothing is written for this
                                            // message here.
                                            if (this.responseData.getCode().equals("100")) {
                                                dbWriter.updateSentState(connection, 5, currentMsg);
                                            } else {
                                                dbWriter.saveResult(connection, this.responseData, currentMsg);
                                            }
                                        }
                                    } else {
                                        dbWriter.saveResult(connection, this.responseData, currentMsg);
                                    }

                                    if (senderType.equalsIgnoreCase("XMS") && !Message.isEmpty(this.responseData) && !this.responseData.getCode().equalsIgnoreCase("100")) {
                                        logger.info("{} MSG_KEY[{}] RSLT_CODE[{} {} {}] CODE[{}] DATA[{}]", logPrefix, this.responseData.getMsgKey(), this.responseData.getCode(), "=>", this.responseData.getConvertedCode(), this.responseData.getCode(), this.responseData.getData());
                                    }

                                    // Keys of messages not marked as resends go into the key check
                                    // cache.
                                    if (!currentMsg.getResendYn().equalsIgnoreCase("Y")) {

                                        logger.debug("{} CHECK msgKeyCheck.checkDataPut()", logPrefix);

                                        msgKeyCheck.checkDataPut(String.valueOf(currentMsg.getMsgKey()));
                                    }
                                }

                            } else {
                                saveRecord(threadName, serverIndex, true);
                                Thread.sleep(100L * AppConfig.getPollingWait());
                            }

                        }

                    } else {

                        // With nothing queued, a link set to ON is kept alive by pings; a link set
                        // to OFF is closed after RetryWait seconds and dropped, and the next batch
                        // opens a new one through connect().
                        if (linkOn) {

                            pingCheck();

                        } else {

                            if (link != null) {

                                Thread.sleep(1000L * AppConfig.getRetryWait());

                                logger.info("{} LINK {}/{}[{}]", logPrefix, "ON", "OFF", "OFF");
                                link.close(linkOn);
                                link = null;
                            }

                        }

                    }

                    Messages.close(connection);

                    // The pass sleeps PollingWait seconds before it polls the counter again, so a
                    // value of 2 means 2000 ms between idle passes.
                    Thread.sleep(1000L * AppConfig.getPollingWait());
                    continue;

                } else {

                    break;
                }

            } catch (SQLException e) {
                // The pool is reset and restart and recovery are flagged for this sender type,
                // then the thread waits RetryWait seconds and ends; failures during this recovery
                // are logged.
                ErrorLogger.log(logger, logPrefix, e, "SQLException", "SQLException Happened " + threadName + " RESTART", (currentMsg == null) ? "" : String.valueOf(currentMsg.getMsgKey()));
                // Resetting the pool and raising the restart and recovery flags for this type
                // happens before the sleep, so other code can react while this thread waits.
                try {
                    Messages.resetPool();
                    this.markRestart();
                    this.markRecovery();
                    Thread.sleep(1000L * AppConfig.getRetryWait());
                } catch (Exception ie) {
                    ErrorLogger.log(logger, logPrefix, ie, "Exception", "Exception Happened during SQLException recovery " + threadName);
                }
            } catch (InterruptedException e) {
                ErrorLogger.log(logger, logPrefix, e, "InterruptedException", "InterruptedException Happened " + threadName + " RESTART", (currentMsg == null) ? "" : String.valueOf(currentMsg.getMsgKey()));
            } catch (Exception e) {
                ErrorLogger.log(logger, logPrefix, e, "Exception", "Exception Happened " + threadName + " RESTART", (currentMsg == null) ? "" : String.valueOf(currentMsg.getMsgKey()));
            }

            break;
        }

        // Cleanup runs whether the loop ended by a stop request, an interruption or an exception.
        try {

            // If the thread ends while a message with a positive key has no result, its key leaves
            // both caches and its state is set to 1; the log shows the change as 3 => 1.
            if (Message.isEmpty(this.responseData) && currentMsg != null && currentMsg.getMsgKey() > 0) {

                logger.info("{} ERROR MSG_KEY[{}] MSG_STATE[{} => {}]", logPrefix, currentMsg.getMsgKey(), 3, 1);
                msgKeyCheck.remove(String.valueOf(currentMsg.getMsgKey()));
                msgStateUpdater.remove(String.valueOf(currentMsg.getMsgKey()));

                // the pass's connection is usually closed by now: the state goes back on a fresh one
                Messages.close(connection);
                connection = Messages.getConnection(getName());
                dbWriter.updateState(connection, 1, currentMsg);
                Messages.close(connection);
            }

            // A null link is skipped, so the connection below is still closed and the stopped
            // record written.
            if (link != null) {
                link.close(true);
            }
            link = null;

            Messages.close(connection);

            logger.info("{} {} Closed DB Connection", logPrefix, threadName);

            saveRecord(threadName, serverIndex, false);

        } catch (Exception e) {
            ErrorLogger.log(logger, logPrefix, e, "Exception", "Exception Catched in PollingDB");
        }

        // The stopped record is written again outside the try, so it is still saved when closing
        // the link or the connection throws.
        saveRecord(threadName, serverIndex, false);

        logger.info("{} {} END", logPrefix, threadName);
    }

    /**
     * Next message.
     *
     * @param gname the gname
     * @return the message
     */
    private MessageVO nextMessage(String gname) {

        try {

            // The switch compares exact strings, unlike the case-insensitive checks elsewhere, so
            // a lowercase type such as "alt" is read from the XMS reader.
            switch (gname) {

                case "ALT":
                    return altReader.poll();

                case "RCS":
                    return rcsReader.poll();

                default:
                    return xmsReader.poll();

            }

        } catch (Exception e) {
            // A failure while polling is rethrown unchecked; run() logs it and the thread ends.
            throw new RuntimeException(e);
        }

    }

    /**
     * Send packet.
     *
     * @param isENC       the enc
     * @param senderType the gname
     * @param msg        the msgData
     */
    public void sendPacket2(boolean isENC, String senderType, MessageVO msg) {

        // For XMS the message's own type picks MMS or SMS; any sender type not matched falls back
        // to SMS.
        if (senderType.equalsIgnoreCase("XMS")) {

            if (msg.getMsgType().equalsIgnoreCase("MMS")) {
                link.sendMms(isENC, msg);
            } else {
                link.sendSms(isENC, msg);
            }

        } else if (senderType.equalsIgnoreCase("ALT")) {

            link.sendAlt(isENC, msg);

        } else if (senderType.equalsIgnoreCase("RCS")) {

            link.sendRcs(isENC, msg);
        } else {

            link.sendSms(isENC, msg);
        }
    }

    /**
     * Ping check.
     */
    @SneakyThrows
    public void pingCheck() {

        // Times use second precision in yyyyMMddHHmmss form; an empty or "0" last time is set to
        // now, so the first call gives a difference of 0 and sends no ping.
        String currentTm = dateFormat.format(new Date());

        if (this.getLastPingTime().equals("0") || this.getLastPingTime().isEmpty()) {
            this.setLastPingTime(currentTm);
        }

        long diff  = (dateFormat.parse(currentTm).getTime() - dateFormat.parse(this.getLastPingTime()).getTime()) / 1000;

        // Example: if the last ping was 90 seconds ago and PingInterval is 60, the difference is
        // 90, a ping goes out with a random number below 99999, and the timer restarts.
        if (diff >= AppConfig.getPingInterval()) {

            logger.debug("{} Ping Check Time : {}", logPrefix, currentTm);

            //GW 살아있는지 Health Check
            link.sendPing3(encrypted, String.valueOf(new Random().nextInt(99999)));

            this.setLastPingTime(dateFormat.format(new Date()));
        }
    }

    /**
     * Follows the same timing pattern as pingCheck, but when IdleInterval seconds have passed it
     * only logs the time and restarts its own timer.
     */
    @SneakyThrows
    public void idleCheck() {

        String currentTm = dateFormat.format(new Date());

        if (this.getLastIdleTime().equals("0") || this.getLastIdleTime().isEmpty()) {
            this.setLastIdleTime(currentTm);
        }

        long diff  = (dateFormat.parse(currentTm).getTime() - dateFormat.parse(this.getLastIdleTime()).getTime()) / 1000;

        if (diff >= AppConfig.getIdleInterval()) {

            logger.info("{} IDLE Check Time : {}", logPrefix, currentTm);

            this.setLastIdleTime(dateFormat.format(new Date()));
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

        // Any earlier socket is closed before it is replaced, so a reconnect does not leave the
        // old one open.
        if (link != null) {
            link.close(true);
        }

        // The new socket gets this worker's buffers and responseData, which is how send results
        // reach run().
        link = new GatewaySocket(this, logPrefix, recvBuffer, altBuffer, rcsBuffer, queryBuffer, sessionState, responseData, directBuffer);

        String[] gwPar = null;

        if (gname.equalsIgnoreCase("ALT")) {

            // 어느 Gateway에 접속해야할지 결정해준다
            gwPar   = AppConfig.getAltGateway(StringUtil.getHostIndex(serverIndex, AppConfig.getAltSendThreadCount(), AppConfig.getAltGatewayCount()));
            // Encryption is on only when the global encrypt type is AES128 and the flag for this
            // sender type is set; the ALT and RCS branches follow the same rule with their own
            // flags.
            encrypted = AppConfig.getEncryptType().equalsIgnoreCase("AES128") && AppConfig.isAltEncrypt();
        } else if (gname.equalsIgnoreCase("RCS")) {

            // 어느 Gateway에 접속해야할지 결정해준다
            gwPar   = AppConfig.getRcsGateway(StringUtil.getHostIndex(serverIndex, AppConfig.getRcsSendThreadCount(), AppConfig.getRcsGatewayCount()));
            encrypted = AppConfig.getEncryptType().equalsIgnoreCase("AES128") && AppConfig.isRcsEncrypt();
        } else {

            // 어느 Gateway에 접속해야할지 결정해준다
            gwPar   = AppConfig.getXmsGateway(StringUtil.getHostIndex(serverIndex, AppConfig.getXmsSendThreadCount(), AppConfig.getXmsGatewayCount()));
            encrypted = AppConfig.getEncryptType().equalsIgnoreCase("AES128") && AppConfig.isXmsEncrypt();
        }

        boolean stay = false;

        // The fifth gateway field decides how the link behaves: ON makes connect retry, and it
        // also drives the ping or close choice in run().
        linkOn = gwPar[4].equalsIgnoreCase("ON");

        // With the link ON, connect retries every RetryWait seconds until it opens or a stop is
        // requested; if a stop is already requested, it returns false without trying.
        if (linkOn) {

            while (!this.isStopRequested()) {

                stay = link.openSocket(encrypted, gwPar[0], Integer.parseInt(gwPar[1]), gwPar[2], gwPar[3]);

                if (stay) {
                    break;
                }

                Thread.sleep(1000L * AppConfig.getRetryWait());
            }

        } else {
            // With the link OFF, one attempt is made and its result returned as is.
            stay = link.openSocket(encrypted, gwPar[0], Integer.parseInt(gwPar[1]), gwPar[2], gwPar[3]);
        }

        return stay;
    }

    /**
     * Checks whether this worker has been told to stop.
     *
     * @return true, if a stop was requested
     */
    public boolean isStopRequested() {

        // Each type reads its own send-stop flag; any other type falls back to the XMS flag.
        if (senderType.equalsIgnoreCase("XMS")) {
            return AppConfig.isXmsSendStop();
        }

        if (senderType.equalsIgnoreCase("ALT")) {
            return AppConfig.isAltSendStop();
        }

        if (senderType.equalsIgnoreCase("RCS")) {
            return AppConfig.isRcsSendStop();
        }

        return AppConfig.isXmsSendStop();
    }

    /**
     * Mark restart.
     */
    public void markRestart() {

        // The restart flag is set for this worker's type, with the XMS flag used for unknown
        // types.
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

    /**
     * mark recover flag.
     */
    public void markRecovery() {

        // The recovery flag follows the same choice as markRestart.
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

        // The queues are fetched lazily here because shutdown calls this method even when setup in
        // run() failed before fetching them.
        if (xmsQueue == null) {
            xmsQueue = XmsQueue.getInstance();
        }

        if (altQueue == null) {
            altQueue = AltQueue.getInstance();
        }

        if (rcsQueue == null) {
            rcsQueue = RcsQueue.getInstance();
        }

        if (senderType.equalsIgnoreCase("XMS")) {
            // Each record holds the server index, the running flag and the current time under the
            // thread name; the alive flag is shared by all workers of this type, so the last write
            // wins.
            xmsQueue.put(num, new String[] { String.valueOf(sender), String.valueOf(thr), dateFormat.format(new Date()) });
            AppConfig.setXmsSendAlive(thr);
        } else if (senderType.equalsIgnoreCase("ALT")) {
            altQueue.put(num, new String[] { String.valueOf(sender), String.valueOf(thr), dateFormat.format(new Date()) });
            AppConfig.setAltSendAlive(thr);
        } else if (senderType.equalsIgnoreCase("RCS")) {
            rcsQueue.put(num, new String[] { String.valueOf(sender), String.valueOf(thr), dateFormat.format(new Date()) });
            AppConfig.setRcsSendAlive(thr);
        } else {
            xmsQueue.put(num, new String[] { String.valueOf(sender), String.valueOf(thr), dateFormat.format(new Date()) });
            AppConfig.setXmsSendAlive(thr);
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

    public String getLastIdleTime() {
        return lastIdleTime;
    }

    public void setLastIdleTime(String idleTime) {
        this.lastIdleTime = idleTime;
    }

}
