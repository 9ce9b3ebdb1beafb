/*
 * Holds three static FileManager instances, each loading its own YAML file under plugins/ when
 * this class is first initialised.
 */
package me.fenvetor.customloot.utils;

public class Database {

	
	static public FileManager lootChestLocations = new FileManager("CustomMobLoot/lootchestLocations.yml");
	static public FileManager lootChances = new FileManager("CustomMobLoot/lootChances.yml");
	static public FileManager playerChests = new FileManager("CustomMobLoot/playerChestLocations.yml");
}
