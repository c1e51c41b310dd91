/*
 * Pinch listener that forwards each valid scale step, with the current focus point and how far it
 * moved since the last step, to the owner's listener.
 */
package com.dravibex.fiverse.core.photoview;

import android.view.ScaleGestureDetector;

class CustomGestureDetector$1 implements ScaleGestureDetector.OnScaleGestureListener{ 
	/**
	 * Reset in onScaleBegin, so the first step's focus movement is measured from the gesture
	 * start.
	 */
	public float lastFocusX;
	public float lastFocusY;

	public final CustomGestureDetector owner;

	public CustomGestureDetector$1(CustomGestureDetector customGestureDetector) {
		owner = customGestureDetector;
		lastFocusY = 0f;
	}

	@Override
	public final boolean onScale(ScaleGestureDetector detector) {
		float scaleFactor = detector.getScaleFactor();
		
		// Returning false leaves the event unhandled, so the scale detector keeps accumulating
		// until a usable factor arrives.
		if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)){
			return false;
		}
		
		if (scaleFactor >= 0) {
			PhotoViewAttacher$1 scaleDragDetector = owner.listener;
			// The last two arguments are focus deltas: a focus moving from (100,200) to (110,195)
			// passes 10 and -5.
			scaleDragDetector.onScale(scaleFactor, detector.getFocusX(), detector.getFocusY(), detector.getFocusX() - lastFocusX, 
				detector.getFocusY() - lastFocusY);
				
			lastFocusX = detector.getFocusX();
			lastFocusY = detector.getFocusY();
		}
		return true;
	}

	@Override
	public final boolean onScaleBegin(ScaleGestureDetector detector){
		lastFocusX = detector.getFocusX();
		lastFocusY = detector.getFocusY();
		
		return true;
	}

	@Override
	public final void onScaleEnd(ScaleGestureDetector scaleGestureDetector){}
}
