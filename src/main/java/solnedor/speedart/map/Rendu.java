package solnedor.speedart.map;

import java.awt.image.BufferedImage;

import org.bukkit.entity.Player;
import org.bukkit.map.MapCanvas;
import org.bukkit.map.MapRenderer;
import org.bukkit.map.MapView;

/**
 * Dessine l'image d'une carte sur son canvas, depuis le coin en haut à gauche.
 */
public class Rendu extends MapRenderer {
	
	private BufferedImage image;
	
	public Rendu(BufferedImage image) {
		this.image = image;
	}
	
	@Override
	public void render(MapView map, MapCanvas canvas, Player player) {
		canvas.drawImage(0, 0, image);
	}
	
}
