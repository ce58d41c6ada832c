/*
 * When a root category row is clicked, this shows that category's sub-items in the child category
 * list. It then wires a SubCategoryItemClickListener that applies the picked sub-item as the map
 * filter.
 */
package com.lorrorex.mobile.map;

import android.view.View;
import android.widget.AdapterView;

import com.lorrorex.mobile.adapter.SubCategoryAdapter;
import com.lorrorex.mobile.model.CategoryItem;

import java.util.ArrayList;

class CategoryItemClickListener3 implements AdapterView.OnItemClickListener {
    final OrgMapView owner;

    CategoryItemClickListener3(OrgMapView owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes owner.categories, so the clicked list must show that same list in the
        // same order.
        final ArrayList<CategoryItem> subCategoryList = owner.categories.get(position).getItems();
        final SubCategoryAdapter subAdapter = new SubCategoryAdapter(owner.activity, subCategoryList);
        owner.childCategoryList.setAdapter(subAdapter);
        owner.childCategoryContainer.setVisibility(View.VISIBLE);

        // The same list instance goes to the listener, so its positions match the adapter's rows;
        // each click replaces the previous listener.
        owner.childCategoryList.setOnItemClickListener(new SubCategoryItemClickListener(this, subCategoryList));
    }
}
