/*
 * Horizontal scroll view that keeps sibling views scrolled together through its activity. Touching
 * one records it as the activity's titleScrollView, and only that view hands its scroll changes to
 * scrollOthers. Every constructor casts the context to CourseProgressListViewActivity, so the view
 * can only be created inside that activity.
 */
package com.lorrorex.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.lorrorex.mobile.activity.CourseProgressListViewActivity;

public class CHScrollView2 extends HorizontalScrollView {
    CourseProgressListViewActivity activity;

    public CHScrollView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.activity = (CourseProgressListViewActivity) context;
    }

    public CHScrollView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.activity = (CourseProgressListViewActivity) context;
    }

    public CHScrollView2(Context context) {
        super(context);
        this.activity = (CourseProgressListViewActivity) context;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        activity.titleScrollView = this;
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The touched view forwards the change and skips the default handling; the others, moved
        // by code, take the default path.
        if (activity.titleScrollView == this)
        {
            activity.scrollOthers(l, t, oldl, oldt);
        }
        else
        {
            super.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
