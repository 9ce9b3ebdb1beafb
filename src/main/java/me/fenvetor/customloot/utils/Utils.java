/*
 * Static helpers: colour-code translation, help-page and chat output, conversion between locations
 * and the text form FileManager stores, and checks on chests, held items and entity names.
 */
package me.fenvetor.customloot.utils;

import java.util.Iterator;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Utils {

	public static String color(String msg) {
		return ChatColor.translateAlternateColorCodes('&', msg); 
	}
	
	/**
	 * The varargs alternate sub-command and description. Example: helpPage("loot", "add", "Adds a
	 * chest") gives the title plus "/loot add  -  Adds a chest"; an odd count returns only the
	 * title.
	 */
	public static String[] helpPage(String command, String...args ) {
		
		String title = color("\n&8&l&m<<------>>&r &6"+command+" Helppage &8&l&m<<------>>");
	
		if(args.length%2!=0) 
			return new String[] {title};
		
		
		String[] out = new String[args.length/2+1];
		out[0] = title;
	
		for (int i = 0;i<args.length/2;i++) {
			out[i+1] = color("&e/" + command + " &6"+ args[2*i] + "&e  -  " +args[2*i+1]);
		}
		
		return out;
		
	}
	
	/**
	 * Accepts only values in int range, so "3.5" or "99999999999" give false; every rejection also
	 * prints a stack trace.
	 */
	public static boolean isNumber(String s) {
		try {
			Integer.parseInt(s);
			return true;
		} catch (NumberFormatException e) {
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Example: "iron golem" becomes "ironGolem"; one word is returned unchanged, and three or more
	 * words return just the first.
	 */
	public static String splitToName(String toSplit) {
		String[] split = toSplit.split(" ");
		String name = split[0];
		if(split.length == 2) {
			name = split[0] + Character.toUpperCase(split[1].charAt(0)) + split[1].substring(1);
		}
		return name;
	}
	
	/**
	 * Scans every entry returned for the empty path, comparing its .location value.
	 * Location.equals compares world, coordinates, yaw and pitch exactly, and stored locations
	 * hold whole-block coordinates, so loc must be block-aligned to match.
	 */
	public static boolean isChest(Location loc) {
		
		for(String s : Database.lootChestLocations.getKeys("")) {
			if(Database.lootChestLocations.getLocation(s + ".location").equals(loc))
				return true;
		}
		return false;
	}
	
	/**
	 * Expects "world,x,y,z" with optional ",yaw,pitch". Double.parseDouble and Float.parseFloat
	 * trim whitespace, so the ", " separated form from LocationToString parses too; an unknown
	 * world name gives a null world.
	 */
	public static Location stringToLocation(String s) {
		
		String[] input = s.split(",");
		
		World w = Bukkit.getWorld(input[0]);
		double x = Double.parseDouble(input[1]);
		double y = Double.parseDouble(input[2]);
		double z = Double.parseDouble(input[3]);
		
		if(input.length == 6) {
			float yaw = Float.parseFloat(input[4]);
			float pitch = Float.parseFloat(input[5]);
			return new Location(w, x, y, z, yaw, pitch);
		}else {
		
		return new Location(w, x, y, z);
	}
	}
	/**
	 * Coordinates are floored to block values, so x -0.5 is written as "-1.0". Yaw and pitch are
	 * appended only when either is non-zero, e.g. "world,10.0,64.0,-1.0".
	 */
	public static String LocationToString(Location loc) {
		String w = loc.getWorld().getName();
		double x = loc.getBlockX();
		double y = loc.getBlockY();
		double z = loc.getBlockZ();
		
		if(loc.getYaw() != 0f || loc.getPitch() != 0f) {
			float yaw = loc.getYaw();
			float pitch = loc.getPitch();
			return w + ", " + x + ", " +y + ", " + z + ", " + yaw + ", " +pitch;
			
		}else
			return w + "," + x + "," +y + "," + z;
	}
	
	/**
	 * Looks at most 5 blocks ahead and accepts either a normal or a trapped chest.
	 */
	public static boolean lookAtChest(Player p) {
		Block target = p.getTargetBlock(null,5);
		if(target != null && target.getType().equals(Material.CHEST)
				|| target.getType().equals(Material.TRAPPED_CHEST))
			return true;
		else
			return false;
	}
	
	public static void msg(Player p, String m) {
		p.sendMessage(color(m));
	}
	
	public static void broadcast(String m, boolean opsOnly) {
		for(Player p : Bukkit.getOnlinePlayers()) {
			if(opsOnly) {
				if(p.isOp()) {
					Utils.msg(p, m);
				}
			}
			else
				Utils.msg(p, m);
		}
	}
	
	/**
	 * Returns a copy of the held stack with one item fewer, so a stack of 1 comes back with amount
	 * 0; the player's inventory is not changed here, and the caller must apply the result.
	 */
	public static ItemStack consume(Player p) {
		ItemStack mi = new ItemStack(p.getItemInHand());
		mi.setAmount(mi.getAmount()-1);
		return mi.clone();
		
	}
	
	/**
	 * Reads args[1], so args needs at least two elements. The listed names are accepted directly,
	 * and anything else must match an EntityType constant name, ignoring case.
	 */
	public static boolean isCreature(String[] args) {
		
		if(args[1].equalsIgnoreCase("iron_golem") || 
			args[1].equalsIgnoreCase("zombie_pigman") || 
			args[1].equalsIgnoreCase("cave_spider") ||
			args[1].equalsIgnoreCase("ender_dragon") ||
			args[1].equalsIgnoreCase("magma_cube") ||
			args[1].equalsIgnoreCase("mooshroom") ||
			args[1].equalsIgnoreCase("polar_bear") ||
			args[1].equalsIgnoreCase("elder_guardian") ||
			args[1].equalsIgnoreCase("skeleton_horse") ||
			args[1].equalsIgnoreCase("zombie_villager") ||
			args[1].equalsIgnoreCase("zombie_horse") ||
			args[1].equalsIgnoreCase("wither_skeleton")
			) {
			return true;
		}else
			for(EntityType en : EntityType.values()) {
				if(args[1].toLowerCase().equals(en.name().toLowerCase())) {
					return true;
				}
			}
		return false;
		
	}
}
