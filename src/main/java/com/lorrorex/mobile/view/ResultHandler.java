/*
 * Applies messages posted to the search view's handler by code: 1 carries a page of feeds, 2
 * carries region data, 4 reports a connection failure and 5 a timeout. Cases 1, 4 and 5 change the
 * view's widgets, so this runs on the thread of the looper the handler was created with.
 */
package com.lorrorex.mobile.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lorrorex.mobile.adapter.RecommendedAdapter;
import com.lorrorex.mobile.model.FeedList;

class ResultHandler extends Handler {
    final SearchResultView searchView;

    ResultHandler(SearchResultView searchView) {
        this.searchView =searchView;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            FeedList data = (FeedList) msg.obj;
            // An empty page hides the spinner and shows the empty text, without changing the
            // list's contents or visibility.
            if (data.size() == 0) {
            	searchView.progressBar.setVisibility(View.GONE);
            	searchView.emptyText.setVisibility(View.VISIBLE);
            } else {
            	searchView.resultList.addAll(data);
            	// A new adapter is set over the grown list on every page. The selection is then
            	// restored to the last first visible row, so the list does not jump to the top.
            	searchView.listView
                        .setAdapter(new RecommendedAdapter(searchView.activity, searchView.resultList));
            	searchView.listView.setSelection(searchView.firstVisibleItem);
            	searchView.listView.setVisibility(View.VISIBLE);
            	searchView.progressBar.setVisibility(View.GONE);
            	searchView.emptyText.setVisibility(View.GONE);
            	searchView.retryButton.setVisibility(View.GONE);
            }
            break;
        case 2:
        	searchView.regionGroups = (com.lorrorex.mobile.model.AreaList) msg.obj;
            break;
        case 4:
        	searchView.emptyText.setText("网络连接失败，请重试.");
        	searchView.emptyText.setVisibility(View.VISIBLE);
        	searchView.retryButton.setVisibility(View.VISIBLE);
        	searchView.progressBar.setVisibility(View.GONE);
        	break;
        case 5:
        	searchView.emptyText.setText("网络超时，请重试.");
        	searchView.emptyText.setVisibility(View.VISIBLE);
        	searchView.retryButton.setVisibility(View.VISIBLE);
        	searchView.progressBar.setVisibility(View.GONE);
        	break;
        }
    }
}
