package bramevia.love_photo.frames_animation_live.wallpaper;

/**
 * Values shared between the screens.
 */
public class Constants {

	/**
	 * Drawable id of the chosen fireworks background; it starts on the back_ground default "1".
	 */
	public static int firewrk_bg = R.drawable.firewrk_2;
}
