/*
 * Applies a choice from the map search view's sort popup. It closes and drops the popup, shows the
 * entry's name, takes the entry's field as sortField, and reloads through applyFilter with the
 * other filters kept.
 */
package com.lorrorex.mobile.map;

import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

class OrderItemClickListener implements AdapterView.OnItemClickListener {
    final MapSearchView owner;

    OrderItemClickListener(MapSearchView owner) {
        this.owner = owner;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (owner.sortPopup.isShowing()) {
            owner.sortPopup.dismiss();
            owner.sortPopup = null;
        }
        // Each sortItems entry must be a map holding non-null name and field values, because both
        // are read through toString.
        owner.sortText.setText(((HashMap) owner.sortItems.get(position)).get("name").toString());
        owner.sortField = ((HashMap) owner.sortItems.get(position)).get("field").toString();
        owner.applyFilter(owner.categoryId, owner.areaId, owner.sortGroup, owner.priceType, owner.sortField, owner.sortOrder);
    }
}
