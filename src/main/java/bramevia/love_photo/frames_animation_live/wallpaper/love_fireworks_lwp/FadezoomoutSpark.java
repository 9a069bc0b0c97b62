package bramevia.love_photo.frames_animation_live.wallpaper.love_fireworks_lwp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A sparkle at a random place in the canvas that zooms and fades out, then is completed.
 */
public class FadezoomoutSpark {

	public FadezoomoutSpark(Bitmap bitmap, int canvasHeight, int canvasWidth) {
	}

	public void updateSpark() {
	}

	public void drawLeaf(Canvas canvas, Paint paint) {
	}

	public boolean isCompleted() {
		return true;
	}
}
