/*
 * Drives the /prankem command through typed lines and checks the exact text each player is sent.
 * Each test starts with Alice opped, so she holds every node, and Bob with none. run returns only
 * what was printed since its previous call, so each assertion sees just the commands it typed. The
 * configured prefix leads both replies and refusals, and a reload must write config.yml again when
 * it has been deleted.
 */
package net.lorviren.prankem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CommandsTest extends ServerRun {
	/**
	 * Its first line lacks the player tag, which callers prepend; the § codes are colour codes
	 * exactly as sent.
	 */
	private static final String BANNER = "§9PrankEm | By Hollowfen\n[Alice] §c------------------------------\n";
	private static final String REFUSED = "[Bob] §c§l[§ePrankEm§c§l] §cYou do not have permission to run this command!\n";

	@BeforeEach
	void players() throws Exception {
		start("join Alice", "op Alice", "join Bob");
	}

	@Test
	void prankemShowsTheAuthor() {
		assertEquals("[Alice] " + BANNER + "[Alice] §eType §c/prankem help §efor a list of commands!\n", run("Alice /prankem"));
	}

	@Test
	void helpListsTheCommands() {
		assertEquals("[Alice] " + BANNER
				+ "[Alice] §e/prankem §aDisplays Author and Version of PrankEm.\n"
				+ "[Alice] §e/prankem help §aDisplays this menu of all commands.\n"
				+ "[Alice] §e/pranks <page> §aShows all the pranks\n", run("Alice /prankem help"));
	}

	@Test
	void reloadReadsTheFileAgainAndRestoresADeletedOne() throws Exception {
		Files.writeString(config().toPath(), "prefix: '&9Edited'\n");
		// The '&9' in the file becomes the §9 colour code, which shows that the reload read the
		// edited prefix.
		assertEquals("[Alice] §9Edited §aConfiguration has been reloaded!\n", run("Alice /prankem reload"));
		// The refusal takes the reloaded prefix too.
		assertEquals("[Bob] §9Edited §cYou do not have permission to run this command!\n", run("Bob /prankem"));
		Files.delete(config().toPath());
		// With no file, the bundled prefix comes back, and the next line checks that the file was
		// written again.
		assertEquals("[Alice] §c§l[§ePrankEm§c§l] §aConfiguration has been reloaded!\n", run("Alice /prankem reload"));
		assertTrue(config().exists());
	}

	@Test
	void eachNeedsItsNodeOrTheWildcard() {
		assertEquals(REFUSED + REFUSED + REFUSED, run("Bob /prankem", "Bob /prankem help", "Bob /prankem reload"));
		// The help node opens only help: the bare /prankem still refuses Bob.
		Bukkit.getServer().getPlayer("Bob").permissions.add("prankem.help");
		assertTrue(run("Bob /prankem help").contains("/pranks <page>"));
		assertEquals(REFUSED, run("Bob /prankem"));
		// Bob is not op, and Player.hasPermission matches exact nodes only, so the wildcard
		// working here rests on the command's own check.
		Bukkit.getServer().getPlayer("Bob").permissions.add("prankem.*");
		assertTrue(run("Bob /prankem").contains("/prankem help"));
	}

	@Test
	void anUnknownWordGetsTheUsageAndTheConsoleNothing() {
		// An unknown word gets the command's usage, with no prefix or colour.
		assertEquals("[Alice] /prankem [help|reload]\n", run("Alice /prankem foo"));
		// The console gets no output at all, not even the [Console] tag.
		assertEquals("", run("/prankem", "/prankem help", "/prankem foo"));
	}
}
