/*
 * Turns a list of Category objects into rows of category_list_item for an AdapterView. Each row
 * shows the category's name, and the child indicator is always visible.
 */
package com.lorrorex.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrorex.mobile.R;
import com.lorrorex.mobile.model.Category;

import java.util.ArrayList;

public class CategoryAdapter extends BaseAdapter {
	private Context context;

	// 填充数据的list
	private ArrayList<Category> categories;

	// 构造器
	public CategoryAdapter(Context context, ArrayList<Category> categories) {
		this.context = context;
		this.categories = categories;
	}

	@Override
	public int getCount() {
		// The constructor stores categories without a null check, so a null list fails here on the
		// first count.
		return categories.size();
	}

	// 获得某一位置的数据
	@Override
	public Object getItem(int position) {
		return categories.get(position);
	}

	// 获得唯一标识
	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so an item's id changes if the list is reordered.
		return position;
	}

	private class CategoryViewHolder {
		public TextView nameView;
		public TextView countView;
		public ImageView childIndicator;
	}

	// 绘制Item的函数
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call and convertView is not reused, so the holder only
		// groups the view lookups made within this call.
		CategoryViewHolder holder = new CategoryViewHolder();

		LayoutInflater inflater = LayoutInflater.from(context);
		convertView = inflater.inflate(R.layout.category_list_item, null);
		holder.nameView = (TextView) convertView.findViewById(R.id.name);
		holder.countView = (TextView) convertView.findViewById(R.id.count);
		holder.childIndicator = (ImageView) convertView
				.findViewById(R.id.haschild);

		holder.nameView.setText(categories.get(position).getName());
		// SubCategoryAdapter inflates the same layout but hides this indicator.
		holder.childIndicator.setVisibility(View.VISIBLE);

		return convertView;
	}
}
