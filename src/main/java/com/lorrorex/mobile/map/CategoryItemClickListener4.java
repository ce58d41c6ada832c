/*
 * Reacts to a tap on a top-level category by filling the child list with that group's items and
 * revealing it. It then wires a child listener to that same list.
 */
package com.lorrorex.mobile.map;

import android.view.View;
import android.widget.AdapterView;

import com.lorrorex.mobile.adapter.SubCategoryAdapter;
import com.lorrorex.mobile.model.CategoryItem;

import java.util.ArrayList;

class CategoryItemClickListener4 implements AdapterView.OnItemClickListener {
    final MapSearchView2 owner;

    CategoryItemClickListener4(MapSearchView2 owner) {
        this.owner = owner;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped position indexes categoryGroups directly, because CategoryAdapter was built
        // over that list in showCategoryPopup.
        ArrayList<CategoryItem> childList = owner.categoryGroups.get(position).getItems();
        SubCategoryAdapter adapter = new SubCategoryAdapter(owner.activity, childList);
        owner.childCategoryListView.setAdapter(adapter);
        owner.childCategoryLayout.setVisibility(View.VISIBLE);
        // The child listener gets the very list given to the adapter, so a tapped child position
        // indexes the matching CategoryItem.
        owner.childCategoryListView.setOnItemClickListener(new ChildCategoryItemClickListener3(this, childList));
    }
}
