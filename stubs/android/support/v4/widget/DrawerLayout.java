// Stand-in for the support library's DrawerLayout: a FrameLayout whose drawer child is shown over
// the content while open and hidden while closed.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

	public DrawerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void openDrawer(View drawerView) {
		drawerView.setVisibility(View.VISIBLE);
		drawerView.bringToFront();
	}

	public void closeDrawer(View drawerView) {
		drawerView.setVisibility(View.GONE);
	}

	public boolean isDrawerOpen(View drawerView) {
		return drawerView.getVisibility() == View.VISIBLE;
	}
}
