/*
 * Plugin entry point: on enable it stores itself as the shared instance, then registers the
 * chest-break and combat listeners and the lootchest command executor.
 */
package me.fenvetor.customloot.core;

import me.fenvetor.customloot.commands.LootChestCommand;
import me.fenvetor.customloot.listeners.ChestListener;
import me.fenvetor.customloot.listeners.CombatListener;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class CMLCore extends JavaPlugin {
	
	public static CMLCore instance;
	
	public void onEnable() {
		// Set first, so code built during registration can already reach the plugin through
		// getInstance.
		instance = this;
		
		registerListeners();
		registerCommands();
		
		getServer().getConsoleSender().sendMessage("[CustomMobLoot] Enabled!");
	}

	public void onDisable() {
		getServer().getConsoleSender().sendMessage("[CustomMobLoot] Disabled!");
	}
	
	public static CMLCore getInstance() {
		return instance;
	}
	
	public void registerListeners() {
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new CombatListener(), this);
		pm.registerEvents(new ChestListener(), this);
	}
	
	public void registerCommands() {
		// getCommand returns null unless lootchest is declared in the plugin descriptor.
		getCommand("lootchest").setExecutor(new LootChestCommand());
	}
	
}
