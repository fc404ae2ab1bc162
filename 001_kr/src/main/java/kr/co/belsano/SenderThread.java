/*
 * Runs one sender worker that drains a shared queue of pending messages, sends each one over its
 * own gateway socket and writes the outcome back to the database. Each pass of run polls one
 * record kind, chosen by the configured message mode (NEW, INFO or INFOV3). It guards the record
 * with the shared duplicate-key checker and phone counter, then hands it to processTran,
 * processInfo or processInfoV3. Those methods run the spam and length checks, build barcode
 * attachments for MMS, and call the socket client. Rejections are returned as KEY, CODE and DATA
 * entries in the same Hashtable the gateway calls return, so one recorder method writes both.
 * Per-record working values sit in instance fields that each process method resets first, so one
 * instance handles only one record at a time.
 */
package kr.co.belsano;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Random;
import java.util.StringTokenizer;

import kr.co.belsano.config.AppConfig;
import kr.co.belsano.sql.DbSessionFactory;
import kr.co.belsano.sql.MessageRecord;
import kr.co.belsano.sql.MmsFailure;
import kr.co.belsano.sql.ResultItem;
import kr.co.belsano.sql.ResultRecorder;
import kr.co.belsano.sql.SqlProvider;
import kr.co.belsano.gateway.GatewaySocketClient;
import kr.co.belsano.exception.GatewayException;
import kr.co.belsano.barcode.BarcodeBuilder;
import kr.co.belsano.barcode.BarcodeResult;
import kr.co.belsano.barcode.BarcodeService;
import kr.co.belsano.manager.DuplicateKeyChecker;
import kr.co.belsano.manager.LogWriter;
import kr.co.belsano.manager.PhoneCountChecker;
import kr.co.belsano.manager.TranQueue;
import kr.co.belsano.spam.SpamKey;
import kr.co.belsano.util.MessageLengthChecker;
import kr.co.belsano.util.SqlUtil;
import kr.co.belsano.util.TableNameUtil;

import org.slf4j.Logger;

/**
 * Each instance owns its socket client, result recorder and barcode builder. The queue,
 * duplicate-key checker, phone counter and log writer come from getInstance and are obtained the
 * same way by every sender thread.
 */
public class SenderThread extends Thread {
    /**
     * Selects this thread's gateway settings through SqlUtil.getGatewayKey in openSocket, and is
     * written into every status log entry.
     */
    private int threadIndex;
    private String senderName;
    private Logger logger;
    private LogWriter logWriter;
    /**
     * Set to null when the queue is idle and pinging is off; run reopens it through openSocket
     * once records appear again.
     */
    private GatewaySocketClient socketClient;
    private ResultRecorder sendResultWriter;
    private TranQueue tranQueue;
    /**
     * Holds this same object after construction. It supplies the thread name for every log line
     * and is the target of the self-interrupt when a gateway reply comes back null or empty.
     */
    private SenderThread threadRef;
    /**
     * Fetched again at the start of each pass of run and closed at the end of that pass or in the
     * shutdown block, so no connection is held across the sleep between passes.
     */
    private Connection dbConnection;
    private SqlProvider dbSession;
    /**
     * The current record of each mode. These fields keep their last value across passes, and
     * currentTran and currentInfo are both handed to BarcodeService and MessageLengthChecker
     * whichever mode is active.
     */
    private MessageRecord currentTran;
    private MmsFailure currentInfo;
    private ResultItem currentInfoV3;
    /**
     * Produces and parses 14-digit stamps at one-second resolution. It is kept per instance
     * because SimpleDateFormat is not thread-safe.
     */
    private SimpleDateFormat dateFormat;
    private Random random;
    private String currentTime;
    private Date lastPingTime;
    private Date nowTime;
    /**
     * An empty string or "0" means no ping time has been recorded yet. run resets it to empty
     * whenever queue work is found, so the ping interval restarts after a busy spell.
     */
    private String lastPingStamp;
    String authData;
    byte[] sessionKey;
    /**
     * Seconds to sleep between passes of the outer polling loop.
     */
    int tranTermCount;
    /**
     * Minimum number of seconds between two pings sent by checkPing.
     */
    int pingTermCount;
    /**
     * Result of the most recent duplicateKeyChecker.acquire call. The shutdown block clears the
     * checker only when this is true.
     */
    private boolean keyAllowed;
    private boolean phoneAllowed;
    private DuplicateKeyChecker duplicateKeyChecker;
    private PhoneCountChecker phoneCountChecker;
    /**
     * Set by openSocket from the fifth gateway config field. It decides whether an idle pass pings
     * the gateway or drops the socket.
     */
    private boolean pingEnabled;
    /**
     * Raw Hashtable built or received by the process methods. Each of them resets it to null
     * first, then returns it to run.
     */
    private Hashtable resultMap;
    /**
     * Rows from MessageLengthChecker.check. Element 0 of the first row is parsed as a count, and
     * element 1 is copied into the MSGBYTE entry.
     */
    private ArrayList<String[]> lengthCheckResult;
    private int lengthCheckCount;
    private boolean mmsRequired;
    private String dataKey;
    private String senderNumber;
    private String msgSeq;
    private String messageType;
    private String prefix;
    private String tranPr;
    private String mtPr;
    /**
     * Barcode bytes from the last build, passed to sendMms as the attachment.
     */
    private byte[] barcodeBytes;
    private BarcodeBuilder barcodeBuilder;
    private BarcodeResult barcodeResult;
    /**
     * Type code of the form U plus two digits, derived for message types 101 to 199 before an MMS
     * send.
     */
    private String uCode;
    private long uCodeNumber;

    /**
     * Blocks until the gateway accepts a connection, because openSocket retries until connect
     * succeeds. The database connection taken here serves only to build the ResultRecorder, and
     * the finally block closes it even if that constructor throws.
     */
    public SenderThread(ThreadGroup tnpThreadGroup, String sThreadName, int threadIndex) throws Exception {
        super(tnpThreadGroup, sThreadName);
        this.logger = AppConfig.getLogProvider().getLogger();
        this.threadRef = this;
        this.dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        this.currentTime = "";
        this.lastPingTime = null;
        this.nowTime = null;
        this.lastPingStamp = "";
        this.authData = "";
        // Integer.parseInt throws NumberFormatException for a non-numeric term setting, which
        // aborts construction before any connection is opened.
        this.tranTermCount = Integer.parseInt(AppConfig.getTranTerm());
        this.pingTermCount = Integer.parseInt(AppConfig.getPingTerm());
        this.keyAllowed = false;
        this.phoneAllowed = false;
        this.pingEnabled = false;
        this.resultMap = null;
        this.lengthCheckResult = null;
        this.lengthCheckCount = 0;
        this.mmsRequired = false;
        this.dataKey = "";
        this.senderNumber = "";
        this.msgSeq = "";
        this.messageType = "";
        this.prefix = "";
        this.tranPr = "";
        this.mtPr = "";
        this.barcodeBytes = null;
        this.barcodeResult = null;
        this.uCode = "";
        this.uCodeNumber = 0L;
        this.threadIndex = threadIndex;
        this.senderName = sThreadName;
        this.setThreadIndex(threadIndex);
        this.logger.info("[" + this.threadRef.getName() + "]");
        // Connections are keyed by the thread name, the same key run uses on every pass.
        this.dbConnection = TableNameUtil.getConnection(this.threadRef.getName());
        this.dbSession = DbSessionFactory.getSqlProvider(this.threadRef.getName(), AppConfig.getDbType());
        try {
            this.sendResultWriter = new ResultRecorder(this.dbConnection, this.threadRef.getName());
            this.barcodeBuilder = new BarcodeBuilder();
        } finally {
            TableNameUtil.closeConnection(this.dbConnection);
        }
        // Must run after threadIndex is set, because openSocket reads the gateway settings for
        // that index.
        this.openSocket();
        this.duplicateKeyChecker = DuplicateKeyChecker.getInstance();
        this.phoneCountChecker = PhoneCountChecker.getInstance();
        this.tranQueue = TranQueue.getInstance();
        this.logWriter = LogWriter.getInstance();
        // Writes a running status entry before run starts, so the log shows the thread as alive as
        // soon as it is built.
        this.writeLog(this.senderName, this.threadIndex, true);
    }

    @Override
    public void run() {
        this.dateFormat.format(new Date());
        int termCount = 0;
        Hashtable<String, String> resultMap = null;
        this.logger.debug("[" + this.threadRef.getName() + "]");
        this.logger.debug("[" + this.threadRef.getName() + "] SENDER THREAD IS POLLING DB TranTerm[" + this.tranTermCount + "], PingTerm[" + this.pingTermCount + "]");

        // The only way back to the top is the continue at the end of a normal pass. Every catch
        // block falls through to the break below.
        while (!Thread.currentThread().isInterrupted()) {
            try {
                // A status change made elsewhere through AppConfig stops this sender at the start
                // of its next pass.
                if (AppConfig.getCurrentStatus() != AppConfig.getRunStatus()) {
                    break;
                }

                AppConfig.setSenderRunning(true);
                this.writeLog(this.senderName, this.threadIndex, true);
                this.dbConnection = TableNameUtil.getConnection(this.getName());
                // With records waiting, a socket dropped during an idle pass is reopened before
                // the inner loop starts sending.
                if (this.tranQueue.size() > 0) {
                    if (this.socketClient == null) {
                        this.openSocket();
                    }

                    // Clearing the stamp makes the first idle pass after this work record a fresh
                    // ping time, so no ping fires immediately after a busy spell.
                    this.setLastPingStamp("");
                    termCount = 0;

                    while (this.tranQueue.size() > 0 && !Thread.currentThread().isInterrupted()) {
                        this.writeLog(this.senderName, this.threadIndex, true);
                        // One local map is created on first use and reused. It is cleared per
                        // record so entries from the previous record never reach the update call.
                        if (null == resultMap) {
                            resultMap = new Hashtable();
                        }

                        resultMap.clear();

                        int sendTimeTerm;
                        // The wait length is re-read before each sleep. If the setting is 5, the
                        // thread checks every 5000 ms until sending is enabled again.
                        for (; !AppConfig.isSendEnabled(); Thread.sleep((long) (1000 * sendTimeTerm))) {
                            sendTimeTerm = AppConfig.getSendWaitSeconds();
                        }

                        while (AppConfig.isSendPaused()) {
                            Thread.sleep((long) (1000 * AppConfig.getSendWaitSeconds()));
                        }

                        // The mode is read per record, so a configuration change takes effect with
                        // the next record rather than the next batch.
                        String messageMode = AppConfig.getMessageMode();
                        int batchSize;
                        if (messageMode.equals("NEW")) {
                            // Can return null if the queue was drained after the size check.
                            // Nothing is then written, but the pass still counts toward the batch.
                            this.currentTran = this.tranQueue.pollMessage();
                            if (this.currentTran != null) {
                                // The lock key is the message sequence plus the destination. A
                                // false result is reported below as DUPLICATE KEY with code 320.
                                this.keyAllowed = this.duplicateKeyChecker.acquire(String.valueOf(this.currentTran.getMsgSeq()), this.currentTran.getCallTo());
                                if (this.keyAllowed) {
                                    this.phoneAllowed = this.phoneCountChecker.isAllowed(String.valueOf(this.currentTran.getCallTo()));
                                    if (this.phoneAllowed) {
                                        // When this check fails, the record is stored through
                                        // saveMessage instead of being sent. The map stays empty
                                        // from the clear above, so no result update follows.
                                        if (BarcodeService.checkMessage(this.logger, this.threadRef.getName(), this.currentTran, this.currentInfo)) {
                                            resultMap = this.processTran(this.currentTran, this.dbSession, this.dbConnection);
                                            if (null == resultMap || resultMap.isEmpty()) {
                                                this.logger.info("[" + this.threadRef.getName() + "] Response of Gateway which is about Sending data is Null or Empty");
                                                // Setting the interrupt flag ends the inner loop at
                                                // its next test. The sleep at the end of the pass
                                                // then throws InterruptedException, which ends run
                                                // through the shutdown block.
                                                this.getThreadRef().interrupt();
                                            }
                                        } else {
                                            this.sendResultWriter.saveMessage(this.dbConnection, this.currentTran);
                                        }
                                    } else {
                                        // The phone counter refused this destination. The
                                        // rejection is recorded with the message sequence as KEY.
                                        resultMap.clear();
                                        resultMap.put("KEY", String.valueOf(this.currentTran.getMsgSeq()));
                                        resultMap.put("CODE", "320");
                                        resultMap.put("DATA", "DUPLICATE PHONE COUNT");
                                    }
                                } else {
                                    resultMap.clear();
                                    resultMap.put("KEY", String.valueOf(this.currentTran.getMsgSeq()));
                                    resultMap.put("CODE", "320");
                                    resultMap.put("DATA", "DUPLICATE KEY");
                                }

                                // Release runs on every path for a polled record, including when
                                // acquire returned false, and always with the same sequence and
                                // destination used to acquire.
                                this.duplicateKeyChecker.release(String.valueOf(this.currentTran.getMsgSeq()), this.currentTran.getCallTo());
                                // An empty map means either the record was stored by saveMessage
                                // or nothing was produced, so only non-empty maps are written
                                // back.
                                if (null != resultMap && resultMap.size() > 0) {
                                    this.sendResultWriter.updateMessageResult(this.dbConnection, this.currentTran, resultMap);
                                }
                            }
                        } else if (messageMode.equals("OLD")) {
                            // nothing is sent in OLD mode
                        } else if (messageMode.equals("INFO")) {
                            // INFO records are locked and reported by their tranPr value instead
                            // of a message sequence.
                            this.currentInfo = this.tranQueue.pollItem();
                            if (this.currentInfo != null) {
                                this.keyAllowed = this.duplicateKeyChecker.acquire(String.valueOf(this.currentInfo.getTranPr()), this.currentInfo.getCallTo());
                                if (this.keyAllowed) {
                                    this.phoneAllowed = this.phoneCountChecker.isAllowed(String.valueOf(this.currentInfo.getCallTo()));
                                    if (this.phoneAllowed) {
                                        // Both currentTran and currentInfo are passed, as in NEW
                                        // mode.
                                        if (BarcodeService.checkMessage(this.logger, this.threadRef.getName(), this.currentTran, this.currentInfo)) {
                                            resultMap = this.processInfo(this.currentInfo, this.dbSession, this.dbConnection);
                                            if (null == resultMap || resultMap.isEmpty()) {
                                                this.logger.info("[" + this.threadRef.getName() + "] Response of Gateway which is about Sending data is Null or Empty");
                                                this.getThreadRef().interrupt();
                                            }
                                        } else {
                                            this.sendResultWriter.saveItem(this.dbConnection, this.currentInfo);
                                        }
                                    } else {
                                        resultMap.clear();
                                        resultMap.put("KEY", String.valueOf(this.currentInfo.getTranPr()));
                                        resultMap.put("CODE", "320");
                                        resultMap.put("DATA", "DUPLICATE PHONE COUNT");
                                    }
                                } else {
                                    resultMap.clear();
                                    resultMap.put("KEY", String.valueOf(this.currentInfo.getTranPr()));
                                    resultMap.put("CODE", "320");
                                    resultMap.put("DATA", "DUPLICATE KEY");
                                }

                                this.duplicateKeyChecker.release(String.valueOf(this.currentInfo.getTranPr()), this.currentInfo.getCallTo());
                                if (null != resultMap && resultMap.size() > 0) {
                                    this.sendResultWriter.updateItemResult(this.dbConnection, this.currentInfo, resultMap);
                                }
                            }
                        } else if (messageMode.equals("INFOV3")) {
                            // INFOV3 records come from pollReport and skip the spam and length
                            // checks inside processInfoV3.
                            this.currentInfoV3 = this.tranQueue.pollReport();
                            if (this.currentInfoV3 != null) {
                                // The lock key joins type and mtPr, so type 6 with mtPr 1234 locks
                                // "6_1234". Release must build the identical string, while the KEY
                                // entry of a rejection holds mtPr alone.
                                this.keyAllowed = this.duplicateKeyChecker.acquire(String.valueOf(this.currentInfoV3.getMsgType() + "_" + this.currentInfoV3.getMtPr()), this.currentInfoV3.getCallTo());
                                if (this.keyAllowed) {
                                    this.phoneAllowed = this.phoneCountChecker.isAllowed(String.valueOf(this.currentInfoV3.getCallTo()));
                                    if (this.phoneAllowed) {
                                        // Only reports whose type equals the configured MMS type
                                        // go through checkReport. All other types are sent
                                        // directly.
                                        if (this.currentInfoV3.getMsgType().equals(AppConfig.getMmsType())) {
                                            if (BarcodeService.checkReport(this.dbConnection, this.dbSession, this.logger, this.threadRef.getName(), this.currentInfoV3)) {
                                                resultMap = this.processInfoV3(this.currentInfoV3, this.dbSession, this.dbConnection);
                                                if (null == resultMap || resultMap.isEmpty()) {
                                                    this.logger.info("[" + this.threadRef.getName() + "] Response of Gateway which is about Sending data is Null or Empty");
                                                    this.getThreadRef().interrupt();
                                                }
                                            } else {
                                                // A report that fails checkReport is stored through
                                                // saveReport and not sent.
                                                this.sendResultWriter.saveReport(this.dbConnection, this.currentInfoV3);
                                            }
                                        } else {
                                            resultMap = this.processInfoV3(this.currentInfoV3, this.dbSession, this.dbConnection);
                                            if (null == resultMap || resultMap.isEmpty()) {
                                                this.logger.info("[" + this.threadRef.getName() + "] Response of Gateway which is about Sending data is Null or Empty");
                                                this.getThreadRef().interrupt();
                                            }
                                        }
                                    } else {
                                        resultMap.clear();
                                        resultMap.put("KEY", String.valueOf(this.currentInfoV3.getMtPr()));
                                        resultMap.put("CODE", "320");
                                        resultMap.put("DATA", "DUPLICATE PHONE COUNT");
                                    }
                                } else {
                                    resultMap.clear();
                                    resultMap.put("KEY", String.valueOf(this.currentInfoV3.getMtPr()));
                                    resultMap.put("CODE", "320");
                                    resultMap.put("DATA", "DUPLICATE KEY");
                                }

                                this.duplicateKeyChecker.release(String.valueOf(this.currentInfoV3.getMsgType() + "_" + this.currentInfoV3.getMtPr()), this.currentInfoV3.getCallTo());
                                if (null != resultMap && resultMap.size() > 0) {
                                    this.sendResultWriter.updateReportResult(this.dbConnection, this.currentInfoV3, resultMap);
                                }
                            }
                        }

                        // Every inner pass counts, including null polls and OLD mode passes. For
                        // example, a batch size of 50 stops the batch after 50 passes, whether or
                        // not 50 records were sent.
                        ++termCount;
                        // The INFORMIX database type is fixed at 100 passes per batch. Every other
                        // type uses the configured batch size.
                        if (AppConfig.getDbType().toUpperCase().equals("INFORMIX")) {
                            batchSize = 100;
                        } else {
                            batchSize = AppConfig.getBatchSize();
                        }

                        // Records left in the queue wait for the next outer pass, after the
                        // tranTermCount sleep.
                        if (batchSize <= termCount) {
                            break;
                        }
                    }
                } else if (!this.pingEnabled) {
                    // With pinging off, an idle pass waits the retry interval and then drops the
                    // socket, so no connection stays open without traffic.
                    Thread.sleep((long) (1000 * AppConfig.getRetrySeconds()));
                    if (this.socketClient != null) {
                        this.socketClient.close();
                    }

                    this.socketClient = null;
                } else {
                    // With pinging on, the socket stays open and checkPing decides whether enough
                    // time has passed to send a ping.
                    this.checkPing();
                    String pingStamp = this.dateFormat.format(new Date());
                    if (this.getLastPingStamp().equals("")) {
                        this.setLastPingStamp(pingStamp);
                    }
                }

                // The connection opened at the top of the pass is closed before sleeping.
                TableNameUtil.closeConnection(this.dbConnection);
                // A term of 3 gives a 3000 ms pause between passes.
                Thread.sleep((long)(1000 * this.tranTermCount));
                continue;
            } catch (InterruptedException interruptEx) {
                this.logger.error("[" + this.threadRef.getName() + "] To Sender java.net.InterruptedException has occurred Reconnect");
                this.logger.error("[" + this.threadRef.getName() + "] Exception : " + interruptEx.toString());
                this.logger.error("[" + this.threadRef.getName() + "] Exception Message : " + interruptEx.getMessage());

                try {
                    this.sleep(5000L);
                } catch (Exception ignored) {
                }
            } catch (ConnectException connectEx) {
                this.logger.error("[" + this.threadRef.getName() + "] To Sender java.net.ConnectException has occurred Reconnect");
                this.logger.error("[" + this.threadRef.getName() + "] Exception : " + connectEx.toString());
                this.logger.error("[" + this.threadRef.getName() + "] Exception Message : " + connectEx.getMessage());

                try {
                    this.sleep(5000L);
                } catch (Exception ignored) {
                }
            } catch (SocketException sockEx) {
                this.logger.error("[" + this.threadRef.getName() + "] To Sender java.net.SocketException has occurred Reconnect");
                this.logger.error("[" + this.threadRef.getName() + "] Exception : " + sockEx.toString());
                this.logger.error("[" + this.threadRef.getName() + "] Exception Message : " + sockEx.getMessage());

                try {
                    this.sleep(5000L);
                } catch (Exception ignored) {
                }
            } catch (SQLException sqlEx) {
                // Logs the SQL state and vendor error code so the failing database call can be
                // identified after the thread has stopped.
                this.logger.error("[" + this.threadRef.getName() + "] To Sender java.net.SQLException has occurred Reconnect");
                this.logger.error("[" + this.threadRef.getName() + "] SQLException : " + sqlEx.getMessage());
                this.logger.error("[" + this.threadRef.getName() + "] SQLState : " + sqlEx.getSQLState());
                this.logger.error("[" + this.threadRef.getName() + "] VendorError : " + sqlEx.getErrorCode());

                try {
                    this.sleep(5000L);
                } catch (Exception ignored) {
                }
            } catch (GatewayException gatewayEx) {
                this.logger.error("[" + this.threadRef.getName() + "] Exception happened Sender Restart");
                this.logger.error("[" + this.threadRef.getName() + "] Exception : " + gatewayEx.toString());
                this.logger.error("[" + this.threadRef.getName() + "] Exception Message : " + gatewayEx.getMessage());

                try {
                    this.sleep(5000L);
                } catch (Exception ex2) {
                }
            } catch (Exception ex1) {
                this.logger.error("[" + this.threadRef.getName() + "] Exception Happened Sender Restart");
                this.logger.error("[" + this.threadRef.getName() + "] Exception : " + ex1.toString());
                this.logger.error("[" + this.threadRef.getName() + "] Exception Message : " + ex1.getMessage());

                try {
                    this.sleep(5000L);
                } catch (Exception ignored) {
                }
            }

            // after an error the thread shuts down and reports its stopped state
            break;
        }

        // Shutdown steps run once, after the loop ends for any reason.
        try {
            if (this.keyAllowed) {
                // Clears the checker obtained from getInstance, which other sender threads obtain
                // too, and only when this thread's last acquire succeeded.
                this.duplicateKeyChecker.clear();
            }

            // The phone counter is cleared unconditionally on shutdown.
            this.phoneCountChecker.clear();
            if (this.socketClient != null) {
                this.socketClient.close();
            }
            this.logger.info("[" + this.threadRef.getName() + "] Sender Closed Socket Connection");
            // dbConnection may already have been closed at the end of the last normal pass; it is
            // passed to closeConnection again here.
            TableNameUtil.closeConnection(this.dbConnection);
            this.logger.info("[" + this.threadRef.getName() + "] Sender Closed DB Connection");
            this.writeLog(this.senderName, this.threadIndex, false);
            AppConfig.setSenderRunning(false);
        } catch (Exception ex) {
            this.logger.error("[" + this.threadRef.getName() + "] Exception Catched in EmTranPollingDB.");
            this.logger.error("[" + this.threadRef.getName() + "] Exception : " + ex.toString());
            this.logger.error("[" + this.threadRef.getName() + "] Exception Message : " + ex.getMessage());
        } finally {
            // The finally block writes the stopped status again, so it is recorded even when a
            // close above throws.
            this.writeLog(this.senderName, this.threadIndex, false);
        }

        this.logger.info("[" + this.threadRef.getName() + "] SENDER Thread End");
    }

    /**
     * Returns a 14-digit stamp, or empty or "0" when no ping time is recorded.
     */
    public String getLastPingStamp() {
        return this.lastPingStamp;
    }

    public void setLastPingStamp(String sPingStamp) {
        this.lastPingStamp = sPingStamp;
    }

    /**
     * run uses this reference to interrupt itself when a gateway reply is empty.
     */
    public SenderThread getThreadRef() {
        return this.threadRef;
    }

    public void setThreadRef(SenderThread threadRef) {
        this.threadRef = threadRef;
    }

    public int getThreadIndex() {
        return this.threadIndex;
    }

    public void setThreadIndex(int nThreadIndex) {
        this.threadIndex = nThreadIndex;
    }

    public String getAuthData() {
        return this.authData;
    }

    public void setAuthData(String authData) {
        this.authData = authData;
    }

    public byte[] getSessionKey() {
        return this.sessionKey;
    }

    public void setSessionKey(byte[] sessionKey) {
        this.sessionKey = sessionKey;
    }

    /**
     * Writes the index, "true" or "false", and a 14-digit stamp under the given name. Index 2 with
     * status true gives {"2", "true", stamp}.
     */
    public void writeLog(String name, int threadIndex, boolean status) {
        String index = String.valueOf(threadIndex);
        String svalue = String.valueOf(status);
        String stamp = this.dateFormat.format(new Date());
        this.logWriter.write(name, new String[]{index, svalue, stamp});
    }

    /**
     * Closes any existing client first, so at most one socket per thread stays open. Returns only
     * true; it loops until connect succeeds, and exceptions from connect propagate to the caller.
     */
    public boolean openSocket() throws IOException, InterruptedException, ParseException {
        if (this.socketClient != null) {
            this.socketClient.close();
        }

        this.socketClient = null;
        // The client is given this thread, so it is bound to this sender.
        this.socketClient = new GatewaySocketClient(this);

        // Fields 0 to 3 go to connect, with field 1 parsed as an int. A non-numeric field 1 throws
        // NumberFormatException.
        String[] configArray = (String[]) AppConfig.getGatewayConfig(SqlUtil.getGatewayKey(this.getThreadIndex()));
        // The comparison ignores case, so "on" or "On" also enables pinging. Any other value
        // disables it.
        if (configArray[4].toString().toUpperCase().equals("ON")) {
            this.pingEnabled = true;
        } else {
            this.pingEnabled = false;
        }

        do {
            // Settings are logged before every attempt, so each retry shows the configuration it
            // used.
            AppConfig.logSettings(this.logger);
            boolean connected = this.socketClient.connect(configArray[0].toString(),
                    Integer.parseInt(configArray[1]),
                    configArray[2].toString(),
                    configArray[3].toString());
            if (connected) {
                return connected;
            }

            // With a retry setting of 10, each failed attempt waits 10000 ms before trying again.
            sleep(AppConfig.getRetrySeconds() * 1000);
        } while (true);
    }

    /**
     * Compares the last ping stamp with the current time at one-second resolution. It sends a ping
     * once the gap reaches pingTermCount seconds, then stamps the time after the send.
     */
    public void checkPing() throws IOException, ParseException, GatewayException {
        this.currentTime = this.dateFormat.format(new Date());
        // On the first call the stamp becomes now, so the gap is 0 and no ping is sent until a
        // full interval has passed.
        if (this.getLastPingStamp().equals("0") || this.getLastPingStamp().equals("")) {
            this.setLastPingStamp(this.currentTime);
        }

        this.lastPingTime = this.dateFormat.parse(this.getLastPingStamp());
        this.nowTime = this.dateFormat.parse(this.currentTime);
        // If the last stamp reads 12:00:00 and now reads 12:01:30, the gap is 90 seconds, which
        // with a term of 60 triggers a ping.
        long timeDiff = (this.nowTime.getTime() - this.lastPingTime.getTime()) / 1000L;
        if (timeDiff >= (long) this.pingTermCount) {
            this.logger.debug("[" + this.threadRef.getName() + "]");
            this.logger.debug("[" + this.threadRef.getName() + "] Ping Check Time : " + this.currentTime);
            this.random = new Random();
            // nextInt(99999) yields 0 to 99998, so the transaction id is a decimal string of up to
            // five digits, such as "4821".
            int randomId = this.random.nextInt(99999);
            String transactionId = String.valueOf(randomId);
            this.socketClient.sendPing3(transactionId);
            // The stamp is taken after sendPing3 returns, so an exception from the send leaves the
            // old stamp, and the ping is tried again on the next call.
            this.setLastPingStamp(dateFormat.format(new Date()));
        }
    }

    /**
     * Sends one NEW-mode record. It first applies spam filtering, then the length limits, and
     * builds a barcode for MMS. It returns the gateway reply, a code 320 rejection map, or null
     * when spam checking is off and no send happened.
     */
    public Hashtable processTran(MessageRecord tran, SqlProvider dbSession, Connection dbConn) throws Exception {
        this.resultMap = null;
        this.lengthCheckResult = null;
        this.lengthCheckCount = 0;
        this.mmsRequired = false;
        this.dataKey = "";
        this.senderNumber = tran.getPrefix();
        this.msgSeq = String.valueOf(tran.getMsgSeq());
        this.messageType = String.valueOf(tran.getMsgType());
        // With prefix "AB" and sequence 77 the key is "AB_77". An empty prefix gives just "77".
        if (this.senderNumber.length() > 0) {
            this.dataKey = this.senderNumber + "_" + this.msgSeq;
        } else {
            this.dataKey = this.msgSeq;
        }

        // The prefix is passed to checkSpam as the group id, so group rules match by prefix.
        if (AppConfig.isSpamCheckEnabled()) {
            this.resultMap = this.checkSpam(this.msgSeq, this.senderNumber, tran.getCallTo(), tran.getCallFrom(), tran.getMessage());
        }

        // A non-empty spam result is returned as it is, without any send.
        if (null == this.resultMap || this.resultMap.isEmpty()) {
            // The SMS path is taken when the type is neither configured MMS type and its number is
            // at most 100 or at least 200. Type "4" goes to SMS and "105" to MMS. A non-numeric
            // type that is not an MMS type throws NumberFormatException, which ends run.
            if (!this.messageType.equals(AppConfig.getMmsType()) && !this.messageType.equals(AppConfig.getAltMmsType()) && (Long.parseLong(this.messageType) <= 100L || Long.parseLong(this.messageType) >= 200L)) {
                this.logger.debug("[" + this.threadRef.getName() + "] SMS Data 전송 " + this.dataKey);
                this.lengthCheckResult = MessageLengthChecker.check(this.logger, this.threadRef.getName(), AppConfig.getSmsLengthLimit(), AppConfig.getMmsLengthLimit(), AppConfig.getMessageMode(), tran, this.currentInfo);
                if (this.lengthCheckResult.size() > 0) {
                    // A count above zero from the first row means the text exceeds its limit. An
                    // empty result list counts as zero and allows the send.
                    this.lengthCheckCount = Integer.parseInt((String) this.lengthCheckResult.get(0)[0]);
                } else {
                    this.lengthCheckCount = 0;
                }

                if (this.lengthCheckCount <= 0) {
                    // The gateway reply replaces the map entirely, and run writes it back as it
                    // is.
                    this.resultMap = this.socketClient.sendMessage(tran.getCallTo(), tran.getMessage(), tran.getCallFrom(), this.dataKey, this.messageType, tran.getExtra());
                } else {
                    // The map is null here when spam checking is off, or the empty map from
                    // checkSpam otherwise.
                    if (null == this.resultMap) {
                        this.resultMap = new Hashtable();
                    }

                    this.resultMap.clear();
                    // In run, tran is this.currentTran, so KEY holds the sequence of the record
                    // being processed.
                    this.resultMap.put("KEY", String.valueOf(this.currentTran.getMsgSeq()));
                    this.resultMap.put("CODE", "320");
                    this.resultMap.put("DATA", "MESSAGE LENGTH IS TOO LONG");
                    // MSGBYTE carries the second element of the first length-check row, so the
                    // measured size is stored with the rejection.
                    this.resultMap.put("MSGBYTE", this.lengthCheckResult.get(0)[1]);
                }
            } else {
                this.logger.debug("[" + this.threadRef.getName() + "] MMS Data 전송 " + this.dataKey);
                this.logger.debug("[" + this.threadRef.getName() + "] td.getMsg_seq() : " + this.msgSeq);
                // Barcode creation runs before the length check. When it fails, no length check or
                // send takes place.
                if (BarcodeService.createBarcode(tran, dbSession, dbConn)) {
                    this.lengthCheckResult = MessageLengthChecker.check(this.logger, this.threadRef.getName(), AppConfig.getSmsLengthLimit(), AppConfig.getMmsLengthLimit(), AppConfig.getMessageMode(), tran, this.currentInfo);
                    if (this.lengthCheckResult.size() > 0) {
                        this.lengthCheckCount = Integer.parseInt((String) this.lengthCheckResult.get(0)[0]);
                    } else {
                        this.lengthCheckCount = 0;
                    }

                    if (this.lengthCheckCount <= 0) {
                        this.barcodeBytes = null;
                        this.barcodeResult = null;
                        // The barcode is built and its file information written before the send,
                        // so the row holds it even if sendMms throws.
                        this.barcodeResult = this.barcodeBuilder.build(tran);
                        this.barcodeBytes = this.barcodeResult.getBytes();
                        this.sendResultWriter.updateMessageFile(dbConn, tran, this.barcodeResult.getFileInfo());
                        // message types 101..199 are sent with a "Unn" type code
                        if (Long.parseLong(this.messageType) > 100L && Long.parseLong(this.messageType) < 200L) {
                            this.uCode = "";
                            // Type 105 gives 5, padded to "05", so the code is "U05". Type 112
                            // gives "U12".
                            this.uCodeNumber = Long.parseLong(this.messageType) - 100L;
                            if (this.uCodeNumber < 10L) {
                                this.uCode = "0" + String.valueOf(this.uCodeNumber);
                            } else {
                                this.uCode = String.valueOf(this.uCodeNumber);
                            }

                            this.uCode = "U" + this.uCode;
                            tran.setMsgTypeCode(this.uCode);
                        }

                        // The MMS send carries the subject, the barcode bytes and the record's MMS
                        // id in addition to the SMS fields.
                        this.resultMap = this.socketClient.sendMms(tran.getCallTo(), tran.getMmsMessage(), tran.getCallFrom(), tran.getSubject(),
                                this.dataKey, tran.getExtra(), this.barcodeBytes, tran.getMmsId());
                    } else {
                        if (null == this.resultMap) {
                            this.resultMap = new Hashtable();
                        }

                        this.resultMap.clear();
                        this.resultMap.put("KEY", String.valueOf(this.currentTran.getMsgSeq()));
                        this.resultMap.put("CODE", "320");
                        this.resultMap.put("DATA", "MESSAGE LENGTH IS TOO LONG");
                        this.resultMap.put("MSGBYTE", this.lengthCheckResult.get(0)[1]);
                    }
                } else {
                    // Reached when createBarcode returns false; the record is rejected without a
                    // send.
                    if (null == this.resultMap) {
                        this.resultMap = new Hashtable();
                    }

                    this.resultMap.clear();
                    this.resultMap.put("KEY", String.valueOf(this.currentTran.getMsgSeq()));
                    this.resultMap.put("CODE", "320");
                    this.resultMap.put("DATA", "FAILED TO CREATE BARCODE");
                }
            }
        }

        return this.resultMap;
    }

    /**
     * Follows the same steps as processTran for INFO-mode records. Their key and rejection KEY
     * come from tranPr, and the mtPr field here holds the record's message type.
     */
    public Hashtable processInfo(MmsFailure info, SqlProvider dbSession, Connection dbConn) throws Exception {
        this.resultMap = null;
        this.lengthCheckResult = null;
        this.lengthCheckCount = 0;
        this.mmsRequired = false;
        this.dataKey = "";
        this.prefix = info.getPrefix();
        this.tranPr = String.valueOf(info.getTranPr());
        this.mtPr = String.valueOf(info.getMsgType());
        // With prefix "AB" and tranPr 9 the key is "AB_9". An empty prefix gives "9".
        if (this.prefix.length() > 0) {
            this.dataKey = this.prefix + "_" + this.tranPr;
        } else {
            this.dataKey = this.tranPr;
        }

        if (AppConfig.isSpamCheckEnabled()) {
            this.resultMap = this.checkSpam(this.tranPr, this.prefix, info.getCallTo(), info.getCallFrom(), info.getMessage());
        }

        if (null == this.resultMap || this.resultMap.isEmpty()) {
            // Uses the same SMS or MMS rule as processTran: neither configured MMS type, and a
            // number of at most 100 or at least 200.
            if (!this.mtPr.equals(AppConfig.getMmsType()) && !this.mtPr.equals(AppConfig.getAltMmsType()) && (Long.parseLong(this.mtPr) <= 100L || Long.parseLong(this.mtPr) >= 200L)) {
                this.logger.debug("[" + this.threadRef.getName() + "] SMS Data 전송 " + this.dataKey);
                // this.currentTran is passed alongside info, as in the MMS branch below.
                this.lengthCheckResult = MessageLengthChecker.check(this.logger, this.threadRef.getName(), AppConfig.getSmsLengthLimit(), AppConfig.getMmsLengthLimit(), AppConfig.getMessageMode(), this.currentTran, info);
                if (this.lengthCheckResult.size() > 0) {
                    this.lengthCheckCount = Integer.parseInt((String) this.lengthCheckResult.get(0)[0]);
                } else {
                    this.lengthCheckCount = 0;
                }

                if (this.lengthCheckCount <= 0) {
                    this.resultMap = this.socketClient.sendMessage(info.getCallTo(), info.getMessage(), info.getCallFrom(), this.dataKey, this.mtPr, info.getExtra());
                } else {
                    if (null == this.resultMap) {
                        this.resultMap = new Hashtable();
                    }

                    this.resultMap.clear();
                    this.resultMap.put("KEY", String.valueOf(info.getTranPr()));
                    this.resultMap.put("CODE", "320");
                    this.resultMap.put("DATA", "MESSAGE LENGTH IS TOO LONG");
                    this.resultMap.put("MSGBYTE", this.lengthCheckResult.get(0)[1]);
                }
            } else {
                this.logger.debug("[" + this.threadRef.getName() + "] MMS Data 전송 " + this.dataKey);
                this.logger.debug("[" + this.threadRef.getName() + "] td.getTran_pr() : " + this.tranPr);
                // Uses the item-specific barcode creation and build calls, and writes file
                // information through updateItemFile.
                if (BarcodeService.createItemBarcode(info, dbSession, dbConn)) {
                    this.lengthCheckResult = MessageLengthChecker.check(this.logger, this.threadRef.getName(), AppConfig.getSmsLengthLimit(), AppConfig.getMmsLengthLimit(), AppConfig.getMessageMode(), this.currentTran, info);
                    if (this.lengthCheckResult.size() > 0) {
                        this.lengthCheckCount = Integer.parseInt((String) this.lengthCheckResult.get(0)[0]);
                    } else {
                        this.lengthCheckCount = 0;
                    }

                    if (this.lengthCheckCount <= 0) {
                        this.barcodeBytes = null;
                        this.barcodeResult = null;
                        this.barcodeResult = this.barcodeBuilder.buildItem(info);
                        this.barcodeBytes = this.barcodeResult.getBytes();
                        this.sendResultWriter.updateItemFile(dbConn, info, this.barcodeResult.getFileInfo());
                        // message types 101..199 are sent with a "Unn" type code
                        if (Long.parseLong(this.mtPr) > 100L && Long.parseLong(this.mtPr) < 200L) {
                            this.uCode = "";
                            this.uCodeNumber = Long.parseLong(this.mtPr) - 100L;
                            if (this.uCodeNumber < 10L) {
                                this.uCode = "0" + String.valueOf(this.uCodeNumber);
                            } else {
                                this.uCode = String.valueOf(this.uCodeNumber);
                            }

                            this.uCode = "U" + this.uCode;
                            info.setMsgTypeCode(this.uCode);
                        }

                        this.resultMap = this.socketClient.sendMms(info.getCallTo(), info.getMmsMessage(), info.getCallFrom(), info.getSubject(),
                                this.dataKey, info.getExtra(), this.barcodeBytes, info.getMmsId());
                    } else {
                        if (null == this.resultMap) {
                            this.resultMap = new Hashtable();
                        }

                        this.resultMap.clear();
                        this.resultMap.put("KEY", String.valueOf(info.getTranPr()));
                        this.resultMap.put("CODE", "320");
                        this.resultMap.put("DATA", "MESSAGE LENGTH IS TOO LONG");
                        this.resultMap.put("MSGBYTE", this.lengthCheckResult.get(0)[1]);
                    }
                } else {
                    // Reached when createItemBarcode returns false.
                    if (null == this.resultMap) {
                        this.resultMap = new Hashtable();
                    }

                    this.resultMap.clear();
                    this.resultMap.put("KEY", String.valueOf(info.getTranPr()));
                    this.resultMap.put("CODE", "320");
                    this.resultMap.put("DATA", "FAILED TO CREATE BARCODE");
                }
            }
        }

        return this.resultMap;
    }

    /**
     * Sends an INFOV3 report without spam or length checks. Because the map is set to null first,
     * the following test always passes. The key is the type, an underscore and mtPr, so type 6
     * with mtPr 1234 gives "6_1234".
     */
    public Hashtable processInfoV3(ResultItem item, SqlProvider dbSession, Connection dbConn) throws Exception {
        this.resultMap = null;
        this.dataKey = "";
        this.tranPr = String.valueOf(item.getMtPr());
        this.mtPr = String.valueOf(item.getMsgType());
        this.dataKey = this.mtPr + "_" + this.tranPr;
        if (null == this.resultMap || this.resultMap.isEmpty()) {
            // Only an exact match with the configured MMS type takes the MMS path. The alternate
            // type and the 101 to 199 range used by the other modes do not apply here.
            if (this.mtPr.equals(AppConfig.getMmsType())) {
                this.logger.debug("[" + this.threadRef.getName() + "] MMS Data 전송 " + this.dataKey);
                this.logger.debug("[" + this.threadRef.getName() + "] mt_pr : " + this.tranPr);
                if (BarcodeService.createReportBarcode(item, dbSession, dbConn)) {
                    this.barcodeBytes = null;
                    this.barcodeResult = null;
                    this.barcodeResult = this.barcodeBuilder.buildReport(item);
                    this.barcodeBytes = this.barcodeResult.getBytes();
                    // The extra field is sent empty, and mtPr is passed where the other modes pass
                    // an MMS id.
                    this.resultMap = this.socketClient.sendMms(item.getCallTo(), item.getMmsMessage(), item.getCallFrom(), item.getSubject(),
                            this.dataKey, "", this.barcodeBytes, item.getMtPr());
                } else {
                    if (null == this.resultMap) {
                        this.resultMap = new Hashtable();
                    }

                    this.resultMap.clear();
                    this.resultMap.put("KEY", String.valueOf(item.getMtPr()));
                    this.resultMap.put("CODE", "320");
                    this.resultMap.put("DATA", "FAILED TO CREATE BARCODE");
                }
            } else {
                this.logger.debug("[" + this.threadRef.getName() + "] SMS Data 전송 " + this.dataKey);
                this.logger.debug("[" + this.threadRef.getName() + "] mt_pr : " + this.tranPr);
                // The SMS send also uses an empty extra field.
                this.resultMap = this.socketClient.sendMessage(item.getCallTo(), item.getMessage(), item.getCallFrom(),
                        this.dataKey, this.mtPr, "");
            }
        }

        return this.resultMap;
    }

    /**
     * Runs up to nine checks in a fixed order: the word filter, the global receiver, callback and
     * pair lists, the global text map, then the same four kinds for the group. Each check runs
     * only while no earlier one has flagged the message, so the first hit fills the map. It always
     * returns a Hashtable, which is empty when nothing matched.
     */
    public synchronized Hashtable checkSpam(String tranPr, String groupId, String callTo, String callFrom, String message) {
        Hashtable<String, String> resultMap = new Hashtable();
        boolean isSpam = false;
        boolean duplicateFound = false;
        String spamCode = "";
        String spamMsg = "";
        String spamKey = "";
        String spamList = "";
        String spamPhone = "";
        String spamTxt;
        int n;
        Object spamMap;
        // the message is rejected unless it contains one of the configured words
        if (!isSpam && !SqlUtil.isEmpty(message) && AppConfig.getWordFilterList().size() > 0) {
            spamCode = "320";
            spamMsg = "Include the Words";
            spamKey = "KEY:" + tranPr;

            // Each filter entry holds its word at index 1, and entries without one are skipped.
            // The loop stops with isSpam false at the first word found in the message. With filter
            // words "A" and "B", a message containing only "B" is flagged on the first entry, then
            // cleared on the second.
            for (int i = 0; i < AppConfig.getWordFilterList().size(); ++i) {
                String[] words = (String[]) AppConfig.getWordFilterList().get(i);
                if (words.length > 1) {
                    spamTxt = words[1].toString();
                    if (spamTxt.length() > 0) {
                        n = message.indexOf(spamTxt);
                        if (n != -1) {
                            isSpam = false;
                            break;
                        }

                        isSpam = true;
                    }
                }
            }

            if (isSpam) {
                resultMap.put("KEY", tranPr);
                resultMap.put("CODE", spamCode);
                resultMap.put("DATA", spamMsg);
                resultMap.put("SPAM", spamKey);
            }
        }

        if (!isSpam && !SqlUtil.isEmpty(callTo) && AppConfig.getSpamPhoneMap().size() > 0) {
            // A global receiver rule is looked up by callTo alone, with empty group and sender
            // parts. A hit yields a label used as the key into the text map.
            spamMap = new SpamKey("", callTo, "");
            spamTxt = (String) AppConfig.getSpamPhoneMap().get(spamMap);
            if (spamTxt != null) {
                isSpam = true;
                spamCode = "320";
                spamMsg = "Receiver Ban Phone Number";
                spamKey = "KEY:" + spamTxt + "/SPAM_CALL_TO:" + callTo;
                spamList = (String) AppConfig.getSpamPhoneTextMap().get(spamTxt);
                if (spamList != null) {
                    // The delimiter set holds backslash and ampersand, so "cash&loan" gives two
                    // tokens. Every non-empty token must appear in the message for the phone hit
                    // to stay flagged. A message containing only "cash" clears both flags and is
                    // not rejected.
                    StringTokenizer st = new StringTokenizer(spamList, "\\&");

                    while (st.hasMoreTokens()) {
                        spamPhone = st.nextToken();
                        // Empty tokens are skipped. A list made only of empty tokens leaves the
                        // phone hit flagged with the plain ban message.
                        if (spamPhone.length() <= 0) {
                            continue;
                        }

                        n = message.indexOf(spamPhone);
                        if (n == -1) {
                            isSpam = false;
                            duplicateFound = false;
                            break;
                        }

                        isSpam = true;
                        duplicateFound = true;
                    }

                    // Only a full token match turns the reason into "Spam Duplicate" and appends
                    // the token list to the SPAM entry.
                    if (duplicateFound) {
                        spamMsg = "Spam Duplicate";
                        spamKey = spamKey + "/SPAM_SMS_TXT:" + spamList;
                    }
                }
            }

            if (isSpam) {
                resultMap.put("KEY", tranPr);
                resultMap.put("CODE", spamCode);
                resultMap.put("DATA", spamMsg);
                resultMap.put("SPAM", spamKey);
            }
        }

        if (!isSpam && !SqlUtil.isEmpty(callFrom) && AppConfig.getSpamPhoneMap().size() > 0) {
            // Same steps as the receiver check, keyed by the sender number alone, and the reason
            // names the callback number.
            spamMap = new SpamKey("", "", callFrom);
            spamTxt = (String) AppConfig.getSpamPhoneMap().get(spamMap);
            if (spamTxt != null) {
                isSpam = true;
                spamCode = "320";
                spamMsg = "Callback Ban Phone Number";
                spamKey = "KEY:" + spamTxt + "/SPAM_CALL_FROM:" + callFrom;
                spamList = (String) AppConfig.getSpamPhoneTextMap().get(spamTxt);
                if (spamList != null) {
                    StringTokenizer st = new StringTokenizer(spamList, "\\&");

                    while (st.hasMoreTokens()) {
                        spamPhone = st.nextToken();
                        if (spamPhone.length() <= 0) {
                            continue;
                        }

                        n = message.indexOf(spamPhone);
                        if (n == -1) {
                            isSpam = false;
                            duplicateFound = false;
                            break;
                        }

                        isSpam = true;
                        duplicateFound = true;
                    }

                    if (duplicateFound) {
                        spamMsg = "Spam Duplicate";
                        spamKey = spamKey + "/SPAM_SMS_TXT:" + spamList;
                    }
                }
            }

            if (isSpam) {
                resultMap.put("KEY", tranPr);
                resultMap.put("CODE", spamCode);
                resultMap.put("DATA", spamMsg);
                resultMap.put("SPAM", spamKey);
            }
        }

        if (!isSpam && !SqlUtil.isEmpty(callTo) && !SqlUtil.isEmpty(callFrom) && AppConfig.getSpamPhoneMap().size() > 0) {
            // Matches only rules that name both numbers. A hit is labelled "Spam Duplicate" even
            // when the text map has no list for it.
            spamMap = new SpamKey("", callTo, callFrom);
            spamTxt = (String) AppConfig.getSpamPhoneMap().get(spamMap);
            if (spamTxt != null) {
                isSpam = true;
                spamCode = "320";
                spamMsg = "Spam Duplicate";
                spamKey = "KEY:" + spamTxt + "/SPAM_CALL_TO:" + callTo + "/SPAM_CALL_FROM:" + callFrom;
                spamList = (String) AppConfig.getSpamPhoneTextMap().get(spamTxt);
                if (spamList != null) {
                    StringTokenizer st = new StringTokenizer(spamList, "\\&");

                    while (st.hasMoreTokens()) {
                        spamPhone = st.nextToken();
                        if (spamPhone.length() <= 0) {
                            continue;
                        }

                        n = message.indexOf(spamPhone);
                        if (n == -1) {
                            isSpam = false;
                            duplicateFound = false;
                            break;
                        }

                        isSpam = true;
                        duplicateFound = true;
                    }

                    if (duplicateFound) {
                        spamMsg = "Spam Duplicate";
                        spamKey = spamKey + "/SPAM_SMS_TXT:" + spamList;
                    }
                }
            }

            if (isSpam) {
                resultMap.put("KEY", tranPr);
                resultMap.put("CODE", spamCode);
                resultMap.put("DATA", spamMsg);
                resultMap.put("SPAM", spamKey);
            }
        }

        String spam;
        if (!isSpam && !SqlUtil.isEmpty(message) && AppConfig.getSpamTextMap().size() > 0) {
            spam = "";
            // Each key of the text map is itself a token list, and its value is the label written
            // into SPAM. The first key whose tokens all appear in the message ends the search.
            Iterator gIter = AppConfig.getSpamTextMap().keySet().iterator();

            while (gIter.hasNext()) {
                spam = (String) gIter.next();
                spamTxt = (String) AppConfig.getSpamTextMap().get(spam);
                if (spamTxt != null) {
                    spamCode = "320";
                    spamMsg = "Spam Checked";
                    spamKey = "KEY:" + spamTxt;
                    // With key "win&free", a message containing both words is flagged with SPAM
                    // "KEY:" plus the label plus "/SPAM_SMS_TXT:win&free".
                    StringTokenizer st = new StringTokenizer(spam, "\\&");

                    while (st.hasMoreTokens()) {
                        spamPhone = st.nextToken();
                        if (spamPhone.length() <= 0) {
                            continue;
                        }

                        n = message.indexOf(spamPhone);
                        // A missing token clears the flags and moves on to the next key, so a
                        // partial match on one key never flags the message.
                        if (n == -1) {
                            isSpam = false;
                            duplicateFound = false;
                            break;
                        }

                        isSpam = true;
                        duplicateFound = true;
                    }

                    if (duplicateFound) {
                        spamKey = spamKey + "/SPAM_SMS_TXT:" + spam;
                        break;
                    }
                }
            }

            if (isSpam) {
                resultMap.put("KEY", tranPr);
                resultMap.put("CODE", spamCode);
                resultMap.put("DATA", spamMsg);
                resultMap.put("SPAM", spamKey);
            }
        }

        // group specific rules
        if (!isSpam && !SqlUtil.isEmpty(groupId)) {
            // The group rules use the same lookups as the global ones, but with keys that include
            // groupId and with the group maps.
            if (!isSpam && !SqlUtil.isEmpty(callTo) && AppConfig.getGroupSpamPhoneMap().size() > 0) {
                spamMap = new SpamKey(groupId, callTo, "");
                spamTxt = (String) AppConfig.getGroupSpamPhoneMap().get(spamMap);
                if (spamTxt != null) {
                    isSpam = true;
                    spamCode = "320";
                    spamMsg = "Receiver Ban Phone Number";
                    spamKey = "KEY:" + spamTxt + "/SPAM_CALL_TO:" + callTo;
                    // The label from the group phone map is looked up in the group text map, not
                    // the global one.
                    spamList = (String) AppConfig.getGroupSpamPhoneTextMap().get(spamTxt);
                    if (spamList != null) {
                        StringTokenizer st = new StringTokenizer(spamList, "\\&");

                        while (st.hasMoreTokens()) {
                            spamPhone = st.nextToken();
                            if (spamPhone.length() <= 0) {
                                continue;
                            }

                            n = message.indexOf(spamPhone);
                            if (n == -1) {
                                isSpam = false;
                                duplicateFound = false;
                                break;
                            }

                            isSpam = true;
                            duplicateFound = true;
                        }

                        if (duplicateFound) {
                            spamMsg = "Spam Duplicate";
                            spamKey = spamKey + "/SPAM_SMS_TXT:" + spamList;
                        }
                    }
                }

                if (isSpam) {
                    resultMap.put("KEY", tranPr);
                    resultMap.put("CODE", spamCode);
                    resultMap.put("DATA", spamMsg);
                    resultMap.put("SPAM", spamKey);
                }
            }

            if (!isSpam && !SqlUtil.isEmpty(callFrom) && AppConfig.getGroupSpamPhoneMap().size() > 0) {
                // The group callback rule is keyed by groupId and the sender number.
                spamMap = new SpamKey(groupId, "", callFrom);
                spamTxt = (String) AppConfig.getGroupSpamPhoneMap().get(spamMap);
                if (spamTxt != null) {
                    isSpam = true;
                    spamCode = "320";
                    spamMsg = "Callback Ban Phone Number";
                    spamKey = "KEY:" + spamTxt + "/SPAM_CALL_FROM:" + callFrom;
                    spamList = (String) AppConfig.getGroupSpamPhoneTextMap().get(spamTxt);
                    if (spamList != null) {
                        StringTokenizer st = new StringTokenizer(spamList, "\\&");

                        while (st.hasMoreTokens()) {
                            spamPhone = st.nextToken();
                            if (spamPhone.length() <= 0) {
                                continue;
                            }

                            n = message.indexOf(spamPhone);
                            if (n == -1) {
                                isSpam = false;
                                duplicateFound = false;
                                break;
                            }

                            isSpam = true;
                            duplicateFound = true;
                        }

                        if (duplicateFound) {
                            spamMsg = "Spam Duplicate";
                            spamKey = spamKey + "/SPAM_SMS_TXT:" + spamList;
                        }
                    }
                }

                if (isSpam) {
                    resultMap.put("KEY", tranPr);
                    resultMap.put("CODE", spamCode);
                    resultMap.put("DATA", spamMsg);
                    resultMap.put("SPAM", spamKey);
                }
            }

            if (!isSpam && !SqlUtil.isEmpty(callTo) && !SqlUtil.isEmpty(callFrom) && AppConfig.getGroupSpamPhoneMap().size() > 0) {
                // The group pair rule needs groupId and both numbers to match.
                spamMap = new SpamKey(groupId, callTo, callFrom);
                spamTxt = (String) AppConfig.getGroupSpamPhoneMap().get(spamMap);
                if (spamTxt != null) {
                    isSpam = true;
                    spamCode = "320";
                    spamMsg = "Spam Duplicate";
                    spamKey = "KEY:" + spamTxt + "/SPAM_CALL_TO:" + callTo + "/SPAM_CALL_FROM:" + callFrom;
                    spamList = (String) AppConfig.getGroupSpamPhoneTextMap().get(spamTxt);
                    if (spamList != null) {
                        StringTokenizer st = new StringTokenizer(spamList, "\\&");

                        while (st.hasMoreTokens()) {
                            spamPhone = st.nextToken();
                            if (spamPhone.length() <= 0) {
                                continue;
                            }

                            n = message.indexOf(spamPhone);
                            if (n == -1) {
                                isSpam = false;
                                duplicateFound = false;
                                break;
                            }

                            isSpam = true;
                            duplicateFound = true;
                        }

                        if (duplicateFound) {
                            spamMsg = "Spam Duplicate";
                            spamKey = spamKey + "/SPAM_SMS_TXT:" + spamList;
                        }
                    }
                }

                if (isSpam) {
                    resultMap.put("KEY", tranPr);
                    resultMap.put("CODE", spamCode);
                    resultMap.put("DATA", spamMsg);
                    resultMap.put("SPAM", spamKey);
                }
            }

            // The group text map holds one inner HashMap per group id. Each inner key is a token
            // list and each value a label, and matching works as in the global text check.
            if (!isSpam && !SqlUtil.isEmpty(message) && AppConfig.getGroupSpamTextMap().size() > 0 && AppConfig.getGroupSpamTextMap().get(groupId) != null) {
                spamMap = (HashMap) AppConfig.getGroupSpamTextMap().get(groupId);
                Iterator gIter = ((HashMap) spamMap).keySet().iterator();

                while (gIter.hasNext()) {
                    spam = (String) gIter.next();
                    spamTxt = (String) ((HashMap) spamMap).get(spam);
                    spamCode = "320";
                    spamMsg = "Spam Checked";
                    spamKey = "KEY:" + spamTxt;
                    // A null key is skipped without changing the flags, so the search continues
                    // with the next key.
                    if (spam != null) {
                        StringTokenizer st = new StringTokenizer(spam, "\\&");

                        while (st.hasMoreTokens()) {
                            spamPhone = st.nextToken();
                            if (spamPhone.length() <= 0) {
                                continue;
                            }

                            n = message.indexOf(spamPhone);
                            if (n == -1) {
                                isSpam = false;
                                duplicateFound = false;
                                break;
                            }

                            isSpam = true;
                            duplicateFound = true;
                        }
                    }

                    if (duplicateFound) {
                        spamKey = spamKey + "/SPAM_SMS_TXT:" + spam;
                        break;
                    }
                }

                if (isSpam) {
                    resultMap.put("KEY", tranPr);
                    resultMap.put("CODE", spamCode);
                    resultMap.put("DATA", spamMsg);
                    resultMap.put("SPAM", spamKey);
                }
            }
        }

        // Empty when no check flagged the message, otherwise KEY, CODE, DATA and SPAM from the
        // first check that did.
        return resultMap;
    }
}
