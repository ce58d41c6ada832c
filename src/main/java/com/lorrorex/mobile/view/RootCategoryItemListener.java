/*
 * Handles a tap on a top-level category. It shows that category's items in the popup's child list
 * and attaches a listener, given the same item list, that applies the chosen item.
 */
package com.lorrorex.mobile.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.lorrorex.mobile.adapter.SubCategoryAdapter;
import com.lorrorex.mobile.model.CategoryItem;

import java.util.ArrayList;

class RootCategoryItemListener implements OnItemClickListener {
    final SearchResultView searchView;

    RootCategoryItemListener(SearchResultView searchView) {
        this.searchView =searchView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes categoryGroups directly, which matches because showCategoryPopup
        // builds the root adapter from that same list.
        ArrayList<CategoryItem> itemGroup = searchView.categoryGroups.get(position).getItems();
        SubCategoryAdapter childAdapter = new SubCategoryAdapter(searchView.activity, itemGroup);
        searchView.childCategoryList.setAdapter(childAdapter);
        searchView.childCategoryLayout.setVisibility(View.VISIBLE);
        searchView.childCategoryList.setOnItemClickListener(new ChildCategoryItemListener(this, itemGroup));
    }
}
