/*
 * Wraps a Canvas over the frame buffer and draws pixels, lines, rectangles, images and text onto
 * it. Every call reuses one Paint and two Rects. Pixmaps are decoded from assets in the format
 * asked for. Drawing reaches only the buffer, which the render view then copies to the display.
 */
package com.framework.impl;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.framework.Graphics;
import com.framework.Pixmap;

import java.io.IOException;
import java.io.InputStream;

/**
 * Draws on the frame buffer, in its coordinates.
 */
public class AndroidGraphics implements Graphics {
	AssetManager assets;
	Bitmap frameBuffer;
	Canvas canvas;
	/**
	 * Shared by every drawing call. Each call sets the colour it needs first, so no colour carries
	 * over from the call before.
	 */
	Paint paint = new Paint();
	Rect srcRect = new Rect();
	Rect dstRect = new Rect();

	public AndroidGraphics(AssetManager assets, Bitmap frameBuffer) {
		this.assets = assets;
		this.frameBuffer = frameBuffer;
		this.canvas = new Canvas(frameBuffer);
	}

	public Pixmap newPixmap(String fileName, PixmapFormat format) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// RGB565 and ARGB4444 map to their Bitmap configs. Any other format, null included,
		// decodes as ARGB_8888.
		if (format == PixmapFormat.RGB565)
			options.inPreferredConfig = Bitmap.Config.RGB_565;
		else if (format == PixmapFormat.ARGB4444)
			options.inPreferredConfig = Bitmap.Config.ARGB_4444;
		else
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;

		Bitmap bitmap = null;
		try (InputStream in = assets.open(fileName)) {
			bitmap = BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
		}
		if (bitmap == null)
			throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'");
		return new AndroidPixmap(bitmap, format);
	}

	public void clear(int color) {
		// Only the low 24 bits count. 0xFF336699 clears to red 0x33, green 0x66 and blue 0x99, and
		// the alpha is ignored.
		canvas.drawRGB((color & 0xff0000) >> 16, (color & 0xff00) >> 8, color & 0xff);
	}

	public void drawPixel(int x, int y, int color) {
		paint.setColor(color);
		canvas.drawPoint(x, y, paint);
	}

	public void drawLine(int x, int y, int x2, int y2, int color) {
		paint.setColor(color);
		canvas.drawLine(x, y, x2, y2, paint);
	}

	public void drawRect(int x, int y, int width, int height, int color) {
		paint.setColor(color);
		// Width and height are turned into the right and bottom edges, so drawRect(10, 20, 5, 5,
		// c) covers x 10 to 15 and y 20 to 25.
		canvas.drawRect(x, y, x + width, y + height, paint);
	}

	public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight) {
		srcRect.set(srcX, srcY, srcX + srcWidth, srcY + srcHeight);
		// Source and target rectangles are the same size, so the part is copied unscaled with its
		// top left corner at (x, y).
		dstRect.set(x, y, x + srcWidth, y + srcHeight);
		canvas.drawBitmap(pixmap.getBitmap(), srcRect, dstRect, null);
	}

	public void drawPixmap(Pixmap pixmap, int x, int y) {
		canvas.drawBitmap(pixmap.getBitmap(), x, y, null);
	}

	public int getWidth() {
		return frameBuffer.getWidth();
	}

	public int getHeight() {
		return frameBuffer.getHeight();
	}

	public void drawText(String text, int x, int y, int color, int size) {
		drawText(text, x, y, color, size, Typeface.DEFAULT);
	}

	public void drawText(String text, int x, int y, int color, int size, String fontPath) {
		// A new Typeface is created from the asset on every call.
		drawText(text, x, y, color, size, Typeface.createFromAsset(assets, fontPath));
	}

	private void drawText(String text, int x, int y, int color, int size, Typeface typeface) {
		paint.setColor(color);
		paint.setTextSize(size);
		paint.setTypeface(typeface);
		canvas.drawText(text, x, y, paint);
	}

	/**
	 * The pixmap is a font sheet: 16 square cells a row in ASCII order.
	 */
	public void drawText(String text, int x, int y, Pixmap pixmap) {
		// With a 256 px wide sheet each cell is 16 px. 'A' (65) is column 65 % 16 = 1 and row 65 /
		// 16 = 4, so it is read from (16, 64), and each following character is drawn 16 px further
		// right.
		int size = pixmap.getWidth() / 16;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			drawPixmap(pixmap, x + i * size, y, (c % 16) * size, (c / 16) * size, size, size);
		}
	}

	public AssetManager getAssets() {
		return assets;
	}
}
