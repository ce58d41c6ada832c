/*
 * Handles a pick in the area popup of the map search view. It closes and drops the popup, shows
 * the picked item's name, and turns the item's type into the sortGroup and priceType filters. It
 * then reloads through applyFilter with the other filters unchanged.
 */
package com.lorrorex.mobile.map;

import android.view.View;
import android.widget.AdapterView;

import com.lorrorex.mobile.model.AreaList;

class CategoryItemClickListener2 implements AdapterView.OnItemClickListener {
    private final AreaList items;
    final AreaItemClickListener owner;

    CategoryItemClickListener2(AreaItemClickListener owner, AreaList items) {
        this.owner = owner;
        this.items = items;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (owner.host.areaPopup.isShowing()) {
            owner.host.areaPopup.dismiss();
            owner.host.areaPopup = null;
        }
        owner.host.areaText.setText(items.get(position).getName());
        int itemId = items.get(position).getId();
        int type = items.get(position).getType();
        // Type 3 puts the item id in sortGroup and type 4 puts it in priceType. Type 2, and any
        // other type, clears both. For example, a type-4 item with id 7 gives sortGroup 0 and
        // priceType 7.
        if (type == 2) {
            owner.host.sortGroup = 0;
            owner.host.priceType = 0;
        } else if (type == 3) {
            owner.host.sortGroup = itemId;
            owner.host.priceType = 0;
        } else if (type == 4) {
            owner.host.sortGroup = 0;
            owner.host.priceType = itemId;
        } else {
            owner.host.sortGroup = 0;
            owner.host.priceType = 0;
        }
        owner.host.applyFilter(owner.host.categoryId, owner.host.areaId, owner.host.sortGroup, owner.host.priceType, owner.host.sortField, owner.host.sortOrder);
    }
}
