/*
 * List adapter for saved search history, whose rows show a keyword and a remove control. The
 * history is stored as one comma-separated string in shared preferences under a single key.
 * removeHistory edits that string, drops the matching item from the in-memory list and refreshes
 * the list.
 */
package com.lorrorex.mobile.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorrorex.common.vo.baac.BaseHotSearchVO;
import com.lorrorex.mobile.R;

import java.util.ArrayList;
import java.util.Iterator;

public class HistorySearchAdapter extends BaseAdapter {

	public static final String SEARCH_HISTORY_KEY = "search_history";
	private Context context;
	ArrayList<BaseHotSearchVO> items;

	public HistorySearchAdapter(Context context,
			ArrayList<BaseHotSearchVO> items) {
		super();
		this.context = context;
		this.items = items;

	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items == null ? 0 : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		if (convertView == null) {
			v = LayoutInflater.from(context).inflate(
					R.layout.history_seach_list_item, null);
		}
		BaseHotSearchVO VO = items.get(position);
		TextView content = (TextView) v.findViewById(R.id.auto_content);
		TextView removeTv = (TextView) v.findViewById(R.id.auto_remove);
		content.setText(VO.getSearchtext());
		// A new listener is set on every bind, so a recycled row removes the item at the position
		// it now shows.
		removeTv.setOnClickListener(new HistoryRemoveClickListener(this, position));
		return v;
	}

	public void removeHistory(String keyword) {
		SharedPreferences preferences = context.getSharedPreferences(
				SEARCH_HISTORY_KEY, Context.MODE_PRIVATE);
		String histories = preferences.getString(SEARCH_HISTORY_KEY, "");

		if (histories.contains(keyword)) {
			// Prefixing a comma lets the first keyword match ",keyword," too. For example, with
			// "a,b," removing "a" goes ",a,b," → ",b," → "b,". Only a keyword followed by a comma
			// is removed, so each stored entry is expected to end with a comma.
			histories = ("," + histories).replace("," + keyword + ",", ",").substring(1);
			preferences.edit().putString(SEARCH_HISTORY_KEY, histories)
					.commit();
			BaseHotSearchVO hotWordVO = null;
			for (Iterator iterator = items.iterator(); iterator.hasNext();) {
				BaseHotSearchVO vo = (BaseHotSearchVO) iterator.next();
				// If several items share the keyword, only the last match is removed from the
				// list.
				if (keyword.equals(vo.getSearchtext()))
					hotWordVO = vo;
			}
			if (hotWordVO != null) {
				items.remove(hotWordVO);
			}
			notifyDataSetChanged();
		}
	}
}
