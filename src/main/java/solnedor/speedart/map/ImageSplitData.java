/*
 * Holds a dimX by dimY grid of image tiles indexed [x][y], filled by SplitImage through the
 * protected setter and read back by DrawMap.draw. Indices outside the grid are ignored on write
 * and give null on read.
 */
package solnedor.speedart.map;

import java.awt.image.BufferedImage;

public class ImageSplitData {
	
	private int dimX;
	private int dimY;
	private BufferedImage[][] imgTab;
	
	protected ImageSplitData(int dimX, int dimY) {
		this.dimX = dimX;
		this.dimY = dimY;
		imgTab = new BufferedImage[dimX][dimY];
	}
	
	public int getDimX(){
		return dimX;
	}
	
	public int getDimY(){
		return dimY;
	}
	
	protected void setImage(int x, int y, BufferedImage img){
		if(x < 0 || x >= dimX ) return;
		if(y < 0 || y >= dimY ) return;
		imgTab[x][y] = img;
	}
	
	public BufferedImage getImage(int x, int y){
		if(x < 0 || x >= dimX ) return null;
		if(y < 0 || y >= dimY ) return null;
		return imgTab[x][y];
	}
	
	/**
	 * Nombre de carte non null
	 */
	public int size(){
		// Counts only filled cells, so a tile left null by SplitImage.getPart is not counted.
		int size = 0;
		for(int y = 0; y<dimY; y++){
			for(int x = 0; x<dimX; x++){
				if(imgTab[x][y] != null) size++;
			}
		}
		return size;
	}
	
}
