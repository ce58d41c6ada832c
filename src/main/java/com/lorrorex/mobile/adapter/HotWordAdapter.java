/*
 * Fills hot_word_item rows with search texts taken from a HotSearchList, one BaseHotSearchVO per
 * position.
 */
package com.lorrorex.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorrorex.common.vo.baac.BaseHotSearchVO;
import com.lorrorex.mobile.R;
import com.lorrorex.mobile.model.HotSearchList;

public class HotWordAdapter extends BaseAdapter {

	/**
	 * getCount returns this fixed value, so 12 rows are always requested and getView reads
	 * hotWords at positions 0 through 11, however many words exist.
	 */
	private int itemCount = 12;
	private LayoutInflater inflater;
	private HotSearchList hotWords;

	public HotWordAdapter(Context context,
			HotSearchList hotWords) {
		
		this.hotWords = hotWords;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return itemCount;
	}

	@Override
	public Object getItem(int position) {
		
		return hotWords != null ? hotWords.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// All items report id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only a missing row is inflated. A recycled row keeps its layout and just has its title
		// text replaced.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.hot_word_item, null);
		}
		
		BaseHotSearchVO baseHotSearchVO = hotWords.get(position);
		TextView wordView = (TextView) convertView.findViewById(R.id.item_title);
		wordView.setText(baseHotSearchVO.getSearchtext());
		
		return convertView;
	}

}
