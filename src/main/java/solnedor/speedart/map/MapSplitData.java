/*
 * Holds a dimX by dimY grid of map items indexed [x][y], filled by DrawMap.draw through the
 * protected setter. Indices outside the grid are ignored on write and give null on read.
 */
package solnedor.speedart.map;

import org.bukkit.inventory.ItemStack;

public class MapSplitData {
	
	private int dimX;
	private int dimY;
	private ItemStack[][] imgTab;
	
	protected MapSplitData(int dimX, int dimY) {
		this.dimX = dimX;
		this.dimY = dimY;
		imgTab = new ItemStack[dimX][dimY];
	}
	
	public int getDimX(){
		return dimX;
	}
	
	public int getDimY(){
		return dimY;
	}
	
	protected void setImage(int x, int y, ItemStack img){
		if(x < 0 || x >= dimX ) return;
		if(y < 0 || y >= dimY ) return;
		imgTab[x][y] = img;
	}
	
	public ItemStack getImage(int x, int y){
		if(x < 0 || x >= dimX ) return null;
		if(y < 0 || y >= dimY ) return null;
		return imgTab[x][y];
	}
	
	/**
	 * Nombre de carte non null
	 */
	public int size(){
		// Counts only filled cells, so a 2x3 grid with one tile skipped gives 5.
		int size = 0;
		for(int y = 0; y<dimY; y++){
			for(int x = 0; x<dimX; x++){
				if(imgTab[x][y] != null) size++;
			}
		}
		return size;
	}
	
}
