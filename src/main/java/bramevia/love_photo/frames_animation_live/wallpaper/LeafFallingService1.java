/*
 * Single-photo variant: one photo under one frame number from the single-photo editor, bounced
 * over its background or, until one is picked, over f3.
 */
package bramevia.love_photo.frames_animation_live.wallpaper;

import android.graphics.Bitmap;

/**
 * Single-photo live wallpaper.
 */
public class LeafFallingService1 extends LeafFallingService {

	@Override
	Bitmap[] pictures() {
		return new Bitmap[] { SinglePhotoanimation.bitmap, SinglePhotoanimation.singlephtBitmap };
	}

	@Override
	int[] frames() {
		return new int[] { SinglePhotoanimation.click };
	}

	@Override
	int firstBackground() {
		return R.drawable.f3;
	}
}
