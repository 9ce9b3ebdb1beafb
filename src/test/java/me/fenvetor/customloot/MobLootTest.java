/*
 * Checks what killed mobs drop once a lootchest is set, by typing kill lines that name the mob and
 * its own drops and reading the printed Drops list. Also covers the settings read from
 * lootChances.yml and the blocking of right-clicks on armor stands.
 */
package me.fenvetor.customloot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class MobLootTest {

	@Test
	void killedMobDropsStacksDrawnFromItsLootChest() throws Exception {
		TypedServer s = new TypedServer();
		s.type("op", "chest 1 64 1 DIAMOND:2 BONE:5", "look 1 64 1", "/lootchest set zombie");
		StringBuilder drops = new StringBuilder();
		// Thirty kills with the default chances: each list may hold only copies of the chest's two
		// stacks, never the mob's own rotten flesh, and may be empty.
		for (int i = 0; i < 30; i++)
			drops.append(s.type("kill ZOMBIE ROTTEN_FLESH:1"));
		assertTrue(drops.toString().matches("(Drops: \\[((DIAMOND:2|BONE:5)(, |(?=\\])))*\\]\n){30}"), drops.toString());
		// At least one of the thirty kills must drop a stack.
		assertTrue(drops.toString().matches("(?s).*(DIAMOND|BONE).*"), drops.toString());
		// Drawing loot leaves the chest's contents unchanged.
		assertTrue(s.type("/lootchest edit zombie").startsWith("Steve opened an inventory: [DIAMOND:2, BONE:5]\n"));
	}

	@Test
	void mobsWithoutLootChestOrPlayerKillerKeepTheirDrops() throws Exception {
		TypedServer s = new TypedServer();
		s.type("op", "chest 1 64 1 DIAMOND:2", "look 1 64 1", "/lootchest set zombie");
		// A mob type with no lootchest keeps its own drops.
		assertEquals("Drops: [BONE:1]\n", s.type("kill SKELETON BONE:1"));
		List<ItemStack> own = new ArrayList<ItemStack>();
		own.add(new ItemStack(Material.ROTTEN_FLESH, 1));
		// Called directly with a null killer, a zombie keeps its own drops even though it has a
		// chest.
		assertEquals("[ROTTEN_FLESH:1]", s.server.kill(EntityType.ZOMBIE, null, own).toString());
	}

	@Test
	void lootChancesFileDrivesTheDrawCount() throws Exception {
		TypedServer s = new TypedServer();
		// These defaults are written on the first enable.
		assertEquals("DropsOnDeathChance: 50\nDropAmountTries: 3\n", s.file("lootChances.yml"));
		s.type("op", "chest 1 64 1 ARROW:3", "look 1 64 1", "/lootchest set cave_spider");
		// Chance 100 with 2 tries, read on restart, gives exactly two drawn stacks.
		s.write("lootChances.yml", "DropsOnDeathChance: 100\nDropAmountTries: 2\n");
		s.restart();
		assertEquals("Drops: [ARROW:3, ARROW:3]\n", s.type("chest 1 64 1 ARROW:3", "kill CAVE_SPIDER STRING:1"));
		s.write("lootChances.yml", "DropsOnDeathChance: 0\nDropAmountTries: 2\n");
		s.restart();
		// Chance 0 drops nothing, not even the mob's own string.
		assertEquals("Drops: []\n", s.type("chest 1 64 1 ARROW:3", "kill CAVE_SPIDER STRING:1"));
	}

	@Test
	void rightClicksOnArmorStandsAreBlocked() throws Exception {
		TypedServer s = new TypedServer();
		assertEquals("Interaction cancelled\n", s.type("interact ARMOR_STAND"));
		assertEquals("Interaction went through\n", s.type("interact ZOMBIE"));
	}
}
