/*
 * List adapter that shows course schedule entries as agenda rows. Each row has begin and end times
 * with an AM/PM marker for each, the title and a lesson-number label. Rows are recycled: a new row
 * is inflated and its text views are cached in a holder stored as the view's tag, and later binds
 * reuse that holder. The time strings come from AgendaTimeFormatter.
 */
package com.lorrorex.mobile.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorrorex.common.vo.org.OCourseScheduleVO;
import com.lorrorex.mobile.R;
import com.lorrorex.mobile.model.AgendaTimeFormatter;

import java.util.ArrayList;

public class AgendaAdapter extends BaseAdapter {
	
	/**
	 * Starts as an empty list, so a null list passed to the constructor gives zero rows instead of
	 * failing.
	 */
	private ArrayList<OCourseScheduleVO> items=new ArrayList<OCourseScheduleVO>();
	@SuppressWarnings("unused")
	private Context context;
	private LayoutInflater inflater;
	
	public AgendaAdapter(Context context, ArrayList<OCourseScheduleVO> items){
		this.context = context;
		if (items!=null){
			// The caller's list is kept by reference, so later changes to it show up once the
			// adapter is notified.
			this.items = items;
		}
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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

	@SuppressLint("ParserError")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OCourseScheduleVO VO = items.get(position);

		AgendaViewHolder holder;
		// Only a freshly inflated row looks up its views; a recycled row takes the holder set by
		// setTag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.agenda_item, null);
			holder = new AgendaViewHolder();
			holder.beginView = (TextView) convertView
					.findViewById(R.id.begin);
			holder.beginAmPmView = (TextView) convertView
					.findViewById(R.id.beginAmPm);
			holder.endView = (TextView) convertView
					.findViewById(R.id.end);
			holder.endAmPmView = (TextView) convertView
					.findViewById(R.id.endAmPm);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.title);
			holder.whereView = (TextView) convertView
					.findViewById(R.id.where);
			convertView.setTag(holder);
		} else {
			holder = (AgendaViewHolder) convertView.getTag();
		}
		
		String startTime = AgendaTimeFormatter.formatTime(VO.getStart());
		String startAmPm = AgendaTimeFormatter.formatAmPm(VO.getStart());
		String endTime = AgendaTimeFormatter.formatTime(VO.getEnd());
		String endAmPm = AgendaTimeFormatter.formatAmPm(VO.getEnd());
		String title = VO.getTitle();
		// For example, a times value of 3 gives the label 第3次课.
		String where = "第"+VO.getTimes()+"次"+"课";
		
		holder.beginView.setText(startTime);
		holder.beginAmPmView.setText(startAmPm);
		holder.endView.setText(endTime);
		holder.endAmPmView.setText(endAmPm);
		holder.titleView.setText(title);
		holder.whereView.setText(where);

		return convertView;
	}

	private class AgendaViewHolder {
		TextView beginView;
		TextView endView;
		TextView titleView;
		TextView whereView;
		TextView beginAmPmView;
		TextView endAmPmView;
	}
}
