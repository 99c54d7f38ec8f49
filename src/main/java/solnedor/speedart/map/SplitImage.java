/*
 * Scales a source image to carteX*130 by carteY*130 pixels and cuts it into 130-pixel square tiles
 * stored in an ImageSplitData. resize scales through getScaledInstance and toBufferedImage, and
 * getPart copies each rectangle pixel by pixel. Invalid inputs give null.
 */
package solnedor.speedart.map;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

public class SplitImage {
	
	public static ImageSplitData splitImage(BufferedImage src, int carteX, int carteY){
		if(src == null) return null;
		if(carteX < 1) return null;
		if(carteY < 1) return null;
		
		// For 3 by 2 cards the image becomes 390 by 260 pixels, and tile (2,1) starts at pixel
		// (260,130).
		BufferedImage img = resize(src, carteX*130, carteY*130);
		
		ImageSplitData mapSplit = new ImageSplitData(carteX, carteY);
		
		for(int y = 0; y < carteY; y++){
			for(int x = 0; x < carteX; x++){
				BufferedImage part = getPart(img, x*130,y*130, 130, 130);
				mapSplit.setImage(x, y, part);
			}
		}
		return mapSplit;
	}
	
	public static BufferedImage getPart(BufferedImage src, int px, int py, int dimX, int dimY){
		if(src == null) return null;
		if(dimX < 1) return null;
		if(dimY < 1) return null;
		if(px < 0) return null;
		if(py < 0) return null;
		// The rectangle must lie wholly inside src: on a 260-wide image, px 130 with width 130
		// passes, but px 131 returns null.
		if(px+dimX > src.getWidth()) return null;
		if(py+dimY > src.getHeight()) return null;
		
		// The tile has no alpha channel, so transparency in the ARGB scaled image is dropped when
		// pixels are copied.
		BufferedImage img = new BufferedImage(dimX, dimY, BufferedImage.TYPE_INT_BGR);
		for(int y = py; y < py+dimY; y++){
			for(int x = px; x < px+dimX; x++){
				img.setRGB(x-px, y-py, src.getRGB(x, y));
			}
		}
		return img;
	}
	
	
	
	
	public static BufferedImage resize(BufferedImage image, int x, int y) {
		if(x <= 0 || y <= 0) return null;
		Image newImage = image.getScaledInstance(x, y,Image.SCALE_SMOOTH);
		return toBufferedImage(newImage);
	}
	
	public static BufferedImage toBufferedImage(Image img){
	    if (img instanceof BufferedImage){
	        return (BufferedImage) img;
	    }
	    BufferedImage bimage = new BufferedImage(img.getWidth(null), img.getHeight(null), BufferedImage.TYPE_INT_ARGB);
	    Graphics2D bGr = bimage.createGraphics();
	    bGr.drawImage(img, 0, 0, null);
	    bGr.dispose();
	    return bimage;
	}

}
