package bramevia.love_photo.frames_animation_live.wallpaper;

import android.app.Activity;

/**
 * Crop screen for the picture at extra "image-path".
 */
public class CropImage extends Activity {
}
