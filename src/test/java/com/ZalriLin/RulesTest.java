/*
 * Runs the game's rules under Robolectric with a fixed 320 by 480 dp screen, calling the real game
 * classes and checking their public fields and results. Settings keeps its table and flags in
 * static fields shared by every test, so each test that reads them first sets them itself. The
 * snake and touch tests drive their objects step by step, and each assertion depends on the calls
 * made before it.
 */
package com.ZalriLin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import com.framework.Input.TouchEvent;
import com.framework.Music;
import com.framework.impl.AndroidFileIO;
import com.framework.impl.MultiTouchHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The rules that the jobs rest on: the high-score table, loading settings, the snake's walls and
 * turns, the music's states and the touch handler.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h480dp")
public class RulesTest {

	@Test
	public void addScoreRanksBelowTiesShiftsTheRestAndDropsTooLowScores() {
		// Five entries of three ints each, ordered by the first int from highest to lowest.
		Settings.highscores = new int[] { 900, 7, 1, 700, 6, 2, 500, 5, 3, 300, 4, 4, 100, 3, 5 };
		// 600 lands between 700 and 500; the lower entries move down one slot and the last entry
		// (100, 3, 5) falls off.
		Settings.addScore(600, 2, 9);
		assertArrayEquals(new int[] { 900, 7, 1, 700, 6, 2, 600, 2, 9, 500, 5, 3, 300, 4, 4 },
				Settings.highscores);
		// A score equal to an existing 700 goes below it, not above.
		Settings.addScore(700, 1, 1);
		assertArrayEquals(new int[] { 900, 7, 1, 700, 6, 2, 700, 1, 1, 600, 2, 9, 500, 5, 3 },
				Settings.highscores);
		// This ties the last kept 500, ranks below it, and so is dropped: the last slot still
		// holds 500 and 5.
		Settings.addScore(500, 0, 0);
		assertEquals(500, Settings.highscores[12]);
		assertEquals(5, Settings.highscores[13]);
	}

	@Test
	public void loadKeepsDefaultsWithoutAFileAndTheRestWhenTheFileEndsEarly() throws Exception {
		AndroidFileIO files = new AndroidFileIO(RuntimeEnvironment.getApplication());
		Settings.musicEnabled = Settings.soundEnabled = true;
		// A fresh all-zero table, so the check after a load with no file shows nothing was written
		// into it.
		Settings.highscores = new int[15];
		Settings.load(files);
		assertTrue(Settings.musicEnabled && Settings.soundEnabled);
		assertArrayEquals(new int[15], Settings.highscores);

		Arrays.fill(Settings.highscores, 7);
		File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), ".templesnake");
		// The file gives the music flag, the sound flag and only one score, so the other fourteen
		// scores keep the 7s set just before.
		Files.write(file.toPath(), "false\ntrue\n5\n".getBytes());
		Settings.load(files);
		assertFalse(Settings.musicEnabled);
		assertTrue(Settings.soundEnabled);
		assertArrayEquals(new int[] { 5, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7 }, Settings.highscores);
	}

	@Test
	public void wallsStopTheSnakeTurnsWaitForACellAndTurningBackBitesNothing() {
		List<Sprite> ghosts = new ArrayList<Sprite>();
		List<AnimatedBonus> bonus = new ArrayList<AnimatedBonus>();
		Snake snake = new Snake();
		SnakePart head = snake.parts.get(0);
		// The new snake's first step runs into the top wall, which sets chocado and leaves the
		// head at y 32.
		snake.advance(ghosts, bonus); // heading up into the top wall
		assertTrue(snake.chocado);
		assertEquals(32, head.y);

		snake.RIGHT();
		snake.advance(ghosts, bonus);
		assertEquals(52, head.x);
		// A downward turn waits for a cell edge: the head goes on right from 52 to 64 in steps of
		// 4, and only then moves down to y 36.
		snake.DOWN();
		for (int i = 0; i < 3; i++)
			snake.advance(ghosts, bonus);
		assertEquals(64, head.x);
		assertEquals(32, head.y);
		snake.advance(ghosts, bonus);
		assertEquals(36, head.y);

		// Reversing clears controlarMovimiento; the head then returns to the wall at y 32 without
		// biting itself or losing a part.
		snake.UP(); // straight back over its own neck
		assertFalse(snake.controlarMovimiento);
		for (int i = 0; i < 8; i++)
			snake.advance(ghosts, bonus);
		assertEquals(32, head.y);
		assertFalse(snake.bitten);
		assertEquals(7, snake.parts.size());
		assertTrue(snake.chocado);
	}

	@Test
	public void musicThatNeverPlayedPausesQuietlyAndStoppedMusicPlaysAgain() {
		// Gives every source a 2000 ms length so the shadowed player can prepare it.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
		Music music = Robolectric.buildActivity(ZalriLin.class).create().get().getAudio().newMusic("music.mp3");
		music.pause();
		assertFalse(music.isPlaying());
		music.play();
		assertTrue(music.isPlaying());
		// After stop, play must start the music again.
		music.stop();
		assertTrue(music.isStopped());
		music.play();
		assertTrue(music.isPlaying());
		assertFalse(music.isStopped());
	}

	@Test
	public void touchesAreScaledToTheFrameAndTypedDownDraggedUp() {
		MultiTouchHandler handler = new MultiTouchHandler(320, 480);
		View view = new View(RuntimeEnvironment.getApplication());
		// The view is twice the frame in each direction, so touches are halved: (100, 200) becomes
		// (50, 100).
		view.layout(0, 0, 640, 960);
		handler.onTouch(view, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 200, 0));
		assertTrue(handler.isTouchDown(0));
		assertEquals(50, handler.getTouchX(0));
		handler.onTouch(view, MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 120, 300, 0));
		handler.onTouch(view, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 120, 300, 0));
		assertFalse(handler.isTouchDown(0));
		List<TouchEvent> events = handler.getTouchEvents();
		assertEquals(3, events.size());
		int[] seen = new int[9];
		for (int i = 0; i < 3; i++) {
			seen[3 * i] = events.get(i).type;
			seen[3 * i + 1] = events.get(i).x;
			seen[3 * i + 2] = events.get(i).y;
		}
		// Each event is type, x, y: down 0, dragged 2, up 1; the move at (120, 300) scales to (60,
		// 150).
		assertArrayEquals(new int[] { 0, 50, 100, 2, 60, 150, 1, 60, 150 }, seen);
		// Each call hands out the events gathered since the last call, so a second call straight
		// after returns none.
		assertTrue(handler.getTouchEvents().isEmpty());
	}
}
