/*
 * Each button starts a screen through open, which first sets currentPage to backPage. The
 * fireworks picker is started for a result. Before it opens, Constants.firewrk_bg is set from the
 * stored back_ground index; on return, the chosen drawable id is mapped back to its index and
 * stored. The fireworks wallpaper button asks the system to preview Love_Fireworks_Service.
 */
package bramevia.love_photo.frames_animation_live.wallpaper;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import bramevia.love_photo.frames_animation_live.wallpaper.love_fireworks_lwp.Firewrk_BackGroundSelection;

/**
 * Home screen: opens the two editors and the fireworks background picker, and hands the fireworks
 * wallpaper to the live-wallpaper chooser. currentPage becomes backPage whenever it opens a
 * screen, so MainActivity1's next back press only resets it.
 */
public class LunchSettings extends Fragment {

	public static int currentPage = 0, backPage = 1;

	private static final int PICK_BACKGROUND = 2;

	/**
	 * Position in this array is the back_ground value, so a stored value must lie in 0 to 6. The
	 * default "1" picks firewrk_2, the same value Constants.firewrk_bg starts with.
	 */
	private static final int[] BACKGROUNDS = { R.drawable.firewrk_1, R.drawable.firewrk_2,
			R.drawable.firewrk_3, R.drawable.firewrk_4, R.drawable.firewrk_5,
			R.drawable.firewrk_6, R.drawable.firewrk_7 };

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_home, container, false);
		view.findViewById(R.id.two_photos).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				open(new Intent(getActivity(), Photoanimation.class), -1);
			}
		});
		view.findViewById(R.id.single_photo).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				open(new Intent(getActivity(), SinglePhotoanimation.class), -1);
			}
		});
		view.findViewById(R.id.fireworks_background).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Constants.firewrk_bg = BACKGROUNDS[Integer.parseInt(PreferenceManager
						.getDefaultSharedPreferences(getActivity()).getString("back_ground", "1"))];
				open(new Intent(getActivity(), Firewrk_BackGroundSelection.class), PICK_BACKGROUND);
			}
		});
		view.findViewById(R.id.fireworks_set).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
				intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
						new ComponentName(Love_Fireworks_Service.class.getPackage().getName(),
								Love_Fireworks_Service.class.getCanonicalName()));
				open(intent, -1);
			}
		});
		return view;
	}

	private void open(Intent intent, int requestCode) {
		currentPage = backPage;
		// A request code of -1 starts the screen without a result coming back, so only the picker
		// reaches onActivityResult.
		startActivityForResult(intent, requestCode);
	}

	/**
	 * The picker returns the chosen drawable; its page index becomes the back_ground preference
	 * that Love_Fireworks_Service draws.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == PICK_BACKGROUND && data != null) {
			// The result code is not checked. A missing imageId falls back to the current
			// background, which is then stored again.
			int imageId = data.getIntExtra("imageId", Constants.firewrk_bg);
			for (int i = 0; i < BACKGROUNDS.length; i++) {
				// An id outside BACKGROUNDS matches nothing and changes neither the constant nor
				// the preference.
				if (BACKGROUNDS[i] == imageId) {
					Constants.firewrk_bg = imageId;
					// The index is stored as a string because the click handler reads back_ground
					// with getString and parses it; for example, firewrk_4 is stored as "3".
					PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
							.putString("back_ground", String.valueOf(i)).commit();
				}
			}
		}
	}
}
