package bramevia.love_photo.frames_animation_live.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crop screen for the picture at extra "image-path": the picture with a crop rectangle that the
 * user drags to move, or drags by a corner to resize. Save writes the cropped part back to that
 * path and returns RESULT_OK with "image-path"; Cancel, back, or a picture that cannot be read
 * return RESULT_CANCELED.
 */
public class CropImage extends Activity {

	private String mImagePath;
	private CropView mCropView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.crop_image);
		mImagePath = getIntent().getStringExtra("image-path");

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(mImagePath, options);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		options.inSampleSize = sampleSize(options.outWidth, options.outHeight,
				metrics.widthPixels, metrics.heightPixels);
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeFile(mImagePath, options);
		if (bitmap == null) {
			finish();
			return;
		}

		mCropView = (CropView) findViewById(R.id.image);
		mCropView.setImageBitmap(bitmap);

		findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					FileOutputStream out = new FileOutputStream(mImagePath);
					mCropView.crop().compress(Bitmap.CompressFormat.JPEG, 90, out);
					out.close();
					setResult(RESULT_OK, new Intent().putExtra("image-path", mImagePath));
				} catch (IOException e) {
					e.printStackTrace();
				}
				finish();
			}
		});
		findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				setResult(RESULT_CANCELED);
				finish();
			}
		});
	}

	/**
	 * The largest power of two that still leaves the picture at least as big as it is shown when
	 * fitted to the screen: 4000x3000 on a 320x470 screen gives 8, that is 500x375.
	 */
	static int sampleSize(int width, int height, int screenWidth, int screenHeight) {
		int sample = 1;
		while (width / (sample * 2) >= screenWidth || height / (sample * 2) >= screenHeight) {
			sample *= 2;
		}
		return sample;
	}

	/**
	 * The picture, fitted to the view, under the crop rectangle. The rectangle is kept in the
	 * picture's pixels, inside the picture and at least MIN_SIZE on a side.
	 */
	public static class CropView extends ImageView {

		static final int MIN_SIZE = 16;
		/** Touch distance from a corner that grabs it, in dp. */
		private static final int CORNER = 24;

		Rect crop = new Rect();
		private Bitmap mBitmap;
		private Rect mStart;
		private float mDownX, mDownY;
		private boolean mMoving, mLeft, mTop;
		private final Paint mPaint = new Paint();

		public CropView(Context context, AttributeSet attrs) {
			super(context, attrs);
			mPaint.setStyle(Paint.Style.STROKE);
			mPaint.setStrokeWidth(3);
			mPaint.setColor(Color.WHITE);
		}

		/** The crop starts with an eighth of the picture left off each side. */
		@Override
		public void setImageBitmap(Bitmap bm) {
			super.setImageBitmap(bm);
			mBitmap = bm;
			crop.set(bm.getWidth() / 8, bm.getHeight() / 8, bm.getWidth() * 7 / 8,
					bm.getHeight() * 7 / 8);
		}

		Bitmap crop() {
			return Bitmap.createBitmap(mBitmap, crop.left, crop.top, crop.width(), crop.height());
		}

		/**
		 * A touch near a corner drags that corner, with the opposite one staying put; a touch
		 * elsewhere inside the rectangle drags the whole rectangle; one outside it, nothing.
		 */
		@Override
		public boolean onTouchEvent(MotionEvent event) {
			Matrix inverse = new Matrix();
			getImageMatrix().invert(inverse);
			float[] p = { event.getX(), event.getY() };
			inverse.mapPoints(p);
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				float r = inverse.mapRadius(CORNER * getResources().getDisplayMetrics().density);
				mLeft = Math.abs(p[0] - crop.left) < Math.abs(p[0] - crop.right);
				mTop = Math.abs(p[1] - crop.top) < Math.abs(p[1] - crop.bottom);
				mMoving = Math.abs(p[0] - (mLeft ? crop.left : crop.right)) >= r
						|| Math.abs(p[1] - (mTop ? crop.top : crop.bottom)) >= r;
				mStart = mMoving && !crop.contains((int) p[0], (int) p[1]) ? null : new Rect(crop);
				mDownX = p[0];
				mDownY = p[1];
				return mStart != null;
			case MotionEvent.ACTION_MOVE:
				if (mStart == null) {
					return false;
				}
				int dx = Math.round(p[0] - mDownX);
				int dy = Math.round(p[1] - mDownY);
				if (mMoving) {
					crop.offsetTo(clamp(mStart.left + dx, 0, mBitmap.getWidth() - crop.width()),
							clamp(mStart.top + dy, 0, mBitmap.getHeight() - crop.height()));
				} else {
					if (mLeft) {
						crop.left = clamp(mStart.left + dx, 0, crop.right - MIN_SIZE);
					} else {
						crop.right = clamp(mStart.right + dx, crop.left + MIN_SIZE, mBitmap.getWidth());
					}
					if (mTop) {
						crop.top = clamp(mStart.top + dy, 0, crop.bottom - MIN_SIZE);
					} else {
						crop.bottom = clamp(mStart.bottom + dy, crop.top + MIN_SIZE, mBitmap.getHeight());
					}
				}
				invalidate();
			}
			return true;
		}

		private static int clamp(int value, int min, int max) {
			return Math.max(min, Math.min(value, max));
		}

		/** Outside the rectangle the picture is dimmed; the rectangle has a white border. */
		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			RectF r = new RectF(crop);
			getImageMatrix().mapRect(r);
			canvas.save();
			canvas.clipOutRect(r);
			canvas.drawColor(0x99000000);
			canvas.restore();
			canvas.drawRect(r, mPaint);
		}
	}
}
