/*
 * Holds the game's images, music and sound effects in static fields so any class can reach them
 * without passing references. No field has an initialiser, so each stays null until some code
 * assigns it. For example, Bloque plays soundBloque directly when sound is on, so that sound has
 * to be loaded before such a block lands. Because the fields are shared, replacing one changes
 * what every user draws or plays.
 */
package com.ZalriLin;

import com.framework.Music;
import com.framework.Pixmap;
import com.framework.Sound;

public class Assets {

	/**
	 * Image fields use the framework Pixmap type, which callers query for width and height when
	 * sizing sprites.
	 */
	public static Pixmap head;
	public static Pixmap tail;
	public static Pixmap yellowghost;
	public static Pixmap redghost;
	public static Pixmap greenghost;
	public static Pixmap blueghost;
	public static Pixmap whiteghost;
	public static Pixmap goldghost;
	public static Pixmap skeleton;
	public static Pixmap mummy;
	public static Pixmap esmerald1;
	public static Pixmap esmerald2;
	public static Pixmap esmerald3;
	public static Pixmap esmerald4;
	public static Pixmap esmerald5;
	public static Pixmap esmerald6;
	public static Pixmap esmerald7;
	public static Pixmap explosion;
	public static Pixmap explosionBlue;
	public static Pixmap coins;
	public static Pixmap titulo;
	public static Pixmap palmeras;
	public static Pixmap map;
	public static Pixmap tablapiedra;
	public static Pixmap buttonspinleft;
	public static Pixmap buttonspinright;
	public static Pixmap scanlines;
	public static Pixmap balloon;
	public static Pixmap torch;
	public static Pixmap tilesSuelo;
	public static Pixmap tilesetParedes;
	public static Pixmap tilesAdornos;
	public static Pixmap tilesTope;
	public static Pixmap cursor;
	public static Pixmap arrow_up;
	public static Pixmap arrow_down;
	public static Pixmap arrow_left;
	public static Pixmap arrow_right;
	public static Pixmap arrow_up_neon;
	public static Pixmap arrow_down_neon;
	public static Pixmap arrow_left_neon;
	public static Pixmap arrow_right_neon;
	public static Pixmap filtromenu;
	public static Pixmap fadeout2;
	public static Pixmap topMap;

	/**
	 * Music is kept apart from the Sound fields, which are the short effects played with a volume
	 * argument.
	 */
	public static Music music;
	public static Sound gling;
	public static Sound soundBloque;
	public static Sound uhoh;
	public static Sound risa;
	public static Sound soundExplosion;
	public static Sound pop;

}
