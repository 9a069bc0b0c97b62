/*
 * Runs a live wallpaper that draws a scaled background picture and, on top of it, rockets launched
 * by taps that burst into sparkles, trails of fading stars that follow the finger, a stream of
 * drifting sparks, and optionally a fixed field of stars and a centred picture. The engine reads
 * its settings from the default shared preferences in onCreate, keeps them in fields and updates
 * them in onSharedPreferenceChanged; the sparks, stars and static_stars settings are kept
 * exclusive by writing the other two back as false. Touch events add rockets or star particles to
 * lists. A Handler message loop calls animGIF roughly every 30 ms to lock the canvas, move and
 * draw each list in a fixed order, and queue the next frame. The loop starts when the surface is
 * created or the wallpaper becomes visible, and stops when the wallpaper is hidden or destroyed.
 */
package bramevia.love_photo.frames_animation_live.wallpaper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import bramevia.love_photo.frames_animation_live.wallpaper.love_fireworks_lwp.FadezoomoutSpark;
import bramevia.love_photo.frames_animation_live.wallpaper.love_fireworks_lwp.Rocket_effect;
import bramevia.love_photo.frames_animation_live.wallpaper.love_fireworks_lwp.Sparkle_effect;
import bramevia.love_photo.frames_animation_live.wallpaper.love_fireworks_lwp.Stars_effect;

import java.util.ArrayList;
import java.util.Random;

/**
 * The static fields are shared by every engine instance, and each new engine overwrites them.
 */
public class Love_Fireworks_Service extends WallpaperService {

	public static Context context;

	/**
	 * The constructor sets these from the display metrics, and every surface change sets them
	 * again with the shorter side as the width.
	 */
	public static int mDisplayWidth, mDisplayHeight;
	static int index1=0;
	static boolean touch = false;
	/**
	 * The engine copies this from the sparks preference and clears it whenever stars or static
	 * stars take over.
	 */
	public static boolean sparksEnable = true;
	/**
	 * Holds the sparks preference value "0" to "6", which picks the branch in drawSparks; it is
	 * refreshed on each change of that preference.
	 */
	public static String sparktype = "0";
	/**
	 * Only the most recently created engine is kept here, because onCreateEngine overwrites it on
	 * each call.
	 */
	private ClockEngine myEngine;
	
	@Override
	public void onCreate() {
        super.onCreate();
	}
	 

	@Override
	public Engine onCreateEngine() {
		myEngine=new ClockEngine();
		return myEngine;
	}

	@Override
	public void onDestroy() {
		myEngine=null;	 
		super.onDestroy();
	}
	
	/**
	 * The engine is its own preference listener and its own gesture listener; its gesture
	 * callbacks do nothing beyond what onTouchEvent has already done.
	 */
	class ClockEngine extends Engine implements SharedPreferences.OnSharedPreferenceChangeListener, GestureDetector.OnGestureListener {
		Boolean staticsparkssound;
		Boolean doubletap;
		Boolean staticsparksonoff;
		private SharedPreferences pref;
		private SharedPreferences.Editor ed;
		private int widthOfCanvas;
		private int heightOfCanvas;
		private String colorFlag, backgroundFlag, starsFlag;
		private GestureDetector detector;
		
		Paint stPaint;
		/**
		 * Holds 30 positions filled by createStatic_stars and drawn by drawStaticstars while the
		 * static_stars preference is on.
		 */
		private ArrayList<Point> staticStars = new ArrayList<Point>();
		private Bitmap newyearImage;
		int fish_size;
		
		
		/**
		 * Sets how many of the first entries in mySparks drawRandomSparks updates each frame. It
		 * is parsed from staticdrop_number with a default of 5, and parseInt throws on a
		 * non-numeric string.
		 */
		private int staticamount;
		/**
		 * Grows by one spark every fifth frame in drawPaper, up to 40, and shrinks as
		 * drawRandomSparks removes completed sparks.
		 */
		private ArrayList<FadezoomoutSpark> mySparks = new ArrayList<FadezoomoutSpark>();
		private FadezoomoutSpark tempSpark;
		private Random rand = new Random();
		/**
		 * Holds the bitmap for the next spark and keeps the previous choice when colorFlag matches
		 * none of the cases in drawPaper.
		 */
		Bitmap temp2 = null;  
		private Bitmap bitmap4, bitmap5, bitmap06, bitmap07, bitmap08,
		bitmap09, bitmap10; 
		private ArrayList<Rocket_effect> rocketList = new ArrayList<Rocket_effect>();
		private ArrayList<Sparkle_effect> sparksList = new ArrayList<Sparkle_effect>();
		/**
		 * The recycle lists collect finished sparkles, particles and rockets from the draw
		 * methods, and onTouchEvent empties them.
		 */
		private ArrayList<Sparkle_effect> msparksRecycleList = new ArrayList<Sparkle_effect>();
		private ArrayList<Stars_effect> mParticleList = new ArrayList<Stars_effect>();
		private ArrayList<Stars_effect> mRecycleList = new ArrayList<Stars_effect>();
		private ArrayList<Rocket_effect> mRocketRecycleList = new ArrayList<Rocket_effect>();
		/**
		 * Holds four star bitmaps. It is indexed by a particle's color value in drawPaper and by
		 * position index modulo 4 in drawStaticstars, and updateStarsColor fills it.
		 */
		private Bitmap[] mImage = new Bitmap[4]; 
		private boolean starsEnable;
		private Bitmap currentBackgroundBitmap;
		private Bitmap rocketImage1;
		private Paint paint, sparkpaint,rocketpaint;
		/**
		 * Counts frames in drawPaper. It starts at -1 so the first frame sees 0, and it wraps at
		 * 10000 to keep the modulo checks in range.
		 */
		private int count;
		private int reqWidth, reqHeight;
		/**
		 * This is the only message the handler acts on, and each queued copy draws one frame.
		 */
		static private final int DRAW_MSG = 0;
		int mycountdec = 0;

		// Main Looper
		@SuppressLint("HandlerLeak")
		private Handler mHandler = new Handler() {
			// The no-argument Handler binds to the looper of the thread that builds the engine, so
			// animGIF and all list changes from frames run on that thread.
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
			
				case DRAW_MSG:
					try{
					// animGIF queues the next DRAW_MSG itself, so a single message keeps the loop
					// running.
					animGIF();
					}
					catch(NullPointerException e)
					{
						animGIF();
					}
					break;
				}
			}
		};

		/**
		 * Sets the delay in milliseconds between posting a frame and drawing the next, which caps
		 * the rate near 33 frames per second.
		 */
		private int interval = 30;
		Point point = new Point();
		ClockEngine() {
			// Stores the display size and the application context in the service's static fields
			// before any surface exists, so updateBackgroundIndex in onCreate has a size to scale
			// to.
			DisplayMetrics dm=getResources().getDisplayMetrics();
			Love_Fireworks_Service.mDisplayWidth = dm.widthPixels;
		    Love_Fireworks_Service.mDisplayHeight = dm.heightPixels;
		    Love_Fireworks_Service.context=getApplicationContext();
		}
		
		/**
		 * Starts true, so frames are drawn before the first visibility callback arrives.
		 */
		private boolean visible = true;
		boolean move=false;

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			 // The star bitmaps must be decoded before updateStarsColor runs below, because that
			 // method copies these references into mImage.
			 bitmap4 = BitmapFactory.decodeResource(getResources(),
						R.drawable.bit4); 
				bitmap5 = BitmapFactory.decodeResource(getResources(),
						R.drawable.bit5);
				bitmap06 = BitmapFactory.decodeResource(getResources(),
						R.drawable.bit6);
				bitmap07 = BitmapFactory.decodeResource(getResources(),
						R.drawable.bit7);
				bitmap08 = BitmapFactory.decodeResource(getResources(),
						R.drawable.bit8);
				bitmap09 = BitmapFactory.decodeResource(getResources(),
						R.drawable.bit9);
				bitmap10 = BitmapFactory.decodeResource(getResources(),
						R.drawable.bit10);
			pref = PreferenceManager.getDefaultSharedPreferences(Love_Fireworks_Service.this);
			// The listener is registered before the exclusivity writes below, so each write that
			// changes a stored value also reaches onSharedPreferenceChanged. onDestroy unregisters
			// it.
			pref.registerOnSharedPreferenceChangeListener(this);
			ed = pref.edit();
			
			paint = new Paint();
			paint.setAntiAlias(true);
			stPaint=new Paint();
			
			count = -1;
			detector = new GestureDetector(this);
			backgroundFlag = pref.getString("back_ground", "1");
			staticsparkssound = pref.getBoolean("staticsparkssound", false);
			staticsparksonoff = pref.getBoolean("staticsparksonoff", true);
			// A non-numeric stored value makes parseInt throw here and stops engine creation.
			staticamount = Integer.parseInt(pref.getString(
					"staticdrop_number", "5"));
			starsFlag = pref.getString("starscolor", "0");

			colorFlag = pref.getString("static_drop_selection", "0");
			sparktype = pref.getString("sparktype", "0");
			// The background is decoded now from the display size stored by the constructor, and
			// it is decoded again once the surface exists.
			updateBackgroundIndex(backgroundFlag);
			updateStarsColor(starsFlag);
			starsEnable = pref.getBoolean("stars", true);
			sparksEnable = pref.getBoolean("sparks", true);
			// The three blocks run in order, and each reads the values the earlier blocks
			// committed. With the defaults, sparks stays on and the other two are written false,
			// so the later checks fail. With sparks false and stars true stored, only the second
			// block runs and turns sparks and static stars off.
			if (pref.getBoolean("sparks", true)) {
				ed.putBoolean("stars", false).commit();
				ed.putBoolean("static_stars", false).commit();
				starsEnable = false;
			}

			if (pref.getBoolean("stars", true)) {
				ed.putBoolean("sparks", false).commit();
				ed.putBoolean("static_stars", false).commit();
				sparksEnable = false;
			}

			if (pref.getBoolean("static_stars", true)) {
				ed.putBoolean("sparks", false).commit();
				ed.putBoolean("stars", false).commit();
				sparksEnable = false;
			}

			sparkpaint = new Paint();
			sparkpaint.setAntiAlias(true);
			rocketpaint=new Paint();
			rocketpaint.setAntiAlias(true);
			count = -1;
			// Requests a 32-bit surface so the alpha fades of particles, rockets and sparkles
			// blend smoothly.
			surfaceHolder.setFormat(PixelFormat.RGBA_8888);
			// Touch events must be enabled, or onTouchEvent is never called and taps launch
			// nothing.
			setTouchEventsEnabled(true);
			rocketImage1 = BitmapFactory.decodeResource(getResources(),
					R.drawable.fire1);
			// Shrinks the rocket to a third of its width and half of its height; for example,
			// 90x120 becomes 30x60.
			rocketImage1 = Bitmap
					.createScaledBitmap(rocketImage1, rocketImage1.getWidth()/3, rocketImage1.getHeight()*1/2,
							false);
		}

		@Override
		public void onDestroy() {
			// Removes the pending frame so the handler does not draw on an engine that is being
			// torn down.
			mHandler.removeMessages(DRAW_MSG);
			PreferenceManager.getDefaultSharedPreferences(Love_Fireworks_Service.this)
					.unregisterOnSharedPreferenceChangeListener(this);
			System.gc();
			super.onDestroy();
		}

		@Override
		public boolean onDown(MotionEvent e) {
			float x = e.getX();
			float y = e.getY();
			return true;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			return false;
		}

		@Override
		public void onLongPress(MotionEvent e) {

		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset,
				float xOffsetStep, float yOffsetStep, int xPixelOffset,
				int yPixelOffset) {
			super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep,
					xPixelOffset, yPixelOffset);
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {
			return false;
		}

		/**
		 * Dispatches on the changed key. Writes made inside this method come back through it as
		 * new calls, and the else branches for stars and sparks then clear the matching flag.
		 */
		public void onSharedPreferenceChanged(SharedPreferences prefs,
				String key) {

			if (key.equals("back_ground")) {
				backgroundFlag = prefs.getString("back_ground", "1");
				updateBackgroundIndex(backgroundFlag);

			} else if (key.equals("stars")) {

				if (pref.getBoolean("stars", true)) {

					starsEnable = true;

					sparksEnable = false;
					ed.putBoolean("sparks", false).commit();
					ed.putBoolean("static_stars", false).commit();
				} else {

					starsEnable = false;

				}
			} else if (key.equals("staticsparkssound")) {

				staticsparkssound = prefs.getBoolean("staticsparkssound",
						false);

			}
			
			
			else if (key.equals("newyearsound")) {

				

			}
			
			else if (key.equals("staticsparksonoff")) {

				staticsparksonoff = prefs.getBoolean("staticsparksonoff", true);

			}

			else if (key.equals("static_drop_selection")) {

				colorFlag = prefs.getString(key, "0");

				// Dropping all current sparks lets the newly selected colour appear at once,
				// because drawPaper chooses each spark's bitmap only when it creates it.
				mySparks.removeAll(mySparks);

			} else if (key.equals("starscolor")) {

				starsFlag = prefs.getString("starscolor", "0");

				updateStarsColor(starsFlag);

				try {

					// Existing particles are cleared because they hold colour indexes into mImage,
					// which updateStarsColor has just refilled.
					mParticleList.removeAll(mParticleList);

				} catch (Exception e) {

					e.printStackTrace();

				}

			} else if (key.equals("staticdrop_number")) {

				staticamount = Integer.parseInt(prefs.getString(key, "5"));
					
			} else if (key.equals("sparks")) {

				if (prefs.getBoolean("sparks", true)) {

					sparksEnable = true;
					starsEnable = false;
					ed.putBoolean("stars", false).commit();
					ed.putBoolean("static_stars", false).commit();

				} else {

					sparksEnable = false;

				}
			} else if (key.equals("sparktype")) {

				// Existing sparkles are cleared so that only sparkles of the new type are drawn.
				sparksList.removeAll(sparksList);
				sparktype = prefs.getString("sparktype", "0");
			} else if (key.equals("static_stars")) {

				// Only turning the setting on is handled here, by placing new random stars and
				// switching the other modes off. Turning it off needs no code, because
				// drawStaticstars reads the preference on every frame.
				if (prefs.getBoolean("static_stars", true)) {

					createStatic_stars();

					sparksEnable = false;
					starsEnable = false;
					ed.putBoolean("static_stars", true);
					ed.commit();
					ed.putBoolean("stars", false);
					ed.commit();
					ed.putBoolean("sparks", false);
					ed.commit();

				}

			} else if (key.equals("static_star_type")) {

				

			}
		}

		@Override
		public void onShowPress(MotionEvent e) {

		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			return false;
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format,
				int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			
			// Stores the shorter side as the width whatever the orientation; for example, a
			// 1920x1080 surface gives width 1080 and height 1920.
			if (width < height) {
				Love_Fireworks_Service.mDisplayHeight = height;
				Love_Fireworks_Service.mDisplayWidth = width;
			} else {
				Love_Fireworks_Service.mDisplayHeight = width;
				Love_Fireworks_Service.mDisplayWidth = height;
			}
			System.gc();
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
			Canvas canvas=null;
			try {
				// Locks the canvas once only to read its size. FadezoomoutSpark receives these
				// values in drawPaper.
				canvas = holder.lockCanvas();
				heightOfCanvas = canvas.getHeight();
				widthOfCanvas = canvas.getWidth();
				updateBackgroundIndex(backgroundFlag);
			} catch (Exception e) {
				e.printStackTrace();

			} finally {
				if (canvas != null) {
					try {
						holder.unlockCanvasAndPost(canvas);
						// Removing before sending leaves exactly one DRAW_MSG queued, so the loop
						// never runs twice in parallel.
						mHandler.removeMessages(DRAW_MSG);
						mHandler.sendEmptyMessage(DRAW_MSG);
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					}
				}
			}
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			System.gc();

		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			super.onTouchEvent(event);

			// In sparks mode, a press adds a rocket at the finger; otherwise any sparkles still on
			// screen are dropped.
			if (sparksEnable) {

				if (mRocketRecycleList.size() > 0) {

					try {

						mRocketRecycleList.removeAll(mRocketRecycleList);

					} catch (Exception e) {

						e.printStackTrace();

					}
				}

				if (msparksRecycleList.size() > 0) {

					try {

						msparksRecycleList.removeAll(msparksRecycleList);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					if (sparksEnable) {
						point.x = (int) event.getX();
						point.y = (int) event.getY();
						rocketList.add(new Rocket_effect(point.x, point.y,
								true));
					}
					break;
				case MotionEvent.ACTION_MOVE:

					break;
				}

			} else {
				try {

					if (sparksList.size() > 0) {
						sparksList.removeAll(sparksList);
						System.gc();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			if (starsEnable) {

				int countcheck;
				// countcheck is min(recycled count, 2), read before the list is cleared, so each
				// trail point gets 4, 3 or 2 stars. For example, after 5 stars have faded since
				// the last event, each point gets 2.
				if (mRecycleList.size() > 1) {
					countcheck = 2;
				} else {
					countcheck = mRecycleList.size();
				}
				if (mRecycleList.size() > 0) {

					try {

						mRecycleList.removeAll(mRecycleList);

					} catch (Exception e) {

						e.printStackTrace();

					}
				}

				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// The field point keeps the last finger position between events; ACTION_MOVE
					// fills the gap from it to the new position.
					point.x = (int) event.getX();
					point.y = (int) event.getY();
					for (int i = 0; i < 4; i++) {
						mParticleList.add(new Stars_effect(point.x, point.y));
					}
					break;

				case MotionEvent.ACTION_MOVE:

					int centermidx = point.x;
					int centermidy = point.y;
					// In this branch, x moves to 1/4 of the way, then back to the old point and on
					// to 1/2, then 3/4 of what is left, then to the finger. For old x 100 and new
					// x 20, the points are 80, 60, 30 and 20. y follows the same steps, with the
					// direction chosen by its sign.
					if (point.x >= (int) event.getX()) {

						point.x = point.x - ((point.x - (int) event.getX()) * 1 / 4);
						if (point.y >= (int) event.getY()) {
							point.y = point.y
									- ((point.y - (int) event.getY()) * 1 / 4);
						} else {
							point.y = point.y
									+ (((int) event.getY() - point.y) * 1 / 4);
						}
						for (int i = 0; i < 4 - countcheck; i++) {
							mParticleList.add(new Stars_effect(point.x,
									point.y));
						}

						point.x = centermidx;
						point.y = centermidy;
						point.x = point.x - ((point.x - (int) event.getX()) / 2);
						if (point.y >= (int) event.getY()) {
							point.y = point.y
									- ((point.y - (int) event.getY()) / 2);
						} else {

							point.y = point.y
									+ (((int) event.getY() - point.y) / 2);
						}

						for (int i = 0; i < 4 - countcheck; i++) {
							mParticleList.add(new Stars_effect(point.x,
									point.y));
						}
						point.x = point.x - ((point.x - (int) event.getX())
								* 3 / 4);
						if (point.y >= (int) event.getY()) {
							point.y = point.y
									- ((point.y - (int) event.getY()) * 3 / 4);
						} else {

							point.y = point.y
									+ (((int) event.getY() - point.y) * 3 / 4);
						}

						for (int i = 0; i < 4 - countcheck; i++) {
							mParticleList.add(new Stars_effect(point.x,
									point.y));
						}
						point.x = (int) event.getX();
						point.y = (int) event.getY();

						for (int i = 0; i < 4 - countcheck; i++) {
							mParticleList.add(new Stars_effect(point.x,
									point.y));
						}

					} else {
						// In this branch, each step starts from the last one: 1/4 of the gap, then
						// 1/2 of what is left, then 3/4 of what is left, then the finger. For old
						// x 20 and new x 100, the points are 40, 70, 92 and 100, after integer
						// truncation.
						point.x = point.x + (((int) event.getX() - point.x) * 1 / 4);
						if (point.y >= (int) event.getY()) {
							point.y = point.y
									- ((point.y - (int) event.getY()) * 1 / 4);
						} else {

							point.y = point.y
									+ (((int) event.getY() - point.y) * 1 / 4);
						}
						for (int i = 0; i < 4 - countcheck; i++) {
							mParticleList.add(new Stars_effect(point.x,
									point.y));
						}
						point.x = point.x + (((int) event.getX() - point.x) / 2);
						if (point.y >= (int) event.getY()) {
							point.y = point.y
									- ((point.y - (int) event.getY()) / 2);
						} else {
							point.y = point.y
									+ (((int) event.getY() - point.y) / 2);
						}
						for (int i = 0; i < 4 - countcheck; i++) {
							mParticleList.add(new Stars_effect(point.x,
									point.y));
						}
						point.x = point.x + (((int) event.getX() - point.x)
								* 3 / 4);
						if (point.y >= (int) event.getY()) {
							point.y = point.y
									- ((point.y - (int) event.getY()) * 3 / 4);
						} else {

							point.y = point.y
									+ (((int) event.getY() - point.y) * 3 / 4);
						}
						for (int i = 0; i < 4 - countcheck; i++) {
							mParticleList.add(new Stars_effect(point.x,
									point.y));
						}
						point.x = (int) event.getX();
						point.y = (int) event.getY();
						for (int i = 0; i < 4 - countcheck; i++) {
							mParticleList.add(new Stars_effect(point.x,
									point.y));
						}
					}

					break;
					default:
						break;
				}

			} else {

				try {
					if (mParticleList.size() > 0) {

						mParticleList.removeAll(mParticleList);
						System.gc();
					}

				} catch (Exception e) {

					e.printStackTrace();

				}

			}
			// Recycled particles are dropped after each event, so the next countcheck counts only
			// particles that finish after this point.
			if (mRecycleList.size() > 0) {

				mRecycleList.removeAll(mRecycleList);
				System.gc();
			}
			// The detector's listener methods take no action, so this call has no visible effect.
			detector.onTouchEvent(event);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			super.onVisibilityChanged(visible);
			this.visible = visible;
			// Showing the wallpaper restarts the frame loop in place of any frame onSurfaceCreated
			// queued; hiding it removes the queued frame so drawing stops.
			if (this.visible) {
				mHandler.removeMessages(DRAW_MSG);
				mHandler.sendEmptyMessage(DRAW_MSG);
			} else {
				System.gc();
				mHandler.removeMessages(DRAW_MSG);
			}
		}

		// Scale that fits the display height, or twice the display width if that is larger
		private float getScaleDimension(BitmapFactory.Options o, int srcWidth, int srcHeight)
		{
			float targetSize = mDisplayHeight;
			float sourceSize = srcHeight;
			float scaleHeight = targetSize/sourceSize;
			// For a 1080x1920 display and a 1000x1500 source, the height scale is 1.28 and gives
			// width 1280, which is under 2160, so the scale becomes 2160/1000 = 2.16.
			if (((srcWidth*scaleHeight) < (mDisplayWidth*2)))
			{
					targetSize = mDisplayWidth*2;
					sourceSize = srcWidth;
					scaleHeight = targetSize/sourceSize;
			}
			return scaleHeight;
		}
		
		public Bitmap decodeSampledBitmapFromResource(Resources res,
				int resId) {

			final BitmapFactory.Options options = new BitmapFactory.Options();
			// The first pass reads only the image size into options, so no pixel memory is
			// allocated before the scale is known.
			options.inJustDecodeBounds = true;
			
			int initWidth = 0;
			int initHeight = 0;

			BitmapFactory.decodeResource(res, resId, options);
			
			// decodeResource sets this while we read in the Options (ie in the
			// first step)
			initHeight = options.outHeight;
			initWidth = options.outWidth;
			
			float scalem=getScaleDimension(options,initWidth,initHeight) ;
			// With the example scale of 2.16, a 1000x1500 image asks for 2160x3240.
			reqWidth=(int) (initWidth*scalem);
			reqHeight=(int) (initHeight*scalem);
			
			final BitmapFactory.Options options1 = new BitmapFactory.Options();
			options1.inDither = false;
			options1.inPurgeable=true;
			options1.inInputShareable=true;
			// The full image is decoded at its own size and then scaled to the requested size in
			// the loop below.
			final Bitmap temp = BitmapFactory.decodeResource(res, resId, options1);
		
				// The loop exits only by returning. On OutOfMemoryError it waits 500 ms and tries
				// again at half the size, which needs a quarter of the memory.
				while (true) {
					try {
						 Bitmap OriginalBitmap=Bitmap
			                    .createScaledBitmap(temp, reqWidth, reqHeight,
			                            false);
						 
						 
						return OriginalBitmap;
						 
					} catch (OutOfMemoryError e) {
						try {
							Thread.sleep(500);
						} catch (InterruptedException e1) {
							e.printStackTrace();
						}
						reqWidth /= 2;
						reqHeight /= 2;
					}
				}
			
		}

		private void updateBackgroundIndex(String bg) {
			System.gc();
			Bitmap background=null;
			// Values "0" to "9" select one of ten background drawables.
			if (bg.equals("0")) {
			
				background = decodeSampledBitmapFromResource( getResources(),R.drawable.firewrk_1);
			} else if (bg.equals("1")) {
				background = decodeSampledBitmapFromResource( getResources(),R.drawable.firewrk_2);
			} else if (bg.equals("2")) {
				background = decodeSampledBitmapFromResource( getResources(),R.drawable.firewrk_3);
			} else if (bg.equals("3")) {
				background = decodeSampledBitmapFromResource( getResources(),R.drawable.firewrk_4);
			} else if (bg.equals("4")) {
				background = decodeSampledBitmapFromResource( getResources(),R.drawable.firewrk_5);
	 
			} else if (bg.equals("5")) {
				background = decodeSampledBitmapFromResource( getResources(),R.drawable.firewrk_6);
			} else if (bg.equals("6")) {
				background = decodeSampledBitmapFromResource( getResources(),R.drawable.firewrk_7);
			} else if (bg.equals("7")) {
				background = decodeSampledBitmapFromResource( getResources(),R.drawable.firewrk_8);
			}
			else if (bg.equals("8")) {
				background = decodeSampledBitmapFromResource( getResources(),R.drawable.firewrk_9); 
			} else if (bg.equals("9")) {
				background = decodeSampledBitmapFromResource( getResources(),R.drawable.firewrk_10);
			} 

			// Halves the width and divides the height by 1.8, with filtering on; 2160x3240 becomes
			// 1080x1800.
			currentBackgroundBitmap=Bitmap.createScaledBitmap(background, background.getWidth()/2, (int) (background.getHeight()/1.8f), true);
		    
			
			System.gc();
		}

	
		// "0" gives the four star colours four sparkles; "1" to "3" give all four one sparkle.
		private void updateStarsColor(String stars) {
			if (stars.equals("0")) {
				mImage[0] = bitmap4;
				mImage[1] = bitmap5;
				mImage[2] = bitmap06;
				mImage[3] = bitmap07;
			} else if (stars.equals("1")) {
				mImage[0] = mImage[1] = mImage[2] = mImage[3] = bitmap08;
			} else if (stars.equals("2")) {
				mImage[0] = mImage[1] = mImage[2] = mImage[3] = bitmap09;
			} else if (stars.equals("3")) {
				mImage[0] = mImage[1] = mImage[2] = mImage[3] = bitmap10;
			}
		}

		// Scatters 30 stars over the display; each keeps its place and star colour.
		private void createStatic_stars() {
			staticStars.clear();
			for (int i = 0; i < 30; i++) {
				staticStars.add(new Point(rand.nextInt(mDisplayWidth), rand.nextInt(mDisplayHeight)));
			}
		}

		private void drawNewyear(Canvas c) {
			// The preference is read on every frame. The picture is decoded on first use and
			// cached, then drawn centred horizontally with its top at a quarter of the canvas
			// height.
			if (pref.getBoolean("newyearimage", false)) {
				if (newyearImage == null) {
					newyearImage = BitmapFactory.decodeResource(getResources(), R.drawable.newyear);
				}
				c.drawBitmap(newyearImage, (c.getWidth() - newyearImage.getWidth()) / 2, c.getHeight() / 4, null);
			}
		}

		void animGIF() {
			SurfaceHolder holder = getSurfaceHolder();
			Canvas canvas = null;
			try {
				// lockCanvas can return null, for example when no surface is ready. The next frame
				// is queued only when a canvas was posted, so the loop then stops until
				// onSurfaceCreated or onVisibilityChanged restarts it.
				canvas = holder.lockCanvas();
				if (canvas != null) {
		
					// The order sets the layering: background first, then the picture, star
					// trails, rockets, sparkles and drifting sparks, with static stars last on
					// top.
					drawBackground(canvas);

					drawNewyear(canvas);
					
					drawPaper(canvas);
					
					 
					drawRocket(canvas);
					drawSparks(canvas);
					
					drawRandomSparks(canvas);
					 drawStaticstars(canvas);
				 
				}
				
			} catch (Exception e) {
				e.printStackTrace();

			} finally {
				// do this in a finally so that the surface is not left locked
				// if an exception is thrown

				if (canvas != null) {
					try {

						holder.unlockCanvasAndPost(canvas);
						// The next frame is queued only after this one is posted, so frames never
						// overlap.
						mHandler.sendEmptyMessageDelayed(DRAW_MSG, interval);
					} catch (Exception e) {

						e.printStackTrace();
					}
				}
				
			}
		}

		
		// static_stars has the same default as in onCreate, which may leave it unstored.
		void drawStaticstars(Canvas canvas)
		{
			if (pref.getBoolean("static_stars", true)) {
				if (staticStars.isEmpty()) {
					createStatic_stars();
				}
				for (int i = 0; i < staticStars.size(); i++) {
					canvas.drawBitmap(mImage[i % 4], staticStars.get(i).x, staticStars.get(i).y, stPaint);
				}
			}
		}
		 
		
		private void drawBackground(Canvas canvas) {
			// When the wallpaper is hidden, no background is drawn and the layers go over whatever
			// the canvas still holds.
			if (visible) {
				canvas.drawBitmap(currentBackgroundBitmap, 0, 0, null);
			}
		}

		private void drawPaper(Canvas canvas) {

			count++;
			if (count >= 10000)
				count = 0;

			if (starsEnable) {
				
				try{

				// A removed particle is still drawn once in this pass, and i-- makes the element
				// that moved into slot i get processed next instead of being skipped.
				for (int i = 0; i < mParticleList.size(); i++) {
					Stars_effect curParticle = mParticleList.get(i);

					 
					curParticle.move();
					// Stars fade only while distFromOrigin is above 50 and below 108. Each hit
					// takes 25.5 off alpha, a tenth of the 255 alpha range. Color 0 is hit on every
					// second distance value and color 3 on every fifth, so lower colors fade out
					// sooner.
					if (curParticle.distFromOrigin < 108 && curParticle.distFromOrigin>50) {

						if (curParticle.color == 3) {
							if (curParticle.distFromOrigin % 5 == 0) {

								curParticle.alpha -= 25.5;
							}
						} else if (curParticle.color == 2) {

							if (curParticle.distFromOrigin % 4 == 0) {

								curParticle.alpha -= 25.5;
							}

						} else if (curParticle.color == 1) {

							if (curParticle.distFromOrigin % 3 == 0) {

								curParticle.alpha -= 25.5;
							}

						} else if (curParticle.color == 0) {

							if (curParticle.distFromOrigin % 2 == 0) {

								curParticle.alpha -= 25.5;
							}

						}
						if (curParticle.alpha <= 0) {
							try{
							mRecycleList.add(mParticleList.remove(i));
							}
							catch (Exception e) {
								e.printStackTrace();
							}
							finally{
								i--;
							}

						}
					}
					sparkpaint.setAlpha((int) (curParticle.alpha));

					// Draws each star 10 pixels up and left of its position.
					canvas.drawBitmap(mImage[curParticle.color], curParticle.x - 10,
							curParticle.y - 10, sparkpaint); 

				} 
			}
			catch(Exception e){
				
				e.printStackTrace();
				
				
			}
				
				
		}
		 
			else {

				// Outside stars mode, any leftover trail particles are discarded.
				if (mParticleList.size() > 0) {
					mParticleList.removeAll(mParticleList);
					System.gc();
				}
				
				if (count % 100 == 0) {

					
				}
			}
		
			// A spark is added every fifth frame, so with the 30 ms interval it takes at least
			// about 6 seconds to reach the cap of 40.
			if (count % 5 == 0) {

				if (mySparks.size() < 40) { 
					if (colorFlag.equals("0")) {
						// Colour "0" picks one of the seven spark bitmaps at random for each
						// spark, and values "1" to "7" each fix one bitmap.
						switch (rand.nextInt(7)) {
						case 0:
							temp2 = bitmap4;
							break;
						case 1:
							temp2 = bitmap5;
							break;
						case 2:
							temp2 = bitmap06;
							break;
						case 3:
							temp2 = bitmap07;
							break;
						case 4:
							temp2 = bitmap08;
							break;
						case 5:
							temp2 = bitmap09;
							break;
						case 6:
							temp2 = bitmap10;
							break;
						default:
							temp2 = bitmap4;
							break;
						}
					} else if (colorFlag.equals("1")) {
						temp2 = bitmap5;
					} else if (colorFlag.equals("2")) {
						temp2 = bitmap4;
					} else if (colorFlag.equals("3")) {
						temp2 = bitmap06;
					} else if (colorFlag.equals("4")) {
						temp2 = bitmap07;
					} else if (colorFlag.equals("5")) {
						temp2 = bitmap08;
					} else if (colorFlag.equals("6")) {
						temp2 = bitmap09;
					} 

					else if (colorFlag.equals("7")) {
						temp2 = bitmap10;
					}

					// Passes the canvas size read in onSurfaceCreated.
					mySparks.add(new FadezoomoutSpark(temp2,
							heightOfCanvas, widthOfCanvas));
				}
			} 
		}

		private void drawRandomSparks(Canvas canvas) { 
			// Only the first min(staticamount, size) sparks advance each frame; with staticamount
			// 5 and 40 sparks, just five move while the rest wait. Removing at i-- moves the next
			// spark into the checked range.
			for (int i = 0; i < Math.min(staticamount, mySparks.size()); i++) {
				tempSpark = mySparks.get(i);
				if (tempSpark.isCompleted()) {
					mySparks.remove(i--);
				} else {
					tempSpark.updateSpark();
					// Turning this off only hides the sparks; they still update and complete.
					if(staticsparksonoff)
					tempSpark.drawLeaf(canvas, paint);
				}
			}
		}
		
		
		private void drawRocket(Canvas canvas) {
			if (sparksEnable) {
				
				try{

				for (int i = 0; i < rocketList.size(); i++) {
					Rocket_effect curRocket = rocketList.get(i);
					// Each visible rocket moves, fades by its own alpha and is drawn 5 pixels
					// below its position.
					if (curRocket.rocketisVisible == true) {
						curRocket.move();
					  rocketpaint.setAlpha(curRocket.alpha);

						canvas.drawBitmap(rocketImage1, curRocket.x,
								curRocket.y + 5, rocketpaint);

						// The rocket bursts once half a step more would take it above its target.
						// For example, with y 300, yspeed 40 and targetY 290, 300 - 20 = 280 <
						// 290, so a sparkle starts at targetX - 10, 290.
						if (curRocket.y - (curRocket.yspeed / 2) < curRocket.targetY) {
							curRocket.alpha = 0;
							curRocket.rocketisVisible = false;
							sparksList.add(new Sparkle_effect(
									curRocket.targetX - 10, curRocket.targetY));
							mRocketRecycleList.add(rocketList.remove(i--));

						}
					}
				}
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			} else {

				// Outside sparks mode, any sparkles still on screen are dropped.
				if (sparksList.size() > 0) {
					sparksList.removeAll(sparksList);
				}

			}

		}
		private void drawSparks(Canvas canvas) {
			
			// Every branch draws the sparkle and moves it to the recycle list once drawenable is
			// false; types "2" to "6" do this only while visible. Any other type value draws
			// nothing and removes nothing. The catch inside the loop keeps one failing sparkle
			// from stopping the others.
			for (int i = 0; i < sparksList.size(); i++) {
				try{ 
				Sparkle_effect curSparkle = sparksList.get(i);
					 

						if (sparktype.equals("0")) {
							curSparkle.draw(canvas);

							if (curSparkle.drawenable == false) {
								
								try {
									msparksRecycleList.add(sparksList.remove(i));

								}

								catch (Exception e) {

									e.printStackTrace();
								}

								finally {

									i--;
								}

							}

						} else if (sparktype.equals("1")) {

							curSparkle.draw(canvas);
							if (curSparkle.drawenable == false) {

								try {
									msparksRecycleList.add(sparksList.remove(i));
								}

								catch (Exception e) { 
									e.printStackTrace();
								}

								finally {

									i--;
								}

							}

						} else if (sparktype.equals("2")) {

							if (visible) {

								curSparkle.draw(canvas); 
							if (curSparkle.drawenable == false) {

								try {
										msparksRecycleList.add(sparksList.remove(i));
								}

								catch (Exception e) {

									e.printStackTrace();
								}

								finally {

									i--;
								}

							}

							}

						} else if (sparktype.equals("3")) {

							if (visible) {

							curSparkle.draw(canvas);
								if (curSparkle.drawenable == false) {

							try {
									msparksRecycleList.add(sparksList.remove(i));
								}

								catch (Exception e) {

									e.printStackTrace();
								}

								finally {

									i--;
								}

							}
							}

						} else if (sparktype.equals("4")) {

							if (visible) {

								curSparkle.draw(canvas);
								if (curSparkle.drawenable == false) {

									try {
										msparksRecycleList
												.add(sparksList.remove(i));
									}

									catch (Exception e) {

										e.printStackTrace();
									}

									finally {

										i--;
									}

								}

							}

						} else if (sparktype.equals("5")) {

							if (visible) {

								curSparkle.draw(canvas);

								if (curSparkle.drawenable == false) {
									try {
										msparksRecycleList
												.add(sparksList.remove(i));
									}

									catch (Exception e) {

										e.printStackTrace();
									}

									finally {

										i--;
									}

								}

							}

						} else if (sparktype.equals("6")) {

							if (visible) {

								curSparkle.draw(canvas);

								if (curSparkle.drawenable == false) {

									try {
										msparksRecycleList
												.add(sparksList.remove(i));
									}

									catch (Exception e) {

										e.printStackTrace();
									}

									finally {

										i--;
									}

								}

							}

						}
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
					
			}

		}
	}
}
