/*
 * List adapter over a list of maps that shows each map's "name" value in the same row layout the
 * area list uses, with the child icon always hidden. A new row is inflated on every getView call,
 * and convertView is not reused.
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

import java.util.ArrayList;
import java.util.HashMap;

public class CategoryNameListAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<HashMap<String, Object>> items;

	public CategoryNameListAdapter(Context context,
			ArrayList<HashMap<String, Object>> items) {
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
		CategoryNameViewHolder holder = new CategoryNameViewHolder();
		View v = LayoutInflater.from(context).inflate(
				R.layout.category_list_item, null);
		holder.nameView = (TextView) v.findViewById(R.id.name);
		holder.childIcon = (ImageView) v.findViewById(R.id.haschild);
		// Each map needs a non-null "name" entry. Its toString() becomes the row text, so any
		// value type works.
		holder.nameView.setText(items.get(position).get("name").toString());
		holder.childIcon.setVisibility(View.GONE);
		return v;
	}

	private class CategoryNameViewHolder {
		public TextView nameView, countView;
		public ImageView childIcon;
	}
}
