/*
 * Uses a FindMenuView as the BaseContentActivity content, with no login required.
 */
package com.lorrorex.mobile.activity;

import android.os.Bundle;
import android.view.View;

import com.lorrorex.mobile.view.FindMenuView;

/**
 *
 * 发现
 * 
 */
public class FindActivity extends BaseContentActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected View createContentView() {

        return new FindMenuView(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean isLoginRequired() {
        return false;
    }

}
