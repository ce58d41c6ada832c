/*
 * Turns CategoryItem entries into category_list_item rows showing only the item's name. It mirrors
 * CategoryAdapter except that the child indicator is hidden on every row.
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
import com.lorrorex.mobile.model.CategoryItem;

import java.util.ArrayList;

public class SubCategoryAdapter extends BaseAdapter {
	private Context context;

	// 填充数据的list
	private ArrayList<CategoryItem> categories;

	// 构造器
	public SubCategoryAdapter(Context context,
			ArrayList<CategoryItem> categories) {
		this.context = context;
		this.categories = categories;
	}

	@Override
	public int getCount() {
		// The list is stored without a null check, so it must be non-null before the first count.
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
		// Ids are plain positions.
		return position;
	}

	private class SubCategoryViewHolder {
		public TextView nameView;
		public TextView countView;
		public ImageView childIndicator;
	}

	// 绘制Item的函数
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on each call and convertView is not reused, so the holder only
		// groups lookups within this call.
		SubCategoryViewHolder holder = new SubCategoryViewHolder();

		LayoutInflater inflater = LayoutInflater.from(context);
		convertView = inflater.inflate(R.layout.category_list_item, null);
		holder.nameView = (TextView) convertView.findViewById(R.id.name);
		holder.countView = (TextView) convertView.findViewById(R.id.count);
		holder.childIndicator = (ImageView) convertView
				.findViewById(R.id.haschild);

		holder.nameView.setText(categories.get(position).getName());
		holder.childIndicator.setVisibility(View.GONE);

		return convertView;
	}
}
