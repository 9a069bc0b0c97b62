/*
 * Robolectric tests of the leaf settings screen. click finds a preference's row in the list
 * adapter by identity, clicks it and idles the main looper. The tests check the heart checkbox
 * removing and restoring its two dependent rows, the share rows opening store pages or showing a
 * toast when nothing can open them, the back button finishing the screen, and the seek-bar and
 * list dialogs storing their choices.
 */
package bramevia.love_photo.frames_animation_live.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LeafSettingsTest {

	/**
	 * JUnit makes a new instance for each test, so each test gets a freshly set-up activity.
	 */
	private final LeafSettingsActivity activity = Robolectric.buildActivity(LeafSettingsActivity.class).setup().get();

	private void click(String key) {
		ListView list = activity.getListView();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// A key with no row matches nothing, so click then only idles.
			if (list.getAdapter().getItem(i) == activity.findPreference(key)) {
				list.performItemClick(null, i, 0);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void heartRowsFollowTheCheckboxShareRowsOpenStorePagesAndBackCloses() {
		click("symbolheart");
		assertNull(activity.findPreference("Heart_direction"));
		assertNull(activity.findPreference("bubblenumber"));
		click("symbolheart");
		assertNotNull(activity.findPreference("Heart_direction"));
		assertNotNull(activity.findPreference("bubblenumber"));

		click("share_the_app1");
		assertEquals("market://details?id=s.hd_live_wallpaper.photo_frame_animation_live_wallpaper",
				shadowOf(activity).getNextStartedActivity().getDataString());
		click("share_the_app2");
		assertEquals("market://details?id=s.hd_live_wallpaper.day_night_auto_change_live_wallpaper_2015",
				shadowOf(activity).getNextStartedActivity().getDataString());
		// From here startActivity throws when no activity resolves the intent, which makes the
		// screen fall back to its toast.
		shadowOf(activity.getApplication()).checkActivities(true);
		click("share_the_app1");
		assertEquals("No app can open this page", ShadowToast.getTextOfLatestToast());

		activity.findViewById(R.id.backpress).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void dialogsShowHeartImagesAndStoreTheChoices() {
		click("bubblenumber");
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((SeekBar) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0)).setProgress(30);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The default 15 would only come back if nothing had been stored.
		assertEquals(30, activity.getPreferenceManager().getSharedPreferences().getInt("bubblenumber", 15));

		click("Heart_direction");
		ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		for (int i = 0; i < 2; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(i == 0 ? R.drawable.heart_fall : R.drawable.heart_flip,
					shadowOf(((ImageView) row.findViewById(R.id.image)).getDrawable()).getCreatedFromResId());
		}
		list.performItemClick(null, 1, 1);
		shadowOf(Looper.getMainLooper()).idle();
		// Choosing row 1 stores "2"; the default "1" would only come back if nothing had been
		// stored.
		assertEquals("2", activity.getPreferenceManager().getSharedPreferences().getString("Heart_direction", "1"));
	}
}
