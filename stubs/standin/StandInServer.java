// Stand-in of the Minecraft server (see README): one world, one player, the plug-in of plugin.yml.
package standin;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.map.MapCanvas;
import org.bukkit.map.MapRenderer;
import org.bukkit.map.MapView;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer implements Server {

	public final List<String> messages = new ArrayList<String>();
	public final List<ItemStack> items = new ArrayList<ItemStack>();
	private final File folder;
	private final Map<String, StandInBlock> blocks = new LinkedHashMap<String, StandInBlock>();
	private final List<MapView> maps = new ArrayList<MapView>();
	private final World world = new World() {
		public File getWorldFolder() {
			return folder;
		}

		public Block getBlockAt(int x, int y, int z) {
			String key = x + " " + y + " " + z;
			if (!blocks.containsKey(key)) blocks.put(key, new StandInBlock());
			return blocks.get(key);
		}
	};
	private final Player player = new Player() {
		public void sendMessage(String message) {
			messages.add(message);
			System.out.println(message);
		}

		public World getWorld() {
			return world;
		}

		// Gives the same spot, 0 64 0, on every call, where a real player's location follows the
		// player.
		public Location getLocation() {
			return new Location(world, 0, 64, 0);
		}

		public PlayerInventory getInventory() {
			return new PlayerInventory() {
				// Keeps every item and returns an empty map, where Bukkit's addItem returns the
				// items that did not fit in the inventory.
				public HashMap<Integer, ItemStack> addItem(ItemStack... added) {
					for (ItemStack item : added) {
						items.add(item);
						System.out.println("item " + item.getType() + " " + item.getDurability() + " " + item.getItemMeta().getLore());
					}
					return new HashMap<Integer, ItemStack>();
				}
			};
		}
	};
	private final String command;
	private final String usage;
	private final JavaPlugin plugin;

	public StandInServer(File folder) throws Exception {
		this.folder = folder;
		folder.mkdirs();
		Bukkit.setServer(this);
		File ids = new File(folder, "idcounts.txt");
		for (int i = ids.exists() ? Integer.parseInt(Files.readAllLines(ids.toPath()).get(0)) : 0; i > 0; i--) createMap(world);
		String yml = new Scanner(getClass().getResourceAsStream("/plugin.yml"), "UTF-8").useDelimiter("\\A").next();
		command = find(yml, "commands:\\s+(\\w+):");
		usage = find(yml, "usage: (.+)");
		plugin = (JavaPlugin) Class.forName(find(yml, "main: (.+)")).newInstance();
		plugin.onEnable();
	}

	private static String find(String yml, String regex) {
		Matcher matcher = Pattern.compile(regex).matcher(yml);
		matcher.find();
		return matcher.group(1).trim();
	}

	public void dispatch(String line) {
		String[] word = line.trim().replaceFirst("^/", "").split(" +");
		if (!word[0].equalsIgnoreCase(command)) {
			player.sendMessage("Unknown command.");
		} else if (!plugin.onCommand(player, new Command() {}, word[0], Arrays.copyOfRange(word, 1, word.length))) {
			player.sendMessage(usage.replace("<command>", word[0]));
		}
	}

	/** Appends the blocks set to blocks.txt, saves the map count. */
	public void save() throws Exception {
		try (PrintWriter out = new PrintWriter(new FileWriter(new File(folder, "blocks.txt"), true))) {
			for (Map.Entry<String, StandInBlock> block : blocks.entrySet()) {
				if (block.getValue().type != null) out.println(block.getKey() + " " + block.getValue().type + " " + block.getValue().data);
			}
		}
		Files.write(new File(folder, "idcounts.txt").toPath(), Arrays.asList("" + maps.size()));
	}

	public MapView createMap(World world) {
		final short id = (short) maps.size();
		final List<MapRenderer> renderers = new ArrayList<MapRenderer>();
		// The server's renderer of the world, left blank here.
		renderers.add(new MapRenderer() {
			public void render(MapView map, MapCanvas canvas, Player player) {
			}
		});
		MapView map = new MapView() {
			public short getId() {
				return id;
			}

			public List<MapRenderer> getRenderers() {
				return new ArrayList<MapRenderer>(renderers);
			}

			public void addRenderer(MapRenderer renderer) {
				renderers.add(renderer);
			}

			public boolean removeRenderer(MapRenderer renderer) {
				return renderers.remove(renderer);
			}
		};
		maps.add(map);
		return map;
	}

	public MapView getMap(short id) {
		return id >= 0 && id < maps.size() ? maps.get(id) : null;
	}

	public List<World> getWorlds() {
		return Arrays.asList(world);
	}

	/** What a map's renderers draw on a blank canvas. */
	public static BufferedImage render(MapView map) {
		final BufferedImage pixels = new BufferedImage(128, 128, BufferedImage.TYPE_INT_RGB);
		MapCanvas canvas = new MapCanvas() {
			// Copies the image's exact RGB, where Bukkit's canvas turns each pixel into the
			// nearest colour of the map palette.
			public void drawImage(int x, int y, Image image) {
				Graphics2D graphics = pixels.createGraphics();
				graphics.drawImage(image, x, y, null);
				graphics.dispose();
			}
		};
		for (MapRenderer renderer : map.getRenderers()) renderer.render(map, canvas, null);
		return pixels;
	}

	static class StandInBlock implements Block {
		private Material type;
		private byte data;

		public void setType(Material type) {
			this.type = type;
		}

		public void setData(byte data) {
			this.data = data;
		}
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) server.dispatch(line);
		server.save();
	}
}
