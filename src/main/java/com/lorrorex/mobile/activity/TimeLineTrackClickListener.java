/*
 * Holds a track and its adapter for a click handler whose onClick is empty, so clicking the view
 * it is set on does nothing.
 */
package com.lorrorex.mobile.activity;

import android.view.View;

import com.lorrorex.common.vo.org.OClassTrackVO;

//课堂日志的点击操作者，目前不做处理
class TimeLineTrackClickListener implements View.OnClickListener {
	private final OClassTrackVO track;
	final TimeLineRecordActivity.TimelineAdapter adapter;

	TimeLineTrackClickListener(final TimeLineRecordActivity.TimelineAdapter adapter, final OClassTrackVO track) {
		this.adapter = adapter;
		this.track = track;
	}

	@Override
	public void onClick(final View v) {
	}
}
