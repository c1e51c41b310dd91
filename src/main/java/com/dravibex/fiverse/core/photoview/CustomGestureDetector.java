/*
 * Turns raw touch events on the photo view into drags and flings of PhotoViewAttacher's transform
 * matrix, and builds the scale detector whose listener handles pinches. It follows one active
 * pointer; movement counts as a drag only once it passes the touch slop, and a release fast enough
 * starts a fling bounded by the image's displayed rectangle. onTouchEvent must see every event of
 * a gesture in order, because lastTouch, isDragging and the velocity tracker carry over between
 * calls.
 */
package com.dravibex.fiverse.core.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

class CustomGestureDetector{
	/**
	 * -1 is MotionEvent.INVALID_POINTER_ID, meaning no pointer is active.
	 */
	public int activePointerId = -1;
	/**
	 * Index of activePointerId within the current event, recomputed at the end of every
	 * onTouchEvent call.
	 */
	public int activePointerIndex = 0;
	public final ScaleGestureDetector scaleDetector;
	public VelocityTracker velocityTracker;
	public boolean isDragging;
	
	public float lastTouchX;
	public float lastTouchY;
	/**
	 * Distance in pixels the finger must move before the motion counts as a drag.
	 */
	public final float touchSlop;
	/**
	 * Pixels per second, matching the 1000 ms units used in computeCurrentVelocity.
	 */
	public final float minimumVelocity;
	public final PhotoViewAttacher$1 listener;

	public CustomGestureDetector(Context context, PhotoViewAttacher$1 listener) {
		final ViewConfiguration configuration = ViewConfiguration.get(context);
		minimumVelocity = configuration.getScaledMinimumFlingVelocity();
		touchSlop = configuration.getScaledTouchSlop();
		this.listener = listener;
		scaleDetector = new ScaleGestureDetector(context, new CustomGestureDetector$1(this));
	}
	
	public final void onTouchEvent(MotionEvent ev) {
		final int action = ev.getAction();
		// Masking strips the pointer-index bits, so secondary pointer events match
		// ACTION_POINTER_UP.
		switch (action & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:		
				activePointerId = ev.getPointerId(0);
				
				// A new tracker for each gesture; it is recycled on cancel or up.
				velocityTracker = VelocityTracker.obtain();
				if (null != velocityTracker) {
					velocityTracker.addMovement(ev);
				}
				
				// If the stored index is not valid for this event, this falls back to the first
				// pointer's coordinate.
				try {
					lastTouchX = ev.getX(activePointerIndex);
				} catch (Exception e){
					lastTouchX = ev.getX();
				}
				try {
					lastTouchY = ev.getY(activePointerIndex);
				} catch (Exception e){
					lastTouchY = ev.getY();
				}
				isDragging = false;
				break;

			case MotionEvent.ACTION_MOVE:
				float x;
				try {
					x = ev.getX(activePointerIndex);
				} catch (Exception e){
					x = ev.getX();
				}
				float y;
				try {
					y = ev.getY(activePointerIndex);
				} catch (Exception e){
					y = ev.getY();
				}
				final float dx = x - lastTouchX, dy = y - lastTouchY;
					
				// Once set, dragging stays true until the next down event.
				if (!isDragging) {	
					// Example: dx 6 and dy 8 give a distance of 10, so the drag starts if
					// touchSlop is at most 10.
					isDragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
				}
				
				if (isDragging) {
					PhotoViewAttacher$1 photoViewAttacher = listener;
					// No translation while a pinch is in progress, but lastTouch is still updated
					// below, so the drag resumes without a jump.
					if (!photoViewAttacher.attacher.gestureDetector.scaleDetector.isInProgress()) {
						PhotoViewAttacher attacher = photoViewAttacher.attacher;
						attacher.transformMatrix.postTranslate(dx, dy);
						attacher.applyMatrix();
						ViewParent parent = 
							attacher.imageView.getParent();
						// The tests below release interception only in the listed edge and
						// direction cases, for example a horizontal edge value of 0 with dx of at
						// least 1.
						if (attacher.allowParentIntercept && !attacher.gestureDetector.scaleDetector.isInProgress() && !attacher.blockParentIntercept) {
							// Let the parent intercept when the drag pushes against a scroll edge
							int horizontalEdge = attacher.horizontalScrollEdge;
							if (horizontalEdge == 2 || ((horizontalEdge == 0 && dx >= 1.0f) || ((horizontalEdge == 1 && dx <= -1.0f) || ((attacher.verticalScrollEdge == 0 && dy >= 1.0f) || (attacher.verticalScrollEdge == 1 && dy <= -1.0f))))) {
								if (parent != null) {
									parent.requestDisallowInterceptTouchEvent(false);
								}
							}
						} 
						else {
							// Otherwise the parent is told not to intercept, so the view keeps the
							// drag.
							if (parent != null) {
								parent.requestDisallowInterceptTouchEvent(true);
							}
						}
					}
					// Updated only while dragging; before the slop is crossed, dx and dy keep
					// measuring from the down point, so small moves add up.
					lastTouchX = x;
					lastTouchY = y;
				
					if (null != velocityTracker) {
						velocityTracker.addMovement(ev);
					}
				}
				break;

			case MotionEvent.ACTION_CANCEL:
				activePointerId = MotionEvent.INVALID_POINTER_ID;
				if (null != velocityTracker) {
					velocityTracker.recycle();
					velocityTracker = null;
				}
				break;

			case MotionEvent.ACTION_UP:
				activePointerId = MotionEvent.INVALID_POINTER_ID;
				if (isDragging) {
					if (null != velocityTracker) {
						try {
							lastTouchX = ev.getX(activePointerIndex);
						} catch (Exception e){
							lastTouchX = ev.getX();
						}
						try {
							lastTouchY = ev.getY(activePointerIndex);
						} catch (Exception e){
							lastTouchY = ev.getY();
						}

						velocityTracker.addMovement(ev);
						velocityTracker.computeCurrentVelocity(1000);
						
						final float vX = velocityTracker.getXVelocity();
						final float vY = velocityTracker.getYVelocity(); 
				
						// Uses the faster axis: vX -50 and vY 900 give 900, which is compared with
						// minimumVelocity.
						if (Math.max(Math.abs(vX), Math.abs(vY)) >= minimumVelocity) {
							PhotoViewAttacher$1 photoViewAttacher = listener;
							PhotoViewAttacher attacher = photoViewAttacher.attacher;

							// The new runnable replaces currentFlingRunnable, which is posted
							// below.
							PhotoViewAttacher.FlingRunnable flingRunnable = attacher.new FlingRunnable(attacher.imageView.getContext());
							attacher.currentFlingRunnable = flingRunnable;

							View imageView = attacher.imageView;
							int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
							int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
							// Negated because the scroller works in scroll offsets, which fall as
							// the finger moves right or down.
							int velocityX = (int) -vX;
							int velocityY = (int) -vY;

							RectF bitmapDisplayRect;
							// Bounds are checked first, so the displayed rectangle is mapped
							// through the corrected matrix.
							attacher.checkBounds();
							Matrix drawMatrix = attacher.getDrawMatrix();
							Drawable drawable = attacher.imageView.getDrawable();
							if (drawable != null) {
								RectF rectF = attacher.displayRect;
								rectF.set(0.0f, 0.0f, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
								drawMatrix.mapRect(rectF);
								bitmapDisplayRect = rectF;
							} 
							else {
								bitmapDisplayRect = null;
							}
							if (bitmapDisplayRect != null) {
								int minX, maxX, minY, maxY;
								// Example: displayed left -300 and width 1000 in a 600-pixel view
								// give startX 300 and a range of 0 to 400.
								int startX = Math.round(-bitmapDisplayRect.left);
								// The fling range only spans the part of the image wider than the view
								if (viewWidth < bitmapDisplayRect.width()) {
									maxX = Math.round(bitmapDisplayRect.width() - viewWidth);
									minX = 0;
								} else {
									// The image fits along this axis, so the range collapses to
									// the start and there is no motion on it.
									maxX = startX;
									minX = maxX;
								}
								int startY = Math.round(-bitmapDisplayRect.top);
								if (viewHeight < bitmapDisplayRect.height()) {
									maxY = Math.round(bitmapDisplayRect.height() - viewHeight);
									minY = 0;
								} 
								else {
									maxY = startY;
									minY = maxY;
								}
								flingRunnable.x = startX;
								flingRunnable.y = startY;
								if (startX != maxX || startY != maxY) {
									flingRunnable.scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, 0, 0);
								}
							}

							imageView.post(attacher.currentFlingRunnable);
						}
					}
				}
				
				// Recycled after every up, whether or not a fling started.
				if (null != velocityTracker) {
					velocityTracker.recycle();
					velocityTracker = null;
				}
				break;

			case MotionEvent.ACTION_POINTER_UP:
				// Index of the pointer that went up, taken from the action's pointer-index bits.
				final int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
				if (ev.getPointerId(pointerIndex) == activePointerId ) {
					// The active pointer went up; continue with another one
					final int i = pointerIndex == 0 ? 1 : 0;
					activePointerId = ev.getPointerId(i);
					lastTouchX = ev.getX(i);
					lastTouchY = ev.getY(i);
				}
				break;
		}
		
		// When no pointer is active this looks up id 0; a result of -1 makes the getX and getY
		// calls above fall back.
		activePointerIndex = ev.findPointerIndex(activePointerId != MotionEvent.INVALID_POINTER_ID ? activePointerId : 0);
	}
}
