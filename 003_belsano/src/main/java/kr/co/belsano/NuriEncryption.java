/*
 * Reads a config file path from the command line and a hidden key from the console, then rebuilds
 * the file line by line. Each line that starts with one of the listed setting names has its value
 * AES-encrypted under a per-setting key and written as hex; other lines pass through unchanged.
 * main drives the loop, and configEncryptionValue handles one line. isEncrypted depends on the
 * static aes field, which configEncryptionValue sets just before calling it. Once every line is
 * read, the old file is renamed with a timestamp suffix and a new file is written under the
 * original name.
 */
package kr.co.belsano;

import java.io.BufferedReader;
import java.io.Console;
import java.io.File;
import java.io.FileReader;
import java.io.LineNumberReader;
import java.security.InvalidKeyException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HexFormat;

import kr.co.belsano.crypto.AesCipher;
import kr.co.belsano.crypto.LegacyAesCipher;
import kr.co.belsano.util.FileUtil;
import kr.co.belsano.util.StringUtil;

public class NuriEncryption {
	/**
	 * The 14-digit second-resolution pattern becomes the backup file's suffix.
	 */
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
	private static Console console = null;
	
	private static String agentName = "NuriEncryption";
	private static String releaseVersion = "[" + agentName + " 1.0.2]" + "[Released 2019.08.01]";
	private static String nuriName = "Nuri";
	private static String logLine = "=============================================================================================";
	
	// config file definition
	private static String configSeparator = "=";
	/**
	 * Key length in bytes for both ciphers; it is also the length test for values that may already
	 * be encrypted.
	 */
	private static int KEY_BYTE = 32;
	/**
	 * Shared between configEncryptionValue and isEncrypted: set per matched line, then reset to
	 * null.
	 */
	private static AesCipher aes = null;
	private static String configFile = "";
	private static String cryptKey = "";
	/**
	 * Matched case-insensitively, only at the very start of a line.
	 */
	private static String[] configKey = {
		"sms_ip", "sms_port", "sms_id", "sms_pwd"
		, "sub_ip", "sub_port", "sub_id", "sub_pwd"
		, "thd_ip", "thd_port", "thd_id", "thd_pwd"
		, "fot_ip", "fot_port", "fot_id", "fot_pwd"
		// database
		, "db_url", "db_userid", "db_password"
	};
	
	// db_sec definition
	private static LegacyAesCipher aesSec = null;
	/**
	 * db_sec is encrypted with a key derived from this fixed name, not from the typed key.
	 */
	private static String secKey = nuriName;
	private static String secName = "db_sec";
	private static String secLine = "db_url";

	public static String getConfigSeparator() {
		return configSeparator;
	}

	public static String[] getConfigKeys() {
		return configKey;
	}

	// Console Clear
    public static void clearConsole(){
		// Any failure is ignored, because clearing the screen does not affect the encryption.
		try {
			String os = System.getProperty("os.name");
			if (os.contains("Windows")) {
				// cls is a cmd builtin, so it runs through cmd /c; waitFor makes clearing finish
				// before the next output.
				new ProcessBuilder("cmd", "/c", "cls").inheritIO().start().waitFor();
			}
			else {
				new ProcessBuilder("clear").inheritIO().start().waitFor();
			}
		}
		catch (Exception ignored) {
			
		}
    }
    
	// 설정 파일의 한 줄이 configKey 중 하나로 시작하면
	// 그 값을 암호화해서 돌려주고,
	// db_url 줄 뒤에는 암호화 키를 암호화한 db_sec 줄을 덧붙인다
	private static String configEncryptionValue(String configEncryptionKey, String configLine) throws Exception {
		int index = 0;
		String aesKey = "";
		
		for(int i=0; i<configKey.length; i++)
		{
			// Lowercasing the line lets "SMS_IP=..." match sms_ip, but a key found anywhere other
			// than position 0 is ignored.
			index = configLine.toLowerCase().indexOf(configKey[i]);
			if ((index != -1) && (index == 0))
			{
				// Each setting gets its own key: typed key "abc" with sms_ip gives "abcsms_ip",
				// which is then sized to 32 bytes.
				aesKey = configEncryptionKey + configKey[i];
				aes = new AesCipher(KEY_BYTE, new String(StringUtil.getCryptKey(KEY_BYTE, aesKey.getBytes(), new byte[KEY_BYTE])));
				
				configLine = StringUtil.getKeyValue(configKey[i], configLine, NuriEncryption.getConfigSeparator());
				
				// 길이가 KEY_BYTE의 배수이고 이 키로 복호화되는 값(이미 암호화된 값)은 다시 암호화하지 않도록
				if (configLine.length() % KEY_BYTE != 0 || !isEncrypted(configLine)) {
					configLine = StringUtil.byteArrayToHex(aes.encrypt(configLine.getBytes()));
				}
				
				// aes static variable release
				aes = null;
				
				configLine = configKey[i] + getConfigSeparator() + configLine;
				
				// db_sec 저장
				if (configKey[i] == secLine) {
					aesSec = new LegacyAesCipher(KEY_BYTE, new String(StringUtil.getCryptKey(KEY_BYTE, secKey.getBytes(), new byte[KEY_BYTE])));
					configLine += "\n" + secName + getConfigSeparator() + StringUtil.byteArrayToHex(aesSec.encrypt(configEncryptionKey.getBytes()));
					
					// aesSec static variable release
					aesSec = null;
				}
				
				System.out.println(configLine);
			}
		}
		
		// A line that matches no key comes back unchanged.
		return configLine;		
	}
	
	// 현재 aes 키로 복호화되는 hex 값인지
	private static boolean isEncrypted(String value) {
		try {
			// A bad hex string or a decryption error both yield false.
			aes.decrypt(HexFormat.of().parseHex(value));
			return true;
		} catch (Exception e) {
			return false;
		}
	}
	
	public static void main(String[] args) {
		System.out.println(logLine);
		
		try {
			// With no argument, usage is printed and the program exits with -1 before the try's
			// finally runs.
			if (1 > args.length) {
				System.out.println(agentName + " 사용방법은 아래와 같습니다.");
				System.out.println("Usage : java -jar ./nuriencryption.jar ./nuri.conf");
				System.out.println(logLine);
				System.exit(-1);
			}

			clearConsole();
			
			configFile = args[0];

			System.out.println("");
			System.out.println(releaseVersion);
			System.out.println("");
			System.out.println(nuriName + " " + configFile + " 파일 일부 값의 암호화를 시작합니다.");
			System.out.println("");
			
			System.out.println(logLine);
			System.out.println("");
			System.out.print(configFile + " 암호화할 키 값을 입력해 주세요(입력시 키 값은 보이지 않습니다.) : ");
			
			console = System.console();
			// Input is not echoed; System.console() is null without a terminal, and the general
			// handler then reports the error.
			char[] pass = console.readPassword();
			cryptKey = new String(pass);

			System.out.println("");
			System.out.println(logLine);
		
			LineNumberReader rd = new LineNumberReader(new BufferedReader(new FileReader(new File(configFile))));
			String line;
			StringBuffer reFile = new StringBuffer();
			
			while ((line = rd.readLine()) != null) {
				line = configEncryptionValue(cryptKey, line);
				// Every line is rejoined with "\n", whatever the original line endings were, and
				// the output ends with a newline.
				reFile.append(line).append("\n");
			}
			// The reader is closed before the file is renamed.
			rd.close();

			// Org 파일백업
			String fileName = configFile + "." + dateFormat.format(new Date());
			// If the rename fails, an IOException stops the run before the new file is written, so
			// the original stays in place.
			FileUtil.renameFile(configFile, fileName);

			System.out.println(logLine);
			System.out.println("");
			System.out.println("기존 파일명을 " + configFile + " -> " + fileName + " 로 변경하였습니다.");
			
			// 변경
			FileUtil.makeFile(configFile, reFile.toString());
			
			System.out.println("");
			System.out.println(configFile + " 파일 일부 값의 암호화가 완료되었습니다.");
			System.out.println("");
			System.out.println(fileName + " 을 꼭 삭제하시고 사용하시기 바랍니다!!!");
		}
		catch (InvalidKeyException ike) {
			System.out.println("");
			// A key error prints setup steps and exits with code 1.
			System.out.println(nuriName + " 설치 폴더 아래 \\library\\JCE 폴더 아래의 jce_policy-XXX.zip");
			System.out.println("압축 파일을 풀어서 local_policy.jar, US_export_policy.jar 파일을");
			System.out.println("%JAVA_HOME%\\jre\\lib\\security 안에 복사하여 실행하셔야 합니다.");

			System.out.println("Exception : " + ike.toString());
			System.out.println("Exception Message : " + ike.getMessage());
			
			System.out.println("");
			System.out.println(logLine);
			System.exit(1);
		}
		catch (Exception e) {
			System.out.println("");
			System.out.println("에러가 발생하였습니다. 아래 기록을 확인해 주세요.");

			System.out.println("Exception : " + e.toString());
			System.out.println("Exception Message : " + e.getMessage());
			
			System.out.println("");
			System.out.println(logLine);
			System.exit(1);
		}
		finally {
			// System.exit in the catch blocks ends the JVM, so this runs only on normal
			// completion.
			System.out.println("");
			System.out.println(logLine);
		}
	}
}
