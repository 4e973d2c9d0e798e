/*
 * Pinch-zoom callbacks for the image view. A pinch sets the state to ZOOM, and each scale step
 * scales the image around the pinch focus and reports movement. The end resets the state to NONE
 * and, if the scale overshot its limits, animates it back with a ZoomAnimator.
 */
package unnamed;

import android.view.ScaleGestureDetector;

import com.solmero.lender.common.widget.TouchImageView;
import com.solmero.lender.common.widget.TouchImageView.State;

public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    
    final TouchImageView view;

    public ScaleListener(final TouchImageView view) {
        this.view = view;
    }


    @Override
    public boolean onScaleBegin(final ScaleGestureDetector detector) {
        TouchImageView.setState(this.view, State.ZOOM);
        return true;
    }

    @Override
    public boolean onScale(final ScaleGestureDetector detector) {
        // The detector's factor is relative to the previous event, so scaleImage applies it on top
        // of the current scale.
        TouchImageView.scaleImage(this.view, detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY(), true);
        if (TouchImageView.getImageMoveListener(this.view) != null) {
            TouchImageView.getImageMoveListener(this.view).onMove();
        }
        return true;
    }

    @Override
    public void onScaleEnd(final ScaleGestureDetector detector) {
        super.onScaleEnd(detector);
        TouchImageView.setState(this.view, State.NONE);
        float targetZoom = TouchImageView.getNormalizedScale(this.view);
        boolean needsAnimate = false;
        // Only out-of-range scales animate: with a maximum of 3, a pinch ending at 3.5 animates
        // back to 3, while a scale already within range stays put.
        if (TouchImageView.getNormalizedScale(this.view) > TouchImageView.getMaxScale(this.view)) {
            // zoom out
            targetZoom = TouchImageView.getMaxScale(this.view);
            needsAnimate = true;
        } else if (TouchImageView.getNormalizedScale(this.view) < TouchImageView.getMinScale(this.view)) {
            // zoom in
            targetZoom = TouchImageView.getMinScale(this.view);
            needsAnimate = true;
        }
        
        if (needsAnimate) {
            // The rebound centers on the view's middle, not the last pinch focus. The halving is
            // integer division, so width 1081 gives 540.
            final float centerX = TouchImageView.getViewWidth(this.view) / 2;
            final float centerY = TouchImageView.getViewHeight(this.view) / 2;
            final ZoomAnimator zoomOut = new ZoomAnimator(this.view, targetZoom, centerX, centerY, true);
            TouchImageView.compatPostOnAnimation(this.view, zoomOut);
        }
    }
}
