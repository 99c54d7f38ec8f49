/*
 * Answers the plug-in's command in two modes and restores map images at start-up. onCommand checks
 * the arguments and loads the picture with ImageGen, then either builds it in wool through
 * DrawWoolBlock or splits it with DrawMap and gives each tile to the player as a map item.
 * onEnable gives each map named by a file in a world's SpeedArtImage folder a single Rendu, which
 * draws the image DrawMap.getMap returns.
 */
package solnedor.speedart;

import java.awt.image.BufferedImage;
import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.map.MapRenderer;
import org.bukkit.map.MapView;
import org.bukkit.plugin.java.JavaPlugin;

import solnedor.speedart.draw.DrawDirection;
import solnedor.speedart.map.DrawMap;
import solnedor.speedart.map.ImageGen;
import solnedor.speedart.map.MapSplitData;
import solnedor.speedart.map.Rendu;
import solnedor.speedart.woolblock.DrawWoolBlock;

public class SpeedArt extends JavaPlugin {

	// Les cartes créées avant un redémarrage retrouvent leur image.
	@Override
	public void onEnable() {
		for(World world : Bukkit.getWorlds()){
			String[] files = new File(world.getWorldFolder(), "/SpeedArtImage").list();
			if(files == null) continue;
			for(String file : files){
				short id = Short.parseShort(file.replace(".png", ""));
				MapView mapView = Bukkit.getMap(id);
				if(mapView == null) continue;
				// Clearing all renderers, the server's own too, leaves Rendu alone, so nothing
				// draws over the image.
				for (MapRenderer renders : mapView.getRenderers()) mapView.removeRenderer(renders);
				mapView.addRenderer(new Rendu(DrawMap.getMap(world, id)));
			}
		}
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(!(sender instanceof Player)){
			sender.sendMessage("Seul un joueur peut utiliser cette commande.");
			return true;
		}
		Player player = (Player) sender;
		// Wool takes five arguments with the direction last and map takes four; any other count or
		// mode returns false, so the server sends the usage.
		boolean wool = args.length == 5 && args[0].equalsIgnoreCase("wool");
		if(!wool && !(args.length == 4 && args[0].equalsIgnoreCase("map"))) return false;
		int dimX, dimY;
		DrawDirection direction = null;
		try{
			dimX = Integer.parseInt(args[2]);
			dimY = Integer.parseInt(args[3]);
			if(wool) direction = DrawDirection.valueOf(args[4].toUpperCase());
		}catch(IllegalArgumentException e){
			return false;
		}
		BufferedImage img = ImageGen.loadImage(args[1]);
		if(img == null){
			player.sendMessage("Impossible de charger l'image: " + args[1]);
			return true;
		}
		if(wool){
			DrawWoolBlock.draw(player.getLocation(), direction, img, dimX, dimY);
			return true;
		}
		MapSplitData maps = DrawMap.draw(player.getWorld(), img, dimX, dimY);
		if(maps == null){
			player.sendMessage("Dimensions invalides: " + dimX + " " + dimY);
			return true;
		}
		for(int y = 0; y<maps.getDimY(); y++){
			for(int x = 0; x<maps.getDimX(); x++){
				if(maps.getImage(x, y) != null) player.getInventory().addItem(maps.getImage(x, y));
			}
		}
		return true;
	}

}
