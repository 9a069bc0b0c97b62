/*
 * Live wallpaper whose engine draws every 30 ms while visible. Each frame shows a background
 * scaled to the surface, then each picked photo cut by a mask into a numbered frame and bounced
 * around the surface, then falling or flipping hearts. Pictures and frame numbers are read afresh
 * each frame through pictures and frames, which read editor statics and which a subclass can
 * replace. onCreate loads the bitmaps and preferences, onSurfaceChanged sets the size and builds
 * the hearts, and onVisibilityChanged starts or stops the Handler loop; a preference change or a
 * touch alters the hearts between frames.
 */
package bramevia.love_photo.frames_animation_live.wallpaper;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.util.ArrayList;

/**
 * Two-photo live wallpaper.
 */
public class LeafFallingService extends WallpaperService {

	/**
	 * These are static, so every engine shares them. The engine whose surface changed last sets
	 * the bounds that all photos bounce in and the size that hearts are built for.
	 */
	public static int heightOfCanvas, widthOfCanvas;

	@Override
	public Engine onCreateEngine() {
		return new LeafEngine();
	}

	/**
	 * The background, then the photos; a null entry is not picked yet.
	 */
	Bitmap[] pictures() {
		// Entry i + 1 is the photo for frame i, so this array must be one longer than the one from
		// frames().
		return new Bitmap[] { Photoanimation.bitmap, Photoanimation.getBitmap(null), Photoanimation.photo2Bitmap };
	}

	/**
	 * The frame index (1 to 20) of each photo.
	 */
	int[] frames() {
		return new int[] { Photoanimation.click, Photoanimation.click2 };
	}

	/**
	 * The background the editor starts with, shown until one is picked.
	 */
	int firstBackground() {
		return R.drawable.f17;
	}

	/**
	 * Draws the background, the framed photos moving and bouncing, and the hearts, on a Handler
	 * frame loop that runs while the wallpaper is visible.
	 */
	class LeafEngine extends Engine implements SharedPreferences.OnSharedPreferenceChangeListener {
		static private final int DRAW_MSG = 0;
		private SharedPreferences pref;
		private Bitmap background, mask, placeholder, fallHeart, flipHeart;
		private Rect screen = new Rect();
		// Per photo: what its framed bitmap was made from, the bitmap, place and speed.
		private Bitmap[] framedFrom = new Bitmap[2], framed = new Bitmap[2];
		/**
		 * The framed-from entries start null, and drawFrame puts the placeholder in place of a
		 * missing photo. So once the placeholder is loaded, the first frame builds every framed
		 * bitmap.
		 */
		private int[] framedClick = new int[2];
		/**
		 * The first photo starts at the top-left corner and the second, placed in
		 * onSurfaceChanged, at the centre. Their speeds have opposite signs, so they set off in
		 * opposite directions.
		 */
		private float[] px = new float[2], py = new float[2], vx = { 3, -3 }, vy = { 4, -4 };
		private ArrayList<Leaf_toBottom> falling = new ArrayList<Leaf_toBottom>();
		private ArrayList<Leaf_toBottom_flip> flipping = new ArrayList<Leaf_toBottom_flip>();
		private float touchX, touchY;

		@SuppressLint("HandlerLeak")
		private Handler mHandler = new Handler() {
			public void handleMessage(Message msg) {
				if (msg.what == DRAW_MSG) {
					drawFrame();
				}
			}
		};

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			background = BitmapFactory.decodeResource(getResources(), firstBackground());
			mask = BitmapFactory.decodeResource(getResources(), R.drawable.mask);
			placeholder = BitmapFactory.decodeResource(getResources(), R.drawable.slectpic);
			fallHeart = BitmapFactory.decodeResource(getResources(), R.drawable.heart_fall);
			flipHeart = BitmapFactory.decodeResource(getResources(), R.drawable.heart_flip);
			pref = PreferenceManager.getDefaultSharedPreferences(LeafFallingService.this);
			pref.registerOnSharedPreferenceChangeListener(this);
			// Without this the engine gets no onTouchEvent calls, and hearts are never touched.
			setTouchEventsEnabled(true);
		}

		@Override
		public void onDestroy() {
			mHandler.removeMessages(DRAW_MSG);
			pref.unregisterOnSharedPreferenceChangeListener(this);
			super.onDestroy();
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			widthOfCanvas = width;
			heightOfCanvas = height;
			screen.set(0, 0, width, height);
			px[1] = width / 2;
			py[1] = height / 2;
			// The hearts are rebuilt here because they take the canvas size when made.
			makeHearts();
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			super.onVisibilityChanged(visible);
			// Clearing first keeps just one frame pending. Two visible calls in a row would
			// otherwise start two loops and double the frame rate.
			mHandler.removeMessages(DRAW_MSG);
			if (visible) {
				mHandler.sendEmptyMessage(DRAW_MSG);
			}
		}

		public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
			// Any key change rebuilds all hearts as new objects, which resets their places.
			makeHearts();
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			super.onTouchEvent(event);
			touchX = event.getX();
			touchY = event.getY();
			for (Leaf_toBottom leaf : falling) {
				if (near(leaf.getX(), leaf.getY())) {
					leaf.setTouched(true);
				}
			}
			for (Leaf_toBottom_flip leaf : flipping) {
				if (near(leaf.getX(), leaf.getY())) {
					leaf.setTouched(true);
				}
			}
		}

		private boolean near(float x, float y) {
			// Within 150 pixels: a touch at (100, 100) catches a heart at (200, 200), which is
			// about 141 away.
			return Math.hypot(x - touchX, y - touchY) < 150;
		}

		private void makeHearts() {
			falling.clear();
			flipping.clear();
			LeafSettingsActivity.bubblecount1 = pref.getInt("bubblenumber", 15);
			// With hearts off, both lists stay empty, so drawFrame draws none.
			if (!pref.getBoolean("symbolheart", true)) {
				return;
			}
			// Only "2" makes flipping hearts; any other value, including the default "1", makes
			// falling hearts.
			boolean flip = pref.getString("Heart_direction", "1").equals("2");
			for (int i = 0; i < LeafSettingsActivity.bubblecount1; i++) {
				if (flip) {
					flipping.add(new Leaf_toBottom_flip(flipHeart, heightOfCanvas, widthOfCanvas));
				} else {
					falling.add(new Leaf_toBottom(fallHeart, heightOfCanvas, widthOfCanvas));
				}
			}
		}

		// As the editors' getStarMaskedBitmapflying: the photo scaled to the mask, cut by it
		// (DST_IN), inside the frame.
		private Bitmap frame(Bitmap photo, int click) {
			// Frame index 5 loads the drawable ovm5. The result bitmap has the frame's size.
			Bitmap frame = BitmapFactory.decodeResource(getResources(),
					getResources().getIdentifier("ovm" + click, "drawable", getPackageName()));
			Bitmap bm = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bm);
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			canvas.drawBitmap(Bitmap.createScaledBitmap(photo, mask.getWidth(), mask.getHeight(), true), 0, 0, null);
			// DST_IN keeps the scaled photo only where the mask is opaque, and the frame is then
			// drawn over it.
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
			canvas.drawBitmap(mask, 0, 0, paint);
			canvas.drawBitmap(frame, 0, 0, null);
			return bm;
		}

		void drawFrame() {
			SurfaceHolder holder = getSurfaceHolder();
			Canvas canvas = null;
			try {
				canvas = holder.lockCanvas();
				if (canvas != null) {
					Bitmap[] pictures = pictures();
					int[] frames = frames();
					canvas.drawBitmap(pictures[0] != null ? pictures[0] : background, null, screen, null);
					for (int i = 0; i < frames.length; i++) {
						Bitmap photo = pictures[i + 1] != null ? pictures[i + 1] : placeholder;
						// The framed bitmap is rebuilt only when the photo object or the frame
						// index changes, because building it decodes a frame resource.
						if (photo != framedFrom[i] || frames[i] != framedClick[i]) {
							framedFrom[i] = photo;
							framedClick[i] = frames[i];
							framed[i] = frame(photo, frames[i]);
						}
						px[i] += vx[i];
						py[i] += vy[i];
						// Bounce example: on a 480-wide surface with a 200-wide framed photo, px
						// 283 passes 280, so vx flips and px goes back to 280.
						if (px[i] < 0 || px[i] > widthOfCanvas - framed[i].getWidth()) {
							vx[i] = -vx[i];
							px[i] = Math.max(0, Math.min(px[i], widthOfCanvas - framed[i].getWidth()));
						}
						if (py[i] < 0 || py[i] > heightOfCanvas - framed[i].getHeight()) {
							vy[i] = -vy[i];
							py[i] = Math.max(0, Math.min(py[i], heightOfCanvas - framed[i].getHeight()));
						}
						canvas.drawBitmap(framed[i], px[i], py[i], null);
					}
					for (Leaf_toBottom leaf : falling) {
						// Touched hearts get the last touch point; the rest take their fall step.
						if (leaf.isTouched()) {
							leaf.handleTouched(touchX, touchY);
						} else {
							leaf.handleFalling(false);
						}
						leaf.drawLeaf(canvas, null);
					}
					for (Leaf_toBottom_flip leaf : flipping) {
						if (leaf.isTouched()) {
							leaf.handleTouched(touchX, touchY);
						} else {
							leaf.handleFalling(false);
						}
						leaf.drawLeaf(canvas, null);
					}
				}
			} finally {
				// The next frame is queued only after a post, so a lost surface ends the loop.
				if (canvas != null) {
					holder.unlockCanvasAndPost(canvas);
					mHandler.sendEmptyMessageDelayed(DRAW_MSG, 30);
				}
			}
		}
	}
}
