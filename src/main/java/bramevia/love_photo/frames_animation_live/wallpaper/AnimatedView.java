package bramevia.love_photo.frames_animation_live.wallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Editor preview: draws ball moving and bouncing inside the view. Until a frame button sets ball,
 * the placeholder photo slectpic moves in its place.
 */
public class AnimatedView extends ImageView {

	public static Bitmap ball;

	int x, y, xVelocity = 6, yVelocity = 4;
	private Bitmap placeholder;

	public AnimatedView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	Bitmap ball() {
		return ball;
	}

	/**
	 * Each frame moves the ball one step; on reaching an edge it is put back inside and turns
	 * round. The next frame is asked for 30 ms later.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Bitmap b = ball();
		if (b == null) {
			if (placeholder == null) {
				placeholder = BitmapFactory.decodeResource(getResources(), R.drawable.slectpic);
			}
			b = placeholder;
		}
		x += xVelocity;
		y += yVelocity;
		if (x < 0 || x > getWidth() - b.getWidth()) {
			xVelocity = -xVelocity;
			x = Math.max(0, Math.min(x, getWidth() - b.getWidth()));
		}
		if (y < 0 || y > getHeight() - b.getHeight()) {
			yVelocity = -yVelocity;
			y = Math.max(0, Math.min(y, getHeight() - b.getHeight()));
		}
		canvas.drawBitmap(b, x, y, null);
		postInvalidateDelayed(30);
	}
}
