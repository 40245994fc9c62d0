/*
 * Drives the plug-in end to end through StandInServer. run writes a world file, types each line
 * and returns everything sent back as one UTF-8 string. Each test compares that text, or one line
 * of it, with the expected message.
 */
package entity_scanner;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import server.StandInServer;

/** Each test loads the plug-in in the stand-in server, types commands and reads what came back. */
class EntityScannerTest {
	@TempDir
	Path dir;

	/**
	 * The first line must be the player, because the server makes its first entity the sender of
	 * commands that start with a slash.
	 */
	static final String WORLD = "PLAYER 0.5 64 0.5 20 20\n"
			+ "ZOMBIE -3.7 66 4.3 14 20\n"
			+ "ARROW 1 65 1 1 1\n"
			+ "COW 13 64 0 10 10\n"
			+ "SHEEP 90 64 0 8 8\n"
			+ "PIG 150 64 0 10 10\n";

	String run(String world, String... lines) throws Exception {
		Path file = Files.write(dir.resolve("world.txt"), world.getBytes(StandardCharsets.UTF_8));
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		StandInServer server = new StandInServer(file, new PrintStream(bytes, true, "UTF-8"));
		for (String line : lines) {
			server.type(line);
		}
		// stop runs before the bytes are read, so anything onDisable sends is included.
		server.stop();
		return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
	}

	@Test
	void mobsNearMeCountsTheBoxAndListsEachMob() throws Exception {
		// The zombie is off by 4.2, 2 and 3.8 and the arrow by 0.5, 1 and 0.5, so both fall inside
		// the box of 10. COW, at 12.5, does not. The arrow is counted but gets no line.
		// sqrt(36.08) is about 6, and x -3.7 floors to -4.
		assertEquals("There are: 2 mobs around you.\n"
				+ "§9Entity: §4Zombie§R §a70%§R §d-4:66:4.3 §3You are 6 blocks away.\n",
				run(WORLD, "/mobsnearme 10"));
	}

	@Test
	void mobColorCodeSendsTheLegend() throws Exception {
		assertEquals("§bFriendly mobs, §2Indifferent mobs, §4Hostile mobs, §4§LHostile Boss, §5§nPlayer\n",
				run(WORLD, "/mobcolorcode"));
	}

	@Test
	void mobHelpSendsTheUsage() throws Exception {
		assertEquals("Usage /mobsnearme <value> \n OutPut: <mobname><healthleft><location><distance from you>\n",
				run(WORLD, "/mobhelp"));
	}

	@Test
	void mobsNearMeNeedsAPlayerAndASize() throws Exception {
		// Without a leading slash, the console sends the command.
		assertEquals("This command can only be run by a player.\n", run(WORLD, "mobsnearme 10"));
		assertEquals("§9§L§n§oMake sure you provide a size!!!\n", run(WORLD, "/mobsnearme"));
	}

	@Test
	void sizeAbove1000OrNotANumberFallsBackTo100AndAFractionIsCut() throws Exception {
		assertEquals("There are: 4 mobs around you.", run(WORLD, "/mobsnearme 5000").split("\n")[0]);
		assertEquals("There are: 4 mobs around you.", run(WORLD, "/mobsnearme abc").split("\n")[0]);
		// 12.9 is cut to 12, which still leaves COW at 12.5 outside. 5000 and abc use 100, which
		// adds COW and SHEEP (89.5) but not PIG (149.5).
		assertEquals("There are: 2 mobs around you.", run(WORLD, "/mobsnearme 12.9").split("\n")[0]);
	}

	@Test
	void healthFallsInItsBand() throws Exception {
		double[] health = { 19, 16, 12, 9, 6, 2, 22, -1 };
		// Health is over a max of 20: 19 gives 95% and 22 gives 110%, while -1 shows no
		// percentage.
		String[] shown = { "§R §295%", "§R §a80%", "§R §e60%", "§R §645%", "§R §c30%", "§R §410%", "§R §2110%", "§R" };
		StringBuilder world = new StringBuilder("PLAYER 0 64 0 20 20\n");
		for (double h : health) {
			world.append("ZOMBIE 1 64 1 ").append(h).append(" 20\n");
		}
		// Every zombie is sqrt(2), about 1.4, away. lines[0] is the count, so zombie i is lines[i
		// + 1].
		String[] lines = run(world.toString(), "/mobsnearme 5").split("\n");
		for (int i = 0; i < shown.length; i++) {
			assertEquals("§9Entity: §4Zombie" + shown[i] + "§R §d1:64:1 §3You are 1.4 blocks away.", lines[i + 1]);
		}
	}
}
