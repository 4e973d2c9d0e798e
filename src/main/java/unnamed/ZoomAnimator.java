/*
 * Animates the image over 500 ms from its current scale to a target scale while sliding a chosen
 * focus point toward the view's center. The constructor sets the state to ANIMATE_ZOOM and records
 * the focus in bitmap coordinates, plus its start and end screen positions. Each run computes
 * eased progress, rescales by the ratio needed to reach the interpolated scale and re-translates
 * so the focus lies on the interpolated path. It then corrects the translation and reposts itself
 * until progress reaches 1, when the state returns to NONE.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.solmero.lender.common.widget.TouchImageView;
import com.solmero.lender.common.widget.TouchImageView.State;

/**
 * Animated zoom towards a target scale
 */
public class ZoomAnimator implements Runnable {
    private AccelerateDecelerateInterpolator interpolator;
    private long startTime;
    private float startScale;
    private float targetScale;
    private boolean stretchImageToFit;
    private float startFocusX;
    private float startFocusY;
    private PointF startTranslation;
    private PointF endTranslation;
    
    final TouchImageView view;


    ZoomAnimator(final TouchImageView view, final float scale, final float focusX, final float focusY, final boolean stretchImageToFit) {
        this.view = view;
        this.interpolator = new AccelerateDecelerateInterpolator();
        TouchImageView.setState(view, State.ANIMATE_ZOOM);
        this.startTime = System.currentTimeMillis();
        this.startScale = TouchImageView.getNormalizedScale(view);
        this.targetScale = scale;
        this.stretchImageToFit = stretchImageToFit;
        // The focus is kept in bitmap coordinates so it names the same image point however the
        // matrix changes during the animation.
        final PointF currentPoint = TouchImageView.transformCoordTouchToBitmap(view, focusX, focusY, false);
        this.startFocusX = currentPoint.x;
        this.startFocusY = currentPoint.y;
        this.startTranslation = TouchImageView.transformCoordBitmapToTouch(view, this.startFocusX, this.startFocusY);
        this.endTranslation = new PointF(TouchImageView.getViewWidth(view) / 2, TouchImageView.getViewHeight(view) / 2);
    }

    private float elapsedProgress() {
        // Progress is capped at 1 so the last frame lands exactly on the target. At 250 ms t is
        // 0.5, and the ease-in-out curve also gives 0.5.
        final float t = (System.currentTimeMillis() - this.startTime) / 500.0f;
        return this.interpolator.getInterpolation(Math.min(1.0f, t));
    }

    private void applyTranslation(final float elapsedProgress) {
        final float translateX = this.startTranslation.x + (this.endTranslation.x - this.startTranslation.x) * elapsedProgress;
        final float translateY = this.startTranslation.y + (this.endTranslation.y - this.startTranslation.y) * elapsedProgress;
        final PointF newFocusPoint = TouchImageView.transformCoordBitmapToTouch(this.view, this.startFocusX, this.startFocusY);
        // Shifts the image so the focus point's new screen position equals the interpolated point
        // between its start position and the view center.
        TouchImageView.getTransformMatrix(this.view).postTranslate(translateX - newFocusPoint.x, translateY - newFocusPoint.y);
    }

    private double computeScale(final float elapsedProgress) {
        final float zoomScale = this.startScale + (this.targetScale - this.startScale) * elapsedProgress;
        // scaleImage multiplies the current scale, so the factor is desired over current. Start 1,
        // target 3 and progress 0.5 want 2, and at a current scale of 1.5 the factor is about
        // 1.33.
        return (double) zoomScale / TouchImageView.getNormalizedScale(this.view);
    }

    @Override
    public void run() {
        final float elapsedProgress = elapsedProgress();
        final double scale = computeScale(elapsedProgress);
        TouchImageView.scaleImage(this.view, scale, this.startFocusX, this.startFocusY, this.stretchImageToFit);
        applyTranslation(elapsedProgress);
        TouchImageView.fixScaleTrans(this.view);
        this.view.setImageMatrix(TouchImageView.getTransformMatrix(this.view));
        if (TouchImageView.getImageMoveListener(this.view) != null) {
            TouchImageView.getImageMoveListener(this.view).onMove();
        }
        if (elapsedProgress < 1.0f) {
            TouchImageView.compatPostOnAnimation(this.view, this);
        } else {
            TouchImageView.setState(this.view, State.NONE);
        }
    }
}
