package kr.co.belsano.barcode;

/**
 * 보낼 MMS 이미지와 내용(MMS) 테이블에 쓸 파일 정보 {BUILD_YN, BAR_FILE_NAME, SKN_FILE_NAME}
 */
public class BarcodeResult {

	private final byte[] bytes;
	private final String[] fileInfo;

	public BarcodeResult(byte[] bytes, String[] fileInfo) {
		this.bytes = bytes;
		this.fileInfo = fileInfo;
	}

	public byte[] getBytes() {
		return bytes;
	}

	public String[] getFileInfo() {
		return fileInfo;
	}
}
