/*
 * Draws the rings from the current fields on each onDraw; every setter stores its value and calls
 * invalidate so the view redraws.
 */
package com.elneren.futwager.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top with the progress (0 to 1), over a background ring,
 * with a marker line at markerProgress. "progress" has a getter and setter so that
 * ObjectAnimator can animate it.
 */
public class HoloCircularProgressBar extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF bounds = new RectF();
	private float progress;
	private float markerProgress;
	private int progressColor = Color.CYAN;
	private int progressBackgroundColor = Color.DKGRAY;

	public HoloCircularProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The stroke is a tenth of the shorter side and the ring is inset by it: a 200 by 100 view
		// gets stroke 10 and bounds 10,10 to 190,90, so a non-square view draws an ellipse.
		float stroke = Math.min(getWidth(), getHeight()) / 10f;
		paint.setStrokeWidth(stroke);
		bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
		paint.setColor(progressBackgroundColor);
		canvas.drawArc(bounds, 0, 360, false, paint);
		paint.setColor(progressColor);
		// Angle -90 is the top and sweeps run clockwise, so progress 0.25 sweeps 90 degrees, from
		// 12 to 3 o'clock.
		canvas.drawArc(bounds, -90, 360 * progress, false, paint);
		// Draws a 2-degree arc centred on the marker angle, in the progress colour: markerProgress
		// 0.5 starts at 89 and ends at 91, which is 6 o'clock.
		canvas.drawArc(bounds, -90 + 360 * markerProgress - 1, 2, false, paint);
	}

	public float getProgress() {
		return progress;
	}

	public void setProgress(float progress) {
		this.progress = progress;
		invalidate();
	}

	public void setMarkerProgress(float markerProgress) {
		this.markerProgress = markerProgress;
		invalidate();
	}

	public void setProgressColor(int color) {
		progressColor = color;
		invalidate();
	}

	public void setProgressBackgroundColor(int color) {
		progressBackgroundColor = color;
		invalidate();
	}
}
