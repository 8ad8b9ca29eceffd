package com.framework;

import android.content.res.AssetManager;

public interface Graphics {
	
	/**
	 * ARGB8888 uses 32 bits per pixel. ARGB4444 and RGB565 use 16, and RGB565 has no alpha.
	 */
	public static enum PixmapFormat {
		ARGB8888, ARGB4444, RGB565
	}
	
	//carga de un mapa de bits
	public Pixmap newPixmap(String fileName, PixmapFormat format);
	//borrado de la pantalla con un color
	public void clear(int color);
	//pintado de un pixel de la pantalla
	public void drawPixel(int x, int y, int color);
	//dibujar una línea en la pantalla
	public void drawLine(int x, int y, int x2, int y2, int color);
	// dibujar un rectángulo en la pantalla
	public void drawRect(int x, int y, int width, int height, int color);
	//pinta parte de un pixmap en la screen
	public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight);
	//pinta el pixmap entero en la screen
	public void drawPixmap(Pixmap pixmap, int x, int y);
	public int getWidth();
	public int getHeight();
	//dibuja texto con el tipo de fuente del sistema
	public void drawText(String text, int x, int y, int color, int size);
	//dibujar texto con un tipo de fuente concreto
	public void drawText(String text, int x, int y, int color, int size, String fontPath);
	//dibuja texto con un pixmap
	public void drawText(String text, int x, int y, Pixmap pixmap);
	public AssetManager getAssets();
}
