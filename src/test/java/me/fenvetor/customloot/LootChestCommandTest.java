/*
 * Drives the /lootchest command through typed lines and checks the replies, the saved
 * lootchestLocations.yml and the entity listing. Each test builds its own TypedServer, which
 * empties plugins/CustomMobLoot first, so no test sees another's chests. type returns only what
 * was printed since its previous call, so each assertion sees the output of its own lines alone.
 * ZOMBIE_CHEST begins with op, so later commands in the same test run with that permission.
 */
package me.fenvetor.customloot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class LootChestCommandTest {

	/**
	 * Each array is typed in one call: a chest line with its items, a look line at the same block,
	 * then the set command. CAVE_SPIDER_CHEST has no op line, so it only works after an op line
	 * earlier in the same test.
	 */
	private static final String[] ZOMBIE_CHEST = { "op", "chest 1 64 1 DIAMOND:2", "look 1 64 1", "/lootchest set zombie" };
	private static final String[] CAVE_SPIDER_CHEST = { "chest 2 64 1 BONE:1", "look 2 64 1", "/lootchest set cave_spider" };
	/**
	 * LIST is the header that starts every listing reply; NONE is the whole reply when no chest
	 * exists.
	 */
	private static final String LIST = "to Steve: >>Existing Lootchests: \n";
	private static final String NONE = LIST + "to Steve: You haven't set a Lootchest yet.\n";

	@Test
	void setMakesTheFacedChestALootChest() throws Exception {
		TypedServer s = new TypedServer();
		// The player faces no chest here, so the unknown entity name is checked before the faced
		// block; the reply shows the name upper-cased.
		assertEquals("to Steve: The Entity DRAGONFLY does not exist!\n", s.type("op", "/lootchest set dragonfly"));
		assertEquals("to Steve: You have to be facing a chest!\n", s.type("/lootchest set zombie"));
		assertEquals("to Steve: Lootchest successfully created!\n", s.type(ZOMBIE_CHEST));
		// Saved under the mob's name plus LootChest, as the world name and the block's corner
		// coordinates.
		assertEquals("ZombieLootChest:\n  location: world,1.0,64.0,1.0\n", s.file("lootchestLocations.yml"));
		// The name plate is an invisible armor stand at the block centre, one block up: block 1 64
		// 1 gives 1.5 65.0 1.5.
		assertTrue(s.type("entities").contains("ARMOR_STAND >LC: Zombie< at 1.5 65.0 1.5, invisible\n"));
		// Facing a block that is already a lootchest refuses the set, whatever mob is named.
		assertEquals("to Steve: This is already a existing Lootchest!\n", s.type("/lootchest set skeleton"));
		// A mob that already has a chest is refused even when the new chest is at a different
		// block.
		assertEquals("to Steve: Zombie lootchest already exists, remove old one first!\n",
				s.type("chest 2 64 1", "look 2 64 1", "/lootchest set zombie"));
	}

	@Test
	void listShowsTheLootChestsAcrossRestarts() throws Exception {
		TypedServer s = new TypedServer();
		assertEquals(NONE, s.type("op", "/lootchest list"));
		s.type(ZOMBIE_CHEST);
		// The listing ends with an empty line.
		assertEquals(LIST + "to Steve: Zombie\n\n", s.type("/lootchest list"));
		s.restart();
		// The chest is still listed after the restart, so it is read back from the saved file; op
		// is typed again on the new server.
		assertEquals(LIST + "to Steve: Zombie\n\n", s.type("op", "/lootchest list"));
	}

	@Test
	void tpPutsThePlayerOnTopOfTheChest() throws Exception {
		TypedServer s = new TypedServer();
		s.type(ZOMBIE_CHEST);
		// tp lands on the same spot as the name plate, the block centre one block up.
		assertTrue(s.type("/lootchest tp zombie").startsWith("Steve stands at 1.5 65.0 1.5\n"));
		s.type(CAVE_SPIDER_CHEST);
		assertTrue(s.type("/lootchest tp cave_spider").startsWith("Steve stands at 2.5 65.0 1.5\n"));
		// An unknown name gives not found followed by the list of existing chests.
		assertTrue(s.type("/lootchest tp creeper").startsWith("to Steve: Lootchest not found.\n" + LIST + "to Steve: Zombie"));
	}

	@Test
	void editOpensTheChestFromAnywhere() throws Exception {
		TypedServer s = new TypedServer();
		s.type(ZOMBIE_CHEST);
		// The player looks elsewhere first, so edit finds the chest by name, not by the faced
		// block.
		assertTrue(s.type("look 9 64 9", "/lootchest edit zombie").startsWith("Steve opened an inventory: [DIAMOND:2]\n"));
		s.type(CAVE_SPIDER_CHEST);
		assertTrue(s.type("/lootchest edit cave_spider").startsWith("Steve opened an inventory: [BONE:1]\n"));
		assertTrue(s.type("/lootchest edit creeper").startsWith("to Steve: Lootchest not found.\n" + LIST + "to Steve: Zombie"));
	}

	@Test
	void removeTakesAwayOneLootChest() throws Exception {
		TypedServer s = new TypedServer();
		s.type(ZOMBIE_CHEST);
		// Removal clears the saved entry, which leaves an empty map written as {}, the listing and
		// the armor stand; a second remove of the same name is refused.
		assertEquals("to Steve: Lootchest successfully removed!\n", s.type("/lootchest remove zombie"));
		assertEquals("{}\n", s.file("lootchestLocations.yml"));
		assertEquals(NONE, s.type("/lootchest list"));
		assertFalse(s.type("entities").contains("ARMOR_STAND"));
		assertEquals("to Steve: Lootchest does not exist!\n", s.type("/lootchest remove zombie"));
		// Removing a chest that was not the first one made also takes its armor stand.
		s.type(CAVE_SPIDER_CHEST);
		assertEquals("to Steve: Lootchest successfully removed!\n", s.type("/lootchest remove cave_spider"));
		assertFalse(s.type("entities").contains("ARMOR_STAND"));
	}

	@Test
	void removeAllTakesAwayEveryLootChest() throws Exception {
		TypedServer s = new TypedServer();
		s.type(ZOMBIE_CHEST);
		s.type("chest 2 64 1", "look 2 64 1", "/lootchest set skeleton");
		// all removes both chests, their saved entries and their armor stands.
		assertEquals("to Steve: All existing Lootchests removed!\n", s.type("/lootchest remove all"));
		assertEquals("{}\n", s.file("lootchestLocations.yml"));
		assertEquals(NONE, s.type("/lootchest list"));
		assertFalse(s.type("entities").contains("ARMOR_STAND"));
	}

	@Test
	void helpPageConsoleAndPermissionRefusals() throws Exception {
		TypedServer s = new TypedServer();
		String help = s.type("/lootchest");
		// help is passed as the failure message so a mismatch shows the page.
		assertTrue(help.contains("lootchest Helppage") && help.contains("/lootchest list  -  Lists all existing lootchests"), help);
		// The alias /lc and /loot set print the same page as plain /lootchest.
		assertEquals(help, s.type("/lc"));
		assertEquals(help, s.type("/loot set"));
		// A line without a slash comes from the console, which is refused.
		assertEquals("to CONSOLE: Ingame command only!\n", s.type("lootchest list"));
		// No op line was typed in this test, so each subcommand gets the same permission refusal.
		for (String command : new String[] { "list", "set zombie", "remove zombie", "tp zombie" })
			assertEquals("to Steve: You are lacking the permissions to do this!\n", s.type("/lootchest " + command));
	}

	@Test
	void lootChestsCannotBeBroken() throws Exception {
		TypedServer s = new TypedServer();
		s.type(ZOMBIE_CHEST);
		// Breaking a lootchest is cancelled with a warning, while an ordinary chest at 2 64 1
		// breaks.
		assertEquals("to Steve: Careful, you do not want to break a Lootchest!\nBreaking cancelled\n", s.type("break 1 64 1"));
		assertEquals("Block broken\n", s.type("chest 2 64 1", "break 2 64 1"));
	}
}
