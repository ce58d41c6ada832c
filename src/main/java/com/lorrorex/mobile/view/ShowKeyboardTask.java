/*
 * Timer task that HotWordHandler schedules 500 ms after the grid loads; it toggles the soft
 * keyboard through the input method service of the search box's context.
 */
package com.lorrorex.mobile.view;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowKeyboardTask extends TimerTask {
    final HotWordHandler owner;

    ShowKeyboardTask(HotWordHandler hotWordHandler) {
        this.owner = hotWordHandler;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) owner.owner.searchEditText
                .getEditText().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's current state rather than forcing it open.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
