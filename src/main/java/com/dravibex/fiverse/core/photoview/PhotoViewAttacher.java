package com.dravibex.fiverse.core.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.OverScroller;

/**
 * Zoom, pan and fling for a PhotoView. baseMatrix fits the drawable inside the view, centred;
 * transformMatrix holds the user's zoom and pan on top of it. CustomGestureDetector reports
 * drags and flings here, and pinch steps through PhotoViewAttacher$1.
 */
public class PhotoViewAttacher implements View.OnTouchListener {
	static final float MIN_SCALE = 1.0f;
	static final float MAX_SCALE = 3.0f;

	/** -1: the image touches neither edge; 0: left (top); 1: right (bottom); 2: both. */
	int horizontalScrollEdge = 2;
	int verticalScrollEdge = 2;
	boolean allowParentIntercept = true;
	boolean blockParentIntercept = false;

	final ImageView imageView;
	final CustomGestureDetector gestureDetector;
	final Matrix transformMatrix = new Matrix();
	final RectF displayRect = new RectF();
	FlingRunnable currentFlingRunnable;

	private final Matrix baseMatrix = new Matrix();
	private final Matrix drawMatrix = new Matrix();
	private final float[] matrixValues = new float[9];

	public PhotoViewAttacher(ImageView imageView) {
		this.imageView = imageView;
		imageView.setOnTouchListener(this);
		gestureDetector = new CustomGestureDetector(imageView.getContext(), new PhotoViewAttacher$1(this));
	}

	/** Fits a new drawable or view size and drops any zoom or pan. */
	public void update() {
		Drawable drawable = imageView.getDrawable();
		int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
		int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
		baseMatrix.reset();
		if (drawable != null && viewWidth > 0 && viewHeight > 0
				&& drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
			RectF source = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			RectF target = new RectF(0, 0, viewWidth, viewHeight);
			baseMatrix.setRectToRect(source, target, Matrix.ScaleToFit.CENTER);
		}
		transformMatrix.reset();
		applyMatrix();
	}

	public float getScale() {
		transformMatrix.getValues(matrixValues);
		return (float) Math.sqrt(matrixValues[Matrix.MSCALE_X] * matrixValues[Matrix.MSCALE_X]
				+ matrixValues[Matrix.MSKEW_Y] * matrixValues[Matrix.MSKEW_Y]);
	}

	Matrix getDrawMatrix() {
		drawMatrix.set(baseMatrix);
		drawMatrix.postConcat(transformMatrix);
		return drawMatrix;
	}

	void applyMatrix() {
		if (checkBounds()) {
			imageView.setImageMatrix(getDrawMatrix());
		}
	}

	/**
	 * Keeps the image inside the view: centred on an axis where it is smaller than the view,
	 * otherwise with no gap at either edge. Records which edges it touches.
	 */
	boolean checkBounds() {
		Drawable drawable = imageView.getDrawable();
		if (drawable == null) {
			return false;
		}
		RectF rect = displayRect;
		rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		getDrawMatrix().mapRect(rect);
		int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
		int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
		float deltaX = 0, deltaY = 0;
		if (rect.height() <= viewHeight) {
			deltaY = (viewHeight - rect.height()) / 2 - rect.top;
			verticalScrollEdge = 2;
		} else if (rect.top > 0) {
			deltaY = -rect.top;
			verticalScrollEdge = 0;
		} else if (rect.bottom < viewHeight) {
			deltaY = viewHeight - rect.bottom;
			verticalScrollEdge = 1;
		} else {
			verticalScrollEdge = -1;
		}
		if (rect.width() <= viewWidth) {
			deltaX = (viewWidth - rect.width()) / 2 - rect.left;
			horizontalScrollEdge = 2;
		} else if (rect.left > 0) {
			deltaX = -rect.left;
			horizontalScrollEdge = 0;
		} else if (rect.right < viewWidth) {
			deltaX = viewWidth - rect.right;
			horizontalScrollEdge = 1;
		} else {
			horizontalScrollEdge = -1;
		}
		transformMatrix.postTranslate(deltaX, deltaY);
		return true;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (imageView.getDrawable() == null) {
			return false;
		}
		ViewParent parent = view.getParent();
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				// The image takes the gesture first; a drag against an edge hands it back.
				if (parent != null) {
					parent.requestDisallowInterceptTouchEvent(true);
				}
				if (currentFlingRunnable != null) {
					currentFlingRunnable.scroller.forceFinished(true);
					currentFlingRunnable = null;
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// A pinch that ends below the fitted size springs back to it.
				if (getScale() < MIN_SCALE) {
					transformMatrix.reset();
					applyMatrix();
				}
				break;
		}
		boolean wasScaling = gestureDetector.scaleDetector.isInProgress();
		boolean wasDragging = gestureDetector.isDragging;
		gestureDetector.scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		blockParentIntercept = !wasScaling && !gestureDetector.scaleDetector.isInProgress()
				&& !wasDragging && !gestureDetector.isDragging;
		return true;
	}

	/** Moves the image along the scroller's fling, one frame at a time. */
	class FlingRunnable implements Runnable {
		final OverScroller scroller;
		int x;
		int y;

		FlingRunnable(Context context) {
			scroller = new OverScroller(context);
		}

		@Override
		public void run() {
			if (scroller.isFinished() || !scroller.computeScrollOffset()) {
				return;
			}
			int newX = scroller.getCurrX();
			int newY = scroller.getCurrY();
			transformMatrix.postTranslate(x - newX, y - newY);
			applyMatrix();
			x = newX;
			y = newY;
			imageView.postOnAnimation(this);
		}
	}
}
