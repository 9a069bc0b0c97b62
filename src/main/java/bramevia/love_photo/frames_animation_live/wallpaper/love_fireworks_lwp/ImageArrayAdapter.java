/*
 * Supplies the rows of an image list dialog. Each row shows the image at its position beside the
 * matching entry text, and only the row at the given index is checked.
 */
package bramevia.love_photo.frames_animation_live.wallpaper.love_fireworks_lwp;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import bramevia.love_photo.frames_animation_live.wallpaper.R;

public class ImageArrayAdapter extends ArrayAdapter<CharSequence> {
	/**
	 * Position of the row shown checked; -1 or any value outside the list checks no row.
	 */
	private int index = 0;
	private int[] resourceIds = null;

	public ImageArrayAdapter(Context context, int resource, CharSequence[] objects, int[] resourceIds, int index) {
		super(context, resource, objects);

		this.index = index;
		this.resourceIds = resourceIds;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The context must be an Activity because its layout inflater is used. A fresh row is
		// inflated on each call, so no earlier check state carries over.
		Activity activity = (Activity) this.getContext();
		View customView = activity.getLayoutInflater().inflate(R.layout.listitem, parent, false);
		customView.setBackgroundResource(R.color.LightBlack);

		ImageView imageView = (ImageView) customView.findViewById(R.id.image);
		imageView.setImageResource(this.resourceIds[position]);

		CheckedTextView check = (CheckedTextView) customView.findViewById(R.id.check);
		check.setTextColor(Color.WHITE);
		check.setText(this.getItem(position));

		if (position == this.index)
			check.setChecked(true);

		return customView;
	}
}
