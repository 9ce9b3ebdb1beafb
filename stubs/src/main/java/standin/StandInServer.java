/*
 * Stand-in Minecraft server, not the real one: it does a server's part for the plugin and no more.
 * It loads plugin.yml from the classpath, enables the plugin's main class, then takes typed lines,
 * one action each, by one online player in one world (see README). What players and the console
 * receive is printed with the receiver's name, colour codes left out.
 */
package standin;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager {

	final PrintStream out;
	public final StandInWorld world = new StandInWorld("world");
	public final StandInPlayer player;
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final Map<Method, Listener> handlers = new LinkedHashMap<Method, Listener>();
	private final Plugin plugin;

	private final ConsoleCommandSender console = new ConsoleCommandSender() {
		public void sendMessage(String message) {
			tell(this, message);
		}

		public void sendMessage(String[] messages) {
			for (String message : messages)
				tell(this, message);
		}

		public String getName() {
			return "CONSOLE";
		}

		public boolean isOp() {
			return true;
		}

		public boolean hasPermission(String name) {
			return true;
		}
	};

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		do
			line = in.readLine();
		while (server.run(line == null ? "stop" : line));
	}

	@SuppressWarnings("unchecked")
	public StandInServer(PrintStream out) throws Exception {
		this.out = out;
		Bukkit.setServer(this);
		player = new StandInPlayer(this, world);
		world.entities.add(player);

		URL yml = StandInServer.class.getClassLoader().getResource("plugin.yml");
		Map<String, Object> description;
		try (InputStream in = yml.openStream()) {
			description = new Yaml().load(in);
		}
		Map<String, Object> declared = (Map<String, Object>) description.get("commands");
		for (Map.Entry<String, Object> e : declared.entrySet()) {
			PluginCommand command = new PluginCommand(e.getKey());
			commands.put(e.getKey(), command);
			Object aliases = e.getValue() instanceof Map ? ((Map<String, Object>) e.getValue()).get("aliases") : null;
			if (aliases instanceof List)
				for (Object alias : (List<Object>) aliases)
					commands.put(alias.toString(), command);
		}

		// Like a server's plugin loader, each start defines the plugin's own classes anew from
		// where plugin.yml lies, so their static state starts fresh; the API is the server's.
		String root = yml.toString().substring(0, yml.toString().length() - "plugin.yml".length());
		ClassLoader loader = new URLClassLoader(new URL[] { new URL(root) }, StandInServer.class.getClassLoader()) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				synchronized (getClassLoadingLock(name)) {
					Class<?> c = findLoadedClass(name);
					if (c == null && !name.startsWith("org.bukkit.") && !name.startsWith("standin."))
						try {
							c = findClass(name);
						} catch (ClassNotFoundException e) {
							// not the plugin's own: the server's loader has it
						}
					return c != null ? c : super.loadClass(name, resolve);
				}
			}
		};
		plugin = (Plugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	/**
	 * Takes one typed line; false once the server has stopped.
	 */
	public boolean run(String line) {
		String[] w = line.trim().split("\\s+");
		try {
			switch (line.startsWith("/") ? "/" : w[0]) {
			case "":
				break;
			case "/":
				dispatch(player, line.substring(1));
				break;
			case "op":
			case "deop":
				player.op = w[0].equals("op");
				break;
			case "stop":
				plugin.onDisable();
				return false;
			case "chest":
				StandInBlock chest = block(w);
				chest.type = Material.CHEST;
				Arrays.fill(chest.items, null);
				items(w, 4).toArray(chest.items);
				break;
			case "look":
				player.target = block(w);
				break;
			case "break":
				StandInBlock block = block(w);
				BlockBreakEvent breaking = new BlockBreakEvent(block, player);
				callEvent(breaking);
				if (!breaking.isCancelled())
					block.type = Material.AIR;
				out.println(breaking.isCancelled() ? "Breaking cancelled" : "Block broken");
				break;
			case "kill":
				kill(EntityType.valueOf(w[1]), player, items(w, 2));
				break;
			case "interact":
				EntityType type = EntityType.valueOf(w[1]);
				LivingEntity clicked = null;
				for (LivingEntity e : world.entities)
					if (e.getType() == type) {
						clicked = e;
						break;
					}
				PlayerInteractAtEntityEvent click = new PlayerInteractAtEntityEvent(player,
						clicked != null ? clicked : world.add(type, player.location));
				callEvent(click);
				out.println(click.isCancelled() ? "Interaction cancelled" : "Interaction went through");
				break;
			case "entities":
				for (LivingEntity e : world.entities)
					out.println(e.getType() + " " + ChatColor.stripColor(e.getName()) + " at " + where(((StandInEntity) e).location)
							+ (e instanceof ArmorStand && !((ArmorStand) e).isVisible() ? ", invisible" : ""));
				break;
			default:
				dispatch(console, line);
			}
		} catch (Exception e) {
			out.println("Could not run '" + line + "': " + (e.getCause() != null ? e.getCause() : e));
		}
		return true;
	}

	/**
	 * A mob of that type, whose own drops are these, dies with that killer (null for none); the
	 * drops that fall are printed and returned.
	 */
	public List<ItemStack> kill(EntityType type, Player killer, List<ItemStack> drops) throws Exception {
		StandInEntity mob = world.add(type, player.location);
		mob.killer = killer;
		callEvent(new EntityDeathEvent(mob, drops));
		mob.setHealth(0);
		out.println("Drops: " + drops);
		return drops;
	}

	private StandInBlock block(String[] w) {
		return world.getBlockAt(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]));
	}

	private static List<ItemStack> items(String[] w, int from) {
		List<ItemStack> items = new ArrayList<ItemStack>();
		for (int i = from; i < w.length; i++) {
			String[] item = w[i].split(":");
			items.add(new ItemStack(Material.valueOf(item[0]), item.length > 1 ? Integer.parseInt(item[1]) : 1));
		}
		return items;
	}

	private void dispatch(CommandSender sender, String commandLine) {
		String[] w = commandLine.trim().split("\\s+");
		PluginCommand command = commands.get(w[0].toLowerCase());
		if (command == null)
			sender.sendMessage("Unknown command.");
		else
			command.execute(sender, w[0], Arrays.copyOfRange(w, 1, w.length));
	}

	static String where(Location l) {
		return l.getX() + " " + l.getY() + " " + l.getZ();
	}

	void tell(CommandSender receiver, String message) {
		out.println("to " + receiver.getName() + ": " + ChatColor.stripColor(message));
	}

	/**
	 * Every handler whose parameter accepts the event runs, in registration order; unlike Bukkit,
	 * event priority and ignoreCancelled are not honoured, so a handler still runs after an
	 * earlier one cancelled the event.
	 */
	void callEvent(Object event) throws Exception {
		for (Map.Entry<Method, Listener> handler : handlers.entrySet())
			if (handler.getKey().getParameterTypes()[0].isInstance(event))
				handler.getKey().invoke(handler.getValue(), event);
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods())
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1)
				handlers.put(method, listener);
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public StandInWorld getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	@Override
	public Collection<? extends Player> getOnlinePlayers() {
		return Collections.singletonList(player);
	}

	@Override
	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	@Override
	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}
}
