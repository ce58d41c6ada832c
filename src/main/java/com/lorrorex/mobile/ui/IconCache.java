/*
 * Process-wide cache of downloaded icons, keyed by URL and stored through CacheFiles under the
 * network_icon cache name. getInstance creates one instance and, on each later call, swaps in the
 * caller's context, so reads and writes use the most recent context passed.
 */
package com.lorrorex.mobile.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.lorrorex.mobile.model.IconObject;
import com.lorrorex.mobile.util.CacheFiles;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * icon的缓存层(网络缓存)
 */
public class IconCache {

    private Context context;
    private static final String NETWORK_ICON_CACHE = "network_icon";
    
    private static IconCache instance = null;
    
    private IconCache(Context context) {
    	this.context = context;
    }
    
    /**
     * 获得IconCache的单例
     */
    public static IconCache getInstance(Context context) {
    	if (instance == null) {
    		instance = new IconCache(context);
    	} else {
    		instance.context = context;
    	}
    	return instance;
    }
    
    /**
     * 获取一个URL对应的Icon的Bitmap
     */
    public Bitmap getBitmap(String url) {
        // Returns null both when nothing is cached for the URL and when reading or decoding fails,
        // so callers cannot tell a miss from a failure.
        try {
            InputStream is = CacheFiles.readCachedFile(context, NETWORK_ICON_CACHE, url);
            if (is != null) {
                return BitmapFactory.decodeStream(is);
            }
        } catch (Exception e) {
            Log.e("demo_app", "get icon cached error", e);
        }
        return null;
    }
    
    /**
     * 保存某URL的Icon
     */
    public void saveIcon(String url, IconObject iconObj) {
        // A null URL, icon or icon data is skipped without error.
        if (url != null && iconObj != null) {
            byte[] iconData = iconObj.getData();
            if (iconData != null) {
                CacheFiles.saveCachedFile(context, NETWORK_ICON_CACHE, url, new ByteArrayInputStream(iconData));
            }
        }
    }
}
