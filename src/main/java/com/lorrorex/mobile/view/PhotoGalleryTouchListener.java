package com.lorrorex.mobile.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * Pinch-zoom handler for a PhotoGallery. It takes the currently selected PhotoImageView, records
 * its scale when a finger goes down, and during two-finger moves zooms it by the ratio of the
 * current finger distance to the first measured distance. It always returns false, so the gallery
 * still handles the same events for swiping.
 */
class PhotoGalleryTouchListener implements View.OnTouchListener {
	final PhotoGallery gallery;
	float startDistance;
	float startScale;

	PhotoGalleryTouchListener(PhotoGallery gallery) {
		this.gallery = gallery;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		View selectedView = gallery.getSelectedView();
		if (selectedView instanceof PhotoImageView) {
			gallery.currentImage = (PhotoImageView) selectedView;
			// Resetting startDistance on each new touch makes the next two-finger move take a
			// fresh reference distance.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				startDistance = 0;
				startScale = gallery.currentImage.getScale();
			}
			if (event.getAction() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 2) {
				float x = event.getX(0) - event.getX(1);
				float y = event.getY(0) - event.getY(1);
				float currentDistance = (float) Math.sqrt(x * x + y * y);
				// The first two-finger move only records the distance, which avoids dividing by
				// zero.
				if (startDistance == 0) {
					startDistance = currentDistance;
				} else {
					// Zoom is relative to the scale at touch-down. Fingers starting 200 px apart
					// and now 300 px apart give 1.5, so a start scale of 2 becomes 3.
					float scale = currentDistance / startDistance;
					// Since x is getX(0) - getX(1), x + getX(1) equals getX(0), so the pivot is
					// the first pointer's position.
					gallery.currentImage.zoomTo(startScale * scale, x + event.getX(1), y + event.getY(1));
				}
			}
		}
		return false;
	}
}
