package bramevia.love_photo.frames_animation_live.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.MotionEvent;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropImageTest {

	private static CropImage open(File file) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropImage.class)
				.putExtra("image-path", file.getPath());
		CropImage crop = Robolectric.buildActivity(CropImage.class, intent).setup().get();
		EditorTest.frame(crop);
		return crop;
	}

	private static File picture(int width, int height) throws Exception {
		return EditorTest.picture(new File(RuntimeEnvironment.getApplication().getCacheDir(), "p.png"),
				Color.BLUE, width, height);
	}

	/** A drag from (x, y) by (dx, dy), in the picture's pixels. */
	private static void drag(CropImage.CropView view, float x, float y, float dx, float dy) {
		float[] p = { x, y, x + dx, y + dy };
		view.getImageMatrix().mapPoints(p);
		EditorTest.touch(view, MotionEvent.ACTION_DOWN, p[0], p[1]);
		EditorTest.touch(view, MotionEvent.ACTION_MOVE, p[2], p[3]);
		EditorTest.touch(view, MotionEvent.ACTION_UP, p[2], p[3]);
	}

	/** Save writes the crop of the sampled picture over it and returns its path. */
	@Test
	public void saveWritesTheCropBackToImagePath() throws Exception {
		File file = picture(1280, 640);
		CropImage crop = open(file);
		EditorTest.click(crop, R.id.save);
		assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
		assertEquals(file.getPath(), shadowOf(crop).getResultIntent().getStringExtra("image-path"));
		Bitmap saved = BitmapFactory.decodeFile(file.getPath());
		assertEquals(240, saved.getWidth());
		assertEquals(120, saved.getHeight());
	}

	/**
	 * The rectangle starts an eighth in from each side; a drag inside moves it, a corner drag moves
	 * that corner only, always within the picture and at least MIN_SIZE; a touch outside does
	 * nothing.
	 */
	@Test
	public void theRectangleMovesAndResizesInsideThePicture() throws Exception {
		CropImage.CropView view = (CropImage.CropView) open(picture(240, 160)).findViewById(R.id.image);
		Rect crop = view.crop;
		assertEquals(new Rect(30, 20, 210, 140), crop);
		drag(view, 5, 5, 50, 50);
		assertEquals(new Rect(30, 20, 210, 140), crop);
		drag(view, 120, 80, -1000, 10);
		assertEquals(new Rect(0, 30, 180, 150), crop);
		drag(view, 180, 150, 1000, 1000);
		assertEquals(new Rect(0, 30, 240, 160), crop);
		drag(view, 0, 30, 1000, 1000);
		assertEquals(new Rect(240 - CropImage.CropView.MIN_SIZE, 160 - CropImage.CropView.MIN_SIZE, 240, 160),
				crop);
	}

	/** Sampling leaves the picture no smaller than it shows fitted to the screen. */
	@Test
	public void sampleSizeFitsTheScreen() {
		assertEquals(8, CropImage.sampleSize(4000, 3000, 320, 470));
		assertEquals(4, CropImage.sampleSize(1000, 2000, 320, 470));
		assertEquals(1, CropImage.sampleSize(240, 160, 320, 470));
	}

	/** Cancel, or a picture that cannot be read, return RESULT_CANCELED. */
	@Test
	public void cancelAndUnreadablePictureReturnCanceled() throws Exception {
		CropImage crop = open(picture(240, 160));
		EditorTest.click(crop, R.id.cancel);
		assertTrue(crop.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
		crop = open(new File(crop.getCacheDir(), "missing.png"));
		assertTrue(crop.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
	}
}
