/*
 * Draws one circle per page of a ViewPager, filling the current one and outlining the rest, and
 * passes pager events on to an optional listener. setViewPager must come before drawing or
 * setCurrentItem, since both use the pager.
 */
package bramevia.love_photo.frames_animation_live.wallpaper.love_fireworks_lwp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * One circle a page, the current one filled.
 */
public class CirclePageIndicator extends View implements PageIndicator {
	private ViewPager viewPager;
	private ViewPager.OnPageChangeListener listener;
	private int current;
	private Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		fill.setColor(0xFFFFFFFF);
		stroke.setColor(0xFFFFFFFF);
		stroke.setStyle(Paint.Style.STROKE);
		stroke.setStrokeWidth(2);
	}

	public void setViewPager(ViewPager view) {
		viewPager = view;
		// Takes the pager's single page-change listener slot. Any other party hears pager events
		// only through setOnPageChangeListener, which this class forwards to.
		viewPager.setOnPageChangeListener(this);
		current = viewPager.getCurrentItem();
		invalidate();
	}

	public void setViewPager(ViewPager view, int initialPosition) {
		setViewPager(view);
		setCurrentItem(initialPosition);
	}

	// The pager calls onPageSelected, which moves the filled circle.
	public void setCurrentItem(int item) {
		viewPager.setCurrentItem(item);
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.listener = listener;
	}

	public void notifyDataSetChanged() {
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The count is read on every draw, so a change in page count shows on the next invalidate,
		// as notifyDataSetChanged requests.
		int count = viewPager.getAdapter().getCount();
		float radius = getHeight() / 6f;
		// Centres count circles spaced three radii apart. At 480x48 with 7 pages, the radius is 8,
		// the first centre is 168 and the last is 312.
		float left = (getWidth() - (count * 3 - 1) * radius) / 2 + radius;
		for (int i = 0; i < count; i++) {
			canvas.drawCircle(left + i * 3 * radius, getHeight() / 2f, radius, i == current ? fill : stroke);
		}
	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (listener != null) {
			listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	public void onPageSelected(int position) {
		// Only a selection moves the filled circle; scrolling alone redraws nothing.
		current = position;
		invalidate();
		if (listener != null) {
			listener.onPageSelected(position);
		}
	}

	public void onPageScrollStateChanged(int state) {
		if (listener != null) {
			listener.onPageScrollStateChanged(state);
		}
	}
}
