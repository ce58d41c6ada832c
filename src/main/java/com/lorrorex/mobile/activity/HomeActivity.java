/*
 * Builds one HomeView in createContentView and keeps a reference to it. onRefresh brings that view
 * back to the front of the base class's view animator and marks it as currentPage. No login is
 * required.
 */
package com.lorrorex.mobile.activity;

import android.os.Bundle;
import android.view.View;

import com.lorrorex.mobile.view.HomeView;

/**
 *
 * 首页
 * 
 */
public class HomeActivity extends BaseContentActivity {

    private HomeView homeView = null;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected View createContentView() {

        // The instance is kept so onRefresh can compare it with the displayed view and show it
        // again. onRefresh needs this to have run first.
        this.homeView = new HomeView(this);
        return this.homeView;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onRefresh() {
        final View view = this.viewAnimator.getCurrentView(); // 获取当前显示的view
        // If home is already showing, only currentPage is updated and no animation runs.
        if (view == this.homeView) {
            this.currentPage = this.homeView;
            return;
        }
        // Clearing the animator leaves exactly two children, the current page at index 0 and home
        // at index 1. showNext then moves from one to the other, leaving to the left and entering
        // from the right.
        this.viewAnimator.removeAllViews();
        this.viewAnimator.setOutAnimation(this.outToLeft);
        this.viewAnimator.setInAnimation(this.inFromRight);
        this.viewAnimator.addView(view);
        this.viewAnimator.addView(this.homeView);
        this.viewAnimator.showNext();
        this.currentPage = this.homeView;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean isLoginRequired() {
        return false;
    }
}
