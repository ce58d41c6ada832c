/*
 * List adapter over an AreaList that shows each area's name, and shows the child icon only when
 * the area has children. Every getView call inflates a new row and ignores convertView, so no row
 * views are reused.
 */
package com.lorrorex.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrorex.common.vo.baac.BaseAreaVO;
import com.lorrorex.mobile.R;
import com.lorrorex.mobile.model.AreaList;

public class CategoryListAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Kept by reference; getCount and getView read it on each call.
	 */
	private AreaList items;

	public CategoryListAdapter(Context context, AreaList items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = new ViewHolder();
		View v = LayoutInflater.from(context).inflate(
				R.layout.category_list_item, null);
		holder.nameView = (TextView) v.findViewById(R.id.name);
		holder.countView = (TextView) v.findViewById(R.id.count);
		holder.childIcon = (ImageView) v.findViewById(R.id.haschild);
		holder.nameView.setText(items.get(position).getName());
		// An area whose children value is null hides the child icon; a non-null but empty list
		// still shows it.
		if (((BaseAreaVO) items.get(position)).getChildren() == null) {
			holder.childIcon.setVisibility(View.GONE);
		} else {
			holder.childIcon.setVisibility(View.VISIBLE);
		}
		return v;
	}

	private class ViewHolder {
		public TextView nameView, countView;
		public ImageView childIcon;
	}
}
