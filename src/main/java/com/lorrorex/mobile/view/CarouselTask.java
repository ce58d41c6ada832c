/*
 * Runs a background loop for the home carousel. While HomeView's autoScroll stays true, it sleeps
 * three seconds, advances adCount and sends message 1 to HomeView's main handler.
 */
package com.lorrorex.mobile.view;

import android.os.Message;
import android.os.SystemClock;

class CarouselTask implements Runnable {
    final HomeView searchView;

    CarouselTask(HomeView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void run() {
        while (searchView.autoScroll) {
            SystemClock.sleep(3000);
            // The index wraps around the dot count; with 4 dots, 3 becomes 0.
            searchView.adCount = (searchView.adCount + 1)
                    % searchView.dotViewList.size();
            Message msg = HomeView.mainHandler.obtainMessage();
            msg.what = 1;
            msg.sendToTarget();
        }
    }
}
