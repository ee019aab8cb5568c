/*
 * Runs every prank command as typed lines and matches the exact text each player sees, including
 * colour codes and spacing that differ between commands. Alice is opped and Bob holds no node
 * before each test; tests grant Bob single nodes or the wildcard where permission is checked.
 * Depending on the command, messages go to the target alone, to everyone in join order, or as a
 * kick that removes the player from the online list. EnableTest uses the PRANKS list to check that
 * each command is registered.
 */
package net.lorviren.prankem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PrankEmTest extends ServerRun {
	private static final String PREFIX = "§c§l[§ePrankEm§c§l]";
	/**
	 * EnableTest also loops over these to check that each is registered.
	 */
	static final String[] PRANKS = "fakeop fakedeop fakekick fakecrash fakejoin fakeleave fakepay faketake fakegive fakeban rocket slow fakechat poison blind fakemod fakeadmin".split(" ");

	/** One red line after the prefix: some commands put a space before the colour, some after, some none. */
	private static boolean prefixed(String printed, String player, String text) {
		// String.matches needs the whole string, so the output must be exactly one line. For
		// example, "[Bob] §c§l[§ePrankEm§c§l] §cYou do not have permission to run this command!\n"
		// passes through the optional space before §c.
		return printed.matches(Pattern.quote("[" + player + "] " + PREFIX) + " ?§c ?" + Pattern.quote(text) + "\n");
	}

	@BeforeEach
	void players() throws Exception {
		start("join Alice", "op Alice", "join Bob");
	}

	@Test
	void pranksListsThreePages() {
		String page1 = run("Alice /pranks");
		assertTrue(page1.startsWith("[Alice] §dPrankEm | Pranks | Page 1\n"), page1);
		// Eight lines, counting the title.
		assertEquals(8, page1.split("\n").length);
		// An explicit page 1 adds the real crash line, which the bare /pranks leaves off.
		assertEquals(page1 + "[Alice] §c/crash <player> §4[WARNING] §cREAL CLIENT CRASH\n", run("Alice /pranks 1"));
		assertTrue(run("Alice /pranks 2").endsWith("Page 2\n[Alice] §c------------------------------\n"
				+ "[Alice] §e/fakeban <player> §aFake bans the specified player.\n"
				+ "[Alice] §e/rocket <player> §aLaunches the specified player in the air.\n"
				+ "[Alice] §e/slow <player> §aSlows down the specified player.\n"
				+ "[Alice] §e/fakechat <player> <message> §aSends out a fake message from the specified player.\n"
				+ "[Alice] §e/poison <player> §aPoisons the specified player.\n"
				+ "[Alice] §e/blind <player> §aBlinds the specified player.\n"));
		assertTrue(run("Alice /pranks 3").contains("Page 3\n[Alice] §c------------------------------\n[Alice] §e/fakepay"));
		// There are three pages, so page 4 gives only the usage line.
		assertEquals("[Alice] /pranks <page>\n", run("Alice /pranks 4"));
	}

	@Test
	void fakeOpAndDeopTellTheTargetAlone() {
		// The fake op notice reaches Bob alone, and only Alice gets the confirmation.
		assertEquals("[Bob] §7§o[Server: Opped Bob]\n[Alice] " + PREFIX + "§a Successfully fake opped Bob!\n", run("Alice /fakeop Bob"));
		assertEquals("[Bob] §eYou are no longer op!\n[Alice] " + PREFIX + "§a Successfully fake deopped Bob!\n", run("Alice /fakedeop Bob"));
	}

	@Test
	void fakeKickAndCrashDisconnectWithTheConfiguredReason() {
		// A kick removes Bob from the online list, so he must join again before the crash.
		assertEquals("[Bob] kicked: Connection lost\n[Alice] " + PREFIX + " §aPlayer has been successfully kicked!\n", run("Alice /fakekick Bob"));
		assertEquals("Bob joined\n[Bob] kicked: Uh-oh! We have detected an error with your Internet Connection!\n[Alice] " + PREFIX
				+ " §aPlayer has been successfully crashed\n", run("join Bob", "Alice /fakecrash Bob"));
		// After the crash kick Bob is gone, so any lookup of him fails.
		assertTrue(run("Alice /fakeop Bob").contains("could not be found"));
	}

	@Test
	void fakeJoinAndLeaveGoToEveryoneForAnyName() {
		// Carl never joined, so the name is used as typed; the broadcast reaches Alice and then
		// Bob, in join order.
		assertEquals("[Alice] §eCarl has joined the game.\n[Bob] §eCarl has joined the game.\n", run("Alice /fakejoin Carl"));
		assertEquals("[Alice] §eCarl has left the game\n[Bob] §eCarl has left the game\n", run("Alice /fakeleave Carl"));
	}

	@Test
	void moneyPranksTellTheTargetAlone() {
		// Money pranks print nothing to the sender, only to the target.
		assertEquals("[Bob] §a$50 has been recieved from Alice\n", run("Alice /fakepay Bob 50"));
		assertEquals("[Bob] §a$50 has been taken from your account.\n", run("Alice /faketake Bob 50"));
		assertEquals("[Bob] §a$50 has been added to your account.\n", run("Alice /fakegive Bob 50"));
	}

	@Test
	void fakeBanAnnouncesAndDisconnects() {
		// The kick reason spans two lines, and the confirmation carries no prefix.
		assertEquals("[Alice] §cBob has been banned by Alice\n[Bob] §cBob has been banned by Alice\n"
				+ "[Bob] kicked: §4Banned:§f\nThe Ban Hammer has spoken!\n[Alice] §aPlayer has successfully been fake banned.\n", run("Alice /fakeban Bob"));
	}

	@Test
	void rocketLaunchesAlongTheLookDirectionAndUp() {
		// Bob looks at yaw 0 and pitch 0, so Location.getDirection gives (0, 0, 1). The first
		// velocity is that times 3, and a second one keeps x and z with y set to 1.
		assertEquals("[Alice] " + PREFIX + "§a Successfully launched Bob!\n[Bob] velocity (0.0, 0.0, 3.0)\n[Bob] velocity (0.0, 1.0, 3.0)\n", run("Alice /rocket Bob"));
	}

	@Test
	void slowPoisonAndBlindGiveTheirEffects() {
		// 1200 ticks is one minute at 20 ticks a second; poison and blindness below last 600
		// ticks, half that.
		assertEquals("[Bob] effect SLOW for 1200 ticks at amplifier 12\n[Alice] " + PREFIX + " §aSuccessfully slowed down Bob!\n", run("Alice /slow Bob"));
		assertEquals("[Bob] effect POISON for 600 ticks at amplifier 10\n[Alice] " + PREFIX + "§aSuccessfully poisoned Bob!\n", run("Alice /poison Bob"));
		assertEquals("[Bob] effect BLINDNESS for 600 ticks at amplifier 10\n[Alice] " + PREFIX + "§a Successfully blinded Bob!\n", run("Alice /blind Bob"));
	}

	@Test
	void fakeChatSpeaksAsTheTargetButRunsNoCommand() {
		// The line reaches everyone as Bob's own chat, with no prefix or confirmation.
		assertEquals("[Alice] <Bob> some words\n[Bob] <Bob> some words\n", run("Alice /fakechat Bob some words"));
		Bukkit.getServer().getPlayer("Bob").permissions.add("prankem.fakechat");
		// Player.chat runs text that starts with '/' as that player's command, so passing this
		// message on would make Alice kick Bob; the usage is expected instead.
		assertTrue(prefixed(run("Bob /fakechat Alice /fakekick Bob"), "Bob", "Correct usage: /fakechat <player> <message>"));
	}

	@Test
	void fakeModAndAdminAreBroadcast() {
		// The promotion goes to everyone, then only Alice is told it worked.
		assertEquals("[Alice] §aBob §chas been promoted to §8[§5Moderator§8]\n[Bob] §aBob §chas been promoted to §8[§5Moderator§8]\n[Alice] "
				+ PREFIX + " §aSuccessfully fake promoted user to Mod!\n", run("Alice /fakemod Bob"));
		assertEquals("[Alice] §aBob §chas been promoted to §4[§cAdmin§4]\n[Bob] §aBob §chas been promoted to §4[§cAdmin§4]\n[Alice] "
				+ PREFIX + " §aSuccessfully fake promoted user to Admin!\n", run("Alice /fakeadmin Bob"));
	}

	@Test
	void eachNeedsItsNodeOrTheWildcard() {
		for (String command : PRANKS) {
			// The arguments are valid for every prank, so the missing node is the only cause of
			// the refusal.
			assertTrue(prefixed(run("Bob /" + command + " Alice 5"), "Bob", "You do not have permission to run this command!"), command);
		}
		// Listing the pranks needs a node too.
		assertTrue(run("Bob /pranks").contains("You do not have permission"));
		Bukkit.getServer().getPlayer("Bob").permissions.add("prankem.fakeop");
		// The fakeop node opens fakeop alone, as the slow check right after shows.
		assertTrue(run("Bob /fakeop Alice").contains("Successfully fake opped"));
		assertTrue(run("Bob /slow Alice").contains("You do not have permission"));
		Bukkit.getServer().getPlayer("Bob").permissions.add("prankem.*");
		// The wildcard opens a prank that has no node of its own granted.
		assertTrue(run("Bob /slow Alice").contains("Successfully slowed down"));
	}

	@Test
	void missingArgumentsAndUnknownPlayers() {
		for (String command : PRANKS) {
			String printed = run("Alice /" + command);
			// With no arguments, each command's usage names at least the player.
			assertTrue(printed.matches("\\[Alice\\] .*Correct usage: /" + command + " <player>.*\n"), printed);
			// These two take any name, so there is no online player to miss.
			if (!command.equals("fakejoin") && !command.equals("fakeleave")) {
				// The trailing 5 fills the amount for the money pranks, so they reach the lookup;
				// 'Nobody' is not a prefix of Alice or Bob, so Server.getPlayer finds no one.
				assertTrue(prefixed(run("Alice /" + command + " Nobody 5"), "Alice", "The player 'Nobody' could not be found."), command);
			}
		}
		for (String command : "fakepay faketake fakegive fakechat".split(" ")) {
			// Given only a player, the commands that need a second argument name it in their
			// usage.
			assertTrue(run("Alice /" + command + " Bob").contains("Correct usage: /" + command + " <player> <"), command);
		}
	}

	@Test
	void promotionsAndBansFollowTheirSwitches() throws Exception {
		// Keys left out of this file, the prefix among them, fall back to the bundled defaults.
		Files.writeString(config().toPath(), "ban-announcement-used: false\nglobal-mod-promotion: false\nglobal-admin-promotion: false\n");
		run("Alice /prankem reload");
		// With the announcement switched off, the fake ban prints nothing at all: no announcement,
		// no kick and no confirmation.
		assertEquals("", run("Alice /fakeban Bob"));
		// With the global switch off, the promotion reaches Bob alone.
		assertTrue(run("Alice /fakemod Bob").startsWith("[Bob] §aBob §chas been promoted to §8[§5Moderator§8]\n[Alice] "));
		assertTrue(run("Alice /fakeadmin Bob").startsWith("[Bob] §aBob §chas been promoted to §4[§cAdmin§4]\n[Alice] "));
	}

	@Test
	void theConsoleIsNotAPlayer() {
		// The text lacks the [Console] tag that the console's sendMessage adds, so it is not sent
		// through that method.
		assertEquals("You are not a player!\n", run("/fakeop Bob"));
	}
}
