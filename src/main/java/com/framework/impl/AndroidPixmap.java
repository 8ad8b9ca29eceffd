/*
 * Holds a decoded Bitmap together with the format it was requested in. The format is kept as it
 * was given, not read back from the bitmap.
 */
package com.framework.impl;

import android.graphics.Bitmap;

import com.framework.Graphics.PixmapFormat;
import com.framework.Pixmap;

public class AndroidPixmap implements Pixmap {
	Bitmap bitmap;
	PixmapFormat format;

	public AndroidPixmap(Bitmap bitmap, PixmapFormat format) {
		this.bitmap = bitmap;
		this.format = format;
	}

	public int getWidth() {
		return bitmap.getWidth();
	}

	public int getHeight() {
		return bitmap.getHeight();
	}

	public PixmapFormat getFormat() {
		return format;
	}

	public void dispose() {
		// Frees the pixels; the pixmap cannot be drawn after this.
		bitmap.recycle();
	}

	public Bitmap getBitmap() {
		return bitmap;
	}
}
