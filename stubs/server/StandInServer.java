// Stand-in for the Minecraft server that hosts the plug-in, written so that it can be tried here:
// it loads the plug-in from plugin.yml as a server does, builds a world from a text file and hands
// the plug-in each command typed on standard input. No real server: nothing moves, no network.
package server;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
	private final CommandSender console;
	/** The world's entities in file order; the first is the player who types the commands. */
	private final List<Mob> world = new ArrayList<>();
	private final Map<String, Object> commands;
	private final JavaPlugin plugin;

	/** Reads the world file, then loads the plug-in: plugin.yml, its main class, onEnable. */
	@SuppressWarnings("unchecked")
	public StandInServer(Path worldFile, PrintStream out) throws Exception {
		console = out::println;
		for (String line : Files.readAllLines(worldFile, StandardCharsets.UTF_8)) {
			String[] fields = line.trim().split("\\s+");
			if (!fields[0].isEmpty()) {
				world.add(world.isEmpty() ? new OnlinePlayer(fields) : new Mob(fields));
			}
		}
		Map<String, Object> description;
		try (InputStream in = StandInServer.class.getResourceAsStream("/plugin.yml")) {
			description = new Yaml().load(in);
		}
		commands = (Map<String, Object>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	/** One typed line: from the player when it starts with /, else from the console. */
	public void type(String line) {
		boolean byPlayer = line.startsWith("/");
		CommandSender sender = byPlayer ? (Player) world.get(0) : console;
		String[] words = line.substring(byPlayer ? 1 : 0).trim().split("\\s+");
		for (String name : commands.keySet()) {
			if (name.equalsIgnoreCase(words[0])) {
				plugin.onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length));
				return;
			}
		}
		sender.sendMessage("Unknown command");
	}

	public void stop() {
		plugin.onDisable();
	}

	/** Runs the world file named by the first argument, with the commands typed on standard input. */
	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(Paths.get(args[0]),
				new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			server.type(line);
		}
		server.stop();
	}

	/** An entity of the world, from a line TYPE X Y Z HEALTH MAX_HEALTH. */
	private class Mob implements LivingEntity {
		private final EntityType type;
		private final double[] values = new double[5];

		Mob(String[] fields) {
			type = EntityType.valueOf(fields[0]);
			for (int i = 0; i < values.length; i++) {
				values[i] = Double.parseDouble(fields[i + 1]);
			}
		}

		public Location getLocation() {
			return new Location(values[0], values[1], values[2]);
		}

		public List<Entity> getNearbyEntities(double x, double y, double z) {
			List<Entity> nearby = new ArrayList<>();
			for (Mob other : world) {
				if (other != this && Math.abs(other.values[0] - values[0]) <= x
						&& Math.abs(other.values[1] - values[1]) <= y && Math.abs(other.values[2] - values[2]) <= z) {
					nearby.add(other);
				}
			}
			return nearby;
		}

		public EntityType getType() {
			return type;
		}

		public double getHealth() {
			return values[3];
		}

		public double getMaxHealth() {
			return values[4];
		}
	}

	private class OnlinePlayer extends Mob implements Player {
		OnlinePlayer(String[] fields) {
			super(fields);
		}

		public void sendMessage(String message) {
			console.sendMessage(message);
		}
	}
}
