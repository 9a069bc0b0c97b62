/*
 * Provides a list preference whose dialog shows an image beside each entry. The constructor turns
 * a string array of file paths into drawable resource ids. The dialog builder then passes those
 * ids, the entries and the stored choice to ImageArrayAdapter.
 */
package bramevia.love_photo.frames_animation_live.wallpaper.love_fireworks_lwp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.preference.ListPreference;
import android.util.AttributeSet;
import android.widget.ListAdapter;

import bramevia.love_photo.frames_animation_live.wallpaper.R;

public class ImageListPreference extends ListPreference {
	private int[] resourceIds = null;

	public ImageListPreference(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.ImageListPreference);
		// Uses getIndexCount() - 1 as the attribute index; with one attribute set, this reads
		// index 0.
		int resId = arr.getResourceId(arr.getIndexCount() - 1, -1);
		String[] res = context.getResources().getStringArray(resId);

		this.resourceIds = new int[res.length];

		for (int i = 0; i < res.length; ++i) {
			// Keeps the text between the first '/' and the last '.', so "res/drawable/pic.png"
			// gives "drawable/pic". With a null type, getIdentifier reads the type from the name
			// and returns 0 when nothing matches.
			String imgName = res[i].substring(res[i].indexOf('/') + 1, res[i].lastIndexOf('.'));
			this.resourceIds[i] = context.getResources().getIdentifier(imgName, null, context.getPackageName());
		}

		arr.recycle();
	}

	@Override
	protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
		// When nothing is stored, "1" is looked up. A value not among the entry values gives index
		// -1, so no row is checked.
		String value = this.getSharedPreferences().getString(this.getKey(), "1");
		int index = this.findIndexOfValue(value);

		ListAdapter adapter = new ImageArrayAdapter(this.getContext(), R.layout.listitem, this.getEntries(),
				this.resourceIds, index);

		builder.setAdapter(adapter, this);

		super.onPrepareDialogBuilder(builder);
	}
}
