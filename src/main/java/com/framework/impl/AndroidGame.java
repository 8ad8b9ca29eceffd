/*
 * Activity base that builds the frame buffer, render view, graphics, file, audio and input objects
 * in onCreate, then takes its first screen from getStartScreen. Lifecycle calls reach the current
 * screen in a set order: the screen resumes before the render thread starts, the thread stops
 * before the screen pauses, and the screen is disposed only when the activity is finishing.
 */
package com.framework.impl;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.framework.Audio;
import com.framework.FileIO;
import com.framework.Game;
import com.framework.Graphics;
import com.framework.Input;
import com.framework.Screen;

/**
 * Joins the framework to Android: every screen draws into a 320 x 480 frame buffer that the render
 * view scales onto the display.
 */
public abstract class AndroidGame extends Activity implements Game {
	AndroidFastRenderView renderView;
	Graphics graphics;
	Audio audio;
	Input input;
	FileIO fileIO;
	Screen screen;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bitmap frameBuffer = Bitmap.createBitmap(320, 480, Bitmap.Config.RGB_565);
		renderView = new AndroidFastRenderView(this, frameBuffer);
		graphics = new AndroidGraphics(getAssets(), frameBuffer);
		fileIO = new AndroidFileIO(this);
		audio = new AndroidAudio(this);
		// Touches are scaled to the buffer's size, so screens always get coordinates in 320 x 480,
		// whatever the display.
		input = new AndroidInput(renderView, frameBuffer.getWidth(), frameBuffer.getHeight());
		// Called only after every service above exists, so the first screen may use them at once.
		screen = getStartScreen();
		setContentView(renderView);
	}

	@Override
	public void onResume() {
		super.onResume();
		screen.resume();
		renderView.resume();
	}

	@Override
	public void onPause() {
		super.onPause();
		// The render thread is stopped first, so it never updates a screen that is already paused.
		renderView.pause();
		screen.pause();

		if (isFinishing())
			screen.dispose();
	}

	public Input getInput() {
		return input;
	}

	public FileIO getFileIO() {
		return fileIO;
	}

	public Graphics getGraphics() {
		return graphics;
	}

	public Audio getAudio() {
		return audio;
	}

	public void setScreen(Screen screen) {
		this.screen.pause();
		this.screen.dispose();
		// The old screen is paused and disposed first. The new one is resumed and given a
		// zero-length update before it becomes current.
		screen.resume();
		screen.update(0);
		this.screen = screen;
	}

	public Screen getCurrentScreen() {
		return screen;
	}

	public void goToUrl(String url) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
