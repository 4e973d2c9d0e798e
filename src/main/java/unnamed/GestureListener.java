/*
 * Gesture callbacks for the image view. Taps go to an optional external double-tap listener, or
 * fall back to the view's click and long-click. A double tap toggles zoom through a ZoomAnimator,
 * and a fling replaces any running FlingRunnable with a new one posted for animation.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.solmero.lender.common.widget.TouchImageView;
import com.solmero.lender.common.widget.TouchImageView.State;

/**
 * 双击放大或者还原
 */
public class GestureListener extends GestureDetector.SimpleOnGestureListener {
    
    final TouchImageView view;
    
    public GestureListener(final TouchImageView view) {
        this.view = view;
    }


    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // When an external listener is set it takes single taps entirely; performClick runs only
        // when none is set.
        if (TouchImageView.getDoubleTapListener(view) != null) {
            return TouchImageView.getDoubleTapListener(view).onSingleTapConfirmed(e);
        } else {
            return view.performClick();
        }
    }

    @Override
    public void onLongPress(MotionEvent e) {
        view.performLongClick();
    }

    @Override
    public boolean onDoubleTap(final MotionEvent e) {
        boolean consumed = false;
        if (TouchImageView.getDoubleTapListener(view) != null) {
            consumed = TouchImageView.getDoubleTapListener(view).onDoubleTap(e);
        }

        // Zoom toggles only when no other gesture or animation owns the view. At exactly the
        // minimum scale it goes to the maximum, and otherwise to the minimum: with limits 1 and 3,
        // a scale of 2 returns to 1.
        if (TouchImageView.getState(view) == State.NONE) {
            final float targetZoom = (TouchImageView.getNormalizedScale(view) == TouchImageView.getMinScale(view))
                    ? TouchImageView.getMaxScale(view) : TouchImageView.getMinScale(view);
            final ZoomAnimator doubleTap = new ZoomAnimator(view, targetZoom, e.getX(), e.getY(), false);
            TouchImageView.compatPostOnAnimation(view, doubleTap);
            consumed = true;
        }

        return consumed;
    }

    @Override
    public boolean onDoubleTapEvent(final MotionEvent e) {
        return TouchImageView.getDoubleTapListener(view) != null ? TouchImageView.getDoubleTapListener(view).onDoubleTapEvent(e) : false;
    }

    @Override
    public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
        // The old fling is stopped first, so the previous runnable stops moving the matrix before
        // the new one starts.
        if (TouchImageView.getFling(view) != null) {
            TouchImageView.getFling(view).cancelFling();
        }
        TouchImageView.setFling(view, new FlingRunnable(view, (int) velocityX, (int) velocityY));
        TouchImageView.compatPostOnAnimation(view, (Runnable) TouchImageView.getFling(view));
        return super.onFling(e1, e2, velocityX, velocityY);
    }
}
