package com.lorrorex.mobile.map;

import android.view.KeyEvent;

import com.baidu.mapapi.map.InfoWindow;

import java.io.IOException;

class CourseInfoWindowClickListener implements InfoWindow.OnInfoWindowClickListener {
	final CourseInfoMapActivity activity;
	CourseInfoWindowClickListener(CourseInfoMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onInfoWindowClick() {
		Runtime runtime = Runtime.getRuntime();  
        try {  
            // Runs the shell input command to inject a Back key press, so tapping the window acts
            // like Back; a failed start is only printed.
            runtime.exec("input keyevent " +  
                    KeyEvent.KEYCODE_BACK);  
        } catch (IOException e) {  
            e.printStackTrace();  
        } 
	}

}
