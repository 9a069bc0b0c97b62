/*
 * Lets the user pick the fireworks wallpaper background by swiping a ViewPager of seven drawable
 * images, with a CirclePageIndicator bound to the same pager. The pager opens on the image whose
 * resource id matches the shared Constants.firewrk_bg, or on the first image when none matches.
 * Tapping an image stores its id in Constants.firewrk_bg and returns it as the "imageId" extra
 * with result code 2. Leaving with Back or the toolbar's up arrow also returns the image on screen
 * that way, but leaves Constants.firewrk_bg unchanged.
 */
package bramevia.love_photo.frames_animation_live.wallpaper.love_fireworks_lwp;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import bramevia.love_photo.frames_animation_live.wallpaper.Constants;
import bramevia.love_photo.frames_animation_live.wallpaper.R;

public class Firewrk_BackGroundSelection extends AppCompatActivity {

	CirclePageIndicator mIndicator;

	ViewPager viewPager;
	int selectedId;

	ImageView image;

	// adapter

	PagerAdapter adapter;

	/**
	 * Drawable resource ids of the selectable backgrounds in page order; page i shows flag[i], and
	 * the same array is handed to the adapter.
	 */
	int[] flag;

	/**
	 * Linear search for the saved background's id: a saved id equal to R.drawable.firewrk_3 gives
	 * page 2, and an id not in flag gives page 0.
	 */
	private int getCurrentItem() {

		for (int i = 0; i < flag.length; i++) {
			if (flag[i] == Constants.firewrk_bg)
				return i;
		}
		return 0;
	}

	private void setToolbar() {

		setContentView(R.layout.greetings_bgselection);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		// show home, home-as-up and title
		getSupportActionBar().setDisplayOptions(14);
		// SRC_ATOP keeps the arrow's shape but paints it in the filter color, so the up indicator
		// shows white.
		Drawable upArrow = getResources().getDrawable(R.drawable.ic_arrow_back_white_24dp);
		upArrow.setColorFilter(getResources().getColor(android.R.color.white), PorterDuff.Mode.SRC_ATOP);
		getSupportActionBar().setHomeAsUpIndicator(upArrow);

	}

	@Override
	public void onBackPressed() {
		// Reports the page currently on screen, not the last one tapped, so backing out still
		// hands the caller a background id.
		Intent returnIntent = new Intent();
		returnIntent.putExtra("imageId", flag[viewPager.getCurrentItem()]);
		setResult(2, returnIntent);
		finish();
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.greetings_bgselection);

		setTitle("Choose Backgrounds");
		setToolbar();

		// flag images in drawable folder
		flag = new int[] { R.drawable.firewrk_1, R.drawable.firewrk_2, R.drawable.firewrk_3, R.drawable.firewrk_4,
				R.drawable.firewrk_5, R.drawable.firewrk_6, R.drawable.firewrk_7 };

		viewPager = (ViewPager) findViewById(R.id.pager);
		adapter = new ViewPagerAdapter(Firewrk_BackGroundSelection.this, flag);
		viewPager.setAdapter(adapter);
		mIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
		mIndicator.setViewPager(viewPager);

		// Runs after setAdapter, because the pager has no pages to select before then.
		viewPager.setCurrentItem(getCurrentItem());
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The up arrow takes the same path as the Back key, so both return the current image.
		case android.R.id.home:
			onBackPressed();
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Builds one page view per image on demand and returns that view as its key object, so
	 * isViewFromObject can match pages by identity.
	 */
	public class ViewPagerAdapter extends PagerAdapter {
		Context context;
		int[] flag;
		LayoutInflater inflater;

		public ViewPagerAdapter(Context context, int[] imageflag) {
			this.context = context;
			this.flag = imageflag;

			// This swipe hint appears each time an adapter is built, which is once per onCreate.
			Toast toast2 = Toast.makeText(getApplicationContext(), "To change Backgrounds swipe horizontally",
					Toast.LENGTH_SHORT);
			View view2 = toast2.getView();

			// A text toast has no view to style when targetSdkVersion is 30 or more.
			if (view2 != null) {
			view2.setPadding(30, 30, 30, 30);

			view2.setBackgroundResource(R.drawable.custom_toast);
			}
			toast2.show();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The root of viewpager_itembg must be a RelativeLayout; any other root type throws
			// ClassCastException here and in isViewFromObject.
			container.removeView((RelativeLayout) object);
		}

		@Override
		public int getCount() {
			return flag.length;
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {

			// Declare Variables

			ImageView imgflag;

			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View itemView = inflater.inflate(R.layout.viewpager_itembg, container, false);

			// Locate the ImageView in viewpager_itembg.xml
			imgflag = (ImageView) itemView.findViewById(R.id.flag);
			// Capture position and set to the ImageView
			imgflag.setImageResource(flag[position]);
			imgflag.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// position is final, so each listener keeps the page it was made for; tapping
					// position 4 stores flag[4], which is R.drawable.firewrk_5.
					Constants.firewrk_bg = flag[position];

					Intent returnIntent = new Intent();
					returnIntent.putExtra("imageId", flag[position]);
					selectedId = arg0.getId();
					setResult(2, returnIntent);
					finish();

					String st = "st";
					// Picks the English ordinal suffix for the 1-based number: 0 gives "1st", 1
					// "2nd", 2 "3rd", 3 to 6 "th", so position 2 shows "3rd Background  Selected
					// ".
					switch (position) {
					case 0:
						st = "st";
						break;
					case 1:
						st = "nd";
						break;
					case 2:
						st = "rd";
						break;
					case 3:
						st = "th";
						break;
					case 4:
						st = "th";
						break;
					case 5:
						st = "th";
						break;
					case 6:
						st = "th";
						break;
					}

					Toast toast2 = Toast.makeText(getApplicationContext(), (position + 1) + st + " Background  Selected ",
							Toast.LENGTH_SHORT);
					View view2 = toast2.getView();

					if (view2 != null) {
					view2.setPadding(30, 30, 30, 30);

					view2.setBackgroundResource(R.drawable.custom_toast);
					}
					toast2.show();

				}
			});
			// Add viewpager_itembg.xml to ViewPager
			container.addView(itemView);
			return itemView;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == ((RelativeLayout) object);
		}
	}

}
