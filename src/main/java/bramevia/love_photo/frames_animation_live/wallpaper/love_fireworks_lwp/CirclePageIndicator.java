package bramevia.love_photo.frames_animation_live.wallpaper.love_fireworks_lwp;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * One circle a page, the current one filled.
 */
public class CirclePageIndicator extends View implements PageIndicator {

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setViewPager(ViewPager view) {
	}

	public void setViewPager(ViewPager view, int initialPosition) {
	}

	public void setCurrentItem(int item) {
	}

	public void setOnPageChangeListener(ViewPager.f listener) {
	}

	public void notifyDataSetChanged() {
	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	public void onPageSelected(int position) {
	}

	public void onPageScrollStateChanged(int state) {
	}
}
