package com.dravibex.fiverse.core.photoview;

/**
 * Receives the pinch steps of CustomGestureDetector and scales the image about the focus point,
 * within the attacher's scale limits, following the focus as it moves.
 */
class PhotoViewAttacher$1 {
	public final PhotoViewAttacher attacher;

	PhotoViewAttacher$1(PhotoViewAttacher attacher) {
		this.attacher = attacher;
	}

	public final void onScale(float scaleFactor, float focusX, float focusY, float dx, float dy) {
		float scale = attacher.getScale();
		if ((scale < PhotoViewAttacher.MAX_SCALE || scaleFactor < 1f) && (scale > PhotoViewAttacher.MIN_SCALE / 2 || scaleFactor > 1f)) {
			attacher.transformMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
			attacher.transformMatrix.postTranslate(dx, dy);
			attacher.applyMatrix();
		}
	}
}
