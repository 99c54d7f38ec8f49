package solnedor.speedart.draw;

/**
 * Direction dans laquelle avancent les colonnes d'une image (est: +x, sud: +z).
 */
public enum DrawDirection {
	NORTH(0, -1), SOUTH(0, 1), EAST(1, 0), WEST(-1, 0);
	
	private int x;
	private int z;
	
	private DrawDirection(int x, int z) {
		this.x = x;
		this.z = z;
	}
	
	public int getX(){
		return x;
	}
	
	public int getZ(){
		return z;
	}
	
}
