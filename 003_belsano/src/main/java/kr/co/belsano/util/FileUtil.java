/*
 * Static file helpers: write a string to a file, rename a file and copy a file in chunks; each
 * throws on failure.
 */
package kr.co.belsano.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {
	// 파일 만들기
	public static void makeFile(String fullFileName, String data) throws Exception {
		FileOutputStream fos = null;
		try {
			// An existing file is truncated.
			fos = new FileOutputStream(fullFileName);
			// Text is converted with the platform default charset.
			fos.write(data.getBytes(), 0, data.getBytes().length);
		}
		finally {
			if (fos != null) {
				fos.close();
			}
		}
	}

	public static void renameFile(String fileNameSrc, String fileNameDesc) throws Exception {
		File srcFile = new File(fileNameSrc);
		File destFile = new File(fileNameDesc);
		// renameTo reports failure by returning false, which is turned into an IOException here.
		if (!srcFile.renameTo(destFile)) {
			throw new IOException("Cannot rename file: " + fileNameSrc + " -> " + fileNameDesc);
		}
	}
	
	public static void copyFile(String fileNameSrc, String fileNameDesc) throws Exception {
		FileInputStream fis = null;
		FileOutputStream fos = null;

		try {
			fis = new FileInputStream(fileNameSrc);
			fos = new FileOutputStream(fileNameDesc);

			byte[] buffer = new byte[4096];
			int readcount = 0;

			while ((readcount=fis.read(buffer)) != -1) {
				// Only readcount bytes are written, since the last read may fill less than the
				// 4096-byte buffer.
				fos.write(buffer, 0, readcount);
			}
		}
		finally {
			if (fis != null) {
				fis.close();
			}
			if (fos != null) {
				fos.close();
			}
		}
	}
}
