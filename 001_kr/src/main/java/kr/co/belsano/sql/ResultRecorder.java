package kr.co.belsano.sql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Hashtable;

import org.slf4j.Logger;

import kr.co.belsano.config.AppConfig;
import kr.co.belsano.config.ErrorMessages;

/**
 * 발송 결과, MMS 파일 결과, MMS 파일 오류를 발송 테이블에 쓴다. 만들 때 테이블을 확인(없으면 생성)한다.
 * 게이트웨이가 받은 건(CODE 100)은 보냄 상태(getSentState, 리포트 대기), 그 밖(거부, 320)은 끝난 상태.
 */
public class ResultRecorder {

	private final Logger logger = AppConfig.getLogManager().getLogger();
	private final String name;
	private final SqlProvider provider;

	public ResultRecorder(Connection conn, String name) throws Exception {
		this.name = name;
		this.provider = DbSessionFactory.getSqlProvider(name, AppConfig.getDbType());
		try {
			this.provider.prepare(conn, true);
		} catch (SQLException e) {
			logger.error("[" + name + "] " + e.getMessage());
			throw new Exception(ErrorMessages.getMessage(100));
		}
	}

	/** 상태 컬럼: NEW 는 숫자, INFO/INFOV3 는 문자 */
	public static void setStatus(PreparedStatement ps, int index, String status) throws SQLException {
		if (AppConfig.getTableType().equals("INFO") || AppConfig.getTableType().equals("INFOV3")) {
			ps.setString(index, status);
		} else {
			ps.setInt(index, Integer.parseInt(status));
		}
	}

	// MMS 파일이 없는 건: 끝난 상태, 결과 'x', 파일 오류 표시
	public void saveMessage(Connection conn, MessageRecord rec) throws SQLException {
		provider.markMmsError(conn, rec);
	}

	public void saveItem(Connection conn, MmsFailure rec) throws SQLException {
		provider.markMmsFileError(conn, rec);
	}

	public void saveReport(Connection conn, ResultItem rec) throws SQLException {
		provider.updateMmsFileError(conn, rec);
	}

	public void updateMessageResult(Connection conn, MessageRecord rec, Hashtable result) throws SQLException {
		updateResult(conn, rec.getMsgSeq(), result);
	}

	public void updateItemResult(Connection conn, MmsFailure rec, Hashtable result) throws SQLException {
		updateResult(conn, rec.getTranPr(), result);
	}

	/** INFOV3: 건을 읽은 테이블에 상태와 결과 코드(4자리까지)를 쓴다 */
	public void updateReportResult(Connection conn, ResultItem rec, Hashtable result) throws SQLException {
		String code = (String) result.get("CODE");
		String sql = provider.updateSmsSent(rec.getTable(), status(code), code, String.valueOf(rec.getMtPr()));
		try (PreparedStatement ps = conn.prepareStatement(sql)) {
			ps.executeUpdate();
		}
		log(rec.getMtPr(), result);
	}

	// 발송 결과 컬럼은 한 글자: 받음 "0", 그 밖은 코드의 첫 글자 (320 -> "3")
	private void updateResult(Connection conn, long key, Hashtable result) throws SQLException {
		String code = (String) result.get("CODE");
		try (PreparedStatement ps = conn.prepareStatement(provider.updateResultQuery())) {
			setStatus(ps, 1, status(code));
			ps.setString(2, "100".equals(code) ? "0" : code.substring(0, 1));
			ps.setLong(3, key);
			ps.executeUpdate();
		}
		log(key, result);
	}

	private static String status(String code) {
		return "100".equals(code) ? AppConfig.getSentState() : AppConfig.getCompleteStatus();
	}

	/**
	 * 리포트(KEY, CODE, DATE, NET)를 리포트 수정 쿼리로 쓴다: 끝난 상태. KEY 는 보낸 키 (접두사_키 또는 키, INFOV3 는 유형_mt_pr).
	 * 결과 컬럼: NEW 는 숫자 코드와 한 글자 결과, INFO 는 한 글자 결과 (전달 1000 은 "0", 그 밖은 코드의 첫 글자), INFOV3 는 코드.
	 */
	public void updateDeliveryReport(Connection conn, Hashtable report) throws SQLException {
		String key = (String) report.get("KEY");
		String code = (String) report.get("CODE");
		String date = (String) report.get("DATE");
		long pr = Long.parseLong(key.substring(key.lastIndexOf('_') + 1));
		boolean info = AppConfig.getTableType().equals("INFO");
		boolean v3 = AppConfig.getTableType().equals("INFOV3");
		// INFOV3: MMS 유형이면 두 번째(MMS) 발송 테이블
		String sql = !v3 ? provider.updateReportQuery()
				: provider.updateReport(key.substring(0, key.indexOf('_')).equals(AppConfig.getMmsType()) ? AppConfig.getAltSendTable() : AppConfig.getSendTable());
		int count;
		try (PreparedStatement ps = conn.prepareStatement(sql)) {
			int i = 1;
			setStatus(ps, i++, AppConfig.getCompleteStatus());
			if (AppConfig.getDbType().equals("AS400")) {
				ps.setString(i++, kr.co.belsano.util.TableNameUtil.toAs400Date(date));
				ps.setString(i++, kr.co.belsano.util.TableNameUtil.toAs400Time(date));
			} else {
				ps.setString(i++, kr.co.belsano.util.TableNameUtil.formatDate(AppConfig.getDbType(), date));
			}
			if (!info && !v3) {
				ps.setInt(i++, Integer.parseInt(code));
			}
			ps.setString(i++, v3 ? code : "1000".equals(code) ? "0" : code.substring(0, 1));
			ps.setString(i++, (String) report.get("NET"));
			ps.setLong(i, pr);
			count = ps.executeUpdate();
		}
		logger.info("[" + name + "] REPORT PR[" + pr + "] KEY[" + key + "] CODE[" + code + "] DATE[" + date + "] NET[" + report.get("NET") + "] ROWS[" + count + "]");
	}

	private void log(long key, Hashtable result) {
		logger.info("[" + name + "] RESULT PR[" + key + "] KEY[" + result.get("KEY") + "] CODE[" + result.get("CODE") + "] DATA[" + result.get("DATA") + "]"
				+ (result.get("SPAM") != null ? " SPAM[" + result.get("SPAM") + "]" : "") + (result.get("MSGBYTE") != null ? " MSGBYTE[" + result.get("MSGBYTE") + "]" : ""));
	}

	/** MMS 로 보낸 파일 정보 {BUILD_YN, BAR_FILE_NAME, SKN_FILE_NAME} 를 내용(MMS) 테이블에 쓴다 */
	public void updateMessageFile(Connection conn, MessageRecord rec, String[] fileInfo) throws SQLException {
		updateFile(conn, rec.getContSeq(), fileInfo);
	}

	public void updateItemFile(Connection conn, MmsFailure rec, String[] fileInfo) throws SQLException {
		updateFile(conn, rec.getMmsSeq(), fileInfo);
	}

	private void updateFile(Connection conn, long key, String[] fileInfo) throws SQLException {
		try (PreparedStatement ps = conn.prepareStatement(provider.updateMmsFileQuery())) {
			int i = 1;
			ps.setString(i++, fileInfo[0]);
			if (AppConfig.isUseBarcode()) {
				ps.setString(i++, fileInfo[1]);
			}
			ps.setString(i++, fileInfo[2]);
			ps.setLong(i, key);
			ps.executeUpdate();
		}
	}
}
