/*
 * Cancels breaking of any block that Utils.isChest reports as a registered loot chest, and tells
 * the breaker why with Vars.chestBreak.
 */
package me.fenvetor.customloot.listeners;

import me.fenvetor.customloot.utils.Utils;
import me.fenvetor.customloot.utils.Vars;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class ChestListener implements Listener {
	
	@EventHandler
	public void onChestBreak(BlockBreakEvent event) {
		if (Utils.isChest(event.getBlock().getLocation())) {
			event.setCancelled(true);
			event.getPlayer().sendMessage(Vars.chestBreak);
		}
	}

}
