/*
 * Fills a ListView with the nav_drawer_labels strings and ties it to a DrawerLayout. setUp and
 * setDrawerListener must both run before a label is tapped, because the click handler uses the
 * drawer, container view and listener that those calls store. setUp also starts the drawer closed
 * and makes the toolbar's navigation button toggle it.
 */
package bramevia.love_photo.frames_animation_live.wallpaper;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The drawer's list of labels. The toolbar's navigation button opens and closes it; a tap on a
 * label tells the listener its position and closes the drawer.
 */
public class FragmentDrawer extends Fragment {

	/**
	 * The view found by fragment id in setUp; it is the drawer that closeDrawer, openDrawer and
	 * isDrawerOpen act on.
	 */
	private View containerView;
	private DrawerLayout mDrawerLayout;
	private FragmentDrawerListener drawerListener;

	public interface FragmentDrawerListener {
		public void onDrawerItemSelected(View view, int position);
	}

	public void setDrawerListener(FragmentDrawerListener listener) {
		this.drawerListener = listener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		ListView list = (ListView) inflater.inflate(
				R.layout.fragment_navigation_drawer, container, false);
		list.setAdapter(new ArrayAdapter<String>(getActivity(),
				android.R.layout.simple_list_item_1, getResources()
						.getStringArray(R.array.nav_drawer_labels)));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				drawerListener.onDrawerItemSelected(view, position);
				// Closing here means each pick hides the drawer, whatever the listener does.
				mDrawerLayout.closeDrawer(containerView);
			}
		});
		return list;
	}

	public void setUp(int fragmentId, DrawerLayout drawerLayout,
			Toolbar toolbar) {
		containerView = getActivity().findViewById(fragmentId);
		mDrawerLayout = drawerLayout;
		mDrawerLayout.closeDrawer(containerView);
		toolbar.setNavigationIcon(R.drawable.ic_menu);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This is checked on each click, so a drawer that was opened by a swipe is closed
				// by the button rather than reopened.
				if (mDrawerLayout.isDrawerOpen(containerView)) {
					mDrawerLayout.closeDrawer(containerView);
				} else {
					mDrawerLayout.openDrawer(containerView);
				}
			}
		});
	}
}
