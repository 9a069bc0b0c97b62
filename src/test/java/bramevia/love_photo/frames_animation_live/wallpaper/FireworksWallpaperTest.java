/*
 * Robolectric tests that run the fireworks live wallpaper engine on a 480x800 surface from
 * WallpaperHost. They drive it with touch events and preference edits, advance the main looper
 * clock, and count exactly coloured pixels on the drawn screen against colours sampled from
 * drawable resources. Preferences written before start set the initial state; writes during a run
 * check how the engine reacts. The last test exercises FadezoomoutSpark on its own canvas.
 */
package bramevia.love_photo.frames_animation_live.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import bramevia.love_photo.frames_animation_live.wallpaper.love_fireworks_lwp.FadezoomoutSpark;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp")
public class FireworksWallpaperTest {

	private final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	private WallpaperService.Engine engine;
	private Bitmap screen;

	private void start() {
		// Each start makes one engine, and screen is the bitmap the assertions read as what was
		// drawn.
		engine = Robolectric.buildService(Love_Fireworks_Service.class).create().get().onCreateEngine();
		screen = WallpaperHost.attach(engine, 480, 800);
		// 300 ms lets the first frames be drawn before any check.
		run(300);
	}

	private static void run(int ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private void touch(int action, int x, int y) {
		engine.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	/**
	 * The coordinates are chosen inside each image so the sample is one of its own colours.
	 */
	private static int colour(int drawable, int x, int y) {
		return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable).getPixel(x, y);
	}

	/** Pixels of exactly this colour in the rectangle; rows and columns outside the screen are skipped. */
	private int count(int colour, int left, int top, int right, int bottom) {
		int n = 0;
		for (int y = Math.max(top, 0); y < Math.min(bottom, 800); y++) {
			for (int x = Math.max(left, 0); x < Math.min(right, 480); x++) {
				n += screen.getPixel(x, y) == colour ? 1 : 0;
			}
		}
		return n;
	}

	@Test
	public void tapFiresRocketThatBurstsOverBackgroundWithSparkles() {
		pref.edit().putString("sparktype", "1").commit();
		start();
		int background = colour(R.drawable.firewrk_2, 5, 5), rocket = colour(R.drawable.fire1, 30, 40);
		// The background covers more than 300000 of the 384000 pixels but not all of them, because
		// sparkles are drawn over it.
		assertTrue(count(background, 0, 0, 480, 800) > 300000);
		assertTrue(count(background, 0, 0, 480, 800) < 480 * 800);

		// Sparkles off lets the background later fill the whole screen.
		pref.edit().putBoolean("staticsparksonoff", false).commit();
		touch(MotionEvent.ACTION_DOWN, 240, 300);
		touch(MotionEvent.ACTION_UP, 240, 300);
		run(60);
		assertTrue(count(rocket, 230, 320, 270, 800) > 100);
		// One frame loop: 60 px a frame from 800 bursts at the 8th frame, 240 ms on.
		run(120);
		assertTrue(count(rocket, 230, 320, 270, 800) > 100);
		run(90);
		// At 270 ms (60 + 120 + 90) the rocket has burst and is gone, and red shows near the tap
		// point.
		assertEquals(0, count(rocket, 0, 0, 480, 800));
		assertTrue(Color.red(screen.getPixel(245, 295)) > 200);
		run(1000);
		assertEquals(480 * 800, count(background, 0, 0, 480, 800));
	}

	@Test
	public void dragLeavesStarTrailThatDriftsAndFades() {
		pref.edit().putBoolean("sparks", false).putBoolean("stars", true).putString("starscolor", "1")
				.putBoolean("staticsparksonoff", false).commit();
		start();
		int star = colour(R.drawable.bit8, 12, 12);
		touch(MotionEvent.ACTION_DOWN, 100, 400);
		touch(MotionEvent.ACTION_MOVE, 300, 400);
		run(30);
		// The three windows sit at the start, middle and end of the drag, so the trail spans its
		// whole length.
		assertTrue(count(star, 85, 385, 115, 415) > 100);
		assertTrue(count(star, 190, 385, 260, 415) > 100);
		assertTrue(count(star, 285, 385, 315, 415) > 100);
		run(300);
		// After 300 ms stars appear above y 380, higher than the drag line at 400.
		assertTrue(count(star, 0, 0, 480, 380) > 100);
		run(2000);
		assertEquals(0, count(star, 0, 0, 480, 800));
	}

	@Test
	public void eachSettingChangesWhatIsDrawn() {
		pref.edit().putString("static_drop_selection", "5").commit();
		start();
		assertTrue(count(colour(R.drawable.firewrk_2, 5, 5), 0, 0, 480, 800) < 480 * 800);
		for (int y = 0; y < 800; y++) {
			for (int x = 0; x < 480; x++) {
				assertTrue(Color.blue(screen.getPixel(x, y)) > Color.red(screen.getPixel(x, y)));
			}
		}
		// With sparkles off, background "3" must cover every pixel with firewrk_4's colour.
		pref.edit().putBoolean("staticsparksonoff", false).putString("back_ground", "3").commit();
		run(300);
		assertEquals(480 * 800, count(colour(R.drawable.firewrk_4, 5, 5), 0, 0, 480, 800));

		pref.edit().putBoolean("newyearimage", true).putBoolean("static_stars", true).commit();
		run(60);
		assertEquals(colour(R.drawable.newyear, 10, 60), screen.getPixel(130, 260));
		assertTrue(count(colour(R.drawable.bit4, 12, 12), 0, 0, 480, 800) > 100);
		assertTrue(count(colour(R.drawable.bit7, 12, 12), 0, 0, 480, 800) > 100);
		touch(MotionEvent.ACTION_DOWN, 240, 300);
		run(60);
		// With static stars on, a tap draws no rocket.
		assertEquals(0, count(colour(R.drawable.fire1, 30, 40), 0, 0, 480, 800));
	}

	@Test
	public void sparkleCountSetsHowManyShowAndStaticStarsDrawEveryFrame() {
		pref.edit().putString("staticdrop_number", "10").putString("static_drop_selection", "2")
				.putBoolean("static_stars", false).putString("starscolor", "1").commit();
		start();
		run(14000);
		int background = colour(R.drawable.firewrk_2, 5, 5);
		// Pixels that are not background, with 10 sparkles, after 14 s of running.
		int ten = 480 * 800 - count(background, 0, 0, 480, 800);
		pref.edit().putString("staticdrop_number", "40").commit();
		run(6000);
		// Raising the count to 40 must more than double the covered pixels.
		assertTrue(480 * 800 - count(background, 0, 0, 480, 800) > 2 * ten);

		pref.edit().putBoolean("static_stars", true).commit();
		run(12000);
		// Checked on 20 frames in a row, 30 ms apart, so the static stars are present on each one.
		for (int frame = 0; frame < 20; frame++) {
			run(30);
			assertTrue(count(colour(R.drawable.bit8, 12, 12), 0, 0, 480, 800) > 100);
		}
	}

	@Test
	public void sparksStarsAndStaticStarsExcludeEachOther() {
		// Turning all three on at once must leave only sparks on.
		pref.edit().putBoolean("sparks", true).putBoolean("stars", true).putBoolean("static_stars", true).commit();
		start();
		// No looper time passes between a commit and its check, so the exclusion has to take
		// effect as the preference is written.
		assertOnlyOn("sparks");
		pref.edit().putBoolean("stars", true).commit();
		assertOnlyOn("stars");
		pref.edit().putBoolean("static_stars", true).commit();
		assertOnlyOn("static_stars");
		pref.edit().putBoolean("sparks", true).commit();
		assertOnlyOn("sparks");
	}

	private void assertOnlyOn(String key) {
		for (String each : new String[] { "sparks", "stars", "static_stars" }) {
			// The key is the message, so a failure names the preference that was wrong.
			assertEquals(each, each.equals(key), pref.getBoolean(each, false));
		}
	}

	@Test
	public void sparkleZoomsAndFadesOutThenCompletes() {
		Bitmap dot = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
		dot.eraseColor(Color.RED);
		FadezoomoutSpark spark = new FadezoomoutSpark(dot, 1, 1);
		int[] size = new int[2], alpha = new int[2];
		for (int i = 0; i < 2; i++) {
			spark.updateSpark();
			screen = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
			// A fresh transparent screen for each sample; size counts the pixels that are no
			// longer fully transparent.
			spark.drawLeaf(new Canvas(screen), new Paint());
			alpha[i] = Color.alpha(screen.getPixel(0, 0));
			size[i] = 800 * 480 - count(0, 0, 0, 480, 800);
			for (int k = 0; k < 100; k++) {
				spark.updateSpark();
			}
		}
		assertTrue(size[1] > size[0] * 4);
		assertTrue(alpha[1] < alpha[0] - 90);
		// Updates so far are 1 + 100 + 1 + 100 = 202; 52 more make 254, still not complete, and
		// the 255th completes the spark.
		for (int k = 0; k < 52; k++) {
			spark.updateSpark();
		}
		assertFalse(spark.isCompleted());
		spark.updateSpark();
		assertTrue(spark.isCompleted());
	}
}
