package bramevia.love_photo.frames_animation_live.wallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Looper;
import android.os.Message;
import android.service.wallpaper.WallpaperService;
import android.view.Surface;

import com.android.internal.os.HandlerCaller;
import com.android.internal.view.BaseSurfaceHolder;

import org.robolectric.util.ReflectionHelpers;

/**
 * The wallpaper host's part, which the system plays on a device: gives an engine a surface that
 * draws into a bitmap, then creates, sizes and shows the engine as the system does.
 */
public final class WallpaperHost {

	private WallpaperHost() {
	}

	public static Bitmap attach(WallpaperService.Engine engine, int width, int height) {
		final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		BaseSurfaceHolder holder = (BaseSurfaceHolder) engine.getSurfaceHolder();
		holder.mSurface = new Surface() {
			@Override
			public Canvas lockCanvas(Rect inOutDirty) {
				return new Canvas(bitmap);
			}

			@Override
			public void unlockCanvasAndPost(Canvas canvas) {
			}

			@Override
			public boolean isValid() {
				return true;
			}
		};
		holder.setSurfaceFrameSize(width, height);
		ReflectionHelpers.setField(engine, "mDrawingAllowed", true);
		// The engine's requests to resize or reformat its surface go nowhere: the surface is the bitmap.
		ReflectionHelpers.setField(engine, "mCaller", new HandlerCaller(null, Looper.getMainLooper(),
				new HandlerCaller.Callback() {
					@Override
					public void executeMessage(Message msg) {
					}
				}, true));
		engine.onCreate(holder);
		engine.onSurfaceCreated(holder);
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, width, height);
		engine.onVisibilityChanged(true);
		return bitmap;
	}
}
