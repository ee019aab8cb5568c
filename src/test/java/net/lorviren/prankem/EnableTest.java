/*
 * Checks start-up: the enable line built from plugin.yml, the bundled config.yml copied byte for
 * byte into the data folder, and every command registered. A config.yml whose version differs from
 * the plug-in's is replaced, with two warnings. One carrying the matching version is left as
 * written, and its values are used.
 */
package net.lorviren.prankem;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class EnableTest extends ServerRun {
	private static final String WARNINGS = "[WARNING] Configuration version incorrect!\n[WARNING] Generating new config.yml!\n";

	/**
	 * Reads config.yml from the classpath, which is the copy that enabling is expected to write
	 * out.
	 */
	private byte[] bundled() throws Exception {
		try (InputStream in = PrankEm.class.getResourceAsStream("/config.yml")) {
			return in.readAllBytes();
		}
	}

	@Test
	void enablesFromPluginYmlAndWritesTheBundledConfig() throws Exception {
		String printed = start("join Alice", "op Alice");
		// The version comes from plugin.yml; passing the output as the message shows all of it on
		// failure.
		assertTrue(printed.startsWith("PrankEm 1.2.3 enabled."), printed);
		assertArrayEquals(bundled(), Files.readAllBytes(config().toPath()));
		assertFalse(run("Alice /prankem", "Alice /pranks").contains("Unknown command"));
		for (String command : PrankEmTest.PRANKS) {
			assertFalse(run("Alice /" + command).contains("Unknown command"), command);
		}
	}

	@Test
	void versionCheckReplacesAnotherVersionAndKeepsThisOne() throws Exception {
		// The data folder does not exist before the first start, so it must be made before the
		// file can be written ahead of it.
		config().getParentFile().mkdirs();
		Files.writeString(config().toPath(), "version: 1.0\n");
		assertTrue(start().contains(WARNINGS));
		assertArrayEquals(bundled(), Files.readAllBytes(config().toPath()));

		String edited = "version: 1.2.3\nprefix: '&9Edited'\n";
		Files.writeString(config().toPath(), edited);
		assertFalse(start().contains("WARNING"));
		assertEquals(edited, Files.readString(config().toPath()));
		// Bob joins after start and is not op, so the kept prefix leads his refusal.
		assertTrue(run("join Bob", "Bob /pranks").startsWith("Bob joined\n[Bob] §9Edited"));
	}
}
