/*
 * Animates an image fling. The constructor marks the view as flinging, reads the current
 * translation from its transform matrix and starts a FlingHelper bounded so the image cannot pull
 * its edges inside the view. Each run reports movement, advances the scroller and applies only the
 * change since the previous frame, then reposts itself while positions keep coming. cancelFling
 * stops a running fling and resets the state to NONE.
 */
package unnamed;

import android.graphics.Matrix;

import com.solmero.lender.common.widget.TouchImageView;
import com.solmero.lender.common.widget.TouchImageView.State;

/**
 * Fling(velocity) animation
 */
public class FlingRunnable implements Runnable {

    final TouchImageView view;
    FlingHelper flinger;
    int lastX;
    int lastY;

    FlingRunnable(final TouchImageView view, final int velocityX, final int velocityY) {
        this.view = view;
        TouchImageView.setState(view, State.FLING);
        flinger = new FlingHelper(view, TouchImageView.getViewContext(view));

        // get the current origin point
        TouchImageView.getTransformMatrix(view).getValues(TouchImageView.getMatrixValues(view));
        int startX = (int) TouchImageView.getMatrixValues(view)[Matrix.MTRANS_X];
        int startY = (int) TouchImageView.getMatrixValues(view)[Matrix.MTRANS_Y];

        int minX, maxX, minY, maxY;
        // An image wider than the view may move from viewWidth - imageWidth up to 0, so a 1080
        // view and a 1620 image give -540..0. Otherwise both bounds equal startX and the image
        // cannot move horizontally.
        if (TouchImageView.getImageWidth(view) > TouchImageView.getViewWidth(view)) {
            minX = TouchImageView.getViewWidth(view) - (int) TouchImageView.getImageWidth(view);
            maxX = 0;
        } else {
            maxX = minX = startX;
        }

        if (TouchImageView.getImageHeight(view) > TouchImageView.getViewHeight(view)) {
            minY = TouchImageView.getViewHeight(view) - (int) TouchImageView.getImageHeight(view);
            maxY = 0;
        } else {
            maxY = minY = startY;
        }

        flinger.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
        lastX = startX;
        lastY = startY;
    }

    public void cancelFling() {
        // flinger is null once run has seen the fling finish, and then the state is left as it is.
        if (flinger != null) {
            TouchImageView.setState(view, State.NONE);
            flinger.forceFinished(true);
        }
    }

    @Override
    public void run() {
        if (TouchImageView.getImageMoveListener(view) != null) {
            TouchImageView.getImageMoveListener(view).onMove();
        }
        if (flinger.isFinished()) {
            flinger = null;
            return;
        }

        if (flinger.computeScrollOffset()) {
            int newX = flinger.getCurrX();
            int newY = flinger.getCurrY();
            // The matrix is translated by the delta since the last frame rather than set
            // absolutely, so its scale is kept.
            int transX = newX - lastX;
            int transY = newY - lastY;
            lastX = newX;
            lastY = newY;

            TouchImageView.getTransformMatrix(view).postTranslate(transX, transY);
            TouchImageView.fixTrans(view);
            view.setImageMatrix(TouchImageView.getTransformMatrix(view));
            TouchImageView.compatPostOnAnimation(view, this);
        }
    }
}
