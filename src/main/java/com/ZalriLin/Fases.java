/*
 * Fills the level tables once, when the class loads: every floor cell keeps Java's default 0, and
 * the wall table blocks only the outer ring of the 70 x 60 tile world, leaving every other cell
 * empty.
 */
package com.ZalriLin;

/**
 * Floor and wall tables of the level: 35 screens, 7 to a row and 5 rows, of 10 x 12 tiles of 32 px.
 * The cell of tile (x, y) of a screen is screen * 120 + y * 10 + x. A value n >= 0 draws tile n of
 * its sheet, a negative one draws nothing. In paredes every value >= 0 blocks, except the wall tops
 * 48, 84, 40 and 4.
 */
public class Fases {
	public static int[] suelo;
	public static int[] paredes;

	static {
		// Sand everywhere, and one blocking wall tile on the world's outer border (70 x 60 tiles).
		suelo = new int[35 * 120];
		paredes = new int[35 * 120];
		for (int tileY = 0; tileY < 60; tileY++) {
			for (int tileX = 0; tileX < 70; tileX++) {
				// Example: tile (15, 13) is in screen 1 * 7 + 1 = 8 at local (5, 1), so its cell
				// is 8 * 120 + 1 * 10 + 5 = 975.
				int cell = (tileY / 12 * 7 + tileX / 10) * 120 + tileY % 12 * 10 + tileX % 10;
				boolean border = tileX == 0 || tileX == 69 || tileY == 0 || tileY == 59;
				paredes[cell] = border ? 0 : -1;
			}
		}
	}
}
