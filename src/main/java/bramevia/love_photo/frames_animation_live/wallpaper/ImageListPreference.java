package bramevia.love_photo.frames_animation_live.wallpaper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.preference.ListPreference;
import android.util.AttributeSet;

import bramevia.love_photo.frames_animation_live.wallpaper.love_fireworks_lwp.ImageArrayAdapter;

/**
 * List preference whose dialog rows show an image beside each entry, taking the image ids from a
 * string array named in the styled attributes.
 */
public class ImageListPreference extends ListPreference {

	private int[] resourceIds = null;

	public ImageListPreference(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Get the image resources from an array referenced in the styled attributes
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageListPreference);
		// Reads the attribute at position getIndexCount() - 1 as the string-array reference; with
		// a single attribute set, that is position 0.
		String[] imageResources = context.getResources().getStringArray( typedArray.getResourceId(typedArray.getIndexCount() - 1, -1));
		resourceIds = new int[imageResources.length];
		for ( int i =0 ; i < imageResources.length ; i++ ) {
			// Keeps the text between the first '/' and the last '.', e.g. "res/drawable/heart.png"
			// gives "drawable/heart". An entry without a '.' makes substring throw.
			String resourceName = imageResources[i].substring(imageResources[i].indexOf('/') + 1, imageResources[i].lastIndexOf('.'));
			// With a null type the name must carry its "type/" prefix; an unknown name yields 0.
			resourceIds[i] = context.getResources().getIdentifier(resourceName, null, context.getPackageName());
		}
		typedArray.recycle();

	}

	@Override
	protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
		// use a custom array adapter to fill the list
		SharedPreferences prefs = this.getSharedPreferences();
		// Falls back to "1" when the key is unset; findIndexOfValue gives -1 if the stored value
		// is not among the entry values.
		int selected = findIndexOfValue(prefs.getString(getKey(), "1"));
		ImageArrayAdapter adapter = new ImageArrayAdapter(getContext(), R.layout.single_list_item, getEntries(), resourceIds,selected);
		builder.setAdapter(adapter, this);
		super.onPrepareDialogBuilder(builder);
	}

}
