/*
 * On a tap, builds a title from a fixed prefix and the class name, and a link with the record's id
 * in place of the {recordid} placeholder. It adds the record's content as text and an image URL
 * taken from the first photo key, or a fixed logo when there is none. ShareSDK is initialised with
 * the adapter's context before the OnekeyShare panel is filled and shown.
 */
package com.lorrorex.mobile.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.lorrorex.common.vo.org.OClassTrackVO;
import com.lorrorex.mobile.R;

	class ShareClickListener implements OnClickListener {
		private final ClassRecordAdapter owner; 
		private final OClassTrackVO child;
		private final int photoCount;
		private final String[] photokeys;
		ShareClickListener(ClassRecordAdapter owner, OClassTrackVO child, int photoCount, String[] photokeys) {
			this.owner = owner;
			this.child = child;
			this.photoCount = photoCount;
			this.photokeys = photokeys;
			
			
		}

		@Override
		public void onClick(View view) {
			
			String shareTitle = "课堂瞬间分享："+child.getClassName();
			long trackid = child.getId();
			String shareTitleUrl = "http://www.class-moments.example/m/track.html?id={recordid}";
			// For a track id of 42, the placeholder becomes "42", giving a link ending in "id=42".
			shareTitleUrl = shareTitleUrl.replace("{recordid}", ""+trackid);
			String shareText = child.getContent();
			String shareImageUrl = "";
			// photoCount alone cannot tell whether photos exist, since an empty key string still
			// splits into one empty element.
			if(photoCount > 0 && !"".equals(photokeys[0])){
				shareImageUrl = "http://media.campus-portal.example/image/10017/"+photokeys[0];
			}else{
				shareImageUrl = "http://media.class-moments.example/logo/logos.jpg";
			}
			
			ShareSDK.initSDK(owner.context);
			OnekeyShare oks = new OnekeyShare();
			oks.setTitle(shareTitle);
			oks.setTitleUrl(shareTitleUrl);
			oks.setText(shareText);
			oks.setImageUrl(shareImageUrl);
			// The same record link serves as the title link, the shared URL and the site URL.
			oks.setUrl(shareTitleUrl);
			oks.setComment("赞");
			oks.setSite(owner.context.getString(R.string.app_name));
			oks.setSiteUrl(shareTitleUrl);
			
			// 启动分享GUI
			oks.show( owner.context);
		}
		
	}
