/*
 * Shares a class moment through ShareSDK's one-key share dialog. The title comes from the class
 * name, the link from the track id, the text from the track content, and the image from the first
 * photo or a fixed logo.
 */
package com.lorrorex.mobile.activity;

import android.view.View;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.lorrorex.common.vo.org.OClassTrackVO;
import com.lorrorex.mobile.R;

//分享课堂瞬间的操作者
class TimeLineTrackShareListener implements View.OnClickListener {
	final TimeLineRecordActivity.TimelineAdapter adapter;
	private final OClassTrackVO track;
	private final int index;
	private final String[] photos;

	TimeLineTrackShareListener(final TimeLineRecordActivity.TimelineAdapter adapter, final OClassTrackVO track,
			final int index, final String[] photos) {
		this.adapter = adapter;
		this.track = track;
		this.index = index;
		this.photos = photos;
	}

	@Override
	public void onClick(final View v) {
		final String title = "课堂瞬间分享：" + track.getClassName();
		// The id replaces the {recordid} placeholder, and the same link serves as the title link,
		// content link and site link.
		final long id = track.getId();
		final String url = "http://www.eduapp.example/m/track.html?id={recordid}".replace("{recordid}",
				new StringBuilder(String.valueOf(id)).toString());
		final String text = track.getContent();
		String image = "";
		// Because index is checked first, photos is not read when index is 0, and the logo is
		// used.
		if (index > 0 && !"".equals(photos[0])) {
			image = "http://photos.eduapp.example/image/10017/" + photos[0];
		} else {
			image = "http://assets.eduapp.example/logo/logo.jpg";
		}
		ShareSDK.initSDK(adapter.activity.context);
		final OnekeyShare oks = new OnekeyShare();

		oks.setTitle(title);
		oks.setTitleUrl(url);
		oks.setText(text);
		oks.setImageUrl(image);
		oks.setUrl(url);
		oks.setComment("赞");
		oks.setSite(adapter.activity.context.getString(R.string.app_name));
		oks.setSiteUrl(url);
		oks.show(adapter.activity.context);
	}
}
