package bramevia.love_photo.frames_animation_live.wallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

/**
 * Editor preview: draws ball moving and bouncing inside the view, as AnimatedView does with its
 * own ball, on another course.
 */
public class AnimatedView111 extends AnimatedView {

	public static Bitmap ball;

	public AnimatedView111(Context context, AttributeSet attrs) {
		super(context, attrs);
		xVelocity = 4;
		yVelocity = 7;
	}

	@Override
	Bitmap ball() {
		return ball;
	}
}
