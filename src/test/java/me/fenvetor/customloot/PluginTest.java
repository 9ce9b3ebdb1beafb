/*
 * Checks that the plugin enables on a fresh server, creates its three data files, and logs
 * Disabled then Enabled across a restart.
 */
package me.fenvetor.customloot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

class PluginTest {

	@Test
	void enablesFromPluginYmlAnswersAndDisables() throws Exception {
		TypedServer s = new TypedServer();
		assertEquals("to Steve: >>Existing Lootchests: \nto Steve: You haven't set a Lootchest yet.\n",
				s.type("op", "/lootchest list"));
		for (String name : new String[] { "lootchestLocations.yml", "lootChances.yml", "playerChestLocations.yml" })
			assertTrue(new File("plugins/CustomMobLoot", name).isFile(), name);
		// restart returns the console lines from stopping and enabling again.
		assertEquals("to CONSOLE: [CustomMobLoot] Disabled!\nto CONSOLE: [CustomMobLoot] Enabled!\n", s.restart());
	}
}
