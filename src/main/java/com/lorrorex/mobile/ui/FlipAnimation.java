/*
 * Animation that turns a view one full revolution about the X, Y or Z axis through a given centre
 * point, using a Camera to build the 3D rotation matrix on each frame.
 */
package com.lorrorex.mobile.ui;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class FlipAnimation extends Animation {
	
	private Camera camera;
	
	private float centerX;
	private float centerY;
	
	private Axis axis;
	
	public static enum Axis {
		X, Y, Z
	}
	
	public FlipAnimation(float centreX, float centreY, Axis axis) {
		this.centerX = centreX;
		this.centerY = centreY;
		this.axis = axis;
	}
	
	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		camera = new Camera();
	}
	
	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		final float fromDegrees = 0;
		// The angle grows linearly with interpolated time: 0.25 gives 90 degrees and 1.0 gives
		// 360, a full turn.
		float degrees = fromDegrees + (360 * interpolatedTime);
		
		final Matrix matrix = t.getMatrix();
		
		camera.save();
		
		if (axis == Axis.X)
			camera.rotateX(degrees);
		if (axis == Axis.Y)
			camera.rotateY(degrees);
		if (axis == Axis.Z)
			camera.rotateZ(degrees);
		camera.getMatrix(matrix);
		camera.restore();
		
		// Moving the centre to the origin before the rotation and back after it makes the view
		// pivot on (centerX, centerY) rather than its top-left corner.
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);
	}

}
