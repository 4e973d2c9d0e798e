/*
 * Touch handler for the image view. Every event is first fed to the scale and gesture detectors;
 * then, unless a zoom is in progress, one-finger dragging pans the image through its transform
 * matrix. A finger down cancels any fling and starts a drag, each move translates by the clamped
 * distance since the previous event, and lifting a finger returns to NONE. On every event the
 * matrix is pushed to the view and the optional user touch and image-move listeners are called.
 */
package unnamed;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.solmero.lender.common.widget.TouchImageView;
import com.solmero.lender.common.widget.TouchImageView.State;

/**
 * 缩放、平移等
 */
public class TouchListener implements View.OnTouchListener {
    
    private PointF lastTouchPoint;
    
    final TouchImageView view;
    
    public TouchListener(final TouchImageView view) {
        this.view = view;
        lastTouchPoint = new PointF();
    }

    
    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        // The detectors run first, so a pinch can switch the state to ZOOM before the drag logic
        // checks it.
        TouchImageView.getScaleDetector(this.view).onTouchEvent(event);
        TouchImageView.getGestureDetector(this.view).onTouchEvent(event);
        final PointF currentPoint = new PointF(event.getX(), event.getY());
        // States ZOOM and ANIMATE_ZOOM skip drag handling, so panning does not fight a pinch or a
        // zoom animation.
        if (TouchImageView.getState(this.view) == State.NONE || TouchImageView.getState(this.view) == State.DRAG
                || TouchImageView.getState(this.view) == State.FLING) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    TouchImageView.setState(this.view, State.NONE);
                    break;

                case MotionEvent.ACTION_DOWN:
                    lastTouchPoint.set(currentPoint);
                    if (TouchImageView.getFling(this.view) != null) {
                        TouchImageView.getFling(this.view).cancelFling();
                    }
                    TouchImageView.setState(this.view, State.DRAG);
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (TouchImageView.getState(this.view) == State.DRAG) {
                        // Deltas are per event: last point (100,200) and current point (130,190)
                        // give (30,-10), which getFixDragTrans then limits against view and image
                        // size.
                        final float deltaX = currentPoint.x - lastTouchPoint.x;
                        final float deltaY = currentPoint.y - lastTouchPoint.y;
                        final float fixTransX = TouchImageView.getFixDragTrans(this.view, deltaX, TouchImageView.getViewWidth(this.view),
                                TouchImageView.getImageWidth(this.view));
                        final float fixTransY = TouchImageView.getFixDragTrans(this.view, deltaY, TouchImageView.getViewHeight(this.view),
                                TouchImageView.getImageHeight(this.view));
                        TouchImageView.getTransformMatrix(this.view).postTranslate(fixTransX, fixTransY);
                        TouchImageView.fixTrans(this.view);
                        lastTouchPoint.set(currentPoint.x, currentPoint.y);
                    }
                    break;
            }
        }

        this.view.setImageMatrix(TouchImageView.getTransformMatrix(this.view));

        if (TouchImageView.getUserTouchListener(this.view) != null) {
            TouchImageView.getUserTouchListener(this.view).onTouch(v, event);
        }
        if (TouchImageView.getImageMoveListener(this.view) != null) {
            TouchImageView.getImageMoveListener(this.view).onMove();
        }
        // Returning true keeps this view receiving the rest of the gesture.
        return true;
    }
}
