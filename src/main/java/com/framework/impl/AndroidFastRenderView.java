/*
 * resume starts a thread that loops update, present and a copy of the frame buffer to the surface,
 * while pause clears the flag and waits for that thread to end. After pause returns, no update or
 * drawing is running. Each loop measures its own frame time.
 */
package com.framework.impl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Runs the current screen on its own thread while resumed, with the frame time in seconds, and
 * draws the frame buffer scaled onto the surface whenever there is one.
 */
public class AndroidFastRenderView extends SurfaceView implements Runnable {
	AndroidGame game;
	Bitmap framebuffer;
	Thread renderThread = null;
	SurfaceHolder holder;
	/**
	 * Written by the UI thread in pause and read by the render thread on every loop, so it is
	 * volatile.
	 */
	volatile boolean running = false;

	public AndroidFastRenderView(AndroidGame game, Bitmap framebuffer) {
		super(game);
		this.game = game;
		this.framebuffer = framebuffer;
		this.holder = getHolder();
	}

	public void resume() {
		running = true;
		renderThread = new Thread(this);
		renderThread.start();
	}

	public void run() {
		Rect dstRect = new Rect();
		long startTime = System.nanoTime();
		while (running) {
			// Nanoseconds become seconds, so a gap of 16,000,000 ns gives 0.016. The first frame
			// counts from the start of run.
			float deltaTime = (System.nanoTime() - startTime) / 1000000000.0f;
			startTime = System.nanoTime();

			game.getCurrentScreen().update(deltaTime);
			game.getCurrentScreen().present(deltaTime);

			Canvas canvas = holder.lockCanvas();
			// lockCanvas gives null while there is no surface: the frame has still been updated
			// and presented but is not shown.
			if (canvas == null)
				continue;
			// The clip bounds cover the whole surface, so the buffer is stretched to fill it
			// whatever its size.
			canvas.getClipBounds(dstRect);
			canvas.drawBitmap(framebuffer, null, dstRect, null);
			holder.unlockCanvasAndPost(canvas);
		}
	}

	public void pause() {
		running = false;
		// join can be interrupted, so it is tried again until the render thread has truly
		// finished.
		while (true) {
			try {
				renderThread.join();
				return;
			} catch (InterruptedException e) {
				// retry
			}
		}
	}
}
