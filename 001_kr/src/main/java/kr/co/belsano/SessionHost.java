/*
 * Runs the receiver side of one gateway line. It first builds a ResultRecorder on a connection
 * that is closed right away, then reads this gateway's config row and retries login with a fresh
 * ReceiverSession until one succeeds. After login it reads packets for as long as the application
 * status equals the run status. Each REPORT gets its own short-lived connection for the row update
 * and is acknowledged afterwards. Empty reads drive the ping timer. The session is built with this
 * thread, and authData is kept on the thread through its getter and setter.
 */
package kr.co.belsano;

import java.sql.Connection;
import java.util.Hashtable;
import java.util.Random;

import kr.co.belsano.config.AppConfig;
import kr.co.belsano.exception.GatewayException;
import kr.co.belsano.gateway.ReceiverSession;
import kr.co.belsano.sql.ResultRecorder;
import kr.co.belsano.util.SqlUtil;
import kr.co.belsano.util.TableNameUtil;

import org.slf4j.Logger;

/**
 * Receiver thread for one gateway: logs in on the report line, writes each REPORT through the
 * result recorder and acknowledges it, and pings while idle. It ends on the first error; the start
 * class runs it again.
 */
public class SessionHost extends Thread {
    private Logger logger = AppConfig.getLogManager().getLogger();
    private int threadIndex;
    private String authData = "";
    private ReceiverSession session;
    private ResultRecorder reportWriter;

    public SessionHost(ThreadGroup group, String name, int threadIndex) {
        super(group, name);
        this.threadIndex = threadIndex;
    }

    @Override
    public void run() {
        Connection dbConnection = null;
        try {
            // The connection is needed only while the ResultRecorder constructor prepares the
            // tables, so it is closed at once and no connection is held while the socket waits;
            // nulling it keeps finally from closing it again.
            dbConnection = TableNameUtil.getConnection(this.getName());
            this.reportWriter = new ResultRecorder(dbConnection, this.getName());
            TableNameUtil.closeConnection(dbConnection);
            dbConnection = null;

            // Indexes 0 to 3 are the connect arguments (index 1 parsed as an int) and index 4 is
            // the ping switch.
            String[] config = (String[]) AppConfig.getGatewayConfig(SqlUtil.getGatewayKey(this.threadIndex));
            // The comparison ignores case; any value other than ON turns pinging off.
            boolean pingEnabled = config[4].toUpperCase().equals("ON");
            // Converts the configured seconds to milliseconds, e.g. "30" gives 30000; a
            // non-numeric value throws and ends the thread through the catch.
            long pingTerm = 1000L * Integer.parseInt(AppConfig.getPingTerm());
            // A new session per connection: a session keeps the cipher of its first login.
            do {
                this.session = new ReceiverSession(this);
                if (this.session.connect(config[0], Integer.parseInt(config[1]), config[2], config[3])) {
                    break;
                }
                this.session.close();
                sleep(AppConfig.getRetrySeconds() * 1000L);
            } while (true);
            this.logger.info("[" + this.getName() + "] RECEIVER LOGGED IN");

            // Starting the timer at login puts the first ping at least pingTerm after the login.
            long lastPing = System.currentTimeMillis();
            while (AppConfig.getCurrentStatus() == AppConfig.getRunStatus()) {
                // Records when the blocking read began so that an empty result can be told apart
                // from a timeout.
                long readStart = System.currentTimeMillis();
                Hashtable packet = this.session.readSecureResponse();
                if (null == packet || packet.isEmpty()) {
                    // An empty read before the 20 s socket timeout means the gateway closed the line.
                    if (System.currentTimeMillis() - readStart < 10000L) {
                        throw new GatewayException("Report line closed by the gateway");
                    }
                    // With the 20 s timeout and a pingTerm of 30000, the idle read ending at about
                    // 20 s sends nothing and the one ending at about 40 s sends the ping.
                    if (pingEnabled && System.currentTimeMillis() - lastPing >= pingTerm) {
                        this.session.sendPing2(String.valueOf(new Random().nextInt(99999)));
                        lastPing = System.currentTimeMillis();
                    }
                    continue;
                }

                // A packet without BEGIN throws here and ends the thread; packets that are not
                // REPORT are not stored but still count as activity below.
                if (((String) packet.get("BEGIN")).equals("REPORT")) {
                    dbConnection = TableNameUtil.getConnection(this.getName());
                    // The ack below is sent only after this update returns, so a failed update
                    // ends the thread with the report unacknowledged.
                    this.reportWriter.updateDeliveryReport(dbConnection, packet);
                    TableNameUtil.closeConnection(dbConnection);
                    dbConnection = null;
                    this.session.sendReportAck2((String) packet.get("KEY"), "100", "Success");
                }
                // Any non-empty packet resets the idle timer, so pings go out only after pingTerm
                // with no traffic.
                lastPing = System.currentTimeMillis();
            }
        } catch (Exception ex) {
            this.logger.error("[" + this.getName() + "] Exception Happened Receiver Restart");
            this.logger.error("[" + this.getName() + "] Exception : " + ex.toString());
        } finally {
            // dbConnection is non-null here only when an exception came between opening and
            // closing a connection.
            TableNameUtil.closeConnection(dbConnection);
            try {
                // Errors from close are swallowed so the end-of-thread log line still runs.
                if (this.session != null) {
                    this.session.close();
                }
            } catch (Exception ignored) {
            }
        }
        this.logger.info("[" + this.getName() + "] RECEIVER Thread End");
    }

    public String getAuthData() {
        return this.authData;
    }

    public void setAuthData(String authData) {
        this.authData = authData;
    }
}
