// Stand-in for com.baoyz.widget.PullRefreshLayout (pull-to-refresh layout library): a layout around one child that calls its OnRefreshListener when the child is pulled down from its top, and keeps the refreshing state.
package com.baoyz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class PullRefreshLayout extends ViewGroup {
	public interface OnRefreshListener {
		void onRefresh();
	}

	/** How far (dp) the finger must pull the child down before letting go starts a refresh. */
	private static final int TRIGGER_DP = 64;

	private final int touchSlop;
	private final int triggerDistance;
	private OnRefreshListener listener;
	private boolean refreshing;
	private int refreshStyle;
	private float downY;
	private boolean dragging;

	public PullRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		triggerDistance = (int) (TRIGGER_DP * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		this.listener = listener;
	}

	/** Sets the state only; the listener is called by a pull, not by this. */
	public void setRefreshing(boolean refreshing) {
		this.refreshing = refreshing;
		if (!refreshing && !dragging) {
			// The stub snaps the child straight back, where the library animates it back to its
			// place.
			moveChild(0);
		}
	}

	public boolean isRefreshing() {
		return refreshing;
	}

	/** Shortened name of setRefreshStyle(int): picks the look of the refresh indicator (kept; this stand-in draws none). */
	public void b(int style) {
		refreshStyle = style;
	}

	private View child() {
		return getChildCount() > 0 ? getChildAt(0) : null;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		View child = child();
		if (child != null) {
			child.measure(
					MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(Math.max(0, height - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY));
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		View child = child();
		if (child != null) {
			child.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + child.getMeasuredWidth(),
					getPaddingTop() + child.getMeasuredHeight());
		}
	}

	private boolean childAtTop() {
		View child = child();
		return child == null || !child.canScrollVertically(-1);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (!isEnabled() || refreshing || !childAtTop()) {
			return false;
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (ev.getY() - downY > touchSlop) {
				dragging = true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			break;
		default:
			break;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			return !refreshing && childAtTop();
		case MotionEvent.ACTION_MOVE:
			if (!dragging && ev.getY() - downY > touchSlop && !refreshing) {
				dragging = true;
			}
			if (dragging) {
				moveChild(Math.max(0, ev.getY() - downY) / 2);
			}
			return dragging;
		case MotionEvent.ACTION_UP:
			if (dragging) {
				dragging = false;
				if (ev.getY() - downY >= triggerDistance) {
					startRefresh();
				} else {
					moveChild(0);
				}
				return true;
			}
			return false;
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			if (!refreshing) {
				moveChild(0);
			}
			return true;
		default:
			return dragging;
		}
	}

	private void startRefresh() {
		refreshing = true;
		// The stub jumps to the refresh offset at once, where the library animates the move.
		moveChild(triggerDistance / 2f);
		if (listener != null) {
			listener.onRefresh();
		}
	}

	private void moveChild(float offset) {
		View child = child();
		if (child != null) {
			child.setTranslationY(offset);
		}
	}
}
