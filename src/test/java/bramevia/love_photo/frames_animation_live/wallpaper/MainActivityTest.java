/*
 * Drives MainActivity1 under Robolectric through its toolbar, navigation drawer list, options
 * menu, back button and home-page buttons. It checks each action by the intent the activity
 * starts, the dialog or toast it shows, or whether it finishes. Started intents are read, and used
 * up, through shadowOf(activity).getNextStartedActivity(). Results from ExitAddsActivity and the
 * background picker are fed back with receiveResult. Page state lives in the static
 * LunchSettings.currentPage, which the back button and home buttons both read and write.
 */
package bramevia.love_photo.frames_animation_live.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toolbar;

import bramevia.love_photo.frames_animation_live.wallpaper.exit_adds.ExitAddsActivity;
import bramevia.love_photo.frames_animation_live.wallpaper.love_fireworks_lwp.Firewrk_BackGroundSelection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity1 activity;

	/**
	 * The static page is set to home before the activity is built, because the back button's
	 * behaviour depends on its value.
	 */
	@Before
	public void start() {
		LunchSettings.currentPage = 0;
		activity = Robolectric.buildActivity(MainActivity1.class).setup().get();
		// Runs tasks the activity posted during setup, such as the fragment transaction for the
		// home page.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private View drawer() {
		return activity.findViewById(R.id.fragment_navigation_drawer);
	}

	/**
	 * performItemClick needs the row's child view, so the list must be laid out first. The result
	 * is null when the item starts no activity, for example when it opens a dialog.
	 */
	private Intent drawerItem(int position) {
		ListView list = (ListView) drawer();
		list.performItemClick(list.getChildAt(position), position, position);
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * Share actions wrap their intent in a chooser. This checks the wrapper and returns the intent
	 * inside it.
	 */
	private static Intent chosen(Intent chooser) {
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	@Test
	public void startShowsToolbarHomeAndClosedDrawerThatTheToolbarButtonOpens() {
		assertEquals("Home", activity.getActionBar().getTitle());
		assertTrue(activity.getFragmentManager().findFragmentById(R.id.container_body) instanceof LunchSettings);
		assertEquals(View.GONE, drawer().getVisibility());
		Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
		View navigation = null;
		// Scans the toolbar's children until the first ImageButton, which is taken as the
		// navigation button. The loop has no other stop.
		for (int i = 0; navigation == null; i++) {
			if (toolbar.getChildAt(i) instanceof ImageButton) {
				navigation = toolbar.getChildAt(i);
			}
		}
		navigation.performClick();
		// Drawer state shows only as visibility: VISIBLE when open and GONE when closed.
		assertEquals(View.VISIBLE, drawer().getVisibility());
		navigation.performClick();
		assertEquals(View.GONE, drawer().getVisibility());
	}

	@Test
	public void drawerItemsOpenPagesDialogShareAndExit() {
		// Shows the drawer and lays it out 260 px wide by 2000 px high so the ListView creates a
		// child view for each of its 12 rows, positions 0 to 11.
		activity.findViewById(R.id.fragment_navigation_drawer).setVisibility(View.VISIBLE);
		((ListView) drawer()).measure(0, 0);
		((ListView) drawer()).layout(0, 0, 260, 2000);
		assertEquals(12, ((ListView) drawer()).getAdapter().getCount());

		assertEquals("market://details?id=bramevia.love_photo.frames_animation_live.wallpaper",
				drawerItem(1).getDataString());
		// Picking an item also closes the drawer.
		assertEquals(View.GONE, drawer().getVisibility());
		assertEquals("https://www.facebook.com/ExamplePage", drawerItem(2).getDataString());

		// Item 3 starts nothing and instead shows a dialog, which its OK button dismisses.
		assertNull(drawerItem(3));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.dialogButtonOK).performClick();
		assertFalse(dialog.isShowing());

		Intent share = chosen(drawerItem(4));
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(activity.getString(R.string.share_text_prefix)));
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("wallpaper: https://"));
		assertEquals("market://search?q=pub:BrameVia&hl=en", drawerItem(5).getDataString());
		assertNull(drawerItem(6));
		assertEquals("market://details?id=bramevia.live_wallpaper.photo_on_clock", drawerItem(10).getDataString());
		// With activity checking on, Robolectric throws ActivityNotFoundException for intents no
		// app resolves. The activity then shows the toast below instead of starting anything, so
		// null is returned. Checking is turned off again for the later items.
		shadowOf(activity.getApplication()).checkActivities(true);
		assertNull(drawerItem(1));
		assertEquals("No app can open this page", ShadowToast.getTextOfLatestToast());
		shadowOf(activity.getApplication()).checkActivities(false);
		assertFalse(activity.isFinishing());
		// The last row, 11, finishes the activity.
		drawerItem(11);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void optionsMenuRateOpensTheStorePageAndShareShares() {
		Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
		// performIdentifierAction returns true only when the menu handled the item.
		assertTrue(menu.performIdentifierAction(R.id.rate, 0));
		assertEquals("market://details?id=bramevia.love_photo.frames_animation_live.wallpaper",
				shadowOf(activity).getNextStartedActivity().getDataString());
		assertTrue(menu.performIdentifierAction(R.id.share, 0));
		assertEquals(Intent.ACTION_SEND, chosen(shadowOf(activity).getNextStartedActivity()).getAction());
		shadowOf(activity.getApplication()).checkActivities(true);
		assertTrue(menu.performIdentifierAction(R.id.rate, 0));
		assertEquals("No app can open this page", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backResetsTheHomePageThenAsksAndYesCloses() {
		// From the back page, the first back press only resets the page to home and starts
		// nothing.
		LunchSettings.currentPage = LunchSettings.backPage;
		activity.onBackPressed();
		assertEquals(0, LunchSettings.currentPage);
		assertNull(shadowOf(activity).getNextStartedActivity());

		// From home, a back press asks before closing by starting ExitAddsActivity for a result.
		activity.onBackPressed();
		Intent ask = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(ExitAddsActivity.class.getName(), ask.getComponent().getClassName());

		ExitAddsActivity no = Robolectric.buildActivity(ExitAddsActivity.class, ask).setup().get();
		no.findViewById(R.id.no).performClick();
		assertTrue(no.isFinishing());
		// The "no" result leaves the main activity running, while RESULT_OK from "yes" makes it
		// finish.
		shadowOf(activity).receiveResult(ask, shadowOf(no).getResultCode(), null);
		assertFalse(activity.isFinishing());

		ExitAddsActivity yes = Robolectric.buildActivity(ExitAddsActivity.class, ask).setup().get();
		yes.findViewById(R.id.yes).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(yes).getResultCode());
		shadowOf(activity).receiveResult(ask, shadowOf(yes).getResultCode(), null);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void homeOpensEditorsPickerAndFireworksWallpaper() {
		activity.findViewById(R.id.two_photos).performClick();
		assertEquals(Photoanimation.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// Opening an editor records the back page, so the next back press returns home instead of
		// asking to exit.
		assertEquals(LunchSettings.backPage, LunchSettings.currentPage);
		activity.findViewById(R.id.single_photo).performClick();
		assertEquals(SinglePhotoanimation.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		Intent set = null;
		activity.findViewById(R.id.fireworks_set).performClick();
		set = shadowOf(activity).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, set.getAction());
		assertEquals(new ComponentName(activity, Love_Fireworks_Service.class),
				set.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));

		// Stored value "4" selects firewrk_5 when the background button is pressed. On the way
		// back, a picked firewrk_4 with result code 2 is stored as "3", so the stored value is one
		// less than the drawable's number.
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("back_ground", "4").commit();
		activity.findViewById(R.id.fireworks_background).performClick();
		assertEquals(R.drawable.firewrk_5, Constants.firewrk_bg);
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Firewrk_BackGroundSelection.class.getName(), pick.getComponent().getClassName());
		shadowOf(activity).receiveResult(pick, 2, new Intent().putExtra("imageId", R.drawable.firewrk_4));
		assertEquals("3", PreferenceManager.getDefaultSharedPreferences(activity).getString("back_ground", null));
		assertEquals(R.drawable.firewrk_4, Constants.firewrk_bg);
	}
}
