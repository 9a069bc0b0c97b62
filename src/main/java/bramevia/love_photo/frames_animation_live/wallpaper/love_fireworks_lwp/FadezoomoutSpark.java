package bramevia.love_photo.frames_animation_live.wallpaper.love_fireworks_lwp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.Random;

/**
 * A sparkle at a random place in the canvas that zooms and fades out, then is completed.
 */
public class FadezoomoutSpark {
	private Bitmap bitmap;
	private int x, y;
	private float scale = 0.2f;
	private int alpha = 255;
	private RectF rect = new RectF();

	public FadezoomoutSpark(Bitmap bitmap, int canvasHeight, int canvasWidth) {
		this.bitmap = bitmap;
		Random rand = new Random();
		x = rand.nextInt(canvasWidth);
		y = rand.nextInt(canvasHeight);
	}

	/**
	 * Grows by a hundredth of the bitmap and fades by 1 a frame: 255 frames from 0.2 times the
	 * bitmap size to 2.75 times, then completed.
	 */
	public void updateSpark() {
		scale += 0.01f;
		alpha -= 1;
	}

	public void drawLeaf(Canvas canvas, Paint paint) {
		float half = bitmap.getWidth() * scale / 2;
		rect.set(x - half, y - half, x + half, y + half);
		paint.setAlpha(alpha);
		canvas.drawBitmap(bitmap, null, rect, paint);
	}

	public boolean isCompleted() {
		return alpha <= 0;
	}
}
