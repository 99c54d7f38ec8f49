/*
 * Builds an image as an upright wall of wool blocks, one block per pixel, after resizing it to
 * dimX by dimY when both are positive. Each pixel takes the nearest of the 16 dye colours by
 * squared RGB distance. Columns advance from loc by the X and Z steps of direction, and rows go
 * downward from the top.
 */
package solnedor.speedart.woolblock;

import solnedor.speedart.draw.DrawDirection;
import solnedor.speedart.map.SplitImage;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.bukkit.DyeColor;
import org.bukkit.Location;
import org.bukkit.Material;

public class DrawWoolBlock {
	
	public static void draw(Location loc, DrawDirection direction, BufferedImage image, int dimX, int dimY){
		BufferedImage img;
		// If either dimension is 0 or less, the image is drawn at its own pixel size.
		if(dimX > 0 && dimY > 0){
			img = SplitImage.resize(image, dimX, dimY);
		}else{
			img = image;
		}
		// Row h is placed h blocks below start, so for a height of 4, row 0 sits at loc+4 and row
		// 3 at loc+1, just above loc.
		Location start = loc.clone().add(0, img.getHeight(), 0);
		for(int height = 0; height < img.getHeight(); height++){
			for(int width = 0; width < img.getWidth(); width++){
				int rgb = img.getRGB(width, height);
				Color color = new Color(rgb);
				DyeColor dyeColor = bestDyeColor(color);
				Location spawn = start.clone();
				spawn.add(width*direction.getX(), 0, width*direction.getZ());
				spawn.subtract(0, height, 0);
				spawn.getBlock().setType(Material.WOOL);
				// The wool colour comes from the dye's data value, set after the type.
				spawn.getBlock().setData(dyeColor.getData());
			}
		}
	}
	
	public static DyeColor bestDyeColor(Color color) {
        DyeColor bestDyeColor = null;
        int bestDiff = -1;
        for (int index = 0; index < 16; index++) {
            DyeColor dye = DyeColor.getByData((byte) index);
            int redDiff = color.getRed() - dye.getColor().getRed();
            int greenDiff = color.getGreen() - dye.getColor().getGreen();
            int blueDiff = color.getBlue() - dye.getColor().getBlue();
            int difference = (redDiff * redDiff) + (greenDiff * greenDiff) + (blueDiff * blueDiff);
            // Strict comparison keeps the first dye found on a tie, and the null check lets the
            // first dye always win.
            if (bestDyeColor == null || bestDiff > difference) {
                bestDyeColor = dye;
                bestDiff = difference;
            }
        }
        return bestDyeColor;
    }

}
