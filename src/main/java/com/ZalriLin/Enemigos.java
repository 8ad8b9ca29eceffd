/*
 * Builds the level's ghost grid once, during class initialisation, and publishes it through one
 * static array. Every cell not listed below stays 0, and every listed cell holds 3.
 */
package com.ZalriLin;

/**
 * Ghost table of the level: 140 x 120 cells of 16 px, cell (x, y) at index y * 140 + x. A cell
 * holding a value other than 0 places a ghost there.
 */
public class Enemigos {
	/**
	 * The array is public, static and mutable, so a change made through it is seen by every reader
	 * from then on; the static block never rebuilds it.
	 */
	public static int[] ghosts;

	static {
		// 16800 equals 140 * 120, one int per grid cell. Java zero-fills new arrays, and that is
		// what leaves unlisted cells empty.
		int[] arrayHelper = new int[16800];
		arrayHelper[747] = 3;
		arrayHelper[784] = 3;
		arrayHelper[908] = 3;
		arrayHelper[1087] = 3;
		arrayHelper[1109] = 3;
		arrayHelper[1152] = 3;
		arrayHelper[1729] = 3;
		arrayHelper[1842] = 3;
		arrayHelper[1914] = 3;
		arrayHelper[2071] = 3;
		arrayHelper[2309] = 3;
		arrayHelper[2372] = 3;
		arrayHelper[2552] = 3;
		arrayHelper[2713] = 3;
		arrayHelper[2888] = 3;
		arrayHelper[2912] = 3;
		arrayHelper[4123] = 3;
		arrayHelper[4246] = 3;
		arrayHelper[4344] = 3;
		arrayHelper[4585] = 3;
		arrayHelper[4597] = 3;
		arrayHelper[4615] = 3;
		arrayHelper[4929] = 3;
		arrayHelper[4970] = 3;
		arrayHelper[4988] = 3;
		arrayHelper[5162] = 3;
		arrayHelper[5174] = 3;
		arrayHelper[5293] = 3;
		arrayHelper[5470] = 3;
		arrayHelper[5623] = 3;
		arrayHelper[5707] = 3;
		arrayHelper[5829] = 3;
		arrayHelper[5861] = 3;
		arrayHelper[6071] = 3;
		arrayHelper[6088] = 3;
		arrayHelper[7310] = 3;
		arrayHelper[7321] = 3;
		arrayHelper[7341] = 3;
		arrayHelper[7428] = 3;
		arrayHelper[7509] = 3;
		arrayHelper[7942] = 3;
		arrayHelper[8393] = 3;
		arrayHelper[8408] = 3;
		arrayHelper[8477] = 3;
		arrayHelper[8572] = 3;
		arrayHelper[8597] = 3;
		arrayHelper[8667] = 3;
		arrayHelper[8769] = 3;
		arrayHelper[8870] = 3;
		arrayHelper[8930] = 3;
		arrayHelper[8974] = 3;
		arrayHelper[10753] = 3;
		arrayHelper[10795] = 3;
		arrayHelper[10977] = 3;
		arrayHelper[10998] = 3;
		arrayHelper[11195] = 3;
		arrayHelper[11208] = 3;
		arrayHelper[11233] = 3;
		arrayHelper[11421] = 3;
		arrayHelper[11468] = 3;
		arrayHelper[11581] = 3;
		arrayHelper[11950] = 3;
		arrayHelper[12047] = 3;
		arrayHelper[12077] = 3;
		arrayHelper[12474] = 3;
		arrayHelper[12726] = 3;
		arrayHelper[13338] = 3;
		arrayHelper[13352] = 3;
		arrayHelper[13366] = 3;
		arrayHelper[13681] = 3;
		arrayHelper[13789] = 3;
		arrayHelper[13881] = 3;
		arrayHelper[14086] = 3;
		arrayHelper[14132] = 3;
		arrayHelper[14254] = 3;
		arrayHelper[14355] = 3;
		arrayHelper[14407] = 3;
		arrayHelper[14473] = 3;
		arrayHelper[14875] = 3;
		arrayHelper[14902] = 3;
		arrayHelper[15198] = 3;
		arrayHelper[15283] = 3;
		arrayHelper[15329] = 3;
		arrayHelper[15364] = 3;
		arrayHelper[15446] = 3;
		arrayHelper[15737] = 3;
		arrayHelper[15805] = 3;
		arrayHelper[15869] = 3;
		arrayHelper[15993] = 3;
		arrayHelper[16032] = 3;
		arrayHelper[16046] = 3;
		arrayHelper[16075] = 3;
		// The field is assigned only after every entry is written, so it never holds a partly
		// filled table.
		ghosts = arrayHelper;
	}
}
