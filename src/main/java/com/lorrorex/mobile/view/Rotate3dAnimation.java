/*
 * Animation that spins a view one full turn about a single chosen axis, around a fixed pivot
 * point. The Camera is created in initialize, so applyTransformation depends on the framework
 * calling initialize first.
 */
package com.lorrorex.mobile.view;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class Rotate3dAnimation extends Animation
{
	private float pivotX;
	private float pivotY;
	private Camera camera;
	private Axis axis;

	public Rotate3dAnimation(float pivotX, float pivotY, Axis axis)
	{
		this.pivotX = pivotX;
		this.pivotY = pivotY;
		this.axis = axis;
	}

	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight)
	{
		super.initialize(width, height, parentWidth, parentHeight);
		this.camera = new Camera();
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t)
	{
		float degrees;
		// Linear in interpolatedTime: 0.25 gives 90 degrees and 1.0 gives 360.
		degrees = (0.0F + (360.0F * interpolatedTime));

		Matrix matrix = t.getMatrix();

		this.camera.save();

		if (this.axis == Axis.X) {
			this.camera.rotateX(degrees);
		}

		if (this.axis == Axis.Y) {
			this.camera.rotateY(degrees);
		}

		if (this.axis == Axis.Z) {
			this.camera.rotateZ(degrees);
		}
		this.camera.getMatrix(matrix);
		this.camera.restore();

		// Shifts the pivot to the origin before rotating and back afterwards, so the view turns
		// about (pivotX, pivotY).
		matrix.preTranslate(-this.pivotX, -this.pivotY);
		matrix.postTranslate(this.pivotX, this.pivotY);
	}

	public static enum Axis
	{
		X, Y, Z;
	}
}
