package com.ZalriLin;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.framework.Game;
import com.framework.Graphics;
import com.framework.Graphics.PixmapFormat;
import com.framework.Screen;
import com.framework.impl.AndroidPixmap;

/**
 * Loads every pixmap, sound and the music into Assets, reads the settings and prerenders the whole
 * level map in the constructor. After that, update only holds this screen on view until TICKS has
 * passed.
 */
public class LoadingScreen extends Screen {

	private float ticksCounter = 0;
	/**
	 * Time to stay on this screen, in the units of deltaTime, counted from construction.
	 */
	private float TICKS = 3.0f;
	private Graphics g;
	private Typeface font;
	private Paint paint;

	public LoadingScreen(Game game) {
		super(game);

		g = game.getGraphics();

		// CAMBIOS DE PANTALLA
		Assets.fadeout2 = g.newPixmap("ui_fader.png", PixmapFormat.ARGB8888);

		// BACKGROUND
		Assets.palmeras = g.newPixmap("palmeras.png", PixmapFormat.ARGB8888);

		// SCANLINES
		Assets.scanlines = g.newPixmap("scanlines2.png", PixmapFormat.ARGB8888);

		// TEMPLE SNAKE

		// MENU
		Assets.filtromenu = g.newPixmap("filtromenu.png", PixmapFormat.ARGB8888);

		// Game UI
		Assets.titulo = g.newPixmap("titulo.png", PixmapFormat.ARGB8888);

		// GAMESCREEN
		// MAP
		Assets.tilesSuelo = g.newPixmap("tilesSuelo.png", PixmapFormat.ARGB8888);
		Assets.tilesTope = g.newPixmap("tilesTope.png", PixmapFormat.ARGB8888);
		Assets.tilesetParedes = g.newPixmap("tilesetParedesPiedra2.png", PixmapFormat.ARGB8888);
		Assets.tilesAdornos = g.newPixmap("adornos.png", PixmapFormat.ARGB8888);

		// SNAKES
		Assets.head = g.newPixmap("head.png", PixmapFormat.ARGB8888);
		Assets.tail = g.newPixmap("tail.png", PixmapFormat.ARGB8888);
		Assets.coins = g.newPixmap("coins.png", PixmapFormat.ARGB8888);

		// EXTRAS
		// TORCHES
		Assets.torch = g.newPixmap("torch3.png", PixmapFormat.ARGB8888);

		// ESMERALDS
		Assets.esmerald1 = g.newPixmap("esmeraldsGreen.png", PixmapFormat.ARGB8888);
		Assets.esmerald2 = g.newPixmap("esmeraldsGold.png", PixmapFormat.ARGB8888);
		Assets.esmerald3 = g.newPixmap("esmeraldsBlack.png", PixmapFormat.ARGB8888);
		Assets.esmerald4 = g.newPixmap("esmeraldsYellow.png", PixmapFormat.ARGB8888);
		Assets.esmerald5 = g.newPixmap("esmeraldsBlue.png", PixmapFormat.ARGB8888);
		Assets.esmerald6 = g.newPixmap("esmeraldsLila.png", PixmapFormat.ARGB8888);
		Assets.esmerald7 = g.newPixmap("esmeraldsWhite.png", PixmapFormat.ARGB8888);

		// TEXT ARROWS
		Assets.arrow_up = g.newPixmap("arrow_up.png", PixmapFormat.ARGB8888);
		Assets.arrow_up_neon = g.newPixmap("arrow_up_neon.png", PixmapFormat.ARGB8888);
		Assets.arrow_down = g.newPixmap("arrow_down.png", PixmapFormat.ARGB8888);
		Assets.arrow_down_neon = g.newPixmap("arrow_down_neon.png", PixmapFormat.ARGB8888);
		Assets.arrow_left = g.newPixmap("arrow_left.png", PixmapFormat.ARGB8888);
		Assets.arrow_left_neon = g.newPixmap("arrow_left_neon.png", PixmapFormat.ARGB8888);
		Assets.arrow_right = g.newPixmap("arrow_right.png", PixmapFormat.ARGB8888);
		Assets.arrow_right_neon = g.newPixmap("arrow_right_neon.png", PixmapFormat.ARGB8888);

		// EXPLOSIONS
		Assets.explosion = g.newPixmap("explosion.png", PixmapFormat.ARGB8888);
		Assets.explosionBlue = g.newPixmap("explosion2.png", PixmapFormat.ARGB8888);

		// ITEMS, PEOPLE, OTHERS
		Assets.balloon = g.newPixmap("balloon.png", PixmapFormat.ARGB8888);

		// GHOSTS
		Assets.greenghost = g.newPixmap("greenghostt.png", PixmapFormat.ARGB8888);
		Assets.redghost = g.newPixmap("redghostt.png", PixmapFormat.ARGB8888);
		Assets.whiteghost = g.newPixmap("whiteghostt.png", PixmapFormat.ARGB8888);
		Assets.blueghost = g.newPixmap("blueghostt.png", PixmapFormat.ARGB8888);
		Assets.yellowghost = g.newPixmap("yellowghostt.png", PixmapFormat.ARGB8888);
		Assets.goldghost = g.newPixmap("goldghostt.png", PixmapFormat.ARGB8888);

		Assets.tablapiedra = g.newPixmap("tablapiedrapequeverde.png", PixmapFormat.ARGB8888);

		// SOUND EFFECT
		Assets.soundBloque = game.getAudio().newSound("soundbloque.wav");
		Assets.soundExplosion = game.getAudio().newSound("soundbloque.wav");
		Assets.gling = game.getAudio().newSound("coin.ogg");
		Assets.pop = game.getAudio().newSound("pop.mp3");
		Assets.risa = game.getAudio().newSound("risa.mp3");
		Assets.uhoh = game.getAudio().newSound("uhoh.mp3");

		// MUSIC
		Assets.music = game.getAudio().newMusic("music.mp3");

		// Obtener Settings de archivo
		Settings.load(game.getFileIO());

		// Create MAP
		createMap();

		ticksCounter = 0;
	}

	/**
	 * Renders a grid of 7 x 5 screens into two bitmaps. Each screen is 10 x 12 tiles of 32 px.
	 * bitmapMap gets floor and walls. bitmapTopMap gets only the wall tops (48, 84, 40, 4) over a
	 * transparent background.
	 */
	private void createMap() {
		int TILE_ANCHO = 32; // MEDIDA EN PIXELES , ANCHO DE CADA TILE
		int TILE_ALTO = 32; // MEDIDA EN PIXELES , ALTO DE CADA TILE
		int TILES_X = 10; // CANTIDAD DE TILES POR FILA DE LA PANTALLA
		int TILES_Y = 12; // CANTIDAD DE TILES POR COLUMNA DE LA PANTALLA
		// Tile value n is taken from column n % 10 and row n / 10 of the sheet. For example, 48 is
		// column 8, row 4, which gives source rect (256,128)-(288,160).
		int TILES_MAP_X_SUELO = 10; // CANTIDAD DE TILES POR FILA DE LA
									// SPRITESHEET
		int TILES_MAP_X_TOPE = 10; // CANTIDAD DE TILES POR FILA DE LA
									// SPRITESHEET

		// Crea array de pixeles para suelo y otro para paredes
		int[] pixelsParedes = new int[TILE_ANCHO * TILE_ALTO];
		int[] pixelsSuelo = new int[TILE_ANCHO * TILE_ALTO];

		// Crea Bitmap donde se dibuja el mapa
		Bitmap bitmapMap = Bitmap.createBitmap(TILE_ANCHO * TILES_X * 7, TILE_ALTO * TILES_Y * 5, Bitmap.Config.RGB_565);
		// Both bitmaps are 32*10*7 = 2240 by 32*12*5 = 1920 px. RGB_565 has no alpha. The
		// ARGB_8888 top map keeps transparency but takes about 17 MB (2240*1920*4 bytes).
		Bitmap bitmapTopMap = Bitmap.createBitmap(TILE_ANCHO * TILES_X * 7, TILE_ALTO * TILES_Y * 5,
				Bitmap.Config.ARGB_8888);

		// Crea canvas con ese Bitmap para dibujar tile a tile
		Canvas canvasMap = new Canvas(bitmapMap);
		Canvas canvasTopMap = new Canvas(bitmapTopMap);

		// Crea rectangulos origen (source) destino ( donde queremos ponerlo) en
		// el mapa.bitmap;
		Rect src = new Rect();
		Rect dst = new Rect();

		// src and dst are reused for every tile, so every coordinate is set again before each
		// draw.
		int auxXSuelo, auxYSuelo, auxXPared, auxYPared;

		for (int fasey = 0; fasey < 5; fasey++) { // 5 filas de pantallas
			for (int fasex = 0; fasex < 7; fasex++) { // 7 columnas de pantallas

				// Screens are numbered row by row. For example, fasey 1, fasex 2 is screen 9. Each
				// screen owns 120 (10*12) consecutive cells in Fases.suelo and Fases.paredes.
				int pantallaActual = fasey * 7 + fasex;

				// The cell index is pantallaActual*120 + y*10 + x. Negative cell values mean no
				// tile, and nothing is drawn for them.
				for (int y = 0; y < TILES_Y; y++) { // filas en las que se puede
													// dibujar cada pantalla del
													// mapa
					for (int x = 0; x < TILES_X; x++) { // columnas en las que
														// se puede dibujar cada
														// pantalla
						// PINTA TILES DEL SUELO
						if (Fases.suelo[pantallaActual * 120 + y * TILES_X + x] >= 0) { // PINTA
																						// LAS
																						// POSICIONES
																						// DEL
																						// MAPA
																						// >=
																						// 0

							auxXSuelo = (Fases.suelo[pantallaActual * 120 + y * TILES_X + x] % TILES_MAP_X_SUELO)
									* TILE_ANCHO;
							auxYSuelo = (Fases.suelo[pantallaActual * 120 + y * TILES_X + x] / TILES_MAP_X_SUELO)
									* TILE_ALTO;
							Assets.tilesSuelo.getBitmap().getPixels(pixelsSuelo, 0, TILE_ANCHO, auxXSuelo, auxYSuelo,
									TILE_ANCHO, TILE_ALTO);
							src.left = auxXSuelo; // columna * ancho tile 0 para
												// primera columna y 32 para
												// segunda columna, etc
							src.right = auxXSuelo + TILE_ANCHO;
							src.top = auxYSuelo; // fila * ancho tile
							src.bottom = auxYSuelo + TILE_ALTO;
							// Destination in map pixels. For example, screen 9 with x=3, y=5 gives
							// left 2*320+96 = 736 and top 1*384+160 = 544.
							dst.left = fasex * TILES_X * TILE_ANCHO + x * TILE_ANCHO;
							dst.right = fasex * TILES_X * TILE_ANCHO + x * TILE_ANCHO + TILE_ANCHO;
							dst.top = fasey * TILES_Y * TILE_ALTO + y * TILE_ALTO;
							dst.bottom = fasey * TILES_Y * TILE_ALTO + y * TILE_ALTO + TILE_ALTO;

							canvasMap.drawBitmap(Assets.tilesSuelo.getBitmap(), src, dst, null);

						}

						// PINTA TILES DE LAS PAREDES
						if (Fases.paredes[pantallaActual * 120 + y * TILES_X + x] >= 0) { // PINTA
																							// LAS
																							// POSICIONES
																							// DEL
																							// MAPA
																							// >=
																							// 0

							auxXPared = (Fases.paredes[pantallaActual * 120 + y * TILES_X + x] % TILES_MAP_X_TOPE)
									* TILE_ANCHO;
							auxYPared = (Fases.paredes[pantallaActual * 120 + y * TILES_X + x] / TILES_MAP_X_TOPE)
									* TILE_ALTO;
							Assets.tilesetParedes.getBitmap().getPixels(pixelsParedes, 0, TILE_ANCHO, auxXPared, auxYPared,
									TILE_ANCHO, TILE_ALTO);
							src.left = auxXPared; // columna * ancho tile 0 para
													// primera columna y 32 para
													// segunda columna, etc
							src.right = auxXPared + TILE_ANCHO;
							src.top = auxYPared; // fila * ancho tile
							src.bottom = auxYPared + TILE_ALTO;
							dst.left = fasex * TILES_X * TILE_ANCHO + x * TILE_ANCHO;
							dst.right = fasex * TILES_X * TILE_ANCHO + x * TILE_ANCHO + TILE_ANCHO;
							dst.top = fasey * TILES_Y * TILE_ALTO + y * TILE_ALTO;
							dst.bottom = fasey * TILES_Y * TILE_ALTO + y * TILE_ALTO + TILE_ALTO;

							canvasMap.drawBitmap(Assets.tilesetParedes.getBitmap(), src, dst, null);

							// Pinta los tops de las paredes que tienen 48 o 84
							// o 40 o 4
							if (Fases.paredes[pantallaActual * 120 + y * TILES_X + x] == 48 
							|| Fases.paredes[pantallaActual * 120 + y * TILES_X + x] == 84
							|| Fases.paredes[pantallaActual * 120 + y * TILES_X + x] == 40
							|| Fases.paredes[pantallaActual * 120 + y * TILES_X + x] == 4) {
								// Wall tops go to both bitmaps. Snake.choque lets the snake pass
								// these same four values, so both lists must stay in step.
								canvasTopMap.drawBitmap(Assets.tilesetParedes.getBitmap(), src, dst, null);
							}
						}
					}
				}
			}
				
				// Runs once per row of screens, after that row's tiles, so the last pass leaves
				// the text on top. Baseline y 1530 lies in the fourth row of screens (1152 to
				// 1535).
				font = Typeface.createFromAsset(g.getAssets(), "RocFont.ttf");
				paint = new Paint();
				paint.setColor(Color.BLACK);
				paint.setTextSize(12);
				paint.setTypeface(font);
				
				canvasMap.drawText("Chuck Norris was here..", 231, 1530, paint);
		}

		Assets.map = new AndroidPixmap(bitmapMap, PixmapFormat.ARGB8888);
		Assets.topMap = new AndroidPixmap(bitmapTopMap, PixmapFormat.ARGB8888);

	}

	@Override
	public void update(float deltaTime) {

		ticksCounter += deltaTime;

		// Fires on the first update at or past TICKS. All loading has already happened by then.
		if (ticksCounter >= TICKS) {
			game.setScreen(new GameScreen(game));
		}
	}

	@Override
	public void present(float deltaTime) {
		g.clear(Color.BLUE);
		// The dark copy is offset one pixel down and right and drawn first, so the light text
		// above it reads as shadowed.
		g.drawText("J.DOE", 51, 71, Color.DKGRAY, 32, "RocFont.ttf");
		g.drawText("J.DOE", 50, 70, Color.LTGRAY, 32);
		g.drawText("loading Temple Snake...", 70, 240, Color.WHITE, 16, "showcardgothic.TTF");
		// Drawn last so the scanlines cover everything drawn before.
		g.drawPixmap(Assets.scanlines, 0, 0);

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {

	}

}
