/*
 * Robolectric tests of the fireworks settings screen. tap finds a preference's row in the screen's
 * root adapter and clicks it, and choose clicks a row of the most recent AlertDialog's list; both
 * idle the main looper so listeners and dialogs have finished before the asserts. The tests check
 * that the sparks and static-sparkles switches remove and restore their dependent rows, and that
 * list choices update both the summary and the stored value.
 */
package bramevia.love_photo.frames_animation_live.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import bramevia.love_photo.frames_animation_live.wallpaper.love_fireworks_lwp.Love_Fireworks_SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FireworksSettingsTest {

	/**
	 * JUnit makes a new instance for each test, so each test gets a freshly set-up activity.
	 */
	private final Love_Fireworks_SettingActivity activity = Robolectric.buildActivity(Love_Fireworks_SettingActivity.class)
			.setup().get();

	private void tap(String key) {
		ListAdapter rows = activity.getPreferenceScreen().getRootAdapter();
		for (int i = 0; i < rows.getCount(); i++) {
			// Rows are matched by identity; a key that is absent matches no row and the tap only
			// idles the looper.
			if (rows.getItem(i) == activity.findPreference(key)) {
				activity.getListView().performItemClick(null, i, i);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	private ListView choices() {
		return ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
	}

	private void choose(int row) {
		choices().performItemClick(null, row, row);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void sparksAndSparklesSwitchesShowAndHideTheirRows() {
		tap("sparks");
		assertNull(activity.findPreference("sparktype"));
		tap("staticsparksonoff");
		assertNull(activity.findPreference("static_drop_selection"));
		assertNull(activity.findPreference("staticdrop_number"));
		tap("sparks");
		tap("staticsparksonoff");
		assertNotNull(activity.findPreference("sparktype"));
		assertNotNull(activity.findPreference("static_drop_selection"));
		assertNotNull(activity.findPreference("staticdrop_number"));
	}

	@Test
	public void listRowsShowTheChosenEntry() {
		tap("sparktype");
		// Row 3's view must carry an image before it is chosen.
		assertNotNull(((ImageView) choices().getAdapter().getView(3, null, choices()).findViewById(R.id.image)).getDrawable());
		choose(3);
		assertEquals("Type 3", activity.findPreference("sparktype").getSummary());
		tap("back_ground");
		choose(4);
		assertEquals("Background 5", activity.findPreference("back_ground").getSummary());
		// Row 4 is stored as "4" while its summary shows the entry label "Background 5".
		assertEquals("4", PreferenceManager.getDefaultSharedPreferences(activity).getString("back_ground", null));
	}
}
