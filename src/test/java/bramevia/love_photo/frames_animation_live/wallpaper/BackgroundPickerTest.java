/*
 * Robolectric tests of the fireworks background picker, drawn with native graphics at 480x800. The
 * screen shows a page's picture above seven dots, and swipes turn pages. A tap or back finishes
 * the picker with result code 2 and the shown page's drawable as imageId. Each test starts on page
 * 1 because firewrk_2 is set before the picker is built.
 */
package bramevia.love_photo.frames_animation_live.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import bramevia.love_photo.frames_animation_live.wallpaper.love_fireworks_lwp.Firewrk_BackGroundSelection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundPickerTest {

	private static final int[] PAGES = { R.drawable.firewrk_1, R.drawable.firewrk_2, R.drawable.firewrk_3 };
	private Firewrk_BackGroundSelection activity;
	private View decor;

	@Before
	public void open() {
		// Reset before each build, because the tap test leaves Constants.firewrk_bg at firewrk_3.
		Constants.firewrk_bg = R.drawable.firewrk_2;
		activity = Robolectric.buildActivity(Firewrk_BackGroundSelection.class).setup().get();
		decor = activity.getWindow().getDecorView();
	}

	/** Lays the screen out at 480x800 and checks the page's picture and that only its dot is filled. */
	private void assertShows(int page) {
		decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		decor.layout(0, 0, 480, 800);
		Bitmap screen = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(screen));
		assertEquals(BitmapFactory.decodeResource(activity.getResources(), PAGES[page]).getPixel(5, 5),
				screen.getPixel(240, 400));
		for (int dot = 0; dot < 7; dot++) {
			// Dots are sampled at y 784 and x 192 to 288 in steps of 16; only the page's own dot
			// may be white.
			assertEquals(dot == page, screen.getPixel(192 + 16 * dot, 784) == Color.WHITE);
		}
	}

	private void touch(int action, int x) {
		decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 400, 0));
	}

	private void swipe(int fromX, int toX) {
		touch(MotionEvent.ACTION_DOWN, fromX);
		touch(MotionEvent.ACTION_MOVE, toX);
		touch(MotionEvent.ACTION_UP, toX);
		// Idling lets the pager settle before the next check.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void assertReturned(int page) {
		ShadowActivity shadow = shadowOf(activity);
		assertTrue(activity.isFinishing());
		assertEquals(2, shadow.getResultCode());
		assertEquals(PAGES[page], shadow.getResultIntent().getIntExtra("imageId", 0));
	}

	@Test
	public void swipeShowsNextBackgroundAndTapReturnsIt() {
		assertShows(1);
		// A 320-pixel swipe to the left moves to the next page.
		swipe(400, 80);
		assertShows(2);
		touch(MotionEvent.ACTION_DOWN, 240);
		touch(MotionEvent.ACTION_UP, 240);
		shadowOf(Looper.getMainLooper()).idle();
		assertReturned(2);
		assertEquals(PAGES[2], Constants.firewrk_bg);
	}

	@Test
	public void onlyLongSwipesWithinThePagesChangePageAndBackReturnsIt() {
		assertShows(1);
		// An 80-pixel swipe is expected to leave page 1 showing. Two rightward swipes then show
		// page 0 and, at the first page, stay there.
		swipe(240, 160);
		assertShows(1);
		swipe(80, 400);
		assertShows(0);
		swipe(80, 400);
		assertShows(0);
		// Back returns the page being shown, here page 0, just as a tap does.
		activity.onBackPressed();
		assertReturned(0);
	}
}
