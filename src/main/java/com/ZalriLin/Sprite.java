/*
 * Moves an enemy sprite across the wall map two pixels per animation tick and cycles its frame
 * strip. It checks for walls only every eighth step, which is every 16 pixels. On a hit it picks a
 * random direction and raises spriteStop for the caller. Call advance once per frame. Call
 * isVisible before getPantX or getPantY, because screen coordinates are only refreshed when the
 * sprite is inside the view.
 */
package com.ZalriLin;

import com.framework.Pixmap;

import java.util.Random;

public class Sprite {
	private Pixmap pixmap;
	
	//posicion de la serpiente y posicion del sprite en pantalla
	private int snakeX, snakeY, pantX, pantY;
	
	private int x, y, distX, distY, numberOfSpritesX, numberOfSpritesY, spriteWidth, spriteHeight;
	private int pixmapOffsetX, pixmapOffsetY, spriteState;
	private final int DOWN = 0, LEFT = 1, RIGHT = 2, UP = 3, SLEEP = 4; //estados del sprite
	private float ticks = 0.1f, ticksCounter = 0.0f; //velocidad
	private int valorCelda, tileSprite, fase;
	private boolean isVisible;
	public int stepsCounter, brX, brY;
	public boolean colision = false, colisionUP, colisionLEFT, colisionRIGHT, colisionDOWN;
	private Random random;
	public boolean spriteStop;
	public float ticksStop;
	
	//constructor de la clase
	public Sprite(Pixmap pixmap, int x, int y, int numberOfImagesCol, int numberOfImagesRow, int spriteWidth, int spriteHeight, int initialState) {
		// Snaps the start to a 16-pixel grid, e.g. 37 becomes 32, so that later 16-pixel runs land
		// wall checks on grid-aligned positions.
		this.x = (x / 16) * 16; //sprite en cada posicion del mapa
		this.y = (y / 16) * 16; //sprite en cada posiciona del mapa
		this.numberOfSpritesX = numberOfImagesCol;
		this.numberOfSpritesY = numberOfImagesRow;
		this.spriteWidth = spriteWidth;
		this.spriteHeight = spriteHeight;
		this.spriteState = initialState;
		this.pixmapOffsetX = 0;
		this.pixmapOffsetY = 0;
		this.pixmap = pixmap;
		this.random = new Random();
	}
	
	public void advance(float deltaTime, int snakeX, int snakeY) { //metodo para la animacion del sprite
		ticksCounter = ticksCounter + deltaTime;
		this.snakeX = snakeX;
		this.snakeY = snakeY;
		// With ticks at 0.1 the sprite moves and animates at most about ten times a second, and
		// only once per call however large deltaTime is.
		if(ticksCounter >= ticks) {
			avanza();
			pixmapOffsetY = spriteState * spriteHeight; //definimos en que fila esta el sprite
			// Uses three frames per row whatever numberOfSpritesX is; with width 32 the offset
			// runs 0, 32, 64, 0.
			pixmapOffsetX = (pixmapOffsetX + spriteWidth) % (spriteWidth * 3); //definimos en que columna esta el sprite
			ticksCounter = 0;
		}
	}
	
	public void setState(int state) { //metodo para cambiar el estado, la direccion, del sprite
		this.spriteState = state;
	}
	
	private void avanza() { //metodo de movimiento del sprite
		colision = false;
		// Probes only when a 16-pixel run (8 steps of 2) is complete. Down and right probe one
		// sprite size ahead, up and left 2 pixels ahead.
		if(stepsCounter % 8 == 0) {
			stepsCounter = 0;
			if(spriteState == UP) {
				colisionUP = choque(0, -2);
				colision = colisionUP;
			}
			if(spriteState == LEFT) {
				colisionLEFT = choque(-2, 0);
				colision = colisionLEFT;
			}
			if(spriteState == DOWN) {
				colisionDOWN = choque(0, spriteHeight);
				colision = colisionDOWN;
			}
			if(spriteState == RIGHT) {
				colisionRIGHT = choque(spriteWidth, 0);
				colision = colisionRIGHT;
			}
		}
		// In SLEEP no branch matches, so only the step counter advances.
		if(!colision) {
			stepsCounter++;
			stepsCounter = stepsCounter % 8;
			if(spriteState == UP && !colisionUP) {
				y -= 2;
				colisionDOWN = false;
				colisionLEFT = false;
				colisionRIGHT = false;
			}
			if(spriteState == LEFT && !colisionLEFT) {
				x -= 2;
				colisionUP = false;
				colisionDOWN = false;
				colisionRIGHT = false;
			}
			if(spriteState == DOWN && !colisionDOWN) {
				y += 2;
				colisionUP = false;
				colisionLEFT = false;
				colisionRIGHT = false;
			}
			if(spriteState == RIGHT && !colisionRIGHT) {
				x += 2;	
				colisionUP = false;
				colisionDOWN = false;
				colisionLEFT = false;
			}
		}
		else if(spriteState != SLEEP) {
			// Picks 0 to 3, never SLEEP; stepsCounter stays 0, so the next tick probes the new
			// direction. spriteStop and ticksStop are never cleared in this class.
			spriteState = random.nextInt(4);		
			spriteStop = true;
			ticksStop = 0;
		}
	}
	
	//getters y setter de la clase
	public int getX() {
		return x;
	}
	
	public int getY() {
		return y;
	}
	
	public int getSpriteWidth() {
		return spriteWidth;
	}
	
	public int getSpriteHeight() {
		return spriteHeight;
	}
	
	public int getPixmapOffsetX() {
		return pixmapOffsetX;
	}
	
	public int getPixmapOffsetY() {
		return pixmapOffsetY;
	}
	
	public Pixmap getPixmap() {
		return pixmap;
	}
	
	public boolean isVisible(int mapX, int mapY) {
		isVisible = false;
		// Tests only the top-left corner against a 320 by 480 window starting at mapX, mapY.
		if(x >= mapX && x < mapX + 320 && y >= mapY && y < mapY + 480) {
			isVisible = true;
			pantX = x - mapX;
			pantY = y - mapY;
		}
		return isVisible;
	}
	
	public int getPantX() {
		return pantX;
	}
	
	public int getPantY() {
		return pantY;
	}
	
	//metodo que comprueba si choca
	private boolean choque(int X, int Y) {
		boolean ret = false;
		// Tiles are 32 pixels and blocks are 10 by 12 tiles, laid 7 blocks to a row. E.g. x 352, y
		// 62 gives block 1, row 1, column 1, so tile 131.
		fase = ((y + Y) / 32 / 12) * 7 + ((x + X) / 32 / 10);
		tileSprite = fase * 120 + ((y + Y) / 32 % 12) * 10 + (x + X) / 32%10;
		valorCelda = 0;
		if(tileSprite >= 0) {
			valorCelda = Fases.paredes[tileSprite];
			// A negative cell or any of the four listed values lets the sprite pass; every other
			// value blocks it.
			if(valorCelda >= 0 && valorCelda != 48 && valorCelda != 84 && valorCelda != 40 && valorCelda != 4)
				ret = true;
		}
		return ret;
	}
	
	public int getState() {
		return spriteState;
	}
}
