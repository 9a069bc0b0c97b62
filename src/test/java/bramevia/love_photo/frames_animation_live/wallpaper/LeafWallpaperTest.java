/*
 * Checks what the live-wallpaper engines draw, using Robolectric with native graphics so the
 * drawing produces real pixels. Each test builds a service, takes its engine, attaches it to a
 * 480x800 bitmap through WallpaperHost and advances the main looper so the engine draws frames. It
 * then counts exact ARGB matches in that bitmap. The engines read their photos, frame number and
 * heart settings from static fields on Photoanimation and SinglePhotoanimation and from default
 * shared preferences, so tests set those before start or between looper runs. Engine internals
 * ("py", "framed", "falling") are read by reflection.
 */
package bramevia.love_photo.frames_animation_live.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LeafWallpaperTest {

	/**
	 * Exact ARGB values compared pixel by pixel in count(). Edge pixels that are blended or scaled
	 * won't match exactly, so most checks are lower bounds rather than exact counts.
	 */
	private static final int FALL_HEART = 0xFFE53935, FLIP_HEART = 0xFFF48FB1, PLACEHOLDER = 0xFF607D8B;
	private WallpaperService.Engine engine;

	/**
	 * The engine is kept in a field so tests can reach its internals and call its callbacks later.
	 * The 500 ms run lets the frames the engine posts to the looper actually draw into the
	 * returned bitmap.
	 */
	private Bitmap start(Class<? extends WallpaperService> type) {
		engine = Robolectric.buildService(type).create().get().onCreateEngine();
		Bitmap screen = WallpaperHost.attach(engine, 480, 800);
		run(500);
		return screen;
	}

	/**
	 * Advances the paused main looper's clock by ms and runs every task that falls due in that
	 * time, such as queued redraws.
	 */
	private static void run(int ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/**
	 * Only 30x40 = 1200 pixels, so a count above 10000 for this colour shows the engine scaled the
	 * photo up.
	 */
	private static Bitmap solid(int colour) {
		Bitmap bitmap = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(colour);
		return bitmap;
	}

	/**
	 * Decodes the drawable "ovm" + click (click 3 gives "ovm3") and samples pixel (4, 100). That
	 * sample stands for the colour the chosen frame leaves on screen.
	 */
	private static int frameColour(int click) {
		android.content.res.Resources res = RuntimeEnvironment.getApplication().getResources();
		return BitmapFactory.decodeResource(res, res.getIdentifier("ovm" + click, "drawable",
				RuntimeEnvironment.getApplication().getPackageName())).getPixel(4, 100);
	}

	private static int count(Bitmap screen, int colour) {
		// Reads the whole bitmap row by row, using the width as the stride, so every pixel is
		// checked once.
		int[] pixels = new int[screen.getWidth() * screen.getHeight()];
		screen.getPixels(pixels, 0, screen.getWidth(), 0, 0, screen.getWidth(), screen.getHeight());
		int n = 0;
		for (int pixel : pixels) {
			if (pixel == colour) {
				n++;
			}
		}
		return n;
	}

	@Test
	public void twoPhotoWallpaperDrawsBackgroundFramedPhotosAndHearts() {
		Photoanimation.bitmap = solid(Color.BLUE);
		Photoanimation.photo1Bitmap = solid(Color.GREEN);
		// With no second photo the engine draws a placeholder, which is counted as PLACEHOLDER
		// pixels below.
		Photoanimation.photo2Bitmap = null;
		Photoanimation.click = 3;
		Photoanimation.click2 = 5;
		Bitmap screen = start(LeafFallingService.class);
		assertEquals(480, LeafFallingService.widthOfCanvas);
		assertEquals(800, LeafFallingService.heightOfCanvas);
		// 250000 of the 480 * 800 = 384000 pixels must be the background colour.
		assertTrue(count(screen, Color.BLUE) > 250000);
		assertTrue(count(screen, Color.GREEN) > 10000);
		assertTrue(count(screen, PLACEHOLDER) > 10000);
		assertTrue(count(screen, frameColour(3)) > 5000);
		assertTrue(count(screen, frameColour(5)) > 5000);
		assertTrue(count(screen, FALL_HEART) > 0);

		// Changing the static frame number after start must show up within the next 100 ms of
		// frames, with frame 3 gone entirely.
		Photoanimation.click = 7;
		run(100);
		assertEquals(0, count(screen, frameColour(3)));
		assertTrue(count(screen, frameColour(7)) > 5000);

		// Puts the first framed photo against the bottom of the 800-high screen, then turns the
		// surface to 800x480. For a frame 200 high, py[0] goes from 600 to at most 280 once the
		// engine redraws.
		float[] py = ReflectionHelpers.getField(engine, "py");
		int height = ((Bitmap[]) ReflectionHelpers.getField(engine, "framed"))[0].getHeight();
		py[0] = 800 - height;
		engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, 800, 480);
		run(100);
		assertTrue(py[0] <= 480 - height);
	}

	@Test
	public void singlePhotoWallpaperDrawsItsOnePhoto() {
		SinglePhotoanimation.bitmap = solid(Color.BLUE);
		SinglePhotoanimation.singlephtBitmap = solid(Color.GREEN);
		SinglePhotoanimation.click = 9;
		Bitmap screen = start(LeafFallingService1.class);
		assertTrue(count(screen, Color.BLUE) > 250000);
		assertTrue(count(screen, Color.GREEN) > 10000);
		assertEquals(0, count(screen, PLACEHOLDER));
		assertTrue(count(screen, frameColour(9)) > 5000);
		assertTrue(count(screen, FALL_HEART) > 0);
	}

	@Test
	public void heartsFollowTheSettingsAndDrawingStopsWhenHidden() {
		// No preferences are set here, so the first frames use the defaults, which the following
		// checks then change.
		Bitmap screen = start(LeafFallingService.class);
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("Heart_direction", "2").commit();
		run(500);
		assertEquals(0, count(screen, FALL_HEART));
		assertTrue(count(screen, FLIP_HEART) > 0);

		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("symbolheart", false).commit();
		run(100);
		assertEquals(0, count(screen, FLIP_HEART));

		// The bitmap is cleared to transparent after hiding. All 384000 pixels still being 0 after
		// 300 ms shows that no frame was drawn while hidden.
		engine.onVisibilityChanged(false);
		screen.eraseColor(0);
		run(300);
		assertEquals(480 * 800, count(screen, 0));
	}

	@Test
	public void aTouchPushesNearbyHeartsAway() {
		// One heart, so the list read from "falling" holds exactly the heart the touch aims at.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putInt("bubblenumber", 1).commit();
		start(LeafFallingService.class);
		List<Leaf_toBottom> hearts = ReflectionHelpers.getField(engine, "falling");
		assertEquals(1, hearts.size());
		assertEquals(1, LeafSettingsActivity.bubblecount1);
		Leaf_toBottom heart = hearts.get(0);
		float y = heart.getY();
		long now = SystemClock.uptimeMillis();
		// The touch lands 60 px right of and below the heart's x, y. After one 100 ms run the
		// heart must be marked touched and have moved up by more than 15 px.
		engine.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, heart.getX() + 60, y + 60, 0));
		run(100);
		assertTrue(heart.isTouched());
		assertTrue(heart.getY() < y - 15);
	}

	@Test
	public void leavesFallWrapAndBounceAwayFromATouch() {
		Leaf_toBottom leaf = new Leaf_toBottom(solid(Color.RED), 100, 300);
		float x = leaf.getX();
		int height = leaf.getBitmap().getHeight();
		// A new leaf starts one bitmap height above the top, at y = -height.
		assertEquals(-height, leaf.getY(), 0);
		leaf.handleFalling(false);
		assertEquals(leaf.getSpeedY() - height, leaf.getY(), 0.001);
		// Falls until y wraps back to -height. The leaf must come back at the x it started from.
		while (leaf.getY() > -height) {
			leaf.handleFalling(false);
		}
		assertEquals(x, leaf.getX(), 0);

		leaf.setY(50);
		leaf.setTouched(true);
		// A touch 100 px to the right moves the leaf one step away from it: x goes down by 8 and y
		// goes from 50 to 58.
		leaf.handleTouched(leaf.getX() + 100, 0);
		assertEquals(x - 8, leaf.getX(), 0.001);
		assertEquals(58, leaf.getY(), 0.001);
		// Together with the call above, this makes 20 handleTouched calls in all. The leaf stays
		// touched after each of the first 19 and is cleared by the 20th.
		for (int i = 1; i < 20; i++) {
			assertTrue(leaf.isTouched());
			leaf.handleTouched(0, 0);
		}
		assertFalse(leaf.isTouched());
	}
}
