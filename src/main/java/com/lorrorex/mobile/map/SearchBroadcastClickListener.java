/*
 * Leaves the map screen: it frees the map and location resources, then broadcasts the
 * go_search_course_view action for the receiver that switches screens.
 */
package com.lorrorex.mobile.map;

import android.content.Intent;
import android.view.View;

//返回课程列表界面
class SearchBroadcastClickListener implements View.OnClickListener{

	final MapSearchView host;
	
	SearchBroadcastClickListener(MapSearchView host) {
		this.host = host;
	}
	
	@Override
	public void onClick(View v)
	{
		//释放资源
		host.release();
		
		Intent intent = new Intent("go_search_course_view"); // 设置换页接受通知
		host.activity.sendBroadcast(intent);
	}

}
