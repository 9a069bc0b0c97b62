package bramevia.love_photo.frames_animation_live.wallpaper;

import android.annotation.SuppressLint;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.support.v7.app.ActionBarActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Photoanimation extends ActionBarActivity{
	/**
	 * apply closes whichever scroll panel is open and restores the main bar, apply1 sends the user
	 * to the system live-wallpaper screen, and cancel1 simply calls onBackPressed.
	 */
	ImageButton apply,apply1,cancel1;
	/**
	 * Background tiles: bg0 opens the gallery for a custom background, while bg1 to bg12 each load
	 * one bundled drawable into finalimage and the static bitmap. The tapped tile gets the shape
	 * drawable as its background and each of the other twelve gets a transparent colour, so
	 * exactly one stays highlighted. Because they are static, they refer to the views of the most
	 * recently created instance.
	 */
	static ImageButton bg0, bg1, bg2, bg3, bg4, bg5, bg6, bg7, bg8, bg9, bg10, bg11,
			bg12;
	/**
	 * Frame tiles in two rows: frame1 to frame20 form the first row and write click, while frame21
	 * to frame220 form the second row and write click2. In the second row the digits after the
	 * leading 2 give the position, so frame210 is tile 10 and frame220 is tile 20.
	 */
	ImageButton frame1, frame2, frame3,
			frame4, frame5, frame6, frame7, frame8, frame9, frame10, frame11,
			frame12, frame13, frame14, frame15, frame16, frame17, frame18,
			frame19, frame20, frame21, frame22, frame23, frame24, frame25,
			frame26, frame27, frame28, frame29, frame210, frame211, frame212,
			frame213, frame214, frame215, frame216, frame217, frame218,
			frame219, frame220;
	/**
	 * Position, 1 to 20, of the highlighted first-row frame. It starts at 1 to match the highlight
	 * onCreate puts on frame1. Being public and static, it can be read without a reference to the
	 * activity and keeps its value for the life of the process, across new instances.
	 */
	public static int click = 1;
	/**
	 * Same as click for the second row, updated by frame21 to frame220; it starts at 1 to match
	 * the highlight onCreate puts on frame21.
	 */
	public static int click2 = 1;
	/**
	 * Three horizontally scrolling panels: collageH is opened by the frames tab, collageH2 by
	 * shapes and collageH3 by shapes1. currentPage records which one was opened last.
	 */
	HorizontalScrollView collageH,collageH2,collageH3;
	/**
	 * Type set on the bg0 picker intent.
	 */
	private static final String IMAGE_MIME_TYPE = "image/*";
	/**
	 * bottomMainRelativeLayout is the main tab bar, hidden while a panel is open and shown again
	 * with layoutSlideUp when the panel closes. linear and linear11 are the containers made
	 * visible when the first or second pair of photo-source tiles slides in.
	 */
	LinearLayout bottomMainRelativeLayout,linear,linear11;
	/**
	 * left_right slides a panel in. The other four are reloaded in onBackPressed and in the apply
	 * handler just before use. doneSlideDown is loaded only in those two places, so it stays null
	 * until one of them runs, and each loads it before using it.
	 */
	Animation layoutSlideDown,left_right,layoutSlideUp,doneSlideDown,doneSlideUp ;
	// ///FOR CAMERA EFFECT//////
	private Animation animScale,animScale2;
	/**
	 * slide_left and slide_right bring the gallery and camera tiles in; slide_left1 and
	 * slide_right1 take them out again wherever a visible tile is hidden.
	 */
	private Animation slide_left, slide_left1, slide_right, slide_right1;
	/**
	 * Target length in pixels for the longer side when startCropImage and startCropImage1 decode
	 * myBitmap; calculateImageSize divides the image's longer side by it to get the sample size.
	 */
	private static final int IMG_MAX_SIZE = 1000;

	/**
	 * Smaller target, used instead of IMG_MAX_SIZE only when the screen measures exactly 320 by
	 * 480 pixels.
	 */
	private static final int IMG_MAX_SIZE_MDPI = 400;

	/**
	 * Request codes for startActivityForResult. onActivityResult switches on them, so each value
	 * must stay distinct from the others, from PICK_FROM_FILE6 (12) and from the 0 that apply1
	 * uses. Codes 1 to 3 serve the first photo and codes 4 to 6 the second.
	 */
	private static final int PHOTO_ONE_PICK_FROM_CAMERA = 1;
	private static final int PHOTO_ONE_CROP_FROM_CAMERA = 2;// for the first
															// camera screen

	private static final int PHOTO_ONE_PICK_FROM_FILE = 3;// pick from gallery

	private static final int PHOTO_TW0_PICK_FROM_CAMERA1 = 4;// for the second
																// camera screen
	private static final int PHOTO_TW0_CROP_FROM_CAMERA1 = 5;

	private static final int PHOTO_TW0_PICK_FROM_FILE1 = 6;

	/**
	 * Working image file: gallery picks are copied into it, and the crop screen receives its path.
	 * It is set in onCreate, then replaced in the camera cases of onActivityResult by the temp.jpg
	 * the camera wrote, and that replacement also applies to later gallery copies.
	 */
	private File mFileTemp;
	/**
	 * Name of the copy target, placed in the external storage root when it is mounted and in the
	 * app's private files directory otherwise.
	 */
	public final String TEMP_PHOTO_FILE_NAME4= "temp_photo.jpg";
	/**
	 * The pop-out tiles: camera_image and gallery_image belong to the first photo and are opened
	 * by addbgpht; camera_image1 and gallery_image1 belong to the second and are opened by the
	 * gallery tab. Tapping one records the choice and plays animScale or animScale2.
	 */
	private LinearLayout camera_image, camera_image1, gallery_image,
			gallery_image1;
	/**
	 * Icons inside those tiles; the scale animation plays on the icon, and the choice is acted on
	 * only when the animation ends.
	 */
	private ImageView camera, camera1, gallery1, gallery11;
	/**
	 * 1 means gallery and 2 means camera, for the first and second photo respectively. Both start
	 * at 0, which matches no case in the animation listeners, so an animation that ends before any
	 * tile tap does nothing.
	 */
	private int clickedEffect, clickedEffect1;
	/**
	 * Tab buttons of the main bar: addbgpht and gallery toggle the first and second pair of
	 * photo-source tiles, shapes and shapes1 open collageH2 and collageH3, and frames opens
	 * collageH.
	 */
	public static LinearLayout gallery, shapes,shapes1, frames, addbgpht;
	/**
	 * Made visible by each bundled-background tile (bg1 to bg12) and by the shapes and shapes1
	 * tabs; this class never hides them again.
	 */
	static ImageView dummyimage,camgalimage;

	/**
	 * Decoded from mFileTemp after the crop screen for the first photo returns. It keeps its
	 * previous value if the crop result lacks an image path or the decode runs out of memory.
	 * getBitmap returns it.
	 */
	static Bitmap photo1Bitmap;
	/**
	 * Counterpart of photo1Bitmap for the second photo, set in the PHOTO_TW0_CROP_FROM_CAMERA1
	 * case.
	 */
	static Bitmap photo2Bitmap;
	/**
	 * Down-sampled decode of mFileTemp, made just before the crop screen opens; each crop launch
	 * replaces it.
	 */
	static Bitmap myBitmap;

	/**
	 * Path decoded most recently: the crop cases set it to mFileTemp's path, and the pre-KitKat
	 * background case sets it to the media store path of the picked image.
	 */
	String picturePath;
	/**
	 * Whether the device reports a front or a rear camera; if it reports neither, selectCamera and
	 * selectCamera1 launch nothing.
	 */
	boolean frontCam, rearCam;
	static Canvas canvas;
	/**
	 * Current background image, public and static. It starts as the f17 drawable decoded in
	 * onCreate and is replaced by each bundled tile and by the decoded gallery photo in the
	 * PICK_FROM_FILE6 case.
	 */
	public static Bitmap bitmap;
	/**
	 * Preview of the chosen background. Bundled tiles set its image from a resource, and the
	 * gallery case sets it from the decoded and possibly rotated bitmap.
	 */
	static ImageView finalimage;
	/**
	 * Screen size in pixels, read in onCreate and compared with 320 by 480 in the crop launchers.
	 */
	private int mScreenHeight;
	/**
	 * Which part of the screen is open, using the page constants below. It starts at 0, which
	 * matches none of them, so Back on first entry finishes the activity. Because it is static,
	 * the value outlives a finished instance within the same process.
	 */
	public static int currentPage = 0;
	/**
	 * Page ids: 1 is the plain main bar, 2 the panel opened by frames, 3 the shapes panel, 4 the
	 * shapes1 panel, 5 the first pair of photo-source tiles and 6 the second pair. Closing any of
	 * them returns currentPage to 1.
	 */
	private int backgrondspage = 2;
	private int shapespage = 3;
	private int shapespage1 = 4;
	private int backPage = 1;
	private int mainPage = 5;
	private int mainPage1 = 6;

	/**
	 * Descriptor of the picked background in the KitKat-and-later branch. Both the bounds pass and
	 * the pixel pass decode from it before its ParcelFileDescriptor is closed.
	 */
	FileDescriptor fileDescriptor;

	static RelativeLayout main_relative;
	RelativeLayout main_rel;

	/**
	 * Request code for the custom-background pick started by bg0.
	 */
	private static final int PICK_FROM_FILE6 = 12;

	/**
	 * Content URI of the background last picked through bg0. It is kept so the KitKat branch can
	 * open it as a file descriptor; the older branch queries the media store with it.
	 */
	Uri mImageCaptureUri6;
	static RelativeLayout applyRelative,applyRelative1;

	
	private int mScreenWidth;
	/**
	 * Canvas size, divided in the frame1 and frame21 handlers to get the offset at which the
	 * masked photo is drawn; while either value is 0, its offset is 0.
	 */
	static int heightOfCanvas;
	static int widthOfCanvas;

	/**
	 * Back closes one level at a time. An open scroll panel (pages 2 to 4) or an open pair of
	 * photo-source tiles (pages 5 and 6) is hidden and currentPage drops to 1; only on page 0 or 1
	 * does Back reach the superclass and finish. cancel1 also goes through here.
	 */
	@Override
	public void onBackPressed() {
		
		// Fresh animation instances are loaded on each call, before any of them is attached below.
		layoutSlideUp = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.layout_up);
		layoutSlideDown = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.layout_down);
		doneSlideDown = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.done_layout_down);
		doneSlideUp = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.done_layout_up);

		// Frames panel open: hide it, slide the main bar back up, swap the apply bar for apply1
		// and record page 1.
		if (currentPage == backgrondspage) {
			collageH.setVisibility(View.INVISIBLE);
			// setAnimation only attaches the animation; it starts on the view's next draw, which
			// the visibility change that follows causes.
			bottomMainRelativeLayout.setAnimation(layoutSlideUp);
			bottomMainRelativeLayout.setVisibility(View.VISIBLE);
			applyRelative.setVisibility(View.INVISIBLE);
			apply1.setVisibility(View.VISIBLE);
	
			applyRelative.setAnimation(doneSlideDown);
			currentPage = backPage;
		} else if (currentPage == shapespage) {
			collageH.setVisibility(View.INVISIBLE);
			collageH2.setVisibility(View.INVISIBLE);
			bottomMainRelativeLayout.setAnimation(layoutSlideUp);
			bottomMainRelativeLayout.setVisibility(View.VISIBLE);
			applyRelative.setVisibility(View.INVISIBLE);
			apply1.setVisibility(View.VISIBLE);
			applyRelative.setAnimation(doneSlideDown);
			currentPage = backPage;
		} else if (currentPage == shapespage1) {
			collageH3.setVisibility(View.INVISIBLE);
			collageH2.setVisibility(View.INVISIBLE);
			bottomMainRelativeLayout.setAnimation(layoutSlideUp);
			bottomMainRelativeLayout.setVisibility(View.VISIBLE);
			applyRelative.setVisibility(View.INVISIBLE);
			apply1.setVisibility(View.VISIBLE);
			applyRelative.setAnimation(doneSlideDown);
			currentPage = backPage;
		}

		else if (currentPage == mainPage) {
			// First pair open: each visible tile plays its slide-out animation as it is hidden.
			// All four tiles are checked, because toggling one pair can leave one of the other
			// pair's tiles showing.
			if (gallery_image.getVisibility() == View.VISIBLE) {
				gallery_image.startAnimation(slide_right1);
				gallery_image.setVisibility(View.INVISIBLE);
			}
			if (camera_image.getVisibility() == View.VISIBLE) {
				camera_image.startAnimation(slide_left1);
				camera_image.setVisibility(View.INVISIBLE);
			}

			if (gallery_image1.getVisibility() == View.VISIBLE) {
				gallery_image1.startAnimation(slide_right1);
				gallery_image1.setVisibility(View.INVISIBLE);
			}
			if (camera_image1.getVisibility() == View.VISIBLE) {
				camera_image1.startAnimation(slide_left1);
				camera_image1.setVisibility(View.INVISIBLE);
			}

			// Back to page 1, so the next Back falls through to the final else and finishes the
			// activity.
			currentPage = backPage;
		} else if (currentPage == mainPage1) {
			if (gallery_image.getVisibility() == View.VISIBLE) {
				gallery_image.startAnimation(slide_right1);
				gallery_image.setVisibility(View.INVISIBLE);
			}
			if (camera_image.getVisibility() == View.VISIBLE) {
				camera_image.startAnimation(slide_left1);
				camera_image.setVisibility(View.INVISIBLE);
			}

			if (gallery_image1.getVisibility() == View.VISIBLE) {
				gallery_image1.startAnimation(slide_right1);
				gallery_image1.setVisibility(View.INVISIBLE);
			}
			if (camera_image1.getVisibility() == View.VISIBLE) {
				camera_image1.startAnimation(slide_left1);
				camera_image1.setVisibility(View.INVISIBLE);
			}

			currentPage = backPage;
		}else {
			// Pages 0 and 1, and any other value, let the system finish the activity.
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, which all look up views in
		// it.
		setContentView(R.layout.backgroundselection);
		setTitle("Photo Animation");
		// startCropImage picks the smaller decode limit for a 320x480 screen.
		mScreenWidth = getResources().getDisplayMetrics().widthPixels;
		mScreenHeight = getResources().getDisplayMetrics().heightPixels;
		// Chooses the copy target: the external storage root when it is mounted, otherwise the
		// private files directory, which needs no storage permission.
		if ((Environment.MEDIA_MOUNTED).equals(Environment
				.getExternalStorageState())) {

			mFileTemp = new File(
					Environment.getExternalStorageDirectory(),TEMP_PHOTO_FILE_NAME4);

		} else {
			mFileTemp = new File(getFilesDir(), TEMP_PHOTO_FILE_NAME4);
		}

		// Camera presence is checked once here; selectCamera and selectCamera1 rely on these
		// flags.
		PackageManager manager = getApplicationContext().getPackageManager();
		frontCam = manager
				.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT);
		rearCam = manager.hasSystemFeature(PackageManager.FEATURE_CAMERA);

		// The four slide animations are created once and shared by every place that shows or hides
		// a tile.
		slide_left = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.slide_left);

		slide_left1 = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.slide_left1);

		slide_right = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.slide_right);

		slide_right1 = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.slide_right1);

		main_rel = (RelativeLayout) findViewById(R.id.main_rel);

		linear = (LinearLayout) findViewById(R.id.linear);

		camera_image = (LinearLayout) findViewById(R.id.cameraimage);
		gallery_image = (LinearLayout) findViewById(R.id.galleryimage);

		gallery1 = (ImageView) findViewById(R.id.gallery1);

		camera = (ImageView) findViewById(R.id.camera);

		linear11 = (LinearLayout) findViewById(R.id.linear11);

		camera_image1 = (LinearLayout) findViewById(R.id.cameraimage1);
		gallery_image1 = (LinearLayout) findViewById(R.id.galleryimage1);

		gallery11 = (ImageView) findViewById(R.id.gallery11);

		camera1 = (ImageView) findViewById(R.id.camera1);

		
		main_relative = (RelativeLayout) findViewById(R.id.main_relative);

		dummyimage= (ImageView) findViewById(R.id.anim_view);
		
	
		camgalimage= (ImageView) findViewById(R.id.anim_view1);
		
		apply = (ImageButton) findViewById(R.id.apply);
		apply1 = (ImageButton) findViewById(R.id.apply1);

		cancel1 = (ImageButton) findViewById(R.id.cancel);

		finalimage = (ImageView) findViewById(R.id.main_image);

		bottomMainRelativeLayout = (LinearLayout) findViewById(R.id.bottomMainRelativeLayout);
		
		collageH = (HorizontalScrollView) findViewById(R.id.collageH1);
		collageH2 = (HorizontalScrollView) findViewById(R.id.collageH2);
		collageH3 = (HorizontalScrollView) findViewById(R.id.collageH3);
		
		frames = (LinearLayout) findViewById(R.id.frames);
		addbgpht = (LinearLayout) findViewById(R.id.addbgpht);
		gallery = (LinearLayout) findViewById(R.id.gallery);
		shapes = (LinearLayout) findViewById(R.id.text);
		shapes1 = (LinearLayout) findViewById(R.id.text1);
		applyRelative=(RelativeLayout)findViewById(R.id.applyRelative);
		applyRelative1=(RelativeLayout)findViewById(R.id.applyRelative1);
		
		// left_right slides a panel in; the done and layout animations are loaded here once and
		// again in onBackPressed and apply.
		left_right = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.push_right_in2);
		layoutSlideUp = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.layout_up);
		layoutSlideDown = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.layout_down);
		doneSlideUp = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.done_layout_up); 
		
		// Two instances of the same button animation, one for each pair of tiles, so each can get
		// its own listener further down.
		animScale = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.button_anim);

		animScale2 = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.button_anim);

		bg0 = (ImageButton) findViewById(R.id.bg0);
		bg1 = (ImageButton) findViewById(R.id.bg1);
		bg2 = (ImageButton) findViewById(R.id.bg2);
		bg3 = (ImageButton) findViewById(R.id.bg3);
		bg4 = (ImageButton) findViewById(R.id.bg4);
		bg5 = (ImageButton) findViewById(R.id.bg5);
		bg6 = (ImageButton) findViewById(R.id.bg6);
		bg7 = (ImageButton) findViewById(R.id.bg7);
		bg8 = (ImageButton) findViewById(R.id.bg8);
		bg9 = (ImageButton) findViewById(R.id.bg9);
		bg10 = (ImageButton) findViewById(R.id.bg10);
		bg11 = (ImageButton) findViewById(R.id.bg11);
		bg12 = (ImageButton) findViewById(R.id.bg12);

		frame1 = (ImageButton) findViewById(R.id.frame1);
		frame2 = (ImageButton) findViewById(R.id.frame2);
		frame3 = (ImageButton) findViewById(R.id.frame3);
		frame4 = (ImageButton) findViewById(R.id.frame4);
		frame5 = (ImageButton) findViewById(R.id.frame5);
		frame6 = (ImageButton) findViewById(R.id.frame6);
		frame7 = (ImageButton) findViewById(R.id.frame7);
		frame8 = (ImageButton) findViewById(R.id.frame8);
		frame9 = (ImageButton) findViewById(R.id.frame9);
		frame10 = (ImageButton) findViewById(R.id.frame10);
		frame11 = (ImageButton) findViewById(R.id.frame11);
		frame12 = (ImageButton) findViewById(R.id.frame12);
		frame13 = (ImageButton) findViewById(R.id.frame13);
		frame14 = (ImageButton) findViewById(R.id.frame14);
		frame15 = (ImageButton) findViewById(R.id.frame15);
		frame16 = (ImageButton) findViewById(R.id.frame16);
		frame17 = (ImageButton) findViewById(R.id.frame17);
		frame18 = (ImageButton) findViewById(R.id.frame18);
		frame19 = (ImageButton) findViewById(R.id.frame19);
		frame20 = (ImageButton) findViewById(R.id.frame20);
				
		frame21 = (ImageButton) findViewById(R.id.frame21);
		frame22 = (ImageButton) findViewById(R.id.frame22);
		frame23 = (ImageButton) findViewById(R.id.frame23);
		frame24 = (ImageButton) findViewById(R.id.frame24);
		frame25 = (ImageButton) findViewById(R.id.frame25);
		frame26 = (ImageButton) findViewById(R.id.frame26);
		frame27 = (ImageButton) findViewById(R.id.frame27);
		frame28 = (ImageButton) findViewById(R.id.frame28);
		frame29 = (ImageButton) findViewById(R.id.frame29);
		frame210 = (ImageButton) findViewById(R.id.frame210);
		frame211 = (ImageButton) findViewById(R.id.frame211);
		frame212 = (ImageButton) findViewById(R.id.frame212);
		frame213 = (ImageButton) findViewById(R.id.frame213);
		frame214 = (ImageButton) findViewById(R.id.frame214);
		frame215 = (ImageButton) findViewById(R.id.frame215);
		frame216 = (ImageButton) findViewById(R.id.frame216);
		frame217 = (ImageButton) findViewById(R.id.frame217);
		frame218 = (ImageButton) findViewById(R.id.frame218);
		frame219 = (ImageButton) findViewById(R.id.frame219);
		frame220 = (ImageButton) findViewById(R.id.frame220);
		
		

		// These starting highlights match the initial value 1 of click and click2.
		frame1.setBackgroundResource(R.drawable.shape);
		  
		frame21.setBackgroundResource(R.drawable.shape);

		
		// First-row tile 1. Besides recording 1 in click, it is the only first-row tile that
		// rebuilds a bitmap: it masks the bundled slectpic image with mask, draws it onto the ovm1
		// frame and stores the result in AnimatedView111.ball. The offsets are the canvas size
		// divided by fixed divisors and truncated: a 1080 by 1920 canvas gives x = (int)(1080 /
		// 550.97...) = 1 and y = (int)(1920 / 690.97...) = 2. The final 0 means no rotation.
		frame1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				click = 1;
				AnimatedView111.ball = getStarMaskedBitmapflying(getResources(),
						BitmapFactory.decodeResource(
								getResources(), R.drawable.slectpic),
						BitmapFactory.decodeResource(
								getResources(), R.drawable.mask),
						R.drawable.ovm1, (int) (widthOfCanvas / 550.9714286),
						(int) (heightOfCanvas / 690.9666667),0);

				// Highlight rule shared by every tile: the chosen tile gets the shape drawable as
				// its background, and its 19 row-mates get colour 0, which is fully transparent.
				frame1.setBackgroundResource(R.drawable.shape);
				frame2.setBackgroundColor(0);
				frame3.setBackgroundColor(0);
				frame4.setBackgroundColor(0);
				frame5.setBackgroundColor(0);
				frame6.setBackgroundColor(0);
				frame7.setBackgroundColor(0);
				frame8.setBackgroundColor(0);
				frame9.setBackgroundColor(0);
				frame10.setBackgroundColor(0);
				frame11.setBackgroundColor(0);
				frame12.setBackgroundColor(0);
				frame13.setBackgroundColor(0);
				frame14.setBackgroundColor(0);
				frame15.setBackgroundColor(0);
				frame16.setBackgroundColor(0);
				frame17.setBackgroundColor(0);
				frame18.setBackgroundColor(0);
				frame19.setBackgroundColor(0);
				frame20.setBackgroundColor(0);

			}
		});
		
		// Second-row tile 1, the counterpart of frame1: it uses the same masked image, frame and
		// offsets, but the result goes to AnimatedView.ball and the index to click2.
		frame21.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				click2 = 1;
				AnimatedView.ball = getStarMaskedBitmapflying(getResources(),
						BitmapFactory.decodeResource(
								getResources(), R.drawable.slectpic),
						BitmapFactory.decodeResource(
								getResources(), R.drawable.mask),
						R.drawable.ovm1, (int) (widthOfCanvas / 550.9714286),
						(int) (heightOfCanvas / 690.9666667),0);
				frame21.setBackgroundResource(R.drawable.shape);
				frame22.setBackgroundColor(0);
				frame23.setBackgroundColor(0);
				frame24.setBackgroundColor(0);
				frame25.setBackgroundColor(0);
				frame26.setBackgroundColor(0);
				frame27.setBackgroundColor(0);
				frame28.setBackgroundColor(0);
				frame29.setBackgroundColor(0);
				frame210.setBackgroundColor(0);
				frame211.setBackgroundColor(0);
				frame212.setBackgroundColor(0);
				frame213.setBackgroundColor(0);
				frame214.setBackgroundColor(0);
				frame215.setBackgroundColor(0);
				frame216.setBackgroundColor(0);
				frame217.setBackgroundColor(0);
				frame218.setBackgroundColor(0);
				frame219.setBackgroundColor(0);
				frame220.setBackgroundColor(0);

			}
		});
		
		// Second-row tile 2. Like the rest of frame22 to frame220, it only records its position in
		// click2 and moves the highlight; it does not rebuild AnimatedView.ball.
		frame22.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				click2=2;
				frame22.setBackgroundResource(R.drawable.shape);
				frame21.setBackgroundColor(0);
				frame23.setBackgroundColor(0);
				frame24.setBackgroundColor(0);
				frame25.setBackgroundColor(0);
				frame26.setBackgroundColor(0);
				frame27.setBackgroundColor(0);
				frame28.setBackgroundColor(0);
				frame29.setBackgroundColor(0);
				frame210.setBackgroundColor(0);
				frame211.setBackgroundColor(0);
				frame212.setBackgroundColor(0);
				frame213.setBackgroundColor(0);
				frame214.setBackgroundColor(0);
				frame215.setBackgroundColor(0);
				frame216.setBackgroundColor(0);
				frame217.setBackgroundColor(0);
				frame218.setBackgroundColor(0);
				frame219.setBackgroundColor(0);
				frame220.setBackgroundColor(0);
			}
		});
		
		
		
		// Second-row tile 3. Its reset list replaces its own name with frame21, so all 19 other
		// second-row tiles are cleared.
		frame23.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				click2=3;
				frame23.setBackgroundResource(R.drawable.shape);
				frame22.setBackgroundColor(0);
				frame21.setBackgroundColor(0);
				frame24.setBackgroundColor(0);
				frame25.setBackgroundColor(0);
				frame26.setBackgroundColor(0);
				frame27.setBackgroundColor(0);
				frame28.setBackgroundColor(0);
				frame29.setBackgroundColor(0);
				frame210.setBackgroundColor(0);
				frame211.setBackgroundColor(0);
				frame212.setBackgroundColor(0);
				frame213.setBackgroundColor(0);
				frame214.setBackgroundColor(0);
				frame215.setBackgroundColor(0);
				frame216.setBackgroundColor(0);
				frame217.setBackgroundColor(0);
				frame218.setBackgroundColor(0);
				frame219.setBackgroundColor(0);
				frame220.setBackgroundColor(0);
			}
		});
		
		frame24.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
                click2=4;
				frame24.setBackgroundResource(R.drawable.shape);
				frame22.setBackgroundColor(0);
				frame23.setBackgroundColor(0);
				frame21.setBackgroundColor(0);
				frame25.setBackgroundColor(0);
				frame26.setBackgroundColor(0);
				frame27.setBackgroundColor(0);
				frame28.setBackgroundColor(0);
				frame29.setBackgroundColor(0);
				frame210.setBackgroundColor(0);
				frame211.setBackgroundColor(0);
				frame212.setBackgroundColor(0);
				frame213.setBackgroundColor(0);
				frame214.setBackgroundColor(0);
				frame215.setBackgroundColor(0);
				frame216.setBackgroundColor(0);
				frame217.setBackgroundColor(0);
				frame218.setBackgroundColor(0);
				frame219.setBackgroundColor(0);
				frame220.setBackgroundColor(0);
			}
		});
		
		frame25.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				click2=5;
				frame25.setBackgroundResource(R.drawable.shape);
				frame22.setBackgroundColor(0);
				frame23.setBackgroundColor(0);
				frame24.setBackgroundColor(0);
				frame21.setBackgroundColor(0);
				frame26.setBackgroundColor(0);
				frame27.setBackgroundColor(0);
				frame28.setBackgroundColor(0);
				frame29.setBackgroundColor(0);
				frame210.setBackgroundColor(0);
				frame211.setBackgroundColor(0);
				frame212.setBackgroundColor(0);
				frame213.setBackgroundColor(0);
				frame214.setBackgroundColor(0);
				frame215.setBackgroundColor(0);
				frame216.setBackgroundColor(0);
				frame217.setBackgroundColor(0);
				frame218.setBackgroundColor(0);
				frame219.setBackgroundColor(0);
				frame220.setBackgroundColor(0);
			}
		});
		
		frame26.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				click2=6;
				frame26.setBackgroundResource(R.drawable.shape);
				frame22.setBackgroundColor(0);
				frame23.setBackgroundColor(0);
				frame24.setBackgroundColor(0);
				frame25.setBackgroundColor(0);
				frame21.setBackgroundColor(0);
				frame27.setBackgroundColor(0);
				frame28.setBackgroundColor(0);
				frame29.setBackgroundColor(0);
				frame210.setBackgroundColor(0);
				frame211.setBackgroundColor(0);
				frame212.setBackgroundColor(0);
				frame213.setBackgroundColor(0);
				frame214.setBackgroundColor(0);
				frame215.setBackgroundColor(0);
				frame216.setBackgroundColor(0);
				frame217.setBackgroundColor(0);
				frame218.setBackgroundColor(0);
				frame219.setBackgroundColor(0);
				frame220.setBackgroundColor(0);
			}
		});
		
		frame27.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				click2=7;
				frame27.setBackgroundResource(R.drawable.shape);
				frame22.setBackgroundColor(0);
				frame23.setBackgroundColor(0);
				frame24.setBackgroundColor(0);
				frame25.setBackgroundColor(0);
				frame26.setBackgroundColor(0);
				frame21.setBackgroundColor(0);
				frame28.setBackgroundColor(0);
				frame29.setBackgroundColor(0);
				frame210.setBackgroundColor(0);
				frame211.setBackgroundColor(0);
				frame212.setBackgroundColor(0);
				frame213.setBackgroundColor(0);
				frame214.setBackgroundColor(0);
				frame215.setBackgroundColor(0);
				frame216.setBackgroundColor(0);
				frame217.setBackgroundColor(0);
				frame218.setBackgroundColor(0);
				frame219.setBackgroundColor(0);
				frame220.setBackgroundColor(0);
			}
		});
		frame28.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				click2=8;
				frame28.setBackgroundResource(R.drawable.shape);
				frame22.setBackgroundColor(0);
				frame23.setBackgroundColor(0);
				frame24.setBackgroundColor(0);
				frame25.setBackgroundColor(0);
				frame26.setBackgroundColor(0);
				frame27.setBackgroundColor(0);
				frame21.setBackgroundColor(0);
				frame29.setBackgroundColor(0);
				frame210.setBackgroundColor(0);
				frame211.setBackgroundColor(0);
				frame212.setBackgroundColor(0);
				frame213.setBackgroundColor(0);
				frame214.setBackgroundColor(0);
				frame215.setBackgroundColor(0);
				frame216.setBackgroundColor(0);
				frame217.setBackgroundColor(0);
				frame218.setBackgroundColor(0);
				frame219.setBackgroundColor(0);
				frame220.setBackgroundColor(0);
			}
		});
		
		frame29.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				click2=9;
				frame29.setBackgroundResource(R.drawable.shape);
				frame22.setBackgroundColor(0);
				frame23.setBackgroundColor(0);
				frame24.setBackgroundColor(0);
				frame25.setBackgroundColor(0);
				frame26.setBackgroundColor(0);
				frame27.setBackgroundColor(0);
				frame28.setBackgroundColor(0);
				frame21.setBackgroundColor(0);
				frame210.setBackgroundColor(0);
				frame211.setBackgroundColor(0);
				frame212.setBackgroundColor(0);
				frame213.setBackgroundColor(0);
				frame214.setBackgroundColor(0);
				frame215.setBackgroundColor(0);
				frame216.setBackgroundColor(0);
				frame217.setBackgroundColor(0);
				frame218.setBackgroundColor(0);
				frame219.setBackgroundColor(0);
				frame220.setBackgroundColor(0);
			}
		});
		// frame210 is second-row tile 10, so click2 becomes 10, not 210.
		frame210.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				click2=10;
				frame210.setBackgroundResource(R.drawable.shape);
				frame22.setBackgroundColor(0);
				frame23.setBackgroundColor(0);
				frame24.setBackgroundColor(0);
				frame25.setBackgroundColor(0);
				frame26.setBackgroundColor(0);
				frame27.setBackgroundColor(0);
				frame28.setBackgroundColor(0);
				frame29.setBackgroundColor(0);
				frame21.setBackgroundColor(0);
				frame211.setBackgroundColor(0);
				frame212.setBackgroundColor(0);
				frame213.setBackgroundColor(0);
				frame214.setBackgroundColor(0);
				frame215.setBackgroundColor(0);
				frame216.setBackgroundColor(0);
				frame217.setBackgroundColor(0);
				frame218.setBackgroundColor(0);
				frame219.setBackgroundColor(0);
				frame220.setBackgroundColor(0);
			}
		});
		
		frame211.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				click2=11;
				frame211.setBackgroundResource(R.drawable.shape);
				frame22.setBackgroundColor(0);
				frame23.setBackgroundColor(0);
				frame24.setBackgroundColor(0);
				frame25.setBackgroundColor(0);
				frame26.setBackgroundColor(0);
				frame27.setBackgroundColor(0);
				frame28.setBackgroundColor(0);
				frame29.setBackgroundColor(0);
				frame210.setBackgroundColor(0);
				frame21.setBackgroundColor(0);
				frame212.setBackgroundColor(0);
				frame213.setBackgroundColor(0);
				frame214.setBackgroundColor(0);
				frame215.setBackgroundColor(0);
				frame216.setBackgroundColor(0);
				frame217.setBackgroundColor(0);
				frame218.setBackgroundColor(0);
				frame219.setBackgroundColor(0);
				frame220.setBackgroundColor(0);
			}
		});
		
		// Tile 13; the listener for tile 12 is registered later, after frame220.
		frame213.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				click2=13;
				frame213.setBackgroundResource(R.drawable.shape);
				frame22.setBackgroundColor(0);
				frame23.setBackgroundColor(0);
				frame24.setBackgroundColor(0);
				frame25.setBackgroundColor(0);
				frame26.setBackgroundColor(0);
				frame27.setBackgroundColor(0);
				frame28.setBackgroundColor(0);
				frame29.setBackgroundColor(0);
				frame210.setBackgroundColor(0);
				frame211.setBackgroundColor(0);
				frame212.setBackgroundColor(0);
				frame21.setBackgroundColor(0);
				frame214.setBackgroundColor(0);
				frame215.setBackgroundColor(0);
				frame216.setBackgroundColor(0);
				frame217.setBackgroundColor(0);
				frame218.setBackgroundColor(0);
		 		frame219.setBackgroundColor(0);
				frame220.setBackgroundColor(0);
			}
		});
		
		frame214.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				click2=14;
				frame214.setBackgroundResource(R.drawable.shape);
				frame22.setBackgroundColor(0);
				frame23.setBackgroundColor(0);
				frame24.setBackgroundColor(0);
				frame25.setBackgroundColor(0);
				frame26.setBackgroundColor(0);
				frame27.setBackgroundColor(0);
				frame28.setBackgroundColor(0);
				frame29.setBackgroundColor(0);
				frame210.setBackgroundColor(0);
				frame211.setBackgroundColor(0);
				frame212.setBackgroundColor(0);
				frame213.setBackgroundColor(0);
				frame21.setBackgroundColor(0);
				frame215.setBackgroundColor(0);
				frame216.setBackgroundColor(0);
				frame217.setBackgroundColor(0);
				frame218.setBackgroundColor(0);
		 		frame219.setBackgroundColor(0);
				frame220.setBackgroundColor(0);
			}
		});
		
		frame215.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				click2=15;
				frame215.setBackgroundResource(R.drawable.shape);
				frame22.setBackgroundColor(0);
				frame23.setBackgroundColor(0);
				frame24.setBackgroundColor(0);
				frame25.setBackgroundColor(0);
				frame26.setBackgroundColor(0);
				frame27.setBackgroundColor(0);
				frame28.setBackgroundColor(0);
				frame29.setBackgroundColor(0);
				frame210.setBackgroundColor(0);
				frame211.setBackgroundColor(0);
				frame212.setBackgroundColor(0);
				frame213.setBackgroundColor(0);
				frame214.setBackgroundColor(0);
				frame21.setBackgroundColor(0);
				frame216.setBackgroundColor(0);
				frame217.setBackgroundColor(0);
				frame218.setBackgroundColor(0);
		 		frame219.setBackgroundColor(0);
				frame220.setBackgroundColor(0);
			}
		});
		
		frame216.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				click2=16;
				frame216.setBackgroundResource(R.drawable.shape);
				frame22.setBackgroundColor(0);
				frame23.setBackgroundColor(0);
				frame24.setBackgroundColor(0);
				frame25.setBackgroundColor(0);
				frame26.setBackgroundColor(0);
				frame27.setBackgroundColor(0);
				frame28.setBackgroundColor(0);
				frame29.setBackgroundColor(0);
				frame210.setBackgroundColor(0);
				frame211.setBackgroundColor(0);
				frame212.setBackgroundColor(0);
				frame213.setBackgroundColor(0);
				frame214.setBackgroundColor(0);
				frame215.setBackgroundColor(0);
				frame21.setBackgroundColor(0);
				frame217.setBackgroundColor(0);
				frame218.setBackgroundColor(0);
		 		frame219.setBackgroundColor(0);
				frame220.setBackgroundColor(0);
			}
		});
		
		frame217.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				click2=17;
				frame217.setBackgroundResource(R.drawable.shape);
				frame22.setBackgroundColor(0);
				frame23.setBackgroundColor(0);
				frame24.setBackgroundColor(0);
				frame25.setBackgroundColor(0);
				frame26.setBackgroundColor(0);
				frame27.setBackgroundColor(0);
				frame28.setBackgroundColor(0);
				frame29.setBackgroundColor(0);
				frame210.setBackgroundColor(0);
				frame211.setBackgroundColor(0);
				frame212.setBackgroundColor(0);
				frame213.setBackgroundColor(0);
				frame214.setBackgroundColor(0);
				frame215.setBackgroundColor(0);
				frame216.setBackgroundColor(0);
				frame21.setBackgroundColor(0);
				frame218.setBackgroundColor(0);
		 		frame219.setBackgroundColor(0);
				frame220.setBackgroundColor(0);
			}
		});
		
		frame218.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				click2=18;
				frame218.setBackgroundResource(R.drawable.shape);
				frame22.setBackgroundColor(0);
				frame23.setBackgroundColor(0);
				frame24.setBackgroundColor(0);
				frame25.setBackgroundColor(0);
				frame26.setBackgroundColor(0);
				frame27.setBackgroundColor(0);
				frame28.setBackgroundColor(0);
				frame29.setBackgroundColor(0);
				frame210.setBackgroundColor(0);
				frame211.setBackgroundColor(0);
				frame212.setBackgroundColor(0);
				frame213.setBackgroundColor(0);
				frame214.setBackgroundColor(0);
				frame215.setBackgroundColor(0);
				frame216.setBackgroundColor(0);
				frame217.setBackgroundColor(0);
				frame21.setBackgroundColor(0);
		 		frame219.setBackgroundColor(0);
				frame220.setBackgroundColor(0);
			}
		});
		frame219.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				click2=19;
				frame219.setBackgroundResource(R.drawable.shape);
				frame22.setBackgroundColor(0);
				frame23.setBackgroundColor(0);
				frame24.setBackgroundColor(0);
				frame25.setBackgroundColor(0);
				frame26.setBackgroundColor(0);
				frame27.setBackgroundColor(0);
				frame28.setBackgroundColor(0);
				frame29.setBackgroundColor(0);
				frame210.setBackgroundColor(0);
				frame211.setBackgroundColor(0);
				frame212.setBackgroundColor(0);
				frame213.setBackgroundColor(0);
				frame214.setBackgroundColor(0);
				frame215.setBackgroundColor(0);
				frame216.setBackgroundColor(0);
				frame217.setBackgroundColor(0);
				frame218.setBackgroundColor(0);
				frame21.setBackgroundColor(0);
				frame220.setBackgroundColor(0);
			}
		});
		

		frame220.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				click2=20;
				frame220.setBackgroundResource(R.drawable.shape);
				frame22.setBackgroundColor(0);
				frame23.setBackgroundColor(0);
				frame24.setBackgroundColor(0);
				frame25.setBackgroundColor(0);
				frame26.setBackgroundColor(0);
				frame27.setBackgroundColor(0);
				frame28.setBackgroundColor(0);
				frame29.setBackgroundColor(0);
				frame210.setBackgroundColor(0);
				frame211.setBackgroundColor(0);
				frame212.setBackgroundColor(0);
				frame213.setBackgroundColor(0);
				frame214.setBackgroundColor(0);
				frame215.setBackgroundColor(0);
				frame216.setBackgroundColor(0);
				frame217.setBackgroundColor(0);
				frame218.setBackgroundColor(0);
				frame219.setBackgroundColor(0);
				frame21.setBackgroundColor(0);
			}
		});
		

		
		// Second-row tile 12, registered last. The registration order does not matter, since
		// click2 receives the tile's position, 12.
		frame212.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				click2=12;
				frame212.setBackgroundResource(R.drawable.shape);
				frame22.setBackgroundColor(0);
				frame23.setBackgroundColor(0);
				frame24.setBackgroundColor(0);
				frame25.setBackgroundColor(0);
				frame26.setBackgroundColor(0);
				frame27.setBackgroundColor(0);
				frame28.setBackgroundColor(0);
				frame29.setBackgroundColor(0);
				frame210.setBackgroundColor(0);
				frame211.setBackgroundColor(0);
				frame21.setBackgroundColor(0);
				frame213.setBackgroundColor(0);
				frame214.setBackgroundColor(0);
				frame215.setBackgroundColor(0);
				frame216.setBackgroundColor(0);
				frame217.setBackgroundColor(0);
				frame218.setBackgroundColor(0);
				frame219.setBackgroundColor(0);
				frame220.setBackgroundColor(0);
			}
		});
		
		// First-row tiles 2 to 20 follow the same pattern as the second row: they record the
		// position in click and move the highlight, without rebuilding AnimatedView111.ball.
		frame2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				click = 2;
				frame2.setBackgroundResource(R.drawable.shape);
				frame1.setBackgroundColor(0);
				frame3.setBackgroundColor(0);
				frame4.setBackgroundColor(0);
				frame5.setBackgroundColor(0);
				frame6.setBackgroundColor(0);
				frame7.setBackgroundColor(0);
				frame8.setBackgroundColor(0);
				frame9.setBackgroundColor(0);
				frame10.setBackgroundColor(0);
				frame11.setBackgroundColor(0);
				frame12.setBackgroundColor(0);
				frame13.setBackgroundColor(0);
				frame14.setBackgroundColor(0);
				frame15.setBackgroundColor(0);
				frame16.setBackgroundColor(0);
				frame17.setBackgroundColor(0);
				frame18.setBackgroundColor(0);
				frame19.setBackgroundColor(0);
				frame20.setBackgroundColor(0);
			}
		});

		frame3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				click = 3;
				frame3.setBackgroundResource(R.drawable.shape);
				frame2.setBackgroundColor(0);
				frame1.setBackgroundColor(0);
				frame4.setBackgroundColor(0);
				frame5.setBackgroundColor(0);
				frame6.setBackgroundColor(0);
				frame7.setBackgroundColor(0);
				frame8.setBackgroundColor(0);
				frame9.setBackgroundColor(0);
				frame10.setBackgroundColor(0);
				frame11.setBackgroundColor(0);
				frame12.setBackgroundColor(0);
				frame13.setBackgroundColor(0);
				frame14.setBackgroundColor(0);
				frame15.setBackgroundColor(0);
				frame16.setBackgroundColor(0);
				frame17.setBackgroundColor(0);
				frame18.setBackgroundColor(0);
				frame19.setBackgroundColor(0);
				frame20.setBackgroundColor(0);
			}
		});
		frame4.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				click = 4;
				frame4.setBackgroundResource(R.drawable.shape);
				frame2.setBackgroundColor(0);
				frame3.setBackgroundColor(0);
				frame1.setBackgroundColor(0);
				frame5.setBackgroundColor(0);
				frame6.setBackgroundColor(0);
				frame7.setBackgroundColor(0);
				frame8.setBackgroundColor(0);
				frame9.setBackgroundColor(0);
				frame10.setBackgroundColor(0);
				frame11.setBackgroundColor(0);
				frame12.setBackgroundColor(0);
				frame13.setBackgroundColor(0);
				frame14.setBackgroundColor(0);
				frame15.setBackgroundColor(0);
				frame16.setBackgroundColor(0);
				frame17.setBackgroundColor(0);
				frame18.setBackgroundColor(0);
				frame19.setBackgroundColor(0);
				frame20.setBackgroundColor(0);
			}
		});
		frame5.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				click = 5;
				frame5.setBackgroundResource(R.drawable.shape);
				frame2.setBackgroundColor(0);
				frame3.setBackgroundColor(0);
				frame4.setBackgroundColor(0);
				frame1.setBackgroundColor(0);
				frame6.setBackgroundColor(0);
				frame7.setBackgroundColor(0);
				frame8.setBackgroundColor(0);
				frame9.setBackgroundColor(0);
				frame10.setBackgroundColor(0);
				frame11.setBackgroundColor(0);
				frame12.setBackgroundColor(0);
				frame13.setBackgroundColor(0);
				frame14.setBackgroundColor(0);
				frame15.setBackgroundColor(0);
				frame16.setBackgroundColor(0);
				frame17.setBackgroundColor(0);
				frame18.setBackgroundColor(0);
				frame19.setBackgroundColor(0);
				frame20.setBackgroundColor(0);
			}
		});
		frame6.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				click = 6;
				frame6.setBackgroundResource(R.drawable.shape);
				frame2.setBackgroundColor(0);
				frame3.setBackgroundColor(0);
				frame4.setBackgroundColor(0);
				frame5.setBackgroundColor(0);
				frame1.setBackgroundColor(0);
				frame7.setBackgroundColor(0);
				frame8.setBackgroundColor(0);
				frame9.setBackgroundColor(0);
				frame10.setBackgroundColor(0);
				frame11.setBackgroundColor(0);
				frame12.setBackgroundColor(0);
				frame13.setBackgroundColor(0);
				frame14.setBackgroundColor(0);
				frame15.setBackgroundColor(0);
				frame16.setBackgroundColor(0);
				frame17.setBackgroundColor(0);
				frame18.setBackgroundColor(0);
				frame19.setBackgroundColor(0);
				frame20.setBackgroundColor(0);
			}
		});
		frame7.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				click = 7;
				frame7.setBackgroundResource(R.drawable.shape);
				frame2.setBackgroundColor(0);
				frame3.setBackgroundColor(0);
				frame4.setBackgroundColor(0);
				frame5.setBackgroundColor(0);
				frame6.setBackgroundColor(0);
				frame1.setBackgroundColor(0);
				frame8.setBackgroundColor(0);
				frame9.setBackgroundColor(0);
				frame10.setBackgroundColor(0);
				frame11.setBackgroundColor(0);
				frame12.setBackgroundColor(0);
				frame13.setBackgroundColor(0);
				frame14.setBackgroundColor(0);
				frame15.setBackgroundColor(0);
				frame16.setBackgroundColor(0);
				frame17.setBackgroundColor(0);
				frame18.setBackgroundColor(0);
				frame19.setBackgroundColor(0);
				frame20.setBackgroundColor(0);
			}
		});
		frame8.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				click = 8;
				frame8.setBackgroundResource(R.drawable.shape);
				frame2.setBackgroundColor(0);
				frame3.setBackgroundColor(0);
				frame4.setBackgroundColor(0);
				frame5.setBackgroundColor(0);
				frame6.setBackgroundColor(0);
				frame7.setBackgroundColor(0);
				frame1.setBackgroundColor(0);
				frame9.setBackgroundColor(0);
				frame10.setBackgroundColor(0);
				frame11.setBackgroundColor(0);
				frame12.setBackgroundColor(0);
				frame13.setBackgroundColor(0);
				frame14.setBackgroundColor(0);
				frame15.setBackgroundColor(0);
				frame16.setBackgroundColor(0);
				frame17.setBackgroundColor(0);
				frame18.setBackgroundColor(0);
				frame19.setBackgroundColor(0);
				frame20.setBackgroundColor(0);
			}
		});
		frame9.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				click = 9;
				frame9.setBackgroundResource(R.drawable.shape);
				frame2.setBackgroundColor(0);
				frame3.setBackgroundColor(0);
				frame4.setBackgroundColor(0);
				frame5.setBackgroundColor(0);
				frame6.setBackgroundColor(0);
				frame7.setBackgroundColor(0);
				frame8.setBackgroundColor(0);
				frame1.setBackgroundColor(0);
				frame10.setBackgroundColor(0);
				frame11.setBackgroundColor(0);
				frame12.setBackgroundColor(0);
				frame13.setBackgroundColor(0);
				frame14.setBackgroundColor(0);
				frame15.setBackgroundColor(0);
				frame16.setBackgroundColor(0);
				frame17.setBackgroundColor(0);
				frame18.setBackgroundColor(0);
				frame19.setBackgroundColor(0);
				frame20.setBackgroundColor(0);
			}
		});
		// First-row tile 10: click becomes 10.
		frame10.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				click = 10;
				frame10.setBackgroundResource(R.drawable.shape);
				frame2.setBackgroundColor(0);
				frame3.setBackgroundColor(0);
				frame4.setBackgroundColor(0);
				frame5.setBackgroundColor(0);
				frame6.setBackgroundColor(0);
				frame7.setBackgroundColor(0);
				frame8.setBackgroundColor(0);
				frame9.setBackgroundColor(0);
				frame1.setBackgroundColor(0);
				frame11.setBackgroundColor(0);
				frame12.setBackgroundColor(0);
				frame13.setBackgroundColor(0);
				frame14.setBackgroundColor(0);
				frame15.setBackgroundColor(0);
				frame16.setBackgroundColor(0);
				frame17.setBackgroundColor(0);
				frame18.setBackgroundColor(0);
				frame19.setBackgroundColor(0);
				frame20.setBackgroundColor(0);
			}
		});
		frame11.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				click = 11;
				frame11.setBackgroundResource(R.drawable.shape);
				frame2.setBackgroundColor(0);
				frame3.setBackgroundColor(0);
				frame4.setBackgroundColor(0);
				frame5.setBackgroundColor(0);
				frame6.setBackgroundColor(0);
				frame7.setBackgroundColor(0);
				frame8.setBackgroundColor(0);
				frame9.setBackgroundColor(0);
				frame10.setBackgroundColor(0);
				frame1.setBackgroundColor(0);
				frame12.setBackgroundColor(0);
				frame13.setBackgroundColor(0);
				frame14.setBackgroundColor(0);
				frame15.setBackgroundColor(0);
				frame16.setBackgroundColor(0);
				frame17.setBackgroundColor(0);
				frame18.setBackgroundColor(0);
				frame19.setBackgroundColor(0);
				frame20.setBackgroundColor(0);
			}
		});
		frame12.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				click = 12;
				frame12.setBackgroundResource(R.drawable.shape);
				frame2.setBackgroundColor(0);
				frame3.setBackgroundColor(0);
				frame4.setBackgroundColor(0);
				frame5.setBackgroundColor(0);
				frame6.setBackgroundColor(0);
				frame7.setBackgroundColor(0);
				frame8.setBackgroundColor(0);
				frame9.setBackgroundColor(0);
				frame10.setBackgroundColor(0);
				frame11.setBackgroundColor(0);
				frame1.setBackgroundColor(0);
				frame13.setBackgroundColor(0);
				frame14.setBackgroundColor(0);
				frame15.setBackgroundColor(0);
				frame16.setBackgroundColor(0);
				frame17.setBackgroundColor(0);
				frame18.setBackgroundColor(0);
				frame19.setBackgroundColor(0);
				frame20.setBackgroundColor(0);
			}
		});
		frame13.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				click = 13;
				frame13.setBackgroundResource(R.drawable.shape);
				frame2.setBackgroundColor(0);
				frame3.setBackgroundColor(0);
				frame4.setBackgroundColor(0);
				frame5.setBackgroundColor(0);
				frame6.setBackgroundColor(0);
				frame7.setBackgroundColor(0);
				frame8.setBackgroundColor(0);
				frame9.setBackgroundColor(0);
				frame10.setBackgroundColor(0);
				frame11.setBackgroundColor(0);
				frame12.setBackgroundColor(0);
				frame1.setBackgroundColor(0);
				frame14.setBackgroundColor(0);
				frame15.setBackgroundColor(0);
				frame16.setBackgroundColor(0);
				frame17.setBackgroundColor(0);
				frame18.setBackgroundColor(0);
				frame19.setBackgroundColor(0);
				frame20.setBackgroundColor(0);
			}
		});
		frame14.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				click = 14;
				frame14.setBackgroundResource(R.drawable.shape);
				frame2.setBackgroundColor(0);
				frame3.setBackgroundColor(0);
				frame4.setBackgroundColor(0);
				frame5.setBackgroundColor(0);
				frame6.setBackgroundColor(0);
				frame7.setBackgroundColor(0);
				frame8.setBackgroundColor(0);
				frame9.setBackgroundColor(0);
				frame10.setBackgroundColor(0);
				frame11.setBackgroundColor(0);
				frame12.setBackgroundColor(0);
				frame13.setBackgroundColor(0);
				frame1.setBackgroundColor(0);
				frame15.setBackgroundColor(0);
				frame16.setBackgroundColor(0);
				frame17.setBackgroundColor(0);
				frame18.setBackgroundColor(0);
				frame19.setBackgroundColor(0);
				frame20.setBackgroundColor(0);
			}
		});
		frame15.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				click = 15;
				frame15.setBackgroundResource(R.drawable.shape);
				frame2.setBackgroundColor(0);
				frame3.setBackgroundColor(0);
				frame4.setBackgroundColor(0);
				frame5.setBackgroundColor(0);
				frame6.setBackgroundColor(0);
				frame7.setBackgroundColor(0);
				frame8.setBackgroundColor(0);
				frame9.setBackgroundColor(0);
				frame10.setBackgroundColor(0);
				frame11.setBackgroundColor(0);
				frame12.setBackgroundColor(0);
				frame13.setBackgroundColor(0);
				frame14.setBackgroundColor(0);
				frame1.setBackgroundColor(0);
				frame16.setBackgroundColor(0);
				frame17.setBackgroundColor(0);
				frame18.setBackgroundColor(0);
				frame19.setBackgroundColor(0);
				frame20.setBackgroundColor(0);
			}
		});
		frame16.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				click = 16;
				frame16.setBackgroundResource(R.drawable.shape);
				frame2.setBackgroundColor(0);
				frame3.setBackgroundColor(0);
				frame4.setBackgroundColor(0);
				frame5.setBackgroundColor(0);
				frame6.setBackgroundColor(0);
				frame7.setBackgroundColor(0);
				frame8.setBackgroundColor(0);
				frame9.setBackgroundColor(0);
				frame10.setBackgroundColor(0);
				frame11.setBackgroundColor(0);
				frame12.setBackgroundColor(0);
				frame13.setBackgroundColor(0);
				frame14.setBackgroundColor(0);
				frame15.setBackgroundColor(0);
				frame1.setBackgroundColor(0);
				frame17.setBackgroundColor(0);
				frame18.setBackgroundColor(0);
				frame19.setBackgroundColor(0);
				frame20.setBackgroundColor(0);
			}
		});
		frame17.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				click = 17;
				frame17.setBackgroundResource(R.drawable.shape);
				frame2.setBackgroundColor(0);
				frame3.setBackgroundColor(0);
				frame4.setBackgroundColor(0);
				frame5.setBackgroundColor(0);
				frame6.setBackgroundColor(0);
				frame7.setBackgroundColor(0);
				frame8.setBackgroundColor(0);
				frame9.setBackgroundColor(0);
				frame10.setBackgroundColor(0);
				frame11.setBackgroundColor(0);
				frame12.setBackgroundColor(0);
				frame13.setBackgroundColor(0);
				frame14.setBackgroundColor(0);
				frame15.setBackgroundColor(0);
				frame16.setBackgroundColor(0);
				frame1.setBackgroundColor(0);
				frame18.setBackgroundColor(0);
				frame19.setBackgroundColor(0);
				frame20.setBackgroundColor(0);
			}
		});
		frame18.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				click = 18;
				frame18.setBackgroundResource(R.drawable.shape);
				frame2.setBackgroundColor(0);
				frame3.setBackgroundColor(0);
				frame4.setBackgroundColor(0);
				frame5.setBackgroundColor(0);
				frame6.setBackgroundColor(0);
				frame7.setBackgroundColor(0);
				frame8.setBackgroundColor(0);
				frame9.setBackgroundColor(0);
				frame10.setBackgroundColor(0);
				frame11.setBackgroundColor(0);
				frame12.setBackgroundColor(0);
				frame13.setBackgroundColor(0);
				frame14.setBackgroundColor(0);
				frame15.setBackgroundColor(0);
				frame16.setBackgroundColor(0);
				frame17.setBackgroundColor(0);
				frame1.setBackgroundColor(0);
				frame19.setBackgroundColor(0);
				frame20.setBackgroundColor(0);
			}
		});
		frame19.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				click = 19;
				frame19.setBackgroundResource(R.drawable.shape);
				frame2.setBackgroundColor(0);
				frame3.setBackgroundColor(0);
				frame4.setBackgroundColor(0);
				frame5.setBackgroundColor(0);
				frame6.setBackgroundColor(0);
				frame7.setBackgroundColor(0);
				frame8.setBackgroundColor(0);
				frame9.setBackgroundColor(0);
				frame10.setBackgroundColor(0);
				frame11.setBackgroundColor(0);
				frame12.setBackgroundColor(0);
				frame13.setBackgroundColor(0);
				frame14.setBackgroundColor(0);
				frame15.setBackgroundColor(0);
				frame16.setBackgroundColor(0);
				frame17.setBackgroundColor(0);
				frame18.setBackgroundColor(0);
				frame1.setBackgroundColor(0);
				frame20.setBackgroundColor(0);
			}
		});
		// Last first-row tile: click becomes 20, the largest value either row produces.
		frame20.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				click = 20;
				frame20.setBackgroundResource(R.drawable.shape);
				frame2.setBackgroundColor(0);
				frame3.setBackgroundColor(0);
				frame4.setBackgroundColor(0);
				frame5.setBackgroundColor(0);
				frame6.setBackgroundColor(0);
				frame7.setBackgroundColor(0);
				frame8.setBackgroundColor(0);
				frame9.setBackgroundColor(0);
				frame10.setBackgroundColor(0);
				frame11.setBackgroundColor(0);
				frame12.setBackgroundColor(0);
				frame13.setBackgroundColor(0);
				frame14.setBackgroundColor(0);
				frame15.setBackgroundColor(0);
				frame16.setBackgroundColor(0);
				frame17.setBackgroundColor(0);
				frame18.setBackgroundColor(0);
				frame19.setBackgroundColor(0);
				frame1.setBackgroundColor(0);
			}
		});
		// frames tab: closes any open photo-source tiles, then slides collageH in over the hidden
		// main bar, swaps apply1 for the apply bar and records page 2 for Back and apply.
		frames.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
	
				if (gallery_image.getVisibility() == View.VISIBLE) {
					gallery_image.startAnimation(slide_right1);
					gallery_image.setVisibility(View.INVISIBLE);
				}
			
				if (camera_image.getVisibility() == View.VISIBLE) {
					camera_image.startAnimation(slide_left1);
					camera_image.setVisibility(View.INVISIBLE);
				}
						
				if (gallery_image1.getVisibility() == View.VISIBLE) {
					gallery_image1.startAnimation(slide_right1);
					gallery_image1.setVisibility(View.INVISIBLE);
				}
			
				if (camera_image1.getVisibility() == View.VISIBLE) {
					camera_image1.startAnimation(slide_left1);
					camera_image1.setVisibility(View.INVISIBLE);
				} 
				
			
				

					bottomMainRelativeLayout.setVisibility(View.INVISIBLE);
					collageH.startAnimation(left_right);
					collageH.setVisibility(View.VISIBLE);
					applyRelative.setVisibility(View.VISIBLE);
					applyRelative.setAnimation(doneSlideUp);
					apply1.setVisibility(View.INVISIBLE);
					currentPage = backgrondspage;

			}
		});

		// Hands off to the system: shows a confirmation toast, then opens the live-wallpaper
		// screen.
		apply1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The toast appears before the wallpaper screen opens, whether or not the user
				// then sets the wallpaper.
				Toast.makeText(getApplicationContext(), "wallpaper is set", Toast.LENGTH_LONG).show();
				Intent intent = new Intent();
				// On SDK 17 and above, the intent names LeafFallingService directly as the
				// wallpaper component. On older versions, the generic live-wallpaper chooser opens
				// and a centred custom toast built from photo_toast is shown as well.
				if (android.os.Build.VERSION.SDK_INT > 16) {
				intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
				// pkg is the Java package of the service class and cls its fully qualified name;
				// ComponentName takes them as package and class.
				String pkg= LeafFallingService.class.getPackage().getName();
				String cls= LeafFallingService.class.getCanonicalName();
				intent.putExtra(
				WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
				new ComponentName(pkg,cls));
				} else {
				intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
				// The custom toast's view is inflated from photo_toast, with a root looked up in
				// the activity's own view tree.
				LayoutInflater inflater = getLayoutInflater();
				View layout = inflater.inflate(R.layout.photo_toast,
				(ViewGroup)findViewById(R.id.custom_toast_layout));
				
				Toast toast = new Toast(getApplicationContext());
				toast.setDuration(Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
				toast.setView(layout);
				toast.show();
				}
				// Request code 0 matches no case in onActivityResult, so whatever the wallpaper
				// screen returns is ignored.
				startActivityForResult(intent, 0);
				
			}
		});

		// apply closes whichever scroll panel is open. The three checks are separate ifs, not
		// else-ifs, but each one sets currentPage to 1, so at most one runs. On pages 0, 1, 5 and
		// 6 the handler only reloads the animations.
		apply.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {


				layoutSlideUp = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.layout_up);
				layoutSlideDown = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.layout_down);
				doneSlideDown = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.done_layout_down);
				doneSlideUp = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.done_layout_up); 

				// Each branch hides all three panels, so no panel is left visible whichever one
				// was open.
				if (currentPage == backgrondspage) {
					collageH.setVisibility(View.INVISIBLE);
					collageH2.setVisibility(View.INVISIBLE);
					collageH3.setVisibility(View.INVISIBLE);
					
					
					bottomMainRelativeLayout.setAnimation(layoutSlideUp);
					bottomMainRelativeLayout.setVisibility(View.VISIBLE);
					applyRelative.setVisibility(View.INVISIBLE);
					apply1.setVisibility(View.VISIBLE);
					applyRelative.setAnimation(doneSlideDown);
			
					currentPage = backPage;
				} 
				if (currentPage == shapespage) {
					collageH.setVisibility(View.INVISIBLE);
					collageH2.setVisibility(View.INVISIBLE);
					collageH3.setVisibility(View.INVISIBLE);
					
					bottomMainRelativeLayout.setAnimation(layoutSlideUp);
					bottomMainRelativeLayout.setVisibility(View.VISIBLE);
					applyRelative.setVisibility(View.INVISIBLE);
					apply1.setVisibility(View.VISIBLE);
					applyRelative.setAnimation(doneSlideDown);
					currentPage = backPage;
				}
				if (currentPage == shapespage1) {
					collageH.setVisibility(View.INVISIBLE);
					collageH2.setVisibility(View.INVISIBLE);
					collageH3.setVisibility(View.INVISIBLE);
					
					bottomMainRelativeLayout.setAnimation(layoutSlideUp);
					bottomMainRelativeLayout.setVisibility(View.VISIBLE);
					applyRelative.setVisibility(View.INVISIBLE);
					apply1.setVisibility(View.VISIBLE);
					applyRelative.setAnimation(doneSlideDown);
					currentPage = backPage;
				}
			}
		});

		// shapes1 tab: closes any open photo-source tiles, shows camgalimage and dummyimage,
		// slides collageH3 in, hides the main bar and records page 4.
		shapes1.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				if (gallery_image.getVisibility() == View.VISIBLE) {
					gallery_image.startAnimation(slide_right1);
					gallery_image.setVisibility(View.INVISIBLE);
				}
				if (camera_image.getVisibility() == View.VISIBLE) {
					camera_image.startAnimation(slide_left1);
					camera_image.setVisibility(View.INVISIBLE);
				}
				if (gallery_image1.getVisibility() == View.VISIBLE) {
					gallery_image1.startAnimation(slide_right1);
					gallery_image1.setVisibility(View.INVISIBLE);
				}
				if (camera_image1.getVisibility() == View.VISIBLE) {
					camera_image1.startAnimation(slide_left1);
					camera_image1.setVisibility(View.INVISIBLE);
				}
				
	
				
				camgalimage.setVisibility(View.VISIBLE);
				dummyimage.setVisibility(View.VISIBLE);
				
				doneSlideUp = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.done_layout_up);
				layoutSlideDown = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.layout_down);
				applyRelative.setVisibility(View.VISIBLE);
				applyRelative.setAnimation(doneSlideUp);
				apply1.setVisibility(View.INVISIBLE);
				collageH3.setVisibility(View.VISIBLE);
				collageH3.startAnimation(left_right);
				bottomMainRelativeLayout.setVisibility(View.INVISIBLE);
				currentPage = shapespage1;

			}
		});

		// cancel1 behaves exactly like the Back key and closes one level.
		cancel1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();

			}
		});

		// shapes tab: the same steps as shapes1, but with collageH2 and page 3.
		shapes.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				if (gallery_image.getVisibility() == View.VISIBLE) {
					gallery_image.startAnimation(slide_right1);
					gallery_image.setVisibility(View.INVISIBLE);
				}
				if (camera_image.getVisibility() == View.VISIBLE) {
					camera_image.startAnimation(slide_left1);
					camera_image.setVisibility(View.INVISIBLE);
				}
				if (gallery_image1.getVisibility() == View.VISIBLE) {
					gallery_image1.startAnimation(slide_right1);
					gallery_image1.setVisibility(View.INVISIBLE);
				}
				if (camera_image1.getVisibility() == View.VISIBLE) {
					camera_image1.startAnimation(slide_left1);
					camera_image1.setVisibility(View.INVISIBLE);
				}
				camgalimage.setVisibility(View.VISIBLE);
				dummyimage.setVisibility(View.VISIBLE);
				
				doneSlideUp = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.done_layout_up);
				layoutSlideDown = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.layout_down);
				applyRelative.setVisibility(View.VISIBLE);
				applyRelative.setAnimation(doneSlideUp);
				collageH2.startAnimation(left_right);
				collageH2.setVisibility(View.VISIBLE);
				bottomMainRelativeLayout.setVisibility(View.INVISIBLE);
				apply1.setVisibility(View.INVISIBLE);
				currentPage = shapespage;

			}
		});

		// bg0 highlights itself and opens the gallery. The chosen image is decoded later, in the
		// PICK_FROM_FILE6 case of onActivityResult, so finalimage and bitmap keep the previous
		// background until then, and also when the pick is cancelled.
		bg0.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				 
			

				bg0.setBackgroundResource(R.drawable.shape);
				bg1.setBackgroundColor(0);
				bg2.setBackgroundColor(0);
				bg3.setBackgroundColor(0);
				bg4.setBackgroundColor(0);
				bg5.setBackgroundColor(0);
				bg6.setBackgroundColor(0);
				bg7.setBackgroundColor(0);
				bg8.setBackgroundColor(0);
				bg9.setBackgroundColor(0);
				bg10.setBackgroundColor(0);
				bg11.setBackgroundColor(0);
				bg12.setBackgroundColor(0);
				
				// Intent.setType clears any data set before it, so the intent sent carries
				// ACTION_PICK and the image MIME type but not the media store URI given to the
				// constructor.
				Intent pickPhotoForFrame6 = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				pickPhotoForFrame6.setType(IMAGE_MIME_TYPE);
				startActivityForResult(pickPhotoForFrame6, PICK_FROM_FILE6);
			}

		});
		
		//set background1
		bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.f17);

		// At start, bitmap holds f17, the resource bg4 loads, so the highlight sits on bg4.
		bg4.setBackgroundResource(R.drawable.shape);

		// Bundled backgrounds: each tile loads its drawable into finalimage through
		// setImageResource and decodes it separately into the static bitmap, so the preview and
		// the shared bitmap are separate objects. Mapping: bg1 f3, bg2 f7, bg3 f11, bg4 f17, bg5
		// f14, bg6 f9, bg7 f16, bg8 f15, bg9 f12, bg10 f10, bg11 f8, bg12 f13.
		bg1.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				
				bg1.setBackgroundResource(R.drawable.shape);
				bg0.setBackgroundColor(0);
				bg2.setBackgroundColor(0);
				bg3.setBackgroundColor(0);
				bg4.setBackgroundColor(0);
				bg5.setBackgroundColor(0);
				bg6.setBackgroundColor(0);
				bg7.setBackgroundColor(0);
				bg8.setBackgroundColor(0);
				bg9.setBackgroundColor(0);
				bg10.setBackgroundColor(0);
				bg11.setBackgroundColor(0);
				bg12.setBackgroundColor(0);
				// bg1 clears finalimage's colour filter; the other bundled tiles clear its
				// background colour instead.
				finalimage.setColorFilter(0);
				finalimage.setImageResource(R.drawable.f3);

				bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.f3);
				// Shows the two overlay views; once shown, this class never hides them.
				camgalimage.setVisibility(View.VISIBLE);
				dummyimage.setVisibility(View.VISIBLE);

			}});
		
		bg2.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				finalimage.setBackgroundColor(0);
				
				bg2.setBackgroundResource(R.drawable.shape);
				bg1.setBackgroundColor(0);
				bg0.setBackgroundColor(0);
				bg3.setBackgroundColor(0);
				bg4.setBackgroundColor(0);
				bg5.setBackgroundColor(0);
				bg6.setBackgroundColor(0);
				bg7.setBackgroundColor(0);
				bg8.setBackgroundColor(0);
				bg9.setBackgroundColor(0);
				bg10.setBackgroundColor(0);
				bg11.setBackgroundColor(0);
				bg12.setBackgroundColor(0);
				finalimage.setImageResource(R.drawable.f7);

				bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.f7);
				camgalimage.setVisibility(View.VISIBLE);
				dummyimage.setVisibility(View.VISIBLE);

			}});
		bg3.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				
				bg3.setBackgroundResource(R.drawable.shape);
				bg1.setBackgroundColor(0);
				bg2.setBackgroundColor(0);
				bg0.setBackgroundColor(0);
				bg4.setBackgroundColor(0);
				bg5.setBackgroundColor(0);
				bg6.setBackgroundColor(0);
				bg7.setBackgroundColor(0);
				bg8.setBackgroundColor(0);
				bg9.setBackgroundColor(0);
				bg10.setBackgroundColor(0);
				bg11.setBackgroundColor(0);
				bg12.setBackgroundColor(0);
				finalimage.setBackgroundColor(0);
				finalimage.setImageResource(R.drawable.f11);
				bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.f11);
				camgalimage.setVisibility(View.VISIBLE);
				dummyimage.setVisibility(View.VISIBLE);

			}});
		bg4.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				
				bg4.setBackgroundResource(R.drawable.shape);
				bg1.setBackgroundColor(0);
				bg2.setBackgroundColor(0);
				bg3.setBackgroundColor(0);
				bg0.setBackgroundColor(0);
				bg5.setBackgroundColor(0);
				bg6.setBackgroundColor(0);
				bg7.setBackgroundColor(0);
				bg8.setBackgroundColor(0);
				bg9.setBackgroundColor(0);
				bg10.setBackgroundColor(0);
				bg11.setBackgroundColor(0);
				bg12.setBackgroundColor(0);
				finalimage.setBackgroundColor(0);
				
				finalimage.setImageResource(R.drawable.f17);
				bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.f17);
				camgalimage.setVisibility(View.VISIBLE);
				dummyimage.setVisibility(View.VISIBLE);
			}});
		bg5.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				
				bg5.setBackgroundResource(R.drawable.shape);
				bg1.setBackgroundColor(0);
				bg2.setBackgroundColor(0);
				bg3.setBackgroundColor(0);
				bg4.setBackgroundColor(0);
				bg0.setBackgroundColor(0);
				bg6.setBackgroundColor(0);
				bg7.setBackgroundColor(0);
				bg8.setBackgroundColor(0);
				bg9.setBackgroundColor(0);
				bg10.setBackgroundColor(0);
				bg11.setBackgroundColor(0);
				bg12.setBackgroundColor(0);
				finalimage.setBackgroundColor(0);
				finalimage.setImageResource(R.drawable.f14);
				bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.f14);
				camgalimage.setVisibility(View.VISIBLE);
				dummyimage.setVisibility(View.VISIBLE);
			}});
		bg6.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				
				bg6.setBackgroundResource(R.drawable.shape);
				bg1.setBackgroundColor(0);
				bg2.setBackgroundColor(0);
				bg3.setBackgroundColor(0);
				bg4.setBackgroundColor(0);
				bg5.setBackgroundColor(0);
				bg0.setBackgroundColor(0);
				bg7.setBackgroundColor(0);
				bg8.setBackgroundColor(0);
				bg9.setBackgroundColor(0);
				bg10.setBackgroundColor(0);
				bg11.setBackgroundColor(0);
				bg12.setBackgroundColor(0);
				finalimage.setBackgroundColor(0);
				
				finalimage.setImageResource(R.drawable.f9);
				bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.f9);
				camgalimage.setVisibility(View.VISIBLE);
				dummyimage.setVisibility(View.VISIBLE);
			}});
		bg7.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				
				bg7.setBackgroundResource(R.drawable.shape);
				bg1.setBackgroundColor(0);
				bg2.setBackgroundColor(0);
				bg3.setBackgroundColor(0);
				bg4.setBackgroundColor(0);
				bg5.setBackgroundColor(0);
				bg6.setBackgroundColor(0);
				bg0.setBackgroundColor(0);
				bg8.setBackgroundColor(0);
				bg9.setBackgroundColor(0);
				bg10.setBackgroundColor(0);
				bg11.setBackgroundColor(0);
				bg12.setBackgroundColor(0);
				finalimage.setBackgroundColor(0);
				
				finalimage.setImageResource(R.drawable.f16);
				bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.f16);
				camgalimage.setVisibility(View.VISIBLE);
				dummyimage.setVisibility(View.VISIBLE);
			}});
		bg8.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				
				bg8.setBackgroundResource(R.drawable.shape);
				bg1.setBackgroundColor(0);
				bg2.setBackgroundColor(0);
				bg3.setBackgroundColor(0);
				bg4.setBackgroundColor(0);
				bg5.setBackgroundColor(0);
				bg6.setBackgroundColor(0);
				bg7.setBackgroundColor(0);
				bg0.setBackgroundColor(0);
				bg9.setBackgroundColor(0);
				bg10.setBackgroundColor(0);
				bg11.setBackgroundColor(0);
				bg12.setBackgroundColor(0);
				finalimage.setBackgroundColor(0);
				
				finalimage.setImageResource(R.drawable.f15);
				bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.f15);
				camgalimage.setVisibility(View.VISIBLE);
				dummyimage.setVisibility(View.VISIBLE);
			}});
		bg9.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				
				bg9.setBackgroundResource(R.drawable.shape);
				bg1.setBackgroundColor(0);
				bg2.setBackgroundColor(0);
				bg3.setBackgroundColor(0);
				bg4.setBackgroundColor(0);
				bg5.setBackgroundColor(0);
				bg6.setBackgroundColor(0);
				bg7.setBackgroundColor(0);
				bg8.setBackgroundColor(0);
				bg0.setBackgroundColor(0);
				bg10.setBackgroundColor(0);
				bg11.setBackgroundColor(0);
				bg12.setBackgroundColor(0);
				finalimage.setBackgroundColor(0);
				
				finalimage.setImageResource(R.drawable.f12);
				bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.f12);
				camgalimage.setVisibility(View.VISIBLE);
				dummyimage.setVisibility(View.VISIBLE);
			}});
		bg10.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				
				bg10.setBackgroundResource(R.drawable.shape);
				bg1.setBackgroundColor(0);
				bg2.setBackgroundColor(0);
				bg3.setBackgroundColor(0);
				bg4.setBackgroundColor(0);
				bg5.setBackgroundColor(0);
				bg6.setBackgroundColor(0);
				bg7.setBackgroundColor(0);
				bg8.setBackgroundColor(0);
				bg9.setBackgroundColor(0);
				bg0.setBackgroundColor(0);
				bg11.setBackgroundColor(0);
				bg12.setBackgroundColor(0);
				finalimage.setBackgroundColor(0);
				
				finalimage.setImageResource(R.drawable.f10);
				bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.f10);
				camgalimage.setVisibility(View.VISIBLE);
				dummyimage.setVisibility(View.VISIBLE);
			}});
		bg11.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				
				bg11.setBackgroundResource(R.drawable.shape);
				bg1.setBackgroundColor(0);
				bg2.setBackgroundColor(0);
				bg3.setBackgroundColor(0);
				bg4.setBackgroundColor(0);
				bg5.setBackgroundColor(0);
				bg6.setBackgroundColor(0);
				bg7.setBackgroundColor(0);
				bg8.setBackgroundColor(0);
				bg9.setBackgroundColor(0);
				bg10.setBackgroundColor(0);
				bg0.setBackgroundColor(0);
				bg12.setBackgroundColor(0);
				finalimage.setBackgroundColor(0);

				finalimage.setImageResource(R.drawable.f8);
				bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.f8);
				camgalimage.setVisibility(View.VISIBLE);
				dummyimage.setVisibility(View.VISIBLE);
			}});
		bg12.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
			
				bg12.setBackgroundResource(R.drawable.shape);
				bg1.setBackgroundColor(0);
				bg2.setBackgroundColor(0);
				bg3.setBackgroundColor(0);
				bg4.setBackgroundColor(0);
				bg5.setBackgroundColor(0);
				bg6.setBackgroundColor(0);
				bg7.setBackgroundColor(0);
				bg8.setBackgroundColor(0);
				bg9.setBackgroundColor(0);
				bg10.setBackgroundColor(0);
				bg11.setBackgroundColor(0);
				bg0.setBackgroundColor(0);
				finalimage.setBackgroundColor(0);
				
				finalimage.setImageResource(R.drawable.f13);
				bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.f13);
				camgalimage.setVisibility(View.VISIBLE);
				dummyimage.setVisibility(View.VISIBLE);
			}});
	
		// addbgpht toggles the first pair of photo-source tiles and records page 5. With both
		// tiles visible, it hides both with their slide-out animations; otherwise it slides in
		// whichever tile is hidden, so when both start hidden, one tap shows both and the next
		// hides both. The second pair is hidden, without animation, only when both of its tiles
		// are visible.
		addbgpht.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				currentPage = mainPage;

				if (gallery_image.getVisibility() == View.VISIBLE
						&& camera_image.getVisibility() == View.VISIBLE) {

					// The views are hidden before their animations start. A parent still draws a
					// child that carries a running animation, so the slide-out is seen before the
					// tile disappears.
					gallery_image.setVisibility(View.INVISIBLE);
					camera_image.setVisibility(View.INVISIBLE);
					camera_image.startAnimation(slide_left1);
					gallery_image.startAnimation(slide_right1);
				} 

				else {
					// /FOR THE FIRST SCREEN/////

					if (gallery_image.getVisibility() == View.INVISIBLE) {
						// The container linear is made visible as well, so the tile has a visible
						// parent to appear in.
						gallery_image.setVisibility(View.VISIBLE);
						linear.setVisibility(View.VISIBLE);
						gallery_image.startAnimation(slide_left);
						 												
					}

					if (camera_image.getVisibility() == View.INVISIBLE) {

						camera_image.setVisibility(View.VISIBLE);
						
						camera_image.startAnimation(slide_right);
						
						linear.setVisibility(View.VISIBLE);
					}

				}
				
				//// FOR THE SECOND SCREEN////

				if (gallery_image1.getVisibility() == View.VISIBLE
						&& camera_image1.getVisibility() == View.VISIBLE) {

					gallery_image1.setVisibility(View.INVISIBLE);
					camera_image1.setVisibility(View.INVISIBLE);
					
				}

			}
		});
		
		// Mirror of addbgpht for the second pair (page 6). It clears the first pair only when both
		// of its tiles are showing.
		gallery.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				currentPage = mainPage1;

				if (gallery_image1.getVisibility() == View.VISIBLE
						&& camera_image1.getVisibility() == View.VISIBLE) {

					gallery_image1.setVisibility(View.INVISIBLE);
					camera_image1.setVisibility(View.INVISIBLE);
					// Hidden first and then animated out, as in addbgpht.
					camera_image1.startAnimation(slide_left1);
					gallery_image1.startAnimation(slide_right1);

				} 

				else {

					////FOR THE SECOND SCREEN////
					if (gallery_image1.getVisibility() == View.INVISIBLE) {

						gallery_image1.setVisibility(View.VISIBLE);
						linear11.setVisibility(View.VISIBLE);
						gallery_image1.startAnimation(slide_left);

					}

					if (camera_image1.getVisibility() == View.INVISIBLE) {

						camera_image1.setVisibility(View.VISIBLE);
						camera_image1.startAnimation(slide_right);
						linear11.setVisibility(View.VISIBLE);
					}
				}

				///// FOR THE FIRST SCREEN///// 

				if (gallery_image.getVisibility() == View.VISIBLE
						&& camera_image.getVisibility() == View.VISIBLE) {

					gallery_image.setVisibility(View.INVISIBLE);
					camera_image.setVisibility(View.INVISIBLE);

				}			
			}
		});
		
		///////////SELECT CAMERA/////////
		gallery_image.setOnClickListener(new OnClickListener() {
			// Gallery tile of the first pair: records choice 1 and plays the scale animation. The
			// picker opens only when that animation ends, in the animScale listener.
			public void onClick(View arg0) {
				clickedEffect = 1;
				gallery1.startAnimation(animScale);

			}
		});

		camera_image.setOnClickListener(new OnClickListener() {

			// Camera tile of the first pair: choice 2, acted on by selectCamera when animScale
			// ends.
			public void onClick(View arg0) {
				clickedEffect = 2;
				camera.startAnimation(animScale);

			}
		});
		gallery_image1.setOnClickListener(new OnClickListener() {

			// Second-pair gallery tile, which drives animScale2 and clickedEffect1 instead.
			public void onClick(View arg0) {
				clickedEffect1 = 1;
				gallery11.startAnimation(animScale2);

			}
		});

		camera_image1.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				clickedEffect1 = 2;
				camera1.startAnimation(animScale2);
			}
		});
		

		// Runs the deferred action for the first pair once the icon animation ends: 1 opens the
		// media store picker with PHOTO_ONE_PICK_FROM_FILE, and 2 calls selectCamera; 0 or any
		// other value does nothing.
		animScale.setAnimationListener(new AnimationListener() {

			public void onAnimationStart(Animation animation) {

			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {

				switch (clickedEffect) {
				case 1:// GALLERY/////
					Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					
					startActivityForResult(photoPickerIntent,
							PHOTO_ONE_PICK_FROM_FILE);

					break;

				case 2:
				
					selectCamera();
								
					break;
				}
			}
		});
		

		// Same deferral for the second pair, with PHOTO_TW0_PICK_FROM_FILE1 and selectCamera1.
		animScale2.setAnimationListener(new AnimationListener() {

			public void onAnimationStart(Animation animation) {
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {

				switch (clickedEffect1) {
				case 1:
					Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					
					startActivityForResult(photoPickerIntent,
							PHOTO_TW0_PICK_FROM_FILE1);

					break;

				case 2:
	
					selectCamera1();
									
					break;
		}

	}
});

}
	/**
	 * Returns a decode sample size from bounds already read into options: the longer side divided
	 * by size, rounded to the nearest integer; a square image uses its width. With size 1000, 3000
	 * wide by 4000 tall gives 4, 1500 by 1200 gives round(1.5) = 2, and 300 by 200 gives 0, which
	 * BitmapFactory treats like 1, meaning no down-sampling. The decoder rounds a value that is
	 * not a power of two down to one, so 3 acts as 2.
	 */
	private int calculateImageSize(Options options, int size) {

		// options must already hold outWidth and outHeight from a bounds-only decode. If that
		// decode failed, both are -1 and the result rounds to 0.
		final int height = options.outHeight;
		final int width = options.outWidth;
		int sampleSize = 1;
		if (width < height) {
			sampleSize = Math.round((float) height / (float) size);
		} else {
			sampleSize = Math.round((float) width / (float) size);
		}
		return sampleSize;

	}

	/**
	 * Copies input to output in 1024-byte chunks until read returns -1, writing exactly the count
	 * each read returned, so a short final read adds no stray bytes. It neither flushes nor closes
	 * either stream; the caller does that, as the finally blocks in onActivityResult do.
	 */
	public static void copyStream(InputStream input, OutputStream output)
			throws IOException {

		byte[] buffer = new byte[1024];
		int bytesRead;
		while ((bytesRead = input.read(buffer)) != -1) {
			output.write(buffer, 0, bytesRead);
		}
	}



	/**
	 * Builds a framed photo: source is stretched to the mask's size and cut to the mask's shape.
	 * The result is drawn, offset by x and y on a canvas rotated by degrees about its origin, into
	 * a new transparent bitmap as large as the frame drawable. The frame is drawn over it last.
	 */
	public Bitmap getStarMaskedBitmapflying(Resources res, Bitmap source,
			Bitmap mask, int frame, int x, int y, int degrees) {

		Bitmap finalbm, ffbm;

		// Scaling to the mask's exact size lines the two images up pixel for pixel, which the
		// DST_IN step needs; the aspect ratio is not kept.
		finalbm = Bitmap.createScaledBitmap(source, mask.getWidth(),
				mask.getHeight(), true);

		// ARGB_8888 gives the result an alpha channel, so the masked-out areas can become
		// transparent.
		Bitmap result = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(),
				Config.ARGB_8888);
		Canvas mCanvas = new Canvas(result);

		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// DST_IN keeps the pixels already drawn, which is the photo, and multiplies their alpha by
		// the mask's alpha: where the mask is opaque the photo stays, and where it is transparent
		// the photo is erased.
		paint.setXfermode(new PorterDuffXfermode(Mode.DST_IN));

		// The order matters: the photo must be drawn first, as the destination, and the mask
		// second, with the DST_IN paint.
		mCanvas.drawBitmap(finalbm, 0, 0, null);
		mCanvas.drawBitmap(mask, 0, 0, paint);
		// Clearing the mode turns later draws with the same paint into ordinary source-over draws,
		// so the frame overlays the photo rather than masking it.
		paint.setXfermode(null);

		// Same width and height as result, so this yields an unscaled bitmap of the masked photo.
		ffbm = Bitmap.createScaledBitmap(result, mask.getWidth(),
				mask.getHeight(), true);

		// The frame resource sets the output size, while the masked photo inside it keeps the
		// mask's size.
		Bitmap _bmp = BitmapFactory.decodeResource(getResources(), frame);

		Bitmap bm = Bitmap.createBitmap(_bmp.getWidth(), _bmp.getHeight(),
				Config.ARGB_8888);
		Canvas bmCanvas = new Canvas(bm);

		// rotate turns the canvas about (0,0), and undoing it afterwards keeps the frame upright.
		// With degrees 0, which both callers pass, only the x and y offsets apply.
		bmCanvas.rotate(degrees);
		bmCanvas.drawBitmap(ffbm, x, y, paint);
		bmCanvas.rotate(-degrees);

		// Drawn last and at the origin, the frame covers the photo wherever it is opaque and lets
		// it show through its transparent parts.
		bmCanvas.drawBitmap(_bmp, 0, 0, paint);

		return bm;
	  }
	
	/**
	 * Converts the EXIF orientation tag of the file at imageFilePath into clockwise degrees: 90,
	 * 180 or 270 for the three rotate values. It returns 0 for normal, flipped or unknown values,
	 * for a missing or empty tag, and for any exception, such as an unreadable file or a tag that
	 * is not a number.
	 */
	public static int getExifRotation(final String imageFilePath) {
		
	    try {

	        final ExifInterface exif = new ExifInterface(imageFilePath);

	        final String rotationString = exif.getAttribute(ExifInterface.TAG_ORIENTATION);

	        if (!TextUtils.isEmpty(rotationString)) {

	            final int rotationDegreesCW;

	            switch (Integer.parseInt(rotationString)) {
	                case ExifInterface.ORIENTATION_ROTATE_90:
	                    rotationDegreesCW = 90;
	                    break;

	                case ExifInterface.ORIENTATION_ROTATE_180:
	                    rotationDegreesCW = 180;
	                    break;

	                case ExifInterface.ORIENTATION_ROTATE_270:
	                    rotationDegreesCW = 270;
	                    break;

	                case ExifInterface.ORIENTATION_NORMAL:
	                default:
	                    rotationDegreesCW = 0;
	                    break;
	            }

	            return rotationDegreesCW;

	        }

	    } catch (final Exception e) {
	    }

	    return 0;
	}
	/**
	 * Chooses the media store images table: the internal one when external storage is in any state
	 * other than mounted (compared case-insensitively), otherwise the external one.
	 */
	private static Uri getUri() {
		String state = Environment.getExternalStorageState();
		if(!state.equalsIgnoreCase(Environment.MEDIA_MOUNTED))
			return MediaStore.Images.Media.INTERNAL_CONTENT_URI;
		
		return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
	}
	
	/**
	 * Launches the camera for the first photo when clickedEffect is still 2 and a camera exists;
	 * otherwise nothing happens and no result comes back. The capture target is temp.jpg in the
	 * external storage root, the name the PHOTO_ONE_PICK_FROM_CAMERA case searches for.
	 */
	private void selectCamera() {
		if (clickedEffect == 2  && (frontCam || rearCam)) {
			Intent cameraintent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// If building the output URI throws, the exception is printed and the intent is still
			// started, just without EXTRA_OUTPUT.
			try {
				cameraintent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg")));

			} catch (Exception e) {
				e.printStackTrace();
			}
				startActivityForResult(cameraintent, PHOTO_ONE_PICK_FROM_CAMERA);
				
			}
		}
	
	/**
	 * Second-photo counterpart of selectCamera. It names the same temp.jpg as the target, and its
	 * result arrives as PHOTO_TW0_PICK_FROM_CAMERA1.
	 */
	private void selectCamera1() {
		if (clickedEffect1 == 2  && (frontCam || rearCam)) {
			Intent cameraintent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			try {
				cameraintent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg")));
			
			} catch (Exception e) {
				e.printStackTrace();
			}
				startActivityForResult(cameraintent, PHOTO_TW0_PICK_FROM_CAMERA1);
			
			}
		}
	
	/**
	 * Handles the result of every request. Any result code other than RESULT_OK, such as a
	 * cancelled picker, is ignored for all request codes. Gallery and camera results lead to the
	 * crop screen, crop results are decoded into photo1Bitmap or photo2Bitmap, and PICK_FROM_FILE6
	 * decodes a new background.
	 */
	@Override
	@SuppressLint("NewApi")
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (resultCode == RESULT_OK) {

			// Declared outside the switch so the finally blocks of both copy cases can close
			// whatever was opened.
			InputStream inputStream = null;
			FileOutputStream fileOutputStream = null;
			// Set only after copyStream completes; the finally blocks read it after both streams
			// are closed.
			boolean copied = false;
			
			
						switch (requestCode) {

			// First photo from the gallery: the content stream is copied into mFileTemp, replacing
			// what it held, and the crop screen opens on the copy. The first pair of tiles is then
			// slid out whether or not the copy succeeded.
			case PHOTO_ONE_PICK_FROM_FILE: /////gallery

				try {

					inputStream = getContentResolver().openInputStream(

					data.getData());

					// FileOutputStream truncates an existing file, so a shorter image leaves no
					// bytes of the previous one behind.
					fileOutputStream = new FileOutputStream(mFileTemp);

					copyStream(inputStream, fileOutputStream);
					copied = true;

				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					// Both streams are closed before startCropImage, so the crop launcher reads a
					// complete file.
					if (fileOutputStream != null) {
						try {
							fileOutputStream.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					if (inputStream != null) {
						try {
							inputStream.close();
						} catch (IOException e) {
							e.printStackTrace();
						}

					}
					// The crop screen opens only on a whole copy, never on what mFileTemp held
					// before.
					if (copied) {
						startCropImage();
					}
					

				}
				// Only the first pair of tiles is slid out here.
				if (gallery_image.getVisibility() == View.VISIBLE) {
					gallery_image.startAnimation(slide_right1);
					gallery_image.setVisibility(View.INVISIBLE);
				}
				if (camera_image.getVisibility() == View.VISIBLE) {
					camera_image.startAnimation(slide_left1);
					camera_image.setVisibility(View.INVISIBLE);
				}

				break;

			// First photo from the camera: mFileTemp first points at the external storage root,
			// and its listing is searched for temp.jpg. When it is found, mFileTemp becomes that
			// file and keeps pointing at it for later gallery copies too.
			case PHOTO_ONE_PICK_FROM_CAMERA:
				
				
				mFileTemp = new File(Environment.getExternalStorageDirectory().toString());
				
				// The loop stops at the first entry named temp.jpg; entries are compared by name
				// only.
				for (File temp : mFileTemp.listFiles()) {
					if (temp.getName().equals("temp.jpg")) {
						
						mFileTemp = temp;
						break;
					}
					
				}
				// The crop screen opens on whatever mFileTemp names after the search.
				startCropImage();
				if (gallery_image.getVisibility() == View.VISIBLE) {
					gallery_image.startAnimation(slide_right1);
					gallery_image.setVisibility(View.INVISIBLE);
				}
				if (camera_image.getVisibility() == View.VISIBLE) {
					camera_image.startAnimation(slide_left1);
					camera_image.setVisibility(View.INVISIBLE);
				}
				break;
			
				
			

			// Crop result for the first photo. A result without an image-path extra returns at
			// once, leaving photo1Bitmap unchanged.
			case PHOTO_ONE_CROP_FROM_CAMERA:

				if (resultCode != RESULT_OK) {

					return;

				}

				if (data.getStringExtra("image-path") == null)

					return;

				// The file decoded is the one at mFileTemp, the path that was sent to the crop
				// screen, and it is decoded at full size with no sample size.
				picturePath = mFileTemp.getPath();

				if (picturePath != null) {

					try {

						// OutOfMemoryError is caught so a large image does not end the activity;
						// photo1Bitmap then keeps its previous value.
						photo1Bitmap = BitmapFactory.decodeFile(picturePath);

					} catch (OutOfMemoryError e) {

					}

				}

				
				break;

			// Second photo from the gallery: the same copy-then-crop steps as the first, into the
			// same mFileTemp, but cropped through startCropImage1 so the result comes back as
			// PHOTO_TW0_CROP_FROM_CAMERA1.
			case PHOTO_TW0_PICK_FROM_FILE1: /// gallery for second image/////
				try {
					inputStream = getContentResolver().openInputStream(
							data.getData());
					fileOutputStream = new FileOutputStream(mFileTemp);
					copyStream(inputStream, fileOutputStream);
					copied = true;
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (fileOutputStream != null) {
						try {
							fileOutputStream.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					if (inputStream != null) {
						try {
							inputStream.close();
						} catch (IOException e) {
							e.printStackTrace();
						}

					}
					if (copied) {
						startCropImage1();
					}

				}
				// Only the second pair of tiles is slid out here.
				if (gallery_image1.getVisibility() == View.VISIBLE) {
					gallery_image1.startAnimation(slide_right1);
					gallery_image1.setVisibility(View.INVISIBLE);
				}
				if (camera_image1.getVisibility() == View.VISIBLE) {
					camera_image1.startAnimation(slide_left1);
					camera_image1.setVisibility(View.INVISIBLE);
				}

				break;

			// Second photo from the camera, with the same search for temp.jpg as the first-photo
			// camera case.
			case PHOTO_TW0_PICK_FROM_CAMERA1:
				/// for camera///////
				
				mFileTemp = new File(Environment.getExternalStorageDirectory().toString());
				for (File temp : mFileTemp.listFiles()) {
					
					if (temp.getName().equals("temp.jpg")) {
						mFileTemp = temp;
						break;
					}
				}
				startCropImage1();
				if (gallery_image1.getVisibility() == View.VISIBLE) {
					gallery_image1.startAnimation(slide_right1);
					gallery_image1.setVisibility(View.INVISIBLE);
				}
				if (camera_image1.getVisibility() == View.VISIBLE) {
					camera_image1.startAnimation(slide_left1);
					camera_image1.setVisibility(View.INVISIBLE);
				}

				break;

			// Crop result for the second photo, decoded into photo2Bitmap under the same
			// early-return and out-of-memory rules as the first.
			case PHOTO_TW0_CROP_FROM_CAMERA1:

				if (resultCode != RESULT_OK) {

					return;

				}

				if (data.getStringExtra("image-path") == null)

					return;

				picturePath = mFileTemp.getPath();

				if (picturePath != null) {

					try {

						photo2Bitmap = BitmapFactory.decodeFile(picturePath);

					} catch (OutOfMemoryError e) {

					}

				}

				break;

			

			// Custom background from bg0. Before KitKat the picked image is read through its media
			// store file path; from KitKat on it is read through a file descriptor. Both branches
			// measure the bounds, derive a sample size and an orientation mismatch from
			// LeafFallingService's canvas, decode, rotate by the EXIF angle when needed, and show
			// the result in finalimage.
			case PICK_FROM_FILE6:
				 
				// Without a data URI, the case skips to its final break and the background stays
				// unchanged.
				if (requestCode ==PICK_FROM_FILE6 && data!=null&&data.getData()!=null) {
					
					// Kept in a field, so the KitKat branch below can open it as a file
					// descriptor.
					mImageCaptureUri6 = data.getData();
					
					int currentapiVersion = android.os.Build.VERSION.SDK_INT;
					// before KitKat the file path is read from the media store
					if (currentapiVersion < android.os.Build.VERSION_CODES.KITKAT) {

						// Looks up the DATA column, which holds the stored file path, of the
						// picked image.
						String[] projection = { MediaStore.Images.Media.DATA };
						Cursor cursor = getContentResolver().query(
								mImageCaptureUri6, projection, null, null, null);
						cursor.moveToFirst();

						int columnIndex = cursor.getColumnIndex(projection[0]);

				picturePath = cursor.getString(columnIndex);
				// Closed right after the path is read, before any decoding.
				cursor.close();

				int orientationMismatch;
				BitmapFactory.Options bounds = new BitmapFactory.Options();
				bounds.inJustDecodeBounds = true;
				// A bounds-only decode fills outWidth and outHeight without allocating pixels; its
				// null return value is discarded.
				BitmapFactory.decodeFile(picturePath, bounds);
				

				// The EXIF angle comes from the path resolved by getPath, which queries the same
				// DATA column.
				int mExifOrient = getExifRotation(getPath(data.getData()));
				
				// orientationMismatch ends as 1 only when the photo's orientation differs from the
				// canvas. It starts as "photo is portrait" and is flipped when the LeafFallingService
				// canvas is portrait. A 3000x4000 photo gives 1. On a 1080x1920 canvas it flips to 0, so
				// there is no rotation. On a 1920x1080 canvas it stays 1. A square photo counts as
				// landscape.
				if( (bounds.outHeight >bounds.outWidth)){
					
					orientationMismatch=1;
				}else{
					orientationMismatch=0;
				}
				
				if(LeafFallingService.heightOfCanvas>LeafFallingService.widthOfCanvas){
					if(orientationMismatch==1){
						orientationMismatch = 0;
					}else{
						orientationMismatch = 1;
					}
				}

				// The sample size starts at 2 and doubles from the measured bounds while the photo
				// is over twice the LeafFallingService canvas; before the wallpaper has sized its
				// canvas it stays 2.
				BitmapFactory.Options opts = new BitmapFactory.Options();
				{ int imageHeight = bounds.outHeight;
				int imageWidth = bounds.outWidth;
				int inSampleSize = 2;

				// Down-sampling beyond 2 is considered only once the canvas height is known and
				// the image exceeds the canvas on at least one side; the loop then needs both
				// halved sides to exceed it.
				if (LeafFallingService.heightOfCanvas > 0 && (imageHeight > LeafFallingService.heightOfCanvas || imageWidth > LeafFallingService.widthOfCanvas)) {
					final int halfHeight = imageHeight / 2;
					final int halfWidth = imageWidth / 2;

					// This doubles the sample size while both halved sides still exceed the
					// LeafFallingService canvas. Take imageHeight 8000 and imageWidth 6000 on a
					// 1920x1080 canvas. The halves are 4000 and 3000. Dividing by 2
					// gives 2000 > 1920 and 1500 > 1080, so the size becomes 4. Dividing by 4
					// gives 1000, which stops the loop at 4.
					while ((halfHeight / inSampleSize) > LeafFallingService.heightOfCanvas
							&& (halfWidth / inSampleSize) > LeafFallingService.widthOfCanvas) {
						inSampleSize *= 2;

					}

				}
				// The decode always uses at least 2, so even an image smaller than the canvas is
				// decoded at half its width and height: 800 by 600 becomes 400 by 300.
				opts.inSampleSize = inSampleSize;
				}

				// The real decode; the returned bitmap replaces the shared static bitmap.
				bitmap = BitmapFactory.decodeFile(picturePath, opts);
				// Rotation happens only when the raw orientation of the image differs from the
				// canvas and EXIF says 90 or 270 degrees; 0, 180 and other values leave the bitmap
				// as decoded.
				if(orientationMismatch == 1){
				if(mExifOrient == 90) {
				
				Bitmap tempBitmap = bitmap;
				Matrix matrirx = new Matrix();
				
				// With createBitmap, the pivot only shifts the result, which is placed at the
				// origin of the rotated bounds, so width and height swap: a 2000 by 1500 decode
				// becomes 1500 by 2000.
				matrirx.setRotate(90, bitmap.getWidth(), bitmap.getHeight());
				bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrirx, false);
				// The pre-rotation bitmap is recycled to free its pixels at once; only the rotated
				// copy is kept.
				tempBitmap.recycle();
				}else if(mExifOrient == 0) {
				
				}else if(mExifOrient == 270) {
				
				Bitmap tempBitmap = bitmap;
				Matrix matrirx = new Matrix();
				
				matrirx.setRotate(270, bitmap.getWidth(), bitmap.getHeight());
				bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrirx, false);
				tempBitmap.recycle();
				}
				}
				// The pre-KitKat branch shows the result and leaves the switch here.
				finalimage.setImageBitmap(bitmap);
				break;
					
					}else {

		                  // KitKat and later: the picked URI is opened read-only as a file
		                  // descriptor, and both decodes read from that descriptor.
		                  try {
		                	  ParcelFileDescriptor parcelFileDescriptor =

		                	    getContentResolver().openFileDescriptor(mImageCaptureUri6, "r");

		                	  fileDescriptor = parcelFileDescriptor.getFileDescriptor();


		                	  BitmapFactory.Options bounds = new BitmapFactory.Options();
		  					bounds.inJustDecodeBounds = true;
		  					
		                	 Rect outPadding = new Rect();
		                	// Bounds pass: with inJustDecodeBounds set, this returns null, so
		                	// bitmap is null until the pixel pass below; only outWidth and
		                	// outHeight are used.
		                	bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor,outPadding, bounds);
		                	
		                	
		                	// The EXIF angle again comes through getPath, as in the branch above.
		                	int mExifOrient = getExifRotation(getPath(data.getData()));
		                	int orientationMismatch;
							if( (bounds.outHeight >bounds.outWidth)){
								
								orientationMismatch=1;
							}else{
								orientationMismatch=0;
							}
							
							if(LeafFallingService.heightOfCanvas>LeafFallingService.widthOfCanvas){
								if(orientationMismatch==1){
									orientationMismatch = 0;
								}else{
									orientationMismatch = 1;
								}
							}
		                	
		                	// As in the pre-KitKat branch, the sample size comes from the measured
		                	// bounds.
		                	BitmapFactory.Options opts = new BitmapFactory.Options();
							{ 
								int imageHeight = bounds.outHeight;
								int imageWidth = bounds.outWidth;
								int inSampleSize = 2;

							if (LeafFallingService.heightOfCanvas > 0 && (imageHeight > LeafFallingService.heightOfCanvas || imageWidth > LeafFallingService.widthOfCanvas)) {
								final int halfHeight = imageHeight / 2;
								final int halfWidth = imageWidth / 2;

								while ((halfHeight / inSampleSize) > LeafFallingService.heightOfCanvas
										&& (halfWidth / inSampleSize) > LeafFallingService.widthOfCanvas) {
									inSampleSize *= 2;

								}

							}
							// The same minimum of 2 as in the branch above.
							opts.inSampleSize = inSampleSize;
							}

		                	
		                	 // This second pass reads the same descriptor with opts, so it decodes
		                	 // at the sample size.
		                	 bitmap  = BitmapFactory.decodeFileDescriptor(fileDescriptor, outPadding, opts);
		             // Same rotation rule as the pre-KitKat branch.
		             if(orientationMismatch == 1){
		     				if(mExifOrient == 90) {
		     				
		     				Bitmap tempBitmap = bitmap;
		     				Matrix matrirx = new Matrix();
		     				
		     				matrirx.setRotate(90, bitmap.getWidth(), bitmap.getHeight());
		     				bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrirx, false);
		     				tempBitmap.recycle();
		     				}else if(mExifOrient == 0) {
		     				
		     				}else if(mExifOrient == 270) {
		     				
		     				Bitmap tempBitmap = bitmap;
		     				Matrix matrirx = new Matrix();
		     				
		     				matrirx.setRotate(270, bitmap.getWidth(), bitmap.getHeight());
		     				bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrirx, false);
		     				tempBitmap.recycle();
		     				}
		             }
		                	 
		                	  // The descriptor is closed only after both decodes have used it.
		                	  parcelFileDescriptor.close();
		                	  finalimage.setImageBitmap(bitmap);
			                	   
			                	   // Leaves the switch. After an exception, the catch prints it
			                	   // and control reaches the outer break, and finalimage keeps its
			                	   // previous image.
			                	   break;

			                  } catch (FileNotFoundException e) {
			                   
			                    e.printStackTrace();

			                  } catch (IOException e) {
			                    e.printStackTrace();
			                    
			                  }

					}
				}
				break;
			}

		}

	}

	/**
	 * Opens CropImage for the first photo, passing mFileTemp's path as image-path, then decodes a
	 * down-sampled copy into the static myBitmap. A bounds pass measures the file, and
	 * calculateImageSize picks the sample size against 400 on a 320 by 480 screen and 1000
	 * elsewhere. A 4000 by 3000 photo gives 4 on a 1080 by 1920 screen and decodes to 1000 by 750;
	 * on the small screen it gives 10, which the decoder applies as 8, for 500 by 375.
	 */
	private void startCropImage() {

		Intent intent = new Intent(getApplicationContext(), CropImage.class);

		intent.putExtra("image-path", mFileTemp.getPath());
        
		BitmapFactory.Options option = new BitmapFactory.Options();

		// An inSampleSize of 1 during the bounds pass has no effect on the measured size; outWidth
		// and outHeight report the full image.
		option.inSampleSize = 1;

		option.inJustDecodeBounds = true;

		BitmapFactory.decodeFile(mFileTemp.getAbsolutePath(), option);

		// calculate the image scale to the screen size to avoid app crash,
		// OutOfMemoryError

		if (mScreenWidth == 320 && mScreenHeight == 480) {
			option.inSampleSize = calculateImageSize(option, IMG_MAX_SIZE_MDPI);

		} else {
			option.inSampleSize = calculateImageSize(option, IMG_MAX_SIZE);

		}
		// Clearing the flag makes the next decode allocate pixels at the chosen sample size.
		option.inJustDecodeBounds = false;

		myBitmap = BitmapFactory.decodeFile(mFileTemp.getAbsolutePath(), option);
		// Extras read by CropImage: scale is true and both aspect values are 0.
		intent.putExtra("scale", true);
		intent.putExtra("aspectX", 0);
		intent.putExtra("aspectY", 0);

		startActivityForResult(intent, PHOTO_ONE_CROP_FROM_CAMERA);

	} 

	/**
	 * Same as startCropImage, but for the second photo: the result returns as
	 * PHOTO_TW0_CROP_FROM_CAMERA1, so onActivityResult stores it in photo2Bitmap.
	 */
	private void startCropImage1() {

		Intent intent = new Intent(getApplicationContext(), CropImage.class);

		intent.putExtra("image-path", mFileTemp.getPath());

		BitmapFactory.Options option = new BitmapFactory.Options();

		option.inSampleSize = 1;

		option.inJustDecodeBounds = true;

		BitmapFactory.decodeFile(mFileTemp.getAbsolutePath(), option);

		// calculate the image scale to the screen size to avoid app crash,
		// OutOfMemoryError

		if (mScreenWidth == 320 && mScreenHeight == 480) {
			option.inSampleSize = calculateImageSize(option, IMG_MAX_SIZE_MDPI);

		} else {
			option.inSampleSize = calculateImageSize(option, IMG_MAX_SIZE);

		}
		option.inJustDecodeBounds = false;

		myBitmap = BitmapFactory.decodeFile(mFileTemp.getAbsolutePath(), option);

		intent.putExtra("scale", true);
		intent.putExtra("aspectX", 0);
		intent.putExtra("aspectY", 0);

		startActivityForResult(intent, PHOTO_TW0_CROP_FROM_CAMERA1);
	} 
	
	/**
	 * Returns the first photo's decoded crop, or null if none has been decoded yet in this
	 * process.
	 */
	public static Bitmap getBitmap(String path) {
		
		return photo1Bitmap;

	}

	/**
	 * Resolves a content URI to the file path in the media store DATA column. managedQuery hands
	 * the cursor to the activity to manage, so it is not closed here. getColumnIndexOrThrow throws
	 * IllegalArgumentException if the column is absent; otherwise the value in the first row is
	 * returned.
	 */
	public String getPath(Uri uri) {
		String[] projection = { MediaStore.Images.Media.DATA };
		Cursor cursor = managedQuery(uri, projection, null, null, null);
		int column_index = cursor
				.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		return cursor.getString(column_index);
	}
}
