package solnedor.speedart.map;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.map.MapRenderer;
import org.bukkit.map.MapView;

public class DrawMap {

	/**
	 * Permet de créer les cartes d'une image dans un monde.<br/>
	 * Les dimensions doivent être suppérieur ou égale à 1, 
	 * l'image est redimensioner à une nouvelle taille (dimX*130 dimY*130 pixel).<br/>
	 * Le lore de chaque carte contient sa position (x-y).
	 * 
	 * Les données sont tous stoque (enregistrer) dans le dossier SpeedArtImage du monde:
	 * /worldFolder/SpeedArtImage
	 * 
	 * @param world Le monde
	 * @param img L'image source
	 * @param dimX Le nombre de cartes en largeur
	 * @param dimY Le nombre de cartes en hauteur
	 * @return Les cartes, ou null si l'image ou les dimensions sont invalides
	 */
	public static MapSplitData draw(World world, BufferedImage img, int dimX, int dimY) {
		ImageSplitData isd = ImageGen.generateImages(img, dimX, dimY);
		if(isd == null) return null;
		MapSplitData splitData = new MapSplitData(isd.getDimX(), isd.getDimY());
		for(int y = 0; y<isd.getDimY(); y++){
			for(int x = 0; x<isd.getDimX(); x++){
				BufferedImage image = isd.getImage(x, y);
				// A null tile is skipped and its cell in splitData stays null, so size() can be
				// smaller than dimX*dimY.
				if(image != null){
					MapView mapView = Bukkit.createMap(world); //Create new map
					// Drop the renderers the new map comes with, so that only the tile image is
					// drawn on it.
					for (MapRenderer renders : mapView.getRenderers()) mapView.removeRenderer(renders);
					mapView.addRenderer(new Rendu(image)); //Add our renderer
					// The map id is passed as the item's damage value, which ties this item to the
					// new MapView.
					ItemStack item = new ItemStack(Material.MAP,1,mapView.getId()); //New map item
					ItemMeta meta = item.getItemMeta();
					List<String> lores = new ArrayList<String> ();
					// The lore holds the tile position as "x-y". For example, "2-0" is the third
					// column of the first row.
					lores.add(x+"-"+y);
					meta.setLore(lores);
					item.setItemMeta(meta);
					splitData.setImage(x, y, item);
					//Sauvegarde.
					saveMap(world, mapView.getId(), image);
				}
			}
		}
		return splitData;
	}
	
	/**
	 * Errors are printed, and draw still returns the item even when the file could not be
	 * written.
	 */
	private static void saveMap(World world, short id,  BufferedImage img) {
		if(world == null) return;
		if(img == null) return;
		try{
			File folder = new File(world.getWorldFolder(), "/SpeedArtImage");
			if(!folder.exists()) folder.mkdir();
			File imgFile = new File(folder, "/"+id+".png");
			// A file that already exists for this id is kept and never overwritten.
			if(imgFile.exists()) return;
			ImageIO.write(img, "png", imgFile);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Reads back an image stored by saveMap. Returns null if the world is null or the file is
	 * missing or unreadable.
	 */
	public static BufferedImage getMap(World world, short id){
		if(world == null) return null;
		try{
			File folder = new File(world.getWorldFolder(), "/SpeedArtImage");
			if(!folder.exists()) return null;
			File imgFile = new File(folder, "/"+id+".png");
			if(!imgFile.exists()) return null;
			return ImageIO.read(imgFile);
		}catch(Exception e){
			return null;
		}
	}

}
