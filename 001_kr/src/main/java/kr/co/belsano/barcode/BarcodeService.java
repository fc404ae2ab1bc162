/*
 * Checks that MMS files exist before sending and builds barcode images. file() resolves every name
 * against the MMS path. checkMessage and checkReport are the file checks. The createBarcode and
 * createItemBarcode methods call merge keyed by cont_seq or mms_seq, and merge stores the written
 * file name on the record for BarcodeBuilder to read later.
 */
package kr.co.belsano.barcode;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.imageio.ImageIO;

import org.slf4j.Logger;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import kr.co.belsano.config.AppConfig;
import kr.co.belsano.sql.MessageRecord;
import kr.co.belsano.sql.MmsFailure;
import kr.co.belsano.sql.ResultItem;
import kr.co.belsano.sql.SendRecord;
import kr.co.belsano.sql.SqlProvider;
import kr.co.belsano.util.MessageLengthChecker;

/**
 * MMS 파일 확인과 바코드 합성. MMS 파일은 AppConfig.getMmsFilePath() 아래(또는 절대 경로)에 있고,
 * FILE_NAME1 이 보내는 스킨 이미지다.
 */
public class BarcodeService {

	private static final Logger logger = AppConfig.getLogManager().getLogger();

	public static File file(String name) {
		File f = new File(name);
		// Relative names go under the MMS path, e.g. "a/b.jpg" resolves to that path plus a/b.jpg;
		// absolute names are used unchanged.
		return f.isAbsolute() ? f : new File(AppConfig.getMmsFilePath(), name);
	}

	/** MMS 건이면 FILE_NAME1 이 있고 이름이 있는 파일이 모두 있어야 true. 문자 건은 true */
	public static boolean checkMessage(Logger logger, String threadName, MessageRecord tran, MmsFailure info) {
		// Only INFO checks the MmsFailure; every other type checks the MessageRecord.
		SendRecord rec = AppConfig.getTableType().equals("INFO") ? info : tran;
		if (!MessageLengthChecker.isMms(rec.getMsgType())) {
			return true;
		}
		// Example: file_name1 "skin.jpg" exists and file_name2 is empty, so it is skipped, but a
		// missing file_name3 "x.jpg" makes the check fail.
		for (int i = 1; i <= 5; i++) {
			String name = rec.get("file_name" + i);
			if ((i == 1 && name.isEmpty()) || (!name.isEmpty() && !file(name).isFile())) {
				logger.info("[" + threadName + "] MMS FILE NOT FOUND [" + name + "]");
				return false;
			}
		}
		return true;
	}

	/** INFOV3 MMS: 첨부 파일 묶음(attach_file_group_key)의 파일이 모두 있어야 true. 파일 목록을 건에 담는다 */
	public static boolean checkReport(Connection conn, SqlProvider provider, Logger logger, String threadName, ResultItem item) throws SQLException {
		String groupKey = item.get("attach_file_group_key");
		// Clearing first keeps a repeated check from adding the same files twice.
		item.getAttachFiles().clear();
		// Both an empty key and "0" count as no group.
		if (groupKey.isEmpty() || groupKey.equals("0")) {
			logger.info("[" + threadName + "] MMS ATTACH FILE GROUP IS EMPTY MT_PR[" + item.getMtPr() + "]");
			return false;
		}
		try (PreparedStatement ps = conn.prepareStatement(provider.selectMmsAttachFiles(groupKey)); ResultSet rs = ps.executeQuery()) {
			while (rs.next()) {
				String subPath = rs.getString("attach_file_subpath");
				String name = (subPath == null || subPath.isEmpty() ? "" : subPath + File.separator) + rs.getString("attach_file_name");
				if (!file(name).isFile()) {
					logger.info("[" + threadName + "] MMS FILE NOT FOUND [" + name + "]");
					return false;
				}
				item.getAttachFiles().add(name);
			}
		}
		// A group key whose query returns no rows also fails.
		return !item.getAttachFiles().isEmpty();
	}

	public static boolean createBarcode(MessageRecord tran, SqlProvider provider, Connection conn) {
		// The output name uses this key, e.g. cont_seq 42 writes BAR_42.jpg.
		return merge(tran, tran.getContSeq());
	}

	public static boolean createItemBarcode(MmsFailure info, SqlProvider provider, Connection conn) {
		return merge(info, info.getMmsSeq());
	}

	/** INFOV3 건에는 바코드 컬럼이 없다 */
	public static boolean createReportBarcode(ResultItem item, SqlProvider provider, Connection conn) {
		return true;
	}

	/**
	 * 바코드를 쓰고(barcode_use) 건에 BAR_TYPE(zxing 형식 이름: QR_CODE, CODE_128, ...)이 있으면 BAR_VALUE 를
	 * BAR_SIZE_WIDTH x BAR_SIZE_HEIGHT 로 그려 BAR_<key>.jpg 로 저장한다. BAR_MERGE_FILE 이 1 이면 스킨(FILE_NAME1)의
	 * BAR_POSITION_X, Y 에 합성한다. 실패하면 false.
	 */
	private static boolean merge(SendRecord rec, long key) {
		// Clearing first means a skipped or failed build leaves no stale name, so read() falls
		// back to file_name1.
		rec.setBarFileName("");
		if (!AppConfig.isUseBarcode() || rec.get("bar_type").isEmpty()) {
			return true;
		}
		try {
			// An unknown format name makes valueOf throw; the exception is caught below and merge
			// returns false.
			BitMatrix matrix = new MultiFormatWriter().encode(rec.get("bar_value"), BarcodeFormat.valueOf(rec.get("bar_type").trim().toUpperCase()),
					number(rec.get("bar_size_width")), number(rec.get("bar_size_height")));
			// Set modules become black pixels and all others white.
			BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
			for (int x = 0; x < matrix.getWidth(); x++) {
				for (int y = 0; y < matrix.getHeight(); y++) {
					image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
				}
			}
			if (rec.get("bar_merge_file").equals("1")) {
				// ImageIO.read returns null for an unreadable format, which then fails on getWidth
				// and returns false.
				BufferedImage skin = ImageIO.read(file(rec.get("file_name1")));
				// The result keeps the skin's size, so any part of the barcode placed past its
				// edges is cut off.
				BufferedImage merged = new BufferedImage(skin.getWidth(), skin.getHeight(), BufferedImage.TYPE_INT_RGB);
				Graphics2D g = merged.createGraphics();
				g.drawImage(skin, 0, 0, null);
				g.drawImage(image, number(rec.get("bar_position_x")), number(rec.get("bar_position_y")), null);
				g.dispose();
				image = merged;
			}
			// Written under the MMS path, replacing any earlier file with the same key.
			String name = "BAR_" + key + ".jpg";
			ImageIO.write(image, "jpg", file(name));
			rec.setBarFileName(name);
			return true;
		} catch (Exception e) {
			logger.error("[BARCODE] " + rec.get("bar_type") + " [" + rec.get("bar_value") + "] " + e);
			return false;
		}
	}

	private static int number(String value) {
		// Empty gives 0 and surrounding spaces are trimmed; non-numeric text throws, and merge
		// turns that into false.
		return value.isEmpty() ? 0 : Integer.parseInt(value.trim());
	}
}
