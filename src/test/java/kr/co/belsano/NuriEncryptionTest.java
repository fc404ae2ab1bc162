/*
 * Checks that config lines encrypted with NuriEncryption's private configEncryptionValue load back
 * through AppConfig to the same database URL, user, password and sms_pwd value. A plain config is
 * loaded first to capture the expected values. Each line is then encrypted with the key "secret
 * key" and checked to be unchanged by a second pass. The result is written to a temporary file and
 * loaded again.
 */
package kr.co.belsano;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import kr.co.belsano.config.AppConfig;

class NuriEncryptionTest {

	@Test
	void encryptedConfigLoadsBackToTheOriginalValues() throws Exception {
		// a plain value as long as an encrypted one
		String longPassword = "sms_pwd=abcdefghijklmnopqrstuvwxyz123456";
		Path plain = Path.of(TestConfig.write("MARIADB", longPassword));
		AppConfig.load(plain.toString());
		String url = AppConfig.getDbUrl(), user = AppConfig.getDbUser(), password = AppConfig.getDbPassword();

		// The method is private and is invoked with a null target, so it is static;
		// getDeclaredMethod finds it by its two String parameters.
		Method encrypt = NuriEncryption.class.getDeclaredMethod("configEncryptionValue", String.class, String.class);
		encrypt.setAccessible(true);
		StringBuilder sb = new StringBuilder();
		for (String line : Files.readAllLines(plain)) {
			// a second pass leaves encrypted values alone
			String once = (String) encrypt.invoke(null, "secret key", line);
			// One input line can come back as several lines, so only the first is compared; it
			// must be a fixed point of a second encryption.
			assertEquals(once.split("\n")[0], ((String) encrypt.invoke(null, "secret key", once.split("\n")[0])).split("\n")[0]);
			sb.append(once).append('\n');
		}
		Path encrypted = Files.writeString(Files.createTempFile("agent", ".conf"), sb.toString());
		assertNotEquals(-1, sb.indexOf("db_sec="));
		// The trailing newline makes this match only a whole plain db_password line.
		assertEquals(-1, sb.indexOf("db_password=" + password + "\n"));
		assertEquals(-1, sb.indexOf(longPassword));

		AppConfig.load(encrypted.toString());
		assertEquals(url, AppConfig.getDbUrl());
		assertEquals(user, AppConfig.getDbUser());
		assertEquals(password, AppConfig.getDbPassword());
		// substring(8) drops the eight-character prefix "sms_pwd=" so only the value is compared.
		assertEquals(longPassword.substring(8), AppConfig.get("sms_pwd", ""));
		Files.delete(encrypted);
	}
}
