/*
 * Polls the main message table and stages ready messages for sending, recording their new state in
 * the same database. processPending works through each fetch state and each app id, and gives
 * every pair one transaction on the write connection. Rows whose sender is under capacity and
 * whose key is new go to one of three staging queues and are marked state 3 in batches. Keys
 * already in flight are marked 5. flushQueues later drains the staging queues into their senders,
 * and isSendable measures those senders. resetStateInRange separately rewrites one state to
 * another within a window of minutes before now. pendingKeys and sqlTrace are instance fields
 * reused by every pair and call.
 */
package kr.co.belsano.msgdb;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

import kr.co.belsano.db.sql.ColumnNames;
import kr.co.belsano.db.sql.SqlBuilder;
import kr.co.belsano.core.data.vo.MessageVO;
import kr.co.belsano.db.sql.TableDefinitions;
import kr.co.belsano.core.queue.cache.KeyCache;
import kr.co.belsano.core.queue.cache.MsgKeyCheck;
import kr.co.belsano.core.queue.store.AltQueue;
import kr.co.belsano.core.queue.store.AltQueueCounter;
import kr.co.belsano.core.queue.store.BatchSender;
import kr.co.belsano.core.queue.store.PreRcsQueue;
import kr.co.belsano.core.queue.store.PreXmsQueue;
import kr.co.belsano.core.queue.store.QueueCounter;
import kr.co.belsano.core.queue.store.RcsQueueCounter;
import kr.co.belsano.core.queue.store.SmsSender;
import kr.co.belsano.config.AppConfig;
import kr.co.belsano.config.ErrorMessages;
import kr.co.belsano.config.Settings;
import kr.co.belsano.util.ErrorLogger;
import kr.co.belsano.util.Messages;

import lombok.SneakyThrows;

import org.slf4j.Logger;

import universal.util.DBUtil;
import universal.util.DateUtil;
import universal.util.StringUtil;

public class MessageDispatcher {

    private final String sourceName;
    private final String logPrefix;
    private final Logger log = AppConfig.getLogManager().getLogger();
    /**
     * Produces the 14-digit current time that resetStateInRange passes to
     * DateUtil.beforeTimeMinute as the base for its minute offsets.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");

    private MsgKeyCheck smsCache;
    private KeyCache keyCache;
    private final TableDefinitions codeResolver;
    private final ColumnNames columns;
    private final SqlBuilder sqlBuilder;

    // 상태 갱신 대기 중인 MSG_KEY 목록
    private List<Long> pendingKeys = new ArrayList<>();

    private QueueCounter statusFilter;
    private BatchSender batchSender;
    private final SmsSender smsSender;
    private final AltQueueCounter altSender;
    private final RcsQueueCounter rcsSender;
    /**
     * The three staging queues are filled only by enqueue and emptied only by flushQueues, each
     * into the matching sender field above. isSendable reads those senders' sizes.
     */
    private final PreXmsQueue smsQueue;
    private final AltQueue altQueue;
    private final PreRcsQueue rcsQueue;

    private final Set<String> stateKeys = AppConfig.getAppIdMap().keySet();
    /**
     * Rebuilt for every app id and state pair to log the bound values, which the prepared
     * statement itself does not show.
     */
    private final StringBuffer sqlTrace = new StringBuffer();

    @SneakyThrows
    public MessageDispatcher(Connection conn, String source) {
        this.sourceName = source;
        this.logPrefix = "[" + Messages.getDisplayName(sourceName) + "]";

        this.smsCache = MsgKeyCheck.getInstance();
        this.keyCache = KeyCache.getInstance();
        this.codeResolver = TableDefinitions.getInstance();
        this.columns = ColumnNames.getInstance(AppConfig.getDbType());

        this.sqlBuilder = SqlBuilder.getInstance(AppConfig.getDbType());
        this.statusFilter = new QueueCounter();
        this.batchSender = new BatchSender();

        this.smsSender = SmsSender.getInstance();
        this.altSender = AltQueueCounter.getInstance();
        this.rcsSender = RcsQueueCounter.getInstance();

        this.smsQueue = PreXmsQueue.getInstance();
        this.altQueue = AltQueue.getInstance();
        this.rcsQueue = PreRcsQueue.getInstance();

        try {
            this.sqlBuilder.createTables(conn, AppConfig.getDbSchema());

        } catch (Exception e) {
            e.printStackTrace();
            throw new Exception(ErrorMessages.getMessage(100));
        }
    }

    /**
     * conn only runs the SELECTs, and current takes every state update inside a per-pair
     * transaction. The first failure rolls back only that pair and is rethrown, so pairs committed
     * earlier stay committed and the remaining pairs are not run in this call.
     */
    @SneakyThrows
    public void processPending(Connection conn, Connection current) {
        PreparedStatement updtpstmt = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;

        try {
            // Turns each fetched row into a MessageVO. One reader serves every pair.
            RecordReader reader = new RecordReader();
            // This single-row update takes the state as parameter 1 and the key as parameter 2.
            // updateState relies on that order.
            String sql = this.sqlBuilder.getUpdateStateSql(AppConfig.getMainTableName());

            // Each pair runs one SELECT and one commit. For example, 2 fetch states and 3 app ids
            // give 6 SELECTs and 6 commits.
            for (int status : Settings.FETCH_STATES) {
                for (String appId : this.stateKeys) {
                    try {
                        // 트랜잭션 시작
                        current.setAutoCommit(false);
                        
                        //실제 DATA 처리 QUERY
                        String query = this.sqlBuilder.getSelectMessagesSql(appId, AppConfig.getMainTableName(), AppConfig.getFetchCount());

                        log.info("{} GET DATA {}[{}] {}[{}] {}[{}] {}[{}]", logPrefix, columns.getAppIdColumn(), appId, codeResolver.getMainColumn(columns.getFlagColumn())[1], status, codeResolver.getMainColumn(columns.getStateColumn())[1], AppConfig.getGroupCode(), codeResolver.getMainColumn(columns.getGroupColumn())[1], AppConfig.getValidHours());
                        log.debug("{} TABLE[{}]", logPrefix, query);

                        // Uses a scroll-insensitive, read-only cursor on the read connection.
                        // Nothing in this loop writes through it.
                        pstmt = conn.prepareStatement(query, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                        // Binding order must match getSelectMessagesSql: status, group code, window
                        // hours, then three level and app id pairs with levels 0, 1 and 2, nine
                        // parameters in all. Each sqlTrace append mirrors the bind after it, so
                        // change them together.
                        int idx = 1, levelIdx = 0;
                        // Clearing first keeps the trace from collecting binds from earlier pairs.
                        sqlTrace.setLength(0);
                        sqlTrace.append(idx).append(":").append(codeResolver.getMainColumn(columns.getFlagColumn())[1]).append("[").append(status).append("] ");
                        pstmt.setInt(idx++, status);

                        sqlTrace.append(idx).append(":").append(codeResolver.getMainColumn(columns.getStateColumn())[1]).append("[").append(AppConfig.getGroupCode()).append("] ");
                        pstmt.setInt(idx++, AppConfig.getGroupCode());

                        sqlTrace.append(idx).append(":").append(codeResolver.getMainColumn(columns.getGroupColumn())[1]).append("[").append(AppConfig.getValidHours()).append("] ");
                        pstmt.setInt(idx++, AppConfig.getValidHours());

                        sqlTrace.append(idx).append(":").append(codeResolver.getMainColumn(columns.getLevelColumn())[1]).append("[").append(levelIdx).append("] ");
                        pstmt.setInt(idx++, levelIdx);

                        levelIdx++;
                        // levelIdx is incremented before this label is built, so the app ids show
                        // as _1, _2 and _3 while the levels bound beside them are 0, 1 and 2. The
                        // binds land at positions 4 to 9: level 0 at 4, app id at 5, level 1 at 6,
                        // app id at 7, level 2 at 8, app id at 9.
                        sqlTrace.append(idx).append(":").append(columns.getAppIdColumn()).append("_").append(levelIdx).append("[").append(appId).append("] ");
                        pstmt.setString(idx++, appId);

                        sqlTrace.append(idx).append(":").append(codeResolver.getMainColumn(columns.getLevelColumn())[1]).append("[").append(levelIdx).append("] ");
                        pstmt.setInt(idx++, levelIdx);

                        levelIdx++;
                        sqlTrace.append(idx).append(":").append(columns.getAppIdColumn()).append("_").append(levelIdx).append("[").append(appId).append("] ");
                        pstmt.setString(idx++, appId);

                        sqlTrace.append(idx).append(":").append(codeResolver.getMainColumn(columns.getLevelColumn())[1]).append("[").append(levelIdx).append("] ");
                        pstmt.setInt(idx++, levelIdx);

                        levelIdx++;
                        sqlTrace.append(idx).append(":").append(columns.getAppIdColumn()).append("_").append(levelIdx).append("[").append(appId).append("] ");
                        pstmt.setString(idx++, appId);

                        log.debug("{} DATA VALUE {}", logPrefix, sqlTrace);

                        // JDBC counts this timeout in seconds.
                        pstmt.setQueryTimeout(AppConfig.getQueryTimeout());
                        rs = pstmt.executeQuery();

                        // Prepared on current so that the state-5 updates join the same
                        // transaction as the batch updates.
                        updtpstmt = current.prepareStatement(sql);

                        // The list is an instance field that outlives each pair and each call, so
                        // it is emptied before any key of this pair is added.
                        if (this.pendingKeys == null) {
                            this.pendingKeys = new ArrayList<Long>();
                        }
                        this.pendingKeys.clear();

                        while (rs.next()) {
                            MessageVO msg = reader.read(rs);

                            // 해당 유형의 큐가 가득 찼으면 건너뜀
                            if (!this.isSendable(msg.getMsgType())) {
                                // The row's state is not updated here, so it stays as fetched.
                                continue;
                            }

                            // KeyCache 에 없는 키만 큐에 추가
                            if (keyCache.isNew(String.valueOf(msg.getMsgKey()))) {
                                // Stages the message, records its key in KeyCache, then queues it
                                // for the state-3 batch. A later row with the same key in this or
                                // any later fetch takes the else branch.
                                this.enqueue(msg.getMsgType(), msg);
                                keyCache.add(String.valueOf(msg.getMsgKey()));    // 처리 중 키로 KeyCache 에 추가
                                this.pendingKeys.add(msg.getMsgKey());
                            } else {
                                // 이미 처리 중인 키
                                if (msg.getState() == 6) {        // 상태가 이미 6이면 갱신하지 않음
                                    log.info("{} DROP MSG_KEY[{}] MSG_STATE[{} {} {}] Discard with key value already obtained from DBMS", logPrefix, msg.getMsgKey(), msg.getState(), "=>", 6);
                                } else {
                                    log.info("{} DROP MSG_KEY[{}] MSG_STATE[{} {} {}] Discard with key value already obtained from DBMS", logPrefix, msg.getMsgKey(), msg.getState(), "=>", 5);
                                    // Runs at once through the reused single-row statement rather
                                    // than joining the batch. It becomes durable only when this
                                    // pair commits.
                                    this.updateState(updtpstmt, sql, msg.getMsgKey(), 5);
                                }
                            }

                            // 배치 크기에 도달하면 DB 상태 일괄 갱신
                            if (this.pendingKeys.size() >= AppConfig.getBatchSize()) {
                                // With a batch size of 100, nCopies builds "?, ?, …" with 100
                                // marks. markBatchSent binds state 3 at position 1 and the keys at
                                // 2 to 101, then clears pendingKeys so the next batch starts from
                                // zero.
                                this.markBatchSent(current, this.pendingKeys, this.sqlBuilder.getBatchUpdateStateSql(AppConfig.getMainTableName(), String.join(", ", Collections.nCopies(pendingKeys.size(), "?"))));
                            }
                        }

                        // 남은 키의 DB 상태 갱신
                        if (!this.pendingKeys.isEmpty()) {
                            // For example, 250 staged rows with a batch size of 100 give two
                            // in-loop updates of 100 each, and this call updates the last 50.
                            this.markBatchSent(current, this.pendingKeys, this.sqlBuilder.getBatchUpdateStateSql(AppConfig.getMainTableName(), String.join(", ", Collections.nCopies(pendingKeys.size(), "?"))));
                        }
                        // 트랜잭션 커밋
                        current.commit();

                    } catch (Exception e) {
                        // Undoes this pair's state-3 and state-5 updates. The rethrow also lands
                        // in the outer catch, which logs the error a second time.
                        current.rollback();
                        ErrorLogger.log(log, logPrefix, e, "Exception","");
                        throw e;
                    } finally {
                        // Runs after both commit and rollback, so current is back in auto-commit
                        // before the next pair or the caller uses it.
                        current.setAutoCommit(true);
                        if (rs != null) {
                            rs.close();
                        }
                        if (updtpstmt != null) {
                            updtpstmt.close();
                        }
                        if (pstmt != null) {
                            pstmt.close();
                        }
                    }
                }

            }

        } catch (Exception e) {
            ErrorLogger.log(log, logPrefix, e,"Exception", "");
            throw e;
        } finally {
            // rs, updtpstmt and pstmt still point at the last pair's objects, which the inner
            // finally already closed. JDBC defines close on a closed ResultSet or Statement as a
            // no-op.
            current.setAutoCommit(true);
            if (rs != null) {
                rs.close();
            }
            if (updtpstmt != null) {
                updtpstmt.close();
            }
            if (pstmt != null) {
                pstmt.close();
            }
        }
    }

    @SneakyThrows
    private void markBatchSent(Connection connection, List<Long> keys, String query) {
        PreparedStatement pstmt = null;

        try {
            if (!keys.isEmpty()) {
                log.debug("{} Queue VALUE MSG_STATE[{}] {} MSG_STATE[{}] QUERY[{}]", logPrefix, 1, "=>", 3, query);

                pstmt = connection.prepareStatement(query);
                // State 3 is parameter 1, and key i goes to i+2. For example, keys [11, 12] bind
                // to parameters 2 and 3.
                pstmt.setInt(1, 3);

                for (int idx = 0; idx < keys.size(); idx++) {
                    pstmt.setLong(idx + 2, keys.get(idx));
                }

                pstmt.executeUpdate();
                log.info("{} Queue VALUE MSG_STATE[{}] {} MSG_STATE[{}] MSG_KEY[{}]", logPrefix, 1, "=>", 3, keys.toArray());

            }
            // Runs even when keys is empty. Because processPending passes its own pendingKeys,
            // this is what resets the batch.
            keys.clear();

            if (pstmt != null) {
                pstmt.close();
            }

        } catch (Exception e) {
            ErrorLogger.log(log, logPrefix, e, "Exception","");
            throw e;
        } finally {
            if (pstmt != null) {
                pstmt.close();
            }
        }
    }

    @SneakyThrows
    private void updateState(PreparedStatement pstmt, String sql, long msgKey, int status) {
        try {
            log.debug("{} TABLE[{}]", logPrefix, sql);
            log.debug("{} VALUE MSG_STATE[{}] MSG_KEY[{}]", logPrefix, status, msgKey);

            pstmt.setInt(1, status);
            pstmt.setLong(2, msgKey);
            pstmt.executeUpdate();

        } catch (Exception e) {
            ErrorLogger.log(log, logPrefix, e, "Exception","");
            throw e;
        }
    }

    @SneakyThrows
    public void resetStateInRange(Connection conn, int statusFrom, int statusTo, String timeFrom, String timeTo) {
        PreparedStatement pstmt = null;

        String strToday = this.dateFormat.format(new Date());

        // 분 단위 값을 현재 시각 기준 이전 시각으로 변환
        if (!StringUtil.isNull(timeFrom) && !timeFrom.isEmpty()) {
            String beforeTime = DateUtil.beforeTimeMinute(strToday, Long.parseLong(timeFrom), "yyyyMMddHHmmss", "yyyyMMddHHmmss");
            timeFrom = DBUtil.convertDBDate(AppConfig.getDbType(), beforeTime);
        }

        if (!StringUtil.isNull(timeTo) && !timeTo.isEmpty()) {
            String beforeTime = DateUtil.beforeTimeMinute(strToday, Long.parseLong(timeTo), "yyyyMMddHHmmss", "yyyyMMddHHmmss");
            timeTo = DBUtil.convertDBDate(AppConfig.getDbType(), beforeTime);
        }

        // Any bound that isNull flags or that is empty becomes "", which the binding below treats
        // as no bound.
        if (StringUtil.isNull(timeFrom) || timeFrom.isEmpty()) {
            timeFrom = "";
        }

        if (StringUtil.isNull(timeTo) || timeTo.isEmpty()) {
            timeTo = "";
        }

        try {
            // Manual commit lets a failed update be rolled back, and the finally restores
            // auto-commit on both paths.
            conn.setAutoCommit(false);

            String sql = this.sqlBuilder.getResetStateSql(AppConfig.getMainTableName(), timeFrom, timeTo, statusFrom);
            log.debug("{} TABLE[{}]", logPrefix, sql);
            log.debug("{} MSG_STATE[{} {} {}] MAX TIME[{}] MIN TIME[{}]", logPrefix, statusFrom, "=>", statusTo, timeFrom, timeTo);

            pstmt = conn.prepareStatement(sql);
            // Outside AS400, each present bound takes one parameter after the two states. AS400
            // instead splits each bound into a date part and a time part at fixed positions: 3 and
            // 4 for timeFrom, 5 and 6 for timeTo.
            if (!AppConfig.getDbType().equalsIgnoreCase("AS400")) {
                pstmt.setInt(1, statusTo);
                pstmt.setInt(2, statusFrom);

                // The SQL has a placeholder only for a non-empty bound, so timeTo is parameter 3
                // when timeFrom is empty.
                int index = 3;
                // With both bounds present, timeFrom is parameter 3 and timeTo is parameter 4.
                if (!timeFrom.isEmpty()) {
                    pstmt.setString(index++, timeFrom);
                }
                if (!timeTo.isEmpty()) {
                    pstmt.setString(index, timeTo);
                }
            } else {
                pstmt.setInt(1, statusTo);
                pstmt.setInt(2, statusFrom);

                if (!timeFrom.isEmpty()) {
                    pstmt.setString(3, DBUtil.as400Date(timeFrom));
                    pstmt.setString(4, DBUtil.as400Time(timeFrom));
                }
                if (!timeTo.isEmpty()) {
                    pstmt.setString(5, DBUtil.as400Date(timeTo));
                    pstmt.setString(6, DBUtil.as400Time(timeTo));
                }
            }

            pstmt.setQueryTimeout(AppConfig.getQueryTimeout());
            pstmt.executeUpdate();

            // Closing here and again in the finally is harmless, because JDBC treats a second
            // close as a no-op.
            pstmt.close();
            conn.commit();
        } catch (Exception e) {
            conn.rollback();
            ErrorLogger.log(log, logPrefix, e, "Exception","");
            throw e;
        } finally {
            conn.setAutoCommit(true);
            if (pstmt != null) {
                pstmt.close();
            }
        }

    }

    /**
     * One limit serves every type: fetch count × queue factor, so 100 × 3 allows up to 299 in a
     * sender. SMS and MMS share smsSender. Messages staged but not yet flushed are not counted.
     * Any other type always passes.
     */
    private boolean isSendable(String type) {
        if (type.equalsIgnoreCase("SMS") || type.equalsIgnoreCase("MMS")) {
            if (this.smsSender.size() >= (AppConfig.getFetchCount() * AppConfig.getQueueFactor())) {
                return false;
            }
        } else if (type.equalsIgnoreCase("ALT")) {
            if (this.altSender.size() >= (AppConfig.getFetchCount() * AppConfig.getQueueFactor())) {
                return false;
            }
        } else if (type.equalsIgnoreCase("RCS")) {
            if (this.rcsSender.size() >= (AppConfig.getFetchCount() * AppConfig.getQueueFactor())) {
                return false;
            }
        }

        return true;
    }

    /**
     * The String switch matches exact case. Because default shares the SMS and MMS branch, every
     * type other than "ALT" and "RCS" goes to smsQueue.
     */
    private void enqueue(String type, MessageVO msg) {
        if (type == null || msg == null) {
            return;
        }

        switch (type) {
            case "SMS":
            case "MMS":
            default: this.smsQueue.add(msg); break;
            case "ALT": this.altQueue.add(msg); break;
            case "RCS": this.rcsQueue.add(msg); break;
        }
    }

    /**
     * Moves everything staged into the senders without checking the isSendable limit, so a sender
     * can end up above it.
     */
    public void flushQueues() {
        // Flush SMS Queue
        if (this.smsQueue.size() > 0) {
            while (this.smsQueue.size() > 0) {
                this.smsSender.add(this.smsQueue.poll());
            }
        }

        // Flush Alt Queue
        if (this.altQueue.size() > 0) {
            while (this.altQueue.size() > 0) {
                this.altSender.add(this.altQueue.poll());
            }
        }

        // Flush RCS Queue
        if (this.rcsQueue.size() > 0) {
            while (this.rcsQueue.size() > 0) {
                this.rcsSender.add(this.rcsQueue.poll());
            }
        }
    }

}
