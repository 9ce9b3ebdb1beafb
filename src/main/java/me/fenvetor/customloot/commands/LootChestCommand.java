/*
 * Handles the lootchest command for players: it registers the chest a player is looking at as the
 * loot source for a mob type, removes one or all of them, teleports to or opens one, and lists
 * them. Registered chests live in Database.lootChestLocations under keys of the form
 * <Name>LootChest with a .location child. existingChests mirrors those names in memory, so every
 * change must update both. Each chest also gets an invisible marker armor stand labelled with the
 * mob name.
 */
package me.fenvetor.customloot.commands;

import java.util.ArrayList;
import java.util.List;

import me.fenvetor.customloot.utils.Database;
import me.fenvetor.customloot.utils.Utils;
import me.fenvetor.customloot.utils.Vars;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class LootChestCommand implements CommandExecutor, Listener {
	
	/**
	 * Built once per instance and shown whenever the argument count or subcommand is not
	 * recognized.
	 */
	private final String[] helpPage = Utils.helpPage("lootchest",
			"set <mobname>", "Sets the specified lootchest",
			"remove <mobname;all>", "Removes the specified chests",
			"tp <mobname>", "Teleports you to the specified chest",
			"edit <mobname>", "Edit any chest from anywhere",
			"list", "Lists all existing lootchests",
			"aliases", "Aliases: 'lc' , 'loot' ");


	
	/**
	 * Mob names without the LootChest suffix, loaded once in the constructor and then kept in step
	 * by createChest and destroyChest; sendList reads only this list, never the database.
	 */
	private List<String> existingChests = new ArrayList<String>();
	
	public LootChestCommand() {
		// strip the trailing "LootChest" (9 chars) from each key to get the mob name
		for (String s : Database.lootChestLocations.getKeys(""))
			existingChests.add(s.substring(0, s.length() - 9));
		
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("lootchest")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage("Ingame command only!");
				return true;
			}
			Player p = (Player) sender;
			if (args.length == 1) {
				if (args[0].equalsIgnoreCase("list")) {
					if (p.hasPermission("lootchest.list"))
						sendList(p);
					else
						Utils.msg(p, Vars.noPerms);
				} else p.sendMessage(helpPage);
			} else if (args.length == 2) {
				if (args[0].equalsIgnoreCase("set")) {
					if (p.hasPermission("lootchest.set"))
						createChest(p, args);
					else
						Utils.msg(p, Vars.noPerms);
				} else if (args[0].equalsIgnoreCase("remove")) {
					if (p.hasPermission("lootchest.remove"))
						destroyChest(p, args);
					else
						Utils.msg(p, Vars.noPerms);
				} else if (args[0].equalsIgnoreCase("tp")) {
					if (p.hasPermission("lootchest.tp"))
						teleportToChest(p, args);
					else
						Utils.msg(p, Vars.noPerms);
				} else if (args[0].equalsIgnoreCase("edit")) {
					if (p.hasPermission("lootchest.edit"))
						remoteEditChest(p, args);
					else
						Utils.msg(p, Vars.noPerms);
				} else p.sendMessage(helpPage);
			} else p.sendMessage(helpPage);
		}
		return true;
	}

	/**
	 * Matches the argument against stored keys ignoring case, so 'zombie' finds ZombieLootChest.
	 * It then opens the chest block's live inventory, so edits change that mob's loot pool
	 * directly. The cast requires the stored block to still be a chest; with no match the known
	 * chests are listed.
	 */
	private void remoteEditChest(Player p, String[] args) {
		// 'cave_spider' finds CaveSpiderLootChest, as set joins two-part names
		String[] split = args[1].split("_");
		String name = split.length == 2 ? split[0]+split[1] : args[1];
		for (String s : Database.lootChestLocations.getKeys("")) {
			if (s.equalsIgnoreCase(name+"lootchest")) {
				Location chestLoc = Database.lootChestLocations.getLocation(s+".location");
				Chest ch = (Chest) chestLoc.getBlock().getState();
				p.openInventory(ch.getInventory());
				Utils.msg(p, "&e&lEditing &6&l"+args[1].toUpperCase()+"&e&l lootchest...");
				return;
			}
		}
		Utils.msg(p, "&e&lLootchest not found.");
		sendList(p);
	}

	public void teleportToChest(Player p, String[] args) {
		String[] split = args[1].split("_");
		String name = split.length == 2 ? split[0]+split[1] : args[1];
		for (String s: Database.lootChestLocations.getKeys("")) {
			if (s.equalsIgnoreCase(name+"lootchest")) {
				Location chestLoc = Database.lootChestLocations.getLocation(s+".location");
				// Location.add changes chestLoc in place; the offset puts the player on top of the
				// block's centre.
				p.teleport(chestLoc.add(0.5, 1, 0.5));
				Utils.msg(p, "&e&lTeleported to &6&l"+args[1].toUpperCase()+"&e&l lootchest!");
				return;
			}
		}
		Utils.msg(p, "&e&lLootchest not found.");
		sendList(p);
	}
	
	public void sendList(Player p) {
		Utils.msg(p, "&8&l>>&6Existing Lootchests: ");
		if (!existingChests.isEmpty()) {
			for (String name : existingChests) {
				Utils.msg(p, "&a"+name+"\n");
			}
		} else Utils.msg(p, "&l&eYou haven't set a Lootchest yet.");
	}
	
	/**
	 * Checks run in order: the mob type must exist, the player must face a chest, that location
	 * must not already be registered, and no chest may already exist for that mob.
	 */
	public void createChest(Player p, String[] args) {
		if (!Utils.isCreature(args)) {
			Utils.msg(p, "&c&lThe Entity &6&l"+args[1].toUpperCase()+" &c&ldoes not exist!");
			return;
		}
        if (Utils.lookAtChest(p)) {
        	Block target = p.getTargetBlock(null, 5);
        	Chest ch = (Chest) target.getState();
        	Location chLoc = ch.getBlock().getLocation();
	        if (!Utils.isChest(chLoc)) {
	        	// Raises only the first letter, so 'zombie' becomes 'Zombie'; a name with two or
	        	// more underscores is not rejoined below and keeps them.
	        	String name = Character.toUpperCase(args[1].charAt(0))+args[1].substring(1);
	        	
	        	// turn names like "Cave_spider" into "CaveSpider"
	        	String[] split = name.split("_");
	        	if (split.length == 2)
	        		name = split[0]+Character.toUpperCase(split[1].charAt(0))+split[1].substring(1);
	        	
	        	
	        	// Ignores case, so 'ZOMBIE' is refused when ZombieLootChest exists.
	        	for (String s : Database.lootChestLocations.getKeys("")) {
	        		if (s.equalsIgnoreCase(name+"lootchest")) {
	        			Utils.msg(p, "&6&l"+name+" &c&llootchest already exists, remove old one first!");
	        			return;
	        		}
	        	}
	            // Stored before spawnArmorStand runs, because that method shifts chLoc in place by
	            // the label offset; the reverse order would save the shifted position.
	            Database.lootChestLocations.set(name+"LootChest.location", Utils.LocationToString(chLoc));
	            spawnArmorStand(p, chLoc, name);
	            existingChests.add(name);
	            Utils.msg(p, Vars.chestCreated);
	        } else Utils.msg(p, Vars.isAlreadyChest);
	    } else Utils.msg(p, Vars.faceChest);
	}
	
	/**
	 * Spawns at the block corner plus (0.5, 1, 0.5), centred above the chest. Marker, invisible
	 * and no gravity leave only the floating name, and the stand is kept when no player is near.
	 * destroyChest finds these stands by their invisibility.
	 */
	public void spawnArmorStand(Player p, Location loc, String name) {
		ArmorStand a = p.getWorld().spawn(loc.add(0.5, 1, 0.5), ArmorStand.class);
		a.setCustomName(Utils.color("&0&l>&eLC: &6&l"+name+"&0&l<"));
		a.setCustomNameVisible(true);
		a.setGravity(false);
		a.setVisible(false);
		a.setMarker(true);
		a.setArms(false);
		a.setRemoveWhenFarAway(false);
	}
	
	/**
	 * 'all' needs the extra lootchest.remove.all permission and returns silently without it; it
	 * deletes every key, clears the list and kills every invisible armor stand in the player's
	 * world.
	 */
	public void destroyChest(Player p, String[] args) {
		if (args[1].equalsIgnoreCase("all")) {
			if (p.hasPermission("lootchest.remove.all")) {
				for (String s : Database.lootChestLocations.getKeys("")) {
					Database.lootChestLocations.set(s, null);
				}
				for (LivingEntity le : p.getWorld().getLivingEntities()) {
					if (le instanceof ArmorStand) {
						ArmorStand a = (ArmorStand) le;
						if (!a.isVisible())
							a.setHealth(0);
					}
				}
				existingChests.clear();
				Utils.msg(p, "&e&lAll existing Lootchests removed!");
				return;
			} else return;
		} else {
			// Only the first letter is raised, e.g. 'zombie' becomes 'Zombie', and two-part names
			// are joined as set does.
			String name = Character.toUpperCase(args[1].charAt(0))+args[1].substring(1);
			String[] split = name.split("_");
			if (split.length == 2)
				name = split[0]+Character.toUpperCase(split[1].charAt(0))+split[1].substring(1);
			
			for (String s : Database.lootChestLocations.getKeys("")) {
				if (s.equalsIgnoreCase(name+"lootchest")) {
					for (int i = 0; i < existingChests.size(); i++) {
						String st = existingChests.get(i);
						// Strips the 9-character LootChest suffix to compare with the in-memory
						// names.
						if (s.substring(0, s.length() - 9).equalsIgnoreCase(st)) {
							existingChests.remove(st);
						}
					}
					for (LivingEntity le : p.getWorld().getLivingEntities()) {
						if (le instanceof ArmorStand) {
							ArmorStand a = (ArmorStand) le;
							if (!a.isVisible())
								if (a.getName().equals(Utils.color("&0&l>&eLC: &6&l"+s.substring(0, s.length() - 9)+"&0&l<")))
								a.setHealth(0);
						}
					}
					Database.lootChestLocations.set(s, null);
					Utils.msg(p, Vars.chestRemoved);
					return;
				}
			}
			Utils.msg(p, "&e&lLootchest does not exist!");
			return;
		}
	}

}
