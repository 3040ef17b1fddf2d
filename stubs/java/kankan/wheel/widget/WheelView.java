// Stand-in for the android-wheel library's WheelView (not served by any registry here): a
// vertical column of the adapter's item views, 5 shown with the current one in the middle,
// rebuilt on every change. A vertical drag moves the current item by one per item height,
// wrapping at the ends when cyclic and stopping there otherwise.
package kankan.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import kankan.wheel.widget.adapters.WheelViewAdapter;

public class WheelView extends LinearLayout {

	private static final int VISIBLE_ITEMS = 5;

	private WheelViewAdapter adapter;
	private int currentItem;
	private boolean cyclic;
	private Drawable foreground;
	private GradientDrawable topShadow, bottomShadow;
	private float lastY;

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setViewAdapter(WheelViewAdapter adapter) {
		this.adapter = adapter;
		setCurrentItem(currentItem);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		int count = adapter == null ? 0 : adapter.getItemsCount();
		// With no adapter or no items the index is still stored here; android-wheel ignores the
		// call then.
		if (count > 0) {
			if (cyclic) {
				index = ((index % count) + count) % count;
			} else {
				// Clamped here, whereas android-wheel leaves the current item unchanged for an
				// out-of-range index on a non-cyclic wheel.
				index = Math.max(0, Math.min(count - 1, index));
			}
		}
		currentItem = index;
		rebuild();
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		setCurrentItem(currentItem);
	}

	public void setWheelForeground(int resource) {
		foreground = getContext().getDrawable(resource);
		invalidate();
	}

	public void setWheelBackground(int resource) {
		setBackgroundResource(resource);
	}

	public void setShadowColor(int start, int middle, int end) {
		int[] colors = new int[] { start, middle, end };
		topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
		bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
		invalidate();
	}

	private void rebuild() {
		removeAllViews();
		if (adapter == null || adapter.getItemsCount() == 0) return;
		int count = adapter.getItemsCount();
		for (int i = currentItem - VISIBLE_ITEMS / 2; i <= currentItem + VISIBLE_ITEMS / 2; i++) {
			int index = cyclic ? ((i % count) + count) % count : i;
			boolean empty = index < 0 || index >= count;
			View item = adapter.getItem(empty ? 0 : index, null, this);
			// Places before the first or after the last item keep their room but show nothing.
			if (empty) item.setVisibility(INVISIBLE);
			addView(item);
		}
	}

	private int itemHeight() {
		int h = getChildCount() > 0 ? getChildAt(0).getHeight() : 0;
		return h > 0 ? h : (int) (40 * getResources().getDisplayMetrics().density);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			getParent().requestDisallowInterceptTouchEvent(true);
			return true;
		case MotionEvent.ACTION_MOVE:
			// Dragging up brings the following items to the middle.
			int h = itemHeight();
			// Moves in whole item steps only, with no fling or smooth scrolling, unlike
			// android-wheel.
			int steps = (int) ((lastY - event.getY()) / h);
			if (steps != 0) {
				lastY -= steps * h;
				setCurrentItem(currentItem + steps);
			}
			return true;
		}
		return super.onTouchEvent(event);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (getChildCount() < VISIBLE_ITEMS) return;
		int h = getChildAt(0).getHeight();
		int middle = getChildAt(VISIBLE_ITEMS / 2).getTop();
		if (topShadow != null) {
			topShadow.setBounds(0, 0, getWidth(), middle);
			topShadow.draw(canvas);
			bottomShadow.setBounds(0, middle + h, getWidth(), getHeight());
			bottomShadow.draw(canvas);
		}
		if (foreground != null) {
			foreground.setBounds(0, middle, getWidth(), middle + h);
			foreground.draw(canvas);
		}
	}
}
