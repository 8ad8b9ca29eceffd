/*
 * Runs the game for real under Robolectric. The activity is fully set up, so its render thread
 * draws into the Display shadow, and the steps of the play property run in order against
 * wall-clock time. A step is wait seconds, tap, down or up with x and y in view pixels, pause,
 * resume, or shot with a name. After each step the current screen, and a game screen's state, are
 * printed; at the end the save file is printed if it exists.
 */
package com.ZalriLin;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/**
 * The start, not a test: `mvn -q test -Dtest=Play -Dplay="wait 4; shot ready"` runs the game as the
 * phone would, on its own render thread, and plays the steps of -Dplay (see README). Display below
 * stands in for the phone's display, and the media info given in play() for decoded audio.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h480dp", shadows = Play.Display.class)
public class Play {

	/**
	 * Stands in for the phone's display: Robolectric's SurfaceView holder gives no canvas. This one
	 * hands out a canvas over a 320 x 480 bitmap, at most 60 times a second as a display refreshes,
	 * and keeps the last posted frame.
	 */
	@Implements(SurfaceView.class)
	public static class Display extends ShadowSurfaceView {
		/**
		 * Guards the swap of the two bitmaps, so a shot never reads posted while it changes.
		 */
		static final Object lock = new Object();
		/**
		 * drawing is what the render thread paints next, and posted is the last complete frame;
		 * the two trade places on every post.
		 */
		static Bitmap drawing = Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888);
		static Bitmap posted = Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888);

		private final SurfaceHolder holder = new FakeSurfaceHolder() {
			@Override
			public Canvas lockCanvas() {
				SystemClock.sleep(16);
				return new Canvas(drawing);
			}

			@Override
			public void unlockCanvasAndPost(Canvas canvas) {
				synchronized (lock) {
					// Swapping the references, not copying pixels, makes posted the frame just
					// drawn and reuses the old one for the next draw.
					Bitmap frame = posted;
					posted = drawing;
					drawing = frame;
				}
			}
		};

		@Implementation
		protected SurfaceHolder getHolder() {
			// Every SurfaceView gets this holder, so AndroidFastRenderView's lockCanvas and
			// unlockCanvasAndPost land here.
			return holder;
		}
	}

	private ActivityController<ZalriLin> controller;
	private View view;

	@Test
	public void play() throws Exception {
		// Stands in for the media info: Robolectric decodes no audio, and its MediaPlayer refuses a
		// data source it knows no duration for. Every source gets 2 s.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
		// setup creates, starts, resumes and shows the activity, so the render thread runs from
		// here on.
		controller = Robolectric.buildActivity(ZalriLin.class).setup();
		view = ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
		// Whether the activity is resumed, so the end pauses it only when needed.
		boolean resumed = true;
		// With no play property, the default waits 5 s and saves target/play/screen.png.
		for (String step : System.getProperty("play", "wait 5; shot screen").split(";")) {
			String[] word = step.trim().split("\\s+");
			switch (word[0]) {
			case "wait":
				// Seconds may be fractional: 0.5 sleeps 500 ms.
				Thread.sleep((long) (Float.parseFloat(word[1]) * 1000));
				break;
			case "tap":
				touch(MotionEvent.ACTION_DOWN, word);
				touch(MotionEvent.ACTION_UP, word);
				break;
			case "down":
				touch(MotionEvent.ACTION_DOWN, word);
				break;
			case "up":
				touch(MotionEvent.ACTION_UP, word);
				break;
			case "pause":
				controller.pause();
				resumed = false;
				break;
			case "resume":
				controller.resume();
				resumed = true;
				break;
			case "shot":
				new File("target/play").mkdirs();
				// Taken under the lock, so the render thread cannot swap posted while it is
				// compressed.
				synchronized (Display.lock) {
					try (FileOutputStream out = new FileOutputStream("target/play/" + word[1] + ".png")) {
						Display.posted.compress(Bitmap.CompressFormat.PNG, 100, out);
					}
				}
				break;
			default:
				throw new IllegalArgumentException("unknown step: " + step);
			}
			Object screen = controller.get().getCurrentScreen();
			System.out.println(step.trim() + " -> " + screen.getClass().getSimpleName()
					+ (screen instanceof GameScreen ? " " + ((GameScreen) screen).state : ""));
		}
		// Pausing stops and joins the render thread before the test ends.
		if (resumed)
			controller.pause();
		File saved = new File(controller.get().getFilesDir(), ".templesnake");
		if (saved.exists())
			System.out.println(".templesnake:\n" + new String(Files.readAllBytes(saved.toPath())));
	}

	private void touch(int action, String[] word) {
		// Down time and event time are both now, as for a fresh gesture; x and y come from the
		// step's second and third words.
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, Float.parseFloat(word[1]),
				Float.parseFloat(word[2]), 0));
	}
}
