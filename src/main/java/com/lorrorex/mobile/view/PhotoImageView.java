/*
 * Draws a bitmap through a matrix. suppMatrix holds all zoom and pan, and getDisplayMatrix
 * combines it with baseMatrix for each setImageMatrix call. setImageBitmap computes a
 * fit-to-screen scale from the stored image size and centers the image. Zoom methods scale
 * suppMatrix about a point, and constrainToBounds then re-centers the image or pulls an edge flush
 * with the view. A tracked back key press resets any zoom above 1 instead of passing the key on,
 * and animated zoom and fling post ZoomAnimator and PanAnimator runnables on handler.
 */
package com.lorrorex.mobile.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.widget.ImageView;

public class PhotoImageView extends ImageView {
    /**
     * One step multiplies the scale by 1.25 when zooming in and divides by it when zooming out.
     */
    static final float ZOOM_STEP = 1.25f;
    // 最小比例尺
    private float minScale;
    // 最大比例尺
    private float maxScale = 2.0f;
    // 图片宽度
    private int imageWidth;
    // 图片高度
    private int imageHeight;
    // 基准缩放系数
    private float baseScale;
    /**
     * Taken from the display metrics by the two constructors that read them; the third constructor
     * leaves both at 0.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * First stage of the display matrix; suppMatrix is applied after it.
     */
    protected  Matrix baseMatrix = new Matrix();
    /**
     * Receives every zoom and pan change; its X scale value is what getScale reports.
     */
    protected  Matrix suppMatrix = new Matrix();
    /**
     * The same instance is returned by each getDisplayMatrix call, so callers must not hold on to
     * it between calls.
     */
    private final Matrix drawMatrix = new Matrix();
    /**
     * A shared scratch buffer that getMatrixValue refills on each call.
     */
    private final float[] matrixValues = new float[9];
    // 要呈现的图象
    protected Bitmap bitmap = null;
    /**
     * Thumbnail size, used only by getFullScale; it starts at -1.
     */
    private int thumbWidth = -1;
    private int thumbHeight = -1;
    /**
     * new Handler() binds to the constructing thread's Looper, so posted animation steps run on
     * that thread.
     */
    protected Handler handler = new Handler();
    /**
     * Reset to 0 at the start of each fling.
     */
    float scrollOffset = 0.0f;

    /**
     * The cast requires an Activity context and throws otherwise. setupScaleType switches to
     * MATRIX scaling so setImageMatrix takes effect.
     */
    public PhotoImageView(Context context) {
        super(context);
        // 获取屏幕的宽和高
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay()
                .getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        setupScaleType();
    }

    public PhotoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 获取屏幕的宽和高
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay()
                .getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        setupScaleType();
    }

    /**
     * Unlike the other two constructors, this one reads no screen size and keeps the scale type
     * from attributes.
     */
    public PhotoImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // 计算基准缩放系数
    private void computeBaseScale() {
        // Takes the smaller ratio so the whole image fits the screen. For example, a 1080x1920
        // screen and a 2160x1920 image give min(0.5, 1.0) = 0.5.
        baseScale = Math.min(((float) screenWidth) / ((float) imageWidth),
                ((float) screenHeight) / ((float) imageHeight));
    }

    public float getBaseScale() {
        return baseScale;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        // Consuming the first back press and tracking it lets onKeyUp see isTracking(); repeated
        // presses go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            event.startTracking();
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handled = true;

        // Only a tracked, uncancelled back release while zoomed above 1 is consumed, and it resets
        // the zoom to 1 about the view center. Anything else goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking()
                && !event.isCanceled() && getScale() > 1.0f) {
            zoomToCenter(1.0f);
        } else {
            handled = super.onKeyUp(keyCode, event);
        }

        return handled;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        this.bitmap = bitmap;
        // computeBaseScale uses imageWidth and imageHeight from the setters, not the bitmap's own
        // size, so those must be set first.
        computeBaseScale();
        centerImage();
    }

    /**
     * Maps the bitmap rectangle through the display matrix and corrects each requested axis. If
     * the image is smaller than the view on that axis it is centered; otherwise a gap at the near
     * edge is closed. For example, view height 1000, image height 600 and top 100 give deltaY =
     * 200 - 100 = 100.
     */
    protected void constrainToBounds(boolean horizontal, boolean vertical) {
        if (bitmap == null) {
            return;
        }

        Matrix m = getDisplayMatrix();
        RectF r = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        m.mapRect(r);

        float height = r.height();
        float width = r.width();
        float deltaX = 0;
        float deltaY = 0;

        if (vertical) {
            int viewHeight = getHeight();

            if (height < viewHeight) {
                deltaY = (viewHeight - height) / 2 - r.top;
            } else if (r.top > 0) {
                deltaY = -r.top;
            } else if (r.bottom < viewHeight) {
                deltaY = getHeight() - r.bottom;
            }
        }

        if (horizontal) {
            int viewWidth = getWidth();

            if (width < viewWidth) {
                deltaX = (viewWidth - width) / 2 - r.left;
            } else if (r.left > 0) {
                deltaX = -r.left;
            } else if (r.right < viewWidth) {
                deltaX = viewWidth - r.right;
            }
        }

        translateBy(deltaX, deltaY);
        setImageMatrix(getDisplayMatrix());
    }

    private void setupScaleType() {
        setScaleType(ScaleType.MATRIX);
    }

    // 设置图像为居中显示
    public void centerImage() {
        // Centers against the screen size, not the view size, and only when the image is smaller.
        // The offset replaces the translation in suppMatrix, so calls do not add up. Example: screen 1080,
        // image 880 gives dx = 100.
        float viewWidth = (float) imageWidth;
        float viewHeight = (float) imageHeight;
        float widthDiff = ((float) screenWidth) - viewWidth;
        float heightDiff = ((float) screenHeight) - viewHeight;
        float deltaX = widthDiff > 0 ? widthDiff / 2 : 0;
        float deltaY = heightDiff > 0 ? heightDiff / 2 : 0;
        translateBy(deltaX - getMatrixValue(suppMatrix, Matrix.MTRANS_X),
                deltaY - getMatrixValue(suppMatrix, Matrix.MTRANS_Y));
        setImageMatrix(getDisplayMatrix());
    }

    protected float getMatrixValue(Matrix matrix, int whichValue) {
        matrix.getValues(matrixValues);
        // Side effect: minScale is recomputed on each read as screen width / 2 / image width. For
        // example, 1080 / 2 / 540 = 1.0.
        minScale = (float) screenWidth / 2 / (float) imageWidth;
        return matrixValues[whichValue];
    }

    protected float getMatrixScale(Matrix matrix) {
        return getMatrixValue(matrix, Matrix.MSCALE_X);
    }

    protected float getScale() {
        return getMatrixScale(suppMatrix);
    }

    protected Matrix getDisplayMatrix() {
        drawMatrix.set(baseMatrix);
        // postConcat applies suppMatrix after baseMatrix.
        drawMatrix.postConcat(suppMatrix);
        return drawMatrix;
    }

    protected float getFullScale() {
        if (bitmap == null) {
            return 1.0F;
        }

        // The result is four times the larger bitmap-to-thumbnail ratio; for example, an 800 px
        // bitmap with a 200 px thumbnail gives 16.
        float fullWidthScale = bitmap.getWidth() / ((float) thumbWidth) * 4;
        float fullHeightScale = bitmap.getHeight() / ((float) thumbHeight) * 4;

        return Math.max(fullWidthScale, fullHeightScale);
    }

    /**
     * Clamps the target scale, then turns it into a factor relative to the current scale. For
     * example, going from 1.0 to 1.5 applies postScale(1.5) about the given point.
     */
    protected void zoomTo(float scale, float centerX, float centerY) {
        if (scale > maxScale) {
            scale = maxScale;
        } else if (scale < minScale) {
            scale = minScale;
        }
        float oldScale = getScale();
        float deltaScale = scale / oldScale;
        suppMatrix.postScale(deltaScale, deltaScale, centerX, centerY);
        setImageMatrix(getDisplayMatrix());
        constrainToBounds(true, true);
    }

    protected void animatedZoom(float scale, float x, float y, float time) {
        // This is the scale change per unit of the given time; going from 1.0 to 2.0 over 200
        // gives 0.005.
        final float deltaScale = (scale - getScale()) / time;
        final float currentScale = getScale();
        final long startTime = System.currentTimeMillis();
        handler.post(new ZoomAnimator(this, time, startTime, currentScale,
                deltaScale, x, y));

    }

    protected void zoomToCenter(float scale) {
        zoomTo(scale, getWidth() / 2.0F, getHeight() / 2.0F);
    }

    protected void zoomToPoint(float scale, float x, float y) {
        float halfWidth = getWidth() / 2.0F;
        float halfHeight = getHeight() / 2.0F;
        // Pans so that (x, y) moves to the view center before zooming there. For example, in a
        // view 1000 px wide, x = 700 gives dx = -200.
        float dx = halfWidth - x;
        float dy = halfHeight - y;
        scrollBy(dx, dy);
        zoomTo(scale, halfWidth, halfHeight);
    }

    protected void zoomIn() {
        zoomBy(ZOOM_STEP);
    }

    protected void zoomOut() {
        zoomOutBy(ZOOM_STEP);
    }

    protected void zoomBy(float scale) {
        // Returns early when the current scale is at or beyond either limit.
        if ((getScale() >= maxScale) || (getScale() <= minScale)) {
            return;
        }

        if (bitmap == null) {
            return;
        }

        float centerX = getWidth() / 2.0F;
        float centerY = getHeight() / 2.0F;

        suppMatrix.postScale(scale, scale, centerX, centerY);
        setImageMatrix(getDisplayMatrix());
    }

    protected void zoomOutBy(float scale) {
        if (bitmap == null) {
            return;
        }

        float centerX = getWidth() / 2.0F;
        float centerY = getHeight() / 2.0F;

        // The result is tested on a copy so that suppMatrix changes only once.
        Matrix m = new Matrix(suppMatrix);
        m.postScale(1.0F / scale, 1.0F / scale, centerX, centerY);
        // If the result would fall below 1, the scale is set to exactly 1 instead; for example,
        // 1.1 / 1.25 = 0.88 becomes 1.
        if (getMatrixScale(m) < 1f) {
            // setScale replaces the whole matrix, which also drops any pan; constrainToBounds then
            // repositions the image.
            suppMatrix.setScale(1f, 1f, centerX, centerY);
        } else {
            suppMatrix.postScale(1.0F / scale, 1.0F / scale, centerX, centerY);
        }
        setImageMatrix(getDisplayMatrix());
        constrainToBounds(true, true);
    }

    public void translateBy(float dx, float dy) {
        suppMatrix.postTranslate(dx, dy);
        setImageMatrix(getDisplayMatrix());
    }

    protected void fling(float velocityX, float velocityY) {
        scrollOffset = 0.0F;
        long startTime = System.currentTimeMillis();
        // The slope is horizontal over vertical velocity; a vertical velocity of 0 gives an
        // infinite or NaN slope.
        float slope = velocityX / velocityY;
        handler.post(new PanAnimator(this, velocityY, startTime, slope));
    }

    protected void scrollBy(float distanceX, float distanceY) {
        translateBy(distanceX, distanceY);
        setImageMatrix(getDisplayMatrix());
    }

}
