/*
 * Robolectric tests that run the two photo editors from the home screen along a user's path and
 * check the static bitmaps and counters the editor classes are left holding, plus unit checks of
 * the preview ball, sample-size rounding and EXIF rotation. Gallery serves whichever file walk
 * last put in its static field, so each pick returns the picture set just before it. frame
 * measures, lays out and draws the window, then advances the main looper; click and crop call it
 * after every action so animations and posted work have finished before any assertion. walk sets
 * LeafFallingService's canvas size before each pick because the editors size the picked picture by
 * it.
 */
package bramevia.love_photo.frames_animation_live.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {

	/** The host's gallery: serves one picture, with its file path as the media store's DATA. */
	public static class Gallery extends ContentProvider {
		/**
		 * Static and read on every query and openFile call, so reassigning it changes what the
		 * next pick delivers; it must be set before the first query.
		 */
		static File picture;

		public boolean onCreate() {
			return true;
		}

		/**
		 * Uri, projection, selection and order are all ignored: every query yields one row with
		 * only the DATA column, holding the current picture's path.
		 */
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
			cursor.addRow(new Object[] { picture.getPath() });
			return cursor;
		}

		/**
		 * The requested mode is ignored; the file is always opened read-only.
		 */
		public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
			return ParcelFileDescriptor.open(picture, ParcelFileDescriptor.MODE_READ_ONLY);
		}

		public String getType(Uri uri) {
			return "image/png";
		}

		/**
		 * Writes are not supported: insert gives null and delete and update report zero rows.
		 */
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** A picture of one colour with a red right eighth. */
	static File picture(File file, int color, int width, int height) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		Canvas canvas = new Canvas(bitmap);
		// The clip starts at width * 7 / 8 in integer division, so for 240 px the red strip is
		// columns 210 to 239 and for 2400 px columns 2100 to 2399.
		canvas.clipRect(width * 7 / 8, 0, width, height);
		canvas.drawColor(Color.RED);
		// Creates the cache folder if it is absent; FileOutputStream would throw
		// FileNotFoundException without it.
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		// PNG is lossless and ignores the quality value, so exact colours survive a later decode.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file;
	}

	/**
	 * Screen frames as the system draws them (the window's drawing time is the frame's time), 400
	 * ms apart, so view animations, a repeat included, run to their end.
	 */
	static void frame(Activity activity) {
		// Four passes of 400 ms give 1600 ms of looper time per call.
		for (int i = 0; i < 4; i++) {
			View decor = activity.getWindow().getDecorView();
			// An exact 480x800 spec fixes the window size whatever screen Robolectric reports.
			decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
			decor.layout(0, 0, 480, 800);
			// This must be set before draw so the pass reads the current clock, which idleFor
			// moved 400 ms since the previous pass.
			ReflectionHelpers.setField(ReflectionHelpers.getField(decor, "mAttachInfo"), "mDrawingTime",
					SystemClock.uptimeMillis());
			decor.draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
			// Advances the clock by 400 ms and runs every posted task that falls due in that time.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		}
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		frame(activity);
	}

	static void touch(View view, int action, float x, float y) {
		// Coordinates are local to the view because the event goes straight to it, not through the
		// window.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	/**
	 * The camera feature is switched on first, so the later camera steps are given a capture
	 * intent to check.
	 */
	private <T extends Activity> T open(int button, Class<T> type) throws Exception {
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		Activity home = Robolectric.buildActivity(MainActivity1.class).setup().get();
		click(home, button);
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// Clearing the home screen's started activity here leaves only the editor's intents for
		// later checks such as the wallpaper chooser.
		shadowOf(home).clearNextStartedActivities();
		// The editor is built from the very intent the home screen sent, so it receives the same
		// extras.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/**
	 * The user's path in either editor: a background, bg0's gallery pick, frame5, photo 1 from the
	 * gallery through the crop screen, the camera, and apply1. Returns photo 1's crop.
	 */
	private Rect walk(Activity editor, Class<?> wallpaper) throws Exception {
		File dir = editor.getCacheDir();
		Gallery.picture = picture(new File(dir, "bg.png"), Color.GREEN, 600, 400);
		// Registers Gallery under the authority "gallery", the one in the picked URI below.
		Robolectric.buildContentProvider(Gallery.class).create("gallery");
		Uri picked = Uri.parse("content://gallery/1");
		View strip = editor.findViewById(R.id.collageH1);

		click(editor, R.id.frames);
		assertEquals(View.VISIBLE, strip.getVisibility());
		click(editor, R.id.bg3);
		// The chosen background must match resource f11 pixel for pixel.
		assertTrue(BitmapFactory.decodeResource(editor.getResources(), R.drawable.f11).sameAs(bitmap(editor)));
		// No wallpaper has sized its canvas yet: the picture is taken at half size.
		LeafFallingService.widthOfCanvas = LeafFallingService.heightOfCanvas = 0;
		click(editor, R.id.bg0);
		IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
		assertEquals(Color.GREEN, bitmap(editor).getPixel(0, 0));
		// 600 px halved gives 300.
		assertEquals(300, bitmap(editor).getWidth());
		// On a 48x80 canvas the 600x400 picture is sampled by 4.
		LeafFallingService.widthOfCanvas = 48;
		LeafFallingService.heightOfCanvas = 80;
		// With width 48, 600 / 4 = 150, the width checked below.
		click(editor, R.id.bg0);
		pick = shadowOf(editor).getNextStartedActivityForResult();
		shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
		assertEquals(150, bitmap(editor).getWidth());
		click(editor, R.id.apply);
		assertEquals(View.INVISIBLE, strip.getVisibility());
		assertEquals(View.VISIBLE, editor.findViewById(R.id.bottomMainRelativeLayout).getVisibility());

		click(editor, R.id.text);
		click(editor, R.id.frame5);
		// Drawables are separate instances, so their constant states are compared instead.
		assertSame(editor.getDrawable(R.drawable.shape).getConstantState(),
				editor.findViewById(R.id.frame5).getBackground().getConstantState());
		click(editor, R.id.cancel);
		assertEquals(View.INVISIBLE, editor.findViewById(R.id.collageH2).getVisibility());

		// A larger blue picture with its red right eighth lets assertCropped tell whether the crop
		// was dragged to the right edge.
		Gallery.picture = picture(new File(dir, "photo.png"), Color.BLUE, 2400, 1600);
		click(editor, R.id.addbgpht);
		assertEquals(View.VISIBLE, editor.findViewById(R.id.galleryimage).getVisibility());
		click(editor, R.id.galleryimage);
		pick = shadowOf(editor).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
		// Picking a photo opens the crop screen rather than setting it directly; crop finishes
		// that round trip.
		Rect crop = crop(editor);

		click(editor, R.id.addbgpht);
		click(editor, R.id.cameraimage);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE,
				shadowOf(editor).getNextStartedActivityForResult().intent.getAction());
		// Back out of the camera hides its option again without a result.
		editor.onBackPressed();
		assertEquals(View.INVISIBLE, editor.findViewById(R.id.cameraimage).getVisibility());

		click(editor, R.id.apply1);
		Intent chooser = shadowOf(editor).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
		// The chooser must name the live wallpaper service passed in, which differs between the
		// two editors.
		assertEquals(new ComponentName(editor, wallpaper),
				chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
		return crop;
	}

	/** The crop screen the editor opened: the rectangle dragged to the right edge, then Save. */
	private static Rect crop(Activity editor) {
		IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
		assertEquals(CropImage.class.getName(), request.intent.getComponent().getClassName());
		// Built from the editor's own request intent, so the crop screen gets the image path the
		// editor sent.
		CropImage crop = Robolectric.buildActivity(CropImage.class, request.intent).setup().get();
		frame(crop);
		CropImage.CropView view = (CropImage.CropView) crop.findViewById(R.id.image);
		// The centre is in picture pixels; the image matrix maps it to view coordinates for the
		// touch.
		float[] p = { view.crop.centerX(), view.crop.centerY() };
		view.getImageMatrix().mapPoints(p);
		touch(view, MotionEvent.ACTION_DOWN, p[0], p[1]);
		// A 1000 px move lies past the picture's right edge, and the crop view keeps the rectangle
		// inside the picture, so it ends on the red edge. No ACTION_UP follows before Save.
		touch(view, MotionEvent.ACTION_MOVE, p[0] + 1000, p[1]);
		click(crop, R.id.save);
		// Hands the crop screen's result back under the original request code, as the system
		// would.
		shadowOf(editor).callOnActivityResult(request.requestCode, shadowOf(crop).getResultCode(),
				shadowOf(crop).getResultIntent());
		// Returns the same Rect the crop screen saved, so its size is what the editor's photo must
		// match.
		return view.crop;
	}

	/** The photo is the crop: as big, blue on the left and, dragged right, the red edge on the right. */
	private static void assertCropped(Bitmap photo, Rect crop) {
		assertEquals(crop.width(), photo.getWidth());
		assertEquals(crop.height(), photo.getHeight());
		// Thresholds of 200 rather than exact values allow for blending when the photo is sampled
		// or scaled.
		assertTrue(Color.blue(photo.getPixel(0, 10)) > 200);
		assertTrue(Color.red(photo.getPixel(photo.getWidth() - 1, 10)) > 200);
	}

	private static Bitmap bitmap(Activity editor) {
		// Each editor keeps its background in its own static field, so the class of the editor
		// picks which one to read.
		return editor instanceof Photoanimation ? Photoanimation.bitmap : SinglePhotoanimation.bitmap;
	}

	@Test
	public void twoPhotoEditor() throws Exception {
		Activity editor = open(R.id.two_photos, Photoanimation.class);
		Rect crop = walk(editor, LeafFallingService.class);
		assertEquals(5, Photoanimation.click);
		assertEquals(1200, Photoanimation.myBitmap.getWidth());
		assertCropped(Photoanimation.photo1Bitmap, crop);

		click(editor, R.id.text1);
		click(editor, R.id.frame23);
		click(editor, R.id.apply);
		assertEquals(3, Photoanimation.click2);
		assertEquals(View.INVISIBLE, editor.findViewById(R.id.collageH3).getVisibility());

		click(editor, R.id.gallery);
		click(editor, R.id.cameraimage1);
		IntentForResult camera = shadowOf(editor).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		// Writes the picture where the capture intent's EXTRA_OUTPUT points, as a camera app
		// would. The RESULT_OK then carries no data, so the editor has to read that file.
		picture(new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()),
				Color.BLUE, 2400, 1600);
		shadowOf(editor).receiveResult(camera.intent, Activity.RESULT_OK, null);
		crop = crop(editor);
		assertCropped(Photoanimation.photo2Bitmap, crop);
	}

	@Test
	public void singlePhotoEditor() throws Exception {
		Activity editor = open(R.id.single_photo, SinglePhotoanimation.class);
		Rect crop = walk(editor, LeafFallingService1.class);
		assertEquals(5, SinglePhotoanimation.click);
		assertCropped(SinglePhotoanimation.singlephtBitmap, crop);
	}

	/** The preview: each frame moves ball a step, and it turns at the view's edges, staying inside. */
	@Test
	public void previewBallBouncesInsideTheView() {
		// A 20 px ball in a 100x80 view can sit at x from 0 to 80 and y from 0 to 60, the bounds
		// checked below.
		AnimatedView view = new AnimatedView111(RuntimeEnvironment.getApplication(), null);
		view.layout(0, 0, 100, 80);
		AnimatedView111.ball = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
		AnimatedView111.ball.eraseColor(Color.RED);
		Bitmap screen = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
		int turnsX = 0, turnsY = 0;
		for (int i = 0; i < 60; i++) {
			// Velocities are read before draw, so any change after it counts as a turn in that
			// frame.
			int xVelocity = view.xVelocity, yVelocity = view.yVelocity;
			screen.eraseColor(0);
			view.draw(new Canvas(screen));
			assertTrue(view.x >= 0 && view.x <= 80 && view.y >= 0 && view.y <= 60);
			// The ball's centre pixel must be red, proving it was drawn at the reported x and y.
			assertEquals(Color.RED, screen.getPixel(view.x + 10, view.y + 10));
			turnsX += xVelocity != view.xVelocity ? 1 : 0;
			turnsY += yVelocity != view.yVelocity ? 1 : 0;
		}
		assertTrue(turnsX >= 2 && turnsY >= 2);
	}

	/** Both editors sample a photo before cropping by its longer side against the size, rounded. */
	@Test
	public void calculateImageSizeRoundsTheLongerSide() {
		// Traced by the test's own numbers with a size of 1000: 4000 gives 4, 2600 (the longer
		// side) gives 2.6 rounded to 3, and 400 gives 0.4 rounded to 0.
		for (Activity editor : new Activity[] { new Photoanimation(), new SinglePhotoanimation() }) {
			assertEquals(4, calculateImageSize(editor, 4000, 3000));
			assertEquals(3, calculateImageSize(editor, 1500, 2600));
			assertEquals(0, calculateImageSize(editor, 400, 300));
		}
	}

	private static int calculateImageSize(Activity editor, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Filled by hand, as a bounds-only decode would fill them, so no real image is needed.
		options.outWidth = width;
		options.outHeight = height;
		// The method is private, so it is called by reflection with 1000 as the int argument.
		return ReflectionHelpers.callInstanceMethod(editor, "calculateImageSize",
				ClassParameter.from(BitmapFactory.Options.class, options), ClassParameter.from(int.class, 1000));
	}

	/** EXIF orientation to clockwise degrees; mirrored, missing tag or no file give 0. */
	@Test
	public void getExifRotationReadsTheOrientationTag() throws Exception {
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "exif.jpg");
		FileOutputStream out = new FileOutputStream(file);
		// EXIF tags can only be written into a JPEG, so an 8x8 JPEG is made once and reused.
		Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		// A -1 writes no tag, so the first case reads a fresh file. Later cases overwrite the same
		// tag in turn, so 2 (mirrored) replaces 1.
		int[][] cases = { { -1, 0 }, { 6, 90 }, { 3, 180 }, { 8, 270 }, { 1, 0 }, { 2, 0 } };
		for (int[] c : cases) {
			if (c[0] > 0) {
				ExifInterface exif = new ExifInterface(file.getPath());
				exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(c[0]));
				exif.saveAttributes();
			}
			assertEquals(c[1], Photoanimation.getExifRotation(file.getPath()));
			assertEquals(c[1], SinglePhotoanimation.getExifRotation(file.getPath()));
		}
		// A file that does not exist gives 0 rather than an exception.
		assertEquals(0, Photoanimation.getExifRotation("missing.jpg"));
		assertEquals(0, SinglePhotoanimation.getExifRotation("missing.jpg"));
	}
}
