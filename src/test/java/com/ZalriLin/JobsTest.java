/*
 * Drives the whole game through Robolectric. Each test launches the activity without resuming it,
 * steps update and present by hand, sends touches to the render view, and reads game state by
 * reflection and pixels from the frame buffer. The game's sounds are wrapped to log their names.
 * Static settings are cleared before each test.
 */
package com.ZalriLin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.ZalriLin.GameScreen.GameState;
import com.framework.Screen;
import com.framework.Sound;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One test a job of the game, through the activity as Android starts it. The render thread is left
 * off (the activity is not resumed) and frames are stepped by hand, 0.02 s each.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h480dp")
public class JobsTest {
	/**
	 * Touch points of the four arrow pads, given in view pixels, which the tests treat as frame
	 * pixels.
	 */
	static final int[] LEFT = { 50, 430 }, RIGHT = { 260, 430 }, UP = { 158, 370 }, DOWN = { 158, 450 };

	ActivityController<ZalriLin> controller;
	ZalriLin game;
	/**
	 * Names of the sounds played, in order, filled by the wrappers made in record.
	 */
	List<String> played = new ArrayList<String>();

	@Before
	public void reset() {
		// Robolectric's MediaPlayer needs media info for each data source, so every source is
		// given 2000 ms.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
		// These settings are static, so each test first sets music and sound on and clears the
		// high scores.
		Settings.musicEnabled = Settings.soundEnabled = true;
		Arrays.fill(Settings.highscores, 0);
		// Also static, so it is cleared as well.
		GameScreen.showingMessage = false;
	}

	void launch() {
		// Created, started and shown but never resumed, so the render thread does not start and
		// frames happen only when a test steps them.
		controller = Robolectric.buildActivity(ZalriLin.class).create().start().visible();
		game = controller.get();
		// The sounds the launch loaded are replaced by wrappers that log a name, then play the
		// real sound.
		Assets.gling = record("gling", Assets.gling);
		Assets.risa = record("risa", Assets.risa);
		Assets.soundBloque = record("soundBloque", Assets.soundBloque);
	}

	Sound record(String name, Sound sound) {
		// Both calls are forwarded, so the game still hears the real sound and dispose still
		// unloads it.
		return new Sound() {
			public void play(float volume) {
				played.add(name);
				sound.play(volume);
			}

			public void dispose() {
				sound.dispose();
			}
		};
	}

	GameScreen ready() {
		launch();
		// One 3 s update carries the loading screen on to the game screen, as the first test's two
		// 1.5 s updates show.
		game.getCurrentScreen().update(3);
		return screen();
	}

	GameScreen screen() {
		return (GameScreen) game.getCurrentScreen();
	}

	void frames(int count) {
		for (int i = 0; i < count; i++) {
			// The screen is fetched again each frame, because an update may switch to a new one.
			Screen screen = game.getCurrentScreen();
			screen.update(0.02f);
			screen.present(0.02f);
		}
	}

	void touch(int action, int[] at) {
		ViewGroup content = game.findViewById(android.R.id.content);
		// The content's first child is the render view that carries the input listeners. Down
		// time, event time and meta state are all 0.
		content.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0], at[1], 0));
	}

	void tap(int[] at) {
		touch(MotionEvent.ACTION_DOWN, at);
		touch(MotionEvent.ACTION_UP, at);
		// One frame lets the screen take the down and the up.
		frames(1);
	}

	/** Touches a pad down, then steps until the head's x (axis 0) or y (axis 1) is at. */
	void steer(int[] pad, int axis, int at) throws Exception {
		touch(MotionEvent.ACTION_DOWN, pad);
		// At most 600 frames, 12 s of game time; the assert then reports a head that never got
		// there.
		for (int i = 0; i < 600 && head()[axis] != at; i++)
			frames(1);
		assertEquals(at, head()[axis]);
	}

	void toFirstEmerald() throws Exception {
		tap(DOWN);
		// The tap on DOWN starts the run. Holding DOWN brings the head to y 64, then holding RIGHT
		// brings it to x 192, where the tests expect the first emerald.
		steer(DOWN, 1, 64);
		steer(RIGHT, 0, 192);
	}

	Snake snake() throws Exception {
		// snake is a field of GameScreen, read by reflection.
		return (Snake) get(screen(), "snake");
	}

	int[] head() throws Exception {
		SnakePart head = snake().parts.get(0);
		// Part 0 is read as the head.
		return new int[] { head.x, head.y };
	}

	static Object get(Object object, String name) throws Exception {
		// getDeclaredField searches only the object's own class, not its superclasses, so the
		// field must be declared there.
		Field field = object.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(object);
	}

	int pixel(int x, int y) throws Exception {
		// Reads the frame buffer itself through AndroidGraphics' field, not the display.
		return ((Bitmap) get(game.getGraphics(), "frameBuffer")).getPixel(x, y);
	}

	/** Whether a pixel of the frame inside the box has that colour, give or take RGB 565's loss. */
	boolean shows(int color, int x0, int y0, int x1, int y1) throws Exception {
		// Stops at the first matching pixel; an empty box gives false.
		for (int x = x0; x < x1; x++)
			for (int y = y0; y < y1; y++) {
				if (near(color, pixel(x, y)))
					return true;
			}
		return false;
	}

	static boolean near(int color, int p) {
		// Each channel may differ by at most 11, room for the precision RGB 565 drops.
		return Math.abs(Color.red(p) - Color.red(color)) < 12 && Math.abs(Color.green(p) - Color.green(color)) < 12
				&& Math.abs(Color.blue(p) - Color.blue(color)) < 12;
	}

	@Test
	public void startLoadsEverythingShowsTheLoadingScreenThenTheGame() throws Exception {
		launch();
		assertTrue(game.getCurrentScreen() instanceof LoadingScreen);
		assertNotNull(Assets.music);
		assertNotNull(Assets.uhoh);
		assertEquals(96, Assets.goldghost.getWidth());
		Bitmap map = Assets.map.getBitmap();
		// 2240 px is 70 tiles of 32 px, the world's width.
		assertEquals(2240, map.getWidth());
		assertTrue(near(0xFF6E6E6E, map.getPixel(10, 10))); // wall on the border
		assertTrue(near(0xFFD9C38F, map.getPixel(100, 100))); // sand inside

		// present before any update: the loading screen can draw at once.
		game.getCurrentScreen().present(0.5f);
		assertTrue(shows(0xFF0000CC, 300, 400, 301, 401)); // blue under the scanlines
		assertTrue(shows(0xFF9A9A9A, 50, 45, 140, 72)); // J.DOE, light grey under the scanlines
		assertTrue(shows(0xFFCCCCCC, 70, 225, 250, 242)); // loading Temple Snake...

		// 1.5 s is not enough to leave the loading screen; a second 1.5 s is.
		game.getCurrentScreen().update(1.5f);
		assertTrue(game.getCurrentScreen() instanceof LoadingScreen);
		game.getCurrentScreen().update(1.5f);
		assertEquals(GameState.Ready, screen().state);
	}
	@Test
	public void readyScreenDropsTheSignWithSoundAndVibrationAndAnimatesTheWorld() throws Exception {
		GameScreen screen = ready();
		Sprite ghost = ((List<Sprite>) get(screen, "ghosts")).get(0);
		int ghostX = ghost.getX();
		// The first frame lands the sign, so its sound is the first one played.
		frames(1);
		assertEquals(Arrays.asList("soundBloque"), played.subList(0, 1));
		// Robolectric's vibrator shadow keeps the length of the last vibration.
		assertEquals(30, shadowOf((Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		frames(20);
		Bloque sign = (Bloque) get(screen, "letrero");
		assertTrue(sign.getY() > 100);
		assertTrue(shows(0xFF5C3A1E, sign.getX(), sign.getY(), sign.getX() + 40, sign.getY() + 40)); // the sign
		assertTrue(shows(Color.GREEN, 70, sign.getY() + 40, 220, sign.getY() + 55)); // and the 7 emeralds
		assertTrue(shows(Color.WHITE, 140, 206, 190, 221)); // Ready?
		assertTrue(shows(Color.WHITE, 250, 3, 318, 17)); // OPTIONS
		assertTrue(shows(0xFF9E9E9E, 0, 400, 60, 410)); // the left pad, off
		// After 46 frames in all, 0.92 s, the ghost has moved and the fade-in has ended.
		frames(25);
		assertTrue(ghost.getX() != ghostX);
		assertTrue((Boolean) get(screen, "fadeInEnded"));
	}

	@Test
	public void optionsMenuTogglesMusicAndSoundAndReturnsToReady() throws Exception {
		GameScreen screen = ready();
		// After 45 frames the sand shows at this spot; the menu later covers it.
		frames(45);
		assertTrue(shows(0xFFD9C38F, 305, 125, 315, 135));
		// (280, 20) is the OPTIONS button: it opens the menu and, tapped again, closes it.
		tap(new int[] { 280, 20 });
		assertEquals(GameState.Menu, screen.state);
		assertFalse(shows(0xFFD9C38F, 305, 125, 315, 135)); // under the menu filter
		assertTrue(shows(Color.YELLOW, 17, 196, 27, 211)); // the high-score table
		assertTrue(Assets.music.isPlaying());
		// (50, 100) toggles music, and (230, 100) toggles sound.
		tap(new int[] { 50, 100 });
		assertFalse(Settings.musicEnabled);
		assertFalse(Assets.music.isPlaying());
		tap(new int[] { 50, 100 });
		assertTrue(Assets.music.isPlaying());
		tap(new int[] { 230, 100 });
		assertFalse(Settings.soundEnabled);
		tap(new int[] { 280, 20 });
		assertEquals(GameState.Ready, screen.state);
	}

	@Test
	public void arrowPadsStartTheRunAndSteerTheSnakeUntilAWall() throws Exception {
		GameScreen screen = ready();
		// A tap on any pad in Ready starts the run and the fade-out.
		tap(LEFT);
		assertEquals(GameState.Running, screen.state);
		assertTrue((Boolean) get(screen, "fadeOutStarted"));
		assertTrue(shows(Color.CYAN, 0, 400, 60, 410)); // the lit pad
		frames(10);
		// Heading left, the head stops at x 32, just right of the border wall tile that covers x 0
		// to 31.
		assertEquals(32, head()[0]); // the border wall stops it
		touch(MotionEvent.ACTION_DOWN, DOWN);
		frames(61);
		assertEquals(32 + 60 * 4, head()[1]);
		assertTrue(shows(0xFF006400, 32, 192, 48, 208)); // the camera keeps the head 192 px down
	}

	@Test
	public void coinsAndEmeraldsScoreGrowTheSnakeAndPlayTheirSounds() throws Exception {
		GameScreen screen = ready();
		toFirstEmerald();
		// The score and counters are static fields of AnimatedBonus. By these asserts an emerald
		// is worth 1500 and a coin 10, and a coin adds one part to the snake.
		assertEquals(1500, AnimatedBonus.score);
		assertEquals(1, AnimatedBonus.esmeraldas);
		assertTrue(played.contains("risa"));
		steer(RIGHT, 0, 384);
		int length = snake().parts.size();
		steer(DOWN, 1, 96);
		assertEquals(1510, AnimatedBonus.score);
		assertEquals(length + 1, snake().parts.size());
		assertTrue(played.contains("gling"));
		// The newest balloon is the last one in the list.
		List<AnimatedBonus> balloons = (List<AnimatedBonus>) get(screen, "bonus");
		AnimatedBonus balloon = balloons.get(balloons.size() - 1);
		assertEquals(10, balloon.getValueOfBonus());
		int balloonY = balloon.getY();
		// Balloons rise: six frames later the y is smaller.
		frames(6);
		assertTrue(balloon.getY() < balloonY);
	}

	@Test
	public void bitingItselfCutsTheTailIntoExplosionsThatDestroyGhosts() throws Exception {
		GameScreen screen = ready();
		tap(LEFT);
		// Left, down, right, up and left again close a loop, so the head runs into its own body.
		steer(DOWN, 1, 68);
		steer(RIGHT, 0, 64);
		steer(UP, 1, 64);
		steer(LEFT, 0, 48);
		assertEquals(4, snake().parts.size());
		List<AnimatedItem> explosions = snake().getArrayExplosions();
		assertEquals(3, explosions.size());
		assertEquals(48, explosions.get(2).getX());
		assertEquals(64, explosions.get(2).getY());

		List<Sprite> ghosts = (List<Sprite>) get(screen, "ghosts");
		int count = ghosts.size();
		// The constructor's arguments are used as they stand. The ghost is placed at (48, 32),
		// next to the last explosion at (48, 64).
		ghosts.add(new Sprite(Assets.redghost, 48, 32, 4, 5, 32, 32, 4));
		frames(1);
		// The list is back to its size before the add, so the added ghost was removed in that one
		// frame.
		assertEquals(count, ghosts.size());
		assertSame(Assets.explosionBlue, explosions.get(3).getPixmap());
		// Destroying the ghost scores 500, counts one ghost, and shows a 500 balloon.
		assertEquals(500, AnimatedBonus.score);
		assertEquals(1, AnimatedBonus.ghosts);
		assertEquals(500, ((List<AnimatedBonus>) get(screen, "bonus")).get(0).getValueOfBonus());
	}

	@Test
	public void caughtEndsTheGameAndATouchAfterTwoSecondsSavesTheScore() throws Exception {
		GameScreen screen = ready();
		tap(DOWN);
		steer(DOWN, 1, 96);
		touch(MotionEvent.ACTION_DOWN, RIGHT);
		// At most 400 frames, 8 s, for the snake to be caught while RIGHT is held.
		for (int i = 0; i < 400 && screen.state != GameState.GameOver; i++)
			frames(1);
		assertEquals(GameState.GameOver, screen.state);
		int score = AnimatedBonus.score;
		assertTrue(score > 0);
		tap(RIGHT);
		// A tap right after game over is ignored; after 100 more frames, 2 s, the next tap starts
		// a new game screen.
		assertSame(screen, game.getCurrentScreen()); // touches wait 2 s
		frames(100);
		tap(RIGHT);
		assertNotSame(screen, game.getCurrentScreen());
		assertEquals(GameState.Ready, screen().state);
		// The run's score becomes the top high score, and the save file's first three lines are
		// music on, sound on, then that score.
		assertEquals(score, Settings.highscores[0]);
		// .templesnake in the files directory is where the game saves.
		List<String> saved = Files.readAllLines(new File(game.getFilesDir(), ".templesnake").toPath());
		assertEquals(Arrays.asList("true", "true", Integer.toString(score), "0", "0"), saved.subList(0, 5));
	}

	@Test
	public void theSixthEmeraldWakesTheLastGhostAndTheSeventhEndsTheMission() throws Exception {
		GameScreen screen = ready();
		// Set to 5, so the emerald that toFirstEmerald reaches is the sixth.
		AnimatedBonus.esmeraldas = 5;
		toFirstEmerald();
		frames(1);
		assertEquals(GameState.Message, screen.state);
		assertEquals(1, screen.lastGhost.getState());
		frames(30);
		Bloque tablet = (Bloque) get(screen, "tablapiedra");
		assertTrue(shows(0xFFB8E6B0, 20, tablet.getY(), 60, tablet.getY() + 30)); // the stone tablet
		assertTrue(shows(0xFF00565F, 30, tablet.getY() + 48, 60, tablet.getY() + 61)); // 6 emeralds text
		// A tap at (160, 300) leaves the message up; one at (160, 200) closes it and the run goes
		// on.
		tap(new int[] { 160, 300 });
		assertEquals(GameState.Message, screen.state);
		tap(new int[] { 160, 200 });
		assertEquals(GameState.Running, screen.state);

		// The seventh emerald is reached at x 1104, y 80.
		steer(RIGHT, 0, 1104);
		steer(DOWN, 1, 80);
		frames(1);
		assertEquals(7, AnimatedBonus.esmeraldas);
		assertEquals(GameState.Message, screen.state);
		assertFalse(shows(0xFF00565F, 30, tablet.getY() + 48, 60, tablet.getY() + 61)); // congratulations
		int score = AnimatedBonus.score;
		tap(new int[] { 160, 200 });
		assertNotSame(screen, game.getCurrentScreen());
		assertEquals(GameState.Ready, screen().state);
		List<String> saved = Files.readAllLines(new File(game.getFilesDir(), ".templesnake").toPath());
		assertEquals(Arrays.asList(Integer.toString(score), "7"), saved.subList(2, 4)); // the win is kept
	}

	@Test
	public void pausingARunningGameShowsPausedUntilATouch() throws Exception {
		GameScreen screen = ready();
		tap(LEFT);
		// resume starts the real render thread and pause joins it again; on the way the running
		// game goes to Paused.
		controller.resume();
		controller.pause();
		assertEquals(GameState.Paused, screen.state);
		frames(1);
		assertTrue(shows(Color.WHITE, 5, 3, 60, 17)); // the score bar
		// A touch, here at the bottom of the frame, resumes the run.
		tap(new int[] { 160, 470 });
		assertEquals(GameState.Running, screen.state);
	}

	@Test
	public void savedSettingsAreReadAtStartAndShowInTheMenu() throws Exception {
		File file = new File(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir(), ".templesnake");
		// Five lines: music, sound, then three numbers, the first of which is read as the top high
		// score.
		Files.write(file.toPath(), "false\nfalse\n900\n3\n2\n".getBytes());
		GameScreen screen = ready();
		assertFalse(Settings.musicEnabled);
		assertFalse(Settings.soundEnabled);
		assertEquals(900, Settings.highscores[0]);
		assertFalse(Assets.music.isPlaying());
		tap(new int[] { 280, 20 });
		assertTrue(shows(Color.YELLOW, 30, 196, 45, 211)); // 900, three digits wide
		frames(1);
		// Nothing is logged, because sound is off in the saved settings.
		assertTrue(played.isEmpty()); // sound off: the sign lands in silence
	}
}
