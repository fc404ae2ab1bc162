/*
 * Loads the image bytes for an MMS send. The NEW and INFO paths share read(), which picks the
 * merged barcode file or the skin. INFOV3 takes its first attachment. fileInfo records which files
 * were used.
 */
package kr.co.belsano.barcode;

import java.io.IOException;
import java.nio.file.Files;

import kr.co.belsano.sql.MessageRecord;
import kr.co.belsano.sql.MmsFailure;
import kr.co.belsano.sql.ResultItem;
import kr.co.belsano.sql.SendRecord;

/**
 * 보낼 MMS 이미지를 읽는다: 바코드를 스킨에 합성했으면(BAR_MERGE_FILE 1) 그 파일, 아니면 스킨(FILE_NAME1)
 */
public class BarcodeBuilder {

	public BarcodeResult build(MessageRecord tran) throws IOException {
		return read(tran);
	}

	public BarcodeResult buildItem(MmsFailure info) throws IOException {
		return read(info);
	}

	/** INFOV3: 첫 첨부 파일 */
	public BarcodeResult buildReport(ResultItem item) throws IOException {
		// Relies on BarcodeService.checkReport having filled the list; an empty list throws
		// IndexOutOfBoundsException.
		String name = item.getAttachFiles().get(0);
		return new BarcodeResult(Files.readAllBytes(BarcodeService.file(name).toPath()), new String[] { "Y", "", name });
	}

	private BarcodeResult read(SendRecord rec) throws IOException {
		// The merged file is used only when bar_merge_file is "1" and merge() recorded a name;
		// otherwise the bytes come from file_name1.
		String name = rec.get("bar_merge_file").equals("1") && !rec.getBarFileName().isEmpty() ? rec.getBarFileName() : rec.get("file_name1");
		return new BarcodeResult(Files.readAllBytes(BarcodeService.file(name).toPath()), new String[] { "Y", rec.getBarFileName(), name });
	}
}
