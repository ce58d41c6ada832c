/*
 * Gallery for photos that may be zoomed. A drag pans the selected PhotoImageView while it is
 * larger than the screen and still has image beyond the screen edge in the drag direction;
 * otherwise Gallery gets the drag and moves between items. A fling moves one item by replaying a
 * D-pad key. Screen size is read, and PhotoGalleryTouchListener installed, only in the
 * two-argument constructor, whose context must be an Activity.
 */
package com.lorrorex.mobile.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;

public class PhotoGallery extends Gallery {
	private int screenWidth;
	private int screenHeight;
	PhotoImageView currentImage;

	public PhotoGallery(Context context) {
		super(context);
	}

	public PhotoGallery(Context context, AttributeSet attrs) {
		super(context, attrs);

		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		this.setOnTouchListener(new PhotoGalleryTouchListener(this));
	}

	public PhotoGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		View v = this.getSelectedView();
		if(v instanceof PhotoImageView){
			currentImage = (PhotoImageView) v;
			float leftX, rightX, topY, bottomY;
			float[] f = new float[9];
	        // The matrix translation gives the scaled image's left and top offsets, from which its
	        // right and bottom edges follow.
	        currentImage.getImageMatrix().getValues(f);
	        float imageWidth = currentImage.getScale()*currentImage.getImageWidth();
	        float imageHeight = currentImage.getScale()*currentImage.getImageHeight();
	        // A scaled image that fits the screen in both directions is never panned; the drag
	        // scrolls the gallery.
	        if(((int)imageWidth) <= screenWidth && ((int)imageHeight) <= screenHeight){
	        	super.onScroll(e1, e2, distanceX, distanceY);
	    		return false;
	        }
	        leftX = f[Matrix.MTRANS_X];
	    	rightX = imageWidth + leftX;
	    	topY = f[Matrix.MTRANS_Y];
	    	bottomY = imageHeight + topY;
	    	
	    	Rect r = new Rect();
	    	currentImage.getGlobalVisibleRect(r);
	    	// A positive distanceX means the finger moves left. The gallery scrolls when this view
	    	// is not flush with the screen's left edge or the image's right edge is already on
	    	// screen; otherwise the image pans, e.g. with rightX 1200 on a 720-wide screen.
	    	if (distanceX > 0) {
	    		if(r.left > 0){
	    			super.onScroll(e1, e2, distanceX, distanceY);
	    		}else{
	    			if(rightX<screenWidth){
	    				super.onScroll(e1, e2, distanceX, distanceY);
	    			}else{
	    				currentImage.translateBy(-distanceX, 0);
	    			}
	    		}
			}else if(distanceX < 0){
				if(r.right < screenWidth){
					super.onScroll(e1, e2, distanceX, distanceY);
	    		}else{
					if(leftX>0){
						super.onScroll(e1, e2, distanceX, distanceY);
					}else{
						currentImage.translateBy(-distanceX, 0);
					}
					
	    		}
			}
			// Vertically the image pans until its bottom or top edge is inside the screen, and
			// after that the drag goes to the gallery.
			if(distanceY>0){
				if(bottomY < screenHeight){
					super.onScroll(e1, e2, distanceX, distanceY);
				}else{
					currentImage.translateBy(0, -distanceY);
				}
			}else if(distanceY<0){
				if(topY > 0){
					super.onScroll(e1, e2, distanceX, distanceY);
	    		}else{
					currentImage.translateBy(0, -distanceY);
				}
			}
		}else{
			super.onScroll(e1, e2, distanceX, distanceY);
		}
		return false;
	}
	
	private boolean isMovingRight(MotionEvent e1, MotionEvent e2){
		return e2.getX() > e1.getX();
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Dragging right means the previous item, so DPAD_LEFT is sent; Gallery's key handling
		// makes the single step, and the default fling is never called.
		int keyCode = isMovingRight(e1, e2) ? KeyEvent.KEYCODE_DPAD_LEFT
				: KeyEvent.KEYCODE_DPAD_RIGHT;
		this.onKeyDown(keyCode, null);
		return true;
	}
	
}
