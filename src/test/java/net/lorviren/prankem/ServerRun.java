package net.lorviren.prankem;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Host;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Starts the stand-in server with the plug-in, as its main does, and gives back what it printed. */
abstract class ServerRun {
	private static final PrintStream STDOUT = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	@TempDir
	File plugins;
	Host host;

	@BeforeEach
	void captureOutput() {
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
	}

	@AfterEach
	void restoreOutput() {
		System.setOut(STDOUT);
	}

	File config() {
		return new File(plugins, "PrankEm/config.yml");
	}

	String start(String... lines) throws Exception {
		host = new Host(plugins);
		return run(lines);
	}

	/** Types the lines and returns all printed since the last call. */
	String run(String... lines) {
		for (String line : lines) {
			host.type(line);
		}
		String printed = out.toString(StandardCharsets.UTF_8);
		out.reset();
		return printed;
	}
}
