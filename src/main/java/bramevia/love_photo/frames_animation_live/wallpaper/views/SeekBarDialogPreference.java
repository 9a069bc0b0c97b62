package bramevia.love_photo.frames_animation_live.wallpaper.views;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;

/**
 * Dialog preference with a seek bar that stores an int under its key.
 */
public class SeekBarDialogPreference extends DialogPreference {

	public SeekBarDialogPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
