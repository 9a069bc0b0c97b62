// Stand-in for the support library's ViewPager: shows one page of its adapter at a time, the
// whole view wide, and changes page on a horizontal swipe. OnPageChangeListener is its
// page-change listener.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class ViewPager extends ViewGroup {

	public interface OnPageChangeListener {
		void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

		void onPageSelected(int position);

		void onPageScrollStateChanged(int state);
	}

	private PagerAdapter adapter;
	private Object[] pages = new Object[0];
	private int current;
	private OnPageChangeListener listener;
	private float downX;
	private final int touchSlop;

	public ViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	/**
	 * This stub creates every page as soon as the adapter is set. The support ViewPager creates
	 * only the current page and its neighbours within its offscreen page limit.
	 */
	public void setAdapter(PagerAdapter newAdapter) {
		for (int i = 0; i < pages.length; i++) {
			adapter.destroyItem(this, i, pages[i]);
		}
		adapter = newAdapter;
		current = 0;
		pages = new Object[adapter.getCount()];
		for (int i = 0; i < pages.length; i++) {
			pages[i] = adapter.instantiateItem(this, i);
		}
		requestLayout();
	}

	public PagerAdapter getAdapter() {
		return adapter;
	}

	public int getCurrentItem() {
		return current;
	}

	/**
	 * This stub jumps straight to the page and never calls onPageScrolled or
	 * onPageScrollStateChanged. The support ViewPager scrolls to the new page and reports those
	 * callbacks as it goes.
	 */
	public void setCurrentItem(int item) {
		item = Math.max(0, Math.min(item, pages.length - 1));
		if (item != current) {
			current = item;
			requestLayout();
			if (listener != null) {
				listener.onPageSelected(item);
			}
		}
	}

	public void setOnPageChangeListener(OnPageChangeListener pageListener) {
		listener = pageListener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
		int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(width, height);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			for (int page = 0; page < pages.length; page++) {
				if (adapter.isViewFromObject(child, pages[page])) {
					int left = (page - current) * width;
					child.layout(left, 0, left + width, b - t);
				}
			}
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
		}
		return event.getAction() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > touchSlop;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			float dx = event.getX() - downX;
			if (Math.abs(dx) > getWidth() / 4f) {
				setCurrentItem(current + (dx < 0 ? 1 : -1));
			}
		}
		return true;
	}
}
