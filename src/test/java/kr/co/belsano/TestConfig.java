package kr.co.belsano;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import kr.co.belsano.config.AppConfig;

/**
 * Test helper: loads the sample config (agent.conf) with the given lines added after it
 * (a later line wins), for MARIADB or POSTGRESQL.
 */
public class TestConfig {

	public static String write(String dbType, String... lines) throws Exception {
		StringBuilder sb = new StringBuilder(Files.readString(Path.of("agent.conf"))).append('\n');
		if (dbType.equals("POSTGRESQL")) {
			sb.append("db_type=POSTGRESQL\ndb_driver=org.postgresql.Driver\ndb_url=jdbc:postgresql://localhost:5432/agent_test\n");
		}
		for (String line : lines) {
			sb.append(line).append('\n');
		}
		File file = File.createTempFile("agent", ".conf");
		file.deleteOnExit();
		Files.writeString(file.toPath(), sb.toString());
		return file.getPath();
	}

	public static void load(String dbType, String... lines) throws Exception {
		AppConfig.load(write(dbType, lines));
	}
}
