package bramevia.love_photo.frames_animation_live.wallpaper;

import android.service.wallpaper.WallpaperService;

/**
 * Two-photo live wallpaper.
 */
public class LeafFallingService extends WallpaperService {

	public static int heightOfCanvas, widthOfCanvas;

	@Override
	public Engine onCreateEngine() {
		return new Engine();
	}
}
