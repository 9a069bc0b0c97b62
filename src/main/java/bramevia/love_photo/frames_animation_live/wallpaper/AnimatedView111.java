package bramevia.love_photo.frames_animation_live.wallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Editor preview: draws ball moving and bouncing inside the view.
 */
public class AnimatedView111 extends ImageView {

	public static Bitmap ball;

	public AnimatedView111(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
