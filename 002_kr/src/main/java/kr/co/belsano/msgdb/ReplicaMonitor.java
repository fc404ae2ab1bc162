/*
 * Keeps one MASTER row and one SLAVE row in a monitor table and decides, over repeated polls,
 * whether the peer's row has stopped changing. checkRole prepares the table and resets the
 * presence flags, then calls evaluateRoles. That method inserts any missing role row, reads both
 * rows, and calls swapRole when the peer's create time is unchanged across a full check cycle.
 * checkCount, prevAliveKey, prevAliveTime and switched carry over between calls, so one instance
 * has to be polled repeatedly for the same server role.
 */
package kr.co.belsano.msgdb;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;

import kr.co.belsano.db.sql.ColumnNames;
import kr.co.belsano.db.sql.SqlBuilder;
import kr.co.belsano.config.AppConfig;
import kr.co.belsano.util.ErrorLogger;
import kr.co.belsano.util.Messages;

import lombok.SneakyThrows;

import org.slf4j.Logger;

import universal.util.DBUtil;
import universal.util.StringUtil;

public class ReplicaMonitor {

    private final String sourceName;
    private final String logPrefix;
    private final Logger log = AppConfig.getLogManager().getLogger();
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
    private final ColumnNames columns;
    private final SqlBuilder sqlBuilder;

    // MASTER, SLAVE 행 존재 여부
    private boolean isMaster = false;   // MASTER 체크
    private boolean isSlave = false;    // SLAVE 체크
    private boolean switched = false;   // Role 변경 적용 여부

    private String prevAliveKey = "";     // 이전 체크 값
    private String prevAliveTime = "";     // 이전 체크 시간
    private int checkCount = 1;         // 점검 횟수 카운터

    // 상대 서버 생존 값이 그대로인지 판단하는 점검 횟수 임계값
    private final int masterThreshold = 2;
    /**
     * A MASTER compares on its 2nd call and a SLAVE on its 3rd. For a SLAVE: call 1 takes a
     * snapshot, call 2 only counts, and call 3 compares and resets checkCount to 1.
     */
    private final int slaveThreshold = 3;

    public ReplicaMonitor(Connection conn, String source) {
        this.sourceName = source;
        this.logPrefix = "[" + Messages.getDisplayName(sourceName) + "]";
        this.columns = ColumnNames.getInstance(AppConfig.getDbType());
        this.sqlBuilder = SqlBuilder.getInstance(AppConfig.getDbType());
    }

    /**
     * mode only labels the error log. The role actually evaluated is the configured server role.
     * evaluateRoles's exceptions are wrapped again here.
     */
    @SneakyThrows
    public boolean checkRole(String mode, Connection conn, String targetIp, String targetPort) {

        try {
            sqlBuilder.initMonitor(conn, AppConfig.getMonitorTable());
            // 역할 존재 여부 초기화
            this.isMaster = false;      // MASTER 체크
            this.isSlave = false;       // SLAVE 체크

            return this.evaluateRoles(conn, AppConfig.getServerRole(), targetIp, targetPort);

        } catch (Exception e) {
            ErrorLogger.log(log, mode, e, "Exception","");
            throw new Exception(e);
        }
    }

    @SneakyThrows
    public boolean evaluateRoles(Connection conn, String mode, String targetIp, String targetPort) {

        String sql = "";
        PreparedStatement pstmt = null;
        PreparedStatement updtpstmt = null;
        ResultSet rs = null;

        String masterId = "";
        String masterKey = "";
        String masterTime = "";

        String slaveId = "";
        String slaveKey = "";
        String slaveTime = "";

        try {
            conn.setAutoCommit(false);
            sql = sqlBuilder.getSelectMonitorSql(AppConfig.getMonitorTable());

            log.debug("{} TABLE[{}]", logPrefix, sql);
            pstmt = conn.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            pstmt.setQueryTimeout(AppConfig.getQueryTimeout());
            rs = pstmt.executeQuery();

            while (rs.next()) {
                if (StringUtil.null2void(rs.getString(this.columns.getRoleColumn())).equalsIgnoreCase("MASTER")) {
                    this.isMaster = true;
                }
                if (StringUtil.null2void(rs.getString(this.columns.getRoleColumn())).equalsIgnoreCase("SLAVE")) {
                    this.isSlave = true;
                }
            }

            rs.close();
            rs = null;
            pstmt.close();
            pstmt = null;

            // The MASTER row always gets key 1 and the SLAVE row key 2.
            if (!this.isMaster) {
                sql = sqlBuilder.getInsertMonitorSql(AppConfig.getMonitorTable());

                log.debug("{} TABLE[{}]", logPrefix, sql);
                log.debug("{} VALUE[{}]", logPrefix, "MASTER");

                updtpstmt = conn.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                updtpstmt.setQueryTimeout(AppConfig.getQueryTimeout());

                updtpstmt.setInt(1, 1);
                updtpstmt.setString(2, "MASTER");
                updtpstmt.execute();
                updtpstmt.close();
                updtpstmt = null;
            }

            if (!this.isSlave) {
                sql = sqlBuilder.getInsertMonitorSql(AppConfig.getMonitorTable());

                log.debug("{} TABLE[{}]", logPrefix, sql);
                log.debug("{} VALUE[{}]", logPrefix, "SLAVE");

                updtpstmt = conn.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                updtpstmt.setQueryTimeout(AppConfig.getQueryTimeout());

                updtpstmt.setInt(1, 2);
                updtpstmt.setString(2, "SLAVE");
                updtpstmt.execute();

                updtpstmt.close();
                updtpstmt = null;
            }

            // On an empty table, the first call inserts both rows and returns false. The inserts
            // are committed when the finally switches auto-commit back on, because JDBC commits
            // the open transaction on that change.
            if (!this.isMaster || !this.isSlave) {
                return false;
            }

            sql = sqlBuilder.getSelectMonitorSql(AppConfig.getMonitorTable());

            log.debug("{} TABLE[{}]", logPrefix, sql);

            pstmt = conn.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            pstmt.setQueryTimeout(AppConfig.getQueryTimeout());
            rs = pstmt.executeQuery();

            while (rs.next()) {
                // 값 읽기
                String idValue = String.valueOf(rs.getLong(this.columns.getMonitorKeyColumn()));
                String roleValue = StringUtil.null2void(rs.getString(this.columns.getRoleColumn()));
                String createTime = StringUtil.null2void(rs.getString(this.columns.getCreateTimeColumn()));

                // The first row per role wins. The time text loses spaces, colons, dashes and
                // dots, so "12:30:05.0" becomes "1230050". Since masterKey and slaveKey hold the
                // role text itself, the comparisons below turn on this time text.
                if (roleValue.equalsIgnoreCase("MASTER") && masterId.length() <= 0) {
                    masterId = idValue;                            // MONITOR KEY
                    masterKey = roleValue;
                    masterTime = StringUtil.replace(StringUtil.replace(StringUtil.replace(StringUtil.replace(createTime, " ", ""), ":", ""), "-", ""), ".", "");
                }

                if (roleValue.equalsIgnoreCase("SLAVE") && slaveId.length() <= 0) {
                    slaveId = idValue;                            // MONITOR KEY
                    slaveKey = roleValue;
                    slaveTime = StringUtil.replace(StringUtil.replace(StringUtil.replace(StringUtil.replace(createTime, " ", ""), ":", ""), "-", ""), ".", "");
                }
            }

            if (mode.equals("MASTER")) {
                if (checkCount == 1) {
                    this.prevAliveKey = slaveKey;
                    this.prevAliveTime = slaveTime;
                }
                // For a MASTER, call 1 snapshots the slave row and call 2 compares against it. If
                // the row is unchanged, swapRole runs and switched takes its result. Any change
                // clears switched.
                if (masterThreshold <= checkCount) {
                    if (prevAliveKey.equals(slaveKey) && prevAliveTime.equals(slaveTime)) {
                        boolean swapped = this.swapRole(conn, AppConfig.getMonitorTable(), mode, targetIp, targetPort, masterId, slaveId);
                        conn.commit();
                        this.switched = swapped;
                    } else {
                        this.switched = false;
                    }

                    checkCount = 1;
                } else {
                    // While switched is set, every call between comparisons applies and commits
                    // the swap again.
                    if (this.switched) {
                        this.swapRole(conn, AppConfig.getMonitorTable(), mode, targetIp, targetPort, masterId, slaveId);
                        conn.commit();
                    }
                    checkCount++;
                }

                if (!this.switched) {
                    log.info("{} Pre Alive[{}] Slave Alive[{}]", logPrefix, prevAliveKey, slaveKey);
                    log.info("{} Pre Alive Time[{}] Slave Alive Time[{}]", logPrefix, DBUtil.mssqlDate(prevAliveTime), DBUtil.mssqlDate(slaveTime));
                }
            }

            if (mode.equals("SLAVE")) {
                if (checkCount == 1) {
                    this.prevAliveKey = masterKey;
                    this.prevAliveTime = masterTime;
                }

                if (slaveThreshold <= checkCount) {
                    if (prevAliveKey.equals(masterKey) && prevAliveTime.equals(masterTime)) {
                        boolean swapped = this.swapRole(conn, AppConfig.getMonitorTable(), mode, targetIp, targetPort, slaveId, masterId);
                        conn.commit();
                        this.switched = swapped;
                    } else {
                        this.switched = false;
                    }

                    checkCount = 1;
                } else {
                    if (this.switched) {
                        this.swapRole(conn, AppConfig.getMonitorTable(), mode, targetIp, targetPort, slaveId, masterId);
                        conn.commit();
                    }

                    checkCount++;
                }

                if (!this.switched) {
                    log.info("{} Pre Alive[{}] Master Alive[{}]", logPrefix, prevAliveKey, masterKey);
                    log.info("{} Pre Alive Time[{}] Master Alive Time[{}]", logPrefix, DBUtil.mssqlDate(prevAliveTime), DBUtil.mssqlDate(masterTime));
                }
            }

        } catch (Exception e) {
            if (!sql.isEmpty()) {
                log.error("{} TABLE[{}]", logPrefix, sql);
            }

            // Undoes any uncommitted inserts or swap updates. The exception is then wrapped and
            // rethrown.
            conn.rollback();

            log.error("{} Exception : {}", logPrefix, e.toString());
            log.error("{} Exception Message : {}", logPrefix, e.getMessage());

            throw new Exception(e);
        } finally {
            // Restoring auto-commit also commits anything still pending, such as the role-row
            // inserts on the early return.
            conn.setAutoCommit(true);
            if (updtpstmt != null) {
                updtpstmt.close();
            }

            if (rs != null) {
                rs.close();
            }

            if (pstmt != null) {
                pstmt.close();
            }
        }

        return this.switched;
    }

    @SneakyThrows
    public boolean swapRole(Connection conn, String tableName, String mode, String targetIp, String targetPort, String keyA, String keyB) {
        String sql;
        PreparedStatement pstmt = null;

        int count;

        try {
            sql = sqlBuilder.getActivateRoleSql(tableName);

            log.debug("{} TABLE[{}]", logPrefix, sql);
            log.debug("{} VALUE[{}][{}][{}][{}][{}]", logPrefix, targetIp, targetPort, "Y", keyA, mode);

            pstmt = conn.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            pstmt.setQueryTimeout(AppConfig.getQueryTimeout());
            pstmt.setString(1, targetIp);
            pstmt.setString(2, targetPort);
            pstmt.setString(3, "Y");
            pstmt.setLong(4, Long.parseLong(keyA));
            pstmt.setString(5, mode);
            pstmt.executeUpdate();

            pstmt.close();
            pstmt = null;

            String targetMode;
            if (mode.equals("SLAVE")) {
                targetMode = "MASTER";
            } else {
                targetMode = "SLAVE";
            }

            sql = sqlBuilder.getDeactivateRoleSql(tableName);

            log.debug("{} TABLE[{}]", logPrefix, sql);
            log.debug("{} VALUE[{}][{}][{}]", logPrefix, "N", keyB, targetMode);

            pstmt = conn.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            pstmt.setQueryTimeout(AppConfig.getQueryTimeout());
            pstmt.setString(1, "N");
            pstmt.setLong(2, Long.parseLong(keyB));
            pstmt.setString(3, targetMode);
            count = pstmt.executeUpdate();

        } catch (Exception e) {
            ErrorLogger.log(log, logPrefix, e, "Exception","");
            throw new Exception(e);
        } finally {
            if (pstmt != null) {
                pstmt.close();
            }
        }

        if (count <= 0) {
            return false;
        }
        return true;
    }

}
