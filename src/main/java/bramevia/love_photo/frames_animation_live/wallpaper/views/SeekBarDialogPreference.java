/*
 * Shows a seek bar from 0 to 50, starting at the stored value or at 15 when none is stored. It
 * stores the bar's position only when the dialog closes with the positive button.
 */
package bramevia.love_photo.frames_animation_live.wallpaper.views;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

/**
 * Dialog preference with a seek bar that stores an int under its key.
 */
public class SeekBarDialogPreference extends DialogPreference {

	private SeekBar seekBar;

	public SeekBarDialogPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected View onCreateDialogView() {
		seekBar = new SeekBar(getContext());
		seekBar.setMax(50);
		seekBar.setProgress(getPersistedInt(15));
		return seekBar;
	}

	@Override
	protected void onDialogClosed(boolean positiveResult) {
		if (positiveResult) {
			persistInt(seekBar.getProgress());
		}
	}
}
