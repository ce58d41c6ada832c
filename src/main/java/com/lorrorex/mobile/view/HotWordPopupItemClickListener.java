/*
 * Handles a pick in the search type popup: closes it, shows the chosen name on the type spinner,
 * reloads hot words for the matching value and stores that value as the application's layout mode.
 * typeNames and typeValues are read at one position, so they must stay parallel.
 */
package com.lorrorex.mobile.view;

import android.view.View;
import android.widget.AdapterView;

import com.lorrorex.mobile.LorrorexApplication;

class HotWordPopupItemClickListener implements AdapterView.OnItemClickListener {
    final SearchByWordView owner;

    HotWordPopupItemClickListener(SearchByWordView wordView) {
        this.owner = wordView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        owner.typePopupWindow.dismiss();
        owner.typeSpinner.setText(owner.typeNames[position]);

        owner.loadHotWords(owner.typeValues[position]);
        ((LorrorexApplication) owner.activity.getApplication())
                .setLayoutMode(owner.typeValues[position]);
    }
}
