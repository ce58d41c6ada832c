/*
 * Feeds a list view with one row per agenda event, taken from the EventList by position. getView
 * inflates the agenda_item layout only when no recycled row is offered. It caches that row's six
 * text views in a holder stored as the view's tag, then fills every field on each call, so a
 * reused row never keeps an earlier event's text. Start and end times are each split by
 * AgendaTimeFormatter into a clock part and an AM/PM part, shown in separate views.
 */
package com.lorrorex.mobile.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorrorex.mobile.R;
import com.lorrorex.mobile.model.AgendaTimeFormatter;
import com.lorrorex.mobile.model.EventList;

public class AgendaAdapter2 extends BaseAdapter {

	 /**
	  * Held by reference and read on every call, so count, items and row text always come from
	  * this list as it is at that moment.
	  */
	 private EventList agendaList;
	 private LayoutInflater inflater;
	 private Context context;
	 public AgendaAdapter2(Context context,EventList agendaList) {
			this.context = context;
			this.agendaList = agendaList;
			this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return agendaList.size();
		}

		@Override
		public Object getItem(int position) {
			return agendaList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row id is just the position, so ids shift when events are inserted or removed
			// ahead of a row.
			return position;
		
		}

		@SuppressLint("ParserError")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			AgendaViewHolder holder;
			// On first use of a row slot, the layout is inflated and its views are looked up once;
			// recycled rows skip the lookups by reading the holder back from the tag.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.agenda_item, null);
				holder = new AgendaViewHolder();
				holder.beginView = (TextView) convertView.findViewById(R.id.begin);
				holder.beginAmPmView = (TextView) convertView.findViewById(R.id.beginAmPm);
				holder.endView = (TextView) convertView.findViewById(R.id.end);
				holder.endAmPmView = (TextView) convertView.findViewById(R.id.endAmPm);
				holder.titleView = (TextView) convertView.findViewById(R.id.title);
				holder.whereView = (TextView) convertView.findViewById(R.id.where);
				convertView.setTag(holder);
			} else {
				holder = (AgendaViewHolder) convertView.getTag();
			}
            
            // The start and end instants go through the same pair of formatter calls, so each
            // shows as a time string in one view and its AM/PM marker in the next.
            String begin = AgendaTimeFormatter.formatTime(agendaList.get(position).getStart());
            String beginAmPm = AgendaTimeFormatter.formatAmPm(agendaList.get(position).getStart());
            String end = AgendaTimeFormatter.formatTime(agendaList.get(position).getEnd());
            String endAmPm = AgendaTimeFormatter.formatAmPm(agendaList.get(position).getEnd());
            String title =agendaList.get(position).getTitle();
            String where =agendaList.get(position).getPlace();
            
            holder.beginView.setText(begin);
            holder.beginAmPmView.setText(beginAmPm);
            holder.endView.setText(end);
            holder.endAmPmView.setText(endAmPm);
            holder.titleView.setText(title);
            holder.whereView.setText(where);
            
                        
			return convertView;
			
		}
	    /**
	     * Caches a row's text views so findViewById runs once per inflated row instead of on every
	     * bind.
	     */
	    private class AgendaViewHolder {
	        TextView beginView;
	        TextView beginAmPmView;
	        TextView endView;
	        TextView endAmPmView;
	        TextView titleView;
	        TextView whereView;
	    }

}
