/*
 * Image view that shows a rounded icon for a URL, reading it from IconCache when possible and
 * otherwise downloading it with an IconTask. startLoad shows the cached bitmap or the placeholder
 * and runs the task; IconTaskCallback reports back through IconHandler, whose message 0 calls
 * handleLoadResult to store the icon in the cache and redisplay it from there. onMeasure keeps
 * width and height at the ratio scale when only one side is fixed.
 */
package com.lorrorex.mobile.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import com.lorrorex.mobile.network2.NoopCallback;
import com.lorrorex.mobile.model.IconObject;
import com.lorrorex.mobile.network.IconTask;
import com.lorrorex.mobile.util.LorrorexUtils;

import java.io.IOException;
import java.io.InputStream;

public class IconTaskNetworkView extends ImageView {

    /**
     * Width-to-height ratio used by onMeasure; a value of 0 turns the ratio off.
     */
    private float scale = 1.5684f;

    IconTask loadTask;
    String url;
    private Integer placeholderRes, errorRes;

    /**
     * Created in a field initializer, so it is bound to the looper of the thread that constructs
     * the view and its messages run there.
     */
    Handler handler = new IconHandler(this);
    private NoopCallback loadCallback = new IconTaskCallback(this);

    private int iconIndex;

    public IconTaskNetworkView(Context context) {
        super(context);
    }

    public IconTaskNetworkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconTaskNetworkView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setPlaceholderRes(Integer placeholderRes) {
        this.placeholderRes = placeholderRes;
        showPlaceholder();
    }

    public void setErrorRes(Integer errorRes) {
        this.errorRes = errorRes;
    }

    public void setImageFromAsset(String name) {
        final IconObject iconObj = new IconObject();
        try {
            InputStream iconStream = getContext().getAssets().open(name);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inSampleSize 2 decodes at half width and half height, a quarter of the pixels.
            options.inSampleSize = 2;
            this.setImageBitmap(BitmapFactory.decodeStream(iconStream, null,
                    options));
            iconStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        iconObj.setContentType("jpg");
    }


    public void loadUrl(String url) {
        IconTask task = new IconTask(url);
        startLoad(url, task);
    }

    /**
     * url is set before the cache check because showCachedBitmap reads it; on a hit no task runs
     * and the placeholder is never shown.
     */
    final void startLoad(String url, IconTask loadTask) {
        this.url = url;

        // skip if cached
        if (showCachedBitmap()) {
            return;
        }

        showPlaceholder();
        // Kept with url so message 2 in IconHandler can call startLoad again with the same pair.
        this.loadTask = loadTask;
        this.loadTask.setCallback(loadCallback);
        this.loadTask.execute();
    }

    private void showPlaceholder() {
        if (null != placeholderRes) {
            setImageResource(placeholderRes);
        }
    }

    final void showErrorImage() {
        if (null != errorRes) {
            setImageResource(errorRes);
        }
    }

    void handleLoadResult(IconObject iconObj) {
        if (iconObj == null) {
            Log.e("demo_app", "Not get icon content!");
            return;
        }

        // Cache image.
        IconCache.getInstance(getContext()).saveIcon(url, iconObj);
        Log.i("Icon", "1");

        // show cache bitmap
        try {
            if (!showCachedBitmap()) {
                showErrorImage();
            }
        } catch (Throwable e) {
            showErrorImage();
            Log.e("demo_app", "set Icon ImageBitmap error: ", e);
        }
    }

    private boolean showCachedBitmap() {
        Bitmap bitmap = IconCache.getInstance(getContext()).getBitmap(url);
        if (bitmap != null) {
            // 通过以下方法实现图片circle
            setImageBitmap(LorrorexUtils.toRoundedBitmap(bitmap, 2));
            return true;
        }
        return false;
    }

    public void setIconIndex(int index) {
        iconIndex = index;
    }

    public int getIconIndex() {
        return iconIndex;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Example: exact width 314 with a non-exact height and scale 1.5684 gives height (int)(314
        // / 1.5684 + 0.5) = (int)200.7 = 200, with no padding.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec)
                - getPaddingLeft() - getPaddingRight();
        int heightSize = MeasureSpec.getSize(heightMeasureSpec)
                - getPaddingLeft() - getPaddingRight();
        if (widthMode == MeasureSpec.EXACTLY
                && heightMode != MeasureSpec.EXACTLY) {
            if (scale != 0.0f) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                        (int) (widthSize / scale + 0.5f),
                        MeasureSpec.EXACTLY);
            }
        } else if (widthMode != MeasureSpec.EXACTLY
                && heightMode == MeasureSpec.EXACTLY) {
            if (scale != 0.0f) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(
                        (int) (heightSize * scale + 0.5f),
                        MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
