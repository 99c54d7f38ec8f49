// Stand-in of the Bukkit API (see README); its colours are its own choice.
package org.bukkit;

public enum DyeColor {
	WHITE(240, 240, 240), ORANGE(235, 125, 50), MAGENTA(190, 70, 200), LIGHT_BLUE(100, 150, 220),
	YELLOW(230, 210, 40), LIME(120, 200, 40), PINK(240, 150, 180), GRAY(70, 70, 70),
	SILVER(160, 160, 160), CYAN(30, 140, 150), PURPLE(120, 50, 170), BLUE(40, 60, 160),
	BROWN(110, 70, 40), GREEN(60, 90, 30), RED(170, 40, 40), BLACK(20, 20, 20);

	private final Color color;

	DyeColor(int red, int green, int blue) {
		color = Color.fromRGB(red, green, blue);
	}

	public byte getData() {
		return (byte) ordinal();
	}

	public Color getColor() {
		return color;
	}

	/**
	 * Data outside 0 to 15 throws ArrayIndexOutOfBoundsException here, where Bukkit returns null.
	 */
	public static DyeColor getByData(byte data) {
		return values()[data];
	}
}
