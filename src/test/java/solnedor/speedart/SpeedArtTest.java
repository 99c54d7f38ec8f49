/*
 * Runs the plug-in end to end through StandInServer: each test builds a server over a temporary
 * folder, dispatches /speedart lines as its player, and checks the messages, items, map renders or
 * blocks.txt that result. Pictures come from a loopback HttpServer that is set as the JVM's HTTP
 * proxy. It answers any path with the current picture as PNG, except /moved, which redirects to
 * loopback. picture is shared and is rebuilt before each test, and a test may replace it before
 * dispatching.
 */
package solnedor.speedart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.map.MapView;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpServer;

import solnedor.speedart.map.ImageGen;
import solnedor.speedart.woolblock.DrawWoolBlock;
import standin.StandInServer;

public class SpeedArtTest {

	/**
	 * These are the left and right colours of picture, chosen by x / 20, so tile x 0 of a 2 by 1
	 * split should show HALVES[0] and tile x 1 should show HALVES[1].
	 */
	private static final int[] HALVES = {0xC81E1E, 0x1E1EC8};
	private static final String URL = "http://img.example/pic.png";
	private static BufferedImage picture;

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	// img.example: a public address (hosts file in pom.xml) behind a proxy on loopback.
	@BeforeClass
	public static void serve() throws Exception {
		HttpServer web = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		web.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, 0);
			ImageIO.write(picture, "png", exchange.getResponseBody());
			exchange.close();
		});
		web.createContext("/moved", exchange -> {
			exchange.getResponseHeaders().add("Location", "http://127.0.0.1:" + web.getAddress().getPort() + "/");
			exchange.sendResponseHeaders(302, -1);
			exchange.close();
		});
		web.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		// The proxy port is set after start, since binding to port 0 only picks the port at that
		// point.
		System.setProperty("http.proxyPort", "" + web.getAddress().getPort());
	}

	@Before
	public void halves() {
		picture = new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 40; x++) for (int y = 0; y < 20; y++) picture.setRGB(x, y, HALVES[x / 20]);
	}

	private static void assertShows(MapView map, int color) {
		assertEquals(1, map.getRenderers().size());
		// Checks the top-left pixel only, masking off the alpha byte that getRGB adds.
		assertEquals(color, StandInServer.render(map).getRGB(0, 0) & 0xFFFFFF);
	}

	@Test
	public void mapGivesOneMapATileAndSavesIt() throws Exception {
		StandInServer server = new StandInServer(folder.getRoot());
		server.dispatch("/speedart map " + URL + " 2 1");
		assertEquals(2, server.items.size());
		for (int x = 0; x < 2; x++) {
			ItemStack item = server.items.get(x);
			assertEquals(Material.MAP, item.getType());
			// The lore names the tile as x-y, and the durability carries the map id.
			assertEquals(Arrays.asList(x + "-0"), item.getItemMeta().getLore());
			assertShows(Bukkit.getMap(item.getDurability()), HALVES[x]);
		}
	}

	@Test
	public void mapsShowTheirTileAgainAfterARestart() throws Exception {
		StandInServer first = new StandInServer(folder.getRoot());
		first.dispatch("/speedart map " + URL + " 2 1");
		first.save();
		// Construction alone runs onEnable, after recreating as many maps as the saved count, so
		// ids 0 and 1 exist again.
		new StandInServer(folder.getRoot());
		assertShows(Bukkit.getMap((short) 0), HALVES[0]);
		assertShows(Bukkit.getMap((short) 1), HALVES[1]);
	}

	@Test
	public void woolBuildsOneBlockAPixelAlongTheDirection() throws Exception {
		// WHITE (0) and BLACK (15) above YELLOW (4) and BLUE (11), in the stand-in's colours.
		picture = new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB);
		picture.setRGB(0, 0, 2, 2, new int[] {0xF0F0F0, 0x141414, 0xE6D228, 0x283CA0}, 0, 2);
		String[] directions = {"EAST", "NORTH"};
		// The player stands at 0 64 0, so the top row lands at y 66 and the bottom row at 65.
		// Column 1 sits one block along the direction: +x for EAST and -z for NORTH.
		String[][] blocks = {{"1 66 0 WOOL 15", "1 65 0 WOOL 11"}, {"0 66 -1 WOOL 15", "0 65 -1 WOOL 11"}};
		for (int d = 0; d < 2; d++) {
			// Each direction gets a new folder, because save appends to blocks.txt.
			File world = folder.newFolder();
			StandInServer server = new StandInServer(world);
			server.dispatch("/speedart wool " + URL + " 0 0 " + directions[d]);
			server.save();
			assertEquals(Arrays.asList("0 66 0 WOOL 0", blocks[d][0], "0 65 0 WOOL 4", blocks[d][1]),
					Files.readAllLines(new File(world, "blocks.txt").toPath()));
		}
	}

	@Test
	public void aTieGoesToTheLowerDataValue() {
		// In the stand-in's colours, 45 45 45 is as far from GRAY (7) as from BLACK (15).
		assertEquals(DyeColor.GRAY, DrawWoolBlock.bestDyeColor(new Color(45, 45, 45)));
	}

	@Test
	public void refusedPicturesAndMistypedCommandsAreToldToThePlayer() throws Exception {
		assertNull(ImageGen.loadImage("file:///etc/passwd"));
		assertNull(ImageGen.loadImage("http://mixed.example/x.png"));
		assertNull(ImageGen.loadImage("http://img.example/moved"));
		StandInServer server = new StandInServer(folder.getRoot());
		String usage = "/speedart map <url> <dimX> <dimY> | /speedart wool <url> <dimX> <dimY> <NORTH|SOUTH|EAST|WEST>";
		// Each of these four adds one message: the load failure, the refused 0 by 1 size, then the
		// usage for the bare command and again for the direction UP.
		server.dispatch("/speedart map http://127.0.0.1/x.png 1 1");
		server.dispatch("/speedart map " + URL + " 0 1");
		server.dispatch("/speedart map");
		server.dispatch("/speedart wool " + URL + " 2 2 UP");
		assertEquals(Arrays.asList("Impossible de charger l'image: http://127.0.0.1/x.png", "Dimensions invalides: 0 1",
				usage, usage), server.messages);
		assertEquals(0, server.items.size());
	}
}
